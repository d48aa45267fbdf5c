/*
 * Loads every FormaTributacaoRemessa through the Dirf entity manager, either as a map keyed by id
 * or as a list ordered by id.
 */
package serpro.dirf.pgd.persistence;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import serpro.dirf.pgd.domain.FormaTributacaoRemessa;
import serpro.dirf.pgd.util.HibernateUtil;

public class FormaTributacaoRemessaDAO extends JPACrud<FormaTributacaoRemessa, Integer> {

	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());	
	}

	/**
	 * Rows sharing a getRemftId value overwrite each other, with the last one read winning; no
	 * rows gives an empty map.
	 */
	public Map<Integer, FormaTributacaoRemessa> buscarTodos() {
		String jpql = "Select f from FormaTributacaoRemessa f";
		List<FormaTributacaoRemessa> lista = findByJPQL(jpql);
		
		Map<Integer, FormaTributacaoRemessa> formaTribMap = new HashMap<Integer, FormaTributacaoRemessa>();
		Iterator<FormaTributacaoRemessa> iterator = lista.iterator();
		
		while(iterator.hasNext()) {
			FormaTributacaoRemessa formaTributacao = iterator.next();
			formaTribMap.put(formaTributacao.getRemftId(), formaTributacao);
		}    
		return formaTribMap;
	} 
	
	public List<FormaTributacaoRemessa> buscarTodosOrdemPorId() {
		String jpql = "Select f from FormaTributacaoRemessa f order by f.remftId";
		return findByJPQL(jpql);
	} 
}
