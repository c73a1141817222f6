package com.drareza.capture;

/** A filter over ARGB pixel arrays (row-major, width x height). */
public abstract class PixelFilter {
    /** Taps outside a row are left out. */
    public static final int ZERO_EDGES = 0;
    /** Taps outside a row repeat the border pixel. */
    public static final int CLAMP_EDGES = 1;
    /** Taps outside a row wrap around to the other end. */
    public static final int WRAP_EDGES = 2;

    /** Whether the alpha channel is filtered too. */
    protected boolean alpha = true;
    /** Whether colours are premultiplied by alpha while filtering. */
    protected boolean premultiplyAlpha = true;

    public abstract int[] filter(int[] src, int width, int height);
}
