package util.sdk.core.async;

import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

/**
 * The SDK's AsyncResult: a result with a success flag, or an error code and message.
 */
public class AsyncResultImpl<T> implements AsyncResult<T> {
    private final T result;
    private final boolean successful;
    private final String errorMessage;
    private final int errorCode;

    public AsyncResultImpl(T result, boolean successful, String errorMessage) {
        this(result, successful, errorMessage, successful ? 0 : -1);
    }

    public AsyncResultImpl(T result, boolean successful, String errorMessage, int errorCode) {
        this.result = result;
        this.successful = successful;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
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
}
