package util.h.xy.state;

/**
 * Why a session (its stored configuration) failed.
 */
public enum SessionErrorCode {
    FAILURE
}
