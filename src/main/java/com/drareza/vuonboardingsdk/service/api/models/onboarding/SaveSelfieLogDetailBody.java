/*
 * Per-gesture log entry holding a gesture's code and name, its score against a minimum score,
 * counts of valid and invalid frames, and whether it was approved. It is either built by copying
 * all seven values from a GestureResult, or built empty and filled through setters.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.selfie.results.GestureResult;

public class SaveSelfieLogDetailBody {

    private boolean approved;
    private String gestureCode;
    private String gestureName;
    private int invalidFrames;
    private int minimumScore;
    private int score;
    private int validFrames;

    public SaveSelfieLogDetailBody() {

    }

    /**
     * gestureResult must not be null, or the first getter call throws NullPointerException. The
     * values are copied once, so later changes to the GestureResult do not reach this entry.
     */
    public SaveSelfieLogDetailBody(GestureResult gestureResult) {
        gestureCode = gestureResult.getGestureCode();
        gestureName = gestureResult.getGestureName();
        minimumScore = gestureResult.getMinimumScore();
        validFrames = gestureResult.getValidFrames();
        invalidFrames = gestureResult.getInvalidFrames();
        score = gestureResult.getScore();
        // approved is copied as given and is not derived here from score and minimumScore.
        approved = gestureResult.isApproved();
    }

    public String getGestureCode() {
        return this.gestureCode;
    }

    public String getGestureName() {
        return this.gestureName;
    }

    public int getInvalidFrames() {
        return this.invalidFrames;
    }

    public int getMinimumScore() {
        return this.minimumScore;
    }

    public int getScore() {
        return this.score;
    }

    public int getValidFrames() {
        return this.validFrames;
    }

    public boolean isApproved() {
        return this.approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setGestureCode(String gestureCode) {
        this.gestureCode = gestureCode;
    }

    public void setGestureName(String gestureName) {
        this.gestureName = gestureName;
    }

    public void setInvalidFrames(int invalidFrames) {
        this.invalidFrames = invalidFrames;
    }

    public void setMinimumScore(int minimumScore) {
        this.minimumScore = minimumScore;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setValidFrames(int validFrames) {
        this.validFrames = validFrames;
    }
}
