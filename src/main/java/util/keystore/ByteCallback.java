/*
 * Callback that receives a single byte array, such as key bytes, as its result.
 */
package util.keystore;

public interface ByteCallback {
    void onResult(byte[] keyBytes);
}
