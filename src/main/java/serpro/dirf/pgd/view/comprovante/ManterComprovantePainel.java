/*
 * Swing panel for the income statement screen of one beneficiary: a title, a read-only
 * identification block with a navigation toolbar and position counter, and a capped free-text area
 * for complementary information. The constructor builds the nested FormLayouts and connects the
 * toolbar buttons and the text area's focus loss to the controller. Those listeners and getPessoa
 * all go through the controller field, so setControlador must run before the user can interact.
 * The controller pushes data in through setPessoa, setInformacoesComplementares, atualizarContador
 * and mostrarTextoNaoHaComprovante. setPessoa also stores tipoPessoa, which getPessoa later needs.
 */
package serpro.dirf.pgd.view.comprovante;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTextField;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.comprovante.IManterComprovanteControlador;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.CodigoRetencaoTableModel;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.ITitulador;

public class ManterComprovantePainel extends JXPanel implements IManterComprovanteVisao, INavegadorVisao, ITitulador {
	private static final long serialVersionUID = -867241903534136570L;
	/**
	 * Null until setControlador is called; every listener registered in the constructor
	 * dereferences it.
	 */
	private IManterComprovanteControlador controlador;
	private ToolBarNavegacaoPanel toolBarNavegacaoPanel;
	@SuppressWarnings("unused")
	private boolean temErro;
	private JXTable tabCdRetencao;
	private JXLabel lblBeneficiarioDec;
	/**
	 * Fixed prefix that setTitulo keeps in front of any title it receives.
	 */
	private final String DEFAULT_TITLE = "Comprovante de rendimentos";
	
	// Inicio dos componentes do navegador
	private JXLabel lblCpfCnpj;
	private JXLabel lblNome;
	/**
	 * Shows the navigation position as "position/total", written by atualizarContador.
	 */
	private JXLabel lblContador;
	/**
	 * Holds the NI in masked form; getPessoa strips the mask again before querying.
	 */
	private JXTextField editNI;
	private JXTextField editNome;
	// Fim dos componentes do navegador
	
	// Inicio dos componentes do manterComprovante
	private JXPanel pnlInformacoesComplementares;
	private JLabel lblInformacoes;
	private JLabel lblTextoNaoHaComprovante;
	private JTextArea editInformacoesComplementares;
	JScrollPane scrollPaneInfo;
	
	//Fim dos componentes do manterComprovante
	
	private String tipoPessoa;

	/**
	 * Cria o painel.
	 */
	public ManterComprovantePainel() {
		
		// layout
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
				RowSpec.decode("max(57dlu;default)"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),}));
		
		// Título
		lblBeneficiarioDec = new JXLabel();
		AplicarTema.label(lblBeneficiarioDec);
		lblBeneficiarioDec.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
		lblBeneficiarioDec.setText(DEFAULT_TITLE);
		lblBeneficiarioDec.setIcon(Constantes.ICONE_COMPROVANTE);
		// In the outer layout, column 2 is the growing column between two gaps, and even rows hold
		// content while odd rows are gaps.
		add(lblBeneficiarioDec, "2, 2");

		// Separator
		JSeparator separator = new JSeparator();

		add(separator, "2, 4");

		// Titulo Identificacao do beneficiario
		JXLabel lblIdentificaoDoBeneficirio = new JXLabel();
		AplicarTema.label(lblIdentificaoDoBeneficirio);
		lblIdentificaoDoBeneficirio.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblIdentificaoDoBeneficirio.setText("Identificação do beneficiário");
		add(lblIdentificaoDoBeneficirio, "2, 6");

		JXPanel panel = new JXPanel();
		panel.setName("Navegador");
		AplicarTema.painel(panel, true);
		// Row 8 is the max(57dlu;default) row, so the identification block gets at least that
		// height.
		add(panel, "2, 8, fill, fill");
		// Inner grid: column 2 is a fixed 80dlu for the NI, column 4 grows for the name, and
		// column 6 holds the counter and the toolbar.
		panel.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("80dlu"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("max(13dlu;default)"),
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("max(17dlu;default)"),}));
		
		// tabela
		tabCdRetencao = new JXTable(new CodigoRetencaoTableModel());
		tabCdRetencao.getColumnModel().getColumn(0).setPreferredWidth(50);
		// The renderer ignores whatever alignment is requested and always passes CENTER, so column
		// 0 stays centered even if code elsewhere sets another alignment.
		tabCdRetencao.getColumnModel().getColumn(0).setCellRenderer(new DefaultTableCellRenderer() {
			@Override
			public void setHorizontalAlignment(int alignment) {
				super.setHorizontalAlignment(SwingConstants.CENTER);
			}
		});
		tabCdRetencao.getColumnModel().getColumn(1).setPreferredWidth(600);
		
		// toolBarNavegacaoPanel
		toolBarNavegacaoPanel = new ToolBarNavegacaoPanel(EBotaoNavegacao.IMPRIMIR, EBotaoNavegacao.PESQUISAR,
				EBotaoNavegacao.PRIMEIRO, EBotaoNavegacao.ANTERIOR, EBotaoNavegacao.PROXIMO, EBotaoNavegacao.ULTIMO, 
				EBotaoNavegacao.DESFAZER);
		toolBarNavegacaoPanel.setNomeBase("Comprovante");
		
		// Search is delegated entirely to the controller.
		toolBarNavegacaoPanel.getBtoPesquisar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evento) {
				controlador.pesquisarComprovante();
			}
		});
		
		toolBarNavegacaoPanel.getBtoProximo().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {	
			}
		});
		
		toolBarNavegacaoPanel.getBtoIncluir().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evento) {
			}
		});
		
		toolBarNavegacaoPanel.getBtoImprimir().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evento) {
				controlador.imprimirComprovante();
			}
		});

		// Buttons routed through this handler reach the controller as their EBotaoNavegacao value,
		// so navigation logic lives in navegacaoTratador.
		toolBarNavegacaoPanel.setNavegacaoHandler(new IToolBarNavegacaoHandler() {
			public void actionHandler(EBotaoNavegacao botaoNavegacao) {
				controlador.navegacaoTratador(botaoNavegacao);
			}
		});
		// The toolbar sits right-aligned in column 6, under the counter in the same column.
		panel.add(toolBarNavegacaoPanel, "6, 6, right, fill");
		
		lblCpfCnpj = new JXLabel();
		lblCpfCnpj.setText("CPF/CNPJ");
		panel.add(lblCpfCnpj, "2, 2, default, bottom");
		
		lblNome = new JXLabel();
		lblNome.setText("Nome");
		panel.add(lblNome, "4, 2, left, bottom");
		
		lblContador = new JXLabel();
		panel.add(lblContador, "6, 2, right, bottom");
		
		editNI = new JXTextField();
		// Display only: the field is neither focusable nor editable, and its content comes from
		// setPessoa alone.
		editNI.setFocusable(false);
		editNI.setEditable(false);
		panel.add(editNI, "2, 4");
		
		editNome = new JXTextField();
		editNome.setFocusable(false);
		editNome.setEditable(false);
		// The span "4, 4, 3, 1" covers columns 4 to 6, so the name field also extends under the
		// counter column.
		panel.add(editNome, "4, 4, 3, 1");

		pnlInformacoesComplementares = new JXPanel();
		AplicarTema.painel(pnlInformacoesComplementares, true);
		// The panel is top-aligned inside the growing row 10, so extra vertical space stays below
		// it.
		add(pnlInformacoesComplementares, "2, 10, fill, top");
		pnlInformacoesComplementares.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(280dlu;default):grow"),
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
				FormSpecs.DEFAULT_ROWSPEC,}));
		
		lblTextoNaoHaComprovante = new JLabel("");
		// Hidden at first; mostrarTextoNaoHaComprovante decides whether it is shown.
		lblTextoNaoHaComprovante.setVisible(false);
		
		pnlInformacoesComplementares.add(lblTextoNaoHaComprovante,"2,2");
		
		lblInformacoes = new JLabel("Informações complementares");
		pnlInformacoesComplementares.add(lblInformacoes, "2, 6");
		
		editInformacoesComplementares = new JTextArea();
		// Leaving the text area asks the controller to save the entity, so edits are persisted
		// without an explicit save button.
		editInformacoesComplementares.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evento) {
				controlador.salvarEntidade();
			}
		});		
		editInformacoesComplementares.setRows(15);
		editInformacoesComplementares.setLineWrap(true);
		// Lines wrap at any character, not only at word boundaries.
		editInformacoesComplementares.setWrapStyleWord(false);
		// Captured by the anonymous document below as its character limit.
		int tamanhoMax = 500;
		// Limita o tamanho do texto e remove o caractere '|'
		editInformacoesComplementares.setDocument(new PlainDocument(){

			// Text is inserted only while the current content is shorter than 500 characters,
			// every '|' is stripped first, and the text is cut to the room left under 500 characters.
			// Because setText also inserts through this document,
			// text loaded by setInformacoesComplementares passes through the same filter.
			public void insertString(int offs, String texto, AttributeSet a) throws BadLocationException {
		        if (texto != null && editInformacoesComplementares.getText().length() < tamanhoMax){ 
		        	texto = texto.replaceAll("\\|", "");
		        	// Example: with 490 characters present and a 20-character paste holding 2
		        	// pipes, stripping leaves 18 characters, restante is 10, and only the first 10
		        	// are inserted.
		        	int restante = tamanhoMax - editInformacoesComplementares.getText().length();
		        	if (texto.length() > restante) {
		        		texto = texto.substring(0, restante);
		        	}
		            super.insertString(offs, texto, a);
		        }
		    }
		});

		// The scroll pane is what the layout holds, so mostrarTextoNaoHaComprovante hides it
		// together with the text area.
		scrollPaneInfo = new JScrollPane(editInformacoesComplementares);

		pnlInformacoesComplementares.add(scrollPaneInfo, "2, 8, fill, default");
		
	}
	
	@Override
	public boolean validar(EAtributo atributo) {
		// No per-attribute validation happens here; every attribute is accepted.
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
		// The panel itself is the view object handed back to callers.
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		// The cast throws ClassCastException if the controller given is not an
		// IManterComprovanteControlador.
		this.controlador = (IManterComprovanteControlador) controlador;
	}

	@Override
	public void setDefaultFoco() {
	}
	
	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		try {
			temErro = true;
			// The tree selection is moved to the COMPROVANTE option before the message is shown.
			// Any exception from either call is swallowed, so showing an error never propagates a
			// failure.
			UtilsTree.sincronizarSelecao(EViewOption.COMPROVANTE);
			Utils.exibirMensagem(erro);
		} catch (Exception e) {
		}
	}
	
	@Override
	public void atualizarContador(int posicao, int total) {
		// The pt-BR symbols group thousands with dots: position 1234 of 5000 is shown as
		// "1.234/5.000".
		DecimalFormat df = new DecimalFormat("#,##0", new DecimalFormatSymbols(new Locale("pt","BR")));
		lblContador.setText(df.format(posicao) + "/" + df.format(total));
	}
	
	@Override
	public void habilitarBotoes(boolean habilitar, EBotaoNavegacao... botao) { 
		this.getToolBarNavegacaoPanel().habilitar(habilitar, botao);
	}
	
	public ToolBarNavegacaoPanel getToolBarNavegacaoPanel() {
		return toolBarNavegacaoPanel;
	}
	
	@Override
	public void setTitulo(String titulo) {
		// Anything between angle brackets is removed: "<b>Fulano</b>" yields "Comprovante de
		// rendimentos - Fulano".
		lblBeneficiarioDec.setText(DEFAULT_TITLE + " - " + titulo.replaceAll("<[^>]*>", ""));
	}
	
	@Override
	public void setInformacoesComplementares(String info){
		if (info != null) {
			editInformacoesComplementares.setText(info);
		} else {
			editInformacoesComplementares.setText(null);
		}
	}
	
	@Override
	public String getInformacoesComplementares() {
		// The text read from the area passes through Utils.toIso88591 before it is returned.
		return Utils.toIso88591(editInformacoesComplementares.getText());
	}
	
	@Override
	public void recarregarEntidade() {
	}
	
	@Override
	public void setPessoa(Pessoa pessoa) {
		if(pessoa != null) {
			editNI.setText(UtilitariosString.formataNI(pessoa.getNumeroDocumento()));
			editNome.setText(pessoa.getNome());
			// The type is remembered so that getPessoa can repeat the lookup with the same kind of
			// NI.
			tipoPessoa = pessoa.getTipo();
		} else {
			editNI.setText("");
			editNome.setText("");
			// With no person, the type falls back to PF, so the labels read CPF and Nome.
			tipoPessoa = ETipoNi.PF.getTipoNi();
		}
		
		// Any type other than the PF code gets the company labels.
		if (tipoPessoa.equals(ETipoNi.PF.getTipoNi())) {
			lblCpfCnpj.setText("CPF");
			lblNome.setText("Nome");
		} else {
			lblCpfCnpj.setText("CNPJ");
			lblNome.setText("Nome empresarial");
		}
	}
	
	@Override
	public Pessoa getPessoa() {
		// Depends on setPessoa having set both the NI text and tipoPessoa. The lookup goes through
		// the controller with the unmasked number.
		return controlador.findPessoaByNi(tipoPessoa, UtilitariosString.retiraMascara(editNI.getText()));
	}
	
	@Override
	public void mostrarTextoNaoHaComprovante(final int idPessoa) {
		// The controller decides whether a statement should be issued. The notice label is then
		// shown exactly when the complementary label, text area and scroll pane are hidden.
		final boolean naoHaComprovante = controlador.naoImprimirComprovanteRendFinanceiro(idPessoa);
		// The message text is computed even when the label stays hidden.
		lblTextoNaoHaComprovante.setText(getMensagemNaoHaEmissaoComprovante(idPessoa));
		lblTextoNaoHaComprovante.setVisible(naoHaComprovante);
		lblInformacoes.setVisible(!naoHaComprovante);
		editInformacoesComplementares.setVisible(!naoHaComprovante);
		scrollPaneInfo.setVisible(!naoHaComprovante);
	}

	private String getMensagemNaoHaEmissaoComprovante(final int idPessoa) {
		// The "<html>" wrapper lets the JLabel render the message as HTML.
		String texto = "<html>";
		DirfsBC.getDirfAberta();
		final PessoaBC pessoaBC = PessoaBC.getInstance();
		final Pessoa beneficiario = pessoaBC.findById(idPessoa);

		// If no beneficiary exists for the id, the result is just "<html></html>" and the label is
		// blank.
		if (beneficiario != null) {
			texto += Mensagens.EMensagem.MSG763_INT.getTexto();
		}
		texto += "</html>";
		return texto;
	}
	
}
