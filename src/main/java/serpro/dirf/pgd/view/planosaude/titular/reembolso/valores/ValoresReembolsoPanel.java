/*
 * Shows an editable four-column grid of health-plan reimbursement entries (document number, name,
 * amount paid in the calendar year, amount paid in earlier years), with column totals and a
 * toolbar for include, delete and undo. It serves as the view for an IValoresReembolsoControlador:
 * every cell editor's isValid goes through validar, which asks the controller to check the
 * attribute for the titular or dependent mode, shows any error and advances a cell on Enter. The
 * panel tracks its own current row in selectedRow; setSelectedRow cancels an unsaved new row, lets
 * the controller veto the move, then snapshots the row into the *Old fields that undo restores.
 * The flags cancelando, saindo, carregando and naoVerificar switch validation off during undo,
 * exit or programmatic moves. setControlador must run before any editing or toolbar click, because
 * those paths call the controller directly.
 */
package serpro.dirf.pgd.view.planosaude.titular.reembolso.valores;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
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
import serpro.dirf.pgd.components.editor.NIEditor;
import serpro.dirf.pgd.components.editor.ValorCellEditor;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.planosaude.IValoresReembolsoControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.MultiLineHeaderRenderer;
import serpro.ppgd.negocio.Valor;

/**
 * Registers itself as key, focus and mouse listener on the cell editors' text components; the
 * table-model and list-selection callbacks have empty bodies, so row changes reach the panel
 * through the renderer calling setSelectedRow.
 */
public class ValoresReembolsoPanel extends JXPanel implements IVisao,
		IValoresReembolsoVisao, INavegadorVisao, TableModelListener,
		ListSelectionListener, KeyListener, FocusListener, MouseListener {
	/**
	 * Number of columns whose editors get this panel as focus listener in setEditoresColunas; it
	 * must not exceed the model's column count.
	 */
	private static final int TOTAL_COLUNAS = 4;
	private JXTable tabValoresReembolso;
	protected boolean exibindoErro;
	private ToolBarNavegacaoPanel bnNavegador;
	private IValoresReembolsoControlador controlador;
	private boolean saindo;
	private boolean cancelando;
	private boolean carregando;
	private ListSelectionModel listSelectionModel;
	/**
	 * The *Old fields hold the selected row as it was when last snapshotted by atualizarOld;
	 * desfazer writes them back, and limparOld resets them to blanks with idOld "0".
	 */
	private String cpfOld;
	private String nomeOld;
	private String valorAnoCalendarioOld;
	private String valorAnosAnterioresOld;
	private String valorPagoAnoOld;
	private ValoresReembolsoTableModel valoresTM;
	/**
	 * The panel's current row, which may lag the JTable selection: it changes only in
	 * setSelectedRow, and stays put when the controller refuses the move. Model and view indices
	 * coincide because sorting is off.
	 */
	private int selectedRow;
	private String idOld;
	/**
	 * Set by mudouLinha when the current row's id is "0"; while true, atualizarOld clears the
	 * snapshot instead of copying the row.
	 */
	private boolean novoRegistro;
	public int verificar;
	/**
	 * When set from outside, validar skips one controller check and then resets it to false.
	 */
	public boolean naoVerificar;
	private JXLabel lblTotalValorPagoAnosAnteriores;
	private double irrf;
	private Object lastEditor;
	/**
	 * Row that was current before the last change attempt in setSelectedRow, recorded even if the
	 * move is then vetoed.
	 */
	private int previousRow;
	/**
	 * True while focus moves between components inside a JXTable; reported through
	 * isEditingValores.
	 */
	private boolean editingValores;
	private NIEditor niEditor;
	private AlfaEditor nomeEditor;
	private ValorCellEditor valorPagoAnosAnterioresEditor;
	private ValorCellEditor valorPagoAnoCalendario;
	private JXLabel lblTotalValorPagoAnoCalendario;
	private EViewOption viewOption;
	/**
	 * Name-length limit chosen from the document length (person or company limit); shared by the
	 * NI editor and the name document listener and read later inside invokeLater runnables.
	 */
	private int tamMax;
	/**
	 * The name editor's text component, used to write back truncated text.
	 */
	private JTextComponent componente;

	public ValoresReembolsoPanel(EViewOption viewOption) {
		// Copia o valor da celula e aceita soltar valores apenas nas colunas de valor
		class TransferDirfHandler extends TransferHandler {
			@Override
			public int getSourceActions(JComponent c) {
				return COPY;
			}

			/**
			 * Exports the selected cell's model value as plain text; the cast to String means
			 * every column must hold String values.
			 */
			@Override
			public Transferable createTransferable(JComponent comp) {
				JTable table = (JTable) comp;
				int row = table.getSelectedRow();
				int col = table.getSelectedColumn();
				String value = (String) table.getModel().getValueAt(row, col);
				StringSelection transferable = new StringSelection(value);
				table.getModel().setValueAt(value, row, col);
				return transferable;
			}

			/**
			 * Accepts any transfer offering a string flavour; the column restriction is applied
			 * only when the drop happens.
			 */
			@Override
			public boolean canImport(TransferHandler.TransferSupport info) {
				if (!info.isDataFlavorSupported(DataFlavor.stringFlavor)) {
					return false;
				}
				return true;
			}

			/**
			 * Handles drops only, so pasting through this handler returns false. Dropped text is
			 * read as a Brazilian-style number: "1.234,56" loses its dots to become "1234,56", the
			 * comma turns into a dot giving 1234.56, and that double is reformatted by
			 * getDoubleFormatado.
			 */
			@Override
			public boolean importData(TransferHandler.TransferSupport support) {
				if (!support.isDrop()) {
					return false;
				}
				if (!canImport(support)) {
					return false;
				}
				JTable table = (JTable) support.getComponent();
				JTable.DropLocation dl = (JTable.DropLocation) support
						.getDropLocation();
				int row = dl.getRow();
				int col = dl.getColumn();
				// Only columns 2 and 3 hold money amounts, so drops on the document or name
				// columns are refused.
				if (col != 2 && col != 3) {
					return false;
				}
				String data;
				try {
					data = (String) support.getTransferable().getTransferData(
							DataFlavor.stringFlavor);
					data = UtilsNumber.getDoubleFormatado(Double
							.parseDouble(data.replaceAll("\\.", "")
									.replaceAll("\\,", ".")));
				} catch (UnsupportedFlavorException e) {
					e.printStackTrace();
					return false;
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
				// The trimmed value goes into the model, the cell is opened for editing and an
				// update event is fired so the renderer repaints it.
				valoresTM.setValueAt(data.trim(), row, col);
				table.editCellAt(row, col);
				valoresTM.fireTableCellUpdated(row, col);
				return true;
			}
		}

		// The outer panel and the inner one share the name "pnlDependente"; the inner panel's
		// mouse listener compares the focus owner's grandparent against this name.
		setName("pnlDependente");
		setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("500px:grow"),
						FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, }));
		AplicarTema.painel(this, true);

		this.viewOption = viewOption;

		JXPanel pnlDependente = new JXPanel();
		// When the pointer enters the inner panel while the focus owner's grandparent is named
		// "pnlDependente", a shared flag is raised through Utils.setSaindoResponsavelPgto; leaving
		// the panel always lowers it. Each link of the parent chain is checked for null first.
		pnlDependente.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent arg0) {
				if (KeyboardFocusManager
						.getCurrentKeyboardFocusManager().getFocusOwner() != null
						&& KeyboardFocusManager
								.getCurrentKeyboardFocusManager()
								.getFocusOwner().getParent() != null) {
					Container parent = KeyboardFocusManager
							.getCurrentKeyboardFocusManager().getFocusOwner()
							.getParent();
					Container parentParent = parent != null ? parent
							.getParent() : null;

					if (parent != null && parentParent != null) {
						String name = parentParent.getName() != null ? parentParent
								.getName() : "";

						if (name.equals("pnlDependente")) {
							Utils.setSaindoResponsavelPgto(true);
						}
					}
				}
			}

			@Override
			public void mouseExited(MouseEvent arg0) {
				Utils.setSaindoResponsavelPgto(false);
			}

		});
		pnlDependente.setName("pnlDependente");
		AplicarTema.painel(pnlDependente, false);
		add(pnlDependente, "2, 2, fill, fill");
		// Row 2 holds the toolbar, row 4 the scrolling grid and row 6 the totals strip.
		pnlDependente.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("right:4dlu:grow"),
				ColumnSpec.decode("right:500px:grow"),
				FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
						RowSpec.decode("default:grow"),
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
						RowSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_ROWSPEC, }));
		irrf = 0.00;

		tabValoresReembolso = new JXTable();
		tabValoresReembolso.setName("tabDependentes");
		tabValoresReembolso.addFocusListener(new Foco());
		// When the pointer enters the grid while focus is elsewhere and the focus owner is not a
		// component inside a JXTable, the grid takes focus so the keyboard acts on it without a
		// click; an active cell editor is left alone.
		tabValoresReembolso.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				if (tabValoresReembolso != null
						&& !tabValoresReembolso.hasFocus()) {
					if (KeyboardFocusManager.getCurrentKeyboardFocusManager()
							.getFocusOwner() != null) {
						if (!(KeyboardFocusManager
								.getCurrentKeyboardFocusManager()
								.getFocusOwner().getParent() instanceof JXTable)) {
							tabValoresReembolso.grabFocus();
						}
					}
				}
			}
		});
		tabValoresReembolso.setBorder(new LineBorder(Theme.sub5Color
				.getColor()));
		tabValoresReembolso.getTableHeader().setReorderingAllowed(false);
		// Cell selection keeps a meaningful selected column, which getCellValue, navegar and
		// avancarProximaCelula depend on.
		tabValoresReembolso.setCellSelectionEnabled(true);
		listSelectionModel = tabValoresReembolso.getSelectionModel();
		listSelectionModel.addListSelectionListener(this);
		// Sorting is off so view rows equal model rows; the code freely mixes
		// table.getValueAt(row, …) with getValoresTM().getValor(row).
		tabValoresReembolso.setSortsOnUpdates(false);
		tabValoresReembolso.setSortable(false);
		tabValoresReembolso.setModel(new ValoresReembolsoTableModel());
		tabValoresReembolso.getModel().addTableModelListener(this);
		// Editors are looked up by column index, so this runs only after the model has created the
		// columns.
		setEditoresColunas();
		setColumnWidth(0, 125, 125);
		// Passing 0 as the maximum leaves the name column without a maximum width, so it absorbs
		// any extra width while the other three stay fixed.
		setColumnWidth(1, 178, 0);
		setColumnWidth(2, 103, 103);
		setColumnWidth(3, 103, 103);

		// Besides aligning and formatting, this renderer drives behaviour: a focused cell is put
		// into editing at once, and painting a selected cell updates the panel's current row.
		tabValoresReembolso.setDefaultRenderer(Object.class,
				new DefaultTableCellRenderer() {
					@Override
					public Component getTableCellRendererComponent(JTable table,
							Object value, boolean isSelected, boolean hasFocus,
							final int row, final int column) {
						if (column == 0) {
							setHorizontalAlignment(JTextField.CENTER);
						} else if (column == 1) {
							setHorizontalAlignment(JTextField.LEFT);
						} else if (column == 2) {
							setHorizontalAlignment(JTextField.RIGHT);
						} else if (column == 3) {
							setHorizontalAlignment(JTextField.RIGHT);
						}

						if (hasFocus) {
							if (table.editCellAt(row, column)) {
								Component editor = table.getEditorComponent();
								editor.requestFocusInWindow();
							}
						} else {
							if (value != null) {
								if (column == 0) {
									String fmt = UtilitariosString
											.retiraMascara((String) value);
									// The mask is stripped first; a length equal to the CPF size
									// gets the CPF mask, a length equal to the CNPJ size gets the
									// CNPJ mask, and any other length is shown as stored.
									if (fmt.trim().length() == AtributoNegocio.TAMANHO_CPF) {
										value = UtilitariosString
												.formataCPF(fmt);
									} else if (fmt.trim().length() == AtributoNegocio.TAMANHO_CNPJ) {
										value = UtilitariosString
												.formataCNPJ(fmt);
									}
								} else if (column == 2) {
									// Money columns are parsed to a double and reformatted so
									// stored text displays with uniform decimals.
									value = UtilsNumber.getDoubleFormatado(UtilsNumber
											.getDouble(value.toString()));
								} else if (column == 3) {
									value = UtilsNumber.getDoubleFormatado(UtilsNumber
											.getDouble(value.toString()));
								}
							}
						}
						// Renderers run while painting, so the row change and button updates are
						// deferred to the event queue. Repeated paints are harmless because
						// setSelectedRow returns at once when the row is unchanged; for a focused
						// cell, include and delete are enabled only on saved rows.
						if (isSelected) {
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									setSelectedRow(row);
									if (hasFocus) {
										if (getValoresTM().isNewRow(row)) {
											habilitarInclusaoExclusao(false);
										} else {
											habilitarInclusaoExclusao(true);
										}
									}
								}
							});
						}

						return super.getTableCellRendererComponent(table,
								value, isSelected, hasFocus, row, column);
					}
				});

		// One shared multi-line header renderer is installed on every column.
		MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer(
				tabValoresReembolso.getColumnModel().getColumnCount() - 1);
		Enumeration colunas = tabValoresReembolso.getColumnModel()
				.getColumns();
		while (colunas.hasMoreElements()) {
			((TableColumn) colunas.nextElement())
					.setHeaderRenderer(renderer);
		}

		// The base name differs between titular and dependent mode, giving the toolbar's buttons
		// distinct names per mode.
		bnNavegador = new ToolBarNavegacaoPanel(EBotaoNavegacao.CONTADOR,
				EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR,
				EBotaoNavegacao.DESFAZER);
		if (this.viewOption == EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR) {
			bnNavegador.setNomeBase("ReembolsoTitular");
		} else {
			bnNavegador.setNomeBase("ReembolsoDependente");
		}
		// Undo always runs cancelar; include and delete run only when controller.podeFechar()
		// allows it. Include adds a blank row, selects its first cell and opens that cell's
		// editor.
		bnNavegador
				.setNavegacaoHandler(new IToolBarNavegacaoHandler() {
					@Override
					public void actionHandler(
							EBotaoNavegacao botaoNavegacao) {
						if (botaoNavegacao == EBotaoNavegacao.DESFAZER) {
							cancelar();
						} else if (controlador.podeFechar()) {
							switch (botaoNavegacao) {
							case INCLUIR:
								incluir();
								selecionarCelula(tabValoresReembolso
										.getRowCount() - 1, 0);
								tabValoresReembolso.editCellAt(
										getSelectedRow(), 0);

								break;
							case EXCLUIR:
								controlador.excluir();
								break;
							default:
								break;
							}
						}
					}
				});
		pnlDependente.add(bnNavegador, "2, 2, right, fill");

		final JScrollPane scrollPane = new JScrollPane(tabValoresReembolso);
		scrollPane
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER,
				Utils.getGridCorner());

		pnlDependente.add(scrollPane, "1, 4, 2, 1, fill, fill");

		// The two 103px columns line up with the 103px widths of grid columns 2 and 3, so each
		// total sits under its amount column.
		JXPanel pnlTotal = new JXPanel();
		AplicarTema.painel(pnlTotal, false);
		pnlDependente.add(pnlTotal, "2, 6, fill, bottom");
		pnlTotal
				.setLayout(new FormLayout(new ColumnSpec[] {
						FormSpecs.RELATED_GAP_COLSPEC,
						FormSpecs.GROWING_BUTTON_COLSPEC,
						FormSpecs.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("103px"),
						FormSpecs.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("103px"),
						FormSpecs.UNRELATED_GAP_COLSPEC,
						FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
						FormSpecs.RELATED_GAP_ROWSPEC,
						RowSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_ROWSPEC }));

		JXLabel lblTotalresponsvel = new JXLabel();
		lblTotalresponsvel.setText("Total");
		pnlTotal.add(lblTotalresponsvel, "2, 2, right, default");

		final JXPanel pnlTotalValorPagoAnoCalendario = new JXPanel();
		AplicarTema.painel(pnlTotalValorPagoAnoCalendario, false);
		pnlTotal.add(pnlTotalValorPagoAnoCalendario, "4, 2, fill, fill");
		pnlTotalValorPagoAnoCalendario.setLayout(new BorderLayout(0, 0));

		lblTotalValorPagoAnoCalendario = new JXLabel();
		lblTotalValorPagoAnoCalendario.setText("0,00");
		pnlTotalValorPagoAnoCalendario.add(lblTotalValorPagoAnoCalendario,
				BorderLayout.EAST);

		JXPanel pnlTotalValorPagoAnosAnteriores = new JXPanel();
		AplicarTema.painel(pnlTotalValorPagoAnosAnteriores, false);
		pnlTotal.add(pnlTotalValorPagoAnosAnteriores, "6, 2, fill, fill");
		pnlTotalValorPagoAnosAnteriores.setLayout(new BorderLayout(0, 0));

		lblTotalValorPagoAnosAnteriores = new JXLabel();
		lblTotalValorPagoAnosAnteriores.setText("0,00");
		pnlTotalValorPagoAnosAnteriores.add(lblTotalValorPagoAnosAnteriores,
				BorderLayout.EAST);

		// Undo starts disabled until editing begins.
		bnNavegador.habilitar(false, EBotaoNavegacao.DESFAZER);

	}

	/**
	 * Walks up the parent chain and returns the first JXTable found, or null when there is none or
	 * the start is null; focus handlers use it to tell whether the other side of a focus change
	 * lies inside a table.
	 */
	protected Component getOppositeParent(Component component) {
		Component resultingFrame = null;
		while (component != null && resultingFrame == null) {
			if (component instanceof JXTable) {
				resultingFrame = component;
			} else {
				component = component.getParent();
			}

		}
		return resultingFrame;
	}

	protected void checkFocusedTable() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();

	}

	/**
	 * Makes a column non-resizable with preferred and minimum width equal to width; the maximum is
	 * fixed only when maxWidth equals width, so any other value leaves the column free to grow.
	 */
	private void setColumnWidth(int col, int width, int maxWidth) {
		tabValoresReembolso.getColumnModel().getColumn(col)
				.setResizable(false);
		tabValoresReembolso.getColumnModel().getColumn(col)
				.setPreferredWidth(width);
		tabValoresReembolso.getColumnModel().getColumn(col).setMinWidth(
				width);
		if (maxWidth == width) {
			tabValoresReembolso.getColumnModel().getColumn(col).setMaxWidth(
					width);
		}
	}

	/**
	 * Every editor's isValid delegates to validar with the attribute matching the current mode, so
	 * all editing is checked by the controller. The NI editor also resets the name limit, and the
	 * name editor enforces it.
	 */
	private void setEditoresColunas() {
		niEditor = new NIEditor() {
			@Override
			public boolean isValid() {
				boolean valido;
				if (viewOption == EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR) {
					valido = validar(this, EAtributo.REEMBOLSO_TIT_NI);
				} else {
					valido = validar(this, EAtributo.REEMBOLSO_DEP_NI);
				}
				// After a valid document number, the name limit is taken from its length: CPF
				// length selects the person limit, anything else the company limit. A longer
				// existing name is cut later on the event queue rather than during the editor's
				// validation.
				if (valido) {
					cancelando = false;
					if (getNi().length() == AtributoNegocio.TAMANHO_CPF) {
						tamMax = AtributoNegocio.TAMANHO_NOME_PF;
					} else {
						tamMax = AtributoNegocio.TAMANHO_NOME_PJ;
					}
					if (getNome().length() > tamMax) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								try {
									String txt = getNome().substring(0,
											tamMax);
									setNome(txt);
								} catch (Exception e1) {
									e1.printStackTrace();
								}

							}
						});
					}
				}
				return valido;
			}
		};
		niEditor.getEditor().addKeyListener(this);
		niEditor.getEditor().addMouseListener(this);
		tabValoresReembolso.getColumn(0).setCellEditor(niEditor);

		// The name is stripped of extra spaces before being validated.
		nomeEditor = new AlfaEditor(150) {
			@Override
			public boolean isValid() {
				if (viewOption == EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR) {
					removerEspacosNome(EAtributo.REEMBOLSO_TIT_NOME);
					return validar(this, EAtributo.REEMBOLSO_TIT_NOME);
				} else {
					removerEspacosNome(EAtributo.REEMBOLSO_DEP_NOME);
					return validar(this, EAtributo.REEMBOLSO_DEP_NOME);
				}
			}
		};
		componente = ((JTextComponent) nomeEditor.getComponent());
		nomeEditor.getEditor().addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {
				// Blocks further typing once the name reaches the limit for the document kind;
				// when the document length is neither CPF nor CNPJ, this listener imposes no
				// limit.
				if (getNi().length() == AtributoNegocio.TAMANHO_CPF && getNome().length() >= AtributoNegocio.TAMANHO_NOME_PF) {
					e.consume();
				} else if (getNi().length() == AtributoNegocio.TAMANHO_CNPJ && getNome().length() >= AtributoNegocio.TAMANHO_NOME_PJ) {
					e.consume();
				}
			}
		});
		// Catches insertions that bypass keyTyped, such as pastes. A Swing Document may not be
		// changed inside its own notification, so the cut to tamMax is posted to the event queue;
		// here any non-CPF number, even an empty one, uses the company limit.
		nomeEditor.getEditor().getDocument().addDocumentListener(
				new DocumentListener() {
					@Override
					public void changedUpdate(DocumentEvent arg0) {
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
								public void run() {
									try {
										String txt = doc.getText(0, tamMax);
										componente.setText(txt);
										setNome(txt);
									} catch (Exception e1) {
										e1.printStackTrace();
									}

								}
							});
						}
					}

					@Override
					public void removeUpdate(DocumentEvent e) {
					}

				});
		nomeEditor.getEditor().addKeyListener(this);
		tabValoresReembolso.getColumn(1).setCellEditor(nomeEditor);

		valorPagoAnoCalendario = new ValorCellEditor() {
			@Override
			public boolean isValid() {
				if (viewOption == EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR) {
					return validar(this,
							EAtributo.REEMBOLSO_TIT_VALOR_ATUAL);
				} else {
					return validar(this, EAtributo.REEMBOLSO_DEP_VALOR_ATUAL);
				}
			}
		};
		valorPagoAnoCalendario.getEditor().addKeyListener(this);
		tabValoresReembolso.getColumn(2).setCellEditor(valorPagoAnoCalendario);

		valorPagoAnosAnterioresEditor = new ValorCellEditor() {
			@Override
			public boolean isValid() {
				if (viewOption == EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR) {
					return validar(this,
							EAtributo.REEMBOLSO_TIT_VALOR_ANTERIOR);
				} else {
					return validar(this, EAtributo.REEMBOLSO_DEP_VALOR_ANTERIOR);
				}
			}
		};

		valorPagoAnosAnterioresEditor.getEditor().addKeyListener(this);
		tabValoresReembolso.getColumn(3).setCellEditor(
				valorPagoAnosAnterioresEditor);

		// Each editor's component reports focus changes to this panel; the cast needs all four
		// editors to implement IEditorFocusable.
		for (int i = 0; i < TOTAL_COLUNAS; i++) {
			IEditorFocusable editor = (IEditorFocusable) tabValoresReembolso
					.getColumn(i).getCellEditor();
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

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = (IValoresReembolsoControlador) controlador;
	}

	/**
	 * Any open editor is committed before the first cell is selected, so pending input is not
	 * lost.
	 */
	@Override
	public void setDefaultFoco() {
		if (tabValoresReembolso.isShowing()) {
			tabValoresReembolso.requestFocusInWindow();
		}
		if (tabValoresReembolso.isEditing()) {
			tabValoresReembolso.getCellEditor().stopCellEditing();
		}
		selecionarCelula(0, 0);
	}

	/**
	 * Appends a row with amounts normalised by getDoubleFormatado and clears the snapshot. On the
	 * last record of a batch, if the current row is saved, it selects the first cell, refreshes
	 * totals, enables buttons, snapshots the row and shows position 1 of n. Exceptions from this
	 * follow-up are ignored.
	 */
	@Override
	public void adicionar(String id, String ni, String nome,
			String valorPagoAnosAnteriores, String valorPagoAnoCalendario,
			boolean isUltimoRegistro) {
		getValoresTM().inserir(id, ni, nome,
				UtilsNumber.getDoubleFormatado(valorPagoAnosAnteriores),
				UtilsNumber.getDoubleFormatado(valorPagoAnoCalendario));

		limparOld();

		try {
			if (isUltimoRegistro) {
				if (!getValoresTM().isNewRow(getSelectedRow())) {
					selecionarCelula(0, 0);
					refreshTotalizador();
					habilitarBotoes(true);
					atualizarOld();
					atualizarContador(1, tabValoresReembolso.getRowCount());
					refreshTotalizador();
				}
				if (!tabValoresReembolso.isEditing()
						&& tabValoresReembolso.isShowing()) {
					editCell();
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Focus is taken on the event queue, after the pending row insertions and selection have been
	 * processed.
	 */
	private void editCell() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (tabValoresReembolso.isShowing()) {
					tabValoresReembolso.grabFocus();
				}
			}
		});
	}

	@Override
	public void removerTodos() {
		// Focus leaves the grid before the model is emptied, then totals are recomputed from the
		// empty model.
		if (tabValoresReembolso.isShowing()) {
			tabValoresReembolso.transferFocus();
		}
		getValoresTM().removerTodos();
		refreshTotalizador();
	}

	/**
	 * Updates the counter, then checks where focus is: outside the grid and its viewport it clears
	 * the snapshot, inside it enables the buttons. With no focus owner the lookup throws,
	 * container becomes null and nothing else happens.
	 */
	public void setContador(int posicao, int total) {
		bnNavegador.setContador(posicao, total);
		Container container;
		try {
			container = KeyboardFocusManager
					.getCurrentKeyboardFocusManager().getFocusOwner().getParent();
		} catch (Exception e) {
			container = null;
		}
		if (container != null) {
			if (!(container instanceof JXTable)
					&& !(container instanceof JViewport)) {
				limparOld();
			} else {
				habilitarBotoes(true);
			}
		}
	}

	/**
	 * Reads a column of the current row, preferring the live editor text when that column is being
	 * edited, so validation sees uncommitted input. A row past the end or a null value yields "".
	 */
	private String getCellValue(int column) {
		int col = tabValoresReembolso.getSelectedColumn();
		int row = getSelectedRow();
		if (row > tabValoresReembolso.getRowCount() - 1) {
			return "";
		}
		String value = null;
		if (col == column && tabValoresReembolso.isEditing()) {
			value = ((IEditorFocusable) tabValoresReembolso.getCellEditor(
					row, column)).getEditor().getText();
		} else {
			value = (String) tabValoresReembolso.getValueAt(row, column);
		}
		return value == null ? "" : value;
	}

	@Override
	public String getId() {
		// Out-of-range rows report "0", the same id unsaved rows carry.
		if (getSelectedRow() >= 0
				&& getSelectedRow() < getValoresTM().getRowCount()) {
			return getValoresTM().getValor(getSelectedRow()).getId();
		} else {
			return "0";
		}
	}

	@Override
	public String getNi() {
		// The mask is stripped so callers compare and measure plain digits.
		return UtilitariosString.retiraMascara(getCellValue(0));
	}

	@Override
	public String getNome() {
		return getCellValue(1);
	}

	@Override
	public String getValorPagoAnosAnteriores() {
		return getCellValue(3);
	}

	@Override
	public String getValorPagoAnoCalendario() {
		return getCellValue(2);
	}

	@Override
	public void setId(String id) {
		// Setters write into the current row's model object; only setNome also goes through the
		// table so the grid shows the new name at once.
		getValoresTM().getValor(getSelectedRow()).setId(id);
	}

	@Override
	public void setNi(String ni) {
		getValoresTM().getValor(getSelectedRow()).setNi(ni);
	}

	@Override
	public void setNome(String nome) {
		getValoresTM().getValor(getSelectedRow()).setNome(nome);
		tabValoresReembolso.setValueAt(nome, getSelectedRow(), 1);
	}

	/**
	 * Amounts are stored as text already normalised by getDoubleFormatado.
	 */
	@Override
	public void setValorPagoAnosAnteriores(String valorPagoAnosAnteriores) {
		getValoresTM().getValor(getSelectedRow())
				.setValorPagoAnosAnteriores(
						UtilsNumber.getDoubleFormatado(valorPagoAnosAnteriores));
	}

	@Override
	public void setValorPagoAnoCalendario(String valorPagoAnoCalendario) {
		getValoresTM().getValor(getSelectedRow())
				.setValorPagoAnoCalendario(
						UtilsNumber.getDoubleFormatado(valorPagoAnoCalendario));
	}

	/**
	 * exibindoErro is true while the message is up, include and delete are disabled, and focus
	 * optionally goes to the offending column.
	 */
	@Override
	public void exibirErro(RetornoRegraValidacao retornoValidacao,
			boolean requestFocus) {
		try {
			exibindoErro = true;
			ExibidorErro.exibir(retornoValidacao);
			habilitarInclusaoExclusao(false);
			if (requestFocus) {
				grabFocusGrid(retornoValidacao.getAtributo());
			}
			exibindoErro = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps the failed attribute to its column, for example REEMBOLSO_DEP_VALOR_ATUAL to column 2;
	 * unknown attributes use column 0. Include and delete stay off for unsaved rows.
	 */
	private void grabFocusGrid(EAtributo atributo) {
		int column = 0;
		switch (atributo) {
		case REEMBOLSO_TIT_NI:
		case REEMBOLSO_DEP_NI:
			column = 0;
			break;
		case REEMBOLSO_TIT_NOME:
		case REEMBOLSO_DEP_NOME:
			column = 1;
			break;
		case REEMBOLSO_TIT_VALOR_ATUAL:
		case REEMBOLSO_DEP_VALOR_ATUAL:
			column = 2;
			break;
		case REEMBOLSO_TIT_VALOR_ANTERIOR:
		case REEMBOLSO_DEP_VALOR_ANTERIOR:
			column = 3;
			break;
		default:
			break;
		}
		if (getValoresTM().isNewRow(getSelectedRow())) {
			habilitarInclusaoExclusao(false);
		} else {
			habilitarBotoes(true);
		}
		setEditingValores(true);
		((IEditorFocusable) tabValoresReembolso.getCellEditor(getSelectedRow(),
				column)).requestFocuEditor();
	}

	/**
	 * Read-and-clear: the first call after setSaindo(true) returns true and every later call false
	 * until it is set again.
	 */
	@Override
	public boolean getSaindo() {
		boolean s = saindo;
		saindo = false;
		return s;
	}

	@Override
	public void setSaindo(boolean saindo) {
		this.saindo = saindo;
	}

	@Override
	public boolean confirmarExclusao() {
		// The editor is committed first so the name check sees typed text; a blank name returns
		// false without asking.
		if (tabValoresReembolso.isEditing()) {
			tabValoresReembolso.getCellEditor().stopCellEditing();
		}
		if (!getNome().trim().isEmpty()) {
			return Utils
					.exibirMensagem(Mensagens.EMensagem.MSG249_INT);
		}
		return false;
	}

	/**
	 * The row is captured before editing is cancelled; if the model becomes empty a blank row is
	 * added. Selection then moves up one row, so deleting row 3 leaves row 2 selected, while
	 * deleting row 0 stays on row 0.
	 */
	@Override
	public void excluir() {
		int row = getSelectedRow();
		if (tabValoresReembolso.isEditing()) {
			tabValoresReembolso.getCellEditor().cancelCellEditing();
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
		refreshTotalizador();
	}

	@Override
	public void setHabilitar(boolean habilitar) {
	}

	/**
	 * Three cases. A saved row while a blank row exists is deleted by the controller without
	 * confirmation, its id reset to "0", and cancelar runs again on the now-new row. A new row
	 * with a blank row present is removed, replaced by a fresh blank row when it was the only one
	 * or otherwise giving way to the row above. Anything else gets the snapshot back through
	 * desfazer. cancelando stays true throughout so editor validation passes.
	 */
	@Override
	public void cancelar() {
		cancelando = true;
		int row = getSelectedRow();
		if (!getId().equals("0") && getValoresTM().hasEmptyRow()) {
			controlador.excluirSemConfirmacao();
			setId("0");
			cancelar();
		} else if (getValoresTM().isNewRow(row)
				&& getValoresTM().hasEmptyRow()) {
			if (getValoresTM().getRowCount() - 1 == 0) {
				if (tabValoresReembolso.getCellEditor() != null) {
					tabValoresReembolso.getCellEditor()
							.cancelCellEditing();
				}
				selecionarCelula(row, 0);
				getValoresTM().excluir(row);
				registroEmBranco();
			} else {
				tabValoresReembolso.editingStopped(new ChangeEvent(
						tabValoresReembolso));
				getValoresTM().excluir(row);
				selecionarCelula(row - 1, 0);
			}
		} else {
			desfazer();
		}

		tabValoresReembolso.requestFocusInWindow();
		cancelando = false;
	}

	/**
	 * A blank row is added only when focus is not on a button and the model has no empty row yet,
	 * so this path never creates a second blank row.
	 */
	@Override
	public void incluir() {
		tabValoresReembolso.grabFocus();
		if (!(KeyboardFocusManager.getCurrentKeyboardFocusManager()
				.getFocusOwner() instanceof JButton)) {
			if (!getValoresTM().hasEmptyRow()) {
				registroEmBranco();
				selecionarCelula(
						tabValoresReembolso.getRowCount() - 1, 0);
				habilitarInclusaoExclusao(false);
			}
		}
	}

	/**
	 * Undo is always enabled whenever include and delete are toggled.
	 */
	private void habilitarInclusaoExclusao(boolean b) {
		bnNavegador.habilitar(b, EBotaoNavegacao.INCLUIR,
				EBotaoNavegacao.EXCLUIR);
		bnNavegador.habilitar(true, EBotaoNavegacao.DESFAZER);
	}

	/**
	 * Each model total is rendered with two decimals and passed to Valor with two decimal places,
	 * whose formatted text goes into the matching label.
	 */
	public void refreshTotalizador() {
		Valor vl = new Valor(String.format("%.2f",
				getValoresTM().getTotalValorPagoAnoCalendario()));
		vl.setCasasDecimais(2);
		lblTotalValorPagoAnoCalendario.setText(vl.getConteudoFormatado());

		vl = new Valor(String.format("%.2f",
				getValoresTM().getTotalValorPagoAnosAnteriores()));
		vl.setCasasDecimais(2);
		lblTotalValorPagoAnosAnteriores.setText(vl.getConteudoFormatado());
	}

	@Override
	public void tableChanged(TableModelEvent e) {
	}

	/**
	 * Same computation as refreshTotalizador; called from mudouLinha on every row change.
	 */
	@Override
	public void atualizarTotal() {
		Valor vl = new Valor(String.format("%.2f",
				getValoresTM().getTotalValorPagoAnoCalendario()));
		vl.setCasasDecimais(2);
		lblTotalValorPagoAnoCalendario.setText(vl.getConteudoFormatado());

		vl = new Valor(String.format("%.2f",
				getValoresTM().getTotalValorPagoAnosAnteriores()));
		vl.setCasasDecimais(2);
		lblTotalValorPagoAnosAnteriores.setText(vl.getConteudoFormatado());
	}

	private void limparOld() {
		idOld = "0";
		cpfOld = "";
		nomeOld = "";
		valorAnoCalendarioOld = "";
		valorAnosAnterioresOld = "";
		valorPagoAnoOld = "";
	}

	/**
	 * While loading, the grid cannot take focus, which also makes hasLostFocus report true.
	 */
	@Override
	public void setCarregando(boolean carregando) {
		if (carregando) {
			tabValoresReembolso.setFocusable(false);
		} else {
			tabValoresReembolso.setFocusable(true);
		}
		this.carregando = carregando;
	}

	/**
	 * Acts only with two or more rows and keeps the current column. The target is clamped, so with
	 * 3 rows PROXIMO from row 2 gives 3, equal to the count, and falls back to 2; ANTERIOR from
	 * row 0 gives -1 and becomes 0. setSelectedRow may still refuse the move.
	 */
	@Override
	public void navegar(EBotaoNavegacao comando) {
		int col = tabValoresReembolso.getSelectedColumn();
		int row = getSelectedRow();
		if (tabValoresReembolso.getRowCount() > 1) {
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
				row = tabValoresReembolso.getRowCount() - 1;
				break;
			default:
				break;
			}

			if (row < 0) {
				row = 0;
			} else if (row == tabValoresReembolso.getRowCount()) {
				row--;
			}
			selecionarCelula(row, col);
			setSelectedRow(row);
		}

	}

	@Override
	public int getPosicao() {
		// One-based position for the counter.
		return getSelectedRow() + 1;
	}

	@Override
	public int getTotal() {
		return tabValoresReembolso.getRowCount();
	}

	public boolean isCancelando() {
		return cancelando;
	}

	@Override
	public void setCancelando(boolean cancelando) {
		this.cancelando = cancelando;
	}

	@Override
	public boolean hasLostFocus() {
		return !tabValoresReembolso.isFocusable();
	}

	@Override
	public boolean podeFechar() {
		return false;
	}

	public int getSelectedRow() {
		return selectedRow;
	}

	/**
	 * Does nothing for the same row. Leaving an unsaved new row runs cancelar first, which may
	 * remove it; previousRow is recorded, the controller can veto, and only on success is the row
	 * changed and mudouLinha run.
	 */
	public void setSelectedRow(int row) {
		if (row != this.selectedRow) {
			if (isNewRecord()) {
				cancelNewRecord(selectedRow);
			}
			this.previousRow = this.selectedRow;
			if (!podeMudarLinha()) {
				return;
			}
			this.selectedRow = row;
			mudouLinha();

		}
	}

	/**
	 * A row with a blank document number, or a move during cancelling, is allowed without asking
	 * the controller. On a rule failure, the calendar-year amount cell of the current row is
	 * selected, its editor focused and the error shown without moving focus again.
	 */
	private boolean podeMudarLinha() {
		if (cancelando || getNi().isEmpty()) {
			return true; // posso mudar de linha quando estiver cancelando ou CPF estiver em branco
		}
		RetornoRegraValidacao retornoValidacao = controlador.podeMudarLinha();
		if (retornoValidacao != null) {
			int selectedRow = this.selectedRow;
			ValoresReembolsoTableModel valoresTM = this.valoresTM;
			selecionarCelula(selectedRow, 2);
			tabValoresReembolso.requestFocusInWindow();
			valorPagoAnoCalendario.requestFocuEditor();
			exibirErro(retornoValidacao, false);
			return false;
		}

		return true;
	}

	private void cancelNewRecord(int row) {
		cancelar();
	}

	/**
	 * Marks new-versus-saved from the id, snapshots the row, refreshes totals and counter, and
	 * turns the buttons off when the grid is not on screen.
	 */
	private void mudouLinha() {
		if (getId().equals("0")) {
			novoRegistro = true;
		} else {
			novoRegistro = false;
		}
		atualizarOld();
		atualizarTotal();
		setContador(getSelectedRow() + 1, tabValoresReembolso.getRowCount());
		if (!tabValoresReembolso.isShowing()) {
			habilitarBotoes(false);
		}
	}

	/**
	 * Bounds are checked before isNewRow because selectedRow can point past the model after rows
	 * are removed.
	 */
	private boolean isNewRecord() {
		if (getSelectedRow() >= 0
				&& getSelectedRow() < getValoresTM().getRowCount()
				&& getValoresTM().isNewRow(getSelectedRow())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Cached on first use; the model is set once in the constructor, so replacing it later would
	 * leave this cache stale.
	 */
	private ValoresReembolsoTableModel getValoresTM() {
		if (valoresTM == null) {
			valoresTM = (ValoresReembolsoTableModel) tabValoresReembolso
					.getModel();
		}
		return valoresTM;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
	}

	private void habilitarBotoes(boolean b) {
		bnNavegador.habilitar(b, EBotaoNavegacao.DESFAZER,
				EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR);
	}

	/**
	 * Copies the four visible cells of the current row; new rows get a cleared snapshot instead,
	 * so undoing them blanks the fields.
	 */
	private void atualizarOld() {
		if (!novoRegistro) {
			idOld = getId();
			cpfOld = (String) tabValoresReembolso.getValueAt(
					getSelectedRow(), 0);
			nomeOld = (String) tabValoresReembolso.getValueAt(
					getSelectedRow(), 1);
			valorAnoCalendarioOld = (String) tabValoresReembolso.getValueAt(
					getSelectedRow(), 2);
			valorAnosAnterioresOld = (String) tabValoresReembolso.getValueAt(
					getSelectedRow(), 3);
		} else {
			limparOld();
		}
	}

	/**
	 * Editing is cancelled before restoring so the open editor cannot write its text back over the
	 * restored values. The id is not restored; the change event repaints the grid and the first
	 * cell is reselected.
	 */
	private void desfazer() {
		tabValoresReembolso.getSelectedColumn();
		int row = getSelectedRow();

		tabValoresReembolso.requestFocusInWindow();
		if (tabValoresReembolso.isEditing()) {
			tabValoresReembolso.getCellEditor().cancelCellEditing();
		}
		getValoresTM().getValor(row).setNi(cpfOld);
		getValoresTM().getValor(row).setNome(nomeOld);
		getValoresTM().getValor(row).setValorPagoAnosAnteriores(
				valorAnosAnterioresOld);
		getValoresTM().getValor(row)
				.setValorPagoAnoCalendario(valorAnoCalendarioOld);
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
	 * Linear search on the unmasked column 0 value; when nothing matches, the loop leaves row
	 * equal to the row count.
	 */
	@Override
	public void posicionar(String numDocumento) {
		int row = 0;
		for (row = 0; row < tabValoresReembolso.getRowCount()
				&& !UtilitariosString.retiraMascara(
						tabValoresReembolso.getValueAt(row, 0).toString())
						.equals(numDocumento);
				row++) {
		}
		tabValoresReembolso.changeSelection(row, 0, false, false);
		this.setSelectedRow(row);
	}

	/**
	 * Blank rows carry id "0" and are added as the last record, so adicionar runs its selection
	 * and focus follow-up.
	 */
	private void registroEmBranco() {
		adicionar("0", "", "", "", "", true);
		limparOld();
	}

	@Override
	public void exibirRegistroEmBranco() {
		registroEmBranco();
		selecionarCelula(0, 0);
	}

	/**
	 * Enables or disables the whole panel; when enabling, the toolbar buttons stay off until
	 * editing begins.
	 */
	@Override
	public void habilitarValores(boolean habilitar) {
		Utils.setPanelEnabled(this, habilitar);
		if (habilitar) {
			habilitarBotoes(false);
		} else {
			lblTotalValorPagoAnosAnteriores.setText("");
		}
	}

	/**
	 * Returns true without checking when the grid is hidden, during cancelling or exit, or while a
	 * toolbar button is pressed, so clicking a button never traps focus in an editor. Otherwise
	 * the controller checks the attribute, and on Enter a valid value moves to the next cell.
	 * naoVerificar skips one check and is cleared whenever this point is reached.
	 */
	public boolean validar(final TableCellEditor editor, EAtributo atributo) {
		if (tabValoresReembolso.isShowing() && !cancelando && !saindo) {

			if (ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado()) {
				return true;
			}

			if (!naoVerificar) {
				RetornoRegraValidacao retorno = controlador.validar(atributo);
				if (retorno != null) {
					exibirErro(retorno, false);
					return false;
				}
				if (((IEditorFocusable) editor).isPressedEnter()) {
					avancarProximaCelula();
				}
			}
			naoVerificar = false;
			return true;
		} else {
			return true;
		}
	}

	/**
	 * True when the last row is unsaved, recognised by its id "0".
	 */
	private boolean criouNovo() {
		return getValoresTM()
				.getValor(tabValoresReembolso.getRowCount() - 1).getId()
				.equals("0");
	}

	/**
	 * Moves one cell right, wrapping from column 3 to column 0 of the next row. Past the last row,
	 * the controller must allow leaving the current row before a blank row is appended: in a 2-row
	 * grid, Enter on (1,3) adds a row and selects (2,0), while (0,1) simply goes to (0,2).
	 */
	private void avancarProximaCelula() {
		int col = tabValoresReembolso.getSelectedColumn();
		int row = getSelectedRow();
		if (col == 3) {
			col = -1;
			row++;
			if (row == tabValoresReembolso.getRowCount()) {
				carregando = true;
				if (!podeMudarLinha()) {
					carregando = false;
					return;
				}
				registroEmBranco();
			}
		}
		selecionarCelula(row, col + 1);
		carregando = false;
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Key code 38 on a row whose document number and name are both empty discards that row
		// through cancelar, except on the first row.
		if (e.getKeyCode() == 38) {
			if (getNi().isEmpty() && getNome().isEmpty()) {
				if (getSelectedRow() > 0) {
					cancelar();
				}

			}
		} else if (e.isAltDown() && e.getKeyCode() == 155) {
			bnNavegador.getBtoIncluir().doClick();
		} else if (e.isAltDown() && e.getKeyCode() == 127) {
			bnNavegador.getBtoExcluir().doClick();
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == 27) {
			/*
			 * Ao apertar o botao ESC:
			 * 
			 * 1) Remove o que fez na inclusao do Reembolso ou se estiver
			 * alterando mantem o valor anterior
			 * 
			 * 2) Deixa o focus na tabela para editar o valor
			 */
			cancelar();
		}
	}

	@Override
	public void focusGained(FocusEvent e) {
		// Only focus coming from inside a JXTable, such as moving between cell editors, marks
		// editing and refreshes the counter; a null opposite component counts as outside.
		if (getOppositeParent(e.getOppositeComponent()) != null) {
			setEditingValores(true);
			atualizarContador(getSelectedRow() + 1,
					tabValoresReembolso.getRowCount());
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
		// Editing is marked over only when focus leaves for something outside any table.
		if (getOppositeParent(e.getOppositeComponent()) == null) {
			setEditingValores(false);
		}
	}

	private void setEditingValores(boolean editing) {
		this.editingValores = editing;
	}

	@Override
	public boolean isEditingValores() {
		return this.editingValores;
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
	}

	/**
	 * Replaces the selection with a single cell; the current row follows when the renderer paints
	 * that cell.
	 */
	private void selecionarCelula(int row, int col) {
		tabValoresReembolso.changeSelection(row, col, false, false);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public boolean isTodosCamposEmBranco() {
		return getNi().isEmpty() && getNome().isEmpty();
	}

	/**
	 * When the grid gains focus with nothing selected, the first cell is selected; in every case
	 * the current row is snapshotted for undo.
	 */
	class Foco extends FocusAdapter {
		@Override
		public void focusGained(FocusEvent e) {
			if (tabValoresReembolso.getSelectedRow() == -1) {
				tabValoresReembolso.changeSelection(0, 0, false, false);
			}
			atualizarOld();
		}
	}
}
