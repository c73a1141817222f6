/*
 * Passes init states, plain ints and push messages between parts of one app process through
 * AndroidX LocalBroadcastManager, so senders and listeners need no references to each other. Each
 * register method builds an anonymous receiver for one action. That receiver reads its extras from
 * the incoming Intent and hands them to a caller-supplied callback. The method then returns the
 * receiver so the caller can unregister it later with the same manager. Each send method builds an
 * Intent for an action, attaches its extras and posts it through that local manager. StringDecoder
 * produces every action and extra key at runtime.
 */
package com.lorriria.sdk.nfc.restricted.tsh.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorriria.sdk.nfc.restricted.tsh.init.InitState;
import com.lorriria.sdk.nfc.restricted.tsh.payment.PaymentData;
import com.lorriria.sdk.nfc.restricted.tsh.payment.PaymentResult;
import com.lorriria.sdk.nfc.restricted.tsh.push.PushMessage;

import app.strings.StringDecoder;

public final class BroadcastHelper {

    private static final String keyA = StringDecoder.decode("GCwm");
    private static final String keyB = StringDecoder.decode("GCwj");
    private static final String keyC = StringDecoder.decode("GCwE");
    private static final String keyD = StringDecoder.decode("GCwD");
    private static final String keyE = StringDecoder.decode("GCwM");
    private static final String keyF = StringDecoder.decode("GCwY");

    public interface PaymentCallback {
        void onPaymentResult(PaymentResult result, PaymentData data);
    }

    public interface IntCallback {
        void onIntReceived(int value);
    }

    public interface DataCallback {
        void onDataReceived(InitState state, String message);
    }

    public interface PushCallback {
        void onPushReceived(PushMessage msg, String data);
    }

    /**
     * For each matching Intent, the receiver reads a serialized InitState and a string message and
     * passes both to the callback. A missing extra arrives as null. The receiver stays registered
     * until the caller unregisters the returned instance.
     */
    public static BroadcastReceiver registerDataReceiver(Context ctx, DataCallback callback) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The cast throws ClassCastException if the extra holds some other Serializable
                // type.
                InitState state = (InitState) intent.getSerializableExtra(StringDecoder.decode("GCwu"));
                String message = intent.getStringExtra(StringDecoder.decode("GCwZ"));
                callback.onDataReceived(state, message);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode("GCwz"));
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, filter);
        return receiver;
    }
    public static BroadcastReceiver registerIntReceiver(Context ctx, IntCallback callback) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // With 0 as the default, the callback gets 0 when the Intent carries no int under
                // this key, so a missing value looks the same as a sent 0.
                int value = intent.getIntExtra(StringDecoder.decode("GCwt"), 0);
                callback.onIntReceived(value);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode("GCwC"));
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, filter);
        return receiver;
    }
    public static BroadcastReceiver registerPushReceiver(Context ctx, PushCallback callback) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Same rule as the init-state receiver: the cast fails on another Serializable
                // type, and a missing extra gives null.
                PushMessage msg = (PushMessage) intent.getSerializableExtra(StringDecoder.decode("GCwy"));
                String data = intent.getStringExtra(StringDecoder.decode("GCwF"));
                callback.onPushReceived(msg, data);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode("GCwR"));
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, filter);
        return receiver;
    }

    public static void sendIntBroadcast(Context ctx, int value) {
        Intent intent = new Intent(StringDecoder.decode("GCw0"));
        intent.putExtra(StringDecoder.decode("GCws"), value);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }
    public static void sendDataBroadcast(Context ctx, InitState state, String message) {
        Intent intent = new Intent(StringDecoder.decode("GCwd"));
        intent.putExtra(StringDecoder.decode("GCwI"), state);
        // The message extra is added only when it is non-null. A receiver calling getStringExtra
        // gets null in both cases.
        if (message != null) {
            intent.putExtra(StringDecoder.decode("GCwv"), message);
        }
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }
    public static void sendPushBroadcast(Context ctx, PushMessage msg, String data) {
        Intent intent = new Intent(StringDecoder.decode("GCwr"));
        intent.putExtra(StringDecoder.decode("GCwS"), msg);
        // An optional payload, like the message above: a null data value leaves the extra off the
        // Intent.
        if (data != null) {
            intent.putExtra(StringDecoder.decode("GCwo"), data);
        }
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }
}
