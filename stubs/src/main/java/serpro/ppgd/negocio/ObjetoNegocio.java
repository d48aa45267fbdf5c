/*
 * Stand-in for serpro.ppgd.negocio.ObjetoNegocio (the maker's business-types library, which no
 * registry serves): the base of the business objects (recording, sending, checking, importing,
 * receipt) and the owner of the Informacao fields built with it.
 */
package serpro.ppgd.negocio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Objeto de negocio: agrupa as informacoes criadas com ele como dono.
 */
public class ObjetoNegocio {

	private final List<Informacao> informacoes = new ArrayList<Informacao>();

	/**
	 * Chamado pela Informacao criada com este objeto como dono.
	 */
	void adicionarInformacao(Informacao informacao) {
		informacoes.add(informacao);
	}

	/**
	 * @return as informacoes deste objeto, na ordem em que foram criadas
	 */
	public List<Informacao> getInformacoes() {
		return Collections.unmodifiableList(informacoes);
	}
}
