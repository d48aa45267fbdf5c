package serpro.dirf.pgd.business;

import java.math.BigInteger;

import javax.persistence.Query;

import serpro.dirf.pgd.domain.CountBpr;
import serpro.dirf.pgd.persistence.CountBprDAO;

public class CountBprBC extends CountBprDAO {

	private static final long serialVersionUID = 1L;
	private static CountBprBC INSTANCE;

	/**
	 * One shared instance, created on the first call.
	 */
	public static CountBprBC getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new CountBprBC();
		}
		return INSTANCE;
	}

	private CountBprBC() {
		createEntityManager();
	}

	/**
	 * Retorna o total de beneficiarios de um BeneficiarioProcesso.
	 * 
	 * @param procId
	 *            Identificador da entidade BeneficiarioProcesso
	 * @return int
	 */
	public int totalBeneficiarios(int procId) {
		// Returns 0 when no row exists for the id. refresh re-reads the row, so the count is
		// current and not a cached copy.
		CountBpr countBpr = load(procId);
		if (countBpr != null) {
			getEntityManager().refresh(countBpr);
			return countBpr.getCountRegistro();
		}
		return 0;
	}

	/**
	 * Retorna o total de beneficiarios de todos os BeneficiarioProcesso.
	 * 
	 * @return int
	 */
	public int totalBeneficiarios() {

		Query query = getEntityManager().createNativeQuery("select sum(count_registro) from count_bpr");
		try {
			// SUM over an empty table yields null, which makes intValue throw; that and any other
			// failure return 0. intValue keeps only the low 32 bits of larger sums.
			return ((BigInteger) query.getSingleResult()).intValue();
		} catch (Exception e) {
			return 0;
		}
	}
}
