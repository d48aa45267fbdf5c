/*
 * Read-only Swing table model listing exempt-income payers by formatted CNPJ and company name,
 * both taken from each record's Pessoa. setLista replaces the list and fires a data change.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.util.UtilitariosString;

public class RendimentosImunesIsentosTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;
	
	private List<RendimentosImunesIsentos> lista;
	
	private String[] columnNames = {"CNPJ","Nome empresarial"};


	public int getRowCount() {
		return getLista() != null ? getLista().size() : 0;
	}

	public int getColumnCount() {
		// Unlike the sibling models, the count comes from columnNames. Adding a header therefore
		// adds a column, but getValueAt also needs a new case or that column shows null.
		return columnNames.length;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		RendimentosImunesIsentos rii = getLista().get(rowIndex);
		switch (columnIndex) {		
		case 0:
			return UtilitariosString.formataNI(rii.getPessoa().getNumeroDocumento());
		case 1:
			return rii.getPessoa().getNome();
		default:
			return null;
		}
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public List<RendimentosImunesIsentos> getLista() {
		return lista;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public void setLista(List<RendimentosImunesIsentos> lista) {
		this.lista = lista;
		fireTableDataChanged();
	}

}
