/*
 * Accepts every editor and every row and does nothing on exit, for tables that need no checks.
 */
package serpro.dirf.pgd.components.table;

import javax.swing.DefaultCellEditor;

/**
 * 
 * Implementa validador padrão de tabelas.
 * 
 * 
 */
public class DirfValidadorTabela implements IDirfValidadorTabela {

	@Override
	public boolean isValid(DefaultCellEditor cellEditor) {
		return true;
	}

	@Override
	public boolean isValidRow() {
		return true;
	}

	@Override
	public void exit() {
	}

}
