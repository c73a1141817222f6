package util.internal.codec.state;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class DecodeCursor {
    public int index;
    public int length;
}
