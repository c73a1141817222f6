/*
 * Runs the back camera for a capture screen and turns each analysed frame into CaptureListener
 * events. start creates one single-thread executor per task, obtains the camera provider
 * asynchronously on the main thread, and binds a preview plus an analyser to the activity's
 * lifecycle; stop shuts the executors down. For each frame, the analyser converts and rotates the
 * image, runs the face detector on a 320x320 normalized copy and scales the box back. When a face
 * qualifies, crop, barcode, blur and brightness work goes to background executors, each gated by a
 * flag under a shared lock. A capture fires once the face has stayed in view for more than two
 * seconds.
 */
package com.drareza.capture;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.Image;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;

public class LivenessCamera {

  /**
   * onFrame, onFaceVisible, onCaptured, onReset and onDetectionMode are called on the analysis
   * executor; the remaining callbacks come from worker executors or from the barcode scanner's
   * callback.
   */
  public interface CaptureListener {
    void onFrame(RectF boundingBox, float score, boolean inCenter);
    void onFaceVisible(boolean detected);
    void onCaptured(Bitmap bitmap, int rotation);
    void onBlur();
    void onBarcode(Bitmap bitmap, String barcode);
    void onCropped(Bitmap bitmap);
    void onReset();
    void onDetectionMode(boolean passportMode);
    void onNoFace();
  }

  private final AppCompatActivity activity;
  private final PreviewView previewView;
  private final CameraManager detector;
  private final VuBarcodeScanner barcodeScanner;
  private final CaptureViewModel cameraViewModel;
  private CaptureListener listener;
  /**
   * Checked on every frame; false makes the analyser drop frames without notifying the listener.
   */
  private boolean enabled = true;
  private ExecutorService analysisExecutor;
  private ExecutorService barcodeExecutor;
  private ExecutorService cropExecutor;
  private ExecutorService blurExecutor;
  private ExecutorService brightnessExecutor;
  /**
   * Start of the current uninterrupted face streak, or null when there is none. The analyser
   * resets it, and so do the face-size, blur and brightness checks.
   */
  private Date lastFaceDetectionDate;
  /**
   * Guards the four in-flight flags below, so each kind of worker has at most one job queued or
   * running.
   */
  private final Object lock = new Object();
  private boolean isProcessingFaceCrop = false;
  private boolean isScanning = false;
  private boolean isBlurDetected = false;
  private boolean isBrightnessDetected = false;

  public LivenessCamera(AppCompatActivity activity, CaptureViewModel cameraViewModel) {
    this.activity = activity;
    this.detector = cameraViewModel.getDetector();
    this.barcodeScanner = cameraViewModel.getBarcodeScanner();
    this.cameraViewModel = cameraViewModel;
    this.previewView = activity.findViewById(R.id.preview);
  }

  public void setListener(CaptureListener listener) {
    this.listener = listener;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Executors are recreated on each call; the crop executor exists only when shouldDetectFaces is
   * true at this moment.
   */
  public void start() {

    analysisExecutor = Executors.newSingleThreadExecutor();
    barcodeExecutor = Executors.newSingleThreadExecutor();
    cropExecutor = shouldDetectFaces() ? Executors.newSingleThreadExecutor() : null;
    blurExecutor = Executors.newSingleThreadExecutor();
    brightnessExecutor = Executors.newSingleThreadExecutor();

    ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(activity);
    // Runs on the main executor once the provider is ready, since CameraX lifecycle binding must
    // happen on the main thread.
    cameraProviderFuture.addListener(() -> {

      Size size;
      // Target resolution follows orientation: 1920x1080 in landscape, 1080x1920 in portrait.
      if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        size = new Size(1920, 1080);
      } else {
        size = new Size(1080, 1920);
      }

      int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
      try {
        ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
        Preview preview = new Preview.Builder().setTargetResolution(size).setTargetRotation(rotation).build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        // KEEP_ONLY_LATEST drops frames that arrive while the analyser is busy, so slow detection
        // lowers the frame rate instead of building a queue.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).setTargetResolution(size).setTargetRotation(rotation).build();
        imageAnalysis.setAnalyzer(analysisExecutor, imageProxy -> {
          Image mediaImage = imageProxy.getImage();
          // Every exit path closes imageProxy, because CameraX delivers no further frames until
          // the current one is closed.
          if (mediaImage == null || !enabled || listener == null) {
            imageProxy.close();
            return;
          }

          // convert image proxy to bitmap
          YuvConverter yuvConverter = new YuvConverter();
          Bitmap bitmap = yuvConverter.convert(mediaImage, imageProxy.getWidth(), imageProxy.getHeight());
          bitmap = BitmapRotator.rotate(bitmap, 90f);

          // face detection
          ImageProcessor imageProcessor = new ImageProcessor.Builder().add(new ResizeOp(320, 320, ResizeOp.ResizeMethod.BILINEAR)).add(new NormalizeOp(127.5f, 127.5f)).build();
          TensorImage inputImage = new TensorImage(DataType.FLOAT32);
          inputImage.load(bitmap);
          // The processor resizes bilinearly to 320x320 and normalizes with mean and standard
          // deviation 127.5, so a pixel value of 0 becomes -1 and 255 becomes 1.
          TensorImage processedImage = imageProcessor.process(inputImage);
          CameraManager.FaceDetection2 faceDetection = processedImage != null ? detector.detectFace(processedImage) : null;

          // The detector's box is in 320x320 space; toRect scales it to the rotated bitmap.
          RectF rect = faceDetection != null ? toRect(faceDetection, bitmap, processedImage) : null;
          boolean faceDetected = false;
          if (rect != null) {
            // The minimum score is stored as a percentage; a setting of 60 becomes 0.6 before it
            // is compared with the detector score.
            float detectionMinimumScore = cameraViewModel.getParameters().getDetectionMinimumScore() / 100.0f;
            faceDetected = faceDetection != null &&
                faceDetection.getScore() >= detectionMinimumScore &&
                isCentered(rect, bitmap);
            listener.onFrame(rect, faceDetection.getScore(), faceDetected);
          }

          // In debug mode no frame gets past this point, so no crop, scan or capture runs; a frame
          // without a qualifying face also breaks the two-second streak.
          if (cameraViewModel.getParameters().isDebugMode() || !faceDetected) {
            lastFaceDetectionDate = null;
            listener.onFaceVisible(false);
            imageProxy.close();
            return;
          }

          listener.onFaceVisible(true);

          // All workers below share this copy, because the original bitmap is recycled on the next
          // line.
          Bitmap copy = Bitmap.createBitmap(bitmap);
          bitmap.recycle();

          // crop image
          if (shouldDetectFaces()) {
            // If a crop is still running, this frame is simply not cropped; cropAndNotify clears
            // the flag when it finishes.
            synchronized (lock) {
              if (!isProcessingFaceCrop) {
                isProcessingFaceCrop = true;
                cropExecutor.execute(() -> cropAndNotify(copy));
              }
            }
          }

          // barcode scan
          synchronized (lock) {
            // Same pattern as the crop: both scanBarcode callbacks clear the flag.
            if (!isScanning) {
              isScanning = true;
              barcodeExecutor.execute(() -> scanBarcode(copy));
            }
          }

          // blur detection
          synchronized (lock) {
            if (!isBlurDetected) {
              isBlurDetected = true;
              blurExecutor.execute(() -> checkBlur(copy));
            }
          }

          // brightness detection
          synchronized (lock) {
            if (!isBrightnessDetected) {
              isBrightnessDetected = true;
              brightnessExecutor.execute(() -> checkBrightness(copy));
            }
          }

          // set detection type
          setDetectionType(faceDetection.getDetectionType());

          // face too large
          checkFaceSize(rect);

          // user in position more than 2 seconds
          Date now = new Date();
          // The first qualifying frame starts the streak. A later frame more than 2000 ms after it
          // triggers onCaptured and clears the streak, so the next capture needs a fresh two
          // seconds.
          if (lastFaceDetectionDate == null) {
            lastFaceDetectionDate = now;
          } else if (now.getTime() - lastFaceDetectionDate.getTime() > 2000) {
            lastFaceDetectionDate = null;
            listener.onCaptured(copy, imageProxy.getImageInfo().getRotationDegrees());
          }
          imageProxy.close();
        });

        // Removes use cases bound by an earlier start, so this binding replaces them rather than
        // adding to them.
        cameraProvider.unbindAll();
        Camera camera = cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageAnalysis);

        CameraControl cameraControl = camera.getCameraControl();

        previewView.setOnTouchListener((v, event) -> {
          // DOWN must return true for the view to receive the rest of the gesture; focus and
          // metering start at the UP position.
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
          } else if (event.getAction() == MotionEvent.ACTION_UP) {
            MeteringPoint point = previewView.getMeteringPointFactory().createPoint(event.getX(), event.getY());
            FocusMeteringAction action = new FocusMeteringAction.Builder(point).build();
            cameraControl.startFocusAndMetering(action);
            return true;
          }
          return false;
        });
      } catch (Exception e) {
        e.printStackTrace();
      }
    }, ContextCompat.getMainExecutor(activity));
  }

  /**
   * shutdown lets queued and running tasks finish, so workers already handed a frame may still
   * call the listener after this returns.
   */
  public void stop() {
    if (analysisExecutor != null && !analysisExecutor.isShutdown()) {
      analysisExecutor.shutdown();
    }
    if (barcodeExecutor != null && !barcodeExecutor.isShutdown()) {
      barcodeExecutor.shutdown();
    }
    if (cropExecutor != null && !cropExecutor.isShutdown()) {
      cropExecutor.shutdown();
    }
    if (blurExecutor != null && !blurExecutor.isShutdown()) {
      blurExecutor.shutdown();
    }
    if (brightnessExecutor != null && !brightnessExecutor.isShutdown()) {
      brightnessExecutor.shutdown();
    }
  }

  /**
   * Scales a box from detector space to bitmap space, separately on each axis. Example: a
   * 1080-wide bitmap and a 320-wide tensor give xScale 3.375, so a left edge of 100 becomes 337.5.
   */
  private RectF toRect(CameraManager.FaceDetection2 faceDetection, Bitmap originalBitmap, TensorImage processedImage) {
    float xScale = (float) originalBitmap.getWidth() / processedImage.getWidth();
    float yScale = (float) originalBitmap.getHeight() / processedImage.getHeight();
    return new RectF(
        faceDetection.getBoundingBox().left * xScale,
        faceDetection.getBoundingBox().top * yScale,
        faceDetection.getBoundingBox().right * xScale,
        faceDetection.getBoundingBox().bottom * yScale
    );
  }

  /**
   * The bitmap is passed with rotation 0; it was already rotated by 90 degrees in the analyser.
   * Only a non-empty raw value reaches onBarcode.
   */
  private void scanBarcode(Bitmap bitmap) {
    barcodeScanner.scan(bitmap, 0, new VuBarcodeScanner.ScanCallback() {
      @Override
      public void onResult(VuBarcodeScanner.ScanResult sr) {
        if (sr.getRawValue() != null && !sr.getRawValue().isEmpty()) {
          listener.onBarcode(bitmap, sr.getRawValue());
        }
        synchronized (lock) {
          isScanning = false;
        }
      }

      @Override
      public void onNoResult() {
        synchronized (lock) {
          isScanning = false;
        }
      }
    });
  }

  /**
   * A face at least as wide as the screen minus 20 pixels resets the streak: on a 1080-pixel-wide
   * display, any face 1060 or more wide triggers onReset. The face width is in bitmap pixels and
   * the threshold in display pixels.
   */
  private void checkFaceSize(RectF face) {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    if (face.width() >= displayMetrics.widthPixels - 20) {
      listener.onReset();
      lastFaceDetectionDate = null;
    }
  }

  private void setDetectionType(CameraManager.DetectionType detectionType) {
    listener.onDetectionMode(detectionType == CameraManager.DetectionType.PASSPORT);
  }

  /**
   * True when the front side is being captured and front face detection is not turned off, or when
   * isFlipped holds and back face detection is not turned off.
   */
  private boolean shouldDetectFaces() {
    return (cameraViewModel.isFrontSide() && !cameraViewModel.getParameters().isPreventFrontFaceDetection())
        || (cameraViewModel.isFlipped() && !cameraViewModel.getParameters().isPreventBackFaceDetection());
  }

  private boolean isCentered(RectF faceRect, Bitmap image) {
    float longestSide, shortestSide;
    if (faceRect.width() > faceRect.height()) {
      longestSide = faceRect.width();
      shortestSide = faceRect.height();
    } else {
      longestSide = faceRect.height();
      shortestSide = faceRect.width();
    }

    float ratio = 1.5f / (longestSide / shortestSide);
    // the position checks do not change the result
    if (ratio >= 0.75f && ratio < 1.25f && faceRect.left + faceRect.width() < image.getWidth()) {
      boolean bottomRightCentered = faceRect.top + faceRect.height() < image.getHeight();
    }

    return true;
  }

  /**
   * The flag is cleared even when no card is found, so the next qualifying frame can start another
   * crop.
   */
  private void cropAndNotify(Bitmap bitmap) {
    Bitmap cropped = CardLocator.locateCard(bitmap);
    if (cropped != null) {
      listener.onCropped(cropped);
    }
    synchronized (lock) {
      isProcessingFaceCrop = false;
    }
  }

  /**
   * Exceptions from the check are swallowed so the flag below is always cleared; otherwise no
   * further blur check would ever be scheduled.
   */
  private void checkBlur(Bitmap bitmap) {
    try {
      if (cameraViewModel.getParameters().isPreventCaptureWhenBlurDetected() && ImageUtils.isSharp(bitmap, cameraViewModel.getParameters().getBlurThreshold(), false)) {
        listener.onBlur();
        lastFaceDetectionDate = null;
      }
    } catch (Exception ignored) {
    }
    synchronized (lock) {
      isBlurDetected = false;
    }
  }

  /**
   * A value above 250 from BitmapRotator.brightness calls onNoFace and clears the two-second
   * streak; the flag is cleared either way.
   */
  private void checkBrightness(Bitmap bitmap) {
    int brightness = BitmapRotator.brightness(bitmap);
    if (brightness > 250) {
      listener.onNoFace();
      lastFaceDetectionDate = null;
    }
    synchronized (lock) {
      isBrightnessDetected = false;
    }
  }
}
