/*
 * Checked exception carrying a message; its message-only constructor records -1 as the code.
 */
package util.h.xy.crypto;

public final class CipherException extends Exception {
    private static final long serialVersionUID = 940610965429121097L;
    private final int code;

    public CipherException(String msg) {
        super(msg);
        code = -1;
    }
}
