/*
 * Reads per-source counters from the count_fonte table with native SQL over a DIRF entity manager.
 * The entity type is Object because the shown code uses only native queries.
 */
package serpro.dirf.pgd.persistence;

import javax.persistence.Query;

import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.util.HibernateUtil;

public class CountFonteDAO extends JPACrud<Object, Integer> {
    private static final long serialVersionUID = 1L;
    
    @Override
    public void createEntityManager() {
        setEntityManager(HibernateUtil.createEmDirf());
    }     
    
    public int countFontePagadora(ETipoFontePagadora fontePagadora) {

        // toString() is called before the try, so a null fontePagadora throws
        // NullPointerException. A missing row, or a result that is not an Integer, yields 0.
        Query query = getEntityManager()
                .createNativeQuery("select count_registro from count_fonte where (tipo_fonte = :tipo)")
                .setParameter("tipo", fontePagadora.toString());
        try {
            return (Integer) query.getSingleResult();
        } catch (Exception e) {
            return 0;
        }
    } 
    
    
}
