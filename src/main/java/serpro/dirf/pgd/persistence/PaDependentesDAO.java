/*
 * CRUD access to PaDependentes entities keyed by Integer, using JPACrud's inherited operations
 * with an EntityManager obtained from HibernateUtil.createEmDirf.
 */
package serpro.dirf.pgd.persistence;

import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.util.HibernateUtil;

/**
 * The Class PaDependentesDAO.
 */
public class PaDependentesDAO extends JPACrud<PaDependentes, Integer> {

	private static final long serialVersionUID = 8739623029083789719L;

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.persistence.JPACrud#createEntityManager()
	 */
	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}
}
