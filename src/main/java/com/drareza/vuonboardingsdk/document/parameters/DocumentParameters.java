/*
 * An abstract, serializable base holding the capture-screen settings shared by its subclasses: a
 * country id, texts for titles, tutorial, preview and image-quality dialogs, feature toggles, and
 * numeric thresholds and limits. The constructor fills defaults, with most optional features
 * switched off through their disable flags. Each value can then be changed through a setter that
 * stores it without validation. Subclasses add their own texts, set captureTitle and
 * tutorialTitle, and implement isBarcodeMandatory. The shown subclasses read scanCountryId as an
 * index into Constants.Countries.
 */
package com.drareza.vuonboardingsdk.document.parameters;

import app.strings.StringDecoder;

import java.io.Serializable;

public abstract class DocumentParameters implements Serializable {

    /**
     * The shown subclasses use this as an ordinal index into Constants.Countries.values(), so it
     * must be a valid index there. It defaults to 0.
     */
    private int scanCountryId;
    /**
     * Stays null here; both shown subclass constructors set this and tutorialTitle.
     */
    private String captureTitle;
    private String tutorialTitle;
    private String tutorialDescriptionMessage;
    private String tutorialNextButtonLabel;
    private String captureInstructionsMessage;
    private boolean hideTutorialCloseButton;
    private boolean disableTutorial;
    private boolean disablePreview;
    private String previewConfirmationMessage;
    private String previewConfirmationTitle;
    private String yesPreviewLabel;
    private String noPreviewLabel;
    private boolean disableAudio;
    /**
     * Defaults to 10. The setter accepts any int, including zero or a negative number.
     */
    private int captureTimeOutSeconds;
    private boolean disableFocusOnTouch;
    /**
     * The constructor never sets this, so it stays null until setColorHex is called.
     */
    private String colorHex;
    private boolean disableCustomBackground;
    private boolean disableScreenRecording;
    /**
     * Defaults to 1 and is stored without range checks.
     */
    private int videoQualityLevel;
    private String storageNeededMessage;
    private boolean disableBlurDetection;
    private String imageBlurredTitle;
    private String imageBlurredMessage;
    /**
     * Defaults to 20. It is one of three blur settings, alongside disableBlurDetection and
     * preventCaptureWhenBlurDetected.
     */
    private int blurThreshold;
    private boolean preventCaptureWhenBlurDetected;
    private boolean disableDarkDetection;
    private String imageDarkenedTitle;
    private String imageDarkenedMessage;
    /**
     * Defaults to 30 and is paired with the dark-detection flags.
     */
    private int darkThreshold;
    private boolean preventCaptureWhenDarkDetected;
    private boolean disableGlareDetection;
    private String imageGlaredTitle;
    private String imageGlaredMessage;
    /**
     * Defaults to 7 and is paired with the glare-detection flags.
     */
    private int glareThreshold;
    private boolean preventCaptureWhenGlareDetected;
    private boolean disableExtraImagesResult;
    /**
     * Defaults to 1, while disableExtraImagesResult starts true.
     */
    private int extraImagesAmount;
    private boolean enablePortraitMode;
    private String recordingNotAvailableMessage;

    /**
     * Sets every field except captureTitle, tutorialTitle and colorHex, which stay null. The lines
     * writing false or 0 repeat the Java default, so removing them would not change the starting
     * state.
     */
    public DocumentParameters() {
        scanCountryId = 0;
        captureTimeOutSeconds = 10;
        disableTutorial = false;
        disablePreview = false;
        // Each of these flags is a disable switch set to true. Touch focus, audio, custom
        // background and screen recording therefore all start switched off.
        disableFocusOnTouch = true;
        disableAudio = true;
        disableCustomBackground = true;
        disableScreenRecording = true;
        videoQualityLevel = 1;
        // Blur, dark and glare detection each start disabled, with thresholds 20, 30 and 7 and
        // their prevent-capture flags false. Enabling a check leaves its prevent flag false unless
        // that flag is set separately.
        disableBlurDetection = true;
        blurThreshold = 20;
        preventCaptureWhenBlurDetected = false;
        disableDarkDetection = true;
        darkThreshold = 30;
        preventCaptureWhenDarkDetected = false;
        disableGlareDetection = true;
        glareThreshold = 7;
        preventCaptureWhenGlareDetected = false;
        disableExtraImagesResult = true;
        extraImagesAmount = 1;
        enablePortraitMode = false;
        // Every default text comes from StringDecoder.decode with a fixed key. Each one can be
        // overridden through its setter, and the subclass constructors add their own texts in the
        // same way.
        previewConfirmationMessage = StringDecoder.decode("G0rt");
        captureInstructionsMessage = StringDecoder.decode("G0rG");
        tutorialDescriptionMessage = StringDecoder.decode("G0rT");
        tutorialNextButtonLabel = StringDecoder.decode("G0ru");
        hideTutorialCloseButton = false;
        previewConfirmationTitle = StringDecoder.decode("G0rZ");
        yesPreviewLabel = StringDecoder.decode("G0rm");
        noPreviewLabel = StringDecoder.decode("G0rj");
        imageBlurredTitle = StringDecoder.decode("G0rE");
        imageBlurredMessage = StringDecoder.decode("G0rD");
        imageDarkenedTitle = StringDecoder.decode("G0rM");
        imageDarkenedMessage = StringDecoder.decode("G0rY");
        imageGlaredTitle = StringDecoder.decode("G0rz");
        imageGlaredMessage = StringDecoder.decode("G0rC");
        storageNeededMessage = StringDecoder.decode("G0rR");
        recordingNotAvailableMessage = StringDecoder.decode("G0r0");
    }

    public int getBlurThreshold() {
        return blurThreshold;
    }

    public String getCaptureInstructionsMessage() {
        return captureInstructionsMessage;
    }

    public int getCaptureTimeOutSeconds() {
        return captureTimeOutSeconds;
    }

    public String getCaptureTitle() {
        return captureTitle;
    }

    public String getColorHex() {
        return colorHex;
    }

    public int getDarkThreshold() {
        return darkThreshold;
    }

    /**
     * Some boolean flags use a get prefix and others an is prefix; both kinds simply return the
     * field.
     */
    public boolean getDisableAudio() {
        return disableAudio;
    }

    public boolean getDisableCustomBackground() {
        return disableCustomBackground;
    }

    public boolean getDisableExtraImagesResult() {
        return disableExtraImagesResult;
    }

    public boolean getDisableFocusOnTouch() {
        return disableFocusOnTouch;
    }

    public boolean getDisablePreview() {
        return disablePreview;
    }

    public boolean getDisableScreenRecording() {
        return disableScreenRecording;
    }

    public boolean getDisableTutorial() {
        return disableTutorial;
    }

    public int getExtraImagesAmount() {
        return extraImagesAmount;
    }

    public int getGlareThreshold() {
        return glareThreshold;
    }

    public boolean getHideTutorialCloseButton() {
        return hideTutorialCloseButton;
    }

    public String getImageBlurredMessage() {
        return imageBlurredMessage;
    }

    public String getImageBlurredTitle() {
        return imageBlurredTitle;
    }

    public String getImageDarkenedMessage() {
        return imageDarkenedMessage;
    }

    public String getImageDarkenedTitle() {
        return imageDarkenedTitle;
    }

    public String getImageGlaredMessage() {
        return imageGlaredMessage;
    }

    public String getImageGlaredTitle() {
        return imageGlaredTitle;
    }

    public String getNoPreviewLabel() {
        return noPreviewLabel;
    }

    public String getPreviewConfirmationMessage() {
        return previewConfirmationMessage;
    }

    public String getPreviewConfirmationTitle() {
        return previewConfirmationTitle;
    }

    public String getRecordingNotAvailableMessage() {
        return recordingNotAvailableMessage;
    }

    /**
     * Left to each subclass. CaptureFrontParameters always returns false, while
     * CaptureBackParameters decides from scanCountryId.
     */
    public abstract boolean isBarcodeMandatory();

    public int getScanCountryId() {
        return scanCountryId;
    }

    public String getStorageNeededMessage() {
        return storageNeededMessage;
    }

    public String getTutorialDescriptionMessage() {
        return tutorialDescriptionMessage;
    }

    public String getTutorialNextButtonLabel() {
        return tutorialNextButtonLabel;
    }

    public String getTutorialTitle() {
        return tutorialTitle;
    }

    public int getVideoQualityLevel() {
        return videoQualityLevel;
    }

    public String getYesPreviewLabel() {
        return yesPreviewLabel;
    }

    public boolean isDisableBlurDetection() {
        return disableBlurDetection;
    }

    public boolean isDisableDarkDetection() {
        return disableDarkDetection;
    }

    public boolean isDisableGlareDetection() {
        return disableGlareDetection;
    }

    public boolean isEnablePortraitMode() {
        return enablePortraitMode;
    }

    public boolean isPreventCaptureWhenBlurDetected() {
        return preventCaptureWhenBlurDetected;
    }

    public boolean isPreventCaptureWhenDarkDetected() {
        return preventCaptureWhenDarkDetected;
    }

    public boolean isPreventCaptureWhenGlareDetected() {
        return preventCaptureWhenGlareDetected;
    }

    public void setBlurThreshold(int blurThreshold) {
        this.blurThreshold = blurThreshold;
    }

    public void setCaptureInstructionsMessage(String captureInstructionsMessage) {
        this.captureInstructionsMessage = captureInstructionsMessage;
    }

    /**
     * Stored as given, with no lower bound.
     */
    public void setCaptureTimeOutSeconds(int captureTimeOutSeconds) {
        this.captureTimeOutSeconds = captureTimeOutSeconds;
    }

    public void setCaptureTitle(String captureTitle) {
        this.captureTitle = captureTitle;
    }

    /**
     * Stored as given; the format of the string is not checked.
     */
    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public void setDarkThreshold(int darkThreshold) {
        this.darkThreshold = darkThreshold;
    }

    public void setDisableAudio(boolean disableAudio) {
        this.disableAudio = disableAudio;
    }

    public void setDisableBlurDetection(boolean disableBlurDetection) {
        this.disableBlurDetection = disableBlurDetection;
    }

    public void setDisableCustomBackground(boolean disableCustomBackground) {
        this.disableCustomBackground = disableCustomBackground;
    }

    public void setDisableDarkDetection(boolean disableDarkDetection) {
        this.disableDarkDetection = disableDarkDetection;
    }

    public void setDisableExtraImagesResult(boolean disableExtraImagesResult) {
        this.disableExtraImagesResult = disableExtraImagesResult;
    }

    public void setDisableFocusOnTouch(boolean disableFocusOnTouch) {
        this.disableFocusOnTouch = disableFocusOnTouch;
    }

    public void setDisableGlareDetection(boolean disableGlareDetection) {
        this.disableGlareDetection = disableGlareDetection;
    }

    public void setDisablePreview(boolean disablePreview) {
        this.disablePreview = disablePreview;
    }

    public void setDisableScreenRecording(boolean disableScreenRecording) {
        this.disableScreenRecording = disableScreenRecording;
    }

    public void setDisableTutorial(boolean disableTutorial) {
        this.disableTutorial = disableTutorial;
    }

    public void setEnablePortraitMode(boolean enablePortraitMode) {
        this.enablePortraitMode = enablePortraitMode;
    }

    public void setExtraImagesAmount(int extraImagesAmount) {
        this.extraImagesAmount = extraImagesAmount;
    }

    public void setGlareThreshold(int glareThreshold) {
        this.glareThreshold = glareThreshold;
    }

    public void setHideTutorialCloseButton(boolean hideTutorialCloseButton) {
        this.hideTutorialCloseButton = hideTutorialCloseButton;
    }

    public void setImageBlurredMessage(String imageBlurredMessage) {
        this.imageBlurredMessage = imageBlurredMessage;
    }

    public void setImageBlurredTitle(String imageBlurredTitle) {
        this.imageBlurredTitle = imageBlurredTitle;
    }

    public void setImageDarkenedMessage(String imageDarkenedMessage) {
        this.imageDarkenedMessage = imageDarkenedMessage;
    }

    public void setImageDarkenedTitle(String imageDarkenedTitle) {
        this.imageDarkenedTitle = imageDarkenedTitle;
    }

    public void setImageGlaredMessage(String imageGlaredMessage) {
        this.imageGlaredMessage = imageGlaredMessage;
    }

    public void setImageGlaredTitle(String imageGlaredTitle) {
        this.imageGlaredTitle = imageGlaredTitle;
    }

    public void setNoPreviewLabel(String noPreviewLabel) {
        this.noPreviewLabel = noPreviewLabel;
    }

    public void setPreventCaptureWhenBlurDetected(boolean preventCaptureWhenBlurDetected) {
        this.preventCaptureWhenBlurDetected = preventCaptureWhenBlurDetected;
    }

    public void setPreventCaptureWhenDarkDetected(boolean preventCaptureWhenDarkDetected) {
        this.preventCaptureWhenDarkDetected = preventCaptureWhenDarkDetected;
    }

    public void setPreventCaptureWhenGlareDetected(boolean preventCaptureWhenGlareDetected) {
        this.preventCaptureWhenGlareDetected = preventCaptureWhenGlareDetected;
    }

    public void setPreviewConfirmationMessage(String previewConfirmationMessage) {
        this.previewConfirmationMessage = previewConfirmationMessage;
    }

    public void setPreviewConfirmationTitle(String previewConfirmationTitle) {
        this.previewConfirmationTitle = previewConfirmationTitle;
    }

    public void setRecordingNotAvailableMessage(String recordingNotAvailableMessage) {
        this.recordingNotAvailableMessage = recordingNotAvailableMessage;
    }

    /**
     * No range check is made. An id outside the indices of Constants.Countries.values() is stored
     * and only fails, with ArrayIndexOutOfBoundsException, when a subclass's country method looks
     * it up.
     */
    public void setScanCountryId(int scanCountryId) {
        this.scanCountryId = scanCountryId;
    }

    public void setStorageNeededMessage(String storageNeededMessage) {
        this.storageNeededMessage = storageNeededMessage;
    }

    public void setTutorialDescriptionMessage(String tutorialDescriptionMessage) {
        this.tutorialDescriptionMessage = tutorialDescriptionMessage;
    }

    public void setTutorialNextButtonLabel(String tutorialNextButtonLabel) {
        this.tutorialNextButtonLabel = tutorialNextButtonLabel;
    }

    public void setTutorialTitle(String tutorialTitle) {
        this.tutorialTitle = tutorialTitle;
    }

    /**
     * Stored as given, with no range check against the default of 1.
     */
    public void setVideoQualityLevel(int videoQualityLevel) {
        this.videoQualityLevel = videoQualityLevel;
    }

    public void setYesPreviewLabel(String yesPreviewLabel) {
        this.yesPreviewLabel = yesPreviewLabel;
    }

}
