/*
 * Reads and edits tag-length-value byte records, where each value may itself hold further records.
 * readValue, indexOf and splitTlv walk a layout with a one- or two-byte tag, a short or long-form
 * length and the value, and they recurse into any record whose first tag byte has bit 0x20 set.
 * findTag, findFirst, parseTagged, parseTags, findByte and buildMap assume a single length byte
 * instead. splice and replaceValue first locate the tag with indexOf and then edit the length and
 * value around that offset. mapTags, parseAllTags and toArray2 all go through buildMap, and the
 * methods share no mutable state.
 */
package util.bytes;

import app.strings.StringDecoder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.strings.ErrorMessages;
import util.strings.HexCodec;

public class TlvParser {

    private static final String label = StringDecoder.decode("GvFd");

    /**
     * Delegates to buildMap with its first flag set. Keys are ByteBuffers wrapping each tag,
     * because ByteBuffer compares by content while a raw byte[] key would compare by identity.
     */
    public static Map<ByteBuffer, TypedPayload> mapTags(byte[] data, byte[]... tags) {
        return buildMap(data, Boolean.valueOf(true), tags);
    }

    /**
     * Delegates to readValue in strict mode, so it returns the first matching value at any depth,
     * or an empty array.
     */
    public static byte[] getValue(byte[] data, byte[] tag) {
        return readValue(data, tag, Boolean.valueOf(true));
    }

    /*
    Rebuilds the frame with the value of the TLV matching the given tag replaced by newValue,
    rewriting the single length byte in front of it.
    Returns the original frame if any input is null or empty.
     */
    public static byte[] splice(byte[] original, byte[] tag, byte[] newValue) {
        ByteCodec.bytesToHexUpper(tag);
        ByteCodec.bytesToHexUpper(newValue);
        if (original == null || tag == null || newValue == null || original.length == 0 || tag.length == 0 || newValue.length == 0) return original;

        // The offset points at the tag's first byte and may lie inside a constructed record, so
        // the length byte sits right after the tag.
        int index = indexOf(original, tag);
        byte oldLength = original[index + tag.length];
        int valueStart = index + tag.length + 1;
        // Example: a 10-byte frame whose matched value is 3 bytes long, replaced by 5 bytes, gives
        // 10 + 5 - 3 = 12 bytes.
        int newLength = original.length + newValue.length - oldLength;
        // This counts the bytes after the old value. With the tag at offset 0 the value starts at
        // 2, so the tail is 12 - (2 + 5) = 5, the same as 10 - (2 + 3) in the old frame.
        int tailLength = newLength - (valueStart + newValue.length);
        byte[] spliced = new byte[newLength];

        System.arraycopy(original, 0, spliced, 0, valueStart);
        System.arraycopy(newValue, 0, spliced, valueStart, newValue.length);
        // The cast keeps only the low eight bits of the new length.
        spliced[valueStart - 1] = (byte) newValue.length;
        // original[valueStart - 1] still holds the old length, so the copy resumes just past the
        // old value.
        System.arraycopy(original, valueStart + original[valueStart - 1], spliced, valueStart + newValue.length, tailLength);

        return spliced;
    }

    /*
    Extracts the value bytes from the first TLV matching the given tag
    If strict is true, the found value is also run through the hex codec
    Recursive: descends into constructed TLVs if the tag is not found at the top level
     */
    public static byte[] readValue(byte[] data, byte[] tag, Boolean strict) {
        int i = 0;
        while (i < data.length) {
            byte[] tagBytes;
            // When the low five bits of the first byte are all set, the tag takes exactly two
            // bytes; otherwise it takes one.
            if ((data[i] & 0x1F) == 0x1F) {
                tagBytes = new byte[2];
                System.arraycopy(data, i, tagBytes, 0, 2);
                i += 2;
            } else {
                tagBytes = new byte[1];
                System.arraycopy(data, i, tagBytes, 0, 1);
                i++;
            }

            // The byte is sign-extended, so a length byte of 0x80 or above has its top bit set and
            // takes the long-form branch.
            int length = data[i];
            if ((length & 0x80) == 0) {
                i++;
            } else {
                // long form: the low bits give the count of length bytes, read from i + count
                int numLenBytes = Integer.parseInt(HexCodec.toHex(new byte[]{(byte) (length & 0x7F)}), 16);
                int lenStart = i + numLenBytes;
                byte[] lenBytes = new byte[numLenBytes];
                System.arraycopy(data, lenStart, lenBytes, 0, numLenBytes);
                i = lenStart + numLenBytes;
                // The length bytes are read big-endian through their hex text, so {0x01, 0x2C}
                // becomes "012C", which is 300.
                length = Integer.parseInt(HexCodec.toHex(lenBytes), 16);
            }

            byte[] value = new byte[length];
            System.arraycopy(data, i, value, 0, length);
            i += length;

            // If the tag differs and the record is constructed, the search goes into its value. A
            // non-empty nested hit wins; otherwise the scan moves on to the next sibling.
            if (!Arrays.equals(tagBytes, tag)) {
                if ((tagBytes[0] & 0x20) == 0x20) {
                    HexCodec.toHex(tagBytes);
                    byte[] nested = readValue(value, tag, strict);
                    // An empty array means not found, so a matching nested record with a
                    // zero-length value cannot be told apart from a miss.
                    if (nested != null && nested.length > 0) {
                        return nested;
                    }
                }
                continue;
            }

            HexCodec.toHex(tagBytes);
            // strict is a boxed Boolean, so unboxing a null value here would throw
            // NullPointerException.
            if (strict) {
                HexCodec.toHex(value);
            }
            return value;
        }
        return new byte[0];
    }

    /*
    Scans tag/length/value records from startIndex, where the tag has the length of the given tag
    and the length is a single byte
    Returns an empty payload if no record matches
     */
    public static TypedPayload findTag(byte[] tlv, byte[] tag, int startIndex) {
        // A start index past the end gives an empty payload, with both an empty tag and empty
        // data.
        if (startIndex >= tlv.length) return new TypedPayload(new byte[0], new byte[0]);
        ByteCodec.bytesToHexUpper(tag);
        ByteCodec.bytesToHexUpper(tlv);
        // Every record in the scan is assumed to have a tag exactly as long as the tag being
        // searched for.
        int tLength = tag.length;
        byte[] chunk = new byte[tLength];
        int i = startIndex;
        while (i + 1 < tlv.length) {
            for (int tagIndex = 0; tagIndex < tLength; tagIndex++) {
                // After this loop, i points at the length byte. Example: for tag 9F 02 over 9F 02
                // 01 AA, chunk is 9F 02, len is 1 and the value is AA.
                chunk[tagIndex] = tlv[i++];
            }
            int valueStart = i + 1;
            // The length is a signed byte, so only lengths from 0 to 127 describe a value
            // correctly.
            byte len = tlv[i];
            if (Arrays.equals(tag, chunk)) {
                byte[] value = new byte[len];
                System.arraycopy(tlv, valueStart, value, 0, len);
                return new TypedPayload(tag, value);
            }
            i = valueStart + len;
        }
        return new TypedPayload(new byte[0], new byte[0]);
    }

    /*
    Finds the first record with the matching tag and returns its value
    Unlike findTag, searches from the beginning of the array
     */
    public static TypedPayload findFirst(byte[] tlv, byte[] tag) {
        ByteCodec.bytesToHexUpper(tag);
        ByteCodec.bytesToHexUpper(tlv);
        int cLength = tlv.length;
        int tLength = tag.length;
        byte[] chunk = new byte[tLength];
        int i = 0;
        // The loop needs at least two bytes left, the first tag byte and one more, before it reads
        // a record.
        while (i + 1 < cLength) {
            for (int k = 0; k < tLength; k++) {
                chunk[k] = tlv[i++];
            }
            int valueStart = i + 1;
            byte len = tlv[i];
            if (Arrays.equals(tag, chunk)) {
                byte[] value = new byte[len];
                System.arraycopy(tlv, valueStart, value, 0, len);
                return new TypedPayload(tag, value);
            }
            i = valueStart + len;
        }
        return new TypedPayload(new byte[0], new byte[0]);
    }

    /*
    Collects every one-byte-tag record whose tag equals prefix
     */
    public static TypedPayload[] parseTagged(byte[] tlv, byte prefix) {
        ByteCodec.bytesToHexUpper(tlv);
        int length = tlv.length;
        List<TypedPayload> result = new ArrayList<>();
        int i = 0;
        // Each record is one tag byte, one length byte and then the value, and the scan jumps over
        // whole values rather than stepping byte by byte.
        while (i + 1 < length) {
            byte keyByte = tlv[i];
            byte valueLength = tlv[i + 1];
            int valueStart = i + 2;

            if (prefix == keyByte) {
                byte[] value = new byte[valueLength];
                System.arraycopy(tlv, valueStart, value, 0, valueLength);
                result.add(new TypedPayload(prefix, value));
            }

            i = valueStart + valueLength;
        }

        TypedPayload[] output = new TypedPayload[result.size()];
        for (int m = 0; m < result.size(); m++) {
            output[m] = result.get(m);
            ByteCodec.bytesToHexUpper(output[m].getData());
        }
        result.clear();
        return output;
    }

    /**
     * If index is below the length, only the first index bytes are parsed; if it is not, the whole
     * array is parsed. A negative index below the length makes the array allocation throw
     * NegativeArraySizeException.
     */
    public static TypedPayload[] parseTaggedFrom(byte[] tlv, int index, byte prefix) {
        if (index < tlv.length) {
            // only the first index bytes are parsed
            byte[] truncated = new byte[index];
            System.arraycopy(tlv, 0, truncated, 0, index);
            tlv = truncated;
        }
        return parseTagged(tlv, prefix);
    }

    /*
    Collects the one-byte-tag records whose tag is any of the given tag bytes
     */
    public static TypedPayload[] parseTags(byte[] tlv, byte[] tag) {
        Arrays.toString(tag);
        ByteCodec.bytesToHexUpper(tlv);
        int length = tlv.length;
        List<TypedPayload> result = new ArrayList<>();
        int i = 0;

        while (i < length) {
            byte keyByte = tlv[i];
            byte valueLength = tlv[i + 1];
            int valueStart = i + 2;
            // The break adds each record at most once, even when the tag array lists the same byte
            // twice.
            for (int m = 0; m < tag.length; m++) {
                if (tag[m] == keyByte) {
                    byte[] value = new byte[valueLength];
                    System.arraycopy(tlv, valueStart, value, 0, valueLength);
                    result.add(new TypedPayload(tag[m], value));
                    break;
                }
            }
            i = valueStart + valueLength;
        }

        TypedPayload[] output = new TypedPayload[result.size()];
        for (int m = 0; m < result.size(); m++) {
            output[m] = result.get(m);
            ByteCodec.bytesToHexUpper(output[m].getData());
        }
        result.clear();
        return output;
    }

    public static TypedPayload[] parseAllTags(byte[] tlv, byte[]... tags) {
        return toArray2(tlv, Boolean.valueOf(true), tags);
    }

    /*
     * Scans the buffer for tag and returns the offset where it starts, or -1.
     * Descends into constructed TLVs.
     */
    public static int indexOf(byte[] data, byte[] tag) {
        if (data == null || tag == null || data.length == 0 || tag.length == 0)
            return -1;
        int i = 0;
        while (i < data.length) {
            int tagStart = i;
            int tagByte = data[i] & 0x1F;

            byte[] tagChunk;
            if (tagByte == 0x1F) {
                tagChunk = new byte[2];
                System.arraycopy(data, tagStart, tagChunk, 0, 2);
            } else {
                tagChunk = new byte[1];
                System.arraycopy(data, tagStart, tagChunk, 0, 1);
            }

            // The tag is compared before the length is read, so a match returns the offset of the
            // tag's first byte.
            if (Arrays.equals(tagChunk, tag)) return tagStart;

            if (tagByte == 0x1F) {
                i += 2;
            } else {
                i++;
            }

            int len = data[i];
            if ((len & 0x80) == 0) {
                i++;
            } else {
                int numBytes = Integer.parseInt(HexCodec.toHex(new byte[]{(byte) (len & 0x7F)}), 16);
                i += numBytes;
                byte[] lenBytes = new byte[numBytes];
                System.arraycopy(data, i, lenBytes, 0, numBytes);
                len = Integer.parseInt(HexCodec.toHex(lenBytes), 16);
                i += numBytes;
            }

            byte[] value = new byte[len];
            System.arraycopy(data, i, value, 0, len);

            if ((tagChunk[0] & 0x20) == 0x20) {
                int nestedIndex = indexOf(value, tag);
                // i is where the value starts in data and nestedIndex is relative to that value,
                // so their sum is absolute. Example: in E1 03 5A 01 AA, searching for 5A recurses
                // into 5A 01 AA, finds it at 0, and returns 2 + 0 = 2.
                if (nestedIndex != -1) return i + nestedIndex;
            }
            i += len;
        }
        return -1;
    }

    /**
     * Unlike findTag and findFirst, this returns null rather than an empty payload when no
     * one-byte tag matches.
     */
    public static TypedPayload findByte(byte[] tlv, byte converted_byte) {
        int length = tlv.length;
        int i = 0;
        while (i + 1 < length) {
            byte streamByte = tlv[i];
            byte expectedLength = tlv[i + 1];
            int valueStart = i + 2;
            if (converted_byte == streamByte) {
                byte[] value = new byte[expectedLength];
                System.arraycopy(tlv, valueStart, value, 0, expectedLength);
                return new TypedPayload(converted_byte, value);
            }
            i = valueStart + expectedLength;
        }
        return null;
    }

    /**
     * Array order follows HashMap iteration rather than tag or stream order, and tags that are not
     * found are left out, so the array can be shorter than tags.
     */
    public static TypedPayload[] toArray2(byte[] data, Boolean isStomp, byte[]... tags) {
        Map<ByteBuffer, TypedPayload> result = buildMap(data, isStomp, tags);
        result.size();
        TypedPayload[] output = new TypedPayload[result.size()];
        result.values().toArray(output);
        return output;
    }

    /*
     * Maps each requested tag to the first record carrying it.
     * Records are tag, one length byte, value.
     */
    public static Map<ByteBuffer, TypedPayload> buildMap(byte[] data, Boolean isStomp, byte[]... tags) {
        if (isStomp) ByteCodec.bytesToHexUpper(data);

        Map<ByteBuffer, TypedPayload> map = new HashMap<>(tags.length);
        int length = data.length;

        // Each tag gets its own scan from offset 0, and the break keeps only the first record that
        // carries that tag.
        for (int j = 0; j < tags.length; j++) {
            byte[] tag = tags[j];
            ByteCodec.bytesToHexUpper(tag);

            int i = 0;
            while (i < length) {
                // a low nibble of 0xF (except the byte 0x0F itself) marks a two-byte tag
                int tagLength;
                // 0x9F and 0x5F start two-byte tags, while 0x0F and 0x5A start one-byte tags.
                if (data[i] != 15 && (data[i] & 0xF) == 15) {
                    tagLength = 2;
                } else {
                    tagLength = 1;
                }

                byte[] opcode = new byte[tagLength];
                System.arraycopy(data, i, opcode, 0, tagLength);
                int lengthIndex = i + tagLength;
                int offset = lengthIndex + 1;
                // The single length byte is padded into four bytes before it is converted.
                int valueLength = ByteCodec.bytesToInt(new byte[]{0, 0, 0, data[lengthIndex]});
                if (!Arrays.equals(tag, opcode)) {
                    i = offset + valueLength;
                    continue;
                }

                byte[] value = new byte[valueLength];
                System.arraycopy(data, offset, value, 0, valueLength);
                // The key wraps the caller's tag array, so changing that array afterwards changes
                // the key's content.
                map.put(ByteBuffer.wrap(tag), new TypedPayload(tag, value));
                break;
            }
        }

        return map;
    }

    /*
    Writes newValue over the value of the TLV matching the given tag, in place
    The stored length must equal the length of newValue
     */
    public static byte[] replaceValue(byte[] data, byte[] tag, byte[] newValue) {
        ByteCodec.bytesToHexUpper(data);
        ByteCodec.bytesToHexUpper(tag);
        if (data == null || tag == null || newValue == null || data.length == 0 || tag.length == 0 || newValue.length == 0) return data;

        int index = indexOf(data, tag);
        // The length byte in front of the value must equal newValue.length, because the
        // replacement never shifts bytes; a mismatch throws IllegalArgumentException.
        if (data[index + tag.length] != newValue.length) {
            throw new IllegalArgumentException(ErrorMessages.MISMATCH);
        }
        // The value is assumed to start one byte after the tag, which holds only for a short-form
        // length. The caller's array is changed and returned.
        System.arraycopy(newValue, 0, data, index + tag.length + 1, newValue.length);
        return data;
    }

    /*
    Collects the values of all TLVs matching the tag, descending into constructed TLVs
     */
    public static List<byte[]> splitTlv(byte[] value, byte[] tag) {
        List<byte[]> result = new ArrayList<>();
        int i = 0;

        while (i < value.length) {
            byte[] tagchunk;
            if ((value[i] & 0x1F) == 0x1F) {
                tagchunk = new byte[2];
                System.arraycopy(value, i, tagchunk, 0, 2);
                i += 2;
            } else {
                tagchunk = new byte[1];
                System.arraycopy(value, i, tagchunk, 0, 1);
                i++;
            }

            int length = value[i];
            if ((length & 0x80) == 0) {
                i++;
            } else {
                int lengthByteLength = Integer.parseInt(HexCodec.toHex(new byte[]{(byte) (length & 0x7F)}), 16);
                int lengthStart = i + lengthByteLength;
                byte[] lengthBytes = new byte[lengthByteLength];
                System.arraycopy(value, lengthStart, lengthBytes, 0, lengthByteLength);
                length = Integer.parseInt(HexCodec.toHex(lengthBytes), 16);
                i = lengthStart + lengthByteLength;
            }

            byte[] valuetemp = new byte[length];
            System.arraycopy(value, i, valuetemp, 0, length);
            i += length;

            // A matching record is collected whole, and its contents are not searched, even if it
            // is constructed.
            if (Arrays.equals(tagchunk, tag)) {
                HexCodec.toHex(tagchunk);
                HexCodec.toHex(valuetemp);
                result.add(valuetemp);
            } else if ((tagchunk[0] & 0x20) == 0x20) {
                HexCodec.toHex(tagchunk);
                // Nested hits are appended in place, so they keep their position relative to
                // sibling matches.
                for (byte[] b : splitTlv(valuetemp, tag)) {
                    result.add(b);
                }
            }
        }

        return result;
    }
}
