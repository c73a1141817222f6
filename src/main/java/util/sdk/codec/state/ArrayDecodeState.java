/*
 * Plain holder with no methods or checks: seventeen public int fields and one char, current, all
 * read and written directly by callers, so nothing here bounds index, offset or length.
 */
package util.sdk.codec.state;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class ArrayDecodeState {
    public int ArrayDecodeState;
    public int CharXorState;
    public int FeistelState;
    public int LookupDecodeState;
    public int ShiftDecodeState;
    public int TableDecodeState;
    public int TeaDecodeState;
    public int XorDecodeState;
    public int count;
    public char current;
    public int index;
    public int left;
    public int length;
    public int offset;
    public int position;
    public int previous;
    public int right;
    public int shift;
}
