package util.sdk.text.decode;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class BlockCursor {
    public int index;
}
