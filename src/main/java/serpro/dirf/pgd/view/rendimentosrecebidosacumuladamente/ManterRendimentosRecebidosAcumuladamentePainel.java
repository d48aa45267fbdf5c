/*
 * Swing form for one beneficiary of accumulated income (RRA): the CPF, name, revenue code, income
 * nature, process number, lawyer or law office, a serious-illness flag with its report date, and
 * an alimony indicator, above a table slot in layout row 10 that holds either the monthly values
 * table or the alimony panel. User actions are passed to the controller given to setControlador,
 * which calls back through the setters, exibirErro and validar. validar clears temErro, asks the
 * controller to validate, and exibirErro sets temErro again so the panel can put focus back on the
 * failing field. The flags naoValidar, showingPanel and temErro decide when validation and initial
 * focus happen. The controller and the table panel must be supplied before any listener fires,
 * because the listeners dereference both fields without null checks.
 */
package serpro.dirf.pgd.view.rendimentosrecebidosacumuladamente;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.InputVerifier;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.commons.lang.StringUtils;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTextField;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.components.DataPickerPanel;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCPF;
import serpro.dirf.pgd.components.editor.JDirfEditNI;
import serpro.dirf.pgd.components.editor.JDirfEditValor;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.ETipoTabela;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.rendimentosrecebidosacumuladamente.IManterRendimentosRecebidosAcumuladamenteControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.ExibidorPergunta;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IManterTabelaVisao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.ITitulador;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ManterTabelaPanel;
import serpro.dirf.pgd.view.alimentando.ManterPensaoAlimenticiaPainel;

public class ManterRendimentosRecebidosAcumuladamentePainel extends JXPanel
		implements IManterRendimentosRecebidosAcumuladamenteVisao, INavegadorVisao, FocusListener, ITitulador {
	private static final long serialVersionUID = 1L;

	private JDirfEditCPF editCpf;

	private IManterRendimentosRecebidosAcumuladamenteControlador controlador;

	private JDirfEditAlfa editNome;

	private JXTextField txtCdRetencao;

	private JXTextField textDescricaoCR;

	private JXLabel lblContador;

	private ToolBarNavegacaoPanel toolBarNavegacaoPanel;

	/**
	 * Cleared by validar just before each controller validation and set to true by exibirErro;
	 * while it is true, focusLost does not trigger any further validation.
	 */
	private boolean temErro;

	private JXPanel pnlBeneficiario;

	/**
	 * When true, validar still recomputes the monthly table lock but then returns true without
	 * asking the controller; it changes only through setNaoValidar.
	 */
	private boolean naoValidar;

	/**
	 * View chosen at construction. It selects the title icon, the validation attributes of the
	 * process and lawyer fields, and whether camposObrigatoriosPreenchidos requires a process
	 * number. mudarVisao works from its own parameter and leaves this field unchanged.
	 */
	private EViewOption viewOption;

	/**
	 * Set by addTabelasPanel. It holds the monthly RRA table that lockTabelaValoresMensaisRRA
	 * locks row by row, and the table that Enter or Tab in the report-date field moves into.
	 */
	private ManterTabelaPanel tabelasPanel;
	
	/**
	 * Stored by addTabelasPensaoAlimenticiaPanel, but it enters the layout only when mudarVisao
	 * switches to one of the _ALIM views.
	 */
	private ManterPensaoAlimenticiaPainel tabelasPensaoAlimenticiaPanelNovo;

	private JXLabel lblTitulo;

	private JXLabel lblNaturezaDoRendimento;

	private JDirfEditAlfa editNaturezaRendimento;

	private JXLabel lblIdentificaoDoProcesso;

	private JXPanel panelProcesso;

	private JXLabel lblCpfCnpjAdvogado;

	private JXLabel lblNomeAdvogado;

	private JDirfEditNI editNIAdvogado;

	private JDirfEditAlfa editNomeAdvogado;

	private ToolBarNavegacaoPanel toolBarAdvogado;

	private JXLabel lblNmeroDoProcesso;

	private JDirfEditAlfa editNProcesso;

	private JXPanel panel;

	private JSeparator separator;

	private JPanel pnlNumeroProcesso;

	private JCheckBox chkMolestia;

	private JPanel pnlMolestiaAlimentando;

	private DataPickerPanel dcDtLaudo;

	/**
	 * Snapshot of the lawyer NI from the last setNiAdvogado call; the lawyer toolbar's undo writes
	 * it back into the field.
	 */
	private String niAdvogadoOld;

	/**
	 * Snapshot of the lawyer name from the last setNomeAdvogado call, restored by the lawyer
	 * toolbar's undo.
	 */
	private String nomeAdvogadoOld;

	private JXLabel lblIdentificaoDoAdvogadoescritrio;

	private JXPanel panelAdvogado;

	private JXLabel lblValorPagoAo;

	private JDirfEditValor edtValorPagoAdvogado;

	private JPanel pnlIdentificacaoProcesso;
	
	private JXLabel lblPensaoAlimenticia;
	
	private JRadioButton radInPensaoAlimenticiaSim;
	
	private JRadioButton radInPensaoAlimenticiaNao;
	
	/**
	 * Title prefix, recomputed by setTitulo from viewOption on every call.
	 */
	private String DEFAULT_TITLE = "";
	
	/**
	 * Set when the panel is shown while the CPF editor is visible; it lets setDefaultFoco go ahead
	 * and is cleared inside the deferred focus request.
	 */
	protected boolean showingPanel;

	/**
	 * Snapshot of the amount from the last setValorPagoAdvogado call, restored by the lawyer
	 * toolbar's undo.
	 */
	protected String valorPagoAdvogadoOld;

	/**
	 * Create the panel.
	 */
	public ManterRendimentosRecebidosAcumuladamentePainel(EViewOption viewOption, String titulo) {
		// Outer grid is a single growing column between gaps; its rows hold the title (2),
		// separator (4), heading (6), beneficiary panel (8) and the table slot (10) that
		// addTabelasPanel and mudarVisao fill.
		setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("left:450dlu:grow"),
						FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.PREF_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
						RowSpec.decode("fill:default"), FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC,}));
		this.viewOption = viewOption;

		lblTitulo = new JXLabel();
		lblTitulo.setText(titulo);
		AplicarTema.label(lblTitulo);
		lblTitulo.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
		// Only these two view options get an icon; every other option leaves the title without
		// one.
		if (viewOption == EViewOption.DECLARANTE_RRA) {
			lblTitulo.setIcon(Constantes.ICONE_DECLARANTE);
		}
		if (viewOption == EViewOption.PROCESSO_RRA) {
			lblTitulo.setIcon(Constantes.ICONE_JUSTICA);
		}
		add(lblTitulo, "2, 2");

		panel = new JXPanel();
		add(panel, "2, 4, fill, fill");
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

		separator = new JSeparator();
		panel.add(separator);

		JXLabel lblIdentificaoDoBeneficirio = new JXLabel();
		AplicarTema.label(lblIdentificaoDoBeneficirio);
		lblIdentificaoDoBeneficirio.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblIdentificaoDoBeneficirio.setText("Identificação do beneficiário");
		add(lblIdentificaoDoBeneficirio, "2, 6");

		pnlBeneficiario = new JXPanel();
		pnlBeneficiario.setName("Navegador");
		AplicarTema.painel(pnlBeneficiario, true);
		add(pnlBeneficiario, "2, 8, fill, fill");
		// Columns 2, 4 and 6 carry the fields and column 8 the counter and navigation toolbar;
		// rows 14 and 15 host the process subpanel and the illness/alimony subpanel.
		pnlBeneficiario.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("80dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(84dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("right:default"), FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, RowSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
						RowSpec.decode("default:grow"), FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC,}));

		JXLabel lblCpfcnpj = new JXLabel();
		lblCpfcnpj.setText("CPF");
		pnlBeneficiario.add(lblCpfcnpj, "2, 2");

		JXLabel lblNomenomeEmpresarial = new JXLabel();
		lblNomenomeEmpresarial.setText("Nome");
		pnlBeneficiario.add(lblNomenomeEmpresarial, "4, 2, 3, 1");

		lblContador = new JXLabel();
		// Placeholder until the controller calls atualizarContador with the current position and
		// total.
		lblContador.setText("0/0");
		pnlBeneficiario.add(lblContador, "8, 2");

		editCpf = new JDirfEditCPF("editCpf");
		editCpf.setButtonMensagem(null);
		editCpf.setAtributoValidacao(this, EAtributo.RRA_BENEFICIARIO_CPF);
		// Escape in the CPF editor triggers undo through EscDesfazer, but only while an existing
		// record is being edited.
		editCpf.getComponenteEditor().addKeyListener(new EscDesfazer());
		pnlBeneficiario.add(editCpf, "2, 4");

		editNome = new JDirfEditAlfa("editNome");
		editNome.setButtonMensagem(null);
		editNome.setMaxChars(AtributoNegocio.TAMANHO_NOME_PF);
		editNome.setAtributoValidacao(this, EAtributo.RRA_BENEFICIARIO_NOME);
		editNome.getComponenteEditor().addKeyListener(new EscDesfazer());
		pnlBeneficiario.add(editNome, "4, 4, 5, 1");

		JXLabel lblCdigoDeReceita = new JXLabel();
		lblCdigoDeReceita.setText("Código de receita");
		pnlBeneficiario.add(lblCdigoDeReceita, "2, 6");

		JXLabel lblDescrio = new JXLabel();
		lblDescrio.setText("Descrição");
		pnlBeneficiario.add(lblDescrio, "4, 6, 3, 1");

		txtCdRetencao = new JXTextField();
		// Revenue code and description are display-only; they are filled through setCodigoReceita
		// and setDescricaoCR.
		txtCdRetencao.setFocusable(false);
		txtCdRetencao.setHorizontalAlignment(JTextField.CENTER);
		txtCdRetencao.setEditable(false);
		pnlBeneficiario.add(txtCdRetencao, "2, 8, fill, fill");

		textDescricaoCR = new JXTextField();
		textDescricaoCR.setFocusable(false);
		textDescricaoCR.setHorizontalAlignment(JTextField.LEFT);
		textDescricaoCR.setEditable(false);
		pnlBeneficiario.add(textDescricaoCR, "4, 8, 3, 1, fill, default");

		toolBarNavegacaoPanel = new ToolBarNavegacaoPanel(
				"Desfazer as últimas alterações do beneficiário (ESC)", EBotaoNavegacao.PESQUISAR,
				EBotaoNavegacao.PRIMEIRO, EBotaoNavegacao.ANTERIOR, EBotaoNavegacao.PROXIMO, EBotaoNavegacao.ULTIMO,
				EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.DESFAZER);
		// Search is wired directly to the controller, outside the navigation handler below.
		toolBarNavegacaoPanel.getBtoPesquisar().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				controlador.pesquisarRendimento();
			}
		});
		toolBarNavegacaoPanel.setNavegacaoHandler(new IToolBarNavegacaoHandler() {
			@Override
			public void actionHandler(EBotaoNavegacao botaoNavegacao) {
				// With Incluir enabled, DESFAZER is turned into a simulated Escape key instead of
				// going to the controller. Otherwise the controller handles the button, and after
				// an undo with Incluir disabled the controller is restarted through iniciar; in
				// both undo paths of this branch focus then returns to the CPF field.
				if (toolBarNavegacaoPanel.getBtoIncluir().isEnabled()
						&& botaoNavegacao == EBotaoNavegacao.DESFAZER) {
					Utils.simularEsc();
				} else {
					controlador.navegacaoTratador(botaoNavegacao);
					if (botaoNavegacao == EBotaoNavegacao.DESFAZER) {
						if (!toolBarNavegacaoPanel.getBtoIncluir().isEnabled()) {
							controlador.iniciar();
						}
						setDefaultFoco();
					}
				}
			}
		});
		// Toolbar spans rows 7 to 9 of column 8, right-aligned beside the revenue code line.
		pnlBeneficiario.add(toolBarNavegacaoPanel, "8, 7, 1, 3, right, fill");

		lblNaturezaDoRendimento = new JXLabel();
		pnlBeneficiario.add(lblNaturezaDoRendimento, "2, 10, 5, 1");
		lblNaturezaDoRendimento.setText("Natureza do rendimento recebido acumuladamente");

		editNaturezaRendimento = new JDirfEditAlfa();
		// Income nature accepts at most 50 characters.
		editNaturezaRendimento.setMaxChars(50);
		editNaturezaRendimento.setButtonMensagem(null);
		editNaturezaRendimento.setAtributoValidacao(this, EAtributo.RRA_NATUREZA_RENDIMENTO);
		pnlBeneficiario.add(editNaturezaRendimento, "2, 12, 3, 1");

		pnlIdentificacaoProcesso = new JPanel();
		AplicarTema.painel(pnlIdentificacaoProcesso, false);
		pnlBeneficiario.add(pnlIdentificacaoProcesso, "2, 14, 7, 1, fill, fill");
		pnlIdentificacaoProcesso.setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("default:grow"), },
				new RowSpec[] { RowSpec.decode("15px"), FormSpecs.RELATED_GAP_ROWSPEC,
						RowSpec.decode("default:grow"),}));

		lblIdentificaoDoProcesso = new JXLabel();
		pnlIdentificacaoProcesso.add(lblIdentificaoDoProcesso, "1, 1, fill, fill");
		AplicarTema.label(lblIdentificaoDoProcesso);
		lblIdentificaoDoProcesso.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblIdentificaoDoProcesso.setText("Identificação do processo/requerimento");

		panelProcesso = new JXPanel();
		AplicarTema.painel(panelProcesso, true);
		pnlIdentificacaoProcesso.add(panelProcesso, "1, 3");
		panelProcesso.setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("80dlu:grow"),
						FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("left:88dlu"), FormSpecs.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("right:default"), FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC,
						RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC, }));

		lblNmeroDoProcesso = new JXLabel();
		lblNmeroDoProcesso.setText("Número do processo/requerimento");
		panelProcesso.add(lblNmeroDoProcesso, "2, 2, 3, 1");

		pnlNumeroProcesso = new JPanel();
		AplicarTema.painel(pnlNumeroProcesso, false);
		panelProcesso.add(pnlNumeroProcesso, "2, 4, 3, 1, fill, fill");
		pnlNumeroProcesso.setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("162dlu"), },
				new RowSpec[] { FormSpecs.DEFAULT_ROWSPEC,}));

		editNProcesso = new JDirfEditAlfa();
		editNProcesso.setMaxChars(20);
		editNProcesso.setButtonMensagem(null);
		// The validation attribute depends on the view; any view other than these two leaves the
		// process field without one.
		if (viewOption == EViewOption.DECLARANTE_RRA) {
			editNProcesso.setAtributoValidacao(this, EAtributo.RRA_NUMERO_PROCESSO);
		} else if (viewOption == EViewOption.PROCESSO_RRA) {
			editNProcesso.setAtributoValidacao(this, EAtributo.RRA_PROCESSO_NPROCESSO);
		}
		
		// Aceita apenas letras, dígitos, backspace e delete
		((JTextField) editNProcesso.getComponenteEditor()).addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				char c = e.getKeyChar();
				// Only ASCII letters and digits pass the range checks, so a typed '-', '/', '.' or
				// an accented letter such as 'ç' is consumed before it reaches the field.
				if (!((c >= '0') && (c <= '9')
						|| ((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z'))
						|| (c == KeyEvent.VK_BACK_SPACE) || (c == KeyEvent.VK_DELETE))) {
					e.consume();
				}
			}

			public void keyReleased(KeyEvent e) {
			}

			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		pnlNumeroProcesso.add(editNProcesso, "1, 1");

		lblIdentificaoDoAdvogadoescritrio = new JXLabel();
		AplicarTema.label(lblIdentificaoDoAdvogadoescritrio);
		lblIdentificaoDoAdvogadoescritrio.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblIdentificaoDoAdvogadoescritrio.setText("Identificação do advogado/escritório de advocacia");
		panelProcesso.add(lblIdentificaoDoAdvogadoescritrio, "2, 6, 3, 1");

		panelAdvogado = new JXPanel();
		AplicarTema.painel(panelAdvogado, true);
		panelAdvogado.setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("80dlu"),
						FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("80dlu"), FormSpecs.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("right:default"), FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, RowSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_ROWSPEC, }));
		panelProcesso.add(panelAdvogado, "2, 8, 7, 1, fill, fill");

		lblCpfCnpjAdvogado = new JXLabel();
		lblCpfCnpjAdvogado.setText("CPF/CNPJ");
		panelAdvogado.add(lblCpfCnpjAdvogado, "2, 2");

		lblNomeAdvogado = new JXLabel();
		lblNomeAdvogado.setText("Nome/Nome empresarial");
		panelAdvogado.add(lblNomeAdvogado, "4, 2");

		editNIAdvogado = new JDirfEditNI();
		// When the NI component loses focus, the name length limit is switched between person and
		// company size by tratarNomeAdvogado.
		editNIAdvogado.getComponente().addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				tratarNomeAdvogado();
			}
		});
		editNIAdvogado.setButtonMensagem(null);
		if (viewOption == EViewOption.DECLARANTE_RRA) {
			editNIAdvogado.setAtributoValidacao(this, EAtributo.RRA_NI_ADVOGADO);
		} else if (viewOption == EViewOption.PROCESSO_RRA) {
			editNIAdvogado.setAtributoValidacao(this, EAtributo.RRA_PROCESSO_NI_ADVOGADO);
		}

		lblValorPagoAo = new JXLabel();
		lblValorPagoAo.setText("Valor pago ao adv./escr.");
		panelAdvogado.add(lblValorPagoAo, "6, 2");
		((JTextField) editNIAdvogado.getComponenteEditor()).addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				if (!editNIAdvogado.getText().isEmpty()) {
					toolBarAdvogado.habilitar(true, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.EXCLUIR);
				} else {
					toolBarAdvogado.habilitar(false, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.EXCLUIR);
					editNomeAdvogado.setText("");
				}
			}
		});
		panelAdvogado.add(editNIAdvogado, "2, 4");

		editNomeAdvogado = new JDirfEditAlfa();
		editNomeAdvogado.setButtonMensagem(null);
		if (viewOption == EViewOption.DECLARANTE_RRA) {
			editNomeAdvogado.setAtributoValidacao(this, EAtributo.RRA_NOME_ADVOGADO);
		} else if (viewOption == EViewOption.PROCESSO_RRA) {
			editNomeAdvogado.setAtributoValidacao(this, EAtributo.RRA_PROCESSO_NOME_ADVOGADO);
		}
		editNomeAdvogado.setMaxChars(AtributoNegocio.TAMANHO_NOME_PJ);
		editNomeAdvogado.getComponenteFoco().addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// On entering the name, the length limit is first recomputed; if there is no NI,
				// focus moves straight on, so a name cannot be typed without an NI.
				tratarNomeAdvogado();

				if (getNiAdvogado().isEmpty()) {
					editNomeAdvogado.getComponenteFoco().transferFocus();
				}
			}
		});
		panelAdvogado.add(editNomeAdvogado, "4, 4");

		toolBarAdvogado = new ToolBarNavegacaoPanel(EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.DESFAZER);
		toolBarAdvogado.setNavegacaoHandler(new IToolBarNavegacaoHandler() {
			@Override
			public void actionHandler(EBotaoNavegacao botaoNavegacao) {
				// Delete goes to the controller; undo is handled locally by restoring the three
				// snapshot fields and resetting the toolbar state from the restored NI.
				if (botaoNavegacao != EBotaoNavegacao.DESFAZER) {
					controlador.advogadoTratador(botaoNavegacao);
				} else {
					editNIAdvogado.setText(niAdvogadoOld);
					editNomeAdvogado.setText(nomeAdvogadoOld);
					edtValorPagoAdvogado.setText(valorPagoAdvogadoOld);
					if (!UtilitariosString.retiraMascara(editNIAdvogado.getText()).trim().isEmpty()) {
						toolBarAdvogado.habilitar(true, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.EXCLUIR);
					} else {
						toolBarAdvogado.habilitar(false, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.EXCLUIR);
						editNomeAdvogado.setText("");
					}
				}
			}
		});
		// Delete and undo start disabled until an NI is loaded or typed.
		toolBarAdvogado.habilitar(false, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.EXCLUIR);

		edtValorPagoAdvogado = new JDirfEditValor();
		edtValorPagoAdvogado.setPreferredSize(new Dimension(48, 20));
		edtValorPagoAdvogado.setAtributoValidacao(this, EAtributo.PROCESSO_VALOR_PAGO);
		edtValorPagoAdvogado.getComponenteEditor().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Shift+Tab jumps back to the lawyer name. Enter or plain Tab has its key code
				// zeroed so the default handling does not act as well, and focus then goes to the
				// report date when the illness box is checked, otherwise to the next component.
				if (e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_TAB) {
					editNomeAdvogado.grabFocus();
				} else if (!e.isShiftDown() && (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB)) {
					e.setKeyCode(0);

					if (chkMolestia.isSelected()) {
						moverFoco(EAtributo.RRA_PROCESSO_DATA_LAUDO);
					} else {
						edtValorPagoAdvogado.getComponenteFoco().transferFocus();
					}
				} else {
					super.keyPressed(e);
				}
			}
		});
		panelAdvogado.add(edtValorPagoAdvogado, "6, 4");
		panelAdvogado.add(toolBarAdvogado, "8, 4, fill, fill");

		pnlMolestiaAlimentando = new JPanel();
		AplicarTema.painel(pnlMolestiaAlimentando, false);
		pnlBeneficiario.add(pnlMolestiaAlimentando, "2, 15, 7, 1, fill, fill");
		pnlMolestiaAlimentando.setLayout(new FormLayout(
				new ColumnSpec[] { ColumnSpec.decode("80dlu:grow"), FormSpecs.RELATED_GAP_COLSPEC,
						FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			            RowSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,}));

		dcDtLaudo = new DataPickerPanel("Data atribuída pelo laudo");
		// The date picker stays disabled until the illness checkbox is selected.
		dcDtLaudo.setEnabled(false);
		
		// Restricts the selectable report dates to the calendar year of the open DIRF, so an open
		// DIRF must already exist when the panel is built.
		limitarDatasLaudo(DirfsBC.getDirfAberta().getAnoCalendario());
		
		// Swing keeps focus in the date field while verify returns false, which happens when
		// validation reports an error whose severity is not AVISO.
		dcDtLaudo.getEditData().setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify(JComponent input) {
				return verificaData();
			}
		});
		dcDtLaudo.getEditData().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Shift+Tab goes back to the lawyer amount; Enter or plain Tab has its key code
				// zeroed and moves into the monthly table instead of the next component.
				if (e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_TAB) {
					edtValorPagoAdvogado.grabFocus();
				} else if (!e.isShiftDown() && (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB)) {
					e.setKeyCode(0);
					mudarFocoDataLaudo();
				} else {
					super.keyPressed(e);
				}
			}

			private void mudarFocoDataLaudo() {
				// Acts only when the table panel is on screen and the RRA table exists: it selects
				// cell (0,0), focuses the table and ends any edit in progress.
				if (tabelasPanel.isShowing() && tabelasPanel.getTabelaPanel(ETipoTabela.TAB_RRA) != null && tabelasPanel.getTabelaPanel(ETipoTabela.TAB_RRA).getTable() != null) {
					tabelasPanel.getTabelaPanel(ETipoTabela.TAB_RRA).getTable().changeSelection(0, 0, false, false);
					tabelasPanel.getTabelaPanel(ETipoTabela.TAB_RRA).getTable().requestFocusInWindow();
					if (tabelasPanel.getTabelaPanel(ETipoTabela.TAB_RRA).getTable().isEditing()) {
						tabelasPanel.getTabelaPanel(ETipoTabela.TAB_RRA).getTable().finalizaEdicao();
					}
				}
			}
		});
		pnlMolestiaAlimentando.add(dcDtLaudo, "3, 1, 1, 3, default, bottom");

		chkMolestia = new JCheckBox("Beneficiário é portador de moléstia grave atestada por laudo médico");

		// Enter on the checkbox only moves focus on; it does not toggle the box.
		chkMolestia.getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "enter");
		chkMolestia.getActionMap().put("enter", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				chkMolestia.transferFocus();
			}
		});
		chkMolestia.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// Unchecking clears the report date and makes the picker unusable; checking
				// re-enables it. Either way the flag is validated, the tables are refreshed
				// through the controller, and focus goes to the date editor.
				if (!chkMolestia.isSelected()) {
					dcDtLaudo.setData(null);
					dcDtLaudo.setEnabled(false);
					dcDtLaudo.setFocusable(false);
				} else {
					dcDtLaudo.setEnabled(true);
					dcDtLaudo.setFocusable(true);
				}

				validar(EAtributo.RRA_PROCESSO_IN_MOLESTIA);

				controlador.atualizaVisaoTabelas(true);

				dcDtLaudo.getEditData().grabFocus();
			}
		});
		JPanel pnlMolestia = new JPanel();
		pnlMolestia.setLayout(new BoxLayout(pnlMolestia, BoxLayout.X_AXIS));
		pnlMolestia.add(chkMolestia);
		AplicarTema.componente(pnlMolestia);
		AplicarTema.componente(chkMolestia);
		pnlMolestiaAlimentando.add(pnlMolestia, "1, 1, 1, 3, default, bottom");
		
		lblPensaoAlimenticia = new JXLabel();
		// The trailing spaces separate the label from the radio buttons in the flow layout.
		lblPensaoAlimenticia.setText("Identificação do alimentando disponível   ");
		
		radInPensaoAlimenticiaSim = new JRadioButton("Sim");
		Utils.mudarFocoComEnter(radInPensaoAlimenticiaSim);
		radInPensaoAlimenticiaSim.setOpaque(false);
		radInPensaoAlimenticiaSim.setVisible(true);
		// listenerPensaoAlimenticia is an instance field initializer, which Java runs before this
		// constructor body, so it is already set when it is attached here.
		radInPensaoAlimenticiaSim.addActionListener(listenerPensaoAlimenticia);
	
		radInPensaoAlimenticiaNao = new JRadioButton("Não");
		Utils.mudarFocoComEnter(radInPensaoAlimenticiaNao);
		radInPensaoAlimenticiaNao.setOpaque(false);
		radInPensaoAlimenticiaNao.setVisible(true);
		radInPensaoAlimenticiaNao.addActionListener(listenerPensaoAlimenticia);
	
		// The button group makes Sim and Não mutually exclusive.
		ButtonGroup grpPensaoAlimenticia = new ButtonGroup();
		grpPensaoAlimenticia.add(radInPensaoAlimenticiaSim);
		grpPensaoAlimenticia.add(radInPensaoAlimenticiaNao);
		
        JPanel painelAP = new JPanel();
        
        painelAP.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        AplicarTema.painel(painelAP, false);
        painelAP.add(lblPensaoAlimenticia);
        painelAP.add(radInPensaoAlimenticiaSim);
        painelAP.add(radInPensaoAlimenticiaNao);
        
        pnlMolestiaAlimentando.add(painelAP, "1, 5, left, top");

		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				// showingPanel is set only when the CPF editor is actually on screen, so
				// setDefaultFoco does nothing for a shown panel whose CPF field is hidden.
				if (editCpf.getComponenteEditor().isShowing()) {
					showingPanel = true;
				}

				setDefaultFoco();
			}
		});
	}
	
	/**
     * Listener para botão de escolha de existência de benefício de pensão alimentícia.
     */
    ActionListener listenerPensaoAlimenticia = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            // This calls the controller directly rather than this panel's validar, so neither the
            // temErro handling nor the focus return applies to the radio buttons.
            controlador.validar(EAtributo.RRA_PROCESSO_BENEFICIARIO_IN_PA);
            
            controlador.atualizaVisaoTabelas(true);
        }
    };
	
	private void tratarNomeAdvogado() {
		// Counts the NI characters left after the mask is removed. Only an exact CPF length
		// selects the person-name limit and cuts a longer name down to it; any other length,
		// including empty or partly typed, selects the company-name limit without truncating.
		int cont = UtilitariosString.retiraMascara(editNIAdvogado.getText().trim()).length();
		if (cont == AtributoNegocio.TAMANHO_CPF) {
			editNomeAdvogado.setMaxChars(AtributoNegocio.TAMANHO_NOME_PF);
			if (editNomeAdvogado.getText().length() > AtributoNegocio.TAMANHO_NOME_PF) {
				editNomeAdvogado.setText(editNomeAdvogado.getText().substring(0, AtributoNegocio.TAMANHO_NOME_PF));
			}
		} else {
			editNomeAdvogado.setMaxChars(AtributoNegocio.TAMANHO_NOME_PJ);
		}
	}

	@Override
	public void addTabelasPanel(IManterTabelaVisao tabelasPanel) {
		// The cast requires a ManterTabelaPanel. The panel goes into row 10 across all three
		// columns, the same slot that mudarVisao reuses.
		this.tabelasPanel = (ManterTabelaPanel) tabelasPanel;
		add(this.tabelasPanel, "1, 10, 3, 1, fill, fill");
	}
	
	@Override
	public void addTabelasPensaoAlimenticiaPanel(ManterPensaoAlimenticiaPainel penaoAlimVisao) {
		this.tabelasPensaoAlimenticiaPanelNovo = penaoAlimVisao;
		// Stored and themed only; mudarVisao adds it to the layout.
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
		this.controlador = (IManterRendimentosRecebidosAcumuladamenteControlador) controlador;
	}

	@Override
	public void setDefaultFoco() {
		// Focus is moved only right after the panel was shown or while a navigation button press
		// is in progress.
		if (!showingPanel && !ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado()) {
			return;
		}
		if (editCpf.getComponenteFoco().isShowing() && ((JTextComponent) editCpf.getComponenteEditor()).isEnabled()) {
			// The focus request is deferred with invokeLater so that it runs after the pending
			// events; showingPanel is cleared at that point.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					showingPanel = false;
					editCpf.getComponenteFoco().requestFocusInWindow();
				}
			});
		}
	}

	@Override
	public void focusGained(FocusEvent e) {

	}

	@Override
	public boolean validar(EAtributo atributo) {
		// The monthly table lock is recomputed on every call, before any early return, so the
		// table always follows the current CPF, name and process number.
		if (camposObrigatoriosPreenchidos()) {
			lockTabelaValoresMensaisRRA(false);
		} else {
			lockTabelaValoresMensaisRRA(true);
		}

		// The lawyer name is not validated while the lawyer delete button is disabled, that is,
		// while there is no lawyer NI.
		if (!toolBarAdvogado.getBtoExcluir().isEnabled() && atributo == EAtributo.RRA_PROCESSO_NOME_ADVOGADO) {
			return true;
		}

		if (naoValidar) {
			return true;
		}

		// Leaving the form through the tree, a view selection, the menu or a navigation button
		// while CPF and name are both blank skips validation, so an empty new record can be
		// abandoned.
		if (((UtilsTree.isClicandoNaArvore() || UtilsTree.isSelecionandoVisao()) || (Utils.isFocoMenu())
				|| ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado()) && camposEmBranco()) {
			return true;
		}

		temErro = false;

		try {
			// The controller reports failures through exibirErro, which sets temErro for the check
			// below.
			controlador.validar(atributo);
		} catch (Exception e) {
		}

		if (temErro) {
			moverFoco(atributo);
			// After putting focus back on the field, this returns true only when the first error
			// is a warning, so the InputVerifier lets focus leave for warnings and holds it for
			// anything else.
			return controlador.getNivelSeveridadePrimeiroErro().equals(ENivelSeveridade.AVISO);
		}

		return true;
	}

	@Override
	public void focusLost(FocusEvent e) {
		// Events are ignored while an error is pending, during a view selection, when focus leaves
		// the window (no opposite component) or when the loss is temporary; otherwise the source
		// editor is mapped to its validation attribute.
		if (!temErro && !UtilsTree.isSelecionandoVisao() && e.getOppositeComponent() != null) {
			if (!e.isTemporary()) {
				if (e.getSource() == editCpf.getComponenteEditor()) {
					validar(EAtributo.RRA_BENEFICIARIO_CPF);
				} else if (e.getSource() == editNome.getComponenteEditor()) {
					validar(EAtributo.RRA_BENEFICIARIO_NOME);
				} else if (e.getSource() == editNaturezaRendimento.getComponenteEditor()) {
					validar(EAtributo.RRA_NATUREZA_RENDIMENTO);
				} else if (e.getSource() == editNProcesso.getComponenteEditor()) {
					validar(EAtributo.RRA_PROCESSO_NPROCESSO);
				} else if (e.getSource() == editNIAdvogado.getComponenteEditor()) {
					validar(EAtributo.RRA_PROCESSO_NI_ADVOGADO);
				} else if (e.getSource() == editNomeAdvogado.getComponenteEditor()) {
					validar(EAtributo.RRA_PROCESSO_NOME_ADVOGADO);
				} else if (e.getSource() == edtValorPagoAdvogado.getComponenteEditor()) {
					validar(EAtributo.RRA_PROCESSO_VALOR_PAGO_ADVOGADO);
				}
			}
		}
	}

	private void lockTabelaValoresMensaisRRA(boolean lock) {
		// Depends on addTabelasPanel having been called and on an open DIRF.
		JDirfTable tabela = ((IManterTabelaVisao) getTabelasPanel()).getTabelaPanel(ETipoTabela.TAB_RRA).getTable();

		int mes = DirfsBC.getDirfAberta().getMesDataEvento();
		for (int i = (EMesesDirf.JAN.getOrdem() - 1); i <= (EMesesDirf.DEZ.getOrdem() - 1); i++) {
			// With lock true every month row is locked. Otherwise rows whose index is at or beyond
			// the event month are locked and earlier rows unlocked: with mes 6, indices 0 to 5
			// unlock and 6 onward lock; a negative month unlocks all rows.
			if (lock || (mes >= 0 && i >= mes)) {
				tabela.lockRow(i);
			} else {
				tabela.unlockRow(i);
			}
		}
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		temErro = true;
		ExibidorErro.exibir(erro);
	}

	private void moverFoco(EAtributo atributo) {
		// Attributes without a case here, such as RRA_BENEFICIARIO_DATA_LAUDO or
		// RRA_PROCESSO_IN_MOLESTIA, leave focus where it is.
		switch (atributo) {
		case RRA_BENEFICIARIO_CPF:
			editCpf.getComponenteFoco().grabFocus();
			break;

		case RRA_BENEFICIARIO_NOME:
			editNome.getComponenteFoco().grabFocus();
			break;

		case RRA_NATUREZA_RENDIMENTO:
			editNaturezaRendimento.getComponenteFoco().grabFocus();
			break;

		case RRA_PROCESSO_NPROCESSO:
			editNProcesso.getComponenteFoco().grabFocus();
			break;

		case RRA_PROCESSO_NI_ADVOGADO:
			editNIAdvogado.getComponenteFoco().grabFocus();
			break;

		case RRA_PROCESSO_NOME_ADVOGADO:
			editNomeAdvogado.getComponenteFoco().grabFocus();
			break;

		case RRA_PROCESSO_VALOR_PAGO_ADVOGADO:
			edtValorPagoAdvogado.getComponenteFoco().grabFocus();
			break;

		case RRA_PROCESSO_DATA_LAUDO:
			dcDtLaudo.getEditData().grabFocus();
			break;
		default:
			break;
		}
	}

	public JDirfEditCPF getEditNI() {
		return editCpf;
	}

	@Override
	public JDirfEditNI getEditNIAdvogado() {
		return editNIAdvogado;
	}

	public JDirfEditAlfa getEditNome() {
		return editNome;
	}

	public JXTextField getTextDescricaoCR() {
		return textDescricaoCR;
	}

	@Override
	public void atualizarContador(int posicao, int total) {
		// pt-BR symbols group thousands with a dot, so 1234 and 5678 are shown as "1.234/5.678".
		DecimalFormat df = new DecimalFormat("#,##0", new DecimalFormatSymbols(new Locale("pt", "BR")));
		getContador().setText(df.format(posicao) + "/" + df.format(total));
	}

	@Override
	public void habilitarBotoes(boolean habilitar, EBotaoNavegacao... botao) {
		getToolBarNavegacaoPanel().habilitar(habilitar, botao);
	}

	public JXLabel getContador() {
		return this.lblContador;
	}

	public ToolBarNavegacaoPanel getToolBarNavegacaoPanel() {
		return this.toolBarNavegacaoPanel;
	}

	@Override
	public void setNi(String nrPfPj) {
		editCpf.setConteudoNovo(nrPfPj);
	}

	@Override
	public void setNome(String nmNmEmpr) {
		editNome.setConteudoNovo(nmNmEmpr);

	}

	@Override
	public void setCodigoReceita(String codReceita) {
		txtCdRetencao.setText(codReceita);
	}

	@Override
	public void setDescricaoCR(String resumo) {
		textDescricaoCR.setText(resumo);
	}

	@Override
	public void setNaturezaRendimento(String naturezaRendimento) {
		editNaturezaRendimento.setConteudoNovo(naturezaRendimento);
	}

	@Override
	public String getCpf() {
		return UtilitariosString.retiraMascara(editCpf.getText());
	}

	@Override
	public String getNome() {
		return editNome.getText();
	}

	@Override
	public String getCdReceita() {
		return txtCdRetencao.getText();
	}

	@Override
	public String getNaturezaRendimento() {
		return editNaturezaRendimento.getText();
	}

	@Override
	public void setNProcesso(String nprocesso) {
		// Loading a process number also enables undo on the main toolbar.
		toolBarNavegacaoPanel.habilitar(true, EBotaoNavegacao.DESFAZER);

		editNProcesso.setConteudoNovo(nprocesso);
	}

	@Override
	public String getNProcesso() {
		return UtilitariosString.retiraMascara(editNProcesso.getText());
	}

	@Override
	public void setNiAdvogado(String niAdvogado) {
		// A null or empty NI disables lawyer delete and undo; the value is then kept as the
		// snapshot that the lawyer undo restores.
		if (niAdvogado == null || niAdvogado.isEmpty()) {
			toolBarAdvogado.habilitar(false, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.EXCLUIR);
		} else {
			toolBarAdvogado.habilitar(true, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.EXCLUIR);
		}
		editNIAdvogado.setConteudoNovo(niAdvogado);

		niAdvogadoOld = niAdvogado;
	}

	@Override
	public void setNomeAdvogado(String nomeAdvogado) {
		editNomeAdvogado.setConteudoNovo(nomeAdvogado);

		nomeAdvogadoOld = nomeAdvogado;
	}

	@Override
	public String getNiAdvogado() {
		return UtilitariosString.retiraMascara(editNIAdvogado.getText());
	}

	@Override
	public String getNomeAdvogado() {
		return editNomeAdvogado.getText();
	}

	@Override
	public void setValorPagoAdvogado(String valorPagoAdvogado) {
		edtValorPagoAdvogado.setConteudoNovo(valorPagoAdvogado);

		valorPagoAdvogadoOld = valorPagoAdvogado;
	}

	@Override
	public String getValorPagoAdvogado() {
		return edtValorPagoAdvogado.getText();
	}

	@Override
	public EViewOption getViewOption() {
		return viewOption;
	}

	@Override
	public boolean podeExcluir() {
		// Only a YES answer in the confirmation dialog, which shows the formatted CPF, allows the
		// deletion.
		String pergunta = String.format(Mensagens.EMensagem.MSG041_INT.getTexto(),
				UtilitariosString.formataNI(getCpf()), "1889");

		if (ExibidorPergunta.exibir(pergunta) == JOptionPane.YES_OPTION) {
			return true;
		}
		return false;
	}

	@Override
	public void habilitar(boolean b) {
		// Only CPF and name are toggled; the other fields keep their state.
		editCpf.getComponente().setEnabled(b);
		editNome.getComponente().setEnabled(b);
	}

	public JXPanel getPnlBeneficiario() {
		return pnlBeneficiario;
	}

	@Override
	public void setNaoValidar(boolean b) {
		this.naoValidar = b;
	}

	@Override
	public boolean naoValidar() {
		return this.naoValidar;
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
	
	private void exibirPensaoAlimenticia(boolean v) {
		lblPensaoAlimenticia.setVisible(v);
		radInPensaoAlimenticiaSim.setVisible(v);
		radInPensaoAlimenticiaNao.setVisible(v);
	}
	
	@Override
	public void mudarVisao(EViewOption viewOption) {
		// Both table slots are cleared first, so exactly one of the two panels occupies row 10
		// afterwards.
		if (tabelasPanel != null) {
			remove(tabelasPanel);
		}
		if (tabelasPensaoAlimenticiaPanelNovo != null) {
			remove(tabelasPensaoAlimenticiaPanelNovo);
		}
		controlador.setViewOptionEspecifica(viewOption);
		
		// Alimony views lock the identification fields, show and load the alimony panel when there
		// is one, and hide the process, illness and alimony radio sections.
		if (viewOption == EViewOption.DECLARANTE_RRA_ALIM || viewOption == EViewOption.PROCESSO_RRA_ALIM) {
			
			habilitarNiNomeNatRendimentoCodigoReceita(false);
			if (tabelasPensaoAlimenticiaPanelNovo != null) {
				add(tabelasPensaoAlimenticiaPanelNovo, "2, 10, fill, fill");
				controlador.getPensAlimControladorNovo().carregarPensoesAlimenticias(controlador.getRRA(), viewOption);
			}
			
			exibirPensaoAlimenticia(false);
			controlador.setViewOptionEspecifica(viewOption);
			
			lblIdentificaoDoProcesso.setVisible(false);
			pnlIdentificacaoProcesso.setVisible(false);
			pnlMolestiaAlimentando.setVisible(false);
			
		} else {
			habilitarNiNomeNatRendimentoCodigoReceita(true);
			lblIdentificaoDoProcesso.setVisible(true);
			pnlIdentificacaoProcesso.setVisible(true);
			pnlMolestiaAlimentando.setVisible(true);
			
			// For any view whose name contains "RRA", the current record is reloaded from the
			// persistence context before the tables are reloaded for the new view.
			if (controlador.getRRA() != null && viewOption.name().contains("RRA")) {
				try {
					HibernateUtil.getEntityManagerDirf().refresh(controlador.getRRA());
				} catch (Exception e) {
				}
				
				// This branch relies on addTabelasPanel having been called, since tabelasPanel is
				// used without a null check.
				tabelasPanel.recarregaDadosRRA(viewOption);
			}
			// The alimony radio buttons are hidden only for PROCESSO_RRA and shown for every other
			// non-alimony view.
			if (viewOption == EViewOption.PROCESSO_RRA) {
				exibirPensaoAlimenticia(false);
			} else {
				exibirPensaoAlimenticia(true);
			}
			add(tabelasPanel, "1, 10, 3, 1, fill, fill");
			tabelasPanel.selecionaTabela(viewOption);
		}

		// revalidate and repaint are needed for the add and remove calls above to show on screen.
		revalidate();
		repaint();
	}

	@Override
	public void desabilitarCdReceita() {
		this.txtCdRetencao.setEnabled(false);
	}

	@Override
	public void setTitulo(String titulo) {
		// Declarant views use a fixed prefix; all others use the PROCESSO description. The regex
		// strips HTML tags, so a title of "<b>X</b>" becomes "X" and the label reads prefix + " -
		// X".
		if (viewOption.name().startsWith("DECLARANTE_RRA")) {
			DEFAULT_TITLE = "Beneficiário do declarante";
		} else {
			DEFAULT_TITLE = EViewOption.PROCESSO.getDescription().replaceAll("<[^>]*>", "");
		}
		lblTitulo.setText(DEFAULT_TITLE + " - " + titulo.replaceAll("<[^>]*>", ""));
	}

	@Override
	public boolean podeExcluirAdvogado() {
		return Utils.exibirMensagem(Mensagens.EMensagem.MSG250_INT,
				new String[] { UtilitariosString.formataNI(getNiAdvogado()), getNomeAdvogado() });
	}

	@Override
	public void setInMolestiaVisible(boolean value) {
		chkMolestia.setVisible(value);
	}

	@Override
	public void setInMolestia(EMolestia molestia) {
		// Any value other than SIM, null included, leaves the box unchecked; the item listener
		// then clears the date and revalidates.
		if (molestia == EMolestia.SIM) {
			chkMolestia.setSelected(true);
		} else {
			chkMolestia.setSelected(false);
		}
	}

	@Override
	public void setDataLaudo(String dataMolestia) {
		// The text is converted by UtilsData.strToDate before it reaches the picker.
		dcDtLaudo.setData(UtilsData.strToDate(dataMolestia));
	}

	@Override
	public void setDataLaudoVisible(boolean value) {
		dcDtLaudo.setVisible(value);
	}

	@Override
	public EMolestia getMolestia() {
		// The checkbox state maps straight to SIM or NAO; there is no third value.
		if (chkMolestia.isSelected()) {
			return EMolestia.SIM;
		}

		return EMolestia.NAO;
	}

	@Override
	public String getDataLaudo() {
		return dcDtLaudo.getDataStr();
	}
	
	@Override
	public void limitarDatasLaudo(String anoCalendario) {
		// Bounds run from the first day of 1900 to 31/12 of the given year, and the calendar opens
		// on January of that year. If the year does not parse, the bounds stay as they were.
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			dcDtLaudo.getDatePicker().getMonthView().setLowerBound(new Date(simpleDateFormat.parse("01/01/" + "1900").getTime()));
			dcDtLaudo.getDatePicker().getMonthView().setUpperBound(new Date(simpleDateFormat.parse("31/12/" + anoCalendario).getTime()));
			dcDtLaudo.getDatePicker().getMonthView().setFirstDisplayedDay(new Date(simpleDateFormat.parse("01/01/" + anoCalendario).getTime()));
		} catch (ParseException e) {
		}
	}

	@Override
	public void focoAdvogado() {
		moverFoco(EAtributo.RRA_NATUREZA_RENDIMENTO);
	}

	@Override
	public IVisao getTabelasPanel() {
		return this.tabelasPanel;
	}
	
	@Override
	public IVisao getTabelasPensAlimenPanelNovo() {
		return this.tabelasPensaoAlimenticiaPanelNovo;
	}

	@Override
	public void habilitarNiNomeNatRendimentoCodigoReceita(boolean habilitar) {
		// Making the fields non-focusable as well as read-only also removes them from keyboard
		// traversal.
		editCpf.getComponente().setEditable(habilitar);
		editCpf.getComponente().setFocusable(habilitar);
		
		editNome.getComponente().setEditable(habilitar);
		editNome.getComponente().setFocusable(habilitar);
		
		editNaturezaRendimento.getComponente().setEditable(habilitar);
		editNaturezaRendimento.getComponente().setFocusable(habilitar);
		
	}
	
	class EscDesfazer extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			// Only while Incluir is disabled, that is, while an existing record is being edited,
			// Escape clicks undo, which the navigation handler passes to the controller.
			if (!toolBarNavegacaoPanel.getBtoIncluir().isEnabled() && e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				toolBarNavegacaoPanel.getBtoDesfazer().doClick();
			}
		}
	}
	
	@Override
	public boolean confirmarAlteracaoCheckBoxPensaoAlimenticia(String valorAnterior) {
		return Utils.exibirMensagem(Mensagens.EMensagem.MSG910_INT, true, new String[0]);		
	}

	/*
	 * Verifica se CPF e nome do beneficiário estão em branco
	 */
	private boolean camposEmBranco() {
		// True only when both fields are empty after the CPF mask is removed; validar uses it to
		// let a blank record be left without errors.
		return 
				getCpf().isEmpty() &&
				getNome().isEmpty();
	}
	
	private boolean camposObrigatoriosPreenchidos() {
		boolean isProcessoRRA = getViewOption().equals(EViewOption.PROCESSO_RRA);
		
		// CPF and name are always required; the process number is required only in the
		// PROCESSO_RRA view.
		if (StringUtils.isBlank(getCpf())) {
			return false;
		}
		
		if (StringUtils.isBlank(getNome())) {
			return false;
		}
		
		if (StringUtils.isBlank(getNProcesso()) && isProcessoRRA) {
			return false;
		}
		
		return true;
	}

	@Override
	public void exibirMsgJaExiste() {
		// The message names the duplicate as "CPF - name", using the unmasked CPF.
		ExibidorErro.exibir(Mensagens.EMensagem.MSG525_INT, getCpf() + " - " + getNome());		
	}

	@Override
	public EPensaoAlimenticia getPensaoAlimenticia() {
		return radInPensaoAlimenticiaSim.isSelected() ? EPensaoAlimenticia.NAO : EPensaoAlimenticia.SIM;
	}

	@Override
	public void setInPensaoAlimenticia(EPensaoAlimenticia pensaoAlimenticia) {
		if (pensaoAlimenticia != null && pensaoAlimenticia == EPensaoAlimenticia.NAO) {
			radInPensaoAlimenticiaSim.setSelected(true);
		} else {
			radInPensaoAlimenticiaNao.setSelected(true);
		}
	}
	
	private boolean verificaData() {
		// Routed through validar so that the InputVerifier follows the same gating and severity
		// rule as the other fields.
		return validar(EAtributo.RRA_BENEFICIARIO_DATA_LAUDO);
	}

	@Override
	public void atualizarExibicaoDataLaudo() {
	}

	@Override
	public void setDataLaudoEnabled(boolean enabled) {
		dcDtLaudo.setEnabled(enabled);
	}
}
