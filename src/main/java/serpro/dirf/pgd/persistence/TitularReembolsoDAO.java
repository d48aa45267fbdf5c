package serpro.dirf.pgd.persistence;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;

public class TitularReembolsoDAO extends JPACrud<TitularReembolso, Integer> {

	
	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {

		setEntityManager(HibernateUtil.createEmDirf());
	}

	
	/**
	 * Looks up by titrId alone; returns null when no row matches instead of letting
	 * NoResultException propagate.
	 */
	public TitularReembolso existe(final TitularReembolso titularReembolso) {

		TypedQuery<TitularReembolso> query = getEntityManager().createQuery(
				"SELECT tit FROM TitularReembolso tit WHERE (tit.titrId = :titrId)", TitularReembolso.class);

		query.setParameter("titrId", titularReembolso.getTitrId());

		try {
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}
	
	/**
	 * Efetua pesquisa sobre a tabela TitularReembolso
	 * Os campos nif e nome podem ser vazios para todos serem considerados
	 *
	 * @param cpfOrCnpj campo identificador do titular
	 * @param nifTipo   valor ETipoPesquisaNI para tipo de pesquisa
	 * @param nome      nome parcial ou completo do titular
	 * @param nomeTipo  tipo de pesquisa no nome do titular
	 * @param titular   titular ao qual o reembolso deve pertencer, ou null para qualquer um
	 * @return boolean que indica se uma instancia de TitularReembolso foi achado ou não
	 */
	public boolean pesquisarExisteTitularReembolso (String cpfOrCnpj, final ETipoPesquisaNI nifTipo, String nome, final ETipoPesquisaNome nomeTipo, Titular titular) {

		String sqlQuery = null;

		boolean existeResultado = false;

		StringBuilder where = new StringBuilder("");
		
		// cpfOrCnpj and nome must be non-null; a value that is empty after trimming drops its
		// filter.
		cpfOrCnpj = UtilitariosString.retiraMascara(cpfOrCnpj.trim());
		nome = nome.trim();
		
		if (!cpfOrCnpj.isEmpty()) {
			
			if (where.length() != 0)
				where.append(" and ");
			
			//Completo
			if (nifTipo == ETipoPesquisaNI.COMPLETO || nifTipo == ETipoPesquisaNI.SOMENTE_PF || nifTipo == ETipoPesquisaNI.SOMENTE_PJ)
				where.append(" tr.pessoa.numeroDocumento = :numero_documento ");
			
			//Parte inicial
			else
				where.append(" tr.pessoa.numeroDocumento LIKE :numero_documento ");
			
			//Parte inicial para CPF
			if (nifTipo == ETipoPesquisaNI.PARTE_INICIAL_CPF) {
				where.append(" and ");
				where.append(" tr.pessoa.tipo = 1 ");
			}
			
			//Parte inicial para CNPJ
			else if (nifTipo == ETipoPesquisaNI.PARTE_INICIAL_CNPJ) {
				where.append(" and ");
				where.append(" tr.pessoa.tipo = 2 ");
			}
			
		}
		
		if (!nome.isEmpty()) {
			if (where.length() != 0)
				where.append(" and ");
			where.append(ETipoPesquisaNome.condicaoNome(" LOWER(tr.pessoa.nome) LIKE LOWER(:nome) ", "nome", nomeTipo, nome));
		}
		
		if (titular != null) {
			if (where.length() != 0)
				where.append(" and ");
			where.append(" tr.psTitular.titId = :titId ");
		}
		
		// SOMENTE_PF and SOMENTE_PJ restrict the person type even with no document number, while
		// the PARTE_INICIAL types add it only alongside a number.
		if (nifTipo == ETipoPesquisaNI.SOMENTE_PF) {
			if (where.length() != 0)
				where.append(" and ");
			where.append(" tr.pessoa.tipo = 1 ");
		}
				
		else if (nifTipo == ETipoPesquisaNI.SOMENTE_PJ) {
			if (where.length() != 0)
				where.append(" and ");
			where.append(" tr.pessoa.tipo = 2 ");
		}
		
		// With no filter at all, any row matches, so the result is true whenever the table has a
		// row.
		if (where.length() == 0)
			sqlQuery = " select tr from TitularReembolso tr ";
		else
			sqlQuery = " select tr from TitularReembolso tr where " + where;
		
		TypedQuery<TitularReembolso> query = getEntityManager().createQuery(sqlQuery, TitularReembolso.class);
		
		// Only existence matters, so one row is enough, and with this limit getSingleResult never
		// fails on several matches.
		query.setMaxResults(1);
		
		// Parameters are bound under the same conditions that added them to the WHERE clause,
		// because binding a name the query lacks throws.
		if (!cpfOrCnpj.isEmpty()) {
			switch (nifTipo) {
				case COMPLETO:
					query.setParameter("numero_documento", cpfOrCnpj);
					break;
				case PARTE_INICIAL_CPF:
					query.setParameter("numero_documento", cpfOrCnpj + "%");
					break;
				case PARTE_INICIAL_CNPJ:
					query.setParameter("numero_documento", cpfOrCnpj + "%");
					break;
				case SOMENTE_PF:
					query.setParameter("numero_documento", cpfOrCnpj);
					break;
				case SOMENTE_PJ:
					query.setParameter("numero_documento", cpfOrCnpj);
					break;
				default:
					break;
			}
		}
		
		if (!nome.isEmpty()) {
			switch (nomeTipo) {
				case AMBOS_IGUAL:
				case CPF_IGUAL:
				case CNPJ_IGUAL:
					// No wildcard, so LIKE acts as a case-insensitive equality.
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
					// Only the first word is used: "MARIA DA SILVA" binds "MARIA%".
					String primeiraPalavra = (nome.split(" "))[0];
					query.setParameter("nome", primeiraPalavra + "%");
					break;
				case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
					// Each word matches anywhere in the name: "DA SILVA" binds "%DA%" and "%SILVA%".
					ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
					break;
				default:
					break;
			}
		}
		
		if (titular != null)
			query.setParameter("titId", titular.getTitId());
		
		try {
			TitularReembolso result = query.getSingleResult();
			existeResultado = result != null;
		} catch (NoResultException e) {
			existeResultado = false;
		}
		
		return existeResultado;
	}
	
}
