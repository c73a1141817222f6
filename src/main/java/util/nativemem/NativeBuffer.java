/*
 * Allocates several blocks of native memory through JNA, fills them from Java arrays or single
 * ints, and passes their encoded addresses to one native routine that writes back an int result.
 * Each group follows one pattern: the data block, an 8-byte cell holding the block's address plus
 * an offset, and a separate 8-byte segment holding a scrambled or XOR-masked address. invokeNative
 * only calls the routine once the byte, length, data, int and header groups are all set, so the
 * allocate or write methods must run first. Static cursor counters, shared by every instance, are
 * advanced modulo 128 in most methods, and their parity picks branches or raises exceptions, so
 * the order of earlier calls changes which path runs.
 */
package util.nativemem;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import app.strings.StringDecoder;

import java.io.IOException;

public final class NativeBuffer {
  /**
   * Static and shared by all instances; each update has the form (other + constant) % 128, which
   * keeps the value in 0..127, and many methods branch or throw on its parity.
   */
  private static int cursorA=0;
  private static int cursorB=1;
  /**
   * Only read by decodeString, where it is widened to long, XORed with a 64-bit constant and cut
   * back to int, so only the constant's low 32 bits matter.
   */
  private static int keyA=-331912249;
  private static int cursorC=0;
  private static int keyB=1511261443;
  private static int cursorD=1;
  private static short[] shortTable;
  private static int charBase=-35854407;
  /**
   * Encoded table that decodeString reads; each read byte is XORed with the low 8 bits of the long
   * constant.
   */
  private static byte[] byteTable = {16, -32, -32, -24, -30, -89, 90, 10, -16, -9, 0, -20, 30, -31, 16, -46, 60, 16,
      26, -42, 47, 30, -28, 29, 30, -57, 58, -18, 19, -78, 85, -31, -22, 31, -94, 77, -32, 31, -23, 109, 28, 28, 20,
      30, 91, -90, -10, 12, 11, -4, 16, -30, 29, -20, 46, -45, 27, 56, -4, -23, 16, -28, 20, 4, -59, -30, 24, -31,
      -30, 59, -58, 18, -17, 78, -87, 29, 22, -29, 94, -79, 28, -29, 21, 107, 113, 113, 121, 115, 54, -35, 127,
      -123, 119, -124, 127, -120, 61, -62, -113, 118, -123, 99, -97, 97, -123, 121, -114, 113, 52, -35, 113, 125,
      -127, 127, -120, 124, -97, 97, -127, 32, -60, 112, 123, 49, -60, 112, 123, -114, 51, -36, 113, -114, 120};
  /**
   * Last size passed to allocateBytes.
   */
  private int capacity = 0;
  /**
   * Byte group: byteData holds the bytes, byteDataRef holds byteData's address plus byteOffset(),
   * and byteDataAddr holds the scrambled address of byteDataRef itself, which is what the native
   * call receives.
   */
  private NativeSegment byteData = null;
  private NativeSegment byteDataRef = null;
  private NativeSegment byteDataAddr = null;
  /**
   * Length slot: unlike the pointer-cell groups, lengthAddr masks the address of the int value
   * itself (slot base plus lengthOffset()).
   */
  private NativeSegment lengthField = null;
  private NativeSegment lengthAddr = null;
  /**
   * Number of bytes readBytes copies out of dataBlock; set by allocateLength.
   */
  private int byteCount = 0;
  private NativeSegment dataBlock = null;
  private NativeSegment dataRef = null;
  private NativeSegment dataAddr = null;
  /**
   * Number of ints readIntArray copies out of intData; set by allocateData.
   */
  private int intCount = 0;
  private NativeSegment intData = null;
  private NativeSegment intDataRef = null;
  private NativeSegment intDataAddr = null;
  /**
   * Header slot, built the same way as the length slot, with the value at headerOffset().
   */
  private NativeSegment headerData = null;
  private NativeSegment headerAddr = null;
  /**
   * Result group, rebuilt on every invokeNative call; the native routine writes the returned int
   * into tableBlock.
   */
  private NativeSegment tableBlock = null;
  private NativeSegment tableRef = null;
  private NativeSegment tableAddr = null;

  private int bytePadding(){
    int base = cursorC;
    cursorD = (base + 109) % 128;
    cursorD = (base + 11) % 128;
    if (cursorD % 2 == 0) {
      throw new NullPointerException();
    }
    return 117;
  }

  /**
   * Net effect is cursorC advancing by 16 mod 128, which keeps its parity, so the call throws
   * exactly when cursorC is already odd; with cursorC 2, cursorD is 13, cursorC becomes 18 (even)
   * and 107 is returned.
   */
  private int dataPadding(){
    cursorD = (cursorC + 11) % 128;
    cursorC = (cursorD + 5) % 128;
    if (cursorC % 2 != 0) {
      throw new NullPointerException();
    }
    return 107;
  }

  /**
   * Depends only on cursorC's parity: with cursorC 3, cursorD becomes 4 (even) and the offset is
   * 4; with an even cursorC it is 92.
   */
  private int byteOffset(){
    cursorD = (cursorC + 1) % 128;
    return cursorD % 2 == 0 ? 4 : 92;
  }

  /**
   * Net effect adds 120 to cursorD mod 128, keeping its parity, so the call throws exactly when
   * cursorD is already even; otherwise it returns 90.
   */
  private int lengthOffset(){
    cursorC = (cursorD + 45) % 128;
    cursorD = (cursorC + 75) % 128;
    if (cursorD % 2 == 0) {
      throw new NullPointerException();
    }
    return 90;
  }

  /**
   * Returns 31 when cursorD + 53 is odd (cursorD even) and 105 when it is even.
   */
  private int lengthPadding(){
    cursorC = (cursorD + 53) % 128;
    return cursorC % 2 != 0 ? 31 : 105;
  }

  /**
   * Updates both cursors but returns 70 regardless of their values.
   */
  private int headerOffset(){
    cursorC = (cursorD + 51) % 128;
    cursorD = (cursorC + 11) % 128;
    return 70;
  }

  /**
   * cursorD advances by 116 mod 128, keeping its parity, so an even cursorD throws; otherwise the
   * slot gets 89 padding bytes, enough for an int at offset 70.
   */
  private int headerPadding(){
    cursorC = (cursorD + 9) % 128;
    cursorD = (cursorC + 107) % 128;
    if (cursorD % 2 == 0) {
      throw new ArithmeticException("/ by zero");
    }
    return 89;
  }

  /**
   * Returns 24 when cursorD is even and 117 when it is odd.
   */
  private int resultPadding(){
    cursorC = (cursorD + 63) % 128;
    return cursorC % 2 != 0 ? 24 : 117;
  }

  /**
   * Offset into dataBlock: 125 when cursorC is odd, 80 when it is even.
   */
  private int dataOffset(){
    cursorD = (cursorC + 87) % 128;
    return cursorD % 2 == 0 ? 125 : 80;
  }

  /**
   * Offset into intData: 94 when cursorC is odd, 80 when it is even.
   */
  private int intOffset(){
    cursorD = (cursorC + 65) % 128;
    return cursorD % 2 == 0 ? 94 : 80;
  }

  /**
   * cursorD advances by 96 mod 128, keeping its parity, so an even cursorD throws; otherwise the
   * int block gets 131 padding bytes.
   */
  private int intPadding(){
    cursorC = (cursorD + 5) % 128;
    cursorD = (cursorC + 91) % 128;
    if (cursorD % 2 == 0) {
      throw new NullPointerException();
    }
    return 131;
  }

  /**
   * cursorC advances by 76 mod 128, keeping its parity, so an odd cursorC throws
   * ArithmeticException; otherwise the result offset is 94.
   */
  private int resultOffset(){
    cursorD = (cursorC + 51) % 128;
    cursorC = (cursorD + 25) % 128;
    if (cursorC % 2 != 0) {
      throw new ArithmeticException("/ by zero");
    }
    return 94;
  }

  /**
   * Creates an empty native buffer.
   */
  public NativeBuffer() {
  }

  /**
   * Replaces the byte block with one sized for the given number of bytes.
   *
   * @param size byte count to reserve.
   */
  public void allocateBytes(int size) {
    // The three blocks are rebuilt in dependency order: the ref stores the data block's address
    // and the encoded segment stores the ref's address. Each old block is freed before it is
    // replaced, and the field is nulled in finally, so a throwing dispose never leaves a freed
    // block in the field.
    cursorC = (cursorD + 69) % 128;
    capacity = size;

    if (byteData != null) {
      try {
        byteData.dispose();
      } finally {
        byteData = null;
      }
    }
    // Native size of byte is 1, so for size 10 the block is 10 + 117 = 127 bytes.
    byteData = new NativeSegment(size*Native.getNativeSize(byte.class)+bytePadding());

    if (byteDataRef != null) {
      try {
        byteDataRef.dispose();
      } finally {
        byteDataRef = null;
      }
    }
    byteDataRef = new NativeSegment(Native.getNativeSize(long.class));
    byteDataRef.setPointer(0, new Pointer(Pointer.nativeValue(byteData)+byteOffset()));

    if (byteDataAddr != null) {
      cursorD = (cursorC + 59) % 128;
      try {
        byteDataAddr.dispose();
      } finally {
        byteDataAddr = null;
      }
    }
    byteDataAddr = scrambleBytePointer(Pointer.nativeValue(byteDataRef));
  }

  /**
   * Scrambles the bytes of an address with a rolling key seeded by 1543356141.
   */
  private NativeSegment scrambleIntPointer(long value) {
    // Runs in three passes: split the address into little-endian bytes, XOR each byte with the low
    // byte of a key that changes after every byte, then reassemble the bytes into a long in the
    // same order.
    final NativeSegment segment = new NativeSegment(Native.getNativeSize(long.class));
    final byte[] data = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
    int i = 0;
    int seed = 1543356141;
    while (i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
      cursorD = (cursorC + 1) % 128;
      if (cursorD % 2==0) {
        data[i] = (byte) ((((255L << (i >>> 108)) + value) >>> (i / 45)));
        i=i+126;
        continue;
      }
      // Extracts byte i of value; for value 0x1234 and i 1, (0xFF00 & 0x1234) >> 8 gives 0x12.
      data[i] = (byte) ((((255L << (i * 8)) & value) >> (i * 8)));
      i++;
    }
    int key = seed;
    for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
      cursorD = (cursorC + 115) % 128;
      {
        byte original = data[index];
        byte keyByte = (byte) (key & 0xFF);
        data[index] = (byte) (original ^ keyByte);
        // The new key ORs the key shifted left by index % 32 with the key shifted right by 31 -
        // index % 32, then multiplies by the complement of the plain byte; for a plain byte of 0
        // that complement is -1, which negates the key.
        int shiftLeft = key << (index % (Native.getNativeSize(int.class) * 8));
        int shiftRight = key >>> (Native.getNativeSize(int.class) * 8 - 1 - (index % (Native.getNativeSize(int.class) * 8)));
        key = shiftLeft | shiftRight;
        key *= ~(original & 0xFF);
      }
      cursorD = (cursorC + 7) % 128;
    }
    cursorD = (cursorC + 99) % 128;
    value = 0;
    for (i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
      cursorD = (cursorC + 75) % 128;
      value |= (long) (data[i] & 0xFF) << (i * 8);
    }
    // The returned 8-byte segment is stored in an Addr field by the caller, and that field
    // releases it later.
    segment.setLong(0, value);
    return segment;
  }

  /**
   * Flips fixed bits in the address; only the low 32 bits change, and XORing with the same
   * constant again gives back the original value.
   */
  private NativeSegment maskHeaderPointer(long value) {
    final NativeSegment segment = new NativeSegment(Native.getNativeSize(long.class));
    segment.setLong(0, value ^ 0x57eafd19L);
    cursorD = (cursorC + 113) % 128;
    return segment;
  }

  /**
   * Scrambles the bytes of an address with a rolling key seeded by 1874714628.
   */
  private NativeSegment scrambleBytePointer(long value) {
    // Uses the same byte split, rolling XOR key and reassembly as scrambleIntPointer, but with its
    // own seed, and its loops update cursorC instead of cursorD.
    final NativeSegment segment = new NativeSegment(Native.getNativeSize(long.class));
    final byte[] data = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
    int i = 0;
    int seed = 1874714628;
    while (i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
      cursorD = (cursorC + 15) % 128;
      if (cursorD % 2==0) {
        data[i] = (byte) ((((255L >>> (i >> 28)) & value)) << (i * 65));
        i=i+64;
        continue;
      }
      data[i] = (byte) ((((255L << (i * 8)) & value) >> (i * 8)));
      i++;
    }
    int key = seed;
    for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
      cursorC = (cursorD + 79) % 128;
      {
        byte original = data[index];
        byte keyByte = (byte) (key & 0xFF);
        data[index] = (byte) (original ^ keyByte);
        int shiftLeft = key << (index % (Native.getNativeSize(int.class) * 8));
        int shiftRight = key >>> (Native.getNativeSize(int.class) * 8 - 1 - (index % (Native.getNativeSize(int.class) * 8)));
        key = shiftLeft | shiftRight;
        key *= ~(original & 0xFF);
      }
    }
    value = 0;
    for (i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
      value |= (long) (data[i] & 0xFF) << (i * 8);
    }
    segment.setLong(0, value);
    return segment;
  }

  /**
   * Frees every group when the object is collected; if cursorD comes out even,
   * NullPointerException is thrown after the release, and the JVM ignores exceptions thrown from
   * finalize.
   */
  @Override
  protected void finalize() {
    cursorD = (cursorC + 111) % 128;
    if (cursorD % 2 == 0) {
      releaseAll();
      throw new NullPointerException();
    }
    releaseAll();
  }

  /**
   * Read bytes from the native buffer into a byte array.
   *
   * @return a newly allocated byte array with the buffer contents.
   * @throws IOException if no data block has been allocated.
   */

  public byte[] readBytes() throws IOException {
    // Throws NullPointerException before reading anything whenever cursorD + 85 is odd.
    cursorC = (cursorD + 85) % 128;
    if (cursorC % 2 != 0) {
      throw new NullPointerException();
    }
    if (dataBlock != null) {
      // Copies byteCount bytes starting at dataOffset(), which is where writeBytes put them when
      // its odd-cursor branch ran.
      final byte[] out = new byte[byteCount];
      dataBlock.read(dataOffset(), out, 0, byteCount);
      cursorC = (cursorD + 15) % 128;
      if (cursorC % 2 != 0) {
        throw new ArithmeticException("/ by zero");
      }
      return out;
    }
    // These arguments feed decodeString, which builds the IOException message when no data block
    // exists.
    int lengthSelector = TextUtils.getTrimmedLength(StringDecoder.decode("GvStb")) - 108;
    int route = -300649384 - (ViewConfiguration.getFadingEdgeLength() >> 16);
    short randomDiff = (short) Color.green(0);
    byte mask = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 77);
    int indexBase = 1239191889 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
    Object[] message = new Object[1];
    decodeString(lengthSelector, route, randomDiff, mask, indexBase, message);
    throw new IOException(((String) message[0]).intern());
  }

  /**
   * Scrambles the bytes of an address with a rolling key seeded by 1032189231.
   */
  private NativeSegment scrambleDataPointer(long value) {
    // Same encoding as scrambleIntPointer with a different seed; the byte split here is a plain
    // loop with no cursor branch.
    final NativeSegment segment = new NativeSegment(Native.getNativeSize(long.class));
    final byte[] data = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
    int i = 0;
    int seed = 1032189231;
    for (i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
      data[i] = (byte) ((((255L << (i * 8)) & value) >> (i * 8)));
    }
    int key = seed;
    for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
      {
        byte original = data[index];
        byte keyByte = (byte) (key & 0xFF);
        data[index] = (byte) (original ^ keyByte);
        int shiftLeft = key << (index % (Native.getNativeSize(int.class) * 8));
        int shiftRight = key >>> (Native.getNativeSize(int.class) * 8 - 1 - (index % (Native.getNativeSize(int.class) * 8)));
        key = shiftLeft | shiftRight;
        key *= ~(original & 0xFF);
      }
      cursorC = (cursorD + 111) % 128;
    }
    cursorC = (cursorD + 33) % 128;
    value = 0;
    for (i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
      value |= (long) (data[i] & 0xFF) << (i * 8);
    }
    segment.setLong(0, value);
    return segment;
  }

  /**
   * Allocate space for a native integer array in the buffer.
   *
   * @param size int element count length to reserve.
   */

  public void allocateData(int size) {
    // intCount is updated before any exception can be raised, so a throw below leaves the count
    // changed while older blocks may stay in place.
    intCount = size;

    if (intData != null) {
      cursorC = (cursorD + 107) % 128;
      try {
        intData.dispose();
      } finally {
        intData = null;
      }
      if (cursorC % 2 != 0) {
        throw new NullPointerException();
      }
    }
    // Native size of int is 4, so for 3 ints the block is 12 + 131 = 143 bytes.
    intData = new NativeSegment(size*Native.getNativeSize(int.class)+intPadding());

    if (intDataRef != null) {
      try {
        intDataRef.dispose();
      } finally {
        intDataRef = null;
      }
    }
    intDataRef = new NativeSegment(Native.getNativeSize(long.class));
    // intOffset() is evaluated here and again in writeInts and readIntArray; because it depends on
    // cursorC, those calls return 94 or 80 according to cursorC's parity at each call.
    intDataRef.setPointer(0, new Pointer(Pointer.nativeValue(intData)+intOffset()));

    if (intDataAddr != null) {
      cursorC = (cursorD + 69) % 128;
      try {
        intDataAddr.dispose();
      } finally {
        intDataAddr = null;
      }
      if (cursorC % 2 != 0) {
        throw new NullPointerException();
      }
    }
    intDataAddr = scrambleIntPointer(Pointer.nativeValue(intDataRef));
    cursorC = (cursorD + 83) % 128;
  }

  /**
   * Stores a header value in its own native slot.
   *
   * @param size the value to store.
   */

  public void allocateHeader(int size) {
    // The header value itself is stored at offset 70 of a 4 + 89 byte slot, and the masked address
    // points straight at that value.
    cursorD = (cursorC + 117) % 128;
    if (headerData != null) {
      try {
        headerData.dispose();
      } finally {
        headerData = null;
      }
    }
    headerData = new NativeSegment(Native.getNativeSize(int.class)+headerPadding());
    headerData.setInt(headerOffset(), size);
    if (headerAddr != null) {
      try {
        headerAddr.dispose();
      } finally {
        headerAddr = null;
      }
      cursorC = (cursorD + 91) % 128;
    }
    // headerOffset() is called a second time here; it always returns 70, so the masked address
    // matches the write above.
    headerAddr = maskHeaderPointer(Pointer.nativeValue(headerData)+headerOffset());
  }

  /**
   * Replaces the current buffer content with the provided byte array.
   *
   * @param data byte array to copy into the buffer.
   */
  public void writeBytes(byte[] data) throws IOException {
    // Both branches resize dataBlock to data.length. With an even cursorD, the bytes go to offset
    // 0 and dataOffset() runs only for its cursor update; otherwise they go to dataOffset().
    cursorD = (cursorC + 23) % 128;
    if(cursorD % 2==0){
      allocateLength(data.length);
      NativeSegment block = dataBlock;
      dataOffset();
      block.write(0, data, 0, data.length);
    }else{
      allocateLength(data.length);
      dataBlock.write(dataOffset(), data, 0, data.length);
    }
    cursorD = (cursorC + 5) % 128;
    }


  /**
   * Copies the byte array into the byte block, reallocating it first.
   *
   * @param data byte array to copy.
   */
  public void writeByteArray(byte[] data) throws IOException {
    // Reallocates the byte group, then copies the bytes at byteOffset(); that offset depends on
    // cursorC, which the scramble step inside allocateBytes updates.
    cursorD = (cursorC + 17) % 128;
    allocateBytes(data.length);
    byteData.write(byteOffset(), data, 0, data.length);
    cursorC = (cursorD + 53) % 128;
  }

  /**
   * Reads the native integer array back into a Java array.
   *
   * @return a newly allocated integer array.
   * @throws IOException if no integer array has been allocated.
   */

  public int[] readIntArray() throws IOException {
    // Every Throwable, checked or not, is rethrown unchanged through sneakyThrow.
    try {
      if (intData != null) {
        final int[] result = new int[intCount];
        intData.read(intOffset(), result, 0, intCount);
        return result;
      }
      int lengthSelector = -109 - ImageFormat.getBitsPerPixel(0);
      long cpuTime;
      try {
        // Calls Process.getElapsedCpuTime through reflection; when invoke wraps a failure, the
        // wrapped cause is rethrown instead of the wrapper.
        cpuTime = (Long) Class.forName("android.os.Process").getMethod("getElapsedCpuTime").invoke(null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      String probe = StringDecoder.decode("GvSt5");
      short randomDiff = (short) (-1 - MotionEvent.axisFromString(probe));
      byte mask = (byte) (-79 - View.combineMeasuredStates(0, 0));
      int indexBase = 1239191927 - MotionEvent.axisFromString(probe);
      Object[] message = new Object[1];
      // The CPU time only contributes its sign (-1, 0 or 1) to the route argument.
      decodeString(lengthSelector, -300649385 + (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), randomDiff, mask,
          indexBase, message);
      throw new IOException(((String) message[0]).intern());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Writes an integer array to the buffer, reallocating it first.
   *
   * @param values integers to copy.
   */

  public void writeInts(int[] values) throws IOException {
    // Both branches reallocate the int block. With an even cursorD the write offset is 0 %
    // intOffset(), which is 0, while the odd branch writes at intOffset().
    cursorD = (cursorC + 107) % 128;
    if(cursorD % 2==0){
      allocateData(values.length);
      intData.write(0 % intOffset(), values, 0, values.length);
    }else{
      allocateData(values.length);
      intData.write(intOffset(), values, 0, values.length);
    }

  }

  /**
   * Stores a length value in its own native slot.
   *
   * @param size the value to store.
   */

  public void allocateIntSlot(int size) {
    // Throws before touching any field when cursorD + 65 is odd, so the old slot stays in place.
    cursorC = (cursorD + 65) % 128;
    if (cursorC % 2 != 0) {
      throw new NullPointerException();
    }
    if (lengthField != null) {
      try {
        lengthField.dispose();
      } finally {
        lengthField = null;
      }
    }
    // The slot is 4 bytes plus 31 or 105 padding bytes, depending on cursorD's parity inside
    // lengthPadding.
    lengthField = new NativeSegment(Native.getNativeSize(int.class)+lengthPadding());
    lengthField.setInt(lengthOffset(), size);
    if (lengthAddr != null) {
      try {
        lengthAddr.dispose();
      } finally {
        lengthAddr = null;
      }
      cursorC = (cursorD + 115) % 128;
    }
    // lengthOffset() runs again here and returns 90 unless it throws, so the masked address points
    // at the value written above.
    lengthAddr = maskLengthPointer(Pointer.nativeValue(lengthField)+lengthOffset());
    cursorC = (cursorD + 41) % 128;
  }

  /**
   * Replaces the data block with one sized for the given number of bytes.
   *
   * @param size byte count to reserve.
   */
  public void allocateLength(int size) {
    // byteCount is set before the parity check, so when cursorD + 93 is even the call throws with
    // the count already changed and the old data blocks kept.
    cursorD = (cursorC + 93) % 128;
    byteCount = size;
    if (cursorD % 2 == 0) {
      throw new NullPointerException();
    }

    if (dataBlock != null) {
      try {
        dataBlock.dispose();
      } finally {
        dataBlock = null;
      }
    }
    // For 16 bytes the block is 16 + 107 = 123 bytes, unless dataPadding throws first.
    dataBlock = new NativeSegment(size*Native.getNativeSize(byte.class)+dataPadding());

    if (dataRef != null) {
      try {
        dataRef.dispose();
      } finally {
        dataRef = null;
      }
    }
    dataRef = new NativeSegment(Native.getNativeSize(long.class));
    dataRef.setPointer(0, new Pointer(Pointer.nativeValue(dataBlock)+dataOffset()));

    if (dataAddr != null) {
      cursorD = (cursorC + 91) % 128;
      try {
        dataAddr.dispose();
      } finally {
        dataAddr = null;
      }
      if (cursorD % 2 == 0) {
        throw new NullPointerException();
      }
    }
    dataAddr = scrambleDataPointer(Pointer.nativeValue(dataRef));
    cursorD = (cursorC + 59) % 128;
  }

  /**
   * Invokes the configured native routine with the supplied arguments.
   *
   * @return the value the native routine wrote into the result slot.
   * @throws IOException if not all inputs have been set.
   */

  public int invokeNative() throws IOException {
    try {
      // All five encoded addresses must be non-null; otherwise control falls through to the
      // IOException path below.
      if (byteDataAddr != null && lengthAddr != null && dataAddr != null && intDataAddr != null && headerAddr != null) {
        if (tableBlock != null) {
          try {
            tableBlock.dispose();
          } finally {
            tableBlock = null;
          }
        }
        // The result slot is rebuilt on every call; tableRef holds its address plus
        // resultOffset(), and that cell's address is masked before the call.
        tableBlock = new NativeSegment(Native.getNativeSize(int.class)+resultPadding());
        if (tableRef != null) {
          try {
            tableRef.dispose();
          } finally {
            tableRef = null;
          }
        }
        tableRef = new NativeSegment(Native.getNativeSize(long.class));
        tableRef.setPointer(0, new Pointer(Pointer.nativeValue(tableBlock)+resultOffset()));

        if (tableAddr != null) {
          try {
            tableAddr.dispose();
          } finally {
            tableAddr = null;
          }
        }
        tableAddr = maskResultPointer(Pointer.nativeValue(tableRef));
        // Arguments go in a fixed order: result pointer first, then the byte, length, data, int
        // and header addresses.
        NativeStreamLib.instance._BAvwmAysqzVm1rYZ1PJ4ge(tableAddr, byteDataAddr, lengthAddr, dataAddr, intDataAddr, headerAddr);
        // Reads the int the native routine stored at resultOffset() in tableBlock.
        return tableBlock.getInt(resultOffset());
      }
      // Builds the IOException message for a missing input; the process id shifted right by 22
      // supplies the randomDiff argument.
      int lengthSelector = ExpandableListView.getPackedPositionGroup(0L) - 108;
      int route = Color.rgb(0, 0, 0) - 283872168;
      int pid;
      try {
        pid = (Integer) Class.forName("android.os.Process").getMethod("myPid").invoke(null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      byte mask = (byte) ((ViewConfiguration.getTapTimeout() >> 16) - 36);
      String probe = StringDecoder.decode("GvSt8");
      int indexBase = TextUtils.indexOf(probe, probe, 0, 0) + 1239191972;
      Object[] message = new Object[1];
      decodeString(lengthSelector, route, (short) (pid >> 22), mask, indexBase, message);
      throw new IOException(((String) message[0]).intern());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * XOR mask for the result pointer cell's address, used the same way as maskHeaderPointer with a
   * different constant.
   */
  private NativeSegment maskResultPointer(long value) {
    final NativeSegment segment = new NativeSegment(Native.getNativeSize(long.class));
    segment.setLong(0, value ^ 0x73d0a1d8L);
    cursorD = (cursorC + 105) % 128;
    return segment;
  }

  /**
   * XOR mask for the length value's address, used the same way as maskHeaderPointer with a
   * different constant.
   */
  private NativeSegment maskLengthPointer(long value) {
    final NativeSegment segment = new NativeSegment(Native.getNativeSize(long.class));
    segment.setLong(0, value ^ 0x4198b703L);
    cursorC = (cursorD + 61) % 128;
    return segment;
  }

  /**
   * Releases all native allocations held by this instance.
   */

  public void releaseAll() {
    // The parity is captured before the six disposers run, and the exception comes only after all
    // of them finish. A disposer that throws stops the ones after it, and their groups stay
    // allocated.
    cursorD = (cursorC + 85) % 128;
    boolean normal = cursorD % 2 != 0;
    disposeByteBlocks();
    disposeLengthBlocks();
    disposeDataBlock();
    disposeIntBlocks();
    disposeHeader();
    disposeTable();
    if (!normal) {
      throw new NullPointerException();
    }
    cursorC = (cursorD + 97) % 128;
  }

  /**
   * Releases all byte array buffers including pointer containers.
   */
  protected void disposeByteBlocks() {
    // Each field is nulled in finally, so a dispose that throws still leaves the field null and a
    // later call skips it.
    if (byteData != null) {
      try {
        byteData.dispose();
      } finally {
        byteData = null;
      }
    }
    if (byteDataRef != null) {
      try {
        byteDataRef.dispose();
      } finally {
        byteDataRef = null;
      }
      cursorC = (cursorD + 105) % 128;
    }
    if (byteDataAddr != null) {
      try {
        byteDataAddr.dispose();
      } finally {
        byteDataAddr = null;
      }
    }
    // Throws after freeing everything when cursorD + 47 is odd.
    cursorC = (cursorD + 47) % 128;
    if (cursorC % 2 != 0) {
      throw new NullPointerException();
    }
  }

  /**
   * Releases the length slot and its masked address.
   */
  protected void disposeLengthBlocks() {
    // Frees the value slot first, then its masked address; the exception at the end fires only if
    // lengthAddr was present and cursorC + 123 came out even.
    cursorD = (cursorC + 39) % 128;
    if (lengthField != null) {
      try {
        lengthField.dispose();
      } finally {
        lengthField = null;
      }
    }
    if (lengthAddr != null) {
      cursorD = (cursorC + 123) % 128;
      try {
        lengthAddr.dispose();
      } finally {
        lengthAddr = null;
      }
      if (cursorD % 2 == 0) {
        throw new NullPointerException();
      }
    }
  }

  /**
   * Releases the primary data block and its pointer locators.
   */
  protected void disposeDataBlock() {
    // The exception at the end depends on cursorD + 109 and is raised after all three data fields
    // are cleared.
    cursorD = (cursorC + 117) % 128;
    if (dataBlock != null) {
      try {
        dataBlock.dispose();
      } finally {
        dataBlock = null;
      }
      cursorD = (cursorC + 37) % 128;
    }
    if (dataRef != null) {
      try {
        dataRef.dispose();
      } finally {
        dataRef = null;
      }
    }
    if (dataAddr != null) {
      cursorC = (cursorD + 53) % 128;
      try {
        dataAddr.dispose();
      } finally {
        dataAddr = null;
      }
    }
    cursorC = (cursorD + 109) % 128;
    if (cursorC % 2 != 0) {
      throw new ArithmeticException("/ by zero");
    }
  }

  /**
   * Releases integer array buffers and descriptors.
   */
  protected void disposeIntBlocks() {
    // If intData was present and cursorC + 61 is even, the exception stops the method before
    // intDataRef and intDataAddr are freed.
    if (intData != null) {
      cursorD = (cursorC + 61) % 128;
      try {
        intData.dispose();
      } finally {
        intData = null;
      }
      if (cursorD % 2 == 0) {
        throw new NullPointerException();
      }
    }
    if (intDataRef != null) {
      try {
        intDataRef.dispose();
      } finally {
        intDataRef = null;
      }
      cursorC = (cursorD + 33) % 128;
    }
    if (intDataAddr != null) {
      try {
        intDataAddr.dispose();
      } finally {
        intDataAddr = null;
      }
    }
    cursorC = (cursorD + 67) % 128;
  }

  /**
   * Releases the header buffers.
   */
  protected void disposeHeader() {
    // Throws after both header fields are cleared when cursorD + 125 is odd.
    if (headerData != null) {
      try {
        headerData.dispose();
      } finally {
        headerData = null;
      }
    }
    if (headerAddr != null) {
      cursorD = (cursorC + 47) % 128;
      try {
        headerAddr.dispose();
      } finally {
        headerAddr = null;
      }
      cursorC = (cursorD + 55) % 128;
    }
    cursorC = (cursorD + 125) % 128;
    if (cursorC % 2 != 0) {
      throw new NullPointerException();
    }
  }

  /**
   * Releases the result slot buffers.
   */
  protected void disposeTable() {
    // An exception after tableRef is freed leaves tableAddr allocated until a later call.
    cursorD = (cursorC + 99) % 128;
    if (tableBlock != null) {
      try {
        tableBlock.dispose();
      } finally {
        tableBlock = null;
      }
    }
    if (tableRef != null) {
      cursorD = (cursorC + 31) % 128;
      try {
        tableRef.dispose();
      } finally {
        tableRef = null;
      }
      if (cursorD % 2 == 0) {
        throw new ArithmeticException("/ by zero");
      }
    }
    if (tableAddr != null) {
      try {
        tableAddr.dispose();
      } finally {
        tableAddr = null;
      }
      cursorC = (cursorD + 91) % 128;
    }
  }

  /**
   * Because T is erased, the cast never fails, so any Throwable, including a checked one, is
   * rethrown as is; the RuntimeException return type lets callers write throw sneakyThrow(...) to
   * end a method.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * JNA Memory block whose dispose frees the native allocation before its own parity check.
   */
  final class NativeSegment extends Memory {
    private static int segmentCounter=1;
    private static int segmentIndex=0;

    public NativeSegment(long size) {
      super(size);
    }

    @Override
    public void dispose() {
      // (a ^ b) + ((a & b) << 1) equals a + b, so step is segmentIndex + 0x71; with segmentIndex 0
      // this gives 113, which is odd, so the memory is freed and no exception is thrown.
      int step = (segmentIndex ^ 0x71) + ((segmentIndex & 0x71) << 1);
      segmentCounter = step % 128;
      if (step % 2 == 0) {
        super.dispose();
        throw new NullPointerException();
      }
      super.dispose();
    }
  }

  /**
   * Decodes a string from the encoded tables and stores it in out[0].
   */
  private static void decodeString(int lengthSelector, int route, short randomDiff, byte o, int indexBase,
                                   Object[] out) {
    // Produces the empty string when the computed length is not positive, and writes the result
    // into out[0] instead of returning it.
    StringBuilder sb = new StringBuilder();
    int length = (int) (keyA ^ 0x5f32a913ec376bacL) + lengthSelector;
    boolean mode;
    // A length of -1 means the real length is read from the byte table at an index built from
    // indexBase.
    if (length == -1) {
      cursorB = (cursorA + 125) % 128;
      mode = true;
    } else {
      mode = false;
    }
    if (mode) {
      cursorA = (cursorB + 79) % 128;
      byte[] xor = byteTable;
      if (xor != null) {
        cursorB = (cursorA + 121) % 128;
        // Works on a copy, so byteTable itself is never modified.
        byte[] copy = new byte[xor.length];
        for (int p = 0; p < copy.length; p++) {
          copy[p] = (byte) (xor[p] ^ 0x5f32a913ec376bacL);
        }
        xor = copy;
      }
      if (xor != null) {
        int step = cursorA + 37;
        cursorB = step % 128;
        length = (byte) (step % 2 == 0
            ? (byte) (byteTable[(int) (keyB / 6859731085471214508L) * indexBase] | 0x5f32a913ec376bacL)
                - (int) (keyA ^ 0x5f32a913ec376bacL)
            : (byte) (byteTable[indexBase + (int) (keyB ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                + (int) (keyA ^ 0x5f32a913ec376bacL));
      } else {
        length = (short) ((short) (shortTable[indexBase + (int) (keyB ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
            + (int) (keyA ^ 0x5f32a913ec376bacL));
      }
    }
    if (length > 0) {
      int step = cursorB + 1;
      cursorA = step % 128;
      int offset;
      if (step % 2 != 0) {
        offset = indexBase / length << 5 >> (int) (keyB - 6859731085471214508L);
      } else {
        offset = indexBase + length - 2 + (int) (keyB ^ 0x5f32a913ec376bacL);
      }
      int index = offset + (mode ? 1 : 0);
      // The first character comes from charBase and route; each later character is derived from
      // the one before it.
      char prev = (char) ((int) (charBase ^ 0x5f32a913ec376bacL) + route);
      sb.append(prev);
      byte[] xor2 = byteTable;
      if (xor2 != null) {
        byte[] copy = new byte[xor2.length];
        for (int j = 0; j < copy.length; j++) {
          cursorA = (cursorB + 37) % 128;
          copy[j] = (byte) (xor2[j] ^ 0x5f32a913ec376bacL);
        }
        xor2 = copy;
      }
      boolean useBytes = xor2 != null;
      // Each step reads the table at index, moving index down by one on the odd-cursor path, adds
      // randomDiff, XORs with o and adds the result to the previous character.
      for (int i2 = 1; i2 < length; i2++) {
        char c;
        if (useBytes) {
          int step2 = cursorA + 99;
          cursorB = step2 % 128;
          if (step2 % 2 == 0) {
            byte tmp = (byte) (byteTable[index] % 6859731085471214508L);
            c = (char) (prev >>> ((byte) (tmp % randomDiff) ^ o));
          } else {
            byte tmp = (byte) (byteTable[index--] ^ 0x5f32a913ec376bacL);
            c = (char) (prev + ((byte) (tmp + randomDiff) ^ o));
          }
        } else {
          short tmp2 = (short) (shortTable[index--] ^ 0x5f32a913ec376bacL);
          c = (char) (prev + ((short) (tmp2 + randomDiff) ^ o));
        }
        sb.append(c);
        prev = c;
      }
    }
    out[0] = sb.toString();
  }

}
