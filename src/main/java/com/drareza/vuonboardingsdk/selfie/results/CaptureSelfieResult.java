package com.drareza.vuonboardingsdk.selfie.results;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The liveness tests of one selfie capture (one per attempt), returned to the caller in the result intent. */
public class CaptureSelfieResult implements Serializable {
    private final List<TestResult> testResults = new ArrayList<>();

    public void addTestResult(TestResult testResult) {
        testResults.add(testResult);
    }

    public List<TestResult> getTestResults() {
        return testResults;
    }
}
