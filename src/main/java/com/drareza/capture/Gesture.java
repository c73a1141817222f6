package com.drareza.capture;

import android.graphics.Bitmap;

/** One liveness step as the selfie capture, the results and the log see it (implemented by GestureStep's steps). */
public interface Gesture {
    boolean evaluate(FaceData faceData, FaceData selectedFace);

    boolean setFrame(Bitmap image, FaceData faceData);

    void start();

    boolean isDone();

    boolean isReady();

    GestureStatus evaluateStatus();

    GestureStatus getTimeStatus();

    double getElapsedRatio();

    String getName();

    String getLabel();

    String getMessage();

    String getInstruction();

    String getReport();

    String getResultLabel();

    int getIconResId();

    /** The instruction audio (a raw resource id). */
    int getAttempts();

    int getMaxValue();

    int getSuccessCount();

    int getFailureCount();

    Bitmap getCurrentImage();

    String getImageEncoded();
}
