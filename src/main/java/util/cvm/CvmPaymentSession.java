/*
 * Runs the cardholder-verification stage of a payment on top of PaymentHandlerBase.
 * startAuthentication writes the authenticated gate, restarts the timer for contactless payments
 * and posts a task that asks the listener for authentication. processCvm then hands a ByteCallback
 * to a VerificationRunner and keeps the returned AccessToken in controller. When the callback
 * receives a code it closes the gate and checks the code with AuthSession; on success it finishes
 * per payment type (ready-to-tap for contactless, built and parsed output for QR and DSRP), and on
 * failure it reports the remaining tries through the verifier listener held by controller.
 * Listener calls and error reports are posted through Dispatcher, and each posted task logs a tag
 * and message produced by its own string helper.
 */
package util.cvm;

import android.graphics.Color;
import android.graphics.PointF;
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

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;
import com.welrotec.mfs.mwsdk.payment.PaymentBusinessManager;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.chverification.CHVerificationManager;
import com.welrotec.mfs.mwsdk.payment.engine.ContactlessPaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.QRCodePaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.RemotePaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.TransactionContext;
import com.welrotec.mfs.mwsdk.payment.engine.qrcode.QRCodeData;
import com.welrotec.mfs.mwsdk.payment.engine.remote.RemotePaymentOutputData;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKError;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifierErrorCode;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifierListener;

import java.io.UnsupportedEncodingException;

import app.strings.StringDecoder;

import util.chars.Bits;
import util.chars.DecodeState;
import util.chars.Offsets;
import util.chars.Pair2;
import util.chars.Range;
import util.chars.SBox;
import util.annotation.MethodAnnotation;
import util.sdk.core.auth.AccessToken;
import util.keystore.ByteCallback;
import util.sdk.core.card.CardEntry;
import util.card.config.CardInfo3;
import util.h.xy.status.AuthMode;
import util.h.xy.status.AuthSession;
import util.sdk.core.dispatch.Dispatcher;
import util.sdk.core.logging.AppLog;
import util.sdk.core.qr.QrCodec;
import util.sdk.core.remote.RemoteCodec;
import util.h.xy.contactless.ErrorFactory;
import util.sdk.core.session.ErrorNotifier;
import util.sdk.core.session.SessionHolder;
import util.sdk.core.session.SessionState;
import util.sdk.core.status.StatusRegister;
import util.sdk.core.store.CardRepository;
import util.sdk.core.transaction.TransactionInputs;
import util.sdk.core.transaction.TransactionStatus;
import util.cvm.verify.VerificationFactory;
import util.sdk.core.verification.VerificationRunner;
import util.codec4.ThrowableWrapper;

/**
 * Session handler whose own instance state is only the authenticated gate and the AccessToken from
 * the last verification run; cvMethod, paymentType, currentCard, cvmPerformed, the timers and the
 * listener come from the base class.
 */
public class CvmPaymentSession extends PaymentHandlerBase {
    /**
     * Static counters that many methods rewrite modulo 128; they are shared by every instance and
     * hold no payment data.
     */
    private static int scratchA;
    private static int scratchB = 1;
    /**
     * Key material for decryptString, filled by initConstants from the static initializer; each
     * value is XORed with the same 64-bit constant at the point where it is used.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    private static int guardIndexA;
    private static int guardIndexB = 1;
    /**
     * Fully qualified name of this class, fixed once in the static initializer and returned by
     * access$6300.
     */
    private static final String className;
    /**
     * AccessToken returned by the VerificationRunner in processCvm. The wrong-code branch of the
     * callback reads it through access$19600 to reach the CHCodeVerifierListener, so it has to be
     * set before a rejected code is handled.
     */
    private AccessToken controller;
    /**
     * Gate for the verification callback: onResult checks a code only while this is true and
     * clears it before checking, so one result consumes it. The wrong-PIN path sets it back to
     * true so the next code is checked, and the no-tries-left path clears it again. Inner classes
     * write and read it through access$7800 and access$14700.
     */
    private boolean authenticated = false;

    static {
        // initConstants runs first, so the decryptString keys hold their values before any other
        // static code of this class can reach that method.
        initConstants();
        className = CvmPaymentSession.class.getName();
        int next = guardIndexB + 75;
        guardIndexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Passes the listener, the verification factory and the reentry flag to the base class, then
     * caches the current cardholder verification method in cvMethod, which startAuthentication
     * later passes to onAuthenticationRequired.
     */
    public CvmPaymentSession(PaymentServiceListener paymentServiceListener, VerificationFactory cvmFactory, boolean isReentry) {
        super(paymentServiceListener, cvmFactory, isReentry);
        // getResult is cast directly, so the manager's result must be a CHVerificationMethod or
        // construction fails with ClassCastException.
        cvMethod = (CHVerificationMethod) CHVerificationManager.INSTANCE.getCVMethod().getResult();
    }

    // Decodes an obfuscated string literal into out[0].
    private static void decryptString(String keySource, String seedSource, char mask, int seedShift, String cipherText, Object[] out) {
        int unused = 2 % 2;
        Object cipherChars;
        // A null source string yields a null array. The key and seed must each have at least four
        // chars, because the loop indexes slots 0 to 3 and the seed's slot 2 is adjusted before
        // the loop.
        if (cipherText != null) {
            int next = scratchA + 37;
            scratchB = next % 128;
            if (next % 2 == 0) {
                cipherText.toCharArray();
                throw null;
            }
            cipherChars = cipherText.toCharArray();
        } else {
            cipherChars = cipherText;
        }
        char[] cipher = (char[]) cipherChars;
        Object seedChars;
        if (seedSource != null) {
            int next = scratchA + 115;
            scratchB = next % 128;
            if (next % 2 == 0) {
                seedSource.toCharArray();
                throw null;
            }
            seedChars = seedSource.toCharArray();
        } else {
            seedChars = seedSource;
        }
        char[] seed = (char[]) seedChars;
        char[] key = (char[]) (keySource != null ? keySource.toCharArray() : keySource);
        // Pair2 carries the loop index and the latest mixed key value (flag) between steps.
        Pair2 state = new Pair2();
        int keyLength = key.length;
        // The loop rewrites slots of both the key and the seed as it advances, so it works on
        // fresh copies of the arrays.
        char[] keyCopy = new char[keyLength];
        int seedLength = seed.length;
        char[] seedCopy = new char[seedLength];
        System.arraycopy(key, 0, keyCopy, 0, keyLength);
        System.arraycopy(seed, 0, seedCopy, 0, seedLength);
        // mask flips bits of key slot 0 and seedShift is added to seed slot 2, so one key and seed
        // pair gives a different stream for each pair of mask and shift values.
        keyCopy[0] ^= mask;
        seedCopy[2] += (char) seedShift;
        int length = cipher.length;
        char[] result = new char[length];
        state.index = 0;
        // Keystream over a four-slot state. At position i, flag is key slot i%4 times 32718 plus
        // seed slot (i+2)%4, modulo 65535. Seed slot (i+3)%4 receives the quotient of key slot
        // (i+3)%4 times 32718 plus that same seed slot, divided by 65535, and key slot (i+3)%4 is
        // then replaced by flag. Example with key slot 0 = 1 and seed slot 2 = 2 at i = 0: flag =
        // (32718 + 2) % 65535 = 32720, which becomes key slot 3 and is XORed into output char 0.
        while (state.index < length) {
            int second = (state.index + 2) % 4;
            int third = (state.index + 3) % 4;
            // The product is computed in int range, so it cannot overflow before the modulo: 65535
            // × 32718 plus 65535 stays below 2^31.
            state.flag = (char) ((keyCopy[state.index % 4] * 32718 + seedCopy[second]) % 65535);
            // The carry uses the old value of key slot (i+3)%4, which is read before the next line
            // overwrites it with flag; swapping these two lines would change every later char.
            seedCopy[third] = (char) ((keyCopy[third] * 32718 + seedCopy[second]) / 65535);
            keyCopy[third] = state.flag;
            int position = state.index;
            char current = cipher[state.index];
            // The three static keys, each unmasked with the same 64-bit constant, are XORed into
            // every output char together with the new key char and the cipher char; the final cast
            // keeps only the low 16 bits.
            result[position] = (char) (int) (keyCopy[third] ^ current ^ (keyLong ^ 0x65aadbfa418ddcacL) ^ (int) (keyInt ^ 0x65aadbfa418ddcacL)
                    ^ (char) (int) (keyChar ^ 0x65aadbfa418ddcacL));
            state.index++;
            int next = scratchA + 57;
            scratchB = next % 128;
            int parity = next % 2;
        }
        // The output has exactly as many chars as the cipher text.
        out[0] = new String(result);
    }

    /**
     * Static accessor that the inner classes use to reach className.
     */
    static String access$6300() {
        int unused = 2 % 2;
        int next = guardIndexB + 105;
        guardIndexA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return className;
    }

    /**
     * Reloads the entry for the Dispatcher's current card from CardRepository, refreshes it and
     * rebuilds the transaction context through getTransactionContext. An
     * InternalComponentException from any of these steps is caught, only its message is read, and
     * the method returns normally, so callers continue as if the refresh had succeeded.
     */
    private void refreshCvmState() {
        int unused = 2 % 2;
        int next = guardIndexA + 95;
        guardIndexB = next % 128;
        InternalComponentException failure;
        if (next % 2 == 0) {
            // The card comes from Dispatcher's current card at the time of the call, not from the
            // currentCard field set in startPayment.
            CardEntry entry = CardRepository.load(Dispatcher.getInstance().getCurrentCard());
            try {
                entry.refresh();
                // Rebuilding through getTransactionContext goes through createTransactionContext,
                // so the SessionHolder state rules apply to the refreshed context as well.
                getTransactionContext(false);
                return;
            } catch (InternalComponentException e) {
                failure = e;
            }
        } else {
            CardEntry entry = CardRepository.load(Dispatcher.getInstance().getCurrentCard());
            try {
                entry.refresh();
                getTransactionContext(true);
                return;
            } catch (InternalComponentException e) {
                failure = e;
            }
        }
        failure.getMessage();
    }

    /**
     * Sets the three key fields for decryptString; the static initializer calls it before anything
     * else.
     */
    static void initConstants() {
        keyLong = 7325909611759656108L;
        keyInt = 1099816108;
        keyChar = '\u20e4';
    }

    /**
     * Lets inner classes send an SDKError through the private notifyError; the QR branch of the
     * verification callback uses it for every QR failure.
     */
    static void access$7200(CvmPaymentSession cvm, SDKError payment) {
        int unused = 2 % 2;
        int next = guardIndexA + 33;
        guardIndexB = next % 128;
        int parity = next % 2;
        cvm.notifyError(payment);
        int after = guardIndexA + 1;
        guardIndexB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Writes the authenticated gate on the given session and returns the value written; the
     * callback uses it to close the gate before checking a code and to reopen it after a wrong
     * PIN.
     */
    static boolean access$7800(CvmPaymentSession access, boolean z) {
        int unused = 2 % 2;
        int next = guardIndexB + 45;
        guardIndexA = next % 128;
        int parity = next % 2;
        access.authenticated = z;
        if (parity != 0) {
            throw null;
        }
        return z;
    }

    /**
     * Delivers an error to the session's listener, cast to QRCodePaymentServiceListener, from a
     * Runnable handed to Dispatcher.post, after logging a tag and message. A Throwable raised
     * while resolving the listener, logging or calling onError is caught inside that Runnable and
     * only logged.
     */
    private void notifyError(final SDKError<PaymentServiceErrorCode> payment) {
        int unused = 2 % 2;
        Dispatcher.getInstance().post(new Runnable() {
            private static int scratchA;
            private static int scratchB = 1;
            private static int guardIndexA;
            private static int guardIndexB = 1;
            // Keys for decryptNumbers; each is XORed with the same 64-bit constant where it is
            // used.
            private static int keyMask = -331912291;
            private static int keyOffset = -886859414;
            private static int keySalt = 1991036453;
            // Tables for decryptNumbers. byteTable is a non-null empty array and shortTable is
            // null, so whenever a table entry is read, the byte path is the one taken.
            private static short[] shortTable;
            private static byte[] byteTable = {};

            // Decodes an obfuscated string literal into out[0].
            private static void decryptNumbers(int lengthOffset, int firstChar, short shift, byte mask, int tableOffset, Object[] out) {
                // Builds a string of total chars by running sums: the first char is keySalt
                // (unmasked) plus firstChar, and each later char is the previous char plus ((table
                // value + shift) XOR mask), with table values read backwards. Example: previous
                // char 'a' (97), table value 3, shift 0 and mask 0 give 97 + 3 = 100, which is
                // 'd'.
                int unused = 2 % 2;
                DecodeState state = new DecodeState();
                StringBuilder builder = new StringBuilder();
                // The length is keyMask (unmasked) plus lengthOffset; a result of exactly -1 means
                // the length is read from the table at tableOffset plus keyOffset instead.
                int total = (int) (keyMask ^ 0x5f32a913ec376bacL) + lengthOffset;
                int fromTable;
                if (total == -1) {
                    int next = scratchA + 23;
                    scratchB = next % 128;
                    int parity = next % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = byteTable;
                    // An unmasked copy of the table is built here, but only whether it is null
                    // matters; the entry itself is read from byteTable and unmasked again inline.
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x5f32a913ec376bacL);
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        // A table-derived length is the unmasked entry plus keyMask, cut to a byte
                        // or short, so it can come out negative and then produce an empty string.
                        total = (byte) ((byte) (int) (byteTable[tableOffset + (int) (keyOffset ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                                + (int) (keyMask ^ 0x5f32a913ec376bacL));
                    } else {
                        total = (short) ((short) (int) (shortTable[tableOffset + (int) (keyOffset ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                                + (int) (keyMask ^ 0x5f32a913ec376bacL));
                    }
                }
                // A length of zero or less skips all the work and yields an empty string.
                if (total > 0) {
                    int next = scratchA + 93;
                    scratchB = next % 128;
                    int start;
                    int extra;
                    if (next % 2 == 0) {
                        start = (tableOffset >>> total) / 2 * (int) (keyOffset & 0x5f32a913ec376bacL);
                        if (fromTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    } else {
                        // Start index is tableOffset + total - 2 + keyOffset, plus one when the
                        // length came from the table, so the total-1 entries read backwards end at
                        // tableOffset + keyOffset (+1). Example: total 3 reads index base+1, then
                        // base.
                        start = tableOffset + total - 2 + (int) (keyOffset ^ 0x5f32a913ec376bacL);
                        if (fromTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    }
                    state.position = start + extra;
                    // The first char needs no table entry; every later char is a delta on top of
                    // the previous one.
                    state.current = (char) ((int) (keySalt ^ 0x5f32a913ec376bacL) + firstChar);
                    builder.append(state.current);
                    state.previous = state.current;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x5f32a913ec376bacL);
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int step = scratchA + 3;
                        scratchB = step % 128;
                        int stepParity = step % 2;
                        useBytes = 1;
                    } else {
                        int step = scratchA + 7;
                        scratchB = step % 128;
                        int stepParity = step % 2;
                        useBytes = 0;
                    }
                    // count starts at 1 because the first char is already in the builder; the loop
                    // appends total-1 more.
                    state.count = 1;
                    while (state.count < total) {
                        if (useBytes != 0) {
                            // position is post-decremented, so entries are consumed from the high
                            // index down to the low one.
                            byte value = (byte) (int) (byteTable[state.position--] ^ 0x5f32a913ec376bacL);
                            // The byte cast wraps value + shift into -128 to 127 before the XOR,
                            // so a delta can be negative and chars can go down as well as up.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                            int step = scratchB + 103;
                            scratchA = step % 128;
                            int stepParity = step % 2;
                        } else {
                            short value = (short) (int) (shortTable[state.position--] ^ 0x5f32a913ec376bacL);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The builder holds total chars when total is positive, otherwise nothing.
                out[0] = builder.toString();
            }

            // Resolves the QR listener, logs a tag and message, then passes the stored SDKError to
            // onError. A null listener ends the task without delivering anything.
            @Override
            public void run() {
                String empty = StringDecoder.decode("");
                int unused = 2 % 2;
                int next = guardIndexA + 105;
                guardIndexB = next % 128;
                int parity = next % 2;
                Throwable failure;
                failed: {
                    QRCodePaymentServiceListener paymentServiceListener;
                    try {
                        // The cast assumes the session's listener is a
                        // QRCodePaymentServiceListener; a ClassCastException lands in the catch
                        // below and is only logged.
                        paymentServiceListener = (QRCodePaymentServiceListener) CvmPaymentSession.this.getPaymentServiceListener();
                        // The helper's arguments come from platform calls whose results are
                        // shifted or compared with zero; each comparison adds -1, 0 or 1 to a
                        // fixed base number.
                        int lengthOffset = TextUtils.indexOf(empty, '0') - 49;
                        int firstChar = 1701075651 - (ViewConfiguration.getTouchSlop() >> 8);
                        short shift = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        byte mask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        int tableOffset = -655684294 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        Object[] tagOut = new Object[1];
                        decryptNumbers(lengthOffset, firstChar, shift, mask, tableOffset, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int messageOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 49;
                        float minVolume2 = AudioTrack.getMinVolume();
                        int messageFirst = (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 1701075662;
                        short messageShift = (short) Color.green(0);
                        byte messageMask = (byte) Color.alpha(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int messageTable = -655684289 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        Object[] messageOut = new Object[1];
                        decryptNumbers(messageOffset, messageFirst, messageShift, messageMask, messageTable, messageOut);
                        AppLog.logDebug(tag, ((String) messageOut[0]).intern());
                        // A null listener stops the task here, after logging, so the error passed
                        // to notifyError is dropped.
                        if (paymentServiceListener == null) {
                            CvmPaymentSession.access$6300();
                            return;
                        }
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    int afterNext = guardIndexB + 77;
                    guardIndexA = afterNext % 128;
                    int afterParity = afterNext % 2;
                    try {
                        // Reached only with a non-null listener; the payment error passed to
                        // notifyError is delivered as it is.
                        paymentServiceListener.onError(payment);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    int doneNext = guardIndexB + 1;
                    guardIndexA = doneNext % 128;
                    if (doneNext % 2 != 0) {
                        int ignored = 2 / 5;
                    }
                    return;
                }
                // Failure path: a Throwable from resolving the listener, logging or onError is
                // logged under its own tag and message, and the task ends without rethrowing.
                CvmPaymentSession.access$6300();
                failure.getMessage();
                int lengthOffset = -50 - (KeyEvent.getMaxKeyCode() >> 16);
                int firstChar = Color.rgb(0, 0, 0) + 1717852867;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                short shift = (short) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                byte mask = (byte) Gravity.getAbsoluteGravity(0, 0);
                int tableOffset = -655684295 - TextUtils.lastIndexOf(empty, '0');
                Object[] tagOut = new Object[1];
                decryptNumbers(lengthOffset, firstChar, shift, mask, tableOffset, tagOut);
                String tag = ((String) tagOut[0]).intern();
                long elapsed = SystemClock.elapsedRealtimeNanos();
                int messageOffset = -49 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                int messageFirst = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1701075662;
                short messageShift = (short) TextUtils.indexOf(empty, empty, 0, 0);
                byte messageMask = (byte) ExpandableListView.getPackedPositionGroup(0L);
                int messageTable = -655684279 - TextUtils.lastIndexOf(empty, '0', 0);
                Object[] messageOut = new Object[1];
                decryptNumbers(messageOffset, messageFirst, messageShift, messageMask, messageTable, messageOut);
                AppLog.logDebug(tag, ((String) messageOut[0]).intern());
            }
        });
        int next = guardIndexB + 59;
        guardIndexA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the authenticated gate of the given session; onResult reads it to decide whether to
     * check a code at all.
     */
    static boolean access$14700(CvmPaymentSession cvm) {
        int unused = 2 % 2;
        int next = guardIndexB + 83;
        guardIndexA = next % 128;
        int parity = next % 2;
        boolean b0 = cvm.authenticated;
        if (parity != 0) {
            int ignored = 68 / 0;
        }
        return b0;
    }

    /**
     * Same pattern as notifyError for remote payments: on a Dispatcher task the listener is cast
     * to RemotePaymentServiceListener and gets onError when it is non-null. A Throwable anywhere
     * in the task, including from onError, is caught and logged.
     */
    private void notifyRemoteError(final SDKError<PaymentServiceErrorCode> error) {
        int unused = 2 % 2;
        Dispatcher.getInstance().post(new Runnable() {
            private static int scratchA;
            private static int scratchB = 1;
            private static int guardIndexB = 1;
            // This class's own keys for decryptText; they are separate from the outer class's
            // fields of the same names.
            private static long keyLong = -9056810211653292997L;
            private static char keyChar = '\udcac';
            private static int keyInt = 1099816108;
            private static int guardIndexA;

            // Decodes an obfuscated string literal into out[0].
            private static void decryptText(String keySource, String seedSource, char mask, int seedShift, String cipherText, Object[] out) {
                // Same keystream as decryptString but with this class's keyLong and keyChar, so
                // the same inputs give different text here; as there, key and seed need at least
                // four chars each.
                int unused = 2 % 2;
                int next = scratchB + 97;
                scratchA = next % 128;
                int parity = next % 2;
                char[] cipher = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
                Object seedChars;
                if (seedSource != null) {
                    int step = scratchA + 79;
                    scratchB = step % 128;
                    int stepParity = step % 2;
                    seedChars = seedSource.toCharArray();
                } else {
                    seedChars = seedSource;
                }
                char[] seed = (char[]) seedChars;
                char[] key = (char[]) (keySource != null ? keySource.toCharArray() : keySource);
                Pair2 state = new Pair2();
                int keyLength = key.length;
                char[] keyCopy = new char[keyLength];
                int seedLength = seed.length;
                char[] seedCopy = new char[seedLength];
                System.arraycopy(key, 0, keyCopy, 0, keyLength);
                System.arraycopy(seed, 0, seedCopy, 0, seedLength);
                // mask and seedShift adjust key slot 0 and seed slot 2, exactly as in the outer
                // method.
                keyCopy[0] ^= mask;
                seedCopy[2] += (char) seedShift;
                int length = cipher.length;
                char[] result = new char[length];
                state.index = 0;
                // Same four-slot step as decryptString: key slot i%4 and seed slot (i+2)%4 produce
                // flag, the carry goes to seed slot (i+3)%4 and flag replaces key slot (i+3)%4.
                while (state.index < length) {
                    int second = (state.index + 2) % 4;
                    int third = (state.index + 3) % 4;
                    state.flag = (char) ((keyCopy[state.index % 4] * 32718 + seedCopy[second]) % 65535);
                    seedCopy[third] = (char) ((keyCopy[third] * 32718 + seedCopy[second]) / 65535);
                    keyCopy[third] = state.flag;
                    int position = state.index;
                    char current = cipher[state.index];
                    result[position] = (char) (int) (keyCopy[third] ^ current ^ (keyLong ^ 0x65aadbfa418ddcacL)
                            ^ (int) (keyInt ^ 0x65aadbfa418ddcacL) ^ (char) (int) (keyChar ^ 0x65aadbfa418ddcacL));
                    state.index++;
                }
                // The text has one char per cipher char.
                String text = new String(result);
                int done = scratchA + 51;
                scratchB = done % 128;
                if (done % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                out[0] = text;
            }

            // Resolves the remote listener, reads the process CPU time to shape one decode mask,
            // logs, then passes the error to onError when the listener is non-null. Every step
            // sits inside a try, so any failure is only logged.
            @Override
            public void run() {
                String seedText = StringDecoder.decode("");
                String keyText = StringDecoder.decode("");
                int unused = 2 % 2;
                int next = guardIndexB + 71;
                guardIndexA = next % 128;
                int parity = next % 2;
                String axisName = StringDecoder.decode("");
                Throwable failure;
                failed: {
                    RemotePaymentServiceListener paymentServiceListener;
                    try {
                        if (parity != 0) {
                            // The listener is read once, before any logging; a ClassCastException
                            // from a listener of another type goes to the failure path.
                            paymentServiceListener = (RemotePaymentServiceListener) CvmPaymentSession.this.getPaymentServiceListener();
                            int ignored = 21 / 0;
                        } else {
                            paymentServiceListener = (RemotePaymentServiceListener) CvmPaymentSession.this.getPaymentServiceListener();
                        }
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    int afterNext = guardIndexA + 27;
                    guardIndexB = afterNext % 128;
                    int afterParity = afterNext % 2;
                    long cpuTime;
                    try {
                        // Process.getElapsedCpuTime is called through reflection; only its sign is
                        // used, as a -1, 0 or 1 change to the first mask.
                        cpuTime = (Long) Class.forName("android.os.Process").getMethod("getElapsedCpuTime", null)
                                .invoke(null, null);
                    } catch (Throwable t) {
                        try {
                            // A reflective call wraps the target's exception, so the cause is
                            // rethrown when there is one, and the caught Throwable itself
                            // otherwise; both end in the failure path.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Throwable rethrown) {
                            failure = rethrown;
                            break failed;
                        }
                    }
                    try {
                        long uptime = SystemClock.uptimeMillis();
                        // The signum term makes seedShift 0 when uptime is positive and 1 when it
                        // is zero.
                        int seedShift = 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                        Object[] tagOut = new Object[1];
                        decryptText(keyText, seedText, (char) (41913 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)), seedShift,
                                "", tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        // axisFromString returns -1 for a name it does not know, so the +1 turns
                        // that case into a mask of 0.
                        char mask = (char) (MotionEvent.axisFromString(axisName) + 1);
                        int capsMode = TextUtils.getCapsMode(axisName, 0, 0);
                        Object[] messageOut = new Object[1];
                        decryptText("", "", mask, capsMode,
                                "", messageOut);
                        AppLog.logDebug(tag, ((String) messageOut[0]).intern());
                        // onError runs inside the same try as the logging, so an exception it
                        // throws is logged like any other failure.
                        if (paymentServiceListener != null) {
                            paymentServiceListener.onError(error);
                        } else {
                            CvmPaymentSession.access$6300();
                        }
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    int doneNext = guardIndexB + 35;
                    guardIndexA = doneNext % 128;
                    int doneParity = doneNext % 2;
                    return;
                }
                // Failure path: the Throwable is logged under a separate tag and message, and the
                // task ends.
                CvmPaymentSession.access$6300();
                failure.getMessage();
                char mask = (char) (41911 - (byte) KeyEvent.getModifierMetaStateMask());
                int seedShift = -16777216 - Color.rgb(0, 0, 0);
                Object[] tagOut = new Object[1];
                decryptText(StringDecoder.decode(""), StringDecoder.decode("Gvex"), mask, seedShift, StringDecoder.decode(""), tagOut);
                String tag = ((String) tagOut[0]).intern();
                char messageMask = (char) (5926 - KeyEvent.keyCodeFromString(axisName));
                float complexValue = TypedValue.complexToFloat(0);
                int messageShift = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 50059166;
                Object[] messageOut = new Object[1];
                decryptText(StringDecoder.decode("Gvec"), StringDecoder.decode(""), messageMask, messageShift, StringDecoder.decode(""), messageOut);
                AppLog.logDebug(tag, ((String) messageOut[0]).intern());
            }
        });
        int next = guardIndexA + 13;
        guardIndexB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Lets the no-tries-left branch of the callback run refreshCvmState.
     */
    static void access$16600(CvmPaymentSession cvm) {
        int unused = 2 % 2;
        int next = guardIndexB + 97;
        guardIndexA = next % 128;
        int parity = next % 2;
        cvm.refreshCvmState();
        int after = guardIndexA + 55;
        guardIndexB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns the session's AccessToken so the callback can get its verifier listener.
     */
    static AccessToken access$19600(CvmPaymentSession session) {
        int unused = 2 % 2;
        int next = guardIndexA + 55;
        int index = next % 128;
        guardIndexB = index;
        int parity = next % 2;
        AccessToken token = session.controller;
        if (parity == 0) {
            int ignored = 22 / 0;
        }
        index += 79;
        guardIndexA = index % 128;
        int indexParity = index % 2;
        return token;
    }

    /**
     * Reports INTERNAL_ERROR with the given message from a Dispatcher task, choosing how by
     * paymentType: contactless goes straight through ErrorNotifier, while QR and every other type
     * log first and then call onError on the listener cast to its type with an error built by
     * ErrorFactory.
     */
    private void notifyInternalError(final String message) {
        int unused = 2 % 2;
        Dispatcher.getInstance().post(new Runnable() {
            private static int scratchA;
            private static int scratchB = 1;
            // Key for decryptLabel, unmasked with a different 64-bit constant from the other
            // helpers.
            private static long keyLong = -2199695070091582535L;
            private static int guardIndexA = 1;
            private static int guardIndexB;

            // Decodes an obfuscated string literal into out[0].
            private static void decryptLabel(String cipherText, int seed, Object[] out) {
                // Permutes the input chars with Bits.permute under the unmasked keyLong and seed,
                // then XORs each char from index 4 onward with the char at index%4 and with
                // (index-4) times the key. The first four chars are never rewritten, so they act
                // as a fixed key block and are dropped: a 10-char input yields 6 chars, and the
                // input needs at least four.
                Object source = cipherText;
                int unused = 2 % 2;
                int next = scratchA + 51;
                scratchB = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                char[] chars = (char[]) (cipherText != null ? cipherText.toCharArray() : source);
                Bits bits = new Bits();
                char[] permuted = Bits.permute(keyLong ^ 0xed025ea1d8387e4fL, chars, seed);
                bits.high = 4;
                while (bits.high < permuted.length) {
                    int step = scratchB + 125;
                    scratchA = step % 128;
                    int stepParity = step % 2;
                    bits.low = bits.high - 4;
                    // index%4 always points into the first four chars, which the loop never
                    // writes, so every later char is mixed with an unchanged key char.
                    permuted[bits.high] = (char) (int) (permuted[bits.high] ^ permuted[bits.high % 4] ^ bits.low * (keyLong ^ 0xed025ea1d8387e4fL));
                    bits.high++;
                }
                // The result skips the four-char key block.
                String text = new String(permuted, 4, permuted.length - 4);
                int done = scratchA + 23;
                scratchB = done % 128;
                if (done % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                out[0] = text;
            }

            // Dispatches on paymentType. Contactless returns right after ErrorNotifier. QR jumps
            // to the qrPath block, and any other type uses the remote listener. In each case a
            // null listener ends the task without a report, and a Throwable goes to the shared
            // failure path at the end.
            @Override
            public void run() {
                String cipherText = StringDecoder.decode("Gvet");
                int unused = 2 % 2;
                int next = guardIndexB + 85;
                guardIndexA = next % 128;
                int parity = next % 2;
                Throwable failure;
                failed: {
                    int tick;
                    qrPath: {
                        RemotePaymentServiceListener paymentServiceListener;
                        try {
                            // Contactless errors skip logging and go straight to ErrorNotifier
                            // with the cast contactless listener; the task then ends.
                            if (CvmPaymentSession.this.paymentType == PaymentType.CONTACTLESS) {
                                ErrorNotifier.notifyError((ContactlessPaymentServiceListener) CvmPaymentSession.this.getPaymentServiceListener(),
                                        PaymentServiceErrorCode.INTERNAL_ERROR, message);
                                return;
                            }
                            // QR breaks out to the block after qrPath; every other type falls
                            // through to the remote listener below.
                            if (CvmPaymentSession.this.paymentType == PaymentType.QR) {
                                break qrPath;
                            }
                            // For types other than contactless and QR the listener is assumed to
                            // be a RemotePaymentServiceListener; a mismatch is caught below and
                            // only logged.
                            paymentServiceListener = (RemotePaymentServiceListener) CvmPaymentSession.this.getPaymentServiceListener();
                            long elapsed = SystemClock.elapsedRealtimeNanos();
                            int seed = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1;
                            Object[] tagOut = new Object[1];
                            decryptLabel(cipherText, seed, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            int messageSeed = ViewConfiguration.getKeyRepeatDelay() >> 16;
                            Object[] messageOut = new Object[1];
                            decryptLabel("",
                                    messageSeed, messageOut);
                            AppLog.logDebug(tag, ((String) messageOut[0]).intern());
                            // A null remote listener ends the task after logging, with no error
                            // delivered.
                            if (paymentServiceListener == null) {
                                CvmPaymentSession.access$6300();
                                return;
                            }
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        int afterNext = guardIndexB + 79;
                        guardIndexA = afterNext % 128;
                        int afterParity = afterNext % 2;
                        try {
                            // The error is built fresh with ErrorFactory from INTERNAL_ERROR and
                            // the message given to notifyInternalError.
                            paymentServiceListener.onError(ErrorFactory.create(PaymentServiceErrorCode.INTERNAL_ERROR,
                                    message));
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        tick = guardIndexB + 29;
                        guardIndexA = tick % 128;
                        int tickParity = tick % 2;
                        return;
                    }
                    // QR path: the same log-then-notify steps with a QRCodePaymentServiceListener.
                    int qrNext = guardIndexA + 113;
                    guardIndexB = qrNext % 128;
                    int qrParity = qrNext % 2;
                    String secondCipher = StringDecoder.decode("");
                    String offsetText = StringDecoder.decode("");
                    QRCodePaymentServiceListener qrListener;
                    notify: {
                        try {
                            // Both branches take the same steps; only the value fed to
                            // convertQuartSecToDecDegrees and the number it is compared with
                            // differ, which sets the message seed to -1, 0 or 1.
                            if (qrParity != 0) {
                                qrListener = (QRCodePaymentServiceListener) CvmPaymentSession.this.getPaymentServiceListener();
                                int offsetBefore = TextUtils.getOffsetBefore(offsetText, 0);
                                Object[] tagOut = new Object[1];
                                decryptLabel(cipherText, offsetBefore, tagOut);
                                String tag = ((String) tagOut[0]).intern();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                                int messageSeed = degrees > 1.0 ? 1
                                        : degrees == 1.0 ? 0 : -1;
                                Object[] messageOut = new Object[1];
                                decryptLabel(secondCipher, messageSeed, messageOut);
                                AppLog.logDebug(tag, ((String) messageOut[0]).intern());
                                if (qrListener != null) {
                                    break notify;
                                }
                            } else {
                                qrListener = (QRCodePaymentServiceListener) CvmPaymentSession.this.getPaymentServiceListener();
                                int offsetBefore = TextUtils.getOffsetBefore(offsetText, 0);
                                Object[] tagOut = new Object[1];
                                decryptLabel(cipherText, offsetBefore, tagOut);
                                String tag = ((String) tagOut[0]).intern();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int messageSeed = degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1;
                                Object[] messageOut = new Object[1];
                                decryptLabel(secondCipher, messageSeed, messageOut);
                                AppLog.logDebug(tag, ((String) messageOut[0]).intern());
                                if (qrListener != null) {
                                    break notify;
                                }
                            }
                            // Reached only when the QR listener is null, so the task ends without
                            // notifying.
                            CvmPaymentSession.access$6300();
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        tick = guardIndexB + 35;
                        guardIndexA = tick % 128;
                        int tickParity = tick % 2;
                        return;
                    }
                    int notifyNext = guardIndexB + 35;
                    guardIndexA = notifyNext % 128;
                    int notifyParity = notifyNext % 2;
                    try {
                        // The QR listener gets the same INTERNAL_ERROR with the caller's message
                        // as the remote path.
                        qrListener.onError(ErrorFactory.create(PaymentServiceErrorCode.INTERNAL_ERROR, message));
                        return;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Any Throwable from the branches above, including the contactless ErrorNotifier
                // call, ends here and is only logged.
                CvmPaymentSession.access$6300();
                failure.getMessage();
                float maxVolume = AudioTrack.getMaxVolume();
                int seed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                Object[] tagOut = new Object[1];
                decryptLabel(cipherText, seed, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int messageSeed = ViewConfiguration.getDoubleTapTimeout() >> 16;
                Object[] messageOut = new Object[1];
                decryptLabel(StringDecoder.decode(""), messageSeed, messageOut);
                AppLog.logDebug(tag, ((String) messageOut[0]).intern());
            }
        });
        int next = guardIndexA + 27;
        guardIndexB = next % 128;
        int parity = next % 2;
    }

    /**
     * Lets the callback reach notifyInternalError; it is used when the PIN status reply has a zero
     * first byte.
     */
    static void access$24500(CvmPaymentSession session, String str) {
        int unused = 2 % 2;
        int next = guardIndexA + 5;
        guardIndexB = next % 128;
        int parity = next % 2;
        session.notifyInternalError(str);
        int after = guardIndexA + 89;
        guardIndexB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Lets the DSRP branch of the callback reach notifyRemoteError for every DSRP failure.
     */
    static void access$27700(CvmPaymentSession session, SDKError payment) {
        int unused = 2 % 2;
        int next = guardIndexB + 113;
        guardIndexA = next % 128;
        int parity = next % 2;
        session.notifyRemoteError(payment);
        int after = guardIndexA + 69;
        guardIndexB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Adds session-state rules to the base context creation. With a SessionHolder state that is
     * not verified, verified is forced to false. With a verified state the caller's flag is kept
     * and the state's data-ready flag is cleared after the context is built. With no state the
     * call passes through unchanged. It is synchronized on the instance, as is
     * getTransactionContext, which calls it.
     */
    @Override
    public final synchronized TransactionContext createTransactionContext(boolean verified, boolean extended) {
        int unused = 2 % 2;
        TransactionContext qL;
        // getState is read again in each branch rather than kept, so every call sees the holder's
        // current state.
        if (SessionHolder.INSTANCE.getState() != null) {
            int next = guardIndexB + 79;
            guardIndexA = next % 128;
            int parity = next % 2;
            // An unverified session can't ask for a verified context: the caller's flag is ignored
            // in favour of false.
            if (!SessionHolder.INSTANCE.getState().isVerified()) {
                qL = super.createTransactionContext(false, extended);
            } else {
                int step = guardIndexB + 97;
                guardIndexA = step % 128;
                SessionState state;
                if (step % 2 != 0) {
                    qL = super.createTransactionContext(verified, extended);
                    state = SessionHolder.INSTANCE.getState();
                } else {
                    qL = super.createTransactionContext(verified, extended);
                    state = SessionHolder.INSTANCE.getState();
                }
                // Data-ready is cleared after every verified-session context; the QR and DSRP
                // success paths of the callback set it back to true before status 100.
                state.setDataReady(false);
                int ignored = 2 % 2;
            }
        } else {
            // With no session state the caller's flags go straight to the base class.
            qL = super.createTransactionContext(verified, extended);
        }
        return qL;
    }

    /**
     * Records the card in currentCard before delegating, so the field is set by the time the base
     * class starts the payment, and returns the base class's result.
     */
    @Override
    public boolean startPayment(PaymentType paymentType, CardInfo3 cardInfo3) {
        int unused = 2 % 2;
        int next = guardIndexB + 73;
        guardIndexA = next % 128;
        if (next % 2 != 0) {
            currentCard = cardInfo3;
            super.startPayment(paymentType, cardInfo3);
            throw null;
        }
        currentCard = cardInfo3;
        boolean z = super.startPayment(paymentType, cardInfo3);
        int after = guardIndexB + 53;
        guardIndexA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return z;
    }

    /**
     * Entry used by refreshCvmState; it always asks for a context with extended set to false.
     */
    public final synchronized TransactionContext getTransactionContext(boolean verified) {
        int unused = 2 % 2;
        int next = guardIndexB + 43;
        guardIndexA = next % 128;
        int parity = next % 2;
        return createTransactionContext(verified, false);
    }

    /**
     * Starts verification. When the authenticated gate is false it first reports
     * OPERATION_NOT_ALLOWED through ErrorNotifier, and execution then goes on. It builds a
     * ByteCallback holding all result handling, starts a VerificationRunner with that callback and
     * the base class's CVM context, and stores and returns the AccessToken result.
     */
    @Override
    @MethodAnnotation
    final Object processCvm(CHVerificationMethod verificationMethod) {
        int unused = 2 % 2;
        int index = guardIndexB;
        int next = index + 5;
        guardIndexA = next % 128;
        int parity = next % 2;
        if (!authenticated) {
            index += 77;
            guardIndexA = index % 128;
            int indexParity = index % 2;
            // The report uses a message from decryptString and goes through ErrorNotifier with the
            // listener as returned, without a type cast.
            PaymentServiceListener paymentServiceListener = getPaymentServiceListener();
            PaymentServiceErrorCode paymentServiceErrorCode = PaymentServiceErrorCode.OPERATION_NOT_ALLOWED;
            char c = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 57862);
            int i = -3014603 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] aobj = new Object[1];
            decryptString(StringDecoder.decode("Gver"), StringDecoder.decode(""), c, i, StringDecoder.decode(""), aobj);
            ErrorNotifier.notifyError(paymentServiceListener, paymentServiceErrorCode, ((String) aobj[0]).intern());
        }
        PaymentBusinessManager.getPaymentBusinessService();
        // Callback that receives the entered code bytes; all handling lives in onResult, and
        // checked exceptions are rethrown unchanged through rethrow.
        ByteCallback vgd0 = new ByteCallback() {
            private static int scratchA;
            private static int scratchB = 1;
            private static short[] shortTable;
            // Keys and tables for decryptBlock, unmasked with the shared 64-bit constant where
            // used; as in notifyError's task, byteTable is empty but non-null and shortTable is
            // null.
            private static int keyOffset = -1883973473;
            private static int keySalt = 3722731;
            private static int keyMask = -331912233;
            private static byte[] byteTable = {};

            // Decodes an obfuscated string literal into out[0].
            private static void decryptBlock(int lengthOffset, int firstChar, short shift, byte mask, int tableOffset, Object[] out) {
                // Same running-delta scheme as decryptNumbers in notifyError's task, with this
                // class's keys. Here the start index is always tableOffset + total - 2 +
                // keyOffset, plus one when the length came from the table, and the first char is
                // keySalt (unmasked) plus firstChar.
                int unused = 2 % 2;
                DecodeState state = new DecodeState();
                StringBuilder builder = new StringBuilder();
                // A length of exactly -1 switches to reading the length from the table, as in
                // decryptNumbers.
                int total = (int) (keyMask ^ 0x5f32a913ec376bacL) + lengthOffset;
                int fromTable;
                if (total == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int next = scratchA + 59;
                    scratchB = next % 128;
                    byte[] bytes;
                    decoded: {
                        if (next % 2 == 0) {
                            bytes = byteTable;
                            int ignored = 54 / 0;
                            if (bytes == null) {
                                break decoded;
                            }
                        } else {
                            bytes = byteTable;
                            if (bytes == null) {
                                break decoded;
                            }
                        }
                        int length = bytes.length;
                        byte[] plain = new byte[length];
                        for (int position = 0; position < length; position++) {
                            plain[position] = (byte) (int) (bytes[position] ^ 0x5f32a913ec376bacL);
                        }
                        bytes = plain;
                    }
                    if (bytes != null) {
                        total = (byte) ((byte) (int) (byteTable[tableOffset + (int) (keyOffset ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                                + (int) (keyMask ^ 0x5f32a913ec376bacL));
                    } else {
                        total = (short) ((short) (int) (shortTable[tableOffset + (int) (keyOffset ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                                + (int) (keyMask ^ 0x5f32a913ec376bacL));
                    }
                }
                if (total > 0) {
                    // Same backward walk as decryptNumbers: total 3 reads two entries, from
                    // start+extra down to start+extra-1.
                    int start = tableOffset + total - 2 + (int) (keyOffset ^ 0x5f32a913ec376bacL);
                    int extra;
                    if (fromTable != 0) {
                        int next = scratchA + 37;
                        scratchB = next % 128;
                        if (next % 2 == 0) {
                            int ignored = 5 / 3;
                        }
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.position = start + extra;
                    state.current = (char) ((int) (keySalt ^ 0x5f32a913ec376bacL) + firstChar);
                    builder.append(state.current);
                    state.previous = state.current;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] plain = new byte[length];
                        int step = scratchA + 33;
                        scratchB = step % 128;
                        int stepParity = step % 2;
                        for (int position = 0; position < length; position++) {
                            plain[position] = (byte) (int) (bytes[position] ^ 0x5f32a913ec376bacL);
                        }
                        bytes = plain;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int step = scratchA + 117;
                        scratchB = step % 128;
                        int stepParity = step % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    state.count = 1;
                    // Each pass reads one entry, adds the wrapped and masked value to the previous
                    // char and appends the result.
                    while (state.count < total) {
                        int step = scratchA + 123;
                        scratchB = step % 128;
                        byte value;
                        short wide;
                        if (step % 2 == 0) {
                            int ignored = 72 / 0;
                            if (useBytes == 0) {
                                wide = (short) (int) (shortTable[state.position--] ^ 0x5f32a913ec376bacL);
                                state.current = (char) (state.previous + ((short) (wide + shift) ^ mask));
                            } else {
                                value = (byte) (int) (byteTable[state.position--] ^ 0x5f32a913ec376bacL);
                                state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                            }
                        } else if (useBytes == 0) {
                            wide = (short) (int) (shortTable[state.position--] ^ 0x5f32a913ec376bacL);
                            state.current = (char) (state.previous + ((short) (wide + shift) ^ mask));
                        } else {
                            value = (byte) (int) (byteTable[state.position--] ^ 0x5f32a913ec376bacL);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
            }

            // Handles one verification result. Null or empty bytes do nothing but the class-name
            // call. Otherwise, under the class lock, the code is checked only while the
            // authenticated gate is set; the gate is cleared and cvmPerformed set before the
            // check, so a repeated result finds the gate closed unless the wrong-PIN path has
            // reopened it.
            @Override
            public void onResult(byte[] bytes) {
                try {
                    if (bytes != null && bytes.length != 0) {
                        // Locking on the class object makes results from all sessions of this
                        // class wait for one another, not just results from this one.
                        synchronized (CvmPaymentSession.class) {
                            CvmPaymentSession.access$6300();
                            if (CvmPaymentSession.access$14700(CvmPaymentSession.this)) {
                                // Closing the gate before the check means a result arriving while
                                // this one runs is ignored.
                                CvmPaymentSession.access$7800(CvmPaymentSession.this, false);
                                // cvmPerformed is set whether the code turns out right or wrong.
                                CvmPaymentSession.this.cvmPerformed = true;
                                // AuthSession.verifyCode decides the outcome: true leads to
                                // completion by payment type, false to the PIN status branch.
                                if (AuthSession.INSTANCE.verifyCode(bytes)) {
                                    // On success the base class is told first; then the shared
                                    // session state is marked verified and notified, and
                                    // createTransactionContext depends on that verified flag.
                                    CvmPaymentSession.this.onVerificationSucceeded();
                                    SessionHolder.INSTANCE.getState().setVerified(true);
                                    SessionHolder.INSTANCE.getState().onVerified();
                                    // Completion depends on paymentType; a type other than
                                    // contactless, QR or DSRP gets no further action after the
                                    // state update.
                                    PaymentType type = CvmPaymentSession.this.paymentType;
                                    if (type == PaymentType.CONTACTLESS) {
                                        CvmPaymentSession session = CvmPaymentSession.this;
                                        // Contactless: a reset of this session is scheduled after
                                        // the base class's cvmResetTimeout, and onReadyToTap is
                                        // then posted.
                                        session.scheduleReset(session, PaymentHandlerBase.cvmResetTimeout);
                                        // The listener call is posted rather than made inside the
                                        // class lock.
                                        Dispatcher.getInstance().post(new Runnable() {
                                            private static int scratchA;
                                            private static int scratchB = 1;
                                            private static int guardIndexB;
                                            private static int guardIndexA = 1;
                                            private static long keyLong = -7843744300023436539L;

                                            // Decodes an obfuscated string literal into out[0].
                                            private static void decryptChars(String cipherText, int seed, Object[] out) {
                                                // Each output char is the input char XOR (index ×
                                                // seed) XOR the unmasked keyLong, cut to 16 bits.
                                                // Example: at index 2 with seed 10 the char is XORed
                                                // with 20 and the key; at index 0 only the key
                                                // applies. Output length equals input length.
                                                int unused = 2 % 2;
                                                char[] chars = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
                                                Offsets offsets = new Offsets();
                                                offsets.offsetB = seed;
                                                int length = chars.length;
                                                long[] mixed = new long[length];
                                                offsets.offsetA = 0;
                                                while (offsets.offsetA < chars.length) {
                                                    int step = scratchA + 119;
                                                    scratchB = step % 128;
                                                    int stepParity = step % 2;
                                                    // index × seed is computed as a long, so large seeds
                                                    // don't overflow before the XOR.
                                                    mixed[offsets.offsetA] = chars[offsets.offsetA] ^ (long) offsets.offsetA * offsets.offsetB
                                                            ^ (keyLong ^ 0x7518866514724ad5L);
                                                    offsets.offsetA++;
                                                }
                                                char[] result = new char[length];
                                                offsets.offsetA = 0;
                                                while (offsets.offsetA < chars.length) {
                                                    // The first pass keeps 64-bit values, and this pass
                                                    // keeps only their low 16 bits.
                                                    result[offsets.offsetA] = (char) (int) mixed[offsets.offsetA];
                                                    offsets.offsetA++;
                                                    int step = scratchB + 15;
                                                    scratchA = step % 128;
                                                    int stepParity = step % 2;
                                                }
                                                out[0] = new String(result);
                                            }

                                            // Logs, then calls onReadyToTap on the contactless
                                            // listener with this session; a null listener ends the
                                            // task after logging. Failures are logged, and a
                                            // Throwable from the failure path itself leaves
                                            // through rethrow.
                                            @Override
                                            public void run() {
                                                try {
                                                    String cipherText = StringDecoder.decode("");
                                                    int unused = 2 % 2;
                                                    int next = guardIndexA + 107;
                                                    guardIndexB = next % 128;
                                                    int parity = next % 2;
                                                    Throwable failure;
                                                    failed: {
                                                        ContactlessPaymentServiceListener paymentServiceListener;
                                                        try {
                                                            CvmPaymentSession.access$6300();
                                                            // The cast assumes a
                                                            // ContactlessPaymentServiceListener; a mismatch goes
                                                            // to the failure path.
                                                            paymentServiceListener = (ContactlessPaymentServiceListener) CvmPaymentSession.this.getPaymentServiceListener();
                                                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                            int seed = (zoomTimeout < 0L ? -1
                                                                    : zoomTimeout == 0L ? 0 : 1) + 12618;
                                                            Object[] tagOut = new Object[1];
                                                            decryptChars(cipherText, seed, tagOut);
                                                            String tag = ((String) tagOut[0]).intern();
                                                            int messageSeed = TextUtils.indexOf("", '0', 0) + 25580;
                                                            Object[] messageOut = new Object[1];
                                                            decryptChars("",
                                                                    messageSeed, messageOut);
                                                            AppLog.logDebug(tag, ((String) messageOut[0]).intern());
                                                            // A null listener skips onReadyToTap.
                                                            if (paymentServiceListener == null) {
                                                                CvmPaymentSession.access$6300();
                                                                return;
                                                            }
                                                        } catch (Throwable t) {
                                                            failure = t;
                                                            break failed;
                                                        }
                                                        int afterNext = guardIndexA + 121;
                                                        guardIndexB = afterNext % 128;
                                                        int afterParity = afterNext % 2;
                                                        try {
                                                            if (afterParity != 0) {
                                                                paymentServiceListener.onReadyToTap(CvmPaymentSession.this);
                                                                int ignored = 75 / 0;
                                                                return;
                                                            }
                                                            // The listener receives the session itself as the
                                                            // handle for the tap.
                                                            paymentServiceListener.onReadyToTap(CvmPaymentSession.this);
                                                            return;
                                                        } catch (Throwable t) {
                                                            failure = t;
                                                        }
                                                    }
                                                    // Failure path: the Throwable is logged. The
                                                    // reflective CPU-time call here is outside any inner
                                                    // catch, so a failure of it leaves run through the
                                                    // outer catch and rethrow.
                                                    CvmPaymentSession.access$6300();
                                                    failure.getMessage();
                                                    int seed = 12619 - ExpandableListView.getPackedPositionType(0L);
                                                    Object[] tagOut = new Object[1];
                                                    decryptChars(cipherText, seed, tagOut);
                                                    String tag = ((String) tagOut[0]).intern();
                                                    long cpuTime;
                                                    try {
                                                        cpuTime = (Long) Class.forName("android.os.Process")
                                                                .getMethod("getElapsedCpuTime", null).invoke(null, null);
                                                    } catch (Throwable t) {
                                                        Throwable cause = t.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw t;
                                                    }
                                                    Object[] messageOut = new Object[1];
                                                    decryptChars(StringDecoder.decode(""),
                                                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 20692,
                                                            messageOut);
                                                    AppLog.logDebug(tag, ((String) messageOut[0]).intern());
                                                    int doneNext = guardIndexA + 25;
                                                    guardIndexB = doneNext % 128;
                                                    int doneParity = doneNext % 2;
                                                } catch (Throwable undeclared) {
                                                    // Lets a checked Throwable escape run, which cannot
                                                    // declare one, without wrapping it.
                                                    throw rethrow(undeclared);
                                                }
                                            }

                                            // Rethrows any Throwable unchanged: type inference
                                            // picks an unchecked T at the call site and the cast
                                            // is erased at run time, so the original object
                                            // propagates. The return type exists only so callers
                                            // can write throw rethrow(...).
                                            private <T extends Throwable> RuntimeException rethrow(Throwable thrown)
                                                    throws T {
                                                throw (T) thrown;
                                            }
                                        });
                                    } else if (type == PaymentType.QR) {
                                        byte[] qrInput;
                                        try {
                                            // QR: the stored QR input is built into bytes, and
                                            // then StatusRegister's last status must be -91 for
                                            // the flow to go on. Any other value becomes an error
                                            // through ErrorFactory.fromStatus, is sent through
                                            // notifyError, and the transaction status is set to
                                            // 99.
                                            qrInput = QrCodec.build(TransactionInputs.INSTANCE.getQrInput());
                                            int status = StatusRegister.getInstance().getLastStatus();
                                            if (status != -91) {
                                                CvmPaymentSession.access$6300();
                                                CvmPaymentSession.access$7200(CvmPaymentSession.this, ErrorFactory.fromStatus(status));
                                                TransactionStatus.INSTANCE.setStatus(99);
                                                return;
                                            }
                                        } catch (InternalComponentException e) {
                                            // A build failure reports QR_CODE_INPUT_INVALID with a
                                            // detail string: the exception message, a decoded text
                                            // and the exception's error code joined together;
                                            // status 99 is then set.
                                            CvmPaymentSession.access$6300();
                                            e.getMessage();
                                            String errorMessage = e.getMessage();
                                            int lengthOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) - 124;
                                            int firstChar = 334518744 - TextUtils.indexOf("", '0', 0);
                                            short shift = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 5);
                                            byte mask = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 127);
                                            int tableOffset = View.combineMeasuredStates(0, 0) - 1669575475;
                                            Object[] out = new Object[1];
                                            decryptBlock(lengthOffset, firstChar, shift, mask, tableOffset, out);
                                            String detail = errorMessage + ((String) out[0]).intern() + e.getmErrorCode();
                                            CvmPaymentSession.access$7200(CvmPaymentSession.this,
                                                    ErrorFactory.create(PaymentServiceErrorCode.QR_CODE_INPUT_INVALID,
                                                    detail));
                                            TransactionStatus.INSTANCE.setStatus(99);
                                            return;
                                        }
                                        // The input is cleared once it has been built, before
                                        // parsing, so it is not reused even when parsing fails.
                                        TransactionInputs.INSTANCE.clearQrInput();
                                        QRCodeData data = QrCodec.parse(qrInput);
                                        // A null parse result reports QR_CODE_OUTPUT_INVALID
                                        // through notifyError and sets status 99.
                                        if (data == null) {
                                            CvmPaymentSession.access$6300();
                                            CvmPaymentSession session = CvmPaymentSession.this;
                                            PaymentServiceErrorCode code = PaymentServiceErrorCode.QR_CODE_OUTPUT_INVALID;
                                            int lengthOffset = -124 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                            int firstChar = TextUtils.indexOf("", '0') + 334518795;
                                            short shift = (short) (KeyEvent.keyCodeFromString("") - 53);
                                            byte mask = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 93);
                                            int tableOffset = -1669575472 - TextUtils.indexOf("", "", 0, 0);
                                            Object[] out = new Object[1];
                                            decryptBlock(lengthOffset, firstChar, shift, mask, tableOffset, out);
                                            CvmPaymentSession.access$7200(session, ErrorFactory.create(code, ((String) out[0]).intern()));
                                            TransactionStatus.INSTANCE.setStatus(99);
                                        } else {
                                            // Parsed data is stored on the session and, when
                                            // session state exists, marked ready; setStatus(100)
                                            // then returns the TransactionContext handed to the
                                            // listener.
                                            CvmPaymentSession.this.setQrCodeData(data);
                                            if (SessionHolder.INSTANCE.getState() != null) {
                                                CvmPaymentSession.access$6300();
                                                SessionHolder.INSTANCE.getState().setDataReady(true);
                                            } else {
                                                CvmPaymentSession.access$6300();
                                            }
                                            final TransactionContext tx = TransactionStatus.INSTANCE.setStatus(100);
                                            // The listener call runs on a posted task, outside the
                                            // class lock.
                                            Dispatcher.getInstance().post(new Runnable() {
                                                private static int scratchA;
                                                private static int scratchB = 1;
                                                private static int guardIndexA = 1;
                                                private static int guardIndexB;
                                                private static int[] intTable = {};

                                                // Decodes an obfuscated string literal into out[0].
                                                private static void decryptInts(int[] cipher, int length, Object[] out) {
                                                    // Runs a 16-round Feistel network over pairs of
                                                    // ints; each pair is one 64-bit block that gives
                                                    // four chars. Round r XORs left with schedule[r],
                                                    // XORs SBox.substitute(left) into right and swaps
                                                    // the halves; entries 16 and 17 are XORed in at the
                                                    // end. The schedule is reversed before and after
                                                    // each block, so it is back in its first order for
                                                    // the next block.
                                                    int unused = 2 % 2;
                                                    SBox box = new SBox();
                                                    char[] block = new char[4];
                                                    // Two output chars per input int; cipher must hold
                                                    // an even number of ints because each step reads
                                                    // middle and middle+1.
                                                    char[] result = new char[cipher.length * 2];
                                                    // Two unmasked copies of intTable are made: the
                                                    // first gives the schedule's size and the second its
                                                    // contents.
                                                    int[] keys = intTable;
                                                    if (keys != null) {
                                                        int step = scratchB + 3;
                                                        scratchA = step % 128;
                                                        int stepParity = step % 2;
                                                        int keyCount = keys.length;
                                                        int[] decoded = new int[keyCount];
                                                        for (int index = 0; index < keyCount; index++) {
                                                            int inner = scratchA + 45;
                                                            scratchB = inner % 128;
                                                            int innerParity = inner % 2;
                                                            decoded[index] = (int) (keys[index] ^ 0xf370ee40a1065688L);
                                                        }
                                                        keys = decoded;
                                                    }
                                                    int keyCount = keys.length;
                                                    int[] schedule = new int[keyCount];
                                                    int[] source = intTable;
                                                    if (source != null) {
                                                        int step = scratchA + 97;
                                                        scratchB = step % 128;
                                                        int stepParity = step % 2;
                                                        int sourceCount = source.length;
                                                        int[] decoded = new int[sourceCount];
                                                        for (int index = 0; index < sourceCount; index++) {
                                                            int inner = scratchA + 99;
                                                            scratchB = inner % 128;
                                                            int innerParity = inner % 2;
                                                            decoded[index] = (int) (source[index] ^ 0xf370ee40a1065688L);
                                                        }
                                                        source = decoded;
                                                    }
                                                    // The schedule needs at least 18 entries, because
                                                    // schedule[16] and schedule[17] are read after the
                                                    // rounds.
                                                    System.arraycopy(source, 0, schedule, 0, keyCount);
                                                    box.middle = 0;
                                                    while (box.middle < cipher.length) {
                                                        int step = scratchA + 81;
                                                        scratchB = step % 128;
                                                        int stepParity = step % 2;
                                                        block[0] = (char) (cipher[box.middle] >> 16);
                                                        block[1] = (char) cipher[box.middle];
                                                        block[2] = (char) (cipher[box.middle + 1] >> 16);
                                                        block[3] = (char) cipher[box.middle + 1];
                                                        // Each int is split into two 16-bit chars and joined
                                                        // again, which rebuilds the same 32-bit halves.
                                                        box.left = (block[0] << 16) + block[1];
                                                        box.right = (block[2] << 16) + block[3];
                                                        SBox.reverse(schedule);
                                                        for (int round = 0; round < 16; round++) {
                                                            int inner = scratchA + 5;
                                                            scratchB = inner % 128;
                                                            int innerParity = inner % 2;
                                                            box.left ^= schedule[round];
                                                            box.right = SBox.substitute(box.left) ^ box.right;
                                                            int swap = box.left;
                                                            box.left = box.right;
                                                            box.right = swap;
                                                        }
                                                        // Undoes the swap made by the last round before the
                                                        // final XORs.
                                                        int swap = box.left;
                                                        box.left = box.right;
                                                        box.right = swap;
                                                        box.right ^= schedule[16];
                                                        box.left ^= schedule[17];
                                                        int leftHalf = box.left;
                                                        int rightHalf = box.right;
                                                        block[0] = (char) (box.left >>> 16);
                                                        block[1] = (char) box.left;
                                                        block[2] = (char) (box.right >>> 16);
                                                        block[3] = (char) box.right;
                                                        // Reversing again restores the schedule order for
                                                        // the next block.
                                                        SBox.reverse(schedule);
                                                        result[box.middle * 2] = block[0];
                                                        result[box.middle * 2 + 1] = block[1];
                                                        result[box.middle * 2 + 2] = block[2];
                                                        result[box.middle * 2 + 3] = block[3];
                                                        box.middle += 2;
                                                    }
                                                    // length cuts the padding of the last block: two
                                                    // ints give four chars, so a length of 4 keeps all
                                                    // of them.
                                                    String text = new String(result, 0, length);
                                                    int done = scratchB + 77;
                                                    scratchA = done % 128;
                                                    if (done % 2 != 0) {
                                                        ((Object) null).hashCode();
                                                        throw null;
                                                    }
                                                    out[0] = text;
                                                }

                                                // Logs, finishes AuthSession, then passes this
                                                // session and the context from setStatus(100) to
                                                // onDataReadyForPayment. A null listener skips the
                                                // call; a Throwable is logged and the task ends.
                                                @Override
                                                public void run() {
                                                    String offsetText = StringDecoder.decode("GvetR");
                                                    int unused = 2 % 2;
                                                    int next = guardIndexB + 99;
                                                    guardIndexA = next % 128;
                                                    int parity = next % 2;
                                                    done: {
                                                        notified: {
                                                            try {
                                                                QRCodePaymentServiceListener paymentServiceListener = (QRCodePaymentServiceListener) CvmPaymentSession.this.getPaymentServiceListener();
                                                                int[] tagCipher = {540926286, 1680175258};
                                                                // getOffsetBefore at offset 0 returns 0, so the tag
                                                                // length is 4, matching the four chars that two
                                                                // cipher ints produce.
                                                                int tagLength = 4 - TextUtils.getOffsetBefore(offsetText, 0);
                                                                Object[] tagOut = new Object[1];
                                                                decryptInts(tagCipher, tagLength, tagOut);
                                                                String tag = ((String) tagOut[0]).intern();
                                                                int[] messageCipher = {};
                                                                int messageLength = 11
                                                                        - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                                                Object[] messageOut = new Object[1];
                                                                decryptInts(messageCipher, messageLength, messageOut);
                                                                AppLog.logDebug(tag, ((String) messageOut[0]).intern());
                                                                // AuthSession is finished before the listener check,
                                                                // so it is closed even when no listener is there to
                                                                // notify.
                                                                AuthSession.INSTANCE.finish();
                                                                if (paymentServiceListener == null) {
                                                                    CvmPaymentSession.access$6300();
                                                                    break notified;
                                                                }
                                                                // The context is the one returned by setStatus(100)
                                                                // when the task was posted.
                                                                paymentServiceListener.onDataReadyForPayment(CvmPaymentSession.this,
                                                                        tx);
                                                            } catch (Throwable t) {
                                                                // Failure path: the tag and message are logged and
                                                                // the task ends; the listener is not retried.
                                                                CvmPaymentSession.access$6300();
                                                                t.getMessage();
                                                                int[] tagCipher = {540926286, 1680175258};
                                                                int tagLength = 4 - TextUtils.indexOf(offsetText, offsetText, 0);
                                                                Object[] tagOut = new Object[1];
                                                                decryptInts(tagCipher, tagLength, tagOut);
                                                                String tag = ((String) tagOut[0]).intern();
                                                                int[] messageCipher = {};
                                                                int messageLength = (ViewConfiguration.getJumpTapTimeout() >> 16)
                                                                        + 12;
                                                                Object[] messageOut = new Object[1];
                                                                decryptInts(messageCipher, messageLength, messageOut);
                                                                AppLog.logDebug(tag, ((String) messageOut[0]).intern());
                                                                break done;
                                                            }
                                                            int afterNext = guardIndexA + 51;
                                                            guardIndexB = afterNext % 128;
                                                            int afterParity = afterNext % 2;
                                                        }
                                                        int notifiedNext = guardIndexA + 67;
                                                        guardIndexB = notifiedNext % 128;
                                                        int notifiedParity = notifiedNext % 2;
                                                    }
                                                    int finalNext = guardIndexB + 95;
                                                    guardIndexA = finalNext % 128;
                                                    if (finalNext % 2 == 0) {
                                                        throw null;
                                                    }
                                                }
                                            });
                                        }
                                    } else if (type == PaymentType.DSRP) {
                                        // DSRP mirrors the QR branch with RemoteCodec, the remote
                                        // input and the remote listener, and reports failures
                                        // through notifyRemoteError with status 99.
                                        byte[] remoteInput;
                                        try {
                                            remoteInput = RemoteCodec.build(TransactionInputs.INSTANCE.getRemoteInput());
                                            int status = StatusRegister.getInstance().getLastStatus();
                                            // The same -91 status check as the QR branch; any
                                            // other status becomes an error from
                                            // ErrorFactory.fromStatus.
                                            if (status != -91) {
                                                CvmPaymentSession.access$6300();
                                                CvmPaymentSession.access$27700(CvmPaymentSession.this, ErrorFactory.fromStatus(status));
                                                TransactionStatus.INSTANCE.setStatus(99);
                                                return;
                                            }
                                        } catch (InternalComponentException e) {
                                            // Unlike the QR branch, a build failure here reports
                                            // REMOTE_PAYMENT_OUTPUT_INVALID with a decoded message
                                            // only, not the exception text.
                                            CvmPaymentSession session = CvmPaymentSession.this;
                                            PaymentServiceErrorCode code = PaymentServiceErrorCode.REMOTE_PAYMENT_OUTPUT_INVALID;
                                            int lengthOffset = -125 - TextUtils.lastIndexOf("", '0', 0);
                                            int firstChar = Color.blue(0) + 334518795;
                                            short shift = (short) (Color.green(0) - 126);
                                            byte mask = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 22);
                                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                            int tableOffset = (groupPosition < 0L ? -1
                                                    : groupPosition == 0L ? 0 : 1) - 1669575447;
                                            Object[] out = new Object[1];
                                            decryptBlock(lengthOffset, firstChar, shift, mask, tableOffset, out);
                                            CvmPaymentSession.access$27700(session, ErrorFactory.create(code, ((String) out[0]).intern()));
                                            TransactionStatus.INSTANCE.setStatus(99);
                                            return;
                                        }
                                        // Cleared before parsing, as in the QR branch.
                                        TransactionInputs.INSTANCE.clearRemoteInput();
                                        RemotePaymentOutputData data = RemoteCodec.parse(remoteInput);
                                        // A null parse result reports
                                        // REMOTE_PAYMENT_OUTPUT_INVALID and sets status 99.
                                        if (data == null) {
                                            CvmPaymentSession.access$6300();
                                            CvmPaymentSession session = CvmPaymentSession.this;
                                            PaymentServiceErrorCode code = PaymentServiceErrorCode.REMOTE_PAYMENT_OUTPUT_INVALID;
                                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            int lengthOffset = -124 - (fraction > 0.0F ? 1
                                                    : fraction == 0.0F ? 0 : -1);
                                            int firstChar = 334518795 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                            float complexValue = TypedValue.complexToFloat(0);
                                            short shift = (short) (-126
                                                    - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1));
                                            byte mask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 23);
                                            int tableOffset = -1669575447 - (ViewConfiguration.getTapTimeout() >> 16);
                                            Object[] out = new Object[1];
                                            decryptBlock(lengthOffset, firstChar, shift, mask, tableOffset, out);
                                            CvmPaymentSession.access$27700(session, ErrorFactory.create(code, ((String) out[0]).intern()));
                                            TransactionStatus.INSTANCE.setStatus(99);
                                        } else {
                                            CvmPaymentSession.access$6300();
                                            // Parsed data is stored with setRemoteOutputData and
                                            // marked ready when session state exists, then status
                                            // 100 yields the context for the listener.
                                            CvmPaymentSession.this.setRemoteOutputData(data);
                                            if (SessionHolder.INSTANCE.getState() != null) {
                                                CvmPaymentSession.access$6300();
                                                SessionHolder.INSTANCE.getState().setDataReady(true);
                                            } else {
                                                CvmPaymentSession.access$6300();
                                            }
                                            final TransactionContext tx = TransactionStatus.INSTANCE.setStatus(100);
                                            Dispatcher.getInstance().post(new Runnable() {
                                                private static int scratchA;
                                                private static int scratchB = 1;
                                                private static int guardIndexA = 1;
                                                private static int guardIndexB;
                                                private static char[] charTable = {};
                                                private static int keyInt = 585484671;
                                                private static boolean flagB = true;
                                                private static boolean flagA = true;

                                                // Decodes an obfuscated string literal into out[0].
                                                private static void decryptRange(String chars, int offset, int[] indices, String encoded, Object[] out)
                                                        throws UnsupportedEncodingException {
                                                    // Maps source values through charTable minus a base
                                                    // (keyInt unmasked). flagA and flagB start true and
                                                    // nothing here changes them, so the first branch
                                                    // runs: the encoded string's bytes are read last to
                                                    // first, and char i is table[bytes[n-1-i] + offset]
                                                    // - base. Example: bytes {5, 9} with offset 127 give
                                                    // table[136] - base, then table[132] - base.
                                                    Object source = encoded;
                                                    int unused = 2 % 2;
                                                    if (encoded != null) {
                                                        int step = scratchB + 31;
                                                        scratchA = step % 128;
                                                        int stepParity = step % 2;
                                                        // The bytes come from getBytes with a charset name
                                                        // from StringDecoder, which is why the method
                                                        // declares UnsupportedEncodingException.
                                                        source = encoded.getBytes(StringDecoder.decode("Gvep"));
                                                    }
                                                    byte[] bytes = (byte[]) source;
                                                    Object charSource;
                                                    if (chars != null) {
                                                        int step = scratchA + 27;
                                                        scratchB = step % 128;
                                                        int stepParity = step % 2;
                                                        charSource = chars.toCharArray();
                                                    } else {
                                                        charSource = chars;
                                                    }
                                                    char[] input = (char[]) charSource;
                                                    Range range = new Range();
                                                    // An unmasked copy of charTable is what the lookups
                                                    // below read.
                                                    char[] table = charTable;
                                                    if (table != null) {
                                                        int step = scratchB + 125;
                                                        scratchA = step % 128;
                                                        int length;
                                                        char[] decoded;
                                                        int index;
                                                        if (step % 2 != 0) {
                                                            length = table.length;
                                                            decoded = new char[length];
                                                            index = 1;
                                                        } else {
                                                            length = table.length;
                                                            decoded = new char[length];
                                                            index = 0;
                                                        }
                                                        for (; index < length; index++) {
                                                            decoded[index] = (char) (int) (table[index] ^ 0x1d264df622e5c874L);
                                                        }
                                                        table = decoded;
                                                    }
                                                    // base is the same for every char and is subtracted
                                                    // after the table lookup.
                                                    int base = (int) (0x1d264df622e5c874L ^ keyInt);
                                                    if (flagA) {
                                                        range.start = bytes.length;
                                                        char[] result = new char[range.start];
                                                        range.end = 0;
                                                        // Output length equals the byte count, and the order
                                                        // is reversed.
                                                        while (range.end < range.start) {
                                                            result[range.end] = (char) (table[bytes[range.start - 1 - range.end] + offset]
                                                                    - base);
                                                            range.end++;
                                                        }
                                                        out[0] = new String(result);
                                                        return;
                                                    }
                                                    if (flagB) {
                                                        int step = scratchA + 5;
                                                        scratchB = step % 128;
                                                        char[] result;
                                                        if (step % 2 == 0) {
                                                            range.start = input.length;
                                                            result = new char[range.start];
                                                            range.end = 1;
                                                        } else {
                                                            range.start = input.length;
                                                            result = new char[range.start];
                                                            range.end = 0;
                                                        }
                                                        while (range.end < range.start) {
                                                            int inner = scratchA + 13;
                                                            scratchB = inner % 128;
                                                            int nextEnd;
                                                            if (inner % 2 == 0) {
                                                                result[range.end] = (char) (table[input[range.start / range.end] / offset]
                                                                        - base);
                                                                nextEnd = range.end % 1;
                                                            } else {
                                                                result[range.end] = (char) (table[input[range.start - 1 - range.end] - offset]
                                                                        - base);
                                                                nextEnd = range.end + 1;
                                                            }
                                                            range.end = nextEnd;
                                                        }
                                                        out[0] = new String(result);
                                                        return;
                                                    }
                                                    // Last branch: the same reversed lookup over the
                                                    // indices array, with offset subtracted instead of
                                                    // added.
                                                    range.start = indices.length;
                                                    char[] result = new char[range.start];
                                                    range.end = 0;
                                                    while (range.end < range.start) {
                                                        result[range.end] = (char) (table[indices[range.start - 1 - range.end] - offset] - base);
                                                        range.end++;
                                                    }
                                                    out[0] = new String(result);
                                                }

                                                // Logs, finishes AuthSession, then calls
                                                // onDataReadyForPayment on the remote listener with
                                                // this session and the posted context. A null
                                                // listener skips the call; a Throwable is logged,
                                                // and one from the failure path itself leaves
                                                // through rethrow.
                                                @Override
                                                public void run() {
                                                    try {
                                                        String encoded = StringDecoder.decode("");
                                                        int unused = 2 % 2;
                                                        Throwable failure;
                                                        failed: {
                                                            RemotePaymentServiceListener paymentServiceListener;
                                                            notify: {
                                                                try {
                                                                    paymentServiceListener = (RemotePaymentServiceListener) CvmPaymentSession.this.getPaymentServiceListener();
                                                                    CvmPaymentSession.access$6300();
                                                                    int offset = (ViewConfiguration.getFadingEdgeLength() >> 16)
                                                                            + 127;
                                                                    Object[] tagOut = new Object[1];
                                                                    // The chars argument and the index array are null;
                                                                    // with flagA set, only the encoded bytes and the
                                                                    // offset are used.
                                                                    decryptRange(null, offset, null, encoded, tagOut);
                                                                    String tag = ((String) tagOut[0]).intern();
                                                                    long cpuTime;
                                                                    try {
                                                                        cpuTime = (Long) Class.forName("android.os.Process")
                                                                                .getMethod("getElapsedCpuTime", null)
                                                                                .invoke(null, null);
                                                                    } catch (Throwable t) {
                                                                        Throwable cause = t.getCause();
                                                                        if (cause != null) {
                                                                            throw cause;
                                                                        }
                                                                        throw t;
                                                                    }
                                                                    Object[] messageOut = new Object[1];
                                                                    // Only the sign of the CPU time is used, shifting
                                                                    // the offset by -1, 0 or 1.
                                                                    decryptRange(null, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)
                                                                            + 126, null,
                                                                            "",
                                                                            messageOut);
                                                                    AppLog.logDebug(tag, ((String) messageOut[0]).intern());
                                                                    // AuthSession is finished before the listener check,
                                                                    // as in the QR task.
                                                                    AuthSession.INSTANCE.finish();
                                                                    if (paymentServiceListener != null) {
                                                                        break notify;
                                                                    }
                                                                    CvmPaymentSession.access$6300();
                                                                } catch (Throwable t) {
                                                                    failure = t;
                                                                    break failed;
                                                                }
                                                                int afterNext = guardIndexA + 57;
                                                                guardIndexB = afterNext % 128;
                                                                int afterParity = afterNext % 2;
                                                                return;
                                                            }
                                                            int notifyNext = guardIndexB + 79;
                                                            guardIndexA = notifyNext % 128;
                                                            int notifyParity = notifyNext % 2;
                                                            try {
                                                                // Reached only with a non-null listener; the session
                                                                // and the status-100 context go to it.
                                                                paymentServiceListener.onDataReadyForPayment(CvmPaymentSession.this, tx);
                                                                return;
                                                            } catch (Throwable t) {
                                                                failure = t;
                                                            }
                                                        }
                                                        // Failure path: logs a separate tag and message and
                                                        // ends the task.
                                                        CvmPaymentSession.access$6300();
                                                        failure.getMessage();
                                                        float pointLength = PointF.length(0.0F, 0.0F);
                                                        int offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 127;
                                                        Object[] tagOut = new Object[1];
                                                        decryptRange(null, offset, null, encoded, tagOut);
                                                        String tag = ((String) tagOut[0]).intern();
                                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                                        int messageOffset = 128 - (scrollFriction > 0.0F ? 1
                                                                : scrollFriction == 0.0F ? 0 : -1);
                                                        Object[] messageOut = new Object[1];
                                                        decryptRange(null, messageOffset, null, StringDecoder.decode("Gven"), messageOut);
                                                        AppLog.logDebug(tag, ((String) messageOut[0]).intern());
                                                    } catch (Throwable undeclared) {
                                                        throw rethrow(undeclared);
                                                    }
                                                }

                                                // Rethrows unchanged, the same way as the other
                                                // rethrow helpers: T is picked as unchecked at the
                                                // call site, and the cast is erased at run time.
                                                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                                                    throw (T) thrown;
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    // Wrong-code path: the verifier listener comes from the
                                    // AccessToken in controller; when it is null, nothing more
                                    // happens.
                                    CvmPaymentSession.access$6300();
                                    CHCodeVerifierListener onVerificationCompleted = CvmPaymentSession.access$19600(CvmPaymentSession.this).getVerifierListener();
                                    if (onVerificationCompleted != null) {
                                        // The gate is reopened before the PIN status is read, so
                                        // the next code the user enters is checked.
                                        CvmPaymentSession.access$7800(CvmPaymentSession.this, true);
                                        // PIN status reply: a zero byte 0 selects the
                                        // internal-error case; otherwise byte 1 is the number of
                                        // tries left. The reply must have at least two bytes.
                                        byte[] response = AuthSession.INSTANCE.readStatus(AuthMode.PIN_STATUS);
                                        byte remaining = response[1];
                                        // Boxing keeps the signed byte value, so a byte above 127
                                        // reads as negative and takes the wrong-PIN branch: 0xFF
                                        // gives -1.
                                        Byte result = new Byte(remaining);
                                        // A zero first byte is reported as an internal error with
                                        // a decoded message, through notifyInternalError.
                                        if (response[0] == 0) {
                                            CvmPaymentSession session = CvmPaymentSession.this;
                                            int lengthOffset = -125 - ExpandableListView.getPackedPositionChild(0L);
                                            long elapsed = SystemClock.elapsedRealtime();
                                            int firstChar = 334518787
                                                    - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                                            short shift = (short) (-31 - TextUtils.lastIndexOf("", '0', 0, 0));
                                            byte mask = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) - 59);
                                            int tableOffset = -1669575415 - (ViewConfiguration.getTouchSlop() >> 8);
                                            Object[] out = new Object[1];
                                            decryptBlock(lengthOffset, firstChar, shift, mask, tableOffset, out);
                                            CvmPaymentSession.access$24500(session, ((String) out[0]).intern());
                                        } else if (result.intValue() == 0) {
                                            // No tries left: the gate is closed again, the card
                                            // state is refreshed through refreshCvmState, a debug
                                            // line is logged and the listener's maxRetryReached is
                                            // called.
                                            CvmPaymentSession.access$7800(CvmPaymentSession.this, false);
                                            CvmPaymentSession.access$16600(CvmPaymentSession.this);
                                            int lengthOffset = -124 - View.MeasureSpec.getMode(0);
                                            int firstChar = 334518789 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                            short shift = (short) (AndroidCharacter.getMirror('0') + 53);
                                            byte mask = (byte) (34 - MotionEvent.axisFromString(""));
                                            int tableOffset = -1669575385 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                            Object[] tagOut = new Object[1];
                                            decryptBlock(lengthOffset, firstChar, shift, mask, tableOffset, tagOut);
                                            String tag = ((String) tagOut[0]).intern();
                                            int messageOffset = -124 - Color.blue(0);
                                            int messageFirst = 334518800 - TextUtils.indexOf("", "", 0);
                                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            short messageShift = (short) ((zoomTimeout < 0L ? -1
                                                    : zoomTimeout == 0L ? 0 : 1) + 86);
                                            long childPosition = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            byte messageMask = (byte) (74 - (childPosition < 0L ? -1
                                                    : childPosition == 0L ? 0 : 1));
                                            int messageTable = -1669575382 - TextUtils.indexOf("", '0', 0, 0);
                                            Object[] messageOut = new Object[1];
                                            decryptBlock(messageOffset, messageFirst, messageShift, messageMask, messageTable, messageOut);
                                            AppLog.logDebug(tag, ((String) messageOut[0]).intern());
                                            // Only the verifier listener is told here; no
                                            // payment-service error is sent on this path.
                                            onVerificationCompleted.maxRetryReached();
                                        } else {
                                            // Tries remain: an error line is logged, and
                                            // onVerificationError receives the count together with
                                            // a ThrowableWrapper carrying WRONG_PIN and a message.
                                            // Example: reply {1, 2} calls onVerificationError(2,
                                            // ...).
                                            float pointLength = PointF.length(0.0F, 0.0F);
                                            int lengthOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 124;
                                            int firstChar = 334518789 - View.MeasureSpec.getMode(0);
                                            short shift = (short) (101 - TextUtils.getOffsetBefore("", 0));
                                            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                                            byte mask = (byte) (36 - (elapsedNanos < 0L ? -1
                                                    : elapsedNanos == 0L ? 0 : 1));
                                            int priority;
                                            // The priority of the calling thread (tid 0) is read
                                            // through reflection. Android priorities run from -20
                                            // to 19, so (priority + 20) >> 6 is 0 and the table
                                            // offset does not move.
                                            try {
                                                Object[] args = {0};
                                                priority = (Integer) Class.forName("android.os.Process")
                                                        .getMethod("getThreadPriority", int.class).invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            Object[] tagOut = new Object[1];
                                            decryptBlock(lengthOffset, firstChar, shift, mask, -1669575385 - (priority + 20 >> 6), tagOut);
                                            String tag = ((String) tagOut[0]).intern();
                                            int messageOffset = -124 - KeyEvent.keyCodeFromString("");
                                            int messageFirst = TextUtils.indexOf("", "", 0, 0) + 334518800;
                                            short messageShift = (short) (-84 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                            byte messageMask = (byte) (3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                            int messageTable = -1669575370 - (ViewConfiguration.getTapTimeout() >> 16);
                                            Object[] messageOut = new Object[1];
                                            decryptBlock(messageOffset, messageFirst, messageShift, messageMask, messageTable, messageOut);
                                            // This path logs at error level, while the
                                            // no-tries-left path logs at debug level.
                                            AppLog.logError(tag, ((String) messageOut[0]).intern());
                                            CHCodeVerifierErrorCode verifierErrorCode = CHCodeVerifierErrorCode.WRONG_PIN;
                                            int errorOffset = MotionEvent.axisFromString("") - 123;
                                            int errorFirst = TextUtils.indexOf("", "") + 334518831;
                                            short errorShift = (short) (-55
                                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                            byte errorMask = (byte) (KeyEvent.normalizeMetaState(0) + 60);
                                            int errorTable = -1669575359 - TextUtils.getTrimmedLength("");
                                            Object[] errorOut = new Object[1];
                                            decryptBlock(errorOffset, errorFirst, errorShift, errorMask, errorTable, errorOut);
                                            String s = ((String) errorOut[0]).intern();
                                            // WRONG_PIN and the decoded text are wrapped together
                                            // for the listener.
                                            ThrowableWrapper wrapper = new ThrowableWrapper<>(verifierErrorCode, s);
                                            onVerificationCompleted.onVerificationError(result.intValue(), wrapper);
                                        }
                                    }
                                }
                            } else {
                                // Gate not set, so the code is ignored.
                                CvmPaymentSession.access$6300();
                            }
                        }
                        // Every handled path, including an ignored result, returns here; the line
                        // after it runs only for null or empty input.
                        return;
                    }
                    // Null or empty input: nothing is checked and the gate is left as it was.
                    CvmPaymentSession.access$6300();
                } catch (Throwable undeclared) {
                    // Lets checked exceptions from the reflective calls and the nested code leave
                    // onResult unchanged.
                    throw rethrow(undeclared);
                }
            }

            // Same unchecked rethrow as in the posted tasks: the original Throwable propagates
            // without wrapping.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        // The runner's result is cast to AccessToken and stored before it is returned; the
        // callback's wrong-code branch reads this field.
        return controller = (AccessToken) new VerificationRunner().start(vgd0, getCvmContext()).getResult();
    }

    /**
     * Writes the authenticated gate and, for contactless payments, stops and restarts the base
     * timer. It then posts a task that logs, prepares AuthSession and calls
     * onAuthenticationRequired with this session, cvMethod and the base class's cvmResetTimeout.
     */
    @Override
    public final void startAuthentication() {
        int unused = 2 % 2;
        int next = guardIndexA + 105;
        guardIndexB = next % 128;
        // Both branches write the gate, to false or to true, and both skip the timer for payment
        // types other than contactless.
        contactless: {
            if (next % 2 == 0) {
                authenticated = false;
                if (paymentType != PaymentType.CONTACTLESS) {
                    break contactless;
                }
            } else {
                authenticated = true;
                if (paymentType != PaymentType.CONTACTLESS) {
                    break contactless;
                }
            }
            int step = guardIndexA + 5;
            guardIndexB = step % 128;
            int stepParity = step % 2;
            // The timer is stopped before it is started, so it starts over rather than running on
            // from an earlier attempt.
            stopTimer();
            startTimer();
        }
        // The authentication request goes out on a posted task, not inline.
        Dispatcher.getInstance().post(new Runnable() {
            private static int scratchA;
            private static int scratchB = 1;
            private static int guardIndexA = 1;
            private static long keyLong = -9105314217133172489L;
            private static int keyInt;

            // Decodes an obfuscated string literal into out[0].
            private static void decryptLabel(String cipherText, int seed, Object[] out) {
                // Same permute-and-XOR scheme as decryptLabel in notifyInternalError's task, with
                // this class's keyLong; a non-null source is split into chars first, and the four
                // leading key chars are dropped from the output.
                Object source = cipherText;
                int unused = 2 % 2;
                int index = scratchB;
                int next = index + 87;
                scratchA = next % 128;
                int parity = next % 2;
                if (cipherText != null) {
                    index += 55;
                    scratchA = index % 128;
                    if (index % 2 != 0) {
                        cipherText.toCharArray();
                        throw null;
                    }
                    source = cipherText.toCharArray();
                }
                char[] chars = (char[]) source;
                Bits bits = new Bits();
                char[] permuted = Bits.permute(keyLong ^ 0xed025ea1d8387e4fL, chars, seed);
                bits.high = 4;
                while (bits.high < permuted.length) {
                    int step = scratchA + 75;
                    scratchB = step % 128;
                    int stepParity = step % 2;
                    bits.low = bits.high - 4;
                    permuted[bits.high] = (char) (int) (permuted[bits.high] ^ permuted[bits.high % 4] ^ bits.low * (keyLong ^ 0xed025ea1d8387e4fL));
                    bits.high++;
                }
                // The output skips the four-char key block, so the input needs at least four
                // chars.
                out[0] = new String(permuted, 4, permuted.length - 4);
            }

            // Logs, prepares AuthSession and asks the listener for authentication; any Throwable
            // is logged and the task returns.
            @Override
            public void run() {
                String ab3 = StringDecoder.decode("GvetB");
                int unused = 2 % 2;
                int next = keyInt + 45;
                guardIndexA = next % 128;
                int parity = next % 2;
                try {
                    CvmPaymentSession.access$6300();
                    CvmPaymentSession.access$6300();
                    int i3 = ViewConfiguration.getJumpTapTimeout() >> 16;
                    Object[] objs = new Object[1];
                    decryptLabel(ab3, i3, objs);
                    String string = ((String) objs[0]).intern();
                    int i4 = ViewConfiguration.getFadingEdgeLength() >> 16;
                    Object[] objs2 = new Object[1];
                    decryptLabel("", i4,
                            objs2);
                    AppLog.logDebug(string, ((String) objs2[0]).intern());
                    // AuthSession is prepared before the listener is asked for authentication.
                    AuthSession.INSTANCE.prepare();
                    // The listener is used without a null check or cast; a null listener throws on
                    // the next call and ends in the catch, which only logs.
                    PaymentServiceListener paymentServiceListener = CvmPaymentSession.this.getPaymentServiceListener();
                    CvmPaymentSession session = CvmPaymentSession.this;
                    // The listener receives the session, the cached verification method and the
                    // base class's reset timeout.
                    paymentServiceListener.onAuthenticationRequired(session, session.cvMethod, PaymentHandlerBase.cvmResetTimeout);
                } catch (Throwable t5) {
                    // Failure path: the Throwable is logged under its own tag and message, and the
                    // task returns without retrying.
                    CvmPaymentSession.access$6300();
                    t5.getMessage();
                    int i = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                    Object[] objs = new Object[1];
                    decryptLabel(ab3, i, objs);
                    String s = ((String) objs[0]).intern();
                    int i2 = TextUtils.getOffsetBefore(StringDecoder.decode("Gveti"), 0);
                    Object[] objs2 = new Object[1];
                    decryptLabel(StringDecoder.decode(""), i2, objs2);
                    AppLog.logDebug(s, ((String) objs2[0]).intern());
                    return;
                }
                int done = guardIndexA + 35;
                keyInt = done % 128;
                int doneParity = done % 2;
            }
        });
    }
}
