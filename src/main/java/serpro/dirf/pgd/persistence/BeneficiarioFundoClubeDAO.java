/*
 * Queries BeneficiarioFundoClube rows through JPACrud on the entity manager from
 * HibernateUtil.createEmDirf, from single-beneficiary lookups to listings of funds and revenue
 * codes. Paged loading takes two steps. First, obterIds returns the matching bfc_id values ordered
 * by document number. Then getBenefFundoClubeSemFiltrarPorNI loads the slice at the inherited
 * currentPage and pageSize and advances the page, so each call yields the next page.
 */
package serpro.dirf.pgd.persistence;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.BeneficiarioFundoClube;
import serpro.dirf.pgd.util.HibernateUtil;

public class BeneficiarioFundoClubeDAO extends JPACrud<BeneficiarioFundoClube, Integer>{

	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}
	
	/**
	 * The match needs the pessoa, codigoReceita and fundoClube ids, all of which must be set on
	 * the argument; it returns null when no row matches.
	 */
	public BeneficiarioFundoClube existe(BeneficiarioFundoClube beneficiario) {
		TypedQuery<BeneficiarioFundoClube> query = getEntityManager().createQuery(
				"SELECT tfc FROM BeneficiarioFundoClube tfc "
						+ "WHERE (tfc.pessoa.pesId = :idPessoa AND tfc.codigoReceita.cdrId = :idCR AND tfc.fundoClube.fclId = :idFC)", 
				BeneficiarioFundoClube.class);
		query.setParameter("idPessoa", beneficiario.getPessoa().getPesId());
		query.setParameter("idCR", beneficiario.getCodigoReceita().getCdrId());
		query.setParameter("idFC", beneficiario.getFundoClube().getFclId());
		
		try {
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}
	
	public List<Object[]> getCodigosBeneficiariosFundoClube(Integer fclId, String anoRetencao) {
		// Returns the distinct (cod_receita, cdr_id) pairs used by beneficiaries of one fund in
		// the given year under the FUNDO_CLUBE anexo, ordered by code and then by id.
		String sqlQuery = " select cd.cod_receita, cd.cdr_id  "
				+ "from Beneficiario_Fundo_Clube bfc "
				+ "join Codigo_Receita cd on bfc.cdr_id = cd.cdr_id  "
				+ "where bfc.fcl_id = :fcl_id and cd.ano = :ano and cd.anexo = :anexo  "
				+ "group by cd.cod_receita, cd.cdr_id  order by cd.cod_receita, cd.cdr_id ";
		
		Query query = getEntityManager().createNativeQuery(sqlQuery);
		query.setParameter("fcl_id", fclId);
		query.setParameter("ano", anoRetencao);
		query.setParameter("anexo", ETipoFontePagadora.FUNDO_CLUBE.toString());

		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}
	
	/**
	 * Obtem os códigos do Fundo/Clube, independentemente do ano de retenção
	 */
	public List<Object[]> getCodigosFundoClube(String anoRetencao) {
		
		// There is no WHERE clause, so every Fundo_Clube is listed with its Pessoa document and
		// name, ordered by document number.
		String sqlQuery = "select fc.fcl_id, pe.numero_documento, pe.nome  "
				+ "from Fundo_Clube fc  "
				+ "join Pessoa pe on fc.pes_id = pe.pes_id  "
				+ "group by fc.fcl_id, pe.numero_documento, pe.nome  "
				+ "order by pe.numero_documento ";
		
		Query query = getEntityManager().createNativeQuery(sqlQuery);
		
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Obtem os id's dos beneficiários de fundo de clubs atraves da native query,
	 * ordenados pelo número de documento
	 * 
	 * @param cdrId - id do código de receita
	 * @param fclId - id do fundo clubs
	 * @param tipoNi
	 */
	public List<Number> obterIds(int cdrId, Integer fclId, ETipoNi tipoNi) {
	
		// The inner select keeps numero_documento so ids can be ordered by it, and that order
		// decides page content. A null fclId binds NULL, which under SQL equality matches no row.
		String sql = "select b.bfc_id from "
						+ " (select bfc_id, pes.numero_documento as numero_documento from Beneficiario_Fundo_Clube bfc "
						+ " join Pessoa pes on pes.pes_id = bfc.pes_id "
						+ " where   bfc.fcl_id = :fclid and bfc.cdr_id = :codReceitaId and pes.tipo = :tipo) b "
						+ " order by b.numero_documento";
		
		Query query = getEntityManager().createNativeQuery(sql);
		query.setParameter("fclid", fclId);
		query.setParameter("codReceitaId", cdrId);
		query.setParameter("tipo", tipoNi.getTipoNi());

		return query.getResultList();
	}

	/**
	 * Carrega a página atual dos beneficiários de fundo/clube cujos ids estão
	 * na lista informada e avança para a próxima página.
	 * 
	 * @param todosIds
	 */
	public List<BeneficiarioFundoClube> getBenefFundoClubeSemFiltrarPorNI(List<Number> todosIds) {

		String jpql = "from BeneficiarioFundoClube b"
					+ " join fetch b.pessoa"
					+ " left join fetch b.bfcIsentos"
					+ " left join fetch b.bfcRendimentos"
					+ " left join fetch b.bfcJudiciais"
					+ " where   b.bfcId in (:ids)"
					+ " order by   b.pessoa.numeroDocumento ";

		TypedQuery<BeneficiarioFundoClube> listQuery = getEntityManager().createQuery(jpql, getEntityClass());

		// Page slice: pageSize 20 and currentPage 1 take ids 20 to 39, or fewer on the last page;
		// a page past the end makes subList throw.
		int idxAtual = (currentPage * pageSize);
		List<Number> ids = todosIds.subList(idxAtual, Math.min(todosIds.size(), idxAtual + pageSize));

		listQuery.setParameter("ids", ids);

		// Advances the shared page counter after the ids are bound, so calls must begin at the
		// wanted page and continue in order.
		nextPage();

		return listQuery.getResultList();
	}
}
