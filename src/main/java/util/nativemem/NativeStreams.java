/*
 * Manages native memory blocks that stage data for one native library call. Each alloc method
 * frees any earlier block in its slot, allocates a padded buffer, and stores that buffer's address
 * in a small block after packing it with XOR or a byte-wise rolling key. Some addresses are stored
 * directly and some go through an extra pointer block. The write methods fill those buffers,
 * runNative passes six packed blocks to the library and reads an int back, and the read methods
 * copy data back out. The release methods free every block, and finalize calls releaseAll. Static
 * counters stateA and stateB are advanced by nearly every method, and their parity picks between
 * alternative offsets.
 */
package util.nativemem;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import app.strings.StringDecoder;
import util.support.text.cipher.CipherState;

import java.io.IOException;

/**
 * Native-backed IO streams using native block allocations and JNA Pointer / Memory.
 */
public final class NativeStreams {

    /**
     * Holds the int passed to allocIntBuffer, paired with pointerBuffer, which holds the address
     * of that int packed by packShuffledLongB; runNative needs pointerBuffer to be set.
     */
    private NativeBlock intBuffer = null;
    private NativeBlock pointerBuffer = null;
    private int intCount = 0;
    /**
     * keyLong, keyInt and keyChar are each XORed with one shared 64-bit constant in unscramble,
     * and the results are folded into every decoded character.
     */
    private static long keyLong = 6922069981419473725L;
    private static int keyInt = 1099816108;
    private static char keyChar = '\udcac';
    private static int cursorA;
    private static int cursorB = 1;
    // Rolling counters advanced on every call
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Holds the address produced by allocIntBufferB through packKeyedLong, pointing at the int
     * stored in intBufferB; it is released together with intBufferB in releaseGroupE.
     */
    private NativeBlock byteBuffer = null;
    /**
     * Data buffer for writeBytesB, sized by allocLongBuffer; ptrC points into it, and ptrD holds
     * ptrC's address XORed by packXorLongC.
     */
    private NativeBlock bytePtrBuffer = null;
    private NativeBlock ptrC = null;
    private NativeBlock ptrD = null;
    /**
     * Length of the last allocByteBuffer request; readBytes copies exactly this many bytes.
     */
    private int byteCount = 0;
    /**
     * Byte data buffer for writeBytes and readBytes; ptrE points into it at offset slotOffsetK(),
     * and ptrF holds ptrE's address packed by packShuffledLong.
     */
    private NativeBlock byteBufferB = null;
    private NativeBlock ptrE = null;
    private NativeBlock ptrF = null;
    /**
     * Block holding the int given to allocIntBufferB.
     */
    private NativeBlock intBufferB = null;
    /**
     * Element count set by allocIntArrayBuffer; readInts returns this many ints.
     */
    private int intCountB = 0;
    /**
     * Int array buffer for writeInts and readInts; ptrG points into it, and ptrH holds ptrG's
     * address XORed by packXorLongB.
     */
    private NativeBlock intBufferC = null;
    private NativeBlock ptrG = null;
    private NativeBlock ptrH = null;
    /**
     * Result block created by runNative; ptrI points at offset slotOffsetH() inside it, and ptrJ
     * carries ptrI's packed address to the library.
     */
    private NativeBlock bufK = null;
    private NativeBlock ptrI = null;
    private NativeBlock ptrJ = null;

    // Decodes an obfuscated message and stores it in outputHolder[0]
    private static void unscramble(
            String maskedA, String maskedB, char seedChar, int seedOffset, String payload, Object[] outputHolder) {
        // Every string argument is dereferenced further down, so a null argument still ends in a
        // NullPointerException once its length is read.
        char[] cipherBuffer = payload != null ? payload.toCharArray() : null;
        char[] maskBufferC = maskedB != null ? maskedB.toCharArray() : null;
        char[] maskBufferD = maskedA != null ? maskedA.toCharArray() : null;
        CipherState state = new CipherState();
        // Both masks need at least four chars because every index below is taken modulo 4.
        char[] maskCopyD = new char[maskBufferD.length];
        char[] maskCopyC = new char[maskBufferC.length];
        System.arraycopy(maskBufferD, 0, maskCopyD, 0, maskBufferD.length);
        System.arraycopy(maskBufferC, 0, maskCopyC, 0, maskBufferC.length);
        // The seed char and offset change slot 0 of the first copy and slot 2 of the second, so
        // the same mask strings give different output for different seeds.
        maskCopyD[0] ^= seedChar;
        maskCopyC[2] += (char) seedOffset;
        char[] decodedChars = new char[cipherBuffer.length];
        state.position = 0;
        cursorB = (cursorA + 5) % 128;
        // Produces one output char per payload char, so the result has the same length as the
        // payload.
        while (state.position < decodedChars.length) {
            cursorA = (cursorB + 81) % 128;
            int idx1 = (state.position + 2) % 4;
            int idx2 = (state.position + 3) % 4;
            // Generator step at position p: carry = (D[p%4]*32718 + C[(p+2)%4]) mod 65535.
            // C[(p+3)%4] then gets the quotient of the same form built from D[(p+3)%4], and
            // D[(p+3)%4] takes carry. For p = 0 this reads D[0] and C[2], the two seeded slots,
            // and writes slot 3.
            state.carry = (char) ((maskCopyD[state.position % 4] * 32718 + maskCopyC[idx1]) % 65535);
            maskCopyC[idx2] = (char) ((maskCopyD[idx2] * 32718 + maskCopyC[idx1]) / 65535);
            maskCopyD[idx2] = state.carry;
            char decoded = cipherBuffer[state.position];
            // The fresh D slot is XORed with the payload char and the three key terms, then cut to
            // 16 bits by the char cast.
            decodedChars[state.position] = (char) (maskCopyD[idx2] ^ decoded ^ (keyLong ^ 0x65aadbfa418ddcacL)
                    ^ (int) (keyInt ^ 0x65aadbfa418ddcacL) ^ (char) (keyChar ^ 0x65aadbfa418ddcacL));
            state.position++;
        }
        // The result is returned through outputHolder[0], so callers must pass an array with at
        // least one slot.
        outputHolder[0] = new String(decodedChars);
    }

    /**
     * Writes value XOR 0x4198b703 into a new 8-byte block, which changes only the low 32 bits; for
     * example, 0x4198b703 is stored as 0. runNative uses it to pack ptrI's address into ptrJ.
     */
    private NativeBlock packLongXor(long value) {
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
        block.setLong(0L, value ^ 0x4198b703L);
        int next = stateA + 11;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return block;
    }

    /**
     * Always returns 115, the pad added to bytePtrBuffer; it changes only stateA.
     */
    private int slotOffsetA() {
        int start = stateB;
        stateA = (start + 13) % 128;
        stateA = (start + 71) % 128;
        return 115;
    }

    /**
     * Returns 112 when stateB + 101 is odd and 80 when it is even, then leaves stateB advanced by
     * 108 modulo 128. allocIntBuffer uses it both to place the int and to offset the packed
     * address.
     */
    private int slotOffsetB() {
        int next = stateB + 101;
        int wrapped = next % 128;
        stateA = wrapped;
        int res = next % 2 != 0 ? 112 : 80;
        wrapped += 7;
        stateB = wrapped % 128;
        return res;
    }

    /**
     * Returns 60 when stateB + 33 is odd and 107 when it is even; this is the pad after the 4-byte
     * int in intBuffer. stateB ends at (stateB + 134) mod 128, which is stateB + 6 modulo 128.
     */
    private int slotOffsetC() {
        int next = stateB + 33;
        int wrapped = next % 128;
        stateA = wrapped;
        int res = next % 2 != 0 ? 60 : 107;
        wrapped += 101;
        stateB = wrapped % 128;
        return res;
    }

    /**
     * Returns 83 or 102 by the parity of stateB + 63 and changes only stateA, so calls with no
     * stateB change in between return the same offset. Either value falls inside the 115-byte pad
     * of bytePtrBuffer.
     */
    private int slotOffsetD() {
        int next = stateB + 63;
        stateA = next % 128;
        return next % 2 != 0 ? 83 : 102;
    }

    /**
     * Packs value for ptrF by splitting it into eight little-endian bytes and XORing each with the
     * low byte of a rolling key that starts at 700830744 (low byte 0x18). After byte j the key
     * becomes (key >>> (31 - j % 32) | key << (j % 32)) * ~(original byte), so each byte's key is
     * derived from the bytes before it. For example, a zero low byte is stored as 0x18.
     */
    private NativeBlock packShuffledLong(long value) {
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
        byte[] buffer = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            stateB = (stateA + 109) % 128;
            int shift = i * 8;
            // Byte i holds bits 8i to 8i+7. The byte cast drops the sign bits that >> copies in
            // for i = 7 on negative values.
            buffer[i] = (byte) (((0xFFL << shift) & value) >> shift);
        }
        int key = 700830744;
        for (int j = 0; j < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); j++) {
            stateA = (stateB + 113) % 128;
            byte v = buffer[j];
            buffer[j] = (byte) (v ^ (byte) (key & 0xFF));
            int shifted = key << (j % (Native.getNativeSize(int.class) * 8));
            key = ((key >>> (Native.getNativeSize(int.class) * 8 - 1 - j % (Native.getNativeSize(int.class) * 8)))
                    | shifted) * ~(v & 0xFF);
        }
        long out = 0L;
        int k = 0;
        while (k < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int current = stateB;
            stateA = (current + 87) % 128;
            // The & 0xFF keeps each byte unsigned, so the OR never fills the higher bits with
            // ones.
            out |= ((long) (buffer[k] & 0xFF)) << (k * 8);
            k++;
            stateA = (current + 93) % 128;
        }
        block.setLong(0L, out);
        int next = stateB + 85;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 15 / 0;
        }
        return block;
    }

    /**
     * Uses the rolling-key scheme of packShuffledLong, starting from key 1032189231, on the normal
     * byte-extraction path. allocIntBuffer uses it to pack the address kept in pointerBuffer.
     */
    private NativeBlock packShuffledLongB(long value) {
        NativeBlock result = new NativeBlock(Native.getNativeSize(long.class));
        byte[] buffer = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        int k = 0;
        int i = 0;
        while (i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int next = stateA + 63;
            stateB = next % 128;
            if (next % 2 == 0) {
                buffer[i] = (byte) (((255L >>> (i % 51)) * value) >>> (i >>> 76));
                i += 35;
                continue;
            }
            int shift = i * 8;
            buffer[i] = (byte) (((0xFFL << shift) & value) >> shift);
            i++;
        }
        int key = 1032189231;
        for (int j = 0; j < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); j++) {
            stateB = (stateA + 79) % 128;
            byte v = buffer[j];
            buffer[j] = (byte) (v ^ (byte) (key & 0xFF));
            int shifted = key << (j % (Native.getNativeSize(int.class) * 8));
            key = ((key >>> (Native.getNativeSize(int.class) * 8 - 1 - j % (Native.getNativeSize(int.class) * 8)))
                    | shifted) * ~(v & 0xFF);
        }
        long out = 0L;
        for (; k < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); k++) {
            out |= ((long) (buffer[k] & 0xFF)) << (k * 8);
        }
        result.setLong(0L, out);
        int next = stateB + 59;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Returns 89 when stateA + 39 is even and 117 when it is odd; this is the pad after the int in
     * intBufferB.
     */
    private int slotOffsetE() {
        int next = stateA + 39;
        stateB = next % 128;
        return next % 2 == 0 ? 89 : 117;
    }

    /**
     * Returns 119, the pad for intBufferC. It exceeds both offsets slotOffsetJ can give (98 and
     * 117), so 4*size bytes written at either offset stay inside the block of 4*size + 119 bytes.
     */
    private int slotOffsetF() {
        int seed = stateA;
        stateB = (seed + 105) % 128;
        int next = seed + 95;
        stateB = next % 128;
        if (next % 2 == 0) {
            int trap = 4 / 0;
        }
        return 119;
    }

    /**
     * Applies the same rolling-key packing, starting from key 1874714628, with no
     * counter-dependent branches in the byte loops. allocIntBufferB uses it for the address kept
     * in byteBuffer.
     */
    private NativeBlock packKeyedLong(long value) {
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
        byte[] buf = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        int j = 0;
        for (int idx = 0; idx < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); idx++) {
            int shift = idx * 8;
            buf[idx] = (byte) (((0xFFL << shift) & value) >> shift);
        }
        int keyVal = 1874714628;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte orig = buf[i];
            buf[i] = (byte) (orig ^ (byte) (keyVal & 0xFF));
            int shifted = keyVal << (i % (Native.getNativeSize(int.class) * 8));
            keyVal = ((keyVal >>> (Native.getNativeSize(int.class) * 8 - 1 - i % (Native.getNativeSize(int.class) * 8)))
                    | shifted) * ~(orig & 0xFF);
        }
        stateB = (stateA + 59) % 128;
        long combined = 0L;
        for (; j < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); j++) {
            stateB = (stateA + 43) % 128;
            combined |= ((long) (buf[j] & 0xFF)) << (j * 8);
        }
        block.setLong(0L, combined);
        return block;
    }

    /**
     * XORs the value with 0x25b31244 into an 8-byte block; allocIntArrayBuffer uses it to pack
     * ptrG's address into ptrH.
     */
    private NativeBlock packXorLongB(long arg) {
        NativeBlock b = new NativeBlock(Native.getNativeSize(long.class));
        b.setLong(0L, arg ^ 0x25b31244L);
        stateB = (stateA + 111) % 128;
        return b;
    }

    /**
     * Returns 113 or 121 by the parity of stateA + 13; this is the pad after the byte data in
     * byteBufferB, and either value covers the data offset of 68 from slotOffsetK.
     */
    private int slotOffsetG() {
        int next = stateA + 13;
        stateB = next % 128;
        return next % 2 == 0 ? 113 : 121;
    }

    /**
     * Returns 96, the offset in bufK where the library result is written and read back. bufK holds
     * at least 4 + 147 bytes, so an int at 96 fits.
     */
    private int slotOffsetH() {
        int current = stateA;
        stateB = (current + 31) % 128;
        int next = current + 57;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 96;
    }

    /**
     * Returns 92, which is used both to store the int in intBufferB and to form the address packed
     * into byteBuffer, so that address points at the int.
     */
    private int slotOffsetI() {
        int current = stateA;
        stateB = (current + 65) % 128;
        int next = current + 125;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return 92;
    }

    /**
     * XORs the value with 0x73d0a1d8 into an 8-byte block; allocLongBuffer uses it to pack ptrC's
     * address into ptrD.
     */
    private NativeBlock packXorLongC(long param) {
        NativeBlock resultBlock = new NativeBlock(Native.getNativeSize(long.class));
        resultBlock.setLong(0L, param ^ 0x73d0a1d8L);
        stateB = (stateA + 123) % 128;
        return resultBlock;
    }

    /**
     * Returns 117 when stateB + 119 is odd and 98 when it is even, and changes only stateA. It is
     * the int data offset in intBufferC for writeInts, readInts and the ptrG pointer.
     */
    private int slotOffsetJ() {
        int s = stateB + 119;
        stateA = s % 128;
        return s % 2 != 0 ? 117 : 98;
    }

    /**
     * Returns 68, the byte data offset in byteBufferB for writeBytes, readBytes and the ptrE
     * pointer.
     */
    private int slotOffsetK() {
        int s = stateB + 35;
        int wrapped = stateA = s % 128;
        int next = wrapped + 53;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 68;
    }

    /**
     * Returns 18946 when stateA + 119 is even and 147 when it is odd; this is the pad after the
     * 4-byte slot in bufK.
     */
    private int slotOffsetL() {
        int s = stateA + 119;
        int wrapped = s % 128;
        stateB = wrapped;
        int res = s % 2 == 0 ? 18946 : 147;
        wrapped += 35;
        stateA = wrapped % 128;
        if (wrapped % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return res;
    }

    /**
     * Frees any native blocks still held when the object is collected, by the same path as
     * releaseAll.
     */
    @Override
    protected void finalize() {
        int s = stateA + 5;
        stateB = s % 128;
        if (s % 2 == 0) {
            releaseAll();
            ((Object) null).hashCode();
            throw null;
        }
        releaseAll();
        stateB = (stateA + 113) % 128;
    }

    /**
     * Returns a copy of the intCountB ints stored at offset slotOffsetJ() in intBufferC. It throws
     * IOException when no int array buffer exists, for example before writeInts or
     * allocIntArrayBuffer, or after releaseAll.
     */
    public int[] readInts() throws IOException {
        int next = stateB + 53;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        NativeBlock buffer = intBufferC;
        if (buffer != null) {
            int[] data = new int[intCountB];
            buffer.read(slotOffsetJ(), data, 0, intCountB);
            int after = stateB + 37;
            stateA = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return data;
        }
        // The exception message is built by unscramble from three decoded constant strings, with a
        // seed char and offset taken from Android API values.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        char ch = (char) (6579 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
        int key = ViewConfiguration.getPressedStateDuration() >> 16;
        Object[] outObj = new Object[1];
        unscramble(StringDecoder.decode("GvSE"), StringDecoder.decode("GvSD"), ch, key,
                StringDecoder.decode("GvSM"), outObj);
        String msg = ((String) outObj[0]).intern();
        throw new IOException(msg);
    }

    /**
     * Frees all six groups: A (intBuffer), D (bytePtrBuffer), E (intBufferB), B (byteBufferB), C
     * (intBufferC) and F (bufK), each with its pointer blocks. Every group null-checks its fields,
     * so repeated calls skip blocks already freed.
     */
    public void releaseAll() {
        stateB = (stateA + 101) % 128;
        releaseGroupA();
        releaseGroupD();
        releaseGroupE();
        releaseGroupB();
        releaseGroupC();
        releaseGroupF();
        int s = stateA + 103;
        stateB = s % 128;
        if (s % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Frees intBufferC together with its pointer ptrG and packed address ptrH. Each field is
     * nulled in a finally block, so it is cleared even when dispose throws.
     */
    protected void releaseGroupC() {
        int s = stateA;
        stateB = (s + 71) % 128;
        NativeBlock first = intBufferC;
        if (first != null) {
            s += 31;
            stateB = s % 128;
            try {
                first.dispose();
            } finally {
                intBufferC = null;
            }
        }
        NativeBlock second = ptrG;
        if (second != null) {
            try {
                second.dispose();
            } finally {
                ptrG = null;
            }
        }
        NativeBlock third = ptrH;
        if (third != null) {
            try {
                third.dispose();
            } finally {
                ptrH = null;
            }
        }
        int next = stateB + 11;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 39 / 0;
        }
    }

    /**
     * Frees byteBufferB, ptrE and ptrF, clearing each field in finally; readBytes then throws
     * until a new byte buffer is allocated.
     */
    protected void releaseGroupB() {
        NativeBlock first = byteBufferB;
        if (first != null) {
            try {
                first.dispose();
            } finally {
                byteBufferB = null;
            }
            stateB = (stateA + 53) % 128;
        }
        NativeBlock second = ptrE;
        if (second != null) {
            try {
                second.dispose();
            } finally {
                ptrE = null;
            }
            stateB = (stateA + 61) % 128;
        }
        NativeBlock third = ptrF;
        if (third != null) {
            stateA = (stateB + 111) % 128;
            try {
                third.dispose();
            } finally {
                ptrF = null;
            }
        }
    }

    /**
     * Replaces intBuffer with 4 bytes plus a slotOffsetC() pad and stores bytes at offset
     * slotOffsetB(). It then packs intBuffer's address plus slotOffsetB() into pointerBuffer with
     * packShuffledLongB. Old blocks are freed first, so repeated calls do not leak native memory.
     */
    public void allocIntBuffer(int bytes) {
        int s = stateA;
        int next = s + 113;
        stateB = next % 128;
        if (next % 2 == 0) {
            int trap = 72 / 0;
        }
        if (intBuffer != null) {
            s += 79;
            stateB = s % 128;
            try {
                intBuffer.dispose();
            } finally {
                intBuffer = null;
            }
        }
        intBuffer = new NativeBlock(Native.getNativeSize(int.class) + slotOffsetC());
        intBuffer.setInt(slotOffsetB(), bytes);
        NativeBlock oldPointer = pointerBuffer;
        if (oldPointer != null) {
            int n = stateA + 79;
            stateB = n % 128;
            try {
                oldPointer.dispose();
            } finally {
                pointerBuffer = null;
            }
            if (n % 2 == 0) {
                int trap = 11 / 0;
            }
        }
        pointerBuffer = packShuffledLongB(Pointer.nativeValue(intBuffer) + slotOffsetB());
    }

    /**
     * Frees intBuffer and pointerBuffer; runNative then throws until allocIntBuffer is called
     * again.
     */
    protected void releaseGroupA() {
        stateA = (stateB + 21) % 128;
        NativeBlock first = intBuffer;
        if (first != null) {
            try {
                first.dispose();
            } finally {
                intBuffer = null;
            }
        }
        NativeBlock second = pointerBuffer;
        if (second != null) {
            stateA = (stateB + 53) % 128;
            try {
                second.dispose();
            } finally {
                pointerBuffer = null;
            }
        }
    }

    /**
     * Records size in byteCount, then replaces three blocks in turn: byteBufferB (size +
     * slotOffsetG() bytes), ptrE (8 bytes holding the address of byteBufferB + 68) and ptrF
     * (ptrE's address packed by packShuffledLong).
     */
    public void allocByteBuffer(int size) {
        stateB = (stateA + 51) % 128;
        byteCount = size;
        NativeBlock old = byteBufferB;
        if (old != null) {
            try {
                old.dispose();
            } finally {
                byteBufferB = null;
            }
        }
        byteBufferB = new NativeBlock(Native.getNativeSize(byte.class) * size + slotOffsetG());
        NativeBlock oldPtr = ptrE;
        if (oldPtr != null) {
            int n = stateA + 15;
            stateB = n % 128;
            try {
                oldPtr.dispose();
            } finally {
                ptrE = null;
            }
            if (n % 2 == 0) {
                int trap = 91 / 0;
            }
        }
        ptrE = new NativeBlock(Native.getNativeSize(long.class));
        // ptrF carries ptrE's address, and ptrE holds the address of the byte data, so the library
        // reaches the data through two levels of indirection.
        ptrE.setPointer(0L, new Pointer(Pointer.nativeValue(byteBufferB) + slotOffsetK()));
        NativeBlock oldPacked = ptrF;
        if (oldPacked != null) {
            try {
                oldPacked.dispose();
            } finally {
                ptrF = null;
            }
        }
        ptrF = packShuffledLong(Pointer.nativeValue(ptrE));
    }

    /**
     * Replaces bytePtrBuffer with size + 115 bytes, points ptrC at its data offset slotOffsetD(),
     * and stores ptrC's address XORed by packXorLongC in ptrD. size is recorded in intCount.
     */
    public void allocLongBuffer(int size) {
        stateA = (stateB + 3) % 128;
        intCount = size;
        NativeBlock old = bytePtrBuffer;
        if (old != null) {
            try {
                old.dispose();
            } finally {
                bytePtrBuffer = null;
            }
        }
        bytePtrBuffer = new NativeBlock(Native.getNativeSize(byte.class) * size + slotOffsetA());
        NativeBlock oldPtr = ptrC;
        if (oldPtr != null) {
            stateB = (stateA + 65) % 128;
            try {
                oldPtr.dispose();
            } finally {
                ptrC = null;
            }
        }
        ptrC = new NativeBlock(Native.getNativeSize(long.class));
        ptrC.setPointer(0L, new Pointer(Pointer.nativeValue(bytePtrBuffer) + slotOffsetD()));
        NativeBlock oldPacked = ptrD;
        if (oldPacked != null) {
            stateB = (stateA + 111) % 128;
            try {
                oldPacked.dispose();
            } finally {
                ptrD = null;
            }
        }
        ptrD = packXorLongC(Pointer.nativeValue(ptrC));
    }

    /**
     * Returns byteCount bytes copied from offset 68 of byteBufferB, or throws IOException when no
     * byte buffer exists.
     */
    public byte[] readBytes() throws IOException {
        int next = stateA + 29;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        NativeBlock buffer = byteBufferB;
        if (buffer != null) {
            byte[] data = new byte[byteCount];
            buffer.read(slotOffsetK(), data, 0, byteCount);
            stateA = (stateB + 107) % 128;
            return data;
        }
        // The seed char is 17052 plus the sign of the elapsed-time reading, and the offset is the
        // meta-state mask cast to byte, minus a constant.
        long elapsed = SystemClock.elapsedRealtimeNanos();
        char ch = (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 17052);
        int key = (byte) KeyEvent.getModifierMetaStateMask() - 75122975;
        Object[] outObj = new Object[1];
        unscramble(StringDecoder.decode("GvSY"), StringDecoder.decode("GvSz"), ch, key,
                StringDecoder.decode("GvSC"), outObj);
        String msg = ((String) outObj[0]).intern();
        throw new IOException(msg);
    }

    /**
     * Frees bytePtrBuffer, ptrC and ptrD, the group that allocLongBuffer builds; runNative needs
     * ptrD.
     */
    protected void releaseGroupD() {
        stateB = (stateA + 23) % 128;
        NativeBlock first = bytePtrBuffer;
        if (first != null) {
            try {
                first.dispose();
            } finally {
                bytePtrBuffer = null;
            }
        }
        NativeBlock second = ptrC;
        if (second != null) {
            int n = stateA + 53;
            stateB = n % 128;
            try {
                second.dispose();
            } finally {
                ptrC = null;
            }
            if (n % 2 == 0) {
                throw null;
            }
        }
        NativeBlock third = ptrD;
        if (third != null) {
            try {
                third.dispose();
            } finally {
                ptrD = null;
            }
        }
    }

    /**
     * Sets intCountB and replaces three blocks: intBufferC (4 * size + 119 bytes), ptrG (a pointer
     * to its data at slotOffsetJ()) and ptrH (ptrG's address XORed by packXorLongB). A size of 0
     * still gives a 119-byte block.
     */
    public void allocIntArrayBuffer(int size) {
        int next = stateB + 89;
        stateA = next % 128;
        if (next % 2 != 0) {
            intCountB = size;
            ((Object) null).hashCode();
            throw null;
        }
        intCountB = size;
        NativeBlock old = intBufferC;
        if (old != null) {
            try {
                old.dispose();
            } finally {
                intBufferC = null;
            }
        }
        intBufferC = new NativeBlock(Native.getNativeSize(int.class) * size + slotOffsetF());
        NativeBlock oldPtr = ptrG;
        if (oldPtr != null) {
            try {
                oldPtr.dispose();
            } finally {
                ptrG = null;
            }
        }
        ptrG = new NativeBlock(Native.getNativeSize(long.class));
        ptrG.setPointer(0L, new Pointer(Pointer.nativeValue(intBufferC) + slotOffsetJ()));
        NativeBlock oldPacked = ptrH;
        if (oldPacked != null) {
            int n = stateA + 25;
            stateB = n % 128;
            try {
                oldPacked.dispose();
            } finally {
                ptrH = null;
            }
            if (n % 2 == 0) {
                int trap = 54 / 0;
            }
        }
        ptrH = packXorLongB(Pointer.nativeValue(ptrG));
    }

    /**
     * Resizes byteBufferB to data.length through allocByteBuffer and copies data into it. A null
     * array throws NullPointerException when data.length is read.
     */
    public void writeBytes(byte[] data) throws IOException {
        int next = stateB + 5;
        stateA = next % 128;
        if (next % 2 != 0) {
            allocByteBuffer(data.length);
            byteBufferB.write(1 >>> slotOffsetK(), data, 0, data.length);
        } else {
            allocByteBuffer(data.length);
            byteBufferB.write(slotOffsetK(), data, 0, data.length);
        }
        stateB = (stateA + 29) % 128;
    }

    /**
     * Needs pointerBuffer, ptrD and byteBuffer (from allocIntBuffer, allocLongBuffer or
     * writeBytesB, and allocIntBufferB), plus ptrF and ptrH (from allocByteBuffer or writeBytes,
     * and allocIntArrayBuffer or writeInts). If any is missing, it throws IOException.
     */
    public int runNative() throws IOException {
        if (pointerBuffer != null && ptrD != null && byteBuffer != null) {
            int s = stateB;
            int next = s + 7;
            stateA = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (ptrF != null && ptrH != null) {
                s += 57;
                stateA = s % 128;
                if (s % 2 != 0) {
                    int trap = 95 / 0;
                }
                if (bufK != null) {
                    try {
                        bufK.dispose();
                    } finally {
                        bufK = null;
                    }
                    stateA = (stateB + 5) % 128;
                }
                // Creates a fresh result block on each call, with at least 4 + 147 bytes so the
                // int at offset 96 fits.
                bufK = new NativeBlock(Native.getNativeSize(int.class) + slotOffsetL());
                NativeBlock oldPtr = ptrI;
                if (oldPtr != null) {
                    try {
                        oldPtr.dispose();
                    } finally {
                        ptrI = null;
                    }
                }
                // ptrI holds the address where the library places its int result, and ptrJ passes
                // ptrI's address packed by packLongXor.
                ptrI = new NativeBlock(Native.getNativeSize(long.class));
                long target = Pointer.nativeValue(bufK) + slotOffsetH();
                ptrI.setPointer(0L, new Pointer(target));
                NativeBlock oldPacked = ptrJ;
                if (oldPacked != null) {
                    try {
                        oldPacked.dispose();
                    } finally {
                        ptrJ = null;
                    }
                    stateB = (stateA + 123) % 128;
                }
                ptrJ = packLongXor(Pointer.nativeValue(ptrI));
                // Passes the packed blocks in a fixed order: result, allocIntBuffer int,
                // writeBytesB data, allocIntBufferB int, byte data, int array. The return value is
                // then read from bufK at the same offset that ptrI points to.
                NativeKeyLib.instance._BAvwmAysqzVKuWkvnn1nEt(ptrJ, pointerBuffer, ptrD, byteBuffer, ptrF, ptrH);
                return bufK.getInt(slotOffsetH());
            }
        }
        // The seed char and offset come from Color.blue and the touch slop shifted right by 8.
        char ch = (char) Color.blue(0);
        int key = ViewConfiguration.getTouchSlop() >> 8;
        Object[] outObj = new Object[1];
        unscramble(StringDecoder.decode("GvSR"), StringDecoder.decode("GvS0"), ch, key,
                StringDecoder.decode("GvSs"), outObj);
        String msg = ((String) outObj[0]).intern();
        throw new IOException(msg);
    }

    /**
     * Frees intBufferB and byteBuffer, the pair that allocIntBufferB builds.
     */
    protected void releaseGroupE() {
        int next = stateA + 125;
        int wrapped = next % 128;
        stateB = wrapped;
        NativeBlock first = intBufferB;
        if (first != null) {
            wrapped += 51;
            stateA = wrapped % 128;
            try {
                first.dispose();
            } finally {
                intBufferB = null;
            }
        }
        NativeBlock second = byteBuffer;
        if (second != null) {
            int n = stateA + 21;
            stateB = n % 128;
            try {
                second.dispose();
            } finally {
                byteBuffer = null;
            }
            if (n % 2 == 0) {
                throw null;
            }
        }
    }

    /**
     * Replaces intBufferB with 4 + slotOffsetE() bytes and stores value at offset 92. The address
     * of that int is packed by packKeyedLong and kept in byteBuffer.
     */
    public void allocIntBufferB(int value) {
        stateB = (stateA + 113) % 128;
        NativeBlock old = intBufferB;
        if (old != null) {
            try {
                old.dispose();
            } finally {
                intBufferB = null;
            }
            stateB = (stateA + 121) % 128;
        }
        intBufferB = new NativeBlock(Native.getNativeSize(int.class) + slotOffsetE());
        intBufferB.setInt(slotOffsetI(), value);
        NativeBlock oldPacked = byteBuffer;
        if (oldPacked != null) {
            try {
                oldPacked.dispose();
            } finally {
                byteBuffer = null;
            }
            stateB = (stateA + 83) % 128;
        }
        byteBuffer = packKeyedLong(Pointer.nativeValue(intBufferB) + slotOffsetI());
    }

    /**
     * Sizes bytePtrBuffer to data.length through allocLongBuffer, then copies data in at
     * slotOffsetD(), the same offset function used for the ptrC pointer.
     */
    public void writeBytesB(byte[] data) throws IOException {
        stateA = (stateB + 39) % 128;
        allocLongBuffer(data.length);
        bytePtrBuffer.write(slotOffsetD(), data, 0, data.length);
        stateA = (stateB + 25) % 128;
    }

    /**
     * Resizes intBufferC to source.length ints through allocIntArrayBuffer and copies source in;
     * readInts later returns the same count.
     */
    public void writeInts(int[] source) throws IOException {
        int next = stateA + 85;
        stateB = next % 128;
        if (next % 2 == 0) {
            allocIntArrayBuffer(source.length);
            intBufferC.write(1 % slotOffsetJ(), source, 0, source.length);
        } else {
            allocIntArrayBuffer(source.length);
            intBufferC.write(slotOffsetJ(), source, 0, source.length);
        }
        int after = stateB + 53;
        stateA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Frees the result blocks that runNative creates; runNative also replaces them on each call.
     */
    protected void releaseGroupF() {
        NativeBlock first = bufK;
        if (first != null) {
            try {
                first.dispose();
            } finally {
                bufK = null;
            }
        }
        NativeBlock second = ptrI;
        if (second != null) {
            try {
                second.dispose();
            } finally {
                ptrI = null;
            }
            stateB = (stateA + 39) % 128;
        }
        NativeBlock third = ptrJ;
        if (third != null) {
            stateB = (stateA + 117) % 128;
            try {
                third.dispose();
            } finally {
                ptrJ = null;
            }
        }
    }

    /**
     * A JNA Memory of the given size. Every block in the enclosing class is of this type, so all
     * freeing goes through the counter-updating dispose below.
     */
    final class NativeBlock extends Memory {

        private static int counterA = 1;
        private static int counterB = 0;

        public NativeBlock(long size) {
            super(size);
        }

        /**
         * Frees the native memory through Memory.dispose before the counter check, so the memory
         * is released on both branches. Callers clear their field in finally in case this throws.
         */
        @Override
        public void dispose() {
            int next = counterA + 47;
            counterB = next % 128;
            if (next % 2 != 0) {
                super.dispose();
                throw null;
            }
            super.dispose();
            counterA = (counterB + 79) % 128;
        }
    }
}
