/*
 * Reads Comprovante rows from the DIRF database through the entity manager bound by
 * createEntityManager, mixing JPQL lookups with native SQL counts and id lists. The id list from
 * getListaIdComprovantes fits the paged getComprovantesSemFiltrarPorNI overload. That overload
 * slices the list with the inherited currentPage and pageSize state, so successive calls on one
 * instance share that paging state. Counting methods return 0 on failure, while the column probe
 * rethrows errors it cannot classify.
 */
package serpro.dirf.pgd.persistence;

import java.math.BigInteger;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.PersistenceException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.hibernate.exception.SQLGrammarException;

import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.util.HibernateUtil;

public class ComprovanteDAO extends JPACrud<Comprovante, Integer> {
    private static final long serialVersionUID = 1L;
    
    @Override
    public void createEntityManager() {
        setEntityManager(HibernateUtil.createEmDirf());
    }
    
    /**
     * Looks up the comprovante by its person id. No match gives null, while more than one match
     * lets NonUniqueResultException propagate.
     */
    public Comprovante findByPessoa(int idPessoa) {
        try {
            TypedQuery<Comprovante> query = getEntityManager()
                    .createQuery("SELECT comp FROM Comprovante comp WHERE (pesId = :idPes)", Comprovante.class);

            query.setParameter("idPes", idPessoa);
            return query.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }

    }
    
    public Comprovante findByPessoa(Pessoa pessoa) {
        // Delegates with the person's id, so a null pessoa throws NullPointerException.
        return findByPessoa(pessoa.getPesId());
    }    
    
    public int countComprovante() {
        Query query = getEntityManager().createNativeQuery("select count(*) from comprovante");
        try {
            // Counts rows directly with native SQL. The cast assumes the driver returns
            // BigInteger, and any exception, including a failed cast, yields 0.
            return ((BigInteger)query.getSingleResult()).intValue();
        } catch (Exception e) {
            return 0;
        }
    }
    
    @Override
    public int getTotal() {
        try {
            // Reads the counter stored in the first CountComp row through a fresh CountCompDAO,
            // instead of counting comprovante rows; any exception yields 0.
            return new CountCompDAO().findFirst().getCountRegistro();
        } catch (Exception e) {
            return 0;
        }
    }
    
    public List<Comprovante> getCompovantesOrderByNumeroDocumento() {
        TypedQuery<Comprovante> query = getEntityManager()
                .createQuery(" SELECT comp FROM Comprovante comp  ORDER BY  comp.pessoa.numeroDocumento ", Comprovante.class);
        try {
            return query.getResultList();
        } catch (NoResultException e) {
            return null;
        }

   }    
    
    public int getCountComprovantes() {           
        // In SQL a NULL column also fails the != '' test, so only rows with non-empty
        // complementary information are counted. Casting to Number accepts whichever numeric type
        // the driver returns.
        String sql = " select count(comp.pes_id) from Comprovante comp  where  comp.informacoescomplementares != '' ";
        
        Query query = getEntityManager().createNativeQuery(sql);
        
        return ((Number) query.getSingleResult()).intValue();
    }
    
    public List<Number> getListaIdComprovantes() {
        //Ids dos comprovantes com informações complementares, ordenados pelo tipo e NI da pessoa.
        String sql = "SELECT ID FROM ( SELECT DISTINCT C.PES_ID AS ID, P.TIPO, P.NUMERO_DOCUMENTO FROM COMPROVANTE C INNER JOIN PESSOA P ON C.PES_ID = P.PES_ID WHERE C.INFORMACOESCOMPLEMENTARES != '' ORDER BY P.TIPO, P.NUMERO_DOCUMENTO)";
        
        return getEntityManager().createNativeQuery(sql).getResultList();
    }    
     
    public List<Comprovante> getComprovantesSemFiltrarPorNI() {
        String jpql =
         " select comp from Comprovante comp " +
         " where " +
         "   comp.informacoesComplementares != '' " + 
         " order by " +
         "   comp.pessoa.numeroDocumento ";
        
        return findByJPQL(jpql);
    }
    
    public List<Comprovante> getComprovantesSemFiltrarPorNI(List<Number> listaIdComprovantes) {
        String jpql =
         " select comp from Comprovante comp " +
         " where " +
         "   comp.pesId in (:ids) " + 
         " order by " +
         "   comp.pessoa.tipo, comp.pessoa.numeroDocumento ";
        
        TypedQuery<Comprovante> listQuery = getEntityManager().createQuery(jpql, getEntityClass());
        
        //indice inicial da pagina atual
        int idxAtual = currentPage * pageSize;
        
        //ids da pagina atual
        List<Number> ids = listaIdComprovantes.subList(idxAtual, Math.min(listaIdComprovantes.size(), idxAtual + pageSize));        
        
        // The slice starts at currentPage * pageSize and ends at the list size or one page later,
        // whichever is smaller. With currentPage 2, pageSize 50 and 120 ids, it binds ids 100 to
        // 119. A start beyond the list size makes subList throw IndexOutOfBoundsException.
        listQuery.setParameter("ids", ids);
        
        // The ids are already bound before nextPage() runs, so whatever it changes applies only to
        // later calls.
        nextPage();
        
        return listQuery.getResultList();        
    }
    
    public boolean temCampoJurosAtrasoRemun() {
        String sql = " SELECT ISEJUROSATRASOREMUNERACAO FROM COMPROVANTE limit 1 ";

        Query query = getEntityManager().createNativeQuery(sql);
        
        try {
            // Probes for the column by selecting it: any returned row, or an empty table, means
            // the column exists.
            query.getSingleResult();
            return true;
        } catch(NoResultException e) {
            return true;
        } catch(PersistenceException e) {
            // coluna inexistente na base
            if (e.getCause() instanceof SQLGrammarException) {
                return false;
            }
            throw new PersistenceException(e);
        }
    }
    

    public List<Number> getListaIdComprovantesComParcelaIsentaAposentadoria() {
        
        // Rows whose ISEPARCISENTAPOSENT is NULL or not above zero are left out. The native result
        // is returned unchecked as List<Number>.
        String sql = "SELECT C.PES_ID AS PES_ID FROM COMPROVANTE C WHERE C.ISEPARCISENTAPOSENT > 0";
        
        return getEntityManager().createNativeQuery(sql).getResultList();       
    }

}
