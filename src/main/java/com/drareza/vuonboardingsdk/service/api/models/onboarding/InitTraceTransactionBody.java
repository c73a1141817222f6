/*
 * Request body that opens a trace transaction with a client id and a platform string; its answer,
 * InitTraceTransactionResponse, carries a traceId.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class InitTraceTransactionBody {
    private String clientId;
    private String platform;

    public InitTraceTransactionBody() {
    }

    public String getClientId() {
        return this.clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
