/*
 * Loads every Pais through JPACrud.findByJPQL and indexes them in a map keyed by getRempId, with
 * the EntityManager from HibernateUtil.createEmDirf.
 */
package serpro.dirf.pgd.persistence;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import serpro.dirf.pgd.domain.Pais;
import serpro.dirf.pgd.util.HibernateUtil;

/**
 * Acesso aos países cadastrados.
 */
public class PaisDAO  extends JPACrud<Pais, Integer>{


	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
		
	}
	
	public Map <Integer, Pais> buscarTodos() {
		String jpql = "Select pais from Pais pais";
		List<Pais> lista = findByJPQL(jpql);
		// Entries with the same getRempId overwrite one another, so the last one read wins; if
		// pageSize was set above 1, only the current page is loaded into the map.
		Map<Integer, Pais> paisMap = new HashMap<>();
		for (Iterator<Pais> iterator = lista.iterator(); iterator.hasNext();) {
			Pais pais = iterator.next();
			paisMap.put(pais.getRempId(), pais);
		}
		return paisMap;
	}

}
