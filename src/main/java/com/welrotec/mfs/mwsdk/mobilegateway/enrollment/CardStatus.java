/*
 * Five card statuses: three pending identity checks, ACTIVE and IDV_METHOD_NOT_SELECTED.
 */
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public enum CardStatus {
    OTP_NEEDED,
    WEB3DS_NEEDED,
    ACTIVE,
    APP2APP_SELECTED,
    IDV_METHOD_NOT_SELECTED;
}
