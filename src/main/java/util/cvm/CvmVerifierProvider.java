/*
 * Creates a device cardholder-verification verifier for a requested method and routes the outcome
 * callbacks to that verifier's listener. The public getDeviceVerifier calls createDeviceVerifier,
 * which returns null for any method other than BIOMETRICS or DEVICE_KEYGUARD. For those two it
 * builds an AuthDelegate that forwards success and failure. BIOMETRICS also goes through
 * createVerifier, which adds a VerifyCallback for failure, help, success and error and hands both
 * objects to the factory. The result is stored in the verifier field, and every callback reads
 * that field through verifierOf at the moment it fires. The static flowCounter and flowState
 * values are rewritten as the methods run.
 */
package util.cvm;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifier;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

import app.strings.StringDecoder;
import util.chars.Bits;
import util.chars.Holder;
import util.annotation.MethodAnnotation;
import util.biometric.auth.AuthDelegate;
import util.biometric.auth.BaseCvmVerifier;
import util.biometric.auth.DelegatedCvmVerifier;
import util.biometric.auth.VerifierBuilder;
import util.core.wallet.auth.biometric.VerifyCallback;
import util.cvm.verify.DefaultVerificationFactory;
import util.cvm.verify.VerificationFactory;
import util.log.SecureLogManager;
import util.codec4.ThrowableWrapper;

/**
 * Holds one verifier at a time. Each createDeviceVerifier call for a supported method overwrites
 * the previous one.
 */
public class CvmVerifierProvider {

    // Flow counters that select the branches below
    private static int flowCounter = 1;
    /**
     * Computed once at class load. tag() hands this same string back on every call.
     */
    private static final String TAG = StringDecoder.decode("GveQ");
    private static int flowState;

    /**
     * Stays null until createDeviceVerifier succeeds. Both anonymous callback classes read it
     * through verifierOf when they fire, not when they are built.
     */
    private BaseCvmVerifier verifier;

    /**
     * Package-private and replaceable. create receives either an Object[] of callback and
     * delegate, or the delegate alone, depending on the method.
     */
    VerificationFactory factory = new DefaultVerificationFactory();

    static {
        // The expression (a ^ b) + ((a & b) << 1) equals a + b. Starting from flowCounter 1, next
        // is 1 + 23 = 24, so flowState becomes 24.
        int counter = flowCounter;
        int next = (counter ^ 0x17) + ((counter & 0x17) << 1);
        flowState = next % 128;
        int parity = next % 2;
    }

    public CvmVerifierProvider() {
        verifier = null;
    }

    /**
     * Static accessor for the private verifier field, used by the anonymous callback classes
     * through CvmVerifierProvider.this. It also advances both counters.
     */
    static BaseCvmVerifier verifierOf(CvmVerifierProvider provider) {
        int zero = 2 % 2;
        int counter = flowCounter;
        // Here 2 * (a | b) - (a ^ b) equals a + b, so next is counter + 67. For example, counter 1
        // gives 68.
        int next = ((counter | 0x43) << 1) - (counter ^ 0x43);
        int state = next % 128;
        flowState = state;
        int parity = next % 2;
        BaseCvmVerifier current = provider.verifier;
        // The sum (s & 63) + (s | 63) is s + 63. With state 68 it is 131, so flowCounter becomes 3
        // and the odd branch returns the field.
        int after = (state & 0x3f) + (state | 0x3f);
        flowCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return current;
    }

    /**
     * Wraps the outcome listener in a VerifyCallback and passes it to the factory together with
     * the delegate. The factory result is cast to VerifierBuilder and returned for
     * createDeviceVerifier to store.
     */
    private BaseCvmVerifier createVerifier(CHVerificationMethod method, AuthDelegate authDelegate) {
        int zero = 2 % 2;
        // The argument array carries the callback at index 0 and the AuthDelegate at index 1.
        Object[] arguments = {new VerifyCallback() {
            private static int decodeCounter;
            private static int decodeState = 1;
            private static long decodeKey = -3212418690863498421L;
            private static int callCounter = 1;
            private static int callState;

            // Decodes an obfuscated string into result[0]
            private static void decodeString(String encoded, int offset, Object[] result) {
                Object source = encoded;
                int zero = 2 % 2;
                int state = decodeState;
                int next = state + 71;
                decodeCounter = next % 128;
                int parity = next % 2;
                if (encoded != null) {
                    state += 83;
                    decodeCounter = state % 128;
                    int stateParity = state % 2;
                    source = encoded.toCharArray();
                }
                char[] chars = (char[]) source;
                Bits bits = new Bits();
                // The working key is the XOR of decodeKey with a fixed constant. The loop below
                // uses the same derivation, so both steps must change together.
                char[] data = Bits.permute(decodeKey ^ 0xed025ea1d8387e4fL, chars, offset);
                bits.high = 4;
                // Positions 0 to 3 only seed the mixing. Each later char uses data[high % 4] and
                // the multiplier high - 4.
                while (bits.high < data.length) {
                    bits.low = bits.high - 4;
                    data[bits.high] = (char) (int) (data[bits.high] ^ data[bits.high % 4]
                            ^ bits.low * (decodeKey ^ 0xed025ea1d8387e4fL));
                    bits.high++;
                }
                // The four seed chars are dropped, so an input of n chars yields a string of n - 4
                // chars.
                String decoded = new String(data, 4, data.length - 4);
                int after = decodeCounter + 95;
                decodeState = after % 128;
                if (after % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                result[0] = decoded;
            }

            @Override
            public void reportFailure() {
                try {
                    int zero = 2 % 2;
                    int next = callCounter + 117;
                    callState = next % 128;
                    int parity = next % 2;
                    String encodedTag = StringDecoder.decode("GveB");
                    Object decodedTag;
                    // Both branches perform identical steps, so the parity value does not change
                    // what is logged or notified.
                    if (parity != 0) {
                        tag();
                        verifierOf(CvmVerifierProvider.this).getListener();
                        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                        Object[] result = new Object[1];
                        decodeString(encodedTag, absoluteGravity, result);
                        decodedTag = result[0];
                    } else {
                        tag();
                        verifierOf(CvmVerifierProvider.this).getListener();
                        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                        Object[] result = new Object[1];
                        decodeString(encodedTag, absoluteGravity, result);
                        decodedTag = result[0];
                    }
                    String logTag = ((String) decodedTag).intern();
                    int after = callState + 97;
                    callCounter = after % 128;
                    int afterParity = after % 2;
                    String methodName = StringDecoder.decode("Gvei");
                    String className = StringDecoder.decode("Gvek");
                    String encodedMessage = StringDecoder.decode("Gve6");
                    int offset;
                    Object decodedMessage;
                    // The labeled block lets the even-parity path leave with offset set and fall
                    // through to the code after the block. That path decodes with offset - 71,
                    // while the odd path decodes with otherOffset >> 22. Each path logs once and
                    // notifies the listener once.
                    reflected: {
                        int otherOffset;
                        // The offset comes from a static method looked up by reflection
                        try {
                            if (afterParity == 0) {
                                offset = (Integer) Class.forName(className).getMethod(methodName, null).invoke(null, null);
                                break reflected;
                            }
                            otherOffset = (Integer) Class.forName(className).getMethod(methodName, null).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Object[] result = new Object[1];
                        decodeString(encodedMessage, otherOffset >> 22, result);
                        decodedMessage = result[0];
                        SecureLogManager.logDebug(logTag, ((String) decodedMessage).intern());
                        verifierOf(CvmVerifierProvider.this).getListener().onVerifyFailed();
                        return;
                    }
                    Object[] result = new Object[1];
                    decodeString(encodedMessage, offset - 71, result);
                    decodedMessage = result[0];
                    SecureLogManager.logDebug(logTag, ((String) decodedMessage).intern());
                    verifierOf(CvmVerifierProvider.this).getListener().onVerifyFailed();
                } catch (Throwable undeclared) {
                    // The generic cast is erased, so sneakyThrow rethrows checked throwables
                    // without declaring them. Its RuntimeException return type lets the call be
                    // written after "throw".
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public void reportHelp(int helpCode, CharSequence helpText) {
                int zero = 2 % 2;
                int next = callState + 45;
                callCounter = next % 128;
                int parity = next % 2;
                tag();
                verifierOf(CvmVerifierProvider.this).getListener();
                // Shifting right by 16 gives 0 for any fade duration below 65536, and that becomes
                // the decode offset.
                int tagOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                Object[] result = new Object[1];
                decodeString(StringDecoder.decode("GveL"), tagOffset, result);
                String logTag = ((String) result[0]).intern();
                int messageOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                Object[] messageResult = new Object[1];
                decodeString(StringDecoder.decode("Gveh"), messageOffset, messageResult);
                SecureLogManager.logDebug(logTag, ((String) messageResult[0]).intern());
                verifierOf(CvmVerifierProvider.this).getListener().onVerifyHelp(helpCode, helpText);
                int after = callCounter + 111;
                callState = after % 128;
                int afterParity = after % 2;
            }

            @Override
            public void reportSuccess(boolean z, long l) {
                int zero = 2 % 2;
                int next = callCounter + 9;
                callState = next % 128;
                int parity = next % 2;
                tag();
                verifierOf(CvmVerifierProvider.this).getListener();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The nested ternary is a signum that maps -1 to 0 and anything else to 1 or -1.
                // Thread time is 0 or more, so a value such as 1200 gives 1 - 1 = 0.
                int tagOffset = 1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] result = new Object[1];
                decodeString(StringDecoder.decode("GveW"), tagOffset, result);
                String logTag = ((String) result[0]).intern();
                // The blue channel of colour 0 is 0, so the message is decoded at offset 0.
                int blue = Color.blue(0);
                Object[] messageResult = new Object[1];
                decodeString(StringDecoder.decode("Gvee"), blue, messageResult);
                SecureLogManager.logDebug(logTag, ((String) messageResult[0]).intern());
                verifierOf(CvmVerifierProvider.this).getListener().onVerifySuccess();
                int after = callState + 25;
                callCounter = after % 128;
                if (after % 2 == 0) {
                    int unused = 13 / 0;
                }
            }

            @Override
            public void reportError(int errorId, CharSequence errorText) {
                int zero = 2 % 2;
                tag();
                verifierOf(CvmVerifierProvider.this).getListener();
                ThrowableWrapper pair = new ThrowableWrapper<>(new Integer(errorId), errorText.toString());
                // Packed position 0 has the child bit clear, so this returns the group type, 0.
                // normalizeMetaState(0) below also returns 0.
                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                Object[] result = new Object[1];
                decodeString(StringDecoder.decode("Gveg"), packedPositionType, result);
                String logTag = ((String) result[0]).intern();
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                Object[] messageResult = new Object[1];
                decodeString(StringDecoder.decode("GveK"), normalizeMetaState, messageResult);
                SecureLogManager.logDebug(logTag, ((String) messageResult[0]).intern());
                verifierOf(CvmVerifierProvider.this).getListener().onVerifyError(pair);
                int after = callState + 57;
                callCounter = after % 128;
                if (after % 2 == 0) {
                    int unused = 99 / 0;
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, authDelegate};
        VerifierBuilder created = (VerifierBuilder) factory.create(method, arguments);
        int next = flowCounter + 25;
        flowState = next % 128;
        int parity = next % 2;
        return created;
    }

    /**
     * Returns TAG and shifts the counters. The callbacks call it only for that side effect and
     * discard the string.
     */
    static String tag() {
        int zero = 2 % 2;
        int state = flowState;
        int next = state + 27;
        flowCounter = next % 128;
        int parity = next % 2;
        String tag = TAG;
        // flowCounter is written twice here and only the second write survives. For example,
        // flowState 24 leaves flowCounter at 25.
        int after = state + 1;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return tag;
    }

    @MethodAnnotation
    DeviceCVMVerifier createDeviceVerifier(CHVerificationMethod method) {
        int zero = 2 % 2;
        int state = flowState;
        // Uses the same OR/XOR identity as verifierOf, so next equals state + 51.
        int next = ((state | 0x33) << 1) - (state ^ 0x33);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            CHVerificationMethod unusedMethod = CHVerificationMethod.BIOMETRICS;
            throw null;
        }
        // Any other method, including null, returns null early. In that case the verifier field
        // keeps whatever an earlier call stored.
        if (CHVerificationMethod.BIOMETRICS != method && CHVerificationMethod.DEVICE_KEYGUARD != method) {
            return null;
        }
        // Forwards authentication success and failure to the listener of whichever verifier the
        // field holds when the callback runs. Because it reads through CvmVerifierProvider.this, a
        // later createDeviceVerifier call also redirects this delegate's callbacks.
        AuthDelegate authDelegate = new AuthDelegate() {
            private static int decodeCounter;
            private static int decodeState = 1;
            private static int callCounter = 1;
            private static int callState;
            // Shared table of 26 chars. Each decode call reads a slice of it starting at offset.
            private static char[] encoded = {'\u45b4', '\ubfa2', '\ub1a5', '\uaba5', '\uf5c2', '\u0fcd', '\u01c1', '\u1bb6',
                    '\u1dea', '\u17f7', '\u29ec', '\u238c', '\u25f8', '\u3f8a', '\u31b1', '\uf5c2', '\u0fcd', '\u01c1',
                    '\u1bb6', '\u1dea', '\u17f7', '\u29ec', '\u238c', '\u25f8', '\u3f8a', '\u31a4'};
            private static long decodeKey = 4832296083533533068L;

            // Decodes length chars of the encoded table, starting at offset, into result[0]
            private static void decodeString(int offset, char mask, int length, Object[] result) {
                int zero = 2 % 2;
                Holder index = new Holder();
                long[] values = new long[length];
                index.value = 0;
                while (index.value < length) {
                    int next = decodeCounter + 13;
                    decodeState = next % 128;
                    int parity = next % 2;
                    values[index.value] = (char) (int) (encoded[index.value + offset] ^ 0xb3142990a34af586L)
                            ^ index.value * (0xb3142990a34af586L ^ decodeKey) ^ mask;
                    index.value++;
                }
                char[] chars = new char[length];
                index.value = 0;
                int next = decodeState + 107;
                decodeCounter = next % 128;
                int parity = next % 2;
                while (index.value < length) {
                    int step = decodeCounter + 101;
                    decodeState = step % 128;
                    int stepParity = step % 2;
                    // Narrowing the long to char keeps only its low 16 bits, so the high bits of
                    // the XOR result are discarded.
                    chars[index.value] = (char) (int) values[index.value];
                    index.value++;
                }
                String decoded = new String(chars);
                int after = decodeCounter + 43;
                decodeState = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                result[0] = decoded;
            }

            @Override
            public void onAuthenticationFailed() {
                try {
                    String className = StringDecoder.decode("Gvetz");
                    int zero = 2 % 2;
                    tag();
                    int offsetAfter = TextUtils.getOffsetAfter(StringDecoder.decode("GvetC"), 0);
                    // For tap timeouts below 65536 the shift yields 0, so the mask is 45182. The
                    // success path uses the same mask for its tag.
                    char mask = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 45182);
                    int length = 4 - KeyEvent.getDeadChar(0, 0);
                    Object[] result = new Object[1];
                    decodeString(offsetAfter, mask, length, result);
                    String logTag = ((String) result[0]).intern();
                    float minVolume = AudioTrack.getMinVolume();
                    // The ternary is a signum of the minimum volume. A minimum of 0.0 gives offset
                    // 15, and any positive value gives 14.
                    int messageOffset = 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int next = callCounter + 11;
                    callState = next % 128;
                    int parity = next % 2;
                    char messageMask;
                    long cpuTime;
                    // Mask and length come from static methods looked up by reflection
                    try {
                        Object[] priorityArgs = {0};
                        // Addition binds tighter than the shift, so this computes (priority + 20)
                        // >> 6. Priority 0 gives 20 >> 6 = 0.
                        messageMask = (char) (((Integer) Class.forName(className).getMethod("getThreadPriority", int.class)
                                .invoke(null, priorityArgs)).intValue() + 20 >> 6);
                        cpuTime = (Long) Class.forName(className).getMethod("getElapsedCpuTime", null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object[] messageResult = new Object[1];
                    // The length is 12 minus the signum of cpuTime. Positive CPU time gives 11
                    // chars, and zero gives 12.
                    decodeString(messageOffset, messageMask, 12 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), messageResult);
                    SecureLogManager.logDebug(logTag, ((String) messageResult[0]).intern());
                    verifierOf(CvmVerifierProvider.this).getListener().onVerifyFailed();
                    int after = callState + 47;
                    callCounter = after % 128;
                    if (after % 2 == 0) {
                        throw null;
                    }
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public void onAuthenticationSucceeded(boolean z, long l) {
                try {
                    int zero = 2 % 2;
                    int next = callState + 27;
                    callCounter = next % 128;
                    int parity = next % 2;
                    tag();
                    int tagOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                    char mask = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 45182);
                    int length = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] result = new Object[1];
                    decodeString(tagOffset, mask, length, result);
                    String logTag = ((String) result[0]).intern();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Uptime is positive once the device has booted, so the signum is 1 and the
                    // message offset is 4.
                    int messageOffset = 5 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    int threadId;
                    try {
                        threadId = (Integer) Class.forName("android.os.Process").getMethod("myTid", null)
                                .invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int messageLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11;
                    Object[] messageResult = new Object[1];
                    // The thread id shifted right by 22 is the mask. Ids below 4194304 give mask
                    // 0.
                    decodeString(messageOffset, (char) (threadId >> 22), messageLength, messageResult);
                    SecureLogManager.logDebug(logTag, ((String) messageResult[0]).intern());
                    verifierOf(CvmVerifierProvider.this).getListener().onVerifySuccess();
                    int after = callCounter + 15;
                    callState = after % 128;
                    if (after % 2 != 0) {
                        int unused = 90 / 0;
                    }
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        // BIOMETRICS goes through createVerifier, where the factory gets both the VerifyCallback
        // and the delegate. DEVICE_KEYGUARD passes only the delegate, and the result is cast to
        // DelegatedCvmVerifier.
        if (CHVerificationMethod.BIOMETRICS == method) {
            int step = flowState + 85;
            flowCounter = step % 128;
            int stepParity = step % 2;
            this.verifier = createVerifier(method, authDelegate);
        } else {
            this.verifier = (DelegatedCvmVerifier) this.factory.create(method, authDelegate);
            int step = flowCounter + 53;
            flowState = step % 128;
            int stepParity = step % 2;
        }
        BaseCvmVerifier current = this.verifier;
        int after = flowCounter + 77;
        flowState = after % 128;
        if (after % 2 != 0) {
            int unused = 83 / 0;
        }
        return current;
    }

    /**
     * Public entry point. It returns exactly what createDeviceVerifier produces, which is null for
     * unsupported methods.
     */
    public DeviceCVMVerifier getDeviceVerifier(CHVerificationMethod method) {
        int zero = 2 % 2;
        int next = flowState + 119;
        flowCounter = next % 128;
        int parity = next % 2;
        DeviceCVMVerifier deviceVerifier = createDeviceVerifier(method);
        if (parity == 0) {
            int unused = 15 / 0;
        }
        int after = flowCounter + 21;
        flowState = after % 128;
        int afterParity = after % 2;
        return deviceVerifier;
    }
}
