/*
 * Exposes the text field that a table cell editor edits.
 */
package serpro.dirf.pgd.components.editor;

import javax.swing.JTextField;

public interface IDirfCellEditor {
	JTextField getEditor();
}
