/*
 * Builds a read-only comparison grid with three rows of values (current base, imported file,
 * consolidated sum) and two value columns (ano-calendário and anos anteriores), using JGoodies
 * FormLayout inside one themed JXPanel. All of the work happens in the constructor. The six text
 * fields start empty, and the panel never fills or computes them. A caller gets them through the
 * getters and writes the text itself, so any summing for the last row also happens outside this
 * class.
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

public class CompensacaoPanel extends JPanel {

    private JXPanel panelValores;
    private JXPanel panelRendimentosTributaveis;
    private JXPanel panelCompensacao;
    private JXPanel panel_4;
    private JXLabel lblValores;
    private JXLabel lblBaseatual;
    private JXLabel lblArquivoimportado;
    private JXLabel lblConsolidadossoma;
    private JXLabel lblAnoCalendario;
    private JTextField txtAtuAnoCalendario;
    private JTextField txtImpAnoCalendario;
    private JTextField txtSomAnoCalendario;
    private JXLabel lblAnosAnteriores;
    private JTextField txtAtuAnosAnteriores;
    private JTextField txtImpAnosAnteriores;
    private JTextField txtSomAnosAnteriores;
    private JSeparator separatorAtual;
    private JSeparator separatorImportado;

    /**
     * Create the panel.
     */
    public CompensacaoPanel() {
    	
    	// Outer 3x3 grid with gap rows and columns around one growing centre cell, so panelValores
    	// takes all the spare room.
    	setLayout(new FormLayout(new ColumnSpec[] {
    			FormSpecs.RELATED_GAP_COLSPEC,
    			ColumnSpec.decode("default:grow"),
    			FormSpecs.RELATED_GAP_COLSPEC,},
    		new RowSpec[] {
    			FormSpecs.RELATED_GAP_ROWSPEC,
    			RowSpec.decode("default:grow"),
    			FormSpecs.RELATED_GAP_ROWSPEC,}));
    	
    	panelValores = new JXPanel();
    	// The theme is applied before the inner layout and children are added, so the panel is
    	// already styled when its contents are placed.
    	AplicarTema.painel(panelValores, false);
    	// The constraint puts the panel in the centre cell (column 2, row 2) and fills both axes,
    	// so it grows with the outer panel.
    	add(panelValores, "2, 2, fill, fill");
    	// Odd columns and rows are gaps, so content sits only at even indices. Column 2 sizes to
    	// the row labels, and columns 4 and 6 are fixed at 60dlu. Rows 2, 4, 6, 8, 10 and 12 hold,
    	// in order, the header, the base row, a separator, the imported row, another separator and
    	// the sum row.
    	panelValores.setLayout(new FormLayout(new ColumnSpec[] {
    			FormSpecs.RELATED_GAP_COLSPEC,
    			FormSpecs.DEFAULT_COLSPEC,
    			FormSpecs.RELATED_GAP_COLSPEC,
    			ColumnSpec.decode("60dlu"),
    			FormSpecs.RELATED_GAP_COLSPEC,
    			ColumnSpec.decode("60dlu"),},
    		new RowSpec[] {
    			FormSpecs.RELATED_GAP_ROWSPEC,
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
    	lblAnoCalendario = new JXLabel();
    	lblAnoCalendario.setHorizontalAlignment(SwingConstants.CENTER);
    	lblAnoCalendario.setTextAlignment(JXLabel.TextAlignment.CENTER);
    	// The HTML text lets the heading wrap inside the fixed 60dlu column instead of being cut
    	// off with an ellipsis, which is what a plain-text label would do.
    	lblAnoCalendario.setText("<html>Ano-calend\u00e1rio</html>");
    	panelValores.add(lblAnoCalendario, "4, 2");
    	lblAnosAnteriores = new JXLabel();
    	lblAnosAnteriores.setHorizontalAlignment(SwingConstants.CENTER);
    	lblAnosAnteriores.setText("<html>Anos anteriores</html>");
    	panelValores.add(lblAnosAnteriores, "6, 2");
    	lblBaseatual = new JXLabel();
    	lblBaseatual.setText("Base (atual)");
    	panelValores.add(lblBaseatual, "2, 4, right, default");
    	txtAtuAnoCalendario = new JTextField();
    	// The fields are disabled so the user can't interact with them. Setting the disabled text
    	// colour to black keeps the values readable instead of greyed out.
    	txtAtuAnoCalendario.setDisabledTextColor(Color.BLACK);
    	txtAtuAnoCalendario.setHorizontalAlignment(SwingConstants.RIGHT);
    	txtAtuAnoCalendario.setEnabled(false);
    	txtAtuAnoCalendario.setEditable(false);
    	panelValores.add(txtAtuAnoCalendario, "4, 4, fill, default");
    	// Because column 4 has a constant 60dlu size and the constraint says fill, the column spec
    	// sets the field's width, not this preferred column count.
    	txtAtuAnoCalendario.setColumns(10);
    	txtAtuAnosAnteriores = new JTextField();
    	txtAtuAnosAnteriores.setFocusable(false);
    	txtAtuAnosAnteriores.setDisabledTextColor(Color.BLACK);
    	txtAtuAnosAnteriores.setHorizontalAlignment(SwingConstants.RIGHT);
    	txtAtuAnosAnteriores.setEnabled(false);
    	txtAtuAnosAnteriores.setEditable(false);
    	panelValores.add(txtAtuAnosAnteriores, "6, 4, fill, default");
    	txtAtuAnosAnteriores.setColumns(10);
    	separatorAtual = new JSeparator();
    	// The "2, 6, 5, 1" constraint spans five columns (2 through 6) in one row, so the line
    	// runs under the label and both value columns.
    	panelValores.add(separatorAtual, "2, 6, 5, 1");
    	lblArquivoimportado = new JXLabel();
    	lblArquivoimportado.setText("Arquivo (importado)");
    	// Right alignment in column 2 puts each row label directly against its value fields.
    	panelValores.add(lblArquivoimportado, "2, 8, right, default");
    	txtImpAnoCalendario = new JTextField();
    	txtImpAnoCalendario.setFocusable(false);
    	txtImpAnoCalendario.setDisabledTextColor(Color.BLACK);
    	txtImpAnoCalendario.setToolTipText("");
    	txtImpAnoCalendario.setHorizontalAlignment(SwingConstants.RIGHT);
    	txtImpAnoCalendario.setEnabled(false);
    	txtImpAnoCalendario.setEditable(false);
    	panelValores.add(txtImpAnoCalendario, "4, 8, fill, default");
    	txtImpAnoCalendario.setColumns(10);
    	txtImpAnosAnteriores = new JTextField();
    	txtImpAnosAnteriores.setFocusable(false);
    	txtImpAnosAnteriores.setDisabledTextColor(Color.BLACK);
    	txtImpAnosAnteriores.setHorizontalAlignment(SwingConstants.RIGHT);
    	txtImpAnosAnteriores.setEnabled(false);
    	txtImpAnosAnteriores.setEditable(false);
    	panelValores.add(txtImpAnosAnteriores, "6, 8, fill, default");
    	txtImpAnosAnteriores.setColumns(10);
    	separatorImportado = new JSeparator();
    	// This is the second full-width separator, drawn in row 10 between the imported row and
    	// the sum row.
    	panelValores.add(separatorImportado, "2, 10, 5, 1");
    	lblConsolidadossoma = new JXLabel();
    	lblConsolidadossoma.setText("Consolidados (soma)");
    	panelValores.add(lblConsolidadossoma, "2, 12, right, default");
    	txtSomAnoCalendario = new JTextField();
    	txtSomAnoCalendario.setFocusable(false);
    	txtSomAnoCalendario.setDisabledTextColor(Color.BLACK);
    	txtSomAnoCalendario.setHorizontalAlignment(SwingConstants.RIGHT);
    	txtSomAnoCalendario.setEnabled(false);
    	txtSomAnoCalendario.setEditable(false);
    	panelValores.add(txtSomAnoCalendario, "4, 12, fill, default");
    	txtSomAnoCalendario.setColumns(10);
    	txtSomAnosAnteriores = new JTextField();
    	txtSomAnosAnteriores.setFocusable(false);
    	txtSomAnosAnteriores.setDisabledTextColor(Color.BLACK);
    	txtSomAnosAnteriores.setHorizontalAlignment(SwingConstants.RIGHT);
    	txtSomAnosAnteriores.setEnabled(false);
    	txtSomAnosAnteriores.setEditable(false);
    	panelValores.add(txtSomAnosAnteriores, "6, 12, fill, default");
    	txtSomAnosAnteriores.setColumns(10);

    }

	/**
	 * Each getter returns the live field rather than its text, so the caller sets values directly
	 * on the component shown in the grid.
	 */
	public JTextField getTxtAtuAnoCalendario() {
		return txtAtuAnoCalendario;
	}

	/**
	 * This is the sum row's ano-calendário cell. The panel never computes it, so the caller must
	 * write a value consistent with the base and imported cells above.
	 */
	public JTextField getTxtSomAnoCalendario() {
		return txtSomAnoCalendario;
	}

	public JTextField getTxtAtuAnosAnteriores() {
		return txtAtuAnosAnteriores;
	}

	public JTextField getTxtImpAnosAnteriores() {
		return txtImpAnosAnteriores;
	}

	/**
	 * This is the sum row's anos-anteriores cell, filled by the caller in the same way as the
	 * ano-calendário sum.
	 */
	public JTextField getTxtSomAnosAnteriores() {
		return txtSomAnosAnteriores;
	}

	public JTextField getTxtImpAnoCalendario() {
		return txtImpAnoCalendario;
	}
}
