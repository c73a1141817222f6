package util.crypto.provider;

import org.bouncycastle.crypto.digests.SHA256Digest;

import util.crypto4.BlockDigest;

/**
 * The digest the crypto helpers hash and MAC with (HmacDigest, CryptoUtil.digest): BouncyCastle's
 * SHA-256 as a BlockDigest, as BufferTransformImpl beside it.
 */
public class AesEngine extends SHA256Digest implements BlockDigest {

    @Override
    public int finish(byte[] output, int offset) {
        return doFinal(output, offset);
    }
}
