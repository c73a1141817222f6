package com.drareza.reactnative.onboardingsdk;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A JavaScript promise as the tests see it: what it settled with, awaited across the network threads. */
public class PromiseProbe implements Promise {
    private final CountDownLatch done = new CountDownLatch(1);
    public volatile Object value;
    public volatile String code;
    public volatile String message;
    public volatile Throwable throwable;
    public volatile WritableMap userInfo;
    public volatile boolean rejected;

    @Override
    public void resolve(Object value) {
        this.value = value;
        done.countDown();
    }

    @Override
    public void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
        this.code = code;
        this.message = message;
        this.throwable = throwable;
        this.userInfo = userInfo;
        rejected = true;
        done.countDown();
    }

    public boolean isSettled() {
        return done.getCount() == 0;
    }

    /** The resolved value; fails on a rejection or when nothing comes within 20 s. */
    public Object await() throws InterruptedException {
        if (!done.await(20, TimeUnit.SECONDS))
            throw new AssertionError("the promise was not settled");
        if (rejected)
            throw new AssertionError("rejected: " + code + " " + message, throwable);
        return value;
    }
}
