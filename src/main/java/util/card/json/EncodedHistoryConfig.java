/*
 * Stores the string's bytes in the platform default charset and returns copies, so callers cannot
 * change the stored array.
 */
package util.card.json;

import com.welrotec.mfs.mwsdk.mobilegateway.MGTransactionHistoryConfiguration;

/**
 * String-backed history config.
 */
public final class EncodedHistoryConfig extends MGTransactionHistoryConfiguration {

    private final byte[] data;

    public EncodedHistoryConfig(String raw) {
        this.data = raw.getBytes();
    }

    public byte[] getData() {
        return data.clone();
    }
}
