/*
 * Read-only Swing table model that shows a list of SociedadeContaParticipacao entries as two
 * columns: the formatted CNPJ and the business name, both read from the entry's pessoa. The list
 * is kept by reference. setLista replaces it as a whole and fires a full data-changed event, so
 * attached tables re-read the row count and every cell.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.util.UtilitariosString;

public class SociedadeContaParticipacaoTableModel extends AbstractTableModel
{

	private static final long serialVersionUID = 1L;
	private List<SociedadeContaParticipacao> lista;
	private String[] columnNames = { "CNPJ", "Nome empresarial" };

	public int getRowCount()
	{
		// A null list, which is the state before setLista is first called, shows as zero rows
		// instead of failing.
		return (getLista() != null) ? getLista().size() : 0;

	}

	public int getColumnCount()
	{
		return columnNames.length;
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		SociedadeContaParticipacao scp = getLista().get(rowIndex);
		switch (columnIndex)
		{
			case 0:
				return UtilitariosString.formataNI(scp.getPessoa().getNumeroDocumento());
			case 1:
				return scp.getPessoa().getNome();
		}
		return null;
	}

	@Override
	public String getColumnName(int column)
	{
		return columnNames[column];
	}

	public List<SociedadeContaParticipacao> getLista()
	{
		return lista;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	public void setLista(List<SociedadeContaParticipacao> lista)
	{
		this.lista = lista;
		fireTableDataChanged();
	}

}
