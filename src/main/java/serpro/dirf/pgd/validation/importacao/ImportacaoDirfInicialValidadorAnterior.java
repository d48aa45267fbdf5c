/*
 * Registers the same two existence checks as ImportacaoDirfInicialValidador, for RRA_ID and
 * INFPA_ID, on the ImportacaoDirfValidadorAnterior hierarchy; its messages are likewise tagged
 * ETipoMsg.INT rather than the IMP used by the other import validators.
 */
package serpro.dirf.pgd.validation.importacao;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.message.Mensagens.EValidador;

/**
 * Classe que efetua as validacoes iniciais. Layout: Todos.
 * 
 */
public class ImportacaoDirfInicialValidadorAnterior extends ImportacaoDirfValidadorAnterior {

	public ImportacaoDirfInicialValidadorAnterior() {
		setTipoMsgValidador(ETipoMsg.INT);
		setClasse(this.getClass());
		/**
		 * 2.2.1-RRA
		 */
		this.adicionarValidador(EAtributo.RRA_ID, EValidador.validarRRAExistente);
		this.adicionarValidador(EAtributo.INFPA_ID, EValidador.validarAlimentandosExistente);
	}
 
}
