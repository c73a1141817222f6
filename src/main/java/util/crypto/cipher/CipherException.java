package util.crypto.cipher;

/**
 * Signals a failure during a cipher operation.
 */
public final class CipherException extends Exception{
    /**
     * A fixed serialVersionUID keeps serialized instances compatible while this class's shape
     * stays unchanged.
     */
    private static final long serialVersionUID = -8208748247352059308L;

    public CipherException(String message) {
        super(message);
    }
}
