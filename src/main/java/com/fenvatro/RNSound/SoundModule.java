/*
 * Holds one Android MediaPlayer per numeric key in a map that every method shares. prepare must
 * come first: it resolves the name to a player and stores it under the key, and the other methods
 * look the key up and do nothing, or report a fallback, when it is absent. release removes and
 * frees a player. Times cross the bridge in seconds and are converted to and from the milliseconds
 * MediaPlayer uses.
 */
package com.fenvatro.RNSound;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.strings.StringDecoder;

/**
 * The sound module that SoundPackage serves: JavaScript prepares a sound (a raw resource name, a file path or a
 * URL) under a numeric key, then plays, pauses, stops, seeks and releases it. Callbacks get an error map (code and
 * message) or null first, then the values.
 */
public class SoundModule extends ReactContextBaseJavaModule {
    /** The module name the package serves it under. */
    static final String NAME = StringDecoder.decode("GI3h");

    /**
     * Keyed by the boxed Double that JavaScript passes; lookups use Double.equals, so the same
     * numeric value must be sent back.
     */
    private final Map<Double, MediaPlayer> players = new HashMap<>();

    public SoundModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    private static WritableMap error(int code, String message) {
        WritableMap e = Arguments.createMap();
        e.putInt("code", code);
        e.putString("message", message);
        return e;
    }

    private MediaPlayer createPlayer(String fileName) {
        ReactApplicationContext context = getReactApplicationContext();
        // Looks first for a raw resource by name; getIdentifier returns 0 when none exists, so
        // "beep" can match res/raw/beep, while "/sdcard/beep.mp3" falls through to the next check.
        int res = context.getResources().getIdentifier(fileName, "raw", context.getPackageName());
        if (res != 0)
            return MediaPlayer.create(context, res);
        // A file path must exist on disk, while http and https URLs are tried without a check;
        // prepare() is synchronous, so a URL blocks the calling thread until the player is ready.
        if (new File(fileName).exists() || fileName.startsWith("http://") || fileName.startsWith("https://")) {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
                player.setDataSource(context, Uri.parse(fileName));
                player.prepare();
                return player;
            } catch (Exception e) {
                // Frees the native player when setup or prepare fails, so a bad path does not leak
                // it.
                player.release();
                return null;
            }
        }
        return null;
    }

    @ReactMethod
    public void prepare(String fileName, Double key, ReadableMap options, Callback callback) {
        MediaPlayer player = createPlayer(fileName);
        if (player == null) {
            callback.invoke(error(-1, "resource not found"), null);
            return;
        }
        // Frees any player already under this key before storing the new one; if creation failed
        // above, the old player is kept.
        release(key);
        players.put(key, player);
        WritableMap props = Arguments.createMap();
        // Milliseconds to seconds: 2500 ms gives 2.5.
        props.putDouble("duration", player.getDuration() * .001);
        callback.invoke(null, props);
    }

    @ReactMethod
    public void play(Double key, Callback callback) {
        MediaPlayer player = players.get(key);
        if (player == null) {
            if (callback != null)
                callback.invoke(false);
            return;
        }
        // An already playing sound returns without calling back and keeps the listeners from the
        // earlier play call.
        if (player.isPlaying())
            return;
        player.setOnCompletionListener(mp -> {
            // A looping sound never reports completion through this callback.
            if (!mp.isLooping() && callback != null)
                callback.invoke(true);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (callback != null)
                callback.invoke(false);
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        player.start();
    }

    @ReactMethod
    public void pause(Double key, Callback callback) {
        MediaPlayer player = players.get(key);
        if (player != null && player.isPlaying())
            player.pause();
        // Called back even when the key is unknown or nothing was playing.
        if (callback != null)
            callback.invoke();
    }

    @ReactMethod
    public void stop(Double key, Callback callback) {
        MediaPlayer player = players.get(key);
        // Only a playing sound is rewound; a paused one keeps its position.
        if (player != null && player.isPlaying()) {
            player.pause();
            player.seekTo(0);
        }
        if (callback != null)
            callback.invoke();
    }

    @ReactMethod
    public void release(Double key) {
        // Removing first makes a second release of the same key a no-op.
        MediaPlayer player = players.remove(key);
        if (player != null) {
            player.reset();
            player.release();
        }
    }

    @ReactMethod
    public void setVolume(Double key, Float left, Float right) {
        MediaPlayer player = players.get(key);
        if (player != null)
            player.setVolume(left, right);
    }

    @ReactMethod
    public void setLooping(Double key, Boolean looping) {
        MediaPlayer player = players.get(key);
        if (player != null)
            player.setLooping(looping);
    }

    @ReactMethod
    public void setCurrentTime(Double key, Float seconds) {
        MediaPlayer player = players.get(key);
        if (player != null)
            player.seekTo(Math.round(seconds * 1000));
    }

    @ReactMethod
    public void getCurrentTime(Double key, Callback callback) {
        MediaPlayer player = players.get(key);
        if (player == null) {
            // An unknown key reports -1 seconds and not playing.
            callback.invoke(-1, false);
            return;
        }
        // Position goes back in seconds, 1500 ms as 1.5, along with the playing state.
        callback.invoke(player.getCurrentPosition() * .001, player.isPlaying());
    }
}
