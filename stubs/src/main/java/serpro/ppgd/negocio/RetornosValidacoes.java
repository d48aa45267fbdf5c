/*
 * Stand-in for serpro.ppgd.negocio.RetornosValidacoes (the maker's business-types library, which
 * no registry serves): the list of results of checking one or more Informacao fields.
 */
package serpro.ppgd.negocio;

import java.util.ArrayList;
import java.util.List;

/**
 * Lista de retornos de validacao.
 */
public class RetornosValidacoes {

	private final List<RetornoValidacao> lista = new ArrayList<RetornoValidacao>();

	public void add(RetornoValidacao retorno) {
		lista.add(retorno);
	}

	public void clear() {
		lista.clear();
	}

	/**
	 * @return a lista dos retornos, na ordem em que foram adicionados
	 */
	public List<RetornoValidacao> getLista() {
		return lista;
	}

	/**
	 * @return o primeiro dos retornos de maior severidade, ou null se a lista esta vazia
	 */
	public RetornoValidacao getPrimeiroRetornoValidacaoMaisSevero() {
		RetornoValidacao maisSevero = null;
		for (RetornoValidacao r : lista) {
			if (maisSevero == null || r.getSeveridade() > maisSevero.getSeveridade()) {
				maisSevero = r;
			}
		}
		return maisSevero;
	}
}
