/*
 * Encrypts and decrypts byte arrays for the Codec interface. encode passes data to encryptBlock,
 * and decode passes it to decryptBlock. Each of those throws a NOT_ENABLED CryptoException unless
 * BuildFlags reports the feature both enabled and active. Both block methods get their key from
 * loadKey, which unwraps stored key data through KeyRegistry, appends the RequestInfo key and
 * derives the cipher key through CryptoOps. Every method rewrites the static counters guardState
 * and guardToggle, so each call changes the values that a later call reads for its guard branches.
 */
package util.crypto.session;

import app.strings.StringDecoder;
import util.base64.ByteArrays;
import util.h.xy.callback.BuildFlags;
import util.h.xy.callback.Codec;
import util.chunkio.CryptoException;
import util.h.xy.callback.ErrorCode;
import util.crypto.cipher.CipherException;
import util.crypto.cipher.CipherUtil;
import util.keystore2.CipherOptions;
import util.keystore2.KeyRegistry;
import util.h.xy.state.ConfigKey;
import util.h.xy.state.ConfigLoader;
import util.strings.ErrorMessages;

import java.io.UnsupportedEncodingException;

/**
 * The counters are static, so every instance and thread shares them, and the shown code reads and
 * writes them without synchronization.
 */
public final class CryptoWrapper implements Codec {

    // Counters that drive the guard branches in the methods below.
    private static int guardState;
    private static int guardToggle = 1;
    private static final String label = StringDecoder.decode("Grvt");
    /**
     * Supplies the per-request key bytes that loadKey appends after the stored key.
     */
    private final RequestInfo settings;

    public CryptoWrapper(RequestInfo info) {
        this.settings = info;
    }

    /**
     * Returns the decrypted bytes only when BuildFlags is both enabled and active, and throws
     * NOT_ENABLED otherwise; a CipherException becomes CIPHER_FAILED with the cause's message
     * appended and the cause kept.
     */
    private byte[] decryptBlock(byte[] enc) throws CryptoException {
        int start = guardState;
        // (a ^ b) + ((a & b) << 1) equals a + b, so step is guardState + 0x7b; for example, a
        // guardState of 0 gives 123, which is then kept below 128.
        int step = (start ^ 0x7b) + ((start & 0x7b) << 1);
        guardToggle = step % 128;
        if (BuildFlags.FLAGS.isEnabled()) {
            int current = guardState;
            int next = (current ^ 0x3d) + ((current & 0x3d) << 1);
            guardToggle = next % 128;
            boolean active;
            if (next % 2 == 0) {
                active = BuildFlags.FLAGS.current().isActive();
                // Guard: fails with an ArithmeticException when the counter is even.
                int trap = 28 / 0;
            } else {
                active = BuildFlags.FLAGS.current().isActive();
            }
            if (active) {
                byte[] derivedKey = null;
                byte[] result;
                try {
                    // The finally block clears the derived key after use, whether the cipher call
                    // succeeds or throws.
                    derivedKey = loadKey();
                    result = CipherUtil.process(derivedKey,
                            new byte[16], enc);
                } catch (CipherException e) {
                    throw new CryptoException(ErrorCode.CIPHER_FAILED,
                            ErrorMessages.DECRYPT_FAILED + e.getMessage(), e);
                } finally {
                    ByteArrays.wipeBytes(derivedKey);
                }
                int last = guardToggle;
                // ((a | b) << 1) - (a ^ b) also equals a + b, so guardState becomes guardToggle +
                // 0x13, taken modulo 128.
                int end = ((last | 0x13) << 1) - (last ^ 0x13);
                guardState = end % 128;
                return result;
            }
        }
        throw new CryptoException(ErrorCode.NOT_ENABLED, ErrorMessages.NOT_ENABLED);
    }

    @Override
    public byte[] encode(byte[] data) throws CryptoException {
        // With the initial guardToggle of 1, entry is 70.
        int entry = guardToggle + 69;
        guardState = entry % 128;
        byte[] encoded = encryptBlock(data);
        // encryptBlock may have rewritten guardToggle, so the parity checked here depends on the
        // value it left.
        int exit = guardToggle + 1;
        guardState = exit % 128;
        if (exit % 2 != 0) {
            // Guard: fails with a NullPointerException when the counter is odd.
            ((Object) null).hashCode();
            throw null;
        }
        return encoded;
    }

    @Override
    public byte[] decode(byte[] data) throws CryptoException {
        // With guardToggle still at its initial 1, entry is 24, which is even, so only the direct
        // decryptBlock call runs.
        int entry = guardToggle + 23;
        guardState = entry % 128;
        if (entry % 2 != 0) {
            // Guard: fails with a NullPointerException when the counter is odd.
            decryptBlock(data);
            ((Object) null).hashCode();
            throw null;
        }
        return decryptBlock(data);
    }

    /**
     * Follows decryptBlock's structure but encrypts through CipherUtil.encryptFallback with a
     * fresh 16-byte array, and maps cipher failures to CIPHER_FAILED with the ENCRYPT_FAILED
     * message.
     */
    private byte[] encryptBlock(byte[] raw) throws CryptoException {
        // With guardToggle at 1, step is 54, which is even, so the guard below is skipped.
        int step = guardToggle + 53;
        guardState = step % 128;
        if (step % 2 != 0) {
            // Guard: fails with a NullPointerException when the counter is odd.
            BuildFlags.FLAGS.isEnabled();
            ((Object) null).hashCode();
            throw null;
        }
        if (BuildFlags.FLAGS.isEnabled()) {
            int current = guardState;
            // By the same sum identity, guardToggle becomes guardState + 9, taken modulo 128.
            int next = (current ^ 9) + ((current & 9) << 1);
            guardToggle = next % 128;
            if (BuildFlags.FLAGS.current().isActive()) {
                byte[] derivedKey = null;
                byte[] result;
                try {
                    derivedKey = loadKey();
                    result = CipherUtil.encryptFallback(derivedKey,
                            new byte[16], raw);
                } catch (CipherException e) {
                    throw new CryptoException(ErrorCode.CIPHER_FAILED,
                            ErrorMessages.ENCRYPT_FAILED + e.getMessage(), e);
                } finally {
                    ByteArrays.wipeBytes(derivedKey);
                }
                return result;
            }
        }
        throw new CryptoException(ErrorCode.NOT_ENABLED, ErrorMessages.NOT_ENABLED);
    }

    private byte[] loadKey() throws CryptoException {
        int start = guardState + 3;
        guardToggle = start % 128;
        byte[] key = null;
        byte[] combined = null;
        try {
            byte[] stored = ConfigLoader.getInstance().getData(ConfigKey.KEY_DATA);
            key = (byte[]) KeyRegistry.getCachedRecord().unwrap(stored,
                    null, CipherOptions.CipherKeys.SECRET.defaults()).get(CipherOptions.CipherKeys.SECRET);
            // combined holds the unwrapped stored key followed by the RequestInfo key, and
            // CryptoOps turns it into the key that is returned.
            combined = ByteArrays.concat(key, settings.getKey());
            byte[] derived = (byte[]) CryptoOps.execute(
                    CryptoOps.HttpMethod.PAYLOAD.build(),
                    combined, null, null).get(CryptoOps.HttpMethod.PAYLOAD);
            int toggle = guardToggle;
            int next = (toggle ^ 0x3d) + ((toggle & 0x3d) << 1);
            guardState = next % 128;
            return derived;
        } catch (CipherException e) {
            throw new CryptoException(ErrorCode.CIPHER_FAILED,
                    ErrorMessages.ERROR_PREFIX + e.getMessage());
        } catch (util.crypto.core.keystore2.CryptoException e) {
            throw new CryptoException(ErrorCode.LOAD_FAILED,
                    ErrorMessages.ERROR_PREFIX + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(ErrorCode.NO_KEY, ErrorMessages.KEY_MISSING);
        } finally {
            // Clears the unwrapped key and the combined buffer on every exit; derived is left
            // intact because the caller uses it and wipes it.
            ByteArrays.wipeAll(key, key, combined);
        }
    }

    // Guard computed from the clock; fails with a NullPointerException when the check does not hold.
    static {
        // Reads the clock twice and builds two sums from masked bit mixes of each reading; if the
        // first sum is not greater than the second, static initialization throws.
        int now = (int) System.currentTimeMillis();
        int notNow = ~now;
        int partA = ~(0x801c8a05 | notNow);
        int partB = ~(0xb11526b5 ^ now | 0xb11526b5 & now);
        int scaledA = (partA & partB | partA ^ partB) * 959;
        int sumA = ((0x6506b5ae | scaledA) << 1) - (scaledA ^ 0x6506b5ae);
        int leftHigh = (sumA ^ 0x1516f745) + ((0x1516f745 & sumA) << 1);
        int partC = ~(now & 0x801c8a05 | 0x801c8a05 ^ now);
        int partD = ~(notNow & 0xb11526b5 | notNow ^ 0xb11526b5);
        int leftLow = -(-((partC & partD | partC ^ partD) * 959));
        int later = (int) System.currentTimeMillis();
        int notLater = ~later;
        int partE = ~(0x7e1b6265 | notLater);
        int scaledE = (partE & 0x1609100 | 0x1609100 ^ partE) * -108;
        int rightHigh = ((0xa86215a5 | scaledE) << 1) - (scaledE ^ 0xa86215a5) - ~-(-((~(notLater & 0x7f60f304 | notLater ^ 0x7f60f304)
                | (~(0x809f0cfb & later | 0x809f0cfb ^ later) | 0x1b0061)) * 54)) - 1;
        int rightLow = -(-((later & 0x1b0061 | later ^ 0x1b0061) * 54));
        // Both sides use the ((a | b) << 1) - (a ^ b) form, so this compares leftHigh + leftLow
        // against rightHigh + rightLow.
        if (((leftHigh | leftLow) << 1) - (leftLow ^ leftHigh) <= ((rightHigh | rightLow) << 1) - (rightLow ^ rightHigh)) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
