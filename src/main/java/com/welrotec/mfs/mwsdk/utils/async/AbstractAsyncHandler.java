package com.welrotec.mfs.mwsdk.utils.async;

import android.os.Handler;
import android.os.Looper;

/**
 * Receives the outcome of an asynchronous SDK call, on the thread that created the handler (the main thread when
 * that one has no looper).
 */
public abstract class AbstractAsyncHandler<T> {
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());

    public abstract void onComplete(AsyncResult<T> result);

    /** Runs the task on the handler's thread. */
    public void post(Runnable task) {
        handler.post(task);
    }
}
