/*
 * Records import diagnostics in two forms: pipe-separated text lines written to a log file (and
 * optionally to standard error), and a list of LinhaLog entries that JAXB writes to an XML file
 * beside it when the log is closed. Callers open the log with abrir, pass InfoLog entries to
 * gravaLinhaLog or gravaLinhasLog, and finish with fechar. Between these calls they share the text
 * writer, the file and disable flags, and the in-memory list. Configuration can filter out
 * warnings, and one specific message stops all later logging.
 */
package serpro.dirf.pgd.business.importacao.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.apache.commons.io.FilenameUtils;

import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilsIni;

public class ArquivoLog {
	private String fileName;
	private BufferedWriter arqTexto;
	private String linhaString;
	private boolean toConsole = false;
	private boolean toFile = false;
	private boolean disable = false;
	private long ultimaLinhaLogada;
	private LinhasLog linhasLog;
	/**
	 * The six placeholders receive, in order, line number, record ids, field, value, severity name
	 * and message; a layout given to setLAYOUT gets the same six arguments.
	 */
	private String LAYOUT = "Linha: %s|Registro: %s|Campo: %s|Valor: %s|%s: %s|";

	public ArquivoLog(String nomeArquivoLog) {
		this.fileName = nomeArquivoLog;
	}

	/**
	 * Deletes any earlier file and resets the disable flag and XML list before opening the writer;
	 * toFile turns true only after the writer exists, so if opening fails, entries still reach the
	 * list and console but not the file.
	 */
	public void abrir() {
		try {
			File f = new File(this.fileName);
			if (f.exists())
				f.delete();
			this.toFile = false;
			this.disable = false;
			this.linhasLog = new LinhasLog();
			this.linhasLog.setLinhasLog(new ArrayList<LinhaLog>());
			this.arqTexto = new BufferedWriter(new FileWriter(fileName));
			this.toFile = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * If close throws, the catch also skips the XML save.
	 */
	public void fechar() {
		try {
			if (this.arqTexto != null)
				this.arqTexto.close();
			this.toFile = false;
			salvaXML();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void printToConsole(boolean value) {
		this.toConsole = value;
	}

	/**
	 * The &= keeps looping after a false result, so every entry is attempted; the result is true
	 * only if all succeed, and an empty list gives true.
	 */
	public boolean gravaLinhasLog(List<InfoLog> infoLogs) {
		boolean result = true;
		for (InfoLog info : infoLogs) {
			result &= gravaLinhaLog(info);
		}
		return result;
	}

	public boolean gravaLinhaLog(InfoLog infoLog) {
		if (this.disable)
			return false;
		if (infoLog == null) {
			System.err.println("ERRO em ArquivoLog.gravaLinhaLog(InfoLog infoLog): infoLog == null");
			return false;
		}
		String registro = "";
		// Updated before the warning filter, so a filtered warning still advances the last logged
		// line.
		this.setUltimaLinhaLogada(infoLog.getNumLinha());
		for (ERegImportacao id : infoLog.getIdentificadores()) {
			registro += id.name() + ", ";
		}
		// Drops the trailing ", ", so ids A and B give "A, B".
		if (!registro.equals(""))
			registro = registro.substring(0, registro.length() - 2);

		String severidade = (infoLog.getNivelSeveridadeAlternativo() != null) ? infoLog.getNivelSeveridadeAlternativo()
				.name() : infoLog.getNivelSeveridade().name();

		// Hidden warnings return false, except MSG545_IMP, which always passes.
		if (!UtilsIni.getImportacaoMostrarAvisos() && severidade.equals(ENivelSeveridade.AVISO.toString())
				&& !infoLog.getEMensagem().equals(Mensagens.EMensagem.MSG545_IMP))
			return false;

		// The entry carrying MSG647_IMP is still logged, but every later call returns false at the
		// disable check.
		if (infoLog.getEMensagem().equals(Mensagens.EMensagem.MSG647_IMP))
			this.disable = true;

		this.linhaString = String.format(LAYOUT, infoLog.getNumLinha(), registro, infoLog.getCampo(),
				infoLog.getValor(), severidade, infoLog.getMensagem());

		this.linhasLog.getLinhasLog().add(
				new LinhaLog(infoLog.getNumLinha(), registro, infoLog.getCampo(), infoLog.getValor(), severidade,
						infoLog.getMensagem()));
		return gravaLinhaLog(this.linhaString);
	}

	/**
	 * Always returns true, because a write failure is only printed.
	 */
	private boolean gravaLinhaLog(String linhaLog) {
		try {
			if (this.toConsole) {
				System.err.println(linhaLog);
			}

			if (this.toFile) {
				this.arqTexto.write(linhaLog);
				this.arqTexto.newLine();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}

	private void salvaXML() {
		try {
			// Replaces the extension with .xml, e.g. "import.log" becomes "import.xml".
			String xmlfile = FilenameUtils.removeExtension(this.fileName).concat(".xml");
			File file = new File(xmlfile);
			JAXBContext jaxbContext = JAXBContext.newInstance(LinhasLog.class);

			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
			jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			jaxbMarshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");

			jaxbMarshaller.marshal(this.linhasLog, file);

		} catch (JAXBException e) {
			e.printStackTrace();
		}
	}

	public String getLinhaLog() {
		return linhaString;
	}

	public LinhasLog getLinhasLog() {
		return linhasLog;
	}

	public String getLAYOUT() {
		return LAYOUT;
	}

	public void setLAYOUT(String layout) {
		LAYOUT = layout;
	}

	public long getUltimaLinhaLogada() {
		return ultimaLinhaLogada;
	}

	public void setUltimaLinhaLogada(long ultimaLinhaLogada) {
		this.ultimaLinhaLogada = ultimaLinhaLogada;
	}

}
