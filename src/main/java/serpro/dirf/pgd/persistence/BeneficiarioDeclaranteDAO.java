/*
 * Queries BeneficiarioDeclarante rows and their counts through JPACrud on the entity manager from
 * HibernateUtil.createEmDirf, mixing JPQL lookups with native SQL counts. Paged loading takes two
 * steps. First, obterIds returns every matching bde_id ordered by document number. Then
 * getBenefDeclarantesSemFiltrarPorNI loads the slice at the inherited currentPage and pageSize and
 * advances the page. getTotal takes its figure from a stored CountBde row, not from a table count,
 * and several counters turn any error into 0.
 */
package serpro.dirf.pgd.persistence;

import java.math.BigInteger;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.CountBde;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.util.HibernateUtil;

public class BeneficiarioDeclaranteDAO extends
		JPACrud<BeneficiarioDeclarante, Integer> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Created on the first getTotal call and reused by later calls.
	 */
	private CountBdeDAO countBdeDAO;
	
	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}
	
	@Override
	public int getTotal() {
		if(countBdeDAO == null) {
			countBdeDAO = new CountBdeDAO();
		}
		
		// The total comes from the first CountBde row, not from counting Beneficiario_Declarante;
		// a null from findFirst would end in a NullPointerException here.
		CountBde cb = countBdeDAO.findFirst();
		return cb.getCountRegistro();
	}

	/**
	 * Matches on the pessoa id and the codigoReceita id of the argument, so both must be set; it
	 * returns null when no row matches, and more than one match makes getSingleResult throw.
	 */
	public BeneficiarioDeclarante existe(BeneficiarioDeclarante beneficiario) {
		TypedQuery<BeneficiarioDeclarante> query = getEntityManager()
				.createQuery(
						"SELECT tbd FROM BeneficiarioDeclarante tbd WHERE (tbd.pessoa.pesId = :idPessoa AND tbd.codigoReceita.cdrId = :idCR)",
						BeneficiarioDeclarante.class);
		query.setParameter("idPessoa", beneficiario.getPessoa().getPesId());
		query.setParameter("idCR", beneficiario.getCodigoReceita().getCdrId());

		try {
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * 
	 * Verifica se a pessoa é beneficiário declarante ou não
	 * 
	 * @param pessoa
	 * @return true - a pessoa é beneficiário declarante false - a pessoa não é
	 *         beneficiário declarante
	 */
	public boolean isBeneficiarioDeclarante(Pessoa pessoa) {
		// A closed entity manager is reopened before querying; the other methods here use it as it
		// is.
		if (!getEntityManager().isOpen()) {
			createEntityManager();
		}

		// Counts the Beneficiario_Declarante rows of the person; the join to Pessoa keeps only
		// rows whose pes_id exists there.
		String sql = " select count(bd.bde_id) "
				+ "from Beneficiario_Declarante bd "
				+ " join Pessoa pes on pes.pes_id = bd.pes_id "
				+ " where    bd.pes_id = :idPessoa ";

		Query query = getEntityManager().createNativeQuery(sql);
		query.setParameter("idPessoa", pessoa.getPesId());

		try {
			// The native count is cast to BigInteger; a count of 0 gives false and any positive
			// count gives true.
			Integer count = ((java.math.BigInteger) query.getSingleResult())
					.intValue();

			return (count == null || count <= 0) ? false : true;
		} catch (NoResultException e) {
			return false;
		}
	}

	/**
	 * Lista os beneficiários declarantes do código de receita cujo número de
	 * documento começa com o valor informado.
	 * 
	 * @param codigoReceita
	 * @param tipoNi
	 * @param NumeroDocumento
	 */
	 public List<BeneficiarioDeclarante> getBeneficiariosDeclarante(String
	 codigoReceita,
	 ETipoNi tipoNi, String NumeroDocumento) {
		 
		 // Prefix match: appending '%' turns "123" into "123%", which matches any document
		 // starting with 123; a % or _ inside the argument also acts as a wildcard.
		 String sqlQuery = " select bd from BeneficiarioDeclarante bd "
		 + " where  bd.codigoReceita.codReceita = :codReceita and  bd.pessoa.tipo = :tipo " +
		 " and  bd.pessoa.numeroDocumento like :numeroDocumento  order by  bd.pessoa.numeroDocumento ";
		 TypedQuery<BeneficiarioDeclarante> query =
		 getEntityManager().createQuery(sqlQuery, BeneficiarioDeclarante.class);
		 query.setParameter("codReceita", codigoReceita);
		 query.setParameter("tipo", tipoNi.getTipoNi());
		 query.setParameter("numeroDocumento",NumeroDocumento + "%");
		 
		 return query.getResultList();
		 
	 }

	/**
	 * Lista os beneficiários declarantes do código de receita (pelo id) cujo
	 * número de documento começa com o valor informado.
	 * 
	 * @param cdrId
	 * @param tipoNi
	 * @param NumeroDocumento
	 */
	public List<BeneficiarioDeclarante> getBeneficiariosDeclarante(int cdrId,
			ETipoNi tipoNi, String NumeroDocumento) {

		// Same filter as the overload above, but on the codigoReceita key cdrId instead of its
		// code text.
		String sqlQuery = " select bd from BeneficiarioDeclarante bd "
				+ " where  bd.codigoReceita.cdrId = :codReceitaId and  bd.pessoa.tipo = :tipo "
				+ " and  bd.pessoa.numeroDocumento like :numeroDocumento  order by  bd.pessoa.numeroDocumento ";

		TypedQuery<BeneficiarioDeclarante> query = getEntityManager()
				.createQuery(sqlQuery, BeneficiarioDeclarante.class);
		query.setParameter("codReceitaId", cdrId);
		query.setParameter("tipo", tipoNi.getTipoNi());
		query.setParameter("numeroDocumento", NumeroDocumento + "%");

		return query.getResultList(); 
	}

	
	/**
	 * Carrega a página atual dos beneficiários declarantes cujos ids estão na
	 * lista informada e avança para a próxima página.
	 * 
	 * @param cdrId
	 * @param tipoNi
	 * @param todosIds
	 */
	public List<BeneficiarioDeclarante> getBenefDeclarantesSemFiltrarPorNI(int cdrId, ETipoNi tipoNi, List<Number> todosIds) {

		// Fetch joins load pessoa, bdeJudicial, bdeIsentos and bdeRendimentos in one query; pessoa
		// is an inner join, so a beneficiary without one is left out.
		String jpql = " select bd from BeneficiarioDeclarante bd "
				+ "  join fetch bd.pessoa "
				+ "  left join fetch bd.bdeJudicial "
				+ "  left join fetch bd.bdeIsentos "
				+ "  left join fetch bd.bdeRendimentos "
				+ "  where bd.bdeId in (:ids) "
				+ " order by   bd.pessoa.tipo, bd.pessoa.numeroDocumento ";

		TypedQuery<BeneficiarioDeclarante> listQuery = getEntityManager()
				.createQuery(jpql, getEntityClass());

		// Takes the current page from the ordered id list. With pageSize 50, currentPage 2 and 120
		// ids, idxAtual is 100 and the slice holds ids 100 to 119. currentPage must stay within
		// the list, or subList throws.
		int idxAtual = (currentPage * pageSize);
		List<Number> ids = todosIds.subList(idxAtual, Math.min(todosIds.size(), idxAtual + pageSize));

		listQuery.setParameter("ids", ids);

		// Advances the inherited page counter so the next call reads the following slice; the ids
		// for this call are already bound.
		nextPage();

		// Rows come back ordered by pessoa.tipo and then by document number, not in the order of
		// the id slice.
		return listQuery.getResultList();
	}

	public int getCountBeneficiarioDeclarante(int cdrId, ETipoNi tipoNi) {

		// Uses the same filter as obterIds, so the result equals the size of the list that method
		// returns.
		String sql = " select count(bd.bde_id) "
				+ "from Beneficiario_Declarante bd "
				+ " join Pessoa pes on pes.pes_id = bd.pes_id "
				+ " where    bd.cdr_id = :codReceitaId and pes.tipo = :tipo ";

		Query query = getEntityManager().createNativeQuery(sql);
		query.setParameter("codReceitaId", cdrId);
		query.setParameter("tipo", tipoNi.getTipoNi());
		return ((BigInteger) query.getSingleResult()).intValue();
	}

	public List<Number> obterIds(int cdrId, ETipoNi tipoNi) {

		// The subquery keeps numero_documento so the outer select can order ids by it; that order
		// decides which ids fall on each page.
		String sql = "select b.bde_id from " 
				+ "(select bd.bde_id as bde_id, "
				+ "pes.numero_documento from Beneficiario_Declarante bd  "
				+ "join Pessoa pes on pes.pes_id = bd.pes_id  "
				+ "where    bd.cdr_id = :codReceitaId and pes.tipo = :tipo) b "
				+ " order by    b.numero_documento ";

		Query query = getEntityManager().createNativeQuery(sql);
		query.setParameter("codReceitaId", cdrId);
		query.setParameter("tipo", tipoNi.getTipoNi());

		// The raw native result list is returned unchecked, holding whatever numeric type the
		// driver produces for bde_id.
		return query.getResultList();
	}

	public List<Object[]> getCodigosBeneficiarios(String anoRetencao,
			ETipoNi tipoDeclarante) {

		// Lists each distinct (cod_receita, cdr_id) pair that has beneficiaries for the given
		// year, the DECLARANTE anexo and the value of tipoDeclarante.getFOuJ(), ordered by
		// cod_receita.
		String sqlQuery = " select cd.cod_receita, cd.cdr_id  "
				+ "from Beneficiario_Declarante bd "
				+ "join Codigo_Receita cd on bd.cdr_id = cd.cdr_id  "
				+ "where cd.ano = :ano and cd.anexo = :anexo and cd.declarante = :declarante  "
				+ "group by cd.cod_receita, cd.cdr_id  order by cd.cod_receita ";

		Query query = getEntityManager().createNativeQuery(sqlQuery);
		query.setParameter("ano", anoRetencao);
		query.setParameter("anexo", ETipoFontePagadora.DECLARANTE.toString());
		query.setParameter("declarante", tipoDeclarante.getFOuJ());

		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Verifica se existe outro beneficiário Declarante para o mesmo número de
	 * documento.
	 * 
	 * @param bdeId
	 * @param numeroDocumento
	 * @return true - existe outro beneficiário false - não existe outro
	 *         beneficiário
	 */
	public boolean existeOutroBeneficiarioDeclaranteDeclarante(int bdeId, String numeroDocumento) {

		// Counts beneficiaries other than bdeId whose person has the same document number. For
		// example, bdeId 7 with the number also held by bdeId 9 gives a count of 1, so the method
		// returns true.
		String sqlQuery = " select count(bd.bde_id) "
				+ "from Beneficiario_Declarante bd "
				+ " join Pessoa pes on pes.pes_id = bd.pes_id "
				+ " where bd.bde_Id != :bdeId and pes.numero_documento = :numeroDocumento ";

		Query query = getEntityManager().createNativeQuery(sqlQuery);
		query.setParameter("bdeId", bdeId);
		query.setParameter("numeroDocumento", numeroDocumento);

		Object countObj = query.getSingleResult();
		// Casting to Number accepts any numeric type the driver returns for the count.
		int count = ((Number) countObj).intValue();

		return (count > 0) ? true : false;
	}

	/**
	 * Retorna o total de registros da tabela PA_DEPENDENTES vinculados à tabela
	 * BDE_RENDIMENTO 
	 */
	public int getTotalAlimentandosBDE(){
		// Counts pa_dependentes rows reached through bde_rendimento.bre_id; any exception from the
		// result is caught and reported as 0, so a failed query looks the same as no rows.
		String sqlQuery = "select count(pa.padep_id)  "
				+ "from beneficiario_declarante bd "
				+ "join bde_rendimento bde on bde.bde_id = bd.bde_id inner join pa_dependentes pa on pa.bdebre_id = bde.bre_id";
		
		Query query = getEntityManager().createNativeQuery(sqlQuery);
		
		try {
			return ((BigInteger) query.getSingleResult()).intValue();
		} catch (Exception e) {
			return 0;
		}
	}
	
	public int getTotalAlimentandosBJU() {
		// Same count, but through bde_judicial.bju_id and pa_dependentes.bdebju_id, returning 0 on
		// any exception.
		String sqlQuery = "select count(pa.padep_id)  "
				+ "from beneficiario_declarante bd "
				+ "join bde_judicial bju on bju.bde_id = bd.bde_id inner join pa_dependentes pa on pa.bdebju_id = bju.bju_id";

		try {
			Query query = getEntityManager().createNativeQuery(sqlQuery);
			return ((BigInteger) query.getSingleResult()).intValue();
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Retorna o total de registros da tabela PP_VALORES vinculados à tabela BDE_RENDIMENTO
	 */
	public int getTotalPrevComplementarBDE(){
		// Counts pp_valores rows linked via bde_rendimento.bre_id, returning 0 on any exception.
		String sqlQuery = "select count(pp.pp_id)  "
				+ "from beneficiario_declarante bd "
				+ "join bde_rendimento bde on bde.bde_id = bd.bde_id inner join pp_valores pp on pp.bdebre_id = bde.bre_id";
				
		try {
			Query query = getEntityManager().createNativeQuery(sqlQuery);
			return ((BigInteger) query.getSingleResult()).intValue();
		} catch (Exception e) {
			return 0;
		}
	}

	public int getTotalPrevComplementarBJU(){
		// Same count, but through bde_judicial.bju_id and pp_valores.bdebju_id.
		String sqlQuery = "select count(pp.pp_id)  "
				+ "from beneficiario_declarante bd "
				+ "join bde_judicial bju on bju.bde_id = bd.bde_id inner join pp_valores pp on pp.bdebju_id = bju.bju_id";
		
		try {
			Query query = getEntityManager().createNativeQuery(sqlQuery);
			return ((BigInteger) query.getSingleResult()).intValue();
		} catch (Exception e) {
			return 0;
		}
	}
	
	
	/**
	 * Carrega o beneficiário declarante com a pessoa e os registros vinculados.
	 * 
	 * @param bdeId
	 */
	public BeneficiarioDeclarante getBenefDeclarante(int bdeId) {

		// Loads the beneficiary together with pessoa, bdeJudicial, bdeIsentos and bdeRendimentos;
		// an unknown bdeId makes getSingleResult throw NoResultException instead of returning
		// null.
		String sqlQuery = " select bd from BeneficiarioDeclarante bd "
				+ "  join fetch bd.pessoa "
				+ "  left join fetch bd.bdeJudicial "
				+ "  left join fetch bd.bdeIsentos "
				+ "  left join fetch bd.bdeRendimentos "
				+ "  left join fetch bd.bdeRendimentos "
				+ "  where bd.bdeId = :bdeId ";
				
		
		TypedQuery<BeneficiarioDeclarante> query = getEntityManager().createQuery(sqlQuery, BeneficiarioDeclarante.class);
		query.setParameter("bdeId", bdeId);

		return query.getSingleResult();
	}
}
