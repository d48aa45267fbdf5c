/*
 * Loads every FormaTributacaoRemessa into a static map keyed by id on the first buscar call, then
 * answers all later lookups from that map, returning null for unknown ids.
 */
package serpro.dirf.pgd.business;

import java.util.Map;

import serpro.dirf.pgd.domain.FormaTributacaoRemessa;
import serpro.dirf.pgd.persistence.FormaTributacaoRemessaDAO;

public class FormaTributacaoRemessaBC extends FormaTributacaoRemessaDAO {

	private static final long serialVersionUID = 1L;

	private static Map<Integer, FormaTributacaoRemessa> lista;

	public static FormaTributacaoRemessa buscar(int remTrId) {
		if (lista == null) {
			lista = new FormaTributacaoRemessaDAO().buscarTodos();
		}
		
		return lista.get(remTrId);
	}
}
