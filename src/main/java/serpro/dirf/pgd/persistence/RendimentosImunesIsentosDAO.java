package serpro.dirf.pgd.persistence;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.IRendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;

public class RendimentosImunesIsentosDAO extends JPACrud<RendimentosImunesIsentos, Integer> {

	private static final long serialVersionUID = 1001265942292045991L;

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}
	
	/**
	 * Retorna um RII, se existir, com o idPessoa informado. Caso não exista, retorna null.
	 * 
	 * @param idPessoa
	 * @return
	 */
	public IRendimentosImunesIsentos existeRii(int idPessoa) {

		// Expects at most one RII per pesId. Two for the same person make getSingleResult throw
		// NonUniqueResultException.
		TypedQuery<RendimentosImunesIsentos> query = getEntityManager().createQuery(
				"SELECT rii FROM RendimentosImunesIsentos rii WHERE (rii.pessoa.pesId = :idPessoa)",
				RendimentosImunesIsentos.class);
		query.setParameter("idPessoa", idPessoa);
		
		try {
			return (IRendimentosImunesIsentos)query.getSingleResult();
		} catch (NoResultException e1) {
			return null;
		}
	}
	
	/**
	 * Pesquisa se existe beneficiario cadastrado para o numero de documento ou nome de pessoa informados. 
	 * Nesse caso, e necessario informar pelo menos um dos dois parametros obrigatoriamente.
	 * 
	 * @param numeroDocumento
	 * @param tipoPesquisaNI
	 * @param nome
	 * @param tipoPesquisaNome
	 * @return
	 */
	public boolean pesquisarExisteBeneficiario(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome) {
		// Passing false caps the query at one row, which is enough to know whether any exists.
		List<RendimentosImunesIsentos> riis = pesquisarRII(numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, false);
		return ((riis != null) && (riis.isEmpty() == false));
	}
	
	/**
	 * Pesquisa beneficiario(s) cadastrado(s) com base no numero de documento e/ou nome de pessoa informados,
	 * conforme os tipos de pesquisas informados (permitindo apenas um registro ou ate 1000 se limitarRegistros for true). 
	 * Nesse caso, e necessario informar pelo menos um dos dois parametros principais obrigatoriamente.
	 * 
	 * @param numeroDocumento
	 * @param tipoPesquisaNI
	 * @param nome
	 * @param tipoPesquisaNome
	 * @param limitarRegistros
	 * @return
	 */
	public List<RendimentosImunesIsentos> pesquisarRII(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, boolean limitarRegistros) {
		// "1=1" lets each optional filter below start with "and" whatever came before. With both
		// inputs empty no filter applies, and any row matches.
		StringBuilder select = new StringBuilder("select rii from RendimentosImunesIsentos rii where 1=1 ");
		
		// Both strings must be non-null, since they are trimmed before any check. The number is
		// compared after retiraMascara.
		numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
		nome = nome.trim();
		
		if (numeroDocumento.isEmpty() == false) { // Se foi informado numero, considera ele
			if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) { // pesquisa igual ao numero completo (informado sem mascara)
				select.append(" and rii.pessoa.numeroDocumento = :numeroDocumento ");
			} else { // pesquisa iniciando pela parte do numero informado (informado sem mascara)
				select.append(" and rii.pessoa.numeroDocumento LIKE :numeroDocumento ");
			}
		}
		if (nome.isEmpty() == false) { // Se foi informado nome, considera ele
			// upper on both sides makes the name comparison case-insensitive.
			select.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(rii.pessoa.nome) LIKE upper(:nome) ", "nome", tipoPesquisaNome, nome));
		}

		TypedQuery<RendimentosImunesIsentos> query = getEntityManager().createQuery(select.toString(), RendimentosImunesIsentos.class);
		
		// Limita resultado da query a 1000 registros ou a 1 registro apenas
		if (limitarRegistros) {
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		} else {
			query.setMaxResults(1);
		}
		
		// Parameters are bound under the same emptiness checks that added their clauses. Binding a
		// name the query lacks throws IllegalArgumentException.
		if (numeroDocumento.isEmpty() == false) { // Se foi informado numero, considera ele
			switch (tipoPesquisaNI) {
				case COMPLETO:
					query.setParameter("numeroDocumento", numeroDocumento);
				break;
				// Prefix search: "123" becomes "123%".
				case PARTE_INICIAL_CNPJ:
					query.setParameter("numeroDocumento", numeroDocumento+"%");
				break;
				// Every non-COMPLETO type gets the LIKE clause. So SOMENTE_PJ and the default bind
				// the plain number, and LIKE then matches it exactly unless it holds % or _.
				case SOMENTE_PJ:
					query.setParameter("numeroDocumento", numeroDocumento);
				break;
				default:
					// Uma pesquisa "sem" tipo considera e usa o numero completo
					query.setParameter("numeroDocumento", numeroDocumento);
				break;
			}
		}
		if (nome.isEmpty() == false) { // Se foi informado nome, considera ele
			switch (tipoPesquisaNome) {
				case AMBOS_IGUAL:
				case CPF_IGUAL:
				case CNPJ_IGUAL:
					query.setParameter("nome", nome);
				break;
				case AMBOS_IGUAL_PARTE_INICIAL_NOME:
				case CPF_IGUAL_PARTE_INICIAL_NOME:
				case CNPJ_IGUAL_PARTE_INICIAL_NOME:
					query.setParameter("nome", nome+"%");
				break;
				// Only the first space-separated word is used: "MARIA DA SILVA" becomes "MARIA%".
				case AMBOS_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
				case CPF_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
				case CNPJ_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
					String primeiraPalavra = nome.split(" ")[0];
					query.setParameter("nome", primeiraPalavra+"%");
				break;
				// Each word is wrapped on its own: "DA SILVA" binds "%DA%" and "%SILVA%", so the
				// words may appear anywhere in the name and in any order.
				case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
					ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
				break;
			}
		}
		
		try {
			return query.getResultList();
		} catch (NoResultException e1) {
			return null;
		}
	}
	
}
