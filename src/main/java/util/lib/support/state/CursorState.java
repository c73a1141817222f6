package util.lib.support.state;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class CursorState {
    public int CursorState;
    public int length;
    public int position;
}
