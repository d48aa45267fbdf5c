/*
 * Reads BeneficiarioProcesso data from the database through the entity manager set by
 * createEntityManager. It mixes JPQL over the mapped entities with native SQL whose rows come back
 * as Object[]. Lookups go by the ids of pessoa, codigo receita (cdr) and processo. obterIds and
 * getBenefProcessoSemFiltrarPorNI work as a two-step paged load: the first returns every matching
 * id in numeroDocumento order, and each call to the second loads one page of those ids with their
 * isento, rendimento and judicial collections. That second method reads and advances the page
 * state inherited from JPACrud, so successive calls walk the id list.
 */
package serpro.dirf.pgd.persistence;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.util.HibernateUtil;

public class BeneficiarioProcessoDAO extends JPACrud<BeneficiarioProcesso, Integer> {

	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}
	
	/**
	 * Pesquisa por código receita, beneficiario e processo.
	 * 
	 * @return o beneficiário encontrado ou null
	 */
	public BeneficiarioProcesso existe(BeneficiarioProcesso beneficiario) {
		// Matches on the three ids only, so the beneficiary's pessoa, codigoReceita and processo
		// must be non-null or the getters below throw NullPointerException.
		String ql = "SELECT bpr FROM BeneficiarioProcesso bpr "
				+ "WHERE (bpr.pessoa.pesId = :idPessoa "
				+ "AND bpr.codigoReceita.cdrId = :idCR "
				+ "AND bpr.processo.proId = :idPRO)";
		
		final TypedQuery<BeneficiarioProcesso> query =
				getEntityManager().createQuery(ql, BeneficiarioProcesso.class);
		query.setParameter("idPessoa", beneficiario.getPessoa().getPesId());
		query.setParameter("idCR", beneficiario.getCodigoReceita().getCdrId());
		query.setParameter("idPRO", beneficiario.getProcesso().getProId());

		try {
			// No match becomes null; more than one match is not caught, so
			// NonUniqueResultException reaches the caller.
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

    /**
     * Busca códigos e beneficiarios do processo
     *
     * @return Lista
     */
    public List<Object[]> getCodigosBeneficiariosProcesso(Integer proId, String anoRetencao) {
        // Grouping on both columns returns each distinct (cod_receita, cdr_id) pair of the process
        // once, even when many beneficiaries share it; each Object[] holds the values in that
        // column order.
        String sqlQuery = " select cd.cod_receita, cd.cdr_id "
                + " from Beneficiario_Processo bpr join Codigo_Receita cd on bpr.cdr_id = cd.cdr_id "
                + " where bpr.pro_id = :proid and cd.ano = :ano and cd.anexo = :anexo "
                + " group by cd.cod_receita, cd.cdr_id "
                + " order by cd.cod_receita, cd.cdr_id ";

        Query query = getEntityManager().createNativeQuery(sqlQuery);
        query.setParameter("proid", proId);
        query.setParameter("ano", anoRetencao);
        // The anexo is fixed to the PROCESSO fonte pagadora, so only codes of that anexo in the
        // given year are returned.
        query.setParameter("anexo", ETipoFontePagadora.PROCESSO.toString());

        try {
            return query.getResultList();
        } catch (NoResultException e) {
            return null;
        }
    }

	/**
	 * Counts the beneficiaries of one process and cdr whose pessoa has the given tipo; tipoNi must
	 * be non-null.
	 */
	public int getCountBeneficiarioProcesso(int cdrId, Integer proId, ETipoNi tipoNi) {
		String sql = " select count(bpr.bpr_id) from Beneficiario_Processo bpr "
				+ " join Pessoa pes on pes.pes_id = bpr.pes_id "
				+ " where  bpr.pro_id = :proid and bpr.cdr_id = :codReceitaId and pes.tipo = :tipo ";
		Query query = getEntityManager().createNativeQuery(sql);
		query.setParameter("proid", proId);
		query.setParameter("codReceitaId", cdrId);
		query.setParameter("tipo", tipoNi.getTipoNi());
		// The driver picks the numeric type of a native count, so the value is read through Number
		// before it is narrowed to int.
		return ((Number) query.getSingleResult()).intValue();
	}
	
	/**
	 * Returns only ids, ordered by the pessoa's numeroDocumento, as input for
	 * getBenefProcessoSemFiltrarPorNI; both queries use the same ordering, so the pages follow one
	 * overall document order.
	 */
	public List<Integer> obterIds(int cdrId, Integer proId, ETipoNi tipoNi) {

		String jpql = " select bpr.bprId from BeneficiarioProcesso bpr "
				+ " where bpr.processo.proId = :proId and "
				+ " bpr.codigoReceita.cdrId = :cdrId and bpr.pessoa.tipo = :tipoNi "
				+ " order by bpr.pessoa.numeroDocumento ";

		Query query = getEntityManager().createQuery(jpql);

		query.setParameter("proId", proId);
		query.setParameter("cdrId", cdrId);
		query.setParameter("tipoNi", tipoNi.getTipoNi());

		return query.getResultList();
	}

	public List<BeneficiarioProcesso> getBenefProcessoSemFiltrarPorNI(List<Integer> todosIds) {

		// The three left join fetch clauses load the child collections together with the parents,
		// and a parent with several children spans several rows, which is why the page is cut from
		// the id list rather than by limiting result rows.
		String jpql = " select bpr from BeneficiarioProcesso bpr "
				+ " left join fetch bpr.bprIsentos "
				+ " left join fetch bpr.bprRendimentos "
				+ " left join fetch bpr.bprJudiciais	"
				+ " where bpr.bprId in (:ids) "
				+ " order by bpr.pessoa.numeroDocumento ";

		final TypedQuery<BeneficiarioProcesso> query = getEntityManager().createQuery(jpql, getEntityClass());
		
		// Example: with pageSize 50 and currentPage 2, idxAtual is 100 and ids 100 to 149 are
		// sent, or up to the end of the list on the last page; a start past the list size makes
		// subList throw IndexOutOfBoundsException, so callers must stop once every id has been
		// read.
		int idxAtual = currentPage * pageSize;
		List<Integer> ids = todosIds.subList(idxAtual, Math.min(todosIds.size(), idxAtual + pageSize));
		query.setParameter("ids", ids);
		// The page moves forward before the query runs, so the next call takes the following slice
		// even if this one fails.
		nextPage();
		
		return query.getResultList();
	}
	
    /**
     * Busca beneficiario do processo
     *
     * @return Lista
     */
    public List<BeneficiarioProcesso> getBeneficiariosProcesso(String codigoReceita, ETipoNi tipoNi, Integer proId, String NumeroDocumento) {

        // The document number is matched as a prefix, and the results are sorted by it.
        String sqlQuery = " select bpr from BeneficiarioProcesso bpr "
                + " where  bpr.codigoReceita.codReceita = :codReceita and "
                + " bpr.processo.proId = :proid and "
                + " bpr.pessoa.tipo = :tipo and "
                + " bpr.pessoa.numeroDocumento like :numeroDocumento "
                + " order by  bpr.pessoa.numeroDocumento ";

        final TypedQuery<BeneficiarioProcesso> query = getEntityManager().createQuery(sqlQuery, BeneficiarioProcesso.class);
        query.setParameter("codReceita", codigoReceita);
        query.setParameter("proid", proId);
        query.setParameter("tipo", tipoNi.getTipoNi());
        // Example: "123" becomes the pattern "123%" and matches every document starting with 123;
        // an empty string gives "%" and matches all; a null argument turns into "null%".
        query.setParameter("numeroDocumento", NumeroDocumento + '%');

        try {
            return query.getResultList();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Busca codigo receita processo do beneficiario processo
     *
     * @return Lista
     */
    @SuppressWarnings("unchecked")
	public List<Object[]> getCodigosProcesso(String anoRetencao) {
        // Grouping collapses the beneficiaries into one row per process. The left join keeps
        // processes with no advogado, and for those the tipo, numero_documento and nome come back
        // as empty strings cast to fixed lengths instead of null.
        String sqlQuery = " select bpr.pro_id, pr.tipo_processo, pr.nr_processo, "
                + " cast(coalesce(pe.tipo,'') as varchar(1)) as tipo , "
                + " cast(coalesce(pe.numero_documento, '') as varchar(14)) as numero_documento,  "
                + " cast(coalesce(pe.nome, '') as varchar(150)) as nome, "
                + " pr.valor_pago_advogado as valor "
                + " from Beneficiario_Processo bpr  "
                + " join Processo pr on bpr.pro_id = pr.pro_id "
                + " left join Pessoa pe on pr.advogado_pes_id = pe.pes_id "
                + " group by bpr.pro_id, pr.tipo_processo, pr.nr_processo, pe.tipo, "
                + " pe.numero_documento, pe.nome, pr.valor_pago_advogado "
                + " order by pr.tipo_processo, pr.nr_processo ";

        Query query = getEntityManager().createNativeQuery(sqlQuery);

        try {
            return query.getResultList();
        } catch (NoResultException e) {
            return null;
        }
    }
}
