package util.chunkio;

/**
 * How hard a secure store derives its file keys: the number of key-derivation iterations
 * (SecureStore2.deriveKey: LOW 1, MEDIUM 500, as with no options, HIGH 5000). MEDIUM is the
 * default a SecureConfig builder starts with.
 */
public enum ConfigOptions {
    LOW,
    MEDIUM,
    HIGH
}
