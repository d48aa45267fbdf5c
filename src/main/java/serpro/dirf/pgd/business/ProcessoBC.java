/*
 * Business logic for Processo records on ProcessoDAO: saving a process with its lawyer (advogado),
 * importing PROC lines from a text file, counting and searching with dynamically built JPQL, and
 * paging through processes. Both save methods resolve the lawyer through the shared PessoaBC
 * instance first, then insert or update the process depending on whether proId is zero. The search
 * method builds the query text first and binds parameters afterwards, so every conditional clause
 * needs a matching setParameter under the same condition. initPaginationVerificarPendencia must
 * run before listarVerificarPendencia, which moves to the next page on each call.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.constant.ETipoPesquisaNumProcesso;
import serpro.dirf.pgd.constant.ETipoProcesso;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.persistence.ProcessoDAO;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;

public class ProcessoBC extends ProcessoDAO {

	private static final long serialVersionUID = 453917985451377588L;
	
	/**
	 * Both constructors take the default-commit PessoaBC singleton, so lawyer lookups and inserts
	 * go through that shared instance.
	 */
	PessoaBC pessoaBC;
	
	public ProcessoBC(){
		createEntityManager();
		pessoaBC = PessoaBC.getInstance();
	}
	
	/**
	 * Lets a caller share an existing EntityManager for this object's queries instead of creating
	 * a new one.
	 */
	public ProcessoBC(EntityManager entityManager){
		setEntityManager(entityManager);
		pessoaBC = PessoaBC.getInstance();
	}
	
	public Processo criarInstancia(){
		
		// Id 0 marks the process as new, so a later save inserts it; the empty lawyer gives forms
		// an object to bind to.
		Processo processo = new Processo(0, "");
		processo.setAdvogado(new Pessoa(0,"","",""));
	
		return processo;
	}
	
	public Processo existeProcesso(Processo processo){
		return existe(processo);
	}
	
	/**
	 * With a document number, an existing lawyer found by type and number is reused and renamed if
	 * needed, and an unknown one is inserted through PessoaBC.salvar. With no number,
	 * PessoaBC.salvar resolves the lawyer by id.
	 */
	public void salvar(Processo processo){  
		 
	   	if(processo.getAdvogado() != null){
		   	// se o NI for vazio (CPF/CNPJ) não insere no banco e usa o 
			// ID igual a zero que indica que pessoa não tem CPF/CNPJ
	   		if(!processo.getAdvogado().getNumeroDocumento().isEmpty()){
				Pessoa pessoa = pessoaBC.findByNi(processo.getAdvogado().getTipo(),processo.getAdvogado().getNumeroDocumento());
				// se não encontrou insere uma nova pessoa
				if(pessoa != null){
					if(!pessoa.getNome().equals(processo.getAdvogado().getNome())){
						pessoa.setNome(processo.getAdvogado().getNome());
					}
					processo.setAdvogado(pessoa);
				}
				else{
					processo.setAdvogado(pessoaBC.salvar(processo.getAdvogado()));
				}
			}
			else{
				processo.setAdvogado(pessoaBC.salvar(processo.getAdvogado()));
			}
   		}
	   	
   		// A nonzero proId means the process is already stored, so it is updated; zero means
   		// insert.
   		if(processo.getProId() != 0){
	   		update (processo);
	   	}
	   	else{
	   		insert(processo);
	   	}
	   }
	   
	   /**
	    * Unlike salvar, a null, empty or whitespace-only document removes the lawyer, and an
	    * unknown lawyer is not inserted through PessoaBC but left on the process as given.
	    */
	   public void salvarProcesso(Processo processo){
	  
		   if(processo.getAdvogado() != null){
			   // se o NI for vazio (CPF/CNPJ) o processo fica sem advogado
		   		if(StringUtils.isBlank(processo.getAdvogado().getNumeroDocumento())){
					processo.setAdvogado(null);
		   		}				
				else{
					Pessoa pessoa = pessoaBC.findByNi(processo.getAdvogado().getTipo(),processo.getAdvogado().getNumeroDocumento());
					// se encontrou usa a pessoa já existente
					if(pessoa != null){
						if(!pessoa.getNome().equals(processo.getAdvogado().getNome())){
							pessoa.setNome(processo.getAdvogado().getNome());
						}
						processo.setAdvogado(pessoa);
					}					
				}
		   }
		   
		   
		   if(processo.getProId() != 0){
		   		update (processo);
		   	}
		   	else{
		   		insert(processo);
		   	}
		
	   }
	   
	   public boolean loadFromString(List<String> linhaTxt, Processo processo) {
			
			// Field 0 is the record type, matched case-insensitively by valueOf, which throws
			// IllegalArgumentException for unknown names; only PROC lines are imported, and other
			// known types return false.
			ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());
			boolean importou = false;
			
			switch (tipoRegistro){
				case PROC:
					importou = loadLinhaPROC(linhaTxt,processo);
					break;
				default:
					break;
			}
			
			
			return importou;
		}
	   
	   /**
	    * Expected field order: 1 process type, 2 process number, 3 person type, 4 document number,
	    * 5 name, 6 amount paid to the lawyer.
	    */
	   private boolean loadLinhaPROC(List<String> strings,Processo processo){
			processo.setTipoProcesso(strings.get(1));
			processo.setNrProcesso(strings.get(2));
			
			
			String tipoPessoa = strings.get(3).trim();
			String nome = UtilitariosString.removerEspacos(strings.get(5));
			String numDoc = strings.get(4);
			
			// alguns processo nao possuem informações do advogado
			if(tipoPessoa.equals("")){
				// Because a blank type becomes "0" here, the lawyer is dropped below only when
				// both name and document number are empty.
				tipoPessoa = "0";
			}
			
			// atribuindo da linha do txt na entidade 
			if(processo.getAdvogado() != null){
				// se tipo pessoa não esta, nome ou numero de documento não são atribuidos
				if(tipoPessoa.equals("") || (nome.isEmpty() && numDoc.isEmpty())){
					processo.setAdvogado(null);
				}else{
					// The untrimmed field 3 is stored as the type. The amount field is in cents:
					// "12345" becomes 123.45.
					processo.getAdvogado().setTipo(strings.get(3));
					processo.getAdvogado().setNumeroDocumento(numDoc);
					processo.getAdvogado().setNome(nome);
					// colocando 2 casas decimais manualmente
					processo.setValorPagoAdvogado(Utils.ToDouble(strings.get(6))/100.0);
				}
			}
			
			// Returns true for every PROC line once its fields are read.
			return true;
		}
	   
	   public Long contarProcesso(String numeroDocumentoAdv){
		   
		   // The value is bound without wildcards, so this LIKE matches the whole unmasked number.
		   numeroDocumentoAdv = UtilitariosString.retiraMascara(numeroDocumentoAdv.trim());
		   
		   String sql = "select count(proc.proId) from Processo proc "
		   			  + "where proc.advogado.numeroDocumento LIKE :numeroDocumento";
		   
		   Query query = getEntityManager().createQuery(sql);
		   query.setParameter("numeroDocumento", numeroDocumentoAdv);
		   
		   return (Long) query.getSingleResult();
	   }
	   
	   public List<Processo> pesquisarProcesso(String numeroDocumentoAdv,ETipoPesquisaNI tipoPesquisaNI, String nomeAdv,ETipoPesquisaNome tipoPesquisaNome, String numeroProcesso, ETipoProcesso tipoProcesso, ETipoPesquisaNumProcesso tipoPesquisaNumProcesso, boolean limitarRegistros){
	   		
		   // "1=1" lets every optional filter below be appended uniformly with " and ".
		   StringBuilder select = new StringBuilder("select proc from Processo proc where 1=1 "); 
		 
		   numeroDocumentoAdv = UtilitariosString.retiraMascara(numeroDocumentoAdv.trim());
		   nomeAdv = nomeAdv.trim();
		   
		   if(!numeroDocumentoAdv.isEmpty()){ 
		   
			   // Only COMPLETO compares with "="; every other NI mode uses LIKE, and only the
			   // partial CPF and CNPJ modes add "%" when binding.
			   if(tipoPesquisaNI == ETipoPesquisaNI.COMPLETO){
				   select.append(" and proc.advogado.numeroDocumento = :numeroDocumento ");
			   }
			   else{
				   select.append(" and proc.advogado.numeroDocumento LIKE :numeroDocumento ");
			   }
			   
			   // Person type 1 is used for CPF searches and 2 for CNPJ, matching SOMENTE_PF and
			   // SOMENTE_PJ below.
			   if(tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CPF){
				   select.append(" and proc.advogado.tipo = 1 ");
			   }
			   		
			   else if(tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CNPJ){
				   select.append(" and proc.advogado.tipo = 2 ");
			   }
		   }
		
		   // These type filters apply even when no document number was typed, so they can list all
		   // individual or all company lawyers.
		   if(tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF){
			   select.append(" and proc.advogado.tipo = 1 ");
		   }
		   		
		   else if(tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ){
			   select.append(" and proc.advogado.tipo = 2 ");
		   }
		   
		   if(! numeroProcesso.isEmpty()){
			   select.append(" and proc.nrProcesso LIKE :numeroProcesso ");
		   }
		   
		   if(tipoProcesso != null){
			   select.append(" and proc.tipoProcesso = :tipoProcesso ");
		   }
		   
		   if(! nomeAdv.isEmpty()){
			   // ETipoPesquisaNome.condicaoNome builds the name clause from the mode and the typed
			   // name, so its parameter names must match the bindings below.
			   select.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(proc.advogado.nome) LIKE upper(:nome) ", "nome", tipoPesquisaNome, nomeAdv));
		   }
		   		   
		   TypedQuery<Processo> query = getEntityManager().createQuery(select.toString(), Processo.class);
		   
		   if(limitarRegistros){
		   		// Caps the result list at Constantes.LIMITE_REGISTROS rows for screen listings.
		   		query.setMaxResults(Constantes.LIMITE_REGISTROS);
		   }
		   
		   if(! numeroDocumentoAdv.isEmpty()){ // nao informando, nao filtra por numero do documento
		   
			   // Example: "123" with PARTE_INICIAL_CPF binds "123%" and adds type = 1, so any CPF
			   // starting with 123 matches; with SOMENTE_PF, "123" must match exactly.
			   switch (tipoPesquisaNI) {
					case COMPLETO:
						
						query.setParameter("numeroDocumento", numeroDocumentoAdv);
						
						break;
					case PARTE_INICIAL_CPF:
						
						query.setParameter("numeroDocumento", numeroDocumentoAdv + "%");
						
						break;
					case PARTE_INICIAL_CNPJ:
						
						query.setParameter("numeroDocumento", numeroDocumentoAdv + "%");
						
						break;
					case SOMENTE_PF:
						
						query.setParameter("numeroDocumento", numeroDocumentoAdv);
						
						break;
					case SOMENTE_PJ:
						
						query.setParameter("numeroDocumento", numeroDocumentoAdv);
						
						break;	
					default:
						
						break;
				}
		   }
		   
		   if(! numeroProcesso.isEmpty()){ // nao informando, nao filtra por numero do processo
			   
			   // COMPLETO binds the number as typed, so LIKE acts as an exact match;
			   // PARTE_INICIAL_NUMERO appends "%" for a prefix search.
			   switch (tipoPesquisaNumProcesso) {
					case COMPLETO:
						
						query.setParameter("numeroProcesso", numeroProcesso);
						
						break;
						
					case PARTE_INICIAL_NUMERO:
						
						query.setParameter("numeroProcesso", numeroProcesso + "%");
						
						break;
						
					default:
						break;
			   }
		   }
		   
		   if(tipoProcesso != null){ // nao informando, nao filtra por tipo do processo
			   // The stored column holds the enum's getTipo value, not the enum name.
			   query.setParameter("tipoProcesso", tipoProcesso.getTipo());
		   }
		   

		   if(! nomeAdv.isEmpty()){ // nao informando, nao filtra por nome
			   
			   // upper() on both sides makes name matching case-insensitive. For "JOAO SILVA", the
			   // first-word modes bind "JOAO%" and the any-part modes bind "%JOAO%" and "%SILVA%".
			   switch (tipoPesquisaNome) {
					
					case AMBOS_IGUAL:
					case CPF_IGUAL:
					case CNPJ_IGUAL:
					
						query.setParameter("nome", nomeAdv);
						
						break;
						
					case AMBOS_IGUAL_PARTE_INICIAL_NOME:
					case CPF_IGUAL_PARTE_INICIAL_NOME:
					case CNPJ_IGUAL_PARTE_INICIAL_NOME:
							
						query.setParameter("nome", nomeAdv + "%");
							
						break;
								
					case AMBOS_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
					case CPF_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
					case CNPJ_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
						
						String primeiraPalavra = nomeAdv.split(" ")[0];
						query.setParameter("nome", primeiraPalavra + "%");
							
						break;	
								
					case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
					case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
					case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
						
						ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nomeAdv);
							
						break;		
						
					default:
							
						break;	
				}
		   }
		   try{
			   // An empty list is returned when nothing matches.
			   return query.getResultList();
		   }
		   catch(NoResultException e){
			   return null;
		   }
	   }
	
	   // usada em conjunto com listarVerificarPendencia para paginar a consulta
	   public void initPaginationVerificarPendencia(int pageSize, int maxRecords) {
	      
	         // consultando o total de registros
	         Query query = getEntityManager()
	               .createQuery("select max(p.proId) from Processo p");
	      
	         // The page range is sized from the highest proId rather than a row count, with 0 when
	         // the table is empty; with ids up to 250 and pageSize 100, maxRecords is 250.
	         maxRecords = ObjectUtils.defaultIfNull(
	               (Number) query.getSingleResult(), 0).intValue();
	         
	         super.initPagination(pageSize, maxRecords);
	         
	   }
	
  
	/**
	 * Fetches lawyer and countBpr in the same query so each row arrives complete. Page 2 with
	 * pageSize 100 reads rows 200 to 299. nextPage runs before the results return, so the next
	 * call gets the following page.
	 */
	public List<Processo> listarVerificarPendencia() {
	      StringBuilder sb = new StringBuilder();
	      sb.append("from Processo p");
	      sb.append(" left join fetch p.advogado");
	      sb.append(" left join fetch p.countBpr");
	    
        int first = currentPage * pageSize;
        int last = first + pageSize;
        
	    TypedQuery<Processo> query = getEntityManager().createQuery(sb.toString(), getEntityClass());  
		  
	    // o primeiro resultado usa first (currentPage * pageSize)
	    query.setFirstResult(first);
        query.setMaxResults(pageSize);
      
        nextPage();
	   
	    return query.getResultList();
	}

	@Override
	public int getTotal() {
		// The total comes from CountFonteBC's count for the PROCESSO source type, not from a count
		// on this DAO.
		return CountFonteBC.getInstance().countFontePagadora(ETipoFontePagadora.PROCESSO);
	}

}
