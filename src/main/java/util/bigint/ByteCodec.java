package util.bigint;

public abstract class ByteCodec {

    /** Writes an int in big-endian order. */
    public static void writeInt(int value, byte[] data, int offset) {
        data[offset] = (byte) (value >>> 24);
        data[offset + 1] = (byte) (value >>> 16);
        data[offset + 2] = (byte) (value >>> 8);
        data[offset + 3] = (byte) value;
    }

    /** Writes a long in big-endian order. */
    public static void writeLong(long value, byte[] data, int offset) {
        writeInt((int) (value >>> 32), data, offset);
        writeInt((int) (value & 0xFFFFFFFFL), data, offset + 4);
    }

    /** Writes {@code length} longs starting at {@code values[start]} in little-endian order. */
    public static void writeLongs(long[] values, int start, int length, byte[] data, int offset) {
        // Each long takes 8 bytes, so data needs offset + 8 * length bytes; 3 longs at offset 4
        // end at byte 28.
        for (int index = 0; index < length; index++, offset += 8) {
            writeLongAlt(values[start + index], data, offset);
        }
    }

    /** Reads a little-endian long. */
    public static long readLong(byte[] data, int offset) {
        int low = readInt(data, offset);
        // Masking low stops a negative int from sign-extending over the upper half; low = -1 must
        // add only 0xFFFFFFFF.
        return (readInt(data, offset + 4) & 0xFFFFFFFFL) << 32 | low & 0xFFFFFFFFL;
    }

    /** Reads a little-endian int. */
    public static int readInt(byte[] data, int offset) {
        int value = data[offset] & 0xFF;
        value |= (data[offset + 1] & 0xFF) << 8;
        value |= (data[offset + 2] & 0xFF) << 16;
        // The top byte needs no mask, because shifting by 24 pushes its sign-extension bits out of
        // the int.
        return data[offset + 3] << 24 | value;
    }

    /** Reads {@code length} big-endian longs into {@code values} starting at {@code start}. */
    public static void readLongs(byte[] data, int offset, long[] values, int start, int length) {
        for (int index = 0; index < length; index++, offset += 8) {
            values[start + index] = readLongAlt(data, offset);
        }
    }

    /** Writes {@code length} longs starting at {@code values[start]} in big-endian order. */
    public static void writeLongsStrided(long[] values, int start, int length, byte[] data, int offset) {
        for (int index = 0; index < length; index++, offset += 8) {
            writeLong(values[start + index], data, offset);
        }
    }

    /** Reads a big-endian long. */
    public static long readLongAlt(byte[] data, int offset) {
        int high = readIntAlt(data, offset);
        // Both halves are masked so neither half's sign spills into the other's 32 bits.
        return readIntAlt(data, offset + 4) & 0xFFFFFFFFL | (high & 0xFFFFFFFFL) << 32;
    }

    /** Writes an int in little-endian order. */
    public static void writeIntAlt(int i, byte[] data, int offset) {
        data[offset] = (byte) i;
        data[offset + 1] = (byte) (i >>> 8);
        data[offset + 2] = (byte) (i >>> 16);
        data[offset + 3] = (byte) (i >>> 24);
    }

    /** Reads a big-endian int. */
    public static int readIntAlt(byte[] data, int offset) {
        // The leading byte keeps its sign, so a set top bit yields a negative int.
        return data[offset] << 24
                | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8
                | data[offset + 3] & 0xFF;
    }

    /** Writes a long in little-endian order. */
    public static void writeLongAlt(long i, byte[] data, int offset) {
        writeIntAlt((int) (i & 0xFFFFFFFFL), data, offset);
        writeIntAlt((int) (i >>> 32), data, offset + 4);
    }
}
