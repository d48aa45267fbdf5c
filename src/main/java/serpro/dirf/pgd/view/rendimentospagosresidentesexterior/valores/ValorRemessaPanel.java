/*
 * Shows the remittance value rows (date, revenue code, income type, taxation form, amount paid,
 * withheld tax) in an editable grid, with a navigation toolbar above it and a totals line below
 * it. Each column's cell editor calls validar, which asks the controller to check that attribute.
 * On error it shows the message and keeps the editor open; when Enter was pressed it moves to the
 * next cell and appends a blank row after the last column. The panel tracks the current row in its
 * own selectedRow field, which the renderer updates later on the event queue. Changing rows
 * cancels an unsaved new row and snapshots the row's values into the *Old fields so desfazer can
 * restore them. The cancelando, saindo, carregando and naoVerificar flags suppress validation
 * while rows are cancelled, focus leaves, or rows are added, and the getters hand the controller
 * the editor's live text when an edit is in progress.
 */
package serpro.dirf.pgd.view.rendimentospagosresidentesexterior.valores;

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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import net.sf.tinylaf.Theme;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.business.CodigoReceitaRemessaBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.FormaTributacaoRemessaBC;
import serpro.dirf.pgd.business.TipoRendimentoRemessaBC;
import serpro.dirf.pgd.components.ComboBoxCellEditor;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.JDirfMulticolumnComboBox;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.DataEditor;
import serpro.dirf.pgd.components.editor.ValorCellEditor;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.rendimentospagosresidentesexterior.ManterRendimentosPagosResidentesExteriorControlador;
import serpro.dirf.pgd.controller.rendimentospagosresidentesexterior.valores.IValorRemessaControlador;
import serpro.dirf.pgd.domain.CodigoReceitaRemessa;
import serpro.dirf.pgd.domain.FormaTributacaoRemessa;
import serpro.dirf.pgd.domain.TipoRendimentoRemessa;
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
import serpro.ppgd.gui.editors.PPGDTextField;
import serpro.ppgd.negocio.Valor;

/**
 * Painel de Valores de Remessa para o exterior 
 * 
 */
public class ValorRemessaPanel extends JXPanel implements IVisao, IValorRemessaVisao, INavegadorVisao, TableModelListener,
										ListSelectionListener,KeyListener, FocusListener{
	private static final long serialVersionUID = 2032884737802661826L;
	/**
	 * Numero de colunas do grid
	 */
	private static final int TOTAL_COLUNAS = 6;
	
	private JXTable tabValores;
	/**
	 * True only while ExibidorErro.exibir runs; setModoEdicao ignores SAIU_GRID while it is set,
	 * so focus moving to the error display does not count as leaving the grid.
	 */
	protected boolean exibindoErro;
	private ToolBarNavegacaoPanel bnNavegador;
	private IValorRemessaControlador controlador;
	/**
	 * When true, validar skips validation and resets the flag; getSaindo reads and clears it, and
	 * atualizarOld also clears it.
	 */
	private boolean saindo;
	/**
	 * Set for the whole of cancelar and around the step back to the previous row in excluir;
	 * validar skips validation while it is true.
	 */
	private boolean cancelando;
	/**
	 * Set by avancarProximaCelula while it appends a blank row, and by setCarregando; callers read
	 * it through isCarregando.
	 */
	private boolean carregando;
	private JXLabel lblTotalIrrf;
	/**
	 * Extra paid amount added to the model's own sum in the total label; set through
	 * atualizarTotal and zero after construction.
	 */
	private double valorPagoAno;
	private ListSelectionModel listSelectionModel;
	
	/**
	 * Snapshot of the selected row's cells, filled by atualizarOld, reset by limparOld and written
	 * back by desfazer when a saved row is undone.
	 */
	private String dataOld;
	private String cdReceitaOld;
	private String tipoRendimentoOld;
	private String formaTributacaoOld;
	private String valorPagoOld;
	private String irrfOld;
	private ValorRemessaTableModel valoresTM;
	/**
	 * Row index kept by the panel itself, separate from the table's selection; starts at 0 and
	 * changes only through setSelectedRow.
	 */
	private int selectedRow;
	private String idOld;
	/**
	 * True when the current row's id is "0" (not yet stored); atualizarOld leaves the snapshot
	 * untouched in that case.
	 */
	private boolean novoRegistro;
	
	private JDirfMulticolumnComboBox cdReceitaComboBox;
	private ComboBoxCellEditor cdReceitaComboBoxEditor;
	
	private JDirfMulticolumnComboBox tipoRendimentoComboBox;
	private ComboBoxCellEditor tipoRendimentoComboBoxEditor;
	
	private JDirfMulticolumnComboBox formaTributacaoComboBox;
	private ComboBoxCellEditor formaTributacaoComboBoxEditor;
	
	private List<CodigoReceitaRemessa> listaCdReceita;
	private List<TipoRendimentoRemessa> listaTipoRendimento;
	private List<FormaTributacaoRemessa> listaFormaTributacao;
	public int verificar;
	/**
	 * When true, the next call to validar skips the controller check and resets the flag to false.
	 */
	public boolean naoVerificar;
	private JXLabel lblTotalValorPago;
	private double irrf;
	private DataEditor dataEditor;
	/**
	 * True while focus moves between components inside the table, as tracked by focusGained and
	 * focusLost.
	 */
	private boolean editingValores;
	private JDirfTable.EModoEdicao modoEdicao;
	/**
	 * Used by recarregarCodigosReceita to query the revenue codes for each beneficiary type.
	 */
	CodigoReceitaRemessaBC codigoReceitaRemessaBC;
	/**
	 * The lists are stored before setEditoresColunas runs, because filling the three combo boxes
	 * reads them; the model is installed before the editors and widths, which look columns up
	 * through the column model.
	 */
	public ValorRemessaPanel (List<CodigoReceitaRemessa> listaCdReceita,
			List<TipoRendimentoRemessa> listaTipoRendimento, List<FormaTributacaoRemessa> listaFormaTributacao, 
			ManterRendimentosPagosResidentesExteriorControlador controladorPai) {
		
		/**
		 * Trata a transferência (arrastar e soltar) de valores nas colunas de valores.
		 */
		class TransferDirfHandler extends TransferHandler {
			@Override
			public int getSourceActions(JComponent c) {
				// Only copying is offered as a drag source; the source cell is not cleared after a
				// drop.
				return COPY;
			}
			
			@Override
			public Transferable createTransferable(JComponent comp) {
				// Takes the value of the selected cell from the model, cast to String, and wraps
				// it as plain text for the drag.
				JTable table = (JTable) comp;
				int row = table.getSelectedRow();
				int col = table.getSelectedColumn();
				String value = (String) table.getModel().getValueAt(row, col);
				StringSelection transferable = new StringSelection(value);
				table.getModel().setValueAt(value, row, col);
				return transferable;
			}
			
			@Override
			public boolean canImport(TransferHandler.TransferSupport info) {
				// Any transfer that offers plain text is accepted here; the column check happens
				// later in importData.
				if (!info.isDataFlavorSupported(DataFlavor.stringFlavor)) {
					return false;
				}
				return true;
			}
			
			@Override
			public boolean importData(TransferHandler.TransferSupport support) {
				// Only drag-and-drop is handled; a paste through the clipboard returns false.
				if (!support.isDrop()) {
					return false;
				}
				if (!canImport(support)) {
					return false;
				}
				JTable table = (JTable) support.getComponent();
				JTable.DropLocation dl = (JTable.DropLocation) support.getDropLocation();
				int row = dl.getRow();
				int col = dl.getColumn();
				// Somente as colunas de valor pago e IRRF aceitam valores
				if (col != 5 && col != 4) {
					return false;
				}
				String data;
				try {
					data = (String) support.getTransferable().getTransferData(DataFlavor.stringFlavor);
					// Text arrives in Brazilian notation: dots (thousands) are removed and the
					// comma becomes the decimal point before parsing. For example, "1.234,56"
					// becomes "1234.56", then 1234.56, and is reformatted by getDoubleFormatado.
					// Double.parseDouble throws NumberFormatException for non-numeric text; only
					// the flavor and I/O exceptions are caught here, and each returns false.
					data = UtilsNumber.getDoubleFormatado(Double.parseDouble(data.replaceAll("\\.", "")
							.replaceAll("\\,", ".")));
				} catch (UnsupportedFlavorException e) {
					e.printStackTrace();
					return false;
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
				// The value goes straight into the model, then editing is started on that cell so
				// its editor shows the new value, and the update event repaints the cell.
				ValorRemessaPanel.this.valoresTM.setValueAt(data.trim(), row, col);
				table.editCellAt(row, col);
				ValorRemessaPanel.this.valoresTM.fireTableCellUpdated(row, col);
				return true;
			}
		}
		
		// These must be assigned before setEditoresColunas, whose populate methods read them.
		this.listaCdReceita = listaCdReceita;
		this.listaTipoRendimento = listaTipoRendimento;
		this.listaFormaTributacao = listaFormaTributacao;
		codigoReceitaRemessaBC = new CodigoReceitaRemessaBC();
		setName("pnlValoresRemessa");
		setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("500px:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		AplicarTema.painel(this, true);	
		
		JXPanel pnlValoresRemessa = new JXPanel();
		// The flag in Utils is set when the mouse enters the inner panel while the focused
		// component's grandparent is named "pnlValoresRemessa", the name given to both this panel
		// and the inner one. It is cleared on exit only if the left button is held at that moment.
		pnlValoresRemessa.addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != null && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().getParent() != null) {
						Container parent = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().getParent();
						Container parentParent = parent != null ? parent.getParent() : null;
						
						if (parent != null && parentParent != null) {
							String name = parentParent.getName() != null ? parentParent.getName() : "";
							if (name.equals("pnlValoresRemessa")) { 
								Utils.setSaindoResponsavelPgto(true);
							}
						}
					}
				}
				
	            public void mouseExited(MouseEvent e) {
	            	if (SwingUtilities.isLeftMouseButton(e)) {
	            		Utils.setSaindoResponsavelPgto(false);
	            	}
	            }
	    });
		pnlValoresRemessa.setName("pnlValoresRemessa");
		AplicarTema.painel(pnlValoresRemessa, false);
		add(pnlValoresRemessa, "2, 2, fill, fill");
		pnlValoresRemessa.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("right:4dlu:grow"),
				ColumnSpec.decode("right:500px:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		// Extra amounts from atualizarTotal start at zero, so the totals begin as the model sums
		// alone.
		valorPagoAno = 0d;
		irrf = 0d;
		
		tabValores = new JXTable();
		
		// When focus enters the table with no row selected, the first cell is selected, which the
		// renderer then opens for editing.
		tabValores.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				if (tabValores.getSelectedRow() < 0) {
					selecionarCelula(0, 0);
				}
			}
		});
		tabValores.setName("tabValores");
		tabValores.addMouseListener(new MouseAdapter() {			
			@Override
			public void mousePressed(MouseEvent arg0) {
			}
			
			@Override
			public void mouseMoved(MouseEvent arg0) {
			}
		});
		tabValores.setBorder(new LineBorder(Theme.sub5Color.getColor()));	
		tabValores.getTableHeader().setReorderingAllowed(false);
		// Cell selection keeps getSelectedColumn meaningful; getCellValue, navegar and
		// avancarProximaCelula rely on it.
		tabValores.setCellSelectionEnabled(true);
		
		listSelectionModel = tabValores.getSelectionModel();
		listSelectionModel.addListSelectionListener(this);
		
		// Sorting is off so that view row indexes equal model row indexes; the code passes table
		// rows straight to valoresTM.getValor and excluir.
		tabValores.setSortsOnUpdates(false);
		tabValores.setSortable(false);
		
		tabValores.setModel(new ValorRemessaTableModel());
		tabValores.getModel().addTableModelListener(this);
		
		setEditoresColunas();
		// Columns 0, 4 and 5 are pinned at a fixed width; columns 1 to 3 have a 143-pixel minimum
		// and no maximum, so they take up the extra width.
		setColumnWidth(0, 70, 70);
		setColumnWidth(1, 143, 0);
		setColumnWidth(2, 143, 0);
		setColumnWidth(3, 143, 0);
		setColumnWidth(4, 113, 113);
		setColumnWidth(5, 80, 80);
		
		// The renderer sets alignment per column and shows lookup columns as "code - description".
		// Rendering also starts editing on the focused cell and, for a selected cell, updates
		// selectedRow and the toolbar.
		tabValores.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			@Override
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {
				if (column == 0) {
					setHorizontalAlignment(SwingConstants.CENTER);
				} else if (column == 1) {
					setHorizontalAlignment(SwingConstants.LEFT);
				} else if (column == 2) {
					setHorizontalAlignment(SwingConstants.LEFT);
				} else if (column == 3) {
					setHorizontalAlignment(SwingConstants.LEFT);
				} else if (column == 4) {
					setHorizontalAlignment(SwingConstants.RIGHT);
				} else if (column == 5) {
					setHorizontalAlignment(SwingConstants.RIGHT);
				}
				
				// A celula com foco entra em edicao; as demais exibem o codigo com a descricao
				if (hasFocus) {
					// Painting the focused cell puts it into edit mode and moves focus into its
					// editor, so any cell that gains focus is edited at once.
					if (table.editCellAt(row, column)) {
						Component editor = table.getEditorComponent();
						editor.requestFocusInWindow();
					}
				} else if (column == 1) {
					// An empty code shows a blank label. When the lookup finds nothing, rendering
					// falls through to the default label showing the raw value.
					if (String.valueOf(value).isEmpty()) {
						return new JXLabel("");
					}
					CodigoReceitaRemessa codigoReceita = CodigoReceitaRemessaBC.buscar(value + "");
					if (codigoReceita != null) {
						JXLabel label = new JXLabel();
						label.setText(value + " - " + codigoReceita.getDescricao());
						label.setToolTipText(label.getText());
						return label;
					}
				} else if (column == 2) {
					if (String.valueOf(value).isEmpty()) {
						return new JXLabel("");
					}
					if (value != null) {
						// Integer.parseInt throws for text that is not an integer; null passes the
						// empty check above as "null" and is skipped by this test.
						TipoRendimentoRemessa tipoRendimento = TipoRendimentoRemessaBC.buscar(Integer.parseInt(value + ""));
						if (tipoRendimento != null) {
							JXLabel label = new JXLabel();
							label.setText(value + " - " + tipoRendimento.getDescricao());
							label.setToolTipText(label.getText());
							return label;
						}
					}
				} else if (column == 3) {
					if (value == null || String.valueOf(value).isEmpty()) {
						return new JXLabel("");
					}
					FormaTributacaoRemessa formaTributacao = FormaTributacaoRemessaBC.buscar(Integer.parseInt(value + ""));
					if (formaTributacao != null) {
						JXLabel label = new JXLabel();
						label.setText(value + " - " + formaTributacao.getDescricaoTributacao());
						label.setToolTipText(label.getText());
						return label;
					}
				} else if (column == 4) {
					// Amounts are parsed and reformatted for display, with null treated as empty
					// text.
					value = UtilsNumber.getDoubleFormatado(UtilsNumber.getDouble(value != null ? value.toString() : "")
							.doubleValue());
				} else if (column == 5) {
					value = UtilsNumber.getDoubleFormatado(UtilsNumber.getDouble(value != null ? value.toString() : "")
							.doubleValue());
				}
				
				// The side effects are deferred to the event queue so they run after painting.
				// setSelectedRow may cancel a new row and change the model, and a focused new row
				// disables Include and Delete.
				if (isSelected) {
					EventQueue.invokeLater(new Runnable() {
						@Override
						public void run() {
							ValorRemessaPanel.this.setSelectedRow(row);
							if (hasFocus) {
								if (ValorRemessaPanel.this.getValoresTM().isNewRow(row)) {
									ValorRemessaPanel.this.habilitarInclusaoExclusao(false);
								} else {
									ValorRemessaPanel.this.habilitarInclusaoExclusao(true);
								}
							}
						}
					});
				}
				// The lookup labels returned earlier are new components and get no selection
				// colouring; only the cells that reach this call go through the default renderer.
				return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			}
		});
		
		// A single header renderer, built with the column count minus one (5 here), is shared by
		// every column header.
		MultiLineHeaderRenderer renderer= new MultiLineHeaderRenderer(tabValores.getColumnModel().getColumnCount() - 1);
			
		Enumeration colunas = tabValores.getColumnModel().getColumns();
		while(colunas.hasMoreElements())
			((TableColumn) colunas.nextElement()).setHeaderRenderer(renderer);
		
		bnNavegador = new ToolBarNavegacaoPanel(EBotaoNavegacao.CONTADOR, EBotaoNavegacao.INCLUIR,EBotaoNavegacao.EXCLUIR,
				EBotaoNavegacao.DESFAZER);
		bnNavegador.setNomeBase("ValorRemessa");
		bnNavegador.setNavegacaoHandler(new IToolBarNavegacaoHandler() {
			public void actionHandler(EBotaoNavegacao botaoNavegacao) {
				switch (botaoNavegacao) {
				// Include and Delete run only when the controller's podeFechar returns true; Undo
				// always runs cancelar.
				case INCLUIR:
					if(controlador.podeFechar()) {
						incluir();
					}
					
					break;
				case EXCLUIR:
					if(controlador.podeFechar()) {
						controlador.excluir();
					}
					break;
				case DESFAZER:
					cancelar();
					break;
				default:
					break;
				}				
			}											
		});
		pnlValoresRemessa.add(bnNavegador, "2, 2, right, fill");
		
		JScrollPane scrollPane = new JScrollPane(tabValores);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, Utils.getGridCorner());
		pnlValoresRemessa.add(scrollPane, "1, 4, 2, 1, fill, fill");
		
		JXPanel pnlTotal = new JXPanel();
		AplicarTema.painel(pnlTotal, false);
		pnlValoresRemessa.add(pnlTotal, "2, 6, fill, bottom");
		
		pnlTotal.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.GROWING_BUTTON_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("80dlu"),
				ColumnSpec.decode("right:54dlu"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("7dlu"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		JXLabel lblTotalresponsvel = new JXLabel();
		lblTotalresponsvel.setText("Total");
		pnlTotal.add(lblTotalresponsvel, "2, 2, right, default");
		
		JXPanel pnlTotalValorPago = new JXPanel();
		AplicarTema.painel(pnlTotalValorPago, false);
		pnlTotal.add(pnlTotalValorPago, "4, 2, fill, fill");
		pnlTotalValorPago.setLayout(new BorderLayout(0, 0));
		
		lblTotalValorPago = new JXLabel();
		lblTotalValorPago.setText("0,00");
		pnlTotalValorPago.add(lblTotalValorPago, BorderLayout.EAST);
		
		JXPanel pnlTotalIrrf = new JXPanel();
		AplicarTema.painel(pnlTotalIrrf, false);
		pnlTotal.add(pnlTotalIrrf, "5, 2, fill, fill");
		pnlTotalIrrf.setLayout(new BorderLayout(0, 0));
		
		lblTotalIrrf = new JXLabel();
		lblTotalIrrf.setText("0,00");
		pnlTotalIrrf.add(lblTotalIrrf, BorderLayout.EAST);
		
		// Undo starts disabled; habilitarInclusaoExclusao enables it again on its first call.
		bnNavegador.habilitar(false, EBotaoNavegacao.DESFAZER);
	}
	
	/**
	 * Retorna a tabela que contém o componente informado, ou null.
	 * 
	 * @param component
	 * @return
	 */
	protected Component getOppositeParent(Component component) {
		// Walks up the parent chain from the given component and returns the first JXTable found,
		// or null when the input is null or no ancestor is a table. The focus listeners use it to
		// tell whether focus is moving inside the table.
		JXTable resultingFrame = null; // this will be returned by the routine
		
		// using a while loop to continually check if the parent exists
		while (component != null && resultingFrame == null) {
			if (component instanceof JXTable) {
				// if the parent is found, it is set to the returning value and the loop is broken
				resultingFrame = (JXTable)component;
			} else {
				// loop continues
				component = component.getParent();
			}
		}
		
		return resultingFrame;
	}
	
	/**
	 * Define a largura da coluna na tabela
	 * @param col
	 * @param width
	 * @param maxWidth
	 */
	private void setColumnWidth(int col, int width, int maxWidth) {
		// Users can never resize a column. A maximum is set only when it equals the width; for
		// example, (0, 70, 70) pins column 0 at 70, while (1, 143, 0) only sets a 143 minimum.
		tabValores.getColumnModel().getColumn(col).setResizable(false);
		tabValores.getColumnModel().getColumn(col).setPreferredWidth(width);
		tabValores.getColumnModel().getColumn(col).setMinWidth(width);
		if (maxWidth == width) {
			tabValores.getColumnModel().getColumn(col).setMaxWidth(width);
		}
	}
	
	/**
	 * Define os editores de coluna na tabela
	 */
	private void setEditoresColunas() {
		/** Data */
		dataEditor = new DataEditor() {
			// Each editor's isValid delegates to validar with its column's attribute, so the
			// controller checks a cell whenever its editor asks for validity.
			public boolean isValid() {
				return ValorRemessaPanel.this.validar(this, EAtributo.REM_VAL_DATA);
			}
		};
		// The panel listens for keys on every editor to handle Escape, Up, Alt+Insert and
		// Alt+Delete.
		dataEditor.getEditor().addKeyListener(this);
		tabValores.getColumn(0).setCellEditor(dataEditor);
		
		/** Cod. Receita */
		cdReceitaComboBox = new JDirfMulticolumnComboBox(null, new int[] {50,350}, 0);
		cdReceitaComboBoxEditor = new ComboBoxCellEditor(cdReceitaComboBox) {
			public boolean isValid() {
				return ValorRemessaPanel.this.validar(this, EAtributo.REM_VAL_CD_RECEITA);
			}
		};
		cdReceitaComboBoxEditor.getEditor().addKeyListener(this);
		tabValores.getColumn(1).setCellEditor(cdReceitaComboBoxEditor);
		// Called only after the combo box exists, because it writes its rows into
		// cdReceitaComboBox.
		populaCdReceitaComboBox();
		
		/** Tipo Rendimento */
		tipoRendimentoComboBox = new JDirfMulticolumnComboBox(null, new int[] {50,350}, 0);
		tipoRendimentoComboBoxEditor = new ComboBoxCellEditor(tipoRendimentoComboBox) {
			public boolean isValid() {
				return ValorRemessaPanel.this.validar(this, EAtributo.REM_VAL_TP_RENDIMENTO);
			}
		};
		tabValores.getColumn(2).setCellEditor(tipoRendimentoComboBoxEditor);
		tipoRendimentoComboBoxEditor.getEditor().addKeyListener(this);
		populaTipoRendimentoComboBox();
		
		/** Forma Tributação */
		formaTributacaoComboBox = new JDirfMulticolumnComboBox(null, new int[] {50,350}, 0);
		formaTributacaoComboBoxEditor = new ComboBoxCellEditor(formaTributacaoComboBox) {
			public boolean isValid() {
				return ValorRemessaPanel.this.validar(this, EAtributo.REM_VAL_FORMA_TRIB);
			}
		};
		tabValores.getColumn(3).setCellEditor(formaTributacaoComboBoxEditor);
		formaTributacaoComboBoxEditor.getEditor().addKeyListener(this);
		populaFormaTributacaoComboBox();

		ValorCellEditor valorPagoEditor = new ValorCellEditor() {
			public boolean isValid() {
				return ValorRemessaPanel.this.validar(this, EAtributo.REM_VAL_VL_PAGO);
			}
		};
		tabValores.getColumn(4).setCellEditor(valorPagoEditor);
		valorPagoEditor.getEditor().addKeyListener(this);
		
		ValorCellEditor irrfEditor = new ValorCellEditor() {
			public boolean isValid() {		
				return ValorRemessaPanel.this.validar(this, EAtributo.REM_VAL_VL_IRRF);
			}
		};
		
		tabValores.getColumn(5).setCellEditor(irrfEditor);
		irrfEditor.getEditor().addKeyListener(this);
		// Adiciona o listener de foco aos editores das colunas.
		for (int i = 0; i < TOTAL_COLUNAS; i++) {
			// The cast requires every column editor to implement IEditorFocusable, which holds for
			// the six set above. The focus listener drives focusGained and focusLost.
			IEditorFocusable editor = (IEditorFocusable)tabValores.getColumn(i).getCellEditor();
			
			editor.getEditor().addFocusListener(this);
		}
	}
		
	/**
	 * Método para carregar a lista de códigos de receita de acordo com o benefeciário.
	 * 
	 * @param tipoBeneficiario
	 */
	public void recarregarCodigosReceita(String tipoBeneficiario) {
		// Busca os codigos de receita PF e PJ
		ETipoNatureza tipoNatureza = ETipoNatureza.getTipoPeloCodigo(DirfsBC.getDirfAberta().getInNaturezadeclarante());
		List<CodigoReceitaRemessa> listaCodigosBenefPF = 
				codigoReceitaRemessaBC.buscarTodosOrdemPorId(ETipoNi.PF.getTipoNi(), tipoNatureza);
		List<CodigoReceitaRemessa> listaCodigosBenefPJ = 
				codigoReceitaRemessaBC.buscarTodosOrdemPorId(ETipoNi.PJ.getTipoNi(), tipoNatureza);
		
		// Define a lista conforme o tipo de beneficiario
		if (tipoBeneficiario.equals(ETipoNi.PF.getTipoNi())) {
			setListaCdReceita(listaCodigosBenefPF);
		} else if (tipoBeneficiario.equals(ETipoNi.PJ.getTipoNi())) {
			setListaCdReceita(listaCodigosBenefPJ);
		}
	}
	
	/**
	 * Carrega a combo com os tipos de codigo de receita.
	 */
	public void populaCdReceitaComboBox() {
		// With no list, two fixed rows are added. Otherwise the rows are cleared and refilled, and
		// the third argument is true only for the final entry (count equals size).
		if (listaCdReceita == null) {
			cdReceitaComboBox.addTableData("1111", "desc 1111", false);
			cdReceitaComboBox.addTableData("2222", "desc 2222", true);
		} else {
			int count = 0;
			// Clearing first lets setListaCdReceita replace the codes when the beneficiary type
			// changes; the other two combos are filled only once, from the constructor.
			cdReceitaComboBox.setTableData(null);
			for (Iterator iterator = listaCdReceita.iterator(); iterator.hasNext();) {
				count++;
				CodigoReceitaRemessa codigoReceitaRemessa = (CodigoReceitaRemessa) iterator.next();
				cdReceitaComboBox.addTableData(codigoReceitaRemessa.getRemcrId(), 
						codigoReceitaRemessa.getDescricao(), count == listaCdReceita.size());
			}
		}
	}
	
	/**
	 * Seta a lista de cd. receita e recarrega o combo.
	 * 
	 * @param lista
	 */
	public void setListaCdReceita(List<CodigoReceitaRemessa> lista) {
		listaCdReceita = lista;
		populaCdReceitaComboBox();
	}
	
	/**
	 * Carrega a combo com os tipos de rendimento.
	 */
	private void populaTipoRendimentoComboBox() {
		if (listaTipoRendimento == null) {
			tipoRendimentoComboBox.addTableData("1111", "desc 1111", false);
			tipoRendimentoComboBox.addTableData("2222", "desc 2222", true);
		} else {
			int count = 0;
			// The open declaration's PF/PJ indicator is read again for each item.
			for (Iterator iterator = listaTipoRendimento.iterator(); iterator.hasNext();) {
				count++;
				TipoRendimentoRemessa tipoRendimentoRemessa = (TipoRendimentoRemessa) iterator.next();
				
				// O tipo de rendimento 260 nao e exibido para declarante PF
				if ((ETipoNi.getEnum(DirfsBC.getDirfAberta().getInPfPj()) == ETipoNi.PF) &&
					(tipoRendimentoRemessa.getRemtrId() == 260)) {
					continue;
				}
				tipoRendimentoComboBox.addTableData(tipoRendimentoRemessa.getRemtrId()+"", 
						tipoRendimentoRemessa.getDescricao(), count == listaTipoRendimento.size());
				
			}
		}
	}
	
	/**
	 * Carrega a combo com as formas de tributação.
	 */
	private void populaFormaTributacaoComboBox() {
		if (listaFormaTributacao == null) {
			formaTributacaoComboBox.addTableData("1111", "desc 1111", false);
			formaTributacaoComboBox.addTableData("2222", "desc 2222", true);
		} else {
			int count = 0;
			for (Iterator iterator = listaFormaTributacao.iterator(); iterator.hasNext();) {
				count++;
				FormaTributacaoRemessa formaTributacaoRemessa = (FormaTributacaoRemessa) iterator.next();
				formaTributacaoComboBox.addTableData(formaTributacaoRemessa.getRemftId() + "", 
						formaTributacaoRemessa.getDescricaoTributacao(), count == listaFormaTributacao.size());
			}
		}
	}
	
	/**
	 * @see IVisao#abrir()
	 */
	public void abrir() {
		// Nada deve ser implementado neste método.
	}

	/**
	 * @see IVisao#fechar()
	 */
	public void fechar() {
		// Nada deve ser implementado neste método.
	}

	/**
	 * @see IVisao#getObjeto()
	 */
	public Object getObjeto() {
		// The panel itself is the view object handed to callers.
		return this;
	}

	/**
	 * @see IVisao#setControlador(IControlador)
	 */
	public void setControlador(IControlador controlador) {
		// Throws ClassCastException unless the controller implements IValorRemessaControlador.
		this.controlador = (IValorRemessaControlador) controlador;
	}
	
	/**
	 * @see IValorRemessaVisao#setDefaultFoco()
	 */
	public void setDefaultFoco() {
		
		// Focus is requested only when the table is on screen. Stopping the edit commits the
		// editor's value before the first cell is selected.
		if (tabValores.isShowing())
		tabValores.requestFocusInWindow();
		
		if (tabValores.isEditing()) {
			tabValores.getCellEditor().stopCellEditing();
		}
		
		
		selecionarCelula(0, 0);
		
	}

	/**
	 * @see IValorRemessaVisao#adicionar(String, String, String, String, String, String, String, boolean)
	 */
	public void adicionar(String id, String data, String cdReceita, 
			String tipoRendimento, String formaTributacao, 
			String valorPago, String irrf, boolean isUltimoRegistro) {
		
		// Amounts are formatted before storage. After the last record of a load, the selection is
		// cleared, totals and buttons refreshed, and the snapshot taken, unless the current row is
		// a new one; the counter is refreshed in both cases. Exceptions are only printed to
		// standard error.
		getValoresTM().inserir(id, data, cdReceita, tipoRendimento, formaTributacao,
				UtilsNumber.getDoubleFormatado(valorPago)
				,UtilsNumber.getDoubleFormatado(irrf));
		
		try {
			
			if (tabValores.isEditing()) {
				tabValores.getCellEditor().stopCellEditing();
			}
			
			if (isUltimoRegistro) {
				
				if (!getValoresTM().isNewRow(getSelectedRow())) {
					tabValores.clearSelection();
					refreshTotalizador();
					habilitarBotoes(true);
					
					atualizarOld();										
				}
				
				atualizarContador(getSelectedRow()+1,getValoresTM().getRowCount());
			}
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}


	/**
	 * @see IValorRemessaVisao#removerTodos()
	 */
	public void removerTodos() {
		// Focus is moved into the table, pending edits are discarded, and focus is moved on before
		// the rows are cleared, so no editor is left pointing at a removed row.
		tabValores.requestFocusInWindow();
		
		if (tabValores.isEditing()) {
			tabValores.getCellEditor().cancelCellEditing();
		}
		
		tabValores.transferFocus();
		
		getValoresTM().removerTodos();
	}

	/**
	 * A missing focus owner makes getParent throw, which leaves container null and the buttons
	 * unchanged; for any other focus owner the buttons are enabled.
	 */
	public void setContador(int posicao, int total) {
		bnNavegador.setContador(posicao,total);
		
		Container container;
		
		try{
			container = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().getParent();
		}catch(Exception e){
			container = null;
		}												
		
		if(container != null){
			if(!(container instanceof JXTable) && !(container instanceof JViewport)){
				habilitarBotoes(true);
			}else{
				habilitarBotoes(true);				
			}
		}
	}
	
	/**
	 * Returns the selected row's text for a column, taking the editor's live text when that editor
	 * has focus and the stored value otherwise. It returns "" when the panel is not showing or the
	 * value is null. The editor is cast to IEditorFocusable, as every column editor is.
	 */
	private String getCellValue(int column) {
		if (isShowing()) {
			Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
			
			int col = tabValores.getSelectedColumn();
			int row = getSelectedRow();
			
			String value = null;
			if (col == column) {
				IEditorFocusable tce = (IEditorFocusable) tabValores.getCellEditor(row, column);
				
				// Caso a celula tenha o foco, mas não esteja no modo de edição, deve retornar o valor
				// da table para não utilizar o valor não foi validado.
				if (!tce.getEditor().hasFocus() && focusOwner instanceof JXTable) {
					value = (String)tabValores.getValueAt(row, column);
				} else if (!tce.getEditor().hasFocus() && !((focusOwner) instanceof PPGDTextField)) {
					if (tce != null && tce.getEditor() != null && tce.getEditor().hasFocus()) {
						value = tce.getEditor().getText();
					} else {
						value = (String)getValoresTM().getValueAt(row, column);
					}
				} else {
					// The editor has focus or a PPGDTextField does, so the unsaved editor text is
					// returned.
					value = tce.getEditor().getText();
				}
			} else {
				// For a column other than the selected one, the editor text is used only if that
				// editor has focus; a failing table read, such as an out-of-range row, gives "".
				IEditorFocusable tce = (IEditorFocusable) tabValores.getCellEditor(row, column);
				if (tce.getEditor().hasFocus()) {
					value = tce.getEditor().getText();
				} else {
					try {
						value = (String)tabValores.getValueAt(row, column);
					} catch (Exception e) {
						value = "";
					}
				}
			}
			return (value != null) ? value : "";
		}
		
		return "";
	}

	/**
	 * Returns "0" when selectedRow is outside the model's rows; mudouLinha treats "0" as a row not
	 * yet stored.
	 */
	public String getId() {
		if (getSelectedRow() >= 0 && getSelectedRow() < getValoresTM().getRowCount())
			return getValoresTM().getValor(getSelectedRow()).getId();
		else
			return "0";
	}

	public String getData() {
		return getCellValue(0);
	}

	public String getCdReceita() {
		// An empty cell is reported as "0", so this getter never returns an empty string.
		return getCellValue(1).isEmpty() ? "0" : getCellValue(1);
	}

	public String getTipoRendimento() {
		return getCellValue(2).isEmpty() ? "0" : getCellValue(2);
	}

	public String getFormaTributacao() {
		return getCellValue(3).isEmpty() ? "0" : getCellValue(3);
	}

	public String getValorPago() {
		return getCellValue(4);
	}

	public String getIrrf() {
		return getCellValue(5);
	}

	/**
	 * These setters write into the row object at selectedRow rather than through setValueAt; only
	 * setCdReceita(String, int) goes through the model's setValueAt.
	 */
	public void setId(String id) {
		getValoresTM().getValor(getSelectedRow()).setId(id);						
	}

	public void setData(String data) {
		getValoresTM().getValor(getSelectedRow()).setData(data);				
	}

	public void setCdReceita(String cdReceita) {
		// Atualiza o valor da table.
		getValoresTM().getValor(getSelectedRow()).setCdReceita(cdReceita);				
	}

	public void setCdReceita(String cdReceita, int row) {
		getValoresTM().setValueAt(cdReceita, row, 1);
	}

	public void setTipoRendimento(String tipoRendimento) {
		getValoresTM().getValor(getSelectedRow()).setTipoRendimento(tipoRendimento);				
	}

	public void setFormaTributacao(String formaTributacao) {
		getValoresTM().getValor(getSelectedRow()).setFormaTributacao(formaTributacao);		
	}

	/**
	 * Amounts are normalised with getDoubleFormatado before being stored.
	 */
	public void setValorPago(String valorPago) {
		getValoresTM().getValor(getSelectedRow()).setValorPago(UtilsNumber.getDoubleFormatado(valorPago));				
	}

	public void setIrrf(String irrf) {
		getValoresTM().getValor(getSelectedRow()).setIrrf(UtilsNumber.getDoubleFormatado(irrf));
	}

	public void exibirErro(RetornoRegraValidacao retornoValidacao, boolean requestFocus) {
		try {
			// The flag is raised around the display so that focus leaving for the error does not
			// trigger saiuGrid.
			exibindoErro = true;
			ExibidorErro.exibir(retornoValidacao);
			exibindoErro = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Método para trazer o número da coluna de acordo com o attributo.
	 * 
	 * @param atributo
	 * @return
	 */
	private int getColunaAtributo(EAtributo atributo) {
		// Maps each value attribute to its column; any other attribute maps to column 0.
		int column = 0;
		switch (atributo) {
			case REM_VAL_DATA:
				column = 0;
				break;
			case REM_VAL_CD_RECEITA:
				column = 1;
				break;
			case REM_VAL_TP_RENDIMENTO:
				column = 2;
				break;
			case REM_VAL_FORMA_TRIB:
				column = 3;
				break;
			case REM_VAL_VL_PAGO:
				column = 4;
				break;
			case REM_VAL_VL_IRRF:
				column = 5;
				break;
			default:
				break;
		}
		return column;
	}

	/**
	 * Read-and-clear: a second call without a new setSaindo(true) returns false.
	 */
	public boolean getSaindo() {
		boolean saindoAtual = saindo;
		
		saindo = false;
		
		return saindoAtual;
	}

	public void setSaindo(boolean saindo) {
		// A pending edit is discarded before the flag changes.
		if (tabValores.isEditing()){
			tabValores.getCellEditor().cancelCellEditing();
		}
		
		this.saindo = saindo;
	}

	public boolean confirmarExclusao() {
		
		// Commits any edit first, then asks for confirmation unless both date and code are empty.
		if (tabValores.isEditing()){
			tabValores.getCellEditor().stopCellEditing();
		}
		
		if (getData().equals("") && getCdReceita().equals("")){
			return false;
		} else {
			return Utils.exibirMensagem(Mensagens.EMensagem.MSG651_INT);
		}
	}

	/**
	 * The row is captured before editing is cancelled. An emptied model gets a blank row, and the
	 * previous row is selected under the cancelando flag so no validation runs; deleting row 3
	 * selects row 2, and deleting row 0 stays on row 0. setDefaultFoco finishes by selecting cell
	 * (0,0).
	 */
	public void excluir() {
		int row = getSelectedRow();
		
		if (tabValores.isEditing()) {
			tabValores.getCellEditor().cancelCellEditing();
		}			
		
		getValoresTM().excluir(row);
		
		if ( getValoresTM().getRowCount() == 0 ) 
			registroEmBranco();
		
		selecionarCelula(0, 0);
		
		if(row > 0) {
			setCancelando(true);
			selecionarCelula(row-1, 0);
			setCancelando(false);
		} else {
			setSelectedRow(0);
			selecionarCelula(0, 0);
		}
		
		refreshTotalizador();
			
		this.setDefaultFoco();
	}

	public void setHabilitar(boolean habilitar) {
	}

	public void cancelar() {
		// Seta a valor cancelando como true para não executar outros métodos.
		cancelando = true;
		// Recupera a linha selecionada
		int row = getSelectedRow();
		
		// A stored row while an empty row exists: the record is removed through the controller
		// without asking, its id is set to "0", and cancelar runs again, reaching the branches
		// below.
		if(!getId().equals("0") && getValoresTM().hasEmptyRow()) {
			controlador.excluirSemConfirmacao();
			setId("0");
			cancelar();
		} else {
			// An unsaved row is removed. If it was the only row, a new blank row replaces it;
			// otherwise the row above is selected.
			if (getValoresTM().isNewRow(row) && getValoresTM().hasEmptyRow()) {
				// Caso seja a unica linha, remove-a e cria um registro em branco
				if (getValoresTM().getRowCount() - 1 == 0
						) {
					
					// Se a linha está em modo de edição, é preciso cancelar a edição e depois remover a linha.
					if (tabValores.getCellEditor() != null) {
						tabValores.getCellEditor().cancelCellEditing();
					}
					selecionarCelula(row, 0);
					getValoresTM().excluir(row);
					
					registroEmBranco();
				} else {
					// JTable.editingStopped commits the editor's value and removes the editor
					// before the row is deleted, so no editor remains on a removed row.
					tabValores.editingStopped(new ChangeEvent(tabValores));
					getValoresTM().excluir(row);
					selecionarCelula(row - 1, 0);
				}
				
			} else {
				// A stored row with no empty row present is restored from the snapshot.
				desfazer();
			}
		}
		
		if (!isNewRecord()) {
			habilitarInclusaoExclusao(true);						
		}
		
		// Seta o valor cancelando como false para permitir executar outros métodos.
		cancelando = false;
	}
	
	/**
	 * Adds at most one blank row: nothing happens if an empty row already exists, or if a button
	 * still owns focus after grabFocus. The new row's first cell is selected, and Include/Delete
	 * are disabled until it is stored.
	 */
	public void incluir() {
		tabValores.grabFocus();
		
		if (! (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JButton)) {
			if (!getValoresTM().hasEmptyRow()) {
				registroEmBranco();
				selecionarCelula(tabValores.getRowCount() - 1, 0);
				habilitarInclusaoExclusao(false);
			}
		}
	}

	/**
	 * Undo is always enabled by this call, whatever the value of b.
	 */
	private void habilitarInclusaoExclusao(boolean b) {
		bnNavegador.habilitar(b, EBotaoNavegacao.INCLUIR,EBotaoNavegacao.EXCLUIR);
		bnNavegador.habilitar(true, EBotaoNavegacao.DESFAZER);
	}
	
	/**
	 * Each total is the model's sum plus the extra amount from atualizarTotal, formatted with %.2f
	 * and shown through Valor with two decimals; for example, 150.25 in the grid plus 49.75 gives
	 * 200.00. The counter is refreshed from selectedRow as well.
	 */
	public void refreshTotalizador(){
		Valor vl = new Valor(String.format("%.2f", (getValoresTM().getTotalValorPago()+valorPagoAno)));
		vl.setCasasDecimais(2);
		lblTotalValorPago.setText(vl.getConteudoFormatado());
		
		vl = new Valor(String.format("%.2f", (getValoresTM().getTotalIrrf()+irrf)));
		vl.setCasasDecimais(2);
		lblTotalIrrf.setText(vl.getConteudoFormatado());
		
		atualizarContador(selectedRow + 1,tabValores.getRowCount());
	}

	public void tableChanged(TableModelEvent e) {
		// Nada deve ser implementado neste método.
	}

	/**
	 * Stores the extra amounts and redraws both totals in the same way as refreshTotalizador,
	 * without touching the counter.
	 */
	public void atualizarTotal(double irrf, double valorPagoAno) {
		this.valorPagoAno = valorPagoAno;
		this.irrf = irrf;
		Valor vl = new Valor(String.format("%.2f", (getValoresTM().getTotalValorPago()+this.valorPagoAno)));
		vl.setCasasDecimais(2);
		lblTotalValorPago.setText(vl.getConteudoFormatado());
		
		vl = new Valor(String.format("%.2f", (getValoresTM().getTotalIrrf()+this.irrf)));
		vl.setCasasDecimais(2);
		lblTotalIrrf.setText(vl.getConteudoFormatado());
	}
	
	/**
	 * Clears the snapshot for a blank row, so undoing on it restores empty cells and id "0".
	 */
	private void limparOld() {
		idOld = "0";
		dataOld = "";
		cdReceitaOld = "";
		tipoRendimentoOld = "";
		formaTributacaoOld = "";
		valorPagoOld = "";
		irrfOld = "";
	}

	/**
	 * While loading, the table cannot take focus; hasLostFocus reports this state.
	 */
	public void setCarregando(boolean carregando) {
		if (carregando) {
			tabValores.setFocusable(false);
		} else {
			tabValores.setFocusable(true);
		}
		
		this.carregando = carregando;
	}

	/**
	 * Does nothing with one row or none. The target row is clamped to the table and the column is
	 * kept; for example, ANTERIOR on row 0 gives -1, which is clamped to 0, and PROXIMO on the
	 * last row is clamped back to it.
	 */
	public void navegar(EBotaoNavegacao comando) {
		int col = tabValores.getSelectedColumn();
		int row = getSelectedRow();
		
		if ( tabValores.getRowCount() > 1 ) {
			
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
				row = tabValores.getRowCount() - 1;
				break;
			default:
				break;
			}
			
			if ( row < 0 )
				row = 0;
			else if ( row == tabValores.getRowCount() )
				row--;
			
			selecionarCelula(row, col);
			
			setSelectedRow(row);					
		}				
	}


	public int getPosicao() {
		return getSelectedRow() + 1;
	}

	public int getTotal() {
		return tabValores.getRowCount();
	}

	public boolean isCancelando() {
		return cancelando;
	}

	public void setCancelando(boolean cancelando) {
		this.cancelando = cancelando;
	}	
	
	/**
	 * True while setCarregando(true) has made the table unfocusable.
	 */
	public boolean hasLostFocus() {
		// Se a tabela não pode ser focaliada, significa que está carregando naquele momento
		return !this.tabValores.isFocusable();
	}
	
	/**
	 * This view always reports that it cannot close.
	 */
	public boolean podeFechar() {
		return false;
	}
	
	public int getSelectedRow() {
		return selectedRow;
	}
		
	/**
	 * Only an actual change of row has an effect. An unsaved new row being left is cancelled
	 * first, which can remove it, and then the new index is stored and mudouLinha runs.
	 */
	public void setSelectedRow(int row) {
		if (row != selectedRow) {
			if (isNewRecord()) {
				cancelNewRecord(selectedRow);
			}
			
			this.selectedRow = row;
			
			mudouLinha();
		}
	}
	
	private void cancelNewRecord(int row) {
		cancelar();
	}
	
	/**
	 * Marks whether the new row is stored (id other than "0"), snapshots it for undo, and
	 * refreshes the counter; buttons are enabled when the table is not on screen.
	 */
	private void mudouLinha() {
		// Verifica se o registro em edicao ainda nao foi salvo
		if (getId().equals("0")) {
			novoRegistro = true;
		} else {
			novoRegistro = false;
		}
		
		// Atualiza os valores atuais para verificacao de alteracao ao sair
		atualizarOld();
		setContador(getSelectedRow() + 1,tabValores.getRowCount());
		
		// Verifica a visibilidade da visao
		if (!tabValores.isShowing()) {
			habilitarBotoes(true);
		}
	}
	
	private boolean isNewRecord() {
		// False whenever selectedRow is outside the model, so callers never index past the rows.
		if (getSelectedRow() >= 0 && getSelectedRow() < getValoresTM().getRowCount()) {
			if (getValoresTM().isNewRow(getSelectedRow())) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Caches the model from the table on first use; the constructor installs it.
	 */
	private ValorRemessaTableModel getValoresTM(){
		
		if(valoresTM == null){
			valoresTM = (ValorRemessaTableModel) tabValores.getModel();
		}
		
		return valoresTM;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Nada deve ser implementado neste método.		
	}
	
	/**
	 * Enables all three buttons, then disables Include and Delete again for a new row, while Undo
	 * stays enabled.
	 */
	private void habilitarBotoes(boolean b) {
		bnNavegador.habilitar(b, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR);
		
		if (isNewRecord()) {
			habilitarInclusaoExclusao(false);
		}
	}

	/**
	 * Atualiza o valores utilizados para desfazer caso seja necessário
	 */
	private void atualizarOld() {
		// An unsaved row keeps the previous snapshot, or the one cleared by limparOld. For a
		// stored row, all six cells are read when the row index is within the table, and the
		// saindo flag is cleared.
		if (!novoRegistro) {
			idOld = getId();
			
			if ((tabValores.getRowCount() > getSelectedRow())) {
				dataOld = (String) tabValores.getValueAt(getSelectedRow(), 0);
				cdReceitaOld = (String) tabValores.getValueAt(getSelectedRow(), 1);
				tipoRendimentoOld = (String) tabValores.getValueAt(getSelectedRow(), 2);
				formaTributacaoOld = (String) tabValores.getValueAt(getSelectedRow(), 3);
				valorPagoOld = (String) tabValores.getValueAt(getSelectedRow(), 4);
				irrfOld = (String) tabValores.getValueAt(getSelectedRow(), 5);
			}

			saindo = false;
		}
	}
	
	/**
	 * Restaura na linha selecionada os valores guardados.
	 */
	private void desfazer() {
		// The edit is cancelled so the editor's text is discarded. The method returns if the row
		// no longer exists; otherwise each cell gets its stored value, the code and income type
		// passing through Utils.desinverterData, and a null taxation form becoming "". The first
		// cell is then selected again.
		int row = getSelectedRow();
		
		tabValores.requestFocusInWindow();
		
		if (tabValores.isEditing()) {
			tabValores.getCellEditor().cancelCellEditing();
		}
		
		if(row >= tabValores.getRowCount()) { 
			return;
		}
		
		getValoresTM().getValor(row).setData(dataOld);
		if (cdReceitaOld != null)
			getValoresTM().getValor(row).setCdReceita(Utils.desinverterData(cdReceitaOld));
		if (tipoRendimentoOld != null)
			getValoresTM().getValor(row).setTipoRendimento(Utils.desinverterData(tipoRendimentoOld));			
		if (formaTributacaoOld != null)
			getValoresTM().getValor(row).setFormaTributacao(formaTributacaoOld);	
		else
			getValoresTM().getValor(row).setFormaTributacao("");
		
		getValoresTM().getValor(row).setValorPago(valorPagoOld);
		getValoresTM().getValor(row).setIrrf(irrfOld);
		
		// Setting values on the row object fires no event, so a full data-changed event repaints
		// the grid.
		getValoresTM().fireTableDataChanged();
		
		selecionarCelula(row, 0);
	}

	public void atualizarContador(int posicao, int maximo) {
		setContador(posicao, maximo);
	}
	
	public void habilitarBotoes(boolean habilitar, EBotaoNavegacao... botao) {
	}
	
	public void posicionar(int idBeneficiario, EAtributo atributo) {
	}
	
	private void registroEmBranco() {
		// A blank row has id "0" and is flagged as the last record, so adicionar refreshes the
		// counter; Include and Delete stay disabled until it is stored.
		adicionar("0","","","","","","",true);
		// Limpar o valor do old
		limparOld();
		habilitarInclusaoExclusao(false);
	}
	
	public void exibirRegistroEmBranco() {
		registroEmBranco();		
	}
	
	/**
	 * Habilita e desabilita o panel de valores
	 * @param habilitar
	 */
	public void habilitarValores(boolean habilitar) {
		// Enabling also turns the toolbar buttons back on; disabling relies on
		// Utils.setPanelEnabled alone.
		Utils.setPanelEnabled(this, habilitar);
		
		if (habilitar) {
			habilitarBotoes(habilitar);
		}
	}
	
	/**
	 * Método que verifica e valida o attributo informado.
	 * 
	 * @param editor
	 * @param atributo
	 * @return
	 */
	public boolean validar(TableCellEditor editor, EAtributo atributo) {
		// While hidden, cancelling or leaving, validation is skipped and saindo is cleared. With
		// naoVerificar set, one call skips the controller check. A controller error is shown and
		// keeps focus in the editor by returning false. With no error and Enter pressed, the
		// cursor moves on.
		if (tabValores.isShowing() && !cancelando && !saindo) {
			if (!naoVerificar) {
				RetornoRegraValidacao retorno = controlador.validar(atributo);
				if (retorno != null) {
					// Erro de IRRF nao e exibido na primeira linha quando a tabela tem duas linhas
					if (	retorno.getAtributo() == EAtributo.REM_VAL_VL_IRRF
							&&
							(getSelectedRow() == 0 && tabValores.getRowCount() == 2)
							) {
						return true;
					}
					exibirErro(retorno, false);
					((IEditorFocusable) editor).requestFocuEditor();
					return false;
				} else if ( ((IEditorFocusable) editor).isPressedEnter() ) {
					// Enter on IRRF while the controller reports blank fields sends the cursor
					// back to the code column of the same row instead of advancing.
					if (atributo == EAtributo.REM_VAL_VL_IRRF && controlador.camposEmBranco()) {
						int row = getSelectedRow();
						selecionarCelula(row, 1);
						return true;
					}
					avancarProximaCelula();
				}
			}
			naoVerificar = false;
			return true;
		}
		
		saindo = false;
		return true;		
	}
	
	/**
	 * Método para avançar para a próxima celula.
	 */
	private void avancarProximaCelula() {
		int col = tabValores.getSelectedColumn();
		int row = getSelectedRow();
		
		if (col == 5) {
			col = -1;
			row++;
			if (row == tabValores.getRowCount() ) {
				
				EAtributo atributoEmBranco = atributoEmBranco();
				if (atributoEmBranco == null) {
					carregando = true;
					registroEmBranco();
				} else {
					row--;
					col = getColunaAtributo(atributoEmBranco) - 1;
				}
			}
		}
		
		selecionarCelula(row, col + 1);
		
		carregando = false; 
	}
	
	/**
	 * Checks the required fields in column order and returns the first empty one, or null when
	 * date, code, income type and taxation form are all filled; the amounts are not checked. "0"
	 * also counts as empty because the getters report an empty cell as "0".
	 */
	private EAtributo atributoEmBranco() {
		if (getData().isEmpty()) {
			return EAtributo.REM_VAL_DATA;
		}
		if (getCdReceita().isEmpty()) {
			return EAtributo.REM_VAL_CD_RECEITA;
		}
		if (getTipoRendimento().isEmpty() || getTipoRendimento().equals("0")) {
			return EAtributo.REM_VAL_TP_RENDIMENTO;
		}
		if (getFormaTributacao().isEmpty() || getFormaTributacao().equals("0")) {
			return EAtributo.REM_VAL_FORMA_TRIB;
		}
		return null;
	}

	public void keyTyped(KeyEvent e) {
		// Nada deve ser implementado neste método.
	}

	public void keyPressed(KeyEvent e) {
		// Up on a row below the first whose date (mask removed) and code are empty cancels it,
		// which removes an unsaved new row.
		if (e.getKeyCode() == KeyEvent.VK_UP) {
			if ( UtilitariosString.retiraMascara(getData()).trim().isEmpty()
					&& getCellValue(1).isEmpty() && getSelectedRow() > 0
					) {
				cancelar();
			}
		} else if ( e.isAltDown() && e.getKeyCode() == KeyEvent.VK_INSERT ) {
			// Alt+Insert and Alt+Delete click the toolbar buttons, so they pass the same
			// podeFechar check.
			bnNavegador.getBtoIncluir().doClick();
		} else if ( e.isAltDown() && e.getKeyCode() == KeyEvent.VK_DELETE ) {
			bnNavegador.getBtoExcluir().doClick();
		}
	}

	public void keyReleased(KeyEvent e) {
		// Escape cancels on key release, after the editor has handled the press.
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			cancelar();
		}			
	}
	
	public void focusGained(FocusEvent e) {
		// Focus arriving from a component inside the table marks editing as active and enters grid
		// mode once, which clears the cancel and leaving flags.
		if (getOppositeParent(e.getOppositeComponent()) != null) {
			setEditingValores(true);
			
			if ( 	getOppositeParent(e.getOppositeComponent()) != null &&
					getOppositeParent(e.getOppositeComponent()) instanceof JXTable && 
					modoEdicao != JDirfTable.EModoEdicao.ENTROU_GRID
					) {
				setModoEdicao(JDirfTable.EModoEdicao.ENTROU_GRID);
			}
		}
	}
	
	public void focusLost(FocusEvent e) {
		// Focus leaving for a component outside the table, or for none, ends editing and reports
		// leaving the grid, which calls the controller's saindoVisao unless an error is being
		// shown.
		if (getOppositeParent(e.getOppositeComponent()) == null) {
			setEditingValores(false);
			setModoEdicao(JDirfTable.EModoEdicao.SAIU_GRID);
		}
	}

	/**
	 * Seta se a tabela de valores tem o foco ou não retornando
	 * @param b
	 */
	private void setEditingValores(boolean b) {
		this.editingValores = b;
	}
	
	public boolean isEditingValores() {
		return editingValores;
	}

	public void exibirErro(RetornoRegraValidacao erro) {
		
	}
	
	/**
	 * Selects a single cell without toggling or extending the selection; selectedRow is not set
	 * here but follows when the renderer paints the selected cell.
	 */
	public void selecionarCelula(int row, int col) {
		tabValores.changeSelection(row, col, false, false);
	}
	
	public JDirfTable.EModoEdicao getModoEdicao() {
		return modoEdicao;
	}

	public void setModoEdicao(JDirfTable.EModoEdicao modoEdicao) {
		// While an error is being shown, SAIU_GRID is dropped completely and modoEdicao keeps its
		// previous value.
		if (modoEdicao == JDirfTable.EModoEdicao.ENTROU_GRID) {
			entrouGrid();
		} else if (modoEdicao == JDirfTable.EModoEdicao.SAIU_GRID && !exibindoErro) {
			saiuGrid();
		} else if (modoEdicao == JDirfTable.EModoEdicao.SAIU_GRID && exibindoErro) {
			return;
		}
		this.modoEdicao = modoEdicao;
	}
	
	/**
	 * Trata ao entrar no grid 
	 */
	public void entrouGrid() {
		// Clearing both flags lets validar check cells again once focus is back in the grid.
		cancelando = false;
		saindo = false;
	}
	
	/**
	 * Trata ao sair do grid
	 */
	public void saiuGrid() {
		controlador.saindoVisao();
	}
	
	/**
	 * Coloca o foco na tabela de valores, se estiver visivel.
	 */
	public void requestFocusTabValores() {
		if (tabValores.isShowing())
			tabValores.requestFocusInWindow();
	}
	
	public void exibirErro(RetornoRegraValidacao retornoValidacao, boolean requestFocus, int linhaErro) {
		// Commits any edit, selects the cell for the failed attribute in the given row, then shows
		// the error.
		if (tabValores.isEditing()) {
			tabValores.getCellEditor().stopCellEditing();
		}
		
		selecionarCelula(linhaErro, getColunaAtributo(retornoValidacao.getAtributo()));
		exibirErro(retornoValidacao, true);
	}

	public boolean isCarregando() {
		return carregando;
	}

	/**
	 * Id captured by atualizarOld, or "0" after limparOld.
	 */
	public String getIdOld() {
		return idOld;
	}

	public void setIdOld(String idOld) {
		this.idOld = idOld;
	}
}
