package util.lib.chars.state;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class CharIndex {
    public int index;
}
