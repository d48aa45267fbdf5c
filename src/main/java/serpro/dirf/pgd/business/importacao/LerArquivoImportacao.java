/*
 * Reads a pipe-delimited import file one line at a time and keeps the state of the current
 * position: record type, line number, column, content, message and severity. LogImportacao reads
 * that state when it writes each log line. The expected call order is the constructor, then
 * abrirArquivo, then lerProximaLinha repeatedly until it returns EOF, and finally fecharArquivo.
 * The two static fields are shared by every instance of the class.
 */
package serpro.dirf.pgd.business.importacao;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import serpro.dirf.pgd.business.DataDirf;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.ppgd.negocio.Informacao;

public class LerArquivoImportacao {

    private String fileName;
    private BufferedReader arqTexto;

    // Parametros básicos da linha lida
    private ERegImportacao registroAtual;
    private int numlinhaAtual;
    private int numColunaAtual;
    private String conteudoAtual;
    // Parametros básicos do erro encontrado
    private String msgErroAtual;
    private ENivelSeveridade severityMsg;

    /**
     * Reset to 0 each time abrirArquivo runs.
     */
    private int numLinhaErro;

    private static String niArquivoImporta = null;

    /**
     * Função que retorna o Tipo de importação: PF ou PJ.
     */
    public static String getNiArquivoImporta() {
        return niArquivoImporta;
    }

    private static String anoArquivoImporta = null;

    /**
     * Função que retorna o Ano Calendário dos registros.
     */
    public static String getAnoArquivoImporta() {
        return anoArquivoImporta;
    }

    /**
     * For attributes with these two names, the log shows the previous content instead of the
     * formatted string.
     */
    private String[] lstValores = {EAtributo.TITULAR_VALOR.toString(), EAtributo.RESP_PGTO_VALOR.toString()};
    /**
     * Starts with the attribute's string form, then overrides it. A DataDirf whose field name ends
     * in DATA_NASCIMENTO uses its unformatted content, and either of the two value attributes uses
     * its previous content.
     */
    public void setAtributo(Informacao atributo) {
        
        setConteudoAtual(atributo.asString());

        if (atributo instanceof DataDirf && atributo.getNomeCampo().endsWith("DATA_NASCIMENTO")) {
            setConteudoAtual(((DataDirf) atributo)
                    .getConteudoSemFormatacao());
        } else {
            if (Arrays.asList(lstValores).contains(atributo.getNomeCampo())) {
                setConteudoAtual(atributo.getConteudoAntigo());
            }
        }
    }

    /**
     * Função que separa os campos da linha e identifica o tipo de registro.
     *
     * @param linhaTexto Linha de conteúdo do arquivo.
     * @param registrosLinhaTxt Lista que recebe os campos da linha.
     * @return O tipo de registro identificado no primeiro campo da linha.
     */
    private ERegImportacao verificaTipoRegistro(String linhaTexto, List<String> registrosLinhaTxt) {
        // The -1 limit keeps trailing empty fields, so "A|B||" gives four fields ("A", "B", "",
        // "") instead of two.
        List<String> registros = Arrays.asList(linhaTexto.split("\\|",-1));
        // A list created here is visible only inside this method, so the caller gets the fields
        // only when it passes a non-null list.
        if (registrosLinhaTxt == null) {
            registrosLinhaTxt = new ArrayList<String>();
        }

        for (String str : registros) {
            registrosLinhaTxt.add(str);
        }

        // The first field, uppercased, selects the record type. Pointing the content and column 1
        // at it means the log refers to the identifier until later fields are processed.
        String identifRegistro = registrosLinhaTxt.get(0).toUpperCase();
        this.registroAtual = ERegImportacao.stringToRegImportacao(identifRegistro);
        this.conteudoAtual = identifRegistro;
        this.numColunaAtual = 1;

        return this.registroAtual;
    }

    public LerArquivoImportacao(String nomeArquivoImportar) {
        fileName = nomeArquivoImportar;
    }

    /**
     * The line and error counters restart at 0. If opening fails, the exception is printed but not
     * rethrown, and arqTexto keeps its previous value.
     */
    public void abrirArquivo() {
        this.numlinhaAtual = 0;
        this.setNumlinhaErro(0);
        try {
            arqTexto = new BufferedReader(new FileReader(fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the caller's list before reading, so it holds only the current line's fields. Returns
     * EOF at end of file and null after an IOException.
     */
    public ERegImportacao lerProximaLinha(List<String> registrosLinhaTxt, IImportacaoDirf classe) {
        try {
            registrosLinhaTxt.clear();
            String linhaTexto = arqTexto.readLine();

            if (linhaTexto != null) {
                this.numlinhaAtual++;
                if (classe != null)
                  classe.setQuantidadeLinhasProcessadas(this.numlinhaAtual);
                // Resets the message to an empty warning, so a message from the previous line does
                // not appear in this line's log entry.
                setMensagemErro("", ENivelSeveridade.AVISO);
                return verificaTipoRegistro(linhaTexto, registrosLinhaTxt);
            } else {
                this.registroAtual = ERegImportacao.EOF;
                return this.registroAtual;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a line without splitting it and without changing the counters or the current-record
     * state. It returns the literal text "EOF" at end of file and null after an IOException.
     */
    public String lerProximaLinha() {
        try {
            String linhaTexto = arqTexto.readLine();
            if (linhaTexto == null)
                return "EOF";
            else
                return linhaTexto;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The null check allows this to be called even when the file was never opened.
     */
    public void fecharArquivo() {
        try {
            if (arqTexto != null)
                arqTexto.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setMensagemErro(String msgErro, ENivelSeveridade severidade) {
        this.msgErroAtual = msgErro;
        this.severityMsg = severidade;
    }

    public ERegImportacao getRegistroAtual() {
        return registroAtual;
    }

    public void setRegistroAtual(ERegImportacao registroAtual) {
        this.registroAtual = registroAtual;
    }

    public int getNumlinhaAtual() {
        return numlinhaAtual;
    }

    public void setNumlinhaAtual(int numlinhaAtual) {
        this.numlinhaAtual = numlinhaAtual;
    }

    public int getNumColunaAtual() {
        return numColunaAtual;
    }

    public void setNumColunaAtual(int numColunaAtual) {
        this.numColunaAtual = numColunaAtual;
    }

    public String getConteudoAtual() {
        return conteudoAtual;
    }

    public void setConteudoAtual(String conteudoAtual) {
        this.conteudoAtual = conteudoAtual;
    }

    public String getMsgErroAtual() {
        return msgErroAtual;
    }

    public ENivelSeveridade getSeverityMsg() {
        return severityMsg;
    }

    public int getNumlinhaErro() {
        return numLinhaErro;
    }

    public void setNumlinhaErro(int numlinhaErro) {
        this.numLinhaErro = numlinhaErro;
    }
}
