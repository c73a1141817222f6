/*
 * Shows a capture error message with retry and exit buttons, tinted with a color taken from the
 * intent. Retry reports RESULT_OK, opens FlexibleIDDocumentActivity carrying this activity's
 * extras minus one key, then finishes. Exit and the back button both go through onBackPressed and
 * report RESULT_CANCELED.
 */
package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drareza.capture.BitmapRotator;
import com.drareza.capture.ThemeUtils;
import com.drareza.vuonboardingsdk.R;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

public class FlexibleIDResultFailedActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_failed_flexible_id);

        showError();
    }

    private void showError() {
        // A missing extra gives null here, which falls back to the generic unexpected-error string
        // resource.
        String message = getIntent().getStringExtra(StringDecoder.decode("GIrZ"));

        runOnUiThread(() -> {
            ((TextView) findViewById(R.id.tvErrorMessage)).setText(
                    message != null ? message : getText(R.string.se_produjo_un_error_inesperado));
        });

        setupButtons();

        int color = getIntent().getIntExtra(
                StringDecoder.decode("GIrm"),
                R.color.newPrimary);
        applyErrorColor(color);
    }

    private void setupButtons() {
        findViewById(R.id.btnRetry).setOnClickListener(v -> {
            setResult(RESULT_OK);
            Intent intent = new Intent(this, FlexibleIDDocumentActivity.class);
            // Copies every extra from the incoming intent, so the restarted capture keeps the same
            // options; the single key removed next is then absent there.
            intent.putExtras(getIntent());
            intent.removeExtra(StringDecoder.decode("GIru"));
            startActivity(intent);
            finish();
        });

        // Routing exit through onBackPressed keeps a single place that sets RESULT_CANCELED.
        findViewById(R.id.btnExit).setOnClickListener(v -> onBackPressed());
    }

    private void applyErrorColor(int color) {
        // One tinted drawable instance is built here and set as the background of both buttons.
        Drawable btnBg = BitmapRotator.tintedDrawable(R.drawable.btn_ok_bg, color, this);
        runOnUiThread(() -> {
            ThemeUtils.applyColor(this, color);
            findViewById(R.id.btnRetry).setBackground(btnBg);
            findViewById(R.id.btnExit).setBackground(btnBg);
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
