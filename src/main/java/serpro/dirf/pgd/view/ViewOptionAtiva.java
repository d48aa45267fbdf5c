/*
 * Both values are set only by the constructor and have no setters, so a pair never changes after
 * it is built and callers read it through the two getters.
 */
package serpro.dirf.pgd.view;

import serpro.dirf.pgd.components.viewoptions.EViewOption;

/**
 * Par (opção da árvore, ativa) com que os controladores dizem quais nós da árvore da declaração e
 * quais tabelas do painel ficam visíveis.
 */
public class ViewOptionAtiva {

	private EViewOption viewOption;
	private boolean ativa;

	public ViewOptionAtiva(EViewOption viewOption, boolean ativa) {
		this.viewOption = viewOption;
		this.ativa = ativa;
	}

	public EViewOption getViewOption() {
		return viewOption;
	}

	public boolean isAtiva() {
		return ativa;
	}

}
