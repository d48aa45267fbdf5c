/*
 * Lists the profile options a declarant can tick, each with the text shown for it. getTexto
 * returns that text unchanged.
 */
package serpro.dirf.pgd.constant;

public enum EIndicadorPerfilDeclarante {

    EFETUOU_PAGAMENTOS_PLANO_PRIVAVO("Efetuou pagamentos a plano privado de assistência à saúde – coletivo empresarial"), 
    ADMINISTRADOR_FUNDO_CLUBE("Administrador ou intermediador de fundo ou clube de investimentos"), 
    /**
     * This text and IMUNE_ISENTO's are wrapped in <html>, and this one holds a <br>. Swing text
     * components render such strings as HTML, so long texts break over lines instead of widening
     * the component.
     */
    INSTITUICAO_FINANCEIRA_PAG_JUSTICA("<html>Instituição financeira que na condição de depositária de crédito efetuou pagamentos de  <br>rendimentos decorrentes de decisão da justiça do trabalho/federal/estadual e do Distrito Federal</html>"),
    PAGAMENTOS_RESIDENTES_EXTERIOR("Efetuou pagamentos a residentes ou domiciliados no exterior"),
    SOCIO_OSTENSIVO_SCP("Sócio ostensivo de sociedade em conta de participação"),
    IMUNE_ISENTO("<html>União detém maioria do capital social sujeito a voto, recebe recursos do Tesouro Nacional e está obrigada a registrar a execução orçamentária no Siafi</html>"),
    TITULAR_SERVICOS_NOTARIAIS("Titular de serviços notariais e de registros"), 
    DECLARACAO_SITUACAO_ESPECIAL("Declaração de situação especial"),
    FUNDACAO_PUBLICA_DIREITO_PRIVADO("Fundação pública de direito privado instituída pela União, pelos Estados/Distrito Federal ou pelos Municípios"),
    DECLARANTE_FALECIDO("Declarante Falecido");

    private String texto;

    EIndicadorPerfilDeclarante(String texto) {
        this.texto = texto;
    }

    public String getTexto() {

        return texto;

    }

}
