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
}
