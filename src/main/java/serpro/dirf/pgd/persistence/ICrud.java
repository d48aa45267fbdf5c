package serpro.dirf.pgd.persistence;

import java.io.Serializable;
import java.util.List;

/**
 * The Interface ICrud.
 *
 * @param <T> the generic type
 * @param <I> the generic type 2
 */
public interface ICrud<T, I> extends Serializable {

	/**
	 * Delete.
	 *
	 * @param id the id
	 */
	public void delete(I id);

	/**
	 * Find all.
	 *
	 * @return the list
	 */
	public List<T> findAll();

	/**
	 * Find first.
	 *
	 * @return the t
	 */
	public T findFirst();

	/**
	 * Find next.
	 *
	 * @param id the id
	 * @return the t
	 */
	public T findNext(I id);

	/**
	 * Find previous.
	 *
	 * @param id the id
	 * @return the t
	 */
	public T findPrevious(I id);

	/**
	 * Find last.
	 *
	 * @return the t
	 */
	public T findLast();

	/**
	 * Find row posicion.
	 *
	 * @param id the id
	 * @param fk the fk
	 * @return the integer
	 */
	public Integer findRowPosicion(I id, I fk);

	/**
	 * Insert.
	 *
	 * @param t the t
	 */
	public void insert(T t);

	/**
	 * Load.
	 *
	 * @param id the id
	 * @return the t
	 */
	public T load(I id);

	/**
	 * Update.
	 *
	 * @param t the t
	 */
	public void update(T t);

	/**
	 * Gets the primary key.
	 *
	 * @return the primary key
	 */
	public String getPrimaryKey();

	/**
	 * Sets the primary key.
	 *
	 * @param pk the new primary key
	 */
	public void setPrimaryKey(String pk);

	/**
	 * Gets the total.
	 *
	 * @return the total
	 */
	public int getTotal();

	/**
	 * Sets the total.
	 *
	 * @param total the new total
	 */
	public void setTotal(int total);

	/**
	 * Gets the id value.
	 *
	 * @param entidade the entidade
	 * @return the id value
	 */
	public I getIdValue(T entidade);

	/**
	 * Gets the foreign key.
	 *
	 * @return the foreign key
	 */
	public String getForeignKey();

	/**
	 * Sets the foreign key.
	 *
	 * @param fk the new foreign key
	 */
	public void setForeignKey(String fk);

	/**
	 * Gets the id value foreign.
	 *
	 * @return the id value foreign
	 */
	public int getIdValueForeign();

	/**
	 * Sets the page size.
	 *
	 * @param i the new page size
	 */
	public void setPageSize(int i);

	/**
	 * Inits the pagination.
	 *
	 * @param pageSize the page size
	 * @param maxRecords the max records
	 */
	public void initPagination(int pageSize, int maxRecords);

	/**
	 * Gets the current page.
	 *
	 * @return the current page
	 */
	public int getCurrentPage();

	/**
	 * Gets the max pages.
	 *
	 * @return the max pages
	 */
	public int getMaxPages();

	/**
	 * Checks for pages.
	 *
	 * @return true, if successful
	 */
	public boolean hasPages();

}
