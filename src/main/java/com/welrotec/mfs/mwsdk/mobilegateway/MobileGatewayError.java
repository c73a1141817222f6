package com.welrotec.mfs.mwsdk.mobilegateway;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;

/**
 * An error of a Mobile Gateway call: the SDK's code, the server's code and HTTP status, a message.
 */
public interface MobileGatewayError {
    MGErrorCode getSDKErrorCode();

    int getServerErrorCode();

    int getHTTPStatusCode();

    String getMessage();

    Exception getCausingException();
}
