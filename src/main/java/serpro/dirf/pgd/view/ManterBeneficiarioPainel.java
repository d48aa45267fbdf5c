/*
 * Swing panel that edits one beneficiary record: the NI (CPF/CNPJ), the name, a revenue code with
 * its description, a moléstia checkbox with a report date, and two Sim/Não radio groups, above a
 * table area that can be swapped. It is the view half of a controller pairing: setControlador
 * supplies the controller, widget events call it for validation, navigation and table refreshes,
 * and it pushes data back through setters such as setNi, setNome and setCodigoReceita. Those
 * setters also cache the last loaded values, which the local undo restores. A failed NI or name
 * validation locks the revenue-code combo by removing its listeners, and a later passing
 * validation or an undo puts them back. mudarVisao chooses which table panel fills row 7 from the
 * selected view option.
 */
package serpro.dirf.pgd.view;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.InputVerifier;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTextField;

import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.components.DataPickerPanel;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.JDirfMulticolumnComboBox;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditNI;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.EPrevidenciaComplementar;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoTabela;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.beneficiario.IManterBeneficiarioControlador;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.factory.BeneficiarioFactory;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.beneficiario.ListaCodigosHelper;
import serpro.dirf.pgd.view.alimentando.ManterPensaoAlimenticiaPainel;
import serpro.dirf.pgd.view.previdenciacomplementar.ManterPrevComplementarPainel;

/**
 * Also registered as the focus listener of the name editor, which makes focusGained pull focus
 * back to an empty NI field.
 */
public class ManterBeneficiarioPainel extends JXPanel implements IManterBeneficiarioVisao, INavegadorVisao, FocusListener {

	private static final long serialVersionUID = -8862434100597424039L;

	/**
	 * Cast from the IControlador given to setControlador; it must be set before any listener
	 * fires, because almost every handler calls it with no null check.
	 */
	private IManterBeneficiarioControlador controlador;
	private JXLabel lblCpfcnpj;
	private JDirfEditNI editNI;
	private JXLabel lblNomenomeEmpresarial;
	private JDirfEditAlfa editNome;
	private JXTextField textDescricaoCR;
	private JXLabel lblContador;
	private ToolBarNavegacaoPanel toolBarNavegacaoPanel;
	/**
	 * Cleared at the start of validar and by desfazer, and set only by exibirErro, so validar
	 * reports failure only when the controller shows an error during that call.
	 */
	private boolean temErro;
	/**
	 * True while the last NI or name validation failed; it keeps the combo arrow button from
	 * opening the popup.
	 */
	private boolean temErroNiNome;
	private JXPanel pnlBeneficiario;
	/**
	 * One-shot flag: the next validar call for any attribute except the report date returns true
	 * without validating and clears it.
	 */
	private boolean naoValidar;
	/**
	 * While true, validar skips validation as long as NI, name and code are all blank.
	 */
	private boolean viaAtualizarVisaoComEntidade;
	private EViewOption viewOption;
	private ManterTabelaPanel tabelasPanel;
	private ManterPrevComplementarPainel tabelasPrevComplementarPanelNovo;
	private ManterPensaoAlimenticiaPainel tabelasPensaoAlimenticiaPanelNovo;
	private JCheckBox chkMolestia;
	private JXLabel lblPensaoAlimenticia;
	private JXLabel lblPrevidenciaComplementar;
	private JRadioButton radInPensaoAlimenticiaSim;
	private JRadioButton radInPensaoAlimenticiaNao;
	private JRadioButton radInPrevidenciaComplementarSim;
	private JRadioButton radInPrevidenciaComplementarNao;
	private DataPickerPanel dtDataLaudo;
	private JDirfMulticolumnComboBox cmbCdRetencao;
	private JTextField editCdReceita;
	/**
	 * codReceitaOld, codReceitaResumoOld, nomeOld and nrPfPjOld hold the values last written by
	 * the setters; desfazer restores them, and exibirErro restores the code pair after MSG093_INT.
	 */
	private String codReceitaOld;
	private String codReceitaResumoOld;
	/**
	 * One-shot: when true, the next posicionaFocoNIBeneficiario call skips moving focus, then the
	 * flag is cleared.
	 */
	private boolean pularFoco;
	private String nomeOld;
	private String nrPfPjOld;
	/**
	 * When true, focusGained on the name field does nothing, so focus can stay on the name even
	 * with an empty NI.
	 */
	private boolean pularFocoNIBeneficiario;
	/**
	 * Set through saindoVisao and reset to false at the start of mudarVisao; while true,
	 * msgCdRetencao shows no message.
	 */
	private boolean saindoVisao;
	/**
	 * True after the combo was locked by a failed NI or name validation, so the next passing
	 * validation knows to unlock it.
	 */
	private boolean reconfigCmbCdReceita;

	/**
	 * Listener snapshots taken by guardarListeners before travarCmbCdRetencao removes them, and
	 * re-attached by liberarCmbCdRetencao; the arrow-button listeners are kept apart from those on
	 * the combo itself.
	 */
	private final List<MouseListener> mouseListenersCmbCdRetencao = new ArrayList<MouseListener>();
	private final List<MouseListener> mouseListenersSetaCmbCdRetencao = new ArrayList<MouseListener>();
	private final List<KeyListener> keyListenersCmbCdRetencao = new ArrayList<KeyListener>();

	/**
	 * Create the panel.
	 */
	public ManterBeneficiarioPainel(EViewOption viewOption) {
		// Outer grid: column 2 grows; row 2 holds the title, row 4 the beneficiary form, and row 7
		// (fill) the table panel, which mudarVisao swaps.
		setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC }, new RowSpec[] { FormSpecs.MIN_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("fill:default") }));

		this.viewOption = viewOption;

		JXLabel lblIdentificaoDoBeneficirio = new JXLabel();
		AplicarTema.label(lblIdentificaoDoBeneficirio);
		lblIdentificaoDoBeneficirio.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblIdentificaoDoBeneficirio.setText("Identificação do beneficiário");
		add(lblIdentificaoDoBeneficirio, "2, 2");

		pnlBeneficiario = new JXPanel();
		pnlBeneficiario.setName("Navegador");
		AplicarTema.painel(pnlBeneficiario, true);
		add(pnlBeneficiario, "2, 4, fill, fill");
		// Inner grid: column 2 is a fixed 80dlu, column 4 grows, column 6 is right-aligned; rows
		// 2/4 hold NI and name, 6/8 the code and description (row 8 grows), 10 the checkbox, 11
		// the radio groups, 13 the date.
		pnlBeneficiario.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("80dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("right:default"), FormSpecs.RELATED_GAP_COLSPEC }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC }));

		lblCpfcnpj = new JXLabel();
		lblCpfcnpj.setText("CPF/CNPJ");
		pnlBeneficiario.add(lblCpfcnpj, "2, 2");

		lblNomenomeEmpresarial = new JXLabel();
		lblNomenomeEmpresarial.setText("Nome/Nome empresarial");
		pnlBeneficiario.add(lblNomenomeEmpresarial, "4, 2");

		lblContador = new JXLabel();
		lblContador.setText("0/0");
		// Filled by atualizarContador as position/total.
		pnlBeneficiario.add(lblContador, "6, 2");

		editNI = new JDirfEditNI("editNI");
		// When the NI loses focus, the name's length limit is reset to match the NI that was
		// typed.
		editNI.getComponente().addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent evento) {
				setarMaxCharsNome();
			}
		});
		editNI.setButtonMensagem(null);
		// Binds the editor to validar(BENEFICIARIO_NI), and likewise for the name and combo below.
		editNI.setAtributoValidacao(this, EAtributo.BENEFICIARIO_NI);
		((JTextComponent) editNI.getComponenteEditor()).addKeyListener(new EscDesfazer());
		pnlBeneficiario.add(editNI, "2, 4");

		editNome = new JDirfEditAlfa("editNome");
		editNome.setButtonMensagem(null);
		editNome.setAtributoValidacao(this, EAtributo.BENEFICIARIO_NOME);
		((JTextComponent) editNome.getComponenteEditor()).addFocusListener(this);
		((JTextComponent) editNome.getComponenteEditor()).addKeyListener(new EscDesfazer());
		pnlBeneficiario.add(editNome, "4, 4, 3, 1");

		JXLabel lblCdigoDeReceita = new JXLabel();
		lblCdigoDeReceita.setText("Código de receita");
		pnlBeneficiario.add(lblCdigoDeReceita, "2, 6");

		JXLabel lblDescrio = new JXLabel();
		lblDescrio.setText("Descrição");
		pnlBeneficiario.add(lblDescrio, "4, 6");

		editCdReceita = new JTextField("");
		editCdReceita.setEditable(false);
		editCdReceita.setFocusable(false);

		// Two-column combo, code in column 0 and summary in column 1 (see setListaCdRetencao);
		// picking a row copies the summary into the read-only description field.
		cmbCdRetencao = new JDirfMulticolumnComboBox(null, new int[] { 50, 600 }, 0) {
			@Override
			protected void rowSelectedEvent() {
				setDescricaoCR(cmbCdRetencao.getColumnData(1));
			}
		};
		// Starts disabled; habilitarNiNomeCodigoReceita enables it when a view that edits these
		// fields is shown.
		cmbCdRetencao.setEnabled(false);
		cmbCdRetencao.setAtributoValidacao(this, EAtributo.BENEFICIARIO_CD_RETENCAO);
		((JTextComponent) cmbCdRetencao.getEditor().getEditorComponent()).addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
			}

			// Enter in the combo editor is turned into VK_UNDEFINED, so later handlers don't act
			// on it, and focus moves to the next component instead.
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					e.setKeyCode(KeyEvent.VK_UNDEFINED);
					((JTextComponent) cmbCdRetencao.getEditor().getEditorComponent()).transferFocus();
				}
			}
		});

		((JTextComponent) cmbCdRetencao.getEditor().getEditorComponent()).addFocusListener(new FocusAdapter() {
			// Moves the caret to the start when leaving, so a long value shows from its beginning.
			@Override
			public void focusLost(FocusEvent evento) {
				((JTextComponent) cmbCdRetencao.getEditor().getEditorComponent()).setCaretPosition(0);
			}
		});

		((JTextComponent) cmbCdRetencao.getEditor().getEditorComponent()).addKeyListener(new EscDesfazer());

		// The combo's AbstractButton children are its arrow buttons; pressing one opens the popup
		// only while there is no NI or name error, and forces it closed otherwise.
		Component[] comps = cmbCdRetencao.getComponents();
		for (int i = 0; i < comps.length; i++) {
			if (comps[i] instanceof AbstractButton) {
				comps[i].addMouseListener(new MouseAdapter() {
					@Override
					public void mousePressed(MouseEvent evento) {
						if (!temErroNiNome) {
							cmbCdRetencao.setPopupVisible(true);
						} else {
							cmbCdRetencao.setPopupVisible(false);
						}
					}
				});
			}
		}

		// In the PROCESSO_BENEFICIARIOS view a read-only text field stands in for the combo, and
		// the getters and setters for the code check viewOption to pick the right one.
		if (viewOption != EViewOption.PROCESSO_BENEFICIARIOS) {
			pnlBeneficiario.add(cmbCdRetencao, "2, 8, fill, fill");
		} else {
			pnlBeneficiario.add(editCdReceita, "2, 8, fill, fill");

		}
		reconfigCmbCdReceita = false;

		textDescricaoCR = new JXTextField();
		textDescricaoCR.setFocusable(false);
		textDescricaoCR.setHorizontalAlignment(SwingConstants.LEFT);
		textDescricaoCR.setEditable(false);
		pnlBeneficiario.add(textDescricaoCR, "4, 8, fill, default");

		toolBarNavegacaoPanel = new ToolBarNavegacaoPanel("Desfazer as últimas alterações do beneficiário (ESC)", EBotaoNavegacao.PESQUISAR, EBotaoNavegacao.PRIMEIRO, EBotaoNavegacao.ANTERIOR, EBotaoNavegacao.PROXIMO, EBotaoNavegacao.ULTIMO, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.DESFAZER);
		toolBarNavegacaoPanel.getBtoDesfazer().setToolTipText("Desfaz as últimas alterações do beneficiário (Esc)");

		toolBarNavegacaoPanel.getBtoPesquisar().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evento) {
				controlador.pesquisarBeneficiario();
			}
		});
		// If Incluir is enabled, DESFAZER only restores the cached field values here. Any other
		// button, or DESFAZER while Incluir is disabled, goes to the controller; in that second
		// DESFAZER case the controller is also restarted with the view option, then focus returns
		// to the NI and the combo is unlocked.
		toolBarNavegacaoPanel.setNavegacaoHandler(new IToolBarNavegacaoHandler() {

			@Override
			public void actionHandler(EBotaoNavegacao botaoNavegacao) {
				if (toolBarNavegacaoPanel.getBtoIncluir().isEnabled() && botaoNavegacao == EBotaoNavegacao.DESFAZER) {
					desfazer();
				} else {
					controlador.navegacaoTratador(botaoNavegacao);

					if (botaoNavegacao == EBotaoNavegacao.DESFAZER) {
						if (!toolBarNavegacaoPanel.getBtoIncluir().isEnabled()) {
							controlador.iniciar(viewOption);
						}
						setDefaultFoco();
						liberarCmbCdRetencao();
					}
				}
			}
		});
		// The toolbar sits in column 6 and spans eight rows, starting at row 7.
		pnlBeneficiario.add(toolBarNavegacaoPanel, "6, 7, 1, 8, right, fill");

		chkMolestia = new JCheckBox("Beneficiário é portador de moléstia grave atestada por laudo médico");
		Utils.mudarFocoComEnter(chkMolestia);
		chkMolestia.setOpaque(false);
		chkMolestia.setVisible(true);
		// Its listener validates the flag, refreshes the tables that depend on the revenue code,
		// and turns the report date on or off.
		chkMolestia.addActionListener(actionListenerMolestia);
		chkMolestia.setBounds(0, 0, 300, 15);

		JPanel pnlMolestia = new JPanel();
		pnlMolestia.setLayout(new BoxLayout(pnlMolestia, BoxLayout.X_AXIS));
		pnlMolestia.add(chkMolestia);
		AplicarTema.componente(pnlMolestia);
		AplicarTema.componente(chkMolestia);

		pnlBeneficiario.add(pnlMolestia, "2, 10, 3, 1");

		// Identificação do alimentando disponível
		lblPensaoAlimenticia = new JXLabel();
		lblPensaoAlimenticia.setText("Identificação do alimentando disponível   ");

		radInPensaoAlimenticiaSim = new JRadioButton("Sim");
		Utils.mudarFocoComEnter(radInPensaoAlimenticiaSim);
		radInPensaoAlimenticiaSim.setOpaque(false);
		radInPensaoAlimenticiaSim.setVisible(true);
		radInPensaoAlimenticiaSim.addActionListener(listenerPensaoAlimenticia);

		radInPensaoAlimenticiaNao = new JRadioButton("Não");
		Utils.mudarFocoComEnter(radInPensaoAlimenticiaNao);
		radInPensaoAlimenticiaNao.setOpaque(false);
		radInPensaoAlimenticiaNao.setVisible(true);
		radInPensaoAlimenticiaNao.addActionListener(listenerPensaoAlimenticia);

		ButtonGroup grpPensaoAlimenticia = new ButtonGroup();
		grpPensaoAlimenticia.add(radInPensaoAlimenticiaSim);
		grpPensaoAlimenticia.add(radInPensaoAlimenticiaNao);

		// Identificação a previdência complementar disponível
		lblPrevidenciaComplementar = new JXLabel();
		lblPrevidenciaComplementar.setText("        Identificação de previdência complementar disponível   ");

		radInPrevidenciaComplementarSim = new JRadioButton("Sim");
		Utils.mudarFocoComEnter(radInPrevidenciaComplementarSim);
		radInPrevidenciaComplementarSim.setOpaque(false);
		radInPrevidenciaComplementarSim.setVisible(true);
		radInPrevidenciaComplementarSim.addActionListener(listenerPrevidenciaComplementar);

		radInPrevidenciaComplementarNao = new JRadioButton("Não");
		Utils.mudarFocoComEnter(radInPrevidenciaComplementarNao);
		radInPrevidenciaComplementarNao.setOpaque(false);
		radInPrevidenciaComplementarNao.setVisible(true);
		radInPrevidenciaComplementarNao.addActionListener(listenerPrevidenciaComplementar);

		ButtonGroup grpPrevComplementar = new ButtonGroup();
		grpPrevComplementar.add(radInPrevidenciaComplementarSim);
		grpPrevComplementar.add(radInPrevidenciaComplementarNao);

		JPanel painelAP = new JPanel();
		painelAP.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		AplicarTema.painel(painelAP, false);
		painelAP.add(lblPensaoAlimenticia);
		painelAP.add(radInPensaoAlimenticiaSim);
		painelAP.add(radInPensaoAlimenticiaNao);
		painelAP.add(lblPrevidenciaComplementar);
		painelAP.add(radInPrevidenciaComplementarSim);
		painelAP.add(radInPrevidenciaComplementarNao);
		pnlBeneficiario.add(painelAP, "2, 11, 3, 1, left, fill");

		// data laudo
		dtDataLaudo = new DataPickerPanel("Data atribuída pelo laudo");
		// The date field only gives up focus when validar accepts the report date.
		dtDataLaudo.getEditData().setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify(JComponent input) {
				return validar(EAtributo.BENEFICIARIO_DATA_LAUDO);
			}
		});
		dtDataLaudo.getEditData().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Outside the isentos view, Enter or Tab without Shift is cancelled and focus goes
				// to the moléstia table instead; Shift+Tab still moves backward as usual.
				if (controlador.getViewOptionEspecifica() != EViewOption.DECLARANTE_BENEFICIARIOS_ISENTOS) {
					if (!e.isShiftDown() && (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB)) {
						e.setKeyCode(KeyEvent.VK_UNDEFINED);
						focarNaTabela(ETipoTabela.TAB_MOLESTIA);
					}
				}
			}
		});

		// Depends on DirfsBC already having an open declaration when the panel is built.
		limitarDataLaudo(DirfsBC.getDirfAberta().getAnoCalendario());
		pnlBeneficiario.add(dtDataLaudo, "2, 13, 3, 1");
	}

	/**
	 * For calendar year Y, the date picker accepts dates from a fixed lower bound written in the
	 * code up to 31/12/Y and first shows January of Y; the year text is joined straight into the
	 * pattern.
	 */
	public void limitarDataLaudo(String anoCalendario) {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			dtDataLaudo.getDatePicker().getMonthView().setLowerBound(new Date(simpleDateFormat.parse("01/01/1900").getTime()));
			dtDataLaudo.getDatePicker().getMonthView().setUpperBound(new Date(simpleDateFormat.parse("31/12/" + anoCalendario).getTime()));
			dtDataLaudo.getDatePicker().getMonthView().setFirstDisplayedDay(new Date(simpleDateFormat.parse("01/01/" + anoCalendario).getTime()));
		} catch (ParseException e) {

		}
	}

	/**
	 * After validating, the current revenue code decides which tables to refresh: codes in either
	 * RIMOG list refresh the tables through atualizaVisaoTabelas, and codes in the RIRPC declarant
	 * list refresh the isentos tables. Any other code refreshes nothing, but the date field's
	 * state is still updated.
	 */
	ActionListener actionListenerMolestia = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			controlador.validar(EAtributo.BENEFICIARIO_IN_MOLESTIA);

			// Assumes the controller's beneficiary and its CodigoReceita are both non-null when
			// the box is clicked.
			String codReceita = controlador.getBeneficiario().getCodigoReceita().getCodReceita();
			if (ListaCodigosHelper.getListaCodigosRIMOGDeclarante().contains(codReceita) || ListaCodigosHelper.getListaCodigosRIMOGProcesso().contains(codReceita)) {
				 controlador.atualizaVisaoTabelas(true);
			} else if (ListaCodigosHelper.getListaCodigosRIRPCDeclarante().contains(codReceita)) {
				atualizarExibicaoTabelaRIRPC();
			}
			atualizarExibicaoDataLaudo();
		}
		
	};

	private void atualizarExibicaoTabelaRIRPC() {
		controlador.atualizaVisaoTabelasIsentos();
	}

	@Override
	public void atualizarExibicaoDataLaudo() {
		// The date is enabled only while the checkbox is ticked, and its bounds are recomputed
		// from the open declaration's year each time.
		if (getMolestia().equals(EMolestia.SIM)) {
			setDataLaudoEnabled(true);
			limitarDataLaudo(DirfsBC.getDirfAberta().getAnoCalendario());
		} else {
			setDataLaudoEnabled(false);
		}
	}

	@Override
	public void setDataLaudoEnabled(boolean enabled) {
		dtDataLaudo.setEnabled(enabled);
	}

	/**
	 * Both radio listeners validate their own attribute, then ask the controller to refresh the
	 * table view.
	 */
	ActionListener listenerPensaoAlimenticia = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			controlador.validar(EAtributo.BENEFICIARIO_IN_PA);
			controlador.atualizaVisaoTabelas(true);
		}
	};

	ActionListener listenerPrevidenciaComplementar = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			controlador.validar(EAtributo.BENEFICIARIO_IN_PC);
			controlador.atualizaVisaoTabelas(true);
		}
	};

	public boolean isChkMolestiaVisible() {
		return chkMolestia.isVisible();
	}

	@Override
	public void setInMolestiaVisible(boolean value) {
		chkMolestia.setVisible(value);
	}

	@Override
	public void setInMolestia(EMolestia molestia) {
		// Null or any value other than SIM clears the checkbox.
		chkMolestia.setSelected(molestia != null && molestia == EMolestia.SIM ? true : false);
	}

	@Override
	public void setDataLaudoVisible(boolean value) {
		dtDataLaudo.setVisible(value);
	}

	@Override
	public void setDataLaudo(String dataMolestia) {
		dtDataLaudo.setData(UtilsData.strToDate(dataMolestia));
	}

	@Override
	public EMolestia getMolestia() {
		return chkMolestia.isSelected() ? EMolestia.SIM : EMolestia.NAO;
	}

	@Override
	public String getDataLaudo() {
		return dtDataLaudo.getDataStr();
	}

	@Override
	public void addTabelasPanel(IManterTabelaVisao tabelasPanel) {
		this.tabelasPanel = (ManterTabelaPanel) tabelasPanel;
		add(this.tabelasPanel, "1, 7, 3, 1, fill, fill");
	}

	@Override
	public void addTabelasPrevidenciaComplementarPanel(ManterPrevComplementarPainel prevComplVisao) {
		this.tabelasPrevComplementarPanelNovo = prevComplVisao;
		AplicarTema.painel(tabelasPrevComplementarPanelNovo, false);
	}

	@Override
	public void addTabelasPensaoAlimenticiaPanel(ManterPensaoAlimenticiaPainel penaoAlimVisao) {
		this.tabelasPensaoAlimenticiaPanelNovo = penaoAlimVisao;
		AplicarTema.painel(tabelasPensaoAlimenticiaPanelNovo, false);
	}

	@Override
	public void abrir() {

	}

	@Override
	public void fechar() {

	}

	@Override
	public Object getObjeto() {
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = (IManterBeneficiarioControlador) controlador;
	}

	/**
	 * Same focus logic as posicionaFocoNIBeneficiario, but run at once rather than later. When the
	 * NI is blank, naoValidar is set first so that the focus leaving and coming back does not
	 * trigger a validation error; focus then returns to the NI with its text selected.
	 */
	@Override
	public void transferFocusNiBeneficiario() {
		if (editNI.getComponenteFoco().isShowing() && ((JTextComponent) editNI.getComponenteEditor()).isEnabled() && editNI.isEnabled()) {
			if (UtilitariosString.retiraMascara(editNI.getText()).trim().isEmpty()) {
				naoValidar = true;
				editNI.getComponenteFoco().requestFocusInWindow();
				editNI.getComponenteFoco().transferFocus();
			}
			editNI.getComponenteFoco().requestFocusInWindow();
			((JTextComponent) editNI.getComponenteEditor()).selectAll();
		}
	}

	@Override
	public void setDefaultFoco() {
		// In the PROCESSO_BENEFICIARIOS view the NI only takes default focus after a navigation
		// button press.
		if (!ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado() && viewOption == EViewOption.PROCESSO_BENEFICIARIOS) {
			return;
		}
		posicionaFocoNIBeneficiario();
	}

	@Override
	public void posicionaFocoNIBeneficiario() {
		// The focus change is deferred with invokeLater so it runs after pending events and
		// layout, when isShowing reflects the current screen; pularFoco is cleared whether or not
		// the skip happened.
		if (!pularFoco){
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					if (editNI.getComponenteFoco().isShowing() && ((JTextComponent) editNI.getComponenteEditor()).isEnabled() && editNI.isEnabled()) {
						if (UtilitariosString.retiraMascara(editNI.getText()).trim().isEmpty()) {
							naoValidar = true;
							editNI.getComponenteFoco().requestFocusInWindow();
							editNI.getComponenteFoco().transferFocus();
						}
						editNI.getComponenteFoco().requestFocusInWindow();
						((JTextComponent) editNI.getComponenteEditor()).selectAll();
					}
				}
			});
		}
		pularFoco = false;
	}

	@Override
	public void focusGained(FocusEvent e) {
		// Gaining focus on the name while the NI is blank sends focus back to the NI; naoValidar
		// is raised only while the focus moves, so that move does not validate the name.
		if (pularFocoNIBeneficiario) {
			return;
		}

		if (UtilitariosString.retiraMascara(editNI.getText()).trim().isEmpty()) {
			naoValidar = true;
			editNI.getComponenteFoco().grabFocus();
			((JTextComponent) editNI.getComponenteEditor()).selectAll();
			naoValidar = false;
		}
	}

	@Override
	public boolean validar(EAtributo atributo) {
		// While the user is using the tree, the view selector, the menu or a navigation button, or
		// while the controller is loading an entity, an all-blank form always passes, so an empty
		// new record blocks no move.
		if ((UtilsTree.isClicandoNaArvore() || UtilsTree.isSelecionandoVisao() || Utils.isFocoMenu() || ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado() || viaAtualizarVisaoComEntidade) && camposEmBranco()) {
			return true;
		}

		// Disabled panel or a navigation press in progress: validation is skipped.
		if (!isEnabled() || ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado()) {
			return true;
		}

		// For the report date the flag is neither used nor cleared, so the date always gets a full
		// validation.
		if (naoValidar || UtilsTree.isSelecionandoVisao()) {
			if (atributo.equals(EAtributo.BENEFICIARIO_DATA_LAUDO)) {

			}else{
				naoValidar = false;
				return true;
			}
		}

		temErro = false;
		try {
			// A failed NI or name check saves the combo listeners, then locks the combo; the save
			// must come first, since travar removes the listeners. The first pass after a lock
			// unlocks it again.
			if (!controlador.validar(atributo)) {
				if (atributo == EAtributo.BENEFICIARIO_NI || atributo == EAtributo.BENEFICIARIO_NOME) {
					guardarListeners();
					travarCmbCdRetencao();
					reconfigCmbCdReceita = true;
					temErroNiNome = true;
				}
			} else {
				if (reconfigCmbCdReceita) {
					liberarCmbCdRetencao();
					reconfigCmbCdReceita = false;
				}
				temErroNiNome = false;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return !temErro;
	}

	@Override
	public void focusLost(FocusEvent e) {
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		// Setting temErro makes the ongoing validar call return false.
		temErro = true;

		ExibidorErro.exibir(erro);

		// For this message the code and description go back to the last values loaded into the
		// panel.
		if (erro.getEMensagem() == EMensagem.MSG093_INT) {
			setCodigoReceita(codReceitaOld);
			setDescricaoCR(codReceitaResumoOld);
		}
	}

	@Override
	public JDirfEditNI getEditNI() {
		return editNI;
	}

	@Override
	public JDirfEditAlfa getEditNome() {
		return editNome;
	}

	public JXTextField getTextDescricaoCR() {
		return textDescricaoCR;
	}

	@Override
	public void atualizarContador(int posicao, int total) {
		// Uses pt-BR grouping, so position 5 and total 1234 display as "5/1.234".
		DecimalFormat df = new DecimalFormat("#,##0", new DecimalFormatSymbols(new Locale("pt", "BR")));
		getContador().setText(df.format(posicao) + "/" + df.format(total));
	}

	@Override
	public void habilitarBotoes(boolean habilitar, EBotaoNavegacao... botao) {
		getToolBarNavegacaoPanel().habilitar(habilitar, botao);
	}

	public JXLabel getContador() {
		return lblContador;
	}

	public ToolBarNavegacaoPanel getToolBarNavegacaoPanel() {
		return toolBarNavegacaoPanel;
	}

	@Override
	public void setNi(String nrPfPj) {
		// DESFAZER is enabled only while the panel is enabled.
		toolBarNavegacaoPanel.habilitar(isEnabled(), EBotaoNavegacao.DESFAZER);
		editNI.setConteudoNovo(nrPfPj);
		// Cached for desfazer; setarMaxCharsNome then checks the new NI.
		nrPfPjOld = nrPfPj;
		setarMaxCharsNome();
	}

	private void setarMaxCharsNome() {
		// A trimmed NI text of exactly 14 characters gets the TAMANHO_NOME_PF limit, and any
		// existing name longer than that is cut to it; every other length gets the TAMANHO_NOME_PJ
		// limit, with no truncation.
		if (editNI.getText().trim().length() == 14) {
			editNome.setMaxChars(AtributoNegocio.TAMANHO_NOME_PF);
			if (editNome.getText().length() > AtributoNegocio.TAMANHO_NOME_PF) {
				editNome.setText(editNome.getText().substring(0, AtributoNegocio.TAMANHO_NOME_PF));
			}
		} else {
			editNome.setMaxChars(AtributoNegocio.TAMANHO_NOME_PJ);
		}
	}

	@Override
	public void setNome(String nmNmEmpr) {
		// Clears the editor's undo history before loading, so an undo can't return to the previous
		// record's name.
		editNome.clearUndo();

		editNome.setConteudoNovo(nmNmEmpr);
		nomeOld = nmNmEmpr;
	}

	@Override
	public void setCodigoReceita(String codReceita) {
		cmbCdRetencao.clearUndo();
		if (viewOption != EViewOption.PROCESSO_BENEFICIARIOS) {
			cmbCdRetencao.setValue(codReceita);
		} else {
			editCdReceita.setText(codReceita);
		}
		// Cached for desfazer and for the MSG093_INT rollback in exibirErro.
		codReceitaOld = codReceita;
	}

	@Override
	public void setDescricaoCR(String resumo) {
		textDescricaoCR.setText(resumo);

		// Zero-length selection at 0 keeps a long description showing from its start.
		textDescricaoCR.setSelectionStart(0);
		textDescricaoCR.setSelectionEnd(0);
		codReceitaResumoOld = resumo;
	}

	@Override
	public String getNi() {
		// Returns the NI with its mask removed, as used by the emptiness checks in this panel.
		return UtilitariosString.retiraMascara(editNI.getText());
	}

	@Override
	public String getNome() {
		return editNome.getText();
	}

	@Override
	public String getCdReceita() {
		if (viewOption != EViewOption.PROCESSO_BENEFICIARIOS) {
			// The combo value is trimmed; the PROCESSO text field value is returned as is.
			return cmbCdRetencao.getValue().trim();
		} else {
			return editCdReceita.getText();
		}
	}

	@Override
	public EViewOption getViewOption() {
		return viewOption;
	}

	@Override
	public void setListaCdRetencao(List<CodigoReceita> lista) {
		// The current code is kept across the rebuild and set again afterward; the last argument
		// to addTableData is true only for the final item, so an empty list adds nothing and just
		// sets the old value again.
		String cdr = cmbCdRetencao.getValue();
		cmbCdRetencao.getTableData().clear();
		int count = 0;
		for (CodigoReceita codigoReceita : lista) {
			count++;
			cmbCdRetencao.addTableData(codigoReceita.getCodReceita(), codigoReceita.getResumo(), count == lista.size());
		}
		cmbCdRetencao.setValue(cdr);
	}

	@Override
	public boolean podeExcluir() {
		// Asks for confirmation with the formatted NI and the code shown in the message.
		return Utils.exibirMensagem(EMensagem.MSG041_INT, new String[] { UtilitariosString.formataNI(getNi()), getCdReceita() });
	}

	@Override
	public void habilitar(boolean ativo) {
		// Habilitar os campos
		Utils.setPanelEnabled(this, ativo);

		// In the PROCESSO view, disabling also blanks the code and description.
		if (viewOption == EViewOption.PROCESSO_BENEFICIARIOS) {
			if (!ativo) {
				setCodigoReceita("");
				setDescricaoCR("");
			}
			desabilitarCdReceita();

		}
		toolBarNavegacaoPanel.habilitar(ativo, EBotaoNavegacao.DESFAZER);
	}

	public JXPanel getPnlBeneficiario() {
		return pnlBeneficiario;
	}

	@Override
	public void setNaoValidar(boolean valor) {
		naoValidar = valor;
	}

	@Override
	public void setViaAtualizarVisaoComEntidade(boolean valor) {
		viaAtualizarVisaoComEntidade = valor;
	}

	class FocusGrabber implements Runnable {
		private JComponent component;

		public FocusGrabber(JComponent component) {
			this.component = component;
		}

		@Override
		public void run() {
			component.grabFocus();
		}
	}

	/*
	 * /MÉTODOS PARA ALTERNAR A VISÃO
	 */

	@Override
	public void mudarVisao(final EViewOption viewOption) {
		// Re-arms msgCdRetencao for the new view.
		saindoVisao(false);
		// All three table panels are taken out first; only the one that fits the new view is added
		// back below.
		if (tabelasPanel != null) {
			remove(tabelasPanel);
		}

		if (tabelasPrevComplementarPanelNovo != null) {
			remove(tabelasPrevComplementarPanelNovo);
		}

		if (tabelasPensaoAlimenticiaPanelNovo != null) {
			remove(tabelasPensaoAlimenticiaPanelNovo);
		}

		controlador.setViewOptionEspecifica(viewOption);

		// Previdência complementar views: the identity fields are locked. If the beneficiary has
		// no rendimentos (or, for tributação, no judiciais), a BeneficiarioFactory bound to it is
		// asked for one, with the payer type taken from whether the view is a DECLARANTE or
		// PROCESSO view.
		if (isViewPrevidenciaComplementar(viewOption)) {
			habilitarNiNomeCodigoReceita(false);

			if (isViewPrevidenciaComplementarRendimentos(viewOption)) {
				if (controlador != null && controlador.getBeneficiario() != null && controlador.getBeneficiario().getRendimentos() == null) {
					ETipoFontePagadora tipoFontePagadora = null;
					if (viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV || viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL) {
						tipoFontePagadora = ETipoFontePagadora.DECLARANTE;
					} else if (viewOption == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV || viewOption == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL) {
						tipoFontePagadora = ETipoFontePagadora.PROCESSO;
					}
					BeneficiarioFactory beneficiarioFactory = new BeneficiarioFactory(tipoFontePagadora);
					beneficiarioFactory.setBeneficiario(controlador.getBeneficiario());
					beneficiarioFactory.getRendimento();
				}
			} else if (isViewPrevidenciaComplementarTributacao(viewOption) && controlador.getBeneficiario().getJudiciais() == null) {
				ETipoFontePagadora tipoFontePagadora = null;
				if (viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV || viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL) {
					tipoFontePagadora = ETipoFontePagadora.DECLARANTE;
				} else if (viewOption == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV || viewOption == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL) {
					tipoFontePagadora = ETipoFontePagadora.PROCESSO;
				}
				BeneficiarioFactory beneficiarioFactory = new BeneficiarioFactory(tipoFontePagadora);
				beneficiarioFactory.setBeneficiario(controlador.getBeneficiario());
				beneficiarioFactory.getJudicial();
			}

			// In the indisponível views the beneficiary is reloaded from the entity manager,
			// ignoring any failure, and the shared tables reload for this view.
			if (controlador.getBeneficiario() != null && isViewPrevidenciaComplementarIndisponivel(viewOption)) {
				try {
					HibernateUtil.getEntityManagerDirf().refresh(controlador.getBeneficiario());
                } catch (Exception e) {
                }
				tabelasPanel.recarregaDados(viewOption);
			}

			if (tabelasPrevComplementarPanelNovo != null) {
				add(tabelasPrevComplementarPanelNovo, "2, 7, fill, fill");
				controlador.getPrevComplementarControladorNovo().carregarPrevidenciasComplementares(controlador.getBeneficiario(), viewOption);
			}
			lblCpfcnpj.setText("CPF");
			lblNomenomeEmpresarial.setText("Nome");
		} else if (isViewPensaoAlimenticia(viewOption)) {
			habilitarNiNomeCodigoReceita(false);

			if (viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM || viewOption == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM) {
				if (controlador.getBeneficiario().getRendimentos() == null) {
					ETipoFontePagadora tipoFontePagadora = null;
					if (viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM || viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM) {
						tipoFontePagadora = ETipoFontePagadora.DECLARANTE;
					} else if (viewOption == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM || viewOption == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM) {
						tipoFontePagadora = ETipoFontePagadora.PROCESSO;
					}
					if (tipoFontePagadora != null) {
						BeneficiarioFactory beneficiarioFactory = new BeneficiarioFactory(tipoFontePagadora);
						beneficiarioFactory.setBeneficiario(controlador.getBeneficiario());
						beneficiarioFactory.getRendimento();
					}
				}
			} else if ((viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM || viewOption == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM) && controlador.getBeneficiario().getJudiciais() == null) {
				ETipoFontePagadora tipoFontePagadora = null;
				if (viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM || viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM) {
					tipoFontePagadora = ETipoFontePagadora.DECLARANTE;
				}
				if (viewOption == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM || viewOption == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM) {
					tipoFontePagadora = ETipoFontePagadora.PROCESSO;
				}
				if (tipoFontePagadora != null) {
					BeneficiarioFactory beneficiarioFactory = new BeneficiarioFactory(tipoFontePagadora);
					beneficiarioFactory.setBeneficiario(controlador.getBeneficiario());
					beneficiarioFactory.getJudicial();
				}
			}

			if (tabelasPensaoAlimenticiaPanelNovo != null) {
				add(tabelasPensaoAlimenticiaPanelNovo, "2, 7, fill, fill");
				controlador.getPensAlimControladorNovo().carregarPensoesAlimenticias(controlador.getBeneficiario(), viewOption);
			}

			lblCpfcnpj.setText("CPF");
			lblNomenomeEmpresarial.setText("Nome");
		} else {
			// Any other view unlocks the identity fields. Unless the view name contains RRA, the
			// beneficiary is reloaded and the tables refreshed; then the shared table panel is
			// added back, switched to the view's table, and the checkbox and radio groups are
			// shown or hidden as the controller decides.
			habilitarNiNomeCodigoReceita(true);

			if (controlador.getBeneficiario() != null && !viewOption.name().contains("RRA")) {
				try {
	                HibernateUtil.getEntityManagerDirf().refresh(controlador.getBeneficiario());
				}catch (Exception e) {
                }
				tabelasPanel.recarregaDados(viewOption); 
			}
			
			add(tabelasPanel, "1, 7, 3, 1, fill, fill");
			tabelasPanel.selecionaTabela(viewOption);
			controlador.refreshInMolestiaVisible(viewOption);

			exibirPensaoAlimenticia(controlador.exibirCheckBoxPensaoAlimenticia(viewOption));
			exibirPrevComplementar(controlador.exibirCheckBoxPrevidenciaComplementar(viewOption));

			lblCpfcnpj.setText("CPF/CNPJ");
			lblNomenomeEmpresarial.setText("Nome/Nome empresarial");
		}

		// Needed because the row 7 component was replaced.
		revalidate();
		repaint();

		// A record with no NI gets focus placed on the NI field.
		if (getNi().isEmpty() && isEnabled()) {
			setDefaultFoco();
		}
	}

	private void exibirPensaoAlimenticia(boolean visivel) {
		lblPensaoAlimenticia.setVisible(visivel);
		radInPensaoAlimenticiaSim.setVisible(visivel);
		radInPensaoAlimenticiaNao.setVisible(visivel);
	}

	private void exibirPrevComplementar(boolean visivel) {
		lblPrevidenciaComplementar.setVisible(visivel);
		radInPrevidenciaComplementarSim.setVisible(visivel);
		radInPrevidenciaComplementarNao.setVisible(visivel);
	}

	public boolean isViewPensaoAlimenticia(EViewOption visao) {
		return visao == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM || visao == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM || visao == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM || visao == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM;
	}

	public boolean isViewPrevidenciaComplementar(EViewOption visao) {
		return visao == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV || visao == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV || visao == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL || visao == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV || visao == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL || visao == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV || visao == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL || visao == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL;
	}
	
	public boolean isViewPrevidenciaComplementarIndisponivel(EViewOption visao) {
		return visao == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL || visao == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL || visao == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL || visao == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL;
	}

	public boolean isViewPrevidenciaComplementarRendimentos(EViewOption visao) {
		return visao == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV || visao == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV || visao == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL || visao == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL;
	}

	public boolean isViewPrevidenciaComplementarTributacao(EViewOption visao) {
		return visao == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV || visao == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL || visao == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV || visao == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL;
	}

	@Override
	public void desabilitarCdReceita() {
	}

	@Override
	public boolean podeMudarCdReceita(CodigoReceita codRecNovo, CodigoReceita codRecAnterior) {
		if (codRecNovo == null || codRecAnterior == null) {
			return true;
		}
		if (codRecNovo.getDeducao() == null && codRecAnterior.getDeducao() == null || codRecNovo.getDeducao() != null && codRecAnterior.getDeducao() != null && codRecNovo.getDeducao().toString().equals(codRecAnterior.getDeducao().toString())) {
			boolean mudar = Utils.exibirMensagem(EMensagem.MSG477_INT);
			if (!mudar) {
				// If declined, the old code is set back later with invokeLater, after the current
				// combo event has finished.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						setCodigoReceita(codRecAnterior.getCodReceita());
					}
				});
			}
			return mudar;

		} else if (codRecAnterior.getDeducao() != null && !codRecAnterior.getDeducao().toString().isEmpty() && isBeneficiarioPF()) {
			String[] dedAntigas = "".split(";");
			if (codRecAnterior.getDeducao() != null) {
				dedAntigas = codRecAnterior.getDeducao().split(";");
			}
			String[] dedNovas = "".split(";");
			if (codRecNovo.getDeducao() != null) {
				dedNovas = codRecNovo.getDeducao().split(";");
			}

			for (String dedAntiga : dedAntigas) {
				boolean achou = false;
				for (String dedNova : dedNovas) {
					if (dedNova.equals(dedAntiga)) {
						achou = true;
						break;
					}
				}
				if (!achou) {
					boolean mudar = Utils.exibirMensagem(EMensagem.MSG478_INT);
					if (!mudar) {
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								setCodigoReceita(codRecAnterior.getCodReceita());
							}
						});
					}
					return mudar;
				}
			}
		}
		boolean mudar = Utils.exibirMensagem(EMensagem.MSG477_INT);
		if (!mudar) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					setCodigoReceita(codRecAnterior.getCodReceita());
				}
			});
		}
		return mudar;
	}

	private boolean isBeneficiarioPF() {
		// True only when every link in the chain is non-null and the person type equals the PF
		// code.
		if (controlador != null && controlador.getBeneficiario() != null && controlador.getBeneficiario().getPessoa() != null && controlador.getBeneficiario().getPessoa().getTipo() != null && controlador.getBeneficiario().getPessoa().getTipo().equals(ETipoNi.PF.getTipoNi())) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean confirmarAlteracaoPensaoAlimenticia(String valorAnterior) {
		return Utils.exibirMensagem(EMensagem.MSG909_INT, true);
	}

	@Override
	public boolean confirmarAlteracaoPrevidenciaComplementar(String valorAnterior) {
		return Utils.exibirMensagem(EMensagem.MSG911_INT, true);
	}

	@Override
	public void recarregarEntidade() {
		controlador.recarregarEntidade();

	}

	@Override
	public void pularFoco(boolean pular) {
		this.pularFoco = pular;
	}

	@Override
	public void pularFocoNIBeneficiario(boolean pularFocoNIBeneficiario) {
		this.pularFocoNIBeneficiario = pularFocoNIBeneficiario;
	}

	@Override
	public void atualizarListaCodigoReceita(IBeneficiario beneficiario) {
		// Code lists are built only for non-PROCESSO payer types, from the payer type and the
		// beneficiary's NI type.
		if (beneficiario != null && getViewOption().getTipoFontePagadora() != ETipoFontePagadora.PROCESSO) {
			List<CodigoReceita> listaCodigos = CodigoReceitaBC.getListaParaBeneficiario(getViewOption().getTipoFontePagadora(), ETipoNi.getEnum(beneficiario.getPessoa().getTipo()));

			// When the beneficiary's document equals the open declaration's NI and its ostensivo
			// flag is 'N', every view except FUNDO_CLUBE keeps only the two codes named below.
			if (beneficiario.getPessoa().getNumeroDocumento() != null && DirfsBC.getDirfAberta().getInOstensivo().equals('N') && DirfsBC.getDirfAberta().getNrPfPj().equals(beneficiario.getPessoa().getNumeroDocumento())) {
				if (getViewOption().getTipoFontePagadora() != ETipoFontePagadora.FUNDO_CLUBE) {
					// Removals are gathered in a separate list and applied after the loop, since
					// removing while iterating would throw ConcurrentModificationException.
					List<CodigoReceita> listaRemover = new ArrayList<CodigoReceita>();
					for (CodigoReceita codigoReceita : listaCodigos) {
						if (!codigoReceita.getCodReceita().equals("1708") && !codigoReceita.getCodReceita().equals("3426")) {
							listaRemover.add(codigoReceita);
						}
					}
					listaCodigos.removeAll(listaRemover);
				}
			}

			setListaCdRetencao(listaCodigos);
		}
	}

	@Override
	public void refreshInMolestiaVisible(EViewOption viewAtual) {
		if (controlador != null && viewAtual != null) {
			controlador.refreshInMolestiaVisible(viewAtual);
		}
	}

	@Override
	public void setPensaoAlimenticiaInvisible() {
		exibirPensaoAlimenticia(false);
	}

	@Override
	public void setPrevidenciaComplementarInvisible() {
		exibirPrevComplementar(false);
	}

	@Override
	public boolean mostrarCheckPrevidenciaComplementar(EViewOption viewAtual) {
		if (controlador != null && viewAtual != null) {
			return controlador.mostrarCheckPrevidenciaComplementar(viewAtual);
		}
		return false;
	}

	@Override
	public IVisao getTabelasPanel() {
		return tabelasPanel;
	}

	@Override
	public IVisao getTabelasPrevComplementarPanelNovo() {
		return tabelasPrevComplementarPanelNovo;
	}

	@Override
	public IVisao getTabelasPensAlimenPanelNovo() {
		return tabelasPensaoAlimenticiaPanelNovo;
	}

	@Override
	public void moverFocoGrid() {

		// In the PROCESSO view focus goes, after pending events, to the moléstia checkbox when it
		// is shown, or else to the rendimentos table; any other view just moves focus on from
		// whatever component has it.
		if (viewOption == EViewOption.PROCESSO_BENEFICIARIOS) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					if (chkMolestia.isShowing()) {
						chkMolestia.requestFocusInWindow();
					} else {
						focarNaTabela(ETipoTabela.TAB_RENDIMENTO);
					}
				}
			});
		} else {
			KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().transferFocus();
		}
	}

	/**
	 * Dá o foco na tabela indicada.
	 * 
	 * @param tabela
	 */
	private void focarNaTabela(ETipoTabela tabela) {
		// Needs tabelasPanel to be set. Selects the first cell before focusing, and ends any edit
		// already in progress so the table is left in a plain state.
		if (tabelasPanel.isShowing() && tabelasPanel.getTabelaPanel(tabela) != null && tabelasPanel.getTabelaPanel(tabela).getTable() != null) {
			tabelasPanel.getTabelaPanel(tabela).getTable().changeSelection(0, 0, false, false);
			tabelasPanel.getTabelaPanel(tabela).getTable().requestFocusInWindow();
			if (tabelasPanel.getTabelaPanel(tabela).getTable().isEditing()) {
				tabelasPanel.getTabelaPanel(tabela).getTable().finalizaEdicao();
			}
		}
	}

	@Override
	public void habilitarNiNomeCodigoReceita(boolean habilitar) {
		// Besides locking the fields, this also shows or hides the moléstia checkbox and both
		// radio groups, so views that lock these fields hide those controls too.
		editNI.getComponente().setEditable(habilitar);
		editNI.getComponente().setFocusable(habilitar);
		editNome.getComponente().setEditable(habilitar);
		editNome.getComponente().setFocusable(habilitar);
		cmbCdRetencao.setEnabled(habilitar);
		setInMolestiaVisible(habilitar);
		exibirPensaoAlimenticia(habilitar);
		exibirPrevComplementar(habilitar);
	}

	class EscDesfazer extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			// Esc works only while Incluir is disabled; clicking the button sends it down the
			// controller path of the toolbar handler.
			if (!toolBarNavegacaoPanel.getBtoIncluir().isEnabled() && e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				toolBarNavegacaoPanel.getBtoDesfazer().doClick();
			}
		}
	}

	private boolean camposEmBranco() {
		// True when the unmasked NI, the name and the code are all empty.
		return getNi().isEmpty() && getNome().isEmpty() && getCdReceita().isEmpty() ? true : false;
	}

	@Override
	public EPensaoAlimenticia getPensaoAlimenticia() {
		return radInPensaoAlimenticiaSim.isSelected() ? EPensaoAlimenticia.NAO : EPensaoAlimenticia.SIM;
	}

	@Override
	public EPrevidenciaComplementar getPrevidenciaComplementar() {
		return radInPrevidenciaComplementarSim.isSelected() ? EPrevidenciaComplementar.NAO : EPrevidenciaComplementar.SIM;
	}

	@Override
	public void setInPensaoAlimenticia(EPensaoAlimenticia pensaoAlimenticia) {
		if (pensaoAlimenticia != null && pensaoAlimenticia == EPensaoAlimenticia.NAO) {
			radInPensaoAlimenticiaSim.setSelected(true);
		} else {
			radInPensaoAlimenticiaNao.setSelected(true);
		}
	}

	@Override
	public void setInPrevidenciaComplementar(EPrevidenciaComplementar previdenciaComplementar) {
		if (previdenciaComplementar != null && previdenciaComplementar == EPrevidenciaComplementar.NAO) {
			radInPrevidenciaComplementarSim.setSelected(true);
		} else {
			radInPrevidenciaComplementarNao.setSelected(true);
		}
	}

	public String getNomeOld() {
		return nomeOld;
	}

	public void setNomeOld(String nomeOld) {
		this.nomeOld = nomeOld;
	}

	public String getNrPfPjOld() {
		return nrPfPjOld;
	}

	public void setNrPfPjOld(String nrPfPjOld) {
		this.nrPfPjOld = nrPfPjOld;
	}

	private void desfazer() {
		// Reloads the cached values through the regular setters, which cache them again, then
		// unlocks the combo and clears both error flags.
		setNi(nrPfPjOld);
		setNome(nomeOld);
		setCodigoReceita(codReceitaOld);
		setDescricaoCR(codReceitaResumoOld);

		setDefaultFoco();
		liberarCmbCdRetencao();
		temErro = false;
		temErroNiNome = false;

	}

	private void guardarListeners() {
		// Listeners are saved only when the list is empty, so a second failed validation, made
		// after travar has already removed them, can't replace the saved set with nothing.
		if (mouseListenersSetaCmbCdRetencao == null || mouseListenersSetaCmbCdRetencao.isEmpty()) {
			for (Component childComponent : cmbCdRetencao.getComponents()) {
				if (childComponent instanceof AbstractButton) {
					MouseListener[] listeners = childComponent.getListeners(MouseListener.class);
					for (MouseListener listener : listeners) {
						mouseListenersSetaCmbCdRetencao.add(listener);
					}
				}
			}
		}

		if (mouseListenersCmbCdRetencao == null || mouseListenersCmbCdRetencao.isEmpty()) {
			MouseListener[] mouseListeners = cmbCdRetencao.getListeners(MouseListener.class);
			for (MouseListener listener : mouseListeners) {
				mouseListenersCmbCdRetencao.add(listener);
			}
		}

		if (keyListenersCmbCdRetencao == null || keyListenersCmbCdRetencao.isEmpty()) {
			KeyListener[] keyListeners = cmbCdRetencao.getListeners(KeyListener.class);
			for (KeyListener keyListener : keyListeners) {
				keyListenersCmbCdRetencao.add(keyListener);
			}
		}
	}

	/**
	 * Makes the editor read-only, disables the arrow buttons and removes their mouse listeners,
	 * then removes the combo's own mouse and key listeners; guardarListeners must run first or
	 * these listeners are lost.
	 */
	private void travarCmbCdRetencao() {
		Component editorComponent = cmbCdRetencao.getEditor().getEditorComponent();
		if (editorComponent instanceof JTextField) {
			((JTextField) editorComponent).setEditable(false);
		}

		for (Component childComponent : cmbCdRetencao.getComponents()) {
			if (childComponent instanceof AbstractButton) {
				childComponent.setEnabled(false);
				MouseListener[] listeners = childComponent.getListeners(MouseListener.class);
				for (MouseListener listener : listeners) {
					childComponent.removeMouseListener(listener);
				}
			}
		}

		MouseListener[] mouseListeners = cmbCdRetencao.getListeners(MouseListener.class);
		for (MouseListener listener : mouseListeners) {
			cmbCdRetencao.removeMouseListener(listener);
		}

		KeyListener[] keyListeners = cmbCdRetencao.getListeners(KeyListener.class);
		for (KeyListener keyListener : keyListeners) {
			cmbCdRetencao.removeKeyListener(keyListener);
		}
	}

	/**
	 * Re-adds the saved listeners that are not already attached.
	 */
	private void liberarCmbCdRetencao() {
		// Also makes the editor editable and enables the arrow buttons again; the contains check
		// keeps repeated calls from adding a listener twice, and if nothing was ever saved only
		// the enabling happens.
		Component editorComponent = cmbCdRetencao.getEditor().getEditorComponent();
		if (editorComponent instanceof JTextField) {
			((JTextField) editorComponent).setEditable(true);
		}

		for (Component childComponent : cmbCdRetencao.getComponents()) {
			if (childComponent instanceof AbstractButton) {
				childComponent.setEnabled(true);
				for (MouseListener listener : mouseListenersSetaCmbCdRetencao) {
					if (!Arrays.asList(childComponent.getListeners(MouseListener.class)).contains(listener)) {
						childComponent.addMouseListener(listener);
					}
				}
			}
		}

		for (MouseListener listener : mouseListenersCmbCdRetencao) {
			if (!Arrays.asList(cmbCdRetencao.getListeners(MouseListener.class)).contains(listener)) {
				cmbCdRetencao.addMouseListener(listener);
			}
		}

		for (KeyListener keyListener : keyListenersCmbCdRetencao) {
			if (!Arrays.asList(cmbCdRetencao.getListeners(KeyListener.class)).contains(keyListener)) {
				cmbCdRetencao.addKeyListener(keyListener);
			}
		}
	}

	@Override
	public void saindoVisao(boolean saindoVisao) {
		this.saindoVisao = saindoVisao;
	}

	@Override
	public void msgCdRetencao() {
		if (mostraMsgCdRetencao()) {
			Utils.exibirMensagem(EMensagem.MSG682_INT);
		}
	}

	private boolean mostraMsgCdRetencao() {
		// The message is shown only when the combo is on screen, the view is not being left,
		// CodigoReceitaBC classifies the typed code text, and the open declaration's nature code
		// equals ORGAO_PUBLICA_ESTADUAL.
		return cmbCdRetencao.isShowing() && !saindoVisao && CodigoReceitaBC.ehCodRecPgtoAdmPubPrestacaoServicoPJ(((JTextComponent) cmbCdRetencao.getEditor().getEditorComponent()).getText()) && DirfsBC.getDirfAberta().getInNaturezadeclarante().equals(ETipoNatureza.ORGAO_PUBLICA_ESTADUAL.getCodigo());
	}

}
