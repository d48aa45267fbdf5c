/*
 * Base controller that keeps the view and business object it was given, exposes both through
 * getters and setters, and lets its view close by default.
 */
package serpro.dirf.pgd.controller;

import serpro.dirf.pgd.view.IVisao;

public class Controlador implements IControlador {

	private IVisao visao;

	private Object objetoNegocio;

	public Controlador(){
	    
	}
	
	public Controlador(IVisao visao, Object objetoNegocio) {
		this.visao = visao;
		this.objetoNegocio = objetoNegocio;
	}

	public IVisao getVisao() {
		return visao;
	}

	public void setVisao(IVisao visao) {
		this.visao = visao;
	}

	public Object getObjetoNegocio() {
		return objetoNegocio;
	}

	public void setObjetoNegocio(Object objetoNegocio) {
		this.objetoNegocio = objetoNegocio;
	}

	/**
	 * Always true here; subclasses can override to block closing.
	 */
	public boolean podeFecharVisao() {
		return true;
	}

}
