/*
 * Payment channels, alone or combined, that a profile covers.
 */
package com.welrotec.mfs.mwsdk.dcm.sdkconfig;

public enum ProfileChannel {
    CONTACTLESS,
    DSRP,
    QR,
    CONTACTLESS_AND_DSRP_AND_QR,
    CONTACTLESS_AND_DSRP,
    CONTACTLESS_AND_QR;
}
