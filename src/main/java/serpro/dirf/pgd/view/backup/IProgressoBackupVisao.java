/*
 * Callbacks through which backup work updates a progress view and reports cancellation, completion
 * or an error message.
 */
package serpro.dirf.pgd.view.backup;

public interface IProgressoBackupVisao {

	void setValue(int value);

	void cancelarEvento();

	void concluirEvento();

	void erroTratador(String mensagem);
}
