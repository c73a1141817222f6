/*
 * Builds byte arrays from caller payloads and fixed byte parts, then sends each through one shared
 * step, mixKeys, which XORs and concatenates buffers and wipes its temporaries. The derive methods
 * take no input and mix a single fixed part. The payload methods join the payload with a fixed
 * part, and sometimes a second caller array, through ByteCodec.concatBytes, mix the result and
 * zero the joined buffer in finally. Several methods first call decodeString, which maps codes
 * through a character table that the static initializer fills by calling initTables. decodeString
 * rethrows its failures unchecked through sneakyThrow.
 */
package util.crypto5;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import util.bytes.ByteCodec;
import util.strings.ErrorMessages;
import util.chars.Range;

public final class ByteCrypto {

    private static final String className = ByteCrypto.class.getName();
    /**
     * Stored masked: decodeString XORs each entry into a new array before use, so this array is
     * never modified after initTables.
     */
    private static char[] charTable;
    /**
     * Combined with the same long constant in decodeString to form the value subtracted from every
     * table entry.
     */
    private static int xorKey;
    /**
     * Selects the byte-string path in decodeString. When it is false, useForward picks between the
     * char path and the int path.
     */
    private static boolean useReverse;
    private static boolean useForward;

    static {
        // Runs during class initialization, ahead of the array fields declared below. None of them
        // depends on the table fields, so this order is harmless.
        initTables();
    }

    /**
     * Each suffix array holds two ASCII bytes, an underscore and a digit. It is either appended to
     * a payload or mixed on its own.
     */
    private static final byte[] suffix1 = new byte[]{(byte) '_', (byte) '1'};
    private static final byte[] suffix2 = new byte[]{(byte) '_', (byte) '2'};
    private static final byte[] suffix3 = new byte[]{(byte) '_', (byte) '3'};
    private static final byte[] suffix4 = new byte[]{(byte) '_', (byte) '4'};
    private static final byte[] suffix5 = new byte[]{(byte) '_', (byte) '5'};
    /**
     * Fixed parts are shared static arrays that are passed into concatBytes and mixKeys. No method
     * in this class passes them directly to zeroFill.
     */
    private static final byte[] keyPart19 = new byte[]{};
    private static final byte[] suffix7 = new byte[]{(byte) '_', (byte) '7'};
    private static final byte[] suffix8 = new byte[]{(byte) '_', (byte) '8'};
    private static final byte[] suffix9 = new byte[]{(byte) '_', (byte) '9'};
    private static final byte[] keyPart1 = new byte[]{};
    private static final byte[] keyPart2 = new byte[]{};
    private static final byte[] keyPart3 = new byte[]{};
    private static final byte[] keyPart4 = new byte[]{};
    private static final byte[] keyPart5 = new byte[]{};
    private static final byte[] keyPart6 = new byte[]{};
    private static final byte[] keyPart7 = new byte[]{};
    private static final byte[] keyPart8 = new byte[]{};
    private static final byte[] keyPart9 = new byte[]{};
    private static final byte[] keyPart10 = new byte[]{};
    private static final byte[] keyPart11 = new byte[]{};
    private static final byte[] keyPart12 = new byte[]{};
    private static final byte[] keyPart13 = new byte[]{};
    private static final byte[] keyPart14 = new byte[]{};
    private static final byte[] keyPart15 = new byte[]{};
    private static final byte[] keyPart16 = new byte[]{};
    private static final byte[] keyPart17 = new byte[]{};
    private static final byte[] keyPart18 = new byte[]{};

    /**
     * Decodes a string through the masked character table and stores it in {@code out[0]}.
     */
    private static void decodeString(String chars, int offset, int[] codes, String bytes, Object[] out) {
        try {
            // The charset name comes from StringDecoder. An unsupported name throws here and is
            // rethrown by the catch below.
            byte[] byteCodes = bytes != null ? bytes.getBytes(StringDecoder.decode("Gsed")) : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            Range range = new Range();
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] unmasked = new char[length];
                for (int i = 0; i < length; i++) {
                    // The char is widened to long for the XOR, and the cast back to char keeps
                    // only the low 16 bits.
                    unmasked[i] = (char) (table[i] ^ 0x1d264df622e5c874L);
                }
                table = unmasked;
            }
            // The cast keeps the low 32 bits of the XOR. The same constant is used for every
            // character.
            int key = (int) (0x1d264df622e5c874L ^ xorKey);
            if (useReverse) {
                range.length = byteCodes.length;
                char[] result = new char[range.length];
                range.index = 0;
                while (range.index < range.length) {
                    // Byte codes are signed, so a code in the range -128 to 127 is shifted by
                    // adding offset. For example, a byte of 1 with an offset of 127 reads
                    // table[128].
                    result[range.index] = (char) (table[byteCodes[range.length - 1 - range.index] + offset] - key);
                    range.index++;
                }
                out[0] = new String(result);
                return;
            }
            if (!useForward) {
                range.length = codes.length;
                char[] result = new char[range.length];
                range.index = 0;
                while (range.index < range.length) {
                    // This path subtracts offset, whereas the byte path adds it.
                    result[range.index] = (char) (table[codes[range.length - 1 - range.index] - offset] - key);
                    range.index++;
                }
                out[0] = new String(result);
                return;
            }
            range.length = charCodes.length;
            char[] result = new char[range.length];
            range.index = 0;
            while (range.index < range.length) {
                result[range.index] = (char) (table[charCodes[range.length - 1 - range.index] - offset] - key);
                range.index++;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // sneakyThrow throws before it returns, so the outer throw never executes and the
            // caught Throwable keeps its own type.
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] deriveKeyA() {
        return mixKeys(new byte[]{}, new byte[]{}, keyPart5);
    }

    public static byte[] encryptA(byte[] payload) {
        ByteCodec.bytesToHexUpper(payload);
        byte[] salted = null;
        try {
            // The joined buffer is wiped in finally whether mixKeys returns or throws. If
            // concatBytes itself fails, salted is still null when zeroFill is called.
            salted = ByteCodec.concatBytes(payload, keyPart17);
            return mixKeys(new byte[]{}, new byte[]{}, salted);
        } finally {
            ByteCodec.zeroFill(salted);
        }
    }

    public static byte[] deriveKeyB() {
        return mixKeys(new byte[]{}, new byte[]{}, keyPart7);
    }

    public static byte[] encryptB(byte[] payload) {
        ByteCodec.bytesToHexUpper(payload);
        byte[] augmented = null;
        try {
            augmented = ByteCodec.concatBytes(payload, suffix8);
            return mixKeys(new byte[]{}, new byte[]{}, augmented);
        } finally {
            ByteCodec.zeroFill(augmented);
        }
    }

    public static byte[] deriveKeyC() {
        return mixKeys(new byte[]{}, new byte[]{}, keyPart13);
    }

    public static byte[] encryptC(byte[] payload) {
        ByteCodec.bytesToHexUpper(payload);
        byte[] extended = null;
        try {
            extended = ByteCodec.concatBytes(payload, suffix5);
            return mixKeys(new byte[]{}, new byte[]{}, extended);
        } finally {
            ByteCodec.zeroFill(extended);
        }
    }

    public static byte[] deriveKeyD() {
        // Mixes keyPart13, the same fixed part that deriveKeyC uses.
        return mixKeys(new byte[]{}, new byte[]{}, keyPart13);
    }

    // Tables used by decodeString
    static void initTables() {
        // After this runs, useReverse is true, so decodeString takes the byte path as long as
        // these private fields are not changed.
        charTable = new char[]{};
        xorKey = 585484654;
        useForward = true;
        useReverse = true;
    }

    public static byte[] deriveKeyE() {
        return mixKeys(new byte[]{}, new byte[]{}, keyPart16);
    }

    public static byte[] encryptE(byte[] payload) {
        ByteCodec.bytesToHexUpper(payload);
        byte[] augmented = null;
        try {
            augmented = ByteCodec.concatBytes(payload, suffix4);
            return mixKeys(new byte[]{}, new byte[]{}, augmented);
        } finally {
            ByteCodec.zeroFill(augmented);
        }
    }

    /**
     * The switch throws a NullPointerException for a null type. Any constant not listed falls to
     * the default branch and throws an IllegalArgumentException.
     */
    public static byte[] deriveKeyByType(Crypto type) {
        switch (type) {
            case FIRST:
                return mixKeys(new byte[]{}, new byte[]{}, suffix1);
            case SECOND:
                return mixKeys(new byte[]{}, new byte[]{}, suffix2);
            case THIRD:
                // THIRD maps to suffix7, not to a part numbered 3.
                return mixKeys(new byte[]{}, new byte[]{}, suffix7);
            case FOURTH:
                return mixKeys(new byte[]{}, new byte[]{}, keyPart6);
            case FIFTH:
                return mixKeys(new byte[]{}, new byte[]{}, keyPart14);
            default:
                throw new IllegalArgumentException(ErrorMessages.UNSUPPORTED_TYPE);
        }
    }

    /**
     * mixKeys receives only the byte concatenation of payload, keyPart10 and aad. The decoded
     * strings and the hex strings built first do not enter it.
     */
    public static byte[] encryptF(byte[] payload, byte[] aad) {
        int shift = 127 - TextUtils.getTrimmedLength(StringDecoder.decode(""));
        Object[] decodeOut = new Object[1];
        decodeString(null, shift, null, StringDecoder.decode("Gsev"), decodeOut);
        String str1 = ((String) decodeOut[0]).intern();
        String encrypted = ByteCodec.bytesToHexUpper(payload);
        int shift2 = 126 - ImageFormat.getBitsPerPixel(0);
        Object[] decodeOut2 = new Object[1];
        decodeString(null, shift2, null, StringDecoder.decode("Gser"), decodeOut2);
        String suffixBuilder = str1 + encrypted + ((String) decodeOut2[0]).intern() + aad;
        if (suffixBuilder != null) {
            ByteCodec.bytesToHexUpper(aad);
        }
        byte[] suffix = null;
        try {
            // A null aad is left out, so the mixed input is just payload followed by keyPart10.
            if (aad == null) {
                suffix = ByteCodec.concatBytes(payload, keyPart10);
            } else {
                suffix = ByteCodec.concatBytes(payload, keyPart10, aad);
            }
            return mixKeys(new byte[]{}, new byte[]{}, suffix);
        } finally {
            ByteCodec.zeroFill(suffix);
        }
    }

    public static byte[] deriveKeyF() {
        // Mixes suffix1, the same part that deriveKeyI and the FIRST case of deriveKeyByType use.
        return mixKeys(new byte[]{}, new byte[]{}, suffix1);
    }

    /**
     * This overload without aad appends suffix3 instead of keyPart10.
     */
    public static byte[] encryptF(byte[] payload) {
        ByteCodec.bytesToHexUpper(payload);
        byte[] extended = null;
        try {
            extended = ByteCodec.concatBytes(payload, suffix3);
            return mixKeys(new byte[]{}, new byte[]{}, extended);
        } finally {
            ByteCodec.zeroFill(extended);
        }
    }

    public static byte[] encryptWithSalt(byte[] payload, byte[] nonce) {
        ByteCodec.bytesToHexUpper(payload);
        ByteCodec.bytesToHexUpper(nonce);
        byte[] salted = null;
        try {
            // The parts are joined in the order payload, keyPart4, nonce. deriveKeyH mixes
            // keyPart4 on its own.
            salted = ByteCodec.concatBytes(payload, keyPart4, nonce);
            return mixKeys(new byte[]{}, new byte[]{}, salted);
        } finally {
            ByteCodec.zeroFill(salted);
        }
    }

    public static byte[] deriveKeyG() {
        return mixKeys(new byte[]{}, new byte[]{}, keyPart11);
    }

    public static byte[] deriveKeyH() {
        return mixKeys(new byte[]{}, new byte[]{}, keyPart4);
    }

    public static byte[] encryptH(byte[] payload) {
        ByteCodec.bytesToHexUpper(payload);
        byte[] combined = null;
        try {
            combined = ByteCodec.concatBytes(payload, keyPart3);
            return mixKeys(new byte[]{}, new byte[]{}, combined);
        } finally {
            ByteCodec.zeroFill(combined);
        }
    }

    /**
     * Follows the same steps as the two-argument encryptF, with salt in place of payload and
     * payload in the place of aad.
     */
    public static byte[] encryptPair(byte[] salt, byte[] payload) {
        int shift = ExpandableListView.getPackedPositionChild(0L) + 128;
        Object[] decodeOut = new Object[1];
        decodeString(null, shift, null, StringDecoder.decode(""), decodeOut);
        String str1 = ((String) decodeOut[0]).intern();
        String encrypted = ByteCodec.bytesToHexUpper(salt);
        int shift2 = View.resolveSize(0, 0) + 127;
        Object[] decodeOut2 = new Object[1];
        decodeString(null, shift2, null, StringDecoder.decode(""), decodeOut2);
        String suffixBuilder = str1 + encrypted + ((String) decodeOut2[0]).intern() + payload;
        if (suffixBuilder != null) {
            ByteCodec.bytesToHexUpper(payload);
        }
        byte[] combined = null;
        try {
            // A null payload is dropped, so only salt and keyPart10 are joined.
            if (payload == null) {
                combined = ByteCodec.concatBytes(salt, keyPart10);
            } else {
                combined = ByteCodec.concatBytes(salt, keyPart10, payload);
            }
            return mixKeys(new byte[]{}, new byte[]{}, combined);
        } finally {
            ByteCodec.zeroFill(combined);
        }
    }

    // Shared mixing step; every intermediate buffer is wiped afterwards
    private static byte[] mixKeys(byte[] contextBytes, byte[] seedPadding, byte[] encodedData) {
        byte[] seedKey = null;
        byte[] mixedKey = null;
        byte[] salted = null;
        byte[] pinning = null;
        try {
            seedKey = ByteCodec.xorBytes(new byte[]{}, new byte[]{});
            mixedKey = ByteCodec.xorBytes(contextBytes, seedPadding);
            salted = ByteCodec.concatBytes(seedKey, encodedData);
            // pinning is a separate array sized to mixedKey, so wiping mixedKey and wiping pinning
            // clear two distinct buffers.
            pinning = new byte[mixedKey.length];
            System.arraycopy(mixedKey, 0, pinning, 0, mixedKey.length);
            return ByteCodec.xorBytes(salted, pinning);
        } finally {
            // This runs on both return and exception. A buffer that was still null because an
            // earlier step threw is passed as null.
            ByteCodec.zeroFillAll(new byte[][]{seedKey, mixedKey});
            ByteCodec.zeroFillAll(new byte[][]{salted, pinning});
        }
    }

    public static byte[] deriveKeyI() {
        return mixKeys(new byte[]{}, new byte[]{}, suffix1);
    }

    public static byte[] encryptI(byte[] payload) {
        ByteCodec.bytesToHexUpper(payload);
        byte[] combined = null;
        try {
            combined = ByteCodec.concatBytes(payload, suffix8);
            return mixKeys(new byte[]{}, new byte[]{}, combined);
        } finally {
            ByteCodec.zeroFill(combined);
        }
    }

    public static byte[] encryptWithKeyPair(byte[] deviceEntropy, byte[] payload) {
        // The right shift drops the low 16 bits. Any duration from 0 to 65535 gives 0, which makes
        // shift 127.
        int shift = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] decodeOut = new Object[1];
        decodeString(null, shift, null, StringDecoder.decode(""), decodeOut);
        String str1 = ((String) decodeOut[0]).intern();
        String encrypted = ByteCodec.bytesToHexUpper(deviceEntropy);
        int shift2 = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] decodeOut2 = new Object[1];
        decodeString(null, shift2, null, StringDecoder.decode("Gseb"), decodeOut2);
        String suffixBuilder = str1 + encrypted + ((String) decodeOut2[0]).intern() + payload;
        if (suffixBuilder != null) {
            ByteCodec.bytesToHexUpper(payload);
        }
        byte[] combined = null;
        try {
            if (payload == null) {
                // keyPart19 fills the fixed middle position here, in the same way keyPart10 does
                // in encryptPair.
                combined = ByteCodec.concatBytes(deviceEntropy, keyPart19);
            } else {
                combined = ByteCodec.concatBytes(deviceEntropy, keyPart19, payload);
            }
            return mixKeys(new byte[]{}, new byte[]{}, combined);
        } finally {
            ByteCodec.zeroFill(combined);
        }
    }

    public static byte[] deriveKeyJ() {
        return mixKeys(new byte[]{}, new byte[]{}, keyPart5);
    }

    public static byte[] encryptJ(byte[] payload) {
        ByteCodec.bytesToHexUpper(payload);
        byte[] combined = null;
        try {
            // The payload is joined with keyPart9, whereas deriveKeyJ mixes keyPart5 alone.
            combined = ByteCodec.concatBytes(payload, keyPart9);
            return mixKeys(new byte[]{}, new byte[]{}, combined);
        } finally {
            ByteCodec.zeroFill(combined);
        }
    }

    public static byte[] deriveKeyK() {
        return mixKeys(new byte[]{}, new byte[]{}, suffix9);
    }

    /**
     * Hashes the input, appends a fixed part to the digest and mixes the result.
     * Returns an empty array when the digest algorithm is unavailable.
     */
    public static byte[] digestMessage(byte[] input) {
        // This value starts as an empty array, so the NoSuchAlgorithmException branch returns an
        // empty array rather than null.
        byte[] result = new byte[0];
        byte[] combined = null;
        try {
            // The shift has the same form as in encryptWithKeyPair: any velocity below 65536 gives
            // 127.
            int shift = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            byte[][] parts = new byte[2][];
            Object[] decodeOut = new Object[1];
            decodeString(null, shift, null, "", decodeOut);
            // The digest algorithm name is the decoded string. The digest goes into the first
            // slot, and keyPart2 is appended after it as the second slot.
            byte[] digest = parts[0] = MessageDigest.getInstance(((String) decodeOut[0]).intern()).digest(input);
            ByteCodec.bytesToHexUpper(input);
            ByteCodec.bytesToHexUpper(digest);
            parts[1] = keyPart2;
            // The two slots are joined in order: digest first, then keyPart2.
            combined = ByteCodec.concatBytes(parts);
            result = mixKeys(new byte[]{}, new byte[]{}, combined);
        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
            return result;
        } finally {
            // This runs on the early return too. If the digest step failed, combined is still null
            // at this point.
            ByteCodec.zeroFill(combined);
        }
        return result;
    }

    public static byte[] deriveKeyL() {
        return mixKeys(new byte[]{}, new byte[]{}, keyPart15);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
