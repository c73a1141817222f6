/*
 * Runs ML Kit face detection synchronously on bitmaps and turns each detected face into a
 * FaceData. The constructor fixes the detector options once. detectFaces blocks on the detection
 * task, and detectFace keeps only its first result. close releases the detector, which should not
 * be used after that.
 */
package com.drareza.capture;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.ArrayList;
import java.util.List;

public class FaceAnalyzer {

    FaceDetector detector;

    public FaceAnalyzer(boolean faceTracking) {
        FaceDetectorOptions options;
        // With tracking on, classification and tracking IDs are enabled, so FaceData gets real
        // smile and eye-open probabilities and IDs. Otherwise those fields stay 0.
        if(faceTracking){
            options = new FaceDetectorOptions.Builder()
                    .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                    .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                    .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                    .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                    .enableTracking()
                    .build();
        } else {
            options = new FaceDetectorOptions.Builder()
                    .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                    .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                    .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                    .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                    .build();
        }
        this.detector = FaceDetection.getClient(options);
    }

    public FaceData detectFace(Bitmap bitmap){
        List<FaceData> faces = detectFaces(bitmap);
        if (faces != null && !faces.isEmpty()) {
            // Takes the first face in the detector's order. A null return means either that no
            // face was found or that detection failed.
            return faces.get(0);
        }
        return null;
    }


    public void close(){
        if(detector != null){
            detector.close();
        }
    }

    public List<FaceData> detectFaces(Bitmap bitmap){
        // The rotation is 0, so the bitmap must already be upright.
        InputImage img = InputImage.fromBitmap(bitmap, 0);
        List<FaceData> faceDataList = new ArrayList<>();
        try {
            // Tasks.await blocks the calling thread and throws on the main thread, and the catch
            // turns that into a null result.
            List<Face> faces = Tasks.await(detector.process(img));
            for (Face face : faces) {
                FaceData faceData = new FaceData(face);
                faceDataList.add(faceData);
            }
        } catch (Exception e){
            e.printStackTrace();
            // Returns null on failure but an empty list when there are no faces.
            return null;
        }
        return faceDataList;
    }
}
