/*
 * Builds a key by XORing two fixed hex fragments with a random pad that is kept in a static field.
 * Successive loadKey calls therefore return the same bytes until clearKey zeroes and drops the
 * pad. The random source is created by reflection from a class name produced by decodeString. The
 * fragments are zeroed after each derivation, and the returned key is a new array owned by the
 * caller.
 */
package util.keystore;

import app.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import util.annotation.MethodAnnotation;
import util.bytes.ByteCodec;
import util.strings.ErrorMessages;

public final class KeyVault {
    // Random mask mixed into every derived key; created on first use
    private static byte[] pad;
    private static char[] decodeTable = {};
    private static int decodeKey = 585484334;
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;

    private KeyVault() {}

    // Looks up each input code (read back to front) in the unmasked table
    private static void decodeString(String chars, int offset, int[] codes, String bytes, Object[] out)
            throws UnsupportedEncodingException {
        byte[] byteInput = bytes != null ? bytes.getBytes(StringDecoder.decode("")) : null;
        char[] charInput = chars != null ? chars.toCharArray() : null;
        char[] table = decodeTable;
        if (table != null) {
            int length = table.length;
            char[] unmasked = new char[length];
            for (int i = 0; i < length; i++) {
                unmasked[i] = (char) (int) (table[i] ^ 0x1d264df622e5c874L);
            }
            table = unmasked;
        }
        // Shift subtracted from each looked-up table char; after the char cast only its low 16
        // bits count.
        int shift = (int) (0x1d264df622e5c874L ^ decodeKey);
        // With both flags true only the byte path runs; the char and code-array paths are reached
        // only if these static flags change.
        if (decodeFromBytes) {
            int length = byteInput.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                // Output position i takes the input element at length-1-i, so the result comes out
                // in reverse input order.
                result[i] = (char) (table[byteInput[length - 1 - i] + offset] - shift);
            }
            out[0] = new String(result);
            return;
        }
        if (decodeFromChars) {
            int length = charInput.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[charInput[length - 1 - i] - offset] - shift);
            }
            out[0] = new String(result);
            return;
        }
        int length = codes.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
        }
        out[0] = new String(result);
    }

    @MethodAnnotation
    public static byte[] loadKey() {
        byte[] key = new KeyVault().deriveKey();
        return key;
    }

    public static void clearKey() {
        // The next loadKey then builds a new random pad, so the key it returns comes from that new
        // pad.
        ByteCodec.zeroFill(pad);
        pad = null;
    }

    @MethodAnnotation
    private byte[] deriveKey() {
        byte[] fragmentA = null;
        byte[] fragmentB = null;

        try {
            fragmentA = ByteCodec.hexToBytes(ErrorMessages.KEY_HEX_A);
            fragmentB = ByteCodec.hexToBytes(ErrorMessages.KEY_HEX_B);

            // A pad is made only when isEmpty accepts the current one. Its length then follows
            // fragmentA, so fragmentB must be at least as long for the XOR loop.
            if (ByteCodec.isEmpty(pad)) {
                SecureRandom random;
                try {
                    Object[] out = new Object[1];
                    decodeString(null, 127, null, "", out);
                    random = (SecureRandom) Class.forName((String) out[0]).getDeclaredConstructor()
                            .newInstance();
                } catch (Throwable e) {
                    // Reflection wraps constructor failures; rethrow the underlying cause
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                random.nextBytes(pad = new byte[fragmentA.length]);
            }

            byte[] key = new byte[fragmentA.length];
            // Example: fragment bytes 0x0F and 0xF0 with pad byte 0x3C give 0x0F^0xF0 = 0xFF, then
            // 0xFF^0x3C = 0xC3.
            for (int i = 0; i < fragmentA.length; i++) {
                key[i] = (byte) (fragmentA[i] ^ fragmentB[i] ^ pad[i]);
            }
            return key;

        } catch (Throwable t) {
            // Checked failures from hex parsing or reflection leave here with their type
            // unchanged, although no throws clause is declared.
            throw rethrow(t);
        } finally {
            ByteCodec.zeroFill(fragmentA);
            ByteCodec.zeroFill(fragmentB);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
