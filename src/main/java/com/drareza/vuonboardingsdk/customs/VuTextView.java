/*
 * Swaps the text view's typeface for a .ttf font shipped in the onboarding_resources asset folder.
 * Each constructor applies it after the superclass has processed attributes, so it wins over a
 * typeface from XML or style.
 */
package com.drareza.vuonboardingsdk.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VuTextView extends AppCompatTextView {

    public VuTextView(Context context){
        super(context);
        applyCustomFont();
    }
    public VuTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        applyCustomFont();
    }
    public VuTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        applyCustomFont();
    }

    // Uses the last .ttf font found in the onboarding assets, if any
    private void applyCustomFont(){
        // No font loading happens in the layout editor preview.
        if (!isInEditMode()) {
        // An exception from listing or loading is caught, and the existing typeface stays.
        try {
            String filename = null;
            String[] filelist = getContext().getAssets().list("onboarding_resources");
            for (String s : filelist) {
                // The extension check ignores case, and the last matching name in the listing is
                // kept.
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
