package serpro.dirf.pgd.business.importacao;

/**
 * Excecao lancada quando uma consolidacao esta alimentando uma dirf.
 */
@SuppressWarnings("serial")
public class ConsolidacaoAlimentandoException extends RuntimeException {

	/**
	 * Carries no message or cause, so callers can tell it apart only by its type.
	 */
	public ConsolidacaoAlimentandoException() {}

}
