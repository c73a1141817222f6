/*
 * Smile step: a frame that passes the base GestureStep checks is accepted only when
 * FrameValidator.isSmiling agrees, and each such frame increments successCount or failureCount.
 * The caller supplies the smileLimit passed to the base constructor.
 */
package com.drareza.capture;

import android.util.Log;

import com.drareza.vuonboardingsdk.R;

import app.strings.StringDecoder;

public class SmileStep extends GestureStep implements Gesture {

    public SmileStep(String message, int attemptsCount, int timeLimit, int smileLimit, String skipLabel) {
        super(message, StringDecoder.decode("G0DGV"), R.drawable.gesture_smile, attemptsCount, timeLimit, smileLimit, skipLabel);

        this.attempts = R.raw.instruction_smile;
    }

    @Override
    public boolean evaluate(FaceData imageAttributes, FaceData detectionResult) {
        boolean result = super.evaluate(imageAttributes, detectionResult);

        if (result) {
            result = FrameValidator.isSmiling(imageAttributes, detectionResult);
            // Only frames that reached the smile test are counted or logged; those rejected by the
            // base checks leave both counters unchanged.
            if (!result) {
                String message = StringDecoder.decode("G0DGc").concat(String.valueOf(imageAttributes.getSmileProbability())).concat(StringDecoder.decode("G0DGJ")).concat(String.valueOf(imageAttributes.getLeftEyeOpenProbability())).concat(StringDecoder.decode("G0DGA")).concat( String.valueOf(imageAttributes.getRightEyeOpenProbability()));
                Log.d(StringDecoder.decode("G0DGB"), message);
                failureCount++;
            }else {
                successCount++;
            }
        }
        return result;
    }
}
