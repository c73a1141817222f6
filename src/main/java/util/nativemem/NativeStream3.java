/*
 * Stages byte and int data in native memory blocks for one native library call and reads back an
 * int result. Each allocate method frees the block already in its slot and allocates a padded data
 * block. Most slots also get a pointer block that holds the data address plus a fixed offset.
 * Every slot ends in an address block whose single long is an address masked by XOR or by a
 * byte-wise rolling key. readInt needs the five input address blocks to exist. It builds the
 * return slot, passes all six address blocks to the native function, and reads the int back from
 * the return buffer. The static flow counters are shared by every instance, and their parity picks
 * between branches.
 */
package util.nativemem;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import app.strings.StringDecoder;

import util.chars.Token;

import java.io.IOException;

public final class NativeStream3 {
    /**
     * flowA to flowD are static counters. Methods add a constant to one of them and store the sum
     * modulo 128 into another. Because they are static, every instance and thread updates the same
     * four values.
     */
    private static int flowA;
    private static int flowB = 1;
    private static int flowC = 1;
    private static int flowD;
    /**
     * Lookup alphabet for decodeXorString, which XORs each entry with the low 16 bits of a long
     * constant before using it.
     */
    private static char[] xorTable = {'\u977b', '\u9767', '\u9744', '\u9776', '\u9740', '\u9751', '\u974e', '\u9746',
            '\u9755', '\u977d', '\u974d', '\u9758', '\u975a', '\u9753', '\u9741', '\u9759', '\u975c', '\u975b',
            '\u9778', '\u9747', '\u975d', '\u9750', '\u9757', '\u9714', '\u9752'};
    /**
     * Masked with the same long constant to give the row width that decodeXorString divides by.
     */
    private static char xorKey = '\ua2ab';
    /**
     * Byte count last passed to allocateBytesWriteBuffer.
     */
    private int bytesWriteLength = 0;
    /**
     * Bytes-write slot: data block, pointer block holding the data address plus offsetB, and
     * address block holding the scrambled address of that pointer block.
     */
    private NativeBlock bytesWriteBuf = null;
    private NativeBlock bytesWritePtrBuf = null;
    private NativeBlock bytesWriteAddrBuf = null;
    /**
     * Int-write slot: one block holding an int at offsetE, and an address block holding the
     * XOR-masked address of that int. There is no pointer block in between.
     */
    private NativeBlock intWriteBuf = null;
    private NativeBlock intWriteAddrBuf = null;
    /**
     * Second int-write slot, laid out like intWriteBuf but with the int at offsetL and
     * scrambleAddressBlockC for its address.
     */
    private NativeBlock intWriteBufB = null;
    private NativeBlock intWriteAddrBufB = null;
    /**
     * Number of bytes readBytes copies out of readBuf, set by allocateReadBuffer.
     */
    private int readLength = 0;
    /**
     * Read slot: data block, pointer block to the data at offsetK, and address block from
     * scrambleAddressBlockA.
     */
    private NativeBlock readBuf = null;
    private NativeBlock readPtrBuf = null;
    private NativeBlock readAddrBuf = null;
    /**
     * Number of ints readInts copies out of intReadBuf, set by allocateIntReadBuffer.
     */
    private int intReadLength = 0;
    /**
     * Int-read slot: data block, pointer block to the ints at offsetF, and address block from
     * xorAddressBlockC.
     */
    private NativeBlock intReadBuf = null;
    private NativeBlock intReadPtrBuf = null;
    private NativeBlock intReadAddrBuf = null;
    /**
     * Return slot, rebuilt on each readInt call: a buffer for the result int, a pointer to it at
     * offsetH, and its XOR-masked address block.
     */
    private NativeBlock intReturnBuf = null;
    private NativeBlock intReturnPtrBuf = null;
    private NativeBlock intReturnAddrBuf = null;

    /**
     * JNA Memory subclass whose dispose is public, so the outer class can free a block as soon as
     * its slot is replaced or closed rather than waiting for garbage collection.
     */
    final class NativeBlock extends Memory {
        private static int flowE;
        private static int flowF = 1;

        /**
         * Allocates size bytes of native memory through Memory.
         */
        public NativeBlock(long size) {
            super(size);
        }

        /**
         * Frees the native memory through Memory.dispose, then advances the nested counters.
         */
        @Override
        public void dispose() {
            int i = 2 % 2;
            int i2 = flowE;
            int i3 = i2 + 7;
            flowF = i3 % 128;
            if (i3 % 2 == 0) {
                super.dispose();
                throw ((NullPointerException) null);
            }
            super.dispose();
            int i4 = flowF;
            int i5 = i4 + 95;
            flowE = i5 % 128;
            int i6 = i5 % 2;
        }
    }

    // Decodes an obfuscated string and stores the result in resultHolder[0].
    private static void decodeXorString(String data, int length, byte key, Object[] resultHolder) {
        // A non-null string is turned into a char array. When data is null, chars stays null.
        Object source = data;
        char[] chars2;
        int i = 2 % 2;
        int i2 = flowA;
        int i3 = i2 + 3;
        flowB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 84 / 0;
            if (data != null) {
                source = data.toCharArray();
            }
        } else if (data != null) {
            source = data.toCharArray();
        }
        char[] chars = (char[]) source;
        Token state = new Token();
        // Builds the working alphabet by XORing each table entry with the long constant. The char
        // cast keeps only the low 16 bits of each result.
        if (xorTable != null) {
            int i5 = flowB;
            int i6 = i5 + 13;
            flowA = i6 % 128;
            int i7 = i6 % 2;
            int tableLen = xorTable.length;
            chars2 = new char[tableLen];
            for (int i8 = 0; i8 < tableLen; i8++) {
                chars2[i8] = (char) ((int) (xorTable[i8] ^ 0xdc3d96e35dfea2aeL));
            }
        } else {
            chars2 = xorTable;
        }
        // Row width for splitting chars into a row (quotient) and a column (remainder). It is
        // derived from xorKey the same way the alphabet is.
        char i9 = (char) ((int) (0xdc3d96e35dfea2aeL ^ xorKey));
        char[] result = new char[length];
        int i10;
        // An odd length leaves one char without a partner, so the last char is decoded alone by
        // subtracting key. For length 5, i10 is 4, result[4] is chars[4] minus key, and the loop
        // then handles pairs (0,1) and (2,3).
        if (length % 2 != 0) {
            int i11 = flowA + 55;
            flowB = i11 % 128;
            if (i11 % 2 == 0) {
                i10 = length + 3;
                result[i10] = (char) (chars[i10] / key);
            } else {
                i10 = length - 1;
                result[i10] = (char) (chars[i10] - key);
            }
        } else {
            // An even length has no leftover char, so the pair loop covers every position.
            i10 = length;
        }
        // Walks the input two chars at a time, with closeCount as the index of the first char of
        // each pair.
        if (i10 > 1) {
            int i14 = flowA + 21;
            flowB = i14 % 128;
            if (i14 % 2 == 0) {
                state.closeCount = 1;
            } else {
                state.closeCount = 0;
            }
            while (state.closeCount < i10) {
                state.openChar = chars[state.closeCount];
                state.closeChar = chars[state.closeCount + 1];
                // A pair of identical chars is decoded by subtracting key from both, not by using
                // the alphabet.
                if (state.openChar == state.closeChar) {
                    int i15 = flowA + 75;
                    flowB = i15 % 128;
                    int i16 = i15 % 2;
                    result[state.closeCount] = (char) (state.openChar - key);
                    result[state.closeCount + 1] = (char) (state.closeChar - key);
                } else {
                    // Splits each char of the pair into a row and a column by the width i9.
                    state.depth = state.openChar / i9;
                    state.totalCount = state.openChar % i9;
                    state.openCount = state.closeChar / i9;
                    state.startIndex = state.closeChar % i9;
                    // When both chars share a column, each row moves back one with wraparound.
                    // Adding the width before subtracting keeps the result non-negative. With a
                    // width of 4, row 0 becomes 3 and row 2 becomes 1.
                    if (state.totalCount == state.startIndex) {
                        int i17 = flowB + 39;
                        flowA = i17 % 128;
                        int i18 = i17 % 2;
                        state.depth = ((state.depth + i9) - 1) % i9;
                        state.openCount = ((state.openCount + i9) - 1) % i9;
                        int i19 = (state.depth * i9) + state.totalCount;
                        int i20 = (state.openCount * i9) + state.startIndex;
                        result[state.closeCount] = chars2[i19];
                        result[state.closeCount + 1] = chars2[i20];
                    } else {
                        int i21 = state.depth;
                        int i22 = state.openCount;
                        // When both chars share a row, each column moves back one with the same
                        // wraparound.
                        if (i21 == i22) {
                            state.totalCount = ((state.totalCount + i9) - 1) % i9;
                            state.startIndex = ((state.startIndex + i9) - 1) % i9;
                            int i23 = (state.depth * i9) + state.totalCount;
                            int i24 = (state.openCount * i9) + state.startIndex;
                            result[state.closeCount] = chars2[i23];
                            result[state.closeCount + 1] = chars2[i24];
                        } else {
                            int i25 = (state.depth * i9) + state.startIndex;
                            int i26 = (i22 * i9) + state.totalCount;
                            result[state.closeCount] = chars2[i25];
                            result[state.closeCount + 1] = chars2[i26];
                        }
                    }
                }
                state.closeCount += 2;
            }
        }
        // Last pass over all length positions, including an odd tail, XORing each char with a
        // fixed constant.
        for (int i27 = 0; i27 < length; i27++) {
            int i28 = flowB + 55;
            flowA = i28 % 128;
            int i29 = i28 % 2;
            result[i27] = (char) (result[i27] ^ 13722);
        }
        // The method returns void, so the decoded string goes back to the caller through the
        // one-element holder.
        resultHolder[0] = new String(result);
    }

    /**
     * Frees the read slot in order: data, pointer, then address block. Each field is cleared in a
     * finally so the slot is empty even if dispose throws. Null fields are skipped, so repeat
     * calls do nothing.
     */
    protected void disposeReadBuffers() {
        int i = 2 % 2;
        NativeBlock nativeBlock = this.readBuf;
        if (nativeBlock != null) {
            int i2 = flowC;
            int i3 = i2 + 75;
            flowD = i3 % 128;
            if (i3 % 2 == 0) {
                try {
                    nativeBlock.dispose();
                } finally {
                    this.readBuf = null;
                }
            } else {
                try {
                    nativeBlock.dispose();
                } finally {
                    this.readBuf = null;
                }
                throw ((NullPointerException) null);
            }
        }
        // The pointer block holds the raw data address, so it is freed together with the data
        // block it points into.
        NativeBlock nativeBlock2 = this.readPtrBuf;
        if (nativeBlock2 != null) {
            int i4 = flowC;
            int i5 = i4 + 19;
            flowD = i5 % 128;
            int i6 = i5 % 2;
            try {
                nativeBlock2.dispose();
            } finally {
                this.readPtrBuf = null;
            }
            int i7 = flowD;
            int i8 = i7 + 35;
            flowC = i8 % 128;
            int i9 = i8 % 2;
        }
        NativeBlock nativeBlock3 = this.readAddrBuf;
        if (nativeBlock3 != null) {
            int i10 = flowC;
            int i11 = i10 + 95;
            flowD = i11 % 128;
            int i12 = i11 % 2;
            try {
                nativeBlock3.dispose();
            } finally {
                this.readAddrBuf = null;
            }
        }
    }

    /**
     * Frees the bytes-write slot's data, pointer and address blocks, clearing each field in a
     * finally. Fields that are already null are skipped.
     */
    protected void disposeBytesWriteBuffers() {
        int i = 2 % 2;
        int i2 = flowD;
        int i3 = i2 + 119;
        flowC = i3 % 128;
        if (i3 % 2 == 0) {
            NativeBlock bytesWriteBuf = this.bytesWriteBuf;
            int i4 = 27 / 0;
            if (bytesWriteBuf != null) {
                try {
                    this.bytesWriteBuf.dispose();
                } finally {
                    this.bytesWriteBuf = null;
                }
            }
        } else if (this.bytesWriteBuf != null) {
            try {
                this.bytesWriteBuf.dispose();
            } finally {
                this.bytesWriteBuf = null;
            }
        }
        // Same free-then-clear pattern for the pointer block into bytesWriteBuf.
        NativeBlock bytesWritePtrBuf = this.bytesWritePtrBuf;
        if (bytesWritePtrBuf != null) {
            try {
                bytesWritePtrBuf.dispose();
            } finally {
                this.bytesWritePtrBuf = null;
            }
        }
        NativeBlock bytesWriteAddrBuf = this.bytesWriteAddrBuf;
        if (bytesWriteAddrBuf != null) {
            int i5 = flowD;
            int i6 = i5 + 41;
            flowC = i6 % 128;
            int i7 = i6 % 2;
            try {
                bytesWriteAddrBuf.dispose();
            } finally {
                this.bytesWriteAddrBuf = null;
            }
            int i8 = flowC;
            int i9 = i8 + 17;
            flowD = i9 % 128;
            if (i9 % 2 != 0) {
                int i10 = 4 % 5;
            }
        }
    }

    /**
     * Frees the int-write slot. This slot has only a data block and an address block, with no
     * pointer block.
     */
    protected void disposeIntWriteBuffers() {
        int i = 2 % 2;
        int i2 = flowC;
        int i3 = i2 + 47;
        flowD = i3 % 128;
        if (i3 % 2 != 0) {
            NativeBlock intWriteBuf = this.intWriteBuf;
            int i4 = 38 / 0;
            if (intWriteBuf != null) {
                try {
                    this.intWriteBuf.dispose();
                } finally {
                    this.intWriteBuf = null;
                }
            }
        } else if (this.intWriteBuf != null) {
            try {
                this.intWriteBuf.dispose();
            } finally {
                this.intWriteBuf = null;
            }
        }
        NativeBlock nativeBlock = this.intWriteAddrBuf;
        if (nativeBlock != null) {
            int i5 = flowC;
            int i6 = i5 + 41;
            flowD = i6 % 128;
            int i7 = i6 % 2;
            try {
                nativeBlock.dispose();
            } finally {
                this.intWriteAddrBuf = null;
            }
            int i8 = flowD;
            int i9 = i8 + 105;
            flowC = i9 % 128;
            if (i9 % 2 == 0) {
                int i10 = 5 / 3;
            }
        }
    }

    /**
     * Frees the second int-write slot, intWriteBufB and intWriteAddrBufB, each cleared in a
     * finally.
     */
    protected void disposeIntWriteBuffersAlt() {
        int i = 2 % 2;
        int i2 = flowD;
        int i3 = i2 + 87;
        flowC = i3 % 128;
        if (i3 % 2 == 0) {
            throw ((NullPointerException) null);
        }
        NativeBlock nativeBlock = this.intWriteBufB;
        if (nativeBlock != null) {
            try {
                nativeBlock.dispose();
            } finally {
                this.intWriteBufB = null;
            }
            int i4 = flowD;
            int i5 = i4 + 61;
            flowC = i5 % 128;
            int i6 = i5 % 2;
        }
        NativeBlock nativeBlock2 = this.intWriteAddrBufB;
        if (nativeBlock2 != null) {
            int i7 = flowD;
            int i8 = i7 + 107;
            flowC = i8 % 128;
            int i9 = i8 % 2;
            try {
                nativeBlock2.dispose();
            } finally {
                this.intWriteAddrBufB = null;
            }
        }
    }

    /**
     * Frees all six slots. Each dispose method skips null fields, so close is harmless when called
     * twice or on an instance whose slots were never allocated.
     */
    public void close() {
        int i = 2 % 2;
        int i2 = flowD;
        int i3 = i2 + 99;
        flowC = i3 % 128;
        int i4 = i3 % 2;
        disposeBytesWriteBuffers();
        disposeIntWriteBuffers();
        disposeIntWriteBuffersAlt();
        disposeReadBuffers();
        disposeIntReadBuffers();
        disposeIntReturnBuffers();
        int i5 = flowC;
        int i6 = i5 + 105;
        flowD = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Calls close when the object is collected, so native memory held by slots that were not
     * closed explicitly is released.
     */
    @Override
    protected void finalize() {
        int i = 2 % 2;
        int i2 = flowC;
        int i3 = i2 + 85;
        flowD = i3 % 128;
        int i4 = i3 % 2;
        close();
        int i5 = flowC;
        int i6 = i5 + 103;
        flowD = i6 % 128;
        if (i6 % 2 != 0) {
            throw ((NullPointerException) null);
        }
    }

    /**
     * Returns 117, the padding added to the size of intWriteBufB.
     */
    private int offsetA() {
        int i = 2 % 2;
        int i2 = flowD;
        int i3 = i2 + 1;
        flowC = i3 % 128;
        int i4 = i3 % 2;
        int i5 = i2 + 11;
        flowC = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 27 / 0;
        }
        return 117;
    }

    /**
     * Returns 30 or 80 depending on the parity of the updated counter. It gives the data position
     * in bytesWriteBuf, and two calls can return different values.
     */
    private int offsetB() {
        int i = 2 % 2;
        int i2 = flowC;
        int i3 = i2 + 61;
        flowD = i3 % 128;
        if (i3 % 2 != 0) {
            return 30;
        }
        return 80;
    }

    /**
     * Returns 113, the padding added to intWriteBuf. The block is 4 + 113 = 117 bytes, so an int
     * at offsetE's 57 or 86 fits.
     */
    private int offsetC() {
        int i = 2 % 2;
        int i2 = flowC;
        int i3 = i2 + 67;
        flowD = i3 % 128;
        int i4 = i3 % 2;
        int i5 = i2 + 101;
        flowD = i5 % 128;
        int i6 = i5 % 2;
        return 113;
    }

    /**
     * Returns 121, the padding added to bytesWriteBuf. With n bytes the block is n + 121 long,
     * which covers data written at offset 30 or 80.
     */
    private int offsetD() {
        int i = 2 % 2;
        int i2 = flowD;
        int i3 = i2 + 61;
        flowC = i3 % 128;
        int i4 = i3 % 2;
        int i5 = i2 + 35;
        flowC = i5 % 128;
        if (i5 % 2 != 0) {
            return 121;
        }
        throw ((NullPointerException) null);
    }

    /**
     * Returns 57 or 86 by counter parity. This is where allocateIntWriteBuffer stores its int and
     * whose address it masks.
     */
    private int offsetE() {
        int i = 2 % 2;
        int i2 = flowC;
        int i3 = i2 + 27;
        flowD = i3 % 128;
        if (i3 % 2 != 0) {
            return 57;
        }
        return 86;
    }

    /**
     * Returns 68 or 70 by counter parity, the position of the first int in intReadBuf. Either
     * value plus 4n stays inside the 4n + 111 byte block.
     */
    private int offsetF() {
        int i = 2 % 2;
        int i2 = flowD;
        int i3 = i2 + 103;
        flowC = i3 % 128;
        if (i3 % 2 == 0) {
            return 68;
        }
        return 70;
    }

    /**
     * Returns 32749 or 149 by counter parity, the padding added to readBuf. Both exceed offsetK's
     * largest value of 127, so n bytes at offsetK fit.
     */
    private int offsetG() {
        int i = 2 % 2;
        int i2 = flowD;
        int i3 = i2 + 21;
        flowC = i3 % 128;
        if (i3 % 2 == 0) {
            return 32749;
        }
        return 149;
    }

    /**
     * Returns 78, where readInt reads its result and where intReturnPtrBuf points.
     */
    private int offsetH() {
        int i = 2 % 2;
        int i2 = flowC;
        int i3 = i2 + 11;
        flowD = i3 % 128;
        int i4 = i3 % 2;
        int i5 = i2 + 23;
        flowD = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 95 / 0;
        }
        return 78;
    }

    /**
     * Returns 123, the padding of intReturnBuf. That makes the buffer 4 + 123 = 127 bytes, so an
     * int at 78 fits.
     */
    private int offsetI() {
        int i = 2 % 2;
        int i2 = flowD;
        int i3 = i2 + 95;
        int i4 = i3 % 128;
        flowC = i4;
        int i5 = i3 % 2;
        int i6 = i4 + 5;
        flowD = i6 % 128;
        int i7 = i6 % 2;
        return 123;
    }

    /**
     * Returns 111, the padding added to intReadBuf.
     */
    private int offsetJ() {
        int i = 2 % 2;
        int i2 = flowC;
        int i3 = i2 + 73;
        int i4 = i3 % 128;
        flowD = i4;
        int i5 = i3 % 2;
        int i6 = i4 + 121;
        flowC = i6 % 128;
        if (i6 % 2 == 0) {
            throw ((NullPointerException) null);
        }
        return 111;
    }

    /**
     * Returns 127 or 96 by counter parity. It is the data position in readBuf used by
     * allocateReadBuffer, writeReadBytes and readBytes.
     */
    private int offsetK() {
        int i = 2 % 2;
        int i2 = flowC;
        int i3 = i2 + 115;
        flowD = i3 % 128;
        if (i3 % 2 != 0) {
            return 127;
        }
        return 96;
    }

    /**
     * Returns 100, the int position in intWriteBufB. That block is 4 + 117 = 121 bytes, so bytes
     * 100 to 103 fit.
     */
    private int offsetL() {
        int i = 2 % 2;
        int i2 = flowD;
        int i3 = i2 + 1;
        flowC = i3 % 128;
        int i4 = i3 % 2;
        int i5 = i2 + 87;
        flowC = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 23 / 0;
        }
        return 100;
    }

    /**
     * Frees the int-read slot in order: data, pointer, then address block. Each field is cleared
     * in a finally and null fields are skipped.
     */
    protected void disposeIntReadBuffers() {
        int i = 2 % 2;
        int i2 = flowC;
        int i3 = i2 + 17;
        flowD = i3 % 128;
        int i4 = i3 % 2;
        NativeBlock nativeBlock = this.intReadBuf;
        if (nativeBlock != null) {
            try {
                nativeBlock.dispose();
            } finally {
                this.intReadBuf = null;
            }
        }
        NativeBlock nativeBlock2 = this.intReadPtrBuf;
        if (nativeBlock2 != null) {
            int i5 = flowD;
            int i6 = i5 + 101;
            flowC = i6 % 128;
            if (i6 % 2 == 0) {
                try {
                    nativeBlock2.dispose();
                } finally {
                    this.intReadPtrBuf = null;
                }
                int i7 = 7 / 0;
            } else {
                try {
                    nativeBlock2.dispose();
                } finally {
                    this.intReadPtrBuf = null;
                }
            }
        }
        NativeBlock nativeBlock3 = this.intReadAddrBuf;
        if (nativeBlock3 != null) {
            try {
                nativeBlock3.dispose();
            } finally {
                this.intReadAddrBuf = null;
            }
        }
    }

    /**
     * Frees the return slot built by readInt. Each field is cleared in a finally and null fields
     * are skipped.
     */
    protected void disposeIntReturnBuffers() {
        int i = 2 % 2;
        int i2 = flowD;
        int i3 = i2 + 115;
        flowC = i3 % 128;
        int i4 = i3 % 2;
        NativeBlock nativeBlock = this.intReturnBuf;
        if (nativeBlock != null) {
            try {
                nativeBlock.dispose();
            } finally {
                this.intReturnBuf = null;
            }
        }
        NativeBlock nativeBlock2 = this.intReturnPtrBuf;
        if (nativeBlock2 != null) {
            int i5 = flowD;
            int i6 = i5 + 1;
            flowC = i6 % 128;
            if (i6 % 2 != 0) {
                try {
                    nativeBlock2.dispose();
                } finally {
                    this.intReturnPtrBuf = null;
                }
            } else {
                try {
                    nativeBlock2.dispose();
                } finally {
                    this.intReturnPtrBuf = null;
                }
                throw ((NullPointerException) null);
            }
        }
        NativeBlock nativeBlock3 = this.intReturnAddrBuf;
        if (nativeBlock3 != null) {
            int i8 = flowD;
            int i9 = i8 + 33;
            flowC = i9 % 128;
            if (i9 % 2 == 0) {
                try {
                    nativeBlock3.dispose();
                } finally {
                    this.intReturnAddrBuf = null;
                }
                int i10 = 69 / 0;
            } else {
                try {
                    nativeBlock3.dispose();
                } finally {
                    this.intReturnAddrBuf = null;
                }
            }
        }
    }

    // Stores addr in a new block, its bytes scrambled with a rolling key.
    private NativeBlock scrambleAddressBlockA(long addr) {
        int i = 2 % 2;
        // The result block holds one Java long, 8 bytes.
        NativeBlock memBlock = new NativeBlock((long) Native.getNativeSize(Long.TYPE));
        byte[] bytes = new byte[(Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE))];
        int i2 = 0;
        // Splits addr into little-endian bytes: byte i holds bits 8i through 8i+7. For addr
        // 0x1234, bytes[0] is 0x34, bytes[1] is 0x12, and the rest are 0.
        for (int i3 = 0; i3 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); i3++) {
            bytes[i3] = (byte) ((int) (((255L << (i3 * 8)) & addr) >> (i3 * 8)));
        }
        // Rolling key seed. Each byte is XORed with the low 8 bits of the current key.
        int i4 = 1433686164;
        int i5 = 0;
        while (i5 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int i6 = flowC;
            int i7 = i6 + 1;
            flowD = i7 % 128;
            int i8 = i7 % 2;
            byte b = bytes[i5];
            bytes[i5] = (byte) (b ^ ((byte) (i4 & 255)));
            // The next key combines a left shift by i5 mod 32 with an unsigned right shift by 31
            // minus that amount. It is then multiplied by the complement of the unmasked byte, so
            // each mask depends on every earlier input byte. Undoing it therefore has to go in the
            // same order.
            int shifted = i4 << (i5 % (Native.getNativeSize(Integer.TYPE) * 8));
            i4 = ((i4 >>> (((Native.getNativeSize(Integer.TYPE) * 8) - 1) - (i5 % (Native.getNativeSize(Integer.TYPE) * 8)))) | shifted) * (~(b & 255));
            i5++;
            int i9 = flowC + 85;
            flowD = i9 % 128;
            int i10 = i9 % 2;
        }
        int i11 = flowC;
        int i12 = i11 + 5;
        flowD = i12 % 128;
        int i13 = i12 % 2;
        // Reassembles the masked bytes into a long in the same little-endian order they were split
        // in.
        long value = 0L;
        while (i2 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int i14 = flowD + 59;
            flowC = i14 % 128;
            if (i14 % 2 == 0) {
                value %= ((long) (bytes[i2] & 10479)) >>> (i2 + 43);
                i2 += 112;
            } else {
                value |= ((long) (bytes[i2] & 255)) << (i2 * 8);
                i2++;
            }
        }
        // The masked value is the only content of the block, stored at offset 0.
        memBlock.setLong(0, value);
        return memBlock;
    }

    /**
     * Same split, rolling-key mask and reassembly as scrambleAddressBlockA, but with its own seed.
     */
    private NativeBlock scrambleAddressBlockB(long addr) {
        int i = 2 % 2;
        NativeBlock memBlock = new NativeBlock((long) Native.getNativeSize(Long.TYPE));
        byte[] bytes = new byte[(Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE))];
        for (int i2 = 0; i2 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); i2++) {
            bytes[i2] = (byte) ((int) (((255L << (i2 * 8)) & addr) >> (i2 * 8)));
        }
        // The different seed makes the same address mask to a different value than in the A and C
        // variants.
        int i3 = 1297616884;
        int i4 = 0;
        while (i4 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int i5 = flowC + 111;
            flowD = i5 % 128;
            int i6 = i5 % 2;
            byte b = bytes[i4];
            bytes[i4] = (byte) (b ^ ((byte) (i3 & 255)));
            int shifted = i3 << (i4 % (Native.getNativeSize(Integer.TYPE) * 8));
            i3 = ((i3 >>> (((Native.getNativeSize(Integer.TYPE) * 8) - 1) - (i4 % (Native.getNativeSize(Integer.TYPE) * 8)))) | shifted) * (~(b & 255));
            i4++;
            int i7 = flowC + 39;
            flowD = i7 % 128;
            int i8 = i7 % 2;
        }
        long value = 0L;
        for (int i10 = 0; i10 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); i10++) {
            value |= ((long) (bytes[i10] & 255)) << (i10 * 8);
        }
        memBlock.setLong(0, value);
        return memBlock;
    }

    /**
     * Third variant of the rolling-key mask, with its own seed. It is used for the second
     * int-write slot.
     */
    private NativeBlock scrambleAddressBlockC(long addr) {
        int i = 2 % 2;
        NativeBlock memBlock = new NativeBlock((long) Native.getNativeSize(Long.TYPE));
        byte[] bytes = new byte[(Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE))];
        int i2 = 0;
        int i3 = 0;
        while (i3 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int i4 = flowD + 111;
            flowC = i4 % 128;
            if (i4 % 2 == 0) {
                bytes[i3] = (byte) ((int) (((255L >>> (i3 * 51)) * addr) >>> (i3 % 30)));
                i3 += 122;
            } else {
                bytes[i3] = (byte) ((int) (((255L << (i3 * 8)) & addr) >> (i3 * 8)));
                i3++;
            }
        }
        // Seed for this variant. The key update and byte order match the other two variants.
        int i5 = 1434293148;
        int i6 = 0;
        while (i6 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            byte b2 = bytes[i6];
            bytes[i6] = (byte) (b2 ^ ((byte) (i5 & 255)));
            int shifted = i5 << (i6 % (Native.getNativeSize(Integer.TYPE) * 8));
            i5 = ((i5 >>> (((Native.getNativeSize(Integer.TYPE) * 8) - 1) - (i6 % (Native.getNativeSize(Integer.TYPE) * 8)))) | shifted) * (~(b2 & 255));
            i6++;
            int i7 = flowD + 93;
            flowC = i7 % 128;
            int i8 = i7 % 2;
        }
        long value = 0L;
        while (i2 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            value |= ((long) (bytes[i2] & 255)) << (i2 * 8);
            i2++;
            int i9 = flowC + 73;
            flowD = i9 % 128;
            int i10 = i9 % 2;
        }
        memBlock.setLong(0, value);
        return memBlock;
    }

    /**
     * Stores addr XORed with a constant in a new 8-byte block. The constant is below 2^32, so only
     * the low 32 bits change. XORing again with the same constant restores addr.
     */
    private NativeBlock xorAddressBlockA(long addr) {
        int i = 2 % 2;
        NativeBlock memBlock = new NativeBlock((long) Native.getNativeSize(Long.TYPE));
        memBlock.setLong(0, 0x1ff94fbfL ^ addr);
        int i2 = flowD + 61;
        flowC = i2 % 128;
        int i3 = i2 % 2;
        return memBlock;
    }

    /**
     * XOR variant with its own constant, below 2^32, so the high 32 bits of addr pass through
     * unchanged.
     */
    private NativeBlock xorAddressBlockB(long addr) {
        int i = 2 % 2;
        NativeBlock memBlock = new NativeBlock((long) Native.getNativeSize(Long.TYPE));
        memBlock.setLong(0, 0x281ed367L ^ addr);
        int i2 = flowD + 107;
        flowC = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 61 / 0;
        }
        return memBlock;
    }

    /**
     * XOR variant used for the int-read slot. Its constant also leaves the high 32 bits of addr
     * unchanged.
     */
    private NativeBlock xorAddressBlockC(long addr) {
        int i = 2 % 2;
        NativeBlock memBlock = new NativeBlock((long) Native.getNativeSize(Long.TYPE));
        memBlock.setLong(0, 0x2d310caL ^ addr);
        int i2 = flowC + 13;
        flowD = i2 % 128;
        if (i2 % 2 != 0) {
            throw ((NullPointerException) null);
        }
        return memBlock;
    }

    /**
     * Rebuilds the whole read slot for byteBufSize bytes. The chain runs from the address block to
     * the pointer block, and from there to the data at offsetK. For 10 bytes, readBuf is 159 or
     * 32759 bytes and the data starts at 96 or 127.
     */
    public void allocateReadBuffer(int byteBufSize) {
        int i = 2 % 2;
        this.readLength = byteBufSize;
        NativeBlock nativeBlock = this.readBuf;
        if (nativeBlock != null) {
            int i2 = flowD + 109;
            flowC = i2 % 128;
            int i3 = i2 % 2;
            try {
                nativeBlock.dispose();
            } finally {
                this.readBuf = null;
            }
        }
        // Padding from offsetG keeps the block larger than any offsetK position plus the data.
        this.readBuf = new NativeBlock((long) ((Native.getNativeSize(Byte.TYPE) * byteBufSize) + offsetG()));
        NativeBlock nativeBlock2 = this.readPtrBuf;
        if (nativeBlock2 != null) {
            int i4 = flowC;
            int i5 = i4 + 31;
            flowD = i5 % 128;
            if (i5 % 2 == 0) {
                try {
                    nativeBlock2.dispose();
                } finally {
                    this.readPtrBuf = null;
                }
            } else {
                try {
                    nativeBlock2.dispose();
                } finally {
                    this.readPtrBuf = null;
                }
                throw ((NullPointerException) null);
            }
        }
        NativeBlock nativeBlock3 = new NativeBlock((long) Native.getNativeSize(Long.TYPE));
        this.readPtrBuf = nativeBlock3;
        // The pointer block stores the raw address of the data area, not the start of readBuf.
        nativeBlock3.setPointer(0, new Pointer(Pointer.nativeValue(this.readBuf) + ((long) offsetK())));
        NativeBlock nativeBlock4 = this.readAddrBuf;
        if (nativeBlock4 != null) {
            try {
                nativeBlock4.dispose();
            } finally {
                this.readAddrBuf = null;
            }
            int i6 = flowC;
            int i7 = i6 + 29;
            flowD = i7 % 128;
            if (i7 % 2 != 0) {
                int i8 = 3 % 3;
            }
        }
        // The address block masks the address of the pointer block, so the consumer has to
        // dereference twice to reach the data.
        this.readAddrBuf = scrambleAddressBlockA(Pointer.nativeValue(this.readPtrBuf));
    }

    /**
     * Rebuilds the bytes-write slot for byteBufSize bytes. The data block is n + 121 bytes with
     * data at offsetB, and the address block comes from scrambleAddressBlockB.
     */
    public void allocateBytesWriteBuffer(int byteBufSize) {
        int i = 2 % 2;
        int i2 = flowD;
        int i3 = i2 + 93;
        int i4 = i3 % 128;
        flowC = i4;
        int i5 = i3 % 2;
        this.bytesWriteLength = byteBufSize;
        NativeBlock nativeBlock = this.bytesWriteBuf;
        if (nativeBlock != null) {
            int i6 = i4 + 77;
            flowD = i6 % 128;
            if (i6 % 2 != 0) {
                try {
                    nativeBlock.dispose();
                } finally {
                    this.bytesWriteBuf = null;
                }
                int i7 = 4 / 0;
            } else {
                try {
                    nativeBlock.dispose();
                } finally {
                    this.bytesWriteBuf = null;
                }
            }
        }
        this.bytesWriteBuf = new NativeBlock((long) ((Native.getNativeSize(Byte.TYPE) * byteBufSize) + offsetD()));
        NativeBlock nativeBlock2 = this.bytesWritePtrBuf;
        if (nativeBlock2 != null) {
            try {
                nativeBlock2.dispose();
            } finally {
                this.bytesWritePtrBuf = null;
            }
        }
        NativeBlock nativeBlock3 = new NativeBlock((long) Native.getNativeSize(Long.TYPE));
        this.bytesWritePtrBuf = nativeBlock3;
        // Points at the data area at offsetB inside bytesWriteBuf.
        nativeBlock3.setPointer(0, new Pointer(Pointer.nativeValue(this.bytesWriteBuf) + ((long) offsetB())));
        NativeBlock nativeBlock4 = this.bytesWriteAddrBuf;
        if (nativeBlock4 != null) {
            try {
                nativeBlock4.dispose();
            } finally {
                this.bytesWriteAddrBuf = null;
            }
            int i8 = flowC;
            int i9 = i8 + 75;
            flowD = i9 % 128;
            if (i9 % 2 != 0) {
                int i10 = 3 % 2;
            }
        }
        this.bytesWriteAddrBuf = scrambleAddressBlockB(Pointer.nativeValue(this.bytesWritePtrBuf));
    }

    /**
     * Rebuilds the int-read slot for byteBufSize ints, not bytes. The block is 4n + 111 bytes, the
     * pointer targets offsetF, and the address is masked by xorAddressBlockC.
     */
    public void allocateIntReadBuffer(int byteBufSize) {
        int i = 2 % 2;
        int i2 = flowC;
        int i3 = i2 + 53;
        flowD = i3 % 128;
        int i4 = i3 % 2;
        this.intReadLength = byteBufSize;
        NativeBlock nativeBlock = this.intReadBuf;
        if (nativeBlock != null) {
            try {
                nativeBlock.dispose();
            } finally {
                this.intReadBuf = null;
            }
        }
        this.intReadBuf = new NativeBlock((long) ((Native.getNativeSize(Integer.TYPE) * byteBufSize) + offsetJ()));
        NativeBlock nativeBlock2 = this.intReadPtrBuf;
        if (nativeBlock2 != null) {
            int i5 = flowD;
            int i6 = i5 + 11;
            flowC = i6 % 128;
            if (i6 % 2 == 0) {
                try {
                    nativeBlock2.dispose();
                } finally {
                    this.intReadPtrBuf = null;
                }
                int i7 = 6 / 0;
            } else {
                try {
                    nativeBlock2.dispose();
                } finally {
                    this.intReadPtrBuf = null;
                }
            }
        }
        NativeBlock nativeBlock3 = new NativeBlock((long) Native.getNativeSize(Long.TYPE));
        this.intReadPtrBuf = nativeBlock3;
        nativeBlock3.setPointer(0, new Pointer(Pointer.nativeValue(this.intReadBuf) + ((long) offsetF())));
        NativeBlock nativeBlock4 = this.intReadAddrBuf;
        if (nativeBlock4 != null) {
            try {
                nativeBlock4.dispose();
            } finally {
                this.intReadAddrBuf = null;
            }
        }
        this.intReadAddrBuf = xorAddressBlockC(Pointer.nativeValue(this.intReadPtrBuf));
    }

    /**
     * byteBufSize is stored as the int value itself, not used as a size. The block is 117 bytes
     * with the int at offsetE.
     */
    public void allocateIntWriteBuffer(int byteBufSize) {
        int i = 2 % 2;
        NativeBlock nativeBlock = this.intWriteBuf;
        if (nativeBlock != null) {
            int i2 = flowC;
            int i3 = i2 + 105;
            flowD = i3 % 128;
            int i4 = i3 % 2;
            try {
                nativeBlock.dispose();
            } finally {
                this.intWriteBuf = null;
            }
        }
        this.intWriteBuf = new NativeBlock((long) (Native.getNativeSize(Integer.TYPE) + offsetC()));
        this.intWriteBuf.setInt((long) offsetE(), byteBufSize);
        NativeBlock nativeBlock2 = this.intWriteAddrBuf;
        if (nativeBlock2 != null) {
            int i5 = flowC;
            int i6 = i5 + 11;
            flowD = i6 % 128;
            int i7 = i6 % 2;
            try {
                nativeBlock2.dispose();
            } finally {
                this.intWriteAddrBuf = null;
            }
            int i8 = flowD;
            int i9 = i8 + 13;
            flowC = i9 % 128;
            int i10 = i9 % 2;
        }
        // Unlike the read and bytes slots, the masked address points straight at the int, with no
        // pointer block in between.
        this.intWriteAddrBuf = xorAddressBlockB(Pointer.nativeValue(this.intWriteBuf) + ((long) offsetE()));
    }

    /**
     * Same as allocateIntWriteBuffer for the second slot. The value goes at offsetL (100) in a
     * 121-byte block, and its address is masked by scrambleAddressBlockC.
     */
    public void allocateIntWriteBufferAlt(int byteBufSize) {
        int i = 2 % 2;
        NativeBlock nativeBlock = this.intWriteBufB;
        if (nativeBlock != null) {
            int i2 = flowD + 35;
            flowC = i2 % 128;
            int i3 = i2 % 2;
            try {
                nativeBlock.dispose();
            } finally {
                this.intWriteBufB = null;
            }
        }
        this.intWriteBufB = new NativeBlock((long) (Native.getNativeSize(Integer.TYPE) + offsetA()));
        this.intWriteBufB.setInt((long) offsetL(), byteBufSize);
        NativeBlock nativeBlock2 = this.intWriteAddrBufB;
        if (nativeBlock2 != null) {
            int i4 = flowC;
            int i5 = i4 + 43;
            flowD = i5 % 128;
            int i6 = i5 % 2;
            try {
                nativeBlock2.dispose();
            } finally {
                this.intWriteAddrBufB = null;
            }
        }
        this.intWriteAddrBufB = scrambleAddressBlockC(Pointer.nativeValue(this.intWriteBufB) + ((long) offsetL()));
    }

    /**
     * Reallocates the read slot to the array's length, then copies the bytes to offsetK, where the
     * pointer block points. An empty array leaves a block of padding only and copies nothing.
     */
    public void writeReadBytes(byte[] bytes) throws IOException {
        int i = 2 % 2;
        int i2 = flowC + 101;
        flowD = i2 % 128;
        int i3 = i2 % 2;
        allocateReadBuffer(bytes.length);
        this.readBuf.write((long) offsetK(), bytes, 0, bytes.length);
        int i4 = flowD;
        int i5 = i4 + 69;
        flowC = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 94 / 0;
        }
    }

    /**
     * Returns intReadLength ints copied from offsetF of intReadBuf. When the slot has not been
     * allocated, it throws an IOException with a decoded message.
     */
    public int[] readInts() throws IOException {
        try {
            NativeBlock nativeBlock = this.intReadBuf;
            if (nativeBlock != null) {
                int[] v = new int[this.intReadLength];
                nativeBlock.read((long) offsetF(), v, 0, this.intReadLength);
                return v;
            }
            // The message length and decode key are computed from platform calls with fixed
            // arguments.
            int i = 44 - View.getDefaultSize(0, 0);
            int priority;
            try {
                Object[] args = {0};
                // Android's Process.getThreadPriority is called through reflection. The catch
                // unwraps the InvocationTargetException so the underlying error propagates.
                priority = (Integer) Class.forName("android.os.Process").getMethod("getThreadPriority", Integer.TYPE).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object[] resultHolder = new Object[1];
            decodeXorString(StringDecoder.decode("GvStv"), i, (byte) (27 - ((priority + 20) >> 6)), resultHolder);
            throw new IOException(((String) resultHolder[0]).intern());
        } catch (Throwable th) {
            // Any Throwable, checked or not, is rethrown unchanged instead of being wrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Reallocates the bytes-write slot to the array's length and copies the bytes to offsetB,
     * where bytesWritePtrBuf points.
     */
    public void writeBytes(byte[] bytes) throws IOException {
        int i = 2 % 2;
        int i2 = flowD + 27;
        flowC = i2 % 128;
        int i3 = i2 % 2;
        allocateBytesWriteBuffer(bytes.length);
        this.bytesWriteBuf.write((long) offsetB(), bytes, 0, bytes.length);
        int i4 = flowC;
        int i5 = i4 + 27;
        flowD = i5 % 128;
        if (i5 % 2 != 0) {
            throw ((NullPointerException) null);
        }
    }

    /**
     * Fills the int-read slot, so these ints are what readInts returns and what readInt passes
     * through intReadAddrBuf.
     */
    public void writeInts(int[] ints) throws IOException {
        int i = 2 % 2;
        int i2 = flowD;
        int i3 = i2 + 65;
        flowC = i3 % 128;
        if (i3 % 2 == 0) {
            allocateIntReadBuffer(ints.length);
            this.intReadBuf.write((long) (1 >> offsetF()), ints, 0, ints.length);
            return;
        }
        // Sizes the slot to the array length and copies the ints to offsetF, the position the
        // pointer block targets.
        allocateIntReadBuffer(ints.length);
        this.intReadBuf.write((long) offsetF(), ints, 0, ints.length);
    }

    /**
     * Returns readLength bytes copied from offsetK of readBuf. When the read slot is empty, it
     * throws an IOException with a decoded message.
     */
    public byte[] readBytes() throws IOException {
        int i = 2 % 2;
        int i2 = flowC + 43;
        flowD = i2 % 128;
        int i3 = i2 % 2;
        NativeBlock nativeBlock = this.readBuf;
        if (nativeBlock != null) {
            byte[] buffer = new byte[this.readLength];
            nativeBlock.read((long) offsetK(), buffer, 0, this.readLength);
            int i4 = flowC + 37;
            flowD = i4 % 128;
            int i5 = i4 % 2;
            return buffer;
        }
        // The message length and key come from platform calls with fixed arguments, as in
        // readInts.
        int i6 = 39 - KeyEvent.normalizeMetaState(0);
        byte b = (byte) (1 - MotionEvent.axisFromString(StringDecoder.decode("GvStr")));
        Object[] resultHolder = new Object[1];
        decodeXorString(StringDecoder.decode("GvStS"), i6, b, resultHolder);
        throw new IOException(((String) resultHolder[0]).intern());
    }

    // Passes the prepared buffers to the native routine and returns the int it writes back.
    public int readInt() throws IOException {
        int i = 2 % 2;
        // The bytes-write, int-write, second int-write, read and int-read address blocks must all
        // have been built by earlier allocate or write calls. If any is missing, control falls
        // through to the IOException below.
        if (this.bytesWriteAddrBuf != null && this.intWriteAddrBuf != null) {
            int i2 = flowC;
            int i3 = i2 + 93;
            flowD = i3 % 128;
            if (i3 % 2 != 0) {
                throw ((NullPointerException) null);
            }
            if (this.intWriteAddrBufB != null && this.readAddrBuf != null) {
                i2 += 17;
                flowD = i2 % 128;
                if (i2 % 2 != 0) {
                    throw ((NullPointerException) null);
                }
                if (this.intReadAddrBuf != null) {
                    NativeBlock nativeBlock = this.intReturnBuf;
                    if (nativeBlock != null) {
                        try {
                            nativeBlock.dispose();
                        } finally {
                            this.intReturnBuf = null;
                        }
                    }
                    // The return buffer is 4 + 123 = 127 bytes, and the result int sits at offsetH
                    // (78).
                    this.intReturnBuf = new NativeBlock((long) (Native.getNativeSize(Integer.TYPE) + offsetI()));
                    NativeBlock nativeBlock2 = this.intReturnPtrBuf;
                    if (nativeBlock2 != null) {
                        try {
                            nativeBlock2.dispose();
                        } finally {
                            this.intReturnPtrBuf = null;
                        }
                        int i4 = flowD;
                        int i5 = i4 + 117;
                        flowC = i5 % 128;
                        if (i5 % 2 == 0) {
                            int i6 = 3 % 2;
                        }
                    }
                    NativeBlock nativeBlock3 = new NativeBlock((long) Native.getNativeSize(Long.TYPE));
                    this.intReturnPtrBuf = nativeBlock3;
                    // The pointer block targets the result position inside intReturnBuf.
                    nativeBlock3.setPointer(0, new Pointer(Pointer.nativeValue(this.intReturnBuf) + ((long) offsetH())));
                    NativeBlock nativeBlock4 = this.intReturnAddrBuf;
                    if (nativeBlock4 != null) {
                        try {
                            nativeBlock4.dispose();
                        } finally {
                            this.intReturnAddrBuf = null;
                        }
                    }
                    // The address block masks the pointer block's address, the same two-level
                    // layout as the read slots.
                    this.intReturnAddrBuf = xorAddressBlockA(Pointer.nativeValue(this.intReturnPtrBuf));
                    // The return slot's address block comes first, followed by the bytes-write,
                    // int-write, second int-write, read and int-read address blocks.
                    NativeBindingG.library._GAsBZSW9wcqnjKQm7VncWr(this.intReturnAddrBuf, this.bytesWriteAddrBuf, this.intWriteAddrBuf, this.intWriteAddrBufB, this.readAddrBuf, this.intReadAddrBuf);
                    // Reads the result from the same offset the pointer block was set to.
                    int result = this.intReturnBuf.getInt((long) offsetH());
                    int i10 = flowC + 87;
                    flowD = i10 % 128;
                    int i11 = i10 % 2;
                    return result;
                }
            }
        }
        // Reached when any input address block is null. The message length and key come from
        // platform calls with fixed arguments.
        int i12 = 50 - Color.green(0);
        float length = PointF.length(0.0f, 0.0f);
        byte b = (byte) ((length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 57);
        Object[] resultHolder = new Object[1];
        decodeXorString(StringDecoder.decode("GvSto"), i12, b, resultHolder);
        throw new IOException(((String) resultHolder[0]).intern());
    }

    /**
     * Throws any Throwable without declaring it, because the cast to T is erased. It never
     * returns. The RuntimeException return type lets callers write throw in front of the call so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
