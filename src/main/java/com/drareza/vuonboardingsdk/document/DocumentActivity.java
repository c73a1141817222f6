/*
 * Runs a document capture screen. onCreate copies intent extras into parameters and builds the
 * views. It then either launches a tutorial or checks camera permission, and after that starts
 * capture: it builds a CameraSource, starts the preview, plays optional audio, arms a focus timer
 * and may ask for screen recording. Subclasses supply the barcode scanner, the screen id and the
 * scan and capture hooks, working on currentImage, the lock-guarded scanning flag and the blur,
 * dark and glare checks. startPreview's answer either ends capture through onCaptureFinished or
 * runs retryCapture. Every exit goes through finishWithResult, which offsets the code, stops
 * camera and recording, sets a canceled result and posts a log.
 */
package com.drareza.vuonboardingsdk.document;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;
import com.drareza.capture.BitmapRotator;
import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.OnboardingActivity;
import com.drareza.capture.OnboardingSession;
import com.drareza.capture.SoundPlayer;
import com.drareza.capture.ImageUtils;
import com.drareza.capture.CameraSource;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.camera.GraphicOverlay;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.camera.CameraSourcePreview;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.parameters.DocumentParameters;
import com.drareza.vuonboardingsdk.document.utils.Constants;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogTraceLoader;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveDocumentLogBody;
import com.drareza.vuonboardingsdk.utils.DocumentParser;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;
import com.drareza.vuonboardingsdk.utils.Storage;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses must set layoutId and parameters before onCreate runs, because readIntentParameters
 * and setContentView use both without null checks. Only an exact DocumentFrontActivity counts as
 * the front side. Any other class gets the +200 result offset, the second watermark asset and the
 * dorso sound.
 */
public abstract class DocumentActivity extends OnboardingActivity   implements CameraSource.CameraSourceListener {

    /**
     * Label passed to LogUtils at creation and on finish; nothing in this class assigns it.
     */
    protected String sessionName;

    protected GraphicOverlay graphicOverlay;
    /**
     * Null until setupCameraSource builds it, and set back to null by stopCamera or by a failed
     * preview start; the callers here check it for null before use.
     */
    protected CameraSource cameraSource = null;
    private Button muteButton;
    /**
     * Holds the most recent FocusTimer; each startCaptureTimer call replaces it.
     */
    private CountDownTimer captureTimer;
    protected CameraSourcePreview cameraPreview;
    protected VuBarcodeScanner barcodeScanner;

    /**
     * Created only in startCapture when screen recording is enabled, so it stays null otherwise
     * and its users check for that.
     */
    private MediaRecordComponent screenRecorder;
    /**
     * Set once in onCreate and sent as the begin time of the capture log.
     */
    private Date startedAt;

    /**
     * Replaced by an empty Document on every reset and by a parsed one when a scan returns a
     * non-empty raw value.
     */
    protected Document document;
    /**
     * Player for the current prompt clip; startCapture replaces the first clip's player with the
     * side clip's player when the first one completes.
     */
    private MediaPlayer soundPlayer;
    /**
     * Toggled by the mute button, forced to true when the music stream is silent at start, and
     * passed to every SoundPlayer.play call.
     */
    private boolean soundMuted = false;

    /**
     * Monitor guarding writes to scanning from the barcode callbacks, which may run off the UI
     * thread.
     */
    protected final Object lock = new Object();

    // mientras se esten verificando las imagenes no capturar nuevas
    protected boolean scanning;
    /**
     * Frame under analysis; scanBarcode and the blur, dark and glare checks all read it, so it
     * must be set before they are called.
     */
    protected Bitmap currentImage;
    protected Bitmap previousImage;
    /**
     * Restarted on every resetCaptureState; isCaptureTimedOut measures elapsed time from here.
     */
    protected Date captureStartTime;

    /**
     * Layout resource passed to setContentView in onCreate.
     */
    protected int layoutId;
    protected DocumentParameters parameters;

    /**
     * Set true as soon as finishWithResult starts and cleared on reset.
     */
    protected boolean resultSent;
    /**
     * Filled from screenRecorder.stop() when the preview is confirmed, before onCaptureFinished
     * runs.
     */
    protected String videoPath;
    /**
     * While true, resetCaptureState returns without clearing anything; onPreviewResult clears it
     * first so a retry can reset.
     */
    protected boolean recordingPending;
    protected String documentSide;
    protected Integer pendingResultCode;
    /**
     * Taken from the tutorial result; when the tutorial is enabled, setupCameraSource builds a
     * camera only if this is true.
     */
    protected boolean tutorialCompleted;
    /**
     * Bounded queue of Bitmaps, null when extra images are disabled.
     */
    protected Queue extraImages;
    /**
     * Set by a quality check when it shows its dialog and cleared on reset.
     */
    protected boolean captureBlocked;

    protected Date previewTime;
    /**
     * Stops startPreview from launching a second preview within one attempt; reset clears it.
     */
    private boolean previewOpened;

    /**
     * Inicializa la cola de imagenes extra si no se ha solicitado
     * desactivar los resultados de imagenes adicionales.
     * La cola reemplaza el elemento mas antiguo cuando alcanza el limite.
     */
    private void initExtraImageQueue() {
        // With extra images disabled the queue stays null, and addExtraImage then ignores every
        // frame.
        if(!this.parameters.getDisableExtraImagesResult()){
            // Bounded queue. With an amount of 3 it already holds 3 items, so size 3 > 2 removes
            // the head before adding; it stays at 3 with the oldest frame dropped.
            this.extraImages = new LinkedList<Bitmap>() {
                @Override
                public boolean add(Bitmap b) {
                    // The flag is checked again on each add, so if it becomes disabled later, add
                    // returns false and stores nothing.
                    if(!parameters.getDisableExtraImagesResult()){
                        if (size() > parameters.getExtraImagesAmount()-1) {
                            super.remove();
                        }
                        return super.add(b);
                    }
                    else{
                        return false;
                    }
                }
            };
        }
    }

    /**
     * Replaces the close icon with an asset scaled to the width of the drawable already shown. If
     * the asset cannot be opened, the layout's icon stays.
     */
    private void loadCloseIcon() {
        InputStream is = openAssetStream(StringDecoder.decode("G0sC"));
        if (is != null) {
            ImageView ivClose = findViewById(R.id.ivClose);
            Bitmap myBitmap = BitmapFactory.decodeStream(is);
            Bitmap scaledCloseBitmap = BitmapUtils2.resize(myBitmap, ivClose.getDrawable().getIntrinsicWidth());
            ivClose.setImageBitmap(scaledCloseBitmap);
        }
    }

    /**
     * Inicia el tutorial si no esta desactivado
     * Si esta desactivado directamente inicia la captura
     */
    private void startTutorialFlow() {
        // With the tutorial disabled this goes straight to capture; otherwise capture waits for
        // the tutorial's result.
        if (!parameters.getDisableTutorial()) {
            startTutorial();
        } else {
            startCapture();
        }
    }

    /**
     * Always returns true. The touch is consumed whether or not it triggers focus.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        super.onTouchEvent(event);

        // Only the finger-up action focuses, so one tap focuses once, not on every move event.
        if (!parameters.getDisableFocusOnTouch() && event.getAction() == MotionEvent.ACTION_UP) {
            focusOnTouch(event);
        }
        return true;
    }

    /**
     * Enfoca la camara en el punto tocado
     * @param event evento de toque
     */
    protected void focusOnTouch(MotionEvent event) {

        // Does nothing until a camera source exists, for example during the tutorial or after
        // stopCamera.
        if( cameraSource != null ) {
            cameraSource.focusAt(event, getWindow().getDecorView());
        }
    }

    /**
     * Builds the asset path from a format pattern. An IOException, such as a missing asset, gives
     * null, which callers treat as no asset.
     */
    private InputStream openAssetStream( String filename ) {

        String path = String.format(StringDecoder.decode("G0s8"), filename);
        AssetManager assets = getAssets();
        InputStream is;
        try {

            is = assets.open( path );
        } catch (IOException ex) {

            is = null;
        }
        return is;
    }

    /**
     * Four outcomes. An asset with custom background enabled hides the frame and title and shows
     * the image view. An asset with it disabled hides instructions, title and image view and
     * paints the drawable behind the frame. No asset with it enabled hides the frame. No asset
     * with it disabled leaves the layout untouched.
     */
    protected void setCustomBackground( String filename ) {

        Drawable watermark;
        InputStream is = openAssetStream( filename );
        if (is != null) {
            try {
                // A decode failure is handled the same way as a missing asset.
                watermark  = Drawable.createFromStream(is, "watermark");
            } catch (Exception e) {
                watermark = null;
            }
        } else {
            watermark = null;
        }

        // The frame view is looked up before branching because every branch except the last else
        // may change it.
        View squarePoints = findViewById(R.id.vSquarePoints);
        if (watermark != null) {
            if (!parameters.getDisableCustomBackground()) {
                squarePoints.setBackground(null);
                squarePoints.setVisibility(View.GONE);
                findViewById(R.id.tvTitle).setVisibility(View.GONE);
                ImageView ivCustomBackground = findViewById(R.id.ivCustomBackground);
                ivCustomBackground.setVisibility(View.VISIBLE);
                ivCustomBackground.setImageDrawable(watermark);

            } else {
                findViewById(R.id.tvInstructions).setVisibility(View.GONE);
                findViewById(R.id.tvTitle).setVisibility(View.GONE);
                findViewById(R.id.ivCustomBackground).setVisibility(View.GONE);
                squarePoints.setBackground(null);
                squarePoints.setBackground(watermark);
            }
        } else {
            if (!parameters.getDisableCustomBackground()) {
                squarePoints.setBackground(null);
                squarePoints.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Detiene y libera la camara y la vista previa
     */
    protected void stopCamera() {

        // Posted to the UI thread so camera callback threads can call it. The work runs later, so
        // cameraSource may still be non-null just after this returns.
        runOnUiThread(() -> {

            if (cameraSource != null) {
                cameraSource.stop();
                cameraSource.release();
                cameraPreview.stop();
                cameraSource = null;
            }
        });
    }

    /**
     * Called by finishWithResult after the camera is stopped and before logging.
     */
    protected abstract void releaseResources();

    /**
     * Shared exit for every result path. The caller's code is offset by side, recording is stopped
     * and the capture log is posted before finish.
     */
    protected void finishWithResult(String message, String title, int result) {

        resultSent = true;
        // Exact class match: code 1 becomes 101 on DocumentFrontActivity and 201 on any other
        // class, including any subclass of DocumentFrontActivity.
        result += this.getClass().equals(DocumentFrontActivity.class) ? 100 : 200;
        stopCamera();
        releaseResources();

        LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), OnboardingSession.getInstance().getStartTime(), sessionName, message);

        // Runs before the setResult below, so the intent built below is the one the caller
        // receives.
        stopScreenRecording();

        Intent data = new Intent();
        data.putExtra(StringDecoder.decode("G0sP"), title);
        data.putExtra(StringDecoder.decode("G0sl"), result);
        // The result code is RESULT_CANCELED on every path through here; the offset code travels
        // as an extra.
        setResult(RESULT_CANCELED, data);

        // The log receives the offset code, for example 106 rather than 6.
        saveCaptureLog(result);

        finish();
    }

    /**
     * Error exits use code 1, so the caller sees 101 or 201.
     */
    protected void finishWithError(String title) {
        finishWithResult(title, StringDecoder.decode("G0s2"), 1);
    }

    @Override
    protected void onActionRequested() {

        // Ignored while no camera exists, such as during the tutorial or after the preview was
        // opened; otherwise it ends with code 6.
        if (cameraSource != null) {
            finishWithResult(StringDecoder.decode("G0s1"), StringDecoder.decode("G0s4"), 6);
        }
    }

    /**
     * Escala el bitmap de la imagen si su lado mayor no esta entre 720 y 1920,
     * dejando el lado mayor en 1320
     * @param image imagen a escalar
     * @return la imagen original o la escalada
     */
    protected Bitmap scaleBitmap(Bitmap image) {
        // The long side decides. 3000x2000 has mainSide 3000 > 1920 and ratio 1.5, so it becomes
        // 1320x880. 2000x3000 becomes 880x1320. 600x400 is scaled up to 1320x880. 1280x720 is
        // returned unchanged.
        int mainSide = image.getWidth() > image.getHeight() ? image.getWidth() : image.getHeight();
        if (mainSide < 720 || mainSide > 1920) {
            double ratio = image.getWidth() > image.getHeight() ?
                    (double) image.getWidth() / image.getHeight() : (double) image.getHeight() / image.getWidth();
            int newSide = 1320;
            int oldSide = image.getWidth() > image.getHeight() ?
                    (int)(newSide / ratio) : (int)(newSide / ratio);
            image = Bitmap.createScaledBitmap(image,
                    image.getWidth() > image.getHeight() ? newSide : oldSide,
                    image.getWidth() > image.getHeight() ? oldSide : newSide, true);
        }
        return image;
    }

    /**
     * Runs on the UI thread because it changes the button. Muting silences the player without
     * pausing it, and any exception is printed and swallowed.
     */
    private void setSoundMuted(boolean muted) {
        runOnUiThread(() -> {

            try {

                if (muted) {
                    muteButton.setBackgroundResource(R.drawable.icon_sound_off);
                    if (soundPlayer != null)
                        soundPlayer.setVolume(0, 0);
                } else {
                    muteButton.setBackgroundResource(R.drawable.icon_sound_on);
                    if (soundPlayer != null) {
                        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                        // When unmuting, a silent music stream is raised to its maximum so the
                        // restored player volume can actually be heard.
                        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 1) {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                        }
                        soundPlayer.setVolume(1, 1);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * The result arrives through resultLauncher after startPreview has already stopped the camera.
     */
    private void onPreviewResult(ActivityResult result){

        Intent data = result.getData();
        // Cleared first so that retryCapture's resetCaptureState is not skipped.
        recordingPending = false;

        // Confirmation stops recording and hands over to the subclass. A rejection rebuilds the
        // camera. Any other result code ends with code 1.
        if (result.getResultCode() == RESULT_OK) {

            boolean confirmed = data.getBooleanExtra(StringDecoder.decode("G0sS"), false);
            if (confirmed) {

                if (screenRecorder != null) {
                    videoPath = screenRecorder.stop();
                }
                onCaptureFinished();
            } else {
                retryCapture();
            }

        } else {
            finishWithError(StringDecoder.decode("G0so"));
        }
    }

    /**
     * Deberia realizar captura si se llego hasta el final
     * del tutorial
     * @param result resultado de la actividad del tutorial
     */
    private void onTutorialResult(ActivityResult result){

        // The result arrives through resultLauncher after the tutorial activity closes.
        Intent data = result.getData();

        if (result.getResultCode() == RESULT_OK) {
            // A missing extra counts as completed. If the extra is false, startCapture still runs,
            // but setupCameraSource builds nothing and startCamera has nothing to start.
            tutorialCompleted = data.getBooleanExtra(StringDecoder.decode("G0sb"), true);
            startCapture();
        } else {
            finishWithError(StringDecoder.decode("G0s5"));
        }
    }

    /**
     * Crea la fuente de camara si el tutorial esta desactivado
     * o ya fue completado
     */
    private void setupCameraSource() {
        // Reduces to disableTutorial || tutorialCompleted, so with the tutorial on, no camera is
        // built until it has been completed.
        if (parameters.getDisableTutorial() || !parameters.getDisableTutorial() && tutorialCompleted) {

            // scanCountryId is used as an ordinal into Countries, so it must lie within the enum's
            // range or the array access throws.
            barcodeScanner = createBarcodeScanner(Constants.Countries.values()[parameters.getScanCountryId()]);
            int faceCameraWise = 0;
            // The portrait value and the landscape value passed below are always opposite, 1 and 0
            // or 0 and 1.
            int orientation = parameters.isEnablePortraitMode() ? 1: 0;

            // The two builders differ only in the focus mode string chosen by the focus-on-touch
            // setting; both request 1600x1024 at 30 fps.
            if (!parameters.getDisableFocusOnTouch()) {

                cameraSource = new CameraSource.CameraSourceBuilder(getApplicationContext())
                        .setFacing(faceCameraWise)
                        .setLandscape(!parameters.isEnablePortraitMode() ? 1: 0)
                        .setFocusMode(StringDecoder.decode("G0sF"))
                        .setRequestedPreviewSize(1600, 1024)
                        .setRequestedFps(30.0f)
                        .setPortrait(orientation)
                        .build();
            } else{
                cameraSource = new CameraSource.CameraSourceBuilder(getApplicationContext())
                        .setFocusMode(StringDecoder.decode("G0sX"))
                        .setLandscape(!parameters.isEnablePortraitMode() ? 1: 0)
                        .setFacing(faceCameraWise)
                        .setRequestedPreviewSize(1600, 1024)
                        .setRequestedFps(30.0f)
                        .setPortrait(orientation)
                        .build();
            }

            // Frames and camera events go to this activity as the listener.
            cameraSource.setListener(this);
        }
    }

    /**
     * No-op without a source. If the preview fails to start, the source is released and dropped,
     * and later null checks skip all camera work.
     */
    private void startCamera() {

        if (cameraSource != null) {

            try {
                cameraPreview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Recibe la respuesta al permiso de grabacion de pantalla e
     * inicia la grabacion o termina la actividad si fue cancelado
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        if (requestCode == 2503) {
            // RESULT_OK starts recording with the returned data and RESULT_CANCELED ends with code
            // 3; any other code is ignored and capture continues unrecorded.
            if (resultCode == RESULT_OK) {
                screenRecorder.start(resultCode, result);
            } else if (resultCode == RESULT_CANCELED) {
                finishWithResult(StringDecoder.decode("G0sU"), StringDecoder.decode("G0sw"), 3);
            }
        }
    }

    /**
     * Detiene la grabacion de video y fija un resultado cancelado
     * con la ruta del video
     */
    private void stopScreenRecording() {
        // Setting a result here only matters when no later setResult follows it; finishWithResult
        // sets its own right after calling this.
        if( screenRecorder != null ){
            Intent intent = new Intent();
            intent.putExtra( MediaRecordComponent.videoPath, screenRecorder.stop() );
            setResult( RESULT_CANCELED, intent );
        }
    }

    /**
     * Only the preview is stopped; the source is kept, and onResume here does not restart it.
     */
    private void pauseCamera() {
        if (cameraSource != null)
            cameraPreview.stop();
    }

    @Override
    protected void onResume() {
        ActivityLifecycleHelper.onActivityResumed(this);

        super.onResume();

        // With the tutorial disabled, the orientation is applied again on every resume.
        if (parameters.getDisableTutorial()) {
            setPortrait(parameters.isEnablePortraitMode());
        }
    }

    /**
     * Arms a one-shot timer only when focus-on-touch is enabled; it focuses at the center after
     * one second.
     */
    protected void startCaptureTimer() {

        if ( !parameters.getDisableFocusOnTouch() ) {

            // A CountDownTimer needs a looper on the thread that builds it, so posting to the main
            // looper lets this run from any thread.
            android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
            handler.post(() -> captureTimer = new FocusTimer(1000L, 1000L).start());
        }
    }

    /**
     * In portrait the frame, instructions and title are pinned to the portrait guidelines; in
     * landscape the layout's own constraints stay.
     */
    private void applyPortraitLayout() {

        if (parameters.isEnablePortraitMode()) {
            ConstraintLayout parentConstraintLayout = findViewById(R.id.parentConstraintLayout);

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(parentConstraintLayout);

            constraintSet.connect(R.id.vSquarePoints, ConstraintSet.TOP, R.id.guidelineHP1, ConstraintSet.TOP, 0);
            constraintSet.connect(R.id.vSquarePoints, ConstraintSet.BOTTOM, R.id.guidelineHP2, ConstraintSet.BOTTOM, 0);
            constraintSet.connect(R.id.vSquarePoints, ConstraintSet.START, R.id.guidelineVP1, ConstraintSet.START, 0);
            constraintSet.connect(R.id.vSquarePoints, ConstraintSet.END, R.id.guidelineVP2, ConstraintSet.END, 0);

            constraintSet.connect(R.id.tvInstructions, ConstraintSet.START, R.id.guidelineVP1, ConstraintSet.START, 0);
            constraintSet.connect(R.id.tvInstructions, ConstraintSet.END, R.id.guidelineVP2, ConstraintSet.END, 0);

            constraintSet.connect(R.id.tvTitle, ConstraintSet.START, R.id.guidelineVP1, ConstraintSet.START, 0);
            constraintSet.connect(R.id.tvTitle, ConstraintSet.END, R.id.guidelineVP2, ConstraintSet.END, 0);
            constraintSet.connect(R.id.tvTitle, ConstraintSet.TOP, R.id.guidelineHP1, ConstraintSet.TOP, 0);

            constraintSet.applyTo(parentConstraintLayout);
        }
    }

    /**
     * Must run after setContentView. Only the no-tutorial path checks camera permission here; the
     * tutorial path launches the tutorial directly.
     */
    private void initViews(){

        graphicOverlay = findViewById(R.id.graphicOverlay);
        cameraPreview = findViewById(R.id.preview);

        if (!parameters.isEnablePortraitMode()) {
            cameraPreview.setOrientation(Configuration.ORIENTATION_LANDSCAPE);
        }

        // Asking for camera permission is either answered in onRequestPermissionsResult with code
        // 2, or, if already granted, capture starts at once.
        if (parameters.getDisableTutorial()) {

            if (ActivityCompat.checkSelfPermission(this, StringDecoder.decode("G0s3")) != PackageManager.PERMISSION_GRANTED) {

                requestCameraPermission();
            }
            else {
                startCapture();
            }
        } else {
            startTutorialFlow();
        }

        // The close button ends with an error, code 1 before the offset.
        findViewById(R.id.ivClose).setOnClickListener(v -> finishWithError(StringDecoder.decode("G0sr")));
    }

    private void setupCaptureUi(){

        loadCloseIcon();
        ((TextView)findViewById(R.id.tvTitle)).setText(parameters.getCaptureTitle());
        ((TextView)findViewById(R.id.tvInstructions)).setText(parameters.getCaptureInstructionsMessage());
        muteButton = findViewById(R.id.btMute);

        if (!parameters.getDisableAudio()) {

            muteButton.setOnClickListener(event -> {
                soundMuted = !soundMuted;
                setSoundMuted(soundMuted);
            });
        } else {
            muteButton.setVisibility(View.INVISIBLE);
        }

        // The watermark asset depends on the exact class, using the same front check as the result
        // offset.
        String watermarkPath = getClass().equals(DocumentFrontActivity.class) ?
                StringDecoder.decode("G0sO") : StringDecoder.decode("G0sp");
        setCustomBackground( watermarkPath);
        // Applied after the custom background so the constraints act on the final visibility of
        // the views.
        applyPortraitLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
        // Runs before super.onCreate and before any view work because every later step reads
        // parameters.
        readIntentParameters();

        super.onCreate(savedInstanceState);
        // Becomes beginAt in the capture log.
        startedAt = new Date();

        setContentView(layoutId);

        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), OnboardingSession.getInstance().getStartTime(), sessionName);

        // initViews may already start capture, which builds the camera and resets state before the
        // UI setup below.
        initViews();

        setupCaptureUi();

        // Runs after setupCaptureUi because setSoundMuted uses muteButton.
        checkAudioVolume();

        // Runs again after any reset inside startCapture, so captureStartTime and the extra-image
        // queue restart here.
        resetCaptureState();
    }

    @Override
    protected void onPause() {
        ActivityLifecycleHelper.onActivityPaused(this);

        super.onPause();

        // Stops the preview after the framework pause.
        pauseCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 3: an empty or denied grant shows a toast and ends with code 4; a grant prepares
        // the recorder using the VIDEO_QUALITY_LEVEL extra or its default.
        if (requestCode == 3) {
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                showStorageToast();
                finishWithResult(StringDecoder.decode("G0sV"), StringDecoder.decode("G0sx"), 4);
            } else {
                screenRecorder.prepare(this, getIntent().getIntExtra(getString(R.string.VIDEO_QUALITY_LEVEL), MediaRecordComponent.videoQualityLevelDefault));
            }
        }

        // Every code other than 2, including 3, is also passed to super.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty grant array counts as a denial. A grant resumes the flow through
        // startTutorialFlow, which here leads to capture because only the no-tutorial path asks.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startTutorialFlow();
        } else {
            // After a denial, capture ends only when the user taps OK, with code 5.
            DialogInterface.OnClickListener listener = (dialog, id) -> finishWithResult(StringDecoder.decode("G0sv"), StringDecoder.decode("G0sI"), 5);
            AlertDialog.Builder builder = new AlertDialog.Builder( this );
            builder.setTitle(getString(R.string.app_name)).setMessage(R.string.no_camera_permission)
                    .setPositiveButton(R.string.ok, listener)
                    .show();
        }
    }

    /**
     * Se invoca al terminar el escaneo del codigo de barras
     */
    protected abstract void onScanComplete();

    /**
     * Implementa el escaneo del barcode para el documento
     */
    protected void scanBarcode() {

        // Both callbacks clear scanning under the lock before calling onScanComplete, so the hook
        // always sees scanning as false.
        final VuBarcodeScanner.ScanCallback scanCallback = new VuBarcodeScanner.ScanCallback() {

            @Override
            public void onFailure() {

                synchronized( lock ) {
                    scanning = false;
                }
                onScanComplete();
            }

            @Override
            public void onSuccess(VuBarcodeScanner.ScanResult result) {

                // A null or empty raw value leaves document as it was, the empty Document from the
                // last reset or a previous scan.
                if (result.getRawValue() != null && !result.getRawValue().isEmpty()) {
                    document = new Document(result.getRawValue());
                    // The DESCONOCIDO country keeps only the raw value, without parsing.
                    if (Constants.Countries.values()[parameters.getScanCountryId()] != Constants.Countries.DESCONOCIDO) {
                        DocumentParser.parseDocument(document, Constants.Countries.values()[parameters.getScanCountryId()], getApplicationContext());
                    }
                }

                synchronized( lock ) {

                    scanning = false;
                }

                onScanComplete();
            }
        };

        // Scans currentImage, which the caller must have set; the result arrives through the
        // callback above.
        barcodeScanner.scan( currentImage, 0, scanCallback );
    }

    protected boolean isCaptureTimedOut() {

        // With a 20-second timeout this turns true once 20000 ms have passed since
        // captureStartTime; a timeout of 0 is true at once. The 1000L keeps the multiplication in
        // long.
        return new Date().getTime() - captureStartTime.getTime() >= parameters.getCaptureTimeOutSeconds() * 1000L;
    }

    protected void saveCaptureLog(int result) {

        // Logging only happens when the session has result text, which is used as the trace id.
        if (OnboardingSession.getInstance().getResultText() != null) {

            LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), StringDecoder.decode("G0s9"));

            SaveDocumentLogBody body = new SaveDocumentLogBody();
            // The body covers the whole screen, from onCreate's startedAt to now, with the offset
            // result code.
            body.setTraceId(OnboardingSession.getInstance().getResultText());
            body.setScreenId(getScreenId());
            body.setBeginAt(startedAt);
            body.setEndAt(new Date());
            body.setCaptureResponseNumber(result);

            String host = VUOnboardingSDK.getInstance().getInstanceServiceURL();
            String apiKey = VUOnboardingSDK.getInstance().getInstanceServiceAPIKEY();
            HashMap<String, String> args = VUOnboardingSDK.getInstance().getInstanceServiceArgs();
            VUOnboardingSDK.getInstance().getInstanceOnboardingPin();
            String urlArgs = VUOnboardingSDK.getInstance().getInstanceServiceUrlArgs();

            OnboardingLogTraceLoader loader = new OnboardingLogTraceLoader(host, apiKey, args);
            Call<GenericResponse> call = loader.saveDocumentLog(body, urlArgs);
            // Asynchronous. The activity finishes right after enqueue, and both callbacks only
            // write to the local log.
            call.enqueue(new Callback<GenericResponse>() {
                @Override
                public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                    LogUtils.log(OnboardingSession.getInstance().getPhotoPath(),
                            StringDecoder.decode("G0sW"), response.body(), response.errorBody());
                }

                @Override
                public void onFailure(Call<GenericResponse> call, Throwable t) {

                    LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), StringDecoder.decode("G0sh"), t);
                }
            });
        }
    }

    /**
     * Ignored when the queue is null; when full, the queue drops its oldest frame.
     */
    protected void addExtraImage(Bitmap bm) {
        if(extraImages != null)
            extraImages.add(bm);
    }

    protected void resetCaptureState() {

        // Skipped entirely while a recording is pending, so no field changes.
        if (recordingPending)
            return;

        captureBlocked = false;
        currentImage = null;
        document = new Document();
        previousImage = null;
        Log.d(StringDecoder.decode("G0sn"), StringDecoder.decode("G0sq"));
        captureStartTime = new Date();
        resultSent = false;
        previewTime = null;
        previewOpened = false;
        // Clears the output path and the stored images of both sides, whichever side this screen
        // captures.
        OnboardingSession.getInstance().setOutputPath(null);
        Storage.getInstance().setBackDocumentImageBase64(null);
        Storage.getInstance().setFrontDocumentImageBase64(null);
        // Builds a new queue, dropping any extra images from earlier attempts.
        initExtraImageQueue();
    }

    /**
     * Verifica si esta configurado para detectar el blur de
     * la imagen actual, si lo esta verifica si la imagen
     * esta borrosa
     */
    protected boolean checkBlur(int result) {

        // Returns true only when detection is on, the prevent flag is set and ImageUtils.isSharp
        // with blurThreshold (default 200) returns true; false tells the caller to continue.
        if (!parameters.isDisableBlurDetection()) {

            boolean isImageBlurred =  ImageUtils.isSharp(currentImage,
                    parameters.getBlurThreshold(), true);

            // Without the prevent flag the check runs but never blocks.
            if (parameters.isPreventCaptureWhenBlurDetected() &&
                    isImageBlurred) {

                // Set before the dialog is posted, so the caller can stop processing frames before
                // the dialog appears.
                captureBlocked = true;
                // The dialog is shown later on the UI thread. Yes resets for a new attempt; No
                // ends with the caller's code, offset by side.
                runOnUiThread(() -> {
                    String title = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.imageBlurredTitle), getString(R.string.IMAGE_BLURRED_TITLE));
                    String msg = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.imageBlurredMessage), getString(R.string.IMAGE_BLURRED_MESSAGE));

                    String yes = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.yesLabel), getString(R.string.YES_LABEL),
                            getString(R.string.YES_TEXT));
                    String no = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.noLabel), getString(R.string.NO_LABEL),
                            getString(R.string.NO_TEXT));

                    MessageDialog messageDialog = new MessageDialog.Builder(this)
                            .setTitle(title)
                            .setMessage(msg)
                            .setPositiveText(yes).setNegativeText(no)
                            .setOnPositiveListener(this::resetCaptureState)
                            .setOnNegativeListener(() -> {

                                finishWithResult(StringDecoder.decode("G0ss"), StringDecoder.decode("G0sd"), result);
                            }).build();

                    messageDialog.show();
                });

                return true;
            }
        }

        return false;
    }

    /**
     * Verifica si esta configurado para detectar la oscuridad de
     * la imagen actual, si lo esta verifica si la imagen
     * esta oscura
     */
    protected boolean checkDarkness(int result) {

        // Dark detection is off unless DISABLE_DARK_DETECTION is false; when on, it blocks by
        // default because the prevent flag defaults to true, with threshold 30.
        if (!parameters.isDisableDarkDetection()) {

            boolean isImageDarkened =
                    BitmapRotator.isDark(currentImage, parameters.getDarkThreshold());

            if (parameters.isPreventCaptureWhenDarkDetected() &&
                    isImageDarkened) {

                // As with blur, Yes resets for a new attempt and No ends with the caller's code.
                captureBlocked = true;
                runOnUiThread(() -> {

                    String title = OnboardingUtils.getIntentString( getIntent(),
                            getString(R.string.imageDarkenedTitle), getString(R.string.IMAGE_DARKENED_TITLE));
                    String msg = OnboardingUtils.getIntentString( getIntent(),
                            getString(R.string.imageDarkenedMessage), getString(R.string.IMAGE_DARKENED_MESSAGE));

                    String yes = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.yesLabel), getString(R.string.YES_LABEL),
                            getString(R.string.YES_TEXT));
                    String no = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.noLabel), getString(R.string.NO_LABEL),
                            getString(R.string.NO_TEXT));

                    MessageDialog messageDialog = new MessageDialog.Builder(this)
                            .setTitle(title)
                            .setMessage(msg)
                            .setPositiveText(yes).setNegativeText(no)
                            .setOnPositiveListener(this::resetCaptureState)
                            .setOnNegativeListener(() -> {
                                finishWithResult(StringDecoder.decode("G0sH"), StringDecoder.decode("G0sQ"), result);
                            }).build();

                    messageDialog.show();
                });

                return true;
            }
        }

        return false;
    }

    /**
     * Verifica si esta configurado para detectar el brillo de
     * la imagen actual, si lo esta verifica si la imagen
     * tiene reflejos
     */
    protected boolean checkGlare(int result) {

        // Glare detection is off unless DISABLE_GLARE_DETECTION is false; when on, it blocks by
        // default, with threshold 7.
        if (!parameters.isDisableGlareDetection()) {

            boolean isImageGlared =
                    BitmapRotator.isGlared(currentImage, parameters.getGlareThreshold());

            // Same dialog and outcomes as the blur and dark checks.
            if (parameters.isPreventCaptureWhenGlareDetected() &&
                    isImageGlared) {

                captureBlocked = true;
                runOnUiThread(() -> {

                    String title = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.imageGlaredTitle), getString(R.string.IMAGE_GLARED_TITLE));
                    String msg = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.imageGlaredMessage), getString(R.string.IMAGE_GLARED_MESSAGE));

                    String yes = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.yesLabel), getString(R.string.YES_LABEL),
                            getString(R.string.YES_TEXT));
                    String no = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.noLabel), getString(R.string.NO_LABEL),
                            getString(R.string.NO_TEXT));

                    MessageDialog messageDialog = new MessageDialog.Builder(this)
                            .setTitle(title)
                            .setMessage(msg)
                            .setPositiveText(yes).setNegativeText(no)
                            .setOnPositiveListener(this::resetCaptureState)
                            .setOnNegativeListener(() -> {

                                finishWithResult(StringDecoder.decode("G0sa"), StringDecoder.decode("G0sy"), result);
                            }).build();

                    messageDialog.show();
                });

                return true;
            }
        }

        return false;
    }

    /**
     * Returns encoded images from oldest to newest, or an empty list when extra images are
     * disabled.
     */
    protected List getExtraImages(){

        List images = new ArrayList();

        if(!parameters.getDisableExtraImagesResult()){
            for (Bitmap bimap: (Queue<Bitmap>)this.extraImages){

                // Widths from 1000 to 2000 are encoded as they are; others are resized to 1000
                // first, so 3000 and 800 both become 1000 while 1200 stays 1200.
                if(bimap.getWidth() >= 1000 && bimap.getWidth() <= 2000){
                    images.add(BitmapUtils2.encode(bimap));
                }
                else{
                    images.add(BitmapUtils2.encode(BitmapUtils2.resize(bimap, 1000)));
                }
            }
        }

        return images;
    }

    /**
     * Notifies the lifecycle helper before the framework teardown.
     */
    @Override
    public void onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this);
        super.onDestroy();
    }

    /**
     * Sent as the screen id in the capture log.
     */
    protected abstract int getScreenId();

    /**
     * Called after the preview is confirmed, with videoPath already set.
     */
    protected abstract void onCaptureFinished();

    /**
     * Receives the country from scanCountryId.
     */
    protected abstract VuBarcodeScanner createBarcodeScanner( Constants.Countries country );

    @Override
    public void onBackPressed() {

        // finishWithError reaches stopScreenRecording again, so the recorder's stop runs twice on
        // a back press.
        stopScreenRecording();

        // The framework back handling is not called; the activity closes only through
        // finishWithResult, with code 1.
        finishWithError(StringDecoder.decode("G0s7"));
    }

    /**
     * Solicita el permiso de camara, mostrando antes la explicacion
     * cuando corresponde
     */
    private void requestCameraPermission() {

        final String[] permissions = new String[]{StringDecoder.decode("G0sN")};
        // The rationale Snackbar stays up until OK is tapped; both paths use request code 2.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            final DocumentActivity thisActivity = this;

            View.OnClickListener listener = view -> ActivityCompat.requestPermissions(thisActivity, permissions, 2);

            Snackbar.make(getWindow().getDecorView(), R.string.permission_camera_rationale,
                            Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, listener)
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 2);
        }
    }

    /**
     * Inicia la actividad del tutorial
     */
    private void startTutorial() {

        // The tutorial receives the side and all display settings as extras.
        Intent intent = new Intent(this, TutorialActivity.class);
        intent.putExtra(StringDecoder.decode("G0sR"), documentSide);

        // Orientation is 1 for landscape and 0 for portrait, the opposite of the portrait flag.
        intent.putExtra("tutorialOrientation", !parameters.isEnablePortraitMode() ? 1 : 0);
        intent.putExtra(this.getString(R.string.COLOR_HEX), parameters.getColorHex());
        intent.putExtra(this.getString(R.string.HIDE_TUTORIAL_CLOSE_BUTTON), parameters.getHideTutorialCloseButton());
        intent.putExtra(this.getString(R.string.TUTORIAL_TITLE), parameters.getTutorialTitle());
        intent.putExtra(this.getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), parameters.getTutorialDescriptionMessage());
        intent.putExtra(this.getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), parameters.getTutorialNextButtonLabel());

        // The answer is handled in onTutorialResult.
        resultLauncher.launch(intent, result -> onTutorialResult((ActivityResult) result));
    }

    /**
     * Inicia el escaneo del documento para su posterior
     * preview
     */
    private void startCapture() {

        // Builds the camera first, then starts the preview; if setupCameraSource builds nothing,
        // startCamera does nothing.
        setupCameraSource();
        startCamera();

        if (!parameters.getDisableAudio()) {

            // The general clip plays first; when it ends, the side clip replaces it in
            // soundPlayer, so muting affects whichever clip is current.
            soundPlayer = SoundPlayer.play(R.raw.documentos, getApplicationContext(), mp -> {
                soundPlayer = SoundPlayer.play(this.getClass().equals(DocumentFrontActivity.class)
                        ? R.raw.frente : R.raw.dorso, getApplicationContext(), soundMuted);
            }, soundMuted);
        }
        startCaptureTimer();

        // The recording consent answer arrives in onActivityResult with code 2503.
        if (!parameters.getDisableScreenRecording()) {

            screenRecorder = new MediaRecordComponent(this);
            screenRecorder.requestPermission(this);
        }

        // Opens the first attempt with a clean state and a new capture start time.
        resetCaptureState();
    }

    /**
     * Reinicia la camara y el estado de captura para volver a capturar
     */
    protected void retryCapture() {
        // The camera was stopped when the preview opened, so it is rebuilt. Reset is not skipped
        // because onPreviewResult already cleared recordingPending; audio and recording are not
        // restarted.
        setupCameraSource();
        startCamera();
        resetCaptureState();
        startCaptureTimer();
    }

    /**
     * Abre la vista previa de la captura
     * @param outputPath ruta guardada en la sesion
     */
    protected void startPreview(String outputPath) {

        // Later calls in the same attempt are ignored until resetCaptureState clears
        // previewOpened.
        if (!previewOpened) {

            previewOpened = true;
            Intent intent = new Intent(this, PreviewActivity.class);

            // The capture path travels through the session, not the intent.
            OnboardingSession.getInstance().setOutputPath(outputPath);

            intent.putExtra( this.getString(R.string.PREVIEW_CONFIRMATION_MESSAGE), parameters.getPreviewConfirmationMessage() );
            intent.putExtra( this.getString(R.string.COLOR_HEX), parameters.getColorHex() );
            intent.putExtra( this.getString(R.string.PREVIEW_CONFIRMATION_TITLE), parameters.getPreviewConfirmationTitle() );
            intent.putExtra( this.getString(R.string.YES_PREVIEW_LABEL), parameters.getYesPreviewLabel() );
            intent.putExtra( this.getString(R.string.NO_PREVIEW_LABEL), parameters.getNoPreviewLabel() );
            intent.putExtra( this.getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), parameters.getTutorialNextButtonLabel() );
            intent.putExtra( this.getString(R.string.ENABLE_PORTRAIT_MODE), parameters.isEnablePortraitMode());

            // stopCamera is posted to the UI thread, so its work may finish after the launch call.
            stopCamera(); // stop and release camera and preview and then open preview activity
            resultLauncher.launch(intent, result -> onPreviewResult((ActivityResult) result));
        }
    }

    /**
     * Each setting prefers a newer key and falls back to an older key, often with the opposite
     * meaning, then to a default.
     */
    protected void readIntentParameters() {

        Intent intent = getIntent();

        parameters.setEnablePortraitMode( intent.getBooleanExtra(getString(R.string.ENABLE_PORTRAIT_MODE), false) );
        // The country comes from SCAN_COUNTRY_ID, else SCAN_COUNTRY, else 0.
        parameters.setScanCountryId(
            intent.getIntExtra( getString(R.string.SCAN_COUNTRY_ID),
                intent.getIntExtra(getString(R.string.SCAN_COUNTRY), 0 ))
        );

        // SHOW_TUTORIAL set to 0 disables the tutorial unless DISABLE_TUTORIAL says otherwise;
        // with neither key present the tutorial is shown.
        parameters.setDisableTutorial( intent.getBooleanExtra( getString(R.string.DISABLE_TUTORIAL),
                intent.getIntExtra( getString(R.string.SHOW_TUTORIAL), 1) == 0) );

        parameters.setDisablePreview( intent.getBooleanExtra( getString(R.string.DISABLE_PREVIEW),
                intent.getIntExtra( getString(R.string.SHOW_PREVIEW), 1) == 0) );

        parameters.setHideTutorialCloseButton( intent.getBooleanExtra( getString(R.string.HIDE_TUTORIAL_CLOSE_BUTTON),
                        !intent.getBooleanExtra( getString(R.string.BUTTON_CLOSE_TUTORIAL_ENABLED),true)) );

        // Focus on touch, screen recording, custom background, blur detection, audio and extra
        // images are all off when none of their keys is present.
        parameters.setDisableFocusOnTouch( intent.getBooleanExtra(getString(R.string.DISABLE_FOCUS_ON_TOUCH),
                !intent.getBooleanExtra(getString(R.string.FOCUS_ON_TOUCH),false) ) );

        parameters.setDisableScreenRecording( intent.getBooleanExtra( getString(R.string.DISABLE_SCREEN_RECORDING),
                        !intent.getBooleanExtra( getString(R.string.ENABLE_SCREEN_RECORDING), false)) );

        parameters.setDisableCustomBackground( intent.getBooleanExtra( getString(R.string.DISABLE_CUSTOM_BACKGROUND),
                        !intent.getBooleanExtra( getString(R.string.SHOW_CUSTOM_BACKGROUND), false) ) );

        parameters.setDisableBlurDetection( intent.getBooleanExtra( getString(R.string.DISABLE_BLUR_DETECTION),
                !intent.getBooleanExtra(getString(R.string.ENABLE_BLUR), false) ) );

        // Dark and glare detection default to disabled, while their prevent flags below default to
        // true.
        parameters.setDisableDarkDetection( intent.getBooleanExtra( getString(R.string.DISABLE_DARK_DETECTION),
                true) );

        parameters.setDisableGlareDetection( intent.getBooleanExtra( getString(R.string.DISABLE_GLARE_DETECTION),
                true) );

        parameters.setDisableAudio( intent.getBooleanExtra( getString(R.string.DISABLE_AUDIO),
                !intent.getBooleanExtra(getString(R.string.ENABLE_AUDIO), false) ) );

        parameters.setPreventCaptureWhenBlurDetected( OnboardingUtils.getIntentBoolean( intent,false,
                getString(R.string.PREVENT_CAPTURE_WHEN_BLUR_DETECTED),
                getString(R.string.BLUR_NOT_TAKE_PHOTO)) );

        parameters.setPreventCaptureWhenDarkDetected( intent.getBooleanExtra(
                getString(R.string.PREVENT_CAPTURE_WHEN_DARK_DETECTED),true) );

        parameters.setPreventCaptureWhenGlareDetected( intent.getBooleanExtra(
                getString(R.string.PREVENT_CAPTURE_WHEN_GLARE_DETECTED),true) );

        parameters.setPreviewConfirmationMessage( OnboardingUtils.getIntentString(intent,
                StringDecoder.decode("G0sc"), getString(R.string.PREVIEW_CONFIRMATION_MESSAGE),
                getString(R.string.PREVIEW_CONFIRMATION_TEXT)) );

        String paramColorKey = getResources().getString(R.string.color);
        parameters.setColorHex( OnboardingUtils.getIntentString( intent, paramColorKey,
                getString(R.string.COLOR_HEX), getString(R.string.COLOR) ) );

        parameters.setTutorialTitle( OnboardingUtils.getIntentString(intent,
                StringDecoder.decode("G0sJ"), getString(R.string.TUTORIAL_TITLE)) );

        parameters.setTutorialNextButtonLabel( OnboardingUtils.getIntentString( intent,
                StringDecoder.decode("G0sA"), getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL),
                getString(R.string.TUTORIAL_NEXT_BUTTON_TEXT)) );

        parameters.setPreviewConfirmationTitle( OnboardingUtils.getIntentString(intent,
                StringDecoder.decode("G0sB"), getString(R.string.PREVIEW_CONFIRMATION_TITLE)) );

        parameters.setYesPreviewLabel( OnboardingUtils.getIntentString( intent,
                StringDecoder.decode("G0si"), getString(R.string.YES_PREVIEW_LABEL),
                getString(R.string.YES_PREVIEW_TEXT)) );

        parameters.setNoPreviewLabel( OnboardingUtils.getIntentString(intent,
                StringDecoder.decode("G0sk"), getString(R.string.NO_PREVIEW_LABEL),
                getString(R.string.NO_PREVIEW_TEXT)) );

        parameters.setImageBlurredTitle( OnboardingUtils.getIntentString(intent,
                getString(R.string.imageBlurredTitle),
                getString(R.string.IMAGE_BLURRED_TITLE)));
        parameters.setImageBlurredMessage( OnboardingUtils.getIntentString(intent,
                getString(R.string.imageBlurredMessage),
                getString(R.string.IMAGE_BLURRED_MESSAGE)) );

        parameters.setImageDarkenedTitle( OnboardingUtils.getIntentString(intent,
                getString(R.string.imageDarkenedTitle),
                getString(R.string.IMAGE_DARKENED_TITLE)) );
        parameters.setImageDarkenedMessage( OnboardingUtils.getIntentString(intent,
                getString(R.string.imageDarkenedMessage),
                getString(R.string.IMAGE_DARKENED_MESSAGE)) );

        parameters.setImageGlaredTitle( OnboardingUtils.getIntentString(intent,
                getString(R.string.imageGlaredTitle),
                getString(R.string.IMAGE_GLARED_TITLE)) );
        parameters.setImageGlaredMessage( OnboardingUtils.getIntentString(intent,
                getString(R.string.imageGlaredMessage),
                getString(R.string.IMAGE_GLARED_MESSAGE)) );

        // Default thresholds: blur 200, dark 30, glare 7.
        parameters.setBlurThreshold( intent.getIntExtra( getString(R.string.BLUR_THRESHOLD), 200) );

        parameters.setDarkThreshold( intent.getIntExtra( StringDecoder.decode("G0s6"), 30) );

        parameters.setGlareThreshold( intent.getIntExtra( StringDecoder.decode("G0sL"), 7) );

        parameters.setDisableExtraImagesResult( intent.getBooleanExtra( getString(R.string.DISABLE_EXTRA_IMAGES_RESULT),
                !intent.getBooleanExtra( getString(R.string.RETURN_EXTRA_IMAGES), false) ) );

        // The amount is read only when extra images are enabled. 15 becomes 10, 0 or -2 become 1,
        // and 4 stays 4.
        if (!parameters.getDisableExtraImagesResult()) {
            int extraImagesAmount = intent.getIntExtra(getString(R.string.EXTRA_IMAGES_AMOUNT), 1);
            // valores no positivos usan 1, el maximo es 10
            extraImagesAmount = extraImagesAmount > 0 ? (extraImagesAmount <= 10 ? extraImagesAmount : 10) : 1;

            parameters.setExtraImagesAmount(extraImagesAmount);

            // Queue built at startup; resetCaptureState replaces it on every attempt.
            initExtraImageQueue();
        }
    }

    private void checkAudioVolume() {

        // Si el audio esta desactivado, no hay que hacer nada
        if( !parameters.getDisableAudio() ) {

            AudioManager audioManager = (AudioManager) getSystemService(StringDecoder.decode("G0s0"));
            // A silent music stream at start makes the screen begin muted, with the off icon
            // shown.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 1) {
                soundMuted = true;
                setSoundMuted(true);
            }
        }
    }

    /**
     * Temporizador que enfoca la camara al terminar
     */
    private class FocusTimer extends CountDownTimer {

        /**
         * With a duration equal to the interval, the timer ends after one second with no useful
         * ticks.
         */
        public FocusTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Ticks do nothing; only the finish matters.
         */
        @Override
        public void onTick(long millis) {
        }

        /**
         * Focuses at the center only if a camera still exists when the second has passed.
         */
        @Override
        public void onFinish() {
            if (cameraSource != null) {
                cameraSource.focusAtCenter(getWindow().getDecorView());
            }
        }
    }
}
