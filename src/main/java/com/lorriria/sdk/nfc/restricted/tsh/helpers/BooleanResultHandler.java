/*
 * Adapts an asynchronous Boolean result from the card SDK to a two-method callback. On success the
 * result is passed on unchanged; on failure only the result's error message is passed.
 */
package com.lorriria.sdk.nfc.restricted.tsh.helpers;

import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

public class BooleanResultHandler extends AbstractAsyncHandler<Boolean> {
    private final BooleanCallback callback;

    public interface BooleanCallback {
        void onResult(Boolean result);
        void onError(String errorMessage);
    }

    public BooleanResultHandler(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(AsyncResult<Boolean> result) {
        // Each completion calls exactly one of the two callback methods.
        if (result.isSuccessful()) {
            callback.onResult(result.getResult());
        } else {
            callback.onError(result.getErrorMessage());
        }
    }
}
