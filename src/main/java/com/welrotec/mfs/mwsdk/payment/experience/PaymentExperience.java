/*
 * Tap modes: always two taps, one tap, or one tap needing SDK initialization.
 */
package com.welrotec.mfs.mwsdk.payment.experience;

public enum PaymentExperience {
    TWO_TAP_ALWAYS,
    ONE_TAP_ENABLED,
    ONE_TAP_REQUIRES_SDK_INITIALIZED;
}
