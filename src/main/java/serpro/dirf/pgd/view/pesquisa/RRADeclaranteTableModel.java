/*
 * Read-only Swing table model for accumulated-income records typed by the
 * IRendimentosRecebidosAcumuladamente interface, so any implementing class can be listed. Columns
 * hold the person's formatted document and name, the process or request number, the lawyer's
 * document and name when present, and the record id under a blank header. setLista swaps the list
 * and fires a data change.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.util.UtilitariosString;

public class RRADeclaranteTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;
	
	private List<IRendimentosRecebidosAcumuladamente> lista;
	
	private String[] columnNames = {"CPF","Nome","Processo/Requerimento","CPF/CNPJ","Nome/Nome empresarial",""};


	public int getRowCount() {
		return getLista() != null ? getLista().size() : 0;
	}

	public int getColumnCount() {
		return 6;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		IRendimentosRecebidosAcumuladamente r = getLista().get(rowIndex);
		switch (columnIndex) {		
		case 0:
			return UtilitariosString.formataNI(r.getPessoa().getNumeroDocumento());
		case 1:
			return r.getPessoa().getNome();
		case 2:
			return r.getNrProcessoRequerimento();
		case 3:
			// A missing lawyer or an empty lawyer document both give an empty string instead of a
			// formatted number.
			if(r.getAdvogado()!=null && !r.getAdvogado().getNumeroDocumento().isEmpty()){
				return UtilitariosString.formataNI(r.getAdvogado().getNumeroDocumento());
			}
			return "";
		case 4:
			if(r.getAdvogado()!=null){
				return r.getAdvogado().getNome();
			}			
			return "";
		case 5:
			// The id is returned as is, not converted with String.valueOf as some sibling models
			// do.
			return r.getRraId();	
		default:
			return null;
		}
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public List<IRendimentosRecebidosAcumuladamente> getLista() {
		return lista;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public void setLista(List<IRendimentosRecebidosAcumuladamente> lista) {
		this.lista = lista;
		fireTableDataChanged();
	}

}
