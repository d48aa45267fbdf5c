/*
 * Configures the largest rule set of the package's three validators: 48 attribute-rule pairs
 * covering beneficiary identifier and name, natureza, process number, advogado identifier and
 * name, monthly values and laudo date, all registered in the constructor. As in the other two, the
 * AVISO flag and runtime class are stored through inherited setters before the first
 * adicionarValidador call. Each call pairs one EAtributo with one EValidador rule. Two attributes
 * carry long chains: RRA_NI_ADVOGADO receives eleven rules and RRA_NOME_ADVOGADO twelve.
 */
package serpro.dirf.pgd.validation.rendimentosrecebidosacumuladamente;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens.EValidador;

public class RendimentosRecebidosAcumuladamenteDeclaranteManterValidador extends RendimentosRecebidosAcumuladamenteValidador {

	public RendimentosRecebidosAcumuladamenteDeclaranteManterValidador(boolean adicionarValidadorAVISO) {
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		// getClass() returns the runtime class, so a subclass would record itself here rather than
		// this class.
		setClasse(this.getClass());

		/* Regras do Beneficiário */
		/* Beneficiário do RRA */
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_CPF, EValidador.validarNiPFEmBranco);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_CPF, EValidador.validarNiPFInvalido);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_CPF, EValidador.validarDeclaranteIgualBeneficiarioNaoOstensivo);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_CPF, EValidador.validarBPFRRADuplicado);

		/* Nome Beneficiário */
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_NOME, EValidador.validarNomePFEmBranco);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_NOME, EValidador.validarNomePFContemCaracteresNumericos);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_NOME, EValidador.validarNomePFCaracteresInvalidos);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_NOME, EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_NOME, EValidador.validarNomePFContemAteQuinzePartes);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_NOME, EValidador.validarNomeCaracteresRepetidos);
		/* Fim - Regras do Beneficiário */

		this.adicionarValidador(EAtributo.RRA_NATUREZA_RENDIMENTO, EValidador.validarNaturezaRRAInvalida);

		/* Regras do Processo */
		this.adicionarValidador(EAtributo.RRA_NUMERO_PROCESSO, EValidador.validarNrProcessoRequerimentoInvalido);
		/* Fim - Regras do Processo */

		/* Regras do Advogado */
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarAdvogadoNaoPreenchido);
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarNiTamanhoInvalido);
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarNiPFInvalido);
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarNiPJInvalido);
		// Of the seven rules from here to the end of the group, five occur only in this validator.
		// validarCnpjAdvogadoIgualCnpjDeclarante and validarCpfAdvogadoIgualCpfDeclarante are also
		// registered by RRAImportacaoManterValidador.
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarCnpjAdvogadoUsadoFC);
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarCnpjAdvogadoIgualCnpjDeclarante);
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarCpfAdvogadoIgualCpfDeclarante);
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarCNPJAdvogadoIgualPrevidenciaComplementar);
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarCNPJAdvogadoIgualOperadoraPlanoSaude);
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarCNPJAdvogadoIgualPrestadorServico);
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarCNPJAdvogadoIgualRII);
		/* Fim - Regras do Advogado */

		/* Regras do Advogado - Nome */
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validadorAdvogadoSemCPFCNPJComNome);

		// These six PF name rules repeat the beneficiary name group above one for one and in the
		// same order.
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePFEmBranco);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePFContemCaracteresNumericos);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePFCaracteresInvalidos);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePFContemAteQuinzePartes);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomeCaracteresRepetidos);

		// The PJ family follows on the same attribute and begins with its own blank check, so the
		// advogado name carries both validarNomePFEmBranco and validarNomePJEmBranco.
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePJEmBranco);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePJCaracteresInvalidos);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePJCaracteresEspeciaisRepetidos);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePJMinimoDoisCaracteres);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePJMinimoUmaLetra);

		// RRA_VALOR_PAGO_ADVOGADO sits inside the name block and closes the advogado registrations
		// with its single rule.
		this.adicionarValidador(EAtributo.RRA_VALOR_PAGO_ADVOGADO, EValidador.validarValorAdvogadoNaoInformado);
		/* Fim - Regras do Advogado - Nome */

		this.adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarValoresZeradosNosDozeMeses);
		this.adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarValorAnteriorDataLaudo);
		this.adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarValorParcela65AnosLimite);
		this.adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarDeducaoJudicialIgualRendimento);
		this.adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarDeducaoJudicialMaiorRendimento);
		// validarMolestiaGraveZeradaTodosMeses is the sixth monthly-values rule, and no other
		// validator in the package registers it.
		this.adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarMolestiaGraveZeradaTodosMeses);

		/* Data do Laudo e Exercício de Referência */
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarDataLaudoInvalida);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarDataLaudoNaoInformada);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarAnoDataLaudoAnoCalendario);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarDataLaudoDataEvento);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarAnoDataLaudo);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarDataLaudoCodReceita);
	}
}
