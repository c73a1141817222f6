/*
 * Stages inputs in JNA native memory for one native call and copies its outputs back. Each of the
 * five inputs gets a data block padded by a constant from one of the offset helpers. The two byte
 * buffers and the int array also get a pointer block holding the data address plus an offset, and
 * a Ref block holds that address passed through an XOR or a byte-wise scramble. Only the Ref
 * blocks and a result Ref reach NativeAesLib.instance in readInt. Callers fill the buffers with
 * writeBytesA, allocateIntBufferA, allocateIntBufferB, writeBytesB and writeInts, call readInt,
 * then read outputs with readBytes and readInts; a missing buffer makes those methods throw
 * IOException with text built by decryptString. Static counters shared by every instance are
 * updated in nearly every method, some methods throw on a given counter parity, and releaseAll,
 * also run from finalize, disposes every block.
 */
package util.nativemem;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import app.strings.StringDecoder;

import util.codec.DecodeState;

import java.io.IOException;

public final class SharedMemoryStream {
    private int byteLength = 0;

    /**
     * Byte input A: byteBufferA holds the data at offset 102 (offsetD), byteBufferAPtr is a
     * native-long block pointing at that address, and byteBufferARef holds byteBufferAPtr's own
     * address XORed by allocateKeyedC; allocateByteBufferA replaces all three together.
     */
    private SharedBlock byteBufferA = null;
    private SharedBlock byteBufferAPtr = null;
    private SharedBlock byteBufferARef = null;

    /**
     * Single int A: intBufferA stores the length passed to allocateIntBufferA, and intBufferARef
     * holds the block address plus an offsetC() value scrambled by allocateScrambledB, with no
     * pointer block in between.
     */
    private SharedBlock intBufferA = null;
    private SharedBlock intBufferARef = null;

    /**
     * Single int B: intBufferB stores its value at offset 90, and intBufferBRef holds that
     * element's address XORed by allocateKeyedB.
     */
    private SharedBlock intBufferB = null;
    private SharedBlock intBufferBRef = null;

    /**
     * Byte count of byteBufferB, set by allocateByteBufferB and used by readBytes to size the
     * array it returns.
     */
    private int intLength = 0;

    /**
     * Byte buffer B uses the same three-block layout as byte input A, but with offsetJ() as the
     * data offset and allocateKeyedA for the Ref; readBytes copies its contents out.
     */
    private SharedBlock byteBufferB = null;
    private SharedBlock byteBufferBPtr = null;
    private SharedBlock byteBufferBRef = null;

    /**
     * Number of ints in intBufferC, set by allocateIntBufferC and used by readInts to size its
     * result.
     */
    private int intCount = 0;

    /**
     * Int array: data at offset 80 (offsetG), a pointer block, and a Ref scrambled by
     * allocateScrambledA; writeInts fills it and readInts copies it back.
     */
    private SharedBlock intBufferC = null;
    private SharedBlock intBufferCPtr = null;
    private SharedBlock intBufferCRef = null;

    /**
     * Result of the native call: resultBlock receives an int at offset 102, resultPtrBlock points
     * there, and resultPtrRef is that pointer block's address scrambled by allocateScrambledLong;
     * readInt rebuilds all three on each call.
     */
    private SharedBlock resultBlock = null;
    private SharedBlock resultPtrBlock = null;
    private SharedBlock resultPtrRef = null;

    // Counters that drive the opaque branches of the instance methods.
    private static int flowCounterA = 0;
    private static int flowCounterB = 1;

    // Counters that drive the opaque branches of decryptString.
    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;

    /**
     * Builds a string by XORing each char of secretInput with a keystream and with a value from
     * the static keys, then stores it in returnVal[0]. The keystream comes from four chars each of
     * secret and seed. secret and seed need at least four chars, because indexes 0 to 3 of both
     * copies are used. A null for any of the three strings ends in a NullPointerException when its
     * length is read.
     */
    private static void decryptString(String secret, String seed, char decryptorPartA, int decryptorPartB, String secretInput, Object[] returnVal) {
        // The decode counters advance on each call, and the check throws (a NullPointerException,
        // from throw null) on odd sums; starting from decodeCounterB = 1, the first call's sum is
        // 112, which is even, so it proceeds.
        int counter = decodeCounterB + 111;
        decodeCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        char[] chars = secretInput != null ? secretInput.toCharArray() : (char[])null;
        char[] chars2 = seed != null ? seed.toCharArray() : (char[])null;
        char[] chars3 = secret != null ? secret.toCharArray() : (char[])null;
        DecodeState state = new DecodeState();
        char[] tmp0 = new char[chars3.length];
        char[] tmp1 = new char[chars2.length];
        System.arraycopy(chars3, 0, tmp0, 0, chars3.length);
        System.arraycopy(chars2, 0, tmp1, 0, chars2.length);
        // The two caller-supplied parts perturb the state: decryptorPartA is XORed into the first
        // secret char and decryptorPartB is added to the third seed char, so the same strings with
        // different parts give different keystreams.
        tmp0[0] ^= decryptorPartA;
        tmp1[2] = (char) (tmp1[2] + (char) decryptorPartB);
        char[] output = new char[chars.length];
        state.index = 0;
        // Each pass updates one slot of each four-char state array and emits one output char; for
        // index 0, next is 2 and last is 3, and for index 1, next is 3 and last is 0, so last
        // cycles through 3, 0, 1, 2.
        while (state.index < output.length) {
            int loopCounter = decodeCounterA + 25;
            decodeCounterB = loopCounter % 128;
            int next = (state.index + 2) % 4;
            int last = (state.index + 3) % 4;
            // flag is the remainder of tmp0[index % 4] * 32718 + tmp1[next] modulo 65535,
            // tmp1[last] takes the quotient of tmp0[last] * 32718 + tmp1[next] by 65535, and flag
            // then replaces tmp0[last].
            state.flag = (char)((tmp0[state.index % 4] * 32718 + tmp1[next]) % 65535);
            tmp1[last] = (char)((tmp0[last] * 32718 + tmp1[next]) / 65535);
            tmp0[last] = state.flag;
            // The output char combines the new state char, the input char and the three static
            // keys, each key XORed with the same 64-bit constant; the final char cast keeps only
            // the low 16 bits of the combined value.
            output[state.index] = (char) (int) (tmp0[last] ^ chars[state.index] ^ (keyMask ^ 0x65aadbfa418ddcacL) ^ (int) (keyInt ^ 0x65aadbfa418ddcacL) ^ (char) (int) (keyChar ^ 0x65aadbfa418ddcacL));
            ++state.index;
        }
        // The result is handed back through the one-element array; callers read returnVal[0] and
        // intern it.
        returnVal[0] = (new String(output));
    }

    /**
     * Fixed key values, set in the static initializer and mixed into every char that decryptString
     * produces.
     */
    private static final long keyMask;
    private static final int keyInt;
    private static final char keyChar;

    static {
        keyMask = 7325909611759656108L;
        keyInt = 1099816108;
        keyChar = 6846;
    }
    /**
     * Returns 102, the offset inside resultBlock used both for the address stored in
     * resultPtrBlock and for reading the result in readInt, so the two uses agree; throws
     * ArithmeticException when flowCounterB + 105 is odd.
     */
    private int offsetA() {
        int counter = flowCounterB;
        flowCounterA = (counter + 35) % 128;
        flowCounterA = (counter + 105) % 128;
        if ((counter + 105) % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return 102;
    }

    /**
     * Returns a new native-long-sized block holding keyIn after a byte-wise transform. keyIn is
     * split into bytes from least significant up, each byte is XORed with the low byte of a
     * running key, the key is updated from itself and the original byte, and the bytes are packed
     * back in the same order. The counter updates do not feed into the result, so the same address
     * gives the same stored value.
     */
    private SharedBlock allocateScrambledLong(long keyIn) {
        SharedBlock block = new SharedBlock(Native.getNativeSize(Long.TYPE));
        byte[] keyBytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];

        for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
            int shift = i * 8;
            // Extracts byte i of keyIn; for i = 1 the mask is 0xFF00 and the shift is 8, so bits 8
            // to 15 land in keyBytes[1].
            keyBytes[i] = (byte) ((255L << shift & keyIn) >> shift);
        }

        // Seed of the running key; byte 0 is XORed with 0x04, the seed's low byte.
        int partialrotkey = 1874714628;

        byte keyByte;
        for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
            keyByte = keyBytes[i];
            keyBytes[i] = (byte)(keyByte ^ (byte)(partialrotkey & 255));
            // Rotate the key, then mix in the original byte.
            int rotated = partialrotkey << i % (Native.getNativeSize(Integer.TYPE) * 8);
            // The new key ORs a left shift by i with an unsigned right shift by 31 - i, then
            // multiplies by ~(b & 255), which equals -(b + 1) for the original byte b; at i = 0
            // the seed's top bit is clear, so the key simply becomes seed * -(b + 1).
            partialrotkey = (partialrotkey >>> Native.getNativeSize(Integer.TYPE) * 8 - 1 - i % (Native.getNativeSize(Integer.TYPE) * 8) | rotated) * ~(keyByte & 255);
        }

        long keyOutput = 0L;
        for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
            flowCounterA = (flowCounterB + 85) % 128;
            // Packs the transformed bytes back little-endian; masking with 255 stops a negative
            // byte from sign-extending into the higher bits.
            keyOutput |= (long)(keyBytes[i] & 255) << i * 8;
        }

        block.setLong(0L, keyOutput);
        flowCounterA = (flowCounterB + 81) % 128;
        return block;
    }

    /**
     * Returns 115, the padding added to byteBufferA's size; with data at offset 102 the block
     * keeps 13 bytes past the input.
     */
    private int offsetB() {
        flowCounterA = (flowCounterB + 99) % 128;
        flowCounterB = (flowCounterA + 103) % 128;
        return 115;
    }

    /**
     * Returns 97 or 80 by the parity of flowCounterA + 103; allocateIntBufferA calls it for the
     * int's position and again for the Ref address, and either value fits with the int inside the
     * 4 + offsetF() byte block.
     */
    private int offsetC() {
        int counter = flowCounterA + 103;
        flowCounterB = counter % 128;
        return counter % 2 == 0 ? 97 : 80;
    }

    /**
     * Returns 102, the offset of the byte data inside byteBufferA.
     */
    private int offsetD() {
        flowCounterA = (flowCounterB + 103) % 128;
        flowCounterB = (flowCounterA + 91) % 128;
        return 102;
    }

    /**
     * Returns 90 or 105 by parity, as the padding of intBufferB; either value leaves room for the
     * int stored at offset 90.
     */
    private int offsetE() {
        int counter = flowCounterB + 15;
        flowCounterA = counter % 128;
        return counter % 2 != 0 ? 90 : 105;
    }

    /**
     * Stores refIn XORed with 0x57eafd19 in a new native-long block; the constant is positive and
     * below 2^32, so the upper 32 bits pass through unchanged.
     */
    private SharedBlock allocateKeyedA(long refIn) {
        SharedBlock blockref = new SharedBlock(Native.getNativeSize(Long.TYPE));
        blockref.setLong(0L, refIn ^ 0x57eafd19L);
        flowCounterB = (flowCounterA + 39) % 128;
        return blockref;
    }

    /**
     * Same XOR scheme with 0x4198b703 for intBufferB's element address; the parity check runs
     * after the block is allocated and throws when flowCounterA + 75 is even.
     */
    private SharedBlock allocateKeyedB(long refIn) {
        SharedBlock blockRef = new SharedBlock(Native.getNativeSize(Long.TYPE));
        blockRef.setLong(0L, refIn ^ 0x4198b703L);
        int counter = flowCounterA + 75;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return blockRef;
    }

    /**
     * Returns the padding for intBufferA, then throws when flowCounterA + 81 is even. The two sums
     * differ by 40 and so share a parity, which means any value actually returned is 107.
     */
    private int offsetF() {
        int counter = flowCounterA;
        flowCounterB = (counter + 121) % 128;
        int offset = (counter + 121) % 2 == 0 ? 104 : 107;
        flowCounterB = (counter + 81) % 128;
        if ((counter + 81) % 2 == 0) {
            throw null;
        }
        return offset;
    }

    /**
     * Returns 80, the data offset in intBufferC used by writeInts, by readInts and for the address
     * placed in intBufferCPtr.
     */
    private int offsetG() {
        int counter = flowCounterA;
        flowCounterB = (counter + 105) % 128;
        flowCounterB = (counter + 75) % 128;
        return 80;
    }

    /**
     * Applies the same byte-wise transform as allocateScrambledLong with seed 1032189231, to
     * intBufferA's address plus offset. On odd counter sums a byte is extracted as in
     * allocateScrambledLong; an even sum stores another value and moves index past the end, ending
     * the loop.
     */
    private SharedBlock allocateScrambledB(long bytesIn) {
        SharedBlock block = new SharedBlock(Native.getNativeSize(Long.TYPE));
        byte[] keyBytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];

        int index = 0;
        while (index < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int loopCounter = flowCounterA + 93;
            flowCounterB = loopCounter % 128;
            if (loopCounter % 2 == 0) {
                keyBytes[index] = (byte) ((255L >>> index - 4) + bytesIn >>> index / 8);
                index += 88;
                continue;
            }
            int shift = index * 8;
            keyBytes[index] = (byte) ((255L << shift & bytesIn) >> shift);
            index++;
        }

        flowCounterA = (flowCounterB + 49) % 128;
        int partialrotkey = 1032189231;

        byte keyByte;
        for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
            flowCounterB = (flowCounterA + 27) % 128;
            keyByte = keyBytes[i];
            keyBytes[i] = (byte)(keyByte ^ (byte)(partialrotkey & 255));
            int rotated = partialrotkey << i % (Native.getNativeSize(Integer.TYPE) * 8);
            partialrotkey = (partialrotkey >>> Native.getNativeSize(Integer.TYPE) * 8 - 1 - i % (Native.getNativeSize(Integer.TYPE) * 8) | rotated) * ~(keyByte & 255);
        }

        long keyByteOutput = 0L;
        for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
            keyByteOutput |= (long)(keyBytes[i] & 255) << i * 8;
        }

        block.setLong(0L, keyByteOutput);
        return block;
    }

    /**
     * Applies the same transform with seed 1543356141 to the int array's pointer-block address;
     * apart from the counter updates it matches allocateScrambledLong.
     */
    private SharedBlock allocateScrambledA(long bytesIn) {
        SharedBlock block = new SharedBlock(Native.getNativeSize(Long.TYPE));
        byte[] keyBytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];

        for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
            int shift = i * 8;
            keyBytes[i] = (byte) ((255L << shift & bytesIn) >> shift);
        }

        int partialrotkey = 1543356141;

        byte keyByte;
        for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
            flowCounterA = (flowCounterB + 77) % 128;
            keyByte = keyBytes[i];
            keyBytes[i] = (byte)(keyByte ^ (byte)(partialrotkey & 255));
            int rotated = partialrotkey << i % (Native.getNativeSize(Integer.TYPE) * 8);
            partialrotkey = (partialrotkey >>> Native.getNativeSize(Integer.TYPE) * 8 - 1 - i % (Native.getNativeSize(Integer.TYPE) * 8) | rotated) * ~(keyByte & 255);
        }

        flowCounterB = (flowCounterA + 89) % 128;

        long keyByteOutput = 0L;
        for (int i = 0; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++i) {
            keyByteOutput |= (long)(keyBytes[i] & 255) << i * 8;
        }

        block.setLong(0L, keyByteOutput);
        return block;
    }

    /**
     * Returns 90 for intBufferB's int position and Ref address, so both calls in
     * allocateIntBufferB agree; throws a NullPointerException when flowCounterB + 85 is odd.
     */
    private int offsetH() {
        int counter = flowCounterB;
        flowCounterA = (counter + 59) % 128;
        flowCounterA = (counter + 85) % 128;
        if ((counter + 85) % 2 != 0) {
            throw null;
        }
        return 90;
    }

    /**
     * Returns 131, the padding of intBufferC; with the data at offset 80, 51 bytes remain after
     * the last int. Throws when flowCounterB + 13 is odd.
     */
    private int offsetI() {
        int counter = flowCounterB;
        flowCounterA = (counter + 91) % 128;
        flowCounterA = (counter + 13) % 128;
        if ((counter + 13) % 2 != 0) {
            throw null;
        }
        return 131;
    }

    /**
     * Stores bytesIn XORed with 0x73d0a1d8, here the address of byteBufferAPtr; the upper 32 bits
     * are unchanged.
     */
    private SharedBlock allocateKeyedC(long bytesIn) {
        SharedBlock blockref = new SharedBlock(Native.getNativeSize(Long.TYPE));
        blockref.setLong(0L, bytesIn ^ 0x73d0a1d8L);
        flowCounterB = (flowCounterA + 97) % 128;
        return blockref;
    }

    /**
     * Returns 5 or 70 by the parity of flowCounterA + 83. allocateByteBufferB, writeBytesB and
     * readBytes each call it afresh for byteBufferB's data offset, and either value fits within
     * the 89 padding bytes from offsetK.
     */
    private int offsetJ() {
        int counter = flowCounterA;
        flowCounterB = (counter + 83) % 128;
        int offset = (counter + 83) % 2 == 0 ? 5 : 70;
        flowCounterB = (counter + 9) % 128;
        return offset;
    }

    /**
     * Returns 89, the padding added to byteBufferB's size.
     */
    private int offsetK() {
        flowCounterB = (flowCounterA + 115) % 128;
        flowCounterA = (flowCounterB + 47) % 128;
        return 89;
    }

    /**
     * Returns 25507 or 139 by the parity of flowCounterB + 17, as padding for resultBlock; either
     * leaves room for the int read at offset 102.
     */
    private int offsetL() {
        int counter = flowCounterB + 17;
        flowCounterA = counter % 128;
        int offset = counter % 2 != 0 ? 25507 : 139;
        flowCounterB = (flowCounterA + 3) % 128;
        return offset;
    }

    /**
     * Allocates nothing; each buffer is created on its first allocate or write call.
     */
    public SharedMemoryStream() {
    }

    @Override
    protected void finalize() {
        int counter = flowCounterB + 113;
        flowCounterA = counter % 128;
        this.releaseAll();
        if (counter % 2 != 0) {
            throw null;
        }
        counter = flowCounterA + 83;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Runs the native call once all five input Refs exist and returns the int it leaves in
     * resultBlock. The result blocks are freed and rebuilt on every call. If any Ref is null,
     * control falls through to the end and an IOException is thrown instead.
     */
    public int readInt() throws IOException {
        if (this.byteBufferARef != null) {
            int counter = flowCounterA + 65;
            flowCounterB = counter % 128;
            if (this.intBufferARef != null && this.intBufferBRef != null && this.byteBufferBRef != null) {
                counter = flowCounterB + 89;
                flowCounterA = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                if (this.intBufferCRef != null) {
                    if (this.resultBlock != null) {
                        try {
                            this.resultBlock.dispose();
                        } finally {
                            this.resultBlock = null;
                        }
                    }

                    // Allocates 4 bytes for the int plus 139 or 25507 padding bytes from offsetL;
                    // the int sits at offset 102.
                    this.resultBlock = new SharedBlock(Native.getNativeSize(Integer.TYPE) + this.offsetL());
                    if (this.resultPtrBlock != null) {
                        flowCounterB = (flowCounterA + 1) % 128;
                        try {
                            this.resultPtrBlock.dispose();
                        } finally {
                            this.resultPtrBlock = null;
                        }
                    }

                    this.resultPtrBlock = new SharedBlock(Native.getNativeSize(Long.TYPE));
                    // resultPtrBlock holds the address where the int is read back below; offsetA()
                    // gives 102 in both places.
                    this.resultPtrBlock.setPointer(0L, new Pointer(Pointer.nativeValue(this.resultBlock) + this.offsetA()));
                    if (this.resultPtrRef != null) {
                        counter = flowCounterA + 41;
                        flowCounterB = counter % 128;
                        try {
                            this.resultPtrRef.dispose();
                        } finally {
                            this.resultPtrRef = null;
                        }
                        if (counter % 2 == 0) {
                            throw null;
                        }
                    }

                    // The native side receives the scrambled address of the pointer block, not the
                    // pointer itself.
                    this.resultPtrRef = this.allocateScrambledLong(Pointer.nativeValue(this.resultPtrBlock));
                    // Arguments go in a fixed order: result, byte input A, int A, int B, byte
                    // input B, int array.
                    NativeAesLib.instance._BAvwmAysqzVkeV6uRSb5XK(this.resultPtrRef, this.byteBufferARef, this.intBufferARef, this.intBufferBRef, this.byteBufferBRef, this.intBufferCRef);
                    int result = this.resultBlock.getInt(this.offsetA());
                    counter = flowCounterB + 53;
                    flowCounterA = counter % 128;
                    if (counter % 2 != 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                    return result;
                }
            }
        }
        // Both parts evaluate to 0: elapsedRealtimeNanos is positive, so Long.compare yields 1,
        // and Color.rgb(0, 0, 0) equals -16777216.
        long elapsed = SystemClock.elapsedRealtimeNanos();
        char decryptorPartA = (char)(1 - Long.compare(elapsed, 0L));
        int decryptorPartB = -16777216 - Color.rgb(0, 0, 0);
        String secret = StringDecoder.decode("GvSk");
        String seed = StringDecoder.decode("GvS6");
        String secretInput = StringDecoder.decode("GvSL");
        Object[] returnVal = new Object[1];
        decryptString(secret, seed, decryptorPartA, decryptorPartB, secretInput, returnVal);
        // The decoded text is interned and becomes the exception message.
        String msg = ((String)returnVal[0]).intern();
        throw new IOException(msg);
    }

    /**
     * Frees the three result blocks. Each field is cleared in a finally block, so a failing
     * dispose still leaves it null and a later release does not dispose it twice.
     */
    protected void releaseResultBlocks() {
        flowCounterA = (flowCounterB + 113) % 128;
        if (this.resultBlock != null) {
            try {
                this.resultBlock.dispose();
            } finally {
                this.resultBlock = null;
            }
        }

        if (this.resultPtrBlock != null) {
            int counter = flowCounterA + 9;
            flowCounterB = counter % 128;
            try {
                this.resultPtrBlock.dispose();
            } finally {
                this.resultPtrBlock = null;
            }
            if (counter % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
        }

        if (this.resultPtrRef != null) {
            try {
                this.resultPtrRef.dispose();
            } finally {
                this.resultPtrRef = null;
            }
        }

    }

    /**
     * Frees the int array's data, pointer and Ref blocks in that order; readInts then takes its
     * IOException path until a new array is allocated.
     */
    protected void releaseIntBufferC() {
        int counter = flowCounterA + 41;
        flowCounterB = counter % 128;
        if (this.intBufferC != null) {
            counter = flowCounterB + 81;
            flowCounterA = counter % 128;
            try {
                this.intBufferC.dispose();
            } finally {
                this.intBufferC = null;
            }
            if (counter % 2 != 0) {
                throw null;
            }
        }

        if (this.intBufferCPtr != null) {
            try {
                this.intBufferCPtr.dispose();
            } finally {
                this.intBufferCPtr = null;
            }
        }

        if (this.intBufferCRef != null) {
            try {
                this.intBufferCRef.dispose();
            } finally {
                this.intBufferCRef = null;
            }
            flowCounterB = (flowCounterA + 47) % 128;
        }

    }

    /**
     * Frees byte buffer B's three blocks; readBytes then finds byteBufferB null and throws
     * IOException until the buffer is rebuilt.
     */
    protected void releaseByteBufferB() {
        if (this.byteBufferB != null) {
            int counter = flowCounterB + 85;
            flowCounterA = counter % 128;
            try {
                this.byteBufferB.dispose();
            } finally {
                this.byteBufferB = null;
            }
            if (counter % 2 != 0) {
                throw null;
            }
        }
        if (this.byteBufferBPtr != null) {
            int counter = flowCounterB + 17;
            flowCounterA = counter % 128;
            try {
                this.byteBufferBPtr.dispose();
            } finally {
                this.byteBufferBPtr = null;
            }
            if (counter % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
        }
        if (this.byteBufferBRef != null) {
            flowCounterB = (flowCounterA + 105) % 128;
            try {
                this.byteBufferBRef.dispose();
            } finally {
                this.byteBufferBRef = null;
            }
        }
    }

    /**
     * Replaces byte input A: frees the old blocks, allocates length + 115 bytes, points
     * byteBufferAPtr at offset 102 inside them and stores the XORed pointer-block address in
     * byteBufferARef. For length 10 the block is 125 bytes and the data occupies offsets 102 to
     * 111.
     */
    public void allocateByteBufferA(int length) {
        this.byteLength = length;
        if (this.byteBufferA != null) {
            flowCounterB = (flowCounterA + 13) % 128;
            try {
                this.byteBufferA.dispose();
            } finally {
                this.byteBufferA = null;
            }
        }

        this.byteBufferA = new SharedBlock(Native.getNativeSize(Byte.TYPE) * length + this.offsetB());
        if (this.byteBufferAPtr != null) {
            int counter = flowCounterA + 59;
            flowCounterB = counter % 128;
            try {
                this.byteBufferAPtr.dispose();
            } finally {
                this.byteBufferAPtr = null;
            }
            if (counter % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
        }

        this.byteBufferAPtr = new SharedBlock(Native.getNativeSize(Long.TYPE));
        this.byteBufferAPtr.setPointer(0L, new Pointer(Pointer.nativeValue(this.byteBufferA) + this.offsetD()));
        if (this.byteBufferARef != null) {
            flowCounterA = (flowCounterB + 31) % 128;
            try {
                this.byteBufferARef.dispose();
            } finally {
                this.byteBufferARef = null;
            }
        }

        this.byteBufferARef = this.allocateKeyedC(Pointer.nativeValue(this.byteBufferAPtr));
    }

    /**
     * Allocates a fresh int array block sized to ints and copies them in at offset 80, where
     * intBufferCPtr points; an empty array still gets a 131-byte block.
     */
    public void writeInts(int[] ints) throws IOException {
        flowCounterA = (flowCounterB + 109) % 128;
        this.allocateIntBufferC(ints.length);
        this.intBufferC.write(this.offsetG(), ints, 0, ints.length);
        int counter = flowCounterA + 49;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Frees intBufferB and its Ref; each field is nulled in finally even if dispose throws.
     */
    protected void releaseIntBufferB() {
        flowCounterA = (flowCounterB + 95) % 128;
        if (this.intBufferB != null) {
            try {
                this.intBufferB.dispose();
            } finally {
                this.intBufferB = null;
            }
        }

        if (this.intBufferBRef != null) {
            int counter = flowCounterB + 115;
            flowCounterA = counter % 128;
            try {
                this.intBufferBRef.dispose();
            } finally {
                this.intBufferBRef = null;
            }
            if (counter % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
        }
    }

    /**
     * Stores length in a new block of 4 + offsetF() bytes, which is 111 whenever offsetF returns,
     * at the position from offsetC, then scrambles the address for intBufferARef. No pointer block
     * is made, so the Ref carries the int's address directly.
     */
    public void allocateIntBufferA(int length) {
        if (this.intBufferA != null) {
            try {
                this.intBufferA.dispose();
            } finally {
                this.intBufferA = null;
            }

            flowCounterB = (flowCounterA + 53) % 128;
        }

        this.intBufferA = new SharedBlock(Native.getNativeSize(Integer.TYPE) + this.offsetF());
        this.intBufferA.setInt(this.offsetC(), length);
        if (this.intBufferARef != null) {
            int counter = flowCounterA + 31;
            flowCounterB = counter % 128;
            try {
                this.intBufferARef.dispose();
            } finally {
                this.intBufferARef = null;
            }
            if (counter % 2 == 0) {
                throw null;
            }
        }

        this.intBufferARef = this.allocateScrambledB(Pointer.nativeValue(this.intBufferA) + this.offsetC());
    }

    /**
     * Frees byte input A's data, pointer and Ref blocks; the parity check at the top can throw
     * before anything is released.
     */
    protected void releaseByteBufferA() {
        int counter = flowCounterA + 117;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        if (this.byteBufferA != null) {
            try {
                this.byteBufferA.dispose();
            } finally {
                this.byteBufferA = null;
            }

        }
        if (this.byteBufferAPtr != null) {
            try {
                this.byteBufferAPtr.dispose();
            } finally {
                this.byteBufferAPtr = null;
            }

        }
        if (this.byteBufferARef != null) {
            flowCounterB = (flowCounterA + 69) % 128;
            try {
                this.byteBufferARef.dispose();
            } finally {
                this.byteBufferARef = null;
            }

        }
        flowCounterA = (flowCounterB + 117) % 128;
    }

    /**
     * Records length in intCount for readInts and builds the int array's three blocks; for length
     * 3 the data block is 12 + 131 = 143 bytes, with the ints at offsets 80 to 91.
     */
    public void allocateIntBufferC(int length) {
        this.intCount = length;
        if (this.intBufferC != null) {
            flowCounterB = (flowCounterA + 35) % 128;
            try {
                this.intBufferC.dispose();
            } finally {
                this.intBufferC = null;
            }
        }

        this.intBufferC = new SharedBlock(Native.getNativeSize(Integer.TYPE) * length + this.offsetI());
        if (this.intBufferCPtr != null) {
            try {
                this.intBufferCPtr.dispose();
            } finally {
                this.intBufferCPtr = null;
            }
        }

        this.intBufferCPtr = new SharedBlock(Native.getNativeSize(Long.TYPE));
        this.intBufferCPtr.setPointer(0L, new Pointer(Pointer.nativeValue(this.intBufferC) + this.offsetG()));
        if (this.intBufferCRef != null) {
            flowCounterA = (flowCounterB + 95) % 128;
            try {
                this.intBufferCRef.dispose();
            } finally {
                this.intBufferCRef = null;
            }
        }

        this.intBufferCRef = this.allocateScrambledA(Pointer.nativeValue(this.intBufferCPtr));
    }

    /**
     * Frees intBufferA and its Ref; the closing parity check runs after both are released.
     */
    protected void releaseIntBufferA() {
        flowCounterB = (flowCounterA + 1) % 128;
        if (this.intBufferA != null) {
            try {
                this.intBufferA.dispose();
            } finally {
                this.intBufferA = null;
            }
            flowCounterB = (flowCounterA + 39) % 128;
        }

        if (this.intBufferARef != null) {
            try {
                this.intBufferARef.dispose();
            } finally {
                this.intBufferARef = null;
            }
        }
        int counter = flowCounterB + 11;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stores intsIn at offset 90 in a block of 94 or 109 bytes, then keeps that element's XORed
     * address in intBufferBRef; the parity check at the top can throw before any block is touched.
     */
    public void allocateIntBufferB(int intsIn) {
        int counter = flowCounterA + 17;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        if (this.intBufferB != null) {
            try {
                this.intBufferB.dispose();
            } finally {
                this.intBufferB = null;
            }
        }

        this.intBufferB = new SharedBlock(Native.getNativeSize(Integer.TYPE) + this.offsetE());
        this.intBufferB.setInt(this.offsetH(), intsIn);
        if (this.intBufferBRef != null) {
            counter = flowCounterA + 25;
            flowCounterB = counter % 128;
            try {
                this.intBufferBRef.dispose();
            } finally {
                this.intBufferBRef = null;
            }
            if (counter % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
        }

        this.intBufferBRef = this.allocateKeyedB(Pointer.nativeValue(this.intBufferB) + this.offsetH());
    }

    /**
     * Reallocates byte buffer B to bytesIn.length and copies the bytes in at an offsetJ() offset.
     */
    public void writeBytesB(byte[] bytesIn) throws IOException {
        flowCounterB = (flowCounterA + 53) % 128;
        this.allocateByteBufferB(bytesIn.length);
        this.byteBufferB.write(this.offsetJ(), bytesIn, 0, bytesIn.length);
        flowCounterB = (flowCounterA + 121) % 128;
    }

    /**
     * Returns a new array of intCount ints copied from offset 80 of intBufferC, or throws
     * IOException when no int array has been allocated.
     */
    public int[] readInts() throws IOException {
        int counter = flowCounterB + 105;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        if (this.intBufferC != null) {
            int[] buffer = new int[this.intCount];
            this.intBufferC.read(this.offsetG(), buffer, 0, this.intCount);
            counter = flowCounterB + 3;
            flowCounterA = counter % 128;
            if (counter % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            return buffer;
        } else {
            // For any long-press timeout below 65536 ms the shift yields 0, so decryptorPartA is
            // 25139.
            char decryptorPartA = (char)(25139 - (ViewConfiguration.getLongPressTimeout() >> 16));
            int decryptorPartB = (-1 - TextUtils.indexOf(StringDecoder.decode("GvSh"), '0'));
            String secret = StringDecoder.decode("GvSW");
            String seed = StringDecoder.decode("GvSe");
            String secretInput = StringDecoder.decode("GvSg");
            Object[] returnVal = new Object[1];
            decryptString(secret, seed, decryptorPartA, decryptorPartB, secretInput, returnVal);
            String msg = ((String)returnVal[0]).intern();
            throw new IOException(msg);
        }
    }

    /**
     * Records lengthB in intLength for readBytes, then builds byte buffer B's blocks: lengthB + 89
     * bytes of data, a pointer to an offsetJ() offset within them, and the pointer-block address
     * XORed by allocateKeyedA.
     */
    public void allocateByteBufferB(int lengthB) {
        this.intLength = lengthB;
        if (this.byteBufferB != null) {
            try {
                this.byteBufferB.dispose();
            } finally {
                this.byteBufferB = null;
            }
        }

        this.byteBufferB = new SharedBlock(Native.getNativeSize(Byte.TYPE) * lengthB + this.offsetK());
        if (this.byteBufferBPtr != null) {
            try {
                this.byteBufferBPtr.dispose();
            } finally {
                this.byteBufferBPtr = null;
            }
        }

        this.byteBufferBPtr = new SharedBlock(Native.getNativeSize(Long.TYPE));
        this.byteBufferBPtr.setPointer(0L, new Pointer(Pointer.nativeValue(this.byteBufferB) + this.offsetJ()));
        if (this.byteBufferBRef != null) {
            flowCounterB = (flowCounterA + 115) % 128;
            try {
                this.byteBufferBRef.dispose();
            } finally {
                this.byteBufferBRef = null;
            }
            flowCounterB = (flowCounterA + 39) % 128;
        }

        this.byteBufferBRef = this.allocateKeyedA(Pointer.nativeValue(this.byteBufferBPtr));
    }

    /**
     * Reallocates byte input A to bytesIn.length and copies the bytes in; the branch chosen by
     * counter parity decides the offset used for the copy.
     */
    public void writeBytesA(byte[] bytesIn) throws IOException {
        int counter = flowCounterA + 101;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            this.allocateByteBufferA(bytesIn.length);
            SharedBlock target = this.byteBufferA;
            this.offsetD();
            target.write(0, bytesIn, 0, bytesIn.length);
        } else {
            this.allocateByteBufferA(bytesIn.length);
            // This path writes at offset 102, the address that byteBufferAPtr holds.
            this.byteBufferA.write(this.offsetD(), bytesIn, 0, bytesIn.length);
        }
        flowCounterA = (flowCounterB + 35) % 128;
    }

    /**
     * Returns a copy of intLength bytes read from byteBufferB at an offsetJ() offset, or throws
     * IOException when byte buffer B does not exist; any Throwable, checked or not, leaves through
     * rethrowUnchecked unchanged.
     */
    public byte[] readBytes() throws IOException {
        try {
            if (this.byteBufferB != null) {
                byte[] buffer = new byte[this.intLength];
                this.byteBufferB.read(this.offsetJ(), buffer, 0, this.intLength);
                return buffer;
            } else {
                // For a double-tap timeout below 65536 ms the shift is 0 and decryptorPartA is
                // 36865; decryptorPartB comes from android.os.Process.getGidForName, called
                // through reflection.
                char decryptorPartA = (char)((ViewConfiguration.getDoubleTapTimeout() >> 16) + 36865);
                String lookupValue = StringDecoder.decode("GvSK");
                int decryptorPartB;
                try {
                    decryptorPartB = ((Integer) Class.forName("android.os.Process")
                            .getMethod("getGidForName", String.class)
                            .invoke(null, lookupValue)).intValue();
                } catch (Throwable t) {
                    // Reflection wraps failures of the invoked method in
                    // InvocationTargetException, so the cause is rethrown when present to surface
                    // the method's own exception.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String secret = StringDecoder.decode("GvStf");
                String seed = StringDecoder.decode("GvStt");
                String secretInput = StringDecoder.decode("GvStG");
                Object[] returnVal = new Object[1];
                decryptString(secret, seed, decryptorPartA, decryptorPartB + 47712202, secretInput, returnVal);
                String msg = ((String)returnVal[0]).intern();
                throw new IOException(msg);
            }
        } catch (Throwable ex) {
            // Passes every caught Throwable, including the IOException built above, on unwrapped.
            throw rethrowUnchecked(ex);
        }
    }

    /**
     * Releases the buffers in a fixed order: byte A, int A, int B, byte B, int array, then
     * results. Afterwards readInt, readBytes and readInts find their buffers missing and take the
     * IOException path until the buffers are rebuilt.
     */
    public void releaseAll() {
        int counter = flowCounterB + 33;
        flowCounterA = counter % 128;
        this.releaseByteBufferA();
        this.releaseIntBufferA();
        this.releaseIntBufferB();
        this.releaseByteBufferB();
        this.releaseIntBufferC();
        this.releaseResultBlocks();
        if (counter % 2 != 0) {
            throw null;
        }
        counter = flowCounterB + 89;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Rethrows ex as it is. T is inferred as RuntimeException at the call site and the cast is
     * unchecked after erasure, so checked throwables escape without being declared or wrapped. The
     * RuntimeException return type only lets callers write throw rethrowUnchecked(ex).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        throw (T) ex;
    }

    /**
     * JNA Memory block whose dispose frees its native allocation; every buffer of the enclosing
     * class is one of these.
     */
    final class SharedBlock extends Memory {
        /**
         * flowCountA is assigned only here, so it stays 0.
         */
        private static int flowCountA = 0;
        private static int flowCountB = 1;

        public SharedBlock(long length) {
            super(length);
        }

        @Override
        public void dispose() {
            // With flowCountA fixed at 0, flowCountB becomes 53 and counter is 43, which is odd,
            // so dispose returns normally once super.dispose does.
            flowCountB = (flowCountA + 53) % 128;
            super.dispose();
            int counter = flowCountA + 43;
            flowCountB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
        }
    }
}
