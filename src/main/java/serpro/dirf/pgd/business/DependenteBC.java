/*
 * Business layer for Dependente records, built on DependenteDAO and reached through one of two
 * lazily created shared instances: a default one, and one with commit turned off and entity
 * flushing turned on. salvar chooses update or insert from depId. pesquisarDependente builds a
 * JPQL where clause from whichever filters are non-empty, then binds parameters in a second pass
 * whose conditions must mirror the first. existeOutroRegistroMesmoNI reuses that search to detect
 * duplicates. isDependente and isTitular check whether one document appears in both roles, and
 * pesquisarDependentePorReembolso finds dependents through their reimbursement records.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.RelacaoDependencia;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.persistence.DependenteDAO;
import serpro.dirf.pgd.util.UtilitariosString;

public class DependenteBC extends DependenteDAO {

	private static final long serialVersionUID = 1L;
	/**
	 * Default shared instance, created on the first getInstance call and reused afterwards.
	 */
	private static DependenteBC INSTANCE;
	/**
	 * Separate shared instance; its commit and flush settings are applied once, when it is
	 * created, so every later caller gets that same configuration.
	 */
	private static DependenteBC INSTANCE_SEM_COMMIT;

	public static DependenteBC getInstanceSemCommit() {
		if (DependenteBC.INSTANCE_SEM_COMMIT == null) {
			DependenteBC.INSTANCE_SEM_COMMIT = new DependenteBC();
			DependenteBC.INSTANCE_SEM_COMMIT.setCommit(false);
			DependenteBC.INSTANCE_SEM_COMMIT.setFlushEntity(true);
		}
		return DependenteBC.INSTANCE_SEM_COMMIT;
	}

	public static DependenteBC getInstance() {
		if (DependenteBC.INSTANCE == null) {
			DependenteBC.INSTANCE = new DependenteBC();
		}

		return DependenteBC.INSTANCE;
	}

	/**
	 * Each instance calls createEntityManager once, here, and keeps using the resulting entity
	 * manager for all its queries.
	 */
	private DependenteBC() {
		this.createEntityManager();
	}

	public void salvar(Dependente entidade) {
		// A depId of 0 marks an entity that was never stored (criarInstancia builds one that way),
		// so 0 inserts and any other value updates.
		if (entidade.getDepId() != 0) {
			this.update(entidade);
		} else {
			this.insert(entidade);
		}
	}

	public Dependente criarInstancia() {
		// Blank template with depId 0, so passing it to salvar performs an insert.
		return new Dependente(0, "", "", "", new RelacaoDependencia(), 0.0, null, 'N');
	}

	/**
	 * True when the titular's own document is stored as the cpf of one of that titular's
	 * dependents; getSingleResult throws when nothing matches, and every exception from it ends in
	 * false.
	 */
	public boolean isDependente(Titular titular) {
		TypedQuery<Dependente> query = this.getEntityManager().createQuery(
				"SELECT dep FROM Dependente dep WHERE ((dep.psTitular.titId = :idTitular) AND (dep.cpf = :cpfTitular))",
				Dependente.class);
		query.setParameter("idTitular", titular.getTitId());
		query.setParameter("cpfTitular", titular.getPessoa().getNumeroDocumento());
		try {
			return query.getSingleResult() != null;
		} catch (NoResultException e) {
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Searches across all titulars: true when some titular's document equals this dependent's cpf.
	 * Any error yields false.
	 */
	public boolean isTitular(Dependente dependente) {
		TypedQuery<Titular> query = this.getEntityManager()
				.createQuery(
						"SELECT tit FROM Titular tit WHERE (tit.pessoa.numeroDocumento = :cpfDependente)",
						Titular.class);
		query.setParameter("cpfDependente", dependente.getCpf());
		// Only existence matters, so at most one row is fetched.
		query.setMaxResults(1);
		try {
			return !query.getResultList().isEmpty();
		} catch (NoResultException e) {
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Requires non-null numeroDocumentoDep and nome, since both are trimmed; the filters are added
	 * in the order document, name, titular and joined with " and ".
	 */
	public List<Dependente> pesquisarDependente(String numeroDocumentoDep, ETipoPesquisaNI tipoPesquisaNI, String nome,
			ETipoPesquisaNome tipoPesquisaNome, Titular titular, boolean limitarRegistros) {

		StringBuilder where = new StringBuilder("");

		// The emptiness test below checks the text after trimming and retiraMascara, so input that
		// reduces to nothing adds no document filter.
		numeroDocumentoDep = UtilitariosString.retiraMascara(numeroDocumentoDep.trim());

		// An id of 0 means no titular filter, whether titular is null or simply has id 0.
		int idTitular = 0;
		if (titular != null) {
			idTitular = titular.getTitId();
		}

		nome = nome.trim();

		// Example: document "123", empty name and titular id 5 give "dep.cpf LIKE
		// :numero_documento_dep and dep.psTitular.titId = :idTitular".
		if (!numeroDocumentoDep.isEmpty()) {
			where.append(" dep.cpf LIKE :numero_documento_dep ");
		}

		if (!nome.isEmpty()) {
			if (where.length() != 0) {
				where.append(" and ");
			}

			where.append(ETipoPesquisaNome.condicaoNome(" LOWER(dep.nome) LIKE LOWER(:nome) ", "nome", tipoPesquisaNome, nome));
		}

		if (idTitular != 0) {
			if (where.length() != 0) {
				where.append(" and ");
			}

			where.append(" dep.psTitular.titId = :idTitular ");
		}

		String sqlQuery;

		if (where.length() == 0) {
			sqlQuery = " select dep from Dependente dep ";
		} else {
			sqlQuery = " select dep from Dependente dep where " + where;
		}

		TypedQuery<Dependente> query = this.getEntityManager().createQuery(sqlQuery, Dependente.class);

		if (limitarRegistros) {
			// Limits the result to Constantes.LIMITE_REGISTROS rows.
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}

		// Binding uses the same conditions that added each clause, because every named parameter
		// in the query text must receive a value.
		if (!numeroDocumentoDep.isEmpty()) {
			// COMPLETO and the SOMENTE_ cases bind the plain text, so LIKE works as an exact
			// match; the PARTE_INICIAL_ cases append "%" to match by prefix.
			switch (tipoPesquisaNI) {
			case COMPLETO:
				query.setParameter("numero_documento_dep", numeroDocumentoDep);
				break;
			case PARTE_INICIAL_CPF:
				query.setParameter("numero_documento_dep", numeroDocumentoDep + "%");
				break;
			case PARTE_INICIAL_CNPJ:
				query.setParameter("numero_documento_dep", numeroDocumentoDep + "%");
				break;
			case SOMENTE_PF:
				query.setParameter("numero_documento_dep", numeroDocumentoDep);
				break;
			case SOMENTE_PJ:
				query.setParameter("numero_documento_dep", numeroDocumentoDep);
				break;
			default:
				break;
			}
		}

		if (!nome.isEmpty()) {
			switch (tipoPesquisaNome) {
			case AMBOS_IGUAL:
			case CPF_IGUAL:
			case CNPJ_IGUAL:
				query.setParameter("nome", nome);
				break;
			case AMBOS_IGUAL_PARTE_INICIAL_NOME:
			case CPF_IGUAL_PARTE_INICIAL_NOME:
			case CNPJ_IGUAL_PARTE_INICIAL_NOME:
				query.setParameter("nome", nome + "%");
				break;
			case AMBOS_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
			case CPF_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
			case CNPJ_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
				// Example: "Maria da Silva" binds "Maria%".
				String primeiraPalavra = nome.split(" ")[0];
				query.setParameter("nome", primeiraPalavra + "%");
				break;
			case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				// Each word of the trimmed text is matched on its own: "da Silva" becomes "%da%"
				// and "%Silva%".
				ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
				break;
			default:
				break;
			}
		}

		if (idTitular != 0) {
			query.setParameter("idTitular", idTitular);
		}

		// retorna uma list, verificando se há resultados.
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Runs the limited search; a new record (depId 0) counts any match as a duplicate, while an
	 * existing record is a duplicate unless the only match is itself. Example: depId 7 with
	 * results [7] gives false, and [7, 9] gives true.
	 */
	public boolean existeOutroRegistroMesmoNI(String numeroDocumentoDep, ETipoPesquisaNI tipoPesquisaNI, String nome,
			ETipoPesquisaNome tipoPesquisaNome, Titular titular, int depId) {

		List<Dependente> listaExistente = pesquisarDependente(numeroDocumentoDep, tipoPesquisaNI, nome, tipoPesquisaNome,
				titular, true);

		if (listaExistente.isEmpty()) {
			return false;
		} else {
			if (depId == 0) {
				return true;
			} else {
				if (listaExistente.size() == 1) {
					// se o resultado for somente 1, e o id
					// do depedente encontrado for igual ao
					// depId do parametro, nao ha duplicidade
					if (listaExistente.get(0).getDepId() == depId) {
						return false;
					} else {
						return true;
					}
				} else {
					return true;
				}
			}
		}

	}

	public List<Dependente> pesquisarDependentePorReembolso(Pessoa pessoaReembolso, boolean limitarRegistros) {

		// No DISTINCT, so a dependent comes back once for each matching DependenteReembolso row
		// that points to it.
		String sql = "select dep from Dependente dep, DependenteReembolso depR ";
		sql += "where depR.psDependente.depId = dep.depId ";
		sql += "  and depR.pessoa.pesId = :pessoaId";

		StringBuilder select = new StringBuilder(sql);

		TypedQuery<Dependente> query = this.getEntityManager().createQuery(select.toString(), Dependente.class);

		if (limitarRegistros) {
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}

		query.setParameter("pessoaId", pessoaReembolso.getPesId());

		// retorna uma list, verificando se há resultados.
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

}
