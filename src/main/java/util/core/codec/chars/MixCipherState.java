package util.core.codec.chars;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class MixCipherState {
    public int count;
    public char current;
    public int index;
    public int left;
    public int length;
    public int position;
    public int previous;
    public int right;
    public char value;
}
