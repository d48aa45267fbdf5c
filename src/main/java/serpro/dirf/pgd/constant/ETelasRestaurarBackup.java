package serpro.dirf.pgd.constant;

/** Telas do Assistente para Restauração de Backup. **/
public enum ETelasRestaurarBackup {
	/**
	 * Ordinals differ from ETelasGravarBackup: etgbDirfs is 0 here and 1 there.
	 */
	etgbDirfs, etgbLocal, etgbProgresso, etgbConclusao;
}
