/*
 * Gives BfcJudicial the generic JPACrud operations on a DIRF entity manager opened in the
 * constructor, plus a single lookup by bfcId.
 */
package serpro.dirf.pgd.persistence;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.domain.BfcJudicial;
import serpro.dirf.pgd.util.HibernateUtil;

public class BfcJudicialDAO extends JPACrud<BfcJudicial, Integer> {

	private static final long serialVersionUID = 1L;

	public BfcJudicialDAO() {
		createEntityManager();
	}

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}

	/**
	 * Looks up by bfcId despite the method name; no match gives null, and more than one match
	 * raises NonUniqueResultException.
	 */
	public BfcJudicial findByNi(int bfcId) {
		String ql = "SELECT bi FROM BfcJudicial bi WHERE (bi.beneficiarioFundoClube.bfcId = :bfcId)";
		final TypedQuery<BfcJudicial> query = getEntityManager().createQuery(ql, BfcJudicial.class);
		query.setParameter("bfcId", bfcId);
		
		try {
		return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

	

}
