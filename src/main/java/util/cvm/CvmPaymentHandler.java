/*
 * Runs the cardholder-verification step of a payment and then continues the payment by its type.
 * createVerifier builds a biometric or keyguard verifier whose callbacks forward failure, help and
 * error events to the verifier's DeviceCVMVerifyListener and pass successes to
 * performVerification. performVerification checks for an active payment service and how old the
 * authentication is, runs the reflective environment check in initializeAuthenticator, and then
 * starts an AuthorizationTask. proceedWithPayment, which access$7800 forwards to, starts the
 * contactless tap wait or converts the stored QR or remote input, and posts data-ready or error
 * notifications to the payment listener. Log tags and messages are built at run time by private
 * static decoders that read key fields set in the static initializer. Almost every method also
 * advances the shared counters stateIndex and stateCounter.
 */
package util.cvm;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifyListener;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;
import com.welrotec.mfs.mwsdk.payment.PaymentBusinessManager;
import com.welrotec.mfs.mwsdk.payment.PaymentBusinessService;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.ContactlessPaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.PaymentService;
import com.welrotec.mfs.mwsdk.payment.engine.QRCodePaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.RemotePaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.TransactionContext;
import com.welrotec.mfs.mwsdk.payment.engine.qrcode.QRCodeData;
import com.welrotec.mfs.mwsdk.payment.engine.remote.RemotePaymentOutputData;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKError;

import app.strings.StringDecoder;
import util.sdk.core.context.AppContextHolder;
import util.sdk.core.auth.AuthorizationTask;
import util.card.config.CardInfo3;
import util.codec4.ByteMixer;
import util.codec4.NameTable;
import util.codec4.ThrowableWrapper;
import util.crypto.block.BlockUtil;
import util.biometric.auth.AuthDelegate;
import util.sdk.core.cvm.AuthSession;
import util.biometric.auth.BaseCvmVerifier;
import util.biometric.auth.DelegatedCvmVerifier;
import util.biometric.auth.VerifierBuilder;
import util.sdk.core.loader.CacheRegistry;
import util.log.SecureLogManager;
import util.qrpayment.QrPayloadParser;
import util.annotation.MethodAnnotation;
import util.annotation.ObjectList;
import util.annotation.ReflectCodec;
import util.cryptogram.CryptogramProcessor;
import util.strings.HexCodec;
import util.strings.StateFlag;
import util.strings.StringTable;
import util.h.xy.contactless.ErrorFactory;
import util.h.xy.contactless.PaymentDispatcher;
import util.h.xy.contactless.SdkSession;
import util.state.StatusCodeMapper;
import util.bytes.ByteCodec;
import util.sdk.core.token.AccessToken;
import util.sdk.core.token.TokenRepository;
import util.sdk.core.tracking.SessionTimer;
import util.payment.TimingConfig;
import util.sdk.core.transaction.TransactionContextStore;
import util.payment.TransactionManager;
import util.sdk.core.transaction.TransactionRegistry;
import util.cvm.verify.VerificationFactory;
import util.chars.Bits;
import util.sdk.text.decode.BlockCursor;
import util.sdk.text.decode.Cursor;
import util.sdk.text.decode.DigraphState;
import util.chars.Holder;
import util.chars.Offsets;
import util.chars.Pair2;
import util.chars.SBox;
import util.chars.Token;
import util.chars.Triple2;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Random;

public class CvmPaymentHandler
extends PaymentHandlerBase {
    /**
     * Byte table that decodeShifted walks, one entry for each output character after the first.
     * initKeyBytes assigns it, and the static initializer runs initKeyBytes before any decoder can
     * be reached.
     */
    private static byte[] keyBytes;
    /**
     * Companion value, set to 51 by initKeyBytes next to keyBytes.
     */
    private static int keyLength;
    /**
     * Rolling counters for the static decoders. Each is set to (the other counter + a constant) %
     * 128, so both stay within 0..127.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Mixed into every character by decodeRotate as (seedInt ^ constant). The value is narrowed to
     * 16 bits when it is subtracted from a char.
     */
    private static int seedInt;
    /**
     * XOR term that decodeXorArray applies to every character, together with the index-times-step
     * term.
     */
    private static long seedLong;
    /**
     * Shared with stateCounter. Most methods read one counter, add a fixed constant and store the
     * sum modulo 128 in the other. In several places the parity of that sum picks which of two
     * branches runs.
     */
    static int stateIndex;
    /**
     * Key for decodeXorPrefix, combined with a constant. It is passed to Bits.permute and is also
     * multiplied by the character position in the per-character XOR.
     */
    private static long keyLong;
    /**
     * Character table that decodeXorLong indexes from an offset given by the caller, so offset +
     * length must stay within it.
     */
    private static char[] keyChars;
    /**
     * Combined with a constant to form the per-index multiplier in decodeXorLong.
     */
    private static long maskLong;
    /**
     * Fully qualified name of this class. It is fixed in the static initializer and returned by
     * access$6300.
     */
    static final String className;
    /**
     * Set to 1 at the start of the static initializer. See stateIndex for how the two counters
     * feed each other.
     */
    static int stateCounter;
    /**
     * Becomes true in requestAuthentication. While it is false, createVerifier reports
     * OPERATION_NOT_ALLOWED to the payment listener and then builds the verifier anyway.
     */
    private boolean verifying = false;
    /**
     * Verifier built by createVerifier. Callbacks reach it through access$7200 and forward to its
     * DeviceCVMVerifyListener. takeTransactionContext detaches that listener and sets this field
     * back to null.
     */
    BaseCvmVerifier verifier = null;

    static {
        stateCounter = 1;
        // The three init methods must run before anything else in the class, because every static
        // decoder reads the keys and tables they assign.
        initKeyLong();
        initKeyChars();
        initKeyBytes();
        // The name is taken from the class literal, so it follows the class if the class is
        // renamed or moved.
        className = CvmPaymentHandler.class.getName();
        int tick = stateIndex + 121;
        stateCounter = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
    }

    /**
     * Passes the listener, the verification factory and the enabled flag to PaymentHandlerBase. It
     * keeps the verification method in the inherited method field, which requestAuthentication and
     * the verifier callbacks read.
     */
    public CvmPaymentHandler(PaymentServiceListener paymentServiceListener, VerificationFactory verificationFactory, CHVerificationMethod method, boolean enabled) {
        super(paymentServiceListener, verificationFactory, enabled);
        this.method = method;
    }

    /**
     * Builds a string by running subtraction. The first character comes from seed, and each later
     * one is the previous running value minus the next keyBytes entry, starting at a position
     * derived from offset. The parity of stateIndex + 113 chooses between two formulas for the
     * start value, start position, buffer size and last index. The loop stops only when pos
     * reaches last, so last must be a non-negative index inside chars. With seed, offset and
     * length all zero, the odd-parity formulas give a one-character buffer and last = 0, so one
     * character is written and keyBytes is never read.
     */
    private static void decodeShifted(byte seed, int offset, short length, Object[] out) {
        int unused = 2 % 2;
        int counter = stateIndex;
        int tick = counter + 113;
        stateCounter = tick % 128;
        int value;
        byte[] source;
        int position;
        char[] chars;
        int last;
        int pos;
        l1: {
            if (tick % 2 == 0) {
                value = (5 >> seed) % 27664;
                source = keyBytes;
                position = 2 >> (3 << offset);
                int size = 0 % (length + 2);
                chars = new char[size];
                last = size + 124;
                // A non-null table jumps straight to the copy loop with pos at 0.
                if (source != null) {
                    pos = 0;
                    break l1;
                }
            } else {
                value = seed * 2 + 719;
                source = keyBytes;
                position = 4 - offset * 2;
                int size = length * 3;
                chars = new char[1 - size];
                last = 0 - size;
                if (source != null) {
                    pos = 0;
                    break l1;
                }
            }
            // When keyBytes is null, the start value is replaced by position minus value, and
            // position moves one step before the loop starts.
            counter += 41;
            stateCounter = counter % 128;
            int parity = counter % 2;
            value = -value + position;
            position++;
            pos = 0;
        }
        while (true) {
            chars[pos] = (char) value;
            if (pos == last) {
                out[0] = new String(chars);
                return;
            }
            pos++;
            // Each character after the first uses up one keyBytes entry, so the table needs at
            // least last entries from the start position onward.
            value = -source[position] + value;
            position++;
        }
    }

    /**
     * Recovers length characters from keyChars[offset .. offset + length). Each one is XORed with
     * a constant, with its index times (maskLong ^ constant), and with key, and only the low 16
     * bits survive the cast in the second loop. The values are kept as longs first, and wrapping
     * in the long product does not change the low 16 bits that are kept. A length of 0 gives an
     * empty string.
     */
    private static void decodeXorLong(int offset, char key, int length, Object[] out) {
        int unused = 2 % 2;
        Holder holder = new Holder();
        long[] values = new long[length];
        holder.value = 0;
        while (holder.value < length) {
            // The char cast binds only to the first XOR. The index term and key are XORed in
            // afterwards as long values.
            values[holder.value] = (char) (int) (keyChars[holder.value + offset] ^ 0xb3142990a34af586L) ^ holder.value * (0xb3142990a34af586L ^ maskLong) ^ key;
            holder.value++;
            int tick = counterA + 77;
            counterB = tick % 128;
            int parity = tick % 2;
        }
        // The second pass narrows each long to a char, which is where the upper 48 bits are
        // dropped.
        char[] chars = new char[length];
        holder.value = 0;
        int tick = counterB + 125;
        counterA = tick % 128;
        int parity = tick % 2;
        while (holder.value < length) {
            chars[holder.value] = (char) (int) values[holder.value];
            holder.value++;
        }
        out[0] = new String(chars);
    }

    /**
     * Turns the first length characters of text into a new string in three steps. It adds shift to
     * each character and subtracts the 16-bit value of (seedInt ^ constant), rotates left by
     * rotation places, and then optionally reverses. text must hold at least length characters,
     * and rotation must be between 0 and length. A null text leaves chars null, so any length
     * above zero fails on the first read.
     */
    private static void decodeRotate(int shift, boolean reverse, int length, int rotation, String text, Object[] out) {
        Object source = text;
        int unused = 2 % 2;
        if (text != null) {
            source = text.toCharArray();
            int tick = counterB + 83;
            counterA = tick % 128;
            int parity = tick % 2;
        }
        char[] chars = (char[]) source;
        Triple2 triple = new Triple2();
        char[] result = new char[length];
        triple.lo = 0;
        while (triple.lo < length) {
            triple.mid = chars[triple.lo];
            // The shift and the seed term are both applied in char arithmetic, so results wrap
            // modulo 65536.
            result[triple.lo] = (char) (triple.mid + shift);
            result[triple.lo] -= (int) (seedInt ^ 0x27aa0f814c91b815L);
            triple.lo++;
        }
        // Left rotation: with length 5 and rotation 2, a b c d e becomes c d e a b. A rotation of
        // 0 skips the copy.
        if (rotation > 0) {
            int tick = counterB + 21;
            counterA = tick % 128;
            int parity = tick % 2;
            triple.hi = rotation;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - triple.hi, triple.hi);
            System.arraycopy(copy, triple.hi, result, 0, length - triple.hi);
        }
        // Reversal runs after the rotation, and the order matters. Reversing a b c d e rotated by
        // 2 gives b a e d c.
        if (reverse) {
            char[] reversed = new char[length];
            triple.lo = 0;
            while (triple.lo < length) {
                reversed[triple.lo] = result[length - triple.lo - 1];
                triple.lo++;
            }
            result = reversed;
        }
        out[0] = new String(result);
    }

    /**
     * Lets Bits.permute rearrange the characters under (keyLong ^ constant) and seed, then treats
     * the first four results as a key block. Every later character is XORed with the key character
     * at its index modulo 4 and with (index - 4) times the same long. The output drops those four
     * characters. The permuted array must hold at least four characters, or the String constructor
     * receives a negative count. Ten permuted characters give a six-character string.
     */
    private static void decodeXorPrefix(String text, int seed, Object[] out) {
        // A null text is passed on as a null array, and Bits.permute decides what happens with it.
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        Bits bits = new Bits();
        char[] result = Bits.permute(keyLong ^ 0xed025ea1d8387e4fL, chars, seed);
        bits.high = 4;
        while (bits.high < result.length) {
            bits.low = bits.high - 4;
            // Position 4 pairs with key character 0 and multiplier 0, position 5 with key
            // character 1 and multiplier 1, and so on.
            result[bits.high] = (char) (int) (result[bits.high] ^ result[bits.high % 4] ^ bits.low * (keyLong ^ 0xed025ea1d8387e4fL));
            bits.high++;
        }
        out[0] = new String(result, 4, result.length - 4);
    }

    /**
     * Each output character is input[i] ^ (i * step) ^ (seedLong ^ constant), truncated to 16
     * bits, and the output has the same length as the input. With step 25391, index 2 mixes in
     * 50782 before truncation. A null text fails at chars.length.
     */
    private static void decodeXorArray(String text, int step, Object[] out) {
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        Offsets offsets = new Offsets();
        offsets.offsetB = step;
        int length = chars.length;
        long[] values = new long[length];
        offsets.offsetA = 0;
        while (offsets.offsetA < chars.length) {
            values[offsets.offsetA] = chars[offsets.offsetA] ^ (long) offsets.offsetA * offsets.offsetB ^ (seedLong ^ 0x7518866514724ad5L);
            offsets.offsetA++;
        }
        char[] result = new char[length];
        offsets.offsetA = 0;
        while (offsets.offsetA < chars.length) {
            result[offsets.offsetA] = (char) (int) values[offsets.offsetA];
            offsets.offsetA++;
        }
        out[0] = new String(result);
    }

    /**
     * Assigns the byte table and its companion length. The static initializer calls it third,
     * after initKeyLong and initKeyChars.
     */
    static void initKeyBytes() {
        int unused = 2 % 2;
        int counter = stateIndex;
        int tick = counter + 5;
        stateCounter = tick % 128;
        int parity = tick % 2;
        keyBytes = new byte[]{};
        keyLength = 51;
        int tock = counter + 95;
        stateCounter = tock % 128;
        if (tock % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns className after updating stateCounter twice from stateIndex. Callers in this file
     * discard the returned name, so for them the visible effect is the stateCounter update.
     */
    static String access$6300() {
        int unused = 2 % 2;
        int counter = stateIndex;
        int tick = counter + 105;
        stateCounter = tick % 128;
        int parity = tick % 2;
        String tag = className;
        int tock = counter + 65;
        stateCounter = tock % 128;
        if (tock % 2 == 0) {
            int crash = 67 / 0;
        }
        return tag;
    }

    // Integrity check: records probed classes and methods and returns -91 when the environment is accepted
    private int initializeAuthenticator() {
        // Creates two 131-byte random buffers, collects a fixed sequence of classes and reflective
        // method handles, and turns that list into a digest. It mixes the digest with the salt
        // buffer and maps the first mixed byte to a status. Some statuses trigger further echo and
        // table checks. Return values produced below include 801, 808, 73 and whatever the status
        // mapper returned.
        try {
            // Encoded names shared by several probes are decoded once here. The class and
            // parameter-type names built from them come from decodeXorArray and decodeXorPrefix,
            // using the seed computed next to each call.
            String encodedInitParam = StringDecoder.decode("");
            String encodedEntryParam = StringDecoder.decode("");
            String encodedSecondProbe = StringDecoder.decode("");
            // Class objects for byte[] and char[], used as parameter types in the reflective
            // lookups.
            Class byteArrayType = byte[].class;
            String encodedFirstProbe = StringDecoder.decode("");
            Class charArrayType = char[].class;
            int unused = 2 % 2;
            // Shifting by 16 any timeout below 65536 ms gives 0, so this seed is 1. Most seeds in
            // this method follow the same pattern: a platform call, a shift and a small constant.
            int storeSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
            Object[] storeOut = new Object[1];
            decodeXorPrefix(StringDecoder.decode(""), storeSeed, storeOut);
            // Name of the class whose methods are probed below using KeyStore parameter, entry and
            // protection types.
            String storeClassName = (String) storeOut[0];
            String filler = StringDecoder.decode("");
            int engineSeed = TextUtils.getOffsetBefore(filler, 0) + 48907;
            Object[] engineOut = new Object[1];
            decodeXorArray(StringDecoder.decode(""), engineSeed, engineOut);
            // Name of the class probed for getInstance, init, byte-processing and produce methods.
            String engineClassName = (String) engineOut[0];
            // getPackedPositionType(0L) is the group type 0, so this seed is 1.
            int randomSeed = 1 - ExpandableListView.getPackedPositionType(0L);
            Object[] randomOut = new Object[1];
            decodeXorPrefix(StringDecoder.decode(""), randomSeed, randomOut);
            // Name of the class that is instantiated by reflection and cast to SecureRandom for
            // the noise, salt and echo values.
            String randomClassName = (String) randomOut[0];
            HexCodec.fromHex(NameTable.primaryName);
            // 131 random bytes, the same size as salt and as the mixed buffer built later.
            byte[] noise = new byte[131];
            int warmup = stateIndex + 17;
            stateCounter = warmup % 128;
            int warmupParity = warmup % 2;
            Throwable error;
            l1: {
                SecureRandom noiseSource;
                try {
                    // The instance is created through its no-argument constructor. Any failure is
                    // kept in error; after the block, the error's cause is rethrown if it has one,
                    // otherwise the error itself.
                    noiseSource = (SecureRandom) Class.forName(randomClassName).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable thrown) {
                    error = thrown;
                    break l1;
                }
                noiseSource.nextBytes(noise);
                // table receives the first 128 bytes of the 131-byte mixed buffer and indexes the
                // last 3. Any index that passes the non-negative check is at most 127, so it
                // always lands inside table.
                byte[] table = new byte[128];
                byte[] indexes = new byte[3];
                // Hex-decoded key material that is XORed into the mixed buffer. It must hold at
                // least 131 bytes, because the mixing loop reads that many.
                byte[] keyMaterial = HexCodec.fromHex(NameTable.primaryName);
                // The salt is filled by a separate SecureRandom instance. It feeds both the digest
                // mixing and the final XOR of the mixed buffer.
                byte[] salt = new byte[131];
                SecureRandom saltSource;
                try {
                    saltSource = (SecureRandom) Class.forName(randomClassName).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable thrown) {
                    error = thrown;
                    break l1;
                }
                saltSource.nextBytes(salt);
                // Probe list with classes first, then method handles in a fixed order. Each lookup
                // has its own try, so a missing class or method only leaves its entry out. The
                // digest below is computed from whatever the list holds, in that order, so adding,
                // removing or reordering probes changes the digest input.
                ObjectList probes = new ObjectList<>();
                probes.add(VerifierBuilder.class);
                probes.add(ByteCodec.class);
                probes.add(TokenRepository.class);
                probes.add(AccessToken.class);
                probes.add(BlockUtil.class);
                probes.add(CryptogramProcessor.class);
                probes.add(TransactionRegistry.class);
                // Class lookup and method lookup are in separate try blocks, so a missing class
                // skips only this probe.
                l2: {
                    Class storeClass;
                    String methodName;
                    try {
                        storeClass = Class.forName(storeClassName);
                        methodName = StringTable.ALIAS_METHOD;
                    } catch (Exception ignored) {
                        break l2;
                    }
                    try {
                        probes.add(storeClass.getMethod(methodName, String.class));
                    } catch (Exception ignored) {}
                }
                try {
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.ENTRY_TYPE_METHOD, String.class, Class.class));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(storeClassName)
                            .getMethod(StringTable.GET_ENTRY_METHOD, String.class, KeyStore.ProtectionParameter.class));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.GET_INSTANCE_METHOD, String.class));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.GET_INSTANCE_METHOD, String.class, String.class));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.GET_INSTANCE_METHOD, String.class, Provider.class));
                } catch (Exception ignored) {}
                try {
                    // The char[] password overloads use the charArrayType captured at the top.
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.GET_KEY_METHOD, String.class, charArrayType));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.ALIASES_METHOD));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.SIZE_METHOD));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.CONTAINS_METHOD, String.class));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.DELETE_METHOD, String.class));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.LOAD_METHOD, InputStream.class, charArrayType));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.LOAD_METHOD, KeyStore.LoadStoreParameter.class));
                } catch (Exception ignored) {}
                // Two-parameter signature whose second parameter type is a class named at run
                // time. If that class cannot be loaded, the probe is left out.
                l3: {
                    Class storeClass;
                    String methodName;
                    Class[] parameterTypes;
                    int typeSeed;
                    try {
                        storeClass = Class.forName(storeClassName);
                        methodName = StringTable.SET_CERTIFICATE_METHOD;
                        parameterTypes = new Class[2];
                        parameterTypes[0] = String.class;
                        typeSeed = MotionEvent.axisFromString(filler) + 16530;
                    } catch (Exception ignored) {
                        break l3;
                    }
                    try {
                        Object[] typeOut = new Object[1];
                        decodeXorArray("",
                                typeSeed, typeOut);
                        parameterTypes[1] = Class.forName((String) typeOut[0]);
                        probes.add(storeClass.getMethod(methodName, parameterTypes));
                    } catch (Exception ignored) {}
                }
                try {
                    probes.add(Class.forName(storeClassName)
                            .getMethod(StringTable.SET_ENTRY_METHOD, String.class, KeyStore.Entry.class,
                            KeyStore.ProtectionParameter.class));
                } catch (Exception ignored) {}
                // Three-parameter overload: a String alias, byte[], and a class decoded from
                // encodedEntryParam with 25391 added to a platform term as seed.
                try {
                    Class<?> storeClass = Class.forName(storeClassName);
                    String methodName = StringTable.SET_KEY_ENTRY_METHOD;
                    Class[] parameterTypes = new Class[3];
                    parameterTypes[0] = String.class;
                    parameterTypes[1] = byteArrayType;
                    int typeSeed = TextUtils.indexOf(filler, filler, 0, 0) + 25391;
                    Object[] typeOut = new Object[1];
                    decodeXorArray(encodedEntryParam, typeSeed, typeOut);
                    parameterTypes[2] = Class.forName((String) typeOut[0]);
                    probes.add(storeClass.getMethod(methodName, parameterTypes));
                } catch (Exception ignored) {}
                // Four-parameter overload. Its last type is also decoded from encodedEntryParam,
                // with the same constant 25391 added to a different platform term.
                try {
                    Class<?> storeClass = Class.forName(storeClassName);
                    String methodName = StringTable.SET_KEY_ENTRY_METHOD;
                    Class[] parameterTypes = new Class[4];
                    parameterTypes[0] = String.class;
                    int typeSeed = ExpandableListView.getPackedPositionGroup(0L) + 21407;
                    Object[] typeOut = new Object[1];
                    decodeXorArray("",
                            typeSeed, typeOut);
                    parameterTypes[1] = Class.forName((String) typeOut[0]);
                    parameterTypes[2] = charArrayType;
                    int chainSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 25391;
                    Object[] chainOut = new Object[1];
                    decodeXorArray(encodedEntryParam, chainSeed, chainOut);
                    parameterTypes[3] = Class.forName((String) chainOut[0]);
                    probes.add(storeClass.getMethod(methodName, parameterTypes));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.TYPE_METHOD));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.STORE_METHOD, KeyStore.LoadStoreParameter.class));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(storeClassName).getMethod(StringTable.STORE_METHOD, OutputStream.class, charArrayType));
                } catch (Exception ignored) {}
                try {
                    // For any pid below 2^22 the shift gives 0 and the seed is 1. This probe and
                    // the next three decode encodedFirstProbe with seeds computed in different
                    // ways, and each looks up a different method on the resulting class.
                    int probeSeed = (android.os.Process.myPid() >> 22) + 1;
                    Object[] probeOut = new Object[1];
                    decodeXorPrefix(encodedFirstProbe, probeSeed, probeOut);
                    probes.add(Class.forName((String) probeOut[0]).getMethod(StringTable.INFO_METHOD));
                } catch (Exception ignored) {}
                try {
                    int probeSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
                    Object[] probeOut = new Object[1];
                    decodeXorPrefix(encodedFirstProbe, probeSeed, probeOut);
                    probes.add(Class.forName((String) probeOut[0]).getMethod(StringTable.DETAILS_METHOD));
                } catch (Exception ignored) {}
                try {
                    // convertQuartSecToDecDegrees(0) is 0.0, so the sign expression is 0 and the
                    // seed is 1.
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int probeSeed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
                    Object[] probeOut = new Object[1];
                    decodeXorPrefix(encodedFirstProbe, probeSeed, probeOut);
                    probes.add(Class.forName((String) probeOut[0]).getMethod(StringTable.RELEASE_METHOD));
                } catch (Exception ignored) {}
                try {
                    int probeSeed = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] probeOut = new Object[1];
                    decodeXorPrefix(encodedFirstProbe, probeSeed, probeOut);
                    probes.add(Class.forName((String) probeOut[0]).getMethod(StringTable.NAME_METHOD));
                } catch (Exception ignored) {}
                // elapsedRealtime counts up from boot and is positive on a running device, so this
                // seed is 1.
                try {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int probeSeed = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                    Object[] probeOut = new Object[1];
                    decodeXorPrefix(encodedSecondProbe, probeSeed, probeOut);
                    probes.add(Class.forName((String) probeOut[0]).getMethod(StringTable.STATUS_METHOD));
                } catch (Exception ignored) {}
                try {
                    int probeSeed = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
                    Object[] probeOut = new Object[1];
                    decodeXorPrefix(encodedSecondProbe, probeSeed, probeOut);
                    probes.add(Class.forName((String) probeOut[0]).getMethod(StringTable.STATE_METHOD));
                } catch (Exception ignored) {}
                // Only a successful lookup advances stateIndex. A failure jumps past the counter
                // update.
                l4: {
                    try {
                        // Color.blue(0) is 0, so the seed is 1.
                        int probeSeed = Color.blue(0) + 1;
                        Object[] probeOut = new Object[1];
                        decodeXorPrefix(encodedSecondProbe, probeSeed, probeOut);
                        probes.add(Class.forName((String) probeOut[0]).getMethod(StringTable.NAME_METHOD));
                    } catch (Exception ignored) {
                        break l4;
                    }
                    int turn = stateCounter + 121;
                    stateIndex = turn % 128;
                    int turnParity = turn % 2;
                }
                try {
                    int probeSeed = 1 - (android.os.Process.myPid() >> 22);
                    Object[] probeOut = new Object[1];
                    decodeXorPrefix("",
                            probeSeed, probeOut);
                    probes.add(Class.forName((String) probeOut[0]).getMethod(StringTable.QUERY_METHOD));
                } catch (Exception ignored) {}
                // getInstance lookups on the engine class with (String, String), (String,
                // Provider) and (String) parameters.
                try {
                    probes.add(Class.forName(engineClassName).getMethod(StringTable.GET_INSTANCE_METHOD, String.class, String.class));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(engineClassName).getMethod(StringTable.GET_INSTANCE_METHOD, String.class, Provider.class));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(engineClassName).getMethod(StringTable.GET_INSTANCE_METHOD, String.class));
                } catch (Exception ignored) {}
                // The init overloads take a parameter type decoded from encodedInitParam. The
                // two-argument form adds the SecureRandom-typed class as second parameter.
                try {
                    Class<?> engineClass = Class.forName(engineClassName);
                    String methodName = StringTable.INIT_METHOD;
                    Class[] parameterTypes = new Class[1];
                    int typeSeed = -MotionEvent.axisFromString(filler);
                    Object[] typeOut = new Object[1];
                    decodeXorPrefix(encodedInitParam, typeSeed, typeOut);
                    parameterTypes[0] = Class.forName((String) typeOut[0]);
                    probes.add(engineClass.getMethod(methodName, parameterTypes));
                } catch (Exception ignored) {}
                try {
                    Class<?> engineClass = Class.forName(engineClassName);
                    String methodName = StringTable.INIT_METHOD;
                    Class[] parameterTypes = new Class[2];
                    // AudioTrack.getMaxVolume() is positive, so this seed is 1.
                    float maxVolume = AudioTrack.getMaxVolume();
                    int typeSeed = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                    Object[] typeOut = new Object[1];
                    decodeXorPrefix(encodedInitParam, typeSeed, typeOut);
                    parameterTypes[0] = Class.forName((String) typeOut[0]);
                    parameterTypes[1] = Class.forName(randomClassName);
                    probes.add(engineClass.getMethod(methodName, parameterTypes));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(engineClassName).getMethod(StringTable.PROCESS_BYTES_METHOD, byteArrayType));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(engineClassName).getMethod(StringTable.PRODUCE_METHOD));
                } catch (Exception ignored) {}
                // Also probes the static Settings.Secure getter that takes a ContentResolver and a
                // setting name.
                try {
                    probes.add(Settings.Secure.class.getMethod(StringTable.SECURE_SETTING_METHOD, ContentResolver.class, String.class));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(randomClassName).getMethod(StringTable.BYTES_METHOD, byteArrayType));
                } catch (Exception ignored) {}
                try {
                    probes.add(Class.forName(randomClassName).getMethod(StringTable.SEED_METHOD, int.class));
                } catch (Exception ignored) {}
                try {
                    // Last probe: a no-argument method on java.util.Random.
                    probes.add(Random.class.getMethod(StringTable.NEXT_VALUE_METHOD));
                } catch (Exception ignored) {}
                // Starts from -90, so an exception before the status mapper runs cannot leave the
                // accepted value -91 behind.
                int status = -90;
                int resultCode;
                l5: {
                    Exception failure;
                    l6: {
                        byte[] decoded;
                        l7: {
                            try {
                                // ReflectCodec turns the probe list into a digest, and ByteMixer
                                // combines it with the salt. The first mixed byte alone selects
                                // the status. If that status is accepted, bytes from index 1
                                // onward feed the table stage.
                                byte[] digest = ReflectCodec.encodeAnnotations(probes);
                                decoded = ByteMixer.INSTANCE.mix(salt, digest);
                                status = StatusCodeMapper.getInstance().map(decoded[0]);
                                // resultCode starts at the accepted value. It changes only to 808,
                                // when the second echo check fails, or to status at the very end.
                                resultCode = -91;
                                if (status == -91) {
                                    break l7;
                                }
                            } catch (UnsupportedEncodingException | InternalComponentException e) {
                                failure = e;
                                break l6;
                            }
                            int tick = stateIndex + 37;
                            stateCounter = tick % 128;
                            // On one parity only status 102 starts the echo check, on the other
                            // only 111. Any other non-accepted status skips it and is returned
                            // unchanged.
                            if (tick % 2 == 0 ? status == 102 : status == 111) {
                                SecureRandom random;
                                try {
                                    random = (SecureRandom) Class.forName(randomClassName).getDeclaredConstructor(null)
                                            .newInstance(null);
                                } catch (Throwable e) {
                                    try {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    } catch (UnsupportedEncodingException | InternalComponentException inner) {
                                        failure = inner;
                                        break l6;
                                    }
                                }
                                try {
                                    // Echo check: a fresh random int and the application context
                                    // are passed to a method loaded through CacheRegistry. If the
                                    // method returns anything other than the same int, the status
                                    // becomes 808.
                                    int expected = random.nextInt();
                                    Context context = AppContextHolder.getInstance().getContext();
                                    int actual;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = expected;
                                        args[0] = context;
                                        // The resolved Method is cached under a fixed integer key
                                        // that the second echo check also uses. The class load and
                                        // method lookup run only while the cache has no entry for
                                        // that key; later calls go straight to invoke.
                                        Object cached = CacheRegistry.METHOD_CACHE.get(1362294876);
                                        if (cached == null) {
                                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            // The class index is 21 minus the sign of the key
                                            // timeout, so 20 for a positive timeout; the same sign
                                            // makes the third argument 120. The second echo check
                                            // reaches the same 20 and 120 through Color.blue(0)
                                            // and Color.alpha(0).
                                            int classIndex = 21 - (keyTimeout < 0L ? -1
                                                    : keyTimeout == 0L ? 0 : 1);
                                            char classKey = (char) (8712 - TextUtils.indexOf(filler, '0'));
                                            long keyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                                            Class loaded = (Class) CacheRegistry.loadClass(classIndex, classKey,
                                                    (keyTimeoutAgain < 0L ? -1
                                                    : keyTimeoutAgain == 0L ? 0 : 1) + 119);
                                            byte zero = (byte) 0;
                                            byte zeroCopy = (byte) zero;
                                            Object[] nameOut = new Object[1];
                                            // The method name comes from decodeShifted with
                                            // all-zero arguments. See that method for how zero
                                            // arguments are handled.
                                            decodeShifted(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                            String methodName = (String) nameOut[0];
                                            Class[] parameterTypes = new Class[2];
                                            int typeSeed = -TextUtils.indexOf(filler, '0', 0);
                                            Object[] typeOut = new Object[1];
                                            decodeXorPrefix("",
                                                    typeSeed, typeOut);
                                            parameterTypes[0] = Class.forName((String) typeOut[0]);
                                            parameterTypes[1] = int.class;
                                            cached = loaded.getMethod(methodName, parameterTypes);
                                            CacheRegistry.METHOD_CACHE.put(1362294876, cached);
                                        }
                                        // invoke is called with a null receiver, so the cached
                                        // method is static. Exceptions are unwrapped to their
                                        // cause before being rethrown.
                                        actual = (Integer) ((Method) cached).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    if (actual != expected) {
                                        status = 808;
                                        break l7;
                                    }
                                } catch (UnsupportedEncodingException | InternalComponentException e) {
                                    failure = e;
                                    break l6;
                                }
                                // After a matching echo, the parity picks the status. 73 ends the
                                // check with that code; the accepted -91 continues to the table
                                // stage.
                                int tock = stateIndex + 93;
                                stateCounter = tock % 128;
                                if (tock % 2 == 0) {
                                    status = 73;
                                } else {
                                    status = -91;
                                }
                            }
                        }
                        byte[] mixed;
                        int cursor;
                        try {
                            if (false) {
                                throw (UnsupportedEncodingException) null;
                            }
                            if (false) {
                                throw (InternalComponentException) null;
                            }
                            // Only the accepted status reaches the table stage; any other status
                            // is returned unchanged.
                            if (status != -91) {
                                break l5;
                            }
                            // mixed is filled from decoded[1..131], one byte per pass of the loop
                            // below, before it is used. decoded must therefore hold at least 132
                            // bytes.
                            mixed = new byte[131];
                            cursor = 0;
                        } catch (UnsupportedEncodingException | InternalComponentException e) {
                            failure = e;
                            break l6;
                        }
                        while (true) {
                            l9: {
                                try {
                                    if (false) {
                                        throw (UnsupportedEncodingException) null;
                                    }
                                    if (false) {
                                        throw (InternalComponentException) null;
                                    }
                                    // While cursor is below 131, each pass jumps to the fill step
                                    // at the bottom. Once the buffer is full, the mixing and
                                    // checks below run a single time, because every path out of
                                    // them returns or leaves the loop.
                                    if (cursor < 131) {
                                        break l9;
                                    }
                                    // Each byte becomes mixed ^ keyMaterial ^ salt at the same
                                    // position. The compound assignment stores mixed ^ keyMaterial
                                    // first, and the XOR with salt is then stored over it.
                                    for (int k = 0; k < 131; k++) {
                                        mixed[k] = (byte) ((mixed[k] ^= keyMaterial[k]) ^ salt[k]);
                                    }
                                    for (int k = 0; k < 128; k++) {
                                        table[k] = mixed[k];
                                    }
                                    for (int k = 0; k < 3; k++) {
                                        indexes[k] = mixed[k + 128];
                                    }
                                } catch (UnsupportedEncodingException | InternalComponentException e) {
                                    failure = e;
                                    break;
                                }
                                int round = stateIndex + 11;
                                int roundState = round % 128;
                                stateCounter = roundState;
                                int roundParity = round % 2;
                                byte first;
                                l10: {
                                    try {
                                        if (false) {
                                            throw (UnsupportedEncodingException) null;
                                        }
                                        if (false) {
                                            throw (InternalComponentException) null;
                                        }
                                        // A zero first index together with a zero third index ends
                                        // the check with the accepted status. On one parity the
                                        // second index must also be zero for that. Other
                                        // combinations go on to the range checks.
                                        first = indexes[0];
                                        if (first != 0) {
                                            break l10;
                                        }
                                    } catch (UnsupportedEncodingException | InternalComponentException e) {
                                        failure = e;
                                        break;
                                    }
                                    roundState += 69;
                                    stateIndex = roundState % 128;
                                    if (roundState % 2 != 0) {
                                        if (first != 0) {
                                            break l10;
                                        }
                                    } else {
                                        try {
                                            if (false) {
                                                throw (UnsupportedEncodingException) null;
                                            }
                                            if (false) {
                                                throw (InternalComponentException) null;
                                            }
                                            if (indexes[1] != 0) {
                                                break l10;
                                            }
                                        } catch (UnsupportedEncodingException | InternalComponentException e) {
                                            failure = e;
                                            break;
                                        }
                                    }
                                    try {
                                        if (false) {
                                            throw (UnsupportedEncodingException) null;
                                        }
                                        if (false) {
                                            throw (InternalComponentException) null;
                                        }
                                        if (indexes[2] == 0) {
                                            break l5;
                                        }
                                    } catch (UnsupportedEncodingException | InternalComponentException e) {
                                        failure = e;
                                        break;
                                    }
                                }
                                byte second;
                                byte third;
                                try {
                                    if (false) {
                                        throw (UnsupportedEncodingException) null;
                                    }
                                    if (false) {
                                        throw (InternalComponentException) null;
                                    }
                                    // The three indexes must be non-negative and pairwise
                                    // different; the first-versus-third test comes after the
                                    // counter update. Any violation ends the check with the
                                    // accepted status.
                                    if (first < 0) {
                                        break l5;
                                    }
                                    second = indexes[1];
                                    if (second < 0) {
                                        break l5;
                                    }
                                    third = indexes[2];
                                    if (third < 0 || first == second || second == third) {
                                        break l5;
                                    }
                                } catch (UnsupportedEncodingException | InternalComponentException e) {
                                    failure = e;
                                    break;
                                }
                                int phase = stateIndex + 1;
                                int phaseState = phase % 128;
                                stateCounter = phaseState;
                                if (phase % 2 == 0 ? first == third : first == third) {
                                    break l5;
                                }
                                byte low;
                                byte high;
                                byte value;
                                try {
                                    if (false) {
                                        throw (UnsupportedEncodingException) null;
                                    }
                                    if (false) {
                                        throw (InternalComponentException) null;
                                    }
                                    // The indexes select a lower bound, an upper bound and a test
                                    // value from table. The bounds must satisfy 0 <= low < high.
                                    low = table[first];
                                    high = table[second];
                                    value = table[third];
                                    if (low >= high || low < 0) {
                                        break l5;
                                    }
                                } catch (UnsupportedEncodingException | InternalComponentException e) {
                                    failure = e;
                                    break;
                                }
                                phaseState += 31;
                                int check = phaseState % 128;
                                stateIndex = check;
                                // The bounds and the value must also fall in small ranges. low
                                // must be at most 9 or 100 and value at most 100 or 103, depending
                                // on parity, and high must be within 0..100. If any of these fail,
                                // the check ends with the accepted status.
                                if ((phaseState % 2 != 0 ? low <= 9 : low <= 100) && high >= 0 && high <= 100 && value >= 0) {
                                    check += 33;
                                    stateCounter = check % 128;
                                    if (check % 2 == 0 ? value <= 103 : value <= 100) {
                                        // With low 5 and high 50, a value of 3 returns 801, and a
                                        // value of 60 returns resultCode, which is still -91 here.
                                        // A value of 20 runs the second echo check.
                                        if (value < low) {
                                            return 801;
                                        }
                                        if (value >= high) {
                                            return resultCode;
                                        }
                                        // Values in [low, high) repeat the echo check. resultCode
                                        // becomes 808 on a mismatch and is returned either way.
                                        if (value >= low && value < high) {
                                            SecureRandom random;
                                            try {
                                                random = (SecureRandom) Class.forName(randomClassName).getDeclaredConstructor(null)
                                                        .newInstance(null);
                                            } catch (Throwable e) {
                                                try {
                                                    Throwable cause = e.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e;
                                                } catch (UnsupportedEncodingException | InternalComponentException inner) {
                                                    failure = inner;
                                                    break;
                                                }
                                            }
                                            try {
                                                int expected = random.nextInt();
                                                Context context = AppContextHolder.getInstance().getContext();
                                                try {
                                                    Object[] args = new Object[2];
                                                    args[1] = expected;
                                                    args[0] = context;
                                                    Object cached = CacheRegistry.METHOD_CACHE.get(1362294876);
                                                    if (cached == null) {
                                                        // Color.blue(0) is 0, so the class index is 20. This
                                                        // matches the first echo check's index when the key
                                                        // timeout is positive.
                                                        int classIndex = 20 - Color.blue(0);
                                                        long clockValue;
                                                        try {
                                                            clockValue = (Long) Class.forName("")
                                                                    .getMethod("", null)
                                                                    .invoke(null, null);
                                                        } catch (Throwable e) {
                                                            Throwable cause = e.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw e;
                                                        }
                                                        Class loaded = (Class) CacheRegistry.loadClass(classIndex,
                                                                (char) (8714
                                                                - (clockValue < 0L ? -1 : clockValue == 0L ? 0 : 1)),
                                                                Color.alpha(0) + 120);
                                                        byte zero = (byte) 0;
                                                        byte zeroCopy = (byte) zero;
                                                        Object[] nameOut = new Object[1];
                                                        decodeShifted(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                                        String methodName = (String) nameOut[0];
                                                        Class[] parameterTypes = new Class[2];
                                                        int typeSeed = 1
                                                                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                                        Object[] typeOut = new Object[1];
                                                        decodeXorPrefix("",
                                                                typeSeed, typeOut);
                                                        parameterTypes[0] = Class.forName((String) typeOut[0]);
                                                        parameterTypes[1] = int.class;
                                                        cached = loaded.getMethod(methodName, parameterTypes);
                                                        CacheRegistry.METHOD_CACHE.put(1362294876, cached);
                                                    }
                                                    if (((Integer) ((Method) cached).invoke(null, args)).intValue() != expected) {
                                                        resultCode = 808;
                                                    }
                                                    return resultCode;
                                                } catch (Throwable e) {
                                                    Throwable cause = e.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e;
                                                }
                                            } catch (UnsupportedEncodingException | InternalComponentException e) {
                                                failure = e;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Every table-stage path that did not return above ends here with
                                // the current status.
                                break l5;
                            }
                            // Fill step: on one parity a byte is copied and cursor jumps by 102;
                            // on the other, cursor advances by one.
                            int step = stateIndex + 123;
                            stateCounter = step % 128;
                            if (step % 2 == 0) {
                                int next = cursor + 1;
                                try {
                                    if (false) {
                                        throw (UnsupportedEncodingException) null;
                                    }
                                    if (false) {
                                        throw (InternalComponentException) null;
                                    }
                                    mixed[cursor] = decoded[next];
                                    cursor += 102;
                                } catch (UnsupportedEncodingException | InternalComponentException e) {
                                    failure = e;
                                    break;
                                }
                            } else {
                                try {
                                    if (false) {
                                        throw (UnsupportedEncodingException) null;
                                    }
                                    if (false) {
                                        throw (InternalComponentException) null;
                                    }
                                    int next = cursor + 1;
                                    mixed[cursor] = decoded[next];
                                    cursor = next;
                                } catch (UnsupportedEncodingException | InternalComponentException e) {
                                    failure = e;
                                    break;
                                }
                            }
                        }
                    }
                    // Checked exceptions from the digest, the mixer or the mapper end here. The
                    // message is read, and the method returns the last status.
                    failure.getMessage();
                }
                resultCode = status;
                return resultCode;
            }
            // Reached only when creating the noise or salt SecureRandom failed. The cause is
            // rethrown if there is one, otherwise the original throwable.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable unexpected) {
            // Throwables pass unchanged through rethrowUnchecked, so callers see the original
            // checked or unchecked type without a declared throws clause.
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Builds the biometric callback that is passed to the verification factory together with
     * authDelegate. Each callback looks up verifier again through access$7200 rather than keeping
     * a reference. Once takeTransactionContext has cleared it, failure, help and error events are
     * no longer forwarded.
     */
    private AuthSession.CallbackBase createBiometricCallback() {
        int unused = 2 % 2;
        AuthSession.CallbackBase callback = new AuthSession.CallbackBase() {
            // Counters and the masked alphabet, used only by decodeSeq and the callback methods of
            // this object.
            private static int counterA;
            private static int counterB = 1;
            private static int stateB;
            private static int stateA = 1;
            private static char[] keyChars = {};

            // Reads a slice of the unmasked alphabet described by layout = {start, length, offset,
            // rotation}. layout needs at least four entries, and start + length must fit the
            // alphabet. Where the mask bytes (mask encoded with a charset named by StringDecoder)
            // hold 1, a character becomes 2c + 1 minus the previous output; otherwise it becomes
            // 2c minus the previous output. Rotation, optional reversal and subtraction of
            // layout[2] from every character follow, in that order.
            private static void decodeSeq(int[] layout, String mask, boolean reverse, Object[] out) {
                Object source = mask;
                int unused = 2 % 2;
                if (mask != null) {
                    try {
                        source = mask.getBytes(StringDecoder.decode(""));
                    } catch (UnsupportedEncodingException e) {
                        // An UnsupportedEncodingException for an unknown charset name passes
                        // through rethrowUnchecked unchanged.
                        throw rethrowUnchecked(e);
                    }
                    int tick = counterB + 45;
                    counterA = tick % 128;
                    int parity = tick % 2;
                }
                byte[] bits = (byte[]) source;
                Cursor cursor = new Cursor();
                int start = layout[0];
                int length = layout[1];
                int offset = layout[2];
                int rotation = layout[3];
                char[] alphabet = keyChars;
                // The alphabet copy is XORed with a constant before slicing. The stored keyChars
                // stay masked.
                if (alphabet != null) {
                    int size = alphabet.length;
                    char[] plain = new char[size];
                    int k = 0;
                    while (k < size) {
                        int turn = counterB + 107;
                        counterA = turn % 128;
                        if (turn % 2 != 0) {
                            plain[k] = (char) (int) (alphabet[k] / -2566122210041933508L);
                        } else {
                            plain[k] = (char) (int) (alphabet[k] ^ 0xdc634d722435d13cL);
                            k++;
                        }
                    }
                    alphabet = plain;
                }
                char[] result = new char[length];
                System.arraycopy(alphabet, start, result, 0, length);
                // The mask needs at least length bytes. For characters 65 and 66 with mask bytes 1
                // and 0, the outputs are 131 - 0 = 131 and then 132 - 131 = 1.
                if (bits != null) {
                    char[] expanded = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        int turn = counterA + 51;
                        counterB = turn % 128;
                        int parity = turn % 2;
                        if (bits[cursor.index] == 1) {
                            expanded[cursor.index] = (char) (result[cursor.index] * 2 + 1 - previous);
                            int check = counterA + 121;
                            counterB = check % 128;
                            if (check % 2 == 0) {
                                int half = 4 / 2;
                            }
                        } else {
                            expanded[cursor.index] = (char) (result[cursor.index] * 2 - previous);
                        }
                        previous = expanded[cursor.index];
                        cursor.index++;
                    }
                    result = expanded;
                }
                // Same left rotation as decodeRotate: copy[rotation..] moves to the front and
                // copy[0..rotation) to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = result[length - cursor.index - 1];
                        cursor.index++;
                    }
                    result = reversed;
                }
                // layout[2] is subtracted only when it is positive. The subtraction is in char
                // arithmetic, so results wrap modulo 65536.
                if (offset > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        result[cursor.index] = (char) (result[cursor.index] - layout[2]);
                        cursor.index++;
                    }
                }
                out[0] = new String(result);
            }

            @Override
            public void onAuthenticationFailed() {
                int unused = 2 % 2;
                if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this) != null) {
                    int tick = stateA + 25;
                    stateB = tick % 128;
                    int parity = tick % 2;
                    if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener() != null) {
                        CvmPaymentHandler.access$6300();
                        CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener();
                        int[] tagLayout = {};
                        Object[] tagOut = new Object[1];
                        decodeSeq(tagLayout, StringDecoder.decode(""), false, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int[] textLayout = {};
                        Object[] textOut = new Object[1];
                        decodeSeq(textLayout, StringDecoder.decode(""), true, textOut);
                        SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                        CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener().onVerifyFailed();
                        return;
                    }
                }
                CvmPaymentHandler.access$6300();
                int finish = stateA + 83;
                stateB = finish % 128;
                int finishParity = finish % 2;
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpText) {
                int unused = 2 % 2;
                int tick = stateA + 33;
                stateB = tick % 128;
                if (tick % 2 != 0) {
                    CvmPaymentHandler.access$7200(CvmPaymentHandler.this);
                    throw null;
                }
                if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this) != null && CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener() != null) {
                    CvmPaymentHandler.access$6300();
                    CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener();
                } else {
                    CvmPaymentHandler.access$6300();
                }
                if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this) != null) {
                    int turn = stateB + 3;
                    stateA = turn % 128;
                    int turnParity = turn % 2;
                    if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener() != null) {
                        int step = stateB + 31;
                        stateA = step % 128;
                        int stepParity = step % 2;
                        String encodedText = StringDecoder.decode("");
                        String encodedTag = StringDecoder.decode("");
                        String tag;
                        Object text;
                        if (stepParity == 0) {
                            int[] tagLayout = {};
                            Object[] tagOut = new Object[1];
                            decodeSeq(tagLayout, encodedTag, false, tagOut);
                            tag = ((String) tagOut[0]).intern();
                            int[] textLayout = {};
                            Object[] textOut = new Object[1];
                            decodeSeq(textLayout, encodedText, false, textOut);
                            text = textOut[0];
                        } else {
                            int[] tagLayout = {};
                            Object[] tagOut = new Object[1];
                            decodeSeq(tagLayout, encodedTag, false, tagOut);
                            tag = ((String) tagOut[0]).intern();
                            int[] textLayout = {};
                            Object[] textOut = new Object[1];
                            decodeSeq(textLayout, encodedText, true, textOut);
                            text = textOut[0];
                        }
                        SecureLogManager.debug(tag, ((String) text).intern());
                        CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener().onVerifyHelp(helpCode, helpText);
                    }
                }
            }

            @Override
            public void onAuthenticationSucceeded(boolean authenticated, long authTime) {
                int unused = 2 % 2;
                int tick = stateB + 65;
                stateA = tick % 128;
                int parity = tick % 2;
                l1: {
                    if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this) != null) {
                        int turn = stateB + 119;
                        stateA = turn % 128;
                        if (turn % 2 == 0) {
                            CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener();
                            throw null;
                        }
                        if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener() != null) {
                            CvmPaymentHandler.access$6300();
                            CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener();
                            if (CvmPaymentHandler.this.method != null) {
                                CvmPaymentHandler.access$6300();
                                CHVerificationMethod current = CvmPaymentHandler.this.method;
                            }
                            break l1;
                        }
                    }
                    CvmPaymentHandler.access$6300();
                    if (CvmPaymentHandler.this.method != null) {
                        CvmPaymentHandler.access$6300();
                        CHVerificationMethod current = CvmPaymentHandler.this.method;
                        int turn = stateB + 63;
                        stateA = turn % 128;
                        int turnParity = turn % 2;
                    }
                }
                l2: {
                    if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this) != null) {
                        int turn = stateB + 31;
                        stateA = turn % 128;
                        if (turn % 2 == 0) {
                            CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener() != null) {
                            // Both arguments are forwarded unchanged; performVerification itself
                            // checks authTime against cvmTimeout.
                            CvmPaymentHandler.this.performVerification(authenticated, authTime);
                            break l2;
                        }
                    }
                    // With no listener to report to, authentication must have succeeded for
                    // verification to start.
                    if (authenticated) {
                        CvmPaymentHandler.this.performVerification(authenticated, authTime);
                    }
                }
                int finish = stateA + 63;
                stateB = finish % 128;
                if (finish % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errorText) {
                int unused = 2 % 2;
                if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this) != null && CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener() != null) {
                    CvmPaymentHandler.access$6300();
                    CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener();
                } else {
                    CvmPaymentHandler.access$6300();
                }
                if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this) != null) {
                    int tick = stateB + 15;
                    stateA = tick % 128;
                    int parity = tick % 2;
                    if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener() != null) {
                        ThrowableWrapper wrapper = new ThrowableWrapper<>(new Integer(errorCode), errorText.toString());
                        int[] tagLayout = {};
                        Object[] tagOut = new Object[1];
                        decodeSeq(tagLayout, StringDecoder.decode(""), false, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int[] textLayout = {};
                        Object[] textOut = new Object[1];
                        decodeSeq(textLayout, StringDecoder.decode(""), false, textOut);
                        SecureLogManager.warn(tag, ((String) textOut[0]).intern());
                        CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener().onVerifyError(wrapper);
                    }
                }
                int finish = stateB + 3;
                stateA = finish % 128;
                int finishParity = finish % 2;
            }
        };
        int tick = stateCounter + 17;
        stateIndex = tick % 128;
        int parity = tick % 2;
        return callback;
    }

    /**
     * Marks the handler as waiting for a tap and starts the base timer with the remaining CVM
     * time, then posts the listener notification. The timer is therefore already running when
     * onReadyToTap is delivered. requestAuthentication undoes both through stopTimer and
     * clearPendingTap.
     */
    private void startContactless(long delay) {
        int unused = 2 % 2;
        awaitingTap = true;
        startTimer(this, delay);
        AppContextHolder.getInstance().post(new Runnable() {
            private static int counterA;
            private static int counterB = 1;
            // Masks combined with a shared constant into the per-character XOR of decodeChars.
            private static char mixChar = '\udcac';
            private static int stateB;
            private static int mixInt = 1099816108;
            private static int stateA = 1;
            private static long mixLong = -3590440781565002945L;

            // Generates a keystream from a four-word state (copied from seed) and a carry array
            // (copied from key), and XORs it with fixed masks into text. Before the loop, state[0]
            // is XORed with mask and carry[2] is raised by increment, so both arrays need at least
            // four entries. For each index i, the new word is (state[i % 4] * 32718 + carry[(i +
            // 2) % 4]) % 65535. Carry slot (i + 3) % 4 takes the quotient for the word in that
            // slot. The new word replaces state[(i + 3) % 4] and is XORed into character i.
            private static void decodeChars(String seed, String key, char mask, int increment, String text, Object[] out) {
                int unused = 2 % 2;
                int tick = counterA + 115;
                int tickState = tick % 128;
                counterB = tickState;
                int parity = tick % 2;
                Object textSource;
                if (text != null) {
                    tickState += 3;
                    counterA = tickState % 128;
                    int tickParity = tickState % 2;
                    textSource = text.toCharArray();
                } else {
                    textSource = text;
                }
                char[] textChars = (char[]) textSource;
                Object keySource;
                if (key != null) {
                    int turn = counterB + 107;
                    counterA = turn % 128;
                    if (turn % 2 != 0) {
                        key.toCharArray();
                        throw null;
                    }
                    keySource = key.toCharArray();
                } else {
                    keySource = key;
                }
                char[] keyArray = (char[]) keySource;
                char[] seedArray = (char[]) (seed != null ? seed.toCharArray() : seed);
                Pair2 pair = new Pair2();
                int seedLength = seedArray.length;
                char[] state = new char[seedLength];
                int carryLength = keyArray.length;
                char[] carry = new char[carryLength];
                System.arraycopy(seedArray, 0, state, 0, seedLength);
                System.arraycopy(keyArray, 0, carry, 0, carryLength);
                state[0] ^= mask;
                carry[2] += (char) increment;
                int textLength = textChars.length;
                char[] result = new char[textLength];
                pair.index = 0;
                while (pair.index < textLength) {
                    int carryIndex = (pair.index + 2) % 4;
                    int targetIndex = (pair.index + 3) % 4;
                    // Example: with state[0] = 2 and carry[2] = 5 at i = 0, the new word is (65436
                    // + 5) % 65535 = 65441.
                    pair.flag = (char) ((state[pair.index % 4] * 32718 + carry[carryIndex]) % 65535);
                    carry[targetIndex] = (char) ((state[targetIndex] * 32718 + carry[carryIndex]) / 65535);
                    state[targetIndex] = pair.flag;
                    int position = pair.index;
                    char encoded = textChars[pair.index];
                    result[position] = (char) (int) (state[targetIndex] ^ encoded ^ (mixLong ^ 0x65aadbfa418ddcacL)
                            ^ (int) (mixInt ^ 0x65aadbfa418ddcacL) ^ (char) (int) (mixChar ^ 0x65aadbfa418ddcacL));
                    pair.index++;
                }
                out[0] = new String(result);
            }

            @Override
            public void run() {
                int unused = 2 % 2;
                int tick = stateB + 17;
                stateA = tick % 128;
                int parity = tick % 2;
                try {
                    CvmPaymentHandler.access$6300();
                    ContactlessPaymentServiceListener paymentServiceListener = (ContactlessPaymentServiceListener) CvmPaymentHandler.this.getPaymentServiceListener();
                    char tagMask = (char) (-16761532 - Color.rgb(0, 0, 0));
                    int tagIncrement = View.getDefaultSize(0, 0);
                    Object[] tagOut = new Object[1];
                    decodeChars("", "", tagMask, tagIncrement,
                            "", tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    char textMask = (char) (ExpandableListView.getPackedPositionGroup(0L) + 17946);
                    int textIncrement = 1795461460 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] textOut = new Object[1];
                    decodeChars("", "", textMask, textIncrement,
                            "", textOut);
                    SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                    if (paymentServiceListener != null) {
                        paymentServiceListener.onReadyToTap(CvmPaymentHandler.this);
                    } else {
                        CvmPaymentHandler.access$6300();
                    }
                } catch (Throwable failure) {
                    CvmPaymentHandler.access$6300();
                    failure.getMessage();
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char tagMask = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 15683);
                    String filler = StringDecoder.decode("");
                    int tagIncrement = TextUtils.indexOf(filler, '0', 0) + 1;
                    Object[] tagOut = new Object[1];
                    decodeChars(StringDecoder.decode(""), StringDecoder.decode(""), tagMask, tagIncrement, StringDecoder.decode(""), tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    char textMask = (char) (60902 - TextUtils.lastIndexOf(filler, '0', 0));
                    int textIncrement = -1 - TextUtils.indexOf(filler, '0', 0, 0);
                    Object[] textOut = new Object[1];
                    decodeChars(StringDecoder.decode(""), StringDecoder.decode(""), textMask, textIncrement, StringDecoder.decode(""), textOut);
                    SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                }
                int finish = stateB + 97;
                stateA = finish % 128;
                if (finish % 2 == 0) {
                    int crash = 75 / 0;
                }
            }
        });
        int tick = stateIndex + 49;
        stateCounter = tick % 128;
        int parity = tick % 2;
    }

    /**
     * Posts the error to the QR payment listener. A null listener gets no report, and any
     * throwable from the cast or from onError is caught and logged.
     */
    private void notifyError(SDKError<PaymentServiceErrorCode> error) {
        int unused = 2 % 2;
        AppContextHolder.getInstance().post(new Runnable() {
            private static int counterA;
            private static int counterB = 1;
            private static long mixLong = -1902753620912436515L;
            private static int stateB;
            private static int stateA = 1;

            // Same scheme as decodeXorPrefix, with mixLong as the key. Bits.permute runs first.
            // Each character from index 4 on is then XORed with key character index % 4 and with
            // (index - 4) times the key, and the first four characters are dropped.
            private static void decodeText(String text, int seed, Object[] out) {
                Object source = text;
                int unused = 2 % 2;
                if (text != null) {
                    int tick = counterB + 107;
                    counterA = tick % 128;
                    int parity = tick % 2;
                    source = text.toCharArray();
                }
                char[] chars = (char[]) source;
                Bits bits = new Bits();
                char[] result = Bits.permute(mixLong ^ 0xed025ea1d8387e4fL, chars, seed);
                bits.high = 4;
                while (bits.high < result.length) {
                    int turn = counterA + 113;
                    counterB = turn % 128;
                    int turnParity = turn % 2;
                    bits.low = bits.high - 4;
                    result[bits.high] = (char) (int) (result[bits.high] ^ result[bits.high % 4] ^ bits.low * (mixLong ^ 0xed025ea1d8387e4fL));
                    bits.high++;
                }
                out[0] = new String(result, 4, result.length - 4);
            }

            @Override
            public void run() {
                String encodedTag = StringDecoder.decode("");
                int unused = 2 % 2;
                int tick = stateB + 73;
                stateA = tick % 128;
                int parity = tick % 2;
                Throwable failure;
                l1: {
                    QRCodePaymentServiceListener paymentServiceListener;
                    try {
                        paymentServiceListener = (QRCodePaymentServiceListener) CvmPaymentHandler.this.getPaymentServiceListener();
                        int tagSeed = ViewConfiguration.getLongPressTimeout() >> 16;
                        Object[] tagOut = new Object[1];
                        decodeText(encodedTag, tagSeed, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // getScrollFriction() is positive, so this seed is 0.
                        int textSeed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
                        Object[] textOut = new Object[1];
                        decodeText("",
                                textSeed, textOut);
                        SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                        if (paymentServiceListener == null) {
                            CvmPaymentHandler.access$6300();
                            return;
                        }
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break l1;
                    }
                    int turn = stateA + 49;
                    stateB = turn % 128;
                    int turnParity = turn % 2;
                    try {
                        if (turnParity != 0) {
                            paymentServiceListener.onError(error);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        paymentServiceListener.onError(error);
                        return;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Failure path: logs with the same encoded tag, and error is not delivered.
                CvmPaymentHandler.access$6300();
                failure.getMessage();
                int tagSeed = View.MeasureSpec.getSize(0);
                Object[] tagOut = new Object[1];
                decodeText(encodedTag, tagSeed, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int textSeed = -1 - TextUtils.lastIndexOf(StringDecoder.decode(""), '0');
                Object[] textOut = new Object[1];
                decodeText(StringDecoder.decode(""), textSeed, textOut);
                SecureLogManager.debug(tag, ((String) textOut[0]).intern());
            }
        });
        int tick = stateIndex + 73;
        stateCounter = tick % 128;
        int parity = tick % 2;
    }

    /**
     * Posts onDataReadyForPayment to the remote payment listener with this handler and the context
     * that proceedWithPayment completed. Failures are logged and not rethrown.
     */
    private void dispatchTransaction(TransactionContext context) {
        int unused = 2 % 2;
        AppContextHolder.getInstance().post(new Runnable() {
            private static int counterA;
            private static int counterB = 1;
            private static int stateB;
            private static int stateA = 1;
            // Round keys for decodeBlocks, stored XORed with a constant.
            private static int[] keyWords = {};

            // Decrypts pairs of ints with a 16-round Feistel network. keyWords must supply at
            // least 18 round keys after unmasking. Each round XORs the left half with a key,
            // passes it through SBox.feistel into the right half, and swaps the halves; the last
            // two keys are XORed in after an undo swap. blocks must have even length. The result
            // is cut to the first length of the 2 * blocks.length characters produced.
            private static void decodeBlocks(int[] blocks, int length, Object[] out) {
                int unused = 2 % 2;
                SBox box = new SBox();
                char[] halves = new char[4];
                // The output buffer holds two chars per int, and only the first length of them are
                // kept.
                char[] result = new char[blocks.length * 2];
                int[] keys = keyWords;
                if (keys != null) {
                    int tick = counterB + 109;
                    counterA = tick % 128;
                    int size;
                    int[] plain;
                    if (tick % 2 != 0) {
                        size = keys.length;
                        plain = new int[size];
                    } else {
                        size = keys.length;
                        plain = new int[size];
                    }
                    int k = 0;
                    while (k < size) {
                        int turn = counterB + 33;
                        counterA = turn % 128;
                        if (turn % 2 != 0) {
                            plain[k] = (int) (keys[k] ^ 0xf370ee40a1065688L);
                            continue;
                        }
                        plain[k] = (int) (keys[k] ^ 0xf370ee40a1065688L);
                        k++;
                    }
                    keys = plain;
                }
                // keyCount comes from the first unmasked copy, and schedule is filled from a
                // second unmasked copy of the same table.
                int keyCount = keys.length;
                int[] schedule = new int[keyCount];
                int[] source = keyWords;
                if (source != null) {
                    int size = source.length;
                    int[] plain = new int[size];
                    for (int k = 0; k < size; k++) {
                        plain[k] = (int) (source[k] ^ 0xf370ee40a1065688L);
                    }
                    source = plain;
                }
                System.arraycopy(source, 0, schedule, 0, keyCount);
                box.index = 0;
                while (box.index < blocks.length) {
                    // Each int is split into two 16-bit chars and rebuilt. box.index steps by 2,
                    // so the pair starting at index i writes result[2i .. 2i + 3].
                    halves[0] = (char) (blocks[box.index] >> 16);
                    halves[1] = (char) blocks[box.index];
                    halves[2] = (char) (blocks[box.index + 1] >> 16);
                    halves[3] = (char) blocks[box.index + 1];
                    box.left = (halves[0] << 16) + halves[1];
                    box.right = (halves[2] << 16) + halves[3];
                    // SBox.reverse is called on the schedule before the rounds and again after
                    // them, so each block applies it symmetrically around the rounds.
                    SBox.reverse(schedule);
                    for (int round = 0; round < 16; round++) {
                        box.left ^= schedule[round];
                        box.right = SBox.feistel(box.left) ^ box.right;
                        int swap = box.left;
                        box.left = box.right;
                        box.right = swap;
                    }
                    int swap = box.left;
                    box.left = box.right;
                    box.right = swap;
                    // After the undo swap, schedule[16] goes into the right half and schedule[17]
                    // into the left.
                    box.right ^= schedule[16];
                    box.left ^= schedule[17];
                    int finalLeft = box.left;
                    int finalRight = box.right;
                    halves[0] = (char) (box.left >>> 16);
                    halves[1] = (char) box.left;
                    halves[2] = (char) (box.right >>> 16);
                    halves[3] = (char) box.right;
                    SBox.reverse(schedule);
                    result[box.index * 2] = halves[0];
                    result[box.index * 2 + 1] = halves[1];
                    result[box.index * 2 + 2] = halves[2];
                    result[box.index * 2 + 3] = halves[3];
                    box.index += 2;
                }
                out[0] = new String(result, 0, length);
            }

            @Override
            public void run() {
                int unused = 2 % 2;
                int tick = stateB + 51;
                stateA = tick % 128;
                int parity = tick % 2;
                String filler = StringDecoder.decode("");
                l1: {
                    try {
                        RemotePaymentServiceListener paymentServiceListener;
                        if (parity == 0) {
                            paymentServiceListener = (RemotePaymentServiceListener) CvmPaymentHandler.this.getPaymentServiceListener();
                            int[] tagBlocks = {-113466863, 266978654};
                            int tagLength = 4 % TextUtils.getCapsMode(filler, 1, 1);
                            Object[] tagOut = new Object[1];
                            decodeBlocks(tagBlocks, tagLength, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            int[] textBlocks = {};
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int textLength = (degrees > 1.0 ? 1
                                    : degrees == 1.0 ? 0 : -1) * 4;
                            Object[] textOut = new Object[1];
                            decodeBlocks(textBlocks, textLength, textOut);
                            SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                            if (paymentServiceListener != null) {
                                paymentServiceListener.onDataReadyForPayment(CvmPaymentHandler.this, context);
                                break l1;
                            }
                        } else {
                            paymentServiceListener = (RemotePaymentServiceListener) CvmPaymentHandler.this.getPaymentServiceListener();
                            int[] tagBlocks = {-113466863, 266978654};
                            int tagLength = 4 - TextUtils.getCapsMode(filler, 0, 0);
                            Object[] tagOut = new Object[1];
                            decodeBlocks(tagBlocks, tagLength, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            int[] textBlocks = {};
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            // convertQuartSecToDecDegrees(0) is 0.0, so this length is 15.
                            int textLength = 15 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            Object[] textOut = new Object[1];
                            decodeBlocks(textBlocks, textLength, textOut);
                            SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                            if (paymentServiceListener != null) {
                                paymentServiceListener.onDataReadyForPayment(CvmPaymentHandler.this, context);
                                break l1;
                            }
                        }
                        CvmPaymentHandler.access$6300();
                    } catch (Throwable failure) {
                        CvmPaymentHandler.access$6300();
                        failure.getMessage();
                        int[] tagBlocks = {-113466863, 266978654};
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int tagLength = 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        Object[] tagOut = new Object[1];
                        decodeBlocks(tagBlocks, tagLength, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int[] textBlocks = {};
                        int textLength = AndroidCharacter.getMirror('0') - 32;
                        Object[] textOut = new Object[1];
                        decodeBlocks(textBlocks, textLength, textOut);
                        SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                        return;
                    }
                    int turn = stateA + 3;
                    stateB = turn % 128;
                    int turnParity = turn % 2;
                    return;
                }
                int finish = stateB + 93;
                stateA = finish % 128;
                int finishParity = finish % 2;
            }
        });
        int tick = stateCounter + 71;
        stateIndex = tick % 128;
        int parity = tick % 2;
    }

    /**
     * Reports error to the remote payment listener. A missing listener or a failure is logged
     * instead.
     */
    private void notifyRemoteError(SDKError<PaymentServiceErrorCode> error) {
        int unused = 2 % 2;
        AppContextHolder.getInstance().post(new Runnable() {
            private static int counterA;
            private static int counterB = 1;
            // 16-bit round keys for decodePairs, each used as (char)(mask ^ shared constant).
            private static char shiftMask = '\uc3b6';
            private static int stateA = 1;
            private static char leftMask = '\u562a';
            private static char rightMask = '\ud90f';
            private static char mixMask = '\u5552';
            private static int stateB;

            // Works on the text two characters at a time. Sixteen rounds each subtract a keyed mix
            // of one half from the other. The text length must be even, because each pass reads
            // index + 1, and the result keeps the first length characters.
            private static void decodePairs(String text, int length, Object[] out) {
                int unused = 2 % 2;
                int tick = counterA + 67;
                counterB = tick % 128;
                if (tick % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                BlockCursor cursor = new BlockCursor();
                // result has the same length as the text and is written two characters at a time.
                char[] result = new char[chars.length];
                cursor.index = 0;
                char[] pair = new char[2];
                while (cursor.index < chars.length) {
                    int turn = counterA + 23;
                    counterB = turn % 128;
                    int parity = turn % 2;
                    // sum starts at 58224 and drops by 40503 each round, 648048 in total over the
                    // 16 rounds. The int value goes negative, but only the 16 bits kept by the
                    // char casts affect the result.
                    int sum = 58224;
                    if (parity == 0) {
                        pair[1] = chars[cursor.index];
                        pair[1] = chars[cursor.index];
                    } else {
                        pair[0] = chars[cursor.index];
                        pair[1] = chars[cursor.index + 1];
                    }
                    for (int round = 0; round < 16; round++) {
                        char second = pair[1];
                        char first = pair[0];
                        // + binds tighter than ^, so the term is (first + sum) ^ ((first << 4) +
                        // k1) ^ ((first >>> 5) + k2), and it is subtracted from the second half.
                        char updated = (char) (second - (first + sum ^ (first << 4) + (char) (int) (leftMask ^ 0xbb8c6dbe1fb6b16aL)
                                ^ (first >>> 5) + (char) (int) (shiftMask ^ 0xbb8c6dbe1fb6b16aL)));
                        pair[1] = updated;
                        int mixed = updated + sum ^ (updated << 4) + (char) (int) (mixMask ^ 0xbb8c6dbe1fb6b16aL);
                        pair[0] = (char) (first - ((updated >>> 5) + (char) (int) (rightMask ^ 0xbb8c6dbe1fb6b16aL) ^ mixed));
                        sum -= 40503;
                    }
                    result[cursor.index] = pair[0];
                    result[cursor.index + 1] = pair[1];
                    cursor.index += 2;
                }
                out[0] = new String(result, 0, length);
            }

            @Override
            public void run() {
                String filler = StringDecoder.decode("");
                String encodedTag = StringDecoder.decode("");
                int unused = 2 % 2;
                l1: {
                    Throwable failure;
                    l2: {
                        RemotePaymentServiceListener paymentServiceListener;
                        try {
                            paymentServiceListener = (RemotePaymentServiceListener) CvmPaymentHandler.this.getPaymentServiceListener();
                            int tagLength = MotionEvent.axisFromString(filler) + 5;
                            Object[] tagOut = new Object[1];
                            decodePairs(encodedTag, tagLength, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            // combineMeasuredStates(0, 0) is 0, so the text length is 15.
                            int textLength = View.combineMeasuredStates(0, 0) + 15;
                            Object[] textOut = new Object[1];
                            decodePairs("",
                                    textLength, textOut);
                            SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                            if (paymentServiceListener == null) {
                                CvmPaymentHandler.access$6300();
                                break l1;
                            }
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break l2;
                        }
                        int turn = stateA + 15;
                        stateB = turn % 128;
                        int turnParity = turn % 2;
                        try {
                            paymentServiceListener.onError(error);
                            break l1;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    CvmPaymentHandler.access$6300();
                    failure.getMessage();
                    int tagLength = 3 - MotionEvent.axisFromString(filler);
                    Object[] tagOut = new Object[1];
                    decodePairs(encodedTag, tagLength, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    // KeyEvent.getDeadChar(0, 0) is 0, so the text length here is 16.
                    int textLength = 16 - KeyEvent.getDeadChar(0, 0);
                    Object[] textOut = new Object[1];
                    decodePairs(StringDecoder.decode(""), textLength, textOut);
                    SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                    return;
                }
                int finish = stateA + 41;
                stateB = finish % 128;
                int finishParity = finish % 2;
            }
        });
        int tick = stateIndex + 63;
        stateCounter = tick % 128;
        if (tick % 2 == 0) {
            int crash = 32 / 0;
        }
    }

    /**
     * Returns the current verifier. It is null before createVerifier runs and again after
     * takeTransactionContext.
     */
    static BaseCvmVerifier access$7200(CvmPaymentHandler handler) {
        int unused = 2 % 2;
        int counter = stateIndex;
        int tick = counter + 41;
        stateCounter = tick % 128;
        int parity = tick % 2;
        BaseCvmVerifier current = handler.verifier;
        int tock = counter + 27;
        stateCounter = tock % 128;
        int tockParity = tock % 2;
        return current;
    }

    /**
     * Continues a verified payment according to its type. Contactless starts the tap wait with the
     * remaining CVM time. QR and DSRP convert the stored input and check the mapper's current
     * status, proceeding on -91; they store the parsed output and mark the session data ready.
     * They then post onDataReadyForPayment with the context returned by
     * TransactionContextStore.complete(100). Error paths post an error and complete the store with
     * 99, or 62 on one parity. QR input and status failures and DSRP status and conversion
     * failures return early; every other path ends by calling onVerifySuccess on a non-null
     * listener.
     */
    final void proceedWithPayment(PaymentType type, long remaining, DeviceCVMVerifyListener listener) {
        try {
            String reflectClassName = StringDecoder.decode("");
            int unused = 2 % 2;
            int entry = stateCounter + 15;
            stateIndex = entry % 128;
            if (entry % 2 != 0) {
                PaymentType contactless = PaymentType.CONTACTLESS;
                ((Object) null).hashCode();
                throw null;
            }
            PaymentType contactless = PaymentType.CONTACTLESS;
            String filler = StringDecoder.decode("");
            // The remaining time from performVerification is passed unchanged to the contactless
            // timer.
            if (type == contactless) {
                int tick = stateIndex + 23;
                stateCounter = tick % 128;
                int parity = tick % 2;
                startContactless(remaining);
            } else if (type == PaymentType.QR) {
                byte[] payload;
                l1: {
                    InternalComponentException failure;
                    l2: {
                        int status;
                        try {
                            // toBytes must succeed and the status must be accepted before the QR
                            // input is cleared below. On these failures, the input stays in
                            // TransactionManager.
                            payload = QrPayloadParser.toBytes(TransactionManager.INSTANCE.getQrInput());
                            status = StatusCodeMapper.getInstance().currentStatus();
                            if (status == -91) {
                                break l1;
                            }
                        } catch (InternalComponentException e) {
                            failure = e;
                            break l2;
                        }
                        int tick = stateCounter + 87;
                        stateIndex = tick % 128;
                        int parity = tick % 2;
                        try {
                            if (false) {
                                throw (InternalComponentException) null;
                            }
                            if (parity != 0) {
                                notifyError(ErrorFactory.fromStatus(status));
                                TransactionContextStore.INSTANCE.complete(62);
                                return;
                            }
                            notifyError(ErrorFactory.fromStatus(status));
                            TransactionContextStore.INSTANCE.complete(99);
                            return;
                        } catch (InternalComponentException e) {
                            failure = e;
                        }
                    }
                    // The error text is the exception message, then a decoded separator, then the
                    // exception's error code. It is reported as QR_CODE_INPUT_INVALID.
                    StringBuilder builder = new StringBuilder().append(failure.getMessage());
                    int shift;
                    int probeValue;
                    try {
                        long clockValue = (Long) Class.forName(reflectClassName).getMethod("", null).invoke(null, null);
                        shift = 139 - (clockValue < 0L ? -1 : clockValue == 0L ? 0 : 1);
                        probeValue = (Integer) Class.forName(reflectClassName).getMethod("", null).invoke(null, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int length = 3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] separatorOut = new Object[1];
                    decodeXorLong(shift, (char) (51208 - (probeValue >> 22)), length, separatorOut);
                    String message = builder.append(((String) separatorOut[0]).intern()).append(failure.getmErrorCode()).toString();
                    notifyError(ErrorFactory.create(PaymentServiceErrorCode.QR_CODE_INPUT_INVALID, message));
                    TransactionContextStore.INSTANCE.complete(99);
                    return;
                }
                // The input is cleared once its bytes are taken, before parsing.
                TransactionManager.INSTANCE.clearQrInput();
                QRCodeData data = QrPayloadParser.parse(payload);
                // An unparsable payload reports QR_CODE_OUTPUT_INVALID and completes the store
                // with 99. This path does not return, so the listener check at the end still runs.
                if (data == null) {
                    int tick = stateIndex + 23;
                    stateCounter = tick % 128;
                    int parity = tick % 2;
                    PaymentServiceErrorCode code = PaymentServiceErrorCode.QR_CODE_OUTPUT_INVALID;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int shift = 264 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    // Color.green(0) and Color.alpha(0) are 0, so the message is 25 characters
                    // rotated by 15.
                    int length = Color.green(0) + 25;
                    int rotation = 15 - Color.alpha(0);
                    Object[] messageOut = new Object[1];
                    decodeRotate(shift, true, length, rotation, StringDecoder.decode(""), messageOut);
                    notifyError(ErrorFactory.create(code, ((String) messageOut[0]).intern()));
                    TransactionContextStore.INSTANCE.complete(99);
                    int tock = stateIndex + 113;
                    stateCounter = tock % 128;
                    int tockParity = tock % 2;
                } else {
                    // The data is stored and the session's data-ready flag set before the context
                    // is completed. takeTransactionContext therefore sees a ready session and
                    // honours clearChallenge.
                    setQrCodeData(data);
                    if (SdkSession.CURRENT.get() != null) {
                        SdkSession.CURRENT.get().setDataReady(true);
                    }
                    dispatchQrTransaction(TransactionContextStore.INSTANCE.complete(100));
                }
            } else if (type == PaymentType.DSRP) {
                byte[] payload;
                l3: {
                    try {
                        // The DSRP input is cleared right after processing, before the status
                        // check, so a rejected status also discards it. Only an exception from
                        // process leaves it in place.
                        payload = CryptogramProcessor.process(TransactionManager.INSTANCE.getRemoteInput());
                        TransactionManager.INSTANCE.clearRemoteInput();
                        int status = StatusCodeMapper.getInstance().currentStatus();
                        if (status == -91) {
                            break l3;
                        }
                        // A non-accepted status reports the mapped error and completes with 99. It
                        // then leaves through the return after the counter step.
                        notifyRemoteError(ErrorFactory.fromStatus(status));
                        TransactionContextStore.INSTANCE.complete(99);
                    } catch (InternalComponentException e) {
                        PaymentServiceErrorCode code = PaymentServiceErrorCode.REMOTE_PAYMENT_OUTPUT_INVALID;
                        int shift = 270 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        // Drawable.resolveOpacity(0, 0) is 0, so the message length is 32.
                        int length = 32 - Drawable.resolveOpacity(0, 0);
                        int rotation = KeyEvent.keyCodeFromString(filler) + 18;
                        Object[] messageOut = new Object[1];
                        decodeRotate(shift, true, length, rotation, StringDecoder.decode(""), messageOut);
                        notifyRemoteError(ErrorFactory.create(code, ((String) messageOut[0]).intern()));
                        TransactionContextStore.INSTANCE.complete(99);
                        return;
                    }
                    int tick = stateCounter + 95;
                    stateIndex = tick % 128;
                    if (tick % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return;
                }
                int tick = stateIndex + 71;
                stateCounter = tick % 128;
                int parity = tick % 2;
                // Parsed remote output. A null result reports REMOTE_PAYMENT_OUTPUT_INVALID and
                // continues to the listener check at the end.
                RemotePaymentOutputData data = CryptogramProcessor.parseOutput(payload);
                if (data == null) {
                    PaymentServiceErrorCode code = PaymentServiceErrorCode.REMOTE_PAYMENT_OUTPUT_INVALID;
                    int shift = 270 - (ViewConfiguration.getTapTimeout() >> 16);
                    int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 32;
                    int rotation = KeyEvent.keyCodeFromString(filler) + 18;
                    Object[] messageOut = new Object[1];
                    decodeRotate(shift, true, length, rotation, StringDecoder.decode(""), messageOut);
                    notifyRemoteError(ErrorFactory.create(code, ((String) messageOut[0]).intern()));
                    TransactionContextStore.INSTANCE.complete(99);
                } else {
                    setRemoteOutputData(data);
                    if (SdkSession.CURRENT.get() != null) {
                        SdkSession.CURRENT.get().setDataReady(true);
                    }
                    dispatchTransaction(TransactionContextStore.INSTANCE.complete(100));
                }
            }
            if (listener != null) {
                // resolveSizeAndState and combineMeasuredStates give 0 for zero arguments, so the
                // tag shift is 250 and its rotation 2. makeMeasureSpec(0, 0) is 0, so the text
                // rotation is 12.
                int tagShift = View.resolveSizeAndState(0, 0, 0) + 250;
                int tagLength = 4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int tagRotation = View.combineMeasuredStates(0, 0) + 2;
                Object[] tagOut = new Object[1];
                decodeRotate(tagShift, false, tagLength, tagRotation, StringDecoder.decode(""), tagOut);
                String tag = ((String) tagOut[0]).intern();
                int textShift = TextUtils.indexOf(filler, filler, 0, 0) + 247;
                int textLength = (KeyEvent.getMaxKeyCode() >> 16) + 14;
                int textRotation = View.MeasureSpec.makeMeasureSpec(0, 0) + 12;
                Object[] textOut = new Object[1];
                decodeRotate(textShift, true, textLength, textRotation, StringDecoder.decode(""), textOut);
                SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                listener.onVerifySuccess();
            }
        } catch (Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Forwards all four arguments unchanged to proceedWithPayment.
     */
    static void access$7800(CvmPaymentHandler handler, PaymentType type, long remaining, DeviceCVMVerifyListener listener) {
        int unused = 2 % 2;
        int tick = stateCounter + 37;
        stateIndex = tick % 128;
        int parity = tick % 2;
        handler.proceedWithPayment(type, remaining, listener);
        int tock = stateCounter + 39;
        stateIndex = tock % 128;
        if (tock % 2 != 0) {
            throw null;
        }
    }

    /**
     * Posts onDataReadyForPayment to the QR payment listener with this handler and context. A null
     * listener or a failure is logged instead.
     */
    private void dispatchQrTransaction(TransactionContext context) {
        int unused = 2 % 2;
        AppContextHolder.getInstance().post(new Runnable() {
            private static int counterA;
            private static int counterB = 1;
            private static int stateB;
            private static int stateA = 1;
            private static short[] shortTable;
            // Keys for decodeStream, each used as (int)(key ^ shared constant).
            private static int lengthKey = -331912232;
            private static int charKey = -1156850601;
            private static int offsetKey = -314787898;
            private static byte[] byteTable = {};

            // Builds a string as a running sum. The length is the unmasked lengthKey plus
            // lengthSeed; if that equals -1, the real length is read from the table at offset plus
            // the unmasked offsetKey. The first character is the unmasked charKey plus charSeed.
            // Each later character adds ((table entry + shift) ^ mask) to the previous one,
            // reading the table backwards from offset + length - 2 + offsetKey, one entry further
            // when the length came from the table. A length of 0 or less yields an empty string.
            private static void decodeStream(int lengthSeed, int charSeed, short shift, byte mask, int offset, Object[] out) {
                int unused = 2 % 2;
                Token token = new Token();
                StringBuilder builder = new StringBuilder();
                int length = (int) (lengthKey ^ 0x5f32a913ec376bacL) + lengthSeed;
                int fromTable;
                if (length == -1) {
                    int tick = counterA + 83;
                    counterB = tick % 128;
                    int parity = tick % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int tick = counterA + 1;
                        counterB = tick % 128;
                        int size;
                        byte[] plain;
                        int start;
                        if (tick % 2 == 0) {
                            size = bytes.length;
                            plain = new byte[size];
                            start = 1;
                        } else {
                            size = bytes.length;
                            plain = new byte[size];
                            start = 0;
                        }
                        for (; start < size; start++) {
                            plain[start] = (byte) (int) (bytes[start] ^ 0x5f32a913ec376bacL);
                        }
                        bytes = plain;
                    }
                    // The byte table is used when it exists; shortTable is read only when
                    // byteTable is null.
                    if (bytes != null) {
                        int tick = counterA + 87;
                        counterB = tick % 128;
                        int parity = tick % 2;
                        length = (byte) ((byte) (int) (byteTable[offset + (int) (offsetKey ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                                + (int) (lengthKey ^ 0x5f32a913ec376bacL));
                    } else {
                        length = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                                + (int) (lengthKey ^ 0x5f32a913ec376bacL));
                    }
                }
                if (length > 0) {
                    int base = counterB;
                    int tick = base + 51;
                    counterA = tick % 128;
                    int parity = tick % 2;
                    int position = offset + length - 2 + (int) (offsetKey ^ 0x5f32a913ec376bacL);
                    int extra;
                    if (fromTable != 0) {
                        base += 29;
                        counterA = base % 128;
                        int baseParity = base % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    token.closeCount = position + extra;
                    token.closeChar = (char) ((int) (charKey ^ 0x5f32a913ec376bacL) + charSeed);
                    builder.append(token.closeChar);
                    token.openChar = token.closeChar;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] plain = new byte[size];
                        for (int k = 0; k < size; k++) {
                            plain[k] = (byte) (int) (bytes[k] ^ 0x5f32a913ec376bacL);
                        }
                        bytes = plain;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int turn = counterA + 9;
                        counterB = turn % 128;
                        if (turn % 2 == 0) {
                            int quotient = 4 / 5;
                        }
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    token.depth = 1;
                    while (token.depth < length) {
                        if (useBytes != 0) {
                            int turn = counterA + 19;
                            counterB = turn % 128;
                            int turnParity = turn % 2;
                            // The post-decrement walks the table toward lower indexes, one entry
                            // per character.
                            byte raw = (byte) (int) (byteTable[token.closeCount--] ^ 0x5f32a913ec376bacL);
                            // (byte)(raw + shift) keeps the sum in signed 8 bits before the mask
                            // is applied, and the char cast makes the running sum wrap modulo
                            // 65536.
                            token.closeChar = (char) (token.openChar + ((byte) (raw + shift) ^ mask));
                        } else {
                            short raw = (short) (int) (shortTable[token.closeCount--] ^ 0x5f32a913ec376bacL);
                            token.closeChar = (char) (token.openChar + ((short) (raw + shift) ^ mask));
                        }
                        builder.append(token.closeChar);
                        token.openChar = token.closeChar;
                        token.depth++;
                    }
                }
                out[0] = builder.toString();
            }

            @Override
            public void run() {
                try {
                    String filler = StringDecoder.decode("");
                    int unused = 2 % 2;
                    int tick = stateA + 27;
                    stateB = tick % 128;
                    int parity = tick % 2;
                    try {
                        QRCodePaymentServiceListener paymentServiceListener = (QRCodePaymentServiceListener) CvmPaymentHandler.this.getPaymentServiceListener();
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        // getPackedPositionForChild(0, 0) sets the top bit, so the packed value is
                        // negative and this seed is -112. The catch branch computes the same value
                        // from getMirror('0').
                        int tagLengthSeed = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 111;
                        int tagCharSeed = -1463596975 - View.resolveSize(0, 0);
                        short tagShift = (short) (TextUtils.indexOf(filler, filler, 0) - 3);
                        byte tagMask = (byte) (-17 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // uptimeMillis is positive on a running device, so the tag offset is
                        // -17554538.
                        int tagOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 17554539;
                        Object[] tagOut = new Object[1];
                        decodeStream(tagLengthSeed, tagCharSeed, tagShift, tagMask, tagOffset, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        float maxVolume = AudioTrack.getMaxVolume();
                        // getMaxVolume() is positive, so textLengthSeed is -103.
                        int textLengthSeed = -102 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int textCharSeed = ExpandableListView.getPackedPositionGroup(0L) - 1463596983;
                        short textShift = (short) (58 - MotionEvent.axisFromString(filler));
                        byte textMask = (byte) (79 - TextUtils.lastIndexOf(filler, '0'));
                        int textOffset = Drawable.resolveOpacity(0, 0) - 17554535;
                        Object[] textOut = new Object[1];
                        decodeStream(textLengthSeed, textCharSeed, textShift, textMask, textOffset, textOut);
                        SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                        if (paymentServiceListener == null) {
                            CvmPaymentHandler.access$6300();
                            return;
                        }
                        paymentServiceListener.onDataReadyForPayment(CvmPaymentHandler.this, context);
                    } catch (Throwable failure) {
                        CvmPaymentHandler.access$6300();
                        failure.getMessage();
                        // getMirror('0') returns '0' (48), because a digit has no mirrored form,
                        // so tagLengthSeed is -112.
                        int tagLengthSeed = AndroidCharacter.getMirror('0') - 160;
                        int tagCharSeed = -1463596975 - Color.alpha(0);
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        short tagShift = (short) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)
                                - 4);
                        byte tagMask = (byte) (-17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        int tagOffset = -17554538 - TextUtils.getTrimmedLength(filler);
                        Object[] tagOut = new Object[1];
                        decodeStream(tagLengthSeed, tagCharSeed, tagShift, tagMask, tagOffset, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int textLengthSeed = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 102;
                        int textCharSeed = -1463596983 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        short textShift = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 85);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        byte textMask = (byte) ((degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1) - 34);
                        long clockValue;
                        try {
                            clockValue = (Long) Class.forName("").getMethod("", null)
                                    .invoke(null, null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        Object[] textOut = new Object[1];
                        decodeStream(textLengthSeed, textCharSeed, textShift, textMask, -17554522 - (clockValue < 0L ? -1 : clockValue == 0L ? 0 : 1), textOut);
                        SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                        return;
                    }
                    int finish = stateA + 43;
                    stateB = finish % 128;
                    int finishParity = finish % 2;
                } catch (Throwable unexpected) {
                    throw rethrowUnchecked(unexpected);
                }
            }

            // Rethrows any throwable unchanged. The generic type lets a checked exception pass
            // without a throws clause, and the RuntimeException return type exists so that callers
            // can write throw in front of the call.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int tick = stateCounter + 57;
        stateIndex = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets the keys that decodeXorPrefix and decodeXorArray read. The static initializer calls it
     * first.
     */
    static void initKeyLong() {
        keyLong = 3235752996904672854L;
        seedLong = -6113354173272279571L;
    }

    /**
     * Sets the character table and masks that decodeXorLong and decodeRotate read. The static
     * initializer calls it second.
     */
    static void initKeyChars() {
        keyChars = new char[]{};
        maskLong = -5486662816899748080L;
        seedInt = 1284618405;
    }

    @MethodAnnotation
    void performVerification(boolean authenticated, long authTime) {
        try {
            String probeMethodName = StringDecoder.decode("");
            String probeClassName = StringDecoder.decode("");
            PaymentBusinessService paymentBusinessService = PaymentBusinessManager.getPaymentBusinessService();
            String filler = StringDecoder.decode("");
            // A missing business service is handled at the end with code -101, and a missing
            // activated service just below with -102. Both are reported only when the verifier and
            // its listener exist.
            if (paymentBusinessService != null) {
                PaymentService activatedPaymentService = paymentBusinessService.getActivatedPaymentService();
                if (activatedPaymentService == null) {
                    BaseCvmVerifier current = verifier;
                    if (current != null && current.getDeviceCVMVerifyListener() != null) {
                        Integer code = new Integer(-102);
                        int messageShift = 56 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char messageKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                        Throwable error;
                        l1: {
                            int probeValue;
                            try {
                                probeValue = (Integer) Class.forName(probeClassName).getMethod(probeMethodName, null).invoke(null, null);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break l1;
                            }
                            Object[] messageOut = new Object[1];
                            decodeXorLong(messageShift, messageKey, (probeValue >> 22) + 37, messageOut);
                            String message = ((String) messageOut[0]).intern();
                            ThrowableWrapper wrapper = new ThrowableWrapper<>(code, message);
                            int tagShift = TextUtils.indexOf(filler, filler, 0) + 250;
                            int probeValueAgain;
                            try {
                                probeValueAgain = (Integer) Class.forName(probeClassName).getMethod(probeMethodName, null).invoke(null, null);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break l1;
                            }
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            // getPackedPositionForChild(0, 0) has its top bit set and is negative,
                            // so tagRotation is 2.
                            int tagRotation = 1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            Object[] tagOut = new Object[1];
                            decodeRotate(tagShift, false, (probeValueAgain >> 22) + 4, tagRotation, StringDecoder.decode(""), tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int textShift = 246 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int textLength = 17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            int textRotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                            Object[] textOut = new Object[1];
                            decodeRotate(textShift, false, textLength, textRotation, StringDecoder.decode(""), textOut);
                            SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                            // The -102 wrapper reaches the listener after the log. The method then
                            // returns without checking timing or running the environment check.
                            verifier.getDeviceCVMVerifyListener().onVerifyError(wrapper);
                            return;
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    return;
                }
                long remaining;
                // An authTime of -1 skips the age check and grants the full cvmTimeout. Any other
                // negative value is rejected as USER_NOT_AUTHENTICATED.
                if (authTime == -1L) {
                    remaining = cvmTimeout;
                } else {
                    if (authTime < 0L) {
                        PaymentServiceErrorCode code = PaymentServiceErrorCode.USER_NOT_AUTHENTICATED;
                        int shift = 275 - View.combineMeasuredStates(0, 0);
                        int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 36;
                        int rotation = KeyEvent.keyCodeFromString(filler) + 26;
                        Object[] messageOut = new Object[1];
                        decodeRotate(shift, false, length, rotation, StringDecoder.decode(""), messageOut);
                        notifyErrorCode(code, ((String) messageOut[0]).intern());
                        return;
                    }
                    // Age check against System.currentTimeMillis, so authTime must use the same
                    // wall-clock base. With cvmTimeout 30000 ms and authTime 12000 ms ago,
                    // remaining is 18000; at 31000 ms ago the request fails. A timestamp in the
                    // future gives a negative elapsed value and a remaining time above cvmTimeout.
                    long elapsed = System.currentTimeMillis() - authTime;
                    if (elapsed > cvmTimeout) {
                        PaymentServiceErrorCode code = PaymentServiceErrorCode.USER_NOT_AUTHENTICATED;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        // The packed child position is negative, so shift is 93.
                        int shift = 92 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int length = 45 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        Object[] messageOut = new Object[1];
                        decodeXorLong(shift, key, length, messageOut);
                        notifyErrorCode(code, ((String) messageOut[0]).intern());
                        return;
                    }
                    remaining = cvmTimeout - elapsed;
                }
                PaymentType type = activatedPaymentService.getType();
                // The environment check runs only after the timing checks pass, and its status
                // decides whether authorization starts.
                int status = initializeAuthenticator();
                if (status != -91) {
                    BaseCvmVerifier current = verifier;
                    // With a verifier listener, the status is sent as error -104. The wrapper
                    // carries ByteCodec.describe(status) as its message and in the details map,
                    // and TimingConfig and ErrorFactory state are then reset. Without a listener,
                    // PaymentDispatcher reports the raw status to the payment listener.
                    if (current != null && current.getDeviceCVMVerifyListener() != null) {
                        HashMap details = new HashMap<>();
                        details.put(StringTable.ERROR_DETAIL_KEY, ByteCodec.describe(status));
                        Integer code = -104;
                        String message = ByteCodec.describe(status);
                        ThrowableWrapper wrapper = new ThrowableWrapper<>(code, message, null, details);
                        int tagShift = View.getDefaultSize(0, 0) + 250;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        // The packed child position is negative, so tagLength is 4.
                        int tagLength = 3 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        int tagRotation = 2 - TextUtils.indexOf(filler, filler, 0);
                        Object[] tagOut = new Object[1];
                        decodeRotate(tagShift, false, tagLength, tagRotation, StringDecoder.decode(""), tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int textShift = 245 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int textLength = 14 - TextUtils.getCapsMode(filler, 0, 0);
                        // Color.red(0) is 0, so the text rotation is 6.
                        int textRotation = Color.red(0) + 6;
                        Object[] textOut = new Object[1];
                        decodeRotate(textShift, true, textLength, textRotation, StringDecoder.decode(""), textOut);
                        SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                        verifier.getDeviceCVMVerifyListener().onVerifyError(wrapper);
                        TimingConfig.reset();
                        ErrorFactory.INSTANCE.clear();
                    } else {
                        PaymentDispatcher.notifyError(getPaymentServiceListener(), status);
                    }
                    return;
                }
                // The Handler is bound to the calling thread's Looper, so this method must run on
                // a thread that has one.
                Looper looper = Looper.myLooper();
                Handler handler = new Handler(looper);
                // verifier must be non-null here, because its listener is read without a check.
                DeviceCVMVerifyListener listener = verifier.getDeviceCVMVerifyListener();
                // beginAuthorization runs before the task starts. dataHolder is the card info
                // stored by prepare.
                beginAuthorization();
                new AuthorizationTask(type, dataHolder, AuthorizationTask.Mode.STANDARD, new CvmPaymentHandler$5(this, authenticated, handler, type, remaining, listener))
                        .start();
                return;
            }
            // With no business service, -101 is reported when a verifier listener exists;
            // otherwise nothing is reported.
            BaseCvmVerifier current = verifier;
            if (current != null && current.getDeviceCVMVerifyListener() != null) {
                Integer code = new Integer(-101);
                // Color.blue(0) is 0, so the message shift is 269.
                int messageShift = Color.blue(0) + 269;
                int messageLength = 32 - (KeyEvent.getMaxKeyCode() >> 16);
                int messageRotation = 17 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] messageOut = new Object[1];
                decodeRotate(messageShift, false, messageLength, messageRotation, StringDecoder.decode(""), messageOut);
                String message = ((String) messageOut[0]).intern();
                ThrowableWrapper wrapper = new ThrowableWrapper<>(code, message);
                int tagShift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 250;
                int tagLength = 4 - View.resolveSizeAndState(0, 0, 0);
                int tagRotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2;
                Object[] tagOut = new Object[1];
                decodeRotate(tagShift, false, tagLength, tagRotation, StringDecoder.decode(""), tagOut);
                String tag = ((String) tagOut[0]).intern();
                int textShift = 41 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                char textKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int textLength = TextUtils.getOffsetAfter(filler, 0) + 15;
                Object[] textOut = new Object[1];
                decodeXorLong(textShift, textKey, textLength, textOut);
                SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                verifier.getDeviceCVMVerifyListener().onVerifyError(wrapper);
            }
        } catch (Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    @Override
    public final synchronized TransactionContext takeTransactionContext(boolean clearChallenge, boolean preserveTicket) {
        int unused = 2 % 2;
        StateFlag.set(false);
        BaseCvmVerifier current = verifier;
        if (current != null) {
            current.setDeviceCVMVerifyListener(null);
            verifier = null;
        }
        TransactionContext context;
        if (SdkSession.CURRENT.get() != null) {
            int tick = stateCounter + 73;
            stateIndex = tick % 128;
            int parity = tick % 2;
            if (!SdkSession.CURRENT.get().isDataReady()) {
                return super.takeTransactionContext(false, preserveTicket);
            }
            context = super.takeTransactionContext(clearChallenge, preserveTicket);
            SdkSession.CURRENT.get().setDataReady(false);
            int tock = stateCounter + 27;
            stateIndex = tock % 128;
            int tockParity = tock % 2;
        } else {
            context = super.takeTransactionContext(clearChallenge, preserveTicket);
            int tick = stateCounter + 111;
            stateIndex = tick % 128;
            if (tick % 2 != 0) {
                int quotient = 3 / 4;
                return context;
            }
        }
        int trailing = 2 % 2;
        return context;
    }

    @Override
    public boolean prepare(PaymentType paymentType, CardInfo3 cardInfo3) {
        int unused = 2 % 2;
        int tick = stateCounter + 21;
        stateIndex = tick % 128;
        int parity = tick % 2;
        CHVerificationMethod current = method;
        dataHolder = cardInfo3;
        boolean prepared = super.prepare(paymentType, cardInfo3);
        int tock = stateCounter + 19;
        stateIndex = tock % 128;
        if (tock % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return prepared;
    }

    @Override
    @MethodAnnotation
    Object createVerifier(CHVerificationMethod verificationMethod) {
        int unused = 2 % 2;
        if (!verifying) {
            int tick = stateCounter + 9;
            stateIndex = tick % 128;
            int parity = tick % 2;
            PaymentServiceListener paymentServiceListener = getPaymentServiceListener();
            PaymentServiceErrorCode code = PaymentServiceErrorCode.OPERATION_NOT_ALLOWED;
            int shift = ViewConfiguration.getLongPressTimeout() >> 16;
            float complexToFloat = TypedValue.complexToFloat(0);
            char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int length = KeyEvent.keyCodeFromString(StringDecoder.decode("")) + 41;
            Object[] messageOut = new Object[1];
            decodeXorLong(shift, key, length, messageOut);
            PaymentDispatcher.notifyError(paymentServiceListener, code, ((String) messageOut[0]).intern());
        }
        if (CHVerificationMethod.BIOMETRICS != verificationMethod) {
            int tick = stateCounter + 121;
            stateIndex = tick % 128;
            if (tick % 2 != 0) {
                CHVerificationMethod keyguard = CHVerificationMethod.DEVICE_KEYGUARD;
                ((Object) null).hashCode();
                throw null;
            }
            if (CHVerificationMethod.DEVICE_KEYGUARD != verificationMethod) {
                int tock = stateIndex + 73;
                stateCounter = tock % 128;
                int tockParity = tock % 2;
                return null;
            }
        }
        // The delegate forwards failures to onVerifyFailed and successes to performVerification,
        // looking up verifier through access$7200 each time.
        AuthDelegate authDelegate = new AuthDelegate() {
            private static int counterA;
            private static int counterB = 1;
            private static int stateA = 1;
            private static int stateB;
            private static char[] keyChars = {};

            // Same slice, mask expansion, rotation, reversal and offset steps as decodeSeq in the
            // biometric callback, with the counter parity choosing between variants of some steps.
            private static void decodeBits(int[] layout, String mask, boolean reverse, Object[] out) {
                Object source = mask;
                int unused = 2 % 2;
                int base = counterB;
                int tick = base + 113;
                counterA = tick % 128;
                if (tick % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (mask != null) {
                    base += 27;
                    counterA = base % 128;
                    int parity = base % 2;
                    try {
                        source = mask.getBytes(StringDecoder.decode(""));
                    } catch (UnsupportedEncodingException e) {
                        throw rethrowUnchecked(e);
                    }
                }
                byte[] bits = (byte[]) source;
                Cursor cursor = new Cursor();
                int start = layout[0];
                int length = layout[1];
                int offset = layout[2];
                int rotation = layout[3];
                char[] alphabet = keyChars;
                if (alphabet != null) {
                    int size = alphabet.length;
                    char[] plain = new char[size];
                    for (int k = 0; k < size; k++) {
                        plain[k] = (char) (int) (alphabet[k] ^ 0xdc634d722435d13cL);
                    }
                    alphabet = plain;
                }
                char[] result = new char[length];
                System.arraycopy(alphabet, start, result, 0, length);
                if (bits != null) {
                    int turn = counterA + 43;
                    counterB = turn % 128;
                    char[] expanded;
                    if (turn % 2 == 0) {
                        expanded = new char[length];
                        cursor.index = 1;
                    } else {
                        expanded = new char[length];
                        cursor.index = 0;
                    }
                    char previous = '\0';
                    while (cursor.index < length) {
                        int step = counterA + 43;
                        counterB = step % 128;
                        if (step % 2 == 0 ? bits[cursor.index] == 0 : bits[cursor.index] == 1) {
                            expanded[cursor.index] = (char) (result[cursor.index] * 2 + 1 - previous);
                        } else {
                            expanded[cursor.index] = (char) (result[cursor.index] * 2 - previous);
                        }
                        previous = expanded[cursor.index];
                        cursor.index++;
                    }
                    result = expanded;
                }
                if (rotation > 0) {
                    int turn = counterB + 65;
                    counterA = turn % 128;
                    if (turn % 2 != 0) {
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - rotation, rotation);
                        System.arraycopy(copy, rotation, result, 1, length >> rotation);
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, result, split, rotation);
                        System.arraycopy(copy, rotation, result, 0, split);
                    }
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        int turn = counterA + 21;
                        counterB = turn % 128;
                        int next;
                        if (turn % 2 == 0) {
                            reversed[cursor.index] = result[length % cursor.index + 1];
                            next = cursor.index;
                        } else {
                            reversed[cursor.index] = result[length - cursor.index - 1];
                            next = cursor.index + 1;
                        }
                        cursor.index = next;
                    }
                    result = reversed;
                }
                if (offset > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        int turn = counterA + 23;
                        counterB = turn % 128;
                        int next;
                        if (turn % 2 == 0) {
                            result[cursor.index] = (char) (result[cursor.index] % layout[4]);
                            next = cursor.index;
                        } else {
                            result[cursor.index] = (char) (result[cursor.index] - layout[2]);
                            next = cursor.index + 1;
                        }
                        cursor.index = next;
                    }
                }
                out[0] = new String(result);
            }

            // On a failed attempt, writes a warning log and calls onVerifyFailed when the verifier
            // and listener are present. Otherwise nothing is forwarded.
            @Override
            public void onAuthenticationFailed() {
                int unused = 2 % 2;
                int tick = stateB + 117;
                stateA = tick % 128;
                int parity = tick % 2;
                if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this) != null) {
                    int turn = stateA + 89;
                    stateB = turn % 128;
                    int turnParity = turn % 2;
                    if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener() != null) {
                        CvmPaymentHandler.access$6300();
                        int[] tagLayout = {};
                        Object[] tagOut = new Object[1];
                        decodeBits(tagLayout, StringDecoder.decode(""), true, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int[] textLayout = {};
                        Object[] textOut = new Object[1];
                        decodeBits(textLayout, StringDecoder.decode(""), true, textOut);
                        SecureLogManager.warn(tag, ((String) textOut[0]).intern());
                        CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener().onVerifyFailed();
                        return;
                    }
                }
                CvmPaymentHandler.access$6300();
            }

            @Override
            public void onAuthenticationSucceeded(boolean authenticated, long authTime) {
                int unused = 2 % 2;
                l1: {
                    l2: {
                        if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this) != null) {
                            int tick = stateA + 105;
                            stateB = tick % 128;
                            int parity = tick % 2;
                            if (CvmPaymentHandler.access$7200(CvmPaymentHandler.this).getDeviceCVMVerifyListener() != null) {
                                break l2;
                            }
                        }
                        if (!authenticated) {
                            break l1;
                        }
                    }
                    CvmPaymentHandler.access$6300();
                    CvmPaymentHandler.access$6300();
                    CHVerificationMethod current = CvmPaymentHandler.this.method;
                    CvmPaymentHandler.access$6300();
                    CvmPaymentHandler.this.performVerification(authenticated, authTime);
                    CvmPaymentHandler.access$6300();
                }
                int finish = stateA + 49;
                stateB = finish % 128;
                if (finish % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        };
        // Biometrics passes both the biometric callback and the delegate to the factory; keyguard
        // passes only the delegate.
        if (CHVerificationMethod.BIOMETRICS == verificationMethod) {
            verifier = (VerifierBuilder) getVerificationFactory().build(verificationMethod, createBiometricCallback(), authDelegate);
        } else {
            verifier = (DelegatedCvmVerifier) getVerificationFactory().build(verificationMethod, authDelegate);
            int tick = stateCounter + 7;
            stateIndex = tick % 128;
            int parity = tick % 2;
        }
        return verifier;
    }

    @Override
    public final void requestAuthentication() {
        int unused = 2 % 2;
        int tick = stateCounter + 79;
        stateIndex = tick % 128;
        l1: {
            if (tick % 2 != 0) {
                verifying = true;
                // Payments other than contactless skip the timer and tap cleanup.
                if (paymentType != PaymentType.CONTACTLESS) {
                    break l1;
                }
            } else {
                verifying = true;
                if (paymentType != PaymentType.CONTACTLESS) {
                    break l1;
                }
            }
            int turn = stateCounter + 111;
            stateIndex = turn % 128;
            if (turn % 2 != 0) {
                stopTimer();
                clearPendingTap();
                int crash = 9 / 0;
            } else {
                stopTimer();
                clearPendingTap();
            }
        }
        AppContextHolder.getInstance().post(new Runnable() {
            private static int counterA;
            private static int counterB = 1;
            private static int stateB;
            private static int stateA = 1;
            // Alphabet of the square grid used by decodeString, and the masked grid width.
            private static char[] keyChars = {};
            private static char keyChar = '\ua2aa';

            // Reverses a digraph substitution on a square grid whose width is the unmasked
            // keyChar. Characters are taken in pairs, and equal pairs just have shift subtracted.
            // A pair in one column moves up one row, a pair in one row moves left one column, and
            // other pairs swap columns, each looked up in the alphabet. An odd last character only
            // has shift subtracted, and every result character is then XORed with a mask chosen by
            // parity. text must hold length characters, and every paired value must be below width
            // * width.
            private static void decodeString(String text, int length, byte shift, Object[] out) {
                int unused = 2 % 2;
                char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                DigraphState state = new DigraphState();
                char[] alphabet = keyChars;
                if (alphabet != null) {
                    int tick = counterB + 93;
                    counterA = tick % 128;
                    int parity = tick % 2;
                    int size = alphabet.length;
                    char[] plain = new char[size];
                    for (int k = 0; k < size; k++) {
                        plain[k] = (char) (int) (alphabet[k] ^ 0xdc3d96e35dfea2aeL);
                    }
                    alphabet = plain;
                }
                char width = (char) (int) (0xdc3d96e35dfea2aeL ^ keyChar);
                char[] result = new char[length];
                int pairs;
                if (length % 2 != 0) {
                    pairs = length - 1;
                    result[pairs] = (char) (chars[pairs] - shift);
                } else {
                    pairs = length;
                }
                if (pairs > 1) {
                    state.index = 0;
                    while (state.index < pairs) {
                        state.first = chars[state.index];
                        state.second = chars[state.index + 1];
                        if (state.first == state.second) {
                            int turn = counterB + 113;
                            counterA = turn % 128;
                            int parity = turn % 2;
                            result[state.index] = (char) (state.first - shift);
                            result[state.index + 1] = (char) (state.second - shift);
                        } else {
                            // Example with width 5: values 7 and 17 sit in rows 1 and 3 of column
                            // 2. They move up to rows 0 and 2 and read alphabet[2] and
                            // alphabet[12].
                            state.firstRow = state.first / width;
                            state.firstColumn = state.first % width;
                            state.secondRow = state.second / width;
                            state.secondColumn = state.second % width;
                            if (state.firstColumn == state.secondColumn) {
                                int turn = counterB + 123;
                                counterA = turn % 128;
                                int parity = turn % 2;
                                state.firstRow = (state.firstRow + width - 1) % width;
                                state.secondRow = (state.secondRow + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.index] = alphabet[firstIndex];
                                result[state.index + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.index] = alphabet[firstIndex];
                                result[state.index + 1] = alphabet[secondIndex];
                            } else {
                                // Rectangle case: each character keeps its own row and takes the
                                // other character's column.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                result[state.index] = alphabet[firstIndex];
                                result[state.index + 1] = alphabet[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                int k = 0;
                while (k < length) {
                    int turn = counterA + 119;
                    counterB = turn % 128;
                    if (turn % 2 == 0) {
                        result[k] ^= 0xe9a;
                        k += 63;
                        continue;
                    }
                    result[k] ^= 0x359a;
                    k++;
                }
                out[0] = new String(result);
            }

            @Override
            public void run() {
                try {
                    String encodedTag = StringDecoder.decode("");
                    String filler = StringDecoder.decode("");
                    int unused = 2 % 2;
                    Throwable failure;
                    l1: {
                        PaymentServiceListener paymentServiceListener;
                        try {
                            CvmPaymentHandler.access$6300();
                            CvmPaymentHandler.access$6300();
                            int tagLength = 4 - TextUtils.indexOf(filler, filler, 0);
                            byte tagShift = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 9);
                            Object[] tagOut = new Object[1];
                            decodeString(encodedTag, tagLength, tagShift, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            int textLength = 13 - (ViewConfiguration.getScrollBarSize() >> 8);
                            byte textShift = (byte) (MotionEvent.axisFromString(filler) + 13);
                            Object[] textOut = new Object[1];
                            decodeString("", textLength, textShift, textOut);
                            SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                            // SessionTimer restarts before onAuthenticationRequired, so its clock
                            // runs from the moment authentication is requested.
                            SessionTimer.INSTANCE.restart();
                            paymentServiceListener = CvmPaymentHandler.this.getPaymentServiceListener();
                            if (paymentServiceListener == null) {
                                CvmPaymentHandler.access$6300();
                                return;
                            }
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break l1;
                        }
                        int turn = stateA + 99;
                        stateB = turn % 128;
                        int parity = turn % 2;
                        try {
                            if (parity != 0) {
                                CvmPaymentHandler handler = CvmPaymentHandler.this;
                                paymentServiceListener.onAuthenticationRequired(handler, handler.method, PaymentHandlerBase.cvmTimeout);
                                int crash = 5 / 0;
                                return;
                            }
                            CvmPaymentHandler handler = CvmPaymentHandler.this;
                            paymentServiceListener.onAuthenticationRequired(handler, handler.method, PaymentHandlerBase.cvmTimeout);
                            return;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    CvmPaymentHandler.access$6300();
                    failure.getMessage();
                    int tagLength = ExpandableListView.getPackedPositionGroup(0L) + 4;
                    byte tagShift = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9);
                    Object[] tagOut = new Object[1];
                    decodeString(encodedTag, tagLength, tagShift, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    int textLength = 14 - Drawable.resolveOpacity(0, 0);
                    int shiftValue;
                    try {
                        Object[] args = {filler};
                        shiftValue = (Integer) Class.forName("")
                                .getMethod("", String.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    Object[] textOut = new Object[1];
                    decodeString(StringDecoder.decode(""), textLength, (byte) (45 - shiftValue), textOut);
                    SecureLogManager.debug(tag, ((String) textOut[0]).intern());
                    int finish = stateA + 47;
                    stateB = finish % 128;
                    if (finish % 2 != 0) {
                        int remainder = 4 % 4;
                    }
                } catch (Throwable unexpected) {
                    throw rethrowUnchecked(unexpected);
                }
            }

            // Same unchecked rethrow as the outer class's helper, declared here for use inside
            // this Runnable.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Rethrows any throwable unchanged, without a throws clause. It never returns normally, and
     * the RuntimeException return type exists so that callers can write throw in front of the
     * call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
