/*
 * Acts as the controller of the program's main window, routing every menu and toolbar action to
 * the right dialog or to the controller of the declaration being edited. The constructor builds
 * the frame and registers its start, declaration and create panels. It also checks that the master
 * database file exists, offers to recover or delete leftover declaration databases when the master
 * holds no records, and reports backup files it finds. Most handlers first ask the open
 * declaration's controller whether it may close, then close it, then either run a
 * dialog/controller pair from a home screen or delegate to that controller. Handlers share the
 * frame's current view, the manterDirfControlador reference and the entity manager factory that
 * HibernateUtil.setEmfDirf points at a declaration database. HibernateUtil.setEmfDirf must run
 * before manterDirf builds the declaration controller.
 */
package serpro.dirf.pgd.controller;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.persistence.PersistenceException;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingWorker;
import javax.swing.ToolTipManager;
import javax.swing.border.EmptyBorder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.business.ResponsaveisMasterBC;
import serpro.dirf.pgd.business.gravardeclaracao.GravarDeclaracaoParaEntregaRFB;
import serpro.dirf.pgd.business.gravardeclaracao.IGravarDeclaracaoParaEntregaRFB;
import serpro.dirf.pgd.business.importacao.IImportacaoDirf;
import serpro.dirf.pgd.business.importacao.ImportacaoDirfNegocio;
import serpro.dirf.pgd.business.transmitir.TransmitirDeclaracaoParaRFB;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EResultadoImportacao;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.controller.alteracaocnpj.AssistenteAlteracaoCNPJControlador;
import serpro.dirf.pgd.controller.backup.automatico.BackupAutomaticoControlador;
import serpro.dirf.pgd.controller.backup.gravar.GravarBackupControlador;
import serpro.dirf.pgd.controller.backup.restaurar.RestaurarBackupControlador;
import serpro.dirf.pgd.controller.calculadora.CalculadoraControlador;
import serpro.dirf.pgd.controller.carregar.BarraProgressoCarregarDirfThread;
import serpro.dirf.pgd.controller.gravardeclaracao.GravarDeclaracaoControlador;
import serpro.dirf.pgd.controller.importar.ImportarDirfControlador;
import serpro.dirf.pgd.controller.recibo.AssistenteImpressaoReciboControlador;
import serpro.dirf.pgd.controller.relatorio.ComprovanteTodosControlador;
import serpro.dirf.pgd.controller.relatorio.ComprovanteUmBeneficiarioControlador;
import serpro.dirf.pgd.controller.relatorio.ComprovanteUtilControlador;
import serpro.dirf.pgd.controller.relatorio.DeclaracaoCompletaControlador;
import serpro.dirf.pgd.controller.relatorio.ListaBeneficiariosPorBeneficiarioControlador;
import serpro.dirf.pgd.controller.relatorio.ListaBeneficiariosPorCodigoControlador;
import serpro.dirf.pgd.controller.relatorio.ResumoDeclaracaoControlador;
import serpro.dirf.pgd.controller.relatorio.TotaisPorCodigoGeralControlador;
import serpro.dirf.pgd.controller.relatorio.TotaisPorCodigoMensalControlador;
import serpro.dirf.pgd.controller.transmitir.TransmitirDeclaracaoControlador;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.persistence.DirfsMasterDAO;
import serpro.dirf.pgd.util.BaseUtil;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.ExibidorPergunta;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IManterDirfVisao;
import serpro.dirf.pgd.view.IRepararBancoVisao;
import serpro.dirf.pgd.view.ITelaInicialVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ManterDirfPanel;
import serpro.dirf.pgd.view.RepararBancoDialog;
import serpro.dirf.pgd.view.TelaInicialPanel;
import serpro.dirf.pgd.view.abrirdirf.AbrirDirfDialog;
import serpro.dirf.pgd.view.abrirdirf.IAbrirDirfVisao;
import serpro.dirf.pgd.view.carregar.BarraProgressoCarregarDirfDialog;
import serpro.dirf.pgd.view.carregar.IBarraProgressoCarregarDirfVisao;
import serpro.dirf.pgd.view.criardirf.TelaInicialCriarPfPjPanel;
import serpro.dirf.pgd.view.excluirdirf.ExcluirDirfDialog;
import serpro.dirf.pgd.view.excluirdirf.IExcluirDirfVisao;
import serpro.dirf.pgd.view.gravardeclaracao.GravarDeclaracaoDialog;
import serpro.dirf.pgd.view.gravardeclaracao.IAssistenteGravarDeclaracaoVisao;
import serpro.dirf.pgd.view.importacao.AssistenteImportacaoDialog;
import serpro.dirf.pgd.view.importacao.IAssistenteImportacao;
import serpro.dirf.pgd.view.novidades.NovidadesDialog;
import serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao;
import serpro.dirf.pgd.view.pesquisa.PesquisarBeneficiarioDialog;
import serpro.dirf.pgd.view.pesquisa.PesquisarReembolsoDialog;
import serpro.dirf.pgd.view.pesquisa.PesquisarTitularDependenteDialog;
import serpro.dirf.pgd.view.principal.IPrincipalVisao;
import serpro.dirf.pgd.view.principal.PrincipalFrame;
import serpro.dirf.pgd.view.sobre.SobreDialog;
import serpro.dirf.pgd.view.transmissao.AssistenteTransmissaoVisao;
import serpro.dirf.pgd.view.transmissao.IAssistenteTransmissaoVisao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Serves both as the main window's action handler (IPrincipalControlador) and as the controller
 * the start panel reports selections to (ISelecionarDirfControlador), since the constructor passes
 * itself to both views.
 */
public class PrincipalControlador extends Controlador implements IPrincipalControlador, ISelecionarDirfControlador {
    
    /**
     * Receives the open-declaration and imported-declaration info lines written by okTratador and
     * importarDirfTratador.
     */
    private static Logger LOG = LogManager.getLogger(PrincipalControlador.class);
    
    // Visões
    private IPrincipalVisao principalVisao;
    /**
     * Declaration editing panel, created once in the constructor and reused each time manterDirf
     * builds a new controller for it.
     */
    private IManterDirfVisao manterDirfVisao;
    /**
     * Controller of the declaration currently shown; it is replaced on every manterDirf call and
     * stays null until the first one, so every handler that calls it relies on a declaration
     * having been opened before.
     */
    private IManterDirfControlador manterDirfControlador;
    /**
     * Start panel; its getOpcao, getNi, getAnoCalendario and getInTipo values drive okTratador,
     * telaInicialTratador and the PF check in manterDirf.
     */
    private TelaInicialPanel telaInicialVisao;
    /**
     * Panel for creating a PF or PJ declaration; setarVisaoCriarDirf resets it each time before
     * showing it.
     */
    private TelaInicialCriarPfPjPanel telaCriarPfPjVisao;
    /**
     * Progress dialog of the latest mostrarBarraProgresso call; concluirProgressoTratador closes
     * whichever instance is stored here.
     */
    private IBarraProgressoCarregarDirfVisao barraProgressoVisao;
    /**
     * Thread that drives the progress dialog; a new one is started on each mostrarBarraProgresso
     * call.
     */
    private BarraProgressoCarregarDirfThread barraProgressoThread;
    
    /**
     * Starts the program: the splash advances through 20, 40, 60, 80, 90 and 100 as each step
     * finishes, and the main frame is opened only after the databases and backups have been
     * checked.
     */
    public PrincipalControlador() {
        
        // The splash is created first so that progress is visible while the frame and panels,
        // which may be slow to build, are constructed.
        SplashControlador splash = new SplashControlador();
        splash.setTextoPosicao("Iniciando o programa...", 20);
        
        principalVisao = new PrincipalFrame();
        
        // Without the master database file the program cannot list declarations, so the error is
        // shown and the process exits with status 0 before any panel is built.
        if (!HibernateUtil.bancoMasterExisteFisicamente()) {
            ((IVisao) principalVisao).exibirErro(new RetornoRegraValidacao(EMensagem.MSG004_INT, EAtributo.DESCONHECIDO, "MASTER"));
            Utils.sair(0);
        }

        if (!HibernateUtil.bancoMasterExisteFisicamente()) {
            ((IVisao) principalVisao).exibirErro(new RetornoRegraValidacao(EMensagem.MSG004_INT, EAtributo.DESCONHECIDO, "MASTER"));
            Utils.sair(0);
        }

        // Panels are created before they are registered with the frame, and each is given its
        // controller or frame reference so its events reach this class.
        manterDirfVisao = new ManterDirfPanel();
        
        splash.setTextoPosicao("Iniciando o programa...", 40);
        telaInicialVisao = new TelaInicialPanel();
        
        splash.setTextoPosicao("Carregando módulos principais...", 60);
        telaInicialVisao.setControlador(this);
        
        // Each panel is registered under an EVisao key; later the handlers compare getVisaoAtual
        // against LOGORF, DIRF and CRIAR_DIRF_PFPJ to decide what may run.
        principalVisao.adicionarVisao(telaInicialVisao, IPrincipalVisao.EVisao.LOGORF);
        principalVisao.adicionarVisao((IVisao) manterDirfVisao, IPrincipalVisao.EVisao.DIRF);
        
        telaCriarPfPjVisao = new TelaInicialCriarPfPjPanel();
        telaCriarPfPjVisao.setViewPrincipal(principalVisao);
        principalVisao.adicionarVisao(telaCriarPfPjVisao, IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ);
        
        ((IVisao) principalVisao).setControlador(this);
        
        splash.setTextoPosicao("Verificando bases de dados...", 80);
        
        // If the master database lists at least one declaration, the Open action is enabled;
        // otherwise the program looks for declaration database files left in the database folder
        // and offers to recover or delete them.
        if ((new DirfsMasterBC())
                .consultarTodas().size() > 0) {
            Utils.setHabilitarAcao(IPrincipalVisao.EAcao.ABRIR, true);
        } else {
            VerificarExistenciaBancos();
        }
        
        // VerificarExistenciaBackup returns true only on its first run for this ini setting, so
        // the automatic backup view is reloaded only then.
        splash.setTextoPosicao("Verificando cópias de segurança...", 90);
        
        if (VerificarExistenciaBackup()) {
            principalVisao.reloadBackupAutomatico();
        }
        
        // Leftover report swap files and temporary files are removed at each start-up, before the
        // user can open anything.
        UtilsFile.apagarArquivosSwapRelatorio();
        UtilsFile.apagarArquivosTemporarios();
        
        // Raises the tooltip display time to at least 10000 ms (10 seconds) but never shortens a
        // longer one already set.
        if (ToolTipManager.sharedInstance().getDismissDelay() < 10000) {
            ToolTipManager.sharedInstance().setDismissDelay(10000);
        }
        
        splash.setTextoPosicao("Verificando bases de dados...", 100);
        ((IVisao) principalVisao).abrir();
        
        // The novidades system property enables the news dialog when it is absent or equals "true"
        // in any case; for example -Dnovidades=TRUE shows it, while -Dnovidades=no suppresses it.
        boolean novidades = System.getProperty("novidades") == null 
                || (System.getProperty("novidades") != null 
                && System.getProperty("novidades").toLowerCase().equals("true"));
        
        // The news dialog appears only when both the ini setting and the system property allow it,
        // and only after the main frame has been opened.
        if (UtilsIni.getMostrarNovidades() && novidades) {
            NovidadesDialog dialog = new NovidadesDialog();
            dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            dialog.setVisible(true);
        }
    }
    
    /**
     * Construtor.
     * 
     * @param visao Visão
     * @param objetoNegocio ObjetoNegocio
     */
    public PrincipalControlador(IVisao visao, Object objetoNegocio) {
        // Passes the view and business object to Controlador and sets none of this class's fields,
        // so principalVisao and the panels stay null with this constructor.
        super(visao, objetoNegocio);
    }

    /**
     * Opens a declaration chosen in a dialog: the current one must agree to close, the chosen
     * database must be up to date, and then the progress bar and editing panel are shown.
     */
    @Override
    public void abrirTratador() {
        // Pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
        
        // Fecha dirf se estiver aberta
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF) {
            // fecharTratador runs its own podeFecharVisao check, so the open declaration's
            // controller is asked a second time here.
            fecharTratador();
        }
        
        // The dialog is modal and built on the main frame; AbrirDirfControlador drives it and
        // records whether the user confirmed a choice.
        IAbrirDirfVisao abrirDirfVisao = new AbrirDirfDialog(
                (JFrame) ((IVisao) principalVisao).getObjeto(), "Abrir declaração",
                "Selecione a declaração que deseja abrir", true);
        
        AbrirDirfControlador abrirControlador = 
                new AbrirDirfControlador((IVisao) abrirDirfVisao, null);  
         
        // Cancelling the dialog leaves the program on the start screen with no database selected.
        if (!abrirControlador.getRetornoOK()) {
            return;
        }

        // Continues only when an entity manager factory already exists and
        // BaseUtil.isBancoAtualizado accepts the chosen NI, calendar year and type; otherwise it
        // returns without switching databases.
        if (HibernateUtil.getEmfDirf() == null || 
                !BaseUtil.isBancoAtualizado(abrirDirfVisao.getNi(), abrirDirfVisao.getAnoCalendario(), 
                        abrirDirfVisao.getInTipo(), null)) {
            return;
        } else {
            // The factory must point at the chosen declaration's database before manterDirf builds
            // the editing controller, which reads from it.
            HibernateUtil.setEmfDirf(abrirDirfVisao.getAnoCalendario(), abrirDirfVisao.getNi());

            // The progress dialog is opened before manterDirf so that loading of the declaration
            // is shown; concluirProgressoTratador closes it.
            mostrarBarraProgresso();
            manterDirf();
        }
    }
    
    /**
     * Closes the open declaration and returns to the start screen, unless its controller refuses
     * to let its view close.
     */
    @Override
    public void fecharTratador() {
        
        // Pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
        
        // Fecha dirf
        manterDirfControlador.fecharDirf();
        // After the declaration is closed, the frame, menu state, title, start links, navigation
        // tree and toolbar instances are all reset so that nothing from the closed declaration
        // remains visible.
        principalVisao.mostrarVisao(IPrincipalVisao.EVisao.LOGORF);
        Utils.setHabilitarAcao(IPrincipalVisao.EAcao.FECHAR, false);
        Utils.setHabilitarAlterarCNPJMatriz(true);
        Utils.setTitulo("", "");
        telaInicialVisao.resetLinks();
        UtilsTree.resetTree();
        ToolBarNavegacaoPanel.limparInstancias();
    }

    /**
     * Exits after the open declaration agrees to close and the user confirms; when automatic
     * backup is switched on in the ini file, the backup runs before the frame closes.
     */
    @Override
    public void sairTratador() {
        // Pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }

        // Pede confirmação para sair do sistema
        if (principalVisao.confirmaSair()) {
            // Report swap files are deleted here only on the automatic-backup path; the
            // constructor deletes them again at the next start-up in either case.
            if (UtilsIni.getBackupAutomaticoFlag()) {
                new BackupAutomaticoControlador();
                UtilsFile.apagarArquivosSwapRelatorio();
            }
            ((IVisao) principalVisao).fechar();
        }
    }
    
    /**
     * Chamada da visão manter dirf.
     */
    private void manterDirf() {
        // Builds a new editing controller for the database HibernateUtil currently points at and
        // shows the declaration panel, with the Close action enabled first.
        Utils.setHabilitarAcao(IPrincipalVisao.EAcao.FECHAR, true);
        
        principalVisao.mostrarVisao(IPrincipalVisao.EVisao.DIRF);
        
        try {
            // A PF declarant selected on the start panel disables the change-headquarters-CNPJ
            // action; any exception from the type lookup is ignored, which leaves that action
            // unchanged.
            if (telaInicialVisao != null && telaInicialVisao.getInTipo() != null) {
                if (ETipoNi.getEnum(telaInicialVisao.getInTipo()).equals(ETipoNi.PF)) {
                    Utils.setHabilitarAlterarCNPJMatriz(false);
                }
            }
        } catch (Exception e) {
            // nao faz nada
        }
        
        // The wait cursor covers only the construction of ManterDirfControlador, where the
        // declaration is loaded.
        Utils.waitCursorOn();
        
        // The previous controller reference is simply overwritten; fecharTratador must already
        // have called its fecharDirf when another declaration was open.
        manterDirfControlador = new ManterDirfControlador((IVisao) manterDirfVisao, null);
        Utils.waitCursorOff();
    }
    
    /**
     * Deletes declarations through a dialog that runs only from a home screen, so an open
     * declaration is closed first.
     */
    @Override
    public void excluirTratador() {
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF) {

            // Pede permissão se for necessário para fechar dirf anterior
            if (!((IControlador) manterDirfControlador).podeFecharVisao()) {
                return;
            }
            fecharTratador();
        }

        // If fecharTratador was refused, the view is still DIRF and the dialog is skipped.
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            IExcluirDirfVisao visao = new ExcluirDirfDialog((JFrame) ((IVisao) principalVisao).getObjeto(), "", true);
            new ExcluirDirfControlador((IVisao) visao, null);

            // When the last declaration has been deleted from the master, the Open action is
            // disabled.
            if ((new DirfsMasterBC()).consultarTodas().size() == 0) {
                Utils.setHabilitarAcao(IPrincipalVisao.EAcao.ABRIR, false);
            }
        }
        
        // Runs in every case, including when nothing was deleted, so the start panel's links
        // reflect the master's current contents.
        telaInicialVisao.resetLinks();
    }
    
     
    // Visão principal
    
    @Override
    public void telaInicialTratador() {
        // Reacts to the start panel's chosen option; ABRIR here goes straight to manterDirf
        // without the existence and update checks that okTratador performs.
        if (telaInicialVisao.getOpcao() == ITelaInicialVisao.EOpcao.ABRIR) {
            manterDirf();
        } else if (telaInicialVisao.getOpcao() == ITelaInicialVisao.EOpcao.CRIAR) {
            // Attribute validation is switched off before the create panel is shown.
            Utils.setValidarAtributo(false);
            setarVisaoCriarDirf();
        } else if (telaInicialVisao.getOpcao() == ITelaInicialVisao.EOpcao.IMPORTAR) {
            importarDirfTratador();
        }
    }
    
    /**
     * Shows the create-declaration panel, closing the open declaration first when its controller
     * allows it.
     */
    @Override
    public void setarVisaoCriarDirf() {
        // Pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
        
        // Fecha dirf se estiver aberta
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF) {
            fecharTratador();
        }
        // The create panel is reset each time, so fields from an earlier attempt are not carried
        // over.
        telaCriarPfPjVisao.reiniciarTela();
        principalVisao.mostrarVisao(IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ);
    }
    
    /**
     * Opens the declaration just created: the progress bar is shown, any open declaration is
     * closed, and the editing panel appears only if a database factory now exists.
     */
    @Override 
    public void criarDirfTratador() {
        
        // Pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }

        // The progress dialog is opened before the old declaration is closed, unlike
        // abrirTratador, which opens it after switching databases.
        mostrarBarraProgresso();
        
        // Fecha dirf se estiver aberta
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF) {
            fecharTratador();
        }
        
        // Abre manter dirf quando tem banco criado
        if (HibernateUtil.getEmfDirf() != null) {
            // A created database means at least one declaration now exists, so the Open action is
            // enabled together with the editing panel.
            Utils.setHabilitarAcao(IPrincipalVisao.EAcao.ABRIR, true);
            manterDirf();
        }
    }
    
    /**
     * Runs the import wizard after closing any open declaration; the business object reports the
     * import result once the controller returns.
     */
    @Override
    public void importarDirfTratador() {
        // Pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }

        // Fecha dirf se estiver aberta
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF) {
            fecharTratador();
        }
           
        // The same ImportacaoDirfNegocio instance is passed to the controller and read afterwards,
        // which is how the result of the wizard comes back here.
        IImportacaoDirf importacaoDirfNegocio;
        IAssistenteImportacao importarDirfVisao;
        importacaoDirfNegocio = new ImportacaoDirfNegocio();
        importarDirfVisao = new AssistenteImportacaoDialog();
        new ImportarDirfControlador(importarDirfVisao, 
                (ObjetoNegocio) importacaoDirfNegocio);
        
        // The Open action is enabled only when the master now holds a declaration; if none exists,
        // the action is left as it was.
        if ((new DirfsMasterBC()).consultarTodas().size() > 0) {
            Utils.setHabilitarAcao(IPrincipalVisao.EAcao.ABRIR, true);
        }
        
        telaInicialVisao.resetLinks();
        
        // Logs the opened declaration only when the import succeeded and DirfsBC has one marked as
        // open.
        if (importacaoDirfNegocio.getResultadoImportacao() 
                == EResultadoImportacao.SUCESSO && DirfsBC.getDirfAberta() != null) {
            LOG.info("Dirf aberta - " + DirfsBC.getDirfAberta().getNiAnoCalendario());
        }
    }
    
    /**
     * Records a declaration for submission: from a home screen the user chooses the declaration
     * and the wizard runs; with a declaration open, the open declaration's own recording flow
     * starts instead.
     */
    @Override
    public void gravarDeclaracaoRFBTratador() {
        
        // Pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }

        // Home-screen branch: a modal choice dialog, then the recording wizard built from
        // GravarDeclaracaoDialog and GravarDeclaracaoParaEntregaRFB and shown with mostrar.
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            IAbrirDirfVisao abrirDirfVisao = new AbrirDirfDialog(
                    (JFrame) ((IVisao) principalVisao).getObjeto(), "Abrir Declaração para Gravação",
                    "Selecione a declaração que deseja gravar", true);
            
            AbrirDirfControlador abrirControlador = 
                    new AbrirDirfControlador((IVisao) abrirDirfVisao, null);  
            
            // Cancelling the choice ends the action before the wizard is built.
            if (!abrirControlador.getRetornoOK()) {
                return;
            }
            
            IGravarDeclaracaoParaEntregaRFB gravarDirfNegocio;
            IAssistenteGravarDeclaracaoVisao gravarDirfVisao;
            
            gravarDirfNegocio = new GravarDeclaracaoParaEntregaRFB();
            
            gravarDirfVisao = new GravarDeclaracaoDialog();
            
            new GravarDeclaracaoControlador((IVisao) gravarDirfVisao, 
                    (ObjetoNegocio) gravarDirfNegocio);
            
            gravarDirfVisao.mostrar();  
            
        } else {
            // Reached when another view is showing; podeFecharVisao is asked again, then focus
            // moves to the editing panel while UtilsTree's selecionandoVisao flag is true, and it
            // is reset to false before recording starts.
            if (((IControlador) manterDirfControlador).podeFecharVisao()) {
                UtilsTree.setSelecionandoVisao(true);
                manterDirfVisao.mudarFocoParaPainel();
                UtilsTree.setSelecionandoVisao(false);
                manterDirfControlador.iniciarGravarDeclaracaoRFB();
            }
        }
    }
    
    /**
     * Transmits a declaration: the open one is closed if allowed and the transmission wizard runs
     * from the home screen.
     */
    @Override
    public void transmitirDeclaracaoRFBTratador() {

        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF) {

            // Pede permissão se for necessário para fechar dirf anterior
            if (!((IControlador) manterDirfControlador).podeFecharVisao()) {
                return;
            }
            fecharTratador();
        }

        // The wizard needs no declaration chosen beforehand; the TransmitirDeclaracaoControlador
        // drives the AssistenteTransmissaoVisao it is given.
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {

            IAssistenteTransmissaoVisao transmitirDirfVisao = null;

            transmitirDirfVisao = new AssistenteTransmissaoVisao();
            new TransmitirDeclaracaoControlador(transmitirDirfVisao, new TransmitirDeclaracaoParaRFB());
            transmitirDirfVisao.mostrar();
        } else {

            // Reached when the view is still DIRF because the second podeFecharVisao check inside
            // fecharTratador refused; transmission then starts inside the open declaration.
            UtilsTree.setSelecionandoVisao(true);
            manterDirfVisao.mudarFocoParaPainel();
            UtilsTree.setSelecionandoVisao(false);
            manterDirfControlador.iniciarTransmitirDeclaracaoRFB();
        }
    }

    /**
     * Checks pending items of the open declaration; it calls manterDirfControlador directly, so a
     * declaration must already have been opened.
     */
    @Override
    public void verificarPendenciasTratador() {

        if (((IControlador) manterDirfControlador).podeFecharVisao()) {
            UtilsTree.setSelecionandoVisao(true);
            manterDirfVisao.mudarFocoParaPainel();
            UtilsTree.setSelecionandoVisao(false);
            manterDirfControlador.iniciarVerificacaoPendencias();
        }
    }
    
    /**
     * Starts the receipt-printing assistant; the printer check comes first, so without a printer
     * no permission is asked.
     */
    @Override
    public void imprimirReciboTratador() {
        // Returns silently when Utils.TemImpressora reports false.
        if (!Utils.TemImpressora()) {
            return;
        }
        
        // pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
        
        new AssistenteImpressaoReciboControlador();
    }
    
    /**
     * Runs the change-CNPJ assistant with no declaration open, then refreshes the start links.
     */
    @Override
    public void alterarCNPJTratador() {
        
        // Pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF) {
            if (!((IControlador) manterDirfControlador).podeFecharVisao()) {
                return;
            }
            fecharTratador();
        }
        
        // Runs even when fecharTratador's own check refused, because only the earlier check causes
        // a return.
        new AssistenteAlteracaoCNPJControlador();
        telaInicialVisao.resetLinks();
    }
   
    
    /**
     * Opens beneficiary search; the anonymous subclass routes each chosen result to the open
     * declaration's controller.
     */
    @Override
    public void pesquisarBeneficiario() {
        
       // Pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
               
        IPesquisarBeneficiarioVisao pesquisarBeneficiarioVisao = new PesquisarBeneficiarioDialog("", true, null);               
        // posicionar sends the result location to manterDirfControlador, then switches the
        // declaration panel to the view that getDirfVisao names for that result.
        new PesquisarBeneficiarioControlador((IVisao) pesquisarBeneficiarioVisao, null, null) {

            @Override
            public void posicionar(IOndePosicionar ondePosicionar) {
                manterDirfControlador.posicionar(ondePosicionar);
                manterDirfControlador.mudarVisao(ondePosicionar.getDirfVisao());
            }
        };
                
    }       
    
    
    /**
     * Same search flow as pesquisarBeneficiario, restricted by the
     * DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR view option in both the dialog and the
     * controller.
     */
    @Override
    public void pesquisarPrevidenciaComplementar() {
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }

        IPesquisarBeneficiarioVisao pesquisarPrevidenciaComplementarVisao = new PesquisarBeneficiarioDialog("", true, EViewOption.DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR);
        // The same option value is given to dialog and controller, so both work on the same kind
        // of record.
        new PesquisarBeneficiarioControlador((IVisao) pesquisarPrevidenciaComplementarVisao, null, EViewOption.DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR) {

            @Override
            public void posicionar(IOndePosicionar ondePosicionar) {
                manterDirfControlador.posicionar(ondePosicionar);
                manterDirfControlador.mudarVisao(ondePosicionar.getDirfVisao());
            }
        };

    }
    
    
    /**
     * Searches reimbursement records with the PLANO_SAUDE_PESQUISA_REEMBOLSO option; selection is
     * routed to the open declaration as in the other searches.
     */
    @Override
    public void pesquisarReembolsos() {
        
        // Pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
               
        // Uses the dedicated reimbursement dialog with the search controller shared by the other
        // searches.
        IPesquisarBeneficiarioVisao pesquisarReembolsoVisao = new PesquisarReembolsoDialog(true, EViewOption.PLANO_SAUDE_PESQUISA_REEMBOLSO);               
        new PesquisarBeneficiarioControlador((IVisao) pesquisarReembolsoVisao, null, EViewOption.PLANO_SAUDE_PESQUISA_REEMBOLSO) {

            @Override
            public void posicionar(IOndePosicionar ondePosicionar) {
                manterDirfControlador.posicionar(ondePosicionar);
                manterDirfControlador.mudarVisao(ondePosicionar.getDirfVisao());
            }
        };
                
    }    
    
    /**
     * Searches holders and dependents with the PLANO_SAUDE_REEMBOLSO_TITULAR option, routing the
     * chosen record as in the other searches.
     */
    @Override
    public void pesquisarTitularDependente() {
        
        // Pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
               
        // The dialog is PesquisarTitularDependenteDialog; the variable name is shared with the
        // reimbursement search but refers to this dialog.
        IPesquisarBeneficiarioVisao pesquisarReembolsoVisao = new PesquisarTitularDependenteDialog(true, EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);               
        new PesquisarBeneficiarioControlador((IVisao) pesquisarReembolsoVisao, null, EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR) {

            @Override
            public void posicionar(IOndePosicionar ondePosicionar) {
                manterDirfControlador.posicionar(ondePosicionar);
                manterDirfControlador.mudarVisao(ondePosicionar.getDirfVisao());
            }
        };
                
    }
   
    
    /**
     * Writes a backup only from a home screen, after any open declaration has been closed.
     */
    @Override
    public void gravarBackupTratador() {
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF) {
            if (!((IControlador) manterDirfControlador).podeFecharVisao()) {
                return;
            }

            fecharTratador();
        }


        // If fecharTratador refused, the view is still DIRF and no backup is written.
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            new GravarBackupControlador();
        }
    }
    
    /**
     * Restores a backup from a home screen after closing the open declaration; the Open action and
     * start links are then refreshed.
     */
    @Override
    public void restaurarBackupTratador() {
        // pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF) {
            if (!((IControlador) manterDirfControlador).podeFecharVisao()) {
                return;
            }

            fecharTratador();
        }

        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            new RestaurarBackupControlador();

            // Uses DirfsMasterDAO.findAll directly rather than DirfsMasterBC to see whether any
            // declaration exists after the restore.
            if ((new DirfsMasterDAO()).findAll().size() > 0) {
                Utils.setHabilitarAcao(IPrincipalVisao.EAcao.ABRIR, true);
            }
        }

        // Runs even when the restore was skipped, so the links always reflect the master.
        telaInicialVisao.resetLinks();
    }

    // Visão manterDirf
    
    @Override
    public void imprimirTratador() {
        // Only moves focus to the editing panel, with the same selecionandoVisao bracket as the
        // other handlers; nothing is printed here.
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && ((IControlador) manterDirfControlador).podeFecharVisao()) {
            UtilsTree.setSelecionandoVisao(true);
            manterDirfVisao.mudarFocoParaPainel();
            UtilsTree.setSelecionandoVisao(false);
        }
    }

    /**
     * Prints the full declaration; from a home screen the user must first choose which declaration
     * to print.
     */
    @Override
    public void imprimirDirfTratador() {
        // pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
        
        // The choice dialog runs only on the home screens; with a declaration open, the printout
        // uses the state that is already loaded.
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            IAbrirDirfVisao abrirDirfVisao = new AbrirDirfDialog(
                    (JFrame) ((IVisao) principalVisao).getObjeto(), "Abrir Declaração para Impressão",
                    "Selecione a declaração que deseja imprimir", true);
            
            AbrirDirfControlador abrirControlador = 
                    new AbrirDirfControlador((IVisao) abrirDirfVisao, null);  
            
            if (!abrirControlador.getRetornoOK()) {
                return;
            }
        }
        
        // The printer check comes after the declaration choice, so a user without a printer may
        // pick a declaration and then see nothing happen.
        if (!Utils.TemImpressora()) {
            return;
        }
        
        new DeclaracaoCompletaControlador().imprimir();
    }
    
    /**
     * Rebuilds master records from leftover declaration database files while a modal "please wait"
     * dialog blocks the window.
     */
    private void RecuperarBancos(File[] arquivos) {
        // The dialog belongs to the main frame and cannot be closed by the user; only done()
        // disposes it.
        final JDialog loading = new JDialog(getPrincipalVisao());
        JPanel panelMensagem = new JPanel(new BorderLayout());
        final JLabel label = new JLabel("Recuperando bancos anteriores. Aguarde...");
        label.setBorder(new EmptyBorder(10, 10, 10, 10));
        panelMensagem.add(label, BorderLayout.CENTER);
        loading.getContentPane().add(panelMensagem);
        loading.pack();
        loading.setLocationRelativeTo(getPrincipalVisao());
        loading.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        loading.setModal(true);
        loading.setResizable(false);
        
        // The loop runs on a SwingWorker thread so that the modal dialog can be shown and
        // repainted while databases are opened one by one.
        SwingWorker<String, Void> worker = new SwingWorker<String, Void>() {
            @Override
            protected String doInBackground() throws InterruptedException {
                loading.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                String nomeBanco = ""; 

                // Each file is processed independently, and the label shows progress such as
                // "Recuperando banco 2 de 3".
                if (arquivos.length > 0) {
                for (int i = 0; i < arquivos.length; i++) {
                    label.setText("Recuperando banco " + (i+1) + " de " 
                            + arquivos.length + ". Aguarde...");
                    
                    nomeBanco = arquivos[i].getName();
                        try {
                            // The factory is switched to this file by its name, so the following
                            // BC calls read from that database.
                            HibernateUtil.setEmfDirf(nomeBanco);

                            DirfsBC dirfsBC = new DirfsBC();
                            DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();
                            ResponsaveisMasterBC responsaveisMasterBC = new ResponsaveisMasterBC();
                            // Only the first Dirfs record of each database is used to rebuild its
                            // master and responsible-person entries.
                            Dirfs dirfs = dirfsBC.findFirst();


                            // A database without a Dirfs record is skipped and contributes nothing
                            // to the master.
                            if (dirfs != null) {
                                DirfsMaster dirfsMaster = DirfsMasterBC.getDirfsMasterFromDirfs(dirfs);
                                dirfsMasterBC.salvar(dirfsMaster, dirfs);
                                responsaveisMasterBC.salvar(
                                        responsaveisMasterBC.getResponsaveisMasterFromDirfs(dirfs));
                            }         
                        } catch (Exception e) {
                            // A failure shows an error naming the database and the loop goes on to
                            // the next file instead of stopping.
                            ExibidorErro.exibir(new RetornoRegraValidacao(EMensagem.MSG644_INT, null,
                                    nomeBanco));
                            e.printStackTrace();
                        }   
                    }
                }
                
                loading.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return "";
            }

            @Override
            protected void done() {
                loading.dispose();
            }
        };
        // execute must come before setVisible, because setVisible on a modal dialog blocks until
        // done() disposes it.
        worker.execute();
        loading.setVisible(true);
        
        try {
            // get waits for the worker and rethrows its failure, which is only printed here.
            worker.get();
        } catch (Exception e) {
            e.printStackTrace();
        }      
    }
    
    /**
     * Deletes each given file by path; the caller has already asked the user to confirm.
     */
    private void DeletarBancos(File[] arquivos) {
        for (int i = 0; i < arquivos.length; i++) {
              UtilsFile.deleteFile(arquivos[i].getPath());
        }
        
    }
    
    /**
     * Runs when the master lists no declarations: it finds database files in the database folder
     * and offers recovery, or else deletion.
     */
    private void VerificarExistenciaBancos() {
        String caminho = UtilsFile.getBancoDir();
        
        File dir = new File(caminho);
        File[] matches = dir.listFiles(new FilenameFilter() { 
          @Override 
          public boolean accept(File dir, String name)
             {
                // The whole name must match; for example "DIRF123.mv.db" matches, while
                // "DIRF.mv.db" does not, because at least one digit is required after DIRF.
                return (name.matches("DIRF[0-9]+.mv.db"));
             }
        });
        
        String msg = "";
        
        // The question text depends on the count: one file uses MSG741_INT, several use MSG742_INT
        // formatted with the number of files.
        if (matches.length > 0) {
            if (matches.length == 1) {
                msg = EMensagem.MSG741_INT.getTexto();
            } else {
                msg = String.format(EMensagem.MSG742_INT.getTexto(), matches.length);
            }
            
            // Recovery also enables the Open action because the master now has records to list.
            if (ExibidorPergunta.exibir(msg) == JOptionPane.YES_OPTION) {
                RecuperarBancos(matches);
                Utils.setHabilitarAcao(IPrincipalVisao.EAcao.ABRIR, true);
            } else {
                // Deletion is offered only after recovery is declined, with a second question
                // worded for one or several files.
                if (matches.length == 1) {
                    msg = EMensagem.MSG743_INT.getTexto();
                } else {
                    msg = EMensagem.MSG744_INT.getTexto();
                }
                
                if (ExibidorPergunta.exibir(msg) == JOptionPane.YES_OPTION) {
                    DeletarBancos(matches);
                }
            }        
        }
        
        
        // Runs whether or not files were found or any answer was given.
        telaInicialVisao.resetLinks();
    }
    
    /**
     * Lists the .CMP backup files in the backup folder once; returns false if this was already
     * done, true after doing it.
     */
    private boolean VerificarExistenciaBackup() {
        // The flag is stored with UtilsIni and set at the end, so later start-ups skip the check.
        if (UtilsIni.getBackupChecked()) {
            return false;
        }
        
        String caminho = UtilsFile.getCaminhoCopSeg();
        
        // opcoesDefault is called before the folder is read, on the first check only.
        UtilsIni.opcoesDefault();
        
        File dir = new File(caminho);
        // The extension check is case-insensitive, so "a.cmp" and "A.CMP" both match.
        File[] matches = dir.listFiles(new FilenameFilter() { 
          @Override 
          public boolean accept(File dir, String name)
             {
                return (name.toUpperCase().endsWith(".CMP"));
             }
        });     
        
        // listFiles returns null when the folder cannot be read, in which case no message is
        // shown.
        if (matches != null) {
            String msg = "";

            for (int i = 0; i < matches.length; i++) {
                // Each entry becomes "  - name de dd/MM/yyyy HH:mm:ss", using the file's
                // last-modified time, followed by CRLF.
                String  dateTimeStr = new SimpleDateFormat(
                        "dd/MM/yyyy HH:mm:ss").format
                        (new Date(matches[i].lastModified()));

                msg += "  - " + matches[i].getName()
                        + " de " + dateTimeStr + "\r\n";
            }


            // Nothing is shown for an empty folder; otherwise one or several files choose
            // MSG745_INT or MSG746_INT, each given the folder path and the list.
            if (matches.length > 0) {
                if (matches.length > 1) {
                    Utils.exibirMensagem(EMensagem.MSG746_INT, 
                            new String[] {caminho, msg});             
                } else {
                    Utils.exibirMensagem(EMensagem.MSG745_INT, 
                            new String[] {caminho, msg});
                }
            }
        }
        
        telaInicialVisao.resetLinks();
        // Marked as checked even when no backup was found, which is why the method then returns
        // true.
        UtilsIni.setBackupChecked(true);
        return true;
    }
    
    /**
     * Opens the calculator after the open declaration agrees to close; the declaration itself is
     * not closed.
     */
    @Override
    public void calculadoraTratador() {
        
        // Pede permissão se for necessário para fechar dirf anterior
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
                
        new CalculadoraControlador();
    }

    /**
     * Repairs a database from a home screen; afterwards the Open action is disabled if the master
     * is left empty.
     */
    @Override
    public void repararBancoTratador() {
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF) {

            // Pede permissão se for necessário para fechar dirf anterior
            if (!((IControlador) manterDirfControlador).podeFecharVisao()) {
                return;
            }
            fecharTratador();
        }

        // If fecharTratador refused, the view is still DIRF and the repair dialog does not appear.
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            IRepararBancoVisao visao = new RepararBancoDialog(
                    (JFrame) ((IVisao) principalVisao).getObjeto(), "", true);
            new RepararBancoControlador((IVisao) visao, null);

            // Only disabling is handled here; the Open action is never enabled by this handler.
            if ((new DirfsMasterBC()).consultarTodas().size() == 0) {
                Utils.setHabilitarAcao(IPrincipalVisao.EAcao.ABRIR, false);
            }
        }
    }

    /**
     * Shows the About dialog; the open declaration is closed without an earlier podeFecharVisao
     * call, leaving that check to fecharTratador.
     */
    @Override
    public void sobreTratador() {
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF) {
            fecharTratador();
        }

        // If fecharTratador refused, the view remains DIRF and the dialog is skipped.
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            try {
                SobreDialog dialog = new SobreDialog();
                dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                dialog.setVisible(true);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Handles the start panel's confirm button, dispatching on its chosen option.
     */
    @Override
    public void okTratador() {
        if (telaInicialVisao.getOpcao() == ITelaInicialVisao.EOpcao.ABRIR) {
            try {
                Utils.waitCursorOn();
                
                // Opening stops with an error naming the expected database file when that file is
                // missing for the chosen calendar year and NI.
                if (!HibernateUtil.bancoExisteFisicamente(
                                telaInicialVisao.getAnoCalendario(), 
                                telaInicialVisao.getNi())) {
                    telaInicialVisao.
                            exibirErro(new RetornoRegraValidacao(EMensagem.MSG004_INT, 
                            EAtributo.DESCONHECIDO, 
                            HibernateUtil.getNomeBanco(
                                telaInicialVisao.getAnoCalendario(), 
                                telaInicialVisao.getNi())));

                    return;
                }

                // The factory is switched before the update check, so isBancoAtualizado and
                // manterDirf both work on the chosen database.
                HibernateUtil.setEmfDirf(telaInicialVisao.getAnoCalendario(), telaInicialVisao.getNi());
                // When the database is not up to date, nothing more happens, and the factory stays
                // pointed at it.
                if (BaseUtil.isBancoAtualizado(telaInicialVisao.getNi(), telaInicialVisao.getAnoCalendario(), telaInicialVisao.getInTipo(), null)) {
                    LOG.info("--- Abrindo Dirf --- NI: " + telaInicialVisao.getNi()
                            + " --- Ano-calendário: "
                            + telaInicialVisao.getAnoCalendario());

                    // The progress dialog is opened before the editing controller is built, as in
                    // abrirTratador.
                    mostrarBarraProgresso();

                    manterDirf();
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block clears the wait cursor on the early return and after
                // exceptions too; exceptions are only printed.
                Utils.waitCursorOff();
            }
        } else if (telaInicialVisao.getOpcao() == ITelaInicialVisao.EOpcao.CRIAR) {
            Utils.setValidarAtributo(false);
            setarVisaoCriarDirf();
        } else if (telaInicialVisao.getOpcao() == ITelaInicialVisao.EOpcao.IMPORTAR) {
            importarDirfTratador();
        } else if (telaInicialVisao.getOpcao() == ITelaInicialVisao.EOpcao.RESTAURAR_BACKUP) {
            // RESTAURAR_BACKUP is handled only here, not in telaInicialTratador.
            restaurarBackupTratador();

        }
    }
    
    @Override
    public void duploClickTratador() {
        
    }
    
    /**
     * Repassa a habilitação do VP ao controlador da declaração aberta.
     * @param aButtonEnabled Habilita ou desabilita
     */
    @Override
    public void habilitarVP(boolean aButtonEnabled) {
        // Requires a declaration to have been opened, since manterDirfControlador is null before
        // the first manterDirf.
        manterDirfControlador.habilitarVP(aButtonEnabled);
    }
    
    /**
     * The cast holds for the default constructor, which stores a PrincipalFrame; with the
     * two-argument constructor this returns null.
     */
    public PrincipalFrame getPrincipalVisao() {
        return (PrincipalFrame) principalVisao;
    }

    /**
     * Shows the news dialog from a home screen, closing the open declaration first when
     * fecharTratador allows it.
     */
    @Override
    public void novidadesTratador() {
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF) {
            fecharTratador();
        }

        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            try {
                NovidadesDialog dialog = new NovidadesDialog();
                dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                dialog.setVisible(true);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Prints receipts for all beneficiaries; a declaration is chosen from a home screen or taken
     * from the open one, and then three checks may stop the printout.
     */
    @Override
    public void imprimirComprovanteTodos() {
        
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
        
        String ni;
        String anoCalendario;
        
        // Home-screen branch: after the choice, abrirDeclaracao points the factory at the chosen
        // database, so the checks below read it.
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            IAbrirDirfVisao abrirDirfVisao = new AbrirDirfDialog(
                    (JFrame) ((IVisao) principalVisao).getObjeto(), "Abrir Declaração para Impressão",
                    "Selecione a declaração que deseja imprimir", true);
            
            AbrirDirfControlador abrirControlador = 
                    new AbrirDirfControlador((IVisao) abrirDirfVisao, null);  
            
            if (!abrirControlador.getRetornoOK()) {
                return;
            }
            
            ni = abrirDirfVisao.getNi();
            anoCalendario = abrirDirfVisao.getAnoCalendario();
            
            abrirDeclaracao(anoCalendario, ni);
            
        } else {
            // With a declaration open, NI and calendar year come from its declarant.
            ni =  manterDirfControlador.getDeclarante().getNrPfPj();
            anoCalendario = manterDirfControlador.getDeclarante().getAnoCalendario();
        }
        
        // Large declarants stop the printout with MSG939_INT before the printer is checked.
        if (DirfsBC.isGrandeDeclarante(ni, anoCalendario)) {
            Utils.exibirMensagem(EMensagem.MSG939_INT);
            return;
        }
        
        // No message is shown here when there is no printer; the method simply returns.
        if (!Utils.TemImpressora()) {
            return;
        }
        
        
        // A declaration without beneficiaries shows MSG512_VPE instead of printing.
        if (ComprovanteUtilControlador.semBeneficiario()) {
            Utils.exibirMensagem(EMensagem.MSG512_VPE);
            return;
        }
        
        
        // The wait cursor covers building and printing the report.
        Utils.waitCursorOn();
        new ComprovanteTodosControlador().imprimir();
        Utils.waitCursorOff();
    }
    
    
    /**
     * Clears DirfsBC's open declaration and switches the factory to the given year and NI; a
     * PersistenceException is printed and the caller goes on regardless.
     */
    private void abrirDeclaracao(String anoCalendario, String ni) {
        try {
            DirfsBC.setDirfAberta(null);   
            HibernateUtil.setEmfDirf(anoCalendario, ni);
        } catch (PersistenceException e) {    
            e.printStackTrace();
        }           
    }
    
    
    /**
     * Same selection and checks as imprimirComprovanteTodos, then the single-beneficiary receipt
     * controller is built; no wait cursor or explicit imprimir call is used here.
     */
    @Override    
    public void imprimirComprovanteUmBeneficiario() {
        
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
        
        
        String ni;
        String anoCalendario;
        
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || 
                principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) 
        {
            IAbrirDirfVisao abrirDirfVisao = new AbrirDirfDialog(
                    (JFrame) ((IVisao) principalVisao).getObjeto(), "Abrir Declaração para Impressão",
                    "Selecione a declaração que deseja imprimir", true);
            
            AbrirDirfControlador abrirControlador = 
                    new AbrirDirfControlador((IVisao) abrirDirfVisao, null);  
            
            if (!abrirControlador.getRetornoOK()) {
                return;
            }
            
            ni = abrirDirfVisao.getNi();
            anoCalendario = abrirDirfVisao.getAnoCalendario();
            
            abrirDeclaracao(anoCalendario, ni);
            
        } else {
            ni =  manterDirfControlador.getDeclarante().getNrPfPj();
            anoCalendario = manterDirfControlador.getDeclarante().getAnoCalendario();
        }
        
        if (DirfsBC.isGrandeDeclarante(ni, anoCalendario)) {
            Utils.exibirMensagem(EMensagem.MSG939_INT);
            return;
        }
        
        if (!Utils.TemImpressora()) {
            return;
        }
        
        if (ComprovanteUtilControlador.semBeneficiario()) {
            Utils.exibirMensagem(EMensagem.MSG512_VPE);
            return;
        }
        
        // Only the constructor is called; any dialog or printing is left to
        // ComprovanteUmBeneficiarioControlador.
        new ComprovanteUmBeneficiarioControlador();
    }
    
    /**
     * Prints the beneficiary list ordered by beneficiary; the home-screen choice is not followed
     * by abrirDeclaracao, unlike the receipt handlers.
     */
    @Override    
    public void imprimirListaBeneficiariosPorBeneficiarioTratador() {
                
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
        
        // Choice dialog, then printer check, then printing, as in the other report handlers.
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            IAbrirDirfVisao abrirDirfVisao = new AbrirDirfDialog(
                    (JFrame) ((IVisao) principalVisao).getObjeto(), "Abrir Declaração para Impressão",
                    "Selecione a declaração que deseja imprimir", true);
            
            AbrirDirfControlador abrirControlador = 
                    new AbrirDirfControlador((IVisao) abrirDirfVisao, null);  
            
            if (!abrirControlador.getRetornoOK()) {
                return;
            }
        }
       
        if (!Utils.TemImpressora()) {
            return;
        }
        
        new ListaBeneficiariosPorBeneficiarioControlador().imprimir();
    }
    
    
    /**
     * Prints the beneficiary list by code with the same choice and printer steps as the
     * by-beneficiary list.
     */
    @Override    
    public void imprimirListaBeneficiariosPorCodigoTratador() {
                   
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
        
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            IAbrirDirfVisao abrirDirfVisao = new AbrirDirfDialog(
                    (JFrame) ((IVisao) principalVisao).getObjeto(), "Abrir Declaração para Impressão",
                    "Selecione a declaração que deseja imprimir", true);
            
            AbrirDirfControlador abrirControlador = 
                    new AbrirDirfControlador((IVisao) abrirDirfVisao, null);  
            
            if (!abrirControlador.getRetornoOK()) {
                return;
            }
        }
        
        if (!Utils.TemImpressora()) {
            return;
        }
        new ListaBeneficiariosPorCodigoControlador().imprimir();       
    }


    /**
     * Prints overall totals by code after the same permission, choice and printer steps.
     */
    @Override      
    public void imprimirTotaisPorCodigoGeralTratador() {
                    
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
        
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            IAbrirDirfVisao abrirDirfVisao = new AbrirDirfDialog(
                    (JFrame) ((IVisao) principalVisao).getObjeto(), "Abrir Declaração para Impressão",
                    "Selecione a declaração que deseja imprimir", true);
            
            AbrirDirfControlador abrirControlador = 
                    new AbrirDirfControlador((IVisao) abrirDirfVisao, null);  
            
            if (!abrirControlador.getRetornoOK()) {
                return;
            }
        }
        
        if (!Utils.TemImpressora()) {
            return;
        }
        
        new TotaisPorCodigoGeralControlador().imprimir();      
    }

    /**
     * Prints monthly totals by code after the same permission, choice and printer steps.
     */
    @Override    
    public void imprimirTotaisPorCodigoMensalTratador() {
                    
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
        
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            IAbrirDirfVisao abrirDirfVisao = new AbrirDirfDialog(
                    (JFrame) ((IVisao) principalVisao).getObjeto(), "Abrir Declaração para Impressão",
                    "Selecione a declaração que deseja imprimir", true);
            
            AbrirDirfControlador abrirControlador = 
                    new AbrirDirfControlador((IVisao) abrirDirfVisao, null);  
            
            if (!abrirControlador.getRetornoOK()) {
                return;
            }
        }
        
        if (!Utils.TemImpressora()) {
            return;
        }
        
        new TotaisPorCodigoMensalControlador().imprimir();
    }

    /**
     * Prints the declaration summary after the same permission, choice and printer steps.
     */
    @Override    
    public void imprimirResumoDeclaracaoTratador() {
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.DIRF 
                && !((IControlador) manterDirfControlador).podeFecharVisao()) {
            return;
        }
        
        if (principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.LOGORF || principalVisao.getVisaoAtual() == IPrincipalVisao.EVisao.CRIAR_DIRF_PFPJ) {
            IAbrirDirfVisao abrirDirfVisao = new AbrirDirfDialog(
                    (JFrame) ((IVisao) principalVisao).getObjeto(), "Abrir Declaração para Impressão",
                    "Selecione a declaração que deseja imprimir", true);
            
            AbrirDirfControlador abrirControlador = 
                    new AbrirDirfControlador((IVisao) abrirDirfVisao, null);  
            
            if (!abrirControlador.getRetornoOK()) {
                return;
            }
        }
        
        if (!Utils.TemImpressora()) {
            return;
        }
        
        new ResumoDeclaracaoControlador().imprimir();  
        
    }

    /**
     * Creates a fresh progress dialog and thread for each load, replacing the fields of any
     * earlier one.
     */
    private void mostrarBarraProgresso() {
        // Setting this class as the dialog's controller is what lets the dialog call
        // concluirProgressoTratador when loading ends.
        barraProgressoVisao = new BarraProgressoCarregarDirfDialog();
        ((IVisao) barraProgressoVisao).setControlador(this);
        // The thread is started before abrir, so it is already running when the dialog appears.
        barraProgressoThread = new BarraProgressoCarregarDirfThread(barraProgressoVisao);
        barraProgressoThread.start();
        ((IVisao) barraProgressoVisao).abrir();
    }
    
    /**
     * Closes the dialog stored by the latest mostrarBarraProgresso; it relies on that method
     * having run first, since the field is null until then.
     */
    @Override
    public void concluirProgressoTratador() {
        ((IVisao) barraProgressoVisao).fechar();
    }
}
