package util.chars;

/**
 * Mutable field holder with no checks; numeric fields start at zero.
 */
public class Token {
	public char openChar;
	public int startIndex;
	public int openCount;
	public int depth;
	public int totalCount;
	public char closeChar;
	public int closeCount;
	// the grid decoder's pair: its position, the two chars and their row and column
	public int index;
	public char first;
	public char second;
	public int firstRow;
	public int firstColumn;
	public int secondRow;
	public int secondColumn;
	// the probe's grid decoder: the pair and its cells
	public char open;
	public char close;
	public int startA;
	public int depth2;
	public int endB;
    // fields of another decoder loop that uses this holder
    public int current;
    public int currentChar;
    public int firstCol;
    public int i;
    public int j;
    public int k;
    public int l;
    public int next;
    public int nextChar;
    public int s1;
    public int s2;
    public int secondCol;
    public int token;
}
