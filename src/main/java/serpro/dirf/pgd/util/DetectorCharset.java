/*
 * Guesses a text file's character set with ICU's CharsetDetector and reduces the answer to one of
 * two charsets. UTF-8 is returned when the detected name starts with UTF-8, and ISO-8859-1 for
 * every other name.
 */
package serpro.dirf.pgd.util;

import com.ibm.icu.text.CharsetDetector;
import com.ibm.icu.text.CharsetMatch;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FilenameUtils;

public class DetectorCharset {

	public Charset detectarCharset(String nomeArquivo) throws IOException {

		try {
			// The file is rebuilt from the directory and name split out by UtilsFile.
			// FilenameUtils.getName keeps only the last path segment of that name.
			File arquivo = new File(UtilsFile.extractFilePath(nomeArquivo),
					FilenameUtils.getName(UtilsFile.extractFileName(nomeArquivo)));
			return detectarICUCharset(arquivo);
		} catch (UnsupportedEncodingException e) {
			throw new UnsupportedEncodingException(e.getMessage());
		}
	}

	private Charset detectarICUCharset(File f) throws IOException {
		try (BufferedInputStream input = new BufferedInputStream(new FileInputStream(f))) {

			CharsetDetector cd = new CharsetDetector();
			cd.setText(input);

			CharsetMatch cm = cd.detect();

			// No match at all is reported as UnsupportedEncodingException naming the file. A
			// missing file surfaces as FileNotFoundException with its absolute path.
			if (cm == null) {
				throw new UnsupportedEncodingException("Não foi possível detectar o charset do arquivo: "
						+ f.getAbsolutePath());
			}

			Charset charset = stringToCharset(cm.getName());
			if (charset == null) {
				throw new UnsupportedEncodingException("Charset não suportado: " + cm.getName());
			}

			return charset;

		} catch (FileNotFoundException e) {
			throw new FileNotFoundException("Erro ao ler o arquivo: " + f.getAbsolutePath());
		}
	}

	private Charset stringToCharset(String encoding) {
		// For example, UTF-8 maps to UTF_8, while UTF-16LE, windows-1252 or any other name maps to
		// ISO_8859_1.
		return (encoding.startsWith("UTF-8") ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
	}
}
