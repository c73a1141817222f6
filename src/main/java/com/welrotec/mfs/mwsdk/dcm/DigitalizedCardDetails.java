package com.welrotec.mfs.mwsdk.dcm;

/**
 * What the wallet shows of a digitized card.
 */
public interface DigitalizedCardDetails {
    String getTokenizedCardID();

    String getLastFourDigits();

    String getPanExpiry();

    String getScheme();

    boolean isVisaODACertificateExpired();

    /** Whether the card carries an offline data authentication certificate (Visa cards do). */
    boolean isVisaODASupported();
}
