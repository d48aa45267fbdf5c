/*
 * Registers the same flag-without-block closing checks as ImportacaoDirfFinalValidador, but on the
 * ImportacaoDirfValidadorAnterior hierarchy. The five key and validator pairs match that class one
 * for one, so both lists must be edited together to stay aligned.
 */
package serpro.dirf.pgd.validation.importacao;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.message.Mensagens.EValidador;

/**
 * Classe que efetua as validacoes finais de flags sem os blocos correspondentes.
 * Layout...: Todos.
 * 
 */
public class ImportacaoDirfFinalValidadorAnterior extends ImportacaoDirfValidadorAnterior {

	public ImportacaoDirfFinalValidadorAnterior() {
		setTipoMsgValidador(ETipoMsg.IMP);
		setClasse(this.getClass());
		/**
		 * FLAGS e BLOCOS
		 */
		this.adicionarValidador(EAtributo.DEC_SCP, EValidador.validarFlagSCPSemBlocoSCP);
		this.adicionarValidador(EAtributo.DEC_PROCESSO, EValidador.validarFlagPROCSemBlocoPROC);
		this.adicionarValidador(EAtributo.DEC_REMESSA_EXTERIOR, EValidador.validarFlagRPDESemBlocoRPDE);
		this.adicionarValidador(EAtributo.DEC_FUNDO_CLUBE, EValidador.validarFlagFCISemBlocoFCI);
		this.adicionarValidador(EAtributo.DEC_PLANO_PRIVADO, EValidador.validarFlagPSESemBlocoPSE);
	}
}
