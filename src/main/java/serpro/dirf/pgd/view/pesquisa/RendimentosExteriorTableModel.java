/*
 * Read-only Swing table model for payments to residents abroad. Its columns are the beneficiary
 * type description, country name, foreign tax id, formatted CPF/CNPJ, name, and the record id
 * under a blank header. setLista swaps the list and fires a data change, and a null list gives
 * zero rows.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.util.UtilitariosString;

public class RendimentosExteriorTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;
	
	private List<RendimentosPagosResidentesExterior> lista;
	
	private String[] columnNames = {"Beneficiário","País","Nº ident. fiscal","CPF/CNPJ","Nome/Nome empresarial",""};


	public int getRowCount() {
		return getLista() != null ? getLista().size() : 0;
	}

	public int getColumnCount() {
		return 6;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		RendimentosPagosResidentesExterior rpre = getLista().get(rowIndex);
		switch (columnIndex) {		
		case 0:
			// The stored beneficiary type code is mapped through ETipoNi.getEnum, and the
			// constant's description is displayed.
			return ETipoNi.getEnum(rpre.getTipoBeneficiario()).getDescricao();
		case 1:
			return rpre.getRemPais().getNomePais();
		case 2:
			return rpre.getNif();
		case 3:
			return UtilitariosString.formataNI(rpre.getNumeroDocumento());
		case 4:
			return rpre.getNome();
		case 5:
			// The record id is returned unconverted in the last, unlabeled column.
			return rpre.getRemId();
		default:
			return null;
		}
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public List<RendimentosPagosResidentesExterior> getLista() {
		return lista;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public void setLista(List<RendimentosPagosResidentesExterior> lista) {
		this.lista = lista;
		fireTableDataChanged();
	}

}
