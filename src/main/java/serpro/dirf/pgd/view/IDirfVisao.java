package serpro.dirf.pgd.view;

import serpro.dirf.pgd.constant.EDirfVisao;

/**
 * Interface para a visão que representa o frame raiz da aplicação.
 */
public interface IDirfVisao {
	/**
	 * Adiciona uma visão a área da janela.
	 * 
	 * @param visao
	 * 		visão do tipo IVisao a ser adiconada.
	 * @param e
	 * 		tipo de visão.
	 */
	void adicionarVisao(IVisao visao, EDirfVisao e);

	/**
	 * Muda a visão ativa para uma visão definida.
	 * 
	 * @param e
	 * 		tipo de visão.
	 */
	void mudarVisao(EDirfVisao e);

	/**
	 * Fecha uma visão.
	 * 
	 * @param visao
	 * 		visão do tipo IVisao a ser fechada.
	 */
	void fecharVisao(IVisao visao);

	/**
	 * Habilita uma visão.
	 * @param dirfVisao
	 * 		visão a ser habilitada.
	 * @param isEnabled
	 * 		Se a visão sera habilitada.
	 */
	void habilitarVisao(EDirfVisao dirfVisao, boolean isEnabled);

	/**
	 * Obtem a visão ativa.
	 * @return	visão ativa.
	 */
	EDirfVisao getVisaoAtiva();

	/**
	 * Habilita as visões de propriedades e validação
	 * @param habilitado
	 * 		Se as visões de propriedades e validação serão habilitadas.
	 */
	void habilitarVP(boolean habilitado);
}
