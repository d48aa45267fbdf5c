package serpro.dirf.pgd.controller;

import serpro.dirf.pgd.view.IVisao;

/**
 * Contract shared by controllers that tie a view to a business object.
 */
public interface IControlador {
	IVisao getVisao();

	void setVisao(IVisao visao);

	Object getObjetoNegocio();

	void setObjetoNegocio(Object objetoNegocio);

	/**
	 * Indica se a visao pode ser fechada
	 */
	boolean podeFecharVisao();
}
