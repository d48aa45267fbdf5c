/*
 * Configures a line-import validator. Its constructor binds rules from Mensagens.EValidador to
 * import attributes, on top of ImportacaoDirfValidadorAnterior, whose five flag rules for missing
 * blocks return null. Construction first runs the parent constructors. It then sets the message
 * type to ETipoMsg.IMP and records the runtime class, and only after that registers the rules.
 * Several attributes receive more than one rule: IMPORTACAO_IDENTIFICADOR gets two,
 * IMPORTACAO_INFO_EXCEDENTE four and IMPORTACAO_ORDENACAO thirty, each added by a separate call in
 * the order written.
 */
package serpro.dirf.pgd.validation.importacao;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.message.Mensagens;

/**
 * Possui todas as regras de validacao referentes a importacao das linhas do
 * arquivo que ainda nao foram para o Banco de Dados e estão em MEMORIA.
 */
 public class ImportacaoDirfLinhaValidadorAnterior extends ImportacaoDirfValidadorAnterior {
  /**
   * Takes no arguments, so every instance gets the same message type and the same rule list; the
   * constructor is the only member this class adds.
   */
  public ImportacaoDirfLinhaValidadorAnterior() {
    // Runs the parent constructors before any setter here, so the settings below are applied on
    // top of whatever those constructors prepared.
    super();
    // The message type is set once, ahead of every adicionarValidador call, and none of the rule
    // calls pass a message type of their own.
    setTipoMsgValidador(ETipoMsg.IMP);
    // getClass() yields the runtime class, so an instance of a subclass records the subclass here
    // rather than ImportacaoDirfLinhaValidadorAnterior.
    setClasse(getClass());

    // First of two rules bound to IMPORTACAO_IDENTIFICADOR; the second follows after the blank
    // line as a distinct call on the same attribute.
    adicionarValidador(EAtributo.IMPORTACAO_IDENTIFICADOR,                    Mensagens.EValidador.validarIdentificador);
    
    adicionarValidador(EAtributo.IMPORTACAO_IDENTIFICADOR,                    Mensagens.EValidador.validarRegistroDeclarantePF);
    adicionarValidador(EAtributo.IMPORTACAO_REGISTRO_APOS_FIMDIRF,            Mensagens.EValidador.validarRegistroAposFimDirf);
    adicionarValidador(EAtributo.IMPORTACAO_BLOCO_REPETIDO,                   Mensagens.EValidador.validarBlocoRepetido);
    adicionarValidador(EAtributo.IMPORTACAO_REGISTRO_ANTERIOR,                Mensagens.EValidador.validarRegistroAnterior);
    // IMPORTACAO_INFO_EXCEDENTE is bound here and again by three later calls, so its four rules
    // are not adjacent in the registration sequence.
    adicionarValidador(EAtributo.IMPORTACAO_INFO_EXCEDENTE,                   Mensagens.EValidador.validarDelimitadorFimDeLinha);
    adicionarValidador(EAtributo.IMPORTACAO_CAMPOS_QUANTIDADE,                Mensagens.EValidador.validarQuantidadeCampos);
    adicionarValidador(EAtributo.IMPORTACAO_REGISTRO_REPETIDO,                Mensagens.EValidador.validarRegistroRepetido);
    adicionarValidador(EAtributo.IMPORTACAO_REGISTRO_REPETIDO_BENEF,          Mensagens.EValidador.validarRegistroRepetidoBeneficiario);
    adicionarValidador(EAtributo.IMPORTACAO_REGISTRO_REPETIDO_INFPC,          Mensagens.EValidador.validarRegistroDuplicadoMesmoINFPC);
    adicionarValidador(EAtributo.IMPORTACAO_INFO_EXCEDENTE,                   Mensagens.EValidador.validarINFPAIndesejadoRRAProcesso);
    adicionarValidador(EAtributo.IMPORTACAO_INFO_EXCEDENTE,                   Mensagens.EValidador.validarINFPAIndesejado);
    adicionarValidador(EAtributo.IMPORTACAO_INFO_EXCEDENTE,                   Mensagens.EValidador.validarINFPCIndesejado);
    adicionarValidador(EAtributo.IMPORTACAO_REGISTRO_REPETIDO_INFPA,          Mensagens.EValidador.validarRegistroRepetidoINFPA);
    // This is the only rule in this constructor keyed to an attribute outside the IMPORTACAO_
    // group, IDREC_COD_RECEITA.
    adicionarValidador(EAtributo.IDREC_COD_RECEITA,                           Mensagens.EValidador.validarCodigoReceitaBlocoVazio);
    adicionarValidador(EAtributo.IMPORTACAO_ERRO_REGISTRO_PAI,                Mensagens.EValidador.validadorErroRegistroPai);
    // From here to the end, every rule is bound to IMPORTACAO_ORDENACAO, thirty calls in all,
    // mixing rules named for duplicates with rules named for order.
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO,                        Mensagens.EValidador.validarINFDuplicado);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarIDRECDuplicado);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemIDREC);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO,                        Mensagens.EValidador.validarProcessoDuplicado);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemPROC);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemRRA);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemFCI);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarDuplicadoSCP);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemSCP);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemBENEFDEC);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemBENEFFCI);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemBENEFPROC);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemBENEFSCP);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemBPFRRA);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarDuplicadoOPSE);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemOPSE);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarTitularPlanoSaudeDuplicado);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemTPSE);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemREMESSA);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemVALORREMESSA);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemREEMBOLSO);  
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemDEPENDENTE);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemINFPC);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemINFPA);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, Mensagens.EValidador.validarOrdemINF);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO,                        Mensagens.EValidador.validarAlimentandoDuplicado);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO,                        Mensagens.EValidador.validarNIBeneficiarioDuplicado);

    // The last three rules, after the blank line, still use IMPORTACAO_ORDENACAO; another rule for
    // this attribute can be appended after them without touching the other attributes.
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO,                        Mensagens.EValidador.validarOrdemVPEIM);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO,                        Mensagens.EValidador.validarBPFRRADuplicado);
    adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO,                        Mensagens.EValidador.validarCnpjFundoClubeDuplicado);
  }

}
