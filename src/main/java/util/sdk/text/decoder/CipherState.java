package util.sdk.text.decoder;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class CipherState {
    public int index;
    public char value;
}
