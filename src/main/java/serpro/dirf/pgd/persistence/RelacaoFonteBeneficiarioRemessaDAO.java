/*
 * Loads every RelacaoFonteBeneficiarioRemessa through the inherited findByJPQL and returns them in
 * a HashMap keyed by remrfbId, for lookups by id.
 */
package serpro.dirf.pgd.persistence;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import serpro.dirf.pgd.domain.RelacaoFonteBeneficiarioRemessa;
import serpro.dirf.pgd.util.HibernateUtil;

public class RelacaoFonteBeneficiarioRemessaDAO extends JPACrud<RelacaoFonteBeneficiarioRemessa, String> {

	private static final long serialVersionUID = 1L;

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}
	
	/**
	 * Retorna todos as relacoes de fonte beneficiario que existem nessa base.
	 * 
	 * @return
	 */
	public Map<String, RelacaoFonteBeneficiarioRemessa> buscarTodos() {
		String jpql = "Select rel from RelacaoFonteBeneficiarioRemessa rel";
		
		List<RelacaoFonteBeneficiarioRemessa> lista = findByJPQL(jpql);
		
		// A repeated remrfbId keeps the last row read. An empty table yields an empty map rather
		// than null, and iteration order does not follow the query.
		Map<String, RelacaoFonteBeneficiarioRemessa> paisMap = new HashMap<String, RelacaoFonteBeneficiarioRemessa>();
		Iterator<RelacaoFonteBeneficiarioRemessa> iterator = lista.iterator();
		while (iterator.hasNext()) {
			RelacaoFonteBeneficiarioRemessa rel = iterator.next();
			paisMap.put(rel.getRemrfbId(), rel);
		}
		
		return paisMap;
	}
}
