/*
 * Business layer for DependenteReembolso records, each linking a Pessoa to a Dependente. An
 * instance either opens its own entity manager or works on one supplied by the caller, and in both
 * cases gets the shared PessoaBC. salvar reuses an existing Pessoa with the same type and document
 * before inserting or updating by deprId. pesquisarDependenteReembolso builds a JPQL where clause
 * and then binds its parameters under matching conditions. existeOutroRegistroMesmoNI filters that
 * search's full, unlimited result by dependent. obterListaNI and
 * existePrestadorDoDependenteComMesmoNI run direct queries on the same entity manager.
 */
package serpro.dirf.pgd.business;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.persistence.DependenteReembolsoDAO;
import serpro.dirf.pgd.util.UtilitariosString;

public class DependenteReembolsoBC extends DependenteReembolsoDAO {
	private static final long serialVersionUID = 1L;

	/**
	 * Used by salvar to find an already stored Pessoa by type and document.
	 */
	private PessoaBC pessoaBC;

	public DependenteReembolsoBC() {
		this.createEntityManager();
		pessoaBC = PessoaBC.getInstance();
	}

	/**
	 * Runs all queries and writes through the caller's entity manager instead of creating a new
	 * one.
	 */
	public DependenteReembolsoBC(EntityManager entityManager) {
		this.setEntityManager(entityManager);
		pessoaBC = PessoaBC.getInstance();
	}

	public DependenteReembolso criarInstancia() {
		// Template with deprId 0 and a blank Pessoa with id 0, so salvar inserts it.
		return new DependenteReembolso(0, new Pessoa(0, "", "", ""), 0.0, 0.0, null);
	}

	public DependenteReembolso existeDependenteReembolso(DependenteReembolso dependenteReembolso) {
		return this.existe(dependenteReembolso);
	}

	/**
	 * Método para inserir ou atualizar o objeto do tipo DependenteReembolso de
	 * acordo com sua id. Consulta o pessoaBC pelo tipo e número de documento; se a
	 * pessoa já existe, atualiza o nome dela quando diferente e a vincula ao
	 * DependenteReembolso.
	 */
	public void salvar(DependenteReembolso dependenteReembolso) {

		// Se a instancia da Pessoa já existe então atualiza as informações no
		// DependenteReembolso
		Pessoa pessoa = pessoaBC.findByNi(dependenteReembolso.getPessoa().getTipo(),
				dependenteReembolso.getPessoa().getNumeroDocumento());

		// If no Pessoa is found, the record keeps the Pessoa object it was given.
		if (pessoa != null) {
			if (!pessoa.getNome().equals(dependenteReembolso.getPessoa().getNome())) {
				// The found Pessoa takes the incoming name, and the record is then linked to it
				// rather than to a second object with the same document.
				pessoa.setNome(dependenteReembolso.getPessoa().getNome());
			}

			dependenteReembolso.setPessoa(pessoa);
		}

		// A deprId of 0 means never stored, so it is inserted; any other value is updated.
		if (dependenteReembolso.getDeprId() != 0) {
			this.update(dependenteReembolso);
		} else {
			this.insert(dependenteReembolso);
		}
	}

	/**
	 * Requires non-null numeroDocumento and nome, and a non-null tipoPesquisaNI whenever a
	 * document is given, since the binding switch runs on it.
	 */
	public List<DependenteReembolso> pesquisarDependenteReembolso(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI,
			String nome, ETipoPesquisaNome tipoPesquisaNome, Dependente dep, boolean limitarRegistros) {

		StringBuilder where = new StringBuilder("");

		numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());

		nome = nome.trim();

		if (!numeroDocumento.isEmpty()) {
			if (where.length() != 0) {
				where.append(" and ");
			}

			// Exact kinds compare with "="; the others use LIKE, and their bound value ends with
			// "%".
			if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF
					|| tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
				where.append(" dr.pessoa.numeroDocumento = :numero_documento ");
			} else {
				where.append(" dr.pessoa.numeroDocumento LIKE :numero_documento ");
			}

			// Prefix searches also restrict the person type: 1 for PARTE_INICIAL_CPF and 2 for
			// PARTE_INICIAL_CNPJ.
			if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CPF) {
				where.append(" and ");
				where.append(" dr.pessoa.tipo = 1 ");
			} else if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CNPJ) {
				where.append(" and ");
				where.append(" dr.pessoa.tipo = 2 ");
			}
		}

		if (!nome.isEmpty()) {
			if (where.length() != 0) {
				where.append(" and ");
			}

			where.append(ETipoPesquisaNome.condicaoNome(" LOWER(dr.pessoa.nome) LIKE LOWER(:nome) ", "nome", tipoPesquisaNome, nome));
		}

		if (dep != null) {

			if (where.length() != 0) {
				where.append(" and ");
			}

			where.append(" dr.psDependente.depId = :depId ");
		}

		// This type filter is applied even when no document is given, so SOMENTE_PF alone lists
		// every record whose person has tipo 1.
		if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF) {
			if (where.length() != 0) {
				where.append(" and ");
			}

			where.append(" dr.pessoa.tipo = 1 ");
		} else if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
			if (where.length() != 0) {
				where.append(" and ");
			}

			where.append(" dr.pessoa.tipo = 2 ");
		}

		String sqlQuery;

		if (where.length() == 0) {
			sqlQuery = " select dr from DependenteReembolso dr ";
		} else {
			sqlQuery = " select dr from DependenteReembolso dr where " + where;
		}

		TypedQuery<DependenteReembolso> query = this.getEntityManager().createQuery(sqlQuery,
				DependenteReembolso.class);

		if (limitarRegistros) {
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}

		if (!numeroDocumento.isEmpty()) {
			switch (tipoPesquisaNI) {
			case COMPLETO:
				query.setParameter("numero_documento", numeroDocumento);
				break;
			case PARTE_INICIAL_CPF:
				query.setParameter("numero_documento", numeroDocumento + "%");
				break;
			case PARTE_INICIAL_CNPJ:
				query.setParameter("numero_documento", numeroDocumento + "%");
				break;
			case SOMENTE_PF:
				query.setParameter("numero_documento", numeroDocumento);
				break;
			case SOMENTE_PJ:
				query.setParameter("numero_documento", numeroDocumento);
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
				// Only the text before the first space is used, as a prefix.
				String primeiraPalavra = nome.split(" ")[0];
				query.setParameter("nome", primeiraPalavra + "%");
				break;
			case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
				break;
			default:
				break;
			}
		}

		if (dep != null) {
			// Bound only when the depId clause was added above.
			query.setParameter("depId", dep.getDepId());
		}
		// retorna uma list, verificando se há resultados.
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Método auxiliar do pesquisarDependenteReembolso para ser usado dentro da
	 * BC
	 * 
	 * Verifica se já existe outro registro de DependenteReembolso (com deprId
	 * diferente) encontrado pela pesquisa e vinculado ao mesmo Dependente (depId).
	 */
	public boolean existeOutroRegistroMesmoNI(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome,
			ETipoPesquisaNome tipoPesquisaNome, int depId, int deprId) {

		// Searches without a dependent filter and without a row limit, then checks the dependent
		// in memory; depId 0 always returns false. Example: deprId 3 and depId 7 with results
		// (3,7) and (4,7) return true because of record 4, while (3,7) and (5,8) return false.
		List<DependenteReembolso> listaExistente = pesquisarDependenteReembolso(numeroDocumento, tipoPesquisaNI, nome,
				tipoPesquisaNome, null, false);

		if (listaExistente.isEmpty()) {
			return false;
		} else if (depId == 0) {
			return false;
		} else {
			for (DependenteReembolso depReembolso : listaExistente) {
				if ((depReembolso.getDeprId() != deprId) && (depReembolso.getPsDependente().getDepId() == depId)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Método para buscar e listar todos os números de identificação de todos os
	 * DependentesReembolso cadastrados no banco de dados
	 * 
	 * @return List<String> contendo todos os números de identificação dos
	 *         DependentesReembolso.
	 */
	public List<String> obterListaNI() {
		// Ordered by document; without DISTINCT, a document shared by several records appears once
		// per record.
		String sqlQuery = " SELECT b.pessoa.numeroDocumento from DependenteReembolso b ORDER BY b.pessoa.numeroDocumento";
		Query query = this.getEntityManager().createQuery(sqlQuery);
		try {
			// The query selects a single document field, so each element is that value; any
			// exception returns an empty list.
			return ((List<String>) query.getResultList());
		} catch (Exception e) {
			return new ArrayList<String>();
		}
	}
	
	/**
	 * True when a reimbursement under one of this titular's dependents belongs to a person whose
	 * document equals the titular's own; a null titular, Pessoa or document returns false without
	 * querying.
	 */
	public boolean existePrestadorDoDependenteComMesmoNI(Titular t)
	{
		if(t == null ||
		   t.getPessoa() == null || 
		   t.getPessoa().getNumeroDocumento() == null )
			return false;
		
		return !this.getEntityManager()
							.createQuery("select t.deprId from DependenteReembolso t where t.pessoa.numeroDocumento = :ni_titular and t.psDependente.psTitular.titId = :titular")
							.setParameter("ni_titular", t.getPessoa().getNumeroDocumento())
							.setParameter("titular", t.getTitId())	
							.getResultList().isEmpty();
	}
}
