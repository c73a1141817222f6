package util.chars;

/**
 * Mutable state of a decoder loop: a counter, a char and two offsets.
 */
public class Pair {
    public int flag;
    public char index;
    public int offsetA;
    public int offsetB;
}
