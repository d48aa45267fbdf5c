/*
 * Holds the validation rules for a saved DIRF file, read from an ArquivoGravado entity obtained
 * through getEntidade(). Each rule takes the attribute it is registered under. It returns null
 * when the check passes, or a RetornoRegraValidacao carrying a message and that attribute,
 * sometimes with the offending value. Structural rules read flags the entity already computed
 * about line positions and markers. Field rules for the responsible person and the inventariante
 * mostly delegate to helpers inherited from Validador. The inventariante rules first gate on
 * "required" or "filled in" flags, so each value reaches only the checks that apply to it.
 */
package serpro.dirf.pgd.validation.gravardeclaracao;

import serpro.dirf.pgd.business.gravardeclaracao.ArquivoGravado;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.Validador;

public class ArquivoGravadoValidador extends Validador<ArquivoGravado> {
	/**
	 * The entity flag is evaluated before this call; a false flag yields a failure with the rule's
	 * current message from getEMensagem().
	 */
	public RetornoRegraValidacao validarArquivoGravadoDirfPrimeiraLinha(EAtributo atributo) {
		if (! getEntidade().isDirfPrimeiraLinha()) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		return null;
	}
	
	public RetornoRegraValidacao validarArquivoGravadoRespoSegundaLinha(EAtributo atributo) {
		if (! getEntidade().isRespoSegundaLinha()) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		return null;
	}
	
	public RetornoRegraValidacao validarArquivoGravadoDeclTerceiraLinha(EAtributo atributo) {
		if (! getEntidade().isDeclTerceiraLinha()) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		return null;
	}
	
	/**
	 * Both conditions must hold to fail. For a rectifying declaration the missing IDREC line is
	 * accepted: with isAchouLinhaIdrec false and isRetificadora true, the rule returns null.
	 */
	public RetornoRegraValidacao validarArquivoGravadoAchouLinhaIdrec(EAtributo atributo) {
		if (! getEntidade().isAchouLinhaIdrec() && ! getEntidade().isRetificadora()) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		return null;
	}
	
	/**
	 * The same exemption applies here: beneficiary lines are required only when the declaration is
	 * not a retificadora.
	 */
	public RetornoRegraValidacao validarArquivoGravadoAchouLinhaBeneficiario(EAtributo atributo) {
		if (! getEntidade().isAchouLinhaBenef() && ! getEntidade().isRetificadora()) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		return null;
	}
	
	public RetornoRegraValidacao validarArquivoGravadoFimDirf(EAtributo atributo) {
		if (! getEntidade().isFimDirfLocalizado()) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		return null;
	}
	
	/**
	 * Compares the entity's line total with the counter kept by UtilsFile. For example, 120 lines
	 * against a counter of 119 fails. This rule uses the fixed MSG934_INT message instead of
	 * getEMensagem().
	 */
	public RetornoRegraValidacao validarArquivoGravadoQuantidadeLinhas(EAtributo atributo) {
		if (getEntidade().getTotalLinhas() != UtilsFile.getAppendToFileCounter()) {
			return new RetornoRegraValidacao(Mensagens.EMensagem.MSG934_INT, atributo);
		}
		return null;
	}


	/**
	 * An empty CPF is skipped so that only validarNiPFEmBranco reports it. getCpfRespo() must not
	 * return null, or isEmpty() throws a NullPointerException.
	 */
	public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
		if (! getEntidade().getCpfRespo().isEmpty()) {
			return this.validarNiInvalido(atributo, ETipoNi.PF, getEntidade().getCpfRespo(), this.getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNiPFEmBranco(EAtributo atributo) {
		return this.validarEmBranco(atributo, getEntidade().getCpfRespo(), this.getEMensagem());
	}
	
	public RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo) {
		return this.validarNomePFCaracteresInvalidos(atributo, getEntidade().getNomeRespo(), this.getEMensagem());
	}
	
	/**
	 * trim() makes a name of only spaces count as blank in VPE. Outside VPE, the inherited helper
	 * also receives the CPF, so the blank-name outcome can depend on it.
	 */
	public RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo) {
		// Em VPE, nome em branco é sempre erro, independente do CPF.
		if(getEntidade().getNomeRespo().trim().isEmpty() && isVPE()) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		
		return this.validarNomePFEmBranco(atributo, getEntidade().getNomeRespo(), getEntidade().getCpfRespo(), this.getEMensagem());
	}

	public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
		return this.validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, getEntidade().getNomeRespo(), this.getEMensagem());
	}

	public RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo) {
		return this.validarNomePFContemAteQuinzePartes(atributo, getEntidade().getNomeRespo(), this.getEMensagem());
	}

	public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
		// validarNomeInventarianteCaracteresRepetidos passes the same PF limit.
		return this.validarNomeCaracteresRepetidos(atributo, getEntidade().getNomeRespo(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, this.getEMensagem());
	}

	public RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo) {
		return this.validarNomePFContemCaracteresNumericos(atributo, getEntidade().getNomeRespo(), this.getEMensagem());
	}

	/**
	 * The invalid-value rules for DDD, fax, telephone, ramal and e-mail pass the raw value as the
	 * third argument, so the result carries what was rejected. None of them tests for emptiness
	 * first, so a blank value's outcome rests on the Utils check.
	 */
	public RetornoRegraValidacao validarDDDInvalido(EAtributo atributo) {
		if (! Utils.isValidoDDD(getEntidade().getDddRespo())) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getDddRespo());
		}
		return null;
	}

	/**
	 * Blank detection is delegated to the inherited validarEmBranco, so each "not informed" rule
	 * shares the same notion of blank.
	 */
	public RetornoRegraValidacao validarDDDNaoInformado(EAtributo atributo) {
		return this.validarEmBranco(atributo, getEntidade().getDddRespo(), this.getEMensagem());
	}

	public RetornoRegraValidacao validarFaxInvalido(EAtributo atributo) {
		if (! Utils.isValidoFax(getEntidade().getFaxRespo())) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getFaxRespo());
		}
		return null;
	}

	public RetornoRegraValidacao validarFaxNaoInformado(EAtributo atributo) {
		return this.validarEmBranco(atributo, getEntidade().getFaxRespo(), this.getEMensagem());
	}

	public RetornoRegraValidacao validarTelefoneInvalido(EAtributo atributo) {
		if (! Utils.isValidoTelefone(getEntidade().getTelefoneRespo())) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getTelefoneRespo());
		}
		return null;
	}

	public RetornoRegraValidacao validarTelefoneNaoInformado(EAtributo atributo) {
		return this.validarEmBranco(atributo, getEntidade().getTelefoneRespo(), this.getEMensagem());
	}

	public RetornoRegraValidacao validarRamalInvalido(EAtributo atributo) {
		if (! Utils.isValidoRamal(getEntidade().getRamalRespo())) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getRamalRespo());
		}
		return null;
	}

	public RetornoRegraValidacao validarRamalNaoInformado(EAtributo atributo) {
		return this.validarEmBranco(atributo, getEntidade().getRamalRespo(), this.getEMensagem());
	}

	public RetornoRegraValidacao validarEmailInvalido(EAtributo atributo) {
		if (! Utils.isValidoEmail(getEntidade().getEmailRespo())) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getEmailRespo());
		}
		return null;
	}

	public RetornoRegraValidacao validarEmailNaoInformado(EAtributo atributo) {
		return this.validarEmBranco(atributo, getEntidade().getEmailRespo(), this.getEMensagem());
	}
	
	/**
	 * When isCpfInventariantePreenchido is false, retorno stays null and the CPF is not checked at
	 * all.
	 */
	public RetornoRegraValidacao validarCPFInventarianteInvalido(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (getEntidade().isCpfInventariantePreenchido()) {
			retorno = this.validarNiInvalido(atributo, ETipoNi.PF, getEntidade().getCpfInventariante(), this.getEMensagem());
		}
		return retorno;
	}
	
	/**
	 * Blank inventariante data counts as an error only when isDadosInventarianteObrigatorios is
	 * true; otherwise both blank rules return null.
	 */
	public RetornoRegraValidacao validarCpfInventarianteEmBranco(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (getEntidade().isDadosInventarianteObrigatorios()) {
			retorno = this.validarEmBranco(atributo, getEntidade().getCpfInventariante(), this.getEMensagem());
		}
		return retorno;
	}
	
	public RetornoRegraValidacao validarNomeInventarianteEmBranco(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (getEntidade().isDadosInventarianteObrigatorios()) {
			retorno = this.validarEmBranco(atributo, getEntidade().getNomeInventariante(), this.getEMensagem());
		}
		return retorno;
	}
	
	/**
	 * The inventariante name reuses the responsible person's PF name helpers. Each call is gated
	 * on isNomeInventariantePreenchido, so an empty name reaches only the blank rule and not these
	 * format checks.
	 */
	public RetornoRegraValidacao validarNomeInventarianteCaracteresInvalidos(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (getEntidade().isNomeInventariantePreenchido()) {
			retorno = this.validarNomePFCaracteresInvalidos(atributo, getEntidade().getNomeInventariante(), this.getEMensagem());
		}
		return retorno;
	}
	
	public RetornoRegraValidacao validarNomeInventarianteApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (getEntidade().isNomeInventariantePreenchido()) {
			retorno = this.validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, getEntidade().getNomeInventariante(), this.getEMensagem());
		}
		return retorno;
	}
	
	public RetornoRegraValidacao validarNomeInventarianteContemAteQuinzePartes(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (getEntidade().isNomeInventariantePreenchido()) {
			retorno = this.validarNomePFContemAteQuinzePartes(atributo, getEntidade().getNomeInventariante(), this.getEMensagem());
		}
		return retorno;
	}
	
	/**
	 * The same LIMITE_CARACTERES_REPETIDOS_PF limit as the responsible person's name applies here.
	 */
	public RetornoRegraValidacao validarNomeInventarianteCaracteresRepetidos(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (getEntidade().isNomeInventariantePreenchido()) {
			retorno = this.validarNomeCaracteresRepetidos(atributo, getEntidade().getNomeInventariante(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, this.getEMensagem());
		}
		return retorno;
	}
	
	public RetornoRegraValidacao validarNomeInventarianteContemCaracteresNumericos(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (getEntidade().isNomeInventariantePreenchido()) {
			retorno = this.validarNomePFContemCaracteresNumericos(atributo, getEntidade().getNomeInventariante(), this.getEMensagem());
		}
		return retorno;
	}
}
