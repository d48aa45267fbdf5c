/*
 * Read-only Swing table model listing complementary pension entries (PpValores) in five columns:
 * plan document, linked beneficiary document, name, nature description and id. setLista replaces
 * the list and notifies listeners, and a null list shows zero rows. Rows that are not PpValores
 * render as null cells.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.constant.ETipoPrevidencia;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.util.UtilitariosString;

public class PrevidenciaComplementarTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private List<? extends Object> lista;

	private String[] columnNames = { "Previdência", "Beneficiário", "Nome empresarial",
			"Natureza","Id" };

	public int getRowCount() {
		return getLista() != null ? getLista().size() : 0;
	}

	public int getColumnCount() {
		// Fixed at 5, which must stay in step with the columnNames array and the cases in
		// getValueAt.
		return 5;
	}
	
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		Object obj = getLista().get(rowIndex);
		if(obj instanceof PpValores){
			PpValores dep = (PpValores) obj;
			switch (columnIndex) {
			case 0:
				return UtilitariosString.formataNI(dep.getNumeroDocumento());
			case 1:
				// A rendimento link takes precedence over a judicial one when the entry has both.
				if(dep.getBdeRendimento()!=null){
					return UtilitariosString.formataNI(dep.getBdeRendimento().getBeneficiarioDeclarante().getPessoa().getNumeroDocumento());
				}else{
					if(dep.getBdeJudicial()!=null){
					return UtilitariosString.formataNI(dep.getBdeJudicial().getBeneficiarioDeclarante().getPessoa().getNumeroDocumento());
					}
				}
				// sem beneficiário vinculado, segue para o nome
			case 2:
				return dep.getNome();
			case 3:
				// The numeric type id is narrowed to short to look up the ETipoPrevidencia
				// constant, whose description is shown.
				return ETipoPrevidencia.getDescricaoPorCodigo((short)dep.getTipId()).getDescricao();
			case 4:
				return dep.getPpId();
			default:
				return null;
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
