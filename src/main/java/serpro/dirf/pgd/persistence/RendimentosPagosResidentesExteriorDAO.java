/*
 * Loads RendimentosPagosResidentesExterior records with their country and fonte-beneficiario
 * relation fetched in the same query, either all at once or page by page. Paged reading takes two
 * steps: obterIds fetches every rem_id by native SQL, then each call to the List<Number> overload
 * loads the next slice of those ids and advances the inherited page counter. All three queries
 * share one ordering, so pages follow the sequence of the full load.
 */
package serpro.dirf.pgd.persistence;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.ValorRemessa;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilsData;

public class RendimentosPagosResidentesExteriorDAO extends JPACrud<RendimentosPagosResidentesExterior, Integer>{
	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		// When no factory exists yet, it is first configured from
		// HibernateUtil.getArquivoCorrente(), so this DAO can open an entity manager on its own.
		if(HibernateUtil.getEmfDirf() == null) {
			HibernateUtil.setEmfDirfCaminhoCompleto(HibernateUtil.getArquivoCorrente());	
		}
		setEntityManager(HibernateUtil.createEmDirf());
		
	}
	
	/**
	 * Retorna uma lista de rendimentos pagos no exterior.
	 * 
	 * @return
	 */
	public List<RendimentosPagosResidentesExterior> getRendimentosPagosExterior() {

		String sqlQuery = " select rem from RendimentosPagosResidentesExterior rem " 
				+ " left join fetch rem.remPais pais " 
				+ " left join fetch rem.remRelacaoFonteBeneficiario " 
				+ " order by " 
				  + "   rem.tipoBeneficiario, pais.rempId, rem.nif, rem.remId ";	
		
		TypedQuery<RendimentosPagosResidentesExterior> query = getEntityManager().createQuery(sqlQuery, RendimentosPagosResidentesExterior.class);

		List<RendimentosPagosResidentesExterior> lista = query.getResultList();
		
		// Ordena os valores de cada remessa por data e, em caso de empate, pelo codigo de receita
		Iterator<RendimentosPagosResidentesExterior> iterator = lista.iterator();
		
		while (iterator.hasNext()) {
			RendimentosPagosResidentesExterior rem = iterator.next();
			
			Collections.sort(rem.getRemValorRemessas(), new Comparator<ValorRemessa> () {

				public int compare(ValorRemessa valor1, ValorRemessa valor2) {

					Date data1 = UtilsData.strToDate(valor1.getData());
					Date data2 = UtilsData.strToDate(valor2.getData());
					// If either date fails to parse, the pair counts as equal. Collections.sort is
					// stable, so such values keep their loaded order relative to each other.
					if ((data1==null) || (data2==null)) return 0;

					int retorno = data1.compareTo(data2);

					if (retorno == 0) {
						retorno = valor1.getRemCodigoReceita().getRemcrId().compareTo(valor2.getRemCodigoReceita().getRemcrId());
					}

					return retorno;
				}				
			});
		}
		
		return lista;
	}
	
	public List<RendimentosPagosResidentesExterior> getRendimentosPagosExterior(List<Number> todosIds) {

		String jpql = " select rem from RendimentosPagosResidentesExterior rem " 
				+ " left join fetch rem.remPais pais " 
				+ " left join fetch rem.remRelacaoFonteBeneficiario  " 
				+ " where rem.remId in (:ids) " 
				+ " order by " 
				  + "   rem.tipoBeneficiario, pais.rempId, rem.nif, rem.remId ";	
		
		TypedQuery<RendimentosPagosResidentesExterior> listQuery = getEntityManager().createQuery(jpql, getEntityClass());
		
		// For example, pageSize 100 and currentPage 2 with 250 ids gives subList(200, 250), and
		// min keeps the last page short. A start past the end makes subList throw, so callers stop
		// after the last page.
		int idxAtual = (currentPage * pageSize);
		List<Number> ids = todosIds.subList(idxAtual, Math.min(todosIds.size(), idxAtual + pageSize));
		listQuery.setParameter("ids", ids);
		// The page advances before the query runs, so the next call reads the following slice.
		// Unlike the no-argument overload, this one does not re-sort the values of each remessa.
		nextPage();
		
		return listQuery.getResultList();
	} 
	
	/**
	 * Metodo que realiza uma consulta para obtencao dos ids ordenados para rem
	 */
	public List<Number> obterIds() {


		// The ordering repeats the JPQL ordering in column names, so the id slices come out in the
		// same sequence as the fetched pages.
		String sql = " select rem.rem_id from Rem_Exterior rem "
				+ " left join rem_Pais pais on pais.remp_id = rem.remp_id "
				+ " left join rem_Relacao_Fonte_Beneficiario rfb on rfb.remrfb_id = rem.remrfb_id "
				+ " order by "
				  + "   rem.tipo_beneficiario, pais.remp_id, rem.nif, rem.rem_id ";	
		Query query = getEntityManager().createNativeQuery(sql);
		return query.getResultList();
	}
	
}
