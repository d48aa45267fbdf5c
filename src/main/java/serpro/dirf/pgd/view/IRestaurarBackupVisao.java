package serpro.dirf.pgd.view;

import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.constant.ETelasRestaurarBackup;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Interface para a visão de Restaurar Backup.
 */
public interface IRestaurarBackupVisao {
	/**
	 * Muda a tela atual para o painel informado.
	 * @param etelasrestaurarbackup Enum da tela a ser exibida.
	 */
	void moverPara(ETelasRestaurarBackup etelasrestaurarbackup);
	
	/**
	 * Retorna a tela atual.
	 * @return	Enum da tela.
	 */
	ETelasRestaurarBackup getTelaAtual();
	
	/**
	 * Habilita o botão da tela de Restaurar Backup.
	 * @param eassistentebotoes Enum do botão a ser habilitado.
	 */
	void habilitar(EAssistenteBotoes eassistentebotoes);
	
	/**
	 * Desabilita o botão da tela de Restaurar Backup.
	 * @param eassistentebotoes Enum do botão a ser desabilitado.
	 */
	void desabilitar(EAssistenteBotoes eassistentebotoes);
	
	/**
	 * Obtem a selecao.
	 * @return	Array da lista selecionada  
	 */
	String[][] getSelecionadas();
	
	/**
	 * Obtem o local.
	 * @return	String da lista de selecao.
	 */
	String getLocal();
	
	/**
	 * Exibe um erro informado.
	 * @param retornovalidacao Classe de retorno de validação.
	 */
	void exibirErro(RetornoValidacao retornovalidacao);
		
	/**
	 * Retorna se é possível sobrepor passando o local e o nome.
	 * @param local	String da lista de selecao.
	 * @param nome Nome a ser informado
	 * @return	Se pode sobrepor.
	 */
	boolean podeSobrepor(final String local, final String nome);
	
	/**
	 * Adiciona um item na lista de restauração.
	 * @param tipo Tipo a ser definido.
	 * @param nomeOriginal Nome original do backup.
	 * @param data Data do backup a ser restaurado.
	 */
	void adicionar(final String tipo, final String nomeOriginal, final String data);
	
	/**
	 * Limpa a lista de verificação.
	 */
	void limpar();


	/**
	 * Retorna se é backup para o banco.
	 * @return	se é backup para o banco.
	 */
	boolean isBackupBanco();

}
