package util.chars;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class Triple {
    public int hi;
    public int lo;
    public int mid;
}
