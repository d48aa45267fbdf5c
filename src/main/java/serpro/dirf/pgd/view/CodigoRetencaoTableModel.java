package serpro.dirf.pgd.view;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.domain.CodigoReceita;

/**
 * TableModel simples para CodigoRetencao
 *
 */
public class CodigoRetencaoTableModel extends AbstractTableModel {

	/**
	 * O Serial Version UID dessa classe
	 */
	private static final long serialVersionUID = 1L;
	
	/** A Lista de CodigoRetencao a ser mostrada */
	private List<CodigoReceita> lista;

	/** As Colunas serao "Codigo" e "Descrição" */
	private String[] columnNames = { "Código", "Descrição" };
    
    /* (non-Javadoc)
     * @see javax.swing.table.AbstractTableModel#getRowCount()
     */
    public int getRowCount() {

    	// A null list shows as an empty table with 0 rows.
    	return (getLista() != null ? getLista().size() : 0);
    }

    /* (non-Javadoc)
     * @see javax.swing.table.AbstractTableModel#getColumnCount()
     */
    public int getColumnCount() {

    	// Must match the length of columnNames, because getColumnName indexes that array directly.
    	return 2;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.AbstractTableModel#getValueAt(int, int)
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        
    	// There is no null or range check. Callers must stay below getRowCount(), which is 0 when
    	// the list is null.
    	CodigoReceita rm = getLista().get(rowIndex);
        
        switch (columnIndex) {
        case 0:
            return rm.getCodReceita();
        case 1:
            return rm.getResumo();
        default:
            return null;
        }
    }

    /* (non-Javadoc)
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    public String getColumnName(int column) {

		// A column above 1 throws ArrayIndexOutOfBoundsException.
		return columnNames[column];
    }

	/**
	 * Obtem lista.
	 * @return the lista
	 */
	public List<CodigoReceita> getLista() {
		return lista;
	}

	/**
	 * Define que nenhuma célula da tabela poderá ser editada.
	 * 
	 * (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	/**
	 * Define lista.
	 * @param lista the lista to set
	 */
	public void setLista(List<CodigoReceita> lista) {
		// The list is kept by reference. Later changes to it are not shown until an event is
		// fired.
		this.lista = lista;
		// Fires a full refresh, so every row is re-read.
		fireTableDataChanged();
	}
}
