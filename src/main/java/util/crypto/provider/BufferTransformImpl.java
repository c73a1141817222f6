package util.crypto.provider;

import org.bouncycastle.crypto.digests.SHA256Digest;

import util.crypto4.BufferTransform;

/**
 * BufferTransform as a SHA-256 digest, so that logged byte arrays show as their digest.
 */
public final class BufferTransformImpl extends SHA256Digest implements BufferTransform {

    @Override
    public int finish(byte[] output, int offset) {
        return doFinal(output, offset);
    }
}
