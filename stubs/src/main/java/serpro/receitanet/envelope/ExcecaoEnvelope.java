/*
 * Stand-in for serpro.receitanet.envelope.ExcecaoEnvelope (outside library not served by any
 * registry): the error raised by the envelope writer when a value it is given is wrong or missing.
 */
package serpro.receitanet.envelope;

/**
 * Erro na montagem do envelope de entrega: valor inválido ou ausente.
 */
public class ExcecaoEnvelope extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param mensagem descrição do erro
	 */
	public ExcecaoEnvelope(String mensagem) {
		super(mensagem);
	}

	/**
	 * @param mensagem descrição do erro
	 * @param causa erro de origem
	 */
	public ExcecaoEnvelope(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}
}
