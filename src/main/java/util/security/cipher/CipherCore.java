/*
 * Abstract keyed cipher that passes its byte array and spec unchanged to the KeyedCipherBase
 * constructor.
 */
package util.security.cipher;

import util.security.crypto.base.KeyedCipherBase;
import util.security.crypto.spec.CipherSpec;

public abstract class CipherCore extends KeyedCipherBase {
    public CipherCore(final byte[] array, final CipherSpec spec) {
        super(array, spec);
    }
}
