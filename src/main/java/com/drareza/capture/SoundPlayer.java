/*
 * Plays instruction audio for a raw resource id by looking for a .m4a named after the resource's
 * entry name under onboarding_resources in the assets. It tries a language-and-country folder,
 * then a language folder, then a third fixed entry. If none opens, it plays the raw resource
 * itself. The player is kept in a static field and returned, and by default it releases itself
 * when playback completes. playDelayed skips the asset lookup.
 */
package com.drareza.capture;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.util.Log;

import app.strings.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public abstract class SoundPlayer {
    private static MediaPlayer player;

    private static AssetFileDescriptor openLocalizedAsset(String fileName, AssetManager assetManager) {
        // Both parts are upper-cased so folder names are matched in one case; the locale is read
        // on every call.
        String countryCode = Locale.getDefault().getCountry().toUpperCase();
        String lang = Locale.getDefault().getLanguage().toUpperCase();

        List attempts = new ArrayList();
        attempts.add(lang.concat(StringDecoder.decode("G0DuT")).concat(countryCode));
        attempts.add(lang);
        attempts.add(StringDecoder.decode("G0Duu"));

        return openFirstAvailable(fileName, assetManager, attempts, 0);

    }

    /**
     * An empty folder name looks for the file directly under onboarding_resources. A file that
     * won't open raises IOException, which is logged and turned into null so the next folder is
     * tried.
     */
    private static AssetFileDescriptor openAssetFile(String fileName, AssetManager assetManager, String pathToTest) {
        AssetFileDescriptor fd = null;
        try {
            String validPath = String.format("onboarding_resources/%s.m4a", fileName);
            if (!pathToTest.isEmpty()) {
                validPath = String.format("onboarding_resources/%s/%s.m4a", pathToTest, fileName);
            }
            fd = assetManager.openFd(validPath);
        } catch (IOException e) {
            Log.e(StringDecoder.decode("G0DuZ"), StringDecoder.decode("G0Dum"), e);
        }

        return fd;
    }

    /**
     * The recursion goes at most as deep as the attempts list, three entries here; running past
     * the end returns null.
     */
    private static AssetFileDescriptor openFirstAvailable(String fileName, AssetManager assetManager, List attempts, int index) {
        if (index >= attempts.size())
            return null;

        AssetFileDescriptor fd = openAssetFile(fileName, assetManager, (String) attempts.get(index));
        if (fd == null)
            return openFirstAvailable(fileName, assetManager, attempts, index + 1);
        else
            return fd;
    }


    public static MediaPlayer play(int res, final Context context, MediaPlayer.OnCompletionListener finishCallback, boolean trueToLeft) {
        String fileName = "";
        AssetManager assetManager = context.getAssets();
        Resources r = context.getResources();

        // getResourceEntryName throws Resources.NotFoundException for an unknown id, before any
        // playback starts.
        fileName = r.getResourceEntryName(res);

        AssetFileDescriptor fd = openLocalizedAsset(fileName, assetManager);

        try {
            if (fd != null) {
                player = new MediaPlayer();
                // The descriptor is closed as soon as setDataSource returns; prepare then blocks
                // the calling thread until the file is ready.
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
                player.prepare();
            } else
                player = MediaPlayer.create(context, res);

            // Without a caller callback the player releases itself on completion, so the returned
            // reference can't be reused after playback ends.
            if (finishCallback == null) {
                finishCallback = mediaPlayer -> {
                    mediaPlayer.release();
                };
            }

            player.setOnCompletionListener(finishCallback);
            player.setVolume(trueToLeft ? 0 : 1, !trueToLeft ? 1 : 0);
            player.start();
            Log.d("PLAYER", "SUENA");

            return player;

        } catch (IOException e) {
            // An IOException from setDataSource or prepare is logged, and the static player is
            // returned as it stands.
            Log.e(StringDecoder.decode("G0Duj"), StringDecoder.decode("G0DuE"), e);
        }

        return player;
    }

    public static MediaPlayer play(int res, final Context context, boolean trueToLeft) {
        return play(res, context, null, trueToLeft);
    }

    /**
     * Schedules a single run 500 ms later on a new Timer's background thread, where the raw
     * resource is created and started directly.
     */
    public static void playDelayed(final int res, final Context context) {

        Timer timer = new Timer();
        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                MediaPlayer mPlayer = MediaPlayer.create(context, res);
                mPlayer.start();
            }
        };
        timer.schedule(t, 500);

    }

}
