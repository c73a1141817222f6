/*
 * Face-region colour checks on a Bitmap, using the face box from FaceData. hasSkinTone averages
 * sampled pixels outside the inner half of the face box and tests the average's HSL values against
 * fixed ranges. computeDifference compares a small patch in the lower middle of the face between
 * two images through MatrixMath.
 */
package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

import app.strings.StringDecoder;

public abstract class SkinColorAnalyzer {
    private static int[] averageRegionColor(Bitmap image, FaceData detectionResult) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];

        // Box size and position are rounded up to whole pixels.
        int faceWidth = (int) Math.ceil(detectionResult.getWidth());
        int faceHeight = (int) Math.ceil(detectionResult.getHeight());
        int x1 = (int) Math.ceil(detectionResult.getPosition().x);
        int y1 = (int) Math.ceil(detectionResult.getPosition().y);

        image.getPixels(pixels, 0, width, 0, 0, width, height);

        // A negative face x returns null; hasSkinTone checks the same condition first.
        if (x1 < 0)
            return null;

        // The inner box starts a quarter of the way into the face and spans half its size. A face
        // at (100,80), 200x240 gives an inner box at (150,140), 100x120.
        int x = x1 + faceWidth / 4;
        int y = y1 + faceHeight / 4;
        int subImageWidth = faceWidth / 2;
        int subImageHeight = faceHeight / 2;

        Bitmap.createBitmap(image, x, y, subImageWidth, subImageHeight);

        // averages every second pixel, leaving out the centre of the face
        int count = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        // Rows stop at the inner box's bottom edge, so nothing below it is sampled. Rows above the
        // box count in full, and so does row y itself, because the test is i > y. Within the box's
        // rows, only columns outside it count.
        for (int i = 0; i < y + subImageHeight; i += 2) {
            int base = i * width;
            for (int k = 0; k < width; k += 2) {
                if (i > y && x < k && k < x + subImageWidth) {

                } else {
                    int pixel = pixels[base + k];
                    r += Color.red(pixel);
                    g += Color.green(pixel);
                    b += Color.blue(pixel);
                    count++;
                }
            }

        }

        int[] rgb = new int[3];
        // Integer division truncates each channel average.
        rgb[0] = (r / count);
        rgb[1] = (g / count);
        rgb[2] = (b / count);

        String value = String.valueOf(rgb[0]).concat(StringDecoder.decode("G0DuN")).concat(String.valueOf(rgb[1])).concat(StringDecoder.decode("G0DuN")).concat(String.valueOf(rgb[2])).concat(StringDecoder.decode("G0DuN")).concat(String.valueOf(count));
        Log.d(StringDecoder.decode("G0Dun"), value);

        return rgb;
    }

    public static boolean hasSkinTone(Bitmap image, FaceData detectionResult) {
        boolean result = false;

        if (detectionResult.getPosition().x < 0)
            return false;

        int[] rgb = averageRegionColor(image, detectionResult);

        float[] outHSL = new float[3];
        // ColorUtils.colorToHSL yields hue in degrees from 0 to 360, and saturation and lightness
        // from 0 to 1.
        ColorUtils.colorToHSL(Color.rgb(rgb[0], rgb[1], rgb[2]), outHSL);

        float h = outHSL[0];
        float s = outHSL[1];
        double l = outHSL[2];
        // For rgb(200,180,170) the lightness is about 0.725, the saturation about 0.21 and the hue
        // 20 degrees, so it falls in the second branch and returns true.
        result = (l >= .7 && l <= .8) && (s <= .1 || (s >= .1 && s <= .4 && h >= .3 && h <= 70));

        return result;
    }

    public static double computeDifference(Bitmap image, Bitmap image2, FaceData detectionResult) {
        int faceWidth = (int) Math.ceil(detectionResult.getWidth());
        int faceHeight = (int) Math.ceil(detectionResult.getHeight());
        int x1 = (int) Math.ceil(detectionResult.getPosition().x);
        int y1 = (int) Math.ceil(detectionResult.getPosition().y);

        // The patch starts 3/8 across and halfway down the face box and covers a quarter of its
        // width and height. A face at (100,80), 200x240 gives a patch at (175,200), 50x60.
        int x = x1 + faceWidth * 3 / 8;
        int y = y1 + faceHeight * 4 / 8;
        int width = faceWidth / 4;
        int height = faceHeight / 4;

        // Bitmap.createBitmap throws IllegalArgumentException if the patch falls outside an image
        // or has zero size, so both images need the full face region.
        Bitmap src1 = Bitmap.createBitmap(image, x, y, width, height);
        float[][] m1 = MatrixMath.toMatrix(src1, 1, 2);

        src1 = Bitmap.createBitmap(image2, x, y, width, height);
        float[][] m2 = MatrixMath.toMatrix(src1, 1, 2);

        float[][] m3 = MatrixMath.difference(m1, m2);

        // Dividing by the rows and the columns turns the summed difference into a per-element
        // mean.
        double result = MatrixMath.sum(m3) / m3.length / m3[0].length;

        return result;
    }
}
