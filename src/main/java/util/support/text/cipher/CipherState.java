package util.support.text.cipher;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class CipherState {
    public char carry;
    public int position;
}
