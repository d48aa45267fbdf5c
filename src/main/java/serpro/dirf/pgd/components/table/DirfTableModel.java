/*
 * Holds table data as one map per row from column index to raw string, with a row key kept
 * alongside each row, while a vector of DirfColuna supplies titles, editability and display
 * formatting. Reads format value-editor columns through JEditValorV1 instances cached by digit
 * counts, and NI columns through UtilitariosString. Writes store the raw string and copy it into a
 * linked model. Row, column and cell locks override column editability. The constructor registers
 * the model with HibernateUtil, and a notification from there releases all state, after which
 * reads return empty results.
 */
package serpro.dirf.pgd.components.table;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.components.table.editor.DirfNIEditor;
import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;
import serpro.dirf.pgd.components.table.editor.JEditValorV1;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;

public class DirfTableModel extends AbstractTableModel implements Observer, TableModelListener {
	private static final long serialVersionUID = 1L;
	/**
	 * One map per row, keyed by model column index. A missing key is an empty cell and reads back
	 * as "".
	 */
	private Vector<HashMap<Integer, String>> model = new Vector<HashMap<Integer, String>>(); //modelo
	/**
	 * Runs alongside model: adicionar and remover change the same index in both.
	 */
	private Vector<String> rowKey = new Vector<String>();
	private Vector<DirfColuna> colunas;
	private Vector<Integer> lockedRows = new Vector<Integer>();
	private Vector<Integer> lockedCols = new Vector<Integer>();
	private AbstractTableModel linkedModel;

	private HashMap<Point, JEditValorV1> mapaEditValor = new HashMap<Point, JEditValorV1>();
	private Point chaveEditValor = new Point();
	private JEditValorV1 ev; 
	private JEditValorV1 evAux;
	/**
	 * Entries match by coordinates, with x as the row and y as the column, as checked in
	 * isCellLocked.
	 */
	private List<Point2D> lockedCells = new ArrayList<Point2D>();

	public DirfTableModel(Vector<DirfColuna> colunas) {
		this.colunas = colunas;
		// Because of this registration, a HibernateUtil notification calls update, which clears
		// this model.
		HibernateUtil.addObserver(this);
	}

	public String getColumnName(int columnIndex) {
		return colunas.get(columnIndex).getTitulo();
	}

	public int getColumnCount() {
		return colunas.size();
	}

	public int getDigitosParteDecimal(int columnIndex) {

		if (colunas.get(columnIndex).getEditor() instanceof DirfValorCellEditor) {
			return ((DirfValorCellEditor) colunas.get(columnIndex).getEditor()).getDigitosParteDecimal();
		} else {
			return 0;
		}

	}

	public int getRowCount() {
		// model is null once update has run, so the count is then 0.
		return (model != null ? model.size() : 0);
	}

	public AbstractTableModel getLinkedModel() {
		return linkedModel;
	}

	public void setLinkedModel(AbstractTableModel linkedModel) {
		this.linkedModel = linkedModel;
	}

	private JEditValorV1 getInstanciaJEditValorV1(int digInt, int digDec) {
		// Reusing one mutable lookup key avoids creating a Point on every cell read. The stored
		// key is a new Point because chaveEditValor changes on the next call. Example: every
		// column with 13 integer and 2 decimal digits shares the editor cached under (13, 2).
		chaveEditValor.setLocation(digInt, digDec);
		evAux = mapaEditValor.get(chaveEditValor);
		if (evAux == null) {
			evAux = new JEditValorV1(digInt, digDec);
			mapaEditValor.put(new Point(digInt, digDec), evAux);
		} 
		return evAux;
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		try {
			if (colunas.get(columnIndex).getEditor() instanceof DirfValorCellEditor) {
				if (model.get(rowIndex).get(columnIndex) != null) {
					//Cria/recupera o editor para formatacao correspondente da coluna
					int digInt = ((DirfValorCellEditor) colunas.get(columnIndex).getEditor()).getDigitosParteInteira();
					int digDec = ((DirfValorCellEditor) colunas.get(columnIndex).getEditor()).getDigitosParteDecimal();
					ev = getInstanciaJEditValorV1(digInt, digDec);
					// The shared editor is loaded with the raw string and returns its formatted
					// form, so the cached instance keeps the last value it formatted.
					ev.getInformacao().setConteudo(model.get(rowIndex).get(columnIndex));
					return ev.getInformacao().getConteudoFormatado();
				} else {
					return "";
				}
			} else if (colunas.get(columnIndex).getEditor() instanceof DirfNIEditor) {
				if (model.get(rowIndex).get(columnIndex) != null) {
					return UtilitariosString.formatarNi(model.get(rowIndex).get(columnIndex));
				} else {
					return "";
				}
			} else {
				if (model.get(rowIndex).get(columnIndex) != null) {
					return model.get(rowIndex).get(columnIndex);
				} else {
					return "";
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			return "";
		} catch (NullPointerException ne) {
			return "";
		}
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		// When exactly 13 rows exist, a write to row 13 first appends an empty row map so the put
		// can succeed. No row key is added for that row.
		if ((rowIndex == 13) && model.size() == 13) {
			model.add(new HashMap<Integer, String>());
		}
		model.get(rowIndex).put(columnIndex, (String) aValue);
		try {
			// Listener failures are swallowed so that the linked model still receives the value.
			fireTableCellUpdated(rowIndex, columnIndex);
		} catch (Exception e) {
		}

		if (linkedModel != null) {
			((DirfTableModel) linkedModel).setLinkedValue(aValue, rowIndex, columnIndex);
		}
	}

	public void setLinkedValue(Object aValue, int rowIndex, int columnIndex) {
		// An empty linked model ignores the value instead of failing on get.
		if (model.isEmpty()) {
			return;
		}
		if ((rowIndex == 13) && model.size() == 13) {
			model.add(new HashMap<Integer, String>());
		}
		// Writes only here and does not forward to its own linked model, so two models linked to
		// each other do not recurse.
		model.get(rowIndex).put(columnIndex, (String) aValue);
		try {
			fireTableCellUpdated(rowIndex, columnIndex);
		} catch (Exception e) {
		}
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Row, column and single-cell locks are checked before the column's own flags.
		if (lockedCols.contains(columnIndex) || lockedRows.contains(rowIndex) || isCellLocked(rowIndex, columnIndex)) {
			return false;
		} else {
			if (rowIndex == 13) {
				// Row 13 also needs the column's editavel13 flag.
				return colunas.get(columnIndex).isVisible() && colunas.get(columnIndex).isEditable() && colunas.get(columnIndex).isEditavel13();
			} else {
				if ((columnIndex >= 0) && colunas.size() > 0) {
					return colunas.get(columnIndex).isEditable() && colunas.get(columnIndex).isVisible();
				} else {
					// With a negative index or no column definitions, the cell counts as editable.
					return true;
				}
			}
		}
	}

	private boolean isCellLocked(int rowIndex, int columnIndex) {
		try {
			// Point2D equality compares coordinates, so any Point2D stored with x = row and y =
			// column locks that cell.
			return (lockedCells == null ? false : lockedCells.contains(new Point2D.Double(rowIndex, columnIndex)));
		} catch (ArrayIndexOutOfBoundsException e) {
			return false;
		}
	}

	public void adicionar(String rowKey, String[] linha) {
		HashMap<Integer, String> linhaNova = new HashMap<Integer, String>();

		for (int i = 0; i < linha.length; i++) {
			// Empty strings are not stored, so they read back as "" through the missing-key path.
			// Example: {"a", "", "c"} stores keys 0 and 2.
			if (!linha[i].isEmpty()) {
				linhaNova.put(i, linha[i]);
			}
		}
		this.rowKey.add(rowKey);
		this.model.add(linhaNova);
		// Fires a full data-changed event rather than a row insert, so listeners reread the whole
		// table.
		fireTableDataChanged();
	}

	public void remover(int row) {
		this.rowKey.remove(row);
		this.model.remove(row);
		fireTableDataChanged();
	}

	public String getRowKey(int row) {
		return this.rowKey.get(row);
	}

	public void setRowKey(int row, String key){
		this.rowKey.set(row, key);
	}
	
	public void removerTudo() {

		if (this.rowKey != null) {
			this.rowKey.clear();
		}

		if (this.model != null) {
			this.model.clear();
		}
		fireTableDataChanged();
	}

	public Vector<Integer> getLockedRows() {
		return this.lockedRows;
	}

	public Vector<Integer> getLockedCols() {
		return this.lockedCols;
	}

	public List<Point2D> getLockedCells() {
		return this.lockedCells;
	}

	/**
	 * Events received as a listener are ignored.
	 */
	public void tableChanged(TableModelEvent e) {
	}

	// IMPORTANTE: Remover todas as referencias cíclicas. Não utilizados agora,
	// mas podem assumir instâncias ao longo do tempo. Não foram encontradas
	// garantias sobre o garbage collector, quando removidas as instâncias de
	// DirfTableModel.
	public void update(Observable o, Object arg) {
		// Drops every reference and unregisters from the observable. After this, getRowCount
		// returns 0 and getValueAt returns "".
		model = null;
		rowKey = null;
		colunas = null;
		lockedRows = null;
		lockedCols = null;
		lockedCells = null;
		linkedModel = null;
		mapaEditValor = null;
		chaveEditValor = null;
		ev = null;
		evAux = null;
		o.deleteObserver(this);
	}		
}
