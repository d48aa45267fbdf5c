/*
 * Hosts the tables of one declaration view as cards in a CardLayout, one card per ETipoTabela, and
 * lets a controller switch, show, hide and focus them. The constructor picks the panels from the
 * root EViewOption: one RRA table, one RII table, or five linked tables for the general model. The
 * field tabelaSelecionada is shared: getTabelaPanel and selecionaTabela set it, and setDefaultFoco
 * reads it. Reload requests go to the controller given in setControlador.
 */
package serpro.dirf.pgd.view;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.JPanel;

import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ETipoTabela;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IManterTabelaControlador;
import serpro.dirf.pgd.controller.ManterTabelaControlador;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public class ManterTabelaPanel extends JXPanel implements IManterTabelaVisao {

	private static final long serialVersionUID = -4038858362404236674L;

	private JPanel cards;

	/**
	 * Insertion order matters: cards are added in this order, and exibirTabelas shows the first
	 * one, which is TAB_RENDIMENTO in the general model.
	 */
	private LinkedHashMap<ETipoTabela, TabelaPanel> tabelas = new LinkedHashMap<ETipoTabela, TabelaPanel>();

	private IControlador controlador;

	private INavegadorFacade<IBeneficiario> navegador;

	private ETipoTabela tabelaSelecionada;

	public ManterTabelaPanel(EViewOption viewOptionRoot) {
		this(viewOptionRoot, null);
	}

	public ManterTabelaPanel(EViewOption viewOptionRoot, INavegadorFacade<IBeneficiario> navegador) {
		super();
		this.navegador = navegador;
		boolean isRRA = viewOptionRoot.equals(EViewOption.DECLARANTE_RRA)
				|| viewOptionRoot.equals(EViewOption.PROCESSO_RRA);
		// somente modelo rra
		if (isRRA) {
			tabelas.put(ETipoTabela.TAB_RRA, new TabelaPanel(viewOptionRoot.getViewRRA()));
		} else if (viewOptionRoot.equals(EViewOption.DECLARANTE_RII)) {
			tabelas.put(ETipoTabela.TAB_RII, new TabelaPanel(viewOptionRoot.getViewRII()));
		} else {
			TabelaPanel tbRendimentos = new TabelaPanel(viewOptionRoot.getViewRendimentos());
			TabelaPanel tbMolestia = new TabelaPanel(viewOptionRoot.getViewMolestia());
			TabelaPanel tbCompensacao = new TabelaPanel(viewOptionRoot.getViewCompensacao());
			/*
			 * Link entre tabelas
			 * 
			 * A tabela de molestia fica ligada a tabela de rendimentos e a de
			 * compensacao e adicionada como tabela de consulta
			 */
			tbRendimentos.getTable().linkTables(tbMolestia.getTable());
			// Index 0 of getLookupTables below relies on compensacao being the first lookup table
			// added to this newly built rendimentos table.
			tbRendimentos.getTable().addLookupTable(tbCompensacao.getTable());
			// Adiciona as colunas que ficarao somente na tabela de rendimentos
			tbRendimentos.getTable().getLookupTables().get(0).addLookupColumns(
					ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO.getDescription(),
					ECamposCompensacao.COMPENSACAO_IMPOSTO_RETIDO.getDescription());

			tabelas.put(ETipoTabela.TAB_RENDIMENTO, tbRendimentos);
			tabelas.put(ETipoTabela.TAB_COMPENSACAO, tbCompensacao);
			tabelas.put(ETipoTabela.TAB_TRIBUTACAO, new TabelaPanel(viewOptionRoot.getViewTributacao()));
			// Only the exemption panel receives the navigator, which is null when the one-argument
			// constructor was used.
			tabelas.put(ETipoTabela.TAB_ISENCAO, new TabelaPanel(viewOptionRoot.getViewIsentos(), navegador));
			tabelas.put(ETipoTabela.TAB_MOLESTIA, tbMolestia);
		}
		FocusAdapter fa = new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
			}
			
			@Override
			public void focusGained(FocusEvent e) {
			}
		};

		for (TabelaPanel tabelaPanel : tabelas.values()) {
			tabelaPanel.getTable().addFocusListener(fa);
		}

		setLayout(new BorderLayout());

		cards = new JPanel(new CardLayout());

		for (ETipoTabela tipoTabela : tabelas.keySet()) {
			// The card name is the enum constant's name, the same key that selecionaTabela passes
			// to CardLayout.show.
			cards.add(tabelas.get(tipoTabela), tipoTabela.name());
		}
		add(cards, BorderLayout.CENTER);
	}

	@Override
	public TabelaPanel getTabelaPanel(ETipoTabela tipoTabela) {
		// Fetching a panel also selects its type, so a later setDefaultFoco acts on it; the result
		// is null for a type this root did not build, for example TAB_RRA in the general model.
		tabelaSelecionada = tipoTabela;
		return tabelas.get(tipoTabela);
	}

	@Override
	public void abrir() {
	}

	@Override
	public void fechar() {

	}

	@Override
	public Object getObjeto() {
		return null;
	}

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = controlador;

		for (Iterator<TabelaPanel> it = tabelas.values().iterator(); it.hasNext();) {
			TabelaPanel t = it.next();
			// Every panel receives the same controller, so it must implement
			// IManterTabelaControlador or this cast throws.
			t.setControlador((IManterTabelaControlador) controlador);
		}
	}

	@Override
	public void setDefaultFoco() {
		if (tabelas.get(tabelaSelecionada) != null) {
			tabelas.get(tabelaSelecionada).setDefaultFoco();
		}
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		/* nada aqui */
	}

	@Override
	public void selecionaTabela(EViewOption viewOption) {
		ETipoTabela tipoTabela = viewOption.getTipoTabela();
		// An option with no table type of its own falls back to the type of its rendimentos
		// sub-view; only an option that carries its own type also moves focus below.
		if (tipoTabela == null) {
			/*
			 * se o subTipo da tabela for null pode ser um caso especial como compensacao ou
			 * tributacao adicionado ao root Rendimentos. Se o subTipo for compensacao ele
			 * vai estar em outro root.
			 */
			tabelaSelecionada = viewOption.getViewRendimentos().getTipoTabela();
		} else {
			tabelaSelecionada = tipoTabela;
		}
		if (tabelaSelecionada != null) {
			CardLayout cl = (CardLayout) cards.getLayout();
			// CardLayout.show ignores a name with no card, so a type not built here leaves the
			// current card showing.
			cl.show(cards, tabelaSelecionada.name());
			/*
			 * se o tipo da tabela foi cadastrado no EViewOption alguma tabela dessa
			 * aplicacao, vamos considerar isso como uma alteracao nesta e setar o foco dela
			 * (aqui estamos desconsiderando o EViewOption.SELECIONAR que vai no caso senpre
			 * ser null).
			 */
			if (tipoTabela != null)
				setDefaultFoco();
		}
	}

	@Override
	public void exibirTabelas(List<ViewOptionAtiva> viewOptionsAtivas) {
		for (ViewOptionAtiva viewOptionAtiva : viewOptionsAtivas) {
			// Entries with no option or no type are skipped; the rest toggle their table's scroll
			// pane, not the card.
			if (viewOptionAtiva.getViewOption() != null && viewOptionAtiva.getViewOption().getTipoTabela() != null) {
				exibirTabela(viewOptionAtiva.getViewOption().getTipoTabela(), viewOptionAtiva.isAtiva());
			}
		}
		CardLayout cl = (CardLayout) cards.getLayout();
		cl.first(cards);
	}

	@Override
	public void exibirTabela(ETipoTabela tipoTabela, boolean ativa) {
		// tipoTabela must be a type built in the constructor, otherwise get returns null.
		tabelas.get(tipoTabela).getScrollPane().setVisible(ativa);
	}

	/**
	 * Both reload methods cast to the concrete ManterTabelaControlador, so setControlador must
	 * have received that class.
	 */
	@Override
	public void recarregaDados(EViewOption v) {
		((ManterTabelaControlador) controlador).refreshAll(v);
	}

	@Override
	public void recarregaDadosRRA(EViewOption viewOption) {
		((ManterTabelaControlador) controlador).refreshRRA(viewOption);
	}

}
