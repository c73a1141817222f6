/*
 * Encrypts and decrypts byte arrays with AES in GCM mode, using a key taken from a KeyProvider set
 * through setKey. encrypt draws a fresh 12-byte nonce from a SecureRandom created by reflection
 * and puts it before the ciphertext and tag. decrypt splits that same layout apart and verifies
 * the tag. Both call ensureKey first, so setKey must run before either; clear drops the provider
 * and returns the object to its unkeyed state. Key, nonce and body buffers are overwritten in
 * finally blocks after each call.
 */
package util.h.xy.crypto;

import java.lang.reflect.Constructor;
import java.security.SecureRandom;
import java.util.Arrays;

import util.strings.ErrorMessages;
import util.bytes.ByteCodec;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import util.chars.Token;

public class SecureCipher implements CipherApi {

    /**
     * Current key source; it is null until setKey runs and null again after clear, which makes
     * encrypt and decrypt fail in ensureKey.
     */
    private KeyProvider keyHolder;

    /**
     * Returns nonce, then ciphertext, then a 16-byte tag; a 5-byte input gives a 21-byte cipher
     * output and a 33-byte result.
     */
    public byte[] encrypt(byte[] plain) throws CodeException {
        ensureKey();
        byte[] key = keyHolder.getKeyBytes();
        // GCM's standard 12-byte nonce; decrypt reads exactly this many leading bytes back, so
        // both lengths must stay equal.
        byte[] nonce = new byte[12];

        SecureRandom r = newSecureRandom();
        r.nextBytes(nonce);
        ByteCodec.describeBytes(key);

        try {
            // 128 is the tag length in bits, giving a 16-byte tag; the null means no associated
            // data is authenticated.
            AEADParameters params = new AEADParameters(new KeyParameter(key), 128, nonce, null);
            GCMBlockCipher cipher = new GCMBlockCipher(new AESEngine());
            cipher.init(true, params);

            // When encrypting, getOutputSize includes the tag, so out holds both the processed
            // bytes and the tag that doFinal appends at offset len.
            byte[] out = new byte[cipher.getOutputSize(plain.length)];
            int len = cipher.processBytes(plain, 0, plain.length, out, 0);
            cipher.getOutputSize(plain.length);
            cipher.doFinal(out, len);

            // Output layout: nonce followed by the cipher output.
            byte[] result = new byte[out.length + nonce.length];
            System.arraycopy(nonce, 0, result, 0, nonce.length);
            System.arraycopy(out, 0, result, nonce.length, out.length);

            return result;
        } catch (InvalidCipherTextException e) {
            throw new CodeException(e.getMessage());
        } finally {
            wipe(key);
            wipe(nonce);
        }
    }

    /**
     * Expects the layout encrypt produces; input shorter than 12 bytes makes the array copies
     * throw before any decryption starts.
     */
    public byte[] decrypt(byte[] cipherText) throws CodeException {
        ensureKey();
        byte[] key = keyHolder.getKeyBytes();
        byte[] nonce = new byte[12];
        System.arraycopy(cipherText, 0, nonce, 0, 12);

        // The body is ciphertext plus tag; a 33-byte input leaves a 21-byte body, which decrypts
        // to 5 bytes.
        byte[] body = new byte[cipherText.length - 12];
        System.arraycopy(cipherText, 12, body, 0, body.length);

        ByteCodec.describeBytes(key);

        try {
            AEADParameters params = new AEADParameters(new KeyParameter(key), 128, nonce, null);
            GCMBlockCipher cipher = new GCMBlockCipher(new AESEngine());
            cipher.init(false, params);

            // When decrypting, getOutputSize subtracts the 16-byte tag, so out is sized for the
            // plaintext alone.
            byte[] out = new byte[cipher.getOutputSize(body.length)];
            int len = cipher.processBytes(body, 0, body.length, out, 0);
            cipher.getOutputSize(body.length);
            // doFinal checks the tag and throws InvalidCipherTextException on a mismatch, so
            // altered data or a wrong key never reaches the return.
            cipher.doFinal(out, len);

            return out;
        } catch (InvalidCipherTextException e) {
            throw new CodeException(e.getMessage());
        } finally {
            wipe(key);
            wipe(body);
            wipe(nonce);
        }
    }

    /**
     * A null provider is rejected before the previous provider is cleared, so a failed call leaves
     * the old key usable.
     */
    public void setKey(KeyProvider provider) throws CodeException {
        if (provider == null) {
            throw new CodeException(ErrorMessages.KEY_NULL);
        }
        if (keyHolder != null) {
            keyHolder.clear();
        }
        keyHolder = provider;
    }

    @Override
    public void clear() {
        if (keyHolder != null) {
            keyHolder.clear();
            keyHolder = null;
        }
    }

    private void ensureKey() throws CodeException {
        if (keyHolder == null) {
            throw new CodeException(ErrorMessages.KEY_MISSING);
        }
    }

    /**
     * Overwrites every element with the array's first byte and leaves null and empty arrays as
     * they are; it always returns null.
     */
    private byte[] wipe(byte[] data) {
        if (data != null && data.length > 0) {
            Arrays.fill(data, data[0]);
        }
        return null;
    }

    // Instantiates the random generator class whose name is stored encoded.
    private SecureRandom newSecureRandom() {
        // Decodes the class name, loads the class and calls its no-argument constructor; the
        // result is cast to SecureRandom, so a class of another type fails with
        // ClassCastException.
        try {
            Object[] result = new Object[1];
            decodeString("", 26, (byte) 61, result);
            String className = (String) result[0];

            Class<?> randClass = Class.forName(className);
            Constructor<?> cons = randClass.getDeclaredConstructor();
            Object o = cons.newInstance();
            return (SecureRandom) o;
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) throw sneakyThrow(cause);
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lookup table and key character read by decodeString; both are stored XORed with a constant
     * and are set by initTables in the static initializer.
     */
    private static char[] keyTable;
    private static char xorKey;

    /**
     * Fills res[0] with a string of length characters built from arg. Characters are taken two at
     * a time: an equal pair is only shifted back by offset, while an unequal pair is replaced by
     * two table entries picked from each character's quotient and remainder by the decoded key. A
     * fixed mask is applied to every character at the end.
     */
    private static void decodeString(String arg, int length, byte offset, Object[] res) {
        char[] chars = (arg != null) ? arg.toCharArray() : null;
        Token key = new Token();
        char[] table = keyTable;
        if (table != null) {
            int size = table.length;
            char[] newArr = new char[size];
            for (int k = 0; k < size; k++) {
                // Only the low 16 bits of the long constant survive the char cast, so that is all
                // this XOR removes.
                newArr[k] = (char) (table[k] ^ 0xdc3d96e35dfea2aeL);
            }
            table = newArr;
        }
        char xor = (char) (xorKey ^ 0xdc3d96e35dfea2aeL);
        int len = length;
        char[] output = new char[len];
        int half = len;
        // With an odd length the last character has no partner, so it is shifted on its own and
        // the pair loop stops before it.
        if (len % 2 != 0) {
            half--;
            output[half] = (char) (chars[half] - offset);
        }
        int index = half;
        if (index > 1) {
            key.closeCount = 0;
            while (key.closeCount < index) {
                key.openChar = chars[key.closeCount];
                key.closeChar = chars[key.closeCount + 1];
                if (key.openChar == key.closeChar) {
                    output[key.closeCount] = (char) (key.openChar - offset);
                    output[key.closeCount + 1] = (char) (key.closeChar - offset);
                } else {
                    // Each character splits into a row (quotient) and a column (remainder) of a
                    // square grid whose side is the decoded key.
                    key.depth = key.openChar / xor;
                    key.totalCount = key.openChar % xor;
                    key.openCount = key.closeChar / xor;
                    key.startIndex = key.closeChar % xor;
                    // Both characters share a column, so both rows move back one, wrapping from
                    // row 0 to the last row.
                    if (key.totalCount == key.startIndex) {
                        key.depth = (key.depth + xor - 1) % xor;
                        key.openCount = (key.openCount + xor - 1) % xor;
                        int init = key.depth * xor + key.totalCount;
                        int end = key.openCount * xor + key.startIndex;
                        output[key.closeCount] = table[init];
                        output[key.closeCount + 1] = table[end];
                    } else if (key.depth == key.openCount) {
                        key.totalCount = (key.totalCount + xor - 1) % xor;
                        key.startIndex = (key.startIndex + xor - 1) % xor;
                        int init = key.depth * xor + key.totalCount;
                        int end = key.openCount * xor + key.startIndex;
                        output[key.closeCount] = table[init];
                        output[key.closeCount + 1] = table[end];
                    } else {
                        int init = key.depth * xor + key.startIndex;
                        int end = key.openCount * xor + key.totalCount;
                        output[key.closeCount] = table[init];
                        output[key.closeCount + 1] = table[end];
                    }
                }
                key.closeCount += 2;
            }
        }
        // This mask covers every character, including the odd last one and the equal pairs.
        for (int k = 0; k < len; k++) {
            output[k] = (char) (output[k] ^ 0x359a);
        }
        res[0] = String.valueOf(output);
    }

    private static final String className;

    static {
        initTables();
        className = SecureCipher.class.getName();
    }

    private static void initTables() {
        keyTable = new char[]{};
        xorKey = '\ua2ab';
    }
}
