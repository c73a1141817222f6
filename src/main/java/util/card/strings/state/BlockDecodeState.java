package util.card.strings.state;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class BlockDecodeState {
    public int BlockDecodeState;
    public int position;
}
