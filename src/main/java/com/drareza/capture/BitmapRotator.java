package com.drareza.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.core.content.ContextCompat;

/** Frame and bitmap helpers of the capture screens: camera frames to bitmaps, rotation, light checks. */
public class BitmapRotator {

    /** A camera frame (NV21) converted to ARGB, ready to be copied into a bitmap of its size. */
    public static class Frame {
        private final int[] argb;
        private final int width;
        private final int height;

        Frame(int[] argb, int width, int height) {
            this.argb = argb;
            this.width = width;
            this.height = height;
        }

        public void copyTo(Bitmap bitmap) {
            bitmap.setPixels(argb, 0, width, 0, 0, width, height);
        }
    }

    /** Converts an NV21 preview frame (Y plane, then interleaved V/U at half resolution) to ARGB. */
    public static Frame convertFrame(Context context, int width, int height, byte[] nv21) {
        int[] out = new int[width * height];
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++) {
                int y = (0xff & nv21[j * width + i]) - 16;
                if (y < 0)
                    y = 0;
                if ((i & 1) == 0 && uvp + 1 < nv21.length) {
                    v = (0xff & nv21[uvp++]) - 128;
                    u = (0xff & nv21[uvp++]) - 128;
                }
                int y1192 = 1192 * y;
                int r = Math.max(0, Math.min(262143, y1192 + 1634 * v));
                int g = Math.max(0, Math.min(262143, y1192 - 833 * v - 400 * u));
                int b = Math.max(0, Math.min(262143, y1192 + 2066 * u));
                out[j * width + i] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return new Frame(out, width, height);
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        if (bitmap == null || degrees % 360 == 0)
            return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A base64 image (as the captures store them); null for null, empty or undecodable text. */
    public static Bitmap decodeBitmap(String base64) {
        if (base64 == null || base64.isEmpty())
            return null;
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The drawable resource tinted with the colour. */
    public static Drawable tintedDrawable(int resId, int color, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null)
            return null;
        drawable = drawable.mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * Maps a source frame onto a destination of another size, rotated by a multiple of 90 degrees about the
     * centre; with maintainAspectRatio one scale for both axes (the larger, so the destination is filled).
     */
    public static Matrix getTransformationMatrix(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                                 int applyRotation, boolean maintainAspectRatio) {
        Matrix matrix = new Matrix();
        if (applyRotation != 0) {
            matrix.postTranslate(-srcWidth / 2.0f, -srcHeight / 2.0f);
            matrix.postRotate(applyRotation);
        }
        boolean transpose = (Math.abs(applyRotation) + 90) % 180 == 0;
        int inWidth = transpose ? srcHeight : srcWidth;
        int inHeight = transpose ? srcWidth : srcHeight;
        if (inWidth != dstWidth || inHeight != dstHeight) {
            float scaleX = dstWidth / (float) inWidth;
            float scaleY = dstHeight / (float) inHeight;
            if (maintainAspectRatio) {
                float scale = Math.max(scaleX, scaleY);
                matrix.postScale(scale, scale);
            } else {
                matrix.postScale(scaleX, scaleY);
            }
        }
        if (applyRotation != 0) {
            matrix.postTranslate(dstWidth / 2.0f, dstHeight / 2.0f);
        }
        return matrix;
    }

    /** Mean brightness (0..255) of every fourth pixel in each direction. */
    public static int brightness(Bitmap bitmap) {
        long sum = 0;
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                int p = bitmap.getPixel(x, y);
                sum += (299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000;
                count++;
            }
        }
        return count == 0 ? 0 : (int) (sum / count);
    }

    /** The image is darker than the threshold (mean brightness 0..255). */
    public static boolean isDark(Bitmap bitmap, int threshold) {
        return bitmap != null && brightness(bitmap) < threshold;
    }

    /** More than threshold per cent of the sampled pixels are near white (a reflection). */
    public static boolean isGlared(Bitmap bitmap, int threshold) {
        if (bitmap == null)
            return false;
        int bright = 0;
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                int p = bitmap.getPixel(x, y);
                if (Color.red(p) >= 245 && Color.green(p) >= 245 && Color.blue(p) >= 245)
                    bright++;
                count++;
            }
        }
        return count > 0 && bright * 100 > threshold * count;
    }
}
