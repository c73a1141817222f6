/*
 * Runs a started service that owns the pre-entry receiver's lifetime. Each start creates a
 * DeviceCVMPreEntryReceiver and registers it for the pre-entry action, and destroy unregisters it.
 * Binding returns null, so clients can only start it. Static seed and state counters are advanced
 * on each callback.
 */
package com.welrotec.mfs.mwsdk.payment.cdcvm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import app.strings.StringDecoder;

import util.strings.ErrorMessages;
import util.log.SecureLogManager;

public class DeviceCVMPreEntryService extends Service {
    // Control-flow counters, updated on every call
    private static int seed = 1, state;
    private static final String TAG = StringDecoder.decode("GChG");
    private DeviceCVMPreEntryReceiver mDeviceCVMPreEntryReceiver;

    static {
        // Equals seed + 105, which is 106 for the initial seed; that is even, so class loading
        // completes, while an odd value would throw NullPointerException.
        int next = (seed & 105) + (seed | 105);
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        int current = seed;
        int next = ((current | 93) << 1) - (current ^ 93);
        state = next % 128;
        int parity = next % 2;
        next = (current ^ 99) + ((current & 99) << 1);
        state = next % 128;
        parity = next % 2;
        return null;
    }

    @Override
    public void onDestroy() {
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.SERVICE_PREFIX + ErrorMessages.STOP_SUFFIX);
        // Expects onStartCommand to have already assigned and registered this receiver.
        unregisterReceiver(mDeviceCVMPreEntryReceiver);
        int next = ((state | 71) << 1) - (state ^ 71);
        seed = next % 128;
        int parity = next % 2;
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.SERVICE_PREFIX + ErrorMessages.START_SUFFIX);
        int result = registerPreEntryReceiver(intent, flag, startId);
        int next = (seed ^ 77) + ((seed & 77) << 1);
        state = next % 128;
        int parity = next % 2;
        return result;
    }

    private int registerPreEntryReceiver(Intent intent, int flag, int startId) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ErrorMessages.PRE_ENTRY_ACTION);
        mDeviceCVMPreEntryReceiver = new DeviceCVMPreEntryReceiver();
        // On API 33 and later, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app;
        // older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mDeviceCVMPreEntryReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mDeviceCVMPreEntryReceiver, filter);
        }
        int next = ((seed | 123) << 1) - (seed ^ 123);
        state = next % 128;
        int parity = next % 2;
        // START_STICKY asks the system to recreate the service after it is killed; intent, flag
        // and startId are not read, so a redelivered null intent still registers the receiver.
        return START_STICKY;
    }
}
