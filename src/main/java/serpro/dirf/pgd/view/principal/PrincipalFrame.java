/*
 * Builds the main window of the Dirf program: a menu bar, a fixed toolbar and a CardLayout panel
 * in which the controller's views are swapped by EVisao key. Most menu entries, toolbar buttons
 * and print popup entries forward straight to a method of the IPrincipalControlador. The help
 * entry and the automatic-backup checkbox act on their own. The controller must be set through
 * setControlador before the window opens, and it drives the frame back through setHabilitar,
 * adicionarVisao, mostrarVisao and setAnoCalendario, which enable or reveal command groups as a
 * declaration is opened or closed. A key dispatcher registered with the global focus manager
 * intercepts Ctrl+A and F1 before normal key handling.
 */
package serpro.dirf.pgd.view.principal;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.MatteBorder;

import net.sf.tinylaf.Theme;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IPrincipalControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.DesktopApi;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;

/**
 * Janela principal da aplicação, <code>IPrincipalVisao</code>.
 */
public class PrincipalFrame extends JFrame implements IVisao, IPrincipalVisao {

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 6308597113823156928L;

    /**
     * Instância global do LOG4J.
     */
    private static final Logger LOG = LogManager.getLogger(PrincipalFrame.class);
    /**
     * Root content pane: a BorderLayout with the toolbar in the north slot and a wrapper panel in
     * the centre.
     */
    private JPanel contentPane;
    /**
     * Host for the application's views. It gets a CardLayout near the end of the constructor, and
     * each card is keyed by EVisao.toString(), so adicionarVisao and mostrarVisao must use the
     * same key.
     */
    private JPanel pnlPrincipal;
    
    /**
     * Guarda a instância do controlador, <code>IPrincipalControlador</code>.
     */
    private IPrincipalControlador controlador;
    /**
     * Guarda a visão atual da janela, por padrão é <code>EVisao.LOGORF</code>.
     */
    private EVisao visaoAtual = EVisao.LOGORF;
    /**
     * Most of these fields are enabled, disabled, shown or hidden later through setHabilitar.
     * Items created only as locals in the constructor keep the state they were built with for the
     * life of the frame.
     */
    private JMenuItem mntmAbrir;
    private JMenuItem mntmFechar;
    private JMenuItem mntmExcluir;
    private JMenuItem mntmVerificarPendencias;
    private JMenuItem mntmImprimirRecibo;
    private JMenuItem mntmGravarDeclaraoPara;
    private JMenuItem mntmTransmitir;
    private JXButton btnAbrir;
    private JXButton btnFechar;
    /**
     * Referência estática para o botão de verificação de pendências.
     */
    public static JXButton btnVerificao;
    private JXButton btnGravar;
    private JXButton btnTransmitir;
    /**
     * Calendar-year label. It starts from Constantes.ANOCALENDARIOCORRENTE_STR and is rewritten by
     * setAnoCalendario.
     */
    private JXLabel lblAnoCalendario;
    private JMenuBar menuBar;
    private JMenuItem mntmPesquisarBeneficiario;
    private JMenuItem mntmPesquisarPrevidenciaComplementar;
    private JXButton btnPesquisar;
    private JMenuItem mntmPesquisarRembolsos;
    private JMenuItem mntmPesquisarTitularDependente;
    /**
     * Mirrors the automatic-backup flag held by UtilsIni. Clicking it writes the flag, and
     * reloadBackupAutomatico re-reads the flag into the check mark.
     */
    private JCheckBoxMenuItem chckBackupAutomatico;
    private JMenuItem mntmGravarBackup;
    private JXButton btnGravarbackup;
    /**
     * Popup opened from the Imprimir toolbar button. It holds its own copies of the print entries,
     * because a Swing component can belong to only one parent menu at a time.
     */
    private JPopupMenu pmImprimir;
    /**
     * A submenu, not a plain item. Disabling it through setHabilitar(ABRIR, false) blocks every
     * print entry in the menu bar at once, without touching the children one by one.
     */
    private JMenu mntmImprimir;
    private JXButton btnImprimir;
    private JMenuItem mntmCalculadora;
    private JXButton btnCalculadora;
    private JMenuItem mntmRepararBanco;
    /**
     * Toggled from two places, setHabilitar(ABRIR, ...) and setHabilitarAltecaoCNPJMatriz, so
     * whichever of these runs last decides its state.
     */
    private JMenuItem mntmAlterarCNPJ;

    /**
     * Construtor.
     */
    public PrincipalFrame() {
        setName("PPGD_JANELA_PRINCIPAL");
        
        // Window lifecycle is delegated to the controller. Opening runs telaInicialTratador, and
        // the close button runs the same sairTratador as the Sair menu item. Both handlers
        // dereference controlador, so setControlador has to run before the frame is shown or
        // closed.
        addWindowListener(new WindowAdapter() {
            @Override
			public void windowOpened(WindowEvent e) {
                controlador.telaInicialTratador();
            }

            @Override
			public void windowClosing(WindowEvent e) {
                controlador.sairTratador();
            }
        });

        // Runs before any menu or toolbar component is built, so whatever it configures is already
        // in place when they are created.
        Utils.configurarTema();

        setTitle("Dirf " + Constantes.ANOREFERENCIAVALIDO_STR);
        // The frame never closes by itself. Closing happens only through the controller's
        // sairTratador, called from windowClosing.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        // Starts at 1024 x 700 and refuses to shrink below that size. It then requests the
        // maximized state on top of whatever extended-state bits are already set.
        setBounds(0, 0, 1024, 700);
        setMinimumSize(new Dimension(1024, 700));
        setExtendedState(getExtendedState() | JFrame.MAXIMIZED_BOTH);
        // The root pane is not yet showing, so Swing places the window at the centre of the
        // screen.
        setLocationRelativeTo(getRootPane());
        
		// Only logged. The measured size is not used to size or place the window.
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		LOG.info("Dimensões de tela disponíveis no ambiente: " + d.width + " x " + d.height);

        menuBar = new JMenuBar();
        // One-pixel black line under the menu bar. pnlPrincipal carries a matching line on its top
        // edge, so the toolbar sits between two rules.
        menuBar.setBorder(new MatteBorder(0, 0, 1, 0, new Color(0, 0, 0)));
        setJMenuBar(menuBar);

        JMenu mnDeclarao = new JMenu("Declaração");
        // Each top-level menu reports its open or closed state through setFocoMenu, which stores
        // it in Utils.
        mnDeclarao.addItemListener(new ItemListener() {
            @Override
			public void itemStateChanged(ItemEvent ie) {
                setFocoMenu(ie);
            }
        });
        mnDeclarao.setMnemonic('D');
        menuBar.add(mnDeclarao);

        JMenuItem mntmNova = new JMenuItem("Nova");

        // Ctrl+N has no matching test in PrincipalKeyDispatcher, so it reaches this accelerator
        // through normal menu handling.
        mntmNova.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
        mntmNova.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.setarVisaoCriarDirf();
            }
        });
        mntmNova.setIcon(EImages.Novo.getIcon());
        mnDeclarao.add(mntmNova);

        mntmAbrir = new JMenuItem("Abrir");
        // Abrir starts disabled and is turned on through setHabilitar(ABRIR, true). The key
        // dispatcher checks this same enabled flag before acting on Ctrl+A.
        mntmAbrir.setEnabled(false);
        mntmAbrir.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
        mntmAbrir.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.abrirTratador();
            }
        });
        mntmAbrir.setIcon(EImages.Abrir.getIcon());
        mnDeclarao.add(mntmAbrir);

        mntmFechar = new JMenuItem("Fechar");
        // Fechar belongs to the FECHAR group of setHabilitar, not to the ABRIR group, so it can be
        // toggled independently of Abrir.
        mntmFechar.setEnabled(false);
        mntmFechar.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
        mntmFechar.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.fecharTratador();
            }
        });
        mntmFechar.setIcon(EImages.Fechar.getIcon());
        mnDeclarao.add(mntmFechar);

        mntmExcluir = new JMenuItem("Excluir");
        // Excluir has no accelerator and follows the ABRIR group.
        mntmExcluir.setEnabled(false);
        mntmExcluir.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.excluirTratador();
            }
        });
        
        mntmExcluir.setIcon(EImages.ExcluirGif.getIcon());
        mnDeclarao.add(mntmExcluir);

        JSeparator separatorImportarDados = new JSeparator();
        mnDeclarao.add(separatorImportarDados);

        // Import stays enabled at all times, both here and on the toolbar. No branch of
        // setHabilitar touches it.
        JMenuItem mntmImportarDados = new JMenuItem("Importar dados...");
        mntmImportarDados.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_MASK));
        mntmImportarDados.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                controlador.importarDirfTratador();
            }

        });
        mntmImportarDados.setIcon(EImages.ImportarDados.getIcon());
        mnDeclarao.add(mntmImportarDados);

        JSeparator separatorImprimir = new JSeparator();
        mnDeclarao.add(separatorImprimir);

        mntmImprimir = new JMenu("Imprimir");
        mntmImprimir.setEnabled(false);
        mntmImprimir.setIcon(EImages.Relatorio.getIcon());

        JMenuItem mntmDeclaraoCompleta = new JMenuItem("Declaração completa");
        // Ctrl+M is the only accelerator inside the print submenu. The other print entries are
        // reachable only by mouse or menu navigation.
        mntmDeclaraoCompleta.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_MASK));
        mntmDeclaraoCompleta.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirDirfTratador();
            }
        });

        // Kept as a field, but nothing in this class changes it after construction. Its
        // availability follows the parent Imprimir submenu.
        mntmImprimirRecibo = new JMenuItem("Recibo de entrega");
        mntmImprimirRecibo.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirReciboTratador();
            }
        });
        JMenu mntmComprovanteRendimento = new JMenu("Comprovante de rendimento");
        JMenuItem mntmTodosOsComprovantes = new JMenuItem("Todos os comprovantes");
        mntmTodosOsComprovantes.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                controlador.imprimirComprovanteTodos();
            }
        });
        
        JMenuItem mntmComprovanteUmBeneficiario = new JMenuItem("Comprovante de um beneficiário");
        mntmComprovanteUmBeneficiario.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                controlador.imprimirComprovanteUmBeneficiario();
            }
        });
        
        JMenu mntmListaBeneficiarios = new JMenu("Lista de beneficiários");

        JMenuItem mntmListaBeneficiariosPorBeneficiario = new JMenuItem("Por beneficiário");
        mntmListaBeneficiariosPorBeneficiario.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirListaBeneficiariosPorBeneficiarioTratador();
            }
        });
        JMenuItem mntmListaBeneficiariosPorCodigo = new JMenuItem("Por código");
        mntmListaBeneficiariosPorCodigo.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirListaBeneficiariosPorCodigoTratador();
            }
        });
        
        JMenu mntmTotaisPorCodigo = new JMenu("Totais por código");
        
        JMenuItem mntmTotaisPorCodigoGeral = new JMenuItem("Geral");
        mntmTotaisPorCodigoGeral.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirTotaisPorCodigoGeralTratador();
            }
        });
        JMenuItem mntmTotaisPorCodigoMensal = new JMenuItem("Mensal");
        mntmTotaisPorCodigoMensal.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirTotaisPorCodigoMensalTratador();
            }
        });
        
        JMenuItem mntmResumoDeclaracao = new JMenuItem("Resumo da declaração");
        mntmResumoDeclaracao.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirResumoDeclaracaoTratador();
            }
        });

        // The order of these add calls is the order shown in the submenu. The popup built later
        // repeats the same order and the same controller handlers.
        mntmImprimir.add(mntmDeclaraoCompleta);
        mntmImprimir.add(mntmImprimirRecibo);
        mntmImprimir.add(mntmComprovanteRendimento);
        mntmImprimir.add(mntmListaBeneficiarios);
        mntmImprimir.add(mntmTotaisPorCodigo);
        mntmImprimir.add(mntmResumoDeclaracao);

        mnDeclarao.add(mntmImprimir);
        mntmListaBeneficiarios.add(mntmListaBeneficiariosPorBeneficiario);
        mntmListaBeneficiarios.add(mntmListaBeneficiariosPorCodigo);
        mntmTotaisPorCodigo.add(mntmTotaisPorCodigoGeral);
        mntmTotaisPorCodigo.add(mntmTotaisPorCodigoMensal);
        mntmComprovanteRendimento.add(mntmTodosOsComprovantes);
        mntmComprovanteRendimento.add(mntmComprovanteUmBeneficiario);

        JSeparator separatorVerificarPendencias = new JSeparator();
        mnDeclarao.add(separatorVerificarPendencias);

        // Verificar pendências is enabled by the FECHAR group together with the static
        // btnVerificao. This keeps the Ctrl+E accelerator and the toolbar button in step.
        mntmVerificarPendencias = new JMenuItem("Verificar pendências...");
        mntmVerificarPendencias.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
        mntmVerificarPendencias.setEnabled(false);
        mntmVerificarPendencias.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.verificarPendenciasTratador();
            }
        });
        mntmVerificarPendencias.setIcon(EImages.VerificarPendencias.getIcon());
        mnDeclarao.add(mntmVerificarPendencias);

        // Gravar declaração shares its handler with btnGravar and follows the ABRIR group.
        mntmGravarDeclaraoPara = new JMenuItem("Gravar declaração para entrega à RFB...");
        mntmGravarDeclaraoPara.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_MASK));
        mntmGravarDeclaraoPara.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.gravarDeclaracaoRFBTratador();
            }
        });
        mntmGravarDeclaraoPara.setEnabled(false);
        mntmGravarDeclaraoPara.setIcon(EImages.Gravar.getIcon());
        mnDeclarao.add(mntmGravarDeclaraoPara);

        JSeparator separatorTransmitir = new JSeparator();
        mnDeclarao.add(separatorTransmitir);

        // Transmitir shares its handler with btnTransmitir and follows the ABRIR group. Both start
        // disabled.
        mntmTransmitir = new JMenuItem("Transmitir via internet...");
        mntmTransmitir.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.transmitirDeclaracaoRFBTratador();
            }
        });
        mntmTransmitir.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK));
        mntmTransmitir.setEnabled(false);
        mntmTransmitir.setIcon(EImages.Transmitir.getIcon());
        mnDeclarao.add(mntmTransmitir);

        JSeparator separatorSair = new JSeparator();
        mnDeclarao.add(separatorSair);

        JMenuItem mntmSair = new JMenuItem("Sair do programa");
        mntmSair.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                // Same handler as the window close button, so both exit paths go through one
                // controller method.
                controlador.sairTratador();
            }
        });
        mntmSair.setIcon(EImages.Sair.getIcon());
        mnDeclarao.add(mntmSair);

        JMenu mnFerramentas = new JMenu("Ferramentas");
        mnFerramentas.addItemListener(new ItemListener() {
            @Override
			public void itemStateChanged(ItemEvent ie) {
                setFocoMenu(ie);
            }
        });
        mnFerramentas.setMnemonic('F');
        menuBar.add(mnFerramentas);

        mntmPesquisarBeneficiario = new JMenuItem("Pesquisar beneficiário");
        // The four search entries start hidden. setHabilitar(FECHAR, ...) shows or hides all four,
        // while PESQUISA_REEMBOLSO toggles only reembolsos and titular/dependente.
        mntmPesquisarBeneficiario.setVisible(false);
        mntmPesquisarBeneficiario.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.pesquisarBeneficiario();
            }
        });
        mntmPesquisarBeneficiario.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_J, InputEvent.CTRL_MASK));
        mntmPesquisarBeneficiario.setIcon(EImages.Pesquisar.getIcon());
        mnFerramentas.add(mntmPesquisarBeneficiario);

        // The only search entry without an accelerator.
        mntmPesquisarPrevidenciaComplementar = new JMenuItem("Pesquisar previdência complementar");
        mntmPesquisarPrevidenciaComplementar.setVisible(false);
        mntmPesquisarPrevidenciaComplementar.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.pesquisarPrevidenciaComplementar();
            }
        });
        mntmPesquisarPrevidenciaComplementar.setIcon(EImages.Pesquisar.getIcon());
        mnFerramentas.add(mntmPesquisarPrevidenciaComplementar);

        mntmPesquisarRembolsos = new JMenuItem("Pesquisar reembolsos");
        mntmPesquisarRembolsos.setVisible(false);
        mntmPesquisarRembolsos.setIcon(EImages.Pesquisar.getIcon());
        mntmPesquisarRembolsos.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.pesquisarReembolsos();
            }
        });
        mntmPesquisarRembolsos.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
        mnFerramentas.add(mntmPesquisarRembolsos);

        mntmPesquisarTitularDependente = new JMenuItem("Pesquisar titular/dependente");
        mntmPesquisarTitularDependente.setVisible(false);
        mntmPesquisarTitularDependente.setIcon(EImages.Pesquisar.getIcon());
        mntmPesquisarTitularDependente.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.pesquisarTitularDependente();
            }
        });
        mntmPesquisarTitularDependente.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_MASK));
        mnFerramentas.add(mntmPesquisarTitularDependente);

        // Calculadora is always visible and enabled. No branch of setHabilitar touches it or
        // btnCalculadora.
        mntmCalculadora = new JMenuItem("Calculadora");
        mntmCalculadora.setVisible(true);
        mntmCalculadora.setIcon(EImages.Calculadora.getIcon());
        mntmCalculadora.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.calculadoraTratador();
            }
        });
        mntmCalculadora.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
        mnFerramentas.add(mntmCalculadora);

        // Starts disabled and is only reachable once the ABRIR group or
        // setHabilitarAltecaoCNPJMatriz enables it.
        mntmAlterarCNPJ = new JMenuItem("Alteração de indicação de matriz do CNPJ");
        mntmAlterarCNPJ.setEnabled(false);
        mntmAlterarCNPJ.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.alterarCNPJTratador();
            }
        });

        chckBackupAutomatico = new JCheckBoxMenuItem("Cópia de segurança automática");
        // The initial check state comes from UtilsIni. The listener below writes each click
        // straight back to UtilsIni without going through the controller.
        chckBackupAutomatico.setSelected(UtilsIni.getBackupAutomaticoFlag());
        chckBackupAutomatico.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
				UtilsIni.setBackupAutomaticoFlag(chckBackupAutomatico.isSelected());
            }
        });

        JSeparator separatorRepararBanco = new JSeparator();
        mnFerramentas.add(separatorRepararBanco);

        // The database consistency check starts disabled and belongs to the ABRIR group.
        mntmRepararBanco = new JMenuItem("Verificação de consistência do banco de dados");
        mntmRepararBanco.setEnabled(false);
        mntmRepararBanco.setVisible(true);
        mntmRepararBanco.setIcon(EImages.Reparar.getIcon());
        mntmRepararBanco.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.repararBancoTratador();
            }
        });
        mnFerramentas.add(mntmRepararBanco);

        // Backup submenu. Gravar follows the ABRIR group, while Restaurar is always enabled, so a
        // backup can be restored with no declaration open.
        JMenu mntmCopiaDeSeguranca = new JMenu("Cópia de segurança");
        mntmCopiaDeSeguranca.setIcon(EImages.Gravar.getIcon());
        
        
        JSeparator separatorCopiaDeSeguranca = new JSeparator();
        mnFerramentas.add(separatorCopiaDeSeguranca);
        mnFerramentas.add(mntmCopiaDeSeguranca);

        mntmGravarBackup = new JMenuItem("Gravar...");
        mntmGravarBackup.setEnabled(false);
        mntmGravarBackup.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
            	controlador.gravarBackupTratador();
            }
        });
        mntmGravarBackup.setIcon(EImages.GravarBackup.getIcon());
        // Ctrl+S for backup, matching the btnGravarbackup tooltip.
        mntmGravarBackup.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
        mntmCopiaDeSeguranca.add(mntmGravarBackup);

        JMenuItem mntmRestaurar = new JMenuItem("Restaurar...");
        mntmRestaurar.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.restaurarBackupTratador();
            }
        });
        mntmRestaurar.setIcon(EImages.GravarBackup.getIcon());
        mntmCopiaDeSeguranca.add(mntmRestaurar);

        // Added after the backup submenu, so the checkbox appears below it in Ferramentas.
        mnFerramentas.add(chckBackupAutomatico);
        mntmAlterarCNPJ.setIcon(EImages.AlterarCnpj.getIcon());
        
        
        JSeparator separatorAlterarCNPJ = new JSeparator();
        mnFerramentas.add(separatorAlterarCNPJ);
        mnFerramentas.add(mntmAlterarCNPJ);

        JMenu mnAjuda = new JMenu("Ajuda");
        mnAjuda.addItemListener(new ItemListener() {
            @Override
			public void itemStateChanged(ItemEvent ie) {
                setFocoMenu(ie);
            }
        });
        mnAjuda.setMnemonic('A');

        JMenuItem mntmConteudo = new JMenuItem("Conteúdo");
        mntmConteudo.setIcon(EImages.ImgConteudo.getIcon());
        mntmConteudo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        mntmConteudo.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                // The help file path is the process working directory plus Constantes.CLINKAJUDA,
                // so it resolves relative to the directory the program was started from.
                String ajuda = new File("").getAbsolutePath() + File.separator + Constantes.CLINKAJUDA;
                File pdf = new File(ajuda);

                // This handler tries only Desktop.open, while exibirAjuda in the key dispatcher
                // adds a DesktopApi fallback. Any failure here ends in the same message, whether
                // the desktop is unsupported or the file is missing.
                try {
                    Desktop.getDesktop().open(pdf);
                } 
                catch (Exception ex) {
                	ex.printStackTrace();
                    JOptionPane.showMessageDialog(null, "O arquivo de ajuda não foi localizado.");
                }
            }
        });

        mntmConteudo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));

        JMenuItem mntmDestaques = new JMenuItem("Destaques");
        mntmDestaques.setIcon(EImages.Novidade.getIcon());
        mntmDestaques.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.novidadesTratador();
            }
        });

        JSeparator separatorSobre = new JSeparator();

        // Like the frame title, the About text embeds Constantes.ANOREFERENCIAVALIDO_STR.
        JMenuItem mntmSobre = new JMenuItem("Sobre a Dirf " + Constantes.ANOREFERENCIAVALIDO_STR);
        mntmSobre.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.sobreTratador();
            }
        });
        mntmSobre.setIcon(EImages.ImgSobre.getIcon());

        mnAjuda.add(mntmConteudo);
        mnAjuda.add(mntmDestaques);
        mnAjuda.add(separatorSobre);
        mnAjuda.add(mntmSobre);

        menuBar.add(mnAjuda);

        contentPane = new JPanel();
        contentPane.setBorder(null);
        contentPane.setLayout(new BorderLayout(0, 0));
        setContentPane(contentPane);

        // Not floatable, so the toolbar always stays in the north slot of the content pane.
        JToolBar toolBar = new JToolBar();
        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        contentPane.add(toolBar, BorderLayout.NORTH);

        JXButton btnNovo = new JXButton();
        btnNovo.setToolTipText("Nova declaração (Ctrl + N)");
        btnNovo.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                // The toolbar versions of Nova, Abrir and Fechar first call
                // Utils.setValidarAtributo(false). The matching menu items and the Ctrl+A
                // dispatcher call the controller directly.
                Utils.setValidarAtributo(false);
                controlador.setarVisaoCriarDirf();
            }
        });
        // Toolbar buttons are made non-focusable, so clicking them does not pull keyboard focus
        // away from the component that holds it in the current view.
        btnNovo.setFocusable(false);
        btnNovo.setIcon(EImages.Novo.getIcon());
        toolBar.add(btnNovo);

        btnAbrir = new JXButton();
        btnAbrir.setToolTipText("Abrir declaração (Ctrl + A)");
        btnAbrir.setEnabled(false);
        btnAbrir.setFocusable(false);
        btnAbrir.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                Utils.setValidarAtributo(false);
                controlador.abrirTratador();
            }
        });
        btnAbrir.setIcon(EImages.Abrir.getIcon());
        toolBar.add(btnAbrir);

        btnFechar = new JXButton();
        btnFechar.setFocusable(false);
        btnFechar.setToolTipText("Fechar declaração (Ctrl + F)");
        btnFechar.setEnabled(false);
        btnFechar.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                Utils.setValidarAtributo(false);
                controlador.fecharTratador();
            }
        });
        btnFechar.setIcon(EImages.Fechar.getIcon());
        toolBar.add(btnFechar);

        toolBar.addSeparator();

        JXButton btnImportar = new JXButton();
        btnImportar.setToolTipText("Importar dados para a declaração (Ctrl + I)");
        btnImportar.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                controlador.importarDirfTratador();
            }

        });
        btnImportar.setFocusable(false);
        toolBar.add(btnImportar);
        btnImportar.setIcon(EImages.ImportarDados.getIcon());

        toolBar.addSeparator();

        btnImprimir = new JXButton();
        btnImprimir.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirTratador();
                // Asks the controller first, then opens the print popup with btnImprimir as
                // invoker. The point is computed from the button's position in the toolbar, its x
                // minus 154 and its y plus 30, and is applied in the button's own coordinates.
                pmImprimir.show(btnImprimir, btnImprimir.getX() - 154, btnImprimir.getY() + 30);
            }
        });
        btnImprimir.setEnabled(false);
        btnImprimir.setToolTipText("Imprimir");
        btnImprimir.setFocusable(false);
        btnImprimir.setIcon(EImages.Relatorio.getIcon());
        toolBar.add(btnImprimir);

        toolBar.addSeparator();

        // Assigned to the static field, so each newly built frame replaces the button that
        // getBtnVerificacao returns.
        btnVerificao = new JXButton();
        btnVerificao.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.verificarPendenciasTratador();
            }
        });
        btnVerificao.setEnabled(false);
        btnVerificao.setToolTipText("Verificar pendências (Ctrl + E)");
        btnVerificao.setFocusable(false);
        btnVerificao.setIcon(EImages.VerificarPendencias.getIcon());
        toolBar.add(btnVerificao);

        btnGravar = new JXButton();
        btnGravar.setToolTipText("Gravar declaração para entrega à RFB (Ctrl + G)");
        btnGravar.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.gravarDeclaracaoRFBTratador();
            }
        });
        btnGravar.setEnabled(false);
        btnGravar.setFocusable(false);
        btnGravar.setIcon(EImages.Gravar.getIcon());
        toolBar.add(btnGravar);

        btnTransmitir = new JXButton();
        btnTransmitir.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.transmitirDeclaracaoRFBTratador();
            }
        });
        btnTransmitir.setToolTipText("Transmitir via Internet (Ctrl + T)");
        btnTransmitir.setEnabled(false);
        btnTransmitir.setFocusable(false);
        btnTransmitir.setIcon(EImages.Transmitir.getIcon());
        toolBar.add(btnTransmitir);

        toolBar.addSeparator();

        btnPesquisar = new JXButton();
        // Hidden until setHabilitar(FECHAR, true), which sets both its visibility and its enabled
        // state. Its tooltip can be replaced by setPesquisar.
        btnPesquisar.setVisible(false);
        btnPesquisar.setFocusable(false);
        btnPesquisar.setToolTipText("Pesquisar beneficiário (Ctrl + J)");
        btnPesquisar.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.pesquisarBeneficiario();
            }
        });
        btnPesquisar.setIcon(EImages.Pesquisar.getIcon());
        toolBar.add(btnPesquisar);

        btnCalculadora = new JXButton();
        btnCalculadora.setFocusable(false);
        btnCalculadora.setToolTipText("Calculadora (Ctrl + L)");
        btnCalculadora.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.calculadoraTratador();
            }
        });
        btnCalculadora.setIcon(EImages.Calculadora.getIcon());
        toolBar.add(btnCalculadora);

        btnGravarbackup = new JXButton();
        btnGravarbackup.setFocusable(false);
        // Starts disabled and follows the ABRIR group together with the Gravar backup menu item.
        btnGravarbackup.setEnabled(false);
        btnGravarbackup.setToolTipText("Gravar cópia de segurança (Ctrl + S)");
        btnGravarbackup.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.gravarBackupTratador();
            }
        });
        btnGravarbackup.setIcon(EImages.GravarBackup.getIcon());
        toolBar.add(btnGravarbackup);

        // Panel appended after the buttons to hold the calendar-year label. It is right-aligned
        // through its FlowLayout and coloured from the TinyLaF Theme.
        JXPanel pnlAnoCalendario = new JXPanel();
        FlowLayout fl_pnlAnoCalendario = (FlowLayout) pnlAnoCalendario.getLayout();
        fl_pnlAnoCalendario.setAlignment(FlowLayout.RIGHT);
        toolBar.add(pnlAnoCalendario);

        lblAnoCalendario = new JXLabel();
        lblAnoCalendario.setFont(Utils.getFonte(Utils.Fontes.TITULO_FRAME));

        lblAnoCalendario.setText("Ano-calendário " + Constantes.ANOCALENDARIOCORRENTE_STR);
        pnlAnoCalendario.setBackground(Theme.sub5Color.getColor());
        lblAnoCalendario.setForeground(Theme.sub8Color.getColor());
        pnlAnoCalendario.add(lblAnoCalendario);

        // Intermediate centre panel. pnlPrincipal sits in its centre, so the view cards fill
        // everything below the toolbar.
        JPanel panel = new JPanel();
        panel.setBorder(null);
        contentPane.add(panel, BorderLayout.CENTER);
        panel.setLayout(new BorderLayout(0, 0));

        pnlPrincipal = new JPanel();
        pnlPrincipal.setBorder(new MatteBorder(1, 0, 0, 0, new Color(0, 0, 0)));
        pnlPrincipal.setBackground(SystemColor.control);
        panel.add(pnlPrincipal, BorderLayout.CENTER);

        // The popup mirrors the Imprimir submenu entry for entry. Each item calls the same
        // controller handler as its menu counterpart, so a new print option needs adding in both
        // places.
        pmImprimir = new JPopupMenu();

        JMenuItem mnpmDeclaracaoCompleta = new JMenuItem("Declaração completa");
        mnpmDeclaracaoCompleta.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirDirfTratador();
            }
        });

        JMenuItem mnpmReciboDeEntrega = new JMenuItem("Recibo de entrega");
        mnpmReciboDeEntrega.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirReciboTratador();
            }
        });
        JMenu mnpmComprovanteRendimento = new JMenu("Comprovante de rendimento");
        JMenuItem mnpmTodosOsComprovantes = new JMenuItem("Todos os comprovantes");
        mnpmTodosOsComprovantes.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                controlador.imprimirComprovanteTodos();
            }
        });
        JMenuItem mnpmComprovanteUmBeneficiario = new JMenuItem("Comprovante de um beneficiário");
        mnpmComprovanteUmBeneficiario.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                controlador.imprimirComprovanteUmBeneficiario();
            }
        });

        JMenu mnpmListaBeneficiarios = new JMenu("Lista de beneficiários");

        JMenuItem mnpmListaBeneficiariosPorBeneficiario = new JMenuItem("Por beneficiário");
        mnpmListaBeneficiariosPorBeneficiario.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirListaBeneficiariosPorBeneficiarioTratador();
            }
        });

        JMenuItem mnpmListaBeneficiariosPorCodigo = new JMenuItem("Por código");
        mnpmListaBeneficiariosPorCodigo.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent e) {
                controlador.imprimirListaBeneficiariosPorCodigoTratador();
            }
        });
        
        JMenu mnpmTotaisPorCodigo = new JMenu("Totais por código");
        
        JMenuItem mnpmTotaisPorCodigoGeral = new JMenuItem("Geral");
        mnpmTotaisPorCodigoGeral.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirTotaisPorCodigoGeralTratador();
            }
        });
        JMenuItem mnpmTotaisPorCodigoMensal = new JMenuItem("Mensal");
        mnpmTotaisPorCodigoMensal.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirTotaisPorCodigoMensalTratador();
            }
        });
        
        JMenuItem mnpmResumoDeclaracao = new JMenuItem("Resumo da declaração");
        mnpmResumoDeclaracao.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent arg0) {
                controlador.imprimirResumoDeclaracaoTratador();
            }
        });

        pmImprimir.add(mnpmDeclaracaoCompleta);
        pmImprimir.add(mnpmReciboDeEntrega);
        pmImprimir.add(mnpmComprovanteRendimento);
        pmImprimir.add(mnpmListaBeneficiarios);
        pmImprimir.add(mnpmTotaisPorCodigo);
        pmImprimir.add(mnpmResumoDeclaracao);
        
        mnpmListaBeneficiarios.add(mnpmListaBeneficiariosPorBeneficiario);
        mnpmListaBeneficiarios.add(mnpmListaBeneficiariosPorCodigo);
        
        mnpmTotaisPorCodigo.add(mnpmTotaisPorCodigoGeral);
        mnpmTotaisPorCodigo.add(mnpmTotaisPorCodigoMensal);
        
        mnpmComprovanteRendimento.add(mnpmTodosOsComprovantes);
        mnpmComprovanteRendimento.add(mnpmComprovanteUmBeneficiario);
        
        // The CardLayout is installed here. mostrarVisao casts the layout back to CardLayout, so
        // any other layout on pnlPrincipal makes view switching throw.
        pnlPrincipal.setLayout(new CardLayout(0, 0));

        // The cast requires EImages.RFB to supply an ImageIcon. Its image becomes the window icon.
        ImageIcon iconeRfb = (ImageIcon) EImages.RFB.getIcon();
        setIconImage(iconeRfb.getImage());
        
        // Registers with the current global KeyboardFocusManager. The dispatcher therefore sees
        // key events for every window that manager serves, not only this frame, and each
        // constructed frame adds one more dispatcher.
        KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        manager.addKeyEventDispatcher(new PrincipalKeyDispatcher());
    }

	protected void setFocoMenu(ItemEvent ie) {
		// Any state change other than SELECTED counts as the menu closing, so DESELECTED stores
		// false in Utils.
		if (ie.getStateChange() == ItemEvent.SELECTED) {
			Utils.setFocoMenu(true);
		} else {
			Utils.setFocoMenu(false);
		}
	}

    @Override
    public void abrir() {
        // The title is reset through Utils before the frame becomes visible. Showing the frame
        // fires windowOpened and with it the controller's telaInicialTratador.
        Utils.setTitulo("", "");
        setVisible(true);
    }

    @Override
    public void fechar() {
        // Ends the program through Utils.sair with status 0 instead of disposing of the frame.
        Utils.sair(0);
    }

    @Override
    public Object getObjeto() {
        return this;
    }

    @Override
    public void adicionarVisao(IVisao visao, EVisao indice) {
        // The view's object is cast to JPanel and added as a card under indice.toString(). A view
        // whose getObjeto is not a JPanel throws ClassCastException.
        pnlPrincipal.add((JPanel) visao.getObjeto(), indice.toString());
    }

    @Override
    public void mostrarVisao(final EVisao indice) {
        CardLayout cl = (CardLayout) (pnlPrincipal.getLayout());
        // If no card was registered under the key, CardLayout.show does nothing, yet visaoAtual is
        // still updated, so getVisaoAtual reports the requested key.
        cl.show(pnlPrincipal, indice.toString());
        visaoAtual = indice;
        // The focus request is deferred with invokeLater so it runs after the card change already
        // queued. Only the LOGORF view puts focus on the menu bar; the other views keep whatever
        // focus they set.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
			public void run() {
                if (indice == EVisao.LOGORF) {
                    menuBar.requestFocus();
                }
            }
        });
    }

    /**
     * @return Retorna o controlador.
     */
    public IPrincipalControlador getControlador() {
        return controlador;
    }

    /**
     * @param controlador
     *            Define o controlador.
     */
    @Override
    public void setControlador(IControlador controlador) {
        // Throws ClassCastException for any IControlador that is not an IPrincipalControlador.
        this.controlador = (IPrincipalControlador) controlador;
    }

    /**
     * @return visaoAtual
     *         the visaoAtual to get
     */
    @Override
    public EVisao getVisaoAtual() {
        // Stays LOGORF until mostrarVisao is first called.
        return visaoAtual;
    }

    public void setHabilitarAltecaoCNPJMatriz(boolean habilitar) {
        // Toggles only the CNPJ item and leaves the rest of the ABRIR group as it is.
        mntmAlterarCNPJ.setEnabled(habilitar);
    }

    @Override
    public void setHabilitar(EAcao acao, boolean habilitar) {
        // Each branch toggles a fixed group, and any other EAcao value changes nothing. Example:
        // after (FECHAR, true) then (PESQUISA_REEMBOLSO, false), the beneficiário and previdência
        // complementar searches and btnPesquisar stay visible, while reembolsos and
        // titular/dependente are hidden.
        if (acao == EAcao.ABRIR) {
            //Habilita/Desabilita os itens associados à ação de abrir
            mntmAbrir.setEnabled(habilitar);
            mntmExcluir.setEnabled(habilitar);
            mntmGravarDeclaraoPara.setEnabled(habilitar);
            mntmTransmitir.setEnabled(habilitar);
            mntmRepararBanco.setEnabled(habilitar);
            mntmGravarBackup.setEnabled(habilitar);
            mntmImprimir.setEnabled(habilitar);
            mntmAlterarCNPJ.setEnabled(habilitar);
            
            // The buttons mirror their menu items. Disabling this group also stops the Ctrl+A
            // shortcut, because the dispatcher checks mntmAbrir.isEnabled().
            btnAbrir.setEnabled(habilitar);
            btnGravar.setEnabled(habilitar);
            btnTransmitir.setEnabled(habilitar);
            btnImprimir.setEnabled(habilitar);
            btnGravarbackup.setEnabled(habilitar);

        } else if (acao == EAcao.FECHAR) {
            //Habilita/Desabilita os itens associados à ação de fechar
            mntmFechar.setEnabled(habilitar);
            btnFechar.setEnabled(habilitar);
            // Pendências sit in this group, so both the menu item and the static btnVerificao are
            // available only while the FECHAR group is enabled.
            mntmVerificarPendencias.setEnabled(habilitar);
            btnVerificao.setEnabled(habilitar);
            // Search entries are shown or hidden rather than enabled, while btnPesquisar gets both
            // calls.
            mntmPesquisarBeneficiario.setVisible(habilitar);
            mntmPesquisarPrevidenciaComplementar.setVisible(habilitar);
            mntmPesquisarRembolsos.setVisible(habilitar);
            mntmPesquisarTitularDependente.setVisible(habilitar);
            btnPesquisar.setVisible(habilitar);
            btnPesquisar.setEnabled(habilitar);
            
        } else if (acao == EAcao.PESQUISA_REEMBOLSO) {
            // Changes the visibility of these two search items only. The other search entries and
            // btnPesquisar are left untouched.
            mntmPesquisarRembolsos.setVisible(habilitar);
            mntmPesquisarTitularDependente.setVisible(habilitar);
        }
    }

    /**
     * @param anoCalendario
     *            the anoCalendario to set
     */
    public void setAnoCalendario(String anoCalendario) {
        // An empty string clears the label entirely. Any other value s becomes "Ano-calendário "
        // followed by s. The argument must be non-null, since equals is called on it.
        if (anoCalendario.equals("")) {
            lblAnoCalendario.setText("");
        } else {
            lblAnoCalendario.setText("Ano-calendário " + anoCalendario);
        }
    }

    @Override
    public void setDefaultFoco() {
    }

    @Override
    public boolean confirmaSair() {
        // Returns the user's answer to message MSG043_INT, shown through Utils.
        return Utils.exibirMensagem(Mensagens.EMensagem.MSG043_INT);
    }

    @Override
    public void setPesquisar(String textoMenuPesquisar, String textoBotaoPesquisar) {
        // Only the beneficiário menu text and the toolbar tooltip change. Both still call
        // pesquisarBeneficiario, and the menu accelerator remains Ctrl+J.
        mntmPesquisarBeneficiario.setText(textoMenuPesquisar);
        btnPesquisar.setToolTipText(textoBotaoPesquisar);
    }

    @Override
    public void reloadBackupAutomatico() {
		// Re-reads the stored flag. setSelected does not fire ActionEvents, so this does not write
		// the flag back through the checkbox listener.
		chckBackupAutomatico.setSelected(UtilsIni.getBackupAutomaticoFlag());
    }

    @Override
    public void exibirErro(RetornoRegraValidacao erro) {
        // Only the message text of the validation result is shown.
        ExibidorErro.exibirErro(erro.getMensagem());
    }

    public void habilitarBotaoVP(boolean b) {
        // Goes through the controller instead of toggling btnVerificao directly.
        controlador.habilitarVP(b);
        
    }
    /**
     * Trata eventos de teclas na janela tela principal
     *
     */
    class PrincipalKeyDispatcher implements KeyEventDispatcher {

        /**
         * Runs ahead of normal dispatch. Returning true consumes the event, so the focused
         * component and the menu accelerators never see it. F1, and Ctrl+A while Abrir is
         * enabled, are therefore handled here, and the Ctrl+A and F1 accelerators on the menu
         * items only fire through a mouse click.
         */
        @Override
        public boolean dispatchKeyEvent(KeyEvent e) {
            // Only KEY_PRESSED is examined, so KEY_TYPED and KEY_RELEASED events for the same keys
            // always pass on.
            if (e.getID() == KeyEvent.KEY_PRESSED) {
                //AÇÃO DE ABRIR A DIRF
                if (e.isControlDown() && (e.getKeyCode() == KeyEvent.VK_A) && mntmAbrir.isEnabled()) {
                    // Calls abrirTratador only while mntmAbrir is enabled; otherwise the key
                    // passes through to the focused component.
                    controlador.abrirTratador();
                    return true;
                }
                // The F1 test ignores modifiers, so Shift+F1 or Ctrl+F1 also opens help, and F1 is
                // consumed whether or not the file opens.
                if(e.getKeyCode() == KeyEvent.VK_F1){
                    exibirAjuda();
                    return true;
                }
            }
            return false;
        }

        private void exibirAjuda() {
            
            // Uses the same path rule as the Conteúdo menu handler: the working directory plus
            // Constantes.CLINKAJUDA.
            String ajuda = new File("").getAbsolutePath() + File.separator + Constantes.CLINKAJUDA;
            File pdf = new File(ajuda);
            try {
                Desktop.getDesktop().open(pdf);
            }
            catch (Exception erroDesktop) {
                // If the standard Desktop call fails for any reason, DesktopApi.open gets a second
                // try with the same file. Only when both fail are both stack traces printed and
                // the message shown.
                try {
                    DesktopApi.open(pdf);
                }
                catch (Exception erroDesktopApi) {
                    erroDesktop.printStackTrace();
                    erroDesktopApi.printStackTrace();
                    JOptionPane.showMessageDialog(null, "O arquivo de ajuda não foi localizado.");
                }
            }
        }
    }
    
	/**
	 * @return the btnVerificao
	 */
	public static JXButton getBtnVerificacao() {
		// Static accessor that returns the button of the most recently constructed frame, or null
		// if no frame has been built yet.
		return btnVerificao;
	}
}
