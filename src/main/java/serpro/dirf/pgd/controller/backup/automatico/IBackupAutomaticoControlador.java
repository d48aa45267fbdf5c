/*
 * Callbacks a view uses to cancel or finish an automatic backup run.
 */
package serpro.dirf.pgd.controller.backup.automatico;

public interface IBackupAutomaticoControlador {
	void cancelarTratador();
	
	void concluirTratador();
}
