/*
 * Adapts SHA-256 to ByteStream. write feeds bytes in, and read writes the 32-byte digest at the
 * offset and resets, so later writes start a new hash.
 */
package util.crypto.block;

import org.bouncycastle.crypto.digests.SHA256Digest;

/**
 * SHA-256 as a ByteStream: write the input, read the 32-byte digest (BouncyCastle's SHA256Digest).
 */
final class Digest implements ByteStream {
    private final SHA256Digest digest = new SHA256Digest();

    @Override
    public void flush() {
        digest.reset();
    }

    @Override
    public int read(byte[] buffer, int offset) {
        // The buffer needs available() bytes free from offset, or doFinal throws.
        return digest.doFinal(buffer, offset);
    }

    @Override
    public int available() {
        return digest.getDigestSize();
    }

    @Override
    public String describe() {
        return digest.getAlgorithmName();
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        digest.update(buffer, offset, length);
    }
}
