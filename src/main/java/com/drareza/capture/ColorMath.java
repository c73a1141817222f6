package com.drareza.capture;

/** Small colour arithmetic for the image filters. */
public class ColorMath {
    /** A channel value held to 0..255. */
    public static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
