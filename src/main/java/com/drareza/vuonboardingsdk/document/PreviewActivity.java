/*
 * Shows a captured image full-screen and asks the user to confirm it. The image is decoded from a
 * base64 intent extra, or from the session output path when that extra is absent. The dialog
 * texts, the next label and the bottom bar colour can be overridden through intent extras. Either
 * dialog answer ends with RESULT_OK and a boolean extra set to true or false. onActionRequested
 * ends with RESULT_CANCELED, and the back key is ignored.
 */
package com.drareza.vuonboardingsdk.document;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.capture.OnboardingActivity;
import com.drareza.capture.OnboardingSession;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

/**
 *
 * Activity used to confirm and preview the document image.
 *
 */
public class PreviewActivity extends OnboardingActivity {

    private ImageView previewImage;
    private ImageButton nextButton;
    private TextView nextTextView;
    private LinearLayout bottomLayout;
    /**
     * These starting values are replaced in onCreate by the intent-or-resource lookups.
     */
    private String title = StringDecoder.decode("G0st");
    private String message;
    private String positiveLabel = StringDecoder.decode("G0sG");
    private String negativeLabel = StringDecoder.decode("G0sT");
    private String backgroundColor;

    /**
     * Cancels the preview with an empty intent and RESULT_CANCELED.
     */
    @Override
    protected void onActionRequested() {

        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.vu_activity_preview);
        // Portrait mode is passed to setPortrait and switches the image to CENTER_INSIDE, so the
        // whole picture fits the view.
        setPortrait(getIntent().getBooleanExtra(getString(R.string.ENABLE_PORTRAIT_MODE),false));

        if (getIntent().getBooleanExtra(getString(R.string.ENABLE_PORTRAIT_MODE),false))
            ((ImageView) findViewById(R.id.iv_preview)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Intent intent = getIntent();
        String preview = intent.getStringExtra(StringDecoder.decode("G0sm"));

        // The fallback value is decoded as base64 in the same way as the extra.
        if (preview == null) {
            preview = OnboardingSession.getInstance().getOutputPath();
        }

        message = OnboardingUtils.getIntentString(intent, StringDecoder.decode("G0sj"), getString(R.string.PREVIEW_CONFIRMATION_MESSAGE), getString(R.string.PREVIEW_CONFIRMATION_TEXT));

        String nextButtonText = OnboardingUtils.getIntentString(intent, StringDecoder.decode("G0sE"), getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), getString(R.string.TUTORIAL_NEXT_BUTTON_TEXT));

        // The colour string goes to Color.parseColor, which throws IllegalArgumentException for
        // text that is not a colour it accepts, such as "#RRGGBB".
        backgroundColor = OnboardingUtils.getIntentString(intent, getResources().getString(R.string.color), getString(R.string.COLOR_HEX), getString(R.string.COLOR));

        title = OnboardingUtils.getIntentString(intent, StringDecoder.decode("G0sD"), getString(R.string.PREVIEW_CONFIRMATION_TITLE));

        positiveLabel = OnboardingUtils.getIntentString(intent, StringDecoder.decode("G0sM"), getString(R.string.YES_PREVIEW_LABEL), getString(R.string.YES_PREVIEW_TEXT));

        negativeLabel = OnboardingUtils.getIntentString(intent, StringDecoder.decode("G0sY"), getString(R.string.NO_PREVIEW_LABEL), getString(R.string.NO_PREVIEW_TEXT));

        bottomLayout = (LinearLayout) findViewById(R.id.linearLayout_bottom);
        previewImage = (ImageView) findViewById(R.id.iv_preview);
        nextButton = (ImageButton) findViewById(R.id.next);
        nextTextView = (TextView) findViewById(R.id.tv_next);
        bottomLayout.setBackgroundColor(Color.parseColor(backgroundColor));

        // The icon button and the text label open the same dialog. Only one of them is made
        // visible.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });

        nextTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });

        // BitmapFactory.decodeByteArray returns null for bytes that are not an image, which leaves
        // the view empty.
        byte[] decodedStringProcessed = Base64.decode(preview, Base64.DEFAULT);
        Bitmap decodedByteProcessed = BitmapFactory.decodeByteArray(decodedStringProcessed, 0, decodedStringProcessed.length);
        previewImage.setImageBitmap(decodedByteProcessed);

        // A next label that differs from the default constant replaces the icon button with a text
        // label showing that text.
        if (nextButtonText != null && !nextButtonText.equals(StringDecoder.decode("G0sz"))) {
            nextButton.setVisibility(View.GONE);
            nextTextView.setVisibility(View.VISIBLE);
            nextTextView.setText(nextButtonText);
        }
    }

    /**
     * Both answers finish with RESULT_OK. The caller tells them apart by the boolean extra, which
     * is true for the positive answer and false for the negative one.
     */
    private void showConfirmDialog(){
        new MessageDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveText(positiveLabel)
                .setNegativeText(negativeLabel)
                .setOnPositiveListener(() -> {
                    Intent data = new Intent();
                    data.putExtra(StringDecoder.decode("G0su"), true);
                    setResult(RESULT_OK, data);
                    finish();
                })
                .setOnNegativeListener(() -> {
                    Intent data = new Intent();
                    data.putExtra(StringDecoder.decode("G0sZ"), false);
                    setResult(RESULT_OK, data);
                    finish();
                })
                .build()
                .show();
    }

    /**
     * With back ignored, the screen is left only through the dialog or onActionRequested.
     */
    @Override
    public void onBackPressed() {
        // back is disabled
    }

    @Override
    public void onResume() {

        // In each lifecycle callback, ActivityLifecycleHelper is notified before the superclass
        // method runs.
        ActivityLifecycleHelper.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onPause() {

        ActivityLifecycleHelper.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {

        ActivityLifecycleHelper.onActivityDestroyed(this);
        super.onDestroy();
    }


}
