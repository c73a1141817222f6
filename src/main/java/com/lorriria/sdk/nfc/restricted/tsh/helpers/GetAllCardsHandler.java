/*
 * Fetches the ids of all digitized cards and wraps each id in a TokenizedCard before handing the
 * list to the callback. fetchAllCards passes this object as the handler, so onComplete receives
 * that result. On error code 1015 it checks the device's eligibility for cardholder verification.
 * It sets up biometrics when they are supported, otherwise the device keyguard, and then calls
 * fetchAllCards again. Any other error goes straight to the error callback.
 */
package com.lorriria.sdk.nfc.restricted.tsh.helpers;

import android.content.Context;

import com.welrotec.mfs.mwsdk.cdcvm.BiometricsSupport;
import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMEligibilityChecker;
import com.welrotec.mfs.mwsdk.cdcvm.DeviceKeyguardSupport;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager;
import com.welrotec.mfs.mwsdk.dcm.cdcvm.DeviceCVMManager;
import com.welrotec.mfs.mwsdk.exception.DeviceCVMException;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;
import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class GetAllCardsHandler extends AbstractAsyncHandler<String[]> {

    private final GetAllCardsCallback callback;
    /**
     * Used only for the eligibility check on the 1015 path.
     */
    private final Context context;

    public interface GetAllCardsCallback {
        void onGetAllCardsSuccess(List<TokenizedCard> cardList);

        void onGetAllCardsError(String error);
    }

    public GetAllCardsHandler(Context context, GetAllCardsCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void fetchAllCards() {
        DigitalizedCardManager.getAllCards(this);
    }

    @Override
    public void onComplete(AsyncResult<String[]> result) {
        if (result.isSuccessful()) {

            var tokenizedIds = result.getResult();
            var tokenizedCards = new ArrayList<TokenizedCard>();

            // Each TokenizedCard built here looks up its digitized card by id in its own
            // constructor.
            for (var id : tokenizedIds) {
                tokenizedCards.add(new TokenizedCard(id));
            }

            callback.onGetAllCardsSuccess(tokenizedCards);

        } else if (result.getErrorCode() == 1015) {

            final var eligibilityResult = DeviceCVMEligibilityChecker.checkDeviceEligibility(context);

            // Biometrics take precedence. The keyguard is tried only when biometrics are not
            // supported.
            if (eligibilityResult.getBiometricsSupport() == BiometricsSupport.SUPPORTED) {
                try {
                    DeviceCVMManager.INSTANCE.initialize(CHVerificationMethod.BIOMETRICS);
                    // The retry passes this same handler, so its result comes back into this
                    // onComplete.
                    fetchAllCards();
                } catch (DeviceCVMException e) {
                    callback.onGetAllCardsError(e.getLocalizedMessage());
                }
            } else if (eligibilityResult.getDeviceKeyguardSupport() == DeviceKeyguardSupport.SUPPORTED) {
                try {
                    DeviceCVMManager.INSTANCE.initialize(CHVerificationMethod.DEVICE_KEYGUARD);
                    fetchAllCards();
                } catch (DeviceCVMException e) {
                    callback.onGetAllCardsError(e.getLocalizedMessage());
                }
            } else {
                callback.onGetAllCardsError(StringDecoder.decode("GCwQ"));
            }
        } else {
            callback.onGetAllCardsError(result.getErrorMessage());
        }
    }
}
