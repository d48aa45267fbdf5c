/*
 * Swing form for one health-plan operator record. It has CNPJ, ANS registration and business-name
 * editors, a navigation toolbar with a position counter, and a card area below that hosts the
 * holder panel. Searching, navigation and validation are delegated to the
 * IManterPlanoSaudeControlador given to setControlador, so that controller must be set before any
 * button or validation event arrives. Validation is a round trip: validar clears temErro and calls
 * controlador.validar, and exibirErro sets temErro so that validar returns false. Whether the
 * Incluir button is enabled acts as the mode flag that decides how Esc and Desfazer behave.
 */
package serpro.dirf.pgd.view.planosaude;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCNPJ;
import serpro.dirf.pgd.components.editor.JDirfEditMascara;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.planosaude.IManterPlanoSaudeControlador;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.ExibidorPergunta;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.ITitulador;

public class ManterPlanoSaudePainel extends JXPanel implements IManterPlanoSaudeVisao, INavegadorVisao, ITitulador
{
	private static final long serialVersionUID = -867241903534136570L;

	private IManterPlanoSaudeControlador controlador;

	private JDirfEditCNPJ editCnpj;

	private JDirfEditAlfa editNome;

	private JXLabel lblContador;

	private ToolBarNavegacaoPanel toolBarNavegacaoPanel;

	private boolean temErro;

	private JXPanel pnlBeneficiario;

	private boolean naoValidar;

	private JXLabel lblBeneficiarioDec;

	/**
	 * Base heading text. setTitulo appends to it rather than replacing it, so this text stays in
	 * front of every title.
	 */
	private final String DEFAULT_TITLE = "Plano privado de assistência à saúde - coletivo empresarial";

	private JDirfEditMascara editAns;

	/**
	 * Create the panel.
	 */
	public ManterPlanoSaudePainel()
	{
		// Outer grid: one growing column between gaps. Rows 2, 4, 6 and 8 hold the heading,
		// separator, section label and operator panel, and row 11 grows so the card area gets the
		// remaining height.
		setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC, },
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
						RowSpec.decode("default:grow"), }));

		lblBeneficiarioDec = new JXLabel();
		AplicarTema.label(lblBeneficiarioDec);
		lblBeneficiarioDec.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
		lblBeneficiarioDec.setText(DEFAULT_TITLE);
		lblBeneficiarioDec.setIcon(Constantes.ICONE_PLANO);

		add(lblBeneficiarioDec, "2, 2");

		JSeparator separator = new JSeparator();
		add(separator, "2, 4");

		JXLabel lblIdentificacaoOperadora = new JXLabel();
		AplicarTema.label(lblIdentificacaoOperadora);
		lblIdentificacaoOperadora.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblIdentificacaoOperadora.setText("Identificação da operadora");
		add(lblIdentificacaoOperadora, "2, 6");

		final JXPanel panel = new JXPanel();
		panel.setName("Navegador");
		AplicarTema.painel(panel, true);
		add(panel, "2, 8, fill, fill");
		// Inner grid: two fixed 80dlu columns for CNPJ and ANS, a growing spacer in column 6, and
		// column 8 for the counter and toolbar. Rows 2 and 6 hold labels, and rows 4 and 8 hold
		// editors.
		panel.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("80dlu"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("80dlu"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("right:default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("right:default"),
				FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] {
						FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, }));

		JXLabel lblCpfcnpj = new JXLabel();
		lblCpfcnpj.setText("CNPJ");
		panel.add(lblCpfcnpj, "2, 2");

		JXLabel lblRegistrosAns = new JXLabel();
		lblRegistrosAns.setText("Registro ANS");
		panel.add(lblRegistrosAns, "4, 2");

		lblContador = new JXLabel();
		lblContador.setText("0/0");
		// Shows position/total. atualizarContador replaces this initial 0/0.
		panel.add(lblContador, "8, 2");

		editCnpj = new JDirfEditCNPJ();
		editCnpj.setAtributoValidacao(this, EAtributo.OPERADORA_CNPJ);
		// The listener goes on the inner editor component, so pressing Esc while typing there can
		// reach EscDesfazer.
		editCnpj.getComponenteEditor().addKeyListener(new EscDesfazer());
		panel.add(editCnpj, "2, 4");

		toolBarNavegacaoPanel = new ToolBarNavegacaoPanel(EBotaoNavegacao.PESQUISAR, EBotaoNavegacao.PRIMEIRO, EBotaoNavegacao.ANTERIOR,
				EBotaoNavegacao.PROXIMO, EBotaoNavegacao.ULTIMO, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.DESFAZER);
		toolBarNavegacaoPanel.setNomeBase("PlanoSaude");
		// Pesquisar has its own direct listener that asks the controller to search operators,
		// separate from the navigation handler.
		toolBarNavegacaoPanel.getBtoPesquisar().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evento)
			{
				controlador.pesquisarOperadora();
			}
		});
		toolBarNavegacaoPanel.setNavegacaoHandler(new IToolBarNavegacaoHandler()
		{
			public void actionHandler(EBotaoNavegacao botaoNavegacao)
			{
				// Desfazer pressed while Incluir is enabled never reaches the controller; a
				// simulated Esc is sent instead. Every other button, and Desfazer while Incluir is
				// disabled, goes to navegacaoTratador.
				if (!(toolBarNavegacaoPanel.getBtoIncluir().isEnabled() && (botaoNavegacao == EBotaoNavegacao.DESFAZER)))
				{
					controlador.navegacaoTratador(botaoNavegacao);
					if (botaoNavegacao == EBotaoNavegacao.DESFAZER)
					{
						// Checked again after navegacaoTratador returns. If Incluir is still
						// disabled, the controller is restarted with iniciar before focus goes
						// back to the CNPJ field.
						if (!toolBarNavegacaoPanel.getBtoIncluir().isEnabled())
						{
							controlador.iniciar();
						}
						setDefaultFoco();
					}
				}
				else
				{
					Utils.simularEsc();
				}

			}
		});

		// Placed in column 8 spanning rows 3 to 5 and aligned right, so the toolbar sits beside
		// the editors and below the counter.
		panel.add(toolBarNavegacaoPanel, "8, 3, 1, 3, right, fill");

		editAns = new JDirfEditMascara();
		editAns.setAtributoValidacao(this, EAtributo.OPERADORA_REGISTRO_ANS);
		// Only digits are accepted, and the mask groups them as five then one. getRegistroAns
		// reads the value back through retiraMascara.
		editAns.setCaracteresValidos("0123456789");
		editAns.setMascara("*****-*");
		editAns.getComponenteEditor().addKeyListener(new EscDesfazer());
		panel.add(editAns, "4, 4");

		editNome = new JDirfEditAlfa();
		editNome.setMaxChars(AtributoNegocio.TAMANHO_NOME_PJ);
		editNome.setAtributoValidacao(this, EAtributo.OPERADORA_NOME);
		editNome.getComponenteEditor().addKeyListener(new EscDesfazer());

		JXLabel lblNomenomeEmpresarial = new JXLabel();
		lblNomenomeEmpresarial.setText("Nome empresarial");
		panel.add(lblNomenomeEmpresarial, "2, 6");

		// Spans columns 2 to 8, so the name editor takes the full width of the inner grid.
		panel.add(editNome, "2, 8, 7, 1");

		pnlBeneficiario = new JXPanel();
		// The card area spans all three outer columns, including the gap columns, while everything
		// above sits in column 2 only.
		add(pnlBeneficiario, "1, 11, 3, 1, fill, fill");
		pnlBeneficiario.setLayout(new CardLayout(0, 0));

		JXPanel panelVazio = new JXPanel();
		// An empty panel fills the card area until a real holder panel is attached.
		anexarTitular(panelVazio);

	}

	/**
	 * Every panel is added under the same card name and that name is then shown, so the panel just
	 * added becomes visible while earlier ones stay children of the container. The argument must
	 * be a Component, or the cast throws ClassCastException.
	 */
	public void anexarTitular(Object titular)
	{
		pnlBeneficiario.add((Component) titular, "pnlBeneficiario");
		CardLayout cl = (CardLayout) (pnlBeneficiario.getLayout());
		cl.show(pnlBeneficiario, "pnlBeneficiario");
	}

	@Override
	public boolean validar(final EAtributo atributo)
	{
		// After setNaoValidar(true), every field passes without asking the controller.
		if (naoValidar)
		{
			return true;
		}

		// Leaving an untouched form, with all three fields empty, to click the tree, switch views
		// or use a menu passes without validation. When a menu has focus, a simulated Esc is also
		// queued with invokeLater, so it runs after the current event finishes.
		if ((UtilsTree.isClicandoNaArvore() || UtilsTree.isSelecionandoVisao() || Utils.isFocoMenu()) && camposEmBranco())
		{
			if (Utils.isFocoMenu())
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						Utils.simularEsc();
					}
				});
			return true;
		}
		else
		{
			// exibirErro is what sets temErro, so this returns false only when exibirErro runs
			// during this controlador.validar call.
			temErro = false;
			controlador.validar(atributo);
			return !temErro;
		}
	}

	public void abrir()
	{
	}

	public void fechar()
	{
	}

	public Object getObjeto()
	{
		return this;
	}

	public void setControlador(IControlador controlador)
	{
		// The cast requires an IManterPlanoSaudeControlador; any other IControlador throws
		// ClassCastException here.
		this.controlador = (IManterPlanoSaudeControlador) controlador;
	}

	public void setDefaultFoco()
	{
		// Does nothing unless the CNPJ editor is on screen. Selecting all its text makes the next
		// keystrokes replace the current value.
		if (editCnpj.getComponenteFoco().isShowing())
		{
			editCnpj.getComponenteFoco().grabFocus();
			editCnpj.getComponente().selectAll();
		}
	}

	public void exibirErro(RetornoRegraValidacao erro)
	{
		try
		{
			// Set first, so validar sees the failure even if the tree sync or the dialog throws;
			// any such exception is discarded by the empty catch.
			temErro = true;
			// focar o erro de validacao se houver
			UtilsTree.sincronizarSelecao(EViewOption.PLANO_SAUDE.getDefault());
			ExibidorErro.exibir(erro);
		}
		catch (Exception e)
		{

		}
	}

	public JDirfEditCNPJ getEditCnpj()
	{
		return editCnpj;
	}

	public JDirfEditAlfa getEditNome()
	{
		return editNome;
	}

	public void atualizarContador(int posicao, int total)
	{
		// Uses Brazilian digit grouping, so posicao 1234 and total 5678 display as 1.234/5.678.
		DecimalFormat df = new DecimalFormat("#,##0", new DecimalFormatSymbols(new Locale("pt", "BR")));
		getContador().setText(df.format(posicao) + "/" + df.format(total));
	}

	public void habilitarBotoes(boolean habilitar, EBotaoNavegacao... botao)
	{
		this.getToolBarNavegacaoPanel().habilitar(habilitar, botao);
	}

	public JXLabel getContador()
	{
		return lblContador;
	}

	public ToolBarNavegacaoPanel getToolBarNavegacaoPanel()
	{
		return toolBarNavegacaoPanel;
	}

	public void setCnpj(String nrPfPj)
	{
		// Loading a CNPJ also enables Desfazer, so the loaded record can be undone.
		toolBarNavegacaoPanel.habilitar(true, EBotaoNavegacao.DESFAZER);
		editCnpj.setConteudoNovo(nrPfPj);
	}

	public void setNome(String nmNmEmpr)
	{
		editNome.setConteudoNovo(nmNmEmpr);
	}

	public void setRegistroAns(String registroAns)
	{
		editAns.setConteudoNovo(registroAns);
	}

	public String getRegistroAns()
	{
		// Both this getter and getCnpj return the value without its mask, and camposEmBranco tests
		// those unmasked values for emptiness.
		return UtilitariosString.retiraMascara(editAns.getText());
	}

	public String getCnpj()
	{
		return UtilitariosString.retiraMascara(editCnpj.getText());
	}

	public String getNome()
	{
		return editNome.getText();
	}

	public boolean podeExcluir()
	{
		// The CNPJ is formatted again from the unmasked value and followed by the name. Only a Yes
		// answer returns true.
		String pergunta = String.format("Confirma a exclusão da Operadora de plano saúde: %s?",
				UtilitariosString.formataNI(getCnpj()) + " - " + getNome());

		if (ExibidorPergunta.exibir(pergunta) == JOptionPane.YES_OPTION)
			return true;
		else
			return false;
	}

	public void setNaoValidar(boolean valor)
	{
		this.naoValidar = valor;
	}

	public void setTitulo(String titulo)
	{
		// Removes anything shaped like an HTML tag, so <b>X</b> becomes X, and appends the rest
		// after " - ". A null titulo throws NullPointerException.
		String tituloSemTags = titulo.replaceAll("<[^>]*>", "");

		lblBeneficiarioDec.setText(DEFAULT_TITLE + " - " + tituloSemTags);
	}

	/**
	 * Esc in any of the three editors clicks Desfazer, but only while Incluir is disabled. With
	 * Incluir enabled, the key event is left unhandled.
	 */
	class EscDesfazer extends KeyAdapter
	{

		public void keyPressed(KeyEvent e)
		{
			if (!toolBarNavegacaoPanel.getBtoIncluir().isEnabled() && (e.getKeyCode() == KeyEvent.VK_ESCAPE))
			{
				toolBarNavegacaoPanel.getBtoDesfazer().doClick();
			}
		}

	};

	private boolean camposEmBranco()
	{
		// All three fields must be empty. If any one is filled, validar calls the controller even
		// during tree, view or menu focus changes.
		if (getNome().isEmpty() && getCnpj().isEmpty() && getRegistroAns().isEmpty())
			return true;

		return false;
	}

	public void moverFoco(EAtributo at)
	{
		// Attributes other than the three operator fields are ignored. The CNPJ case focuses the
		// editor's inner focus component, while the name and ANS cases request focus on the editor
		// itself.
		switch (at)
		{
			case OPERADORA_CNPJ:
				editCnpj.getComponenteFoco().requestFocus();
				break;
			case OPERADORA_NOME:
				editNome.requestFocus();
				break;
			case OPERADORA_REGISTRO_ANS:
				editAns.requestFocus();
				break;
		}

	}

}
