/*
 * Registers, under ETipoMsg.IMP, the profile checks named for a block present without its flag:
 * one for each of the DEC_SCP, DEC_PROCESSO, DEC_REMESSA_EXTERIOR, DEC_FUNDO_CLUBE and
 * DEC_PLANO_PRIVADO attributes, plus one keyed by RRA_IDENTIFICADOR.
 */
package serpro.dirf.pgd.validation.importacao;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.message.Mensagens.EValidador;

/**
 * Classe que efetua as validacoes relacionadas as chaves estrangeiras. Layout:
 * Todos.
 * 
 */
public class ImportacaoDirfChavesPerfilValidador extends ImportacaoDirfValidador {

	public ImportacaoDirfChavesPerfilValidador() {
		setTipoMsgValidador(ETipoMsg.IMP);
		setClasse(this.getClass());
		/**
		 * FLAGS e BLOCOS do PERFIL
		 */
		this.adicionarValidador(EAtributo.DEC_SCP,
				EValidador.validarBlocoSCPSemFlagSCP);
		this.adicionarValidador(EAtributo.DEC_PROCESSO,
				EValidador.validarBlocoPROCSemFlagPROC);
		this.adicionarValidador(EAtributo.DEC_REMESSA_EXTERIOR,
				EValidador.validarBlocoRPDESemFlagRPDE);
		this.adicionarValidador(EAtributo.DEC_FUNDO_CLUBE,
				EValidador.validarBlocoFCISemFlagFCI);
		this.adicionarValidador(EAtributo.DEC_PLANO_PRIVADO,
				EValidador.validarBlocoPSESemFlagPSE);
		this.adicionarValidador(EAtributo.RRA_IDENTIFICADOR,
				EValidador.validarBlocoRRASemFlagPROC);
	}

}
