package util.card.support.state;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class XorState {
    public int PairCipherState;
    public int ShiftState;
    public int XorState;
    public int current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int rotation;
    public int second;
    public int secondColumn;
    public int secondRow;
}
