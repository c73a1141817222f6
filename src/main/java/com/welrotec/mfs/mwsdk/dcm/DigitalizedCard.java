/*
 * The public view of a wallet card, in which each query answers through an AsyncToken tied to the
 * given handler rather than by returning the value.
 */
package com.welrotec.mfs.mwsdk.dcm;

import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncToken;

/**
 * A card digitized into the wallet, named by its tokenized card id.
 */
public interface DigitalizedCard {
    String getTokenizedCardID();

    AsyncToken<DigitalizedCardDetails> getCardDetails(AbstractAsyncHandler<DigitalizedCardDetails> handler);

    AsyncToken<DigitalizedCardStatus> getCardState(AbstractAsyncHandler<DigitalizedCardStatus> handler);

    /**
     * Defaults are kept per payment type, so a card can be default for contactless but not for QR.
     */
    AsyncToken<Boolean> isDefault(PaymentType paymentType, AbstractAsyncHandler<Boolean> handler);

    AsyncToken<Void> setDefault(PaymentType paymentType, AbstractAsyncHandler<Void> handler);
}
