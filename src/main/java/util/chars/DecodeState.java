package util.chars;

/**
 * Holds two character/integer pairs.
 */
public class DecodeState {
  public char firstChar;
  public int firstValue;
  public char secondChar;
  public int secondValue;
    // fields of another decoder loop that uses this holder
    public int count;
    public int counter;
    public char current;
    public int index;
    public int pos;
    public int position;
    public int previous;
    public int step;
    public char value;
}
