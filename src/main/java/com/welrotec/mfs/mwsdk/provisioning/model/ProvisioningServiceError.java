package com.welrotec.mfs.mwsdk.provisioning.model;

/**
 * An error of the token service: its code and message.
 */
public class ProvisioningServiceError {
    private final ProvisioningServiceErrorCodes errorCode;
    private final String errorMessage;

    public ProvisioningServiceError(ProvisioningServiceErrorCodes errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public ProvisioningServiceErrorCodes getSdkErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
