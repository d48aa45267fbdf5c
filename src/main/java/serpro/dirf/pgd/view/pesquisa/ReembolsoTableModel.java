/*
 * Read-only Swing table model listing reimbursement holders (TitularReembolso) and dependents
 * (DependenteReembolso) together in three columns: formatted service-provider document, name and
 * id. Both types render the same way, except that the id comes from getTitrId or getDeprId. Any
 * other object yields null cells. setLista replaces the list and fires a data change, and a null
 * list gives zero rows.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.util.UtilitariosString;

public class ReembolsoTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Wildcard-typed so holders and dependents can share one list. The concrete type is checked
	 * per row in getValueAt.
	 */
	private List<? extends Object> lista;

	private String[] columnNames = { "Prestador do serviço", "Nome/Nome empresarial", "Id" };

	public int getRowCount() {
		return getLista() != null ? getLista().size() : 0;
	}

	public int getColumnCount() {
		return 3;
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		Object obj = getLista().get(rowIndex);
		if (obj instanceof TitularReembolso) {
			TitularReembolso tit = (TitularReembolso) obj;
			switch (columnIndex) {
			case 0:
				return UtilitariosString.formataNI(tit.getPessoa().getNumeroDocumento());
			case 1:
				return tit.getPessoa().getNome();
			case 2:
				// The id is turned into a String so both row types show it as text.
				return String.valueOf(tit.getTitrId());
			default:
				break;
			}
		} else if (obj instanceof DependenteReembolso) {
			DependenteReembolso dep = (DependenteReembolso) obj;
			switch (columnIndex) {
			case 0:
				return UtilitariosString.formataNI(dep.getPessoa().getNumeroDocumento());
			case 1:
				return dep.getPessoa().getNome();
			case 2:
				return String.valueOf(dep.getDeprId());
			default:
				break;
			}
		}
		return null;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public List<? extends Object> getLista() {
		return lista;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public void setLista(List<? extends Object> lista) {
		this.lista = lista;
		fireTableDataChanged();
	}

}
