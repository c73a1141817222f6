/*
 * Checked exception that carries only a message supplied by the caller.
 */
package util.card.config;

public final class CipherException extends Exception {
	private static final long serialVersionUID = -8072811000818610804L;

	public CipherException(final String message) {
		super(message);
	}
}
