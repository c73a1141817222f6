/*
 * Turns an asynchronous card-details result into a callback call. On success the details arrive
 * together with the card id given at construction, so the receiver knows which card they belong
 * to.
 */
package com.lorriria.sdk.nfc.restricted.tsh.helpers;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardDetails;
import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

public class CardDetailsHandler extends AbstractAsyncHandler<DigitalizedCardDetails> {

    private final CardDetailsCallback callback;
    /**
     * Returned unchanged on the success path only. The error path passes just the message.
     */
    private final String cardId;

    public interface CardDetailsCallback {
        void onSuccess(DigitalizedCardDetails details, String cardId);
        void onError(String error);
    }

    public CardDetailsHandler(CardDetailsCallback callback, String cardId) {
        this.callback = callback;
        this.cardId = cardId;
    }

    @Override
    public void onComplete(AsyncResult<DigitalizedCardDetails> result) {
        if (result.isSuccessful()) {
            callback.onSuccess(result.getResult(), cardId);
        } else {
            callback.onError(result.getErrorMessage());
        }
    }
}
