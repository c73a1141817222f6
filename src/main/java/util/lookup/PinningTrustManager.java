/*
 * Accepts a server certificate chain only when some certificate in it matches a pin registered for
 * a subject name in the chain, and then runs platform validation on it. checkServerTrusted walks
 * the chain and asks pinRegistry for the pins of each subject name. It calls matchesPin for each
 * pin. On the first match it calls verifyWithDefault, which builds a trust manager over the
 * instance key store, and then verifyWithFallback, which uses the platform default; both get the
 * subject name as the host argument. The constructor must finish creating keyStore first, because
 * matchesPin and verifyWithDefault read it. Class names, method names and exception messages are
 * built at run time by three static decoders from tables set in the static initializer, and many
 * methods update the shared static counters without synchronisation.
 */
package util.lookup;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.http.X509TrustManagerExtensions;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

import util.chars.Cell;
import util.chars.DecodeState;
import util.chars.Offsets;

/**
 * Accepts a server chain only when one of its certificates matches a pin
 * registered for a certificate subject, and then validates the chain with
 * the platform trust managers.
 */
public final class PinningTrustManager implements X509TrustManager {

    /**
     * counterA and counterB are updated only inside decodeTable. Each update adds a constant to
     * one counter and stores the remainder modulo 128 in the other.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Key tables and masked offsets read by the decoders. Every stored value is XORed with a fixed
     * 64-bit constant at each use and then truncated, so only its low bits take part.
     */
    private static byte[] keyBytes;
    private static char[] keyChars;
    private static int keyOffset;
    /**
     * cursorA and cursorB are the counters the instance methods step. They use the same
     * add-then-modulo-128 pattern and keep their values in the range 0 to 127.
     */
    private static int cursorA;
    private static int baseIndex;
    private static long keyMask;
    private static int charBase;
    private static short[] keyShorts;
    private static final String selfName;
    private static int cursorB;

    /**
     * Source of expected pins, looked up by subject name in checkServerTrusted. Each list element
     * is cast to byte[] and compared with a certificate digest.
     */
    private final Lookup pinRegistry;

    /**
     * Created and loaded in the constructor and shared by later calls on this instance. matchesPin
     * passes the matched certificate into it, and verifyWithDefault builds a trust manager over
     * it, so concurrent checks on one instance see the same entries.
     */
    private KeyStore keyStore;

    static {
        // cursorB is set before the tables so the initializer ends with a defined value.
        // initTables and initKeyMask must run before any decoder is called, since every decoder
        // reads these fields.
        cursorB = 1;
        initTables();
        initKeyMask();
        selfName = PinningTrustManager.class.getName();
        // Final counter step; cursorB ends as (cursorA + 67) modulo 128.
        int next = cursorA + 67;
        cursorB = next % 128;
    }

    /**
     * Holds masked values: decodeString XORs baseIndex, keyOffset and charBase with a 64-bit
     * constant and truncates the result to int before use.
     */
    static void initTables() {
        baseIndex = 977588405;
        keyOffset = -331912199;
        charBase = -422442671;
        keyBytes = new byte[]{};
        keyChars = new char[]{};
    }

    static void initKeyMask() {
        // Read only by decodeTable, which XORs it with a second constant to get the per-character
        // mask.
        keyMask = -1061102163517358570L;
    }

    /**
     * Throws any Throwable without declaring it. The cast to T is erased at run time, so the same
     * exception object propagates unchanged; callers write throw rethrowUnchecked(e) only to
     * satisfy the compiler's flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * The first char is charBase plus salt. Each later char adds (table entry + stepAdjust) XOR
     * xorValue to the previous char, reading the table backwards. For example, with length 3, a
     * first char of 65, entries 2 then 3, stepAdjust 0 and xorValue 0, the chars are 65, 67 and
     * 70. The string is passed back through result[0].
     */
    private static void decodeString(int baseOffset, int salt, short stepAdjust, byte xorValue, int localOffset, Object[] result) {
        DecodeState state = new DecodeState();
        StringBuilder sb = new StringBuilder();
        int length = (int) (keyOffset ^ 0x5f32a913ec376bacL) + baseOffset;
        // A computed length of -1 means the real length is stored in the table. fromTable is then
        // 1 and is added to the start index, so reading begins one slot later.
        int fromTable = length == -1 ? 1 : 0;
        if (fromTable != 0) {
            // the length itself is read from the key table
            byte[] bytes = keyBytes;
            if (bytes != null) {
                int count = bytes.length;
                byte[] unmasked = new byte[count];
                for (int index = 0; index < count; index++) {
                    unmasked[index] = (byte) (int) (bytes[index] ^ 0x5f32a913ec376bacL);
                }
                bytes = unmasked;
            }
            if (bytes != null) {
                // The entry is narrowed to byte before and after adding keyOffset, so the length
                // wraps into -128 to 127; the short branch wraps into the short range instead.
                length = (byte) ((byte) (int) (keyBytes[localOffset + (int) (baseIndex ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                        + (int) (keyOffset ^ 0x5f32a913ec376bacL));
            } else {
                // keyShorts is read only when keyBytes is null.
                length = (short) ((short) (int) (keyShorts[localOffset + (int) (baseIndex ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                        + (int) (keyOffset ^ 0x5f32a913ec376bacL));
            }
        }
        // A zero or negative length skips the loop, and the result is an empty string.
        if (length > 0) {
            // With length n, the loop reads n-1 entries, from index
            // localOffset+baseIndex+fromTable+n-2 down to localOffset+baseIndex+fromTable.
            state.index = localOffset + length - 2 + (int) (baseIndex ^ 0x5f32a913ec376bacL) + fromTable;
            state.current = (char) ((int) (charBase ^ 0x5f32a913ec376bacL) + salt);
            sb.append((char) state.current);
            state.previous = state.current;
            byte[] bytes = keyBytes;
            if (bytes != null) {
                int count = bytes.length;
                byte[] unmasked = new byte[count];
                for (int index = 0; index < count; index++) {
                    unmasked[index] = (byte) (int) (bytes[index] ^ 0x5f32a913ec376bacL);
                }
                bytes = unmasked;
            }
            boolean hasBytes = bytes != null;
            state.count = 1;
            while (state.count < length) {
                if (hasBytes) {
                    byte encoded = (byte) (int) (keyBytes[state.index--] ^ 0x5f32a913ec376bacL);
                    // The sum is cast to char, so it wraps modulo 65536 instead of overflowing.
                    state.current = (char) (state.previous + ((byte) (encoded + stepAdjust) ^ xorValue));
                } else {
                    short encoded = (short) (int) (keyShorts[state.index--] ^ 0x5f32a913ec376bacL);
                    state.current = (char) (state.previous + ((short) (encoded + stepAdjust) ^ xorValue));
                }

                sb.append((char) state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        // result[0] is always set, even to an empty string, so callers can cast it without a null
        // check.
        result[0] = sb.toString();
    }

    /**
     * numArray needs four elements: start index into keyChars, slice length, a value subtracted
     * from every char, and a left-rotation count. The steps run in a fixed order: unmask, copy the
     * slice, undo running differences, rotate, reverse if reverseFlag, then subtract. Changing the
     * order changes the output.
     */
    private static void decodeName(int[] numArray, String inputString, boolean reverseFlag, Object[] result) {
        try {
            byte[] inputBytes;
            if (inputString != null)
                inputBytes = inputString.getBytes(StringDecoder.decode(""));
            else inputBytes = (byte[]) null;
            Cell cellObj = new Cell();
            int bitMask = numArray[0];
            int offset = numArray[1];
            int rotation = numArray[2];
            int bufferSize = numArray[3];
            char[] charBuffer;
            if (keyChars != null) {
                charBuffer = new char[keyChars.length];
                int index = 0;
                for (; index < charBuffer.length; index++) {
                    charBuffer[index] = (char) (int) (keyChars[index] ^ 0xdc634d722435d13cL);
                }
            } else charBuffer = keyChars;
            char[] buffer31 = new char[offset];
            System.arraycopy(charBuffer, bitMask, buffer31, 0, offset);
            if (inputBytes != null) {
                char[] buffer32 = new char[offset];
                cellObj.size = 0;
                char lastValue = 0;
                while (cellObj.size < offset) {
                    if ((int) inputBytes[cellObj.size] == 1) {
                        // Each output char is twice the slice char minus the previous output char,
                        // plus one where the flag byte is 1. For example, slice chars 5 and 7 with
                        // flags 0 and 1 give 10, then 14-10+1=5. inputBytes must be at least as
                        // long as the slice.
                        buffer32[cellObj.size] = (char) (2 * buffer31[cellObj.size] - lastValue + 1);
                    } else {
                        buffer32[cellObj.size] = (char) (2 * buffer31[cellObj.size] - lastValue);
                    }
                    lastValue = buffer32[cellObj.size];
                    cellObj.size++;
                }
                buffer31 = buffer32;
            }
            if (bufferSize > 0) {
                // Rotates left by numArray[3]. For example, with length 5 and count 2, abcde
                // becomes cdeab. A count larger than the length makes segmentSize negative, and
                // arraycopy throws.
                int segmentSize = offset - bufferSize;
                char[] tempBuffer = new char[offset];
                System.arraycopy(buffer31, 0, tempBuffer, 0, offset);
                System.arraycopy(tempBuffer, bufferSize, buffer31, 0, segmentSize);
                System.arraycopy(tempBuffer, 0, buffer31, segmentSize, bufferSize);
            }
            if (reverseFlag) {
                char[] tempBuffer = new char[offset];
                cellObj.size = 0;
                while (cellObj.size < offset) {
                    tempBuffer[cellObj.size] = buffer31[offset - cellObj.size - 1];
                    cellObj.size++;
                }
                buffer31 = tempBuffer;
            }
            if (rotation > 0) {
                cellObj.size = 0;
                while (cellObj.size < offset) {
                    // Subtracts numArray[2] only when it is positive; the char cast wraps any
                    // result below zero.
                    buffer31[cellObj.size] = (char) (buffer31[cellObj.size] - numArray[2]);
                    cellObj.size++;
                }
            }
            result[0] = new String(buffer31);
        } catch (Throwable error) {
            // Any failure here, including index errors from a short numArray or slice, leaves
            // through rethrowUnchecked as the original exception.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Each char is XORed with its position times index and with keyMask XOR a constant; the low 16
     * bits are kept. For example, at position 2 with index 3, char c becomes c ^ 6 ^ mask,
     * truncated to char. inputArray must be non-null, because a null value reaches
     * charArray.length.
     */
    private static void decodeTable(String inputArray, int index, Object[] result) {
        Object source = inputArray;
        if (inputArray != null) {
            int next = counterB + 91;
            counterA = next % 128;
            source = inputArray.toCharArray();
        }
        char[] charArray = (char[]) source;
        Offsets decodeContext = new Offsets();
        decodeContext.offsetB = index;
        int length = charArray.length;
        long[] encodedArray = new long[length];
        decodeContext.offsetA = 0;
        while (decodeContext.offsetA < charArray.length) {
            int next = counterB + 89;
            counterA = next % 128;
            // The product is taken in long arithmetic, so a large index times position does not
            // overflow before the XOR.
            encodedArray[decodeContext.offsetA] = charArray[decodeContext.offsetA]
                    ^ (long) decodeContext.offsetA * decodeContext.offsetB
                    ^ (keyMask ^ 0x7518866514724ad5L);
            decodeContext.offsetA++;
            next = counterA + 35;
            counterB = next % 128;
        }
        char[] resultArray = new char[length];
        decodeContext.offsetA = 0;
        int counterTemp = counterB + 67;
        counterA = counterTemp % 128;
        // Narrows each long to its low 16 bits. Both branches store the same value and differ only
        // in how the next position is computed.
        while (decodeContext.offsetA < charArray.length) {
            counterTemp = counterA + 59;
            counterB = counterTemp % 128;
            int nextIndex;
            if (counterTemp % 2 == 0) {
                resultArray[decodeContext.offsetA] = (char) (int) encodedArray[decodeContext.offsetA];
                nextIndex = decodeContext.offsetA >> 1;
            } else {
                resultArray[decodeContext.offsetA] = (char) (int) encodedArray[decodeContext.offsetA];
                nextIndex = decodeContext.offsetA + 1;
            }
            decodeContext.offsetA = nextIndex;
        }
        result[0] = new String(resultArray);
    }

    // Creates and loads an empty key store of the default type through reflection.
    public PinningTrustManager(final Lookup pinRegistry) throws KeyStoreException {
        try {
            // Decoder arguments combine constants with platform call results on fixed inputs.
            // Changing any of these expressions changes the decoded class or method name.
            String zeroChar = StringDecoder.decode("");

            this.pinRegistry = pinRegistry;

            Exception internalError = null;
            // Three reflective steps run in order. A no-argument static call yields a type value.
            // A static one-String-argument method turns that value into the KeyStore. Then a
            // method taking InputStream and char[] is invoked on that store.
            try {
                Object defaultType;
                try {
                    Object[] className = new Object[1];
                    decodeString((ViewConfiguration.getTouchSlop() >> 8) - 86,
                            -182805139 - KeyEvent.keyCodeFromString(zeroChar),
                            (short) (41 - MotionEvent.axisFromString(zeroChar)),
                            (byte) (-1 - TextUtils.indexOf(zeroChar, '0', 0, 0)),
                            697058535 - Color.argb(0, 0, 0, 0), className);
                    Class<?> storeClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeName(new int[]{}, "", true, methodName);
                    defaultType = storeClass.getMethod((String) methodName[0]).invoke(null);
                } catch (Throwable error) {
                    // Reflection wraps exceptions from the invoked method in
                    // InvocationTargetException. Rethrowing the cause lets the typed catch below
                    // see the method's own exception, and only errors without a cause propagate as
                    // they are.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }

                KeyStore keyStoreObj;
                try {
                    Object[] instanceArgs = {defaultType};
                    Object[] className = new Object[1];
                    decodeString(-86 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            View.resolveSize(0, 0) - 182805139,
                            (short) (42 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                            (byte) (TextUtils.indexOf(zeroChar, '0', 0, 0) + 1),
                            697058535 - (ViewConfiguration.getLongPressTimeout() >> 16), className);
                    Class<?> storeClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeString(-86 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) - 182805142,
                            (short) (TextUtils.indexOf(zeroChar, zeroChar) + 115),
                            (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            697058557 - KeyEvent.normalizeMetaState(0), methodName);
                    keyStoreObj = (KeyStore) storeClass.getMethod((String) methodName[0], String.class)
                            .invoke(null, instanceArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }

                // The field is set before the load step, so the load call works on the same
                // instance that matchesPin and verifyWithDefault read later.
                keyStore = keyStoreObj;

                try {
                    Object[] loadArgs = new Object[2];
                    // Both arguments are null, matching the InputStream and char[] parameter types
                    // requested from getMethod below.
                    loadArgs[1] = null;
                    loadArgs[0] = null;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Object[] className = new Object[1];
                    decodeString(-86 - Color.red(0),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) - 182805139,
                            (short) (42 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                            (byte) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                            TextUtils.indexOf(zeroChar, zeroChar) + 697058535, className);
                    Class<?> loadClass = Class.forName((String) className[0]);
                    int lengthBase = KeyEvent.keyCodeFromString(zeroChar) - 86;
                    int salt = -182805137 + (ViewConfiguration.getTouchSlop() >> 8);
                    float minVolume = AudioTrack.getMinVolume();
                    short stepAdjust = (short) (57 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    byte xorValue = (byte) TextUtils.indexOf(zeroChar, zeroChar, 0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int localOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 697058567;
                    Object[] methodName = new Object[1];
                    decodeString(lengthBase, salt, stepAdjust, xorValue, localOffset, methodName);
                    loadClass.getMethod((String) methodName[0], InputStream.class, char[].class)
                            .invoke(keyStore, loadArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            } catch (NoSuchAlgorithmException | CertificateException | IOException | KeyStoreException e) {
                internalError = e;
            }
            if (internalError == null) {
                return;
            }
            // On failure, the message is decoded from a table string with a key built from 60937.
            // Only that message is carried; the caught exception is not attached.
            int tableKey = ExpandableListView.getPackedPositionGroup(0L) + 60937;
            Object[] exceptionMsgStorage = new Object[1];
            decodeTable(StringDecoder.decode(""), tableKey, exceptionMsgStorage);
            String exceptionMsg = ((String) exceptionMsgStorage[0]).intern();
            throw new KeyStoreException(exceptionMsg);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Returns the first X509TrustManager of the default factory initialised with the given key store.
    private X509TrustManager getDefaultTrustManager(KeyStore keyStore) {
        int next = cursorA + 75;
        cursorB = next % 128;
        X509TrustManager manager = null;
        TrustManager found = null;
        try {
            // A null keyStore makes TrustManagerFactory.init use the platform default trust
            // source. A non-null store makes its certificates the trust anchors.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            // The first X509TrustManager returned wins, and any others are ignored.
            for (TrustManager trustManager : tmf.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    found = trustManager;
                    break;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Factory failures return null. The verify methods then skip their validation step,
            // and getAcceptedIssuers returns null.
            return null;
        }
        if (found != null) {
            int step = cursorA + 33;
            cursorB = step % 128;
            manager = (X509TrustManager) found;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
        }
        int last = cursorB + 93;
        cursorA = last % 128;
        return manager;
    }

    // Validates the chain against the platform trust managers without a custom key store.
    private void verifyWithFallback(X509Certificate[] chain, String authType, String host) throws CertificateException {
        int next = cursorA + 81;
        cursorB = next % 128;
        if (next % 2 == 0) {
            getDefaultTrustManager(null);
            throw new NullPointerException();
        }
        // Passing null here means the chain is checked against the platform default anchors, not
        // against the instance key store.
        X509TrustManager defaultTrustManager = getDefaultTrustManager(null);
        if (defaultTrustManager != null) {
            // X509TrustManagerExtensions.checkServerTrusted throws CertificateException when the
            // chain does not validate for the given host argument, and that exception propagates
            // to checkServerTrusted.
            new X509TrustManagerExtensions(defaultTrustManager).checkServerTrusted(
                    chain, authType, host);
        }
        int step = cursorB + 11;
        cursorA = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    // Validates the chain against the key store holding the matched certificate.
    private void verifyWithDefault(X509Certificate[] chain, String authType, String host) throws CertificateException {
        int next = cursorA + 123;
        cursorB = next % 128;
        // Built over the instance key store after matchesPin has passed the matched certificate to
        // it, so the anchors are the certificates held in that store.
        X509TrustManager defaultTrustManager = getDefaultTrustManager(keyStore);
        if (next % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        if (defaultTrustManager != null) {
            new X509TrustManagerExtensions(defaultTrustManager).checkServerTrusted(
                    chain, authType, host);
        }
        int step = cursorB + 3;
        cursorA = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    // Looks for a certificate in the chain whose digest equals the pin and stores it in the key store.
    private boolean matchesPin(X509Certificate[] chain, byte[] expectedPin)
            throws CertificateException, KeyStoreException,
            NoSuchAlgorithmException {
        try {
            // Used as the flag string for decodeName, so its bytes decide which positions get the
            // extra +1.
            String certificateClassName = StringDecoder.decode("");
            String zeroChar = StringDecoder.decode("");
            int next = cursorB + 49;
            cursorA = next % 128;
            KeyStore store = keyStore;
            // The entry name is decoded from a table string. The key is 64483 adjusted by a
            // platform value, and the same base is reused for the second decode below.
            int tableKey = 64483 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] decoded = new Object[1];
            String encodedEntryName = StringDecoder.decode("");
            decodeTable(encodedEntryName, tableKey, decoded);
            String entryName = ((String) decoded[0]).intern();
            int step = cursorA + 85;
            cursorB = step % 128;

            try {
                // Before the scan, a one-String-argument method of the store is invoked with the
                // entry name. Its failure aborts the whole check.
                Object[] entryArgs = {entryName};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] className = new Object[1];
                decodeString(-86 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        -182805140 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 42),
                        (byte) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        697058535 - TextUtils.getOffsetAfter(zeroChar, 0), className);
                Class<?> storeClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeString(-87 - MotionEvent.axisFromString(zeroChar),
                        -182805145 + Color.blue(0),
                        (short) (1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                        (byte) ExpandableListView.getPackedPositionGroup(0L),
                        697058572 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), methodName);
                storeClass.getMethod((String) methodName[0], String.class).invoke(store, entryArgs);
            } catch (Throwable e) {
                Throwable exception = e.getCause();
                if (exception != null) {
                    throw exception;
                }
                throw e;
            }

            // Certificates are examined in chain order. The first one whose digest equals
            // expectedPin ends the scan, and later ones are not examined.
            for (X509Certificate certificate : chain) {
                byte[] encodedBytes;
                try {
                    Object[] className = new Object[1];
                    decodeName(new int[]{}, certificateClassName, true, className);
                    Class<?> certificateClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeName(new int[]{}, "", true, methodName);
                    certificateClass.getMethod((String) methodName[0]).invoke(certificate);
                    Object[] className1 = new Object[1];
                    decodeName(new int[]{}, certificateClassName, true, className1);
                    Class<?> certificateClass1 = Class.forName((String) className1[0]);
                    Object[] methodName1 = new Object[1];
                    decodeName(new int[]{}, "", true, methodName1);
                    // A no-argument method of the certificate yields an intermediate value. A
                    // no-argument method of that value's class then returns the byte[] that is
                    // digested.
                    Object certificateValue = certificateClass1.getMethod((String) methodName1[0]).invoke(certificate);
                    Object[] valueClassName = new Object[1];
                    decodeName(new int[]{}, "", false, valueClassName);
                    Class<?> valueClass = Class.forName((String) valueClassName[0]);
                    Object[] valueMethodName = new Object[1];
                    decodeString(TextUtils.indexOf(zeroChar, zeroChar, 0) - 86,
                            (ViewConfiguration.getScrollBarSize() >> 8) - 182805142,
                            (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 91),
                            (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            697058583 - (KeyEvent.getMaxKeyCode() >> 16), valueMethodName);
                    encodedBytes = (byte[]) valueClass.getMethod((String) valueMethodName[0]).invoke(certificateValue);
                } catch (Throwable e) {
                    Throwable exception = e.getCause();
                    if (exception != null) {
                        throw exception;
                    }
                    throw e;
                }

                // Arrays.equals compares lengths and contents. A null expectedPin equals only a
                // null digest.
                if (Arrays.equals(expectedPin, Lookup.digestBytes(encodedBytes))) {
                    KeyStore targetStore = keyStore;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // The entry name is decoded again from the same table string, with its key
                    // built from 64483 plus the sign of a platform result.
                    int entryKey = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 64483;
                    Object[] decodedEntry = new Object[1];
                    decodeTable(encodedEntryName, entryKey, decodedEntry);
                    String matchedEntryName = ((String) decodedEntry[0]).intern();
                    try {
                        Object[] entryArgs = new Object[2];
                        entryArgs[1] = certificate;
                        entryArgs[0] = matchedEntryName;
                        Object[] className = new Object[1];
                        decodeString(Gravity.getAbsoluteGravity(0, 0) - 86,
                                -182805139 - Color.alpha(0),
                                (short) (42 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                AndroidCharacter.getMirror('0') + 697058487, className);
                        Class<?> storeClass = Class.forName((String) className[0]);
                        Object[] methodName = new Object[1];
                        decodeName(new int[]{}, "", true, methodName);
                        Class<?>[] parameterTypes = new Class<?>[2];
                        parameterTypes[0] = String.class;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Object[] parameterClassName = new Object[1];
                        decodeString(-86 - (KeyEvent.getMaxKeyCode() >> 16),
                                -182805139 - Gravity.getAbsoluteGravity(0, 0),
                                (short) (50 - View.resolveSizeAndState(0, 0, 0)),
                                (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                697058593 - Color.argb(0, 0, 0, 0), parameterClassName);
                        // The parameter class for the certificate argument is loaded by name, so
                        // getMethod matches the exact two-argument signature.
                        parameterTypes[1] = Class.forName((String) parameterClassName[0]);
                        storeClass.getMethod((String) methodName[0], parameterTypes).invoke(targetStore, entryArgs);
                        // Returns true right after the store call, so only one certificate is
                        // passed to the store per call.
                        return true;
                    } catch (Throwable e) {
                        Throwable exception = e.getCause();
                        if (exception != null) {
                            throw exception;
                        }
                        throw e;
                    }
                }
            }

            int last = cursorA + 29;
            cursorB = last % 128;
            if (last % 2 == 0) {
                throw new NullPointerException();
            }
            // Reached when no certificate in the chain produced a digest equal to expectedPin.
            return false;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        int next = cursorA + 83;
        cursorB = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            // A null chain or a chain of fewer than two certificates skips pin matching and fails
            // with the decoded message at the end.
            if (chain != null && chain.length > 1) {
                boolean matched = false;
                int pinsFound = 0;
                GeneralSecurityException failure = null;
                try {
                    for (int index = 0; index < chain.length; index++) {
                        X509Certificate certificate = chain[index];
                        X500Principal principal;
                        try {
                            Object[] className = new Object[1];
                            decodeName(new int[]{}, "", true, className);
                            Class<?> certificateClass = Class.forName((String) className[0]);
                            Object[] methodName = new Object[1];
                            decodeName(new int[]{}, "", true, methodName);
                            // The principal comes from a reflective no-argument method of the
                            // certificate and is cast to X500Principal. Any other return type
                            // throws ClassCastException.
                            principal = (X500Principal) certificateClass.getMethod((String) methodName[0])
                                    .invoke(certificate);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // getName gives the RFC 2253 form of the name. It is the registry key and,
                        // on a match, the host argument for both validations.
                        String name = principal.getName();
                        // A null or empty list means this subject has no pins, and the next
                        // certificate is examined.
                        List<?> pins = pinRegistry.pinsFor(name);
                        if (pins != null) {
                            int step = cursorA + 91;
                            cursorB = step % 128;
                            if (pins.size() > 0) {
                                int parity = cursorA + 53;
                                cursorB = parity % 128;
                                int pinIndex;
                                if (parity % 2 == 0) {
                                    pinsFound = 0;
                                    pinIndex = 1;
                                } else {
                                    pinIndex = 0;
                                    pinsFound = 1;
                                }
                                // Pins are tried in list order. On the first match both platform
                                // validations run; a CertificateException from either is caught
                                // below and wrapped.
                                for (; pinIndex < pins.size(); pinIndex++) {
                                    matched = matchesPin(chain, (byte[]) pins.get(pinIndex));
                                    if (matched) {
                                        verifyWithDefault(chain, authType, name);
                                        verifyWithFallback(chain, authType, name);
                                        break;
                                    }
                                }
                            }
                        }
                        // A match ends the chain walk, so later subjects are not looked up.
                        if (matched) {
                            break;
                        }
                    }
                } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException e) {
                    failure = e;
                }
                if (failure != null) {
                    // The original exception is kept as the cause of the new CertificateException.
                    throw new CertificateException(failure);
                }
                String zeroChar = StringDecoder.decode("");
                // pinsFound separates two failures: pins were registered but none matched (key
                // from 24439), or no pins were found at all (key from 51430). The method returns
                // normally only when pinsFound is set and a pin matched.
                if (pinsFound != 0) {
                    if (matched) {
                        int step = cursorB + 75;
                        cursorA = step % 128;
                        return;
                    }
                    int tableKey = 24439 - KeyEvent.keyCodeFromString(zeroChar);
                    Object[] message = new Object[1];
                    decodeTable(StringDecoder.decode(""), tableKey, message);
                    String exceptionMsg = ((String) message[0]).intern();
                    throw new CertificateException(exceptionMsg);
                }
                int tableKey = 51430 - TextUtils.lastIndexOf(zeroChar, '0', 0);
                Object[] message = new Object[1];
                decodeTable(StringDecoder.decode(""), tableKey, message);
                String exceptionMsg = ((String) message[0]).intern();
                throw new CertificateException(exceptionMsg);
            }
            // Reached only for a null chain or a chain of fewer than two certificates.
            int tableKey = Color.green(0) + 29453;
            Object[] message = new Object[1];
            decodeTable(StringDecoder.decode(""), tableKey, message);
            String exceptionMsg = ((String) message[0]).intern();
            throw new CertificateException(exceptionMsg);
        } catch (Throwable error) {
            // Every exception, including the CertificateException thrown above, leaves unchanged
            // through rethrowUnchecked.
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        int next = cursorB + 29;
        cursorA = next % 128;
        // Reports the issuers of the platform default trust manager, not of the instance key
        // store. It returns null when no manager could be built.
        X509TrustManager defaultTrustManager = getDefaultTrustManager(null);
        if (defaultTrustManager != null) {
            int step = cursorB + 25;
            cursorA = step % 128;
            return defaultTrustManager.getAcceptedIssuers();
        }
        return null;
    }
}
