package com.welrotec.mfs.mwsdk.mobilegateway.utils;

/**
 * Receives the outcome of an asynchronous Mobile Gateway call.
 */
public abstract class MGAbstractAsyncHandler<T> {
    public abstract void onComplete(MGAsyncResult<T> result);
}
