/*
 * Hosts a SurfaceView for a CameraSource preview and starts the camera only after a start has been
 * requested, the surface exists and the permission is granted. setCameraSource or start sets the
 * request flag, and surfaceCreated and onLayout each retry startIfReady until all three conditions
 * hold. onLayout scales the surface child to cover the view, cropping and centring the overflowing
 * side. On start it hands the overlay the preview size oriented to match the screen. An explicit
 * setOrientation overrides the device configuration for every portrait decision.
 */
package com.drareza.vuonboardingsdk.document.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import app.strings.StringDecoder;

import com.drareza.capture.CameraSource;
import com.drareza.vuonboardingsdk.camera.GraphicOverlay;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup {
    private final Context context;
    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceReady;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;
    private Integer orientation;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        startRequested = false;
        surfaceReady = false;
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * startRequested stays true when the surface or the permission is missing, so a later
     * surfaceCreated or onLayout retries the start. It is cleared only after the camera starts, so
     * later layouts do not start it again.
     */
    private void startIfReady() throws IOException {
        if (!startRequested || !surfaceReady) {
            return;
        }

        if (ActivityCompat.checkSelfPermission(context, StringDecoder.decode("G0dt"))
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        cameraSource.start(surfaceView.getHolder());

        if (overlay != null) {
            Size size = cameraSource.getPreviewSize();
            // The preview size is reported in one orientation, so min and max are paired to the
            // screen. A 1280x720 preview gives the overlay 720x1280 in portrait and 1280x720
            // otherwise.
            int min = Math.min(size.getWidth(), size.getHeight());
            int max = Math.max(size.getWidth(), size.getHeight());
            if (isPortraitMode()) {
                overlay.setCameraInfo(min, max, cameraSource.getCameraFacing());
            } else {
                overlay.setCameraInfo(max, min, cameraSource.getCameraFacing());
            }
            overlay.clear();
        }

        startRequested = false;
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceReady = true;

            try {
                startIfReady();
            } catch (IOException e) {
                Log.e(StringDecoder.decode("G0dm"), StringDecoder.decode("G0dj"), e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only clears the flag. The camera source is not stopped here.
            surfaceReady = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    public void setCameraSource(CameraSource cameraSource) throws IOException {
        // A null source stops the current one before the field is cleared.
        if (cameraSource == null) {
            stop();
        }

        this.cameraSource = cameraSource;

        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        // The overlay is stored before setCameraSource, because startIfReady may run at once and
        // reads it.
        this.overlay = overlay;
        setCameraSource(cameraSource);
    }

    public boolean isPortraitMode() {
        Integer orientation = this.orientation;
        // Without setOrientation, the current resource configuration decides. Any value other than
        // landscape or portrait is logged and treated as landscape.
        if (orientation == null) {
            orientation = context.getResources().getConfiguration().orientation;
        }

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }

        Log.d(StringDecoder.decode("G0dG"), StringDecoder.decode("G0dT"));
        return false;
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Fallback size used when no camera source or preview size is available yet.
        int width = 1920;
        int height = 1080;

        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                width = size.getWidth();
                height = size.getHeight();
            }
        }

        // Swap width and height when not in portrait mode
        if (!isPortraitMode()) {
            int tmp = width;
            width = height;
            height = tmp;
        }

        final int layoutWidth = r - l;
        final int layoutHeight = b - t;

        // Scale the preview to fill the view and center the overflowing side.
        float widthRatio = (float) layoutWidth / (float) height;
        float heightRatio = (float) layoutHeight / (float) width;
        int childWidth = layoutWidth;
        int childHeight = layoutHeight;
        int offsetX = 0;
        int offsetY = 0;
        if (widthRatio > heightRatio) {
            childHeight = (int) (width * widthRatio);
            offsetY = (childHeight - layoutHeight) / 2;
        } else {
            childWidth = (int) (height * heightRatio);
            offsetX = (childWidth - layoutWidth) / 2;
        }

        for (int i = 0; i < getChildCount(); ++i) {
            // The negative offsets centre the oversized child, so the view's bounds crop it
            // equally on both sides.
            getChildAt(i).layout(-offsetX, -offsetY, childWidth - offsetX, childHeight - offsetY);
        }

        try {
            // Layout may finish after the surface exists, so the pending start is retried here
            // too.
            startIfReady();
        } catch (IOException e) {
            Log.e(StringDecoder.decode("G0du"), StringDecoder.decode("G0dZ"), e);
        }
    }

    public void setOrientation(int orientation) {
        // Expects Configuration.ORIENTATION_* values. Once set, it overrides the device
        // configuration for every later call.
        this.orientation = orientation;
    }
}
