/*
 * Contract for a controller that drives a single-entity editing screen. It covers navigation and
 * attorney button handlers, per-attribute validation, search and positioning, and table and grid
 * refreshes. It also gives access to the current entity, the nested alimony controller and the
 * severity of the first validation error.
 */
package serpro.dirf.pgd.controller.rendimentosrecebidosacumuladamente;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.pensaoalimenticia.ManterPensaoAlimenticiaControladorNovo;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;

public interface IManterRendimentosRecebidosAcumuladamenteControlador {

	void navegacaoTratador(EBotaoNavegacao botaoNavegacao);

	void validar(EAtributo atributo);

	EViewOption getViewOptionRoot();

	void iniciar();

	void advogadoTratador(EBotaoNavegacao botaoNavegacao);

	void recarregarEntidade();

	void pesquisarRendimento();

	void posicionar(IOndePosicionar ondePosicionar);

	void atualizaVisaoTabelas(boolean atualizarTreeView);

	void atualizarGrid(CodigoReceita codigoReceita);

	ManterPensaoAlimenticiaControladorNovo getPensAlimControladorNovo();

	IRendimentosRecebidosAcumuladamente getRRA();

	void setViewOptionEspecifica(EViewOption view);

	ENivelSeveridade getNivelSeveridadePrimeiroErro();

	/**
	 * Takes the view option currently shown and answers whether the alimony checkbox belongs on
	 * it; the implementation below leaves that decision to the table controller.
	 */
	boolean exibirCheckBoxPensaoAlimenticiaRRA(EViewOption viewOptionAtual);

}
