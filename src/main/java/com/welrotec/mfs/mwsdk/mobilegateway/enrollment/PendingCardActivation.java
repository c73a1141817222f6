package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGDigitizationListener;

/**
 * A digitized card that waits for the cardholder's identity check (a one-time code) before it becomes active.
 */
public interface PendingCardActivation {
    String getDigitalCardId();

    PendingCardActivationState getState();

    /** Sends the one-time code; the listener gets onComplete when the card is active, else onError. */
    void activate(String otp, MGDigitizationListener listener);
}
