/*
 * Reads BdeIsento records through JPACrud. The constructor binds the entity manager from
 * HibernateUtil.createEmDirf, so queries can run right after the DAO is built. A JPQL lookup
 * fetches the record tied to one beneficiary id. A native join lists a person's records whose
 * VL_RIP65_13 column is above zero.
 */
package serpro.dirf.pgd.persistence;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.domain.BdeIsento;
import serpro.dirf.pgd.util.HibernateUtil;

public class BdeIsentoDAO extends JPACrud<BdeIsento, Integer> {
	
	private static final long serialVersionUID = 1L;
	
	public BdeIsentoDAO() {
        createEntityManager();
    }
	
	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}
	
	public BdeIsento findByNi(int bdeId) {
		TypedQuery<BdeIsento> query = getEntityManager().createQuery(
				"SELECT bi FROM BdeIsento bi "
						+ "WHERE (bi.beneficiarioDeclarante.bdeId = :bdeId)",
				BdeIsento.class);
		query.setParameter("bdeId", bdeId);
		try {
			// When no row matches, the NoResultException is caught and null is returned; more than
			// one match still makes getSingleResult throw.
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}
	
	public List<BdeIsento> getListaBdeIsentoComParcelaIsentaAposentadoria13(int idPessoa) {
		String sql = "SELECT bi.* FROM BDE_ISENTO bi "
				+ "INNER JOIN BDE_PES b ON bi.BDE_ID = b.BDE_ID "
				+ "WHERE b.PES_ID = :idPessoa AND bi.VL_RIP65_13 > 0";
		
		// bi.* returns every BDE_ISENTO column so the rows can map onto BdeIsento; the list is
		// empty when nothing matches.
		Query query = getEntityManager().createNativeQuery(sql, BdeIsento.class);
		query.setParameter("idPessoa", idPessoa);
		
		return query.getResultList();
	}
	
}
