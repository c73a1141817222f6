/*
 * Owns a small set of native memory blocks and reads an int back through a native library call.
 * allocate builds a byte buffer, a block holding a pointer into it, and a block holding that
 * pointer block's address XORed with a constant. writeInt stores an int in its own block and keeps
 * that slot's address masked in pointerCell. readInt then builds a fresh target block, a block
 * pointing into it and a scrambled copy of that block's address, passes these to NativeXorLib and
 * returns the int read from the target block. The blocks fall into three release groups, freed by
 * releaseAll and by finalize, and most methods also step static counters shared by every instance.
 */
package util.nativemem;

import android.text.TextUtils;
import android.view.View;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import app.strings.StringDecoder;

import util.chars.Triple2;

import java.io.IOException;

public final class NativeMemoryCell {
    /**
     * stateIndexA and stateIndexB are static, so every instance and every decodeString call
     * updates the same values; each write keeps them in 0..127 through % 128.
     */
    private static int stateIndexA;
    private static int stateIndexB = 1;
    /**
     * Only decodeString reads keyMask: the low 32 bits of keyMask XOR a long constant are
     * subtracted from every shifted character.
     */
    private static int keyMask = 1284618390;
    /**
     * tick and tickIndex are static counters that instance methods read and overwrite in turn,
     * each write keeping them in 0..127; several methods pick the size or offset they return from
     * whether a sum built on them is even.
     */
    private static int tickIndex = 1;
    private static int tick;
    /**
     * Holds the last size passed to allocate.
     */
    private int length = 0;
    /**
     * Byte area from allocate: size bytes plus headerSize extra bytes.
     */
    private NativeBlock buffer = null;
    /**
     * Holds one native pointer, either buffer's address plus dataOffset or the pointer given to
     * setPointer.
     */
    private NativeBlock pointerBlock = null;
    /**
     * Holds pointerBlock's own address XOR a constant; readInt requires it to be non-null.
     */
    private NativeBlock indirectBlock = null;
    /**
     * Holds the writeInt value at pointerOffset, inside an int's size plus allocationExtra bytes.
     */
    private NativeBlock intBlock = null;
    /**
     * Holds the address of the int slot in intBlock XOR a constant; readInt also requires it.
     */
    private NativeBlock pointerCell = null;
    /**
     * Rebuilt on every readInt; the result int is read from it at readOffset.
     */
    private NativeBlock readBlock = null;
    /**
     * Holds readBlock's address plus readOffset.
     */
    private NativeBlock handleBlock = null;
    /**
     * Holds handleBlock's address, scrambled by newPointerBlock.
     */
    private NativeBlock resultBlock = null;

    // Shifts every character, rotates the result by offset and optionally reverses it.
    private static void decodeString(int key, boolean reverse, int limit, int offset, String input, Object[] out) {
        int guard = 2 % 2;
        // Input needs at least limit characters, or the first loop throws
        // ArrayIndexOutOfBoundsException; a null input fails that loop with NullPointerException
        // once limit is above zero.
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        Triple2 temp = new Triple2();
        char[] data = new char[limit];
        temp.lo = 0;
        // Char arithmetic wraps modulo 65536, so adding key and subtracting the masked value keeps
        // each result a valid char.
        while (temp.lo < limit) {
            temp.mid = chars[temp.lo];
            data[temp.lo] = (char) (temp.mid + key);
            data[temp.lo] -= (int) (keyMask ^ 0x27aa0f814c91b815L);
            temp.lo++;
        }
        if (offset > 0) {
            int step = stateIndexB + 117;
            stateIndexA = step % 128;
            int parity = step % 2;
            temp.hi = offset;
            char[] copy = new char[limit];
            System.arraycopy(data, 0, copy, 0, limit);
            // The two copies rotate left by offset: with limit 5, offset 2 and data abcde, ab
            // moves to the end and cde to the front, giving cdeab; offset must not exceed limit.
            System.arraycopy(copy, 0, data, limit - temp.hi, temp.hi);
            System.arraycopy(copy, temp.hi, data, 0, limit - temp.hi);
            int next = stateIndexB + 65;
            stateIndexA = next % 128;
            int nextParity = next % 2;
        }
        if (reverse) {
            int step = stateIndexB + 81;
            stateIndexA = step % 128;
            int parity = step % 2;
            char[] reversed = new char[limit];
            temp.lo = 0;
            int next = stateIndexB + 91;
            stateIndexA = next % 128;
            int nextParity = next % 2;
            // Filling a fresh array from the end reverses the text, so cdeab becomes baedc.
            while (temp.lo < limit) {
                int loopStep = stateIndexA + 121;
                stateIndexB = loopStep % 128;
                int loopParity = loopStep % 2;
                reversed[temp.lo] = data[limit - temp.lo - 1];
                temp.lo++;
            }
            data = reversed;
        }
        // The result leaves through out[0] because the method returns nothing.
        out[0] = new String(data);
    }

    /**
     * Extra bytes added to buffer in allocate: 9 when tick + 67 is even, otherwise 123; with tick
     * 0 the sum is 67, odd, so 123.
     */
    private int headerSize() {
        int guard = 2 % 2;
        int step = tick + 67;
        tickIndex = step % 128;
        return step % 2 == 0 ? 9 : 123;
    }

    /**
     * Extra bytes for intBlock in writeInt; with a 4-byte int the block holds 135 bytes.
     */
    private int allocationExtra() {
        int guard = 2 % 2;
        int step = tick + 27;
        int index = tickIndex = step % 128;
        int parity = step % 2;
        int next = index + 5;
        tick = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 131;
    }

    /**
     * Offset into buffer that pointerBlock stores: 5 when tick + 29 is even, otherwise 94; tick 1
     * gives 30, so 5.
     */
    private int dataOffset() {
        int guard = 2 % 2;
        int index = tick;
        int step = index + 29;
        tickIndex = step % 128;
        int result = step % 2 == 0 ? 5 : 94;
        index += 99;
        tickIndex = index % 128;
        int parity = index % 2;
        return result;
    }

    /**
     * Offset in readBlock used for handleBlock's target and for the final read: 126 when tick + 39
     * is even, otherwise 98; tick 0 gives 39, so 98.
     */
    private int readOffset() {
        int guard = 2 % 2;
        int index = tick;
        int step = index + 39;
        tickIndex = step % 128;
        int result = step % 2 == 0 ? 126 : 98;
        index += 77;
        tickIndex = index % 128;
        int parity = index % 2;
        return result;
    }

    // Stores the value scrambled byte by byte with a rolling key.
    private NativeBlock newPointerBlock(long value) {
        int guard = 2 % 2;
        // JNA reports 8 for long.class, so the block and the byte array each hold eight bytes.
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
        byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        int packIndex = 0;
        int splitIndex = 0;
        // Splits value little-endian, byte i taking bits 8i to 8i+7, so 0x0102 yields 02, 01, then
        // six zeros.
        while (splitIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int step = tickIndex + 83;
            int index = tick = step % 128;
            int parity = step % 2;
            int shift = splitIndex * 8;
            bytes[splitIndex] = (byte) (int) ((255L << shift & value) >> shift);
            splitIndex++;
            int next = index + 125;
            tickIndex = next % 128;
            int nextParity = next % 2;
        }
        // Each byte is XORed with the key's low byte; the key is then shifted, ORed and multiplied
        // by the complement of the plain byte, so each later mask depends on the plain bytes
        // before it.
        int rollingKey = 1338631000;
        for (int n = 0; n < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); n++) {
            int step = tick + 39;
            tickIndex = step % 128;
            int parity = step % 2;
            byte original = bytes[n];
            bytes[n] = (byte) (original ^ (byte) (rollingKey & 0xff));
            // For n below 32, shifted is key << n and the OR adds key >>> (31 - n); at n = 0 this
            // ORs the key's sign bit into bit 0.
            int shifted = rollingKey << n % (Native.getNativeSize(int.class) * 8);
            rollingKey = (rollingKey >>> Native.getNativeSize(int.class) * 8 - 1 - n % (Native.getNativeSize(int.class) * 8) | shifted)
                    * ~(original & 0xff);
        }
        long scrambled = 0L;
        // Repacks the scrambled bytes little-endian into one long, the reverse of the split above.
        for (; packIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); packIndex++) {
            scrambled |= (long) (bytes[packIndex] & 0xff) << packIndex * 8;
        }
        // setLong writes the long at offset 0 in native byte order.
        block.setLong(0L, scrambled);
        return block;
    }

    /**
     * Stores value XOR a fixed constant in an 8-byte block for pointerCell; the constant fits in
     * 32 bits, so only the address's low 32 bits change.
     */
    private NativeBlock newMaskedBlock(long value) {
        int guard = 2 % 2;
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
        block.setLong(0L, value ^ 0x5857125aL);
        int step = tickIndex + 49;
        tick = step % 128;
        if (step % 2 != 0) {
            int fault = 45 / 0;
        }
        return block;
    }

    /**
     * Offset 90 in intBlock where writeInt stores the value and which it adds to intBlock's
     * address for pointerCell; the int ends at byte 94 of the 135-byte block.
     */
    private int pointerOffset() {
        int guard = 2 % 2;
        int index = tickIndex;
        int step = index + 35;
        tick = step % 128;
        int parity = step % 2;
        int next = index + 93;
        tick = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return 90;
    }

    /**
     * Same layout as newMaskedBlock with a different constant; allocate stores pointerBlock's
     * XORed address in it as indirectBlock.
     */
    private NativeBlock newTaggedBlock(long tag) {
        int guard = 2 % 2;
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
        block.setLong(0L, tag ^ 0xc729db2L);
        int step = tickIndex + 73;
        tick = step % 128;
        int parity = step % 2;
        return block;
    }

    /**
     * Extra bytes for readBlock beyond one int: 15676 when tick + 41 is even, otherwise 147.
     */
    private int cellSize() {
        int guard = 2 % 2;
        int step = tick + 41;
        int index = step % 128;
        tickIndex = index;
        int result = step % 2 == 0 ? 15676 : 147;
        index += 53;
        tick = index % 128;
        if (index % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * When the collector finalizes the object, the native blocks still held are released through
     * releaseAll.
     */
    @Override
    protected void finalize() {
        int guard = 2 % 2;
        int step = tick + 113;
        tickIndex = step % 128;
        int parity = step % 2;
        releaseAll();
        int next = tick + 1;
        tickIndex = next % 128;
        if (next % 2 == 0) {
            int fault = 81 / 0;
        }
    }

    /**
     * allocate or setPointer, then writeInt, must run first so indirectBlock and pointerCell
     * exist; otherwise an IOException with a message built at run time is thrown. Each call frees
     * and rebuilds readBlock, handleBlock and resultBlock.
     */
    public int readInt() throws IOException {
        int guard = 2 % 2;
        if (indirectBlock != null && pointerCell != null) {
            int step = tick + 17;
            int index = step % 128;
            tickIndex = index;
            if (step % 2 == 0) {
                throw null;
            }
            NativeBlock oldRead = readBlock;
            if (oldRead != null) {
                index += 59;
                tick = index % 128;
                int parity = index % 2;
                try {
                    oldRead.dispose();
                } finally {
                    // Clearing the field in finally stops it pointing at freed memory even when
                    // dispose throws; the release code below follows the same pattern.
                    readBlock = null;
                }
            }
            // readBlock must exist first, because handleBlock stores readBlock's address plus
            // readOffset.
            readBlock = new NativeBlock(Native.getNativeSize(int.class) + cellSize());
            NativeBlock oldHandle = handleBlock;
            if (oldHandle != null) {
                int next = tick + 37;
                tickIndex = next % 128;
                int parity = next % 2;
                try {
                    oldHandle.dispose();
                } finally {
                    handleBlock = null;
                }
            }
            NativeBlock handle = handleBlock = new NativeBlock(Native.getNativeSize(long.class));
            long address = Pointer.nativeValue(readBlock) + readOffset();
            handle.setPointer(0L, new Pointer(address));
            NativeBlock oldResult = resultBlock;
            if (oldResult != null) {
                int next = tick + 79;
                tickIndex = next % 128;
                int parity = next % 2;
                disposed: {
                    try {
                        if (parity == 0) {
                            oldResult.dispose();
                            break disposed;
                        }
                        oldResult.dispose();
                    } finally {
                        resultBlock = null;
                    }
                    resultBlock = newPointerBlock(Pointer.nativeValue(handleBlock));
                    NativeXorLib.instance._L5Yns3ZsrmnyXWG9UW52YjQtpEAi4mYMB(resultBlock, indirectBlock, pointerCell);
                    return readBlock.getInt(readOffset());
                }
                int fault = 21 / 0;
            }
            // resultBlock needs handleBlock's address, so it is built last; the native call gets
            // the scrambled handle address, the tagged pointerBlock address and the masked int
            // address, and the int is then read from readBlock at readOffset.
            resultBlock = newPointerBlock(Pointer.nativeValue(handleBlock));
            NativeXorLib.instance._L5Yns3ZsrmnyXWG9UW52YjQtpEAi4mYMB(resultBlock, indirectBlock, pointerCell);
            return readBlock.getInt(readOffset());
        }
        int key = 229 - TextUtils.getCapsMode(StringDecoder.decode("GvSZ"), 0, 0);
        // View.resolveSize(0, 0) returns 0 for an unspecified measure spec, so limit is 50 and
        // offset is 12.
        int limit = View.resolveSize(0, 0) + 50;
        int offset = View.resolveSize(0, 0) + 12;
        Object[] out = new Object[1];
        decodeString(key, false, limit, offset, StringDecoder.decode("GvSm"), out);
        // intern gives the pooled copy of the decoded message.
        String message = ((String) out[0]).intern();
        throw new IOException(message);
    }

    /**
     * Puts the value in a new intBlock at pointerOffset, then stores that slot's masked address in
     * pointerCell; intBlock must be rebuilt first because pointerCell is derived from its address.
     */
    public void writeInt(int value) {
        int guard = 2 % 2;
        NativeBlock oldInt = intBlock;
        if (oldInt != null) {
            int step = tickIndex + 71;
            tick = step % 128;
            int parity = step % 2;
            disposed: {
                try {
                    if (parity == 0) {
                        oldInt.dispose();
                        break disposed;
                    }
                    oldInt.dispose();
                } finally {
                    intBlock = null;
                }
                ((Object) null).hashCode();
                throw null;
            }
        }
        (intBlock = new NativeBlock(Native.getNativeSize(int.class) + allocationExtra())).setInt(pointerOffset(), value);
        NativeBlock oldCell = pointerCell;
        if (oldCell != null) {
            int step = tick + 93;
            tickIndex = step % 128;
            int parity = step % 2;
            disposed: {
                try {
                    if (parity != 0) {
                        oldCell.dispose();
                        break disposed;
                    }
                    oldCell.dispose();
                } finally {
                    pointerCell = null;
                }
                throw null;
            }
        }
        pointerCell = newMaskedBlock(Pointer.nativeValue(intBlock) + pointerOffset());
    }

    /**
     * Frees the three blocks readInt builds; fields already null are skipped, so a repeat call
     * changes nothing.
     */
    protected void releaseReadBlocks() {
        int guard = 2 % 2;
        NativeBlock oldRead = readBlock;
        if (oldRead != null) {
            int step = tick + 7;
            tickIndex = step % 128;
            int parity = step % 2;
            try {
                oldRead.dispose();
            } finally {
                readBlock = null;
            }
            int next = tickIndex + 47;
            tick = next % 128;
            int nextParity = next % 2;
        }
        NativeBlock oldHandle = handleBlock;
        released: {
            if (oldHandle != null) {
                int step = tick + 79;
                tickIndex = step % 128;
                int parity = step % 2;
                disposed: {
                    try {
                        if (parity == 0) {
                            oldHandle.dispose();
                            break disposed;
                        }
                        oldHandle.dispose();
                    } finally {
                        handleBlock = null;
                    }
                    break released;
                }
                int fault = 56 / 0;
            }
        }
        NativeBlock oldResult = resultBlock;
        if (oldResult != null) {
            int step = tickIndex + 89;
            tick = step % 128;
            int parity = step % 2;
            try {
                oldResult.dispose();
            } finally {
                resultBlock = null;
            }
        }
    }

    /**
     * Frees intBlock and pointerCell; readInt then throws IOException until writeInt runs again.
     */
    protected void releaseIntBlocks() {
        int guard = 2 % 2;
        NativeBlock oldInt = intBlock;
        if (oldInt != null) {
            int step = tick + 27;
            tickIndex = step % 128;
            int parity = step % 2;
            try {
                oldInt.dispose();
            } finally {
                intBlock = null;
            }
        }
        NativeBlock oldCell = pointerCell;
        if (oldCell != null) {
            int step = tick + 89;
            tickIndex = step % 128;
            int parity = step % 2;
            try {
                oldCell.dispose();
            } finally {
                pointerCell = null;
            }
        }
    }

    /**
     * Frees the buffer group, then the int group, then the read group.
     */
    public void releaseAll() {
        int guard = 2 % 2;
        int step = tickIndex + 89;
        tick = step % 128;
        int parity = step % 2;
        releaseBuffers();
        releaseIntBlocks();
        releaseReadBlocks();
        int next = tickIndex + 85;
        tick = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Rebuilds the buffer group in dependency order: buffer, then pointerBlock pointing at buffer
     * plus dataOffset, then indirectBlock from pointerBlock's address. Each old block is freed
     * before its replacement, so addresses taken from the old ones no longer point to live blocks.
     * With size 16 and a 123-byte header, buffer holds 139 bytes.
     */
    public void allocate(int size) {
        int guard = 2 % 2;
        length = size;
        NativeBlock oldBuffer = buffer;
        if (oldBuffer != null) {
            int step = tick + 25;
            tickIndex = step % 128;
            int parity = step % 2;
            try {
                oldBuffer.dispose();
            } finally {
                buffer = null;
            }
        }
        buffer = new NativeBlock(Native.getNativeSize(byte.class) * size + headerSize());
        NativeBlock oldPointer = pointerBlock;
        released: {
            if (oldPointer != null) {
                int step = tick + 41;
                tickIndex = step % 128;
                int parity = step % 2;
                disposed: {
                    try {
                        if (parity == 0) {
                            oldPointer.dispose();
                            break disposed;
                        }
                        oldPointer.dispose();
                    } finally {
                        pointerBlock = null;
                    }
                    break released;
                }
                int fault = 52 / 0;
            }
        }
        (pointerBlock = new NativeBlock(Native.getNativeSize(long.class))).setPointer(0L, new Pointer(Pointer.nativeValue(buffer) + dataOffset()));
        NativeBlock oldIndirect = indirectBlock;
        if (oldIndirect != null) {
            int step = tick + 27;
            tickIndex = step % 128;
            int parity = step % 2;
            try {
                oldIndirect.dispose();
            } finally {
                indirectBlock = null;
            }
        }
        indirectBlock = newTaggedBlock(Pointer.nativeValue(pointerBlock));
    }

    /**
     * Reuses allocate with pointer-size bytes, then overwrites the address in pointerBlock with
     * the caller's pointer, so indirectBlock leads to that pointer instead of into buffer; buffer
     * stays allocated until released.
     */
    public void setPointer(Pointer pointer) {
        int guard = 2 % 2;
        int step = tick + 65;
        tickIndex = step % 128;
        int parity = step % 2;
        allocate(Native.POINTER_SIZE);
        pointerBlock.setPointer(0L, pointer);
        int next = tick + 121;
        tickIndex = next % 128;
        if (next % 2 == 0) {
            int fault = 52 / 0;
        }
    }

    /**
     * Frees buffer, pointerBlock and indirectBlock; readInt then throws IOException because
     * indirectBlock is null.
     */
    protected void releaseBuffers() {
        int guard = 2 % 2;
        NativeBlock oldBuffer = buffer;
        if (oldBuffer != null) {
            int step = tickIndex + 43;
            tick = step % 128;
            int parity = step % 2;
            disposed: {
                try {
                    if (parity == 0) {
                        oldBuffer.dispose();
                        break disposed;
                    }
                    oldBuffer.dispose();
                } finally {
                    buffer = null;
                }
                ((Object) null).hashCode();
                throw null;
            }
        }
        NativeBlock oldPointer = pointerBlock;
        if (oldPointer != null) {
            int step = tickIndex + 55;
            tick = step % 128;
            int parity = step % 2;
            try {
                oldPointer.dispose();
            } finally {
                pointerBlock = null;
            }
        }
        NativeBlock oldIndirect = indirectBlock;
        if (oldIndirect != null) {
            int step = tickIndex + 17;
            tick = step % 128;
            int parity = step % 2;
            disposed: {
                try {
                    if (parity == 0) {
                        oldIndirect.dispose();
                        break disposed;
                    }
                    oldIndirect.dispose();
                } finally {
                    indirectBlock = null;
                }
                ((Object) null).hashCode();
                throw null;
            }
        }
        int step = tick + 99;
        tickIndex = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * JNA Memory block freed through Memory's dispose; as an inner class, each block keeps a
     * reference to the NativeMemoryCell that made it.
     */
    final class NativeBlock extends Memory {
        /**
         * These counters are separate from the outer fields with the same names and are shared by
         * all blocks.
         */
        private static int stateIndexB = 1;
        private static int stateIndexA;

        public NativeBlock(long size) {
            super(size);
        }

        /**
         * Both branches call super.dispose before the counters change.
         */
        @Override
        public void dispose() {
            int guard = 2 % 2;
            int step = stateIndexB + 1;
            stateIndexA = step % 128;
            if (step % 2 != 0) {
                super.dispose();
                int fault = 54 / 0;
            } else {
                super.dispose();
            }
            int next = stateIndexA + 91;
            stateIndexB = next % 128;
            if (next % 2 == 0) {
                int fault = 76 / 0;
            }
        }
    }
}
