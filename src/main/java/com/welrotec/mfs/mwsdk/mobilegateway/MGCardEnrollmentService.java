package com.welrotec.mfs.mwsdk.mobilegateway;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.PendingCardActivation;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGDigitizationListener;

/**
 * Digitizes a card into the wallet through the Mobile Gateway.
 */
public interface MGCardEnrollmentService {
    /** The wallet's id, or null when the gateway isn't configured. */
    String getWalletId();

    /**
     * Enrols a card: cardData is the card's JSON (pan, expiry, cvv, optional correlationId). The listener gets
     * onActivationRequired when the issuer asks for an identity check, then onComplete with the digital card id,
     * or onError.
     */
    void digitizeCard(String cardData, MGDigitizationListener listener);

    /** The pending activation of a digital card, or null when none is pending. */
    PendingCardActivation getPendingCardActivation(String digitalCardId);
}
