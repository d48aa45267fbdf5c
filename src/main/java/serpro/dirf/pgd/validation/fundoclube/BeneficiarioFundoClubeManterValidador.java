/*
 * Builds the list of rules applied when a FundoClube beneficiary record is kept. The constructor
 * pairs beneficiary attributes with Mensagens.EValidador constants through adicionarValidador,
 * inherited from BeneficiarioFundoClubeValidador. The attributes are NI, name, retention code,
 * monthly values, exempt-income description and value, and report date. The caller's AVISO flag
 * and the concrete class are stored through setters before any rule is added. Most attributes
 * receive several rules, added here in a fixed sequence and grouped by attribute.
 */
package serpro.dirf.pgd.validation.fundoclube;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

/**
 * Declares no fields or methods of its own; everything it adds comes from the registrations in the
 * constructor.
 */
public class BeneficiarioFundoClubeManterValidador extends BeneficiarioFundoClubeValidador {

    /**
     * adicionarValidadorAVISO is passed unchanged to setAdicionarValidadorAVISO, so each caller
     * decides it per instance. setClasse receives the runtime class, which is this class unless a
     * subclass is created.
     */
    public BeneficiarioFundoClubeManterValidador(boolean adicionarValidadorAVISO) {
        setAdicionarValidadorAVISO(adicionarValidadorAVISO);
        setClasse(getClass());

        // Format rules on the NI come first: not informed, wrong length, then separate PF and PJ
        // validity rules, all registered on BENEFICIARIO_NI.
        adicionarValidador(EAtributo.BENEFICIARIO_NI, Mensagens.EValidador.validarNiNaoInformado);
        adicionarValidador(EAtributo.BENEFICIARIO_NI, Mensagens.EValidador.validarNiTamanhoInvalido);

        adicionarValidador(EAtributo.BENEFICIARIO_NI, Mensagens.EValidador.validarNiPFInvalido);
        adicionarValidador(EAtributo.BENEFICIARIO_NI, Mensagens.EValidador.validarNiPJInvalido);

        //Verifica se o número de inscrição do Declarante é igual ao número de inscrição do beneficiário não ostensivo.
        adicionarValidador(EAtributo.BENEFICIARIO_NI, Mensagens.EValidador.validarDeclaranteIgualBeneficiarioNaoOstensivo);

        // Three more NI rules, whose constants refer to the FundoClube's CNPJ, share
        // BENEFICIARIO_NI with the format and declarant rules above.
        adicionarValidador(EAtributo.BENEFICIARIO_NI, Mensagens.EValidador.validarCnpjBasicoBenefIgualFC);
        adicionarValidador(EAtributo.BENEFICIARIO_NI, Mensagens.EValidador.validarCnpjFilialComMatrizFundoClube);
        adicionarValidador(EAtributo.BENEFICIARIO_NI, Mensagens.EValidador.validarCnpjBeneficiarioFundoClubeIgualFCI);

        // PF name rules and PJ name rules are all attached to the same BENEFICIARIO_NOME
        // attribute; this list does not choose between them by person type.
        adicionarValidador(EAtributo.BENEFICIARIO_NOME, Mensagens.EValidador.validarNomePFEmBranco);
        adicionarValidador(EAtributo.BENEFICIARIO_NOME, Mensagens.EValidador.validarNomePFContemCaracteresNumericos);
        adicionarValidador(EAtributo.BENEFICIARIO_NOME, Mensagens.EValidador.validarNomePFCaracteresInvalidos);
        adicionarValidador(EAtributo.BENEFICIARIO_NOME, Mensagens.EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
        adicionarValidador(EAtributo.BENEFICIARIO_NOME, Mensagens.EValidador.validarNomePFContemAteQuinzePartes);
        adicionarValidador(EAtributo.BENEFICIARIO_NOME, Mensagens.EValidador.validarNomeCaracteresRepetidos);

        adicionarValidador(EAtributo.BENEFICIARIO_NOME, Mensagens.EValidador.validarNomePJEmBranco);
        adicionarValidador(EAtributo.BENEFICIARIO_NOME, Mensagens.EValidador.validarNomePJCaracteresInvalidos);
        adicionarValidador(EAtributo.BENEFICIARIO_NOME, Mensagens.EValidador.validarNomePJCaracteresEspeciaisRepetidos);
        adicionarValidador(EAtributo.BENEFICIARIO_NOME, Mensagens.EValidador.validarNomePJMinimoDoisCaracteres);
        adicionarValidador(EAtributo.BENEFICIARIO_NOME, Mensagens.EValidador.validarNomePJMinimoUmaLetra);

        // Six rules on the retention code run from blank and invalid to a code repeated for the
        // beneficiary and codes exclusive to PJ or PF.
        adicionarValidador(EAtributo.BENEFICIARIO_CD_RETENCAO, Mensagens.EValidador.validarCodigoReceitaEmBranco);
        adicionarValidador(EAtributo.BENEFICIARIO_CD_RETENCAO, Mensagens.EValidador.validarCodigoReceitaInvalido);
        adicionarValidador(EAtributo.BENEFICIARIO_CD_RETENCAO, Mensagens.EValidador.validarCodigoReceitaBlocoFundoClube);
        adicionarValidador(EAtributo.BENEFICIARIO_CD_RETENCAO, Mensagens.EValidador.validarCodigoReceitaRepetidoBeneficiario);
        adicionarValidador(EAtributo.BENEFICIARIO_CD_RETENCAO, Mensagens.EValidador.validarCodigoReceitaExclusivoPJ);
        adicionarValidador(EAtributo.BENEFICIARIO_CD_RETENCAO, Mensagens.EValidador.validarCodigoReceitaExclusivoPF);

        // Ten rules in all target BENEFICIARIO_VALORES_MENSAIS: these eight and the two PF
        // compensated-value rules that follow.
        adicionarValidador(EAtributo.BENEFICIARIO_VALORES_MENSAIS, Mensagens.EValidador.validarMolestiaGraveZeradaTodosMeses);
        adicionarValidador(EAtributo.BENEFICIARIO_VALORES_MENSAIS, Mensagens.EValidador.validarValoresZeradosNosDozeMeses);
        adicionarValidador(EAtributo.BENEFICIARIO_VALORES_MENSAIS, Mensagens.EValidador.validarCampoValorExcedente);
        adicionarValidador(EAtributo.BENEFICIARIO_VALORES_MENSAIS, Mensagens.EValidador.validarValorAnualIRRFMenor10);
        adicionarValidador(EAtributo.BENEFICIARIO_VALORES_MENSAIS, Mensagens.EValidador.validarValorParcela65AnosLimite);
        adicionarValidador(EAtributo.BENEFICIARIO_VALORES_MENSAIS, Mensagens.EValidador.validarValorAnualRetidoMaioRendimento6800);
        adicionarValidador(EAtributo.BENEFICIARIO_VALORES_MENSAIS, Mensagens.EValidador.validarRetidoMaiorRendimento);
        adicionarValidador(EAtributo.BENEFICIARIO_VALORES_MENSAIS, Mensagens.EValidador.validarRetidoIgualRendimento);

        adicionarValidador(EAtributo.BENEFICIARIO_VALORES_MENSAIS, Mensagens.EValidador.validarRetidoCompensadoMaiorRendimentoPF);
        adicionarValidador(EAtributo.BENEFICIARIO_VALORES_MENSAIS, Mensagens.EValidador.validarRetidoCompensadoIgualRendimentoPF);

        // The RIO_ attributes get their own rules: two on the exempt-income description and one on
        // the value paid in the year.
        adicionarValidador(EAtributo.RIO_DESC_REND_ISENTOS, Mensagens.EValidador.validarIsentoDescricaoOutrosNaoInformado);
        adicionarValidador(EAtributo.RIO_DESC_REND_ISENTOS, Mensagens.EValidador.validarIsentoDescricaoOutrosInvalido);
        adicionarValidador(EAtributo.RIO_VALOR_PAGO_ANO, Mensagens.EValidador.validarIsentoValorNaoInformado);
        
        // Seven rules on the report date, whose constants cover presence, validity, year, calendar
        // year, event date, retention code and the earlier value.
        adicionarValidador(EAtributo.BENEFICIARIO_DATA_LAUDO, Mensagens.EValidador.validarDataLaudoNaoInformada);
        adicionarValidador(EAtributo.BENEFICIARIO_DATA_LAUDO, Mensagens.EValidador.validarDataLaudoInvalida);
        adicionarValidador(EAtributo.BENEFICIARIO_DATA_LAUDO, Mensagens.EValidador.validarAnoDataLaudo);
        adicionarValidador(EAtributo.BENEFICIARIO_DATA_LAUDO, Mensagens.EValidador.validarAnoDataLaudoAnoCalendario);
        adicionarValidador(EAtributo.BENEFICIARIO_DATA_LAUDO, Mensagens.EValidador.validarDataLaudoDataEvento);
        adicionarValidador(EAtributo.BENEFICIARIO_DATA_LAUDO, Mensagens.EValidador.validarDataLaudoCodReceita);
        adicionarValidador(EAtributo.BENEFICIARIO_DATA_LAUDO, Mensagens.EValidador.validarValorAnteriorDataLaudo);
    }
}
