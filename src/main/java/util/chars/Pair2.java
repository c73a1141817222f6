package util.chars;

/**
 * Holds a character and an integer.
 */
public class Pair2 {
  public char flag;
  public int index;
    // fields of another decoder loop that uses this holder
    public char current;
    public char end;
    public int key;
    public int start;
    public char value;
}
