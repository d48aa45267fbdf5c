package serpro.dirf.pgd.business;

import java.math.BigInteger;

import javax.persistence.Query;

import serpro.dirf.pgd.domain.CountTit;
import serpro.dirf.pgd.persistence.CountTitDAO;

public class CountTitBC extends CountTitDAO {

	private static final long serialVersionUID = 1L;
	private static CountTitBC INSTANCE;

	/**
	 * One shared instance, created on the first call.
	 */
	public static CountTitBC getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new CountTitBC();
		}
		return INSTANCE;
	}

	private CountTitBC() {
		createEntityManager();
	}

	/**
	 * Retorna o total de titulares de um ope.
	 * 
	 * @param opeId
	 *            Identificador da entidade OPE
	 * @return int
	 */
	public int totalTitulares(int opeId) {
		// Returns 0 when no row exists for the id. refresh re-reads the row, so the count is
		// current and not a cached copy.
		CountTit countDep = load(opeId);
		if (countDep != null) {
			getEntityManager().refresh(countDep);
			return countDep.getCountRegistro();
		}
		return 0;
	}

	/**
	 * Retorna o total de titulares de todos os ope.
	 * 
	 * @return int
	 */
	public int totalTitulares() {

		Query query = getEntityManager().createNativeQuery("select sum(count_registro) from count_tit");
		try {
			// SUM over an empty table yields null, which makes intValue throw; that and any other
			// failure return 0. intValue keeps only the low 32 bits of larger sums.
			return ((BigInteger) query.getSingleResult()).intValue();
		} catch (Exception e) {
			return 0;
		}
	}
}
