/*
 * Swing form for a natural-person declarant: CPF, name, a calendar year picked from two fixed
 * entries, and a hidden group of option check boxes. The constructor builds nested FormLayout and
 * BoxLayout panels and wires listeners that keep the check boxes consistent. Notarial service
 * enables the health-plan box and blocks the SCP partner box, SCP partner blocks notarial, and
 * choosing the second year clears and blocks the deceased-declarant box. Getters turn widget state
 * into the codes callers store: 'S'/'N' characters, Shorts parsed from ETipoShort, and "S"/"N" for
 * the extinction flag. limparTela puts every control back to the state the constructor leaves it
 * in.
 */
package serpro.dirf.pgd.view.natureza;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.jdesktop.swingx.JXComboBox;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCPF;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EIndicadorPerfilDeclarante;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoShort;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public class NaturezaPfPanel extends JXPanel implements INaturezaVisao {
	
	private static final long serialVersionUID = -6141520005410968253L;
	protected JXPanel pnlDados;
	private JDirfEditCPF edtCPF;
	private JDirfEditAlfa edtNome;
	protected JXComboBox cmbAnoCalendario;
	protected JPanel pnlOpcoes;
	protected JPanel pnlIN_PLANOSAUDE;
	protected JPanel pnlIN_SERVICONOTARIAL;
	protected JPanel pnlIN_DECLARANTEFALECIDO;
	protected JPanel pnlIN_REMESSA;
	protected JPanel pnlIN_SOCIOOSTENSIVO;
	protected JCheckBox chckIN_PLANOSAUDE;
	protected JSeparator separatorIN_PLANOSAUDE;
	protected JCheckBox chckIN_SERVICONOTARIAL;
	protected JCheckBox chckIN_DECLARANTEFALECIDO;
	protected JSeparator separatorIN_SERVICONOTARIAL;
	protected JSeparator separator_DECLARANTEFALECIDO;
	protected JCheckBox chckIN_REMESSA;
	protected JSeparator separatorIN_REMESSA;
	protected JCheckBox chckIN_SOCIOOSTENSIVO;
	protected JSeparator separatorIN_SOCIOOSTENSIVO;
	
	/**
	 * The Enter key set is copied from this panel's forward traversal keys but applied only to
	 * pnlDados, so Enter moves focus between the fields inside pnlDados. The outer panel keeps its
	 * default keys.
	 */
	public NaturezaPfPanel() {
		// Cria um HashSet contendo as teclas a serem modificadas
        HashSet conj = new HashSet(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
     
        // Adiciona o retorno ao conjunto
        conj.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));
       
		setOpaque(false);
		setLayout(new FormLayout(new ColumnSpec[] { 
				ColumnSpec.decode("53px"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(51dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(87dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(38dlu;default):grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,},
				new RowSpec[] { RowSpec.decode("top:default"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("top:default"),}));
		AplicarTema.componente(this);

		pnlDados = new JXPanel();
		AplicarTema.painel(pnlDados, false);
		pnlDados.setBorder(new EmptyBorder(0, 0, 0, 0));
		pnlDados.setOpaque(false);
		pnlDados.setBackground(Color.WHITE);
		// pnlDados starts at column 1, row 1 and spans 7 columns, from the 53px column through the
		// growing column, filling both directions; the last column and row 3 stay empty.
		add(pnlDados, "1, 1, 7, 1, fill, fill");
		
		 // Aplica o HashSet ao painel, para a handler FORWARD_TRANVERSAL_KEYS
        pnlDados.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, conj);
        
		// Six columns and nine rows: labels sit in row 1, CPF and year in row 3 (columns 2 and 4),
		// the name spans columns 2–6 in row 7, and the options panel takes the growing row 9.
		pnlDados.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(100dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("center:default"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(124dlu;default):grow"),},
			new RowSpec[] {
				RowSpec.decode("top:default"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("top:default"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("top:default"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("top:default"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("fill:default:grow"),}));
		
		JXLabel lclCpf = new JXLabel();
		lclCpf.setText("CPF");
		pnlDados.add(lclCpf, "2, 1");
		
		JXLabel lblAnoCalendario = new JXLabel();
		lblAnoCalendario.setText("Ano-calendário");
		pnlDados.add(lblAnoCalendario, "4, 1");
		
		edtCPF = new JDirfEditCPF(true);
		edtCPF.setToolTipText("CPF do declarante pessoa física");
		pnlDados.add(edtCPF, "2, 3");
		
		cmbAnoCalendario = new JXComboBox();
		cmbAnoCalendario.setToolTipText("<html>Ano em que foram efetuadas as retenções. É possível preencher as declarações dos<br>anos-calendário "+Constantes.ANOCALENDARIOCORRENTE_STR+" e "+Constantes.ANOREFERENCIAVALIDO_STR+" (encerramento de espólio ou saída definitiva do país)</html>");
		// The model holds exactly two strings. Index 0 is the current year and index 1 the
		// reference year; isAnoReferenciaSelecionado and getInExtincao compare the selection
		// against the index-1 string.
		cmbAnoCalendario.setModel(new DefaultComboBoxModel(new String[]{Constantes.ANOCALENDARIOCORRENTE_STR,Constantes.ANOREFERENCIAVALIDO_STR}));
		cmbAnoCalendario.setName("cmbAnoCalendario");
		pnlDados.add(cmbAnoCalendario, "4, 3, fill, default");

		// The checks run when the popup closes, whether or not the user changed the selection. A
		// selection made in code without opening the popup skips them, which is why
		// controlarCheckInDeclaranteFalecido exists.
		cmbAnoCalendario.addPopupMenuListener(new PopupMenuListener() {

			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {			
				
			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
				// The message MSG064_INT for the year attribute is shown again every time the
				// popup closes with the reference year selected.
				if (cmbAnoCalendario.getSelectedIndex() == 1) {
					ExibidorErro.exibir(new RetornoRegraValidacao(Mensagens.EMensagem.MSG064_INT, 
							EAtributo.DIRF_ANO_CALENDARIO));
				}
				
				// The box is cleared before it is disabled, so a disabled deceased-declarant box
				// is never left checked.
				if (isAnoReferenciaSelecionado()) {
					chckIN_DECLARANTEFALECIDO.setSelected(false);
				}
				
				// The box is enabled again as soon as the current year is back in the combo.
				chckIN_DECLARANTEFALECIDO.setEnabled(!isAnoReferenciaSelecionado());
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
				
			}
		});
		
		JXLabel lblNome = new JXLabel();
		lblNome.setText("Nome");
		pnlDados.add(lblNome, "2, 5");
		
		edtNome = new JDirfEditAlfa("edtNome");
		edtNome.setMaxChars(AtributoNegocio.TAMANHO_NOME_PF);
		edtNome.setToolTipText("Nome do declarante pessoa física");
		pnlDados.add(edtNome, "2, 7, 5, 1");
		
        // Hidden at construction and again by limparTela, and nothing in this class shows it.
        // Other code reaches it through getPanelOpcoes or the protected field.
        pnlOpcoes = new JPanel(); 
		pnlOpcoes.setVisible(false);
		pnlOpcoes.setOpaque(false);
		AplicarTema.painel(pnlOpcoes, false);
		pnlDados.add(pnlOpcoes, "2, 9, 5, 1, fill, fill");
		pnlOpcoes.setLayout(new BoxLayout(pnlOpcoes, BoxLayout.Y_AXIS));
		
		// Each option gets its own vertical sub-panel with the check box above a 5px separator. In
		// pnlOpcoes they stack as notarial, health plan, SCP partner, remittance and deceased.
		pnlIN_SERVICONOTARIAL = new JPanel();
		pnlIN_SERVICONOTARIAL.setOpaque(false);
		AplicarTema.painel(pnlIN_SERVICONOTARIAL, false);
		pnlOpcoes.add(pnlIN_SERVICONOTARIAL);
		pnlIN_SERVICONOTARIAL.setLayout(new BoxLayout(pnlIN_SERVICONOTARIAL, BoxLayout.Y_AXIS));
		
		chckIN_SERVICONOTARIAL = new JCheckBox(EIndicadorPerfilDeclarante.TITULAR_SERVICOS_NOTARIAIS.getTexto());
		chckIN_SERVICONOTARIAL.setOpaque(false);
		chckIN_SERVICONOTARIAL.setEnabled(true);
		// Both dependent boxes are cleared on every click. Checking notarial enables health plan
		// and disables SCP; unchecking it disables health plan and enables SCP again.
		chckIN_SERVICONOTARIAL.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				chckIN_PLANOSAUDE.setEnabled(chckIN_SERVICONOTARIAL.isSelected());
				chckIN_PLANOSAUDE.setSelected(false);
				
				chckIN_SOCIOOSTENSIVO.setEnabled(!chckIN_SERVICONOTARIAL.isSelected());
				chckIN_SOCIOOSTENSIVO.setSelected(false);
			}
		});
		pnlIN_SERVICONOTARIAL.add(chckIN_SERVICONOTARIAL);
		
		AplicarTema.componente(chckIN_SERVICONOTARIAL);
		
		separatorIN_SERVICONOTARIAL = new JSeparator();
		// Zero width and 5px height; in the vertical BoxLayout the separator serves mainly as
		// spacing below the check box.
		separatorIN_SERVICONOTARIAL.setPreferredSize(new Dimension(0, 5));
		pnlIN_SERVICONOTARIAL.add(separatorIN_SERVICONOTARIAL);
		
		pnlIN_PLANOSAUDE = new JPanel();
		pnlIN_PLANOSAUDE.setOpaque(false);
		AplicarTema.painel(pnlIN_PLANOSAUDE, false);
		pnlOpcoes.add(pnlIN_PLANOSAUDE);
		pnlIN_PLANOSAUDE.setLayout(new BoxLayout(pnlIN_PLANOSAUDE, BoxLayout.Y_AXIS));
		
		chckIN_PLANOSAUDE = new JCheckBox(EIndicadorPerfilDeclarante.EFETUOU_PAGAMENTOS_PLANO_PRIVAVO.getTexto());
		chckIN_PLANOSAUDE.setOpaque(false);
		// Starts disabled and becomes enabled only through the notarial listener.
		chckIN_PLANOSAUDE.setEnabled(false);
		pnlIN_PLANOSAUDE.add(chckIN_PLANOSAUDE);
		
		AplicarTema.componente(chckIN_PLANOSAUDE);
		
		separatorIN_PLANOSAUDE = new JSeparator();
		separatorIN_PLANOSAUDE.setPreferredSize(new Dimension(0, 5));
		pnlIN_PLANOSAUDE.add(separatorIN_PLANOSAUDE);
		
        pnlIN_SOCIOOSTENSIVO = new JPanel(); 
		pnlIN_SOCIOOSTENSIVO.setOpaque(false);
		AplicarTema.painel(pnlIN_SOCIOOSTENSIVO, false);
		pnlOpcoes.add(pnlIN_SOCIOOSTENSIVO);
		pnlIN_SOCIOOSTENSIVO.setLayout(new BoxLayout(pnlIN_SOCIOOSTENSIVO, BoxLayout.Y_AXIS));
        
		chckIN_SOCIOOSTENSIVO = new JCheckBox(EIndicadorPerfilDeclarante.SOCIO_OSTENSIVO_SCP.getTexto());
		chckIN_SOCIOOSTENSIVO.setOpaque(false);
		chckIN_SOCIOOSTENSIVO.setEnabled(true);
		chckIN_SOCIOOSTENSIVO.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				chckIN_SERVICONOTARIAL.setEnabled(!chckIN_SOCIOOSTENSIVO.isSelected());
				chckIN_SERVICONOTARIAL.setSelected(false);
				
				chckIN_PLANOSAUDE.setEnabled(chckIN_SERVICONOTARIAL.isSelected());
				chckIN_PLANOSAUDE.setSelected(false);
			}
		});
		pnlIN_SOCIOOSTENSIVO.add(chckIN_SOCIOOSTENSIVO);
		
		AplicarTema.componente(chckIN_SOCIOOSTENSIVO);
		
		separatorIN_SOCIOOSTENSIVO = new JSeparator();
		separatorIN_SOCIOOSTENSIVO.setPreferredSize(new Dimension(0, 5));
		pnlIN_SOCIOOSTENSIVO.add(separatorIN_SOCIOOSTENSIVO);
        
		pnlIN_REMESSA = new JPanel(); 
		pnlIN_REMESSA.setOpaque(false);
		AplicarTema.painel(pnlIN_REMESSA, false);
		pnlOpcoes.add(pnlIN_REMESSA);
		pnlIN_REMESSA.setLayout(new BoxLayout(pnlIN_REMESSA, BoxLayout.Y_AXIS));
        
		// Remittance has no listener and no enablement rule; only limparTela touches it, and only
		// to uncheck it.
		chckIN_REMESSA = new JCheckBox(EIndicadorPerfilDeclarante.PAGAMENTOS_RESIDENTES_EXTERIOR.getTexto());
		chckIN_REMESSA.setOpaque(false);
		pnlIN_REMESSA.add(chckIN_REMESSA);
		
		AplicarTema.componente(chckIN_REMESSA);
		
		separatorIN_REMESSA = new JSeparator();
		separatorIN_REMESSA.setPreferredSize(new Dimension(0, 5));
		pnlIN_REMESSA.add(separatorIN_REMESSA);    
		
		pnlIN_DECLARANTEFALECIDO = new JPanel();
		pnlIN_DECLARANTEFALECIDO.setOpaque(false);
		AplicarTema.painel(pnlIN_DECLARANTEFALECIDO, false);
		pnlOpcoes.add(pnlIN_DECLARANTEFALECIDO);
		pnlIN_DECLARANTEFALECIDO.setLayout(new BoxLayout(pnlIN_DECLARANTEFALECIDO, BoxLayout.Y_AXIS));
        
		chckIN_DECLARANTEFALECIDO = new JCheckBox(EIndicadorPerfilDeclarante.DECLARANTE_FALECIDO.getTexto());
		chckIN_DECLARANTEFALECIDO.setOpaque(false);
		chckIN_DECLARANTEFALECIDO.setEnabled(true);
		pnlIN_DECLARANTEFALECIDO.add(chckIN_DECLARANTEFALECIDO);
		
		AplicarTema.componente(chckIN_DECLARANTEFALECIDO);
		
		separator_DECLARANTEFALECIDO = new JSeparator();
		separator_DECLARANTEFALECIDO.setPreferredSize(new Dimension(0, 5));
		pnlIN_DECLARANTEFALECIDO.add(separator_DECLARANTEFALECIDO);    
		
		setFocusable(true);
	}
	
	public JPanel getPanelOpcoes() {
		return pnlOpcoes;
	}

	public JDirfEditCPF getEdtCPF() {
		return edtCPF;
	}

	public JDirfEditAlfa getEdtNome() {
		return edtNome;
	}

	public JXComboBox getCmbAnoCalendario() {
		return cmbAnoCalendario;
	}

	/**
	 * With spaces removed, the CPF text must be exactly 14 characters and the name at least 2. For
	 * example, the name "A B" becomes "AB" and passes, while "A " becomes "A" and fails. The
	 * selected year must also not equal "".
	 */
	public boolean habilitarOK(){
		boolean habilitar = false;
		if( edtCPF.getText().replaceAll(" ","").length() == 14
			&& edtNome.getText().replaceAll(" ","").length() > 1 
			&& !cmbAnoCalendario.getSelectedItem().equals("") ){
			habilitar = true;
		}
		return habilitar;
	}
	
	/**
	 * Only DEC_NI and DEC_NOME move focus; any other attribute leaves focus unchanged.
	 */
	public void moverFoco(EAtributo informacao){
		switch(informacao){
			case DEC_NI:
				edtCPF.requestFocus();
				break;
			case DEC_NOME:
				edtNome.requestFocus();			
		}
	}
	
	public String getAnoCalendario() {
		// Concatenating with "" turns a null selection into the string "null" instead of throwing.
		return cmbAnoCalendario.getSelectedItem() + "";
	}

	/**
	 * "S" only when the reference year (index 1) is selected; the current year gives "N".
	 */
	public String getInExtincao() {
		if(cmbAnoCalendario.getSelectedItem().toString().equals(Constantes.ANOREFERENCIAVALIDO_STR))
			return "S";
		return "N";
	}

	public void setCpf(String texto ) {
		edtCPF.setText(texto);
	}
	
	public String getCpf() {
		return edtCPF.getText();
	}

	public void setNome(String nome) {
    	edtNome.setText(nome);
	}

	public String getNome() {
		return edtNome.getText();
	}

	public Short getInTipoDeclarante() {
		return ETipoNatureza.PESSOA_FISICA.getCodigo();
	}

	/**
	 * Always 0, whatever is entered on the panel.
	 */
	public Short getInTipoEvento() {
		return (short)0;
	}
	
	/**
	 * The Short comes from parsing ETipoShort's toString, so the stored value depends on that
	 * enum's text.
	 */
	public Short getInSERVICONOTARIAL() {
		return chckIN_SERVICONOTARIAL.isSelected() ? 
				Short.parseShort(ETipoShort.TRUE.toString()) : Short.parseShort(ETipoShort.FALSE.toString());
	}

	/**
	 * This flag and those in getInREMESSA and getInSCP use the characters 'S' and 'N'; the other
	 * two flags use ETipoShort values.
	 */
	public Character getInDECLARANTEFALECIDO() {
		return chckIN_DECLARANTEFALECIDO.isSelected() ? 'S' : 'N';
	}
	
	public Short getInPLANOSAUDE() {
		return chckIN_PLANOSAUDE.isSelected() ? 
				Short.parseShort(ETipoShort.TRUE.toString()) : 
				Short.parseShort(ETipoShort.FALSE.toString());
	}
	
	public Character getInREMESSA() {
		return chckIN_REMESSA.isSelected() ? 'S' : 'N';
	}

	public Character getInSCP() {
		return chckIN_SOCIOOSTENSIVO.isSelected() ? 'S' : 'N';
	}

	/**
	 * setSelected and setSelectedIndex do not fire the ActionListeners or the popup listener here,
	 * so each box's enabled and checked state is set explicitly to match the constructor.
	 */
	public void limparTela() {
		setCpf("");
		setNome("");
		cmbAnoCalendario.setSelectedIndex(0);
		pnlOpcoes.setVisible(false);
		chckIN_SERVICONOTARIAL.setEnabled(true);
		chckIN_SERVICONOTARIAL.setSelected(false);
		chckIN_PLANOSAUDE.setSelected(false);
		chckIN_PLANOSAUDE.setEnabled(false);
		chckIN_REMESSA.setSelected(false);
		chckIN_SOCIOOSTENSIVO.setEnabled(true);
		chckIN_SOCIOOSTENSIVO.setSelected(false);
		chckIN_DECLARANTEFALECIDO.setEnabled(true);
		chckIN_DECLARANTEFALECIDO.setSelected(false);
	}

	/**
	 * The NI accessors are aliases for the CPF field, so both name pairs read and write the same
	 * editor.
	 */
	public String getNI() {
		return getCpf();
	}

	public void setNI(String ni) {
		setCpf(ni);
	}

	/**
	 * Applies to pnlDados, which holds the CPF, year, name and all option boxes.
	 */
	public void ativarControlesTodos(boolean ativar) {
		Utils.enableComponents(this.pnlDados, ativar);
	}

	/**
	 * Touches only the inner components of the CPF and name editors; the year combo and the check
	 * boxes keep their state.
	 */
	public void ativarControlesDeclarante(boolean ativar) {
		getEdtCPF().getComponente().setEnabled(ativar);
		getEdtNome().getComponente().setEnabled(ativar);		
	}
	
	private boolean isAnoReferenciaSelecionado() {
		return cmbAnoCalendario.getSelectedItem().equals(Constantes.ANOREFERENCIAVALIDO_STR);
	}

	/**
	 * Same enablement rule as the popup listener, but the box is not unchecked. Call it after
	 * setting the year in code, since that does not close the popup.
	 */
	public void controlarCheckInDeclaranteFalecido() {
		if (isAnoReferenciaSelecionado()) {
			chckIN_DECLARANTEFALECIDO.setEnabled(false);
		} else {
			chckIN_DECLARANTEFALECIDO.setEnabled(true);
		}
	}
}
