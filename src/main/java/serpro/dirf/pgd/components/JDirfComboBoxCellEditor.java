/*
 * Adds no behaviour of its own: every editing method comes from ComboBoxCellEditor, and
 * implementing IDirfCellEditor lets the grid accept it.
 */
package serpro.dirf.pgd.components;

import org.jdesktop.swingx.JXComboBox;

import serpro.dirf.pgd.components.editor.IDirfCellEditor;

/**
 * Editor de célula com combo usado pelo JDirfGrid: o ComboBoxCellEditor exposto como
 * IDirfCellEditor, para que a grade alcance o campo de texto do combo.
 */
public class JDirfComboBoxCellEditor extends ComboBoxCellEditor implements IDirfCellEditor {

	private static final long serialVersionUID = 1L;

	public JDirfComboBoxCellEditor(final JXComboBox comboBox) {
		super(comboBox);
	}

}
