/*
 * Hosts a SurfaceView that shows a CameraSource preview, sized to fill the view with the overflow
 * cropped so the preview keeps its aspect ratio. The camera starts only when two conditions are
 * both met, in either order: a source has been set through setCameraSource, and the surface has
 * been created. startPreview checks both and is called from setCameraSource, from surfaceCreated
 * and from every onLayout, so whichever happens last starts the camera. Once the camera has
 * started, sourceReady is cleared, so later layouts only reposition the child.
 */
package com.drareza.vuonboardingsdk.selfie.camera;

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

import com.drareza.capture.CameraSource;
import com.drareza.vuonboardingsdk.camera.GraphicOverlay;

import app.strings.StringDecoder;

import java.io.IOException;

public class SelfieCameraSourcePreview extends ViewGroup {

    private final Context context;
    private final SurfaceView surfaceView;
    /**
     * True from the moment a non-null source is set until it has started; it stays true when the
     * start is skipped or throws, so a later call retries.
     */
    private boolean sourceReady;
    /**
     * Set and cleared by SurfaceHolderCallback; the camera is never started while this is false.
     */
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;


    public SelfieCameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.sourceReady = false;
        this.surfaceAvailable = false;

        // The SurfaceView is the only child added here; onLayout gives every child the same
        // cropped rectangle.
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolderCallback());
        addView(surfaceView);
    }

    /**
     * Any orientation other than landscape or portrait, such as undefined, is logged and treated
     * as landscape.
     */
    private boolean isPortrait() {
        final int orientation = context.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }

        Log.d(StringDecoder.decode("GI5T"), StringDecoder.decode("GI5u"));
        return false;
    }

    private void startPreview() throws IOException {
        if (sourceReady && surfaceAvailable) {
            // Without the permission it returns quietly and leaves sourceReady set, so a later
            // layout or surface callback tries again.
            if (ActivityCompat.checkSelfPermission(context, StringDecoder.decode("GI5Z")) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                // The overlay gets the preview size ordered by orientation; for example, a 640x480
                // preview becomes 480x640 in portrait and stays 640x480 in landscape.
                final Size size = cameraSource.getPreviewSize();
                final int min = Math.min(size.getWidth(), size.getHeight());
                final int max = Math.max(size.getWidth(), size.getHeight());
                if (isPortrait()) {
                    // Swap width and height sizes when in portrait, since it will be rotated
                    overlay.setCameraInfo(min, max, cameraSource.getFacing());
                } else {
                    overlay.setCameraInfo(max, min, cameraSource.getFacing());
                }
                overlay.clear();
            }
            sourceReady = false;
        }
    }

    /**
     * Sets the camera source to use to capture frames and preview them on this view.
     */
    public void setCameraSource(CameraSource cameraSource) throws IOException {
        // A null source releases the current one before the reference is dropped. A non-null
        // source is marked ready and starts at once if the surface exists; otherwise
        // surfaceCreated starts it.
        if (cameraSource == null) {
            stop();
        }

        this.cameraSource = cameraSource;

        if (this.cameraSource != null) {
            sourceReady = true;
            startPreview();
        }
    }

    /**
     * Sets the camera source to use to capture frames and preview them on this view.
     */
    public void setCameraSourceWithOverlay(CameraSource cameraSource, GraphicOverlay overlay)
            throws IOException {
        // The overlay is stored first so that the startPreview call inside setCameraSource can
        // pass it the preview size.
        this.overlay = overlay;
        setCameraSource(cameraSource);
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Size previewSize = cameraSource != null ? cameraSource.getPreviewSize() : null;
        int previewWidth = previewSize != null ? previewSize.getWidth() : 320;
        int previewHeight = previewSize != null ? previewSize.getHeight() : 240;

        // Swapping in landscape lets the code below always match previewHeight against the view's
        // width.
        if (!isPortrait()) {
            int tmp = previewWidth;
            //noinspection SuspiciousNameCombination
            previewWidth = previewHeight;
            previewHeight = tmp;
        }

        final int viewWidth = right - left;
        final int viewHeight = bottom - top;

        int childWidth = viewWidth;
        int childHeight = viewHeight;

        // previewHeight spans the view's width and previewWidth its height; scale so the
        // child fills the whole view while keeping the preview's aspect ratio
        float scaleX = viewWidth / (float) previewHeight;
        float scaleY = viewHeight / (float) previewWidth;

        int childXOffset = 0;
        int childYOffset = 0;

        // Portrait, 320x240 preview, 1080x1920 view: scaleX = 1080/240 = 4.5 and scaleY = 1920/320
        // = 6, so the else branch sets childWidth = 240*6 = 1440 and childXOffset = 180. The child
        // spans x = -180 to 1260, cropping 180 px on each side.
        if (scaleX > scaleY) {
            childHeight = (int) (previewWidth * scaleX);
            childYOffset = (childHeight - viewHeight) / 2;
        } else {
            childWidth = (int) (previewHeight * scaleY);
            childXOffset = (childWidth - viewWidth) / 2;
        }

        for (int i = 0; i < getChildCount(); ++i) {
            // One dimension will be cropped. We shift child over or up by this offset and adjust
            // the size to maintain the proper aspect ratio.
            getChildAt(i).layout(
                    -1 * childXOffset, -1 * childYOffset,
                    childWidth - childXOffset, childHeight - childYOffset);
        }

        // Layout is also a start point because the view's size is known here; failures are logged,
        // since onLayout can't throw IOException.
        try {
            startPreview();
        } catch (IOException e) {
            Log.e(StringDecoder.decode("GI5m"), StringDecoder.decode("GI5j"), e);
        }
    }

    private class SurfaceHolderCallback implements SurfaceHolder.Callback  {

        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            SelfieCameraSourcePreview.this.surfaceAvailable = true;
            try {
                startPreview();
            } catch (IOException e) {
                Log.e(StringDecoder.decode("GI5t"), StringDecoder.decode("GI5G"), e);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surface, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Clearing the flag keeps startPreview from starting the camera on a destroyed
            // surface; it does not stop a source that is already running.
            SelfieCameraSourcePreview.this.surfaceAvailable = false;
        }
    }

}
