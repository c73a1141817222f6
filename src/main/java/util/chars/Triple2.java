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
    // fields of another decoder loop that uses this holder
    public int current;
    public int index;
    public int offset;
    public int rotation;
    public int shift;
    public int v0;
    public int v2;
    public int value;
}
