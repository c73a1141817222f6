/*
 * Shows the captured document's fields and a face photo. It returns RESULT_OK when the user taps
 * continue and RESULT_CANCELED on back. onCreate fills the text views from the Document held in
 * Storage, binds the views and applies the theme color, then starts a background thread that runs
 * loadPhoto. loadPhoto reuses a face image already in Storage, or else extracts one from the front
 * image and then the back image, saving any face it finds back to Storage. Its results reach the
 * screen only through runOnUiThread, and that thread reads the view fields, so they must be bound
 * before it starts.
 */
package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drareza.capture.BitmapRotator;
import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.CardLocator;
import com.drareza.capture.ThemeUtils;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.utils.Storage;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

public class FlexibleIDResultActivity extends AppCompatActivity {

    /**
     * These view fields are assigned in bindViews and are touched from the loading thread only
     * inside runOnUiThread blocks.
     */
    private ImageView photoView;
    private ProgressBar progressBar;
    private TextView notFoundText;
    private Button continueButton;

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_flexible_id);

        showDocumentData();
        // bindViews must stay before the thread start below, so that showPhoto and the not-found
        // branch never see null view fields.
        bindViews();

        new Thread(this::loadPhoto).start();
    }

    /**
     * With no Document in Storage this returns at once and the labels keep their layout text. Four
     * labels come from the document's data map. Each shows its value only when the map is non-null
     * and holds the key; otherwise it shows a fixed decoded placeholder. A stored value that is
     * not a CharSequence fails at the cast with ClassCastException.
     */
    private void showDocumentData() {
        Document document = Storage.getInstance().getDocument();
        if (document == null) return;

        TextView lastName = findViewById(R.id.tvLastName);
        TextView name = findViewById(R.id.tvName);
        TextView nationality = findViewById(R.id.tvNacionality);
        TextView birthDay = findViewById(R.id.tvBirthDay);
        TextView issueDay = findViewById(R.id.tvIssueDay);
        TextView expiryDay = findViewById(R.id.tvExpiryDay);
        TextView document2 = findViewById(R.id.tvDocument);
        TextView id = findViewById(R.id.tvId);

        lastName.setText(document.getLastNames());
        name.setText(document.getNames());
        nationality.setText(document.getData() != null &&
                document.getData().containsKey(StringDecoder.decode("GIrc")) ?
                (CharSequence) document.getData().get(StringDecoder.decode("GIrc")) : StringDecoder.decode("GIrV"));
        birthDay.setText(document.getBirthdate());
        issueDay.setText(document.getData() != null &&
                document.getData().containsKey(StringDecoder.decode("GIrJ")) ?
                (CharSequence) document.getData().get(StringDecoder.decode("GIrJ")) : StringDecoder.decode("GIrV"));
        expiryDay.setText(document.getData() != null &&
                document.getData().containsKey(StringDecoder.decode("GIrA")) ?
                (CharSequence) document.getData().get(StringDecoder.decode("GIrA")) : StringDecoder.decode("GIrV"));
        document2.setText(document.getNumber());
        // This key is a plain literal, unlike the decoded keys used for the other map fields.
        id.setText(document.getData() != null &&
                document.getData().containsKey("tramite") ?
                (CharSequence) document.getData().get("tramite") : StringDecoder.decode("GIrV"));
    }

    /**
     * Tries three sources in order and stops at the first face found: the stored face image, then
     * the front image, then the back image. If all three fail, the progress bar is hidden and the
     * not-found text and continue button are shown, so the user can still finish.
     */
    private void loadPhoto() {
        // Revisar si ya tenemos imagen de cara
        Bitmap faceBitmap = BitmapRotator.decodeBitmap(
                Storage.getInstance().getFrontFaceImageBase64());

        if (faceBitmap != null) {
            showPhoto(faceBitmap);
            return;
        }

        // Intentar extraer del frente
        if (shouldUseFace(true)) {
            Bitmap frontBitmap = BitmapRotator.decodeBitmap(
                    Storage.getInstance().getFrontDocumentImageBase64());
            if (frontBitmap != null) {
                faceBitmap = extractFace(frontBitmap);
            }
        }

        if (faceBitmap != null) {
            showPhoto(faceBitmap);
            return;
        }

        // Intentar extraer del dorso
        if (shouldUseFace(false)) {
            Bitmap backBitmap = BitmapRotator.decodeBitmap(
                    Storage.getInstance().getBackDocumentImageBase64());
            if (backBitmap != null) {
                faceBitmap = extractFace(backBitmap);
            }
        }

        if (faceBitmap != null) {
            showPhoto(faceBitmap);
        } else {
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                notFoundText.setVisibility(View.VISIBLE);
                continueButton.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Returns true when the mask extra for the chosen side is false or absent. For example,
     * front=true with the front extra set to true gives false, so loadPhoto skips the front image.
     */
    private boolean shouldUseFace(boolean front) {
        boolean frontMask = getIntent().getBooleanExtra(StringDecoder.decode("GIrB"), false);
        boolean backMask = getIntent().getBooleanExtra(StringDecoder.decode("GIri"), false);
        return (front && !frontMask) || (!front && !backMask);
    }

    /**
     * A located face is saved under the front face key whichever side it came from, so a later
     * call finds it in loadPhoto's first step. The source bitmap is recycled in both branches once
     * locateCard returns, so callers must not draw or reuse it afterwards.
     */
    private Bitmap extractFace(Bitmap source) {
        Bitmap face = CardLocator.locateCard(source);
        if (face != null) {
            Storage.getInstance().setFrontFaceImageBase64(
                    BitmapUtils2.toBase64(face));
        }
        source.recycle();
        return face;
    }

    private void bindViews() {
        photoView = findViewById(R.id.imgProfilePhoto);
        progressBar = findViewById(R.id.progressBar);
        notFoundText = findViewById(R.id.tvFaceNotFound);
        continueButton = findViewById(R.id.btnContinue);

        // When this extra is true the continue button starts hidden. showPhoto and the not-found
        // branch of loadPhoto set it visible again later.
        boolean disable = getIntent().getBooleanExtra(StringDecoder.decode("GIrk"), false);
        if (disable) continueButton.setVisibility(View.GONE);

        setupContinueButton();

        // Falls back to R.color.newPrimary when the color extra is absent.
        int color = getIntent().getIntExtra(
                StringDecoder.decode("GIr6"),
                R.color.newPrimary);
        applyButtonColor(color);
    }

    /**
     * Called from the loading thread, so hiding the progress bar and showing the photo and button
     * are posted to the UI thread.
     */
    private void showPhoto(Bitmap bitmap) {
        runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            photoView.setImageBitmap(bitmap);
            continueButton.setVisibility(View.VISIBLE);
        });
    }

    private void setupContinueButton() {
        findViewById(R.id.btnContinue).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    private void applyButtonColor(int color) {
        runOnUiThread(() -> {
            ThemeUtils.applyColor(this, color);
            continueButton.setBackground(BitmapRotator.tintedDrawable(
                    R.drawable.btn_ok_bg, color, this));
            progressBar.getIndeterminateDrawable().setColorFilter(
                    color, PorterDuff.Mode.MULTIPLY);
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
