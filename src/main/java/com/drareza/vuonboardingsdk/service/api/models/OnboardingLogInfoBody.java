/*
 * Request body for one onboarding log event: the transaction and operation it belongs to, an event
 * name with a description, and when it started. All five fields start null and are set one by one
 * through the setters.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class OnboardingLogInfoBody {
    private String transactionId;
    /**
     * Boxed Long, so it may be left null, unlike the primitive onboardingId of SaveGestureLogBody.
     */
    private Long operationId;
    private String event;
    private String eventDescription;
    private java.util.Date startDateTime;

    public OnboardingLogInfoBody() {
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public Long getOperationId() {
        return this.operationId;
    }

    public void setOperationId(Long operationId) {
        this.operationId = operationId;
    }

    public String getEvent() {
        return this.event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEventDescription() {
        return this.eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public java.util.Date getStartDateTime() {
        return this.startDateTime;
    }

    public void setStartDateTime(java.util.Date startDateTime) {
        this.startDateTime = startDateTime;
    }
}
