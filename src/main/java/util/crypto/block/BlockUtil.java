package util.crypto.block;

import util.annotation.MethodAnnotation;

/**
 * Holds simple block-oriented utilities used by
 * higher-level constructions.
 */
public final class BlockUtil {

  /**
   * Copies a slice from one buffer to another.
   *
   * @param src     source buffer
   * @param srcOff  starting offset in src
   * @param dst     buffer receiving the copy
   * @param dstOff  starting offset in dst
   * @param length  number of bytes to copy
   */
  @MethodAnnotation
  public static void copyBlock(byte[] src,
                               int srcOff,
                               byte[] dst,
                               int dstOff,
                               int length) {
    // Copies front to back. Overlapping ranges in one array copy correctly only when dstOff is not
    // after srcOff.
    for (int i = 0; i < length; i++)
      dst[dstOff + i] = src[srcOff + i];
  }

  /**
   * Computes a one-shot digest of the supplied input.
   *
   * @param x  input bytes
   * @return  digest over x
   */
  @MethodAnnotation
  public static byte[] hash(byte[] x) {
    // The result buffer is fixed at 32 bytes.
    byte[] y = new byte[32];
    Digest d = new Digest();
    d.write(x, 0, x.length);
    d.read(y, 0);
    return y;
  }

  /**
   * Produces an HMAC under the supplied key and message.
   *
   * @param k  key bytes
   * @param m  message bytes
   * @return  authentication tag
   */
  @MethodAnnotation
  public static byte[] hmac(byte[] k, byte[] m) {
    byte[] out;
    // A new digest on each call shares no state between calls.
    ByteStream mac = new Digest();
    BufferedCipher c = new BufferedCipher(mac);
    c.process(new ByteArrayCopy(k));
    c.update(m, 0, m.length);
    // Sized from available(), the same value BufferedCipher uses for its inner result.
    out = new byte[mac.available()];
    c.finish(out, 0);
    return out;
  }
}
