/*
 * Business layer for FundoClube entities and their linked Pessoa, built on FundoClubeDAO. Two
 * lazily created shared instances exist: a default one, and one that flushes but does not commit.
 * A public constructor instead reuses a given EntityManager. salvar reconciles the Pessoa by NI
 * before it inserts or updates. loadFromString fills an entity from an import line, and
 * pesquisarFundoClube builds a filtered JPQL query. The pagination pair walks the rows in fclId
 * ranges.
 */
package serpro.dirf.pgd.business;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.commons.lang3.ObjectUtils;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.persistence.FundoClubeDAO;
import serpro.dirf.pgd.util.UtilitariosString;

public class FundoClubeBC extends FundoClubeDAO {

	private static final long serialVersionUID = -1125737654770246662L;

	private PessoaBC pessoaBC;

	private static FundoClubeBC INSTANCE;
	private static FundoClubeBC INSTANCE_SEM_COMMIT;

	public static FundoClubeBC getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new FundoClubeBC();
		}
		return INSTANCE;
	}

	/**
	 * Flush is turned on and commit off once, when the instance is first created; later calls
	 * return that same configured object.
	 */
	public static FundoClubeBC getInstanceSemCommit() {

		if (INSTANCE_SEM_COMMIT == null) {
			INSTANCE_SEM_COMMIT = new FundoClubeBC();
			INSTANCE_SEM_COMMIT.setFlushEntity(true);
			INSTANCE_SEM_COMMIT.setCommit(false);
		}

		return INSTANCE_SEM_COMMIT;
	}

	/**
	 * Creates its own EntityManager; the public constructor below uses the one it is given
	 * instead.
	 */
	private FundoClubeBC() {
		super();
		createEntityManager();
		pessoaBC = PessoaBC.getInstance();
	}

	public FundoClubeBC(EntityManager entityManager) {
		setEntityManager(entityManager);
		pessoaBC = PessoaBC.getInstance();
	}

	public FundoClube criarInstancia() {
		// Ids of 0 on both the FundoClube and its Pessoa make salvar take the insert path.
		return new FundoClube(0, new Pessoa(0, "", "", ""));
	}

	public FundoClube existeFundoClube(FundoClube fundoClube) {
		return existe(fundoClube);
	}

	/**
	 * If a Pessoa with the same type and document number is already stored, the entity is
	 * repointed to it after taking the incoming name, so the stored person is reused rather than
	 * duplicated.
	 */
	public void salvar(FundoClube fundoClube) {
		Pessoa pessoa = pessoaBC.findByNi(fundoClube.getPessoa().getTipo(), fundoClube.getPessoa().getNumeroDocumento());

		if (pessoa != null) {
			if (!pessoa.getNome().equals(fundoClube.getPessoa().getNome())) {
				pessoa.setNome(fundoClube.getPessoa().getNome());
			}

			fundoClube.setPessoa(pessoa);
		}

		if (fundoClube.getFclId() != 0) {
			update(fundoClube);
		} else {
			insert(fundoClube);
		}
	}

	public boolean loadFromString(List<String> linhaTxt, FundoClube fundoClube) {
		boolean importou = false;
		// The tag in column 0 is matched case-insensitively, e.g. "fci" becomes FCI. valueOf
		// throws IllegalArgumentException for an unknown tag, and any other known tag returns
		// false.
		ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());

		switch (tipoRegistro) {
		case FCI:
			importou = loadLinhaFCI(linhaTxt, fundoClube);
			break;
		default:
			return false;
		}
		return importou;
	}

	/**
	 * Column 1 is the NI and column 2 the name, passed through removerEspacos. The type is always
	 * set to PJ.
	 */
	private boolean loadLinhaFCI(List<String> strings, FundoClube fundoClube) {
		fundoClube.getPessoa().setTipo(ETipoNi.PJ.getTipoNi());
		fundoClube.getPessoa().setNumeroDocumento(strings.get(1));
		fundoClube.getPessoa().setNome(UtilitariosString.removerEspacos(strings.get(2)));

		return true;
	}

	public List<FundoClube> pesquisarFundoClube(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI,
			String nome, ETipoPesquisaNome tipoPesquisaNome, boolean limitarRegistros) {
		// "1=1" lets every optional filter be appended beginning with " and ".
		StringBuilder sb = new StringBuilder("select fc from FundoClube fc where 1=1 ");

		// Empty NI or name after trimming and unmasking skips both its clause and its parameter
		// binding below, keeping the two in step.
		numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());

		nome = nome.trim();

		if (!numeroDocumento.isEmpty()) {
			sb.append(" and fc.pessoa.numeroDocumento LIKE :numeroDocumento ");

			// Type 1 is applied for CPF searches and type 2 for CNPJ searches; COMPLETO adds no
			// type filter.
			if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CPF || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF) {
				sb.append(" and fc.pessoa.tipo = 1 ");
			} else if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CNPJ || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
				sb.append(" and fc.pessoa.tipo = 2 ");
			}
		}

		if (!nome.isEmpty()) {
			sb.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(fc.pessoa.nome) LIKE upper(:nome) ", "nome", tipoPesquisaNome, nome));
		}

		TypedQuery<FundoClube> query = getEntityManager().createQuery(sb.toString(), FundoClube.class);

		if (limitarRegistros) {
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}

		// Prefix modes append a wildcard, e.g. "123" is bound as "123%"; the other modes bind the
		// exact number.
		if (!numeroDocumento.isEmpty()) {
			switch (tipoPesquisaNI) {
			case COMPLETO:
				query.setParameter("numeroDocumento", numeroDocumento);
				break;
			case PARTE_INICIAL_CPF:
				query.setParameter("numeroDocumento", numeroDocumento + "%");
				break;
			case PARTE_INICIAL_CNPJ:
				query.setParameter("numeroDocumento", numeroDocumento + "%");
				break;
			case SOMENTE_PF:
				query.setParameter("numeroDocumento", numeroDocumento);
				break;
			case SOMENTE_PJ:
				query.setParameter("numeroDocumento", numeroDocumento);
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
				// e.g. "ANA MARIA" binds "ANA%".
				String primeiraPalavra = nome.split(" ")[0]; //quebra via espaços e obtém a primeira palavra
				query.setParameter("nome", primeiraPalavra + "%"); 
				break;
			case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				// Binds the parameters that condicaoNome generated for this mode.
				ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
				break;
			default:
				break;
			}
		}

		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

	@Override
	public int getTotal() {
		// The total comes from CountFonteBC's payer count for FUNDO_CLUBE, not from a query here.
		return CountFonteBC.getInstance().countFontePagadora(ETipoFontePagadora.FUNDO_CLUBE);
	}

	public void initPaginationVerificarPendencia(int pageSize, int maxRecords) {
		Query query = getEntityManager().createQuery("select max(fc.fclId) from FundoClube fc");

		// The argument is replaced by the highest fclId, or 0 for an empty table, so pages cover
		// id ranges rather than row counts.
		maxRecords = ObjectUtils.defaultIfNull((Number) query.getSingleResult(), 0).intValue();

		super.initPagination(pageSize, maxRecords);
	}

	public List<FundoClube> listarVerificarPendencias() {
		StringBuilder sb = new StringBuilder();

		sb.append("from FundoClube fc");
		sb.append(" join fetch fc.pessoa");
		sb.append(" join fetch fc.countBfc");
		sb.append(" where fc.fclId > :first and fc.fclId <= :last");

		// Page n covers ids greater than n*pageSize up to (n+1)*pageSize, e.g. page 2 with size 50
		// gives ids 101 to 150. Gaps in ids can make a page short or empty, and join fetch leaves
		// out rows lacking a pessoa or countBfc.
		int first = currentPage * pageSize;
		int last = first + pageSize;

		TypedQuery<FundoClube> query = getEntityManager().createQuery(sb.toString(), getEntityClass());

		query.setParameter("first", first);
		query.setParameter("last", last);

		// The page advances before the results are returned, so successive calls walk the ranges
		// in order.
		nextPage();

		return query.getResultList();
	}

	/**
	 * Obtém a lista com os NIs de todos os fundos/clubes, ordenada pelo NI
	 * @return lista de NIs, vazia em caso de erro
	 */
	public List<String> obterListaNI() {
		String sqlQuery = " SELECT b.pessoa.numeroDocumento from FundoClube b ORDER BY b.pessoa.numeroDocumento";

		Query query = getEntityManager().createQuery(sqlQuery);

		try {
			return query.getResultList();
		}catch (Exception e) {
			return new ArrayList<>(); //lista vazia
		}
	}
}
