/*
 * Holds the flexible ID capture's options as a Serializable bean, so they can travel in an intent.
 * The constructor sets the non-zero defaults, and plain getters and setters read and write each
 * field with no checks. The per-side settings come in matching front and back groups: an
 * auto-capture timeout, a barcode DetectionState and an array of barcode format codes. Options the
 * constructor leaves alone start as false, 0 or null.
 */
package com.drareza.vuonboardingsdk.flexibleIDCapture.parameters;

/**
 * Settings of the flexible ID capture (both sides of a document by automatic capture). Timeouts are in milliseconds, scores in per cent.
 */
public class FlexIDParameters implements java.io.Serializable {
    /**
     * True by default, so the tutorial is shown unless turned off.
     */
    private boolean showTutorial;
    private boolean disableResultsScreen;
    private boolean faceMandatory;
    private boolean preventFrontFaceDetection;
    private boolean preventBackFaceDetection;
    private boolean debugMode;
    /**
     * Per cent; 70 by default.
     */
    private int detectionMinimumScore;
    private int documentType;
    /**
     * 8000 ms, that is 8 seconds, by default; the back side has its own timeout with the same
     * default.
     */
    private int frontAutocaptureTimeOut;
    /**
     * OPTIONAL by default, on both sides.
     */
    private DetectionState frontBarcodeScanner;
    /**
     * No default: null until set, on both sides. The setter keeps the array as given and the
     * getter returns that same array, so changes made to it show through.
     */
    private int[] frontBarcodeFormats;
    private int backAutocaptureTimeOut;
    private DetectionState backBarcodeScanner;
    private int[] backBarcodeFormats;
    /**
     * 50 by default; no range is checked.
     */
    private int blurThreshold;
    private boolean preventCaptureWhenBlurDetected;
    /**
     * 0 until set.
     */
    private int primaryColor;

    /**
     * Only fields whose default is not false, 0 or null are assigned here; documentType and
     * primaryColor stay 0.
     */
    public FlexIDParameters() {
        showTutorial = true;
        detectionMinimumScore = 70;
        frontAutocaptureTimeOut = 8000;
        backAutocaptureTimeOut = 8000;
        frontBarcodeScanner = DetectionState.OPTIONAL;
        backBarcodeScanner = DetectionState.OPTIONAL;
        blurThreshold = 50;
    }

    public boolean isShowTutorial() {
        return this.showTutorial;
    }

    public void setShowTutorial(boolean showTutorial) {
        this.showTutorial = showTutorial;
    }

    public boolean isDisableResultsScreen() {
        return this.disableResultsScreen;
    }

    public void setDisableResultsScreen(boolean disableResultsScreen) {
        this.disableResultsScreen = disableResultsScreen;
    }

    public boolean isFaceMandatory() {
        return this.faceMandatory;
    }

    public void setFaceMandatory(boolean faceMandatory) {
        this.faceMandatory = faceMandatory;
    }

    public boolean isPreventFrontFaceDetection() {
        return this.preventFrontFaceDetection;
    }

    public void setPreventFrontFaceDetection(boolean preventFrontFaceDetection) {
        this.preventFrontFaceDetection = preventFrontFaceDetection;
    }

    public boolean isPreventBackFaceDetection() {
        return this.preventBackFaceDetection;
    }

    public void setPreventBackFaceDetection(boolean preventBackFaceDetection) {
        this.preventBackFaceDetection = preventBackFaceDetection;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public int getDetectionMinimumScore() {
        return this.detectionMinimumScore;
    }

    public void setDetectionMinimumScore(int detectionMinimumScore) {
        this.detectionMinimumScore = detectionMinimumScore;
    }

    public int getDocumentType() {
        return this.documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public int getFrontAutocaptureTimeOut() {
        return this.frontAutocaptureTimeOut;
    }

    public void setFrontAutocaptureTimeOut(int frontAutocaptureTimeOut) {
        this.frontAutocaptureTimeOut = frontAutocaptureTimeOut;
    }

    public DetectionState getFrontBarcodeScanner() {
        return this.frontBarcodeScanner;
    }

    public void setFrontBarcodeScanner(DetectionState frontBarcodeScanner) {
        this.frontBarcodeScanner = frontBarcodeScanner;
    }

    public int[] getFrontBarcodeFormats() {
        return this.frontBarcodeFormats;
    }

    public void setFrontBarcodeFormats(int[] frontBarcodeFormats) {
        this.frontBarcodeFormats = frontBarcodeFormats;
    }

    public int getBackAutocaptureTimeOut() {
        return this.backAutocaptureTimeOut;
    }

    public void setBackAutocaptureTimeOut(int backAutocaptureTimeOut) {
        this.backAutocaptureTimeOut = backAutocaptureTimeOut;
    }

    public DetectionState getBackBarcodeScanner() {
        return this.backBarcodeScanner;
    }

    public void setBackBarcodeScanner(DetectionState backBarcodeScanner) {
        this.backBarcodeScanner = backBarcodeScanner;
    }

    public int[] getBackBarcodeFormats() {
        return this.backBarcodeFormats;
    }

    public void setBackBarcodeFormats(int[] backBarcodeFormats) {
        this.backBarcodeFormats = backBarcodeFormats;
    }

    public int getBlurThreshold() {
        return this.blurThreshold;
    }

    public void setBlurThreshold(int blurThreshold) {
        this.blurThreshold = blurThreshold;
    }

    public boolean isPreventCaptureWhenBlurDetected() {
        return this.preventCaptureWhenBlurDetected;
    }

    public void setPreventCaptureWhenBlurDetected(boolean preventCaptureWhenBlurDetected) {
        this.preventCaptureWhenBlurDetected = preventCaptureWhenBlurDetected;
    }

    public int getPrimaryColor() {
        return this.primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    /** Whether a side's barcode is read: not at all, if found, or required before the side is done. */
    public enum DetectionState {
        /**
         * Java serialization writes enum constants by name, so renaming one breaks reading
         * parameters serialized before the rename.
         */
        DISABLED,
        OPTIONAL,
        MANDATORY
    }
}
