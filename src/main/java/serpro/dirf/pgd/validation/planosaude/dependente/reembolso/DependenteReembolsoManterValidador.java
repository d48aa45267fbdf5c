/*
 * Registers, per field of a dependent's medical reimbursement (provider NI, provider name,
 * current-year and previous-year amounts), the check methods defined in
 * DependenteReembolsoValidador. Most checks first read the provider's NI type and return null when
 * it is not PF or PJ as they expect. So PF and PJ variants are registered side by side, and only
 * the variant matching the record can report.
 */
package serpro.dirf.pgd.validation.planosaude.dependente.reembolso;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens.EValidador;

/**
 * Classe de validacao de reembolso de dependente
 *
 */

public class DependenteReembolsoManterValidador extends DependenteReembolsoValidador {
 

	public DependenteReembolsoManterValidador( boolean adicionarValidadorAVISO) {
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		setClasse(this.getClass());

		// NI presence and length are checked without regard to type, and digit validity by the PF
		// or PJ variant.
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarNiNaoInformado);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarNiTamanhoInvalido);

		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarNiPFInvalido);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarNiPJInvalido);

		// Both variants ask DependenteReembolsoBC about another record with the same NI, passing
		// this dependent's id and this reimbursement's id.
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarPrestadorServicoDependentePFExistente);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarPrestadorServicoDependentePJExistente);

		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarPrestadorReembolsoIgualTitular);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarPrestadorReembolsoIgualDependente);

		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarPrestadorReembolsoIgualDeclarantePJ);
		// The count of same-NI reimbursements under one dependent includes this record itself, so
		// it reports only from two onward, for any NI type.
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarPrestadorServicoDependenteExistente);
		
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarCNPJOutrosIgualAdvogado);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarPrestadorReembolsoIgualBeneficiarioRemessaExterior);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarPrestadorReembolsoIgualInventariante);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarPrestadorReembolsoIgualResponsavelPreenchimento);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NI, EValidador.validarPrestadorReembolsoIgualResponsavelCNPJ);
		
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NOME, EValidador.validarNomePFEmBranco);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NOME, EValidador.validarNomePJEmBranco);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NOME, EValidador.validarNomePFContemCaracteresNumericos);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NOME, EValidador.validarNomePFCaracteresInvalidos);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NOME, EValidador.validarNomePJCaracteresInvalidos);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NOME, EValidador.validarNomePJCaracteresEspeciaisRepetidos);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NOME, EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NOME, EValidador.validarNomePFContemAteQuinzePartes);
		// A PF name uses LIMITE_CARACTERES_REPETIDOS_PF and a PJ name uses the PJ limit.
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NOME, EValidador.validarNomeCaracteresRepetidos);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NOME, EValidador.validarNomePJMinimoDoisCaracteres);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_NOME, EValidador.validarNomePJMinimoUmaLetra);
		// The check reports only when both amounts are zero, so it is registered on one attribute
		// only.
		adicionarValidador(EAtributo.REEMBOLSO_DEP_VALOR_ATUAL, EValidador.validadorValoresZerados);
		adicionarValidador(EAtributo.REEMBOLSO_DEP_VALOR_ATUAL, EValidador.validadorReembolsoValorMax);
		// The check branches on the attribute it receives: a value of 9,999,999.99 passes, and
		// 10,000,000.00 fails.
		adicionarValidador(EAtributo.REEMBOLSO_DEP_VALOR_ANTERIOR, EValidador.validadorReembolsoValorMax);
	}

}
