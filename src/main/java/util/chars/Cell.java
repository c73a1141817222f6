package util.chars;

/**
 * Holds a single integer.
 */
public class Cell {
  /**
   * Unchecked public field that starts at zero and is shared by reference.
   */
  public int size;

  /** A decoder loop's position. */
  public int index;
    // fields of another decoder loop that uses this holder
    public int None;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int value;
}
