/*
 * Data access for Titular records, each tied to one person and one PS operator. existe and
 * existeTitular check for a stored holder, and getCountTitulares reads a stored count from the
 * Count_Tit table. For paging, getListaIdTitulares returns the sorted holder ids of one operator,
 * and each call to the two-argument getTitularesSemFiltrarPorNI loads the entities for the next
 * slice of that list.
 */
package serpro.dirf.pgd.persistence;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.util.HibernateUtil;

public class TitularDAO extends JPACrud<Titular, Integer> {

    private static final long serialVersionUID = 1L;

    @Override
    public void createEntityManager() {
        setEntityManager(HibernateUtil.createEmDirf());

    }
    
    /**
     * Matches on both the operator id and the person id, so the same person under another operator
     * is a different holder. Without a match the result is null.
     */
    public Titular existe(Titular titular) {

        TypedQuery<Titular> query = getEntityManager().createQuery("SELECT tit FROM Titular tit WHERE " +
                        "((tit.psOperadora.opeId = :opeId) and (tit.pessoa.pesId = :pesId))", Titular.class);
        query.setParameter("opeId", titular.getPsOperadora().getOpeId());
        query.setParameter("pesId", titular.getPessoa().getPesId());
        try {
            return query.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }
    
    public boolean existeTitular(String numeroDocumento) {

        TypedQuery<Titular> query = getEntityManager().createQuery("SELECT tit FROM Titular tit WHERE " +
                        "tit.pessoa.numeroDocumento = :numeroDocumento", Titular.class);
        query.setParameter("numeroDocumento", numeroDocumento);
        // Reading the whole result list means several matching holders still count as true rather
        // than raising an error, and the document must match exactly as passed in.
        return query.getResultList().size() > 0;
    }
    
    public int getCountTitulares(int opeId) {

        String sql = " select count_Registro from Count_Tit tit "
                + " where  tit.ope_id = :opeId ";

        Query query = getEntityManager().createNativeQuery(sql);
        query.setParameter("opeId", opeId);

        // The precomputed count is read rather than computed here. An operator with no Count_Tit
        // row makes getSingleResult throw NoResultException.
        return (Integer) query.getSingleResult();
    }
    
    public List<Number> getListaIdTitulares(int opeId) {

        // The inner select sorts distinct holders of the operator whose person has tipo 1 by type
        // and document number, and the outer select keeps only the id column in that order.
        String sql = "SELECT ID FROM (" +
                "SELECT DISTINCT " +
                "T.TIT_ID AS ID, P.TIPO, P.NUMERO_DOCUMENTO " +
                "FROM PS_TITULAR T " +
                " INNER JOIN PESSOA P ON T.PES_ID = P.PES_ID " +
                " INNER JOIN PS_OPERADORA O ON O.OPE_ID = T.OPE_ID " +
                " WHERE O.OPE_ID = :opeId " +
                " AND P.TIPO = :tipoPessoa " +
                " ORDER BY P.TIPO, P.NUMERO_DOCUMENTO" +
                ")";

        return getEntityManager().createNativeQuery(sql).setParameter("opeId", opeId).setParameter("tipoPessoa", 1).getResultList();
    }
    
    public List<Titular> getTitularesSemFiltrarPorNI(int opeId) {

        // opeId is an int and is joined straight into the query text, and the whole list comes
        // back in one call, ordered by document number.
        String jpql = " select tit from Titular tit "
                + " where  tit.psOperadora.opeId = " + opeId
                + " order by  tit.pessoa.numeroDocumento ";

        return this.findByJPQL(jpql);
    }

    /**
     * Loads one page of holders from the id list that getListaIdTitulares built. The query sorts
     * again by type and document number because IN does not keep the list order.
     */
    public List<Titular> getTitularesSemFiltrarPorNI(int opeId, List<Number> listaIdTitulares) {

        String jpql = " select tit from Titular tit "
                + " where    tit.titId in (:ids) "
                + " order by    tit.pessoa.tipo, tit.pessoa.numeroDocumento ";

        TypedQuery<Titular> listQuery = getEntityManager().createQuery(jpql, getEntityClass());

        // With pageSize 20 and currentPage 3, the slice covers ids 60 to 79, cut short at the list
        // end. The counter then advances, so the next call reads the following slice.
        int idxAtual = currentPage * pageSize;
        
        List<Number> ids = listaIdTitulares.subList(idxAtual, Math.min(listaIdTitulares.size(), idxAtual + pageSize));
        listQuery.setParameter("ids", ids);

        nextPage();

        return listQuery.getResultList();
    }
}
