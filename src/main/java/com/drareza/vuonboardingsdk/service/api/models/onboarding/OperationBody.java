/*
 * Base of the request bodies DataBody, DocumentBody, LocationBody, OperationNewBody and
 * OperationAttachmentsBody, carrying the user name and operation id and guid in protected fields.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

/**
 * The user and operation that an onboarding call refers to.
 */
public class OperationBody {
    protected String userName;
    /**
     * Nullable Long, while the response types give operationId as a String that must be parsed
     * first.
     */
    protected Long operationId;
    protected String operationGuid;

    public OperationBody() {
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getOperationId() {
        return this.operationId;
    }

    public void setOperationId(Long operationId) {
        this.operationId = operationId;
    }

    public String getOperationGuid() {
        return this.operationGuid;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }
}
