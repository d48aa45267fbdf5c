/*
 * Registers, under ETipoMsg.IMP, the closing checks named for a declaration flag set without its
 * matching block, one for each of five DEC_ attributes. These mirror the block-without-flag checks
 * of ImportacaoDirfChavesPerfilValidador, except that no RRA check is registered here.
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
public class ImportacaoDirfFinalValidador extends ImportacaoDirfValidador {

	public ImportacaoDirfFinalValidador() {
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
