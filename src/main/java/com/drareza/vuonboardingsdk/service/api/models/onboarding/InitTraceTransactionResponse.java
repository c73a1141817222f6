/*
 * Answer to the trace transaction request: the inherited code and message plus the traceId that
 * was opened.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class InitTraceTransactionResponse extends com.drareza.vuonboardingsdk.service.api.models.GenericResponse {
    private String traceId;

    public InitTraceTransactionResponse() {
    }

    public String getTraceId() {
        return this.traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
