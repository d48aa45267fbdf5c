/*
 * Swing panel for editing one sociedade em conta de participação (CNPJ and nome empresarial), with
 * a navigation toolbar, a position counter and a slot for a participants panel. Toolbar buttons
 * and keys hand their work to the controller, so setControlador must run before any event.
 * Validation is a round trip: validar clears temErro and calls controlador.validar, and the
 * controller reports failures back through exibirErro, which sets temErro. Focus loss on either
 * editor starts that round trip. The Enter/Tab jump needs anexarListagemComGrid to have supplied a
 * ManterScpParticipantePainel first.
 */
package serpro.dirf.pgd.view.scp;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCNPJ;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.scp.IManterSociedadeContaParticipacaoControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.ITitulador;
import serpro.dirf.pgd.view.scp.scpParticipante.ManterScpParticipantePainel;

public class ManterSociedadeContaParticipacaoPainel extends JXPanel implements IManterSociedadeContaParticipacaoVisao, INavegadorVisao, ITitulador, IValidavelView, FocusListener {

	private static final long serialVersionUID = -867241903534136570L;

	private IManterSociedadeContaParticipacaoControlador controlador;

	private JXLabel lblContador;
	private ToolBarNavegacaoPanel toolBarNavegacaoPanel;
	/**
	 * temErro is written by exibirErro while the controller validates and then read back by
	 * validar and focusLost; naoValidar turns every validar call into an immediate success.
	 */
	private boolean temErro, naoValidar;
	private JXLabel lblBeneficiarioDec;

	private final String DEFAULT_TITLE = "Sociedade em conta de participação";
	private JDirfEditCNPJ editCnpj;
	private JDirfEditAlfa editNome;
	private JXPanel pnlScpParticipantes;
	private ManterScpParticipantePainel painelDetalhes;

	/**
	 * Create the panel.
	 */
	public ManterSociedadeContaParticipacaoPainel() {

		// Content rows are 2 (title), 4 (separator), 6 (section label), 8 (identification panel,
		// filled) and 10 (participants slot); the odd rows are gaps.
		this.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
						FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC,
						RowSpec.decode("fill:default"),
						FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC, }));

		lblBeneficiarioDec = new JXLabel();
		AplicarTema.label(lblBeneficiarioDec);
		lblBeneficiarioDec.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
		lblBeneficiarioDec.setText(DEFAULT_TITLE);
		lblBeneficiarioDec.setIcon(Constantes.ICONE_SCP);
		this.add(lblBeneficiarioDec, "2, 2");

		JSeparator separator = new JSeparator();
		this.add(separator, "2, 4");

		JXLabel lblIdentificacaoScp = new JXLabel();
		AplicarTema.label(lblIdentificacaoScp);
		lblIdentificacaoScp.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblIdentificacaoScp.setText("Identificação da sociedade em conta de participação");
		this.add(lblIdentificacaoScp, "2, 6");

		JXPanel panel = new JXPanel();
		panel.setName("Navegador");
		AplicarTema.painel(panel, true);
		this.add(panel, "2, 8, fill, fill");
		panel.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("80dlu"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,}, new RowSpec[] {
						FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
						RowSpec.decode("top:default:grow"),
						FormSpecs.RELATED_GAP_ROWSPEC,}));

		JXLabel lblCnpj = new JXLabel();
		lblCnpj.setText("CNPJ");
		panel.add(lblCnpj, "2, 2");


		JXLabel lblNomeEmpresarial = new JXLabel();
		lblNomeEmpresarial.setText("Nome empresarial");
		panel.add(lblNomeEmpresarial, "4, 2");

		lblContador = new JXLabel();
		lblContador.setHorizontalAlignment(SwingConstants.RIGHT);
		lblContador.setTextAlignment(JXLabel.TextAlignment.RIGHT);
		lblContador.setText("0/0");
		panel.add(lblContador, "6, 2");

		// The search button gets its own listener that calls the controller directly; the other
		// buttons go through the navigation handler set below.
		toolBarNavegacaoPanel = new ToolBarNavegacaoPanel(EBotaoNavegacao.PESQUISAR, EBotaoNavegacao.PRIMEIRO, EBotaoNavegacao.ANTERIOR, EBotaoNavegacao.PROXIMO, EBotaoNavegacao.ULTIMO, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.DESFAZER);
		toolBarNavegacaoPanel.getBtoPesquisar().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				controlador.pesquisarSociedade();
			}
		});
		toolBarNavegacaoPanel.setNavegacaoHandler(new IToolBarNavegacaoHandler() {

				@Override
				public void actionHandler(EBotaoNavegacao botaoNavegacao) {
					// An enabled Incluir button means no record is being edited. In that state
					// Desfazer only simulates Esc instead of reaching the controller. Otherwise
					// the controller handles the button, and after Desfazer the controller is
					// restarted if Incluir is still disabled, then focus returns to the CNPJ
					// field.
					if (toolBarNavegacaoPanel.getBtoIncluir().isEnabled() && botaoNavegacao == EBotaoNavegacao.DESFAZER) {
						Utils.simularEsc();
					} else {
						controlador.navegacaoTratador(botaoNavegacao);
						if (botaoNavegacao == EBotaoNavegacao.DESFAZER) {
							if(!toolBarNavegacaoPanel.getBtoIncluir().isEnabled())
								controlador.iniciar();
							setDefaultFoco();
						}
					}
				}
			});
		panel.add(toolBarNavegacaoPanel, "6, 3, 1, 2, right, fill");

		editCnpj = new JDirfEditCNPJ();
		editCnpj.setVisible(true);
		editCnpj.setAtributoValidacao(this, EAtributo.SCP_CNPJ);
		((JTextComponent) editCnpj.getComponenteEditor()).addKeyListener(new EscDesfazer());
		panel.add(editCnpj, "2, 4");

		editNome = new JDirfEditAlfa();
		editNome.setAtributoValidacao(this, EAtributo.SCP_NOME);
		editNome.setMaxChars(AtributoNegocio.TAMANHO_NOME_PJ);
		((JTextComponent) editNome.getComponenteEditor()).addKeyListener(new EscDesfazer());
		((JTextComponent) editNome.getComponenteEditor()).addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				// Enter or Tab without Shift moves focus into the participants panel. The key code
				// is zeroed so later handlers see code 0 rather than Enter or Tab. painelDetalhes
				// is null until anexarListagemComGrid receives a ManterScpParticipantePainel.
				if (!e.isShiftDown() && (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB)) {
					e.setKeyCode(0);
					painelDetalhes.setDefaultFoco();
				}
			}
		});
		panel.add(editNome, "4, 4");

		pnlScpParticipantes = new JXPanel();
		AplicarTema.painel(pnlScpParticipantes, false);
		this.add(pnlScpParticipantes, "2, 10, fill, fill");
		pnlScpParticipantes.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("default:grow"), }, new RowSpec[] {
						RowSpec.decode("fill:default:grow"), }));
	}

	/**
	 * Esc in either editor clicks Desfazer, but only while Incluir is disabled. That click reaches
	 * the handler's controller branch instead of the Esc simulation, so the two paths cannot loop
	 * into each other.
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
		this.controlador = (IManterSociedadeContaParticipacaoControlador) controlador;
	}


	@Override
	public void setDefaultFoco() {
		// Focus is taken only when the CNPJ editor is on screen and enabled. selectAll lets new
		// typing replace the current value.
		if(editCnpj.getComponenteFoco().isShowing() && ((JTextComponent) editCnpj.getComponenteEditor()).isEnabled()) {
			editCnpj.getComponenteFoco().grabFocus();
			((JTextComponent) editCnpj.getComponenteEditor()).selectAll();
		}
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		// temErro is set before anything that can throw, so validar still reports the failure even
		// if syncing the tree or showing the message fails.
		try {
			temErro = true;
			UtilsTree.sincronizarSelecao(EViewOption.SCP_INFORMACOES);
			Utils.exibirMensagem(erro);
		} catch (Exception e) {
			// Falhas ao exibir o erro são ignoradas
		}
	}

	@Override
	public void atualizarContador(int posicao, int total) {
		// Brazilian grouping uses a dot, so posicao 1234 and total 5678 display as "1.234/5.678".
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
	public boolean podeExcluir() {

		// Returns the boolean given back by the confirmation message, which receives the CNPJ text
		// as its argument.
		return Utils.exibirMensagem(Mensagens.EMensagem.MSG051_INT, new String[]{editCnpj.getText()});
	}

	@Override
	public void setNaoValidar(boolean b) {
		naoValidar = b;
	}

	@Override
	public void setTitulo(String titulo) {
		// HTML tags are stripped, so "<b>X</b>" yields "Sociedade em conta de participação - X"; a
		// null titulo throws.
		lblBeneficiarioDec.setText(DEFAULT_TITLE + " - " + titulo.replaceAll("<[^>]*>", ""));
	}

	@Override
	public void setNome(String nome) {
		editNome.setConteudoNovo(nome);
		editNome.setText(nome);
	}

	@Override
	public String getNome() {
		return editNome.getText();
	}

	@Override
	public boolean validar(EAtributo atributo) {
		// Validation is skipped when the user is leaving through the tree, a view selection, the
		// menu or a navigation button and both fields are blank. This lets an empty record be
		// abandoned without error messages.
		if (naoValidar) {
			return true;
		}

		if ((UtilsTree.isClicandoNaArvore() || UtilsTree.isSelecionandoVisao() || Utils.isFocoMenu() || ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado()) && camposEmBranco()) {
			return true;
		}
		// The flag is reset before the controller runs, so the return value reflects only errors
		// reported during this call.
		temErro = false;
		controlador.validar(atributo);
		return !temErro;
	}

	@Override
	public void habilitar(boolean b) {
	}

	@Override
	public void setNumeroDocumento(String numeroDocumento) {
		// Receiving a document number enables Desfazer, so the loaded or typed CNPJ can be undone.
		toolBarNavegacaoPanel.habilitar(true, EBotaoNavegacao.DESFAZER);
		editCnpj.setConteudoNovo(numeroDocumento);
	}

	@Override
	public String getNumeroDocumento() {
		// The mask is removed so callers and camposEmBranco work with the bare number.
		return UtilitariosString.retiraMascara(editCnpj.getText());
	}

	@Override
	public void focusLost(FocusEvent e) {
		// No validation while an error is already pending, which stops repeated messages. It is
		// also skipped during a view selection, or when focus leaves to no component in this
		// application (opposite component null).
		if (temErro || UtilsTree.isSelecionandoVisao() || e.getOppositeComponent() == null) {
			return;
		}

		// Temporary focus losses are ignored; only a permanent move out of an editor triggers
		// validation of that editor's attribute.
		if (!e.isTemporary()) {
			if (e.getSource() == editCnpj.getComponenteEditor()) {
				validar(EAtributo.SCP_CNPJ);
			} else if (e.getSource() == editNome.getComponenteEditor()){
				validar(EAtributo.SCP_NOME);
			}
		}
	}
	@Override
	public void focusGained(FocusEvent arg0) {
	}

	private boolean camposEmBranco() {
		// Blank means both the unmasked CNPJ and the name are empty; one filled field is enough to
		// keep validation on.
		return getNumeroDocumento().isEmpty() && getNome().isEmpty();
	}

	@Override
	public void anexarListagemComGrid(Object panel) {
		// Only a ManterScpParticipantePainel is kept for the Enter/Tab jump, yet any Component is
		// added to the slot. A non-Component argument throws ClassCastException.
		if (panel instanceof ManterScpParticipantePainel) {
			this.painelDetalhes = (ManterScpParticipantePainel) panel;
		}
		pnlScpParticipantes.add(((Component) panel), "1, 1, fill, fill");
	}
}
