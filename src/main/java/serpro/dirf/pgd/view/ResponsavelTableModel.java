/*
 * Read-only two-column table model listing responsible people, with the formatted CPF in column 0
 * and the name in column 1. It is backed by a list that setLista replaces and announces to
 * listeners through fireTableDataChanged.
 */
package serpro.dirf.pgd.view;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.domain.ResponsaveisMaster;
import serpro.dirf.pgd.util.UtilitariosString;

public class ResponsavelTableModel extends AbstractTableModel {
	
	private static final long serialVersionUID = 1L;
	private List<ResponsaveisMaster> lista;
	private String[] columnNames = { "CPF", "Nome" }; 
	
	@Override
	public int getRowCount() {
		// A null list gives zero rows, so getValueAt is only asked for rows that exist.
		return (lista != null ? lista.size() : 0);
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		
		ResponsaveisMaster rm = lista.get(rowIndex);
		
		switch (columnIndex) {
		
			case 0 :
				return UtilitariosString.formataCPF(rm.getNrPf());
			case 1 :
				return rm.getNmResp();
		}
		
		// Any column index other than 0 or 1 yields null.
		return null;
	}
	
	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	public List<ResponsaveisMaster> getLista() {
		return lista;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public void setLista(List<ResponsaveisMaster> lista) {
		this.lista = lista;
		this.fireTableDataChanged();
	}
}
