/*
 * Log body for a selfie gesture test, adding gesture counts, a pass flag and one detail entry per
 * gesture to SaveLogBodyBase. The TestResult constructor copies the summary counts and converts
 * each GestureResult into a SaveSelfieLogDetailBody.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.selfie.results.GestureResult;
import com.drareza.vuonboardingsdk.selfie.results.TestResult;

import java.util.ArrayList;
import java.util.List;

public class SaveSelfieLogBody extends SaveLogBodyBase {

    private List<SaveSelfieLogDetailBody> detail;
    private int invalidGestures;
    private int minimumValidGestures;
    private boolean passedTest;
    private int validGestures;

    public SaveSelfieLogBody() {

    }

    public SaveSelfieLogBody(TestResult captureSelfieResult) {
        // With a null result nothing is copied: detail stays null, the three counts stay 0 and
        // passedTest stays false.
        if (captureSelfieResult != null) {
            minimumValidGestures = captureSelfieResult.getMinimumValidGestures();
            validGestures = captureSelfieResult.getValidGestures();
            invalidGestures = captureSelfieResult.getInvalidGestures();
            passedTest = captureSelfieResult.isPassedTest();
            // A fresh list is built here in the order getGestureResults iterates; for example,
            // three gesture results give three detail entries in that order. No setter exists for
            // detail, so only this constructor fills it.
            detail = new ArrayList<>();
            for (GestureResult gestureResult : captureSelfieResult.getGestureResults()) {
                detail.add(new SaveSelfieLogDetailBody(gestureResult));
            }
        }
    }

    public List<SaveSelfieLogDetailBody> getDetail() {
        return this.detail;
    }

    public int getInvalidGestures() {
        return this.invalidGestures;
    }

    public int getMinimumValidGestures() {
        return this.minimumValidGestures;
    }

    public int getValidGestures() {
        return this.validGestures;
    }

    public boolean isPassedTest() {
        return this.passedTest;
    }

    public void setInvalidGestures(int invalidGestures) {
        this.invalidGestures = invalidGestures;
    }

    public void setMinimumValidGestures(int minimumValidGestures) {
        this.minimumValidGestures = minimumValidGestures;
    }

    public void setPassedTest(boolean passedTest) {
        this.passedTest = passedTest;
    }

    public void setValidGestures(int validGestures) {
        this.validGestures = validGestures;
    }
}
