/*
 * The identity check a pending card activation still waits for.
 */
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public enum PendingCardActivationState {
    OTP_NEEDED,
    WEB_3DS_NEEDED,
    APP2APP_NEEDED,
    IDV_METHOD_NOT_SELECTED;
}
