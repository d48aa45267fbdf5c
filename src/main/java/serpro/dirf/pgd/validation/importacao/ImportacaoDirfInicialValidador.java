/*
 * Registers the initial existence checks for the RRA and alimentando records, keyed by RRA_ID and
 * INFPA_ID. Unlike the other import validators here, its messages are tagged ETipoMsg.INT instead
 * of IMP.
 */
package serpro.dirf.pgd.validation.importacao;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.message.Mensagens.EValidador;

/**
 * Classe que efetua as validacoes iniciais. Layout: Todos.
 * 
 */
public class ImportacaoDirfInicialValidador extends ImportacaoDirfValidador {

	public ImportacaoDirfInicialValidador() {
		setTipoMsgValidador(ETipoMsg.INT);
		setClasse(this.getClass());
		/**
		 * 2.2.1-RRA
		 */
		this.adicionarValidador(EAtributo.RRA_ID, EValidador.validarRRAExistente);
		this.adicionarValidador(EAtributo.INFPA_ID, EValidador.validarAlimentandosExistente);
	}

}
