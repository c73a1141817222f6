package util.sdk.core.probe;

/**
 * Names of the payment-experience probe's files.
 */
public final class ArrayCopier {
    /** The file (under the app's files) that the payment-experience probe and its log write. */
    public static final String active = "payment_experience";

    private ArrayCopier() {
    }
}
