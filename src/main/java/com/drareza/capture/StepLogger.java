/*
 * Writes the elapsed milliseconds between capture milestones at error level, tagged with the
 * activity's simple class name. Each logStep method logs at most once, guarded by a separate
 * boolean, and then moves lastMark to now, so each reported duration counts from the previous
 * mark. logElapsed and logElapsedAndReset log on every call and also move the mark.
 */
package com.drareza.capture;

import android.app.Activity;
import android.util.Log;

import app.strings.StringDecoder;

import java.util.Date;

public class StepLogger {
    private final String tag;
    /**
     * Set at construction and moved to now after every message that is written.
     */
    private Date lastMark;
    boolean stepGLogged = false;
    boolean stepFLogged = false;
    boolean stepDLogged = false;
    boolean stepCLogged = false;
    boolean stepELogged = false;
    boolean stepBLogged = false;

    public StepLogger(Activity activity)
    {
        tag = activity.getClass().getSimpleName();
        lastMark = new Date();
    }

    public void logStepE() {
        if (!stepELogged) {
            Log.e(tag, StringDecoder.decode("G0DtA") + (new Date().getTime() - lastMark.getTime()) + StringDecoder.decode("G0DtB"));
            stepELogged = true;
            lastMark = new Date();
        }
    }

    public void logStepF() {
        // Guarded by stepBLogged, which no other method reads.
        if (!stepBLogged) {
            Log.e(tag, StringDecoder.decode("G0Dti") + (new Date().getTime() - lastMark.getTime()) + StringDecoder.decode("G0Dtk"));
            stepBLogged = true;
            lastMark = new Date();
        }

    }

    public void logStepD() {
        // Guarded by stepCLogged, which no other method reads.
        if (!stepCLogged) {
            Log.e(tag, StringDecoder.decode("G0Dt6") + (new Date().getTime() - lastMark.getTime()) + StringDecoder.decode("G0DtL"));
            lastMark = new Date();
            stepCLogged = true;
            lastMark = new Date();
        }
    }

    public void logStepC() {
        // Guarded by stepDLogged, which no other method reads.
        if (!stepDLogged) {
            Log.e(tag, StringDecoder.decode("G0Dth") + (new Date().getTime() - lastMark.getTime()) + StringDecoder.decode("G0DtW"));
            lastMark = new Date();
            stepDLogged = true;
            lastMark = new Date();
        }
    }

    /**
     * Has no once-only guard: every call logs and restarts the interval.
     */
    public void logElapsed() {
        {
            Log.e(tag, StringDecoder.decode("G0Dte") + (new Date().getTime() - lastMark.getTime()) + StringDecoder.decode("G0Dtg"));
            lastMark = new Date();
        }

    }

    public void logStepB() {
        // Guarded by stepFLogged, which no other method reads.
        if (!stepFLogged) {
            Log.e(tag, StringDecoder.decode("G0DtK") + (new Date().getTime() - lastMark.getTime()) + StringDecoder.decode("G0DGf"));
            stepFLogged = true;
            lastMark = new Date();
        }
    }

    public void logStepA() {
        if (!stepGLogged) {
            Log.e(tag, StringDecoder.decode("G0DGt") + (new Date().getTime() - lastMark.getTime()) + StringDecoder.decode("G0DGG"));
            stepGLogged = true;
            lastMark = new Date();
        }
    }

    /**
     * Same behaviour as logElapsed, with different message text around the number.
     */
    public void logElapsedAndReset() {
        Log.e(tag, StringDecoder.decode("G0DGT") + (new Date().getTime() - lastMark.getTime()) + StringDecoder.decode("G0DGu"));
        lastMark = new Date();
    }
}
