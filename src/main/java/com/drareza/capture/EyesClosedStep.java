/*
 * Passes a frame only when the parent GestureStep check and then FrameValidator both accept it;
 * frames rejected by the parent leave the counters alone. Otherwise successCount rises when the
 * validator agrees, and failureCount rises, with a debug log of the smile and eye-open
 * probabilities, when it does not.
 */
package com.drareza.capture;

import android.util.Log;

import com.drareza.vuonboardingsdk.R;

import app.strings.StringDecoder;

public class EyesClosedStep extends GestureStep implements Gesture {

  public EyesClosedStep(String label, int successThreshold, int gestureProbability, int gestureHistorySize, String instruction) {
    super(label, StringDecoder.decode("G0DGi"), R.drawable.gesture_eyesclosed, successThreshold, gestureProbability, gestureHistorySize, instruction);

    attempts = R.raw.instruction_eyes_closed;
  }

  @Override
  public boolean evaluate(FaceData faceData, FaceData mrzResult) {

    boolean result = super.evaluate(faceData, mrzResult);
    if (result) {
      result = FrameValidator.isValid(faceData, mrzResult);
      if (result) {
        successCount++;
      } else {
        Log.d(StringDecoder.decode("G0DGh"), StringDecoder.decode("G0DGk") + faceData.getSmileProbability() + StringDecoder.decode("G0DG6") + faceData.getLeftEyeOpenProbability() + StringDecoder.decode("G0DGL") + faceData.getRightEyeOpenProbability());
        failureCount++;
      }
    }
    return result;
  }

}
