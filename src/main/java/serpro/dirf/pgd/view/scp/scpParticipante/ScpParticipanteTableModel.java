/*
 * Table model backing the grid of SCP partners, with four columns: NI, name, participation
 * percentage and profits paid. Rows live in a list of ScpParticipanteModel. Reads format the two
 * numeric columns as strings, and the two total methods parse those strings back into doubles.
 * Rows are added through inserir, removed through excluir or removerTodos, and edited in place
 * through setValueAt, each of which fires a Swing table event so attached tables repaint.
 */
package serpro.dirf.pgd.view.scp.scpParticipante;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditNI;
import serpro.dirf.pgd.components.table.editor.JEditValorV1;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.ppgd.negocio.util.UtilitariosString;

public class ScpParticipanteTableModel extends AbstractTableModel {

	public static final int COL_NI = 0;
	public static final int COL_NOME = 1;
	public static final int COL_PERCENTUAL = 2;
	public static final int COL_LUCROS_PAGOS = 3;

	/**
	 * Starts false and only becomes true once validar has been called; isValido just reports it.
	 */
	private boolean isValido = false;
	
	private String[] columnNames = { "CPF/CNPJ", "Nome/Nome empresarial", "<html><center>Percentual de<br>participação na SCP<center></html>", "<html><center>Lucros e dividendos<br>pagos aos sócios<br>da SCP<center></html>" };
	private List<ScpParticipanteModel> scpParticipante = new ArrayList<ScpParticipanteModel>();

	public ScpParticipanteTableModel() {
		// Seeds one blank row so a fresh table already has a line to type into; removerTodos later
		// empties the list completely.
		scpParticipante.add(new ScpParticipanteModel("","","","",""));
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		return scpParticipante.size();
	}

	public String getColumnName(int col) {
		return columnNames[col];
	}

	public Object getValueAt(int row, int col) {
		ScpParticipanteModel bm;
		// Guards only against an empty list and negative indices; a row at or past the size still
		// reaches List.get.
		if ((scpParticipante.size() == 0) || (row < 0) || (col < 0)) {
			return null;
		}
		bm = scpParticipante.get(row);
		switch (col) {
		case COL_NI:
			return bm.getNi();
		case COL_NOME:
			return bm.getNome();
		case COL_PERCENTUAL:
			// Numeric columns come back already formatted for display, which is why the total
			// methods below must undo the formatting.
			return UtilsNumber.getBigDecimal_3_1_Formatado(bm.getPercentualParticipacao());
		case COL_LUCROS_PAGOS:
			return UtilsNumber.getDoubleFormatado(bm.getLucrosPagos());
		default:
			return null;
		}
	}

	public Class getColumnClass(int c) {
		switch (c) {
		case COL_NI:
			return JDirfEditNI.class;
		case COL_NOME:
			return JDirfEditAlfa.class;
		case COL_PERCENTUAL:
			return JEditValorV1.class;
		case COL_LUCROS_PAGOS:
			return JEditValorV1.class;
		default:
			return String.class;
		}
	}

	public boolean isCellEditable(int row, int col) {
		// Only the profits column is read-only; NI, name and percentage can all be edited in the
		// grid.
		if (col == COL_LUCROS_PAGOS) {
			return false;
		} else {
			return true;
		}
	}

	public void setValueAt(Object value, int row, int col) {
		ScpParticipanteModel bm = scpParticipante.get(row);
		switch (col) {
		case COL_NI:
			bm.setNi((String) value);
			break;
		case COL_NOME:
			bm.setNome((String) value);
			break;
		case COL_PERCENTUAL:
			bm.setPercentualParticipacao((String) value);
			break;
		case COL_LUCROS_PAGOS:
			bm.setLucrosPagos((String) value);
			break;
		}
		// Fired for every column index, including ones the switch ignores.
		fireTableCellUpdated(row, col);
	}

	public void inserir(String id, String ni, String nome, String percentualParticipacao, String lucrosPagos) {
		scpParticipante.add(new ScpParticipanteModel(id, ni, nome, percentualParticipacao, lucrosPagos));
		fireTableDataChanged();
	}

	/**
	 * An out-of-range index is silently ignored, and in that case no change event is fired.
	 */
	public void excluir(int indice) {
		try {
			scpParticipante.remove(indice);
			fireTableDataChanged();
		} catch (IndexOutOfBoundsException e) {

		}
	}

	public ScpParticipanteModel getValor(int row) {
		return scpParticipante.get(row);
	}

	/**
	 * Only the last row is checked: it counts as blank when its NI, with the mask removed, and its
	 * name are both blank after trimming.
	 */
	public boolean hasEmptyRow() {
		if (scpParticipante.size() == 0) {
			return false;
		}
		ScpParticipanteModel bm = scpParticipante.get(scpParticipante.size() - 1);
		String ni = bm.getNi();
		ni = UtilitariosString.retiraMascara(ni);
		if (ni.trim().equals("") && bm.getNome().trim().equals("")) {
			return true;
		} else {
			return false;
		}
	}

	public void validar(EAtributo atributo, int row) {
		isValido = true;
		ScpParticipanteModel bm = scpParticipante.get(row);
	}

	public boolean isValido() {
		return isValido;
	}
	
	/**
	 * A row is new when its id is "" or "0"; any index past the end also counts as new.
	 */
	public boolean isNewRow(int row) {
		if (row <= scpParticipante.size()-1) {
			ScpParticipanteModel bm = scpParticipante.get(row);
			if (bm.getId().equals("") || bm.getId().equals("0")) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}
	
	public void removerTodos() {
		scpParticipante.clear();
		fireTableDataChanged();
	}
	
	public double getTotalPercentuais() {
		double total = 0;
		for (int i = 0; i < this.getRowCount(); i++) {
			// Column 2 is the percentage column, so each formatted value is turned back into a
			// parseable string, e.g. "1.234,5" becomes "1234,5" after the dots go and then
			// "1234.5".
			total += UtilsNumber.getDouble(((String) getValueAt(i, 2)).replace(".", "").replace(",", "."));
		}

		return total;
	}
	
	public double getTotalLucrosPagos() {
		double total = 0;
		for (int i = 0; i < this.getRowCount(); i++) {
			// Same conversion as above for column 3 (profits), but through Double.parseDouble
			// rather than UtilsNumber.getDouble.
			total += Double.parseDouble(((String)getValueAt(i, 3)).replace(".", "").replace(",", "."));
		}
		
		return total;
	}
	
}
