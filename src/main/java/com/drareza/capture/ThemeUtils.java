package com.drareza.capture;

import android.app.Activity;

/** Applies the capture's theme colour to the screen's bars. */
public class ThemeUtils {
    public static void applyColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
        activity.getWindow().setNavigationBarColor(color);
    }
}
