/*
 * Shows three read-only, word-wrapped text boxes for complementary information, stacked as base,
 * imported file and consolidated sum with separator lines between them. The constructor builds the
 * layout once. Each text area sits in a scroll pane inside a themed, bordered sub-panel. Text goes
 * in through the setters unchanged. The getters return the displayed text after passing it through
 * Utils.toIso88591.
 */
package serpro.dirf.pgd.view.importacao;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;

import net.sf.tinylaf.Theme;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.Utils;

public class InformacoesComplementaresPanel extends JPanel {
	private JXPanel panel;
	private JLabel lblConteudo;
	private JLabel lblBase;
	private JLabel lblArquivo;
	private JLabel lblSoma;
	private JTextArea txtBase;
	private JTextArea txtArquivo;
	private JTextArea txtSoma;
	private JSeparator separadorBase;
	private JSeparator separadorArquivo;
	private JPanel panelBase;
	private JPanel panelArquivo;
	private JPanel panelSoma;

	/**
	 * Create the panel.
	 */
	public InformacoesComplementaresPanel() {
		// The outer column grows with the window but never shrinks below 390dlu or the content's
		// default width, whichever is larger.
		setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(390dlu;default):grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));

		panel = new JXPanel();
		AplicarTema.painel(panel, false);
		add(panel, "2, 2, fill, fill");
		// Column 2 holds the labels (at least 74dlu), column 4 is a narrow empty spacer, and
		// column 6 is the 385dlu content column that grows. The three boxes sit in rows 4, 8 and
		// 12, each at least 60dlu tall and growing. Row 2 is the heading, and rows 6 and 10 hold
		// the separators.
		panel.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(74dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(6dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("385dlu:grow"),},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("max(60dlu;default):grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("max(2dlu;default)"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("max(60dlu;default):grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("max(3dlu;default)"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("max(60dlu;default):grow"),}));

		lblConteudo = new JLabel("Informações complementares");
		// The heading goes in content column 6 rather than the label column, so it sits above the
		// text boxes.
		panel.add(lblConteudo, "6, 2, fill, default");

		lblBase = new JXLabel();
		lblBase.setText("Base (atual)");
		panel.add(lblBase, "2, 4, right, default");

		panelBase = new JPanel();
		// The sub-panel takes its background and border from TinyLaF theme colours. The text area
		// below uses the same sub6Color so the box and the text blend together.
		panelBase.setBackground(Theme.sub6Color.getColor());
		panelBase.setBorder(new LineBorder(Theme.sub5Color.getColor(), 1));
		panel.add(panelBase, "6, 4, left, top");

		txtBase = new JTextArea();
		// The 90 columns by 5 rows set the preferred size the scroll pane reports. Word wrapping
		// keeps long lines within that width.
		txtBase.setColumns(90);
		txtBase.setRows(5);
		txtBase.setLineWrap(true);
		// The area is disabled and non-editable, so it is display-only. The black disabled colour
		// overrides the greyed text that disabled components would otherwise show.
		txtBase.setEnabled(false);
		txtBase.setEditable(false);
		txtBase.setDisabledTextColor(Color.BLACK);
		txtBase.setOpaque(true);
		txtBase.setBackground(Theme.sub6Color.getColor());
		txtBase.setWrapStyleWord(true);
		panelBase.add(txtBase, "6, 4, fill, fill");
		// The vertical scrollbar is always shown and the horizontal one never, because line wrap
		// means text never needs sideways scrolling. The box also keeps the same width whether or
		// not the content overflows.
		JScrollPane scBase = new JScrollPane(txtBase, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER); 
		panelBase.add(scBase);

		separadorBase = new JSeparator();
		panel.add(separadorBase, "6, 6");

		lblArquivo = new JLabel("Arquivo (importado)");
		panel.add(lblArquivo, "2, 8, right, default");

		// The file and sum boxes repeat the base box's construction, in rows 8 and 12.
		panelArquivo = new JPanel();
		panelArquivo.setBackground(Theme.sub6Color.getColor());
		panelArquivo.setBorder(new LineBorder(Theme.sub5Color.getColor(), 1));
		panel.add(panelArquivo, "6, 8, left, top");

		txtArquivo = new JTextArea();
		txtArquivo.setColumns(90);
		txtArquivo.setRows(5);
		txtArquivo.setLineWrap(true);
		txtArquivo.setEnabled(false);
		txtArquivo.setEditable(false);
		txtArquivo.setDisabledTextColor(Color.BLACK);
		txtArquivo.setOpaque(true);
		txtArquivo.setBackground(Theme.sub6Color.getColor());
		txtArquivo.setWrapStyleWord(true);
		panelArquivo.add(txtArquivo, "6, 8, fill, fill");
		JScrollPane scArquivo = new JScrollPane(txtArquivo, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER); 
		panelArquivo.add(scArquivo);



		separadorArquivo = new JSeparator();
		panel.add(separadorArquivo, "6, 10");

		lblSoma = new JLabel("Consolidados (soma)");
		panel.add(lblSoma, "2, 12, right, default");

		panelSoma = new JPanel();
		panelSoma.setBackground(Theme.sub6Color.getColor());
		panelSoma.setBorder(new LineBorder(Theme.sub5Color.getColor(), 1));
		panel.add(panelSoma, "6, 12, left, top");

		txtSoma = new JTextArea();
		txtSoma.setColumns(90);
		txtSoma.setRows(5);
		txtSoma.setLineWrap(true);
		txtSoma.setEnabled(false);
		txtSoma.setEditable(false);
		txtSoma.setDisabledTextColor(Color.BLACK);
		txtSoma.setOpaque(true);
		txtSoma.setBackground(Theme.sub6Color.getColor());
		txtSoma.setWrapStyleWord(true);
		panelSoma.add(txtSoma, "6, 12, fill, fill");
		JScrollPane scSoma = new JScrollPane(txtSoma, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER); 
		panelSoma.add(scSoma);

	}

	/**
	 * Returns the area's text converted by Utils.toIso88591. The matching setters apply no
	 * conversion, so a value read back may differ from the one that was set.
	 */
	public String getTxtBase() {
		return Utils.toIso88591(txtBase.getText());
	}

	public String getTxtArquivo() {
		return Utils.toIso88591(txtArquivo.getText());
	}

	public String getTxtSoma() {
		return Utils.toIso88591(txtSoma.getText());
	}

	/**
	 * Each setter replaces the whole content of its text area with the given string.
	 */
	public void setTxtBase(String txtBase) {
		this.txtBase.setText(txtBase);
	}

	public void setTxtArquivo(String txtArquivo) {
		this.txtArquivo.setText(txtArquivo);
	}

	public void setTxtSoma(String txtSoma) {
		this.txtSoma.setText(txtSoma);
	}
}
