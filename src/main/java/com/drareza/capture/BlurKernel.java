package com.drareza.capture;

/** A convolution kernel: width x height weights, row-major. */
public class BlurKernel {
    private final int width;
    private final int height;
    private final float[] data;

    public BlurKernel(int width, int height, float[] data) {
        this.width = width;
        this.height = height;
        this.data = data.clone();
    }

    /** The weights, copied into the given array when it is large enough, else into a new one. */
    public float[] getKernelData(float[] out) {
        if (out == null || out.length < data.length)
            out = new float[data.length];
        System.arraycopy(data, 0, out, 0, data.length);
        return out;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
