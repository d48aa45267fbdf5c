/*
 * Gives inherited CRUD access to ResponsaveisMaster, keyed by String, through the master entity
 * manager instead of the Dirf one.
 */
package serpro.dirf.pgd.persistence;

import serpro.dirf.pgd.domain.ResponsaveisMaster;
import serpro.dirf.pgd.util.HibernateUtil;

public class ResponsaveisMasterDAO extends JPACrud<ResponsaveisMaster, String> {

	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		this.setEntityManager(HibernateUtil.createEmMaster());
	}

}
