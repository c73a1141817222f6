/*
 * Builds and caches a keystore-backed device secret, creates and loads a signing key, and times
 * repeated calls into Crypto.instance. Three private decoders (decodeXor, decodeShifted,
 * decodeBlock) turn embedded character data into the class names, method names, aliases and
 * messages the other methods need, and they work only after the static initializer has run
 * initMaskChars and loadEncodedChars. Most keystore, signature and cipher steps run through
 * reflection, and each call site rethrows the exception's cause so the typed catch clauses see the
 * real exception rather than the reflection wrapper. getSignatureInstance may take one security
 * provider out of the list and park it in cachedProvider, and the signing paths call
 * releaseProvider afterwards to hand it back. loadSecretBytes keeps its state in the public static
 * fields cachedKeyBytes and cachedWrappedBytes, and buildDeviceKey appends its result to other
 * device data.
 */
package util.device.probe;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.provider.Settings;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import app.ssl.ProviderRegistry;
import app.strings.StringDecoder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import util.bytes.ByteCodec;
import util.codec4.NameTable;
import util.device.secure.ec.ProviderFault;
import util.strings.KeyStoreBridge;
import util.card.provision.CertificateFactoryHelper;
import util.chars.Counter;
import util.chars.Holder;
import util.chars.Offsets;

/**
 * Static-only holder. Only initRuntime and loadSecretBytes are synchronized, and both lock the
 * class, so callers of the other methods share cachedProvider and the counters without a lock.
 */
public class KeyStoreHelper {
    /**
     * Updated only inside decodeXor, each time to the other counter plus an odd constant modulo
     * 128, alternating with opCounterB.
     */
    private static int opCounterA;
    /**
     * Starts at 1 and, like opCounterA, stays between 0 and 127 because every update takes a sum
     * modulo 128.
     */
    private static int opCounterB = 1;
    /**
     * Provider that getSignatureInstance removed from the security list. releaseProvider passes it
     * back to ProviderRegistry and resets the field to null, so a non-null value means a removal
     * is still outstanding.
     */
    private static Provider cachedProvider;
    /**
     * Paired with stateIndex: many methods set one of the two to the other plus an odd constant
     * modulo 128, and a few use the parity of that sum to pick a branch. After class
     * initialization the value is 55, because the static block computes 0 + 55.
     */
    private static int flipState;
    private static final String decodedName;
    /**
     * Zero-length input that accumulateTiming passes to signAndTime, so each timed pass signs no
     * data.
     */
    private static final byte[] emptyPayload;
    /**
     * Stored cipher blob written by loadSecretBytes in its first mode. Byte 0 holds the parameter
     * length L and byte 1 the output length N, followed by L parameter bytes and then N output
     * bytes. Each length is kept in one signed byte, so each must stay at or below 127. A non-null
     * value switches loadSecretBytes to its second mode.
     */
    public static byte[] cachedKeyBytes;
    /**
     * Secret recovered by loadSecretBytes in its second mode. Once this is set, loadSecretBytes
     * returns it without touching the keystore.
     */
    public static byte[] cachedWrappedBytes;
    /**
     * Round keys for decodeBlock. Each is XORed with the same 64-bit constant and only the low 16
     * bits are used. C and D feed the first half of each round, and A and B feed the second half.
     */
    private static char maskCharA;
    private static char maskCharB;
    private static char maskCharC;
    private static char maskCharD;
    /**
     * Mask for decodeShifted. It is XORed with a fixed constant, and only the low 16 bits of the
     * result reach each output char.
     */
    private static long xorKeyLong;
    /**
     * Multiplier mask for decodeXor. It is set in loadEncodedChars in the same step that fills
     * encodedChars.
     */
    private static long maskLong;
    /**
     * 1184 chars of encoded data. decodeXor reads slices of it by start offset and length.
     */
    private static char[] encodedChars;
    private static int stateIndex;

    static {
        flipState = 1;
        // initMaskChars sets the constants for decodeShifted and decodeBlock, and loadEncodedChars
        // fills encodedChars and maskLong for decodeXor. Every decoder call made later relies on
        // both having run, so this order must stay ahead of any decoding.
        initMaskChars();
        loadEncodedChars();
        decodedName = StringDecoder.decode("");
        emptyPayload = new byte[]{};
        // Both caches start empty, so the first loadSecretBytes call in a process runs its first
        // mode and generates a new secret.
        cachedKeyBytes = null;
        cachedWrappedBytes = null;
        // stateIndex is still 0 at this point, so flipState becomes 55.
        int next = stateIndex + 55;
        flipState = next % 128;
        int nextParity = next % 2;
    }

    // Decodes a slice of encodedChars with a position-dependent XOR mask.
    private static void decodeXor(int shift, char key, int length, Object[] out) {
        int unused = 2 % 2;
        // Reads encodedChars[shift] through encodedChars[shift + length - 1], so shift + length
        // must not exceed 1184 or the read fails, and a length of 0 yields an empty string. The
        // result goes into out[0] instead of being returned, so callers pass a fresh one-element
        // array and cast its contents to String.
        Holder holder = new Holder();
        long[] values = new long[length];
        holder.value = 0;
        int first = opCounterA + 13;
        opCounterB = first % 128;
        if (first % 2 == 0) {
            int unusedHalf = 5 / 2;
        }
        while (holder.value < length) {
            int step = opCounterA + 23;
            opCounterB = step % 128;
            int stepParity = step % 2;
            // Output char i is the low 16 bits of (encoded char XOR constant) XOR (i times
            // (constant XOR maskLong)) XOR key. For i = 0 the index term is zero, so the first
            // char depends only on the encoded char and the key, and each later position gets a
            // different multiple of the mask. The char cast covers only the first XOR, so the rest
            // of the expression is a long that is truncated in the second loop.
            values[holder.value] = (char) (int) (encodedChars[holder.value + shift] ^ 0xb3142990a34af586L) ^ holder.value * (0xb3142990a34af586L ^ maskLong) ^ key;
            holder.value++;
            int next = opCounterB + 67;
            opCounterA = next % 128;
            int nextParity = next % 2;
        }
        char[] chars = new char[length];
        holder.value = 0;
        int tail = opCounterA + 41;
        opCounterB = tail % 128;
        int tailParity = tail % 2;
        while (holder.value < length) {
            // Truncation to 16 bits happens here and drops the high bits that the long products
            // added.
            chars[holder.value] = (char) (int) values[holder.value];
            holder.value++;
        }
        out[0] = new String(chars);
    }

    // Decodes text whose characters were XORed with their index times the offset.
    private static void decodeShifted(String text, int offset, Object[] out) {
        // Text must be non-null: a null argument leaves source null, and reading its length then
        // throws. The output has exactly as many chars as the input.
        char[] source = (char[]) (text != null ? text.toCharArray() : text);
        Offsets offsets = new Offsets();
        offsets.offsetB = offset;
        int length = source.length;
        long[] values = new long[length];
        offsets.offsetA = 0;
        while (offsets.offsetA < source.length) {
            // Char i becomes source[i] XOR (i times offset) XOR (xorKeyLong XOR constant), and the
            // next loop truncates it to 16 bits. For example, with offset 2063 the char at index 2
            // is XORed with 4126 and with the fixed mask, while index 0 gets only the fixed mask.
            // The same text decoded with two different offsets gives two different strings.
            values[offsets.offsetA] = source[offsets.offsetA] ^ (long) offsets.offsetA * offsets.offsetB ^ (xorKeyLong ^ 0x7518866514724ad5L);
            offsets.offsetA++;
        }
        char[] chars = new char[length];
        offsets.offsetA = 0;
        while (offsets.offsetA < source.length) {
            chars[offsets.offsetA] = (char) (int) values[offsets.offsetA];
            offsets.offsetA++;
        }
        out[0] = new String(chars);
    }

    // Decodes text in two-character blocks with a 16-round Feistel-style cipher.
    private static void decodeBlock(String text, int count, Object[] out) {
        // Reads the input two chars at a time, so its length must be even or the read of
        // source[total + 1] goes out of range. Only the first count decoded chars are kept, so
        // count must not exceed the input length.
        char[] source = (char[]) (text != null ? text.toCharArray() : text);
        Counter counter = new Counter();
        char[] chars = new char[source.length];
        counter.total = 0;
        char[] pair = new char[2];
        while (counter.total < source.length) {
            pair[0] = source[counter.total];
            pair[1] = source[counter.total + 1];
            // The round constant starts at 58224 and drops by 40503 after each of the 16 rounds:
            // 17721 after the first round and -22782 after the second. It is an int, so it is
            // negative from the third round on, and only the low 16 bits of each sum reach a char.
            int constant = 58224;
            for (int round = 0; round < 16; round++) {
                char high = pair[1];
                char low = pair[0];
                // First half of a round: the second char is reduced by a mix of the first char
                // shifted left by 4 and right by 5, the round constant, and keys C and D. The new
                // value is stored before the second half reads it.
                char mixed = (char) (high - (low + constant ^ (low << 4) + (char) (int) (maskCharC ^ 0xbb8c6dbe1fb6b16aL)
                        ^ (low >>> 5) + (char) (int) (maskCharD ^ 0xbb8c6dbe1fb6b16aL)));
                pair[1] = mixed;
                // Second half: the first char is reduced by the same kind of mix, taken from the
                // updated second char with keys A and B. The halves must stay in this order for
                // the inverse rounds to match.
                int index = mixed + constant ^ (mixed << 4) + (char) (int) (maskCharA ^ 0xbb8c6dbe1fb6b16aL);
                pair[0] = (char) (low - ((mixed >>> 5) + (char) (int) (maskCharB ^ 0xbb8c6dbe1fb6b16aL) ^ index));
                constant -= 40503;
            }
            chars[counter.total] = pair[0];
            chars[counter.total + 1] = pair[1];
            counter.total += 2;
        }
        // Chars past count are dropped, so an even-length input can decode to an odd-length
        // string.
        out[0] = new String(chars, 0, count);
    }

    /**
     * Sets the constants that decodeShifted and decodeBlock read. It must run before either
     * decoder, and the static initializer makes sure it does.
     */
    static void initMaskChars() {
        xorKeyLong = 1207360613208333400L;
        maskCharA = '\ud307';
        maskCharB = '\u9d5e';
        maskCharC = '\u3383';
        maskCharD = '\u7b14';
    }

    /**
     * Fills encodedChars from the bytes of a decoded string, encoded in a charset whose name is
     * decoded as well. The bytes are read as 16-bit big-endian chars, the ByteBuffer default. The
     * byte form must hold at least 2368 bytes, or get throws BufferUnderflowException, which is
     * rethrown unchecked and fails class initialization. maskLong is set only after the copy
     * succeeds.
     */
    static void loadEncodedChars() {
        try {
            char[] chars = new char[1184];
            ByteBuffer.wrap(StringDecoder.decode("").getBytes(StringDecoder.decode(""))).asCharBuffer().get(chars, 0, 1184);
            encodedChars = chars;
            maskLong = -3639396829142082814L;
        } catch (Throwable failure) {
            throw rethrowUnchecked(failure);
        }
    }

    /**
     * Makes sure a keystore entry exists, then returns the total milliseconds of count calls to
     * signAndTime over an empty payload. The entry name comes from decodeXor with arguments picked
     * by the parity branch below. When keyExists reports false, which it also does on keystore
     * errors, setupSecureStore runs before timing starts. A count of 0 or less skips the loop and
     * returns 0.
     */
    static long accumulateTiming(int count) {
        int unused = 2 % 2;
        // If no other method has touched the counters since class load, flipState is 55, so next
        // is 66, its parity is 0, and the second branch runs.
        int next = flipState + 11;
        stateIndex = next % 128;
        int nextParity = next % 2;
        int index = 0;
        fallback: {
            if (nextParity != 0) {
                int scroll = ViewConfiguration.getScrollDefaultDelay() % 42;
                char key = (char) KeyEvent.getDeadChar(1, 1);
                // Shifting an int uses only the low five bits of the shift count, so a shift by
                // 100 is a shift by 4.
                int length = 126 - (ViewConfiguration.getMinimumFlingVelocity() >> 100);
                Object[] out = new Object[1];
                decodeXor(scroll, key, length, out);
                // A true result jumps past setupSecureStore straight to the timing loop.
                if (keyExists(((String) out[0]).intern())) {
                    break fallback;
                }
            } else {
                int scroll = ViewConfiguration.getScrollDefaultDelay() >> 16;
                char key = (char) KeyEvent.getDeadChar(0, 0);
                // Any fling velocity below 65536 shifts to 0, which gives a length of 14.
                int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14;
                Object[] out = new Object[1];
                decodeXor(scroll, key, length, out);
                if (keyExists(((String) out[0]).intern())) {
                    break fallback;
                }
            }
            // Reached only when the entry is reported missing. setupSecureStore returns quietly on
            // several checked failures, so timing still goes ahead when setup fails that way.
            setupSecureStore();
            int next2 = stateIndex + 47;
            flipState = next2 % 128;
            if (next2 % 2 == 0) {
                int unusedThird = 2 % 3;
            }
        }
        long total = 0L;
        while (index < count) {
            int next3 = stateIndex + 103;
            flipState = next3 % 128;
            if (next3 % 2 == 0) {
                total /= signAndTime(emptyPayload);
                index += 73;
                continue;
            }
            // Each pass signs the empty payload. signAndTime returns a fixed 150 instead of an
            // elapsed time when signing fails with a checked keystore or signature exception, so
            // each such failure adds 150 to the total.
            total += signAndTime(emptyPayload);
            index++;
        }
        return total;
    }

    /**
     * Undoes the removal made by getSignatureInstance. The parked provider is handed to
     * ProviderRegistry.insertProviderWithOffset with offset 1 and the field is cleared, so a call
     * with nothing parked leaves the registry alone. signAndTime calls this on every path once
     * signing starts, and setupSecureStore calls it after its signing block.
     */
    private static void releaseProvider() {
        int unused = 2 % 2;
        Provider provider = cachedProvider;
        if (provider != null) {
            int next = stateIndex + 79;
            flipState = next % 128;
            int nextParity = next % 2;
            provider.getName();
            ProviderRegistry.insertProviderWithOffset(cachedProvider, 1);
            cachedProvider = null;
        }
        int next = flipState + 13;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns wall-clock milliseconds for count calls to Crypto.instance.step(). If a call throws
     * an Exception, the loop stops and the method returns the initial total rather than an elapsed
     * time: 1 when the first parity branch ran and 0 otherwise. A count of 0 or less times no
     * calls.
     */
    static long timeInvocations(int count) {
        int unused = 2 % 2;
        int next = flipState + 71;
        stateIndex = next % 128;
        int nextParity = next % 2;
        int index = 0;
        long start;
        long total;
        Exception failure;
        if (nextParity != 0) {
            total = 1L;
            try {
                start = System.currentTimeMillis();
            } catch (Exception caught) {
                failure = caught;
                return total;
            }
        } else {
            total = 0L;
            try {
                start = System.currentTimeMillis();
            } catch (Exception caught) {
                failure = caught;
                return total;
            }
        }
        while (true) {
            try {
                if (index >= count) {
                    // The elapsed time covers only the loop; the start time is read before the
                    // first step call.
                    return System.currentTimeMillis() - start;
                }
            } catch (Exception caught) {
                failure = caught;
                break;
            }
            int step = flipState + 111;
            stateIndex = step % 128;
            int stepParity = step % 2;
            try {
                Crypto.instance.step();
                index++;
            } catch (Exception caught) {
                failure = caught;
                break;
            }
        }
        return total;
    }

    /**
     * Returns milliseconds for count calls to Crypto.instance.saveValue with the same context,
     * name and value, or 0 when any call throws an Exception. value.getBytes() uses the platform
     * default charset and runs again on every pass. A null value throws NullPointerException,
     * which the Exception catch turns into a 0 result.
     */
    static long timeStoring(Context context, int count, String name, String value) {
        int unused = 2 % 2;
        int next = stateIndex + 55;
        flipState = next % 128;
        int nextParity = next % 2;
        long start;
        Exception failure;
        try {
            start = System.currentTimeMillis();
        } catch (Exception caught) {
            failure = caught;
            return 0L;
        }
        int next2 = stateIndex + 59;
        flipState = next2 % 128;
        if (next2 % 2 == 0) {
            int unusedHalf = 2 / 4;
        }
        int index = 0;
        while (true) {
            if (index >= count) {
                try {
                    // Success is measured from the start time taken before the first save.
                    return System.currentTimeMillis() - start;
                } catch (Exception caught) {
                    failure = caught;
                    break;
                }
            }
            int next3 = stateIndex + 105;
            flipState = next3 % 128;
            int parity3 = next3 % 2;
            try {
                if (parity3 == 0) {
                    Crypto.instance.saveValue(context, name, value.getBytes());
                    index += 17;
                    continue;
                }
                Crypto.instance.saveValue(context, name, value.getBytes());
                index++;
            } catch (Exception caught) {
                failure = caught;
                break;
            }
        }
        return 0L;
    }

    /**
     * Creates and stores a key entry through reflection. It opens a store with a static
     * String-argument factory, initializes it with a null stream and password, builds a key object
     * from Base64 text, and obtains a KeyPair and a signature. It then builds a one-element
     * certificate chain through CertificateFactoryHelper, configures an object that yields the
     * protection parameter, and hands an alias, the chain object and that parameter to the store.
     * IOException, CertificateException, NoSuchAlgorithmException, KeyStoreException and
     * InvalidKeySpecException end the method quietly, and any other Throwable is rethrown
     * unchecked.
     */
    private static void setupSecureStore() {
        try {
            String classA = StringDecoder.decode("");
            String classB = StringDecoder.decode("");
            String classC = StringDecoder.decode("");
            String classD = StringDecoder.decode("");
            String classE = StringDecoder.decode("");
            int unused = 2 % 2;
            // Linux keeps process IDs below 2^22, so the shift gives 0 and the offset is 2063.
            int pid = (android.os.Process.myPid() >> 22) + 2063;
            Object[] out = new Object[1];
            decodeShifted(StringDecoder.decode(""), pid, out);
            String typeName = (String) out[0];
            String encodedName;
            Exception failure;
            try {
                // These throws never run. They let the catch clause below name checked exceptions
                // the body could not otherwise throw, since Java rejects a catch of a checked
                // exception that its try block cannot raise.
                if (false) {
                    throw (IOException) null;
                }
                if (false) {
                    throw (CertificateException) null;
                }
                if (false) {
                    throw (NoSuchAlgorithmException) null;
                }
                if (false) {
                    throw (KeyStoreException) null;
                }
                if (false) {
                    throw (InvalidKeySpecException) null;
                }
                // Each length, offset and key passed to a decoder here is built from a platform
                // value folded through a shift or a sign comparison. The decoded text depends on
                // those expressions giving exactly these results, so changing any operand changes
                // the decoded string.
                int keyCode = 14 - (KeyEvent.getMaxKeyCode() >> 16);
                char meta = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                int packedLength = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 16;
                Object[] out1 = new Object[1];
                decodeXor(keyCode, meta, packedLength, out1);
                encodedName = ((String) out1[0]).intern();
            } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException | InvalidKeySpecException caught) {
                failure = caught;
                return;
            }
            int next = stateIndex + 1;
            flipState = next % 128;
            int nextParity = next % 2;
            Object factory;
            try {
                // A static method that takes one String, with its name decoded from classD,
                // returns the store object that the later steps use. Color.alpha(0) is 0, so the
                // class name is decoded from classC with offset 13441.
                Object[] args = {encodedName};
                int codeA = 13441 - Color.alpha(0);
                Object[] out2 = new Object[1];
                decodeShifted(classC, codeA, out2);
                Class<?> clazz = Class.forName((String) out2[0]);
                int codeB = (ViewConfiguration.getEdgeSlop() >> 16) + 54251;
                Object[] out3 = new Object[1];
                decodeShifted(classD, codeB, out3);
                factory = clazz.getMethod((String) out3[0], String.class).invoke(null, args);
            } catch (Throwable caught) {
                // Reflection wraps the callee's exception in InvocationTargetException, so
                // getCause() is rethrown to let the typed catch below see the real exception. With
                // no cause, the caught throwable itself is rethrown, and types outside the list
                // escape to the outer catch and leave unchecked.
                try {
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException | InvalidKeySpecException inner) {
                    failure = inner;
                    return;
                }
            }
            try {
                Object[] args = new Object[2];
                // Both arguments are null: a null InputStream and a null char[] password for the
                // store's two-argument method.
                args[1] = null;
                args[0] = null;
                int codeC = 13440 - TextUtils.indexOf(classE, '0');
                Object[] out2 = new Object[1];
                decodeShifted(classC, codeC, out2);
                Class<?> clazz = Class.forName((String) out2[0]);
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                int codeD = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 5;
                Object[] out3 = new Object[1];
                decodeBlock("", codeD, out3);
                clazz.getMethod((String) out3[0], InputStream.class, char[].class).invoke(factory, args);
            } catch (Throwable caught) {
                try {
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException | InvalidKeySpecException inner) {
                    failure = inner;
                    return;
                }
            }
            // Labels for the rest of the method. break attempt means the entry was stored, break
            // guard means a KeyStoreException or InvalidKeyException was caught and dropped, and
            // break check means some other Throwable is held in thrown. attempt and guard both end
            // at the releaseProvider call after this block, while check releases the provider
            // first and then rethrows.
            attempt: {
                guard: {
                    Throwable thrown;
                    check: {
                        Object store;
                        KeyPair pair;
                        String sigName;
                        GeneralSecurityException generalFailure;
                        try {
                            try {
                                try {
                                    int codeE = 137 - TextUtils.lastIndexOf(classE, '0', 0, 0);
                                    char keyChar = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 28418);
                                    int codeF = (ViewConfiguration.getFadingEdgeLength() >> 16) + 844;
                                    Object[] out1 = new Object[1];
                                    decodeXor(codeE, keyChar, codeF, out1);
                                    // The decoded text is read as Base64 with default flags.
                                    // Base64.decode throws IllegalArgumentException on malformed
                                    // input, and that reaches the Throwable catch and the check
                                    // path.
                                    byte[] raw = Base64.decode(((String) out1[0]).intern(), 0);
                                    Object keyObject;
                                    try {
                                        Object[] args1 = {raw};
                                        int codeG = View.resolveSizeAndState(0, 0, 0) + 26171;
                                        Object[] out3 = new Object[1];
                                        decodeShifted("", codeG, out3);
                                        // The decoded key bytes go to a one-argument byte[]
                                        // constructor of a decoded class.
                                        keyObject = Class.forName((String) out3[0]).getDeclaredConstructor(byte[].class)
                                                .newInstance(args1);
                                    } catch (Throwable inner) {
                                        Throwable cause = inner.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner;
                                    }
                                    int codeH = 982 - Color.red(0);
                                    char keyChar2 = (char) (1474 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    int codeI = TextUtils.indexOf(classE, classE, 0, 0) + 3;
                                    Object[] out2 = new Object[1];
                                    decodeXor(codeH, keyChar2, codeI, out2);
                                    String providerName = ((String) out2[0]).intern();
                                    Object providerObject;
                                    try {
                                        Object[] args2 = {providerName};
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int codeJ = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 23159;
                                        Object[] out4 = new Object[1];
                                        decodeShifted("", codeJ, out4);
                                        Class<?> clazz3 = Class.forName((String) out4[0]);
                                        // Thread priorities run from -20 to 19, so (priority + 20)
                                        // >> 6 is 0. Here, and wherever the other small platform
                                        // values shift to 0, each static factory name in this
                                        // method is decoded from classD with the same offset
                                        // 54251.
                                        int codeK = 54251 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        Object[] out5 = new Object[1];
                                        decodeShifted(classD, codeK, out5);
                                        providerObject = clazz3.getMethod((String) out5[0], String.class).invoke(null, args2);
                                    } catch (Throwable inner) {
                                        Throwable cause = inner.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner;
                                    }
                                    try {
                                        Object[] args3 = {keyObject};
                                        int codeL = 23159 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        Object[] out4 = new Object[1];
                                        decodeShifted("", codeL, out4);
                                        Class<?> clazz3 = Class.forName((String) out4[0]);
                                        int codeM = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 15;
                                        Object[] out5 = new Object[1];
                                        decodeBlock("", codeM, out5);
                                        String methodName = (String) out5[0];
                                        Class[] types = new Class[1];
                                        int codeN = 26 - Color.green(0);
                                        Object[] out6 = new Object[1];
                                        decodeBlock("", codeN, out6);
                                        types[0] = Class.forName((String) out6[0]);
                                        // The method that builds store takes one argument whose
                                        // type is itself loaded by a decoded name. It is called on
                                        // providerObject with keyObject.
                                        store = clazz3.getMethod(methodName, types).invoke(providerObject, args3);
                                    } catch (Throwable inner) {
                                        Throwable cause = inner.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner;
                                    }
                                    int intValue;
                                    try {
                                        Object[] args3 = {0};
                                        // A static int method of classB is called with 0. For any
                                        // result from -20 to 43, (intValue + 20) >> 6 is 0, so the
                                        // alias decode below starts at offset 982.
                                        intValue = (Integer) Class.forName(classB).getMethod("", int.class)
                                                .invoke(null, args3);
                                    } catch (Throwable inner) {
                                        Throwable cause = inner.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner;
                                    }
                                    long elapsed = SystemClock.elapsedRealtime();
                                    // SystemClock.elapsedRealtime() counts from boot and is
                                    // positive, so its sign is 1 and the key char is 1474.
                                    char keyChar3 = (char) (1475 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                                    int codeO = 3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    Object[] out3 = new Object[1];
                                    decodeXor(982 - (intValue + 20 >> 6), keyChar3, codeO, out3);
                                    String alias = ((String) out3[0]).intern();
                                    Object keyPair;
                                    try {
                                        Object[] args4 = {alias};
                                        int codeP = (ViewConfiguration.getEdgeSlop() >> 16) + 30;
                                        Object[] out5 = new Object[1];
                                        decodeBlock("", codeP, out5);
                                        Class<?> clazz4 = Class.forName((String) out5[0]);
                                        int codeQ = 54251 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        Object[] out6 = new Object[1];
                                        decodeShifted(classD, codeQ, out6);
                                        keyPair = clazz4.getMethod((String) out6[0], String.class).invoke(null, args4);
                                    } catch (Throwable inner) {
                                        Throwable cause = inner.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner;
                                    }
                                    try {
                                        long timeout = ViewConfiguration.getZoomControlsTimeout();
                                        int codeR = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 29;
                                        Object[] out4 = new Object[1];
                                        decodeBlock("", codeR, out4);
                                        Class<?> clazz4 = Class.forName((String) out4[0]);
                                        int codeS = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 30757;
                                        Object[] out5 = new Object[1];
                                        decodeShifted("", codeS, out5);
                                        // The KeyPair is read through a no-argument method on the
                                        // object that the static factory returned for alias.
                                        pair = (KeyPair) clazz4.getMethod((String) out5[0], null).invoke(keyPair, null);
                                    } catch (Throwable inner) {
                                        Throwable cause = inner.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner;
                                    }
                                    float minVolume = AudioTrack.getMinVolume();
                                    int codeT = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 125;
                                    char keyChar4 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54762);
                                    float fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int codeU = 13 - (fraction2 > 0.0F ? 1 : fraction2 == 0.0F ? 0 : -1);
                                    Object[] out4 = new Object[1];
                                    decodeXor(codeT, keyChar4, codeU, out4);
                                    sigName = ((String) out4[0]).intern();
                                } catch (KeyStoreException caught) {
                                    generalFailure = caught;
                                    break guard;
                                }
                            } catch (InvalidKeyException caught) {
                                generalFailure = caught;
                                break guard;
                            }
                        } catch (Throwable caught) {
                            thrown = caught;
                            break check;
                        }
                        int next4 = stateIndex + 81;
                        flipState = next4 % 128;
                        int parity4 = next4 % 2;
                        Signature signature;
                        try {
                            Object[] args1 = {sigName};
                            long timeout = ViewConfiguration.getZoomControlsTimeout();
                            int codeV = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 22;
                            Object[] out2 = new Object[1];
                            decodeBlock(classA, codeV, out2);
                            Class<?> clazz = Class.forName((String) out2[0]);
                            double quart = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int codeW = 54251 - (quart > 0.0 ? 1 : quart == 0.0 ? 0 : -1);
                            Object[] out3 = new Object[1];
                            decodeShifted(classD, codeW, out3);
                            // The signature comes from a static String factory given sigName. Its
                            // declaring class name is decoded from classA by decodeBlock.
                            signature = (Signature) clazz.getMethod((String) out3[0], String.class).invoke(null, args1);
                        } catch (Throwable caught) {
                            try {
                                try {
                                    try {
                                        Throwable cause = caught.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw caught;
                                    } catch (KeyStoreException inner) {
                                        generalFailure = inner;
                                        break guard;
                                    }
                                } catch (InvalidKeyException inner) {
                                    generalFailure = inner;
                                    break guard;
                                }
                            } catch (Throwable inner) {
                                thrown = inner;
                                break check;
                            }
                        }
                        X509Certificate certificate;
                        certOut: {
                            Exception providerFailure;
                            providerCheck: {
                                // With a signature in hand, its provider is fetched and a
                                // no-argument method is called on the signature before the
                                // certificate is built. A null signature skips this and goes
                                // straight to createCertificate with null.
                                if (signature != null) {
                                    int next5 = stateIndex + 73;
                                    flipState = next5 % 128;
                                    int parity5 = next5 % 2;
                                    Provider provider;
                                    try {
                                        int codeX = TextUtils.getOffsetAfter(classE, 0) + 23;
                                        Object[] out1 = new Object[1];
                                        decodeBlock(classA, codeX, out1);
                                        Class<?> clazz = Class.forName((String) out1[0]);
                                        int codeY = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 15161;
                                        Object[] out2 = new Object[1];
                                        decodeShifted("", codeY, out2);
                                        provider = (Provider) clazz.getMethod((String) out2[0], null).invoke(signature, null);
                                    } catch (Throwable inner) {
                                        try {
                                            try {
                                                try {
                                                    Throwable cause = inner.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw inner;
                                                } catch (CertificateException | ProviderFault | InvalidKeyException inner2) {
                                                    providerFailure = inner2;
                                                    break providerCheck;
                                                }
                                            } catch (KeyStoreException inner2) {
                                                generalFailure = inner2;
                                                break guard;
                                            }
                                        } catch (Throwable inner2) {
                                            thrown = inner2;
                                            break check;
                                        }
                                    }
                                    try {
                                        try {
                                            try {
                                                provider.getName();
                                                try {
                                                    int codeZ = 23 - View.getDefaultSize(0, 0);
                                                    Object[] out1 = new Object[1];
                                                    decodeBlock(classA, codeZ, out1);
                                                    Class<?> clazz = Class.forName((String) out1[0]);
                                                    int codeAa = 41112 - TextUtils.lastIndexOf(classE, '0', 0, 0);
                                                    Object[] out2 = new Object[1];
                                                    decodeShifted("", codeAa, out2);
                                                    clazz.getMethod((String) out2[0], null).invoke(signature, null);
                                                } catch (Throwable inner2) {
                                                    Throwable cause = inner2.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw inner2;
                                                }
                                            } catch (CertificateException | ProviderFault | InvalidKeyException inner2) {
                                                providerFailure = inner2;
                                                break providerCheck;
                                            }
                                        } catch (KeyStoreException inner2) {
                                            generalFailure = inner2;
                                            break guard;
                                        }
                                    } catch (Throwable inner2) {
                                        thrown = inner2;
                                        break check;
                                    }
                                }
                                try {
                                    try {
                                        if (false) {
                                            throw (KeyStoreException) null;
                                        }
                                        try {
                                            // The first attempt uses the signature obtained above.
                                            // A CertificateException, ProviderFault or
                                            // InvalidKeyException leaves certOut unset and falls
                                            // through to a second attempt that uses
                                            // getSignatureInstance.
                                            certificate = CertificateFactoryHelper.keyB.createCertificate(signature, pair);
                                            break certOut;
                                        } catch (CertificateException | ProviderFault | InvalidKeyException inner2) {
                                            providerFailure = inner2;
                                        }
                                    } catch (KeyStoreException inner2) {
                                        generalFailure = inner2;
                                        break guard;
                                    }
                                } catch (Throwable inner2) {
                                    thrown = inner2;
                                    break check;
                                }
                            }
                            try {
                                try {
                                    try {
                                        if (false) {
                                            throw (KeyStoreException) null;
                                        }
                                        providerFailure.getMessage();
                                        // Second attempt. getSignatureInstance may remove a
                                        // provider and park it in cachedProvider, and the
                                        // releaseProvider calls at the end of this method return
                                        // it.
                                        certificate = CertificateFactoryHelper.keyB.createCertificate(getSignatureInstance(), pair);
                                    } catch (KeyStoreException inner2) {
                                        generalFailure = inner2;
                                        break guard;
                                    }
                                } catch (InvalidKeyException inner2) {
                                    generalFailure = inner2;
                                    break guard;
                                }
                            } catch (Throwable inner2) {
                                thrown = inner2;
                                break check;
                            }
                        }
                        Object chain;
                        try {
                            try {
                                try {
                                    int codeAb = (ViewConfiguration.getJumpTapTimeout() >> 16) + 30;
                                    Object[] out1 = new Object[1];
                                    decodeBlock("", codeAb, out1);
                                    // A one-element array, typed by a decoded class, holds the
                                    // certificate. A two-argument constructor then takes store and
                                    // that array to build chain.
                                    Object[] certs = (Object[]) Array.newInstance(Class.forName((String) out1[0]), 1);
                                    certs[0] = certificate;
                                    try {
                                        Object[] args3 = new Object[2];
                                        args3[1] = certs;
                                        args3[0] = store;
                                        float complexValue = TypedValue.complexToFloat(0);
                                        int codeAc = 38039 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                                        Object[] out4 = new Object[1];
                                        decodeShifted("", codeAc, out4);
                                        Class<?> clazz = Class.forName((String) out4[0]);
                                        Class[] types = new Class[2];
                                        int codeAd = 33287 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        Object[] out5 = new Object[1];
                                        decodeShifted("", codeAd, out5);
                                        types[0] = Class.forName((String) out5[0]);
                                        float fraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int codeAe = (fraction3 > 0.0F ? 1 : fraction3 == 0.0F ? 0 : -1) + 33;
                                        Object[] out6 = new Object[1];
                                        decodeBlock("", codeAe, out6);
                                        types[1] = Class.forName((String) out6[0]);
                                        chain = clazz.getDeclaredConstructor(types).newInstance(args3);
                                    } catch (Throwable inner2) {
                                        Throwable cause = inner2.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner2;
                                    }
                                } catch (KeyStoreException inner2) {
                                    generalFailure = inner2;
                                    break guard;
                                }
                            } catch (InvalidKeyException inner2) {
                                generalFailure = inner2;
                                break guard;
                            }
                        } catch (Throwable inner2) {
                            thrown = inner2;
                            break check;
                        }
                        int next6 = stateIndex + 71;
                        flipState = next6 % 128;
                        if (next6 % 2 == 0) {
                            int unusedFour = 4 % 3;
                        }
                        Object policy;
                        try {
                            Object[] args1 = {4};
                            // policy is built from typeName's int constructor with the value 4.
                            // The calls that follow configure it in the order written before it
                            // produces policy2.
                            policy = Class.forName(typeName).getDeclaredConstructor(int.class).newInstance(args1);
                        } catch (Throwable inner2) {
                            try {
                                try {
                                    try {
                                        Throwable cause = inner2.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner2;
                                    } catch (KeyStoreException inner3) {
                                        generalFailure = inner3;
                                        break guard;
                                    }
                                } catch (InvalidKeyException inner3) {
                                    generalFailure = inner3;
                                    break guard;
                                }
                            } catch (Throwable inner3) {
                                thrown = inner3;
                                break check;
                            }
                        }
                        int next7 = flipState + 51;
                        stateIndex = next7 % 128;
                        int parity7 = next7 % 2;
                        try {
                            Object[] args1 = {false};
                            Class<?> clazz = Class.forName(typeName);
                            int codeAf = 29 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            Object[] out2 = new Object[1];
                            decodeBlock("", codeAf, out2);
                            // Each configuring call is found by decoded name and parameter type on
                            // typeName and invoked on policy. This one passes false.
                            clazz.getMethod((String) out2[0], boolean.class).invoke(policy, args1);
                        } catch (Throwable inner3) {
                            try {
                                try {
                                    try {
                                        Throwable cause = inner3.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner3;
                                    } catch (KeyStoreException inner4) {
                                        generalFailure = inner4;
                                        break guard;
                                    }
                                } catch (InvalidKeyException inner4) {
                                    generalFailure = inner4;
                                    break guard;
                                }
                            } catch (Throwable inner4) {
                                thrown = inner4;
                                break check;
                            }
                        }
                        String[] names;
                        try {
                            try {
                                if (false) {
                                    throw (InvalidKeyException) null;
                                }
                                try {
                                    if (false) {
                                        throw (KeyStoreException) null;
                                    }
                                    // One-element String array for a String[] method of policy.
                                    // Its single element comes from decodeXor.
                                    names = new String[1];
                                    int codeAg = 984 - MotionEvent.axisFromString(classE);
                                    char keyChar5 = (char) (21378 - Gravity.getAbsoluteGravity(0, 0));
                                    int codeAh = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    Object[] out1 = new Object[1];
                                    decodeXor(codeAg, keyChar5, codeAh, out1);
                                    names[0] = ((String) out1[0]).intern();
                                } catch (KeyStoreException inner3) {
                                    generalFailure = inner3;
                                    break guard;
                                }
                            } catch (InvalidKeyException inner3) {
                                generalFailure = inner3;
                                break guard;
                            }
                        } catch (Throwable inner3) {
                            thrown = inner3;
                            break check;
                        }
                        int next8 = stateIndex + 77;
                        flipState = next8 % 128;
                        int parity8 = next8 % 2;
                        try {
                            Object[] args1 = {names};
                            Class<?> clazz = Class.forName(typeName);
                            int codeAi = TextUtils.indexOf(classE, '0', 0) + 59064;
                            Object[] out2 = new Object[1];
                            decodeShifted("", codeAi, out2);
                            clazz.getMethod((String) out2[0], String[].class).invoke(policy, args1);
                        } catch (Throwable inner3) {
                            try {
                                try {
                                    try {
                                        Throwable cause = inner3.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner3;
                                    } catch (KeyStoreException inner4) {
                                        generalFailure = inner4;
                                        break guard;
                                    }
                                } catch (InvalidKeyException inner4) {
                                    generalFailure = inner4;
                                    break guard;
                                }
                            } catch (Throwable inner4) {
                                thrown = inner4;
                                break check;
                            }
                        }
                        long packed2;
                        String[] names2;
                        try {
                            try {
                                if (false) {
                                    throw (InvalidKeyException) null;
                                }
                                try {
                                    if (false) {
                                        throw (KeyStoreException) null;
                                    }
                                    // Two-element array filled below. Each element is decoded with
                                    // a key char taken from a reflective int shifted right by 22.
                                    names2 = new String[2];
                                    packed2 = ExpandableListView.getPackedPositionForChild(0, 0);
                                } catch (KeyStoreException inner3) {
                                    generalFailure = inner3;
                                    break guard;
                                }
                            } catch (InvalidKeyException inner3) {
                                generalFailure = inner3;
                                break guard;
                            }
                        } catch (Throwable inner3) {
                            thrown = inner3;
                            break check;
                        }
                        int codeAj = 991 - (packed2 < 0L ? -1 : packed2 == 0L ? 0 : 1);
                        int next9 = stateIndex + 117;
                        flipState = next9 % 128;
                        int parity9 = next9 % 2;
                        int intValue2;
                        try {
                            intValue2 = (Integer) Class.forName(classB).getMethod("", null).invoke(null, null);
                        } catch (Throwable inner3) {
                            try {
                                try {
                                    try {
                                        Throwable cause = inner3.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner3;
                                    } catch (KeyStoreException inner4) {
                                        generalFailure = inner4;
                                        break guard;
                                    }
                                } catch (InvalidKeyException inner4) {
                                    generalFailure = inner4;
                                    break guard;
                                }
                            } catch (Throwable inner4) {
                                thrown = inner4;
                                break check;
                            }
                        }
                        try {
                            try {
                                try {
                                    int codeAk = 9 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    Object[] out1 = new Object[1];
                                    decodeXor(codeAj, (char) (intValue2 >> 22), codeAk, out1);
                                    names2[0] = ((String) out1[0]).intern();
                                    int codeAl = 1049 - AndroidCharacter.getMirror('0');
                                    int intValue3;
                                    try {
                                        intValue3 = (Integer) Class.forName(classB).getMethod("", null).invoke(null, null);
                                    } catch (Throwable inner4) {
                                        Throwable cause = inner4.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner4;
                                    }
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int codeAm = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 11;
                                    Object[] out2 = new Object[1];
                                    decodeXor(codeAl, (char) (intValue3 >> 22), codeAm, out2);
                                    names2[1] = ((String) out2[0]).intern();
                                    try {
                                        Object[] args3 = {names2};
                                        Class<?> clazz = Class.forName(typeName);
                                        int codeAn = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31907;
                                        Object[] out4 = new Object[1];
                                        decodeShifted("", codeAn, out4);
                                        // Both names go to policy in one String[] call.
                                        clazz.getMethod((String) out4[0], String[].class).invoke(policy, args3);
                                    } catch (Throwable inner4) {
                                        Throwable cause = inner4.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner4;
                                    }
                                    String[] names3 = new String[1];
                                    int codeAo = KeyEvent.getDeadChar(0, 0) + 1013;
                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                    char keyChar6 = (char) (3209 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
                                    int codeAp = 5 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    Object[] out3 = new Object[1];
                                    decodeXor(codeAo, keyChar6, codeAp, out3);
                                    names3[0] = ((String) out3[0]).intern();
                                    try {
                                        Object[] args4 = {names3};
                                        Class<?> clazz2 = Class.forName(typeName);
                                        int codeAq = 20 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                        Object[] out5 = new Object[1];
                                        decodeBlock("", codeAq, out5);
                                        // A separate one-element array goes to a different
                                        // String[] method of policy.
                                        clazz2.getMethod((String) out5[0], String[].class).invoke(policy, args4);
                                    } catch (Throwable inner4) {
                                        Throwable cause = inner4.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner4;
                                    }
                                } catch (KeyStoreException inner3) {
                                    generalFailure = inner3;
                                    break guard;
                                }
                            } catch (InvalidKeyException inner3) {
                                generalFailure = inner3;
                                break guard;
                            }
                        } catch (Throwable inner3) {
                            thrown = inner3;
                            break check;
                        }
                        int next10 = stateIndex + 57;
                        flipState = next10 % 128;
                        int parity10 = next10 % 2;
                        try {
                            Object[] args1 = {false};
                            Class<?> clazz = Class.forName(typeName);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int codeAr = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 30;
                            Object[] out2 = new Object[1];
                            decodeBlock("", codeAr, out2);
                            clazz.getMethod((String) out2[0], boolean.class).invoke(policy, args1);
                        } catch (Throwable inner3) {
                            try {
                                try {
                                    try {
                                        Throwable cause = inner3.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner3;
                                    } catch (KeyStoreException inner4) {
                                        generalFailure = inner4;
                                        break guard;
                                    }
                                } catch (InvalidKeyException inner4) {
                                    generalFailure = inner4;
                                    break guard;
                                }
                            } catch (Throwable inner4) {
                                thrown = inner4;
                                break check;
                            }
                        }
                        int next11 = flipState + 125;
                        stateIndex = next11 % 128;
                        int parity11 = next11 % 2;
                        Object policy2;
                        try {
                            Class<?> clazz = Class.forName(typeName);
                            int codeAs = TextUtils.lastIndexOf(classE, '0', 0) + 6;
                            Object[] out1 = new Object[1];
                            decodeBlock("", codeAs, out1);
                            // A no-argument method on policy produces policy2, which becomes the
                            // KeyStore.ProtectionParameter of the final call.
                            policy2 = clazz.getMethod((String) out1[0], null).invoke(policy, null);
                        } catch (Throwable inner3) {
                            try {
                                try {
                                    try {
                                        Throwable cause = inner3.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner3;
                                    } catch (KeyStoreException inner4) {
                                        generalFailure = inner4;
                                        break guard;
                                    }
                                } catch (InvalidKeyException inner4) {
                                    generalFailure = inner4;
                                    break guard;
                                }
                            } catch (Throwable inner4) {
                                thrown = inner4;
                                break check;
                            }
                        }
                        try {
                            try {
                                try {
                                    int codeAt = -1 - TextUtils.lastIndexOf(classE, '0', 0);
                                    float fraction4 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char keyChar7 = (char) (fraction4 > 0.0F ? 1 : fraction4 == 0.0F ? 0 : -1);
                                    int codeAu = 14 - View.combineMeasuredStates(0, 0);
                                    Object[] out1 = new Object[1];
                                    decodeXor(codeAt, keyChar7, codeAu, out1);
                                    String s8 = ((String) out1[0]).intern();
                                    try {
                                        Object[] args2 = new Object[3];
                                        args2[2] = policy2;
                                        args2[1] = chain;
                                        args2[0] = s8;
                                        int codeAv = 13441 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                        Object[] out3 = new Object[1];
                                        decodeShifted(classC, codeAv, out3);
                                        Class<?> clazz2 = Class.forName((String) out3[0]);
                                        int codeAw = 20533 - TextUtils.indexOf(classE, classE, 0);
                                        Object[] out4 = new Object[1];
                                        decodeShifted("", codeAw, out4);
                                        // Final step. The decoded alias, chain as the
                                        // KeyStore.Entry and policy2 as the protection parameter
                                        // go to a three-argument method on factory, the store
                                        // opened at the start. Success breaks to the last
                                        // releaseProvider call.
                                        clazz2.getMethod((String) out4[0], String.class, KeyStore.Entry.class,
                                                KeyStore.ProtectionParameter.class).invoke(factory, args2);
                                        break attempt;
                                    } catch (Throwable inner4) {
                                        Throwable cause = inner4.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner4;
                                    }
                                } catch (KeyStoreException inner4) {
                                    generalFailure = inner4;
                                    break guard;
                                }
                            } catch (InvalidKeyException inner4) {
                                generalFailure = inner4;
                                break guard;
                            }
                        } catch (Throwable inner4) {
                            // A failure in the final call leaves the check block the same way
                            // break check does.
                            thrown = inner4;
                        }
                    }
                    try {
                        // The parked provider is restored before the rethrow. The five listed
                        // checked types then end the method quietly, and anything else reaches the
                        // outer catch.
                        releaseProvider();
                        throw thrown;
                    } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException | InvalidKeySpecException inner) {
                        failure = inner;
                        return;
                    }
                }
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                if (false) {
                    throw (CertificateException) null;
                }
                if (false) {
                    throw (NoSuchAlgorithmException) null;
                }
                if (false) {
                    throw (KeyStoreException) null;
                }
                if (false) {
                    throw (InvalidKeySpecException) null;
                }
                // Common exit for success and for a caught KeyStoreException or
                // InvalidKeyException.
                releaseProvider();
            } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException | InvalidKeySpecException inner) {
                failure = inner;
            }
        } catch (Throwable failure) {
            // rethrowUnchecked lets checked exceptions pass without a throws clause on this
            // method.
            throw rethrowUnchecked(failure);
        }
    }

    /**
     * Builds a byte string from three parts, in order. The first is NameTable.quaternaryName's hex
     * bytes XORed with the repeating bytes of NameTable.quinaryName. The second is the bytes of a
     * Settings.Secure value in the default charset, and the third is the secret from
     * loadSecretBytes. The result length is the sum of the three, for example 8 + 16 + 16 = 40. An
     * absent setting makes getString return null, and its getBytes call then throws
     * NullPointerException.
     */
    public static byte[] buildDeviceKey(Context context) throws InternalComponentException {
        int unused = 2 % 2;
        // (length + 1) / 2 rounds up, but the parse below takes two chars for each byte, so each
        // hex name must have an even length or its last substring runs past the end.
        int lengthA = (NameTable.quaternaryName.length() + 1) / 2;
        byte[] partA = new byte[lengthA];
        int indexA = 0;
        while (indexA < lengthA) {
            int next = stateIndex + 61;
            flipState = next % 128;
            int nextParity = next % 2;
            String hex = NameTable.quaternaryName;
            int start = indexA * 2;
            // Each pair of hex digits is parsed in radix 16 and narrowed to a byte, so "ff"
            // becomes -1.
            partA[indexA] = (byte) Integer.parseInt(hex.substring(start, start + 2), 16);
            indexA++;
            int next2 = stateIndex + 67;
            flipState = next2 % 128;
            int parity2 = next2 % 2;
        }
        int lengthB = (NameTable.quinaryName.length() + 1) / 2;
        byte[] partB = new byte[lengthB];
        int indexB = 0;
        while (indexB < lengthB) {
            int next = stateIndex + 85;
            flipState = next % 128;
            if (next % 2 == 0) {
                String hex = NameTable.quinaryName;
                int radix = 3 / indexB;
                partB[indexB] = (byte) Integer.parseInt(hex.substring(radix, radix >>> 2), 20);
                indexB += 46;
                continue;
            }
            String hex = NameTable.quinaryName;
            int start = indexB * 2;
            partB[indexB] = (byte) Integer.parseInt(hex.substring(start, start + 2), 16);
            indexB++;
        }
        byte[] mixed = new byte[lengthA];
        int next3 = stateIndex + 23;
        flipState = next3 % 128;
        int parity3 = next3 % 2;
        int mixIndex = 0;
        for (int i = 0; i < lengthA; i++) {
            // partB is applied cyclically. With 4 bytes in partA and 2 in partB, mixed is A0^B0,
            // A1^B1, A2^B0, A3^B1. An empty partB makes the modulo divide by zero.
            mixed[mixIndex] = (byte) (partA[i] ^ partB[mixIndex % lengthB]);
            mixIndex++;
        }
        byte[][] parts = new byte[3][];
        parts[0] = mixed;
        ContentResolver resolver = context.getContentResolver();
        int codeA = View.MeasureSpec.getMode(0) + 1112;
        char keyChar = (char) (TextUtils.lastIndexOf(StringDecoder.decode(""), '0', 0) + 233);
        int codeB = KeyEvent.getDeadChar(0, 0) + 10;
        Object[] out = new Object[1];
        decodeXor(codeA, keyChar, codeB, out);
        // Settings.Secure.getString returns null for a name that is not set.
        String setting = Settings.Secure.getString(resolver, ((String) out[0]).intern());
        // loadSecretBytes is synchronized, so concurrent callers wait while the first one
        // generates or recovers the secret.
        byte[] deviceBytes = loadSecretBytes();
        // total counts the setting bytes in the default charset, the same encoding stored in
        // parts[1], so the copy loop fills result exactly.
        int total = lengthA + setting.getBytes().length + deviceBytes.length;
        parts[1] = setting.getBytes();
        parts[2] = deviceBytes;
        byte[] result = new byte[total];
        int partIndex = 0;
        int offset = 0;
        while (partIndex < 3) {
            int next4 = stateIndex + 51;
            flipState = next4 % 128;
            if (next4 % 2 == 0) {
                byte[] skipped = parts[partIndex];
                throw null;
            }
            byte[] part = parts[partIndex];
            // A null part is skipped without moving offset.
            if (part != null) {
                System.arraycopy(part, 0, result, offset, part.length);
                offset += part.length;
            }
            partIndex++;
            int next5 = flipState + 49;
            stateIndex = next5 % 128;
            int parity5 = next5 % 2;
        }
        ByteCodec.bytesToHexUpper(mixed);
        ByteCodec.describeBytes(setting.getBytes(StandardCharsets.UTF_8));
        ByteCodec.bytesToHexUpper(deviceBytes);
        ByteCodec.describeBytes(result);
        return result;
    }

    /**
     * Returns the milliseconds spent loading the key and signing data. A method taking one byte[]
     * feeds data, and a no-argument method completes the operation; both are found by decoded
     * names. SignatureException, IOException, CertificateException, NoSuchAlgorithmException,
     * InvalidKeyException, UnrecoverableEntryException and KeyStoreException print a stack trace
     * and yield 150, and other throwables propagate unchecked. releaseProvider runs on every path
     * after the start time is taken.
     */
    public static long signAndTime(byte[] data) {
        try {
            String s = StringDecoder.decode("");
            int unused = 2 % 2;
            long start = System.currentTimeMillis();
            Throwable thrown;
            Exception failure;
            fallback: {
                Signature signature;
                try {
                    try {
                        // loadSignature may fall back to getSignatureInstance, which can park a
                        // provider in cachedProvider. That is why each exit below calls
                        // releaseProvider.
                        signature = loadSignature();
                        try {
                            Object[] args = {data};
                            float minVolume = AudioTrack.getMinVolume();
                            int code1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23;
                            Object[] out1 = new Object[1];
                            decodeBlock(s, code1, out1);
                            Class<?> clazz = Class.forName((String) out1[0]);
                            // (priority + 20) >> 6 is 0 for any thread priority from -20 to 19, so
                            // the offset is 56767.
                            int code2 = 56767 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            Object[] out2 = new Object[1];
                            decodeShifted("", code2, out2);
                            clazz.getMethod((String) out2[0], byte[].class).invoke(signature, args);
                        } catch (Throwable inner) {
                            Throwable cause = inner.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw inner;
                        }
                    } catch (SignatureException | IOException | CertificateException | NoSuchAlgorithmException | InvalidKeyException | UnrecoverableEntryException | KeyStoreException inner) {
                        failure = inner;
                        break fallback;
                    }
                } catch (Throwable inner) {
                    thrown = inner;
                    releaseProvider();
                    throw thrown;
                }
                int first = flipState;
                int next = first + 37;
                stateIndex = next % 128;
                int nextParity = next % 2;
                int next2 = first + 65;
                stateIndex = next2 % 128;
                int parity2 = next2 % 2;
                try {
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int code3 = 23 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                    Object[] out3 = new Object[1];
                    decodeBlock(s, code3, out3);
                    Class<?> clazz = Class.forName((String) out3[0]);
                    int code4 = View.MeasureSpec.makeMeasureSpec(0, 0) + 24469;
                    Object[] out4 = new Object[1];
                    decodeShifted("", code4, out4);
                    clazz.getMethod((String) out4[0], null).invoke(signature, null);
                } catch (Throwable inner) {
                    try {
                        try {
                            Throwable cause = inner.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw inner;
                        } catch (SignatureException | IOException | CertificateException | NoSuchAlgorithmException | InvalidKeyException | UnrecoverableEntryException | KeyStoreException inner2) {
                            failure = inner2;
                            break fallback;
                        }
                    } catch (Throwable inner2) {
                        thrown = inner2;
                        releaseProvider();
                        throw thrown;
                    }
                }
                long end;
                try {
                    try {
                        if (false) {
                            throw (SignatureException) null;
                        }
                        if (false) {
                            throw (IOException) null;
                        }
                        if (false) {
                            throw (CertificateException) null;
                        }
                        if (false) {
                            throw (NoSuchAlgorithmException) null;
                        }
                        if (false) {
                            throw (InvalidKeyException) null;
                        }
                        if (false) {
                            throw (UnrecoverableEntryException) null;
                        }
                        if (false) {
                            throw (KeyStoreException) null;
                        }
                        // end is read only after both calls succeed, so the elapsed time covers
                        // loadSignature, the data call and the completion call.
                        end = System.currentTimeMillis();
                    } catch (SignatureException | IOException | CertificateException | NoSuchAlgorithmException | InvalidKeyException | UnrecoverableEntryException | KeyStoreException inner) {
                        failure = inner;
                        break fallback;
                    }
                } catch (Throwable inner) {
                    thrown = inner;
                    releaseProvider();
                    throw thrown;
                }
                releaseProvider();
                return end - start;
            }
            try {
                failure.printStackTrace();
            } catch (Throwable inner) {
                thrown = inner;
                releaseProvider();
                throw thrown;
            }
            releaseProvider();
            // 150 is the fixed result for a signing pass that failed with one of the listed
            // checked exceptions.
            return 150L;
        } catch (Throwable failure) {
            throw rethrowUnchecked(failure);
        }
    }

    /**
     * Opens a store by a decoded type name, loads it with a null LoadStoreParameter, fetches the
     * entry for a decoded alias with no protection, and returns a signature initialized with that
     * entry's key. The entry must be an instance of a decoded class, or a RuntimeException with a
     * decoded message is thrown. When the preferred signature cannot be created, or its setup
     * fails with an InvalidKeyException whose message contains a decoded marker,
     * getSignatureInstance supplies the signature. Other failures are unwrapped to their cause and
     * rethrown.
     */
    private static Signature loadSignature() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException,
            UnrecoverableEntryException, InvalidKeyException {
        try {
            String s = StringDecoder.decode("");
            String s1 = StringDecoder.decode("");
            int unused = 2 % 2;
            String s2 = StringDecoder.decode("");
            int codeA = 22 - TextUtils.indexOf(s2, '0');
            Object[] out = new Object[1];
            decodeBlock(StringDecoder.decode(""), codeA, out);
            String className = (String) out[0];
            int codeB = 14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            char keyChar = (char) View.getDefaultSize(0, 0);
            int codeC = TextUtils.indexOf(s2, '0', 0) + 16;
            Object[] out1 = new Object[1];
            decodeXor(codeB, keyChar, codeC, out1);
            String storeName = ((String) out1[0]).intern();
            int next = flipState + 17;
            stateIndex = next % 128;
            int nextParity = next % 2;
            Throwable thrown;
            block: {
                Object store;
                try {
                    Object[] args = {storeName};
                    int codeD = TextUtils.indexOf(s2, '0', 0, 0) + 13442;
                    Object[] out3 = new Object[1];
                    decodeShifted(s1, codeD, out3);
                    Class<?> clazz = Class.forName((String) out3[0]);
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    int codeE = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 54250;
                    Object[] out4 = new Object[1];
                    decodeShifted(s, codeE, out4);
                    // store is the result of the static String factory called with the decoded
                    // storeName.
                    store = clazz.getMethod((String) out4[0], String.class).invoke(null, args);
                    Object[] loadArgs = {null};
                    double quart = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int codeF = (quart > 0.0 ? 1 : quart == 0.0 ? 0 : -1) + 13441;
                    Object[] out6 = new Object[1];
                    decodeShifted(s1, codeF, out6);
                    Class<?> clazz2 = Class.forName((String) out6[0]);
                    int codeG = 4 - TextUtils.getOffsetBefore(s2, 0);
                    Object[] out7 = new Object[1];
                    decodeBlock("", codeG, out7);
                    // A null LoadStoreParameter is passed, so the store loads without explicit
                    // parameters.
                    clazz2.getMethod((String) out7[0], KeyStore.LoadStoreParameter.class).invoke(store, loadArgs);
                } catch (Throwable inner) {
                    thrown = inner;
                    break block;
                }
                int codeH = MotionEvent.axisFromString(s2) + 1;
                char keyChar2 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                float length = PointF.length(0.0F, 0.0F);
                int codeI = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 14;
                Object[] out2 = new Object[1];
                decodeXor(codeH, keyChar2, codeI, out2);
                String aliasName = ((String) out2[0]).intern();
                Object entry;
                try {
                    Object[] args3 = new Object[2];
                    args3[1] = null;
                    args3[0] = aliasName;
                    int codeJ = 13441 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] out4 = new Object[1];
                    decodeShifted(s1, codeJ, out4);
                    Class<?> clazz3 = Class.forName((String) out4[0]);
                    long thread = SystemClock.currentThreadTimeMillis();
                    int codeK = (thread < -1L ? -1 : thread == -1L ? 0 : 1) + 15540;
                    Object[] out5 = new Object[1];
                    decodeShifted("", codeK, out5);
                    // The entry lookup takes the alias and a null ProtectionParameter.
                    entry = clazz3.getMethod((String) out5[0], String.class, KeyStore.ProtectionParameter.class).invoke(store, args3);
                } catch (Throwable inner) {
                    thrown = inner;
                    break block;
                }
                int codeL = 38039 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] out3 = new Object[1];
                String s6 = StringDecoder.decode("");
                decodeShifted(s6, codeL, out3);
                // The entry's type is checked before its key is read. A mismatch is thrown as
                // RuntimeException, which the outer catch rethrows unchanged.
                if (!Class.forName((String) out3[0]).isInstance(entry)) {
                    int codeM = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1018;
                    char keyChar3 = (char) TextUtils.getCapsMode(s2, 0, 0);
                    int codeN = TextUtils.indexOf(s2, '0', 0) + 26;
                    Object[] out4 = new Object[1];
                    decodeXor(codeM, keyChar3, codeN, out4);
                    String message = ((String) out4[0]).intern();
                    throw new RuntimeException(message);
                }
                Signature signature = null;
                try {
                    int codeO = TextUtils.indexOf(s2, '0', 0) + 126;
                    char keyChar4 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54762);
                    int codeP = 13 - TextUtils.indexOf(s2, s2, 0, 0);
                    Object[] out4 = new Object[1];
                    decodeXor(codeO, keyChar4, codeP, out4);
                    String s7 = ((String) out4[0]).intern();
                    try {
                        Object[] args5 = {s7};
                        Class<?> clazz4 = Class.forName(className);
                        int codeQ = (ViewConfiguration.getTouchSlop() >> 8) + 54251;
                        Object[] out6 = new Object[1];
                        decodeShifted(s, codeQ, out6);
                        signature = (Signature) clazz4.getMethod((String) out6[0], String.class).invoke(null, args5);
                    } catch (Throwable inner) {
                        Throwable cause = inner.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw inner;
                    }
                } catch (NoSuchAlgorithmException ignored) {}
                String s7 = StringDecoder.decode("");
                String s8 = StringDecoder.decode("");
                String s9 = StringDecoder.decode("");
                // Preferred path: two no-argument calls on the signature, then the entry's key
                // through a no-argument method, then a one-argument init call. An
                // InvalidKeyException at any of these steps drops to the recovery code after the
                // inner block.
                if (signature != null) {
                    InvalidKeyException invalid;
                    inner: {
                        try {
                            Class<?> clazz5 = Class.forName(className);
                            int codeR = 15161 - TextUtils.indexOf(s2, s2, 0, 0);
                            Object[] out4 = new Object[1];
                            decodeShifted("", codeR, out4);
                            clazz5.getMethod((String) out4[0], null).invoke(signature, null);
                        } catch (Throwable inner2) {
                            try {
                                Throwable cause = inner2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw inner2;
                            } catch (InvalidKeyException inner3) {
                                invalid = inner3;
                                break inner;
                            }
                        }
                        try {
                            Class<?> clazz5 = Class.forName(className);
                            int codeS = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41113;
                            Object[] out4 = new Object[1];
                            decodeShifted("", codeS, out4);
                            clazz5.getMethod((String) out4[0], null).invoke(signature, null);
                        } catch (Throwable inner2) {
                            try {
                                Throwable cause = inner2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw inner2;
                            } catch (InvalidKeyException inner3) {
                                invalid = inner3;
                                break inner;
                            }
                        }
                        Object keyObj;
                        try {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int codeT = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 38038;
                            Object[] out4 = new Object[1];
                            decodeShifted(s6, codeT, out4);
                            Class<?> clazz5 = Class.forName((String) out4[0]);
                            int codeU = 13 - ExpandableListView.getPackedPositionGroup(0L);
                            Object[] out5 = new Object[1];
                            decodeBlock(s9, codeU, out5);
                            keyObj = clazz5.getMethod((String) out5[0], null).invoke(entry, null);
                        } catch (Throwable inner2) {
                            try {
                                Throwable cause = inner2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw inner2;
                            } catch (InvalidKeyException inner3) {
                                invalid = inner3;
                                break inner;
                            }
                        }
                        int next2 = flipState + 77;
                        stateIndex = next2 % 128;
                        int parity2 = next2 % 2;
                        try {
                            Object[] args6 = {keyObj};
                            Class<?> clazz5 = Class.forName(className);
                            long globalTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int codeV = 9 - (globalTimeout < 0L ? -1 : globalTimeout == 0L ? 0 : 1);
                            Object[] out5 = new Object[1];
                            decodeBlock(s8, codeV, out5);
                            String methodName = (String) out5[0];
                            Class[] types = new Class[1];
                            int codeW = 33287 - KeyEvent.normalizeMetaState(0);
                            Object[] out6 = new Object[1];
                            decodeShifted(s7, codeW, out6);
                            types[0] = Class.forName((String) out6[0]);
                            clazz5.getMethod(methodName, types).invoke(signature, args6);
                            // Success returns before the recovery code.
                            return signature;
                        } catch (Throwable inner2) {
                            try {
                                Throwable cause = inner2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw inner2;
                            } catch (InvalidKeyException inner3) {
                                invalid = inner3;
                            }
                        }
                    }
                    // Recovery. When the exception message contains the decoded marker text, the
                    // signature is replaced by getSignatureInstance; otherwise the same signature
                    // is tried again. In both cases the entry's key is read again and the init
                    // call is repeated, and any failure now goes to the final unwrap.
                    if (invalid.getMessage() != null) {
                        String message = invalid.getMessage();
                        int codeX = Gravity.getAbsoluteGravity(0, 0) + 1043;
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        char keyChar5 = (char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 26095);
                        int codeY = 69 - TextUtils.getTrimmedLength(s2);
                        Object[] out4 = new Object[1];
                        decodeXor(codeX, keyChar5, codeY, out4);
                        if (message.contains(((String) out4[0]).intern())) {
                            invalid.getMessage();
                            signature = getSignatureInstance();
                        } else {
                            invalid.getMessage();
                        }
                    } else {
                        invalid.getMessage();
                    }
                    try {
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        int codeZ = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 38038;
                        Object[] out4 = new Object[1];
                        Object[] out5 = new Object[1];
                        decodeShifted(s6, codeZ, out5);
                        Class<?> clazz5 = Class.forName((String) out5[0]);
                        int codeAa = 13 - View.resolveSizeAndState(0, 0, 0);
                        Object[] out6 = new Object[1];
                        decodeBlock(s9, codeAa, out6);
                        out4[0] = clazz5.getMethod((String) out6[0], null).invoke(entry, null);
                        Class<?> clazz6 = Class.forName(className);
                        int codeAb = TextUtils.indexOf(s2, s2, 0, 0) + 8;
                        Object[] out7 = new Object[1];
                        decodeBlock(s8, codeAb, out7);
                        String methodName = (String) out7[0];
                        Class[] types = new Class[1];
                        int codeAc = (KeyEvent.getMaxKeyCode() >> 16) + 33287;
                        Object[] out8 = new Object[1];
                        decodeShifted(s7, codeAc, out8);
                        types[0] = Class.forName((String) out8[0]);
                        clazz6.getMethod(methodName, types).invoke(signature, out4);
                        return signature;
                    } catch (Throwable inner) {
                        thrown = inner;
                    }
                } else {
                    signature = getSignatureInstance();
                    // With no signature at all the method throws NoSuchAlgorithmException, which
                    // the outer catch passes on unchanged.
                    if (signature == null) {
                        throw new NoSuchAlgorithmException();
                    }
                    int next3 = flipState + 93;
                    stateIndex = next3 % 128;
                    Object keyObj2;
                    if (next3 % 2 != 0) {
                        try {
                            long packed = ExpandableListView.getPackedPositionForChild(0, 1);
                            int codeAd = 38040 >>> (packed < 1L ? -1 : packed == 1L ? 0 : 1);
                            Object[] out4 = new Object[1];
                            decodeShifted(s6, codeAd, out4);
                            Class<?> clazz5 = Class.forName((String) out4[0]);
                            int codeAe = 43 % TextUtils.getOffsetAfter(s2, 0);
                            Object[] out5 = new Object[1];
                            decodeBlock(s9, codeAe, out5);
                            keyObj2 = clazz5.getMethod((String) out5[0], null).invoke(entry, null);
                        } catch (Throwable inner) {
                            thrown = inner;
                            break block;
                        }
                    } else {
                        try {
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            int codeAd = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 38040;
                            Object[] out4 = new Object[1];
                            decodeShifted(s6, codeAd, out4);
                            Class<?> clazz5 = Class.forName((String) out4[0]);
                            int codeAe = 13 - TextUtils.getOffsetAfter(s2, 0);
                            Object[] out5 = new Object[1];
                            decodeBlock(s9, codeAe, out5);
                            keyObj2 = clazz5.getMethod((String) out5[0], null).invoke(entry, null);
                        } catch (Throwable inner) {
                            thrown = inner;
                            break block;
                        }
                    }
                    int next4 = flipState + 59;
                    stateIndex = next4 % 128;
                    int parity4 = next4 % 2;
                    try {
                        Object[] args7 = {keyObj2};
                        Class<?> clazz5 = Class.forName(className);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int codeAf = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7;
                        Object[] out5 = new Object[1];
                        decodeBlock(s8, codeAf, out5);
                        String methodName = (String) out5[0];
                        Class[] types = new Class[1];
                        int codeAg = 33287 - (ViewConfiguration.getEdgeSlop() >> 16);
                        Object[] out6 = new Object[1];
                        decodeShifted(s7, codeAg, out6);
                        types[0] = Class.forName((String) out6[0]);
                        // The fallback signature is initialized with the entry's key in the same
                        // way as on the preferred path.
                        clazz5.getMethod(methodName, types).invoke(signature, args7);
                        return signature;
                    } catch (Throwable inner) {
                        thrown = inner;
                    }
                }
            }
            // Reached only on failure. A wrapped reflective exception is replaced by its cause
            // before it is rethrown.
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        } catch (Throwable failure) {
            throw rethrowUnchecked(failure);
        }
    }

    /**
     * Reports whether the store opened by a decoded type name contains name, using a boolean
     * method that takes one String. It returns false when an IOException, CertificateException,
     * NoSuchAlgorithmException or KeyStoreException occurs at any step, so a false result covers
     * both a missing entry and a store that could not be read. Other throwables propagate
     * unchecked.
     */
    private static boolean keyExists(String name) {
        try {
            String s1 = StringDecoder.decode("");
            String s2 = StringDecoder.decode("");
            int unused = 2 % 2;
            int next = stateIndex + 83;
            flipState = next % 128;
            int nextParity = next % 2;
            int keyValue;
            Exception failure;
            try {
                // A reflective no-argument int result, shifted right by 22, sets the start offset
                // 14 - keyValue for the type-name decode. Any result from 0 to 4194303 shifts to 0
                // and gives offset 14.
                keyValue = ((Integer) Class.forName("").getMethod("", null).invoke(null, null)).intValue() >> 22;
            } catch (Throwable inner) {
                try {
                    Throwable cause = inner.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw inner;
                } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException inner2) {
                    failure = inner2;
                    return false;
                }
            }
            String s3;
            try {
                if (false) {
                    throw (IOException) null;
                }
                if (false) {
                    throw (CertificateException) null;
                }
                if (false) {
                    throw (NoSuchAlgorithmException) null;
                }
                if (false) {
                    throw (KeyStoreException) null;
                }
                char keyChar = (char) View.MeasureSpec.getSize(0);
                int codeA = (ViewConfiguration.getScrollBarSize() >> 8) + 15;
                Object[] out = new Object[1];
                decodeXor(14 - keyValue, keyChar, codeA, out);
                s3 = ((String) out[0]).intern();
            } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException inner) {
                failure = inner;
                return false;
            }
            int next2 = stateIndex + 105;
            flipState = next2 % 128;
            int parity2 = next2 % 2;
            Object store;
            try {
                Object[] args = {s3};
                int codeB = 13440 - TextUtils.indexOf(s2, '0', 0, 0);
                Object[] out1 = new Object[1];
                decodeShifted(s1, codeB, out1);
                Class<?> clazz = Class.forName((String) out1[0]);
                int codeC = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54251;
                Object[] out2 = new Object[1];
                decodeShifted("", codeC, out2);
                store = clazz.getMethod((String) out2[0], String.class).invoke(null, args);
            } catch (Throwable inner) {
                try {
                    Throwable cause = inner.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw inner;
                } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException inner2) {
                    failure = inner2;
                    return false;
                }
            }
            try {
                Object[] args = {null};
                int codeD = TextUtils.indexOf(s2, s2) + 13441;
                Object[] out1 = new Object[1];
                decodeShifted(s1, codeD, out1);
                Class<?> clazz = Class.forName((String) out1[0]);
                long globalTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int codeE = 5 - (globalTimeout < 0L ? -1 : globalTimeout == 0L ? 0 : 1);
                Object[] out2 = new Object[1];
                decodeBlock("", codeE, out2);
                // The store loads with a null LoadStoreParameter before the lookup.
                clazz.getMethod((String) out2[0], KeyStore.LoadStoreParameter.class).invoke(store, args);
            } catch (Throwable inner) {
                try {
                    Throwable cause = inner.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw inner;
                } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException inner2) {
                    failure = inner2;
                    return false;
                }
            }
            int next3 = flipState + 105;
            stateIndex = next3 % 128;
            int parity3 = next3 % 2;
            try {
                Object[] args = {name};
                long uptime = SystemClock.uptimeMillis();
                int codeF = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 13440;
                Object[] out1 = new Object[1];
                decodeShifted(s1, codeF, out1);
                Class<?> clazz = Class.forName((String) out1[0]);
                int codeG = TextUtils.indexOf(s2, '0') + 14;
                Object[] out2 = new Object[1];
                decodeBlock("", codeG, out2);
                // The boxed Boolean from the reflective call is unboxed for the return.
                return (Boolean) clazz.getMethod((String) out2[0], String.class).invoke(store, args);
            } catch (Throwable inner) {
                try {
                    Throwable cause = inner.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw inner;
                } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException inner2) {
                    failure = inner2;
                    return false;
                }
            }
        } catch (Throwable failure) {
            throw rethrowUnchecked(failure);
        }
    }

    /**
     * Synchronized on the class, the same lock that loadSecretBytes takes, so initialize and
     * prepare on Crypto.instance never overlap with another thread's run of this method.
     * initialize always runs before prepare. An InternalComponentException from either call ends
     * the method without a signal.
     */
    static synchronized void initRuntime(Context context) {
        int unused = 2 % 2;
        int next = flipState + 37;
        stateIndex = next % 128;
        int parity = next % 2;
        block: {
            InternalComponentException failure;
            try {
                if (parity == 0) {
                    Crypto.instance.initialize(context);
                    Crypto.instance.prepare();
                    break block;
                }
                Crypto.instance.initialize(context);
                Crypto.instance.prepare();
            } catch (InternalComponentException caught) {
                failure = caught;
                return;
            }
            try {
                try {
                    if (false) {
                        throw (InternalComponentException) null;
                    }
                    int zero = 71 / 0;
                } catch (InternalComponentException caught) {
                    failure = caught;
                    return;
                }
            } catch (Throwable caught) {
                throw caught;
            }
        }
        int unusedTail = 2 % 2;
    }

    /**
     * Writes value to the app-private file name. Mode 32768 is Context.MODE_APPEND, so repeated
     * calls add to the file instead of replacing it. The writer uses the platform default charset,
     * and any Exception, such as a file that cannot be opened, is dropped without telling the
     * caller.
     */
    public static void writeFile(Context context, String name, String value) {
        int unused = 2 % 2;
        try {
            FileOutputStream stream = context.openFileOutput(name, 32768);
            OutputStreamWriter writer = new OutputStreamWriter(stream);
            writer.write(value);
            writer.close();
        } catch (Exception ignored) {}
        int next = stateIndex + 119;
        flipState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // Returns the cached secret, or derives it with a keystore-backed cipher and caches IV and output.
    private static synchronized byte[] loadSecretBytes() throws InternalComponentException {
        // Two modes. With no stored blob (cachedKeyBytes null), it draws 16 random bytes,
        // processes them with the cipher, stores the cipher's parameter bytes and output in
        // cachedKeyBytes, and returns the 16 random bytes. With a blob, it rebuilds the parameter,
        // processes the stored output and caches the result in cachedWrappedBytes. A second call
        // in the same process therefore recovers the first call's bytes, as long as the keystore
        // key is unchanged.
        try {
            int unused = 2 % 2;
            int codeA = 19 - TextUtils.indexOf("", "");
            Object[] out = new Object[1];
            decodeBlock("", codeA, out);
            String s = (String) out[0];
            // A recovered secret returns right away. Only the second mode fills this field.
            byte[] cached = cachedWrappedBytes;
            if (cached != null) {
                return cached;
            }
            KeyPermanentlyInvalidatedException failure;
            block: {
                inner: {
                    Exception thrown;
                    check: {
                        int mode;
                        Object store;
                        String s1;
                        try {
                            try {
                                // 1 and 2 are the values javax.crypto.Cipher uses for ENCRYPT_MODE
                                // and DECRYPT_MODE, and this int is later passed to the cipher's
                                // init calls.
                                if (cachedKeyBytes == null) {
                                    mode = 1;
                                } else {
                                    mode = 2;
                                }
                                int codeB = KeyEvent.getDeadChar(0, 0) + 14;
                                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                                char keyChar = (char) ((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 1);
                                int codeC = TextUtils.indexOf("", "", 0) + 15;
                                Object[] out1 = new Object[1];
                                decodeXor(codeB, keyChar, codeC, out1);
                                String s2 = ((String) out1[0]).intern();
                                try {
                                    Object[] args = {s2};
                                    int codeD = (ViewConfiguration.getEdgeSlop() >> 16) + 13441;
                                    Object[] out3 = new Object[1];
                                    decodeShifted("", codeD, out3);
                                    Class<?> clazz = Class.forName((String) out3[0]);
                                    int codeE = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 54251;
                                    Object[] out4 = new Object[1];
                                    decodeShifted("", codeE, out4);
                                    // store is opened by a static String factory given the decoded
                                    // name s2.
                                    store = clazz.getMethod((String) out4[0], String.class).invoke(null, args);
                                } catch (Throwable inner2) {
                                    Throwable cause = inner2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw inner2;
                                }
                                try {
                                    Object[] args = {null};
                                    int codeF = 13440 - ExpandableListView.getPackedPositionChild(0L);
                                    Object[] out3 = new Object[1];
                                    decodeShifted("", codeF, out3);
                                    Class<?> clazz = Class.forName((String) out3[0]);
                                    int codeG = 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    Object[] out4 = new Object[1];
                                    decodeBlock("", codeG, out4);
                                    // The store loads with a null LoadStoreParameter.
                                    clazz.getMethod((String) out4[0], KeyStore.LoadStoreParameter.class).invoke(store, args);
                                } catch (Throwable inner2) {
                                    Throwable cause = inner2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw inner2;
                                }
                                float maxVolume = AudioTrack.getMaxVolume();
                                int codeH = 1123 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                char keyChar2 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int codeI = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                Object[] out2 = new Object[1];
                                decodeXor(codeH, keyChar2, codeI, out2);
                                s1 = ((String) out2[0]).intern();
                            } catch (KeyPermanentlyInvalidatedException caught) {
                                failure = caught;
                                break inner;
                            }
                        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException caught) {
                            thrown = caught;
                            break check;
                        }
                        int next = flipState + 35;
                        stateIndex = next % 128;
                        int parity = next % 2;
                        boolean enabled;
                        try {
                            Object[] args = {s1};
                            int codeJ = Color.blue(0) + 13441;
                            Object[] out2 = new Object[1];
                            decodeShifted("", codeJ, out2);
                            Class<?> clazz = Class.forName((String) out2[0]);
                            int codeK = TextUtils.getOffsetBefore("", 0) + 13;
                            Object[] out3 = new Object[1];
                            decodeBlock("", codeK, out3);
                            // enabled is the Boolean result of a one-String method on the store
                            // given s1. When it is false, KeyStoreBridge.createKey creates a key
                            // under a decoded name before the cipher is set up.
                            enabled = (Boolean) clazz.getMethod((String) out3[0], String.class).invoke(store, args);
                        } catch (Throwable inner2) {
                            try {
                                try {
                                    Throwable cause = inner2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw inner2;
                                } catch (KeyPermanentlyInvalidatedException inner3) {
                                    failure = inner3;
                                    break inner;
                                }
                            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException inner3) {
                                thrown = inner3;
                                break check;
                            }
                        }
                        if (!enabled) {
                            try {
                                // As in setupSecureStore, these throws never run and only let the
                                // catch lists name these checked exceptions.
                                if (false) {
                                    throw (NoSuchPaddingException) null;
                                }
                                if (false) {
                                    throw (UnrecoverableKeyException) null;
                                }
                                if (false) {
                                    throw (InvalidKeyException) null;
                                }
                                if (false) {
                                    throw (IllegalBlockSizeException) null;
                                }
                                if (false) {
                                    throw (BadPaddingException) null;
                                }
                                try {
                                    if (false) {
                                        throw (KeyPermanentlyInvalidatedException) null;
                                    }
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int codeL = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1121;
                                    char keyChar3 = (char) TextUtils.indexOf("", "", 0);
                                    int codeM = 7 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    Object[] out2 = new Object[1];
                                    decodeXor(codeL, keyChar3, codeM, out2);
                                    KeyStoreBridge.createKey(((String) out2[0]).intern());
                                } catch (KeyPermanentlyInvalidatedException caught) {
                                    failure = caught;
                                    break block;
                                }
                            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException caught) {
                                thrown = caught;
                                break check;
                            }
                            int unusedIf = 2 % 2;
                        }
                        String s2;
                        try {
                            if (false) {
                                throw (NoSuchAlgorithmException) null;
                            }
                            if (false) {
                                throw (InvalidAlgorithmParameterException) null;
                            }
                            if (false) {
                                throw (NoSuchPaddingException) null;
                            }
                            if (false) {
                                throw (KeyStoreException) null;
                            }
                            if (false) {
                                throw (IOException) null;
                            }
                            if (false) {
                                throw (CertificateException) null;
                            }
                            if (false) {
                                throw (UnrecoverableKeyException) null;
                            }
                            if (false) {
                                throw (InvalidKeyException) null;
                            }
                            if (false) {
                                throw (IllegalBlockSizeException) null;
                            }
                            if (false) {
                                throw (BadPaddingException) null;
                            }
                            if (false) {
                                throw (NoSuchProviderException) null;
                            }
                            try {
                                if (false) {
                                    throw (KeyPermanentlyInvalidatedException) null;
                                }
                                int codeN = 1129 - Color.blue(0);
                                char keyChar4 = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                int codeO = 16 - MotionEvent.axisFromString("");
                                Object[] out2 = new Object[1];
                                decodeXor(codeN, keyChar4, codeO, out2);
                                s2 = ((String) out2[0]).intern();
                            } catch (KeyPermanentlyInvalidatedException caught) {
                                failure = caught;
                                break inner;
                            }
                        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException caught) {
                            thrown = caught;
                            break check;
                        }
                        int next2 = flipState + 125;
                        stateIndex = next2 % 128;
                        int parity2 = next2 % 2;
                        Object store2;
                        try {
                            Object[] args = {s2};
                            Class<?> clazz = Class.forName(s);
                            int codeP = Color.blue(0) + 54251;
                            Object[] out2 = new Object[1];
                            decodeShifted("", codeP, out2);
                            // store2 is the cipher object from a static String factory of class s.
                            // The init, process and parameter calls that follow are all made on
                            // it.
                            store2 = clazz.getMethod((String) out2[0], String.class).invoke(null, args);
                        } catch (Throwable inner2) {
                            try {
                                try {
                                    Throwable cause = inner2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw inner2;
                                } catch (KeyPermanentlyInvalidatedException inner3) {
                                    failure = inner3;
                                    break inner;
                                }
                            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException inner3) {
                                thrown = inner3;
                                break check;
                            }
                        }
                        int next3 = flipState + 55;
                        stateIndex = next3 % 128;
                        int parity3 = next3 % 2;
                        Provider provider;
                        try {
                            Class<?> clazz = Class.forName(s);
                            int codeQ = (KeyEvent.getMaxKeyCode() >> 16) + 15161;
                            Object[] out1 = new Object[1];
                            decodeShifted("", codeQ, out1);
                            provider = (Provider) clazz.getMethod((String) out1[0], null).invoke(store2, null);
                        } catch (Throwable inner2) {
                            try {
                                try {
                                    Throwable cause = inner2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw inner2;
                                } catch (KeyPermanentlyInvalidatedException inner3) {
                                    failure = inner3;
                                    break inner;
                                }
                            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException inner3) {
                                thrown = inner3;
                                break check;
                            }
                        }
                        String s3;
                        try {
                            if (false) {
                                throw (NoSuchAlgorithmException) null;
                            }
                            if (false) {
                                throw (InvalidAlgorithmParameterException) null;
                            }
                            if (false) {
                                throw (NoSuchPaddingException) null;
                            }
                            if (false) {
                                throw (KeyStoreException) null;
                            }
                            if (false) {
                                throw (IOException) null;
                            }
                            if (false) {
                                throw (CertificateException) null;
                            }
                            if (false) {
                                throw (UnrecoverableKeyException) null;
                            }
                            if (false) {
                                throw (InvalidKeyException) null;
                            }
                            if (false) {
                                throw (IllegalBlockSizeException) null;
                            }
                            if (false) {
                                throw (BadPaddingException) null;
                            }
                            if (false) {
                                throw (NoSuchProviderException) null;
                            }
                            try {
                                if (false) {
                                    throw (KeyPermanentlyInvalidatedException) null;
                                }
                                provider.getName();
                                int codeR = (ViewConfiguration.getTouchSlop() >> 8) + 1122;
                                char keyChar5 = (char) (-1 - TextUtils.indexOf("", '0'));
                                int codeS = 7 - ExpandableListView.getPackedPositionType(0L);
                                Object[] out1 = new Object[1];
                                decodeXor(codeR, keyChar5, codeS, out1);
                                s3 = ((String) out1[0]).intern();
                            } catch (KeyPermanentlyInvalidatedException caught) {
                                failure = caught;
                                break inner;
                            }
                        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException caught) {
                            thrown = caught;
                            break check;
                        }
                        int next4 = stateIndex + 49;
                        flipState = next4 % 128;
                        int parity4 = next4 % 2;
                        Object store3;
                        try {
                            Object[] args = new Object[2];
                            args[1] = null;
                            args[0] = s3;
                            int codeT = TextUtils.getCapsMode("", 0, 0) + 13441;
                            Object[] out2 = new Object[1];
                            decodeShifted("", codeT, out2);
                            Class<?> clazz = Class.forName((String) out2[0]);
                            int codeU = 6947 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            Object[] out3 = new Object[1];
                            decodeShifted("", codeU, out3);
                            // store3, the result of a (String, char[]) lookup with a null
                            // password, is cast to SecretKey below. A ClassCastException from that
                            // cast is not in the catch lists, so it escapes unchecked.
                            store3 = clazz.getMethod((String) out3[0], String.class, char[].class).invoke(store, args);
                        } catch (Throwable inner2) {
                            try {
                                try {
                                    Throwable cause = inner2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw inner2;
                                } catch (KeyPermanentlyInvalidatedException inner3) {
                                    failure = inner3;
                                    break inner;
                                }
                            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException inner3) {
                                thrown = inner3;
                                break check;
                            }
                        }
                        byte[] wrapped;
                        // keyed, keyGen and sized split the setup. keyGen exits once the first
                        // mode has its random bytes, sized exits once the blob header has been
                        // read, and keyed exits after the three-argument init of the second mode.
                        keyed: {
                            SecretKey key;
                            keyGen: {
                                byte keyLength;
                                sized: {
                                    byte[] cachedBytes;
                                    try {
                                        try {
                                            key = (SecretKey) store3;
                                            if (mode == 1) {
                                                // First mode: 16 bytes from a SecureRandom built by
                                                // a no-argument constructor become the input.
                                                // Control then skips blob parsing and goes to the
                                                // two-argument init.
                                                wrapped = new byte[16];
                                                SecureRandom random;
                                                try {
                                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                    int codeV = 26 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                                    Object[] out1 = new Object[1];
                                                    decodeBlock("", codeV, out1);
                                                    random = (SecureRandom) Class.forName((String) out1[0]).getDeclaredConstructor(null).newInstance(null);
                                                } catch (Throwable inner2) {
                                                    Throwable cause = inner2.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw inner2;
                                                }
                                                random.nextBytes(wrapped);
                                                break keyGen;
                                            }
                                            cachedBytes = cachedKeyBytes;
                                            // Second mode reads the blob header: byte 0 is the
                                            // parameter length and byte 1 is the output length.
                                            // When both are 0, the method replaces cachedKeyBytes
                                            // with an empty array and returns it.
                                            keyLength = cachedBytes[0];
                                            if (keyLength != 0) {
                                                break sized;
                                            }
                                        } catch (KeyPermanentlyInvalidatedException caught) {
                                            failure = caught;
                                            break inner;
                                        }
                                    } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException caught) {
                                        thrown = caught;
                                        break check;
                                    }
                                    int next5 = flipState + 41;
                                    stateIndex = next5 % 128;
                                    int parity5 = next5 % 2;
                                    try {
                                        if (false) {
                                            throw (NoSuchAlgorithmException) null;
                                        }
                                        if (false) {
                                            throw (InvalidAlgorithmParameterException) null;
                                        }
                                        if (false) {
                                            throw (NoSuchPaddingException) null;
                                        }
                                        if (false) {
                                            throw (KeyStoreException) null;
                                        }
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        if (false) {
                                            throw (CertificateException) null;
                                        }
                                        if (false) {
                                            throw (UnrecoverableKeyException) null;
                                        }
                                        if (false) {
                                            throw (InvalidKeyException) null;
                                        }
                                        if (false) {
                                            throw (IllegalBlockSizeException) null;
                                        }
                                        if (false) {
                                            throw (BadPaddingException) null;
                                        }
                                        if (false) {
                                            throw (NoSuchProviderException) null;
                                        }
                                        try {
                                            if (false) {
                                                throw (KeyPermanentlyInvalidatedException) null;
                                            }
                                            if (parity5 != 0 ? cachedBytes[1] == 0 : cachedBytes[1] == 0) {
                                                return cachedKeyBytes = new byte[0];
                                            }
                                        } catch (KeyPermanentlyInvalidatedException caught) {
                                            failure = caught;
                                            break inner;
                                        }
                                    } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException caught) {
                                        thrown = caught;
                                        break check;
                                    }
                                }
                                byte[] sizedBytes;
                                try {
                                    if (false) {
                                        throw (NoSuchAlgorithmException) null;
                                    }
                                    if (false) {
                                        throw (InvalidAlgorithmParameterException) null;
                                    }
                                    if (false) {
                                        throw (NoSuchPaddingException) null;
                                    }
                                    if (false) {
                                        throw (KeyStoreException) null;
                                    }
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    if (false) {
                                        throw (CertificateException) null;
                                    }
                                    if (false) {
                                        throw (UnrecoverableKeyException) null;
                                    }
                                    if (false) {
                                        throw (InvalidKeyException) null;
                                    }
                                    if (false) {
                                        throw (IllegalBlockSizeException) null;
                                    }
                                    if (false) {
                                        throw (BadPaddingException) null;
                                    }
                                    if (false) {
                                        throw (NoSuchProviderException) null;
                                    }
                                    try {
                                        if (false) {
                                            throw (KeyPermanentlyInvalidatedException) null;
                                        }
                                        sizedBytes = new byte[keyLength];
                                    } catch (KeyPermanentlyInvalidatedException caught) {
                                        failure = caught;
                                        break inner;
                                    }
                                } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException caught) {
                                    thrown = caught;
                                    break check;
                                }
                                int unusedB = 2 % 2;
                                int index = 0;
                                try {
                                    try {
                                        while (true) {
                                            byte[] stored = cachedKeyBytes;
                                            if (index < stored[0]) {
                                                // Parameter bytes occupy offsets 2 through 1 + L,
                                                // and the output starts at 2 + L. With L = 12 and N
                                                // = 32, the parameter is bytes 2 to 13 and the
                                                // output is bytes 14 to 45.
                                                sizedBytes[index] = stored[index + 2];
                                                index++;
                                                continue;
                                            }
                                            wrapped = new byte[stored[1]];
                                            int index2 = 0;
                                            while (true) {
                                                byte[] stored2 = cachedKeyBytes;
                                                if (index2 < stored2[1]) {
                                                    wrapped[index2] = stored2[stored2[0] + 2 + index2];
                                                    index2++;
                                                    continue;
                                                }
                                                Object spec;
                                                try {
                                                    Object[] args1 = new Object[2];
                                                    args1[1] = sizedBytes;
                                                    // The parameter spec takes the int 128 and the
                                                    // stored parameter bytes. It is passed as the
                                                    // AlgorithmParameterSpec of a three-argument init
                                                    // together with mode and key.
                                                    args1[0] = 128;
                                                    float fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                    int codeW = 20347 - (fraction2 > 0.0F ? 1 : fraction2 == 0.0F ? 0 : -1);
                                                    Object[] out2 = new Object[1];
                                                    decodeShifted("", codeW, out2);
                                                    spec = Class.forName((String) out2[0]).getDeclaredConstructor(int.class, byte[].class).newInstance(args1);
                                                } catch (Throwable inner3) {
                                                    Throwable cause = inner3.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw inner3;
                                                }
                                                try {
                                                    Object[] args4 = new Object[3];
                                                    args4[2] = spec;
                                                    args4[1] = key;
                                                    args4[0] = mode;
                                                    Class<?> clazz = Class.forName(s);
                                                    long globalTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                    int codeX = (globalTimeout < 0L ? -1 : globalTimeout == 0L ? 0 : 1) + 33300;
                                                    Object[] out2 = new Object[1];
                                                    decodeShifted("", codeX, out2);
                                                    String methodName = (String) out2[0];
                                                    Class[] types = new Class[3];
                                                    types[0] = int.class;
                                                    int codeY = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17;
                                                    Object[] out3 = new Object[1];
                                                    decodeBlock("", codeY, out3);
                                                    types[1] = Class.forName((String) out3[0]);
                                                    types[2] = AlgorithmParameterSpec.class;
                                                    clazz.getMethod(methodName, types).invoke(store2, args4);
                                                    // After the three-argument init, control skips the
                                                    // two-argument init used by the first mode.
                                                    break keyed;
                                                } catch (Throwable inner3) {
                                                    Throwable cause = inner3.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw inner3;
                                                }
                                            }
                                        }
                                    } catch (KeyPermanentlyInvalidatedException caught) {
                                        failure = caught;
                                        break inner;
                                    }
                                } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException caught) {
                                    thrown = caught;
                                    break check;
                                }
                            }
                            int next6 = flipState + 33;
                            stateIndex = next6 % 128;
                            int parity6 = next6 % 2;
                            try {
                                Object[] args2 = new Object[2];
                                args2[1] = key;
                                args2[0] = mode;
                                Class<?> clazz = Class.forName(s);
                                int codeZ = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 33301;
                                Object[] out2 = new Object[1];
                                decodeShifted("", codeZ, out2);
                                String methodName = (String) out2[0];
                                Class[] types = new Class[2];
                                types[0] = int.class;
                                int codeAa = 16 - (byte) KeyEvent.getModifierMetaStateMask();
                                Object[] out3 = new Object[1];
                                decodeBlock("", codeAa, out3);
                                types[1] = Class.forName((String) out3[0]);
                                // The first mode passes only mode and key. The parameter bytes are
                                // read back from store2 after the processing call.
                                clazz.getMethod(methodName, types).invoke(store2, args2);
                            } catch (Throwable inner2) {
                                try {
                                    try {
                                        Throwable cause = inner2.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner2;
                                    } catch (KeyPermanentlyInvalidatedException inner3) {
                                        failure = inner3;
                                        break inner;
                                    }
                                } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException inner3) {
                                    thrown = inner3;
                                    break check;
                                }
                            }
                        }
                        int next7 = stateIndex + 7;
                        flipState = next7 % 128;
                        int parity7 = next7 % 2;
                        byte[] wrapped2;
                        try {
                            Object[] args3 = {wrapped};
                            Class<?> clazz = Class.forName(s);
                            int codeAb = TextUtils.indexOf("", "", 0) + 40423;
                            Object[] out2 = new Object[1];
                            decodeShifted("", codeAb, out2);
                            // One byte[]-argument call on store2 processes wrapped: the 16 random
                            // bytes in the first mode, or the stored output in the second.
                            wrapped2 = (byte[]) clazz.getMethod((String) out2[0], byte[].class).invoke(store2, args3);
                        } catch (Throwable inner2) {
                            try {
                                try {
                                    Throwable cause = inner2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw inner2;
                                } catch (KeyPermanentlyInvalidatedException inner3) {
                                    failure = inner3;
                                    break inner;
                                }
                            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException inner3) {
                                thrown = inner3;
                                break check;
                            }
                        }
                        if (mode == 1) {
                            int unusedC = 2 % 2;
                            int next8 = stateIndex + 109;
                            flipState = next8 % 128;
                            int parity8 = next8 % 2;
                            byte[] keyBytes;
                            try {
                                Class<?> clazz = Class.forName(s);
                                int codeAc = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 7699;
                                Object[] out1 = new Object[1];
                                decodeShifted("", codeAc, out1);
                                // This no-argument byte[] result is the parameter the second mode
                                // needs to rebuild the spec, so it is saved ahead of the output in
                                // the blob.
                                keyBytes = (byte[]) clazz.getMethod((String) out1[0], null).invoke(store2, null);
                            } catch (Throwable inner2) {
                                try {
                                    try {
                                        Throwable cause = inner2.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw inner2;
                                    } catch (KeyPermanentlyInvalidatedException inner3) {
                                        failure = inner3;
                                        break inner;
                                    }
                                } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException inner3) {
                                    thrown = inner3;
                                    break check;
                                }
                            }
                            byte[] combined;
                            int combinedLength;
                            try {
                                if (false) {
                                    throw (NoSuchAlgorithmException) null;
                                }
                                if (false) {
                                    throw (InvalidAlgorithmParameterException) null;
                                }
                                if (false) {
                                    throw (NoSuchPaddingException) null;
                                }
                                if (false) {
                                    throw (KeyStoreException) null;
                                }
                                if (false) {
                                    throw (IOException) null;
                                }
                                if (false) {
                                    throw (CertificateException) null;
                                }
                                if (false) {
                                    throw (UnrecoverableKeyException) null;
                                }
                                if (false) {
                                    throw (InvalidKeyException) null;
                                }
                                if (false) {
                                    throw (IllegalBlockSizeException) null;
                                }
                                if (false) {
                                    throw (BadPaddingException) null;
                                }
                                if (false) {
                                    throw (NoSuchProviderException) null;
                                }
                                try {
                                    if (false) {
                                        throw (KeyPermanentlyInvalidatedException) null;
                                    }
                                    // The blob layout is [L, N, parameter bytes, output bytes],
                                    // with both lengths narrowed to bytes. For example, 12 and 32
                                    // give a 46-byte array.
                                    combined = new byte[wrapped2.length + keyBytes.length + 2];
                                    combined[0] = (byte) keyBytes.length;
                                    combined[1] = (byte) wrapped2.length;
                                    for (int copy = 0; copy < keyBytes.length; copy++) {
                                        combined[copy + 2] = keyBytes[copy];
                                    }
                                    combinedLength = 0;
                                } catch (KeyPermanentlyInvalidatedException caught) {
                                    failure = caught;
                                    break inner;
                                }
                            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException caught) {
                                thrown = caught;
                                break check;
                            }
                            while (true) {
                                try {
                                    if (false) {
                                        throw (NoSuchAlgorithmException) null;
                                    }
                                    if (false) {
                                        throw (InvalidAlgorithmParameterException) null;
                                    }
                                    if (false) {
                                        throw (NoSuchPaddingException) null;
                                    }
                                    if (false) {
                                        throw (KeyStoreException) null;
                                    }
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    if (false) {
                                        throw (CertificateException) null;
                                    }
                                    if (false) {
                                        throw (UnrecoverableKeyException) null;
                                    }
                                    if (false) {
                                        throw (InvalidKeyException) null;
                                    }
                                    if (false) {
                                        throw (IllegalBlockSizeException) null;
                                    }
                                    if (false) {
                                        throw (BadPaddingException) null;
                                    }
                                    if (false) {
                                        throw (NoSuchProviderException) null;
                                    }
                                    try {
                                        if (false) {
                                            throw (KeyPermanentlyInvalidatedException) null;
                                        }
                                        // Once all N output bytes are copied, the blob is
                                        // published to cachedKeyBytes and the random input is
                                        // returned. cachedWrappedBytes stays null, so the next
                                        // call runs the second mode on the blob.
                                        if (combinedLength >= wrapped2.length) {
                                            cachedKeyBytes = combined;
                                            return wrapped;
                                        }
                                    } catch (KeyPermanentlyInvalidatedException caught) {
                                        failure = caught;
                                        break;
                                    }
                                } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException caught) {
                                    thrown = caught;
                                    break check;
                                }
                                int next9 = stateIndex + 83;
                                flipState = next9 % 128;
                                int parity9 = next9 % 2;
                                try {
                                    if (false) {
                                        throw (NoSuchAlgorithmException) null;
                                    }
                                    if (false) {
                                        throw (InvalidAlgorithmParameterException) null;
                                    }
                                    if (false) {
                                        throw (NoSuchPaddingException) null;
                                    }
                                    if (false) {
                                        throw (KeyStoreException) null;
                                    }
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    if (false) {
                                        throw (CertificateException) null;
                                    }
                                    if (false) {
                                        throw (UnrecoverableKeyException) null;
                                    }
                                    if (false) {
                                        throw (InvalidKeyException) null;
                                    }
                                    if (false) {
                                        throw (IllegalBlockSizeException) null;
                                    }
                                    if (false) {
                                        throw (BadPaddingException) null;
                                    }
                                    if (false) {
                                        throw (NoSuchProviderException) null;
                                    }
                                    try {
                                        if (false) {
                                            throw (KeyPermanentlyInvalidatedException) null;
                                        }
                                        if (parity9 == 0) {
                                            combined[keyBytes.length >>> combinedLength >>> 2] = wrapped2[combinedLength];
                                            combinedLength += 15;
                                            continue;
                                        }
                                        // Output byte i lands after the two header bytes and the L
                                        // parameter bytes.
                                        combined[keyBytes.length + combinedLength + 2] = wrapped2[combinedLength];
                                        combinedLength++;
                                    } catch (KeyPermanentlyInvalidatedException caught) {
                                        failure = caught;
                                        break;
                                    }
                                } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException caught) {
                                    thrown = caught;
                                    break check;
                                }
                            }
                            break inner;
                        }
                        try {
                            if (false) {
                                throw (NoSuchAlgorithmException) null;
                            }
                            if (false) {
                                throw (InvalidAlgorithmParameterException) null;
                            }
                            if (false) {
                                throw (NoSuchPaddingException) null;
                            }
                            if (false) {
                                throw (KeyStoreException) null;
                            }
                            if (false) {
                                throw (IOException) null;
                            }
                            if (false) {
                                throw (CertificateException) null;
                            }
                            if (false) {
                                throw (UnrecoverableKeyException) null;
                            }
                            if (false) {
                                throw (InvalidKeyException) null;
                            }
                            if (false) {
                                throw (IllegalBlockSizeException) null;
                            }
                            if (false) {
                                throw (BadPaddingException) null;
                            }
                            if (false) {
                                throw (NoSuchProviderException) null;
                            }
                            try {
                                if (false) {
                                    throw (KeyPermanentlyInvalidatedException) null;
                                }
                                // The second mode caches the processed bytes and returns them.
                                cachedWrappedBytes = wrapped2;
                                return wrapped2;
                            } catch (KeyPermanentlyInvalidatedException caught) {
                                failure = caught;
                                break inner;
                            }
                        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchProviderException caught) {
                            thrown = caught;
                        }
                    }
                    int codeAd = TextUtils.indexOf("", '0', 0) + 1173;
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char keyChar6 = (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                    int codeAe = (ViewConfiguration.getFadingEdgeLength() >> 16) + 12;
                    Object[] out1 = new Object[1];
                    decodeXor(codeAd, keyChar6, codeAe, out1);
                    String message = ((String) out1[0]).intern();
                    // Any other listed checked exception becomes an InternalComponentException
                    // that wraps the original, with a decoded message.
                    throw new InternalComponentException(message, thrown);
                }
            }
            try {
                // KeyPermanentlyInvalidatedException means the keystore key can no longer be used.
                // The stored blob is dropped and the key is deleted through KeyStoreBridge, with
                // any failure of the delete ignored, before an InternalComponentException is
                // thrown. The next call then starts over in the first mode.
                cachedKeyBytes = null;
                int codeAf = 1121 - (byte) KeyEvent.getModifierMetaStateMask();
                char keyChar7 = (char) Color.red(0);
                int codeAg = 7 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] out1 = new Object[1];
                decodeXor(codeAf, keyChar7, codeAg, out1);
                KeyStoreBridge.deleteKey(((String) out1[0]).intern());
            } catch (Exception ignored) {}
            int codeAh = 1146 - Drawable.resolveOpacity(0, 0);
            char keyChar8 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 56925);
            float fraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int codeAi = 26 - (fraction3 > 0.0F ? 1 : fraction3 == 0.0F ? 0 : -1);
            Object[] out2 = new Object[1];
            decodeXor(codeAh, keyChar8, codeAi, out2);
            String message2 = ((String) out2[0]).intern();
            throw new InternalComponentException(message2, failure);
        } catch (Throwable failure) {
            throw rethrowUnchecked(failure);
        }
    }

    /**
     * Returns milliseconds for count calls to Crypto.instance.pulse(), or 0 when any call throws
     * an Exception.
     */
    static long timeRepeats(int count) {
        int unused = 2 % 2;
        long total;
        block: {
            attempt: {
                long start;
                int index;
                Exception failure;
                try {
                    start = System.currentTimeMillis();
                    index = 0;
                } catch (Exception caught) {
                    failure = caught;
                    break attempt;
                }
                while (true) {
                    try {
                        if (index >= count) {
                            total = System.currentTimeMillis() - start;
                            break block;
                        }
                    } catch (Exception caught) {
                        failure = caught;
                        break;
                    }
                    int next = flipState + 111;
                    stateIndex = next % 128;
                    int nextParity = next % 2;
                    try {
                        Crypto.instance.pulse();
                        index++;
                    } catch (Exception caught) {
                        failure = caught;
                        break;
                    }
                }
            }
            // Reached only after a failure, either from the start-time read or from a call inside
            // the loop.
            total = 0L;
        }
        int next = flipState + 1;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return total;
    }

    /**
     * Returns milliseconds for count calls to Crypto.instance.saveKey with the same context and
     * name, or 0 when any call throws an Exception.
     */
    static long timeCalls(Context context, int count, String name) {
        int unused = 2 % 2;
        int next = flipState + 59;
        stateIndex = next % 128;
        int nextParity = next % 2;
        long start;
        int index;
        Exception failure;
        try {
            start = System.currentTimeMillis();
            index = 0;
        } catch (Exception caught) {
            failure = caught;
            return 0L;
        }
        while (true) {
            try {
                if (index >= count) {
                    return System.currentTimeMillis() - start;
                }
            } catch (Exception caught) {
                failure = caught;
                break;
            }
            int next2 = flipState + 21;
            stateIndex = next2 % 128;
            int parity2 = next2 % 2;
            try {
                if (parity2 != 0) {
                    Crypto.instance.saveKey(context, name);
                    index += 96;
                    continue;
                }
                Crypto.instance.saveKey(context, name);
                index++;
            } catch (Exception caught) {
                failure = caught;
                break;
            }
        }
        return 0L;
    }

    // Removes the first installed provider not on the known list, then creates a signature instance.
    private static Signature getSignatureInstance() throws NoSuchAlgorithmException {
        // Compares each installed provider's name with seven decoded names in turn. The first
        // provider that matches none of them is parked in cachedProvider and removed by name
        // through ProviderRegistry.removeProvider, and the scan stops there, so one call removes
        // at most one provider. The signature is then created from a decoded algorithm name
        // through a static String factory. A null result is returned as null; otherwise its
        // provider is read and a no-argument method is called on it before it is returned. Callers
        // must call releaseProvider afterwards.
        try {
            String s = StringDecoder.decode("");
            int unused = 2 % 2;
            int next = stateIndex + 107;
            flipState = next % 128;
            int nextParity = next % 2;
            // Security.getProviders lists the installed providers in preference order.
            Provider[] providers = Security.getProviders();
            int count = providers.length;
            int index = 0;
            Throwable thrown;
            while (true) {
                String s1 = StringDecoder.decode("");
                scan: {
                    if (index < count) {
                        Provider provider = providers[index];
                        provider.getName();
                        String name1 = provider.getName();
                        float maxVolume = AudioTrack.getMaxVolume();
                        int codeA = 30 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        char keyChar = (char) (28995 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        int codeB = 27 - (KeyEvent.getMaxKeyCode() >> 16);
                        Object[] out = new Object[1];
                        decodeXor(codeA, keyChar, codeB, out);
                        if (!name1.equals(((String) out[0]).intern())) {
                            int next2 = flipState + 105;
                            stateIndex = next2 % 128;
                            int parity2 = next2 % 2;
                            String name2 = provider.getName();
                            long elapsed = SystemClock.elapsedRealtime();
                            int codeC = 57 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                            char keyChar2 = (char) (56640 - TextUtils.indexOf(s1, '0', 0, 0));
                            float minVolume = AudioTrack.getMinVolume();
                            int codeD = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11;
                            Object[] out1 = new Object[1];
                            decodeXor(codeC, keyChar2, codeD, out1);
                            if (!name2.equals(((String) out1[0]).intern())) {
                                String name3 = provider.getName();
                                int codeE = 67 - TextUtils.indexOf(s1, s1, 0);
                                char keyChar3 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 52397);
                                int codeF = 16 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                Object[] out2 = new Object[1];
                                decodeXor(codeE, keyChar3, codeF, out2);
                                if (!name3.equals(((String) out2[0]).intern())) {
                                    String name4 = provider.getName();
                                    long thread = SystemClock.currentThreadTimeMillis();
                                    int codeG = (thread < -1L ? -1 : thread == -1L ? 0 : 1) + 82;
                                    int intValue;
                                    try {
                                        // The reflective int, shifted right by 22, becomes the key
                                        // char for decoding the fourth name.
                                        intValue = (Integer) Class.forName("").getMethod("", null).invoke(null, null);
                                    } catch (Throwable caught) {
                                        thrown = caught;
                                        break;
                                    }
                                    int codeH = TextUtils.lastIndexOf(s1, '0', 0) + 12;
                                    Object[] out3 = new Object[1];
                                    decodeXor(codeG, (char) (intValue >> 22), codeH, out3);
                                    if (!name4.equals(((String) out3[0]).intern())) {
                                        String name5 = provider.getName();
                                        int codeI = Color.blue(0) + 14;
                                        char keyChar4 = (char) (-1 - TextUtils.indexOf(s1, '0', 0));
                                        int codeJ = 15 - Drawable.resolveOpacity(0, 0);
                                        Object[] out4 = new Object[1];
                                        decodeXor(codeI, keyChar4, codeJ, out4);
                                        if (!name5.equals(((String) out4[0]).intern())) {
                                            String name6 = provider.getName();
                                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                                            int codeK = 93 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
                                            char keyChar5 = (char) (8322 - View.resolveSizeAndState(0, 0, 0));
                                            int codeL = 19 - KeyEvent.normalizeMetaState(0);
                                            Object[] out5 = new Object[1];
                                            decodeXor(codeK, keyChar5, codeL, out5);
                                            if (!name6.equals(((String) out5[0]).intern())) {
                                                String name7 = provider.getName();
                                                long packed1 = ExpandableListView.getPackedPositionForChild(0, 0);
                                                int codeM = 112 - (packed1 < 0L ? -1 : packed1 == 0L ? 0 : 1);
                                                char keyChar6 = (char) (TextUtils.indexOf(s1, s1, 0) + 32827);
                                                int codeN = 11 - TextUtils.lastIndexOf(s1, '0', 0);
                                                Object[] out6 = new Object[1];
                                                decodeXor(codeM, keyChar6, codeN, out6);
                                                if (!name7.equals(((String) out6[0]).intern())) {
                                                    provider.getName();
                                                    // The provider is parked before it is removed, so
                                                    // releaseProvider can hand the same object back
                                                    // later.
                                                    cachedProvider = provider;
                                                    ProviderRegistry.removeProvider(provider.getName());
                                                    break scan;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        index++;
                        continue;
                    }
                }
                Provider current = cachedProvider;
                if (current != null) {
                    current.getName();
                }
                int codeO = 125 - KeyEvent.keyCodeFromString(s1);
                char keyChar7 = (char) (54761 - TextUtils.lastIndexOf(s1, '0'));
                int codeP = 12 - TextUtils.indexOf(s1, '0', 0);
                Object[] out7 = new Object[1];
                decodeXor(codeO, keyChar7, codeP, out7);
                String s2 = ((String) out7[0]).intern();
                int next3 = flipState + 83;
                stateIndex = next3 % 128;
                int parity3 = next3 % 2;
                Signature signature;
                check: {
                    Provider provider1;
                    try {
                        Object[] args = {s2};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int codeQ = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22;
                        Object[] out2 = new Object[1];
                        decodeBlock(s, codeQ, out2);
                        Class<?> clazz = Class.forName((String) out2[0]);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int codeR = 54251 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                        Object[] out3 = new Object[1];
                        decodeShifted("", codeR, out3);
                        signature = (Signature) clazz.getMethod((String) out3[0], String.class).invoke(null, args);
                        // A null signature skips the provider read and is returned as it is.
                        if (signature == null) {
                            break check;
                        }
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int codeS = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 23;
                        Object[] out4 = new Object[1];
                        decodeBlock(s, codeS, out4);
                        Class<?> clazz2 = Class.forName((String) out4[0]);
                        int codeT = TextUtils.indexOf(s1, s1) + 15161;
                        Object[] out5 = new Object[1];
                        decodeShifted("", codeT, out5);
                        provider1 = (Provider) clazz2.getMethod((String) out5[0], null).invoke(signature, null);
                    } catch (Throwable caught) {
                        thrown = caught;
                        break;
                    }
                    provider1.getName();
                    try {
                        int codeU = Color.blue(0) + 23;
                        Object[] out1 = new Object[1];
                        decodeBlock(s, codeU, out1);
                        Class<?> clazz = Class.forName((String) out1[0]);
                        int codeV = 41113 - (ViewConfiguration.getTapTimeout() >> 16);
                        Object[] out2 = new Object[1];
                        decodeShifted("", codeV, out2);
                        clazz.getMethod((String) out2[0], null).invoke(signature, null);
                    } catch (Throwable caught) {
                        thrown = caught;
                        break;
                    }
                }
                try {
                    return signature;
                } catch (Throwable caught) {
                    thrown = caught;
                }
                break;
            }
            // Failures are unwrapped to their cause, as at the other reflective call sites, and
            // rethrown unchecked.
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        } catch (Throwable failure) {
            throw rethrowUnchecked(failure);
        }
    }

    /**
     * Throws the given throwable unchanged while the compiler treats it as unchecked. The cast to
     * T is erased, so it never throws ClassCastException. The RuntimeException return type lets
     * callers write throw rethrowUnchecked(x), so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
