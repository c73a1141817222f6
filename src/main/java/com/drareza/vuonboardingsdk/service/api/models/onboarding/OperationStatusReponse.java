/*
 * Answer to the status request: the inherited code and message plus the operation id and its
 * status, both kept as strings.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class OperationStatusReponse extends com.drareza.vuonboardingsdk.service.api.models.GenericResponse {
    private String operationId;
    /**
     * Status is free text; no set of values is checked here.
     */
    private String status;

    public OperationStatusReponse() {
    }

    public String getOperationId() {
        return this.operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
