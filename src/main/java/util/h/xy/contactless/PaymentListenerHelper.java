/*
 * Decides whether a contactless payment request may go ahead. Each check returns null to let the
 * request continue, or a short byte response after telling the payment listener why it was
 * refused. handleRequest passes on the last status from StatusCodeMapper. buildResponse refuses
 * while the screen is off. onStateChanged refuses when AidEntry has no key B, and onServiceState
 * refuses while the SDK is not initialized or still initializing. handleError always reports an
 * internal error and returns CardResponder's cancel response. Notices from onStateChanged and
 * onServiceState are posted as tasks on AppContextHolder, so the bytes return before the listener
 * hears anything, and every method rewrites the shared static counters opCounter and flagCounter.
 */
package util.h.xy.contactless;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.ContactlessPaymentServiceListener;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKController;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKServiceState;

import app.strings.StringDecoder;
import util.sdk.core.context.AppContextHolder;
import util.strings.DeviceStateChecker;
import util.strings.StateFlag;
import util.log.SecureLogManager;
import util.core.main.prefs.AidEntry;
import util.state.StatusCodeMapper;
import util.h.xz.cipher.CharShiftState;
import util.h.xz.cipher.XorKeyState;

import java.util.HashMap;

/**
 * Holds only static members, so callers use the methods directly on the class.
 */
public final class PaymentListenerHelper {

    /**
     * Decoded once when the class loads and handed out by getTag.
     */
    private static final String tag = StringDecoder.decode("GvxtD");
    private static int opCounter = 1;
    private static int flagCounter;

    static {
        // Runs once at class load: a is 36, so flagCounter becomes 36 and, since 36 is even, the
        // body of the following test is skipped.
        int a = 1 + 35;
        flagCounter = a % 128;
        if (a % 2 != 0) {
            int b = 79 / 0;
        }
    }

    /**
     * Returns {105, -123} after passing the last status to the listener when that status is not
     * -91, and null otherwise. The listener is cast to ContactlessPaymentServiceListener before
     * any check, so a listener of another type throws ClassCastException even when there is
     * nothing to report.
     */
    public static byte[] handleRequest(PaymentServiceListener paramPaymentServiceListener) {
        new HashMap<>();
        ContactlessPaymentServiceListener contactlessListener = (ContactlessPaymentServiceListener) paramPaymentServiceListener;

        StatusCodeMapper mapper = StatusCodeMapper.getInstance();
        int state = mapper.getLastStatus();

        // -91 means there is no error to report
        if (state != -91) {
            int a = flagCounter;
            // (a & 13) + (a | 13) equals a + 13; with flagCounter at its load-time value 36, b is
            // 49, which is odd, so control reaches the reporting call below.
            int b = (a & 13) + (a | 13);
            opCounter = b % 128;
            if (b % 2 == 0) {
                PaymentDispatcher.notifyErrorCode(contactlessListener, state);
                ((Object) null).hashCode();
                throw null;
            }
            // Hands the raw status code to PaymentDispatcher, which turns it into the listener
            // notice.
            PaymentDispatcher.notifyErrorCode(contactlessListener, state);
            return new byte[]{105, -123};
        }

        int c = flagCounter + 25;
        opCounter = c % 128;
        return null;
    }

    /**
     * Sets StateFlag to true only while the keyguard is locked; any exception from the keyguard
     * check or the flag write ends the method quietly, so callers get no sign of failure.
     */
    public static void enableService() {
        int a = flagCounter;
        // ((a | 97) << 1) - (a ^ 97) is another way to write a + 97.
        int b = ((a | 97) << 1) - (a ^ 97);
        opCounter = b % 128;
        try {
            if (!DeviceStateChecker.isKeyguardLocked()) {
                return;
            }
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        int d = opCounter;
        int c = (d & 27) + (d | 27);
        flagCounter = c % 128;
        try {
            StateFlag.setFlag(true);
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        int f = opCounter;
        int g = (f & 103) + (f | 103);
        flagCounter = g % 128;
    }

    /**
     * Returns {106, -126} when paramBoolean is false and the screen is off, and null in every
     * other case; when paramBoolean is true the screen is not checked at all.
     */
    public static byte[] buildResponse(PaymentServiceListener paramPaymentServiceListener, boolean paramBoolean) {
        int c = flagCounter;
        // (c ^ 91) + ((c & 91) << 1) equals c + 91, and its remainder mod 128 is kept in e for the
        // next step.
        int d = (c ^ 91) + ((c & 91) << 1);
        int e = d % 128;
        opCounter = e;
        if (d % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (!paramBoolean) {
            int b = ((e | 69) << 1) - (e ^ 69);
            flagCounter = b % 128;
            // The screen state is read through the application context held by AppContextHolder,
            // so that holder must already have a context.
            if (!DeviceStateChecker.isScreenOn(AppContextHolder.getInstance().getContext())) {
                int f = flagCounter;
                int g = (f ^ 47) + ((f & 47) << 1);
                opCounter = g % 128;
                if (g % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return new byte[]{106, -126};
            }
        }

        int h = flagCounter;
        int k = ((h | 101) << 1) - (h ^ 101);
        opCounter = k % 128;
        return null;
    }

    /**
     * Returns the decoded tag; b is opCounter + 123, since the XOR part plus the doubled AND part
     * adds the two values.
     */
    static String getTag() {
        int a = opCounter;
        int b = (a ^ 123) + ((a & 123) << 1);
        int c = b % 128;
        flagCounter = c;
        if (b % 2 != 0) {
            throw null;
        }
        String result = tag;
        int d = ((c | 23) << 1) - (c ^ 23);
        opCounter = d % 128;
        return result;
    }

    /**
     * When AidEntry.hasKeyB() is false, this posts a task that reports
     * PAYMENT_NOT_ALLOWED_UPGRADE_NEEDED and returns {105, -123} without waiting for it. Otherwise
     * it returns null.
     */
    public static byte[] onStateChanged(final PaymentServiceListener paramPaymentServiceListener) {
        // b is opCounter + 3, written the same XOR-plus-doubled-AND way as the other counter
        // steps.
        int a = opCounter;
        int b = (a ^ 3) + ((a & 3) << 1);
        flagCounter = b % 128;
        if (!AidEntry.hasKeyB()) {
            // The task captures the listener and reads it only when it runs; a null listener makes
            // the task skip both the log line and the error notice.
            AppContextHolder.getInstance().post(new Runnable() {
                private static int decodeCountA;
                private static int decodeCountB = 1;
                private static int runCountA;
                private static int runCountB = 1;
                // Combined with a second constant inside decode to give the fixed part of the XOR.
                private static long key = -784082644312215464L;

                // Restores a string by XOR-ing each char with its position times the multiplier and a fixed key.
                private static void decode(String input, int multiplier, Object[] out) {
                    Object source = input;
                    if (input != null) {
                        source = input.toCharArray();
                        int a = decodeCountA + 33;
                        decodeCountB = a % 128;
                    }
                    // A null input reaches chars.length and throws NullPointerException, so
                    // callers must pass a string.
                    char[] chars = (char[]) source;
                    XorKeyState state = new XorKeyState();
                    state.multiplier = multiplier;
                    int length = chars.length;
                    long[] mixed = new long[length];
                    state.index = 0;
                    int b = decodeCountB + 45;
                    decodeCountA = b % 128;
                    while (state.index < chars.length) {
                        int c = decodeCountA + 41;
                        decodeCountB = c % 128;
                        // Each output char is the input char XOR its index times the multiplier
                        // XOR the fixed key; only the low 16 bits survive the char cast below, and
                        // the same multiplier must be used for a given input.
                        mixed[state.index] = chars[state.index] ^ (long) state.index * state.multiplier ^ (key ^ 0x7518866514724ad5L);
                        state.index++;
                        int d = decodeCountA + 29;
                        decodeCountB = d % 128;
                    }
                    char[] result = new char[length];
                    state.index = 0;
                    while (state.index < chars.length) {
                        result[state.index] = (char) (int) mixed[state.index];
                        state.index++;
                    }
                    out[0] = new String(result);
                }

                @Override
                public void run() {
                    int a = runCountA + 35;
                    int b = runCountB = a % 128;
                    ContactlessPaymentServiceListener listener;
                    if (a % 2 == 0) {
                        listener = (ContactlessPaymentServiceListener) paramPaymentServiceListener;
                        int c = 56 / 0;
                    } else {
                        listener = (ContactlessPaymentServiceListener) paramPaymentServiceListener;
                    }
                    if (listener != null) {
                        int d = b + 1;
                        runCountA = d % 128;
                        getTag();
                        getTag();
                        // The multiplier for the log tag is a constant adjusted by a platform
                        // call; the log message and error message below each get their own seed.
                        int tagSeed = 42899 - KeyEvent.getDeadChar(0, 0);
                        Object[] logTagOut = new Object[1];
                        decode(StringDecoder.decode("Gvxtm"), tagSeed, logTagOut);
                        String logTag = ((String) logTagOut[0]).intern();
                        int logSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39877;
                        Object[] logMsgOut = new Object[1];
                        decode(StringDecoder.decode("Gvxtj"), logSeed, logMsgOut);
                        // The log tag and message are decoded right before use, and intern makes
                        // equal results share one String instance.
                        SecureLogManager.logDebug(logTag, ((String) logMsgOut[0]).intern());
                        PaymentServiceErrorCode errCode = PaymentServiceErrorCode.PAYMENT_NOT_ALLOWED_UPGRADE_NEEDED;
                        int msgSeed = 53189 - Color.argb(0, 0, 0, 0);
                        Object[] errMsgOut = new Object[1];
                        decode(StringDecoder.decode("GvxtE"), msgSeed, errMsgOut);
                        // Sends PAYMENT_NOT_ALLOWED_UPGRADE_NEEDED with a decoded message, the
                        // only notice this task sends.
                        PaymentDispatcher.notifyError(listener, errCode, ((String) errMsgOut[0]).intern());
                        int e = runCountA + 41;
                        runCountB = e % 128;
                    } else {
                        getTag();
                    }
                    int f = runCountB + 31;
                    runCountA = f % 128;
                    if (f % 2 != 0) {
                        int g = 20 / 0;
                    }
                }
            });
            int c = opCounter + 91;
            flagCounter = c % 128;
            return new byte[]{105, -123};
        }
        int e = opCounter + 91;
        flagCounter = e % 128;
        if (e % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Sends INTERNAL_ERROR with the exception's message to the listener and returns
     * CardResponder.cancelResponse itself rather than a new array; a null exception throws
     * NullPointerException at getMessage.
     */
    public static byte[] handleError(Exception paramException, PaymentServiceListener paramPaymentServiceListener) {
        int a = flagCounter;
        int b = a | 121;
        int c = a & 121;
        // b + c is (a | 121) + (a & 121), which equals a + 121.
        int d = b + c;
        opCounter = d % 128;
        byte[] result;
        ContactlessPaymentServiceListener listener;

        if (d % 2 == 0) {
            listener = (ContactlessPaymentServiceListener) paramPaymentServiceListener;

            paramException.getMessage();
            PaymentDispatcher.notifyError(listener, PaymentServiceErrorCode.INTERNAL_ERROR, paramException.getMessage());
            result = CardResponder.cancelResponse;
            int z = 31 / 0;
        } else {
            listener = (ContactlessPaymentServiceListener) paramPaymentServiceListener;

            paramException.getMessage();
            PaymentDispatcher.notifyError(listener, PaymentServiceErrorCode.INTERNAL_ERROR, paramException.getMessage());
            result = CardResponder.cancelResponse;
        }
        int e = opCounter;
        int f = (e ^ 15) + ((e & 15) << 1);
        flagCounter = f % 128;
        return result;
    }

    /**
     * Returns null for every SDK state except not initialized or initializing in progress; for
     * those two it posts a task that reports the state and returns {105, -123}.
     */
    public static byte[] onServiceState(final PaymentServiceListener paramPaymentServiceListener) {
        int a = flagCounter;
        // b - c is ((a | 23) << 1) - (a ^ 23), which equals a + 23.
        int b = (a | 23) << 1;
        int c = a ^ 23;
        int d = b - c;
        opCounter = d % 128;

        SDKServiceState serviceState = SDKController.getInstance().getSDKServiceState();
        // A null state from SDKController would throw NullPointerException here, since a switch on
        // an enum reads its ordinal.
        switch (serviceState) {
            default:
                return null;
            case STATE_NOT_INITIALIZED:
            case STATE_INITIALIZING_IN_PROGRESS:
                AppContextHolder.getInstance().post(new Runnable() {
                    private static int decodeCountA;
                    private static int decodeCountB = 1;
                    private static int runCountA;
                    // Combined with a long constant inside decode, and only the low 16 bits are
                    // subtracted from each char.
                    private static int key = 1284618312;
                    private static int runCountB = 1;

                    // Restores a string by shifting each char, then optionally rotating and reversing the result.
                    private static void decode(int shift, boolean reverse, int length, int rotation, String input, Object[] out) {
                        int a = decodeCountA;
                        int b = a + 119;
                        decodeCountB = b % 128;
                        Object source;
                        if (input != null) {
                            int c = a + 1;
                            decodeCountB = c % 128;
                            if (c % 2 == 0) {
                                source = input.toCharArray();
                                int d = 27 / 0;
                            } else {
                                source = input.toCharArray();
                            }
                        } else {
                            source = input;
                        }
                        char[] chars = (char[]) source;
                        CharShiftState state = new CharShiftState();
                        // The output takes the length argument, not the input's size, so the input
                        // must hold at least length chars or the loop throws
                        // ArrayIndexOutOfBoundsException.
                        char[] result = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            state.current = chars[state.index];
                            // Adds the shift and then subtracts the fixed key; char arithmetic
                            // wraps mod 65536, so a negative result wraps around instead of
                            // failing.
                            result[state.index] = (char) (state.current + shift);
                            result[state.index] -= (int) (key ^ 0x27aa0f814c91b815L);
                            state.index++;
                            int e = decodeCountB + 89;
                            decodeCountA = e % 128;
                        }
                        // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                        // "cdeab", as the first two chars move to the end; rotation must not
                        // exceed length, and a value of zero or below skips this step.
                        if (rotation > 0) {
                            state.rotation = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
                        }
                        // Reversal runs after rotation, so swapping these two steps would give a
                        // different string for the same arguments.
                        if (reverse) {
                            int f = decodeCountA + 111;
                            decodeCountB = f % 128;
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (state.index < length) {
                                reversed[state.index] = result[length - state.index - 1];
                                state.index++;
                            }
                            result = reversed;
                        }
                        out[0] = new String(result);
                    }

                    @Override
                    public void run() {
                        int a = runCountB + 49;
                        int b = a % 128;
                        runCountA = b;
                        if (a % 2 != 0) {
                            ContactlessPaymentServiceListener listener = (ContactlessPaymentServiceListener) paramPaymentServiceListener;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        ContactlessPaymentServiceListener listener = (ContactlessPaymentServiceListener) paramPaymentServiceListener;
                        if (listener != null) {
                            b += 41;
                            runCountB = b % 128;
                            if (b % 2 == 0) {
                                getTag();
                                throw null;
                            }
                            getTag();
                            // serviceState is the value read when onServiceState ran, not when the
                            // task runs, so a state change in between does not change which notice
                            // is sent.
                            boolean notInitialized = SDKServiceState.STATE_NOT_INITIALIZED == serviceState;
                            String probe = StringDecoder.decode("Gvxt");
                            PaymentServiceErrorCode errCode;
                            String msg;
                            // NOT_INITIALIZED maps to PAYMENT_NOT_ALLOWED_SDK_NOT_INITIALIZED, and
                            // initializing in progress maps to
                            // PAYMENT_NOT_ALLOWED_SDK_INIT_ONGOING, each with its own decoded
                            // message.
                            if (notInitialized) {
                                errCode = PaymentServiceErrorCode.PAYMENT_NOT_ALLOWED_SDK_NOT_INITIALIZED;
                                // Shift, length and rotation are constants adjusted by platform
                                // calls; the length must match the decoded input for the message
                                // to come out whole.
                                int shift = 185 - View.resolveSize(0, 0);
                                int length = 48 - TextUtils.lastIndexOf(probe, '0', 0);
                                int rotation = 29 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                Object[] out = new Object[1];
                                decode(shift, true, length, rotation, StringDecoder.decode("GvxG"), out);
                                msg = ((String) out[0]).intern();
                                int c = runCountA + 1;
                                runCountB = c % 128;
                            } else {
                                errCode = PaymentServiceErrorCode.PAYMENT_NOT_ALLOWED_SDK_INIT_ONGOING;
                                int shift = 186 - TextUtils.lastIndexOf(probe, '0', 0);
                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                // Subtracts the sign of the timeout, -1, 0 or 1, so length stays
                                // between 55 and 57.
                                int length = 56 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                                int rotation = 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                Object[] out = new Object[1];
                                decode(shift, true, length, rotation, StringDecoder.decode("GvxT"), out);
                                msg = ((String) out[0]).intern();
                            }
                            getTag();
                            int shift = 167 - TextUtils.indexOf(probe, probe);
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            // The sign of elapsedRealtimeNanos is -1, 0 or 1, so the log tag
                            // length lies between 2 and 4.
                            int length = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 3;
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // Rotation is the sign of the timeout; a value of -1 or 0 fails the
                            // rotation > 0 test in decode, so only 1 rotates.
                            int rotation = timeout < 0L ? -1 : timeout == 0L ? 0 : 1;
                            Object[] logTagOut = new Object[1];
                            decode(shift, true, length, rotation, StringDecoder.decode("Gvxu"), logTagOut);
                            String logTag = ((String) logTagOut[0]).intern();
                            int msgShift = MotionEvent.axisFromString(probe) + 163;
                            int msgLength = 11 - TextUtils.getOffsetBefore(probe, 0);
                            float zero = PointF.length(0.0F, 0.0F);
                            // PointF.length(0, 0) is 0, so the sign term is 0 and msgRotation is
                            // 4.
                            int msgRotation = (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 4;
                            Object[] logMsgOut = new Object[1];
                            decode(msgShift, true, msgLength, msgRotation, StringDecoder.decode("GvxZ"), logMsgOut);
                            SecureLogManager.logDebug(logTag, ((String) logMsgOut[0]).intern());
                            // The notice goes out after the debug log, using the code and message
                            // chosen by the state test above.
                            PaymentDispatcher.notifyError(listener, errCode, msg);
                        } else {
                            getTag();
                        }
                        int d = runCountA + 27;
                        runCountB = d % 128;
                        if (d % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    }
                });
                // Same two-byte refusal as handleRequest and onStateChanged, returned before the
                // posted task runs.
                byte[] response = {105, -123};
                int e = opCounter;
                int f = ((e | 37) << 1) - (e ^ 37);
                flagCounter = f % 128;
                if (f % 2 != 0) {
                    int g = 82 / 0;
                }
                return response;
        }
    }
}
