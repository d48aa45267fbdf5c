/*
 * Builds a Swing form that shows one plan holder at a time. The top part has read-only CPF and
 * name fields, a position counter and first/previous/next/last buttons, and below it is a card
 * area where a separate values panel is attached. Navigation clicks are handed to the controller
 * given through setControlador, and the displayed data arrives through setCpf, setNome and
 * setContador. Validation is governed by the naoValidar flag and the panel's enabled state.
 * editingValores follows the focus events received through the FocusListener methods.
 */
package serpro.dirf.pgd.view.planosaude.titular.reembolso;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCPF;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.planosaude.titular.reembolso.IManterReembolsoTitularControlador;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.ITitulador;

public class ManterReembolsoTitularPainel extends JXPanel implements IManterReembolsoTitularVisao, INavegadorVisao, ITitulador, FocusListener {

	private static final long serialVersionUID = -867241903534136570L;
	/**
	 * Receives every navigation button press; it stays null until setControlador is called.
	 */
	private IManterReembolsoTitularControlador controlador;
	private JDirfEditCPF editCpf;
	private JDirfEditAlfa editNome;
	private JXLabel lblContador;
	private ToolBarNavegacaoPanel toolBarNavegacaoPanel;
	/**
	 * Raised by exibirErro and cleared on the checked path of validar.
	 */
	private boolean temErro;
	private JXPanel pnlDependente;
	/**
	 * When true, validar reports success without checking anything.
	 */
	private boolean naoValidar;
	private Object pularFoco;
	/**
	 * Mirrors focus: true after focusGained and false after focusLost, as read by
	 * isEditingValores.
	 */
	private boolean editingValores;
	private JSeparator separator;
	private JXLabel lblTitulo;
	private JXLabel lblPrestador;

	public ManterReembolsoTitularPainel(EViewOption titular) {
		// The layout has one growing content column between gaps. Components sit on row 2 (title),
		// row 4 (separator), row 6 (section label), row 8 (navigator box), row 11 (prestador
		// label) and row 13 (card area). Only the last row grows, so extra height goes to the
		// values panel.
		setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow"), }));
		
		lblTitulo = new JXLabel();
		lblTitulo.setText("Plano privado de assistência à saúde - Reembolso do titular");
		AplicarTema.label(lblTitulo);
		lblTitulo.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
		lblTitulo.setIcon(Constantes.ICONE_PLANO);
		add(lblTitulo, "2, 2");
		
		separator = new JSeparator();
		add(separator, "2, 4");
		
		JXLabel lblIdentificaoDoBeneficirio = new JXLabel();
		AplicarTema.label(lblIdentificaoDoBeneficirio);
		lblIdentificaoDoBeneficirio.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		lblIdentificaoDoBeneficirio.setText("Titular do plano de saúde");
		add(lblIdentificaoDoBeneficirio, "2, 6");
		
		JXPanel panel = new JXPanel();
		panel.setName("Navegador");
		AplicarTema.painel(panel, true);		
		add(panel, "2, 8, fill, fill");
		// In the inner grid the CPF column is fixed at 80dlu, the name column grows, and two
		// right-aligned columns follow. Column 8 holds the counter on row 2 and the toolbar
		// spanning rows 3 to 5.
		panel.setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("80dlu"),
						FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("right:default"),
						FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("right:default"),
						FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.UNRELATED_GAP_ROWSPEC, }));

		JXLabel lblCpfcnpj = new JXLabel();
		lblCpfcnpj.setText("CPF");
		panel.add(lblCpfcnpj, "2, 2");

		JXLabel lblNomenomeEmpresarial = new JXLabel();
		lblNomenomeEmpresarial.setText("Nome");		
		panel.add(lblNomenomeEmpresarial, "4, 2");
		
		lblContador = new JXLabel();
		lblContador.setText("0/0");
		panel.add(lblContador, "8, 2");

		// CPF and name are display-only, neither editable nor focusable. Tabbing skips them, and
		// their contents change only through setCpf and setNome.
		editCpf = new JDirfEditCPF();
		((JTextField) editCpf.getComponenteEditor()).setEditable(false);
		((JTextField) editCpf.getComponenteEditor()).setFocusable(false);
		panel.add(editCpf, "2, 4");
		
		editNome = new JDirfEditAlfa();
		((JTextField) editNome.getComponenteEditor()).setEditable(false);
		((JTextField) editNome.getComponenteEditor()).setFocusable(false);		
		// The name field spans columns 4 to 6, so it fills the space left of the toolbar column.
		panel.add(editNome, "4, 4, 3, 1");

		toolBarNavegacaoPanel = new ToolBarNavegacaoPanel(EBotaoNavegacao.PRIMEIRO, EBotaoNavegacao.ANTERIOR,
				EBotaoNavegacao.PROXIMO, EBotaoNavegacao.ULTIMO);
		toolBarNavegacaoPanel.setNomeBase("ReembolsoTitular");
		// Each button press is forwarded to the controller, so setControlador must run before the
		// toolbar is used; otherwise the handler dereferences a null field.
		toolBarNavegacaoPanel.setNavegacaoHandler(new IToolBarNavegacaoHandler() {
			public void actionHandler(EBotaoNavegacao botaoNavegacao) {				
				controlador.navegacaoTratador(botaoNavegacao);
			}
		});
		panel.add(toolBarNavegacaoPanel, "8, 3, 1, 3, right, fill");
		
		lblPrestador = new JXLabel();
		lblPrestador.setText("Dados do prestador de serviço médico e de saúde que deu causa ao reembolso");
		AplicarTema.label(lblPrestador);
		lblPrestador.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		add(lblPrestador, "2, 11");

		// The card area uses a single card name: anexarValores registers each panel under that
		// name and shows it.
		pnlDependente = new JXPanel();		
		add(pnlDependente, "2, 13, fill, fill");
		pnlDependente.setLayout(new CardLayout(0, 0));
		
		// Attaching an empty panel here gives the card area a visible child before any values
		// panel is supplied.
		JXPanel painelValores = new JXPanel();		
		anexarValores(painelValores);		
	}

	/**
	 * The argument must be a Component or the cast throws ClassCastException. Adding under the
	 * existing card name re-points that name at the new panel. show then hides the other children
	 * and makes the new panel visible.
	 */
	public void anexarValores(Object panel) {
		pnlDependente.add((Component) panel, "pnlDependente");
		CardLayout cl = (CardLayout) pnlDependente.getLayout();
		cl.show(pnlDependente, "pnlDependente");
	}

	public boolean validar(EAtributo atributo) {
		// Reports success without checking while the panel is disabled, while setNaoValidar(true)
		// is in effect, or while UtilsTree reports that a view selection is under way.
		if (!isEnabled() || naoValidar || UtilsTree.isSelecionandoVisao())
			return true;
		temErro = false;

		return !temErro;
	}

	public void abrir() {
	}

	public void fechar() {
	}

	/**
	 * The panel is itself the Swing component that callers place on screen.
	 */
	public Object getObjeto() {
		return this;
	}

	public void setControlador(IControlador controlador) {
		// Expects the reimbursement controller type; any other IControlador fails the cast.
		this.controlador = (IManterReembolsoTitularControlador) controlador;
	}

	public void setDefaultFoco() {
		// Focus is requested only when the CPF editor is on screen. selectAll makes the first
		// keystroke replace the whole content.
		if (editCpf.getComponenteFoco().isShowing()) {
			editCpf.getComponenteFoco().grabFocus();
			editCpf.getComponente().selectAll();
		}
	}

	public void exibirErro(RetornoRegraValidacao erro) {
		try {
			// temErro is raised before the other steps, so it stays set even if they throw. The
			// tree moves to the plano de saúde default view before the message appears, and any
			// exception from either step is swallowed.
			temErro = true;
			UtilsTree.sincronizarSelecao(EViewOption.PLANO_SAUDE.getDefault());
			ExibidorErro.exibir(erro);
		} catch (Exception e) {
		}
	}

	public void atualizarContador(int posicao, int total) {
		// Numbers are grouped with the Brazilian locale, so posicao 1234 and total 1500 are shown
		// as 1.234/1.500.
		DecimalFormat df = new DecimalFormat("#,##0", new DecimalFormatSymbols(new Locale("pt", "BR")));
		getContador().setText(df.format(posicao) + "/" + df.format(total));
	}

	public void habilitarBotoes(boolean habilitar, EBotaoNavegacao... botao) {
		// Forwards the varargs array unchanged, so one call can enable or disable several buttons
		// at once.
		getToolBarNavegacaoPanel().habilitar(habilitar, botao);
	}

	public JXLabel getContador() {
		return lblContador;
	}

	public ToolBarNavegacaoPanel getToolBarNavegacaoPanel() {
		return toolBarNavegacaoPanel;
	}

	public void setCpf(String nrPfPj) {
		// Goes through the editor's setConteudoNovo, because the field itself accepts no typing.
		editCpf.setConteudoNovo(nrPfPj);

	}

	public void setNome(String nmNmEmpr) {
		editNome.setConteudoNovo(nmNmEmpr);

	}

	public void setNaoValidar(boolean naoValidar) {
		this.naoValidar = naoValidar;
	}

	public void setTitulo(String titulo) {
	}

	public void pularFoco(boolean pularFoco) {
		this.pularFoco = pularFoco;
	}

	public void habilitar(boolean habilitar) {		
		// Delegates to Utils.setPanelEnabled with this panel as the root.
		Utils.setPanelEnabled(this, habilitar);		
	}

	public boolean isEditingValores() {
		return editingValores;
	}

	public void focusGained(FocusEvent e) {
		editingValores = true;		
	}

	public void focusLost(FocusEvent e) {
		editingValores = false;
	}

	/**
	 * Satisfies the visão interface by delegating to atualizarContador, which is the
	 * navigator-side name for the same update.
	 */
	public void setContador(int contador, int total) {
		atualizarContador(contador, total);
	}

}
