package util.crypto.block;

import java.util.Hashtable;
import util.strings.ErrorMessages;

/**
 * HMAC construction over a digest primitive.
 */
final class BufferedCipher {
  /**
   * Table of block sizes keyed by primitive description.
   */
  private static Hashtable<String,Integer> blockSizes;
  /**
   * Underlying digest primitive.
   */
  private ByteStream cipher;
  /**
   * Output length of the underlying digest.
   */
  private int blockLen;
  /**
   * Size of the pad buffers, the digest's block size.
   */
  private int bufSize;
  /**
   * Inner pad (key XOR 0x36).
   */
  private byte[] inBuf;
  /**
   * Outer pad (key XOR 0x5c).
   */
  private byte[] outBuf;

  static {
    blockSizes = new Hashtable<String,Integer>();
    // Only digests whose describe() equals this key and that are not BlockDigest get a 64-byte
    // block.
    blockSizes.put(ErrorMessages.BLOCK_SIZE_KEY, new Integer(64));
  }

  /**
   * Wraps the supplied digest, sizing the pads from its block size.
   *
   * @param c  underlying primitive
   */
  public BufferedCipher(ByteStream c) {
    // The block size is worked out before any field is set, so both pads get that length.
    this(c, blockSizeOf(c));
  }

  /**
   * Internal constructor used once the working size is
   * known.
   *
   * @param c   underlying primitive
   * @param sz  buffer size to allocate
   */
  private BufferedCipher(ByteStream c, int sz) {
    cipher = c;
    blockLen = c.available();
    bufSize = sz;
    inBuf = new byte[sz];
    outBuf = new byte[sz];
  }

  /**
   * Determines the block size of the supplied digest.
   *
   * @param c  digest to inspect
   * @return  block size in bytes
   */
  private static int blockSizeOf(ByteStream c) {
    if (c instanceof BlockDigest) {
      // the digest reports its own block size
      return ((BlockDigest)c).getBlockSize();
    } else {
      /*
       * Fall back to the table entry for the supplied algorithm.
       */
      Integer size = blockSizes.get(c.describe());
      // An unlisted digest fails here instead of getting pads of an unknown size.
      if (size == null)
        throw new IllegalArgumentException(ErrorMessages.UNKNOWN_PREFIX
          + c.describe());
      return size.intValue();
    }
  }

  /**
   * Sets the key and prepares the inner and outer pads.
   *
   * @param p  tag carrying the key
   */
  public void process(Tag p) {
    cipher.flush();
    // The tag must be a ByteArrayCopy, or the cast throws ClassCastException.
    byte[] b = ((ByteArrayCopy)p).getData();
    // A key of exactly bufSize bytes is used directly; only longer keys are hashed.
    if (b.length > bufSize) {
      /*
       * Keys longer than a block are hashed first.
       */
      cipher.write(b, 0, b.length);
      cipher.read(inBuf, 0);
      // Clears the pad past the digest result, including bytes left from an earlier key. For
      // example, a 32-byte result in a 64-byte pad zeroes bytes 32 to 63.
      for (int i = blockLen; i < inBuf.length; i++)
        inBuf[i] = 0;
    } else {
      /*
       * Otherwise the key is taken directly, padded with zeros.
       */
      BlockUtil.copyBlock(b, 0, inBuf, 0, b.length);
      for (int i = b.length; i < inBuf.length; i++)
        inBuf[i] = 0;
    }
    // The outer pad is copied before inBuf is XORed in place, so both start from the same padded
    // key.
    outBuf = new byte[inBuf.length];
    BlockUtil.copyBlock(inBuf, 0, outBuf, 0, outBuf.length);
    for (int i = 0; i < inBuf.length; i++)
      inBuf[i] ^= 0x36;
    for (int i = 0; i < outBuf.length; i++)
      outBuf[i] ^= 0x5c;
    // Loading the inner pad now means update() data follows it.
    cipher.write(inBuf, 0, inBuf.length);
  }

  /**
   * Forwards message data to the underlying digest.
   *
   * @param in   source buffer
   * @param off  starting offset
   * @param len  number of bytes to write
   */
  public void update(byte[] in, int off, int len) {
    cipher.write(in, off, len);
  }

  /**
   * Completes the MAC and writes it to the output buffer.
   *
   * @param out  destination buffer
   * @param off  starting offset
   * @return  number of bytes produced
   */
  public int finish(byte[] out, int off) {
    byte[] tmp = new byte[blockLen];
    /*
     * Inner hash result.
     */
    cipher.read(tmp, 0);
    /*
     * Outer hash over the outer pad and the inner result.
     */
    cipher.write(outBuf, 0, outBuf.length);
    cipher.write(tmp, 0, tmp.length);
    int code = cipher.read(out, off);
    // Reloads the inner pad so the same key serves the next message.
    reset();
    return code;
  }

  /**
   * Resets the digest and reloads the inner pad so the next
   * message can be processed with the same key.
   */
  public void reset() {
    cipher.flush();
    cipher.write(inBuf, 0, inBuf.length);
  }
}
