/*
 * Lazily created single instance of CountFonteBC, whose private constructor only delegates to
 * CountFonteDAO.
 */
package serpro.dirf.pgd.business;

import serpro.dirf.pgd.persistence.CountFonteDAO;

public class CountFonteBC extends CountFonteDAO {

private static CountFonteBC INSTANCE;
	
	public static CountFonteBC getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new CountFonteBC();
		}
		return INSTANCE;
	}
	
	
	
	private CountFonteBC() {
		super();
	}
}
