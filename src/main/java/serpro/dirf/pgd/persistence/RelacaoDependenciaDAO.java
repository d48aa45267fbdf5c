/*
 * Loads RelacaoDependencia records through the inherited findByJPQL, either indexed by id in a map
 * or as a list ordered by id.
 */
package serpro.dirf.pgd.persistence;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import serpro.dirf.pgd.domain.RelacaoDependencia;
import serpro.dirf.pgd.util.HibernateUtil;

public class RelacaoDependenciaDAO extends JPACrud<RelacaoDependencia, String> {

	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}
	
	/**
	 * Retorna todos os relacionamentos de dependencia que existem nessa base.
	 * 
	 * @return
	 */
	public Map<String, RelacaoDependencia> buscarTodos() {
		String jpql = "Select rd from RelacaoDependencia rd";
		
		List<RelacaoDependencia> lista = findByJPQL(jpql);
		
		// Keyed by redId, so a repeated redId keeps the last row read. The HashMap has no order,
		// so callers that need one use buscarTodosPorCodigo.
		Map<String, RelacaoDependencia> rdMap = new HashMap<String, RelacaoDependencia>();
		Iterator<RelacaoDependencia> iterator = lista.iterator();
		while (iterator.hasNext()) {
			RelacaoDependencia rd = iterator.next();
			rdMap.put(rd.getRedId(), rd);
		}
		
		return rdMap;
	}
	
	/**
	 * Retorna todos os relacionamentos de dependencias, ordenados pelo codigo.
	 * 
	 * @return 
	 */
	public List<RelacaoDependencia> buscarTodosPorCodigo() {
		// The sorting is done by the database in the query, not in Java.
		String jpql = "Select rd from RelacaoDependencia rd order by rd.redId asc";
		
		return findByJPQL(jpql);
	}
	
	
}
