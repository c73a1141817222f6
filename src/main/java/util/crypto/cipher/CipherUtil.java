/*
 * Gives static helpers that encrypt or decrypt byte arrays with a block cipher built from AesCore,
 * and decodes the error and log messages they throw or write at run time. encrypt and decrypt go
 * through crypt, which uses Pkcs7Padding and turns any failure in the final step into a
 * CipherException. encryptFallback and processOrDecrypt go through processCipher, which uses
 * CipherMode and catches three specific failure types. Both check the key, data and IV first and
 * reject bad input with IllegalArgumentException. The messages come from decodeTable or
 * decodeText, which read encodedTable and tableKey; initTables sets these once during class
 * initialization.
 */
package util.crypto.cipher;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import util.lib.core.block.BufferedCipher;
import util.lib.core.block.CipherMode;
import util.lib.core.block.Pkcs7Padding;
import util.base64.ByteArrays;
import util.lib.core.engines.AesCore;
import util.lib.core.errors.CipherDataException;
import util.lib.core.errors.CipherOperationException;
import util.log.SecureLogManager;
import util.lib.core.modes.BlockCipherWrapper;
import util.crypto.result.ByteSlice;
import util.crypto.result.KeyParameter;
import util.trace.StackTraces;
import util.chars.Bits;
import util.chars.Cell;

/**
 * Has only static members; its only mutable state is the pair of table fields, written once by
 * initTables.
 */
public final class CipherUtil {

    /**
     * Holds masked chars; decodeTable XORs a copy before slicing and never changes this array.
     */
    private static char[] encodedTable;
    /**
     * Is XORed with a fixed constant before each use in decodeText, both for permute and for the
     * per-char mask.
     */
    private static long tableKey;
    private static final String className;

    // load encoded strings
    static {
        // Has to run before any decode call, because decodeTable and decodeText read the fields
        // that initTables assigns.
        initTables();
        className = CipherUtil.class.getName();
    }

    private CipherUtil() {
        // Utility class
    }

    // Decodes one entry of the encoded string table into outArr[0]
    private static void decodeTable(int[] ints, String toDec, boolean reverse, Object[] outArr) {
        try {
            byte[] bytesTodec = null;
            if (toDec != null) {
                bytesTodec = toDec.getBytes(StringDecoder.decode("Grrc"));
            }
            Cell cell = new Cell();
            int startIdx = ints[0];
            int length = ints[1];
            int posShift = ints[2];
            int negShift = ints[3];
            char[] allStrings = encodedTable;
            if (allStrings != null) {
                int len = allStrings.length;
                char[] newArr = new char[len];
                for (int i = 0; i < len; ++i) {
                    // The result is cast to char, so only the low 16 bits of the constant affect
                    // each char.
                    newArr[i] = (char) (allStrings[i] ^ 0xDC634D722435D13CL);
                }
                allStrings = newArr;
            }
            char[] decodedStr = new char[length];
            System.arraycopy(allStrings, startIdx, decodedStr, 0, length);
            if (bytesTodec != null) {
                char[] chars2 = new char[length];
                char lastChar = 0;
                for (cell.size = 0; cell.size < length; cell.size++) {
                    if (bytesTodec[cell.size] == 1) {
                        // Each output char is twice the stored char plus the byte's low bit, minus
                        // the previous output char, so every char depends on the one before it.
                        // Only a byte equal to 1 adds the extra 1.
                        chars2[cell.size] = (char) (decodedStr[cell.size] * 2 + 1 - lastChar);
                    } else {
                        chars2[cell.size] = (char) (decodedStr[cell.size] * 2 - lastChar);
                    }
                    lastChar = chars2[cell.size];
                }
                decodedStr = chars2;
            }

            // rotate left by negShift
            if (negShift > 0) {
                char[] tempArr = new char[length];
                System.arraycopy(decodedStr, 0, tempArr, 0, length);
                // Left rotation by negShift: with length 5 and negShift 2, "abcde" becomes
                // "cdeab", since the first two chars move to the tail.
                int rest = length - negShift;
                System.arraycopy(tempArr, 0, decodedStr, rest, negShift);
                System.arraycopy(tempArr, negShift, decodedStr, 0, rest);
            }

            if (reverse) {
                char[] reverser = new char[length];
                cell.size = 0;
                while (cell.size < length) {
                    reverser[cell.size] = decodedStr[length - cell.size - 1];
                    cell.size++;
                }
                decodedStr = reverser;
            }
            if (posShift > 0) {
                cell.size = 0;
                while (cell.size < length) {
                    // Reads ints[2], which holds the same value as posShift.
                    decodedStr[cell.size] = (char) (decodedStr[cell.size] - ints[2]);
                    cell.size++;
                }
            }

            outArr[0] = new String(decodedStr);
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
    }

    // Decodes an encoded string into outStr[0]
    private static void decodeText(String toDec, int heuristicXOR, Object[] outStr) {
        char[] dec;
        char[] chars = null;
        if (toDec != null) {
            chars = toDec.toCharArray();
        }
        Bits bits = new Bits();
        dec = Bits.permute(tableKey ^ 0xED025EA1D8387E4FL, chars, heuristicXOR);
        for (bits.high = 4; bits.high < dec.length; bits.high++) {
            bits.low = bits.high - 4;
            dec[bits.high] =
                    (char) (dec[bits.high] ^ dec[bits.high % 4] ^ bits.low * (tableKey ^ 0xED025EA1D8387E4FL));
        }
        String out = new String(dec, 4, dec.length - 4);
        outStr[0] = out;
    }

    /**
     * Decrypts with the given key and IV.
     *
     * @param wrappingKey key bytes
     * @param IV          initialization vector
     * @param toDecrypt   raw bytes to decrypt
     * @return decrypted bytes
     * @throws CipherException on cryptographic failure
     */
    public static byte[] decrypt(byte[] wrappingKey, byte[] IV, byte[] toDecrypt) throws CipherException {
        // Passes true as the direction flag, so the cipher is initialised for decryption.
        return (crypt(wrappingKey, IV, toDecrypt, true));
    }

    /**
     * Encrypts with the given key and IV.
     *
     * @param wrappingKey key bytes
     * @param IV          initialization vector
     * @param toEncrypt   raw bytes to encrypt
     * @return encrypted bytes
     * @throws CipherException on cryptographic failure
     */
    public static byte[] encrypt(byte[] wrappingKey, byte[] IV, byte[] toEncrypt) throws CipherException {
        // Passes false as the direction flag, so the cipher is initialised for encryption.
        return (crypt(wrappingKey, IV, toEncrypt, false));
    }

    /**
     * Copies the bytes from start (inclusive) to end (exclusive).
     *
     * @throws IllegalArgumentException if data is null or the range is invalid
     */
    public static byte[] copyRange(byte[] data, int start, int end) {
        // Because start must not exceed end and end must not exceed data.length, start is also in
        // bounds. For example, start 2 and end 5 give a 3-byte copy, and start equal to end gives
        // an empty array.
        if (data != null && start >= 0 && end >= 0 && end <= data.length) {
            int range = end - start;
            if (range < 0) {
                throw new IllegalArgumentException();
            } else {
                byte[] copy = new byte[range];
                System.arraycopy(data, start, copy, 0, range);
                return copy;
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Checks the input, builds a padded buffered cipher, feeds all input through processBytes and
     * finishes with doFinal. The output buffer is sized by getOutputSize, so it can be larger than
     * the result and is trimmed to the bytes actually written.
     */
    private static byte[] crypt(byte[] key, byte[] IV, byte[] toProcess, boolean asDecrypt)
            throws CipherException {
        // Rejects the call when ByteArrays.isNullOrAllZero reports true for the key or the data.
        // The message is table slice 0 to 39, reversed, with each char lowered by 71.
        if (ByteArrays.isNullOrAllZero(key) || ByteArrays.isNullOrAllZero(toProcess)) {
            int[] a = {0, 40, 71, 0};Object[] oArr = new Object[1];decodeTable(a, StringDecoder.decode("GrrL"), true, oArr);
            throw new IllegalArgumentException(((String) oArr[0]).intern());
        }
        // Allows only key lengths of 16, 24 or 32 bytes.
        if (key.length != 16 && key.length != 24 && key.length != 32) {
            int[] a = {118, 42, 84, 0};Object[] oArr = new Object[1];decodeTable(a, StringDecoder.decode("GrrJ"), false, oArr);
            throw new IllegalArgumentException(((String) oArr[0]).intern());
        }
        // The null check comes before the length check so that IV.length cannot throw
        // NullPointerException.
        if (IV == null) {
            int[] a = {160, 16, 0, 3};Object[] oArr = new Object[1];decodeTable(a, StringDecoder.decode("Grr6"), false, oArr);
            throw new IllegalArgumentException(((String) oArr[0]).intern());
        }
        // The IV must be exactly 16 bytes.
        if (IV.length != 16) {
            int[] a = {176, 23, 0, 8};Object[] oArr = new Object[1];decodeTable(a, StringDecoder.decode("Grrk"), true, oArr);
            throw new IllegalArgumentException(((String) oArr[0]).intern());
        }
        byte[] out;byte[] in = key;

        BufferedCipher cipher = new BufferedCipher(new BlockCipherWrapper(new AesCore()), new Pkcs7Padding());
        KeyParameter keyParam = new KeyParameter(new ByteSlice(in), IV);
        cipher.init(asDecrypt, keyParam);
        out = new byte[cipher.getOutputSize(toProcess.length)];
        // Returns how many bytes were written so far. doFinal writes the rest starting at that
        // offset.
        int len = cipher.processBytes(toProcess, 0, toProcess.length, out, 0);

        try {
            // The total length is the count from processBytes plus the count from doFinal. For
            // example, 32 + 16 keeps the first 48 bytes of out.
            return copyRange(out, 0, len + cipher.doFinal(out, len));
        } catch (Exception e) {
            // For any tap timeout below 65536 ms the shift is 0 + 1 = 1, the seed passed to
            // decodeText for the log tag.
            int shift = (ViewConfiguration.getTapTimeout() >> 16) + 1;
            Object[] oArr = new Object[1];decodeText(StringDecoder.decode("GrrA"), shift, oArr);
            SecureLogManager.logError(((String) oArr[0]).intern(), StackTraces.describe(e));
            String groupName = StringDecoder.decode("GrrB");
            int gid;
            try {
                // Calls Process.getGidForName through reflection, and the negated result becomes
                // the decodeText seed for the thrown message.
                gid = (Integer) Class.forName("android.os.Process")
                        .getMethod("getGidForName", String.class).invoke(null, new Object[]{groupName});
            } catch (Throwable reflectError) {
                // A failure inside the invoked method arrives wrapped, so its cause is rethrown
                // when present; otherwise the reflection error itself is rethrown.
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(reflectError);
            }
            Object[] msgArr = new Object[1];decodeText(StringDecoder.decode("Grri"), -gid, msgArr);
            // Whatever exception doFinal raised reaches the caller as a CipherException.
            throw wrapError(e, ((String) msgArr[0]).intern());
        }
    }

    /**
     * Encrypts using the given key and IV.
     *
     * @param key       key bytes
     * @param IV        initialization vector
     * @param toEncrypt raw bytes to encrypt
     * @return encrypted bytes
     * @throws CipherException on cryptographic failure
     */
    public static byte[] encryptFallback(byte[] key, byte[] IV, byte[] toEncrypt) throws CipherException {
        // Uses processCipher rather than crypt, so it builds the cipher with CipherMode instead of
        // Pkcs7Padding.
        return processCipher(key, IV, toEncrypt, false);
    }

    /**
     * Follows the same steps as crypt but checks the IV for null before the key length. It catches
     * only CipherDataException, IllegalStateException and CipherOperationException, so other
     * unchecked exceptions pass through unchanged.
     */
    private static byte[] processCipher(byte[] key, byte[] IV, byte[] toProcess, boolean asDecrypt)
            throws CipherException {
        // Is decoded once and reused as the bit source for the message shared by all three catch
        // blocks.
        String exceptionMsg = StringDecoder.decode("Grrh");
        if (ByteArrays.isNullOrAllZero(key) || ByteArrays.isNullOrAllZero(toProcess)) {
            int[] a = {0, 40, 71, 0};Object[] oArr = new Object[1];decodeTable(a, StringDecoder.decode("GrrtG"), true, oArr);
            throw new IllegalArgumentException(((String) oArr[0]).intern());
        }
        if (IV == null) {
            // TextUtils.indexOf returns -1 when the char is absent, so the seed is 1 in that case
            // and otherwise minus the found index.
            int len = -TextUtils.indexOf(StringDecoder.decode("Grrtf"), '0', 0);
            Object[] oArr = new Object[1];decodeText(StringDecoder.decode("Grrtt"), len, oArr);
            throw new IllegalArgumentException(((String) oArr[0]).intern());
        }
        if (key.length != 16 && key.length != 24 && key.length != 32) {
            // Passes null as toDec, so decodeTable skips the bit-rebuild step and only rotates,
            // reverses and subtracts.
            int[] a = {40, 11, 164, 9};Object[] oArr = new Object[1];decodeTable(a, null, true, oArr);
            throw new IllegalArgumentException(((String) oArr[0]).intern());
        }
        if (IV.length != 16) {
            int[] a = {51, 10, 59, 8};Object[] oArr = new Object[1];decodeTable(a, StringDecoder.decode("GrrK"), false, oArr);
            throw new IllegalArgumentException(((String) oArr[0]).intern());
        }
        CipherMode cipherMode = new CipherMode();
        byte[] out;byte[] in = key;

        BufferedCipher cipher = new BufferedCipher(new BlockCipherWrapper(new AesCore()), cipherMode);
        KeyParameter keyParam = new KeyParameter(new ByteSlice(in), IV);
        cipher.init(asDecrypt, keyParam);
        out = new byte[cipher.getOutputSize(toProcess.length)];
        int len = cipher.processBytes(toProcess, 0, toProcess.length, out, 0);

        byte[] realOut;
        try {
            realOut = Arrays.copyOfRange(out, 0, len + cipher.doFinal(out, len));
        } catch (CipherDataException e) {
            // Logs with a tag specific to this failure type, then builds the thrown message from
            // slice 66 to 107, which all three catch blocks use.
            int[] a = {61, 5, 16, 5};Object[] oArr = new Object[1];decodeTable(a, StringDecoder.decode("Grrg"), true, oArr);SecureLogManager.logError(((String) oArr[0]).intern(), StackTraces.describe(e));Object[] b = new Object[1];a = new int[]{66, 42, 97, 25};decodeTable(a, exceptionMsg, true, b);
            throw wrapError(e, ((String) b[0]).intern());
        } catch (IllegalStateException e) {
            int[] a = {108, 5, 128, 0};Object[] oArr = new Object[1];decodeTable(a, StringDecoder.decode("Grre"), false, oArr);SecureLogManager.logError(((String) oArr[0]).intern(), StackTraces.describe(e));Object[] b = new Object[1];a = new int[]{66, 42, 97, 25};decodeTable(a, exceptionMsg, true, b);
            throw wrapError(e, ((String) b[0]).intern());
        } catch (CipherOperationException e) {
            int[] a = {113, 5, 0, 0};Object[] oArr = new Object[1];decodeTable(a, StringDecoder.decode("GrrW"), true, oArr);SecureLogManager.logError(((String) oArr[0]).intern(), StackTraces.describe(e));Object[] b = new Object[1];a = new int[]{66, 42, 97, 25};decodeTable(a, exceptionMsg, true, b);
            throw wrapError(e, ((String) b[0]).intern());
        }
        return (realOut);
    }

    /**
     * Builds a CipherException carrying the message of the underlying exception.
     *
     * @param e underlying exception
     * @return CipherException with the message of e
     */
    private static CipherException wrapError(Exception e, String detail) {
        // Carries only the message of e into the new exception.
        CipherException cipherEx = new CipherException(e.getMessage());
        return cipherEx;
    }

    /**
     * Is called from the static initializer and can be called again within the package, which
     * reassigns both fields.
     */
    static void initTables() {
        char[] a = {'\ud108', '\ud1a8', '\ud181', '\ud185', '\ud189', '\ud18c', '\ud1b5', '\ud1ac', '\ud18b',
                '\ud1b2', '\ud1b1', '\ud18f', '\ud18b', '\ud184', '\ud1b2', '\ud1b5', '\ud196', '\ud1b4', '\ud1ad',
                '\ud184', '\ud189', '\ud1b2', '\ud1b5', '\ud193', '\ud18b', '\ud185', '\ud18e', '\ud188', '\ud1ac',
                '\ud1bb', '\ud18d', '\ud18d', '\ud195', '\ud1b5', '\ud1ac', '\ud18b', '\ud1b2', '\ud1af', '\ud18a',
                '\ud1a3', '\ud033', '\ud1f8', '\ud034', '\ud031', '\ud02c', '\ud039', '\ud026', '\ud02e', '\ud1d1',
                '\ud021', '\ud035', '\ud164', '\ud19a', '\ud19d', '\ud199', '\ud19d', '\ud141', '\ud143', '\ud196',
                '\ud1a6', '\ud1aa', '\ud116', '\ud164', '\ud164', '\ud16b', '\ud162', '\ud164', '\ud19f', '\ud1a1',
                '\ud1a2', '\ud1a8', '\ud1a9', '\ud1a4', '\ud198', '\ud18e', '\ud193', '\ud19b', '\ud19f', '\ud19f',
                '\ud190', '\ud191', '\ud198', '\ud1ad', '\ud194', '\ud1f0', '\ud199', '\ud196', '\ud1ed', '\ud1ed',
                '\ud1ef', '\ud180', '\ud1a6', '\ud192', '\ud1f7', '\ud1f3', '\ud1f3', '\ud1f2', '\ud1ed', '\ud1f0',
                '\ud1f6', '\ud1fb', '\ud19d', '\ud198', '\ud1f7', '\ud1f0', '\ud1fb', '\ud1f9', '\ud1ff', '\ud155',
                '\ud1f2', '\ud1f6', '\ud1f2', '\ud1f0', '\ud11e', '\ud178', '\ud17a', '\ud176', '\ud172', '\ud173',
                '\ud190', '\ud1ff', '\ud19c', '\ud1a6', '\ud180', '\ud181', '\ud182', '\ud1fd', '\ud1fe', '\ud1a4',
                '\ud1a4', '\ud184', '\ud182', '\ud1a1', '\ud1a2', '\ud1f9', '\ud1a7', '\ud1a9', '\ud18b', '\ud1aa',
                '\ud1aa', '\ud187', '\ud1fe', '\ud1fe', '\ud186', '\ud183', '\ud1a1', '\ud140', '\ud1bb', '\ud1b9',
                '\ud146', '\ud141', '\ud1bb', '\ud1b8', '\ud146', '\ud1a7', '\ud1f8', '\ud1a1', '\ud141', '\ud1ba',
                '\ud141', '\ud106', '\ud14c', '\ud150', '\ud156', '\ud153', '\ud177', '\ud17d', '\ud15e', '\ud15b',
                '\ud176', '\ud171', '\ud176', '\ud17d', '\ud15f', '\ud17e', '\ud17b', '\ud106', '\ud151', '\ud156',
                '\ud155', '\ud154', '\ud17a', '\ud177', '\ud153', '\ud179', '\ud117', '\ud10f', '\ud114', '\ud17e',
                '\ud15f', '\ud17d', '\ud17b', '\ud14d', '\ud176', '\ud175', '\ud156', '\ud158', '\ud178', '\ud178'};
        long b = -5527989718624500358L;
        encodedTable = a;
        tableKey = b;
    }

    /**
     * Decrypts using the given key and IV.
     *
     * @return processed data
     * @throws CipherException on cryptographic failure
     */
    public static byte[] processOrDecrypt(byte[] keyBytes, byte[] ivBytes, byte[] data) throws CipherException {
        // Passes true to processCipher, so the cipher is initialised for decryption.
        return processCipher(keyBytes, ivBytes, data, true);
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
