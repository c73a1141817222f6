package util.strings;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import util.bytes.TypedPayload;

/**
 * Joins tags and values into one run of TLV frames, and wipes parsed elements once their data was taken.
 */
public final class TlvCodec {
    private TlvCodec() {
    }

    /** The frames of tags[i] with values[i], one after the other (pairs with a null value are skipped). */
    public static byte[] mergeChunks(byte[][] tags, byte[][] values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < tags.length && i < values.length; i++) {
            if (tags[i] != null && values[i] != null) {
                byte[] frame = TypedPayload.buildFrame(tags[i], values[i]);
                out.write(frame, 0, frame.length);
            }
        }
        return out.toByteArray();
    }

    /** Wipes the values of the elements. */
    public static void releaseAll(TypedPayload[] items) {
        if (items == null) {
            return;
        }
        for (TypedPayload item : items) {
            if (item != null && item.getData() != null) {
                Arrays.fill(item.getData(), (byte) 0);
            }
        }
    }
}
