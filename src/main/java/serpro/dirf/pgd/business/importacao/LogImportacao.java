/*
 * Writes one log line for each call to gravaLinhaLog, taking the line, record, column, value and
 * message from a LerArquivoImportacao. The file must be opened with abrirArquivo before writing
 * and closed with fecharArquivo at the end. Opening the file truncates any existing content.
 */
package serpro.dirf.pgd.business.importacao;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ERegImportacao;

public class LogImportacao {

    private String fileName;
    private BufferedWriter arqTexto;
    /**
     * Keeps the text of the last line written so the caller can also display it.
     */
    private String ultimaLinhaLog;

    public LogImportacao(String nomeArquivoLog) {
        fileName = nomeArquivoLog;
    }

    public void abrirArquivo() {
        try {
            arqTexto = new BufferedWriter(new FileWriter(fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no null check, so calling this when abrirArquivo failed throws NullPointerException
     * instead of printing a trace.
     */
    public void fecharArquivo() {
        try {
            arqTexto.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds text such as "Linha: 3|Registro: DIRF|Campo: 1|Valor: DIRF|" and appends "Aviso:
     * msg|" or "Erro: msg|" only when the message is non-empty. It returns true even when the
     * write fails, because write errors are only printed.
     */
    public boolean gravaLinhaLog(LerArquivoImportacao arqImportacao) {

        this.ultimaLinhaLog = "Linha: ";
        this.ultimaLinhaLog = this.ultimaLinhaLog + String.valueOf(arqImportacao.getNumlinhaAtual());
        this.ultimaLinhaLog = this.ultimaLinhaLog + "|";
        this.ultimaLinhaLog = this.ultimaLinhaLog + "Registro: ";
        // An unknown record is shown as five spaces instead of the enum name, which keeps the
        // field's position in the log line.
        if (arqImportacao.getRegistroAtual() != ERegImportacao.RNI)
            this.ultimaLinhaLog = this.ultimaLinhaLog + arqImportacao.getRegistroAtual().toString();
        else
            this.ultimaLinhaLog = this.ultimaLinhaLog + "     ";
        this.ultimaLinhaLog = this.ultimaLinhaLog + "|";
        this.ultimaLinhaLog = this.ultimaLinhaLog + "Campo: ";
        this.ultimaLinhaLog = this.ultimaLinhaLog + String.valueOf(arqImportacao.getNumColunaAtual());
        this.ultimaLinhaLog = this.ultimaLinhaLog + "|";
        this.ultimaLinhaLog = this.ultimaLinhaLog + "Valor: ";
        this.ultimaLinhaLog = this.ultimaLinhaLog + arqImportacao.getConteudoAtual();
        this.ultimaLinhaLog = this.ultimaLinhaLog + "|";

        if (arqImportacao.getSeverityMsg() == ENivelSeveridade.AVISO) {
            if (arqImportacao.getMsgErroAtual().compareTo("") !=0) {
                this.ultimaLinhaLog = this.ultimaLinhaLog + "Aviso: ";
                this.ultimaLinhaLog = this.ultimaLinhaLog + arqImportacao.getMsgErroAtual();
                this.ultimaLinhaLog = this.ultimaLinhaLog + "|";
            }
        } else if (arqImportacao.getSeverityMsg() == ENivelSeveridade.ERRO) {
            if (arqImportacao.getMsgErroAtual().compareTo("") !=0) {
                this.ultimaLinhaLog = this.ultimaLinhaLog + "Erro: ";
                this.ultimaLinhaLog = this.ultimaLinhaLog + arqImportacao.getMsgErroAtual();
                this.ultimaLinhaLog = this.ultimaLinhaLog + "|";
            }
        }

        try {
            arqTexto.write(this.ultimaLinhaLog);
            arqTexto.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    public String getUltimaLinhaLog() {
        return this.ultimaLinhaLog;
    }

}
