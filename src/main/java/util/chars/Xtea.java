package util.chars;

/**
 * Feistel block encipherment over a round-key array and four
 * substitution tables.
 */
public class Xtea {
  /**
   * Encodes or decodes a two-word block using the supplied key schedule.
   *
   * @param y  first input word
   * @param z  second input word
   * @param forward  selects the schedule orientation
   * @param rounds  number of mixing passes
   * @param sched  key schedule words
   * @param box    four substitution tables
   * @param pair  receives the output words in order
   */
  public static void processBlock(int y,
                                  int z,
                                  boolean forward,
                                  int rounds,
                                  int[] sched,
                                  int[][] box,
                                  int[] pair) {
    /*
     * For the reverse direction the schedule is used back to front.
     */
    if (!forward) {
      // Reverses the caller's array in place. If an exception is thrown before it is restored, the
      // array stays reversed.
      reverse(sched);
    }
    // Rounds must not exceed sched.length, and the last two entries are reused for whitening. For
    // example, 16 rounds over an 18-word schedule.
    for (int r = 0; r < rounds; r++) {
      int t = y ^ sched[r];
      y = z ^ fRound(t, box);
      z = t;
    }
    y = y ^ sched[sched.length - 2];
    z = z ^ sched[sched.length - 1];
    /*
     * Undo the schedule reversal to restore the original ordering.
     */
    if (!forward) {
      reverse(sched);
    }
    // The words come out swapped, z first.
    pair[0] = z;
    pair[1] = y;
  }

  private static void reverse(int[] arr) {
    for (int i = 0; i < arr.length / 2; i++) {
      int tmp = arr[i];
      arr[i] = arr[arr.length - i - 1];
      arr[arr.length - i - 1] = tmp;
    }
  }

  /**
   * Four-table round function used by a single mixing round.
   */
  private static int fRound(int w, int[][] box) {
    // Addition binds tighter than XOR: (b0 + b1) ^ b2, then + b3. Each table needs 256 entries.
    return (box[0][w >>> 24 & 0xff] + box[1][w >>> 16 & 0xff] ^ box[2][w >>> 8 & 0xff]) + box[3][w & 0xff];
  }
}
