/*
 * Stand-in for serpro.ppgd.negocio.Observador (the maker's business-types library, which no
 * registry serves): the listener an Informacao calls when its content changes or when its owner
 * fires it as a notifier (VerificarPendenciasControlador counts verified records this way).
 */
package serpro.ppgd.negocio;

/**
 * Observador de uma Informacao.
 */
public interface Observador {

	/**
	 * @param objeto a informacao que notifica
	 * @param evento o nome do campo da informacao
	 * @param dado1 o conteudo anterior
	 * @param dado2 o conteudo atual
	 */
	void notifica(Object objeto, String evento, Object dado1, Object dado2);
}
