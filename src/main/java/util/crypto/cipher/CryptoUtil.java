package util.crypto.cipher;

import app.strings.StringDecoder;

import java.security.MessageDigest;

import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

import util.base64.ByteArrays;
import util.digest.HmacDigest;
import util.crypto.provider.AesEngine;
import util.crypto.result.ByteSlice;
import util.strings.ErrorMessages;

/**
 * Central entry point for low-level cryptographic operations.
 *
 * Provides MAC computation and verification, digests and key derivation.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    private static final String decodedConstant = StringDecoder.decode("GrrtT");

    /**
     * Computes a message authentication code.
     *
     * @param key  the symmetric key
     * @param data the data to authenticate
     * @return the MAC
     * @throws CipherException if key or data is rejected by the input check
     */
    public static byte[] computeMac(final byte[] key, final byte[] data)
            throws CipherException {
        // Null or all-zero key or data is rejected with CipherException before any engine is
        // created.
        if (ByteArrays.isNullOrAllZero(key)
                || ByteArrays.isNullOrAllZero(data)) {
            throw new CipherException(ErrorMessages.MAC_INPUT_INVALID);
        }

        var engine = new HmacDigest(new AesEngine());
        // The buffer is sized from the engine, so doFinal fills the whole MAC starting at offset
        // 0.
        var mac = new byte[engine.getMacSize()];
        var keyParam = new ByteSlice(key);
        // A new engine is built and keyed on every call, so no state carries over between calls.
        engine.init(keyParam);
        engine.update(data, 0, data.length);
        engine.doFinal(mac, 0);
        return mac;
    }

    /**
     * Computes a digest.
     *
     * @param data the data to hash
     * @return the digest
     * @throws CipherException if data is rejected by the input check
     */
    public static byte[] digest(final byte[] data)
            throws CipherException {
        if (ByteArrays.isNullOrAllZero(data)) {
            throw new CipherException(ErrorMessages.DIGEST_INPUT_INVALID);
        }

        var engine = new AesEngine();
        engine.update(data, 0, data.length);
        var output = new byte[engine.getDigestSize()];
        engine.doFinal(output, 0);
        return output;
    }

    /**
     * Verifies a MAC by recomputing it and comparing it with the expected value.
     *
     * @param key      the symmetric key
     * @param data     the data to authenticate
     * @param expected the expected MAC value
     * @return true if the MAC matches
     * @throws IllegalArgumentException if any parameter is rejected by the input check
     * @throws CipherException          if computation fails
     */
    public static boolean verifyMac(final byte[] key, final byte[] data, final byte[] expected)
            throws CipherException {
        // Unlike computeMac, rejected input here raises IllegalArgumentException, not
        // CipherException.
        if (ByteArrays.isNullOrAllZero(key)
                || ByteArrays.isNullOrAllZero(data)
                || ByteArrays.isNullOrAllZero(expected)) {
            throw new IllegalArgumentException(ErrorMessages.VERIFY_INPUT_INVALID);
        }

        var engine = new HmacDigest(new AesEngine());
        var mac = new byte[engine.getMacSize()];
        var keyParam = new ByteSlice(key);
        engine.init(keyParam);
        engine.update(data, 0, data.length);
        engine.doFinal(mac, 0);
        // MessageDigest.isEqual returns false on a length mismatch and does not stop at the first
        // differing byte.
        return MessageDigest.isEqual(mac, expected);
    }

    /**
     * Derives a key from the input key material and salt (100 iterations, 128-bit output).
     *
     * @param key    the input key material
     * @param iv     the salt
     * @param keyLen not used; the output size is fixed
     * @return the derived key bytes
     */
    public static byte[] deriveKey(final byte[] key, final byte[] iv, final int keyLen) {
        var engine = new AesEngine();
        var session = new PKCS5S2ParametersGenerator(engine);
        session.init(key, iv, 100);
        // 128 is in bits, so 16 bytes come back whatever keyLen holds.
        return ((KeyParameter) session.generateDerivedParameters(128)).getKey();
    }
}
