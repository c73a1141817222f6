package util.card.strings.state;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class BitDecodeState {
    public int BitDecodeState;
    public int StreamDecodeState;
    public char current;
    public int position;
}
