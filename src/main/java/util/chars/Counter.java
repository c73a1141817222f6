package util.chars;

/**
 * Holds a single integer.
 */
public class Counter {
  /**
   * Plain counter field; nothing here guards against overflow or concurrent writes.
   */
  public int total;

  /** A decoder loop's position. */
  public int index;
}
