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
}
