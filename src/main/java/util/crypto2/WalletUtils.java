/*
 * Provides static helpers for a mobile wallet client: it decodes encoded string constants from two
 * masked character tables, formats timestamps and hex text, loads or creates a persistent device
 * ID, reads gateway configuration, checks connectivity, maps HTTP failures to gateway exceptions
 * and computes an AES-based MAC. Most public methods get their literal text (date pattern, service
 * name, storage key, error messages) from decodeString or decodeAlt. Both decoders read the tables
 * and flags that initKeys fills from the static initializer, so that initializer must finish
 * before any decode. Most methods also update the shared static counters on each call, and hex
 * output is built nibble by nibble through toHexChar, which compressAndEncode reuses after gzip
 * compression.
 */
package util.crypto2;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.mobilegateway.MGConfiguration;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGException;

import app.strings.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import util.card.support.decoder.DecodeCursor;
import util.chars.Range;
import util.crypto.provider.AesEngine;
import util.card.wallet.digest.GZIPEncoder;
import util.card.json.ConnectionSettings;
import util.card.json.MobileGatewayException;
import util.card.json.MobileGatewayManager2;
import util.card.json.SecretStore;
import util.card.json.WalletConfig;
import util.http.HttpException2;
import util.digest.HmacDigest;
import util.crypto.result.ByteSlice;

/**
 * Holds only static state and static methods; nothing here creates an instance, and every field is
 * shared by all callers in the process.
 */
public class WalletUtils {

    // Interleaved counters of the string decoders; they only choose between branches.
    private static int decodeTempIndex;
    /**
     * Starts at 1, so the first decodeString call computes 1 + 27 = 28 before any other update.
     */
    private static int decodeStateIndex = 1;

    /**
     * Masked table that decodeString slices; each char is unmasked by XOR with a 64-bit constant,
     * and the cast to char keeps only the low 16 bits of the result.
     */
    private static char[] keyB;
    /**
     * Masked table for decodeAlt, unmasked the same way with a different constant; entries are
     * looked up by value plus an offset rather than sliced.
     */
    private static char[] keyA;
    /**
     * With useKeyA, selects which input decodeAlt walks; useKeyA is tested first, so useKeyB
     * matters only when useKeyA is false.
     */
    private static boolean useKeyB;
    private static boolean useKeyA;
    /**
     * Combined with decodeAlt's constant to form the value subtracted from every looked-up char.
     */
    private static int xorKey;

    // Interleaved counters of the other methods; they only choose between branches.
    private static int stateIndex;
    private static int tempIndex;

    private static final String staticLabel;
    /**
     * Public and mutable; toErrorResult passes it as the message for error kind 6.
     */
    public static String defaultLabel;

    static {
        stateIndex = 1;
        // Must run before the decode below, because decodeString copies from keyB and a null table
        // would make System.arraycopy throw NullPointerException during class initialization.
        initKeys();
        staticLabel = StringDecoder.decode("");
        Object[] out = new Object[1];
        decodeString(new int[]{}, StringDecoder.decode(""), false, out);
        // Interning makes equal decoded text share one String instance with any identical literal.
        defaultLabel = ((String) out[0]).intern();
        int counter = tempIndex + 57;
        stateIndex = counter % 128;
        int parity = counter % 2;
    }

    // Decodes an obfuscated string constant into out[0].
    private static void decodeString(int[] spec, String flags, boolean reverse, Object[] out) {
        try {
            Object source = flags;
            int unused = 2 % 2;
            int counter = decodeStateIndex + 27;
            int next = counter % 128;
            decodeTempIndex = next;
            int parity = counter % 2;
            // A null flags string leaves source null, so flagBytes is null and the chaining step
            // below is skipped entirely.
            if (flags != null) {
                next += 97;
                decodeStateIndex = next % 128;
                int branch = next % 2;
                String charsetName = StringDecoder.decode("");
                if (branch == 0) {
                    source = flags.getBytes(charsetName);
                    int crash = 10 / 0;
                } else {
                    source = flags.getBytes(charsetName);
                }
            }
            // When non-null, flagBytes must hold at least length entries, since the chaining loop
            // indexes it by output position.
            byte[] flagBytes = (byte[]) source;
            DecodeCursor cursor = new DecodeCursor();
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] key = keyB;
            // Unmasking goes into a fresh array, so keyB itself stays masked for later calls.
            if (key != null) {
                int keyLength = key.length;
                char[] unmasked = new char[keyLength];
                for (int i = 0; i < keyLength; i++) {
                    unmasked[i] = (char) (int) (key[i] ^ 0xdc634d722435d13cL);
                }
                key = unmasked;
            }
            char[] chars = new char[length];
            // Needs offset + length to fit inside the table, otherwise arraycopy throws
            // IndexOutOfBoundsException, which the catch below rethrows.
            System.arraycopy(key, offset, chars, 0, length);
            if (flagBytes != null) {
                int flagCounter = decodeTempIndex + 119;
                decodeStateIndex = flagCounter % 128;
                int flagParity = flagCounter % 2;
                char[] decoded = new char[length];
                cursor.position = 0;
                char previous = '\0';
                // Each output char is twice its source char minus the previously decoded char
                // (starting from 0), plus 1 when the flag byte is 1, so every char depends on all
                // before it. Example: source 65 with flag 0 gives 130; next source 70 with flag 1
                // gives 141 - 130 = 11.
                while (cursor.position < length) {
                    if (flagBytes[cursor.position] == 1) {
                        int stepCounter = decodeStateIndex + 97;
                        decodeTempIndex = stepCounter % 128;
                        if (stepCounter % 2 != 0) {
                            decoded[cursor.position] = (char) ((chars[cursor.position] - 2) % 0 / previous);
                        } else {
                            decoded[cursor.position] = (char) (chars[cursor.position] * 2 + 1 - previous);
                        }
                    } else {
                        decoded[cursor.position] = (char) (chars[cursor.position] * 2 - previous);
                    }
                    previous = decoded[cursor.position];
                    cursor.position++;
                }
                chars = decoded;
            }
            // Rotates left by rotation places. Example: length 5, rotation 2, so split is 3;
            // "abcde" has "ab" copied to positions 3..4 and "cde" to 0..2, giving "cdeab".
            // rotation must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal writes char length-1-p into position p, so "cdeab" becomes "baedc".
            if (reverse) {
                int reverseCounter = decodeTempIndex + 111;
                decodeStateIndex = reverseCounter % 128;
                int reverseParity = reverseCounter % 2;
                char[] reversed = new char[length];
                cursor.position = 0;
                int startCounter = decodeStateIndex + 113;
                decodeTempIndex = startCounter % 128;
                int startParity = startCounter % 2;
                while (cursor.position < length) {
                    int stepCounter = decodeStateIndex + 117;
                    decodeTempIndex = stepCounter % 128;
                    int nextPosition;
                    if (stepCounter % 2 != 0) {
                        reversed[cursor.position] = chars[cursor.position + length >>> 1];
                        nextPosition = cursor.position >> 1;
                    } else {
                        reversed[cursor.position] = chars[length - cursor.position - 1];
                        nextPosition = cursor.position + 1;
                    }
                    cursor.position = nextPosition;
                }
                chars = reversed;
            }
            // Subtracts the shift from every char after rotation and reversal; for example 'd'
            // (100) with shift 3 becomes 'a' (97). A shift of 0 or less skips this step.
            if (shift > 0) {
                cursor.position = 0;
                while (cursor.position < length) {
                    chars[cursor.position] = (char) (chars[cursor.position] - spec[2]);
                    cursor.position++;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Checked exceptions such as UnsupportedEncodingException from getBytes leave the
            // method unchanged and undeclared instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string constant into out[0].
    private static void decodeAlt(String text, int offset, int[] codes, String packed, Object[] out) {
        try {
            int unused = 2 % 2;
            // The charset name is itself decoded; a null packed string leaves packedBytes null,
            // which the packed path cannot accept.
            byte[] packedBytes = packed != null ? packed.getBytes(StringDecoder.decode("")) : null;
            char[] textChars = text != null ? text.toCharArray() : null;
            Range range = new Range();
            char[] key = keyA;
            if (key != null) {
                int counter = decodeTempIndex + 107;
                decodeStateIndex = counter % 128;
                int keyLength;
                char[] unmasked;
                int start;
                if (counter % 2 == 0) {
                    keyLength = key.length;
                    unmasked = new char[keyLength];
                    start = 1;
                } else {
                    keyLength = key.length;
                    unmasked = new char[keyLength];
                    start = 0;
                }
                for (; start < keyLength; start++) {
                    unmasked[start] = (char) (int) (key[start] ^ 0x1d264df622e5c874L);
                }
                int endCounter = decodeTempIndex + 37;
                decodeStateIndex = endCounter % 128;
                int parity = endCounter % 2;
                key = unmasked;
            }
            // The XOR is done in 64 bits and the cast keeps only the low 32 bits as the
            // subtraction mask.
            int mask = (int) (0x1d264df622e5c874L ^ xorKey);
            // initKeys sets this flag, so every caller, each passing null text and codes, is
            // served by this packed-bytes path.
            if (useKeyA) {
                int counter = decodeStateIndex + 39;
                decodeTempIndex = counter % 128;
                int parity = counter % 2;
                range.length = packedBytes.length;
                char[] decoded = new char[range.length];
                range.index = 0;
                while (range.index < range.length) {
                    // Bytes are signed, so a byte of -1 with offset 127 reads key[126], while byte
                    // 3 with offset 127 reads key[130]; the index must land inside keyA. Walking
                    // from the last byte makes the output the reverse of the packed order.
                    decoded[range.index] = (char) (key[packedBytes[range.length - 1 - range.index] + offset] - mask);
                    range.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            if (useKeyB) {
                range.length = textChars.length;
                char[] decoded = new char[range.length];
                range.index = 0;
                while (range.index < range.length) {
                    int counter = decodeTempIndex + 43;
                    decodeStateIndex = counter % 128;
                    int nextIndex;
                    if (counter % 2 == 0) {
                        decoded[range.index] = (char) (key[textChars[range.length / 0 * range.index] + offset] % mask);
                        nextIndex = range.index;
                    } else {
                        decoded[range.index] = (char) (key[textChars[range.length - 1 - range.index] - offset] - mask);
                        nextIndex = range.index + 1;
                    }
                    range.index = nextIndex;
                }
                out[0] = new String(decoded);
                return;
            }
            range.length = codes.length;
            char[] decoded = new char[range.length];
            range.index = 0;
            while (range.index < range.length) {
                int counter = decodeStateIndex + 51;
                decodeTempIndex = counter % 128;
                int nextIndex;
                if (counter % 2 != 0) {
                    decoded[range.index] = (char) (key[codes[range.length + 1 + range.index] >>> offset] - mask);
                    nextIndex = range.index << 1;
                } else {
                    // Same lookup as the packed path but over int codes, so values beyond the byte
                    // range can be used; code minus offset must be a valid table index.
                    decoded[range.index] = (char) (key[codes[range.length - 1 - range.index] - offset] - mask);
                    nextIndex = range.index + 1;
                }
                range.index = nextIndex;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Formats the current wall-clock time with a decoded date pattern; Locale.US keeps digits and
     * any month or day names fixed whatever the device locale.
     */
    public static String getTimestamp() {
        int unused = 2 % 2;
        Object[] out = new Object[1];
        decodeString(new int[]{}, StringDecoder.decode(""), true, out);
        String pattern = ((String) out[0]).intern();
        String timestamp = new SimpleDateFormat(pattern, Locale.US).format(new Date());
        int counter = tempIndex + 111;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return timestamp;
    }

    /**
     * Static synchronized, so it shares the class monitor with loadOrCreateId and two threads
     * cannot both find no stored ID and each store a different one.
     */
    public static synchronized String getDeviceId(Context ctx) throws MGException {
        int unused = 2 % 2;
        int counter = stateIndex + 11;
        tempIndex = counter % 128;
        if (counter % 2 != 0) {
            int crash = 51 / 0;
            if (ctx == null) {
                ctx = MainThreadPoster.getInstance().getContext();
            }
        } else if (ctx == null) {
            // A null context falls back to the one held by MainThreadPoster's instance, which must
            // be non-null for the secure store lookup.
            ctx = MainThreadPoster.getInstance().getContext();
        }
        String id = loadOrCreateId(ctx);
        int endCounter = stateIndex + 39;
        tempIndex = endCounter % 128;
        int parity = endCounter % 2;
        return id;
    }

    /**
     * Reads the extra bytes of the WalletConfig registered under configNameB; if another
     * configuration type is registered there, the cast throws ClassCastException.
     */
    public static final byte[] getSecretBytes() {
        int unused = 2 % 2;
        int counter = tempIndex + 19;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            ((WalletConfig) MobileGatewayManager2.getInstance().getConfiguration(MobileGatewayManager2.configNameB)).getConfigExtra();
            throw null;
        }
        return ((WalletConfig) MobileGatewayManager2.getInstance().getConfiguration(MobileGatewayManager2.configNameB)).getConfigExtra();
    }

    /**
     * Returns the configuration ID bytes from the same WalletConfig entry that getSecretBytes
     * reads.
     */
    public static final byte[] getKeyBytes() {
        int unused = 2 % 2;
        int counter = stateIndex + 95;
        tempIndex = counter % 128;
        if (counter % 2 != 0) {
            ((WalletConfig) MobileGatewayManager2.getInstance().getConfiguration(MobileGatewayManager2.configNameB)).getConfigId();
            ((Object) null).hashCode();
            throw null;
        }
        byte[] keyBytes = ((WalletConfig) MobileGatewayManager2.getInstance().getConfiguration(MobileGatewayManager2.configNameB)).getConfigId();
        int endCounter = tempIndex + 69;
        stateIndex = endCounter % 128;
        if (endCounter % 2 == 0) {
            throw null;
        }
        return keyBytes;
    }

    /**
     * Uses wall-clock milliseconds, so time0 must come from System.currentTimeMillis for the
     * difference to be meaningful; a backward clock change can make it negative.
     */
    public static long elapsedSince(String label, long time0) {
        int unused = 2 % 2;
        int counter = stateIndex + 49;
        tempIndex = counter % 128;
        int parity = counter % 2;
        long elapsed = System.currentTimeMillis() - time0;
        int endCounter = tempIndex + 49;
        stateIndex = endCounter % 128;
        if (endCounter % 2 == 0) {
            throw null;
        }
        return elapsed;
    }

    /**
     * Maps one nibble value to its text: 0 to 9 through String.valueOf, 10 to 15 through decoded
     * constants. A negative argument or one of 16 or more returns the constant decoded at the
     * start.
     */
    public static String toHexChar(int i) {
        int unused = 2 % 2;
        int counter = tempIndex + 39;
        stateIndex = counter % 128;
        int parity = counter % 2;
        String packed = StringDecoder.decode("");
        String result;
        if (parity == 0) {
            // Java masks int shift distances to their low five bits, so >> 121 shifts by 25; any
            // edge slop below 2^25 gives 0 and an offset of 80.
            int offset = 80 - (ViewConfiguration.getEdgeSlop() >> 121);
            Object[] out = new Object[1];
            decodeAlt(null, offset, null, packed, out);
            result = ((String) out[0]).intern();
            if (i < 0) {
                return result;
            }
        } else {
            // Shifting by 16 yields 0 for any edge slop below 65536, giving an offset of 127.
            int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
            Object[] out = new Object[1];
            decodeAlt(null, offset, null, packed, out);
            result = ((String) out[0]).intern();
            if (i < 0) {
                return result;
            }
        }

        if (i < 16) {
            if (i < 10) {
                result = String.valueOf(i);
            }
            else {
                String packedShared = StringDecoder.decode("");
                String packedOther = StringDecoder.decode("");
                int caseCounter;
                switch (i) {
                    case 10: {
                        // combineMeasuredStates(0, 0) ORs two zeros, so the offset is exactly 127.
                        int offset = 127 - View.combineMeasuredStates(0, 0);
                        Object[] out = new Object[1];
                        decodeAlt(null, offset, null, StringDecoder.decode(""), out);
                        result = ((String) out[0]).intern();
                        caseCounter = stateIndex + 69;
                        tempIndex = caseCounter % 128;
                        break;
                    }
                    case 11: {
                        Object[] out = new Object[1];
                        // Cases 11 and 15 share one flags string and differ only in the reverse
                        // flag, as cases 12 and 13 do, so each pair yields mirrored results from
                        // the same slice.
                        decodeString(new int[]{}, packedOther, true, out);
                        return ((String) out[0]).intern();
                    }
                    case 12: {
                        Object[] out = new Object[1];
                        decodeString(new int[]{}, packedShared, false, out);
                        return ((String) out[0]).intern();
                    }
                    case 13: {
                        Object[] out = new Object[1];
                        decodeString(new int[]{}, packedShared, true, out);
                        result = ((String) out[0]).intern();
                        caseCounter = tempIndex + 85;
                        stateIndex = caseCounter % 128;
                        break;
                    }
                    case 14: {
                        // Tap timeouts below 65536 ms shift to 0, giving offset 127.
                        int offset = 127 - (ViewConfiguration.getTapTimeout() >> 16);
                        Object[] out = new Object[1];
                        decodeAlt(null, offset, null, StringDecoder.decode(""), out);
                        return ((String) out[0]).intern();
                    }
                    case 15: {
                        Object[] out = new Object[1];
                        decodeString(new int[]{}, packedOther, false, out);
                        return ((String) out[0]).intern();
                    }
                    default:
                        return result;
                }
                int caseParity = caseCounter % 2;
            }
        }
        return result;
    }

    /**
     * Zeroes each buffer in place so callers can clear keys and secrets after use; null or empty
     * entries are skipped, but a null varargs array throws NullPointerException at the loop.
     */
    public static void wipe(byte[]... buffers) {
        int unused = 2 % 2;
        for (byte[] buffer : buffers) {
            int counter = tempIndex + 45;
            stateIndex = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (buffer != null && buffer.length > 0) {
                Arrays.fill(buffer, (byte) 0);
            }
            int endCounter = stateIndex + 51;
            tempIndex = endCounter % 128;
            int parity = endCounter % 2;
        }
    }

    /**
     * Builds two hex digits per byte with sep between bytes but not after the last. Example: bytes
     * 0xA7, 0x05 with ":" give the digit for 10, then "7:05". A null input or sep returns an empty
     * string.
     */
    public static String toHexString(byte[] input, String sep) {
        int unused = 2 % 2;
        StringBuilder converted = new StringBuilder();
        if (input != null && sep != null) {
            for (int i = 0; i < input.length; i++) {
                // Masking with 240 before shifting keeps negative bytes from sign-extending: 0xA7
                // gives (0xA7 & 0xF0) >> 4 = 10 and 0xA7 & 15 = 7.
                converted.append(toHexChar((input[i] & 240) >> 4) + toHexChar(input[i] & 15));
                if (i != input.length - 1) {
                    int sepCounter = stateIndex + 73;
                    tempIndex = sepCounter % 128;
                    int sepParity = sepCounter % 2;
                    converted.append(sep);
                }
                int loopCounter = tempIndex + 83;
                stateIndex = loopCounter % 128;
                if (loopCounter % 2 == 0) {
                    int junk = 3 % 3;
                }
            }
        }
        return converted.toString();
    }

    /**
     * Concatenates the hex of each inner array, putting sep only after the last byte of every
     * array but the final one. Example: {{1, 2}, {3}} with ":" gives "0102:03"; an empty inner
     * array adds no separator, and a null one throws NullPointerException.
     */
    public static String toHexString(byte[][] input, String sep) {
        int unused = 2 % 2;
        StringBuilder converted = new StringBuilder();
        if (input != null && sep != null) {
            int counter = stateIndex + 99;
            tempIndex = counter % 128;
            if (counter % 2 != 0) {
                int junk = 5 / 3;
            }
            for (int i = 0; i < input.length; i++) {
                for (int j = 0; j < input[i].length; j++) {
                    converted.append(toHexChar((input[i][j] & 240) >> 4) + toHexChar(input[i][j] & 15));
                    if (j == input[i].length - 1 && i != input.length - 1) {
                        int sepCounter = tempIndex + 91;
                        stateIndex = sepCounter % 128;
                        int sepParity = sepCounter % 2;
                        converted.append(sep);
                    }
                    int loopCounter = tempIndex + 11;
                    stateIndex = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                }
            }
        }
        return converted.toString();
    }

    /**
     * Gzips the text, hex-encodes the compressed buffer with a decoded separator and returns that
     * hex as UTF-8 bytes; null or empty input returns null.
     */
    public static byte[] compressAndEncode(String decompressed) {
        int unused = 2 % 2;
        int counter = tempIndex + 37;
        stateIndex = counter % 128;
        int parity = counter % 2;
        byte[] output;
        if (!TextUtils.isEmpty(decompressed)) {
            GZIPEncoder gzipEncoder = new GZIPEncoder();
            byte[] rawData = new byte[gzipEncoder.getOutputSize()];
            // getBytes() without a charset uses the platform default encoding, which is UTF-8 on
            // Android.
            gzipEncoder.write(decompressed.getBytes(), 0, decompressed.getBytes().length);
            gzipEncoder.retrieve(rawData, 0);
            output = toHexString(rawData, StringDecoder.decode("")).getBytes(StandardCharsets.UTF_8);
            String tmpStr = new String(output, StandardCharsets.UTF_8);
            int endCounter = stateIndex + 65;
            tempIndex = endCounter % 128;
            if (endCounter % 2 != 0) {
                int junk = 4 / 3;
            }
        } else {
            output = null;
        }
        return output;
    }

    /**
     * Returns the ConnectionSettings registered under configNameD, or null when the manager is
     * missing, nothing is registered or the entry is another configuration type.
     */
    public static ConnectionSettings getConfiguration() {
        int unused = 2 % 2;
        MobileGatewayManager2 manager = MobileGatewayManager2.getInstance();
        if (manager != null) {
            int counter = tempIndex + 117;
            stateIndex = counter % 128;
            if (counter % 2 == 0) {
                manager.getConfiguration(MobileGatewayManager2.configNameD);
                ((Object) null).hashCode();
                throw null;
            }
            MGConfiguration config = manager.getConfiguration(MobileGatewayManager2.configNameD);
            if (config != null) {
                if (!(config instanceof ConnectionSettings)) {
                    int rejectCounter = tempIndex + 71;
                    stateIndex = rejectCounter % 128;
                    int rejectParity = rejectCounter % 2;
                    return null;
                }
                int acceptCounter = tempIndex + 85;
                stateIndex = acceptCounter % 128;
                int acceptParity = acceptCounter % 2;
                return (ConnectionSettings) config;
            }
            return null;
        }
        return null;
    }

    /**
     * The system service name is decoded at call time; the context from MainThreadPoster must be
     * non-null or getSystemService throws NullPointerException.
     */
    public static boolean isNetworkConnected() {
        int unused = 2 % 2;
        Context context = MainThreadPoster.getInstance().getContext();
        boolean connected = false;
        Object[] out = new Object[1];
        decodeString(new int[]{}, StringDecoder.decode(""), true, out);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(((String) out[0]).intern());
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no default network is active, which reports false just like a
        // network that is present but not connected.
        if (networkInfo != null) {
            int counter = stateIndex + 15;
            tempIndex = counter % 128;
            int parity = counter % 2;
            if (networkInfo.isConnected()) {
                int connectedCounter = tempIndex + 31;
                stateIndex = connectedCounter % 128;
                if (connectedCounter % 2 == 0) {
                    return connected;
                }
                return true;
            }
        }
        int endCounter = stateIndex + 61;
        tempIndex = endCounter % 128;
        int endParity = endCounter % 2;
        return connected;
    }

    /**
     * Fills both masked tables and the mask seed and sets both flags, which makes decodeAlt take
     * its packed-bytes path for every call.
     */
    static void initKeys() {
        keyB = new char[]{};
        keyA = new char[]{};
        xorKey = 585484534;
        useKeyB = true;
        useKeyA = true;
    }

    /**
     * Reads the device ID from the secure store under a decoded entry name; if it is absent or
     * empty, a random UUID string is generated, stored under the same decoded name and returned,
     * so later calls return the same ID.
     */
    private static synchronized String loadOrCreateId(Context ctx) throws MGException {
        int unused = 2 % 2;
        int counter = stateIndex + 75;
        tempIndex = counter % 128;
        int parity = counter % 2;
        byte[] idBytes = null;
        try {
            SecretStore store = SecretStore.getInstance(ctx);
            Object[] out = new Object[1];
            decodeString(new int[]{}, "", true, out);
            idBytes = store.fetchEntry(((String) out[0]).intern(), true, ctx);
            if (idBytes == null || idBytes.length == 0) {
                // UUID strings are ASCII, so encoding with the default charset and decoding with
                // UTF-8 below give the same text.
                idBytes = UUID.randomUUID().toString().getBytes();
                SecretStore targetStore = SecretStore.getInstance(ctx);
                Object[] keyOut = new Object[1];
                decodeString(new int[]{}, "", true, keyOut);
                targetStore.putEntry(((String) keyOut[0]).intern(), idBytes, ctx);
                int storedCounter = tempIndex + 25;
                stateIndex = storedCounter % 128;
                if (storedCounter % 2 != 0) {
                    int junk = 2 % 2;
                }
            }
            String ret = new String(idBytes, StandardCharsets.UTF_8);
            return ret;
        } finally {
            // Zeroing runs after the String was built, even when fetching or storing throws, so
            // the returned ID is unaffected while the byte copy of it is cleared.
            if (idBytes != null) {
                Arrays.fill(idBytes, (byte) 0);
            }
        }
    }

    /**
     * Maps a transport failure to a gateway exception by its kind: 4 becomes CONNECTION_TIMEOUT, 5
     * NO_INTERNET, 6 INTERNAL_ERROR with defaultLabel, and any other kind INTERNAL_ERROR with a
     * decoded message.
     */
    public static MobileGatewayException toErrorResult(HttpException2 exception) {
        int unused = 2 % 2;
        int counter = tempIndex + 45;
        stateIndex = counter % 128;
        // Which kind this first test checks depends on counter parity: kind 5 when even, kind 2
        // when odd; a match becomes COMMUNICATION_ERROR carrying the HTTP status code.
        if (counter % 2 == 0 ? exception.getKind() == 5 : exception.getKind() == 2) {
            int statusCode = exception.getStatusCode();
            Object[] out = new Object[1];
            decodeString(new int[]{}, StringDecoder.decode(""), false, out);
            return new MobileGatewayException(MGErrorCode.COMMUNICATION_ERROR, statusCode, ((String) out[0]).intern());
        }
        if (exception.getKind() == 4) {
            Object[] out = new Object[1];
            decodeString(new int[]{}, StringDecoder.decode(""), true, out);
            MobileGatewayException ret = new MobileGatewayException(MGErrorCode.CONNECTION_TIMEOUT, ((String) out[0]).intern());
            int endCounter = tempIndex + 113;
            stateIndex = endCounter % 128;
            if (endCounter % 2 == 0) {
                int crash = 8 / 0;
            }
            return ret;
        }
        if (exception.getKind() == 5) {
            // Color.green(0) extracts the green channel of 0, which is 0, so the offset is 127.
            int offset = Color.green(0) + 127;
            Object[] out = new Object[1];
            decodeAlt(null, offset, null, StringDecoder.decode(""), out);
            MobileGatewayException ret = new MobileGatewayException(MGErrorCode.NO_INTERNET, ((String) out[0]).intern());
            int endCounter = tempIndex + 13;
            stateIndex = endCounter % 128;
            if (endCounter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return ret;
        }
        if (exception.getKind() == 6) {
            return new MobileGatewayException(MGErrorCode.INTERNAL_ERROR, defaultLabel);
        }
        // TextUtils.indexOf returns -1 when the character is absent, giving offset 127 in that
        // case.
        int offset = TextUtils.indexOf(StringDecoder.decode(""), '0', 0) + 128;
        Object[] out = new Object[1];
        decodeAlt(null, offset, null, StringDecoder.decode(""), out);
        return new MobileGatewayException(MGErrorCode.INTERNAL_ERROR, ((String) out[0]).intern());
    }

    /**
     * Computes a MAC over AES rather than ciphertext: input is the MAC key and key is the data fed
     * to update, so the output length is always getMacSize() whatever the input sizes. Either
     * argument being null raises IllegalArgumentException with a decoded message.
     */
    public static byte[] encrypt(final byte[] input, final byte[] key) throws IllegalArgumentException {
        int unused = 2 % 2;
        int counter = stateIndex + 113;
        tempIndex = counter % 128;
        int parity = counter % 2;
        String packed = StringDecoder.decode("");
        if (parity != 0) {
            int crash = 65 / 0;
        }
        if (input == null || key == null) {
            Object[] out = new Object[1];
            decodeString(new int[]{}, packed, false, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }
        HmacDigest hmac = new HmacDigest(new AesEngine());
        byte[] enc = new byte[hmac.getMacSize()];
        hmac.init(new ByteSlice(input));
        hmac.update(key, 0, key.length);
        hmac.doFinal(enc, 0);
        int endCounter = tempIndex + 119;
        stateIndex = endCounter % 128;
        if (endCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return enc;
    }

    /**
     * Returns the 36 ASCII bytes of a random UUID string, not raw random bytes: hyphens sit at
     * fixed positions and the other characters are lowercase hex digits.
     */
    public static byte[] randomBytes() {
        int unused = 2 % 2;
        byte[] contents = UUID.randomUUID().toString().getBytes();
        String convert = new String(contents, StandardCharsets.UTF_8);
        int counter = tempIndex + 95;
        stateIndex = counter % 128;
        int parity = counter % 2;
        return contents;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
