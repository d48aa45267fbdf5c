/*
 * Looks up dependency relations through static methods: buscar loads every relation into a static
 * map once, then serves all later lookups from memory, while getListaPorCodigo queries again on
 * each call.
 */
package serpro.dirf.pgd.business;

import java.util.List;
import java.util.Map;

import serpro.dirf.pgd.domain.RelacaoDependencia;
import serpro.dirf.pgd.persistence.RelacaoDependenciaDAO;

public class RelacaoDependenciaBC extends RelacaoDependenciaDAO {

	private static final long serialVersionUID = 1L;
	private static Map<String, RelacaoDependencia> listaRelacao;

	public static RelacaoDependencia buscar(String redCd) {
		if (listaRelacao == null) {
			listaRelacao = new RelacaoDependenciaDAO().buscarTodos();
		}
		// An unknown code returns null.
		return listaRelacao.get(redCd);
	}
	
	public static List<RelacaoDependencia> getListaPorCodigo() {
		return new RelacaoDependenciaDAO().buscarTodosPorCodigo();
	}
}
