/*
 * Builds a read-only style Swing panel that shows a company declarant's profile: the declarant
 * nature, a vertical stack of indicator rows, and a special-situation row with an event-date
 * picker. The constructor flag picks one display mode for the whole panel: a checkbox per row, or
 * a Sim/Não label per row. Callers then fill it through the exibir… methods, which show or hide
 * each row and convert a Short or Character code into a checkbox state or label text.
 * setSituacaoEspecial and exibirDtEvento control the date row, and limitarDataEvento confines the
 * picker to one calendar year.
 */
package serpro.dirf.pgd.view.informacoesadicionais;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JSeparator;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTextField;

import serpro.dirf.pgd.components.DataPickerPanel;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EIndicadorPerfilDeclarante;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoShort;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.Utils;

public class InformacoesAdicionaisPJPanel extends JXPanel  {
	
	/**
	 * Fixed at construction. When true, each row's checkbox is visible and its Sim/Não label
	 * hidden; when false, the reverse. Every setter branches on it, so only the control that is
	 * actually visible gets updated.
	 */
	private boolean verCheckBoxOuLabel;
	
	private JXPanel pnlIndicadores;
	
	/**
	 * Sim/Não text for the special-situation row in label mode, placed in column 9 of
	 * pnlIN_ENCERRAMENTO; setSituacaoEspecial overwrites its initial "Não".
	 */
	private JXLabel lblSituacaoEspecial;
	
	/**
	 * Wraps the date picker so the whole date area can be shown or hidden in one call; both
	 * setSituacaoEspecial and exibirDtEvento write its visibility, and the later call wins.
	 */
	private JXPanel pnlDtEvento;
	
	/**
	 * Not focusable and not editable, so it only displays the text passed to setTipoDeclarante.
	 */
	private JXTextField txtNaturezaDeclarante;
	
	/**
	 * Each pnlIN_… panel is one indicator row; hiding it through the matching exibir… method
	 * removes the whole row from the BoxLayout stack.
	 */
	private JXPanel pnlIN_PLANOSAUDE;
	private JCheckBox chckbxIN_PLANOSAUDE;

	/**
	 * Each lblSim… label starts with placeholder text that the matching exibir… method replaces in
	 * label mode.
	 */
	private JXLabel lblSimIN_PLANOSAUDE;
	
	private JXPanel pnlIN_ADM_FC;
	private JCheckBox chckbxIN_ADM_FC;
	private JXLabel lblSimIN_ADM_FC;
	
	private JXPanel pnlIN_DEPOSITARIO;
	private JCheckBox chckbxIN_DEPOSITARIO;
	private JXLabel lblSimIN_DEPOSITARIO;
	
	private JXPanel pnlIN_REMESSA;
	private JXLabel lblSimIN_REMESSA;
	private JCheckBox chckbxIN_REMESSA;
	
	private JXPanel pnlIN_OSTENSIVO;
	private JCheckBox chckbxIN_OSTENSIVO;
	private JXLabel lblSimIN_OSTENSIVO;
	
	private JXPanel pnlIN_FUNDACAO_PUBLICA;
	private JCheckBox chckbxIN_FUNDACAO_PUBLICA;
	private JXLabel lblSimIN_FUNDACAO_PUBLICA;
	
	private JXPanel pnlIN_IMUNEISENTO;
	private JCheckBox chckbxIN_IMUNEISENTO;
	private JXLabel lblSimIN_IMUNEISENTO;
	private JXPanel pnlIN_ENCERRAMENTO;
	private JCheckBox chckbxIN_ENCERRAMENTO;
	private JXLabel lblDeclaracaoDeSituacao;
	
	private DataPickerPanel dataEventoPanel;
	
	/**
	 * Builds every row in display order and sets each row's checkbox or label visibility once,
	 * from verCheckBox; no later call switches modes.
	 */
	public InformacoesAdicionaisPJPanel(boolean verCheckBox) {
		this.verCheckBoxOuLabel = verCheckBox;
		setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),},
			new RowSpec[] {
				RowSpec.decode("top:default:grow"),}));
		
		pnlIndicadores = new JXPanel();
		AplicarTema.painel(pnlIndicadores, true);
		// The span "1, 1, 2, 1" covers both outer columns, the leading gap and the growing column,
		// and "top" keeps the stack pinned to the top when the panel is taller than its content.
		add(pnlIndicadores, "1, 1, 2, 1, fill, top");
		// With a Y_AXIS BoxLayout, the order of the pnlIndicadores.add calls below is the on-screen
		// order. FUNDACAO_PUBLICA is added before OSTENSIVO.
		pnlIndicadores.setLayout(new BoxLayout(pnlIndicadores, BoxLayout.Y_AXIS));
		
		// Label in row 2 and the nature text field in row 4, with gap rows before, between and
		// after.
		final JXPanel pnlNaturezaDeclarante = new JXPanel();
		AplicarTema.painel(pnlNaturezaDeclarante, false);
		pnlIndicadores.add(pnlNaturezaDeclarante);
		pnlNaturezaDeclarante.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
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
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		JXLabel lblNaturezaDoDeclarante = new JXLabel();
		lblNaturezaDoDeclarante.setText("Natureza do declarante");
		pnlNaturezaDeclarante.add(lblNaturezaDoDeclarante, "2, 2");
		
		// Every indicator row uses the same grid: checkbox in column 2, description in growing
		// column 4, Sim/Não in column 6 (at least 15dlu wide), and a separator on row 4.
		pnlIN_PLANOSAUDE = new JXPanel();
		AplicarTema.painel(pnlIN_PLANOSAUDE, false);
		pnlIndicadores.add(pnlIN_PLANOSAUDE);
		pnlIN_PLANOSAUDE.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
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
		
		JXLabel lblOpcaoIN_PLANOSAUDE = new JXLabel();
		lblOpcaoIN_PLANOSAUDE.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		// The theme must be applied before txtNaturezaDeclarante below reads this label's foreground, or the text
		// field would copy the untouched default colour.
		AplicarTema.label(lblOpcaoIN_PLANOSAUDE);
		
		txtNaturezaDeclarante = new JXTextField();
		txtNaturezaDeclarante.setFocusable(false);
		txtNaturezaDeclarante.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		txtNaturezaDeclarante.setEditable(false);
		txtNaturezaDeclarante.setForeground(lblOpcaoIN_PLANOSAUDE.getForeground());
		// Spans columns 2 through 6, so the text field stretches across both growing columns and
		// the 15dlu column.
		pnlNaturezaDeclarante.add(txtNaturezaDeclarante, "2, 4, 5, 1, fill, default");
		
		chckbxIN_PLANOSAUDE = new JCheckBox("");
		// The checkbox is visible exactly when the Sim/Não label at column 6 is hidden; the same
		// complementary pair is repeated in every row below.
		chckbxIN_PLANOSAUDE.setVisible(verCheckBoxOuLabel);
		pnlIN_PLANOSAUDE.add(chckbxIN_PLANOSAUDE, "2, 2");
		
		// The description text comes from the EIndicadorPerfilDeclarante constant, so wording
		// changes belong there, not here.
		lblOpcaoIN_PLANOSAUDE.setText(EIndicadorPerfilDeclarante.EFETUOU_PAGAMENTOS_PLANO_PRIVAVO.getTexto());
		pnlIN_PLANOSAUDE.add(lblOpcaoIN_PLANOSAUDE, "4, 2");
		
		lblSimIN_PLANOSAUDE = new JXLabel();
		lblSimIN_PLANOSAUDE.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblSimIN_PLANOSAUDE);
		lblSimIN_PLANOSAUDE.setText("Sim");
		lblSimIN_PLANOSAUDE.setVisible(!verCheckBoxOuLabel);
		pnlIN_PLANOSAUDE.add(lblSimIN_PLANOSAUDE, "6, 2");
		
		final JSeparator separatorIN_PLANOSAUDE = new JSeparator();
		// The span of 5 columns starting at column 2 runs the separator under the checkbox,
		// description and Sim/Não columns.
		pnlIN_PLANOSAUDE.add(separatorIN_PLANOSAUDE, "2, 4, 5, 1");
		
		pnlIN_ADM_FC = new JXPanel();
		AplicarTema.painel(pnlIN_ADM_FC, false);
		pnlIndicadores.add(pnlIN_ADM_FC);
		pnlIN_ADM_FC.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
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
		
		// Same pattern as the plan row, but this panel is added to the stack only after the plan
		// row, so it appears below it.
		chckbxIN_ADM_FC = new JCheckBox("");
		chckbxIN_ADM_FC.setVisible(verCheckBoxOuLabel);
		pnlIN_ADM_FC.add(chckbxIN_ADM_FC, "2, 2");
		final JXLabel lblOpcaoIN_ADM_FC = new JXLabel();
		lblOpcaoIN_ADM_FC.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblOpcaoIN_ADM_FC);
		lblOpcaoIN_ADM_FC.setText(EIndicadorPerfilDeclarante.ADMINISTRADOR_FUNDO_CLUBE.getTexto());
		pnlIN_ADM_FC.add(lblOpcaoIN_ADM_FC, "4, 2");
				
		lblSimIN_ADM_FC = new JXLabel();
		lblSimIN_ADM_FC.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblSimIN_ADM_FC);
		// Unlike the other rows, this placeholder starts as "Não"; it is only seen if
		// exibirIN_ADM_FC is never called in label mode.
		lblSimIN_ADM_FC.setText("Não");
		lblSimIN_ADM_FC.setVisible(!verCheckBoxOuLabel);
		pnlIN_ADM_FC.add(lblSimIN_ADM_FC, "6, 2");
		
		final JSeparator separatorIN_ADM_FC = new JSeparator();
		pnlIN_ADM_FC.add(separatorIN_ADM_FC, "2, 4, 5, 1");
		
		pnlIN_DEPOSITARIO = new JXPanel();
		AplicarTema.painel(pnlIN_DEPOSITARIO, false);
		pnlIndicadores.add(pnlIN_DEPOSITARIO);
		pnlIN_DEPOSITARIO.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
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
		
		// Same four-column pattern as the rows above; the description comes from
		// INSTITUICAO_FINANCEIRA_PAG_JUSTICA.
		chckbxIN_DEPOSITARIO = new JCheckBox("");
		chckbxIN_DEPOSITARIO.setVisible(verCheckBoxOuLabel);
		pnlIN_DEPOSITARIO.add(chckbxIN_DEPOSITARIO, "2, 2");
		
		final JXLabel lblOpcaoIN_DEPOSITARIO = new JXLabel();
		lblOpcaoIN_DEPOSITARIO.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblOpcaoIN_DEPOSITARIO);
		lblOpcaoIN_DEPOSITARIO.setText(EIndicadorPerfilDeclarante.INSTITUICAO_FINANCEIRA_PAG_JUSTICA.getTexto());
		pnlIN_DEPOSITARIO.add(lblOpcaoIN_DEPOSITARIO, "4, 2");
				
		lblSimIN_DEPOSITARIO = new JXLabel();
		lblSimIN_DEPOSITARIO.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblSimIN_DEPOSITARIO);
		lblSimIN_DEPOSITARIO.setText("Sim");
		lblSimIN_DEPOSITARIO.setVisible(!verCheckBoxOuLabel);
		pnlIN_DEPOSITARIO.add(lblSimIN_DEPOSITARIO, "6, 2");
		
		final JSeparator separatorIN_DEPOSITARIO = new JSeparator();
		pnlIN_DEPOSITARIO.add(separatorIN_DEPOSITARIO, "2, 4, 5, 1");
		
		pnlIN_REMESSA = new JXPanel();
		AplicarTema.painel(pnlIN_REMESSA, false);
		pnlIndicadores.add(pnlIN_REMESSA);
		pnlIN_REMESSA.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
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
		
		// This row's value is later set from a Character, not a Short, through exibirIN_REMESSA.
		chckbxIN_REMESSA = new JCheckBox("");
		chckbxIN_REMESSA.setVisible(verCheckBoxOuLabel);
		pnlIN_REMESSA.add(chckbxIN_REMESSA, "2, 2");
		
		final JXLabel lblOpcaoIN_REMESSA = new JXLabel();
		lblOpcaoIN_REMESSA.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblOpcaoIN_REMESSA);
		lblOpcaoIN_REMESSA.setText(EIndicadorPerfilDeclarante.PAGAMENTOS_RESIDENTES_EXTERIOR.getTexto());
		pnlIN_REMESSA.add(lblOpcaoIN_REMESSA, "4, 2");
		
		lblSimIN_REMESSA = new JXLabel();
		lblSimIN_REMESSA.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblSimIN_REMESSA);
		lblSimIN_REMESSA.setText("Sim");
		lblSimIN_REMESSA.setVisible(!verCheckBoxOuLabel);
		pnlIN_REMESSA.add(lblSimIN_REMESSA, "6, 2");
		
		final JSeparator separatorIN_REMESSA = new JSeparator();
		pnlIN_REMESSA.add(separatorIN_REMESSA, "2, 4, 5, 1");
		
		pnlIN_FUNDACAO_PUBLICA = new JXPanel();
		AplicarTema.painel(pnlIN_FUNDACAO_PUBLICA, false);
		pnlIndicadores.add(pnlIN_FUNDACAO_PUBLICA);
		pnlIN_FUNDACAO_PUBLICA.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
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
		
		// Added to the stack before the OSTENSIVO row, so it is shown above it even though its
		// exibir method is declared after.
		chckbxIN_FUNDACAO_PUBLICA = new JCheckBox("");
		chckbxIN_FUNDACAO_PUBLICA.setVisible(verCheckBoxOuLabel);
		pnlIN_FUNDACAO_PUBLICA.add(chckbxIN_FUNDACAO_PUBLICA, "2, 2");
		
		final JXLabel lblOpcaoIN_FUNDACAO_PUBLICA = new JXLabel();
		lblOpcaoIN_FUNDACAO_PUBLICA.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblOpcaoIN_FUNDACAO_PUBLICA);
		lblOpcaoIN_FUNDACAO_PUBLICA.setText(EIndicadorPerfilDeclarante.FUNDACAO_PUBLICA_DIREITO_PRIVADO.getTexto());
		pnlIN_FUNDACAO_PUBLICA.add(lblOpcaoIN_FUNDACAO_PUBLICA, "4, 2");
		
		lblSimIN_FUNDACAO_PUBLICA = new JXLabel();
		lblSimIN_FUNDACAO_PUBLICA.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblSimIN_FUNDACAO_PUBLICA);
		lblSimIN_FUNDACAO_PUBLICA.setText("Sim");
		lblSimIN_FUNDACAO_PUBLICA.setVisible(!verCheckBoxOuLabel);
		pnlIN_FUNDACAO_PUBLICA.add(lblSimIN_FUNDACAO_PUBLICA, "6, 2");
		
		final JSeparator separatorIN_FUNDACAO_PUBLICA = new JSeparator();
		pnlIN_FUNDACAO_PUBLICA.add(separatorIN_FUNDACAO_PUBLICA, "2, 4, 5, 1");
		
		pnlIN_OSTENSIVO = new JXPanel();
		AplicarTema.painel(pnlIN_OSTENSIVO, false);
		pnlIndicadores.add(pnlIN_OSTENSIVO);
		pnlIN_OSTENSIVO.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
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
		
		// Checkbox for the SOCIO_OSTENSIVO_SCP indicator; visibility again follows the constructor
		// flag.
		chckbxIN_OSTENSIVO = new JCheckBox("");
		chckbxIN_OSTENSIVO.setVisible(verCheckBoxOuLabel);
		pnlIN_OSTENSIVO.add(chckbxIN_OSTENSIVO, "2, 2");
		
		final JXLabel lblOpcaoIN_OSTENSIVO = new JXLabel();
		lblOpcaoIN_OSTENSIVO.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblOpcaoIN_OSTENSIVO);
		lblOpcaoIN_OSTENSIVO.setText(EIndicadorPerfilDeclarante.SOCIO_OSTENSIVO_SCP.getTexto());
		pnlIN_OSTENSIVO.add(lblOpcaoIN_OSTENSIVO, "4, 2");
		
		lblSimIN_OSTENSIVO = new JXLabel();
		lblSimIN_OSTENSIVO.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblSimIN_OSTENSIVO);
		lblSimIN_OSTENSIVO.setText("Sim");
		lblSimIN_OSTENSIVO.setVisible(!verCheckBoxOuLabel);
		pnlIN_OSTENSIVO.add(lblSimIN_OSTENSIVO, "6, 2");
		
		final JSeparator separatorIN_OSTENSIVO = new JSeparator();
		pnlIN_OSTENSIVO.add(separatorIN_OSTENSIVO, "2, 4, 5, 1");
		
		pnlIN_IMUNEISENTO = new JXPanel();
		AplicarTema.painel(pnlIN_IMUNEISENTO, false);
		pnlIndicadores.add(pnlIN_IMUNEISENTO);
		pnlIN_IMUNEISENTO.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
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
		
		// Last plain indicator row; its exibir method is exibirIN_IMUNES_ISENTOS, whose name
		// differs from the field names.
		chckbxIN_IMUNEISENTO = new JCheckBox("");
		chckbxIN_IMUNEISENTO.setVisible(verCheckBoxOuLabel);
		pnlIN_IMUNEISENTO.add(chckbxIN_IMUNEISENTO, "2, 2");
		
		final JXLabel lblOpcaoIN_IMUNEISENTO = new JXLabel();
		lblOpcaoIN_IMUNEISENTO.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblOpcaoIN_IMUNEISENTO);
		lblOpcaoIN_IMUNEISENTO.setText(EIndicadorPerfilDeclarante.IMUNE_ISENTO.getTexto());
		pnlIN_IMUNEISENTO.add(lblOpcaoIN_IMUNEISENTO, "4, 2");
		
		lblSimIN_IMUNEISENTO = new JXLabel();
		lblSimIN_IMUNEISENTO.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblSimIN_IMUNEISENTO);
		lblSimIN_IMUNEISENTO.setText("Sim");
		lblSimIN_IMUNEISENTO.setVisible(!verCheckBoxOuLabel);
		pnlIN_IMUNEISENTO.add(lblSimIN_IMUNEISENTO, "6, 2");
		
		final JSeparator separatorIN_IMUNEISENTO = new JSeparator();
		pnlIN_IMUNEISENTO.add(separatorIN_IMUNEISENTO, "2, 4, 5, 1");
		
		pnlIN_ENCERRAMENTO = new JXPanel();
		AplicarTema.painel(pnlIN_ENCERRAMENTO, false);
		pnlIndicadores.add(pnlIN_ENCERRAMENTO);
		// This row uses a different grid. Columns 4 and 5 together hold the title, with column 4
		// at least 81dlu and left-aligned. Column 9 holds Sim/Não. Row 4, top-aligned, holds the
		// date area under the title.
		pnlIN_ENCERRAMENTO.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("left:max(81dlu;default)"),
				ColumnSpec.decode("max(40dlu;default):grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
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
		
		// Checkbox for the special situation, written only by setSituacaoEspecial in checkbox
		// mode.
		chckbxIN_ENCERRAMENTO = new JCheckBox("");
		chckbxIN_ENCERRAMENTO.setVisible(verCheckBoxOuLabel);
		pnlIN_ENCERRAMENTO.add(chckbxIN_ENCERRAMENTO, "2, 2");
		
		lblDeclaracaoDeSituacao = new JXLabel();
		// Spans columns 4 and 5, so the title can use both the fixed-minimum and the growing
		// column.
		pnlIN_ENCERRAMENTO.add(lblDeclaracaoDeSituacao, "4, 2, 2, 1");
		lblDeclaracaoDeSituacao.setText("Declaração de situação especial");
		lblDeclaracaoDeSituacao.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		AplicarTema.label(lblDeclaracaoDeSituacao);
		
		
		lblSituacaoEspecial = new JXLabel();
		pnlIN_ENCERRAMENTO.add(lblSituacaoEspecial, "9, 2");
		AplicarTema.label(lblSituacaoEspecial);
		lblSituacaoEspecial.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		lblSituacaoEspecial.setText("Não");
		// Hidden in checkbox mode, matching the complementary rule used by the other rows.
		lblSituacaoEspecial.setVisible(!verCheckBoxOuLabel);

		
		pnlDtEvento = new JXPanel();
		// Placed only in column 4 of row 4, so the date area is as wide as that column, not the
		// full title span.
		pnlIN_ENCERRAMENTO.add(pnlDtEvento, "4, 4, fill, default");
		// Starts visible; it stays so until a caller hides it through exibirDtEvento or
		// setSituacaoEspecial.
		pnlDtEvento.setVisible(true);
		AplicarTema.painel(pnlDtEvento, false);
		// A 1dlu leading column indents the picker slightly; the picker sits in the growing column
		// 2, at least 53dlu wide.
		pnlDtEvento.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("1dlu"),
				ColumnSpec.decode("max(53dlu;default):grow"),
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,},
			new RowSpec[] {
				RowSpec.decode("default:grow"),}));
		
		// The caption string is passed to DataPickerPanel, which owns the date field; this panel
		// only reads and writes its value.
		dataEventoPanel = new DataPickerPanel("Data do evento");
		pnlDtEvento.add(dataEventoPanel, "2, 1, fill, fill");
		
		
	}
	
	/**
	 * Uses only the first character of the string, so a null argument throws NullPointerException
	 * and an empty string throws StringIndexOutOfBoundsException. The character is converted once
	 * to a boolean. In checkbox mode that boolean selects the checkbox; in label mode the
	 * character is converted separately to Sim/Não text. In both modes the same boolean then
	 * decides whether the date area is shown, so a "no" value also hides the date.
	 */
	public void setSituacaoEspecial(String situacaoEspecial) {
		boolean sitEspecialBool = ETipoCharacter.characterToBoolean(situacaoEspecial.charAt(0));
		
		if (verCheckBoxOuLabel) {
			this.chckbxIN_ENCERRAMENTO.setSelected(sitEspecialBool);
		} else {
			this.lblSituacaoEspecial.setText(ETipoCharacter.characterToSimOuNao(situacaoEspecial.charAt(0)));
		}
		
		this.pnlDtEvento.setVisible(sitEspecialBool);
	}
	
	/**
	 * Sets the read-only nature field; a null argument clears it, as JTextComponent.setText does.
	 */
	public void setTipoDeclarante(String tipoDeclarante) {
		this.txtNaturezaDeclarante.setText(tipoDeclarante);
	}
	
	/**
	 * Changes only the date area's visibility, leaving the special-situation checkbox or label
	 * untouched.
	 */
	public void exibirDtEvento(boolean exibir) {
    	this.pnlDtEvento.setVisible(exibir);
	}
	
	/**
	 * Delegates to the picker panel; whatever DataPickerPanel returns for an empty field is passed
	 * through unchanged.
	 */
	public Date getDtEvento() {
    	return this.getDataEventoPanel().getData();
	}
	
	/**
	 * Writes straight into the picker, whether or not the date area is currently visible.
	 */
	public void setDtEvento(Date dtEvento) {
		this.getDataEventoPanel().setData(dtEvento);
	}
	
	public JXTextField getTxtNaturezaDeclarante() {
		return txtNaturezaDeclarante;
	}

	/**
	 * Row panels are exposed so callers can reach them directly; the exibir… methods also go
	 * through these getters to toggle visibility.
	 */
	public JXPanel getPnlIN_PLANOSAUDE() {
		return pnlIN_PLANOSAUDE;
	}

	public JXPanel getPnlIN_ADM_FC() {
		return pnlIN_ADM_FC;
	}

	public JXPanel getPnlIN_DEPOSITARIO() {
		return pnlIN_DEPOSITARIO;
	}

	public JXPanel getPnlIN_REMESSA() {
		return pnlIN_REMESSA;
	}
	
	public JXPanel getPnlIN_OSTENSIVO() {
		return pnlIN_OSTENSIVO;
	}

	public JXPanel getPnlIN_FUNDACAO_PUBLICA() {
		return pnlIN_FUNDACAO_PUBLICA;
	}

	public JXPanel getPnlIN_IMUNEISENTO() {
		return pnlIN_IMUNEISENTO;
	}
	
	/**
	 * Sets visibility first, then the value. The value is written even when exibir is false, so a
	 * hidden row still holds the latest value if it is shown again. Only the control for the
	 * current mode changes. This row and the next two take a Short and convert it with ETipoShort.
	 */
	public void exibirIN_PLANOSAUDE(boolean exibir, Short simOuNao) {
    	this.getPnlIN_PLANOSAUDE().setVisible(exibir);
    	if (verCheckBoxOuLabel) {
    		this.chckbxIN_PLANOSAUDE.setSelected(ETipoShort.shortToBoolean(simOuNao));
    	} else {
    		this.lblSimIN_PLANOSAUDE.setText(ETipoShort.shortToSimOuNao(simOuNao));
    	}
	}
	
	/**
	 * Same flow as exibirIN_PLANOSAUDE; in label mode it replaces the initial "Não" placeholder.
	 */
	public void exibirIN_ADM_FC(boolean exibir, Short simOuNao) {
    	this.getPnlIN_ADM_FC().setVisible(exibir);
    	if (verCheckBoxOuLabel) {
    		this.chckbxIN_ADM_FC.setSelected(ETipoShort.shortToBoolean(simOuNao));
    	} else {
    		this.lblSimIN_ADM_FC.setText(ETipoShort.shortToSimOuNao(simOuNao));
    	}
	}

	/**
	 * Same flow as exibirIN_PLANOSAUDE, using the Short conversion.
	 */
	public void exibirIN_DEPOSITARIO(boolean exibir, Short simOuNao) {
    	this.getPnlIN_DEPOSITARIO().setVisible(exibir);
    	if (verCheckBoxOuLabel) {
    		this.chckbxIN_DEPOSITARIO.setSelected(ETipoShort.shortToBoolean(simOuNao));
    	} else {
    		this.lblSimIN_DEPOSITARIO.setText(ETipoShort.shortToSimOuNao(simOuNao));
    	}
	}
	
	/**
	 * From here on the rows take a Character and convert it with ETipoCharacter, so callers must
	 * pass the code type that matches each method.
	 */
	public void exibirIN_REMESSA(boolean exibir, Character simOuNao) {
    	this.getPnlIN_REMESSA().setVisible(exibir);
    	if (verCheckBoxOuLabel) {
    		this.chckbxIN_REMESSA.setSelected(ETipoCharacter.characterToBoolean(simOuNao));
    	} else {
    		this.lblSimIN_REMESSA.setText(ETipoCharacter.characterToSimOuNao(simOuNao));
    	}
	}
	
	/**
	 * Same visibility-then-value flow as exibirIN_REMESSA, for the ostensible-partner row.
	 */
	public void exibirIN_OSTENSIVO(boolean exibir, Character simOuNao) {
    	this.getPnlIN_OSTENSIVO().setVisible(exibir);
    	if (verCheckBoxOuLabel) {
    		this.chckbxIN_OSTENSIVO.setSelected(ETipoCharacter.characterToBoolean(simOuNao));
    	} else {
    		this.lblSimIN_OSTENSIVO.setText(ETipoCharacter.characterToSimOuNao(simOuNao));
    	}
	}
	
	/**
	 * Same Character-based flow, for the public-foundation row.
	 */
	public void exibirIN_FUNDACAO_PUBLICA(boolean exibir, Character simOuNao) {
    	this.getPnlIN_FUNDACAO_PUBLICA().setVisible(exibir);
    	if (verCheckBoxOuLabel) {
    		this.chckbxIN_FUNDACAO_PUBLICA.setSelected(ETipoCharacter.characterToBoolean(simOuNao));
    	} else {
    		this.lblSimIN_FUNDACAO_PUBLICA.setText(ETipoCharacter.characterToSimOuNao(simOuNao));
    	}
	}
	
	/**
	 * Same Character-based flow; it drives pnlIN_IMUNEISENTO through getPnlIN_IMUNEISENTO.
	 */
	public void exibirIN_IMUNES_ISENTOS(boolean exibir, Character simOuNao) {
    	this.getPnlIN_IMUNEISENTO().setVisible(exibir);
    	if (verCheckBoxOuLabel) {
    		this.chckbxIN_IMUNEISENTO.setSelected(ETipoCharacter.characterToBoolean(simOuNao));
    	} else {
    		this.lblSimIN_IMUNEISENTO.setText(ETipoCharacter.characterToSimOuNao(simOuNao));
    	}
	}
	
	/**
	 * Returns the picker's own string form of the date, as produced by DataPickerPanel.
	 */
	public String getDtEventoStr() {
		return this.getDataEventoPanel().getDataStr();
	}
	
	/**
	 * Restringe o calendário da data do evento ao ano-calendário informado.
	 */
	public void limitarDataEvento(String anoCalendario) {
    	try {
			// The pattern's field order must match the strings built below: day first, then month,
			// then the four-digit year.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			// Parses "01/01/" plus the year, so "2023" gives 1 January 2023 at midnight in the
			// default time zone, and sets that as the month view's lower bound. The parsed instant
			// is wrapped in a new Date before it is passed on.
			this.getDataEventoPanel().getDatePicker().getMonthView().setLowerBound(new Date(simpleDateFormat.parse("01/01/" + anoCalendario).getTime()));
			// Upper bound is midnight at the start of 31 December of the same year, such as
			// 31/12/2023 for "2023". This call runs after the lower bound has been set, so if it
			// throws, the lower bound is already applied.
			this.getDataEventoPanel().getDatePicker().getMonthView().setUpperBound(new Date(simpleDateFormat.parse("31/12/" + anoCalendario).getTime()));
			
			// Makes the calendar open on January of that year instead of the current month, so the
			// first view lies inside the bounds just set.
			this.getDataEventoPanel().getDatePicker().getMonthView().setFirstDisplayedDay(new Date(simpleDateFormat.parse("01/01/" + anoCalendario).getTime()));
		} catch (ParseException e) {}
	}
	
	/**
	 * @return Painel que contém data do evento.
	 */
	public DataPickerPanel getDataEventoPanel() {
		// Returns the same picker instance created in the constructor; the other date methods all
		// go through this getter.
		return dataEventoPanel;
	}

	public void moverFoco(EAtributo atributo) {
		switch (atributo) {
			default:
				break;
		}
	}
}
