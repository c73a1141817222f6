package com.welrotec.mfs.mwsdk.payment.chverification;

/**
 * The outcome of a cardholder verification: its result when it succeeded, else a message.
 */
public interface CHVerificationResult<T> {
    boolean isSuccessful();

    T getResult();

    String getErrorMessage();
}
