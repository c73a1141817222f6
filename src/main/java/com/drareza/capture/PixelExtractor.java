package com.drareza.capture;

import android.graphics.Bitmap;

/** The ARGB pixels of a bitmap, row by row. */
public class PixelExtractor {
    public static int[] extract(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }
}
