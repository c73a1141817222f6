/*
 * Answer to the new operation request: the inherited code and message plus the operation id and
 * guid the server assigned.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class OperationNewReponse extends com.drareza.vuonboardingsdk.service.api.models.GenericResponse {
    /**
     * A String here; OperationBody holds the same id as a Long.
     */
    private String operationId;
    private String operationGuid;

    public OperationNewReponse() {
    }

    public String getOperationId() {
        return this.operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getOperationGuid() {
        return this.operationGuid;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }
}
