/*
 * Read-only Swing table model showing Processo records: process number, court description, and the
 * lawyer's document and name. Optional data is guarded, so a missing process type or lawyer gives
 * an empty string instead of a lookup. setLista replaces the list and notifies the table, and a
 * null list counts as zero rows.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.constant.ETipoProcesso;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.util.UtilitariosString;

public class ProcessoTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;
	
	private List<Processo> lista;
	
	private String[] columnNames = {"Nº Processo","Justiça","CPF/CNPJ","Nome" };

	public int getRowCount() {
		return getLista() != null ? getLista().size() : 0;
	}

	public int getColumnCount() {
		return 4;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		Processo p = getLista().get(rowIndex);
		switch (columnIndex) {
		case 0:
			return p.getNrProcesso();
		case 1:
			if(p.getTipoProcesso()!=null){
				// ETipoProcesso.getEnum maps the stored type to its constant, whose description
				// fills the court column.
				return ETipoProcesso.getEnum(p.getTipoProcesso()).getDescricao();
			}
			return "";
		case 2:
			// A lawyer with an empty document number also shows blank, so no empty number is
			// formatted. The name column below checks only that the lawyer exists.
			if(p.getAdvogado()!=null && !p.getAdvogado().getNumeroDocumento().isEmpty()){
				return UtilitariosString.formataNI(p.getAdvogado().getNumeroDocumento());
			}
			return "";
		case 3:
			if(p.getAdvogado()!=null){
				return p.getAdvogado().getNome();
			}
			return "";
		default:
			return null;
		}
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public List<Processo> getLista() {
		return lista;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public void setLista(List<Processo> lista) {
		this.lista = lista;
		fireTableDataChanged();
	}
}
