package util.crypto.block;

/**
 * Writes integers in big-endian order to a byte
 * buffer.
 */
final class IntWriter {

  /**
   * Serialises an integer into four consecutive bytes.
   *
   * @param i  integer to encode
   * @param b  destination buffer
   * @param o  starting offset
   */
  public static void writeInt(int i, byte[] b, int o) {
    // Most significant byte first, so 0x01020304 becomes 01 02 03 04. Bytes o to o+3 must fit.
    b[o]     = (byte)(i >>> 24);
    b[o + 1] = (byte)(i >>> 16);
    b[o + 2] = (byte)(i >>> 8);
    b[o + 3] = (byte)i;
  }
}
