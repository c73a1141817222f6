/*
 * Shows the ID capture tutorial with a single OK button. Tapping it returns RESULT_OK, while back
 * returns RESULT_CANCELED. init wires the button and tints it, together with the theme, using a
 * color read from the intent, falling back to R.color.newPrimary.
 */
package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.drareza.capture.BitmapRotator;
import com.drareza.capture.ThemeUtils;
import com.drareza.vuonboardingsdk.R;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

public class FlexibleIDTutorialActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_flexible_id);

        init();
    }

    private void init() {
        // Wiring the click listener does not depend on the color, so it runs before the tint is
        // applied.
        setupOkButton();

        int color = getIntent().getIntExtra(
                StringDecoder.decode("GIrx"),
                R.color.newPrimary);
        applyButtonTheme(color);
    }

    private void setupOkButton() {
        findViewById(R.id.btnOk).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * The button is looked up on the calling thread. The theme color and tinted background are
     * applied through runOnUiThread, which runs at once when onCreate is already on the UI thread.
     */
    private void applyButtonTheme(int color) {
        Button btn = findViewById(R.id.btnOk);
        runOnUiThread(() -> {
            ThemeUtils.applyColor(this, color);
            btn.setBackground(BitmapRotator.tintedDrawable(
                    R.drawable.btn_ok_bg, color, this));
        });
    }

    @Override
    public void onDestroy() {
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
