/*
 * Manages beneficiaries tied to a judicial processo: it saves them, searches them with JPQL built
 * from optional filters, reads pipe-split import lines into one beneficiary and writes the PROC
 * export block. Import enters at loadFromString, which dispatches on the record name in field 0 to
 * a loader. Each loader fills the beneficiary, its person, or its rendimento, judicial or isento
 * row. Export enters at saveToStrings and walks processos, then their revenue codes, then paged PF
 * and PJ beneficiaries, appending lines to one shared list that is flushed to the file in chunks.
 * Export also adds withheld-tax totals and line counts to instance fields that only the
 * constructors zero.
 */
package serpro.dirf.pgd.business;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarNaoIdentificadoValores;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.BprIsento;
import serpro.dirf.pgd.domain.BprJudicial;
import serpro.dirf.pgd.domain.BprRendimento;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.BeneficiarioProcessoDAO;
import serpro.dirf.pgd.persistence.CodigoReceitaDAO;
import serpro.dirf.pgd.util.Cronometer;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;

/**
 * Queries, insert and update, pagination (initPagination, hasPages) and the entity manager all
 * come from the parent DAO. The IBeneficiarioBC methods cast their IBeneficiario argument to
 * BeneficiarioProcesso, so passing any other implementation ends in a ClassCastException.
 */
public class BeneficiarioProcessoBC extends BeneficiarioProcessoDAO implements IBeneficiarioBC 
{
	private static final Logger LOG = LogManager.getLogger(BeneficiarioProcessoBC.class);
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds the processo chosen by the caller as an Object; getIdValueForeign casts it to
	 * Processo, so anything else stored here fails there.
	 */
	private Object fontePagadora; // Processo
	
	private PessoaBC pessoaBC;
	private BprRendimentoBC bprRendimentoBC;
	private BprJudicialBC bprJudicialBC;
	private BprIsentoBC bprIsentoBC;
	private CodigoReceitaBC codReceitaBC;
	
	//Totalizadores de Beneficiarios por Justica
	private double totalVlRetidoBenefJustica;
	/**
	 * Sum of the values returned for the ESIR lines of PF judicial blocks; like the other totals
	 * and counters it keeps growing across every export run on the same instance.
	 */
	private double totalVlIRRFBenefJustica;
	/**
	 * Incremented once for each BPFPROC line written, that is, once per PF beneficiary exported.
	 */
	private int qdtBPFPROC;
	/**
	 * Incremented once for each BPJPROC line written, that is, once per PJ beneficiary exported.
	 */
	private int qdtBPJPROC;
		
	/**
	 * Has the parent create an entity manager before the collaborators are wired; the other
	 * constructor adopts one supplied by the caller instead.
	 */
	public BeneficiarioProcessoBC()
	{
		super();
		createEntityManager();
		init();
	}

	/**
	 * The person, isento and revenue-code helpers come from getInstance, while the rendimento and
	 * judicial helpers are new for each instance. The totals and counters are zeroed here and
	 * nowhere else, so figures for a single export run need a fresh instance.
	 */
	private void init()
	{
		this.pessoaBC = PessoaBC.getInstance();
		this.bprRendimentoBC = new BprRendimentoBC();
		this.bprJudicialBC = new BprJudicialBC();
		this.bprIsentoBC = BprIsentoBC.getInstance();
		this.codReceitaBC = CodigoReceitaBC.getInstance();
		this.totalVlRetidoBenefJustica = 0;
		this.totalVlIRRFBenefJustica = 0;
		this.qdtBPFPROC = 0;
		this.qdtBPJPROC = 0;
	}
	
	/**
	 * Adopts the caller's entity manager, so this instance's queries, and the clear() calls made
	 * between export batches, act on that shared persistence context.
	 */
	public BeneficiarioProcessoBC(EntityManager entityManager)
	{
		super();
		setEntityManager(entityManager);
		init();
	}
	
	/**
	 * Meant to be read after an export: holds the RTIRF sums from the PF and PJ rendimento blocks,
	 * added by GeraLinhaBPFPROC and GeraLinhaBPJPROC.
	 */
	public double getTotalVlRetidoBenefJustica()
	{
		return totalVlRetidoBenefJustica;
	}

	/**
	 * Meant to be read after an export: holds the ESIR sums, which are written only for PF
	 * beneficiaries of subjudice codes that have a judicial row.
	 */
	public double getTotalVlIRRFBenefJustica()
	{
		return totalVlIRRFBenefJustica;
	}

	public int getQdtBPFPROC()
	{
		return qdtBPFPROC;
	}

	public int getQdtBPJPROC()
	{
		return qdtBPJPROC;
	}

	@Override
	public IBeneficiario criarInstancia()
	{
		return new BeneficiarioProcesso().getInstancia();
	}
	
	@Override
	public void salvar(IBeneficiario beneficiario)
	{
		// Looks for a stored person with the same NI type and number. When one is found, the
		// incoming name is copied onto it and the beneficiary is pointed at that stored person, so
		// a re-saved beneficiary reuses the existing person and refreshes its name.
		Pessoa pessoa = this.pessoaBC.findByNi(beneficiario.getPessoa().getTipo(), beneficiario.getPessoa().getNumeroDocumento());
		if (pessoa != null)
		{
			pessoa.setNome(beneficiario.getPessoa().getNome());
			beneficiario.setPessoa(pessoa);
		}
		
		// An id of zero marks a beneficiary that has not been persisted yet, so it is inserted;
		// any other id is updated in place.
		if (beneficiario.getId() != 0)
			update((BeneficiarioProcesso) beneficiario);
		else
			insert((BeneficiarioProcesso) beneficiario);
	}
	
	@Override
	public void update(IBeneficiario beneficiario)
	{
		update((BeneficiarioProcesso) beneficiario);		
	}

	@Override
	public Object getFontePagadora()
	{
		return fontePagadora;
	}
	
	@Override
	public void setFontePagadora(Object fontePagadora)
	{
		this.fontePagadora = fontePagadora;
	}
	
	/**
	 * Uses the proId of the processo held in fontePagadora, matching the path that getForeignKey
	 * returns; with no processo set, the parent's value is used.
	 */
	@Override
	public int getIdValueForeign() 
	{
		if(this.fontePagadora != null)
			return ((Processo)this.fontePagadora).getProId(); 
		
		return super.getIdValueForeign();
	}	
	
	/**
	 * The entity path that is paired with getIdValueForeign when filtering beneficiaries by their
	 * processo.
	 */
	@Override
	public String getForeignKey() 
	{
		return "processo.proId";
	}

	/**
	 * Casts to BeneficiarioProcesso and relies on the parent's existe check.
	 */
	@Override
	public IBeneficiario existeBeneficiario(IBeneficiario beneficiario) 
	{
		return existe((BeneficiarioProcesso) beneficiario);
	}
	
	/**
	 * Lists the beneficiaries of one processo, each built through a constructor expression over
	 * nine fields. JPQL constructor expressions return new objects made from those values, not
	 * entities managed by the query.
	 */
	@SuppressWarnings("unchecked")
	public List<BeneficiarioProcesso> pesquisarBeneficiarios(int idProc)
	{
		String jpql = "select new BeneficiarioProcesso(bp.bprId,\t" +
														"bp.codigoReceita,\t" +
														"bp.pessoa,\t" +
														"bp.processo,\t" +
														"bp.dataLaudo,\t" +
														"bp.inMolestia,\t" +
														"bp.bprIsentos,\t" +
														"bp.bprRendimentos,\t" +
														"bp.bprJudiciais) " +
						"from BeneficiarioProcesso bp " + 
						"where (bp.processo.proId = " + idProc + ")";
		return findByJPQL(jpql);
	}
	
	
	/**
	 * Pesquisa os beneficiários para popular o grid de beneficiários.
	 */
	@Override
	public List<? extends IBeneficiario> pesquisarBeneficiarios(int idPessoa, String codigoReceita, String numeroDocumento,
			ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, int idPai, boolean limitarRegistros) 
	{
		// Hands off to the ten-argument search with a plain select and an empty where clause and
		// keeps the caller's idPessoa; a value of -1 there turns the person filter off.
		return pesquisarBeneficiarios(idPessoa, codigoReceita, numeroDocumento,
				tipoPesquisaNI, nome, tipoPesquisaNome, idPai, "select bp from BeneficiarioProcesso bp", "", limitarRegistros );	
	}
	
	@Override
	public List<? extends IBeneficiario> pesquisarBeneficiarios(String codigoReceita, String numeroDocumento, 
																ETipoPesquisaNI tipoPesquisaNI, String nome, 
																ETipoPesquisaNome tipoPesquisaNome, int idPai, boolean limitarRegistros )
	{
		// Passes -1 as idPessoa, which disables the person filter so that numeroDocumento can
		// filter instead.
		return pesquisarBeneficiarios(-1, codigoReceita, numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, idPai, limitarRegistros);
	}	
	
	/**
	 * Filters by person id and by processo id, and zero for either one skips that filter; the
	 * 'where 1=1' base lets every optional clause start with 'and'. Parameters are bound under the
	 * same zero tests, so each appended clause has its value. With limitarRegistros the list is
	 * capped at Constantes.LIMITE_REGISTROS.
	 */
	public List<? extends IBeneficiario> pesquisarBeneficiarios(int id, int idPai, boolean limitarRegistros)
	{
		StringBuilder select = new StringBuilder(" select bd from BeneficiarioProcesso bd where 1=1 ");
		
		if(id != 0)
			select.append(" and bd.pessoa.pesId = :id ");
    	
		if(idPai != 0)
			select.append(" and bd.processo.proId = :idProcesso ");
		
		TypedQuery<BeneficiarioProcesso> query = getEntityManager().createQuery(select.toString(), BeneficiarioProcesso.class);
		
	    if(limitarRegistros)
	    	query.setMaxResults(Constantes.LIMITE_REGISTROS);
		
		if (id != 0)
			query.setParameter("id", id);
		
	    if (idPai != 0)
	    	query.setParameter("idProcesso", idPai);
	    
	    try {
	    	return query.getResultList();    
	    }
	    catch (NoResultException e) {
	    	return null;
	    }
		
	}
	
	/**
	 * Pesquisa os beneficiários ordenados pelo código de receita.
	 */
	public List<? extends IBeneficiario> pesquisarBeneficiariosOrdenadoComprovante(int id, boolean limitarRegistros)
	{
		// Uses the same optional person filter as the search above but has no processo filter; the
		// order by is appended after it, so rows come back sorted by the revenue-code string.
		StringBuilder select = new StringBuilder(" select bd from BeneficiarioProcesso bd where 1=1 ");
		
		if(id != 0)
		{
			select.append(" and bd.pessoa.pesId = :id ");
		}

		select.append("order by bd.codigoReceita.codReceita");
		
		TypedQuery<BeneficiarioProcesso> query = getEntityManager().createQuery(select.toString(), BeneficiarioProcesso.class);
		
	    if(limitarRegistros)
	    	query.setMaxResults(Constantes.LIMITE_REGISTROS);
		
		if (id != 0)
			query.setParameter("id", id);
		
	    try {
	    	return query.getResultList();    
	    }
	    catch (NoResultException e) {
	    	return null;
	    }
	}

	@Override
	public List<? extends IBeneficiario> pesquisarBeneficiariosComPADependente(String codigoReceita, String numeroDocumento,
			ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, int idPai,
			boolean limitarRegistros, EViewOption visao) 
	{
		String sql = " select distinct bp ";
		String where = "";
		if (visao.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM))
		{
			sql += " from BeneficiarioProcesso bp, BprRendimento bprr, PaDependentes pad ";
			where = " bp.bprId = bprr.beneficiarioProcesso.bprId " +
					"  and bprr.beneficiarioProcesso.bprId = pad.bprRendimento.beneficiarioProcesso.bprId ";
		}
		else if (visao.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM))
		{
			sql += " from BeneficiarioProcesso bp, BprJudicial bprr, PaDependentes pad ";
			where = " bp.bprId = bprr.beneficiarioProcesso.bprId " +
					"  and bprr.beneficiarioProcesso.bprId = pad.bprJudicial.beneficiarioProcesso.bprId ";
		}
		 
		return pesquisarBeneficiarios(codigoReceita, numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, 
				idPai, sql, where, limitarRegistros);
	}
	
	@Override
	public List<? extends IBeneficiario> pesquisarBeneficiariosComPrevidencia(String codigoReceita, String numeroDocumento,
			ETipoPesquisaNI tipoPesquisaNI, String nmNmEmpr, ETipoPesquisaNome tipoPesquisaNome, int idPai,
			boolean limitarRegistros, EViewOption visao) 
	{
		String sql = " select distinct bp ";
		String where = "";
		
		if (visao.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV))
		{
			sql += " from BeneficiarioProcesso bp, BprRendimento bprr, PpValores ppv ";
			where = " bp.bprId = bprr.beneficiarioProcesso.bprId " +
					"  and bprr.beneficiarioProcesso.bprId = ppv.bprRendimento.beneficiarioProcesso.bprId ";
		}
		else if (visao.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV))
		{
			sql += " from BeneficiarioProcesso bp, BprJudicial bprr, PpValores ppv ";
			where = " bp.bprId = bprr.beneficiarioProcesso.bprId " +
					"  and bprr.beneficiarioProcesso.bprId = ppv.bprJudicial.beneficiarioProcesso.bprId ";
		}
		 
		return pesquisarBeneficiarios(codigoReceita, numeroDocumento, tipoPesquisaNI, nmNmEmpr, tipoPesquisaNome, 
				idPai, sql, where, limitarRegistros);
	}
	
	/**
	 * Builds the where clause one filter at a time, each joined with 'and' when something already
	 * precedes it, then binds parameters under the same tests. Clause and binding must stay in
	 * step, since a named parameter with no value, or a value for a parameter the query lacks,
	 * makes the query fail. The three text arguments are trimmed first, so null for any of them
	 * throws NullPointerException.
	 */
	public List<? extends IBeneficiario> pesquisarBeneficiarios(int idPessoa, String codigoReceita, String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI,
																String nome, ETipoPesquisaNome tipoPesquisaNome, int idPai, 
																String select, String where, boolean limitarRegistros)
	{
		// limpa as Strings para a query	
		codigoReceita = codigoReceita.trim();
		numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
		nome = nome.trim();
	
		if (!codigoReceita.isEmpty())
		{
			if (where.length() != 0)
				where += " and ";
			
			where += " bp.codigoReceita.codReceita = :codReceita ";
		}		
		
		// An idPessoa of -1 or below means no person filter, and only then can the document number
		// filter. Zero is a real filter value here, unlike idPai below.
		if(idPessoa > -1)
		{
			if (where.length() != 0)
				where += " and ";
			where += " bp.pessoa.pesId = :idPessoa ";
		}
		else if (!numeroDocumento.isEmpty())
		{
			if (where.length() != 0)
				where += " and ";
			
			// The three exact-match types compare with '='; every other type uses LIKE. Example:
			// PARTE_INICIAL_CPF with '123' gets a LIKE clause, binds '123%' further down and also
			// restricts the person to tipo 1.
			if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO ||
				tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF ||
				tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ)
				where += " bp.pessoa.numeroDocumento = :numeroDocumento ";
			else
				where += " bp.pessoa.numeroDocumento LIKE :numeroDocumento ";
					
			if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CPF)
			{
				if (where.length() != 0)
					where += " and ";
				
				where += " bp.pessoa.tipo = 1 ";
			}
			else if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CNPJ)
			{
				if (where.length() != 0)
					where += " and ";

				where += " bp.pessoa.tipo = 2 ";
			}
		}

		// These type clauses are added even when no document number was given, so SOMENTE_PF alone
		// lists the beneficiaries of every tipo 1 person. With a number, SOMENTE_PF yields both
		// the equality clause and the tipo clause.
		if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF)
		{
			if (where.length() != 0)
				where += " and ";
			
			where += " bp.pessoa.tipo = 1 ";
		}
		else if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ)
		{
			if (where.length() != 0)
				where += " and ";
			
			where += " bp.pessoa.tipo = 2 ";
		}

		// ETipoPesquisaNome.condicaoNome chooses the name clause for the search type, and the
		// switch further down binds its parameters.
		if (!nome.isEmpty())
		{
			 if (where.length() != 0)
				 where += " and ";
			
			where += ETipoPesquisaNome.condicaoNome(" bp.pessoa.nome LIKE :nome ", "nome", tipoPesquisaNome, nome);
		}
		
		// Zero for idPai means no processo filter.
		if (idPai != 0)
		{
			if (where.length() != 0)
				where += " and ";
			
			where += " bp.processo.proId = :idProcesso ";
		}
		
		// With no filters at all the bare select is used; otherwise ' where ' joins it to the
		// clauses. Example: codigoReceita 'ABC' and idPai 7, with no person, number or name, yield
		// '... where bp.codigoReceita.codReceita = :codReceita and bp.processo.proId =
		// :idProcesso'.
		String sqlQuery;
		if (where.length() == 0)
			sqlQuery = select;
		else
			sqlQuery = select + " where " + where;
    	
		TypedQuery<BeneficiarioProcesso> query = getEntityManager().createQuery(sqlQuery, BeneficiarioProcesso.class);
		
	    if(limitarRegistros)
	    	query.setMaxResults(Constantes.LIMITE_REGISTROS);
		
		if (!codigoReceita.isEmpty())
			query.setParameter("codReceita", codigoReceita);
		
		// Binding follows the same precedence as the clauses above: a person id wins over the
		// document number.
		if(idPessoa > -1)
			query.setParameter("idPessoa", idPessoa);
		else if (!numeroDocumento.isEmpty()) 
		{
			// The two prefix types append '%', so '123' matches every number that starts with 123;
			// the exact types bind the cleaned number as it is.
			switch (tipoPesquisaNI) 
			{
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
		
		if (!nome.isEmpty()) 
		{
			// Equal types bind the whole trimmed name and initial-part types append '%'.
			// First-word types keep only the text before the first space, so 'ANA MARIA' binds
			// 'ANA%'.
			switch (tipoPesquisaNome) 
			{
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
				String primeiraPalavra = nome.split(" ")[0];
				query.setParameter("nome", primeiraPalavra + "%");
				break;
	
			case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				// Each word is bound on its own, so "BETA GAMA" binds "%BETA%" and "%GAMA%" and also
				// matches "GAMA BETA".
				ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
				break;

			default:
				break;
			}
		}
		
		if (idPai != 0)
			query.setParameter("idProcesso", idPai);
        
		try 
		{
			return query.getResultList();    
		}
		catch (NoResultException e) 
		{
			return null;
		}
		
	}	
	
	public List<? extends IBeneficiario> pesquisarBeneficiarios(String codigoReceita, String numeroDocumento, 
			ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, int idPai,  
			String select, String where, boolean limitarRegistros)
	{
		return pesquisarBeneficiarios(-1, codigoReceita, numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, idPai, limitarRegistros);
	}
	
	/**
	 * Finds the one beneficiary with this person, revenue code and processo, taking the processo
	 * from the argument, which must be a BeneficiarioProcesso. No match returns null; more than
	 * one makes getSingleResult throw NonUniqueResultException, which is not caught here.
	 */
	public IBeneficiario pesquisarBenef(Pessoa pessoa, IBeneficiario beneficiario) 
	{
		String sql = "select bd from BeneficiarioProcesso bd where  bd.pessoa.pesId = :pesId and  bd.codigoReceita.codReceita = :codReceita and  bd.processo.proId = :proId";
		TypedQuery<BeneficiarioProcesso> query = getEntityManager().createQuery(sql, BeneficiarioProcesso.class);
		query.setParameter("pesId",  pessoa.getPesId());
		query.setParameter("codReceita",  beneficiario.getCodigoReceita().getCodReceita());
		query.setParameter("proId",  ((BeneficiarioProcesso) beneficiario).getProcesso().getProId());
		
		try { 
			return query.getSingleResult(); 
		}
		catch (NoResultException e) 
		{
			return null;
		}
	}	
	
	/**
	 * Only the 'PROC' block is written by this class; any other idLinha returns false without
	 * writing anything.
	 */
	public boolean saveToStrings(Dirfs dirfs, String idLinha, String arquivo)
	{
		if (idLinha.equals("PROC"))
		{
			GeraLinhaPROC(dirfs, arquivo);
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean loadFromString(List<String> linhaTxt, IBeneficiario beneficiario) 
	{
		return loadFromString(linhaTxt, (BeneficiarioProcesso) beneficiario);
	}

	/**
	 * Importação de registros .txt
	 * @param linhaTxt lista com a String splitada
	 * @param beneficiarioProcesso Beneficiario que esta sendo processado.
	 * @return Se a linha foi processada ou nao
	 */
	public boolean loadFromString(List<String> linhaTxt, BeneficiarioProcesso beneficiarioProcesso)
	{
		// IDREC lines need the three-argument form with a non-null dirfs, since loadLinhaIDREC
		// reads the declaration's ano-calendario.
		return loadFromString(linhaTxt, beneficiarioProcesso, null);
	}
	

	/**
	 * Importação de registros .txt
	 * @param linhaTxt lista com a String splitada
	 * @param beneficiarioProcesso Beneficiario que esta sendo processado.
	 * @param dirfs Declaração com o ano-calendário
	 * @return Se a linha foi processada ou nao
	 */
	public boolean loadFromString(List<String> linhaTxt, BeneficiarioProcesso beneficiarioProcesso, Dirfs dirfs)
	{
		boolean importou = false;
		// Field 0 names the record and is upper-cased before Enum.valueOf, so 'rtrt' is accepted,
		// while a name with no ERegImportacao constant throws IllegalArgumentException. Constants
		// that have no case below leave importou false.
		ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());
		switch (tipoRegistro)
		{
			case IDREC:
				importou = loadLinhaIDREC(linhaTxt, beneficiarioProcesso, dirfs);
				break;
			case BPFPROC:
				importou = loadLinhaBPFPROC(linhaTxt, beneficiarioProcesso);		
				break;
			case BPJPROC:
				importou = loadLinhaBPJPROC(linhaTxt, beneficiarioProcesso);
				break;
			case RTRT:
				importou = loadLinhaRTRT(linhaTxt, beneficiarioProcesso);
				break;
			case RTPO:
				importou = loadLinhaRTPO(linhaTxt, beneficiarioProcesso);
				break;
			case RTPP:
				importou = loadLinhaRTPP(linhaTxt, beneficiarioProcesso);
				break;
			case RTFA:
				importou = loadLinhaRTFA(linhaTxt, beneficiarioProcesso);
				break;
			case RTSP:
				importou = loadLinhaRTSP(linhaTxt, beneficiarioProcesso);
				break;
			case RTDP:
				importou = loadLinhaRTDP(linhaTxt, beneficiarioProcesso);
				break;
			case RTDS:
				importou = loadLinhaRTDS(linhaTxt, beneficiarioProcesso);
				break;
			case RTPA:
				importou = loadLinhaRTPA(linhaTxt, beneficiarioProcesso);
				break;
			case RTIRF:
				importou = loadLinhaRTIRF(linhaTxt, beneficiarioProcesso);
				break;
			case CJAC:
				importou = loadLinhaCJAC(linhaTxt, beneficiarioProcesso);
				break;
			case CJAA:
				importou = loadLinhaCJAA(linhaTxt, beneficiarioProcesso);
				break;
			case ESRT:
				importou = loadLinhaESRT(linhaTxt, beneficiarioProcesso);
				break;
			case ESPO:
				importou = loadLinhaESPO(linhaTxt, beneficiarioProcesso);
				break;
			case ESPP:
				importou = loadLinhaESPP(linhaTxt, beneficiarioProcesso);
				break;
			case ESFA:
				importou = loadLinhaESFA(linhaTxt, beneficiarioProcesso);
				break;
			case ESSP:
				importou = loadLinhaESSP(linhaTxt, beneficiarioProcesso);
				break;
			case ESDP:
				importou = loadLinhaESDP(linhaTxt, beneficiarioProcesso);
				break;
			case ESDS:
				importou = loadLinhaESDS(linhaTxt, beneficiarioProcesso);
				break;
			case ESPA:
				importou = loadLinhaESPA(linhaTxt, beneficiarioProcesso);
				break;
			case ESIR:
				importou = loadLinhaESIR(linhaTxt, beneficiarioProcesso);
				break;
			case ESDJ:
				importou = loadLinhaESDJ(linhaTxt, beneficiarioProcesso);
				break;
			case RIMOG:
				importou = loadLinhaRIMOG(linhaTxt, beneficiarioProcesso);
				break;
			case RIRSR:
				importou = loadLinhaRIRSR(linhaTxt, beneficiarioProcesso);		
				break;
			case RIJMRE:
				importou = loadLinhaRIJMRE(linhaTxt, beneficiarioProcesso);
				break;
			default:
				break;
		}
		return importou;
	}
	
	/**
	 * Like every monthly loader below, fields 1 to 12 hold January to December and field 13 holds
	 * the 13th amount, each in centavos and divided by 100. A field parsed as 125050 gives 1250.5.
	 * A line with fewer than 14 fields throws IndexOutOfBoundsException.
	 */
	private boolean loadLinhaRTPP(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprRendimentos().setVlContribPPJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribPPFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribPPMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribPPAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribPPMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribPPJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribPPJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribPPAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribPPSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribPPOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribPPNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribPPDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribPP13(Utils.ToDouble(strings.get(13)) / 100);
		
		return true;
	}

	/**
	 * Fills the rendimento row's FAPI contributions, the column that export writes as RTFA when
	 * its sum is positive.
	 */
	private boolean loadLinhaRTFA(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprRendimentos().setVlContribFAPIJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribFAPIFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribFAPIMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribFAPIAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribFAPIMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribFAPIJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribFAPIJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribFAPIAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribFAPISet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribFAPIOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribFAPINov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribFAPIDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribFAPI13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}

	/**
	 * Fills the rendimento row's SP contributions, the column that export writes as RTSP.
	 */
	private boolean loadLinhaRTSP(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprRendimentos().setVlContribSPJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribSPFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribSPMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribSPAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribSPMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribSPJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribSPJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribSPAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribSPSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribSPOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribSPNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribSPDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlContribSP13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}

	/**
	 * Same PP column as RTPP, but on the judicial row; export writes it as ESPP only for subjudice
	 * codes.
	 */
	private boolean loadLinhaESPP(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprJudiciais().setVlContribPPJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribPPFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribPPMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribPPAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribPPMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribPPJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribPPJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribPPAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribPPSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribPPOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribPPNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribPPDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribPP13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}

	/**
	 * Judicial-row FAPI contributions, written back as ESFA only for subjudice codes.
	 */
	private boolean loadLinhaESFA(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprJudiciais().setVlContribFAPIJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribFAPIFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribFAPIMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribFAPIAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribFAPIMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribFAPIJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribFAPIJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribFAPIAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribFAPISet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribFAPIOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribFAPINov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribFAPIDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribFAPI13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}

	/**
	 * Judicial-row SP contributions, written back as ESSP only for subjudice codes.
	 */
	private boolean loadLinhaESSP(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprJudiciais().setVlContribSPJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribSPFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribSPMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribSPAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribSPMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribSPJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribSPJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribSPAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribSPSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribSPOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribSPNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribSPDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlContribSP13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}

	private boolean loadLinhaRIMOG(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		// Reading these values also sets the molestia flag to SIM, which is the flag
		// GeraLinhaBPFPROC checks before writing RIMOG, so a re-export keeps these amounts.
		beneficiarioProcesso.setInMolestia(EMolestia.SIM.toChar());

		beneficiarioProcesso.getBprRendimentos().setVlMolestiaJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlMolestiaFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlMolestiaMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlMolestiaAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlMolestiaMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlMolestiaJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlMolestiaJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlMolestiaAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlMolestiaSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlMolestiaOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlMolestiaNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlMolestiaDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlMolestia13(Utils.ToDouble(strings.get(13)) / 100);
		
		return true;
	}

	/**
	 * A single annual amount in field 1, in centavos; export writes it back only when positive,
	 * multiplied by 100.
	 */
	private boolean loadLinhaRIRSR(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprIsentos().setVlAnualSemRetencaoIrFonte(Utils.ToDouble(strings.get(1)) / 100);

		return true;
	}

	/**
	 * Fills the isento row's monthly values, which export writes back through bprIsentoBC under
	 * ECamposIsencao.ISENCAO_JUROS_ATRASO_REMUNERACAO.
	 */
	private boolean loadLinhaRIJMRE(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprIsentos().setVlJurosAtrasoRemunJan(Utils.ToDouble(strings.get(1))/100);
		beneficiarioProcesso.getBprIsentos().setVlJurosAtrasoRemunFev(Utils.ToDouble(strings.get(2))/100);
		beneficiarioProcesso.getBprIsentos().setVlJurosAtrasoRemunMar(Utils.ToDouble(strings.get(3))/100);
		beneficiarioProcesso.getBprIsentos().setVlJurosAtrasoRemunAbr(Utils.ToDouble(strings.get(4))/100);
		beneficiarioProcesso.getBprIsentos().setVlJurosAtrasoRemunMai(Utils.ToDouble(strings.get(5))/100);
		beneficiarioProcesso.getBprIsentos().setVlJurosAtrasoRemunJun(Utils.ToDouble(strings.get(6))/100);
		beneficiarioProcesso.getBprIsentos().setVlJurosAtrasoRemunJul(Utils.ToDouble(strings.get(7))/100);
		beneficiarioProcesso.getBprIsentos().setVlJurosAtrasoRemunAgo(Utils.ToDouble(strings.get(8))/100);
		beneficiarioProcesso.getBprIsentos().setVlJurosAtrasoRemunSet(Utils.ToDouble(strings.get(9))/100);
		beneficiarioProcesso.getBprIsentos().setVlJurosAtrasoRemunOut(Utils.ToDouble(strings.get(10))/100);
		beneficiarioProcesso.getBprIsentos().setVlJurosAtrasoRemunNov(Utils.ToDouble(strings.get(11))/100);
		beneficiarioProcesso.getBprIsentos().setVlJurosAtrasoRemunDez(Utils.ToDouble(strings.get(12))/100);
		beneficiarioProcesso.getBprIsentos().setVlJurosAtrasoRemun13(Utils.ToDouble(strings.get(13))/100);
		
		return true;
	}

	/**
	 * Judicial deposit values, the column that export writes as ESDJ.
	 */
	private boolean loadLinhaESDJ(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprJudiciais().setVlDepositoJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDepositoFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDepositoMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDepositoAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDepositoMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDepositoJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDepositoJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDepositoAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDepositoSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDepositoOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDepositoNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDepositoDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeposito13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}

	/**
	 * Judicial withheld values; on export the ESIR call's return value is what feeds
	 * totalVlIRRFBenefJustica.
	 */
	private boolean loadLinhaESIR(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprJudiciais().setVlRetidoJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRetidoFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRetidoMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRetidoAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRetidoMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRetidoJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRetidoJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRetidoAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRetidoSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRetidoOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRetidoNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRetidoDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRetido13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}

	/**
	 * Judicial dependent deductions, written back as ESDP.
	 */
	private boolean loadLinhaESDP(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoDpJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoDpFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoDpMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoDpAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoDpMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoDpJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoDpJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoDpAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoDpSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoDpOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoDpNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoDpDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoDp13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}

	/**
	 * Judicial simplified-discount values, written back as ESDS.
	 */
	private boolean loadLinhaESDS(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprJudiciais().setVlDescontoSimplifJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDescontoSimplifFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDescontoSimplifMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDescontoSimplifAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDescontoSimplifMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDescontoSimplifJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDescontoSimplifJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDescontoSimplifAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDescontoSimplifSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDescontoSimplifOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDescontoSimplifNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDescontoSimplifDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDescontoSimplif13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}

	/**
	 * Judicial official-pension deductions, written back as ESPO.
	 */
	private boolean loadLinhaESPO(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPoJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPoFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPoMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPoAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPoMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPoJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPoJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPoAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPoSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPoOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPoNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPoDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPo13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}

	/**
	 * Judicial taxable income, written back as ESRT, the first ES line in each PF judicial block.
	 */
	private boolean loadLinhaESRT(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprJudiciais().setVlRendimeJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRendimeFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRendimeMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRendimeAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRendimeMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRendimeJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRendimeJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRendimeAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRendimeSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRendimeOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRendimeNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRendimeDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlRendime13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}

	/**
	 * Judicial compensation values tied to earlier years, written back as CJAA ahead of the ES
	 * lines.
	 */
	private boolean loadLinhaCJAA(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{	
		beneficiarioProcesso.getBprJudiciais().setVlAnoanteriorJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoanteriorFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoanteriorMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoanteriorAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoanteriorMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoanteriorJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoanteriorJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoanteriorAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoanteriorSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoanteriorOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoanteriorNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoanteriorDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoanterior13(Utils.ToDouble(strings.get(13)) / 100);
		
		return true;
	}

	/**
	 * Judicial compensation values for the calendar year, written back as CJAC right after CJAA.
	 */
	private boolean loadLinhaCJAC(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{	
		beneficiarioProcesso.getBprJudiciais().setVlAnoatualJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoatualFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoatualMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoatualAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoatualMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoatualJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoatualJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoatualAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoatualSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoatualOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoatualNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoatualDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlAnoatual13(Utils.ToDouble(strings.get(13)) / 100);
		
		return true;
	}
	
	/**
	 * Rendimento withheld values; on export the RTIRF call's return value feeds
	 * totalVlRetidoBenefJustica, for both PF and PJ beneficiaries.
	 */
	private boolean loadLinhaRTIRF(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprRendimentos().setVlRetidoJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRetidoFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRetidoMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRetidoAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRetidoMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRetidoJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRetidoJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRetidoAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRetidoSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRetidoOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRetidoNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRetidoDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRetido13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}
	
	/**
	 * Rendimento dependent deductions, written back as RTDP for PF beneficiaries only.
	 */
	private boolean loadLinhaRTDP(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoDpJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoDpFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoDpMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoDpAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoDpMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoDpJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoDpJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoDpAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoDpSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoDpOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoDpNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoDpDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoDp13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}
	
	/**
	 * Rendimento simplified-discount values, written back as RTDS for PF beneficiaries only.
	 */
	private boolean loadLinhaRTDS(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprRendimentos().setVlDescontoSimplifJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDescontoSimplifFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDescontoSimplifMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDescontoSimplifAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDescontoSimplifMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDescontoSimplifJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDescontoSimplifJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDescontoSimplifAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDescontoSimplifSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDescontoSimplifOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDescontoSimplifNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDescontoSimplifDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDescontoSimplif13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}
	
	/**
	 * Rendimento official-pension deductions, written back as RTPO for PF beneficiaries only.
	 */
	private boolean loadLinhaRTPO(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPoJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPoFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPoMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPoAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPoMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPoJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPoJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPoAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPoSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPoOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPoNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPoDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPo13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}
	
	/**
	 * Rendimento alimony deductions; export writes RTPA from the alimony column through
	 * getValorConcatenado, and only when its sum is positive.
	 */
	private boolean loadLinhaRTPA(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPaJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPaFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPaMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPaAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPaMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPaJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPaJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPaAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPaSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPaOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPaNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPaDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlDeducaoPa13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}
	
	/**
	 * Judicial alimony deductions, written back as ESPA only for subjudice codes.
	 */
	private boolean loadLinhaESPA(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPaJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPaFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPaMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPaAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPaMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPaJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPaJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPaAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPaSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPaOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPaNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPaDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprJudiciais().setVlDeducaoPa13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}
	
	/**
	 * Rendimento taxable income, written back as RTRT for both PF and PJ beneficiaries.
	 */
	private boolean loadLinhaRTRT(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		// os valores chegam em centavos e são convertidos para reais
		beneficiarioProcesso.getBprRendimentos().setVlRendimeJan(Utils.ToDouble(strings.get(1)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRendimeFev(Utils.ToDouble(strings.get(2)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRendimeMar(Utils.ToDouble(strings.get(3)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRendimeAbr(Utils.ToDouble(strings.get(4)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRendimeMai(Utils.ToDouble(strings.get(5)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRendimeJun(Utils.ToDouble(strings.get(6)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRendimeJul(Utils.ToDouble(strings.get(7)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRendimeAgo(Utils.ToDouble(strings.get(8)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRendimeSet(Utils.ToDouble(strings.get(9)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRendimeOut(Utils.ToDouble(strings.get(10)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRendimeNov(Utils.ToDouble(strings.get(11)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRendimeDez(Utils.ToDouble(strings.get(12)) / 100);
		beneficiarioProcesso.getBprRendimentos().setVlRendime13(Utils.ToDouble(strings.get(13)) / 100);
	
		return true;
	}
	
	/**
	 * Marks the person as PJ and takes the number from field 1 and the name from field 2 through
	 * removerEspacos; unlike BPFPROC there is no laudo field, so the molestia flag is untouched.
	 */
	private boolean loadLinhaBPJPROC(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getPessoa().setTipo(ETipoNi.PJ.getTipoNi());
		beneficiarioProcesso.getPessoa().setNumeroDocumento(strings.get(1));
		beneficiarioProcesso.getPessoa().setNome(UtilitariosString.removerEspacos(strings.get(2)));
		
		return true;
	}
	
	private boolean loadLinhaBPFPROC(List<String> strings, BeneficiarioProcesso beneficiarioProcesso)
	{
		beneficiarioProcesso.getPessoa().setTipo(ETipoNi.PF.getTipoNi());
		beneficiarioProcesso.getPessoa().setNumeroDocumento(strings.get(1));
		beneficiarioProcesso.getPessoa().setNome(UtilitariosString.removerEspacos(strings.get(2)));

		// Field 3 is the laudo date, so the line needs at least four fields. Blank sets molestia
		// NAO; exactly 8 characters sets SIM and stores the date through desinverterDataEFormatar;
		// any other non-blank length leaves flag and date as they were. The length test uses the
		// untrimmed field while the conversion trims it.
		if(!strings.get(3).trim().isEmpty())
		{
			if(strings.get(3).length() == 8)
			{
				beneficiarioProcesso.setInMolestia(EMolestia.SIM.toChar());
				beneficiarioProcesso.setDataLaudo(UtilsData.desinverterDataEFormatar(strings.get(3).trim()));
			}
		}
		else
			beneficiarioProcesso.setInMolestia(EMolestia.NAO.toChar());
				
		return true;
	}
	
	/**
	 * Looks up the code in field 1 among processo codes for the declaration's ano-calendario. An
	 * unknown code leaves the beneficiary's code unchanged but still returns true, and a new DAO
	 * is made for every IDREC line.
	 */
	private boolean loadLinhaIDREC(List<String> strings, BeneficiarioProcesso beneficiarioProcesso, Dirfs dirfs)
	{
		CodigoReceitaDAO codReceitaDAO = new CodigoReceitaDAO();
		
		CodigoReceita codReceita = codReceitaDAO.findByCodigoReceita(strings.get(1), dirfs.getAnoCalendario(), ETipoFontePagadora.PROCESSO);
		if(codReceita != null)
			beneficiarioProcesso.setCodigoReceita(codReceita);
		
		return true;
	}
	
	private void GeraLinhaPROC(Dirfs dirfs, String arquivo)
	{
		// Each row is read by position: processo id, type, number, PF/PJ marker, document, name
		// and a Double amount, so the query behind getCodigosProcesso and these casts must change
		// together. One list collects the lines for all processos, and the PROC line stays in it
		// until GeraLinhaIDREC appends it with its first flush.
		List<Object[]> lista = getCodigosProcesso(dirfs.getAnoCalendario());
		List<String> linhas = new ArrayList<String>();
		
		if (lista.size() > 0)
		{
			for (Object[] obj : lista)
			{
				Integer proId = (Integer)obj[0];
				String TipoProcesso = (String)obj[1];
				String NrProcesso = (String)obj[2];
				String InPfPj = (String)obj[3];
				String numeroDocumento = (String)obj[4];
				String nome = (String)obj[5];
				// The amount becomes whole centavos and zero leaves the field empty: 1234.56 gives
				// '123456' and 0.0 gives ''. String.format with %.0f rounds instead of truncating.
				Double valor = ((Double)obj[6]) * 100;
				String valorStr = valor == 0 ? "" : String.format("%.0f", valor);
				
				// Pipe-delimited, with a '|' after every field, the amount included.
				linhas.add(String.format("%s|%s|%s|%s|%s|%s|%s|", 
											"PROC", TipoProcesso, NrProcesso, InPfPj, numeroDocumento, nome, valorStr ));
				
				GeraLinhaIDREC(dirfs, proId, linhas, arquivo);
				
				// Progress moves once per processo, and the beneficiary loops also move it once
				// per beneficiary.
				Utils.getProgressoTarefa().avancar();
			}
		}
	}
	
	/**
	 * For each revenue code of the processo this adds an IDREC line, then the PF block when the
	 * code's marker is F or A, flushes, then the PJ block when it is J or A, and flushes again. So
	 * within one code every BPFPROC group comes before every BPJPROC group, and each flush also
	 * writes lines a callee left below its chunk threshold.
	 */
	private void GeraLinhaIDREC(Dirfs dirfs, Integer proId, List<String> strings, String arquivo)
	{
		// Processo
		List<Object[]> lista = getCodigosBeneficiariosProcesso(proId, dirfs.getAnoCalendario());
		
		for (Object[] obj : lista)
		{
			String codigoReceita = (String)obj[0];
			int cdrId = (Integer)obj[1];
			// The code entity supplies the PF/PJ marker, the subjudice flag and the exempt-income
			// list used below; it is looked up by code text and declaration year, while cdrId is
			// used only to select beneficiaries.
			CodigoReceita codRec =  codReceitaBC.findByCodigoReceita(codigoReceita, dirfs.getAnoCalendario(), ETipoFontePagadora.PROCESSO);
			
			strings.add(String.format("%s|%s|", "IDREC", codigoReceita));
			
			if (codRec.getPfPjAmbos().equals("F") || codRec.getPfPjAmbos().equals("A"))
				GeraLinhaBPFPROC(strings, arquivo, proId, cdrId, codRec.getSubjudice(), codRec.getRendimentosIsentos(), dirfs.getAnoCalendario());
			UtilsFile.appendToFile(arquivo, strings);
			// Clearing after each append keeps lines from being written twice, because the same
			// list is reused by the PJ block and by the next code.
			strings.clear();
			
			if (codRec.getPfPjAmbos().equals("J") || codRec.getPfPjAmbos().equals("A"))
				GeraLinhaBPJPROC(strings, arquivo, proId, cdrId);
			UtilsFile.appendToFile(arquivo, strings);
			strings.clear();
		}
	}
	
	/**
	 * The ids of the PF beneficiaries for this code and processo are fetched once and then paged.
	 * Each pass of the hasPages loop loads one batch through getBenefProcessoSemFiltrarPorNI,
	 * relying on the pagination state that initPagination set from the page size and the id count.
	 */
	private void GeraLinhaBPFPROC(List<String> strings, String arquivo, Integer proId, int cdrId, String subjudice, String rendimentosIsentos, String anoReferencia)
	{
		boolean existeRendimento = false;
		boolean existeJudicial = false;
		double somaVlRetido = 0;
		double somaVlIRRF = 0;
		double valor = 0;
		
		// One stopwatch spans the whole method, so every debug print shows the time since the
		// method started, not the time per batch.
		Cronometer cron = new Cronometer();
		cron.start();
		if (UtilsIni.isLogDebug())
			System.out.println("--inicio-- getCountBeneficiarioProcesso(PF)");
				
		List<Integer> ids = obterIds(cdrId, proId, ETipoNi.PF);
		if (UtilsIni.isLogDebug())
			System.out.println("--fim-- getCountBeneficiarioProcesso(PF): " + ids.size() + " registros : " + cron.getElapsed() + " ms");
		
		initPagination(Constantes.TAMANHO_PAGINA_SELECT_IN, ids.size());
		
		while (hasPages()) 
		{
			if (UtilsIni.isLogDebug())
				System.out.println("--inicio-- getBeneficiariosProcesso(codigoReceitaId) - PF : (" + cdrId + ")");
			
			List<BeneficiarioProcesso> lista = getBenefProcessoSemFiltrarPorNI(ids);
			if (UtilsIni.isLogDebug())
				System.out.println("--fim-- getBeneficiariosProcesso (" + lista.size() + " registros : " + cron.getElapsed() + " ms");
			
			for (BeneficiarioProcesso beneficiarioPr : lista)
			{
				// Rendimentos			
				BprRendimento rendimentos = null;
				if (beneficiarioPr.getBprRendimentos() != null)
					rendimentos = beneficiarioPr.getBprRendimentos();
				existeRendimento = rendimentos != null;
						
				// Isentos				
				BprIsento isentos = null;
				if (beneficiarioPr.getBprIsentos() != null)
					isentos = beneficiarioPr.getBprIsentos();
				
				// Judicial
				BprJudicial judiciais = null;
				if (beneficiarioPr.getBprJudiciais() != null)
					judiciais = beneficiarioPr.getBprJudiciais();				
				// Judicial lines are written only for codes whose subjudice flag is 'T' and that
				// also have a judicial row. Other codes skip every CJ and ES line and the judicial
				// alimony and pension-fund lines, even when judicial data exists.
				existeJudicial = subjudice.equals("T") && judiciais != null; // sujudice
		
				String dataString = "";
				// The laudo date goes out only when the code's exempt-income list contains the
				// molestia key and the laudo year is not after anoReferencia; otherwise the slot
				// is empty. Example: a laudo one year after the reference year gives an empty
				// field, while the same year or earlier writes the date in the inverted form that
				// BPFPROC import reads back.
				if (rendimentosIsentos != null &&
					rendimentosIsentos.contains(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA.getKey()) &&
						beneficiarioPr.getDataLaudo() != null &&
						!beneficiarioPr.getDataLaudo().isEmpty())
				{
					String anoStr = UtilsData.getAno(beneficiarioPr.getDataLaudo());
					if (!anoStr.isEmpty() && Integer.valueOf(anoStr) <= Integer.valueOf(anoReferencia))
					{						
						dataString = UtilsData.inverterDataSemFormatar(beneficiarioPr.getDataLaudo());
					}
				}								
				// Three fields follow the tag, each ending in '|', so an empty date still keeps
				// its slot.
				strings.add(String.format("%s|%s|%s|%s|", "BPFPROC", 
																	beneficiarioPr.getPessoa().getNumeroDocumento(),
																	beneficiarioPr.getPessoa().getNome(),
																	dataString));
				qdtBPFPROC++;
				
				//Rendimentos PF
				if (existeRendimento)
				{
					bprRendimentoBC.adicionaLinhaValores(strings, "RTRT", ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, rendimentos);
					bprRendimentoBC.adicionaLinhaValores(strings, "RTPO", ECamposRendimentos.DEDUCAO_PREVIDENCIA_OFICIAL, rendimentos);
					bprRendimentoBC.adicionaLinhaValores(strings, "RTDP", ECamposRendimentos.DEDUCAO_DEPENDENTES, rendimentos);
					bprRendimentoBC.adicionaLinhaValores(strings, "RTDS", ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO, rendimentos);
					// Only this call's return value is kept; it is added to
					// totalVlRetidoBenefJustica right after the optional RIMOG line.
					somaVlRetido = bprRendimentoBC.adicionaLinhaValores(strings, "RTIRF", ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO, rendimentos);
					
					// RIMOG is written only for beneficiaries flagged SIM, the flag set when
					// importing RIMOG or a BPFPROC line with an 8-character date.
					if(beneficiarioPr.getInMolestia().equals(EMolestia.SIM.toChar()))
						bprRendimentoBC.adicionaLinhaValores(strings, "RIMOG", ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA, rendimentos);
					
					totalVlRetidoBenefJustica += somaVlRetido;
				}				
				
				//Isentos
				if (isentos != null)
				{
					// PF
					bprIsentoBC.adicionaLinhaValores(strings, "RIJMRE", ECamposIsencao.ISENCAO_JUROS_ATRASO_REMUNERACAO, isentos);
					// RIRSR carries one annual amount in whole centavos and is written only when
					// positive: 250.5 becomes '25050'.
					valor = isentos.getVlAnualSemRetencaoIrFonte();
			        if (valor > 0)
			            strings.add(String.format("%s|%.0f|", "RIRSR", valor * 100));
				}
				
				//Judicial PF
				if (existeJudicial)
				{
					bprJudicialBC.adicionaLinhaValores(strings, "CJAA", ECamposCompensacao.COMPENSACAO_ANOS_ANTERIORES, judiciais);
					bprJudicialBC.adicionaLinhaValores(strings, "CJAC", ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO, judiciais);
					bprJudicialBC.adicionaLinhaValores(strings, "ESRT", ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL, judiciais);
					bprJudicialBC.adicionaLinhaValores(strings, "ESPO", ECamposTributacao.TRIBUTACAO_PREVIDENCIA_OFICIAL, judiciais);
					bprJudicialBC.adicionaLinhaValores(strings, "ESDP", ECamposTributacao.TRIBUTACAO_DEPENDENTES, judiciais);
					bprJudicialBC.adicionaLinhaValores(strings, "ESDS", ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO, judiciais);
					// The ESIR call's return value is added to totalVlIRRFBenefJustica; the ESDJ
					// line still follows it in the same block.
					somaVlIRRF = bprJudicialBC.adicionaLinhaValores(strings, "ESIR", ECamposTributacao.TRIBUTACAO_IRRF, judiciais);
					bprJudicialBC.adicionaLinhaValores(strings, "ESDJ", ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL, judiciais);
												
					totalVlIRRFBenefJustica += somaVlIRRF;
				}							
				
				// Pensão Alimentícia PF
				if (existeRendimento)
				{
					// Alimony lines use getValorConcatenado and are written only when the column's
					// sum is positive. The tag is the upper-cased enum text, and the separator
					// after it comes from the format string.
					ValoresTabela valores = bprRendimentoBC.getValoresPorColuna(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA, beneficiarioPr.getBprRendimentos());
					
					if (valores.getSomaValores() > 0)
						strings.add(String.format("%s|%s", ERegImportacao.RTPA.toString().toUpperCase(), valores.getValorConcatenado()));
				}
				
				// Pensão Alimentícia PF Judicial
				if (existeJudicial)
				{
					ValoresTabela valores = bprJudicialBC.getValoresPorColuna(ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA, beneficiarioPr.getBprJudiciais());
	
					if (valores.getSomaValores() > 0)
						strings.add(String.format("%s|%s", ERegImportacao.ESPA.toString().toUpperCase(), valores.getValorConcatenado()));
				}
							
				// Rendimentos Previdência PF
				if(existeRendimento)
				{
					// The four pension-fund columns are each tested on their own, so a beneficiary
					// can get anywhere from none to all four of these lines.
					ValoresTabela valoresRTPP = bprRendimentoBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA, beneficiarioPr.getBprRendimentos());
	
					if(valoresRTPP.getSomaValores() > 0)
						strings.add(String.format("%s|%s", ERegImportacao.RTPP.toString().toUpperCase(), valoresRTPP.getValorConcatenado()));
					
					ValoresTabela valoresRTFA = bprRendimentoBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FAPI, beneficiarioPr.getBprRendimentos());
					
					if(valoresRTFA.getSomaValores() > 0)
						strings.add(String.format("%s|%s", ERegImportacao.RTFA.toString().toUpperCase(), valoresRTFA.getValorConcatenado()));
	
					ValoresTabela valoresRTSP = bprRendimentoBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO, beneficiarioPr.getBprRendimentos());
	
					if(valoresRTSP.getSomaValores() > 0)
						strings.add(String.format("%s|%s", ERegImportacao.RTSP.toString().toUpperCase(), valoresRTSP.getValorConcatenado()));
					
					ValoresTabela valoresRTEP = bprRendimentoBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR, beneficiarioPr.getBprRendimentos());
					
					if(valoresRTEP.getSomaValores() > 0)
						strings.add(String.format("%s|%s", ERegImportacao.RTEP.toString().toUpperCase(), valoresRTEP.getValorConcatenado()));
				}
				
				// Judicial Previdência PF
				if(existeJudicial)
				{
					// The same four pension-fund columns, read from the judicial row and tagged
					// with the ES variants.
					ValoresTabela valoresESPP = bprJudicialBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA, beneficiarioPr.getBprJudiciais());
	
					if(valoresESPP.getSomaValores() > 0)
						strings.add(String.format("%s|%s", ERegImportacao.ESPP.toString().toUpperCase(), valoresESPP.getValorConcatenado()));
					
					ValoresTabela valoresESFA = bprJudicialBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FAPI, beneficiarioPr.getBprJudiciais());
	
					if(valoresESFA.getSomaValores() > 0)
						strings.add(String.format("%s|%s", ERegImportacao.ESFA.toString().toUpperCase(), valoresESFA.getValorConcatenado()));
					
					ValoresTabela valoresESSP = bprJudicialBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO, beneficiarioPr.getBprJudiciais());
					
					if(valoresESSP.getSomaValores() > 0)
						strings.add(String.format("%s|%s", ERegImportacao.ESSP.toString().toUpperCase(), valoresESSP.getValorConcatenado()));
					
					ValoresTabela valoresESEP = bprJudicialBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR, beneficiarioPr.getBprJudiciais());
	
					if(valoresESEP.getSomaValores() > 0)
						strings.add(String.format("%s|%s", ERegImportacao.ESEP.toString().toUpperCase(), valoresESEP.getValorConcatenado()));
				}
													
				// Once the list holds more than Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO lines it
				// is appended to the file and cleared, which bounds memory. The test runs once per
				// beneficiary, so the list can pass the limit by one beneficiary's lines, and
				// GeraLinhaIDREC writes whatever remains.
				if (strings.size() > Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO)
				{
					if (UtilsIni.isLogDebug())
						System.out.println(strings.size() + " linhas : " + cron.getElapsed() + " ms");
					UtilsFile.appendToFile(arquivo, strings);
					strings.clear();
				}	
				
				Utils.getProgressoTarefa().avancar();
			}

			// Clearing the entity manager after each batch detaches the loaded beneficiaries so
			// the persistence context does not hold every page; entities from an earlier batch
			// must not be relied on after this.
			getEntityManager().clear();
			if (UtilsIni.isLogDebug())
				System.out.println("TempoTotal = " + cron.getElapsed() + " ms");
		}
	}
	
	/**
	 * Paged the same way as the PF block, but a PJ beneficiary gets only BPJPROC, RTRT, RTIRF and
	 * RIRSR lines: no laudo date, judicial, alimony or pension-fund records.
	 */
	private void GeraLinhaBPJPROC(List<String> strings, String arquivo, Integer proId, int cdrId)
	{
		double somaVlRetido = 0;
		double valor = 0;
		
		Cronometer cron = new Cronometer();
		cron.start();
		if (UtilsIni.isLogDebug())
			System.out.println("--inicio-- getCountBeneficiarioProcesso(PJ)");
		
		List<Integer> ids = obterIds(cdrId, proId, ETipoNi.PJ);
		if (UtilsIni.isLogDebug())
			System.out.println("--fim-- getCountBeneficiarioProcesso(PJ): " + ids.size() + " registros : " + cron.getElapsed() + " ms");
		
		initPagination(Constantes.TAMANHO_PAGINA_SELECT_IN, ids.size());
		
		while (hasPages()) 
		{	
			if (UtilsIni.isLogDebug()) 
				System.out.println("--inicio-- getBeneficiariosProcesso(codigoReceitaId) - PJ : (" + cdrId + ")");
			
			List<BeneficiarioProcesso> lista =  getBenefProcessoSemFiltrarPorNI(ids);
			if (UtilsIni.isLogDebug())
				System.out.println("--fim-- getBeneficiariosProcesso (" + lista.size() + " registros : " + cron.getElapsed() + " ms");				
								
			for (BeneficiarioProcesso beneficiarioPr : lista)
			{
	        	// Rendimentos
				BprRendimento rendimentos = null;
				if (beneficiarioPr.getBprRendimentos() != null)
					rendimentos = beneficiarioPr.getBprRendimentos();
				
				// Isentos				
				BprIsento isentos = null;
				if (beneficiarioPr.getBprIsentos() != null)
					isentos = beneficiarioPr.getBprIsentos();
				
				strings.add(String.format("%s|%s|%s|", "BPJPROC", 
									beneficiarioPr.getPessoa().getNumeroDocumento(),
									beneficiarioPr.getPessoa().getNome()));
				
				qdtBPJPROC++;
				
				//Rendimentos PJ
				if (rendimentos != null)
				{
					bprRendimentoBC.adicionaLinhaValores(strings, "RTRT", ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, rendimentos);
					// Adds to the same withheld total as the PF block, so
					// totalVlRetidoBenefJustica covers both person types.
					somaVlRetido = bprRendimentoBC.adicionaLinhaValores(strings, "RTIRF", ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO, rendimentos);
																								
					totalVlRetidoBenefJustica += somaVlRetido;
				}
				
				//Isentos
				if (isentos != null)
				{
					// PJ
					valor = isentos.getVlAnualSemRetencaoIrFonte();
			        if (valor > 0)
			            strings.add(String.format("%s|%.0f|", "RIRSR", valor * 100));
				}
				
				// Same chunked flush as in the PF block; the remainder is written by
				// GeraLinhaIDREC after the method returns.
				if (strings.size() > Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO)
				{	
					if (UtilsIni.isLogDebug())
						System.out.println(strings.size() + " linhas : " + cron.getElapsed() + " ms");
					
					UtilsFile.appendToFile(arquivo, strings);
					strings.clear();
				}

				Utils.getProgressoTarefa().avancar();
			}
			
			getEntityManager().clear();
			if (UtilsIni.isLogDebug())
				System.out.println("TempoTotal = " + cron.getElapsed() + " ms");
		}
	}
	
	/**
	 * Only narrows the return type to BeneficiarioProcesso; the parent does the loading.
	 */
	@Override
	public BeneficiarioProcesso load(Integer id) {
		
		return super.load(id);
	}

	public void carregarNIProcessoValidacaoCruzada() 
	{
		// Reads the highest bprId first so the NIs can be read in fixed id ranges rather than in
		// one query over all rows; a null max means there are no rows, and nothing is loaded.
		Integer max = getEntityManager()
				.createQuery("SELECT max(b.bprId) from BeneficiarioProcesso b", Integer.class)
				.getSingleResult();
		
		int ultimo = 0;
		
		int tam_pagina = 5000;
		if (max != null) {
			// Ranges are half-open, from ultimo up to but excluding ultimo plus 5000, and the loop
			// runs while ultimo is at most max, so the last partial range is read. Example: max
			// 12000 gives ranges starting at 0, 5000 and 10000, logged as pages 0/2, 1/2 and 2/2;
			// gaps in the ids just make a range return fewer rows.
			while (ultimo <= max) {
				LOG.info("Carregando NI dos beneficiários processo. Página " + (ultimo / tam_pagina) + "/" + (max/tam_pagina));
				Query query = getEntityManager()
						.createQuery("SELECT b.pessoa.numeroDocumento from BeneficiarioProcesso b WHERE b.bprId >= :min AND b.bprId < :max");
				query.setParameter("min", ultimo);
				query.setParameter("max", ultimo + tam_pagina);
				// The Hibernate fetch-size hint asks the driver for rows in groups of a tenth of
				// the range, 500 here.
				query.setHint("org.hibernate.fetchSize", (tam_pagina/10));
				// A closed entity manager makes a range be skipped, yet ultimo still advances, so
				// the loop always runs to the end.
				if (getEntityManager().isOpen()) {
					for (String ni : (List<String>)query.getResultList()) {
						// Every NI read is handed to ValidacaoCruzadaHelper one at a time, in the
						// order the query returns them.
						ValidacaoCruzadaHelper.guardarBeneficiarioProcesso(ni);
					}
				}
				
				ultimo += tam_pagina;
			}
		}
	}
}
