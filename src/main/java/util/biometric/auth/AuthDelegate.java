package util.biometric.auth;

/**
 * Told the outcome of a cardholder verification that a {@link BaseCvmVerifier} ran: success (delegated tells whether
 * the app did the verification itself, with its time), or failure / cancellation.
 */
public interface AuthDelegate {

    void onAuthenticationFailed();

    void onAuthenticationSucceeded(boolean delegated, long authTime);
}
