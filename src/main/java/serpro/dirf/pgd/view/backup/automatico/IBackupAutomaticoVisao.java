/*
 * Lets the automatic backup controller set the text that names where the backup goes.
 */
package serpro.dirf.pgd.view.backup.automatico;

public interface IBackupAutomaticoVisao {

	void setLocal(String texto);

}
