/*
 * Flat, already rendered form of a log entry for the XML that the error report reads: every value
 * is text except the line number, and nothing can be changed after construction.
 */
package serpro.dirf.pgd.business.importacao.log;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Uma linha do log da importação como é gravada no XML (elemento linhaLog de linhasLog) que o
 * relatório de erros da importação lê: linha, registro, campo, valor, severidade e mensagem.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LinhaLog {

	/**
	 * With field access JAXB writes each field as an element named after it, so renaming a field
	 * changes the XML the report reads.
	 */
	private long linha;
	private String registro;
	private String campo;
	private String valor;
	private String severidade;
	private String mensagem;

	/**
	 * JAXB needs a no-argument constructor.
	 */
	public LinhaLog() {
	}

	public LinhaLog(long linha, String registro, String campo, String valor, String severidade, String mensagem) {
		this.linha = linha;
		this.registro = registro;
		this.campo = campo;
		this.valor = valor;
		this.severidade = severidade;
		this.mensagem = mensagem;
	}

	public long getLinha() {
		return linha;
	}

	public String getRegistro() {
		return registro;
	}

	public String getCampo() {
		return campo;
	}

	public String getValor() {
		return valor;
	}

	public String getSeveridade() {
		return severidade;
	}

	public String getMensagem() {
		return mensagem;
	}

}
