package com.welrotec.mfs.mwsdk.payment.engine;

/**
 * A completed contactless transaction: what the terminal asked and the cryptogram the card answered with.
 */
public interface TransactionContext {
    String getDigitalizedCardId();

    long getAmount();

    int getCurrencyCode();

    int getAtc();

    byte[] getUnpredictableNumber();

    byte[] getCryptogram();

    boolean isCardholderVerified();
}
