/*
 * Answer at the end of an operation: the inherited code and message plus the operation id, a
 * status string, a score and an identical flag.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class OperationEndResponse extends com.drareza.vuonboardingsdk.service.api.models.GenericResponse {
    /**
     * A String here, while OperationBody keeps operationId as a Long.
     */
    private String operationId;
    private String status;
    /**
     * Score and identical are boxed, so each is null when absent; identical can thus be true,
     * false or null.
     */
    private Integer score;
    private Boolean identical;

    public OperationEndResponse() {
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

    public Integer getScore() {
        return this.score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Boolean getIdentical() {
        return this.identical;
    }

    public void setIdentical(Boolean identical) {
        this.identical = identical;
    }
}
