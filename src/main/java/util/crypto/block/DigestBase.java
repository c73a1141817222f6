/*
 * Buffers input into a four-byte word and hands each full word to compressBlock while counting the
 * bytes taken in; subclasses supply compressBlock, processBlock and writeLength. Bytes enter
 * through updateByte or write, and write also sends whole words from the input straight to
 * compressBlock. finish pads the stream, passes the total length in bits to writeLength and then
 * calls processBlock. flush resets the count, position and buffer so a new stream can start, and
 * getBlockSize reports 64, separate from the four-byte word buffer.
 */
package util.crypto.block;

abstract class DigestBase implements BlockDigest {
    private static int flowState = 1;
    private static int flowCounter;
    /**
     * Counts bytes, not bits; finish shifts it left by three to get the bit length.
     */
    private long bitCount;
    private byte[] buffer = new byte[4];
    /**
     * Bytes held in buffer, from 0 to 3 between calls; reaching 4 triggers compressBlock and a
     * reset to 0.
     */
    private int bufferPos = 0;

    protected abstract void compressBlock(byte[] block, int offset);

    protected abstract void processBlock();

    protected abstract void writeLength(long bitLength);

    protected DigestBase() {
    }

    @Override
    public int getBlockSize() {
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = ((i1 | 0x3b) << 1) - (i1 ^ 0x3b);
        int i3 = flowCounter = i2 % 128;
        int i4 = i2 % 2;
        int i5 = i3 + 115;
        flowState = i5 % 128;
        int i6 = i5 % 2;
        return 64;
    }

    @Override
    public void flush() {
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = ((i1 | 0x6d) << 1) - (i1 ^ 0x6d);
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        this.bitCount = 0L;
        this.bufferPos = 0;
        int i4 = 0;
        while (true) {
            byte[] buf = this.buffer;
            if (i4 >= buf.length) {
                break;
            }
            int i5 = flowCounter;
            int i6 = (i5 & 0x69) + (i5 | 0x69);
            flowState = i6 % 128;
            int i7 = i6 % 2;
            buf[i4] = 0;
            i4 += 87;
            // Adding 87 and then ~0x55, which is -86, nets one step: i4 = 0 becomes 87 and then 1,
            // so every byte of the buffer is zeroed.
            i4 = ((i4 & ~0x55) << 1) + (i4 ^ 0xffffffaa);
        }
        int i5 = flowCounter;
        int i6 = (i5 ^ 5) + ((i5 & 5) << 1);
        flowState = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Adds one byte to the word buffer; write and finish feed all their bytes through here except
     * whole words taken straight from the input.
     */
    public void updateByte(byte b) {
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = (i1 & 0xd) + (i1 | 0xd);
        flowState = i2 % 128;
        int i3 = i2 % 2;
        byte[] buf = this.buffer;
        int i4 = this.bufferPos;
        int identityHashCode = System.identityHashCode(this);
        int i5 = ~i4;
        int i6 = ~identityHashCode | i5;
        int i7 = -130 - ~-(-(i4 * 131)) - ~-(-(~(i6 & 1 | i6 ^ 1) * 130)) - 1;
        int i8 = -(-(~(~i4 | 1) * -260));
        int i9 = ~(~1 & i4 | 0xfffffffe ^ i4);
        int i10 = i5 & 1 | i5 ^ 1;
        int i11 = ~(identityHashCode & i10 | i10 ^ identityHashCode);
        // Works out to bufferPos + 1 whatever the identity hash is: with bufferPos 0 the parts sum
        // to -129 + 130 = 1.
        int i12 = this.bufferPos = ((i7 | i8) << 1) - (i7 ^ i8) + (i11 & i9 | i9 ^ i11) * 130;
        buf[i4] = b;
        byte[] block = this.buffer;
        // A full word is compressed and the position goes back to 0, so bufferPos never stays at
        // buffer.length.
        if (i12 == block.length) {
            int i13 = flowState + 117;
            flowCounter = i13 % 128;
            int i14 = i13 % 2;
            compressBlock(block, 0);
            this.bufferPos = 0;
            int i15 = flowState;
            int i16 = (i15 ^ 0x55) + ((i15 & 0x55) << 1);
            flowCounter = i16 % 128;
            int i17 = i16 % 2;
        }
        // The byte is counted even when it completed a word.
        this.bitCount += 1L;
        int i13 = flowCounter;
        int i14 = (i13 & 0x19) + (i13 | 0x19);
        flowState = i14 % 128;
        int i15 = i14 % 2;
    }

    public void finish() {
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = (i1 & 0x63) + (i1 | 0x63);
        flowCounter = i2 % 128;
        long bitLength;
        int padding;
        if (i2 % 2 != 0) {
            // bitCount is a byte total, so shifting by three gives bits: 10 bytes give 80.
            bitLength = this.bitCount << 3;
            padding = 124;
        } else {
            bitLength = this.bitCount << 3;
            padding = -128;
        }
        // A marker byte, then zero bytes until the word buffer empties, so writeLength is reached
        // on a word boundary: after 10 bytes the marker is byte 11 and one zero makes 12.
        updateByte((byte) padding);
        while (this.bufferPos != 0) {
            int i4 = flowState;
            int i5 = (i4 ^ 0x1b) + ((i4 & 0x1b) << 1);
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
            updateByte((byte) 0);
            int i7 = flowState;
            int i8 = (i7 & 0x19) + (i7 | 0x19);
            flowCounter = i8 % 128;
            int i9 = i8 % 2;
        }
        // bitLength was taken before padding, so the marker and zero bytes are not included;
        // writeLength runs before processBlock.
        writeLength(bitLength);
        processBlock();
    }

    @Override
    public void write(byte[] input, int offset, int len) {
        int i2 = 2 % 2;
        int i3 = flowCounter + 117;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        // i4 walks the input from offset while len counts the bytes left.
        int i4 = offset;
        // Fill the partially used buffer first
        while (this.bufferPos != 0) {
            int i5 = flowCounter;
            int i6 = (i5 ^ 0x1d) + ((i5 & 0x1d) << 1);
            int i7 = i6 % 128;
            flowState = i7;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (len <= 0) {
                break;
            }
            int i8 = (i7 & 0x2f) + (i7 | 0x2f);
            flowCounter = i8 % 128;
            if (i8 % 2 != 0) {
                updateByte(input[i4]);
                int i9 = (i4 ^ 0xfffffffb) + ((i4 & ~4) << 1);
                i4 = (i9 & 0xf) + (i9 | 0xf);
                len = ((len & 0x1e) << 1) + (len ^ 0x1e);
                continue;
            }
            updateByte(input[i4]);
            i4 = (i4 | 1) + (i4 & 1);
            len--;
        }
        // Process whole blocks straight from the input
        while (len > this.buffer.length) {
            int i5 = flowState;
            int i6 = (i5 ^ 0x3b) + ((i5 & 0x3b) << 1);
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            // Runs only once the buffer is empty; the strict greater-than leaves an exact last
            // word to the byte path. For bufferPos 2 and len 11: two bytes complete a word, len is
            // 9, two direct words bring it to 1, and one byte is buffered.
            compressBlock(input, i4);
            byte[] block = this.buffer;
            int length = block.length;
            int i8 = length * 141 + i4 * -279 + (i4 ^ offset | i4 & offset) * 140;
            int i9 = ~length;
            int i10 = i9 & i4 | i9 ^ i4;
            int i11 = ~i10;
            int i12 = ~offset;
            int i13 = ~(i12 & i4 | i12 ^ i4);
            int i14 = (i11 & i13 | i11 ^ i13) * -280;
            int i15 = ((i8 | i14) << 1) - (i8 ^ i14);
            int i16 = ~i4;
            int i17 = ~(i16 & length | i16 ^ length);
            int i18 = ~offset;
            int i19 = ~(length & i18 | i18 ^ length);
            int i20 = i17 & i19 | i17 ^ i19;
            int i21 = ~(i10 ^ offset | i10 & offset);
            int i22 = (i20 & i21 | i20 ^ i21) * 140;
            // Works out to i4 + buffer.length: with i4 = 5, offset 1 and length 4 the parts give
            // -131 and 140, so i4 becomes 9.
            i4 = (i22 | i15) + (i15 & i22);
            int i23 = -block.length;
            int i24 = i23 * 483;
            int i25 = len * 242;
            int i26 = ~i23;
            int i27 = ~len;
            int i28 = ~(i26 ^ i27 | i26 & i27);
            int i29 = ~i23;
            int i30 = ~(i29 & i18 | i29 ^ i18);
            int i31 = ((i24 | i25) << 1) - (i24 ^ i25) - ~-(-((i28 & i30 | i28 ^ i30) * -241)) - 1;
            int i32 = (i23 ^ len | i23 & len) * -482;
            int i33 = (i31 & i32) + (i31 | i32);
            int i34 = i18 & i26 | i26 ^ i18;
            int i35 = (~(len & i34 | i34 ^ len) | ~(i23 & i27 | i27 ^ i23)) * 241;
            // Works out to len - buffer.length: with len 10 and offset 0 the parts give -476 + 482
            // = 6.
            len = ((i33 | i35) << 1) - (i35 ^ i33);
            // Words taken straight from the input skip updateByte, so their bytes are counted
            // here.
            this.bitCount += (long) block.length;
        }
        // Buffer the remaining bytes
        for (; len > 0; len--) {
            // At most four bytes remain here; when exactly four do, the last one fills the word
            // and updateByte compresses it.
            int i5 = flowCounter + 57;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            updateByte(input[i4]);
            i4++;
        }
        int i5 = flowState;
        int i6 = ((i5 | 0x43) << 1) - (i5 ^ 0x43);
        flowCounter = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 30 / 0;
        }
    }
}
