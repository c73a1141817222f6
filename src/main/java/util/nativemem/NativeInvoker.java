/*
 * Manages native memory blocks that reach a single native library call only as transformed
 * addresses, and reads an int result back. Each setter allocates a data block, then a second block
 * holding a pointer to an offset inside the first, then a third holding that pointer block's own
 * address after an XOR or byte-mixing routine. Before invokeNative runs, bufC, bufE, bufH and
 * altBuf must be filled by allocateMainBuffer or storePointer, by storeInt, by allocateAltBuffer
 * or writeStringAlt, and by allocateTempBuffer or writeString; otherwise it throws IOException.
 * Most methods read and advance the static counters stateIndex and stateCounter, which all
 * instances share, and several offset helpers pick their result from the parity of those counters.
 * releaseAll, which finalize also runs, frees every block.
 */
package util.nativemem;

import android.view.View;
import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import util.chars.DecodeState;

import java.io.IOException;
import java.nio.charset.Charset;

public final class NativeInvoker {

    private int cursor = 0;
    /**
     * bufA is the main data block, bufB holds a pointer into it at ptrOffsetH(), and bufC holds
     * bufB's address after xorLongA; bufC is what the native call receives.
     */
    private NativeBuffer bufA = null;
    private NativeBuffer bufB = null;
    private NativeBuffer bufC = null;
    /**
     * bufD holds the int written by storeInt at offset ptrOffsetC(), and bufE holds that int's
     * address after xorLongB.
     */
    private NativeBuffer bufD = null;
    private NativeBuffer bufE = null;
    private int sizeA = 0;
    /**
     * bufF is the alternate text block, bufG points into it at ptrOffsetE(), and bufH holds bufG's
     * address after mixLongB.
     */
    private NativeBuffer bufF = null;
    private NativeBuffer bufG = null;
    private NativeBuffer bufH = null;
    private int sizeB = 0;
    /**
     * tempBuf holds the text from writeString, tempPtrBuf points into it at ptrOffsetF(), and
     * altBuf holds tempPtrBuf's address after mixLongC.
     */
    private NativeBuffer tempBuf = null;
    private NativeBuffer tempPtrBuf = null;
    private NativeBuffer altBuf = null;
    /**
     * invokeNative rebuilds these on every call: resultBuf receives the int result, resultPtrBuf
     * points into it at ptrOffsetI(), and callPtrBuf holds resultPtrBuf's address after mixLongA.
     */
    private NativeBuffer resultBuf = null;
    private NativeBuffer resultPtrBuf = null;
    private NativeBuffer callPtrBuf = null;

    /**
     * XOR mask used by decodeString and the key constants; the int casts keep only its low 32
     * bits, and the byte casts keep only its low 8.
     */
    private static final long KEY_MASK = 0x5f32a913ec376bacL;

    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;
    private static final int keyA = (int) (1679615443 ^ KEY_MASK);
    private static final int keyB = (int) (1967333628 ^ KEY_MASK);
    /**
     * Static counters shared by all instances and advanced modulo 128 by nearly every method; the
     * parity of each new step picks the branch or offset that is used.
     */
    private static int stateCounter = 1;
    private static final int keyC = (int) (-331912274 ^ KEY_MASK);
    private static int stateIndex = 0;

    private static final short[] shortTable = null;
    /**
     * Byte table read by decodeString; each entry is XORed with KEY_MASK before use.
     */
    private static final byte[] encodedTable = new byte[] { -83, -83, -91, -81, -22, 1, -93, 89, -85, 88, -93, 84, -31, 30, 83, -86, 89, -65, 67, -67, 89, -91, 82, -83, -24, 1, -83, -95, 93, -93, 84, -96, 67, -67, 93, -4, 24, -84, -89, -19, 24, -84, -89, 82, -17, 0, -83, 82, -92, -84 };

    /**
     * Decodes an entry of the encoded table and stores the resulting string in out[0].
     */
    private static void decodeString(int lengthSeed, int firstCharSeed, short charShift, byte charXor, int tableIndex, Object[] out) {
        final int zero = 2 % 2;
        DecodeState _context = new DecodeState();
        StringBuilder _sb = new StringBuilder();
        // A sum of exactly -1 marks that the real length is stored in the table at tableIndex +
        // keyB rather than passed in.
        int _len = keyC + lengthSeed;
        boolean _padded = (_len == -1) ? true : false;
        if (_padded) {
            // This XORed copy only decides which branch runs below; the length byte itself is read
            // from encodedTable and XORed separately.
            byte[] decodedTable = encodedTable;
            if (decodedTable != null) {
                byte[] decodedTable2 = new byte[decodedTable.length];
                for (int x = 0; x < decodedTable2.length; x++) {
                    decodedTable2[x] = (byte) (decodedTable[x] ^ KEY_MASK);
                }
                decodedTable = decodedTable2;
            }
            if (decodedTable != null) {
                // The stored length byte is XORed with KEY_MASK, narrowed to a byte, then offset
                // by keyC.
                _len = (byte) (((byte) (encodedTable[tableIndex + keyB] ^ KEY_MASK)) + keyC);
            } else {
                _len = (short) (((short) (shortTable[tableIndex + keyB] ^ KEY_MASK)) + keyC);
            }
        }
        // A zero or negative length leaves the builder empty, so out[0] receives an empty string.
        if (_len > 0) {
            int padding = 0;
            if (_padded) {
                int step = decodeCounterB + 121;
                decodeCounterA = step % 128;
                if (step % 2 != 0) {
                }
                padding = 1;
            }
            // The read position starts len − 2 entries past the entry's base, plus one when the
            // length came from the table, and the odd-step branch moves it downward.
            _context.index = (tableIndex + _len - 2) + keyB + padding;
            // The first character does not come from the table; it is firstCharSeed shifted by
            // keyA.
            _context.current = (char) (firstCharSeed + keyA);
            _sb.append(_context.current);
            _context.previous = _context.current;
            byte[] decodedTable3 = encodedTable;
            if (decodedTable3 != null) {
                byte[] decodedTable2 = new byte[decodedTable3.length];
                for (int x = 0; x < decodedTable2.length; x++) {
                    decodedTable2[x] = (byte) (decodedTable3[x] ^ KEY_MASK);
                }
                decodedTable3 = decodedTable2;
            }
            boolean _isEncoded = (decodedTable3 != null) ? true : false;
            // Each later character is computed from the previous one and one table entry, so the
            // characters have to be produced strictly in order.
            for (_context.counter = 1; _context.counter < _len; _context.counter += 1) {
                if (_isEncoded) {
                    int step = decodeCounterA + 35;
                    decodeCounterB = step % 128;
                    if (step % 2 == 0) {
                        // The even-step branch shifts the previous character and leaves the index
                        // in place, while the odd-step branch adds the adjusted entry and moves
                        // the index down.
                        byte entry = (byte) (encodedTable[_context.index] ^ KEY_MASK);
                        _context.current = (char) (_context.previous << ((byte) (entry - charShift) ^ charXor));
                    } else {
                        byte entry = (byte) (encodedTable[_context.index--] ^ KEY_MASK);
                        _context.current = (char) (_context.previous + ((byte) (entry + charShift) ^ charXor));
                    }
                } else {
                    short entry = (short) (shortTable[_context.index--] ^ KEY_MASK);
                    _context.current = (char) (_context.previous + ((short) (entry + charShift) ^ charXor));
                }
                _sb.append(_context.current);
                _context.previous = _context.current;
            }
        }
        // The result goes back through the one-slot array instead of a return value.
        out[0] = _sb.toString();
    }

    private int ptrOffsetA() {
        // Advances stateCounter twice from stateIndex and returns the fixed value 101, the extra
        // room storeInt adds to bufD.
        int zero = 2 % 2;
        int step = stateIndex + 31;
        stateCounter = step % 128;
        if (step % 2 != 0) {
        }
        step = stateIndex + 63;
        stateCounter = step % 128;
        if (step % 2 != 0) {
        }
        return 101;
    }

    private int ptrOffsetB() {
        // Returns the padding added to bufA: 106 when stateIndex + 85 is even and 113 when it is
        // odd. For example, stateIndex 1 gives 86, which is even, so the result is 106.
        int zero = 2 % 2;
        int step = stateIndex + 85;
        stateCounter = step % 128;
        int offset = step % 2 == 0 ? 106 : 113;
        step = stateCounter + 35;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            step = 10 / 0;
        }
        return offset;
    }

    private int ptrOffsetC() {
        // Offset of the int inside bufD, picked by the parity of stateIndex + 73: 37 if even, 82
        // if odd. Both fit in bufD's 4 + 101 bytes, since 82 + 4 ≤ 105.
        int zero = 2 % 2;
        int step = stateIndex + 73;
        stateCounter = step % 128;
        int offset = step % 2 == 0 ? 37 : 82;
        return offset;
    }

    private int ptrOffsetD() {
        // Returns 93, the extra room allocateTempBuffer adds to tempBuf. That covers either
        // ptrOffsetF() offset plus the text and its terminator.
        int zero = 2 % 2;
        int step = stateCounter + 33;
        stateIndex = step % 128;
        if (step % 2 != 0) {
        }
        step = stateCounter + 23;
        stateIndex = step % 128;
        if (step % 2 != 0) {
        }
        return 93;
    }

    private int ptrOffsetE() {
        // Offset of the text inside bufF, picked by the parity of stateCounter + 43: 20 if odd,
        // 104 if even. Either one fits within bufF's 145 spare bytes.
        int zero = 2 % 2;
        int step = stateCounter + 43;
        stateIndex = step % 128;
        int offset = step % 2 != 0 ? 20 : 104;
        return offset;
    }

    private int ptrOffsetF() {
        // Offset of the text inside tempBuf, picked by the parity of stateIndex + 91: 42 if even,
        // 76 if odd. writeToBuffer calls this again for the write, so the text lands where
        // tempPtrBuf points only when the parity is the same at both calls.
        int zero = 2 % 2;
        int step = stateIndex + 91;
        stateCounter = step % 128;
        int offset = step % 2 == 0 ? 42 : 76;
        return offset;
    }

    /**
     * Scrambles the given value byte by byte and stores it in a new native long.
     */
    private NativeBuffer mixLongA(long value) {
        int step = 2 % 2;
        NativeBuffer _b = new NativeBuffer(Native.getNativeSize(long.class));
        // Splits the long into one byte per native byte of a long, least significant first.
        byte[] _data = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        int pos = 0;
        while (pos < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            step = stateIndex + 35;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                // Mask and shift extract byte pos of the value; for example, pos 1 of 0x1234 gives
                // 0x12.
                _data[pos] = (byte) (((255L << (8 * pos)) & value) >> (8 * pos));
                pos++;
            } else {
                _data[pos] = (byte) (((255L >> (pos * 7)) * value) >> (pos * 9));
                pos += 4;
            }
        }
        // Running key whose low byte is XORed into each data byte, so output byte 0 is input byte
        // 0 XOR 0x2C.
        int _mix = 1775295788;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            step = stateIndex + 11;
            stateCounter = step % 128;
            if (step % 2 != 0) {
            }
            byte _tmp = _data[i];
            _data[i] ^= (byte) (_mix & 0xFF);
            // The key is shifted left by i and ORed with itself shifted right, unsigned, by 31 −
            // i. It is then multiplied by the complement of the byte's original value, so each
            // later byte depends on all earlier input bytes.
            _mix = ((_mix << (i % (Native.getNativeSize(int.class) * 8))) | (_mix >>> ((Native.getNativeSize(int.class) * 8) - (i % (Native.getNativeSize(int.class) * 8)) - 1)));
            _mix *= ~(_tmp & 0xFF);
        }
        // Bytes are packed back least significant first, matching the split above.
        long _val = 0;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            _val |= ((long) (_data[i] & 0xFF)) << (8 * i);
        }
        // The mixed value is stored at offset 0 of a new block the size of one native long.
        _b.setLong(0, _val);
        return _b;
    }

    private NativeBuffer xorLongA(long value) {
        // Stores value XORed with 0x26ad6d33. The constant is positive, so only the low 32 bits of
        // the address change; for example, 0x100000000 becomes 0x126ad6d33.
        int step = 2 % 2;
        NativeBuffer _b = new NativeBuffer(Native.getNativeSize(long.class));
        _b.setLong(0, value ^ 0x26ad6d33L);
        step = stateCounter + 67;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return _b;
    }

    private int ptrOffsetG() {
        // Returns 145, the spare room allocateAltBuffer adds to bufF beyond the text size.
        int zero = 2 % 2;
        int step = stateCounter + 87;
        stateIndex = step % 128;
        if (step % 2 != 0) {
        }
        step = stateCounter + 29;
        stateIndex = step % 128;
        if (step % 2 != 0) {
        }
        return 145;
    }

    private int intSize() {
        // Returns the extra bytes invokeNative adds to resultBuf: 49 when stateIndex + 41 is even
        // and 111 when it is odd.
        int zero = 2 % 2;
        int step = stateIndex + 41;
        stateCounter = step % 128;
        int padding = step % 2 == 0 ? 49 : 111;
        step = stateCounter + 11;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return padding;
    }

    private NativeBuffer xorLongB(long value) {
        // Same scheme as xorLongA but with the constant 0x6389fd39, which also leaves the upper 32
        // bits of the address unchanged.
        int step = 2 % 2;
        NativeBuffer _b = new NativeBuffer(Native.getNativeSize(long.class));
        _b.setLong(0, value ^ 0x6389fd39L);
        step = stateIndex + 103;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return _b;
    }

    /**
     * Scrambles the given value byte by byte and stores it in a new native long.
     */
    private NativeBuffer mixLongB(long value) {
        int step = 2 % 2;
        NativeBuffer _b = new NativeBuffer(Native.getNativeSize(long.class));
        byte[] _data = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        int pos = 0;
        while (pos < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            step = stateCounter + 85;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                _data[pos] = (byte) (((255L >> (pos >> 67)) ^ value) << (pos << 11));
                pos += 59;
            } else {
                // Mask-and-shift extraction of byte pos, the same as in mixLongA.
                _data[pos] = (byte) (((255L << (8 * pos)) & value) >> (8 * pos));
                pos++;
            }
        }
        // Same key walk as mixLongA but with its own starting key, whose low byte 0x40 is XORed
        // into byte 0.
        int _mix = 543591744;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte _tmp = _data[i];
            _data[i] ^= (byte) (_mix & 0xFF);
            _mix = ((_mix << (i % (Native.getNativeSize(int.class) * 8))) | (_mix >>> ((Native.getNativeSize(int.class) * 8) - (i % (Native.getNativeSize(int.class) * 8)) - 1)));
            _mix *= ~(_tmp & 0xFF);
        }
        long _val = 0;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            _val |= ((long) (_data[i] & 0xFF)) << (8 * i);
        }
        _b.setLong(0, _val);
        step = stateCounter + 55;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return _b;
    }

    private int ptrOffsetH() {
        // Returns 74, the offset at which bufB points into bufA; bufA's padding of at least 106
        // bytes keeps that pointer target inside the block.
        int zero = 2 % 2;
        int step = stateIndex + 99;
        stateCounter = step % 128;
        if (step % 2 != 0) {
        }
        step = stateCounter + 119;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 74;
    }

    /**
     * Scrambles the given value byte by byte and stores it in a new native long.
     */
    private NativeBuffer mixLongC(long value) {
        // Same split, key walk and repacking as mixLongA, using a plain loop for the split and a
        // starting key whose low byte 0x6C is XORed into byte 0.
        int step = 2 % 2;
        NativeBuffer _b = new NativeBuffer(Native.getNativeSize(long.class));
        byte[] _data = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        step = stateIndex + 67;
        stateCounter = step % 128;
        if (step % 2 != 0) {
        }
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            _data[i] = (byte) (((255L << (8 * i)) & value) >> (8 * i));
        }
        int _mix = 587801964;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            step = stateCounter + 11;
            stateIndex = step % 128;
            if (step % 2 != 0) {
            }
            byte _tmp = _data[i];
            _data[i] ^= (byte) (_mix & 0xFF);
            _mix = ((_mix << (i % (Native.getNativeSize(int.class) * 8))) | (_mix >>> ((Native.getNativeSize(int.class) * 8) - (i % (Native.getNativeSize(int.class) * 8)) - 1)));
            _mix *= ~(_tmp & 0xFF);
        }
        long _val = 0;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            _val |= ((long) (_data[i] & 0xFF)) << (8 * i);
        }
        _b.setLong(0, _val);
        return _b;
    }

    private int ptrOffsetI() {
        // Returns 94, which invokeNative uses both to aim resultPtrBuf into resultBuf and to read
        // the result back, so both refer to the same bytes.
        int zero = 2 % 2;
        int step = stateCounter + 73;
        stateIndex = step % 128;
        if (step % 2 != 0) {
        }
        step = stateCounter + 43;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 94;
    }

    /**
     * Releases native resources when the object is finalized.
     */
    @Override
    protected void finalize() {
        // Frees every native block through releaseAll if the collector runs finalization on this
        // object.
        int zero = 2 % 2;
        int step = stateIndex + 53;
        stateCounter = step % 128;
        if (step % 2 != 0) {
        }
        releaseAll();
        step = stateIndex + 91;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Passes the prepared buffers to the native library and returns the int it writes back.
     */
    public int invokeNative() throws IOException {
        int zero = 2 % 2;
        int step = stateIndex + 3;
        stateCounter = step % 128;
        if (step % 2 != 0) {
        }
        // All four transformed addresses must exist; the result blocks below are rebuilt on every
        // call, so they need not exist beforehand.
        if ((bufC != null) && (bufE != null) && (bufH != null) && (altBuf != null)) {
            step = stateIndex + 51;
            stateCounter = step % 128;
            if (step % 2 != 0) {
            }
            // A result block from an earlier call is freed first. The finally clears the field
            // even if dispose throws, so a freed block is not kept.
            if (resultBuf != null) {
                step = stateIndex + 75;
                stateCounter = step % 128;
                if (step % 2 != 0) {
                }
                try {
                    resultBuf.dispose();
                } finally {
                    resultBuf = null;
                }
            }
            // Room for one native int plus the padding from intSize().
            resultBuf = new NativeBuffer(Native.getNativeSize(int.class) + intSize());
            if (resultPtrBuf != null) {
                try {
                    resultPtrBuf.dispose();
                } finally {
                    resultPtrBuf = null;
                }
            }
            resultPtrBuf = new NativeBuffer(Native.getNativeSize(long.class));
            // resultPtrBuf records the address of offset ptrOffsetI() within resultBuf; only its
            // mixed address reaches the native call.
            resultPtrBuf.setPointer(0, new Pointer(Pointer.nativeValue(resultBuf) + ptrOffsetI()));
            if (callPtrBuf != null) {
                step = stateIndex + 1;
                stateCounter = step % 128;
                try {
                    callPtrBuf.dispose();
                } finally {
                    callPtrBuf = null;
                }
                if (step % 2 == 0) {
                    throw null;
                }
            }
            // callPtrBuf holds resultPtrBuf's own address after mixLongA, so the native side gets
            // a transformed address of an address.
            callPtrBuf = mixLongA(Pointer.nativeValue(resultPtrBuf));
            // Argument order: the result location, then the main, int, alternate-text and
            // temp-text locations.
            NativeWrapLib.instance._9siYbfHsXjYsBQHpS7pAt7dN9pwftfR26(callPtrBuf, bufC, bufE, bufH, altBuf);
            // The result is read at the same offset the pointer in resultPtrBuf was aimed at.
            return resultBuf.getInt(ptrOffsetI());
        }
        {
            // Failure path when a required block is missing: decodeString builds the message from
            // values returned by View and ViewConfiguration, and the message is interned and
            // thrown as IOException.
            Object[] decoded = new Object[1];
            decodeString(48 - View.getDefaultSize(0, 0), 2010411502 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (short) (ViewConfiguration.getLongPressTimeout() >> 16), (byte) (ViewConfiguration.getScrollBarSize() >> 8), 1720431792 + (ViewConfiguration.getPressedStateDuration() >> 16), decoded);
            throw new IOException(((String) decoded[0]).intern());
        }
    }

    protected void disposeTempBuffers() {
        // Frees the three blocks from allocateTempBuffer. Each field is nulled in finally, so a
        // later allocation never disposes the same block twice, and invokeNative fails until
        // altBuf is set again.
        int zero = 2 % 2;
        int step = stateCounter + 15;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            step = 87 / 0;
        }
        if (tempBuf == null) {
        } else {
            try {
                tempBuf.dispose();
            } finally {
                tempBuf = null;
            }
        }
        if (tempPtrBuf == null) {
        } else {
            step = stateIndex + 31;
            stateCounter = step % 128;
            try {
                tempPtrBuf.dispose();
            } finally {
                tempPtrBuf = null;
            }
            if (step % 2 == 0) {
                throw null;
            }
        }
        if (altBuf == null) {
        } else {
            try {
                altBuf.dispose();
            } finally {
                altBuf = null;
            }
        }
        step = stateCounter + 21;
        stateIndex = step % 128;
        if (step % 2 != 0) {
        }
    }

    public void storePointer(Pointer pointer) {
        // Allocates the main blocks sized for one pointer, then overwrites bufB's pointer into
        // bufA with the caller's pointer, so bufC's transformed address leads to the caller's
        // value.
        int zero = 2 % 2;
        int step = stateCounter + 93;
        stateIndex = step % 128;
        if (step % 2 != 0) {
        }
        allocateMainBuffer(Native.POINTER_SIZE);
        bufB.setPointer(0, pointer);
        step = stateIndex + 61;
        stateCounter = step % 128;
        if (step % 2 == 0) {
        } else {
        }
    }

    protected void writeToBuffer(String text, Charset charset) throws IOException {
        int zero = 2 % 2;
        int step = stateCounter + 123;
        stateIndex = step % 128;
        if (step % 2 != 0) {
        }
        // Encodes the text with the given charset, then requests one extra byte for the zero
        // terminator.
        byte[] _value = text.getBytes(charset);
        allocateTempBuffer(_value.length + 1);
        // Worked example: "hello" is 5 bytes, so tempBuf gets 6 + 93 = 99 bytes. The text lands at
        // 42..46 with its terminator at 47, or at 76..80 with its terminator at 81.
        tempBuf.write(ptrOffsetF(), _value, 0, _value.length);
        tempBuf.setByte(_value.length + ptrOffsetF(), (byte) 0);
        step = stateIndex + 13;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            step = 51 / 0;
        }
    }

    protected void disposeCallBuffers() {
        // Frees bufF, bufG and bufH; afterwards invokeNative needs allocateAltBuffer or
        // writeStringAlt to run again.
        int zero = 2 % 2;
        int step = stateIndex + 115;
        stateCounter = step % 128;
        if (step % 2 != 0) {
        }
        if (bufF != null) {
            try {
                bufF.dispose();
            } finally {
                bufF = null;
            }
        }
        if (bufG == null) {
        } else {
            step = stateIndex + 77;
            stateCounter = step % 128;
            try {
                bufG.dispose();
            } finally {
                bufG = null;
            }
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
        if (bufH != null) {
            try {
                bufH.dispose();
            } finally {
                bufH = null;
            }
        }
    }

    public void allocateTempBuffer(int size) {
        int zero = 2 % 2;
        int step = stateCounter + 105;
        stateIndex = step % 128;
        if (step % 2 != 0) {
        }
        sizeB = size;
        if (tempBuf != null) {
            try {
                tempBuf.dispose();
            } finally {
                tempBuf = null;
            }
        }
        // The block holds size bytes plus 93 spare, enough for either ptrOffsetF() offset.
        tempBuf = new NativeBuffer(Native.getNativeSize(byte.class) * size + ptrOffsetD());
        if (tempPtrBuf != null) {
            try {
                tempPtrBuf.dispose();
            } finally {
                tempPtrBuf = null;
            }
        }
        // A pointer block the size of a native long, holding the address of offset ptrOffsetF()
        // inside the new tempBuf.
        tempPtrBuf = new NativeBuffer(Native.getNativeSize(long.class));
        tempPtrBuf.setPointer(0, new Pointer(Pointer.nativeValue(tempBuf) + ptrOffsetF()));
        // The old altBuf is freed before it is replaced by the mixed address of the new
        // tempPtrBuf.
        if (altBuf != null) {
            step = stateIndex + 53;
            stateCounter = step % 128;
            try {
                altBuf.dispose();
            } finally {
                altBuf = null;
            }
            if (step % 2 == 0) {
                step = 82 / 0;
            }
        }
        altBuf = mixLongC(Pointer.nativeValue(tempPtrBuf));
        step = stateIndex + 79;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            step = 71 / 0;
        }
    }

    public void writeStringAlt(String text) throws IOException {
        // Writes the text in the platform default charset into bufF through writeToAltBuffer,
        // which also rebuilds bufG and bufH.
        int zero = 2 % 2;
        int step = stateCounter + 29;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            writeToAltBuffer(text, Charset.defaultCharset());
            step = 44 / 0;
        } else {
            writeToAltBuffer(text, Charset.defaultCharset());
        }
        step = stateCounter + 83;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    protected void disposeResultBuffers() {
        // Frees bufD and bufE; afterwards invokeNative needs storeInt to run again.
        int zero = 2 % 2;
        int step = stateIndex + 79;
        stateCounter = step % 128;
        if (step % 2 != 0) {
        }
        if (bufD != null) {
            try {
                bufD.dispose();
            } finally {
                bufD = null;
            }
        }
        if (bufE == null) {
        } else {
            try {
                bufE.dispose();
            } finally {
                bufE = null;
            }
            step = stateIndex + 121;
            stateCounter = step % 128;
            if (step % 2 != 0) {
            }
        }
        step = stateIndex + 95;
        stateCounter = step % 128;
        if (step % 2 != 0) {
        }
    }

    public void storeInt(int value) {
        int zero = 2 % 2;
        int step = stateIndex + 105;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (bufD != null) {
            try {
                bufD.dispose();
            } finally {
                bufD = null;
            }
            step = stateCounter + 89;
            stateIndex = step % 128;
            if (step % 2 != 0) {
            }
        }
        // bufD holds one int plus 101 spare bytes, and the int is written at ptrOffsetC(), which
        // is 37 or 82.
        bufD = new NativeBuffer(Native.getNativeSize(int.class) + ptrOffsetA());
        bufD.setInt(ptrOffsetC(), value);
        if (bufE != null) {
            step = stateCounter + 11;
            stateIndex = step % 128;
            try {
                bufE.dispose();
            } finally {
                bufE = null;
            }
            if (step % 2 != 0) {
                step = 84 / 0;
            }
        }
        // bufE receives bufD's base plus ptrOffsetC(), XORed by xorLongB. ptrOffsetC() is
        // evaluated again here, so this address reaches the stored int only when the parity
        // matches the write above.
        bufE = xorLongB(Pointer.nativeValue(bufD) + ptrOffsetC());
    }

    public void writeString(String text) throws IOException {
        // Default-charset form of writeToBuffer, which fills tempBuf and rebuilds tempPtrBuf and
        // altBuf.
        int zero = 2 % 2;
        int step = stateIndex + 31;
        stateCounter = step % 128;
        if (step % 2 != 0) {
        }
        writeToBuffer(text, Charset.defaultCharset());
        step = stateIndex + 95;
        stateCounter = step % 128;
        if (step % 2 != 0) {
        }
    }

    protected void disposeMainBuffers() {
        // Frees bufA, bufB and bufC; once bufC is gone, invokeNative throws until
        // allocateMainBuffer or storePointer runs again.
        int zero = 2 % 2;
        int step = stateCounter + 87;
        stateIndex = step % 128;
        if (step % 2 != 0) {
        }
        if (bufA == null) {
        } else {
            step = stateIndex + 97;
            stateCounter = step % 128;
            if (step % 2 != 0) {
            }
            try {
                bufA.dispose();
            } finally {
                bufA = null;
            }
        }
        if (bufB == null) {
        } else {
            try {
                bufB.dispose();
            } finally {
                bufB = null;
            }
        }
        if (bufC == null) {
        } else {
            try {
                bufC.dispose();
            } finally {
                bufC = null;
            }
        }
    }

    public void allocateMainBuffer(int size) {
        int zero = 2 % 2;
        int step = stateCounter + 29;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            cursor = size;
            step = 33 / 0;
        }
        cursor = size;
        if (bufA == null) {
        } else {
            try {
                bufA.dispose();
            } finally {
                bufA = null;
            }
        }
        // bufA gets size bytes plus 106 or 113 spare bytes from ptrOffsetB(); for example, a size
        // of 8 yields 114 or 121 bytes.
        bufA = new NativeBuffer(Native.getNativeSize(byte.class) * size + ptrOffsetB());
        if (bufB != null) {
            try {
                bufB.dispose();
            } finally {
                bufB = null;
            }
            step = stateCounter + 41;
            stateIndex = step % 128;
            if (step % 2 != 0) {
            }
        }
        bufB = new NativeBuffer(Native.getNativeSize(long.class));
        // bufB points 74 bytes into bufA.
        bufB.setPointer(0, new Pointer(Pointer.nativeValue(bufA) + ptrOffsetH()));
        if (bufC != null) {
            step = stateCounter + 39;
            stateIndex = step % 128;
            try {
                bufC.dispose();
            } finally {
                bufC = null;
            }
            if (step % 2 != 0) {
                throw null;
            }
        }
        // bufC holds bufB's own address after xorLongA, so it changes whenever bufB is
        // reallocated.
        bufC = xorLongA(Pointer.nativeValue(bufB));
        step = stateCounter + 17;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    protected void disposeSecondaryBuffers() {
        // Frees the result blocks left by the last invokeNative; the next call recreates them, so
        // this only releases that memory early.
        int zero = 2 % 2;
        int step;
        if (resultBuf == null) {
        } else {
            step = stateCounter + 1;
            stateIndex = step % 128;
            try {
                resultBuf.dispose();
            } finally {
                resultBuf = null;
            }
            if (step % 2 != 0) {
                throw null;
            }
            step = stateCounter + 53;
            stateIndex = step % 128;
            if (step % 2 != 0) {
            }
        }
        if (resultPtrBuf == null) {
        } else {
            try {
                resultPtrBuf.dispose();
            } finally {
                resultPtrBuf = null;
            }
            step = stateCounter + 11;
            stateIndex = step % 128;
            if (step % 2 != 0) {
            }
        }
        if (callPtrBuf == null) {
        } else {
            step = stateIndex + 95;
            stateCounter = step % 128;
            if (step % 2 != 0) {
            }
            try {
                callPtrBuf.dispose();
            } finally {
                callPtrBuf = null;
            }
        }
    }

    public void allocateAltBuffer(int size) {
        int zero = 2 % 2;
        int step = stateCounter + 31;
        stateIndex = step % 128;
        if (step % 2 != 0) {
        }
        sizeA = size;
        if (bufF != null) {
            try {
                bufF.dispose();
            } finally {
                bufF = null;
            }
        }
        // Size bytes plus 145 spare, which covers ptrOffsetE()'s largest offset of 104 plus the
        // text.
        bufF = new NativeBuffer(Native.getNativeSize(byte.class) * size + ptrOffsetG());
        if (bufG == null) {
        } else {
            step = stateCounter + 13;
            stateIndex = step % 128;
            try {
                bufG.dispose();
            } finally {
                bufG = null;
            }
            if (step % 2 != 0) {
                step = 27 / 0;
            }
        }
        bufG = new NativeBuffer(Native.getNativeSize(long.class));
        // bufG points ptrOffsetE() bytes into bufF, the offset at which writeToAltBuffer places
        // the text.
        bufG.setPointer(0, new Pointer(Pointer.nativeValue(bufF) + ptrOffsetE()));
        if (bufH != null) {
            step = stateIndex + 111;
            stateCounter = step % 128;
            if (step % 2 != 0) {
            }
            try {
                bufH.dispose();
            } finally {
                bufH = null;
            }
        }
        // bufH holds bufG's address after mixLongB.
        bufH = mixLongB(Pointer.nativeValue(bufG));
    }

    protected void writeToAltBuffer(String text, Charset charset) throws IOException {
        int zero = 2 % 2;
        int step = stateCounter + 81;
        stateIndex = step % 128;
        if (step % 2 != 0) {
        }
        byte[] _value = text.getBytes(charset);
        // Example: "ab" is 2 bytes, so bufF gets 3 + 145 = 148 bytes. The text sits at 20..21 with
        // its terminator at 22, or at 104..105 with its terminator at 106.
        allocateAltBuffer(_value.length + 1);
        bufF.write(ptrOffsetE(), _value, 0, _value.length);
        bufF.setByte(_value.length + ptrOffsetE(), (byte) 0);
        step = stateCounter + 7;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void releaseAll() {
        int zero = 2 % 2;
        int step = stateCounter + 41;
        stateIndex = step % 128;
        if (step % 2 != 0) {
        }
        // Each group nulls its fields, so calling releaseAll twice, or after only partial setup,
        // frees just the blocks still held.
        disposeMainBuffers();
        disposeResultBuffers();
        disposeCallBuffers();
        disposeTempBuffers();
        disposeSecondaryBuffers();
        step = stateCounter + 109;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * JNA Memory block sized at construction; the outer class reads and writes it through Memory's
     * bounds-checked accessors and frees it through dispose.
     */
    final class NativeBuffer extends Memory {

        private static int guardState = 0;
        private static int guardIndex = 1;

        /**
         * Allocates size bytes of native memory through Memory's constructor.
         */
        public NativeBuffer(long size) {
            super(size);
        }

        @Override
        public void dispose() {
            // Releases the native memory through Memory.dispose; guardState and guardIndex are
            // static, so every block shares them.
            int zero = 2 % 2;
            int shifted = (guardState | 7) << 1;
            int mixed = guardState ^ 7;
            int step = shifted - mixed;
            guardIndex = step % 128;
            if (step % 2 == 0) {
                super.dispose();
                ((Object) null).hashCode();
                throw null;
            }
            super.dispose();
            int current = guardState;
            int masked = current & 57;
            int merged = current | 57;
            int next = masked + merged;
            guardIndex = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }
    }
}
