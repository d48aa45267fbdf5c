package serpro.dirf.pgd.business;

import java.math.BigInteger;

import javax.persistence.Query;

import serpro.dirf.pgd.domain.CountBfc;
import serpro.dirf.pgd.persistence.CountBfcDAO;

public class CountBfcBC extends CountBfcDAO {

	private static final long serialVersionUID = 1L;
	private static CountBfcBC INSTANCE;

	/**
	 * One shared instance, created on the first call.
	 */
	public static CountBfcBC getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new CountBfcBC();
		}
		return INSTANCE;
	}

	private CountBfcBC() {
		createEntityManager();
	}

	/**
	 * Retorna o total de beneficiarios de um BeneficiarioFundoClube.
	 * 
	 * @param fclId
	 *            Identificador da entidade BeneficiarioFundoClube
	 * @return int
	 */
	public int totalBeneficiarios(int fclId) {
		// Returns 0 when no row exists for the id. refresh re-reads the row, so the count is
		// current and not a cached copy.
		CountBfc countBfc = load(fclId);
		if (countBfc != null) {
			getEntityManager().refresh(countBfc);
			return countBfc.getCountRegistro();
		}
		return 0;
	}

	/**
	 * Retorna o total de beneficiarios de todos os BeneficiarioFundoClube.
	 * 
	 * @return int
	 */
	public int totalBeneficiario() {

		Query query = getEntityManager().createNativeQuery("select sum(count_registro) from count_bfc");
		try {
			// SUM over an empty table yields null, which makes intValue throw; that and any other
			// failure return 0. intValue keeps only the low 32 bits of larger sums.
			return ((BigInteger) query.getSingleResult()).intValue();
		} catch (Exception e) {
			return 0;
		}
	}

}
