package com.welrotec.mfs.mwsdk.utils.async;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Handle of an asynchronous SDK call: its result once it completed, delivered to the handler it was started with.
 */
public class AsyncToken<T> {
    private final AbstractAsyncHandler<T> handler;
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile AsyncResult<T> result;
    private volatile boolean cancelled;

    public AsyncToken(AbstractAsyncHandler<T> handler) {
        this.handler = handler;
    }

    /** Stores the result and hands it to the handler, unless the call was cancelled. */
    public void complete(AsyncResult<T> result) {
        this.result = result;
        done.countDown();
        if (!cancelled && handler != null) {
            handler.onComplete(result);
        }
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isDone() {
        return done.getCount() == 0;
    }

    /** Waits up to the given time for the result; null when it did not come. */
    public AsyncResult<T> waitToComplete(long millis) throws InterruptedException {
        done.await(millis, TimeUnit.MILLISECONDS);
        return result;
    }

    public AsyncResult<T> getResult() {
        return result;
    }
}
