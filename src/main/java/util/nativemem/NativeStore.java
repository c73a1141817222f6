/*
 * Keeps a set of native memory blocks and hands a native routine only masked addresses of them: a
 * data region, two int inputs and a result slot. allocate (or setAuxPointer), writeAuxInt and
 * writeInt each build a block plus an encoded copy of its address. readInt then builds the result
 * slot, passes the four encoded handles to NativeMacLib in one call, and reads back the int left
 * in the slot. Each setter disposes the blocks it replaces, and the dispose methods, disposeAll
 * and finalize release whatever remains. decryptString turns an encoded literal into the message
 * readInt throws when inputs are missing.
 */
package util.nativemem;

import android.view.View;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import app.strings.StringDecoder;

import java.io.IOException;

import util.chars.Bits;

public final class NativeStore {
    private int length = 0;
    /**
     * Data region of size plus 125 bytes whose usable part starts at offset 86.
     */
    private NativeBlock buffer = null;
    /**
     * Eight-byte cell holding the address buffer+86, or the caller's pointer after setAuxPointer.
     */
    private NativeBlock bufferPointer = null;
    /**
     * Holds bufferPointer's own address masked by wrapPointerXorA, so the native side gets two
     * levels of indirection to the data.
     */
    private NativeBlock encodedBuffer = null;
    private NativeBlock auxBuffer = null;
    /**
     * Scrambled address of the int stored inside auxBuffer; it points straight at the value, with
     * no pointer cell between.
     */
    private NativeBlock auxEncoded = null;
    private NativeBlock intBuffer = null;
    /**
     * Masked address of the int stored inside intBuffer, likewise without a pointer cell.
     */
    private NativeBlock intEncoded = null;
    private NativeBlock resultBuffer = null;
    private NativeBlock resultPointer = null;
    /**
     * Scrambled address of resultPointer, which in turn holds resultBuffer+74.
     */
    private NativeBlock resultEncoded = null;

    public void allocate(int size) {
        length = size;

        // Disposal sits in try/finally so the field is nulled even if dispose throws, and a later
        // call never frees the same block twice.
        if (buffer != null) {
            try {
                buffer.dispose();
            } finally {
                buffer = null;
            }
        }
        // Byte's native size is 1, so e.g. size 8 gives 133 bytes and the data at offsets 86 to 93
        // still has 39 spare bytes after it.
        buffer = new NativeBlock((long) (size * Native.getNativeSize(byte.class) + dataOffset()));

        if (bufferPointer != null) {
            try {
                bufferPointer.dispose();
            } finally {
                bufferPointer = null;
            }
        }
        bufferPointer = new NativeBlock((long) Native.getNativeSize(long.class));
        Pointer dataPointer = new Pointer(Pointer.nativeValue(buffer) + pointerOffset());
        // The cell has to be written before encoding, because encodedBuffer records the cell's
        // address, not the data address.
        bufferPointer.setPointer(0, dataPointer);

        if (encodedBuffer != null) {
            try {
                encodedBuffer.dispose();
            } finally {
                encodedBuffer = null;
            }
        }
        encodedBuffer = wrapPointerXorA(Pointer.nativeValue(bufferPointer));
    }

    public int readInt() throws IOException {
        // Precondition: allocate or setAuxPointer, writeAuxInt and writeInt must all have run
        // since the last matching dispose.
        if (encodedBuffer == null || auxEncoded == null || intEncoded == null) {
            Object[] message = new Object[1];
            // makeMeasureSpec(0, 0) yields 0, so the offset passed is 1, and the decoded text
            // becomes the interned exception message.
            decryptString(StringDecoder.decode("GvSi"), 1 - View.MeasureSpec.makeMeasureSpec(0, 0), message);
            throw new IOException(((String) message[0]).intern());
        }

        // Each read rebuilds the result chain, so only the latest call's slot stays allocated.
        if (resultBuffer != null) {
            try {
                resultBuffer.dispose();
            } finally {
                resultBuffer = null;
            }
        }
        // 4 plus 97 gives 101 bytes, and the int read at offset 74 covers bytes 74 to 77.
        resultBuffer = new NativeBlock((long) (Native.getNativeSize(int.class) + paddingA()));

        if (resultPointer != null) {
            try {
                resultPointer.dispose();
            } finally {
                resultPointer = null;
            }
        }
        resultPointer = new NativeBlock((long) Native.getNativeSize(long.class));
        Pointer resultAddress = new Pointer(Pointer.nativeValue(resultBuffer) + resultOffset());
        resultPointer.setPointer(0, resultAddress);

        if (resultEncoded != null) {
            try {
                resultEncoded.dispose();
            } finally {
                resultEncoded = null;
            }
        }
        // The result handle uses the byte-scramble encoding, while the data handle uses the plain
        // XOR mask.
        resultEncoded = wrapPointerScrambleA(Pointer.nativeValue(resultPointer));

        // Argument order is result, data, aux, int; the encoded handles must match what the native
        // routine expects in each position.
        NativeMacLib.instance._L5Yns3ZsrmnxXQXWLWBCCznmG2r172eoY(resultEncoded, encodedBuffer, auxEncoded, intEncoded);
        // Returns whatever the four bytes at resultBuffer+74 hold after the native call returns.
        return resultBuffer.getInt(resultOffset());
    }

    public void writeInt(int i) {
        if (intBuffer != null) {
            try {
                intBuffer.dispose();
            } finally {
                intBuffer = null;
            }
        }
        // 4 plus 104 gives 108 bytes, with the value at offsets 90 to 93.
        intBuffer = new NativeBlock((long) (Native.getNativeSize(int.class) + intSlack()));
        intBuffer.setInt(paddingB(), i);

        if (intEncoded != null) {
            try {
                intEncoded.dispose();
            } finally {
                intEncoded = null;
            }
        }
        intEncoded = wrapPointerXorB(Pointer.nativeValue(intBuffer) + paddingB());
    }

    public void writeAuxInt(int i) {
        if (auxBuffer != null) {
            try {
                auxBuffer.dispose();
            } finally {
                auxBuffer = null;
            }
        }
        auxBuffer = new NativeBlock((long) (Native.getNativeSize(int.class) + paddingC()));
        // 4 plus 121 gives 125 bytes, with the value at offsets 104 to 107.
        auxBuffer.setInt(indexOffset(), i);

        if (auxEncoded != null) {
            try {
                auxEncoded.dispose();
            } finally {
                auxEncoded = null;
            }
        }
        auxEncoded = wrapPointerScrambleB(Pointer.nativeValue(auxBuffer) + indexOffset());
    }

    public void setAuxPointer(Pointer pointer) {
        // Reuses allocate for a pointer-sized region, then overwrites the cell, so encodedBuffer
        // leads to the caller's pointer instead of buffer+86.
        allocate(Native.POINTER_SIZE);
        bufferPointer.setPointer(0, pointer);
    }

    protected void disposePrimary() {
        if (buffer != null) {
            try {
                buffer.dispose();
            } finally {
                buffer = null;
            }
        }
        if (bufferPointer != null) {
            try {
                bufferPointer.dispose();
            } finally {
                bufferPointer = null;
            }
        }
        if (encodedBuffer != null) {
            try {
                encodedBuffer.dispose();
            } finally {
                encodedBuffer = null;
            }
        }
    }

    protected void disposeAux() {
        if (auxBuffer != null) {
            try {
                auxBuffer.dispose();
            } finally {
                auxBuffer = null;
            }
        }
        if (auxEncoded != null) {
            try {
                auxEncoded.dispose();
            } finally {
                auxEncoded = null;
            }
        }
    }

    protected void disposeResult() {
        if (resultBuffer != null) {
            try {
                resultBuffer.dispose();
            } finally {
                resultBuffer = null;
            }
        }
        if (resultPointer != null) {
            try {
                resultPointer.dispose();
            } finally {
                resultPointer = null;
            }
        }
        if (resultEncoded != null) {
            try {
                resultEncoded.dispose();
            } finally {
                resultEncoded = null;
            }
        }
    }

    protected void disposeInt() {
        if (intBuffer != null) {
            try {
                intBuffer.dispose();
            } finally {
                intBuffer = null;
            }
        }
        if (intEncoded != null) {
            try {
                intEncoded.dispose();
            } finally {
                intEncoded = null;
            }
        }
    }

    /**
     * Each part nulls its fields, so calling this twice, or before finalize, frees nothing a
     * second time.
     */
    public void disposeAll() {
        disposePrimary();
        disposeAux();
        disposeInt();
        disposeResult();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() {
        // Releases every block when the object is collected without an explicit disposeAll.
        disposeAll();
    }

    private static long xorKey = -6915080123849028224L;

    // Decodes an obfuscated string and stores the result in processedString[0]
    private static void decryptString(String src, int offset, Object[] processedString) {
        // A null source gives a null array, which is passed on to Bits.permute.
        char[] str = src != null ? src.toCharArray() : (char[]) null;
        Bits rubyRandom = new Bits();
        // The first four chars of output serve as a repeating key for the rest and are left out of
        // the result.
        char[] output = Bits.permute(xorKey ^ 0xed025ea1d8387e4fL, str, offset);
        rubyRandom.high = 4;
        while (rubyRandom.high < output.length) {
            rubyRandom.low = rubyRandom.high - 4;
            // Each char from index 4 is XORed with output[index % 4] and with (index - 4) times
            // the key; e.g. index 9 uses output[1] and multiplier 5, and the char cast keeps only
            // the low 16 bits.
            output[rubyRandom.high] = (char) (output[rubyRandom.high] ^ output[rubyRandom.high % 4]
                    ^ rubyRandom.low * (xorKey ^ 0xed025ea1d8387e4fL));
            rubyRandom.high++;
        }
        // An output shorter than four chars gives a negative length, and the String constructor
        // throws.
        processedString[0] = new String(output, 4, output.length - 4);
    }

    // Implementation
    private int dataOffset() {
        // These constants fix the block layouts, and every offset lies inside its block: 86 < 125,
        // 74 < 97, 90 < 104, 104 < 121.
        return 125;
    }

    private int pointerOffset() {
        return 86;
    }

    private int paddingA() {
        return 97;
    }

    private int paddingB() {
        return 90;
    }

    private int paddingC() {
        return 121;
    }

    private int resultOffset() {
        return 74;
    }

    private int indexOffset() {
        return 104;
    }

    private int intSlack() {
        return 104;
    }

    private NativeBlock wrapPointerXorA(long input) {
        NativeBlock buffer = new NativeBlock((long) Native.getNativeSize(long.class));
        // The mask is a positive 32-bit literal, so only the low 32 bits of the address change,
        // and XORing again with the same mask restores it.
        long mask = 0x5458ebdbL;
        buffer.setLong(0, input ^ mask);
        return buffer;
    }

    // XORs each byte with a rolling key that is rotated and mixed with the original byte
    private NativeBlock wrapPointerScrambleA(long input) {
        NativeBlock buffer = new NativeBlock((long) Native.getNativeSize(long.class));
        byte[] bufferByte = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            // Takes byte i in little-endian order; the cast keeps the low 8 bits even though >>
            // sign-extends at i = 7.
            bufferByte[i] = (byte) ((((long) 0xFF << (i * 8) & input) >> (i * 8)));
        }
        int keybase = 2067592816;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte tmp = bufferByte[i];
            bufferByte[i] = (byte) (tmp ^ ((byte) (keybase & 0xFF)));
            // The next key is (key << i) OR (key >>> (31 - i)), multiplied by ~b, the complement
            // of the original byte; e.g. at i = 0 with a positive key and b = 0, the shifted part
            // is the key itself and ~0 = -1, so the key becomes its negative. Because it depends
            // on the original bytes, reversing it means recomputing each key from the recovered
            // byte.
            keybase = (keybase << i % (Native.getNativeSize(int.class) * 8)
                    | keybase >>> ((Native.getNativeSize(int.class) * 8 - 1) - i % (Native.getNativeSize(int.class) * 8)))
                    * ~(tmp & 0xFF);
        }
        long output = 0x0000;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            // Reassembles the bytes in the same order they were taken.
            output = output | ((long) (bufferByte[i] & 0xFF) << (i * 8));
        }
        buffer.setLong(0, output);
        return buffer;
    }

    private NativeBlock wrapPointerXorB(long input) {
        NativeBlock buffer = new NativeBlock((long) Native.getNativeSize(long.class));
        long mask = 0x5b077728L;
        buffer.setLong(0, input ^ mask);
        return buffer;
    }

    // Same scrambling as wrapPointerScrambleA with a different initial key
    private NativeBlock wrapPointerScrambleB(long input) {
        NativeBlock buffer = new NativeBlock((long) Native.getNativeSize(long.class));
        byte[] bufferByte = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            bufferByte[i] = (byte) ((((long) 0xFF << (i * 8) & input) >> (i * 8)));
        }
        // Only this start key differs from wrapPointerScrambleA; the byte split, key update and
        // reassembly are identical.
        int keybase = 32211390;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte tmp = bufferByte[i];
            bufferByte[i] = (byte) (tmp ^ ((byte) (keybase & 0xFF)));
            keybase = (keybase << i % (Native.getNativeSize(int.class) * 8)
                    | keybase >>> ((Native.getNativeSize(int.class) * 8 - 1) - i % (Native.getNativeSize(int.class) * 8)))
                    * ~(tmp & 0xFF);
        }
        long output = 0x0000;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            output = output | ((long) (bufferByte[i] & 0xFF) << (i * 8));
        }
        buffer.setLong(0, output);
        return buffer;
    }

    // Inner classes
    final class NativeBlock extends Memory {

        /**
         * JNA's Memory allocates size bytes of native memory and rejects a size of 0; every caller
         * here adds slack, so no size is zero.
         */
        public NativeBlock(long size) {
            super(size);
        }

        @Override
        public void dispose() {
            // Frees the native allocation, and each caller nulls its field right after.
            super.dispose();
        }
    }
}
