package util.h.xy.crypto;

/** Holds the key that a {@link SecureCipher} encrypts with; clear wipes it. */
public interface KeyProvider {

    byte[] getKeyBytes();

    void clear();
}
