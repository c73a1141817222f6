/*
 * Boxes an int through Integer.valueOf, which reuses cached objects for small values.
 */
package util.crypto.core.misc;

/** Integer helpers. */
public final class Ints {
    private Ints() {
    }

    public static Integer valueOf(int value) {
        return Integer.valueOf(value);
    }
}
