package util.bytes;

/**
 * One BER-TLV element: its tag and value, and the frame (tag, length, value) that encodes it.
 */
public final class TypedPayload {
    private final byte[] tag;
    private final byte[] data;

    public TypedPayload(byte[] tag, byte[] data) {
        this.tag = tag;
        this.data = data;
    }

    /** An element with a one-byte tag. */
    public TypedPayload(byte tag, byte[] data) {
        this(new byte[]{tag}, data);
    }

    public byte[] getTag() {
        return tag;
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return data.length;
    }

    /** The element's encoding: tag, length, value. */
    public byte[] getFrame() {
        return buildFrame(tag, data);
    }

    /** Tag, BER length (short form below 128, else 0x81/0x82 and the length bytes), value. */
    public static byte[] buildFrame(byte[] tag, byte[] value) {
        int n = value.length;
        byte[] length = n < 0x80 ? new byte[]{(byte) n}
                : n <= 0xFF ? new byte[]{(byte) 0x81, (byte) n}
                : new byte[]{(byte) 0x82, (byte) (n >> 8), (byte) n};
        byte[] out = new byte[tag.length + length.length + n];
        System.arraycopy(tag, 0, out, 0, tag.length);
        System.arraycopy(length, 0, out, tag.length, length.length);
        System.arraycopy(value, 0, out, tag.length + length.length, n);
        return out;
    }
}
