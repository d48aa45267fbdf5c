/*
 * Declares what a controller for the RendimentosImunesIsentos screen must offer: navigation-button
 * handling, per-attribute validation, start-up and reload, search and positioning, and loading or
 * refreshing value tables. The code is shown only as an interface, so how and in what order
 * callers invoke these methods is left to implementations.
 */
package serpro.dirf.pgd.controller.rendimentosimunesisentos;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.domain.IRendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.view.IVisao;

public interface IManterRendimentosImunesIsentosControlador {
	
	public void navegacaoTratador(EBotaoNavegacao botaoNavegacao);
	
	public void validar(EAtributo atributo);

	public EViewOption getViewOptionRoot();
	
	public void iniciar();

	public void recarregarEntidade();
	
	public void pesquisarRendimento();
	
	public void posicionar(IOndePosicionar ondePosicionar);
	
	/**
	 * The boolean pular is passed through to the implementation, and its meaning is defined there.
	 */
	public void atualizaVisaoTabelas(boolean pular);
	
	public IRendimentosImunesIsentos getRii();
	
	public ENivelSeveridade getNivelSeveridadePrimeiroErro();
	
	public void atualizarGrid();
	
	/**
	 * The loading and updating methods take the view and the RendimentosImunesIsentos explicitly,
	 * rather than reading them from the controller.
	 */
	public void carregarTabelaValores(IVisao visao, RendimentosImunesIsentos rendimentos);
	
	public void atualizarTabelaValores(IVisao visao, RendimentosImunesIsentos rendimentos);
}
