/*
 * Describes how one gesture went: its name and reason text, counts of correct and incorrect
 * frames, a timestamp, whether validation passed, and three integer angle measures.
 * SaveGestureLogBody sends a list of these.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class GestureDetail {
    private String name;
    private String reason;
    /**
     * Frame counts are primitive ints, so an unset count reads as 0, the same as a measured zero.
     */
    private int correctFrames;
    private int incorrectFrames;
    /**
     * Stays null unless setTimeStamp is called; the setter stores the given Date object itself.
     */
    private java.util.Date timeStamp;
    /**
     * Defaults to false when the setter is never called.
     */
    private boolean validationSucceeded;
    /**
     * Like the frame counts, the three angle values read 0 when never set.
     */
    private int maxAngleJump;
    private int uniqueAngles;
    private int maxAngleReached;

    public GestureDetail() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getCorrectFrames() {
        return this.correctFrames;
    }

    public void setCorrectFrames(int correctFrames) {
        this.correctFrames = correctFrames;
    }

    public int getIncorrectFrames() {
        return this.incorrectFrames;
    }

    public void setIncorrectFrames(int incorrectFrames) {
        this.incorrectFrames = incorrectFrames;
    }

    public java.util.Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(java.util.Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isValidationSucceeded() {
        return this.validationSucceeded;
    }

    public void setValidationSucceeded(boolean validationSucceeded) {
        this.validationSucceeded = validationSucceeded;
    }

    public int getMaxAngleJump() {
        return this.maxAngleJump;
    }

    public void setMaxAngleJump(int maxAngleJump) {
        this.maxAngleJump = maxAngleJump;
    }

    public int getUniqueAngles() {
        return this.uniqueAngles;
    }

    public void setUniqueAngles(int uniqueAngles) {
        this.uniqueAngles = uniqueAngles;
    }

    public int getMaxAngleReached() {
        return this.maxAngleReached;
    }

    public void setMaxAngleReached(int maxAngleReached) {
        this.maxAngleReached = maxAngleReached;
    }
}
