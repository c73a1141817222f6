package util.helper.common.transform;

import org.bouncycastle.crypto.digests.SHA256Digest;

/**
 * The digest that ByteCodec.describeBytes shows of a byte array (SHA-256), so logs never carry the bytes.
 */
public final class ByteTransformer {
    private ByteTransformer() {
    }

    public static byte[] transformBytes(byte[] data) {
        SHA256Digest digest = new SHA256Digest();
        digest.update(data, 0, data.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }
}
