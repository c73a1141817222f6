/*
 * Summarizes a gesture test. It keeps every gesture except those whose message equals one decoded
 * string and wraps each kept one in a GestureResult. The valid, invalid and pass results are fixed
 * once, in the constructor.
 */
package com.drareza.vuonboardingsdk.selfie.results;

import com.drareza.capture.Gesture;
import com.drareza.capture.GestureStep;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestResult implements Serializable {

    private final List<GestureResult> gestureResults;
    private final int  validGestures, invalidGestures, minimumValidGestures;
    private final boolean passedTest;


    public TestResult(int minimumValidGestures, List<Gesture> gestures){

        this.minimumValidGestures = minimumValidGestures;
        this.gestureResults = new ArrayList<>();

        for(Gesture g : gestures){
            // Each kept gesture is cast to GestureStep, so a gesture of another type throws
            // ClassCastException.
            if(!g.getMessage().equals(StringDecoder.decode("GI8t")))
                this.gestureResults.add(new GestureResult((GestureStep) g));
        }

        this.validGestures = getApprovedGestures();

        this.invalidGestures = gestureResults.size() - validGestures;

        // For example, with 5 kept gestures, 3 approved and a minimum of 3, invalid is 2 and the
        // test passes; a minimum of 0 passes even with no gestures.
        passedTest = this.validGestures >= this.minimumValidGestures;

    }

    private int getApprovedGestures(){
        int count = 0;
        for( GestureResult r : gestureResults) count += r.isApproved() ? 1 : 0;
        return count;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<GestureResult> getGestureResults() {
        return gestureResults;
    }

    public int getInvalidGestures() {
        return invalidGestures;
    }

    public int getMinimumValidGestures() {
        return minimumValidGestures;
    }

    public int getValidGestures() {
        return validGestures;
    }

    public boolean isPassedTest() {
        return passedTest;
    }
}
