package com.welrotec.mfs.mwsdk.mobilegateway.utils;

import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;

/**
 * The outcome of an asynchronous Mobile Gateway call.
 */
public interface MGAsyncResult<T> {
    boolean isSuccessful();

    T getResult();

    MobileGatewayError getErrorCode();
}
