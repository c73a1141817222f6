package util.h.xy.crypto;

/** A failure of {@link SecureCipher}: no key, or a cipher text that doesn't verify. */
public class CodeException extends Exception {
    private static final long serialVersionUID = 1L;

    public CodeException(String message) {
        super(message);
    }
}
