/*
 * Swing panel that shows the plan holder's CPF and name, then one dependent's CPF, birth date and
 * name, all in read-only fields. Each block has a "position/total" counter and a navigation
 * toolbar. Titular toolbar clicks go to the controller given through setControlador, and dependent
 * toolbar clicks go to the one given through setControladorDependente, so both must be set before
 * the user can click. setContadorDependente stores the dependent position and total, and habilitar
 * reads them back to decide which dependent buttons to enable. A card-layout area at the bottom
 * holds a values panel attached through anexarValores.
 */
package serpro.dirf.pgd.view.planosaude.dependente.reembolso;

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
import serpro.dirf.pgd.controller.planosaude.dependente.IManterDependenteControlador;
import serpro.dirf.pgd.controller.planosaude.dependente.reembolso.IManterReembolsoDependenteControlador;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.ITitulador;

public class ManterReembolsoDependentePainel extends JXPanel implements
		IManterReembolsoDependenteVisao, INavegadorVisao, ITitulador, FocusListener {

	private static final long serialVersionUID = -867241903534136570L;

	private IManterReembolsoDependenteControlador controlador;

	private JDirfEditCPF editCpf;

	private JDirfEditAlfa editNome;

	private JXLabel lblContador;

	private ToolBarNavegacaoPanel toolBarNavegacaoPanel;

	/**
	 * Set to true by exibirErro and reset to false by validar when validation is not skipped.
	 */
	private boolean temErro;

	private JXPanel pnlValoresReembolso;

	/**
	 * When true, validar returns true at once without touching temErro.
	 */
	private boolean naoValidar;

	private final String DEFAULT_TITLE = "Plano privado de assistência à saúde - coletivo empresarial";

	@SuppressWarnings("unused")
	private Object pularFoco;

	/**
	 * True between a focusGained and the next focusLost delivered to this panel as a
	 * FocusListener.
	 */
	private boolean editingValores;


	private JSeparator separator;
	private JXLabel lblTitulo;
	private JXLabel lblPrestador;
	private JXLabel lblDependente;
	private JXPanel pnlDependente;
	private JXLabel lblContadorDependente;
	private JDirfEditCPF editCpfDependente;
	private JDirfEditAlfa editNomeDependente;
	private ToolBarNavegacaoPanel toolBarNavegacaoDependentePanel;
	private JXLabel lblDataDeNascimento;
	private JDirfEditAlfa editDtNascimentoDependente;
	private IManterDependenteControlador dependenteControlador;
	/**
	 * Last position and total passed to setContadorDependente, kept so habilitar can recompute the
	 * dependent buttons without being given them again.
	 */
	private int depContador;
	private int depTotal;

	public ManterReembolsoDependentePainel(EViewOption titular) {

		// Column 2 holds all content and grows with the panel width. Content sits in rows 2, 4, 6,
		// 8, 11, 13, 15 and 17, and row 17 (default:grow) gives the values area all remaining
		// height.
		setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC, },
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
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"), }));

		lblTitulo = new JXLabel();
		lblTitulo.setText("Plano privado de assistência à saúde - Reembolso do dependente");
		AplicarTema.label(lblTitulo);
		lblTitulo.setFont(Utils
				.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
		lblTitulo.setIcon(Constantes.ICONE_PLANO);
		add(lblTitulo, "2, 2");

		separator = new JSeparator();
		add(separator, "2, 4");

		JXLabel lblIdentificaoDoBeneficirio = new JXLabel();
		AplicarTema.label(lblIdentificaoDoBeneficirio);
		lblIdentificaoDoBeneficirio.setFont(Utils
				.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		lblIdentificaoDoBeneficirio.setText("Titular do plano de saúde");
		add(lblIdentificaoDoBeneficirio, "2, 6");

		JXPanel pnlTitular = new JXPanel();
		pnlTitular.setName("Navegador");
		AplicarTema.painel(pnlTitular, true);
		add(pnlTitular, "2, 8, fill, fill");
		// The CPF column is fixed at 80dlu, the name column grows, and the two right-aligned
		// columns hold the counter and toolbar.
		pnlTitular.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("80dlu"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("right:default"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("right:default"),
				FormSpecs.RELATED_GAP_COLSPEC, },
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.UNRELATED_GAP_ROWSPEC, }));

		JXLabel lblCpfcnpj = new JXLabel();
		lblCpfcnpj.setText("CPF");
		pnlTitular.add(lblCpfcnpj, "2, 2");

		JXLabel lblNomenomeEmpresarial = new JXLabel();
		lblNomenomeEmpresarial.setText("Nome");
		pnlTitular.add(lblNomenomeEmpresarial, "4, 2");

		lblContador = new JXLabel();
		lblContador.setText("0/0");
		pnlTitular.add(lblContador, "8, 2");

		// Each display field is made non-editable and non-focusable, so it only shows values and
		// keyboard traversal skips it.
		editCpf = new JDirfEditCPF();
		((JTextField) editCpf.getComponenteEditor()).setEditable(false);
		((JTextField) editCpf.getComponenteEditor()).setFocusable(false);
		pnlTitular.add(editCpf, "2, 4");

		editNome = new JDirfEditAlfa();
		((JTextField) editNome.getComponenteEditor()).setEditable(false);
		((JTextField) editNome.getComponenteEditor()).setFocusable(false);
		// The name spans columns 4 to 6, so it also fills the column between the name and the
		// counter.
		pnlTitular.add(editNome, "4, 4, 3, 1");

		toolBarNavegacaoPanel = new ToolBarNavegacaoPanel(
				EBotaoNavegacao.PRIMEIRO, EBotaoNavegacao.ANTERIOR,
				EBotaoNavegacao.PROXIMO, EBotaoNavegacao.ULTIMO);
		toolBarNavegacaoPanel.setNomeBase("Titular");
		toolBarNavegacaoPanel
				.setNavegacaoHandler(new IToolBarNavegacaoHandler() {

					// Passes the pressed button to the titular controller; if setControlador was
					// never called, controlador is null and this throws NullPointerException.
					public void actionHandler(EBotaoNavegacao botaoNavegacao) {
						controlador.navegacaoTratador(botaoNavegacao);
					}
				});
		// The toolbar spans rows 3 to 5 in column 8, under the counter and beside the editors.
		pnlTitular.add(toolBarNavegacaoPanel, "8, 3, 1, 3, right, fill");

		lblDependente = new JXLabel();
		lblDependente.setText("Dependente");
		AplicarTema.label(lblDependente);
		lblDependente.setFont(Utils
				.getFonte(Utils.Fontes.PADRAO_BOLD_11));
		add(lblDependente, "2, 11");

		pnlDependente = new JXPanel();
		pnlDependente.setName("Navegador");
		AplicarTema.painel(pnlDependente, true);
		add(pnlDependente, "2, 8, fill, fill");
		pnlDependente.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("80dlu"),
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("right:default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("right:default"),
				FormSpecs.RELATED_GAP_COLSPEC, },
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.UNRELATED_GAP_ROWSPEC, }));

		JXLabel lblCpfDependente = new JXLabel();
		lblCpfDependente.setText("CPF");
		pnlDependente.add(lblCpfDependente, "2, 2");

		lblDataDeNascimento = new JXLabel();
		lblDataDeNascimento.setText("Data de nascimento");
		pnlDependente.add(lblDataDeNascimento, "4, 2");

		editCpfDependente = new JDirfEditCPF();
		((JTextField) editCpfDependente.getComponenteEditor()).setEditable(false);
		((JTextField) editCpfDependente.getComponenteEditor()).setFocusable(false);
		pnlDependente.add(editCpfDependente, "2, 4");
		
		editDtNascimentoDependente = new JDirfEditAlfa();
		((JTextField) editDtNascimentoDependente.getComponenteEditor()).setEditable(false);
		((JTextField) editDtNascimentoDependente.getComponenteEditor()).setFocusable(false);
		pnlDependente.add(editDtNascimentoDependente, "4, 4");


		JXLabel lblNomeDependente = new JXLabel();
		lblNomeDependente.setText("Nome");
		pnlDependente.add(lblNomeDependente, "2, 6");

		lblContadorDependente = new JXLabel();
		lblContadorDependente.setText("0/0");
		pnlDependente.add(lblContadorDependente, "8, 6");

		editNomeDependente = new JDirfEditAlfa();
		((JTextField) editNomeDependente.getComponenteEditor()).setEditable(false);
		((JTextField) editNomeDependente.getComponenteEditor()).setFocusable(false);
		// The dependent name spans columns 2 to 6, under both the CPF and the birth date.
		pnlDependente.add(editNomeDependente, "2, 8, 5, 1");

		toolBarNavegacaoDependentePanel = new ToolBarNavegacaoPanel(
				EBotaoNavegacao.PRIMEIRO, EBotaoNavegacao.ANTERIOR,
				EBotaoNavegacao.PROXIMO, EBotaoNavegacao.ULTIMO);
		toolBarNavegacaoDependentePanel.setNomeBase("Dependente");
		toolBarNavegacaoDependentePanel
				.setNavegacaoHandler(new IToolBarNavegacaoHandler() {

					// Dependent navigation goes to a separate controller, which must be set
					// through setControladorDependente before any click.
					public void actionHandler(EBotaoNavegacao botaoNavegacao) {
						dependenteControlador.navegacaoTratadorDependente(botaoNavegacao);
					}
				});
		pnlDependente.add(toolBarNavegacaoDependentePanel, "8, 7, 1, 3, right, fill");

		// Swing removes a component from its container before adding it again, so this second add
		// moves pnlDependente from row 8 to row 13, and this placement is the one that takes
		// effect.
		add(pnlDependente, "2, 13, fill, fill");

		lblPrestador = new JXLabel();
		lblPrestador
				.setText("Dados do prestador de serviço médico e de saúde que deu causa ao reembolso");
		AplicarTema.label(lblPrestador);
		lblPrestador.setFont(Utils
				.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		add(lblPrestador, "2, 15");

		pnlValoresReembolso = new JXPanel();
		add(pnlValoresReembolso, "2, 17, fill, fill");
		// A CardLayout shows only one child at a time, named by the key given to show.
		pnlValoresReembolso.setLayout(new CardLayout(0, 0));

		JXPanel pnlValoresDependente = new JXPanel();
		// An empty panel is installed as the first card, so the area exists before real values are
		// attached.
		anexarValores(pnlValoresDependente);
	}

	/**
	 * The panel is taken as Object and cast, so passing anything that is not a Component throws
	 * ClassCastException. Each call registers it under the same card name "pnlDependente" and
	 * shows it at once.
	 */
	public void anexarValores(Object panel) {
		pnlValoresReembolso.add((Component) panel, "pnlDependente");
		CardLayout cl_pnlValoresReembolso = (CardLayout) pnlValoresReembolso
				.getLayout();
		cl_pnlValoresReembolso.show(pnlValoresReembolso, "pnlDependente");
	}

	/**
	 * Validation is skipped when the panel is disabled, naoValidar is set, or the tree is changing
	 * views. Otherwise temErro is cleared, so every path returns true and the attribute does not
	 * change the result.
	 */
	public boolean validar(EAtributo atributo) {

		if (!isEnabled() || naoValidar || UtilsTree.isSelecionandoVisao()) {
			return true;
		}

		temErro = false;
		return !(temErro);
	}

	public void abrir() {

	}

	public void fechar() {

	}

	/**
	 * Returns the panel itself, so callers receive the Swing component for this view.
	 */
	public Object getObjeto() {
		return this;
	}

	public void setControlador(IControlador controlador) {
		this.controlador = (IManterReembolsoDependenteControlador) controlador;
	}

	/**
	 * Focus moves only when the CPF editor is on screen; selectAll makes the next keystrokes
	 * replace the existing text.
	 */
	public void setDefaultFoco() {
		if (editCpf.getComponenteFoco().isShowing()) {
			editCpf.getComponenteFoco().grabFocus();
			editCpf.getComponente().selectAll();
		}

	}

	/**
	 * The tree selection is synced to the default health-plan view before the error is shown. Any
	 * exception from either call is swallowed, so a failed display never reaches the caller.
	 */
	public void exibirErro(RetornoRegraValidacao erro) {
		try {
			temErro = true;
			UtilsTree.sincronizarSelecao(EViewOption.PLANO_SAUDE.getDefault());
			ExibidorErro.exibir(erro);
		} catch (Exception ignorada) {

		}
	}

	/**
	 * pt-BR symbols use a dot for grouping, so position 1234 of 12000 is shown as "1.234/12.000".
	 */
	public void atualizarContador(int posicao, int total) {
		DecimalFormat df = new DecimalFormat("#,##0",
				new DecimalFormatSymbols(new Locale("pt", "BR")));
		getContador().setText(df.format(posicao) + "/" + df.format(total));
	}

	/**
	 * Enables or disables only the listed buttons on the titular toolbar.
	 */
	public void habilitarBotoes(boolean habilitar, EBotaoNavegacao... botao) {
		getToolBarNavegacaoPanel().habilitar(habilitar, botao);
	}

	public JXLabel getContador() {
		return lblContador;
	}

	public ToolBarNavegacaoPanel getToolBarNavegacaoPanel() {
		return toolBarNavegacaoPanel;
	}

	public void setCpf(String nrPfPj) {
		editCpf.setConteudoNovo(nrPfPj);
	}

	public void setNome(String nmNmEmpr) {
		editNome.setConteudoNovo(nmNmEmpr);
	}

	public void setNaoValidar(boolean b) {
		this.naoValidar = b;
	}

	public void setTitulo(String titulo) {

	}

	public void pularFoco(boolean b) {
		this.pularFoco = b;
	}

	/**
	 * Disabling clears the three dependent fields. setNavegadorDependente then runs with the
	 * stored counters, and the later block turns the whole toolbar off anyway, so only the
	 * enabling path keeps its result. Resetting the counter to 0/0 also zeroes depContador and
	 * depTotal, so a later enable starts with every dependent button off until a new counter is
	 * set.
	 */
	public void habilitar(boolean habilitar) {
		Utils.setPanelEnabled(this.pnlDependente, habilitar);
		if (!habilitar) {
			setCpfDependente("");
			setDtNascimentoDependente("");
			setNomeDependente("");
		}
		setNavegadorDependente(depContador, depTotal);
		if (!habilitar) {
			Utils.setPanelEnabled(this.toolBarNavegacaoDependentePanel, habilitar);
			setContadorDependente(0, 0);
		}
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

	public void setContador(int contador, int total) {
		atualizarContador(contador, total);

	}

	/**
	 * Besides showing the formatted counter, this records the values that habilitar later reuses
	 * for button state.
	 */
	@Override
	public void setContadorDependente(int contador, int total) {
		DecimalFormat df = new DecimalFormat("#,##0",
				new DecimalFormatSymbols(new Locale("pt", "BR")));
		lblContadorDependente.setText(df.format(contador) + "/" + df.format(total));
		this.depContador = contador;
		this.depTotal    = total;

	}

	/**
	 * Starts with all four buttons off and turns pairs back on. For 1 of 3 only Next and Last are
	 * enabled, for 3 of 3 only First and Previous, for 2 of 3 all four, and for 1 of 1 or 0 of 0
	 * none.
	 */
	private void setNavegadorDependente(int contador, int total) {
		boolean possoAvancar = contador < total;
		boolean possoVoltar = contador <= total && total > 1 && contador > 1;
		this.toolBarNavegacaoDependentePanel.habilitar(false, EBotaoNavegacao.PRIMEIRO, EBotaoNavegacao.ANTERIOR, EBotaoNavegacao.PROXIMO, EBotaoNavegacao.ULTIMO);
		if (possoAvancar)
			this.toolBarNavegacaoDependentePanel.habilitar(true, EBotaoNavegacao.PROXIMO, EBotaoNavegacao.ULTIMO);
		if (possoVoltar)
			this.toolBarNavegacaoDependentePanel.habilitar(true, EBotaoNavegacao.PRIMEIRO, EBotaoNavegacao.ANTERIOR);
	}

	@Override
	public void setCpfDependente(String cpf) {
		((JTextField) editCpfDependente.getComponenteEditor()).setText(cpf);

	}

	@Override
	public void setNomeDependente(String nome) {
		((JTextField) editNomeDependente.getComponenteEditor()).setText(nome);

	}

	@Override
	public void setDtNascimentoDependente(String dtNacimento) {
		((JTextField) editDtNascimentoDependente.getComponenteEditor()).setText(UtilitariosString.formataData(dtNacimento));

	}

	@Override
	public void setControladorDependente(
			IManterDependenteControlador manterDependenteControlador) {
		// Only stored here; the dependent toolbar handler reads it on each click.
		this.dependenteControlador = manterDependenteControlador;

	}
}
