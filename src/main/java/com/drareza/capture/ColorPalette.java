/*
 * Parses two colour strings once at construction with Color.parseColor and keeps them as packed
 * ints; only the primary colour can be read back.
 */
package com.drareza.capture;

import android.content.Context;
import android.graphics.Color;

import app.strings.StringDecoder;

public class ColorPalette {
    private final int primaryColor;
    private final int secondaryColor;
    public ColorPalette(Context context)
    {
        // Color.parseColor throws IllegalArgumentException for a string it doesn't recognise, so a
        // bad decoded value makes construction fail.
        this.primaryColor = Color.parseColor(StringDecoder.decode("G0Du4"));
        this.secondaryColor = Color.parseColor(StringDecoder.decode("G0Du1"));
    }

    public int getPrimaryColor() {
        return primaryColor;
    }
}
