/*
 * Reads BdeJudicial records through JPACrud, with the entity manager bound from
 * HibernateUtil.createEmDirf in the constructor. findByNi fetches the one record whose
 * beneficiarioDeclarante has the given bdeId.
 */
package serpro.dirf.pgd.persistence;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.domain.BdeJudicial;
import serpro.dirf.pgd.util.HibernateUtil;

public class BdeJudicialDAO extends JPACrud<BdeJudicial, Integer> {
	
	private static final long serialVersionUID = 1L;
	
	public BdeJudicialDAO() {
        createEntityManager();
    }
	
	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}
	
	public BdeJudicial findByNi(int bdeId) {
		TypedQuery<BdeJudicial> query = getEntityManager().createQuery(
				"SELECT bj FROM BdeJudicial bj "
						+ "WHERE (bj.beneficiarioDeclarante.bdeId = :bdeId)",
				BdeJudicial.class);
		query.setParameter("bdeId", bdeId);
		try {
			// A missing row yields null, while several matches still make getSingleResult throw.
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}
	
}
