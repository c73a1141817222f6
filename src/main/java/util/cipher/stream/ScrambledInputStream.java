package util.cipher.stream;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import util.chars.DecodeState;

/**
 * Input stream that descrambles data in fixed-size blocks.
 *
 * <p>Each block is XORed with key material derived from two seed pairs. The block size
 * is clamped to 4-8 bytes; the last byte of the final block gives the number of
 * padding bytes to drop.
 */

public final class ScrambledInputStream extends FilterInputStream {
    private final int blockSize;
    private short keyPhase;

    private byte[] block;
    private int blockPos, blockLimit;
    private int blockCounter = 1;
    private final int rekeyInterval, rekeyLimit;
    private static int stateIndexA = 1;
    private static int stateIndexB;
    private static int opCounterA;
    private static int opCounterB = 1;
    private int lastByte = Integer.MAX_VALUE;
    private static byte[] keyBytes = new byte[]{71, -67, 90, -1, 25, -92, 88, -81, -90, -18, 16, 83, 93, -67, 82, 89, 84, -65, 91, 85, -84};
    private static short[] keyShorts;

    private long[] keyA, keyB;

    private static int seedA = 657075462;
    private static int seedB = -331912279;
    private static int seedC = -1314600349;

    /**
     * Creates a scrambler with default rotation (100) and rekey (100) parameters.
     *
     * @param in       The underlying input stream.
     * @param key1     First seed component for key A.
     * @param key2     First seed component for key B.
     * @param size     Block size (4-8).
     * @param key3     Second seed component for key B.
     * @param key4     Mask applied to all seed components.
     */
    public ScrambledInputStream(InputStream in, int key1, int key2, short size, int key3, int key4) throws IOException {
        this(in, key1, key2, size, key3, key4, 100, 100);
    }

    /**
     * Creates a scrambler with custom rotation and rekey parameters.
     *
     * @param in       The underlying input stream.
     * @param key1     First seed component for key A.
     * @param key2     First seed component for key B.
     * @param size     Block size (4-8).
     * @param key3     Second seed component for key B.
     * @param key4     Mask applied to all seed components.
     * @param rotation Number of blocks in each cycle that are descrambled.
     * @param rekey    Length of the block cycle.
     */
    public ScrambledInputStream(InputStream in, int key1, int key2, short size, int key3, int key4, int rotation, int rekey) throws IOException {
        super(new BufferedInputStream(in, 4096));
        blockSize = Math.min(Math.max(size, 4), 8);
        block = new byte[blockSize];
        keyA = new long[4];
        keyB = new long[4];
        blockPos = blockSize;
        blockLimit = blockSize;
        int firstSeed = key1 ^ key4;
        int secondSeed = blockSize ^ key4;
        long[] sharedSeeds = SeedMixer.expandSeed(firstSeed, secondSeed);
        keyA = sharedSeeds;
        keyB = SeedMixer.expandSeed(key2 ^ key4, key3 ^ key4);
        rekeyInterval = rotation;
        rekeyLimit = rekey;
    }

    /** Decodes an obfuscated string from the static tables into dest[0]. */
    private static void decodeString(int seedE, int keyBase, short offset, byte xorMask, int keyStart, Object[] dest) {
        int zero = 2 % 2;
        DecodeState state = new DecodeState();
        StringBuilder result = new StringBuilder();
        int keyLen = (int) (seedB ^ 0x5f32a913ec376bacL) + seedE;
        boolean nullFallback;
        if (keyLen == -1) {
            int counter = opCounterA + 49;
            opCounterB = counter % 128;
            nullFallback = counter % 2 != 0;
        } else {
            int counter = opCounterB + 115;
            opCounterA = counter % 128;
            nullFallback = false;
        }
        if (nullFallback) {
            byte[] localKeyBytes = keyBytes;
            if (localKeyBytes != null) {
                byte[] transformedKeyBytes = new byte[localKeyBytes.length];
                for (int i = 0; i < localKeyBytes.length; i++) {
                    transformedKeyBytes[i] = (byte) (localKeyBytes[i] ^ (0x5f32a913ec376bacL));
                }
                localKeyBytes = transformedKeyBytes;
            }
            if (localKeyBytes != null) {
                keyLen = (byte) ((byte) (keyBytes[keyStart + (int) (seedC ^ 0x5f32a913ec376bacL)] ^ (0x5f32a913ec376bacL)) + (int) (seedB ^ 0x5f32a913ec376bacL));
            } else {
                keyLen = (short) ((short) (keyShorts[keyStart + (int) (seedC ^ 0x5f32a913ec376bacL)] ^ (0x5f32a913ec376bacL)) + (int) (seedB ^ 0x5f32a913ec376bacL));
            }
        }
        if (keyLen > 0) {
            int counter = opCounterB + 37;
            opCounterA = counter % 128;
            int indexBase;
            if (counter % 2 != 0) {
                indexBase = (keyStart >>> keyLen << 4) * (int) (seedC / 6859731085471214508L);
            } else {
                indexBase = keyStart + keyLen - 2 + (int) (seedC ^ 0x5f32a913ec376bacL);
            }
            state.index = indexBase + (nullFallback ? 1 : 0);
            state.current = (char) ((int) (seedA ^ 0x5f32a913ec376bacL) + keyBase);
            result.append(state.current);
            state.previous = state.current;
            byte[] localKeyBytes = keyBytes;
            if (localKeyBytes != null) {
                byte[] transformedKeyBytes = new byte[localKeyBytes.length];
                for (int i = 0; i < localKeyBytes.length; i++) {
                    transformedKeyBytes[i] = (byte) (localKeyBytes[i] ^ (0x5f32a913ec376bacL));
                }
                localKeyBytes = transformedKeyBytes;
            }
            nullFallback = localKeyBytes != null;
            state.count = 1;
            while (state.count < keyLen) {
                if (nullFallback) {
                    int step = opCounterA + 43;
                    opCounterB = step % 128;
                    if (step % 2 == 0) {
                        byte keyByte = (byte) (keyBytes[state.index] & 0x5f32a913ec376bacL);
                        state.current = (char) (state.previous >> ((byte) (keyByte >>> offset) ^ xorMask));
                    } else {
                        byte keyByte = (byte) (keyBytes[state.index--] ^ 0x5f32a913ec376bacL);
                        state.current = (char) (state.previous + ((byte) (keyByte + offset) ^ xorMask));
                    }
                } else {
                    short keyShort = (short) (keyShorts[state.index--] ^ (0x5f32a913ec376bacL));
                    state.current = (char) (state.previous + ((short) (keyShort + offset) ^ xorMask));
                }
                result.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        dest[0] = result.toString();
    }

    /**
     * Reads and descrambles the next block once the current one is used up.
     *
     * @return The effective block length (accounting for padding in final block).
     * @throws IOException If the underlying read fails.
     * @throws IllegalStateException If the stream ends where a block is expected or a block is incomplete.
     */
    private int refillBlock() throws IOException {
        if (lastByte == Integer.MAX_VALUE) {
            lastByte = in.read();
        }
        if (blockPos == blockSize) {
            this.block[0] = (byte) lastByte;
            String string = StringDecoder.decode("GrnG");
            if (lastByte >= 0) {
                int n = 1;
                while (true) {
                    int bytesRead = in.read(this.block, n, blockSize - n);
                    if (bytesRead > 0) {
                        n += bytesRead;
                        if (n < blockSize) {
                            continue;
                        }
                    }
                    if (n >= blockSize) {
                        if (rekeyInterval == rekeyLimit) {
                            remixKeys();
                        } else {
                            if (blockCounter <= rekeyInterval) {
                                remixKeys();
                            }
                            advanceCounter();
                        }
                        lastByte = in.read();
                        blockPos = 0;
                        if (lastByte < 0) {
                            blockLimit = blockSize - (block[blockSize - 1] & 0xFF);
                        } else {
                            blockLimit = blockSize;
                        }
                        return blockLimit;
                    }
                    // The block ended before it was complete.
                    long cpuTime;
                    try {
                        cpuTime = (Long) Class.forName("android.os.Process").getMethod("getElapsedCpuTime").invoke(null);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(throwable);
                    }
                    int lastIndexOf = TextUtils.lastIndexOf(string, '0') + 887273932;
                    short timeout = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    byte alpha = (byte) Color.red(0);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int n3 = -1569956302 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1));
                    Object[] object = new Object[1];
                    decodeString(17 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)), lastIndexOf, timeout, alpha, n3, object);
                    throw new IllegalStateException(((String) object[0]).intern());
                }
            }
            Object[] object = new Object[1];
            decodeString(KeyEvent.normalizeMetaState(0) + 16, Color.green(0) + 887273931, (short) Color.red(0), (byte) (ImageFormat.getBitsPerPixel(0) + 1), -1569956304 - TextUtils.lastIndexOf(string, '0'), object);
            throw new IllegalStateException(((String) object[0]).intern());
        }
        return blockLimit;
    }

    /**
     * Advances the block counter, wrapping back to 1 after the cycle length.
     */

    private void advanceCounter() {
        int zero = 2 % 2;
        int counter = stateIndexA + 87;
        int next = counter % 128;
        stateIndexB = next;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (blockCounter < rekeyLimit) {
            blockCounter++;
        } else {
            blockCounter = 1;
        }
        next += 13;
        stateIndexA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Mixes the key arrays, XORs the current block with the key word of the current phase
     * and advances the phase.
     */

    private void remixKeys() {
        int zero = 2 % 2;
        SeedMixer.mixArrays(this.keyA, this.keyB, keyPhase);
        for (int i = 0; i < blockSize; i++) {
            int counter = stateIndexA + 103;
            stateIndexB = counter % 128;
            byte[] data = this.block;
            data[i] = (byte) (data[i] ^ (keyA[keyPhase] >> (i * 8) & 0xFFL));
        }
        keyPhase = (short) ((keyPhase + 1) % 4);
        int counter = stateIndexA + 65;
        stateIndexB = counter % 128;
    }

    @Override
    /**
     * Returns the number of bytes left in the current block, refilling it first.
     *
     * @return Bytes available in current block.
     * @throws IOException If block refill fails.
     */
    public int available() throws IOException {
        int zero = 2 % 2;
        int counter = stateIndexA + 101;
        stateIndexB = counter % 128;
        int remaining;
        if (counter % 2 != 0) {
            refillBlock();
            remaining = blockLimit + blockPos;
        } else {
            refillBlock();
            remaining = blockLimit - blockPos;
        }
        int next = stateIndexA + 9;
        stateIndexB = next % 128;
        return remaining;
    }

    @Override
    /** Mark/reset not supported (always returns false). */
    public boolean markSupported() {
        int zero = 2 % 2;
        int counter = stateIndexB + 57;
        int next = stateIndexA = counter % 128;
        int following = next + 81;
        stateIndexB = following % 128;
        if (following % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    @Override
    /**
     * Reads a single descrambled byte from the stream.
     *
     * @return The next byte (0-255) or -1 at end of stream.
     * @throws IOException If underlying read fails.
     */
    public int read() throws IOException {
        int zero = 2 % 2;
        refillBlock();
        int pos = blockPos;
        if (pos >= blockLimit) {
            int counter = stateIndexB + 121;
            stateIndexA = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return -1;
        }
        blockPos = pos + 1;
        int value = block[pos] & 0xFF;
        int counter = stateIndexB + 9;
        stateIndexA = counter % 128;
        if (counter % 2 == 0) {
            int trap = 13 / 0;
        }
        return value;
    }

    @Override
    /**
     * Reads descrambled data into a byte array.
     *
     * @param buf Buffer to fill.
     * @param pos Starting offset in buffer.
     * @param len Maximum bytes to read.
     * @return Number of bytes actually read, or -1 at end of stream.
     * @throws IOException If underlying read fails.
     */
    public int read(byte[] buf, int pos, int len) throws IOException {
        int zero = 2 % 2;
        int end = pos + len;
        for (int i = pos; i < end; i++) {
            int counter = stateIndexB + 11;
            stateIndexA = counter % 128;
            if (counter % 2 == 0) {
                refillBlock();
                int current = blockPos;
                int limit = blockLimit;
                int trap = 78 / 0;
                if (current >= limit) {
                    return i == pos ? -1 : len - (end - i);
                }
            } else {
                refillBlock();
                if (blockPos >= blockLimit) {
                    return i == pos ? -1 : len - (end - i);
                }
            }
            buf[i] = block[blockPos++];
        }
        int counter = stateIndexB + 63;
        stateIndexA = counter % 128;
        return len;
    }

    @Override
    /**
     * Skips up to n bytes by reading them.
     *
     * @param n Number of bytes to skip.
     * @return Actual number of bytes skipped.
     * @throws IOException If read fails.
     */
    public long skip(long n) throws IOException {
        int zero = 2 % 2;
        int counter = stateIndexA + 45;
        stateIndexB = counter % 128;
        long count;
        if (counter % 2 != 0) {
            count = 1L;
        } else {
            count = 0L;
        }
        while (count < n && read() != -1) {
            count++;
        }
        int next = stateIndexB + 19;
        stateIndexA = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return count;
    }

    /** Rethrows any throwable without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
