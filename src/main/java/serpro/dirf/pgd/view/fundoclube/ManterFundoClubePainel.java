/*
 * Swing panel for editing one fund or club record: a CNPJ field, a name field, a position counter,
 * a navigation toolbar and a card area that holds an attached beneficiary view. setControlador
 * must run before any toolbar action or field validation, because the listeners and validar call
 * the controller directly. Field edits reach validar, which clears temErro, delegates to the
 * controller and reports failure only if exibirErro ran during that call. Pressing ESC in either
 * field while editing clicks Desfazer, which goes through the same toolbar handler as the button.
 */
package serpro.dirf.pgd.view.fundoclube;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCNPJ;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.fundoclube.IManterFundoClubeControlador;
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

public class ManterFundoClubePainel extends JXPanel implements IManterFundoClubeVisao, INavegadorVisao, ITitulador {
	private static final long serialVersionUID = -867241903534136570L;
	/**
	 * Set only through setControlador; every listener and validar dereferences it, so it must be
	 * set before the panel is used.
	 */
	private IManterFundoClubeControlador controlador;
	private JDirfEditCNPJ editCnpj;
	private JDirfEditAlfa editNome;
	private JXLabel lblContador;
	private ToolBarNavegacaoPanel toolBarNavegacaoPanel;

	/**
	 * Cleared by validar just before it calls the controller and set by exibirErro, so validar's
	 * result reflects only errors reported during that call.
	 */
	private boolean temErro;
	private JXTable tabCdRetencao;
	private JXPanel pnlBeneficiario;
	/**
	 * While true, validar accepts every attribute without consulting the controller.
	 */
	private boolean naoValidar;

	private JXLabel lblBeneficiarioDec;
	private final String DEFAULT_TITLE = "Fundo ou clube de investimentos";

	public ManterFundoClubePainel() {
		// Row 2 holds the title, row 4 the separator, row 6 the section label, row 8 the field
		// panel, and row 11, the only growing row, the beneficiary card area.
		setLayout(new FormLayout(new ColumnSpec[] {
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
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),}));

		lblBeneficiarioDec = new JXLabel();
		AplicarTema.label(lblBeneficiarioDec);
		lblBeneficiarioDec.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
		lblBeneficiarioDec.setText(DEFAULT_TITLE);
		lblBeneficiarioDec.setIcon(Constantes.ICONE_FUNDO);
		add(lblBeneficiarioDec, "2, 2");

		JSeparator separator = new JSeparator();
		add(separator, "2, 4");

		JXLabel lblIdentificaoDoBeneficirio = new JXLabel();
		AplicarTema.label(lblIdentificaoDoBeneficirio);
		lblIdentificaoDoBeneficirio.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblIdentificaoDoBeneficirio.setText("Identifica\u00E7\u00E3o" + " do fundo ou clube de investimentos");
		add(lblIdentificaoDoBeneficirio, "2, 6");

		JXPanel panel = new JXPanel();
		panel.setName("Navegador");
		AplicarTema.painel(panel, true);
		add(panel, "2, 8, fill, fill");
		// Column 2 is fixed at 80dlu for the CNPJ, column 4 grows for the name, and column 8 holds
		// the counter and the toolbar.
		panel.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("80dlu"),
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
				FormSpecs.RELATED_GAP_ROWSPEC,}));

		JXLabel lblCpfcnpj = new JXLabel();
		lblCpfcnpj.setText("CNPJ");
		panel.add(lblCpfcnpj, "2, 2");

		JXLabel lblNomenomeEmpresarial = new JXLabel();
		lblNomenomeEmpresarial.setText("Nome empresarial do fundo ou clube de investimentos");
		panel.add(lblNomenomeEmpresarial, "4, 2");

		lblContador = new JXLabel();
		// Stays at "0/0" until atualizarContador is called.
		lblContador.setText("0/0");
		panel.add(lblContador, "8, 2");

		editCnpj = new JDirfEditCNPJ();
		editCnpj.setButtonMensagem(null);
		// Registers this panel, as an IValidavelView, together with the attribute under which CNPJ
		// edits are validated.
		editCnpj.setAtributoValidacao(this, EAtributo.FUNDO_CLUBE_CNPJ);
		((JTextComponent)editCnpj.getComponenteEditor()).addKeyListener(new EscDesfazer());
		panel.add(editCnpj, "2, 4");

		editNome = new JDirfEditAlfa();
		editNome.setMaxChars(AtributoNegocio.TAMANHO_NOME_PJ);
		editNome.setButtonMensagem(null);
		editNome.setAtributoValidacao(this, EAtributo.FUNDO_CLUBE_NOME);
		((JTextComponent)editNome.getComponenteEditor()).addKeyListener(new EscDesfazer());
		// The name spans columns 4 to 6, leaving column 8 to the toolbar.
		panel.add(editNome, "4, 4, 3, 1");

		// LISTA COD RETENÇÃO FUNDO/CLUBE
		tabCdRetencao = new JXTable(new CodigoRetencaoTableModel());
		tabCdRetencao.getColumnModel().getColumn(0).setPreferredWidth(50);
		// Any alignment requested for this renderer is replaced with CENTER, so column 0 stays
		// centred whatever alignment is set later.
		tabCdRetencao.getColumnModel().getColumn(0).setCellRenderer(new DefaultTableCellRenderer() {
			@Override
			public void setHorizontalAlignment(int alignment) {
				super.setHorizontalAlignment(SwingConstants.CENTER);
			}
		});
		tabCdRetencao.getColumnModel().getColumn(1).setPreferredWidth(600);

		toolBarNavegacaoPanel = new ToolBarNavegacaoPanel(EBotaoNavegacao.PESQUISAR, EBotaoNavegacao.PRIMEIRO,
				EBotaoNavegacao.ANTERIOR, EBotaoNavegacao.PROXIMO, EBotaoNavegacao.ULTIMO, EBotaoNavegacao.INCLUIR,
				EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.DESFAZER);
		toolBarNavegacaoPanel.setNomeBase("FundoClube");
		// Pesquisar goes straight to the controller instead of through the navigation handler
		// below.
		toolBarNavegacaoPanel.getBtoPesquisar().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evento) {
				controlador.pesquisarFundoClube();
			}
		});

		// Disabled Incluir is treated as editing, the same rule EscDesfazer uses. Desfazer while
		// Incluir is enabled only simulates ESC. Any other button, or Desfazer while editing, goes
		// to the controller. After Desfazer, the controller's iniciar runs if Incluir is still
		// disabled, and focus then returns to the CNPJ.
		toolBarNavegacaoPanel.setNavegacaoHandler(new IToolBarNavegacaoHandler() {
			@Override
			public void actionHandler(EBotaoNavegacao botaoNavegacao) {
				// Limpa os campos e retorna para a pesquisa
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

		// Spans rows 3 to 5, so the toolbar sits beside both the labels and the fields.
		panel.add(toolBarNavegacaoPanel, "8, 3, 1, 3, right, fill");

		pnlBeneficiario = new JXPanel();
		// Columns 1 to 3 give the attached view the full width, with no side gaps.
		add(pnlBeneficiario, "1, 11, 3, 1, fill, fill");
		pnlBeneficiario.setLayout(new CardLayout(0, 0));
		
		JXPanel panelVazio = new JXPanel();
		// Starts the card area with an empty card, so something is shown before a beneficiary view
		// is attached.
		anexarBeneficiario(panelVazio);
		
		// Focuses the CNPJ only when it is empty, so reopening a loaded record leaves its
		// selection alone.
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				/* Seleciona o primeiro campo quando alguem selecionar esta visão pela árvore */
				if (editCnpj.getComponenteEditor().isShowing()) {
					if (((JTextField)editCnpj.getComponenteEditor()).getText().isEmpty()) {
						setDefaultFoco();
					}
				}
			}
		});
	}

	@Override
	public void anexarBeneficiario(Object visaoBeneficiario) {
		// Every view is added under the same card name, so CardLayout's show displays the one
		// added last.
		pnlBeneficiario.add((Component) visaoBeneficiario, "pnlBeneficiario");
		CardLayout cl = (CardLayout) (pnlBeneficiario.getLayout());
		cl.show(pnlBeneficiario, "pnlBeneficiario");
	}

	@Override
	public boolean validar(EAtributo atributo) {
		// Cancelar ou Remover, não precisa validar...
		if (naoValidar) {
			return true;
		}
		// Validation is skipped only when the change comes from a tree click, a view selection or
		// menu focus and both fields are blank. For example, clicking the tree with both fields
		// empty returns true with no controller call, but with a CNPJ typed the controller still
		// validates.
		if (!(UtilsTree.isClicandoNaArvore() || UtilsTree.isSelecionandoVisao() || Utils.isFocoMenu()) || !camposEmBranco()) {
			/*
			 * Conduta para não validar quando a alteração não vem dos
			 * componentes da tela.
			 */
			temErro = false;
			// If the controller reports an error through exibirErro during this call, temErro
			// becomes true and this returns false.
			controlador.validar(atributo);
			return !(temErro);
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
		this.controlador = (IManterFundoClubeControlador) controlador;

	}

	@Override
	public void setDefaultFoco() {
		// Acts only while the field is on screen, and selectAll lets new typing replace the
		// current CNPJ.
		if (editCnpj.getComponenteFoco().isShowing()) {
			editCnpj.getComponenteFoco().grabFocus();
			editCnpj.getComponente().selectAll();
		}
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		try {
			// Set before anything that can throw, because the catch below swallows failures and
			// validar must still see the error.
			temErro = true;
			UtilsTree.sincronizarSelecao(EViewOption.FUNDO_CLUBE.getDefault());
			ExibidorErro.exibir(erro);
			// A rejected CNPJ also clears the name, so no name stays paired with an invalid
			// number.
			if (erro.getAtributo() == EAtributo.FUNDO_CLUBE_CNPJ) {
				setNome("");
			}
			
		} catch (Exception e) {
			// Falhas ao exibir o erro são ignoradas
		}
	}

	public JDirfEditCNPJ getEditCnpj() {
		return editCnpj;
	}

	public JDirfEditAlfa getEditNome() {
		return editNome;
	}

	@Override
	public void atualizarContador(int posicao, int total) {
		// Brazilian grouping uses a dot: position 1234 of 12000 shows as "1.234/12.000".
		DecimalFormat df = new DecimalFormat("#,##0", new DecimalFormatSymbols(new Locale("pt", "BR")));
		getContador().setText(df.format(posicao) + "/" + df.format(total));

	}

	@Override
	public void habilitarBotoes(boolean flag, EBotaoNavegacao... botao) {
		getToolBarNavegacaoPanel().habilitar(flag, botao);

	}

	public JXLabel getContador() {
		return lblContador;
	}

	public ToolBarNavegacaoPanel getToolBarNavegacaoPanel() {
		return toolBarNavegacaoPanel;
	}

	@Override
	public void setCnpj(String nrPfPj) {
		// Loading a CNPJ enables Desfazer so the loaded values can be undone.
		toolBarNavegacaoPanel.habilitar(true, EBotaoNavegacao.DESFAZER);
		editCnpj.setConteudoNovo(nrPfPj);
		
	}

	@Override
	public void setNome(String nmNmEmpr) {
		editNome.setConteudoNovo(nmNmEmpr);
	}

	@Override
	public String getCnpj() {
		// Strips the mask characters, so callers and camposEmBranco compare only the number
		// itself.
		return UtilitariosString.retiraMascara(editCnpj.getText());
	}

	@Override
	public String getNome() {
		return editNome.getText();
	}

	@Override
	public boolean podeExcluir() {
		// Shows confirmation message MSG042_INT with the formatted CNPJ and the name; the returned
		// answer decides whether deletion goes ahead.
		return Utils.exibirMensagem(Mensagens.EMensagem.MSG042_INT, new String[] { UtilitariosString.formataNI(getCnpj()), getNome() });
	}

	@Override
	public void setNaoValidar(boolean naoValidar) {
		this.naoValidar = naoValidar;
	}

	/**
	 * With a title of "<b>Abc</b>" the label reads "Fundo ou clube de investimentos - Abc".
	 */
	@Override
	public void setTitulo(String titulo) {
		/* Remove as marcas HTML do título recebido. */
		lblBeneficiarioDec.setText(DEFAULT_TITLE + " - " + titulo.replaceAll("<[^>]*>", ""));

	}

	/**
	 * Attached to both field editors, so ESC behaves the same in either one.
	 */
	class EscDesfazer extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			// ESC durante a edição equivale a clicar em Desfazer
			if (!toolBarNavegacaoPanel.getBtoIncluir().isEnabled() && e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				// The click reaches the navigation handler's else branch because Incluir is
				// disabled, so the controller handles Desfazer and then restarts through iniciar
				// if Incluir stays disabled.
				toolBarNavegacaoPanel.getBtoDesfazer().doClick();
			}
		}
	}

	private boolean camposEmBranco() {
		// The CNPJ is checked without its mask, so a field that holds only mask characters counts
		// as blank.
		if ((getNome().isEmpty()) && (getCnpj().isEmpty())) {
			return true;
		}

		return false;
	}

}
