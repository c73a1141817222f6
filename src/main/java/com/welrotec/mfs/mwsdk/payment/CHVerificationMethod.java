/*
 * Cardholder verification methods that PaymentService.getCHVerifier takes, plus NONE.
 */
package com.welrotec.mfs.mwsdk.payment;

public enum CHVerificationMethod {
    WALLET_PIN,
    BIOMETRICS,
    DEVICE_KEYGUARD,
    NONE;
}
