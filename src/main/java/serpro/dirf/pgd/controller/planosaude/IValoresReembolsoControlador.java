/*
 * Declares reimbursement-value controller operations: deletion with or without confirmation,
 * per-attribute validation, blank-record display, and close and row-change checks.
 */
package serpro.dirf.pgd.controller.planosaude;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public interface IValoresReembolsoControlador {
	void excluir();
	void excluirSemConfirmacao();
	RetornoRegraValidacao validar(EAtributo atributo);
	void exibirRegistroEmBranco();
	boolean podeFechar();
	RetornoRegraValidacao podeMudarLinha();
}
