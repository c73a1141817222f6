package util.biometric.auth;

/** The state of the key that a cardholder verification signs with, as a CryptoContext carries it. */
public enum KeyInfo {
    NOT_SET,
    REQUIRED,
    PRESENT,
    REMOVED
}
