package util.sdk.text.decode;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class DigraphState {
    public int StatusCodeMapper;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int second;
    public int secondColumn;
    public int secondRow;
}
