/*
 * Builds the Swing panel for a person declarant's additional information. It stacks one row per
 * indicator, each shown either as an editable checkbox or as a read-only "Sim"/"Não" label, chosen
 * once by the constructor flag. It also holds two sub-forms: death data (estate situation combo,
 * date of death, inventory executor CPF and name) and a special-situation event (event type combo,
 * event date). Callers push values in through the exibir and set methods and read them back
 * through the getters. Choosing an estate situation in the combo shows or hides the executor
 * fields and changes the allowed range of the date of death.
 */
package serpro.dirf.pgd.view.informacoesadicionais;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXComboBox;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.components.DataPickerPanel;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCPF;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EIndicadorPerfilDeclarante;
import serpro.dirf.pgd.constant.ESituacaoEspolio;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoEvento;
import serpro.dirf.pgd.constant.ETipoShort;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.Utils.Fontes;
import serpro.ppgd.gui.xbeans.JEditMascara;

/**
 * Building an instance reads the calendar year of the declaration returned by
 * DirfsBC.getDirfAberta(), so a declaration must already be open when the panel is created.
 */
public class InformacoesAdicionaisPFPanel extends JXPanel {

	/**
	 * Fixed at construction: true shows the checkboxes and hides the "Sim" labels; false does the
	 * reverse. Every exibir method and setSituacaoEspecial branch on it to decide whether to tick
	 * a checkbox or rewrite a label's text.
	 */
	private boolean verCheckBoxOuLabel;
	private JXPanel pnlIndicadores;
	private JEditMascara edtNRecibo;
	private JRadioButton rdbtnSim;
	private JRadioButton rdbtnNo;
	private JXLabel lblSituacaoEspecial;
	/**
	 * Holds the event type combo and event date; setSituacaoEspecial and exibirDtEvento show or
	 * hide it as one unit.
	 */
	private JXPanel pnlDtEvento;
	/**
	 * Holds the estate situation combo and the date-of-death picker, side by side.
	 */
	private JXPanel panelDadosObito;
	private JXPanel pnlIN_PLANOSAUDE;
	private JCheckBox chckbxIN_PLANOSAUDE;
	private JXLabel lblSimIN_PLANOSAUDE;
	private JXPanel pnlIN_SERVICONOTARIAL;
	private JCheckBox chckbxIN_SERVICONOTARIAL;
	private JXLabel lblSimIN_SERVICONOTARIAL;
	private JXPanel pnlIN_DECLARANTEFALECIDO;
	private JCheckBox chckbxIN_DECLARANTEFALECIDO;
	private JXLabel lblSimIN_DECLARANTEFALECIDO;
	private JXPanel pnlIN_REMESSA;
	private JCheckBox chckbxIN_REMESSA;
	private JXLabel lblSimIN_REMESSA;
	private JXPanel pnlIN_SCP;
	private JCheckBox chckbxIN_SCP;
	private JXLabel lblSimIN_SCP;
	private JXPanel pnlIN_ENCERRAMENTO;
	private JCheckBox chckbxIN_ENCERRAMENTO;
	private JXComboBox cmbTipoEvento;
	private JXComboBox cmbSituacaoEspolio;
	private JSeparator separatorIN_SCP;
	private JSeparator separatorIN_DECLARANTEFALECIDO;
	private JXLabel lblDeclaracaoDeSituacao;
	private DataPickerPanel dataEventoPanel;
	private DataPickerPanel dataObitoPanel;
	private JPanel tipoEventoPanel;
	private JPanel panelSituacaoEspolio;
	/**
	 * Row placed right under the deceased-declarant indicator, holding the death data and executor
	 * sub-panels; only exibirIN_DECLARANTEFALECIDO in label mode changes its visibility.
	 */
	private JXPanel pnlINFO_DECLARANTEFALECIDO;
	private JDirfEditCPF edtCPFInventariante;
	private JDirfEditAlfa edtNomeInventariante;
	private JLabel lblCpfInventariante;
	private JLabel lblNomeInventariante;
	private JPanel panelDadosInventariante;
	
	/**
	 * Children are created and added in a fixed order, and the BoxLayout below stacks the rows
	 * from top to bottom in that same order.
	 */
	public InformacoesAdicionaisPFPanel(boolean verCheckBox) {		

		super();
		
		verCheckBoxOuLabel = verCheckBox;
		
		// Row 1 grows and is top-aligned, so the indicator stack stays at the top when the panel
		// is taller than its content; rows 2 and 3 receive no component.
		setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
			},
			new RowSpec[] {
				RowSpec.decode("top:default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
			}));
		
		// Vertical container for every indicator row; each row is its own panel so callers can
		// hide it without disturbing the layout of the others.
		pnlIndicadores = new JXPanel();
		AplicarTema.painel(pnlIndicadores, true);
		add(pnlIndicadores, "1, 1, 2, 1, fill, top");
		pnlIndicadores.setLayout(new BoxLayout(pnlIndicadores, BoxLayout.Y_AXIS));
		
		pnlIN_SERVICONOTARIAL = new JXPanel();
		AplicarTema.painel(pnlIN_SERVICONOTARIAL, false);
		pnlIndicadores.add(pnlIN_SERVICONOTARIAL);
		// Each indicator row uses this same grid: checkbox in column 2, growing description in
		// column 4, "Sim" label in column 6 with a minimum width of 15dlu, and a separator on row
		// 4.
		pnlIN_SERVICONOTARIAL.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(15dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}));
		
		chckbxIN_SERVICONOTARIAL = new JCheckBox("");
		// The checkbox and the "Sim" label of a row are given opposite visibility, so exactly one
		// of them shows for a given flag.
		chckbxIN_SERVICONOTARIAL.setVisible(verCheckBoxOuLabel);
		pnlIN_SERVICONOTARIAL.add(chckbxIN_SERVICONOTARIAL, "2, 2");
		
		JXLabel lblOpcaoIN_SERVICONOTARIAL = new JXLabel();
		lblOpcaoIN_SERVICONOTARIAL.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblOpcaoIN_SERVICONOTARIAL);
		lblOpcaoIN_SERVICONOTARIAL.setText(EIndicadorPerfilDeclarante.TITULAR_SERVICOS_NOTARIAIS.getTexto());
		pnlIN_SERVICONOTARIAL.add(lblOpcaoIN_SERVICONOTARIAL, "4, 2");
		
		lblSimIN_SERVICONOTARIAL = new JXLabel();
		lblSimIN_SERVICONOTARIAL.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblSimIN_SERVICONOTARIAL);
		lblSimIN_SERVICONOTARIAL.setText("Sim");
		// Starts as "Sim"; in label mode exibirIN_SERVICONOTARIAL later replaces the text with the
		// value it is passed.
		lblSimIN_SERVICONOTARIAL.setVisible(!verCheckBoxOuLabel);
		pnlIN_SERVICONOTARIAL.add(lblSimIN_SERVICONOTARIAL, "6, 2");
		
		JSeparator separatorIN_SERVICONOTARIAL = new JSeparator();
		// Spans columns 2 to 6 so the line runs under the checkbox, the description and the
		// answer.
		pnlIN_SERVICONOTARIAL.add(separatorIN_SERVICONOTARIAL, "2, 4, 5, 1");
		
		pnlIN_PLANOSAUDE = new JXPanel();
		AplicarTema.painel(pnlIN_PLANOSAUDE, false);
		pnlIndicadores.add(pnlIN_PLANOSAUDE);
		pnlIN_PLANOSAUDE.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(15dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}));
		
		chckbxIN_PLANOSAUDE = new JCheckBox("");
		chckbxIN_PLANOSAUDE.setVisible(verCheckBoxOuLabel);
		pnlIN_PLANOSAUDE.add(chckbxIN_PLANOSAUDE, "2, 2");
		
		JXLabel lblOpcaoIN_PLANOSAUDE = new JXLabel();
		lblOpcaoIN_PLANOSAUDE.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblOpcaoIN_PLANOSAUDE);
		lblOpcaoIN_PLANOSAUDE.setText(EIndicadorPerfilDeclarante.EFETUOU_PAGAMENTOS_PLANO_PRIVAVO.getTexto());
		pnlIN_PLANOSAUDE.add(lblOpcaoIN_PLANOSAUDE, "4, 2");
		
		lblSimIN_PLANOSAUDE = new JXLabel();
		lblSimIN_PLANOSAUDE.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblSimIN_PLANOSAUDE);
		lblSimIN_PLANOSAUDE.setText("Sim");
		lblSimIN_PLANOSAUDE.setVisible(!verCheckBoxOuLabel);
		pnlIN_PLANOSAUDE.add(lblSimIN_PLANOSAUDE, "6, 2");
		
		JSeparator separatorIN_PLANOSAUDE = new JSeparator();
		pnlIN_PLANOSAUDE.add(separatorIN_PLANOSAUDE, "2, 4, 5, 1");
		
		pnlIN_REMESSA = new JXPanel();
		AplicarTema.painel(pnlIN_REMESSA, false);
		pnlIndicadores.add(pnlIN_REMESSA);
		pnlIN_REMESSA.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(15dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}));
		
		chckbxIN_REMESSA = new JCheckBox("");
		chckbxIN_REMESSA.setVisible(verCheckBoxOuLabel);
		pnlIN_REMESSA.add(chckbxIN_REMESSA, "2, 2");
		
		JXLabel lblOpcaoIN_REMESSA = new JXLabel();
		lblOpcaoIN_REMESSA.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblOpcaoIN_REMESSA);
		lblOpcaoIN_REMESSA.setText(EIndicadorPerfilDeclarante.PAGAMENTOS_RESIDENTES_EXTERIOR.getTexto());
		pnlIN_REMESSA.add(lblOpcaoIN_REMESSA, "4, 2");
		
		lblSimIN_REMESSA = new JXLabel();
		lblSimIN_REMESSA.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblSimIN_REMESSA);
		lblSimIN_REMESSA.setText("Sim");
		lblSimIN_REMESSA.setVisible(!verCheckBoxOuLabel);
		pnlIN_REMESSA.add(lblSimIN_REMESSA, "6, 2");
		
		JSeparator separatorIN_REMESSA = new JSeparator();
		pnlIN_REMESSA.add(separatorIN_REMESSA, "2, 4, 5, 1");
		
		pnlIN_SCP = new JXPanel();
		AplicarTema.painel(pnlIN_SCP, false);
		pnlIndicadores.add(pnlIN_SCP);
		pnlIN_SCP.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(15dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}));
		
		chckbxIN_SCP = new JCheckBox("");
		chckbxIN_SCP.setVisible(verCheckBoxOuLabel);
		pnlIN_SCP.add(chckbxIN_SCP, "2, 2");
		
		// Added before the description label, but the cell constraints fix the position, so add
		// order inside a FormLayout does not change where it appears.
		lblSimIN_SCP = new JXLabel();
		lblSimIN_SCP.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblSimIN_SCP);
		lblSimIN_SCP.setText("Sim");
		lblSimIN_SCP.setVisible(!verCheckBoxOuLabel);
		pnlIN_SCP.add(lblSimIN_SCP, "6, 2");
		
		JXLabel lblOpcaoIN_SCP = new JXLabel();
		lblOpcaoIN_SCP.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblOpcaoIN_SCP);
		lblOpcaoIN_SCP.setText(EIndicadorPerfilDeclarante.SOCIO_OSTENSIVO_SCP.getTexto());
		pnlIN_SCP.add(lblOpcaoIN_SCP, "4, 2");
		
		separatorIN_SCP = new JSeparator();
		pnlIN_SCP.add(separatorIN_SCP, "2, 4, 5, 1");
		
		pnlIN_DECLARANTEFALECIDO = new JXPanel();
		AplicarTema.painel(pnlIN_DECLARANTEFALECIDO, false);
		pnlIndicadores.add(pnlIN_DECLARANTEFALECIDO);
		pnlIN_DECLARANTEFALECIDO.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(15dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}));
		
		chckbxIN_DECLARANTEFALECIDO = new JCheckBox("");
		chckbxIN_DECLARANTEFALECIDO.setVisible(verCheckBoxOuLabel);
		pnlIN_DECLARANTEFALECIDO.add(chckbxIN_DECLARANTEFALECIDO, "2, 2");
		
		JXLabel lblOpcaoIN_DECLARANTEFALECIDO = new JXLabel();
		lblOpcaoIN_DECLARANTEFALECIDO.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblOpcaoIN_DECLARANTEFALECIDO);
		lblOpcaoIN_DECLARANTEFALECIDO.setText(EIndicadorPerfilDeclarante.DECLARANTE_FALECIDO.getTexto());
		pnlIN_DECLARANTEFALECIDO.add(lblOpcaoIN_DECLARANTEFALECIDO, "4, 2");
		
		lblSimIN_DECLARANTEFALECIDO = new JXLabel();
		lblSimIN_DECLARANTEFALECIDO.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblSimIN_DECLARANTEFALECIDO);
		lblSimIN_DECLARANTEFALECIDO.setText("Sim");
		lblSimIN_DECLARANTEFALECIDO.setVisible(!verCheckBoxOuLabel);
		pnlIN_DECLARANTEFALECIDO.add(lblSimIN_DECLARANTEFALECIDO, "6, 2");
		
		separatorIN_DECLARANTEFALECIDO = new JSeparator();
		// In label mode exibirIN_DECLARANTEFALECIDO hides this line when the answer is yes, so the
		// death data row below joins the indicator without a divider.
		separatorIN_DECLARANTEFALECIDO.setVisible(true);
		pnlIN_DECLARANTEFALECIDO.add(separatorIN_DECLARANTEFALECIDO, "2, 4, 5, 1");
		
		// Uses two 160dlu-minimum columns so the death data and executor sub-panels line up side
		// by side.
		pnlINFO_DECLARANTEFALECIDO = new JXPanel();
		AplicarTema.painel(pnlINFO_DECLARANTEFALECIDO, false);
		pnlIndicadores.add(pnlINFO_DECLARANTEFALECIDO);
		pnlINFO_DECLARANTEFALECIDO.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				ColumnSpec.decode("max(160dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(160dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}));
		
		panelDadosObito = new JXPanel();
		// Spans columns 2 to 4 and is left-aligned, leaving columns 6 to 8 for the executor
		// sub-panel.
		pnlINFO_DECLARANTEFALECIDO.add(panelDadosObito, "2, 2, 3, 1, left, default");
		panelDadosObito.setVisible(true);
		AplicarTema.painel(panelDadosObito, true);
		panelDadosObito.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		panelSituacaoEspolio = new JPanel();
		AplicarTema.painel(panelSituacaoEspolio, false);
		panelDadosObito.add(panelSituacaoEspolio, "2, 2, fill, fill");
		panelSituacaoEspolio.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.DEFAULT_COLSPEC,},
			new RowSpec[] {
				RowSpec.decode("default:grow"),
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),}));
		
		JLabel lblSituacaoEspolio = new JLabel("Situação do espólio");
		panelSituacaoEspolio.add(lblSituacaoEspolio, "1, 1");
		
		cmbSituacaoEspolio = new JXComboBox();
		panelSituacaoEspolio.add(cmbSituacaoEspolio, "1, 3, fill, default");
		
		// On Enter, the key code is set to 0 so later listeners on this event no longer see Enter,
		// and focus moves to the next component, making Enter behave like Tab.
		cmbSituacaoEspolio.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				if(event.getKeyCode() == KeyEvent.VK_ENTER) {
					event.setKeyCode(0);
					cmbSituacaoEspolio.transferFocus();
				}
			}
		});
		
		// Any selection change re-runs the executor logic: only the "Espólio não encerrado" entry
		// (code NAO_ENCERRADO) enables it, while the blank entry (null) and "Sem espólio" both
		// disable it.
		cmbSituacaoEspolio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				controlarExibicaoDadosInventariante(getSituacaoEspolio() != null && getSituacaoEspolio().equals(ESituacaoEspolio.NAO_ENCERRADO.getCodigo()));
			}
		});
		// Entry order must match getSituacaoEspolio and setSituacaoEspolio: index 0 is blank,
		// index 1 SEM_ESPOLIO, index 2 NAO_ENCERRADO.
		cmbSituacaoEspolio.setModel(new DefaultComboBoxModel<String>(new String[] {"", "Sem espólio", "Espólio não encerrado"}));
		
		dataObitoPanel = new DataPickerPanel("Data do óbito");
		// Starts with the wide range, from the fixed lower bound up to the end of the calendar
		// year; the combo listener narrows it to the calendar year alone when the executor is
		// disabled.
		limitarDataObito(DirfsBC.getDirfAberta().getAnoCalendario());
		panelDadosObito.add(dataObitoPanel, "4, 2, fill, fill");

		// Same Enter-to-next-field behaviour as the combo, attached to the picker panel itself.
		dataObitoPanel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				if(event.getKeyCode() == KeyEvent.VK_ENTER) {
					event.setKeyCode(0);
					dataObitoPanel.transferFocus();
				}
			}
		});
		
		// Visible at construction; it is hidden only after the estate combo fires an action with a
		// selection other than NAO_ENCERRADO.
		panelDadosInventariante = new JXPanel();
		pnlINFO_DECLARANTEFALECIDO.add(panelDadosInventariante, "6, 2, 3, 1, left, default");
		panelDadosInventariante.setVisible(true);
		AplicarTema.painel(panelDadosInventariante, true);
		panelDadosInventariante.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		JPanel panelDadosCpfInventariante = new JPanel();
		AplicarTema.painel(panelDadosCpfInventariante, false);
		panelDadosInventariante.add(panelDadosCpfInventariante, "2, 2, fill, fill");
		panelDadosCpfInventariante.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("max(70dlu;default)"),},
			new RowSpec[] {
				RowSpec.decode("default:grow"),
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),}));
		
		lblCpfInventariante = new JLabel("CPF do inventariante");
		panelDadosCpfInventariante.add(lblCpfInventariante, "1, 1");
		
		edtCPFInventariante = new JDirfEditCPF();
		edtCPFInventariante.setToolTipText("CPF do inventariante");
		panelDadosCpfInventariante.add(edtCPFInventariante, "1, 3");
		
		JPanel panelDadosNomeInventariante = new JPanel();
		AplicarTema.painel(panelDadosNomeInventariante, false);
		panelDadosInventariante.add(panelDadosNomeInventariante, "4, 2, fill, fill");
		panelDadosNomeInventariante.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("max(300dlu;default)"),},
			new RowSpec[] {
				RowSpec.decode("default:grow"),
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),}));
		
		lblNomeInventariante = new JLabel("Nome do inventariante");
		panelDadosNomeInventariante.add(lblNomeInventariante, "1, 1");
		edtNomeInventariante = new JDirfEditAlfa("edtNomeInventariante");
		// Caps typed input at the business length for a person's name.
		edtNomeInventariante.setMaxChars(AtributoNegocio.TAMANHO_NOME_PF);
		edtNomeInventariante.setToolTipText("Nome do inventariante");
		panelDadosNomeInventariante.add(edtNomeInventariante, "1, 3");
		
		// Unlike the indicator rows, this row uses a growing column with a 150dlu minimum and a
		// top-aligned second row that carries the event sub-panel.
		pnlIN_ENCERRAMENTO = new JXPanel();
		AplicarTema.painel(pnlIN_ENCERRAMENTO, false);
		pnlIndicadores.add(pnlIN_ENCERRAMENTO);
		pnlIN_ENCERRAMENTO.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(150dlu;default):grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(15dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("top:default"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		chckbxIN_ENCERRAMENTO = new JCheckBox("");
		chckbxIN_ENCERRAMENTO.setVisible(verCheckBoxOuLabel);
		pnlIN_ENCERRAMENTO.add(chckbxIN_ENCERRAMENTO, "2, 2");
		
		lblDeclaracaoDeSituacao = new JXLabel();
		lblDeclaracaoDeSituacao.setText("Declaração de situação especial");
		AplicarTema.label(lblDeclaracaoDeSituacao);
		lblDeclaracaoDeSituacao.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		pnlIN_ENCERRAMENTO.add(lblDeclaracaoDeSituacao, "4, 2");
		
		lblSituacaoEspecial = new JXLabel();
		pnlIN_ENCERRAMENTO.add(lblSituacaoEspecial, "6, 2");
		AplicarTema.label(lblSituacaoEspecial);
		lblSituacaoEspecial.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		lblSituacaoEspecial.setVisible(!verCheckBoxOuLabel);
		// Starts as "Não"; setSituacaoEspecial and exibirIN_ENCERRAMENTO overwrite it in label
		// mode.
		lblSituacaoEspecial.setText("Não");
		
		pnlDtEvento = new JXPanel();
		// Spans columns 2 to 4 under the checkbox and title, left-aligned.
		pnlIN_ENCERRAMENTO.add(pnlDtEvento, "2, 4, 3, 1, left, default");
		pnlDtEvento.setVisible(true);
		AplicarTema.painel(pnlDtEvento, true);
		pnlDtEvento.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		tipoEventoPanel = new JPanel();
		AplicarTema.painel(tipoEventoPanel, false);
		pnlDtEvento.add(tipoEventoPanel, "2, 2, fill, fill");
		tipoEventoPanel.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.DEFAULT_COLSPEC,},
			new RowSpec[] {
				RowSpec.decode("default:grow"),
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),}));
		
		JLabel lblTipoDoEvento = new JLabel("Tipo do evento");
		tipoEventoPanel.add(lblTipoDoEvento, "1, 1");
		
		cmbTipoEvento = new JXComboBox();
		tipoEventoPanel.add(cmbTipoEvento, "1, 3, fill, default");
		
		cmbTipoEvento.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				if(event.getKeyCode() == KeyEvent.VK_ENTER) {
					event.setKeyCode(0);
					cmbTipoEvento.transferFocus();
				}
			}
		});
		
		// Index 0 is blank, which getInTipoEvento maps to 0; indexes 1 and 2 map to ENCERRAMENTO
		// and SAIDA_PAIS.
		cmbTipoEvento.setModel(new DefaultComboBoxModel<String>(new String[] {"", "Encerramento de espólio", "Saída definitiva do país"}));
		
		// No date bounds are set here; limitarDataEvento must be called to limit the event date to
		// a calendar year.
		dataEventoPanel = new DataPickerPanel("Data do evento");
		pnlDtEvento.add(dataEventoPanel, "4, 2, fill, fill");
	}
	
	/**
	 * When habilitado is false, it blanks the executor CPF and name and limits the date of death
	 * to the calendar year alone; when true, it restores the wide range. Either way it then sets
	 * the editable state, focus flag and visibility of both fields, their labels and the sub-panel
	 * to the same value, and finally moves focus off the estate combo.
	 */
	private void controlarExibicaoDadosInventariante(boolean habilitado) {
		
		// Comparing against Boolean.FALSE unboxes it, so this is a plain check for false.
		if (habilitado==Boolean.FALSE) {
			
			// Clears the executor values before hiding them, so getCpfInventariante and
			// getNomeInventariante return empty text rather than stale input for an estate that
			// needs no executor.
			setCpfInventariante("");
			setNomeInventariante("");
			limitarDataObitoAnoCalendario(DirfsBC.getDirfAberta().getAnoCalendario());
			
		} else {
			
			limitarDataObito(DirfsBC.getDirfAberta().getAnoCalendario());
			
		}
		
		((JTextComponent) getEdtCPFInventariante().getComponenteEditor()).setEditable(habilitado);
		((JTextComponent) getEdtNomeInventariante().getComponenteEditor()).setEditable(habilitado);
		
		getEdtCPFInventariante().setaFoco(habilitado);
		getEdtNomeInventariante().setaFoco(habilitado);
		
		getEdtCPFInventariante().setVisible(habilitado);
		getEdtNomeInventariante().setVisible(habilitado);
		
		lblCpfInventariante.setVisible(habilitado);
		lblNomeInventariante.setVisible(habilitado);
		
		panelDadosInventariante.setVisible(habilitado);
		
		// Runs on every selection change, so choosing an estate situation always moves focus to
		// the next component.
		cmbSituacaoEspolio.transferFocus();
		
	}

	public String getNRecibo() {
		return ((JTextComponent) edtNRecibo.getComponenteEditor()).getText();
	}

	public String getRetificadora() {
		return rdbtnSim.isSelected() ? "S" : "N";
	}

	public void setNRecibo(String nRecibo) {
		edtNRecibo.getInformacao().setConteudo(nRecibo);
	}

	/**
	 * Any value other than "S" selects "no" and makes the receipt field read-only; a null argument
	 * throws NullPointerException from equals.
	 */
	public void setRetificadora(String retificadora) {
		if (retificadora.equals("S")) {
			rdbtnSim.setSelected(true);
			((JTextComponent) edtNRecibo.getComponenteEditor()).setEditable(true);
		} else {
			rdbtnNo.setSelected(true);
			((JTextComponent) edtNRecibo.getComponenteEditor()).setEditable(false);
		}
	}

	/**
	 * Reads only the first character of the argument, so the string must be non-empty and
	 * non-null; otherwise charAt or the call on null throws.
	 */
	public void setSituacaoEspecial(String situacaoEspecial) {
		
		boolean sitEspecialBool = ETipoCharacter.characterToBoolean(situacaoEspecial.charAt(0)); 
		
		// Checkbox mode ticks the box; label mode writes the "Sim"/"Não" text produced from the
		// character.
		if(verCheckBoxOuLabel == true) {
			chckbxIN_ENCERRAMENTO.setSelected(sitEspecialBool);
		} else {
			lblSituacaoEspecial.setText(ETipoCharacter.characterToSimOuNao(situacaoEspecial.charAt(0)));
		}	
		
		// The event sub-panel follows the flag in both modes, so a "no" answer hides the event
		// type and date.
		pnlDtEvento.setVisible(sitEspecialBool);

	}

	/**
	 * Shows or hides the event sub-panel without touching the indicator value, unlike
	 * setSituacaoEspecial.
	 */
	public void exibirDtEvento(boolean exibir) {
		pnlDtEvento.setVisible(exibir);
	}
	
	public Date getDtEvento() {
		return dataEventoPanel.getData();
	}

	public void setDtEvento(Date dtEvento) {
		dataEventoPanel.setData(dtEvento);
	}

	public Date getDataObito() {
		return dataObitoPanel.getData();
	}

	public void setDataObito(Date dataObito) {
		dataObitoPanel.setData(dataObito);
	}

	/**
	 * Maps the combo index back to a code: 1 gives SEM_ESPOLIO, 2 gives NAO_ENCERRADO, and the
	 * blank entry or no selection gives null.
	 */
	public Short getSituacaoEspolio() {
		
		if (cmbSituacaoEspolio.getSelectedIndex() == 1) {
			return ESituacaoEspolio.SEM_ESPOLIO.getCodigo();
		} else if (cmbSituacaoEspolio.getSelectedIndex() == 2) {
			return ESituacaoEspolio.NAO_ENCERRADO.getCodigo();
		} else {
			return null;
		}
		
	}

	/**
	 * Any value other than the two known codes, including null, leaves the current selection
	 * unchanged.
	 */
	public void setSituacaoEspolio(Short situacaoEspolio) {
		if (situacaoEspolio!=null && (situacaoEspolio == ESituacaoEspolio.SEM_ESPOLIO.getCodigo() || situacaoEspolio == ESituacaoEspolio.NAO_ENCERRADO.getCodigo()) ) {
			// Uses code plus one as the combo index, so this inverts getSituacaoEspolio only while
			// the two codes plus one are 1 and 2 in the order of the model entries.
			cmbSituacaoEspolio.setSelectedIndex(situacaoEspolio+1);
		}
	}

	public JXPanel getPnlIN_PLANOSAUDE() {
		return pnlIN_PLANOSAUDE;
	}

	public JXPanel getPnlIN_SERVICONOTARIAL() {
		return pnlIN_SERVICONOTARIAL;
	}


	public JXPanel getPnlIN_REMESSA() {
		return pnlIN_REMESSA;
	}
	
	public JXPanel getPnlIN_DECLARANTEFALECIDO() {
		return pnlIN_DECLARANTEFALECIDO;
	}


	public JXPanel getPnlIN_SCP() {
		return pnlIN_SCP;
	}

	public JXPanel getPnlIN_ENCERRAMENTO() {
		return pnlIN_ENCERRAMENTO;
	}

	/**
	 * Row visibility comes from exibir, while the value updates whichever control the mode shows;
	 * the hidden control is left as it was.
	 */
	public void exibirIN_SERVICONOTARIAL(boolean exibir, Short simOuNao) {
		getPnlIN_SERVICONOTARIAL().setVisible(exibir);
		if(verCheckBoxOuLabel == true) { 
			chckbxIN_SERVICONOTARIAL.setSelected( ETipoShort.shortToBoolean(simOuNao) ); 
		} else {
			lblSimIN_SERVICONOTARIAL.setText(ETipoShort.shortToSimOuNao(simOuNao));
		}	
				
	}


	/**
	 * In checkbox mode only the checkbox changes; the separator and the death data row keep their
	 * current visibility.
	 */
	public void exibirIN_DECLARANTEFALECIDO(boolean exibir, Character simOuNao, String inEncerramento) {
		getPnlIN_DECLARANTEFALECIDO().setVisible(exibir);
		
		if (verCheckBoxOuLabel == true) {
			chckbxIN_DECLARANTEFALECIDO.setSelected(ETipoCharacter.characterToBoolean(simOuNao));
		} else {
			lblSimIN_DECLARANTEFALECIDO.setText(ETipoCharacter.characterToSimOuNao(simOuNao));
			separatorIN_DECLARANTEFALECIDO.setVisible(!ETipoCharacter.characterToBoolean(simOuNao));
			// Null or any value other than "N" (case-insensitive) counts as not normal, which
			// keeps the death data row hidden.
			boolean decNormal = inEncerramento!=null && inEncerramento.equalsIgnoreCase("N");
			// The death data row appears only when the declarant is marked deceased and
			// inEncerramento is "N"; for example, a yes answer with inEncerramento "S" still hides
			// it.
			pnlINFO_DECLARANTEFALECIDO.setVisible(ETipoCharacter.characterToBoolean(simOuNao) && decNormal);
		}
	}

	/**
	 * Same pattern as the other exibir methods, taking a Short instead of a Character.
	 */
	public void exibirIN_PLANOSAUDE(boolean exibir, Short simOuNao) {
		getPnlIN_PLANOSAUDE().setVisible(exibir);
		if(verCheckBoxOuLabel == true) { chckbxIN_PLANOSAUDE.setSelected( ETipoShort.shortToBoolean(simOuNao) ); }
		else {
			lblSimIN_PLANOSAUDE.setText(ETipoShort.shortToSimOuNao(simOuNao));
		}
		
	}
	
	

	public void exibirIN_REMESSA(boolean exibir, Character simOuNao) {
		getPnlIN_REMESSA().setVisible(exibir);
		if(verCheckBoxOuLabel == true) { chckbxIN_REMESSA.setSelected(ETipoCharacter.characterToBoolean(simOuNao)); }
		else {
			lblSimIN_REMESSA.setText(ETipoCharacter.characterToSimOuNao(simOuNao));
		}
			
	}
	

	public void exibirIN_SCP(boolean exibir, Character simOuNao) {
		getPnlIN_SCP().setVisible(exibir);
		if (verCheckBoxOuLabel == true) { chckbxIN_SCP.setSelected(ETipoCharacter.characterToBoolean(simOuNao)); }
		else {
			lblSimIN_SCP.setText(ETipoCharacter.characterToSimOuNao(simOuNao));
		}
			
	}
	
	/**
	 * Sets the same checkbox and label as setSituacaoEspecial, but leaves the event sub-panel's
	 * visibility untouched.
	 */
	public void exibirIN_ENCERRAMENTO(boolean exibir, Character simOuNao) {
		getPnlIN_ENCERRAMENTO().setVisible(exibir);
		if(verCheckBoxOuLabel == true) { chckbxIN_ENCERRAMENTO.setSelected(ETipoCharacter.characterToBoolean(simOuNao)); }
		else {
			lblSituacaoEspecial.setText(ETipoCharacter.characterToSimOuNao(simOuNao));
		}
	}



	/**
	 * Unlike getSituacaoEspolio, the blank entry returns 0 rather than null, so callers get a
	 * non-null code for "no event".
	 */
	public Short getInTipoEvento() {

		if (cmbTipoEvento.getSelectedIndex() == 1) {
			return ETipoEvento.ENCERRAMENTO.getCodigo();
		} else if (cmbTipoEvento.getSelectedIndex() == 2) {
			return ETipoEvento.SAIDA_PAIS.getCodigo();
		} else {
			return 0;
		}	
		
	}

	/**
	 * A null, 0 or unknown code leaves the selection unchanged, so a blank stored value does not
	 * reset a previous choice.
	 */
	public void setInTipoEvento(Short tipoEvento) {
		if (tipoEvento!=null && (tipoEvento == ETipoEvento.ENCERRAMENTO.getCodigo() || tipoEvento == ETipoEvento.SAIDA_PAIS.getCodigo()) ) {
			// The code itself is used as the combo index, so this relies on ENCERRAMENTO and
			// SAIDA_PAIS matching indexes 1 and 2 in the order of the model.
			cmbTipoEvento.setSelectedIndex(tipoEvento);
		}
	}

	public String getDtEventoStr() {
		return dataEventoPanel.getDataStr();
	}

	public JXLabel getLblSituacaoEspecial() {
		return lblSituacaoEspecial;
	}
	
	/**
	 * Limits the event date to the given calendar year, from 1 January to 31 December, and opens
	 * the calendar on 1 January. A year that fails to parse raises ParseException, which is
	 * swallowed and leaves whatever bounds were already in place.
	 */
	public void limitarDataEvento(String anoCalendario) {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			getDataEventoPanel().getDatePicker().getMonthView().setLowerBound(new Date(simpleDateFormat.parse("01/01/" + anoCalendario).getTime()));
			getDataEventoPanel().getDatePicker().getMonthView().setUpperBound(new Date(simpleDateFormat.parse("31/12/" + anoCalendario).getTime()));
			getDataEventoPanel().getDatePicker().getMonthView().setFirstDisplayedDay(new Date(simpleDateFormat.parse("01/01/" + anoCalendario).getTime()));
		} catch (ParseException e) { }
	}
	

	public DataPickerPanel getDataEventoPanel() {
		return dataEventoPanel;
	}

	/**
	 * Only the event type, estate situation and executor CPF fields can receive focus this way;
	 * every other attribute is ignored.
	 */
	public void moverFoco(EAtributo informacao) {
		switch (informacao) {
		
		case DEC_TIPO_EVENTO:
			cmbTipoEvento.grabFocus();
			break;
		case DEC_SITUACAO_ESPOLIO:
			cmbSituacaoEspolio.grabFocus();
			break;
		case DEC_CPF_INVENTARIANTE:
			edtCPFInventariante.grabFocus();
			break;
		default:
			break;
		}
		
	}

	/**
	 * Wide range used while an executor may be entered: any date from the fixed lower bound up to
	 * 31 December of the calendar year, with the calendar opening on 1 January of that year. Parse
	 * failures are swallowed as in limitarDataEvento.
	 */
	public void limitarDataObito(String anoCalendario) {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			//Declarante pode ter ido a óbito em qualquer data até o fim do ano-calendário
			dataObitoPanel.getDatePicker().getMonthView().setLowerBound(new Date(simpleDateFormat.parse("01/01/1900").getTime()));
			dataObitoPanel.getDatePicker().getMonthView().setUpperBound(new Date(simpleDateFormat.parse("31/12/" + anoCalendario).getTime()));
			dataObitoPanel.getDatePicker().getMonthView().setFirstDisplayedDay(new Date(simpleDateFormat.parse("01/01/" + anoCalendario).getTime()));
		} catch (ParseException e) { }
	}
	
/**
 * Narrow range used when no executor is needed: the date of death must fall inside the calendar
 * year itself.
 */
public void limitarDataObitoAnoCalendario(String anoCalendario) {
		
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			dataObitoPanel.getDatePicker().getMonthView().setLowerBound(new Date(simpleDateFormat.parse("01/01/" + anoCalendario).getTime()));
			dataObitoPanel.getDatePicker().getMonthView().setUpperBound(new Date(simpleDateFormat.parse("31/12/" + anoCalendario).getTime()));
			dataObitoPanel.getDatePicker().getMonthView().setFirstDisplayedDay(new Date(simpleDateFormat.parse("01/01/" + anoCalendario).getTime()));
		} catch (ParseException e) { }
		
	}

	/**
	 * Returns only the CPF's digits with the mask removed, so the stored value carries no
	 * formatting.
	 */
	public String getCpfInventariante() {
		return UtilitariosString.retiraMascara(((JTextComponent) edtCPFInventariante.getComponenteEditor()).getText());
	}

	/**
	 * Formats the digits into the CPF mask before showing them; a null argument clears the field.
	 */
	public void setCpfInventariante(String cpfInventariante) {
		edtCPFInventariante.getInformacao().setConteudo(cpfInventariante!=null ? UtilitariosString.formataCPF(cpfInventariante) : "");
	}

	public String getNomeInventariante() {
		return ((JTextComponent) edtNomeInventariante.getComponenteEditor()).getText();
	}

	/**
	 * Unlike setCpfInventariante, the name is stored as given, with no null check or formatting.
	 */
	public void setNomeInventariante(String nomeInventariante) {
		edtNomeInventariante.getInformacao().setConteudo(nomeInventariante);
	}

	public String getDataObitoStr() {
		return dataObitoPanel.getDataStr();
	}
	
	public DataPickerPanel getDataObitoPanel() {
		return dataObitoPanel;
	}
	
	public JDirfEditCPF getEdtCPFInventariante() {
		return edtCPFInventariante;
	}
	
	public JDirfEditAlfa getEdtNomeInventariante() {
		return edtNomeInventariante;
	}
}
