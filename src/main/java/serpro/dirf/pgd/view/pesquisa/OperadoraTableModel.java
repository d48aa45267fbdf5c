/*
 * Read-only table model that lists Operadora entries in three columns: formatted document,
 * formatted ANS registration and business name. setLista swaps the list and fires a full refresh.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.util.UtilitariosString;

public class OperadoraTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;
	private List<Operadora> lista;
	private String[] columnNames = {"CNPJ", "Registro ANS", "Nome empresarial"};
	
	public int getRowCount() {
		// A null list means zero rows.
		return getLista() != null ? getLista().size() : 0;
	}

	public int getColumnCount() {
		return 3;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		
		// The instanceof check also rejects null elements, so a null entry gives empty cells
		// instead of an exception.
		Object obj = getLista().get(rowIndex);
		
		if (obj instanceof Operadora) {
			
			Operadora op = (Operadora) obj;
				
			switch (columnIndex) {
				case 0:
					return UtilitariosString.formataNI(op.getPessoa().getNumeroDocumento());
				case 1:
					// The registration value is passed through formatarANS before display.
					return UtilitariosString.formatarANS(op.getTpoRegistroAns());
				case 2:
					return op.getPessoa().getNome();
				default:
					break;
			}
		}
		
		// Null for a null element or a column outside 0–2.
		return null;
		
	}
	
	@Override
	public String getColumnName(int column) {
		// Indexes columnNames directly, so a column outside 0–2 throws.
		return columnNames[column];
	}
		
	/**
	 * @return the lista
	 */
	public List<Operadora> getLista() {
		return lista;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
	
	public void setLista(List<Operadora> lista) {
		this.lista = lista;
		// Tells the JTable that all rows changed, so it reads them again.
		fireTableDataChanged();
	}	

}
