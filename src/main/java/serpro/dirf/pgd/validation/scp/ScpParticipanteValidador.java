/*
 * Holds the rule methods for one SCP participant. Each method reads the entity through
 * getEntidade() and returns null when the rule passes or does not apply. When the rule fails, it
 * returns a RetornoRegraValidacao that carries the current message and attribute. Most NI and name
 * rules first map the person's tipo through ETipoNi.getEnum, act only for PF or only for PJ, and
 * then delegate to the generic checks inherited from Validador. The percentage and total rules
 * compare numbers directly, and the branch and duplicate rules query business classes for other
 * stored records.
 */
package serpro.dirf.pgd.validation.scp;

import java.util.List;

import serpro.dirf.pgd.business.FundoClubeBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoParticipanteBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.Validador;

public class ScpParticipanteValidador extends Validador<SociedadeContaParticipacaoParticipante>{


	public RetornoRegraValidacao validarNiNaoInformado(EAtributo atributo) {
		return validarEmBranco(atributo, this.getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
	}

	public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		// A PJ person skips this rule and is checked by validarNiPJInvalido, so each NI is
		// format-checked only for its own type.
		if (tipoNi.equals(ETipoNi.PF)) { 
			return validarNiInvalido(atributo, tipoNi, this.getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
		}
		return null;
	}
	
	public RetornoRegraValidacao validarNiPJInvalido(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) { 
			return validarNiInvalido(atributo, tipoNi, this.getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PF)) { 
			return validarEmBranco(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePJEmBranco(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) { 
			return validarEmBranco(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) { 
			return validarNomePJMinimoDoisCaracteres(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}
	
	public RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PF)) { 
			return validarNomePFCaracteresInvalidos(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePJCaracteresInvalidos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) { 
			return validarNomePJCaracteresInvalidos(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}
	
	public RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) { 
			return validarNomePJCaracteresEspeciaisRepetidos(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PF)) { 
			return validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}
	
	public RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PF)) { 
			return validarNomePFContemAteQuinzePartes(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}
	
	/**
	 * Chooses the repeat limit by person type. A tipo that maps to neither PF nor PJ passes
	 * without any check.
	 */
	public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PF)) { 
			return validarNomeCaracteresRepetidos(atributo, this.getEntidade().getPessoa().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
		} else if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomeCaracteresRepetidos(atributo, this.getEntidade().getPessoa().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PJ, getEMensagem());
		}
		return null;
	}
	
	public RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PF)) { 
			return validarNomePFContemCaracteresNumericos(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}

	/**
	 * Only values strictly greater than 100 fail, so 100.00 is accepted and 100.01 is rejected.
	 */
	public RetornoRegraValidacao validarPercentualMaiorCemPorcento(EAtributo atributo) {
		if (this.getEntidade().getPercentualParticipacao().doubleValue() > 100) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);									
		}
		return null;
	}

	/**
	 * Only an exact zero fails, so any positive or negative value passes this rule.
	 */
	public RetornoRegraValidacao validarPercentualIgualZero(EAtributo atributo) {
		if (this.getEntidade().getPercentualParticipacao().doubleValue() == 0) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);									
		}
		return null;
	}
	
	public RetornoRegraValidacao validarNomePJMinimoUmaLetra(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) { 
			return validarNomePJMinimoUmaLetra(atributo, this.getEntidade().getPessoa().getNome(), getEMensagem());
		}	
		return null;
	}

	/**
	 * Fires when the participant's total is zero. The result carries the formatted NI and the name
	 * as message arguments, and its severity is set to AVISO.
	 */
	public RetornoRegraValidacao validarValoresZeradosNosDozeMeses(EAtributo atributo) {
		if (this.getEntidade().getTotal().doubleValue() == 0) {
			RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, 
					UtilitariosString.formatarNi(this.getEntidade().getPessoa().getNumeroDocumento()), 
					this.getEntidade().getPessoa().getNome());									
			if (retorno != null) {
				retorno.setNivelSeveridade(ENivelSeveridade.AVISO);
			}
			return retorno;
		}
		return null;
	}
	
	/**
	 * Verifica se o registro é um CNPJ de filial (número de ordem maior que 1). Caso seja,
	 * verifica se a raiz do CNPJ está cadastrada na base de Fundos Clube.
	 *  
	 * @param atributo
	 * @return
	 */
	public RetornoRegraValidacao validarCnpjFilialComMatrizFundoClube(EAtributo atributo) {
		// Any exception in the steps below makes the rule pass by returning null. This covers a
		// null order number, a non-numeric order, an NI shorter than eight characters and a
		// failing search.
		try {
			Pessoa pessoa = this.getEntidade().getPessoa();
			// validar apenas se forem CNPJ
			if (pessoa == null || !pessoa.getTipo().equals(ETipoNi.PJ.getTipoNi())){
				return null;
			}

			String nrOrdem = pessoa.getNumeroOrdemCNPJ();
			if (nrOrdem.isEmpty()) {
				return null;
			}
			// Só prossegue com a busca no Fundo Clube se o número de ordem for maior que 1
			if (Integer.parseInt(nrOrdem) <= 1) {
				return null;
			}
		  
			// Por ser um CNPJ diferente da matriz, verifica se a raiz está cadastrada no Fundo Clube
			String niAdv = pessoa.getNumeroDocumento();

			FundoClubeBC fcBC = FundoClubeBC.getInstance();
			// The first eight characters of the NI are searched as a CNPJ prefix. Finding any
			// Fundo Clube under that root makes the rule fail.
			List<FundoClube> lista = fcBC.pesquisarFundoClube(niAdv.substring(0, 8), ETipoPesquisaNI.PARTE_INICIAL_CNPJ, "", null, true);
			
			if (lista == null || lista.isEmpty()) {
				return null;
			}
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		} catch(Exception e) {
			return null;
		}
	}
	/**
	 * Valida se já existe outro participante SCPP com mesmo NI
	 * @param atributo
	 * @return
	 */
	public RetornoRegraValidacao validarParticipanteSCPDuplicado(EAtributo atributo) {

		// A new business object is created on each call, and the lookup receives the whole entity
		// rather than just its NI. When that lookup reports a match, the failure carries the NI
		// formatted through formataNI.
		SociedadeContaParticipacaoParticipanteBC bc = new SociedadeContaParticipacaoParticipanteBC();

		
		if (bc.existeOutroRegistroMesmoNI(getEntidade()) ) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, 
					UtilitariosString.formataNI(getEntidade().getPessoa().getNumeroDocumento()));									
		}
		return null;
	}
}
