/*
 * Passes an asynchronous card-state lookup to a callback: the status object on success, the
 * result's error message otherwise. TokenizedCard.getCardStatus uses it, and updateReplenishment
 * stores the status it returns.
 */
package com.lorriria.sdk.nfc.restricted.tsh.helpers;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus;
import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

public class CardStatusHandler extends AbstractAsyncHandler<DigitalizedCardStatus> {

    private final CardStatusCallback callback;

    public interface CardStatusCallback {
        void onStatus(DigitalizedCardStatus status);
        void onError(String error);
    }

    public CardStatusHandler(CardStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(AsyncResult<DigitalizedCardStatus> result) {
        if (result.isSuccessful()) {
            callback.onStatus(result.getResult());
        } else {
            callback.onError(result.getErrorMessage());
        }
    }
}
