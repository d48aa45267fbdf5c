package serpro.dirf.pgd.view;

import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.constant.ETelasGravarBackup;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Interface para visao de gravacao de backup.
 */
public interface IGravarBackupVisao {

	/**
	 * Move para tela.
	 * @param etelasgravarbackup	Enum das telas.
	 */
	void moverPara(ETelasGravarBackup etelasgravarbackup);

	/**
	 * Obtem a tela ativa.
	 * @return	Enum da tela ativa.
	 */
	ETelasGravarBackup getTelaAtual();

	/**
	 * Habilita um botão da tela.
	 * @param eassistentebotoes	Enum com o tipo de botão.
	 */
	void habilitar(EAssistenteBotoes eassistentebotoes);

	/**
	 * Desabilita um botão da tela.
	 * @param eassistentebotoes	Enum com o tipo do botão.
	 */
	void desabilitar(EAssistenteBotoes eassistentebotoes);

	/**
	 * Obtém informações selecionadas.
	 * @return 	Matriz de String com a seleção.
	 */
	String[][] getSelecionadas();

	/**
	 * Obtém o local.
	 * @return String com o local.
	 */
	String getLocal();

	/**
	 * Exibe um erro informado.
	 * @param retornovalidacao	Classe de retorno da validação.
	 */
	void exibirErro(RetornoValidacao retornovalidacao);

	/**
	 * Retorna se pode ser sobreposto.
	 * @return	Pode ser sobreposto.
	 */
	boolean podeSobrepor();

	/**
	 * Retorna se é backup para o banco.
	 * @return	É backup para o banco.
	 */
	boolean isBackupBanco();

	/**
	 * Atualiza os campos de seleção.
	 */
	void atualizaCamposGravacao();

}
