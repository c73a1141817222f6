/*
 * Static helpers for capture screens: power-of-two downsampling when decoding bitmaps, typed reads
 * of intent extras under several keys, emulator detection and pausing a media player.
 */
package com.drareza.vuonboardingsdk.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;

import com.drareza.capture.EmulatorDetector2;

import app.strings.StringDecoder;

import java.io.IOException;
import java.io.InputStream;

public class OnboardingUtils {

    /**
     * Doubles the sample size while both halved sides, divided by it, stay at or above the
     * request. For 4000x3000 and a 1000x750 request, the halves are 2000x1500. Sizes 1 and 2 pass,
     * and at 4 the check 500 < 1000 stops the loop, so 4 is returned and the decoded image is
     * 1000x750.
     */
    public static int calculateSize(BitmapFactory.Options options,
                                    int reqWidth,
                                    int reqHeight) {
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeBitmapStream(InputStream inputStream,
                                            int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only the bounds. The stream must then reset to its start, as a
        // ByteArrayInputStream can, or the IOException becomes a RuntimeException.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        options.inSampleSize = calculateSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        try {
            inputStream.reset();
        } catch (IOException e) {
            throw new RuntimeException(StringDecoder.decode("GIFW"));
        }
        return BitmapFactory.decodeStream(inputStream, null, options);
    }

    public static boolean getIntentBoolean(Intent intent, boolean data_default, String... values) {
        return (boolean) getIntentObject(intent, data_default, values);
    }

    public static int getIntentInt(Intent intent, int data_default, String... values) {
        return (int) getIntentObject(intent, data_default, values);
    }

    /**
     * Keys are tried in order. The first present key holding a String, Boolean or Integer wins,
     * and a present key of another type is skipped. The typed wrappers cast the result, so a
     * String found by getIntentBoolean throws ClassCastException.
     */
    public static Object getIntentObject(Intent intent, Object data_default, String... values) {
        for (String key : values)
            if (intent.hasExtra(key)) {
                if (intent.getExtras().get(key) instanceof String)
                    return intent.getStringExtra(key);
                if (intent.getExtras().get(key) instanceof Boolean)
                    return intent.getBooleanExtra(key, (Boolean) data_default);
                if (intent.getExtras().get(key) instanceof Integer)
                    return intent.getIntExtra(key, (Integer) data_default);
            }
        return data_default;
    }

    public static String getIntentString(Intent intent, String data_default, String... values) {
        return (String) getIntentObject(intent, data_default, values);
    }

    public static boolean isEmulator() {
        return EmulatorDetector2.create()
                .setDebug(true)
                .isEmulator();
    }

    public static void stopAudio(MediaPlayer mediaPlayer) {
        // pause keeps the playback position, and a null or idle player is left untouched.
        if (mediaPlayer != null)
            if (mediaPlayer.isPlaying())
                mediaPlayer.pause();
    }
}
