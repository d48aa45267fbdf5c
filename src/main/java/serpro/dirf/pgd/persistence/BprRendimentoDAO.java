/*
 * Gives BprRendimento the generic JPACrud persistence, with the DIRF entity manager created once
 * when the DAO is constructed.
 */
package serpro.dirf.pgd.persistence;

import serpro.dirf.pgd.domain.BprRendimento;
import serpro.dirf.pgd.util.HibernateUtil;

public class BprRendimentoDAO extends JPACrud<BprRendimento, Integer> {

	private static final long serialVersionUID = 1L;

	public BprRendimentoDAO() {
		createEntityManager();
	}

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}

	
}
