/*
 * Builds the rule set for a beneficiary record under a declarant. The constructor first stores the
 * warning flag and the runtime class through setters inherited from
 * BeneficiarioDeclaranteValidador. It then pairs attribute keys from EAtributo with validator
 * constants from Mensagens.EValidador through adicionarValidador, one call per validator. The keys
 * cover the identifier, NI, name, retention code, the exempt-income description and yearly amount,
 * the monthly values and the report date. The class declares nothing else, so how the registered
 * checks run is decided by the parent class and the constants themselves.
 */
package serpro.dirf.pgd.validation.beneficiario;

import static serpro.dirf.pgd.constant.EAtributo.*;
import static serpro.dirf.pgd.message.Mensagens.EValidador.*;

public class BeneficiarioDeclaranteManterValidador extends BeneficiarioDeclaranteValidador {

	/**
	 * The warning flag is passed to the parent before any validator is registered, so it is
	 * already set when each adicionarValidador call runs. A key repeats once per validator it
	 * receives, and the validators are added in the order they are written.
	 */
	public BeneficiarioDeclaranteManterValidador(boolean adicionarValidadorAVISO) {
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		// getClass() returns the runtime type, so a subclass of this validator would record its
		// own class rather than this one.
		setClasse(this.getClass());

		// The identifier key takes only the two retention-code exclusivity checks, one named for
		// PJ and one for PF. BeneficiarioProcessoManterValidador registers nothing for this key.
		adicionarValidador(BENEFICIARIO_ID, validarCodigoReceitaExclusivoPJ);
		adicionarValidador(BENEFICIARIO_ID, validarCodigoReceitaExclusivoPF);

		adicionarValidador(BENEFICIARIO_NI, validarNiNaoInformado);
		adicionarValidador(BENEFICIARIO_NI, validarNiTamanhoInvalido);
		adicionarValidador(BENEFICIARIO_NI, validarNiPFInvalido);
		adicionarValidador(BENEFICIARIO_NI, validarNiPJInvalido);
		// These last three NI checks follow the format checks. Two of them compare the beneficiary
		// with the declarant, and BeneficiarioProcessoManterValidador does not register those two.
		adicionarValidador(BENEFICIARIO_NI, validarCodigoReceitaDeclaranteIgualBeneficiarioCNPJ);
		adicionarValidador(BENEFICIARIO_NI, validarDeclaranteIgualBeneficiarioNaoOstensivo);
		adicionarValidador(BENEFICIARIO_NI, validarCnpjBasicoBenefIgualFC);

		adicionarValidador(BENEFICIARIO_NOME, validarNomePFEmBranco);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePJEmBranco);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePFContemCaracteresNumericos);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePFCaracteresInvalidos);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePJCaracteresInvalidos);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePJCaracteresEspeciaisRepetidos);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePFApenasUmaParteMaisDeUmaLetra);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePFContemAteQuinzePartes);
		adicionarValidador(BENEFICIARIO_NOME, validarNomeCaracteresRepetidos);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePJMinimoDoisCaracteres);
		adicionarValidador(BENEFICIARIO_NOME, validarNomePJMinimoUmaLetra);

		// The repeated-code and fund/club exclusivity checks are registered for this key here,
		// while the process variant registers only the first two.
		adicionarValidador(BENEFICIARIO_CD_RETENCAO, validarCodigoReceitaEmBranco);
		adicionarValidador(BENEFICIARIO_CD_RETENCAO, validarCodigoReceitaInvalido);
		adicionarValidador(BENEFICIARIO_CD_RETENCAO, validarCodigoReceitaRepetidoBeneficiario);
		adicionarValidador(BENEFICIARIO_CD_RETENCAO, validarCodigoReceitaExclusivoFundoClube);

		// This class registers the two RIO_ keys and the process variant does not: the description
		// key gets two checks and the yearly-paid key gets one.
		adicionarValidador(RIO_DESC_REND_ISENTOS, validarIsentoDescricaoOutrosNaoInformado);
		adicionarValidador(RIO_DESC_REND_ISENTOS, validarIsentoDescricaoOutrosInvalido);
		adicionarValidador(RIO_VALOR_PAGO_ANO, validarIsentoValorNaoInformado);

		// The monthly values key has the longest list, 27 entries from here through
		// validarDeducaoDepositoIgualRendimento. Seven of them do not appear in the process
		// variant, including the IRRF-deduction, pension-redemption and deposit-deduction checks.
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValoresZeradosNosDozeMeses);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarCampoValorExcedente);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorRendTribMaior100000);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorDeducaoMaior20000);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorImpCompMaior20000);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorAnualIRRFMenor10);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarDeducaoMaiorMolestia);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarMolestiaGraveZeradaTodosMeses);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarResgatePrevidenciaMolestiaGraveZeradaTodosMeses);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarDeducaoMaiorTributavel);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarDeducaoIgualTributavel);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarDeducaoIrIrrfMaiorTributavel);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarDeducaoIrIrrfIgualTributavel);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarRetidoMaiorRendimento);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarRetidoMaiorRendimentoPJ);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarRetidoIgualRendimento);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarRetidoIgualRendimentoPJ);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarRetidoCompensadoMaiorRendimentoPF);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarRetidoCompensadoIgualRendimentoPF);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorAnteriorDataLaudo);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorResgatePrevAnteriorDataLaudo);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorParcela65AnosLimite);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorAnualRetidoMaioRendimento);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorMultiploDependente);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarValorDescontoSimplificadoMensal);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarDeducaoDepositoMaiorRendimento);
		adicionarValidador(BENEFICIARIO_VALORES_MENSAIS, validarDeducaoDepositoIgualRendimento);

		// The six report-date checks are registered in the same order as in
		// BeneficiarioProcessoManterValidador.
		adicionarValidador(BENEFICIARIO_DATA_LAUDO, validarDataLaudoNaoInformada);
		adicionarValidador(BENEFICIARIO_DATA_LAUDO, validarDataLaudoInvalida);
		adicionarValidador(BENEFICIARIO_DATA_LAUDO, validarAnoDataLaudo);
		adicionarValidador(BENEFICIARIO_DATA_LAUDO, validarAnoDataLaudoAnoCalendario);
		adicionarValidador(BENEFICIARIO_DATA_LAUDO, validarDataLaudoDataEvento);
		adicionarValidador(BENEFICIARIO_DATA_LAUDO, validarDataLaudoCodReceita);
	}

}
