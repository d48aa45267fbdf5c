package serpro.dirf.pgd.controller;

/**
 * Handlers for the open-Dirf dialog. getRetornoOK reports whether it ended with OK.
 */
public interface IAbrirDirfControlador {
	/**
	 * Solicita ao controlador que execute as regras do OK
	 */
	void OKTratador();

	/**
	 * Solicita ao controlador que execute as regras do cancelar
	 */
	void CancelarTratador();

	/**
	 * Retorna se o retorno foi OK
	 */
	boolean getRetornoOK();
}
