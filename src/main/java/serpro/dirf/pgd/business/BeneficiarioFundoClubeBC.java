/*
 * Manages the beneficiaries of a fund or club paying source: it saves and searches
 * BeneficiarioFundoClube entities through the inherited DAO, reads them from split text records,
 * and writes them out as pipe-delimited lines. Import goes through loadFromString, which picks a
 * loader from the record name in field 0 and fills the beneficiary and its income, exempt and
 * judicial components. Export starts at saveToStrings, goes to GeraLinhaFCI once per fund, then to
 * GeraLinhaIDREC once per revenue code, then to the PF and PJ writers, which page through ids and
 * append lines to the target file in batches. The export builds up its totals, counters and the
 * basic CNPJ prefix string in instance fields. Only init, called by the constructors, resets them,
 * so each export run needs a fresh instance.
 */
package serpro.dirf.pgd.business;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.BeneficiarioFundoClube;
import serpro.dirf.pgd.domain.BfcIsento;
import serpro.dirf.pgd.domain.BfcJudicial;
import serpro.dirf.pgd.domain.BfcRendimento;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.persistence.BeneficiarioFundoClubeDAO;
import serpro.dirf.pgd.persistence.CodigoReceitaDAO;
import serpro.dirf.pgd.util.Cronometer;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;

/**
 * Extends the DAO, so queries, insert/update, the entity manager and the pagination fields
 * (pageSize, currentPage, maxRecords) are all inherited and shared with the export loops.
 */
public class BeneficiarioFundoClubeBC extends BeneficiarioFundoClubeDAO implements IBeneficiarioBC {

	private static final long serialVersionUID = 1L;
	/**
	 * When not null, this must be a FundoClube, because getIdValueForeign casts it to read the
	 * parent id.
	 */
	private Object fontePagadora;
	private PessoaBC pessoaBC;
	/**
	 * The three component helpers are package-private, unlike the other fields. rendFcBC and
	 * judicialFcBC are obtained through getInstance, while isentoFcBC is created for each BC.
	 */
	BfcRendimentoBC rendFcBC;
	BfcIsentoBC isentoFcBC;
	BfcJudicialBC judicialFcBC;
	private CodigoReceitaBC codReceitaBC;
	/**
	 * Sum of the RTIRF totals returned by rendFcBC for every PF and PJ beneficiary written during
	 * export.
	 */
	private double totalVlRetidoBenefFci;
	/**
	 * Sum of the ESIR totals, added only for PF beneficiaries whose revenue code has subjudice "T"
	 * and that have judicial data.
	 */
	private double totalVlIRRFBenefFci;
	/**
	 * Basic CNPJs of the exported funds, joined with no separator. Appending stops once the length
	 * reaches qtdCnpjFciAreaReservada * 8 characters.
	 */
	private String primeirosCnpjBasicoFundoClube;
	/**
	 * Set by saveToStrings before the export runs, because GeraLinhaFCI reads it to cap
	 * primeirosCnpjBasicoFundoClube.
	 */
	private int qtdCnpjFciAreaReservada;
	/**
	 * Counts BPFFCI lines written. The next field counts BPJFCI lines. Each is incremented once
	 * per beneficiary written.
	 */
	private int qdtBPFFCI;
	private int qdtBPJFCI;

	/**
	 * Creates its own entity manager before init, so the queries of the inherited DAO have one to
	 * use.
	 */
	public BeneficiarioFundoClubeBC() {
		createEntityManager();
		init();
	}

	/**
	 * Must run in each constructor. Besides wiring the helpers, it is the only place that zeroes
	 * the export totals and counters.
	 */
	private void init() {
		pessoaBC = PessoaBC.getInstance();
		rendFcBC = BfcRendimentoBC.getInstance();
		isentoFcBC = new BfcIsentoBC();
		judicialFcBC = BfcJudicialBC.getInstance();
		codReceitaBC = CodigoReceitaBC.getInstance();
		totalVlRetidoBenefFci = 0;
		totalVlIRRFBenefFci = 0;
		primeirosCnpjBasicoFundoClube = "";
		qtdCnpjFciAreaReservada = 0;
		qdtBPFFCI = 0;
		qdtBPJFCI = 0;
	}

	/**
	 * Shares the caller's entity manager, so work done through this BC joins that persistence
	 * context.
	 */
	public BeneficiarioFundoClubeBC(EntityManager entityManager) {
		setEntityManager(entityManager);
		init();
	}
	
	public double getTotalVlRetidoBenefFci() {
		return totalVlRetidoBenefFci;
	}
	
	public double getTotalVlIRRFBenefFci() {
		return totalVlIRRFBenefFci;
	}

	public String getPrimeirosCnpjBasicoFundoClube() {
		return primeirosCnpjBasicoFundoClube;
	}

	public int getQdtBPFFCI() {
		return qdtBPFFCI;
	}

	public int getQdtBPJFCI() {
		return qdtBPJFCI;
	}

	/**
	 * Returns whatever getInstancia gives for a new BeneficiarioFundoClube, not always the raw new
	 * object.
	 */
	@Override
	public IBeneficiario criarInstancia() {
		return new BeneficiarioFundoClube().getInstancia();
	}

	/**
	 * If a Pessoa with the same type and document number is already stored, the beneficiary is
	 * attached to it and gets the incoming name, so saving does not create a second person. A
	 * non-zero id means an update. Before updating, it deletes any stored exempt or judicial row
	 * that the incoming beneficiary no longer carries (getIsentos or getJudiciais is null). An id
	 * of 0 leads to an insert. The cast requires a BeneficiarioFundoClube.
	 */
	@Override
	public void salvar(IBeneficiario beneficiario) {
		Pessoa pessoa = pessoaBC.findByNi(beneficiario.getPessoa().getTipo(), beneficiario.getPessoa().getNumeroDocumento());
		if (pessoa != null) {
			pessoa.setNome(beneficiario.getPessoa().getNome());
			beneficiario.setPessoa(pessoa);
		}
		if (beneficiario.getId() != 0) {
			BfcIsento bfcIsento = isentoFcBC.findByNi(beneficiario.getId());
			// A stored row is deleted only when the incoming object dropped it. If both sides have
			// data, the update below carries the new values.
			if (bfcIsento != null && beneficiario.getIsentos() == null) {
				isentoFcBC.delete(bfcIsento.getBisId());
			}
			BfcJudicial bfcJudicial = judicialFcBC.findByNi(beneficiario.getId());
			if (bfcJudicial != null && beneficiario.getJudiciais() == null) {
				judicialFcBC.delete(bfcJudicial.getBjuId());
			}
			update((BeneficiarioFundoClube) beneficiario);
		} else {
			insert((BeneficiarioFundoClube) beneficiario);
		}
	}

	@Override
	public void update(IBeneficiario beneficiario) {
		update((BeneficiarioFundoClube) beneficiario);
	}

	@Override
	public Object getFontePagadora() {
		return fontePagadora;
	}

	@Override
	public void setFontePagadora(Object fontePagadora) {
		this.fontePagadora = fontePagadora;
	}

	/**
	 * Uses the id of the assigned fund. With no fund set, it falls back to the DAO's own value.
	 */
	@Override
	public int getIdValueForeign() {
		if (fontePagadora != null) {
			return ((FundoClube) fontePagadora).getFclId();
		} else {
			return super.getIdValueForeign();
		}
	}

	/**
	 * JPQL path to the parent fund id, which the inherited DAO uses for the foreign key.
	 */
	@Override
	public String getForeignKey() {
		return "fundoClube.fclId";
	}

	@Override
	public IBeneficiario existeBeneficiario(IBeneficiario beneficiario) {
		return existe((BeneficiarioFundoClube) beneficiario);
	}

	/**
	 * Returns every beneficiary of the given fund with no row limit. idFC is an int, so joining it
	 * into the JPQL cannot change the query's shape.
	 */
	public List<BeneficiarioFundoClube> pesquisarBeneficiarios(int idFC) {
		String jpql = "select bfc from BeneficiarioFundoClube bfc where (bfc.fundoClube.fclId = " + idFC + ")";
		return findByJPQL(jpql);
	}

	/**
	 * Strips the mask from the trimmed number and compares it with LIKE. The code adds no
	 * wildcard, so partial matches happen only if the caller's text has one. The count is limited
	 * to the given fund and arrives from JPA as a Long.
	 */
	public Long contarBeneficiarios(String numeroDocumento, int idPai) {
		numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
		String sql = "select count(bd.bfcId) from BeneficiarioFundoClube bd";
		sql += " where bd.pessoa.numeroDocumento LIKE :numeroDocumento";
		sql += " and bd.fundoClube.fclId = " + idPai;
		Query query = getEntityManager().createQuery(sql);
		query.setParameter("numeroDocumento", numeroDocumento);
		return (Long) query.getSingleResult();
	}
	
	/**
	 * Counts beneficiaries across all funds.
	 */
	public Long contarBeneficiarios() {
		String sql = "select count(bfc.bfcId) from BeneficiarioFundoClube bfc";
		Query query = getEntityManager().createQuery(sql);
		return (Long) query.getSingleResult();
	}

	/**
	 * Builds the JPQL one filter at a time. The "where 1=1" lets every filter start with "and".
	 * The parameter binding below must repeat the exact conditions used to add each clause, or the
	 * query fails on an unbound or unknown parameter. codigoReceita, numeroDocumento and nome are
	 * trimmed without a null check, so callers must pass empty strings rather than null.
	 */
	@Override
	public List<? extends IBeneficiario> pesquisarBeneficiarios(int idPessoa, String codigoReceita, String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, int idPai, boolean limitarRegistros) {
		StringBuilder select = new StringBuilder(" select bd from BeneficiarioFundoClube bd where 1=1 ");
		codigoReceita = codigoReceita.trim();
		numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
		nome = nome.trim();

		if (!codigoReceita.isEmpty()) {
			select.append(" and bd.codigoReceita.codReceita = :codReceita ");
		}
		// A person id of 0 or more wins over the document number, which is then ignored. -1 means
		// no person filter.
		if (idPessoa > -1) {
			select.append(" and bd.pessoa.pesId = :idPessoa ");
		} else if (!numeroDocumento.isEmpty()) {
			// COMPLETO, SOMENTE_PF and SOMENTE_PJ compare the whole number. The PARTE_INICIAL
			// types use LIKE with a "%" suffix bound below, so a prefix of 123 matches any number
			// starting with 123.
			if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
				select.append(" and bd.pessoa.numeroDocumento = :numeroDocumento ");
			} else {
				select.append(" and bd.pessoa.numeroDocumento LIKE :numeroDocumento ");
			}
			if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CPF) {
				select.append(" and bd.pessoa.tipo = 1 ");
			} else if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CNPJ) {
				select.append(" and bd.pessoa.tipo = 2 ");
			}
		}
		// The type filter (1 for PF, 2 for PJ) applies even when no document number was given, so
		// SOMENTE_PF with an empty number lists every PF beneficiary.
		if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF) {
			select.append(" and bd.pessoa.tipo = 1 ");
		} else if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
			select.append(" and bd.pessoa.tipo = 2 ");
		}
		if (!nome.isEmpty()) {
			// condicaoNome builds the name clause for the chosen search type, and the switch below
			// binds the matching values.
			select.append(" and ").append(ETipoPesquisaNome.condicaoNome("bd.pessoa.nome LIKE :nome ", "nome", tipoPesquisaNome, nome));
		}
		if (idPai != 0) {
			select.append(" and bd.fundoClube.fclId = :idFundoClube ");
		}
		TypedQuery<BeneficiarioFundoClube> query = getEntityManager().createQuery(select.toString(), BeneficiarioFundoClube.class);
		// Caps the result at Constantes.LIMITE_REGISTROS rows.
		if (limitarRegistros) {
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}
		if (!codigoReceita.isEmpty()) {
			query.setParameter("codReceita", codigoReceita);
		}
		if (idPessoa > -1) {
			query.setParameter("idPessoa", idPessoa);
		} else if (!numeroDocumento.isEmpty()) {
			// This switch runs only when a number was given and no person id. A null
			// tipoPesquisaNI here throws NullPointerException, as switching on a null enum does.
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
				// Keeps only the text before the first space. For example "JOAO SILVA" is bound as
				// "JOAO%".
				String primeiraPalavra = nome.split(" ")[0]; 
				query.setParameter("nome", primeiraPalavra + "%");
				break;
			case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				// Binding is left to parametrosTodasPalavras, which must supply the parameters
				// that condicaoNome wrote into the clause for this type.
				ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
				break;
			}
		}
		if (idPai != 0) {
			query.setParameter("idFundoClube", idPai);
		}
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Passes -1 as the person id, so the number and name filters apply.
	 */
	@Override
	public List<? extends IBeneficiario> pesquisarBeneficiarios(String codigoReceita, String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, int idPai, boolean limitarRegistros) {
		return pesquisarBeneficiarios(-1, codigoReceita, numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, idPai, limitarRegistros);
	}

	/**
	 * An id or idPai of 0 leaves out that filter. With both at 0 the query lists all
	 * beneficiaries, up to the limit when limitarRegistros is true.
	 */
	public List<? extends IBeneficiario> pesquisarBeneficiarios(int id, int idPai, boolean limitarRegistros) {
		StringBuilder select = new StringBuilder(" select bd from BeneficiarioFundoClube bd where 1=1 ");
		if (id != 0) {
			select.append(" and bd.pessoa.pesId = :id ");
		}
		if (idPai != 0) {
			select.append(" and bd.fundoClube.fclId = :idFundoClube ");
		}
		TypedQuery<BeneficiarioFundoClube> query = getEntityManager().createQuery(select.toString(), BeneficiarioFundoClube.class);
		if (limitarRegistros) {
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}
		if (id != 0) {
			query.setParameter("id", id);
		}
		if (idPai != 0) {
			query.setParameter("idFundoClube", idPai);
		}
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Finds the single beneficiary with this person, this revenue code and the beneficiary's fund.
	 * It returns null when none exists. getSingleResult throws NonUniqueResultException if more
	 * than one row matches. The beneficiary must be a BeneficiarioFundoClube with a code and a
	 * fund set.
	 */
	public IBeneficiario pesquisarBenef(Pessoa pessoa, IBeneficiario beneficiario) {
		String sql = "select bd from BeneficiarioFundoClube bd";
		sql += " where  bd.pessoa.pesId = :pesId";
		sql += " and  bd.codigoReceita.codReceita = :codReceita";
		sql += " and  bd.fundoClube.fclId = :fclId";
		TypedQuery<BeneficiarioFundoClube> query = getEntityManager().createQuery(sql, BeneficiarioFundoClube.class);
		query.setParameter("pesId", pessoa.getPesId());
		query.setParameter("codReceita", beneficiario.getCodigoReceita().getCodReceita());
		query.setParameter("fclId", ((BeneficiarioFundoClube) beneficiario).getFundoClube().getFclId());
		try {
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

	@Override
	public List<? extends IBeneficiario> pesquisarBeneficiariosComPADependente(String codigoReceita, String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, int idPai, boolean limitarRegistros, EViewOption visao) {
		return null;
	}
	
	/**
	 * Handles only the "FCI" id. The reserved-area count must be stored before GeraLinhaFCI runs,
	 * because that method reads it. Any other id writes nothing and returns false.
	 */
	public boolean saveToStrings(Dirfs dirfs, String idLinha, String arquivo, int qtdCnpjFciAreaReservada) {
		if (idLinha.equals("FCI")) {
			this.qtdCnpjFciAreaReservada = qtdCnpjFciAreaReservada;
			GeraLinhaFCI(dirfs, arquivo);
			return true;
		}
		return false;
	}

	@Override
	public boolean loadFromString(List<String> linhaTxt, IBeneficiario beneficiario) {
		return loadFromString(linhaTxt, (BeneficiarioFundoClube) beneficiario);
	}

	public boolean loadFromString(List<String> linhaTxt, BeneficiarioFundoClube beneficiarioFundoClube) {
		// Passes a null Dirfs, so this path must not receive IDREC records: loadLinhaIDREC reads
		// the calendar year from dirfs.
		return loadFromString(linhaTxt, beneficiarioFundoClube, null);
	}
	
	/**
	 * Field 0 holds the record name, upper-cased to match an ERegImportacao constant. An unknown
	 * name makes valueOf throw IllegalArgumentException. A known name with no case below returns
	 * false. Every loader in the switch returns true.
	 */
	public boolean loadFromString(List<String> linhaTxt, BeneficiarioFundoClube beneficiarioFundoClube, Dirfs dirfs) {
		boolean importou = false;
		// pega o nome do registro 
		ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());
		// carrega linhas de acordo com o nome do registro
		switch (tipoRegistro) {
		case IDREC:
			importou = loadLinhaIDREC(linhaTxt, beneficiarioFundoClube, dirfs);
			break;
		case BPFFCI:
			importou = loadLinhaBPFFCI(linhaTxt, beneficiarioFundoClube);
			break;
		case BPJFCI:
			importou = loadLinhaBPJFCI(linhaTxt, beneficiarioFundoClube);
			break;
		case RTRT:
			importou = loadLinhaRTRT(linhaTxt, beneficiarioFundoClube);
			break;
		case RTIRF:
			importou = loadLinhaRTIRF(linhaTxt, beneficiarioFundoClube);
			break;
		case CJAC:
			importou = loadLinhaCJAC(linhaTxt, beneficiarioFundoClube);
			break;
		case CJAA:
			importou = loadLinhaCJAA(linhaTxt, beneficiarioFundoClube);
			break;
		case ESRT:
			importou = loadLinhaESRT(linhaTxt, beneficiarioFundoClube);
			break;
		case ESIR:
			importou = loadLinhaESIR(linhaTxt, beneficiarioFundoClube);
			break;
		case ESDJ:
			importou = loadLinhaESDJ(linhaTxt, beneficiarioFundoClube);
			break;
		case RIMOG:
			importou = loadLinhaRIMOG(linhaTxt, beneficiarioFundoClube);
			break;
		case RIP65:
			importou = loadLinhaRIP65(linhaTxt, beneficiarioFundoClube);
			break;
		case RICAP:
			importou = loadLinhaRICAP(linhaTxt, beneficiarioFundoClube);
			break;
		case RIO:
			importou = loadLinhaRIO(linhaTxt, beneficiarioFundoClube);
			break;
		}
		return importou;
	}

	/**
	 * Amounts in the file are in cents, so field 1 is divided by 100: 12345 becomes 123.45. Field
	 * 2 is the free-text description, stored as given.
	 */
	private boolean loadLinhaRIO(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube) {
		beneficiarioFundoClube.getBfcIsentos().setVlAnualOutro(Utils.ToDouble(strings.get(1)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlAnualDescoutro(strings.get(2));
		return true;
	}

	/**
	 * Fields 1 to 12 are January to December and field 13 is the thirteenth-month value, each in
	 * cents. The list needs at least 14 entries, or get throws IndexOutOfBoundsException. The
	 * other monthly loaders below use the same layout.
	 */
	private boolean loadLinhaRICAP(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube) {
		beneficiarioFundoClube.getBfcIsentos().setVlCompApoJan(Utils.ToDouble(strings.get(1)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlCompApoFev(Utils.ToDouble(strings.get(2)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlCompApoMar(Utils.ToDouble(strings.get(3)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlCompApoAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlCompApoMai(Utils.ToDouble(strings.get(5)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlCompApoJun(Utils.ToDouble(strings.get(6)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlCompApoJul(Utils.ToDouble(strings.get(7)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlCompApoAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlCompApoSet(Utils.ToDouble(strings.get(9)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlCompApoOut(Utils.ToDouble(strings.get(10)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlCompApoNov(Utils.ToDouble(strings.get(11)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlCompApoDez(Utils.ToDouble(strings.get(12)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlCompApo13(Utils.ToDouble(strings.get(13)) / 100.0);
		return true;
	}

	/**
	 * Also sets the molestia flag to SIM. This flag later decides whether the export writes a
	 * RIMOG line. The monthly values go to the income component.
	 */
	private boolean loadLinhaRIMOG(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube) {
		beneficiarioFundoClube.setInMolestia(EMolestia.SIM.toChar());
		beneficiarioFundoClube.getBfcRendimentos().setVlMolestiaJan(Utils.ToDouble(strings.get(1)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlMolestiaFev(Utils.ToDouble(strings.get(2)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlMolestiaMar(Utils.ToDouble(strings.get(3)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlMolestiaAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlMolestiaMai(Utils.ToDouble(strings.get(5)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlMolestiaJun(Utils.ToDouble(strings.get(6)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlMolestiaJul(Utils.ToDouble(strings.get(7)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlMolestiaAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlMolestiaSet(Utils.ToDouble(strings.get(9)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlMolestiaOut(Utils.ToDouble(strings.get(10)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlMolestiaNov(Utils.ToDouble(strings.get(11)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlMolestiaDez(Utils.ToDouble(strings.get(12)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlMolestia13(Utils.ToDouble(strings.get(13)) / 100.0);
		return true;
	}

	/**
	 * Monthly exempt values are set on the exempt component.
	 */
	private boolean loadLinhaRIP65(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube) {
		beneficiarioFundoClube.getBfcIsentos().setVlRip65Jan(Utils.ToDouble(strings.get(1)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlRip65Fev(Utils.ToDouble(strings.get(2)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlRip65Mar(Utils.ToDouble(strings.get(3)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlRip65Abr(Utils.ToDouble(strings.get(4)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlRip65Mai(Utils.ToDouble(strings.get(5)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlRip65Jun(Utils.ToDouble(strings.get(6)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlRip65Jul(Utils.ToDouble(strings.get(7)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlRip65Ago(Utils.ToDouble(strings.get(8)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlRip65Set(Utils.ToDouble(strings.get(9)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlRip65Out(Utils.ToDouble(strings.get(10)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlRip65Nov(Utils.ToDouble(strings.get(11)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlRip65Dez(Utils.ToDouble(strings.get(12)) / 100.0);
		beneficiarioFundoClube.getBfcIsentos().setVlRip6513(Utils.ToDouble(strings.get(13)) / 100.0);
		return true;
	}

	/**
	 * Monthly judicial deposit values are set on the judicial component.
	 */
	private boolean loadLinhaESDJ(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube) {
		beneficiarioFundoClube.getBfcJudiciais().setVlDepositoJan(Utils.ToDouble(strings.get(1)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlDepositoFev(Utils.ToDouble(strings.get(2)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlDepositoMar(Utils.ToDouble(strings.get(3)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlDepositoAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlDepositoMai(Utils.ToDouble(strings.get(5)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlDepositoJun(Utils.ToDouble(strings.get(6)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlDepositoJul(Utils.ToDouble(strings.get(7)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlDepositoAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlDepositoSet(Utils.ToDouble(strings.get(9)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlDepositoOut(Utils.ToDouble(strings.get(10)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlDepositoNov(Utils.ToDouble(strings.get(11)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlDepositoDez(Utils.ToDouble(strings.get(12)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlDeposito13(Utils.ToDouble(strings.get(13)) / 100.0);
		return true;
	}

	/**
	 * Monthly withheld amounts are set on the judicial component, not the income one (RTIRF fills
	 * the income one).
	 */
	private boolean loadLinhaESIR(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube) {
		beneficiarioFundoClube.getBfcJudiciais().setVlRetidoJan(Utils.ToDouble(strings.get(1)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRetidoFev(Utils.ToDouble(strings.get(2)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRetidoMar(Utils.ToDouble(strings.get(3)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRetidoAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRetidoMai(Utils.ToDouble(strings.get(5)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRetidoJun(Utils.ToDouble(strings.get(6)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRetidoJul(Utils.ToDouble(strings.get(7)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRetidoAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRetidoSet(Utils.ToDouble(strings.get(9)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRetidoOut(Utils.ToDouble(strings.get(10)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRetidoNov(Utils.ToDouble(strings.get(11)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRetidoDez(Utils.ToDouble(strings.get(12)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRetido13(Utils.ToDouble(strings.get(13)) / 100.0);
		return true;
	}

	/**
	 * Monthly income amounts are set on the judicial component.
	 */
	private boolean loadLinhaESRT(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube) {
		beneficiarioFundoClube.getBfcJudiciais().setVlRendimeJan(Utils.ToDouble(strings.get(1)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRendimeFev(Utils.ToDouble(strings.get(2)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRendimeMar(Utils.ToDouble(strings.get(3)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRendimeAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRendimeMai(Utils.ToDouble(strings.get(5)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRendimeJun(Utils.ToDouble(strings.get(6)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRendimeJul(Utils.ToDouble(strings.get(7)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRendimeAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRendimeSet(Utils.ToDouble(strings.get(9)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRendimeOut(Utils.ToDouble(strings.get(10)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRendimeNov(Utils.ToDouble(strings.get(11)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRendimeDez(Utils.ToDouble(strings.get(12)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlRendime13(Utils.ToDouble(strings.get(13)) / 100.0);
		return true;
	}

	/**
	 * Monthly prior-years compensation values are set on the judicial component.
	 */
	private boolean loadLinhaCJAA(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube) {
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoanteriorJan(Utils.ToDouble(strings.get(1)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoanteriorFev(Utils.ToDouble(strings.get(2)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoanteriorMar(Utils.ToDouble(strings.get(3)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoanteriorAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoanteriorMai(Utils.ToDouble(strings.get(5)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoanteriorJun(Utils.ToDouble(strings.get(6)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoanteriorJul(Utils.ToDouble(strings.get(7)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoanteriorAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoanteriorSet(Utils.ToDouble(strings.get(9)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoanteriorOut(Utils.ToDouble(strings.get(10)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoanteriorNov(Utils.ToDouble(strings.get(11)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoanteriorDez(Utils.ToDouble(strings.get(12)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoanterior13(Utils.ToDouble(strings.get(13)) / 100.0);
		return true;
	}

	/**
	 * Monthly current-year compensation values are set on the judicial component.
	 */
	private boolean loadLinhaCJAC(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube) {
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoatualJan(Utils.ToDouble(strings.get(1)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoatualFev(Utils.ToDouble(strings.get(2)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoatualMar(Utils.ToDouble(strings.get(3)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoatualAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoatualMai(Utils.ToDouble(strings.get(5)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoatualJun(Utils.ToDouble(strings.get(6)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoatualJul(Utils.ToDouble(strings.get(7)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoatualAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoatualSet(Utils.ToDouble(strings.get(9)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoatualOut(Utils.ToDouble(strings.get(10)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoatualNov(Utils.ToDouble(strings.get(11)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoatualDez(Utils.ToDouble(strings.get(12)) / 100.0);
		beneficiarioFundoClube.getBfcJudiciais().setVlAnoatual13(Utils.ToDouble(strings.get(13)) / 100.0);
		return true;
	}

	/**
	 * Monthly withheld tax values are set on the income component and read back at export through
	 * ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO.
	 */
	private boolean loadLinhaRTIRF(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube) {
		beneficiarioFundoClube.getBfcRendimentos().setVlRetidoJan(Utils.ToDouble(strings.get(1)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRetidoFev(Utils.ToDouble(strings.get(2)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRetidoMar(Utils.ToDouble(strings.get(3)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRetidoAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRetidoMai(Utils.ToDouble(strings.get(5)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRetidoJun(Utils.ToDouble(strings.get(6)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRetidoJul(Utils.ToDouble(strings.get(7)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRetidoAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRetidoSet(Utils.ToDouble(strings.get(9)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRetidoOut(Utils.ToDouble(strings.get(10)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRetidoNov(Utils.ToDouble(strings.get(11)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRetidoDez(Utils.ToDouble(strings.get(12)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRetido13(Utils.ToDouble(strings.get(13)) / 100.0);
		return true;
	}

	/**
	 * Monthly taxable income values are set on the income component.
	 */
	private boolean loadLinhaRTRT(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube) {
		beneficiarioFundoClube.getBfcRendimentos().setVlRendimeJan(Utils.ToDouble(strings.get(1)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRendimeFev(Utils.ToDouble(strings.get(2)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRendimeMar(Utils.ToDouble(strings.get(3)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRendimeAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRendimeMai(Utils.ToDouble(strings.get(5)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRendimeJun(Utils.ToDouble(strings.get(6)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRendimeJul(Utils.ToDouble(strings.get(7)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRendimeAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRendimeSet(Utils.ToDouble(strings.get(9)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRendimeOut(Utils.ToDouble(strings.get(10)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRendimeNov(Utils.ToDouble(strings.get(11)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRendimeDez(Utils.ToDouble(strings.get(12)) / 100.0);
		beneficiarioFundoClube.getBfcRendimentos().setVlRendime13(Utils.ToDouble(strings.get(13)) / 100.0);
		return true;
	}

	/**
	 * Marks the person as PF, stores the number as given and passes the name through
	 * removerEspacos. Field 3 is the laudo date. Only an 8-character value sets molestia SIM and
	 * stores the date through desinverterDataEFormatar. A blank field sets NAO. A non-blank value
	 * of any other length leaves the flag and date unchanged.
	 */
	private boolean loadLinhaBPFFCI(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube) {
		beneficiarioFundoClube.getPessoa().setTipo(ETipoNi.PF.getTipoNi());
		beneficiarioFundoClube.getPessoa().setNumeroDocumento(strings.get(1));
		beneficiarioFundoClube.getPessoa().setNome(UtilitariosString.removerEspacos(strings.get(2)));
		
		if(!strings.get(3).trim().isEmpty()) {
			if( strings.get(3).length() == 8 ) { 
				beneficiarioFundoClube.setInMolestia( EMolestia.SIM.toChar() );
				beneficiarioFundoClube.setDataLaudo( UtilsData.desinverterDataEFormatar( strings.get(3).trim() ) );
			}
		} else {
			beneficiarioFundoClube.setInMolestia( EMolestia.NAO.toChar() );
		}
		return true;
	}

	/**
	 * Marks the person as PJ. PJ records carry no laudo field.
	 */
	private boolean loadLinhaBPJFCI(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube) {
		beneficiarioFundoClube.getPessoa().setTipo(ETipoNi.PJ.getTipoNi());
		beneficiarioFundoClube.getPessoa().setNumeroDocumento(strings.get(1));
		beneficiarioFundoClube.getPessoa().setNome(UtilitariosString.removerEspacos(strings.get(2)));
		return true;
	}

	/**
	 * Looks up the code in field 1 for the declaration's calendar year and the FUNDO_CLUBE source
	 * type. If the code is not found, the beneficiary keeps its current code and the method still
	 * returns true.
	 */
	private boolean loadLinhaIDREC(List<String> strings, BeneficiarioFundoClube beneficiarioFundoClube, Dirfs dirfs) {
		new CodigoReceitaDAO();
		CodigoReceita codReceita = CodigoReceitaDAO.findByCodigoReceita(strings.get(1), dirfs.getAnoCalendario(), ETipoFontePagadora.FUNDO_CLUBE);
		if (codReceita != null)
			beneficiarioFundoClube.setCodigoReceita(codReceita);
		return true;
	}

	/**
	 * getCodigosFundoClube gives one row per fund for the year: [fclId, document number, name].
	 * Each FCI line is added to the shared list and reaches the file with the next append inside
	 * GeraLinhaIDREC, so it comes before that fund's IDREC block. Progress moves forward once per
	 * fund.
	 */
	private void GeraLinhaFCI(Dirfs dirfs, String arquivo) {
		List<Object[]> lista = getCodigosFundoClube(dirfs.getAnoCalendario());
		List<String> linhas = new ArrayList<String>();
		if(lista.size() > 0){
			for (Object[] obj : lista) {
				Integer fclId = (Integer) obj[0];
				String numeroDocumento = (String) obj[1];
				String nome = (String) obj[2];
				linhas.add(String.format("%s|%s|%s|", "FCI", numeroDocumento, nome));
				GeraLinhaIDREC(dirfs, fclId, linhas, arquivo);
				// The check runs before each append, so the string stops growing once it reaches
				// the cap. With a count of 2, appending goes on while the length is below 16.
				// Funds with an empty number are skipped.
				if(primeirosCnpjBasicoFundoClube.length() < (qtdCnpjFciAreaReservada * 8) && !numeroDocumento.isEmpty()){
					primeirosCnpjBasicoFundoClube = primeirosCnpjBasicoFundoClube.concat(UtilitariosString.getCnpjBasico(numeroDocumento));
				}
				Utils.getProgressoTarefa().avancar();
			}
		}
	}

	/**
	 * Rows are [revenue code, cdrId] for the fund and year. Each code is looked up again to read
	 * its PF/PJ scope, subjudice and exempt-income keys. The lookup result is used without a null
	 * check, so every listed code must resolve. "F" writes only the PF block, "J" only PJ, and "A"
	 * writes both under the same IDREC line. The list is appended and cleared after each block, so
	 * PF lines always come before PJ lines.
	 */
	private void GeraLinhaIDREC(Dirfs dirfs, Integer fclId, List<String> strings, String arquivo) {
		List<Object[]> lista = getCodigosBeneficiariosFundoClube(fclId, dirfs.getAnoCalendario());
		for (Object[] obj : lista) {
			String codigoReceita = (String) obj[0];
			int cdrId = ((Integer) obj[1]);
			CodigoReceita codRec = CodigoReceitaBC.findByCodigoReceita(codigoReceita, dirfs.getAnoCalendario(), ETipoFontePagadora.FUNDO_CLUBE);
			strings.add(String.format("%s|%s|", "IDREC", codigoReceita));
			if (codRec.getPfPjAmbos().equals("F") || codRec.getPfPjAmbos().equals("A"))
				GeraLinhaBPFFCI(strings, arquivo, fclId, cdrId, codRec.getSubjudice(), codRec.getRendimentosIsentos(), dirfs.getAnoCalendario());
			UtilsFile.appendToFile(arquivo, strings);
			strings.clear();
			if (codRec.getPfPjAmbos().equals("J") || codRec.getPfPjAmbos().equals("A"))
				GeraLinhaBPJFCI(strings, arquivo, fclId, cdrId);
			UtilsFile.appendToFile(arquivo, strings);
			strings.clear();
		}
	}

	/**
	 * obterIds gets the PF beneficiary ids for this code and fund. initPagination sizes the
	 * inherited paging over those ids, and each loop pass loads one page through
	 * getBenefFundoClubeSemFiltrarPorNI. Per beneficiary it writes the BPFFCI line, then the
	 * income, judicial and exempt lines, in the fixed order the file layout uses.
	 */
	private void GeraLinhaBPFFCI(List<String> strings, String arquivo, Integer fclId, int cdrId, String subjudice, String rendimentosIsentos, String anoReferencia) {
		Double valor = 0.0;
		Double somaVlRetido = 0.0;
		Double somaVlIRRF = 0.0;
		
		Cronometer cron = new Cronometer();
		cron.start();
		if(UtilsIni.isLogDebug()) System.out.println("--inicio-- obterIds(PF)");
		List<Number> ids = obterIds(cdrId, fclId, ETipoNi.PF);
		if(UtilsIni.isLogDebug()) System.out.println("--fim-- obterIds(PF): " + ids.size() + " registros : " + cron.getElapsed() + " ms");
		initPagination(Constantes.TAMANHO_PAGINA_SELECT_IN, ids.size());
		while (hasPages()) {
			List<BeneficiarioFundoClube> lista = getBenefFundoClubeSemFiltrarPorNI(ids);
			for (BeneficiarioFundoClube beneficiarioFc : lista) {
				BfcRendimento rendimentos = null;
				if (beneficiarioFc.getBfcRendimentos() != null)
					rendimentos = beneficiarioFc.getBfcRendimentos();
				BfcIsento isentos = null;
				if (beneficiarioFc.getBfcIsentos() != null)
					isentos = beneficiarioFc.getBfcIsentos();
				BfcJudicial judiciais = null;
				if (beneficiarioFc.getBfcJudiciais() != null)
					judiciais = beneficiarioFc.getBfcJudiciais();
		
				String dataString = "";
				// The laudo date is written only when the code's exempt-income keys include the
				// molestia key, the date is present, and its year is not after the reference year.
				// A laudo from a later year leaves the field empty.
				if (rendimentosIsentos != null && rendimentosIsentos.contains(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA.getKey()) &&
						beneficiarioFc.getDataLaudo() != null && !beneficiarioFc.getDataLaudo().isEmpty()) {
					String anoStr = UtilsData.getAno(beneficiarioFc.getDataLaudo());
					if ( !anoStr.isEmpty() && (Integer.valueOf(anoStr) <= Integer.valueOf(anoReferencia))) {
						dataString = UtilsData.inverterDataSemFormatar(beneficiarioFc.getDataLaudo());
					}
				}
				strings.add(String.format("%s|%s|%s|%s|", "BPFFCI", beneficiarioFc.getPessoa().getNumeroDocumento(),
						beneficiarioFc.getPessoa().getNome(), dataString));
				
				qdtBPFFCI++;
		
				if (rendimentos != null) {
					rendFcBC.adicionaLinhaValores(strings, "RTRT", ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, rendimentos);
					somaVlRetido = rendFcBC.adicionaLinhaValores(strings, "RTIRF", ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO, rendimentos);
					// RIMOG is written only for beneficiaries flagged SIM, which happens on import
					// through BPFFCI with a valid date or through a RIMOG record.
					if (beneficiarioFc.getInMolestia().equals(EMolestia.SIM.toChar()))
						rendFcBC.adicionaLinhaValores(strings, "RIMOG", ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA, rendimentos);
					totalVlRetidoBenefFci += somaVlRetido;
				}
		
				// DEPENDE DO SUBJUDICE
				if (subjudice.equals("T") && judiciais != null) {
					judicialFcBC.adicionaLinhaValores(strings, "CJAA", ECamposCompensacao.COMPENSACAO_ANOS_ANTERIORES, judiciais);
					judicialFcBC.adicionaLinhaValores(strings, "CJAC", ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO, judiciais);
					judicialFcBC.adicionaLinhaValores(strings, "ESRT", ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL, judiciais);
					somaVlIRRF = judicialFcBC.adicionaLinhaValores(strings, "ESIR", ECamposTributacao.TRIBUTACAO_IRRF, judiciais);
					judicialFcBC.adicionaLinhaValores(strings, "ESDJ", ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL, judiciais);
					totalVlIRRFBenefFci += somaVlIRRF;
				}
				if (isentos != null) {
					isentoFcBC.adicionaLinhaValores(strings, "RIP65", ECamposIsencao.ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65, isentos);
					isentoFcBC.adicionaLinhaValores(strings, "RICAP", ECamposIsencao.ISENCAO_COMPLEMENTACAO_APOSENTADORIA, isentos);
					valor = isentos.getVlAnualOutro();
					// RIO is skipped when the annual value is zero. Multiplying by 100 turns it
					// back into cents, and %.0f rounds: 123.45 is written as 12345.
					if (valor > 0.0)
						strings.add(String.format("%s|%.0f|%s|", "RIO", valor * 100, Utils.removerPipeEQuebras(isentos.getVlAnualDescoutro())));
				}
				// Appends to the file once the buffer passes NUMERO_LINHAS_GRAVAR_ARQUIVO lines,
				// so large funds do not hold all their lines in memory.
				if (strings.size() > Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO) {
					UtilsFile.appendToFile(arquivo, strings);
					strings.clear();
				}
				Utils.getProgressoTarefa().avancar();
			}
			// Clearing after each page detaches the beneficiaries just written, so the persistence
			// context does not grow across pages. Any entity loaded earlier through this manager
			// becomes detached too.
			getEntityManager().clear();
			if(UtilsIni.isLogDebug()) System.out.println("TempoTotal = " + cron.getLap() + " ms");
		}
	}

	/**
	 * Same paging as the PF writer, limited to PJ ids. A PJ beneficiary gets only its BPJFCI line
	 * and the RTRT/RTIRF lines. Its withheld total adds to the same running sum as the PF one.
	 */
	private void GeraLinhaBPJFCI(List<String> strings, String arquivo, Integer fclId, int cdrId) {
		double somaVlRetido = 0.0;

		Cronometer cron = new Cronometer();
		cron.start();
		if(UtilsIni.isLogDebug()) System.out.println("--inicio-- obterIds(PJ)");
		List<Number> ids = obterIds(cdrId, fclId, ETipoNi.PJ);
		if(UtilsIni.isLogDebug()) System.out.println("--fim-- obterIds(PJ): " + ids.size() + " registros : " + cron.getElapsed() + " ms");
		initPagination(Constantes.TAMANHO_PAGINA_SELECT_IN, ids.size());
		while (hasPages()) {
			List<BeneficiarioFundoClube> lista = getBenefFundoClubeSemFiltrarPorNI(ids);
			for (BeneficiarioFundoClube beneficiarioFc : lista) {
				BfcRendimento rendimentos = null;
				if (beneficiarioFc.getBfcRendimentos() != null)
					rendimentos = beneficiarioFc.getBfcRendimentos();
				strings.add(String.format("%s|%s|%s|", "BPJFCI", beneficiarioFc.getPessoa().getNumeroDocumento(), beneficiarioFc.getPessoa().getNome()));
				qdtBPJFCI++;
				if (rendimentos != null) {
					rendFcBC.adicionaLinhaValores(strings, "RTRT", ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, rendimentos);
					somaVlRetido = rendFcBC.adicionaLinhaValores(strings, "RTIRF", ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO, rendimentos);
					totalVlRetidoBenefFci += somaVlRetido;
				}
				if (strings.size() > Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO) {
					UtilsFile.appendToFile(arquivo, strings);
					strings.clear();
				}
				Utils.getProgressoTarefa().avancar();
			}
			getEntityManager().clear();
			if(UtilsIni.isLogDebug()) System.out.println("TempoTotal = " + cron.getLap() + " ms");
		}
	}

	@Override
	public BeneficiarioFundoClube load(Integer id) {
		return super.load(id);
	}

	@Override
	public List<? extends IBeneficiario> pesquisarBeneficiariosComPrevidencia(String codigoReceita, String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nmNmEmpr, ETipoPesquisaNome tipoPesquisaNome, int idPai, boolean limitarRegistros, EViewOption visao) {
		return null;
	}
	
	/**
	 * Pages by id range, not by row offset. maxRecords is the largest id, and the starting page is
	 * the smallest id divided by pageSize. For example, ids 2050 to 5000 with pageSize 1000 start
	 * at page 2, the window [2000, 3000). A fund with no beneficiaries gives null aggregates,
	 * which become zeros.
	 */
	public void initPaginationVerificarPendencia(int pageSize, int idFundoClube) {
		Query query = getEntityManager().createQuery("select max(b.bfcId), min(b.bfcId) from BeneficiarioFundoClube b where b.fundoClube.fclId = :fcid");
		query.setParameter("fcid", idFundoClube);
		Object[] values = (Object[]) query.getSingleResult();
		if(values == null || values[0] == null) {
			values = new Object[] { 0, 0 };
		}
		maxRecords = ((Number)values[0]).intValue();
		super.initPagination(pageSize, maxRecords);
		currentPage = ( ((Number)values[1]).intValue() / pageSize);
	}
	
	/**
	 * Loads the beneficiaries of this fund whose id falls in the current window
	 * [currentPage*pageSize, +pageSize), along with their person and the three components. The
	 * inner fetch join on pessoa drops beneficiaries without a person. nextPage runs before the
	 * query executes, so the next call reads the following window. A gap in ids can give an empty
	 * list before the last page.
	 */
	public List<BeneficiarioFundoClube> listarVerificarPendencias(int idFundoClube) {
		StringBuilder sb = new StringBuilder(); 
		sb.append("from BeneficiarioFundoClube b");
		sb.append(" join fetch b.pessoa");
		sb.append(" left join fetch b.bfcIsentos");
		sb.append(" left join fetch b.bfcRendimentos");
		sb.append(" left join fetch b.bfcJudiciais");
		sb.append(" where b.bfcId >= :first and b.bfcId < :last and b.fundoClube.fclId = :fcid");
		
		int first = currentPage * pageSize;
		int last = first + pageSize;
		TypedQuery<BeneficiarioFundoClube> query = getEntityManager().createQuery(sb.toString(), getEntityClass());
		// Hibernate hint asking the driver to fetch 1000 rows per round trip.
		query.setHint("org.hibernate.fetchSize", 1000);
		query.setParameter("first", first);
		query.setParameter("last", last);
		query.setParameter("fcid", idFundoClube);
		nextPage();
		return query.getResultList();
	}
	
	/**
	 * Returns the document numbers of all beneficiaries in every fund, sorted, with one entry per
	 * beneficiary, so the same person can appear more than once. Any failure gives an empty list.
	 */
	public List<String> obterListaNI(){
		String sqlQuery = " SELECT b.pessoa.numeroDocumento from BeneficiarioFundoClube b ORDER BY b.pessoa.numeroDocumento";
		Query query = getEntityManager().createQuery(sqlQuery);
		try {
			return (List<String>) query.getResultList();			
		} catch (Exception e) {
			return new ArrayList<>();
		}
	} 
	
	/**
	 * Native SQL count of other rows (a different BFC_ID) with the same revenue code, person and
	 * fund. An unsaved beneficiary with id 0 is compared with every stored row. It returns false
	 * without querying when the code or person is missing. The fund must be set. The cast expects
	 * the driver to return the count as a BigInteger.
	 */
	public boolean existeCodigoReceitaRepetidoBeneficiario(BeneficiarioFundoClube benef){	
		if( benef.getCodigoReceita() != null &&  benef.getPessoa() != null ) {
			String sqlQuery = " select count(bfc.BFC_ID) from BENEFICIARIO_FUNDO_CLUBE bfc "
					+ " where bfc.CDR_ID = :cr and bfc.PES_ID = :pessoa and BFC_ID != :id and bfc.FCL_ID = :fcl_id";

			Query query = getEntityManager().createNativeQuery(sqlQuery);
			query.setParameter("cr", benef.getCodigoReceita().getCdrId());
			query.setParameter("pessoa", benef.getPessoa().getPesId());
			query.setParameter("id",  benef.getBfcId());
			query.setParameter("fcl_id", benef.getFundoClube().getFclId());
			
			Object countObj = query.getSingleResult();
			int count = ((BigInteger)countObj).intValue();
			return (count> 0);
		}
		return false;
	}
}
