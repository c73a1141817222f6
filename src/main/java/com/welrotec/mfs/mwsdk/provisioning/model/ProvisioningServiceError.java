package com.welrotec.mfs.mwsdk.provisioning.model;

/**
 * An error of the token service: the SDK's code, the server's code and HTTP status (-1 when none), a message.
 */
public class ProvisioningServiceError {
    private final ProvisioningServiceErrorCodes errorCode;
    private final String errorMessage;
    private final int cpsErrorCode;
    private final int httpStatusCode;

    public ProvisioningServiceError(ProvisioningServiceErrorCodes errorCode, String errorMessage) {
        this(errorCode, errorMessage, -1, -1);
    }

    public ProvisioningServiceError(ProvisioningServiceErrorCodes errorCode, String errorMessage, int cpsErrorCode,
            int httpStatusCode) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.cpsErrorCode = cpsErrorCode;
        this.httpStatusCode = httpStatusCode;
    }

    public ProvisioningServiceErrorCodes getSdkErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getCpsErrorCode() {
        return cpsErrorCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
