/*
 * Builds the rule set for one RRA record and its lawsuit entirely inside the constructor. Each
 * attribute is paired with one or more rules named in EValidador, using calls inherited from
 * RendimentosRecebidosAcumuladamenteValidador. The attributes cover the beneficiary's CPF, name
 * and report date, the nature of the income, the process number, the lawyer's identifier, name and
 * fee, and the monthly values. The class keeps no state of its own.
 */
package serpro.dirf.pgd.validation.rendimentosrecebidosacumuladamente;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens.EValidador;

public class RendimentosRecebidosAcumuladamenteProcessoManterValidador extends RendimentosRecebidosAcumuladamenteValidador {

	/**
	 * The warnings flag and the class reference are both set before the first adicionarValidador
	 * call, so they are already in place while the rules are being added.
	 */
	public RendimentosRecebidosAcumuladamenteProcessoManterValidador(boolean manterWarnings) {
		super();
		setAdicionarValidadorAVISO(manterWarnings);
		setClasse(getClass());
		// The beneficiary CPF gets four rules: blank, invalid, equal to the declarant, and
		// duplicated across RRA beneficiaries.
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_CPF, EValidador.validarNiPFEmBranco);
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_CPF, EValidador.validarNiPFInvalido);
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_CPF, EValidador.validarDeclaranteIgualBeneficiarioNaoOstensivo);
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_CPF, EValidador.validarBPFRRADuplicado);
		// The same person-name rules are paired again with the lawyer's name further down, where
		// only the order differs.
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_NOME, EValidador.validarNomePFEmBranco);
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_NOME, EValidador.validarNomePFContemCaracteresNumericos);
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_NOME, EValidador.validarNomePFCaracteresInvalidos);
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_NOME, EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_NOME, EValidador.validarNomePFContemAteQuinzePartes);
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_NOME, EValidador.validarNomeCaracteresRepetidos);
		adicionarValidador(EAtributo.RRA_NATUREZA_RENDIMENTO, EValidador.validarNaturezaRRAInvalida);
		// The process number is checked both for being absent and for being invalid.
		adicionarValidador(EAtributo.RRA_PROCESSO_NPROCESSO, EValidador.validarNrProcessoNaoPreenchido);
		adicionarValidador(EAtributo.RRA_PROCESSO_NPROCESSO, EValidador.validarNrProcessoInvalido);
		// One identifier attribute receives a size rule and both CPF-style and CNPJ-style validity
		// rules. It is then compared against the declarant's CNPJ and CPF and against the CNPJs of
		// other parties, such as complementary pension, health plan operator, service provider and
		// RII entries.
		adicionarValidador(EAtributo.RRA_PROCESSO_NI_ADVOGADO, EValidador.validarAdvogadoNaoPreenchido);
		adicionarValidador(EAtributo.RRA_PROCESSO_NI_ADVOGADO, EValidador.validarNiTamanhoInvalido);
		adicionarValidador(EAtributo.RRA_PROCESSO_NI_ADVOGADO, EValidador.validarNiPFInvalido);
		adicionarValidador(EAtributo.RRA_PROCESSO_NI_ADVOGADO, EValidador.validarNiPJInvalido);
		adicionarValidador(EAtributo.RRA_PROCESSO_NI_ADVOGADO, EValidador.validarCnpjAdvogadoUsadoFC);
		adicionarValidador(EAtributo.RRA_PROCESSO_NI_ADVOGADO, EValidador.validarCnpjAdvogadoIgualCnpjDeclarante);
		adicionarValidador(EAtributo.RRA_PROCESSO_NI_ADVOGADO, EValidador.validarCpfAdvogadoIgualCpfDeclarante);
		adicionarValidador(EAtributo.RRA_PROCESSO_NI_ADVOGADO, EValidador.validarCNPJAdvogadoIgualPrevidenciaComplementar);
		adicionarValidador(EAtributo.RRA_PROCESSO_NI_ADVOGADO, EValidador.validarCNPJAdvogadoIgualOperadoraPlanoSaude);
		adicionarValidador(EAtributo.RRA_PROCESSO_NI_ADVOGADO, EValidador.validarCNPJAdvogadoIgualPrestadorServico);
		adicionarValidador(EAtributo.RRA_PROCESSO_NI_ADVOGADO, EValidador.validarCNPJAdvogadoIgualRII);
		// The lawyer's name is paired with person-name rules and company-name rules together, plus
		// a rule tying a name to a missing CPF/CNPJ. Every one of these rules is attached to this
		// single attribute.
		adicionarValidador(EAtributo.RRA_PROCESSO_NOME_ADVOGADO, EValidador.validadorAdvogadoSemCPFCNPJComNome);
		adicionarValidador(EAtributo.RRA_PROCESSO_NOME_ADVOGADO, EValidador.validarNomePFEmBranco);
		adicionarValidador(EAtributo.RRA_PROCESSO_NOME_ADVOGADO, EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		adicionarValidador(EAtributo.RRA_PROCESSO_NOME_ADVOGADO, EValidador.validarNomePFContemAteQuinzePartes);
		adicionarValidador(EAtributo.RRA_PROCESSO_NOME_ADVOGADO, EValidador.validarNomeCaracteresRepetidos);
		adicionarValidador(EAtributo.RRA_PROCESSO_NOME_ADVOGADO, EValidador.validarNomePFContemCaracteresNumericos);
		adicionarValidador(EAtributo.RRA_PROCESSO_NOME_ADVOGADO, EValidador.validarNomePFCaracteresInvalidos);
		adicionarValidador(EAtributo.RRA_PROCESSO_NOME_ADVOGADO, EValidador.validarNomePJEmBranco);
		adicionarValidador(EAtributo.RRA_PROCESSO_NOME_ADVOGADO, EValidador.validarNomePJCaracteresInvalidos);
		adicionarValidador(EAtributo.RRA_PROCESSO_NOME_ADVOGADO, EValidador.validarNomePJCaracteresEspeciaisRepetidos);
		adicionarValidador(EAtributo.RRA_PROCESSO_NOME_ADVOGADO, EValidador.validarNomePJMinimoDoisCaracteres);
		adicionarValidador(EAtributo.RRA_PROCESSO_NOME_ADVOGADO, EValidador.validarNomePJMinimoUmaLetra);
		// The lawyer fee has only a not-informed rule; there is no range or format check here.
		adicionarValidador(EAtributo.RRA_PROCESSO_VALOR_PAGO_ADVOGADO, EValidador.validarValorAdvogadoNaoInformado);
		// All six rules for the monthly values hang on the single RRA_VALORES_MENSAIS attribute.
		// They cover all twelve months zeroed, values before the report date, the age-65
		// instalment limit, judicial deduction equal to or above income, and serious-illness
		// values zeroed in every month.
		adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarValoresZeradosNosDozeMeses);
		adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarValorAnteriorDataLaudo);
		adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarValorParcela65AnosLimite);
		adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarDeducaoJudicialIgualRendimento);
		adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarDeducaoJudicialMaiorRendimento);
		adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarMolestiaGraveZeradaTodosMeses);
		adicionarValidador(EAtributo.RRA_PROCESSO_DATA_LAUDO, EValidador.validarDataLaudoNaoInformada);
		// The beneficiary report date is checked for validity, for its year against the calendar
		// year, against the event date, for its year on its own, and against the revenue code.
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarDataLaudoInvalida);
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarAnoDataLaudoAnoCalendario);
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarDataLaudoDataEvento);
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarAnoDataLaudo);
		adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarDataLaudoCodReceita);

	}

}
