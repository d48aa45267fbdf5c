package serpro.dirf.pgd.controller;

/**
 * Selection screen handler; a double click opens the chosen declaration.
 */
public interface ISelecionarDirfControlador
{
	/**
	 * Abre uma nova DIRF com o caminho selecionado.
	 */
	public void duploClickTratador();
}
