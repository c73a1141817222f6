/*
 * Replaces the button's typeface with a .ttf font bundled in the onboarding_resources asset
 * folder. Each constructor runs the same loader after the superclass has applied its attributes,
 * so the bundled font takes precedence over a typeface set in XML or style.
 */
package com.drareza.vuonboardingsdk.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class VuButton extends AppCompatButton {

    public VuButton(Context context){
        super(context);
        applyCustomFont();
    }
    public VuButton(Context context, AttributeSet attrs){
        super(context, attrs);
        applyCustomFont();
    }
    public VuButton(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        applyCustomFont();
    }

    // Uses the last .ttf font found in the onboarding assets, if any
    private void applyCustomFont(){
        // The layout editor preview keeps the default typeface and reads no assets.
        if (!isInEditMode()) {
            // Any exception from listing or loading the font leaves the current typeface
            // unchanged.
            try {
                String filename = null;
                String[] filelist = getContext().getAssets().list("onboarding_resources");
                // A later match replaces an earlier one, so with several fonts the last listed
                // wins: a.ttf then b.TTF picks b.TTF.
                for (String s : filelist) {
                    int p = s.toLowerCase().lastIndexOf(".");
                    String ext = s.substring(p + 1);
                    if (ext.equalsIgnoreCase("ttf"))
                        filename = s;
                }
                if (filename != null && !filename.isEmpty()) {
                    Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "onboarding_resources/" + filename);
                    this.setTypeface(tf);
                }
            }
            catch (Exception e) {

            }
        }
    }
}
