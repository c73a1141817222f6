package util.card.support.decoder;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class DecodeCursor {
    public int position;
}
