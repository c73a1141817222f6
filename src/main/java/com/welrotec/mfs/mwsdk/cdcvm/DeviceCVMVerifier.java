package com.welrotec.mfs.mwsdk.cdcvm;

import android.app.Activity;

/**
 * Verifies the cardholder on the device (biometric prompt or keyguard); the app may do the prompt itself and
 * report it (delegated authentication).
 */
public interface DeviceCVMVerifier {
    void setDeviceCVMVerifyListener(DeviceCVMVerifyListener listener);

    void setKeyguardActivity(Activity activity);

    void setKeyguardActivity(Activity activity, Class keyguard);

    void confirmCredential(CharSequence title, CharSequence subtitle);

    void onDelegatedAuthPerformed(long authTime);

    void onDelegatedAuthCancelled();
}
