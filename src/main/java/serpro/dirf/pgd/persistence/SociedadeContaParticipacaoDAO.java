/*
 * Data access for SociedadeContaParticipacao records and the totals read from their participant
 * table, each method running one JPQL or native query on the entity manager that
 * createEntityManager installs. Two paths page through the records: obterIds loads every id once,
 * ordered by document number, and each call to obterPagina then loads the entities for the next
 * slice of that list. pesquisarExisteSCP builds a dynamic filter on the linked person's document
 * number and name and reports only whether some record matches. The count and profit-sum methods
 * return 0 whenever their query fails.
 */
package serpro.dirf.pgd.persistence;

import java.math.BigInteger;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;

public class SociedadeContaParticipacaoDAO extends JPACrud<SociedadeContaParticipacao, Integer> {

    private static final long serialVersionUID = -7339279070752684790L;

    private static final Logger LOGGER = LogManager.getLogger(SociedadeContaParticipacaoDAO.class);
    
    /**
     * Each DAO in this package gets its own entity manager from HibernateUtil.createEmDirf, and
     * every query below runs on it.
     */
    @Override
    public void createEntityManager() {
        setEntityManager(HibernateUtil.createEmDirf());
    }
    
    /**
     * Looks up the record owned by the same person as the argument, matching on pessoa.pesId only,
     * so scp and its pessoa must be non-null. A missing record is logged and returned as null.
     */
    public SociedadeContaParticipacao existeScp(SociedadeContaParticipacao scp) {

        TypedQuery<SociedadeContaParticipacao> query = getEntityManager().createQuery("SELECT scp FROM SociedadeContaParticipacao scp WHERE " +
                        "(scp.pessoa.pesId = :idPessoa)", SociedadeContaParticipacao.class);
        query.setParameter("idPessoa", scp.getPessoa().getPesId());
        try {
            return query.getSingleResult();
        } catch (NoResultException e) {
            LOGGER.error(e.getMessage(), e);
            return null;
        }
    }
    
    /**
     * Reports whether at least one record matches the optional document and name filters. Both
     * strings must be non-null because they are trimmed first, and an empty value after trimming
     * leaves that filter out, so two empty inputs match any record.
     */
    public boolean pesquisarExisteSCP(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome) {
        // One constant names the document parameter both where the query text is built and where
        // the value is bound, so the two cannot drift apart.
        String strNumeroDocumento = "numeroDocumento";

        // The "1=1" lets every later condition start with " and " whether or not an earlier one
        // was added.
        StringBuilder select = new StringBuilder("select scp from SociedadeContaParticipacao scp where 1=1 ");
        numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
        nome = nome.trim();

        if (!numeroDocumento.isEmpty()) {
            // Complete-number and person-type searches compare for equality. The partial-number
            // types use LIKE, and their value gets a trailing wildcard further down.
            if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF
                    || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
                select.append(" and scp.pessoa.numeroDocumento = :" + strNumeroDocumento + " ");
            } else {
                select.append(" and scp.pessoa.numeroDocumento LIKE :" + strNumeroDocumento + " ");
            }
        }

        if (!nome.isEmpty()) {
            select.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(scp.pessoa.nome) LIKE upper(:nome) ", "nome", tipoPesquisaNome, nome));
        }

        TypedQuery<SociedadeContaParticipacao> query = getEntityManager().createQuery(select.toString(), SociedadeContaParticipacao.class);
        // With at most one row fetched, getSingleResult cannot fail on several matches, and the
        // method only needs to know whether one exists.
        query.setMaxResults(1);

        if (!numeroDocumento.isEmpty()) {
            switch (tipoPesquisaNI) {

                case COMPLETO:
                    query.setParameter(strNumeroDocumento, numeroDocumento);
                    break;
                case PARTE_INICIAL_CPF:
                    // For example, the digits "123" are bound as "123%", so any document number
                    // beginning with 123 matches.
                    query.setParameter(strNumeroDocumento, numeroDocumento + "%");
                    break;
                case PARTE_INICIAL_CNPJ:
                    query.setParameter(strNumeroDocumento, numeroDocumento + "%");
                    break;
                case SOMENTE_PF:
                    query.setParameter(strNumeroDocumento, numeroDocumento);
                    break;
                case SOMENTE_PJ:
                    query.setParameter(strNumeroDocumento, numeroDocumento);
                    break;
                default:
                    break;
            }
        }

        if (!nome.isEmpty()) {
            switch (tipoPesquisaNome) {
                case AMBOS_IGUAL:
                case CPF_IGUAL:
                case CNPJ_IGUAL:
                    query.setParameter("nome", nome);
                    break;

                case AMBOS_IGUAL_PARTE_INICIAL_NOME:
                case CPF_IGUAL_PARTE_INICIAL_NOME:
                case CNPJ_IGUAL_PARTE_INICIAL_NOME:
                    query.setParameter("nome", nome + "%");
                    break;

                case AMBOS_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
                case CPF_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
                case CNPJ_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
                    // Only the text before the first space is kept. "MARIA DA SILVA" binds
                    // "MARIA%", which matches names that begin with MARIA.
                    String primeiraPalavra = nome.split(" ")[0];
                    query.setParameter("nome", primeiraPalavra + "%");
                    break;

                case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                    // Each word of the trimmed name is matched on its own, so "DA SILVA" matches
                    // names containing both words in any position and order.
                    ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
                    break;
                default:
                    break;
            }
        }

        try {
            return query.getSingleResult() != null;
        } catch (NoResultException e) {
            LOGGER.error(e.getMessage(), e);
            return false;
        }
    }
    
    /**
     * Returns the ids of all records, ordered by document number. This is the list that
     * obterPagina slices one page at a time.
     */
    public List<Integer> obterIds() {

        String sqlQuery = "select scp.scpId from SociedadeContaParticipacao scp "
                + " order by scp.pessoa.numeroDocumento";

        Query query = getEntityManager().createQuery(sqlQuery);
        return query.getResultList();
    }

    /**
     * Loads one page of entities from the full id list that obterIds produced.
     */
    public List<SociedadeContaParticipacao> obterPagina(List<Integer> todosIds) {
        String sqlQuery = "from SociedadeContaParticipacao scp "
                + " where scp.scpId in (:ids) "
                + " order by scp.pessoa.numeroDocumento";

        TypedQuery<SociedadeContaParticipacao> query = getEntityManager().createQuery(sqlQuery, SociedadeContaParticipacao.class);

        // With pageSize 50 and currentPage 2, the slice covers indices 100 to 149, cut short at
        // the end of the list. A start beyond the list size makes subList throw, so callers must
        // stop paging once the ids are used up.
        int idxAtual = currentPage * pageSize;
        List<Integer> ids = todosIds.subList(idxAtual, Math.min(todosIds.size(), idxAtual + pageSize));
        query.setParameter("ids", ids);

        // The page counter is advanced only after the slice is taken, so this call uses the page
        // index as it stood on entry.
        nextPage();

        return query.getResultList();
    }
    
    /**
     * Counts participant rows with native SQL. The driver's count arrives as a BigInteger here,
     * and any failure is logged and reported as 0.
     */
    public int getTotalParticipantes() {
        String sqlQuery = "select count(scpp.scpp_id) " +
                "from scp_participante scpp";
        try {
            Query query = getEntityManager().createNativeQuery(sqlQuery);
            return ((BigInteger) query.getSingleResult()).intValue();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            return 0;
        }
    }
    
    public double obterDividendosRecebidos(int pesId) {
        // Adds the twelve monthly profit columns over every row of one person, who has one per SCP
        // it takes part in. No row gives a null sum, and that, like any exception, makes the
        // result 0.
        String sqlQuery = "SELECT " +
                "SUM(s.VL_LUCRO_JAN + s.VL_LUCRO_FEV + s.VL_LUCRO_MAR + s.VL_LUCRO_ABR + s.VL_LUCRO_MAI " +
                "+ s.VL_LUCRO_JUN + s.VL_LUCRO_JUL + s.VL_LUCRO_AGO + s.VL_LUCRO_SET + s.VL_LUCRO_OUT " +
                "+ s.VL_LUCRO_NOV + s.VL_LUCRO_DEZ) as VL_SCP " +
                "FROM SCP_PARTICIPANTE s " +
                "INNER JOIN COMPROVANTE c on c.PES_ID = s.PES_ID " +
                "WHERE s.PES_ID = :pesId";
        try {
            Query query = getEntityManager().createNativeQuery(sqlQuery);
            query.setParameter("pesId", pesId);
            Number singleResult = (Number) query.getSingleResult();
            return singleResult.doubleValue();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            return 0;
        }
    }
}
