package util.payment.codec.chars;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class CharMixer {
    public int high;
    public int low;
}
