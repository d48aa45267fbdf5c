/*
 * Read-only Swing table model that shows a mixed list of beneficiary records and their dependents
 * as rows of six text columns. A caller passes the list and the current view option together to
 * setLista, which stores both and fires a data-change event so the JTable asks again for the row
 * count and cells. getValueAt checks each row's runtime type. Beneficiary-like entries show "B"
 * with their own document and name. PaDependentes entries show "A", their own data, and the parent
 * beneficiary's document, reached along a path that the view option selects.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.util.UtilitariosString;

public class AlimentandoTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;
	/**
	 * May hold several domain types at once; a null list gives zero rows rather than an error.
	 */
	private List<? extends Object> lista;
	/**
	 * Headers are looked up by column index, so their order must match the case numbers in
	 * getValueAt and the count of 6 in getColumnCount.
	 */
	private String[] columnNames = {
		"Tipo",
		"Beneficiário",
		"Alimentando",
		"Nome",
		"Data de Nascimento",
		"Id"
	};
	
	// Usado para visualizar os alimentandos de objeto selecionado
	private EViewOption viewAtual;
	
	public int getRowCount() {
		return getLista() != null ? getLista().size() : 0;
	}

	public int getColumnCount() {
		// Fixed at 6, the length of columnNames.
		return 6;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		
		// Expects a non-null list and an in-range row; JTable only asks for rows below
		// getRowCount.
		Object objeto = getLista().get(rowIndex);
		
		// Each beneficiary-type branch leaves the dependent-document and birth-date columns blank
		// and marks the row "B".
		if (objeto instanceof BeneficiarioDeclarante) {
		
			BeneficiarioDeclarante bd = (BeneficiarioDeclarante) objeto;
			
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
			
		} else if (objeto instanceof PaDependentes) {
		
			PaDependentes dep = (PaDependentes) objeto;
			
			switch (columnIndex) {
				case 0:
					return "A";
				case 1:
					// The parent document comes from a different owner depending on the view. For
					// example, DECLARANTE_RRA_ALIM goes through getRrdValor().getRraDeclarante(),
					// and any unlisted view leaves the cell blank. Every branch returns, so
					// nothing falls through to case 2.
					if (viewAtual.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM)) {
						return UtilitariosString.formataNI(dep.getBdeRendimento().getBeneficiarioDeclarante().getPessoa().getNumeroDocumento());
					} else if (viewAtual.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM)) {
						return UtilitariosString.formataNI(dep.getBdeJudicial().getBeneficiarioDeclarante().getPessoa().getNumeroDocumento());
					} else if (viewAtual.equals(EViewOption.DECLARANTE_RRA_ALIM)) {
						return UtilitariosString.formataNI(dep.getRrdValor().getRraDeclarante().getPessoa().getNumeroDocumento());
					} else if (viewAtual.equals(EViewOption.PROCESSO_RRA_ALIM)) {
						return UtilitariosString.formataNI(dep.getRrpValor().getRraProcesso().getPessoa().getNumeroDocumento());
					} else {
						return "";
					}					
				case 2:
					return UtilitariosString.formataNI(dep.getNumeroDocumento());
				case 3:
					return dep.getNome();
				case 4:
					// Returned as the raw value, without the formatting applied to document
					// columns.
					return dep.getDataNascimento();
				case 5:
					return String.valueOf(dep.getPadepId());
				default:
					break;
			}
		} else if (objeto instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
			
			RendimentosRecebidosAcumuladamenteDeclarante rrad = (RendimentosRecebidosAcumuladamenteDeclarante) objeto;
			
			switch (columnIndex) {
				case 0:
					return "B";
				case 1:
					return UtilitariosString.formataNI(rrad.getPessoa().getNumeroDocumento());
				case 2:
					return "";
				case 3:
					return rrad.getPessoa().getNome();
				case 4:
					return "";
				case 5:
					return String.valueOf(rrad.getRraId());
				default:
					break;
			}
						
		} else if (objeto instanceof BeneficiarioProcesso) {
			
			BeneficiarioProcesso bp = (BeneficiarioProcesso) objeto;
	
			switch (columnIndex) {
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
		} else if (objeto instanceof RendimentosRecebidosAcumuladamenteProcesso) {
			
			RendimentosRecebidosAcumuladamenteProcesso rrap = (RendimentosRecebidosAcumuladamenteProcesso) objeto;
		
			switch (columnIndex) {
				case 0:
					return "B";
				case 1:
					return UtilitariosString.formataNI(rrap.getPessoa().getNumeroDocumento());
				case 2:
					return "";
				case 3:
					return rrap.getPessoa().getNome();
				case 4:
					return "";
				case 5:
					return String.valueOf(rrap.getRraId());
				default:
					break;
			}
		}
		
		// Reached for row types none of the branches match, or for a column outside 0–5.
		return null;
		
	}
	
	@Override
	public String getColumnName(int column) {
		// A column outside 0–5 throws ArrayIndexOutOfBoundsException.
		return columnNames[column];
	}
	
	/**
	 * @return the lista
	 */
	public List<? extends Object> getLista() {
		return lista;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
	
	public void setLista(List<? extends Object> lista, EViewOption viewAtual) {
		this.lista = lista;
		this.viewAtual = viewAtual;
		// Fired after both fields are set, so the refresh reads the new list under its matching
		// view.
		fireTableDataChanged();
	}

}
