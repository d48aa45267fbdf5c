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
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.persistence.TitularReembolsoDAO;
import serpro.dirf.pgd.util.UtilitariosString;

/**
 * Classe de negócios para a entidade TitularReembolso do sistema PGD,
 *
 */
public class TitularReembolsoBC extends TitularReembolsoDAO {

	private static final long serialVersionUID = 1L;
	// Objeto de negócios para a entidade Pessoa
	private PessoaBC pessoaBC;
	
	/**
	 * Constutor padrão
	 */
	public TitularReembolsoBC() {
		super();
		createEntityManager();
		// The PessoaBC singleton is used by salvar to look up existing people by document type and
		// number.
		pessoaBC = PessoaBC.getInstance();
	}
	
	/**
	 * Construtor recebendo o entity manager
	 * @param entityManager
	 */
	public TitularReembolsoBC(EntityManager entityManager) {
		super();
		setEntityManager(entityManager);
		pessoaBC = PessoaBC.getInstance();
	}
	
		
	/**
	 * Instancia e retorna um objeto apto a ser gravado no banco de dados
	 * @return objeto apto a ser gravado no banco de dados
	 */
	public TitularReembolso criarInstancia() {
		return new TitularReembolso(0, 
				                   new Pessoa(0,"","",""), 
				                   0d, 
				                   0d, 
				                   null);
	}

	/**
	 * Método para verificar se determinado titular de reembolso existe no banco
	 * @param titularReembolso Objeto com os dados do titular a serem pesquisados
	 * @return Retorna o objeto desejado 
	 */
	public TitularReembolso existeTitularReembolso(TitularReembolso titularReembolso){
		return existe(titularReembolso);
	}
	
	/**
	 * Método para gravar determinado titular de reembolso no banco
	 * @param titularReembolso Objeto com os dados do titular do reembolso a ser gravado
	 */
	public void salvar(TitularReembolso titularReembolso) {
		// Re-fetches the singleton if the field is null, so findByNi below always has an instance
		// to call.
		if (pessoaBC == null) {
			pessoaBC = PessoaBC.getInstance();
		}
		// Verifica se a pessoa de reembolso já existe no banco de dados
		Pessoa pessoa = pessoaBC.findByNi(titularReembolso.getPessoa().getTipo(), titularReembolso.getPessoa().getNumeroDocumento());
		// When a Pessoa with the same type and document already exists, the stored one replaces
		// the incoming one and takes its name, so saving never creates a second Pessoa for one
		// document.
		if (pessoa != null) {
			if (!pessoa.getNome().equals(titularReembolso.getPessoa().getNome())) {
				pessoa.setNome(titularReembolso.getPessoa().getNome());
			}			
			titularReembolso.setPessoa(pessoa);
		}
		// A titrId of 0, as set by criarInstancia, marks a record not yet stored, so it is
		// inserted; any other value is updated.
		if(titularReembolso.getTitrId()!=0){
			update(titularReembolso);
		}
		else{
			insert(titularReembolso);
		}
	}
	
	/**
	 * Método para verificar se determinado titular de reembolso possui prestador com o mesmo CPF/CNPJ do titular
	 * do sistema PPGD
	 * @param t Objeto do titular do sistema PPGD
	 * @return Retorna se encontrou ou não registro do prestador
	 */
	public boolean existePrestadorDoTitularComMesmoNI(Titular t) {
		// Returns false without querying when the titular, its Pessoa or its document number is
		// null.
		if (t == null || t.getPessoa() == null || t.getPessoa().getNumeroDocumento() == null) {
			return false;
		}
		// Pesquisa a tabela de titulares de reembolso para verificar se existe o mesmo NI
		List<Integer> resultado = getEntityManager().createQuery("select t.titrId from TitularReembolso t where t.pessoa.numeroDocumento = :ni_titular and " +
																 "t.psTitular.titId = :titular")
				                .setParameter("ni_titular", t.getPessoa().getNumeroDocumento())
				                .setParameter("titular",t.getTitId())
				                .getResultList();
		return !resultado.isEmpty();
	}
	
	public List<TitularReembolso> pesquisarTitularReembolso(String numeroDocumento,
			                                                ETipoPesquisaNI tipoPesquisaNI,
			                                                String nome,
			                                                ETipoPesquisaNome tipoPesquisaNome,
			                                                Titular titular,
			                                                boolean limitarRegistros) {
		StringBuilder where = new StringBuilder("");

		// numeroDocumento and nome must not be null, since trim is called on both. An empty value
		// after trimming means that filter is skipped.
		numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
		nome = nome.trim();
		
		if(!numeroDocumento.isEmpty()){
			if(where.length() != 0)
				where.append(" and ");			

			// These three types bind the exact number; the prefix types use LIKE and get a
			// trailing "%" in the switch below. The two places must stay in agreement.
			if( tipoPesquisaNI == ETipoPesquisaNI.COMPLETO || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
				where.append(" tr.pessoa.numeroDocumento = :numero_documento ");
			}
			else {
				where.append(" tr.pessoa.numeroDocumento LIKE :numero_documento ");
			}
			
			// Prefix searches also restrict the person type: 1 for CPF, 2 for CNPJ.
			if(tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CPF){
				where.append(" and ");			
				where.append(" tr.pessoa.tipo = 1 ");
			}
			else if(tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CNPJ){
				where.append(" and ");			
				where.append(" tr.pessoa.tipo = 2 ");
			}
		}
		
		if(!nome.isEmpty()){
			if(where.length() != 0)
				where.append(" and ");			

			where.append(ETipoPesquisaNome.condicaoNome(" LOWER(tr.pessoa.nome) LIKE LOWER(:nome) ", "nome", tipoPesquisaNome, nome));
		}

		if(titular != null){
			if(where.length() != 0)
				where.append(" and ");			
			where.append(" tr.psTitular.titId = :titId ");
		}

		// This type filter applies even when no document number was given.
		if(tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF){
			if(where.length() != 0) {
				where.append(" and ");
			}
			where.append(" tr.pessoa.tipo = 1 ");
		}
		else if(tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ){
			if(where.length() != 0) {
				where.append(" and ");
			}			
			where.append(" tr.pessoa.tipo = 2 ");
		}
		String sqlQuery;
			
		// With no filters the query returns every TitularReembolso.
		if (where.length() == 0) {
			sqlQuery = " select tr from TitularReembolso tr ";
		}
		else {
		    sqlQuery = " select tr from TitularReembolso tr where " + where;
		}
					
		TypedQuery<TitularReembolso> query = getEntityManager().createQuery(sqlQuery, TitularReembolso.class);
		
		if(limitarRegistros) {
			// Caps the result at 1000 rows.
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}
				
		// Each parameter is bound only when its clause was added above. tipoPesquisaNI must not be
		// null here, or the switch throws.
		if(!numeroDocumento.isEmpty()) {
			switch (tipoPesquisaNI) {
				case COMPLETO:
					query.setParameter("numero_documento",numeroDocumento);
					break;
				case PARTE_INICIAL_CPF:
					query.setParameter("numero_documento",numeroDocumento+"%");
					break;
				case PARTE_INICIAL_CNPJ:
					query.setParameter("numero_documento",numeroDocumento+"%");				
					break;
				case SOMENTE_PF:
					query.setParameter("numero_documento",numeroDocumento);
					break;
				case SOMENTE_PJ:
					query.setParameter("numero_documento",numeroDocumento);				
					break;
				default:
					break;
			}
		}	
		
		// tipoPesquisaNome must not be null when a name is given. The comparison is
		// case-insensitive through LOWER on both sides. For "Maria Silva": the exact types bind
		// "Maria Silva", the prefix types bind "Maria Silva%", first word binds "Maria%", and the
		// all-words types bind "%Maria%" and "%Silva%", each on its own.
		if(!nome.isEmpty()) {
			switch (tipoPesquisaNome) {
				case AMBOS_IGUAL:
				case CPF_IGUAL:
				case CNPJ_IGUAL:
					query.setParameter("nome",nome);
					break;
				case AMBOS_IGUAL_PARTE_INICIAL_NOME:
				case CPF_IGUAL_PARTE_INICIAL_NOME:
				case CNPJ_IGUAL_PARTE_INICIAL_NOME:
					query.setParameter("nome",nome+"%");
					break;
				case AMBOS_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
				case CPF_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
				case CNPJ_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
					// Safe to take index 0 because the name was trimmed and is not empty.
					String primeiraPalavra = nome.split(" ")[0];
					query.setParameter("nome", primeiraPalavra+"%");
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
		
		if(titular != null){
			query.setParameter("titId",titular.getTitId());
		}
		
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}    

	
	/**
	 * Método para conferir se existe remessa com um NI que não seja o atual para evitar duplicação de NI
	 * de reembolso para um mesmo titular
	 * @param numeroDocumento NI do remetente do reembolso
	 * @param tipoPesquisaNI  Tipo de pesquisa 
	 * @param nome Nome do beneficiário do reembolso
	 * @param tipoPesquisaNome Tipo de pesquisa do nome do remetente do reembolso
	 * @param titId Identificador do beneficiário da remessa
	 * @param titrId Identificador da remessa 
	 */
	public boolean existeOutroRegistroMesmoNI(String numeroDocumento,
											  ETipoPesquisaNI tipoPesquisaNI,
							                  String nome,
							                  ETipoPesquisaNome tipoPesquisaNome,
							                  int titId,
							                  int titrId) {
		// Searches across all titulares with no row limit; the titular is checked in the loop.
		List<TitularReembolso> listaExistente = pesquisarTitularReembolso(numeroDocumento, 
							                                              tipoPesquisaNI,
																 	      nome, 
																	      tipoPesquisaNome,
																	      null,
																	      false);
		if (listaExistente.isEmpty()) {
			return false;
		}

		// A titId of 0 always yields false.
		if (titId == 0) {
			return false;
		}
		
		// True only for another record, with a different titrId, that belongs to the same titular.
		// For example, with titId 5 and titrId 12, a row with titrId 30 under titular 5 returns
		// true.
		for (TitularReembolso titularReembolso : listaExistente) {
			if ((titularReembolso.getTitrId() != titrId) && 
				(titularReembolso.getPsTitular().getTitId() == titId)) {
				return true;			
			}
		}
		
		return false;
	}

	/**
	 * Método responsável por criar lista de números de documentos para atualização
	 * @return lista de números de documentos
	 */
	public List<String> obterListaNI() {
		// There is no DISTINCT, so a number appears once for each row that has it, in ascending
		// order.
		String sqlQuery = " SELECT b.pessoa.numeroDocumento from TitularReembolso b ORDER BY b.pessoa.numeroDocumento";
		Query query = getEntityManager().createQuery(sqlQuery);
		try {
			return query.getResultList();
		} catch (Exception e) {
			// Any failure yields an empty list instead of an exception.
			return new ArrayList<>();
		}
	}

}
