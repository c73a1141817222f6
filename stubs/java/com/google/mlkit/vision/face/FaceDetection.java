// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), whose detector runs in a native library
// that can't load on the JVM: only the members this project calls.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The detector here is a plain image analysis of a bitmap image (no model): the face is the bounding box of the
 * pixels that differ from the background (the corners' colour); inside it, dark pixels in the eye band give each
 * eye's openness (its dark height against the face height), dark pixels in the mouth band give the smile (the
 * mouth's width against the face width); the eyes' midpoint off the box centre gives the yaw (Euler Y, positive
 * when the eyes sit right of centre), the slope between the eyes the roll (Euler Z). The subject's left eye is the
 * one on the image's right. With tracking on, a face keeps its id while every frame has one.
 */
public class FaceDetection {
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new PixelFaceDetector(options);
    }

    static final class PixelFaceDetector implements FaceDetector {
        private final FaceDetectorOptions options;
        private int nextTrackingId = 1;
        private Integer currentTrackingId;
        private boolean closed;

        PixelFaceDetector(FaceDetectorOptions options) {
            this.options = options;
        }

        @Override
        public Task<List<Face>> process(InputImage image) {
            if (closed)
                return Tasks.forException(new IllegalStateException("detector closed"));
            Bitmap bitmap = image.getBitmapInternal();
            if (bitmap == null)
                return Tasks.forException(new IllegalArgumentException("only bitmap images are analysed here"));
            List<Face> faces = new ArrayList<>();
            Face face = analyse(bitmap);
            if (face != null)
                faces.add(face);
            return Tasks.forResult(faces);
        }

        @Override
        public void close() {
            closed = true;
        }

        private static int luma(int p) {
            return (299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000;
        }

        private Face analyse(Bitmap b) {
            int w = b.getWidth();
            int h = b.getHeight();
            int[] px = new int[w * h];
            b.getPixels(px, 0, w, 0, 0, w, h);
            int[] corners = {px[0], px[w - 1], px[(h - 1) * w], px[h * w - 1]};
            int br = 0, bg = 0, bb = 0;
            for (int c : corners) {
                br += Color.red(c);
                bg += Color.green(c);
                bb += Color.blue(c);
            }
            br /= 4;
            bg /= 4;
            bb /= 4;
            int left = w, top = h, right = -1, bottom = -1;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int p = px[y * w + x];
                    if (Math.abs(Color.red(p) - br) + Math.abs(Color.green(p) - bg) + Math.abs(Color.blue(p) - bb) > 60) {
                        left = Math.min(left, x);
                        right = Math.max(right, x);
                        top = Math.min(top, y);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
            int fw = right - left + 1;
            int fh = bottom - top + 1;
            if (right < 0 || fw * fh < w * h / 100) {
                currentTrackingId = null;
                return null;
            }
            // Eyes: band from 25 % to 50 % of the face height, each half of the face width.
            int eyeTop = top + fh / 4;
            int eyeBottom = top + fh / 2;
            int mid = left + fw / 2;
            int[] imageLeftEye = darkExtent(px, w, left + fw / 10, mid, eyeTop, eyeBottom);
            int[] imageRightEye = darkExtent(px, w, mid, right - fw / 10, eyeTop, eyeBottom);
            // Mouth: band from 65 % to 90 % of the face height, middle 70 % of the width.
            int[] mouth = darkExtent(px, w, left + fw * 15 / 100, right - fw * 15 / 100, top + fh * 65 / 100, top + fh * 90 / 100);

            float yaw = 0;
            float roll = 0;
            if (imageLeftEye != null && imageRightEye != null) {
                float cxL = (imageLeftEye[0] + imageLeftEye[1]) / 2f;
                float cxR = (imageRightEye[0] + imageRightEye[1]) / 2f;
                float cyL = (imageLeftEye[2] + imageLeftEye[3]) / 2f;
                float cyR = (imageRightEye[2] + imageRightEye[3]) / 2f;
                yaw = ((cxL + cxR) / 2f - (left + fw / 2f)) / (fw / 2f) * 90f;
                roll = (float) Math.toDegrees(Math.atan2(cyR - cyL, cxR - cxL));
            }
            Float smile = null;
            Float leftOpen = null;
            Float rightOpen = null;
            if (options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL) {
                smile = mouth == null ? 0f : clamp((mouth[1] - mouth[0] + 1) / (0.45f * fw));
                leftOpen = imageRightEye == null ? 0f : clamp((imageRightEye[3] - imageRightEye[2] + 1) / (0.08f * fh));
                rightOpen = imageLeftEye == null ? 0f : clamp((imageLeftEye[3] - imageLeftEye[2] + 1) / (0.08f * fh));
            }
            Integer id = null;
            if (options.trackingEnabled) {
                if (currentTrackingId == null)
                    currentTrackingId = nextTrackingId++;
                id = currentTrackingId;
            }
            return new Face(new Rect(left, top, right + 1, bottom + 1), id, smile, leftOpen, rightOpen, yaw, roll);
        }

        private static float clamp(float v) {
            return Math.max(0f, Math.min(1f, v));
        }

        /** minX, maxX, minY, maxY of the dark pixels (luma below 70) in the area; null when there are none. */
        private static int[] darkExtent(int[] px, int w, int x0, int x1, int y0, int y1) {
            int minX = Integer.MAX_VALUE, maxX = -1, minY = Integer.MAX_VALUE, maxY = -1;
            for (int y = y0; y < y1; y++) {
                for (int x = x0; x < x1; x++) {
                    if (luma(px[y * w + x]) < 70) {
                        minX = Math.min(minX, x);
                        maxX = Math.max(maxX, x);
                        minY = Math.min(minY, y);
                        maxY = Math.max(maxY, y);
                    }
                }
            }
            return maxX < 0 ? null : new int[]{minX, maxX, minY, maxY};
        }
    }
}
