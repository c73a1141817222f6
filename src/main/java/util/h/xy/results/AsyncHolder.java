package util.h.xy.results;

import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import java.util.concurrent.CountDownLatch;

/**
 * Holds the result of an asynchronous operation for a caller that waits for it.
 */
public class AsyncHolder<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile AsyncResult<T> result;

    public void setResult(AsyncResult<T> result) {
        this.result = result;
        done.countDown();
    }

    public void deliver(AsyncResult<T> result) {
        setResult(result);
    }

    /** Waits until the result is set and returns it (null when the wait is interrupted). */
    public AsyncResult<T> waitToComplete() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
