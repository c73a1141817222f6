/*
 * Turns an SDK completion that carries no value into either a success call or an error call with
 * the result's message. setContactlessDefault uses it to report whether the default was set.
 */
package com.lorriria.sdk.nfc.restricted.tsh.helpers;

import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

public class VoidResultHandler extends AbstractAsyncHandler<Void> {

    private final VoidCallback callback;

    public interface VoidCallback {
        void onSuccess();
        void onError(String error);
    }

    public VoidResultHandler(VoidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(AsyncResult<Void> result) {
        if (result.isSuccessful()) {
            callback.onSuccess();
        } else {
            callback.onError(result.getErrorMessage());
        }
    }
}
