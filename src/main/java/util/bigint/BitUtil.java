package util.bigint;

/**
 * Bit operations of the number classes.
 */
public final class BitUtil {
    private BitUtil() {
    }

    public static int rotateLeft(int value, int distance) {
        return Integer.rotateLeft(value, distance);
    }
}
