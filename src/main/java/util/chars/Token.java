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
}
