package com.welrotec.mfs.mwsdk.dcm.cdcvm;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrotec.mfs.mwsdk.exception.DeviceCVMException;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

/**
 * The device's cardholder verification: which method the wallet uses (biometrics or the device keyguard), how
 * long a verification stays valid, and the time of the last one.
 */
public enum DeviceCVMManager {
    INSTANCE;

    private static final String PREFS = "wallet_device_cvm";
    private static final String KEY_VALIDITY = "key_validity_period";

    private volatile CHVerificationMethod method;
    private volatile long lastVerification;
    private volatile boolean preEntryActivated;

    /** Chooses the device verification method; only BIOMETRICS and DEVICE_KEYGUARD are device methods. */
    public void initialize(CHVerificationMethod method) throws DeviceCVMException {
        if (method != CHVerificationMethod.BIOMETRICS && method != CHVerificationMethod.DEVICE_KEYGUARD) {
            throw new DeviceCVMException("Not a device verification method: " + method);
        }
        this.method = method;
    }

    public CHVerificationMethod getCHVerificationMethod() {
        return method;
    }

    /** The stored validity period (seconds) of a device verification, -1 when none is stored. */
    public int getExistingKeyValidityPeriod(Context context) {
        return prefs(context).getInt(KEY_VALIDITY, -1);
    }

    public void storeKeyValidityPeriod(Context context, int seconds) {
        prefs(context).edit().putInt(KEY_VALIDITY, seconds).apply();
    }

    /** Records a successful verification at the given time (ms). */
    public void onVerified(long timeMillis) {
        lastVerification = timeMillis;
    }

    /** Whether a verification happened within the validity period before now. */
    public boolean isVerificationValid(Context context, long nowMillis) {
        int seconds = context == null ? -1 : getExistingKeyValidityPeriod(context);
        return lastVerification > 0 && seconds > 0 && nowMillis - lastVerification <= seconds * 1000L;
    }

    /** The pre-entry receiver's activation (the user unlocked the device before tapping). */
    public void setPreEntryActivation(byte[] flag) {
        preEntryActivated = flag != null && flag.length > 0 && flag[0] != 0;
    }

    public boolean isPreEntryActivated() {
        return preEntryActivated;
    }

    public void wipe(Context context) {
        method = null;
        lastVerification = 0;
        preEntryActivated = false;
        if (context != null) {
            prefs(context).edit().clear().apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
