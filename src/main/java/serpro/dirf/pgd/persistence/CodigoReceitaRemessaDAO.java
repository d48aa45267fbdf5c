/*
 * Reads CodigoReceitaRemessa rows through findByJPQL. Callers get either every row in a map keyed
 * by remcrId, or a list in remcrId order filtered by beneficiary type and then by natureza.
 */
package serpro.dirf.pgd.persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.CodigoReceitaRemessa;
import serpro.dirf.pgd.util.HibernateUtil;

public class CodigoReceitaRemessaDAO extends JPACrud<CodigoReceitaRemessa, String>{

	private static final long serialVersionUID 	= 1L;
	
	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}
	
	public Map<String, CodigoReceitaRemessa> buscarTodos(){
		String jpql = "Select cod from CodigoReceitaRemessa cod";
		
		List<CodigoReceitaRemessa> lista = findByJPQL(jpql);
		
		Iterator<CodigoReceitaRemessa> iterator = lista.iterator();
		Map<String, CodigoReceitaRemessa> codRemMap = new HashMap<String, CodigoReceitaRemessa>();
		while(iterator.hasNext()){
			CodigoReceitaRemessa codRem = iterator.next();
			// If two rows share a remcrId, the later one replaces the earlier in the map.
			codRemMap.put(codRem.getRemcrId(), codRem);
		}
		
		return codRemMap;
	}

	public List<CodigoReceitaRemessa> buscarTodosOrdemPorId(String tipoBenef, ETipoNatureza tipoNatureza){
		String jpql;
		// An empty tipoBenef skips the type filter; a null one throws NullPointerException here.
		if(tipoBenef.equals(""))
			jpql = "Select cod from CodigoReceitaRemessa cod order by cod.remcrId";
		else{
			// Keeps the rows whose tpBeneficiario equals the type's getFOuJ value, plus those
			// marked 'A'.
			jpql = "Select cod from CodigoReceitaRemessa cod where" + 
					" (tpBeneficiario='"+ETipoNi.getEnum(tipoBenef).getFOuJ()+"'" +
					" or tpBeneficiario='A') order by cod.remcrId";
		}

		List<CodigoReceitaRemessa> listaAux = findByJPQL(jpql);
		List<CodigoReceitaRemessa> lista = new ArrayList<CodigoReceitaRemessa>();

		for (CodigoReceitaRemessa codigoReceitaRemessa : listaAux) {
			// This is a substring test: if getCodigo() gives 3, a row with naturezasValidas "134"
			// is kept and one with "24" is dropped.
			if(codigoReceitaRemessa.getNaturezasValidas().indexOf(tipoNatureza.getCodigo()+"") >= 0){
				lista.add(codigoReceitaRemessa);
			}
		}
		
		return lista;
	}
}
