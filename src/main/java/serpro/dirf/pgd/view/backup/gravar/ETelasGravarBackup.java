/*
 * Screens of the backup-saving wizard, used by IGravarBackupVisao.moverPara to switch screens and
 * by getTelaAtual to report the current one.
 */
package serpro.dirf.pgd.view.backup.gravar;

public enum ETelasGravarBackup {

	etgbDirfs, etgbLocal, etgbProgresso, etgbConclusao;
}
