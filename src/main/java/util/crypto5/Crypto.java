package util.crypto5;

/** The key kinds that ByteCrypto.deriveKeyByType derives. */
public enum Crypto {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH
}
