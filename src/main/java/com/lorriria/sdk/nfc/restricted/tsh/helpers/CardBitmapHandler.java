/*
 * Passes an asynchronous card bitmap result from the mobile gateway to a caller's callback. On
 * success the callback gets the loaded bitmap; on failure it gets the message of the result's
 * error code.
 */
package com.lorriria.sdk.nfc.restricted.tsh.helpers;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardBitmap;
import com.welrotec.mfs.mwsdk.mobilegateway.utils.MGAbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.mobilegateway.utils.MGAsyncResult;

public class CardBitmapHandler extends MGAbstractAsyncHandler<CardBitmap> {
    private final CardBitmapCallback callback;

    public interface CardBitmapCallback {
        void onBitmapLoaded(CardBitmap bitmap);
        void onError(String errorMessage);
    }

    public CardBitmapHandler(CardBitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(MGAsyncResult<CardBitmap> result) {
        if (result.isSuccessful()) {
            callback.onBitmapLoaded(result.getResult());
        } else {
            // Failures here carry an error code object rather than a plain message string, so the
            // text is read from that code.
            callback.onError(result.getErrorCode().getMessage());
        }
    }
}
