package util.h.xy.callback;

/**
 * What a CryptoException of the callback layer reports.
 */
public enum ErrorCode {
    DEFAULT, GENERIC, IO, INVALID, INVALID_RESPONSE, INVALID_URI, CIPHER, CIPHER_FAILED, LOAD_FAILED, NETWORK_FAILURE,
    NOT_ENABLED, NO_KEY
}
