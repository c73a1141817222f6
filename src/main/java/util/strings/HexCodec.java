package util.strings;

import org.bouncycastle.util.encoders.Hex;

import java.util.Arrays;

/**
 * Hex text of bytes and back (upper case out, either case in), and wiping of byte arrays.
 */
public final class HexCodec {
    private HexCodec() {
    }

    public static String toHex(byte[] bytes) {
        return bytes == null ? null : Hex.toHexString(bytes).toUpperCase();
    }

    public static String encode(byte[] bytes) {
        return toHex(bytes);
    }

    public static byte[] fromHex(String hex) {
        return hex == null ? null : Hex.decode(hex);
    }

    public static byte[] decode(String hex) {
        return fromHex(hex);
    }

    public static byte[] decodeHex(String hex) {
        return fromHex(hex);
    }

    public static void wipe(byte[] bytes) {
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }
}
