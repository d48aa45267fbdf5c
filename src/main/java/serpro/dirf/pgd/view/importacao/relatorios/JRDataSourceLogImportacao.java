/*
 * Feeds a JasperReports report from an import log file, one record per text line. The report
 * engine calls next() to read a line into linha, then calls getFieldValue() for each field, which
 * splits that line on '|' and cuts a fixed prefix from the chosen piece. If the file is missing or
 * cannot be opened, the reader stays null, so next() returns false at once and the report has no
 * rows. The reader is closed when the file ends or a read fails.
 */
package serpro.dirf.pgd.view.importacao.relatorios;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import serpro.dirf.pgd.util.UtilsFile;

public class JRDataSourceLogImportacao implements JRDataSource {
	/**
	 * Buffer para leitura do arquivo de log.
	 */
	private BufferedReader in = null;
	/**
	 * Linha lida do arquivo de log. 
	 */
	private String linha = null;
	
	/**
	 * Construtor da classe.
	 * 
	 * @param arquivo
	 *            Arquivo de log de importação.
	 */
	public JRDataSourceLogImportacao(final String arquivo) {
		if (UtilsFile.fileExists(arquivo)) {
			try {
				in = new BufferedReader(new FileReader(arquivo));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Retorna o valor do campo solicitado.
	 * 
	 * @param campo
	 *            Campo solicitado.
	 */
	public Object getFieldValue(final JRField campo) throws JRException {
		// Limit -1 keeps trailing empty pieces, so field indexes stay in place; linha is only set
		// once next() has returned true.
		List<String> listaCampos = new ArrayList<String>(Arrays.asList(linha
				.split("\\|", -1)));

		if (campo.getName().compareTo("F_LINHA") == 0) {
			return listaCampos.get(0).substring(7, listaCampos.get(0).length());
		} else if (campo.getName().compareTo("F_REGISTRO") == 0) {
			return listaCampos.get(1).substring(10, listaCampos.get(1).length())
					.replaceAll("DIRF", "Dirf");
		} else if (campo.getName().compareTo("F_VALOR") == 0) {
			return listaCampos.get(3).substring(7, listaCampos.get(3).length());
		} else if (campo.getName().compareTo("F_TIPO") == 0) {
			// The type is E when the fifth piece begins with Erro, and A otherwise.
			if (listaCampos.get(4).substring(0, 4).equals("Erro")) {
				return "E";
			} else {
				return "A";
			}
		} else if (campo.getName().compareTo("F_MSG") == 0) {
			return listaCampos.get(4).substring(6, listaCampos.get(4).length())
					.trim();
		} else if (campo.getName().compareTo("F_ORDEM") == 0) {
			// The order comes from the third piece, while F_VALOR above uses the fourth.
			return listaCampos.get(2).substring(7, listaCampos.get(2).length());
		} else {
			return null;
		}
	}

	/**
	 * Lê a próxima linha do arquivo.
	 */
	public boolean next() throws JRException {
		if (in == null) {
			return false;
		}
		try {
			linha = in.readLine();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				in.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return false;
		}
		if (linha == null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;
		} else {
			return true;
		}
	}
}
