package com.drareza.capture;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** Bitmaps to the base64 JPEG text the SDK stores and sends, and plain resizing and rotating. */
public class BitmapUtils2 {
    public static String encode(Bitmap bitmap, int quality) {
        if (bitmap == null)
            return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String encode(Bitmap bitmap) {
        return encode(bitmap, 100);
    }

    public static String toBase64(Bitmap bitmap) {
        return encode(bitmap, 90);
    }

    /** Scaled so that its longer side is at most maxSize, aspect kept. */
    public static Bitmap resize(Bitmap bitmap, int maxSize) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize <= 0 || longer <= maxSize)
            return bitmap;
        float scale = maxSize / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Scaled to the given width, aspect kept. */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        if (width <= 0 || bitmap.getWidth() == width)
            return bitmap;
        int height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Rotated by a number of quarter turns (a camera frame rotation 0..3). */
    public static Bitmap rotate(Bitmap bitmap, int quarterTurns) {
        return BitmapRotator.rotate(bitmap, quarterTurns * 90f);
    }
}
