/*
 * Opens and drives one legacy camera for the capture screens. The Builder writes its settings
 * straight onto a single private instance, and they take effect only when a start method calls
 * createCamera. createCamera picks the device camera, preview size, fps range, focus mode and
 * rotation, then queues one reusable NV21 buffer whose callback passes each frame to the current
 * processor. The lock guards the camera and the processor, so start, stop, focus and picture calls
 * from the UI are serialised with frame delivery. stop releases the camera so that a later start
 * can reopen it.
 */
package com.drareza.capture;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The capture screens' camera: opens the device camera with the requested facing, preview size, frame rate and
 * focus mode, shows the preview on a surface (or an off-screen texture) and hands each NV21 preview frame to the
 * frame processor with its size and rotation (quarter turns). Document screens also focus on touch and take
 * pictures through it.
 */
@SuppressWarnings("deprecation")
public class CameraSource {
    /**
     * These constants hold the values createCamera compares against Camera.CameraInfo.facing to
     * choose the device camera.
     */
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /** Receives each preview frame (NV21 bytes). */
    public interface FrameProcessor {
        /**
         * data wraps the camera's own callback buffer, which goes back to the camera as soon as
         * onFrame returns, so a processor must copy any bytes it keeps. rotation is in quarter
         * turns, 0 to 3.
         */
        void onFrame(ByteBuffer data, int width, int height, int rotation);
    }

    /** The document screens' name for the frame receiver. */
    public interface CameraSourceListener extends FrameProcessor {
    }

    /** Receives the JPEG bytes of a picture. */
    public interface PictureCallback {
        /**
         * data holds the JPEG bytes that the camera gives to the jpeg callback of takePicture.
         */
        void onPictureTaken(byte[] data);
    }

    /**
     * takePicture adapts this to the camera's shutter callback through a method reference.
     */
    public interface ShutterCallback {
        void onShutter();
    }

    /**
     * Every setter changes the one CameraSource made here, and build returns that same object, so
     * later setter calls still change it until the next start.
     */
    public static class Builder {
        private final CameraSource source;

        public Builder(Context context) {
            source = new CameraSource(context);
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        public Builder setFocusMode(String focusMode) {
            source.focusMode = focusMode;
            return this;
        }

        /** 1 for a landscape screen. */
        public Builder setLandscape(int landscape) {
            // This flag is read only by frameRotation.
            source.landscape = landscape == 1;
            return this;
        }

        /** 1 for a screen held in portrait. */
        public Builder setPortrait(int portrait) {
            source.portrait = portrait == 1;
            return this;
        }

        /**
         * Repeated calls return the same instance.
         */
        public CameraSource build() {
            return source;
        }
    }

    /** The document screens' builder. */
    public static class CameraSourceBuilder extends Builder {
        public CameraSourceBuilder(Context context) {
            super(context);
        }
    }

    private final Context context;
    /**
     * This lock guards camera and frameProcessor; the preview callback takes it only long enough
     * to read the processor.
     */
    private final Object lock = new Object();
    private Camera camera;
    private int facing = CAMERA_FACING_BACK;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private float requestedFps = 30.0f;
    private String focusMode;
    private boolean landscape;
    private boolean portrait;
    /**
     * previewSize is null until the first start; after that it is the chosen supported size, or
     * the requested size if the camera lists none.
     */
    private Size previewSize;
    private int rotation;
    private FrameProcessor frameProcessor;
    /**
     * The off-screen start has no view, so the camera previews into this texture, which keeps
     * preview callbacks flowing.
     */
    private SurfaceTexture dummyTexture;
    private boolean running;

    private CameraSource(Context context) {
        this.context = context;
    }

    public void setListener(CameraSourceListener listener) {
        setFrameProcessor(listener);
    }

    public void setFrameProcessor(FrameProcessor processor) {
        synchronized (lock) {
            frameProcessor = processor;
        }
    }

    /** Starts the preview off-screen (frames only); without a usable camera it stays stopped. */
    public CameraSource start(PictureCallback ignored) {
        synchronized (lock) {
            // Calling start while a camera is open keeps it as it is and does not reopen it.
            if (camera != null)
                return this;
            try {
                camera = createCamera();
                dummyTexture = new SurfaceTexture(100);
                camera.setPreviewTexture(dummyTexture);
                camera.startPreview();
                running = true;
            } catch (IOException | RuntimeException e) {
                Log.e("CameraSource", "camera not started", e);
                // stop releases a partly opened camera and leaves camera null, so a later start
                // can try again. The picture callback argument is never used.
                stop();
            }
        }
        return this;
    }

    /** Starts the preview on the surface. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (lock) {
            if (camera != null)
                return this;
            // Unlike the off-screen start, errors here reach the caller instead of being logged.
            camera = createCamera();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            running = true;
        }
        return this;
    }

    public void stop() {
        synchronized (lock) {
            running = false;
            if (camera != null) {
                // The preview is stopped and the frame callback cleared before release. Detaching
                // the targets may throw, and that is ignored. Calling stop with no open camera
                // only clears running.
                camera.stopPreview();
                camera.setPreviewCallbackWithBuffer(null);
                try {
                    camera.setPreviewTexture(null);
                    camera.setPreviewDisplay(null);
                } catch (Exception ignored) {
                }
                camera.release();
                camera = null;
            }
        }
    }

    public void release() {
        synchronized (lock) {
            stop();
            // After release, frames go nowhere until a new processor is set.
            frameProcessor = null;
        }
    }

    public boolean isRunning() {
        return running;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getFacing() {
        return facing;
    }

    public int getCameraFacing() {
        return facing;
    }

    /** Auto focus once (before a picture). */
    public void prepareCapture() {
        synchronized (lock) {
            if (camera != null) {
                try {
                    // autoFocus runs with no completion callback, and a RuntimeException from the
                    // camera is swallowed.
                    camera.autoFocus(null);
                } catch (RuntimeException ignored) {
                }
            }
        }
    }

    public void takePicture(ShutterCallback shutter, PictureCallback jpeg) {
        synchronized (lock) {
            if (camera != null) {
                // The raw callback is null, so only the shutter and JPEG stages are reported. With
                // no open camera, neither callback is ever called.
                camera.takePicture(shutter == null ? null : shutter::onShutter, null,
                        (data, cam) -> {
                            if (jpeg != null)
                                jpeg.onPictureTaken(data);
                        });
            }
        }
    }

    /** Focuses on the touched point of the view. */
    public void focusAt(MotionEvent event, View view) {
        focusOn(event.getX(), event.getY(), view);
    }

    public void focusAtCenter(View view) {
        focusOn(view.getWidth() / 2f, view.getHeight() / 2f, view);
    }

    private void focusOn(float x, float y, View view) {
        synchronized (lock) {
            // A view with zero width or height would make the mapping below divide by zero.
            if (camera == null || view.getWidth() == 0 || view.getHeight() == 0)
                return;
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                // Camera focus areas run from -1000 to 1000 on both axes.
                int cx = (int) (x / view.getWidth() * 2000 - 1000);
                // Worked example: on a 1080-wide view, x = 270 gives 0.25 × 2000 − 1000 = −500.
                int cy = (int) (y / view.getHeight() * 2000 - 1000);
                // The area is 200 units square, clipped to the ±1000 range. For example, cx = −950
                // gives left −1000 and right −850.
                Rect rect = new Rect(Math.max(-1000, cx - 100), Math.max(-1000, cy - 100), Math.min(1000, cx + 100), Math.min(1000, cy + 100));
                List<Camera.Area> areas = new ArrayList<>();
                areas.add(new Camera.Area(rect, 1000));
                parameters.setFocusAreas(areas);
                // Parameters change only when the camera supports focus areas, but autoFocus runs
                // in either case.
                camera.setParameters(parameters);
            }
            try {
                camera.autoFocus(null);
            } catch (RuntimeException ignored) {
            }
        }
    }

    private Camera createCamera() throws IOException {
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first camera whose facing matches is used; none matching gives an IOException.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
                break;
            }
        }
        if (id == -1)
            throw new IOException("Could not find requested camera.");
        Camera camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            previewSize = new Size(size.width, size.height);
        } else {
            previewSize = new Size(requestedWidth, requestedHeight);
        }
        int[] fpsRange = chooseFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null)
            parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
        // NV21 is the layout BitmapRotator.convertFrame decodes, with the Y plane followed by
        // interleaved V/U.
        parameters.setPreviewFormat(ImageFormat.NV21);
        if (focusMode != null && parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes().contains(focusMode))
            parameters.setFocusMode(focusMode);
        rotation = frameRotation(info);
        camera.setDisplayOrientation(rotation * 90 % 360);
        camera.setParameters(parameters);
        // NV21 uses 12 bits per pixel. For 1024 × 768 that is 786432 × 12 / 8 + 1 = 1179649 bytes.
        int bufferSize = previewSize.getWidth() * previewSize.getHeight() * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1;
        // Only one buffer is queued, so frames that arrive while onFrame is running are dropped
        // rather than piling up.
        camera.addCallbackBuffer(new byte[bufferSize]);
        camera.setPreviewCallbackWithBuffer((data, cam) -> {
            FrameProcessor processor;
            synchronized (lock) {
                // The processor is called outside the lock, so setFrameProcessor never waits on a
                // slow processor, and a frame already being handled still finishes after release.
                processor = frameProcessor;
            }
            if (processor != null && data != null)
                processor.onFrame(ByteBuffer.wrap(data), previewSize.getWidth(), previewSize.getHeight(), rotation);
            // The buffer is queued again even when no processor is set; otherwise the camera would
            // deliver no more frames.
            cam.addCallbackBuffer(data);
        });
        return camera;
    }

    /** The supported size closest to the requested one. */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null)
            return null;
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size s : sizes) {
            // For a request of 1024 × 768, 1280 × 720 scores 256 + 48 = 304 and 960 × 720 scores
            // 64 + 48 = 112, so 960 × 720 wins. On a tie, the earlier size is kept.
            int diff = Math.abs(s.width - requestedWidth) + Math.abs(s.height - requestedHeight);
            if (diff < bestDiff) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** The supported range closest to the requested frame rate (ranges are fps x 1000). */
    private int[] chooseFpsRange(List<int[]> ranges) {
        if (ranges == null)
            return null;
        // At 30 fps the target is 30000. The range [15000, 30000] scores 15000 and [30000, 30000]
        // scores 0.
        int want = (int) (requestedFps * 1000.0f);
        int[] best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (int[] r : ranges) {
            int diff = Math.abs(want - r[0]) + Math.abs(want - r[1]);
            if (diff < bestDiff) {
                best = r;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** Quarter turns that bring the camera image upright on the screen as it is held. */
    private int frameRotation(Camera.CameraInfo info) {
        int degrees = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // The extra quarter turn applies only when landscape is set and portrait is not.
        if (landscape && !portrait)
            degrees = (degrees + 90) % 360;
        // A back camera with orientation 90 at display rotation 0 gives (90 − 0 + 360) % 360 = 90,
        // which is 1 quarter turn. A front camera with orientation 270 gives 270, which is 3
        // quarter turns.
        int angle = info.facing == CAMERA_FACING_FRONT ? (info.orientation + degrees) % 360 : (info.orientation - degrees + 360) % 360;
        return angle / 90;
    }
}
