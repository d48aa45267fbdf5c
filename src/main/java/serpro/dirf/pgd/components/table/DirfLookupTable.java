package serpro.dirf.pgd.components.table;

import java.util.ArrayList;
import java.util.List;

import org.jdesktop.swingx.JXTable;

/**
 * 
 * Utilizada para detectar alterações em colunas de uma tabela{@link JDirfTable}
 * e atualizar outras colunas em outra tabela. Os relacionamento entre as
 * tabelas se dão através dos identificadores de colunas, conforme
 * {@link ColumnMap}.
 * <p>
 * Mais de um relacionamento pode ser mantido.
 * 
 * 
 */
public class DirfLookupTable {

	private JDirfTable table;
	private JXTable jxtable;
	/**
	 * Starts empty. getLookupColumns returns this same list, so later additions are visible to
	 * callers, and setLookupColumns replaces it by reference.
	 */
	private List<ColumnMap> lookupMap = new ArrayList<ColumnMap>();

	public JDirfTable getTable() {
		return table;
	}

	public void setTable(JDirfTable table) {
		this.table = table;
	}

	public JXTable getJxTable() {
		return jxtable;
	}

	public void setJxTable(JXTable jxtable) {
		this.jxtable = jxtable;
	}

	public List<ColumnMap> getLookupColumns() {
		return lookupMap;
	}

	public void setLookupColumns(List<ColumnMap> lookupColumn) {
		this.lookupMap = lookupColumn;
	}

	/**
	 * Registra relacionamento entre as tabelas.
	 * 
	 * @param source
	 *            identificador da coluna da tabela {@link JDirfTable} de
	 *            origem.
	 * @param dest
	 *            identificador da coluna de destino
	 * 
	 * @see #table
	 */
	public void addLookupColumns(String source, String dest) {
		// Pairs registered this way keep both indexes at 0.
		ColumnMap colMap = new ColumnMap();
		colMap.add(source, dest);
		lookupMap.add(colMap);
	}

	/**
	 * Registra relacionamento entre as tabelas.
	 * 
	 * @param source
	 *            identificador da coluna da tabela {@link JDirfTable} de
	 *            origem.
	 * @param sourceIndex
	 *            índice interno da coluna na tabela {@link JDirfTable} de
	 *            origem.
	 * @param dest
	 *            identificador da coluna de destino.
	 * @param descIndex
	 *            índice interno da coluna de destino.
	 * 
	 * @see #table
	 */
	public void addLookupColumns(String source, int sourceIndex, String dest, int descIndex) {
		ColumnMap colMap = new ColumnMap();
		colMap.add(source, sourceIndex, dest, descIndex);
		// Duplicates are not checked; every call appends another pair.
		lookupMap.add(colMap);
	}

}
