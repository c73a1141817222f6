package util.chars;

/**
 * Holds two integer positions.
 */
public class Offsets {
  /**
   * Two unchecked positions; nothing ties them to any buffer length.
   */
  public int offsetA;
  public int offsetB;
    // fields of another decoder loop that uses this holder
    public int index;
    public int key;
    public char value;
}
