/*
 * Checked exception for session failures; the constructor with a cause also records a
 * SessionErrorCode, while the message-only one leaves it null.
 */
package util.h.xy.state;

public final class SessionException extends Exception {
    private static final long serialVersionUID = -3796529400124172389L;

    private SessionErrorCode detail;

    public SessionException(final String argsArr) {
        super(argsArr);
    }

    public SessionException(final SessionErrorCode argsArr, final String argsArr2, final Throwable argsArr3) {
        super(argsArr2, argsArr3);
        this.detail = argsArr;
    }
}
