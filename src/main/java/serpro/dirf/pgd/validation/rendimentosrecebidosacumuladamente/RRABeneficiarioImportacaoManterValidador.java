/*
 * Configures a validator for one beneficiary record by pairing record attributes with EValidador
 * rules, all inside the constructor. The constructor first stores the AVISO flag and its own
 * runtime class through inherited setters. It then makes one adicionarValidador call per
 * attribute-rule pair, grouped by attribute: RRA_BENEFICIARIO_CPF, RRA_BENEFICIARIO_NOME,
 * RRA_NATUREZA_RENDIMENTO, RRA_VALORES_MENSAIS, RRA_BENEFICIARIO_DATA_LAUDO and RRA_IN_PA.
 */
package serpro.dirf.pgd.validation.rendimentosrecebidosacumuladamente;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens.EValidador;

public class RRABeneficiarioImportacaoManterValidador extends RendimentosRecebidosAcumuladamenteValidador {

	/**
	 * The constructor never reads adicionarValidadorAVISO itself; it only hands the flag to the
	 * base class before any rule is registered.
	 */
	public RRABeneficiarioImportacaoManterValidador(boolean adicionarValidadorAVISO) {
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		// getClass() yields the runtime class, so a subclass of this validator would record its
		// own class here rather than this one.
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

		this.adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarValoresZeradosNosDozeMeses);
		this.adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarValorAnteriorDataLaudo);
		this.adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarValorParcela65AnosLimite);
		this.adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarDeducaoJudicialIgualRendimento);
		// The monthly-values group here stops at the two judicial deduction rules;
		// validarMolestiaGraveZeradaTodosMeses, which the declarant validator adds, is not
		// registered.
		this.adicionarValidador(EAtributo.RRA_VALORES_MENSAIS, EValidador.validarDeducaoJudicialMaiorRendimento);

		/* Data do Laudo e Exercicio de Referencia */
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarDataLaudoNaoInformada);
		// Unlike the declarant validator in this package, no validarDataLaudoInvalida rule is
		// registered for the laudo date, so this group has five rules instead of six.
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarAnoDataLaudoAnoCalendario);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarDataLaudoDataEvento);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarAnoDataLaudo);
		this.adicionarValidador(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EValidador.validarDataLaudoCodReceita);

		// RRA_IN_PA is registered only in this validator among the three in the package shown
		// here.
		this.adicionarValidador(EAtributo.RRA_IN_PA, EValidador.validarIndicadorIdentificacaoAlimentandoRRAProcesso);
	}
}
