/*
 * Assembles the rule set for a beneficiary record under a process, in the same way as the
 * declarant variant. The constructor stores the warning flag and its runtime class through
 * inherited setters, then registers EValidador constants against EAtributo keys with
 * adicionarValidador. It covers only NI, name, retention code, monthly values and report date.
 * Unlike BeneficiarioDeclaranteManterValidador, it registers nothing for BENEFICIARIO_ID or the
 * RIO_ keys. The class adds no members of its own, so when and how the checks run is set by
 * BeneficiarioProcessoValidador.
 */
package serpro.dirf.pgd.validation.beneficiario;

import static serpro.dirf.pgd.constant.EAtributo.*;
import static serpro.dirf.pgd.message.Mensagens.EValidador.*;

public class BeneficiarioProcessoManterValidador extends BeneficiarioProcessoValidador {

	/**
	 * The flag goes to the parent before registration starts, matching the order used by the
	 * declarant constructor.
	 */
	public BeneficiarioProcessoManterValidador(boolean adicionarValidadorAVISO) {
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		setClasse(this.getClass());

		// There are seven NI checks here. validarCnpjFilialComMatrizFundoClube and
		// validarCNPJBenefProcessoIgualCNPJFapi are registered only in this class, while the two
		// declarant-comparison checks of the other variant are not.
		adicionarValidador(BENEFICIARIO_NI, validarNiNaoInformado);
		adicionarValidador(BENEFICIARIO_NI, validarNiTamanhoInvalido);
		adicionarValidador(BENEFICIARIO_NI, validarNiPFInvalido);
		adicionarValidador(BENEFICIARIO_NI, validarNiPJInvalido);
		adicionarValidador(BENEFICIARIO_NI, validarCnpjBasicoBenefIgualFC);
		adicionarValidador(BENEFICIARIO_NI, validarCnpjFilialComMatrizFundoClube);
		adicionarValidador(BENEFICIARIO_NI, validarCNPJBenefProcessoIgualCNPJFapi);

		// These are the same eleven name checks as in the declarant variant, grouped differently:
		// PF checks first, then the shared repeated-character check, then the PJ checks.
		adicionarValidador(BENEFICIARIO_NOME, validarNomePFEmBranco);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePFContemCaracteresNumericos);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePFCaracteresInvalidos);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePFApenasUmaParteMaisDeUmaLetra);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePFContemAteQuinzePartes);
		adicionarValidador(BENEFICIARIO_NOME, validarNomeCaracteresRepetidos);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePJEmBranco);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePJCaracteresInvalidos);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePJCaracteresEspeciaisRepetidos);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePJMinimoDoisCaracteres);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePJMinimoUmaLetra);

		// Only the blank and invalid retention-code checks apply to this key.
		adicionarValidador(BENEFICIARIO_CD_RETENCAO, validarCodigoReceitaEmBranco);
		adicionarValidador(BENEFICIARIO_CD_RETENCAO, validarCodigoReceitaInvalido);

		// There are twenty monthly-value checks, the declarant variant's 27 minus seven. The ones
		// left out include validarValorAnualIRRFMenor10 and the deposit-deduction checks.
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValoresZeradosNosDozeMeses);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarCampoValorExcedente);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorRendTribMaior100000);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorDeducaoMaior20000);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorImpCompMaior20000);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarDeducaoMaiorMolestia);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarMolestiaGraveZeradaTodosMeses);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarDeducaoMaiorTributavel);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarDeducaoIgualTributavel);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarRetidoMaiorRendimento);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarRetidoMaiorRendimentoPJ);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarRetidoIgualRendimento);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarRetidoIgualRendimentoPJ);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarRetidoCompensadoMaiorRendimentoPF);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarRetidoCompensadoIgualRendimentoPF);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorAnteriorDataLaudo);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorParcela65AnosLimite);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorAnualRetidoMaioRendimento);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorMultiploDependente);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorDescontoSimplificadoMensal);

		// The same six report-date checks as the declarant variant, in the same order.
		adicionarValidador(BENEFICIARIO_DATA_LAUDO, validarDataLaudoNaoInformada);
		adicionarValidador(BENEFICIARIO_DATA_LAUDO, validarDataLaudoInvalida);
		adicionarValidador(BENEFICIARIO_DATA_LAUDO, validarAnoDataLaudo);
		adicionarValidador(BENEFICIARIO_DATA_LAUDO, validarAnoDataLaudoAnoCalendario);
		adicionarValidador(BENEFICIARIO_DATA_LAUDO, validarDataLaudoDataEvento);
		adicionarValidador(BENEFICIARIO_DATA_LAUDO, validarDataLaudoCodReceita);
	}

}
