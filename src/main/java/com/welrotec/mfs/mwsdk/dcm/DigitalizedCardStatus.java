package com.welrotec.mfs.mwsdk.dcm;

/**
 * A digitized card's state and its payment keys left.
 */
public interface DigitalizedCardStatus {
    DigitalizedCardState getState();

    String getExpiryDate();

    int getNumberOfPaymentsLeft();

    boolean needsReplenishment();
}
