/*
 * Reads declarant RRA records through the Dirf entity manager. Paging takes two steps: obterIds
 * returns the ordered ids for one revenue code, then getRraDeclarante is called with that same
 * list to load one slice of full entities at a time. The slice is chosen by the inherited
 * currentPage and pageSize. Both queries sort by process number, person document and nature, so
 * pages keep the id order. The other methods are independent lookups: a duplicate check, a
 * dependent count, lawyer document checks and a native per-person summary.
 */
package serpro.dirf.pgd.persistence;

import com.google.common.base.Stopwatch;

import java.math.BigInteger;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilsIni;

public class RendimentosRecebidosAcumuladamenteDeclaranteDAO extends JPACrud<RendimentosRecebidosAcumuladamenteDeclarante, Integer> {

	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		// Opens the entity manager on the Dirf unit, and every query below runs through it.
		this.setEntityManager(HibernateUtil.createEmDirf());
	}

	/**
	 * Finds stored records that match the given one on person id, revenue code id, process number
	 * and income nature, so an empty list means no duplicate. The argument must have a non-null
	 * pessoa and codigoReceita, or the parameter lookups throw NullPointerException before any
	 * query runs.
	 */
	public List existe(RendimentosRecebidosAcumuladamenteDeclarante rra) {
		TypedQuery<RendimentosRecebidosAcumuladamenteDeclarante> query = this.getEntityManager().createQuery("SELECT rra FROM RendimentosRecebidosAcumuladamenteDeclarante rra WHERE (rra.pessoa.pesId = :idPessoa AND rra.codigoReceita.cdrId = :idCR AND rra.nrProcessoRequerimento = :processo AND rra.naturezaRendimento =  :natureza)", RendimentosRecebidosAcumuladamenteDeclarante.class);
		query.setParameter("idPessoa", rra.getPessoa().getPesId());
		query.setParameter("idCR", rra.getCodigoReceita().getCdrId());
		query.setParameter("processo", rra.getNrProcessoRequerimento());
		query.setParameter("natureza", rra.getNaturezaRendimento());
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Returns the ids of every record whose revenue code has the given codReceita, or null if the
	 * query throws. Timing is printed only when debug logging is on.
	 */
	public List<Integer> obterIds(String codigoReceita) {

		String sqlQuery = " select rrd.rraId from RendimentosRecebidosAcumuladamenteDeclarante rrd " + "   inner join rrd.codigoReceita cdr "
				+ " where " + "   cdr.codReceita = :codReceita " + " order by " + "   rrd.nrProcessoRequerimento, "
				+ " rrd.pessoa.numeroDocumento, rrd.naturezaRendimento ";

		Stopwatch sw = Stopwatch.createStarted();

		if (UtilsIni.isLogDebug()) {
			System.out.println("Iniciando consulta RRA");
		}
		javax.persistence.Query query = this.getEntityManager().createQuery(sqlQuery);
		query.setParameter("codReceita", codigoReceita);

		try {
			List lista = query.getResultList();
			sw.stop();
			if (UtilsIni.isLogDebug()) {
				System.out.println("Rodou consulta RRA em " + sw);
			}
			return lista;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Loads one page of full records from the id list. With currentPage 2 and pageSize 100 the
	 * slice is ids 200 to 299, and with only 250 ids Math.min cuts it to 200 to 249. A start past
	 * the end of the list makes subList throw outside the try, so the caller must stop once all
	 * ids are consumed.
	 */
	public List<RendimentosRecebidosAcumuladamenteDeclarante> getRraDeclarante(List<Integer> todosIds) {

		// Fetch joins load the code, dirfs, person, lawyer and values in the same statement, and
		// the inner join drops records without a revenue code.
		String sqlQuery = " select rrd from RendimentosRecebidosAcumuladamenteDeclarante rrd " + "   inner join fetch rrd.codigoReceita cdr "
				+ "   left join fetch rrd.dirfs " + "   left join fetch rrd.pessoa " + "   left join fetch rrd.advogado "
				+ "   left join fetch rrd.rrdValor "

				+ " where " + "   rrd.rraId in (:ids)" + " order by " + "   rrd.nrProcessoRequerimento, "
				+ " rrd.pessoa.numeroDocumento, rrd.naturezaRendimento ";
		Stopwatch.createStarted();

		TypedQuery<RendimentosRecebidosAcumuladamenteDeclarante> query = this.getEntityManager().createQuery(sqlQuery,
				RendimentosRecebidosAcumuladamenteDeclarante.class);

		int idxAtual = currentPage * pageSize;
		List<Integer> ids = todosIds.subList(idxAtual, Math.min(todosIds.size(), idxAtual + pageSize));

		query.setParameter("ids", ids);

		// Called only after idxAtual is computed, so this call uses the page position it found on
		// entry.
		this.nextPage();

		try {
			return query.getResultList();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Counts dependent rows linked to any declarant record through a native join. Any failure,
	 * including a count that is not a BigInteger, leaves the result at 0.
	 */
	public int getTotalAlimentandos() {
		String sqlQuery = "select count(pa.padep_id) from rra_declarante rra join pa_dependentes pa on pa.rrd_id = rra.rra_id";
		int total = 0;
		try {
			javax.persistence.Query query = this.getEntityManager().createNativeQuery(sqlQuery);
			total = ((BigInteger) query.getSingleResult()).intValue();
		} catch (Exception e) {
		}
		return total;
	}

	@SuppressWarnings("unchecked")
	public List<String> obterListaNIAdvogados() {
		// Navigating through advogado implies an inner join, so records without a lawyer are
		// skipped. There is no DISTINCT, so a lawyer appears once per record.
		String jpql = "select rrad.advogado.numeroDocumento from RendimentosRecebidosAcumuladamenteDeclarante rrad";
		return this.getEntityManager().createQuery(jpql).getResultList();
	}

	public boolean existeAdvogado(String ni) {
		// Null or empty input returns false without querying. Otherwise the result is true when at
		// least one record names that lawyer document.
		if (ni != null && !ni.isEmpty()) {
			String jpql = "select rrad.advogado.numeroDocumento from RendimentosRecebidosAcumuladamenteDeclarante rrad where rrad.advogado.numeroDocumento = :n";
			return !this.getEntityManager().createQuery(jpql).setParameter("n", ni).getResultList().isEmpty();
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	public List<Object[]> obterRraDeclarante(int pesId) {
		// Builds one flat row for each declarant record of the person, repeated for each matching
		// RRD_VALOR row, with 'Declarante' in column 0. Each yearly total adds twelve monthly
		// columns. In SQL a single NULL month makes the sum NULL, which COALESCE turns into 0, and
		// the same happens for records with no values row.
		String sqlQuery = "SELECT 'Declarante' as TIPO_RRA, rrad.PES_ID, rrad.NATUREZA_RENDIMENTO, rrad.NR_PROCESSO_REQUERIMENTO, adv.TIPO as ADV_TIPO, adv.NUMERO_DOCUMENTO as ADV_NUMERO_DOCUMENTO, adv.NOME as ADV_NOME, COALESCE(rrad.VALOR_PAGO_ADVOGADO, 0) as ADV_VALOR_PAGO, p.NUMERO_DOCUMENTO as P_NUMERO_DOCUMENTO, p.NOME as P_NOME, p.TIPO as P_TIPO, cr.COD_RECEITA, cr.RESUMO, cr.DEDUCAO, cr.SUBJUDICE, cr.REGIME, cr.RENDIMENTOS_ISENTOS, "
		// RRD_VALOR
		+ "COALESCE((rrd.VL_RENDIME_JAN + rrd.VL_RENDIME_FEV + rrd.VL_RENDIME_MAR + rrd.VL_RENDIME_ABR + rrd.VL_RENDIME_MAI + rrd.VL_RENDIME_JUN" + 
				" +  rrd.VL_RENDIME_JUL + rrd.VL_RENDIME_AGO + rrd.VL_RENDIME_SET + rrd.VL_RENDIME_OUT + rrd.VL_RENDIME_NOV + rrd.VL_RENDIME_DEZ), 0) as RR_VL_RENDIME, "
		+ "COALESCE((rrd.VL_DEDUCAO_PO_JAN + rrd.VL_DEDUCAO_PO_FEV + rrd.VL_DEDUCAO_PO_MAR + rrd.VL_DEDUCAO_PO_ABR + rrd.VL_DEDUCAO_PO_MAI + rrd.VL_DEDUCAO_PO_JUN" + 
				" +  rrd.VL_DEDUCAO_PO_JUL + rrd.VL_DEDUCAO_PO_AGO + rrd.VL_DEDUCAO_PO_SET + rrd.VL_DEDUCAO_PO_OUT + rrd.VL_DEDUCAO_PO_NOV + rrd.VL_DEDUCAO_PO_DEZ), 0) as RR_VL_DEDUCAO_PO, "
		+ "COALESCE((rrd.VL_DEDUCAO_PA_JAN + rrd.VL_DEDUCAO_PA_FEV + rrd.VL_DEDUCAO_PA_MAR + rrd.VL_DEDUCAO_PA_ABR + rrd.VL_DEDUCAO_PA_MAI + rrd.VL_DEDUCAO_PA_JUN" + 
				" +  rrd.VL_DEDUCAO_PA_JUL + rrd.VL_DEDUCAO_PA_AGO + rrd.VL_DEDUCAO_PA_SET + rrd.VL_DEDUCAO_PA_OUT + rrd.VL_DEDUCAO_PA_NOV + rrd.VL_DEDUCAO_PA_DEZ), 0) as RR_VL_DEDUCAO_PA, "
		+ "COALESCE((rrd.VL_RETIDO_JAN + rrd.VL_RETIDO_FEV + rrd.VL_RETIDO_MAR + rrd.VL_RETIDO_ABR + rrd.VL_RETIDO_MAI + rrd.VL_RETIDO_JUN" + 
				" +  rrd.VL_RETIDO_JUL + rrd.VL_RETIDO_AGO + rrd.VL_RETIDO_SET + rrd.VL_RETIDO_OUT + rrd.VL_RETIDO_NOV + rrd.VL_RETIDO_DEZ), 0) as RR_VL_RETIDO, "
		+ "COALESCE((rrd.VL_MOLESTIA_JAN + rrd.VL_MOLESTIA_FEV + rrd.VL_MOLESTIA_MAR + rrd.VL_MOLESTIA_ABR + rrd.VL_MOLESTIA_MAI + rrd.VL_MOLESTIA_JUN" + 
				" +  rrd.VL_MOLESTIA_JUL + rrd.VL_MOLESTIA_AGO + rrd.VL_MOLESTIA_SET + rrd.VL_MOLESTIA_OUT + rrd.VL_MOLESTIA_NOV + rrd.VL_MOLESTIA_DEZ), 0) as RR_VL_MOLESTIA, "
		+ "COALESCE((rrd.VL_RIP65_JAN + rrd.VL_RIP65_FEV + rrd.VL_RIP65_MAR + rrd.VL_RIP65_ABR + rrd.VL_RIP65_MAI + rrd.VL_RIP65_JUN" + 
				" +  rrd.VL_RIP65_JUL + rrd.VL_RIP65_AGO + rrd.VL_RIP65_SET + rrd.VL_RIP65_OUT + rrd.VL_RIP65_NOV + rrd.VL_RIP65_DEZ), 0) as RR_VL_RIP65, "
		+ "COALESCE((rrd.VL_CUSTAS_JAN + rrd.VL_CUSTAS_FEV + rrd.VL_CUSTAS_MAR + rrd.VL_CUSTAS_ABR + rrd.VL_CUSTAS_MAI + rrd.VL_CUSTAS_JUN" + 
				" +  rrd.VL_CUSTAS_JUL + rrd.VL_CUSTAS_AGO + rrd.VL_CUSTAS_SET + rrd.VL_CUSTAS_OUT + rrd.VL_CUSTAS_NOV + rrd.VL_CUSTAS_DEZ), 0) as RR_VL_CUSTAS, "
		+ "COALESCE((rrd.QTDE_MESES_JAN + rrd.QTDE_MESES_FEV + rrd.QTDE_MESES_MAR + rrd.QTDE_MESES_ABR + rrd.QTDE_MESES_MAI + rrd.QTDE_MESES_JUN" + 
				" +  rrd.QTDE_MESES_JUL + rrd.QTDE_MESES_AGO + rrd.QTDE_MESES_SET + rrd.QTDE_MESES_OUT + rrd.QTDE_MESES_NOV + rrd.QTDE_MESES_DEZ), 0) as RR_QTDE_MESES "
		// FROM
		+ "FROM RRA_DECLARANTE rrad "
		// RRD_VALOR
		+ "LEFT JOIN RRD_VALOR rrd on rrd.RRA_ID = rrad.RRA_ID "
		// PESSOA
		+ "INNER JOIN PESSOA p on p.PES_ID = rrad.PES_ID "
		// CODIGO_RECEITA
		+ "INNER JOIN CODIGO_RECEITA cr on cr.CDR_ID = rrad.CDR_ID "
		// ADVOGADO
		+ "LEFT JOIN PESSOA adv on adv.PES_ID = rrad.ADVOGADO_PES_ID "
		// where
		+ "where rrad.PES_ID = :pesId";
		// Runs as native SQL, so each element is an Object[] of the 25 selected columns in select
		// order.
		javax.persistence.Query query = this.getEntityManager().createNativeQuery(sqlQuery);
		query.setParameter("pesId", pesId);
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

}
