package serpro.dirf.pgd.controller;

/**
 * Handlers of the database repair screen. RepararBancoControlador implements them and starts
 * Reparar.
 */
public interface IRepararBancoControlador
{
	/**
	 * Método Cancelar da tela.
	 */
	public void cancelarTratador();

	/**
	 * Método Recuperar da tela.
	 */
	public void iniciarTratador();
}
