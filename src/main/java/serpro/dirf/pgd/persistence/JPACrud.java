package serpro.dirf.pgd.persistence;

import java.math.BigInteger;
import java.sql.SQLException;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import javax.persistence.EntityExistsException;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Table;
import javax.persistence.TransactionRequiredException;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.metamodel.EntityType;
import javax.persistence.metamodel.Metamodel;
import javax.persistence.metamodel.SingularAttribute;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.StatelessSession;

import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.business.ResponsaveisMasterBC;
import serpro.dirf.pgd.constant.ETabela;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Reflections;

/**
 * A JPA {@link ICrud} implementation.
 *
 * @param <T> the generic type
 * @param <I> the generic type 2
 */
public abstract class JPACrud<T, I> implements ICrud<T, I>, Observer {

	/** The Constant LOGGER. */
	private static final Logger LOGGER = LogManager.getLogger(JPACrud.class);

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/** The em. */
	private EntityManager entityManager;

	/** The entity class. */
	private Class<T> entityClass;

	/** The id class. */
	private Class<I> idClass;

	/** The primary key. */
	private String primaryKey;

	/** The flush entity. */
	private boolean flushEntity;

	/** The total. */
	private int total;

	/** The is commit. */
	private boolean isCommit;

	/** The page size. */
	protected int pageSize = 1;

	/** The foreign key. */
	private String foreignKey;

	/** The session. */
	private StatelessSession session;

	/** The max records. */
	protected int maxRecords;

	/** The current page. */
	protected int currentPage;

	/**
	 * Default constructor.
	 */
	public JPACrud() {
		// Registration happens before the manager is built, so a later HibernateUtil notification
		// can discard it; createEntityManager runs inside this constructor, so implementations
		// must not depend on instance fields of the subclass.
		HibernateUtil.addObserver(this);
		this.createEntityManager();
		// Defaults: writes do not flush and clear the context, and each write commits its own
		// transaction.
		this.flushEntity = false;
		this.isCommit = true;
	}

	/**
	 * Constructor with entity manager as parameter.
	 *
	 * @param em the em
	 */
	public JPACrud(final EntityManager em) {
		// This constructor does not register with HibernateUtil; the given manager is kept until
		// it is closed, after which getEntityManager falls back to createEntityManager.
		this.entityManager = em;
		this.flushEntity = false;
		this.isCommit = true;
	}

	/**
	 * Gets the entity class.
	 *
	 * @return the entity class
	 */
	@SuppressWarnings("unchecked")
	protected Class<T> getEntityClass() {
		if (this.entityClass == null) {
			// Resolved once from the concrete subclass's first type argument, e.g. FundoClube for
			// FundoClubeDAO, and cached.
			this.entityClass = (Class<T>) Reflections.getGenericTypeArgument(this.getClass(), 0);
		}
		return this.entityClass;
	}

	/**
	 * Gets the id class.
	 *
	 * @return the id class
	 */
	@SuppressWarnings("unchecked")
	protected Class<I> getIdClass() {
		if (this.idClass == null) {
			// Second type argument of the subclass, e.g. Integer for FundoClubeDAO.
			this.idClass = Reflections.getGenericTypeArgument(this.getClass(), 1);
		}
		return idClass;
	}

	/**
	 * Gets the entity manager. If the entity manager was closed, re-created it.
	 *
	 * @return the em
	 */
	public EntityManager getEntityManager() {
		// The manager is rebuilt when it was never set, was dropped by update(Observable, Object),
		// or has been closed; the other methods reach it through this getter, so they always get
		// an open one.
		if ((this.entityManager == null) || (!this.entityManager.isOpen())) {
			String infoMessage = "Recriando o EntityManager do objeto " + this.getClass().getSimpleName();
			LOGGER.info(infoMessage);
			this.createEntityManager();
		}
		return this.entityManager;
	}

	/**
	 * Sets the entity manager.
	 *
	 * @param entityManager the entityManager to set
	 */
	public void setEntityManager(EntityManager entityManager) {

		// Replaces the reference only; the previous manager is not closed here.
		this.entityManager = entityManager;
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.persistence.ICrud#delete(java.io.Serializable)
	 */
	public void delete(I id) {

		try {

			try {
				// getReference need not load the row, so a nonexistent id may fail only at remove
				// or at commit.
				T entity = getEntityManager().getReference(getEntityClass(), id);
				// With isCommit false nothing is begun or committed here; the remove joins
				// whatever transaction the caller opened, e.g. with beginTransaction.
				if (this.isCommit)
					getEntityManager().getTransaction().begin();
				getEntityManager().remove(entity);
				if (this.isCommit)
					getEntityManager().getTransaction().commit();
			} catch (EntityExistsException e) {

				// The transaction is rolled back and the exception rethrown to the caller.
				getEntityManager().getTransaction().rollback();

				throw e;
			} catch (IllegalArgumentException e) {

				getEntityManager().getTransaction().rollback();

				throw e;
			} catch (TransactionRequiredException e) {

				getEntityManager().getTransaction().rollback();

				throw e;
			} catch (PersistenceException e) {
				// Other persistence failures are rolled back only if a transaction is still
				// active, then logged and swallowed, so the caller sees a normal return.
				if (getEntityManager().getTransaction().isActive())
					getEntityManager().getTransaction().rollback();
				LOGGER.error(e.getMessage(), e);
			}

		} finally {

		}
	}

	/**
	 * Removes the.
	 *
	 * @param t the t
	 */
	public void remove(T t) {

		try {

			try {
				// remove ignores isCommit and always begins and commits its own transaction, so it
				// must not be called while a transaction is already active.
				getEntityManager().getTransaction().begin();
				// t must be managed by this EntityManager; JPA rejects a detached instance with
				// IllegalArgumentException, which is rolled back and rethrown below.
				getEntityManager().remove(t);
				getEntityManager().getTransaction().commit();
			} catch (EntityExistsException e) {

				getEntityManager().getTransaction().rollback();

				throw e;
			} catch (IllegalArgumentException e) {

				getEntityManager().getTransaction().rollback();

				throw e;
			} catch (TransactionRequiredException e) {

				getEntityManager().getTransaction().rollback();

				throw e;
			}

			catch (PersistenceException e) {

				// Rolled back without checking isActive, then logged and swallowed.
				getEntityManager().getTransaction().rollback();

				LOGGER.error(e.getMessage(), e);

			}

		} finally {

		}
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.persistence.ICrud#findAll()
	 */
	public List<T> findAll() {
		try {
			// The JPQL uses the simple class name as entity name; with pageSize above 1 only the
			// current page is returned and currentPage advances.
			return findByJPQL("select this from " + getEntityClass().getSimpleName() + " this");
		} finally {
		}
	}

	/** {@inheritDoc} */
	public void insert(T t) {
		try {
			try {
				// Records whether a transaction was open before this call; the flush and clear
				// below run only in that case, i.e. when the caller is batching writes in one
				// transaction.
				final boolean isActive = getEntityManager().getTransaction().isActive();
				// With isCommit true an already open transaction is reused rather than begun
				// again, but the commit below still ends it.
				if (this.isCommit && !isActive)
					getEntityManager().getTransaction().begin();
				getEntityManager().persist(t);
				if (this.isFlushEntity() && isActive) {
					// flush sends the pending INSERT now and clear detaches every managed entity,
					// which keeps the context small over many inserts; entities the caller still
					// holds become detached.
					getEntityManager().flush();
					getEntityManager().clear();
				}
				if (this.isCommit)
					getEntityManager().getTransaction().commit();
			} catch (EntityExistsException e) {

				getEntityManager().getTransaction().rollback();

				throw e;
			} catch (IllegalArgumentException e) {

				getEntityManager().getTransaction().rollback();

				throw e;
			} catch (TransactionRequiredException e) {

				getEntityManager().getTransaction().rollback();

				throw e;
			} catch (PersistenceException e) {

				// Logged, rolled back and swallowed; the caller is not told the insert failed.
				LOGGER.error(e.getMessage(), e);

				getEntityManager().getTransaction().rollback();

			}

		} finally {

		}
	}

	/**
	 * Salver.
	 *
	 * @param t the t
	 * @throws SQLException the sQL exception
	 */
	public void save(T t) throws SQLException {

		// Same steps as insert but with no catch blocks, so any failure propagates to the caller
		// with the transaction left as it is; this body throws no SQLException itself.
		final boolean isActive = getEntityManager().getTransaction().isActive();
		if (this.isCommit && !isActive)
			getEntityManager().getTransaction().begin();
		getEntityManager().persist(t);
		if (this.isFlushEntity() && isActive) {
			getEntityManager().flush();
			getEntityManager().clear();
		}
		if (this.isCommit)
			getEntityManager().getTransaction().commit();
	}

	/**
	 * Load.
	 *
	 * @param id the id
	 * @return the t
	 */
	public T load(I id) {
		try {
			// A null id returns null without touching the manager.
			if (id == null)
				return null;
			if (!this.getEntityManager().isOpen())
				this.createEntityManager();
			// find returns null when no row has this id.
			return getEntityManager().find(getEntityClass(), id);
		} finally {

		}
	}

	/** {@inheritDoc} */
	public synchronized void update(T t) {
		// Only this writer is synchronized, so concurrent update calls on one DAO instance run one
		// at a time.
		try {
			try {

				final boolean isActive = getEntityManager().getTransaction().isActive();
				if (this.isCommit && !isActive)
					getEntityManager().getTransaction().begin();
				// merge copies t's state onto a managed instance and that copy is discarded; t
				// itself is not made managed.
				getEntityManager().merge(t);
				if (this.isFlushEntity() && isActive) {
					getEntityManager().flush();
					getEntityManager().clear();
				}
				if (this.isCommit)
					getEntityManager().getTransaction().commit();
			} catch (EntityExistsException e) {

				// JPA exceptions are rolled back if a transaction is active and rethrown; anything
				// else, such as an IllegalStateException, falls to the last catch and is only
				// logged.
				if (getEntityManager().getTransaction().isActive())
					getEntityManager().getTransaction().rollback();

				throw e;
			} catch (IllegalArgumentException e) {

				if (getEntityManager().getTransaction().isActive())
					getEntityManager().getTransaction().rollback();

				throw e;
			} catch (TransactionRequiredException e) {

				if (getEntityManager().getTransaction().isActive())
					getEntityManager().getTransaction().rollback();

				throw e;
			} catch (PersistenceException e) {

				if (getEntityManager().getTransaction().isActive())
					getEntityManager().getTransaction().rollback();

				throw e;
			} catch (Exception e) {
				LOGGER.error(e.getMessage(), e);
			}

		} finally {

		}
	}

	/**
	 * Find by jpql.
	 *
	 * @param jpql the jpql
	 * @return the list
	 */
	protected List<T> findByJPQL(String jpql) {
		TypedQuery<T> listQuery = getEntityManager().createQuery(jpql, getEntityClass());

		// Paging applies only when pageSize is above 1: the query starts at currentPage * pageSize
		// and currentPage then advances, e.g. after initPagination(50, 120) three calls fetch rows
		// 0-49, 50-99 and 100-119; with pageSize 1 or less every row is returned and currentPage
		// is left as is.
		if (this.pageSize > 1) {
			listQuery.setFirstResult(currentPage * pageSize);
			nextPage();
			listQuery.setMaxResults(this.pageSize);
		}

		return listQuery.getResultList();
	}

	/**
	 * Next page.
	 */
	protected void nextPage() {
		// Called only by the two find methods; hasPages compares the result against getMaxPages.
		currentPage++;
	}

	/**
	 * Criteria qyery.
	 *
	 * @param criteriaQuery the criteria query
	 * @return the list
	 */
	protected List<T> findByCriteriaQuery(CriteriaQuery<T> criteriaQuery) {

		TypedQuery<T> listQuery = getEntityManager().createQuery(criteriaQuery);

		// Same page stepping as findByJPQL, sharing the same currentPage.
		if (this.pageSize > 1) {
			listQuery.setFirstResult(currentPage * pageSize);
			nextPage();
			listQuery.setMaxResults(this.pageSize);
		}

		return listQuery.getResultList();
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.persistence.ICrud#findLast()
	 */
	public T findLast() {
		try {
			String fk = "";
			// Without a foreign key the query is "select this from E this where this.pk in (select
			// max(that.pk) from E that)"; with one, the subquery gains "where that.fk = :fk" bound
			// to getIdValueForeign().
			if (this.getForeignKey() != null) {
				fk = "where that." + this.getForeignKey() + " = :fk";
			}
			String jpql = "select this from " + this.getEntityClass().getSimpleName() + " this " + "where this." + this.getPrimaryKey() + " in " + "(select max(that." + this.getPrimaryKey() + ") from " + this.getEntityClass().getSimpleName() + " that " + fk + ")";
			TypedQuery<T> query = this.getEntityManager().createQuery(jpql, this.getEntityClass());
			if (this.getForeignKey() != null) {
				query.setParameter("fk", this.getIdValueForeign());
			}
			// At most one row is read; an empty table, or no row for the foreign key value, gives
			// null.
			List<T> list = query.setMaxResults(1).getResultList();
			if (list.size() <= 0) {
				return null;
			}
			return list.get(0);
		} finally {
		}

	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.persistence.ICrud#findFirst()
	 */
	public T findFirst() {
		try {
			String fk = "";
			if (this.getForeignKey() != null) {
				fk = "where that." + this.getForeignKey() + " = :fk";
			}
			// Mirror of findLast using min instead of max.
			String jpql = "select this from " + this.getEntityClass().getSimpleName() + " this " + "where this." + this.getPrimaryKey() + " in " + "(select min(that." + this.getPrimaryKey() + ") from " + this.getEntityClass().getSimpleName() + " that " + fk + ")";
			TypedQuery<T> query = this.getEntityManager().createQuery(jpql, this.getEntityClass());
			if (this.getForeignKey() != null) {
				query.setParameter("fk", this.getIdValueForeign());
			}
			List<T> list = query.setMaxResults(1).getResultList();
			if (list.size() <= 0) {
				return null;
			}
			return list.get(0);
		} finally {

		}
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.persistence.ICrud#findNext(java.io.Serializable)
	 */
	public T findNext(I id) {
		try {
			String fk = "";
			if (this.getForeignKey() != null) {
				fk = " and this." + this.getForeignKey() + " = :fk";
			}
			// Takes the smallest key greater than id by ordering ascending and reading one row,
			// e.g. keys 3, 7, 9 with id 7 give 9 and id 9 gives null; the foreign key filter here
			// is on the outer alias "this".
			String jpql = "select this from " + this.getEntityClass().getSimpleName() + " this " + "where (this." + this.getPrimaryKey() + " > :id" + fk + ") " + "order by this." + this.getPrimaryKey();
			TypedQuery<T> query = this.getEntityManager().createQuery(jpql, this.getEntityClass());
			query.setParameter("id", id);
			if (this.getForeignKey() != null) {
				query.setParameter("fk", this.getIdValueForeign());
			}
			List<T> list = query.setMaxResults(1).getResultList();
			if (list.size() <= 0) {
				return null;
			}
			return list.get(0);
		} finally {

		}
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.persistence.ICrud#findPrevious(java.io.Serializable)
	 */
	public T findPrevious(I id) {
		try {
			String fk = "";
			if (this.getForeignKey() != null) {
				fk = "and that." + this.getForeignKey() + " = :fk";
			}
			// Takes the largest key below id through a max subquery, e.g. keys 3, 7, 9 with id 7
			// give 3 and id 3 gives null; the foreign key filter is added inside the subquery.
			String jpql = "select this from " + this.getEntityClass().getSimpleName() + " this " + "where this." + this.getPrimaryKey() + " in " + "(select max(that." + this.getPrimaryKey() + ") from " + this.getEntityClass().getSimpleName() + " that " + "\twhere that." + this.getPrimaryKey() + " < :id " + fk + ")";
			TypedQuery<T> query = this.getEntityManager().createQuery(jpql, this.getEntityClass());
			query.setParameter("id", id);
			if (this.getForeignKey() != null) {
				query.setParameter("fk", this.getIdValueForeign());
			}
			List<T> list = query.setMaxResults(1).getResultList();
			if (list.size() <= 0) {
				return null;
			}
			return list.get(0);
		} finally {
		}
	}

	/**
	 * Gets the id property.
	 *
	 * @param c the c
	 * @return the id property
	 */
	private String getIdProperty(Class<T> c) {

		String idProperty = null;
		// Returns the name of the first singular attribute the metamodel marks as id and throws a
		// RuntimeException when none is found; metamodel.entity throws IllegalArgumentException if
		// c is not a managed entity.
		Metamodel metamodel = this.getEntityManager() != null ? this.getEntityManager().getMetamodel() : null;
		if (metamodel != null) {
			EntityType<T> entity = metamodel.entity(c);
			Set<SingularAttribute<? super T, ?>> singularAttributes = entity.getSingularAttributes();
			for (SingularAttribute<? super T, ?> singularAttribute : singularAttributes) {
				if (singularAttribute.isId()) {
					idProperty = singularAttribute.getName();
					break;
				}
			}
		}
		if (idProperty == null)
			throw new RuntimeException("id field not found");
		return idProperty;
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.persistence.ICrud#findRowPosicion(java.io.Serializable, java.io.Serializable)
	 */
	public Integer findRowPosicion(I id, I fk) {

		String pNomeTabela = getEntityClass().getAnnotation(Table.class).name();
		Integer pId = (Integer) id;
		Integer pIdTabela = ETabela.getId(pNomeTabela);
		Integer pFk = (Integer) fk;

		// The position is 1-based: rows with a smaller key plus one, e.g. keys 4, 8, 15 and id 15
		// give 2 + 1 = 3; the result is cast to BigInteger as returned by the native COUNT.
		if (pIdTabela.intValue() == ETabela.FUNDO_CLUBE.getValor()) {

			return ((BigInteger) getEntityManager()//
					.createNativeQuery("SELECT COUNT(F.FCL_ID) FROM FUNDO_CLUBE F WHERE F.FCL_ID < :id")//
					.setParameter("id", pId)//
					.getSingleResult()).intValue() + 1;

		} else if (pIdTabela.intValue() == ETabela.PROCESSO.getValor()) {

			return ((BigInteger) getEntityManager()//
					.createNativeQuery("SELECT COUNT(P.PRO_ID) FROM PROCESSO P WHERE P.PRO_ID < :id")//
					.setParameter("id", pId)//
					.getSingleResult()).intValue() + 1;

		} else if (pIdTabela.intValue() == ETabela.BENEFICIARIO_DECLARANTE.getValor()) {

			return ((BigInteger) getEntityManager() //
					.createNativeQuery("SELECT COUNT(B.BDE_ID) FROM BENEFICIARIO_DECLARANTE B WHERE B.BDE_ID < :id")//
					.setParameter("id", pId)//
					.getSingleResult()).intValue() + 1;

		} else if (pIdTabela.intValue() == ETabela.BENEFICIARIO_FUNDO_CLUBE.getValor()) {

			// For this child table only rows with the same parent key fk are counted, so the
			// position is within that parent.
			return ((BigInteger) getEntityManager()//
					.createNativeQuery("SELECT COUNT(B.BFC_ID) FROM BENEFICIARIO_FUNDO_CLUBE B WHERE B.BFC_ID < :idBfc AND B.FCL_ID = :idFcl")//
					.setParameter("idBfc", pId)//
					.setParameter("idFcl", pFk)//
					.getSingleResult()).intValue() + 1;

		} else if (pIdTabela.intValue() == ETabela.BENEFICIARIO_PROCESSO.getValor()) {

			return ((BigInteger) getEntityManager()//
					.createNativeQuery("SELECT COUNT(B.BPR_ID) FROM BENEFICIARIO_PROCESSO B WHERE B.BPR_ID < :idBpr AND B.PRO_ID = :idPro")//
					.setParameter("idBpr", pId)//
					.setParameter("idPro", pFk)//
					.getSingleResult()).intValue() + 1;

		} else if (pIdTabela.intValue() == ETabela.RRA_DECLARANTE.getValor()) {

			return ((BigInteger) getEntityManager()//
					.createNativeQuery("SELECT COUNT(R.RRA_ID) FROM RRA_DECLARANTE R WHERE R.RRA_ID < :id")//
					.setParameter("id", pId)//
					.getSingleResult()).intValue() + 1;

		} else if (pIdTabela.intValue() == ETabela.RRA_PROCESSO.getValor()) {

			return ((BigInteger) getEntityManager()//
					.createNativeQuery("SELECT COUNT(R.RRA_ID) FROM RRA_PROCESSO R WHERE R.RRA_ID < :id")//
					.setParameter("id", pId)//
					.getSingleResult()).intValue() + 1;

		} else if (pIdTabela.intValue() == ETabela.REM_EXTERIOR.getValor()) {

			return ((BigInteger) getEntityManager()//
					.createNativeQuery("SELECT COUNT(R.REM_ID) FROM REM_EXTERIOR R WHERE R.REM_ID < :id")//
					.setParameter("id", pId)//
					.getSingleResult()).intValue() + 1;

		} else if (pIdTabela.intValue() == ETabela.COMPROVANTE.getValor()) {

			// For COMPROVANTE the key counted is PES_ID.
			return ((BigInteger) getEntityManager()//
					.createNativeQuery("SELECT COUNT(C.PES_ID) FROM COMPROVANTE C WHERE C.PES_ID < :id")//
					.setParameter("id", pId)//
					.getSingleResult()).intValue() + 1;

		} else if (pIdTabela.intValue() == ETabela.SCP.getValor()) {

			return ((BigInteger) getEntityManager()//
					.createNativeQuery("SELECT COUNT(S.SCP_ID) FROM SCP S WHERE S.SCP_ID < :id")//
					.setParameter("id", pId)//
					.getSingleResult()).intValue() + 1;

		} else if (pIdTabela.intValue() == ETabela.PS_OPERADORA.getValor()) {

			return ((BigInteger) getEntityManager()//
					.createNativeQuery("SELECT COUNT(P.OPE_ID) FROM PS_OPERADORA P WHERE P.OPE_ID < :id")//
					.setParameter("id", pId)//
					.getSingleResult()).intValue() + 1;

		} else if (pIdTabela.intValue() == ETabela.PS_TITULAR.getValor()) {

			return ((BigInteger) getEntityManager()//
					.createNativeQuery("SELECT COUNT(P.TIT_ID) FROM PS_TITULAR P WHERE P.TIT_ID < :idTit AND P.OPE_ID = :idOpe")//
					.setParameter("idTit", pId)//
					.setParameter("idOpe", pFk)//
					.getSingleResult()).intValue() + 1;

		} else if (pIdTabela.intValue() == ETabela.RII.getValor()) {

			return ((BigInteger) getEntityManager()//
					.createNativeQuery("SELECT COUNT(R.RII_ID) FROM RII R WHERE R.RII_ID < :id")//
					.setParameter("id", pId)//
					.getSingleResult()).intValue() + 1;

		}
		// Tables not listed above fall through to position 1.
		return 1;
	}

	/** {@inheritDoc} */
	public String getPrimaryKey() {

		// Derived once from the metamodel unless setPrimaryKey supplied a name; the value is a
		// JPQL property name inserted into the navigation queries.
		if (this.primaryKey == null) {
			this.primaryKey = getIdProperty(getEntityClass());
		}
		return this.primaryKey;
	}

	/** {@inheritDoc} */
	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}

	/** {@inheritDoc} */
	public int getTotal() {
		return total;
	}

	/** {@inheritDoc} */
	public void setTotal(int total) {
		this.total = total;
	}

	/** {@inheritDoc} */
	public I getIdValue(T entidade) {

		@SuppressWarnings("unchecked")
		final I id = (I) this.getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entidade);
		return id;
	}

	/**
	 * Creates the entity manager.
	 */
	public abstract void createEntityManager();

	/**
	 * Checks if is flush entity.
	 *
	 * @return the flushEntity
	 */
	public boolean isFlushEntity() {
		return this.flushEntity;
	}

	/**
	 * Sets the flush entity.
	 *
	 * @param flushEntity the flushEntity to set
	 */
	public void setFlushEntity(boolean flushEntity) {
		this.flushEntity = flushEntity;
	}

	/**
	 * Gets the foreign key.
	 *
	 * @return the foreignKey
	 */
	public String getForeignKey() {
		return this.foreignKey;
	}

	/**
	 * Sets the foreign key.
	 *
	 * @param foreignKey the foreignKey to set
	 */
	public void setForeignKey(String foreignKey) {
		this.foreignKey = foreignKey;
	}

	/** {@inheritDoc} */
	public int getIdValueForeign() {
		// Returns 0, so navigation with a foreign key binds :fk to 0 unless a subclass overrides
		// this.
		return 0;
	}

	/**
	 * Opens a transaction only in batch mode (isCommit false) and only if none is active; with
	 * isCommit true it does nothing.
	 */
	public void beginTransaction() {
		if (!this.getEntityManager().getTransaction().isActive() && !this.isCommit)
			this.getEntityManager().getTransaction().begin();
	}

	/**
	 * Commits only in batch mode (isCommit false) and only when a transaction is active; pair it
	 * with beginTransaction around a batch of writes.
	 */
	public void commitTransaction() {
		if (this.getEntityManager().getTransaction().isActive() && !this.isCommit)
			this.getEntityManager().getTransaction().commit();
	}

	/**
	 * Sets whether each operation commits its own transaction.
	 *
	 * @param commit the commit flag
	 */
	public void setCommit(boolean commit) {
		// Setting false makes insert, update, save and delete skip their own begin and commit;
		// remove is not affected by this flag.
		this.isCommit = commit;
	}

	/** {@inheritDoc} */
	@Override
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;

	}

	/**
	 * Gets the current page.
	 *
	 * @return the current page
	 */
	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * Checks for pages.
	 *
	 * @return true, if successful
	 */
	public boolean hasPages() {
		// True while pages remain and maxRecords is positive, e.g. 120 records with pageSize 50
		// give 3 pages, so true for currentPage 0 to 2.
		return ((this.currentPage < getMaxPages()) && (this.maxRecords > 0));
	}

	/**
	 * Inits the pagination.
	 *
	 * @param pageSize the page size
	 * @param maxRecords the max records
	 */
	public void initPagination(int pageSize, int maxRecords) {
		// Resets currentPage to 0, which must happen before paging a new result set because the
		// find methods keep advancing it; pageSize must not be 0, since getMaxPages divides by it.
		this.pageSize = pageSize;
		this.maxRecords = maxRecords;
		this.currentPage = 0;
	}

	public int getMaxPages() {
		// Rounds maxRecords / pageSize up: 120 / 50 gives 2 + 1 = 3; 100 / 50 gives 3, reduced to
		// 2 by the exact-division check; 0 records give 0.
		int maxPages = this.maxRecords / this.pageSize + 1;
		if (maxRecords % pageSize == 0) {
			maxPages--;
		}
		return maxPages;
	}

	@Override
	public void update(Observable o, Object arg) {
		//Em alguns casos a inicialização da BC Master deve ser mantida entre as trocas de tela. Ex: DirfsMasterBC
		if(!(this instanceof DirfsMasterBC) && !(this instanceof ResponsaveisMasterBC)){
			// Only the reference is dropped, not closed; the next getEntityManager call builds a
			// new one, and deleting the observer stops further notifications reaching this
			// instance.
			this.entityManager = null;
			o.deleteObserver(this);
		}
	}
}
