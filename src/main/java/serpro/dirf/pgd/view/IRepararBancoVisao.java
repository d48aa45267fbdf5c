package serpro.dirf.pgd.view;

/**
 * Interface para a visão do Reparo do Banco.
 */
public interface IRepararBancoVisao {
	/**
	 * Altera o texto de titulo do botão Fechar.
	 */
	void alterarTituloFecharButton();
	/**
	 * Habilita ou desabilita o botão Iniciar.
	 * @param habilitado Habilitar ou não o botão Iniciar
	 */
	void habilitarIniciarButton(boolean habilitado);
	/**
	 * Habilita ou desabilita o botão Cancelar.
	 * @param habilitado Habilitar ou não o botão Cancelar
	 */
	void habilitarCancelarButton(boolean habilitado);
	/**
	 * Solicita a confirmação do usuário quando a ação de iniciar o reparo é disparada.
	 * @return Retorna a ação que o usuário tomou em relação ao reparo.
	 */
	boolean confirmarReparar();
	/**
	 * Adiciona a mensagem passada para o TextArea do reparo.
	 * @param mensagem String que contem a mensagem
	 */
	void adicionarMensagem(String mensagem);
	/**
	 * Obtem o caminho do banco a ser reparado.
	 * @return O caminho do banco de dados a ser reparado.
	 */
	String[]  getSelecionada();
	/**
	 * Retorna true se a visão esta no estado de "Com botão fechar", caso contrário retorna false.
	 * @return O estado da visão.
	 */
	boolean isBotaoComTituloFechar();
}
