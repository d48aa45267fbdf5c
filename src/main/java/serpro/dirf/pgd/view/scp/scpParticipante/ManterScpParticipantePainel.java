/*
 * Shows the participant rows of a participation account in an editable Swing table with four
 * columns (NI, name, percentage, value paid), a toolbar with a counter and include, delete and
 * undo buttons, totals labels, and a separate values table underneath. The panel tracks its own
 * current row in selectedRow, which can lag behind the JTable's selection; each row change goes
 * through podeMudarLinha and the controller before selectedRow moves. Before a persisted row is
 * edited, its values are copied into the *Old fields so that undo can restore them. Rows with id
 * "0" are new and unsaved. The cancelando and naoVerificar flags let code-driven changes skip
 * validation. setControlador must run before any user action, because the toolbar, the editors and
 * the focus handlers all call the controller.
 */
package serpro.dirf.pgd.view.scp.scpParticipante;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import net.sf.tinylaf.Theme;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.AlfaEditor;
import serpro.dirf.pgd.components.editor.ValorCellEditor;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.table.JDirfTable.EModoEdicao;
import serpro.dirf.pgd.components.table.editor.DirfNIEditor;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.Campos;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.scp.scpParticipante.IManterScpParticipanteControladorNovo;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.MultiLineHeaderRenderer;
import serpro.dirf.pgd.view.TabelaPanel;

public class ManterScpParticipantePainel extends JXPanel implements IVisao, IManterScpParticipanteVisao, INavegadorVisao,
		TableModelListener, ListSelectionListener, KeyListener, FocusListener {
	private static final long serialVersionUID = 6569271334118530104L;
	/**
	 * Set to true only while exibirErro is showing a message.
	 */
	protected boolean exibindoErro;
	/**
	 * Number of table columns. setEditoresColunas loops over this many editors, so it must match
	 * the model.
	 */
	private static final int TOTAL_COLUNAS = 4;
	private JXTable tabScpParticipante;
	private TabelaPanel tabValores;
	private ToolBarNavegacaoPanel bnNavegador;
	private IManterScpParticipanteControladorNovo controlador;
	/**
	 * Read and cleared by getSaindo, so each value set is reported once.
	 */
	private boolean saindo;
	/**
	 * While true, podeMudarLinha allows every row change and validar skips the controller.
	 */
	private boolean cancelando;
	/**
	 * Set by setCarregando (which also toggles table focusability) and for a moment by
	 * avancarProximaCelula.
	 */
	private boolean carregando;
	private ListSelectionModel listSelectionModel;
	/**
	 * Holds the values of the current row as they were when it was selected. desfazer writes them
	 * back. atualizarOld fills them only for persisted rows, and limparOld blanks them.
	 */
	private String niOld;
	private String nomeOld;
	private String percentualParticipacaoOld;
	private String lucrosPagosOld;
	private ScpParticipanteTableModel valoresTM;
	/**
	 * Row the panel treats as current. The editors compare it with the table's selected row to
	 * tell whether a row change is in progress.
	 */
	private int selectedRow;
	private String idOld;
	private boolean novoRegistro;
	public int verificar;
	/**
	 * When true, the next validar call skips the controller and then resets the flag to false.
	 */
	public boolean naoVerificar;
	private JXLabel lblTotalPercentuais;
	private JXLabel lblTotalValorPago;
	/**
	 * Row that was current before the last setSelectedRow or setSelectedRowPosicionar attempt,
	 * recorded even if the change is refused.
	 */
	private int previousRow;

	private DirfNIEditor niEditor;

	private AlfaEditor nomeEditor;
	/**
	 * Name length limit picked from the NI length: the PF limit for a CPF-sized NI, otherwise the
	 * PJ limit. The name editor's deferred truncation reads it.
	 */
	private int tamMax;
	/**
	 * Text component of the name editor. The deferred truncation writes to it.
	 */
	private JTextComponent componente;
	private EModoEdicao modoEdicao;
	private EViewOption viewOption;
	private Point posicaoMouse = new Point();
	private RetornoRegraValidacao erroValidador;
	private boolean lockLinha;

	/**
	 * The editors are built here, but handlers that call the controller only fire after
	 * setControlador.
	 */
	public ManterScpParticipantePainel(EViewOption viewOption, String titulo) {
		this.viewOption = viewOption;
		setName("pnlScpParticipante");
		// Outer grid: row 2 has a fixed height of 120dlu and holds the participants panel; row 4
		// grows and holds the values table.
		setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("500px:grow"),
				FormSpecs.RELATED_GAP_COLSPEC }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("120dlu"),
				FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("top:default:grow"), FormSpecs.RELATED_GAP_ROWSPEC, }));

		AplicarTema.painel(this, true);
		JXPanel pnlScpParticipante = new JXPanel();

		// When the pointer enters with the left button down and the focus owner's grandparent is
		// named "pnlScpParticipante" (both this panel and the table carry that name),
		// Utils.setSaindoResponsavelPgto is set to true. Leaving with the left button down sets it
		// back to false.
		pnlScpParticipante.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent arg0) {
				if (SwingUtilities.isLeftMouseButton(arg0)) {
					if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != null
							&& KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()
									.getParent() != null) {
						Container parent = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()
								.getParent();
						Container parentParent = (parent != null ? parent.getParent() : null);
						if (parent != null && parentParent != null) {
							String name = (parentParent.getName() != null ? parentParent.getName() : "");
							if (name.equals("pnlScpParticipante")) {
								Utils.setSaindoResponsavelPgto(true);
							}
						}
					}
				}
			}

			@Override
			public void mouseExited(MouseEvent arg0) {
				if (SwingUtilities.isLeftMouseButton(arg0)) {
					Utils.setSaindoResponsavelPgto(false);
				}
			}
		});
		pnlScpParticipante.setName("pnlScpParticipante");
		AplicarTema.painel(pnlScpParticipante, false);
		this.add(pnlScpParticipante, "2, 2, fill, fill");
		pnlScpParticipante.setLayout(new FormLayout(
				new ColumnSpec[] { ColumnSpec.decode("right:122dlu:grow"), ColumnSpec.decode("right:default:grow"),
						FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, RowSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_ROWSPEC }));

		tabScpParticipante = new JXTable();
		// Only SAIU_GRID calls the controller in setModoEdicao, so ENTROU_GRID is the only mode
		// that can be set here, before any controller exists.
		setModoEdicao(EModoEdicao.ENTROU_GRID);
		tabScpParticipante.addFocusListener(new Foco());
		tabScpParticipante.setName("pnlScpParticipante");

		// Clicking a different row while the current row is a new row past the first removes that
		// blank row, which is the last one. For example, with rows 0..3, row 3 new and selectedRow
		// 3, a click on row 1 cancels editing, removes row 3, selects (1,0) and shows the counter
		// as 2 of 3.
		tabScpParticipante.addMouseListener(new java.awt.event.MouseAdapter() {

			@Override
			public void mousePressed(java.awt.event.MouseEvent e) {
				if (SwingUtilities.isLeftMouseButton(e)) {
					// Resets the values table's click line number to 0 before any row handling.
					getTabelaValores().setNumLinhaSelecionadaClick(0);
					int row = tabScpParticipante.rowAtPoint(e.getPoint());
					if (row != -1 && row != selectedRow) {
						if (isNewRecord() && selectedRow > 0) {
							e.consume();
							setErroValidador(null);
							if (tabScpParticipante.isEditing()) {
								tabScpParticipante.getCellEditor().cancelCellEditing();
							}
							getValoresTM().excluir(tabScpParticipante.getRowCount() - 1);
							if (tabScpParticipante.isShowing()) {
								tabScpParticipante.requestFocusInWindow();
							}
							selecionarCelula(row, 0);
							atualizarContador(row + 1, tabScpParticipante.getRowCount());
						}
						// Runs for every click on another row, so the controller's row change
						// check still applies after the blank row is removed.
						setSelectedRow(row);
					}
				}
			}
		});
		tabScpParticipante.setBorder(new LineBorder(Theme.sub5Color.getColor()));

		tabScpParticipante.getTableHeader().setReorderingAllowed(false);

		tabScpParticipante.setCellSelectionEnabled(true);

		// Only one cell at a time can be selected, which matches the single selectedRow the panel
		// tracks.
		tabScpParticipante.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.listSelectionModel = tabScpParticipante.getSelectionModel();
		listSelectionModel.addListSelectionListener(this);

		// With sorting off, view row indexes equal model row indexes. The code mixes
		// table.getValueAt with getValoresTM().getValueAt and getValor on the same row numbers, so
		// it depends on this.
		tabScpParticipante.setSortsOnUpdates(false);

		tabScpParticipante.setSortable(false);

		tabScpParticipante.setModel(new ScpParticipanteTableModel());
		tabScpParticipante.getModel().addTableModelListener(this);

		setEditoresColunas();

		// Columns 0, 2 and 3 get a fixed width. Column 1 gets a minimum of 178 but no maximum (0
		// differs from 178), so it takes up any extra width.
		setColumnWidth(0, 130, 130);

		setColumnWidth(1, 178, 0);

		setColumnWidth(2, 110, 110);

		setColumnWidth(3, 113, 113);

		// For columns 0 to 2, a focused cell is put into edit mode right away during rendering, so
		// focusing a cell opens its editor. Other cells get display formatting: column 0 has its
		// mask removed and is shown as a CPF or CNPJ by digit count, and column 2 goes through
		// getBigDecimal_3_1_Formatado. Column 3 is shown as stored. Values in columns 0 to 2 are
		// cast to String.
		tabScpParticipante.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			@Override
			public Component getTableCellRendererComponent(final JTable table, Object val, boolean isSelected,
					boolean hasFocus, final int row, int col) {
				if (col == 0) {
					setHorizontalAlignment(SwingConstants.CENTER);
				} else if (col == 1) {
					setHorizontalAlignment(SwingConstants.LEFT);
				} else if (col == 2) {
					setHorizontalAlignment(SwingConstants.CENTER);
				} else if (col == 3) {
					setHorizontalAlignment(SwingConstants.RIGHT);
				}
				if (col != 3) {
					String value = (String) val;
					if (hasFocus) {
						if (table.editCellAt(row, col)) {
							Component editor = table.getEditorComponent();
							editor.requestFocusInWindow();
						}
					} else {
						if (col == 0) {
							String fmt = UtilitariosString.retiraMascara(value);

							if (fmt.trim().length() == AtributoNegocio.TAMANHO_CPF) {
								val = UtilitariosString.formataCPF(fmt);
							} else if (fmt.trim().length() == AtributoNegocio.TAMANHO_CNPJ) {
								val = UtilitariosString.formataCNPJ(fmt);
							}
						} else if (col == 2) {
							val = UtilsNumber.getBigDecimal_3_1_Formatado(value);
						}
					}
				}
				// The row change and toolbar state for a selected cell are posted to the event
				// queue, so setSelectedRow and the controller checks it triggers run after
				// painting, not inside it.
				if (isSelected) {
					EventQueue.invokeLater(new Runnable() {

						@Override
						public void run() {
							setSelectedRow(row);
							if (hasFocus) {
								if (getValoresTM().isNewRow(row)) {
									habilitarInclusaoExclusao(Boolean.FALSE);
								} else {
									habilitarInclusaoExclusao(Boolean.TRUE);
								}
							}
						}
					});
				}
				return super.getTableCellRendererComponent(table, val, isSelected, hasFocus, row, col);
			}
		});
		// A single header renderer, built from the column count minus one, is shared by all
		// columns.
		MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer(
				tabScpParticipante.getColumnModel().getColumnCount() - 1, Utils.Fontes.PADRAO_BOLD_10);
		Enumeration<TableColumn> en = tabScpParticipante.getColumnModel().getColumns();
		while (en.hasMoreElements()) {
			en.nextElement().setHeaderRenderer(renderer);
		}

		JXLabel lblTitulo = new JXLabel();
		lblTitulo.setText(titulo);
		AplicarTema.label(lblTitulo);
		lblTitulo.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		pnlScpParticipante.add(lblTitulo, "1, 2, left, default");

		// The undo button is handled even when the controller would refuse to close. Include and
		// delete run only if controlador.podeFechar() allows it.
		bnNavegador = new ToolBarNavegacaoPanel("Desfazer as últimas alterações do beneficiário (ESC)", EBotaoNavegacao.CONTADOR, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.DESFAZER);
		bnNavegador.setNomeBase("BeneficiarioSCP");
		bnNavegador.setNavegacaoHandler(new IToolBarNavegacaoHandler() {
			@Override
			public void actionHandler(EBotaoNavegacao botaoNavegacao) {

				if (botaoNavegacao == EBotaoNavegacao.DESFAZER) {
					ManterScpParticipantePainel.this.cancelar();
				} else {
					if (controlador.podeFechar()) {

						switch (botaoNavegacao) {
						case INCLUIR:
							// Example: with rows 0..2, lastRow is 2, so the blank row appears at
							// index 3, which becomes current and starts editing in its NI column.
							int lastRow = tabScpParticipante.getRowCount() - 1;
							registroEmBranco();
							setSelectedRow(lastRow + 1);
							selecionarCelula(lastRow + 1, 0);
							tabScpParticipante.editCellAt(lastRow + 1, 0);
							if (tabScpParticipante.isShowing()) {
								tabScpParticipante.requestFocusInWindow();
							}
							Component editor = tabScpParticipante.getEditorComponent();
							editor.requestFocusInWindow();
							break;
						case EXCLUIR:
							setErroValidador(null);
							// If the first row was deleted, the selected index may not change, so
							// mudouLinha is called directly to refresh the snapshot, totals and
							// counter. Otherwise the row the table moved to is adopted.
							int rowBefore = tabScpParticipante.getSelectedRow();
							controlador.excluir();
							if (rowBefore == 0) {
								mudouLinha();
							} else {
								setSelectedRow(tabScpParticipante.getSelectedRow());
							}
							// After a delete, editing restarts on the NI cell of the row that is
							// now selected.
							tabScpParticipante.editCellAt(tabScpParticipante.getSelectedRow(), 0);
							Component edt = tabScpParticipante.getEditorComponent();
							if (edt != null) {
								edt.requestFocusInWindow();
							}
							break;
						default:
							break;
						}
					}
				}
			}
		});
		pnlScpParticipante.add(bnNavegador, "2, 2, right, fill");

		JScrollPane scrollPane = new JScrollPane(tabScpParticipante);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, Utils.getGridCorner());
		pnlScpParticipante.add(scrollPane, "1, 4, 2, 1, fill, fill");

		JXPanel pnlTotal = new JXPanel();
		AplicarTema.painel(pnlTotal, false);
		// The totals panel sits in the right column under the grid. Its two labels start at zero
		// text and are refreshed by refreshTotalizadores.
		pnlScpParticipante.add(pnlTotal, "2, 6, fill, bottom");
		pnlTotal.setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.GROWING_BUTTON_COLSPEC,
						ColumnSpec.decode("15dlu"), ColumnSpec.decode("right:43dlu"), FormSpecs.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("70dlu"), FormSpecs.UNRELATED_GAP_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_ROWSPEC }));

		JXLabel lblTotalresponsvel = new JXLabel();
		lblTotalresponsvel.setText("Totais");
		pnlTotal.add(lblTotalresponsvel, "2, 2, right, default");

		JXPanel pnlTotalPercentual = new JXPanel();
		AplicarTema.painel(pnlTotalPercentual, false);
		pnlTotal.add(pnlTotalPercentual, "4, 2, center, fill");
		pnlTotalPercentual.setLayout(new BorderLayout(0, 0));

		lblTotalPercentuais = new JXLabel();
		lblTotalPercentuais.setText("0,0");
		pnlTotalPercentual.add(lblTotalPercentuais, BorderLayout.EAST);

		JXPanel pnlTotalValorPago = new JXPanel();
		AplicarTema.painel(pnlTotalValorPago, false);
		pnlTotal.add(pnlTotalValorPago, "6, 2, 2, 1, fill, fill");
		pnlTotalValorPago.setLayout(new BorderLayout(0, 0));

		lblTotalValorPago = new JXLabel();
		lblTotalValorPago.setText("0,00");
		pnlTotalValorPago.add(lblTotalValorPago, BorderLayout.EAST);

		tabValores = new TabelaPanel(viewOption);
		this.add(tabValores, "2, 4");
		// Links this table to the values table's sum lookup, pairing the listed fields with
		// columns 1 and 3 of this table.
		tabValores.getTable().addLookupTableSoma(tabScpParticipante);
		tabValores.getTable().getLookupTableSoma().get(0).addLookupColumns(Campos.SCP_LUCROS_SOCIO, 1, Campos.VALOR_PAGO_ANO, 3);

		// Undo starts disabled. habilitarInclusaoExclusao and habilitarBotoes enable it later.
		bnNavegador.habilitar(Boolean.FALSE, EBotaoNavegacao.DESFAZER);
	}

	/**
	 * Walks up the parent chain from the component to the nearest enclosing JXTable and returns
	 * null if there is none or the component is null. The focus handlers use it to tell whether
	 * focus moved within a table.
	 */
	protected Component getOppositeParent(Component component) {
		JXTable resultingFrame = null;
		while (component != null && resultingFrame == null) {
			if (component instanceof JXTable) {
				resultingFrame = (JXTable) component;
			} else {
				component = component.getParent();
			}
		}
		return resultingFrame;
	}

	protected void checkFocusedTable() {
		Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
	}

	/**
	 * Stops resizing and sets the minimum to the width. The maximum is fixed only when maxWidth
	 * equals width.
	 */
	private void setColumnWidth(int col, int width, int maxWidth) {
		tabScpParticipante.getColumnModel().getColumn(col).setResizable(false);
		tabScpParticipante.getColumnModel().getColumn(col).setPreferredWidth(width);
		tabScpParticipante.getColumnModel().getColumn(col).setMinWidth(width);
		if (maxWidth == width) {
			tabScpParticipante.getColumnModel().getColumn(col).setMaxWidth(width);
		}

	}

	/**
	 * The NI, name and percentage editors return true without validating when selectedRow differs
	 * from the table's selected row, because a row change is then underway and podeMudarLinha
	 * handles it. Otherwise they call validar with their own attribute.
	 */
	private void setEditoresColunas() {
		niEditor = new DirfNIEditor() {

			@Override
			public boolean isValid() {
				if (getSelectedRow() != tabScpParticipante.getSelectedRow()) {
					return true;
				}
				// After a valid NI, the name limit follows the NI length. A name already longer
				// than the limit is cut later on the event queue, outside the editor's validation.
				boolean valido = validar(this, EAtributo.BSCP_NI);
				if (valido) {
					if (getNi().length() == AtributoNegocio.TAMANHO_CPF) {
						tamMax = AtributoNegocio.TAMANHO_NOME_PF;
					} else {
						tamMax = AtributoNegocio.TAMANHO_NOME_PJ;
					}
					if (getNome().length() > tamMax) {
						SwingUtilities.invokeLater(new Runnable() {

							@Override
							public void run() {
								try {
									String txt = getNome().substring(0, tamMax);
									setNome(txt);
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						});
					}
				}
				return valido;
			}

		};
		niEditor.getEditor().addKeyListener(this);
		niEditor.getEditor().addFocusListener(new Foco());
		tabScpParticipante.getColumn(0).setCellEditor(niEditor);

		nomeEditor = new AlfaEditor(150) {
			@Override
			public boolean isValid() {
				// Extra spaces are removed before the row check, so they are trimmed on every
				// stop, not only when validating.
				removerEspacosNome(EAtributo.BSCP_NOME);
				if (getSelectedRow() != tabScpParticipante.getSelectedRow()) {
					return true;
				}
				return validar(this, EAtributo.BSCP_NOME);
			}
		};

		componente = (JTextComponent) nomeEditor.getComponent();

		// Blocks typed characters once the name reaches the limit for a CPF-length or CNPJ-length
		// NI. For any other NI length, including an empty NI, no character is blocked here.
		nomeEditor.getEditor().addKeyListener(new KeyAdapter() {

			@Override
			public void keyTyped(KeyEvent e) {
				if (getNi().length() == AtributoNegocio.TAMANHO_CPF && getNome().length() >= AtributoNegocio.TAMANHO_NOME_PF) {
					e.consume();
				} else if (getNi().length() == AtributoNegocio.TAMANHO_CNPJ && getNome().length() >= AtributoNegocio.TAMANHO_NOME_PJ) {
					e.consume();
				}

			}

		});

		// Pasted or inserted text can still go past the limit. This listener cuts it back. Swing
		// does not allow a document to change inside its own notification, so the cut is posted
		// with invokeLater. Here any NI that is not CPF length uses the PJ limit.
		nomeEditor.getEditor().getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void removeUpdate(DocumentEvent arg0) {

			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				final Document doc = e.getDocument();
				if (getNi().length() == AtributoNegocio.TAMANHO_CPF) {
					tamMax = AtributoNegocio.TAMANHO_NOME_PF;
				} else {
					tamMax = AtributoNegocio.TAMANHO_NOME_PJ;
				}
				if (e.getDocument().getLength() > tamMax) {
					SwingUtilities.invokeLater(new Runnable() {

						@Override
						public void run() {
							try {
								String txt = doc.getText(0, tamMax);
								componente.setText(txt);
								setNome(txt);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
				}
			}

			@Override
			public void changedUpdate(DocumentEvent arg0) {

			}
		});

		nomeEditor.getEditor().addKeyListener(this);
		nomeEditor.getEditor().addFocusListener(new Foco());
		tabScpParticipante.getColumn(1).setCellEditor(nomeEditor);

		ValorCellEditor percentualEditor = new ValorCellEditor(3, 1, 100) {

			@Override
			public boolean isValid() {
				if (getSelectedRow() != tabScpParticipante.getSelectedRow()) {
					return true;
				}
				return validar(this, EAtributo.BSCP_PERCENTUAL);
			}
		};

		percentualEditor.getEditor().addKeyListener(this);
		percentualEditor.getEditor().addFocusListener(new Foco());
		tabScpParticipante.getColumn(2).setCellEditor(percentualEditor);

		// The value paid editor has no validation override and no Foco or key listeners. It only
		// gets the panel focus listener added in the loop below.
		ValorCellEditor valorPagoEditor = new ValorCellEditor();
		tabScpParticipante.getColumn(3).setCellEditor(valorPagoEditor);

		// Each column's editor must implement IEditorFocusable, or this cast throws.
		for (int i = 0; i < TOTAL_COLUNAS; i++) {
			IEditorFocusable editor = (IEditorFocusable) tabScpParticipante.getColumn(i).getCellEditor();
			editor.getEditor().addFocusListener(this);
		}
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

	/**
	 * The controller must be the participant controller type. It is also handed to the values
	 * table.
	 */
	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = (IManterScpParticipanteControladorNovo) controlador;
		tabValores.setControlador(controlador);
	}

	/**
	 * Stops editing before selecting so that the pending value is committed and no editor is left
	 * open over cell (0,0).
	 */
	@Override
	public void setDefaultFoco() {

		if (tabScpParticipante.isShowing()) {
			tabScpParticipante.requestFocusInWindow();
		}
		if (tabScpParticipante.isEditing()) {
			tabScpParticipante.getCellEditor().stopCellEditing();
		}
		selecionarCelula(0, 0);

	}

	/**
	 * Adds a row with the NI masked and the percentage and value formatted. Only on the final
	 * record of a batch: if the current row is persisted, the panel moves to (0,0), refreshes
	 * totals, enables buttons and takes a snapshot, then updates the counter. Any exception in
	 * this step is ignored.
	 */
	@Override
	public void adicionar(String id, String ni, String nome, String percentualParticipacao, String lucrosPagos,
			boolean isUltimoRegistro) {
		getValoresTM().inserir(id, UtilitariosString.formatarNi(ni), nome,
				UtilsNumber.getBigDecimal_3_1_Formatado(percentualParticipacao),
				UtilsNumber.getDoubleFormatado(lucrosPagos));

		try {

			if (isUltimoRegistro) {
				if (!getValoresTM().isNewRow(getSelectedRow())) {

					selecionarCelula(0, 0);
					refreshTotalizadores();
					habilitarBotoes(true);
					atualizarOld();

				}
				atualizarContador(getSelectedRow() + 1, tabScpParticipante.getRowCount());
			}
		} catch (Exception e) {

		}
	}

	/**
	 * True when the panel's current row is the last row and the table's selected column is the
	 * last column.
	 */
	private boolean isLastCell() {
		return (getSelectedRow() == tabScpParticipante.getRowCount() - 1
				&& tabScpParticipante.getSelectedColumn() == tabScpParticipante.getColumnCount() - 1);
	}

	/**
	 * Both flags are raised so that moving focus away and emptying the model skip the row change
	 * checks and validation. The table is unfocusable while they are raised.
	 */
	@Override
	public void removerTodos() {
		setCarregando(true);
		setCancelando(true);
		tabScpParticipante.transferFocus();
		getValoresTM().removerTodos();
		setCancelando(false);
		setCarregando(false);
	}

	/**
	 * Calls where position exceeds total are ignored, for example 4 of 3. Buttons are enabled only
	 * when the focus owner sits directly in a JXTable or viewport. A missing focus owner throws
	 * inside the try and is treated as no container.
	 */
	public void setContador(int posicao, int total) {
		if (posicao > total) {
			return;
		}

		bnNavegador.setContador(posicao, total);
		Container container;
		try {
			container = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().getParent();
		} catch (Exception e) {
			container = null;
		}
		if (container != null)
			if (container instanceof JXTable || container instanceof JViewport) {
				habilitarBotoes(Boolean.TRUE);
			}
	}

	/**
	 * Uses the table's selected row, not selectedRow. Both can differ during a row change.
	 */
	private String getCellValue(int column) {
		return getCellValue(tabScpParticipante.getSelectedRow(), column);
	}

	/**
	 * For the selected column while editing, the editor's live text is returned, because the model
	 * only gets the value when editing stops. Only the column is compared, so the editor's text is
	 * used for any row passed in. Other cells are read from the table. Failures and nulls become
	 * "".
	 */
	private String getCellValue(int row, int column) {
		int col = tabScpParticipante.getSelectedColumn();
		String value = null;
		if (col == column) {
			if (tabScpParticipante.isEditing()) {
				IEditorFocusable tce = (IEditorFocusable) tabScpParticipante.getCellEditor(row, column);
				value = tce.getEditor().getText();
			} else {
				value = (String) getValoresTM().getValueAt(row, column);
			}
		} else {
			try {
				value = (String) tabScpParticipante.getValueAt(row, column);
			} catch (Exception e) {
				value = "";
			}
		}
		return (value == null ? "" : value);
	}

	/**
	 * Returns "0" when selectedRow is outside the model. Elsewhere in the panel, "0" marks a new
	 * row.
	 */
	@Override
	public String getId() {
		if (getSelectedRow() >= 0 && getSelectedRow() < getValoresTM().getRowCount()) {
			return getValoresTM().getValor(getSelectedRow()).getId();
		}
		return "0";
	}

	@Override
	public String getNi() {
		return UtilitariosString.retiraMascara(getCellValue(0));
	}

	public String getNi(int row) {
		return UtilitariosString.retiraMascara(getCellValue(row, 0));
	}

	@Override
	public String getNome() {
		return getCellValue(1);
	}

	public String getNome(int row) {
		return getCellValue(row, 1);
	}

	@Override
	public String getPercentualParticipacao() {
		return getCellValue(2);
	}

	@Override
	public String getLucrosPagos() {
		return getCellValue(3);
	}

	@Override
	public void setId(String id) {
		getValoresTM().getValor(getSelectedRow()).setId(id);
	}

	@Override
	public void setNi(String ni) {
		getValoresTM().getValor(getSelectedRow()).setNi(ni);
	}

	/**
	 * Writes both the row object and the table cell, so a truncated name shows up at once.
	 */
	@Override
	public void setNome(String nome) {

		getValoresTM().getValor(getSelectedRow()).setNome(nome);
		tabScpParticipante.setValueAt(nome, getSelectedRow(), 1);
	}

	@Override
	public void setPercentualParticipacao(String percentual) {
		getValoresTM().getValor(getSelectedRow())
				.setPercentualParticipacao(UtilsNumber.getBigDecimal_3_1_Formatado(percentual));
	}

	@Override
	public void setPercentualParticipacao(int row, String percentual) {
		getValoresTM().getValor(row).setPercentualParticipacao(UtilsNumber.getBigDecimal_3_1_Formatado(percentual));
	}

	@Override
	public void setLucrosPagos(String lucrosPagos) {
		getValoresTM().getValor(getSelectedRow()).setLucrosPagos(UtilsNumber.getDoubleFormatado(lucrosPagos));
	}

	/**
	 * The error stays stored in erroValidador after it is shown. While it is set, setSelectedRow
	 * will not move the row.
	 */
	@Override
	public void exibirErro(final RetornoRegraValidacao retornoValidacao, boolean requestFocus) {
		try {		
			setErroValidador(retornoValidacao);
			exibindoErro = true;
			Utils.exibirMensagem(retornoValidacao);
			if (getModoEdicao() == EModoEdicao.SAIU_GRID) {
				tabScpParticipante.requestFocusInWindow();
			}
			if (requestFocus){
				grabFocusGrid(retornoValidacao.getAtributo());				
			}
			exibindoErro = false;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Maps the attribute to its column: NI to 0, name to 1, percentage to 2. Any other attribute
	 * uses column 0. The toolbar state is set before focus goes to that editor.
	 */
	private void grabFocusGrid(EAtributo atributo) {
		int column = 0;
		switch (atributo) {
		case BSCP_NI:
			column = 0;
			break;
		case BSCP_NOME:
			column = 1;
			break;
		case BSCP_PERCENTUAL:
			column = 2;
			break;
		default:
			break;
		}
		if (getValoresTM().isNewRow(getSelectedRow())) {
			habilitarInclusaoExclusao(Boolean.FALSE);
		} else {
			habilitarBotoes(Boolean.TRUE);
		}
		setEditingValores(true);
		((IEditorFocusable) tabScpParticipante.getCellEditor(this.getSelectedRow(), column)).requestFocuEditor();
	}

	/**
	 * Read and clear: a second call returns false until setSaindo runs again.
	 */
	@Override
	public boolean getSaindo() {
		boolean s = saindo;
		saindo = false;
		return s;
	}

	/**
	 * Stops editing first so that the value being typed is committed before the exit state is
	 * recorded.
	 */
	@Override
	public void setSaindo(boolean saindo) {
		if (tabScpParticipante.isEditing()) {
			tabScpParticipante.getCellEditor().stopCellEditing();
		}
		this.saindo = saindo;
	}

	/**
	 * Commits the edit, then asks for confirmation only for persisted rows, showing the formatted
	 * NI. New rows return false without asking.
	 */
	@Override
	public boolean confirmarExclusao() {
		if (tabScpParticipante.isEditing()) {
			tabScpParticipante.getCellEditor().stopCellEditing();
		}
		if (!getId().equals("0")) {
			return Utils.exibirMensagem(Mensagens.EMensagem.MSG051_INT, new String[] { UtilitariosString.formatarNi(getNi()) });
		}
		return false;
	}

	/**
	 * If removing the row leaves the model empty, a blank row is added. The previous row is then
	 * selected with cancelando raised, so the move skips validation. Example: deleting row 2 of
	 * 0..3 selects row 1. Deleting row 0 makes row 0 current.
	 */
	@Override
	public void excluir() {
		int row = getSelectedRow();
		if (tabScpParticipante.isEditing()) {
			// Usando cancelCellEditing para que não seja marcada como alterada
			// a linha na qual as células estão sendo editadas
			tabScpParticipante.getCellEditor().cancelCellEditing();
		}
		getValoresTM().excluir(row);
		if (getValoresTM().getRowCount() == 0) {
			registroEmBranco();
		}
		selecionarCelula(0, 0);
		if (row > 0) {
			setCancelando(true);
			selecionarCelula(row - 1, 0);
			setCancelando(false);
		} else {
			setSelectedRow(0);
			selecionarCelula(0, 0);
		}
		refreshTotalizadores();
	}

	@Override
	public void setHabilitar(boolean habilitar) {

	}

	@Override
	public void cancelar() {
		cancelar(-1);
	}

	/**
	 * Three cases. If the current row is persisted while a blank row exists, the row is deleted
	 * without confirmation, its id set to "0", and cancelar runs again. If the current row is new
	 * and blank rows exist, it is removed and the panel moves to rowParaSelecionar, or to the row
	 * above when that is -1; if it was the only row, it is replaced by a fresh blank one.
	 * Otherwise the snapshot is restored. Example: rows 0..2 with row 2 new, and cancelar(-1)
	 * removes row 2 and selects (1,0).
	 */
	public void cancelar(int rowParaSelecionar) {
		setErroValidador(null);
		cancelando = true;
		int row = getSelectedRow();
		if (!getId().equals("0") && getValoresTM().hasEmptyRow()) {
			controlador.excluirSemConfirmacao();
			setId("0");
			cancelar();
		} else if (getValoresTM().isNewRow(row) && getValoresTM().hasEmptyRow()) {
			if (getValoresTM().getRowCount() - 1 == 0) {
				if (tabScpParticipante.getCellEditor() != null) {
					tabScpParticipante.getCellEditor().cancelCellEditing();
				}
				selecionarCelula(row, 0);
				getValoresTM().excluir(row);
				registroEmBranco();
			} else {
				tabScpParticipante.editingStopped(new ChangeEvent(tabScpParticipante));
				getValoresTM().excluir(row);
				if (rowParaSelecionar == -1) {
					selecionarCelula(row - 1, 0);
				} else {
					selecionarCelula(rowParaSelecionar, 0);
				}
			}
		} else {
			desfazer();
		}

		if (!isNewRecord()) {
			habilitarInclusaoExclusao(Boolean.TRUE);
		}
		cancelando = false;
	}

	/**
	 * A second blank row is never added while one exists, and nothing is added when the focus
	 * owner after grabFocus is a button.
	 */
	@Override
	public void incluir() {
		tabScpParticipante.grabFocus();
		if (!(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JButton)
				&& !getValoresTM().hasEmptyRow()) {
			registroEmBranco();
			habilitarInclusaoExclusao(Boolean.FALSE);
		}
	}

	/**
	 * Undo is enabled in both cases, so a new row can always be cancelled.
	 */
	private void habilitarInclusaoExclusao(boolean b) {
		bnNavegador.habilitar(b, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR);
		bnNavegador.habilitar(true, EBotaoNavegacao.DESFAZER);
	}

	@Override
	public void refreshTotalizadores() {
		String valorTotal = UtilsNumber.getBigDecimal_3_1_Formatado(String.valueOf(getValoresTM().getTotalPercentuais()));
		lblTotalPercentuais.setText(valorTotal);
		lblTotalValorPago.setText(UtilsNumber.getDoubleFormatado(getValoresTM().getTotalLucrosPagos()));
	}

	@Override
	public void tableChanged(TableModelEvent e) {
	}

	/**
	 * The table is unfocusable while loading. hasLostFocus reports exactly this state.
	 */
	@Override
	public void setCarregando(boolean carregando) {
		if (carregando) {
			tabScpParticipante.setFocusable(false);
		} else {
			tabScpParticipante.setFocusable(true);
		}
		this.carregando = carregando;

	}

	/**
	 * Does nothing with one row or fewer. Otherwise the row is clamped and the column kept.
	 * Example: ANTERIOR on row 0 gives -1, clamped to 0; PROXIMO on the last row gives the row
	 * count, moved back to the last index.
	 */
	@Override
	public void navegar(EBotaoNavegacao comando) {
		int col = tabScpParticipante.getSelectedColumn();
		int row = getSelectedRow();
		if (tabScpParticipante.getRowCount() > 1) {

			switch (comando) {
			case PRIMEIRO:
				row = 0;
				break;
			case ANTERIOR:
				row--;
				break;
			case PROXIMO:
				row++;
				break;
			case ULTIMO:
				row = tabScpParticipante.getRowCount() - 1;
				break;
			default:
				break;
			}
			if (row < 0) {
				row = 0;
			} else if (row == tabScpParticipante.getRowCount()) {
				row--;
			}
			selecionarCelula(row, col);
			setSelectedRow(row);
		}
	}

	@Override
	public int getPosicao() {
		return getSelectedRow() + 1;
	}

	@Override
	public int getTotal() {
		return tabScpParticipante.getRowCount();
	}

	public boolean isCancelando() {
		return cancelando;
	}

	public void setCancelando(boolean cancelando) {
		this.cancelando = cancelando;
	}

	@Override
	public boolean hasLostFocus() {
		return !tabScpParticipante.isFocusable();
	}

	@Override
	public boolean podeFechar() {
		return false;
	}

	@Override
	public int getSelectedRow() {
		return selectedRow;
	}

	/**
	 * Same as setSelectedRow but without the same-row check, so positioning on the current row
	 * still runs mudouLinha. The row moves only if podeMudarLinha allows it and no validation
	 * error is pending.
	 */
	public void setSelectedRowPosicionar(int row) {
		if (row > -1) {
			previousRow = selectedRow;
			if (!podeMudarLinha()) {
				return;
			}
			if (getErroValidador() == null) {
				selectedRow = row;
				mudouLinha();
			}
		}
	}

	/**
	 * Ignored for negative rows and for re-selecting the current row when it is new (id "0"). A
	 * persisted current row is re-processed, which refreshes its snapshot.
	 */
	public void setSelectedRow(int row) {
		if (row >= 0 && (row != selectedRow || !getId().equals("0"))) {
			previousRow = selectedRow;
			if (!podeMudarLinha()) {
				return;
			}
			if (getErroValidador() == null) {
				selectedRow = row;
				mudouLinha();
			}
		}
	}

	/**
	 * Any move is allowed while cancelling. If the row has both NI and name, or the table
	 * selection has moved away from selectedRow, the controller decides; on an error the old row's
	 * NI cell is selected, focused and the error shown. Otherwise focus returns to the empty NI
	 * cell, or failing that the empty name cell, and the move is refused. getNi and getNome read
	 * the table's selected row.
	 */
	private boolean podeMudarLinha() {
		if (cancelando) {
			return true;
		}

		if ((!getNi().isEmpty() && !getNome().isEmpty()) || this.selectedRow != tabScpParticipante.getSelectedRow()) {
			RetornoRegraValidacao retornoValidacao = controlador.podeMudarLinha();
			if (retornoValidacao != null) {
				selecionarCelula(selectedRow, 0);
				this.niEditor.requestFocuEditor();
				exibirErro(retornoValidacao, Boolean.FALSE);
				return Boolean.FALSE;
			}
			return Boolean.TRUE;
		} else if (getNi().isEmpty()) {
			selecionarCelula(selectedRow, 0);
		} else if (getNome().isEmpty()) {
			selecionarCelula(selectedRow, 1);
		}
		return false;
	}

	/**
	 * The row argument is ignored. It only runs cancelar().
	 */
	private void cancelNewRecord(int row) {
		this.cancelar();
	}

	/**
	 * Marks the row as new or persisted first, because atualizarOld skips the snapshot for new
	 * rows. The controller is told on the event queue, after the current selection handling has
	 * finished.
	 */
	private void mudouLinha() {
		if (getId().equals("0")) {
			novoRegistro = true;
		} else {
			novoRegistro = false;
		}
		atualizarOld();
		refreshTotalizadores();
		setContador(getSelectedRow() + 1, tabScpParticipante.getRowCount());
		if (!tabScpParticipante.isShowing()) {
			habilitarBotoes(Boolean.TRUE);
		}

		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				controlador.mudouScpParticipante();
			}
		});
	}

	/**
	 * Checks the range before calling isNewRow, so an out-of-range selectedRow returns false.
	 */
	private boolean isNewRecord() {
		if (getSelectedRow() >= 0 && getSelectedRow() < getValoresTM().getRowCount()
				&& getValoresTM().isNewRow(getSelectedRow())) {
			return true;
		}
		return false;
	}

	/**
	 * Caches the model installed in the constructor on first use.
	 */
	private ScpParticipanteTableModel getValoresTM() {
		if (valoresTM == null) {
			valoresTM = (ScpParticipanteTableModel) tabScpParticipante.getModel();
		}
		return valoresTM;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
	}

	/**
	 * Enables or disables all three buttons, then turns include and delete back off for a new row.
	 */
	private void habilitarBotoes(boolean habilitar) {
		bnNavegador.habilitar(habilitar, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR);
		if (isNewRecord()) {
			habilitarInclusaoExclusao(Boolean.FALSE);
		}
	}

	@Override
	public void atualizarOld() {
		// Values are read from the table view at selectedRow, so they carry the view's text, not
		// the editor's.
		if (!novoRegistro) {
			idOld = getId();
			niOld = (String) tabScpParticipante.getValueAt(getSelectedRow(), 0);
			nomeOld = (String) tabScpParticipante.getValueAt(getSelectedRow(), 1);
			percentualParticipacaoOld = (String) tabScpParticipante.getValueAt(getSelectedRow(), 2);
			lucrosPagosOld = (String) tabScpParticipante.getValueAt(getSelectedRow(), 3);
		}
	}

	private void limparOld() {
		idOld = "0";
		niOld = "";
		nomeOld = "";
		percentualParticipacaoOld = "";
		lucrosPagosOld = "";
	}

	/**
	 * Editing is cancelled before restoring. Otherwise stopping it later could write the typed
	 * text over the restored values. For a new row the snapshot was blanked by limparOld, so undo
	 * empties it. fireTableDataChanged repaints every row.
	 */
	private void desfazer() {
		int col = tabScpParticipante.getSelectedColumn();
		int row = getSelectedRow();
		tabScpParticipante.requestFocusInWindow();
		if (tabScpParticipante.isEditing()) {
			// Usando cancelCellEditing para que não seja marcada como alterada
			// a linha na qual as células estão sendo editadas
			tabScpParticipante.getCellEditor().cancelCellEditing();
		}
		if (row >= tabScpParticipante.getRowCount()) {
			return;
		}

		getValoresTM().getValor(row).setNi(niOld);
		getValoresTM().getValor(row).setNome(nomeOld);
		getValoresTM().getValor(row).setPercentualParticipacao(percentualParticipacaoOld);
		getValoresTM().getValor(row).setLucrosPagos(lucrosPagosOld);
		getValoresTM().fireTableDataChanged();
		selecionarCelula(row, 0);
	}

	@Override
	public void atualizarContador(int posicao, int total) {
		setContador(posicao, total);
	}

	@Override
	public void habilitarBotoes(boolean habilitar, EBotaoNavegacao... botao) {
	}

	/**
	 * Finds the row whose id matches the participant's id. A non-positive id stays on row 0, and
	 * an id not found leaves row equal to the row count. selectedRow is reset to 0 first, so the
	 * positioning starts from the top. Example: ids 5, 7, 9 and target 7 give row 1.
	 */
	@Override
	public void posicionar(SociedadeContaParticipacaoParticipante scpParticipante) {
		int row = 0;
		ScpParticipanteTableModel model = (ScpParticipanteTableModel) tabScpParticipante.getModel();
		if (scpParticipante.getScppId() > 0) {
			for (row = 0; row < tabScpParticipante.getRowCount(); row++) {
				if (model.getValor(row).getId().equals(String.valueOf(scpParticipante.getScppId()))) {
					break;
				}
			}
		}
		selectedRow = 0;
		tabScpParticipante.changeSelection(row, 0, false, false);
		setSelectedRowPosicionar(row);
	}

	/**
	 * Passed as the last record so that adicionar refreshes the counter. The snapshot is cleared
	 * so that undo on this row blanks it.
	 */
	private void registroEmBranco() {
		adicionar("0", "", "", "", "", true);
		limparOld();
		habilitarInclusaoExclusao(Boolean.FALSE);
	}

	@Override
	public void exibirRegistroEmBranco() {
		registroEmBranco();
	}

	/**
	 * When disabling, the value paid total is blanked as well. When enabling, the toolbar is
	 * re-enabled, subject to the new-row rule.
	 */
	@Override
	public void habilitarValores(boolean habilitar) {
		Utils.setPanelEnabled(this, habilitar);
		if (habilitar) {
			habilitarBotoes(habilitar);
		} else {
			lblTotalValorPago.setText("");
		}
	}

	/**
	 * Any validation error is cleared first. Validation is skipped (true) while the table is
	 * hidden, while cancelling, or while a navigation button is pressed, and once when
	 * naoVerificar is set. For a yes/no warning, only a "no" answer fails. Other messages are
	 * shown and fail. On failure the editor gets focus back. On success, Enter advances to the
	 * next cell.
	 */
	public boolean validar(final TableCellEditor editor, final EAtributo atributo) {
		setErroValidador(null);
		if (this.tabScpParticipante.isShowing() && !cancelando) {
			if (ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado()) {
				return Boolean.TRUE;
			}
			if (!naoVerificar) {
				RetornoRegraValidacao retorno = controlador.validar(atributo);
				setErroValidador(retorno);
				if (retorno != null) {
					if (retorno.getEMensagem().getTipoMsg() == ETipoMsg.INT
							&& retorno.getEMensagem().getNivelSeveridade() == ENivelSeveridade.AVISO_SIM_NAO) {
						if (retorno.getEMensagem().getRetornoSimOuNao().toChar().equals(ETipoCharacter.FALSE.toChar())) {
							((IEditorFocusable) editor).requestFocuEditor();
							return Boolean.FALSE;
						}
					} else {
						exibirErro(retorno, Boolean.FALSE);
						((IEditorFocusable) editor).requestFocuEditor();
						return Boolean.FALSE;
					}
				}

				if (((IEditorFocusable) editor).isPressedEnter()) {
					avancarProximaCelula();
				}
			}
			naoVerificar = false;
			return Boolean.TRUE;
		} else {
			return Boolean.TRUE;
		}

	}

	/**
	 * Enter moves along a row. After column 2 it wraps to column 0 of the next row. On the last
	 * row it stays there and focus goes to the values table. Example: with 3 rows, (1,2) goes to
	 * (2,0), and (2,2) stays at (2,0) and focuses the values table.
	 */
	private void avancarProximaCelula() {
		int row = 0;
		int col = tabScpParticipante.getSelectedColumn();
		row = tabScpParticipante.getSelectedRow();
		if (col == 2) {
			col = -1;
			row++;
			if (row == tabScpParticipante.getRowCount()) {
				row--;
				carregando = true;
				setDefaultFocoTabValores();
			}
		}
		selecionarCelula(row, col + 1);
		carregando = false;
	}

	/**
	 * Deferred to the event queue so it runs after the current focus change. Editing in the values
	 * table is committed, and (0,0) is selected. An empty values table throws
	 * IndexOutOfBoundsException, which is ignored.
	 */
	public void setDefaultFocoTabValores() {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				if (getTabelaValores().isShowing()) {
					getTabelaValores().requestFocusInWindow();
				}
				if (getTabelaValores().isEditing()) {
					getTabelaValores().getCellEditor().stopCellEditing();
				}
				try {
					getTabelaValores().changeSelection(0, 0, false, false);
				} catch (IndexOutOfBoundsException e) {
				}
			}
		});
	}
	
	@Override
	public void keyTyped(KeyEvent e) {

	}

	/**
	 * Pressing Up on a blank row below the first cancels it, which removes a new blank row.
	 * Alt+Insert and Alt+Delete press the toolbar's include and delete buttons.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_UP) {

			if (getNi().isEmpty() && getNome().isEmpty() && getSelectedRow() > 0) {
				this.cancelar();
			}
		} else {
			if (e.isAltDown() && e.getKeyCode() == KeyEvent.VK_INSERT) {
				this.bnNavegador.getBtoIncluir().doClick();
			} else if (e.isAltDown() && e.getKeyCode() == KeyEvent.VK_DELETE) {
				this.bnNavegador.getBtoExcluir().doClick();
			}
		}
	}

	/**
	 * Esc cancels on key release, so the key press has already reached the editor.
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			this.cancelar();// ESCAPE
		}
	}

	/**
	 * Registered on every column editor. Gaining focus from a component inside a JXTable marks the
	 * values as being edited and refreshes the counter.
	 */
	@Override
	public void focusGained(FocusEvent e) {
		if (getOppositeParent(e.getOppositeComponent()) != null) {
			setEditingValores(true);
			atualizarContador(getSelectedRow() + 1, tabScpParticipante.getRowCount());
		}
	}

	/**
	 * Losing focus to a component outside any JXTable re-enables the buttons and clears the
	 * editing flag.
	 */
	@Override
	public void focusLost(FocusEvent e) {
		if (getOppositeParent(e.getOppositeComponent()) == null) {
			habilitarBotoes(Boolean.TRUE);
			setEditingValores(false);
		}
	}

	private void setEditingValores(boolean editing) {
		editingValores = editing;
	}

	private boolean editingValores;

	@Override
	public boolean isEditingValores() {
		return editingValores;
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {

	}

	@Override
	public void selecionarCelula(int row, int col) {

		tabScpParticipante.changeSelection(row, col, false, false);
	}

	@Override
	public EViewOption getViewOption() {
		return viewOption;
	}

	@Override
	public void setViewOption(EViewOption viewOption) {
		this.viewOption = viewOption;
	}

	@Override
	public JDirfTable getTabelaValores() {
		return this.tabValores.getTable();
	}

	public void setVisibleTabelaValores(boolean visivel) {
		this.tabValores.setVisible(visivel);
	}

	public EModoEdicao getModoEdicao() {
		return modoEdicao;
	}

	/**
	 * Leaving the grid with a row that is not blank runs the controller's full validation, so the
	 * controller must be set before any SAIU_GRID.
	 */
	public void setModoEdicao(EModoEdicao modoEdicao) {
		this.modoEdicao = modoEdicao;
		if (modoEdicao == EModoEdicao.SAIU_GRID) {
			if (!camposEmBranco()) {
				controlador.validarTudo();
			}
		}
	}

	/**
	 * A row counts as blank when both NI and name are empty. Percentage and value are not checked.
	 */
	private boolean camposEmBranco() {
		return this.getNi().isEmpty() && this.getNome().isEmpty();
	}

	@Override
	public boolean isTodosCamposEmBranco() {
		return getNi().isEmpty() && getNome().isEmpty();
	}

	/**
	 * Tracks whether focus is inside this grid. Leaving for a component outside any JXTable that
	 * is not a button, or for a different table, switches to SAIU_GRID. Focus coming back switches
	 * to ENTROU_GRID.
	 */
	class Foco extends FocusAdapter {
		@Override
		public void focusLost(FocusEvent e) {

			if (getOppositeParent(e.getOppositeComponent()) == null && getModoEdicao() == EModoEdicao.ENTROU_GRID
					&& !(e.getOppositeComponent() instanceof JButton)) {

				setModoEdicao(EModoEdicao.SAIU_GRID);

			} else if (getOppositeParent(e.getOppositeComponent()) != null
					&& getOppositeParent(e.getOppositeComponent()) != tabScpParticipante) {

				setModoEdicao(EModoEdicao.SAIU_GRID);
			}
		}

		@Override
		public void focusGained(FocusEvent e) {

			if (getModoEdicao() == EModoEdicao.SAIU_GRID) {

				setModoEdicao(EModoEdicao.ENTROU_GRID);
			}
		}
	}

	@Override
	public void lockLinha() {
		this.lockLinha = true;
	}

	public RetornoRegraValidacao getErroValidador() {
		return erroValidador;
	}

	public void setErroValidador(RetornoRegraValidacao retorno) {
		this.erroValidador = retorno;
	}

	/**
	 * Removes the current row only when it is new, not the first, the last, blank in NI and name,
	 * and being edited. The panel then goes back to row 0. Exceptions are ignored.
	 */
	@Override
	public void verificarRemoverRegistroNovoVazio() {
		try {
			int row = this.getSelectedRow();
			if (this.getId().equals("0")) { // É um registro novo
				if (row > 0) { // Não é o primeiro registro
					if (this.getValoresTM().getRowCount() - 1 == row) { // Último registro
						if (this.isTodosCamposEmBranco()) {
							if (this.tabScpParticipante.isEditing()) {
								setErroValidador(null);
								cancelar(0);
								setSelectedRow(0);
							}
						}
					}
				}
			}
		} catch (Exception e) {

		}
	}
}
