/*
 * Holds the rule methods for an SCP entity, each returning null when the rule passes and a
 * RetornoRegraValidacao when it fails. The NI and name rules treat the SCP's person as a PJ and
 * delegate to the generic checks inherited from Validador. Other rules look beyond the entity. The
 * percentage-sum and excess-value rules load participant data through business classes. The CNPJ
 * cross checks ask ValidacaoCruzadaHelper whether the same NI appears in declarant, immune or
 * exempt, or law-office records. The class is abstract, so a concrete subclass decides which rules
 * are registered.
 */
package serpro.dirf.pgd.validation.scp;

import java.util.List;

import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoParticipanteBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ECamposSCPParticipanteValores;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.factory.SingletonBCFactory;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;

public abstract class SociedadeContaParticipacaoValidador extends Validador<SociedadeContaParticipacao> {
	
	public RetornoRegraValidacao validarNiPJEmBranco(EAtributo atributo) {
		return validarEmBranco(atributo, this.getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
	}

	public RetornoRegraValidacao validarNiPJInvalido(EAtributo atributo) {
		// The type is always PJ, whatever the person's tipo, unlike the participant rule, which
		// branches on the tipo.
		return validarNiInvalido(atributo, ETipoNi.PJ, this.getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
	}

	public RetornoRegraValidacao validarNomePJEmBranco(EAtributo atributo) {
		return validarEmBranco(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNomePJCaracteresInvalidos(EAtributo atributo) {
		return validarNomePJCaracteresInvalidos(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(EAtributo atributo) {
		return validarNomePJCaracteresEspeciaisRepetidos(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(EAtributo atributo) {
		return validarNomePJMinimoDoisCaracteres(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNomePJMinimoUmaLetra(EAtributo atributo) {
		return validarNomePJMinimoUmaLetra(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
	}	
	
	public RetornoRegraValidacao validarSomatorioPercentualMaiorCemPorcento(EAtributo atributo) {
		if (this.getEntidade() != null) {
			double soma = 0;
			SociedadeContaParticipacaoParticipanteBC bc = new SociedadeContaParticipacaoParticipanteBC();
			// Loads the stored participants of this SCP by its scpId, with the other filters left
			// blank. Example: 60 and 50 sum to 110 and fail, while 60 and 40 sum to exactly 100
			// and pass.
			List<SociedadeContaParticipacaoParticipante> listaSCPP = bc.pesquisarSCPP("", null, "", null, getEntidade().getScpId(),false);
			for (SociedadeContaParticipacaoParticipante scpParticipante : listaSCPP) {
				soma += scpParticipante.getPercentualParticipacao().doubleValue();
			}
			if (soma > 100) {
				return new RetornoRegraValidacao(getEMensagem(), atributo);									
			}
		}
		return null;
	}	
	
	public RetornoRegraValidacao validarNiIdentificacaoSCPIgualDeclarante(EAtributo atributo) {
		if (getPessoa() != null) {
			String ni = getPessoa().getNumeroDocumento();
			if (ValidacaoCruzadaHelper.existeSCPVersusDEC(ni)) {
				return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
			}
		}
		return null;
	}
	
	
	public RetornoRegraValidacao validarCnpjSCPVersusImunesIsentos(EAtributo atributo) {
		
		if (getPessoa() != null) {
			String niSCP = getPessoa().getNumeroDocumento();
			if (ValidacaoCruzadaHelper.existeSCPVersusRII(niSCP)) {
				return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(niSCP));
			}
		}
		return null;
	}	
	
	/**
	 * Null-safe accessor used by the cross checks, so a missing entity makes them return null
	 * instead of throwing.
	 */
	private Pessoa getPessoa() {
		if (this.getEntidade() != null) {
			return this.getEntidade().getPessoa();
		}
		return null;
	}
	
	public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
		// Any tipo other than PF gets the PJ repeat limit.
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PF)) { 
			return validarNomeCaracteresRepetidos(atributo, this.getEntidade().getPessoa().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
		}	
		return validarNomeCaracteresRepetidos(atributo, this.getEntidade().getPessoa().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PJ, getEMensagem());
	}
	
 
	public RetornoRegraValidacao validarCampoValorExcedente(EAtributo atributo) { 
		
		// The result is built first so that its message type can be read and the per-month
		// failures can be collected as child items.
		RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo);
		 
		// Only messages of type VPE run the scan. Any other type leaves the list empty, so the
		// method returns null.
		if (retorno.getEMensagem().getTipoMsg().equals(ETipoMsg.VPE)) { 
			 
			ICamposDirf campo = ECamposSCPParticipanteValores.SCP_LUCROS_DIVIDENDOS;
			ValoresTabela valores;
		    
			for(SociedadeContaParticipacaoParticipante scpp : getEntidade().getScpParticipante()) {

				valores = SingletonBCFactory.getSociedadeContaParticipacaoParticipanteBC().getValoresPorColuna(campo, scpp);
				
				// The per-position scan runs only when the column's summed values exceed
				// 9.999999999999E10. Example: two months of 6E10 each sum to 1.2E11 and pass this
				// gate, but neither exceeds the limit alone, so no item is added.
				if (valores.getSomaValores() > 9.999999999999E10) { 
					
					// posição 13 não é verificada individualmente
					for (int i=1; i<=14; i++) {
						
						if( i != 13 && valores.getValor(i) > 9.999999999999E10 ) {
							// Each item's text joins the formatted participant NI, the column
							// description without HTML tags, and the month description at index
							// i-1. This needs EMesesDirf to have at least 14 constants.
							String msg =  UtilitariosString.formatarNi(scpp.getPessoa().getNumeroDocumento()) + " " + 
										 UtilitariosString.removerTagsHtml(campo.getDescription()).trim() + " " + 
										 EMesesDirf.values()[i-1].getDescricao();
							retorno.addItemListaRetorno(new RetornoRegraValidacao(retorno.getEMensagem(), retorno.getAtributo(), msg));
						}
					 }
				}
			}
		}

		// Returns a result only when at least one position was flagged for some participant.
		if (retorno.getListaRetorno() == null || retorno.getListaRetorno().isEmpty()) {
			return null;
		}		
		
		return retorno;
	} 
	
	/**
	 * Realiza a validacao cruzada do NI da scp com o NI de escritórios de advocacia
	 * 
	 * @param atributo
	 * @return
	 */
	public RetornoRegraValidacao validarCnpjSCPVersusEscritorioAdvocacia(EAtributo atributo) {
		if (this.getEntidade() == null || this.getEntidade().getPessoa() == null  ||  this.getEntidade().getPessoa().getNumeroDocumento() == null || this.getEntidade().getPessoa().getNumeroDocumento().isEmpty()) {
			return null;
		}
		
		String ni = this.getEntidade().getPessoa().getNumeroDocumento();
		// A match with a law-office record fails the rule and passes the formatted NI as the
		// message argument.
		if (ValidacaoCruzadaHelper.existeSCPVersusADV(ni)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
		}
		return null;
	}

}
