/*
 * Loads the remittance values of one payment record in pages: getListaIdRemessas returns its
 * distinct value ids in ascending order, and each getRemValorRemessas call takes that list and
 * fetches the entities for the slice at the inherited currentPage and pageSize. Repeated calls
 * walk the list, since each call advances the page.
 */
package serpro.dirf.pgd.persistence;

import java.util.List;

import javax.persistence.TypedQuery;

import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.ValorRemessa;
import serpro.dirf.pgd.util.HibernateUtil;

public class ValorRemessaDAO extends JPACrud<ValorRemessa, Integer> {

	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}

	public List<Number> getListaIdRemessas(RendimentosPagosResidentesExterior remExterior) {

		final String sql = " select distinct "
						 + "        rem.remvrId "
						 + " from "
						 + "        ValorRemessa rem "
						 + " where "
						 + "        rem.remExterior = :remExterior "
						 + " order by "
						 + "        rem.remvrId ";

		return getEntityManager().createQuery(sql)
								 .setParameter("remExterior", remExterior)
								 .getResultList();
	}

	public List<ValorRemessa> getRemValorRemessas(final List<Number> listaIdRemessas) {

		final String jpql = " select rem "
						  + " from "
						  + "      ValorRemessa rem "
						  + " where "
						  + "      rem.remvrId in (:ids) "
						  + " order by "
						  + "      rem.remvrId ";

		final TypedQuery<ValorRemessa> listQuery = getEntityManager().createQuery(jpql, getEntityClass());
		final int idxAtual = (currentPage * pageSize);
		// With pageSize 50 and currentPage 2, idxAtual is 100 and the slice is ids 100 up to
		// min(size, 150); subList throws once idxAtual passes the list size.
		final List<Number> ids = listaIdRemessas.subList(idxAtual, Math.min(listaIdRemessas.size(), idxAtual + pageSize));
		listQuery.setParameter("ids", ids);

		// The page moves forward before the query runs.
		nextPage();

		return listQuery.getResultList();
	}

}
