package util.chars;

/**
 * Holds two character/integer pairs.
 */
public class DecodeState {
  public char firstChar;
  public int firstValue;
  public char secondChar;
  public int secondValue;
}
