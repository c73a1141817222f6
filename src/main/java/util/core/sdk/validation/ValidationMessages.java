package util.core.sdk.validation;

/**
 * Messages of the configuration builders' argument checks.
 */
public final class ValidationMessages {
    public static final String EMPTY_WALLET_PARAMETERS = "Wallet parameters must not be empty";
    public static final String EMPTY_SECONDARY_PARAMETERS = "Secondary parameters must not be empty";

    private ValidationMessages() {
    }
}
