/*
 * Drives a two-sided document capture with one CaptureViewModel, shared by this screen and a
 * LivenessCamera whose listener callbacks arrive here. The view model's side flags (front side,
 * back captured, barcode read) decide what each capture means. Its timer is restarted whenever a
 * side starts over. Child screens are chained through startActivityForResult, each receiving this
 * screen's intent extras, and onActivityResult picks the next step by request code. Any child that
 * returns without RESULT_OK ends the flow with the cancelled result set at creation.
 */
package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.CaptureViewModel;
import com.drareza.capture.LivenessCamera;
import com.drareza.capture.OnboardingActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.utils.Storage;

import java.util.ArrayList;
import java.util.Collections;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

/**
 * The flexible ID capture: an optional tutorial, then both sides of the document by automatic capture (the
 * front first, then the back), the barcode when one is read, then the face extraction
 * (FlexibleIDDocumentProcessingActivity) and the result screen. The images and the document go to Storage; the
 * caller gets RESULT_OK once the result screen is accepted (or at once with the result screen disabled).
 */
public class FlexibleIDDocumentActivity extends OnboardingActivity implements LivenessCamera.CaptureListener {
    /**
     * Request codes that tell onActivityResult which child screen has returned; they only need to
     * differ from each other.
     */
    static final int REQUEST_TUTORIAL = 1;
    static final int REQUEST_PROCESSING = 2;
    static final int REQUEST_RESULT = 3;
    static final String EXTRA_SHOW_TUTORIAL = "showTutorial";
    /**
     * Key decoded once when the class loads; its extra is read only after processing, to decide
     * whether the result screen is skipped.
     */
    static final String EXTRA_DISABLE_RESULTS_SCREEN = StringDecoder.decode("GIH2");

    private CaptureViewModel viewModel;
    private LivenessCamera camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle helper is told before super.onCreate, and likewise before super in the
        // matching callbacks below.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_flexible_id);
        // Cancelled is the default, so leaving at any point before a success branch runs reports
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);

        viewModel = new ViewModelProvider(this).get(CaptureViewModel.class);
        // A one-element list holding all formats makes the scanner accept any barcode type, with
        // no extra formats.
        viewModel.setBarcodeScanner(new VuBarcodeScanner(new ArrayList<>(Collections.singletonList(VuBarcodeScanner.VuBarcodeFormat.FORMAT_ALL_FORMATS))));
        viewModel.setFrontSide(true);
        camera = new LivenessCamera(this, viewModel);
        camera.setListener(this);

        // The tutorial is launched only on first creation; on recreation capture starts at once.
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_SHOW_TUTORIAL, false)) {
            Intent tutorial = new Intent(this, FlexibleIDTutorialActivity.class);
            tutorial.putExtras(getIntent());
            startActivityForResult(tutorial, REQUEST_TUTORIAL);
        } else {
            startCapture();
        }
    }

    private void startCapture() {
        // The timer is restarted before the camera starts, so each round is timed from its own
        // start.
        viewModel.restartTimer();
        camera.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that was cancelled or failed, for example by the back button on the tutorial,
        // closes this screen too.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        if (requestCode == REQUEST_TUTORIAL) {
            startCapture();
        } else if (requestCode == REQUEST_PROCESSING) {
            // With the results screen disabled the flow ends right after processing; otherwise it
            // ends when the result screen returns OK.
            if (getIntent().getBooleanExtra(EXTRA_DISABLE_RESULTS_SCREEN, false)) {
                setResult(RESULT_OK);
                finish();
            } else {
                Intent result = new Intent(this, FlexibleIDResultActivity.class);
                result.putExtras(getIntent());
                startActivityForResult(result, REQUEST_RESULT);
            }
        } else if (requestCode == REQUEST_RESULT) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * First capture: the front image is stored and the view model switches to the back with a
     * fresh barcode flag and timer. Second: the back is stored, the camera shuts down and
     * processing is launched. Later captures match neither branch and do nothing, since
     * backCaptured is then true.
     */
    @Override
    public void onCaptured(Bitmap bitmap, int rotation) {
        if (viewModel.isFrontSide()) {
            Storage.getInstance().setFrontDocumentImageBase64(BitmapUtils2.toBase64(bitmap));
            viewModel.setFrontSide(false);
            viewModel.setFlipped(true);
            viewModel.setBarcodeRead(false);
            viewModel.restartTimer();
        } else if (!viewModel.isBackCaptured()) {
            Storage.getInstance().setBackDocumentImageBase64(BitmapUtils2.toBase64(bitmap));
            viewModel.setBackCaptured(true);
            viewModel.setCaptured(true);
            // Disabling and stopping the camera before leaving keeps further frames from reaching
            // these callbacks while processing runs.
            camera.setEnabled(false);
            camera.stop();
            Intent processing = new Intent(this, FlexibleIDDocumentProcessingActivity.class);
            processing.putExtras(getIntent());
            startActivityForResult(processing, REQUEST_PROCESSING);
        }
    }

    /**
     * Each read replaces the stored Document, so a barcode read on the back side overrides one
     * read on the front; the frame itself is not kept.
     */
    @Override
    public void onBarcode(Bitmap bitmap, String barcode) {
        Storage.getInstance().setDocument(new Document(barcode));
        viewModel.setBarcodeRead(true);
    }

    /**
     * Frame, face, blur, crop and mode events need no reaction here; the flow moves only on
     * onCaptured, onBarcode and onReset.
     */
    @Override
    public void onFrame(RectF boundingBox, float score, boolean inCenter) {
    }

    @Override
    public void onFaceVisible(boolean detected) {
    }

    @Override
    public void onBlur() {
    }

    @Override
    public void onCropped(Bitmap bitmap) {
    }

    @Override
    public void onReset() {
        viewModel.restartTimer();
    }

    @Override
    public void onDetectionMode(boolean passportMode) {
    }

    @Override
    public void onNoFace() {
    }

    /**
     * Finishing here keeps the result already set, which is RESULT_CANCELED unless a success
     * branch ran.
     */
    @Override
    protected void onActionRequested() {
        finish();
    }

    @Override
    protected void onResume() {
        ActivityLifecycleHelper.onActivityResumed(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        ActivityLifecycleHelper.onActivityPaused(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this);
        // The camera is stopped before super.onDestroy; the back capture may already have stopped
        // it.
        camera.stop();
        super.onDestroy();
    }
}
