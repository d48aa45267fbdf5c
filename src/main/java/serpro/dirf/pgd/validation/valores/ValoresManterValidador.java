/*
 * Sets up the validator for imported value records: it stores the warning flag, records its
 * runtime class, and registers rule constants for two attributes (three for the thirteenth-salary
 * value, eight for the record identifier). Each constant has the same name as a rule method in
 * ValoresValidador, which returns null when the record passes.
 */
package serpro.dirf.pgd.validation.valores;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class ValoresManterValidador extends ValoresValidador {

    @SuppressWarnings("LeakingThisInConstructor")
    public ValoresManterValidador(boolean adicionarValidadorAVISO) {
        this.setAdicionarValidadorAVISO(adicionarValidadorAVISO);

        // getClass() returns the runtime class, so a subclass would record itself here rather than
        // ValoresManterValidador.
        this.setClasse(this.getClass());

        //VALORES 13 VALIDACOES
        adicionarValidador(EAtributo.VALOR_13, Mensagens.EValidador.validarCodigoReceitaDecimoTerceiro);
        adicionarValidador(EAtributo.VALOR_13, Mensagens.EValidador.validarDecimoTerceiroPJ);
        adicionarValidador(EAtributo.VALOR_13, Mensagens.EValidador.validarIsentoDecimoTerceiro);

        //IDENTIFICADOR REGISTRO
        adicionarValidador(EAtributo.IDENTIFICADOR_REGISTRO, Mensagens.EValidador.validarRegistroPorCodigoReceita);
        // validarCamposZerados flags a 15-field line only when fields 1 to 13 all parse to zero,
        // for example thirteen empty fields.
        adicionarValidador(EAtributo.IDENTIFICADOR_REGISTRO, Mensagens.EValidador.validarCamposZerados);
        adicionarValidador(EAtributo.IDENTIFICADOR_REGISTRO, Mensagens.EValidador.validarCodigoReceitaPJ);
        adicionarValidador(EAtributo.IDENTIFICADOR_REGISTRO, Mensagens.EValidador.validarValorAnteriorDataLaudo);
        adicionarValidador(EAtributo.IDENTIFICADOR_REGISTRO, Mensagens.EValidador.validarPagamentoPosteriorEvento);
        adicionarValidador(EAtributo.IDENTIFICADOR_REGISTRO, Mensagens.EValidador.validarDecimoTerceiroSCP);
        adicionarValidador(EAtributo.IDENTIFICADOR_REGISTRO, Mensagens.EValidador.validarIsentoValorNaoInformado);
        adicionarValidador(EAtributo.IDENTIFICADOR_REGISTRO, Mensagens.EValidador.validarDescontoSimplificadoMesesNaoPermitidos);
    }
}
