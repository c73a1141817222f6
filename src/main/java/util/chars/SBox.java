package util.chars;

/**
 * Holds three integers and helpers for the shared substitution tables.
 */
public class SBox {
  public int left;
  public int middle;
  public int right;

  /**
   * Round function over the four shared substitution tables.
   */
  public static int substitute(int a) {
    Tables tables = Tables.INSTANCE;
    // Reads the shared Tables.INSTANCE. Addition binds before XOR, as in (b0 + b1) ^ b2 + b3.
    return (tables.sboxes[0][a >>> 24 & 0xff] + tables.sboxes[1][a >>> 16 & 0xff] ^ tables.sboxes[2][a >>> 8 & 0xff]) + tables.sboxes[3][a & 0xff];
  }

  /**
   * Reverses in place, so a second call restores the original order.
   */
  public static void reverse(int[] arr) {
	    for (int i = 0; i < arr.length / 2; i++) {
	      int tmp = arr[i];
	      arr[i] = arr[arr.length - i - 1];
	      arr[arr.length - i - 1] = tmp;
	    }
	  }

}
