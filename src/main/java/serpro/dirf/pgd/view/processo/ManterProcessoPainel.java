/*
 * Builds and runs the Swing form for one legal process record: the process number, the type of
 * court, an optional lawyer or law firm (NI, name and amount paid), and a card area below that
 * holds a beneficiary panel. Field validation goes through validar. It clears temErro, asks the
 * controller to validate, and then reads temErro back, which exibirErro sets when a rule fails.
 * The main toolbar and the Esc key drive record navigation through the controller, while a second
 * toolbar handles deleting or undoing the lawyer data. Undo restores the values cached by the
 * lawyer setters. setControlador must run before any toolbar action or validation, because those
 * handlers dereference controlador.
 */
package serpro.dirf.pgd.view.processo;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXComboBox;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditNI;
import serpro.dirf.pgd.components.editor.JDirfEditValor;
import serpro.dirf.pgd.components.editor.JDirfXComboBox;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.processo.IManterProcessoControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.CodigoRetencaoTableModel;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.ITitulador;
import serpro.ppgd.gui.xbeans.JEditNI;

public class ManterProcessoPainel extends JXPanel implements IManterProcessoVisao, INavegadorVisao, ITitulador {

	private static final long serialVersionUID = 3871542279244991422L;
	private IManterProcessoControlador controlador;
	private JDirfEditAlfa 			   editNProcesso;
	private JDirfXComboBox 			   cmbTipoProcesso;
	private JXLabel    				   lblContador;
	private ToolBarNavegacaoPanel 	   toolBarNavegacaoPanel;
	/**
	 * Cleared by validar just before controller.validar and set by exibirErro, so validar's result
	 * depends on the controller reporting failures through exibirErro during that call.
	 */
	private boolean 				   temErro;
	private JXTable 				   tabCdRetencao;
	private JXPanel 				   pnlBeneficiario;
	/**
	 * While true, validar accepts every attribute without consulting the controller.
	 */
	private boolean 				   naoValidar;
	private JXLabel 				   lblBeneficiarioDec;
	/**
	 * Fixed prefix of the title label; setTitulo appends to it instead of replacing it.
	 */
	private final String 			   DEFAULT_TITLE  	= "Justi\u00e7a do trabalho/federal/estadual/Distrito Federal";
	private JXLabel 				   lblIdentificaoDoAdvogadoescritrio;
	private JXPanel 				   panelAdvogado;
	private JXLabel 				   lblCpfCnpjAdvogado;
	private JDirfEditNI                editNIAdvogado;
	private JXLabel 				   lblNomeAdvogado;
	private JDirfEditAlfa              editNomeAdvogado;
	/**
	 * Once the MSG532 message has been shown by msgCdRetencao, this stays true and the message is
	 * not shown again for this panel instance.
	 */
	private boolean				   	   leuMensagem;
	private ToolBarNavegacaoPanel 	   toolBarAdvogado;
	/**
	 * Snapshots of the last values loaded through setNiAdvogado, setNomeAdvogado and
	 * setValorPagoAdvogado; desfazerAdvogado writes them back into the fields.
	 */
	private String 					   oldNiAdvogado;
	private String 					   oldNomeAdvogado;
	private String  				   oldValorPago;
	private JDirfEditValor 			   editValorPago;
	private JXLabel 				   lblValorPagoAo;
	private JXPanel 				   pnlIdentificacaoAdvogado;

	public ManterProcessoPainel() {		
		// Outer grid: title in row 2, separator in row 4, subtitle in row 6, the record panel in
		// row 8, and a growing row 10 for the beneficiary cards.
		this.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
				new RowSpec[] {
						FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),}));

		lblBeneficiarioDec = new JXLabel();
		AplicarTema.label(lblBeneficiarioDec);
		lblBeneficiarioDec.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
		lblBeneficiarioDec.setText(DEFAULT_TITLE);
		lblBeneficiarioDec.setIcon(Constantes.ICONE_JUSTICA);
		this.add(lblBeneficiarioDec, "2, 2");
		
		JSeparator separator = new JSeparator();
		this.add(separator, "2, 4");

		JXLabel lblIdentificacaoProcesso = new JXLabel();
		AplicarTema.label(lblIdentificacaoProcesso);
		lblIdentificacaoProcesso.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblIdentificacaoProcesso.setText("Identifica\u00e7\u00e3o do processo");
		this.add(lblIdentificacaoProcesso, "2, 6");

		JXPanel panel = new JXPanel();
		panel.setName("Navegador");
		AplicarTema.painel(panel,true);
		this.add(panel, "2, 8, fill, fill");
		// Inner grid of nine columns; the navigation toolbar spans rows 3 to 5 in column 8, and
		// the lawyer section spans columns 2 to 8 in row 6.
		panel.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("80dlu:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("right:default"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("right:default"),
				FormSpecs.RELATED_GAP_COLSPEC,},
				new RowSpec[] {
						FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("top:default")}));

		JXLabel lblNumeroProcesso = new JXLabel();
		lblNumeroProcesso.setText("N\u00famero do processo");
		panel.add(lblNumeroProcesso, "2, 2");

		JXLabel lblJustica = new JXLabel();
		lblJustica.setText("Justi\u00e7a");
		panel.add(lblJustica, "4, 2");

		lblContador = new JXLabel();
		lblContador.setText("0/0");
		panel.add(lblContador, "8, 2");
	
		editNProcesso = new JDirfEditAlfa();
		editNProcesso.setMaxChars(20);
		editNProcesso.setButtonMensagem(null);
		editNProcesso.setAtributoValidacao(this, EAtributo.PROCESSO_NUMERO_PROCESSO);
		// Esc in the number field can trigger Desfazer; see EscDesfazer.
		editNProcesso.getComponenteEditor().addKeyListener(new EscDesfazer());
		((JTextField) editNProcesso.getComponenteEditor()).addKeyListener(new KeyListener() {

			@Override
			public void keyTyped(KeyEvent e) {
				//Aceita apenas letras, digitos, backspace e delete
				char c = e.getKeyChar();
				// Only ASCII letters, digits, backspace and delete get through; anything else,
				// such as '-', '.', a space or an accented letter, is consumed before it reaches
				// the field.
				if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == KeyEvent.VK_BACK_SPACE || c == KeyEvent.VK_DELETE) {
				} else {
					e.consume();
				}
			}

			@Override
			public void keyReleased(KeyEvent e) {

			}

			@Override
			public void keyPressed(KeyEvent e) {

			}
		});

		panel.add(editNProcesso, "2, 4");

		cmbTipoProcesso = new JDirfXComboBox();
		// The position in this list is the stored code: 0 is blank, 1 Federal, 2 Trabalho, 3
		// Estadual/Distrito Federal. setTipoProcesso and getTipoProcesso both depend on this
		// order.
		cmbTipoProcesso.setModel(new DefaultComboBoxModel<>(new String[] {"", "Federal", "Trabalho", "Estadual/Distrito Federal" }));
		cmbTipoProcesso.setAtributoValidacao(this, EAtributo.PROCESSO_TIPO_JUSTICA);
		cmbTipoProcesso.habilitarAutoCompletion();
		Component editorComponent = cmbTipoProcesso.getEditor().getEditorComponent();
		// Keeps the text black when habilitarTipoProcesso(false) disables the combo, so the
		// selection stays readable.
		if(editorComponent instanceof JTextComponent){
			((JTextComponent)editorComponent).setDisabledTextColor(Color.black);
		}
		cmbTipoProcesso.getEditor().getEditorComponent().addKeyListener(new EscDesfazer());

		panel.add(cmbTipoProcesso, "4, 4, 3, 1");

		tabCdRetencao = new JXTable(new CodigoRetencaoTableModel());
		tabCdRetencao.getColumnModel().getColumn(0).setPreferredWidth(50);
		// Overrides the alignment setter so that whatever alignment is requested, the first column
		// is always centred.
		tabCdRetencao.getColumnModel().getColumn(0).setCellRenderer(new DefaultTableCellRenderer(){
			@Override
			public void setHorizontalAlignment(int alignment) {
				super.setHorizontalAlignment(SwingConstants.CENTER);
			}
		});
		tabCdRetencao.getColumnModel().getColumn(1).setPreferredWidth(600);

		toolBarNavegacaoPanel = new ToolBarNavegacaoPanel(EBotaoNavegacao.PESQUISAR, EBotaoNavegacao.PRIMEIRO,EBotaoNavegacao.ANTERIOR,EBotaoNavegacao.PROXIMO,EBotaoNavegacao.ULTIMO, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR,EBotaoNavegacao.DESFAZER);
		// Pesquisar is wired with its own listener and calls the controller search directly.
		toolBarNavegacaoPanel.getBtoPesquisar().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				controlador.pesquisarProcesso();
			}
		});
		toolBarNavegacaoPanel.setNavegacaoHandler(new IToolBarNavegacaoHandler() {

			@Override
			public void actionHandler(EBotaoNavegacao botaoNavegacao) {
				// With Incluir enabled, Desfazer is turned into a simulated Esc keypress. Every
				// other case goes to the controller. After a Desfazer that the controller handled,
				// the form is restarted through iniciar only if Incluir is still disabled, and
				// focus then returns to the process number.
				if (toolBarNavegacaoPanel.getBtoIncluir().isEnabled() && botaoNavegacao == EBotaoNavegacao.DESFAZER) {
					Utils.simularEsc();
				}
				else {					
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
		panel.add(toolBarNavegacaoPanel, "8, 3, 1, 3, right, fill");

		pnlIdentificacaoAdvogado = new JXPanel();
		AplicarTema.painel(pnlIdentificacaoAdvogado, false);
		panel.add(pnlIdentificacaoAdvogado, "2, 6, 7, 1");
		pnlIdentificacaoAdvogado.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("default:grow"),},
				new RowSpec[] {
						FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.LINE_GAP_ROWSPEC,
						RowSpec.decode("57px"),
						FormSpecs.RELATED_GAP_ROWSPEC,}));

		lblIdentificaoDoAdvogadoescritrio = new JXLabel();
		pnlIdentificacaoAdvogado.add(lblIdentificaoDoAdvogadoescritrio, "1, 1");
		AplicarTema.label(lblIdentificaoDoAdvogadoescritrio);
		lblIdentificaoDoAdvogadoescritrio.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblIdentificaoDoAdvogadoescritrio.setText("Identifica\u00e7\u00e3o do advogado/escrit\u00f3rio de advocacia");

		panelAdvogado = new JXPanel();
		pnlIdentificacaoAdvogado.add(panelAdvogado, "1, 3");
		AplicarTema.painel(panelAdvogado, true);
		panelAdvogado.setLayout(new FormLayout(new ColumnSpec[] {FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("80dlu"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("80dlu"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("right:default"),},
				new RowSpec[] {FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));

		lblCpfCnpjAdvogado = new JXLabel();
		lblCpfCnpjAdvogado.setText("CPF/CNPJ");
		panelAdvogado.add(lblCpfCnpjAdvogado, "2, 2");

		lblNomeAdvogado = new JXLabel();
		lblNomeAdvogado.setText("Nome/Nome empresarial");
		panelAdvogado.add(lblNomeAdvogado, "4, 2");

		editNIAdvogado = new JDirfEditNI("editNIAdvogado");
		// Leaving the NI component recomputes the name length limit from the CPF/CNPJ length now
		// typed.
		editNIAdvogado.getComponente().addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				tratarNomeAdvogado();
			}
		});
		editNIAdvogado.setButtonMensagem(null);
		editNIAdvogado.setAtributoValidacao(this, EAtributo.PROCESSO_NI_ADVOGADO);
		
		lblValorPagoAo = new JXLabel();
		lblValorPagoAo.setText("Valor pago ao adv./escr.");
		panelAdvogado.add(lblValorPagoAo, "6, 2");
		((JTextField) editNIAdvogado.getComponenteEditor()).addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// A non-empty NI enables Excluir and Desfazer on the lawyer toolbar; an empty one
				// disables them and clears the name, so no name is left without an NI.
				if (!editNIAdvogado.getText().isEmpty()) {
					toolBarAdvogado.habilitar(true, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.EXCLUIR);
				}
				else {
					toolBarAdvogado.habilitar(false, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.EXCLUIR);
					editNomeAdvogado.setText("");
				}
			}
		});
		panelAdvogado.add(editNIAdvogado, "2, 4");

		editNomeAdvogado = new JDirfEditAlfa();
		editNomeAdvogado.setButtonMensagem(null);
		editNomeAdvogado.setAtributoValidacao(this, EAtributo.PROCESSO_NOME_ADVOGADO);
		editNomeAdvogado.setMaxChars(AtributoNegocio.TAMANHO_NOME_PJ);

		// When the name field gains focus, its limit is refreshed first; if the unmasked NI is
		// empty, focus moves on, so a name cannot be typed before an NI.
		editNomeAdvogado.getComponenteFoco().addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				tratarNomeAdvogado();
				//O Campo de NI esta vazio
				if (getNiAdvogado().isEmpty()) {					
					editNomeAdvogado.getComponenteFoco().transferFocus();
				}
			}
		});
		
		panelAdvogado.add(editNomeAdvogado, "4, 4");

		toolBarAdvogado = new ToolBarNavegacaoPanel(EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.DESFAZER);
		// Desfazer is handled locally by desfazerAdvogado; every other lawyer button (here only
		// Excluir) is passed to controller.advogadoTratador.
		toolBarAdvogado.setNavegacaoHandler(new IToolBarNavegacaoHandler() {

			@Override
			public void actionHandler(EBotaoNavegacao botaoNavegacao) {
				if (botaoNavegacao != EBotaoNavegacao.DESFAZER) {
					controlador.advogadoTratador(botaoNavegacao);
				}
				else {
					desfazerAdvogado();
				}
			}

		});

		// The lawyer buttons start disabled and are enabled only once an NI is present.
		toolBarAdvogado.habilitar(false, EBotaoNavegacao.DESFAZER,EBotaoNavegacao.EXCLUIR);
		editValorPago= new JDirfEditValor();
		editValorPago.setPreferredSize(new Dimension(48, 20));
		editValorPago.setAtributoValidacao(this, EAtributo.PROCESSO_VALOR_PAGO);
		panelAdvogado.add(editValorPago, "6, 4");
		panelAdvogado.add(toolBarAdvogado, "8, 4, fill, fill");

		pnlBeneficiario = new JXPanel();
		// Spans all three outer columns of row 10, so beneficiary panels use the full width.
		this.add(pnlBeneficiario, "1, 10, 3, 1, fill, fill");
		pnlBeneficiario.setLayout(new CardLayout(0, 0));

		JXPanel panelVazio = new JXPanel();
		// An empty placeholder card is shown until a real beneficiary panel is attached.
		anexarBeneficiario(panelVazio);
		leuMensagem = false; 
	}
	/**
	 * When the unmasked NI has exactly TAMANHO_CPF characters, the name is limited to
	 * TAMANHO_NOME_PF and a longer existing name is cut to that size. Any other length (a CNPJ, a
	 * partly typed value or an empty field) allows TAMANHO_NOME_PJ and cuts nothing.
	 */
	private void tratarNomeAdvogado() {
		//Nome Advogado com 60 caracteres 11 NI
		int cont = UtilitariosString.retiraMascara(editNIAdvogado.getText().trim()).length();
		if (cont == AtributoNegocio.TAMANHO_CPF) {
			editNomeAdvogado.setMaxChars(AtributoNegocio.TAMANHO_NOME_PF);
			if (editNomeAdvogado.getText().length() > AtributoNegocio.TAMANHO_NOME_PF) {
				editNomeAdvogado.setText(editNomeAdvogado.getText().substring(0, AtributoNegocio.TAMANHO_NOME_PF));
			}
		}
		else {
			editNomeAdvogado.setMaxChars(AtributoNegocio.TAMANHO_NOME_PJ);			
		}
	}
	/**
	 * Writes back the snapshot from the last load, then sets the lawyer buttons from the restored
	 * NI with its mask removed and trimmed. If that NI is empty, the name is cleared as well.
	 */
	protected void desfazerAdvogado() {
		editNIAdvogado.setText(oldNiAdvogado);
		editNomeAdvogado.setText(oldNomeAdvogado);
		editValorPago.setText(oldValorPago);
		if (!UtilitariosString.retiraMascara(editNIAdvogado.getText()).trim().isEmpty()) {
			toolBarAdvogado.habilitar(true, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.EXCLUIR);
		}
		else {
			toolBarAdvogado.habilitar(false, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.EXCLUIR);
			editNomeAdvogado.setText("");
		}
	}
	@Override
	public void anexarBeneficiario(Object painel) {
		this.pnlBeneficiario.add((Component) painel, "pnlBeneficiario");
		CardLayout cl = (CardLayout) pnlBeneficiario.getLayout();
		cl.show(pnlBeneficiario, "pnlBeneficiario");
	}

	@Override
	public boolean validar(EAtributo atributo) {
		//Sem advogado informado o nome nao e validado
		if (!toolBarAdvogado.getBtoExcluir().isEnabled() && atributo == EAtributo.PROCESSO_NOME_ADVOGADO) {
			return true;
		}
		if (naoValidar) return true;
		if ((UtilsTree.isClicandoNaArvore() || UtilsTree.isSelecionandoVisao() || Utils.isFocoMenu()) && camposEmBranco()) {
			return true;
		}
		this.temErro = false;
		controlador.validar(atributo);
		return !temErro;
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
		this.controlador = (IManterProcessoControlador) controlador;
	}
	@Override
	public void setDefaultFoco() {
		if (editNProcesso.getComponenteFoco().isShowing()) {
			editNProcesso.getComponenteFoco().grabFocus();
			editNProcesso.getComponente().selectAll();
		}
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		try {
			this.temErro = true;
			UtilsTree.sincronizarSelecao(EViewOption.PROCESSO.getDefault());
			ExibidorErro.exibir(erro);
		} catch (Exception e) {}
	}

	@Override
	public void moverFoco(EAtributo atributo) {
		// Errors on either the NI or the name move focus to the NI field; PROCESSO_VALOR_PAGO and
		// other attributes leave focus where it is.
		switch (atributo) {
		case PROCESSO_NUMERO_PROCESSO:
			editNProcesso.getComponenteFoco().grabFocus();
			break;
		case PROCESSO_TIPO_JUSTICA:
			cmbTipoProcesso.grabFocus();
			break;
		case PROCESSO_NI_ADVOGADO:
			editNIAdvogado.getComponenteFoco().grabFocus();
			break;
		case PROCESSO_NOME_ADVOGADO:
			editNIAdvogado.getComponenteFoco().grabFocus();
			break;
		default:
			break;
		}

	}

	@Override
	public void atualizarContador(int posicao, int total) {
		// Uses Brazilian grouping, so position 1234 of 5000 is shown as "1.234/5.000".
		DecimalFormat df = new DecimalFormat("#,##0", new DecimalFormatSymbols(new Locale("pt","BR")));
		this.getContador().setText(df.format(posicao)+"/"+df.format(total));
	}

	@Override
	public void habilitarBotoes(boolean habilitar, EBotaoNavegacao ...botao) {
		getToolBarNavegacaoPanel().habilitar(habilitar,botao);		
	}

	public JXLabel getContador() {
		return lblContador;
	}
	public ToolBarNavegacaoPanel getToolBarNavegacaoPanel() {
		return toolBarNavegacaoPanel;
	}

	@Override
	public void setNProcesso(String nprocesso) {
		// Loading a number enables Desfazer on the main toolbar before the value is set.
		toolBarNavegacaoPanel.habilitar(true,EBotaoNavegacao.DESFAZER);
		editNProcesso.setConteudoNovo(nprocesso);
	}
	@Override
	public void setTipoProcesso(String justica) {
		// The string is parsed as a combo index; "2" selects Trabalho, and null or empty selects
		// the blank entry. Non-numeric text throws NumberFormatException, and an index outside 0
		// to 3 makes JComboBox throw IllegalArgumentException.
		if (justica != null && !justica.isEmpty()) {
			cmbTipoProcesso.setSelectedIndex(Integer.parseInt(justica));
		}else { 
			this.cmbTipoProcesso.setSelectedIndex(0);
		}
	}
	@Override
	public String getNProcesso() {
		// Returns the number with the mask removed, which camposEmBranco also relies on.
		return UtilitariosString.retiraMascara(editNProcesso.getText());
	}
	@Override
	public String getTipoProcesso() {
		// Reverse of setTipoProcesso: index 3 gives "3", and the blank entry gives "".
		if (cmbTipoProcesso.getSelectedIndex() != 0) {
			return cmbTipoProcesso.getSelectedIndex()+"";
		}
		else return "";
	}
	@Override
	public JDirfEditNI getEditNI() {
		return this.editNIAdvogado;
	}

	/**
	 * Clears undo history in both lawyer editors, so the loaded values become the new baseline. It
	 * also enables or disables the lawyer buttons from the given NI and records it for
	 * desfazerAdvogado.
	 */
	@Override
	public void setNiAdvogado(String niAdvogado) {
		editNIAdvogado.clearUndo();
		editNomeAdvogado.clearUndo();
		if (niAdvogado != null && !niAdvogado.isEmpty()) {
			toolBarAdvogado.habilitar(true, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.EXCLUIR);
		}
		else {
			toolBarAdvogado.habilitar(false, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.EXCLUIR);
		}
		editNIAdvogado.setConteudoNovo(niAdvogado);
		oldNiAdvogado = niAdvogado;
	}
	@Override
	public void setNomeAdvogado(String nomeAdvogado) {
		editNomeAdvogado.setConteudoNovo(nomeAdvogado);
		oldNomeAdvogado = nomeAdvogado;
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
	public boolean podeExcluir() {
		// Returns the user's answer to the deletion confirmation, which shows the unmasked process
		// number.
		return Utils.exibirMensagem(Mensagens.EMensagem.MSG340_INT, new String[]{getNProcesso()});

	}
	@Override
	public void setNaoValidar(boolean b) {
		naoValidar = b;
	}
	@Override
	public void setTitulo(String titulo) {
		// Removes anything shaped like a tag before appending, so "<b>X</b>" becomes "X" after the
		// fixed prefix.
		lblBeneficiarioDec.setText(DEFAULT_TITLE+" - "+titulo.replaceAll("<[^>]*>", ""));
	}
	@Override
	public void habilitarTipoProcesso(boolean habilitar) {
		cmbTipoProcesso.setEnabled(habilitar);
	}
	public JXComboBox getCmbTipoProcesso() {
		return cmbTipoProcesso;
	}
	@Override
	public void focoAdvogado() {
		moverFoco(EAtributo.PROCESSO_NI_ADVOGADO);
	}
	@Override
	public void msgCdRetencao() {
		// Runs only while the combo is on screen and the message has not been read. The dialog is
		// deferred to the event queue; after it closes, the popup is hidden and focus leaves the
		// combo.
		if (cmbTipoProcesso.isShowing() && !leuMensagem) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					Utils.exibirMensagem(Mensagens.EMensagem.MSG532_INT);
					leuMensagem = true;
					cmbTipoProcesso.hidePopup();
					cmbTipoProcesso.setPopupVisible(false);
					cmbTipoProcesso.transferFocus();

				}
			});
		}
	}
	public ToolBarNavegacaoPanel getToolBarAdvogado() {
		return toolBarAdvogado;
	}
	@Override
	public boolean podeExcluirAdvogado() {
		// Confirmation shows the NI formatted from its unmasked digits, followed by the name; it
		// returns the user's answer.
		return Utils.exibirMensagem(Mensagens.EMensagem.MSG250_INT, new String[]{UtilitariosString.formataNI(getNiAdvogado()), getNomeAdvogado()});
	}
	@Override
	public void setValorPagoAdvogado(String valorPagoAdvogado) {
		// Also stores the value as the undo snapshot for desfazerAdvogado.
		editValorPago.setConteudoNovo(valorPagoAdvogado);
		oldValorPago = valorPagoAdvogado;
	}
	@Override
	public String getValorPagoAdvogado() {
		return editValorPago.getText();
	}
	public void setVisibilidadeAdvogado(boolean b) {
		// Hides or shows the whole lawyer section, including its title and toolbar.
		pnlIdentificacaoAdvogado.setVisible(b);
	}
	public void habilitarNumeroProcesso(boolean b) {
		// Clearing focusable as well as editable makes Tab skip the locked number field.
		editNProcesso.getComponente().setEditable(b);
		editNProcesso.getComponente().setFocusable(b);
	}

	/**
	 * While Incluir is disabled, Esc in a field clicks Desfazer programmatically; in any other
	 * state, Esc does nothing here.
	 */
	class EscDesfazer extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			if (!toolBarNavegacaoPanel.getBtoIncluir().isEnabled() && e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				toolBarNavegacaoPanel.getBtoDesfazer().doClick();;
			}
		}
	}

	@Override
	public JEditNI getEditNIAdvogado() {
		return this.editNIAdvogado;
	}
	/**
	 * True only when both the unmasked number and the court type are blank; a single filled field
	 * means the form is not blank.
	 */
	private boolean camposEmBranco() {
		if (getNProcesso().isEmpty() && getTipoProcesso().isEmpty()) {
			return true;
		}
		else
			return false;
	}
}
