/*
 * Defines a keyed byte store with lookup, removal, put and clear, plus a password check. Each
 * method can fail with CryptoException, and most can also throw IOException.
 */
package util.core.secure.vault;

import java.io.IOException;

import util.chunkio.CryptoException;

public interface SecureStore2 {

    boolean contains(String key) throws IOException, CryptoException;

    void remove(String key) throws IOException, CryptoException;

    byte[] getBytes(String key) throws IOException, CryptoException;

    void putBytes(String key, byte[] value) throws CryptoException, IOException;

    void clear() throws CryptoException;

    boolean verifyPassword(char[] password, char[] expected) throws CryptoException;
}
