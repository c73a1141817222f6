/*
 * Checked exception that pairs a message, and optionally a cause, with an ErrorCode reason that
 * callers read back through getReason.
 */
package util.h.xy.callback;

public final class CryptoException extends Exception {
    private static final long serialVersionUID = -8208748247352059308L;

    /**
     * Starts as ErrorCode.DEFAULT, but both constructors overwrite it with their argument, even
     * when that argument is null.
     */
    private ErrorCode reason = ErrorCode.DEFAULT;

    public CryptoException(final ErrorCode argsArr, final String argsArr2) {
        super(argsArr2);
        this.reason = argsArr;
    }

    public CryptoException(final ErrorCode argsArr, final String argsArr2, final Throwable argsArr3) {
        super(argsArr2, argsArr3);
        this.reason = argsArr;
    }

    /**
     * @return the reason
     */
    public ErrorCode getReason() {
        return this.reason;
    }
}
