/*
 * Converts a YUV_420_888 camera Image into an ARGB_8888 Bitmap of the given width and height, one
 * pixel at a time. Each pixel reads its own luma sample and the chroma pair it shares with its 2x2
 * block.
 */
package com.drareza.capture;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

/** A YUV_420_888 camera image to an ARGB bitmap. */
public class YuvConverter {
    public Bitmap convert(Image image, int width, int height) {
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuf = planes[0].getBuffer();
        ByteBuffer uBuf = planes[1].getBuffer();
        ByteBuffer vBuf = planes[2].getBuffer();
        int yRow = planes[0].getRowStride();
        int uvRow = planes[1].getRowStride();
        int uvPixel = planes[1].getPixelStride();
        int[] argb = new int[width * height];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int y = (yBuf.get(j * yRow + i) & 0xff);
                // Chroma is subsampled by two in both directions, so pixel (5, 3) reads chroma row
                // 1, column 2, at index uvRow + 2 * uvPixel. The pixel stride lets the same
                // arithmetic read planar or interleaved chroma.
                int uvIndex = (j >> 1) * uvRow + (i >> 1) * uvPixel;
                // Chroma bytes are unsigned and centred on 128, so subtracting 128 gives a signed
                // offset for the colour formulas.
                int u = (uBuf.get(uvIndex) & 0xff) - 128;
                int v = (vBuf.get(uvIndex) & 0xff) - 128;
                int r = ColorMath.clamp((int) (y + 1.402f * v));
                int g = ColorMath.clamp((int) (y - 0.344f * u - 0.714f * v));
                int b = ColorMath.clamp((int) (y + 1.772f * u));
                argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }
}
