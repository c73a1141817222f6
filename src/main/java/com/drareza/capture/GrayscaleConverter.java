package com.drareza.capture;

/** ARGB pixels to grey (luma 0.299 R + 0.587 G + 0.114 B in every channel), alpha kept. */
public class GrayscaleConverter {
    public int[] convert(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            int y = ColorMath.clamp((int) (0.299f * r + 0.587f * g + 0.114f * b + 0.5f));
            out[i] = (p & 0xff000000) | (y << 16) | (y << 8) | y;
        }
        return out;
    }
}
