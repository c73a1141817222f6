package com.drareza.capture;

import android.content.Context;
import android.graphics.RectF;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.common.FileUtil;
import org.tensorflow.lite.support.image.TensorImage;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The document capture's detector: a TensorFlow Lite model (asset MODEL_FILE) that takes the 320x320
 * normalised frame and gives one box (left, top, right, bottom in input pixels), its score and the kind of
 * document (identity card or passport). Construction fails with IOException when the model is not in the assets.
 */
public class CameraManager {
    static final String MODEL_FILE = "onboarding_resources/document_detector.tflite";

    public enum DetectionType {
        ID_CARD,
        PASSPORT
    }

    /** One detection: box in model input pixels, score 0..1, document kind. */
    public static class FaceDetection2 {
        private final RectF boundingBox;
        private final float score;
        private final DetectionType detectionType;

        public FaceDetection2(RectF boundingBox, float score, DetectionType detectionType) {
            this.boundingBox = boundingBox;
            this.score = score;
            this.detectionType = detectionType;
        }

        public RectF getBoundingBox() {
            return boundingBox;
        }

        public float getScore() {
            return score;
        }

        public DetectionType getDetectionType() {
            return detectionType;
        }
    }

    private final Interpreter interpreter;

    public CameraManager(Context context) throws IOException {
        interpreter = new Interpreter(FileUtil.loadMappedFile(context, MODEL_FILE));
    }

    public FaceDetection2 detectFace(TensorImage image) {
        float[][] box = new float[1][4];
        float[][] score = new float[1][1];
        float[][] type = new float[1][2];
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, box);
        outputs.put(1, score);
        outputs.put(2, type);
        interpreter.runForMultipleInputsOutputs(new Object[]{image.getBuffer()}, outputs);
        return new FaceDetection2(new RectF(box[0][0], box[0][1], box[0][2], box[0][3]), score[0][0],
                type[0][1] > type[0][0] ? DetectionType.PASSPORT : DetectionType.ID_CARD);
    }
}
