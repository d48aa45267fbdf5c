package serpro.dirf.pgd.persistence;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.util.HibernateUtil;

public class PessoaDAO extends JPACrud<Pessoa, Integer> {

	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}
	
	/**
	 * Retorna um Pessoa, se existir, informados tipo e numeroDocumento. Caso nao exista, retorna null.
	 * 
	 * @param tipo
	 * @param numeroDocumento
	 * @return
	 */
	public Pessoa findByNi(String tipo, String numeroDocumento) {

		// Matches on tipo and numeroDocumento together. If more than one row has that pair,
		// getSingleResult throws NonUniqueResultException instead of returning.
		TypedQuery<Pessoa> query = getEntityManager().createQuery(
				"SELECT tp FROM Pessoa tp WHERE (tp.tipo = :tipo AND tp.numeroDocumento = :numeroDocumento)",
				Pessoa.class);
		query.setParameter("tipo", tipo);
		query.setParameter("numeroDocumento", numeroDocumento);

		try {
			return query.getSingleResult();
		} catch (NoResultException e1) {
			return null;
		}
	}

	/**
	 * Retorna um Pessoa, se existir, informado apenas o numeroDocumento. Caso nao exista, retorna null.
	 * 
	 * @param numeroDocumento
	 * @return
	 */
	public Pessoa findByNi(String numeroDocumento) {

		// Matches on numeroDocumento alone. The same number stored under two tipos makes
		// getSingleResult throw NonUniqueResultException rather than return null.
		TypedQuery<Pessoa> query = getEntityManager().createQuery(
				"SELECT tp FROM Pessoa tp WHERE tp.numeroDocumento = :numeroDocumento", Pessoa.class);
		query.setParameter("numeroDocumento", numeroDocumento);
		
		try {
			return query.getSingleResult();
		} catch (NoResultException e1) {
			return null;
		}
	}
	
	
	/**
	 * Pesquisa uma pessoa especifica com base no tipo e no numero do documento desta.
	 * Se encontrada, seta o nome informado neste metodo. Se nao encontrada, gera a instancia da pessoa.
	 * Por fim, retorna a instancia preenchida da pessoa.
	 * 
	 * @param tipoNi
	 * @param numeroDocumento
	 * @param nome
	 * @return Pessoa
	 */
	public Pessoa buscarESetarPessoa(ETipoNi tipoNi, String numeroDocumento, String nome) {
		// Nothing is persisted here. A found Pessoa only gets the new name, and a new one has to
		// be saved by the caller.
		Pessoa pessoa = this.findByNi(tipoNi.getTipoNi(), numeroDocumento);
		if (pessoa != null) { // Caso encontrado
			pessoa.setNome(nome);// seta o nome (o restante dos campos ja estao preenchidos)
		} else { // Caso NAO encontrado
			// Instancia um novo Pessoa
			pessoa = new Pessoa();
			pessoa.setTipo(tipoNi.getTipoNi());
			pessoa.setNumeroDocumento(numeroDocumento);
			pessoa.setNome(nome);
		}
		return pessoa;
	}
}
