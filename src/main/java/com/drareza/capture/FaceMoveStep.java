/*
 * Checks a head turn to one side by collecting the absolute yaw of each frame that passes both the
 * base GestureStep checks and the side-specific FrameValidator test. evaluate feeds these samples
 * in. getTimeStatus raises an Alert while the latest sample is above the threshold. Whenever the
 * base class reports Valid, evaluateStatus and getTimeStatus both rerun validateSamples.
 * validateSamples needs more than minSamples distinct whole-degree angles, a peak above threshold,
 * and no rise between consecutive samples larger than maxAllowedDelta. It stores the statistics
 * that getResultLabel and getReport read afterwards.
 */
package com.drareza.capture;

import android.graphics.Bitmap;
import android.util.Log;

import com.drareza.vuonboardingsdk.R;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class FaceMoveStep extends GestureStep implements Gesture {

    private final List<Float> samples = new ArrayList<>();
    protected String report;
    private int sampleCount;
    private int maxValue2;
    private int maxStep;
    private final FaceDirection direction;
    private final int threshold;
    private final int minSamples;
    private final int maxAllowedDelta;
    private boolean thresholdCrossed = false;
    private boolean alertShown = false;

    public FaceMoveStep(String gestureName, FaceDirection direction, int threshold, int maxStep, String skipRightLabel) {
        super(gestureName, StringDecoder.decode("G0DGY"), direction.equals(FaceDirection.Left) ? R.drawable.gesture_movefaceleft : R.drawable.gesture_movefaceright, 5, 6, 50, skipRightLabel);
        this.direction = direction;
        this.durationMs = 5000;
        this.threshold = threshold;
        // Fixed at 2, and the check in validateSamples is strictly greater, so at least three
        // distinct integer angles are needed.
        this.minSamples = 2;
        // The maxStep argument becomes the per-sample rise limit; the maxStep field itself is only
        // set later, by validateSamples, to the largest rise actually seen.
        this.maxAllowedDelta = maxStep;
        // Any direction other than Left gets the right-turn message and audio resource, matching
        // the drawable choice passed to the base constructor.
        if (direction == FaceDirection.Left) {
            this.message = StringDecoder.decode("G0DGz");
            this.attempts = R.raw.instruction_move_left;
        } else {
            this.message = StringDecoder.decode("G0DGC");
            this.attempts = R.raw.instruction_move_right;

        }
    }

    /**
     * thresholdCrossed is recomputed from this one sample, so it reflects only the latest angle.
     * Once alertShown is set the flag stays false for every later sample, which keeps
     * getTimeStatus from returning Alert again after new samples arrive.
     */
    private void addSample(float headEulerAngleY) {
        if (headEulerAngleY > this.threshold && !this.alertShown)
            this.thresholdCrossed = true;
        else
            this.thresholdCrossed = false;

        this.samples.add(headEulerAngleY);
    }

    /**
     * Walks the samples in arrival order, tracking the peak, the distinct integer parts and the
     * largest rise, and stops at the first rise above maxAllowedDelta. With threshold 20, limit 10
     * and samples 5, 12, 18, 25, the rises are 5 (from zero), 7, 6 and 7. There are four distinct
     * values and the peak is 25 > 20, so the result is true. Samples 5, 30 fail at the 25-degree
     * rise.
     */
    private boolean validateSamples() {
        double maxDiff = 0d;
        Float lastSample = null;
        Double minValue = null;
        // Starting the maximum at 0 is enough because evaluate only adds absolute, non-zero
        // angles.
        Double maxValue = 0d;
        List<Integer> readValues = new ArrayList<>();
        boolean result = true;
        StringBuilder report = new StringBuilder();
        report.append(String.format(StringDecoder.decode("G0DGs"), direction == FaceDirection.Left ? StringDecoder.decode("G0DGR") : StringDecoder.decode("G0DG0"))).append(System.getProperty(StringDecoder.decode("G0DGd")));
        for (Float sample : this.samples) {
            if (minValue == null || sample < minValue)
                minValue = sample.doubleValue();
            if (sample > maxValue)
                maxValue = sample.doubleValue();

            // Distinct values are compared by their truncated int parts, so 14.2 and 14.9 count as
            // one.
            if (readValues.size() == 0 || !readValues.contains(sample.intValue())) {
                String val = String.valueOf(sample.intValue());
                Log.d(StringDecoder.decode("G0DGI"), val);
                readValues.add(sample.intValue());
            }

            // the first sample counts as a step from zero
            if (lastSample == null)
                maxDiff = sample;
            else {
                double diff = sample - lastSample;

                if (diff > maxDiff)
                    maxDiff = diff;
            }
            // Only rises are limited, so a drop of any size passes; the first sample is measured
            // from zero, so an opening angle above maxAllowedDelta fails at once.
            if ((lastSample == null && sample > this.maxAllowedDelta) || (lastSample != null && sample - lastSample > this.maxAllowedDelta)) {
                result = false;
                report.append(String.format(StringDecoder.decode("G0DGr"), lastSample == null ? StringDecoder.decode("G0DGv") : lastSample, sample));
                // Breaking here leaves later samples out of the peak and the distinct count, so
                // the stored statistics cover only the samples up to the failing rise.
                break;
            }
            lastSample = sample;
        }
        report.append(String.format(StringDecoder.decode("G0DGS"), maxDiff));
        // These fields feed getResultLabel, so its reasons reflect the most recent validation run
        // only.
        this.sampleCount = readValues.size();
        this.maxValue2 = (int) maxValue.intValue();
        this.maxStep = (int) maxDiff;
        // The count and peak checks still run after a failed rise, but the &= keeps a false result
        // false.
        result &= (readValues.size() > this.minSamples && maxValue.doubleValue() > this.threshold);
        double[] unique = new double[readValues.size()];
        for (int i = 0; i < readValues.size(); i++) {
            unique[i] = (int) readValues.get(i);
        }

        report.append(String.format(StringDecoder.decode("G0DGb"), readValues.size(), this.minSamples, maxValue, this.threshold, this.successCount, this.failureCount, (result ? StringDecoder.decode("G0DGo") : StringDecoder.decode("G0DG5")))).append(System.getProperty(StringDecoder.decode("G0DGd")));
        // Rebuilt on every call, so getReport returns null until validation has run once.
        this.report = report.toString();
        return result;
    }

    /**
     * Keeps only the first frame offered: once currentImage is set, later frames are ignored and
     * false is returned.
     */
    @Override
    public boolean setFrame(Bitmap image, FaceData detectionResult) {
        boolean result = false;
        if (currentImage == null) {
            currentImage = image;
            this.detectionResult = detectionResult;
            result = true;
        }
        return result;
    }


    @Override
    public boolean evaluate(FaceData imageAttributes, FaceData detectionResult) {
        // Each frame that passes the base checks bumps exactly one of successCount or failureCount
        // in the switch; frames rejected by the base leave both unchanged.
        boolean result = super.evaluate(imageAttributes, detectionResult);
        if (result) {
            String val = StringDecoder.decode("G0DG8").concat(String.valueOf(imageAttributes.getHeadEulerAngleY()));
            Log.d(StringDecoder.decode("G0DGH"), val);

            switch (direction) {
                case Right:
                    if (FrameValidator.isInvalidRightTurn(imageAttributes)) {
                        String message = StringDecoder.decode("G0DGF").concat(String.valueOf(imageAttributes.getSmileProbability())).concat(StringDecoder.decode("G0DGy")).concat(String.valueOf(imageAttributes.getLeftEyeOpenProbability())).concat(StringDecoder.decode("G0DGa")).concat(String.valueOf(imageAttributes.getRightEyeOpenProbability()));
                        Log.d(StringDecoder.decode("G0DGQ"), message);

                        this.failureCount++;
                        result = false;
                    } else
                        this.successCount++;

                    break;
                case Left:
                    if (FrameValidator.isInvalidLeftTurn(imageAttributes)) {
                        String message = StringDecoder.decode("G0DGX").concat(String.valueOf(imageAttributes.getSmileProbability())).concat(StringDecoder.decode("G0DGy")).concat(String.valueOf(imageAttributes.getLeftEyeOpenProbability())).concat(StringDecoder.decode("G0DGa")).concat(String.valueOf(imageAttributes.getRightEyeOpenProbability()));
                        Log.d(StringDecoder.decode("G0DGQ"), message);

                        this.failureCount++;
                        result = false;
                    } else
                        this.successCount++;

                    break;
            }
            // Math.abs makes the sign of the yaw irrelevant, so both directions share the same
            // positive threshold and rise limit; a yaw of exactly 0 never becomes a sample.
            if (result && imageAttributes.getHeadEulerAngleY() != 0)
                addSample(Math.abs((float) imageAttributes.getHeadEulerAngleY()));
        }
        return result;
    }

    /**
     * The base label is replaced only when it is that exact decoded string. Reasons are checked in
     * order: too large a rise, then too low a peak, then too few samples. The first match wins; if
     * none match, the base label stays.
     */
    @Override
    public String getResultLabel() {
        String result = super.getResultLabel();
        if (result == StringDecoder.decode("G0DG3")) {
            if (this.maxStep > this.maxAllowedDelta)
                result = String.format(StringDecoder.decode("G0DGO"), this.maxAllowedDelta);
            else if (this.maxValue2 < this.threshold)
                result = String.format(StringDecoder.decode("G0DGp"), this.threshold);
            else if (this.sampleCount < this.minSamples)
                result = String.format(StringDecoder.decode("G0DGN"), this.minSamples);
        }
        return result;
    }

    /**
     * Any base status other than Valid, not only Invalid, collapses to Invalid; validateSamples
     * runs only when the base said Valid, because && short-circuits.
     */
    @Override
    public GestureStatus evaluateStatus() {
        GestureStatus status = super.evaluateStatus();
        if (status.equals(GestureStatus.Valid) && validateSamples())
            return GestureStatus.Valid;

        return GestureStatus.Invalid;
    }

    @Override
    public String getReport() {
        return this.report;
    }

    /**
     * A Valid base status is rechecked against the samples and can drop to Invalid. Otherwise a
     * crossed threshold turns the status into Alert and sets alertShown, so later samples no
     * longer set the flag.
     */
    @Override
    public GestureStatus getTimeStatus() {
        GestureStatus status = super.getTimeStatus();
        if (status.equals(GestureStatus.Valid)) {
            if (!validateSamples())
                status = GestureStatus.Invalid;
        } else if (this.thresholdCrossed) {
            status = GestureStatus.Alert;
            this.alertShown = true;
        }
        return status;
    }

    /**
     * This and the next two getters return values from the latest validateSamples call, and 0
     * before any call.
     */
    public int getMaxStep() {
        return maxStep;
    }

    public int getMaxValue2() {
        return maxValue2;
    }

    public int getSampleCount() {
        return sampleCount;
    }

}
