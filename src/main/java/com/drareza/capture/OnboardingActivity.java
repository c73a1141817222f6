/*
 * Base activity for onboarding screens. It tracks leaving through static flags, caps the font
 * scale on small screens and holds a result launcher. onCreate installs onActionRequested in a
 * CallbackHolder. onStop restores the font scale and calls notifyLeaving, which runs that action
 * if the window had lost focus. A back press is excluded: onBackPressed marks it, and the focus
 * loss that follows is recorded as still focused. The static fields are shared by every instance
 * of every subclass.
 */
package com.drareza.capture;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.drareza.vuonboardingsdk.R;

import app.strings.StringDecoder;

public abstract class OnboardingActivity extends AppCompatActivity {
    /**
     * Holds the device font scale saved before the first cap. 0 means nothing is saved yet, so
     * later caps keep the first value.
     */
    private static float originalFontScale;

    public static boolean resumedFromPause;
    public static boolean hasWindowFocus;
    public static boolean backPressed;

    protected CallbackHolder actionHolder;
    /**
     * Created as a field so that registration happens before the activity starts, as the Activity
     * Result API requires.
     */
    protected final ActivityResultHelper resultLauncher = ActivityResultHelper.create(this);

    private void applyFontScale(float fontScale) {
        int size = getScreenSizeClass();
        Configuration configuration = getResources().getConfiguration();

        if (size == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            // The scale only shrinks. For example, a system scale of 1.3 becomes 1.15 and 1.3 is
            // saved, while 1.0 is left alone.
            if (configuration.fontScale > fontScale) {
                if (originalFontScale == 0) {
                    originalFontScale = configuration.fontScale;
                }

                configuration.fontScale = fontScale;
                getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            }
        }
    }

    private void clearPauseFlag() {
        if (resumedFromPause) {
            resumedFromPause = false;
        }
    }

    private int getScreenSizeClass() {
        // Masks screenLayout down to its size class: small, normal, large or xlarge.
        return getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    private void restoreFontScale() {
        if (getScreenSizeClass() != Configuration.SCREENLAYOUT_SIZE_SMALL) {
            return;
        }

        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = originalFontScale;

        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    // Set orientation of activity.
    protected void setPortrait(boolean value) {
        // true requests portrait, and false requests landscape in either direction, following the
        // user's rotation setting.
        int value2 = value ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;

        if (value2 != getResources().getConfiguration().orientation) {
            setRequestedOrientation(value2);
        }
    }

    // Run the pending action when the activity is left without window focus.
    public void notifyLeaving() {
        if (!hasWindowFocus) {
            // Marks that the activity went away while unfocused, and onStart clears the mark on
            // return.
            resumedFromPause = true;
            actionHolder.run();
        }
    }

    protected abstract void onActionRequested();

    // Show Toast for inputted message or default message.
    protected void showStorageToast() {
        String message = getIntent().getStringExtra(getString(R.string.STORAGE_NEEDED_MESSAGE));

        if (message == null) {
            message = StringDecoder.decode("G0DuD");
        }

        Context context = new ContextThemeWrapper(this, R.style.DialogCustom);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        super.onBackPressed();
    }

    // When activity starts create and set action for CallbackHolder.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionHolder = new CallbackHolder();
        actionHolder.setAction(this::onActionRequested);

        applyFontScale(1.15f);
    }

    @Override
    protected void onStart() {
        clearPauseFlag();
        super.onStart();
    }

    // When activity stops restore FontScale to original and call notifyLeaving method.
    @Override
    protected void onStop() {
        super.onStop();
        restoreFontScale();
        notifyLeaving();
    }

    // Determine state of activity by hasFocus value.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        hasWindowFocus = hasFocus;
        // Example: a back press sets backPressed, and the next focus loss clears it and keeps
        // hasWindowFocus true, so the onStop that follows does not run the action.
        if (backPressed) {
            if (!hasFocus) {
                backPressed = false;
                hasWindowFocus = true;
            }
        }

        super.onWindowFocusChanged(hasFocus);
    }
}
