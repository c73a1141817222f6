package com.welrotec.mfs.mwsdk.provisioning.model;

/**
 * An error of the token service: the SDK's code, the HTTP status and the token service's code (-1 or 0 when none),
 * the token it is about, a message, the cause, additional status information, and the error it follows from.
 */
public class ProvisioningServiceError {
    private final ProvisioningServiceErrorCodes errorCode;
    private final int httpStatusCode;
    private final int cpsErrorCode;
    private final String tokenId;
    private final String errorMessage;
    private final Throwable causingException;
    private final String statusAdditionalInfo;
    private final ProvisioningServiceError otherError;

    public ProvisioningServiceError(ProvisioningServiceErrorCodes errorCode, String errorMessage) {
        this(errorCode, -1, -1, null, errorMessage, null);
    }

    public ProvisioningServiceError(ProvisioningServiceErrorCodes errorCode, int httpStatusCode, int cpsErrorCode,
            String tokenId, String errorMessage, String statusAdditionalInfo) {
        this(errorCode, httpStatusCode, cpsErrorCode, tokenId, errorMessage, null, statusAdditionalInfo, null);
    }

    public ProvisioningServiceError(ProvisioningServiceErrorCodes errorCode, int httpStatusCode, int cpsErrorCode,
            String tokenId, String errorMessage, Throwable causingException, String statusAdditionalInfo,
            ProvisioningServiceError otherError) {
        this.errorCode = errorCode;
        this.httpStatusCode = httpStatusCode;
        this.cpsErrorCode = cpsErrorCode;
        this.tokenId = tokenId;
        this.errorMessage = errorMessage;
        this.causingException = causingException;
        this.statusAdditionalInfo = statusAdditionalInfo;
        this.otherError = otherError;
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

    public String getTokenId() {
        return tokenId;
    }

    public Throwable getCausingException() {
        return causingException;
    }

    public String getStatusAdditionalInfo() {
        return statusAdditionalInfo;
    }
}
