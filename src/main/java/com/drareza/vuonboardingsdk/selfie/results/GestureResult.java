package com.drareza.vuonboardingsdk.selfie.results;

import com.drareza.capture.GestureStatus;
import com.drareza.capture.GestureStep;

import java.io.Serializable;

/**
 * The outcome of one liveness gesture: its code and name, the frames that passed and failed, the score (per cent
 * of passing frames) against the minimum the gesture needs, and whether it was approved.
 */
public class GestureResult implements Serializable {
    private final String gestureCode;
    private final String gestureName;
    private final int validFrames;
    private final int invalidFrames;
    private final int minimumScore;
    private final int score;
    private final boolean approved;

    public GestureResult(GestureStep step) {
        this.gestureCode = step.getLabel();
        this.gestureName = step.getName();
        this.validFrames = step.getSuccessCount();
        this.invalidFrames = step.getFailureCount();
        this.minimumScore = step.getRequiredPercent();
        int total = validFrames + invalidFrames;
        this.score = total == 0 ? 0 : validFrames * 100 / total;
        this.approved = step.evaluateStatus() == GestureStatus.Valid;
    }

    public String getGestureCode() {
        return gestureCode;
    }

    public String getGestureName() {
        return gestureName;
    }

    public int getValidFrames() {
        return validFrames;
    }

    public int getInvalidFrames() {
        return invalidFrames;
    }

    public int getMinimumScore() {
        return minimumScore;
    }

    public int getScore() {
        return score;
    }

    public boolean isApproved() {
        return approved;
    }
}
