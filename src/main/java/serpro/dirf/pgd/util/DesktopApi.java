/*
 * Opens a file in the operating system's associated program by starting an external command picked
 * for the platform. Each candidate command is tried in turn until one starts.
 */
package serpro.dirf.pgd.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.commons.lang3.SystemUtils;

/**
 * Abre arquivos no programa associado do sistema operacional quando java.awt.Desktop não está
 * disponível (por exemplo em ambientes Linux sem as bibliotecas do GNOME).
 */
public class DesktopApi {

	private DesktopApi() {
	}

	/**
	 * Abre o arquivo com o primeiro comando do sistema que existir: xdg-open, gnome-open, kde-open
	 * (Linux), open (macOS) ou o associador do Windows.
	 *
	 * @throws IOException se o arquivo não existe ou nenhum comando pôde ser executado
	 */
	public static void open(File arquivo) throws IOException {
		// Checked before any command runs, so a missing file surfaces as FileNotFoundException
		// carrying its absolute path.
		if (!arquivo.exists()) {
			throw new FileNotFoundException(arquivo.getAbsolutePath());
		}
		String caminho = arquivo.getAbsolutePath();
		String[][] comandos;
		if (SystemUtils.IS_OS_WINDOWS) {
			comandos = new String[][] { { "rundll32", "url.dll,FileProtocolHandler", caminho }, { "explorer", caminho } };
		} else if (SystemUtils.IS_OS_MAC) {
			comandos = new String[][] { { "open", caminho } };
		} else {
			comandos = new String[][] { { "xdg-open", caminho }, { "gnome-open", caminho }, { "kde-open", caminho } };
		}
		IOException ultimo = null;
		// Commands are tried in order. A normal return from start() means the process launched,
		// and the method returns without waiting for it or reading its exit status. An IOException
		// from start() moves on to the next command.
		for (String[] comando : comandos) {
			try {
				new ProcessBuilder(comando).start();
				return;
			} catch (IOException e) {
				ultimo = e;
			}
		}
		// Every branch has at least one command, so ultimo is always set here and becomes the
		// cause of the exception thrown.
		throw new IOException("Nenhum programa disponível para abrir " + caminho, ultimo);
	}
}
