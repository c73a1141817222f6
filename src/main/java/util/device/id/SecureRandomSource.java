/*
 * Supplies two DeviceIdSource implementations whose getBytes hashes device data with
 * BlockUtil.hash. If gathering that data throws, getBytes instead hashes 37 bytes from a
 * SecureRandom subclass that it builds by reflection, using a class name produced at run time by a
 * private decode helper. primarySource hashes DeviceFingerprint.buildFullPayload(), and
 * fallbackSource hashes DeviceFingerprint.gatherDeviceInfo(). Each factory and getBytes call
 * updates the shared static counter and seed with modular arithmetic. Any throwable from getBytes
 * reaches the caller unwrapped.
 */
package util.device.id;

import android.os.SystemClock;
import android.text.TextUtils;

import app.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import util.chars.Range;
import util.chars.SBox;
import util.crypto.block.BlockUtil;
import util.device.source.DeviceIdSource;

public class SecureRandomSource {
    /**
     * Only read in this file, so it keeps the int default of 0.
     */
    private static int counter;
    /**
     * Set once in the static block and copied into a local on both random paths.
     */
    public static final String fallbackTag;
    private static int seed;

    static {
        seed = 1;
        fallbackTag = StringDecoder.decode("");
        int current = counter;
        // (a & b) + (a | b) equals a + b, so with counter at 0 this gives 0x79 = 121, and seed
        // becomes 121 % 128 = 121.
        int next = (current & 0x79) + (current | 0x79);
        seed = next % 128;
        int parity = next % 2;
    }

    public static final DeviceIdSource primarySource() {
        int padding = 2 % 2;
        final DeviceIdSource mainSource = new DeviceIdSource() {
            private static int sourceCounter = 1;
            private static int sourceSeed;
            private static int[] xorMask = {};

            // Decrypts data two ints at a time with a 16-round Feistel network keyed by the
            // unmasked xorMask, writing four chars per pair, and stores the first length chars as
            // a String in out[0]. data needs an even length because each pass reads data[middle +
            // 1], and the key needs at least 18 entries for rounds 0 to 15 plus the whitening
            // words at 16 and 17.
            private static void decode(int[] data, int length, Object[] out) {
                SBox state = new SBox();
                char[] block = new char[4];
                char[] result = new char[data.length * 2];
                int[] mask = xorMask;
                if (mask != null) {
                    int maskLength = mask.length;
                    int[] unmasked = new int[maskLength];
                    for (int j = 0; j < maskLength; j++) {
                        // XOR with a long widens the int and the cast keeps only the low 32 bits,
                        // so only the low half of the constant affects the result.
                        unmasked[j] = (int) (mask[j] ^ 0xf370ee40a1065688L);
                    }
                    mask = unmasked;
                }
                int keyLength = mask.length;
                int[] key = new int[keyLength];
                int[] keySource = xorMask;
                if (keySource != null) {
                    int sourceLength = keySource.length;
                    int[] unmaskedSource = new int[sourceLength];
                    for (int j = 0; j < sourceLength; j++) {
                        unmaskedSource[j] = (int) (keySource[j] ^ 0xf370ee40a1065688L);
                    }
                    keySource = unmaskedSource;
                }
                System.arraycopy(keySource, 0, key, 0, keyLength);
                state.middle = 0;
                while (state.middle < data.length) {
                    block[0] = (char) (data[state.middle] >> 16);
                    block[1] = (char) data[state.middle];
                    block[2] = (char) (data[state.middle + 1] >> 16);
                    block[3] = (char) data[state.middle + 1];
                    // Reassembles each int from its high and low 16-bit halves, so for example
                    // data 0x00010002 gives chars 0x0001 and 0x0002 and left becomes 0x00010002
                    // again.
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    // Reverses the key before the rounds, and the second reverse after the block
                    // restores its order, so every block sees the same schedule.
                    SBox.reverse(key);
                    // Each round XORs left with key[round], mixes SBox.substitute(left) into
                    // right, and then swaps the halves.
                    for (int round = 0; round < 16; round++) {
                        state.left ^= key[round];
                        state.right = SBox.substitute(state.left) ^ state.right;
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                    }
                    // Undoes the swap from the last round before the halves are whitened with
                    // key[16] and key[17].
                    int swap = state.left;
                    state.left = state.right;
                    state.right = swap;
                    state.right ^= key[16];
                    state.left ^= key[17];
                    int leftHalf = state.left;
                    int rightHalf = state.right;
                    // >>> splits each half back into two chars with no sign extension.
                    block[0] = (char) (state.left >>> 16);
                    block[1] = (char) state.left;
                    block[2] = (char) (state.right >>> 16);
                    block[3] = (char) state.right;
                    SBox.reverse(key);
                    result[state.middle * 2] = block[0];
                    result[state.middle * 2 + 1] = block[1];
                    result[state.middle * 2 + 2] = block[2];
                    result[state.middle * 2 + 3] = block[3];
                    state.middle += 2;
                }
                // Every pair of ints yields four chars, so truncating to length drops any padding
                // chars from the final block.
                out[0] = new String(result, 0, length);
            }

            @Override
            public byte[] getBytes() {
                try {
                    String decoded = StringDecoder.decode("");
                    int filler = 2 % 2;
                    // sourceCounter is only read and stays 1, so next is 40 and parity 0, which
                    // makes the branch at 113 hash the payload and break out of result.
                    int next = sourceCounter + 39;
                    sourceSeed = next % 128;
                    int parity = next % 2;
                    byte[] hash;
                    // break result skips the random path and goes to the return of hash, while
                    // break fallback reaches the random path with failure set.
                    result: {
                        Exception failure;
                        fallback: {
                            try {
                                if (parity == 0) {
                                    hash = BlockUtil.hash(DeviceFingerprint.buildFullPayload());
                                    break result;
                                }
                                hash = BlockUtil.hash(DeviceFingerprint.buildFullPayload());
                            } catch (Exception e) {
                                failure = e;
                                break fallback;
                            }
                            try {
                                try {
                                    int trap = 86 / 0;
                                    break result;
                                } catch (Exception e) {
                                    failure = e;
                                }
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                        // Falls back to hashed random bytes when the payload cannot be built
                        String tag = fallbackTag;
                        failure.getMessage();
                        SecureRandom random;
                        try {
                            int[] encoded = {};
                            // (offset ^ 0x1a) + ((offset & 0x1a) << 1) equals offset + 26, so an
                            // offset of 0 asks decode for 26 chars.
                            int offset = -TextUtils.indexOf(decoded, decoded, 0, 0);
                            Object[] className = new Object[1];
                            decode(encoded, (offset ^ 0x1a) + ((offset & 0x1a) << 1), className);
                            // Requires a public or accessible no-arg constructor, and the cast
                            // throws ClassCastException if the loaded class is not a SecureRandom.
                            random = (SecureRandom) Class.forName((String) className[0])
                                    .getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        } catch (Throwable th) {
                            // Unwraps a cause such as the target of an InvocationTargetException
                            // so the caller sees the constructor's own failure, and otherwise
                            // rethrows the original.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // The random bytes go through the same BlockUtil.hash as the device
                        // payload, so both paths return output from that one function.
                        byte[] randomBytes = new byte[37];
                        random.nextBytes(randomBytes);
                        byte[] randomHash = BlockUtil.hash(randomBytes);
                        int current = sourceCounter;
                        // Equals sourceCounter + 0x27 = 40, which is even, so the random hash is
                        // returned.
                        int step = (current ^ 0x27) + ((current & 0x27) << 1);
                        sourceSeed = step % 128;
                        if (step % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return randomHash;
                    }
                    // With sourceCounter at 1, step is 96 and even, so hash is returned.
                    int step = sourceCounter + 95;
                    sourceSeed = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    return hash;
                } catch (Throwable thrown) {
                    // Passes the throwable on unchanged, checked ones included, without wrapping
                    // it.
                    throw rethrowUnchecked(thrown);
                }
            }

            // T is erased, so the cast is unchecked and the compiler lets a checked throwable
            // escape without a throws clause on getBytes.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        int current = counter;
        // ((a | b) << 1) - (a ^ b) equals a + b, so with counter at 0, seed becomes 29.
        int next = ((current | 0x1d) << 1) - (current ^ 0x1d);
        seed = next % 128;
        int parity = next % 2;
        return mainSource;
    }

    public static final DeviceIdSource fallbackSource() {
        int padding = 2 % 2;
        final DeviceIdSource fallbackSrc = new DeviceIdSource() {
            private static int sourceCounter = 1;
            private static int sourceSeed;
            private static char[] charTable = {};
            private static int xorKey = 585484346;
            private static boolean useChars = true;
            private static boolean useBytes = true;

            // Builds a string in out[0] from one of three inputs: the bytes of encoded while
            // useBytes is set, otherwise the chars of text while useChars is set, otherwise codes.
            // Each output char is read from the input in reverse order, looked up in the unmasked
            // charTable, and reduced by shift. The byte mode adds offset to the index, and the
            // other modes subtract it.
            private static void decode(String text, int offset, int[] codes, String encoded, Object[] out)
                    throws UnsupportedEncodingException {
                // The charset name comes from StringDecoder, and an unknown name throws
                // UnsupportedEncodingException.
                byte[] bytes = encoded != null ? encoded.getBytes(StringDecoder.decode("")) : null;
                char[] chars = text != null ? text.toCharArray() : null;
                Range range = new Range();
                char[] table = charTable;
                if (table != null) {
                    int tableLength = table.length;
                    char[] unmasked = new char[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        // The cast to char keeps only the low 16 bits of each XOR result.
                        unmasked[j] = (char) (int) (table[j] ^ 0x1d264df622e5c874L);
                    }
                    table = unmasked;
                }
                int shift = (int) (0x1d264df622e5c874L ^ xorKey);
                if (useBytes) {
                    // range.start holds the input length and range.end serves as the loop index.
                    range.start = bytes.length;
                    char[] decoded = new char[range.start];
                    range.end = 0;
                    while (range.end < range.start) {
                        // With three bytes, decoded[0] comes from bytes[2] and decoded[2] from
                        // bytes[0].
                        decoded[range.end] = (char) (table[bytes[range.start - 1 - range.end] + offset] - shift);
                        range.end++;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                if (useChars) {
                    range.start = chars.length;
                    char[] decoded = new char[range.start];
                    range.end = 0;
                    while (range.end < range.start) {
                        decoded[range.end] = (char) (table[chars[range.start - 1 - range.end] - offset] - shift);
                        range.end++;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                range.start = codes.length;
                char[] decoded = new char[range.start];
                range.end = 0;
                while (range.end < range.start) {
                    decoded[range.end] = (char) (table[codes[range.start - 1 - range.end] - offset] - shift);
                    range.end++;
                }
                out[0] = new String(decoded);
            }

            @Override
            public byte[] getBytes() {
                try {
                    int filler = 2 % 2;
                    int current = sourceCounter;
                    // Equals sourceCounter + 0x43 = 68.
                    int next = ((current | 0x43) << 1) - (current ^ 0x43);
                    sourceSeed = next % 128;
                    int parity = next % 2;
                    byte[] hash;
                    try {
                        // Any exception here is caught below and replaced by a hash of random
                        // bytes instead of reaching the caller.
                        hash = BlockUtil.hash(DeviceFingerprint.gatherDeviceInfo());
                    } catch (Exception e) {
                        // Falls back to hashed random bytes when the device info cannot be gathered
                        String tag = fallbackTag;
                        e.getMessage();
                        SecureRandom random;
                        try {
                            // The decode offset combines the sign of elapsedRealtime with this
                            // object's identity hash code through bitwise arithmetic.
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int sign = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                            int identityHashCode = System.identityHashCode(this);
                            int scaled = sign * -751;
                            int inverted = ~sign;
                            int partA = ((scaled | 0xfffe8e5e) << 1) - (scaled ^ 0xfffe8e5e) - ~-(-((~(inverted | 0xffffff81)
                                    | ~(inverted ^ identityHashCode | inverted & identityHashCode)) * 1504)) - 1;
                            int maskedInverse = inverted & 0x7e | inverted ^ 0x7e;
                            int partB = ~(identityHashCode & maskedInverse | maskedInverse ^ identityHashCode) * -1504;
                            int invertedAgain = ~sign;
                            int lowBits = ~(invertedAgain & 0x7e | invertedAgain ^ 0x7e);
                            int highBits = ~(sign & ~0x7e | 0xffffff81 ^ sign);
                            Object[] className = new Object[1];
                            decode(null, ((partA | partB) << 1) - (partB ^ partA) - ~((highBits & lowBits | lowBits ^ highBits) * 752) - 1, null,
                                    "",
                                    className);
                            // Unwrapped in the same way as in primarySource, so the constructor's
                            // own failure reaches the caller.
                            random = (SecureRandom) Class.forName((String) className[0])
                                    .getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        byte[] randomBytes = new byte[37];
                        random.nextBytes(randomBytes);
                        return BlockUtil.hash(randomBytes);
                    }
                    // The stored seed is sourceCounter + 67 = 68 and stepParity is not read.
                    int step = sourceCounter + 67;
                    sourceSeed = step % 128;
                    int stepParity = step % 2;
                    return hash;
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }

            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        int current = counter;
        // (a ^ b) + ((a & b) << 1) equals a + b, so with counter at 0, next is 79, which is odd,
        // so the check below does not throw and fallbackSrc is returned.
        int next = (current ^ 0x4f) + ((current & 0x4f) << 1);
        seed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fallbackSrc;
    }

}
