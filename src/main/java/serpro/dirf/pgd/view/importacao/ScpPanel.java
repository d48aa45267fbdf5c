/*
 * Builds a read-only Swing panel that shows three values for profits and dividends paid to the SCP
 * partner: the current base, the imported file, and their consolidated sum. The constructor lays
 * everything out with JGoodies FormLayout inside one themed inner panel. The three text fields are
 * reached only through getters, so other code writes their text; the panel never fills or reads
 * them itself.
 */
package serpro.dirf.pgd.view.importacao;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.util.AplicarTema;

public class ScpPanel extends JPanel {
	
	private JXPanel panelValores;
	
	private JXLabel lblValores;
	private JXLabel lblBaseatual;
	private JXLabel lblArquivoimportado;
	private JXLabel lblConsolidadossoma;
	
	private JXLabel lblLucrosPagos;
	private JTextField txtAtuScp;

	private JTextField txtImpScp;
	
	private JTextField txtSomScp;
	
	private JSeparator separatorAtual;
	
	private JSeparator separatorImportado;
	private JXLabel lblAoSocioScp;

	/**
	 * Create the panel.
	 * 
	 */
	public ScpPanel() {
		
		// One growing row and column between related gaps, so panelValores fills the whole panel.
		setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		panelValores = new JXPanel();
		AplicarTema.painel(panelValores, false);
		add(panelValores, "2, 2, fill, fill");
		// Column 2 holds the row captions and column 4, fixed at 100dlu, holds the headers and
		// values; the constraint strings below read as column, row. Rows 2 and 3 have no gap
		// between them, and rows 5 to 13 alternate value rows and separator rows with related gaps
		// in between.
		panelValores.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("100dlu"),},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}));
		
		lblValores = new JXLabel();
		lblValores.setHorizontalAlignment(SwingConstants.RIGHT);
		lblValores.setText("Valores");
		panelValores.add(lblValores, "2, 2");
		
		lblLucrosPagos = new JXLabel();
		lblLucrosPagos.setHorizontalAlignment(SwingConstants.CENTER);
		lblLucrosPagos.setText("Lucros e dividendos pagos");
		panelValores.add(lblLucrosPagos, "4, 2");
		
		lblAoSocioScp = new JXLabel();
		lblAoSocioScp.setText("ao s\u00F3cio da SCP");
		lblAoSocioScp.setHorizontalAlignment(SwingConstants.CENTER);
		// Row 3 sits directly under row 2, so both lines read as one centered heading over the
		// value column.
		panelValores.add(lblAoSocioScp, "4, 3");
		
		lblBaseatual = new JXLabel();
		lblBaseatual.setText("Base (atual)");
		panelValores.add(lblBaseatual, "2, 5, right, default");
		
		txtAtuScp = new JTextField();
		// The fields are display-only: not focusable, disabled and not editable, so the user can
		// neither tab into them nor change them.
		txtAtuScp.setFocusable(false);
		
		// A disabled field would otherwise paint its text in the look-and-feel's greyed color;
		// black keeps the value readable.
		txtAtuScp.setDisabledTextColor(Color.BLACK);
		txtAtuScp.setHorizontalAlignment(SwingConstants.RIGHT);
		txtAtuScp.setEnabled(false);
		txtAtuScp.setEditable(false);
		panelValores.add(txtAtuScp, "4, 5, fill, default");
		txtAtuScp.setColumns(10);
		
		separatorAtual = new JSeparator();
		// Spans three columns from column 2, covering the caption column, the gap and the value
		// column in one row.
		panelValores.add(separatorAtual, "2, 7, 3, 1");
		
		lblArquivoimportado = new JXLabel();
		lblArquivoimportado.setText("Arquivo (importado)");
		panelValores.add(lblArquivoimportado, "2, 9, right, default");
		
		txtImpScp = new JTextField();
		
		txtImpScp.setFocusable(false);
		txtImpScp.setDisabledTextColor(Color.BLACK);
		txtImpScp.setHorizontalAlignment(SwingConstants.RIGHT);
		txtImpScp.setEnabled(false);
		txtImpScp.setEditable(false);
		panelValores.add(txtImpScp, "4, 9, fill, default");
		txtImpScp.setColumns(10);
		
		separatorImportado = new JSeparator();
		panelValores.add(separatorImportado, "2, 11, 3, 1");
		
		lblConsolidadossoma = new JXLabel();
		lblConsolidadossoma.setText("Consolidados (soma)");
		panelValores.add(lblConsolidadossoma, "2, 13, right, default");
		
		txtSomScp = new JTextField();
		txtSomScp.setFocusable(false);
		txtSomScp.setDisabledTextColor(Color.BLACK);
		txtSomScp.setHorizontalAlignment(SwingConstants.RIGHT);
		txtSomScp.setEnabled(false);
		txtSomScp.setEditable(false);
		panelValores.add(txtSomScp, "4, 13, fill, default");
		txtSomScp.setColumns(10);
	}

	/**
	 * Callers fill the three fields through these getters.
	 */
	public JTextField getTxtAtuScp() {
		return txtAtuScp;
	}

	public JTextField getTxtImpScp() {
		return txtImpScp;
	}

	public JTextField getTxtSomScp() {
		return txtSomScp;
	}

}
