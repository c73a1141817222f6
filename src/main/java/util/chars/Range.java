package util.chars;

/**
 * Holds a start/end pair.
 */
public class Range {
  /**
   * No ordering between start and end is enforced here.
   */
  public int start;
  public int end;
  // the table decoder's cursor: its position and the length decoded
  public int index;
  public int length;
}
