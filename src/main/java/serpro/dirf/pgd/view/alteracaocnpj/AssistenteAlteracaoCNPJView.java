/*
 * Modal Swing dialog that lets the user pick a declaration from a table, type the six-digit order
 * number and check digits of the head-office CNPJ, and pass the change to a controller. Selecting
 * a row splits its NI into a read-only base field and the editable six-character field. A full
 * entry enables the confirm button, whose click calls controlador.onConcluir(). The controller
 * reads values back through getters such as getCnpjNovo and getNiSelecionado, then reports the
 * outcome through setCnpjNovo or exibirErro. setControlador must run before the button is clicked,
 * because the click handler uses the controller field directly.
 */
package serpro.dirf.pgd.view.alteracaocnpj;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableColumnModel;
import javax.swing.text.MaskFormatter;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.alteracaocnpj.IAssistenteAlteracaoCNPJControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.SelecionarDirfPanel;
import serpro.ppgd.negocio.CNPJ;

/**
 * The implemented view interface is the only surface the controller uses. The Swing fields below
 * are shared state between the listeners built in the constructor and those interface methods.
 */
public class AssistenteAlteracaoCNPJView extends JDialog implements IAssistenteAlteracaoCNPJView {

	/* ATRIBUTOS ******************************************************************************************************/

	private final String TITULO = "Alteração de indicação de matriz do CNPJ";
	/**
	 * TEXTO_CONCLUIR and TEXTO_ALTERAR are the two labels btnConcluir alternates between:
	 * "Alterar" once six digits are typed, "Concluir" after a successful change.
	 */
	private final String TEXTO_CONCLUIR = "Concluir";
	private final String TEXTO_ALTERAR = "Alterar";

	private JTextField edtCNPJNovo;
	private JTextField edtNomeEmpresarial;
	private JTextField edtCNPJAtual;
	private JTextField edtAno;
	private JTextField edtCNPJ;

	/**
	 * Six-digit masked field whose raw text length decides, in onIndicadorMatrizCNPJChange,
	 * whether btnConcluir is enabled; setCnpj fills it from characters 8 to 13 of a CNPJ.
	 */
	private JFormattedTextField edtIndicacaoMatrizCNPJ;

	private JLabel lblResultado;
	private SelecionarDirfPanel selecionarDirfPanel;
	private IAssistenteAlteracaoCNPJControlador controlador;
	/**
	 * txtBase and txtMatriz hold the two halves of the selected NI; getCnpjNovo concatenates them
	 * to build the new CNPJ.
	 */
	private JTextField txtBase;
	private JTextField txtAlterado;
	private JFormattedTextField txtMatriz;
	private JDirfButton btnCancelar;
	private JDirfButton btnConcluir;
	/**
	 * pnlSucesso is the fixed area that holds pnlMensagem. pnlMensagem stays hidden until
	 * setCnpjNovo reports a finished change.
	 */
	private JXPanel pnlSucesso;
	private JXPanel pnlMensagem;


	/* CONSTRUTOR *****************************************************************************************************/

	public AssistenteAlteracaoCNPJView() {
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("Alteração de indicação de matriz de CNPJ");

		setBounds(100, 100, 727, 455);
		// Being modal, abrir() blocks its caller until the dialog is hidden.
		setModal(true);
		setResizable(false);
		JPanel panelPosicoesFixas = new JPanel();
		panelPosicoesFixas.setLayout(null);
		getContentPane().setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				ColumnSpec.decode("700px:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.LINE_GAP_ROWSPEC,
				RowSpec.decode("fill:default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));

		JPanel pnlConteudo = new JPanel();
		getContentPane().add(pnlConteudo, "2, 2, fill, fill");
		pnlConteudo.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("700px:grow"),},
			new RowSpec[] {
				RowSpec.decode("fill:default"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("fill:123dlu"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("fill:default"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,}));

		JXLabel lblSelecioneADeclaracao = new JXLabel();
		AplicarTema.label(lblSelecioneADeclaracao);
		pnlConteudo.add(lblSelecioneADeclaracao, "1, 1, fill, fill");
		lblSelecioneADeclaracao.setVerticalAlignment(SwingConstants.TOP);
		lblSelecioneADeclaracao.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
		lblSelecioneADeclaracao.setText("Selecione a declaração para alteração:");
		lblSelecioneADeclaracao.setOpaque(false);

		// The anonymous subclass replaces the panel's selection handler without calling the
		// superclass version. Each selection change refills the base and order-number fields from
		// the selected row's NI.
		selecionarDirfPanel = new SelecionarDirfPanel() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
				
				// txtMatriz is created disabled, so the first selection is what makes it usable.
				if (!txtMatriz.isEnabled()) {
					txtMatriz.setEnabled(true);
				}
				
				// getNiSelecionado returns "" rather than null when nothing is selected, so
				// clearing the selection leaves both fields unchanged.
				if (AssistenteAlteracaoCNPJView.this.getNiSelecionado() != null
						&& !AssistenteAlteracaoCNPJView.this.getNiSelecionado().isEmpty()) {
					
					txtBase.setText(UtilitariosString.obtemBaseNI(AssistenteAlteracaoCNPJView.this.getNiSelecionado()));
					
					// The order-number field gets the NI with the base text removed. For example,
					// an NI whose base is "11222333" leaves the remaining characters after those
					// eight.
					txtMatriz.setText(AssistenteAlteracaoCNPJView.this.getNiSelecionado().replace(
							UtilitariosString.obtemBaseNI(AssistenteAlteracaoCNPJView.this.getNiSelecionado()), ""));

					// Selecting the whole text and taking focus lets the user's typing overwrite
					// the six positions at once.
					txtMatriz.selectAll();
					txtMatriz.requestFocus();
					
				}
			}
		};
		pnlConteudo.add(selecionarDirfPanel, "1, 3, fill, fill");
		selecionarDirfPanel.setBorder(new LineBorder(new Color(0, 0, 0)));
		AplicarTema.painel(selecionarDirfPanel, true);
		selecionarDirfPanel.setSelecionarApenasPj(true);

		JXPanel panel = new JXPanel();
		pnlConteudo.add(panel, "1, 5, fill, fill");
		panel.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(262dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));

		JXLabel lblInformeONmero = new JXLabel();
		AplicarTema.label(lblInformeONmero);
		lblInformeONmero.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblInformeONmero.setText("Informe o número de ordem e dígito verificador do CNPJ da matriz");
		panel.add(lblInformeONmero, "1, 2, 2, 1");

		JXLabel lblResultadoDaAlterao = new JXLabel();
		AplicarTema.label(lblResultadoDaAlterao);
		lblResultadoDaAlterao.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblResultadoDaAlterao.setText("Resultado da alteração");
		panel.add(lblResultadoDaAlterao, "4, 2");

		JXPanel pnlNOrdem = new JXPanel();
		AplicarTema.painel(pnlNOrdem, true);
		panel.add(pnlNOrdem, "1, 4, 2, 1, fill, fill");
		pnlNOrdem.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(78dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(37dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,}));

		JXLabel lblBase = new JXLabel();
		lblBase.setText("CNPJ");
		pnlNOrdem.add(lblBase, "2, 2");

		txtBase = new JTextField();
		txtBase.setEditable(false);
		pnlNOrdem.add(txtBase, "2, 4, fill, top");
		txtBase.setColumns(10);

		JXLabel lblBarra = new JXLabel();
		lblBarra.setText("/");
		pnlNOrdem.add(lblBarra, "4, 4, right, default");

		try {
			// MaskFormatter with six '#' accepts only digits, in exactly six positions; unfilled
			// positions show as the placeholder space.
			txtMatriz = new JFormattedTextField(new MaskFormatter("######"));
			txtMatriz.setEnabled(false);
			// PERSIST keeps a partly typed value when focus leaves, instead of the default
			// commit-or-revert that would restore the last valid value.
			txtMatriz.setFocusLostBehavior(JFormattedTextField.PERSIST);
			txtMatriz.addFocusListener(new FocusListener() {

				@Override
				public void focusLost(FocusEvent e) {

				}

				@Override
				public void focusGained(FocusEvent e) {

				}
			});
			txtMatriz.addKeyListener(new KeyAdapter() {

				@Override
				public void keyReleased(KeyEvent e) {
					
					// Counts typed digits by stripping placeholder spaces: "123   " gives 3 and
					// disables the button. Only at 6 is the enabling check run, and that check
					// reads edtIndicacaoMatrizCNPJ rather than this field.
					int tamanhoCnpj = txtMatriz.getText().trim().replace(" ", "").length();
					if (tamanhoCnpj < 6)
						btnConcluir.setEnabled(false);
					else if (tamanhoCnpj == 6) {
						onIndicadorMatrizCNPJChange();
					}					
				}
			});
		} catch (ParseException e) {
			e.printStackTrace();
		}
		pnlNOrdem.add(txtMatriz, "6, 4, fill, default");

		JXPanel pnlResultado = new JXPanel();
		AplicarTema.painel(pnlResultado, true);
		panel.add(pnlResultado, "4, 4, 2, 1, fill, fill");
		pnlResultado.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}));

		JXLabel lblAlterado = new JXLabel();
		lblAlterado.setText("CNPJ alterado");
		pnlResultado.add(lblAlterado, "2, 2");

		txtAlterado = new JTextField();
		txtAlterado.setEditable(false);
		pnlResultado.add(txtAlterado, "2, 4, fill, default");
		txtAlterado.setColumns(10);

		pnlSucesso = new JXPanel();
		AplicarTema.painel(pnlSucesso, true);
		pnlConteudo.add(pnlSucesso, "1, 7, fill, fill");
		pnlSucesso.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));

		pnlMensagem = new JXPanel();
		pnlMensagem.setVisible(false);
		AplicarTema.painel(pnlMensagem, false);
		pnlSucesso.add(pnlMensagem, "2, 2, fill, fill");
		pnlMensagem.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("fill:default:grow"),}));

		JXLabel lblBaseDeDados = new JXLabel();
		lblBaseDeDados.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblBaseDeDados.setText(Mensagens.EMensagem.MSG032_INT.getTexto());
		pnlMensagem.add(lblBaseDeDados, "2, 2");

		JXLabel lblOk = new JXLabel();
		lblOk.setVerticalAlignment(SwingConstants.TOP);
		lblOk.setLineWrap(true);
		lblOk.setText(Mensagens.EMensagem.MSG033_INT.getTexto());
		pnlMensagem.add(lblOk, "2, 4");

		JXPanel pnlBotoes = new JXPanel();
		pnlConteudo.add(pnlBotoes, "1, 9, fill, fill");
		pnlBotoes.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}));

		btnCancelar = new JDirfButton(ETipoBotao.BOTAO_CANCELAR);
		btnCancelar.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// fechar() only hides the dialog; DISPOSE_ON_CLOSE applies to the window-close
				// control, not to this button.
				fechar();
			}
		});
		pnlBotoes.add(btnCancelar, "4, 2");

		btnConcluir = new JDirfButton(ETipoBotao.BOTAO_CONCLUIR);
		btnConcluir.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Delegates the whole operation to the controller, which reads the inputs back
				// through the getters below and answers through setCnpjNovo or exibirErro.
				controlador.onConcluir();
			}
		});
		// Starts disabled; it is enabled only by onIndicadorMatrizCNPJChange once six digits are
		// present.
		btnConcluir.setEnabled(false);
		pnlBotoes.add(btnConcluir, "6, 2");

		// carregando a tabela
		selecionarDirfPanel.carregarDados();

		// ordenando tabela
		selecionarDirfPanel.sortAscending(0);

		// This panel and its children use absolute bounds on a null layout, so every position is
		// fixed in pixels relative to panelPosicoesFixas.
		JPanel panelAlteracao = new JPanel();
		panelAlteracao.setBounds(12, 57, 669, 125);
		panelAlteracao.setLayout(null);
		AplicarTema.painel(panelAlteracao, true);
		panelPosicoesFixas.add(panelAlteracao);

		JLabel lblCnpj = new JLabel("CNPJ");
		lblCnpj.setBounds(12, 12, 70, 15);
		panelAlteracao.add(lblCnpj);

		JLabel lblCnpjDaMatriz = new JLabel("CNPJ da matriz a ser alterado");
		lblCnpjDaMatriz.setBounds(230, 12, 242, 15);
		panelAlteracao.add(lblCnpjDaMatriz);

		JLabel lblAnocalendrio = new JLabel("Ano-calendário");
		lblAnocalendrio.setBounds(521, 12, 136, 15);
		panelAlteracao.add(lblAnocalendrio);

		JLabel lblNomeEmpresarial = new JLabel("Nome empresarial");
		lblNomeEmpresarial.setBounds(12, 66, 166, 15);
		panelAlteracao.add(lblNomeEmpresarial);
		
		edtNomeEmpresarial = new JTextField();
		edtNomeEmpresarial.setEditable(false);
		edtNomeEmpresarial.setBounds(12, 94, 645, 19);
		panelAlteracao.add(edtNomeEmpresarial);
		edtNomeEmpresarial.setColumns(10);
		
		edtCNPJAtual = new JTextField();
		edtCNPJAtual.setEditable(false);
		edtCNPJAtual.setBounds(230, 29, 202, 19);
		panelAlteracao.add(edtCNPJAtual);
		edtCNPJAtual.setColumns(10);
		
		edtAno = new JTextField();
		edtAno.setEditable(false);
		edtAno.setBounds(521, 29, 114, 19);
		panelAlteracao.add(edtAno);
		edtAno.setColumns(10);
		
		edtCNPJ = new JTextField();
		edtCNPJ.setEditable(false);
		edtCNPJ.setBounds(12, 29, 106, 19);
		panelAlteracao.add(edtCNPJ);
		edtCNPJ.setColumns(10);
		
		try {
			edtIndicacaoMatrizCNPJ = new JFormattedTextField(new MaskFormatter("######"));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		// Applies the same rule as the txtMatriz listener: fewer than six typed digits disables
		// btnConcluir, and exactly six runs onIndicadorMatrizCNPJChange.
		edtIndicacaoMatrizCNPJ.addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				int tamanhoCnpj = edtIndicacaoMatrizCNPJ.getText().trim().replace(" ", "").length();
				if (tamanhoCnpj < 6)
					btnConcluir.setEnabled(false);
				else if (tamanhoCnpj == 6) {
					onIndicadorMatrizCNPJChange();
				}	
			}
		});
		edtIndicacaoMatrizCNPJ.setBounds(130, 29, 70, 19);
		panelAlteracao.add(edtIndicacaoMatrizCNPJ);
		
		JLabel label = new JLabel("/");
		label.setBounds(121, 31, 4, 15);
		panelAlteracao.add(label);			
		
		JPanel panelResultado = new JPanel();
		panelResultado.setBounds(12, 216, 669, 78);
		panelResultado.setLayout(null);
		AplicarTema.painel(panelResultado, true);
		panelPosicoesFixas.add(panelResultado);

		JLabel lblCnpjAlterado = new JLabel("CNPJ alterado:");
		lblCnpjAlterado.setBounds(12, 12, 106, 15);
		panelResultado.add(lblCnpjAlterado);

		edtCNPJNovo = new JTextField();
		lblCnpjAlterado.setLabelFor(edtCNPJNovo);
		edtCNPJNovo.setEditable(false);
		edtCNPJNovo.setBounds(127, 10, 179, 19);
		panelResultado.add(edtCNPJNovo);

		JLabel lblInformeNumeroOrdem = new JLabel("Informe o número de ordem e dígito verificador do CNPJ da matriz");
		lblInformeNumeroOrdem.setBounds(12, 40, 669, 15);
		panelPosicoesFixas.add(lblInformeNumeroOrdem);

		JLabel lblResultadoDaOperao = new JLabel("Resultado da alteração");
		lblResultadoDaOperao.setBounds(12, 200, 422, 15);
		panelPosicoesFixas.add(lblResultadoDaOperao);

		// Starts hidden and shows the same message text that pnlMensagem's title label uses.
		lblResultado = new JLabel(Mensagens.EMensagem.MSG032_INT.getTexto());
		lblResultado.setBounds(196, 335, 300, 15);
		lblResultado.setVisible(false);
		panelPosicoesFixas.add(lblResultado);

		// The cast requires EImages.RFB.getIcon() to return an ImageIcon; any other Icon type
		// throws ClassCastException.
		ImageIcon imageIcon = (ImageIcon) EImages.RFB.getIcon();
		setIconImage(imageIcon.getImage());

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle(TITULO);
		// Centering runs after setBounds so the final 727x455 size is used to place the dialog
		// over the main frame.
		setLocationRelativeTo(Utils.getPrincipalFrame());
		// Pressing Escape closes the dialog, as the Cancel button does.
		Utils.installEscapeCloseOperation(this);
		// Enter triggers btnConcluir whenever it is enabled, so a completed six-digit entry can be
		// confirmed from the keyboard.
		getRootPane().setDefaultButton(btnConcluir);
		setDefaultFoco();

		// Requires the table to have at least three columns. Columns 0 and 1 are locked to 120 and
		// 450 pixels, and column 2 may range from 115 to 150.
		TableColumnModel coluna = selecionarDirfPanel.getTable().getColumnModel();
		coluna.getColumn(0).setResizable(false);
		coluna.getColumn(0).setPreferredWidth(120);
		coluna.getColumn(0).setMinWidth(120);
		coluna.getColumn(0).setMaxWidth(120);
		coluna.getColumn(1).setResizable(false);
		coluna.getColumn(1).setPreferredWidth(450);
		coluna.getColumn(1).setMinWidth(450);
		coluna.getColumn(1).setMaxWidth(450);
		coluna.getColumn(2).setResizable(true);
		coluna.getColumn(2).setPreferredWidth(115);
		coluna.getColumn(2).setMinWidth(115);
		coluna.getColumn(2).setMaxWidth(150);
		// A 3-pixel right-edge matte border on the header, with no top, left or bottom edge.
		selecionarDirfPanel.getTable().getTableHeader()
				.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 3, new Color(99, 143, 192)));
	}


	/* MÉTODOS PRIVADOS ***********************************************************************************************/

	private void onIndicadorMatrizCNPJChange() {
		// Disabling first means any text length other than exactly 6 leaves the button off. This
		// check uses the raw getText length, spaces included, unlike the key listeners.
		btnConcluir.setEnabled(false);
		if (edtIndicacaoMatrizCNPJ != null && edtIndicacaoMatrizCNPJ.getText().length() == 6) {
			btnConcluir.setEnabled(true);
			// The label switches to "Alterar" only on the enabling path; setTextoBotaoConcluir
			// switches it back.
			setTextoAlterarNoBotaoConcluir();
		}
	}

	@Override
	public void onCnpjValidado() {

	}

	@Override
	public void setTextoAlterarNoBotaoConcluir() {
		getBtnConcluir().setText(TEXTO_ALTERAR);
	}

	@Override
	public void setTextoBotaoConcluir() {
		// Runs after a successful change. It restores the "Concluir" label and locks the table,
		// Cancel and both input fields. btnConcluir remains enabled, so a further click still
		// reaches controlador.onConcluir().
		getBtnConcluir().setText(TEXTO_CONCLUIR);

		// desativando o campo após a alteração de indicador de matriz do CNPJ
		// realizada com sucesso
		selecionarDirfPanel.setHabilitar(false);
		getBtnCancelar().setEnabled(false);
		getTxtBase().setEnabled(false);
		getTxtMatriz().setEnabled(false);

		// Disables the table component directly in addition to the panel-level setHabilitar call.
		selecionarDirfPanel.getTable().setEnabled(false);

	}

	
	/* GETTERS e SETTERS **********************************************************************************************/

	public JTextField getTxtBase() {
		return txtBase;
	}

	public JFormattedTextField getTxtMatriz() {
		return txtMatriz;
	}

	public JDirfButton getBtnCancelar() {
		return btnCancelar;
	}

	public JDirfButton getBtnConcluir() {
		return btnConcluir;
	}

	public JXPanel getPnlSucesso() {
		return pnlSucesso;
	}

	public JXPanel getPnlMensagem() {
		return pnlMensagem;
	}

	
	/* MÉTODOS PÚBLICOS ***********************************************************************************************/
	
	@Override
	public void abrir() {
		setVisible(true);
	}

	@Override
	public void fechar() {
		setVisible(false);
	}

	@Override
	public Object getObjeto() {
		// Returns the dialog itself, so callers can use it as a Swing parent or component.
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = (IAssistenteAlteracaoCNPJControlador) controlador;
		// The controller is passed on to the selection panel as well, so table events and this
		// dialog talk to the same controller instance.
		selecionarDirfPanel.setControlador(controlador);
	}

	@Override
	public void setDefaultFoco() {
		// Gives focus to the selection table so the user can start by choosing a row.
		selecionarDirfPanel.requestFocusInWindow();
	}

	@Override
	public CNPJ getCnpjNovo() {
		// Builds the CNPJ from base plus order number. When their trimmed combined length is below
		// AtributoNegocio.TAMANHO_CNPJ, the check digits from UtilitariosString.calcularDvCnpj are
		// appended; otherwise the concatenation is taken as already complete. Trimming is used
		// only for the length test; the content keeps the untrimmed text.
		CNPJ cnpj = new CNPJ();
		// sem os dígitos verificadores, calcula-os antes de atribuir
		if ((txtBase.getText() + txtMatriz.getText()).trim().length() < AtributoNegocio.TAMANHO_CNPJ) {
			cnpj.setConteudo(txtBase.getText() + txtMatriz.getText() +
							 UtilitariosString.calcularDvCnpj(txtBase.getText() + txtMatriz.getText()));
		}
		else {
			cnpj.setConteudo(txtBase.getText() + txtMatriz.getText());
		}
		return cnpj;
	}

	@Override
	public void setAno(String ano) {
		edtAno.setText(ano);
	}

	@Override
	public void setCnpj(CNPJ cnpj) {
		// Requires cnpj.asString() to have at least 14 characters, or substring throws. The first
		// 8 characters go to edtCNPJ and characters 8 to 13 to the order-number field.
		edtCNPJ.setText(cnpj.asString().substring(0, 8));
		edtIndicacaoMatrizCNPJ.setText(cnpj.asString().substring(8, 14));
		edtCNPJAtual.setText(cnpj.getConteudoFormatado());			
	}

	@Override
	public void setCnpjNovo(CNPJ cnpj) {
		// The order matters: show the formatted result, reveal the success message, then lock the
		// inputs through setTextoBotaoConcluir.
		txtAlterado.setText(cnpj.getConteudoFormatado());
		pnlMensagem.setVisible(true);
		setTextoBotaoConcluir();
	}

	@Override
	public void setNome(String nome) {
		edtNomeEmpresarial.setText(nome);
	}

	@Override
	public void exibirErro(String mensagem) {
		ExibidorErro.exibirErro(mensagem);
		// After the error dialog, focus returns to the six-digit field so the user can correct it.
		edtIndicacaoMatrizCNPJ.requestFocusInWindow();
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		ExibidorErro.exibirErro(erro.getMensagem());
		edtIndicacaoMatrizCNPJ.requestFocusInWindow();
	}

	@Override
	public String getAnoCalendarioSelecionado() {
		// Callers need a selected row, since getSelecionada() is used here without the null check
		// that getNiSelecionado has. A non-empty year is returned as is; otherwise "" is returned.
		String ano = selecionarDirfPanel.getSelecionada().getAno();
		if (ano.length() > 0) {
			return ano;
		}
		return "";
	}

	@Override
	public String getNiSelecionado() {
		// Both null checks let this run safely from the selection listener and from the
		// controller, returning "" when there is no panel or no selected row.
		if (selecionarDirfPanel != null && selecionarDirfPanel.getSelecionada() != null) {
			String ni = selecionarDirfPanel.getSelecionada().getNi();
			if (ni.length() > 0) {
				return ni;
			}
		}
		return "";
	}

	@Override
	public String getInTipoSelecionado() {
		// Like getAnoCalendarioSelecionado, this relies on a selected row being present.
		String tipo = selecionarDirfPanel.getSelecionada().getTipo();
		if (tipo.length() > 0) {
			return tipo;
		}
		return "";
	}

	@Override
	public void waitCursorOn() {
		// Pairs with waitCursorOff, which the controller should call after a long operation to
		// restore the default cursor.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	@Override
	public void waitCursorOff() {
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
	@Override
	public void focarNoIndicadorMatriz() {
		// Same select-all-and-focus step the selection listener uses, so the controller can send
		// the user back to retype the six digits.
		txtMatriz.selectAll();
		txtMatriz.requestFocus();
	}
	
	@Override
	public void limparTabela() {
		// Resets the split fields and makes the order-number field read-only. It then clears the
		// table selection before reloading the data.
		txtMatriz.setText("");
		txtBase.setText("");
		txtMatriz.setEditable(false);
		selecionarDirfPanel.limparSelecao();
		selecionarDirfPanel.recarregarDados();
	}
}
