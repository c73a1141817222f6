package com.welrotec.mfs.mwsdk.utils.async;

/**
 * The outcome of an asynchronous SDK call: the result when it succeeded, else an error code and message.
 */
public interface AsyncResult<T> {
    boolean isSuccessful();

    T getResult();

    int getErrorCode();

    String getErrorMessage();
}
