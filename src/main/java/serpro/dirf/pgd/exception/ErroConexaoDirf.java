/*
 * Unchecked exception whose four constructors pass message and cause straight to RuntimeException.
 */
package serpro.dirf.pgd.exception;

public class ErroConexaoDirf extends RuntimeException {

	public ErroConexaoDirf() {
		super();
	}

	public ErroConexaoDirf(String msg) {
		super(msg);
	}

	public ErroConexaoDirf(String msg, Throwable cause) {
		super(msg, cause);
	}

	public ErroConexaoDirf(Throwable cause) {
		super(cause);
	}

}
