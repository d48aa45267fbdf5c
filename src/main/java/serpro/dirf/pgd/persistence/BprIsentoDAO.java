/*
 * Gives BprIsento the generic JPACrud persistence, with the DIRF entity manager created once when
 * the DAO is constructed.
 */
package serpro.dirf.pgd.persistence;

import serpro.dirf.pgd.domain.BprIsento;
import serpro.dirf.pgd.util.HibernateUtil;

public class BprIsentoDAO extends JPACrud<BprIsento, Integer> {

	private static final long serialVersionUID = 1L;

	public BprIsentoDAO() {
		createEntityManager();
	}

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}

}
