/*
 * Turns import lines of four record kinds (TPSE, RTPSE, DTPSE, RDTPSE) into a graph of Titular,
 * TitularReembolso, Dependente and DependenteReembolso objects hung under an Operadora, and also
 * saves titulars, searches them with JPQL and pages through them by id range. Each line is
 * attached to the last titular, and for RDTPSE the last dependent, already in the operator's
 * lists, so input order matters: TPSE first, then its RTPSE and DTPSE lines, with RDTPSE after its
 * DTPSE. People named in the lines are resolved through PessoaBC and cached in mapaPessoas until
 * salvar or clearMapaPessoa empties the cache. reloadFromString overwrites the last entries
 * instead of appending new ones.
 */
package serpro.dirf.pgd.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.persistence.TitularDAO;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;

public class TitularBC extends TitularDAO {

	private static final long serialVersionUID = 1L;
	private PessoaBC pessoaBC;
	private Operadora operadora;
	/**
	 * Keyed by document number alone, not by type, and filled only with people newly created
	 * during an import; people found through findByNi are not cached here.
	 */
	private HashMap<String, Pessoa> mapaPessoas = new HashMap<String, Pessoa>();

	/**
	 * Opens its own entity manager; the foreign key path lets the inherited DAO tie titulars to
	 * their operator, whose id getIdValueForeign supplies.
	 */
	public TitularBC() {
		createEntityManager();
		pessoaBC = PessoaBC.getInstance();
		setForeignKey("psOperadora.opeId");
	}

	/**
	 * Same setup as the no-argument constructor, but shares an entity manager supplied by the
	 * caller.
	 */
	public TitularBC(EntityManager entityManager) {
		setEntityManager(entityManager);
		pessoaBC = PessoaBC.getInstance();
		setForeignKey("psOperadora.opeId");
	}

	/**
	 * Blank titular with zero ids and empty strings; a titId of 0 makes salvar insert rather than
	 * update it.
	 */
	public Titular criarInstancia() {
		return new Titular(0, new Pessoa(0, "", "", ""), 0.0, new Operadora(
				0, new Pessoa(0, "", "", ""), ""));
	}

	public Titular existeTitular(Titular Titular) {
		return existe(Titular);
	}

	/**
	 * Reuses the stored Pessoa with the same type and document, so saving does not add a second
	 * person record, copying the incoming name onto it; then titId decides between update and
	 * insert.
	 */
	public void salvar(Titular titular) {
		Pessoa pessoa = pessoaBC.findByNi(titular.getPessoa().getTipo(),
				titular.getPessoa().getNumeroDocumento());
		if (pessoa != null) {
			if (!pessoa.getNome().equals(titular.getPessoa().getNome())) {
				pessoa.setNome(titular.getPessoa().getNome());
			}
			titular.setPessoa(pessoa);
		}
		if (titular.getTitId() != 0) {
			update(titular);
		} else {
			insert(titular);
		}
		// Clears the import cache so later lines do not pick up Pessoa objects from before this
		// save.
		mapaPessoas.clear();
	}

	public Operadora getOperadora() {
		return operadora;
	}

	public void setOperadora(Operadora operadora) {
		this.operadora = operadora;
	}

	/**
	 * On a cache hit the cached person is renamed and returned without another pessoaBC.salvar
	 * call. Example: two lines with document 123 and names A then B give one new Pessoa, saved
	 * once and ending up named B.
	 */
	private Pessoa createPessoa(String tipo, String numeroDocumento, String nome) {
		Pessoa pessoa = null;
		if (mapaPessoas.containsKey(numeroDocumento)) {
			pessoa = mapaPessoas.get(numeroDocumento);
			pessoa.setNome(nome);
			return pessoa;
		} else {
			pessoa = pessoaBC.findByNi(tipo, numeroDocumento);
			if (pessoa != null) {
				if (!pessoa.getNome().equals(nome)) {
					pessoa.setNome(nome);
				}
			} else {
				pessoa = new Pessoa(0, tipo, numeroDocumento, nome);
				mapaPessoas.put(numeroDocumento, pessoa);
			}
			// Saves people found in the store as well as new ones, so a changed name is written
			// back.
			pessoaBC.salvar(pessoa);
		}
		return pessoa;
	}

	/**
	 * Field 0, upper-cased, must name an ERegImportacao constant, otherwise valueOf throws
	 * IllegalArgumentException. Each branch gets a new object, so the line is appended as a new
	 * entry.
	 */
	public boolean loadFromString(List<String> linhaTxt, Operadora operadora) {
		boolean importou = false;
		ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0)
				.toUpperCase());

		switch (tipoRegistro) {
		case TPSE:
			importou = loadLinhaTPSE(linhaTxt, operadora, new Titular());
			break;
		case RTPSE:
			importou = loadLinhaRTPSE(linhaTxt, operadora,
					new TitularReembolso());
			break;
		case DTPSE:
			importou = loadLinhaDTPSE(linhaTxt, operadora, new Dependente());
			break;
		case RDTPSE:
			importou = loadLinhaRDTPSE(linhaTxt, operadora,
					new DependenteReembolso());
			break;
		}
		return importou;
	}
	
	/**
	 * Passing null tells each loader to rewrite the last existing entry of its kind instead of
	 * appending one.
	 */
	public boolean reloadFromString(List<String> linhaTxt, Operadora operadora) {
		boolean importou = false;
		ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0)
				.toUpperCase());

		switch (tipoRegistro) {
		case TPSE:
			importou = loadLinhaTPSE(linhaTxt, operadora, null);
			break;
		case RTPSE:
			importou = loadLinhaRTPSE(linhaTxt, operadora, null);
			break;
		case DTPSE:
			importou = loadLinhaDTPSE(linhaTxt, operadora, null);
			break;
		case RDTPSE:
			importou = loadLinhaRDTPSE(linhaTxt, operadora, null);
			break;
		}
		return importou;
	}

	/**
	 * Load da linha tipo TPSE
	 */
	private boolean loadLinhaTPSE(List<String> strings, Operadora operadora, Titular titular) {
		// Fields: 1 is the document, always typed as PF; 2 is the name; 3 is an amount in cents,
		// so "12345" gives 123.45.
		Pessoa pessoa;
		
		if (titular == null) {
			if (operadora.getPsTitulars().isEmpty()) {
				System.err.println("Operadora não contém titulares.");
				return false;
			}
			titular = operadora.getPsTitulars().get(operadora.getPsTitulars().size()-1);
		} else {
			// Fresh child lists let the following RTPSE and DTPSE lines append to this titular.
			titular.setPsDependentes(new ArrayList<Dependente>());
			titular.setPsTitularReembolsos(new ArrayList<TitularReembolso>());
			titular.setPsOperadora(operadora);
			operadora.getPsTitulars().add(titular);
		}

		pessoa = createPessoa(ETipoNi.PF.getTipoNi(), strings.get(1), UtilitariosString.removerEspacos(strings.get(2)));

		titular.setPessoa(pessoa);
		titular.setValorPagoAno(Utils.ToDouble(strings.get(3)) / 100);

		return true;
	}

	/**
	 * Load da linha tipo RTPSE
	 */	
	private boolean loadLinhaRTPSE(List<String> strings, Operadora operadora, TitularReembolso titReembolso) {
		// Fields: 1 is the document, 2 the name, and 3 and 4 two amounts in cents.
		List<Titular> titulares;
		Titular titular = null;
		Pessoa pessoa;
		String tipo;

		titulares = operadora.getPsTitulars();
		if ((titulares != null && titulares.size() > 0)) {
			titular = titulares.get(titulares.size() - 1);			
		} else {
			System.err.println("Inclusão de registro RTPSE deve ser precedida por um TPSE válido");
			return false;
		}

		if (titReembolso == null) {
			// Reload mode rewrites the last refund of the current titular.
			titReembolso = titular.getPsTitularReembolsos().get(titular.getPsTitularReembolsos().size()-1);
		} else {
			titReembolso.setPsTitular(titular);
			titular.getPsTitularReembolsos().add(titReembolso);
		}
		
		// A document exactly as long as Constantes.TAMANHO_TOTAL_CPF is typed PF; any other
		// length, including a short or padded CPF, becomes PJ.
		tipo = ((strings.get(1)).length() == Constantes.TAMANHO_TOTAL_CPF ? ETipoNi.PF.getTipoNi() : ETipoNi.PJ.getTipoNi());
		pessoa = createPessoa(tipo, strings.get(1), UtilitariosString.removerEspacos(strings.get(2)));
		titReembolso.setPessoa(pessoa);
		titReembolso.setValorPagoAno(Utils.ToDouble(strings.get(3)) / 100);
		titReembolso.setValorPagoAa(Utils.ToDouble(strings.get(4)) / 100);

		return true;
	}

	/**
	 * Load da linha tipo DTPSE
	 */	
	private boolean loadLinhaDTPSE(List<String> strings, Operadora operadora, Dependente dependente) {
		// Fields: 1 is the dependent's CPF stored as given, 2 the birth date, 3 the name, 4 a
		// relationship code and 5 an amount in cents.
		List<Titular> titulares;
		Titular titular = null;

		titulares = operadora.getPsTitulars();
		if ((titulares != null && titulares.size() > 0)) {
			titular = titulares.get(titulares.size() - 1);
		} else {
			System.err.println("Inclusão de registro DTPSE deve ser precedida por um TPSE válido");
			return false;
		}

		if (dependente == null) {
			dependente = titular.getPsDependentes().get(titular.getPsDependentes().size()-1);
		} else {
			// A fresh list lets the following RDTPSE lines append to this dependent.
			dependente.setPsDependenteReembolsos(new ArrayList<DependenteReembolso>());
			dependente.setPsTitular(titular);
			titular.getPsDependentes().add(dependente);
		}

		dependente.setCpf((strings.get(1)));
		dependente.setNome(UtilitariosString.removerEspacos(strings.get(3)));
		// Only an 8-character date is reformatted and a blank one becomes an empty string; any
		// other length leaves the dependent's existing date untouched.
		if (!strings.get(2).trim().isEmpty() && strings.get(2).length() == 8) {
			dependente.setDataNascimento(UtilsData
					.desinverterDataEFormatar(strings.get(2).trim()));
		} else if (strings.get(2).trim().isEmpty()) { // Não possuem data de
														// nascimento
			dependente.setDataNascimento("");
		}
		// An empty code skips the lookup, keeping any relationship already set.
		if (!strings.get(4).equals(""))
			dependente.setRelacaoDependencia(RelacaoDependenciaBC.buscar((strings.get(4))));

		dependente.setValorPagoAnual(Utils.ToDouble(strings.get(5)) / 100);

		return true;
	}

	/**
	 * Load da linha tipo RDTPSE
	 */	
	private boolean loadLinhaRDTPSE(List<String> strings, Operadora operadora, DependenteReembolso dependenteReembolso) {
		// Both a titular and a dependent must already exist; the refund goes to the last dependent
		// of the last titular.
		List<Titular> titulares;
		List<Dependente> dependentes;
		Titular titular = null;
		Dependente dependente = null;
		Pessoa pessoa;
		String tipo;

		titulares = operadora.getPsTitulars();
		if ((titulares != null && titulares.size() > 0)) {
			titular = titulares.get(titulares.size() - 1);
			dependentes = titular.getPsDependentes();
			if ((dependentes != null && dependentes.size() > 0)) {
				dependente = dependentes.get(dependentes.size() - 1);
				if (dependenteReembolso == null) {
					dependenteReembolso = dependente.getPsDependenteReembolsos().get(dependente.getPsDependenteReembolsos().size()-1);
				} else {
					dependenteReembolso.setPsDependente(dependente);
					dependente.getPsDependenteReembolsos().add(dependenteReembolso);
				}
			} else {
				System.err.println("Inclusão de registro RDTPSE deve ser precedida por um TPSE e DTPSE válido");
				return false;
			}
		} else {
			System.err.println("Inclusão de registro RTPSE deve ser precedida por um TPSE válido");
			return false;
		}

		// Same PF/PJ choice by document length as RTPSE lines.
		tipo = ((strings.get(1)).length() == Constantes.TAMANHO_TOTAL_CPF ? ETipoNi.PF.getTipoNi() : ETipoNi.PJ.getTipoNi());
		pessoa = createPessoa(tipo, strings.get(1), UtilitariosString.removerEspacos(strings.get(2)));

		dependenteReembolso.setPessoa(pessoa);
		dependenteReembolso.setValorPagoAno(Utils.ToDouble(strings.get(3)) / 100);
		dependenteReembolso.setValorPagoAa(Utils.ToDouble(strings.get(4)) / 100);

		return true;
	}

	/**
	 * An operator set through setOperadora takes priority over the inherited value.
	 */
	@Override
	public int getIdValueForeign() {
		if (getOperadora() != null) {
			return getOperadora().getOpeId();
		}
		return super.getIdValueForeign();
	}

	/**
	 * The numeric id is written directly into the JPQL text instead of being bound as a parameter.
	 */
	public List<Titular> pesquisarTitular(int idOper) {

		String jpql = "select tit from Titular tit where (tit.psOperadora.opeId = " + idOper + ")";

		List<Titular> lista;

		lista = findByJPQL(jpql);

		return lista;
	}
	
	public List<Titular> pesquisarTitular(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI,
			String nomeTitular, ETipoPesquisaNome tipoPesquisaNome,
			Operadora operadora, boolean limitarRegistros) {

		// The constant "1=1" lets every optional filter below start with "and".
		StringBuilder select = new StringBuilder(
				"select tit from Titular tit where 1=1 ");

		// Masking is stripped so formatted input matches stored digits; a null document or name
		// would throw here.
		numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
		nomeTitular = nomeTitular.trim();

		if (!numeroDocumento.isEmpty()) {
			// COMPLETO uses equality; every other mode uses LIKE, and SOMENTE_PF and SOMENTE_PJ
			// are bound without a wildcard, so they still match exactly.
			if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) { // Completo
				select.append(" and tit.pessoa.numeroDocumento = :numeroDocumento ");
			} else { // Parte inicial
				select.append(" and tit.pessoa.numeroDocumento LIKE :numeroDocumento ");
			}
			
			// Type 1 restricts to CPF holders and type 2 to CNPJ holders; COMPLETO adds no type
			// filter.
			if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CPF || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF) { // Somente CPF
				select.append(" and tit.pessoa.tipo = 1 ");
			} else if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CNPJ || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) { // Somente CNPJ
				select.append(" and tit.pessoa.tipo = 2 ");
			}
		}

		if (!nomeTitular.isEmpty()) {
			select.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(tit.pessoa.nome) LIKE upper(:nome) ", "nome", tipoPesquisaNome, nomeTitular));
		}

		if (operadora != null) {
			select.append(" and tit.psOperadora = :operadora ");
		}

		TypedQuery<Titular> query = getEntityManager().createQuery(select.toString(), Titular.class);

		if (limitarRegistros) {
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}
		
		// Each parameter is bound only under the same condition that added its clause; binding a
		// name missing from the query makes setParameter fail, so both blocks must change
		// together.
		if (!numeroDocumento.isEmpty()) {			
			switch (tipoPesquisaNI) {		
			case COMPLETO:		
				query.setParameter("numeroDocumento", numeroDocumento);
				break;			
			case PARTE_INICIAL_CPF:		
				query.setParameter("numeroDocumento", numeroDocumento + "%");
				break;			
			case PARTE_INICIAL_CNPJ:		
				query.setParameter("numeroDocumento",numeroDocumento + "%");		
				break;			
			case SOMENTE_PF:		
				query.setParameter("numeroDocumento", numeroDocumento);		
				break;			
			case SOMENTE_PJ:		
				query.setParameter("numeroDocumento", numeroDocumento);		
				break;		
			}		
		}

		if (!nomeTitular.isEmpty()) {		
			switch (tipoPesquisaNome) {		
			case AMBOS_IGUAL:		
			case CPF_IGUAL:		
			case CNPJ_IGUAL:		
				query.setParameter("nome", nomeTitular);		
				break;			
			case AMBOS_IGUAL_PARTE_INICIAL_NOME:		
			case CPF_IGUAL_PARTE_INICIAL_NOME:		
			case CNPJ_IGUAL_PARTE_INICIAL_NOME:		
				query.setParameter("nome", nomeTitular + "%");		
				break;			
			case AMBOS_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:		
			case CPF_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:		
			case CNPJ_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
				// Only the first word becomes a prefix: "MARIA DA SILVA" binds "MARIA%".
				String primeiraPalavra = nomeTitular.split(" ")[0];		
				query.setParameter("nome", primeiraPalavra + "%");		
				break;			
			case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:		
			case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:		
			case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:		
				// The helper binds one parameter per word, matching the clause condicaoNome built
				// for this mode.
				ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nomeTitular);
				break;			
			}		
		}

		if (operadora != null) {
			query.setParameter("operadora", operadora);
		}

		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}

	}

	/**
	 * Joins each titular with its refunds paid to the given person; without distinct, a titular
	 * with several such refunds appears once per refund.
	 */
	public List<Titular> pesquisarTitularPorReembolso(
			Pessoa pessoaReembolso, boolean limitarRegistros) {

		String sql = "select tit from Titular tit, TitularReembolso titR ";
		sql += "where titR.psTitular.titId = tit.titId ";
		sql += "  and titR.pessoa.pesId = :pessoaId";
		
		StringBuilder select = new StringBuilder(sql);

		TypedQuery<Titular> query = getEntityManager().createQuery(select.toString(), Titular.class);

		if (limitarRegistros) {
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}
		
		query.setParameter("pessoaId", pessoaReembolso.getPesId());
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}


	public void clearMapaPessoa() {	
        mapaPessoas.clear();	
    }

	/**
	 * Pages by id range, not row offset: with pageSize 100 and currentPage 3 the query covers ids
	 * 300 to 399, so gaps in ids can give short or empty pages. join fetch loads each person in
	 * the same query.
	 */
	public List<Titular> listarVerificarPendencia(int opeId) {
		
		StringBuilder sb = new StringBuilder();

		sb.append("from Titular t");
		sb.append(" join fetch t.pessoa");
		sb.append(" where t.titId >= :first and t.titId < :last and t.psOperadora.opeId = :opid");

		int first = this.currentPage * this.pageSize;
		int last = first + this.pageSize;

		TypedQuery<Titular> query = getEntityManager().createQuery(sb.toString(), getEntityClass());

		query.setParameter("first", first);
		query.setParameter("last", last);
		query.setParameter("opid", opeId);

		// Advances the inherited page counter after the bounds are read, so the next call moves to
		// the following range.
		nextPage();
		
		return query.getResultList();
	}

	/**
	 * pageSize must be positive, since it divides the minimum id below.
	 */
	public void initPaginationVerificarPendencia(int pageSize, int opeId) {
		Query query = getEntityManager().createQuery("select max(t.titId), min(t.titId) from Titular t where t.psOperadora.opeId = :opid");
		query.setParameter("opid", opeId);
		
		Object[] values = (Object[]) query.getSingleResult();
		// An operator with no titulars yields a null max, replaced by zeros so the casts below
		// work.
		if (values == null || values[0] == null) {
			values = new Object[] {0, 0};
		}
		// The highest id, not a row count, bounds the pagination, matching the id-range pages of
		// listarVerificarPendencia.
		this.maxRecords = ((Number) values[0]).intValue();
		
		super.initPagination(pageSize, this.maxRecords);
		
		// Set after super.initPagination so paging starts at the range holding the lowest id: min
		// id 250 with pageSize 100 starts at page 2.
		this.currentPage = ((Number) values[1]).intValue() / pageSize;
	}

}
