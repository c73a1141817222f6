/*
 * Neutral-expression step: after the base GestureStep checks pass, a frame counts only if
 * FrameValidator.isNeutral accepts it, and each such frame adds to successCount or failureCount.
 * The drawable, the audio resource and the constant 100 are fixed here; the other limits come from
 * the caller.
 */
package com.drareza.capture;

import android.util.Log;

import com.drareza.vuonboardingsdk.R;

import app.strings.StringDecoder;

public class NeutralStep extends GestureStep implements Gesture {

    public NeutralStep(String message, int attemptsCount, int timeLimit, String skipLabel) {
        super(message, StringDecoder.decode("G0DTC"), R.drawable.gesture_neutral, attemptsCount, timeLimit, 100, skipLabel);

        this.attempts = R.raw.instruction_neutral;
    }

    @Override
    public boolean evaluate(FaceData imageAttributes, FaceData detectionResult) {
        boolean result = super.evaluate(imageAttributes, detectionResult);

        if (result) {
            result = FrameValidator.isNeutral(imageAttributes, detectionResult);

            // Rejected frames log their smile and both eye-open probabilities before the failure
            // is counted; frames that fail the base checks touch neither counter.
            if (!result) {
                String message = StringDecoder.decode("G0DTR").concat(String.valueOf(imageAttributes.getSmileProbability())).concat(StringDecoder.decode("G0DT0")).concat(String.valueOf(imageAttributes.getLeftEyeOpenProbability())).concat(StringDecoder.decode("G0DTs")).concat(String.valueOf(imageAttributes.getRightEyeOpenProbability()));
                Log.d(StringDecoder.decode("G0DTd"), message);
                failureCount++;
            }else {
                successCount++;
            }
        }
        return result;
    }
}
