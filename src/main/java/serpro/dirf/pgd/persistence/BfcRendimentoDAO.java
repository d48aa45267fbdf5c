/*
 * Gives BfcRendimento the generic JPACrud persistence, with the DIRF entity manager created once
 * when the DAO is constructed.
 */
package serpro.dirf.pgd.persistence;

import serpro.dirf.pgd.domain.BfcRendimento;
import serpro.dirf.pgd.util.HibernateUtil;

public class BfcRendimentoDAO extends JPACrud<BfcRendimento, Integer> {

	private static final long serialVersionUID = 1L;

	public BfcRendimentoDAO() {
		createEntityManager();
	}

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}

	
}
