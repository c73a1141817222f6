/*
 * Folds one char of a four-char block with a key char, updating both arrays in place.
 */
package util.cipher;

public final class CharMixer {

    public static void mixBlock(char[] source, char[] sourceKey, int round) {
        int product = source[round % 4] * 32718;
        char key = sourceKey[(round + 2) % 4];
        char value = (char) ((product + key) % 65535);

        // This reads the slot before it is overwritten below; for round 5, source[1] and
        // sourceKey[3] make the new source[0], and the old source[0] sets sourceKey[0].
        int carry = source[(round + 3) % 4] * 32718 + sourceKey[(round + 2) % 4];
        sourceKey[(round + 3) % 4] = (char) (carry / 65535);

        source[(round + 3) % 4] = value;
    }
}
