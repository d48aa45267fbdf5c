/*
 * Hosts an editable JDirfTable in a scroll pane, with an annual-values panel below it for three
 * view options, and forwards edits to whichever controller has been set. An anonymous JDirfTable
 * subclass calls the controller's update and save methods when the edit mode changes to a mode in
 * esModosValidos, and when saindoGrid runs after an edit. It picks the method by the controller's
 * concrete class. The table type is read from viewOption at each of these moments, so
 * setViewOption changes where later saves go. In TAB_VALORES mode, clicking the column named
 * Campos.PREVIDENCIA_COMPLEMENTAR or Campos.PENSAO_ALIMENTICIA switches the view through
 * ManterDirfControlador, and Ctrl+E clicks the button from PrincipalFrame.getBtnVerificacao.
 */
package serpro.dirf.pgd.view;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EnumSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;

import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.table.DirfColuna;
import serpro.dirf.pgd.components.table.DirfValidadorTabela;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Campos;
import serpro.dirf.pgd.constant.EModoTabela;
import serpro.dirf.pgd.constant.ETipoTabela;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IManterTabelaControlador;
import serpro.dirf.pgd.controller.ManterDirfControlador;
import serpro.dirf.pgd.controller.ManterTabelaControlador;
import serpro.dirf.pgd.controller.pensaoalimenticia.ManterPensaoAlimenticiaControladorNovo;
import serpro.dirf.pgd.controller.previdenciacomplementar.ManterPrevComplementarControladorNovo;
import serpro.dirf.pgd.controller.rendimentosimunesisentos.ManterRendimentosImunesIsentosControlador;
import serpro.dirf.pgd.controller.scp.scpParticipante.ManterScpParticipanteControladorNovo;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.view.principal.PrincipalFrame;

/**
 * Painel que contém a tabela.
 * 
 */
public class TabelaPanel extends JXPanel
{
	/**
	 * Serial.
	 */
	private static final long serialVersionUID = -4954530476777249756L;

	private JScrollPane scroll;

	/**
	 * The anonymous subclass built in the constructor. All save triggers live in its two
	 * overrides.
	 */
	private JDirfTable table;

	/**
	 * Opção de visão associada ao painel.
	 */
	private EViewOption viewOption;

	/**
	 * Painel que contém a soma de valores do beneficiário selecionado.
	 */
	private ValoresAnuaisPanel valoresAnuaisPanel;

	/**
	 * Starts as null. Until setControlador is called, every instanceof test fails, so edits save
	 * nothing and the click handler passes inPC as false.
	 */
	private IControlador controlador;

	/**
	 * Edit modes after which the grid is saved, shared by every panel instance. The
	 * ManterRendimentosImunesIsentosControlador branch does not consult this set and saves on
	 * every mode change.
	 */
	private static EnumSet<JDirfTable.EModoEdicao> esModosValidos = EnumSet.of(
			JDirfTable.EModoEdicao.COLOU_VALOR, JDirfTable.EModoEdicao.NENHUM, JDirfTable.EModoEdicao.SAIU_EDITOR);

	/**
	 * @param viewOption
	 * @param isGridValores
	 * @param modotabela
	 */
	public TabelaPanel(EViewOption viewOption, boolean isGridValores,
			EModoTabela modotabela)
	{
		// Delegates with a null navigator, which is passed on to ValoresAnuaisPanel.
		this(viewOption, null, isGridValores, modotabela);
	}

	public TabelaPanel(EViewOption viewOption)
	{
		// Chains through the two-argument constructor, ending with grid values enabled and
		// TAB_VALORES mode.
		this(viewOption, null);
	}

	public TabelaPanel(EViewOption viewOption,
			INavegadorFacade<IBeneficiario> navegador, boolean isGridValores,
			EModoTabela modotabela)
	{
		this.viewOption = viewOption;

		// One content column grows with the panel. Row 1 holds the table, and row 2, which grows,
		// holds the optional annual-values panel.
		setLayout(new FormLayout(new ColumnSpec[]
		{
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC },
				new RowSpec[]
				{ RowSpec.decode("top:default"),
						RowSpec.decode("top:default:grow") }));

		// The table starts with an empty column vector.
		Vector<DirfColuna> vetor = new Vector<DirfColuna>();

		table = new JDirfTable(vetor, new DirfValidadorTabela(), isGridValores)
		{

			@Override
			public void setModoEdicao(JDirfTable.EModoEdicao modoEdicao)
			{
				// The superclass runs first, so the controller is notified only after the new mode
				// has been applied.
				super.setModoEdicao(modoEdicao);
				// The controller classes are tested in order and only the first match runs. For
				// ManterTabelaControlador the table is refreshed before saving, and both calls use
				// the view option's current table type.
				if (controlador instanceof ManterTabelaControlador)
				{
					if (esModosValidos.contains(modoEdicao))
					{
						final ETipoTabela tipoTabela = TabelaPanel.this.viewOption.getTipoTabela();
						((IManterTabelaControlador) controlador)
								.atualizarTabela(tipoTabela);
						((IManterTabelaControlador) controlador)
								.salvarValoresGrid(tipoTabela);
					}
				} else if (controlador instanceof ManterPrevComplementarControladorNovo)
				{
					if (esModosValidos.contains(modoEdicao))
					{
						((ManterPrevComplementarControladorNovo) controlador)
								.atualizarValoresESalvar();
					}
				} else if (controlador instanceof ManterPensaoAlimenticiaControladorNovo)
				{
					if (esModosValidos.contains(modoEdicao))
					{
						((ManterPensaoAlimenticiaControladorNovo) controlador)
								.atualizarValoresESalvar();
					}
				} else if (controlador instanceof ManterScpParticipanteControladorNovo)
				{
					if (esModosValidos.contains(modoEdicao))
					{
						((ManterScpParticipanteControladorNovo) controlador)
								.atualizarValoresESalvar();
					}
				} else if (controlador instanceof ManterRendimentosImunesIsentosControlador) {
					((ManterRendimentosImunesIsentosControlador) controlador).atualizarValoresESalvar();
				}
			}

			@Override
			protected void saindoGrid()
			{
				// Nothing is saved while the table is not on screen. Every save path also requires
				// isEditouTabela.
				if (table.isShowing())
				{
					final ETipoTabela tipoTabela = TabelaPanel.this.viewOption.getTipoTabela();
					// When a table type is present, only a ManterTabelaControlador is saved. When
					// it is null, each of the other controller types is checked independently.
					if (tipoTabela != null)
					{
						if (table.isEditouTabela()
								&& controlador instanceof ManterTabelaControlador)
						{
							((IManterTabelaControlador) controlador).atualizarTabela(tipoTabela);
							((IManterTabelaControlador) controlador).salvarValoresGrid(tipoTabela);
						}
					} else if (table.isEditouTabela())
					{
						if (controlador instanceof ManterPrevComplementarControladorNovo)
						{
							((ManterPrevComplementarControladorNovo) controlador).atualizarValoresESalvar();
						}
						if (controlador instanceof ManterPensaoAlimenticiaControladorNovo)
						{
							((ManterPensaoAlimenticiaControladorNovo) controlador).atualizarValoresESalvar();
						}
						if (controlador instanceof ManterScpParticipanteControladorNovo)
						{
							((ManterScpParticipanteControladorNovo) controlador).atualizarValoresESalvar();
						}
						if (controlador instanceof ManterRendimentosImunesIsentosControlador) {
							((ManterRendimentosImunesIsentosControlador) controlador).atualizarValoresESalvar();
						}
					}
				}
			}
		};

		// Adds the Ctrl+E handler defined in VPKeyAdapter.
		table.addKeyListener(new VPKeyAdapter());
		table.setModoTabela(modotabela);
		table.setBorder(new LineBorder(table.getGridColor()));
		scroll = new JScrollPane(table);
		scroll.setAutoscrolls(true);
		scroll.setCorner(JScrollPane.UPPER_RIGHT_CORNER, Utils.getGridCorner());
		scroll.setBorder(BorderFactory.createEmptyBorder());

		// Always created, whether or not it is added below. setDefaultFoco turns to it when the
		// scroll pane is hidden.
		valoresAnuaisPanel = new ValoresAnuaisPanel(viewOption, navegador);

		add(scroll, "2, 1, fill, center");
		// Only these three view options place the annual-values panel in row 2.
		if (viewOption.equals(EViewOption.DECLARANTE_BENEFICIARIOS_ISENTOS)
				|| viewOption.equals(EViewOption.FUNDO_CLUBE_BENEFICIARIOS_ISENTOS)
				|| viewOption.equals(EViewOption.PROCESSO_BENEFICIARIOS_ISENTOS))
		{
			add(valoresAnuaisPanel, "2, 2, fill, top");
		}

		MouseAdapter ma = new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// Finds the column under the click by its view position and compares that column's
				// name with the two field constants.
				int col = table.columnAtPoint(e.getPoint());
				String colName = table.getColumnName(col);
				EViewOption view = null;
				if (colName.equals(Campos.PREVIDENCIA_COMPLEMENTAR))
				{
					boolean inPC = false;
					// inPC is read from the controller only when it is a ManterTabelaControlador;
					// otherwise false is passed. The target view also depends on the current
					// view's table type and payer type.
					if (controlador instanceof ManterTabelaControlador)
					{
						inPC = ((IManterTabelaControlador) controlador).getIdentificacaoPCIndisponivel();
					}
					view = EViewOption.DECLARANTE.getPrevCompl(
							getViewOption().getTipoTabela(), getViewOption()
									.getTipoFontePagadora(), inPC);
				}
				if (colName.equals(Campos.PENSAO_ALIMENTICIA))
				{
					view = EViewOption.DECLARANTE.getPensaoAlim(
							getViewOption().getTipoTabela(), getViewOption()
									.getTipoFontePagadora());
				}
				// Clicks on any other column leave view null and change nothing.
				if (view != null)
				{
					ManterDirfControlador.getInstancia().mudarVisao(view);
				}
			}
		};
		// The same listener serves both cells and header, but only in TAB_VALORES mode.
		if (modotabela.equals(EModoTabela.TAB_VALORES))
		{
			table.addMouseListener(ma);
			table.getTableHeader().addMouseListener(ma);
		}

	}

	public TabelaPanel(EViewOption viewOption,
			INavegadorFacade<IBeneficiario> navegador)
	{
		this(viewOption, navegador, true, EModoTabela.TAB_VALORES);
	}

	public JScrollPane getScrollPane()
	{
		return scroll;
	}

	public JDirfTable getTable()
	{
		return table;
	}

	public void setTable(JDirfTable table)
	{
		this.table = table;
	}

	public EViewOption getViewOption()
	{
		return viewOption;
	}

	public void setViewOption(EViewOption viewOption)
	{
		this.viewOption = viewOption;
	}

	public ValoresAnuaisPanel getValoresAnuaisPanel()
	{
		return valoresAnuaisPanel;
	}

	public void setValoresAnuaisPanel(ValoresAnuaisPanel valoresAnuaisPanel)
	{
		this.valoresAnuaisPanel = valoresAnuaisPanel;
	}

	public void setDefaultFoco()
	{
		// With the scroll pane visible, the table takes focus and selects its first editable cell.
		// Otherwise focus handling goes to the annual-values panel.
		if (scroll.isVisible())
		{
			table.requestFocusInWindow();
			table.selectFirstEditableCell();
		} else
		{
			valoresAnuaisPanel.setDefaultFoco();
		}
	}

	public IControlador getControlador()
	{
		return controlador;
	}

	public void setControlador(IControlador controlador)
	{
		this.controlador = controlador;
	}

	class VPKeyAdapter extends KeyAdapter
	{
		public void keyPressed(KeyEvent e)
		{
			// Ctrl+E on the table clicks the main frame's verification button programmatically.
			// Other keys pass through untouched.
			if (e.isControlDown())
			{
				if (e.getKeyCode() == KeyEvent.VK_E)
				{
					PrincipalFrame.getBtnVerificacao().doClick();
				}
			}
		}
	};
}
