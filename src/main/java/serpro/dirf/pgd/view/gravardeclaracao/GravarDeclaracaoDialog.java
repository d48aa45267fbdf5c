/*
 * Runs a modal wizard that checks the declaration for pending issues, writes it to a folder the
 * user picks, and can go on to transmit it. Five pages are registered in order: pending-issue
 * check, folder and transmission-place choice with write progress, write error, transmission
 * notes, and transmission result. A controller set through setControlador drives the dialog
 * through the view interfaces and reports write progress back through the progress callbacks. The
 * progress bar's value and maximum decide when the result panel appears, and the visibility of
 * that result panel is also what isOKGravacao reports. setControlador must be called before
 * Cancel, closing or the end of the write, because those paths cast and call the controller.
 */
package serpro.dirf.pgd.view.gravardeclaracao;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXLabel;

import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.components.editor.JDirfComboBox;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.constant.EEstadoTransmissao;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.gravardeclaracao.IGravarDeclaracaoControlador;
import serpro.dirf.pgd.controller.pendencia.IVerificarPendenciasControlador;
import serpro.dirf.pgd.controller.pendencia.VerificarPendenciasControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.ExibidorPergunta;
import serpro.dirf.pgd.util.IProgressoTarefa;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.AssistenteDialog;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.pendencia.IVerificarPendenciasView;
import serpro.dirf.pgd.view.pendencia.VerificarPendenciasPanel;
import serpro.dirf.pgd.view.recibo.GridResultadoImpressaoReciboRenderer;

@SuppressWarnings("serial")
public class GravarDeclaracaoDialog extends AssistenteDialog implements IVisao, IAssistenteGravarDeclaracaoVisao, IProgressoTarefa {

	private final int OFFSET_TEXTO_INICIAL_GRID = 5;

	// Constante que define qual a altura da linha da tabela
	private final int ALTURA_COLUNA = 20;

	/**
	 * Stored as IControlador but cast to IGravarDeclaracaoControlador by the Cancel listener,
	 * showResultado and the result-message helpers, so the object set here must implement that
	 * interface and must be set before any of those paths run.
	 */
	private IControlador controlador;

	/**
	 * Built in mvcPendencias. The same object is also the IVerificarPendenciasView in
	 * pendenciasView and the view bound to controladorPendencias.
	 */
	private javax.swing.JPanel panelPendencias;
	/**
	 * Created together with panelPendencias. The Cancel listener asks it whether a pending-issue
	 * check is running to decide between stopping the check and closing the dialog.
	 */
	private IVerificarPendenciasControlador controladorPendencias;

	private IVerificarPendenciasView pendenciasView = null;

	/**
	 * Not editable by typing. It is filled only by the folder chooser or by setPastaSelecionada,
	 * and its text is what getPastaSeleciona returns.
	 */
	private javax.swing.JTextField pastaSelecionada;
	/**
	 * Filled by setLocalTransmissaoList with nothing selected, so getLocalTransmissao returns an
	 * empty text until the user picks an item.
	 */
	private JDirfComboBox cbbLocalTransmissao = new JDirfComboBox<String>();
	/**
	 * Starts selected but disabled. Only the "Sim" radio listener enables it, so it takes part
	 * only when the user chooses to transmit now.
	 */
	private javax.swing.JCheckBox chckbxTransCert = new javax.swing.JCheckBox("Transmitir utilizando Certificação Digital.");
	/**
	 * The two radio buttons are not in a ButtonGroup. Their own listeners keep exactly one
	 * selected and switch which wizard button is enabled.
	 */
	private javax.swing.JRadioButton rbTransmiteSim = new javax.swing.JRadioButton("Sim");
	private javax.swing.JRadioButton rbTransmiteNao = new javax.swing.JRadioButton("Não");
	private org.jdesktop.swingx.JXLabel lDirfID = new org.jdesktop.swingx.JXLabel();
	private org.jdesktop.swingx.JXLabel LbErro = new org.jdesktop.swingx.JXLabel();
	private org.jdesktop.swingx.JXLabel lbLocal = new org.jdesktop.swingx.JXLabel();
	private org.jdesktop.swingx.JXLabel lbNome = new org.jdesktop.swingx.JXLabel();
	private org.jdesktop.swingx.JXLabel lbNrNi = new org.jdesktop.swingx.JXLabel();
	/**
	 * Counts finished write steps. avancaBarraProgressGravacaoDeclaracao adds one per call, and
	 * reaching the maximum triggers showResultado.
	 */
	private javax.swing.JProgressBar progressBar = new javax.swing.JProgressBar();
	private org.jdesktop.swingx.JXLabel lblGravandoDeclaracao = new org.jdesktop.swingx.JXLabel();
	private org.jdesktop.swingx.JXLabel lblFinalizandoGravacao = new org.jdesktop.swingx.JXLabel();

	/**
	 * Read-only result grid. Each column reports JLabel as its class so the renderer registered
	 * for JLabel draws every cell.
	 */
	private JTable table;
	/**
	 * Starts with zero rows. adicionarResultadoPendente appends rows and AdicionarMensagemRetorno
	 * overwrites row 0, so a row must exist before a return message arrives.
	 */
	private DefaultTableModel model;

	/**
	 * Shows the full text of the last return message in a wrapping, read-only area under the grid.
	 */
	private final JTextArea meMensagemRetorno = new JTextArea();

	/**
	 * Stored by setPararVerificacaoPendenciasEventoTratador and handed back unchanged by
	 * getPararVerPendencias.
	 */
	private java.awt.event.ActionListener pararVerPendencias;
	private List<String> erros = new ArrayList<String>();

	// Variável de controle para indicar se o usuário cancelou a verificação de
	// pendencias
	// Ela só é setada para true quando o usuário fechou o dialog atravéz do botão cancelar
	// caso seja setada como true significa que as pendencias não foram verificadas.
	private boolean cancelouVerificacaoPendencias = false;

	/**
	 * Stacks panelGravando, panelResultado and panelErroRecibo vertically, so showing or hiding
	 * each one changes what appears inside the bordered box on the write page.
	 */
	javax.swing.JPanel panelProgressoGravacao = new javax.swing.JPanel();
	/**
	 * Selected but hidden by default. podeImprimirRecibo is true only after
	 * setImprimirReciboVisivel(true) and while the box stays ticked.
	 */
	private javax.swing.JCheckBox chckbximprimirRecibo = new javax.swing.JCheckBox("Imprimir recibo");
	/**
	 * Visible only while a write is running. iniciaBarraProgressGravacaoDeclaracao shows it and
	 * desabilitaBarrasDeProgresso hides it.
	 */
	private javax.swing.JPanel panelGravando;
	/**
	 * Hidden until showResultado. Its visibility doubles as the success flag returned by
	 * isOKGravacao.
	 */
	private org.jdesktop.swingx.JXPanel panelResultado;
	private org.jdesktop.swingx.JXLabel lblDeclaraoGravadaEm = new org.jdesktop.swingx.JXLabel();
	/**
	 * Holds the "transmit now?" question and the certificate box. It is hidden until
	 * showResultado, so the choice is offered only after the write ends.
	 */
	private org.jdesktop.swingx.JXPanel panelTransmitir;
	/**
	 * Hidden until erroReciboExistente reports that the chosen folder already holds a receipt.
	 */
	private org.jdesktop.swingx.JXPanel panelErroRecibo;
	private org.jdesktop.swingx.JXLabel lblErroRecibo = new org.jdesktop.swingx.JXLabel();
	private JDirfButton btnProcurar;
	private org.jdesktop.swingx.JXLabel lbMensagemResultado = new org.jdesktop.swingx.JXLabel();
	
	/**
	 * Builds every page with absolute or FormLayout positions, wires the listeners, creates the
	 * pending-issue view and controller, and registers the pages in wizard order.
	 */
	public GravarDeclaracaoDialog() {
		super();
		// These bounds set the size. The position is replaced by setLocationRelativeTo at the end
		// of the constructor.
		setBounds(100, 100, 1005, 560);

		// Closing through the window frame goes through fechar, so the controller is told the same
		// way as on Cancel.
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent arg0) {
				fechar();
			}
		});
		this.setTitle(Constantes.TITULO_ASSISTENTES);
		this.setTitulo("Gravação da declaração");

		// Cancel does one of two things. While a pending-issue check runs, it only stops the
		// check. Otherwise it closes the dialog, waiting first for a write that has already
		// started.
		getBtnCancelar().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				if (!controladorPendencias.isEmExecucao()) {
					cancelouVerificacaoPendencias = false;
					// If a write has started, it asks the controller to cancel it. The loop below
					// then polls every 300 ms on the thread that delivered the click until the
					// controller reports the write finished, and it keeps polling after an
					// interruption.
					if (((IGravarDeclaracaoControlador) controlador).isGravacaoIniciada()) {
						((IGravarDeclaracaoControlador) controlador).cancelar();
						// Aguarda o término da gravação antes de fechar
						while (!((IGravarDeclaracaoControlador) controlador).isGravacaoFinalizada()) {
							try {
								Thread.sleep(300);
							} catch (InterruptedException e1) {
							}
						}
						// The message is shown only if the controller reports the write as
						// cancelled. A write that finished before the cancel took effect closes
						// the dialog without it.
						if (((IGravarDeclaracaoControlador) controlador).isCancelado()) {
							ExibidorErro.exibir(Mensagens.EMensagem.MSG016_INT);
						}
						fechar();
					} else {
						fechar();
					}
				} else {
					// The flag is set after stopping the check so getCancelouVerificacaoPendencias
					// tells the controller the pending issues were not fully verified. The dialog
					// stays open.
					controladorPendencias.pararVerificacaoPendencias();
					cancelouVerificacaoPendencias = true;
				}
			}
		});

		javax.swing.JPanel panelGravacao = new javax.swing.JPanel();
		// Each time the write page becomes visible, focus moves to the transmission-place combo,
		// which is the first input the user must fill.
		panelGravacao.addComponentListener(new java.awt.event.ComponentAdapter() {
			@Override
			public void componentShown(java.awt.event.ComponentEvent e) {
				cbbLocalTransmissao.requestFocusInWindow();
			}
		});

		javax.swing.JPanel panelPendenciasPage = new javax.swing.JPanel();
		javax.swing.JPanel panelErroGravacao = new javax.swing.JPanel();
		javax.swing.JPanel panelTransmissao = new javax.swing.JPanel();
		panelTransmissao.addComponentListener(new java.awt.event.ComponentAdapter() {
			@Override
			public void componentShown(java.awt.event.ComponentEvent e) {
			}
		});

		javax.swing.JPanel panelResultadoTransmissao = new javax.swing.JPanel();

		// Null layout: every child of this page is placed with explicit setBounds values.
		panelGravacao.setLayout(null);
		panelProgressoGravacao.setBorder(new javax.swing.border.LineBorder(javax.swing.UIManager.getColor("Button.focus")));
		panelProgressoGravacao.setBounds(12, 111, 968, 190);
		panelGravacao.add(panelProgressoGravacao);

		panelGravando = new javax.swing.JPanel();

		// Y_AXIS BoxLayout stacks the progress, result and receipt-error panels in the order they
		// are added.
		panelProgressoGravacao.setLayout(new javax.swing.BoxLayout(panelProgressoGravacao, javax.swing.BoxLayout.Y_AXIS));
		panelProgressoGravacao.add(panelGravando);
		// Column 2 grows from 735 px and row 2 is a fixed 50 px that the title label and the
		// progress bar share.
		panelGravando.setLayout(new com.jgoodies.forms.layout.FormLayout(
				new com.jgoodies.forms.layout.ColumnSpec[] { com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
						com.jgoodies.forms.layout.ColumnSpec.decode("735px:grow"), com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC, },
				new com.jgoodies.forms.layout.RowSpec[] { com.jgoodies.forms.layout.RowSpec.decode("4dlu:grow"),
						com.jgoodies.forms.layout.RowSpec.decode("50px"), com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC,
						com.jgoodies.forms.layout.RowSpec.decode("21px:grow"), }));
		// The title is top-aligned in cell 2,2 and the progress bar is bottom-aligned in the same
		// cell, so both fit in the 50 px row.
		panelGravando.add(lblGravandoDeclaracao, "2, 2, left, top");
		lblGravandoDeclaracao.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lblGravandoDeclaracao.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lblGravandoDeclaracao.setText("Gravando declaração ...");
		lblGravandoDeclaracao.setLineWrap(true);
		lblGravandoDeclaracao.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));

		// Sits in the growing row under the bar. It is hidden when a write starts and nothing here
		// shows it again.
		panelGravando.add(lblFinalizandoGravacao, "2, 4, left, fill");
		lblFinalizandoGravacao.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lblFinalizandoGravacao.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lblFinalizandoGravacao.setText("Finalizando gravação. Por favor aguarde ...");
		lblFinalizandoGravacao.setLineWrap(true);
		lblFinalizandoGravacao.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));

		panelGravando.add(progressBar, "2, 2, fill, bottom");
		progressBar.setMinimumSize(new java.awt.Dimension(10, 35));
		progressBar.setPreferredSize(new java.awt.Dimension(146, 35));

		panelResultado = new org.jdesktop.swingx.JXPanel();
		panelResultado.setVisible(false);
		panelProgressoGravacao.add(panelResultado);
		// Rows 2, 4, 6, 8, 10 and 12 hold the result message, declaration id, CNPJ, "saved in"
		// caption, folder and a blank line. The other rows are gaps.
		panelResultado.setLayout(new com.jgoodies.forms.layout.FormLayout(
				new com.jgoodies.forms.layout.ColumnSpec[] { com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
						com.jgoodies.forms.layout.ColumnSpec.decode("default:grow"), com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC, },
				new com.jgoodies.forms.layout.RowSpec[] { com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC,
						com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC, com.jgoodies.forms.layout.FormSpecs.UNRELATED_GAP_ROWSPEC,
						com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC, com.jgoodies.forms.layout.FormSpecs.UNRELATED_GAP_ROWSPEC,
						com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC, com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC,
						com.jgoodies.forms.layout.RowSpec.decode("default:grow"), com.jgoodies.forms.layout.FormSpecs.UNRELATED_GAP_ROWSPEC,
						com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC, com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC,
						com.jgoodies.forms.layout.RowSpec.decode("default:grow"), com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC,
						com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC, com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC, }));

		// Replaces the label created by the field initializer. The single space gives the label a
		// line of height before tratarMensagemResultado sets its text.
		lbMensagemResultado = new org.jdesktop.swingx.JXLabel();
		lbMensagemResultado.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lbMensagemResultado.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lbMensagemResultado.setText(" ");
		lbMensagemResultado.setLineWrap(false);
		lbMensagemResultado.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		panelResultado.add(lbMensagemResultado, "2, 2");

		lDirfID = new org.jdesktop.swingx.JXLabel();
		lDirfID.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lDirfID.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		// Default identification text built from the reference-year constants. setMsnDirfID
		// overwrites it.
		lDirfID.setText("Dirf" + Constantes.ANOREFERENCIAVALIDO_STR + " ano-calendário: " + Constantes.ANOCALENDARIOCORRENTE_STR);

		lDirfID.setLineWrap(false);
		lDirfID.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		panelResultado.add(lDirfID, "2, 4");

		lbNrNi = new org.jdesktop.swingx.JXLabel();
		lbNrNi.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lbNrNi.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lbNrNi.setText("CNPJ");
		lbNrNi.setLineWrap(true);
		lbNrNi.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		panelResultado.add(lbNrNi, "2, 6");

		lblDeclaraoGravadaEm = new org.jdesktop.swingx.JXLabel();
		lblDeclaraoGravadaEm.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lblDeclaraoGravadaEm.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lblDeclaraoGravadaEm.setText("Declaração gravada em:");
		lblDeclaraoGravadaEm.setLineWrap(false);
		lblDeclaraoGravadaEm.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		panelResultado.add(lblDeclaraoGravadaEm, "2, 8");

		lbLocal = new org.jdesktop.swingx.JXLabel();
		lbLocal.setHorizontalAlignment(org.jdesktop.swingx.JXLabel.LEFT);
		lbLocal.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lbLocal.setText("LOCAL");
		lbLocal.setLineWrap(true);
		lbLocal.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		panelResultado.add(lbLocal, "2, 10");

		JXLabel lbTextoVazio = new org.jdesktop.swingx.JXLabel();
		lbTextoVazio.setHorizontalAlignment(org.jdesktop.swingx.JXLabel.LEFT);
		lbTextoVazio.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lbTextoVazio.setText(" ");
		lbTextoVazio.setLineWrap(false);
		lbTextoVazio.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		panelResultado.add(lbTextoVazio, "2, 12");

		panelErroRecibo = new org.jdesktop.swingx.JXPanel();
		panelErroRecibo.setVisible(false);
		panelProgressoGravacao.add(panelErroRecibo);
		// Column 2 grows from 466 px and row 2 grows from 14 px so the wrapped receipt warning can
		// take more lines.
		panelErroRecibo.setLayout(new com.jgoodies.forms.layout.FormLayout(
				new com.jgoodies.forms.layout.ColumnSpec[] { com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
						com.jgoodies.forms.layout.ColumnSpec.decode("466px:grow") },
				new com.jgoodies.forms.layout.RowSpec[] { com.jgoodies.forms.layout.FormSpecs.LINE_GAP_ROWSPEC,
						com.jgoodies.forms.layout.RowSpec.decode("14px:grow"), com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC }));

		lblErroRecibo = new org.jdesktop.swingx.JXLabel();
		lblErroRecibo.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lblErroRecibo.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lblErroRecibo
				.setText("Na pasta indicada existe recibo de entrega para a mesma, indicando que já foi transmitida à RFB.");
		lblErroRecibo.setLineWrap(true);
		lblErroRecibo.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		panelErroRecibo.add(lblErroRecibo, "2, 2, left, fill");

		org.jdesktop.swingx.JXLabel lblCertifiqueSe = new org.jdesktop.swingx.JXLabel();
		lblCertifiqueSe.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lblCertifiqueSe.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lblCertifiqueSe.setText("Certifique-se que haja espaço suficiente para gravação na unidade desejada.");
		lblCertifiqueSe.setLineWrap(true);
		lblCertifiqueSe.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		lblCertifiqueSe.setBounds(12, 55, 467, 19);
		panelGravacao.add(lblCertifiqueSe);

		org.jdesktop.swingx.JXLabel lblSelecioneAPasta = new org.jdesktop.swingx.JXLabel();
		lblSelecioneAPasta.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lblSelecioneAPasta.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lblSelecioneAPasta.setText("Selecione a pasta onde será feita a gravação:");
		lblSelecioneAPasta.setLineWrap(true);
		AplicarTema.label(lblSelecioneAPasta);
		lblSelecioneAPasta.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblSelecioneAPasta.setBounds(12, 4, 285, 19);
		panelGravacao.add(lblSelecioneAPasta);

		pastaSelecionada = new javax.swing.JTextField();
		// Under the null layout the setBounds call below sets the final size, so this size is
		// replaced.
		pastaSelecionada.setSize(new java.awt.Dimension(0, 33));
		pastaSelecionada.setMinimumSize(new java.awt.Dimension(9, 33));
		pastaSelecionada.setPreferredSize(new java.awt.Dimension(9, 33));
		pastaSelecionada.setColumns(10);
		pastaSelecionada.setEditable(false);
		pastaSelecionada.setBounds(12, 22, 714, 25);
		panelGravacao.add(pastaSelecionada);

		btnProcurar = new JDirfButton(ETipoBotao.BOTAO_PESQUISAR);
		btnProcurar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The chooser opens at the folder currently shown and only allows directories.
				JFileChooser fc = new JFileChooser(new File(pastaSelecionada.getText()));
				fc.setLocale(null);
				fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

				int opcao = fc.showOpenDialog(null);
				if (opcao == JFileChooser.APPROVE_OPTION) {
					// path is the chooser's current directory. fname is the chosen folder with
					// that prefix removed. For example, a current directory "/home/u" and selected
					// "/home/u/decl" give fname "/decl" and the result "/home/u/decl/".
					String path = fc.getCurrentDirectory().getPath();
					String fname = fc.getSelectedFile().getAbsolutePath().replace(path, "");
					String ext = "/";

					// For a filesystem root, such as "/" or a drive ending in ":\", the prefix and
					// the trailing "/" are dropped so the stored text is just the root itself.
					if (fname.equals("/") || fname.endsWith(":\\")) {
						path = "";
						ext = "";
					}

					setPastaSelecionada(path + fname + ext);
				}
			}
		});

		// Uses the button's own width and height, which JDirfButton sets for the search-button
		// type.
		btnProcurar.setBounds(736, 21, btnProcurar.getWidth(), btnProcurar.getHeight());
		panelGravacao.add(btnProcurar);

		panelPendenciasPage.setLayout(null);

		org.jdesktop.swingx.JXLabel lblSelecioneAUnidade = new org.jdesktop.swingx.JXLabel();
		lblSelecioneAUnidade.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lblSelecioneAUnidade.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lblSelecioneAUnidade.setText("Local de Transmissão:");
		lblSelecioneAUnidade.setLineWrap(true);
		lblSelecioneAUnidade.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		lblSelecioneAUnidade.setBounds(12, 81, 121, 21);
		panelGravacao.add(lblSelecioneAUnidade);

		cbbLocalTransmissao.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent arg0) {
				// Enter is rewritten as Tab and focus jumps to Avançar, so pressing Enter after
				// choosing a place moves the user on.
				if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
					arg0.setKeyCode(KeyEvent.VK_TAB);
					focoNoBotaoAvancar();
				}
			}
		});
		cbbLocalTransmissao.setBounds(134, 75, 163, 24);
		panelGravacao.add(cbbLocalTransmissao);

		// mvcPendencias must run first because the lines below size and configure panelPendencias
		// and use controladorPendencias and pendenciasView.
		mvcPendencias();
		panelPendencias.setSize(990, 421);
		panelPendencias.setLocation(0, 0);
		((IVerificarPendenciasView) panelPendencias).alterarPosicaoBotoes();
		((IVerificarPendenciasView) panelPendencias).setControlador(controladorPendencias);
		// The pending-issue table fills the top 263 px and its controls sit below from y 269,
		// inside the 990 × 421 panel.
		pendenciasView.getControles().setBounds(0, 269, 990, 142);
		pendenciasView.getTable().setBounds(4, 5, 980, 263);

		panelPendenciasPage.add(panelPendencias);

		panelErroGravacao.setLayout(null);

		org.jdesktop.swingx.JXLabel lblADeclaraoNo = new org.jdesktop.swingx.JXLabel();
		lblADeclaraoNo.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lblADeclaraoNo.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lblADeclaraoNo.setText("A declaração não foi gravada:");
		lblADeclaraoNo.setLineWrap(true);
		lblADeclaraoNo.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		lblADeclaraoNo.setBounds(104, 28, 285, 21);
		panelErroGravacao.add(lblADeclaraoNo);

		LbErro.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		LbErro.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		LbErro.setText("Na pasta indicada existe recibo de entrega para a mesma, indicando que já foi transmitida à RFB.");
		LbErro.setLineWrap(true);
		LbErro.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		LbErro.setBounds(102, 61, 510, 203);
		panelErroGravacao.add(LbErro);

		panelTransmissao.setLayout(null);

		org.jdesktop.swingx.JXLabel lblParaObterO = new org.jdesktop.swingx.JXLabel();
		lblParaObterO.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lblParaObterO.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lblParaObterO
				.setText("Para obter o programa Receitanet e maiores orientações sobre o uso do Certificado Digital, acesse a página da Receita Federal do Brasil na internet.");
		lblParaObterO.setLineWrap(true);
		lblParaObterO.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		lblParaObterO.setBounds(182, 95, 370, 56);
		panelTransmissao.add(lblParaObterO);

		org.jdesktop.swingx.JXLabel lblATransmissoDa = new org.jdesktop.swingx.JXLabel();
		lblATransmissoDa.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lblATransmissoDa.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lblATransmissoDa
				.setText("A transmissão da declaração gravada deverá ser realizada através do Receitanet e com assinatura digital efetivada mediante utilização de certificado digital válido.");
		lblATransmissoDa.setLineWrap(true);
		lblATransmissoDa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		lblATransmissoDa.setBounds(182, 27, 370, 56);
		panelTransmissao.add(lblATransmissoDa);

		org.jdesktop.swingx.JXLabel lblDesejaTransmitirA = new org.jdesktop.swingx.JXLabel();
		lblDesejaTransmitirA.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lblDesejaTransmitirA.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lblDesejaTransmitirA.setText("Deseja transmitir a declaração agora?");
		lblDesejaTransmitirA.setLineWrap(true);
		lblDesejaTransmitirA.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		lblDesejaTransmitirA.setBounds(182, 192, 370, 24);
		panelTransmissao.add(lblDesejaTransmitirA);

		// "Sim" enables the certificate box and swaps Concluir for Avançar, so the wizard
		// continues to the transmission pages instead of finishing.
		rbTransmiteSim.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent arg0) {
				rbTransmiteNao.setSelected(false);
				rbTransmiteSim.setSelected(true);
				chckbxTransCert.setEnabled(true);
				desabilitar(EAssistenteBotoes.TBCONCLUIR);
				habilitar(EAssistenteBotoes.TBAVANCAR);
			}
		});

		// "Não" disables the certificate box and leaves Concluir as the way out, with Avançar
		// disabled.
		rbTransmiteNao.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent arg0) {
				rbTransmiteNao.setSelected(true);
				rbTransmiteSim.setSelected(false);
				chckbxTransCert.setEnabled(false);
				desabilitar(EAssistenteBotoes.TBAVANCAR);
				habilitar(EAssistenteBotoes.TBCONCLUIR);
			}
		});

		// Sets the default choice directly. This does not fire the listener, so the wizard buttons
		// keep the state that showResultado sets.
		rbTransmiteNao.setSelected(true);

		panelResultadoTransmissao.setLayout(null);

		org.jdesktop.swingx.JXLabel lblResultadoDaTransmisso = new org.jdesktop.swingx.JXLabel();
		lblResultadoDaTransmisso.setVerticalAlignment(org.jdesktop.swingx.JXLabel.TOP);
		lblResultadoDaTransmisso.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.JUSTIFY);
		lblResultadoDaTransmisso.setText("Resultado da transmissão");
		lblResultadoDaTransmisso.setLineWrap(true);
		lblResultadoDaTransmisso.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		lblResultadoDaTransmisso.setBounds(12, 12, 148, 19);
		panelResultadoTransmissao.add(lblResultadoDaTransmisso);

		// Word-wrapped, read-only and white. The scroll pane below takes the same bounds and
		// scrolls long return messages.
		meMensagemRetorno.setLineWrap(true);
		meMensagemRetorno.setWrapStyleWord(true);
		meMensagemRetorno.setBounds(12, 146, 968, 255);
		meMensagemRetorno.setOpaque(true);
		meMensagemRetorno.setBorder(new LineBorder(Color.LIGHT_GRAY));
		meMensagemRetorno.setEditable(false);
		meMensagemRetorno.setBackground(Color.WHITE);
		meMensagemRetorno.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
		JScrollPane scrMensagemRetorno = new JScrollPane(meMensagemRetorno, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrMensagemRetorno.setBounds(12, 146, 968, 255);
		panelResultadoTransmissao.add(scrMensagemRetorno);
		
		// Stays hidden until the controller calls setImprimirReciboVisivel.
		chckbximprimirRecibo.setSelected(true);
		chckbximprimirRecibo.setVisible(false);
		chckbximprimirRecibo.setMnemonic('I');
		chckbximprimirRecibo.setForeground(javax.swing.UIManager.getColor("Button.foreground"));
		chckbximprimirRecibo.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		chckbximprimirRecibo.setBounds(889, 402, 100, 23);
		
		panelResultadoTransmissao.add(chckbximprimirRecibo);

		// Columns 2 and 3 keep the result type ("Ok", "Erro", "Aviso", "Pendente") and the return
		// message in the model while being shrunk to zero width below.
		String[] columnNames = { "EmBranco", "Mensagem", "TipoMensagem", "MensagemRetorno" };
		Object[][] data = {};

		model = new DefaultTableModel(data, columnNames);

		table = new JTable(model) {
			@Override
			public Class<?> getColumnClass(int column) {
				return JLabel.class;
			}

			@Override
			public boolean isCellEditable(int rowIndex, int colIndex) {
				return false; // Define a tabela como somente leitura
			}
		};

		// With auto-resize off, the fixed column widths set below are kept and the scroll pane
		// shows a horizontal bar if they exceed the viewport.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setFillsViewportHeight(true);
		table.setTableHeader(null);
		table.setBorder(new LineBorder(new Color(0, 0, 0)));
		table.setShowGrid(false);

		// Define o objeto que vai desenhar a tabela
		table.setDefaultRenderer(JLabel.class, new GridResultadoImpressaoReciboRenderer());

		// Define a altura da coluna de acordo com a constante ALTURA_COLUNA
		table.setRowHeight(ALTURA_COLUNA);

		// -----Configurando o tamanho da coluna para considerar os offsets da grid
		// Primeira coluna --> Ok, Aviso e Erro
		table.getColumnModel().getColumn(0).setMaxWidth(5);
		// Column 0 is pinned at 5 px as a narrow left strip before the message text.
		table.getColumnModel().getColumn(0).setMinWidth(5);
		table.getColumnModel().getColumn(0).setPreferredWidth(5);

		// Segunda coluna --> Descrição/Mensagem
		table.getColumnModel().getColumn(1).setMaxWidth(960);
		// The message column can shrink to 35 px but prefers 960 px, close to the 968 px scroll
		// pane.
		table.getColumnModel().getColumn(1).setMinWidth(35);
		table.getColumnModel().getColumn(1).setPreferredWidth(960);

		// Demais colunas --> Texto do tipo de resultado e mensagem de retorno - ficam com
		// tamanho zero (OCULTAR)
		for (int i = 2; i < table.getColumnModel().getColumnCount(); i++) {
			table.getColumnModel().getColumn(i).setMaxWidth(0);
			table.getColumnModel().getColumn(i).setMinWidth(0);
			table.getColumnModel().getColumn(i).setPreferredWidth(0);
		}

		table.setBounds(12, 43, 702, 96);

		JScrollPane scrollPane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setBounds(12, 43, 968, 96);

		// Configurando o corner da scrollPane
		scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, Utils.getGridCorner());
		panelResultadoTransmissao.add(scrollPane);

		panelPendenciasPage.addComponentListener(new java.awt.event.ComponentAdapter() {
			@Override
			public void componentShown(java.awt.event.ComponentEvent e) {
			}
		});

		org.jdesktop.swingx.JXHyperlink lnkReceita = new org.jdesktop.swingx.JXHyperlink();
		// On each click the link's URI is rebuilt from its displayed text. A malformed text prints
		// the stack trace and sets a null URI.
		lnkReceita.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				java.net.URI uri = null;
				try {
					uri = new java.net.URI(lnkReceita.getText());
				} catch (java.net.URISyntaxException e1) {
					e1.printStackTrace();
				}
				lnkReceita.setURI(uri);
			}
		});
		lnkReceita.setText("http://www.gov.br/receitafederal/pt-br");
		lnkReceita.setBounds(228, 149, 335, 24);
		panelTransmissao.add(lnkReceita);

		panelTransmitir = new org.jdesktop.swingx.JXPanel();
		panelTransmitir.setVisible(false);
		// Placed under the progress box at y 312 on the write page. It stays hidden until
		// showResultado.
		panelTransmitir.setBounds(12, 312, 757, 55);
		panelGravacao.add(panelTransmitir);
		panelTransmitir.setLayout(new com.jgoodies.forms.layout.FormLayout(
				new com.jgoodies.forms.layout.ColumnSpec[] { com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
						com.jgoodies.forms.layout.FormSpecs.DEFAULT_COLSPEC, com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
						com.jgoodies.forms.layout.FormSpecs.DEFAULT_COLSPEC, com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
						com.jgoodies.forms.layout.FormSpecs.DEFAULT_COLSPEC, },
				new com.jgoodies.forms.layout.RowSpec[] { com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC,
						com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC, com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC,
						com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC, }));

		org.jdesktop.swingx.JXLabel lblDeseja = new org.jdesktop.swingx.JXLabel();
		lblDeseja.setText("Deseja transmitir a declaração agora?");
		panelTransmitir.add(lblDeseja, "2, 2");
		panelTransmitir.add(rbTransmiteSim, "4, 2");
		panelTransmitir.add(rbTransmiteNao, "6, 2");

		chckbxTransCert.setForeground(javax.swing.UIManager.getColor("Button.foreground"));
		chckbxTransCert.setSelected(true);
		chckbxTransCert.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		chckbxTransCert.setEnabled(false);
		panelTransmitir.add(chckbxTransCert, "2, 4");

		// In a GUI builder the pages are added straight to the page container by name so they can
		// be previewed. At runtime addPage registers them in wizard order.
		if (java.beans.Beans.isDesignTime()) {
			getPages().add(panelPendenciasPage, "page0");
			getPages().add(panelGravacao, "page1");
			getPages().add(panelErroGravacao, "page3");
			getPages().add(panelTransmissao, "page4");
			getPages().add(panelResultadoTransmissao, "page5");
		} else {
			addPage(panelPendenciasPage);
			addPage(panelGravacao);
			addPage(panelErroGravacao);
			addPage(panelTransmissao);
			addPage(panelResultadoTransmissao);
		}
		// Modal and fixed in size, and Escape closes it through the helper. The dialog is centered
		// on the main frame after its size is set.
		setModal(true);
		setResizable(false);
		Utils.installEscapeCloseOperation(this);
		setLocationRelativeTo(Utils.getPrincipalFrame());
	}

	/**
	 * Creates the pending-issue panel, gives it this dialog as its wizard view so it can call
	 * back, and binds a new controller to that same panel.
	 */
	private void mvcPendencias() {
		// view e controlador referentes a tela de verificar pendencias
		panelPendencias = new VerificarPendenciasPanel();
		((IVerificarPendenciasView) panelPendencias).setAssistenteGravarDeclaracaoVisao(this);
		controladorPendencias = new VerificarPendenciasControlador((IVerificarPendenciasView) panelPendencias);
		pendenciasView = (IVerificarPendenciasView) panelPendencias;
	}

	@Override
	public void abrir() {
	}

	/**
	 * Notifies the controller and then hides the dialog. The hide happens whatever podeFecharVisao
	 * does.
	 */
	@Override
	public void fechar() {
		controlador.podeFecharVisao();
		setVisible(false);

	}

	@Override
	public Object getObjeto() {
		return null;
	}

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = controlador;
	}

	@Override
	public void setDefaultFoco() {
	}

	/**
	 * Writes the result into row 0 only: column 2 gets the state text and column 3 the message. An
	 * unlisted state leaves column 2 unchanged. With an empty model the setValueAt calls throw, so
	 * a row must already exist.
	 */
	@Override
	public void AdicionarMensagemRetorno(String nomeArquivo, EEstadoTransmissao estado, String mensagem) {
		switch (estado) {
		case OK:
			model.setValueAt("Ok", 0, 2);
			break;
		case ERRO:
			model.setValueAt("Erro", 0, 2);
			break;
		case AVISO:
			model.setValueAt("Aviso", 0, 2);
			break;
		default:
			break;
		}

		// Setando mensagem
		model.setValueAt(mensagem, 0, 3);

		// The same message is also shown in full in the text area under the grid.
		meMensagemRetorno.setText(mensagem);

		repaint();
	}

	@Override
	public void adicionarResultadoPendente(String mensagem) {
		// Appends a row with an empty strip cell, the message with a leading space, and the
		// "Pendente" type. DefaultTableModel pads the missing fourth cell with null.
		model.addRow(new Object[] { "", " " + mensagem, "Pendente" });
	}

	@Override
	public void avancaBarraProgressCopiaTxt() {
	}

	@Override
	public void avancaBarraProgressGravacaoDeclaracao() {
		// One call per finished step. For example, with maximum 3 the third call makes the value 3
		// and shows the result. After showResultado resets both the value and the maximum to 0,
		// any further call again finds them equal and runs showResultado again.
		progressBar.setValue(progressBar.getValue() + 1);
		if (progressBar.getValue() == progressBar.getMaximum()) {
			showResultado();
		}
	}

	/**
	 * Ends the write stage. It hides the bar, shows the result and the transmit question, and
	 * locks the folder, search and place inputs. It then asks the controller to validate the
	 * written file before choosing the message, and leaves only Concluir enabled among Voltar,
	 * Avançar and Concluir.
	 */
	private void showResultado() {
		desabilitaBarrasDeProgresso();
		panelResultado.setVisible(true);
		panelTransmitir.setVisible(true);
		pastaSelecionada.setEnabled(false);
		btnProcurar.setEnabled(false);
		cbbLocalTransmissao.setEnabled(false);
		
		((IGravarDeclaracaoControlador)controlador).validarArquivoGravado();
		
		//Mensagens resultado
		tratarMensagemResultado();
		
		desabilitar(EAssistenteBotoes.TBVOLTAR);
		desabilitar(EAssistenteBotoes.TBAVANCAR);
		habilitar(EAssistenteBotoes.TBCONCLUIR);
	}
	
	
	//Mensagens resultado
	private void tratarMensagemResultado() {
		// The result line is red with the first write error when the controller reports one, and
		// black with the success text otherwise.
		if(((IGravarDeclaracaoControlador)controlador).temErroGravacao()){
			lbMensagemResultado.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
			lbMensagemResultado.setForeground(Color.RED);
			lbMensagemResultado.setText(getMensagensErroGravacao());
		}else{
			lbMensagemResultado.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
			lbMensagemResultado.setForeground(Color.BLACK);
			lbMensagemResultado.setText("Declaração gravada com sucesso!");
		}
	}
	
	/**
	 * Uses only the first entry of the controller's error list, so that list must be non-empty
	 * whenever temErroGravacao is true.
	 */
	private String getMensagensErroGravacao() {
		return "Declaração gravada com erro. " + ((IGravarDeclaracaoControlador)controlador).getListaErrosGravacao().get(0).getMensagem();
	}
	

	@Override
	public void clearMessages() {
		// Only empties the local error list. The grid and the result labels are left as they are.
		erros.clear();
	}

	@Override
	public void desabilitaBarrasDeProgresso() {
		// Hides the progress area and zeroes the bar. Because value and maximum both become 0,
		// finalizarProgresso then sees nothing left to finish.
		panelGravando.setVisible(false);
		progressBar.setMaximum(0);
		progressBar.setValue(0);
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		ExibidorErro.exibir(erro);
	}

	@Override
	public boolean exibirMessageDlg(String msg) {
		// Only a Yes answer returns true. No, closing the question or any other option gives
		// false.
		return ExibidorPergunta.exibir(msg) == JOptionPane.YES_OPTION;
	}

	@Override
	public void focoNoBotaoAvancar() {
		// Focus moves only when Avançar is focusable, so a disabled or unfocusable Avançar keeps
		// the current focus.
		if (getBtnAvancar().isFocusable()) {
			getBtnAvancar().requestFocusInWindow();
		}
	}

	@Override
	public void focoNoBotaoConcluir() {
		// Concluir gets focus only when Avançar cannot take it, which keeps Avançar as the
		// preferred target.
		if ((!getBtnAvancar().isFocusable()) && (getBtnConcluir().isFocusable())) {
			getBtnConcluir().requestFocusInWindow();
		}
	}

	@Override
	public String getLocalTransmissao() {
		// An empty text stands for "no place chosen". The cast assumes the combo was filled with
		// Strings through setLocalTransmissaoList.
		return cbbLocalTransmissao.getSelectedItem() != null ? (String) cbbLocalTransmissao.getSelectedItem() : "";
	}

	@Override
	public boolean getTransCertificado() {
		// Reports the box state even while it is disabled, and it starts selected.
		if (chckbxTransCert.isSelected())
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean getTransmiteDeclaracao() {
		// True only when the user chose "Sim". The initial state is "Não".
		if (rbTransmiteSim.isSelected())
		{
			return true;
		}
		return false;
	}

	@Override
	public String getPastaSeleciona() {
		return pastaSelecionada.getText();
	}

	@Override
	public IVerificarPendenciasView getVerificarPendenciasView() {
		return pendenciasView;
	}

	@Override
	public void iniciaBarraProgressCopiaTxt(int max) {
	}

	@Override
	public void iniciaBarraProgressGravacaoDeclaracao(int max) {
		// Must run before the advance calls: it sets the step count, resets the bar to 0, hides
		// the finishing label, and locks Voltar, Avançar and the folder and place inputs for the
		// duration of the write.
		panelGravando.setVisible(true);
		progressBar.setMaximum(max);
		progressBar.setValue(0);
		lblFinalizandoGravacao.setVisible(false);
		desabilitar(EAssistenteBotoes.TBVOLTAR);
		desabilitar(EAssistenteBotoes.TBAVANCAR);
		cbbLocalTransmissao.setEnabled(false);
		btnProcurar.setEnabled(false);

	}

	@Override
	public void iniciaVerificacaoPendencia() {
		// The flag is reset and the check is started with a programmatic click, so it runs the
		// same handler as a user click on the panel's button.
		cancelouVerificacaoPendencias = false;
		pendenciasView.getBtnVerificarPendencias().doClick();
	}

	@Override
	public void mostrar() {
		// setVisible(true) on a modal dialog blocks until the dialog is hidden, so the focus
		// request and close operation below run only after that.
		setVisible(true);
		this.requestFocus();
		setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
	}

	@Override
	public void setLocalTransmissaoList(String[] value) {
		// The old items are removed and a new model is installed. Index -1 leaves nothing selected
		// so the user must pick a place.
		cbbLocalTransmissao.removeAllItems();
		cbbLocalTransmissao.setModel(new javax.swing.DefaultComboBoxModel<String>(value));
		cbbLocalTransmissao.setSelectedIndex(-1);
	}

	@Override
	public void setMsnDirfID(String value) {
		lDirfID.setText(value);
	}

	@Override
	public void setMsnErroGravao(String value) {
		lblErroRecibo.setText(value);
	}

	@Override
	public void setMsnLocalGravacaoArq(String value) {
		lbLocal.setText(value);
	}

	@Override
	public void setMsnNomeDeclarante(String value) {
		lbNome.setText(value);
	}

	@Override
	public void setMsnNrNiDeclarante(String value) {
		lbNrNi.setText(value);
	}

	@Override
	public void setPararVerificacaoPendenciasEventoTratador(ActionListener value) {
		pararVerPendencias = value;
	}

	@Override
	public void setUnidadeSelecionada(String value) {
	}

	@Override
	public void setPastaSelecionada(String value) {
		pastaSelecionada.setText(value);
	}

	/**
	 * Renders a list item as its toString text, painting the list's selection background for
	 * selected items. setOpaque(true) is needed for that background to show.
	 */
	class DrawItemJList extends javax.swing.JLabel implements javax.swing.ListCellRenderer {
		public DrawItemJList() {
			setOpaque(true);
		}

		@Override
		public java.awt.Component getListCellRendererComponent(javax.swing.JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			setText(value.toString());

			if (!isSelected) {
				setBackground(list.getBackground());
			} else {
				setBackground(list.getSelectionBackground());
			}

			return this;
		}
	}

	@Override
	public IVerificarPendenciasControlador getControladorPendencias() {
		return controladorPendencias;
	}

	@Override
	public boolean getCancelouVerificacaoPendencias() {
		return cancelouVerificacaoPendencias;
	}

	@Override
	public void setImprimirReciboVisivel(final boolean visivel) {
		// Makes the receipt-printing choice available. While hidden, podeImprimirRecibo is false
		// even though the box is ticked.
		chckbximprimirRecibo.setVisible(visivel);
	}

	@Override
	public boolean podeImprimirRecibo() {
		return chckbximprimirRecibo.isVisible() && chckbximprimirRecibo.isSelected();
	}

	@Override
	public void avancaProgresso() {
		// Lets a generic progress source advance the write bar through IProgressoTarefa, with the
		// same end-of-write behaviour.
		this.avancaBarraProgressGravacaoDeclaracao();
		
	}

	@Override
	public void finalizarProgresso() {
		// If the task ends before every step was counted, the bar jumps to its maximum and the
		// result is shown. If the last advance already showed it, the reset to 0/0 makes this a
		// no-op, so showResultado does not run twice.
		if(progressBar.getValue() < progressBar.getMaximum()){
			progressBar.setValue(progressBar.getMaximum());
			showResultado();
		}
		
	}

	public javax.swing.JPanel getPanelGravando() {
		return panelGravando;
	}

	public org.jdesktop.swingx.JXPanel getPanelResultado() {
		return panelResultado;
	}

	public org.jdesktop.swingx.JXLabel getLblDeclaraoGravadaEm() {
		return lblDeclaraoGravadaEm;
	}

	public org.jdesktop.swingx.JXPanel getPanelTransmitir() {
		return panelTransmitir;
	}

	@Override
	public boolean isOKGravacao() {
		// True once showResultado has made the result panel visible, whether the message it shows
		// is success or error.
		return panelResultado.isVisible();
	}

	@Override
	public void erroReciboExistente() {
		// Shows the existing-receipt warning and blocks Voltar and Avançar, so the user can only
		// leave through the buttons left enabled.
		panelErroRecibo.setVisible(true);
		desabilitar(EAssistenteBotoes.TBVOLTAR);
		desabilitar(EAssistenteBotoes.TBAVANCAR);
		
	}

	public org.jdesktop.swingx.JXPanel getPanelErroRecibo() {
		return panelErroRecibo;
	}
	
	public org.jdesktop.swingx.JXLabel getLblErroRecibo() {
		return lblErroRecibo;
	}

	public java.awt.event.ActionListener getPararVerPendencias() {
		return pararVerPendencias;
	}
}
