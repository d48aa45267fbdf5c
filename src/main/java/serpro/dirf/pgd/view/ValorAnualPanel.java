/*
 * Builds a single form row: a caption label, a description field that starts hidden, and a value
 * field that starts at "0,00". Callers pass the caption text and reach both fields through the
 * getters. The setters only replace the stored field reference; the component that the constructor
 * added stays in the layout.
 */
package serpro.dirf.pgd.view;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditValor;
import serpro.dirf.pgd.util.AplicarTema;

public class ValorAnualPanel extends JXPanel {

	private static final long serialVersionUID = 1L;
	private JDirfEditValor edtValor;
	private JXLabel lblTexto;
	private JDirfEditAlfa edtDescricao;

	
	public ValorAnualPanel(String texto) {
		// Column 2 holds the caption, column 4 the description (up to 450dlu), and column 6 a
		// fixed 100dlu value field. The single content row is 12dlu high, with thin padding rows
		// above and below.
		setLayout(new FormLayout(new ColumnSpec[] {
			ColumnSpec.decode("left:2dlu"),
			ColumnSpec.decode("left:max(50dlu;default):grow"),
			FormSpecs.RELATED_GAP_COLSPEC,
			ColumnSpec.decode("right:min(450dlu;default):grow"),
			FormSpecs.RELATED_GAP_COLSPEC,
			ColumnSpec.decode("right:100dlu"),
			FormSpecs.RELATED_GAP_COLSPEC,},
		new RowSpec[] {
			RowSpec.decode("top:4dlu"),
			RowSpec.decode("12dlu"),
			RowSpec.decode("bottom:3dlu"),}));
		
		AplicarTema.painel(this,true);
		lblTexto = new JXLabel(texto);
		
		edtDescricao = new JDirfEditAlfa();
		// The description field gets a fixed 450x19 pixel minimum and preferred size, and the
		// value field gets 150x19.
		edtDescricao.setMinimumSize(new Dimension(450,19));
		edtDescricao.setPreferredSize(new Dimension(450,19));
		edtDescricao.setVisible(false);

		edtValor = new JDirfEditValor();
		edtValor.setMinimumSize(new Dimension(150,19));
		edtValor.setPreferredSize(new Dimension(150,19));
		// The value starts as zero written with a comma as the decimal separator.
		edtValor.setText("0,00");
		
		add(lblTexto, "2, 2, fill, top");
		add(edtDescricao, "4, 2, fill, fill");
		add(edtValor, "6, 2, fill, fill");
		
	}

	public JDirfEditValor getEdtValor() {
		return edtValor;
	}

	public void setEdtValor(JDirfEditValor edtValor) {
		this.edtValor = edtValor;
	}

	public JDirfEditAlfa getEdtDescricao() {
		return edtDescricao;
	}

	public void setEdtDescricao(JDirfEditAlfa edtDescricao) {
		this.edtDescricao = edtDescricao;
	}
}
