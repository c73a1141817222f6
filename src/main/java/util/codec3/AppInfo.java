package util.codec3;

import java.util.Map;

/**
 * The token data of one payment channel of a card profile: its named byte values, the channel's
 * category, and the key segments that go with it.
 */
public class AppInfo {

    /** The payment channel a profile section describes. */
    public enum Category2 {
        NONE,
        CONTACTLESS,
        DSRP,
        QR,
        KEY,
        DESCRIPTOR
    }

    private final Map<String, byte[]> values;
    private final boolean mode360;
    private final Category2 category;
    private final boolean tokenRecord;
    private final String label;
    private SecureBytes[] segments;

    public AppInfo(Map<String, byte[]> values, boolean mode360, Category2 category, boolean tokenRecord, String label) {
        this.values = values;
        this.mode360 = mode360;
        this.category = category;
        this.tokenRecord = tokenRecord;
        this.label = label;
    }

    public AppInfo(Category2 category) {
        this(null, false, category, false, null);
    }

    public void setSegments(SecureBytes[] segments) {
        this.segments = segments;
    }
}
