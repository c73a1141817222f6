/*
 * Unchecked, so methods that throw it need not declare it. The second constructor keeps the
 * underlying cause for the stack trace.
 */
package util.h.xy.errors;

/**
 * Base of the payment provider's unchecked exceptions.
 */
public class ProviderRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ProviderRuntimeException(String message) {
        super(message);
    }

    public ProviderRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
