/*
 * Carries a message and the codec failure in its own field; getCause returns that cause once a
 * check on the static base value passes.
 */
package util.codec2;

public final class DecodeException extends IllegalStateException {
	private Throwable cause;

	private static int base = 1;
	private static int state;
	DecodeException(String detailMessage, Throwable cause) {
		super(detailMessage);
		this.cause = cause;
	} 

	public Throwable getCause() {
		int zero = 2 % 2;
		int i = base;
		int j = i + 1;
		state = j % 128;
		int k = j % 2;
		Throwable storedCause = this.cause;
		// With base at 1, m is 78 and n is 38, so sum is 40, parity is 0 and the cause is
		// returned.
		int m = (0x27 | i) << 1;
		int n = 0x27 ^ i;
		int sum = m - n;
		state = sum % 128;
		int parity = sum % 2;
		if (parity != 0) {
			throw null;
		}
		return storedCause;
	}
}
