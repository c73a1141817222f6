// Stand-in for Huawei HMS Core (com.huawei.hms:location and its com.huawei.hmf:tasks), served only from Huawei's
// repository: only the members this project calls, doing their plain work on this machine.
package com.huawei.hmf.tasks;

import android.app.Activity;

/** The result of an HMS call; here calls complete at once, so listeners run when added. */
public class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<T> listener) {
        if (exception == null)
            listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null)
            listener.onFailure(exception);
        return this;
    }
}
