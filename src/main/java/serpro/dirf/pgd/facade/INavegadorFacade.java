/*
 * Contract for a navigator over entities of type T. It tracks a position counter and a total,
 * moves between records on navigation buttons, and copies data both ways between the entity and
 * its view. It also validates single attributes, saves, positions on a requested record and
 * reports blank fields. It exposes the view, the validator, the controller and the persistence
 * object it works with.
 */
package serpro.dirf.pgd.facade;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.view.INavegadorVisao;

/**
 * FACADE que encapsula a interação VISAO / BC.
 */
public interface INavegadorFacade<T> {
	
	public int getContador();
	public void setContador(int contador);
	public int getTotal();
	public void setTotal(int total);
	public T getEntidade();
	public void setEntidade(T entidade);
	public boolean mover(EBotaoNavegacao operacao);
	public void atualizarVisaoComEntidade();
	public void atualizarEntidadeComVisao(); 
	public INavegadorVisao getVisao();
	public IValidador getValidador();
	public void validar(EAtributo atributo);
	public void salvarEntidade(EAtributo ... atributo);
	/**
	 * Declared without public but still public, because every interface method is implicitly
	 * public.
	 */
	void posicionarEntidade();
	public ICrud getBusiness();
	public void iniciar();
	public void setControlador(IControlador controlador);
	public IControlador getControlador();
	public boolean camposEmBranco();
	public void posicionar(IOndePosicionar ondePosicionar);
	public void recarregarEntidade();
	public boolean todosCamposEmBranco();
}
