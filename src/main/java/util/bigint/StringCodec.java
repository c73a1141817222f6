package util.bigint;

import org.bouncycastle.util.Strings;

/**
 * Strings to and from their bytes (one byte per char), as BouncyCastle's Strings does it.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static byte[] toByteArray(String text) {
        return Strings.toByteArray(text);
    }

    public static byte[] parse(String text) {
        return Strings.toByteArray(text);
    }

    public static String format(byte[] bytes) {
        return Strings.fromByteArray(bytes);
    }

    public static String encode(byte[] bytes) {
        return Strings.fromByteArray(bytes);
    }
}
