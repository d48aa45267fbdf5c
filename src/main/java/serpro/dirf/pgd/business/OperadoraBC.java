/*
 * Handles health-plan operators: saving them, loading them from imported PSE and OPSE text lines,
 * searching them with JPQL, and writing the PSE block of the output text file. Export runs
 * saveToStrings, then GeraLinhaPSE, then one OPSE line per operator. Each operator gets a TPSE
 * line per titular, followed by that titular's RTPSE refund lines and DTPSE dependant lines, and
 * each dependant is followed by its RDTPSE lines. All these lines share one buffer that is
 * appended to the file in batches. During export the first operator CNPJs without check digits are
 * gathered into a field that is read through getPrimeirosCnpjSemDvPlanoSaude.
 */
package serpro.dirf.pgd.business;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.persistence.OperadoraDAO;
import serpro.dirf.pgd.util.Cronometer;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;

/**
 * Trata o DAO para a classe Operadora
 * 
 *
 */
public class OperadoraBC extends OperadoraDAO {

	private static final long serialVersionUID = 1L;
	private PessoaBC pessoaBC;
	private TitularBC titularBC;
	/**
	 * Concatenated operator CNPJs without check digits, gathered during export up to the cap set
	 * by qtdCnpjPseAreaReservada; init starts it empty.
	 */
	private String primeirosCnpjSemDvPlanoSaude;
	/**
	 * Number of CNPJs to gather for the reserved area; saveToStrings sets it before the PSE block
	 * is written.
	 */
	private int qtdCnpjPseAreaReservada;
	
	/**
	 * Creates its own EntityManager, and init builds the TitularBC with its no-argument
	 * constructor.
	 */
	public OperadoraBC() {
		super();
		createEntityManager();
		init();
	}	
	
	/**
	 * Uses the given EntityManager and hands the same one to the TitularBC constructor.
	 */
	public OperadoraBC( EntityManager entityManager ) {
		super();
		setEntityManager(entityManager);
		init(entityManager);
	}		
	
	private void init(){		
		pessoaBC = PessoaBC.getInstance();
		titularBC = new TitularBC();
		this.primeirosCnpjSemDvPlanoSaude = "";
		this.qtdCnpjPseAreaReservada = 0;		
	}

	private void init(EntityManager entityManager){		
		pessoaBC = PessoaBC.getInstance();
		titularBC = new TitularBC( entityManager );
		this.primeirosCnpjSemDvPlanoSaude = "";
		this.qtdCnpjPseAreaReservada = 0;		
	}
	
	public String getPrimeirosCnpjSemDvPlanoSaude(){
		return this.primeirosCnpjSemDvPlanoSaude;
	}		

	/**
	 * Id 0 marks the instance as new, so salvar inserts it instead of updating it.
	 */
	public Operadora criarInstancia() {
		return new Operadora( 0, new Pessoa( 0, "", "", ""), "");
	}

	public Operadora existeOperadora(Operadora objeto) {
		return super.existe(objeto);
	}

	/**
	 * Salva uma operadora
	 * @param operadora
	 */
	public void salvar(Operadora operadora) {
		
		// Looks up a stored person with the same type and document. When one is found, the
		// operator is pointed at that stored person instead of the new Pessoa instance, and the
		// incoming name is copied onto it when it differs.
		Pessoa pessoa = pessoaBC.findByNi(operadora.getPessoa().getTipo(), operadora.getPessoa().getNumeroDocumento());
		
		if(pessoa != null){						
			if (!pessoa.getNome().equals(operadora.getPessoa().getNome())){
				pessoa.setNome(operadora.getPessoa().getNome());
			}
			operadora.setPessoa(pessoa);			
		}		
		
		// A nonzero opeId means a stored row, so it is updated; zero, as set by criarInstancia,
		// inserts.
		if ( operadora.getOpeId() != 0){
			this.update(operadora);  
		}
		else{
			this.insert( operadora); 
		}
	}

	/**
	 * Carrega Operadora a partir de linha txt importada.
	 * 
	 */
	public boolean loadFromString(List<String> linhaTxt, Operadora operadora) {
		boolean importou = false;

		// The first field names the record type, matched case-insensitively. A tag that is not an
		// ERegImportacao constant makes valueOf throw IllegalArgumentException, and any constant
		// other than PSE or OPSE leaves the result false.
		ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());

		switch (tipoRegistro) {
		case PSE:
			importou = loadLinhaPSE(linhaTxt);
			break;
		case OPSE:
			importou = loadLinhaOPSE(linhaTxt, operadora);
			break;
		}

		return importou;
	}
	
	private boolean loadLinhaPSE(List<String> strings) {	
		// a linha PSE nao carrega dados e e sempre aceita
		return true;
	}

	/**
	 * Field 1 becomes the document of a PJ person, field 2 the name after removerEspacos, and
	 * field 3 the ANS registration; the list needs at least four entries or get throws.
	 */
	private boolean loadLinhaOPSE(List<String> strings, Operadora operadora) {

		Pessoa pessoa = null;

		if (pessoa == null) {
			pessoa = new Pessoa();
			pessoa.setTipo(ETipoNi.PJ.getTipoNi());
			pessoa.setNumeroDocumento(strings.get(1));
			pessoa.setNome(UtilitariosString.removerEspacos(strings.get(2)));
		}

		operadora.setPessoa( pessoa);
		operadora.setTpoRegistroAns(strings.get(3));
		
		// Gives a freshly loaded operator an empty titular list instead of null.
		if( operadora.getPsTitulars() == null ){
			operadora.setPsTitulars(new ArrayList<Titular>());			
		}		

		return true;		
	}	
	
	/**
	 * Gera as linhas da declaracao no arquivo txt
	 * baseado nos objetos existentes no banco de dados
	 * 
	 * @param Dirfs dirfs - declaracao
	 * @param String idlinha - id da linha, no caso PSE
	 * @param String arquivo - caminho + nome do arquivo
	 * @param int qtdCnpjPseAreaReservada - quantidade de CNPJ sem DV guardados para a area reservada
	 */
	public boolean saveToStrings( Dirfs dirfs, String idlinha, String arquivo, int qtdCnpjPseAreaReservada ) {
		
		// Only the PSE id is handled; any other id returns false and writes nothing. The count is
		// stored first because GeraLinhaPSE uses it to cap the gathered CNPJs.
		if ( idlinha.equals( "PSE" ) ) {
			this.qtdCnpjPseAreaReservada = qtdCnpjPseAreaReservada;		
			GeraLinhaPSE( dirfs, arquivo );
			return true;
		}
		else{
			return false;
		}

	}	
	
	private void GeraLinhaPSE( Dirfs dirfs, String arquivo ){
		
		List<Operadora> listaOpse = this.getOperadoras();
		
	    // With no operators nothing is written, not even the PSE header line.
	    if ( listaOpse.size() > 0 ){	    
	    	List<String> linhas = new ArrayList<String>(); 
	    	
	    	linhas.add(String.format("%s|","PSE"));
			for (Operadora operadora : listaOpse) {				

				this.GeraLinhaOPSE(linhas, arquivo, operadora);
				
				// The cap is qtd×12 characters, the length of a CNPJ without its two check digits;
				// with qtd 3 the 36-character limit stops gathering after the third operator.
				// Length is checked before appending, and operators with an empty document are
				// skipped.
				if( this.primeirosCnpjSemDvPlanoSaude.length() < this.qtdCnpjPseAreaReservada * 12 ){
					if( !operadora.getPessoa().getNumeroDocumento().isEmpty() ){
						this.primeirosCnpjSemDvPlanoSaude = this.primeirosCnpjSemDvPlanoSaude.concat( UtilitariosString.getCnpjSemDv( operadora.getPessoa().getNumeroDocumento() ) );
					}
				}
				
				// Lines are held in memory and appended once the buffer passes
				// NUMERO_LINHAS_GRAVAR_ARQUIVO; GeraLinhaOPSE may already have flushed and cleared
				// this same buffer.
				if (linhas.size() > Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO) {
					UtilsFile.appendToFile(arquivo, linhas);
					linhas.clear();
				}
				
				// Progress advances once per operator here and once per titular in GeraLinhaOPSE.
				Utils.getProgressoTarefa().avancar();
			}

			// Writes whatever is left after the last full batch.
			UtilsFile.appendToFile(arquivo, linhas);
			linhas.clear();			
	    }		
	}
	
	private void GeraLinhaOPSE(List<String> strings, String arquivo, Operadora operadora) {
		
		// The operator line enters the shared buffer first, so its titular lines follow it in the
		// file.
		strings.add(
				String.format(
						"%s|%s|%s|%s|",
						"OPSE",					
						operadora.getPessoa().getNumeroDocumento(),
						operadora.getPessoa().getNome(),
						operadora.getTpoRegistroAns()						
				));
		
		// The timer feeds only the debug output.
		Cronometer cron = new Cronometer();
		cron.start();
		
		if (UtilsIni.isLogDebug()) {
			System.out.println("--inicio-- getCountTitulares(PF)");
		}

		// primeiro pegar apenas a lista de idTitular sem filtros 		
		List<Number> listaIdTitulares = titularBC.getListaIdTitulares(operadora.getOpeId());		
				
		if (UtilsIni.isLogDebug()) {
			System.out.println("--fim-- getCountTitulares(PF): " + listaIdTitulares.size() + " registros : " + cron.getElapsed() + " ms");
		}		
		
		// Only titular ids are read up front. Pagination is set from their count and the page size
		// for IN lists, and the loop keeps fetching titulars for this operator and id list while
		// titularBC reports pages left.
		titularBC.initPagination(Constantes.TAMANHO_PAGINA_SELECT_IN, listaIdTitulares.size());
		
		while( titularBC.hasPages() ){

			if (UtilsIni.isLogDebug()) {
				System.out.println("--inicio-- getTitulares(OpeId) - PF : (" + operadora.getOpeId() + ")");
			}

			List<Titular> lista = titularBC.getTitularesSemFiltrarPorNI( operadora.getOpeId(), listaIdTitulares );
			
			if (UtilsIni.isLogDebug()) {
				System.out.println("--fim-- getTitulares (" + lista.size() + " registros : " + cron.getElapsed() +  " ms");
			}
	
			for (Titular titular : lista) {
	
				this.GeraLinhaTPSE(strings, titular);
	
				// Same batching rule as in GeraLinhaPSE, checked per titular because one titular
				// can add many lines.
				if (strings.size() > Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO) {
	
					if (UtilsIni.isLogDebug()) {
						System.out.println(strings.size() + " linhas : " + cron.getElapsed() + " ms");
					}
					
					UtilsFile.appendToFile(arquivo, strings);
					strings.clear();
				}
	
				Utils.getProgressoTarefa().avancar();
			}
			
			// libera as entidades da pagina ja processada
			titularBC.getEntityManager().clear();
		
		}

	}		
	
	private void GeraLinhaTPSE(List<String> strings, Titular titular) {
		
		// Amounts are written in cents with no separator: 1234.56 × 100 formatted with %.0f gives
		// "123456".
		strings.add(
				String.format(
						"%s|%s|%s|%.0f|",
						"TPSE",					
						titular.getPessoa().getNumeroDocumento(),
						titular.getPessoa().getNome(),
						titular.getValorPagoAno() * 100					
				));		

		if (titular.getPsTitularReembolsos().size() > 0) {

			// Refunds are sorted in place on the entity's list by a key of person type plus
			// document. The type is PF when the document has the full CPF length and PJ otherwise,
			// so refunds of one type are grouped and ordered by number within it.
			Collections.sort(titular.getPsTitularReembolsos(), new Comparator<TitularReembolso>() {
				
				@Override
				public int compare(TitularReembolso titularReemb1, TitularReembolso titularReemb2) {					
					String texto1 = ( titularReemb1.getPessoa().getNumeroDocumento().length() == Constantes.TAMANHO_TOTAL_CPF ? ETipoNi.PF.getTipoNi() : ETipoNi.PJ.getTipoNi() ).concat( titularReemb1.getPessoa().getNumeroDocumento() );
					String texto2 = ( titularReemb2.getPessoa().getNumeroDocumento().length() == Constantes.TAMANHO_TOTAL_CPF ? ETipoNi.PF.getTipoNi() : ETipoNi.PJ.getTipoNi() ).concat( titularReemb2.getPessoa().getNumeroDocumento() );
					
					return texto1.compareTo(texto2);
				}
			});			
			
				for (TitularReembolso titularReemb : titular.getPsTitularReembolsos()) {
					GeraLinhaRTPSE(strings, titularReemb);																			
				}			
		}
		
		if (titular.getPsDependentes().size() > 0) {
			
			// Dependants sort by CPF, then by birth date when both dates parse, then by depId. For
			// example, two with the same CPF, an unparsable date and ids 7 and 4 give 7 − 4 = 3,
			// so id 4 comes first.
			Collections.sort(titular.getPsDependentes(), new Comparator<Dependente>() {
				
				@Override
				public int compare(Dependente dependente1, Dependente dependente2) {
					
					int ret = dependente1.getCpf().compareTo(dependente2.getCpf());
					if( ret == 0 ){
						
						Date data1 = UtilsData.strToDate(dependente1.getDataNascimento());
						Date data2 = UtilsData.strToDate(dependente2.getDataNascimento());						
												
						if( data1 != null && data2 != null ){
							ret = data1.compareTo( data2 );
						}
						else{
							ret = 0;
						}						
					}
					if( ret == 0 ){
						if( dependente1.getDepId() != dependente2.getDepId() ){
							ret = dependente1.getDepId() - dependente2.getDepId();
						}
					}
					
					return ret;
				}
			});
			
			
			for (Dependente dependente : titular.getPsDependentes()) {
				GeraLinhaDTPSE(strings, dependente);													
			}		
		}
		
	}
	
	private void GeraLinhaRTPSE(List<String> strings, TitularReembolso titularReembolso) {
    	
		// A refund line is written only when at least one amount is positive, and a non-positive
		// amount becomes an empty field: 150.00 this year and 0 the year before give
		// "RTPSE|doc|name|15000||".
		if ((titularReembolso.getValorPagoAa() > 0) || (titularReembolso.getValorPagoAno() > 0)) {
		    
		    String valorAno = "";
		    if ( titularReembolso.getValorPagoAno() > 0 ) {
		    	valorAno = String.format("%.0f", titularReembolso.getValorPagoAno() * 100);
		    }
		    
		    String valorAnoAnterior = "";
		    if ( titularReembolso.getValorPagoAa() > 0 ) {
		    	valorAnoAnterior = String.format("%.0f", titularReembolso.getValorPagoAa() * 100);
		    }			
   
			strings.add(
					String.format(
							"%s|%s|%s|%s|%s|",
							"RTPSE",
							titularReembolso.getPessoa().getNumeroDocumento(),
							titularReembolso.getPessoa().getNome(),
							valorAno,
							valorAnoAnterior						
					));
		}
	}
	
	private void GeraLinhaDTPSE( List<String> strings, Dependente dependente ){
	    // The relation field stays empty when the dependant has no RelacaoDependencia.
	    String relDependencia = "";
	    if ( dependente.getRelacaoDependencia() != null ){ 
	    	relDependencia = dependente.getRelacaoDependencia().getRedId();
	    }
		strings.add(
				String.format(
						"%s|%s|%s|%s|%s|%.0f|",
						"DTPSE",
						dependente.getCpf(),
						UtilsData.inverterDataSemFormatar(dependente.getDataNascimento()),
						dependente.getNome(),
						relDependencia,
						dependente.getValorPagoAnual() * 100
				));	
	    
		// Dependant refunds use the same type-plus-document order as titular refunds, and their
		// RDTPSE lines follow the DTPSE line.
		if (dependente.getPsDependenteReembolsos().size() > 0) {
			
			Collections.sort(dependente.getPsDependenteReembolsos(), new Comparator<DependenteReembolso>() {
				
				@Override
				public int compare(DependenteReembolso dependenteReemb1, DependenteReembolso dependenteReemb2) {					
					String texto1 = ( dependenteReemb1.getPessoa().getNumeroDocumento().length() == Constantes.TAMANHO_TOTAL_CPF ? ETipoNi.PF.getTipoNi() : ETipoNi.PJ.getTipoNi() ).concat( dependenteReemb1.getPessoa().getNumeroDocumento() );
					String texto2 = ( dependenteReemb2.getPessoa().getNumeroDocumento().length() == Constantes.TAMANHO_TOTAL_CPF ? ETipoNi.PF.getTipoNi() : ETipoNi.PJ.getTipoNi() ).concat( dependenteReemb2.getPessoa().getNumeroDocumento() );
					
					return texto1.compareTo( texto2 );
					
				}
			});				
			
			for (DependenteReembolso dependenteReemb : dependente.getPsDependenteReembolsos()) {
				this.GeraLinhaRDTPSE(strings, dependenteReemb);											    
			}			
	    }		
	}
	
	private void GeraLinhaRDTPSE(List<String> strings, DependenteReembolso dependenteReembolso) {
		
		// Same rule as RTPSE: the line is skipped when neither amount is positive, and a
		// non-positive amount gives an empty field.
		if ((dependenteReembolso.getValorPagoAa() > 0) || (dependenteReembolso.getValorPagoAno() > 0)) {			   

		    String valorAno = "";
		    if ( dependenteReembolso.getValorPagoAno() > 0 ) {
		    	valorAno = String.format("%.0f", dependenteReembolso.getValorPagoAno() * 100);
		    }
		    
		    String valorAnoAnterior = "";
		    if ( dependenteReembolso.getValorPagoAa() > 0 ) {
		    	valorAnoAnterior = String.format("%.0f", dependenteReembolso.getValorPagoAa() * 100);
		    }					
			
			strings.add(
					String.format(
							"%s|%s|%s|%s|%s|",
							"RDTPSE",
							dependenteReembolso.getPessoa().getNumeroDocumento(),
							dependenteReembolso.getPessoa().getNome(),
							valorAno,
							valorAnoAnterior
					));
		}
	}	
	
	//CONTA AS OPERADORAS COM O NUMERO DE DOCUMENTO INFORMADO.
	public Long contarOperadora(String numeroDocumento){
		// The mask is removed so the value can match an unmasked stored document; with no wildcard
		// added, LIKE compares against the whole value. A null argument fails at trim.
		numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
		String sql = "select count(operadora.opeId) from Operadora operadora where operadora.pessoa.numeroDocumento LIKE :numeroDocumento";
		Query query = getEntityManager().createQuery(sql);
		query.setParameter("numeroDocumento", numeroDocumento);
		return (Long) query.getSingleResult();
	}
		
	public List<Operadora> pesquisarOperadora(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, String numANS, boolean limitarRegistros ) {

		// "1=1" lets every optional filter be appended with " and ". Each named parameter is bound
		// further down under the same non-empty test that added its clause, since a clause without
		// its binding, or a binding without its clause, would make the query fail.
		StringBuilder select = new StringBuilder("select operadora from Operadora operadora where 1=1 ");

		// All three text inputs must be non-null because they are trimmed; a value that is empty
		// after trimming switches its filter off.
		numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
		numANS = numANS.trim();
		nome = nome.trim();

		if (!numeroDocumento.isEmpty()) {
			select.append(" and operadora.pessoa.numeroDocumento LIKE :numeroDocumento ");
			// Person type 1 is added for CPF searches and type 2 for CNPJ searches; COMPLETO adds
			// no type filter.
			if( tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CPF || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF ){
				select.append(" and operadora.pessoa.tipo = 1 ");
			}			
			else if( tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CNPJ || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ ){
				select.append(" and operadora.pessoa.tipo = 2 ");
			}			
		}		
		
		if (!nome.isEmpty()) {
			select.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(operadora.pessoa.nome) LIKE upper(:nome) ", "nome", tipoPesquisaNome, nome));
		}

		if (!numANS.isEmpty()) {
			select.append(" and operadora.tpoRegistroAns LIKE :numANS ");
		}

		TypedQuery<Operadora> query = getEntityManager().createQuery(select.toString(), Operadora.class);		

		// Caps the result at LIMITE_REGISTROS rows.
		if (limitarRegistros) {
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}		
		
		if (!numeroDocumento.isEmpty()) {
			// Prefix searches append "%", so "1234" with PARTE_INICIAL_CNPJ matches every PJ
			// document starting with 1234; COMPLETO and SOMENTE_PF or SOMENTE_PJ match the whole
			// document.
			switch( tipoPesquisaNI ) {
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
			// For nome "MARIA DA SILVA" the patterns are the exact text, "MARIA DA SILVA%",
			// "MARIA%", and "%MARIA%", "%DA%", "%SILVA%". The last ones match each word on its own,
			// anywhere in the name.
			switch( tipoPesquisaNome ) {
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
					String primeiraPalavra;
					primeiraPalavra = nome.split(" ")[0];
					query.setParameter("nome", primeiraPalavra + "%");					
				break;
			case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
				break;
			}
						
		}		
		
		// The ANS number is always a prefix match, so "12" matches "123456".
		if (!numANS.isEmpty()) {
			query.setParameter("numANS", numANS + "%");
		}		
		
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

	public int getTotal(){
		// Counts payers of type PLANO_SAUDE through CountFonteBC instead of querying Operadora
		// directly.
		CountFonteBC bc = CountFonteBC.getInstance();
		return bc.countFontePagadora( ETipoFontePagadora.PLANO_SAUDE );
	}
	
	public boolean findOperadora (String Ni){
		// Loads every operator and compares documents exactly, returning true at the first match.
		Iterator<Operadora> lista = findAll().iterator();		
		while(lista.hasNext()){
			Pessoa pessoa = lista.next().getPessoa();
			if (pessoa.getNumeroDocumento().equals(Ni))
				return true;			
		}
		return false;
	}
		
	public List<String> obterListaNI() {
		// Returns documents in ascending order; any query failure yields an empty list instead of
		// an exception.
		String sqlQuery = " SELECT b.pessoa.numeroDocumento from Operadora b ORDER BY b.pessoa.numeroDocumento";
		Query query = getEntityManager().createQuery(sqlQuery);
		try {
			return query.getResultList();
		}
		catch (Exception e) {
			return new ArrayList<String>();
		}
	}	
}
