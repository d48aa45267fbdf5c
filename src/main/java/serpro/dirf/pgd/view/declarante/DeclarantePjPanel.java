/*
 * Swing panel for the declarant screen of a legal entity. It shows a read-only CNPJ, the editable
 * company name and an embedded additional-information panel whose event date picker gets extra
 * listeners here. It also holds the responsible person's CPF, a Sim/Não rectification choice with
 * its receipt number, and a slot where a responsible-person view is attached. Field checks go
 * through validar, which clears temErro, asks the controller to validate and returns false if the
 * controller called exibirErro during that call. setControlador must run before any validation or
 * focus change that triggers it, since validar uses controlador directly.
 */
package serpro.dirf.pgd.view.declarante;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTextField;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.components.DataPickerPanel;
import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCPF;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.DeclaranteControlador;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IDeclaranteControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.ExibidorPergunta;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IResponsavelVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ResponsavelPanel;
import serpro.dirf.pgd.view.informacoesadicionais.InformacoesAdicionaisPJPanel;
import serpro.dirf.pgd.view.pendencia.VerificarPendenciasPanel;
import serpro.ppgd.gui.xbeans.JEditMascara;

public class DeclarantePjPanel extends DeclarantePanel implements IVisao, IDeclarantePjVisao, IValidavelView {

	/**
	 * Holds the view passed to anexarResponsavel at BorderLayout.NORTH; the Enter handler on
	 * rdbtnSim expects its first child to be a ResponsavelPanel.
	 */
	private JXPanel pnlResponsavel;
	private JDirfEditAlfa edtNome;
	private JXTextField txtfldCnpj;
	private JDirfEditCPF edtResponsavelCnpj;
	private JEditMascara edtNRecibo;
	private JRadioButton rdbtnSim;
	private JRadioButton rdbtnNo;
	private JXLabel lblNmeroDoRecibo;

	/**
	 * Set only by setControlador; exibirErro further narrows it to DeclaranteControlador to call
	 * zerarValoresApartirDe.
	 */
	private IDeclaranteControlador controlador;
	private InformacoesAdicionaisPJPanel infAdicionaisPJPanel;
	private DataPickerPanel dataEventoPanel;

	/**
	 * Reset by validar and set by exibirErro, so it only reports errors that the controller raises
	 * synchronously inside controlador.validar.
	 */
	private boolean temErro;

	public DeclarantePjPanel() {
		// A single growing column of at least 600px sits between gaps; the even rows hold, in
		// order, the title, the separator, the subtitle, the information panel, the
		// responsible/rectification block and the responsible view, and only the last row grows.
		setLayout(new FormLayout(
			new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("600px:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.MIN_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("top:default"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),}
		));

		JXLabel lblDeclaranteInformaes = new JXLabel();
		AplicarTema.label(lblDeclaranteInformaes);
		lblDeclaranteInformaes.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
		lblDeclaranteInformaes.setText("Declarante - Informações");
		lblDeclaranteInformaes.setIcon(Constantes.ICONE_DECLARANTE);
		add(lblDeclaranteInformaes, "2, 2, fill, top");

		JSeparator separator = new JSeparator();
		add(separator, "2, 4");

		JXLabel lblInformaesDoDeclarante = new JXLabel();
		AplicarTema.label(lblInformaesDoDeclarante);
		lblInformaesDoDeclarante.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblInformaesDoDeclarante.setText("Informações do declarante");
		add(lblInformaesDoDeclarante, "2, 6, fill, top");

		JXPanel pnlInformacoes = new JXPanel();
		AplicarTema.painel(pnlInformacoes, true);
		add(pnlInformacoes, "2, 8, fill, top");
		pnlInformacoes.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("100dlu"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}
		));

		JXLabel lblCnpj = new JXLabel();
		lblCnpj.setText("CNPJ");
		pnlInformacoes.add(lblCnpj, "2, 2");

		JXLabel lblNomeEmpresarial = new JXLabel();
		lblNomeEmpresarial.setText("Nome empresarial");
		pnlInformacoes.add(lblNomeEmpresarial, "4, 2");

		txtfldCnpj = new JXTextField();
		txtfldCnpj.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		txtfldCnpj.setEditable(false);
		txtfldCnpj.setToolTipText("");
		txtfldCnpj.setHorizontalAlignment(SwingConstants.CENTER);
		pnlInformacoes.add(txtfldCnpj, "2, 3, fill, default");

		edtNome = new JDirfEditAlfa();
		edtNome.setAtributoValidacao(this, EAtributo.DEC_NOME);
		edtNome.setaFoco(true);
		edtNome.setPerdeFocoComEnter(true);
		edtNome.setValidar(false);
		edtNome.setMaxChars(AtributoNegocio.TAMANHO_NOME_PJ);
		edtNome.setButtonMensagem(null);
		pnlInformacoes.add(edtNome, "4, 3");

		infAdicionaisPJPanel = new InformacoesAdicionaisPJPanel(false);
		pnlInformacoes.add(infAdicionaisPJPanel, "2, 5, 3, 1, fill, fill");

		// The picker belongs to the additional-information panel; setDtEvento and getDtEventoStr
		// read and write this same instance, so listeners added here see every change.
		dataEventoPanel = infAdicionaisPJPanel.getDataEventoPanel();
		// The verifier runs verificaData when focus tries to leave the date editor; a false result
		// keeps focus in it.
		dataEventoPanel.getEditData().setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				return verificaData();
			}

		});
		// With traversal keys disabled, Tab and Shift+Tab reach the key listener below instead of
		// being consumed by the focus manager, so this code picks the next field itself.
		dataEventoPanel.getEditData().setFocusTraversalKeysEnabled(false);
		dataEventoPanel.getEditData().addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {

				// Shift+Tab is tested first because a plain Tab check would also match it;
				// backwards goes to the name, forwards to the responsible CPF.
				if (e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_TAB) {
					moverFoco(EAtributo.DEC_NOME);
				} else if (e.getKeyCode() == KeyEvent.VK_TAB) {
					moverFoco(EAtributo.DEC_CPF_RESPONSAVEL_CNPJ);
				} else {
					super.keyPressed(e);
				}
			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Enter on release follows the same path as Tab, to the responsible CPF.
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					moverFoco(EAtributo.DEC_CPF_RESPONSAVEL_CNPJ);
				} else {
					super.keyReleased(e);
				}
			}

		});

		dataEventoPanel.getEditData().addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// The flag passed to Utils.verifyInputWhenFocusTarget is false while the date
				// editor holds focus and true again once it loses it.
				Utils.verifyInputWhenFocusTarget(dataEventoPanel, false);
				super.focusGained(e);

			}

			@Override
			public void focusLost(FocusEvent e) {
				Utils.verifyInputWhenFocusTarget(dataEventoPanel, true);
				super.focusLost(e);
			}

		});
		
		// This second listener keeps the reference date (getDataEventoAnterior), which exibirErro
		// restores when the user declines a date change.
		dataEventoPanel.getEditData().addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusGained(FocusEvent e) {

				super.focusGained(e);
				
				// Foco vindo de um componente nomeado diferente de "dateField" nao atualiza a data de referencia.
				boolean isDatePicked = e.getOppositeComponent() != null && e.getOppositeComponent().getName() != null && !e.getOppositeComponent().getName().equals("dateField"); 
				
				// The reference is refreshed when focus comes from nothing, from an unnamed
				// component or from the one named "dateField"; focus from any other named
				// component leaves it untouched.
				if (!isDatePicked) {
					
					Date dataNova = UtilsData.strToDate(DirfsBC.getDirfAberta().getDataEvento());
					Date dataAnterior = UtilsData.strToDate(DirfsBC.getDirfAberta().getDataEventoAnterior());
					
					// If either string does not parse to a Date, nothing changes. Equal dates also
					// copy, which is harmless. Example: reference in March, current in May, so May
					// becomes the reference; current in February keeps the March reference.
					if	(dataNova != null && dataAnterior != null && dataNova.compareTo(dataAnterior) >= 0) {
						// A data nova nao e anterior a de referencia, entao passa a ser a nova referencia.
						DirfsBC.getDirfAberta().setDataEventoAnterior(DirfsBC.getDirfAberta().getDataEvento());
					}
				}
			}
		});
		
		// Second block: the responsible CPF panel spans columns 1–2 and the rectification panel
		// spans columns 4–6 under their bold labels.
		JXPanel pnlResponsavelRetificadora = new JXPanel();
		add(pnlResponsavelRetificadora, "2, 10, fill, top");
		pnlResponsavelRetificadora.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}
		));

		JXLabel lblResponsvelPeranteO = new JXLabel();
		AplicarTema.label(lblResponsvelPeranteO);
		lblResponsvelPeranteO.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblResponsvelPeranteO.setText("Responsável perante o CNPJ");
		pnlResponsavelRetificadora.add(lblResponsvelPeranteO, "1, 2, 2, 1");

		JXLabel lblRetificadora = new JXLabel();
		AplicarTema.label(lblRetificadora);
		lblRetificadora.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblRetificadora.setText("Retificadora");
		pnlResponsavelRetificadora.add(lblRetificadora, "4, 2");

		JXPanel pnlRespCnpj = new JXPanel();
		AplicarTema.painel(pnlRespCnpj, true);
		pnlResponsavelRetificadora.add(pnlRespCnpj, "1, 4, 2, 1, fill, fill");
		pnlRespCnpj.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(120dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.NARROW_LINE_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}
		));

		JXLabel lblCpf = new JXLabel();
		lblCpf.setText("CPF");
		pnlRespCnpj.add(lblCpf, "2, 2");

		edtResponsavelCnpj = new JDirfEditCPF();
		// Only digits and space are accepted as typed characters.
		edtResponsavelCnpj.setCaracteresValidos("0123456789 ");
		edtResponsavelCnpj.setPerdeFocoComEnter(true);
		edtResponsavelCnpj.setValidar(false);
		edtResponsavelCnpj.setButtonMensagem(null);
		// Binding to this view lets the editor report through IValidavelView under the
		// DEC_CPF_RESPONSAVEL_CNPJ attribute, the same key moverFoco uses.
		edtResponsavelCnpj.setAtributoValidacao(this, EAtributo.DEC_CPF_RESPONSAVEL_CNPJ);
		pnlRespCnpj.add(edtResponsavelCnpj, "2, 4");

		JXPanel pnlRetificadora = new JXPanel();
		AplicarTema.painel(pnlRetificadora, true);
		pnlResponsavelRetificadora.add(pnlRetificadora, "4, 4, 3, 1, fill, fill");
		pnlRetificadora.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.NARROW_LINE_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,}
		));

		rdbtnSim = new JRadioButton("Sim");
		// Pressing Enter on Sim runs the bound action, which validates DEC_NI; the key listener
		// below then moves focus when Enter is released.
		rdbtnSim.getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "pressionouEnter");
		rdbtnSim.getActionMap().put("pressionouEnter", new AbstractAction("pressionouEnter") {

			@Override
			public void actionPerformed(ActionEvent evt) {
				validar(EAtributo.DEC_NI);
			}
		});
		rdbtnSim.setToolTipText("Assinale “Sim” quando desejar corrigir a declaração entregue anteriormente");

		rdbtnSim.addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(KeyEvent ke) {
				if (ke.getKeyCode() == KeyEvent.VK_ENTER) {

					// With Sim selected the receipt number is next; otherwise focus jumps to the
					// CPF field of the attached responsible panel.
					if (rdbtnSim.isSelected()) {
						edtNRecibo.requestFocusInWindow();
					}
					else {
						// Requires anexarResponsavel to have placed a ResponsavelPanel as the
						// first child of pnlResponsavel; otherwise the index lookup or the cast
						// throws.
						ResponsavelPanel panel = (ResponsavelPanel) pnlResponsavel.getComponent(0);
						panel.moverFoco(EAtributo.RESP_CPF);
					}
				}
			}
		});
		AplicarTema.componente(rdbtnSim);
		pnlRetificadora.add(rdbtnSim, "2, 2, 1, 3");

		rdbtnNo = new JRadioButton("Não");
		// Enter is rewritten to key code 0 for later handlers. Every key except Tab, including
		// that rewritten Enter, then moves focus to the next component, while Tab returns early
		// and leaves normal traversal in place.
		rdbtnNo.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent ke) {
				if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
					ke.setKeyCode(0);
				}
				if (ke.getKeyCode() == KeyEvent.VK_TAB) {
					return;
				}
				rdbtnNo.transferFocus();
			}
		});
		rdbtnNo.setName("rdbtnNo");
		rdbtnNo.setToolTipText("Assinale “Não” para a entrega da primeira declaração");
		// On choosing Não the receipt editor is made read-only and unfocusable, its content is
		// cleared and focus moves past it. DEC_NI is validated afterwards so the check sees the
		// cleared receipt.
		rdbtnNo.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evento) {
				((JTextComponent) edtNRecibo.getComponenteEditor()).setEditable(!rdbtnNo.isSelected());
				((JTextComponent) edtNRecibo.getComponenteEditor()).setFocusable(!rdbtnNo.isSelected());
				edtNRecibo.setaFoco(!rdbtnNo.isSelected());

				if (rdbtnNo.isSelected()) {
					edtNRecibo.getInformacao().setConteudo("");
					((JTextComponent) edtNRecibo.getComponenteEditor()).transferFocus();
				}
				validar(EAtributo.DEC_NI);
			}
		});
		AplicarTema.componente(rdbtnNo);
		pnlRetificadora.add(rdbtnNo, "4, 2, 1, 3");

		// The group makes Sim and Não exclusive. Sim is selected before the item listener on
		// rdbtnSim is added, so no MSG054_INT message appears while the panel is built.
		ButtonGroup group = new ButtonGroup();
		group.add(rdbtnSim);
		group.add(rdbtnNo);
		rdbtnSim.setSelected(true);

		lblNmeroDoRecibo = new JXLabel();
		lblNmeroDoRecibo.setText("Número do recibo de entrega");
		pnlRetificadora.add(lblNmeroDoRecibo, "6, 2");

		edtNRecibo = new JEditMascara();
		((JTextComponent) edtNRecibo.getComponenteEditor()).setEditable(false);
		// Leaving the receipt field validates DIRF_NRECIBO, and a failure keeps focus in the
		// field.
		edtNRecibo.getComponenteEditor().setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				return validar(EAtributo.DIRF_NRECIBO);
			}
		});
		edtNRecibo.setCaracteresValidos("0123456789 ");
		edtNRecibo.setMascara("************");
		edtNRecibo.setPerdeFocoComEnter(true);
		edtNRecibo.setValidar(false);
		edtNRecibo.setButtonMensagem(null);
		pnlRetificadora.add(edtNRecibo, "6, 4");

		// BorderLayout with no gaps; anexarResponsavel fills only the NORTH slot.
		pnlResponsavel = new JXPanel();
		add(pnlResponsavel, "1, 12, 3, 1, fill, fill");
		pnlResponsavel.setLayout(new BorderLayout(0, 0));

		// Programmatic setSelected also fires this listener when the state changes, so
		// setRetificadora("S") on a Não state enables the receipt editor, shows MSG054_INT and
		// validates DEC_NI. Deselection disables the editor and clears the receipt, as the Não
		// action does.
		rdbtnSim.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent event) {
				int state = event.getStateChange();
				if (state == ItemEvent.SELECTED) {
					((JTextComponent) edtNRecibo.getComponenteEditor()).setEditable(true);
					((JTextComponent) edtNRecibo.getComponenteEditor()).setFocusable(true);
					ExibidorErro.exibirSemQuebrarLinha(Mensagens.EMensagem.MSG054_INT);
					validar(EAtributo.DEC_NI);
				} else if (state == ItemEvent.DESELECTED) {
					((JTextComponent) edtNRecibo.getComponenteEditor()).setEditable(false);
					((JTextComponent) edtNRecibo.getComponenteEditor()).setFocusable(false);
					edtNRecibo.getInformacao().setConteudo("");
				}
			}
		});

	}

	/**
	 * The result becomes the verdict of the date editor's InputVerifier. Before validating, it
	 * flags the open declaration through
	 * alterarDataEventoTRUEPrevComplementar_Alimentandos_ScpParticipantes when the date was
	 * cleared or moved to a later month.
	 */
	private boolean verificaData() {
		
		if(dataEventoPanel.getData() != null) {
			// Date.getMonth is zero-based, so adding 1 gives 1–12, matching the model's month from
			// getMesDataEvento.
			int mesNovo = dataEventoPanel.getData().getMonth() + 1;
			int mesAtual = DirfsBC.getDirfAberta().getMesDataEvento();
			
			String anoNovo = UtilsData.getAno(dataEventoPanel.getDataStr());
			String anoAtual = UtilsData.getAno(DirfsBC.getDirfAberta().getDataEvento());
			
			// Example: stored month 3 and picked month 5 gives 5 > 3, so the flag is set. Picked
			// month 3 in another year also sets it. Picked month 2 in any year does not.
			if (mesNovo > mesAtual || (mesNovo == mesAtual && !anoNovo.equals(anoAtual))) {
				DirfsBC.getDirfAberta().alterarDataEventoTRUEPrevComplementar_Alimentandos_ScpParticipantes();
			
			}
		} else {
			DirfsBC.getDirfAberta().alterarDataEventoTRUEPrevComplementar_Alimentandos_ScpParticipantes();
		}
		
		// Runs even when no flag was set, so every exit from the date field is validated.
		return validar(EAtributo.DEC_DATA_EVENTO);
	}

	@Override
	public void abrir() {
		edtNome.requestFocus();
	}

	@Override
	public void fechar() {
		removeAll();
		setVisible(false);
	}

	@Override
	public Object getObjeto() {
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		// Any controller that is not an IDeclaranteControlador fails here with a
		// ClassCastException.
		this.controlador = (IDeclaranteControlador) controlador;
	}

	@Override
	public void anexarResponsavel(IResponsavelVisao responsavelVisao) {
		this.pnlResponsavel.add((JPanel) ((IVisao) responsavelVisao).getObjeto(), BorderLayout.NORTH);
	}

	@Override
	public String getNome() {
		return ((JTextComponent) edtNome.getComponenteEditor()).getText();
	}

	@Override
	public String getResponsavelCnpj() {
		return UtilitariosString.retiraMascara(((JTextComponent) edtResponsavelCnpj.getComponenteEditor()).getText());
	}

	@Override
	public String getNRecibo() {
		return ((JTextComponent) edtNRecibo.getComponenteEditor()).getText();
	}

	@Override
	public String getRetificadora() {
		// Returns "S" or "N", the pair that setRetificadora understands.
		return (rdbtnSim.isSelected() ? "S" : "N");
	}

	@Override
	public void setCnpj(String cnpj) {
		this.txtfldCnpj.setText(UtilitariosString.formataCNPJ(cnpj));
	}

	@Override
	public void setResponsavelCnpj(String responsavelCnpj) {
		// A null value becomes the empty string so the editor never holds null.
		this.edtResponsavelCnpj.getInformacao().setConteudo(responsavelCnpj != null ? responsavelCnpj : "");
	}

	@Override
	public void setNRecibo(String nRecibo) {
		// Null clears the receipt instead of being stored.
		if (nRecibo != null) {
			this.edtNRecibo.getInformacao().setConteudo(nRecibo);
		}
		else {
			this.edtNRecibo.getInformacao().setConteudo("");
		}
	}

	@Override
	public void setNome(String nome) {
		this.edtNome.getInformacao().setConteudo(nome);
	}

	@Override
	public void setRetificadora(String retificadora) {
		// Only the exact "S" means rectifying; any other value selects Não, and null throws a
		// NullPointerException.
		boolean ehRetificadora = retificadora.equals("S") ? true : false;
		((JTextComponent) edtNRecibo.getComponenteEditor()).setEditable(ehRetificadora);
		((JTextComponent) edtNRecibo.getComponenteEditor()).setFocusable(ehRetificadora);
		rdbtnSim.setSelected(ehRetificadora);
		rdbtnNo.setSelected(!ehRetificadora);
	}

	@Override
	public void setSituacaoEspecial(String situacaoEspecial) {
		infAdicionaisPJPanel.setSituacaoEspecial(situacaoEspecial);
	}

	@Override
	public void setTipoDeclarante(String tipoDeclarante) {
		infAdicionaisPJPanel.getTxtNaturezaDeclarante().setText(tipoDeclarante);
	}

	@Override
	public void moverFoco(EAtributo informacao) {
		// Only these four attributes move focus; any other value, including DEC_DATA_EVENTO,
		// leaves focus where it is.
		switch (informacao) {
			case DEC_NOME:
				this.edtNome.requestFocus();
				break;
			case DIRF_NRECIBO:
				this.edtNRecibo.requestFocus();
				break;
			case DEC_CPF_RESPONSAVEL_CNPJ:
				this.edtResponsavelCnpj.requestFocus();
				break;
			case DIRF_RETIFICADORA:
				// grabFocus is used for the radio button while the editors use requestFocus.
				this.rdbtnSim.grabFocus();
				break;
			default:
				break;
		}
	}

	@Override
	public void exibirDtEvento(boolean exibir) {
		infAdicionaisPJPanel.exibirDtEvento(exibir);
	}

	@Override
	public Date getDtEvento() {
		return infAdicionaisPJPanel.getDtEvento();
	}

	@Override
	public void setDtEvento(Date dtEvento) {
		dataEventoPanel.setData(dtEvento);
	}

	@Override
	public void setDefaultFoco() {
		edtNome.requestFocus();
	}

	public JXTextField getTxtNaturezaDeclarante() {
		return infAdicionaisPJPanel.getTxtNaturezaDeclarante();
	}

	public JXPanel getPnlIN_PLANOSAUDE() {
		return infAdicionaisPJPanel.getPnlIN_PLANOSAUDE();
	}

	public JXPanel getPnlIN_ADM_FC() {
		return infAdicionaisPJPanel.getPnlIN_ADM_FC();
	}

	public JXPanel getPnlIN_DEPOSITARIO() {
		return infAdicionaisPJPanel.getPnlIN_DEPOSITARIO();
	}

	public JXPanel getPnlIN_REMESSA() {
		return infAdicionaisPJPanel.getPnlIN_REMESSA();
	}

	public JXPanel getPnlIN_OSTENSIVO() {
		return infAdicionaisPJPanel.getPnlIN_OSTENSIVO();
	}

	public JXPanel getPnlIN_IMUNEISENTO() {
		return infAdicionaisPJPanel.getPnlIN_IMUNEISENTO();
	}

	@Override
	public void exibirIN_PLANOSAUDE(boolean exibir, Short simOuNao) {
		infAdicionaisPJPanel.exibirIN_PLANOSAUDE(exibir, simOuNao);
	}

	@Override
	public void exibirIN_ADM_FC(boolean exibir, Short simOuNao) {
		infAdicionaisPJPanel.exibirIN_ADM_FC(exibir, simOuNao);
	}

	@Override
	public void exibirIN_DEPOSITARIO(boolean exibir, Short simOuNao) {
		infAdicionaisPJPanel.exibirIN_DEPOSITARIO(exibir, simOuNao);
	}

	@Override
	public void exibirIN_REMESSA(boolean exibir, Character simOuNao) {
		infAdicionaisPJPanel.exibirIN_REMESSA(exibir, simOuNao);
	}

	@Override
	public void exibirIN_OSTENSIVO(boolean exibir, Character simOuNao) {
		infAdicionaisPJPanel.exibirIN_OSTENSIVO(exibir, simOuNao);
	}

	@Override
	public void exibirIN_FUNDACAO_PUBLICA(boolean exibir, Character simOuNao) {
		infAdicionaisPJPanel.exibirIN_FUNDACAO_PUBLICA(exibir, simOuNao);
	}

	@Override
	public void exibirIN_IMUNES_ISENTOS(boolean exibir, Character simOuNao) {
		infAdicionaisPJPanel.exibirIN_IMUNES_ISENTOS(exibir, simOuNao);
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {

		// temErro is set first, so even when something below throws and is only printed, validar
		// still returns false.
		try {

			temErro = true;
			UtilsTree.sincronizarSelecao(EViewOption.DECLARANTE_INFORMACOES);
			// Only this message gets the date-change question; every other error is shown by
			// ExibidorErro.
			if (erro.getEMensagem().equals(Mensagens.EMensagem.MSG514_INT)) {

				String dataNova = DirfsBC.getDirfAberta().getDataEvento();
				String mes = UtilsData.getMes(dataNova);
				
				// The month comes from the model's event date string; a non-numeric month throws
				// here and ends in the catch below.
				Integer nrMes = Integer.parseInt(mes);
				
				int result = 0;
				
				// In month 12 no question is asked and result stays 0, so the accepting branch
				// runs. Example: month 7 asks, and an answer of 0 zeros values from month 8 on.
				if (nrMes < 12) {
					result = ExibidorPergunta.exibir(erro);
				} 
				
				// Accepting marks the SCP participant, alimony and complementary pension data for
				// reload, and asks the controller to zero values from the month after the event.
				if (result == 0) {

					DirfsBC.getDirfAberta().setAlterouDataEventoRecarregarScpParticipantes(true);	
					((DeclaranteControlador) controlador).zerarValoresApartirDe (Integer.parseInt(mes) + 1, dataNova);

					DirfsBC.getDirfAberta().setAlterouDataEventoRecarregarPensAlimenticia(true);
					DirfsBC.getDirfAberta().setAlterouDataEventoRecarregarPrevComplementar(true);
					
				} else {
					// Voltar data evento para a data anterior
					String strDataAnt = DirfsBC.getDirfAberta().getDataEventoAnterior();
					// Declining restores the reference date in both the picker and the model so
					// they agree. It then reapplies the calendar-year limits and returns focus to
					// the field that failed.
					Date dtDataAnt = UtilsData.strToDate(strDataAnt);
					infAdicionaisPJPanel.setDtEvento(dtDataAnt);
					DirfsBC.getDirfAberta().setDataEvento(strDataAnt);
					
					limitarDataEvento(DirfsBC.getDirfAberta().getAnoCalendario());
					
					moverFoco(erro.getAtributo());

				}

			} else{
				ExibidorErro.exibir(erro);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean validar(EAtributo atributo) {
		
		// While the pending-items screen is positioning, validation is skipped and reported as
		// success, so input verifiers never hold focus during that process.
		if(VerificarPendenciasPanel.isExecutandoPosicionar){
			return true;
		}
		
		this.temErro = false;
		// Any error is reported back through exibirErro during this call, which flips temErro
		// before the return below.
		controlador.validar(atributo);
		return !this.temErro;
        
	}
	
	@Override
	public String getDtEventoStr() {
		// Reads the string form straight from the picker rather than from the model.
		return dataEventoPanel.getDataStr();
	}

	@Override
	public void limitarDataEvento(String anoCalendario) {
		// Delegates to the additional-information panel, which also owns the picker that
		// exibirErro re-limits after a revert.
		infAdicionaisPJPanel.limitarDataEvento(anoCalendario);
	}

}
