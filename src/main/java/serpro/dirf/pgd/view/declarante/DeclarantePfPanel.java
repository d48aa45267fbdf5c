/*
 * Builds the Swing form for a person-type declarant. It shows a read-only CPF, an editable name,
 * an embedded additional-information panel (event date, death date, estate situation, executor), a
 * yes/no choice for a rectifying declaration with a receipt number, and a slot for a
 * responsible-person view. Each field check goes through validar, which clears temErro, asks the
 * controller to validate one attribute and returns false only if the controller called back
 * exibirErro during that call. Tab and Enter are intercepted on the date fields and radio buttons
 * to steer focus, and event-date edits are compared with the open declaration held by DirfsBC so
 * that dependent monthly data is flagged or reset. setControlador must run before any verifier
 * fires, because validar uses the controller.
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
import serpro.dirf.pgd.constant.ESituacaoEspolio;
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
import serpro.dirf.pgd.view.informacoesadicionais.InformacoesAdicionaisPFPanel;
import serpro.ppgd.gui.xbeans.JEditMascara;

/**
 * Acts as the validation target of its own editors, which are given this instance through
 * setAtributoValidacao. Most getters and setters forward to the embedded
 * InformacoesAdicionaisPFPanel.
 */
public class DeclarantePfPanel extends DeclarantePanel implements IVisao, IDeclarantePfVisao, IValidavelView {

	/**
	 * Receives the responsible-person view in its NORTH slot. The Enter handler of rdbtnSim casts
	 * its first child to ResponsavelPanel, so anexarResponsavel must have added one before that
	 * key is used.
	 */
	private JXPanel pnlResponsavel;
	private JDirfEditAlfa edtNome;
	private JDirfEditAlfa edtNomeInventariante;
	private JDirfEditCPF edtCPFInventariante;
	private JXTextField txtfldCpf;
	/**
	 * Receipt number of the earlier declaration. The listeners below make it editable only while
	 * rdbtnSim is selected and empty it whenever "Não" is chosen.
	 */
	private JEditMascara edtNRecibo;
	private JRadioButton rdbtnSim;
	private JRadioButton rdbtnNo;
	private IDeclaranteControlador controlador;	
	private InformacoesAdicionaisPFPanel infAdicionaisPFPanel;
	private DataPickerPanel dataEventoPanel, dataObitoPanel;
	/**
	 * Error flag shared by validar and exibirErro. validar clears it and the controller's callback
	 * to exibirErro sets it, so it is only meaningful right after a validar call.
	 */
	private boolean temErro;

	/**
	 * Create the panel.
	 */	
	public DeclarantePfPanel() {
		
		// One growing column between gaps. Even rows 2 to 12 hold, in order, the title, separator,
		// subtitle, information panel, rectifying group and responsible panel, and only the last
		// row grows.
		setLayout(new FormLayout(new ColumnSpec[] {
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
				RowSpec.decode("default:grow"),}));
		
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
		lblInformaesDoDeclarante.setText("Informações do declarante"); //$NON-NLS-1$
		add(lblInformaesDoDeclarante, "2, 6, fill, top");
		
		JXPanel pnlInformacoes = new JXPanel();
		AplicarTema.painel(pnlInformacoes,  true);
		add(pnlInformacoes, "2, 8, fill, top");
		// Labels sit in row 2 and editors in row 3; the additional-information panel takes row 5
		// and spans columns 2 to 4.
		pnlInformacoes.setLayout(new FormLayout(new ColumnSpec[] {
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
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}));
		
		JXLabel lblCpfDeclarante = new JXLabel();
		lblCpfDeclarante.setText("CPF"); //$NON-NLS-1$
		pnlInformacoes.add(lblCpfDeclarante, "2, 2");
		
		JXLabel lblNome = new JXLabel();
		lblNome.setText("Nome"); //$NON-NLS-1$
		pnlInformacoes.add(lblNome, "4, 2");
		
		// Display only; setCpf fills it with the formatted CPF.
		txtfldCpf = new JXTextField(); 
		txtfldCpf.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		txtfldCpf.setEditable(false);
		txtfldCpf.setToolTipText(""); //$NON-NLS-1$
		txtfldCpf.setHorizontalAlignment(SwingConstants.CENTER);
		pnlInformacoes.add(txtfldCpf, "2, 3, fill, default");
		
		// Name editor checked as DEC_NOME against this view and limited to TAMANHO_NOME_PF
		// characters.
		edtNome = new JDirfEditAlfa();
		edtNome.setaFoco(true);
		edtNome.setAtributoValidacao(this, EAtributo.DEC_NOME);
		edtNome.setPerdeFocoComEnter(true);
        edtNome.setValidar(false);
        edtNome.setMaxChars(AtributoNegocio.TAMANHO_NOME_PF);
        edtNome.setButtonMensagem(null);
		pnlInformacoes.add(edtNome, "4, 3");
		
		infAdicionaisPFPanel = new InformacoesAdicionaisPFPanel(false);
		AplicarTema.painel(infAdicionaisPFPanel,  false);
		pnlInformacoes.add(infAdicionaisPFPanel, "2, 5, 3, 1, fill, fill");
        
        // The event-date verifier goes through verificaData, so a change that moves the date later
        // in the year flags dependent records before the date itself is validated.
        dataEventoPanel = infAdicionaisPFPanel.getDataEventoPanel();      
        dataEventoPanel.getEditData().setInputVerifier(new InputVerifier() {
            @Override
            public boolean verify(JComponent input) {
                return verificaData();
            }
        });
        // Without disabling focus traversal keys, Swing's focus manager would consume Tab and
        // Shift+Tab before keyPressed saw them, and the custom routing below would never run.
        dataEventoPanel.getEditData().setFocusTraversalKeysEnabled(false);
        dataEventoPanel.getEditData().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
            	// Shift+Tab goes back to the event type; Tab or Enter skips ahead to the
            	// rectifying "Sim" button.
            	if (e.isShiftDown() && (e.getKeyCode() == KeyEvent.VK_TAB)) {
                    infAdicionaisPFPanel.moverFoco(EAtributo.DEC_TIPO_EVENTO);
                } else if ((e.getKeyCode() == KeyEvent.VK_TAB) ||
                    (e.getKeyCode() == KeyEvent.VK_ENTER)) {                
                    moverFoco(EAtributo.DIRF_RETIFICADORA);
                } else {
                    super.keyPressed(e);
                }
            }
        });
        
        // Keeps the stored previous event date in step when focus arrives normally, so exibirErro
        // has a date to restore if the user refuses a change.
        dataEventoPanel.getEditData().addFocusListener(new java.awt.event.FocusAdapter() {

            @Override
            public void focusGained(java.awt.event.FocusEvent e) {
                super.focusGained(e);
                // The flag is true only when focus came from a named component other than
                // "dateField". The update below therefore runs when the previous owner is null,
                // unnamed, or named "dateField".
                boolean isDatePicked = (e.getOppositeComponent() != null) && (e.getOppositeComponent().getName() != null) && (!e.getOppositeComponent().getName().equals("dateField"));//$NON-NLS-1$
                if (!isDatePicked) {
                    Date dataNova = UtilsData.strToDate(DirfsBC.getDirfAberta().getDataEvento());
                    Date dataAnterior = UtilsData.strToDate(DirfsBC.getDirfAberta().getDataEventoAnterior());

                    // Only moves the stored previous date forward. With a previous date in March
                    // and a current date in June, previous becomes June; with a current date in
                    // February, previous stays March.
                    if (dataNova != null && dataAnterior != null) {
                        int resultado = dataNova.compareTo(dataAnterior);
                        if (resultado >= 0) {
                            DirfsBC.getDirfAberta().setDataEventoAnterior(DirfsBC.getDirfAberta().getDataEvento());
                        }
                    }
                }
            }
        });

        // Utils.verifyInputWhenFocusTarget is passed false while the date field holds focus and
        // true once it loses focus.
        dataEventoPanel.getEditData().addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent e) {
            	Utils.verifyInputWhenFocusTarget(dataEventoPanel,false);
                super.focusGained(e);
            }    
        	@Override
        	public void focusLost(FocusEvent e) {
        		Utils.verifyInputWhenFocusTarget(dataEventoPanel,true);
        		super.focusLost(e);
        	}
        });

		dataObitoPanel = infAdicionaisPFPanel.getDataObitoPanel();
		// The death date is validated directly as DEC_DATA_OBITO, with none of the side effects of
		// the event date.
		dataObitoPanel.getEditData().setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify(JComponent input) {				
				return validar(EAtributo.DEC_DATA_OBITO);
			}
		});
	    Utils.verifyInputWhenFocusTarget(dataObitoPanel,false);

		// As with the event date, traversal keys are disabled so Tab reaches the listener below.
		dataObitoPanel.getEditData().setFocusTraversalKeysEnabled(false);
		dataObitoPanel.getEditData().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.isShiftDown() && (e.getKeyCode() == KeyEvent.VK_TAB)) {
					infAdicionaisPFPanel.moverFoco(EAtributo.DEC_SITUACAO_ESPOLIO);
				} else if (e.getKeyCode() == KeyEvent.VK_TAB) {
					if ((getSituacaoEspolio() == null)
							|| !getSituacaoEspolio().equals(
									ESituacaoEspolio.SEM_ESPOLIO.getCodigo())) {
						infAdicionaisPFPanel
								.moverFoco(EAtributo.DEC_CPF_INVENTARIANTE);
					} else {
						moverFoco(EAtributo.DIRF_RETIFICADORA);
					}
				} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// The key code is rewritten to 0 (VK_UNDEFINED) so handlers that run after
					// this one no longer see an Enter; focus then follows the same rule as Tab.
					e.setKeyCode(0);
					if ((getSituacaoEspolio() == null)
							|| !getSituacaoEspolio().equals(
									ESituacaoEspolio.SEM_ESPOLIO.getCodigo())) {
						infAdicionaisPFPanel.moverFoco(EAtributo.DEC_CPF_INVENTARIANTE);
					} else {
						moverFoco(EAtributo.DIRF_RETIFICADORA);
					}
				} else {
					super.keyPressed(e);
				}
			}
		});
		
		// The executor editors belong to the embedded panel but are validated against this view,
		// so their errors come back through exibirErro here.
		edtCPFInventariante = infAdicionaisPFPanel.getEdtCPFInventariante();
		edtCPFInventariante.setAtributoValidacao(this, EAtributo.DEC_CPF_INVENTARIANTE);
		
		edtNomeInventariante = infAdicionaisPFPanel.getEdtNomeInventariante();
		// Same setup as the declarant name: checked against this view and limited to
		// TAMANHO_NOME_PF characters.
		edtNomeInventariante.setAtributoValidacao(this, EAtributo.DEC_NOME_INVENTARIANTE);
		edtNomeInventariante.setPerdeFocoComEnter(true);
		edtNomeInventariante.setValidar(false);
		edtNomeInventariante.setMaxChars(AtributoNegocio.TAMANHO_NOME_PF);
		edtNomeInventariante.setButtonMensagem(null);
        
		// The rectifying group has a bold caption in row 2 and a themed inner panel in row 4
		// holding the two radio buttons and the receipt field.
		JXPanel pnlGrupoRetificadora = new JXPanel();
		add(pnlGrupoRetificadora, "2, 10, fill, top");
		pnlGrupoRetificadora.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		JXLabel lblRetificadora = new JXLabel();
		AplicarTema.label(lblRetificadora);
		lblRetificadora.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		lblRetificadora.setText("Retificadora");
		pnlGrupoRetificadora.add(lblRetificadora, "2, 2");
		
		JXPanel pnlRetificadora = new JXPanel();
		AplicarTema.painel(pnlRetificadora,  true);		
		pnlGrupoRetificadora.add(pnlRetificadora, "2, 4, 3, 1, fill, fill");
		pnlRetificadora.setLayout(new FormLayout(new ColumnSpec[] {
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
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		rdbtnSim = new JRadioButton("Sim"); //$NON-NLS-1$
		// Pressing Enter on "Sim" validates DEC_NI through the input-map binding; the focus move
		// is handled separately on key release below.
		rdbtnSim.getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "pressionouEnter");
		rdbtnSim.getActionMap().put("pressionouEnter", new AbstractAction("pressionouEnter") {
			@Override
			public void actionPerformed(ActionEvent evt) {				
				validar(EAtributo.DEC_NI);
			}
		});
		rdbtnSim.setToolTipText("Assinale \u201cSim\u201d quando desejar corrigir a declaração entregue anteriormente"); //$NON-NLS-1$
		rdbtnSim.addKeyListener(new KeyAdapter(){
			@Override
			public void keyReleased(KeyEvent ke) {
				// On Enter release, a selected "Sim" leads to the receipt field; otherwise focus
				// goes to the CPF of the responsible panel.
				if(ke.getKeyCode() == KeyEvent.VK_ENTER){
					if(rdbtnSim.isSelected()){
						edtNRecibo.requestFocusInWindow();
					}else{
						ResponsavelPanel panel = (ResponsavelPanel) DeclarantePfPanel.this.pnlResponsavel.getComponent(0);
						panel.moverFoco(EAtributo.RESP_CPF);
					}
				}
			}
			 
		});    	
		AplicarTema.componente(rdbtnSim);
		pnlRetificadora.add(rdbtnSim, "2, 2, 1, 3");
		
		rdbtnNo = new JRadioButton("Não");
		// On "Não", Enter release just moves to the next focusable component.
		rdbtnNo.addKeyListener(new KeyAdapter(){
			@Override
			public void keyReleased(KeyEvent ke) {
				if(ke.getKeyCode() == KeyEvent.VK_ENTER){
					rdbtnNo.transferFocus();
				}
			}
			 
		});
    	// The name lets the receipt field's focus listener tell when focus arrived from this
    	// button.
    	rdbtnNo.setName("rdbtnNo");//$NON-NLS-1$
		rdbtnNo.setToolTipText("Assinale \u201cNão\u201d para a entrega da primeira declaração"); //$NON-NLS-1$
		// Choosing "Não" locks and empties the receipt field before DEC_NI is revalidated, so
		// validation never sees a stale receipt number.
		rdbtnNo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (rdbtnNo.isSelected()) {
					((JTextComponent) edtNRecibo.getComponenteEditor()).setEditable(false);
					edtNRecibo.getInformacao().setConteudo(""); //$NON-NLS-1$
				} else {
					((JTextComponent) edtNRecibo.getComponenteEditor()).setEditable(true);
				}
				validar(EAtributo.DEC_NI);
			}
		});
		AplicarTema.componente(rdbtnNo);
		pnlRetificadora.add(rdbtnNo, "4, 2, 1, 3");
		
		// The group keeps the two answers mutually exclusive; exactly one is selected from the
		// line below onward.
		ButtonGroup group = new ButtonGroup();
		group.add(rdbtnSim);
		group.add(rdbtnNo);
		
		// This runs before the item listener at the end of the constructor is attached, so the
		// initial selection shows no message and triggers no validation.
		rdbtnSim.setSelected(true);
		
		JXLabel lblNmeroDoRecibo = new JXLabel();
		lblNmeroDoRecibo.setText("Número do recibo de entrega"); //$NON-NLS-1$
		pnlRetificadora.add(lblNmeroDoRecibo, "6, 2");
		
		edtNRecibo = new JEditMascara();
		((JTextComponent) edtNRecibo.getComponenteEditor()).setEditable(false);
		edtNRecibo.getComponenteEditor().addFocusListener(new java.awt.event.FocusAdapter() {

            @Override
            public void focusGained(FocusEvent arg0) {
            	// A non-editable receipt field passes focus straight on: forward when it came from
            	// "Não", backward otherwise. Tab and Shift+Tab therefore skip it in both
            	// directions.
            	if (! ((JTextComponent) edtNRecibo.getComponenteEditor()).isEditable()){
            		 if(arg0.getOppositeComponent().getName() != null && arg0.getOppositeComponent().getName().equals(rdbtnNo.getName()) )
            			 edtNRecibo.getComponenteFoco().transferFocus();
            		 else
	            		edtNRecibo.getComponenteFoco().transferFocusBackward();
            	}
            }

            @Override
            public void focusLost(FocusEvent arg0) {
            }
        });
		// The check is made only while the editor is on screen; a hidden field returns true so
		// focus can always leave it.
		edtNRecibo.getComponenteEditor().setInputVerifier(new InputVerifier() {
			   @Override
			    public boolean verify(JComponent input) {
			       if(edtNRecibo.getComponenteEditor().isShowing())
			    		   return validar(EAtributo.DIRF_NRECIBO);
			       return true;
			    }
			});
		// Accepts only digits and spaces, in a 12-position mask.
		edtNRecibo.setCaracteresValidos("0123456789 ");  //$NON-NLS-1$
		edtNRecibo.setMascara("************"); //$NON-NLS-1$
        edtNRecibo.setPerdeFocoComEnter(true);
        edtNRecibo.setValidar(false);
        edtNRecibo.setButtonMensagem(null);
		pnlRetificadora.add(edtNRecibo, "6, 4");
		
		pnlResponsavel = new JXPanel();		
		// Spans all three outer columns in the growing row 12, so the responsible view can use the
		// full width.
		add(pnlResponsavel, "1, 12, 3, 1, fill, fill");
		pnlResponsavel.setLayout(new BorderLayout(0, 0));
		
		// Selecting "Sim" unlocks the receipt field, shows MSG054_INT and revalidates DEC_NI.
		// Deselecting it locks the field, removes it from the focus cycle and clears it.
		rdbtnSim.addItemListener(new ItemListener () {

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
					edtNRecibo.getInformacao().setConteudo(""); //$NON-NLS-1$
				}
			}
		});		
	}
	
	/**
	 * Decides whether the new event date moves the event later, in which case dependent records
	 * must be reloaded, and then validates DEC_DATA_EVENTO. Its result is the verifier's answer,
	 * so a validation error keeps focus on the field.
	 */
	private boolean verificaData() {
		if (dataEventoPanel.getData() != null) {
			// Date.getMonth is zero-based, so one is added to compare with the stored month. For
			// example, a date in July gives 7; with a stored month of 5, the alteration below
			// runs, while a date in March gives 3 and does not.
			int mesNovo = dataEventoPanel.getData().getMonth() + 1;
			int mesAtual = DirfsBC.getDirfAberta().getMesDataEvento();
			String anoNovo = UtilsData.getAno(dataEventoPanel.getDataStr());
			String anoAtual = UtilsData
					.getAno(DirfsBC.getDirfAberta().getDataEvento());
			// The same month in a different year also counts as a change, and so does a cleared
			// date (the else branch).
			if ((mesNovo > mesAtual)
					|| ((mesNovo == mesAtual) && (!anoNovo.equals(anoAtual)))) {
				DirfsBC.getDirfAberta().alterarDataEventoTRUEPrevComplementar_Alimentandos_ScpParticipantes();
			}
		} else {
			DirfsBC.getDirfAberta().alterarDataEventoTRUEPrevComplementar_Alimentandos_ScpParticipantes();
		}

		return validar(EAtributo.DEC_DATA_EVENTO);
	}

	//region IVisao
	public void abrir() {		
		edtNome.requestFocus();
	}

	/**
	 * Removes every child component before hiding the panel.
	 */
	public void fechar() {
		removeAll();
		setVisible(false);
	}

	public Object getObjeto() {
		return this;
	}

	/**
	 * The controller must implement IDeclaranteControlador or this cast throws ClassCastException.
	 * exibirErro further requires it to be a DeclaranteControlador.
	 */
	public void setControlador(IControlador controlador) {
		this.controlador = (IDeclaranteControlador)controlador;
	}

	/**
	 * The attached view's getObjeto must return a JPanel.
	 */
	public void anexarResponsavel(IResponsavelVisao responsavelVisao) {
		pnlResponsavel.add((JPanel)((IVisao)responsavelVisao).getObjeto(), BorderLayout.NORTH);
	}

	public String getNome() {
		return ((JTextComponent)edtNome.getComponenteEditor()).getText();
	}

	public String getNRecibo() {
		return ((JTextComponent)edtNRecibo.getComponenteEditor()).getText();
	}

	public String getRetificadora() {
		// Encodes the choice as "S" or "N".
		return rdbtnSim.isSelected() ? "S" : "N";//$NON-NLS-1$
	}

	public void setCpf(String cpf) {
		txtfldCpf.setText(UtilitariosString.formataCPF(cpf));
	}

	public void setNRecibo(String nRecibo) {
		// Null is stored as an empty receipt.
		if(nRecibo != null){
			edtNRecibo.getInformacao().setConteudo(nRecibo);
		}else{
			edtNRecibo.getInformacao().setConteudo(""); //$NON-NLS-1$
		}
	}
	
	public void setNome(String nome) {
		edtNome.getInformacao().setConteudo(nome);
	}

	/**
	 * Any value other than "S" selects "Não", but a null argument throws. Selecting "Sim" here
	 * fires the item listener when the state changes, which shows its message and revalidates.
	 */
	public void setRetificadora(String retificadora) {
		if (retificadora.equals("S")) {//$NON-NLS-1$
			rdbtnSim.setSelected(true);
			((JTextComponent) edtNRecibo.getComponenteEditor()).setEditable(true);
		} else {
			rdbtnNo.setSelected(true);
			((JTextComponent) edtNRecibo.getComponenteEditor()).setEditable(false);
		}
	}

	public void setSituacaoEspecial(String situacaoEspecial) {
		infAdicionaisPFPanel.setSituacaoEspecial(situacaoEspecial);
	}

	/**
	 * Handles only five attributes; any other attribute leaves focus unchanged.
	 */
	public void moverFoco(EAtributo informacao) {
		switch (informacao) {
		case DEC_NOME:
			edtNome.requestFocus();
			break;
		case DIRF_NRECIBO:
			edtNRecibo.requestFocus();
			break;
		case DIRF_RETIFICADORA:
			rdbtnSim.grabFocus();
			break;
		case DEC_DATA_EVENTO:
			dataEventoPanel.getEditData().grabFocus();
			break;
		case DEC_DATA_OBITO:
			dataObitoPanel.getEditData().grabFocus();
			break;
		default:
			break;
		}
	}
	
	
	//region Motor registros opcionais	
	public void exibirDtEvento(boolean exibir) {
		infAdicionaisPFPanel.exibirDtEvento(exibir);
	}
	
	public Date getDtEvento() {		
		return infAdicionaisPFPanel.getDtEvento();
	}

	public void setDtEvento(Date dtEvento) {
		infAdicionaisPFPanel.setDtEvento(dtEvento);		
	}

	public void setDataObito(Date dataObito) {
		infAdicionaisPFPanel.setDataObito(dataObito);
	}

	public Date getDataObito() {
		return infAdicionaisPFPanel.getDataObito();
	}

	public void setDefaultFoco() {
		edtNome.requestFocus();
	}

	public JXPanel getPnlIN_PLANOSAUDE(){
		return infAdicionaisPFPanel.getPnlIN_PLANOSAUDE();
	}
	
	public JXPanel getPnlIN_SERVICONOTARIAL() {
		return infAdicionaisPFPanel.getPnlIN_SERVICONOTARIAL();
	}

	public JXPanel getPnlIN_DECLARANTEFALECIDO() {
		return infAdicionaisPFPanel.getPnlIN_DECLARANTEFALECIDO();
	}

	public JXPanel getPnlIN_REMESSA() {
		return infAdicionaisPFPanel.getPnlIN_REMESSA();
	}
	
	public void exibirIN_PLANOSAUDE(boolean exibir, Short inPlanosDeSaude) {
		infAdicionaisPFPanel.exibirIN_PLANOSAUDE(exibir, inPlanosDeSaude);		
	}
	

	public void exibirIN_REMESSA(boolean exibir, Character inRemessa) {
		infAdicionaisPFPanel.exibirIN_REMESSA(exibir, inRemessa);		
	}
	
	public void exibirIN_SCP(boolean exibir, Character inScp) {		
		infAdicionaisPFPanel.exibirIN_SCP(exibir, inScp);	
	}
	
	public void exibirIN_SERVICONOTARIAL(boolean exibir, Short inServicoNotarial) {
		infAdicionaisPFPanel.exibirIN_SERVICONOTARIAL(exibir, inServicoNotarial);		
	}

	public void exibirIN_DECLARANTEFALECIDO(boolean exibir, Character inDeclaranteFalecido, String desfazerIN_FALECIDO1) {
		infAdicionaisPFPanel.exibirIN_DECLARANTEFALECIDO(exibir, inDeclaranteFalecido, desfazerIN_FALECIDO1);		
	}

	public void exibirIN_ENCERRAMENTO(boolean exibir, Character inEncerramento) {
		infAdicionaisPFPanel.exibirIN_ENCERRAMENTO(exibir, inEncerramento);		
	}
	//endregion

	//region IDeclarantePfVisao
	public void exibirErro(RetornoRegraValidacao erro) {
		try{
			temErro = true;
			UtilsTree.sincronizarSelecao(EViewOption.DECLARANTE_INFORMACOES);			
			if(erro.getEMensagem().equals(Mensagens.EMensagem.MSG514_INT)){	
				String dataNova = DirfsBC.getDirfAberta().getDataEvento();
				String mes = UtilsData.getMes(dataNova);
				// The month is read from the current event date, for example 9 for a September
				// date.
				Integer nrMes = Integer.parseInt(mes);
				
				// The question is asked only for months 1 to 11; for December the result stays 0
				// and the change is accepted without asking.
				int result = 0;							
				if(nrMes < 12)
					result = ExibidorPergunta.exibir(erro);
				
				// Accepting flags SCP participants, alimony and supplementary pension for reload
				// and zeroes values from the month after the event. For a September date that is
				// zerarValoresApartirDe(10, date).
				if (result == 0){	
					DirfsBC.getDirfAberta().setAlterouDataEventoRecarregarScpParticipantes(true);
					
					((DeclaranteControlador)controlador).zerarValoresApartirDe(Integer.parseInt(mes)+1, dataNova);
					DirfsBC.getDirfAberta().setAlterouDataEventoRecarregarPensAlimenticia(true);
					DirfsBC.getDirfAberta().setAlterouDataEventoRecarregarPrevComplementar(true);					
				}else{
					// Refusing puts the previous event date back in both the panel and the
					// declaration, reapplies the calendar-year limit and returns focus to the
					// field in error.
					String strDataAnt = DirfsBC.getDirfAberta().getDataEventoAnterior();
					Date dtDataAnt = UtilsData.strToDate(strDataAnt);
					infAdicionaisPFPanel.setDtEvento(dtDataAnt);
					DirfsBC.getDirfAberta().setDataEvento(strDataAnt);
					limitarDataEvento(DirfsBC.getDirfAberta().getAnoCalendario());
					moverFoco(erro.getAtributo());
				}
			}else{
				ExibidorErro.exibir(erro);
			}		
		}catch(Exception e){			
		}
	}

	/**
	 * Relies on the controller calling exibirErro synchronously; an error reported later would not
	 * change the result returned here.
	 */
	@Override
	public boolean validar(EAtributo atributo) {
		temErro = false;
		controlador.validar(atributo);
		return !temErro;
	}

	public Short getInTipoEvento() {
		return infAdicionaisPFPanel.getInTipoEvento();
	}

	public void setInTipoEvento(Short tipoEvento) {
		infAdicionaisPFPanel.setInTipoEvento(tipoEvento);
	}

	public String getDtEventoStr() {
		return infAdicionaisPFPanel.getDtEventoStr();
	}
	
	/**
	 * The next three methods forward the calendar-year limits for the event and death dates to the
	 * embedded panel.
	 */
	public void limitarDataEvento(String anoCalendario) {
		infAdicionaisPFPanel.limitarDataEvento(anoCalendario);
	}
	
	public void limitarDataObito(String anoCalendario) {
		infAdicionaisPFPanel.limitarDataObito(anoCalendario);
	}
	
	public void limitarDataObitoAnoCalendario(String anoCalendario){
		infAdicionaisPFPanel.limitarDataObitoAnoCalendario(anoCalendario);
	}
	//endregion

	// Begin Custom Code 
	@Override
	public Short getSituacaoEspolio() {
		return infAdicionaisPFPanel.getSituacaoEspolio();
	}

	@Override
	public void setSituacaoEspolio(Short situacaoEspolio) {
		infAdicionaisPFPanel.setSituacaoEspolio(situacaoEspolio);
	}
	@Override
	public String getCpfInventariante() {
		return infAdicionaisPFPanel.getCpfInventariante();
	}
	@Override
	public void setCpfInventariante(String cpfInventariante) {
		infAdicionaisPFPanel.setCpfInventariante(cpfInventariante);
	}
	@Override
	public String getNomeInventariante() {
		return infAdicionaisPFPanel.getNomeInventariante();
	}
	@Override
	public void setNomeInventariante(String nomeInventariante) {
		infAdicionaisPFPanel.setNomeInventariante(nomeInventariante);
	}
	/**
	 * Returns the death date as the embedded panel's text form; getDataObito gives the Date form.
	 */
	@Override
	public String getDataObitoStr() {
		return infAdicionaisPFPanel.getDataObitoStr();		
	}
	//End Custom Code
}
