package com.welrotec.mfs.mwsdk.cdcvm;

import android.content.Context;

import util.strings.ErrorMessages;
import util.log.SecureLogManager;

/**
 * Checks device eligibility for CDCVM (Consumer Device Cardholder Verification Method).
 * The result reports whether the device supports biometric authentication and keyguard security.
 */
public final class DeviceCVMEligibilityChecker {

    private static int sequenceInput = 1;
    private static int sequenceOutput;

    /**
     * Checks if the device is eligible for CDCVM.
     *
     * @param context application context for accessing device features
     * @return DeviceCVMEligibilityResult containing eligibility details
     */
    public static DeviceCVMEligibilityResult checkDeviceEligibility(final Context context) {
        int unused = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.MSG_CHECK_PREFIX + ErrorMessages.MSG_CHECK_SUFFIX);
        // A new result is built on each call, so support is checked afresh every time.
        DeviceCVMEligibilityResult result = new DeviceCVMEligibilityResult(context);
        // Sequence counter update; does not affect the returned value.
        int current = sequenceInput;
        // (a & b) + (a | b) equals a + b. With sequenceInput at 1, which nothing here changes,
        // next is 1 + 0x77 = 120 and sequenceOutput becomes 120 % 128 = 120.
        int next = (current & 0x77) + (current | 0x77);
        sequenceOutput = next % 128;
        int parity = next % 2;
        return result;
    }
}
