package util.chars;

/**
 * Holds three integer values.
 */
public class Triple2 {
  /**
   * Plain mutable fields with no checks, all starting at zero.
   */
  public int lo;
  public int mid;
  public int hi;
}
