/*
 * Read-only Swing table model listing Titular entries as two columns, the formatted CPF and the
 * name, both taken from the entry's pessoa. setLista replaces the list and fires a full refresh.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.util.UtilitariosString;

public class TitularTableModel extends AbstractTableModel
{

	private static final long serialVersionUID = 1L;
	private List<Titular> lista;
	private String[] columnNames = { "CPF", "Nome" };

	public int getRowCount()
	{
		return (getLista() != null) ? getLista().size() : 0;
	}

	public int getColumnCount()
	{
		// Hardcoded to 2 to match the length of columnNames.
		return 2;
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		Object obj = getLista().get(rowIndex);

		// The list is typed to Titular, so this check only drops null elements, which render as
		// empty cells.
		if (obj instanceof Titular)
		{
			Titular tit = (Titular) obj;

			switch (columnIndex)
			{
				case 0:
					return UtilitariosString.formataNI(tit.getPessoa().getNumeroDocumento());
				case 1:
					return tit.getPessoa().getNome();
			}
		}
		return null;
	}

	@Override
	public String getColumnName(int column)
	{
		return columnNames[column];
	}

	public List<Titular> getLista()
	{
		return lista;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	public void setLista(List<Titular> lista)
	{
		this.lista = lista;
		fireTableDataChanged();
	}

}
