/*
 * Read-only table model that lists beneficiaries and accumulated-income (RRA) records in five
 * columns: revenue code, formatted document, name, paying source or process number, and an origin
 * tag. setLista replaces the list and fires a full refresh. getValueAt branches on runtime type.
 * IBeneficiario rows derive columns 3 and 4 from the concrete class of their paying source. Both
 * RRA classes are read through their shared interface.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.util.UtilitariosString;

public class BeneficiarioTableModel extends AbstractTableModel {
	
	private static final long serialVersionUID = 1L;
	private List<? extends Object> lista;
	private String[] columnNames = {"Código", 
								    "CPF/CNPJ", 
								    "Nome/Nome empresarial",
								    "Fonte pagadora/Processo",
								    "Origem"};
	
	public BeneficiarioTableModel() {		
	}

	public int getRowCount() {
		return getLista() != null ? getLista().size() : 0;
	}

	public int getColumnCount() {
		return 5;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		
		Object obj = getLista().get(rowIndex);
				
		if (obj instanceof IBeneficiario) {
			
			IBeneficiario rm = (IBeneficiario) obj;
		
			switch (columnIndex) {
				case 0:
					return rm.getCodigoReceita().getCodReceita();
				case 1:
					return UtilitariosString.formataNI(rm.getPessoa().getNumeroDocumento());
				case 2:
					return rm.getPessoa().getNome();
				case 3:
					// The paying source can be one of three types. If it is none of them, control
					// falls through into case 4's checks and then default, and the cell ends as
					// null.
					if (rm.getFontePagadora() instanceof Dirfs) {
						return UtilitariosString.formataNI(((Dirfs)rm.getFontePagadora()).getNrPfPj());
					} else if (rm.getFontePagadora() instanceof FundoClube) {
						return UtilitariosString.formataNI(((FundoClube)rm.getFontePagadora()).getPessoa().getNumeroDocumento());
					} else if (rm.getFontePagadora() instanceof Processo) {
						return ((Processo)rm.getFontePagadora()).getNrProcesso();
					}
				case 4:
					// Origin tag by paying-source type: Dirfs gives "DEC", FundoClube gives "FCI",
					// Processo gives "JUST".
					if (rm.getFontePagadora() instanceof Dirfs) {
						return "DEC";
					} else if (rm.getFontePagadora() instanceof FundoClube) {
						return "FCI";
					} else if (rm.getFontePagadora() instanceof Processo) {
						return "JUST";
					}
				default:
					break;
			}
			
		} else if ((obj instanceof RendimentosRecebidosAcumuladamenteDeclarante) || (obj instanceof RendimentosRecebidosAcumuladamenteProcesso)) {
			
			// The enclosing check ensures one of the two casts applies, so the rest of the branch
			// can use interface methods only.
			IRendimentosRecebidosAcumuladamente rra = (obj instanceof RendimentosRecebidosAcumuladamenteDeclarante) ? (RendimentosRecebidosAcumuladamenteDeclarante) obj : 
																													  (RendimentosRecebidosAcumuladamenteProcesso) obj;
		
			switch (columnIndex) {
				case 0:
					return rra.getCodigoReceita().getCodReceita();
				case 1:
					return UtilitariosString.formataNI(rra.getPessoa().getNumeroDocumento());
				case 2:
					return rra.getPessoa().getNome();
				case 3:
					// RRA rows show their process or request number in place of a paying source.
					return rra.getNrProcessoRequerimento();
				case 4:
					// Only the declarant class gives "RRA DEC"; the other class in this branch
					// gives "RRA PROC".
					return obj instanceof RendimentosRecebidosAcumuladamenteDeclarante ? "RRA DEC" : "RRA PROC";
				default:
					break;
			}
			
		}
		
		// Null for any other row type or a column outside 0–4.
		return null;
		
	}
	
	@Override
	public String getColumnName(int column) {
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
	
	/**
	 * Replaces the whole list; the event makes the JTable read every row and cell again.
	 */
	public void setLista(List<? extends Object> lista) {
		this.lista = lista;
		fireTableDataChanged();
	}	

}
