package util.chunkio;

/**
 * A failed cryptographic or secure-storage operation, with the SDK's numeric code when it has one.
 */
public class CryptoException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int code;

    public CryptoException(String message) {
        this(message, 0);
    }

    public CryptoException(String message, int code) {
        super(message);
        this.code = code;
    }

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
        this.code = 0;
    }

    public int getCode() {
        return code;
    }
}
