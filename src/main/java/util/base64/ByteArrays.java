package util.base64;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Byte and char array helpers: joining, checking for empty content, and wiping secrets.
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }

    /** True for null, empty, or all-zero content. */
    public static boolean isNullOrAllZero(byte[] data) {
        if (data == null) {
            return true;
        }
        for (byte b : data) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    public static void wipeBytes(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }

    public static void wipeChars(char[] data) {
        if (data != null) {
            Arrays.fill(data, '\0');
        }
    }

    public static void wipe(byte[]... arrays) {
        for (byte[] a : arrays) {
            wipeBytes(a);
        }
    }

    public static void wipeAll(byte[]... arrays) {
        wipe(arrays);
    }

    public static void zeroAll(byte[]... arrays) {
        wipe(arrays);
    }

    /** The chars of a xor b, position by position (the shorter length). */
    public static char[] xorChars(char[] a, char[] b) {
        char[] out = new char[Math.min(a.length, b.length)];
        for (int i = 0; i < out.length; i++) {
            out[i] = (char) (a[i] ^ b[i]);
        }
        return out;
    }
}
