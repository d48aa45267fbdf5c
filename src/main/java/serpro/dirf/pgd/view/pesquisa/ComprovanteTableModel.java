/*
 * Read-only table model that shows a list of Comprovante as two columns, formatted document number
 * and name; setLista swaps in a new list and fires a full table refresh.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.util.UtilitariosString;

public class ComprovanteTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;
	private List<Comprovante> lista;
	private String[] columnNames = {"CPF/CNPJ", "Nome/Nome empresarial"};
	
	public ComprovanteTableModel() {
	}

	public int getRowCount() {
		// A null list shows as an empty table.
		return getLista() != null ? getLista().size() : 0;
	}

	public int getColumnCount() {
		return 2;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		
		// rowIndex must be within the current list, which holds because JTable asks only for rows
		// below getRowCount.
		Comprovante comp = getLista().get(rowIndex);
		
		switch (columnIndex) {
			case 0:
				return UtilitariosString.formataNI(comp.getPessoa().getNumeroDocumento());
			case 1:
				return comp.getPessoa().getNome();
			default:
				// Any column other than 0 or 1 gives an empty cell.
				return null;
		}
		
	}
	
	@Override
	public String getColumnName(int column) {
		// Columns outside 0–1 throw ArrayIndexOutOfBoundsException.
		return columnNames[column];
	}
		
	/**
	 * @return the lista
	 */
	public List<Comprovante> getLista() {
		return lista;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
	
	public void setLista(List<Comprovante> lista) {
		this.lista = lista;
		// Without this event the JTable keeps showing the previous rows.
		fireTableDataChanged();
	}	

}
