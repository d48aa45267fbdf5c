package serpro.dirf.pgd.controller;

/**
 * Handlers for the beneficiary search screen. Each is a no-argument action triggered by the
 * screen.
 */
public interface IPesquisarBeneficiarioControlador
{
	/**
	 * Método "OK" da tela de pesquisa.
	 */
	public void OKTratador();

	/**
	 * Método "Cancelar" da tela de pesquisa.
	 */
	public void CancelarTratador();

	/**
	 * Método "Posicionar" da tela de pesquisa.
	 */
	public void posicionarTratador();

	/**
	 * Método que define os dados do subgrid da tela de pesquisa.
	 */
	public void pesquisarSubGrid();

	/**
	 * Habilita o botão Avançar da tela de Pesquisa, com base da opção droplist.
	 */
	public void habilitarAvancar();
}
