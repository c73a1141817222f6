/*
 * A SecretKeySpec that keeps its own copy of the key bytes and can wipe the caller's array.
 * getEncoded hands out clones, and wipe clears the kept copy.
 */
package util.core.secure.vault;

import javax.crypto.spec.SecretKeySpec;

import util.base64.ByteArrays;

public final class ZeroingKeySpec extends SecretKeySpec {

    private static final long serialVersionUID = 7155901954517287060L;
    private final byte[] keyBytes;

    public ZeroingKeySpec(byte[] key, String algorithm, boolean wipeSource) {
        super(key, algorithm);
        // The clone is taken before wiping, so the kept copy survives the source being cleared.
        this.keyBytes = key.clone();
        if (wipeSource) {
            ByteArrays.wipeBytes(key);
        }
    }

    @Override
    public byte[] getEncoded() {
        return this.keyBytes.clone();
    }

    public void wipe() {
        ByteArrays.wipeBytes(this.keyBytes);
    }
}
