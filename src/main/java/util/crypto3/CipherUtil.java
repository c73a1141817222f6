/*
 * Encrypts and decrypts byte arrays with the AesCore engine, which is wrapped in a
 * BlockCipherWrapper and driven through a BufferedCipher with a CipherMode; it also returns random
 * bytes from the CipherProvider. The public encrypt, decrypt, encryptAll and decryptAll entry
 * points reject a missing key, then call runCipher. runCipher checks the IV, the data and the key
 * slice, and turns each failure into a CryptoException with a numeric code. Error text is built by
 * decodeString from the encodedChars table. Four static counters are read and rewritten on every
 * call, and their parity selects branches, so a method's path depends on the calls made before it.
 */
package util.crypto3;

import app.strings.StringDecoder;

import util.chars.Cell;
import util.bigint.ByteMath;
import util.chunkio.CryptoException;
import util.cipher2.CipherProvider;
import util.codec.ByteOps;
import util.codec.HostCheck;
import util.crypto4.CipherException;
import util.crypto4.CipherException2;
import util.core.security.engines.AesCore;
import util.core.security.modes.BufferedCipher;
import util.core.security.modes.CipherMode;
import util.crypto.result.ByteSlice;
import util.crypto.result.KeyParameter;
import util.core.security.wrappers.BlockCipherWrapper;

public final class CipherUtil {

    // Counters that drive the branch predicates below.
    private static int stateLow;
    /**
     * stateLow and stateCarry start at zero. Every update stores a small sum modulo 128, so all
     * four counters stay between 0 and 127.
     */
    private static int stateCarry;
    private static int stateHigh = 1;
    private static int stateIndex = 1;
    // Masked character table read by decodeString.
    private static char[] encodedChars = {'\ud10a', '\ud150', '\ud14c', '\ud14d', '\ud17b', '\ud175', '\ud14c', '\ud17b',
            '\ud170', '\ud14a', '\ud14e', '\ud152', '\ud155', '\ud17e', '\ud175', '\ud152', '\ud178', '\ud175',
            '\ud14e', '\ud157', '\ud150', '\ud150', '\ud155', '\ud15b', '\ud155', '\ud155', '\ud154', '\ud174',
            '\ud175', '\ud14f', '\ud14e', '\ud148', '\ud170', '\ud17f', '\ud156', '\ud17b', '\ud17e', '\ud155',
            '\ud152', '\ud17b', '\ud175', '\ud157', '\ud15a', '\ud152', '\ud152', '\ud16b', '\ud15a', '\ud1e7',
            '\ud1d9', '\ud1dc', '\ud1db', '\ud1d5', '\ud183', '\ud1fa', '\ud1d4', '\ud1da', '\ud1d7', '\ud1d3',
            '\ud1d6', '\ud183', '\ud1fb', '\ud1d7', '\ud1df', '\ud183', '\ud183', '\ud1dd', '\ud1dc', '\ud1d4',
            '\ud1d7', '\ud1d8', '\ud1df', '\ud1d4', '\ud1a3', '\ud1c4', '\ud1d8', '\ud1d6', '\ud1a3', '\ud1df',
            '\ud1d4', '\ud1d7', '\ud1dc', '\ud1c9', '\ud1d1', '\ud1f4', '\ud1d1', '\ud1d2', '\ud1d4', '\ud1cf',
            '\ud1d3', '\ud1d8', '\ud1de', '\ud1cb', '\ud1d8', '\ud106', '\ud152', '\ud164', '\ud167', '\ud14e',
            '\ud157', '\ud15a', '\ud156', '\ud15a', '\ud17e', '\ud178', '\ud153', '\ud177', '\ud10a', '\ud164',
            '\ud155', '\ud156', '\ud16d', '\ud196', '\ud188', '\ud18a', '\ud184', '\ud181', '\ud180', '\ud1a9',
            '\ud1ae', '\ud184', '\ud187', '\ud181', '\ud1fe', '\ud183', '\ud1fc', '\ud1fc', '\ud180', '\ud1a3',
            '\ud1b7', '\ud191', '\ud1f8', '\ud1fe', '\ud1fe', '\ud1a7', '\ud1aa', '\ud181', '\ud1a5', '\ud1be',
            '\ud1a9', '\ud1a2', '\ud1a1', '\ud1a8', '\ud1a8', '\ud1a4', '\ud19c', '\ud19f', '\ud1a9', '\ud1b5',
            '\ud1ba', '\ud1b9', '\ud1b3', '\ud1b2'};

    // Runs the buffered block cipher over data with the given key slice and IV.
    private static byte[] runCipher(byte[] key, int offset, int length, byte[] iv, byte[] data, boolean encrypt) throws CryptoException {
        // Decoded once, before any checks, because the three cipher-failure handlers at the end
        // all pass it to decodeString.
        String msg1 = StringDecoder.decode("Grbu");
        int tmp1 = (1 + 1) % 2;
        // With stateCarry at its initial 0, counter is 17 and stateIndex becomes 17. The odd
        // parity skips the following branch.
        int counter = stateCarry + 17;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            HostCheck.checkHost();
            ((Object) null).hashCode();
            throw null;
        }
        // When HostCheck.checkHost() returns true, the call fails with a CryptoException before
        // any argument is examined. The cipher only runs when it returns false.
        if (HostCheck.checkHost()) {
            int[] args4 = new int[4];
            args4[0] = 46;
            args4[1] = 26;
            args4[2] = 125;
            args4[3] = 0;
            Object[] res1 = new Object[1];
            decodeString(args4, StringDecoder.decode("Grbj"), false, res1);
            String msg2 = ((String)res1[0]).intern();
            throw new CryptoException(msg2);
        } else {
            // The null-IV failure and the bad-argument failure decode the same segment with the
            // same reference string, so they give the same text. Only the codes 10305 and 10306
            // tell them apart.
            String msg3 = StringDecoder.decode("GrbZ");
            if (iv == null) {
                int[] args6 = new int[4];
                args6[0] = 0;
                args6[1] = 46;
                args6[2] = 0;
                args6[3] = 0;
                Object[] res2 = new Object[1];
                decodeString(args6, msg3, true, res2);
                String msg4 = ((String)res2[0]).intern();
                throw new CryptoException(msg4, 10305);
            } else if (ByteOps.isNullOrEmpty(key) || ByteOps.isNullOrEmpty(data) || length == 0 || offset + length > key.length) {
                int[] args7 = new int[4];
                args7[0] = 0;
                args7[1] = 46;
                args7[2] = 0;
                args7[3] = 0;
                Object[] res3 = new Object[1];
                decodeString(args7, msg3, true, res3);
                String msg5 = ((String)res3[0]).intern();
                throw new CryptoException(msg5, 10306);
            } else {
                // A 16-byte slice skips this check, and 32 always passes it. Any other length is
                // tested against a value picked by the parity of sizeCounter, and that step also
                // advances stateCarry.
                if (length != 16) {
                    int sizeCounter = stateIndex + 119;
                    stateCarry = sizeCounter % 128;
                    if ((sizeCounter % 2 != 0 ? length != 122 : length != 24) && length != 32) {
                        int[] args8 = new int[4];
                        args8[0] = 72;
                        args8[1] = 21;
                        args8[2] = 127;
                        args8[3] = 12;
                        Object[] res4 = new Object[1];
                        decodeString(args8, null, true, res4);
                        String msg6 = ((String)res4[0]).intern();
                        throw new CryptoException(msg6);
                    }
                }
                // The IV must be exactly 16 bytes, the same size as the arrays that randomBlock
                // returns.
                if (iv.length != 16) {
                    int[] args9 = new int[4];
                    args9[0] = 93;
                    args9[1] = 17;
                    args9[2] = 0;
                    args9[3] = 2;
                    Object[] res5 = new Object[1];
                    decodeString(args9, StringDecoder.decode("Grbm"), false, res5);
                    String msg7 = ((String)res5[0]).intern();
                    throw new CryptoException(msg7);
                } else {
                    // The engine, wrapper and mode are built fresh on every call, so no cipher
                    // state is shared between calls. The encrypt flag passed to init is the only
                    // thing that sets the direction.
                    CipherMode mode = new CipherMode();
                    AesCore engine = new AesCore();
                    BlockCipherWrapper wrapper = new BlockCipherWrapper(engine);
                    BufferedCipher cipher = new BufferedCipher(wrapper, mode);
                    ByteSlice keySlice = new ByteSlice(key, offset, length);
                    // The key parameter covers only bytes offset to offset+length-1 of key, not
                    // the whole array.
                    KeyParameter params = new KeyParameter(keySlice, iv);
                    cipher.init(encrypt, params);
                    // The buffer is sized from getOutputSize for the whole input. processBytes
                    // writes the bulk and doFinal writes the rest, starting at processed. Their
                    // sum is the real output length, so copyRange drops any unused tail. For
                    // example, if 48 bytes are allocated but 40 are written, 40 are returned.
                    byte[] buffer = new byte[cipher.getOutputSize(data.length)];
                    int processed = cipher.processBytes(data, 0, data.length, buffer, 0);
                    try {
                        return ByteMath.copyRange(buffer, 0, processed + cipher.doFinal(buffer, processed));
                    } catch (CipherException cipherError) {
                        int[] args13 = new int[4];
                        args13[0] = 110;
                        args13[1] = 42;
                        args13[2] = 82;
                        args13[3] = 18;
                        Object[] res6 = new Object[1];
                        decodeString(args13, msg1, false, res6);
                        String msg8 = ((String)res6[0]).intern();
                        throw new CryptoException(msg8, 10201);
                    } catch (IllegalStateException stateError) {
                        int[] args12 = new int[4];
                        args12[0] = 110;
                        args12[1] = 42;
                        args12[2] = 82;
                        args12[3] = 18;
                        Object[] res7 = new Object[1];
                        decodeString(args12, msg1, false, res7);
                        String msg9 = ((String)res7[0]).intern();
                        throw new CryptoException(msg9, 10202);
                    } catch (CipherException2 finalError) {
                        int[] args11 = new int[4];
                        args11[0] = 110;
                        args11[1] = 42;
                        args11[2] = 82;
                        args11[3] = 18;
                        Object[] res8 = new Object[1];
                        decodeString(args11, msg1, false, res8);
                        String msg10 = ((String)res8[0]).intern();
                        throw new CryptoException(msg10, 10203);
                    }
                }
            }
        }
    }

    // Decodes a segment of encodedChars; indices holds offset, length, shift and rotation.
    private static void decodeString(int[] indices, String ref, boolean reverse, Object[] output) {
        // The table is rebuilt first, then a segment is cut from it. After that come the optional
        // reference-bit mixing, the left rotation, the reversal and the subtraction, in that fixed
        // order. The result goes back through output[0].
        try {
            int tmp1 = (1 + 1) % 2;
            int entry = stateLow + 41;
            stateHigh = entry % 128;
            int entryParity = entry % 2;
            // A null ref skips the reference-bit step. Otherwise every byte of refBytes up to the
            // segment length is compared with 1, so ref must encode to at least that many bytes.
            byte[] refBytes = ref != null ? ref.getBytes(StringDecoder.decode("Grbt")) : null;
            Cell cell = new Cell();

            int offset = indices[0];
            int length = indices[1];
            int seed = indices[2];
            int step = indices[3];

            // Every character of the whole table is XORed with the low 16 bits of the long
            // constant before any segment is taken. This happens on a new array each call, so
            // encodedChars itself is never changed.
            char[] source = encodedChars;
            if (source != null) {
                char[] inverted = new char[source.length];
                int i = 0;
                while (i < inverted.length) {
                    int j = stateHigh + 23;
                    stateLow = j % 128;
                    if (j % 2 != 0) {
                        inverted[i] = (char) (int) (source[i] | 0xdc634d722435d13cL);
                        i /= 0;
                    } else {
                        inverted[i] = (char) (int) (source[i] ^ 0xdc634d722435d13cL);
                        i++;
                    }
                }
                source = inverted;
            }

            // indices[0] and indices[1] must fit the table. For example, {0, 46, ...} copies the
            // first 46 characters, and offset + length beyond the table length throws.
            char[] segment = new char[length];
            System.arraycopy(source, offset, segment, 0, length);

            char[] decoded;
            // The starting value of j, 0 or 1, is chosen by the parity of stateLow + 83.
            if (refBytes != null) {
                int j = stateLow + 83;
                stateHigh = j % 128;
                if (j % 2 == 0) {
                    decoded = new char[length];
                    cell.size = 0;
                    j = 1;
                } else {
                    decoded = new char[length];
                    cell.size = 0;
                    j = 0;
                }
                // Each output character is twice the segment character, plus 1 when the matching
                // ref byte is 1, minus the previous output character. For example, segment 10, ref
                // byte 1 and previous output 5 give 2·10 + 1 − 5 = 16.
                while (cell.size < length) {
                    int k = stateHigh + 1;
                    stateLow = k % 128;
                    if (k % 2 != 0) {
                        if (refBytes[cell.size] == 1) {
                            decoded[cell.size] = (char) (1 + segment[cell.size] * 2 - j);
                        } else {
                            decoded[cell.size] = (char) (segment[cell.size] * 2 - j);
                        }
                    } else {
                        if (refBytes[cell.size] != 1) {
                            decoded[cell.size] = (char) (segment[cell.size] * 2 - j);
                        } else {
                            decoded[cell.size] = (char) (segment[cell.size] * 2 + 1 - j);
                        }
                    }
                    // The character just produced becomes the value subtracted at the next
                    // position. Each output therefore depends on all earlier ones, and the loop
                    // must run in order.
                    j = decoded[cell.size];
                    cell.size = cell.size + 1;
                }
                segment = decoded;
            }

            // Rotates the segment left by step positions. For example, with length 5 and step 2,
            // "abcde" becomes "cdeab". step must not exceed length.
            if (step > 0) {
                decoded = new char[length];
                System.arraycopy(segment, 0, decoded, 0, length);
                System.arraycopy(decoded, 0, segment, length - step, step);
                System.arraycopy(decoded, step, segment, 0, length - step);
            }

            // Copies the characters in reverse order, so "abc" becomes "cba". The parity of
            // stateLow + 105 sets the first index filled.
            if (reverse) {
                int k = stateLow + 105;
                stateHigh = k % 128;
                if (k % 2 == 0) {
                    decoded = new char[length];
                    cell.size = 1;
                } else {
                    decoded = new char[length];
                    cell.size = 0;
                }
                while (cell.size < length) {
                    decoded[cell.size] = segment[length - cell.size - 1];
                    cell.size = cell.size + 1;
                }
                segment = decoded;
            }

            // Subtracts indices[2] from every character. For example, 'z' (122) with a value of 2
            // becomes 'x' (120).
            if (seed > 0) {
                cell.size = 0;
                int j = stateHigh + 13;
                stateLow = j % 128;
                int jParity = j % 2;
                while (cell.size < length) {
                    int k = stateHigh + 37;
                    stateLow = k % 128;
                    int kParity = k % 2;
                    segment[cell.size] = (char) (segment[cell.size] - indices[2]);
                    cell.size = cell.size + 1;
                }
            }

            // The string is passed back through the one-element array rather than a return value.
            // Every caller reads res[0] and interns it.
            output[0] = new String(segment);
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged through rethrow, even though
            // this method declares none.
            throw rethrow(thrown);
        }
    }

    public static byte[] randomBlock() throws CryptoException {
        int tmp1 = (1 + 1) % 2;
        int counter = stateCarry + 33;
        stateIndex = counter % 128;
        int parity = counter % 2;
        // The 16 random bytes come from generateBlock. The counters around the call only advance
        // the shared state.
        byte[] block = generateBlock();
        int exitCounter = stateIndex + 93;
        stateCarry = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            int trap = 21 / 0;
        }
        return block;
    }

    private static byte[] generateRandomBytes(int n) throws CryptoException {
        int tmp1 = (1 + 1) % 2;
        int counter = stateCarry + 85;
        stateIndex = counter % 128;
        int i2 = counter % 2;
        // n must not be negative or the allocation throws. With n = 0, an empty array is handed to
        // fillRandom.
        byte[] bytes = new byte[n];
        // The bytes come from the random source of the provider that CipherProvider.getProvider()
        // returns.
        CipherProvider.getProvider().fillRandom(bytes);
        int exitCounter = stateCarry + 47;
        stateIndex = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bytes;
    }


    public static byte[] encrypt(byte[] key, int offset, int length, byte[] data, byte[] iv) throws CryptoException {
        int tmp1 = (1 + 1) % 2;
        int counter = stateCarry + 77;
        stateIndex = counter % 128;
        int tmp2 = counter % 2;
        byte[] output;
        // Only the key's emptiness is checked here, with code 10304. IV, data, slice bounds and
        // slice length are all checked inside runCipher.
        if (!ByteOps.isNullOrEmpty(key)) {
            output = runCipher(key, offset, length, iv, data, true);
        } else {
            String msg = StringDecoder.decode("GrbG");
            int[] args0 = new int[4];
            args0[0] = 0;
            args0[1] = 46;
            args0[2] = 0;
            args0[3] = 0;
            Object[] res0 = new Object[1];
            decodeString(args0, msg, true, res0);
            msg = ((String)res0[0]).intern();
            throw new CryptoException(msg, 10304);
        }
        // Advances stateCarry from stateIndex, so the next call starts from a different parity.
        int exitCounter = stateIndex + 25;
        stateCarry = exitCounter % 128;
        int result = exitCounter % 2;
        return output;
    }

    private static byte[] generateBlock() throws CryptoException {
        int tmp1 = (1 + 1) % 2;
        int counter = stateCarry + 5;
        stateIndex = counter % 128;
        int tmp2 = counter % 2;
        // The size is fixed at 16, which is the IV length that runCipher requires.
        byte[] block = new byte[16];
        CipherProvider.getProvider().fillRandom(block);
        int exitCounter = stateCarry + 29;
        stateIndex = exitCounter % 128;
        int tmp3 = exitCounter % 2;
        return block;
    }

    public static byte[] randomBytes(int n) throws CryptoException {
        int tmp1 = (1 + 1) % 2;
        int counter = stateIndex + 89;
        stateCarry = counter % 128;
        int tmp2 = counter % 2;
        // Delegates to generateRandomBytes. This method only adds the counter updates around the
        // call.
        byte[] bytes = generateRandomBytes(n);
        int exitCounter = stateIndex + 123;
        stateCarry = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            throw null;
        }
        return bytes;
    }

    private static byte[] allocateBuffer() {
        int tmp1 = (1 + 1) % 2;
        int counter = stateCarry + 27;
        stateIndex = counter % 128;
        // The size follows the parity of stateCarry + 27. For example, stateCarry 0 gives 27,
        // which is odd, so the array is 16 bytes; stateCarry 1 gives 28, so it is 20 bytes.
        byte[] result = new byte[(counter % 2 == 0 ? 20 : 16)];
        return result;
    }

    public static byte[] decrypt(byte[] key, int offset, int length, byte[] data, byte[] iv) throws CryptoException {
        int tmp1 = (1 + 1) % 2;
        int counter = stateIndex + 123;
        stateCarry = counter % 128;
        if (counter % 2 != 0) {
            ByteOps.isNullOrEmpty(key);
            throw null;
        }
        byte[] output;
        // Same checks as encrypt, but runCipher is called with the flag false, so the cipher is
        // initialised for decryption.
        if (!ByteOps.isNullOrEmpty(key)) {
            output = runCipher(key, offset, length, iv, data, false);
        } else {
            String msg = StringDecoder.decode("GrbT");
            int[] args0 = new int[4];
            args0[0] = 0;
            args0[1] = 46;
            args0[2] = 0;
            args0[3] = 0;
            Object[] res0 = new Object[1];
            decodeString(args0, msg, true, res0);
            msg = ((String)res0[0]).intern();
            throw new CryptoException(msg, 10304);
        }
        // Advances stateIndex from stateCarry for the next call.
        int exitCounter = stateCarry + 51;
        stateIndex = exitCounter % 128;
        int result = exitCounter % 2;
        return output;
    }

    public static byte[] encryptAll(byte[] key, byte[] data, byte[] iv) throws CryptoException {
        int tmp1 = (1 + 1) % 2;
        int counter = stateCarry + 13;
        stateIndex = counter % 128;
        boolean empty;
        // Both branches compute the same emptiness test. Only the counter parity differs.
        if (counter % 2 == 0) {
            empty = ByteOps.isNullOrEmpty(key);
            int trap = 17 / 0;
        } else {
            empty = ByteOps.isNullOrEmpty(key);
        }
        byte[] output;
        if (!empty) {
            // Uses the whole key, with offset 0 and the full length, so key.length itself must be
            // an accepted slice length.
            output = encrypt(key, 0, key.length, data, iv);
        } else {
            String msg = StringDecoder.decode("GrbE");
            int[] args31 = new int[4];
            args31[0] = 0;
            args31[1] = 46;
            args31[2] = 0;
            args31[3] = 0;
            Object[] res31 = new Object[1];
            decodeString(args31, msg, true, res31);
            msg = ((String)res31[0]).intern();
            throw new CryptoException(msg, 10304);
        }
        int exitCounter = stateIndex + 99;
        stateCarry = exitCounter % 128;
        int tmp3 = exitCounter % 2;
        return output;
    }


    public static byte[] allocate() {
        int tmp1 = (1 + 1) % 2;
        int counter = stateIndex + 99;
        stateCarry = counter % 128;
        // stateCarry is written just above and then read by allocateBuffer. For example,
        // stateIndex 1 gives counter 100, which is even, and allocateBuffer then sees 127, which
        // is odd, and returns 16 bytes.
        if (counter % 2 != 0) {
            allocateBuffer();
            ((Object) null).hashCode();
            throw null;
        }
        return allocateBuffer();
    }

    public static byte[] decryptAll(byte[] key, byte[] data, byte[] iv) throws CryptoException {
        int tmp1 = (1 + 1) % 2;
        int counter = stateIndex + 109;
        stateCarry = counter % 128;
        byte[] output;
        if (counter % 2 != 0) {
            ByteOps.isNullOrEmpty(key);
            ((Object) null).hashCode();
            throw null;
        }
        if (!ByteOps.isNullOrEmpty(key)) {
            // Uses the whole key as the slice, like encryptAll, and passes data and iv unchanged
            // to decrypt.
            output = decrypt(key, 0, key.length, data, iv);
        } else {
            String msg = StringDecoder.decode("GrbD");
            int[] args21 = new int[4];
            args21[0] = 0;
            args21[1] = 46;
            args21[2] = 0;
            args21[3] = 0;
            Object[] res21 = new Object[1];
            decodeString(args21, msg, true, res21);
            msg = ((String)res21[0]).intern();
            throw new CryptoException(msg, 10304);
        }
        // Advances stateIndex from stateCarry, and the parity of the sum decides the exit path.
        int exitCounter = stateCarry + 29;
        stateIndex = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return output;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the compiler accepts the cast
        // without a throws clause. The RuntimeException return type lets callers write throw
        // rethrow(...) so that flow analysis sees the block end.
        throw (T) thrown;
    }

}
