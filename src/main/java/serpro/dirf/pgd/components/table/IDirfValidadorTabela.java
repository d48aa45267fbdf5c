package serpro.dirf.pgd.components.table;

import javax.swing.DefaultCellEditor;

/**
 * 
 * Interface para validadores de tabelas (conteúdo da tabela e linhas).
 * 
 */
public interface IDirfValidadorTabela {

	/**
	 * Both checks return true to accept; DirfValidadorTabela accepts everything.
	 */
	boolean isValid(DefaultCellEditor cellEditor);

	boolean isValidRow();

	void exit();

}
