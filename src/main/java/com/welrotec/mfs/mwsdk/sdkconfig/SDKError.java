package com.welrotec.mfs.mwsdk.sdkconfig;

import java.util.HashMap;

/**
 * An SDK error: its code (of the type the operation names), a message, the cause and any further information.
 */
public interface SDKError<T> {
    T getErrorCode();

    String getErrorMessage();

    Throwable getCausingException();

    HashMap<String, Object> getAdditionalInformation();
}
