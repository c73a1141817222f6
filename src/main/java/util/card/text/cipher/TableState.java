package util.card.text.cipher;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class TableState {
    public int index;
    public int left;
    public int length;
    public int position;
    public int right;
}
