/*
 * Reads BdeRendimento records through JPACrud, with the entity manager bound from
 * HibernateUtil.createEmDirf in the constructor. findByNi fetches the one record whose
 * beneficiarioDeclarante has the given bdeId.
 */
package serpro.dirf.pgd.persistence;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.domain.BdeRendimento;
import serpro.dirf.pgd.util.HibernateUtil;

public class BdeRendimentoDAO extends JPACrud<BdeRendimento, Integer> {
	
	private static final long serialVersionUID = 1L;
	
	public BdeRendimentoDAO() {
        createEntityManager();
    }
	
	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}
	
	public BdeRendimento findByNi(int bdeId) {
		TypedQuery<BdeRendimento> query = getEntityManager().createQuery(
				"SELECT br FROM BdeRendimento br "
						+ "WHERE (br.beneficiarioDeclarante.bdeId = :bdeId)",
				BdeRendimento.class);
		query.setParameter("bdeId", bdeId);
		try {
			// A missing row yields null, while several matches still make getSingleResult throw.
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}
	
}
