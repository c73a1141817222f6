package util.crypto4;

/**
 * A message digest over the bytes written to it (SecureLogManager digests byte arrays before
 * logging them; HmacDigest runs HMAC over one).
 */
public interface BufferTransform {
    String getAlgorithmName();

    int getDigestSize();

    void update(byte in);

    void update(byte[] input, int offset, int length);

    /** Writes the digest at offset, returns its length and resets the digest. */
    int finish(byte[] output, int offset);

    void reset();
}
