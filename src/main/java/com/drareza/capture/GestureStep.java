/*
 * Base for timed face-gesture steps. It stores the texts and icon, a duration picked at random
 * between minSeconds and maxSeconds, and a required success percentage. evaluate and getLabel
 * choose a FrameValidator check or a label by the exact runtime class, and for face-move and wink
 * steps by the icon resource, so deeper subclasses fall through to the defaults. start stamps the
 * time that getElapsedRatio and getTimeStatus measure from, and evaluateStatus turns the success
 * and failure counters into Valid or Invalid.
 */
package com.drareza.capture;

import android.graphics.Bitmap;

import com.drareza.vuonboardingsdk.R;

import app.strings.StringDecoder;

import java.util.Date;
import java.util.Random;

public abstract class GestureStep {
    private final int requiredPercent;
    private final String instruction;
    private final String name;
    protected String message;
    protected int iconResId;
    protected int attempts;
    protected boolean done = false;
    protected int durationMs;
    protected int successCount;
    protected int failureCount;
    protected int maxValue;
    protected int requiredFrames;
    private Date startTime;
    protected Bitmap currentImage;
    protected FaceData detectionResult;

    public GestureStep(String instructionName, String instruction, int iconResId, int minSeconds, int maxSeconds, int requiredPercent, String requestMessage) {
        this.requiredPercent = requiredPercent;
        // The instruction field receives requestMessage, while message receives the instruction
        // argument.
        this.instruction = requestMessage;
        this.name = instructionName;
        this.message = instruction;
        // Equal bounds give a fixed duration. Otherwise the duration is uniform from
        // minSeconds*1000 inclusive to maxSeconds*1000 exclusive: for example, 3 and 4 give 3000
        // to 3999 ms. If maxSeconds is below minSeconds, nextInt gets a negative bound and throws
        // IllegalArgumentException.
        if (maxSeconds == minSeconds)
            durationMs = maxSeconds * 1000;
        else {
            Random r = new Random();
            int minRolledValue = (minSeconds * 1000);
            int maxRolledValue = (maxSeconds * 1000);
            int randomValue = minRolledValue + r.nextInt(maxRolledValue - minRolledValue);
            durationMs = randomValue;
        }
        maxValue = 10;
        requiredFrames = 5;
        this.iconResId = iconResId;
    }

    public boolean isReady() {
        return true;
    }

    /**
     * Keeps the latest frame and detection for later reads such as getImageEncoded; it always
     * reports success.
     */
    public boolean setFrame(Bitmap image,  FaceData detectionResult) {
        currentImage = image;
        this.detectionResult = detectionResult;
        return true;
    }


    /**
     * Once done is true it stays true, and later frames are not checked. The face-move direction
     * is taken from the icon resource.
     */
    public boolean evaluate(FaceData detectionResult, FaceData result) {
        if (!done) {
            if (this.getClass().equals(NeutralStep.class))
                done = FrameValidator.isNeutral(detectionResult,result);
            else if (this.getClass().equals(SmileStep.class))
                done = FrameValidator.isSmiling(detectionResult,result);
            else if (this.getClass().equals(EyesClosedStep.class))
                done = FrameValidator.isEyesClosed(detectionResult,result);
            else if (this.getClass().equals(WinkGesture.class))
                done = FrameValidator.isWinking(detectionResult,result);
            else if (this.getClass().equals(FaceMoveStep.class)) {
                if (iconResId == R.drawable.gesture_movefaceleft)
                    done = FrameValidator.isFacingLeft(detectionResult);
                else
                    done = FrameValidator.isFacingRight(detectionResult);
            }
        }
        return done;
    }

    public String getLabel() {
        if (this.getClass().equals(NeutralStep.class))
            return StringDecoder.decode("G0DTB");
        if (this.getClass().equals(SmileStep.class))
            return StringDecoder.decode("G0DTi");
        if (this.getClass().equals(EyesClosedStep.class))
            return StringDecoder.decode("G0DTk");
        if (this.getClass().equals(WinkGesture.class)) {
            if (iconResId == R.drawable.gesture_winklefteye)
                return StringDecoder.decode("G0DT6");
            return StringDecoder.decode("G0DTL");
        }
        if (this.getClass().equals(FaceMoveStep.class)) {
            if (iconResId == R.drawable.gesture_movefaceleft)
                return StringDecoder.decode("G0DTh");
            return StringDecoder.decode("G0DTW");
        }
        return StringDecoder.decode("G0DTe");
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getMaxValue() {
        return 100;
    }

    public Bitmap getCurrentImage() {
        return currentImage;
    }

    /**
     * The first label is returned only when failures strictly outnumber successes; a tie returns
     * the second.
     */
    public String getResultLabel() {
        if (failureCount > successCount)
            return StringDecoder.decode("G0DTg"); else
            return StringDecoder.decode("G0DTK");
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Resets both counters and stamps the start time used by getElapsedRatio and getTimeStatus.
     */
    public void start() {
        startTime = new Date();
        done = true;
        successCount = 0;
        failureCount = 0;
    }

    public int getAttempts() {
        return attempts;
    }

    public String getName() {
        return name;
    }

    /**
     * Example: 1500 ms elapsed of a 3000 ms duration gives 0.5. The value keeps growing past 1
     * after the duration, and it is 0 before start.
     */
    public double getElapsedRatio() {
        if (!done || startTime == null)
            return 0;

        long delta = new Date().getTime() - startTime.getTime() ;
        return delta / (double)durationMs;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getImageEncoded() {
        return BitmapUtils2.encode(currentImage);
    }

    public int getSuccessCount() {
        return successCount;
    }

    public int getFailureCount() {
        return failureCount;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Example: 7 successes and 3 failures give 0.7, which is at least 60/100, so the result is
     * Valid. With no samples, 0/0 yields NaN, the comparison fails and the result is Invalid.
     */
    public GestureStatus evaluateStatus() {
        GestureStatus result;
        int totalSamples = failureCount + successCount;
        double percent;
        percent = successCount / (double)totalSamples;
        if (percent >= requiredPercent / 100.0)
            result = GestureStatus.Valid; else
            result = GestureStatus.Invalid;
        return result;
    }

    public String getReport() {
        String result;
        result = String.format(StringDecoder.decode("G0Duf"), getLabel());
        result += System.getProperty(StringDecoder.decode("G0Dut"));
        result += String.format(StringDecoder.decode("G0DuG"), successCount, failureCount);
        return result;
    }

    /**
     * Processing before start and until startTime + durationMs; Valid from that moment on.
     */
    public GestureStatus getTimeStatus() {
        if (startTime != null && new Date().getTime() >= startTime.getTime() + durationMs)
            return GestureStatus.Valid;
        return GestureStatus.Processing;
    }

    public int getRequiredPercent() {
        return requiredPercent;
    }
}
