package util.base64;

/** String tests. */
public final class StringChecks {
    private StringChecks() {
    }

    /** True for null, empty, or whitespace only. */
    public static boolean isNullOrBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
