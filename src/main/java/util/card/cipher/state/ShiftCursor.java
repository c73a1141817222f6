package util.card.cipher.state;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class ShiftCursor {
    public int current;
    public int index;
    public int key;
    public int offset;
}
