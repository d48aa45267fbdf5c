package serpro.dirf.pgd.view;

import serpro.dirf.pgd.components.viewoptions.EViewOption;

/**
 * Visão para manter Dirf.
 */
public interface IManterDirfVisao {

	/**
	 * Adiciona uma visão para o painel.
	 * @param visao
	 * 		visão a ser adicionada.
	 * @param viewOption
	 * 		tipo de visão para se adicinar.
	 */
	void adicionarVisao(IVisao visao, EViewOption viewOption);

	/**
	 * Muda a visão atual para a visão definida.
	 * @param viewOption
	 * 		tipo de visão para se mudar.
	 */
	void mudarVisao(EViewOption viewOption);

	/**
	 * Fecha uma visão.
	 * @param visao
	 * 		visão a ser fechada.
	 */
	void fecharVisao(IVisao visao);

	/**
	 * Habilita uma visão
	 * @param viewOption
	 * 		Tipo de visão para se habilitar.
	 * @param isEnabled
	 * 		Habilitar/Desabilitar.
	 */
	void habilitarVisao(EViewOption viewOption, boolean isEnabled);

	/**
	 * Obtem a opção de visualização ativa.
	 * @return
	 * 		opção de visualização ativa.
	 */
	EViewOption getVisaoAtiva();

	/**
	 * Obtem os painéis que serão usados para edição das entidades (Beneficiário etc) e configura seu scrollpane.
	 */
	void configurarScroll();

	/**
	 * Limpa os campos de seleção de linha.
	 */
	void resetarPaineis();

	/**
	 * Move o foco para o painel.
	 */
	void mudarFocoParaPainel();

}
