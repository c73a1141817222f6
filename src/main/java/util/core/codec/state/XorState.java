package util.core.codec.state;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class XorState {
    public int ConfigLoader;
    public int FeistelState;
    public int XorState;
    public int count;
    public char current;
    public int index;
    public int left;
    public int offset;
    public int position;
    public int previous;
    public int right;
}
