/*
 * Swing form for one record of income paid to a beneficiary abroad: beneficiary type, destination
 * country, NIF or the reason it is missing, payer/beneficiary relation, identification number,
 * name and address, plus a card slot for a values panel supplied from outside. A controller set
 * through setControlador drives the form. It loads data through the setters, reads it back through
 * the getters, and is asked to validate by validar whenever an editor reports an attribute. Errors
 * come back through exibirErro, which raises the shared temErro flag that validar returns. Country
 * names and ids live in the paises map, which PaisesComboModel reads directly. setControlador must
 * run before the type combo changes, because configurarBeneficiario calls the controller.
 */
package serpro.dirf.pgd.view.rendimentospagosresidentesexterior;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.Beans;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.AbstractListModel;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXLabel.TextAlignment;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.JDirfMulticolumnComboBox;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCNPJ;
import serpro.dirf.pgd.components.editor.JDirfEditCPF;
import serpro.dirf.pgd.components.editor.JDirfEditMascara;
import serpro.dirf.pgd.components.editor.JDirfEditNI;
import serpro.dirf.pgd.components.editor.JDirfXComboBox;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.rendimentospagosresidentesexterior.IManterRendimentosPagosResidentesExteriorControlador;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.Utils.Fontes;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.ITitulador;

/**
 * Edit panel for one beneficiary record. It serves as the view for the controller, a navigable
 * view with a record counter and toolbar, a titled view, and the validation target that every
 * editor reports to through setAtributoValidacao.
 */
public class ManterRendimentosPagosResidentesExteriorPainel extends JXPanel
		implements IManterRendimentosPagosResidentesExteriorVisao, INavegadorVisao, ITitulador, IValidavelView {

	private static final long serialVersionUID = -867241903534136570L;

	/**
	 * Assigned only in setControlador. The toolbar handlers, validar and configurarBeneficiario
	 * all call it, so it must be set before the user interacts with the panel.
	 */
	private IManterRendimentosPagosResidentesExteriorControlador controlador;

	private JDirfXComboBox cmbTipoBeneficiario;
	private JDirfXComboBox cmbPais;
	private JXLabel lblContador;
	private ToolBarNavegacaoPanel toolBarNavegacaoPanel;

	/**
	 * validar resets this to false before calling the controller, and exibirErro sets it to true.
	 * validar's result therefore reflects whether an error was reported during that single
	 * validation call.
	 */
	private boolean temErro;
	/**
	 * While true, validar returns true without asking the controller. It is toggled from outside
	 * through setNaoValidar.
	 */
	private boolean naoValidar;

	private JXLabel lblBeneficiarioDec;
	/**
	 * Base text of the header label; setTitulo appends a suffix to it.
	 */
	private final String DEFAULT_TITLE = "Rendimentos pagos a residentes ou domiciliados no exterior";
	private JXLabel lblCpfCnpj;
	private JXLabel lblNome;
	private JXLabel lblLogradouro;
	private JXLabel lblNmero;
	private JXLabel lblComplemento;
	private JXLabel lblCidade;
	private JXLabel lblEstadoprovncia;
	private JXLabel lblTelefone;
	private JDirfEditCNPJ editCnpj;

	private JDirfEditAlfa editNome;
	private JDirfEditMascara editNumero;
	private JDirfEditAlfa editComplemento;
	private JDirfEditAlfa editCidade;
	private JDirfEditAlfa editEstado;
	private JDirfEditMascara editTelefone;
	private JPanel pnlDetalhesEndereco;
	private JXLabel lblBairrodistrito;
	private JXLabel lblCaixaPostal;
	private JDirfEditAlfa editBairro;
	private JDirfEditMascara editCaixaPostal;
	private JXLabel lblNmeroDeIdentificao;
	private JXLabel lblNif;
	private JDirfEditAlfa editNif;
	private JXLabel lblMotivodoNoPreenchimento;
	private JRadioButton radInBenefDispensaNif;
	private JRadioButton radInPaisDispensaNif;
	private JPanel pnlNif;
	/**
	 * Country name to country id. LinkedHashMap keeps insertion order, so the combo lists
	 * countries in the order adicionarPais received them. The constructor seeds the entry "" → 0,
	 * and id 0 is treated as "no country" by camposEmBranco and the NIF reason setters.
	 */
	private Map<String, Integer> paises;
	private JDirfEditAlfa editLogradouro;
	/**
	 * Combo model backed by paises; getIdPais reads the country id through it.
	 */
	private PaisesComboModel paisesComboModel;
	private JXLabel lblRelaoFontePagadorabeneficirio;
	private JPanel pnlRelacaoFonteBeneficiario;
	private JXPanel pnlDescricaoRelacao;
	private JXLabel lblDescricaoRelacao;
	/**
	 * editCpf, editCnpj and editNi occupy the same grid cell and all validate
	 * REM_NUMERO_DOCUMENTO. configurarBeneficiario keeps exactly one of them visible.
	 */
	private JDirfEditCPF editCpf;
	private JDirfEditNI editNi;
	/**
	 * Makes the two reasons for a missing NIF mutually exclusive; clearSelection is used to leave
	 * neither one chosen.
	 */
	private ButtonGroup grpMotivoNaoPreenchimentoNif;
	private JDirfMulticolumnComboBox cmbRelacaoFPBeneficiario;
	private JXPanel pnlValores;

	/**
	 * Construtor padrão.
	 */
	public ManterRendimentosPagosResidentesExteriorPainel() {

		// Outer grid: column 2 stretches, row 2 holds the title, row 4 the separator, row 6 the
		// section label, row 8 the identification panel, and row 10 (which grows) the values card
		// panel.
		setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
						RowSpec.decode("default:grow"), }));

		lblBeneficiarioDec = new JXLabel();
		
		AplicarTema.label(lblBeneficiarioDec);
		
		lblBeneficiarioDec.setFont(Utils.getFonte(Fontes.TITULO_BOLD_PAINEL));
		lblBeneficiarioDec.setText(DEFAULT_TITLE);
		lblBeneficiarioDec.setIcon(Constantes.ICONE_EXTERIOR);
		add(lblBeneficiarioDec, "2, 2");

		JSeparator separator = new JSeparator();
		add(separator, "2, 4");

		JXLabel lblIdentificaoDoBeneficirio = new JXLabel();
		AplicarTema.label(lblIdentificaoDoBeneficirio);

		lblIdentificaoDoBeneficirio.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_12));
		lblIdentificaoDoBeneficirio.setText("Identificação do beneficiário");
		add(lblIdentificaoDoBeneficirio, "2, 6");

		JXPanel panel = new JXPanel();
		panel.setName("Navegador");
		AplicarTema.painel(panel, true);
		
		add(panel, "2, 8, fill, fill");
		// Inner grid rows: 2 and 4 hold the type/country labels and combos, 7 and 9 the NIF label
		// and panel, 11 the relation panel (fixed at 50dlu), 13 and 15 document and name, 17 and
		// 19 street, 21 the address details, 23 and 25 city, 27 and 29 state and phone.
		panel.setLayout(
				new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("80dlu"),
						FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, },
						new RowSpec[] {
								FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
								FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
								FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, RowSpec.decode("fill:50dlu"), FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
								FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
								FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
								FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
								FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
								FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));

		JXLabel lblBeneficiario = new JXLabel();
		lblBeneficiario.setText("Beneficiário");
		panel.add(lblBeneficiario, "2, 2");

		JXLabel lblPaisDestino = new JXLabel();
		lblPaisDestino.setText("País de destino da remessa");
		panel.add(lblPaisDestino, "4, 2");

		// Starts at "0/0" until the controller calls atualizarContador.
		lblContador = new JXLabel();
		lblContador.setHorizontalAlignment(SwingConstants.RIGHT);
		lblContador.setTextAlignment(TextAlignment.RIGHT);
		lblContador.setText("0/0");
		panel.add(lblContador, "6, 2");

		cmbTipoBeneficiario = new JDirfXComboBox();
		// Passes the selected index as a string: 0 for the blank entry, then 1 and 2 for the two
		// type descriptions. configurarBeneficiario, getTipoBeneficiario and setTipoBeneficiario
		// all compare or parse this index against ETipoNi.getTipoNi(), so the model's order must
		// stay aligned with those codes. For example, choosing the third entry yields "2".
		cmbTipoBeneficiario.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				configurarBeneficiario(cmbTipoBeneficiario.getSelectedIndex() + "");
			}
		});
		cmbTipoBeneficiario.setModel(new DefaultComboBoxModel<String>(
				new String[] { "", ETipoNi.PF.getDescricao(), ETipoNi.PJ.getDescricao(), }));
		cmbTipoBeneficiario.setAtributoValidacao(this, EAtributo.REM_TIPO_BENEFICIARIO);
		cmbTipoBeneficiario.habilitarAutoCompletion();
		// ESC in the combo's text editor triggers Desfazer through EscDesfazer while Incluir is
		// disabled.
		cmbTipoBeneficiario.getEditor().getEditorComponent().addKeyListener(new EscDesfazer());
		panel.add(cmbTipoBeneficiario, "2, 4");

		paisesComboModel = new PaisesComboModel();
		// The combo reads the country list live from paises through this model.
		cmbPais = new JDirfXComboBox(paisesComboModel);
		cmbPais.setAtributoValidacao(this, EAtributo.REM_PAIS);
		cmbPais.habilitarAutoCompletion();
		cmbPais.getEditor().getEditorComponent().addKeyListener(new EscDesfazer());
		panel.add(cmbPais, "4, 4");

		// The first argument is the tooltip for the Desfazer button; the enum list picks which
		// buttons the toolbar shows.
		toolBarNavegacaoPanel = new ToolBarNavegacaoPanel("Desfazer as últimas alterações do beneficiário (ESC)",
				EBotaoNavegacao.PESQUISAR, EBotaoNavegacao.PRIMEIRO, EBotaoNavegacao.ANTERIOR, EBotaoNavegacao.PROXIMO,
				EBotaoNavegacao.ULTIMO, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.DESFAZER);

		// Search goes straight to the controller and does not pass through the navigation handler
		// below.
		toolBarNavegacaoPanel.getBtoPesquisar().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				controlador.pesquisarRendimentos();
			}
		});

		// If Incluir is enabled, Desfazer is turned into a simulated ESC keystroke and the
		// controller is not called. Every other button, and Desfazer while Incluir is disabled,
		// goes to the controller. After such a Desfazer, Incluir is checked again: if it is still
		// disabled the controller restarts through iniciar. In both cases focus then returns to
		// the type combo.
		toolBarNavegacaoPanel.setNavegacaoHandler(new IToolBarNavegacaoHandler() {
			@Override
			public void actionHandler(EBotaoNavegacao botaoNavegacao) {
				if (toolBarNavegacaoPanel.getBtoIncluir().isEnabled() && botaoNavegacao == EBotaoNavegacao.DESFAZER) {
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
		// The toolbar spans rows 3 to 5 in the rightmost column, so it sits beside both the labels
		// and the combos.
		panel.add(toolBarNavegacaoPanel, "6, 3, 1, 3, right, fill");
		lblNmeroDeIdentificao = new JXLabel();
		lblNmeroDeIdentificao.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		lblNmeroDeIdentificao.setText("Número de Identificação Fiscal - NIF");
		AplicarTema.label(lblNmeroDeIdentificao);
		
		panel.add(lblNmeroDeIdentificao, "2, 7, 3, 1");

		pnlNif = new JPanel();
		AplicarTema.painel(pnlNif, true);
		panel.add(pnlNif, "2, 9, 5, 1, fill, fill");
		pnlNif.setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("160dlu"),
						ColumnSpec.decode("10dlu"), FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("default:grow"), },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, }));

		lblNif = new JXLabel();
		pnlNif.add(lblNif, "2, 2");
		lblNif.setText("NIF");

		lblMotivodoNoPreenchimento = new JXLabel();
		pnlNif.add(lblMotivodoNoPreenchimento, "4, 2");
		lblMotivodoNoPreenchimento.setText("Motivo do não preenchimento");

		editNif = new JDirfEditAlfa();
		// The NIF editor accepts at most 30 characters.
		editNif.setMaxChars(30);
		editNif.getComponenteEditor().addKeyListener(new EscDesfazer());
		((JTextField) editNif.getComponenteEditor()).getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void removeUpdate(DocumentEvent e) {
				atualizou();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				atualizou();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				atualizou();
			}

			// All three document events funnel here, so typing, deleting and programmatic
			// setConteudoNovo calls all update the radio buttons.
			private void atualizou() {
				if (!editNif.getText().isEmpty()) {
					grpMotivoNaoPreenchimentoNif.clearSelection();
					radInBenefDispensaNif.setEnabled(false);
					radInPaisDispensaNif.setEnabled(false);
				} else if(!radInBenefDispensaNif.isEnabled()){
					radInBenefDispensaNif.setEnabled(true);
					radInPaisDispensaNif.setEnabled(true);
				}
			}
		});
		pnlNif.add(editNif, "2, 4");

		((JTextField) editNif.getComponenteEditor()).addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
				char c = e.getKeyChar();
				if (((c < '0') || (c > '9')) && ((c < 'a') || (c > 'z')) && ((c < 'A') || (c > 'Z'))
						&& (c != KeyEvent.VK_BACK_SPACE) && (c != KeyEvent.VK_DELETE)) {
					e.consume();
				}
			}

			public void keyReleased(KeyEvent e) {
				// Não preciso deste método.
			}

			public void keyPressed(KeyEvent e) {
				// Não preciso deste método.
			}
		});

		editNif.setAtributoValidacao(this, EAtributo.REM_NIF);

		radInBenefDispensaNif = new JRadioButton("Beneficiário dispensado do NIF");
		// itemStateChanged fires on both selection and deselection. Switching between the two
		// buttons in the group therefore validates both attributes.
		radInBenefDispensaNif.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				validar(EAtributo.REM_IN_BENEF_DISPENSA_NIF);
			}
		});
		Utils.mudarFocoComEnter(radInBenefDispensaNif);
		pnlNif.add(radInBenefDispensaNif, "4, 4");
		AplicarTema.componente(radInBenefDispensaNif);

		radInPaisDispensaNif = new JRadioButton("País não exige NIF");
		radInPaisDispensaNif.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				validar(EAtributo.REM_IN_PAIS_DISPENSA_NIF);
			}
		});
		Utils.mudarFocoComEnter(radInPaisDispensaNif);
		grpMotivoNaoPreenchimentoNif = new ButtonGroup();
		grpMotivoNaoPreenchimentoNif.add(radInBenefDispensaNif);
		grpMotivoNaoPreenchimentoNif.add(radInPaisDispensaNif);
		pnlNif.add(radInPaisDispensaNif, "6, 4");
		AplicarTema.componente(radInPaisDispensaNif);

		pnlRelacaoFonteBeneficiario = new JPanel();
		AplicarTema.painel(pnlRelacaoFonteBeneficiario, false);
		panel.add(pnlRelacaoFonteBeneficiario, "2, 11, 5, 1, fill, fill");
		pnlRelacaoFonteBeneficiario.setLayout(new FormLayout(
				new ColumnSpec[] { ColumnSpec.decode("80dlu"), FormSpecs.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, },
				new RowSpec[] { FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
						RowSpec.decode("fill:default"), FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, RowSpec.decode("15dlu"),
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, }));

		lblRelaoFontePagadorabeneficirio = new JXLabel();
		pnlRelacaoFonteBeneficiario.add(lblRelaoFontePagadorabeneficirio, "1, 1, 5, 1");
		lblRelaoFontePagadorabeneficirio.setText("Relação fonte pagadora/beneficiário");

		// Two-column drop-down with column widths 100 and 500. Choosing a row copies its column 1
		// text into the description label next to the combo.
		cmbRelacaoFPBeneficiario = new JDirfMulticolumnComboBox(null, new int[] { 100, 500 }, 0) {

			private static final long serialVersionUID = -4741295550602075640L;

			@Override
			protected void rowSelectedEvent() {
				lblDescricaoRelacao.setText(cmbRelacaoFPBeneficiario.getColumnData(1));
			}
		};
		cmbRelacaoFPBeneficiario.setAtributoValidacao(this, EAtributo.REM_RELACAO_FONTE_BENEFICIARIO);

		((JTextComponent) cmbRelacaoFPBeneficiario.getEditor().getEditorComponent()).addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {

				if (e.getKeyCode() == KeyEvent.VK_ENTER) {

					e.setKeyCode(0);
					((JTextComponent) cmbRelacaoFPBeneficiario.getEditor().getEditorComponent()).transferFocus();
				}
			}
		});
		// Starts disabled and empty. Only configurarBeneficiario enables it, and only when the
		// open declaration's getInPfPj() is "2".
		cmbRelacaoFPBeneficiario.setEnabled(false);
		cmbRelacaoFPBeneficiario.setValue("");

		pnlRelacaoFonteBeneficiario.add(cmbRelacaoFPBeneficiario, "1, 3, fill, fill");

		pnlDescricaoRelacao = new JXPanel();
		AplicarTema.painel(pnlDescricaoRelacao, true);
		pnlRelacaoFonteBeneficiario.add(pnlDescricaoRelacao, "3, 3, 3, 3, fill, fill");
		pnlDescricaoRelacao.setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.LABEL_COMPONENT_GAP_COLSPEC, ColumnSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.LINE_GAP_ROWSPEC, RowSpec.decode("11px:grow"), }));

		lblDescricaoRelacao = new JXLabel();
		lblDescricaoRelacao.setLineWrap(true);
		lblDescricaoRelacao.setVerticalAlignment(SwingConstants.TOP);
		lblDescricaoRelacao.setTextAlignment(TextAlignment.JUSTIFY);
		pnlDescricaoRelacao.add(lblDescricaoRelacao, "2, 2, fill, fill");

		lblCpfCnpj = new JXLabel();
		lblCpfCnpj.setText("CPF/CNPJ");
		panel.add(lblCpfCnpj, "2, 13");

		lblNome = new JXLabel();
		lblNome.setText("Nome/Nome empresarial");
		panel.add(lblNome, "4, 13");

		// Generic document editor, shown while no beneficiary type is selected.
		editNi = new JDirfEditNI();
		editNi.setVisible(true);
		editNi.setAtributoValidacao(this, EAtributo.REM_NUMERO_DOCUMENTO);
		editNi.getComponenteEditor().addKeyListener(new EscDesfazer());
		panel.add(editNi, "2, 15");

		editCpf = new JDirfEditCPF();
		editCpf.setVisible(false);
		editCpf.setAtributoValidacao(this, EAtributo.REM_NUMERO_DOCUMENTO);
		editCpf.getComponenteEditor().addKeyListener(new EscDesfazer());
		// The CPF and CNPJ editors are added only at runtime, so a GUI builder shows only editNi
		// in the shared cell.
		if (!Beans.isDesignTime()) {
			panel.add(editCpf, "2, 15");
		}

		editCnpj = new JDirfEditCNPJ();
		editCnpj.setVisible(false);
		editCnpj.setAtributoValidacao(this, EAtributo.REM_NUMERO_DOCUMENTO);
		if (!Beans.isDesignTime()) {
			panel.add(editCnpj, "2, 15");
		}

		editNome = new JDirfEditAlfa();
		editNome.setAtributoValidacao(this, EAtributo.REM_NOME);
		editNome.getComponenteEditor().addKeyListener(new EscDesfazer());
		
		panel.add(editNome, "4, 15, 3, 1");

		lblLogradouro = new JXLabel();
		lblLogradouro.setText("Logradouro");
		panel.add(lblLogradouro, "2, 17");

		editLogradouro = new JDirfEditAlfa();
		editLogradouro.setAtributoValidacao(this, EAtributo.REM_LOGRADOURO);
		editLogradouro.setMaxChars(60);
		editLogradouro.getComponenteEditor().addKeyListener(new EscDesfazer());
		panel.add(editLogradouro, "2, 19, 5, 1");

		pnlDetalhesEndereco = new JXPanel();
		AplicarTema.painel(pnlDetalhesEndereco, false);
		panel.add(pnlDetalhesEndereco, "2, 21, 5, 1, fill, fill");
		pnlDetalhesEndereco.setLayout(
				new FormLayout(new ColumnSpec[] { ColumnSpec.decode("80dlu"), FormSpecs.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC,
						FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, },
						new RowSpec[] {
								FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, }));

		lblNmero = new JXLabel();
		pnlDetalhesEndereco.add(lblNmero, "1, 1");
		lblNmero.setText("Número");

		lblComplemento = new JXLabel();
		pnlDetalhesEndereco.add(lblComplemento, "3, 1");
		lblComplemento.setText("Complemento");

		lblBairrodistrito = new JXLabel();
		lblBairrodistrito.setText("Bairro/Distrito");
		pnlDetalhesEndereco.add(lblBairrodistrito, "5, 1");

		lblCaixaPostal = new JXLabel();
		lblCaixaPostal.setText("Código postal");
		pnlDetalhesEndereco.add(lblCaixaPostal, "7, 1");

		editNumero = new JDirfEditMascara();
		// Six mask positions for the street number. The postal code below allows ten and the phone
		// fifteen, both limited to digits and spaces.
		editNumero.setMascara("******");
		editNumero.setAtributoValidacao(this, EAtributo.REM_NUMERO);
		editNumero.getComponenteEditor().addKeyListener(new EscDesfazer());
		pnlDetalhesEndereco.add(editNumero, "1, 3");

		editComplemento = new JDirfEditAlfa();
		editComplemento.setMaxChars(25);
		editComplemento.setAtributoValidacao(this, EAtributo.REM_COMPLEMENTO);
		editComplemento.getComponenteEditor().addKeyListener(new EscDesfazer());
		pnlDetalhesEndereco.add(editComplemento, "3, 3");
		editComplemento.setButtonMensagem(null);

		editBairro = new JDirfEditAlfa();
		editBairro.setMaxChars(20);
		editBairro.setAtributoValidacao(this, EAtributo.REM_BAIRRO);
		editBairro.getComponenteEditor().addKeyListener(new EscDesfazer());
		pnlDetalhesEndereco.add(editBairro, "5, 3");

		editCaixaPostal = new JDirfEditMascara();
		editCaixaPostal.setCaracteresValidos("0123456789 ");
		editCaixaPostal.setMascara("**********");
		editCaixaPostal.setAtributoValidacao(this, EAtributo.REM_CAIXA_POSTAL);
		editCaixaPostal.getComponenteEditor().addKeyListener(new EscDesfazer());
		pnlDetalhesEndereco.add(editCaixaPostal, "7, 3");

		lblCidade = new JXLabel();
		lblCidade.setText("Cidade");
		panel.add(lblCidade, "2, 23");

		editCidade = new JDirfEditAlfa();
		editCidade.setMaxChars(40);
		editCidade.setButtonMensagem(null);
		editCidade.setAtributoValidacao(this, EAtributo.REM_CIDADE);
		editCidade.getComponenteEditor().addKeyListener(new EscDesfazer());
		panel.add(editCidade, "2, 25, 5, 1");

		lblEstadoprovncia = new JXLabel();
		lblEstadoprovncia.setText("Estado/Província");
		panel.add(lblEstadoprovncia, "2, 27");

		lblTelefone = new JXLabel();
		lblTelefone.setText("Telefone");
		panel.add(lblTelefone, "6, 27");

		editEstado = new JDirfEditAlfa();
		editEstado.setMaxChars(40);
		editEstado.setAtributoValidacao(this, EAtributo.REM_ESTADO);
		editEstado.getComponenteEditor().addKeyListener(new EscDesfazer());
		panel.add(editEstado, "2, 29, 3, 1");

		editTelefone = new JDirfEditMascara();
		editTelefone.setCaracteresValidos("0123456789 ");
		editTelefone.setMascara("***************");
		editTelefone.setAtributoValidacao(this, EAtributo.REM_TELEFONE);
		editTelefone.getComponenteEditor().addKeyListener(new EscDesfazer());
		panel.add(editTelefone, "6, 29");

		// The map is created after the country combo and its model already exist. This is why
		// PaisesComboModel.getSize checks for null.
		paises = new LinkedHashMap<String, Integer>();

		pnlValores = new JXPanel();
		// Card panel that receives the externally built values panel through anexarValores.
		add(pnlValores, "2, 10, fill, fill");
		pnlValores.setLayout(new CardLayout(0, 0));
		
		// Blank country entry with id 0, so an unselected or cleared combo maps to "no country".
		paises.put("", 0);

	}

	/**
	 * The argument must be a Component, or the cast throws ClassCastException. The component is
	 * added under the card name "pnlValores" and shown at once.
	 */
	public void anexarValores(Object panel) {
		pnlValores.add((Component) panel, "pnlValores");
		CardLayout cl = (CardLayout) pnlValores.getLayout();
		cl.show(pnlValores, "pnlValores");
	}

	/**
	 * Adapts labels and the visible document editor to the type code. PF shows CPF, and clears and
	 * disables the relation combo. PJ shows CNPJ, and the blank type shows the generic editor; in
	 * both of these the relation combo is only ever enabled, when the open declaration's
	 * getInPfPj() is "2", and it keeps any earlier enabled state. In every case the name limit is
	 * set to 150 and the controller reloads the income codes for the type.
	 */
	protected void configurarBeneficiario(String tipoBeneficiario) {
		if (tipoBeneficiario.equals(ETipoNi.PF.getTipoNi())) {
			lblNome.setText("Nome");
			lblCpfCnpj.setText("CPF");
			editCpf.setVisible(true);
			editCnpj.setVisible(false);
			editNi.setVisible(false);
			lblDescricaoRelacao.setText("");
			cmbRelacaoFPBeneficiario.setEnabled(false);
			cmbRelacaoFPBeneficiario.setValue("");
		} else if (tipoBeneficiario.equals(ETipoNi.PJ.getTipoNi())) {
			lblNome.setText("Nome empresarial");
			lblCpfCnpj.setText("CNPJ");
			editCpf.setVisible(false);
			editCnpj.setVisible(true);
			editNi.setVisible(false);
			// The open declaration must be non-null here, because getInPfPj() is called on it
			// directly.
			Dirfs declarante = DirfsBC.getDirfAberta();
			if (declarante.getInPfPj().equals("2")) {
				cmbRelacaoFPBeneficiario.setEnabled(true);
			}

		} else {
			lblNome.setText("Nome/Nome empresarial");
			lblCpfCnpj.setText("CPF/CNPJ");
			editCpf.setVisible(false);
			editCnpj.setVisible(false);
			editNi.setVisible(true);
			Dirfs declarante = DirfsBC.getDirfAberta();
			if (declarante.getInPfPj().equals("2")) {
				cmbRelacaoFPBeneficiario.setEnabled(true);
			}
		}
		editNome.setMaxChars(150);
		controlador.recarregarCodigosReceita(tipoBeneficiario);
	}
	

	/**
	 * The condition groups as (not clicking the tree, not selecting a view, and focus not on a
	 * menu) OR (none of type, country and name blank). Validation is skipped only when the user is
	 * leaving through the tree, a view or a menu while a key field is still blank. Example:
	 * clicking the tree with an empty name returns true without validating, but clicking it with
	 * all three filled still validates. The result is false when the controller reported an error
	 * through exibirErro during the call.
	 */
	@Override
	public boolean validar(EAtributo atributo) {

		if (naoValidar) {
			return true;
		} else if ((!UtilsTree.isClicandoNaArvore() && !UtilsTree.isSelecionandoVisao())
				&& !Utils.isFocoMenu()
				|| (!camposEmBranco())) {
			temErro = false;
			controlador.validar(atributo);
			return !temErro;
		}
		return true;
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
		this.controlador = (IManterRendimentosPagosResidentesExteriorControlador) controlador;
	}

	@Override
	public void setDefaultFoco() {
		if (cmbTipoBeneficiario.isShowing()) {
			cmbTipoBeneficiario.grabFocus();
		}
	}

	/**
	 * temErro is set first, so validar sees the error even if displaying it throws. Any exception
	 * from the tree sync or the display is swallowed.
	 */
	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		try {
			temErro = true;
			UtilsTree.sincronizarSelecao(EViewOption.FUNDO_CLUBE.getDefault());
			ExibidorErro.exibir(erro);

		} catch (Exception e) {
		}
	}

	/**
	 * Uses Brazilian grouping. For example, position 3 of 1234 displays as "3/1.234".
	 */
	@Override
	public void atualizarContador(int posicao, int total) {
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

	/**
	 * Shows confirmation message MSG652_INT and returns its answer as permission to delete.
	 */
	@Override
	public boolean podeExcluir() {
		return Utils.exibirMensagem(EMensagem.MSG652_INT);
	}

	@Override
	public void setNaoValidar(boolean valor) {
		this.naoValidar = valor;
	}

	/**
	 * Strips anything shaped like a markup tag from the suffix. For example, "<b>Ana</b>" becomes
	 * the default title + " - Ana". A null titulo throws NullPointerException.
	 */
	@Override
	public void setTitulo(String titulo) {
		lblBeneficiarioDec.setText(DEFAULT_TITLE + " - " + titulo.replaceAll("<[^>]*>", ""));
	}

	/**
	 * Reads the currently selected type, so setTipoBeneficiario should run first. With no type,
	 * the number is written into both the CPF and CNPJ editors. The generic editor is always
	 * cleared.
	 */
	@Override
	public void setNumeroDocumento(String numeroDocumento) {
		if (this.getTipoBeneficiario().equals(ETipoNi.PF.getTipoNi())) {
			editCpf.setConteudoNovo(numeroDocumento);
		} else if (this.getTipoBeneficiario().equals(ETipoNi.PJ.getTipoNi())) {
			editCnpj.setConteudoNovo(numeroDocumento);
		} else {
			editCpf.setConteudoNovo(numeroDocumento);
			editCnpj.setConteudoNovo(numeroDocumento);
		}
		editNi.setConteudoNovo("");
	}

	@Override
	public void setNome(String nome) {
		editNome.setConteudoNovo(nome);
	}

	@Override
	public void setLogradouro(String logradouro) {
		editLogradouro.setConteudoNovo(logradouro);
	}

	@Override
	public void setComplemento(String complemento) {
		editComplemento.setConteudoNovo(complemento);
	}

	/**
	 * A null number is shown as an empty field. The same holds for the postal code and phone
	 * setters below.
	 */
	@Override
	public void setNumero(String numero) {
		if (numero != null) {
			editNumero.setConteudoNovo(numero);
		} else {
			editNumero.setConteudoNovo("");
		}
	}

	@Override
	public void setBairro(String bairro) {
		editBairro.setConteudoNovo(bairro);
	}

	@Override
	public void setCaixaPostal(String caixaPostal) {
		if (caixaPostal != null) {
			editCaixaPostal.setConteudoNovo(caixaPostal);
		} else {
			editCaixaPostal.setConteudoNovo("");
		}
	}

	@Override
	public void setCidade(String cidade) {
		editCidade.setConteudoNovo(cidade);
	}

	@Override
	public void setTelefone(String telefone) {
		if (telefone != null) {
			editTelefone.setConteudoNovo(telefone);
		} else {
			editTelefone.setConteudoNovo("");
		}
	}

	@Override
	public void setEstado(String estado) {
		editEstado.setConteudoNovo(estado);
	}

	@Override
	public void setNif(String nif) {
		editNif.setConteudoNovo(nif);
	}

	/**
	 * Enables Desfazer, then selects the combo entry whose index equals the code. The selection
	 * fires the combo's action listener, which runs configurarBeneficiario. A null or empty code
	 * selects the blank entry. A non-numeric code throws NumberFormatException, and an index
	 * beyond the list makes JComboBox throw IllegalArgumentException.
	 */
	@Override
	public void setTipoBeneficiario(String tipoBeneficiario) {
		toolBarNavegacaoPanel.habilitar(true, EBotaoNavegacao.DESFAZER);
		if (tipoBeneficiario != null && !tipoBeneficiario.isEmpty()) {
			cmbTipoBeneficiario.setSelectedIndex(Integer.parseInt(tipoBeneficiario));
		} else {
			cmbTipoBeneficiario.setSelectedIndex(0);
		}
	}

	/**
	 * Countries must already be loaded through adicionarPais. An unknown id resolves to "", which
	 * is the blank entry.
	 */
	@Override
	public void setIdPais(int rempId) {
		String nomePais = procurarPorId(rempId);
		cmbPais.setText(nomePais);
	}

	/**
	 * Linear scan in insertion order that returns the first name mapped to the id. Id 0 always
	 * finds the seeded "" entry.
	 */
	private String procurarPorId(int rempId) {
		for (Map.Entry<String, Integer> entry : paises.entrySet()) {
			if (entry.getValue() == rempId) {
				return entry.getKey();
			}
		}
		return "";
	}

	/**
	 * Adding an existing name replaces its id but keeps its original position in the list.
	 */
	@Override
	public void adicionarPais(int id, String nome) {
		paises.put(nome, new Integer(id));
	}

	/**
	 * The ultimo flag is passed through to the combo, which signals that the last row is being
	 * added.
	 */
	@Override
	public void adicionarRelacaoFonteBeneficiaro(String id, String descricao, boolean ultimo) {
		cmbRelacaoFPBeneficiario.addTableData(id, descricao, ultimo);
	}
	
	/**
	 * Combo model that holds no list of its own. Size and elements are read from paises on every
	 * call, and only the selected name is stored here.
	 */
	class PaisesComboModel extends AbstractListModel implements ComboBoxModel {

		private static final long serialVersionUID = 8322046753598424082L;

		private String selectedItem = null;

		@Override
		public int getSize() {
			if (paises != null) {
				return paises.size();
			}
			return 0;
		}

		@Override
		public Object getElementAt(int index) {
			// Builds the key array on every call and indexes it, so elements follow the map's
			// insertion order.
			return paises.keySet().toArray()[index];
		}

		@Override
		public void setSelectedItem(Object anItem) {
			// Fires a change event only when the selection actually changes, including from null
			// to a value. The -1, -1 range is Swing's convention for a selection change.
			if ((selectedItem != null && !selectedItem.equals(anItem)) || selectedItem == null && anItem != null) {
				selectedItem = (String) anItem;
				fireContentsChanged(this, -1, -1);
			}
		}

		@Override
		public Object getSelectedItem() {
			return selectedItem;
		}
		
		/**
		 * Returns null when the selected text is not a key of paises.
		 */
		public Integer getIdPais(){
			return paises.get(getSelectedItem());
		}
	}

	/**
	 * Strips the mask from whichever editor matches the selected type; the blank type reads the
	 * generic editor.
	 */
	@Override
	public String getNumeroDocumento() {
		if (this.getTipoBeneficiario().equals(ETipoNi.PF.getTipoNi())) {
			return UtilitariosString.retiraMascara(editCpf.getText());
		} else if (this.getTipoBeneficiario().equals(ETipoNi.PJ.getTipoNi())) {
			return UtilitariosString.retiraMascara(editCnpj.getText());
		} else {
			return UtilitariosString.retiraMascara(editNi.getText());
		}
	}

	@Override
	public String getNome() {
		return editNome.getText();
	}

	@Override
	public String getLogradouro() {
		return editLogradouro.getText();
	}

	@Override
	public String getComplemento() {
		return editComplemento.getText();
	}

	@Override
	public String getNumero() {
		return editNumero.getText();
	}

	@Override
	public String getBairro() {
		return editBairro.getText();
	}

	@Override
	public String getCaixaPostal() {
		return editCaixaPostal.getText();
	}

	@Override
	public String getCidade() {
		return editCidade.getText();
	}

	@Override
	public String getTelefone() {
		return editTelefone.getText();
	}

	@Override
	public String getEstado() {
		return editEstado.getText();
	}

	@Override
	public String getNif() {
		return editNif.getText();
	}

	/**
	 * Index 0, the blank entry, and -1, nothing selected, both yield "".
	 */
	@Override
	public String getTipoBeneficiario() {

		if (cmbTipoBeneficiario.getSelectedIndex() > 0) {
			return cmbTipoBeneficiario.getSelectedIndex() + "";
		}
		return "";
	}

	@Override
	public int getIdPais() {
		return paisesComboModel.getIdPais();
	}
	
	@Override
	public void setRelacaoFonteBeneficiario(String id){
	  cmbRelacaoFPBeneficiario.setValue(id);
	}
	
	@Override
	public String getRelacaoFonteBeneficiario(){
		return cmbRelacaoFPBeneficiario.getValue();
	}

	/**
	 * Selects the radio button only for "S"; any other value, including null, deselects it. If no
	 * country is chosen (id 0), both reasons are cleared whatever was passed in, so call this
	 * after setIdPais.
	 */
	@Override
	public void setInPaisDispensaNif(String inPaisDispensaNif) {

		if (inPaisDispensaNif != null && inPaisDispensaNif.equals("S")) {
			radInPaisDispensaNif.setSelected(inPaisDispensaNif.equals(ETipoCharacter.TRUE.toChar().toString()));
		} else {
			radInPaisDispensaNif.setSelected(false);
		}

		if (getIdPais() == 0) {
			grpMotivoNaoPreenchimentoNif.clearSelection();
		}

	}

	/**
	 * Same rules as setInPaisDispensaNif, applied to the beneficiary-exemption button.
	 */
	@Override
	public void setInBenefDispensaNif(String inBenefDispensaNif) {

		if (inBenefDispensaNif != null && inBenefDispensaNif.equals("S")) {
			radInBenefDispensaNif.setSelected(inBenefDispensaNif.equals(ETipoCharacter.TRUE.toChar().toString()));
		} else {
			radInBenefDispensaNif.setSelected(false);
		}

		if (getIdPais() == 0) {
			grpMotivoNaoPreenchimentoNif.clearSelection();
		}
	}

	/**
	 * Maps the radio state to the TRUE or FALSE character code of ETipoCharacter.
	 */
	@Override
	public String getInPaisDispensaNif() {
		return radInPaisDispensaNif.isSelected() ? ETipoCharacter.TRUE.toChar().toString()
				: ETipoCharacter.FALSE.toChar().toString();
	}

	@Override
	public String getInBenefDispensaNif() {
		return radInBenefDispensaNif.isSelected() ? ETipoCharacter.TRUE.toChar().toString()
				: ETipoCharacter.FALSE.toChar().toString();
	}
	
	public JXPanel getPnlValores() {
		return pnlValores;
	}

	/**
	 * Attached to most editors. ESC is acted on only while Incluir is disabled, and it clicks
	 * Desfazer programmatically so that the button's own listeners run as for a mouse click.
	 */
	class EscDesfazer extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			if (!toolBarNavegacaoPanel.getBtoIncluir().isEnabled() && e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				toolBarNavegacaoPanel.getBtoDesfazer().doClick();
			}
		}
	}

	@Override
	public void editNifSetFocus() {
		editNif.setaFoco(true);
	}
	
	/**
	 * True when any of type, country or name is missing, with country id 0 counting as missing.
	 * validar uses it to decide whether to skip validation while focus leaves for the tree or a
	 * menu.
	 */
	private boolean camposEmBranco(){
		return getTipoBeneficiario().isEmpty()
			|| getIdPais() == 0
			|| getNome().isEmpty();
	}
}
