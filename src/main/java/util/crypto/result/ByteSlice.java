package util.crypto.result;

import org.bouncycastle.crypto.params.KeyParameter;

import util.crypto4.BlockEngine;

/** Key bytes, copied from the caller's array: BouncyCastle's KeyParameter as this SDK's BlockEngine. */
public class ByteSlice extends KeyParameter implements BlockEngine {
    public ByteSlice(byte[] key) {
        super(key);
    }

    public ByteSlice(byte[] key, int offset, int length) {
        super(key, offset, length);
    }

    public byte[] getBytes() {
        return getKey();
    }
}
