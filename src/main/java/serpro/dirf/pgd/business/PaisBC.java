package serpro.dirf.pgd.business;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import serpro.dirf.pgd.domain.Pais;
import serpro.dirf.pgd.persistence.PaisDAO;

/**
 * Classe de negocio para tabela de paises.
 */
public class PaisBC extends PaisDAO{

	private static final long serialVersionUID = 1L;

	/**
	 * Shared by all instances; filled once and never reloaded.
	 */
	private static Map<Integer, Pais> listaPais;
	
	/**
	 * busca e armazena a lista dos paises na primeira chamada.
	 */
	public static Pais buscar(int rempId){
		// The first call loads every country. Later calls reuse the map, and an unknown id returns
		// null.
		if(listaPais == null){
			PaisDAO paisDAO = new PaisDAO();
			listaPais = paisDAO.buscarTodos();
		}
		return listaPais.get(rempId);
	}
	
	/**
	 * lista os paises ordenados pelo nome ignorando acentos e maiusculas.
	 */
	public List<Pais> listarPorNome(){

		String jpql = "Select pais from Pais pais order by pais.nomePais asc";
		List<Pais> list = findByJPQL(jpql);			
		List<Pais> ordenados = new ArrayList<Pais>(list);
		// PRIMARY strength in pt-BR ignores accents and case, and this order replaces the database
		// ordering.
		final Collator ordenarIgnorandoAcentos = Collator.getInstance(new Locale("pt","BR")); 
		ordenarIgnorandoAcentos.setStrength(Collator.PRIMARY);					
		Collections.sort(ordenados, new Comparator<Pais>(){
			@Override
			public int compare(Pais p1, Pais p2) {
				return ordenarIgnorandoAcentos.compare(p1.getNomePais(), p2.getNomePais());
			}
		});
		return ordenados;
	}
}
