package serpro.dirf.pgd.view;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

/**
 * Interface para as visões do navegador.
 */
public interface INavegadorVisao {
	/**
	 * Atualiza o contador de paginação do navegador.
	 * 
	 * @param paginaAtual
	 * 		pagina atual do navegador.
	 * @param totalPaginas
	 * 		número total de páginas.
	 */
	void atualizarContador(int paginaAtual, int totalPaginas);

	/**
	 * Habilita todos os botões passados no parâmetro.
	 * 
	 * @param isEnabled
	 * 		Habilita ou não os botões passados por parâmetro.
	 * @param eb	
	 * 		Os botões a serem manipulados, seus valores podem ser acessados em <code>EBotaoNavegacao.VALUES</code>.
	 */
	void habilitarBotoes(boolean isEnabled, EBotaoNavegacao... eb);

	/**
	 * Exibe uma mensagem de erro de validação.
	 * 
	 * @param retornoRegraValidacao
	 * 		de retorno de uma regra de validação. Se a regra estiver OK, não exibe a mensagem.
	 */
	void exibirErro(RetornoRegraValidacao retornoRegraValidacao);
}
