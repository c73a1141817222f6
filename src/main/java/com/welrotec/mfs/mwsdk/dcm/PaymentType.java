/*
 * Payment channels, each with its own default card.
 */
package com.welrotec.mfs.mwsdk.dcm;

public enum PaymentType {
    CONTACTLESS,
    QR,
    DSRP;
}
