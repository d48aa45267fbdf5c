/*
 * Unchecked exception carrying an optional message and cause, with constructors mirroring
 * RuntimeException's four forms.
 */
package serpro.dirf.pgd.exception;

@SuppressWarnings("serial")
public class DirfRuntimeException extends RuntimeException {

	public DirfRuntimeException() {
		super();
	}

	public DirfRuntimeException(String msg) {
		super(msg);
	}

	public DirfRuntimeException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public DirfRuntimeException(Throwable cause) {
		super(cause);
	}

}
