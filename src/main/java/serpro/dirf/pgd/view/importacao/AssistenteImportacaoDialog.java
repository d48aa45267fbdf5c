/*
 * Builds a modal three-page wizard that imports a declaration file. The first page picks the file
 * and shows the person or company panel and a progress bar. The second summarises the import
 * counters and the report options, and the third asks how to resolve a beneficiary whose values
 * already exist. Code outside this class registers afterEscolherArquivo and
 * paraImportacaoEventoTratador, feeds progress, counters, conflict messages and tab values through
 * the public setters, and reads back the chosen consolidation option and report mode.
 * pararImportacao clears the shared parouImportacao flag and fires the stop handler, which sets
 * the flag through setParouImportacao; mostrarAbaPfOuPj must run before setNome or setNrNi,
 * because naturezaPanel stays null until then.
 */
package serpro.dirf.pgd.view.importacao;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.business.importacao.Contadores;
import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.ExibidorPergunta;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.AssistenteDialog;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.natureza.INaturezaVisao;

/**
 * The dialog is its own ItemListener for the two report radios, so itemStateChanged keeps
 * mostrarSomenteErros in step with them. The setters from the import interfaces write caller text
 * straight into labels and fields with no conversion.
 */
public class AssistenteImportacaoDialog extends AssistenteDialog implements IVisao,
        IAssistenteImportacao, ItemListener {
    
	/**
	 * Card name for the consolidation page, used only when the dialog is built inside a GUI
	 * designer; at run time addPage places the page instead.
	 */
	private static final String PANEL_CONSOLIDACAO = "panelConsolidacao"; //$NON-NLS-1$
    /**
     * Result channel of pararImportacao: it is cleared there before the stop handler runs and set
     * to true by that handler, through setParouImportacao, when it interrupted an import.
     */
    private boolean parouImportacao = false;
    /**
     * Returned by the ESC dispatcher. While it is true, an ESC press is consumed after the cancel
     * logic runs, so the KeyboardFocusManager does no further dispatching of that key.
     */
    private boolean entrouNaImportacao = false;
    /**
     * Starts false, so the "Erros e avisos" radio begins selected. After that only
     * itemStateChanged changes it, and isRelatorioSomenteErros reports it.
     */
    private boolean mostrarSomenteErros = false;
    private JProgressBar prgBar;
    private JXPanel pnlDirfInf;
    private JLabel lblImportando;
    /**
     * The report-option panel and its radios exist from field initialisation; the constructor body
     * later puts them in a ButtonGroup and registers this dialog as their listener.
     */
    private JPanel pnlOpcoesRelatorio = new JPanel();
    private JRadioButton rdbtnErrosAvisos = new JRadioButton();
    private JRadioButton rdbtnSomenteErros = new JRadioButton();
    /**
     * Each lblTot label shows one counter as plain decimal text. All start at "0" and are paired
     * by row with a title label in the summary layout.
     */
    private JLabel lblTotOPSE;
    private JLabel lblTotTPSE;
    private JLabel lblTotRTPSE;
    private JLabel lblTotDTPSE;
    private JLabel lblTotRDTPSE;
    private JLabel lblTotFCI;
    private JLabel lblTotPROCTRAB;
    private JLabel lblTotPROCFEDERAL;
    private JLabel lblTotPROCESTADUAL;
    private JLabel lblTotRRADEC;
    private JLabel lblTotRRAPROC;
    private JLabel lblTotImuneIsento ;
    private JLabel lblTotSCP ;
    private JLabel lblTotBRPDE;
    private JLabel lblTotBENEFADD;
    private JLabel lblTotBENEFSUBST;
    private JLabel lblTotBENEFCONS;
    private JLabel lblTotBENEFREJ;
    private JLabel lblTotREJEITADOS;
    private JLabel lblTotERROS;
    private JLabel lblTotAVISOS;
    private JXLabel lblResultadoImportacao;
    /**
     * Callback run with a null event after a chosen file is confirmed to exist, and when Enter is
     * pressed in a non-empty path field. When it is null, both places skip the call.
     */
    private ActionListener afterEscolherArquivo;
    /**
     * Stop handler that pararImportacao fires synchronously; it reports whether it stopped
     * anything by calling setParouImportacao.
     */
    private ActionListener paraImportacaoEventoTratador;
    private JTextField edtNomeArquivo;
    private JDirfButton btnProcurar;
    /**
     * Focus manager captured at construction. The ESC dispatcher is registered on it, and both
     * abrir and the dispatcher itself remove the dispatcher from it.
     */
    private KeyboardFocusManager manager;
    private AssistenteImportacaoDialog.PrincipalKeyDispatcher principalKeyDispatcher;
    private NaturezaPfImportPanel pnlPF;
    private NaturezaPjImportPanel pnlPJ;
    /**
     * Points at pnlPF or pnlPJ once mostrarAbaPfOuPj receives "1" or "2". Until then it is null,
     * and setNome or setNrNi would throw NullPointerException.
     */
    private INaturezaVisao naturezaPanel;
    /**
     * CardLayout holder whose cards are named "1" for pnlPF and "2" for pnlPJ; these names must
     * match the values mostrarAbaPfOuPj accepts.
     */
    private JXPanel cardPfPjPanel;
    /**
     * Hidden at construction. showVerificandoArquivo makes it visible and desabilitaBarraProgresso
     * hides it again.
     */
    private JPanel pnlProgressoImportacao;
    private JXPanel panelConsolidacao;
    private JXLabel lblJaConsta;
    private JXLabel lblVocDeseja;
    private ButtonGroup grpConsolidacao;
    private JRadioButton rdbtnManterAtual;
    private JRadioButton rdbtnSubstituirPeloImportado;
    private JRadioButton rdbtnSubstituirPelaSoma;
    private JCheckBox chckbxAplicarATodos;
    /**
     * Its tabs are rebuilt by each setMensagemJaConsta method, which adds only the value panels
     * that fit that kind of conflict.
     */
    private JTabbedPane tabValores;
    private RendimentosTributaveisPanel panelRendimentosTributaveis;
    private CompensacaoPanel panelCompensacao;
    private JPanel pnlAplicar;
    private ExigibilidadePanel panelExigibilidade;
    private IsentosPanel panelIsentos;
    private ScpPanel panelScp;
    private ImuneIsentoPanel panelImuneIsento;
    private InformacoesComplementaresPanel panelInformacoesComplementares;
    private IControlador controlador;

    /**
     * Builds every page eagerly, so all labels, panels and listeners exist before any setter is
     * called; nothing here reads import data.
     */
    public AssistenteImportacaoDialog() {
        this.setMinimumSize(new Dimension(1000,220));
        this.setTitle(Constantes.TITULO_ASSISTENTES);
        this.setTitulo("Importação da declaração"); //$NON-NLS-1$
        //definir o que acontece quando cancela
        this.getBtnCancelar().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evento) {
                btnCancelarClick();
                Utils.exibirMensagem(Mensagens.EMensagem.MSG650_INT);
            }
        });
        
        // Closing the window from its frame runs the same stop attempt as Cancel but shows no
        // message.
        this.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e){
                btnCancelarClick();
            }
        });
        
        JXPanel pnlPagina1 = new JXPanel();
        
        //-- Seta o foco no seletor de arquivo ao abrir a janela
        pnlPagina1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                btnProcurar.requestFocusInWindow();
            }
        });
        
        JXPanel pnlPagina2 = new JXPanel();

        pnlPagina1.setBorder(new LineBorder(new Color(0, 0, 0)));
        pnlPagina2.setBorder(new LineBorder(new Color(0, 0, 0)));
        JXLabel lblSelecione = new JXLabel(
                "Selecione a pasta onde se encontra o arquivo que deseja importar:");
        AplicarTema.label(lblSelecione);
        lblSelecione.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        pnlDirfInf = new JXPanel();
        pnlDirfInf.setBorder(new LineBorder(UIManager.getColor("Button.select")));

        btnProcurar = new JDirfButton(ETipoBotao.BOTAO_PESQUISAR);
        btnProcurar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evento) {
                
                // Each click builds a new JFileChooser, so the filters and the start folder are
                // set again from the saved import path every time.
                JFileChooser fc = new JFileChooser();
                fc.setLocale(null);
                fc.setDialogTitle("Abrir declaração para importação");
                // The two extension filters are added next to the chooser's accept-all filter, so
                // files of any extension can still be picked; the checks below do not look at the
                // extension.
                FileFilter filterDec = new FileNameExtensionFilter("Declaração Dirf (*.dec)", "dec");
                FileFilter filterTxt = new FileNameExtensionFilter("Arquivo texto (*.txt)", "txt");
                fc.addChoosableFileFilter(filterDec);
                fc.addChoosableFileFilter(filterTxt);
                // The folder saved in the ini settings is the start folder. When it no longer
                // exists, new File("").getAbsolutePath() falls back to the process working
                // directory.
                String caminhoImportacao = UtilsIni.getImportacaoPath();
                if (!UtilsFile.directoryExists(caminhoImportacao)) {
                    caminhoImportacao = new File("").getAbsolutePath();
                }
                fc.setCurrentDirectory(new File(caminhoImportacao));
                
                // reabre o seletor enquanto for escolhido um arquivo de backup
                int opcao;
                // The loop ends only on cancel or on approval of a file that
                // UtilsFile.isArquivoBackup rejects as a backup. Example: choosing a backup
                // returns APPROVE_OPTION, the check shows MSG284_INT with its path and sets opcao
                // to -1, which matches neither exit value, so the chooser opens again. Choosing a
                // .dec file next leaves APPROVE_OPTION and ends the loop.
                do {
                    opcao = fc.showOpenDialog(Utils.getFrameFileChooser());
                    if(opcao == JFileChooser.CANCEL_OPTION){
                        break;
                    }
                    if (UtilsFile.isArquivoBackup(fc.getSelectedFile().getName())) {
                        Utils.exibirMensagem(Mensagens.EMensagem.MSG284_INT,
                                                 new String[] { fc.getSelectedFile().getAbsolutePath()});
                        opcao =  -1;
                    }                    
                } while (opcao != JFileChooser.CANCEL_OPTION && opcao != JFileChooser.APPROVE_OPTION);
                
                // The path is put in the field first and then read back from it, so the existence
                // check and later getNomeArquivoImportar calls see the same text.
                if (opcao == JFileChooser.APPROVE_OPTION) {
                    setNomeArquivoImportar(fc.getSelectedFile().getAbsolutePath());
                    File arquivo = new File(edtNomeArquivo.getText());
                    // The chooser can approve a typed name for a file that does not exist. That
                    // case ends in the error message below, and the field still shows the path.
                    if (arquivo.exists()) {
                        if (afterEscolherArquivo != null) {
                            afterEscolherArquivo.actionPerformed(null);
                        }
                        // The parent folder is saved only for an existing file and only after
                        // afterEscolherArquivo returns, so the next chooser opens where this file
                        // was found.
                        UtilsIni.setImportacaoPath(fc.getSelectedFile().getParent());
                    } else {
                        exibirMessageOk("Arquivo não localizado na pasta selecionada.");
                    }
                }
            }
        });
        
        // The field is read-only, so its text changes only through setNomeArquivoImportar and the
        // chooser is the user's only way to set it. The grow column of the page layout, not the
        // small preferred width, decides its width.
        edtNomeArquivo = new JTextField();
        edtNomeArquivo.setPreferredSize(new Dimension(6, 25));
        edtNomeArquivo.setMinimumSize(new Dimension(6,22));
        edtNomeArquivo.setEditable(false);
        // Enter replaces the key code on the event with VK_TAB. When a path is already shown,
        // Enter also fires afterEscolherArquivo again for that path without reopening the chooser.
        edtNomeArquivo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    e.setKeyCode(KeyEvent.VK_TAB);
                    if (!edtNomeArquivo.getText().isEmpty()) {
                        if (afterEscolherArquivo != null) {
                            afterEscolherArquivo.actionPerformed(null);
                        }
                    }
                }
            }
        });
        edtNomeArquivo.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                if (e != null && e.getOppositeComponent() != null &&
                    e.getOppositeComponent().getName() != null &&
                    e.getOppositeComponent().getName().compareTo("cancelButton") != 0)
                {
                }
            }
        });
        edtNomeArquivo.setColumns(10);

        //-- Ajuste do layout das caixas informativas
        pnlDirfInf.setLayout(new FormLayout(new ColumnSpec[] {
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("126px"),
                FormSpecs.UNRELATED_GAP_COLSPEC,
                ColumnSpec.decode("max(248dlu;min):grow"),
                FormSpecs.UNRELATED_GAP_COLSPEC,
                ColumnSpec.decode("max(40dlu;min):grow"),
                FormSpecs.RELATED_GAP_COLSPEC },
            new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("top:default:grow")
            }));

        // Placeholder result text that setResultadoImportacao replaces. Line wrap lets a long
        // message take several lines, and setMostrarRelatorio shows or hides the label.
        lblResultadoImportacao = new JXLabel();
        lblResultadoImportacao.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblResultadoImportacao.setLineWrap(true);
        lblResultadoImportacao.setVerticalAlignment(SwingConstants.TOP);
        lblResultadoImportacao.setTextAlignment(JXLabel.TextAlignment.JUSTIFY);
        lblResultadoImportacao
                .setText("Foram encontrado(s) erro(s)/avisos(s) conforme resumo apresentado, verifique o relatório de erros(s) e faça as correções necessárias.");

        pnlOpcoesRelatorio.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        pnlOpcoesRelatorio.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
                "Mostrar relatório de importação", TitledBorder.LEFT,
                TitledBorder.DEFAULT_POSITION, Utils
                        .getFonte(Utils.Fontes.PADRAO_BOLD_12)));

        // Each radio gets this dialog as listener only after rdbtnErrosAvisos is already selected,
        // so that first selection fires no event. Putting both radios in one group makes picking
        // one deselect the other, and itemStateChanged relies on that.
        ButtonGroup buttonGroup=  new ButtonGroup();
        rdbtnErrosAvisos.setText("Erros e avisos");
        rdbtnErrosAvisos.setSelected(!mostrarSomenteErros);
        rdbtnErrosAvisos.addItemListener(this);
        rdbtnSomenteErros.setText("Somente erros");
        rdbtnSomenteErros.addItemListener(this);
        pnlOpcoesRelatorio.add(rdbtnErrosAvisos);
        pnlOpcoesRelatorio.add(rdbtnSomenteErros);
        buttonGroup.add(rdbtnSomenteErros);
        buttonGroup.add(rdbtnErrosAvisos);

        //-- Resumo do processamento
        JXPanel pnlResumo = new JXPanel();
        pnlResumo.setBorder(null);

        // Page two stacks the summary, a 16-pixel gap, the result label fixed at 18 pixels high,
        // and the report options. The summary and the label can stretch sideways up to
        // Short.MAX_VALUE.
        javax.swing.GroupLayout glPagina2 = 
            new javax.swing.GroupLayout(pnlPagina2);
        glPagina2.setHorizontalGroup(glPagina2.createParallelGroup(
            GroupLayout.Alignment.LEADING)
          .addGroup(glPagina2.createSequentialGroup()
            .addContainerGap()
            .addGroup(glPagina2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lblResultadoImportacao, GroupLayout.DEFAULT_SIZE, 782,
                                Short.MAX_VALUE)
                .addComponent(pnlOpcoesRelatorio, javax.swing.GroupLayout.PREFERRED_SIZE,
                                231, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addContainerGap())
          .addGroup(glPagina2.createSequentialGroup().addGap(4)
            .addComponent(pnlResumo, GroupLayout.PREFERRED_SIZE, 754, Short.MAX_VALUE)
                .addGap(48)));
        glPagina2.setVerticalGroup(glPagina2.createParallelGroup(
            GroupLayout.Alignment.LEADING)
          .addGroup(glPagina2.createSequentialGroup()
            .addComponent(pnlResumo, GroupLayout.PREFERRED_SIZE,
                            GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(16)
            .addComponent(lblResultadoImportacao, GroupLayout.PREFERRED_SIZE, 18,
                            GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(ComponentPlacement.RELATED)
            .addComponent(pnlOpcoesRelatorio, GroupLayout.DEFAULT_SIZE, 31, Short.MAX_VALUE)
            .addContainerGap()));

        // Each title label below is paired by row with one lblTot value label. GroupLayout needs
        // every component in both the horizontal and the vertical group, so a new counter row must
        // be added to both or layout fails with an exception.
        JLabel lblResumo = new JLabel("Resumo do processamento da importação"); //$NON-NLS-1$
        lblResumo.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblOperadoraDePlano = new JLabel(
                "Operadoras de plano privado de assistência à saúde – coletivo empresarial"); //$NON-NLS-1$
        lblOperadoraDePlano.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblTitularesDoPlano = new JLabel(
                "Titular(es) do plano"); //$NON-NLS-1$
        lblTitularesDoPlano.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblReembolsosDeTitulares = new JLabel(
                "Reembolso(s) de titular(es) do plano"); //$NON-NLS-1$
        lblReembolsosDeTitulares.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblDependentesDeTitulares = new JLabel(
                "Dependente(s) de titular(es) do plano"); //$NON-NLS-1$
        lblDependentesDeTitulares.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblReembolsosDeDependentes = new JLabel(
                "Reembolso(s) de dependente(s) do plano"); //$NON-NLS-1$
        lblReembolsosDeDependentes.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblFundoClube = new JLabel(
                "Fundo ou clubes de investimento"); //$NON-NLS-1$
        lblFundoClube.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblProcessoTrab = new JLabel(
                "Processos da justiça do trabalho"); //$NON-NLS-1$
        lblProcessoTrab.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblProcessoFederal = new JLabel(
                "Processos da justiça federal"); //$NON-NLS-1$
        lblProcessoFederal.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblProcessoEstadual = new JLabel(
                "Processos da justiça estadual e do Distrito Federal"); //$NON-NLS-1$
        lblProcessoEstadual.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblRRADeclarante = new JLabel(
                "Rendimentos recebidos acumuladamente declarante"); //$NON-NLS-1$
        lblRRADeclarante.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblRRAProcesso = new JLabel(
                "Rendimentos recebidos acumuladamente processo"); //$NON-NLS-1$
        lblRRAProcesso.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblImuneIsento = new JLabel(
                "Rendimentos pagos às entidades imunes/isentas"); //$NON-NLS-1$
        lblImuneIsento.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));

        JLabel lblRendExterior = new JLabel(
                "Rendimentos pagos a residentes ou domiciliados no exterior");     //$NON-NLS-1$
        lblRendExterior.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblSCP = new JLabel(
                "Sociedade em conta de participação");     //$NON-NLS-1$
        lblSCP.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblBeneficiariosAdicionados = new JLabel(
                "Beneficiários adicionados"); //$NON-NLS-1$
        lblBeneficiariosAdicionados.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblBeneficiariosSubstituidos = new JLabel(
                "Beneficiários substituídos"); //$NON-NLS-1$
        lblBeneficiariosSubstituidos.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblBeneficiariosConsolidados = new JLabel(
                "Beneficiários consolidados"); //$NON-NLS-1$
        lblBeneficiariosConsolidados.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblBeneficiariosRejeitados = new JLabel(
                "Beneficiários rejeitados"); //$NON-NLS-1$
        lblBeneficiariosRejeitados.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblRegistrosRejeitados = new JLabel(
                "Registro(s) rejeitado(s)"); //$NON-NLS-1$
        lblRegistrosRejeitados.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblErros = new JLabel(
                "Erro(s)"); //$NON-NLS-1$
        lblErros.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        JLabel lblAvisos = new JLabel(
                "Aviso(s)"); //$NON-NLS-1$
        lblAvisos.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));

        // Value labels are right-aligned, so numbers of different lengths end at the same edge of
        // the fixed 76-pixel column.
        lblTotOPSE = new JLabel("0");
        lblTotOPSE.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotOPSE.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotTPSE = new JLabel("0");
        lblTotTPSE.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotTPSE.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotRTPSE = new JLabel("0");
        lblTotRTPSE.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotRTPSE.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotDTPSE = new JLabel("0");
        lblTotDTPSE.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotDTPSE.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotRDTPSE = new JLabel("0");
        lblTotRDTPSE.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotRDTPSE.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotFCI = new JLabel("0");
        lblTotFCI.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotFCI.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotPROCTRAB = new JLabel("0");
        lblTotPROCTRAB.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotPROCTRAB.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotPROCFEDERAL = new JLabel("0");
        lblTotPROCFEDERAL.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotPROCFEDERAL.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotPROCESTADUAL = new JLabel("0");
        lblTotPROCESTADUAL.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotPROCESTADUAL.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotRRADEC = new JLabel("0");
        lblTotRRADEC.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotRRADEC.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotRRAPROC = new JLabel("0");
        lblTotRRAPROC.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotRRAPROC.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotImuneIsento = new JLabel("0");
        lblTotImuneIsento.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotImuneIsento.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotBRPDE = new JLabel("0");
        lblTotBRPDE.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotBRPDE.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotSCP = new JLabel("0");
        lblTotSCP.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotSCP.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotBENEFADD = new JLabel("0");
        lblTotBENEFADD.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotBENEFADD.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotBENEFSUBST = new JLabel("0");
        lblTotBENEFSUBST.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotBENEFSUBST.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotBENEFCONS = new JLabel("0");
        lblTotBENEFCONS.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotBENEFCONS.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotBENEFREJ = new JLabel("0");
        lblTotBENEFREJ.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotBENEFREJ.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotREJEITADOS = new JLabel("0");
        lblTotREJEITADOS.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotREJEITADOS.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotERROS = new JLabel("0");
        lblTotERROS.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotERROS.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblTotAVISOS = new JLabel("0");
        lblTotAVISOS.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotAVISOS.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        // A line of underscores serves as the separator under the heading. Its horizontal sizes of
        // 0, 0 and Short.MAX_VALUE let it follow the panel width instead of forcing the width of
        // its text.
        JLabel lblLinha = new JLabel(
                "_____________________________________________________________________"); //$NON-NLS-1$
        lblLinha.setVerticalAlignment(SwingConstants.TOP);
        lblLinha.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));

        
        
        // Preferred width for the title labels, while the values take a fixed 76-pixel column.
        // Titles sit in TRAILING parallel groups followed by fixed gaps of 48 or 28 pixels, so the
        // values within each block start at the same offset.
        int TIT_PREF_W = 350;
        javax.swing.GroupLayout glResumo = 
            new javax.swing.GroupLayout(pnlResumo);
        // The horizontal group has three blocks. The first is the heading. The second is the
        // counters through "Beneficiários rejeitados", followed by the rejected, error and warning
        // rows, whose flexible gaps of at least 60 or 48 pixels push the numbers right. The third
        // is the operator row with its four plan rows, indented 12 pixels with a 28-pixel gap.
        glResumo.setHorizontalGroup(glResumo.createParallelGroup(
            GroupLayout.Alignment.LEADING)
          .addGroup(glResumo.createSequentialGroup().addContainerGap()
            .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(glResumo.createSequentialGroup()
                .addComponent(lblResumo)
                .addGap(300)
                    )
                .addGroup(glResumo.createSequentialGroup().addGap(2)
                    
                    
                .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(glResumo.createSequentialGroup()
                                .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(lblFundoClube, GroupLayout.DEFAULT_SIZE,
                                                TIT_PREF_W, Short.MAX_VALUE)
                                .addComponent(lblProcessoTrab, GroupLayout.DEFAULT_SIZE,
                                                TIT_PREF_W, Short.MAX_VALUE)
                                .addComponent(lblProcessoFederal, GroupLayout.DEFAULT_SIZE,
                                                TIT_PREF_W, Short.MAX_VALUE)
                                .addComponent(lblProcessoEstadual, GroupLayout.DEFAULT_SIZE,
                                                TIT_PREF_W, Short.MAX_VALUE)
                                .addComponent(lblRRADeclarante, GroupLayout.Alignment.LEADING,
                                                GroupLayout.PREFERRED_SIZE, TIT_PREF_W,
                                                GroupLayout.PREFERRED_SIZE)
                                .addComponent(lblRRAProcesso, GroupLayout.PREFERRED_SIZE,
                                                TIT_PREF_W, Short.MAX_VALUE)
                                .addComponent(lblImuneIsento, GroupLayout.PREFERRED_SIZE,
                                        TIT_PREF_W, Short.MAX_VALUE)
                                .addComponent(lblRendExterior, GroupLayout.DEFAULT_SIZE,
                                                TIT_PREF_W, Short.MAX_VALUE)
                                .addComponent(lblSCP, GroupLayout.DEFAULT_SIZE,
                                                TIT_PREF_W, Short.MAX_VALUE)
                                .addComponent(lblBeneficiariosAdicionados, GroupLayout.DEFAULT_SIZE,
                                                TIT_PREF_W, Short.MAX_VALUE)
                                .addComponent(lblBeneficiariosSubstituidos, GroupLayout.DEFAULT_SIZE,
                                                TIT_PREF_W, Short.MAX_VALUE)
                                .addComponent(lblBeneficiariosConsolidados, GroupLayout.DEFAULT_SIZE,
                                                TIT_PREF_W, Short.MAX_VALUE)
                                .addComponent(lblBeneficiariosRejeitados, GroupLayout.DEFAULT_SIZE,
                                                TIT_PREF_W, Short.MAX_VALUE))
                                .addGap(48)
                                .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(lblTotFCI, GroupLayout.PREFERRED_SIZE,
                                                    76, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lblTotPROCTRAB, GroupLayout.PREFERRED_SIZE,
                                                    76, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lblTotPROCFEDERAL, GroupLayout.PREFERRED_SIZE,
                                                    76, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lblTotPROCESTADUAL, GroupLayout.PREFERRED_SIZE,
                                                    76, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lblTotRRADEC, GroupLayout.PREFERRED_SIZE,
                                                    76, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(lblTotRRAPROC, GroupLayout.PREFERRED_SIZE,
                                                    76, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(lblTotImuneIsento, GroupLayout.PREFERRED_SIZE,
                                                            76, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(lblTotBRPDE, GroupLayout.PREFERRED_SIZE,
                                                            76, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(lblTotSCP, GroupLayout.PREFERRED_SIZE,
                                                                76, GroupLayout.PREFERRED_SIZE)
                                                     .addComponent(lblTotBENEFADD, GroupLayout.PREFERRED_SIZE,
                                                                76, GroupLayout.PREFERRED_SIZE)
                                                     .addComponent(lblTotBENEFSUBST, GroupLayout.PREFERRED_SIZE,
                                                                76, GroupLayout.PREFERRED_SIZE)
                                                     .addComponent(lblTotBENEFCONS, GroupLayout.PREFERRED_SIZE,
                                                                76, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(lblTotBENEFREJ, GroupLayout.PREFERRED_SIZE,
                                                                76, GroupLayout.PREFERRED_SIZE)
                                                    ))
                    
                    .addGroup(glResumo.createSequentialGroup().addPreferredGap(
                            ComponentPlacement.RELATED)
                    .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(glResumo.createSequentialGroup()
                            .addComponent(lblRegistrosRejeitados, GroupLayout.PREFERRED_SIZE,
                                    TIT_PREF_W, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED, 60, Short.MAX_VALUE)
                            .addComponent(lblTotREJEITADOS, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE))
                        .addGroup(glResumo.createSequentialGroup().addGap(12)
                            .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(glResumo.createSequentialGroup()
                                    .addComponent(lblErros, GroupLayout.PREFERRED_SIZE,
                                            TIT_PREF_W, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED, 48, Short.MAX_VALUE)
                                    .addComponent(lblTotERROS, GroupLayout.PREFERRED_SIZE,
                                              76, GroupLayout.PREFERRED_SIZE)
                                    )
                                .addGroup(glResumo.createSequentialGroup()
                                        .addComponent(lblAvisos, GroupLayout.PREFERRED_SIZE,
                                                TIT_PREF_W, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED, 48, Short.MAX_VALUE)
                                        .addComponent(lblTotAVISOS, GroupLayout.PREFERRED_SIZE,
                                                  76, GroupLayout.PREFERRED_SIZE)
                                        ))
                   )))
                    
          .addGroup(glResumo.createSequentialGroup()
                  .addComponent(lblOperadoraDePlano)
                  .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE,
                                 Short.MAX_VALUE)
                  .addComponent(lblTotOPSE, GroupLayout.PREFERRED_SIZE, 76,
                                 GroupLayout.PREFERRED_SIZE))
          .addGroup(glResumo.createSequentialGroup().addGap(12)
              .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.TRAILING)
                  .addComponent(lblTitularesDoPlano,
                                    GroupLayout.DEFAULT_SIZE, TIT_PREF_W, Short.MAX_VALUE)
                  .addComponent(lblReembolsosDeTitulares,
                                    GroupLayout.DEFAULT_SIZE, TIT_PREF_W, Short.MAX_VALUE)
                  .addComponent(lblDependentesDeTitulares,
                                    GroupLayout.DEFAULT_SIZE, TIT_PREF_W, Short.MAX_VALUE)
                  .addComponent(lblReembolsosDeDependentes,
                                    GroupLayout.DEFAULT_SIZE, TIT_PREF_W, Short.MAX_VALUE))
              .addGap(28)
              .addGroup(
                      glResumo.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(
                          lblTotTPSE, GroupLayout.PREFERRED_SIZE, 76,
                          GroupLayout.PREFERRED_SIZE).addComponent(
                          lblTotRTPSE, GroupLayout.PREFERRED_SIZE, 76,
                          GroupLayout.PREFERRED_SIZE).addComponent(lblTotDTPSE,
                          GroupLayout.PREFERRED_SIZE, 76,
                          GroupLayout.PREFERRED_SIZE).addComponent(lblTotRDTPSE,
                          GroupLayout.PREFERRED_SIZE, 76,
                          GroupLayout.PREFERRED_SIZE))))
                                  .addGap(120)
                                  )
            .addComponent(lblLinha, 0, 0, Short.MAX_VALUE))
          .addGap(200)));

        // Every row is 16 pixels tall. The operator row and the first plan row form two parallel
        // sequences, so each of those titles stays level with its value. Each later row is a
        // BASELINE group of one title and one value.
        int VERT_SIZE = 16;
        glResumo.setVerticalGroup(glResumo.createParallelGroup(
            GroupLayout.Alignment.LEADING)
          .addGroup(glResumo.createSequentialGroup().addContainerGap()
            .addComponent(lblResumo)
            .addComponent(lblLinha, GroupLayout.PREFERRED_SIZE,
                            VERT_SIZE, GroupLayout.PREFERRED_SIZE)
            
            
            .addGroup(
                    glResumo.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(glResumo.createSequentialGroup()
                        .addComponent(lblTotOPSE, GroupLayout.PREFERRED_SIZE,
                            VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lblTotTPSE,
                                            GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                            GroupLayout.PREFERRED_SIZE)
                                      )                            
                .addGroup(glResumo.createSequentialGroup()
                    .addComponent(lblOperadoraDePlano,
                                    GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                    GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblTitularesDoPlano,
                                        GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                        GroupLayout.PREFERRED_SIZE))
                    )
            .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(lblReembolsosDeTitulares,
                                GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                GroupLayout.PREFERRED_SIZE)
                .addComponent(lblTotRTPSE, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                GroupLayout.PREFERRED_SIZE))
              .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(lblDependentesDeTitulares,
                                  GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                  GroupLayout.PREFERRED_SIZE)
                  .addComponent(lblTotDTPSE, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                  GroupLayout.PREFERRED_SIZE))
              .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(lblReembolsosDeDependentes,
                                  GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                  GroupLayout.PREFERRED_SIZE)
                  .addComponent(lblTotRDTPSE, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                  GroupLayout.PREFERRED_SIZE))
              .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(lblFundoClube, GroupLayout.PREFERRED_SIZE,
                                  VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(lblTotFCI, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                  GroupLayout.PREFERRED_SIZE))
              .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(lblProcessoTrab, GroupLayout.PREFERRED_SIZE,
                                  VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(lblTotPROCTRAB, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                  GroupLayout.PREFERRED_SIZE))
              .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(lblProcessoFederal, GroupLayout.PREFERRED_SIZE,
                                  VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(lblTotPROCFEDERAL, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                  GroupLayout.PREFERRED_SIZE))
              .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(lblProcessoEstadual, GroupLayout.PREFERRED_SIZE,
                                  VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(lblTotPROCESTADUAL, GroupLayout.PREFERRED_SIZE,
                                  VERT_SIZE, GroupLayout.PREFERRED_SIZE))
              
              .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(lblRRADeclarante, GroupLayout.PREFERRED_SIZE,
                                  VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(lblTotRRADEC, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                  GroupLayout.PREFERRED_SIZE))
              
              .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(lblRRAProcesso, GroupLayout.PREFERRED_SIZE,
                                  VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(lblTotRRAPROC, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                  GroupLayout.PREFERRED_SIZE))
                  
                  .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                      .addComponent(lblImuneIsento, GroupLayout.PREFERRED_SIZE,
                                      VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                      .addComponent(lblTotImuneIsento, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                      GroupLayout.PREFERRED_SIZE))
                  
                  .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                      .addComponent(lblRendExterior, GroupLayout.PREFERRED_SIZE,
                                      VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                      .addComponent(lblTotBRPDE, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                      GroupLayout.PREFERRED_SIZE))
                  
                  .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                      .addComponent(lblSCP, GroupLayout.PREFERRED_SIZE,
                                      VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                      .addComponent(lblTotSCP, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                      GroupLayout.PREFERRED_SIZE))
                      
                      .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                          .addComponent(lblBeneficiariosAdicionados, GroupLayout.PREFERRED_SIZE,
                                          VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .addComponent(lblTotBENEFADD, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                          GroupLayout.PREFERRED_SIZE))
                          
                          .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                          .addComponent(lblBeneficiariosSubstituidos, GroupLayout.PREFERRED_SIZE,
                                          VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .addComponent(lblTotBENEFSUBST, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                          GroupLayout.PREFERRED_SIZE))
                          
                          .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                          .addComponent(lblBeneficiariosConsolidados, GroupLayout.PREFERRED_SIZE,
                                          VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .addComponent(lblTotBENEFCONS, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                          GroupLayout.PREFERRED_SIZE))
                          
                          .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                          .addComponent(lblBeneficiariosRejeitados, GroupLayout.PREFERRED_SIZE,
                                          VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .addComponent(lblTotBENEFREJ, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                          GroupLayout.PREFERRED_SIZE))
                          .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                              .addComponent(lblRegistrosRejeitados, GroupLayout.PREFERRED_SIZE,
                                              VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                              .addComponent(lblTotREJEITADOS, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                              GroupLayout.PREFERRED_SIZE))
            .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                              .addComponent(lblErros, GroupLayout.PREFERRED_SIZE,
                                              VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                                              .addComponent(lblTotERROS, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE))
            .addGroup(glResumo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(lblAvisos, GroupLayout.PREFERRED_SIZE,
                                                VERT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(lblTotAVISOS, GroupLayout.PREFERRED_SIZE, VERT_SIZE,
                                                GroupLayout.PREFERRED_SIZE))
                     
                      .addContainerGap(-1, Short.MAX_VALUE)));
        // The summary layout is assigned only after both of its groups are complete, and page
        // two's layout follows it.
        pnlResumo.setLayout(glResumo);

        pnlPagina2.setLayout(glPagina2);

        //-- Paineis PF e PJ
        cardPfPjPanel = new JXPanel(new CardLayout());
        // The constraint "2, 2, 5, 1, fill, fill" places the card panel at column 2, row 2,
        // spanning five columns and one row and filling the cell both ways.
        pnlDirfInf.add(cardPfPjPanel, "2, 2, 5, 1, fill, fill"); //$NON-NLS-1$
        pnlPF = new NaturezaPfImportPanel();
        pnlPJ = new NaturezaPjImportPanel();
        // The option panels inside both cards are made visible before either card is shown.
        pnlPF.getPanelOpcoes().setVisible(true);
        pnlPJ.getPanelOpcoes().setVisible(true);
        // CardLayout shows the first card added, so pnlPF is the visible card until
        // mostrarAbaPfOuPj switches to "2".
        cardPfPjPanel.add(pnlPF, "1"); //$NON-NLS-1$
        cardPfPjPanel.add(pnlPJ, "2"); //$NON-NLS-1$
        // Starts the information panel visible; desabilitaInformacoesArquivoDirf and
        // habilitaInformacoesArquivoDirf toggle it later.
        habilitaInformacoesArquivoDirf();
        cardPfPjPanel.setVisible(true);

        // Page one rows: row 2 holds the prompt, row 4 the path field and search button, row 6 the
        // 255dlu information panel and row 8 the progress panel. Columns 1 and 5 are 17dlu
        // margins.
        pnlPagina1.setLayout(new FormLayout(new ColumnSpec[] {
                ColumnSpec.decode("17dlu"),
                ColumnSpec.decode("max(300dlu;min):grow"),
                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                ColumnSpec.decode("26px"),
                ColumnSpec.decode("17dlu") },
            new RowSpec[] {
                RowSpec.decode("23px"),
                RowSpec.decode("15px"),
                FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("25px"),
                FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("top:255dlu"),
                FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("fill:max(32dlu;default)"),
                FormSpecs.RELATED_GAP_ROWSPEC }
            ));
        pnlPagina1.add(lblSelecione, "2, 2, left, top");

        pnlProgressoImportacao = new JPanel();
        pnlProgressoImportacao.setVisible(false);
        // The progress panel spans columns 2 to 4, so the bar lines up with both the path field
        // and the button above it.
        pnlPagina1.add(pnlProgressoImportacao, "2, 8, 3, 1, fill, default");
        pnlProgressoImportacao.setLayout(new FormLayout(new ColumnSpec[] {
                FormSpecs.DEFAULT_COLSPEC,
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"),},
                new RowSpec[] {
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,}));

        lblImportando = new JLabel("Importando"); //$NON-NLS-1$
        pnlProgressoImportacao.add(lblImportando, "1, 1, 3, 1");

        lblImportando.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));

        prgBar = new JProgressBar();
        pnlProgressoImportacao.add(prgBar, "1, 3, 3, 1");
        // An empty string is painted instead of the default percentage text, so the bar shows no
        // text until avancaBarraProgress(int, String) supplies one.
        prgBar.setString(""); //$NON-NLS-1$
        prgBar.setStringPainted(true);
        prgBar.setToolTipText(""); //$NON-NLS-1$
        prgBar.setPreferredSize(new Dimension(146, 30));
        // The information panel spans columns 2 to 4 on row 6. The path field takes the grow
        // column of row 4, with the button in the 26px column beside it.
        pnlPagina1.add(pnlDirfInf, "2, 6, 3, 1, fill, top");
        pnlPagina1.add(edtNomeArquivo, "2, 4, fill, top");
        pnlPagina1.add(btnProcurar, "4, 4, left, top");
        
        //-- Painel de consolidação.
        panelConsolidacao = new JXPanel();
        // Consolidation rows: row 2 holds the conflict message across seven columns, row 4 the
        // prompt and three radios, and row 6 the apply-to-all box. Row 8 holds the value tabs and
        // is the only row that grows.
        panelConsolidacao.setLayout(new FormLayout(new ColumnSpec[] {
                FormSpecs.RELATED_GAP_COLSPEC,
                FormSpecs.DEFAULT_COLSPEC,
                FormSpecs.RELATED_GAP_COLSPEC,
                FormSpecs.DEFAULT_COLSPEC,
                FormSpecs.RELATED_GAP_COLSPEC,
                FormSpecs.DEFAULT_COLSPEC,
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"),},
            new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.UNRELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.UNRELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.UNRELATED_GAP_ROWSPEC,
                RowSpec.decode("default:grow"),}));
        
        lblJaConsta = new JXLabel();
        // Placeholder, overwritten by whichever setMensagemJaConsta method describes the current
        // conflict.
        lblJaConsta.setText("..."); //$NON-NLS-1$
        lblJaConsta.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        panelConsolidacao.add(lblJaConsta, "2, 2, 7, 1");
        
        lblVocDeseja = new JXLabel();
        lblVocDeseja.setText("Selecione a opção desejada:"); //$NON-NLS-1$
        lblVocDeseja.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        panelConsolidacao.add(lblVocDeseja, "2, 4");
        
        grpConsolidacao = new ButtonGroup();
        rdbtnManterAtual = new JRadioButton("Manter o atual"); //$NON-NLS-1$
        // Selecting any of the three options enables Avancar, but only while it is disabled, so
        // repeated selections make no extra calls. showConsolidacao disables Avancar, which makes
        // the user pick an option before advancing.
        rdbtnManterAtual.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED && !getBtnAvancar().isEnabled()) {
                    habilitar(EAssistenteBotoes.TBAVANCAR);
                }                
            }
        });
        rdbtnManterAtual.setMnemonic('M');
        panelConsolidacao.add(rdbtnManterAtual, "4, 4");
        
        rdbtnSubstituirPeloImportado = new JRadioButton("Substituir pelo importado"); //$NON-NLS-1$
        rdbtnSubstituirPeloImportado.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED && !getBtnAvancar().isEnabled()) {
                    habilitar(EAssistenteBotoes.TBAVANCAR);
                }
            }
        });
        rdbtnSubstituirPeloImportado.setMnemonic('i');
        panelConsolidacao.add(rdbtnSubstituirPeloImportado, "6, 4");
        
        rdbtnSubstituirPelaSoma = new JRadioButton("Substituir pela soma dos dois"); //$NON-NLS-1$
        rdbtnSubstituirPelaSoma.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED && !getBtnAvancar().isEnabled()) {
                    habilitar(EAssistenteBotoes.TBAVANCAR);
                }
            }
        });
        rdbtnSubstituirPelaSoma.setMnemonic('s');
        panelConsolidacao.add(rdbtnSubstituirPelaSoma, "8, 4");
        
        // One group keeps the three consolidation options exclusive. getOpcaoConsolidacao reads
        // the radios directly, and limpaOpcoesImportacaoBeneficiario clears the group.
        grpConsolidacao.add(rdbtnManterAtual);
        grpConsolidacao.add(rdbtnSubstituirPelaSoma);
        grpConsolidacao.add(rdbtnSubstituirPeloImportado);
        
        pnlAplicar = new JPanel();
        AplicarTema.painel(pnlAplicar, true);
        panelConsolidacao.add(pnlAplicar, "2, 6, 7, 1, fill, fill");
        pnlAplicar.setLayout(new FormLayout(new ColumnSpec[] {
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"),
                FormSpecs.RELATED_GAP_COLSPEC, },
            new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC}));
        
        // The caller learns the state of this box only through aplicarTodosConsolidacao. Nothing
        // in this class resets it, so a tick carries over to later conflicts until the user clears
        // it.
        chckbxAplicarATodos = new JCheckBox("Aplicar a todos os registros que estiverem nesta situação"); //$NON-NLS-1$
        AplicarTema.componente(chckbxAplicarATodos);
        chckbxAplicarATodos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (chckbxAplicarATodos.isSelected()) {
                }
            }
        });
        chckbxAplicarATodos.setMnemonic('p');
        pnlAplicar.add(chckbxAplicarATodos, "2, 2");

        tabValores = new JTabbedPane(JTabbedPane.TOP);        
        panelConsolidacao.add(tabValores, "2, 8, 7, 1, fill, fill");
        
        // The value panels are created once and reused for every conflict. Each setter overwrites
        // only its own field, so a caller must refill every field of a panel or text from an
        // earlier beneficiary stays visible.
        panelRendimentosTributaveis = new RendimentosTributaveisPanel();
        AplicarTema.painel(panelRendimentosTributaveis, true);
        
        panelCompensacao = new CompensacaoPanel();
        AplicarTema.painel(panelCompensacao, true);

        panelExigibilidade = new ExigibilidadePanel();
        AplicarTema.painel(panelExigibilidade, true);
        
        panelIsentos = new IsentosPanel();
        AplicarTema.painel(panelIsentos, true);
        
        panelScp = new ScpPanel();
        AplicarTema.painel(panelScp, true);
        
        panelImuneIsento = new ImuneIsentoPanel();
        AplicarTema.painel(panelImuneIsento, true);
        
        panelInformacoesComplementares = new InformacoesComplementaresPanel();
        AplicarTema.painel(panelInformacoesComplementares, true);
        
        // Inside a GUI designer the pages go straight into the page container under fixed names.
        // At run time addPage registers them in order, and moverPara(2) in showConsolidacao
        // addresses pages by position, so these three calls must keep their order.
        if (Beans.isDesignTime()) {
            this.getPages().add(pnlPagina1, "page1"); //$NON-NLS-1$
            this.getPages().add(pnlPagina2, "page2"); //$NON-NLS-1$
            this.getPages().add(panelConsolidacao, PANEL_CONSOLIDACAO);
        } else {

            this.addPage(pnlPagina1);
            this.addPage(pnlPagina2);
            this.addPage(panelConsolidacao);
            
        }
        
        // Being modal, the dialog blocks the caller of abrir inside setVisible until it is hidden
        // or disposed. Turning off resizing stops only the user; pack and mostrarAbaPfOuPj still
        // resize it.
        setModal(true);
        setResizable(false);
        
        Utils.installEscapeCloseOperation(this);
        setLocationRelativeTo(Utils.getPrincipalFrame());

        // Registered once per dialog instance. It is removed by an ESC press or when a blocked
        // abrir returns; fechar itself does not remove it.
        manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        principalKeyDispatcher = new PrincipalKeyDispatcher();
        manager.addKeyEventDispatcher(principalKeyDispatcher);

        pack();

        btnProcurar.requestFocusInWindow();
        Utils.simularEnter();

    }

    /**
     * DISPOSE_ON_CLOSE is set at open time, so closing the frame of an opened dialog releases it.
     * The line after setVisible runs only when the modal wait ends.
     */
    public void abrir() {
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setVisible(true);
        manager.removeKeyEventDispatcher(principalKeyDispatcher);
    }

    /**
     * Only hides the dialog, which ends the modal wait in abrir; the instance, its pages and their
     * values stay in place.
     */
    public void fechar() {
        this.setVisible(false);
    }

    /**
     * Puts focus on the read-only path field rather than on the search button.
     */
    public void setDefaultFoco() {
        edtNomeArquivo.requestFocusInWindow();
    }

    /**
     * JProgressBar keeps the value between its minimum and maximum. With a maximum of 500 set by
     * habilitaBarraProgressoImportacao, a value of 250 fills half the bar and 600 is held at 500.
     */
    public void avancaBarraProgress(int progress) {
        prgBar.setValue(progress);
    }

    /**
     * Works like the single-argument form but also replaces the painted text, which otherwise
     * stays at the empty string set at construction.
     */
    public void avancaBarraProgress(int progress, String progressoStr) {
        prgBar.setValue(progress);
        prgBar.setString(progressoStr);
    }

    /**
     * Clears and hides only the status label; the progress panel and the bar keep their state.
     */
    public void closeVerificandoArquivo() {
        lblImportando.setText(""); //$NON-NLS-1$
        lblImportando.setVisible(false);
    }

    /**
     * Counterpart of habilitaBarraProgressoImportacao. It hides the panel, sets the maximum and
     * value to zero, and enables the path field and search button again so another file can be
     * chosen.
     */
    public void desabilitaBarraProgresso() {
        pnlProgressoImportacao.setVisible(false);
        prgBar.setMaximum(0);
        prgBar.setValue(0);
        edtNomeArquivo.setEnabled(true);
        btnProcurar.setEnabled(true);
    }

    /**
     * Hides the whole information panel, including the person and company cards inside it.
     */
    public void desabilitaInformacoesArquivoDirf() {
        pnlDirfInf.setVisible(false);
    }

    /**
     * Hands the validation result to ExibidorErro; unlike exibirMessageOk, it leaves focus where
     * it is.
     */
    public void exibirErro(RetornoRegraValidacao erro) {
        ExibidorErro.exibir(erro);
    }

    /**
     * Returns true only when the question dialog returns OK_OPTION, so any other answer gives
     * false. Focus goes back to the path field in either case.
     */
    public boolean exibirMessageDlg(String msg) {
        boolean retorno = (ExibidorPergunta.exibir(msg) == JOptionPane.OK_OPTION);
        focoNoNomeArquivo();
    	return retorno;
    }

    /**
     * Shows the text through the error displayer rather than a plain information box, then puts
     * focus back on the path field.
     */
    public void exibirMessageOk(String msg) {
    	ExibidorErro.exibirErro(msg);
    	focoNoNomeArquivo();
    }

    public void focoNoBotaoAvancar() {
        getBtnAvancar().requestFocusInWindow();
    }

    /**
     * A component that is not focusable refuses requestFocusInWindow, so the button is made
     * focusable before the request.
     */
    public void focoNoBotaoConcluir() {
        getBtnConcluir().setFocusable(true);
        getBtnConcluir().requestFocusInWindow();
    }

    public void focoNoNomeArquivo() {
        edtNomeArquivo.requestFocusInWindow();
    }

    public ActionListener getAfterEscolherArquivo() {
        return afterEscolherArquivo;
    }

    /**
     * Does not make pnlProgressoImportacao visible, so showVerificandoArquivo must run first or
     * the bar stays hidden. It sets the maximum, resets the value to 0 and disables file selection
     * while the import runs.
     */
    public void habilitaBarraProgressoImportacao(int maximo) {
        prgBar.setVisible(true);
        lblImportando.setVisible(false);
        lblImportando.setText("Importando");
        lblImportando.setVisible(true);
        prgBar.setMaximum(maximo);
        prgBar.setValue(0);
        edtNomeArquivo.setEnabled(false);
        btnProcurar.setEnabled(false);
    }

    public void habilitaInformacoesArquivoDirf() {
        pnlDirfInf.setVisible(true);
    }

    /**
     * Shows or hides the report options; getMostrarRelatorio reports this visibility, not the
     * state of the radios.
     */
    public void habilitaMostrarRelatorio(boolean value) {
        pnlOpcoesRelatorio.setVisible(value);
    }

    public void setAfterEscolherArquivo(ActionListener value) {
        afterEscolherArquivo = value;
    }

    /**
     * Both year combos get the value, so whichever card mostrarAbaPfOuPj later shows agrees with
     * it. If the value is not in a non-editable combo's list, that combo's selection stays
     * unchanged.
     */
    public void setAnoCalendario(String value) {
        pnlPF.getCmbAnoCalendario().setSelectedItem(value);
        pnlPJ.getCmbAnoCalendario().setSelectedItem(value);
    }

	/**
	 * Passing true selects "Erros e avisos". Through the group this deselects "Somente erros", and
	 * itemStateChanged then resets mostrarSomenteErros to false if it was true. The result label
	 * is shown or hidden with the same value.
	 */
	public void setMostrarRelatorio(boolean value) {
        rdbtnErrosAvisos.setSelected(value);
        lblResultadoImportacao.setVisible(value);
    }

    /**
     * Writes to whichever panel mostrarAbaPfOuPj chose; calling it earlier dereferences a null
     * naturezaPanel.
     */
    public void setNome(String value) {
        naturezaPanel.setNome(value);
    }

    /**
     * Formats the NI with UtilitariosString.formatarNi before passing it to the chosen panel; it
     * has the same ordering rule as setNome.
     */
    public void setNrNi(String value) {
        naturezaPanel.setNI(UtilitariosString.formatarNi(value));
    }

    /**
     * Replaces any earlier handler. With null, pararImportacao returns false without notifying
     * anyone.
     */
    public void setParaImportacaoEventoTratador(ActionListener value) {
        paraImportacaoEventoTratador = value;
    }

    /**
     * Set by the stop handler: true when it stopped a running import.
     */
    public void setParouImportacao(boolean value) {
        parouImportacao = value;
    }

    public void setResultadoImportacao(String value) {
        lblResultadoImportacao.setText(value);
    }

    /**
     * Makes the progress panel visible and shows the analysing message;
     * habilitaBarraProgressoImportacao later changes the text to "Importando" inside the same
     * panel.
     */
    public void showVerificandoArquivo() {
        pnlProgressoImportacao.setVisible(true);
        lblImportando.setVisible(false);
        lblImportando.setText("Analisando arquivo... Por favor, aguarde!");
        lblImportando.setVisible(true);
    }

    /**
     * Returns true only when a stop handler is registered and it called setParouImportacao(true)
     * during this call. The flag is cleared first so an earlier stop cannot be reported again. The
     * handler runs on the calling thread, so the flag is read after it returns. The event carries
     * this dialog as source, id 1 and command "parouImportacao".
     */
    public boolean pararImportacao() {
        ActionEvent e = new ActionEvent(this, 1, "parouImportacao"); //$NON-NLS-1$
        if (paraImportacaoEventoTratador != null) {
            parouImportacao = false;
            paraImportacaoEventoTratador.actionPerformed(e);
            if (parouImportacao) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared by Cancel, window closing and ESC. When no import was stopped, it detaches the first
     * action listener of the path field, if there is one; each call removes at most one listener.
     */
    public void btnCancelarClick() {
        if (!pararImportacao()) {
            if (edtNomeArquivo.getActionListeners().length > 0) {
                edtNomeArquivo.removeActionListener(
                        edtNomeArquivo.getActionListeners()[0]);
            }
        }
    }

    /**
     * Registered with the current KeyboardFocusManager, so it sees every key event in the
     * application while registered, not only this dialog's. On an ESC press it runs the cancel
     * logic, unregisters itself so later ESC presses pass through, and returns entrouNaImportacao.
     * True consumes the key and false lets normal dispatch go on; every other event returns false.
     */
    private class PrincipalKeyDispatcher implements KeyEventDispatcher {
        public boolean dispatchKeyEvent(KeyEvent e) {
            if (e.getID() == KeyEvent.KEY_PRESSED) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    btnCancelarClick();
                    manager.removeKeyEventDispatcher(principalKeyDispatcher);
                    return entrouNaImportacao;
                }
            } else if (e.getID() == KeyEvent.KEY_RELEASED) {
            } else if (e.getID() == KeyEvent.KEY_TYPED) {
            }
            return false;
        }
    }

	/**
	 * True makes the ESC dispatcher consume the ESC press after cancelling; false lets the key
	 * continue to other handlers.
	 */
	public void setEntrouNaImportacao(boolean entrou) {
		this.entrouNaImportacao = entrou;
	}
	
	/**
	 * Only "1" for pnlPF and "2" for pnlPJ change anything: the matching panel becomes
	 * naturezaPanel, its card is shown and the dialog is packed to fit it. Any other string leaves
	 * both untouched, and null throws NullPointerException at the first equals call.
	 */
	public void mostrarAbaPfOuPj(String inPfPj){
		if(inPfPj.equals("1")||inPfPj.equals("2")){
			if(inPfPj.equals("1")){
				this.naturezaPanel = pnlPF;
			}else if(inPfPj.equals("2")){
				this.naturezaPanel = pnlPJ;
			}
		// The cast holds because the constructor creates cardPfPjPanel with a CardLayout; the
		// input string itself is the card name shown.
		CardLayout cl = (CardLayout) (cardPfPjPanel.getLayout());
		cl.show(cardPfPjPanel, inPfPj);  
		this.pack();
		}
	}

	/**
	 * Standalone entry point that builds and shows the dialog on the event dispatch thread with no
	 * callbacks registered, so choosing a file or cancelling reaches null handlers and skips them.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					AssistenteImportacaoDialog dialog = 
					                     new AssistenteImportacaoDialog();
					dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
					dialog.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public Object getObjeto() {
		return null;
	}

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = controlador;
	}

    /**
     * Reads the PJ combo only when pnlPJ is the chosen panel; in every other case, including
     * before mostrarAbaPfOuPj, the PF combo answers. No selection gives null rather than a string.
     */
    public String getAnoCalendario() {
        Object ano = naturezaPanel == pnlPJ ? pnlPJ.getCmbAnoCalendario().getSelectedItem()
                : pnlPF.getCmbAnoCalendario().getSelectedItem();
        return ano == null ? null : ano.toString();
    }
    /**
     * Mirrors the visibility of the report options set by habilitaMostrarRelatorio.
     */
    public boolean getMostrarRelatorio() {
        if(pnlOpcoesRelatorio.isVisible()){
            return true;
        } else {
            return false;
        }
    }
    
    public String getNome() {
        return "";
    }
    
    /**
     * Returns the path exactly as shown, or the empty string when no file has been chosen.
     */
    public String getNomeArquivoImportar() {
        return edtNomeArquivo.getText();
    }
        
    /**
     * Sets the text only; the existence check and afterEscolherArquivo run in the chooser handler,
     * not here.
     */
    public void setNomeArquivoImportar(String value) {
        edtNomeArquivo.setText(value);
    }
    
    public String getNrNi() {
        return "";
    }

    /**
     * Returns the same panel instance held in the card, so changes made through it appear on
     * screen.
     */
    @Override
    public NaturezaPfImportPanel getPFPanel() {
        return pnlPF;
    }
    
    @Override
    public NaturezaPjImportPanel getPJPanel() {
        return pnlPJ;
    }

    /**
     * Turns off the controls of both panels, whichever card is currently shown.
     */
    @Override
    public void desabilitarComponentes() {
        getPFPanel().ativarControlesTodos(false);
        getPJPanel().ativarControlesTodos(false);
    }
    /**
     * Each setTot writes String.valueOf of its counter, so 1234 appears as "1234" with no digit
     * grouping and a negative value keeps its minus sign.
     */
    public void setTotOPSE(int total) {
        lblTotOPSE.setText( String.valueOf(total));
    }
    public void setTotTPSE(int total) {
        lblTotTPSE.setText( String.valueOf(total));
    }
    public void setTotRTPSE(int total) {
        lblTotRTPSE.setText( String.valueOf(total));
    }
    public void setTotDTPSE(int total) {
        lblTotDTPSE.setText( String.valueOf(total));
    }
    public void setTotRDTPSE(int total) {
        lblTotRDTPSE.setText( String.valueOf(total));
    }
    public void setTotFCI(int total) {
        lblTotFCI.setText( String.valueOf(total));
    }
    public void setTotPROCTRAB(int total) {
        lblTotPROCTRAB.setText( String.valueOf(total));
    }
    public void setTotPROCFEDERAL(int total) {
        lblTotPROCFEDERAL.setText( String.valueOf(total));
    }
    public void setTotPROCESTADUAL(int total) {
        lblTotPROCESTADUAL.setText( String.valueOf(total));
    }
    public void setTotRRADEC(int total) {
        lblTotRRADEC.setText( String.valueOf(total));
    }
    public void setTotRRAPROC(int total) {
        lblTotRRAPROC.setText( String.valueOf(total));
    }
    public void setTotImuneIsento(int total) {
        lblTotImuneIsento.setText( String.valueOf(total));
    }
    public void setTotSCP(int total) {
        lblTotSCP.setText( String.valueOf(total));
    }
    
    public void setTotBRPDE(int total) {
        lblTotBRPDE.setText( String.valueOf(total));
    }
    
    public void setTotBENEFADD(int total) {
        lblTotBENEFADD.setText( String.valueOf(total));
    }
    public void setTotBENEFSUBST(int total) {
        lblTotBENEFSUBST.setText( String.valueOf(total));
    }
    public void setTotBENEFCONS(int total) {
        lblTotBENEFCONS.setText( String.valueOf(total));
    }
    public void setTotBENEFREJ(int total) {
        lblTotBENEFREJ.setText( String.valueOf(total));
    }
    public void setTotREGISTROSREJ(int total) {
        lblTotREJEITADOS.setText( String.valueOf(total));
    }
    public void setTotCAMPOSREJ(int total) {
    }
        
    public void setTotERROS(int total) {
        lblTotERROS.setText( String.valueOf(total));                
    }
    public void setTotAVISOS(int total) {
        lblTotAVISOS.setText( String.valueOf(total));
    }
    
    /**
     * Copies the counters into the summary labels in one pass; a null Contadores throws
     * NullPointerException on the first getter. A new counter needs a value label in both summary
     * layout groups, a setter and a line here.
     */
    @Override
	public void setContadores(Contadores contadores) {
		setTotOPSE(contadores.getTotOPSE());
		setTotTPSE(contadores.getTotTPSE());
		setTotRTPSE(contadores.getTotRTPSE());
		setTotDTPSE(contadores.getTotDTPSE());
		setTotRDTPSE(contadores.getTotRDTPSE());
		setTotFCI(contadores.getTotFCI());
		setTotPROCTRAB(contadores.getTotPROCTRAB());
		setTotPROCFEDERAL(contadores.getTotPROCFEDERAL());
		setTotPROCESTADUAL(contadores.getTotPROCESTADUAL());
		setTotRRADEC(contadores.getTotRRADEC());
		setTotRRAPROC(contadores.getTotRRAPROC());
		setTotImuneIsento(contadores.getTotIMUNEISENTO());
		setTotBRPDE(contadores.getTotBRPDE());
		setTotSCP(contadores.getTotSCP());
		setTotBENEFADD(contadores.getTotBENEFADD());
		setTotBENEFSUBST(contadores.getTotBENEFSUBST());
		setTotBENEFCONS(contadores.getTotBENEFCONS());
		setTotBENEFREJ(contadores.getTotBENEFREJ());
		setTotREGISTROSREJ(contadores.getTotREGISTROSREJ());
		setTotCAMPOSREJ(contadores.getTotCAMPOSREJ());
		setTotERROS(contadores.getTotERROS());
		setTotAVISOS(contadores.getTotAVISOS());
	}

    /**
     * The setTributaveis methods copy caller-formatted text unchanged into one field of
     * panelRendimentosTributaveis each. Nothing is parsed or added here, so the Som fields show
     * only what the caller passes.
     */
    @Override
	public void setTributaveisAtuTributavel(String valor) {
		panelRendimentosTributaveis.getTxtAtuTributavel().setText(valor);		
	}

    @Override
	public void setTributaveisAtuPrevOficial(String valor) {
		panelRendimentosTributaveis.getTxtAtuPrevOficial().setText(valor);		
	}

    @Override
	public void setTributaveisAtuPensaoAlimenticia(String valor) {
		panelRendimentosTributaveis.getTxtAtuPensaoAlimenticia().setText(valor);		
	}

    @Override
	public void setTributaveisAtuPrevPrivada(String valor) {
		panelRendimentosTributaveis.getTxtAtuPrevPrivada().setText(valor);		
	}

    @Override
	public void setTributaveisAtuDependentes(String valor) {
		panelRendimentosTributaveis.getTxtAtuDependentes().setText(valor);		
	}

    @Override
	public void setTributaveisAtuPensaoAposentadoria(String valor) {
		panelRendimentosTributaveis.getTxtAtuPensaoAposentadoria().setText(valor);		
	}

    @Override
    public void setTributaveisAtuRetido(String valor) {
        panelRendimentosTributaveis.getTxtAtuRetido().setText(valor);       
    }

    @Override
	public void setTributaveisImpPensaoAposentadoria(String valor) {
		panelRendimentosTributaveis.getTxtImpPensaoAposentadoria().setText(valor);		
	}

    @Override
	public void setTributaveisImpPrevPrivada(String valor) {
		panelRendimentosTributaveis.getTxtImpPrevPrivada().setText(valor);		
	}

    @Override
	public void setTributaveisImpDependentes(String valor) {
		panelRendimentosTributaveis.getTxtImpDependentes().setText(valor);		
	}

    @Override
	public void setTributaveisImpPrevOficial(String valor) {
		panelRendimentosTributaveis.getTxtImpPrevOficial().setText(valor);		
	}

    @Override
    public void setTributaveisImpRetido(String valor) {
        panelRendimentosTributaveis.getTxtImpRetido().setText(valor);
    }

    @Override
	public void setTributaveisImpPensaoAlimenticia(String valor) {
		panelRendimentosTributaveis.getTxtImpPensaoAlimenticia().setText(valor);		
	}

    @Override
	public void setTributaveisImpTributavel(String valor) {
		panelRendimentosTributaveis.getTxtImpTributavel().setText(valor);		
	}

    @Override
	public void setTributaveisSomPensaoAposentadoria(String valor) {
		panelRendimentosTributaveis.getTxtSomPensaoAposentadoria().setText(valor);		
	}

    @Override
	public void setTributaveisSomPrevOficial(String valor) {
		panelRendimentosTributaveis.getTxtSomPrevOficial().setText(valor);	
	}

    @Override
	public void setTributaveisSomPrevPrivada(String valor) {
		panelRendimentosTributaveis.getTxtSomPrevPrivada().setText(valor);		
	}

    @Override
	public void setTributaveisSomTributavel(String valor) {
		panelRendimentosTributaveis.getTxtSomTributavel().setText(valor);	
	}

    @Override
	public void setTributaveisSomDependentes(String valor) {
		panelRendimentosTributaveis.getTxtSomDependentes().setText(valor);	
	}

    @Override
	public void setTributaveisSomPensaoAlimenticia(String valor) {
		panelRendimentosTributaveis.getTxtSomPensaoAlimenticia().setText(valor);	
	}

    @Override
    public void setTributaveisSomRetido(String valor) {
        panelRendimentosTributaveis.getTxtSomRetido().setText(valor);       
    }

    /**
     * The compensation setters follow the same verbatim rule. panelCompensacao appears only among
     * the tabs added by setMensagemJaConstaBeneficiario.
     */
    @Override
	public void setCompensacaoAtuAnoCalendario(String valor) {
		panelCompensacao.getTxtAtuAnoCalendario().setText(valor);	
	}

    @Override
	public void setCompensacaoSomAnoCalendario(String valor) {
		panelCompensacao.getTxtSomAnoCalendario().setText(valor);	
	}

    @Override
	public void setCompensacaoAtuAnosAnteriores(String valor) {
		panelCompensacao.getTxtAtuAnosAnteriores().setText(valor);	
	}

    @Override
	public void setCompensacaoImpAnosAnteriores(String valor) {
		panelCompensacao.getTxtImpAnosAnteriores().setText(valor);	
	}

    @Override
	public void setCompensacaoSomAnosAnteriores(String valor) {
		panelCompensacao.getTxtSomAnosAnteriores().setText(valor);	
	}

    @Override
	public void setCompensacaoImpAnoCalendario(String valor) {
		panelCompensacao.getTxtImpAnoCalendario().setText(valor);	
	}

    /**
     * The exigibilidade setters fill panelExigibilidade the same way. Their values stay until
     * overwritten, since the panel is reused from one conflict to the next.
     */
    @Override
	public void setExigibilidadeAtuDependentes(String valor) {
		panelExigibilidade.getTxtAtuDependentes().setText(valor);	
	}

    @Override
    public void setExigibilidadeAtuRetido(String valor) {
        panelExigibilidade.getTxtAtuRetido().setText(valor);
    }

    @Override
	public void setExigibilidadeAtuRendimentos(String valor) {
		panelExigibilidade.getTxtAtuRendimentos().setText(valor);	
	}

    @Override
	public void setExigibilidadeAtuPensaoAlimenticia(String valor) {
		panelExigibilidade.getTxtAtuPensaoAlimenticia().setText(valor);	
	}

    @Override
	public void setExigibilidadeAtuPrevComplementar(String valor) {
		panelExigibilidade.getTxtAtuPrevComplementar().setText(valor);	
	}

    @Override
	public void setExigibilidadeAtuPrevOficial(String valor) {
		panelExigibilidade.getTxtAtuPrevOficial().setText(valor);	
	}

    @Override
	public void setExigibilidadeAtuDepositoJudicial(String valor) {
		panelExigibilidade.getTxtAtuDepositoJudicial().setText(valor);	
	}

    @Override
	public void setExigibilidadeImpPrevOficial(String valor) {
		panelExigibilidade.getTxtImpPrevOficial().setText(valor);	
	}

    @Override
	public void setExigibilidadeImpDependentes(String valor) {
		panelExigibilidade.getTxtImpDependentes().setText(valor);	
	}

    @Override
    public void setExigibilidadeImpRetido(String valor) {
        panelExigibilidade.getTxtImpRetido().setText(valor);
    }

    @Override
	public void setExigibilidadeImpRendimentos(String valor) {
		panelExigibilidade.getTxtImpRendimentos().setText(valor);	
	}

    @Override
	public void setExigibilidadeImpPrevComplementar(String valor) {
		panelExigibilidade.getTxtImpPrevComplementar().setText(valor);	
	}

    @Override
	public void setExigibilidadeImpPensaoAlimenticia(String valor) {
		panelExigibilidade.getTxtImpPensaoAlimenticia().setText(valor);	
	}

    @Override
	public void setExigibilidadeImpDepositoJudicial(String valor) {
		panelExigibilidade.getTxtImpDepositoJudicial().setText(valor);	
	}

    @Override
	public void setExigibilidadeSomPrevComplementar(String valor) {
		panelExigibilidade.getTxtSomPrevComplementar().setText(valor);	
	}

    @Override
	public void setExigibilidadeSomPensaoAlimenticia(String valor) {
		panelExigibilidade.getTxtSomPensaoAlimenticia().setText(valor);	
	}

    @Override
	public void setExigibilidadeSomPrevOficial(String valor) {
		panelExigibilidade.getTxtSomPrevOficial().setText(valor);	
	}

    @Override
	public void setExigibilidadeSomRendimentos(String valor) {
		panelExigibilidade.getTxtSomRendimentos().setText(valor);	
	}

    @Override
	public void setExigibilidadeSomDependentes(String valor) {
		panelExigibilidade.getTxtSomDependentes().setText(valor);	
	}

    @Override
    public void setExigibilidadeSomRetido(String valor) {
        panelExigibilidade.getTxtSomRetido().setText(valor);
    }

    @Override
	public void setExigibilidadeSomDepositoJudicial(String valor) {
		panelExigibilidade.getTxtSomDepositoJudicial().setText(valor);	
	}

    /**
     * The isentos setters write into panelIsentos verbatim; a field not set for the current
     * beneficiary keeps the text from the previous one.
     */
    @Override
	public void setIsentosAtuIndRescisao(String valor) {
		panelIsentos.getTxtAtuIndRescisao().setText(valor);	
	}

    @Override
	public void setIsentosAtuLucros(String valor) {
		panelIsentos.getTxtAtuLucros().setText(valor);	
	}

    @Override
	public void setIsentosAtuDiaria(String valor) {
		panelIsentos.getTxtAtuDiaria().setText(valor);	
	}

    @Override
	public void setIsentosAtuOutros(String valor) {
		panelIsentos.getTxtAtuOutros().setText(valor);	
	}

    @Override
	public void setIsentosAtuValPagos(String valor) {
		panelIsentos.getTxtAtuValPagos().setText(valor);	
	}

    @Override
    public void setIsentosAtuSemRetencao(String valor) {
        panelIsentos.getTxtAtuSemRetencao().setText(valor);
    }

    @Override
	public void setIsentosAtuAbono(String valor) {
		panelIsentos.getTxtAtuAbono().setText(valor);	
	}

    @Override
	public void setIsentosAtuIsenta65Anos(String valor) {
		panelIsentos.getTxtAtuIsenta65Anos().setText(valor);	
	}

    @Override
    public void setIsentosAtuBolsaMedico(String valor) {
        panelIsentos.getTxtAtuBolsaMedico().setText(valor);
    }
    
    @Override
	public void setIsentosImpIndRescisao(String valor) {
		panelIsentos.getTxtImpIndRescisao().setText(valor);	
	}

    @Override
	public void setIsentosImpOutros(String valor) {
		panelIsentos.getTxtImpOutros().setText(valor);	
	}

    @Override
    public void setIsentosImpBolsaMedico(String valor) {
        panelIsentos.getTxtImpBolsaMedico().setText(valor);
    }
    
    @Override
	public void setIsentosImpIsenta65Anos(String valor) {
		panelIsentos.getTxtImpIsenta65Anos().setText(valor);	
	}

    @Override
	public void setIsentosImpDiaria(String valor) {
		panelIsentos.getTxtImpDiaria().setText(valor);	
	}

    @Override
    public void setIsentosImpSemRetencao(String valor) {
        panelIsentos.getTxtImpSemRetencao().setText(valor);
    }

    @Override
	public void setIsentosImpValPagos(String valor) {
		panelIsentos.getTxtImpValPagos().setText(valor);	
	}

    @Override
	public void setIsentosImpAbono(String valor) {
		panelIsentos.getTxtImpAbono().setText(valor);	
	}

    @Override
	public void setIsentosImpLucros(String valor) {
		panelIsentos.getTxtImpLucros().setText(valor);	
	}

    @Override
	public void setIsentosSomBolsaMedico(String valor) {
		panelIsentos.getTxtSomBolsaMedico().setText(valor);	
	}

    @Override
	public void setIsentosSomIndRescisao(String valor) {
		panelIsentos.getTxtSomIndRescisao().setText(valor);	
	}

    @Override
	public void setIsentosSomOutros(String valor) {
		panelIsentos.getTxtSomOutros().setText(valor);	
	}

    @Override
	public void setIsentosSomValPagos(String valor) {
		panelIsentos.getTxtSomValPagos().setText(valor);	
	}

    @Override
	public void setIsentosSomIsenta65Anos(String valor) {
		panelIsentos.getTxtSomIsenta65Anos().setText(valor);	
	}

    @Override
	public void setIsentosSomLucros(String valor) {
		panelIsentos.getTxtSomLucros().setText(valor);	
	}

    @Override
	public void setIsentosSomDiaria(String valor) {
		panelIsentos.getTxtSomDiaria().setText(valor);	
	}

    @Override
	public void setIsentosSomAbono(String valor) {
		panelIsentos.getTxtSomAbono().setText(valor);	
	}

    @Override
    public void setIsentosSomSemRetencao(String valor) {
        panelIsentos.getTxtSomSemRetencao().setText(valor);      
    }

	/**
	 * Checks the radios in a fixed order and falls back to MANTER_ATUAL. With no radio selected,
	 * for example right after limpaOpcoesImportacaoBeneficiario, the answer is MANTER_ATUAL as if
	 * "Manter o atual" had been chosen.
	 */
	public EOpcaoConsolidacao getOpcaoConsolidacao() {
		if (rdbtnSubstituirPeloImportado.isSelected()) {
			return EOpcaoConsolidacao.SUBSTITUIR_POR_IMPORTADO;
		} else if (rdbtnSubstituirPelaSoma.isSelected()) {
			return EOpcaoConsolidacao.SUBSTITUIR_POR_SOMA;
		} else {
			return EOpcaoConsolidacao.MANTER_ATUAL;
		}
	}

	/**
	 * Reflects the checkbox at the moment of the call.
	 */
	public boolean aplicarTodosConsolidacao() {
		return chckbxAplicarATodos.isSelected();
	}

	/**
	 * Rebuilds the tabs from scratch, so tabs left by an SCP, imune/isento or
	 * complementary-information conflict disappear. Example: an NI with receita code 1234 gives a
	 * message ending "para o código de receita 1234.", with the NI formatted by formatarNi. Four
	 * tabs follow in fixed order, and the first one added becomes the selected tab.
	 */
	public void setMensagemJaConstaBeneficiario(String ni, String cdReceita) {
		lblJaConsta.setText("O beneficiário " + UtilitariosString.formatarNi(ni) + " já consta na base para o código de receita " + cdReceita + ".");
		tabValores.removeAll();
		tabValores.addTab("Rendimentos Tributáveis", null, panelRendimentosTributaveis, null);
        tabValores.addTab("Compensação do imposto por decisão judicial", null, panelCompensacao, null);
        tabValores.addTab("Tributação com exigibilidade suspensa", null, panelExigibilidade, null);
        tabValores.addTab("Rendimentos isentos", null, panelIsentos, null);
	}

	/**
	 * Shows a single tab with panelScp; both NIs pass through formatarNi before going into the
	 * message.
	 */
	public void setMensagemJaConstaSCP(String niParticipante, String niSCP) {
		lblJaConsta.setText("O beneficiário " + UtilitariosString.formatarNi(niParticipante) + " já consta na base na sociedade em conta de participação "+ UtilitariosString.formatarNi(niSCP)+ ".");
		tabValores.removeAll();
		tabValores.addTab("Sociedade em conta de participação", null, panelScp, null);
		
	}

	/**
	 * Shows a single tab with panelImuneIsento, whose fields the setRendimentoImune and
	 * setRendimentoIsento methods fill.
	 */
	public void setMensagemJaConstaRendimentoImuneIsento(String ni) {
		lblJaConsta.setText("O beneficiário " + UtilitariosString.formatarNi(ni) + " já consta na base na ficha rendimentos pagos às entidades imunes/isentas.");
		tabValores.removeAll();
		tabValores.addTab("Entidades imunes/isentas", null, panelImuneIsento, null);
		
	}
        

    /**
     * Shows a single tab with panelInformacoesComplementares, whose values the three
     * setInformacoesComplementares methods fill.
     */
    @Override
    public void setMensagemJaConstaInformacoesComplementares(String ni) {
      lblJaConsta.setText("O beneficiário " + UtilitariosString.formatarNi(ni) + " já consta na base na ficha informações complementares - comprovante de rendimentos.");
      tabValores.removeAll();
      tabValores.addTab("Comprovante de rendimentos", null, panelInformacoesComplementares, null);
        
    }

	/**
	 * Switches to the consolidation page, then disables Avancar so that only a radio selection can
	 * enable it again. The message and tabs come from the setMensagemJaConsta methods, which this
	 * method does not call.
	 */
	public void showConsolidacao() {
		moverPara(2);
		rdbtnManterAtual.setSelected(false);
		rdbtnSubstituirPeloImportado.setSelected(false);
		rdbtnSubstituirPelaSoma.setSelected(false);
		desabilitar(EAssistenteBotoes.TBAVANCAR);
	}

	/**
	 * The SCP setters write text verbatim into panelScp.
	 */
	@Override
	public void setScpSom(String valor) {
		panelScp.getTxtSomScp().setText(valor);
	}

	@Override
	public void setScpAtu(String valor) {
		panelScp.getTxtAtuScp().setText(valor);
	}

	@Override
	public void setScpImp(String valor) {
		panelScp.getTxtImpScp().setText(valor);
	}

	/**
	 * clearSelection leaves no radio selected, so getOpcaoConsolidacao returns MANTER_ATUAL until
	 * the user picks again.
	 */
	public void limpaOpcoesImportacaoBeneficiario() {
		grpConsolidacao.clearSelection();	
	}

	/**
	 * The imune setters fill the three imune fields of panelImuneIsento and the isento setters
	 * below fill the other three, with the text unchanged.
	 */
	public void setRendimentoImuneArquivo(String valor) {
		panelImuneIsento.getTxtValorArquivoImune().setText(valor);
	}

	public void setRendimentoImuneBase(String valor) {
		panelImuneIsento.getTxtValorBaseImune().setText(valor);
	}

	public void setRendimentoImuneSoma(String valor) {
		panelImuneIsento.getTxtValorSomaImune().setText(valor);
	}

	public void setRendimentoIsentoArquivo(String valor) {
		panelImuneIsento.getTxtValorArquivoIsento().setText(valor);
	}

	public void setRendimentoIsentoBase(String valor) {
		panelImuneIsento.getTxtValorBaseIsento().setText(valor);
	}

	public void setRendimentoIsentoSoma(String valor) {
		panelImuneIsento.getTxtValorSomaIsento().setText(valor);
	}

	/**
	 * Replaces the status text directly, independent of showVerificandoArquivo and
	 * habilitaBarraProgressoImportacao.
	 */
	public void setLabelImportando(String texto) {
		lblImportando.setText(texto);
	}

	/**
	 * Only events from rdbtnErrosAvisos count: SELECTED sets mostrarSomenteErros to false and
	 * DESELECTED sets it to true. Clicking "Somente erros" makes the group deselect
	 * rdbtnErrosAvisos, and that event lands here; events from rdbtnSomenteErros change nothing.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		if (e.getSource() == this.rdbtnErrosAvisos)
		{
			if(e.getStateChange() == ItemEvent.SELECTED)
			{
				this.mostrarSomenteErros = false;
			}
			else
			{
				this.mostrarSomenteErros = true;
			}
		}
	}

	/**
	 * Returns the flag kept by itemStateChanged: true after "Somente erros" has taken the
	 * selection from "Erros e avisos", false at start.
	 */
	@Override
	public boolean isRelatorioSomenteErros() {
		return this.mostrarSomenteErros;
	}

    /**
     * These delegate to panel methods rather than to field getters, so any formatting of the three
     * values is up to InformacoesComplementaresPanel.
     */
    @Override
    public void setInformacoesComplementaresBase(String valor) {
		panelInformacoesComplementares.setTxtBase(valor);        
    }

    @Override
    public void setInformacoesComplementaresArquivo(String valor) {
		panelInformacoesComplementares.setTxtArquivo(valor);        
    }

    @Override
    public void setInformacoesComplementaresSoma(String valor) {
		panelInformacoesComplementares.setTxtSoma(valor);        
        
    }
    
    /**
     * The later isentos fields follow the same verbatim pattern and are reused across
     * beneficiaries like the rest of panelIsentos.
     */
    @Override
    public void setIsentosAtuJurosAtrasoRem(String valor) {
        panelIsentos.getTxtAtuJurosAtrasoRem().setText(valor); 
    }

    @Override
    public void setIsentosAtuResgatePrevMolest(String valor) {
        panelIsentos.getTxtAtuResgatePrevMolest().setText(valor);
    }

    @Override
    public void setIsentosImpJurosAtrasoRem(String valor) {
        panelIsentos.getTxtImpJurosAtrasoRem().setText(valor); 
    }

    @Override
    public void setIsentosImpResgatePrevMolest(String valor) {
        panelIsentos.getTxtImpResgatePrevMolest().setText(valor);
    }

    @Override
    public void setIsentosSomJurosAtrasoRem(String valor) {
        panelIsentos.getTxtSomJurosAtrasoRem().setText(valor); 
    }

    @Override
    public void setIsentosSomResgatePrevMolest(String valor) {
      panelIsentos.getTxtSomResgatePrevMolest().setText(valor);
    }
    
    /**
     * The desconto simplificado setters for the tributáveis and exigibilidade panels follow the
     * same verbatim pattern; the caller supplies all three values for each conflict.
     */
    @Override
    public void setTributaveisAtuDescontoSimplificado(String valor) {
        panelRendimentosTributaveis.getTxtAtuDescontoSimplificado().setText(valor); 
    }

    @Override
    public void setTributaveisImpDescontoSimplificado(String valor) {
        panelRendimentosTributaveis.getTxtImpDescontoSimplificado().setText(valor);  
    }

    @Override
    public void setTributaveisSomDescontoSimplificado(String valor) {
        panelRendimentosTributaveis.getTxtSomDescontoSimplificado().setText(valor);  
    }

    @Override
    public void setExigibilidadeAtuDescontoSimplificado(String valor) {
        panelExigibilidade.getTxtAtuDescontoSimplificado().setText(valor); 
    }
    
    @Override
    public void setExigibilidadeImpDescontoSimplificado(String valor) {
        panelExigibilidade.getTxtImpDescontoSimplificado().setText(valor); 
    }
    
    @Override
    public void setExigibilidadeSomDescontoSimplificado(String valor) {
        panelExigibilidade.getTxtSomDescontoSimplificado().setText(valor); 
    }
}
