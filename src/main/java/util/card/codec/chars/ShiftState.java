package util.card.codec.chars;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class ShiftState {
    public int current;
    public int index;
    public int offset;
}
