/*
 * Data access for DirfsMaster records on the master database. It offers lookups by identifier
 * type, number and calendar year, a prefix search over the first eight characters of a PJ number,
 * and full listings in fixed order. Each lookup opens a new master entity manager before querying,
 * and removal flushes at once.
 */
package serpro.dirf.pgd.persistence;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import org.apache.commons.lang3.StringUtils;

import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.util.HibernateUtil;

public class DirfsMasterDAO extends JPACrud<DirfsMaster, Integer> {

	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		// Always replaces the manager, with no check that a factory exists.
		setEntityManager(HibernateUtil.createEmMaster());
	}
	
	/**
	 * Returns null when nothing matches; more than one match throws.
	 */
	public DirfsMaster findByNiAnoCalendario(ETipoNi inPfPj, String nrPfPj, String anoCalendario) {
		createEntityManager();
		TypedQuery<DirfsMaster> query = getEntityManager().createQuery("SELECT dm FROM DirfsMaster dm WHERE (dm.anoCalendario = :anoCalendario AND dm.inPfPj = :inPfPj AND dm.nrPfPj = :nrPfPj)", DirfsMaster.class);
		query.setParameter("anoCalendario", anoCalendario);
		query.setParameter("inPfPj", inPfPj.getTipoNi());
		query.setParameter("nrPfPj", nrPfPj);
		try {
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
		
	}
	
	/**
	 * Matches PJ records whose number starts with the first eight characters of nrPfPj, e.g.
	 * 12345678000190 becomes the pattern 12345678%. A shorter input is used whole.
	 */
	public List<DirfsMaster> findByCnpjBasicoAnoCalendario(String nrPfPj, String anoCalendario) {
		createEntityManager();
		TypedQuery<DirfsMaster> query = getEntityManager().createQuery("SELECT dm FROM DirfsMaster dm WHERE (dm.anoCalendario = :anoCalendario AND dm.inPfPj = :inPfPj AND dm.nrPfPj LIKE :nrPfPj)", DirfsMaster.class);
		query.setParameter("anoCalendario", anoCalendario);
		query.setParameter("inPfPj", ETipoNi.PJ.getTipoNi());
		query.setParameter("nrPfPj", StringUtils.substring(nrPfPj, 0, 8).concat("%"));
		return query.getResultList();
	}
	
	public List<DirfsMaster> consultarTodas() {
		String jpql = "Select dm from DirfsMaster dm order by dm.inPfPj, dm.nrPfPj, dm.anoCalendario asc";
		return findByJPQL(jpql);
	} 
	
	/**
	 * Same ordering as consultarTodas, filtered on inPfPj equal to 2.
	 */
	public List<DirfsMaster> consultarTodasPj() {
		String jpql = "Select dm from DirfsMaster dm where inPfPj=2 order by dm.inPfPj, dm.nrPfPj, dm.anoCalendario asc";
		return findByJPQL(jpql);
	} 
	
	/**
	 * Flushes right after removing so the delete reaches the database before the call returns, not
	 * at a later commit.
	 */
	@Override
	public void remove(DirfsMaster entity) {
		super.remove(entity);		
		getEntityManager().flush();
	}	
	
}
