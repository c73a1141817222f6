package util.codec;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class CharCipher {
    public int high;
    public int low;
}
