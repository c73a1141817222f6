/*
 * A two-way byte transformation contract where either direction may fail with a CryptoException.
 */
package util.h.xy.callback;

public interface Codec {

    byte[] encode(byte[] in) throws CryptoException;

    byte[] decode(byte[] in) throws CryptoException;
}
