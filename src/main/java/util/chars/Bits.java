package util.chars;

/**
 * Holds two integers and a character reordering helper.
 */
public class Bits {
  public int high;
  public int low;

  /**
   * Reorders characters by the bits of a mask: characters whose bit
   * equals dir fill the first four slots, the rest follow from slot four.
   *
   * @param n  mask bits
   * @param p  characters to reorder
   * @param dir  bit value that selects the front slots
   * @return  reordered characters
   */
  public static char[] permute(long n, char[] p, int dir) {
    // Only a dir of 0 or 1 can match. Example with six chars, n=0b11, dir=1: the result is
    // p0,p1,p4,p5,p2,p3, because overflow from the full tail fills the front.
    char[] r = new char[p.length];
    for (int i = 0, j = 0, k = 4; i < p.length; i++) {
      if ((((n >>> i) & 1L) == dir) && (j < 4)) {
        r[j++] = p[i];
      } else {
        if (k < r.length) {
          r[k++] = p[i];
        } else {
          r[j++] = p[i];
        }
      }
    }
    return r;
  }
}
