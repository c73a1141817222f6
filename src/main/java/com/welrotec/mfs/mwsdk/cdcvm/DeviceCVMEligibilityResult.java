package com.welrotec.mfs.mwsdk.cdcvm;

import android.content.Context;

import util.biometric.auth.SupportChecker;
import util.strings.ErrorMessages;
import util.log.SecureLogManager;

/**
 * Holds the biometrics and keyguard support found at construction. The getters return these stored
 * values and do not check again.
 */
public final class DeviceCVMEligibilityResult {

    private static int biometricsSequence;
    private static int keyguardSequence = 1;

    private BiometricsSupport biometrics;
    private DeviceKeyguardSupport keyguard;

    /**
     * Constructor that checks biometrics and keyguard support.
     *
     * @param context application context
     */
    DeviceCVMEligibilityResult(final Context context) {
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.MSG_PREFIX_RESULT + ErrorMessages.MSG_CTOR);
        this.biometrics = SupportChecker.checkBiometrics(context);
        this.keyguard = SupportChecker.checkKeyguard(context);
    }

    /**
     * Gets the biometrics support status.
     *
     * @return BiometricsSupport status
     */
    public BiometricsSupport getBiometricsSupport() {
        int unused = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.MSG_PREFIX_RESULT + ErrorMessages.MSG_BIOMETRICS);
        BiometricsSupport support = this.biometrics;
        // Sequence counter update; does not affect the returned value.
        int current = biometricsSequence;
        // Same identity, so next is biometricsSequence + 3. From the initial 0 this sets
        // keyguardSequence to 3, which stays odd.
        int next = (current ^ 3) + ((current & 3) << 1);
        keyguardSequence = next % 128;
        int parity = next % 2;
        return support;
    }

    /**
     * Gets the device keyguard support status.
     *
     * @return DeviceKeyguardSupport status
     */
    public DeviceKeyguardSupport getDeviceKeyguardSupport() {
        int unused = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.MSG_PREFIX_RESULT + ErrorMessages.MSG_KEYGUARD);
        DeviceKeyguardSupport support = this.keyguard;
        // Sequence counter update; throws when the counter turns odd.
        int current = keyguardSequence;
        // (a ^ b) + ((a & b) << 1) equals a + b, so next is keyguardSequence + 53.
        // keyguardSequence only ever takes odd values and biometricsSequence only even ones, so
        // next is always even and the throw is never reached. From the initial 1, next is 54.
        int next = (current ^ 0x35) + ((current & 0x35) << 1);
        biometricsSequence = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return support;
    }
}
