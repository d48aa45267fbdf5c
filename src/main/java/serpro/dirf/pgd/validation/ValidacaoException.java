package serpro.dirf.pgd.validation;

/**
 * Representa excecao dos erros de validacao
 */
public class ValidacaoException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so validation code can throw it without a throws clause.
     */
    public ValidacaoException(String msg) {
        super(msg);
    }
}
