/*
 * Builds a read-only grid that compares imune and isento amounts side by side. It has three rows:
 * current base, imported file and consolidated sum, with a separator line between each. The
 * constructor lays out every control once with JGoodies FormLayout. The panel has no setters and
 * stores no values. Instead its six value fields are handed out through getters, and callers fill
 * them with setText on the returned JTextFields.
 */
package serpro.dirf.pgd.view.importacao;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.util.AplicarTema;

/**
 * Every label and field is kept as a member so the getters can return the live components.
 */
public class ImuneIsentoPanel extends JPanel {
	private JXPanel panelValores;
	private JXLabel lblValores;
	private JXLabel lblBaseAtual;
	private JXLabel lblArquivoImportado;
	private JXLabel lblConsolidadosSoma;
	private JXLabel lblColunaImune1;
	private JXLabel lblColunaImune2;
	private JTextField txtValorBaseImune;
	private JTextField txtValorArquivoImune;
	private JTextField txtValorSomaImune;
	private JXLabel lblColunaIsento1;
	private JXLabel lblColunaIsento2;
	private JTextField txtValorBaseIsento;
	private JTextField txtValorArquivoIsento;
	private JTextField txtValorSomaIsento;
	private JSeparator separatorAtual;
	private JSeparator separatorImportado;

	/**
	 * Create the panel.
	 */
	public ImuneIsentoPanel() {
		// The outer form is gap, growing cell, gap on both axes. It wraps panelValores in a margin
		// and lets it take all extra space.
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
		// Column 2 holds the row labels, and columns 4 and 6 are fixed 100dlu value columns for
		// imune and isento; columns 1, 3 and 5 are gaps. Rows 2 and 3 hold the two-line headers, 5
		// the base values, 9 the file values and 13 the sums. Separators sit in rows 7 and 11,
		// with gap rows between each.
		panelValores.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("100dlu"),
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

		lblColunaImune1 = new JXLabel();
		lblColunaImune1.setHorizontalAlignment(SwingConstants.CENTER);
		lblColunaImune1.setText("Rendimento imune");
		panelValores.add(lblColunaImune1, "4, 2");

		// The second header line goes in row 3, directly under row 2 with no gap row between them,
		// so both lines read as one column heading.
		lblColunaImune2 = new JXLabel();
		lblColunaImune2.setText("(art. 4\u00BA, inciso III)");
		lblColunaImune2.setHorizontalAlignment(SwingConstants.CENTER);
		panelValores.add(lblColunaImune2, "4, 3");

		lblColunaIsento1 = new JXLabel();
		lblColunaIsento1.setHorizontalAlignment(SwingConstants.CENTER);
		lblColunaIsento1.setText("Rendimento isento");
		panelValores.add(lblColunaIsento1, "6, 2");

		lblColunaIsento2 = new JXLabel();
		lblColunaIsento2.setText("(art. 4\u00BA, inciso IV)");
		lblColunaIsento2.setHorizontalAlignment(SwingConstants.CENTER);
		panelValores.add(lblColunaIsento2, "6, 3");

		lblBaseAtual = new JXLabel();
		lblBaseAtual.setText("Base (atual)");
		// The right alignment pushes each row label against the value columns. The file and sum
		// labels use the same rule.
		panelValores.add(lblBaseAtual, "2, 5, right, default");

		// The field is unfocusable, disabled and non-editable, so the user can neither type in it
		// nor tab to it. A black disabled text colour keeps the amount readable instead of greyed
		// out. The other five fields repeat this setup.
		txtValorBaseImune = new JTextField();
		txtValorBaseImune.setFocusable(false);
		txtValorBaseImune.setDisabledTextColor(Color.BLACK);
		// JFormattedTextField.RIGHT is the SwingConstants value that both text field classes
		// inherit, so it right-aligns amounts in this plain JTextField.
		txtValorBaseImune.setHorizontalAlignment(JFormattedTextField.RIGHT);
		txtValorBaseImune.setEnabled(false);
		txtValorBaseImune.setEditable(false);
		// The fill constraint stretches the field to the 100dlu column. setColumns(10) therefore
		// changes only the preferred size, not the drawn width.
		panelValores.add(txtValorBaseImune, "4, 5, fill, default");
		txtValorBaseImune.setColumns(10);

		txtValorBaseIsento = new JTextField();
		txtValorBaseIsento.setFocusable(false);
		txtValorBaseIsento.setDisabledTextColor(Color.BLACK);
		txtValorBaseIsento.setHorizontalAlignment(JFormattedTextField.RIGHT);
		txtValorBaseIsento.setEnabled(false);
		txtValorBaseIsento.setEditable(false);
		panelValores.add(txtValorBaseIsento, "6, 5, fill, default");
		txtValorBaseIsento.setColumns(10);

		separatorAtual = new JSeparator();
		// The "5, 1" constraint spans five columns starting at column 2, so the line runs under
		// the label column and both value columns.
		panelValores.add(separatorAtual, "2, 7, 5, 1");

		lblArquivoImportado = new JXLabel();
		lblArquivoImportado.setText("Arquivo (importado)");
		panelValores.add(lblArquivoImportado, "2, 9, right, default");

		txtValorArquivoImune = new JTextField();
		txtValorArquivoImune.setFocusable(false);
		txtValorArquivoImune.setDisabledTextColor(Color.BLACK);
		txtValorArquivoImune.setHorizontalAlignment(JFormattedTextField.RIGHT);
		txtValorArquivoImune.setEnabled(false);
		txtValorArquivoImune.setEditable(false);
		panelValores.add(txtValorArquivoImune, "4, 9, fill, default");
		txtValorArquivoImune.setColumns(10);

		txtValorArquivoIsento = new JTextField();
		txtValorArquivoIsento.setFocusable(false);
		txtValorArquivoIsento.setDisabledTextColor(Color.BLACK);
		txtValorArquivoIsento.setHorizontalAlignment(JFormattedTextField.RIGHT);
		txtValorArquivoIsento.setEnabled(false);
		txtValorArquivoIsento.setEditable(false);
		panelValores.add(txtValorArquivoIsento, "6, 9, fill, default");
		txtValorArquivoIsento.setColumns(10);

		separatorImportado = new JSeparator();
		panelValores.add(separatorImportado, "2, 11, 5, 1");

		lblConsolidadosSoma = new JXLabel();
		lblConsolidadosSoma.setText("Consolidados (soma)");
		panelValores.add(lblConsolidadosSoma, "2, 13, right, default");

		txtValorSomaImune = new JTextField();
		txtValorSomaImune.setFocusable(false);
		txtValorSomaImune.setDisabledTextColor(Color.BLACK);
		txtValorSomaImune.setHorizontalAlignment(JFormattedTextField.RIGHT);
		txtValorSomaImune.setEnabled(false);
		txtValorSomaImune.setEditable(false);
		panelValores.add(txtValorSomaImune, "4, 13, fill, default");
		txtValorSomaImune.setColumns(10);

		txtValorSomaIsento = new JTextField();
		txtValorSomaIsento.setFocusable(false);
		txtValorSomaIsento.setDisabledTextColor(Color.BLACK);
		txtValorSomaIsento.setHorizontalAlignment(JFormattedTextField.RIGHT);
		txtValorSomaIsento.setEnabled(false);
		txtValorSomaIsento.setEditable(false);
		panelValores.add(txtValorSomaIsento, "6, 13, fill, default");
		txtValorSomaIsento.setColumns(10);

	}

	/**
	 * The getters return the field objects themselves, not copies, so calling setText on a result
	 * updates the panel directly.
	 */
	public JTextField getTxtValorBaseImune() {
		return txtValorBaseImune;
	}

	public JTextField getTxtValorArquivoImune() {
		return txtValorArquivoImune;
	}

	public JTextField getTxtValorSomaImune() {
		return txtValorSomaImune;
	}

	public JTextField getTxtValorBaseIsento() {
		return txtValorBaseIsento;
	}

	public JTextField getTxtValorArquivoIsento() {
		return txtValorArquivoIsento;
	}

	public JTextField getTxtValorSomaIsento() {
		return txtValorSomaIsento;
	}
}
