/*
 * Gives BprJudicial the generic JPACrud persistence, with the DIRF entity manager created once
 * when the DAO is constructed.
 */
package serpro.dirf.pgd.persistence;

import serpro.dirf.pgd.domain.BprJudicial;
import serpro.dirf.pgd.util.HibernateUtil;

public class BprJudicialDAO extends JPACrud<BprJudicial, Integer> {

	private static final long serialVersionUID = 1L;

	public BprJudicialDAO() {
		createEntityManager();
	}

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}

}
