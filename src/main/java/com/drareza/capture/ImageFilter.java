package com.drareza.capture;

/**
 * A 3x3 convolution over grey ARGB pixels (the blue channel is the intensity); the magnitude of the response
 * is written as an opaque grey pixel. Border pixels repeat their neighbours.
 */
public class ImageFilter {
    private final float[] kernel;

    public ImageFilter(float[] kernel) {
        this.kernel = kernel;
    }

    public int[] apply(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float sum = 0;
                for (int ky = -1; ky <= 1; ky++) {
                    int yy = Math.min(height - 1, Math.max(0, y + ky));
                    for (int kx = -1; kx <= 1; kx++) {
                        int xx = Math.min(width - 1, Math.max(0, x + kx));
                        sum += kernel[(ky + 1) * 3 + (kx + 1)] * (pixels[yy * width + xx] & 0xff);
                    }
                }
                int v = ColorMath.clamp((int) Math.abs(sum));
                out[y * width + x] = 0xff000000 | (v << 16) | (v << 8) | v;
            }
        }
        return out;
    }
}
