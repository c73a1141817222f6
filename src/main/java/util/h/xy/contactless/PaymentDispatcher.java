package util.h.xy.contactless;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.ContactlessPaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.DeactivationStatus;
import com.welrotec.mfs.mwsdk.payment.engine.QRCodePaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.RemotePaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.TransactionContext;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKController;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKServiceState;

import java.io.UnsupportedEncodingException;

import app.strings.StringDecoder;

import util.sdk.codec.state.ArrayDecodeState;
import util.sdk.codec.state.CharXorState;
import util.chars.SBox;
import util.sdk.codec.state.LookupDecodeState;
import util.sdk.codec.state.ShiftDecodeState;
import util.sdk.codec.state.TableDecodeState;
import util.sdk.codec.state.TeaDecodeState;
import util.sdk.codec.state.XorDecodeState;
import util.payment.TimingConfig;
import util.sdk.core.context.AppContextHolder;
import util.log.SecureLogManager;

public final class PaymentDispatcher {
    // Rolling counters stepped on every call; their parity selects the branch taken.
    private static int dispatchCounter;
    private static final String emptyString;
    private static int postCounter;

    static {
        postCounter = 1;
        emptyString = StringDecoder.decode("");
        postCounter = 117 % 128;
        int parity = 117 % 2;
    }

    private static Runnable startedTask(PaymentServiceListener listener) {
        int zero = 2 % 2;
        Runnable task = new Runnable() {
            private static int decodeCounter;
            private static int decodeStep = 1;
            private static short[] shortTable;
            private static int runStep = 1;
            private static int baseKey = -331912244;
            private static int charKey = 1211350784;
            private static int runCounter;
            private static int indexKey = -1506534237;
            private static byte[] byteTable = {};

            // Rebuilds a string from the byte table, or from the short table when no byte table is set.
            private static void decode(int lengthOffset, int firstChar, short add, byte xor, int start, Object[] out) {
                int zero = 2 % 2;
                TableDecodeState state = new TableDecodeState();
                StringBuilder builder = new StringBuilder();
                int length = (int) (baseKey ^ 0x5f32a913ec376bacL) + lengthOffset;
                int lengthFromTable;
                if (length == -1) {
                    lengthFromTable = 1;
                } else {
                    lengthFromTable = 0;
                }
                if ((lengthFromTable ^ 1) != 1) {
                    int step = decodeCounter + 105;
                    decodeStep = step % 128;
                    int parity = step % 2;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] plain = new byte[size];
                        int index = 0;
                        while (index < size) {
                            int loopStep = decodeCounter + 73;
                            decodeStep = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                plain[index] = (byte) (int) (bytes[index] - 6859731085471214508L);
                                index <<= 1;
                                continue;
                            }
                            plain[index] = (byte) (int) (bytes[index] ^ 0x5f32a913ec376bacL);
                            index++;
                        }
                        bytes = plain;
                    }
                    if (bytes != null) {
                        int tableStep = decodeStep + 97;
                        decodeCounter = tableStep % 128;
                        int tableParity = tableStep % 2;
                        length = (byte) ((byte) (int) (byteTable[start + (int) (indexKey ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                                + (int) (baseKey ^ 0x5f32a913ec376bacL));
                    } else {
                        length = (short) ((short) (int) (shortTable[start + (int) (indexKey ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                                + (int) (baseKey ^ 0x5f32a913ec376bacL));
                    }
                }
                if (length > 0) {
                    state.index = start + length - 2 + (int) (indexKey ^ 0x5f32a913ec376bacL) + lengthFromTable;
                    state.current = (char) ((int) (charKey ^ 0x5f32a913ec376bacL) + firstChar);
                    builder.append(state.current);
                    state.previous = state.current;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] plain = new byte[size];
                        int index = 0;
                        while (index < size) {
                            int loopStep = decodeStep + 105;
                            decodeCounter = loopStep % 128;
                            if (loopStep % 2 != 0) {
                                plain[index] = (byte) (int) (bytes[index] + 6859731085471214508L);
                                index--;
                                continue;
                            }
                            plain[index] = (byte) (int) (bytes[index] ^ 0x5f32a913ec376bacL);
                            index++;
                        }
                        bytes = plain;
                    }
                    int useBytes;
                    if (bytes != null) {
                        useBytes = 1;
                    } else {
                        int step = decodeCounter + 1;
                        decodeStep = step % 128;
                        int parity = step % 2;
                        useBytes = 0;
                    }
                    state.count = 1;
                    while (state.count < length) {
                        int loopStep = decodeCounter + 125;
                        decodeStep = loopStep % 128;
                        int loopParity = loopStep % 2;
                        if (useBytes == 0) {
                            short value = (short) (int) (shortTable[state.index--] ^ 0x5f32a913ec376bacL);
                            state.current = (char) (state.previous + ((short) (value + add) ^ xor));
                        } else {
                            byte value = (byte) (int) (byteTable[state.index--] ^ 0x5f32a913ec376bacL);
                            state.current = (char) (state.previous + ((byte) (value + add) ^ xor));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
            }

            @Override
            public void run() {
                String seed = StringDecoder.decode("");
                int zero = 2 % 2;
                int step = runCounter + 9;
                runStep = step % 128;
                int parity = step % 2;
                try {
                    if (listener instanceof ContactlessPaymentServiceListener) {
                        int tagLength = -92 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int tagFirst = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1543187360;
                        short tagAdd = (short) (KeyEvent.getDeadChar(0, 0) + 69);
                        byte tagXor = (byte) (7 - Color.alpha(0));
                        int tagStart = -1241741071 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        Object[] tagOut = new Object[1];
                        decode(tagLength, tagFirst, tagAdd, tagXor, tagStart, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int messageLength = -85 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int messageFirst = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1543187349;
                        short messageAdd = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 122);
                        byte messageXor = (byte) (Color.argb(0, 0, 0, 0) - 119);
                        int messageStart = -1241741068 - TextUtils.indexOf(seed, seed);
                        Object[] messageOut = new Object[1];
                        decode(messageLength, messageFirst, messageAdd, messageXor, messageStart, messageOut);
                        SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                        ((ContactlessPaymentServiceListener) listener).onTransactionStarted();
                        return;
                    }
                    PaymentDispatcher.accessEmptyString();
                } catch (Throwable error) {
                    PaymentDispatcher.accessEmptyString();
                    error.getMessage();
                    long elapsed = SystemClock.elapsedRealtime();
                    int tagLength = -91 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int tagFirst = 1543187360 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                    short tagAdd = (short) (69 - TextUtils.indexOf(seed, seed, 0, 0));
                    byte tagXor = (byte) (7 - View.combineMeasuredStates(0, 0));
                    int tagStart = -1241741071 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] tagOut = new Object[1];
                    decode(tagLength, tagFirst, tagAdd, tagXor, tagStart, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    int messageLength = -85 - ImageFormat.getBitsPerPixel(0);
                    int messageFirst = View.resolveSizeAndState(0, 0, 0) + 1543187349;
                    short messageAdd = (short) (TextUtils.getOffsetBefore(seed, 0) - 22);
                    float distance = PointF.length(0.0F, 0.0F);
                    byte messageXor = (byte) ((distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) - 89);
                    int messageStart = -1241741058 - View.MeasureSpec.getSize(0);
                    Object[] messageOut = new Object[1];
                    decode(messageLength, messageFirst, messageAdd, messageXor, messageStart, messageOut);
                    SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                    return;
                }
                int endStep = runCounter + 11;
                runStep = endStep % 128;
                int endParity = endStep % 2;
            }
        };
        int step = dispatchCounter + 93;
        postCounter = step % 128;
        int parity = step % 2;
        return task;
    }

    private static Runnable secureEnrollmentTask(PaymentServiceListener listener) {
        int zero = 2 % 2;
        Runnable task = new Runnable() {
            private static int decodeCounter;
            private static int decodeStep = 1;
            private static int runStep = 1;
            private static char key3 = '\u7022';
            private static char key0 = '\u79c6';
            private static char key2 = '\u3fc4';
            private static int runCounter;
            private static char key1 = '\u7d99';

            // Deciphers the text two chars at a time with a 16-round TEA-style cipher and keeps the first length chars.
            private static void decode(String text, int length, Object[] out) {
                int zero = 2 % 2;
                Object source;
                if (text != null) {
                    int step = decodeStep + 3;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    source = text.toCharArray();
                } else {
                    source = text;
                }
                char[] chars = (char[]) source;
                TeaDecodeState state = new TeaDecodeState();
                char[] plain = new char[chars.length];
                state.position = 0;
                char[] block = new char[2];
                while (state.position < chars.length) {
                    int step = decodeStep + 89;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    block[0] = chars[state.position];
                    block[1] = chars[state.position + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        int roundStep = decodeStep + 125;
                        decodeCounter = roundStep % 128;
                        int roundParity = roundStep % 2;
                        char right = block[1];
                        char left = block[0];
                        char newRight = (char) (right - (left + sum ^ (left << 4) + (char) (int) (key0 ^ 0xbb8c6dbe1fb6b16aL)
                                ^ (left >>> 5) + (char) (int) (key1 ^ 0xbb8c6dbe1fb6b16aL)));
                        block[1] = newRight;
                        int mix = newRight + sum ^ (newRight << 4) + (char) (int) (key2 ^ 0xbb8c6dbe1fb6b16aL);
                        block[0] = (char) (left - ((newRight >>> 5) + (char) (int) (key3 ^ 0xbb8c6dbe1fb6b16aL) ^ mix));
                        sum -= 40503;
                    }
                    plain[state.position] = block[0];
                    plain[state.position + 1] = block[1];
                    state.position += 2;
                }
                out[0] = new String(plain, 0, length);
            }

            @Override
            public void run() {
                int zero = 2 % 2;
                int step = runStep + 99;
                int next = step % 128;
                runCounter = next;
                int parity = step % 2;
                String seed = StringDecoder.decode("");
                Throwable failure;
                failed: {
                    try {
                        if (parity != 0) {
                            throw null;
                        }
                        if (listener == null) {
                            PaymentDispatcher.accessEmptyString();
                            return;
                        }
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                    next += 59;
                    runStep = next % 128;
                    int nextParity = next % 2;
                    try {
                        int tagLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
                        Object[] tagOut = new Object[1];
                        decode(seed, tagLength, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int messageLength = (ViewConfiguration.getTouchSlop() >> 8) + 13;
                        Object[] messageOut = new Object[1];
                        decode("", messageLength, messageOut);
                        SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                        PaymentServiceErrorCode code = PaymentServiceErrorCode.PAYMENT_NOT_ALLOWED_SECURE_WALLET_ENROLLMENT_REQUIRED;
                        int errorLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 64;
                        Object[] errorOut = new Object[1];
                        decode("", errorLength, errorOut);
                        listener.onError(ErrorFactory.create(code, ((String) errorOut[0]).intern()));
                        return;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                PaymentDispatcher.accessEmptyString();
                failure.getMessage();
                int tagLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4;
                Object[] tagOut = new Object[1];
                decode(seed, tagLength, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int messageLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14;
                Object[] messageOut = new Object[1];
                decode(StringDecoder.decode(""), messageLength, messageOut);
                SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
            }
        };
        int step = postCounter + 53;
        dispatchCounter = step % 128;
        int parity = step % 2;
        return task;
    }

    private static Runnable sdkNotInitializedTask(PaymentServiceListener listener) {
        int zero = 2 % 2;
        Runnable task = new Runnable() {
            private static int decodeCounter;
            private static int decodeStep = 1;
            private static int runStep = 1;
            private static int runCounter;
            private static char[] table = {};

            // Takes a slice of the table and unpacks it with the bit flags, rotation, reversal and offset in spec.
            private static void decode(int[] spec, String flags, boolean reversed, Object[] out)
                    throws UnsupportedEncodingException {
                Object flagSource = flags;
                int zero = 2 % 2;
                int step = decodeStep + 3;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    int trap = 49 / 0;
                    if (flags != null) {
                        flagSource = flags.getBytes(StringDecoder.decode(""));
                    }
                } else if (flags != null) {
                    flagSource = flags.getBytes(StringDecoder.decode(""));
                }
                byte[] bits = (byte[]) flagSource;
                ArrayDecodeState state = new ArrayDecodeState();
                int offset = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] source = table;
                if (source != null) {
                    int size = source.length;
                    char[] plain = new char[size];
                    for (int index = 0; index < size; index++) {
                        plain[index] = (char) (int) (source[index] ^ 0xdc634d722435d13cL);
                    }
                    source = plain;
                }
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    int bitStep = decodeStep + 37;
                    decodeCounter = bitStep % 128;
                    int bitParity = bitStep % 2;
                    char[] expanded = new char[length];
                    state.position = 0;
                    char previous = '\0';
                    while (state.position < length) {
                        int loopStep = decodeStep + 41;
                        decodeCounter = loopStep % 128;
                        if (loopStep % 2 != 0 ? bits[state.position] == 0 : bits[state.position] == 1) {
                            expanded[state.position] = (char) (chars[state.position] * 2 + 1 - previous);
                        } else {
                            expanded[state.position] = (char) (chars[state.position] * 2 - previous);
                        }
                        previous = expanded[state.position];
                        state.position++;
                        int tailStep = decodeCounter + 35;
                        decodeStep = tailStep % 128;
                        int tailParity = tailStep % 2;
                    }
                    chars = expanded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reversed) {
                    char[] copy = new char[length];
                    state.position = 0;
                    while (state.position < length) {
                        copy[state.position] = chars[length - state.position - 1];
                        state.position++;
                    }
                    chars = copy;
                }
                if (shift > 0) {
                    int shiftStep = decodeStep + 15;
                    decodeCounter = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                    state.position = 0;
                    while (state.position < length) {
                        chars[state.position] = (char) (chars[state.position] - spec[2]);
                        state.position++;
                    }
                }
                out[0] = new String(chars);
            }

            @Override
            public void run() {
                try {
                    int zero = 2 % 2;
                    int step = runCounter + 15;
                    runStep = step % 128;
                    int parity = step % 2;
                    String seed = StringDecoder.decode("");
                    try {
                        if (parity == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (listener != null) {
                            int[] tagSpec = {};
                            Object[] tagOut = new Object[1];
                            decode(tagSpec, seed, false, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            int[] messageSpec = {};
                            Object[] messageOut = new Object[1];
                            decode(messageSpec, "", false, messageOut);
                            SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                            PaymentServiceErrorCode code = PaymentServiceErrorCode.PAYMENT_NOT_ALLOWED_SDK_NOT_INITIALIZED;
                            int[] errorSpec = {};
                            Object[] errorOut = new Object[1];
                            decode(errorSpec, "", false, errorOut);
                            listener.onError(ErrorFactory.create(code, ((String) errorOut[0]).intern()));
                            return;
                        }
                        PaymentDispatcher.accessEmptyString();
                    } catch (Throwable error) {
                        PaymentDispatcher.accessEmptyString();
                        error.getMessage();
                        int[] tagSpec = {};
                        Object[] tagOut = new Object[1];
                        decode(tagSpec, seed, false, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int[] messageSpec = {};
                        Object[] messageOut = new Object[1];
                        decode(messageSpec, StringDecoder.decode(""), false, messageOut);
                        SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                        return;
                    }
                    int endStep = runStep + 63;
                    runCounter = endStep % 128;
                    int endParity = endStep % 2;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Rethrows a checked throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        int current = dispatchCounter;
        int step = ((current | 0x2f) << 1) - (current ^ 0x2f);
        postCounter = step % 128;
        int parity = step % 2;
        return task;
    }

    private static Runnable noDefaultCardTask(String message, PaymentServiceListener listener) {
        int zero = 2 % 2;
        Runnable task = new Runnable() {
            private static int decodeCounter;
            private static int decodeStep = 1;
            private static short[] shortTable;
            private static int runCounter;
            private static int indexKey = 1405694279;
            private static int charKey = -1737837175;
            private static int baseKey = -331912219;
            private static int runStep = 1;
            private static byte[] byteTable = {};

            // Rebuilds a string from the byte table, or from the short table when no byte table is set.
            private static void decode(int lengthOffset, int firstChar, short add, byte xor, int start, Object[] out) {
                int zero = 2 % 2;
                TableDecodeState state = new TableDecodeState();
                StringBuilder builder = new StringBuilder();
                int length = (int) (baseKey ^ 0x5f32a913ec376bacL) + lengthOffset;
                int lengthFromTable;
                if (length == -1) {
                    lengthFromTable = 1;
                } else {
                    lengthFromTable = 0;
                }
                if (lengthFromTable != 0) {
                    int step = decodeStep + 91;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] plain = new byte[size];
                        for (int index = 0; index < size; index++) {
                            plain[index] = (byte) (int) (bytes[index] ^ 0x5f32a913ec376bacL);
                        }
                        bytes = plain;
                    }
                    if (bytes != null) {
                        int tableStep = decodeStep + 43;
                        decodeCounter = tableStep % 128;
                        int tableParity = tableStep % 2;
                        length = (byte) ((byte) (int) (byteTable[start + (int) (indexKey ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                                + (int) (baseKey ^ 0x5f32a913ec376bacL));
                    } else {
                        length = (short) ((short) (int) (shortTable[start + (int) (indexKey ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                                + (int) (baseKey ^ 0x5f32a913ec376bacL));
                    }
                }
                if (length > 0) {
                    int step = decodeStep + 9;
                    decodeCounter = step % 128;
                    int base;
                    int extra;
                    if (step % 2 != 0) {
                        base = start * length / 2 >>> (int) (indexKey / 6859731085471214508L);
                        if (lengthFromTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    } else {
                        base = start + length - 2 + (int) (indexKey ^ 0x5f32a913ec376bacL);
                        if (lengthFromTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    }
                    state.index = base + extra;
                    state.current = (char) (firstChar + (int) (charKey ^ 0x5f32a913ec376bacL));
                    builder.append(state.current);
                    state.previous = state.current;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] plain = new byte[size];
                        int index = 0;
                        while (index < size) {
                            int loopStep = decodeCounter + 61;
                            decodeStep = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                plain[index] = (byte) (int) (bytes[index] * 6859731085471214508L);
                                index <<= 1;
                                continue;
                            }
                            plain[index] = (byte) (int) (bytes[index] ^ 0x5f32a913ec376bacL);
                            index++;
                        }
                        bytes = plain;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    state.count = 1;
                    while (state.count < length) {
                        int loopStep = decodeCounter + 47;
                        decodeStep = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            throw null;
                        }
                        if (useBytes != 0) {
                            byte value = (byte) (int) (byteTable[state.index--] ^ 0x5f32a913ec376bacL);
                            state.current = (char) (state.previous + ((byte) (value + add) ^ xor));
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0x5f32a913ec376bacL);
                            state.current = (char) (state.previous + ((short) (value + add) ^ xor));
                            int tailStep = decodeStep + 31;
                            decodeCounter = tailStep % 128;
                            if (tailStep % 2 != 0) {
                                int remainder = 4 % 2;
                            }
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
            }

            @Override
            public void run() {
                try {
                    String className = StringDecoder.decode("");
                    String seed = StringDecoder.decode("");
                    int zero = 2 % 2;
                    Throwable failure;
                    failed: {
                        try {
                            if (listener == null) {
                                PaymentDispatcher.accessEmptyString();
                                return;
                            }
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        int step = runCounter + 57;
                        runStep = step % 128;
                        int parity = step % 2;
                        String tag;
                        int gravity;
                        try {
                            float minVolume = AudioTrack.getMinVolume();
                            int tagLength = -69 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int tagFirst = -1952308697 - View.MeasureSpec.getSize(0);
                            short tagAdd = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            byte tagXor = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 59);
                            int tagStart = 1073849621 - View.MeasureSpec.getMode(0);
                            Object[] tagOut = new Object[1];
                            decode(tagLength, tagFirst, tagAdd, tagXor, tagStart, tagOut);
                            tag = ((String) tagOut[0]).intern();
                            gravity = Gravity.getAbsoluteGravity(0, 0);
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        int messageLength = -61 - gravity;
                        int nextStep = runCounter + 101;
                        runStep = nextStep % 128;
                        int nextParity = nextStep % 2;
                        int reflected;
                        try {
                            reflected = (Integer) Class.forName(className).getMethod("", null).invoke(null, null);
                        } catch (Throwable error) {
                            try {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            } catch (Throwable unwrapped) {
                                failure = unwrapped;
                                break failed;
                            }
                        }
                        PaymentServiceErrorCode code;
                        String errorMessage;
                        try {
                            short messageAdd = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            float distance = PointF.length(0.0F, 0.0F);
                            byte messageXor = (byte) (85 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                            int messageStart = 1073849624 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            Object[] messageOut = new Object[1];
                            decode(messageLength, (reflected >> 22) - 1952308708, messageAdd, messageXor, messageStart, messageOut);
                            SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                            code = PaymentServiceErrorCode.NO_DEFAULT_CARD;
                            errorMessage = message;
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        if (errorMessage == null) {
                            int fallbackStep = runCounter + 25;
                            runStep = fallbackStep % 128;
                            int fallbackParity = fallbackStep % 2;
                            try {
                                if (fallbackParity == 0) {
                                    int fallbackLength = (byte) KeyEvent.getModifierMetaStateMask() + 76;
                                    float minVolume = AudioTrack.getMinVolume();
                                    int fallbackFirst = (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1) * -1952308688;
                                    short fallbackAdd = (short) TextUtils.getOffsetBefore(seed, 0);
                                    byte fallbackXor = (byte) (View.resolveSizeAndState(1, 0, 0) + 111);
                                    float distance = PointF.length(2.0F, 1.0F);
                                    int fallbackStart = 1073849635 >>> (distance > 2.0F ? 1 : distance == 2.0F ? 0 : -1);
                                    Object[] fallbackOut = new Object[1];
                                    decode(fallbackLength, fallbackFirst, fallbackAdd, fallbackXor, fallbackStart, fallbackOut);
                                    errorMessage = ((String) fallbackOut[0]).intern();
                                } else {
                                    int fallbackLength = -27 - (byte) KeyEvent.getModifierMetaStateMask();
                                    float minVolume = AudioTrack.getMinVolume();
                                    int fallbackFirst = -1952308688 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    short fallbackAdd = (short) TextUtils.getOffsetBefore(seed, 0);
                                    byte fallbackXor = (byte) (-106 - View.resolveSizeAndState(0, 0, 0));
                                    float distance = PointF.length(0.0F, 0.0F);
                                    int fallbackStart = 1073849635 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                                    Object[] fallbackOut = new Object[1];
                                    decode(fallbackLength, fallbackFirst, fallbackAdd, fallbackXor, fallbackStart, fallbackOut);
                                    errorMessage = ((String) fallbackOut[0]).intern();
                                }
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                        } else {
                            int keptStep = runStep + 41;
                            runCounter = keptStep % 128;
                            int keptParity = keptStep % 2;
                        }
                        try {
                            listener.onError(ErrorFactory.create(code, errorMessage));
                            return;
                        } catch (Throwable error) {
                            failure = error;
                        }
                    }
                    PaymentDispatcher.accessEmptyString();
                    failure.getMessage();
                    int tagLength = -70 - TextUtils.indexOf(seed, '0');
                    long reflectedValue;
                    try {
                        reflectedValue = (Long) Class.forName(className).getMethod("", null).invoke(null, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    short tagAdd = (short) Color.alpha(0);
                    byte tagXor = (byte) (TextUtils.indexOf(seed, seed, 0, 0) + 59);
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    int tagStart = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 1073849620;
                    Object[] tagOut = new Object[1];
                    decode(tagLength, (reflectedValue < 0L ? -1 : reflectedValue == 0L ? 0 : 1) - 1952308698, tagAdd, tagXor,
                            tagStart, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    int messageLength = Color.blue(0) - 60;
                    int messageFirst = KeyEvent.normalizeMetaState(0) - 1952308708;
                    short messageAdd = (short) (-1 - TextUtils.lastIndexOf(seed, '0', 0, 0));
                    byte messageXor = (byte) (-63 - View.getDefaultSize(0, 0));
                    int messageStart = 1073849681 - View.MeasureSpec.getSize(0);
                    Object[] messageOut = new Object[1];
                    decode(messageLength, messageFirst, messageAdd, messageXor, messageStart, messageOut);
                    SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Rethrows a checked throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        int current = dispatchCounter;
        int step = (current ^ 0x3d) + ((current & 0x3d) << 1);
        postCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return task;
    }

    public static void notifyFirstTapCompleted(PaymentServiceListener listener) {
        int zero = 2 % 2;
        int current = postCounter;
        int step = ((current | 0x3b) << 1) - (current ^ 0x3b);
        dispatchCounter = step % 128;
        if (step % 2 != 0) {
            post(firstTapTask(listener));
            int trap = 85 / 0;
        } else {
            post(firstTapTask(listener));
        }
        int endStep = dispatchCounter + 13;
        postCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    public static void notifyRemoteTransactionReady(PaymentServiceListener listener, DeactivationStatus status,
            DigitalizedCardStatus cardStatus, DigitalizedCard card) {
        int zero = 2 % 2;
        int current = dispatchCounter;
        int step = ((current | 0x2f) << 1) - (current ^ 0x2f);
        postCounter = step % 128;
        if (step % 2 != 0) {
            TimingConfig.syncPrimary();
            ErrorFactory.instance.init();
            post(remoteReadyTask(listener, status, cardStatus, card));
            int endStep = postCounter + 75;
            dispatchCounter = endStep % 128;
            int endParity = endStep % 2;
            return;
        }
        TimingConfig.syncPrimary();
        ErrorFactory.instance.init();
        post(remoteReadyTask(listener, status, cardStatus, card));
        ((Object) null).hashCode();
        throw null;
    }

    public static void notifySdkNotInitialized(PaymentServiceListener listener) {
        int zero = 2 % 2;
        int step = postCounter + 85;
        dispatchCounter = step % 128;
        if (step % 2 == 0) {
            TimingConfig.syncPrimary();
            ErrorFactory.instance.init();
            post(sdkNotInitializedTask(listener));
            return;
        }
        TimingConfig.syncPrimary();
        ErrorFactory.instance.init();
        post(sdkNotInitializedTask(listener));
        ((Object) null).hashCode();
        throw null;
    }

    public static void notifyTransactionInterrupted(PaymentServiceListener listener, int errorCode) {
        int zero = 2 % 2;
        int current = postCounter;
        int step = (current & 0x23) + (current | 0x23);
        dispatchCounter = step % 128;
        if (step % 2 != 0) {
            post(interruptedTask(listener, errorCode));
            throw null;
        }
        post(interruptedTask(listener, errorCode));
        int endStep = dispatchCounter + 27;
        postCounter = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
    }

    public static void notifyNoDefaultCard(String message, PaymentServiceListener listener) {
        int zero = 2 % 2;
        int current = dispatchCounter;
        int step = (current & 0x27) + (current | 0x27);
        postCounter = step % 128;
        int parity = step % 2;
        TimingConfig.syncPrimary();
        ErrorFactory.instance.init();
        post(noDefaultCardTask(message, listener));
        int next = postCounter;
        int endStep = (next & 0x3d) + (next | 0x3d);
        dispatchCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    private static Runnable cardReadyTask(PaymentServiceListener listener, DeactivationStatus status,
            DigitalizedCardStatus cardStatus, DigitalizedCard card) {
        int zero = 2 % 2;
        Runnable task = new Runnable() {
            private static int decodeCounter;
            private static int decodeStep = 1;
            private static int runCounter;
            private static int shiftKey = 1284618248;
            private static int runStep = 1;

            // Shifts each char by the offset and the key, then applies the rotation and the optional reversal.
            private static void decode(int offset, boolean reversed, int length, int rotation, String text, Object[] out) {
                int zero = 2 % 2;
                int step = decodeStep + 79;
                decodeCounter = step % 128;
                int parity = step % 2;
                char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                ShiftDecodeState state = new ShiftDecodeState();
                char[] plain = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int loopStep = decodeStep + 51;
                    decodeCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    state.current = chars[state.index];
                    plain[state.index] = (char) (state.current + offset);
                    plain[state.index] -= (int) (shiftKey ^ 0x27aa0f814c91b815L);
                    state.index++;
                }
                if (rotation > 0) {
                    int rotateStep = decodeStep + 11;
                    decodeCounter = rotateStep % 128;
                    int rotateParity = rotateStep % 2;
                    state.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(plain, 0, copy, 0, length);
                    System.arraycopy(copy, 0, plain, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, plain, 0, length - state.shift);
                }
                if (reversed) {
                    char[] copy = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        int reverseStep = decodeCounter + 93;
                        decodeStep = reverseStep % 128;
                        int reverseParity = reverseStep % 2;
                        copy[state.index] = plain[length - state.index - 1];
                        state.index++;
                    }
                    plain = copy;
                }
                out[0] = new String(plain);
            }

            @Override
            public void run() {
                int zero = 2 % 2;
                int counter = runStep;
                int step = counter + 91;
                int next = step % 128;
                runCounter = next;
                int parity = step % 2;
                String seed = StringDecoder.decode("");
                Throwable failure;
                failed: {
                    contactless: {
                        qrDone: {
                            try {
                                if (parity != 0) {
                                    boolean isContactless = listener instanceof ContactlessPaymentServiceListener;
                                    int trap = 74 / 0;
                                    if (isContactless) {
                                        break contactless;
                                    }
                                } else if (listener instanceof ContactlessPaymentServiceListener) {
                                    break contactless;
                                }
                                if (listener instanceof QRCodePaymentServiceListener) {
                                    int tagOffset = 103 - View.resolveSize(0, 0);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    int tagLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 3;
                                    int tagRotation = 1 - Color.green(0);
                                    Object[] tagOut = new Object[1];
                                    decode(tagOffset, false, tagLength, tagRotation, "", tagOut);
                                    String tag = ((String) tagOut[0]).intern();
                                    int messageOffset = View.resolveSizeAndState(0, 0, 0) + 102;
                                    float distance = PointF.length(0.0F, 0.0F);
                                    int messageLength = 12 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                                    int messageRotation = ExpandableListView.getPackedPositionType(0L) + 11;
                                    Object[] messageOut = new Object[1];
                                    decode(messageOffset, true, messageLength, messageRotation, "", messageOut);
                                    SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                                    ((QRCodePaymentServiceListener) listener).onNextTransactionReady(status, cardStatus, card);
                                    break qrDone;
                                }
                                if (!(listener instanceof RemotePaymentServiceListener)) {
                                    PaymentDispatcher.accessEmptyString();
                                    return;
                                }
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            counter += 41;
                            runCounter = counter % 128;
                            int remoteParity = counter % 2;
                            try {
                                int tagOffset = Color.green(0) + 103;
                                int tagLength = 4 - Color.argb(0, 0, 0, 0);
                                int tagRotation = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
                                Object[] tagOut = new Object[1];
                                decode(tagOffset, false, tagLength, tagRotation, "", tagOut);
                                String tag = ((String) tagOut[0]).intern();
                                int messageOffset = View.resolveSize(0, 0) + 100;
                                int messageLength = 12 - TextUtils.indexOf(seed, '0', 0);
                                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int messageRotation = 7 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                                Object[] messageOut = new Object[1];
                                decode(messageOffset, true, messageLength, messageRotation, "", messageOut);
                                SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                                ((RemotePaymentServiceListener) listener).onNextTransactionReady(status, cardStatus, card);
                                return;
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                        }
                        int doneStep = runStep + 91;
                        runCounter = doneStep % 128;
                        int doneParity = doneStep % 2;
                        return;
                    }
                    next += 49;
                    runStep = next % 128;
                    int contactlessParity = next % 2;
                    try {
                        int tagOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 103;
                        int tagLength = KeyEvent.normalizeMetaState(0) + 4;
                        int tagRotation = 1 - View.combineMeasuredStates(0, 0);
                        Object[] tagOut = new Object[1];
                        decode(tagOffset, false, tagLength, tagRotation, "", tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int messageOffset = 99 - MotionEvent.axisFromString(seed);
                        int messageLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12;
                        int messageRotation = 53 - AndroidCharacter.getMirror('0');
                        Object[] messageOut = new Object[1];
                        decode(messageOffset, true, messageLength, messageRotation, "", messageOut);
                        SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                        ((ContactlessPaymentServiceListener) listener).onNextTransactionReady(status, cardStatus, card);
                        return;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                PaymentDispatcher.accessEmptyString();
                failure.getMessage();
                int tagOffset = 102 - TextUtils.lastIndexOf(seed, '0', 0);
                int tagLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4;
                int tagRotation = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] tagOut = new Object[1];
                decode(tagOffset, false, tagLength, tagRotation, StringDecoder.decode(""), tagOut);
                String tag = ((String) tagOut[0]).intern();
                int messageOffset = (ViewConfiguration.getTapTimeout() >> 16) + 101;
                int messageLength = TextUtils.indexOf(seed, '0', 0, 0) + 13;
                float complexValue = TypedValue.complexToFloat(0);
                int messageRotation = 1 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                Object[] messageOut = new Object[1];
                decode(messageOffset, true, messageLength, messageRotation, StringDecoder.decode(""), messageOut);
                SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
            }
        };
        int current = dispatchCounter;
        int step = ((current | 0x25) << 1) - (current ^ 0x25);
        postCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return task;
    }

    private static Runnable transactionCompletedTask(PaymentServiceListener listener, TransactionContext context) {
        int zero = 2 % 2;
        Runnable task = new Runnable() {
            private static int decodeCounter;
            private static int decodeStep = 1;
            private static long xorKey = 8201850730575502014L;
            private static int runStep = 1;
            private static int runCounter;

            // Expands the text with the key and XORs every char after the 4-char header.
            private static void decode(String text, int seedValue, Object[] out) {
                int zero = 2 % 2;
                int step = decodeStep + 17;
                decodeCounter = step % 128;
                int parity = step % 2;
                char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                XorDecodeState state = new XorDecodeState();
                char[] plain = XorDecodeState.expand(xorKey ^ 0xed025ea1d8387e4fL, chars, seedValue);
                state.position = 4;
                while (state.position < plain.length) {
                    int loopStep = decodeCounter + 53;
                    decodeStep = loopStep % 128;
                    int loopParity = loopStep % 2;
                    state.offset = state.position - 4;
                    plain[state.position] = (char) (int) (plain[state.position] ^ plain[state.position % 4]
                            ^ state.offset * (xorKey ^ 0xed025ea1d8387e4fL));
                    state.position++;
                    int tailStep = decodeCounter + 125;
                    decodeStep = tailStep % 128;
                    int tailParity = tailStep % 2;
                }
                out[0] = new String(plain, 4, plain.length - 4);
            }

            @Override
            public void run() {
                String seed = StringDecoder.decode("");
                String text = StringDecoder.decode("");
                int zero = 2 % 2;
                int step = runStep + 17;
                int next = step % 128;
                runCounter = next;
                int parity = step % 2;
                done: {
                    Throwable failure;
                    failed: {
                        try {
                            if (!(listener instanceof ContactlessPaymentServiceListener)) {
                                if (listener == null) {
                                    PaymentDispatcher.accessEmptyString();
                                    break done;
                                }
                                PaymentDispatcher.accessEmptyString();
                                break done;
                            }
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        next += 61;
                        runStep = next % 128;
                        int nextParity = next % 2;
                        int keyOffset;
                        try {
                            Object[] arguments = {seed};
                            keyOffset = -((Integer) Class.forName("")
                                    .getMethod("", String.class).invoke(null, arguments)).intValue();
                        } catch (Throwable error) {
                            try {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            } catch (Throwable unwrapped) {
                                failure = unwrapped;
                                break failed;
                            }
                        }
                        try {
                            Object[] tagOut = new Object[1];
                            decode(text, keyOffset, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int messageSeed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
                            Object[] messageOut = new Object[1];
                            decode("", messageSeed, messageOut);
                            SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                            ((ContactlessPaymentServiceListener) listener).onTransactionCompleted(context);
                            break done;
                        } catch (Throwable error) {
                            failure = error;
                        }
                    }
                    PaymentDispatcher.accessEmptyString();
                    failure.getMessage();
                    int tagSeed = -TextUtils.lastIndexOf(seed, '0', 0, 0);
                    Object[] tagOut = new Object[1];
                    decode(text, tagSeed, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    int messageSeed = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] messageOut = new Object[1];
                    decode(StringDecoder.decode(""), messageSeed, messageOut);
                    SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                }
                int endStep = runCounter + 51;
                runStep = endStep % 128;
                if (endStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        };
        int step = dispatchCounter + 63;
        postCounter = step % 128;
        int parity = step % 2;
        return task;
    }

    static String accessEmptyString() {
        int zero = 2 % 2;
        int step = dispatchCounter + 99;
        int next = step % 128;
        postCounter = next;
        int parity = step % 2;
        String value = emptyString;
        int mixed = (next ^ 0x43) + ((next & 0x43) << 1);
        dispatchCounter = mixed % 128;
        int mixedParity = mixed % 2;
        return value;
    }

    public static void notifySecureEnrollmentRequired(PaymentServiceListener listener) {
        int zero = 2 % 2;
        int step = dispatchCounter + 69;
        postCounter = step % 128;
        int parity = step % 2;
        TimingConfig.syncPrimary();
        ErrorFactory.instance.init();
        post(secureEnrollmentTask(listener));
        int current = dispatchCounter;
        int endStep = (current & 0x67) + (current | 0x67);
        postCounter = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
    }

    public static void notifyErrorCode(PaymentServiceListener listener, int errorCode) {
        int zero = 2 % 2;
        int step = postCounter + 121;
        dispatchCounter = step % 128;
        if (step % 2 != 0) {
            TimingConfig.syncPrimary();
            ErrorFactory.instance.init();
            post(errorCodeTask(listener, errorCode));
            int trap = 62 / 0;
        } else {
            TimingConfig.syncPrimary();
            ErrorFactory.instance.init();
            post(errorCodeTask(listener, errorCode));
        }
        int current = dispatchCounter;
        int endStep = ((current | 0x41) << 1) - (current ^ 0x41);
        postCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    public static void notifyError(PaymentServiceListener listener, PaymentServiceErrorCode code, String message) {
        int zero = 2 % 2;
        int current = dispatchCounter;
        int step = (current & 0x23) + (current | 0x23);
        postCounter = step % 128;
        if (step % 2 == 0) {
            TimingConfig.syncPrimary();
            ErrorFactory.instance.init();
            post(errorTask(listener, code, message));
            int trap = 55 / 0;
        } else {
            TimingConfig.syncPrimary();
            ErrorFactory.instance.init();
            post(errorTask(listener, code, message));
        }
        int next = dispatchCounter;
        int endStep = (next ^ 0xd) + ((next & 0xd) << 1);
        postCounter = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private static Runnable nullContextTask() {
        int zero = 2 % 2;
        PaymentServiceListener current = CardStore.instance.currentListener();
        Runnable task = new Runnable() {
            private static int decodeCounter;
            private static int decodeStep = 1;
            private static int runStep = 1;
            private static long xorKey = -1126266621613893661L;
            private static int runCounter;

            // Expands the text with the key and XORs every char after the 4-char header.
            private static void decode(String text, int seedValue, Object[] out) {
                Object source = text;
                int zero = 2 % 2;
                int step = decodeCounter + 23;
                int next = step % 128;
                decodeStep = next;
                int parity = step % 2;
                if (text != null) {
                    next += 121;
                    decodeCounter = next % 128;
                    if (next % 2 != 0) {
                        text.toCharArray();
                        throw null;
                    }
                    source = text.toCharArray();
                }
                char[] chars = (char[]) source;
                XorDecodeState state = new XorDecodeState();
                char[] plain = XorDecodeState.expand(xorKey ^ 0xed025ea1d8387e4fL, chars, seedValue);
                state.position = 4;
                while (state.position < plain.length) {
                    int loopStep = decodeCounter + 71;
                    decodeStep = loopStep % 128;
                    int loopParity = loopStep % 2;
                    state.offset = state.position - 4;
                    plain[state.position] = (char) (int) (plain[state.position] ^ plain[state.position % 4]
                            ^ state.offset * (xorKey ^ 0xed025ea1d8387e4fL));
                    state.position++;
                }
                out[0] = new String(plain, 4, plain.length - 4);
            }

            @Override
            public void run() {
                int zero = 2 % 2;
                int step = runStep + 87;
                runCounter = step % 128;
                int parity = step % 2;
                String seed = StringDecoder.decode("");
                done: {
                    try {
                        if (parity != 0) {
                            PaymentServiceListener listener = current;
                            int trap = 59 / 0;
                            if (listener == null) {
                                PaymentDispatcher.accessEmptyString();
                                break done;
                            }
                        } else if (current == null) {
                            PaymentDispatcher.accessEmptyString();
                            break done;
                        }
                        int tagSeed = TextUtils.getOffsetAfter("", 0);
                        Object[] tagOut = new Object[1];
                        decode(seed, tagSeed, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int messageSeed = ViewConfiguration.getPressedStateDuration() >> 16;
                        Object[] messageOut = new Object[1];
                        decode("", messageSeed, messageOut);
                        SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                        PaymentServiceErrorCode code = PaymentServiceErrorCode.NULL_CONTEXT;
                        int errorSeed = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        Object[] errorOut = new Object[1];
                        decode("", errorSeed, errorOut);
                        current.onError(ErrorFactory.create(code, ((String) errorOut[0]).intern()));
                    } catch (Throwable error) {
                        PaymentDispatcher.accessEmptyString();
                        error.getMessage();
                        int tagSeed = ViewConfiguration.getTapTimeout() >> 16;
                        Object[] tagOut = new Object[1];
                        decode(seed, tagSeed, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int deadChar = KeyEvent.getDeadChar(0, 0);
                        Object[] messageOut = new Object[1];
                        decode(StringDecoder.decode(""), deadChar, messageOut);
                        SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                        return;
                    }
                }
                int endStep = runStep + 9;
                runCounter = endStep % 128;
                int endParity = endStep % 2;
            }
        };
        int step = postCounter + 31;
        dispatchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 20 / 0;
        }
        return task;
    }

    private static Runnable interruptedTask(PaymentServiceListener listener, int errorCode) {
        int zero = 2 % 2;
        Runnable task = new Runnable() {
            private static int decodeCounter;
            private static int decodeStep = 1;
            private static int runCounter;
            private static int runStep = 1;
            private static char[] table = {};
            private static long xorKey = -3031369009298089515L;

            // XORs a slice of the table with the position-scaled key and the mask char.
            private static void decode(int start, char mask, int length, Object[] out) {
                int zero = 2 % 2;
                CharXorState state = new CharXorState();
                long[] values = new long[length];
                state.index = 0;
                while (state.index < length) {
                    int loopStep = decodeCounter + 119;
                    decodeStep = loopStep % 128;
                    int loopParity = loopStep % 2;
                    values[state.index] = (char) (int) (table[state.index + start] ^ 0xb3142990a34af586L)
                            ^ state.index * (0xb3142990a34af586L ^ xorKey) ^ mask;
                    state.index++;
                }
                char[] chars = new char[length];
                state.index = 0;
                int step = decodeCounter + 9;
                decodeStep = step % 128;
                int parity = step % 2;
                while (state.index < length) {
                    int copyStep = decodeStep + 67;
                    decodeCounter = copyStep % 128;
                    int copyParity = copyStep % 2;
                    chars[state.index] = (char) (int) values[state.index];
                    state.index++;
                }
                out[0] = new String(chars);
            }

            @Override
            public void run() {
                String seed = StringDecoder.decode("");
                int zero = 2 % 2;
                int step = runCounter + 113;
                int next = step % 128;
                runStep = next;
                int parity = step % 2;
                done: {
                    Throwable failure;
                    failed: {
                        skipped: {
                            try {
                                if (listener == null) {
                                    break skipped;
                                }
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            next += 27;
                            int afterNull = next % 128;
                            runCounter = afterNull;
                            int nullParity = next % 2;
                            try {
                                if (nullParity != 0) {
                                    boolean isContactless = listener instanceof ContactlessPaymentServiceListener;
                                    throw null;
                                }
                                if (!(listener instanceof ContactlessPaymentServiceListener)) {
                                    break skipped;
                                }
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            afterNull += 29;
                            runStep = afterNull % 128;
                            int typeParity = afterNull % 2;
                            String methodName = StringDecoder.decode("");
                            String className = StringDecoder.decode("");
                            String tag;
                            int messageStart;
                            tagDecoded: {
                                long shiftedTime;
                                shiftedBranch: {
                                    long signedTime;
                                    try {
                                        if (typeParity == 0) {
                                            shiftedTime = (Long) Class.forName(className).getMethod(methodName, null).invoke(null, null);
                                            break shiftedBranch;
                                        }
                                        signedTime = (Long) Class.forName(className).getMethod(methodName, null).invoke(null, null);
                                    } catch (Throwable error) {
                                        try {
                                            Throwable cause = error.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw error;
                                        } catch (Throwable unwrapped) {
                                            failure = unwrapped;
                                            break failed;
                                        }
                                    }
                                    try {
                                        char mask = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        int length = (byte) KeyEvent.getModifierMetaStateMask() + 5;
                                        Object[] tagOut = new Object[1];
                                        decode((signedTime < 0L ? -1 : signedTime == 0L ? 0 : 1) - 1, mask, length, tagOut);
                                        tag = ((String) tagOut[0]).intern();
                                        messageStart = 5;
                                        break tagDecoded;
                                    } catch (Throwable error) {
                                        failure = error;
                                        break failed;
                                    }
                                }
                                try {
                                    char mask = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 65);
                                    int length = 2 / (byte) KeyEvent.getModifierMetaStateMask();
                                    Object[] tagOut = new Object[1];
                                    decode(-1 << (shiftedTime < 1L ? -1 : shiftedTime == 1L ? 0 : 1), mask, length, tagOut);
                                    tag = ((String) tagOut[0]).intern();
                                    messageStart = 3;
                                } catch (Throwable error) {
                                    failure = error;
                                    break failed;
                                }
                            }
                            int messageStep = runCounter + 119;
                            runStep = messageStep % 128;
                            int messageParity = messageStep % 2;
                            long elapsed;
                            try {
                                elapsed = (Long) Class.forName(className).getMethod(methodName, null).invoke(null, null);
                            } catch (Throwable error) {
                                try {
                                    Throwable cause = error.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw error;
                                } catch (Throwable unwrapped) {
                                    failure = unwrapped;
                                    break failed;
                                }
                            }
                            try {
                                char mask = (char) (33286 - Gravity.getAbsoluteGravity(0, 0));
                                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int length = 12 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
                                Object[] messageOut = new Object[1];
                                decode(messageStart - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1), mask, length, messageOut);
                                SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                                ContactlessPaymentServiceListener contactlessListener = (ContactlessPaymentServiceListener) listener;
                                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int reasonStart = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 17;
                                char reasonMask = (char) (12335 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                int reasonLength = 74 - MotionEvent.axisFromString(seed);
                                Object[] reasonOut = new Object[1];
                                decode(reasonStart, reasonMask, reasonLength, reasonOut);
                                contactlessListener.onTransactionInterrupted(1, ((String) reasonOut[0]).intern(), errorCode);
                                break done;
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                        }
                        try {
                            PaymentDispatcher.accessEmptyString();
                            break done;
                        } catch (Throwable error) {
                            failure = error;
                        }
                    }
                    PaymentDispatcher.accessEmptyString();
                    failure.getMessage();
                    int tagStart = TextUtils.lastIndexOf(seed, '0', 0) + 1;
                    char tagMask = (char) (-1 - TextUtils.indexOf(seed, '0', 0, 0));
                    long uptime = SystemClock.uptimeMillis();
                    int tagLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 3;
                    Object[] tagOut = new Object[1];
                    decode(tagStart, tagMask, tagLength, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    int messageStart = 92 - TextUtils.getTrimmedLength(seed);
                    char messageMask = (char) Drawable.resolveOpacity(0, 0);
                    int messageLength = 14 - View.getDefaultSize(0, 0);
                    Object[] messageOut = new Object[1];
                    decode(messageStart, messageMask, messageLength, messageOut);
                    SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                    return;
                }
                int endStep = runStep + 15;
                runCounter = endStep % 128;
                int endParity = endStep % 2;
            }
        };
        int step = postCounter + 65;
        dispatchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 43 / 0;
        }
        return task;
    }

    private static Runnable errorTask(PaymentServiceListener listener, PaymentServiceErrorCode code, String message) {
        int zero = 2 % 2;
        Runnable task = new Runnable() {
            private static int decodeCounter;
            private static int decodeStep = 1;
            private static int runCounter;
            private static int runStep = 1;
            private static char[] table = {};
            private static long xorKey = -1641882134308459661L;

            // XORs a slice of the table with the position-scaled key and the mask char.
            private static void decode(int start, char mask, int length, Object[] out) {
                int zero = 2 % 2;
                CharXorState state = new CharXorState();
                long[] values = new long[length];
                state.index = 0;
                while (state.index < length) {
                    int loopStep = decodeCounter + 27;
                    decodeStep = loopStep % 128;
                    int loopParity = loopStep % 2;
                    values[state.index] = (char) (int) (table[state.index + start] ^ 0xb3142990a34af586L)
                            ^ state.index * (0xb3142990a34af586L ^ xorKey) ^ mask;
                    state.index++;
                    int tailStep = decodeStep + 59;
                    decodeCounter = tailStep % 128;
                    int tailParity = tailStep % 2;
                }
                char[] chars = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int copyStep = decodeStep + 111;
                    decodeCounter = copyStep % 128;
                    int copyParity = copyStep % 2;
                    chars[state.index] = (char) (int) values[state.index];
                    state.index++;
                }
                out[0] = new String(chars);
            }

            @Override
            public void run() {
                int zero = 2 % 2;
                int counter = runCounter;
                int step = counter + 105;
                runStep = step % 128;
                int parity = step % 2;
                done: {
                    Throwable failure;
                    failed: {
                        send: {
                            try {
                                if (listener != null) {
                                    break send;
                                }
                                PaymentDispatcher.accessEmptyString();
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            int nullStep = runStep + 107;
                            runCounter = nullStep % 128;
                            if (nullStep % 2 != 0) {
                                int remainder = 4 % 3;
                            }
                            break done;
                        }
                        counter += 121;
                        runStep = counter % 128;
                        int sendParity = counter % 2;
                        try {
                            PaymentDispatcher.accessEmptyString();
                            int tagStart = View.resolveSize(0, 0);
                            char tagMask = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            int tagLength = 4 - TextUtils.getOffsetAfter("", 0);
                            Object[] tagOut = new Object[1];
                            decode(tagStart, tagMask, tagLength, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            int messageStart = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            char messageMask = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 61827);
                            int messageLength = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            Object[] messageOut = new Object[1];
                            decode(messageStart, messageMask, messageLength, messageOut);
                            SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                            listener.onError(ErrorFactory.create(code, message));
                            break done;
                        } catch (Throwable error) {
                            failure = error;
                        }
                    }
                    PaymentDispatcher.accessEmptyString();
                    failure.getMessage();
                    float distance = PointF.length(0.0F, 0.0F);
                    int tagStart = distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1;
                    float secondDistance = PointF.length(0.0F, 0.0F);
                    char tagMask = (char) (secondDistance > 0.0F ? 1 : secondDistance == 0.0F ? 0 : -1);
                    int tagLength = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] tagOut = new Object[1];
                    decode(tagStart, tagMask, tagLength, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    int messageStart = 13 - ExpandableListView.getPackedPositionChild(0L);
                    char messageMask = (char) (52699 - Color.blue(0));
                    int messageLength = (ViewConfiguration.getTapTimeout() >> 16) + 11;
                    Object[] messageOut = new Object[1];
                    decode(messageStart, messageMask, messageLength, messageOut);
                    SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                }
                int endStep = runCounter + 17;
                runStep = endStep % 128;
                if (endStep % 2 == 0) {
                    int trap = 73 / 0;
                }
            }
        };
        int current = dispatchCounter;
        int step = ((current | 0x19) << 1) - (current ^ 0x19);
        postCounter = step % 128;
        int parity = step % 2;
        return task;
    }

    private static Runnable remoteReadyTask(PaymentServiceListener listener, DeactivationStatus status,
            DigitalizedCardStatus cardStatus, DigitalizedCard card) {
        int zero = 2 % 2;
        Runnable task = new Runnable() {
            private static int decodeCounter;
            private static int decodeStep = 1;
            private static int runStep = 1;
            private static int runCounter;
            private static int[] keys = {};

            // Runs each pair of ints through a 16-round Feistel network with the key schedule.
            private static void decode(int[] blocks, int length, Object[] out) {
                int zero = 2 % 2;
                SBox state = new SBox();
                char[] halves = new char[4];
                char[] plain = new char[blocks.length * 2];
                int[] source = keys;
                if (source != null) {
                    int step = decodeStep;
                    int branchStep = step + 87;
                    decodeCounter = branchStep % 128;
                    int sourceSize;
                    int[] decoded;
                    int index;
                    if (branchStep % 2 != 0) {
                        sourceSize = source.length;
                        decoded = new int[sourceSize];
                        index = 1;
                    } else {
                        sourceSize = source.length;
                        decoded = new int[sourceSize];
                        index = 0;
                    }
                    step += 35;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    for (; index < sourceSize; index++) {
                        decoded[index] = (int) (source[index] ^ 0xf370ee40a1065688L);
                    }
                    source = decoded;
                }
                int size = source.length;
                int[] schedule = new int[size];
                int[] keyCopy = keys;
                if (keyCopy != null) {
                    int copySize = keyCopy.length;
                    int[] decoded = new int[copySize];
                    for (int index = 0; index < copySize; index++) {
                        decoded[index] = (int) (keyCopy[index] ^ 0xf370ee40a1065688L);
                    }
                    keyCopy = decoded;
                }
                System.arraycopy(keyCopy, 0, schedule, 0, size);
                state.middle = 0;
                while (state.middle < blocks.length) {
                    halves[0] = (char) (blocks[state.middle] >> 16);
                    halves[1] = (char) blocks[state.middle];
                    halves[2] = (char) (blocks[state.middle + 1] >> 16);
                    halves[3] = (char) blocks[state.middle + 1];
                    state.left = (halves[0] << 16) + halves[1];
                    state.right = (halves[2] << 16) + halves[3];
                    SBox.reverse(schedule);
                    for (int roundIndex = 0; roundIndex < 16; roundIndex++) {
                        int roundStep = decodeStep + 99;
                        decodeCounter = roundStep % 128;
                        int roundParity = roundStep % 2;
                        state.left ^= schedule[roundIndex];
                        state.right = SBox.substitute(state.left) ^ state.right;
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                    }
                    int swap = state.left;
                    state.left = state.right;
                    state.right = swap;
                    state.right ^= schedule[16];
                    state.left ^= schedule[17];
                    int leftCopy = state.left;
                    int rightCopy = state.right;
                    halves[0] = (char) (state.left >>> 16);
                    halves[1] = (char) state.left;
                    halves[2] = (char) (state.right >>> 16);
                    halves[3] = (char) state.right;
                    SBox.reverse(schedule);
                    plain[state.middle * 2] = halves[0];
                    plain[state.middle * 2 + 1] = halves[1];
                    plain[state.middle * 2 + 2] = halves[2];
                    plain[state.middle * 2 + 3] = halves[3];
                    state.middle += 2;
                    int tailStep = decodeCounter + 53;
                    decodeStep = tailStep % 128;
                    int tailParity = tailStep % 2;
                }
                out[0] = new String(plain, 0, length);
            }

            @Override
            public void run() {
                int zero = 2 % 2;
                int counter = runCounter;
                int step = counter + 27;
                int next = step % 128;
                runStep = next;
                int parity = step % 2;
                Throwable failure;
                failed: {
                    contactless: {
                        try {
                            if (listener instanceof ContactlessPaymentServiceListener) {
                                break contactless;
                            }
                            if (!(listener instanceof QRCodePaymentServiceListener)) {
                                if (listener instanceof RemotePaymentServiceListener) {
                                    int[] tagBlocks = {};
                                    int tagLength = 4 - View.resolveSize(0, 0);
                                    Object[] tagOut = new Object[1];
                                    decode(tagBlocks, tagLength, tagOut);
                                    String tag = ((String) tagOut[0]).intern();
                                    int[] messageBlocks = {};
                                    int messageLength = (byte) KeyEvent.getModifierMetaStateMask() + 12;
                                    Object[] messageOut = new Object[1];
                                    decode(messageBlocks, messageLength, messageOut);
                                    SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                                    ((RemotePaymentServiceListener) listener).onNextTransactionReady(status, cardStatus, card);
                                    return;
                                }
                                PaymentDispatcher.accessEmptyString();
                                status.getMessage();
                                return;
                            }
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        counter += 41;
                        runStep = counter % 128;
                        int qrParity = counter % 2;
                        try {
                            int[] tagBlocks = {};
                            int tagLength = 4 - TextUtils.getCapsMode("", 0, 0);
                            Object[] tagOut = new Object[1];
                            decode(tagBlocks, tagLength, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            int[] messageBlocks = {};
                            float maxVolume = AudioTrack.getMaxVolume();
                            int messageLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10;
                            Object[] messageOut = new Object[1];
                            decode(messageBlocks, messageLength, messageOut);
                            SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                            ((QRCodePaymentServiceListener) listener).onNextTransactionReady(status, cardStatus, card);
                            return;
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                    }
                    next += 9;
                    runCounter = next % 128;
                    int contactlessParity = next % 2;
                    try {
                        int[] tagBlocks = {};
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int tagLength = 5 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                        Object[] tagOut = new Object[1];
                        decode(tagBlocks, tagLength, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int[] messageBlocks = {};
                        int messageLength = 12 - ExpandableListView.getPackedPositionType(0L);
                        Object[] messageOut = new Object[1];
                        decode(messageBlocks, messageLength, messageOut);
                        SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                        ((ContactlessPaymentServiceListener) listener).onNextTransactionReady(status, cardStatus, card);
                        return;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                PaymentDispatcher.accessEmptyString();
                failure.getMessage();
                int[] tagBlocks = {};
                int tagLength = (ViewConfiguration.getTouchSlop() >> 8) + 4;
                Object[] tagOut = new Object[1];
                decode(tagBlocks, tagLength, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int[] messageBlocks = {};
                int messageLength = 12 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] messageOut = new Object[1];
                decode(messageBlocks, messageLength, messageOut);
                SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
            }
        };
        int current = dispatchCounter;
        int step = (current & 0x4f) + (current | 0x4f);
        postCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return task;
    }

    public static void notifyTransactionStarted(PaymentServiceListener listener) {
        int zero = 2 % 2;
        int step = dispatchCounter + 53;
        postCounter = step % 128;
        int parity = step % 2;
        post(startedTask(listener));
        int current = postCounter;
        int endStep = (current & 0x39) + (current | 0x39);
        dispatchCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    public static void notifyTransactionCompleted(PaymentServiceListener listener, TransactionContext context) {
        int zero = 2 % 2;
        int step = postCounter + 67;
        dispatchCounter = step % 128;
        int parity = step % 2;
        TimingConfig.syncPrimary();
        ErrorFactory.instance.init();
        post(transactionCompletedTask(listener, context));
        int endStep = dispatchCounter + 81;
        postCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 7 / 0;
        }
    }

    private static void post(Runnable runnable) {
        int zero = 2 % 2;
        int step = dispatchCounter + 49;
        postCounter = step % 128;
        int parity = step % 2;
        if (AppContextHolder.get().current() != null) {
            int current = dispatchCounter;
            int next = ((current | 0x77) << 1) - (current ^ 0x77);
            postCounter = next % 128;
            if (next % 2 == 0) {
                AppContextHolder.get().post(runnable);
                int trap = 96 / 0;
            } else {
                AppContextHolder.get().post(runnable);
            }
        } else {
            AppContextHolder.get().post(nullContextTask());
            System.currentTimeMillis();
            System.currentTimeMillis();
        }
    }

    private static Runnable firstTapTask(PaymentServiceListener listener) {
        int zero = 2 % 2;
        Runnable task = new Runnable() {
            private static int decodeCounter;
            private static int decodeStep = 1;
            private static int runCounter;
            private static int runStep = 1;
            private static char[] table = {};
            private static long xorKey = -7915170876660902570L;

            // XORs a slice of the table with the position-scaled key and the mask char.
            private static void decode(int start, char mask, int length, Object[] out) {
                int zero = 2 % 2;
                CharXorState state = new CharXorState();
                long[] values = new long[length];
                state.index = 0;
                int step = decodeCounter + 53;
                while (true) {
                    decodeStep = step % 128;
                    int parity = step % 2;
                    if (state.index >= length) {
                        break;
                    }
                    values[state.index] = (char) (int) (table[state.index + start] ^ 0xb3142990a34af586L)
                            ^ state.index * (0xb3142990a34af586L ^ xorKey) ^ mask;
                    state.index++;
                    step = decodeCounter + 55;
                }
                char[] chars = new char[length];
                state.index = 0;
                while (state.index < length) {
                    chars[state.index] = (char) (int) values[state.index];
                    state.index++;
                    int copyStep = decodeStep + 73;
                    decodeCounter = copyStep % 128;
                    int copyParity = copyStep % 2;
                }
                out[0] = new String(chars);
            }

            @Override
            public void run() {
                try {
                    String seed = StringDecoder.decode("");
                    int zero = 2 % 2;
                    int step;
                    try {
                        if (listener instanceof ContactlessPaymentServiceListener) {
                            int tagStart = TextUtils.indexOf(seed, '0', 0, 0) + 1;
                            char tagMask = (char) (27806 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            int tagLength = 3 - TextUtils.lastIndexOf(seed, '0');
                            Object[] tagOut = new Object[1];
                            decode(tagStart, tagMask, tagLength, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            int messageStart = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
                            char messageMask = (char) (MotionEvent.axisFromString(seed) + 1);
                            int messageLength = 11 - TextUtils.indexOf(seed, '0', 0);
                            Object[] messageOut = new Object[1];
                            decode(messageStart, messageMask, messageLength, messageOut);
                            SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                            ((ContactlessPaymentServiceListener) listener).onFirstTapCompleted();
                            return;
                        }
                        PaymentDispatcher.accessEmptyString();
                    } catch (Throwable error) {
                        PaymentDispatcher.accessEmptyString();
                        error.getMessage();
                        int tagStart = TextUtils.indexOf(seed, '0') + 1;
                        int reflected;
                        try {
                            Object[] arguments = {0};
                            reflected = (Integer) Class.forName("")
                                    .getMethod("", int.class).invoke(null, arguments);
                        } catch (Throwable invokeError) {
                            Throwable cause = invokeError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw invokeError;
                        }
                        int tagLength = 4 - View.getDefaultSize(0, 0);
                        Object[] tagOut = new Object[1];
                        decode(tagStart, (char) (27806 - (reflected + 20 >> 6)), tagLength, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int messageStart = Gravity.getAbsoluteGravity(0, 0) + 16;
                        char messageMask = (char) (7906 - TextUtils.lastIndexOf(seed, '0', 0));
                        int messageLength = MotionEvent.axisFromString(seed) + 14;
                        Object[] messageOut = new Object[1];
                        decode(messageStart, messageMask, messageLength, messageOut);
                        SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                        step = runCounter + 1;
                        runStep = step % 128;
                        int parity = step % 2;
                        return;
                    }
                    step = runCounter + 59;
                    runStep = step % 128;
                    int parity = step % 2;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Rethrows a checked throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        int current = dispatchCounter;
        int step = (current ^ 0x5b) + ((current & 0x5b) << 1);
        postCounter = step % 128;
        int parity = step % 2;
        return task;
    }

    private static Runnable errorCodeTask(PaymentServiceListener listener, int errorCode) {
        int zero = 2 % 2;
        Runnable task = new Runnable() {
            private static int decodeCounter;
            private static int decodeStep = 1;
            private static int runStep = 1;
            private static int runCounter;
            private static char[] table = {};

            // Takes a slice of the table and unpacks it with the bit flags, rotation, reversal and offset in spec.
            private static void decode(int[] spec, String flags, boolean reversed, Object[] out)
                    throws UnsupportedEncodingException {
                Object flagSource = flags;
                int zero = 2 % 2;
                int step = decodeStep + 55;
                int next = step % 128;
                decodeCounter = next;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (flags != null) {
                    next += 19;
                    decodeStep = next % 128;
                    int parity = next % 2;
                    String charsetName = StringDecoder.decode("");
                    if (parity == 0) {
                        flags.getBytes(charsetName);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    flagSource = flags.getBytes(charsetName);
                }
                byte[] bits = (byte[]) flagSource;
                ArrayDecodeState state = new ArrayDecodeState();
                int offset = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] source = table;
                if (source != null) {
                    int size = source.length;
                    char[] plain = new char[size];
                    for (int index = 0; index < size; index++) {
                        plain[index] = (char) (int) (source[index] ^ 0xdc634d722435d13cL);
                    }
                    source = plain;
                }
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    char[] expanded = new char[length];
                    state.position = 0;
                    char previous = '\0';
                    while (state.position < length) {
                        if (bits[state.position] == 1) {
                            int bitStep = decodeStep + 111;
                            decodeCounter = bitStep % 128;
                            if (bitStep % 2 != 0) {
                                expanded[state.position] = (char) (chars[state.position] + 3 >>> 1 >>> previous);
                            } else {
                                expanded[state.position] = (char) (chars[state.position] * 2 + 1 - previous);
                            }
                        } else {
                            expanded[state.position] = (char) (chars[state.position] * 2 - previous);
                        }
                        previous = expanded[state.position];
                        state.position++;
                    }
                    chars = expanded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reversed) {
                    char[] copy = new char[length];
                    state.position = 0;
                    while (state.position < length) {
                        copy[state.position] = chars[length - state.position - 1];
                        state.position++;
                    }
                    chars = copy;
                }
                if (shift > 0) {
                    state.position = 0;
                    while (state.position < length) {
                        chars[state.position] = (char) (chars[state.position] - spec[2]);
                        state.position++;
                    }
                }
                out[0] = new String(chars);
            }

            @Override
            public void run() {
                try {
                    String seed = StringDecoder.decode("");
                    int zero = 2 % 2;
                    done: {
                        Throwable failure;
                        failed: {
                            send: {
                                try {
                                    if (listener != null) {
                                        break send;
                                    }
                                    PaymentDispatcher.accessEmptyString();
                                } catch (Throwable error) {
                                    failure = error;
                                    break failed;
                                }
                                int nullStep = runStep + 19;
                                runCounter = nullStep % 128;
                                int nullParity = nullStep % 2;
                                break done;
                            }
                            int step = runCounter + 15;
                            runStep = step % 128;
                            int parity = step % 2;
                            try {
                                int[] tagSpec = {};
                                Object[] tagOut = new Object[1];
                                decode(tagSpec, seed, false, tagOut);
                                String tag = ((String) tagOut[0]).intern();
                                int[] messageSpec = {};
                                Object[] messageOut = new Object[1];
                                decode(messageSpec, "", false, messageOut);
                                SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                                listener.onError(ErrorFactory.createFromCode(errorCode));
                                break done;
                            } catch (Throwable error) {
                                failure = error;
                            }
                        }
                        PaymentDispatcher.accessEmptyString();
                        failure.getMessage();
                        int[] tagSpec = {};
                        Object[] tagOut = new Object[1];
                        decode(tagSpec, seed, false, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int[] messageSpec = {};
                        Object[] messageOut = new Object[1];
                        decode(messageSpec, StringDecoder.decode(""), true, messageOut);
                        SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                        return;
                    }
                    int endStep = runStep + 117;
                    runCounter = endStep % 128;
                    int endParity = endStep % 2;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Rethrows a checked throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        int step = dispatchCounter + 79;
        postCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 58 / 0;
        }
        return task;
    }

    public static void notifyPosDisconnected(PaymentServiceListener listener) {
        int zero = 2 % 2;
        int current = postCounter;
        int step = (current ^ 0x67) + ((current & 0x67) << 1);
        dispatchCounter = step % 128;
        int parity = step % 2;
        TimingConfig.syncPrimary();
        ErrorFactory.instance.init();
        post(posDisconnectedTask(listener));
        int next = postCounter;
        int endStep = (next ^ 0x65) + ((next & 0x65) << 1);
        dispatchCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    public static void notifyCardTransactionReady(PaymentServiceListener listener, DeactivationStatus status,
            DigitalizedCardStatus cardStatus, DigitalizedCard card) {
        int zero = 2 % 2;
        int current = postCounter;
        int step = (current ^ 0x37) + ((current & 0x37) << 1);
        dispatchCounter = step % 128;
        if (step % 2 != 0) {
            post(cardReadyTask(listener, status, cardStatus, card));
            ((Object) null).hashCode();
            throw null;
        }
        post(cardReadyTask(listener, status, cardStatus, card));
    }

    private static Runnable posDisconnectedTask(PaymentServiceListener listener) {
        int zero = 2 % 2;
        Runnable task = new Runnable() {
            private static int decodeCounter;
            private static int decodeStep = 1;
            private static int runStep = 1;
            private static int runCounter;
            private static char[] table = {};
            private static int tableKey = 585484495;
            private static boolean useChars = true;
            private static boolean useBytes = true;

            // Looks up table chars through the indices given as bytes, chars or ints, walking them backwards.
            private static void decode(String indices, int offset, int[] indexArray, String flags, Object[] out)
                    throws UnsupportedEncodingException {
                Object flagSource = flags;
                int zero = 2 % 2;
                if (flags != null) {
                    flagSource = flags.getBytes(StringDecoder.decode(""));
                    int step = decodeStep + 79;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                }
                byte[] bytes = (byte[]) flagSource;
                char[] chars = (char[]) (indices != null ? indices.toCharArray() : indices);
                LookupDecodeState state = new LookupDecodeState();
                char[] source = table;
                if (source != null) {
                    int step = decodeCounter + 93;
                    decodeStep = step % 128;
                    int size;
                    char[] decoded;
                    if (step % 2 == 0) {
                        size = source.length;
                        decoded = new char[size];
                    } else {
                        size = source.length;
                        decoded = new char[size];
                    }
                    int index = 0;
                    while (index < size) {
                        int loopStep = decodeCounter + 75;
                        int loopNext = decodeStep = loopStep % 128;
                        int loopParity = loopStep % 2;
                        decoded[index] = (char) (int) (source[index] ^ 0x1d264df622e5c874L);
                        index++;
                        int tailStep = loopNext + 69;
                        decodeCounter = tailStep % 128;
                        int tailParity = tailStep % 2;
                    }
                    source = decoded;
                }
                int subtract = (int) (0x1d264df622e5c874L ^ tableKey);
                if (useBytes) {
                    state.length = bytes.length;
                    char[] result = new char[state.length];
                    state.position = 0;
                    while (state.position < state.length) {
                        result[state.position] = (char) (source[bytes[state.length - 1 - state.position] + offset] - subtract);
                        state.position++;
                    }
                    out[0] = new String(result);
                    return;
                }
                if (useChars) {
                    state.length = chars.length;
                    char[] result = new char[state.length];
                    state.position = 0;
                    while (state.position < state.length) {
                        result[state.position] = (char) (source[chars[state.length - 1 - state.position] - offset] - subtract);
                        state.position++;
                    }
                    out[0] = new String(result);
                    return;
                }
                state.length = indexArray.length;
                char[] result = new char[state.length];
                state.position = 0;
                while (state.position < state.length) {
                    int loopStep = decodeCounter + 121;
                    decodeStep = loopStep % 128;
                    int nextPosition;
                    if (loopStep % 2 == 0) {
                        result[state.position] = (char) (source[indexArray[state.length >>> state.position] - offset] >>> subtract);
                        nextPosition = state.position / 0;
                    } else {
                        result[state.position] = (char) (source[indexArray[state.length - 1 - state.position] - offset] - subtract);
                        nextPosition = state.position + 1;
                    }
                    state.position = nextPosition;
                }
                out[0] = new String(result);
            }

            @Override
            public void run() {
                try {
                    int zero = 2 % 2;
                    int step = runStep + 45;
                    runCounter = step % 128;
                    int parity = step % 2;
                    String seed = StringDecoder.decode("");
                    done: {
                        try {
                            if (parity != 0) {
                                SDKController.getInstance().getSDKServiceState();
                                SDKServiceState state = SDKServiceState.STATE_INITIALIZED;
                                PaymentServiceListener current = listener;
                                int trap = 1 / 0;
                                if (current == null) {
                                    PaymentDispatcher.accessEmptyString();
                                    break done;
                                }
                            } else {
                                SDKController.getInstance().getSDKServiceState();
                                SDKServiceState state = SDKServiceState.STATE_INITIALIZED;
                                if (listener == null) {
                                    PaymentDispatcher.accessEmptyString();
                                    break done;
                                }
                            }
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int tagOffset = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 126;
                            Object[] tagOut = new Object[1];
                            decode(null, tagOffset, null, seed, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            int messageOffset = 127 - KeyEvent.normalizeMetaState(0);
                            Object[] messageOut = new Object[1];
                            decode(null, messageOffset, null, "", messageOut);
                            SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                            PaymentServiceErrorCode code = PaymentServiceErrorCode.POS_COMM_DISCONNECTED;
                            int errorOffset = 127 - Color.argb(0, 0, 0, 0);
                            Object[] errorOut = new Object[1];
                            decode(null, errorOffset, null, "", errorOut);
                            listener.onError(ErrorFactory.create(code, ((String) errorOut[0]).intern()));
                        } catch (Throwable error) {
                            PaymentDispatcher.accessEmptyString();
                            error.getMessage();
                            int tagOffset = KeyEvent.normalizeMetaState(0) + 127;
                            Object[] tagOut = new Object[1];
                            decode(null, tagOffset, null, seed, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            String text = StringDecoder.decode("");
                            int messageOffset = 127 - TextUtils.indexOf(text, text, 0, 0);
                            Object[] messageOut = new Object[1];
                            decode(null, messageOffset, null, StringDecoder.decode(""), messageOut);
                            SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                        }
                    }
                    int endStep = runCounter + 3;
                    runStep = endStep % 128;
                    if (endStep % 2 == 0) {
                        int trap = 84 / 0;
                    }
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Rethrows a checked throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        int current = dispatchCounter;
        int step = ((current | 0x1b) << 1) - (current ^ 0x1b);
        postCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 30 / 0;
        }
        return task;
    }
}
