/*
 * Captures the front of an identity document from camera frames and waits until a barcode has been
 * read and a face has been found, or until the capture times out. Either requirement can be
 * switched off. onFrame turns each frame into a rotated bitmap, keeps it as an extra image, starts
 * barcode scanning and looks for a face, then hands off to onScanComplete. onScanComplete waits a
 * settle delay and runs the blur, darkness and glare checks. It then either starts a preview or
 * calls onCaptureFinished, which leads through startFaceCrop to crearface. crearface returns the
 * document, the images and the video path, or offers a retry. State such as currentImage,
 * previousImage, resultSent, recordingPending and scanning is inherited.
 */
package com.drareza.vuonboardingsdk.document;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.drareza.capture.BitmapRotator;
import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.FaceAnalyzer;
import com.drareza.capture.FaceData;
import com.drareza.capture.OnboardingSession;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.parameters.CaptureFrontParameters;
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

/**
 *
 * Activity used to capture the front of the document.
 *
 */
public class DocumentFrontActivity extends DocumentActivity {

    /**
     * Face cropped from the front image. Null means no face has been found yet. crearface treats
     * null as a failure when the parameters require a face.
     */
    private Bitmap faceBitmap;
    /**
     * Used by onFrame and by FaceCropTask on its background thread. releaseResources closes it and
     * sets it to null.
     */
    FaceAnalyzer faceDetector = new FaceAnalyzer(true);

    /**
     * Last step of the capture. It shows a retry-or-exit dialog when a required face is missing or
     * there is no previousImage. Otherwise it stores the images in Storage, builds the result
     * intent and finishes with RESULT_OK.
     */
    private void crearface() {

        if ((((CaptureFrontParameters) parameters).hasFace() && faceBitmap == null) ||
                previousImage == null) {
            // Posted to the UI thread because crearface is reached from onCaptureFinished as well
            // as from FaceCropTask, and hides the loader that onCaptureFinished showed.
            runOnUiThread(() -> findViewById(R.id.relativeLayout_loader).setVisibility(View.GONE));

            // Each dialog text comes from OnboardingUtils.getIntentString, which is given resource
            // strings such as FACE_NOT_FOUND_TITLE to look it up.
            String title = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("G0st8"), getString(R.string.FACE_NOT_FOUND_TITLE));
            String message = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("G0stH"), getString(R.string.FACE_NOT_FOUND_MESSAGE), getString(R.string.FACE_NOT_FOUND));
            String positiveText = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("G0stQ"), getString(R.string.OK_LABEL), getString(R.string.OK_TEXT));
            String negativeText = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("G0sta"), getString(R.string.EXIT_LABEL), getString(R.string.EXIT_TEXT));

            runOnUiThread(() -> new MessageDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveText(positiveText)
                    .setNegativeText(negativeText)
                    .setOnPositiveListener(this::retryCapture)
                    .setOnNegativeListener(() -> {
                        // Choosing exit ends the activity through finishWithResult with code 7.
                        String errorMessage = StringDecoder.decode("G0sty");
                        finishWithResult(StringDecoder.decode("G0stF"), errorMessage, 7);
                    })
                    .build()
                    .show());

        } else {

            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode("G0sto"), document);

            // The face image is attached only when a crop exists. With hasFace false, faceBitmap
            // can be null and the capture still succeeds.
            if (faceBitmap != null) {
                String frontFaceImageBase64 = BitmapUtils2.toBase64(faceBitmap);
                Storage.getInstance().setFrontFaceImageBase64(frontFaceImageBase64);
                intent.putExtra(StringDecoder.decode("G0st5"), frontFaceImageBase64);
            }

            // The full front image is scaled with scaleBitmap before it is base64-encoded.
            Storage.getInstance().setFrontDocumentImageBase64(BitmapUtils2.toBase64(scaleBitmap(previousImage)));

            // These are the frames that onFrame collected through addExtraImage.
            Storage.getInstance().setFrontExtraImages(getExtraImages());

            LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), OnboardingSession.getInstance().getStartTime(), sessionName,
                    StringDecoder.decode("G0stb"));

            // The video path is attached only when it is non-null and non-empty.
            final String videoP = videoPath;
            if (videoP != null && !videoP.isEmpty()) {
                intent.putExtra(MediaRecordComponent.videoPath, videoP);
            }

            saveCaptureLog(100);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * If a face is required and no frame produced a crop, the face search runs once more on
     * previousImage in the background. Otherwise crearface runs straight away.
     */
    private void startFaceCrop() {

        if (((CaptureFrontParameters) parameters).hasFace() && faceBitmap == null) {
            new FaceCropTask().execute(previousImage);

        } else {
            crearface();
        }
    }

    /**
     * Clearing faceBitmap makes a retried capture find the face again.
     */
    @Override
    protected void resetCaptureState() {
        super.resetCaptureState();
        faceBitmap = null;
    }

    /**
     * Shows the loader before the face crop, which may take a while. crearface hides the loader
     * again on its failure path.
     */
    @Override
    protected void onCaptureFinished() {
        runOnUiThread(() -> findViewById(R.id.relativeLayout_loader).setVisibility(View.VISIBLE));
        startFaceCrop();
    }

    /**
     * Both objects are released on the UI thread and set to null, so a second call does nothing.
     */
    @Override
    protected void releaseResources() {
        runOnUiThread(() -> {
            if (barcodeScanner != null) {
                barcodeScanner.release();
                barcodeScanner = null;
            }
            if (faceDetector != null) {
                faceDetector.close();
                faceDetector = null;
            }
        });
    }

    /**
     * Runs detectFace off the UI thread and returns the crop, or null when no face is found.
     * onPostExecute runs on the UI thread, stores the result and calls crearface, which shows the
     * dialog if the face is still null.
     */
    private class FaceCropTask extends AsyncTask<Bitmap, Void, Bitmap> {

        protected Bitmap doInBackground(Bitmap... bitmaps) {
            Bitmap bitmap = bitmaps[0];

            FaceData faceData = faceDetector.detectFace(bitmap);

            Bitmap croppedBitmap = null;
            if (faceData != null) {
                // The box coordinates are rounded up with Math.ceil, so an x of 10.2 becomes 11.
                croppedBitmap = Bitmap.createBitmap(bitmap, (int) Math.ceil(faceData.getPosition().x), (int) Math.ceil(faceData.getPosition().y), (int) Math.ceil(faceData.getWidth()), (int) Math.ceil(faceData.getHeight()));
            }

            return croppedBitmap;
        }

        protected void onPostExecute(Bitmap bitmap) {
            faceBitmap = bitmap;
            crearface();
        }
    }

    /**
     * Chooses the barcode format from the document's country: PDF417 for Argentina, Code 128 for
     * Ecuador, and every format for any other country.
     */
    @Override
    protected VuBarcodeScanner createBarcodeScanner(Constants.Countries documentSource) {

        ArrayList barcodeFormats = new ArrayList<>();

        switch (documentSource) {
            case ARGENTINA:
                barcodeFormats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_PDF417);
                break;
            case ECUADOR:
                barcodeFormats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_CODE_128);
                break;
            default:
                barcodeFormats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_ALL_FORMATS);
                break;
        }

        return new VuBarcodeScanner(barcodeFormats);

    }


    @Override
    public void onFrame(final ByteBuffer data, int width, int height, int frameRotation) {
        if (!captureBlocked) {
            // Once a result is sent or the capture times out, frames are no longer converted. On
            // timeout, onScanComplete is called, and it treats a timeout as ready.
            if (resultSent || isCaptureTimedOut()) {
                if (isCaptureTimedOut()) {
                    onScanComplete();
                }
            } else {
                currentImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                BitmapRotator.convertFrame(getApplicationContext(), width, height, data.array()).copyTo(currentImage);
                // In portrait mode the rotation is forced to 1. The value used is saved in
                // pendingResultCode so that onScanComplete can rotate a landscape image later.
                frameRotation = parameters.isEnablePortraitMode() ? 1 : frameRotation;
                pendingResultCode = frameRotation;
                currentImage = BitmapUtils2.rotate(currentImage, frameRotation);
                addExtraImage(currentImage);
            }
        }

        // Only one barcode scan runs at a time. The scanning flag is read and set under lock, so
        // frames arriving during a scan skip this step.
        if (currentImage != null && !resultSent && !captureBlocked && !recordingPending) {
            try {
                synchronized (this.lock) {
                    if (!scanning) {
                        scanning = true;
                        scanBarcode();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                synchronized (lock) {
                    scanning = false;
                }
                if (recordingPending) {
                    return;
                }
                document = new Document();
                previousImage = null;
                OnboardingSession.getInstance().setOutputPath(null);
            }
        }

        if (currentImage == null) {
            return;
        }

        // A face is searched for on every frame that produced a bitmap. The crop below is made
        // only while no result is sent and nothing is blocked or pending.
        FaceData faceData = faceDetector.detectFace(currentImage);

        if (faceData == null || resultSent || captureBlocked || recordingPending) {
            return;
        }

        if (currentImage == null) {
            if (isCaptureTimedOut()) {
                resetCaptureState();
            }
            return;
        }
        previousImage = currentImage;

        int x = (int) Math.ceil(faceData.getPosition().x);
        int y = (int) Math.ceil(faceData.getPosition().y);
        int faceWidth = (int) Math.ceil(faceData.getWidth());
        int faceHeight = (int) Math.ceil(faceData.getHeight());

        // The crop is made only when the box lies fully inside the image. For example, in a
        // 640-wide image a face at x=600 with width 50 reaches 650 > 640, so faceBitmap stays
        // null.
        if (x > 0 && y > 0 && (faceHeight + y) <= previousImage.getHeight() && (faceWidth + x) <= previousImage.getWidth()) {
            faceBitmap = Bitmap.createBitmap(previousImage, x, y, faceWidth, faceHeight);
        } else {
            faceBitmap = null;
        }

        onScanComplete();
    }

    @Override
    protected void onScanComplete() {
        boolean hasFace = ((CaptureFrontParameters) parameters).hasFace();
        boolean hasRawValue = document.getRawValue() != null && !document.getRawValue().isEmpty();
        boolean hasBarcode = ((CaptureFrontParameters) parameters).hasBarcode();
        // For example, if a barcode is required but no raw value has been read yet, the capture is
        // not ready unless it has timed out.
        boolean isBarcodeReady = hasRawValue || !hasBarcode;
        boolean isFaceReady = faceBitmap != null || !hasFace;
        boolean isReady = currentImage != null
                && ((previousImage != null && isBarcodeReady && isFaceReady) || isCaptureTimedOut());

        if (!isReady) {
            return;
        }

        // Settle delay, used only when a face is required and the capture has not timed out. The
        // first ready call stamps previewTime and returns. Later frames proceed only after 2000 ms
        // when a barcode is also required, or 4000 ms otherwise. For example, with a barcode, a
        // frame 1500 ms after the stamp returns and one at 2100 ms goes on.
        if (!isCaptureTimedOut() && hasFace) {
            final long waitTime = hasBarcode ? 2000L : 4000L;

            String tag = StringDecoder.decode("G0stX");

            if (previewTime != null) {
                long time = new Date().getTime() - previewTime.getTime();
                Log.d(tag, StringDecoder.decode("G0st3") + time);
            }

            if (previewTime == null) {
                Log.d(tag, StringDecoder.decode("G0stO"));
                previewTime = new Date();
                return;
            }

            long time = new Date().getTime() - previewTime.getTime();

            if (time < waitTime) {
                return;
            }
        }

        // resultSent is set before the quality checks, so onFrame stops converting frames. Each
        // check takes its error number from an integer resource, and a true result stops here.
        resultSent = true;

        int blurError = Integer.parseInt(getString(R.string.IMAGE_BLURRED_ERROR_NUM_FRONT));

        if (checkBlur(blurError)) {
            return;
        }

        int darknessError = Integer.parseInt(getString(R.string.IMAGE_NOT_BRIGHT_ERROR_NUM_FRONT));

        if (checkDarkness(darknessError)) {
            return;
        }

        int glareError = Integer.parseInt(getString(R.string.IMAGE_GLARE_ERROR_NUM_FRONT));

        if (checkGlare(glareError)) {
            return;
        }

        // A timed-out capture may have no previousImage, so the latest frame is used instead.
        if (previousImage == null) {
            previousImage = currentImage;
        }

        // A portrait capture whose image is still landscape is rotated by the rotation saved in
        // onFrame.
        if (parameters.isEnablePortraitMode() && previousImage.getWidth() > previousImage.getHeight()) {
            previousImage = BitmapUtils2.rotate(previousImage, pendingResultCode);
        }

        // recordingPending makes onFrame skip scanning and face cropping while the preview is
        // open.
        if (!parameters.getDisablePreview()) {
            recordingPending = true;
            startPreview(BitmapUtils2.toBase64(previousImage));
        } else {
            recordingPending = false;
            onCaptureFinished();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
        // The side, session name and layout are set, and the parameters read, before
        // super.onCreate is called.
        documentSide = StringDecoder.decode("G0stp");
        sessionName = StringDecoder.decode("G0stN");
        layoutId = R.layout.vu_activity_document_front;
        readIntentParameters();
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getScreenId() {
        return 1;
    }

    @Override
    protected void readIntentParameters() {
        // The parameters object is created as CaptureFrontParameters before the inherited reading
        // runs. The casts in this class rely on that type.
        parameters = new CaptureFrontParameters();

        super.readIntentParameters();

        Intent intent = getIntent();

        // An explicit CAPTURE_TIME_OUT_SECONDS extra wins. Otherwise the face-detection wait, in
        // milliseconds, is divided by 1000. The default of 10000 gives 10 seconds, and 7500 gives
        // 7 through integer division.
        int defaultMaxWaitTime = intent.getIntExtra(getString(R.string.FACE_DETECTION_MAXIMUM_WAIT), 10000);

        parameters.setCaptureTimeOutSeconds(intent.getIntExtra(getString(R.string.CAPTURE_TIME_OUT_SECONDS), defaultMaxWaitTime / 1000));

        String defaultTitle = getResources().getString(R.string.document_front_title);
        parameters.setCaptureTitle(OnboardingUtils.getIntentString(intent, defaultTitle, getString(R.string.CAPTURE_TITLE), getString(R.string.TITLE)));

        String defaultInstruction = getString(R.string.document_instructions);
        parameters.setCaptureInstructionsMessage(OnboardingUtils.getIntentString(intent, defaultInstruction, getString(R.string.CAPTURE_INSTRUCTIONS_MESSAGE), getString(R.string.INSTRUCTIONS)));


        parameters.setTutorialDescriptionMessage(OnboardingUtils.getIntentString(intent, StringDecoder.decode("G0stn"), getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), getString(R.string.TUTORIAL_DESCRIPTION)));

    }



    @Override
    public void onResume() {

        ActivityLifecycleHelper.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onPause() {

        ActivityLifecycleHelper.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {

        ActivityLifecycleHelper.onActivityDestroyed(this);
        super.onDestroy();
    }
}
