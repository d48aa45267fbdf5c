/*
 * Checks the fields of a Dirfs entity that describe the person responsible: respPf, nmResp and the
 * Ed contact fields. Each method reads the current entity through getEntidade(). It returns null
 * when the field passes. When it fails, it returns a RetornoRegraValidacao built from
 * getEMensagem() and the attribute, sometimes with the offending value attached. Several checks
 * run only when isVPE() is true, and the deceased-declarant check uses different logic under VPE
 * and IMP, so the same entity can pass in one mode and fail in another.
 */
package serpro.dirf.pgd.validation.responsavel;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;

public abstract class ResponsavelValidador extends Validador<Dirfs> {

	/**
	 * An empty CPF is skipped here rather than reported as invalid. Blankness is left to
	 * validarNiPFEmBranco, which reports it only under VPE.
	 */
	protected RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (!getEntidade().getRespPf().isEmpty()) {
			retorno = validarNiInvalido(atributo, ETipoNi.PF, getEntidade().getRespPf(), getEMensagem());
		}
		return retorno;
	}

	protected RetornoRegraValidacao validarNiPFEmBranco(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (isVPE()) {
			retorno = validarEmBranco(atributo, getEntidade().getRespPf(), getEMensagem());
		}
		return retorno;
	}

	public RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo) {
		return validarNomePFCaracteresInvalidos(atributo, getEntidade().getNmResp(), getEMensagem());
	}

	/**
	 * Under VPE a name made only of spaces fails at once, because of the trim, without reaching
	 * the inherited check. For example, nmResp = "  " under VPE gives an error. In any other mode,
	 * or for a non-blank name, the inherited overload decides and also receives respPf.
	 */
	public RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		// Em VPE, nome vazio gera o erro diretamente
		if (getEntidade().getNmResp().trim().isEmpty() && isVPE()) {
			retorno = new RetornoRegraValidacao(getEMensagem(), atributo);
		} else {
			retorno = validarNomePFEmBranco(atributo, getEntidade().getNmResp(), getEntidade().getRespPf(), getEMensagem());
		}
		return retorno;
	}

	public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
		return validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, getEntidade().getNmResp(), getEMensagem());
	}

	public RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo) {
		return validarNomePFContemAteQuinzePartes(atributo, getEntidade().getNmResp(), getEMensagem());
	}

	/**
	 * The allowed run of repeated characters comes from Constantes.LIMITE_CARACTERES_REPETIDOS_PF,
	 * the person-name limit.
	 */
	public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
		return validarNomeCaracteresRepetidos(atributo, getEntidade().getNmResp(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
	}

	public RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo) {
		return validarNomePFContemCaracteresNumericos(atributo, getEntidade().getNmResp(), getEMensagem());
	}

	/**
	 * When Utils rejects the DDD, the error also carries the rejected value. The telephone,
	 * extension, fax and email checks below follow the same pattern.
	 */
	protected RetornoRegraValidacao validarDDDInvalido(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (!Utils.isValidoDDD(getEntidade().getEdDdd())) {
			retorno = new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getEdDdd());
		}
		return retorno;
	}

	/**
	 * Unlike the telephone, extension, fax and email missing-value checks, a missing DDD is
	 * reported only under VPE.
	 */
	protected RetornoRegraValidacao validarDDDNaoInformado(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (isVPE()) {
			retorno = validarEmBranco(atributo, getEntidade().getEdDdd(), getEMensagem());
		}
		return retorno;
	}

	protected RetornoRegraValidacao validarTelefoneInvalido(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (!Utils.isValidoTelefone(getEntidade().getEdTelefone())) {
			retorno = new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getEdTelefone());
		}
		return retorno;
	}

	/**
	 * This runs in every mode, so a blank telephone is reported whether or not isVPE() holds.
	 */
	protected RetornoRegraValidacao validarTelefoneNaoInformado(EAtributo atributo) {
		return validarEmBranco(atributo, getEntidade().getEdTelefone(), getEMensagem());
	}

	protected RetornoRegraValidacao validarRamalInvalido(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (!Utils.isValidoRamal(getEntidade().getEdRamal())) {
			retorno = new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getEdRamal());
		}
		return retorno;
	}

	protected RetornoRegraValidacao validarRamalNaoInformado(EAtributo atributo) {
		return validarEmBranco(atributo, getEntidade().getEdRamal(), getEMensagem());
	}

	protected RetornoRegraValidacao validarFaxInvalido(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (!Utils.isValidoFax(getEntidade().getEdFax())) {
			retorno = new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getEdFax());
		}
		return retorno;
	}

	protected RetornoRegraValidacao validarFaxNaoInformado(EAtributo atributo) {
		return validarEmBranco(atributo, getEntidade().getEdFax(), getEMensagem());
	}

	protected RetornoRegraValidacao validarEmailInvalido(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (!Utils.isValidoEmail(getEntidade().getEdEmail())) {
			retorno = new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getEdEmail());
		}
		return retorno;
	}

	protected RetornoRegraValidacao validarEmailNaoInformado(EAtributo atributo) {
		return validarEmBranco(atributo, getEntidade().getEdEmail(), getEMensagem());
	}

	/**
	 * Quando o declarante for falecido, o CPF do responsável não pode ser igual ao NI do declarante.
	 * Validações em IMP e VPE.
	 * 
	 * @return RetornoRegraValidacao
	 */
	public RetornoRegraValidacao validarCpfResponsavelPreenchimentoIgualCpfDeclaranteFalecido(EAtributo atributo) {
		// If neither isVPE() nor isIMP() holds, no comparison is made and null is returned.
		RetornoRegraValidacao retorno = null;
		if (isVPE()) {
			// The flag is null-checked before equals. A match then depends on
			// ValidacaoCruzadaHelper finding the responsible CPF among the declarant data, and the
			// error carries the CPF formatted by UtilitariosString.formatarNi.
			if (getEntidade().getInDeclaranteFalecido() != null && getEntidade().getInDeclaranteFalecido().equals('S') 
					&& ValidacaoCruzadaHelper.existeRESVersusDEC(getEntidade().getRespPf())) {
				retorno = new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(getEntidade().getRespPf()));
			}
		}
		else if (isIMP()) {
			// Under IMP the comparison is made directly with the declarant's NrPfPj, ignoring
			// case. Both values are null-checked first, and the error carries no value.
			if (getEntidade().getInDeclaranteFalecido() != null && getEntidade().getInDeclaranteFalecido().equals('S') && 
					getEntidade().getRespPf() != null && getEntidade().getNrPfPj() != null && 
					getEntidade().getNrPfPj().equalsIgnoreCase(getEntidade().getRespPf())) {
				retorno = new RetornoRegraValidacao(getEMensagem(), atributo);
			}
		}
		return retorno;
	}
}
