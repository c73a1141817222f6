package util.bigint;

import org.bouncycastle.util.Arrays;

/**
 * Byte-array helpers of the ASN.1 and cipher code (BouncyCastle's Arrays under the SDK's names).
 */
public final class ByteMath {
    private ByteMath() {
    }

    public static int hash(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static boolean equal(byte[] a, byte[] b) {
        return Arrays.areEqual(a, b);
    }

    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] copyRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }
}
