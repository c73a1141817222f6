/*
 * Callbacks reporting the outcome, errors and hints of a device verification.
 */
package com.welrotec.mfs.mwsdk.cdcvm;

public interface DeviceCVMVerifyListener {
    void onVerifySuccess();

    void onVerifyFailed();

    void onVerifyError(int errorCode, CharSequence message);

    void onVerifyHelp(int helpCode, CharSequence message);
}
