/*
 * Runs a face-liveness capture. Each camera frame reaches onFrame, where it becomes a rotated
 * bitmap that is searched for faces. Every face found goes through processFace, and frames with no
 * faces go to processFrameResults. processFace first locks onto one face by tracking id and stores
 * an initial capture step at index 0 of completedSteps; it then works through the gesture queue in
 * pendingSteps, moving each gesture that ends valid into completedSteps until advanceStep finds
 * the queue empty. Each attempt ends in completeTest, which either stores the gesture selfies and
 * finishes with RESULT_OK, or reports the failed gestures and opens a result screen that can
 * restart the test, or finishes with RESULT_CANCELED. onCreate reads the intent options before
 * binding views, and the camera starts in onResume once the camera permission is granted and any
 * requested tutorial is done.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.drareza.capture.BitmapRotator;
import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.CameraSource;
import com.drareza.capture.FaceData;
import com.drareza.capture.FaceAnalyzer;
import com.drareza.capture.FaceMoveStep;
import com.drareza.capture.FrameValidator;
import com.drareza.capture.Gesture;
import com.drareza.capture.GestureFactory;
import com.drareza.capture.GestureStatus;
import com.drareza.capture.GestureStep;
import com.drareza.capture.OnboardingActivity;
import com.drareza.capture.OnboardingSession;
import com.drareza.capture.ColorPalette;
import com.drareza.capture.SkinColorAnalyzer;
import com.drareza.capture.SoundPlayer;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.camera.GraphicOverlay;
import com.drareza.vuonboardingsdk.customs.VuTextView;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.selfie.camera.SelfieCameraSourcePreview;
import com.drareza.vuonboardingsdk.selfie.camera.SelfieOverlayStatusView;
import com.drareza.vuonboardingsdk.selfie.results.CaptureSelfieResult;
import com.drareza.vuonboardingsdk.selfie.results.TestResult;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.FaceAntispoofLoader;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogTraceLoader;
import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofBody;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveSelfieLogBody;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;
import com.drareza.vuonboardingsdk.utils.Storage;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfieActivity extends OnboardingActivity implements CameraSource.FrameProcessor{

    /**
     * Tag for the permission-result error line and the media-permission line written in
     * onRequestPermissionsResult and onResume.
     */
    private static final String logTag = StringDecoder.decode("GIoj");

    private SelfieCameraSourcePreview cameraPreview;
    private GraphicOverlay graphicOverlay;
    private ImageView closeButton;
    private CircleProgress progressStep1;
    private CircleProgress progressStep2;
    private CircleProgress progressStep3;
    private CircleProgress progressStep4;
    private View topDivider;
    private VuTextView stepsText;
    private SelfieOverlayStatusView silhouetteOverlay;
    private VuTextView stageIndicator;
    private Button soundButton;
    private Button transparentSoundButton;
    private Button bottomCloseButton;
    private RelativeLayout loaderLayout;

    /**
     * Detector run on every rotated frame in onFrame; releaseFaceDetector closes it on the success
     * path of completeTest and in finishActivity, both after releaseCamera.
     */
    FaceAnalyzer faceDetector = new FaceAnalyzer(true);
    /**
     * When true, processFace skips the check that ends the test after consecutive frames differ
     * too much; readIntentSettings sets it from the frames-validation extras.
     */
    private boolean disableFramesValidation = false;
    /**
     * Shared by startSessionTimer and startInactivityTimer, so at most one of the two countdowns
     * is held at a time; it is assigned on the main looper, not on the caller's thread.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set synchronously before the timer is posted for creation, so a second start call that
     * arrives before the post runs is ignored; cancelInactivityTimer clears it the same way.
     */
    private boolean timerRunning = false;
    /**
     * Last player returned by SoundPlayer; setSoundMuted changes its volume, onResume restarts it
     * when it is not playing, and onPause, onStop and onDestroy stop it.
     */
    private MediaPlayer audioPlayer;

    private final String colorKey = StringDecoder.decode("GIoE");
    /**
     * completeTest adds one TestResult to it for each finished attempt, and it is put into the
     * result intent on both the success and the cancel paths, so earlier failed attempts travel
     * with the final result.
     */
    private final CaptureSelfieResult captureResult = new CaptureSelfieResult();

    /**
     * Set by a successful finishCapture; from then on processFace and processFrameResults ignore
     * frames until resetTest clears it.
     */
    boolean testFinished = false;
    /**
     * Becomes true when the tutorial returns OK; while tutorialRequested is set, startCamera does
     * nothing until then.
     */
    private boolean tutorialCompleted = false;
    /**
     * Stays false while the welcome audio plays and turns true when welcomeAudioListener fires, or
     * at once when that audio is disabled; processFace drops every frame before that.
     */
    private boolean stepsStarted = false;
    /**
     * Makes completeTest act only once per attempt; only handleTutorialResult clears it again,
     * when the result screen asks for a retry.
     */
    private boolean resultSent = false;
    private boolean soundMuted = false;

    /** Se almacena aquí el cuadro justo antes del actual. */
    protected Bitmap previousFrame;

    /** Se almacena aquí el cuadro actual. */
    protected Bitmap currentFrame;

    /**
     * completedSteps holds the initial capture step at index 0 and then each gesture that ended
     * valid, which is why several methods subtract one from its size to count gestures.
     * pendingSteps is the queue of gestures not yet started and becomes null once advanceStep
     * empties it.
     */
    private List completedSteps;
    private List pendingSteps;
    /**
     * Valid faces seen before one is chosen; FrameValidator.selectFace picks from this list, and
     * processFrameResults checks it to know whether any face was seen.
     */
    private List detectedFaces;
    /**
     * Null until a face is selected and after each reset; most checks in processFace require it.
     */
    private Gesture currentStep = null;
    /**
     * Tracking id of the locked face, -1 when there is none; once a step is active, a frame with
     * several faces has only the face carrying this id processed.
     */
    private Integer expectedFaceId = -1;
    private FaceData selectedFace;
    /**
     * Set at each reset and sent as the start time of the selfie trace log.
     */
    private Date startDate;
    /**
     * Counts invalid gestures across attempts; resetTest does not clear it, so countFailure can
     * end the activity after repeated failures.
     */
    private int failCount;

    /**
     * Per-attempt text report with one entry per valid gesture: its number and the output of
     * getReport().
     */
    private StringBuilder logBuilder;

    /**
     * Number of consecutive frames above the difference threshold in isSimilarFrame; it is zeroed
     * when a new gesture starts and at each reset.
     */
    private int similarFrameCount = 0;

    /**
     * onCreate replaces this when the preset timeout extra is non-zero.
     */
    protected Float timeoutSeconds = 60f;

    // Analysis mode
    private boolean returnAnalysisSelfies = false;
    /**
     * With returnAnalysisSelfies set, finishCapture takes a full camera picture for each announced
     * step and stores it as an analysis selfie. When an antispoof URL is present, each of those
     * selfies is uploaded for an antispoof check at the end of the attempt.
     */
    private String antispoofUrl;

    /**
     * Null unless screen recording is enabled and requested; its stop() supplies the video path
     * that goes into the result intent.
     */
    private MediaRecordComponent recordComponent;

    private String backgroundColor;
    /**
     * Number of gestures built by GestureFactory; bindViews uses it to hide spare progress
     * circles, and resetTest refreshes it from the new queue.
     */
    private int requiredGestureCount;
    protected boolean useBackCamera = false;
    private String textColorHex;
    /**
     * False while a ready step is still showing its neutral prompt; onHintFinished sets it, and
     * until then processFace only uses the step's own evaluation to start it early.
     */
    private boolean gestureDisplayed = false;

    /**
     * Appearance and behaviour options, all filled from intent extras by readIntentSettings before
     * bindViews and the test flow read them.
     */
    private String topBarTitle;
    private boolean hideCloseButton;
    private String progressCircleColorHex;
    private boolean hideCircleProgressBar;
    private boolean roundedTopBar;
    private String progressBarColor;
    private boolean hideGestureAnimation;
    private boolean instructionsAtCenter;
    private boolean instructionsAtMiddle;
    private boolean instructionsAtLeft;
    private boolean hideInstructionsText;
    private String welcomeMessage;
    private boolean instructionsAtBottom;
    private boolean disableHorizontalProgress;
    private boolean disableBottomTip;
    private String bottomTipMessage;
    private boolean hideStageIndicator;
    private String stageIndicatorColor;
    private boolean hideSoundButton;
    private boolean largeSoundIndicator;
    private String soundIndicatorMessage;
    private String validatingLabel;
    private String centerProgressColor;
    private boolean disableCenterProgress;
    private String closeLabel;
    private String bottomCloseTextColor;
    String keepPhoneFirmText;
    private String avoidMovesText;
    private boolean validateWhiteBackground;
    /**
     * Default face-centring text, replaced from the extras in readIntentSettings; showStepText
     * does not copy this message to the middle text view.
     */
    private String faceCenterMessage = StringDecoder.decode("GIoD");
    /**
     * Invalid gestures allowed before countFailure ends the activity; defaults to 5.
     */
    private int maxFailsUntilExit;
    /**
     * A value of 1 launches the tutorial from onCreate; any other value goes straight to the
     * recording permission or the welcome audio.
     */
    private int tutorialMode;
    private int presetTimeout;
    /**
     * Length of the session inactivity countdown in seconds; it defaults to 60 and is multiplied
     * by 1000 for the timer.
     */
    private long inactivitySeconds = 0L;
    private boolean hideBottomClose;
    private String bottomCloseLabel;

    // Others
    private boolean closeButtonHidden = false;

    /**
     * Set when onCreate launches the tutorial; it gates startCamera and tells the failure result
     * screen that the tutorial is available.
     */
    private boolean tutorialRequested = false;
    /**
     * Set when the failure result screen is launched, and cleared when a new attempt begins from
     * that screen or from the tutorial.
     */
    boolean failedResult = false;

    /**
     * Holds the disable-startup-dark-effect option; onResume passes its negation to the silhouette
     * overlay.
     */
    private boolean startupDarkEffectFlag = true;

    // Time of the first checked frame; frame validations start 2 seconds after it
    private long firstFrameTime;

    private boolean showCloseButtonBorders;
    private OrientationEventListener orientationListener;

    /**
     * Null before startCamera, after releaseCamera and after a failed startPreview;
     * isCameraRunning and submitCapture expect it to be set.
     */
    protected CameraSource cameraSource = null;

    /**
     * When true, no MediaRecordComponent is created and the welcome audio plays directly.
     */
    private Boolean disableScreenRecording = false;

    /**
     * Moves the head of pendingSteps into currentStep, starts its prompt and returns false. When
     * the queue is empty it sets pendingSteps to null, which updateProgress reads as 100 percent,
     * and returns true so the caller can finish. If completedSteps holds only the capture step,
     * the face is first marked as detected, which also plays the correct sound.
     */
    private boolean advanceStep() {
        if(completedSteps.size() == 1){
            setFaceDetected(true);
        }
        if (pendingSteps.size() == 0) {
            pendingSteps = null;
            return true;
        } else {
            currentStep = (Gesture) pendingSteps.get(0);
            pendingSteps.remove(0);

            showStepText(currentStep.getInstruction());
            // completedSteps includes the capture step, so its size equals the 1-based number of
            // the gesture now starting; with 3 gestures, the first one shows stage 1 of 3.
            updateStageIndicator(completedSteps.size(), requiredGestureCount);

            boolean disabledInstructions = getIntent().getBooleanExtra(getString(R.string.DISABLE_INSTRUCTIONS_AUDIOS), false);
            // Each gesture starts its frame-difference count from zero, so movement seen during an
            // earlier gesture does not carry over.
            this.similarFrameCount = 0;

            // A ready step outside middle mode first shows the neutral animation and waits.
            // currentStep.start() runs later from onHintFinished, reached when the prompt audio
            // ends or after the 3-second hint when audio is off. Every other step shows its icon
            // and starts at once.
            if (currentStep.isReady() && !this.instructionsAtMiddle) {
                gestureDisplayed = false;
                showGestureInstruction(R.drawable.gesture_neutral);
                if(!disabledInstructions) {
                    // The completion listener calls onHintFinished, which starts the gesture once
                    // the prompt audio ends.
                    audioPlayer = SoundPlayer.play(currentStep.getAttempts(), getApplicationContext(), gestureAudioListener, soundMuted);
                } else {
                    // Without prompt audio, a 3-second delay keyed by the step name plays the same
                    // role as the end of the audio.
                    scheduleHint(currentStep.getName());
                }
            } else {
                if(!disabledInstructions) {
                    audioPlayer = SoundPlayer.play(currentStep.getAttempts(), getApplicationContext(), soundMuted);
                }
                showGestureInstruction(currentStep.getIconResId());
                currentStep.start();
            }
            return false;
        }
    }

    /**
     * Runs when the welcome audio ends: frames start being processed, the overlay switches to its
     * begun state, the session inactivity countdown starts and the player is released.
     */
    private MediaPlayer.OnCompletionListener welcomeAudioListener = mp -> {
        stepsStarted = true;
        setTestBegun(true);
        startSessionTimer();
        mp.release();
    };

    /**
     * Starts muted when the sound button is shown and the music stream volume is 0. When the
     * button is hidden, sound is forced on because the user has no control to unmute it. With the
     * button shown and the volume above 0, nothing changes.
     */
    private void checkVolumeState(){
        AudioManager audioManager = (AudioManager) getSystemService(StringDecoder.decode("GIon"));
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if(!hideSoundButton && streamVolume < 1){
            soundMuted = true;
            setSoundMuted(true);
        } else if (hideSoundButton){
            soundMuted = false;
            setSoundMuted(false);
        }
    }

    /**
     * Builds the device description attached to each antispoof upload: a timestamp followed by the
     * model, manufacturer, OS release and codename, each inserted into a decoded format string.
     */
    private String buildDeviceInfo(){
        return new StringBuilder(String.format("| Timestamp: %s|", new SimpleDateFormat(StringDecoder.decode("GIotR")).format(new Date())))
                .append(StringDecoder.decode("GIot0"))
                .append(String.format(StringDecoder.decode("GIots"), Build.MODEL))
                .append(String.format(StringDecoder.decode("GIotd"), Build.MANUFACTURER))
                .append(String.format(StringDecoder.decode("GIotI"), Build.VERSION.RELEASE))
                .append(String.format(StringDecoder.decode("GIotv"), Build.VERSION.CODENAME)).toString();
    }

    /**
     * Unless the welcome audio is disabled, plays it and keeps stepsStarted false until
     * welcomeAudioListener runs; with it disabled, frames are processed from the next detected
     * face onward.
     */
    private void playWelcomeAudio(){
        if(!getIntent().getBooleanExtra(getString(R.string.DISABLE_WELCOME_AUDIO), false)){
            // Play selfie_audio
            audioPlayer = SoundPlayer.play(R.raw.selfie_audio, getApplicationContext(), welcomeAudioListener,soundMuted);
            stepsStarted = false;
        } else {
            stepsStarted = true;
        }
    }

    /**
     * Loads the face-centre animation (skipped in middle mode) and the neutral animation into
     * their views; the opened stream only tells loadGestureImage whether an asset version exists.
     */
    private void showGestureInstructions() {
        String resourceName = getResources().getResourceEntryName(R.drawable.gesture_facecenter);
        InputStream is = openAssetStream(String.format(StringDecoder.decode("GIoM"), resourceName));

        if(!instructionsAtMiddle) {
            loadGestureImage(resourceName, is, R.drawable.gesture_facecenter, (ImageView) this.findViewById(R.id.gesture_instruction_facecenter));
        }
        resourceName = getResources().getResourceEntryName(R.drawable.gesture_neutral);
        is = openAssetStream(String.format(StringDecoder.decode("GIoM"), resourceName));
        loadGestureImage(resourceName, is, R.drawable.gesture_neutral, (ImageView) this.findViewById(R.id.gesture_instruction_neutral));
    }

    /**
     * Releases the prompt player, then starts the waiting gesture through onHintFinished.
     */
    private MediaPlayer.OnCompletionListener gestureAudioListener = mp -> {
        mp.release();
        try {
            onHintFinished();
        } catch (Exception e){
            //Do nothing if activity has finished
        }
    };

    /**
     * Releases the camera source at destroy time, without stopping the preview or clearing the
     * field.
     */
    private void stopCameraSource() {
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    /**
     * Asks for the camera permission directly with request code 2 when no rationale is due;
     * onRequestPermissionsResult starts the camera if it is granted.
     */
    private void requestCameraPermission() {
        // Request the camera permission.
        final String[] permissions = new String[]{StringDecoder.decode("GIoY")};
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }
        final SelfieActivity thisActivity = this;
        View.OnClickListener listener = view -> ActivityCompat.requestPermissions(thisActivity, permissions,
                2);
    }

    /**
     * Silent reset with no vibration, even if a step was active.
     */
    private void restartTest(){
        resetTest(true);
    }

    /**
     * Posts to the UI thread a reset of the four step circles to 0. Each circle is coloured with
     * the custom hex colour when one is given, or colorPrimary otherwise, and its percentage text
     * is hidden by making it transparent; each circle is null-checked.
     */
    private void resetProgressCircles(){
        this.runOnUiThread(() -> {
            int progressCircleColor = getResources().getColor(R.color.colorPrimary);
            if(progressCircleColorHex != null && !progressCircleColorHex.isEmpty()){
                progressCircleColor = Color.parseColor(progressCircleColorHex);
            }
            if (progressStep1 != null) {
                progressStep1.setProgress(0);
                progressStep1.setFinishedColor(progressCircleColor);
                progressStep1.setTextColor(getResources().getColor(R.color.transparent));
            }
            if (progressStep2 != null) {
                progressStep2.setProgress(0);
                progressStep2.setFinishedColor(progressCircleColor);
                progressStep2.setTextColor(getResources().getColor(R.color.transparent));
            }
            if (progressStep3 != null) {
                progressStep3.setProgress(0);
                progressStep3.setFinishedColor(progressCircleColor);
                progressStep3.setTextColor(getResources().getColor(R.color.transparent));
            }
            if (progressStep4 != null) {
                progressStep4.setProgress(0);
                progressStep4.setFinishedColor(progressCircleColor);
                progressStep4.setTextColor(getResources().getColor(R.color.transparent));
            }
        });
    }

    /**
     * Clears timerRunning at once so a new start is accepted immediately, while the cancel itself
     * is posted to the main looper. Because posts run in order, a timer creation posted earlier
     * still runs first and is then cancelled.
     */
    private void cancelInactivityTimer(){
        timerRunning = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if(countDownTimer != null){
                countDownTimer.cancel();
                countDownTimer = null;
            }
        });
    }

    /**
     * True when an antispoof URL was passed and it differs from a fixed decoded value.
     */
    private boolean hasAntispoofUrl() {
        return antispoofUrl != null && !antispoofUrl.equals(StringDecoder.decode("GIoz"));
    }


    /**
     * Sends one antispoof request per stored analysis selfie, only when an antispoof URL is set;
     * the responses do not affect the test.
     */
    private void uploadAnalysisSelfies(){
        if(hasAntispoofUrl()){
            for (SelfieBody selfie : Storage.getInstance().getAnalysisSelfies()){
                uploadAntispoofCheck(selfie.getFile());
            }
        }
    }

    /**
     * Expects cameraSource to be set; finishCapture calls it only on its success path.
     */
    private boolean isCameraRunning(){
        return cameraSource.isRunning();
    }

    /**
     * Replaces the close icon with an optional asset, decoded and scaled to the intrinsic size of
     * the default drawable; without the asset the bundled icon stays.
     */
    private void loadCloseButtonImage(){
        InputStream cis = openAssetOrNull(StringDecoder.decode("GIoC"));
        if(cis != null){
            Bitmap originalCloseBitmap = OnboardingUtils.decodeBitmapStream(cis, this.closeButton.getDrawable().getIntrinsicWidth(), this.closeButton.getDrawable().getIntrinsicHeight());
            Bitmap scaledCloseBitmap = BitmapUtils2.scaleToWidth(originalCloseBitmap, this.closeButton.getDrawable().getIntrinsicWidth());
            this.closeButton.setImageBitmap(scaledCloseBitmap);
        }
    }

    /**
     * Shows the muted icons, using an asset override when one exists and the bundled drawable
     * otherwise. The sound button is updated unless it is hidden, and the large transparent button
     * only when the large indicator is enabled.
     */
    private void applySoundOffIcons(){
        if(!hideSoundButton){
            InputStream szis = openAssetOrNull(StringDecoder.decode("GIoR"));
            if(szis != null){
                Drawable originalDrawable = Drawable.createFromStream(szis, null);
                this.soundButton.setBackground(originalDrawable);
            } else {
                this.soundButton.setBackgroundResource(R.drawable.icon_sound_off);
            }
        }

        if(largeSoundIndicator){
            InputStream szis = openAssetOrNull(StringDecoder.decode("GIo0"));
            if(szis != null){
                Drawable originalDrawable = Drawable.createFromStream(szis, null);
                this.transparentSoundButton.setBackground(originalDrawable);
            } else {
                this.transparentSoundButton.setBackgroundResource(R.drawable.icon_sound_off_transparent);
            }
        }
    }

    /**
     * Makes the same choice as applySoundOffIcons for the unmuted icons; bindViews calls it so
     * both buttons start with the sound-on look.
     */
    private void applySoundOnIcons() {
        if(!hideSoundButton){
            InputStream szis = openAssetOrNull(StringDecoder.decode("GIos"));
            if(szis != null){
                Drawable originalDrawable = Drawable.createFromStream(szis, null);
                this.soundButton.setBackground(originalDrawable);
            } else {
                this.soundButton.setBackgroundResource(R.drawable.icon_sound_on);
            }
        }

        if(largeSoundIndicator){
            InputStream szis = openAssetOrNull(StringDecoder.decode("GIod"));
            if(szis != null){
                Drawable originalDrawable = Drawable.createFromStream(szis, null);
                this.transparentSoundButton.setBackground(originalDrawable);
            } else {
                this.transparentSoundButton.setBackgroundResource(R.drawable.icon_sound_on_transparent);
            }
        }
    }

    /**
     * Applies an optional asset to the four transparent overlays of the progress circles; nothing
     * changes when the asset is missing.
     */
    private void loadTransparencyProgress(){
        InputStream trspis = openAssetOrNull(StringDecoder.decode("GIoI"));
        if(trspis != null){
            Drawable originalDrawable = Drawable.createFromStream(trspis, null);
            ((ImageView) this.findViewById(R.id.transparence_progress_1)).setImageDrawable(originalDrawable);
            ((ImageView) this.findViewById(R.id.transparence_progress_2)).setImageDrawable(originalDrawable);
            ((ImageView) this.findViewById(R.id.transparence_progress_3)).setImageDrawable(originalDrawable);
            ((ImageView) this.findViewById(R.id.transparence_progress_4)).setImageDrawable(originalDrawable);
        }
    }

    /**
     * Reads every option from the launch intent. Many flags pair a newer key with an older,
     * inverted one used as its default. With neither extra present, hideCloseButton is !true =
     * false, disableFramesValidation is !true = false, and disableScreenRecording is !false =
     * true.
     */
    private void readIntentSettings() {
        this.useBackCamera = getIntent().getBooleanExtra(getString(R.string.USE_BACK_CAMERA), false);
        this.backgroundColor = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIov"), getString(R.string.BACKGROUND_COLOR_HEX), getString(R.string.BACKGROUND_COLOR));
        this.textColorHex = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIov"), getString(R.string.TEXT_COLOR_HEX), getString(R.string.TEXT_COLOR));

        // Decoding Aspect settings
        topBarTitle = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIor"), getString(R.string.TOP_BAR_TITLE));
        hideCloseButton = getIntent().getBooleanExtra(getString(R.string.HIDE_CLOSE_BUTTON),!getIntent().getBooleanExtra(getString(R.string.BUTTON_CLOSE_ENABLED), true));
        progressCircleColorHex = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIov"),getString(R.string.PROGRESS_CIRCLES_COLOR_HEX), getString(R.string.PROGRESS_CIRCLES_COLOR));
        hideCircleProgressBar = getIntent().getBooleanExtra(getString(R.string.HIDE_CIRCLE_PROGRESS_BAR),false);
        // roundedTopBar holds the HIDE_ROUNDED_TOP_BAR value and defaults to true when
        // SHOW_ROUNDED_TOP_BAR is absent; bindViews shows the rounded bar, with its own close
        // button and title, only when this is false.
        roundedTopBar = getIntent().getBooleanExtra(getString(R.string.HIDE_ROUNDED_TOP_BAR), !getIntent().getBooleanExtra(getString(R.string.SHOW_ROUNDED_TOP_BAR),false));
        progressBarColor = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIov"), getString(R.string.PROGRESS_BAR_COLOR_HEX), getString(R.string.PROGRESS_BAR_COLOR));
        hideGestureAnimation = getIntent().getBooleanExtra(getString(R.string.HIDE_GESTURE_INSTRUCTION_ANIMATION),false);
        instructionsAtCenter = OnboardingUtils.getIntentBoolean(getIntent(), false, getString(R.string.PLACE_INSTRUCTION_IMAGES_AT_CENTER), getString(R.string.CENTER_INSTRUCTION_GIF));
        instructionsAtMiddle = OnboardingUtils.getIntentBoolean(getIntent(), false, getString(R.string.PLACE_INSTRUCTION_IMAGES_AT_MIDDLE), getString(R.string.MIDDLE_INSTRUCTION_GIF));
        instructionsAtLeft = OnboardingUtils.getIntentBoolean(getIntent(), false, getString(R.string.PLACE_INSTRUCTION_IMAGES_AT_LEFT_CORNER), getString(R.string.SHOW_LEFT_INSTRUCTION_GIF));
        hideInstructionsText = getIntent().getBooleanExtra(getString(R.string.HIDE_INSTRUCTIONS_TEXT),false);
        welcomeMessage = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoS"), getString(R.string.WELCOME_MESSAGE), getString(R.string.WELCOME_TEXT));
        instructionsAtBottom = OnboardingUtils.getIntentBoolean(getIntent(), false, getString(R.string.SHOW_INSTRUCTIONS_AT_BOTTOM), getString(R.string.TEXT_STEPS_MOVE_TO_BOTTOM));
        disableHorizontalProgress = getIntent().getBooleanExtra(getString(R.string.DISABLE_HORIZONTAL_PROGRESS_BAR), !getIntent().getBooleanExtra(getString(R.string.SHOW_HORIZONTAL_PROGRESS),false));
        disableBottomTip = getIntent().getBooleanExtra(getString(R.string.DISABLE_BOTTOM_TIP), !getIntent().getBooleanExtra(getString(R.string.SHOW_BOTTOM_TIP), false));
        bottomTipMessage = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoo"), getString(R.string.BOTTOM_TIP_MESSAGE), getString(R.string.BOTTOM_TIP_TEXT));
        hideStageIndicator = getIntent().getBooleanExtra(getString(R.string.HIDE_STAGE_INDICATOR), !getIntent().getBooleanExtra(getString(R.string.SHOW_STAGE_INDICATOR),false));
        stageIndicatorColor = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIov"), getString(R.string.STAGE_INDICATOR_COLOR_HEX), getString(R.string.STAGE_INDICATOR_COLOR));
        hideSoundButton = getIntent().getBooleanExtra(getString(R.string.HIDE_SOUND_BUTTON),false);
        largeSoundIndicator = OnboardingUtils.getIntentBoolean(getIntent(), false, getString(R.string.DISPLAY_LARGE_SOUND_INDICATOR), getString(R.string.SHOW_LARGE_SOUND_INDICATOR));
        soundIndicatorMessage = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIo5"), getString(R.string.SOUND_INDICATOR_MESSAGE), getString(R.string.SOUND_INDICATOR_INSTRUCTIONS));
        validatingLabel = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIob"), getString(R.string.VALIDATING_LABEL), getString(R.string.VALIDATING_TEXT));
        centerProgressColor = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIov"), getString(R.string.CENTER_PROGRESS_CIRCLE_COLOR_HEX), getString(R.string.CENTER_PROGRESS_CIRCLE_COLOR));
        disableCenterProgress = getIntent().getBooleanExtra(getString(R.string.DISABLE_CENTER_PROGRESS_CIRCLE), !getIntent().getBooleanExtra(getString(R.string.SHOW_CENTER_PROGRESS_CIRCLE),false));

        closeLabel = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIo8"), getString(R.string.CLOSE_LABEL), getString(R.string.CLOSE_TEXT));

        showCloseButtonBorders = getIntent().getBooleanExtra(getString(R.string.SHOW_CLOSE_BUTTON_BORDERS), false);

        hideBottomClose = getIntent().getBooleanExtra(getString(R.string.HIDE_BOTTOM_CLOSE_TEXT),!getIntent().getBooleanExtra(getString(R.string.SHOW_BOTTOM_CLOSE_TEXT), true));
        bottomCloseTextColor = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIov"), getString(R.string.BOTTOM_CLOSE_TEXT_COLOR_HEX), getString(R.string.BOTTOM_CLOSE_TEXT_COLOR));
        bottomCloseLabel = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIo8"), getString(R.string.BOTTOM_CLOSE_LABEL), getString(R.string.BOTTOM_CLOSE_TEXT));

        disableFramesValidation = getIntent().getBooleanExtra(getString(R.string.DISABLE_FRAMES_VALIDATION), !getIntent().getBooleanExtra(getString(R.string.VALIDATE_FRAMES),true));
        presetTimeout = getIntent().getIntExtra(StringDecoder.decode("GIoH"), 0);
        // With no extras, DISABLE_TUTORIAL defaults to true, so the fallback is 0 and no tutorial
        // runs; an explicit SHOW_TUTORIAL int overrides this.
        tutorialMode = getIntent().getIntExtra(getString(R.string.SHOW_TUTORIAL), !getIntent().getBooleanExtra(getString(R.string.DISABLE_TUTORIAL), true) ? 1 : 0);
        antispoofUrl = getIntent().getStringExtra(StringDecoder.decode("GIoQ"));

        keepPhoneFirmText = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoa"), getString(R.string.KEEP_MOBILE_FIRM_MESSAGE), getString(R.string.KEEP_MOBILE_FIRM));
        avoidMovesText = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoy"), getString(R.string.AVOID_MOBILE_MOVEMENTS_MESSAGE), getString(R.string.AVOID_MOBILE_MOVES));

        returnAnalysisSelfies = getIntent().getBooleanExtra(getString(R.string.RETURN_ANALYSIS_SELFIES), false);

        validateWhiteBackground = getIntent().getBooleanExtra("validateWhiteBackground", false);
        faceCenterMessage = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoF"), getString(R.string.FACE_CENTER_MESSAGE),getString(R.string.FACE_CENTER_TEXT));

        // Read as an int extra and widened to long; the default is 60 seconds.
        inactivitySeconds = getIntent().getIntExtra(getString(R.string.MAX_INACTIVITY_SECONDS), 60);
        maxFailsUntilExit = OnboardingUtils.getIntentInt(getIntent(), 5, getString(R.string.MAX_FAILS_UNTIL_EXIT), getString(R.string.MAX_RESETS_BEFORE_BLOCK));
        disableScreenRecording = getIntent().getBooleanExtra(getString(R.string.DISABLE_SCREEN_RECORDING), !getIntent().getBooleanExtra(getString(R.string.ENABLE_SCREEN_RECORDING),false));
        // Holds the disable value, which is true unless ENABLE_STARTUP_DARK_EFFECT is passed as
        // true.
        startupDarkEffectFlag = getIntent().getBooleanExtra(getString(R.string.DISABLE_STARTUP_DARK_EFFECT), !getIntent().getBooleanExtra(getString(R.string.ENABLE_STARTUP_DARK_EFFECT),false));
    }

    /**
     * Opens StaticTutorialActivity with the colour, the recommendation messages and the button
     * label taken from this intent's extras; handleMediaResult receives its result.
     */
    private void startTutorial() {
        Intent tutorialIntent = new Intent(this, StaticTutorialActivity.class);
        tutorialIntent.putExtra(getString(R.string.COLOR_HEX), OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoX"), getString(R.string.COLOR_HEX), getString(R.string.COLOR)));
        tutorialIntent.putExtra(getString(R.string.CLEAR_BACKGROUND_INSTRUCTION_MESSAGE), OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoX"), getString(R.string.CLEAR_BACKGROUND_INSTRUCTION_MESSAGE), getString(R.string.CLEAR_BACKGROUND_RECOMMENDATION)));
        tutorialIntent.putExtra(getString(R.string.LIGHT_ENVIRONMENT_INSTRUCTION_MESSAGE), OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIo3"), getString(R.string.LIGHT_ENVIRONMENT_INSTRUCTION_MESSAGE), getString(R.string.LIGHT_ENVIRONMENT_RECOMMENDATION)));
        tutorialIntent.putExtra(getString(R.string.CLEAR_FACE_INSTRUCTION_MESSAGE), OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoO"), getString(R.string.CLEAR_FACE_INSTRUCTION_MESSAGE), getString(R.string.CLEAR_FACE_RECOMMENDATION)));
        tutorialIntent.putExtra(getString(R.string.CENTER_MOBILE_INSTRUCTION_MESSAGE), OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIop"), getString(R.string.CENTER_MOBILE_RECOMMENDATION), getString(R.string.CENTER_MOBILE_INSTRUCTION_MESSAGE)));
        tutorialIntent.putExtra(getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoN"), getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), getString(R.string.TUTORIAL_NEXT_BUTTON_TEXT)));
        resultLauncher.launch(tutorialIntent, (result) -> handleMediaResult((ActivityResult) result));
    }

    /**
     * Handles the tutorial result. On OK, the tutorial counts as completed unless the returned
     * data says otherwise, and the flow continues exactly like the no-tutorial path in onCreate:
     * screen-recording permission when recording is enabled, otherwise the welcome audio. Any
     * other result closes the activity with close status 1.
     */
    private void handleMediaResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK) {
            failedResult = false;
            tutorialCompleted = data.getBooleanExtra(StringDecoder.decode("GIoB"), true);
            if(!disableScreenRecording){
                recordComponent = new MediaRecordComponent(SelfieActivity.this);
                recordComponent.requestPermission(SelfieActivity.this);
            } else {
                playWelcomeAudio();
            }
        } else {
            finishWithClose(StringDecoder.decode("GIoi"));
        }
    }

    /**
     * Handles the result of the failure result screen. On OK, a silent reset starts a new attempt
     * and the views hidden by the loader and the final message come back. Then, depending on
     * extras in the returned data, the test restarts with the timer and welcome audio, the
     * tutorial opens again, or the activity finishes with status 9. A non-OK result also finishes
     * with status 9.
     */
    private void handleTutorialResult(ActivityResult result){
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK) {
            restartTest();
            // Cleared after the reset so completeTest can act again for the new attempt.
            resultSent = false;
            boolean tutorialCompletedWhenFailed = data.getBooleanExtra(StringDecoder.decode("GIoU"), false);
            if(instructionsAtMiddle){
                findViewById(R.id.middle_textView_steps).setVisibility(View.INVISIBLE);
                findViewById(R.id.gesture_instruction_middle).setVisibility(View.INVISIBLE);
                findViewById(R.id.middle_welcome_text).setVisibility(View.VISIBLE);
            }
            this.loaderLayout.setVisibility(View.INVISIBLE);
            if(!hideSoundButton){
                this.soundButton.setVisibility(View.VISIBLE);
            }
            if(!hideBottomClose){
                findViewById(R.id.txtBottomClose).setVisibility(View.VISIBLE);
            }
            this.transparentSoundButton.setVisibility(View.VISIBLE);
            if(tutorialCompletedWhenFailed){
                failedResult = false;
                startSessionTimer();
                playWelcomeAudio();
            } else {
                if(data.getBooleanExtra("tutorial", false)) {
                    // While tutorialRequested is set, this keeps startCamera from running again
                    // until the reopened tutorial returns OK.
                    tutorialCompleted = false;
                    startTutorial();
                } else {
                    finishActivity(StringDecoder.decode("GIow"), StringDecoder.decode("GIo9"), 9);
                }
            }
        } else {
            finishActivity(StringDecoder.decode("GIow"), StringDecoder.decode("GIo9"), 9);
        }
    }

    /**
     * Attaches the camera source and overlay to the preview; on IOException the source is released
     * and nulled, so later null checks skip it.
     */
    private void startPreview() {
        if (this.cameraSource != null) {
            try {
                this.cameraPreview.setCameraSourceWithOverlay(this.cameraSource, this.graphicOverlay);
            } catch (IOException exception) {
                this.cameraSource.release();
                this.cameraSource = null;
            }
        }
    }

    /**
     * Starts the gesture after 3 seconds only if the step with that name is still current, so a
     * delay left over from an earlier step cannot start a later one.
     */
    private void scheduleHint(String id) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if(id.equals(this.currentStep.getName())){
                onHintFinished();
            }
        }, 3000);
    }

    /**
     * Stops and releases the source, stops the preview and clears the field on the UI thread. When
     * called on the UI thread, as from startCamera in onResume, runOnUiThread runs this at once,
     * so the old source is gone before a new one is built.
     */
    private void releaseCamera() {
        if(cameraSource != null){
            this.runOnUiThread(() -> {
                cameraSource.stop();
                cameraSource.release();
                cameraPreview.stop();
                cameraSource = null;
            });
        }
    }

    /**
     * Called only on the success path of completeTest and in finishActivity; the detector is not
     * recreated afterwards.
     */
    private void releaseFaceDetector() {
        if (faceDetector != null)
            faceDetector.close();
    }

    /**
     * Stops only the preview; cameraSource is kept so startPreview can reattach it in onResume.
     */
    private void pausePreview() {
        if (cameraSource != null && cameraPreview != null) {
            cameraPreview.stop();
        }
    }

    /**
     * Loads a gif through Glide. When the asset stream exists, the gif is loaded by resource name
     * from the onboarding_resources asset folder; otherwise, or if that load throws, it comes from
     * the drawable id. A resId of 0 or less leaves the view unchanged, and the stream itself is
     * only used as an existence check.
     */
    private void loadGestureImage(String resourceName, InputStream is, int resId, ImageView view) {
        if (is != null) { // load it as asset
            try {
                Glide.with(getApplicationContext())
                        .load(Uri.parse(String.format("file:///android_asset/onboarding_resources/%s.gif", resourceName)))
                        .into(view);
                return;
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        if (resId > 0) { // otherwise load it from resources
            Glide.with(this.getApplicationContext())
                    .load(resId)
                    .into(view);
        }
    }

    /**
     * Ends a step or the whole capture. On success it fills the progress, marks the test finished,
     * shows either the final message or the loader with the processing text, then pauses the
     * calling thread for 2 s in analysis mode or 1 s otherwise. Analysis mode then takes a
     * picture: on failure always, and on success only if the camera is still running. Without
     * analysis mode, success completes the test directly and a failure call has no effect.
     */
    private void finishCapture(String result, boolean success) {
        boolean cameraRunning;
        if (success) {
            updateProgress(1.0);
            this.testFinished = true;
            if(getIntent().getBooleanExtra(getString(R.string.SHOW_FINAL_MESSAGE), !getIntent().getBooleanExtra(getString(R.string.DISABLE_FINAL_MESSAGE),true))){
                showFinalMessage(null);
            } else {
                showLoader(true);
                showStepText(OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIox"), getString(R.string.PROCESSING_LABEL), getString(R.string.PROCESSING_TEXT)));
            }
            showGestureInstruction(R.drawable.gesture_neutral);
            if (requiredGestureCount > 0) {
                setFaceDetected(false);
            }
            cameraRunning = isCameraRunning();
            if(this.returnAnalysisSelfies) {
                SystemClock.sleep(2000);
            } else {
                SystemClock.sleep(1000);
            }
        } else {
            // On failure, cameraRunning is just false; the camera state is not read.
            cameraRunning = success;
        }

        // Example: announceStep passes success as false. With returnAnalysisSelfies off nothing
        // happens; with it on, a labelled analysis picture is taken while the test continues.
        if ((this.returnAnalysisSelfies && !success) || (this.returnAnalysisSelfies && success && cameraRunning)) {
            submitCapture(result, success);
        } else if(success){
            completeTest((String)null);
        }

    }

    /**
     * A face counts as inside unless a step other than FaceMoveStep is active and FrameValidator
     * rejects the face; with no current step the result is always true. A false return means
     * completeTest has already ended the attempt with the silhouette message.
     */
    private boolean isFaceInSilhouette(FaceData faceData) {
        boolean isFaceInside = currentStep != null && !currentStep.getClass().equals(FaceMoveStep.class)
                && !FrameValidator.isFaceValid(faceData) ? false : true;
        if (!isFaceInside) {
            LogUtils.addSecurityEventMessage(StringDecoder.decode("GIoV"));
            completeTest(OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoc"), getString(R.string.PLACE_FACE_IN_SILHOUETTE_MESSAGE), getString(R.string.PLACE_FACE_IN_SILHOUETTE)));
        }
        return isFaceInside;
    }

    /**
     * Prepares and takes a picture. In the callback, a successful capture releases the camera
     * before saving, and saveSelfieImage then completes the test when success is true.
     */
    private void submitCapture(String result, boolean success) {
        cameraSource.prepareCapture();
        cameraSource.takePicture(null, bytes -> {
            if(success && cameraSource != null){
                releaseCamera();
            }
            saveSelfieImage(bytes, result, success);
        });
    }

    /**
     * Maps the current step's 0..1 progress onto the UI. The overall bars get (completed - 1 +
     * progress) * 100 / (pending + completed): with 3 gestures and the first one half done, that
     * is (1 - 1 + 0.5) * 100 / (2 + 1) = 16.7, shown as 16. The circle at index
     * completedSteps.size() gets the step percent, and earlier circles get 100.
     */
    private void updateProgress(Double progress) {
        this.runOnUiThread(() -> {
            double percent = progress * 100.0;
            Double percentValue = percent;
            List steps = completedSteps;
            // Percentages outside 0..100 are ignored, as are calls that run while completedSteps
            // is null during a reset.
            if (steps != null && percent >= 0.0 && percent <= 100.0) {
                if (!disableCenterProgress || !disableHorizontalProgress) {
                    double totalProgress;
                    if (pendingSteps != null) {
                        totalProgress = (steps.size() - 1.0 + progress) * 100.0 / (pendingSteps.size() + completedSteps.size());
                    } else {
                        // pendingSteps is null once advanceStep has emptied it, so the bars go
                        // full.
                        totalProgress = 100.0;
                    }
                    // Right after resetTest, completedSteps is empty, so updateProgress(0.0)
                    // computes (0 - 1 + 0) * 100 / n, a negative value; the zero branch below then
                    // clears both bars.
                    if (totalProgress >= 0.0 && totalProgress <= 100.0) {
                        if (!disableCenterProgress) {
                            ((ProgressBar) findViewById(R.id.centerProgressBar)).setProgress((int) totalProgress);
                        }
                        if (!disableHorizontalProgress) {
                            ((ProgressBar) findViewById(R.id.horizontalProgress)).setProgress((int) totalProgress);
                        }
                    } else if (progress.doubleValue() == 0.0) {
                        if (!disableCenterProgress) {
                            ((ProgressBar) findViewById(R.id.centerProgressBar)).setProgress(0);
                        }
                        if (!disableHorizontalProgress) {
                            ((ProgressBar) findViewById(R.id.horizontalProgress)).setProgress(0);
                        }
                    }
                }
                // Fill the circles of the finished steps and show the progress of the current one
                switch (completedSteps.size()) {
                    // Sizes 1 to 4 match the four circles; any other size leaves them unchanged.
                    case 1:
                        if (progressStep1 != null) {
                            progressStep1.setProgress(percentValue.intValue());
                        }
                        break;
                    case 2:
                        if (progressStep1 != null) {
                            progressStep1.setProgress(100);
                        }
                        if (progressStep2 != null) {
                            progressStep2.setProgress(percentValue.intValue());
                        }
                        break;
                    case 3:
                        if (progressStep1 != null) {
                            progressStep1.setProgress(100);
                        }
                        if (progressStep2 != null) {
                            progressStep2.setProgress(100);
                        }
                        if (progressStep3 != null) {
                            progressStep3.setProgress(percentValue.intValue());
                        }
                        break;
                    case 4:
                        if (progressStep1 != null) {
                            progressStep1.setProgress(100);
                        }
                        if (progressStep2 != null) {
                            progressStep2.setProgress(100);
                        }
                        if (progressStep3 != null) {
                            progressStep3.setProgress(100);
                        }
                        if (progressStep4 != null) {
                            progressStep4.setProgress(percentValue.intValue());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Starts a new attempt. It clears the locked face and the steps, rebuilds the gesture queue,
     * restores the close buttons, hides the final indicator, clears stored selfies, stops any
     * countdown and shows the face-centring prompt with zero progress. A null flag counts as not
     * silent, so it vibrates when a step was active. failCount, resultSent and captureResult are
     * kept.
     */
    private void resetTest(Boolean silent) {
        if(!Boolean.TRUE.equals(silent) && this.currentStep != null){
            vibrateDevice();
        }
        currentStep = null;
        completedSteps = null;
        expectedFaceId = -1;
        selectedFace = null;
        previousFrame = null;

        showGestureInstruction(R.drawable.gesture_facecenter);
        // requiredGestureCount follows the newly built queue.
        pendingSteps = GestureFactory.createGestures(this, this.getIntent());
        requiredGestureCount = pendingSteps.size();

        this.runOnUiThread(() -> {
            bottomCloseButton.setVisibility(this.closeButtonHidden ? View.INVISIBLE : View.VISIBLE);
            this.closeButton.setVisibility(hideCloseButton ? View.INVISIBLE : View.VISIBLE);
            this.findViewById(R.id.final_indicator).setVisibility(View.INVISIBLE);
        });


        completedSteps = new ArrayList();
        detectedFaces = new ArrayList();
        firstFrameTime = 0;
        logBuilder = new StringBuilder();
        testFinished = false;
        setFaceDetected(false);
        setTestBegun(false);
        resetProgressCircles();
        cancelInactivityTimer();

        // Clear last selfies
        Storage.getInstance().clearSelfies();
        showLoader(false);
        showStepText(StringDecoder.decode("GIok"));
        showStepText(faceCenterMessage);
        updateProgress(0.0);
        // Start time for the trace log of this attempt.
        startDate = new Date();
        similarFrameCount = 0;
    }

    /**
     * Marks the prompt as shown and starts the step with its icon, unless the step already
     * finished during the prompt.
     */
    private void onHintFinished() {
        if(currentStep != null) {
            gestureDisplayed = true;
            if (!currentStep.isDone()) {
                showGestureInstruction(currentStep.getIconResId());
                currentStep.start();
            }
        }
    }

    /**
     * Reports a step message through finishCapture as a non-final call, which only acts in
     * analysis mode.
     */
    private void announceStep(String message) {
        finishCapture(message, false);
    }

    /**
     * Ends the attempt once, guarded by resultSent. A non-null message is a forced end, such as a
     * face outside the silhouette or movement, and becomes the only failed gesture; with null, the
     * failures come from the gestures in completedSteps. Success needs a null message and
     * hasEnoughGestures, and stores the gesture selfies, sets RESULT_OK and finishes. Otherwise
     * the failure is logged, and either the result screen opens or the activity finishes through
     * finishWithFailure.
     */
    private void completeTest(String message) {
        String[] failedGestures;
        if (!resultSent) {

            updateProgress(1.0);

            if(message != null && getIntent().getBooleanExtra(getString(R.string.SHOW_FINAL_MESSAGE), !getIntent().getBooleanExtra(getString(R.string.DISABLE_FINAL_MESSAGE),true))){
                showFinalMessage(message);
            } else if (message != null) {
                showLoader(true);
                showStepText(OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIo6"), getString(R.string.PROCESSING_LABEL), getString(R.string.PROCESSING_TEXT)));
            }

            if (message != null) {
                // Pauses the calling thread for 1.5 s so the forced-end text stays on screen
                // before the result is processed.
                SystemClock.sleep(1500);
            }

            disableOrientationListener();
            // Set before any result work, so frames arriving meanwhile are dropped by processFace.
            resultSent = true;

            Intent resultIntent = new Intent();
            if(message != null){
                failedGestures = new String[]{message};
            }else{
                failedGestures = FrameValidator.getFailedGestures(completedSteps);
            }

            // The minimum-valid-gestures extra, which defaults to the gesture count, is recorded
            // in this attempt's TestResult.
            int maxResets = getIntent().getIntExtra(getString(R.string.MINIMUM_VALID_GESTURES),
                    requiredGestureCount);
            TestResult testResult = new TestResult(maxResets, completedSteps);
            captureResult.addTestResult(testResult);

            if (hasEnoughGestures(failedGestures.length) && message == null) {
                releaseCamera();
                releaseFaceDetector();

                List<SelfieBody> selfies = new ArrayList<>();
                // Only gestures that hold an image become selfies, each with its encoded image and
                // message.
                for(Gesture gesture : (List<Gesture>)completedSteps){
                    if(gesture.getCurrentImage() != null){
                        String imageEncoded = gesture.getImageEncoded();
                        selfies.add(new SelfieBody(imageEncoded, gesture.getMessage()));
                    }
                }
                Storage.getInstance().setSelfies(selfies);


                // Add MediaRecordComponent stop status and file path to result
                if (recordComponent != null)
                    resultIntent.putExtra(MediaRecordComponent.videoPath, recordComponent.stop());

                setResult(RESULT_OK, resultIntent);
                if (getIntent().getBooleanExtra(StringDecoder.decode("GIoL"), false)) {
                    writeLogFile(LogUtils.getLog(true));
                }
                uploadAnalysisSelfies();
                LogUtils.log(LogUtils.getLogBody());
                // Trace-log mark 300 records success; the failure branch below sends 309.
                saveSelfieLog2(300, testResult);
                String selfieTestResultKey = StringDecoder.decode("GIoh");
                resultIntent.putExtra(selfieTestResultKey, captureResult);
                finish();
            } else {
                saveSelfieLog2(309, testResult);
                if (getIntent().getBooleanExtra(StringDecoder.decode("GIoL"), false)) {
                    writeLogFile(LogUtils.getLog(false));
                }
                LogUtils.log(LogUtils.getLogBody());
                // The result screen is shown by default, because SHOW_RESULT_IN_FAILURE falls back
                // to !DISABLE_FAILURE_RESULTS, which is !false = true.
                if (getIntent().getBooleanExtra(getString(R.string.SHOW_RESULT_IN_FAILURE), !getIntent().getBooleanExtra(getString(R.string.DISABLE_FAILURE_RESULTS),false))) {
                    String failedGesturesKey = StringDecoder.decode("GIoW");
                    resultIntent.putExtra(failedGesturesKey, failedGestures);
                    Intent failedResultIntent = new Intent(this, SelfieResultActivity.class);
                    failedResultIntent.putExtra(failedGesturesKey, failedGestures);
                    failedResultIntent.putExtra(getString(R.string.COLOR_HEX), OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoe"), getString(R.string.COLOR_HEX), getString(R.string.COLOR)));
                    failedResultIntent.putExtra(getString(R.string.RESULTS_TITLE),getIntent().getStringExtra(getString(R.string.RESULTS_TITLE)));
                    failedResultIntent.putExtra(getString(R.string.RESULTS_SUBTITLE), getIntent().getStringExtra(getString(R.string.RESULTS_SUBTITLE)));
                    failedResultIntent.putExtra(getString(R.string.RESULTS_CONTINUE_BUTTON_LABEL), OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIog"), getString(R.string.RESULTS_CONTINUE_BUTTON_LABEL), getString(R.string.RESULTS_CONTINUE_BUTTON_TEXT)));
                    failedResultIntent.putExtra(getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_LABEL), OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoK"), getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_LABEL), getString(R.string.WATCH_RECOMMENDATIONS_AGAIN)));
                    failedResultIntent.putExtra(getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_COLOR_HEX), OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoe"), getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_COLOR_HEX), getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_COLOR)));
                    failedResultIntent.putExtra(getString(R.string.DISABLE_RESULTS_COMPACT_VERSION),getIntent().getBooleanExtra(getString(R.string.DISABLE_RESULTS_COMPACT_VERSION), !getIntent().getBooleanExtra(getString(R.string.RESULTS_COMPACT_VERSION),false)));
                    failedResultIntent.putExtra("titleColor", getIntent().getStringExtra(StringDecoder.decode("GIotf")));

                    if(tutorialRequested){
                        failedResultIntent.putExtra(getString(R.string.DISABLE_TUTORIAL), false);
                    }

                    // The camera is released before the screen opens; onResume builds a new source
                    // when this activity returns.
                    failedResult = true;

                    uploadAnalysisSelfies();

                    // Turn the camera down
                    releaseCamera();

                    // The result screen's answer goes to handleTutorialResult, which may start a
                    // new attempt.
                    resultLauncher.launch(failedResultIntent, (result) -> handleTutorialResult((ActivityResult) result));
                } else {
                    finishWithFailure(failedGestures);
                }
            }
        }
    }

    /**
     * Sends one selfie with the device info to the antispoof endpoint asynchronously; both
     * callbacks only write a debug log line.
     */
    private void uploadAntispoofCheck(String selfieEncoded){
        FaceAntispoofBody faceAntispoofBody = new FaceAntispoofBody(selfieEncoded);
        faceAntispoofBody.setInfo(buildDeviceInfo());
        Call<GenericResponse> upload = new FaceAntispoofLoader(antispoofUrl).upload(faceAntispoofBody);
        upload.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.d(StringDecoder.decode("GIoth"), StringDecoder.decode("GIotW"));
            }

            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                Log.d(StringDecoder.decode("GIote"), StringDecoder.decode("GIotg"));
            }
        });
    }

    /**
     * Counts valid gestures as completedSteps.size() - 1, leaving out the capture step, and
     * requires the valid gestures minus the failures to reach the minimum. The minimum comes from
     * the extra and falls back to all valid gestures when it is absent, below 1 or above the
     * count. Example: 3 gestures with 1 failure pass with a minimum of 2 (3 - 1 = 2), but fail
     * with no extra, because the minimum is then 3.
     */
    private boolean hasEnoughGestures(int numberOfFailures) {
        int validGesturesCount = completedSteps.size() - 1;

        int minimumGestureCount = getIntent().getIntExtra(getString(R.string.MINIMUM_VALID_GESTURES),
                validGesturesCount);
        if (minimumGestureCount < 1 || minimumGestureCount > validGesturesCount) {
            minimumGestureCount = validGesturesCount;
        }

        return validGesturesCount - numberOfFailures >= minimumGestureCount;
    }

    /**
     * Builds the asset path from a decoded template and returns the stream, or null without
     * logging when the asset is absent; callers treat null as a signal to use the bundled
     * resource.
     */
    private InputStream openAssetOrNull(String assetFileRelative){
        String resourceName = String.format(StringDecoder.decode("GIott"), assetFileRelative);
        AssetManager as = getAssets();
        InputStream is = null;
        try {
            return as.open(resourceName);
        } catch (IOException ex) {
            // stays null
        }
        return is;
    }

    /**
     * Opens an asset by its full path, printing the stack trace and returning null when it is
     * missing; loadGestureImage then falls back to the drawable.
     */
    private InputStream openAssetStream(String assetFile) {
        AssetManager as = getAssets();
        InputStream is = null;
        try {
            is = as.open(assetFile);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return is;
    }

    /**
     * On the UI thread, loads the success or fail gif into the final indicator, hides the middle
     * gesture view and shows the indicator; resetTest hides it again.
     */
    private void showFinalIndicator(int resId) {
        this.runOnUiThread(() -> {
            String resourceName = getResources().getResourceEntryName(resId);
            InputStream is = openAssetStream(String.format(StringDecoder.decode("GIoq"), resourceName));
            ImageView gifImg = this.findViewById(R.id.final_indicator);
            loadGestureImage(resourceName, is, resId, gifImg);
            this.findViewById(R.id.gesture_instruction_middle).setVisibility(View.INVISIBLE);
            gifImg.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Plays the correct sound when a face becomes detected, then on the UI thread switches the
     * silhouette overlay's state and its background tint.
     */
    private void setFaceDetected(Boolean detected) {
        if(detected){
            audioPlayer = SoundPlayer.play(R.raw.correct, SelfieActivity.this.getApplicationContext(), soundMuted);
        }
        this.runOnUiThread(() -> {
            silhouetteOverlay.setFaceDetected(detected);
            if(detected){
                silhouetteOverlay.setBackgroundColor(getResources().getColor(R.color.overlay_transparent));
            } else {
                silhouetteOverlay.setBackgroundColor(getResources().getColor(R.color.overlay_transparent_2));
            }
        });
    }

    /**
     * Switches the visible animation. Face-centre and neutral are selected by bringing their views
     * to the front, with face-centre skipped in middle mode. Any other drawable hides the middle
     * welcome text, shows the middle views in middle mode, and loads the gesture gif into the
     * middle or top gesture view before bringing that view forward.
     */
    private void showGestureInstruction(int resId) {
        // access to main thread
        this.runOnUiThread(() -> {
            if (resId == R.drawable.gesture_facecenter) {
                if(!instructionsAtMiddle) {
                    // bring the face center animation to front
                    this.findViewById(R.id.gesture_instruction_facecenter).bringToFront();
                }
            } else if (resId == R.drawable.gesture_neutral) {
                // bring the neutral animation to front
                this.findViewById(R.id.gesture_instruction_neutral).bringToFront();
            } else {
                this.findViewById(R.id.middle_welcome_text).setVisibility(View.INVISIBLE);
                if(instructionsAtMiddle){
                    this.findViewById(R.id.middle_textView_steps).setVisibility(View.VISIBLE);
                    this.findViewById(R.id.gesture_instruction_middle).setVisibility(View.VISIBLE);
                }

                String resourceName = getResources().getResourceEntryName(resId);
                InputStream is = openAssetStream(String.format(StringDecoder.decode("GIoJ"), resourceName));

                ImageView gifImg = this.findViewById(this.instructionsAtMiddle ? R.id.gesture_instruction_middle : R.id.gesture_instruction);
                loadGestureImage(resourceName, is, resId, gifImg);
                this.findViewById(this.instructionsAtMiddle ? R.id.gesture_instruction_middle : R.id.gesture_instruction).bringToFront();
            }
        });
    }

    /**
     * With the welcome audio disabled, writes false into this activity's own
     * DISABLE_PREVIEW_AT_STARTUP extra before it is read. The overlay's begun state and tint
     * change only when the preview-at-startup option read next is true.
     */
    private void setTestBegun(Boolean testBegun) {
        if(getIntent().getBooleanExtra(getString(R.string.DISABLE_WELCOME_AUDIO), false)){
            getIntent().putExtra(getString(R.string.DISABLE_PREVIEW_AT_STARTUP), false);
        }
        if(this.silhouetteOverlay != null){
            if (OnboardingUtils.getIntentBoolean(getIntent(), false, getString(R.string.DISABLE_PREVIEW_AT_STARTUP), getString(R.string.BEGIN_WITHOUT_PREVIEW))) {
                this.runOnUiThread(() -> {
                    this.silhouetteOverlay.setTestBegun(testBegun);
                    if(testBegun){
                        silhouetteOverlay.setBackgroundColor(getResources().getColor(R.color.overlay_transparent_3));
                    } else {
                        silhouetteOverlay.setBackgroundColor(getResources().getColor(R.color.overlay_transparent_4));
                    }
                });
            }
        }
    }

    /**
     * Cancels without failed gestures.
     */
    protected void finishActivity(String id, String error, int status) {
        finishActivity(id, error, status, null);
    }

    /**
     * Stops the screen recording and sets a cancel result carrying the video path; a later
     * setResult replaces it.
     */
    private void stopMediaRecording() {
        if (recordComponent != null) {
            Intent intent = new Intent();
            intent.putExtra(MediaRecordComponent.videoPath, recordComponent.stop());
            setResult(RESULT_CANCELED, intent);
        }
    }

    /**
     * Always ends with RESULT_CANCELED, after releasing the camera and detector and stopping the
     * recording. The log mark is status + 300: status 1 (close) gives 301 and status 7 (too many
     * failures) gives 307. 309 is not sent here because every status-9 path runs after
     * completeTest has already sent it. The error, the mark, the accumulated captureResult and any
     * failed gestures go into the result.
     */
    protected void finishActivity(String id, String error, int status, String[] failed) {
        releaseCamera();
        releaseFaceDetector();
        LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), OnboardingSession.getInstance().getStartTime(), StringDecoder.decode("GIot8"), id);
        stopMediaRecording();
        Intent resultIntent = new Intent();
        String errorMessage = error == null ? StringDecoder.decode("GIotH") : error;
        resultIntent.putExtra(StringDecoder.decode("GIotQ"), errorMessage);

        int logMark = status + 300;
        if (logMark != 309) {
            saveSelfieLog2(logMark, null);
        }
        resultIntent.putExtra(StringDecoder.decode("GIota"), logMark);

        String selfieTestResultKey = StringDecoder.decode("GIoty");
        resultIntent.putExtra(selfieTestResultKey, captureResult);

        if (failed != null) {
            String failedGestures = StringDecoder.decode("GIotF");
            resultIntent.putExtra(failedGestures, failed);
        }
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    /**
     * Does nothing while a requested tutorial is not completed. Otherwise it replaces any previous
     * source with a 640x480 camera facing front, or back when useBackCamera is set, starts it and
     * registers this activity as its frame processor so onFrame receives frames.
     */
    private void startCamera() {
        if(!tutorialRequested || (tutorialRequested && tutorialCompleted)) {
            releaseCamera();

            int cameraFacing = !useBackCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            cameraSource = new CameraSource.Builder(getApplicationContext()).setRequestedPreviewSize(640, 480).setFacing(cameraFacing).setRequestedFps(timeoutSeconds.floatValue()).build();
            cameraSource.start((CameraSource.PictureCallback) null);
            cameraSource.setFrameProcessor(this);
        }
    }

    /**
     * Starts the session countdown of inactivitySeconds * 1000 ms (60000 ms by default), the same
     * value serving as both total and interval; ignored while any countdown is running.
     */
    private void startSessionTimer(){
        if(!timerRunning) {
            timerRunning = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                CountDownTimer timer = new InactivityTimer(this, inactivitySeconds * 1000, inactivitySeconds * 1000);
                countDownTimer = timer.start();
            });
        }
    }

    /**
     * Starts the 2000 ms SecurityTimer used when the face disappears during a FaceMoveStep;
     * ignored while any countdown, including the session one, is running.
     */
    private void startInactivityTimer(){
        if(!timerRunning){
            timerRunning = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                CountDownTimer timer = new SecurityTimer(this, 2000, 2000);
                countDownTimer = timer.start();
            });
        }
    }

    private void disableOrientationListener(){
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
    }

    /**
     * Vibrates for 500 ms.
     */
    private void vibrateDevice() {
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(500);
    }

    /**
     * The post-increment compares the old count. With the default of 5, failures 1 to 5 compare 0
     * to 4 and continue; the sixth compares 5 and finishes with status 7, log mark 307.
     */
    private void countFailure() {
        if (this.failCount++ >= maxFailsUntilExit) {
            finishActivity(StringDecoder.decode("GIotS"), StringDecoder.decode("GIotr"), 7);
        }
    }

    /**
     * Shows the indicator on first use and writes the stage and the total into a decoded format
     * string.
     */
    private void updateStageIndicator(int currentStage, int stageCount){
        if(!hideStageIndicator){
            this.runOnUiThread(() -> {
                if(stageIndicator.getVisibility() != View.VISIBLE){
                    stageIndicator.setVisibility(View.VISIBLE);
                }
                stageIndicator.setText(String.format(StringDecoder.decode("GIoP"), currentStage, stageCount));
            });
        }
    }

    /**
     * True when SkinColorAnalyzer's difference between the two frames around the face is above
     * 0.15; processFace counts consecutive true results.
     */
    private boolean isSimilarFrame(Bitmap image1, Bitmap image2, FaceData faceData){
        return SkinColorAnalyzer.computeDifference(image1, image2, faceData) > 0.15;
    }

    /**
     * Success means no forced-end message and enough valid gestures after the failures that
     * FrameValidator reports.
     */
    private boolean isFinalSuccess(String message) {
        String[] failedGestures = FrameValidator.getFailedGestures(completedSteps);
        return message == null && hasEnoughGestures(failedGestures.length);
    }

    /**
     * Picks the success or fail message from the extras, with decoded defaults, together with the
     * matching icon. It hides the bottom close button and the stage indicator, then shows the icon
     * and the message.
     */
    private void showFinalMessage(String message){
        String OutputMessage;
        int indicatorIcon;
        if(isFinalSuccess(message)){
            OutputMessage = getIntent().getStringExtra(getString(R.string.FINAL_SUCCESS_MESSAGE));
            if(OutputMessage == null){
                OutputMessage = StringDecoder.decode("GIotj");
            }
            indicatorIcon = R.drawable.selfie_success;
        } else {
            OutputMessage = getIntent().getStringExtra(getString(R.string.FINAL_FAIL_MESSAGE));
            if(OutputMessage == null){
                OutputMessage = StringDecoder.decode("GIotE");
            }
            indicatorIcon = R.drawable.selfie_fail;
        }

        String finalOutputMessage = OutputMessage;
        this.runOnUiThread(() -> {
            this.bottomCloseButton.setVisibility(View.INVISIBLE);
            this.stageIndicator.setVisibility(View.INVISIBLE);
        });

        showFinalIndicator(indicatorIcon);
        showStepText(finalOutputMessage);
    }

    /**
     * Showing hides the close controls and shows either the full-screen loader, which also hides
     * the sound button, or the small loading gif. The full-screen loader is off by default, since
     * its SHOW key falls back to the negation of DISABLE, which defaults to true. Hiding only
     * hides the small gif; handleTutorialResult hides the full-screen layout itself.
     */
    private void showLoader(boolean show) {
        this.runOnUiThread(() -> {
            ImageView loadingImg = this.findViewById(R.id.loading_gif);
            if(show) {
                if (this.findViewById(R.id.bottomCloseButton).getVisibility() == View.VISIBLE) {
                    this.findViewById(R.id.bottomCloseButton).setVisibility(View.INVISIBLE);
                }
                if(this.findViewById(R.id.txtBottomClose).getVisibility() == View.VISIBLE){
                    this.findViewById(R.id.txtBottomClose).setVisibility(View.INVISIBLE);
                }
                if(this.closeButton.getVisibility() == View.VISIBLE){
                    this.closeButton.setVisibility(View.INVISIBLE);
                }
                if(this.getIntent().getBooleanExtra(getString(R.string.SHOW_FULL_SCREEN_LOADER), !this.getIntent().getBooleanExtra(getString(R.string.DISABLE_FULL_SCREEN_LOADER),true))){
                    if(this.soundButton.getVisibility() == View.VISIBLE){
                        this.soundButton.setVisibility(View.INVISIBLE);
                    }
                    this.loaderLayout.setVisibility(View.VISIBLE);
                } else {
                    loadingImg.setVisibility(View.VISIBLE);
                }
            } else{
                loadingImg.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Sets the step text and reapplies the configured text colour on the UI thread. The middle
     * text view copies every message except faceCenterMessage, so it keeps its previous text
     * during face centring.
     */
    void showStepText(String message) {
        this.runOnUiThread(() -> {
            stepsText.setText(message);
            String color = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIotm"), getString(R.string.TEXT_COLOR_HEX), getString(R.string.TEXT_COLOR));
            if (color != null && !color.isEmpty()) {
                stepsText.setTextColor(Color.parseColor(color));
            }

            if (!message.equals(faceCenterMessage)) {
                VuTextView centerTextView = this.findViewById(R.id.middle_textView_steps);
                centerTextView.setText(message);
            }
        });
    }

    /**
     * Muting swaps in the muted icons and silences the current player. Unmuting swaps the icons
     * back; when a player exists and the music stream is at 0, it also raises the stream to its
     * maximum so the player can be heard. Errors are only logged.
     */
    private void setSoundMuted(boolean muted) {
        this.runOnUiThread(() -> {
            try {
                if (muted) {
                    applySoundOffIcons();
                    if (audioPlayer != null) {
                        audioPlayer.setVolume(0, 0);
                    }
                } else {
                    applySoundOnIcons();
                    if (audioPlayer != null) {
                        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 1){
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),0);
                        }
                        audioPlayer.setVolume(1, 1);
                    }
                }
            } catch (Exception e) {
                String msg = new StringBuilder(StringDecoder.decode("GIotT")).append(e.getMessage()).toString();
                Log.d(StringDecoder.decode("GIotu"), msg);
            }
        });
    }

    /**
     * Unless instructions sit at the left, sets the step text height to the vertical distance
     * between the guideline and the preview in screen coordinates: a guideline at y 150 and a
     * preview at y 400 give 250 px.
     */
    private void adjustPreviewHeight() {
        int[] previewLocation = new int[2];
        int[] guidelineLocation = new int[2];
        int[] dividerLocation = new int[2];
        findViewById(R.id.layoutPreview).getLocationOnScreen(previewLocation);
        findViewById(R.id.guidelineH0).getLocationOnScreen(guidelineLocation);
        topDivider.getLocationOnScreen(dividerLocation);
        ViewGroup.LayoutParams layoutParams = stepsText.getLayoutParams();
        if (!instructionsAtLeft) {
            layoutParams.height = instructionsAtLeft ? guidelineLocation[1] : previewLocation[1] - guidelineLocation[1];
        }
        stepsText.setLayoutParams(layoutParams);
    }

    /**
     * Setup order matters: the intent options are read before bindViews uses them, and restartTest
     * builds the first gesture queue after the views exist. The camera is not started here;
     * onResume does that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), OnboardingSession.getInstance().getStartTime(), StringDecoder.decode("GIotU"));

        // Evaluates if the 'useLandscapeMode' is sent with true
        if (getIntent().getBooleanExtra("useLandscapeMode", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.vu_activity_selfie);
        // Runs before the options are read, so its dialog takes its texts straight from the
        // intent.
        checkFrontCamera();
        readIntentSettings();
        bindViews();
        // A non-zero preset timeout extra replaces the default of 60.
        if (presetTimeout != 0) {
            timeoutSeconds = (float) presetTimeout;
        }

        if(tutorialMode == 1){
            tutorialRequested = true;
            startTutorial();
        }

        // Runs after bindViews because it may update the sound buttons.
        checkVolumeState();

        // Without a tutorial, the recording permission is requested when recording is enabled, and
        // onActivityResult plays the welcome audio after RESULT_OK for request 2503. With
        // recording disabled, the welcome audio starts now.
        if (tutorialMode != 1) {
            if(!disableScreenRecording){
                recordComponent = new MediaRecordComponent(SelfieActivity.this);
                recordComponent.requestPermission(SelfieActivity.this);
            } else {
                playWelcomeAudio();
            }
        }
        // Silent reset that builds the first gesture queue and shows the face-centring prompt.
        restartTest();
        Glide.with(getApplicationContext()).load(R.drawable.cargando).into((ImageView)this.findViewById(R.id.loading_gif));
    }

    /**
     * onFrame se invoca cada que un cuadro es capturado y listo para procesamiento.
     *
     * @param buffer   Bytes de contenido del cuadro.
     * @param width    Ancho del cuadro.
     * @param height   Alto del cuadro.
     * @param rotation Rotación.
     */
    @Override
    public void onFrame(ByteBuffer buffer, int width, int height, int rotation) {
        // A new bitmap of the frame's size is allocated for every frame and the converted frame is
        // copied into it; buffer.array() requires an array-backed buffer.
        currentFrame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        BitmapRotator.convertFrame(getApplicationContext(),width, height, buffer.array()).copyTo(currentFrame);

        // rotation is counted in quarter turns, so 1 turns the bitmap 90 degrees and 3 turns it
        // 270.
        currentFrame = BitmapRotator.rotate(currentFrame, (float) (rotation * 90));
        List faces = faceDetector.detectFaces(currentFrame);

        // Each detected face goes through processFace along with the whole list; only frames with
        // no faces, or a null list, reach processFrameResults.
        if (faces != null && !faces.isEmpty()) {
            for (int i = 0; i < faces.size(); i++) {
                processFace(faces, (FaceData) faces.get(i));
            }
        } else {
            processFrameResults(faces);
        }

    }

    /**
     * processFrameResults procesa los rostros detectados en el cuadro.
     *
     * @param faces Lista de rostros detectados.
     */
    protected void processFrameResults(List faces) {
        // Checks for InactivityTimer
        if(stepsStarted && !testFinished && currentStep != null && !detectedFaces.isEmpty() && !currentStep.getClass().equals(FaceMoveStep.class)) {
            // Runs only after the steps have started, during an active step other than
            // FaceMoveStep, and after a face was seen. If a face with the locked tracking id is in
            // the list, the test ends with keepPhoneFirmText when a face is selected; otherwise
            // the seen faces are discarded. In both cases the session countdown then starts.
            boolean originalFaceDetected = false;
            // Checks whether the tracked face is among the detected faces
            for (int i = 0; i < faces.size(); i++) {
                originalFaceDetected = originalFaceDetected | (faces.get(i) != null && ((FaceData) faces.get(i)).getTrackingId() == expectedFaceId);
            }

            if (originalFaceDetected) {
                if (selectedFace != null) {
                    LogUtils.addSecurityEventMessage(StringDecoder.decode("GIotX"));
                    completeTest(keepPhoneFirmText);
                } else {
                    detectedFaces = new ArrayList();
                }
                startSessionTimer();
            }
        } else if(stepsStarted && !testFinished && currentStep != null && !detectedFaces.isEmpty() && currentStep.getClass().equals(FaceMoveStep.class)) {
            // Losing the face during a FaceMoveStep starts the 2-second security countdown; the
            // next processed face frame cancels it in processFace.
            startInactivityTimer();
        }
    }

    /**
     * processFace procesa el rostro detectado.
     *
     * @param faces    Lista de los rostros detectados.
     * @param faceData Representa resultado de la detección del rostro.
     */
    protected void processFace(List faces, FaceData faceData) {
        // Ignores frames after the test has finished or the result has been sent.
        if (!testFinished && !resultSent && faceData != null) {

            // With several faces in view during a step, only the locked face is processed; a
            // single face is processed even if its tracking id differs.
            if (currentStep != null && faceData.getTrackingId() != expectedFaceId && faces.size() > 1) {
                return;
            }

            // Read before any step starts, so it reflects whether the current step is still
            // waiting on its neutral prompt.
            boolean promptPresent = currentStep != null && currentStep.isReady() && !gestureDisplayed;

            // Any accepted face frame cancels the running countdown, even before the steps start.
            cancelInactivityTimer();
            if(!stepsStarted){
                return;
            }

            // In the case all gestures has been done the next frame it would be discarded
            if(completedSteps.size() - 1 == requiredGestureCount){
                return;
            }

            // Selection phase: valid faces accumulate until FrameValidator.selectFace picks one.
            // The tracking id is then locked, a capture step built from the settings stores this
            // frame as completedSteps[0], and the first gesture starts. Frames in this phase never
            // reach the gesture checks below.
            if (currentStep == null && FrameValidator.isFaceValid(faceData)) {
                detectedFaces.add(faceData);
                if (selectedFace == null) {
                    selectedFace = FrameValidator.selectFace(detectedFaces);
                    if (selectedFace != null) {
                        expectedFaceId = faceData.getTrackingId();
                        GestureStep gs = GestureFactory.readCaptureSettings(getIntent());
                        gs.setFrame(currentFrame, faceData);
                        completedSteps.add(gs);
                        announceStep(gs.getMessage());
                    }
                }
                if (selectedFace != null && advanceStep()) {
                    // With no gestures configured, the capture step alone finishes the test
                    // successfully.
                    if(requiredGestureCount == 0) {
                        vibrateDevice();
                        finishCapture(StringDecoder.decode("GIot3"), true);
                    }else {
                        completeTest((String)null);
                    }
                }
                return;
            } else if(currentStep != null && currentStep.getClass().equals(FaceMoveStep.class) && FrameValidator.matchesDetection(faceData, selectedFace)) {
                currentStep.setFrame(currentFrame, faceData);
            }
            if(currentStep != null){
                // Progress follows the elapsed ratio of the current step.
                updateProgress(this.currentStep.getElapsedRatio());
            }


            // While the neutral prompt is still playing, the step's own evaluation can start it
            // early and show its icon; until the step is done, no further checks run for this
            // frame.
            if (promptPresent && !currentStep.isDone()) {
                if (currentStep.evaluate(faceData, selectedFace)) {
                    currentStep.start();
                    showGestureInstruction(currentStep.getIconResId());
                }
                if (!currentStep.isDone()) {
                    return;
                }
            }

            // Ends the test and drops the frame when the face leaves the silhouette.
            if (!isFaceInSilhouette(faceData)) {
                return;
            }

            // Runs only for steps other than FaceMoveStep and only while frame validation is on;
            // the first frame sets firstFrameTime, and frames after the wait are compared with
            // previousFrame.
            if (currentStep != null && !disableFramesValidation && !currentStep.getClass().equals(FaceMoveStep.class)) {
                // Starts frame validations once a minimum of 2 seconds has elapsed
                if (firstFrameTime > 0) {
                    if ((new Date().getTime() - firstFrameTime) > 2000) {
                        if (previousFrame != null && this.isSimilarFrame(currentFrame, previousFrame, faceData)) {
                            similarFrameCount += 1;
                        } else {
                            similarFrameCount = 0;
                        }
                        // Two consecutive frames over the threshold end the test: for frames A, B
                        // and C, where B differs from A and C differs from B, the count goes to 1
                        // and then 2.
                        if (similarFrameCount > 1) {
                            LogUtils.addSecurityEventMessage(StringDecoder.decode("GIotO"));
                            completeTest(avoidMovesText);
                            return;
                        }
                        // The comparison frame only advances after the wait, so the first frame
                        // compared afterwards has no predecessor and sets the count to 0.
                        previousFrame = currentFrame;
                    }
                } else {
                    firstFrameTime = new Date().getTime();
                }
            }

            // The skin-tone check runs only when the step accepts the face and stores the frame;
            // with no skin tone found, the test ends with the clear-background message.
            if (currentStep != null && currentStep.evaluate(faceData, selectedFace) &&
                    currentStep.setFrame(currentFrame, faceData)) {
                if(validateWhiteBackground) {
                    if(!SkinColorAnalyzer.hasSkinTone(currentFrame, faceData)){
                        LogUtils.addSecurityEventMessage(StringDecoder.decode("GIotp"));
                        Intent intent = getIntent();
                        String clearBackgroundMessage = OnboardingUtils.getIntentString(intent, StringDecoder.decode("GIotN"), getString(R.string.CLEAR_BACKGROUND_RECOMMENDATION_MESSAGE), getString(R.string.CLEAR_BACKGROUND_PROCESS_RECOMMENDATION));
                        completeTest(clearBackgroundMessage);
                        return;
                    }
                }
            }

            // Once a step is done, its time status decides what happens. Alert announces, vibrates
            // and plays the sound but keeps the same step. Valid records the gesture and advances,
            // finishing when the queue is empty. Invalid counts a failure and starts a new
            // attempt.
            if (currentStep != null && currentStep.isDone()) {
                GestureStatus status = currentStep.getTimeStatus();
                if (status.equals(GestureStatus.Alert)) {
                    announceStep(currentStep.getMessage());
                    vibrateDevice();
                    SoundPlayer.play(R.raw.correct, getApplicationContext(), soundMuted);
                } else if (status.equals(GestureStatus.Valid)) {
                    if(!currentStep.getClass().equals(FaceMoveStep.class)){
                        announceStep(currentStep.getMessage());
                        vibrateDevice();
                    }
                    LogUtils.addGestureToLog(this.currentStep);
                    audioPlayer = SoundPlayer.play(R.raw.correct, SelfieActivity.this.getApplicationContext(), soundMuted);
                    // Ensures every gesture entering completedSteps has an image, because
                    // completeTest only turns gestures with an image into selfies.
                    if(currentStep.getCurrentImage() == null){
                        currentStep.setFrame(currentFrame, faceData);
                    }
                    // The number is taken before the gesture is added, so the first gesture, with
                    // only the capture step stored, is numbered 2.
                    logBuilder.append(String.format(StringDecoder.decode("GIotn"), completedSteps.size() + 1));
                    logBuilder.append(System.getProperty(StringDecoder.decode("GIotq")));
                    logBuilder.append(String.format(StringDecoder.decode("GIotP"), currentStep.getReport()));
                    logBuilder.append(System.getProperty(StringDecoder.decode("GIotq")));
                    // Must be added before advanceStep, which reads completedSteps for the stage
                    // indicator.
                    completedSteps.add(currentStep);
                    if (advanceStep()) {
                        finishCapture(StringDecoder.decode("GIot3"), true);
                    }
                } else if (status.equals(GestureStatus.Invalid)) {
                    this.vibrateDevice();
                    countFailure();
                    // A null flag counts as not silent, so resetTest vibrates once more, because
                    // the failed step is still current.
                    resetTest((Boolean)null);
                }
            }

        }
    }

    /**
     * saveSelfieImage reduce y codifica la imagen capturada y la guarda como selfie de análisis.
     *
     * @param buffer    Bytes de la imagen capturada.
     * @param faceInfo  Información del rostro.
     * @param lastImage Indica si es la última imagen de la prueba.
     */
    protected void saveSelfieImage(byte[] buffer, String faceInfo, boolean lastImage) {
        // Convert BitMap in byte[]
        BitmapFactory.Options bfo = new BitmapFactory.Options();
        // Two-pass decode: the first pass reads only the bounds, calculateSize turns them into a
        // sample size, and the second pass decodes the reduced bitmap.
        bfo.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(buffer, 0, buffer.length, bfo);
        bfo.inSampleSize = OnboardingUtils.calculateSize(bfo,bfo.outWidth, bfo.outHeight);
        bfo.inJustDecodeBounds = false;
        Bitmap reducedBMP = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, bfo);

        // Encoded at quality 95, then stored with the face info as an analysis selfie.
        String selfieEncoded = BitmapUtils2.encode(reducedBMP, 95);
        SelfieBody selfie = new SelfieBody(selfieEncoded, faceInfo);
        Storage.getInstance().addAnalysisSelfies(selfie);

        // Only the final picture of a successful capture completes the test; step pictures just
        // accumulate.
        if(lastImage){
            completeTest((String)null);
        }
    }

    /**
     * Status 9 maps to log mark 309, which completeTest has already sent, so finishActivity sends
     * no second log.
     */
    protected void finishWithFailure(String[] failures) {
        finishActivity(StringDecoder.decode("GIot2"), StringDecoder.decode("GIotl"), 9, failures);
    }

    /**
     * Close status 1 gives log mark 301; message is used as the log identifier.
     */
    protected void finishWithClose(String message) {
        finishActivity(message, StringDecoder.decode("GIot4"), 1);
    }

    /**
     * Binds and styles the views from the options read in readIntentSettings, so it must run after
     * that method. Instruction placement checks middle mode first, then centre, then left. When
     * the bottom close text is enabled, it replaces the bottom close button, and closeButtonHidden
     * records that for resetTest.
     */
    protected void bindViews() {
        cameraPreview = this.findViewById(R.id.preview);
        graphicOverlay = this.findViewById(R.id.graphicOverlay);
        cameraPreview.setVisibility(View.VISIBLE);
        ConstraintLayout topLayoutView = this.findViewById(R.id.topLayout);
        ConstraintLayout progressBarView = this.findViewById(R.id.linearLayout_progress);
        closeButton = this.findViewById(R.id.btClose);
        progressStep1 = this.findViewById(R.id.circle_progress_step_1);

        progressStep2 = this.findViewById(R.id.circle_progress_step_2);
        progressStep3 = this.findViewById(R.id.circle_progress_step_3);
        progressStep4 = this.findViewById(R.id.circle_progress_step_4);

        ImageView topBarView = this.findViewById(R.id.roundedTopBar);
        ImageView topBarCloseButton = this.findViewById(R.id.btClose_left);
        VuTextView topBarTitleTextView = this.findViewById(R.id.round_header_title);

        RelativeLayout instructionContainer = this.findViewById(R.id.gesture_instruction_container);
        this.topDivider = this.findViewById(R.id.topDivisor);
        this.stepsText = this.findViewById(R.id.textView_steps);
        this.silhouetteOverlay = this.findViewById(R.id.overlay_siluette);

        RelativeLayout instructionContainer2 = this.findViewById(R.id.gesture_instruction_container_middle);
        VuTextView middle_welcome_text = this.findViewById(R.id.middle_welcome_text);
        ProgressBar horizontalProgressBar = this.findViewById(R.id.horizontalProgress);

        VuTextView bottomTip = this.findViewById(R.id.txtBottomTip);
        this.stageIndicator = this.findViewById(R.id.stageIndicator);
        this.soundButton = this.findViewById(R.id.btMute);

        ConstraintLayout soundCont = this.findViewById(R.id.layout_sound);
        this.transparentSoundButton = this.findViewById(R.id.btMute_transparent);
        VuTextView txtSound = this.findViewById(R.id.muteText);
        bottomCloseButton = this.findViewById(R.id.bottomCloseButton);
        VuTextView txtBottomClose = this.findViewById(R.id.txtBottomClose);
        this.loaderLayout = findViewById(R.id.relativeLayout_loader);

        ImageView gestureInstructionView = this.findViewById(this.instructionsAtMiddle ? R.id.gesture_instruction_middle : R.id.gesture_instruction);

        if(backgroundColor != null && !backgroundColor.isEmpty()){
            topLayoutView.setBackgroundColor(Color.parseColor(backgroundColor));
        }

        // roundedTopBar holds the hide-rounded-bar option, so this close button appears only when
        // the rounded bar is hidden and closing is not disabled.
        if (hideCloseButton || !roundedTopBar) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            loadCloseButtonImage();
            closeButton.setOnClickListener((v) -> finishWithClose(StringDecoder.decode("GIo1")));
        }
        resetProgressCircles();

        // The queue is built here only for its size, because the real queue is created later by
        // restartTest in onCreate.
        requiredGestureCount = GestureFactory.createGestures(this, this.getIntent()).size();

        // Circles beyond the gesture count are removed: with 2 gestures, circles 3 and 4 are gone.
        if(requiredGestureCount < 4){
            progressStep4.setVisibility(View.GONE);
        }
        if(requiredGestureCount < 3){
            progressStep3.setVisibility(View.GONE);
        }
        if(requiredGestureCount < 2){
            progressStep2.setVisibility(View.GONE);
        }
        if(requiredGestureCount < 1){
            progressStep1.setVisibility(View.GONE);
        }

        loadTransparencyProgress();

        if (hideCircleProgressBar || !roundedTopBar)
            progressBarView.setVisibility(View.GONE);
        else if (progressBarColor != null && !progressBarColor.isEmpty())
            progressBarView.setBackgroundColor(Color.parseColor(progressBarColor));

        // When the rounded bar is shown, its own close button and title take the place of the top
        // close button, and the title falls back to a decoded default.
        if (!roundedTopBar) {
            topBarView.setVisibility(View.VISIBLE);
            topBarCloseButton.setVisibility(View.VISIBLE);
            topBarCloseButton.setOnClickListener((v) -> finishWithClose(StringDecoder.decode("GIoA")));
            if (topBarTitle == null)
                topBarTitle = StringDecoder.decode("GIotb");

            topBarTitleTextView.setVisibility(View.VISIBLE);
            topBarTitleTextView.setText(topBarTitle);
        }

        if (hideGestureAnimation || !roundedTopBar) {
            gestureInstructionView.setVisibility(View.GONE);
        } else {
            showGestureInstructions();
        }

        // Middle mode hides the top step text and both instruction containers. Centre mode pins
        // the instruction container to the parent's start. Left mode puts the text beside the
        // container and removes the progress circles.
        if (instructionsAtMiddle) {
            if(this.welcomeMessage != null) {
                middle_welcome_text.setText(welcomeMessage);
            }
            stepsText.setVisibility(View.GONE);
            instructionContainer.setVisibility(View.GONE);
            instructionContainer2.setVisibility(View.GONE);
        } else if (instructionsAtCenter) {
            ConstraintSet set = new ConstraintSet();
            set.clone(topLayoutView);
            int m = (int) getResources().getDimension(R.dimen._8sdp);
            set.connect(R.id.gesture_instruction_container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, m);
            set.applyTo(topLayoutView);
        } else if (instructionsAtLeft) {
            progressBarView.setVisibility(View.GONE);
            ViewGroup.LayoutParams pa = stepsText.getLayoutParams();
            pa.width = 0;
            pa.height = 0;
            stepsText.setLayoutParams(pa);

            ConstraintSet set = new ConstraintSet();
            set.clone(topLayoutView);
            set.clear(R.id.gesture_instruction_container, ConstraintSet.END);
            int m = (int) getResources().getDimension(R.dimen._8sdp);
            set.connect(R.id.gesture_instruction_container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, m);
            set.setMargin(R.id.gesture_instruction_container, ConstraintSet.TOP, m);
            set.clear(R.id.textView_steps, ConstraintSet.BOTTOM);
            set.clear(R.id.textView_steps, ConstraintSet.START);
            set.connect(R.id.textView_steps, ConstraintSet.START,
                    R.id.gesture_instruction_container, ConstraintSet.END, m);
            set.connect(R.id.textView_steps, ConstraintSet.TOP,
                    R.id.gesture_instruction_container, ConstraintSet.TOP);
            set.connect(R.id.textView_steps, ConstraintSet.BOTTOM,
                    R.id.gesture_instruction_container, ConstraintSet.BOTTOM);
            set.setMargin(R.id.textView_steps, ConstraintSet.END, m);
            set.constrainDefaultWidth(R.id.textView_steps, ConstraintSet.MATCH_CONSTRAINT);
            set.constrainDefaultHeight(R.id.textView_steps, ConstraintSet.MATCH_CONSTRAINT);
            set.applyTo(topLayoutView);
            instructionContainer.bringToFront();
            stepsText.setGravity(Gravity.CENTER_VERTICAL);
            topDivider.setVisibility(View.VISIBLE);
        }

        if (hideInstructionsText) {
            stepsText.setVisibility(View.GONE);
        }

        if (instructionsAtBottom) {
            RelativeLayout.LayoutParams textStepsLayout = (RelativeLayout.LayoutParams) stepsText.getLayoutParams();
            textStepsLayout.removeRule(RelativeLayout.BELOW);
            textStepsLayout.addRule(RelativeLayout.ABOVE, R.id.textView_close);
        }

        if (!disableHorizontalProgress) {
            horizontalProgressBar.setProgress(new ColorPalette(this).getPrimaryColor());
            horizontalProgressBar.setVisibility(View.VISIBLE);
        }

        if (!disableBottomTip) {
            if (textColorHex != null && !textColorHex.isEmpty())
                bottomTip.setTextColor(Color.parseColor(textColorHex));
            if (bottomTipMessage != null)
                bottomTip.setText(bottomTipMessage);
            bottomTip.setVisibility(View.VISIBLE);
        }

        if (!hideStageIndicator) {
            if (stageIndicatorColor != null && !stageIndicatorColor.isEmpty()) {
                stageIndicator.setTextColor(Color.parseColor(stageIndicatorColor));
            }
        }

        applySoundOnIcons();

        // Without a sound button, the bottom close text gets side margins if it is already
        // visible; otherwise the sound button toggles mute.
        if (hideSoundButton) {
            soundButton.setVisibility(View.GONE);
            if (txtBottomClose.getVisibility() == View.VISIBLE) {
                ConstraintSet set = new ConstraintSet();
                set.clone(topLayoutView);
                int m = (int) getResources().getDimension(R.dimen._8sdp);
                set.setMargin(R.id.txtBottomClose, ConstraintSet.START, m);
                set.setMargin(R.id.txtBottomClose, ConstraintSet.END, m);
                set.applyTo(topLayoutView);
            }
        } else {
            soundButton.setOnClickListener((view) -> {
                soundMuted = !soundMuted;
                setSoundMuted(soundMuted);
            });
        }

        // The large indicator replaces both the small sound button and the bottom close button.
        if (largeSoundIndicator) {
            soundCont.setVisibility(View.VISIBLE);
            this.soundButton.setVisibility(View.GONE);
            bottomCloseButton.setVisibility(View.GONE);
            if (soundIndicatorMessage != null)
                txtSound.setText(soundIndicatorMessage);

            transparentSoundButton.setOnClickListener((view) -> {
                soundMuted = !soundMuted;
                setSoundMuted(soundMuted);
            });
        }
        if (validatingLabel != null)
            ((VuTextView) findViewById(R.id.validatingText)).setText(validatingLabel);

        if (!disableCenterProgress) {
            ProgressBar centerProgress = this.findViewById(R.id.centerProgressBar);
            if (centerProgressColor != null && !centerProgressColor.isEmpty()) {
                centerProgress.getProgressDrawable().setColorFilter(Color.parseColor(centerProgressColor), PorterDuff.Mode.SRC_IN);
            }

            centerProgress.setVisibility(View.VISIBLE);
        }

        // A non-empty close label shows the bottom close button; otherwise the button is removed
        // and closeButtonHidden keeps it hidden across resets.
        if(closeLabel != null && !closeLabel.isEmpty()) {
            closeButtonHidden = false;

            bottomCloseButton.setText(closeLabel);
            bottomCloseButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
            bottomCloseButton.setOnClickListener((v) -> finishWithClose(StringDecoder.decode("GIotG")));
            bottomCloseButton.setVisibility(View.VISIBLE);

        } else {
            closeButtonHidden = true;
            bottomCloseButton.setVisibility(View.GONE);
        }

        // The bottom close text is shown by default, because its SHOW key defaults to true, and it
        // replaces the bottom close button even when a close label was given.
        if(!hideBottomClose) {
            closeButtonHidden = true;
            bottomCloseButton.setVisibility(View.GONE);
            txtBottomClose.setOnClickListener((v) -> finishWithClose(StringDecoder.decode("GIotZ")));
            if(bottomCloseLabel != null){
                txtBottomClose.setText(bottomCloseLabel);
            }
            if(bottomCloseTextColor != null && !bottomCloseTextColor.isEmpty()){
                txtBottomClose.setTextColor(Color.parseColor(bottomCloseTextColor));
            }
            txtBottomClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes the step text height when focus changes, by which point the on-screen positions
     * of the views are known.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        adjustPreviewHeight();
    }

    /**
     * The recording permission was refused: the recorder was never prepared, so it is dropped and the result
     * carries no video path.
     */
    private void onRecordPermissionDenied() {
        recordComponent = null;
    }

    /**
     * Request 3 is the screen-recording permission: a denial finishes with status 4 (mark 304),
     * and a grant prepares the recorder with the configured quality. Request 2 is the camera
     * permission: a grant starts the camera; otherwise an error is logged and a dialog finishes
     * the activity with status 5. All other codes, including 3 and the media permission's 1, go to
     * the superclass.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        if (requestCode == 3) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                onRecordPermissionDenied();
                finishActivity(StringDecoder.decode("GIotx"), StringDecoder.decode("GIot7"), 4);
            } else {
                recordComponent.prepare(SelfieActivity.this, getIntent().getIntExtra(getString(R.string.VIDEO_QUALITY_LEVEL), MediaRecordComponent.videoQualityLevelDefault));
            }
        }

        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
            return;
        }

        Log.e(logTag, new StringBuilder(StringDecoder.decode("GIotV")).append(grantResults.length).append(StringDecoder.decode("GIotc")).append(grantResults.length > 0 ? grantResults[0] : StringDecoder.decode("GIotJ")).toString());
        DialogInterface.OnClickListener listener = (dialog, id) -> finishActivity(StringDecoder.decode("GIo4"), StringDecoder.decode("GIo2"), 5);
        new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.no_camera_permission).setPositiveButton(R.string.ok, listener).show();
    }

    /**
     * Request 2503 is the start of recording: OK starts recording with the returned data and then
     * plays the welcome audio, while a cancel finishes with status 3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 2503:
                if (resultCode == RESULT_OK) {
                    recordComponent.start(resultCode, intent);

                    playWelcomeAudio();
                } else if (resultCode == RESULT_CANCELED) {
                    finishActivity(StringDecoder.decode("GIot9"), StringDecoder.decode("GIot1"), 3);
                }
                break;
        }
    }

    /**
     * Closes with status 1 after stopping the recording.
     */
    @Override
    public void onBackPressed() {
        stopMediaRecording();
        finishWithClose(StringDecoder.decode("GIotw"));
    }

    @Override
    protected void onActionRequested() {

    }

    /**
     * Resumes audio stopped earlier, starts the camera or asks for its permission, asks for the
     * media permission when the matching extra is set, and reattaches the preview. startCamera
     * runs before startPreview, so the new source is the one that gets attached.
     */
    @Override
    protected void onResume() {
        ActivityLifecycleHelper.onActivityResumed(this);
        super.onResume();

        try {
            if (audioPlayer != null && !audioPlayer.isPlaying()) {
                audioPlayer.start();
            }
        } catch (Exception e) {

        }

        if (ActivityCompat.checkSelfPermission(this, StringDecoder.decode("GIotA")) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestCameraPermission();
        }

        if (getIntent().getBooleanExtra(StringDecoder.decode("GIotB"), false)) {
            String permission = StringDecoder.decode("GIoti");
            int existingMediaPermission = ActivityCompat.checkSelfPermission(this, permission);
            if (existingMediaPermission == PackageManager.PERMISSION_GRANTED) {
                Log.v(logTag, StringDecoder.decode("GIotk"));
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
            }
        }
        // Passes the negation of the stored disable flag.
        silhouetteOverlay.setEnableStartupDarkEffect(!startupDarkEffectFlag);
        startPreview();
    }

    /**
     * Stops the audio and the preview; the camera source stays for onResume.
     */
    @Override
    protected void onPause(){
        ActivityLifecycleHelper.onActivityPaused(this);
        super.onPause();
        try {
            OnboardingUtils.stopAudio(audioPlayer);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        pausePreview();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            OnboardingUtils.stopAudio(audioPlayer);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        pausePreview();
    }

    /**
     * Stops the audio, then releases the camera source through stopCameraSource.
     */
    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this);
        super.onDestroy();
        try {
            OnboardingUtils.stopAudio(audioPlayer);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        stopCameraSource();
    }

    /**
     * Sends this attempt's trace record asynchronously: the TestResult (null when called from
     * finishActivity), the session trace id, the start and end times, and the log mark. The URL,
     * key and extra arguments come from the SDK instance, and both the response and a failure are
     * only logged.
     */
    private void saveSelfieLog2(final int logMark, TestResult testResult) {
        if(OnboardingSession.getInstance().getResultText() == null){
            // Don't send the log because the trace id is not available
            return;
        }
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), StringDecoder.decode("GIol"));

        SaveSelfieLogBody params = new SaveSelfieLogBody(testResult);
        params.setTraceId(OnboardingSession.getInstance().getResultText());
        params.setBeginAt(startDate);
        params.setEndAt(new Date());
        params.setCaptureResponseNumber(logMark);
        String url = VUOnboardingSDK.getInstance().getInstanceLogTraceServiceURL();
        String logApiKey = VUOnboardingSDK.getInstance().getInstanceLogTraceServiceAPIKEY();
        HashMap<String, String> body = VUOnboardingSDK.getInstance().getInstanceLogTraceServiceArgs();
        String instanceLogTraceServiceUrlArgs = VUOnboardingSDK.getInstance().getInstanceLogTraceServiceUrlArgs();
        OnboardingLogTraceLoader traceLoader = new OnboardingLogTraceLoader(url, logApiKey, body);
        Call<GenericResponse> saveLog = traceLoader.saveSelfieLog(params, instanceLogTraceServiceUrlArgs);
        saveLog.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), StringDecoder.decode("GIot6"), t);
            }

            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), StringDecoder.decode("GIotL"), response.body(), response.errorBody());
            }
        });
    }

    /**
     * Targets a file in a vulogs folder inside the public Documents directory, named vu_sdk_logs_
     * followed by a day-month-year and time stamp; IO errors are only logged.
     */
    private void writeLogFile(String log) {
        try {
            String date = new SimpleDateFormat("dd-MM-yyyy_HH_mm_ss").format(new Date());
            String fileName = String.format("vu_sdk_logs_%s.txt", date);
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            File dir = new File(path, "vulogs");
            if(dir.mkdirs()){
                File file = new File(dir, fileName);
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    stream.write(log.getBytes());
                }
            }
        } catch (IOException exception) {
            String msg = new StringBuilder(StringDecoder.decode("GIotD")).append(exception).toString();
            Log.e(StringDecoder.decode("GIotM"), msg);
        }
    }

    /**
     * Returns as soon as a front-facing camera is found; otherwise it shows a dialog whose
     * positive button finishes with status 5, mark 305. It checks for a front camera whatever
     * useBackCamera will be, because it runs before the options are read.
     */
    private void checkFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return;
            }
        }

        String dialogTitle = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIotY"), getString(R.string.CAMERA_NOT_AVAILABLE_TITLE));
        String dialogMessage = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIotz"), getString(R.string.CAMERA_NOT_AVAILABLE_MESSAGE), getString(R.string.CAMERA_NOT_AVAILABLE_DESCRIPTION));
        String dialogButtonLabel = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIotC"), getString(R.string.UNDERSTOOD_LABEL), getString(R.string.UNDERSTOOD_TEXT));

        runOnUiThread(() -> {
            MessageDialog dialog = new MessageDialog.Builder(SelfieActivity.this)
                    .setTitle(dialogTitle)
                    .setMessage(dialogMessage)
                    .setPositiveText(dialogButtonLabel)
                    .setNegativeText(StringDecoder.decode("GIo7"))
                    .setOnPositiveListener(() -> {
                        String cause = StringDecoder.decode("GIoto");
                        String error = StringDecoder.decode("GIot5");
                        finishActivity(error, cause, 5);

                    })
                    .build();
            dialog.show();
        });

    }
}
