/*
 * Builds the Swing form for the person responsible for filling in the declaration: a CPF editor
 * with a dropdown of known responsible people, a name field, and contact fields for DDD, phone,
 * extension, fax and e-mail. Each editor's InputVerifier calls validar, which clears temErro, asks
 * the controller to validate that one attribute, and refuses focus loss if exibirErro ran during
 * that call. The getters read the editors' text, some through mask or space removal, and most
 * setters turn null into empty text. setControlador must be called before any field loses focus or
 * the dropdown closes, since both paths use controlador. setLista refills the dropdown and
 * reselects the row whose CPF matches the one typed.
 */
package serpro.dirf.pgd.view;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.components.JDirfCpfMulticolumnComboBox;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCPF;
import serpro.dirf.pgd.components.editor.JDirfEditTelefone;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IResponsavelControlador;
import serpro.dirf.pgd.domain.ResponsaveisMaster;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.pendencia.VerificarPendenciasPanel;
import serpro.ppgd.gui.xbeans.JEditMascara;

/**
 * Painel com informações do Responsável pela DIRF.
 * 
 */
public class ResponsavelPanel extends JXPanel implements IVisao, IResponsavelVisao {

	private JDirfEditAlfa edtNome;
	private JEditMascara edtDDD;
	private JDirfEditTelefone edtTelefone;
	private JEditMascara edtFax;
	private JEditMascara edtRamal;
	private JDirfEditAlfa edtEmail;
	private IResponsavelControlador controlador;
	/**
	 * Cleared by validar and set by exibirErro; validar reads it right after controlador.validar
	 * returns, so only errors reported through exibirErro during that call make a field refuse
	 * focus loss.
	 */
	private boolean temErro;
	private JDirfCpfMulticolumnComboBox tcCPF;
	private JXTable tabResponsaveis;
	private JDirfEditCPF editCpf;
	
	
	/**
	 * Create the panel.
	 */
	public ResponsavelPanel() {
		// Column 2 holds all content; row 2 takes the title and row 4, which grows, takes the
		// inner form panel.
		setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("min:grow"),
				ColumnSpec.decode("10dlu"),},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		JXLabel lblResponsvelPeloPreenchimento = new JXLabel();
		AplicarTema.label(lblResponsvelPeloPreenchimento);
		lblResponsvelPeloPreenchimento.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblResponsvelPeloPreenchimento.setText("Responsável pelo preenchimento da declaração");
		add(lblResponsvelPeloPreenchimento, "2, 2");
		
		JXPanel panel = new JXPanel();
		AplicarTema.painel(panel, true);
		add(panel, "2, 4, fill, fill");
		
		panel.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(72dlu;default)"),
				ColumnSpec.decode("11dlu"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		JXLabel lblCpf = new JXLabel();
		lblCpf.setText("CPF");
		panel.add(lblCpf, "2, 2, 2, 1");
		
		
		JXLabel lblNome = new JXLabel();
		lblNome.setText("Nome");
		panel.add(lblNome, "5, 2");
			
		tabResponsaveis = new JXTable(new ResponsavelTableModel());
		tabResponsaveis.getColumnModel().getColumn(0).setPreferredWidth(102);
		tabResponsaveis.getColumnModel().getColumn(1).setPreferredWidth(300);
		
		// Preferred widths for the dropdown's two columns, CPF then name.
		int[] widths = { 110, 400 };
		// Opening the popup moves focus into its table; closing it copies the chosen row into the
		// form fields.
		tcCPF = new JDirfCpfMulticolumnComboBox(null, widths, 0) {

			@Override
			public void popupMenuWillBecomeVisible() {
				tcCPF.getTable().requestFocusInWindow();
			}

			@Override
			public void popupMenuWillBecomeInvisible() {
				// Column 0 holds the CPF as formatted by setLista, so the mask is removed before
				// the lookup; setCPF formats it again for display. The contact fields are
				// overwritten only when the controller finds a master record, otherwise the
				// earlier values stay.
				String cpf = UtilitariosString.retiraMascara(tcCPF.getColumnData(0));
				setNome(tcCPF.getColumnData(1));
				setCPF(cpf);
				ResponsaveisMaster respMaster = controlador.getResponsavelMaster(cpf);
				if (respMaster != null) {
					setDDD(respMaster.getEdDdd());
					setTelefone(respMaster.getEdTelefone());
					setRamal(respMaster.getEdRamal());
					setFax(respMaster.getEdFax());
					setEmail(respMaster.getEdEmail());
				}
			}
		};
		
		// The dropdown never takes focus itself, so Tab goes from the CPF editor to the name
		// field; it is opened from the keyboard through the key listener below.
		tcCPF.setFocusable(false);
		
		editCpf = new JDirfEditCPF();
		
		editCpf.getComponenteEditor().addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent arg0) {
			}
			@Override
			public void keyReleased(KeyEvent arg0) {
			}
			@Override
			public void keyPressed(KeyEvent arg0) {
				// Down arrow or F4 in the CPF editor opens the dropdown.
				if(arg0.getKeyCode() == KeyEvent.VK_DOWN || arg0.getKeyCode() == KeyEvent.VK_F4) {
					tcCPF.showPopup();
				}
			}
		});
		
		// Like every editor below, the CPF verifier passes its own attribute to validar, so only
		// that attribute is checked when the field loses focus.
		editCpf.getComponenteEditor().setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify(JComponent input) {
				return validar (EAtributo.RESP_CPF);
            }
		});
			
		panel.add(editCpf, "2, 4");
		panel.add(tcCPF, "3, 4, right, fill");
				
		edtNome = new JDirfEditAlfa();
		edtNome.getComponenteEditor().setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify ( JComponent input )
            {
				return validar(EAtributo.RESP_NOME);
            }
		});
	
		// The name holds at most AtributoNegocio.TAMANHO_NOME_PF characters.
		edtNome.setMaxChars(AtributoNegocio.TAMANHO_NOME_PF);
		edtNome.setPerdeFocoComEnter(true);
		edtNome.setValidar(false);
		edtNome.setButtonMensagem(null);
		panel.add(edtNome, "5, 4");
		
		JXPanel panelContato = new JXPanel();
		AplicarTema.painel(panelContato, false);
		// The contact sub-panel spans columns 1 to 5 of row 6, the full width of the inner panel.
		panel.add(panelContato, "1, 6, 5, 1, fill, fill");
		panelContato.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.NARROW_LINE_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}));
		
		JXLabel lblDdd = new JXLabel();
		panelContato.add(lblDdd, "2, 2");
		lblDdd.setText("DDD");
		
		JXLabel lblTelefone = new JXLabel();
		panelContato.add(lblTelefone, "4, 2");
		lblTelefone.setText("Telefone");
		
		JXLabel lblRamal = new JXLabel();
		panelContato.add(lblRamal, "6, 2");
		lblRamal.setText("Ramal");
		
		JXLabel lblFax = new JXLabel();
		panelContato.add(lblFax, "8, 2");
		lblFax.setText("Fax");
		
		edtDDD = new JEditMascara();
		edtDDD.getComponenteEditor().setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify ( JComponent input )
            {
				return validar(EAtributo.RESP_DDD);
            }
		});
		panelContato.add(edtDDD, "2, 4");
		edtDDD.setButtonMensagem(null);
		// Only digits and spaces are accepted, and the two-character mask limits the DDD to two
		// positions.
		edtDDD.setCaracteresValidos("0123456789 ");
		edtDDD.setMascara("**");
		edtDDD.setPerdeFocoComEnter(true);
		edtDDD.setValidar(false);
		
		edtTelefone = new JDirfEditTelefone();
		edtTelefone.getComponenteEditor().setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify ( JComponent input )
            {
				return validar(EAtributo.RESP_TELEFONE);
            }
		});
		panelContato.add(edtTelefone, "4, 4");
		edtTelefone.setButtonMensagem(null);
		edtTelefone.setCaracteresValidos("0123456789 ");
		edtTelefone.setPerdeFocoComEnter(true);
		edtTelefone.setValidar(false);
		
		edtRamal = new JEditMascara();
		edtRamal.getComponenteEditor().setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify ( JComponent input )
            {
				return validar(EAtributo.RESP_RAMAL);
            }
		});
		panelContato.add(edtRamal, "6, 4");
		edtRamal.setButtonMensagem(null);
		edtRamal.setCaracteresValidos("0123456789 ");
		// Six positions; getRamal only removes spaces, it does not pass the text through
		// retiraMascara.
		edtRamal.setMascara("******");
		edtRamal.setPerdeFocoComEnter(true);
		edtRamal.setValidar(false);
		
		edtFax = new JEditMascara();
		edtFax.getComponenteEditor().setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify ( JComponent input )
            {
				return validar(EAtributo.RESP_FAX);
            }
		});
		panelContato.add(edtFax, "8, 4");
		edtFax.setButtonMensagem(null);
		edtFax.setCaracteresValidos("0123456789 ");
		// The fax mask has a hyphen after five positions; getFax passes the text through
		// retiraMascara.
		edtFax.setMascara("*****-****");
		edtFax.setPerdeFocoComEnter(true);
		edtFax.setValidar(false);
		
		JXLabel lblCorreioEletrnico = new JXLabel();
		lblCorreioEletrnico.setText("Correio eletrônico");
		panel.add(lblCorreioEletrnico, "2, 8, 2, 1");
		
		edtEmail = new JDirfEditAlfa();
		// The e-mail is limited to 50 characters.
		edtEmail.setMaxChars(50);
		edtEmail.getComponenteEditor().setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify ( JComponent input )
            {
				return validar(EAtributo.RESP_EMAIL);
            }
		});
		edtEmail.setPerdeFocoComEnter(true);
		edtEmail.setValidar(false);
		edtEmail.setButtonMensagem(null);
		panel.add(edtEmail, "2, 10, 4, 1");
		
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
		// The controller must implement IResponsavelControlador, or the cast throws
		// ClassCastException.
		this.controlador = (IResponsavelControlador) controlador;
	}

	@Override
	public String getCPF() {
		// The text goes through retiraMascara, giving the same form that setLista compares with
		// getNrPf.
		return UtilitariosString.retiraMascara(((JTextField)editCpf.getComponenteEditor()).getText());
	}

	@Override
	public String getNome() {
		return ((JTextComponent)edtNome.getComponenteEditor()).getText();
	}

	@Override
	public String getDDD() {
		return ((JTextComponent)edtDDD.getComponenteEditor()).getText();
	}

	@Override
	public String getTelefone() {
		return UtilitariosString.retiraMascara(((JTextComponent) edtTelefone.getComponenteEditor()).getText());
	}

	@Override
	public String getFax() {
		return UtilitariosString.retiraMascara(((JTextComponent)edtFax.getComponenteEditor()).getText());
	}

	@Override
	public String getRamal() {
		return UtilitariosString.removerEspacos(((JTextComponent) edtRamal.getComponenteEditor()).getText());
	}

	@Override
	public String getEmail() {
		return ((JTextComponent) edtEmail.getComponenteEditor()).getText();
	}

	@Override
	public void setCPF(String cpf) {
		((JTextField)editCpf.getComponenteEditor()).setText(cpf != null ? UtilitariosString.formataCPF(cpf) : ""); 
	}

	@Override
	public void setNome(String nome) {
		// Unlike the other setters, null is handed straight to the editor without being replaced
		// by an empty string.
		edtNome.getInformacao().setConteudo(nome);
	}

	@Override
	public void setDDD(String ddd) {
		edtDDD.getInformacao().setConteudo(ddd != null ? ddd : "");
	}

	@Override
	public void setTelefone(String telefone) {
		// The phone editor is filled through setConteudoNovo rather than through its information
		// object.
		edtTelefone.setConteudoNovo(telefone != null ? telefone : "");
	}

	@Override
	public void setFax(String fax) {
		edtFax.getInformacao().setConteudo(fax != null ? fax : "");
	}

	@Override
	public void setRamal(String ramal) {
		edtRamal.getInformacao().setConteudo(ramal != null ? ramal : "");
	}

	@Override
	public void setEmail(String email) {
		edtEmail.getInformacao().setConteudo(email != null ? email : "");
	}

	@Override
	public void moverFoco(EAtributo atributo) {
		// CPF focuses the editor's focus component, the other fields focus the editor itself; any
		// attribute not listed here does nothing.
		switch (atributo) {
		case RESP_CPF:
			editCpf.getComponenteFoco().requestFocus();
			break;
		case RESP_NOME:
			edtNome.requestFocus();
			break;
		case RESP_DDD:
			edtDDD.requestFocus();
			break;
		case RESP_TELEFONE:
			edtTelefone.requestFocus();
			break;
		case RESP_RAMAL:
			edtRamal.requestFocus();
			break;
		case RESP_FAX:
			edtFax.requestFocus();
			break;
		case RESP_EMAIL:
			edtEmail.requestFocus();
			break;
		}
	}

	@Override
	public void setDefaultFoco() {
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		try {
			// temErro is set before the message is shown, so the validation counts as failed even
			// if showing it throws; that exception is swallowed.
			temErro = true;
			ExibidorErro.exibir(erro);
		} catch (Exception e) {}
	}
	
	private boolean validar(EAtributo atributo) {
		// While the pending-items panel is positioning, every field accepts focus loss and the
		// controller is not called.
		if (!VerificarPendenciasPanel.isExecutandoPosicionar) {
			temErro = false;
			controlador.validar(atributo);
			return !temErro;
		} else {
			return true;
		}
	}

	public JDirfCpfMulticolumnComboBox getTcCPF() {
		return tcCPF;
	}
	
	@Override
	public void setLista(List<ResponsaveisMaster> lista) {
		// Stays -1 when no entry matches the typed CPF; if several match, the last one wins.
		int cnt = 0;
		int indiceSelecionado = -1;
		// The unformatted CPF is read before the rows are rebuilt and written back into the editor
		// at the end, unformatted.
		String cpfResp = UtilitariosString.retiraMascara(((JTextField)editCpf.getComponenteEditor()).getText());
		tcCPF.getTableData().clear();
		// lista must not be null, since its iterator is taken straight away.
		Iterator<ResponsaveisMaster> iterator = lista.iterator();
		while (iterator.hasNext()) {
			ResponsaveisMaster responsaveisMaster = iterator.next();
			if (responsaveisMaster.getNrPf().equals(cpfResp)) {
				indiceSelecionado = cnt;
			}
			// Incremented before addTableData, so the third argument is true only for the last
			// entry; for three entries it is false, false, true.
			cnt++;
			tcCPF.addTableData(UtilitariosString.formataCPF(responsaveisMaster.getNrPf()), responsaveisMaster.getNmResp(), lista.size() == cnt);
		}
		tcCPF.setSelectedIndex(indiceSelecionado);
		((JTextField)editCpf.getComponenteEditor()).setText(cpfResp);
	}
	
}
