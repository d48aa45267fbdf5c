/*
 * Looks up Dependente entities by id through an entity manager on the DIRF database.
 */
package serpro.dirf.pgd.persistence;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.util.HibernateUtil;

public class DependenteDAO extends JPACrud<Dependente, Integer> {
    private static final long serialVersionUID = 1L;
    
    @Override
    public void createEntityManager() {
        setEntityManager(HibernateUtil.createEmDirf());
    }  
    
    public Dependente existe(Dependente dependente) {
        // Returns the stored dependent whose depId equals the argument's, or null when none
        // exists. A null argument throws NullPointerException when its id is read, before the try.
        TypedQuery<Dependente> query = getEntityManager()
            .createQuery("SELECT dep FROM Dependente dep WHERE (dep.depId = :depId)", Dependente.class)
            .setParameter("depId", dependente.getDepId());

        try {
            return query.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }           
    }    
    
}
