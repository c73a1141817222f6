package util.cipher2;

import java.security.SecureRandom;

/**
 * The shared source of random bytes for the byte and cipher helpers (codec.ByteOps,
 * crypto3.CipherUtil).
 */
public final class CipherProvider {
    private static final CipherProvider PROVIDER = new CipherProvider();

    private final SecureRandom random = new SecureRandom();

    private CipherProvider() {
    }

    public static CipherProvider getProvider() {
        return PROVIDER;
    }

    public void nextBytes(byte[] bytes) {
        random.nextBytes(bytes);
    }

    public void fillRandom(byte[] bytes) {
        random.nextBytes(bytes);
    }
}
