/*
 * Contract for editors that hold an IDirfValidadorTabela and report whether their current content
 * is valid.
 */
package serpro.dirf.pgd.components.table.editor;

import serpro.dirf.pgd.components.table.IDirfValidadorTabela;

public interface IDirfValidadorEditor {
	IDirfValidadorTabela getValidadorEditor();
	void setValidadorEditor(IDirfValidadorTabela validador);
	boolean isValid();		
}
