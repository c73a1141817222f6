/*
 * Holds groups of native memory blocks that are filled from Java, passed to a native library call,
 * and read back. Byte data, input bytes and an int array each sit at a fixed offset inside their
 * own block. A second block holds the payload's address, and a third holds that pointer block's
 * address run through a scrambleAddress method. The count and length ints get one block each, plus
 * the value's address XORed by a mask method. connect() needs all five key blocks, builds a header
 * group the same way, passes the six key blocks to the native call, and returns the header int;
 * each allocate method first frees the earlier blocks of its group.
 */
package util.nativemem;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import app.strings.StringDecoder;
import util.chars.Cell;

import java.io.IOException;

public final class NativeStream {
   /**
    * Character table that decodeString slices by offset and length; each entry is XORed with a
    * fixed constant before use, so the stored values are not the characters produced.
    */
   private static char[] keyTable = {'\ud106', '\ud14f', '\ud14e', '\ud151', '\ud15b', '\ud17f', '\ud17e', '\ud153',
         '\ud14d', '\ud162', '\ud15e', '\ud157', '\ud159', '\ud15a', '\ud151', '\ud167', '\ud16f', '\ud150',
         '\ud14a', '\ud161', '\ud167', '\ud148', '\ud14e', '\ud14e', '\ud148', '\ud15e', '\ud15d', '\ud150',
         '\ud150', '\ud175', '\ud17a', '\ud150', '\ud15a', '\ud15e', '\ud17d', '\ud176', '\ud14f', '\ud148',
         '\ud14d', '\ud109', '\ud157', '\ud176', '\ud16f', '\ud140', '\ud141', '\ud146', '\ud145', '\ud140',
         '\ud147', '\ud14a', '\ud14c', '\ud170', '\ud177', '\ud144', '\ud146', '\ud15b', '\ud157', '\ud148',
         '\ud152', '\ud153', '\ud14a', '\ud158', '\ud158', '\ud146', '\ud158', '\ud15d', '\ud14b', '\ud14a',
         '\ud14f', '\ud14e', '\ud15d', '\ud155', '\ud141', '\ud147', '\ud147', '\ud141', '\ud157', '\ud156',
         '\ud149', '\ud149', '\ud16e', '\ud173', '\ud149', '\ud1ad', '\ud01b', '\ud016', '\ud015', '\ud03c',
         '\ud1cb', '\ud024', '\ud020', '\ud01e', '\ud1c0', '\ud1ca', '\ud020', '\ud01e', '\ud1c0', '\ud1c2',
         '\ud022', '\ud023', '\ud023', '\ud021', '\ud023', '\ud01e', '\ud01e', '\ud01d', '\ud014', '\ud1c3',
         '\ud1c4', '\ud026', '\ud026', '\ud021', '\ud020', '\ud023', '\ud023', '\ud01c', '\ud018', '\ud01e',
         '\ud018', '\ud1c1', '\ud1c0', '\ud023', '\ud01e', '\ud018', '\ud01d', '\ud023', '\ud01d', '\ud1c3',
         '\ud1c5', '\ud021', '\ud01f', '\ud014', '\ud015'};
   private int capacity = 0;
   /**
    * Data group: dataBlock holds the bytes at pointerOffset, dataPointerBlock holds that address,
    * and dataKeyBlock holds scrambleAddressB of dataPointerBlock's own address.
    */
   private NativeBlock dataBlock = null;
   private NativeBlock dataPointerBlock = null;
   private NativeBlock dataKeyBlock = null;
   /**
    * countBlock holds an int at countOffset; countKeyBlock holds that int's address XORed by
    * maskAddressA, so there is one level of indirection rather than two.
    */
   private NativeBlock countBlock = null;
   private NativeBlock countKeyBlock = null;
   /**
    * Byte count of the input group, set by allocateInput and used by readBytes to size its result.
    */
   private int byteLength = 0;
   private NativeBlock inputBlock = null;
   private NativeBlock inputPointerBlock = null;
   private NativeBlock inputKeyBlock = null;
   /**
    * Element count of the int group, set by allocateIntBuffer and used by readInts.
    */
   private int intLength = 0;
   private NativeBlock intBlock = null;
   private NativeBlock intPointerBlock = null;
   private NativeBlock intKeyBlock = null;
   /**
    * Length group, built by writeBytes: an int at lengthValueOffset plus its address masked by
    * maskAddressB.
    */
   private NativeBlock lengthBlock = null;
   private NativeBlock lengthKeyBlock = null;
   /**
    * Header group, rebuilt by every connect call and read back for its return value.
    */
   private NativeBlock headerBlock = null;
   private NativeBlock headerPointerBlock = null;
   private NativeBlock headerKeyBlock = null;

   /**
    * Builds a string from a slice of keyTable: decode the table, cut params[0..1], optionally mix
    * with flag bytes, rotate left by params[3], optionally reverse, then subtract params[2] from
    * every char; the result goes into out[0].
    */
   private static void decodeString(int[] params, String flags, boolean reverse, Object[] out) {
      try {
         Object source = flags;
         if (flags != null) {
            // The flag string is turned into bytes using the charset name returned by
            // StringDecoder; a null flags skips the mixing pass.
            source = flags.getBytes(StringDecoder.decode("GvStu"));
         }

         byte[] flagBytes = (byte[])source;
         Cell cell = new Cell();
         int offset = params[0];
         int length = params[1];
         int shift = params[2];
         int rotation = params[3];
         char[] table = keyTable;
         if (table != null) {
            int tableLength = table.length;
            char[] decoded = new char[tableLength];
            for (int i = 0; i < tableLength; i++) {
               // Only the low 16 bits of the XOR survive the cast to char.
               decoded[i] = (char)(int)(table[i] ^ 0xdc634d722435d13cL);
            }
            table = decoded;
         }

         char[] chars = new char[length];
         // offset plus length must lie within the table, or arraycopy throws and the error is
         // rethrown unchecked.
         System.arraycopy(table, offset, chars, 0, length);
         if (flagBytes != null) {
            // each char depends on the previous decoded one and its flag byte
            char[] mixed = new char[length];
            cell.size = 0;
            char previous = '\0';
            while (cell.size < length) {
               // Flag byte 1 adds one before subtracting the previous output; for example chars
               // 3,5 with flags 1,0 give 3*2+1-0=7, then 5*2-7=3. The flag bytes must be at least
               // length long.
               if (flagBytes[cell.size] == 1) {
                  mixed[cell.size] = (char)(chars[cell.size] * 2 + 1 - previous);
               } else {
                  mixed[cell.size] = (char)(chars[cell.size] * 2 - previous);
               }
               previous = mixed[cell.size];
               cell.size++;
            }
            chars = mixed;
         }

         // Rotates left by rotation: with abcde and rotation 2, rest is 3, copy[0..1] lands at
         // 3..4 and copy[2..4] at 0..2, giving cdeab. A rotation above length makes rest negative
         // and arraycopy throws.
         if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int rest = length - rotation;
            System.arraycopy(copy, 0, chars, rest, rotation);
            System.arraycopy(copy, rotation, chars, 0, rest);
         }

         if (reverse) {
            char[] reversed = new char[length];
            cell.size = 0;
            while (cell.size < length) {
               reversed[cell.size] = chars[length - cell.size - 1];
               cell.size++;
            }
            chars = reversed;
         }

         // Subtracts params[2], the same value as shift, from each char; zero or negative shift
         // leaves the chars unchanged.
         if (shift > 0) {
            cell.size = 0;
            while (cell.size < length) {
               chars[cell.size] = (char)(chars[cell.size] - params[2]);
               cell.size++;
            }
         }

         out[0] = new String(chars);
      } catch (Throwable error) {
         // Rethrows any failure, checked or not, without wrapping it or declaring it.
         throw sneakyThrow(error);
      }
   }

   /**
    * The data block is sized as payload plus 109 bytes while the payload starts at pointerOffset
    * 92, so 17 bytes follow the payload and a zero length still allocates a nonzero block.
    */
   private int dataOffset() {
      return 109;
   }

   /**
    * Start of the data payload; dataPointerBlock points at this offset and writeData writes here.
    */
   private int pointerOffset() {
      return 92;
   }

   /**
    * Padding for the input block; with the payload at byteOffset 80, 41 bytes follow it.
    */
   private int inputOffset() {
      return 121;
   }

   /**
    * countBlock is 4 + 153 bytes, so the int at countOffset 102 lies inside it.
    */
   private int countSizeOffset() {
      return 153;
   }

   // Encodes the address byte-wise with a rolling key.
   private NativeBlock scrambleAddressA(long address) {
      // The block and the byte array are one native long wide, 8 bytes, and receive the encoded
      // address.
      NativeBlock block = new NativeBlock((long)Native.getNativeSize(Long.TYPE));
      byte[] bytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];

      for (int x = 0; x < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++x) {
         int shift = x * 8;
         // Little-endian split: byte x takes bits 8x to 8x+7, so byte 0 is the lowest.
         bytes[x] = (byte)((int)((255L << shift & address) >> shift));
      }

      // Starting key; the three scrambleAddress methods differ only in this value.
      int key = 1807877756;

      for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
         byte currentByte = bytes[i];
         bytes[i] = (byte)(currentByte ^ (byte)(key & 255));
         int keyShifted = key << i % (Native.getNativeSize(int.class) * 8);
         // The new key ORs key shifted left by i with key shifted right by 31-i, then multiplies
         // by the complement of the unencoded byte, so each later byte's key depends on every
         // earlier input byte.
         key = (key >>> Native.getNativeSize(int.class) * 8 - 1 - i % (Native.getNativeSize(int.class) * 8) | keyShifted) * ~(currentByte & 255);
      }

      long result = 0L;

      for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
         // Reassembles in the same order, so encoded byte i returns to bits 8i to 8i+7.
         result |= (long)(bytes[i] & 255) << i * 8;
      }

      block.setLong(0L, result);
      return block;
   }

   /**
    * XORs the address with a fixed constant; XORing again with the same constant restores it, and
    * only the low 32 bits change. Used for the count group.
    */
   private NativeBlock maskAddressA(long address) {
      NativeBlock block = new NativeBlock((long)Native.getNativeSize(Long.TYPE));
      block.setLong(0L, address ^ 0x2f194c23L);
      return block;
   }

   private int countOffset() {
      return 102;
   }

   /**
    * Same value as pointerOffset but used only for the int group's payload.
    */
   private int intPointerOffset() {
      return 92;
   }

   private NativeBlock maskAddressB(long address) {
      NativeBlock block = new NativeBlock((long)Native.getNativeSize(Long.TYPE));
      // Used for the length group's value address.
      block.setLong(0L, address ^ 0x7931a326L);
      return block;
   }

   // Encodes the address byte-wise with a rolling key.
   private NativeBlock scrambleAddressB(long address) {
      // Used for the data group's pointer block.
      NativeBlock block = new NativeBlock((long)Native.getNativeSize(Long.TYPE));
      byte[] bytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];

      for (int x = 0; x < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++x) {
         int shift = x * 8;
         bytes[x] = (byte)((int)((255L << shift & address) >> shift));
      }

      int key = 285509138;

      for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
         byte currentByte = bytes[i];
         bytes[i] = (byte)(currentByte ^ (byte)(key & 255));
         int keyShifted = key << i % (Native.getNativeSize(int.class) * 8);
         key = (key >>> Native.getNativeSize(int.class) * 8 - 1 - i % (Native.getNativeSize(int.class) * 8) | keyShifted) * ~(currentByte & 255);
      }

      long result = 0L;

      for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
         result |= (long)(bytes[i] & 255) << i * 8;
      }

      block.setLong(0L, result);
      return block;
   }

   private int lengthSizeOffset() {
      // lengthBlock is 4 + 83 = 87 bytes, which holds the int at lengthValueOffset 70.
      return 83;
   }

   private int keyPointerOffset() {
      // Header int offset; the 123-byte header block holds it, and connect both points at it and
      // reads it.
      return 100;
   }

   private int lengthValueOffset() {
      return 70;
   }

   // Encodes the address byte-wise with a rolling key.
   private NativeBlock scrambleAddressC(long address) {
      // Used for the int group's pointer block.
      NativeBlock block = new NativeBlock((long)Native.getNativeSize(Long.TYPE));
      byte[] bytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];

      for (int x = 0; x < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++x) {
         int shift = x * 8;
         bytes[x] = (byte)((int)((255L << shift & address) >> shift));
      }

      int key = 1015605453;

      for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
         byte currentByte = bytes[i];
         bytes[i] = (byte)(currentByte ^ (byte)(key & 255));
         int keyShifted = key << i % (Native.getNativeSize(int.class) * 8);
         key = (key >>> Native.getNativeSize(int.class) * 8 - 1 - i % (Native.getNativeSize(int.class) * 8) | keyShifted) * ~(currentByte & 255);
      }

      long result = 0L;

      for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
         result |= (long)(bytes[i] & 255) << i * 8;
      }

      block.setLong(0L, result);
      return block;
   }

   private int byteOffset() {
      return 80;
   }

   private int intOffset() {
      // The int block is 4*length + 115 bytes with the payload at 92, leaving 23 bytes after the
      // ints.
      return 115;
   }

   private NativeBlock maskAddressC(long address) {
      NativeBlock block = new NativeBlock((long)Native.getNativeSize(Long.TYPE));
      // Used for the header group's pointer block.
      block.setLong(0L, address ^ 0x545bcbb8L);
      return block;
   }

   private int sizeOffset() {
      return 119;
   }

   @Override
   protected void finalize() {
      // Frees all native blocks if the object is collected without releaseAll being called.
      this.releaseAll();
   }

   public int connect() throws IOException {
      // Fails unless allocateData, allocateCount, allocateInput, allocateIntBuffer and writeBytes
      // have each been called and not released since.
      if (this.dataKeyBlock == null || this.countKeyBlock == null || this.inputKeyBlock == null || this.intKeyBlock == null || this.lengthKeyBlock == null) {
         int[] params = new int[]{83, 50, 182, 0};
         Object[] out = new Object[1];
         // The message is rebuilt by decodeString from keyTable.
         decodeString(params, StringDecoder.decode("GvStZ"), false, out);
         String param0 = ((String)out[0]).intern();
         throw new IOException(param0);
      } else {
         // The header group is rebuilt on every call, so earlier header blocks are freed first.
         if (this.headerBlock != null) {
            try {
               this.headerBlock.dispose();
            } finally {
               this.headerBlock = null;
            }
         }

         this.headerBlock = new NativeBlock((long)(Native.getNativeSize(Integer.TYPE) + this.sizeOffset()));
         if (this.headerPointerBlock != null) {
            try {
               this.headerPointerBlock.dispose();
            } finally {
               this.headerPointerBlock = null;
            }
         }

         this.headerPointerBlock = new NativeBlock((long)Native.getNativeSize(Long.TYPE));
         // The stored pointer targets the int at keyPointerOffset inside headerBlock.
         this.headerPointerBlock.setPointer(0L, new Pointer(Pointer.nativeValue(this.headerBlock) + (long)this.keyPointerOffset()));
         if (this.headerKeyBlock != null) {
            try {
               this.headerKeyBlock.dispose();
            } finally {
               this.headerKeyBlock = null;
            }
         }

         // The key is the masked address of the pointer block, not of the int, giving the header
         // two levels of indirection like the array groups.
         this.headerKeyBlock = this.maskAddressC(Pointer.nativeValue(this.headerPointerBlock));
         // Hands the header key and the five group keys to the native library in this order.
         NativeBinding.library._EFCoEKTUsesANHdevt81HF(this.headerKeyBlock, this.dataKeyBlock, this.countKeyBlock, this.inputKeyBlock, this.intKeyBlock, this.lengthKeyBlock);
         // Returns whatever int sits at the header offset after the native call returns.
         return this.headerBlock.getInt((long)this.keyPointerOffset());
      }
   }

   /**
    * Frees the length group built by writeBytes; each field is nulled in finally so it is never
    * disposed twice.
    */
   protected void releaseIntLength() {
      if (this.lengthBlock != null) {
         try {
            this.lengthBlock.dispose();
         } finally {
            this.lengthBlock = null;
         }
      }

      if (this.lengthKeyBlock != null) {
         try {
            this.lengthKeyBlock.dispose();
         } finally {
            this.lengthKeyBlock = null;
         }
      }

   }

   /**
    * Frees every group; repeat calls do nothing more because each release method checks for null
    * and nulls its fields.
    */
   public void releaseAll() {
      this.releaseData();
      this.releaseLengths();
      this.releaseInput();
      this.releaseIntBlocks();
      this.releaseIntLength();
      this.releaseHeader();
   }

   /**
    * Replaces the data group with a block for length bytes; the pointer and key blocks are
    * recreated so they match the new address.
    */
   public void allocateData(int length) {
      this.capacity = length;
      if (this.dataBlock != null) {
         try {
            this.dataBlock.dispose();
         } finally {
            this.dataBlock = null;
         }
      }

      this.dataBlock = new NativeBlock((long)(length * Native.getNativeSize(Byte.TYPE) + this.dataOffset()));
      if (this.dataPointerBlock != null) {
         try {
            this.dataPointerBlock.dispose();
         } finally {
            this.dataPointerBlock = null;
         }
      }

      this.dataPointerBlock = new NativeBlock((long)Native.getNativeSize(Long.TYPE));
      this.dataPointerBlock.setPointer(0L, new Pointer(Pointer.nativeValue(this.dataBlock) + (long)this.pointerOffset()));
      if (this.dataKeyBlock != null) {
         try {
            this.dataKeyBlock.dispose();
         } finally {
            this.dataKeyBlock = null;
         }
      }

      // The key must be rebuilt after dataPointerBlock is reallocated, since it encodes that
      // block's address.
      this.dataKeyBlock = this.scrambleAddressB(Pointer.nativeValue(this.dataPointerBlock));
   }

   /**
    * Returns byteLength bytes from the input payload offset, i.e. the region set up by the last
    * allocateInput or writeInputBytes.
    */
   public byte[] readBytes() throws IOException {
      if (this.inputBlock != null) {
         byte[] bytes = new byte[this.byteLength];
         this.inputBlock.read((long)this.byteOffset(), bytes, 0, this.byteLength);
         return bytes;
      } else {
         // Thrown when the input group has not been allocated.
         int[] params = new int[]{0, 39, 0, 0};
         Object[] out = new Object[1];
         decodeString(params, StringDecoder.decode("GvStm"), true, out);
         String param0 = ((String)out[0]).intern();
         throw new IOException(param0);
      }
   }

   /**
    * Frees the data group, in the same order allocateData builds it.
    */
   protected void releaseData() {
      if (this.dataBlock != null) {
         try {
            this.dataBlock.dispose();
         } finally {
            this.dataBlock = null;
         }
      }

      if (this.dataPointerBlock != null) {
         try {
            this.dataPointerBlock.dispose();
         } finally {
            this.dataPointerBlock = null;
         }
      }

      if (this.dataKeyBlock != null) {
         try {
            this.dataKeyBlock.dispose();
         } finally {
            this.dataKeyBlock = null;
         }
      }

   }

   /**
    * Replaces the int group with room for length ints of the native int size.
    */
   public void allocateIntBuffer(int length) {
      this.intLength = length;
      if (this.intBlock != null) {
         try {
            this.intBlock.dispose();
         } finally {
            this.intBlock = null;
         }
      }

      this.intBlock = new NativeBlock((long)(length * Native.getNativeSize(Integer.TYPE) + this.intOffset()));
      if (this.intPointerBlock != null) {
         try {
            this.intPointerBlock.dispose();
         } finally {
            this.intPointerBlock = null;
         }
      }

      this.intPointerBlock = new NativeBlock((long)Native.getNativeSize(Long.TYPE));
      this.intPointerBlock.setPointer(0L, new Pointer(Pointer.nativeValue(this.intBlock) + (long)this.intPointerOffset()));
      if (this.intKeyBlock != null) {
         try {
            this.intKeyBlock.dispose();
         } finally {
            this.intKeyBlock = null;
         }
      }

      // Rebuilt last so it encodes the new intPointerBlock's address.
      this.intKeyBlock = this.scrambleAddressC(Pointer.nativeValue(this.intPointerBlock));
   }

   /**
    * Frees the input group built by allocateInput.
    */
   protected void releaseInput() {
      if (this.inputBlock != null) {
         try {
            this.inputBlock.dispose();
         } finally {
            this.inputBlock = null;
         }
      }

      if (this.inputPointerBlock != null) {
         try {
            this.inputPointerBlock.dispose();
         } finally {
            this.inputPointerBlock = null;
         }
      }

      if (this.inputKeyBlock != null) {
         try {
            this.inputKeyBlock.dispose();
         } finally {
            this.inputKeyBlock = null;
         }
      }

   }

   /**
    * Replaces the input group with room for length bytes at byteOffset.
    */
   public void allocateInput(int length) {
      this.byteLength = length;
      if (this.inputBlock != null) {
         try {
            this.inputBlock.dispose();
         } finally {
            this.inputBlock = null;
         }
      }

      this.inputBlock = new NativeBlock((long)(length * Native.getNativeSize(Byte.TYPE) + this.inputOffset()));
      if (this.inputPointerBlock != null) {
         try {
            this.inputPointerBlock.dispose();
         } finally {
            this.inputPointerBlock = null;
         }
      }

      this.inputPointerBlock = new NativeBlock((long)Native.getNativeSize(Long.TYPE));
      this.inputPointerBlock.setPointer(0L, new Pointer(Pointer.nativeValue(this.inputBlock) + (long)this.byteOffset()));
      if (this.inputKeyBlock != null) {
         try {
            this.inputKeyBlock.dispose();
         } finally {
            this.inputKeyBlock = null;
         }
      }

      // Rebuilt last so it encodes the new inputPointerBlock's address.
      this.inputKeyBlock = this.scrambleAddressA(Pointer.nativeValue(this.inputPointerBlock));
   }

   /**
    * Frees the int group built by allocateIntBuffer.
    */
   protected void releaseIntBlocks() {
      if (this.intBlock != null) {
         try {
            this.intBlock.dispose();
         } finally {
            this.intBlock = null;
         }
      }

      if (this.intPointerBlock != null) {
         try {
            this.intPointerBlock.dispose();
         } finally {
            this.intPointerBlock = null;
         }
      }

      if (this.intKeyBlock != null) {
         try {
            this.intKeyBlock.dispose();
         } finally {
            this.intKeyBlock = null;
         }
      }

   }

   /**
    * Stores count as the length int and rebuilds its masked address; no byte array is written.
    */
   public void writeBytes(int count) {
      if (this.lengthBlock != null) {
         try {
            this.lengthBlock.dispose();
         } finally {
            this.lengthBlock = null;
         }
      }

      this.lengthBlock = new NativeBlock((long)(Native.getNativeSize(Integer.TYPE) + this.lengthSizeOffset()));
      this.lengthBlock.setInt((long)this.lengthValueOffset(), count);
      if (this.lengthKeyBlock != null) {
         try {
            this.lengthKeyBlock.dispose();
         } finally {
            this.lengthKeyBlock = null;
         }
      }

      // The mask is applied to the address of the value itself, lengthBlock plus 70.
      this.lengthKeyBlock = this.maskAddressB(Pointer.nativeValue(this.lengthBlock) + (long)this.lengthValueOffset());
   }

   /**
    * Reallocates the data group to exactly bytes.length, then copies the bytes at the offset
    * dataPointerBlock points to.
    */
   public void writeData(byte[] bytes) throws IOException {
      this.allocateData(bytes.length);
      this.dataBlock.write((long)this.pointerOffset(), bytes, 0, bytes.length);
   }

   /**
    * Frees the header group built by connect.
    */
   protected void releaseHeader() {
      if (this.headerBlock != null) {
         try {
            this.headerBlock.dispose();
         } finally {
            this.headerBlock = null;
         }
      }

      if (this.headerPointerBlock != null) {
         try {
            this.headerPointerBlock.dispose();
         } finally {
            this.headerPointerBlock = null;
         }
      }

      if (this.headerKeyBlock != null) {
         try {
            this.headerKeyBlock.dispose();
         } finally {
            this.headerKeyBlock = null;
         }
      }

   }

   /**
    * Frees the count group built by allocateCount.
    */
   protected void releaseLengths() {
      if (this.countBlock != null) {
         try {
            this.countBlock.dispose();
         } finally {
            this.countBlock = null;
         }
      }

      if (this.countKeyBlock != null) {
         try {
            this.countKeyBlock.dispose();
         } finally {
            this.countKeyBlock = null;
         }
      }

   }

   /**
    * Stores count in a fresh block at countOffset and rebuilds its masked address.
    */
   public void allocateCount(int count) {
      if (this.countBlock != null) {
         try {
            this.countBlock.dispose();
         } finally {
            this.countBlock = null;
         }
      }

      this.countBlock = new NativeBlock((long)(Native.getNativeSize(Integer.TYPE) + this.countSizeOffset()));
      this.countBlock.setInt((long)this.countOffset(), count);
      if (this.countKeyBlock != null) {
         try {
            this.countKeyBlock.dispose();
         } finally {
            this.countKeyBlock = null;
         }
      }

      this.countKeyBlock = this.maskAddressA(Pointer.nativeValue(this.countBlock) + (long)this.countOffset());
   }

   /**
    * Reallocates the input group to bytes.length and copies the bytes where inputPointerBlock
    * points.
    */
   public void writeInputBytes(byte[] bytes) throws IOException {
      this.allocateInput(bytes.length);
      this.inputBlock.write((long)this.byteOffset(), bytes, 0, bytes.length);
   }

   /**
    * Reallocates the int group to values.length and copies the ints, in native byte order, where
    * intPointerBlock points.
    */
   public void writeInts(int[] values) throws IOException {
      this.allocateIntBuffer(values.length);
      this.intBlock.write((long)this.intPointerOffset(), values, 0, values.length);
   }

   /**
    * Returns intLength ints from the int payload, or throws when no int group exists.
    */
   public int[] readInts() throws IOException {
      if (this.intBlock == null) {
         int[] params = new int[]{39, 44, 9, 7};
         Object[] out = new Object[1];
         decodeString(params, StringDecoder.decode("GvStj"), true, out);
         String param0 = ((String)out[0]).intern();
         throw new IOException(param0);
      } else {
         int[] ints = new int[this.intLength];
         this.intBlock.read((long)this.intPointerOffset(), ints, 0, this.intLength);
         return ints;
      }
   }

   /**
    * T is inferred as RuntimeException at the call site, so checked exceptions pass through
    * undeclared; the return type lets callers write throw sneakyThrow(e).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /**
    * JNA Memory subclass used for every block here; dispose forwards to Memory so the outer class
    * can free blocks early instead of waiting for collection.
    */
   final class NativeBlock extends Memory {
      public NativeBlock(long size) {
         super(size);
      }

      @Override
      public void dispose() {
         super.dispose();
      }
   }
}
