package com.drareza.vuonboardingsdk.common;

import android.graphics.Bitmap;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * Reads the barcode of a captured document frame with ML Kit's barcode scanner, limited to the formats the
 * document type carries. The result comes back through the callback: the first barcode's raw value, or a failure
 * when none is found or the scanner can't run.
 */
public class VuBarcodeScanner {
    public enum VuBarcodeFormat {
        FORMAT_ALL_FORMATS(Barcode.FORMAT_ALL_FORMATS),
        FORMAT_CODE_128(Barcode.FORMAT_CODE_128),
        FORMAT_CODE_39(Barcode.FORMAT_CODE_39),
        FORMAT_CODABAR(Barcode.FORMAT_CODABAR),
        FORMAT_QR_CODE(Barcode.FORMAT_QR_CODE),
        FORMAT_PDF417(Barcode.FORMAT_PDF417);

        final int mlkitFormat;

        VuBarcodeFormat(int mlkitFormat) {
            this.mlkitFormat = mlkitFormat;
        }
    }

    /** A barcode read: its raw value and ML Kit format. */
    public static class ScanResult {
        private final String rawValue;
        private final int format;

        public ScanResult(String rawValue, int format) {
            this.rawValue = rawValue;
            this.format = format;
        }

        public String getRawValue() {
            return rawValue;
        }

        public int getFormat() {
            return format;
        }
    }

    /** Success and failure of one scan; the capture screens override the pair they use. */
    public interface ScanCallback {
        default void onSuccess(ScanResult result) {
            onResult(result);
        }

        default void onResult(ScanResult result) {
        }

        default void onFailure() {
            onNoResult();
        }

        default void onNoResult() {
        }
    }

    private final List<VuBarcodeFormat> formats;
    private BarcodeScanner scanner;

    public VuBarcodeScanner(List<VuBarcodeFormat> formats) {
        this.formats = formats;
    }

    private synchronized BarcodeScanner scanner() {
        if (scanner == null) {
            int first = formats.isEmpty() ? Barcode.FORMAT_ALL_FORMATS : formats.get(0).mlkitFormat;
            int[] more = new int[Math.max(0, formats.size() - 1)];
            for (int i = 1; i < formats.size(); i++)
                more[i - 1] = formats.get(i).mlkitFormat;
            scanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(first, more).build());
        }
        return scanner;
    }

    public void scan(Bitmap bitmap, int rotationDegrees, ScanCallback callback) {
        try {
            scanner().process(InputImage.fromBitmap(bitmap, rotationDegrees))
                    .addOnSuccessListener(barcodes -> {
                        if (barcodes == null || barcodes.isEmpty() || barcodes.get(0).getRawValue() == null)
                            callback.onFailure();
                        else
                            callback.onSuccess(new ScanResult(barcodes.get(0).getRawValue(), barcodes.get(0).getFormat()));
                    })
                    .addOnFailureListener(e -> callback.onFailure());
        } catch (RuntimeException e) {
            // No scanner on this device (ML Kit not initialised or its native part missing).
            callback.onFailure();
        }
    }

    public synchronized void release() {
        if (scanner != null) {
            scanner.close();
            scanner = null;
        }
    }
}
