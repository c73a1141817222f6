/*
 * Holds one key record whose category is always KEY: a label, an ItemRegistry source, payload
 * bytes, SecureBytes components and a tag. The package-private constructor checks every argument
 * and throws IllegalArgumentException with an ErrorMessages text at the first check that fails, so
 * each instance starts out valid. The payload and components arrays are kept and returned as
 * given, with no copy, so callers share them with the record.
 */
package util.h.xy.keystore;

import android.text.TextUtils;

import app.strings.StringDecoder;

import util.bytes.ByteCodec;
import util.codec3.AppInfo;
import util.codec3.SecureBytes;
import util.strings.ErrorMessages;

public final class KeyRecord implements ResourceInfo {
    private final String label;
    private final ItemRegistry metadata;
    private final byte[] payload;
    private final SecureBytes[] components;
    private final String tag;

    /**
     * The label null check runs before TextUtils.isEmpty, so null gets LABEL_NULL rather than
     * LABEL_EMPTY. Components may be an empty array and tag an empty string, since only null is
     * rejected for them.
     */
    KeyRecord(String label, ItemRegistry metadata, byte[] payload, SecureBytes[] components, String tag) {
        if (label == null) throw new IllegalArgumentException(ErrorMessages.LABEL_NULL);
        if (TextUtils.isEmpty(label)) throw new IllegalArgumentException(ErrorMessages.LABEL_EMPTY);
        if (metadata == null) throw new IllegalArgumentException(ErrorMessages.METADATA_NULL);
        // A primary entry is required because toString calls findPrimary().getName() without a
        // null check.
        if (metadata.findPrimary() == null) throw new IllegalArgumentException(ErrorMessages.METADATA_PRIMARY_NULL);
        if (payload == null) throw new IllegalArgumentException(ErrorMessages.PAYLOAD_NULL);
        if (payload.length == 0) throw new IllegalArgumentException(ErrorMessages.PAYLOAD_EMPTY);
        if (components == null) throw new IllegalArgumentException(ErrorMessages.COMPONENTS_NULL);
        if (tag == null) throw new IllegalArgumentException(ErrorMessages.TAG_NULL);

        this.metadata = metadata;
        this.label = label;
        this.payload = payload;
        this.components = components;
        this.tag = tag;
    }


    @Override
    public String toString() {
        // Payload bytes are rendered through ByteCodec.encode, while components is concatenated as
        // the array reference, so its elements do not appear in the text.
        return ErrorMessages.TO_STRING_COMPONENTS + components + ErrorMessages.TO_STRING_LABEL + label + '\'' +
                ErrorMessages.TO_STRING_PAYLOAD + ByteCodec.encode(payload) + '\'' +
                ErrorMessages.TO_STRING_METADATA + metadata.findPrimary().getName() +
                StringDecoder.decode("GIRG");
    }

    public String getTag() {
        return tag;
    }

    @Override
    public AppInfo.Category2 getCategory() {
        return AppInfo.Category2.KEY;
    }

    @Override
    public ItemRegistry getSource() {
        return metadata;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String getName() {
        return label;
    }

    public SecureBytes[] getComponents() {
        return components;
    }
}
