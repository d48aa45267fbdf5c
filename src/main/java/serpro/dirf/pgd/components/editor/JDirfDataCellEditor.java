/*
 * Date cell editor on a JEditDataExt2 formatted field, with no key handling or validation of its
 * own.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;

public class JDirfDataCellEditor extends DefaultCellEditor implements IDirfCellEditor {

	private static final long serialVersionUID = -4253733263111549227L;

	/**
	 * This is set after the super constructor, so it is the same field that was passed there.
	 */
	private JFormattedTextField eData = (JFormattedTextField) getComponent();

	public JDirfDataCellEditor() {

		super((JFormattedTextField) new JEditDataExt2().getComponenteEditor());

	}


	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {

		// The delegate fills the field with value.toString(), or with empty text when the value is
		// null.
		JFormattedTextField eData = (JFormattedTextField) super.getTableCellEditorComponent(
				table, value, isSelected, row, column);

		return eData;
	}

	public Object getCellEditorValue() {

		// Returns the field's text rather than its formatted value.
		JFormattedTextField eData = (JFormattedTextField) getComponent();
		return eData.getText();
	}

	@Override
	public JTextField getEditor() {

		return (JTextField) this.getComponent();
	}

}
