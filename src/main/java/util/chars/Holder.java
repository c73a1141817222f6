package util.chars;

/**
 * Holds a single integer.
 */
public class Holder {
  /**
   * Unchecked public field that starts at zero and is shared by reference.
   */
  public int value;
    // fields of another decoder loop that uses this holder
    public int first;
    public int firstColumn;
    public int firstRow;
    public int i;
    public int index;
    public int length;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int v0;
}
