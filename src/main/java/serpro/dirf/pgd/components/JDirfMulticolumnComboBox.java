/*
 * Replaces the combo's list popup with a JTable over tableData, while the combo model holds only
 * the display-column values in the same order, so the combo's selected index doubles as the table
 * row. Selection is synced both ways: table selection sets the combo index, and combo item changes
 * select the table row with the table listener briefly removed to avoid a loop. The editor also
 * gets SwingX autocompletion, Ctrl+Z undo and, once an attribute is set, an input verifier that
 * delegates to the IValidavelView.
 */
package serpro.dirf.pgd.components;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.InputVerifier;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

import net.sf.tinylaf.TinyComboBoxUI;

import org.jdesktop.swingx.JXComboBox;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.constant.EAtributo;

/**
 * Combo editável cuja lista é uma tabela de várias colunas (por exemplo código e descrição). O
 * texto digitado é completado com os itens da coluna de exibição; ao escolher uma linha,
 * rowSelectedEvent é chamado e getColumnData devolve as outras colunas da linha.
 * <p>
 * Diferente de JDirfCpfMulticolumnComboBox, o editor aceita qualquer texto e a lista pode ser
 * recarregada várias vezes (getTableData().clear() seguido de addTableData).
 */
public class JDirfMulticolumnComboBox extends JXComboBox implements IValidavelView {

	private static final long serialVersionUID = 1L;

	/**
	 * Popup rows; the list given to setTableData is kept by reference, and each row needs at least
	 * displayColumn + 1 values.
	 */
	private List<List<? extends Object>> tableData;
	private String[] columnNames;
	/**
	 * One width per column; its length, not columnNames, fixes the column count.
	 */
	private int[] columnWidths;
	private int displayColumn;

	public enum Alignment {
		LEFT, RIGHT
	}

	private Alignment popupAlignment = Alignment.LEFT;
	/**
	 * Assigned by TableComboPopup while setUI installs the UI.
	 */
	private JTable table;
	private IValidavelView validavelView;
	private EAtributo atributo;
	private UndoManager undoManager = new UndoManager();

	/**
	 * columnWidths.length dá o número de colunas da tabela. Cada linha precisa ter ao menos esse
	 * número de valores, e displayColumn é a coluna mostrada no editor.
	 */
	public JDirfMulticolumnComboBox(final String[] columnNames, final int[] colWidths, int displayColumn) {

		this.columnNames = columnNames;
		this.columnWidths = colWidths;
		this.displayColumn = displayColumn;

		this.tableData = new ArrayList<List<? extends Object>>();

		// Precisa vir antes de getTable(): a tabela é criada pelo TableComboPopup ao instalar a UI.
		this.setUI(new TableComboBoxUI());
		this.setEditable(true);

		// Uma só vez, pois a lista pode ser recarregada muitas vezes.
		this.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rowSelectedEvent();
			}
		});
		AutoCompleteDecorator.decorate(this);

		JTextComponent editor = (JTextComponent) this.getEditor().getEditorComponent();
		// Attached after decorate, which gives the editor a new document; a listener added earlier
		// would stay on the replaced one.
		editor.getDocument().addUndoableEditListener(this.undoManager);
		// Bound in the editor's own input map, so Ctrl+Z works only while the editor has focus.
		editor.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_DOWN_MASK), "desfazer");
		editor.getActionMap().put("desfazer", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				if (JDirfMulticolumnComboBox.this.undoManager.canUndo()) {
					JDirfMulticolumnComboBox.this.undoManager.undo();
				}
			}
		});

		if (this.columnWidths.length > 1) {
			// Only the second column wraps; its renderer raises row heights, which show measures
			// when sizing the popup.
			this.table.getColumnModel().getColumn(1).setCellRenderer(new MultiLineTableCellRenderer());
		}
		if ((this.columnNames == null) || (this.columnNames.length == 0)) {
			this.table.setTableHeader(null);
		}

		this.getTable().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Enter escolhe a linha e segue para o próximo campo; Esc fecha a lista.
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Zeroing the key code means the table's key bindings no longer match this
					// event.
					e.setKeyCode(0);
					hidePopup();
					((JTextComponent) getEditor().getEditorComponent()).transferFocus();
				} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					e.setKeyCode(0);
					hidePopup();
					((JTextComponent) getEditor().getEditorComponent()).requestFocusInWindow();
				}
			}
		});
	}

	/**
	 * Acrescenta a linha [id, descricao]. Com lastData=true a lista do combo é montada com todas as
	 * linhas acumuladas.
	 */
	public void addTableData(String id, String descricao, boolean lastData) {
		// Rows from earlier loads stay until getTableData().clear().
		this.tableData.add(new ArrayList<String>(Arrays.asList(id, descricao)));
		if (lastData) {
			// Until lastData is true the combo items are not rebuilt, so rows just added cannot be
			// chosen through the combo.
			this.setDataTable();
		}
	}

	/**
	 * Setting index -1 calls setSelectedItem(null), which fires an action event, so
	 * rowSelectedEvent runs once with no selected row after every load.
	 */
	public void setDataTable() {
		this.setTableData(this.tableData);
		// Nenhuma linha fica escolhida depois da carga.
		this.setSelectedIndex(-1);
	}

	/**
	 * Valor da coluna columnIndex na linha escolhida, ou "" quando nenhuma linha está escolhida.
	 */
	public String getColumnData(int columnIndex) {
		List<? extends Object> rowData = this.getSelectedRow();

		if (rowData != null && rowData.get(columnIndex) != null) {
			return rowData.get(columnIndex).toString();
		} else {
			return "";
		}
	}

	/**
	 * Chamado a cada escolha de linha; as subclasses anônimas dos painéis o sobrescrevem.
	 */
	protected void rowSelectedEvent() {
	}

	public void setPopupAlignment(final Alignment align) {
		this.popupAlignment = align;
	}

	/**
	 * Rows later added to the getTableData list reach the combo items only after another
	 * setTableData or setDataTable.
	 */
	public void setTableData(final List<List<? extends Object>> data) {
		// Uma lista nula vira lista vazia; a lista dada é guardada, não copiada.
		this.tableData = (data == null) ? new ArrayList<List<? extends Object>>() : data;

		this.removeAllItems();

		Iterator<List<? extends Object>> iter = this.tableData.iterator();
		// When two rows share a display value, getSelectedIndex finds the first equal item, so
		// getSelectedRow returns the first of those rows.
		while (iter.hasNext()) {
			// O item i do combo é o valor de displayColumn da linha i (getSelectedRow depende
			// disso).
			this.addItem(iter.next().get(this.displayColumn));
		}
		if (this.table != null) {
			((AbstractTableModel) this.table.getModel()).fireTableDataChanged();
		}
	}

	public List<? extends Object> getSelectedRow() {
		int indice = this.getSelectedIndex();
		return (indice >= 0 && indice < this.tableData.size()) ? this.tableData.get(indice) : null;
	}

	public void setValue(String value) {
		((JTextField) this.getEditor().getEditorComponent()).setText(value);
	}

	public String getValue() {
		return ((JTextField) this.getEditor().getEditorComponent()).getText();
	}

	/**
	 * O valor posto a seguir passa a ser o ponto de partida do desfazer.
	 */
	public void clearUndo() {
		this.undoManager.discardAllEdits();
	}

	public IValidavelView getValidavelView() {
		return this.validavelView;
	}

	public void setValidavelView(IValidavelView validavelView) {
		this.validavelView = validavelView;
	}

	public EAtributo getAtributo() {
		return this.atributo;
	}

	/**
	 * Each call installs a new verifier for the given attribute, replacing the editor's previous
	 * one.
	 */
	public void setAtributo(final EAtributo atributo) {
		// Enquanto verify devolver false o foco não sai do editor.
		this.atributo = atributo;

		((JTextComponent) this.getEditor().getEditorComponent()).setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify(JComponent input) {
				return JDirfMulticolumnComboBox.this.validar(atributo);
			}
		});
	}

	public void setAtributoValidacao(IValidavelView validavelView, EAtributo atributo) {
		this.validavelView = validavelView;
		this.setAtributo(atributo);
	}

	public boolean validar(EAtributo atributo) {
		// With no view the verifier always sees false, so focus cannot leave the editor.
		if (this.validavelView == null) {
			return false;
		} else {
			return this.validavelView.validar(atributo);
		}
	}

	public JTable getTable() {
		return this.table;
	}

	public List<List<? extends Object>> getTableData() {
		return this.tableData;
	}

	/**
	 * Read-only table view of tableData; rows shorter than the column count show "" in the missing
	 * cells.
	 */
	private class PopupTableModel extends AbstractTableModel {

		private static final long serialVersionUID = 1L;

		public int getColumnCount() {
			return JDirfMulticolumnComboBox.this.columnWidths.length;
		}

		public int getRowCount() {
			return (JDirfMulticolumnComboBox.this.tableData == null) ? 0 : JDirfMulticolumnComboBox.this.tableData.size();
		}

		public Object getValueAt(int row, int col) {
			List<? extends Object> linha = JDirfMulticolumnComboBox.this.tableData.get(row);
			return col < linha.size() ? linha.get(col) : "";
		}

		public boolean isCellEditable(int row, int col) {
			return false;
		}

		public String getColumnName(int column) {
			if (JDirfMulticolumnComboBox.this.columnNames != null
					&& column < JDirfMulticolumnComboBox.this.columnNames.length) {
				return JDirfMulticolumnComboBox.this.columnNames[column];
			}
			return "";
		}
	}

	private class TableComboBoxUI extends TinyComboBoxUI {
		/**
		 * Supplying this popup is what puts the table, not a list, under the combo.
		 */
		protected ComboPopup createPopup() {
			return new TableComboPopup(this.comboBox, this);
		}

		/**
		 * Exposes the hidden list so show can use its visible row count as the popup's row limit.
		 */
		public JList getList() {
			return this.listBox;
		}
	}

	private class TableComboPopup extends BasicComboPopup implements ListSelectionListener, ItemListener {

		private static final long serialVersionUID = 1L;

		private TableComboBoxUI comboBoxUI;
		private PopupTableModel tableModel;
		private JScrollPane scroll;

		public TableComboPopup(final JComboBox combo, TableComboBoxUI ui) {
			super(combo);
			this.comboBoxUI = ui;
			this.tableModel = new PopupTableModel();

			final JTable tabela = new JTable(this.tableModel);
			// Publishes the table to the outer combo during UI installation; the constructor and
			// getTable rely on it.
			JDirfMulticolumnComboBox.this.table = tabela;
			// Auto-resize off keeps the configured widths, so the table's preferred width is their
			// sum, which show uses for the popup width.
			tabela.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tabela.getTableHeader().setReorderingAllowed(false);
			// Clicar numa linha não valida o editor ainda vazio (a escolha vem com o clique).
			tabela.setVerifyInputWhenFocusTarget(false);

			TableColumnModel tableColumnModel = tabela.getColumnModel();
			tableColumnModel.setColumnSelectionAllowed(false);
			for (int i = 0; i < tabela.getColumnCount(); i++) {
				TableColumn tableColumn = tableColumnModel.getColumn(i);
				tableColumn.setPreferredWidth(JDirfMulticolumnComboBox.this.columnWidths[i]);
			}

			this.scroll = new JScrollPane(tabela);
			this.scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			this.scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

			ListSelectionModel selectionModel = tabela.getSelectionModel();
			selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Table clicks and keyboard moves reach the combo through valueChanged.
			selectionModel.addListSelectionListener(this);
			// Combo changes made elsewhere, such as autocompletion, reach the table through
			// itemStateChanged.
			combo.addItemListener(this);

			tabela.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					Point p = e.getPoint();
					// Pressing below the last row gives -1, which clears the combo's selection.
					TableComboPopup.this.comboBox.setSelectedIndex(tabela.rowAtPoint(p));
					hide();
				}
			});

			tabela.setBackground(UIManager.getColor("ComboBox.listBackground"));
			tabela.setForeground(UIManager.getColor("ComboBox.listForeground"));

			// Enter não move a linha escolhida dentro da tabela.
			tabela.registerKeyboardAction(null, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
					JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

			this.addPopupMenuListener(new PopupMenuListener() {

				@Override
				public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
					// Sem linhas, a lista é fechada logo depois de aberta.
					if (tabela.getRowCount() == 0) {
						// Hidden later on the event thread, once the current show has finished.
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								JDirfMulticolumnComboBox.this.hidePopup();
							}
						});
					}
				}

				@Override
				public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
				}

				@Override
				public void popupMenuCanceled(PopupMenuEvent e) {
				}
			});
		}

		public void show() {
			if (isEnabled()) {
				// O conteúdo é refeito a cada abertura para que a altura siga o número de linhas.
				super.removeAll();

				JTable tabela = JDirfMulticolumnComboBox.this.table;
				// E.g. 20 rows with a visible row count of 8 size the view for 8 rows plus the
				// scroll bar width; 3 rows give exactly 3 rows and no bar.
				int linhasVisiveis = Math.min(tabela.getRowCount(), this.comboBoxUI.getList().getVisibleRowCount());
				// As linhas são preparadas antes de medir, para que o renderer de várias linhas ajuste
				// a altura de cada uma; a lista mostra até visibleRowCount linhas inteiras.
				tabela.setSize(tabela.getPreferredSize());
				// Settles the column widths before prepareRenderer, since the multi-line renderer
				// measures against them.
				tabela.doLayout();
				Insets bordas = this.scroll.getInsets();
				int scrollHeight = bordas.top + bordas.bottom;
				for (int i = 0; i < linhasVisiveis; i++) {
					for (int j = 0; j < tabela.getColumnCount(); j++) {
						tabela.prepareRenderer(tabela.getCellRenderer(i, j), i, j);
					}
					// Read after prepareRenderer, which may have just raised this row's height.
					scrollHeight += tabela.getRowHeight(i);
				}
				if (tabela.getTableHeader() != null) {
					scrollHeight += tabela.getTableHeader().getPreferredSize().height;
				}
				int scrollWidth = tabela.getPreferredSize().width + bordas.left + bordas.right;
				if (tabela.getRowCount() > linhasVisiveis) {
					scrollWidth += this.scroll.getVerticalScrollBar().getPreferredSize().width;
				}

				this.scroll.setPreferredSize(new Dimension(scrollWidth, scrollHeight));
				super.add(this.scroll);

				ListSelectionModel selectionModel = tabela.getSelectionModel();
				// Detached while syncing, otherwise selecting the row would call setSelectedIndex
				// back on the combo and fire another action event.
				selectionModel.removeListSelectionListener(this);
				this.selectRow();
				selectionModel.addListSelectionListener(this);

				int scrollX = 0;
				int scrollY = this.comboBox.getBounds().height;
				if (JDirfMulticolumnComboBox.this.popupAlignment == Alignment.RIGHT) {
					// May be negative: a 200-pixel combo with a 350-pixel popup places it at -150,
					// so the right edges line up.
					scrollX = this.comboBox.getBounds().width - scrollWidth;
				}

				show(this.comboBox, scrollX, scrollY);
			}
		}

		public void valueChanged(ListSelectionEvent e) {
			this.comboBox.setSelectedIndex(JDirfMulticolumnComboBox.this.table.getSelectedRow());
		}

		/**
		 * DESELECTED events are ignored; only events for the newly chosen item change the table
		 * selection.
		 */
		public void itemStateChanged(ItemEvent e) {
			// Só a nova escolha é copiada para a tabela.
			if (e.getStateChange() != ItemEvent.DESELECTED) {
				ListSelectionModel selectionModel = JDirfMulticolumnComboBox.this.table.getSelectionModel();
				selectionModel.removeListSelectionListener(this);
				this.selectRow();
				selectionModel.addListSelectionListener(this);
			}
		}

		private void selectRow() {
			int index = this.comboBox.getSelectedIndex();
			JTable tabela = JDirfMulticolumnComboBox.this.table;
			if (index != -1 && index < tabela.getRowCount()) {
				tabela.setRowSelectionInterval(index, index);
				tabela.scrollRectToVisible(tabela.getCellRect(index, 0, true));
			} else {
				tabela.clearSelection();
			}
		}
	}

}
