/*
 * Holds one process-wide status value and maps enrollment step codes to fixed numeric status
 * codes. The single instance is built eagerly. toStatusCode never reads or changes lastStatus, so
 * storing a mapped code takes a separate setLastStatus call.
 */
package util.state;

import app.strings.StringDecoder;

import util.codec4.EnrollmentStep;

/**
 * This class is used to store and fetch status code.
 */
public class StatusCodeMapper {

    // -91 is the default status, also returned for unknown steps
    private int lastStatus = -91;

    /**
     * Created at class load, so getInstance never returns null.
     */
    private static final StatusCodeMapper instance = new StatusCodeMapper();

    private static final String lookupKey = StringDecoder.decode("Gvrt");

    private StatusCodeMapper() {
    }

    public static synchronized StatusCodeMapper getInstance() {
        return instance;
    }

    public void reset() {
        // Restores the same -91 used as the initial value.
        lastStatus = -91;
    }

    public int getLastStatus() {
        return lastStatus;
    }

    /**
     * Tests STEP_ONE through STEP_SEVEN in order, and the first matching code wins. For example,
     * STEP_SIX's code gives 111, while an unmatched step falls through to -91.
     */
    public int toStatusCode(int step) {
        if (step == EnrollmentStep.STEP_ONE.code()) {
            return 804;

        } else if (step == EnrollmentStep.STEP_TWO.code()) {
            return 805;

        } else if (step == EnrollmentStep.STEP_THREE.code()) {
            return 802;

        } else if (step == EnrollmentStep.STEP_FOUR.code()) {
            return 800;

        } else if (step == EnrollmentStep.STEP_FIVE.code()) {
            return 806;

        } else if (step == EnrollmentStep.STEP_SIX.code()) {
            return 111;

        } else if (step == EnrollmentStep.STEP_SEVEN.code()) {
            return 807;

        } else
            return -91;
    }

    public void setLastStatus(int lastStatus) {
        this.lastStatus = lastStatus;
    }
}
