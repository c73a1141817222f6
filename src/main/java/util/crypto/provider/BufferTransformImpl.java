package util.crypto.provider;

import org.bouncycastle.crypto.digests.SHA256Digest;

import util.crypto4.BufferTransform;

/**
 * BufferTransform as a SHA-256 digest, so that logged byte arrays show as their digest.
 */
public final class BufferTransformImpl implements BufferTransform {
    private final SHA256Digest digest = new SHA256Digest();

    @Override
    public void write(byte[] input, int offset, int length) {
        digest.update(input, offset, length);
    }

    @Override
    public int size() {
        return digest.getDigestSize();
    }

    @Override
    public int copyTo(byte[] output, int offset) {
        return digest.doFinal(output, offset);
    }
}
