package serpro.dirf.pgd.persistence;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.util.HibernateUtil;

public class ProcessoDAO extends JPACrud<Processo, Integer> {

	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}

	/**
	 * Metodo para pesquisar se existe o processo com mesmo numero e tipo do processo passado por parametro.
	 * 
	 * @param processo Possui todos os dados do processo, em especial o tipo e o numero.
	 * 
	 * @return O processo.
	 */
	public Processo existe(Processo processo) {

		TypedQuery<Processo> query = getEntityManager()
				.createQuery(
						"SELECT tproc FROM Processo tproc WHERE (tproc.nrProcesso = :nrProcesso and tproc.tipoProcesso = :tipoProcesso)",
						Processo.class);
		query.setParameter("nrProcesso", processo.getNrProcesso());
		query.setParameter("tipoProcesso", processo.getTipoProcesso());

		// Duplicate number and type pairs are tolerated. Each one is logged to stderr, and the
		// first of a fresh getResultList is returned, with no ordering in the query. Returns null
		// when none exist.
		try {
			return query.getSingleResult();
		} catch (NonUniqueResultException e1) {
			System.err.println("AVISO: ProcessoDAO.existe() retornou mais de um registro. Retornada primeira instância.");
			for (Processo p : query.getResultList())
				System.err.println("---> Numero: " + p.getNrProcesso() + ", tipo: " + p.getTipoProcesso());
				
			return query.getResultList().get(0);
		} catch (NoResultException e2) {
			return null;
		}
	}
	
	
	/**
	 * Gives one entry per Processo, so a repeated lawyer appears repeatedly. The path p.advogado
	 * is an inner join, so processes without advogado are left out.
	 */
	public List<String> obterListaNIAdvogados() {
		
		return getEntityManager().createQuery("select p.advogado.numeroDocumento from Processo p").getResultList();
	}
	
}
