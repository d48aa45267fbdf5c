/*
 * Starts the desktop application or, for some arguments, runs one batch task without a window.
 * main logs environment data, registers the bundled fonts, turns on anti-aliasing and sets the
 * pt-BR locale, then takes the instance lock file. "--verifica" only reports whether the lock
 * could be taken. "--importa", "--vp" and "--grava" run after the system phase is read and report
 * success as exit code 0 or 127. Otherwise main installs a default handler for uncaught exceptions
 * and builds the main controller on the event dispatch thread, keeping it in a static field.
 */
package serpro.dirf.pgd;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.IllegalComponentStateException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

import net.sf.jasperreports.engine.JRRuntimeException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.gravardeclaracao.GravarDeclaracaoParaEntregaRFB;
import serpro.dirf.pgd.business.importacao.ImportacaoDirfNegocio;
import serpro.dirf.pgd.business.importacao.ImportacaoDirfNova;
import serpro.dirf.pgd.business.pendencia.VerificacaoPendencias;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.controller.IPrincipalControlador;
import serpro.dirf.pgd.controller.PrincipalControlador;
import serpro.dirf.pgd.exception.DirfRuntimeException;
import serpro.dirf.pgd.exception.ErroConexaoDirf;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Sistema;
import serpro.dirf.pgd.util.Utils;

public class Dirf {

	private static Logger LOG = LogManager.getLogger(Dirf.class);

	private static IPrincipalControlador principalControlador;

	/**
	 * Launch the application.
	 * 
	 * @throws Exception
	 */

	public static void main(String[] args) throws Exception {
		System.out.println(
				"---------- Iniciando o PGD da DIRF " + Constantes.ANOREFERENCIAVALIDO_STR + " ----------");

		Utils.configurarLogger();

		LOG.info("Versão do PGD: " + Utils.getVersaoCompleta());
		// maxMemory is in bytes, so dividing by 1024*1024 gives whole megabytes; for example,
		// 2147483648 becomes 2048.
		LOG.info("Memória máxima disponível: " + Runtime.getRuntime().maxMemory() / (1024 * 1024) + " mb");
		LOG.info("Sistema Operacional: " + System.getProperty("os.name") + " - Arquitetura: "
				+ System.getProperty("os.arch"));

		carregarFontes();

		ligarAntiAliasing();

		Locale.setDefault(new Locale("pt", "BR"));

		// This check comes before the lock below, so it answers only through the exit code (127
		// when lockInstance returns false, 0 otherwise) and never shows the duplicate-instance
		// message.
		if (args.length > 0 && args[0].equals("--verifica")) {
			if (!Utils.lockInstance("./db/pgdDirf.lck")) {
				Utils.sair(127);
			} else {
				Utils.sair(0);
			}
		}

		if (!Utils.lockInstance("./db/pgdDirf.lck")) {
			ExibidorErro.exibir(Mensagens.EMensagem.MSG226_INT, "Dirf", Constantes.ANOREFERENCIAVALIDO_STR);
			Utils.sair(1);
		}

		// The batch options below are matched only after the system phase is set. Each needs an
		// exact argument count: two for --importa and --vp, three for --grava.
		Sistema.lerESetarFaseSistema();

		if (args.length == 2 && args[0].equals("--importa")) {
			if (importar(args[1])) {
				Utils.sair(0);
			} else {
				Utils.sair(127);
			}
		}

		if (args.length == 2 && args[0].equals("--vp")) {
			if (verificarPendencias(args[1])) {
				Utils.sair(0);
			} else {
				Utils.sair(127);
			}
		}

		if (args.length == 3 && args[0].equals("--grava")) {
			if (gravar(args[1], args[2])) {
				Utils.sair(0);
			} else {
				Utils.sair(127);
			}
		}

		// Exception handler do PGD
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread t, Throwable e) {

				// The trace is printed and the OutOfMemoryError handling runs in every mode. The
				// dialog and the special cases below apply only in development, and any error not
				// returned from early is rethrown wrapped in DirfRuntimeException.
				e.printStackTrace();

				// Trata o caso de OutOfMemoryError
				Utils.tratarOutOfMemoryError(e);

				// Em modo de desenvolvimento, trata erros específicos
				if (Sistema.isDesenvolvimento()) {
					if (e instanceof ErroConexaoDirf || e instanceof IllegalComponentStateException) {
						e.printStackTrace();
						return;
					}

					// Erro de FileNotFound na escrita do arquivo
					if (e instanceof JRRuntimeException) {
						// Only a FileNotFoundException cause gets the locked-file message; other
						// JasperReports runtime errors fall through to the details dialog.
						if (e.getCause() != null && e.getCause() instanceof FileNotFoundException) {
							ExibidorErro.exibirErro("O arquivo escolhido está bloqueado para escrita.");
							return;
						}
					}

					// Exceptions.. exibe tela de detalhes
					DialogExcecao.show(e);
				}

				// Erro não tratado: relança como DirfRuntimeException
				throw new DirfRuntimeException(e);
			}
		});

		// The window is created on the event dispatch thread after the uncaught-exception handler
		// is in place. A connection error while the controller is built exits with code 1.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					new Dirf();
					principalControlador = new PrincipalControlador();
				} catch (ErroConexaoDirf e) {
					Utils.sair(1);
				}
			}
		});
	}

	private static void ligarAntiAliasing() {
		// Inicia antialiasing e padrão de fonte
		System.setProperty("awt.useSystemAAFontSettings", "on");
		// Both properties are set in main before the event-dispatch task creates any Swing
		// component.
		System.setProperty("swing.aatext", "true");

	}

	private static boolean verificarPendencias(final String arquivo) {
		VerificacaoPendencias vp;
		try {
			// The given path selects the database opened through HibernateUtil. Any exception
			// while loading or verifying is printed and becomes false, which main turns into exit
			// code 127.
			HibernateUtil.setEmfDirf(arquivo);
			DirfsBC.setDirfAberta(null);

			vp = new VerificacaoPendencias(DirfsBC.getDirfAberta());

			vp.verificarPendencias(true);

			LOG.info("VP executada em " + vp.getTempoDecorrido() + " ms.");

			return true;

		} catch (final Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private static boolean importar(final String arquivo) {
		final File file = new File(arquivo);

		final ImportacaoDirfNegocio negocio = new ImportacaoDirfNegocio();

		final ImportacaoDirfNova imp = new ImportacaoDirfNova(negocio);
		// Every step writes to the same log beside the input; for example, /data/dirf.txt logs to
		// /data/dirf.txt.log. negocio runs with "C" and then "A" before imp runs the full import.
		negocio.importar(file.getAbsolutePath(), file.getAbsolutePath() + ".log", "C");
		negocio.importar(file.getAbsolutePath(), file.getAbsolutePath() + ".log", "A");
		imp.importar(file.getAbsolutePath(), file.getAbsolutePath() + ".log", true, true, true, true);
		// A null error list counts as success, the same as an empty one.
		return imp.getListaErros() == null || imp.getListaErros().isEmpty();
	}

	private static boolean gravar(final String arquivoBanco, final String local) {
		try {
			HibernateUtil.setEmfDirf(arquivoBanco);
			DirfsBC.setDirfAberta(null);

			final GravarDeclaracaoParaEntregaRFB gravar = new GravarDeclaracaoParaEntregaRFB(DirfsBC.getDirfAberta());

			gravar.setLocalGravacao(local);

			// Exceptions from opening the database or writing the declaration are printed and
			// reported as false, which main turns into exit code 127.
			gravar.gravaArquivoDeclaracao(false);
			return true;

		} catch (final Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private static void carregarFontes() {
		// adiciona fontes
		try {
			final String[] customFonts = { "fonts/LiberationMono-Bold.ttf", "fonts/LiberationMono-BoldItalic.ttf",
					"fonts/LiberationMono-Italic.ttf", "fonts/LiberationMono-Regular.ttf",
					"fonts/LiberationSans-Bold.ttf", "fonts/LiberationSans-BoldItalic.ttf",
					"fonts/LiberationSans-Italic.ttf", "fonts/LiberationSans-Regular.ttf",
					"fonts/LiberationSansNarrow-Bold.ttf", "fonts/LiberationSansNarrow-BoldItalic.ttf",
					"fonts/LiberationSansNarrow-Italic.ttf", "fonts/LiberationSansNarrow-Regular.ttf",
					"fonts/LiberationSerif-Bold.ttf", "fonts/LiberationSerif-BoldItalic.ttf",
					"fonts/LiberationSerif-Italic.ttf", "fonts/LiberationSerif-Regular.ttf" };

			final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			// The loop sits inside one try, so an IOException or FontFormatException stops
			// registration of the remaining files. Each name is read as a resource from the system
			// class loader.
			for (final String f : customFonts)
				ge.registerFont(
						Font.createFont(Font.TRUETYPE_FONT, ClassLoader.getSystemClassLoader().getResourceAsStream(f)));
			LOG.info("Fontes carregadas com sucesso!");
		} catch (final IOException | FontFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the application.
	 */
	public Dirf() {
		// Only the file-chooser setup runs here; the main controller is built separately in main's
		// event task.
		initialize();
	}

	/**
	 * Configura o file chooser.
	 */
	private void initialize() {
		Utils.configFilechooser();
	}
}
