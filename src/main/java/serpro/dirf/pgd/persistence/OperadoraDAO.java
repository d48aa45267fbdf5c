package serpro.dirf.pgd.persistence;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.util.HibernateUtil;

/**
 * The Class OperadoraDAO.
 */
public class OperadoraDAO extends JPACrud<Operadora, Integer> {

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
	 * @param operadora the operadora
	 * @return the operadora
	 */
	public Operadora existe(Operadora operadora) {
		// At most one operadora per person is expected. None returns null, and several make
		// getSingleResult throw NonUniqueResultException.
		TypedQuery<Operadora> query = getEntityManager().createQuery(
				"SELECT oper FROM Operadora oper " + //
						"WHERE (oper.pessoa.pesId = :idPessoa)",//
				Operadora.class);

		query.setParameter("idPessoa", operadora.getPessoa().getPesId());

		try {
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Busca todas operadoras cadastradas e retorna uma lista de objetos Operadora
	 * @return Uma Lista de objetos Operadora
	 */
	public List<Operadora> getOperadoras() {
			// Sorted by the person's document number. This does not go through findByJPQL, so it
			// always loads every row and leaves currentPage unchanged.
			String sqlQuery = " select ope from Operadora ope  order by  ope.pessoa.numeroDocumento ";
			TypedQuery<Operadora> query = getEntityManager().createQuery(sqlQuery, Operadora.class);
		return query.getResultList();
	}

}
