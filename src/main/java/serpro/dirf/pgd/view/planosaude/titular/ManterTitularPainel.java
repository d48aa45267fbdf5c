/*
 * Swing panel that shows and edits a health-plan holder's CPF, name and yearly amount paid, with a
 * card area below for a dependents panel passed in from outside. User actions go to an
 * IManterTitularControlador set through setControlador: Pesquisar goes to pesquisarTitular, the
 * other toolbar buttons except Desfazer go to navegacaoTratador, and field checks go to
 * controlador.validar. Failures come back through exibirErro, which sets a flag that validar reads
 * for its result. The setters keep each value as an undo snapshot that Desfazer and the Esc key
 * restore, and a focus listener on the three editors tracks whether the user is editing.
 */
package serpro.dirf.pgd.view.planosaude.titular;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.CardLayout;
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

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCPF;
import serpro.dirf.pgd.components.editor.JDirfEditValor;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.planosaude.titular.IManterTitularControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.ITitulador;
import serpro.ppgd.negocio.Valor;

public class ManterTitularPainel extends JXPanel implements IManterTitularVisao, INavegadorVisao, ITitulador, FocusListener {
    private static final long serialVersionUID = -867241903534136570L;

    private IManterTitularControlador controlador;
    private JDirfEditCPF editCpf;
    private JDirfEditAlfa editNome;
    private JXLabel lblContador;
    private ToolBarNavegacaoPanel toolBarNavegacaoPanel;
    /**
     * Set only by exibirErro and cleared by validar just before it asks the controller, so it
     * reports whether an error was shown during that one call.
     */
    private boolean temErro;
    private JXPanel pnlDependente;
    /**
     * When true, validar accepts every field without asking the controller.
     */
    private boolean naoValidar;
    private JDirfEditValor editValorPagoAno;
    /**
     * When true, setDefaultFoco does nothing.
     */
    private boolean pularFoco;
    /**
     * True while one of the three editors' focus components holds focus, and false once it loses
     * focus.
     */
    private boolean editingValores;
    /**
     * Undo snapshots, updated only by the setters and not by typing, so Desfazer returns to the
     * last value the controller loaded.
     */
    private String cpfOld;
    private String nomeOld;
    private String valorPagoOld;

    /**
     * Create the panel.
     */
    public ManterTitularPainel(EViewOption titular) {
        // Outer rows: title at row 2, holder form at row 4, dependents title at row 7, and the
        // dependents card area at row 9, which is the only row that grows.
        setLayout(new FormLayout(new ColumnSpec[] {
        		FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"),
                FormSpecs.RELATED_GAP_COLSPEC,
                },
            new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("default:grow"),
                }));
        
        JXLabel lblIdentificaoDoBeneficirio = new JXLabel();
        AplicarTema.label(lblIdentificaoDoBeneficirio);
        lblIdentificaoDoBeneficirio.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblIdentificaoDoBeneficirio.setText("Identificação do titular");
        add(lblIdentificaoDoBeneficirio, "2, 2");
        
        JXPanel panel = new JXPanel();
        panel.setName("Navegador");
        AplicarTema.painel(panel, true);
        add(panel, "2, 4, fill, fill");
        // Column 2 holds the CPF, name and labels, columns 6 to 8 hold the toolbar, and column 8
        // holds the counter and the amount, which is fixed at 80dlu and right-aligned.
        panel.setLayout(new FormLayout(new ColumnSpec[] {
        		FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("80dlu"),
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"),
                FormSpecs.RELATED_GAP_COLSPEC,
                FormSpecs.DEFAULT_COLSPEC,
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("right:80dlu"),
                FormSpecs.RELATED_GAP_COLSPEC,
                },
            new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                RowSpec.decode("8dlu"),
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
                RowSpec.decode("12dlu"),
                FormSpecs.RELATED_GAP_ROWSPEC,
                }));
        
        JXLabel lblCpfcnpj = new JXLabel();
        lblCpfcnpj.setText("CPF");
        panel.add(lblCpfcnpj, "2, 2");
        
        lblContador = new JXLabel();
        lblContador.setText("0/0");
        // Placeholder text until the controller calls atualizarContador.
        panel.add(lblContador, "8, 2");
        
        editCpf = new JDirfEditCPF();
        editCpf.setAtributoValidacao(this, EAtributo.TITULAR_NI);
        editCpf.getComponenteFoco().addFocusListener(this);
        editCpf.getComponenteEditor().addKeyListener(new EscDesfazer());
        // An InputVerifier that returns false keeps focus in the CPF editor, so the user can't
        // leave the field while the controller reports an error for TITULAR_NI. No verifier is set
        // on the name or amount editors.
        editCpf.getComponenteEditor().setInputVerifier(new InputVerifier() {
			
			@Override
			public boolean verify(JComponent input) {
				return validar(EAtributo.TITULAR_NI);
			}
		});
        panel.add(editCpf, "2, 4");
        
        toolBarNavegacaoPanel = new ToolBarNavegacaoPanel(EBotaoNavegacao.PESQUISAR, EBotaoNavegacao.PRIMEIRO, EBotaoNavegacao.ANTERIOR, EBotaoNavegacao.PROXIMO, EBotaoNavegacao.ULTIMO, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.DESFAZER);
        toolBarNavegacaoPanel.setNomeBase("ManterTitular");
        toolBarNavegacaoPanel.getBtoPesquisar().addActionListener(new ActionListener() {
        	@Override
        	public void actionPerformed(ActionEvent evento) {
        		controlador.pesquisarTitular();
        	}
        });
        // Desfazer is handled here, because the snapshots belong to this panel. Every other button
        // goes to the controller, and Pesquisar also has its own listener above.
        toolBarNavegacaoPanel.setNavegacaoHandler(new IToolBarNavegacaoHandler() {
			
			@Override
			public void actionHandler(EBotaoNavegacao botaoNavegacao) {
				if (botaoNavegacao == EBotaoNavegacao.DESFAZER) {
					desfazer();
				} else {
					controlador.navegacaoTratador(botaoNavegacao);
				}
			}
		});
        // Spans columns 6 to 8 and rows 3 to 5, so it sits beside the CPF editor, to the right of
        // the counter row.
        panel.add(toolBarNavegacaoPanel, "6, 3, 3, 3, right, fill");
        
        JPanel panelValorPago = new JPanel();
        AplicarTema.painel(panelValorPago, false);
        panel.add(panelValorPago, "8, 6, 1, 4, fill, fill");
        panelValorPago.setLayout(new FormLayout(new ColumnSpec[] {
        		ColumnSpec.decode("left:default:grow"),
        		},
        		new RowSpec[] {
        		RowSpec.decode("bottom:default:grow"),
        		FormSpecs.DEFAULT_ROWSPEC,
        		}));
        
        JXLabel lblValorPagoNo = new JXLabel();
        panelValorPago.add(lblValorPagoNo, "1, 1");
        lblValorPagoNo.setText("Valor pago no ano");
        
        JXLabel lblReferenteTitular = new JXLabel();
        panelValorPago.add(lblReferenteTitular, "1, 2");
        lblReferenteTitular.setText("referente ao titular");
        
        JXLabel lblNomenomeEmpresarial = new JXLabel();
        lblNomenomeEmpresarial.setText("Nome");
        panel.add(lblNomenomeEmpresarial, "2, 8");
                
        editNome = new JDirfEditAlfa();
        editNome.setMaxChars(AtributoNegocio.TAMANHO_NOME_PF);
        editNome.setAtributoValidacao(this, EAtributo.TITULAR_NOME);
        editNome.getComponenteFoco().addFocusListener(this);
        editNome.getComponenteEditor().addKeyListener(new EscDesfazer());
        panel.add(editNome, "2, 10, 5, 1");
               
        JPanel panelValor = new JPanel();
        panel.add(panelValor, "8, 10, fill, fill");
        panelValor.setLayout(new FormLayout(new ColumnSpec[] {
        		ColumnSpec.decode("default:grow"),},
        		new RowSpec[] {
        		RowSpec.decode("12dlu"),}));
        
        editValorPagoAno = new JDirfEditValor();
        panelValor.add(editValorPagoAno, "1, 1, default, fill");
        ((Valor) editValorPagoAno.getInformacao()).setMaximoDigitosParteInteira(7);
        editValorPagoAno.setAtributoValidacao(this, EAtributo.TITULAR_VALOR);
        editValorPagoAno.getComponenteFoco().addFocusListener(this);
        editValorPagoAno.getComponenteEditor().addKeyListener(new EscDesfazer());
        
        JXLabel lblDependentesDoTitular = new JXLabel();
        lblDependentesDoTitular.setText("Dependentes do titular do plano");
        AplicarTema.label(lblDependentesDoTitular);
        lblDependentesDoTitular.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		add(lblDependentesDoTitular, "2, 7");

        pnlDependente = new JXPanel();
        add(pnlDependente, "2, 9, fill, fill");
        pnlDependente.setLayout(new CardLayout(0, 0));
        
        JXPanel panelVazio = new JXPanel();
        // Adds an empty card so the card area has something to show before a dependents panel is
        // attached.
        anexarDependente(panelVazio);
        
        // Desfazer starts enabled, and habilitarBotoes turns it back on after every change.
        toolBarNavegacaoPanel.habilitar(true, EBotaoNavegacao.DESFAZER);
    }
    
    /**
     * Calling the setters also rewrites the snapshots with the same values, so undoing twice in a
     * row gives the same result.
     */
    private void desfazer() {
    	setCpf(cpfOld);
    	setNome(nomeOld);
    	setValorPagoAno(valorPagoOld);
    	setDefaultFoco();
    }
    
    @Override
	public void anexarDependente(Object dependente) {
		// Throws ClassCastException if the argument is not an AWT Component.
		pnlDependente.add((Component) dependente, "pnlDependente");
		CardLayout cl = (CardLayout) pnlDependente.getLayout();
		cl.show(pnlDependente, "pnlDependente");
	}
    
    @Override
    public boolean validar(EAtributo atributo) {
    	if ((!isEnabled() || naoValidar) || UtilsTree.isSelecionandoVisao()) {
    		return true;
    	} else if (ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado()) {
    		return true;
    	} else {
    		// Cleared first so that an error left from an earlier call doesn't fail this one.
    		temErro = false;
    		controlador.validar(atributo);
        	// Returns false only if exibirErro ran while controlador.validar was executing.
        	return !temErro;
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
		// Throws ClassCastException for a controller that is not an IManterTitularControlador.
		this.controlador = (IManterTitularControlador) controlador;
	}

	@Override
	public void setDefaultFoco() {
		// Skipped when the CPF field is not on screen or focus skipping is on.
		if (editCpf.getComponenteFoco().isShowing() && !pularFoco) {
			// Deferred to the event queue so the focus request and select-all run after the events
			// already queued, such as the ones from the current click or key press.
			SwingUtilities.invokeLater(new Runnable() {
				
				@Override
				public void run() {
					editCpf.getComponenteFoco().grabFocus();
		     		editCpf.getComponente().selectAll();
				}
			});
		}
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		try {
			// Set before anything else, so validar still fails even if syncing the tree or showing
			// the error throws. Those exceptions are discarded.
			temErro = true;
			UtilsTree.sincronizarSelecao(EViewOption.PLANO_SAUDE.getDefault());
			ExibidorErro.exibir(erro);
		} catch (Exception e) {}
	}

	@Override
	public void atualizarContador(int posicao, int total) {
		// Brazilian grouping uses '.', so position 3 of 1500 shows as "3/1.500".
		DecimalFormat df = new DecimalFormat("#,##0", new DecimalFormatSymbols(new Locale("pt", "BR")));
		getContador().setText(df.format(posicao) + "/" + df.format(total));
	}
	
	@Override
	public void habilitarBotoes(boolean habilitar, EBotaoNavegacao... botao) {
		getToolBarNavegacaoPanel().habilitar(habilitar, botao);
		// Runs after the caller's change, so Desfazer stays enabled even when the caller lists it
		// among the buttons to disable.
		toolBarNavegacaoPanel.habilitar(true, EBotaoNavegacao.DESFAZER);
	}

	public JXLabel getContador() {
		return lblContador;
	}
	
	public ToolBarNavegacaoPanel getToolBarNavegacaoPanel() {
		return toolBarNavegacaoPanel;
	}

	@Override
	public void setCpf(String nrPfPj) {
		// Writes both the editor's content and the text field's text directly, then keeps the
		// value as the undo snapshot.
		editCpf.setConteudoNovo(nrPfPj);
        ((JTextField) editCpf.getComponenteEditor()).setText(nrPfPj);
       	cpfOld = nrPfPj;
	}

	@Override
	public void setNome(String nmNmEmpr) {
		editNome.setConteudoNovo(nmNmEmpr);
		((JTextField) editNome.getComponenteEditor()).setText(nmNmEmpr);
		nomeOld = nmNmEmpr;
	}

	@Override
	public void setValorPagoAno(String valorPagoAno) {
		editValorPagoAno.setConteudoNovo(valorPagoAno);
        ((JTextField) editValorPagoAno.getComponenteEditor()).setText(valorPagoAno);
		valorPagoOld = valorPagoAno;
	}

	@Override
	public String getValorPagoAno() {
		return editValorPagoAno.getText();
	}

	@Override
	public String getCpf() {
		// Returns the CPF with its mask removed, while getNome and getValorPagoAno return the
		// editor text as it is.
		return UtilitariosString.retiraMascara(editCpf.getText());
	}

	@Override
	public String getNome() {
		return editNome.getText();
	}

	@Override
	public boolean podeExcluir() {
		// Shows the confirmation message with the holder's name and formatted CPF as arguments,
		// and returns the user's answer.
		return Utils.exibirMensagem(Mensagens.EMensagem.MSG484_INT, new String[] { getNome(), UtilitariosString.formataNI(getCpf()) });
	}

	@Override
	public void setNaoValidar(boolean b) {
		this.naoValidar = b;
	}
	
	@Override
	public void setTitulo(String titulo) {}

	@Override
	public void pularFoco(boolean pularFoco) {
		this.pularFoco = pularFoco;
	}

	@Override
	public void habilitar(boolean habilitar) {
		// Utils.setPanelEnabled receives this whole panel, and the disabled state also makes
		// validar accept every field.
		Utils.setPanelEnabled(this, habilitar);
	}

	@Override
	public boolean isEditingValores() {
		return editingValores;
	}
	
	@Override
	public void focusGained(FocusEvent e) {
		editingValores = true;
	}
	@Override
	public void focusLost(FocusEvent e) {
		editingValores = false;
	}

	@Override
	public boolean getEstadoBotao(EBotaoNavegacao botaoNavegacao) {
		return toolBarNavegacaoPanel.getEstadoBotao(botaoNavegacao);
	}
	
	/**
	 * Registered on all three editors, so Esc acts like Desfazer from any of them.
	 */
	class EscDesfazer extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				// doClick fires the button the same way a mouse click does, then focus goes back
				// to the CPF field.
				toolBarNavegacaoPanel.getBtoDesfazer().doClick();
				setDefaultFoco();
			}
		}
	}

	@Override
	public void moverFoco(EAtributo atributo) {
		switch (atributo) {
		case TITULAR_NI:
			// The CPF editor gets focus through its focus component, while the name and amount
			// editors request focus on the editor itself.
			editCpf.getComponenteFoco().requestFocus();
			break;
		case TITULAR_NOME:
			editNome.requestFocus();
			break;
		case TITULAR_VALOR:
			editValorPagoAno.requestFocus();
			break;
		default:
			break;
		}
	}
}
