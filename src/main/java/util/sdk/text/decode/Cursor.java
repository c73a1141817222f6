package util.sdk.text.decode;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class Cursor {
    public int index;
}
