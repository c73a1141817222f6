package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.drareza.capture.BitmapRotator;
import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.CardLocator;
import com.drareza.capture.ThemeUtils;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.Storage;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

/**
 * Non-interactive step: on a background thread it extracts a face photo from the stored document
 * images, stores it, and always finishes with RESULT_OK.
 */
public class FlexibleIDDocumentProcessingActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_flexible_id_processing);

        // The work runs off the main thread, and finish() is called from that thread once it is
        // done.
        new Thread(this::process).start();
        applyThemeColor();
    }

    private void process() {
        // Cargar imágenes
        Bitmap frontBitmap = BitmapRotator.decodeBitmap(
                Storage.getInstance().getFrontDocumentImageBase64());
        Bitmap backBitmap = BitmapRotator.decodeBitmap(
                Storage.getInstance().getBackDocumentImageBase64());

        // Verificar si ya tenemos imagen de cara
        String existingFaceImage = Storage.getInstance().getFrontFaceImageBase64();
        // Any non-null stored face counts as found, so no new extraction runs unless the front is
        // excluded below.
        boolean faceFound = existingFaceImage != null;

        // Si ya hay imagen de cara, esperar antes de continuar
        if (faceFound)
        {
            try {
                // This pause happens only when a face is already stored. An interrupt ends it
                // early and processing goes on.
                Thread.sleep(3000); // 3 segundos
            } catch (InterruptedException e) {

            }
        }

        // Extraer foto de cara del frente (si hay que revisar el frente);
        // si no hay que revisar el frente, se busca en el dorso
        if (!needsCapture(true)) {
            // If the front side is excluded, the flag is reset so the back is searched even when a
            // face is already stored.
            faceFound = false;
        } else if (!faceFound && frontBitmap != null) {
            faceFound = saveFaceImage(frontBitmap);
        }

        // Extraer foto de cara del dorso (si hay que revisar el dorso y no encontramos en frente)
        if (needsCapture(false) && backBitmap != null && !faceFound) {
            saveFaceImage(backBitmap);
        }

        // Reached whether or not a face was found, so the caller gets RESULT_OK in both cases.
        setResult(RESULT_OK);
        finish();
    }

    // Guarda la imagen de la cara detectada. Retorna true si la encontró.
    private boolean saveFaceImage(Bitmap source) {
        // A face found on either side overwrites the stored front face. The source bitmap is left
        // for the caller.
        Bitmap face = CardLocator.locateCard(source);
        if (face != null) {
            Storage.getInstance().setFrontFaceImageBase64(
                    BitmapUtils2.toBase64(face));
            face.recycle();
        }
        return face != null;
    }

    /**
     * Returns true unless that side's intent flag is set. A missing extra reads as false, so both
     * sides are checked by default.
     */
    private boolean needsCapture(boolean front) {
        boolean frontMask = getIntent().getBooleanExtra(StringDecoder.decode("GIrt"), false);
        boolean backMask = getIntent().getBooleanExtra(StringDecoder.decode("GIrG"), false);
        return (front && !frontMask) || (!front && !backMask);
    }

    private void applyThemeColor() {
        int color = getIntent().getIntExtra(
                StringDecoder.decode("GIrT"),
                R.color.newPrimary);
        tintProgress(color);
    }

    private void tintProgress(int color) {
        ProgressBar bar = findViewById(R.id.progressBar);
        // The view is looked up on the calling thread, and the tint is applied on the UI thread.
        runOnUiThread(() -> {
            ThemeUtils.applyColor(this, color);
            bar.getIndeterminateDrawable().setColorFilter(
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
