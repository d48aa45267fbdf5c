/*
 * An editable CPF entry field whose drop-down shows rows of data in a JTable instead of a list.
 * Rows of (cpf, nome) are gathered by addTableData, and the call marked lastData runs
 * setDataTable: it loads each row's display column as a combo item, adds autocompletion and sets
 * renderers. The custom UI builds TableComboPopup, which creates the shared table over
 * PopupTableModel reading tableData. Paired listeners keep the table's row selection and the
 * combo's selected index in step. The editor wraps JDirfEditCPF, and validation is passed to an
 * IValidavelView through an input verifier set in setAtributo.
 */
package serpro.dirf.pgd.components;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.ComboBoxEditor;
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

import net.sf.tinylaf.TinyComboBoxUI;

import org.jdesktop.swingx.JXComboBox;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.components.editor.JDirfEditCPF;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.EAtributo;

public class JDirfCpfMulticolumnComboBox extends JXComboBox implements IValidavelView {

	private static final long serialVersionUID = 1L;

	/**
	 * Row i of this list backs combo item i, because setTableData adds exactly one item per row;
	 * getSelectedRow depends on that match.
	 */
	private List<List<? extends Object>> tableData;
	private String[] columnNames;
	/**
	 * Its length, not the number of column names, sets the table's column count.
	 */
	private int[] columnWidths;
	private int displayColumn;

	public enum Alignment {
		LEFT, RIGHT
	}

	private Alignment popupAlignment = Alignment.LEFT;
	/**
	 * Assigned by the TableComboPopup constructor when the UI is installed, so it is set before
	 * the constructor's getTable call.
	 */
	private JTable table;
	private IValidavelView validavelView;
	private EAtributo atributo;

	public JDirfCpfMulticolumnComboBox(final String[] columnNames, final int[] colWidths,
			int displayColumn) {

		this.columnNames = columnNames;
		this.columnWidths = colWidths;
		this.displayColumn = displayColumn;

		this.tableData = new ArrayList<List<? extends Object>>();

		// Must come before getTable() below, since installing this UI is what creates the popup
		// and its table.
		this.setUI(new TableComboBoxUI());
		this.setEditable(true);

		// getItem returns the JDirfEditCPF text, so the combo's edited value is the typed string
		// rather than a row object.
		this.setEditor(new ComboBoxEditor() {

			private JDirfEditCPF editCPF = new JDirfEditCPF(true);

			@Override
			public Component getEditorComponent() {
				return editCPF.getComponenteEditor();
			}

			@Override
			public Object getItem() {
				return editCPF.getText();
			}

			@Override
			public void selectAll() {
				((JTextComponent) editCPF.getComponenteEditor()).selectAll();
			}

			@Override
			public void addActionListener(ActionListener l) {
				((JTextField) editCPF.getComponenteEditor()).addActionListener(l);
			}

			@Override
			public void removeActionListener(ActionListener l) {
				((JTextField) editCPF.getComponenteEditor()).removeActionListener(l);
			}

			@Override
			public void setItem(Object item) {
				// A null item, such as a cleared selection, leaves the typed text as it is; other
				// items must be Strings.
				if (item != null) {
					((JTextComponent) editCPF.getComponenteEditor()).setText((String) item);
				}
			}

		});

		// Handles keys while the table has focus, which show() requests each time the popup opens.
		this.getTable().addKeyListener(new KeyListener() {

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Zeroing the key code means later handlers of this event see neither Enter
					// nor Escape; Enter then moves focus forward and Escape moves it backward.
					e.setKeyCode(0);
					hidePopup();
					((JTextComponent) getEditor().getEditorComponent()).transferFocus();
				} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					e.setKeyCode(0);
					hidePopup();
					((JTextComponent) getEditor().getEditorComponent()).transferFocusBackward();
				}
			}

			// Accepts only digits and editing keys, up to 11 characters
			@Override
			public void keyTyped(KeyEvent e) {
				char ch = e.getKeyChar();
				if (((ch < '0') || (ch > '9')) && (ch != KeyEvent.VK_BACK_SPACE)
						&& (ch != KeyEvent.VK_DELETE) && (ch != KeyEvent.VK_ENTER)) {
					e.consume();
				} else {
					// The length checked is the editor's text, not anything in the table, so a
					// digit is dropped once the editor already holds TAMANHO_CPF characters.
					if (((JTextComponent) getEditor().getEditorComponent()).getText().length() == AtributoNegocio.TAMANHO_CPF) {
						e.consume();
					}
				}

			}
		});
	}

	/**
	 * Called after the popup opens with at least one row, deferred by invokeLater; empty here so
	 * subclasses can override it.
	 */
	public void popupMenuWillBecomeVisible() {

	}

	/**
	 * Called when the popup closes without having been cancelled, after focus has moved back;
	 * empty here.
	 */
	public void popupMenuWillBecomeInvisible() {

	}

	public void addTableData(String cpf, String nome, boolean lastData) {
		// Rows only accumulate until a call passes lastData true; for example, three calls with
		// false, false, true load all three rows at once.
		this.tableData.add(new ArrayList<String>(Arrays.asList(cpf, nome)));
		if (lastData) {
			this.setDataTable();
		}
	}

	public void setDataTable() {
		this.setTableData(this.tableData);
		// Index -1 starts with no row selected, so getSelectedRow returns null and getColumnData
		// returns "" until the user picks one.
		this.setSelectedIndex(-1);
		this.setPopupAlignment(Alignment.LEFT);

		this.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// rowSelectedEvent runs on each action event from the combo, which subclasses
				// override to react to a selection.
				rowSelectedEvent();
			}
		});

		AutoCompleteDecorator.decorate(this);

		// Column 1 exists only when there are at least two widths, which keeps getColumn(1) in
		// range.
		if (this.columnWidths.length > 1) {
			this.table.getColumnModel().getColumn(1).setCellRenderer(new MultiLineTableCellRenderer());
		}
		// With no column names the header is removed from the table.
		if ((this.columnNames == null) || (this.columnNames.length == 0)) {
			this.table.setTableHeader(null);
		}
	}

	public String getColumnData(int columnIndex) {
		List<? extends Object> rowData = this.getSelectedRow();

		if (rowData != null) {
			// columnIndex must be within the row's size; a two-column row from addTableData
			// accepts 0 or 1.
			return rowData.get(columnIndex).toString();
		} else {
			return "";
		}
	}

	protected void rowSelectedEvent() {
	}

	public void setPopupAlignment(final Alignment align) {
		this.popupAlignment = align;
	}

	public void setTableData(final List<List<? extends Object>> data) {
		// A null list becomes an empty one; items are cleared first so the combo holds exactly one
		// item per row, in row order.
		this.tableData = (data == null) ? new ArrayList<List<? extends Object>>() : data;

		this.removeAllItems();

		Iterator<List<? extends Object>> iter = this.tableData.iterator();
		while (iter.hasNext()) {
			List<? extends Object> rowData = iter.next();
			this.addItem(rowData.get(this.displayColumn));
		}
	}

	public List<? extends Object> getSelectedRow() {
		return (this.getSelectedIndex() >= 0) ? this.tableData.get(this.getSelectedIndex()) : null;
	}

	private class PopupTableModel extends AbstractTableModel {
		public int getColumnCount() {
			return JDirfCpfMulticolumnComboBox.this.columnWidths.length;
		}

		public int getRowCount() {
			// Reads the combo's current fields on every call, so the table reflects whatever
			// tableData currently refers to.
			return (JDirfCpfMulticolumnComboBox.this.tableData == null) ? 0
					: JDirfCpfMulticolumnComboBox.this.tableData.size();
		}

		public Object getValueAt(int row, int col) {
			if ((JDirfCpfMulticolumnComboBox.this.tableData == null)
					|| (JDirfCpfMulticolumnComboBox.this.tableData.size() == 0)) {
				return "";
			} else {
				return JDirfCpfMulticolumnComboBox.this.tableData.get(row).get(col);
			}
		}

		public boolean isCellEditable(int row, int col) {
			return false;
		}

		public String getColumnName(int column) {
			// Uses the configured name when it is in range and not null, else AbstractTableModel's
			// default letter name such as "A"; with no names array every header is "".
			if (JDirfCpfMulticolumnComboBox.this.columnNames != null) {
				String columnName = null;
				if ((column >= 0) && (column < JDirfCpfMulticolumnComboBox.this.columnNames.length)) {
					columnName = JDirfCpfMulticolumnComboBox.this.columnNames[column].toString();
				}
				return (columnName == null) ? super.getColumnName(column) : columnName;
			} else {
				return "";
			}
		}
	}

	private class TableComboBoxUI extends TinyComboBoxUI {
		protected ComboPopup createPopup() {
			return new TableComboPopup(this.comboBox, this);
		}

		/**
		 * Exposes the protected listBox so the popup can size itself by the list's viewport height
		 * and visible row count.
		 */
		public JList getList() {
			return this.listBox;
		}
	}

	private class TableComboPopup extends BasicComboPopup implements ListSelectionListener,
			ItemListener {
		private TableComboBoxUI comboBoxUI;

		private PopupTableModel tableModel;
		private JScrollPane scroll;

		public TableComboPopup(final JComboBox combo, TableComboBoxUI ui) {
			super(combo);
			this.comboBoxUI = ui;

			this.tableModel = new PopupTableModel();

			// Assigns the combo's table field, so getTable returns the table built by the most
			// recently created popup.
			JDirfCpfMulticolumnComboBox.this.table = new JTable(this.tableModel);
			JDirfCpfMulticolumnComboBox.this.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			JDirfCpfMulticolumnComboBox.this.table.getTableHeader().setReorderingAllowed(false);

			TableColumnModel tableColumnModel = JDirfCpfMulticolumnComboBox.this.table
					.getColumnModel();
			tableColumnModel.setColumnSelectionAllowed(false);

			// The column count equals columnWidths.length, so every column gets a matching width.
			for (int i = 0; i < JDirfCpfMulticolumnComboBox.this.table.getColumnCount(); i++) {
				TableColumn tableColumn = tableColumnModel.getColumn(i);
				tableColumn.setPreferredWidth(JDirfCpfMulticolumnComboBox.this.columnWidths[i]);
			}

			this.scroll = new JScrollPane(JDirfCpfMulticolumnComboBox.this.table);
			this.scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			this.scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

			ListSelectionModel selectionModel = JDirfCpfMulticolumnComboBox.this.table
					.getSelectionModel();
			selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			selectionModel.addListSelectionListener(this);
			combo.addItemListener(this);

			// Selects the row under the pointer and closes; a press below the last row gives
			// rowAtPoint -1, which clears the combo selection.
			JDirfCpfMulticolumnComboBox.this.table.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					Point p = e.getPoint();
					int row = JDirfCpfMulticolumnComboBox.this.table.rowAtPoint(p);
					TableComboPopup.this.comboBox.setSelectedIndex(row);
					hide();
				}
			});

			JDirfCpfMulticolumnComboBox.this.table.setBackground(UIManager
					.getColor("ComboBox.listBackground"));
			JDirfCpfMulticolumnComboBox.this.table.setForeground(UIManager
					.getColor("ComboBox.listForeground"));

			// Binds Enter to an action with no listener in this condition's map, taking the place
			// of the table's own Enter binding; the key listener above handles Enter instead.
			JDirfCpfMulticolumnComboBox.this.table.registerKeyboardAction(null,
					KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
			this.addPopupMenuListener(new PopupMenuListener() {

				// Set when the cancel notice arrives before the close notice, so a cancelled close
				// skips the focus move and the hook; it is reset after every close.
				private boolean cancelouPopup;

				@Override
				public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
					if (JDirfCpfMulticolumnComboBox.this.table.getRowCount() == 0) {
						// With no rows the popup is closed again right after it opens; the hide is
						// deferred because the popup is still being shown.
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								JDirfCpfMulticolumnComboBox.this.hidePopup();
							}
						});
					} else {
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								((JDirfCpfMulticolumnComboBox) combo)
										.popupMenuWillBecomeVisible();
							}
						});
					}
				}

				@Override
				public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
					if (!this.cancelouPopup) {
						((JTextComponent) JDirfCpfMulticolumnComboBox.this.getEditor()
								.getEditorComponent()).transferFocusBackward();

						((JDirfCpfMulticolumnComboBox) combo).popupMenuWillBecomeInvisible();
					}

					this.cancelouPopup = false;
				}

				@Override
				public void popupMenuCanceled(PopupMenuEvent e) {
					this.cancelouPopup = true;
				}
			});
		}

		public void show() {
			if (isEnabled()) {
				// The scroll pane is removed and added again on each opening, with a size
				// recomputed from the current rows.
				super.removeAll();

				int scrollWidth = JDirfCpfMulticolumnComboBox.this.table.getPreferredSize().width;
				
				int scrollHeight;
				// Fewer rows than the list shows: height is one list row per table row plus 2,
				// e.g. 160 / 8 * 3 + 2 = 62 for a 160-pixel viewport, 8 visible rows and 3 rows;
				// otherwise the full viewport height with a vertical scrollbar as needed.
				if (JDirfCpfMulticolumnComboBox.this.getTable().getRowCount() < this.comboBoxUI.getList().getVisibleRowCount()) {

					scrollHeight = ((this.comboBoxUI.getList().getPreferredScrollableViewportSize().height / this.comboBoxUI.getList().getVisibleRowCount()) * JDirfCpfMulticolumnComboBox.this.getTable().getRowCount()) + 2;

				} else {

					scrollHeight = this.comboBoxUI.getList().getPreferredScrollableViewportSize().height;
					
				}

				this.scroll.setPreferredSize(new Dimension(scrollWidth, scrollHeight));
				super.add(this.scroll);

				ListSelectionModel selectionModel = JDirfCpfMulticolumnComboBox.this.table
						.getSelectionModel();
				// The listener is detached while selectRow runs so this programmatic selection
				// does not loop back into setSelectedIndex.
				selectionModel.removeListSelectionListener(this);
				this.selectRow();
				selectionModel.addListSelectionListener(this);

				int scrollX = -106;
				int scrollY = this.comboBox.getBounds().height;

				if (JDirfCpfMulticolumnComboBox.this.popupAlignment == Alignment.RIGHT) {
					// RIGHT puts the popup's right edge on the combo's right edge, e.g. a
					// 200-pixel combo and a 300-pixel table give x = -100.
					scrollX = this.comboBox.getBounds().width - scrollWidth;
				}

				// Focus goes to the table so its key listener receives Enter, Escape and typed
				// keys while the popup is open.
				JDirfCpfMulticolumnComboBox.this.getTable().requestFocusInWindow();
				show(this.comboBox, scrollX, scrollY);
			}
		}

		public void valueChanged(ListSelectionEvent e) {
			// An empty table selection gives -1, which clears the combo's selection.
			this.comboBox.setSelectedIndex(JDirfCpfMulticolumnComboBox.this.table.getSelectedRow());
		}

		public void itemStateChanged(ItemEvent e) {
			// Only the new selection updates the table; DESELECTED events for the old item are
			// ignored.
			if (e.getStateChange() != ItemEvent.DESELECTED) {

				ListSelectionModel selectionModel = JDirfCpfMulticolumnComboBox.this.table
						.getSelectionModel();
				selectionModel.removeListSelectionListener(this);
				this.selectRow();
				selectionModel.addListSelectionListener(this);
			}
		}

		private void selectRow() {
			int index = this.comboBox.getSelectedIndex();
			// With no combo selection the table keeps whatever row it had selected before.
			if (index != -1) {
				JDirfCpfMulticolumnComboBox.this.table.setRowSelectionInterval(index, index);
				JDirfCpfMulticolumnComboBox.this.table.scrollRectToVisible(JDirfCpfMulticolumnComboBox.this.table
						.getCellRect(index, 0, true));
			}
		}
	}

	/**
	 * Writes the editor text directly without changing the selected index; it needs the editor
	 * component to be a JTextField.
	 */
	public void setValue(String value) {
		((JTextField) this.getEditor().getEditorComponent()).setText(value);
	}

	public String getValue() {
		return ((JTextField) this.getEditor().getEditorComponent()).getText();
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
	 * The verifier runs when focus tries to leave the editor, and a false result keeps focus
	 * there; with no validavelView, validar returns false.
	 */
	public void setAtributo(final EAtributo atributo) {
		this.atributo = atributo;

		((JTextComponent) this.getEditor().getEditorComponent())
				.setInputVerifier(new InputVerifier() {
					@Override
					public boolean verify(JComponent input) {
						return JDirfCpfMulticolumnComboBox.this.validar(atributo);
					}
				});
	}

	public void setAtributoValidacao(IValidavelView validavelView, EAtributo atributo) {
		// The view is stored before setAtributo so the verifier it installs reaches this view.
		this.validavelView = validavelView;
		this.setAtributo(atributo);
	}

	public boolean validar(EAtributo atributo) {
		if (this.validavelView == null) {
			return false;
		} else {
			return this.validavelView.validar(atributo);
		}
	}
	
	public JTable getTable() {
		return this.table;
	}
	
	/**
	 * Only this field changes; the popup's scroll pane and listeners keep the table it built,
	 * while getTable and setDataTable use the new one.
	 */
	public void setTable(JTable table) {
		this.table = table;
	}
	
	public List<List<? extends Object>> getTableData(){
		// Returns the stored list itself, so changes made through it reach the table model.
		return this.tableData;
	}

}
