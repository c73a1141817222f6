package com.drareza.capture;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules a face frame must meet during the liveness test: a frontal face is selected after a few stable
 * frames, later frames must come from the same tracked face, and each gesture has its probability or angle test.
 */
public class FrameValidator {
    /** Head rotation (degrees) still counted as facing the camera. */
    static final float FRONTAL_ANGLE = 15f;
    /** Turn (degrees) that counts as facing a side. */
    static final float TURN_ANGLE = 20f;
    /** Turn to the wrong side (degrees) that makes a head-move frame invalid. */
    static final float WRONG_TURN_ANGLE = 5f;
    static final float SMILE_PROBABILITY = 0.7f;
    static final float NEUTRAL_SMILE_PROBABILITY = 0.3f;
    static final float EYE_OPEN_PROBABILITY = 0.6f;
    static final float EYE_CLOSED_PROBABILITY = 0.3f;
    /** Valid frames of the same face needed before it is selected. */
    static final int FRAMES_TO_SELECT = 3;

    private FrameValidator() {
    }

    /** A face of some size looking at the camera (yaw and roll within FRONTAL_ANGLE). */
    public static boolean isFaceValid(FaceData face) {
        return face != null && face.getWidth() > 0 && face.getHeight() > 0
                && Math.abs(face.getHeadEulerAngleY()) <= FRONTAL_ANGLE && Math.abs(face.getHeadEulerAngleZ()) <= FRONTAL_ANGLE;
    }

    /**
     * The face to follow once the last FRAMES_TO_SELECT valid frames come from one tracked face; null until then.
     */
    public static FaceData selectFace(List<FaceData> faces) {
        if (faces == null || faces.size() < FRAMES_TO_SELECT)
            return null;
        FaceData last = faces.get(faces.size() - 1);
        for (int i = faces.size() - FRAMES_TO_SELECT; i < faces.size(); i++) {
            if (faces.get(i).getTrackingId() != last.getTrackingId())
                return null;
        }
        return last;
    }

    /** The frame shows the selected face (same tracking id). */
    public static boolean matchesDetection(FaceData face, FaceData selected) {
        return face != null && selected != null && face.getTrackingId() == selected.getTrackingId();
    }

    /** The frame is of the selected face and frontal. */
    public static boolean isValid(FaceData face, FaceData selected) {
        return matchesDetection(face, selected) && isFaceValid(face);
    }

    public static boolean isNeutral(FaceData face, FaceData selected) {
        return isValid(face, selected) && face.getSmileProbability() < NEUTRAL_SMILE_PROBABILITY
                && face.getLeftEyeOpenProbability() > EYE_OPEN_PROBABILITY && face.getRightEyeOpenProbability() > EYE_OPEN_PROBABILITY;
    }

    public static boolean isSmiling(FaceData face, FaceData selected) {
        return isValid(face, selected) && face.getSmileProbability() > SMILE_PROBABILITY;
    }

    public static boolean isLeftEyeClosed(FaceData face, FaceData selected) {
        return isValid(face, selected) && face.getLeftEyeOpenProbability() < EYE_CLOSED_PROBABILITY;
    }

    public static boolean isRightEyeClosed(FaceData face, FaceData selected) {
        return isValid(face, selected) && face.getRightEyeOpenProbability() < EYE_CLOSED_PROBABILITY;
    }

    public static boolean isEyesClosed(FaceData face, FaceData selected) {
        return isLeftEyeClosed(face, selected) && isRightEyeClosed(face, selected);
    }

    /** Exactly one eye closed. */
    public static boolean isWinking(FaceData face, FaceData selected) {
        return isLeftEyeClosed(face, selected) != isRightEyeClosed(face, selected);
    }

    /** Turned to the left: yaw (ML Kit's Euler Y) above TURN_ANGLE. */
    public static boolean isFacingLeft(FaceData face) {
        return face != null && face.getHeadEulerAngleY() > TURN_ANGLE;
    }

    /** Turned to the right: yaw below -TURN_ANGLE. */
    public static boolean isFacingRight(FaceData face) {
        return face != null && face.getHeadEulerAngleY() < -TURN_ANGLE;
    }

    /** During a left turn, a frame turned to the right side beyond WRONG_TURN_ANGLE. */
    public static boolean isInvalidLeftTurn(FaceData face) {
        return face.getHeadEulerAngleY() < -WRONG_TURN_ANGLE;
    }

    /** During a right turn, a frame turned to the left side beyond WRONG_TURN_ANGLE. */
    public static boolean isInvalidRightTurn(FaceData face) {
        return face.getHeadEulerAngleY() > WRONG_TURN_ANGLE;
    }

    /**
     * Labels of the completed gestures that did not pass; the first entry (the capture step) is not a gesture.
     */
    public static String[] getFailedGestures(List completedSteps) {
        List<String> failed = new ArrayList<>();
        for (int i = 1; i < completedSteps.size(); i++) {
            Gesture gesture = (Gesture) completedSteps.get(i);
            if (gesture.evaluateStatus() != GestureStatus.Valid)
                failed.add(gesture.getLabel());
        }
        return failed.toArray(new String[0]);
    }
}
