/*
 * Read-only Swing table model that mixes beneficiaries (BeneficiarioDeclarante,
 * BeneficiarioProcesso) and pension entries (PpValores) in one list. Column 0 marks each row as
 * "B" or "P". For pension rows, the EViewOption passed with the list to setLista decides which
 * beneficiary document fills column 1, so the list and the view are set together. Beneficiary rows
 * leave the pension and nature columns blank, ids are rendered as strings, and objects of other
 * types yield null cells.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.ETipoPrevidencia;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.util.UtilitariosString;

public class PrevidenciaTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private List<? extends Object> lista;

	private String[] columnNames = { "Tipo", "Beneficiário", "Previdência", "Nome/Nome Empresarial",
			"Natureza","Id" };
	
	/**
	 * Set together with the list in setLista. For pension rows it selects between the rendimento
	 * and judicial beneficiary links.
	 */
	private EViewOption viewAtual;

	public int getRowCount() {
		return getLista() != null ? getLista().size() : 0;
	}

	public int getColumnCount() {
		return 6;
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		Object obj = getLista().get(rowIndex);
		if (obj instanceof BeneficiarioDeclarante){
			BeneficiarioDeclarante bd = (BeneficiarioDeclarante) obj;
			switch (columnIndex) {
			case 0:
				return "B";
			case 1:
				return UtilitariosString.formataNI(bd.getPessoa().getNumeroDocumento());
			case 2:
				return "";
			case 3:
				return bd.getPessoa().getNome();
			case 4:
				return "";
			case 5:
				return String.valueOf(bd.getBdeId());
			default:
				break;
			}
		} else if (obj instanceof PpValores) {
			PpValores dep = (PpValores) obj;
			switch (columnIndex) {
			case 0:
				return "P";
			case 1:
				// With DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV the document comes from the
				// rendimento link, and with DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV it comes from
				// the judicial link. Any other view gets an empty string. equals is called on
				// viewAtual, so setLista must have supplied a view.
				if(viewAtual.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV)){
					return UtilitariosString.formataNI(dep.getBdeRendimento().getBeneficiarioDeclarante().getPessoa().getNumeroDocumento());
				}else if(viewAtual.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV)){
					return UtilitariosString.formataNI(dep.getBdeJudicial().getBeneficiarioDeclarante().getPessoa().getNumeroDocumento());
				}
				return "";
			case 2:
				return UtilitariosString.formataNI(dep.getNumeroDocumento());
			case 3:
				return dep.getNome();
			case 4:
				// The type id is narrowed to short for the ETipoPrevidencia lookup, and the
				// returned constant's description is shown.
				return ETipoPrevidencia.getDescricaoPorCodigo((short)dep.getTipId()).getDescricao();
			case 5:
				return String.valueOf(dep.getPpId());
			default:
				break;
			}
		} else if(obj instanceof BeneficiarioProcesso){
			BeneficiarioProcesso bp = (BeneficiarioProcesso) obj;
			switch(columnIndex){
			case 0:
				return "B";
			case 1:
				return UtilitariosString.formataNI(bp.getPessoa().getNumeroDocumento());
			case 2:
				return "";
			case 3:
				return bp.getPessoa().getNome();
			case 4:
				return "";
			case 5:
				return String.valueOf(bp.getBprId());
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

	/**
	 * Both fields are stored before the change event fires, so the repaint it triggers reads the
	 * matching view.
	 */
	public void setLista(List<? extends Object> lista, EViewOption viewAtual) {
		this.lista = lista;
		this.viewAtual = viewAtual;
		fireTableDataChanged();
	}
}
