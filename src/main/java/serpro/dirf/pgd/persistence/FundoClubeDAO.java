/*
 * Data access for FundoClube entities on top of JPACrud, adding a lookup of the fund that belongs
 * to the same pessoa as a given instance, using an EntityManager from HibernateUtil.createEmDirf.
 */
package serpro.dirf.pgd.persistence;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.util.HibernateUtil;

/**
 * The Class FundoClubeDAO.
 */
public class FundoClubeDAO extends JPACrud<FundoClube, Integer> {

	private static final long serialVersionUID = 1L;

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.persistence.JPACrud#createEntityManager()
	 */
	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}

	/**
	 * Existe.
	 *
	 * @param fundo the fundo
	 * @return the fundo clube
	 */
	public FundoClube existe(FundoClube fundo) {
		TypedQuery<FundoClube> query = getEntityManager().createQuery(
				"SELECT tfc FROM FundoClube tfc " + //
						"WHERE (tfc.pessoa.pesId = :idPessoa)",//
				FundoClube.class);

		// fundo and its pessoa must not be null, since the person's pesId is read here to bind the
		// query.
		query.setParameter("idPessoa", fundo.getPessoa().getPesId());

		try {
			// When no fund matches, the NoResultException is turned into a null return.
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

}
