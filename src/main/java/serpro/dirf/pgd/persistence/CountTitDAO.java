/*
 * Counts holder, dependent and reimbursement records with native SQL over a DIRF entity manager,
 * returning 0 whenever a query or its cast fails. The holder total sums stored counters, while the
 * other totals count table rows directly.
 */
package serpro.dirf.pgd.persistence;

import java.math.BigInteger;

import javax.persistence.Query;

import serpro.dirf.pgd.domain.CountTit;
import serpro.dirf.pgd.util.HibernateUtil;

public class CountTitDAO extends JPACrud<CountTit, Integer> {
    private static final long serialVersionUID = 1L;    
    
    @Override
    public void createEntityManager() {
        setEntityManager(HibernateUtil.createEmDirf());
    }    
        
    public int totalTodosTitulares() {
        // soma dos contadores da count_tit, sem varrer ps_titular
        Query query = getEntityManager().createNativeQuery("select sum(count_registro) from count_tit");
        try {
            // SUM over an empty count_tit gives NULL, so intValue() throws, the stack trace is
            // printed and 0 is returned. intValue() also keeps only the low 32 bits of a larger
            // sum.
            return ((BigInteger)query.getSingleResult()).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }        
        
        
    }
    
    public int totalReembolsoTitulares() {
        String sqlQuery;
        
        sqlQuery = "select count(re.titr_id) from ps_titular_reembolso re";
        
        try {
            Query query = getEntityManager().createNativeQuery(sqlQuery);
            // Counts the non-null titr_id values. The BigInteger cast depends on the type the
            // driver returns for count, and any failure yields 0, as in the two dependent totals
            // below.
            return ((BigInteger)query.getSingleResult()).intValue();
        } catch (Exception e) {
            return 0;
        }        
    }    
    
    public int totalDependentes() {
        String sqlQuery;
        
        sqlQuery = "select count(de.dep_id) from ps_dependente de";
        
        try {
            Query query = getEntityManager().createNativeQuery(sqlQuery);
            return ((BigInteger)query.getSingleResult()).intValue();
        } catch (Exception e) {
            return 0;
        }        
    }

    public int totalReembolsoDependentes() {
        String sqlQuery;
        
        sqlQuery = "select count(re.depr_id) from ps_dependente_reembolso re";
        
        try {
            Query query = getEntityManager().createNativeQuery(sqlQuery);
            return ((BigInteger)query.getSingleResult()).intValue();
        } catch (Exception e) {
            return 0;
        }        
    }     
      
}
