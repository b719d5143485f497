/*
 * Checked exception that keeps a separate error string beside the usual message and cause. The msg
 * constructors set both the message and error, the String-only constructor sets error but leaves
 * getMessage null, and the cause-only constructors keep error empty.
 */
package it.people.console.security.exceptions;

public class CryptoUtilsException extends Exception {

	private static final long serialVersionUID = -4199425736447626101L;
	
	String error = "";
	
	public CryptoUtilsException() {
		super();
	}

	public CryptoUtilsException(String e) {
		super();
		this.error = e;
	}

	public CryptoUtilsException(Exception e) {
		super(e);
	}

	public CryptoUtilsException(Exception e, String msg) {
		super(msg, e);
		setError(msg);
	}

	public CryptoUtilsException(Throwable e) {
		super(e);
	}

	public CryptoUtilsException(Throwable e, String msg) {
		super(msg, e);
		setError(msg);
	}
	
	private void setError(String error) {
		this.error = error;
	}
	
	public String getError() {
		return this.error;
	}
	
}
