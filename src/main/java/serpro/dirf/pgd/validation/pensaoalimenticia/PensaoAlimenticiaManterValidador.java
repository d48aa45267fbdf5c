/*
 * Configures a validator that extends PensaoAlimenticiaValidador and, in its constructor, binds
 * thirty rules from Mensagens.EValidador to five INFPA attributes. After the parent constructor
 * runs, the caller's flag is stored through setAdicionarValidadorAVISO and the runtime class is
 * recorded, both before any rule is added. The rules are grouped by attribute: eleven on
 * INFPA_CPF, six on INFPA_NOME, ten on INFPA_DATA_NASC, one on INFPA_RELACAO_DEPENDENCIA and two
 * on INFPA_VALORES_MENSAIS.
 */
package serpro.dirf.pgd.validation.pensaoalimenticia;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

/**
 * Adds no fields or methods of its own; all it contributes is the rule list built in the
 * constructor.
 */
public class PensaoAlimenticiaManterValidador extends PensaoAlimenticiaValidador {

    /**
     * The boolean is handed straight to setAdicionarValidadorAVISO. Unlike the import validator,
     * no message type is set here.
     */
    public PensaoAlimenticiaManterValidador(boolean adicionarValidadorAVISO) {
        super();
        // The flag is set ahead of every adicionarValidador call below, so it already holds the
        // caller's value when the first rule is registered.
        setAdicionarValidadorAVISO(adicionarValidadorAVISO);
        // getClass() yields the runtime class, so an instance of a subclass records itself rather
        // than PensaoAlimenticiaManterValidador.
        setClasse(getClass());
        // First of eleven INFPA_CPF rules. A new CPF rule belongs in this block, which ends where
        // the INFPA_NOME rules start.
        adicionarValidador(EAtributo.INFPA_CPF,                Mensagens.EValidador.validarAlimentandoMaiorIgual18AnosECpfNaoInformado);
        adicionarValidador(EAtributo.INFPA_CPF,                Mensagens.EValidador.validarAlimentandoMaior14Menor18ECpfNaoInformado);
        adicionarValidador(EAtributo.INFPA_CPF,                Mensagens.EValidador.validarCPFDataNascimentoDependente);
        adicionarValidador(EAtributo.INFPA_CPF,                Mensagens.EValidador.validarNiPFInvalido);
        adicionarValidador(EAtributo.INFPA_CPF,                Mensagens.EValidador.validarAlimentandoIgualDeclarante);
        adicionarValidador(EAtributo.INFPA_CPF,                Mensagens.EValidador.validarAlimentandoIgualBeneficiario);
        adicionarValidador(EAtributo.INFPA_CPF,                Mensagens.EValidador.validarAlimentandoExistente);
        adicionarValidador(EAtributo.INFPA_CPF,                Mensagens.EValidador.validarCpfAlimentandoIgualCpfRespPreenchimentoDec);
        adicionarValidador(EAtributo.INFPA_CPF,                Mensagens.EValidador.validarCPFAlimentandoIgualAdvogado);
        adicionarValidador(EAtributo.INFPA_CPF,                Mensagens.EValidador.validarAlimentandoComCpfVazioEDuplicado);
        adicionarValidador(EAtributo.INFPA_CPF,                Mensagens.EValidador.validarAlimentandoVersusBeneficiarioSCP);
        // The six INFPA_NOME rules follow, all applied to the same name field.
        adicionarValidador(EAtributo.INFPA_NOME,               Mensagens.EValidador.validarNomePFEmBranco);
        adicionarValidador(EAtributo.INFPA_NOME,               Mensagens.EValidador.validarNomePFContemCaracteresNumericos);
        adicionarValidador(EAtributo.INFPA_NOME,               Mensagens.EValidador.validarNomePFCaracteresInvalidos);
        adicionarValidador(EAtributo.INFPA_NOME,               Mensagens.EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
        adicionarValidador(EAtributo.INFPA_NOME,               Mensagens.EValidador.validarNomePFContemAteQuinzePartes);
        adicionarValidador(EAtributo.INFPA_NOME,               Mensagens.EValidador.validarNomeCaracteresRepetidos);
        // Ten rules on INFPA_DATA_NASC follow, from validarDataInvalida through
        // validarDataNascimentoAlimentandoDivergente.
        adicionarValidador(EAtributo.INFPA_DATA_NASC,          Mensagens.EValidador.validarDataInvalida);
        adicionarValidador(EAtributo.INFPA_DATA_NASC,          Mensagens.EValidador.validarAnoNascimentoMinimo);
        adicionarValidador(EAtributo.INFPA_DATA_NASC,          Mensagens.EValidador.validarAnoNascimentoAnoCalendario);
        adicionarValidador(EAtributo.INFPA_DATA_NASC,          Mensagens.EValidador.validarDataNascimentoMaiorDataEvento);
        adicionarValidador(EAtributo.INFPA_DATA_NASC,          Mensagens.EValidador.validarDataNascimentoDataEvento);
        adicionarValidador(EAtributo.INFPA_DATA_NASC,          Mensagens.EValidador.validadorAlimentandoCpfEDataNascimentoNaoInformados);
        adicionarValidador(EAtributo.INFPA_DATA_NASC,          Mensagens.EValidador.validar3109Ou2902NaoBissexto);
        adicionarValidador(EAtributo.INFPA_DATA_NASC,          Mensagens.EValidador.validar3109Ou2902NaoBissextoVPE);
        adicionarValidador(EAtributo.INFPA_DATA_NASC,          Mensagens.EValidador.validarDataEspecial);
        adicionarValidador(EAtributo.INFPA_DATA_NASC,          Mensagens.EValidador.validarDataNascimentoAlimentandoDivergente);
        // INFPA_RELACAO_DEPENDENCIA has this single rule, and INFPA_VALORES_MENSAIS takes the
        // final two.
        adicionarValidador(EAtributo.INFPA_RELACAO_DEPENDENCIA,Mensagens.EValidador.validarRelacaoDepNaoInformada);
        adicionarValidador(EAtributo.INFPA_VALORES_MENSAIS,    Mensagens.EValidador.validarValoresZeradosNosDozeMeses);
        adicionarValidador(EAtributo.INFPA_VALORES_MENSAIS,    Mensagens.EValidador.validarValorPagoAnteriorNascimento);
    }
       
}
