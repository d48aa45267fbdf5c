/*
 * Operations the comprovante screen calls on its controller: field validation, navigation buttons,
 * search, saving, printing, lookup of a person by document, and a check that a person's statement
 * has no data to print.
 */
package serpro.dirf.pgd.controller.comprovante;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.domain.Pessoa;

public interface IManterComprovanteControlador {

	void validar(EAtributo atributo);

	void navegacaoTratador(EBotaoNavegacao botaoNavegacao);

	void iniciar();

	Pessoa findPessoaByNi(String tipo, String numDoc);

	void pesquisarComprovante();

	void recarregarNavegador();

	void salvarEntidade();

	void imprimirComprovante();

	boolean naoImprimirComprovanteRendFinanceiro(int idPessoa);

}
