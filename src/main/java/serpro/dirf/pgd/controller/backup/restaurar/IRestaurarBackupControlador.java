package serpro.dirf.pgd.controller.backup.restaurar;

public interface IRestaurarBackupControlador {
	/**
	 * Método responsável por concluir o tratador
	 */
	public void concluirTratador();
	/**
	 * Método responsável por avançar o tratador
	 */
	public void avancarTratador();
	/**
	 * Método responsável por cancelar o processo do tratador
	 */
	public void cancelarTratador();
	/**
	 * Método responsável por voltar na transação do tratador
	 */
	public void voltarTratador();
	
	/**
	 * Reports a failure; the implementation shown resets progress and returns to file selection.
	 */
	public void erroTratador(String msgErro);

}
