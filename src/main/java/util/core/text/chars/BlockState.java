package util.core.text.chars;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class BlockState {
    public char current;
    public int index;
}
