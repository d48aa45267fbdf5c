/*
 * Handlers the delete-declaration dialog calls for its OK and cancel actions.
 */
package serpro.dirf.pgd.controller;

public interface IExcluirDirfControlador {
	void okTratador();
	
	void cancelarTratador();
}
