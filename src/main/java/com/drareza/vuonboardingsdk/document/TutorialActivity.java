/*
 * Shows one tutorial screen in the onboarding flow and returns the user's choice to the caller
 * through the activity result. onCreate reads every setting from the launching intent: bar colour,
 * title, description, next-button label, close-button visibility, orientation and a help image
 * name. It then shows the image from the app assets, or a bundled drawable when the asset cannot
 * be opened. After that it checks a runtime permission, requesting it through
 * showRequestPermissionRationale and a Snackbar, and onRequestPermissionsResult finishes the
 * screen when the permission is refused. onResume applies the portrait or landscape setting from
 * the same orientation extra.
 */
package com.drareza.vuonboardingsdk.document;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.OnboardingActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

import java.io.IOException;
import java.io.InputStream;

public class TutorialActivity extends OnboardingActivity {
    private ImageView closeButton;

    /**
     * Builds the asset path from the decoded format and the given name. Returns null when
     * AssetManager.open throws, so callers use null to mean the asset is missing.
     */
    private InputStream openAsset(String imageFileName) {
        final String FORMAT_STR = StringDecoder.decode("G0se");
        String file = String.format(FORMAT_STR, imageFileName);

        // try to load the file to process whether inputStream exists.
        InputStream inputStream = null;
        AssetManager assetManager = TutorialActivity.this.getAssets();
        try {
            inputStream = assetManager.open(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    private void loadGif(String fileName, InputStream inputStream, int defaultSrc) {
        if (inputStream != null) {
            try {
                Glide
                        .with(this)
                        .load(Uri.parse(String.format("file:///android_asset/onboarding_resources/%s", fileName)))
                        .into((ImageView) findViewById(R.id.tutorial_gif));
                // Returning here skips the default drawable, so the default is only loaded when
                // the asset branch did not run or threw.
                return;
            } catch (Exception e) {
                // fall back to the default resource below
            }
        }
        // load default resource if asset file can not be shown
        if (defaultSrc > 0) {
            Glide
                    .with(this)
                    .load(defaultSrc)
                    .into((ImageView) findViewById(R.id.tutorial_gif));
        }
    }

    private void showHelpImage(String imageFileName) {
        int defaultResource;
        // The choice between the two bundled drawables depends only on whether the file name
        // contains the decoded substring. It decides nothing about which asset is opened.
        if (imageFileName.contains(StringDecoder.decode("G0sK"))) {
            // bundled image used when the image asset can not be shown
            defaultResource = R.drawable.front_help;
        } else {
            defaultResource = R.drawable.back_help;
        }

        InputStream inputStream = openAsset(imageFileName);
        loadGif(imageFileName, inputStream, defaultResource);
    }

    private void checkCameraPermission() {
        if (ActivityCompat.checkSelfPermission(this, StringDecoder.decode("G0stt"))
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {
        final String permission = StringDecoder.decode("G0stG");
        final String[] permissions = new String[]{permission};

        // When no rationale is needed, the system dialog is requested at once. Request code 2 must
        // match the check in onRequestPermissionsResult.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }

        final Activity thisActivity = this;

        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View view) {
                ActivityCompat.requestPermissions(thisActivity, permissions, 2);
            }
        };

        // The indefinite Snackbar stays until its OK action is pressed, which then makes the same
        // request with code 2.
        Snackbar.make(getWindow().getDecorView(), R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, listener)
                .show();
    }

    @Override
    protected void onActionRequested() {
        // Sets RESULT_CANCELED explicitly, unlike the back button, which finishes with whatever
        // result was set before, the activity default being RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle helper is notified before super.onCreate, mirroring the ordering in
        // onPause and onDestroy, where the helper also runs first.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
        final int tutorialOrientation = getIntent().getIntExtra("tutorialOrientation", 0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.vu_activity_tutorial);

        final LinearLayout bottomLinearLayout = (LinearLayout) findViewById(R.id.linearLayout_bottom);
        final TextView titleView = (TextView) findViewById(R.id.textView_tutorial_title);
        final TextView descriptionView = (TextView) findViewById(R.id.textView_tutorial_description);
        final ImageButton nextButton = (ImageButton) findViewById(R.id.next);
        final TextView nextButtonText = (TextView) findViewById(R.id.tv_next);
        closeButton = findViewById(R.id.ivClose);
        final Intent intent = getIntent();

        final String COLOR_FORMAT = getResources().getString(R.string.color);
        String color = OnboardingUtils.getIntentString(intent, COLOR_FORMAT, getString(R.string.COLOR_HEX), getString(R.string.COLOR));

        // The explicit hide flag wins when present. Otherwise its default is the negation of the
        // enabled flag. With neither extra set, enabled defaults to true, so hide is false and the
        // close button shows.
        boolean isHideCloseButton = intent.getBooleanExtra(getString(R.string.HIDE_TUTORIAL_CLOSE_BUTTON), !intent.getBooleanExtra(getString(R.string.BUTTON_CLOSE_TUTORIAL_ENABLED), true));
        if (!isHideCloseButton) {
            closeButton.setVisibility(View.VISIBLE);
            showCloseIcon();
            closeButton.setOnClickListener(v -> finish());
        } else {
            closeButton.setVisibility(View.GONE);
        }

        // NO_VALUE is used as a sentinel default below and is compared by reference with ==.
        final String NO_VALUE = StringDecoder.decode("G0stu");
        String title = OnboardingUtils.getIntentString(intent, NO_VALUE, getString(R.string.TUTORIAL_TITLE));
        String description = OnboardingUtils.getIntentString(intent, NO_VALUE, getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), getString(R.string.TUTORIAL_DESCRIPTION));
        String nextButtonLabel = OnboardingUtils.getIntentString(intent, StringDecoder.decode("G0stZ"), getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), getString(R.string.TUTORIAL_NEXT_BUTTON_TEXT));

        if (tutorialOrientation == 1) {
            ViewGroup.LayoutParams bottomLinearLayoutParam = bottomLinearLayout.getLayoutParams();
            bottomLinearLayoutParam.height = (int) getResources().getDimension(R.dimen.appIntroBottomBarHeightLand);
            bottomLinearLayout.setLayoutParams(bottomLinearLayoutParam);
        }

        // Reference comparison: the view is hidden only when getIntentString hands back the very
        // sentinel object passed in, not an equal string from the intent.
        if (title == NO_VALUE) {
            titleView.setVisibility(View.GONE);
        }

        if (description == NO_VALUE) {
            descriptionView.setVisibility(View.GONE);
        }

        // A label that differs from the sentinel replaces the icon button with a text button
        // showing that label.
        if (nextButtonLabel != NO_VALUE) {
            nextButton.setVisibility(View.GONE);
            nextButtonText.setVisibility(View.VISIBLE);
            nextButtonText.setText(nextButtonLabel);
        }

        String imageFileName = intent.getStringExtra(StringDecoder.decode("G0stm"));
        // A null or empty image name calls finish(), but onCreate still runs to the end, so the
        // views, listeners and permission check are still set up.
        if (imageFileName != null && !imageFileName.isEmpty()) {
            showHelpImage(imageFileName);
        } else {
            finish();
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // missing leading '#'.
        bottomLinearLayout.setBackgroundColor(Color.parseColor(color));
        titleView.setText(title);
        descriptionView.setText(description);

        // Both next controls end with RESULT_OK but store true under different decoded keys, so
        // the caller can tell which control was used.
        nextButton.setOnClickListener(view -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(StringDecoder.decode("G0sg"), true);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        });
        nextButtonText.setOnClickListener(view -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(StringDecoder.decode("G0stf"), true);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        });

        // Checked last, so the layout is already showing when a Snackbar or the system dialog
        // appears.
        checkCameraPermission();
    }

    private void showCloseIcon() {
        // If the asset is missing, the close button keeps the drawable from the layout.
        String CLOSE_ICON_FILE_NAME = StringDecoder.decode("G0stT");
        InputStream inputStream = openAsset(CLOSE_ICON_FILE_NAME);
        if (inputStream != null) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            // Scales the asset to the intrinsic width of the layout's current drawable, so the
            // replacement icon matches the original icon's width.
            bitmap = BitmapUtils2.scaleToWidth(bitmap, closeButton.getDrawable().getIntrinsicWidth());
            closeButton.setImageBitmap(bitmap);
        }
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty result array, as when the request is interrupted, is treated like a denial and
        // leads to the dialog.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return;
        }

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Confirming the denial dialog closes the tutorial without setting a result.
                finish();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name))
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    @Override
    public void onResume() {
        ActivityLifecycleHelper.onActivityResumed(this);
        super.onResume();

        final int tutorialOrientation = getIntent().getIntExtra("tutorialOrientation", 0);

        // Only 0 means portrait here. Any other value, such as 1, which onCreate uses to enlarge
        // the bottom bar, selects landscape.
        if (tutorialOrientation == 0){
            setPortrait(true);
        } else {
            setPortrait(false);
        }
    }
}
