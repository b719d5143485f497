/*
 * Checked exception built like CryptoUtilsException, except that error starts with a fixed text
 * about the data sign differing from the calculated one. The no-arg and cause-only constructors
 * keep that text, while the String and msg constructors replace it.
 */
package it.people.console.security.exceptions;

public class SignCorruptionException extends Exception {

	private static final long serialVersionUID = 8134238739149822992L;
	
	String error = "Data sign nto equals to calculated one.";
	
	public SignCorruptionException() {
		super();
	}

	public SignCorruptionException(String e) {
		super();
		this.error = e;
	}

	public SignCorruptionException(Exception e) {
		super(e);
	}

	public SignCorruptionException(Exception e, String msg) {
		super(msg, e);
		setError(msg);
	}

	public SignCorruptionException(Throwable e) {
		super(e);
	}

	public SignCorruptionException(Throwable e, String msg) {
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
