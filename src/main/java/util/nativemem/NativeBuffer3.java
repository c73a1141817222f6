package util.nativemem;

import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import app.strings.StringDecoder;
import util.chars.Counter;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Native-memory buffer with six independent regions and a reader block.
 * Each region keeps its buffer, a block holding an address inside that buffer,
 * and a block holding a scrambled form of that holder's address. The scrambled
 * addresses are handed to a native routine by {@link #readInt()}.
 */
public final class NativeBuffer3 {
    /**
     * Read only by decodeString to derive its four round keys, so changing any seed changes every
     * decoded string. They are static and not final, so all instances share them.
     */
    private static char keySeedA = '\u68cf';
    private static char keySeedB = '\u4a73';
    private static char keySeedC = '\u9333';
    private static char keySeedD = '\u4dcd';
    // Primary region
    private int primarySize = 0;
    private NativeBlock primaryBuffer = null;
    private NativeBlock primaryPointer = null; // holds an address inside primaryBuffer
    private NativeBlock primaryKey = null;     // scrambled address of primaryPointer

    // Secondary region
    private int secondarySize = 0;
    private NativeBlock secondaryBuffer = null;
    private NativeBlock secondaryPointer = null; // holds an address inside secondaryBuffer
    private NativeBlock secondaryKey = null;     // scrambled address of secondaryPointer

    // Tertiary region
    private int tertiarySize = 0;
    private NativeBlock tertiaryBuffer = null;
    private NativeBlock tertiaryPointer = null; // holds an address inside tertiaryBuffer
    private NativeBlock tertiaryKey = null;     // scrambled address of tertiaryPointer

    // Auxiliary region
    private int auxiliarySize = 0;
    private NativeBlock auxiliaryBuffer = null;
    private NativeBlock auxiliaryPointer = null; // holds an address inside auxiliaryBuffer
    private NativeBlock auxiliaryKey = null;     // scrambled address of auxiliaryPointer

    // Scratch region
    private int scratchSize = 0;
    private NativeBlock scratchBuffer = null;
    private NativeBlock scratchPointer = null; // holds an address inside scratchBuffer
    private NativeBlock scratchKey = null;     // scrambled address of scratchPointer

    // Staging region
    private int stagingSize = 0;
    private NativeBlock stagingBuffer = null;
    private NativeBlock stagingPointer = null; // holds an address inside stagingBuffer
    private NativeBlock stagingKey = null;     // scrambled address of stagingPointer

    // Reader block
    private NativeBlock readerBlock = null;
    private NativeBlock readerPointer = null; // holds an address inside readerBlock
    private NativeBlock readerKey = null;     // scrambled address of readerPointer

    /**
     * Native memory block that can be disposed by its owner.
     */
    final class NativeBlock extends Memory {

        /**
         * Inner (non-static) class, so each block keeps a reference to the NativeBuffer3 that
         * created it.
         */
        public NativeBlock(long size) {
            super(size);
        }

        @Override
        public void dispose() {
            System.identityHashCode(this);
            System.identityHashCode(this);
            // After super.dispose() the native memory is freed. Every field holding a block is
            // nulled right after disposing, so no block is disposed twice.
            super.dispose();
        }
    }

    @Override
    protected void finalize() {
        // disposeAll null-checks and nulls every field, so running it here after an explicit
        // disposeAll does nothing more.
        disposeAll();
    }

    /**
     * Decodes an encoded string with a 16-round Feistel cipher and stores
     * the first byteCount chars of the result in output[0].
     */
    private static void decodeString(String encoded, int byteCount, Object[] output) {
        char[] encodedChars = encoded.toCharArray();
        Counter iter = new Counter();
        char[] decodedChars = new char[encodedChars.length];
        iter.total = 0;
        char v1, v2;
        // XOR with a long widens the value to long, and the char cast keeps only its low 16 bits.
        char k1 = (char) (keySeedB ^ 0xbb8c6dbe1fb6b16aL);
        char k2 = (char) (keySeedD ^ 0xbb8c6dbe1fb6b16aL);
        char k3 = (char) (keySeedA ^ 0xbb8c6dbe1fb6b16aL);
        char k4 = (char) (keySeedC ^ 0xbb8c6dbe1fb6b16aL);
        while (iter.total < encodedChars.length) {
            int delta = 58224;
            char rounds[] = new char[2];
            // Read two 16-bit values
            v1 = encodedChars[iter.total];
            // Chars are taken in pairs, so encoded must have an even length; an odd length reads
            // one past the end and throws ArrayIndexOutOfBoundsException.
            v2 = encodedChars[iter.total + 1];
            rounds[0] = v1;
            rounds[1] = v2;
            v1 = rounds[0];
            v2 = rounds[1];

            // 16 rounds of Feistel network
            for (int i = 0; i < 16; i++) {
                // Compound subtraction narrows back to char, so each half wraps modulo 65536.
                // Round i uses delta = 58224 - 40503 * i, for example 17721 in round 1.
                v2 -= ((v1 << 4) + k1) ^ (v1 + delta) ^ ((v1 >>> 5) + k2);
                v1 -= ((v2 << 4) + k3) ^ (v2 + delta) ^ ((v2 >>> 5) + k4);
                delta -= 40503;
            }

            // Store result to decoded buffer
            decodedChars[iter.total] = v1;
            decodedChars[iter.total + 1] = v2;
            iter.total += 2;
        }
        // byteCount must not exceed the decoded length, or the String constructor throws. Chars
        // past byteCount are dropped.
        output[0] = new String(decodedChars, 0, byteCount);
    }

    // Offset inside readerBlock that readerPointer holds and the int is read from
    private int readerOffset() {
        return 70;
    }

    // Offset inside primaryBuffer that primaryPointer holds
    private int primaryOffset() {
        return 70;
    }

    // Offset inside scratchBuffer that scratchPointer holds and strings are written to
    private int scratchOffset() {
        return 92;
    }

    // Extra bytes allocated for primaryBuffer
    private int primaryHeaderSize() {
        return 125;
    }

    // Scramble method for readerKey
    private NativeBlock scrambleReaderKey(long addr) {
        // The returned 8-byte block is a new allocation owned by the caller, which disposes the
        // previous key before storing it.
        NativeBlock keyBlock = new NativeBlock(Native.getNativeSize(long.class));
        byte[] addrBytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        // getNativeSize(long.class) / getNativeSize(byte.class) is 8 / 1, so this loop and the
        // next two each cover eight bytes.
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            int shift = i * 8;
            // Splits addr little-endian, so byte i holds bits 8i..8i+7. For example
            // 0x1122334455667788 gives addrBytes[0] = 0x88 and addrBytes[7] = 0x11. The >> for i =
            // 7 sign-extends, but the byte cast keeps only the low eight bits.
            addrBytes[i] = (byte) ((addr & (0xFFL << shift)) >> shift);
        }
        int key = 235237133;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte b = addrBytes[i];
            addrBytes[i] = (byte) (b ^ (key & 0xFF));
            // r = i % 32 runs 0..7 over the eight bytes. The key is shifted left by r and ORed
            // with itself shifted right by 31 - r, so for i = 0 the top bit is copied into bit 0.
            key = (key << (i % (Native.getNativeSize(int.class) * 8))) | (key >>> (Native.getNativeSize(int.class) * 8 - 1 - (i % (Native.getNativeSize(int.class) * 8))));
            // The multiplier is the complement of the plain byte b, not of the XORed one, so each
            // later byte depends on the earlier plain bytes and undoing this must run from byte 0
            // upward. For b = 0x88 the factor is ~136 = -137.
            key *= ~(b & 0xFF);
        }
        long encAddr = 0;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            // Reassembles the bytes in the same little-endian order. The & 0xFF keeps a negative
            // byte from sign-extending over the higher bytes.
            encAddr |= ((long) (addrBytes[i] & 0xFF)) << (i * 8);
        }
        keyBlock.setLong(0, encAddr);
        return keyBlock;
    }

    // Extra bytes allocated for stagingBuffer
    private int stagingHeaderSize() {
        return 115;
    }

    // Offset inside secondaryBuffer that secondaryPointer holds and strings are written to
    private int secondaryOffset() {
        return 74;
    }

    // Offset inside auxiliaryBuffer that auxiliaryPointer holds and strings are written to
    private int auxiliaryOffset() {
        return 66;
    }

    // Extra bytes allocated for readerBlock
    private int readerHeaderSize() {
        return 103;
    }

    // Extra bytes allocated for auxiliaryBuffer
    private int auxiliaryHeaderSize() {
        return 83;
    }

    // Scramble method for secondaryKey (simple)
    private NativeBlock scrambleSecondaryKey(long addr) {
        NativeBlock keyBlock = new NativeBlock(Native.getNativeSize(long.class));
        long key = 0x7be8f1aL;
        // XOR with a fixed constant is its own inverse, so applying the same key to the stored
        // value gives the holder's address back.
        keyBlock.setLong(0, addr ^ key);
        return keyBlock;
    }

    // Scramble method for primaryKey (simple)
    private NativeBlock scramblePrimaryKey(long addr) {
        NativeBlock keyBlock = new NativeBlock(Native.getNativeSize(long.class));
        long key = 0x67216477L;
        keyBlock.setLong(0, addr ^ key);
        return keyBlock;
    }

    // Scramble method for auxiliaryKey (simple)
    private NativeBlock scrambleAuxiliaryKey(long addr) {
        NativeBlock keyBlock = new NativeBlock(Native.getNativeSize(long.class));
        long key = 0x25d851f8L;
        keyBlock.setLong(0, addr ^ key);
        return keyBlock;
    }

    // Scramble method for scratchKey
    private NativeBlock scrambleScratchKey(long addr) {
        // Same byte-wise scheme as scrambleReaderKey, differing only in the starting key.
        NativeBlock keyBlock = new NativeBlock(Native.getNativeSize(long.class));
        byte[] addrBytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            int shift = i * 8;
            addrBytes[i] = (byte) ((addr & (0xFFL << shift)) >> shift);
        }
        int key = 2129938274;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte b = addrBytes[i];
            addrBytes[i] = (byte) (b ^ (key & 0xFF));
            key = (key << (i % (Native.getNativeSize(int.class) * 8))) | (key >>> (Native.getNativeSize(int.class) * 8 - 1 - (i % (Native.getNativeSize(int.class) * 8))));
            key *= ~(b & 0xFF);
        }
        long encAddr = 0;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            encAddr |= ((long) (addrBytes[i] & 0xFF)) << (i * 8);
        }
        keyBlock.setLong(0, encAddr);
        return keyBlock;
    }

    // Scramble method for tertiaryKey
    private NativeBlock scrambleTertiaryKey(long addr) {
        // Same byte-wise scheme as scrambleReaderKey, differing only in the starting key.
        NativeBlock keyBlock = new NativeBlock(Native.getNativeSize(long.class));
        byte[] addrBytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            int shift = i * 8;
            addrBytes[i] = (byte) ((addr & (0xFFL << shift)) >> shift);
        }
        int key = 1624933508;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte b = addrBytes[i];
            addrBytes[i] = (byte) (b ^ (key & 0xFF));
            key = (key << (i % (Native.getNativeSize(int.class) * 8))) | (key >>> (Native.getNativeSize(int.class) * 8 - 1 - (i % (Native.getNativeSize(int.class) * 8))));
            key *= ~(b & 0xFF);
        }
        long encAddr = 0;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            encAddr |= ((long) (addrBytes[i] & 0xFF)) << (i * 8);
        }
        keyBlock.setLong(0, encAddr);
        return keyBlock;
    }

    // Extra bytes allocated for scratchBuffer
    private int scratchHeaderSize() {
        return 109;
    }

    // Offset inside tertiaryBuffer that tertiaryPointer holds and strings are written to
    private int tertiaryOffset() {
        return 100;
    }

    // Extra bytes allocated for secondaryBuffer
    private int secondaryHeaderSize() {
        return 87;
    }

    // Offset inside stagingBuffer that stagingPointer holds and strings are written to
    private int stagingWriteOffset() {
        return 96;
    }

    // Extra bytes allocated for tertiaryBuffer
    private int tertiaryHeaderSize() {
        return 113;
    }


    /**
     * Lets the native routine work on the scrambled addresses of all regions
     * and returns the int it leaves in the reader block.
     *
     * @throws IOException if any region has not been allocated
     */
    public int readInt() throws IOException {
        // All six region keys must exist; any allocate, write or set call for a region creates its
        // key. The reader is built below, so it is not checked here.
        if (primaryKey == null || secondaryKey == null || tertiaryKey == null ||
                auxiliaryKey == null || scratchKey == null ||
                stagingKey == null) {
            // For any delay below 65536 the shift yields 0, so count is 50. The decoded text must
            // be at least that many chars long, or decodeString throws.
            int count = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 50;
            Object[] encArray1 = new Object[1];
            decodeString(StringDecoder.decode("GvS7"), count, encArray1);
            String encStr1 = ((String) encArray1[0]).intern();
            throw new IOException(encStr1);
        }

        // Allocate reader block using readerHeaderSize()
        if (readerBlock != null) {
            try {
                // The finally clears the field even if dispose throws, so a failed free is never
                // attempted again on the same block.
                readerBlock.dispose();
            } finally {
                readerBlock = null;
            }
        }
        // The reader is rebuilt on every call and the previous block is disposed, so an address
        // from an earlier call no longer points to live memory. The size is 4 + 103 = 107 bytes,
        // and the int read at offset 70 occupies bytes 70..73.
        readerBlock = new NativeBlock(Native.getNativeSize(int.class) + readerHeaderSize());

        // Allocate reader pointer
        if (readerPointer != null) {
            try {
                readerPointer.dispose();
            } finally {
                readerPointer = null;
            }
        }
        readerPointer = new NativeBlock(Native.getNativeSize(long.class));

        // Store an address inside readerBlock in readerPointer
        long addr = Pointer.nativeValue(readerBlock) + readerOffset();
        Pointer ptr = new Pointer(addr);
        readerPointer.setPointer(0, ptr);

        // Generate readerKey
        if (readerKey != null) {
            try {
                readerKey.dispose();
            } finally {
                readerKey = null;
            }
        }
        // The key is computed from the holder's own address, not from the address stored in it. It
        // must therefore follow the allocation of readerPointer, and it stays valid while that
        // block lives.
        readerKey = scrambleReaderKey(Pointer.nativeValue(readerPointer));

        // Pass the scrambled addresses of reader, primary, secondary, tertiary, auxiliary, scratch and staging
        NativeSealLib.instance._L5Yns3Zsrmo1zo4pbrjsSX1g9fSgXUYef(readerKey, primaryKey, secondaryKey, tertiaryKey, auxiliaryKey, scratchKey, stagingKey);

        // Read int from readerBlock at readerOffset
        return readerBlock.getInt(readerOffset());
    }

    /**
     * Disposes only the reader resources (readerBlock, readerPointer, readerKey)
     */
    protected void disposeReader() {
        if (readerBlock != null) {
            try {
                readerBlock.dispose();
            } finally {
                readerBlock = null;
            }
        }
        if (readerPointer != null) {
            try {
                readerPointer.dispose();
            } finally {
                readerPointer = null;
            }
        }
        if (readerKey != null) {
            try {
                readerKey.dispose();
            } finally {
                readerKey = null;
            }
        }
    }

    /**
     * Allocates a staging buffer using NativeBlock, stores an address inside it
     * in stagingPointer and keeps a scrambled copy of that holder's address.
     */
    public void allocateStaging(int size) {
        // Records only the payload size, without the header. Each call replaces buffer, holder and
        // key, so keys taken before it refer to freed memory.
        stagingSize = size;
        if (stagingBuffer != null) {
            try {
                stagingBuffer.dispose();
            } finally {
                stagingBuffer = null;
            }
        }
        // Total size is header plus payload; size 10 gives 115 + 10 = 125 bytes. The holder points
        // at offset 96, leaving 19 + size bytes from there. A total of zero or less is rejected by
        // JNA's Memory.
        stagingBuffer = new NativeBlock(stagingHeaderSize() + Native.getNativeSize(byte.class) * size);
        if (stagingPointer != null) {
            try {
                stagingPointer.dispose();
            } finally {
                stagingPointer = null;
            }
        }
        stagingPointer = new NativeBlock(Native.getNativeSize(long.class));

        long addr = Pointer.nativeValue(stagingBuffer) + stagingWriteOffset();
        Pointer ptr = new Pointer(addr);

        // Store the buffer address
        stagingPointer.setPointer(0, ptr);

        // Generate staging key
        if (stagingKey != null) {
            try {
                stagingKey.dispose();
            } finally {
                stagingKey = null;
            }
        }
        // The key is built last because it scrambles stagingPointer's own address.
        stagingKey = scrambleStagingKey(Pointer.nativeValue(stagingPointer));
    }


    // Scramble method for stagingKey
    private NativeBlock scrambleStagingKey(long addr) {
        // Same byte-wise scheme as scrambleReaderKey, differing only in the starting key.
        NativeBlock keyBlock = new NativeBlock(Native.getNativeSize(long.class));
        byte[] addrBytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            int shift = i * 8;
            addrBytes[i] = (byte) ((addr & (0xFFL << shift)) >> shift);
        }
        int key = 529625605;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte b = addrBytes[i];
            addrBytes[i] = (byte) (b ^ (key & 0xFF));
            key = (key << (i % (Native.getNativeSize(int.class) * 8))) | (key >>> (Native.getNativeSize(int.class) * 8 - 1 - (i % (Native.getNativeSize(int.class) * 8))));
            key *= ~(b & 0xFF);
        }
        long encAddr = 0;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            encAddr |= ((long) (addrBytes[i] & 0xFF)) << (i * 8);
        }
        keyBlock.setLong(0, encAddr);
        return keyBlock;
    }

    /**
     * Allocates a scratch buffer using NativeBlock, stores an address inside it
     * in scratchPointer and keeps a scrambled copy of that holder's address.
     */
    public void allocateScratch(int size) {
        scratchSize = size;
        if (scratchBuffer != null) {
            try {
                scratchBuffer.dispose();
            } finally {
                scratchBuffer = null;
            }
        }
        // Size 109 + size with the holder at offset 92, leaving 17 + size bytes from there.
        scratchBuffer = new NativeBlock(scratchHeaderSize() + Native.getNativeSize(byte.class) * size);
        if (scratchPointer != null) {
            try {
                scratchPointer.dispose();
            } finally {
                scratchPointer = null;
            }
        }
        scratchPointer = new NativeBlock(Native.getNativeSize(long.class));

        long addr = Pointer.nativeValue(scratchBuffer) + scratchOffset();
        Pointer ptr = new Pointer(addr);

        // Store the buffer address
        scratchPointer.setPointer(0, ptr);

        // Generate scratch key
        if (scratchKey != null) {
            try {
                scratchKey.dispose();
            } finally {
                scratchKey = null;
            }
        }
        scratchKey = scrambleScratchKey(Pointer.nativeValue(scratchPointer));
    }

    /**
     * Allocates a secondary buffer using NativeBlock, stores an address inside it
     * in secondaryPointer and keeps a scrambled copy of that holder's address.
     */
    public void allocateSecondary(int size) {
        secondarySize = size;
        if (secondaryBuffer != null) {
            try {
                secondaryBuffer.dispose();
            } finally {
                secondaryBuffer = null;
            }
        }
        // Size 87 + size with the holder at offset 74, leaving 13 + size bytes from there.
        secondaryBuffer = new NativeBlock(secondaryHeaderSize() + Native.getNativeSize(byte.class) * size);
        if (secondaryPointer != null) {
            try {
                secondaryPointer.dispose();
            } finally {
                secondaryPointer = null;
            }
        }
        secondaryPointer = new NativeBlock(Native.getNativeSize(long.class));

        long addr = Pointer.nativeValue(secondaryBuffer) + secondaryOffset();
        Pointer ptr = new Pointer(addr);

        // Store the buffer address
        secondaryPointer.setPointer(0, ptr);

        // Generate secondary key
        if (secondaryKey != null) {
            try {
                secondaryKey.dispose();
            } finally {
                secondaryKey = null;
            }
        }
        secondaryKey = scrambleSecondaryKey(Pointer.nativeValue(secondaryPointer));
    }

    /**
     * Allocates an auxiliary buffer using NativeBlock, stores an address inside it
     * in auxiliaryPointer and keeps a scrambled copy of that holder's address.
     */
    public void allocateAuxiliary(int size) {
        auxiliarySize = size;
        if (auxiliaryBuffer != null) {
            try {
                auxiliaryBuffer.dispose();
            } finally {
                auxiliaryBuffer = null;
            }
        }
        // Size 83 + size with the holder at offset 66, leaving 17 + size bytes from there.
        auxiliaryBuffer = new NativeBlock(auxiliaryHeaderSize() + Native.getNativeSize(byte.class) * size);
        if (auxiliaryPointer != null) {
            try {
                auxiliaryPointer.dispose();
            } finally {
                auxiliaryPointer = null;
            }
        }
        auxiliaryPointer = new NativeBlock(Native.getNativeSize(long.class));

        long addr = Pointer.nativeValue(auxiliaryBuffer) + auxiliaryOffset();
        Pointer ptr = new Pointer(addr);

        // Store the buffer address
        auxiliaryPointer.setPointer(0, ptr);

        // Generate auxiliary key
        if (auxiliaryKey != null) {
            try {
                auxiliaryKey.dispose();
            } finally {
                auxiliaryKey = null;
            }
        }
        auxiliaryKey = scrambleAuxiliaryKey(Pointer.nativeValue(auxiliaryPointer));
    }

    /**
     * Allocates a tertiary buffer using NativeBlock, stores an address inside it
     * in tertiaryPointer and keeps a scrambled copy of that holder's address.
     */
    public void allocateTertiary(int size) {
        tertiarySize = size;
        if (tertiaryBuffer != null) {
            try {
                tertiaryBuffer.dispose();
            } finally {
                tertiaryBuffer = null;
            }
        }
        // Size 113 + size with the holder at offset 100, leaving 13 + size bytes from there.
        tertiaryBuffer = new NativeBlock(tertiaryHeaderSize() + Native.getNativeSize(byte.class) * size);
        if (tertiaryPointer != null) {
            try {
                tertiaryPointer.dispose();
            } finally {
                tertiaryPointer = null;
            }
        }
        tertiaryPointer = new NativeBlock(Native.getNativeSize(long.class));

        long addr = Pointer.nativeValue(tertiaryBuffer) + tertiaryOffset();
        Pointer ptr = new Pointer(addr);

        // Store the buffer address
        tertiaryPointer.setPointer(0, ptr);

        // Generate tertiary key
        if (tertiaryKey != null) {
            try {
                tertiaryKey.dispose();
            } finally {
                tertiaryKey = null;
            }
        }
        tertiaryKey = scrambleTertiaryKey(Pointer.nativeValue(tertiaryPointer));
    }

    /**
     * Allocates a primary buffer using NativeBlock, stores an address inside it
     * in primaryPointer and keeps a scrambled copy of that holder's address.
     */
    public void allocatePrimary(int size) {
        primarySize = size;
        if (primaryBuffer != null) {
            try {
                primaryBuffer.dispose();
            } finally {
                primaryBuffer = null;
            }
        }
        // Size 125 + size with the holder at offset 70, leaving 55 + size bytes from there.
        primaryBuffer = new NativeBlock(primaryHeaderSize() + Native.getNativeSize(byte.class) * size);
        if (primaryPointer != null) {
            try {
                primaryPointer.dispose();
            } finally {
                primaryPointer = null;
            }
        }
        primaryPointer = new NativeBlock(Native.getNativeSize(long.class));

        long addr = Pointer.nativeValue(primaryBuffer) + primaryOffset();
        Pointer ptr = new Pointer(addr);

        // Store the buffer address
        primaryPointer.setPointer(0, ptr);

        // Generate primary key
        if (primaryKey != null) {
            try {
                primaryKey.dispose();
            } finally {
                primaryKey = null;
            }
        }
        primaryKey = scramblePrimaryKey(Pointer.nativeValue(primaryPointer));
    }

    /**
     * Writes a String value to the auxiliary buffer using the default charset.
     */
    public void writeStaging(String value) throws IOException {
        // Goes to the auxiliary region, not staging. The other one-argument write methods are
        // likewise mapped to differently named regions, so callers depend on this mapping.
        writeAuxiliary(value, Charset.defaultCharset());
    }

    /**
     * Writes a String value to the auxiliary buffer.
     * Stores String followed by null terminator at the auxiliary write offset.
     *
     * @param charset Character set for String encoding
     */
    protected void writeAuxiliary(String value, Charset charset) throws IOException {
        // A null value throws NullPointerException here, before anything is freed.
        byte[] bytes = value.getBytes(charset);
        // The region is reallocated on every write, giving a new buffer, holder and key; length +
        // 1 leaves room for the terminator. An empty string yields a buffer holding only the
        // terminator at offset 66.
        allocateAuxiliary(bytes.length + 1);
        // The bytes go to offsets 66..65 + length. For example, "abc" in UTF-8 fills 66..68 and
        // the zero lands at 69, inside the 87-byte buffer.
        auxiliaryBuffer.write(auxiliaryOffset(), bytes, 0, bytes.length);
        auxiliaryBuffer.setByte(bytes.length + auxiliaryOffset(), (byte) 0);
    }

    /**
     * Disposes only the staging resources (stagingBuffer, stagingPointer, stagingKey)
     */
    protected void disposeStaging() {
        if (stagingBuffer != null) {
            try {
                stagingBuffer.dispose();
            } finally {
                stagingBuffer = null;
            }
        }
        if (stagingPointer != null) {
            try {
                stagingPointer.dispose();
            } finally {
                stagingPointer = null;
            }
        }
        if (stagingKey != null) {
            try {
                stagingKey.dispose();
            } finally {
                stagingKey = null;
            }
        }
    }

    /**
     * Disposes only the auxiliary resources (auxiliaryBuffer, auxiliaryPointer, auxiliaryKey)
     */
    protected void disposeAuxiliary() {
        if (auxiliaryBuffer != null) {
            try {
                auxiliaryBuffer.dispose();
            } finally {
                auxiliaryBuffer = null;
            }
        }
        if (auxiliaryPointer != null) {
            try {
                auxiliaryPointer.dispose();
            } finally {
                auxiliaryPointer = null;
            }
        }
        if (auxiliaryKey != null) {
            try {
                auxiliaryKey.dispose();
            } finally {
                auxiliaryKey = null;
            }
        }
    }

    /**
     * Disposes only the tertiary resources (tertiaryBuffer, tertiaryPointer, tertiaryKey)
     */
    protected void disposeTertiary() {
        if (tertiaryBuffer != null) {
            try {
                tertiaryBuffer.dispose();
            } finally {
                tertiaryBuffer = null;
            }
        }
        if (tertiaryPointer != null) {
            try {
                tertiaryPointer.dispose();
            } finally {
                tertiaryPointer = null;
            }
        }
        if (tertiaryKey != null) {
            try {
                tertiaryKey.dispose();
            } finally {
                tertiaryKey = null;
            }
        }
    }

    /**
     * Writes a String value to the staging buffer using the default charset.
     */
    public void writeSecondary(String value) throws IOException {
        writeStaging(value, Charset.defaultCharset());
    }

    /**
     * Writes a String value to the staging buffer.
     * Stores String followed by null terminator at the staging write offset.
     *
     * @param charset Character set for String encoding
     */
    protected void writeStaging(String value, Charset charset) throws IOException {
        byte[] bytes = value.getBytes(charset);
        // Reallocates staging for every write: 115 + length + 1 bytes, with the text starting at
        // offset 96.
        allocateStaging(bytes.length + 1);
        stagingBuffer.write(stagingWriteOffset(), bytes, 0, bytes.length);
        stagingBuffer.setByte(bytes.length + stagingWriteOffset(), (byte) 0);
    }

    /**
     * Disposes only the primary resources (primaryBuffer, primaryPointer, primaryKey)
     */
    protected void disposePrimary() {
        if (primaryBuffer != null) {
            try {
                primaryBuffer.dispose();
            } finally {
                primaryBuffer = null;
            }
        }
        if (primaryPointer != null) {
            try {
                primaryPointer.dispose();
            } finally {
                primaryPointer = null;
            }
        }
        if (primaryKey != null) {
            try {
                primaryKey.dispose();
            } finally {
                primaryKey = null;
            }
        }
    }

    /**
     * Disposes only the secondary resources (secondaryBuffer, secondaryPointer, secondaryKey)
     */
    protected void disposeSecondary() {
        if (secondaryBuffer != null) {
            try {
                secondaryBuffer.dispose();
            } finally {
                secondaryBuffer = null;
            }
        }
        if (secondaryPointer != null) {
            try {
                secondaryPointer.dispose();
            } finally {
                secondaryPointer = null;
            }
        }
        if (secondaryKey != null) {
            try {
                secondaryKey.dispose();
            } finally {
                secondaryKey = null;
            }
        }
    }

    /**
     * Disposes only the scratch resources (scratchBuffer, scratchPointer, scratchKey)
     */
    protected void disposeScratch() {
        if (scratchBuffer != null) {
            try {
                scratchBuffer.dispose();
            } finally {
                scratchBuffer = null;
            }
        }
        if (scratchPointer != null) {
            try {
                scratchPointer.dispose();
            } finally {
                scratchPointer = null;
            }
        }
        if (scratchKey != null) {
            try {
                scratchKey.dispose();
            } finally {
                scratchKey = null;
            }
        }
    }

    /**
     * Explicitly disposes all NativeBlock objects and clears references.
     */
    public void disposeAll() {
        disposePrimary();
        disposeSecondary();
        disposeTertiary();
        disposeAuxiliary();
        disposeScratch();
        disposeStaging();
        // Each dispose method null-checks its fields, so regions never allocated are skipped.
        // Freeing the reader means the next readInt builds it anew.
        disposeReader();
    }

    /**
     * Writes a String value to the scratch buffer using the default charset.
     */
    public void writeScratch(String value) throws IOException {
        writeScratch(value, Charset.defaultCharset());
    }

    /**
     * Writes a String value to the scratch buffer.
     * Stores String followed by null terminator at the scratch write offset.
     *
     * @param charset Character set for String encoding
     */
    protected void writeScratch(String value, Charset charset) throws IOException {
        byte[] bytes = value.getBytes(charset);
        // Reallocates scratch for every write: 109 + length + 1 bytes, with the text starting at
        // offset 92.
        allocateScratch(bytes.length + 1);
        scratchBuffer.write(scratchOffset(), bytes, 0, bytes.length);
        scratchBuffer.setByte(bytes.length + scratchOffset(), (byte) 0);
    }

    /**
     * Sets the staging buffer pointer from a Pointer object.
     */
    public void setStagingPointer(Pointer address) {
        // The key scrambles the holder's own address, and this overwrite leaves that address
        // unchanged. So stagingKey stays valid while the holder now holds the caller's address
        // instead of one inside the fresh buffer.
        allocateStaging(Native.POINTER_SIZE);
        stagingPointer.setPointer(0, address);
    }

    /**
     * Sets the primary buffer pointer from a Pointer object.
     */
    public void setPrimaryPointer(Pointer address) {
        // As in setStagingPointer, primaryKey stays valid and the holder now holds the caller's
        // address rather than one inside primaryBuffer.
        allocatePrimary(Native.POINTER_SIZE);
        primaryPointer.setPointer(0, address);
    }

    /**
     * Sets the secondary buffer pointer from a Pointer object.
     */
    public void setSecondaryPointer(Pointer address) {
        // As in setStagingPointer, secondaryKey stays valid and the holder now holds the caller's
        // address.
        allocateSecondary(Native.POINTER_SIZE);
        secondaryPointer.setPointer(0, address);
    }

    /**
     * Sets the scratch buffer pointer from a Pointer object.
     */
    public void setScratchPointer(Pointer address) {
        // As in setStagingPointer, scratchKey stays valid and the holder now holds the caller's
        // address.
        allocateScratch(Native.POINTER_SIZE);
        scratchPointer.setPointer(0, address);
    }

    /**
     * Writes a String value to the secondary buffer using the default charset.
     */
    public void writeTertiary(String value) throws IOException {
        writeSecondary(value, Charset.defaultCharset());
    }

    /**
     * Writes a String value to the secondary buffer.
     * Stores String followed by null terminator at the secondary write offset.
     *
     * @param charset Character set for String encoding
     */
    protected void writeSecondary(String value, Charset charset) throws IOException {
        byte[] bytes = value.getBytes(charset);
        // Reallocates secondary for every write: 87 + length + 1 bytes, with the text starting at
        // offset 74.
        allocateSecondary(bytes.length + 1);
        secondaryBuffer.write(secondaryOffset(), bytes, 0, bytes.length);
        secondaryBuffer.setByte(bytes.length + secondaryOffset(), (byte) 0);
    }

    /**
     * Writes a String value to the tertiary buffer.
     * Stores String followed by null terminator at the tertiary write offset.
     *
     * @param charset Character set for String encoding
     */
    protected void writeTertiary(String value, Charset charset) throws IOException {
        byte[] bytes = value.getBytes(charset);
        // Reallocates tertiary for every write: 113 + length + 1 bytes, with the text starting at
        // offset 100.
        allocateTertiary(bytes.length + 1);
        tertiaryBuffer.write(tertiaryOffset(), bytes, 0, bytes.length);
        tertiaryBuffer.setByte(bytes.length + tertiaryOffset(), (byte) 0);
    }

    /**
     * Sets the tertiary buffer pointer from a Pointer object.
     */
    public void setTertiaryPointer(Pointer address) {
        // As in setStagingPointer, tertiaryKey stays valid and the holder now holds the caller's
        // address.
        allocateTertiary(Native.POINTER_SIZE);
        tertiaryPointer.setPointer(0, address);
    }

    /**
     * Writes a String value to the tertiary buffer using the default charset.
     */
    public void writeAuxiliary(String value) throws IOException {
        writeTertiary(value, Charset.defaultCharset());
    }

    /**
     * Sets the auxiliary buffer pointer from a Pointer object.
     */
    public void setAuxiliaryPointer(Pointer address) {
        // As in setStagingPointer, auxiliaryKey stays valid and the holder now holds the caller's
        // address.
        allocateAuxiliary(Native.POINTER_SIZE);
        auxiliaryPointer.setPointer(0, address);
    }
}
