/*
 * Answer to the score request and the body type that OperationScoreCallback receives inside a
 * Retrofit Response: the inherited code and message plus operation id, score and approval.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class OperationScoreReponse extends com.drareza.vuonboardingsdk.service.api.models.GenericResponse {
    private String operationId;
    /**
     * Score and approval are boxed, so both read null when absent.
     */
    private Integer score;
    private Boolean approved;

    public OperationScoreReponse() {
    }

    public String getOperationId() {
        return this.operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public Integer getScore() {
        return this.score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Boolean getApproved() {
        return this.approved;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }
}
