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
}
