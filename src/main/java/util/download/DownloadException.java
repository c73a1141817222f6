package util.download;

/**
 * Provides meaningful Code information about Download Exceptions
 */
public final class DownloadException extends java.lang.Exception {

    // unknown Exception
    public static final int UNKNOWN = 0;
    // Http Response had error or content is unreadable.
    public static final int HTTP_READ_ERROR = -1;
    // Checksum did not match
    public static final int HASH_MISMATCH = -2;
    // Downloaded content is not valid gzip data
    public static final int ZIP_READ_ERROR = -4;
    // Inflating or writing the downloaded content failed
    public static final int GZIP_READ_ERROR = -5;
    // IO error while reading the downloaded content
    public static final int UNSUPPORTED_ENCODING = -8;
    // The requested resource was not found
    public static final int URL_INVALID = -7;
    /**
     * This initializer runs inside the delegated constructor, so both public constructors
     * overwrite it afterwards.
     */
    private int code = UNKNOWN;

    /**
     * Creates an exception with an error code.
     *
     * @param message Description of error
     * @param code    Numeric error code
     */
    public DownloadException(int code, String message) {
        // The call to super must come first, so the message goes through a private constructor and
        // code is set after it.
        this(message);
        this.code = code;
    }

    /**
     * Creates an exception with an error code and a cause.
     *
     * @param message Description of error
     * @param code    Numeric error code
     * @param t       Caught {@code Throwable}
     */
    public DownloadException(int code, String message, Throwable t) {
        this(message, t);
        this.code = code;
    }

    private DownloadException(String message) {
        super(message);
    }

    private DownloadException(String message, Throwable t) {
        super(message, t);
    }

    /**
     * Inspect error type.
     *
     * @return Error code
     */
    public int getCode() {
        // Downloader reads this value to decide whether a failure is rethrown at once or retried.
        return code;
    }
}
