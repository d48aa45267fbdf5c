package serpro.dirf.pgd.view.excluirdirf;

/**
 * Contract for the declaration-exclusion view. Selected means rows whose checkbox is checked.
 */
public interface IExcluirDirfVisao {

	/**
	 * Obtém Dirfs Selecionadas
	 */
	String[][] getSelecionadas();
	
	/**
	 * Confirma exclusão
	 */
	boolean confirmarExclusao();
	
	/**
	 * Exclui declarações(s) selecionada(s).
	 */
	void excluir();
	
	/**
	 * Desmarca a declaração com o identificador informado.
	 */
	void removerSelecionada(int selecionado);
}
