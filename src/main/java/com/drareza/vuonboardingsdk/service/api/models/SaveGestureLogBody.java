/*
 * Request body for a gesture log: the transaction and onboarding it belongs to, the begin and end
 * of the capture, and the list of GestureDetail entries.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class SaveGestureLogBody {
    private String transactionId;
    /**
     * Primitive long, so it reads 0 when never set, unlike the nullable operationId of
     * OnboardingLogInfoBody.
     */
    private long onboardingId;
    private java.util.Date beginDate;
    private java.util.Date endDate;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show up in this
     * body.
     */
    private java.util.List<GestureDetail> gestures;

    public SaveGestureLogBody() {
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public long getOnboardingId() {
        return this.onboardingId;
    }

    public void setOnboardingId(long onboardingId) {
        this.onboardingId = onboardingId;
    }

    public java.util.Date getBeginDate() {
        return this.beginDate;
    }

    public void setBeginDate(java.util.Date beginDate) {
        this.beginDate = beginDate;
    }

    public java.util.Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(java.util.Date endDate) {
        this.endDate = endDate;
    }

    public java.util.List<GestureDetail> getGestures() {
        return this.gestures;
    }

    public void setGestures(java.util.List<GestureDetail> gestures) {
        this.gestures = gestures;
    }
}
