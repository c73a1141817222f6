/*
 * Plain fields shared by capture logs such as SaveDocumentLogBody: the trace id, when the capture
 * began and ended, and a counter of capture responses.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

/**
 * Fields of every capture log sent to the log-trace server.
 */
public class SaveLogBodyBase {
    private String traceId;
    /**
     * Both dates are null until set, and the setters keep the caller's Date objects.
     */
    private java.util.Date beginAt;
    private java.util.Date endAt;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int captureResponseNumber;

    public SaveLogBodyBase() {
    }

    public String getTraceId() {
        return this.traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public java.util.Date getBeginAt() {
        return this.beginAt;
    }

    public void setBeginAt(java.util.Date beginAt) {
        this.beginAt = beginAt;
    }

    public java.util.Date getEndAt() {
        return this.endAt;
    }

    public void setEndAt(java.util.Date endAt) {
        this.endAt = endAt;
    }

    public int getCaptureResponseNumber() {
        return this.captureResponseNumber;
    }

    public void setCaptureResponseNumber(int captureResponseNumber) {
        this.captureResponseNumber = captureResponseNumber;
    }
}
