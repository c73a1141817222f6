package util.codec3;

import app.strings.StringDecoder;
import util.strings.TlvCodec;
import util.bytes.ByteCodec;

public class MessageFrame {
    private byte[] header;
    private int partCount;
    private byte[] trailer;
    private static final String lookupKey = StringDecoder.decode("GdtI");

    // Tags the header with 1 and the trailer with 2, then merges the non-empty parts into one buffer
    public byte[] build() {
        // Both arrays are sized by partCount, which each setter raises once per non-empty header
        // or trailer passed in.
        byte[][] tags = new byte[this.partCount][];
        byte[][] parts = new byte[this.partCount][];
        int index = 0;

        if (this.header != null && this.header.length > 0) {
            tags[0] = new byte[]{1};
            parts[0] = this.header;
            index = 1;
        }

        // The trailer takes slot 0 when there is no header, so the filled slots stay contiguous.
        if (this.trailer != null && this.trailer.length > 0) {
            tags[index] = new byte[]{2};
            parts[index] = this.trailer;
        }

        // With no parts no merge runs, and the result stays null.
        byte[] result = null;
        if (this.partCount > 0) {
            result = TlvCodec.mergeChunks(tags, parts);
        }
        ByteCodec.clearBuffer(result);
        return result;
    }

    // Counts a non-empty header as a part; the field ends up holding the caller's array as given
    public void setHeader(byte[] header) {
        if (header != null && header.length != 0) {
            this.header = header.clone();
            ++this.partCount;
        } else {
            this.header = new byte[0];
        }
        this.header = header;
    }

    // Counts a non-empty trailer as a part; the field ends up holding the caller's array as given
    public void setTrailer(byte[] trailer) {
        if (trailer != null && trailer.length != 0) {
            this.trailer = (byte[]) trailer.clone();
            ++this.partCount;
        } else {
            this.trailer = new byte[0];
        }
        this.trailer = trailer;
    }
}
