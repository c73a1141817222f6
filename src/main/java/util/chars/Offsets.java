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
}
