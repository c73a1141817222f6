/*
 * Contract that turns a seed and a public key into a ServerReply, or fails with CryptoException.
 */
package util.h.xy.callback;

import util.h.xy.response.ServerReply;

public interface KeyDeriver {

    ServerReply deriveKey(byte[] seed, byte[] publicKey) throws CryptoException;
}
