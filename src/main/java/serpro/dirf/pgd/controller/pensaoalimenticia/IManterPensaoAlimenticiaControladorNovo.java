/*
 * Declares the alimony-pension controller operations: loading an entity's pensions for the current
 * view, per-attribute and full validation, blank-record display, deletion with or without
 * confirmation, navigation buttons, row-change and close checks, positioning, and resetting the
 * list to a single blank entry.
 */
package serpro.dirf.pgd.controller.pensaoalimenticia;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public interface IManterPensaoAlimenticiaControladorNovo extends IControlador {
	void excluirSemConfirmacao();
	RetornoRegraValidacao validar(EAtributo atributo);
	void carregarPensoesAlimenticias(Object entidade, EViewOption viewAtual);
	void exibirRegistroEmBranco();
	void excluir();
	boolean podeFechar();
	void mudouPensaoAlimenticia();
	void navegacaoTratadorPensaoAlimenticia(EBotaoNavegacao botao);
	RetornoRegraValidacao podeMudarLinha();
	void posicionar(IOndePosicionar ondePosicionar);
	void validarTudo();
	void removerTodosEAdicionarPrimeiroEmBranco();
}
