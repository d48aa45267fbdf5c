/*
 * Declares the health-plan screen controller: navigation and validation of the operator record,
 * loading its titulares, operator search, focus and positioning, and an iniciar entry point. It
 * also exposes the titular view and controller plus the titular and dependent reimbursement views
 * and controllers. The implementation obtains these from its titular controller, so callers reach
 * the nested screens through this interface.
 */
package serpro.dirf.pgd.controller.planosaude;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.planosaude.dependente.reembolso.IManterReembolsoDependenteControlador;
import serpro.dirf.pgd.controller.planosaude.titular.IManterTitularControlador;
import serpro.dirf.pgd.controller.planosaude.titular.reembolso.IManterReembolsoTitularControlador;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.view.planosaude.dependente.reembolso.IManterReembolsoDependenteVisao;
import serpro.dirf.pgd.view.planosaude.titular.IManterTitularVisao;
import serpro.dirf.pgd.view.planosaude.titular.reembolso.IManterReembolsoTitularVisao;

public interface IManterPlanoSaudeControlador {
	void navegacaoTratador(EBotaoNavegacao botaoNavegacao);
	void validar(EAtributo atributo);
	void carregarTitulares(Operadora operadora);
	void setFocoTitular();
	void posicionar(IOndePosicionar ondePosicionar);
	void pesquisarOperadora();
	IManterTitularVisao getTitularVisao();
	
	IManterReembolsoTitularVisao getReembolsoTitularVisao();
	IManterReembolsoDependenteVisao getReembolsoDependenteVisao();
	
	void iniciar();
	IManterReembolsoTitularControlador getReembolsoTitularControlador();
	IManterReembolsoDependenteControlador getReembolsoDependenteControlador();
	IManterTitularControlador getTitularControlador();
}
