/*
 * A static toolbox shared by the whole program, grouped in sections: start-up and exit, messages,
 * main window and screen, declarant database files, and text and validation routines. Its static
 * state is process-wide: the instance lock, a few flags and a single ProgressoTarefa. The window
 * helpers find the main frame through Frame.getFrames and do nothing before it exists. Order
 * matters in a few places: fonts must be registered before Fontes.getFont is first called, and the
 * theme and file chooser texts must be set before components are built.
 */
package serpro.dirf.pgd.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.net.URI;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configurator;

import net.sf.tinylaf.Theme;
import net.sf.tinylaf.TinyLookAndFeel;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.principal.IPrincipalVisao;
import serpro.dirf.pgd.view.principal.PrincipalFrame;

/**
 * Utilitários gerais do PGD: configuração do log e do tema, trava de instância única, saída do
 * programa, mensagens ao usuário, acesso à janela principal, bancos dos declarantes, fontes e
 * pequenas rotinas de texto e de tela.
 */
public class Utils {

	private static final Logger LOG = LogManager.getLogger(Utils.class);

	/**
	 * Arquivo de configuração do log usado na fase de desenvolvimento (classpath).
	 */
	private static final String LOG4J2_DESENVOLVIMENTO = "log4j2.dev.properties";
	/**
	 * Arquivo de configuração do log usado nas demais fases (classpath).
	 */
	private static final String LOG4J2_PRODUCAO = "log4j2.properties";

	/**
	 * Propriedade de sistema que informa a fase (desenvolvimento, teste, homologacao ou producao),
	 * por exemplo -Dfase=homologacao.
	 */
	private static final String PROPRIEDADE_FASE = "fase";

	/**
	 * Family names handed to new Font. They must match the families registered at start-up, or AWT
	 * substitutes its default font.
	 */
	private static final String FAMILIA_PADRAO = "Liberation Sans";
	private static final String FAMILIA_ESTREITA = "Liberation Sans Narrow";

	/**
	 * Trava da instância única; guardada por toda a vida do processo.
	 */
	private static RandomAccessFile arquivoTrava;
	/**
	 * Set together with arquivoTrava when the lock is won, and cleared together by liberarTrava.
	 * lockInstance checks for a non-null, valid trava first.
	 */
	private static FileLock trava;

	/**
	 * A plain static flag written by setFocoMenu and read by isFocoMenu; nothing else in this
	 * class changes it.
	 */
	private static boolean focoMenu = false;
	private static boolean validarAtributo = true;
	private static boolean saindoResponsavelPgto = false;
	/**
	 * Guarded by the synchronized configurarTema and set only after setLookAndFeel succeeds, so a
	 * failed attempt is retried on the next call.
	 */
	private static boolean temaConfigurado = false;

	/**
	 * One instance for the whole process, built with a null argument; getProgressoTarefa always
	 * returns this same object.
	 */
	private static final ProgressoTarefa progressoTarefa = new ProgressoTarefa(null);

	private static final SecureRandom ALEATORIO = new SecureRandom();

	private Utils() {
	}

	/**
	 * Fontes usadas pelas telas. As famílias Liberation Sans e Liberation Sans Narrow são
	 * registradas por Dirf.carregarFontes.
	 */
	public enum Fontes {
		/**
		 * Each constant caches its own Font, so every caller shares one instance per constant.
		 */
		PADRAO_11(FAMILIA_PADRAO, Font.PLAIN, 11),
		PADRAO_BOLD_10(FAMILIA_PADRAO, Font.BOLD, 10),
		PADRAO_BOLD_11(FAMILIA_PADRAO, Font.BOLD, 11),
		PADRAO_BOLD_12(FAMILIA_PADRAO, Font.BOLD, 12),
		PADRAO_BOLD_ITALIC_11(FAMILIA_PADRAO, Font.BOLD | Font.ITALIC, 11),
		TITULO_BOLD_GRID(FAMILIA_PADRAO, Font.BOLD, 12),
		TITULO_BOLD_PAINEL(FAMILIA_PADRAO, Font.BOLD, 14),
		TITULO_FRAME(FAMILIA_PADRAO, Font.BOLD, 16),
		TITULO_FRAME_1(FAMILIA_PADRAO, Font.BOLD, 36),
		TITULO_FRAME_3(FAMILIA_PADRAO, Font.BOLD, 20),
		SUBTITULO_FRAME_1(FAMILIA_PADRAO, Font.BOLD, 14),
		ANO_SOBRE(FAMILIA_PADRAO, Font.BOLD, 36),
		ANO_SOBRE_EQUIPE(FAMILIA_PADRAO, Font.BOLD, 28),
		CALCULADORA_10(FAMILIA_ESTREITA, Font.PLAIN, 10),
		CALCULADORA_15(FAMILIA_ESTREITA, Font.BOLD, 15),
		CALCULADORA_18(FAMILIA_ESTREITA, Font.BOLD, 18);

		private final String familia;
		private final int estilo;
		private final int tamanho;
		private Font fonte;

		private Fontes(String familia, int estilo, int tamanho) {
			this.familia = familia;
			this.estilo = estilo;
			this.tamanho = tamanho;
		}

		/**
		 * Criada na primeira chamada, depois do registro das fontes.
		 */
		public Font getFont() {
			// The cached Font is kept for the rest of the run. A first call made before the
			// families are registered therefore locks in the substitute font for good.
			if (fonte == null) {
				fonte = new Font(familia, estilo, tamanho);
			}
			return fonte;
		}
	}

	public static Font getFonte(Fontes fonte) {
		return fonte.getFont();
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Início, fase, versão e saída
	 * ---------------------------------------------------------------------------------------
	 */

	/**
	 * Configura o log4j2 com o arquivo da fase do sistema: log4j2.dev.properties em
	 * desenvolvimento e log4j2.properties nas demais. Os arquivos ficam no classpath e gravam
	 * na pasta de log (UtilsFile.getLogDir()).
	 */
	public static void configurarLogger() {
		String arquivo = Sistema.isDesenvolvimento() ? LOG4J2_DESENVOLVIMENTO : LOG4J2_PRODUCAO;
		// Cria a pasta de log antes que o appender de arquivo tente abri-la.
		UtilsFile.getLogDir();
		try {
			// A missing file is reported on System.err and the current log configuration stays in
			// place.
			java.net.URL url = Thread.currentThread().getContextClassLoader().getResource(arquivo);
			if (url == null) {
				System.err.println("Configuração de log não encontrada no classpath: " + arquivo);
				return;
			}
			URI uri = url.toURI();
			Configurator.reconfigure(uri);
		} catch (Exception e) {
			System.err.println("Não foi possível configurar o log com " + arquivo + ": " + e.getMessage());
		}
	}

	/**
	 * Fase informada na propriedade de sistema "fase", em letras minúsculas; sem ela, a fase
	 * corrente de Sistema.
	 */
	public static String getFaseSistema() {
		String fase = System.getProperty(PROPRIEDADE_FASE);
		// A blank property counts as absent. For example, -Dfase=" Homologacao " gives
		// "homologacao".
		if (fase == null || fase.trim().isEmpty()) {
			return Sistema.getFaseSistema().toString().toLowerCase();
		}
		return fase.trim().toLowerCase();
	}

	public static String getVersao() {
		return Constantes.VERSAO;
	}

	/**
	 * Versão seguida da fase quando não é produção, por exemplo "1.0 - DESENVOLVIMENTO".
	 */
	public static String getVersaoCompleta() {
		return getVersao() + Sistema.momentoDesenvolvimento();
	}

	/**
	 * Trava o arquivo informado para que só uma instância do programa use os bancos. A trava fica
	 * com o processo até a saída.
	 *
	 * @param arquivo caminho do arquivo de trava, por exemplo ./db/pgdDirf.lck
	 * @return true se a trava foi obtida (ou já era deste processo); false se outro processo a tem
	 */
	public static synchronized boolean lockInstance(final String arquivo) {
		// A valid lock already held means this process succeeded before, so repeated calls succeed
		// without opening the file again.
		if (trava != null && trava.isValid()) {
			return true;
		}
		try {
			final File file = new File(arquivo);
			// Missing parent folders are created first. If that fails, the RandomAccessFile
			// constructor throws and the catch below returns false.
			if (file.getParentFile() != null && !file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			final RandomAccessFile raf = new RandomAccessFile(file, "rw");
			FileLock lock;
			// tryLock returns null when another process holds the lock.
			// OverlappingFileLockException means this same JVM already locks the file through
			// another channel. Both cases are treated as in use.
			try {
				lock = raf.getChannel().tryLock();
			} catch (OverlappingFileLockException e) {
				lock = null;
			}
			if (lock == null) {
				// Closing here keeps a lost attempt from leaving a file descriptor open.
				raf.close();
				LOG.warn("O arquivo de trava " + arquivo + " está em uso por outra instância.");
				return false;
			}
			// Both references are kept in static fields so the lock lasts until exit.
			arquivoTrava = raf;
			trava = lock;
			// O arquivo fica no disco: apagá-lo na saída deixaria outra instância travar um
			// arquivo novo enquanto uma terceira ainda tem aberto o antigo.
			Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
				@Override
				public void run() {
					liberarTrava();
				}
			}));
			return true;
		} catch (IOException e) {
			LOG.error("Não foi possível travar o arquivo " + arquivo, e);
			return false;
		}
	}

	private static synchronized void liberarTrava() {
		try {
			// The lock is released before the file is closed. The fields are nulled afterwards so
			// a later lockInstance tries to lock again instead of trusting a stale reference.
			if (trava != null) {
				trava.release();
			}
			if (arquivoTrava != null) {
				arquivoTrava.close();
			}
		} catch (IOException e) {
			// Na saída do processo o sistema operacional libera a trava de qualquer forma.
		}
		trava = null;
		arquivoTrava = null;
	}

	/**
	 * Fecha os bancos abertos e termina o programa com o código informado.
	 */
	public static void sair(int codigo) {
		LOG.info("Encerrando o PGD com código " + codigo);
		try {
			// Hibernate factories are closed first, then the current multi-tenant connection
			// provider. Throwable is caught so that no failure while closing can stop the exit.
			HibernateUtil.closeAll();
			DirfMultiTenantConnectionProvider.liberarProviderCorrente();
		} catch (Throwable t) {
			LOG.warn("Erro ao fechar os bancos de dados na saída", t);
		}
		// System.exit runs shutdown hooks, including the one lockInstance registered to release
		// the instance lock.
		System.exit(codigo);
	}

	/**
	 * Quando o erro (ou uma de suas causas) é falta de memória, registra no log, libera o que for
	 * possível e avisa o usuário.
	 */
	public static void tratarOutOfMemoryError(Throwable erro) {
		Throwable t = erro;
		// Walks the cause chain. For a throwable with no OutOfMemoryError among its causes the
		// method does nothing, so callers may pass every error they catch.
		while (t != null && !(t instanceof OutOfMemoryError)) {
			t = t.getCause();
		}
		if (t == null) {
			return;
		}
		// The maximum heap is shown in megabytes; for example, 1073741824 bytes gives 1024.
		LOG.error("Memória insuficiente. Máxima: " + Runtime.getRuntime().maxMemory() / (1024 * 1024) + " mb", t);
		gc();
		// In a headless environment only the log entry and the collection request happen.
		if (!GraphicsEnvironment.isHeadless()) {
			ExibidorErro.exibirErro("Não há memória suficiente para concluir a operação.\n"
					+ "Feche outros programas ou aumente a memória disponível para o PGD e tente novamente.");
		}
	}

	/**
	 * Registra o estado da memória antes de uma tarefa longa e, se a memória livre estiver baixa,
	 * pede a coleta de lixo.
	 *
	 * @param quantidadeRegistros quantidade de registros que a tarefa vai processar
	 */
	public static void verificarMemoriaDisponivel(long quantidadeRegistros) {
		Runtime rt = Runtime.getRuntime();
		// Free memory is the room the heap can still grow into: maxMemory minus used, where used
		// is totalMemory minus freeMemory. With max 1024 MB, total 900 MB and free 100 MB, used is
		// 800 MB and livre is 224 MB. That is below a quarter of max (256 MB), so gc() is called.
		long livre = rt.maxMemory() - (rt.totalMemory() - rt.freeMemory());
		LOG.info("Registros a processar: " + quantidadeRegistros + " - memória livre: " + livre / (1024 * 1024) + " mb de "
				+ rt.maxMemory() / (1024 * 1024) + " mb");
		if (livre < rt.maxMemory() / 4) {
			gc();
		}
	}

	public static void gc() {
		// Only a request: System.gc gives no guarantee that memory is reclaimed.
		System.gc();
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Mensagens
	 * ---------------------------------------------------------------------------------------
	 */

	/**
	 * Mensagens de severidade *_SIM_NAO ou terminadas em "?" são perguntas: exibe Sim/Não e
	 * retorna true para Sim. As demais são exibidas com OK e retornam true.
	 */
	public static boolean exibirMensagem(Mensagens.EMensagem eMsg) {
		return exibirMensagem(eMsg, false, new String[0]);
	}

	public static boolean exibirMensagem(Mensagens.EMensagem eMsg, String[] parametros) {
		return exibirMensagem(eMsg, false, parametros);
	}

	public static boolean exibirMensagem(Mensagens.EMensagem eMsg, boolean focoNoNao) {
		return exibirMensagem(eMsg, focoNoNao, new String[0]);
	}

	/**
	 * @param focoNoNao em perguntas, o botão Não começa com o foco
	 */
	public static boolean exibirMensagem(Mensagens.EMensagem eMsg, boolean focoNoNao, String[] parametros) {
		// A null parameter array is replaced with an empty one before it reaches the dialogs.
		if (parametros == null) {
			parametros = new String[0];
		}
		// Non-questions always return true after being shown, so the result alone cannot tell a
		// non-question apart from a Yes answer.
		if (isPergunta(eMsg.getNivelSeveridade(), eMsg.getTexto())) {
			return ExibidorPergunta.exibir(eMsg, focoNoNao, parametros) == javax.swing.JOptionPane.YES_OPTION;
		}
		ExibidorErro.exibir(eMsg, parametros);
		return true;
	}

	/**
	 * Same rule as the EMensagem overload, applied to the severity and text of a validation
	 * result.
	 */
	public static boolean exibirMensagem(RetornoRegraValidacao retorno) {
		if (isPergunta(retorno.getNivelSeveridade(), retorno.getMensagem())) {
			return ExibidorPergunta.exibir(retorno) == javax.swing.JOptionPane.YES_OPTION;
		}
		ExibidorErro.exibir(retorno);
		return true;
	}

	private static boolean isPergunta(ENivelSeveridade nivel, String texto) {
		// The "?" test runs on the trimmed text, so "Deseja continuar? " is asked with Yes/No
		// whatever its severity.
		return nivel == ENivelSeveridade.AVISO_SIM_NAO || nivel == ENivelSeveridade.ERRO_IMPEDITIVO_SIM_NAO
				|| (texto != null && texto.trim().endsWith("?"));
	}

	/**
	 * Descrição de um código de retorno diferente de zero da geração do pacote de entrega.
	 */
	public static String tratarErroRecNet(int codigoRetorno) {
		// Only formats the text and does not interpret the code; for example, 3 gives "falha na
		// geração do pacote de entrega (código de retorno 3).".
		return "falha na geração do pacote de entrega (código de retorno " + codigoRetorno + ").";
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Janela principal e tela
	 * ---------------------------------------------------------------------------------------
	 */

	/**
	 * A janela principal do programa, ou null se ainda não foi criada.
	 */
	public static PrincipalFrame getPrincipalFrame() {
		// Returns the first PrincipalFrame among all the frames the application has created.
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof PrincipalFrame) {
				return (PrincipalFrame) frame;
			}
		}
		return null;
	}

	/**
	 * Janela dona dos seletores de arquivo: a principal ou, sem ela, uma janela com o ícone do
	 * programa.
	 */
	public static Component getFrameFileChooser() {
		PrincipalFrame principal = getPrincipalFrame();
		if (principal != null) {
			return principal;
		}
		// Without a main window, a new JFrame that is never shown is created on each call, just to
		// give the chooser dialog the program icon.
		JFrame frame = new JFrame();
		frame.setIconImage(((ImageIcon) EImages.RFB.getIcon()).getImage());
		return frame;
	}

	public static void setHabilitarAcao(IPrincipalVisao.EAcao acao, boolean habilitar) {
		// Like the other main-window setters, this does nothing while there is no main window.
		PrincipalFrame principal = getPrincipalFrame();
		if (principal != null) {
			principal.setHabilitar(acao, habilitar);
		}
	}

	public static void setHabilitarAlterarCNPJMatriz(boolean habilitar) {
		PrincipalFrame principal = getPrincipalFrame();
		if (principal != null) {
			principal.setHabilitarAltecaoCNPJMatriz(habilitar);
		}
	}

	/**
	 * Título da janela principal: "Dirf 2024", seguido do declarante e do ano-calendário quando
	 * informados, e da fase do sistema.
	 */
	public static void setTitulo(String declarante, String anoCalendario) {
		PrincipalFrame principal = getPrincipalFrame();
		if (principal == null) {
			return;
		}
		// Declarant and year are trimmed and skipped when blank. For example, " X " and "2023"
		// give "Dirf", the reference year, " - X - ", the year title and " 2023", followed by the
		// phase suffix.
		StringBuilder titulo = new StringBuilder("Dirf ").append(Constantes.ANOREFERENCIAVALIDO_STR);
		if (declarante != null && !declarante.trim().isEmpty()) {
			titulo.append(" - ").append(declarante.trim());
		}
		if (anoCalendario != null && !anoCalendario.trim().isEmpty()) {
			titulo.append(" - ").append(Constantes.TITULO_ANO_CALENDARIO).append(" ").append(anoCalendario.trim());
		}
		titulo.append(Sistema.momentoDesenvolvimento());
		principal.setTitle(titulo.toString());
	}

	public static void waitCursorOn() {
		// Sets the cursor on the main frame only. There is no counter, so one waitCursorOff undoes
		// any number of waitCursorOn calls.
		PrincipalFrame principal = getPrincipalFrame();
		if (principal != null) {
			principal.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
	}

	public static void waitCursorOff() {
		PrincipalFrame principal = getPrincipalFrame();
		if (principal != null) {
			principal.setCursor(Cursor.getDefaultCursor());
		}
	}

	/**
	 * Aplica o tema TinyLaF uma vez; as chamadas seguintes não fazem nada.
	 */
	public static synchronized void configurarTema() {
		if (temaConfigurado) {
			return;
		}
		try {
			// Swing components pick up the look and feel when their UI is installed, so this has
			// to run before the windows are built; components created earlier keep the previous
			// look.
			UIManager.setLookAndFeel(new TinyLookAndFeel());
			temaConfigurado = true;
		} catch (Exception e) {
			LOG.warn("Não foi possível aplicar o tema", e);
		}
	}

	/**
	 * Textos do seletor de arquivos em português.
	 */
	public static void configFilechooser() {
		// These UIManager defaults are read when a file chooser installs its UI, so this must be
		// called before the chooser is created.
		UIManager.put("FileChooser.lookInLabelText", "Examinar:");
		UIManager.put("FileChooser.saveInLabelText", "Salvar em:");
		UIManager.put("FileChooser.fileNameLabelText", "Nome do arquivo:");
		UIManager.put("FileChooser.folderNameLabelText", "Nome da pasta:");
		UIManager.put("FileChooser.filesOfTypeLabelText", "Arquivos do tipo:");
		UIManager.put("FileChooser.openButtonText", "Abrir");
		UIManager.put("FileChooser.openButtonToolTipText", "Abrir o arquivo selecionado");
		UIManager.put("FileChooser.saveButtonText", "Salvar");
		UIManager.put("FileChooser.saveButtonToolTipText", "Salvar o arquivo selecionado");
		UIManager.put("FileChooser.cancelButtonText", "Cancelar");
		UIManager.put("FileChooser.cancelButtonToolTipText", "Cancelar");
		UIManager.put("FileChooser.openDialogTitleText", "Abrir");
		UIManager.put("FileChooser.saveDialogTitleText", "Salvar");
		UIManager.put("FileChooser.upFolderToolTipText", "Um nível acima");
		UIManager.put("FileChooser.homeFolderToolTipText", "Pasta pessoal");
		UIManager.put("FileChooser.newFolderToolTipText", "Criar nova pasta");
		UIManager.put("FileChooser.listViewButtonToolTipText", "Lista");
		UIManager.put("FileChooser.detailsViewButtonToolTipText", "Detalhes");
		UIManager.put("FileChooser.fileNameHeaderText", "Nome");
		UIManager.put("FileChooser.fileSizeHeaderText", "Tamanho");
		UIManager.put("FileChooser.fileTypeHeaderText", "Tipo");
		UIManager.put("FileChooser.fileDateHeaderText", "Modificado");
		UIManager.put("FileChooser.acceptAllFileFilterText", "Todos os arquivos");
		UIManager.put("FileChooser.directoryOpenButtonText", "Abrir");
		UIManager.put("FileChooser.directoryOpenButtonToolTipText", "Abrir a pasta selecionada");
	}

	/**
	 * Canto superior direito das grades, da cor do cabeçalho das colunas.
	 */
	public static JComponent getGridCorner() {
		JPanel canto = new JPanel();
		Color fundo = UIManager.getColor("TableHeader.background");
		// Falls back to the TinyLaF theme color when the look and feel has no
		// TableHeader.background. The border is a one-pixel line along the bottom only.
		canto.setBackground(fundo != null ? fundo : Theme.sub6Color.getColor());
		canto.setBorder(new MatteBorder(0, 0, 1, 0, Theme.sub5Color.getColor()));
		return canto;
	}

	/**
	 * Faz o ESC fechar o diálogo como o botão de fechar da janela.
	 */
	public static void installEscapeCloseOperation(final JDialog dialog) {
		JRootPane raiz = dialog.getRootPane();
		String chave = "dirf.escFechar";
		// WHEN_IN_FOCUSED_WINDOW makes ESC work whichever child has focus. Installing twice just
		// replaces the action under the same key.
		raiz.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), chave);
		raiz.getActionMap().put(chave, new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				// Sending WINDOW_CLOSING, rather than disposing directly, lets the dialog's
				// default close operation and window listeners react just as they do for the
				// title-bar close button.
				dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
			}
		});
	}

	/**
	 * Habilita ou desabilita o painel e todos os componentes dentro dele.
	 */
	public static void setPanelEnabled(Container painel, boolean habilitar) {
		painel.setEnabled(habilitar);
		// enableComponents does not touch the container itself, so the panel is set here first.
		enableComponents(painel, habilitar);
	}

	/**
	 * Habilita ou desabilita, em profundidade, os componentes dentro do contêiner.
	 */
	public static void enableComponents(Container container, boolean habilitar) {
		for (Component c : container.getComponents()) {
			// Every descendant is set, including the inner parts of composite components. No
			// earlier state is remembered, so enabling also turns on components that were disabled
			// on their own.
			c.setEnabled(habilitar);
			if (c instanceof Container) {
				enableComponents((Container) c, habilitar);
			}
		}
	}

	/**
	 * Liga ou desliga, em profundidade, a verificação de entrada (InputVerifier) ao receber o foco.
	 */
	public static void verifyInputWhenFocusTarget(Container container, boolean verificar) {
		// Only JComponents carry the flag, but plain AWT containers are still searched for
		// JComponent children.
		if (container instanceof JComponent) {
			((JComponent) container).setVerifyInputWhenFocusTarget(verificar);
		}
		for (Component c : container.getComponents()) {
			if (c instanceof Container) {
				verifyInputWhenFocusTarget((Container) c, verificar);
			}
		}
	}

	/**
	 * ENTER no componente passa o foco ao próximo.
	 */
	public static void mudarFocoComEnter(final JComponent componente) {
		// Each call adds a new listener, so installing it twice on the same component moves focus
		// twice per Enter.
		componente.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					componente.transferFocus();
				}
			}
		});
	}

	/**
	 * Envia ao componente com o foco o pressionar e soltar de ESC.
	 */
	public static void simularEsc() {
		simularTecla(KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
	}

	/**
	 * Envia ao componente com o foco o pressionar e soltar de ENTER.
	 */
	public static void simularEnter() {
		simularTecla(KeyEvent.VK_ENTER, '\n');
	}

	private static void simularTecla(int codigo, char caractere) {
		// Does nothing when no component of this application has focus.
		Component foco = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		if (foco == null) {
			return;
		}
		long quando = System.currentTimeMillis();
		java.awt.EventQueue fila = Toolkit.getDefaultToolkit().getSystemEventQueue();
		// The events are posted to the system queue rather than dispatched directly, so they are
		// handled after the current event finishes. No KEY_TYPED is posted, so listeners that
		// react only to typed characters see nothing.
		fila.postEvent(new KeyEvent(foco, KeyEvent.KEY_PRESSED, quando, 0, codigo, caractere));
		fila.postEvent(new KeyEvent(foco, KeyEvent.KEY_RELEASED, quando, 0, codigo, caractere));
	}

	public static boolean isFocoMenu() {
		return focoMenu;
	}

	public static void setFocoMenu(boolean foco) {
		focoMenu = foco;
	}

	public static void setValidarAtributo(boolean validar) {
		validarAtributo = validar;
	}

	public static void setSaindoResponsavelPgto(boolean saindo) {
		saindoResponsavelPgto = saindo;
	}

	public static ProgressoTarefa getProgressoTarefa() {
		return progressoTarefa;
	}

	/**
	 * Há pelo menos uma impressora instalada; se não houver, avisa o usuário.
	 */
	public static boolean TemImpressora() {
		// A null flavor and null attributes list every installed print service. When there are
		// none, the error dialog is shown as a side effect before returning false.
		PrintService[] servicos = PrintServiceLookup.lookupPrintServices(null, null);
		if (servicos == null || servicos.length == 0) {
			ExibidorErro.exibirErro(Mensagens.ERRO_SEM_DRIVER_IMPRESSORA);
			return false;
		}
		return true;
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Bancos dos declarantes
	 * ---------------------------------------------------------------------------------------
	 */

	/**
	 * Caminho completo do banco do declarante, como HibernateUtil o abre:
	 * &lt;pasta de trabalho&gt;/db/DIRF2024&lt;ni&gt;&lt;ano&gt;.mv.db
	 */
	public static String getCaminhCompletoBancoDeclarante(String ni, String anoCalendario) {
		return UtilsFile.getCaminhoArquivoBanco(ni, anoCalendario);
	}

	/**
	 * Cria o banco do declarante copiando o banco modelo db/BASE.mv.db.
	 *
	 * @return true se o banco foi criado por esta chamada
	 */
	public static boolean criarBancoDeclarante(String ni, String anoCalendario) {
		File destino = new File(UtilsFile.getCaminhoArquivoBanco(ni, anoCalendario));
		// An existing file is never overwritten; false here means nothing was copied.
		if (destino.exists()) {
			LOG.info("O banco " + destino + " já existe.");
			return false;
		}
		File base = new File(UtilsFile.getBancoDir() + Constantes.BANCO_BASE + Constantes.SUFIXO_BANCO);
		if (!base.exists()) {
			LOG.error("Banco modelo não encontrado: " + base);
			return false;
		}
		try {
			// Without REPLACE_EXISTING, the copy also fails if the file appears between the check
			// and the copy; that ends in the catch and returns false. COPY_ATTRIBUTES carries over
			// the model's file attributes, such as timestamps.
			Files.copy(base.toPath(), destino.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
			LOG.info("Banco do declarante criado: " + destino);
			return true;
		} catch (IOException e) {
			LOG.error("Erro ao criar o banco " + destino, e);
			return false;
		}
	}

	/**
	 * Apaga o arquivo do banco do declarante; o banco precisa estar fechado.
	 */
	public static boolean deletarBancoDeclarante(String ni, String anoCalendario) {
		String caminho = UtilsFile.getCaminhoArquivoBanco(ni, anoCalendario);
		// A database that is not there counts as deleted, so the call can safely be repeated.
		if (!UtilsFile.fileExists(caminho)) {
			return true;
		}
		boolean apagou = UtilsFile.deleteFile(caminho, true);
		if (!apagou) {
			LOG.error("Não foi possível apagar o banco " + caminho);
		}
		return apagou;
	}

	public static boolean verificaBancoDeclaranteExistente(String ni, String anoCalendario) {
		// HibernateUtil takes the year first and the NI second, the reverse of this method's
		// parameters.
		return HibernateUtil.bancoExisteFisicamente(anoCalendario, ni);
	}

	/**
	 * Declarações de ano anterior ao ano-calendário corrente passam a esse ano; os demais valores
	 * (incluindo os não numéricos) ficam como estão.
	 */
	public static String anoCalendarioPossivel(String anoCalendario) {
		// Only four-digit years are compared. The trim applies to the check, but the original
		// string is returned. With a current year of 2023, "2019" gives the current-year string,
		// while "2024" and "abc" come back unchanged.
		if (anoCalendario == null || !anoCalendario.trim().matches("\\d{4}")) {
			return anoCalendario;
		}
		if (Integer.parseInt(anoCalendario.trim()) < Constantes.ANOCALENDARIOCORRENTE_INT) {
			return Constantes.ANOCALENDARIOCORRENTE_STR;
		}
		return anoCalendario;
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Texto, números e validações
	 * ---------------------------------------------------------------------------------------
	 */

	/**
	 * Número de um campo do arquivo; vazio vale 0.
	 */
	public static double ToDouble(String valor) {
		// Double.parseDouble expects a dot as decimal separator, so "1,5" or any other non-numeric
		// text throws NumberFormatException.
		if (valor == null || valor.trim().isEmpty()) {
			return 0d;
		}
		return Double.parseDouble(valor.trim());
	}

	/**
	 * Completa à esquerda com o caractere até o tamanho (por exemplo zeros em números).
	 */
	public static String StrLeftReplicate(String texto, char caractere, int tamanho) {
		// Null counts as empty and longer text is never cut; for example, ("42", '0', 5) gives
		// "00042".
		StringBuilder sb = new StringBuilder(texto == null ? "" : texto);
		while (sb.length() < tamanho) {
			sb.insert(0, caractere);
		}
		return sb.toString();
	}

	/**
	 * Completa à direita com o caractere até o tamanho.
	 */
	public static String StrRightReplicate(String texto, char caractere, int tamanho) {
		// Same rules as StrLeftReplicate, padding at the end: ("AB", ' ', 4) gives "AB  ".
		StringBuilder sb = new StringBuilder(texto == null ? "" : texto);
		while (sb.length() < tamanho) {
			sb.append(caractere);
		}
		return sb.toString();
	}

	/**
	 * Tira o separador de campos "|" e troca as quebras de linha por espaço.
	 */
	public static String removerPipeEQuebras(String texto) {
		if (texto == null) {
			return null;
		}
		// "\r\n" is replaced before the single characters, so a Windows line break becomes one
		// space, not two.
		return texto.replace("|", "").replace("\r\n", " ").replace('\r', ' ').replace('\n', ' ');
	}

	/**
	 * Mantém só o que cabe em ISO-8859-1; os demais caracteres viram "?".
	 */
	public static String toIso88591(String texto) {
		if (texto == null) {
			return null;
		}
		return new String(texto.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.ISO_8859_1);
	}

	/**
	 * Tempo em milissegundos como texto, por exemplo 3723000 dá "01:02:03".
	 */
	public static String stringTempo(long milissegundos) {
		long segundos = milissegundos / 1000;
		// Fractions of a second are dropped and hours do not wrap at 24; for example, 90000000 ms
		// gives "25:00:00".
		return String.format("%02d:%02d:%02d", segundos / 3600, (segundos % 3600) / 60, segundos % 60);
	}

	/**
	 * Valor como moeda, por exemplo "1234.5" dá "1.234,50"; nulo dá vazio.
	 */
	public static String formatarMoeda(String valor) {
		if (valor == null) {
			return "";
		}
		return UtilsNumber.getDoubleFormatado(valor);
	}

	public static String formatarMoeda(double valor) {
		return UtilsNumber.getDoubleFormatado(valor);
	}

	/**
	 * "dd/MM/aaaa" (ou "aaaa-MM-dd") dá "aaaaMMdd"; outro texto volta como está.
	 */
	public static String inverterData(String data) {
		if (data == null || data.trim().isEmpty()) {
			return "";
		}
		String d = data.trim();
		// Only these two exact shapes are converted: "2023-12-31" gives "20231231". Any other text
		// comes back trimmed.
		if (d.matches("\\d{2}/\\d{2}/\\d{4}")) {
			return UtilsData.inverterDataSemFormatar(d);
		}
		if (d.matches("\\d{4}-\\d{2}-\\d{2}")) {
			return d.replace("-", "");
		}
		return d;
	}

	/**
	 * "aaaaMMdd" dá "dd/MM/aaaa"; outro texto volta como está.
	 */
	public static String desinverterData(String data) {
		if (data == null || data.trim().isEmpty()) {
			return "";
		}
		String d = data.trim();
		// Eight digits are converted by UtilsData. Any other text comes back untrimmed, unlike in
		// inverterData.
		if (d.matches("\\d{8}")) {
			return UtilsData.desinverterDataEFormatar(d);
		}
		return data;
	}

	public static String formataCPF(String cpf) {
		String n = somenteDigitos(cpf);
		// Non-digits are stripped first, so formatted input is accepted. When the digit count
		// differs from TAMANHO_TOTAL_CPF, the original text is returned, not the stripped one.
		// Digits are split after positions 3, 6 and 9, so 12345678901 becomes 123.456.789-01.
		if (n.length() != Constantes.TAMANHO_TOTAL_CPF) {
			return cpf;
		}
		return n.substring(0, 3) + "." + n.substring(3, 6) + "." + n.substring(6, 9) + "-" + n.substring(9);
	}

	public static String formataCNPJ(String cnpj) {
		String n = somenteDigitos(cnpj);
		// Same approach as formataCPF, splitting after positions 2, 5, 8 and 12, so 12345678000199
		// becomes 12.345.678/0001-99.
		if (n.length() != Constantes.TAMANHO_TOTAL_CNPJ) {
			return cnpj;
		}
		return n.substring(0, 2) + "." + n.substring(2, 5) + "." + n.substring(5, 8) + "/" + n.substring(8, 12) + "-"
				+ n.substring(12);
	}

	private static String somenteDigitos(String texto) {
		return texto == null ? "" : texto.replaceAll("\\D", "");
	}

	/**
	 * Compara NIs (CPF/CNPJ, formatados ou não) pelo valor numérico.
	 */
	public static Comparator<Object> getComparatorNI() {
		return new Comparator<Object>() {
			@Override
			public int compare(Object o1, Object o2) {
				// Text with no digits, null included, compares as zero. Values are compared as
				// numbers, so "1.000" sorts after "999" and "012" equals "12".
				String n1 = somenteDigitos(o1 == null ? "" : o1.toString());
				String n2 = somenteDigitos(o2 == null ? "" : o2.toString());
				BigDecimal v1 = n1.isEmpty() ? BigDecimal.ZERO : new BigDecimal(n1);
				BigDecimal v2 = n2.isEmpty() ? BigDecimal.ZERO : new BigDecimal(n2);
				return v1.compareTo(v2);
			}
		};
	}

	/**
	 * Em desenvolvimento: F2 gera um CPF válido e F3 um CNPJ válido, sem formatação.
	 */
	public static String geraCPFCNPJAleatorio(int codigoTecla) {
		// Any key other than F3 produces a CPF. The CNPJ base is eight random digits plus order
		// number 0001, twelve digits in all, before the check digits are added.
		if (codigoTecla == KeyEvent.VK_F3) {
			String base = numeroAleatorio(8) + "0001";
			return base + UtilitariosString.calcularDvCnpj(base);
		}
		String base = numeroAleatorio(9);
		return base + UtilitariosString.calcularDvCpf(base);
	}

	private static String numeroAleatorio(int tamanho) {
		StringBuilder sb = new StringBuilder();
		// The first digit is 1 to 9, so the number never starts with zero.
		sb.append(1 + ALEATORIO.nextInt(9));
		while (sb.length() < tamanho) {
			sb.append(ALEATORIO.nextInt(10));
		}
		return sb.toString();
	}

	/**
	 * Valor (positivo) múltiplo da dedução indicada, com tolerância de centavos.
	 */
	public static boolean multiploDeducao(Double valor, Double deducao) {
		if (valor == null || deducao == null || deducao.doubleValue() == 0d) {
			return false;
		}
		// Working in rounded cents keeps binary fractions out of the remainder. 379.18 and 189.59
		// become 37918 and 18959, and 37918 % 18959 is 0, so the result is true. A value of 0
		// counts as a multiple of any nonzero deduction.
		long centavosValor = Math.round(valor.doubleValue() * 100);
		long centavosDeducao = Math.round(deducao.doubleValue() * 100);
		return centavosValor % centavosDeducao == 0;
	}

	/**
	 * Código de receita da lista com o código informado, ou null.
	 */
	public static CodigoReceita findCdRetencao(List<CodigoReceita> lista, String codigo) {
		if (lista == null || codigo == null) {
			return null;
		}
		// Returns the first match by exact, case-sensitive equals; null entries are skipped.
		for (CodigoReceita cr : lista) {
			if (cr != null && codigo.equals(cr.getCodReceita())) {
				return cr;
			}
		}
		return null;
	}

	public static boolean isNullOrEmpty(Collection<?> colecao) {
		return colecao == null || colecao.isEmpty();
	}

	/**
	 * Campos de nome (de pessoa ou empresa), cujos espaços são tratados antes de medir.
	 */
	public static boolean ehCampoNome(EAtributo atributo) {
		// Decided by the enum constant's name, so any attribute whose name contains NOME
		// qualifies, and renaming a constant changes the result.
		return atributo != null && atributo.name().contains("NOME");
	}

	/**
	 * Campos de ano do registro Dirf.
	 */
	public static boolean ehCampoAno(EAtributo atributo) {
		return atributo == EAtributo.DIRF_ANO_CALENDARIO || atributo == EAtributo.DIRF_ANO_REFERENCIA;
	}

	/**
	 * DDD: vazio (a falta é outra regra) ou só dígitos, pelo menos dois, o primeiro diferente de
	 * zero.
	 */
	public static boolean isValidoDDD(String ddd) {
		// Checked after trim. "61" and " 11 " pass, "011" and "1" fail, and there is no upper
		// limit on length.
		return vazio(ddd) || ddd.trim().matches("[1-9]\\d+");
	}

	/**
	 * Telefone: vazio ou pelo menos oito dígitos, o primeiro diferente de zero.
	 */
	public static boolean isValidoTelefone(String telefone) {
		// Only digits are accepted, so "3333-4444" fails while "33334444" and "987654321" pass.
		return vazio(telefone) || telefone.trim().matches("[1-9]\\d{7,}");
	}

	public static boolean isValidoFax(String fax) {
		return isValidoTelefone(fax);
	}

	/**
	 * Ramal: vazio ou só dígitos, o primeiro diferente de zero.
	 */
	public static boolean isValidoRamal(String ramal) {
		// "0" and "012" fail; "12" passes.
		return vazio(ramal) || ramal.trim().matches("[1-9]\\d*");
	}

	/**
	 * E-mail: vazio ou no formato nome@dominio.tld, sem espaços.
	 */
	public static boolean isValidoEmail(String email) {
		return vazio(email) || email.trim().matches("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+");
	}

	private static boolean vazio(String texto) {
		return texto == null || texto.trim().isEmpty();
	}

	/**
	 * Nome do arquivo de declaração (.DEC) correspondente ao recibo (.REC).
	 */
	public static String getNomeDeclaracaoFromNomeRecibo(String nomeRecibo) {
		return trocarExtensao(nomeRecibo, Constantes.EXTENSAO_ARQUIVO_DEC);
	}

	/**
	 * Nome do recibo (.REC) correspondente ao arquivo de declaração (.DEC).
	 */
	public static String getNomeReciboFromNomeDeclaracao(String nomeDeclaracao) {
		return trocarExtensao(nomeDeclaracao, Constantes.EXTENSAO_ARQUIVO_REC);
	}

	private static String trocarExtensao(String nome, String extensao) {
		// Only a dot after the last / or \ counts as an extension. So "dados.v1/ARQ" gets the new
		// extension appended instead of losing part of the folder name, and "ARQ.REC" becomes
		// "ARQ" followed by the new extension.
		int ponto = nome.lastIndexOf('.');
		int separador = Math.max(nome.lastIndexOf('/'), nome.lastIndexOf('\\'));
		if (ponto > separador) {
			nome = nome.substring(0, ponto);
		}
		return nome + extensao;
	}
}
