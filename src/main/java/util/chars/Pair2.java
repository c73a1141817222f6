package util.chars;

/**
 * Holds a character and an integer.
 */
public class Pair2 {
  public char flag;
  public int index;
}
