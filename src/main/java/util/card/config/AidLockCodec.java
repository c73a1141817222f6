/*
 * Converts between AID lock data and byte records of tagged fields. parseLockStatuses reads
 * repeated AID (0x4F) and status (0x05) pairs into a map, while encodeAidEntries and
 * serializeLockList write entries back in that same pair layout. buildRecord and the extract
 * methods handle a nested layout: 0x6F holds 0xA5, which holds 0xBF0C, which holds the 0x61 entry
 * templates. serializeLockList reaches the entries through parseEntries, splitTemplates,
 * extractDataObject and extractRecord in turn. replaceTlv edits a buffer in place without changing
 * any length, and the class keeps no mutable state.
 */
package util.card.config;

import com.welrotec.mfs.mwsdk.dcm.Aid;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import app.strings.StringDecoder;
import util.strings.ErrorMessages;
import util.strings.HexCodec;
import util.bytes.ByteCodec;
import util.bytes.TlvParser;
import util.bytes.TypedPayload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AidLockCodec {

    private static final String keyName = StringDecoder.decode("GdUto");

    /**
     * Keys are the hex form of each AID value, so a repeated AID replaces the earlier status. The
     * first status byte maps 1 to UNLOCKED and 0 to LOCKED; an empty status value or any other
     * byte throws.
     */
    public static Map<String, Aid.LockStatus> parseLockStatuses(byte[] data)
            throws InternalComponentException {
        Map<String, Aid.LockStatus> result = new HashMap<>();

        // Null or empty input gives an empty map instead of an error.
        if (data == null || data.length == 0) {
            return result;
        }

        byte[] lockTag = new byte[]{(byte) 0x4F};
        byte[] lockStatusTag = new byte[]{(byte) 0x05};

        int offset = 0;
        do {
            // Both searches start at the same offset, so each pass expects the next AID field and
            // the next status field to lie at or after it.
            TypedPayload lockField = TlvParser.findTag(data, lockTag, offset);
            TypedPayload statusField = TlvParser.findTag(data, lockStatusTag, offset);

            byte[] statusData = statusField.getData();
            if (statusData == null || statusData.length == 0) {
                throw new InternalComponentException(ErrorMessages.INVALID_LOCK_STATUS);
            }
            byte statusValue = statusData[0];
            Aid.LockStatus status;
            if (statusValue == 1) {
                status = Aid.LockStatus.UNLOCKED;
            } else if (statusValue == 0) {
                status = Aid.LockStatus.LOCKED;
            } else {
                throw new InternalComponentException(ErrorMessages.INVALID_LOCK_STATUS);
            }

            // The offset step below takes the status frame to be exactly 3 bytes. For example, a
            // 9-byte AID frame (two header bytes plus seven AID bytes) moves the offset by 12.
            result.put(ByteCodec.bytesToHex(lockField.getData()), status);

            // Each entry is the AID frame followed by the 3-byte lock status frame
            offset += lockField.getFrame().length + 3;
        } while (offset < data.length);
        return result;
    }

    /**
     * Emits, in list order, an AID frame and then a one-byte status frame for each entry. A null
     * or empty list gives an empty array.
     */
    public static byte[] encodeAidEntries(List<AidEntry> entries) {
        if (entries == null || entries.size() == 0) {
            return new byte[0];
        }

        // A growable Byte list collects the frames because the total size is unknown until every
        // entry is framed. It is copied into a primitive array at the end.
        List<Byte> buffer = new ArrayList<Byte>();
        for (AidEntry entry : entries) {
            byte[] aidTag = new byte[]{(byte) 0x4F};
            byte[] aidValue = ByteCodec.hexToBytes(entry.getAid());
            byte[] aidFrame = TypedPayload.buildFrame(aidTag, aidValue);
            for (int i = 0; i < aidFrame.length; i++) {
                buffer.add(aidFrame[i]);
            }

            Aid.LockStatus status = entry.getLockStatus();
            byte[] statusTag = new byte[]{(byte) 0x05};
            // The status byte is the enum constant's declaration position, cast to a byte.
            byte[] statusValue = new byte[]{(byte) status.ordinal()};
            byte[] statusFrame = TypedPayload.buildFrame(statusTag, statusValue);
            for (int i = 0; i < statusFrame.length; i++) {
                buffer.add(statusFrame[i]);
            }
        }
        byte[] result = new byte[buffer.size()];
        for (int i = 0; i < buffer.size(); i++) {
            result[i] = buffer.get(i);
        }
        return result;
    }

    /**
     * Each entry becomes a 0x61 frame holding its AID frame, then a label frame only when the
     * label is non-null and non-empty, then a one-byte priority frame. The 0x61 frames are
     * concatenated with no outer wrapper, and a null or empty entry list gives an empty array.
     */
    public static byte[] buildRecord(List<AidEntry> entries, List<byte[]> templates) {
        if (entries == null || entries.size() == 0) {
            return new byte[0];
        }

        List<Byte> combined = new ArrayList<Byte>();
        for (AidEntry entry : entries) {
            List<Byte> templateBuffer = new ArrayList<Byte>();

            byte[] aidFrame = TypedPayload.buildFrame(new byte[]{0x4F},
                    ByteCodec.hexToBytes(entry.getAid()));
            for (byte b : aidFrame) {
                templateBuffer.add(b);
            }

            if (entry.getLabel() != null && !entry.getLabel().isEmpty()) {
                byte[] labelBytes = ByteCodec.toBytes(entry.getLabel());
                byte[] labelFrame = TypedPayload.buildFrame(new byte[]{0x50}, labelBytes);
                int offsetLabel = 0;
                while (offsetLabel < labelFrame.length) {
                    byte b = labelFrame[offsetLabel];
                    templateBuffer.add(b);
                    offsetLabel++;
                }
            }

            // Only the low 8 bits survive the byte cast below. For example, a priority of 300
            // (0x12C) is written as 0x2C.
            int priority = entry.getPriority();
            byte[] priorityFrame = TypedPayload.buildFrame(new byte[]{(byte) 0x87},
                    new byte[]{(byte) priority});
            int offsetPriority = 0;
            while (offsetPriority < priorityFrame.length) {
                templateBuffer.add(priorityFrame[offsetPriority]);
                offsetPriority++;
            }

            // Append the remaining bytes of the matching template, if it is longer
            byte[] fillBytes = findMatchingEntry(aidFrame, templates);
            // Template bytes are copied by position from the current buffer length onward. For
            // example, with 12 built bytes and a 20-byte matching template, template bytes 12 to
            // 19 are appended, and a template no longer than the buffer adds nothing.
            if (fillBytes.length > templateBuffer.size()) {
                int e = templateBuffer.size();
                for (; e < fillBytes.length; e++) {
                    templateBuffer.add(fillBytes[e]);
                }
            }

            byte[] templateRecord = new byte[templateBuffer.size()];
            for (int t = 0; t < templateBuffer.size(); t++) {
                templateRecord[t] = templateBuffer.get(t);
            }

            // The entry's fields are wrapped in a 0x61 frame, matching the tag that splitTemplates
            // later splits on.
            byte[] templateTLV = TypedPayload.buildFrame(new byte[]{0x61}, templateRecord);
            for (int c = 0; c < templateTLV.length; c++) {
                combined.add(templateTLV[c]);
            }

        }

        byte[] finalRecord = new byte[combined.size()];
        for (int b = 0; b < combined.size(); b++) {
            finalRecord[b] = combined.get(b);
        }
        ByteCodec.bytesToHex(finalRecord);
        return finalRecord;
    }

    /**
     * Takes the 0x6F value, then the 0xA5 value inside it. An empty result at either level throws
     * its own error message.
     */
    public static byte[] extractRecord(byte[] data) throws InternalComponentException {
        ByteCodec.bytesToHex(data);
        byte[] record = TlvParser.getValue(data, new byte[]{0x6F});
        if (record.length == 0) {
            throw new InternalComponentException(ErrorMessages.MISSING_LOCK_RECORD);
        }

        byte[] templateTlv = new byte[]{(byte) 0xA5};
        byte[] templateData = TlvParser.getValue(record, templateTlv);
        if (templateData.length == 0) {
            throw new InternalComponentException(ErrorMessages.MISSING_TEMPLATE_DATA);
        }
        return templateData;
    }

    /**
     * The first 0xBF0C value is overwritten in place. If the tag is not found, or newObject is
     * longer than the bytes after the value start, the template is left unchanged.
     */
    public static void replaceDataObject(byte[] template, byte[] newObject) {
        replaceTlv(template, new byte[]{(byte) 0xBF, 0x0C}, newObject);
    }

    /**
     * Drills through 0x6F, then 0xA5, then 0xBF0C, and throws if the innermost value is empty.
     */
    public static byte[] extractDataObject(byte[] data) throws InternalComponentException {
        byte[] tag = new byte[]{(byte) 0xBF, 0x0C};
        byte[] object = TlvParser.getValue(extractRecord(data), tag);
        if (object.length == 0) {
            throw new InternalComponentException(ErrorMessages.MISSING_DATA_OBJECT);
        }
        return object;
    }

    /**
     * Uses the same in-place overwrite as replaceDataObject, but targets the 0xA5 value, so the
     * template must fit within the remaining bytes.
     */
    public static void replaceRecordTemplate(byte[] data, byte[] template) {
        byte[] tag = new byte[]{(byte) 0xA5};
        replaceTlv(data, tag, template);
    }

    /**
     * Every entry comes from parseEntries with status UNLOCKED, so each status frame written here
     * carries that constant's ordinal. The output uses the same pair layout as encodeAidEntries.
     */
    public static byte[] serializeLockList(byte[] data) throws InternalComponentException {
        List<AidEntry> entries = parseEntries(data);
        if (entries.size() == 0) {
            return new byte[0];
        }
        List<Byte> result = new ArrayList<Byte>();
        Iterator<AidEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            AidEntry entry = iterator.next();
            byte[] aidTag = new byte[]{0x4F};
            String key = entry.getAid();
            byte[] aidValue = ByteCodec.hexToBytes(key);
            byte[] aidFrame = TypedPayload.buildFrame(aidTag, aidValue);
            for (int i = 0; i < aidFrame.length; i++) {
                result.add(aidFrame[i]);
            }
            byte[] statusTag = new byte[]{0x05};
            byte[] statusValue = new byte[]{(byte) entry.getLockStatus().ordinal()};
            byte[] statusFrame = TypedPayload.buildFrame(statusTag, statusValue);
            for (int v = 0; v < statusFrame.length; v++) {
                result.add(statusFrame[v]);
            }
        }
        byte[] resultBytes = new byte[result.size()];
        for (int j = 0; j < result.size(); j++) {
            resultBytes[j] = result.get(j);
        }
        return resultBytes;
    }

    /**
     * Returns the first entry whose hex form starts with the target's hex form.
     * Without a match the last entry examined is returned, or the target itself
     * when the list is empty.
     */
    public static byte[] findMatchingEntry(byte[] target, List<byte[]> entries) {
        // The loop reassigns the result candidate on every pass. An empty list therefore
        // round-trips the target itself through hex.
        String targetHex = ByteCodec.bytesToHex(target);
        String targetstring = targetHex;
        for (int i = 0; i < entries.size(); i++) {
            targetstring = ByteCodec.bytesToHex(entries.get(i));
            // A prefix match means the entry begins with the whole target. For example, a template
            // starting with the AID frame that buildRecord passes in matches it.
            if (targetstring.startsWith(targetHex)) {
                break;
            }
        }
        return ByteCodec.hexToBytes(targetstring);
    }

    /**
     * Builds one entry per 0x61 template and throws if there are none or if a template lacks an
     * AID value. The label is kept as normalized hex text, and the status is always UNLOCKED.
     */
    private static List<AidEntry> parseEntries(byte[] data)
            throws InternalComponentException {
        List<AidEntry> result = new ArrayList<AidEntry>();
        List<byte[]> entryTlvs = splitTemplates(data);
        if (entryTlvs.size() == 0) {
            throw new InternalComponentException(2022, ErrorMessages.NO_TEMPLATES);
        }

        // Index 0 is the AID tag, 1 the label tag and 2 the priority tag, the same tags
        // buildRecord writes.
        byte[][] fieldTags = new byte[][]{
                {0x4F}, {0x50}, {(byte) 0x87}
        };

        for (byte[] entry : entryTlvs) {
            String aid = ByteCodec.bytesToHex(TlvParser.getValue(entry, fieldTags[0]));
            if (aid.isEmpty()) {
                throw new InternalComponentException(2022, ErrorMessages.EMPTY_KEY_NAME);
            }

            byte[] labelBytes = TlvParser.getValue(entry, fieldTags[1]);
            String labelHex = ByteCodec.normalizeHex(labelBytes);

            byte[] priorityBytes = TlvParser.getValue(entry, fieldTags[2]);
            String priorityHex = ByteCodec.bytesToHexUpper(priorityBytes);

            // When no priority is present, the fallback is ErrorMessages.DEFAULT_PRIORITY, which
            // must be decimal digits for the parse below.
            if (priorityHex.isEmpty()) {
                priorityHex = ErrorMessages.DEFAULT_PRIORITY;
            }

            // The priority hex text is parsed in base 10, not base 16.
            int priority = Integer.parseInt(priorityHex);
            result.add(new AidEntry(aid, labelHex, priority, Aid.LockStatus.UNLOCKED));
        }
        return result;
    }

    /**
     * Callers get at least one template, because an empty split throws instead of returning an
     * empty list.
     */
    public static List<byte[]> splitTemplates(byte[] record)
            throws InternalComponentException {
        byte[] unwrapped = extractDataObject(record);
        List<byte[]> templates = TlvParser.splitTlv(unwrapped, new byte[]{0x61});
        if (templates.size() == 0) {
            throw new InternalComponentException(ErrorMessages.NO_ENTRIES_FOUND);
        }
        return templates;
    }

    /**
     * Walks the BER-TLV headers in the buffer and overwrites the value of the first
     * element carrying the target tag. Values are not skipped, so the walk also
     * descends into the contents of constructed elements.
     */
    public static void replaceTlv(byte[] buffer, byte[] targetTag, byte[] newValue) {
        int cursor = 0;
        while (cursor < buffer.length) {
            byte[] tag;
            // A first byte with all five low bits set starts a multi-byte tag, and only two bytes
            // are taken, so BF 0C reads as one tag. A two-byte tag cut short by the buffer end
            // stops the walk.
            if ((buffer[cursor] & 0x1F) == 0x1F) {
                if (cursor + 2 > buffer.length) {
                    break;
                }
                tag = new byte[2];
                System.arraycopy(buffer, cursor, tag, 0, tag.length);
                cursor = cursor + tag.length;
            } else {
                tag = new byte[1];
                System.arraycopy(buffer, cursor, tag, 0, tag.length);
                cursor++;
            }
            // A tag with no length byte after it ends the walk.
            if (cursor >= buffer.length) {
                break;
            }
            byte seg = buffer[cursor];
            // Short form: the high bit is clear and the length fits in this one byte. The cursor
            // then lands on the first value byte, which the next pass reads as a tag.
            if ((seg & 0x80) == 0) {
                cursor = cursor + 1;
            } else {
                // Long form: the low seven bits give maxBytes, via hex and a base-16 parse. For
                // example, 0x82 at position p gives maxBytes 2, lengthStart p+2 and a cursor of
                // p+4, and the walk stops if p+4 is past the end.
                int maxBytes = Integer.parseInt(HexCodec.toHex(new byte[]{(byte) (seg & 0x7F)}), 16);
                int lengthStart = cursor + maxBytes;
                if (lengthStart + maxBytes > buffer.length) {
                    break;
                }
                byte[] lengthBytes = new byte[maxBytes];
                System.arraycopy(buffer, lengthStart, lengthBytes, 0, maxBytes);
                cursor = lengthStart + maxBytes;
            }

            // The length field is never rewritten, so a shorter value leaves the old trailing
            // bytes in place. A value that would run past the buffer end is not written, and the
            // walk stops after the first matching tag either way.
            if (Arrays.equals(tag, targetTag)) {
                if (newValue.length > buffer.length - cursor) {
                    break;
                }
                System.arraycopy(newValue, 0, buffer, cursor, newValue.length);
                break;
            }
        }
    }
}
