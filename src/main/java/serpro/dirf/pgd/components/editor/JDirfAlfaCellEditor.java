/*
 * Text cell editor built on a JEditAlfa field. The version with a character cap also makes the
 * field lose focus on Enter, while the default version leaves that setting as it is. The cell text
 * is loaded when editing starts and is returned unchanged as the editor value.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXTable;

import serpro.ppgd.gui.xbeans.JEditAlfa;

public class JDirfAlfaCellEditor extends DefaultCellEditor implements IDirfCellEditor {

	private static final long serialVersionUID = 1L;

	JTextField eAlfa = (JTextField) getComponent();
	JXTable table;

	public JDirfAlfaCellEditor() {
		super((JTextField) getEditAlfa().getComponenteEditor());
	}

	public JDirfAlfaCellEditor(int maxChars) {
		super((JTextField) getEditAlfa(maxChars).getComponenteEditor());
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

		JTextField eAlfa = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// The value must be a String or null, and null shows an empty field.
		eAlfa.setText((String) value);
		return eAlfa;
	}

	public Object getCellEditorValue() {

		JTextField eAlfa = (JTextField) getComponent();
		return eAlfa.getText();
	}

	private static JEditAlfa getEditAlfa() {
		return new JEditAlfa();
	}

	private static JEditAlfa getEditAlfa(int maxChars) {
		JEditAlfa ea = new JEditAlfa();
		ea.setMaxChars(maxChars);
		ea.setPerdeFocoComEnter(true);
		return ea;
	}

	@Override
	public JTextField getEditor() {

		return (JTextField) this.getComponent();
	}
}
