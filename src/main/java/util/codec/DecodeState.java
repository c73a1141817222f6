package util.codec;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class DecodeState {
    public char flag;
    public int index;
}
