/*
 * Holds the settings for a selfie capture flow in one mutable object: gesture timings and score
 * limits, feature on/off flags, colors and display texts. Field initializers set the defaults when
 * an instance is built, callers change values through the setters, and readers get them back
 * through the getters. No method touches more than one field. Several color and label fields are
 * seeded from colorHex and closeLabel at construction and are independent of them after that.
 */
package com.drareza.vuonboardingsdk.selfie.parameters;

import app.strings.StringDecoder;

/**
 * Applies to every member of the class, so accessors with no caller in the build raise no
 * unused-member warnings; it has no effect at run time.
 */
@SuppressWarnings("unused")
public class CaptureSelfieParameters {

    //region ATTRIBUTES AND DEFAULT VALUES

    //--- GENERAL CONFIG DATA
    String colorHex = StringDecoder.decode("GIbG");
    /**
     * Starts true, so the flag reads as disabled until setDisableScreenRecording(false) is called.
     * Boolean fields below that have no initializer start false instead.
     */
    boolean disableScreenRecording = true;
    /**
     * Stored as given. The setter does no range check, so which levels are valid is decided by
     * whoever reads getVideoQualityLevel.
     */
    int videoQualityLevel = 3;
    /**
     * Like every text default here, this value comes from a StringDecoder.decode call with a short
     * key when the instance is built. Each new instance repeats the call, and a value passed to
     * the setter replaces the result.
     */
    String storageNeededMessage = StringDecoder.decode("GIbT");
    String recordingNotAvailableMessage = StringDecoder.decode("GIbu");

    //--- GESTURES
    int gesturesAmount = 3;
    /**
     * The only gesture-disable flag that starts true. disableWinkGesture, disableEyesClosedGesture
     * and disableSmileGesture have no initializer and start false, so by default only this gesture
     * is switched off.
     */
    boolean disableFaceMoveGesture = true;
    /**
     * Both limits are plain ints with defaults 60 and 5. The setters accept zero or negative
     * values and pass them through unchanged.
     */
    int maxInactivitySeconds = 60;
    int maxFailsUntilExit = 5;
    String smileMessage = StringDecoder.decode("GIbZ");
    String closeEyesMessage = StringDecoder.decode("GIbm");
    String winkEyeMessage = StringDecoder.decode("GIbj");
    String moveFaceToLeftMessage = StringDecoder.decode("GIbE");
    String moveFaceToRightMessage = StringDecoder.decode("GIbD");
    /**
     * Smile, wink and eyes-closed each have a min/max pair, all defaulting to 3 and 4. Each setter
     * writes one side without comparing it to the other. Raising smileMinSeconds to 5 while
     * smileMaxSeconds stays at 4 stores min 5 and max 4, so change both sides together to keep the
     * pair ordered.
     */
    int smileMinSeconds = 3;
    int smileMaxSeconds = 4;
    int winkMinSeconds = 3;
    int winkMaxSeconds = 4;
    int eyesClosedMinSeconds = 3;
    int eyesClosedMaxSeconds = 4;
    /**
     * Stored independently with defaults 22 and 30. This class applies no unit conversion or bound
     * to either.
     */
    int minimumAngle = 22;
    int maxAngleJumpAllowed = 30;

    //--- UI - TOP BAR
    String closeLabel = StringDecoder.decode("GIbM");
    /**
     * Has no initializer, so it starts false. That Java default applies to every boolean field
     * here that lacks one.
     */
    boolean hideCloseButton;
    boolean disableBottomTip = true;
    String bottomTipMessage = StringDecoder.decode("GIbY");
    boolean hideBottomCloseText;

    //--- HINT BAR
    String bottomCloseTextColorHex = colorHex;
    /**
     * Copies closeLabel's value at construction. Java runs field initializers in declaration order
     * and rejects a forward reference by simple name, so closeLabel must stay declared above this
     * line. A later setCloseLabel does not reach this field.
     */
    String bottomCloseLabel = closeLabel;

    //--- GESTURES DATA
    String faceCenterMessage = StringDecoder.decode("GIbz");
    /**
     * The three minimum scores default to 60 and are plain ints. Nothing here bounds them to a
     * range or ties them to each other.
     */
    int smileMinimumScore = 60;
    int winkMinimumScore = 60;
    int eyesClosedMinimumScore = 60;
    /**
     * Defaults to the same 3 as gesturesAmount, but the two have separate setters. Lowering
     * gesturesAmount to 2 leaves this at 3 unless it is set too.
     */
    int minimumValidGestures = 3;
    boolean hideCircleProgressBar;
    boolean hideGestureInstructionAnimation;

    //--- CAPTURE PAGE
    String backgroundColorHex = colorHex;
    String textColorHex = colorHex;

    //--- ANALYSIS SELFIES
    boolean returnAnalysisSelfies;
    boolean showInstructionsAtBottom;

    //--- PROGRESS CIRCLES CUSTOMS
    String progressBarColorHex = colorHex;
    String progressCirclesColorHex = colorHex;
    /**
     * The explicit false matches the Java default for boolean fields, so removing the initializer
     * would not change the starting value.
     */
    boolean disableFramesValidation = false;

    //--- INSTRUCTIONS MESSAGES
    String clearBackgroundInstructionMessage = StringDecoder.decode("GIbC");
    String lightEnvironmentInstructionMessage = StringDecoder.decode("GIbR");
    String clearFaceInstructionMessage = StringDecoder.decode("GIb0");
    String centerMobileInstructionMessage = StringDecoder.decode("GIbs");

    //--- RESULTS DATA
    String resultsTitle = StringDecoder.decode("GIbd");
    String resultsSubtitle = StringDecoder.decode("GIbI");
    String resultsContinueButtonLabel = StringDecoder.decode("GIbv");
    String watchRecommendationsAgainLabel = StringDecoder.decode("GIbr");
    String watchRecommendationsAgainColorHex = colorHex;

    //--- HELP MESSAGES
    String smileHelpMessage = StringDecoder.decode("GIbS");
    String winkHelpMessage = StringDecoder.decode("GIbo");
    String closeEyesHelpMessage = StringDecoder.decode("GIb5");
    String moveFaceHelpMessage = StringDecoder.decode("GIbb");
    String placeFaceInSilhouetteMessage = StringDecoder.decode("GIb8");
    String keepMobileFirmMessage = StringDecoder.decode("GIbH");
    String avoidMobileMovementsMessage = StringDecoder.decode("GIbQ");
    String clearBackgroundRecommendationMessage = StringDecoder.decode("GIba");
    String cameraNotAvailableTitle = StringDecoder.decode("GIby");
    String cameraNotAvailableMessage = StringDecoder.decode("GIbF");
    String understoodLabel = StringDecoder.decode("GIbX");
    String processingLabel = StringDecoder.decode("GIb3");

    //--- UI USER EXPERIENCE
    boolean hideRoundedTopBar = true;
    String topBarTitle = StringDecoder.decode("GIbO");
    boolean hideInstructionsText;
    boolean hideSoundButton;
    boolean showCloseButtonBorders;
    /**
     * Defaults to true, yet stageIndicatorColorHex is still seeded from colorHex. Turning the
     * indicator on with setHideStageIndicator(false) leaves its color at that construction-time
     * copy unless it is set separately.
     */
    boolean hideStageIndicator = true;
    String stageIndicatorColorHex = colorHex;
    boolean disablePreviewAtStartup;
    /**
     * placeInstructionImagesAtCenter, placeInstructionImagesAtMiddle and
     * placeInstructionImagesAtLeftCorner are separate booleans that all start false. Nothing here
     * stops more than one from being true, so a caller choosing one placement should clear the
     * other two.
     */
    boolean placeInstructionImagesAtCenter;
    boolean displayLargeSoundIndicator;
    String soundIndicatorMessage = StringDecoder.decode("GIbp");
    /**
     * These three gesture switches start false. Together with disableFaceMoveGesture starting
     * true, the default leaves smile, wink and eyes-closed enabled.
     */
    boolean disableWinkGesture;
    boolean disableEyesClosedGesture;
    boolean disableSmileGesture;
    boolean disableFailureResults;
    /**
     * Starts true. validatingLabel below is decoded regardless, so the text is ready if this flag
     * is set to false.
     */
    boolean disableFullScreenLoader = true;
    String validatingLabel = StringDecoder.decode("GIbN");
    boolean placeInstructionImagesAtMiddle;

    //--- WELCOME MESSAGE
    String welcomeMessage = StringDecoder.decode("GIbn");

    //--- FINAL MESSAGE
    boolean disableFinalMessage = true;
    /**
     * Both final texts are decoded even though disableFinalMessage defaults to true. Turning the
     * flag off needs no extra text setup.
     */
    String finalSuccessMessage = StringDecoder.decode("GIbq");
    String finalFailMessage = StringDecoder.decode("GIbP");

    //--- CUSTOMIZATION ADJUSTMENTS
    boolean disableResultsCompactVersion = true;
    /**
     * Starts true while centerProgressCircleColorHex is still seeded from colorHex, the same
     * pattern as the stage indicator.
     */
    boolean disableCenterProgressCircle = true;
    String centerProgressCircleColorHex = colorHex;
    boolean disableWelcomeAudio;
    boolean disableInstructionsAudios;
    boolean placeInstructionImagesAtLeftCorner;
    /**
     * Both effects start disabled (true). Setting either to false is the only way to turn them on.
     */
    boolean disableHorizontalProgressBar = true;
    boolean disableStartupDarkEffect = true;

    //--- TUTORIAL
    boolean disableTutorial = false;
    /**
     * Decoded even when disableTutorial is set to true; this class keeps the flag and the label
     * unrelated.
     */
    String tutorialNextButtonLabel = StringDecoder.decode("GIbt");

    //--- CAMERAS
    boolean useBackCamera;

    //endregion

    //region GETTERS

    public String getAvoidMobileMovementsMessage() {
        // Each getter returns the field as stored, with no copy or fallback. A String set to null
        // through its setter comes back as null here.
        return avoidMobileMovementsMessage;
    }

    /**
     * Returns the background color's own copy. It matches colorHex only until either field is set,
     * so after setColorHex the two can differ.
     */
    public String getBackgroundColorHex() {
        return backgroundColorHex;
    }

    /**
     * Returns the value seeded from closeLabel at construction or the one given to
     * setBottomCloseLabel. It does not read closeLabel at call time.
     */
    public String getBottomCloseLabel() {
        return bottomCloseLabel;
    }

    /**
     * Like getBottomCloseLabel, this returns a construction-time copy of colorHex unless it was
     * set directly.
     */
    public String getBottomCloseTextColorHex() {
        return bottomCloseTextColorHex;
    }

    public String getBottomTipMessage() {
        return bottomTipMessage;
    }

    public String getCameraNotAvailableMessage() {
        return cameraNotAvailableMessage;
    }

    public String getCameraNotAvailableTitle() {
        return cameraNotAvailableTitle;
    }

    public String getCenterMobileInstructionMessage() {
        return centerMobileInstructionMessage;
    }

    public String getCenterProgressCircleColorHex() {
        return centerProgressCircleColorHex;
    }

    public String getClearBackgroundInstructionMessage() {
        return clearBackgroundInstructionMessage;
    }

    public String getClearBackgroundRecommendationMessage() {
        return clearBackgroundRecommendationMessage;
    }

    public String getClearFaceInstructionMessage() {
        return clearFaceInstructionMessage;
    }

    public String getCloseEyesHelpMessage() {
        return closeEyesHelpMessage;
    }

    public String getCloseEyesMessage() {
        return closeEyesMessage;
    }

    /**
     * Returns only the top-bar close text. The bottom close label kept its own copy when the
     * instance was built.
     */
    public String getCloseLabel() {
        return closeLabel;
    }

    /**
     * Returns the base color only. The derived color fields copied it at construction and are read
     * through their own getters, so reading the effective background needs getBackgroundColorHex
     * rather than this.
     */
    public String getColorHex() {
        return colorHex;
    }

    public int getEyesClosedMaxSeconds() {
        return eyesClosedMaxSeconds;
    }

    public int getEyesClosedMinSeconds() {
        return eyesClosedMinSeconds;
    }

    public int getEyesClosedMinimumScore() {
        return eyesClosedMinimumScore;
    }

    public String getFaceCenterMessage() {
        return faceCenterMessage;
    }

    public String getFinalFailMessage() {
        return finalFailMessage;
    }

    public String getFinalSuccessMessage() {
        return finalSuccessMessage;
    }

    /**
     * Returned as stored. It is not reduced by the disable flags, so with defaults it reads 3
     * while disableFaceMoveGesture is true.
     */
    public int getGesturesAmount() {
        return gesturesAmount;
    }

    public String getKeepMobileFirmMessage() {
        return keepMobileFirmMessage;
    }

    public String getLightEnvironmentInstructionMessage() {
        return lightEnvironmentInstructionMessage;
    }

    public int getMaxAngleJumpAllowed() {
        return maxAngleJumpAllowed;
    }

    public int getMaxFailsUntilExit() {
        return maxFailsUntilExit;
    }

    public int getMaxInactivitySeconds() {
        return maxInactivitySeconds;
    }

    public int getMinimumAngle() {
        return minimumAngle;
    }

    /**
     * Returned without comparison to getGesturesAmount. If callers set 4 here and leave the amount
     * at 3, both values come back as set.
     */
    public int getMinimumValidGestures() {
        return minimumValidGestures;
    }

    public String getMoveFaceHelpMessage() {
        return moveFaceHelpMessage;
    }

    public String getMoveFaceToLeftMessage() {
        return moveFaceToLeftMessage;
    }

    public String getMoveFaceToRightMessage() {
        return moveFaceToRightMessage;
    }

    public String getPlaceFaceInSilhouetteMessage() {
        return placeFaceInSilhouetteMessage;
    }

    public String getProcessingLabel() {
        return processingLabel;
    }

    public String getProgressBarColorHex() {
        return progressBarColorHex;
    }

    public String getProgressCirclesColorHex() {
        return progressCirclesColorHex;
    }

    public String getRecordingNotAvailableMessage() {
        return recordingNotAvailableMessage;
    }

    public String getResultsContinueButtonLabel() {
        return resultsContinueButtonLabel;
    }

    public String getResultsSubtitle() {
        return resultsSubtitle;
    }

    public String getResultsTitle() {
        return resultsTitle;
    }

    public String getSmileHelpMessage() {
        return smileHelpMessage;
    }

    /**
     * Returned without comparison to getSmileMinSeconds. The pair is ordered only if callers set
     * it that way.
     */
    public int getSmileMaxSeconds() {
        return smileMaxSeconds;
    }

    public String getSmileMessage() {
        return smileMessage;
    }

    public int getSmileMinSeconds() {
        return smileMinSeconds;
    }

    public int getSmileMinimumScore() {
        return smileMinimumScore;
    }

    public String getSoundIndicatorMessage() {
        return soundIndicatorMessage;
    }

    public String getStageIndicatorColorHex() {
        return stageIndicatorColorHex;
    }

    public String getStorageNeededMessage() {
        return storageNeededMessage;
    }

    public String getTextColorHex() {
        return textColorHex;
    }

    public String getTopBarTitle() {
        return topBarTitle;
    }

    public String getTutorialNextButtonLabel() {
        return tutorialNextButtonLabel;
    }

    public String getUnderstoodLabel() {
        return understoodLabel;
    }

    public String getValidatingLabel() {
        return validatingLabel;
    }

    public int getVideoQualityLevel() {
        return videoQualityLevel;
    }

    public String getWatchRecommendationsAgainColorHex() {
        return watchRecommendationsAgainColorHex;
    }

    public String getWatchRecommendationsAgainLabel() {
        return watchRecommendationsAgainLabel;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public String getWinkEyeMessage() {
        return winkEyeMessage;
    }

    public String getWinkHelpMessage() {
        return winkHelpMessage;
    }

    public int getWinkMaxSeconds() {
        return winkMaxSeconds;
    }

    public int getWinkMinSeconds() {
        return winkMinSeconds;
    }

    public int getWinkMinimumScore() {
        return winkMinimumScore;
    }

    /**
     * Reads true by default. bottomTipMessage is decoded and returned by its getter whatever this
     * flag holds.
     */
    public boolean isDisableBottomTip() {
        return disableBottomTip;
    }

    public boolean isDisableCenterProgressCircle() {
        return disableCenterProgressCircle;
    }

    public boolean isDisableEyesClosedGesture() {
        return disableEyesClosedGesture;
    }

    public boolean isDisableFaceMoveGesture() {
        return disableFaceMoveGesture;
    }

    public boolean isDisableFailureResults() {
        return disableFailureResults;
    }

    public boolean isDisableFinalMessage() {
        return disableFinalMessage;
    }

    public boolean isDisableFramesValidation() {
        return disableFramesValidation;
    }

    public boolean isDisableFullScreenLoader() {
        return disableFullScreenLoader;
    }

    public boolean isDisableHorizontalProgressBar() {
        return disableHorizontalProgressBar;
    }

    public boolean isDisableInstructionsAudios() {
        return disableInstructionsAudios;
    }

    public boolean isDisablePreviewAtStartup() {
        return disablePreviewAtStartup;
    }

    public boolean isDisableResultsCompactVersion() {
        return disableResultsCompactVersion;
    }

    /**
     * Reads true unless setDisableScreenRecording(false) was called. It is one of the few flags
     * here that default to true.
     */
    public boolean isDisableScreenRecording() {
        return disableScreenRecording;
    }

    public boolean isDisableSmileGesture() {
        return disableSmileGesture;
    }

    public boolean isDisableStartupDarkEffect() {
        return disableStartupDarkEffect;
    }

    public boolean isDisableTutorial() {
        return disableTutorial;
    }

    public boolean isDisableWelcomeAudio() {
        return disableWelcomeAudio;
    }

    public boolean isDisableWinkGesture() {
        return disableWinkGesture;
    }

    public boolean isDisplayLargeSoundIndicator() {
        return displayLargeSoundIndicator;
    }

    public boolean isHideBottomCloseText() {
        return hideBottomCloseText;
    }

    public boolean isHideCircleProgressBar() {
        return hideCircleProgressBar;
    }

    public boolean isHideCloseButton() {
        return hideCloseButton;
    }

    public boolean isHideGestureInstructionAnimation() {
        return hideGestureInstructionAnimation;
    }

    public boolean isHideInstructionsText() {
        return hideInstructionsText;
    }

    public boolean isHideRoundedTopBar() {
        return hideRoundedTopBar;
    }

    public boolean isHideSoundButton() {
        return hideSoundButton;
    }

    public boolean isHideStageIndicator() {
        return hideStageIndicator;
    }

    /**
     * The three placement getters read their flags independently. With defaults all three return
     * false, meaning no placement is chosen.
     */
    public boolean isPlaceInstructionImagesAtCenter() {
        return placeInstructionImagesAtCenter;
    }

    public boolean isPlaceInstructionImagesAtLeftCorner() {
        return placeInstructionImagesAtLeftCorner;
    }

    public boolean isPlaceInstructionImagesAtMiddle() {
        return placeInstructionImagesAtMiddle;
    }

    public boolean isReturnAnalysisSelfies() {
        return returnAnalysisSelfies;
    }

    public boolean isShowCloseButtonBorders() {
        return showCloseButtonBorders;
    }

    public boolean isShowInstructionsAtBottom() {
        return showInstructionsAtBottom;
    }

    /**
     * Getter for useBackCamera despite the different name. It pairs with setUseBackCamera and
     * returns false until that is called with true.
     */
    public boolean isUsedBackCamera() {
        return useBackCamera;
    }

    //endregion

    //region SETTERS

    public void setAvoidMobileMovementsMessage(String avoidMobileMovementsMessage) {
        // Each setter stores the argument as given, with no null check, trimming or validation. No
        // other field changes, so each call affects exactly one value.
        this.avoidMobileMovementsMessage = avoidMobileMovementsMessage;
    }

    /**
     * Overrides only the background color. Once the instance is built, setColorHex does not reach
     * it.
     */
    public void setBackgroundColorHex(String backgroundColorHex) {
        this.backgroundColorHex = backgroundColorHex;
    }

    /**
     * Sets the bottom close text alone. setCloseLabel would not update it, so both must be set to
     * change both labels.
     */
    public void setBottomCloseLabel(String bottomCloseLabel) {
        this.bottomCloseLabel = bottomCloseLabel;
    }

    public void setBottomCloseTextColorHex(String bottomCloseTextColorHex) {
        this.bottomCloseTextColorHex = bottomCloseTextColorHex;
    }

    public void setBottomTipMessage(String bottomTipMessage) {
        this.bottomTipMessage = bottomTipMessage;
    }

    public void setCameraNotAvailableMessage(String cameraNotAvailableMessage) {
        this.cameraNotAvailableMessage = cameraNotAvailableMessage;
    }

    public void setCameraNotAvailableTitle(String cameraNotAvailableTitle) {
        this.cameraNotAvailableTitle = cameraNotAvailableTitle;
    }

    public void setCenterMobileInstructionMessage(String centerMobileInstructionMessage) {
        this.centerMobileInstructionMessage = centerMobileInstructionMessage;
    }

    public void setCenterProgressCircleColorHex(String centerProgressCircleColorHex) {
        this.centerProgressCircleColorHex = centerProgressCircleColorHex;
    }

    public void setClearBackgroundInstructionMessage(String clearBackgroundInstructionMessage) {
        this.clearBackgroundInstructionMessage = clearBackgroundInstructionMessage;
    }

    public void setClearBackgroundRecommendationMessage(String clearBackgroundRecommendationMessage) {
        this.clearBackgroundRecommendationMessage = clearBackgroundRecommendationMessage;
    }

    public void setClearFaceInstructionMessage(String clearFaceInstructionMessage) {
        this.clearFaceInstructionMessage = clearFaceInstructionMessage;
    }

    public void setCloseEyesHelpMessage(String closeEyesHelpMessage) {
        this.closeEyesHelpMessage = closeEyesHelpMessage;
    }

    public void setCloseEyesMessage(String closeEyesMessage) {
        this.closeEyesMessage = closeEyesMessage;
    }

    /**
     * Changes only closeLabel. bottomCloseLabel keeps whatever it held before, either its
     * construction-time copy or its own set value.
     */
    public void setCloseLabel(String closeLabel) {
        this.closeLabel = closeLabel;
    }

    /**
     * Replaces only this field. backgroundColorHex, textColorHex and the other fields seeded from
     * colorHex keep their construction-time copy. Changing the base color after creation does not
     * recolor them, so set each one explicitly.
     */
    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    /**
     * Turning the tip on means passing false, because the field starts true.
     */
    public void setDisableBottomTip(boolean disableBottomTip) {
        this.disableBottomTip = disableBottomTip;
    }

    public void setDisableCenterProgressCircle(boolean disableCenterProgressCircle) {
        this.disableCenterProgressCircle = disableCenterProgressCircle;
    }

    public void setDisableEyesClosedGesture(boolean disableEyesClosedGesture) {
        this.disableEyesClosedGesture = disableEyesClosedGesture;
    }

    public void setDisableFaceMoveGesture(boolean disableFaceMoveGesture) {
        this.disableFaceMoveGesture = disableFaceMoveGesture;
    }

    public void setDisableFailureResults(boolean disableFailureResults) {
        this.disableFailureResults = disableFailureResults;
    }

    public void setDisableFinalMessage(boolean disableFinalMessage) {
        this.disableFinalMessage = disableFinalMessage;
    }

    public void setDisableFramesValidation(boolean disableFramesValidation) {
        this.disableFramesValidation = disableFramesValidation;
    }

    public void setDisableFullScreenLoader(boolean disableFullScreenLoader) {
        this.disableFullScreenLoader = disableFullScreenLoader;
    }

    public void setDisableHorizontalProgressBar(boolean disableHorizontalProgressBar) {
        this.disableHorizontalProgressBar = disableHorizontalProgressBar;
    }

    public void setDisableInstructionsAudios(boolean disableInstructionsAudios) {
        this.disableInstructionsAudios = disableInstructionsAudios;
    }

    public void setDisablePreviewAtStartup(boolean disablePreviewAtStartup) {
        this.disablePreviewAtStartup = disablePreviewAtStartup;
    }

    public void setDisableResultsCompactVersion(boolean disableResultsCompactVersion) {
        this.disableResultsCompactVersion = disableResultsCompactVersion;
    }

    public void setDisableScreenRecording(boolean disableScreenRecording) {
        this.disableScreenRecording = disableScreenRecording;
    }

    public void setDisableSmileGesture(boolean disableSmileGesture) {
        this.disableSmileGesture = disableSmileGesture;
    }

    public void setDisableStartupDarkEffect(boolean disableStartupDarkEffect) {
        this.disableStartupDarkEffect = disableStartupDarkEffect;
    }

    public void setDisableTutorial(boolean disableTutorial) {
        this.disableTutorial = disableTutorial;
    }

    public void setDisableWelcomeAudio(boolean disableWelcomeAudio) {
        this.disableWelcomeAudio = disableWelcomeAudio;
    }

    public void setDisableWinkGesture(boolean disableWinkGesture) {
        this.disableWinkGesture = disableWinkGesture;
    }

    public void setDisplayLargeSoundIndicator(boolean displayLargeSoundIndicator) {
        this.displayLargeSoundIndicator = displayLargeSoundIndicator;
    }

    /**
     * Writes the maximum alone. Calling it with 2 while eyesClosedMinSeconds is still 3 stores a
     * maximum below the minimum.
     */
    public void setEyesClosedMaxSeconds(int eyesClosedMaxSeconds) {
        this.eyesClosedMaxSeconds = eyesClosedMaxSeconds;
    }

    public void setEyesClosedMinSeconds(int eyesClosedMinSeconds) {
        this.eyesClosedMinSeconds = eyesClosedMinSeconds;
    }

    public void setEyesClosedMinimumScore(int eyesClosedMinimumScore) {
        this.eyesClosedMinimumScore = eyesClosedMinimumScore;
    }

    public void setFaceCenterMessage(String faceCenterMessage) {
        this.faceCenterMessage = faceCenterMessage;
    }

    public void setFinalFailMessage(String finalFailMessage) {
        this.finalFailMessage = finalFailMessage;
    }

    public void setFinalSuccessMessage(String finalSuccessMessage) {
        this.finalSuccessMessage = finalSuccessMessage;
    }

    /**
     * Does not adjust minimumValidGestures. Setting 2 here while that stays at 3 stores a minimum
     * above the amount.
     */
    public void setGesturesAmount(int gesturesAmount) {
        this.gesturesAmount = gesturesAmount;
    }

    public void setHideBottomCloseText(boolean hideBottomCloseText) {
        this.hideBottomCloseText = hideBottomCloseText;
    }

    public void setHideCircleProgressBar(boolean hideCircleProgressBar) {
        this.hideCircleProgressBar = hideCircleProgressBar;
    }

    public void setHideCloseButton(boolean hideCloseButton) {
        this.hideCloseButton = hideCloseButton;
    }

    public void setHideGestureInstructionAnimation(boolean hideGestureInstructionAnimation) {
        this.hideGestureInstructionAnimation = hideGestureInstructionAnimation;
    }

    /**
     * Takes a boxed Boolean, which Java unboxes into the primitive field. Passing null throws
     * NullPointerException instead of storing a value.
     */
    public void setHideInstructionsText(Boolean hideInstructionsText) {
        this.hideInstructionsText = hideInstructionsText;
    }

    public void setHideRoundedTopBar(boolean hideRoundedTopBar) {
        this.hideRoundedTopBar = hideRoundedTopBar;
    }

    public void setHideSoundButton(boolean hideSoundButton) {
        this.hideSoundButton = hideSoundButton;
    }

    public void setHideStageIndicator(boolean hideStageIndicator) {
        this.hideStageIndicator = hideStageIndicator;
    }

    public void setKeepMobileFirmMessage(String keepMobileFirmMessage) {
        this.keepMobileFirmMessage = keepMobileFirmMessage;
    }

    public void setLightEnvironmentInstructionMessage(String lightEnvironmentInstructionMessage) {
        this.lightEnvironmentInstructionMessage = lightEnvironmentInstructionMessage;
    }

    public void setMaxAngleJumpAllowed(int maxAngleJumpAllowed) {
        this.maxAngleJumpAllowed = maxAngleJumpAllowed;
    }

    /**
     * Accepts any int, including zero or negative. Readers get the value back unchanged.
     */
    public void setMaxFailsUntilExit(int maxFailsUntilExit) {
        this.maxFailsUntilExit = maxFailsUntilExit;
    }

    public void setMaxInactivitySeconds(int maxInactivitySeconds) {
        this.maxInactivitySeconds = maxInactivitySeconds;
    }

    public void setMinimumAngle(int minimumAngle) {
        this.minimumAngle = minimumAngle;
    }

    public void setMinimumValidGestures(int minimumValidGestures) {
        this.minimumValidGestures = minimumValidGestures;
    }

    public void setMoveFaceHelpMessage(String moveFaceHelpMessage) {
        this.moveFaceHelpMessage = moveFaceHelpMessage;
    }

    public void setMoveFaceToLeftMessage(String moveFaceToLeftMessage) {
        this.moveFaceToLeftMessage = moveFaceToLeftMessage;
    }

    public void setMoveFaceToRightMessage(String moveFaceToRightMessage) {
        this.moveFaceToRightMessage = moveFaceToRightMessage;
    }

    public void setPlaceFaceInSilhouetteMessage(String placeFaceInSilhouetteMessage) {
        this.placeFaceInSilhouetteMessage = placeFaceInSilhouetteMessage;
    }

    /**
     * Sets one placement flag without clearing the other two. After
     * setPlaceInstructionImagesAtCenter(true) and setPlaceInstructionImagesAtMiddle(true), both
     * getters return true.
     */
    public void setPlaceInstructionImagesAtCenter(boolean placeInstructionImagesAtCenter) {
        this.placeInstructionImagesAtCenter = placeInstructionImagesAtCenter;
    }

    public void setPlaceInstructionImagesAtLeftCorner(boolean placeInstructionImagesAtLeftCorner) {
        this.placeInstructionImagesAtLeftCorner = placeInstructionImagesAtLeftCorner;
    }

    public void setPlaceInstructionImagesAtMiddle(boolean placeInstructionImagesAtMiddle) {
        this.placeInstructionImagesAtMiddle = placeInstructionImagesAtMiddle;
    }

    public void setProcessingLabel(String processingLabel) {
        this.processingLabel = processingLabel;
    }

    public void setProgressBarColorHex(String progressBarColorHex) {
        this.progressBarColorHex = progressBarColorHex;
    }

    public void setProgressCirclesColorHex(String progressCirclesColorHex) {
        this.progressCirclesColorHex = progressCirclesColorHex;
    }

    public void setRecordingNotAvailableMessage(String recordingNotAvailableMessage) {
        this.recordingNotAvailableMessage = recordingNotAvailableMessage;
    }

    public void setResultsContinueButtonLabel(String resultsContinueButtonLabel) {
        this.resultsContinueButtonLabel = resultsContinueButtonLabel;
    }

    public void setResultsSubtitle(String resultsSubtitle) {
        this.resultsSubtitle = resultsSubtitle;
    }

    public void setResultsTitle(String resultsTitle) {
        this.resultsTitle = resultsTitle;
    }

    public void setReturnAnalysisSelfies(boolean returnAnalysisSelfies) {
        this.returnAnalysisSelfies = returnAnalysisSelfies;
    }

    public void setShowCloseButtonBorders(boolean showCloseButtonBorders) {
        this.showCloseButtonBorders = showCloseButtonBorders;
    }

    public void setShowInstructionsAtBottom(boolean showInstructionsAtBottom) {
        this.showInstructionsAtBottom = showInstructionsAtBottom;
    }

    public void setSmileHelpMessage(String smileHelpMessage) {
        this.smileHelpMessage = smileHelpMessage;
    }

    /**
     * Sets the smile maximum without checking smileMinSeconds. Moving both bounds up, for example
     * to 5 and 6, needs both setters.
     */
    public void setSmileMaxSeconds(int smileMaxSeconds) {
        this.smileMaxSeconds = smileMaxSeconds;
    }

    public void setSmileMessage(String smileMessage) {
        this.smileMessage = smileMessage;
    }

    /**
     * Writes the smile minimum alone. With the default maximum of 4, setting 5 here leaves the
     * pair reversed until setSmileMaxSeconds is also called.
     */
    public void setSmileMinSeconds(int smileMinSeconds) {
        this.smileMinSeconds = smileMinSeconds;
    }

    public void setSmileMinimumScore(int smileMinimumScore) {
        this.smileMinimumScore = smileMinimumScore;
    }

    public void setSoundIndicatorMessage(String soundIndicatorMessage) {
        this.soundIndicatorMessage = soundIndicatorMessage;
    }

    /**
     * Needed to color the stage indicator independently of colorHex after construction, since
     * setColorHex does not reach this field.
     */
    public void setStageIndicatorColorHex(String stageIndicatorColorHex) {
        this.stageIndicatorColorHex = stageIndicatorColorHex;
    }

    public void setStorageNeededMessage(String storageNeededMessage) {
        this.storageNeededMessage = storageNeededMessage;
    }

    public void setTextColorHex(String textColorHex) {
        this.textColorHex = textColorHex;
    }

    public void setTopBarTitle(String topBarTitle) {
        this.topBarTitle = topBarTitle;
    }

    public void setTutorialNextButtonLabel(String tutorialNextButtonLabel) {
        this.tutorialNextButtonLabel = tutorialNextButtonLabel;
    }

    public void setUnderstoodLabel(String understoodLabel) {
        this.understoodLabel = understoodLabel;
    }

    /**
     * Stores the camera choice read back through isUsedBackCamera, which uses a different name
     * from this setter.
     */
    public void setUseBackCamera(boolean useBackCamera) {
        this.useBackCamera = useBackCamera;
    }

    public void setValidatingLabel(String validatingLabel) {
        this.validatingLabel = validatingLabel;
    }

    /**
     * Stores the level without bounds. The default of 3 is replaced by any int passed in.
     */
    public void setVideoQualityLevel(int videoQualityLevel) {
        this.videoQualityLevel = videoQualityLevel;
    }

    public void setWatchRecommendationsAgainColorHex(String watchRecommendationsAgainColorHex) {
        this.watchRecommendationsAgainColorHex = watchRecommendationsAgainColorHex;
    }

    public void setWatchRecommendationsAgainLabel(String watchRecommendationsAgainLabel) {
        this.watchRecommendationsAgainLabel = watchRecommendationsAgainLabel;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public void setWinkEyeMessage(String winkEyeMessage) {
        this.winkEyeMessage = winkEyeMessage;
    }

    public void setWinkHelpMessage(String winkHelpMessage) {
        this.winkHelpMessage = winkHelpMessage;
    }

    /**
     * Like the other max setters, this does not compare with winkMinSeconds. Setting 2 with the
     * default minimum of 3 stores min 3 and max 2.
     */
    public void setWinkMaxSeconds(int winkMaxSeconds) {
        this.winkMaxSeconds = winkMaxSeconds;
    }

    /**
     * Writes the wink minimum alone. Keep it at or below winkMaxSeconds by setting both when the
     * range moves.
     */
    public void setWinkMinSeconds(int winkMinSeconds) {
        this.winkMinSeconds = winkMinSeconds;
    }

    /**
     * Replaces the default of 60 with any int. This class applies no bound to the score.
     */
    public void setWinkMinimumScore(int winkMinimumScore) {
        this.winkMinimumScore = winkMinimumScore;
    }

    //endregion
}
