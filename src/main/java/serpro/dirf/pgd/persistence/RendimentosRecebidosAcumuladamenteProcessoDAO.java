/*
 * Reads court-process RRA records through the Dirf entity manager. Paging works in two steps:
 * obterIds returns ids for one revenue code ordered by process number, and getRraProcesso is then
 * called with that list to load one slice at a time. The slice is chosen by the inherited
 * currentPage and pageSize, and the code, dirfs, person, lawyer and values are fetched together.
 * Alongside sit a duplicate check, a dependent count, lawyer document lookups and a native
 * per-person summary.
 */
package serpro.dirf.pgd.persistence;

import com.google.common.base.Stopwatch;

import java.math.BigInteger;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilsIni;

public class RendimentosRecebidosAcumuladamenteProcessoDAO extends JPACrud<RendimentosRecebidosAcumuladamenteProcesso, Integer> {

	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		this.setEntityManager(HibernateUtil.createEmDirf());
	}

	/**
	 * Returns records that share person, revenue code, process number and nature with rra, so a
	 * non-empty result signals a duplicate. The argument's pessoa and codigoReceita must be set.
	 */
	public List existe(RendimentosRecebidosAcumuladamenteProcesso rra) {
		TypedQuery<RendimentosRecebidosAcumuladamenteProcesso> query = this.getEntityManager().createQuery(
				"SELECT rra FROM RendimentosRecebidosAcumuladamenteProcesso rra WHERE (rra.pessoa.pesId = :idPessoa AND rra.codigoReceita.cdrId = :idCR AND rra.nrProcessoRequerimento = :processo AND rra.naturezaRendimento =  :natureza)",
				RendimentosRecebidosAcumuladamenteProcesso.class);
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
	 * Ids come back ordered by process number alone, which matches the sort of getRraProcesso. A
	 * query exception yields null instead of a list.
	 */
	public List<Integer> obterIds(String codigoReceita) {

		String sqlQuery = " select rrp.id from RendimentosRecebidosAcumuladamenteProcesso rrp " + "   inner join rrp.codigoReceita cdr "
				+ " where " + "   cdr.codReceita = :codReceita " + " order by "
				+ "   rrp.nrProcessoRequerimento ";

		Stopwatch sw = Stopwatch.createStarted();

		if (UtilsIni.isLogDebug()) {
			System.out.println("Iniciando consulta RRA Processo");
		}
		javax.persistence.Query query = this.getEntityManager().createQuery(sqlQuery);
		query.setParameter("codReceita", codigoReceita);

		try {
			List lista = query.getResultList();
			sw.stop();
			if (UtilsIni.isLogDebug()) {
				System.out.println("Rodou consulta RRA Processo em " + sw);
			}
			return lista;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Unlike the declarant version, query errors here reach the caller rather than becoming null.
	 */
	public List<RendimentosRecebidosAcumuladamenteProcesso> getRraProcesso(List<Integer> todosIds) {

		String sqlQuery = " select rrp from RendimentosRecebidosAcumuladamenteProcesso rrp " + "   inner join fetch rrp.codigoReceita cdr "
				+ "   left join fetch rrp.dirfs " + "   left join fetch rrp.pessoa " + "   left join fetch rrp.advogado "
				+ "   left join fetch rrp.rrpValor " + " where " + "   rrp.rraId in (:ids)  order by " + "   rrp.nrProcessoRequerimento ";

		TypedQuery<RendimentosRecebidosAcumuladamenteProcesso> query = this.getEntityManager().createQuery(sqlQuery,
				RendimentosRecebidosAcumuladamenteProcesso.class);

		// The slice starts at page times page size. With size 50 over 120 ids, page 0 takes 0 to
		// 49 and page 2 takes 100 to 119. At page 3 the start of 150 passes the end and subList
		// throws.
		int idxAtual = currentPage * pageSize;
		List<Integer> ids = todosIds.subList(idxAtual, Math.min(todosIds.size(), idxAtual + pageSize));
		
		query.setParameter("ids", ids);
		
		// Invoked after the slice bounds are fixed, so they reflect the page position held on
		// entry.
		this.nextPage();

		return query.getResultList();
	}

	/**
	 * Counts pa_dependentes rows joined to process records by rrp_id. Returns 0 when the query or
	 * the BigInteger cast fails.
	 */
	public int getTotalAlimentandos() {
		String sqlQuery = "select count(pa.padep_id) from rra_processo rra join pa_dependentes pa on pa.rrp_id = rra.rra_id";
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
		// Yields one document per record that has a lawyer, with duplicates kept, because
		// navigating advogado implies an inner join.
		String jpql = "select rrap.advogado.numeroDocumento from RendimentosRecebidosAcumuladamenteProcesso rrap";
		return this.getEntityManager().createQuery(jpql).getResultList();
	}

	public boolean existeAdvogado(String ni) {
		// For null or empty ni the query is skipped and the answer is false.
		if (ni != null && !ni.isEmpty()) {
			String jpql = "select rrap.advogado.numeroDocumento from RendimentosRecebidosAcumuladamenteProcesso rrap where rrap.advogado.numeroDocumento = :n";
			return !this.getEntityManager().createQuery(jpql).setParameter("n", ni).getResultList().isEmpty();
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	public List<Object[]> obterRraProcesso(int pesId) {
		// Rows are tagged 'Justica' and summed from RRP_VALOR, with the same layout as the
		// declarant report: 17 descriptive columns, then 8 yearly totals. A record without values,
		// or with any NULL month in a group, yields 0 for that total through COALESCE. A missing
		// lawyer leaves the ADV columns null, apart from ADV_VALOR_PAGO, which is coalesced to 0.
		String sqlQuery = "SELECT 'Justica' as TIPO_RRA, rrap.PES_ID, rrap.NATUREZA_RENDIMENTO, rrap.NR_PROCESSO_REQUERIMENTO, adv.TIPO as ADV_TIPO, adv.NUMERO_DOCUMENTO as ADV_NUMERO_DOCUMENTO, adv.NOME as ADV_NOME, COALESCE(rrap.VALOR_PAGO_ADVOGADO, 0) as ADV_VALOR_PAGO, p.NUMERO_DOCUMENTO as P_NUMERO_DOCUMENTO, p.NOME as P_NOME, p.TIPO as P_TIPO, cr.COD_RECEITA, cr.RESUMO, cr.DEDUCAO, cr.SUBJUDICE, cr.REGIME, cr.RENDIMENTOS_ISENTOS, " +
		// RRP_VALOR
		"COALESCE((rrp.VL_RENDIME_JAN + rrp.VL_RENDIME_FEV + rrp.VL_RENDIME_MAR + rrp.VL_RENDIME_ABR + rrp.VL_RENDIME_MAI + rrp.VL_RENDIME_JUN" + 
				" +  rrp.VL_RENDIME_JUL + rrp.VL_RENDIME_AGO + rrp.VL_RENDIME_SET + rrp.VL_RENDIME_OUT + rrp.VL_RENDIME_NOV + rrp.VL_RENDIME_DEZ), 0) as RR_VL_RENDIME, "
		+ "COALESCE((rrp.VL_DEDUCAO_PO_JAN + rrp.VL_DEDUCAO_PO_FEV + rrp.VL_DEDUCAO_PO_MAR + rrp.VL_DEDUCAO_PO_ABR + rrp.VL_DEDUCAO_PO_MAI + rrp.VL_DEDUCAO_PO_JUN" + 
				" +  rrp.VL_DEDUCAO_PO_JUL + rrp.VL_DEDUCAO_PO_AGO + rrp.VL_DEDUCAO_PO_SET + rrp.VL_DEDUCAO_PO_OUT + rrp.VL_DEDUCAO_PO_NOV + rrp.VL_DEDUCAO_PO_DEZ), 0) as RR_VL_DEDUCAO_PO, "
		+ "COALESCE((rrp.VL_DEDUCAO_PA_JAN + rrp.VL_DEDUCAO_PA_FEV + rrp.VL_DEDUCAO_PA_MAR + rrp.VL_DEDUCAO_PA_ABR + rrp.VL_DEDUCAO_PA_MAI + rrp.VL_DEDUCAO_PA_JUN" + 
				" +  rrp.VL_DEDUCAO_PA_JUL + rrp.VL_DEDUCAO_PA_AGO + rrp.VL_DEDUCAO_PA_SET + rrp.VL_DEDUCAO_PA_OUT + rrp.VL_DEDUCAO_PA_NOV + rrp.VL_DEDUCAO_PA_DEZ), 0) as RR_VL_DEDUCAO_PA, "
		+ "COALESCE((rrp.VL_RETIDO_JAN + rrp.VL_RETIDO_FEV + rrp.VL_RETIDO_MAR + rrp.VL_RETIDO_ABR + rrp.VL_RETIDO_MAI + rrp.VL_RETIDO_JUN" + 
				" +  rrp.VL_RETIDO_JUL + rrp.VL_RETIDO_AGO + rrp.VL_RETIDO_SET + rrp.VL_RETIDO_OUT + rrp.VL_RETIDO_NOV + rrp.VL_RETIDO_DEZ), 0) as RR_VL_RETIDO, "
		+ "COALESCE((rrp.VL_MOLESTIA_JAN + rrp.VL_MOLESTIA_FEV + rrp.VL_MOLESTIA_MAR + rrp.VL_MOLESTIA_ABR + rrp.VL_MOLESTIA_MAI + rrp.VL_MOLESTIA_JUN" + 
				" +  rrp.VL_MOLESTIA_JUL + rrp.VL_MOLESTIA_AGO + rrp.VL_MOLESTIA_SET + rrp.VL_MOLESTIA_OUT + rrp.VL_MOLESTIA_NOV + rrp.VL_MOLESTIA_DEZ), 0) as RR_VL_MOLESTIA, "
		+ "COALESCE((rrp.VL_RIP65_JAN + rrp.VL_RIP65_FEV + rrp.VL_RIP65_MAR + rrp.VL_RIP65_ABR + rrp.VL_RIP65_MAI + rrp.VL_RIP65_JUN" + 
				" +  rrp.VL_RIP65_JUL + rrp.VL_RIP65_AGO + rrp.VL_RIP65_SET + rrp.VL_RIP65_OUT + rrp.VL_RIP65_NOV + rrp.VL_RIP65_DEZ), 0) as RR_VL_RIP65, "
		+ "COALESCE((rrp.VL_CUSTAS_JAN + rrp.VL_CUSTAS_FEV + rrp.VL_CUSTAS_MAR + rrp.VL_CUSTAS_ABR + rrp.VL_CUSTAS_MAI + rrp.VL_CUSTAS_JUN" + 
				" +  rrp.VL_CUSTAS_JUL + rrp.VL_CUSTAS_AGO + rrp.VL_CUSTAS_SET + rrp.VL_CUSTAS_OUT + rrp.VL_CUSTAS_NOV + rrp.VL_CUSTAS_DEZ), 0) as RR_VL_CUSTAS, "
		+ "COALESCE((rrp.QTDE_MESES_JAN + rrp.QTDE_MESES_FEV + rrp.QTDE_MESES_MAR + rrp.QTDE_MESES_ABR + rrp.QTDE_MESES_MAI + rrp.QTDE_MESES_JUN" + 
				" +  rrp.QTDE_MESES_JUL + rrp.QTDE_MESES_AGO + rrp.QTDE_MESES_SET + rrp.QTDE_MESES_OUT + rrp.QTDE_MESES_NOV + rrp.QTDE_MESES_DEZ), 0) as RR_QTDE_MESES "
		// FROM
		+ "FROM RRA_PROCESSO rrap "
		// RRP_VALOR
		+ "LEFT JOIN RRP_VALOR rrp on rrp.RRA_ID = rrap.RRA_ID "
		// PESSOA
		+ "INNER JOIN PESSOA p on p.PES_ID = rrap.PES_ID "
		// CODIGO_RECEITA
		+ "INNER JOIN CODIGO_RECEITA cr on cr.CDR_ID = rrap.CDR_ID "
		// ADVOGADO
		+ "LEFT JOIN PESSOA adv on adv.PES_ID = rrap.ADVOGADO_PES_ID "
		// where
		+ "where rrap.PES_ID = :pesId";
		// Native query, so results are raw Object[] rows rather than entities.
		javax.persistence.Query query = this.getEntityManager().createNativeQuery(sqlQuery);
		query.setParameter("pesId", pesId);
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

}
