/*
 * Records the device screen into a video file under the public DCIM directory by feeding a
 * MediaProjection-backed VirtualDisplay into a MediaRecorder surface. Calls must come in order.
 * prepare sizes and configures the recorder and, if no projection exists, opens the system
 * screen-capture consent screen. The caller then hands the returned result code and data to start,
 * which brings up MediaRecorderService, obtains the projection, attaches the virtual display and
 * begins encoding. stop ends encoding, releases the display and stops the service. recordingInfo,
 * screenRecorder and mediaProjectionManager are set during prepare and read later by
 * createVirtualDisplay and start.
 */
package com.drareza.vuonboardingsdk.document.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;

import com.drareza.vuonboardingsdk.R;

import static app.strings.StringDecoder.decode;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaRecordComponent {

    /**
     * Request code passed to startActivityForResult for the consent screen; the host activity's
     * onActivityResult receives the outcome under this code.
     */
    public static final int MEDIA_PROJECTION_REQUEST_CODE = 2503;
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    /**
     * Quality level for callers to pass to prepare; 3 matches no explicit case in
     * getEncodingBitRate, so it yields 1048576 bits per second.
     */
    public static Integer videoQualityLevelDefault = 3;
    public static String videoPath = "videoPath";
    private final Activity activity;
    private Boolean isRecordActive;
    private MediaRecorder screenRecorder;
    private MediaProjectionManager mediaProjectionManager;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    /**
     * Path of the current output file, replaced in initScreenRecorder and returned by stop.
     */
    private String fileScreenRecord = decode("GIIt");
    /**
     * Computed by initializeScreenRecorder and read by both the recorder setup and
     * createVirtualDisplay, so the encoder and the virtual display share one size.
     */
    private RecordingInfo recordingInfo;

    public MediaRecordComponent(Activity activity) {
        isRecordActive = false;
        this.activity = activity;
    }

    /**
     * Uses the display size when no camera profile exists or the camera frame covers the display.
     * Otherwise it keeps one camera dimension and derives the other from the display's aspect
     * ratio.
     */
    private RecordingInfo calculateRecordingInfo(int displayWidth, int displayHeight, int displayDensity, boolean isLandscapeDevice, int cameraWidth, int cameraHeight, int cameraFrameRate, int videoSizePercentage) {

        // Scale the display size before any maximum size calculations.
        displayWidth = displayWidth * videoSizePercentage / 100;
        displayHeight = displayHeight * videoSizePercentage / 100;

        // The -1 pair is what initializeScreenRecorder passes when CamcorderProfile.get returned
        // null.
        if (cameraWidth == -1 && cameraHeight == -1) {
            // No cameras. Fall back to the display size.
            return new RecordingInfo(
                    displayWidth, displayHeight,
                    cameraFrameRate, displayDensity);
        }

        // In portrait the camera's width and height are swapped so the comparison is made in the
        // display's orientation.
        int frameWidth = isLandscapeDevice ? cameraWidth : cameraHeight;
        int frameHeight = isLandscapeDevice ? cameraHeight : cameraWidth;
        if (frameWidth >= displayWidth && frameHeight >= displayHeight) {
            // Frame can hold the entire display. Use exact values.
            return new RecordingInfo(
                    displayWidth, displayHeight,
                    cameraFrameRate, displayDensity);
        }

        // Calculate new width or height to preserve aspect ratio.
        if (isLandscapeDevice) {
            // Example: a landscape display of 3040x1440 with a 1920x1080 camera frame keeps height
            // 1080, and width becomes 3040*1080/1440 = 2280, giving 2280x1080; integer division
            // truncates.
            frameWidth = displayWidth * frameHeight / displayHeight;
        } else {
            // Example: a portrait display of 1440x3040 with the same camera is 1080x1920 after the
            // swap, so width stays 1080 and height becomes 3040*1080/1440 = 2280.
            frameHeight = displayHeight * frameWidth / displayWidth;
        }
        return new RecordingInfo(
                frameWidth, frameHeight,
                cameraFrameRate, displayDensity);
    }

    /**
     * Mirrors the screen onto the recorder's input surface at the computed size.
     * MediaRecorder.getSurface is only valid after prepare, and mediaProjection must already be
     * obtained; start calls this only after both.
     */
    private VirtualDisplay createVirtualDisplay() {
        return mediaProjection.createVirtualDisplay(decode("GIIG"),
                recordingInfo.width, recordingInfo.height, recordingInfo.density,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                screenRecorder.getSurface(),
                null /*Callbacks*/,
                null /*Handler*/);
    }

    /**
     * Stopping the projection ends capture, and stopping MediaRecorderService removes its
     * foreground notification.
     */
    private void destroyMediaProjection() {
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        activity.stopService(new Intent(activity, MediaRecorderService.class));

    }

    /**
     * Maps a quality level to an encoder bit rate in bits per second: 1 gives 409600, 2 gives
     * 768000, 4 gives 1310720 and 5 gives 1572864. Any other value, including 3, gives 1048576,
     * and a null argument throws NullPointerException when the switch unboxes it.
     */
    private Integer getEncodingBitRate(Integer videoQualityLevel) {
        Integer encodeBitRate;
        switch (videoQualityLevel) {
            case 2:
                encodeBitRate = 768000;
                break;
            case 1:
                encodeBitRate = 409600;
                break;
            case 5:
                encodeBitRate = 1572864;
                break;
            case 4:
                encodeBitRate = 1310720;
                break;
            default:
                encodeBitRate = 1048576;
                break;
        }
        return encodeBitRate;
    }

    /**
     * Turns an activity's simple class name into the label embedded in the output file name.
     * Several names share a label, and any unmatched name takes the last fallback label.
     */
    private String getNameByActivityName(String activityName) {
        String name;

        if (activityName.equals(decode("GIIE")) || activityName.equals(decode("GIIm"))) {
            name = decode("GIIM");
        } else if (activityName.equals(decode("GIIZ"))) {
            name = decode("GIIz");
        } else if (activityName.equals(decode("GIIu")) || activityName.equals(decode("GIIT"))) {
            name = decode("GIID");
        } else if (activityName.equals(decode("GIIj"))) {
            name = decode("GIIC");
        } else {
            name = decode("GIIY");
        }
        return name;
    }

    /**
     * MediaRecorder setters must follow this order: source, then output format, then encoder,
     * size, rate, file and bit rate, and prepare last. Out-of-order calls throw
     * IllegalStateException. An IOException from prepare is only printed, leaving the recorder
     * unprepared.
     */
    private void initScreenRecorder(Activity activity, Integer videoQualityLevel) {

        try {
            // Must run first, because it computes recordingInfo and creates the fresh
            // MediaRecorder that the following setters configure.
            initializeScreenRecorder();
            screenRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            screenRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            screenRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            screenRecorder.setVideoSize(recordingInfo.width, recordingInfo.height);
            screenRecorder.setVideoFrameRate(recordingInfo.frameRate);

            String activityName = getNameByActivityName(activity.getClass().getSimpleName());

            // Gives day-month-year followed by a 12-hour hour_minute_second stamp, so files from
            // separate prepares differ by the second they were made.
            @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("dd-MM-yyyy-hh_mm_ss").format(new Date());

            // The result has the form <DCIM>/Onboarding_<label>_<stamp>.mp4, with the label from
            // getNameByActivityName.
            this.fileScreenRecord = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Onboarding_" + activityName + "_" + timeStamp + ".mp4";
            screenRecorder.setOutputFile(this.fileScreenRecord);
            screenRecorder.setVideoEncodingBitRate(getEncodingBitRate(videoQualityLevel));

            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int orientation = ORIENTATIONS.get(rotation + 90);
            screenRecorder.setOrientationHint(orientation);

            screenRecorder.prepare();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initializeScreenRecorder() {

        // getRealMetrics reports the full physical display, including areas under system bars, so
        // the recording covers the whole screen.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);

        int displayWidth = metrics.widthPixels;
        int displayHeight = metrics.heightPixels;
        int displayDensity = metrics.densityDpi;
        boolean isLandscapeDevice = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // A null profile is marked with -1 sizes for calculateRecordingInfo, and the frame rate
        // falls back to 30.
        CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        int frameWidth = camcorderProfile != null ? camcorderProfile.videoFrameWidth : -1;
        int frameHeight = camcorderProfile != null ? camcorderProfile.videoFrameHeight : -1;
        int frameRate = camcorderProfile != null ? camcorderProfile.videoFrameRate : 30;
        // 100 leaves the display size unscaled; 50 would halve a width of 1080 to 540 before
        // sizing.
        int videoScalePercentage = 100;

        recordingInfo = this.calculateRecordingInfo(
                displayWidth, displayHeight, displayDensity, isLandscapeDevice,
                frameWidth, frameHeight, frameRate, videoScalePercentage);

        // A new MediaRecorder is created on each call, so every prepare replaces the previous
        // instance.
        screenRecorder = new MediaRecorder();
        mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(decode("GIIR"));
    }

    /**
     * Without a projection this only opens the consent screen and returns, and recording begins
     * later in start. With an existing projection it just marks recording as active.
     */
    private void recordScreen(Activity activity) {
        if (mediaProjection == null) {
            activity.startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), MEDIA_PROJECTION_REQUEST_CODE);
            return;
        }

        isRecordActive = true;
    }

    /**
     * Returns early when no virtual display was created, leaving the service untouched.
     */
    private void stopRecordScreen() {
        if (virtualDisplay == null) {
            return;
        }
        virtualDisplay.release();
        destroyMediaProjection();
    }

    /**
     * The default message is replaced by the launching intent's string extra keyed by the
     * RECORDING_NOT_AVAILABLE_MESSAGE resource, when that extra is present.
     */
    protected String getRecordingNotAvailableMessage(Activity activity) {
        String recordingNotAvailableSettingMessage = decode("GII0");
        if (activity.getIntent().getStringExtra(activity.getString(R.string.RECORDING_NOT_AVAILABLE_MESSAGE)) != null) {
            recordingNotAvailableSettingMessage = activity.getIntent().getStringExtra(activity.getString(R.string.RECORDING_NOT_AVAILABLE_MESSAGE));
        }

        return recordingNotAvailableSettingMessage;
    }

    /**
     * Configuring the recorder first gives recordScreen the projection manager it needs to build
     * the consent intent.
     */
    public void prepare(Activity activity, Integer videoQualityLevel) {
        initScreenRecorder(activity, videoQualityLevel);
        recordScreen(activity);
    }

    public void requestPermission(Activity activity) {
        requestPermission(activity, getRecordingNotAvailableMessage(activity));
    }

    /**
     * Above Android 9 only the given message is shown as a long toast. On Android 9 and below the
     * two permissions are requested with request code 3, and the result arrives in the activity's
     * onRequestPermissionsResult.
     */
    public void requestPermission(Activity activity, String recordingNotAvailableSetting) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Toast.makeText(new ContextThemeWrapper(activity, R.style.DialogCustom), recordingNotAvailableSetting, Toast.LENGTH_LONG).show();
        } else {
            String[] PERMISSIONS = {
                    decode("GIIs"),
                    decode("GIId"),
            };

            ActivityCompat.requestPermissions(activity, PERMISSIONS, 3);
        }
    }

    /**
     * Takes the result code and data from the consent screen's activity result. The service starts
     * first so its foreground notification is up, and the 200 ms delay gives it time before the
     * projection is obtained. new Handler() binds to the calling thread's Looper, so the caller
     * must be on a thread that has one, such as the main thread.
     */
    public void start(final Integer resultCode, final Intent data) {
        final Intent service = new Intent(activity, MediaRecorderService.class);
        activity.startService(service);
        new Handler().postDelayed(() -> {
            mediaProjection = mediaProjectionManager
                    .getMediaProjection(resultCode, data);
            virtualDisplay = createVirtualDisplay();

            isRecordActive = true;

            // Encoding starts only once the virtual display is feeding the recorder's surface.
            screenRecorder.start();
        }, 200);
    }

    /**
     * Only an active recording is stopped. reset returns the recorder to its initial state, so
     * another prepare is needed before recording again. The last output path is returned either
     * way.
     */
    public String stop() {
        if (isRecordActive) {
            isRecordActive = false;
            screenRecorder.stop();
            screenRecorder.reset();
            mediaProjection = null;
            stopRecordScreen();
        }

        return fileScreenRecord;
    }

    /**
     * Immutable result of calculateRecordingInfo: pixel size, frames per second and display
     * density in dpi.
     */
    static final class RecordingInfo {
        final int width;
        final int height;
        final int frameRate;
        final int density;

        RecordingInfo(int width, int height, int frameRate, int density) {
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
            this.density = density;
        }
    }
}
