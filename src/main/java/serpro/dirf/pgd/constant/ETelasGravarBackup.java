package serpro.dirf.pgd.constant;

/** Telas do Assistente para Gravação de Backup. **/
public enum ETelasGravarBackup {
	/**
	 * Names match ETelasRestaurarBackup, which lacks etgbEscolhaBackup, but the types are
	 * distinct.
	 */
	etgbEscolhaBackup, etgbDirfs, etgbLocal, etgbProgresso, etgbConclusao;
}
