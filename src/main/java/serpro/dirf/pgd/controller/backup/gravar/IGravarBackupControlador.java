/*
 * Wizard callbacks the save-backup dialog invokes for its buttons and errors, plus the backup file
 * type query.
 */
package serpro.dirf.pgd.controller.backup.gravar;

import serpro.dirf.pgd.util.TipoArquivoBackup;

public interface IGravarBackupControlador {

	void concluirTratador();

	void avancarTratador();

	void cancelarTratador();

	void voltarTratador();

	void erroTratador(String message);

	TipoArquivoBackup getTipoArquivo();
}
