/*
 * Judges whether a bitmap is in focus by measuring how wide its edges are. isSharp can crop to the
 * central half in each dimension. It then passes the pixels through GrayscaleConverter,
 * GaussianBlur and a 3x3 kernel, and finally through measureBlur, whose percentage must exceed
 * sharpnessThreshold.
 */
package com.drareza.capture;

import android.graphics.Bitmap;

import androidx.constraintlayout.core.widgets.Rectangle;

public abstract class ImageUtils {

    /**
     * This value is mutable and shared by all callers, and it is compared with measureBlur's
     * percentage rather than a 0 to 1 fraction.
     */
    public static float sharpnessThreshold = 0.8f;

    public static float measureBlur(Bitmap value, int brightThreshold) {
        int width = value.getWidth();
        int height = value.getHeight();
        int count = 0;
        int blurWidth = 0;

        for (int y = 0; y < height; y++) {
            int pos = -1;

            for (int x = 0; x < width; x++) {
                int pixelColor = value.getPixel(x, y);
                // Only the lowest 8 bits, the blue channel, are read, and in a gray image all
                // channels match.
                int pixel = pixelColor & 255;

                // pos is the last x in this row with a zero value, and the first drop after a rise
                // from it ends an edge.
                if (pos >= 0 && x > pos) {
                    int color = value.getPixel(x - 1, y) & 255;

                    if (pixel < color) {
                        // Example: with threshold 100, the row 0,0,50,120,80 sets pos to 1, and at
                        // x=4 the drop from 120 adds a width of 4-1-1=2.
                        if (color >= brightThreshold) {
                            count++;
                            blurWidth = blurWidth + (x - pos - 1);
                        }

                        pos = -1;
                    }
                }

                // This is checked after the drop test, so a zero pixel both closes the previous
                // edge and starts a new one.
                if (pixel == 0) {
                    pos = x;
                }
            }
        }

        if (count != 0) {
            int blurAvg = blurWidth / count;
            float avg = (float) blurAvg / (float) width;
        }

        // The result is the integer average edge width as a percentage of the row width. For
        // example, blurWidth 9, count 2 and width 200 give 4/200*100 = 2.0.
        return (float) (blurWidth / count) / (float) width * 100f;
    }

    public static Bitmap cropCenter(Bitmap value) {
        Rectangle rect = ImageUtils.centerRect(value);
        return Bitmap.createBitmap(value, rect.x, rect.y, rect.width, rect.height);
    }

    public static boolean isSharp(Bitmap bitmap, int threshold, boolean isThreshold) {

        Bitmap value = (isThreshold == true) ? cropCenter(bitmap) : bitmap;

        int width = value.getWidth();
        int height = value.getHeight();
        int[] inPixels = PixelExtractor.extract(value);
        GrayscaleConverter converter = new GrayscaleConverter();
        int[] outPixels2 = converter.convert(inPixels, width, height);
        GaussianBlur gaussianBlur = new GaussianBlur();
        gaussianBlur.setRadius(5.0f);
        int[] out = gaussianBlur.filter(outPixels2, width, height);

        // The kernel takes the left column minus the right column with weights 1, 2, 1, so it
        // responds to horizontal changes in brightness.
        float edgeLaplace[] = new float[]
                {
                        1f, 0f, -1f,
                        2f, 0f, -2f,
                        1f, 0f, -1f
                };

        ImageFilter imageFilter = new ImageFilter(edgeLaplace);
        int[] outPixels = imageFilter.apply(out, width, height);

        // RGB_565 keeps only 5 or 6 bits per channel, so the values read back are coarse.
        Bitmap outputImage = Bitmap.createBitmap(outPixels, 0, width, width, height, Bitmap.Config.RGB_565);

        boolean isSharp = false;
        try {
            float sharpness = measureBlur(outputImage, threshold);
            isSharp = sharpness > sharpnessThreshold;
        } catch (Exception e) {
            // A failed measurement counts as not sharp.
        }

        return isSharp;
    }

    public static Rectangle centerRect(Bitmap value) {
        int w = value.getWidth();
        int h = value.getHeight();
        Rectangle rect = new Rectangle();
        // Example: a 400x300 bitmap gives x 100, y 75, width 200 and height 150.
        rect.setBounds(w / 4, h / 4, w / 2, h / 2);
        return rect;
    }
}
