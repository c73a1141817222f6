package util.card.wallet.digest;

import org.bouncycastle.crypto.digests.SHA256Digest;

/**
 * A message digest as WalletUtils.compressAndEncode uses it to name store entries: write the input, then
 * retrieve the fixed-size digest (getOutputSize bytes). SHA-256, through BouncyCastle's SHA256Digest.
 */
public final class GZIPEncoder {
    private final SHA256Digest digest = new SHA256Digest();

    public int getOutputSize() {
        return digest.getDigestSize();
    }

    public void write(byte[] input, int offset, int length) {
        digest.update(input, offset, length);
    }

    /** Writes the digest into output at offset, returns its length, and resets for the next input. */
    public int retrieve(byte[] output, int offset) {
        return digest.doFinal(output, offset);
    }
}
