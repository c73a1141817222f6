package util.chars;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class XorCursor {
    public int current;
    public int index;
    public int rotation;
    public int seed;
}
