/*
 * A gesture step that asks the user to wink one eye and counts a success only when exactly one eye
 * is closed. evaluate records which eye was closed, and the next setFrame picks the matching
 * message and icon.
 */
package com.drareza.capture;

import android.graphics.Bitmap;

import com.drareza.vuonboardingsdk.R;

import app.strings.StringDecoder;

public class WinkGesture extends GestureStep implements Gesture {
    private FaceDirection side;

    public WinkGesture(String name, int total, int quantity, int mult, String expression){
        // Rounds Math.random() to 0 or 1 and takes that FaceDirection constant. Left picks the
        // left-wink icon, and any other constant picks the right-wink icon.
        super(name, StringDecoder.decode("G0DTP"),
                (FaceDirection.values()[(int) Math.round(Math.random())] == FaceDirection.Left ?
                        R.drawable.gesture_winklefteye :
                        R.drawable.gesture_winkrighteye), total, quantity, mult, expression);
        attempts = R.raw.instruction_wink;
    }

    @Override
    public boolean setFrame(Bitmap frame, FaceData face){
        // side is null until the first success, so the left message and icon are used until then.
        if (side == FaceDirection.Right) {
            message = StringDecoder.decode("G0DTl");
            iconResId = R.drawable.gesture_winkrighteye;
        } else {
            message = StringDecoder.decode("G0DT2");
            iconResId = R.drawable.gesture_winklefteye;
        }

        currentImage = frame;
        detectionResult = face;
        return true;
    }

    @Override
    public boolean evaluate(FaceData frame, FaceData result){
        // The eye checks run only when the base evaluation passes, and a base failure is returned
        // unchanged.
        boolean res = super.evaluate(frame, result);
        if (res) {

            if (FrameValidator.isRightEyeClosed(frame, result) && !FrameValidator.isLeftEyeClosed(frame, result)) {
                // correct answer
                side = FaceDirection.Right;
                successCount = successCount + 1;
            } else if (FrameValidator.isLeftEyeClosed(frame, result) && !FrameValidator.isRightEyeClosed(frame, result)) {
                // correct answer
                side = FaceDirection.Left;
                successCount = successCount + 1;
            } else {
                // Both eyes closed, or both open, counts as a failure.
                failureCount = failureCount + 1;
                res = false;
            }
        }
        return res;
    }

    @Override
    public int getMaxValue() {
        return 50;
    }
}
