/*
 * Root object for the log's XML form: JAXB reads its fields directly, writing each LinhaLog as a
 * linhaLog element alongside the Contadores.
 */
package serpro.dirf.pgd.business.importacao.log;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import serpro.dirf.pgd.business.importacao.Contadores;

@XmlRootElement(name="linhasLog")
@XmlAccessorType(XmlAccessType.FIELD)
public class LinhasLog {
	private Contadores contadores;
	/**
	 * Stays null until setLinhasLog; ArquivoLog.abrir assigns an empty list before adding entries.
	 */
	@XmlElement(name="linhaLog")
	private List<LinhaLog> linhasLog = null;

	public List<LinhaLog> getLinhasLog() {
		return linhasLog;
	}

	public void setLinhasLog(List<LinhaLog> linhasLog) {
		this.linhasLog = linhasLog;
	}

	public Contadores getContadores() {
		return contadores;
	}

	public void setContadores(Contadores contadores) {
		this.contadores = contadores;
	}
}
