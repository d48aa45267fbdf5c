/*
 * Holds screen labels as public static Strings, most of them HTML fragments that centre their text
 * and break it over lines with <br>; the _ALT fields hold plain-text wording without tags. The
 * fields are not final, so assigning one anywhere changes the label for every later reader. Three
 * static helpers strip markup from these labels: one drops <u> underline tags, one turns <br> into
 * spaces, and a third chains the two so an underlined, wrapped label becomes one plain line.
 */
package serpro.dirf.pgd.constant;

/**
 * Classe centralizadora de todas as variaveis com o texto/label de todos os
 * campos da tela que podem ser acessados globalmente.
 *
 */
public class Campos {

    // Desconto Simplificado
    public static String NENHUMA = "<html><center>Não tem<br>dedução</center></html>";

    // Tabs
    public static String REND_TRIBUTAVEL = "<html><center>Rendimento<br>Tribut\u00E1vel</center></html>";
    /**
     * Labels under the Tabs heading split their text over two lines with <br>, and the enclosing
     * <center> tag centres each line.
     */
    public static String PREVIDENCIA_OFICIAL = "<html><center>Previdência<br>Oficial</center></html>";
    public static String PREVIDENCIA_PRIVADA = "<html><center>Previdência<br>Privada</center></html>";
    /**
     * One of two underlined tab labels, along with PENSAO_ALIMENTICIA; removerSublinhado or
     * removerSublinhadoEQuebraLinha give their forms without the underline.
     */
    public static String PREVIDENCIA_COMPLEMENTAR = "<html><center><u>Previdência<br>Complementar</u></center></html>";
    public static String DEPENDENTES = "<html><center>Dependentes</center></html>";
    public static String PENSAO_ALIMENTICIA = "<html><center><u>Pensão<br>Alimentícia</u></center></html>";
    public static String PENSAO_MOLESTIA = "<html><center>Rend. Isento<br>Moléstia Grave</center></html>";
    public static String DESCONTO_SIMPLIFICADO = "<html><center>Desconto<br>Simplificado</center></html>";
    public static String IMPOSTO_RETIDO = "<html><center>Imposto<br>Retido</center></html>";
    public static String DEPOSITO_JUDICIAL = "<html><center>Depósito<br>Judicial</center></html>";
    public static String DESPESAS_JUDICIAIS = "<html><center>Despesas<br>Ação Judicial</center></html>";
    public static String IRRF = "<html><center>IRRF</center></html>";
    public static String FAPI = "<html><center>FAPI</center></html>";

    // Funpresp
    public static String FUNPRESP = "<html><center>Funpresp</center></html>";

    // Rendimentos tributáveis
    public static String PARCELA_ISENTA_APOSENTADORIA_65 = "<html><center>Parcela isenta<br>65 anos</center></html>";
    public static String DIARIA_AJUDA_CUSTO = "<html><center>Diárias e<br>ajuda de custo</center></html>";
    public static String INDENIZACAO_RESCISAO_TRABALHO_PDV = "<html><center>Indenização e<br>rescisão de contrato</center></html>";
    public static String ABONO_PECUNIARIO = "<html><center>Abono<br>pecuniário</center></html>";
    public static String OUTROS = "<html><center>Outros<br>(especificar)</center></html>";
    
    public static String LUCROS_E_DIVIDENDOS = "<html><center>Lucros e<br>dividendos</center></html>";
    public static String VALORES_PAGOS_SOCIO_EMPRESA = "<html><center>Valores sócio empresa</center></html>";
    public static String BOLSA_ESTUDO_MEDICO = "<html><center>Bolsa<br>médico-residente</center></html>";
    public static String COMPLEMENTACAO_APOSENTADORIA = "<html><center>Contribuições 89/95<br>IN 1343/13</center></html>";
    /**
     * A single long line with no <br>, so removerQuebraLinha returns it unchanged.
     */
    public static String RENDIMENTOS_SEM_RETENCAO_IR_NA_FONTE = "<html><center>Rendimentos pagos sem retenção do IR na fonte - Lei nº 10.833/2003</center></html>";
    public static String QUANTIDADE_MESES = "<html><center>Quantidade<br>de Meses</center></html>";
    /**
     * These four labels have no HTML wrapper, so they render as literal text, and all three
     * helpers below return them unchanged.
     */
    public static String ANO_CALENDARIO = "Ano-calendário";
    public static String ANOS_ANTERIORES = "Anos Anteriores";
    public static String TOTAL = "Total";
    public static String TOTAIS = "Totais";
    
    // Rendimentos isentos
    public static String ISENCAO_NENHUMA = "<html><center>Não tem rendimentos isentos</center></html>";
    /**
     * Same wording as ISENCAO_NENHUMA without the HTML wrapper; the other _ALT fields below are
     * likewise tag-free counterparts of the short labels above, often with longer wording.
     */
    public static String ISENCAO_NENHUMA_ALT = "Não tem rendimentos isentos";

    public static String PARCELA_ISENTA_APOSENTADORIA_65_ALT = "Parcela isenta de aposentadoria para maiores de 65 anos";
    public static String DIARIA_AJUDA_CUSTO_ALT = "Diárias e ajuda de custo";
    public static String INDENIZACAO_RESCISAO_TRABALHO_PDV_ALT = "Indenizações por rescisão de contrato de trabalho";
    public static String ABONO_PECUNIARIO_ALT = "Abono pecuniário";
    public static String OUTROS_ALT = "Outros (especificar)";
    
    public static String LUCROS_E_DIVIDENDOS_ALT = "Lucros e dividendos pagos a partir de 1996";
    public static String VALORES_PAGOS_SOCIO_EMPRESA_ALT = "Valores pagos a titular ou sócio de microempresa ou empresa de pequeno porte, exceto pró-labore e aluguéis";
    public static String BOLSA_ESTUDO_MEDICO_ALT = "Bolsa de estudo recebida por médico-residente";
    public static String COMPLEMENTACAO_APOSENTADORIA_ALT = "Complementação de aposentadoria de previdência complementar";
    public static String ISENCAO_JUROS_ATRASO_REMUNERACAO = "<html><center>Juros de mora recebidos, devidos pelo atraso no pagamento de<br>remuneração por exercício de emprego, cargo ou função</center></html>";
    
    /**
     * Variant of the late-interest label that wraps over three lines instead of two.
     */
    public static String ISENCAO_JUROS_ATRASO_REMUNERACAO_RRA = "<html><center>Juros de mora recebidos pelo<br>atraso no pagamento<br>de remuneração</center></html>";
    
    public static String ISENCAO_RESGATE_PREVID_MOLESTIA = "<html><center>Resgate de previdência complementar<br>por portador de moléstia grave</center></html>";

    // Previdência complementar
    public static String INFPC_ID = "<html><center>PPID</center></html>";
    public static String CNPJ = "<html><center>CNPJ</center></html>";
    public static String NOME_EMPRESARIAL = "<html><center>Nome empresarial</center></html>";
    public static String NATUREZA_PREVIDENCIA = "<html><center>Natureza da<br>previdência<center></html>";
    public static String VALOR_PAGO_ANO = "<html><center>Valor pago<br>no ano<center></html>";
    public static String CONTRIBUICAO_SERVIDOR = "<html><center>Contribuição do servidor público</center></html>";
    public static String CONTRIBUICAO_PATRONAL = "<html><center>Contribuição do ente público patrocinador</center></html>";
    /**
     * Repeat the two contribution labels above with a leading Funpresp line.
     */
    public static String CONTRIBUICAO_SERVIDOR_COM_FUNPRESP = "<html><center>Funpresp<br>Contribuição do servidor público</center></html>";
    public static String CONTRIBUICAO_PATRONAL_COM_FUNPRESP = "<html><center>Funpresp<br>Contribuição do ente público patrocinador</center></html>";

    // SCP - Sociedade em Conta de Participação
    public static String SCP_ID = "<html><center>SCPPID</center></html>";
    /**
     * One column header that covers either kind of taxpayer number, CPF or CNPJ.
     */
    public static String NI = "<html><center>CPF/CNPJ</center></html>";
    public static String NOME_PF_PJ = "<html><center>Nome/Nome empresarial</center></html>";
    public static String SCP_PERCENTUAL = "<html><center>Percentual de<br>participação na SCP<center></html>";
    public static String SCP_LUCROS_TOTAL = "<html><center>Lucros e<br>dividendos pagos<center></html>";
    public static String SCP_LUCROS_SOCIO = "<html><center>Lucros e dividendos pagos ao sócio da SCP</center></html>";

    // Dependentes / Pensão
    public static String INFPA_ID = "<html><center>PADEPID</center></html>";
    public static String CPF = "<html><center>CPF</center></html>";
    public static String NOME_PF = "<html><center>Nome</center></html>";
    public static String DATA_NASCIMENTO = "<html><center>Data de<br>nascimento</center></html>";
    public static String REL_DEPENDENCIA = "<html><center>Relação de<br>dependência</center></html>";

    // RIMUN
    public static String RIMUN = "<html><center>Rendimento imune<br>(art. 4º, inciso III)</center></html>";

    // RISEN
    public static String RISEN = "<html><center>Rendimento isento<br>(art. 4º, inciso IV)</center></html>";

    /**
     * Repete o label removendo o sublinhado.
     * 
     * Ex: '<html><center><u>Previdência<br>Complementar</u></center></html>' -
     * ficando '<html><center>Previdência<br>Complementar</center></html>'
     * 
     * 
     * @return o texto sem as marcações de sublinhado
     */
    public static String removerSublinhado(String texto) {
        // String is immutable, so the caller's text is never modified; a null texto fails with
        // NullPointerException at the first replace.
        String textoStr = texto;
        // String.replace matches literally rather than as a regex and removes every occurrence;
        // only the lowercase tags match, so <U> would stay.
        textoStr = textoStr.replace("<u>", "");
        textoStr = textoStr.replace("</u>", "");
        return textoStr;
    }
    
    /**
     * Repete o label removendo a quebra de linha.
     * 
     * Ex: '<html><center>Previdência<br>Complementar</center></html>' - ficando
     * '<html><center>Previdência Complementar</center></html>'
     * 
     * 
     * @return o texto com as quebras de linha trocadas por espaço
     */
    public static String removerQuebraLinha(String texto) {
        String textoStr = texto;
        // Each <br> becomes one space, so 'Diárias e<br>ajuda de custo' becomes 'Diárias e ajuda
        // de custo'; forms such as <br/> or <BR> do not match and stay in the text.
        textoStr = textoStr.replace("<br>", " ");
        return textoStr;
    }
    
    /**
     * Repete o label removendo o sublinhado e quebras de linha.
     * 
     * Ex: '<html><center><u>Previdência<br>Complementar</u></center></html>' -
     * ficando '<html><center>Previdência Complementar</center></html>'
     * 
     * 
     * @return o texto sem sublinhado e sem quebras de linha
     */
    public static String removerSublinhadoEQuebraLinha(String texto) {
        String textoStr = texto;
        // Underline tags are removed first and line breaks second; tracing PENSAO_ALIMENTICIA
        // gives '<html><center>Pensão Alimentícia</center></html>'.
        textoStr = removerSublinhado(textoStr);
        textoStr = removerQuebraLinha(textoStr);
        return textoStr;
    }
}
