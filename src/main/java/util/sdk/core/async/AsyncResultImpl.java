package util.sdk.core.async;

import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import java.util.Map;

/**
 * The SDK's AsyncResult: a result with a success flag, or an error code and message.
 */
public class AsyncResultImpl<T> implements AsyncResult<T> {
    private final T result;
    private final boolean successful;
    private final String errorMessage;
    private final int errorCode;
    private final Map<String, Object> details;

    /** A failure carrying only its message and code. */
    public AsyncResultImpl(String errorMessage, int errorCode) {
        this(null, false, errorMessage, errorCode);
    }

    public AsyncResultImpl(T result, boolean successful, String errorMessage) {
        this(result, successful, errorMessage, successful ? 0 : -1);
    }

    public AsyncResultImpl(T result, boolean successful, String errorMessage, int errorCode) {
        this(result, successful, errorMessage, errorCode, null);
    }

    /** As above, with details of the error (keyed entries such as the detail code). */
    public AsyncResultImpl(T result, boolean successful, String errorMessage, int errorCode,
            Map<String, Object> details) {
        this.result = result;
        this.successful = successful;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.details = details;
    }

    public static <T> AsyncResultImpl<T> success(T result) {
        return new AsyncResultImpl<>(result, true, null, 0);
    }

    public static <T> AsyncResultImpl<T> failure(int errorCode, String errorMessage) {
        return new AsyncResultImpl<>(null, false, errorMessage, errorCode);
    }

    @Override
    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    /** The error's details, or null when it has none. */
    public Map<String, Object> getDetails() {
        return details;
    }
}
