/*
 * Read-only table model that lists FundoClube entries in two columns, the formatted CNPJ from the
 * entry's person and the business name; setLista replaces the list and notifies listeners so the
 * table redraws.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.util.UtilitariosString;

public class FundoClubeTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;
	private List<FundoClube> lista;
	private String[] columnNames = {"CNPJ", "Nome empresarial"};
	
	public FundoClubeTableModel() {
	}

	public int getRowCount() {
		// Zero rows until a list is set.
		return getLista() != null ? getLista().size() : 0;
	}

	public int getColumnCount() {
		return 2;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		
		// Depends on JTable asking only for rows below getRowCount.
		FundoClube fc = getLista().get(rowIndex);
		
		switch (columnIndex) {
			case 0:
				// formataNI is applied to the raw document number before display.
				return UtilitariosString.formataNI(fc.getPessoa().getNumeroDocumento());
			case 1:
				return fc.getPessoa().getNome();
			default:
				// Columns outside 0–1 produce null.
				return null;
		}
		
	}
	
	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}
		
	/**
	 * @return the lista
	 */
	public List<FundoClube> getLista() {
		return lista;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
	
	public void setLista(List<FundoClube> lista) {
		this.lista = lista;
		// Signals that all data changed, so row count and cells are read again.
		fireTableDataChanged();
	}	
}
