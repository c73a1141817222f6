/*
 * Reasons a wallet PIN set, change or check failed.
 */
package com.welrotec.mfs.mwsdk.dcm;

public enum WalletPinErrorCode {
    PIN_CONDITION_NOT_SATISFIED,
    PIN_SET_FAILED,
    PIN_VERIFY_INTERNAL_ERROR,
    PIN_NOT_CHANGED,
    PIN_NOT_EXISTING,
    PIN_ALREADY_EXISTING;
}
