/*
 * Handles a broadcast for device cardholder verification pre-entry. On receipt it logs, clears
 * StateFlag and sets the AuthSession channel flag to a value chosen by the parity of a static
 * counter. A separate entry point, init, logs and asks DeviceCVMManager to mark pre-entry
 * activation with the single byte 0x01. The static seed and state counters are shared by all
 * instances and advanced on each call, and their odd or even results pick branches.
 */
package com.welrotec.mfs.mwsdk.payment.cdcvm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrotec.mfs.mwsdk.dcm.cdcvm.DeviceCVMManager;

import app.strings.StringDecoder;

import util.strings.ErrorMessages;
import util.strings.StateFlag;
import util.log.SecureLogManager;
import util.sdk.internal.status.AuthSession;

public class DeviceCVMPreEntryReceiver extends BroadcastReceiver {
    // Control-flow counters, updated on every call
    private static int seed = 1, state;
    private static final String TAG = StringDecoder.decode("GCht");

    static {
        // Equals seed + 35, since xor plus doubled and adds two numbers; with seed 1 this gives
        // 36, so state starts at 36.
        int next = (seed ^ 35) + ((seed & 35) << 1);
        state = next % 128;
        int parity = next % 2;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.RECEIVER_PREFIX + ErrorMessages.RECEIVE_SUFFIX);
        onReceiveInternal(context, intent);
        int next = (seed ^ 97) + ((seed & 97) << 1);
        state = next % 128;
        // With seed 1, next is 98 and nothing is thrown; an odd sum makes the call on null throw
        // NullPointerException out of onReceive.
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Only the argument array is passed on; the three int parameters do not affect the result,
     * which is null on every path.
     */
    private static Object invokeActivation(Object[] argumentsArray, int bitMultiplierId, int bitShiftCounter, int aliasIdentifier) {
        return dispatchActivation(argumentsArray);
    }

    public void init() {
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.RECEIVER_PREFIX + ErrorMessages.INIT_SUFFIX);
        invokeActivation(new Object[]{this}, -1603710493, 1603710493, System.identityHashCode(this));
        int next = state + 17;
        seed = next % 128;
        int i = next % 2;
    }

    private void activate() {
        invokeActivation(new Object[]{this}, -1603710493, 1603710493, System.identityHashCode(this));
    }

    private void onReceiveInternal(Context context, Intent intent) {
        int next = seed + 13;
        state = next % 128;
        // With seed 1, next is 14, so the else branch runs and the channel flag becomes true; both
        // branches clear StateFlag.
        if (next % 2 != 0) {
            StateFlag.setFlag(false);
            AuthSession.channelInstance.setFlag(false);
        } else {
            StateFlag.setFlag(false);
            AuthSession.channelInstance.setFlag(true);
        }
        next = ((seed | 123) << 1) - (seed ^ 123);
        state = next % 128;
        int j = next % 2;
    }

    private static Object dispatchActivation(Object[] argumentsArray) {
        DeviceCVMPreEntryReceiver deviceCVMPreEntryReceiver = (DeviceCVMPreEntryReceiver) argumentsArray[0];
        int next = seed + 27;
        state = next % 128;
        int m = next % 2;
        // An ExceptionInInitializerError from the manager is swallowed here, and the method still
        // returns null.
        try {
            DeviceCVMManager.INSTANCE.setPreEntryActivation(new byte[]{(byte) 0x01});
        } catch (ExceptionInInitializerError ignored) {
            ignored.getMessage();
            return null;
        }
        // Equals seed + 63, because the and plus the or of two numbers is their sum; with seed 1
        // state becomes 64.
        next = (seed & 63) + (seed | 63);
        state = next % 128;
        int p = next % 2;
        return null;
    }
}
