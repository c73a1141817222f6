/*
 * Shows a static tutorial with four recommendation texts and a continue button. onCreate sets the
 * layout, wires the continue button to return RESULT_OK with a decoded boolean extra set to true,
 * recolors the button from the intent, and finally calls bindTexts so intent-supplied texts
 * replace the layout defaults. Backing out through onActionRequested returns RESULT_CANCELED
 * instead.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drareza.capture.OnboardingActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

public class StaticTutorialActivity extends OnboardingActivity {
    private Button continueButton;

    // Try to set text if text string is not null.
    private void setTextIfPresent(TextView TextView, String text) {
        if (text != null) {
            TextView.setText(text);
        }
    }

    /**
     * Each text is resolved by OnboardingUtils.getIntentString from a decoded string and two
     * string resource keys; when it yields null the view keeps its layout text.
     */
    private void bindTexts()
    {
        Intent intent = getIntent();
        setTextIfPresent(
            (TextView) findViewById(R.id.clearBackgroundRecommendation),
            OnboardingUtils.getIntentString(
                intent,
                StringDecoder.decode("GIot"),
                getString(R.string.CLEAR_BACKGROUND_INSTRUCTION_MESSAGE),
                getString(R.string.CLEAR_BACKGROUND_RECOMMENDATION)
            )
        );
        setTextIfPresent(
            (TextView) findViewById(R.id.lightEnvironmentRecommendation),
            OnboardingUtils.getIntentString(
                intent,
                StringDecoder.decode("GIoG"),
                getString(R.string.LIGHT_ENVIRONMENT_INSTRUCTION_MESSAGE),
                getString(R.string.LIGHT_ENVIRONMENT_RECOMMENDATION)
            )
        );
        setTextIfPresent(
            (TextView) findViewById(R.id.clearFaceRecommendation),
            OnboardingUtils.getIntentString(
                intent,
                StringDecoder.decode("GIoT"),
                getString(R.string.CLEAR_FACE_INSTRUCTION_MESSAGE),
                getString(R.string.CLEAR_FACE_RECOMMENDATION)
            )
        );
        setTextIfPresent(
            (TextView) findViewById(R.id.centerMobileInstructionMessage),
            OnboardingUtils.getIntentString(
                intent,
                StringDecoder.decode("GIou"),
                getString(R.string.CENTER_MOBILE_INSTRUCTION_MESSAGE),
                getString(R.string.CENTER_MOBILE_RECOMMENDATION)
            )
        );
        // The continue button's label is set here too, after onCreate has already attached its
        // click listener.
        setTextIfPresent(
            (TextView) findViewById(R.id.button_continue),
            OnboardingUtils.getIntentString(
                intent,
                StringDecoder.decode("GIoZ"),
                getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL),
                getString(R.string.TUTORIAL_NEXT_BUTTON_TEXT)
            )
        );
    }

    @Override
    protected void onActionRequested() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vu_activity_static_tutorial);

        continueButton = findViewById(R.id.button_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Continuing returns RESULT_OK with the decoded boolean extra set to true, then
                // closes the screen.
                Intent result = new Intent();
                result.putExtra(StringDecoder.decode("GIoGt"), true);
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });

        // get button color from intent or use default
        Intent intent = getIntent();
        String colorFromIntent = OnboardingUtils.getIntentString(
            intent,
            StringDecoder.decode("GIom"),
            getString(R.string.COLOR_HEX),
            getString(R.string.COLOR)
        );
        // The button is recolored only when the resolved value differs from the same decoded
        // string passed as the lookup's second argument; any other value goes to Color.parseColor,
        // which throws IllegalArgumentException on text it cannot parse.
        if (!colorFromIntent.equals(StringDecoder.decode("GIom"))){
            findViewById(R.id.button_continue).setBackgroundColor(
                Color.parseColor(
                    colorFromIntent
                )
            );
        }

        // Runs after the listener and color are in place, so only the continue button's text
        // changes here.
        bindTexts();
    }

    @Override
    public void onDestroy() {
        // ActivityLifecycleHelper hears of each lifecycle callback before the superclass, as in
        // onCreate.
        ActivityLifecycleHelper.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ActivityLifecycleHelper.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityLifecycleHelper.onActivityResumed(this);
        super.onResume();
    }
}
