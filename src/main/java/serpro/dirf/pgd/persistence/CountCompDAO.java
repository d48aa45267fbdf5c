/*
 * Gives the inherited CRUD operations for CountComp, whose first row ComprovanteDAO.getTotal
 * reads, an entity manager on the DIRF database.
 */
package serpro.dirf.pgd.persistence;

import serpro.dirf.pgd.domain.CountComp;
import serpro.dirf.pgd.util.HibernateUtil;

public class CountCompDAO extends JPACrud<CountComp, Integer> {
    private static final long serialVersionUID = 1L;    
    
    @Override
    public void createEntityManager() {
        setEntityManager(HibernateUtil.createEmDirf());
    }    
}
