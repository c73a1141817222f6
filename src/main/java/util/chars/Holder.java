package util.chars;

/**
 * Holds a single integer.
 */
public class Holder {
  /**
   * Unchecked public field that starts at zero and is shared by reference.
   */
  public int value;
}
