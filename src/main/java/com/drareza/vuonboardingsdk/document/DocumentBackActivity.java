/*
 * Captures the back side of an identity document. Each camera frame handed to onFrame is converted
 * to a bitmap, saved as an extra image and passed to a barcode scan guarded by a lock.
 * onScanComplete, which onFrame also calls once capture has timed out, waits four seconds after
 * the first non-empty read, runs blur, darkness and glare checks and enforces a mandatory barcode.
 * It then either starts a preview or goes straight to onCaptureFinished, which stores the picture
 * in Storage and returns RESULT_OK, or asks the user to retry. The inherited flags captureBlocked,
 * resultSent, recordingPending and scanning decide which frames get processed.
 */
package com.drareza.vuonboardingsdk.document;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.drareza.capture.BitmapRotator;
import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.OnboardingSession;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.parameters.CaptureBackParameters;
import com.drareza.vuonboardingsdk.document.parameters.DocumentParameters;
import com.drareza.vuonboardingsdk.document.utils.Constants;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;
import com.drareza.vuonboardingsdk.utils.Storage;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;

public class DocumentBackActivity extends DocumentActivity {

    @Override
    protected void onCaptureFinished() {
        // Only view changes go through runOnUiThread; the rest of the work runs in an AsyncTask.
        this.runOnUiThread(() -> {
            findViewById(R.id.relativeLayout_loader).setVisibility(View.VISIBLE);
        });
        AsyncTask.execute(() -> {
            if (this.previousImage != null) {
                // The camera and scanner are released before the result is built, so nothing keeps
                // consuming frames while the activity finishes.
                this.stopCamera();
                this.releaseResources();

                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode("G0stD"), this.document);
                // The picture travels as Base64 of the scaled bitmap through the Storage
                // singleton, not as an intent extra, while the document itself goes in the intent.
                Storage.getInstance().setBackDocumentImageBase64(BitmapUtils2.toBase64(this.scaleBitmap(this.previousImage)));
                Storage.getInstance().setBackExtraImages(this.getExtraImages());

                // The video path is attached only when it is non-null and non-empty.
                if (this.videoPath != null && !this.videoPath.isEmpty())
                    intent.putExtra(MediaRecordComponent.videoPath, this.videoPath);

                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), OnboardingSession.getInstance().getStartTime(), this.sessionName, StringDecoder.decode("G0stM"));

                this.saveCaptureLog(200);

                this.setResult(RESULT_OK, intent);
                this.finish();
            } else {
                this.runOnUiThread(() -> {
                    findViewById(R.id.relativeLayout_loader).setVisibility(View.GONE);
                });

                // Each dialog text is read from the launching intent under either of two extra
                // names. The decoded string sits in the argument position that
                // readIntentParameters uses for its defaults.
                final Intent titleIntent = getIntent();
                final String[] titleKeys = {getString(R.string.DOCUMENT_NOT_DETECTED_TITLE), getString(R.string.DOCUMENT_NOT_DETECTED)};
                final String title = OnboardingUtils.getIntentString(titleIntent, StringDecoder.decode("G0stY"), titleKeys);
                final Intent messageIntent = getIntent();
                final String[] messageKeys = {getString(R.string.DOCUMENT_NOT_DETECTED_MESSAGE), getString(R.string.DOCUMENT_PICTURE_NOT_DETECTED)};
                final String message = OnboardingUtils.getIntentString(messageIntent, StringDecoder.decode("G0stz"), messageKeys);
                final Intent positiveTextIntent = getIntent();
                final String[] positiveTextKeys = {getString(R.string.YES_LABEL), getString(R.string.YES_TEXT)};
                final String positiveText = OnboardingUtils.getIntentString(positiveTextIntent, StringDecoder.decode("G0stC"), positiveTextKeys);
                final Intent negativeTextIntent = getIntent();
                final String[] negativeTextKeys = {getString(R.string.NO_LABEL), getString(R.string.NO_TEXT)};
                final String negativeText = OnboardingUtils.getIntentString(negativeTextIntent, StringDecoder.decode("G0stR"), negativeTextKeys);

                // Set before the dialog appears so onFrame ignores frames while the user decides.
                // The positive button calls resetCaptureState; the negative button has no listener
                // and only closes the dialog.
                this.captureBlocked = true;

                this.runOnUiThread(() -> {
                    new MessageDialog.Builder(this)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveText(positiveText)
                            .setNegativeText(negativeText)
                            .setOnPositiveListener(this::resetCaptureState)
                            .build()
                            .show();
                });
            }
        });
    }

    @Override
    protected void releaseResources() {
        // Nulling the field after release makes a repeated call do nothing.
        if (this.barcodeScanner != null) {
            this.barcodeScanner.release();
            this.barcodeScanner = null;
        }
    }

    @Override
    protected VuBarcodeScanner createBarcodeScanner(Constants.Countries country) {
        // Limits the scanner to the format expected for the country: URUGUAY and PERU_NUEVO read
        // CODE_39, and PANAMA reads QR. Countries without a case scan all formats, and a null
        // country throws from the switch.
        final ArrayList<VuBarcodeScanner.VuBarcodeFormat> formats = new ArrayList<>();

        switch (country) {
            case PANAMA:
                formats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_QR_CODE);
                break;
            case URUGUAY:
            case PERU_NUEVO:
                formats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_CODE_39);
                break;
            case PERU:
            case ARGENTINA:
            case COLOMBIA:
                formats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_PDF417);
                break;
            case REPUBLICA_DOMINICANA:
                formats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_CODABAR);
                break;
            default:
                formats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_ALL_FORMATS);
                break;
        }
        return new VuBarcodeScanner(formats);
    }

    @Override
    public void onFrame(ByteBuffer bytes, int previewWidth, int previewHeight, int rotation) {
        // While a dialog has blocked capture, frames are neither converted nor scanned.
        if (!this.captureBlocked) {
            // Frames are converted only while no result has been sent and capture has not timed
            // out. Once timed out, each frame calls onScanComplete instead, which then skips the
            // four-second wait.
            if (!this.resultSent && !this.isCaptureTimedOut()) {
                // A new ARGB_8888 bitmap of the preview size is allocated for each frame and the
                // converted frame copied into it; it becomes the currentImage that onScanComplete
                // reads.
                this.currentImage = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
                BitmapRotator.convertFrame(getApplicationContext(), previewWidth, previewHeight, bytes.array()).copyTo(this.currentImage);

                // Portrait mode replaces the reported rotation with 1. The value is kept in
                // pendingResultCode so onScanComplete can rotate the final picture by the same
                // amount.
                if (this.parameters.isEnablePortraitMode())
                    rotation = 1;
                this.pendingResultCode = rotation;

                // Every converted frame is rotated and added to the extra images that
                // onCaptureFinished later stores.
                this.addExtraImage(BitmapUtils2.rotate(this.currentImage, rotation));
            } else {
                if (this.isCaptureTimedOut())
                    this.onScanComplete();
            }
        }

        // A scan starts only when a frame is available, no result has been sent, capture is not
        // blocked and no preview is pending.
        if (this.currentImage != null && !this.resultSent && !this.captureBlocked && !this.recordingPending) {
            try {
                // Checking and setting scanning inside the lock keeps two frames from both
                // starting a scan; a frame that arrives during a scan is skipped.
                synchronized (this.lock) {
                    if (!this.scanning) {
                        this.scanning = true;
                        this.scanBarcode();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                // Clearing the flag lets the next frame retry the scan.
                synchronized (this.lock) {
                    this.scanning = false;
                }

                // With a preview pending, the captured state is left alone. Otherwise the
                // document, the chosen picture and the session output path are cleared so the next
                // attempt starts empty.
                if (this.recordingPending)
                    return;

                this.document = new Document();
                this.previousImage = null;
                OnboardingSession.getInstance().setOutputPath(null);
            }
        }
    }

    @Override
    protected void onScanComplete() {
        // A read counts only when the document has a non-empty raw value.
        boolean textFound = this.document != null
                && this.document.getRawValue() != null
                && !this.document.getRawValue().isEmpty();

        if (this.currentImage != null) {
            // Either a successful read or a timeout moves on to taking the picture; otherwise the
            // call does nothing.
            if (textFound || this.isCaptureTimedOut()) {
                // Keep scanning for a while after the first read before taking the picture
                if (!this.isCaptureTimedOut()) {
                    // The first read only records previewTime and returns, and later calls return
                    // until 4000 ms have passed. A call 3.9 s after the first read returns, while
                    // one at 4.1 s proceeds. A timeout skips this wait, and previewTime is not
                    // cleared here.
                    if (this.previewTime == null) {
                        this.previewTime = new Date();

                        return;
                    } else {
                        Date now = new Date();

                        if (now.getTime() - this.previewTime.getTime() < 4 * 1000)
                            return;
                    }
                }

                // Set before the checks so onFrame stops converting frames and starting scans
                // while they run.
                this.resultSent = true;

                // Thresholds come from integer string resources; text that is not an integer makes
                // parseInt throw NumberFormatException.
                int blurThreshold = Integer.parseInt(this.getString(R.string.IMAGE_BLURRED_ERROR_NUM_BACK));

                // The checks run blur, then darkness, then glare, and the first one that returns
                // true ends the method.
                if (this.checkBlur(blurThreshold))
                    return;

                if (this.checkDarkness(Integer.parseInt(this.getString(R.string.IMAGE_NOT_BRIGHT_ERROR_NUM_BACK))))
                    return;

                if (this.checkGlare(Integer.parseInt(this.getString(R.string.IMAGE_GLARE_ERROR_NUM_BACK))))
                    return;

                // When the barcode is mandatory, a missing or empty document number blocks capture
                // and asks the user: yes resets capture, and no finishes with an error result. A
                // timeout without any read also lands here.
                if (this.parameters.isBarcodeMandatory() && (this.document == null || this.document.getNumber() == null || this.document.getNumber().isEmpty())) {
                    final Intent titleIntent = getIntent();
                    final String[] titleKeys = {getString(R.string.DOCUMENT_NOT_DETECTED_TITLE), getString(R.string.DOCUMENT_NOT_DETECTED)};
                    final String title = OnboardingUtils.getIntentString(titleIntent, StringDecoder.decode("G0st0"), titleKeys);
                    final Intent messageIntent = getIntent();
                    final String[] messageKeys = {getString(R.string.CODE_NOT_READ_MESSAGE), getString(R.string.CODE_NOT_READ)};
                    final String message = OnboardingUtils.getIntentString(messageIntent, StringDecoder.decode("G0sts"), messageKeys);
                    final Intent positiveTextIntent = getIntent();
                    final String[] positiveTextKeys = {getString(R.string.YES_LABEL), getString(R.string.YES_TEXT)};
                    final String positiveText = OnboardingUtils.getIntentString(positiveTextIntent, StringDecoder.decode("G0std"), positiveTextKeys);
                    final Intent negativeTextIntent = getIntent();
                    final String[] negativeTextKeys = {getString(R.string.NO_LABEL), getString(R.string.NO_TEXT)};
                    final String negativeText = OnboardingUtils.getIntentString(negativeTextIntent, StringDecoder.decode("G0stI"), negativeTextKeys);

                    this.captureBlocked = true;

                    this.runOnUiThread(() -> {
                        new MessageDialog.Builder(this)
                                .setTitle(title)
                                .setMessage(message)
                                .setPositiveText(positiveText)
                                .setNegativeText(negativeText)
                                .setOnPositiveListener(this::resetCaptureState)
                                .setOnNegativeListener(() -> this.finishWithResult(StringDecoder.decode("G0stE"), StringDecoder.decode("G0stj"), 7))
                                .build()
                                .show();
                    });
                } else {
                    // In portrait mode the kept picture is rotated by the rotation stored in
                    // onFrame; otherwise the unrotated frame is used.
                    if (this.parameters.isEnablePortraitMode())
                        this.previousImage = BitmapUtils2.rotate(this.currentImage, this.pendingResultCode);
                    else
                        this.previousImage = this.currentImage;

                    // With preview enabled, recordingPending stops further scans while the Base64
                    // picture is shown; with preview disabled, the result is returned at once.
                    if (!this.parameters.getDisablePreview()) {
                        this.recordingPending = true;
                        this.startPreview(BitmapUtils2.toBase64(this.previousImage));
                    } else {
                        this.recordingPending = false;
                        this.onCaptureFinished();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Notifies the lifecycle helper, then reads the intent before super.onCreate, so the
        // parameters, side, session name and layout are all set when the base class's creation
        // runs.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);

        this.readIntentParameters();

        this.documentSide = StringDecoder.decode("G0stv");
        this.sessionName = StringDecoder.decode("G0str");
        this.layoutId = R.layout.vu_activity_document_back;
        super.onCreate(savedInstanceState);
    }

    /**
     * Each lifecycle callback reports to the helper before delegating to the superclass.
     */
    @Override
    public void onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ActivityLifecycleHelper.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityLifecycleHelper.onActivityResumed(this);
        super.onResume();
    }

    @Override
    protected int getScreenId() {
        return 2;
    }

    @Override
    protected void readIntentParameters() {
        // The back-side parameter object is created before super.readIntentParameters so the
        // shared settings are read into it.
        this.parameters = new CaptureBackParameters();
        super.readIntentParameters();

        final Intent intent = getIntent();

        // The timeout in seconds comes from CAPTURE_TIME_OUT_SECONDS when present. Otherwise it is
        // BARCODE_DETECTION_MAXIMUM_WAIT in milliseconds divided by 1000, defaulting to 10000 ms.
        // Only a 15000 wait gives 15, and integer division turns 1500 into 1.
        this.parameters.setCaptureTimeOutSeconds(intent.getIntExtra(this.getString(R.string.CAPTURE_TIME_OUT_SECONDS), intent.getIntExtra(this.getString(R.string.BARCODE_DETECTION_MAXIMUM_WAIT), 10000) / 1000));

        final String titleDefault = this.getResources().getString(R.string.document_back_title);

        // The title is taken from either of two extra keys, falling back to titleDefault.
        this.parameters.setCaptureTitle(OnboardingUtils.getIntentString(intent, titleDefault, this.getString(R.string.CAPTURE_TITLE), this.getString(R.string.TITLE)));

        final String instructionsMessageDefault = this.getString(R.string.document_instructions);

        this.parameters.setCaptureInstructionsMessage(OnboardingUtils.getIntentString(intent, instructionsMessageDefault, this.getString(R.string.CAPTURE_INSTRUCTIONS_MESSAGE), this.getString(R.string.INSTRUCTIONS)));

        DocumentParameters parameters = this.parameters;

        final String[] tutorialDescriptionMessageKeys = {this.getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), this.getString(R.string.TUTORIAL_DESCRIPTION)};

        // The tutorial description uses the same two-key lookup, with a decoded string where the
        // other calls pass their default.
        parameters.setTutorialDescriptionMessage(OnboardingUtils.getIntentString(intent, StringDecoder.decode("G0stS"), tutorialDescriptionMessageKeys));
    }
}
