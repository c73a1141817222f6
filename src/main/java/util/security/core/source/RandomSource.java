package util.security.core.source;

import util.chunkio.CryptoException;

/**
 * Fills buffers with random bytes.
 */
public interface RandomSource {
    void fillBytes(byte[] bytes) throws CryptoException;
}
