package serpro.dirf.pgd.persistence;

import javax.persistence.NoResultException;
import javax.persistence.PersistenceException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.exception.SQLGrammarException;

import serpro.dirf.pgd.domain.BfcIsento;
import serpro.dirf.pgd.util.HibernateUtil;

/**
 * DAO for BfcIsento. The constructor opens its entity manager at once.
 */
public class BfcIsentoDAO extends JPACrud<BfcIsento, Integer> {

	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LogManager.getLogger(BfcIsentoDAO.class);

	public BfcIsentoDAO() {
		createEntityManager();
	}

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}

	/**
	 * Searches by bfcId despite the name. It returns null and logs at info when no row matches.
	 */
	public BfcIsento findByNi(int bfcId) {
		String ql = "SELECT bi FROM BfcIsento bi WHERE (bi.beneficiarioFundoClube.bfcId = :bfcId)";
		final TypedQuery<BfcIsento> query = getEntityManager().createQuery(ql, BfcIsento.class);
		query.setParameter("bfcId", bfcId);
		
		try {
		return query.getSingleResult();
		} catch (NoResultException e) {
			LOGGER.info(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * @return true se o campo VL_ANUAL_JUROS_ATRASO_REMUNERACAO já existe no BD
	 * */
    @Deprecated
	public boolean temCampoJurosAtrasoRemun() {
		// Probes the schema: a missing column raises SQLGrammarException, and limit 1 reads at
		// most one row.
		String sql = " SELECT VL_ANUAL_JUROS_ATRASO_REMUNERACAO FROM BFC_ISENTO limit 1 ";
		final Query query =  getEntityManager().createNativeQuery(sql);
		try {
			query.getSingleResult();
			return true;//já alterou o BD
		} catch (NoResultException e) {
			LOGGER.info(e.getMessage(), e);
			// An empty table still proves that the column exists.
			return true; //já alterou o BD, só não tem registro
		}catch (PersistenceException e) {
			//não lança exceção qdo erro de grammar
			if (e.getCause() instanceof SQLGrammarException) {
				return false; //ainda não alterou o BD
			}else { // Nao conseguiu testar corretamente.
				// Any other failure is rethrown wrapped, because the column's presence could not
				// be decided.
				throw new PersistenceException(e);
			}
		}
	}
	
}
