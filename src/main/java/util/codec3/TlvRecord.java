/*
 * Collects byte fields under numeric tags and serializes the non-empty ones into one TLV buffer
 * through TlvCodec.mergeChunks. Each setter copies its input and adds one to a shared counter for
 * a non-empty value. encode() sizes its tag and value arrays from that counter and fills them in a
 * fixed tag order, so the counter must match the non-empty fields present at encode time. Segments
 * are flattened into a single tag-38 value by encodeSegments().
 */
package util.codec3;

import util.bytes.ByteCodec;
import util.strings.TlvCodec;

/**
 * TLV container for tagged byte fields.
 */
public class TlvRecord {

    // Incremented by every non-empty set call; sizes the tag/value arrays in encode()
    private int count;

    public byte[] extra;

    public byte[] tag1;
    public byte[] tag2;
    public byte[] tag3;
    public byte[] tag4;
    public byte[] tag5;
    public byte[] tag6;
    public byte[] tag7;
    public SecureBytes[] segments;
    public byte[] payload;
    public byte[] tag21;
    public byte[] tag22;
    public byte[] tag23;
    public byte[] reserved;

    /**
     * Writes entries in the order 1, 2, 4, 6, 21, 22, 23, 38, 27, skipping null or empty fields.
     * Each entry takes the next slot, so count must cover every non-empty field; a field filled by
     * direct assignment instead of its setter is not counted.
     */
    public byte[] encode() {
        byte[][] tags = new byte[count][];
        byte[][] values = new byte[count][];
        int idx = 0;

        if (tag1 != null && tag1.length > 0) {
            tags[idx] = new byte[]{1};
            values[idx] = tag1;
            idx++;
        }

        if (tag2 != null && tag2.length > 0) {
            tags[idx] = new byte[]{2};
            values[idx] = tag2;
            idx++;
        }

        if (tag4 != null && tag4.length > 0) {
            tags[idx] = new byte[]{4};
            values[idx] = tag4;
            idx++;
        }

        if (tag6 != null && tag6.length > 0) {
            tags[idx] = new byte[]{6};
            values[idx] = tag6;
            idx++;
        }

        if (tag21 != null && tag21.length > 0) {
            tags[idx] = new byte[]{21};
            values[idx] = tag21;
            idx++;
        }

        if (tag22 != null && tag22.length > 0) {
            tags[idx] = new byte[]{22};
            values[idx] = tag22;
            idx++;
        }

        if (tag23 != null && tag23.length > 0) {
            tags[idx] = new byte[]{23};
            values[idx] = tag23;
            idx++;
        }

        // Tag 38: all segments encoded as one value
        if (segments != null && segments.length > 0) {
            ByteCodec.bytesToHexUpper(segments[0].getPrimary());
            tags[idx] = new byte[]{(byte) 0x26};  // 38
            values[idx] = encodeSegments();
            idx++;
        }

        if (payload != null && payload.length > 0) {
            // 0x1B is tag 27, written after tag 38 even though its number is lower.
            tags[idx] = new byte[]{(byte) 0x1B};
            values[idx] = payload;
            idx++;
        }

        // With count zero the result is null rather than an empty buffer, e.g. when every setter
        // call received an empty array.
        byte[] result = count > 0 ? TlvCodec.mergeChunks(tags, values) : null;
        ByteCodec.bytesToHexUpper(result);
        return result;
    }

    // ========== Tag 1 ==========

    public void setTag1(byte[] data) {
        // Null or empty input stores a zero-length array and leaves count unchanged, so encode()
        // skips the field.
        if (data != null && data.length != 0) {
            this.tag1 = data.clone();
            count++;
        } else {
            this.tag1 = new byte[0];
        }
    }

    public byte[] getTag1() {
        // Returns a copy, so callers cannot change the stored bytes; null only until setTag1 has
        // run.
        return this.tag1 != null ? this.tag1.clone() : null;
    }

    // ========== Tag 2 ==========

    public void setTag2(byte[] data) {
        if (data != null && data.length != 0) {
            this.tag2 = data.clone();
            count++;
        } else {
            this.tag2 = new byte[0];
        }
    }

    public byte[] getTag2() {
        return this.tag2 != null ? this.tag2.clone() : null;
    }

    // ========== Tag 4 ==========

    public void setTag4(byte[] data) {
        if (data != null && data.length != 0) {
            this.tag4 = data.clone();
            count++;
        } else {
            this.tag4 = new byte[0];
        }
    }

    public byte[] getTag4() {
        return this.tag4 != null ? this.tag4.clone() : null;
    }

    // ========== Tag 6 ==========

    public void setTag6(byte[] data) {
        if (data != null && data.length != 0) {
            this.tag6 = data.clone();
            count++;
        } else {
            this.tag6 = new byte[0];
        }
    }

    public byte[] getTag6() {
        return this.tag6 != null ? this.tag6.clone() : null;
    }

    // ========== Tag 21 ==========

    public void setTag21(byte[] data) {
        if (data != null) {
            ByteCodec.bytesToHexUpper(data);
        }
        if (data != null && data.length != 0) {
            this.tag21 = data.clone();
            count++;
        } else {
            this.tag21 = new byte[0];
        }
    }

    public byte[] getTag21() {
        return this.tag21 != null ? this.tag21.clone() : null;
    }

    // ========== Tag 22 ==========

    // Only kept when tag 1 has been set
    public void setTag22(byte[] data) {
        // tag1 is non-null after any setTag1 call, even one with empty input, so this check passes
        // once setTag1 has run at all; data must be non-null whenever tag1 is, since its length is
        // read directly.
        if (tag1 != null && data.length != 0) {
            this.tag22 = data.clone();
            count++;
        } else {
            this.tag22 = new byte[0];
        }
    }

    // ========== Tag 23 ==========

    public void setTag23(byte[] data) {
        if (data != null && data.length != 0) {
            this.tag23 = data.clone();
            count++;
        } else {
            this.tag23 = new byte[0];
        }
    }

    public void setSegments(SecureBytes[] segs) {

        if (segs != null && segs.length > 0) {
            ByteCodec.bytesToHexUpper(segs[0].getPrimary());
        }

        // Unlike the byte setters, empty input clears the field to null, which encode() and
        // getSegments() both treat as absent.
        if (segs == null || segs.length == 0) {
            this.segments = null;

        } else {
            // The copy is shallow: the SecureBytes objects are shared with the caller.
            this.segments = segs.clone();
            count++;

        }
    }

    public SecureBytes[] getSegments() {
        if (segments != null) {
            return segments.clone();
        } else {

            return null;
        }
    }

    /**
     * Encodes each segment with its index prefix and concatenates the pieces in order, e.g.
     * encoded lengths 4, 6 and 5 give a 15-byte result carrying prefixes 1, 2 and 3. A null
     * segments array yields an empty array.
     */
    public byte[] encodeSegments() {
        int len = 0;
        if (segments != null) {

            len = segments.length;
        }
        byte[][] parts = new byte[len][];
        int total = 0;
        for (int i = 0; i < len; i++) {

            SecureBytes seg = segments[i];
            // Segments are numbered from 1
            parts[i] = seg.encodeWithPrefix((byte) (i + 1));

            total += parts[i].length;

        }
        byte[] result = new byte[total];
        int pos = 0;
        for (int i = 0; i < len; i++) {
            byte[] p = parts[i];

            System.arraycopy(p, 0, result, pos, p.length);
            pos += p.length;

        }
        ByteCodec.bytesToHexUpper(result);
        return result;
    }

    public void setPayload(byte[] data) {
        // Stored under tag 27 by encode(); null or empty input keeps an uncounted zero-length
        // array.
        if (data == null || data.length == 0) {
            this.payload = new byte[0];

        } else {
            this.payload = data.clone();
            count++;
        }
    }

}
