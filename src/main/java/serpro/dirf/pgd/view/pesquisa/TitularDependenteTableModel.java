/*
 * Read-only Swing table model that puts Titular and Dependente rows in one list and tells them
 * apart by runtime type. Each row has six columns: a T or D marker, the holder's formatted
 * document number, the dependent's formatted CPF, the name, the formatted birth date and the
 * numeric id as text. The CPF and birth-date columns are blank for holders. setLista swaps the
 * whole list and fires a full refresh.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.util.UtilitariosString;

public class TitularDependenteTableModel extends AbstractTableModel
{

	private static final long serialVersionUID = 1L;
	private List<? extends Object> lista;
	private String[] columnNames = { "Tipo", "Titular", "Dependente", "Nome", "Data de Nascimento", "Id" };

	public int getRowCount()
	{

		return (getLista() != null) ? getLista().size() : 0;

	}

	public int getColumnCount()
	{

		// Fixed at 6 and must stay equal to the length of columnNames, which getColumnName indexes
		// directly.
		return 6;
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		Object obj = getLista().get(rowIndex);

		if (obj instanceof Titular)
		{
			Titular tit = (Titular) obj;

			switch (columnIndex)
			{
				case 0:
					return "T";
				case 1:
					return UtilitariosString.formataNI(tit.getPessoa().getNumeroDocumento());
				case 2:
					return "";
				case 3:
					return tit.getPessoa().getNome();
				case 4:
					return "";
				case 5:
					return String.valueOf(tit.getTitId());
			}
		}
		else if (obj instanceof Dependente)
		{
			Dependente dep = (Dependente) obj;
			switch (columnIndex)
			{
				case 0:
					return "D";
				case 1:
					return UtilitariosString.formataNI(dep.getPsTitular().getPessoa().getNumeroDocumento());
				case 2:
					return UtilitariosString.formataNI(dep.getCpf());
				case 3:
					return dep.getNome();
				case 4:
					return UtilitariosString.formataData(dep.getDataNascimento());
				case 5:
					return String.valueOf(dep.getDepId());
			}
		}
		// Elements that are neither Titular nor Dependente, and column indexes outside 0 to 5,
		// give empty cells.
		return null;
	}

	@Override
	public String getColumnName(int column)
	{
		return columnNames[column];
	}

	public List<? extends Object> getLista()
	{
		return lista;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{

		return false;
	}

	public void setLista(List<? extends Object> lista)
	{
		this.lista = lista;
		fireTableDataChanged();
	}

}
