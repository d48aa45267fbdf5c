/*
 * Screens of the backup-restoring wizard, used by IRestaurarBackupVisao.moverPara and
 * getTelaAtual.
 */
package serpro.dirf.pgd.view.backup.restaurar;

public enum ETelasRestaurarBackup {
	etgbDirfs, etgbLocal, etgbProgresso, etgbConclusao;
}
