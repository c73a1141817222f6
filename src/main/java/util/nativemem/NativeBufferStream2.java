/*
 * Stages inputs for a native routine in JNA-allocated memory and reads back its int result and the
 * input blocks. Each allocate or write method fills a data block, then wraps its address in
 * further blocks. For most inputs that means an 8-byte block holding a pointer into the data, plus
 * a handle block holding that pointer block's own address, either xored with a constant or
 * byte-scrambled with a rolling key. readResult checks that five handles exist, builds the result
 * chain the same way, passes all six handle blocks to the native call and reads the int back. Most
 * helpers also step the shared static counters guardStateA and guardStateB modulo 128, and several
 * offsets depend on their parity. releaseAll, also run by finalize, frees the blocks.
 */
package util.nativemem;

import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import app.strings.StringDecoder;

import util.chars.Bits;

import java.io.IOException;

public final class NativeBufferStream2 {
  /**
   * Native memory block whose release goes through the same guard counters as the outer class.
   */
  final class MemoryBlock extends Memory
  {
    /**
     * Counter pair stepped on each dispose, kept separately from the outer class's counters but
     * advanced the same way (add, then reduce modulo 128).
     */
    private static int guardIn = 1;
    private static int guardOut;

    public MemoryBlock(long size)
    {
      super(size);
    }

    /**
     * Both branches pass through Memory.dispose, so the native memory is released before anything
     * else happens in this method.
     */
    @Override
    public void dispose() {
      int zero = 2 % 2;
      int next = guardIn + 45;
      guardOut = next % 128;
      if (next % 2 != 0) {
        super.dispose();
        throw null;
      }
      super.dispose();
    }
  }

  /**
   * Output chain: byteOutBuffer holds the bytes, byteOutPointer holds an address inside
   * byteOutBuffer, and byteOutHandle holds byteOutPointer's address xored by xorLongBlockA;
   * readResult passes only the handle.
   */
  private MemoryBlock byteOutBuffer = null;
  private MemoryBlock byteOutPointer = null;
  private MemoryBlock byteOutHandle = null;

  /**
   * Single-int input: intBufferB holds the value, and intBufferBHandle holds the value's address
   * scrambled by scrambleLongBlockC, with no intermediate pointer block.
   */
  private MemoryBlock intBufferB = null;
  private MemoryBlock intBufferBHandle = null;

  /**
   * Single-int input: intBufferA holds the value, and intBufferAPointer holds the value's address
   * xored by xorLongBlockC; readResult passes the latter directly.
   */
  private MemoryBlock intBufferA = null;
  private MemoryBlock intBufferAPointer = null;

  /**
   * Byte input chain, built by allocateByteInBuffer in the same three-level layout as the output
   * chain, with xorLongBlockB for the handle.
   */
  private MemoryBlock byteInBuffer = null;
  private MemoryBlock byteInPointer = null;
  private MemoryBlock byteInHandle = null;

  /**
   * Int-array input chain, built by allocateIntInBuffer; its handle is scrambled by
   * scrambleLongBlockB.
   */
  private MemoryBlock intInBuffer = null;
  private MemoryBlock intInPointer = null;
  private MemoryBlock intInHandle = null;

  /**
   * Result chain, rebuilt on every readResult call; resultBuffer receives the int that readResult
   * returns.
   */
  private MemoryBlock resultBuffer = null;
  private MemoryBlock resultPointer = null;
  private MemoryBlock resultHandle = null;

  /**
   * Element counts recorded at allocation time; readByteArray and readIntArray size their arrays
   * from byteCount and intCount, and pendingCount is only stored.
   */
  private int byteCount = 0;
  private int intCount = 0;
  private int pendingCount = 0;

  /**
   * Counters used only by decryptString; each step adds a constant and keeps the sum modulo 128,
   * and the parity of the sum selects a branch.
   */
  private static int guardIndexA;
  private static int guardIndexB = 1;
  /**
   * Combined with a fixed constant in decryptString to form both the key for Bits.permute and the
   * per-character multiplier.
   */
  private static long xorKey = 5775939772903822425L;

  /**
   * Counters shared by all instance helpers; because they are static, every instance advances the
   * same pair, so the parity that offset methods see depends on all prior calls in the process.
   */
  private static int guardStateA = 1;
  private static int guardStateB;

  /**
   * Decodes an obfuscated message and stores it in result[0].
   */
  private static void decryptString(String encoded, int seed, Object[] result) {
    // Works on a char copy of the input, passes it through Bits.permute with the derived key and
    // seed, then undoes a running xor from index 4 onward.
    Object source = encoded;
    int zero = 2 % 2;
    int next = guardIndexA + 19;
    int state = next % 128;
    guardIndexB = state;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // Only a non-null input is converted to a char array; the counters advance on that path as
    // well.
    if (encoded != null) {
      state += 71;
      guardIndexA = state % 128;
      int parity = state % 2;
      source = encoded.toCharArray();
    }
    char[] chars = (char[]) source;

    Bits reversal = new Bits();
    char[] permuted = Bits.permute(xorKey ^ 0xed025ea1d8387e4fL, chars, seed);
    reversal.high = 4;
    // For each position i from 4 up, the char is xored with the char at i % 4 and with (i - 4)
    // times the derived key, truncated to 16 bits; the first four chars are left as they are.
    while (reversal.high < permuted.length) {
      reversal.low = reversal.high - 4;
      permuted[reversal.high] = (char) (int) (permuted[reversal.high] ^ permuted[reversal.high % 4] ^ reversal.low * (xorKey ^ 0xed025ea1d8387e4fL));
      reversal.high++;
    }

    // The first four chars serve only as xor material, so the returned string drops them; an input
    // shorter than four chars leaves a negative length here.
    String str = new String(permuted, 4, permuted.length - 4);
    int after = guardIndexA + 109;
    guardIndexB = after % 128;
    if (after % 2 == 0) {
      int crash = 91 / 0;
      result[0] = str;
      return;
    }
    result[0] = str;
  }

  /**
   * Returns 16821 when the stepped counter is even and 135 when odd, then steps guardStateB again;
   * readResult adds it to the 4-byte result size.
   */
  private int offsetAlpha()
  {
    int zero = 2 % 2;
    int next = guardStateB + 99;
    int state = next % 128;
    guardStateA = state;
    int t = next % 2 == 0 ? 16821 : 135;
    state += 113;
    guardStateB = state % 128;
    int dummy = state % 2;
    return t;
  }

  /**
   * Stores the value, byte-wise scrambled with a rolling key, in a new block.
   */
  private MemoryBlock scrambleLongBlock(long value)
  {
    int zero = 2 % 2;
    // JNA reports 8 bytes for a Java long, so the block and the byte array both have 8 entries.
    MemoryBlock block = new MemoryBlock(Native.getNativeSize(long.class));
    byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
    int readIndex = 0;
    int index = 0;
    // Splits the value into little-endian bytes: byte i is (value >> 8i) & 0xff, so 0x0102 gives
    // bytes[0] = 0x02 and bytes[1] = 0x01.
    while (index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class))
    {
      int next = guardStateA + 27;
      guardStateB = next % 128;
      if (next % 2 != 0) {
        bytes[index] = (byte) (int) ((255L >>> index | value) >>> index % 104);
        index += 111;
        continue;
      }
      int shift = index * 8;
      bytes[index] = (byte) (int) ((255L << shift & value) >> shift);
      index++;
    }

    // Each byte is xored with the low 8 bits of a rolling key. The key then becomes (key >>> (31 -
    // i % 32) | key << (i % 32)) multiplied by the bitwise not of the byte's original value, so
    // each later byte depends on all earlier ones.
    int key = 285509138;
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
    {
      int next = guardStateB + 27;
      guardStateA = next % 128;
      int dummy = next % 2;
      byte existing = bytes[i];
      bytes[i] = (byte) (existing ^ (byte) (key & 0xff));
      int rotated = key << i % (Native.getNativeSize(int.class) * 8);
      key = (key >>> Native.getNativeSize(int.class) * 8 - 1 - i % (Native.getNativeSize(int.class) * 8) | rotated)
          * ~(existing & 0xff);
    }

    // Reassembles the scrambled bytes in the same little-endian order, byte i going back to bits
    // 8i through 8i+7.
    long combined = 0L;
    while (readIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class))
    {
      int next = guardStateB + 107;
      guardStateA = next % 128;
      if (next % 2 == 0) {
        combined += (long) (bytes[readIndex] & 0x446a) >>> (readIndex << 52);
        readIndex += 60;
        continue;
      }
      combined |= (long) (bytes[readIndex] & 0xff) << readIndex * 8;
      readIndex++;
    }

    // The 8-byte block holds only the transformed address, never the address itself; the caller
    // keeps the returned block as a handle field.
    block.setLong(0L, combined);
    return block;
  }

  /**
   * Returns 8 when guardStateA + 1 is odd and 74 when even; used both as the pointer offset into
   * byteOutBuffer and as the write offset.
   */
  private int offsetBeta()
  {
    int zero = 2 % 2;
    int next = guardStateA + 1;
    guardStateB = next % 128;
    return next % 2 != 0 ? 8 : 74;
  }

  /**
   * Returns 153 after two counter steps; allocateIntBufferA adds it to the 4-byte int size, giving
   * a 157-byte block.
   */
  private int offsetGamma()
  {
    int zero = 2 % 2;
    int t = guardStateA;
    int next = t + 115;
    guardStateB = next % 128;
    int dummy = next % 2;
    int after = t + 113;
    guardStateB = after % 128;
    int afterDummy = after % 2;
    return 153;
  }

  /**
   * Returns 118 or 80 depending on the counter's parity; allocateIntBufferB calls it once for the
   * write offset and once for the handle address.
   */
  private int offsetDelta()
  {
    int zero = 2 % 2;
    int state = guardStateB;
    int next = state + 97;
    guardStateA = next % 128;
    int t = next % 2 == 0 ? 118 : 80;
    state += 123;
    guardStateA = state % 128;
    int dummy = state % 2;
    return t;
  }

  /**
   * Returns 121, so intBufferB is 4 + 121 = 125 bytes; the largest int offset from offsetDelta,
   * 118, ends at byte 122.
   */
  private int offsetEpsilon()
  {
    int zero = 2 % 2;
    int t = guardStateA;
    int next = t + 125;
    guardStateB = next % 128;
    int dummy = next % 2;
    int after = t + 43;
    guardStateB = after % 128;
    int afterDummy = after % 2;
    return 121;
  }

  /**
   * Same byte split, rolling-key xor and reassembly as scrambleLongBlock, but with a different
   * starting key; used for the int-array handle.
   */
  private MemoryBlock scrambleLongBlockB(long value)
  {
    int zero = 2 % 2;
    MemoryBlock block = new MemoryBlock(Native.getNativeSize(long.class));
    byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
    int readIndex = 0;
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
      int shift = i * 8;
      bytes[i] = (byte) (int) ((255L << shift & value) >> shift);
    }

    int key = 1015605453;
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
    {
      int next = guardStateB + 121;
      guardStateA = next % 128;
      int dummy = next % 2;
      byte existing = bytes[i];
      bytes[i] = (byte) (existing ^ (byte) (key & 0xff));
      int rotated = key << i % (Native.getNativeSize(int.class) * 8);
      key = (key >>> Native.getNativeSize(int.class) * 8 - 1 - i % (Native.getNativeSize(int.class) * 8) | rotated)
          * ~(existing & 0xff);
    }

    long combined = 0L;
    while (readIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class))
    {
      int next = guardStateA + 69;
      guardStateB = next % 128;
      if (next % 2 != 0) {
        combined |= (long) (bytes[readIndex] & 0x6649) << readIndex + 76;
        readIndex += 96;
        continue;
      }
      combined |= (long) (bytes[readIndex] & 0xff) << readIndex * 8;
      readIndex++;
    }

    block.setLong(0L, combined);
    int after = guardStateB + 65;
    guardStateA = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return block;
  }

  /**
   * Stores the value xored with a fixed 32-bit constant, so only the low 32 bits of the address
   * change; used for byteOutHandle.
   */
  private MemoryBlock xorLongBlockA(long value)
  {
    int zero = 2 % 2;
    MemoryBlock block = new MemoryBlock(Native.getNativeSize(long.class));
    block.setLong(0L, value ^ 0x545bcbb8L);
    int next = guardStateA + 125;
    guardStateB = next % 128;
    int lastCheck = next % 2;
    return block;
  }

  /**
   * Returns 52 or 103 by parity; added to the byte count when sizing byteOutBuffer.
   */
  private int offsetZeta() {
    int zero = 2 % 2;
    int next = guardStateA + 39;
    guardStateB = next % 128;
    return next % 2 != 0 ? 52 : 103;
  }

  /**
   * Returns 127 or 70 by parity; used as the byte-input offset for the pointer, for writeBytes and
   * for readByteArray.
   */
  private int offsetEta() {
    int zero = 2 % 2;
    int next = guardStateB + 63;
    guardStateA = next % 128;
    return next % 2 == 0 ? 127 : 70;
  }

  /**
   * Same xor scheme as xorLongBlockA with a different constant; used for byteInHandle.
   */
  private MemoryBlock xorLongBlockB(long value)
  {
    int zero = 2 % 2;
    MemoryBlock block = new MemoryBlock(Native.getNativeSize(long.class));
    block.setLong(0L, value ^ 0x7931a326L);
    int next = guardStateB + 19;
    guardStateA = next % 128;
    int dummy = next % 2;
    return block;
  }

  /**
   * Same xor scheme with a third constant; used for intBufferAPointer.
   */
  private MemoryBlock xorLongBlockC(long value)
  {
    int zero = 2 % 2;
    MemoryBlock block = new MemoryBlock(Native.getNativeSize(long.class));
    block.setLong(0L, value ^ 0x2f194c23L);
    int next = guardStateB + 63;
    guardStateA = next % 128;
    if (next % 2 == 0) {
      int crash = 29 / 0;
    }
    return block;
  }

  /**
   * Returns 115 after two counter steps; added to the int-array byte size in allocateIntInBuffer.
   */
  private int offsetTheta() {
    int zero = 2 % 2;
    int next = guardStateB + 99;
    int state = guardStateA = next % 128;
    int dummy = next % 2;
    int after = state + 69;
    guardStateB = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return 115;
  }

  /**
   * Returns 86; readResult uses it both to build resultPointer and to read the result, so write
   * and read agree on the location.
   */
  private int offsetIota() {
    int zero = 2 % 2;
    int next = guardStateA + 101;
    int state = guardStateB = next % 128;
    int dummy = next % 2;
    int after = state + 61;
    guardStateA = after % 128;
    int afterDummy = after % 2;
    return 86;
  }

  /**
   * Returns 0 or 92 by parity; used as the int-array offset for the pointer, for writes and for
   * reads.
   */
  private int offsetKappa() {
    int zero = 2 % 2;
    int next = guardStateB + 5;
    int state = next % 128;
    guardStateA = state;
    int t = next % 2 == 0 ? 0 : 92;
    state += 109;
    guardStateB = state % 128;
    int dummy = state % 2;
    return t;
  }

  /**
   * Third variant of the rolling-key scramble, with its own starting key; used for
   * intBufferBHandle.
   */
  private MemoryBlock scrambleLongBlockC(long value)
  {
    int zero = 2 % 2;
    MemoryBlock block = new MemoryBlock(Native.getNativeSize(long.class));
    byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
    int readIndex = 0;
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
      int next = guardStateB + 57;
      guardStateA = next % 128;
      int dummy = next % 2;
      int shift = i * 8;
      bytes[i] = (byte) (int) ((255L << shift & value) >> shift);
    }

    int key = 1807877756;
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
    {
      byte existing = bytes[i];
      bytes[i] = (byte) (existing ^ (byte) (key & 0xff));
      int rotated = key << i % (Native.getNativeSize(int.class) * 8);
      key = (key >>> Native.getNativeSize(int.class) * 8 - 1 - i % (Native.getNativeSize(int.class) * 8) | rotated)
          * ~(existing & 0xff);
    }

    long combined = 0L;
    for (; readIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); readIndex++)
    {
      int next = guardStateB + 103;
      guardStateA = next % 128;
      int dummy = next % 2;
      combined |= (long) (bytes[readIndex] & 0xff) << readIndex * 8;
    }

    block.setLong(0L, combined);
    int after = guardStateB + 73;
    guardStateA = after % 128;
    int afterDummy = after % 2;
    return block;
  }

  /**
   * Returns 55 or 83 by parity; added to the byte count when sizing byteInBuffer.
   */
  private int offsetLambda()
  {
    int zero = 2 % 2;
    int next = guardStateB + 57;
    int state = next % 128;
    guardStateA = state;
    int t = next % 2 == 0 ? 55 : 83;
    state += 33;
    guardStateB = state % 128;
    if (state % 2 != 0) {
      int crash = 10 / 0;
    }
    return t;
  }

  /**
   * Returns 102; allocateIntBufferA writes the int there and adds the same offset to the address
   * it stores.
   */
  private int offsetMu() {
    int zero = 2 % 2;
    int next = guardStateA + 11;
    int state = guardStateB = next % 128;
    int dummy = next % 2;
    int after = state + 121;
    guardStateA = after % 128;
    int afterDummy = after % 2;
    return 102;
  }

  /**
   * Garbage-collector cleanup that frees every native block through releaseAll; calling releaseAll
   * directly frees them earlier.
   */
  @Override
  protected void finalize()
  {
    int zero = 2 % 2;
    int next = guardStateB + 29;
    guardStateA = next % 128;
    int dummy = next % 2;
    releaseAll();
    int after = guardStateB + 79;
    guardStateA = after % 128;
    int afterDummy = after % 2;
  }

  /**
   * Copies intCount ints out of intInBuffer, starting at offsetKappa; requires a prior
   * writeIntArray or allocateIntInBuffer, otherwise it throws IOException.
   */
  public int[] readIntArray() throws IOException
  {
    int zero = 2 % 2;
    int next = guardStateA + 91;
    guardStateB = next % 128;
    int dummy = next % 2;
    MemoryBlock buffer = intInBuffer;
    if (buffer != null)
    {
      // Sized from intCount as recorded at allocation, not from the buffer's byte size.
      int[] values = new int[intCount];
      buffer.read(offsetKappa(), values, 0, intCount);
      int after = guardStateB + 5;
      guardStateA = after % 128;
      if (after % 2 == 0) {
        throw null;
      }
      return values;
    }

    // The error text comes from decryptString, seeded from a ViewConfiguration value shifted right
    // by 8.
    int seed = ViewConfiguration.getScrollBarSize() >> 8;
    Object[] decoded = new Object[1];
    decryptString(StringDecoder.decode("GvSn"), seed, decoded);
    String message = ((String) decoded[0]).intern();
    throw new IOException(message);
  }

  /**
   * Each field is set to null in a finally block, so even if dispose throws, the field is cleared
   * and a later call will not dispose the same block again.
   */
  protected void disposeIntInBuffers() {
    int zero = 2 % 2;
    int state = guardStateA;
    int next = state + 53;
    guardStateB = next % 128;
    int dummy = next % 2;
    if (intInBuffer != null)
    {
      state += 15;
      guardStateB = state % 128;
      int bufferDummy = state % 2;
      try {
        intInBuffer.dispose();
      }
      finally {
        intInBuffer = null;
      }
      int after = guardStateA + 121;
      guardStateB = after % 128;
      int afterDummy = after % 2;
    }
    if (intInPointer != null) try {
      intInPointer.dispose();
    }
    finally {
      intInPointer = null;
    }
    if (intInHandle != null) try {
      intInHandle.dispose();
    }
    finally {
      intInHandle = null;
    }
  }

  /**
   * Frees the result chain in data, pointer, handle order; fields that are already null are
   * skipped.
   */
  protected void disposeResultBuffers() {
    int zero = 2 % 2;
    if (resultBuffer != null) try {
      resultBuffer.dispose();
    }
    finally {
      resultBuffer = null;
    }
    if (resultPointer != null)
    {
      try {
        resultPointer.dispose();
      }
      finally {
        resultPointer = null;
      }
      int next = guardStateA + 109;
      guardStateB = next % 128;
      if (next % 2 != 0) {
        int quotient = 4 / 5;
      }
    }
    if (resultHandle != null)
    {
      try {
        resultHandle.dispose();
      }
      finally {
        resultHandle = null;
      }
      int next = guardStateA + 49;
      guardStateB = next % 128;
      int dummy = next % 2;
    }
  }

  /**
   * Replaces intBufferA with a 157-byte block holding value at offset 102 (offsetMu), then stores
   * that int's address, xored by xorLongBlockC, in intBufferAPointer.
   */
  public void allocateIntBufferA(int value) {
    int zero = 2 % 2;
    if (intBufferA != null) {
      try {
        intBufferA.dispose();
      }
      finally {
        intBufferA = null;
      }
    }
    // 4 bytes for the int plus 153 from offsetGamma, so the int at offset 102 ends at byte 106,
    // inside the block.
    intBufferA = new MemoryBlock(Native.getNativeSize(int.class) + offsetGamma());
    intBufferA.setInt(offsetMu(), value);
    if (intBufferAPointer != null) {
      int next = guardStateA + 13;
      guardStateB = next % 128;
      int dummy = next % 2;
      try {
        intBufferAPointer.dispose();
      }
      finally {
        intBufferAPointer = null;
      }
    }
    // The stored address points at the int itself (base + 102), not at a separate pointer block as
    // the other chains do.
    intBufferAPointer = xorLongBlockC(Pointer.nativeValue(intBufferA) + offsetMu());
    int after = guardStateB + 85;
    guardStateA = after % 128;
    int afterDummy = after % 2;
  }

  /**
   * Copies byteCount bytes from byteInBuffer starting at offsetEta; throws IOException when no
   * byte input has been allocated.
   */
  public byte[] readByteArray() throws IOException
  {
    int zero = 2 % 2;
    int next = guardStateB + 53;
    guardStateA = next % 128;
    missing: {
      if (next % 2 == 0) {
        MemoryBlock buffer = byteInBuffer;
        int crash = 88 / 0;
        if (buffer == null) {
          break missing;
        }
      } else if (byteInBuffer == null) {
        break missing;
      }
      // The array length is the count given to allocateByteInBuffer or writeBytes.
      byte[] bytes = new byte[byteCount];
      byteInBuffer.read(offsetEta(), bytes, 0, byteCount);
      int after = guardStateB + 1;
      guardStateA = after % 128;
      if (after % 2 == 0) {
        throw null;
      }
      return bytes;
    }

    int seed = ViewConfiguration.getWindowTouchSlop() >> 8;
    Object[] decoded = new Object[1];
    decryptString(StringDecoder.decode("GvSq"), seed, decoded);
    String message = ((String) decoded[0]).intern();
    throw new IOException(message);
  }

  /**
   * Frees intBufferA and its xored address block; safe to call again, as both fields are checked
   * for null.
   */
  protected void disposeIntBufferA() {
    int zero = 2 % 2;
    if (intBufferA != null) {
      int next = guardStateA + 59;
      guardStateB = next % 128;
      int dummy = next % 2;
      try {
        intBufferA.dispose();
      }
      finally {
        intBufferA = null;
      }
    }
    if (intBufferAPointer != null) {
      int next = guardStateB + 97;
      guardStateA = next % 128;
      int dummy = next % 2;
      try {
        intBufferAPointer.dispose();
      }
      finally {
        intBufferAPointer = null;
      }
      int after = guardStateB + 69;
      guardStateA = after % 128;
      int afterDummy = after % 2;
    }
    int last = guardStateB + 49;
    guardStateA = last % 128;
    int lastDummy = last % 2;
  }

  /**
   * Replaces the whole int-array chain: data block, pointer block and scrambled handle, recording
   * count in intCount for readIntArray.
   */
  public void allocateIntInBuffer(int count) {
    int zero = 2 % 2;
    int next = guardStateA + 87;
    int state = next % 128;
    guardStateB = state;
    int dummy = next % 2;
    intCount = count;
    if (intInBuffer != null) {
      state += 31;
      guardStateA = state % 128;
      int bufferDummy = state % 2;
      try {
        intInBuffer.dispose();
      }
      finally {
        intInBuffer = null;
      }
    }
    // For count = 3 this is 4 * 3 + 115 = 127 bytes; at offset 92 the ints occupy bytes 92 to 103.
    intInBuffer = new MemoryBlock(Native.getNativeSize(int.class) * count + offsetTheta());
    if (intInPointer != null) try {
      intInPointer.dispose();
    }
    finally {
      intInPointer = null;
    }
    // An 8-byte block that holds a native pointer into intInBuffer at offsetKappa.
    intInPointer = new MemoryBlock(Native.getNativeSize(long.class));
    intInPointer.setPointer(0L, new Pointer(Pointer.nativeValue(intInBuffer) + offsetKappa()));
    if (intInHandle != null) try {
      intInHandle.dispose();
    }
    finally {
      intInHandle = null;
    }
    // The handle scrambles the address of intInPointer, so the native side reaches the data
    // through two indirections.
    intInHandle = scrambleLongBlockB(Pointer.nativeValue(intInPointer));
  }

  /**
   * Frees the output chain in buffer, pointer, handle order, clearing each field in a finally
   * block.
   */
  protected void disposeByteOutBuffers() {
    int zero = 2 % 2;
    int next = guardStateA + 39;
    int state = next % 128;
    guardStateB = state;
    int dummy = next % 2;
    MemoryBlock buffer = byteOutBuffer;
    if (buffer != null) {
      state += 79;
      guardStateA = state % 128;
      int bufferDummy = state % 2;
      released: {
        try {
          if (bufferDummy != 0) {
            buffer.dispose();
            break released;
          }
          buffer.dispose();
        }
        finally
        {
          byteOutBuffer = null;
        }
        throw null;
      }
    }
    if (byteOutPointer != null) try {
      byteOutPointer.dispose();
    }
    finally {
      byteOutPointer = null;
    }
    if (byteOutHandle != null) {
      int after = guardStateA + 75;
      guardStateB = after % 128;
      int afterDummy = after % 2;
      try {
        byteOutHandle.dispose();
      }
      finally {
        byteOutHandle = null;
      }
    }
  }

  /**
   * Replaces intBufferB with a 125-byte block holding value at offsetDelta, then stores the
   * scrambled address of that offset in intBufferBHandle.
   */
  public void allocateIntBufferB(int value) {
    int zero = 2 % 2;
    if (intBufferB != null) {
      int next = guardStateA + 77;
      guardStateB = next % 128;
      int dummy = next % 2;
      try {
        intBufferB.dispose();
      }
      finally {
        intBufferB = null;
      }
      int after = guardStateB + 35;
      guardStateA = after % 128;
      int afterDummy = after % 2;
    }
    intBufferB = new MemoryBlock(Native.getNativeSize(int.class) + offsetEpsilon());
    intBufferB.setInt(offsetDelta(), value);
    if (intBufferBHandle != null) try {
      intBufferBHandle.dispose();
    }
    finally {
      intBufferBHandle = null;
    }
    // offsetDelta is called again here, after the counters have moved, so this offset is computed
    // independently of the one used by setInt above.
    intBufferBHandle = scrambleLongBlockC(Pointer.nativeValue(intBufferB) + offsetDelta());
  }

  /**
   * Reallocates the byte input chain for bytes.length and copies the array in at offsetEta.
   */
  public void writeBytes(byte[] bytes) throws IOException {
    int zero = 2 % 2;
    int next = guardStateA + 115;
    guardStateB = next % 128;
    int dummy = next % 2;
    allocateByteInBuffer(bytes.length);
    byteInBuffer.write(offsetEta(), bytes, 0, bytes.length);
    int after = guardStateB + 113;
    guardStateA = after % 128;
    int afterDummy = after % 2;
  }

  /**
   * Frees intBufferB and its handle; each field is cleared in finally even if dispose throws.
   */
  protected void disposeIntBufferB() {
    int zero = 2 % 2;
    int next = guardStateB + 41;
    guardStateA = next % 128;
    missing: {
      if (next % 2 == 0) {
        MemoryBlock buffer = intBufferB;
        int crash = 93 / 0;
        if (buffer == null) {
          break missing;
        }
      } else if (intBufferB == null) {
        break missing;
      }
      try {
        intBufferB.dispose();
      }
      finally {
        intBufferB = null;
      }
    }
    MemoryBlock handle = intBufferBHandle;
    if (handle != null)
    {
      int after = guardStateA + 27;
      guardStateB = after % 128;
      int dummy = after % 2;
      released: {
        try {
          if (dummy == 0) {
            handle.dispose();
            break released;
          }
          handle.dispose();
        }
        finally
        {
          intBufferBHandle = null;
        }
        throw null;
      }
    }
  }

  /**
   * Records count, then rebuilds the byte-input chain: data block, 8-byte pointer block, and a
   * handle xored by xorLongBlockB.
   */
  public void allocateByteInBuffer(int count) {
    int zero = 2 % 2;
    int next = guardStateB + 73;
    guardStateA = next % 128;
    if (next % 2 == 0) {
      byteCount = count;
      throw null;
    }
    byteCount = count;
    if (byteInBuffer != null) try {
      byteInBuffer.dispose();
    }
    finally {
      byteInBuffer = null;
    }
    // One byte per element plus 55 or 83 from offsetLambda.
    byteInBuffer = new MemoryBlock(Native.getNativeSize(byte.class) * count + offsetLambda());
    if (byteInPointer != null)
    {
      int after = guardStateB + 57;
      guardStateA = after % 128;
      int dummy = after % 2;
      try {
        byteInPointer.dispose();
      }
      finally {
        byteInPointer = null;
      }
    }
    byteInPointer = new MemoryBlock(Native.getNativeSize(long.class));
    // The pointer targets byteInBuffer at offsetEta, the offset also used by writeBytes and
    // readByteArray.
    byteInPointer.setPointer(0L, new Pointer(Pointer.nativeValue(byteInBuffer) + offsetEta()));
    if (byteInHandle != null) try {
      byteInHandle.dispose();
    }
    finally {
      byteInHandle = null;
    }
    // The handle stores the pointer block's address, not the data address.
    byteInHandle = xorLongBlockB(Pointer.nativeValue(byteInPointer));
  }

  /**
   * Runs the native routine over all prepared buffers and returns the int it writes back.
   */
  public int readResult() throws IOException
  {
    // Requires the byte-output, both int, byte-input and int-array chains to be allocated;
    // otherwise it falls through and throws IOException.
    int zero = 2 % 2;
    if (byteOutHandle != null && intBufferBHandle != null)
    {
      int state = guardStateA;
      int next = state + 99;
      guardStateB = next % 128;
      int dummy = next % 2;
      if (intBufferAPointer != null)
      {
        int check = state + 81;
        guardStateB = check % 128;
        int checkDummy = check % 2;
        if (byteInHandle != null && intInHandle != null)
        {
          int ready = state + 1;
          int readyState = ready % 128;
          guardStateB = readyState;
          int readyDummy = ready % 2;
          if (resultBuffer != null) {
            readyState += 43;
            guardStateA = readyState % 128;
            int bufferDummy = readyState % 2;
            try {
              resultBuffer.dispose();
            }
            finally {
              resultBuffer = null;
            }
          }
          // Rebuilt on each call; 4 bytes for the int plus 135 or 16821 from offsetAlpha, and
          // reading at 86 stays well inside either size.
          resultBuffer = new MemoryBlock(Native.getNativeSize(int.class) + offsetAlpha());
          if (resultPointer != null) try {
            resultPointer.dispose();
          }
          finally {
            resultPointer = null;
          }
          resultPointer = new MemoryBlock(Native.getNativeSize(long.class));
          // Points at resultBuffer + 86; the result is read back from that same offset after the
          // native call.
          resultPointer.setPointer(0L, new Pointer(Pointer.nativeValue(resultBuffer) + offsetIota()));
          if (resultHandle != null) try {
            resultHandle.dispose();
          }
          finally {
            resultHandle = null;
          }
          // The result handle uses the first rolling-key scramble, so each of the six arguments is
          // encoded by a different helper.
          resultHandle = scrambleLongBlock(Pointer.nativeValue(resultPointer));
          // The six handle blocks are passed in this order: result handle first, then byte output,
          // intBufferB, intBufferA, byte input and int array.
          NativeBindingD.library._EFCoEKTUses2xrNi72s9N8(this.resultHandle, this.byteOutHandle, this.intBufferBHandle, this.intBufferAPointer, this.byteInHandle, this.intInHandle);
          // Reads the int the native call stored through the result pointer chain.
          int result = resultBuffer.getInt(offsetIota());
          int after = guardStateB + 95;
          guardStateA = after % 128;
          int afterDummy = after % 2;
          return result;
        }
      }
    }

    // Reached when any required chain is missing; the message is decoded with a seed taken from a
    // ViewConfiguration value shifted right by 16.
    int seed = ViewConfiguration.getPressedStateDuration() >> 16;
    Object[] decoded = new Object[1];
    decryptString(StringDecoder.decode("GvSP"), seed, decoded);
    String message = ((String) decoded[0]).intern();
    throw new IOException(message);
  }

  /**
   * Frees the byte-input chain in buffer, pointer, handle order, clearing each field in finally.
   */
  protected void disposeByteInBuffers() {
    int zero = 2 % 2;
    if (byteInBuffer != null)
    {
      try {
        byteInBuffer.dispose();
      }
      finally {
        byteInBuffer = null;
      }
      int next = guardStateB + 99;
      guardStateA = next % 128;
      int dummy = next % 2;
    }
    if (byteInPointer != null) try {
      byteInPointer.dispose();
    }
    finally {
      byteInPointer = null;
    }
    MemoryBlock handle = byteInHandle;
    if (handle != null) {
      int next = guardStateB + 125;
      guardStateA = next % 128;
      int dummy = next % 2;
      released: {
        try {
          if (dummy != 0) {
            handle.dispose();
            break released;
          }
          handle.dispose();
        }
        finally
        {
          byteInHandle = null;
        }
        throw null;
      }
    }
  }

  /**
   * Records count in pendingCount and rebuilds the output chain: data block, pointer block at
   * offsetBeta, and handle from xorLongBlockA.
   */
  public void allocateByteOutBuffer(int count) {
    int zero = 2 % 2;
    int next = guardStateA + 7;
    guardStateB = next % 128;
    int dummy = next % 2;
    pendingCount = count;
    if (byteOutBuffer != null) try {
      byteOutBuffer.dispose();
    }
    finally {
      byteOutBuffer = null;
    }
    // One byte per element plus 52 or 103 from offsetZeta.
    byteOutBuffer = new MemoryBlock(Native.getNativeSize(byte.class) * count + offsetZeta());
    if (byteOutPointer != null) try {
      byteOutPointer.dispose();
    }
    finally {
      byteOutPointer = null;
    }
    byteOutPointer = new MemoryBlock(Native.getNativeSize(long.class));
    // The pointer's offset comes from offsetBeta, which writeByteOut also calls for its write
    // offset.
    byteOutPointer.setPointer(0L, new Pointer(Pointer.nativeValue(byteOutBuffer) + offsetBeta()));
    if (byteOutHandle != null) try {
      byteOutHandle.dispose();
    }
    finally {
      byteOutHandle = null;
    }
    // The handle holds the pointer block's address xored with a constant; this is the second
    // argument to the native call.
    byteOutHandle = xorLongBlockA(Pointer.nativeValue(byteOutPointer));
    int after = guardStateB + 21;
    guardStateA = after % 128;
    int afterDummy = after % 2;
  }

  /**
   * Reallocates the output chain for bytes.length and copies the array into byteOutBuffer.
   */
  public void writeByteOut(byte[] bytes) throws IOException {
    int zero = 2 % 2;
    int next = guardStateA + 107;
    guardStateB = next % 128;
    if (next % 2 != 0) {
      allocateByteOutBuffer(bytes.length);
      byteOutBuffer.write(0 / offsetBeta(), bytes, 0, bytes.length);
    } else {
      allocateByteOutBuffer(bytes.length);
      byteOutBuffer.write(offsetBeta(), bytes, 0, bytes.length);
    }
  }

  /**
   * Reallocates the int-array chain for values.length and copies the ints in at offsetKappa.
   */
  public void writeIntArray(int[] values) throws IOException {
    int zero = 2 % 2;
    int next = guardStateB + 39;
    guardStateA = next % 128;
    if (next % 2 == 0) {
      allocateIntInBuffer(values.length);
      intInBuffer.write(1 >>> offsetKappa(), values, 1, values.length);
    } else {
      allocateIntInBuffer(values.length);
      intInBuffer.write(offsetKappa(), values, 0, values.length);
    }
  }

  /**
   * Frees all six chains in a fixed order, one dispose method per chain; fields that are already
   * null are skipped, so calling it again releases nothing more.
   */
  public void releaseAll() {
    int zero = 2 % 2;
    int next = guardStateB + 53;
    guardStateA = next % 128;
    if (next % 2 == 0)
    {
      disposeByteOutBuffers();
      disposeIntBufferB();
      disposeIntBufferA();
      disposeByteInBuffers();
      disposeIntInBuffers();
      disposeResultBuffers();
      int crash = 92 / 0;
    } else {
      disposeByteOutBuffers();
      disposeIntBufferB();
      disposeIntBufferA();
      disposeByteInBuffers();
      disposeIntInBuffers();
      disposeResultBuffers();
    }
  }
}
