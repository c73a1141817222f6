package util.codec3;

import util.strings.TlvCodec;

/**
 * One key segment of a card profile: three byte components read from the profile's hex fields
 * (ProfileChannelParser.parseItems fills them as SegmentRecord). The first is the primary one.
 */
public class SecureBytes {
    private byte[] keyA;
    private byte[] keyB;
    private byte[] keyC;

    public void setKeyA(byte[] keyA) {
        this.keyA = keyA;
    }

    public void setKeyB(byte[] keyB) {
        this.keyB = keyB;
    }

    public void setKeyC(byte[] keyC) {
        this.keyC = keyC;
    }

    public byte[] getPrimary() {
        return keyA;
    }

    /**
     * The prefix byte (TlvRecord numbers segments from 1) followed by the TLV frames of the three
     * components, tagged 1, 2 and 3; a component not set is left out.
     */
    public byte[] encodeWithPrefix(byte prefix) {
        byte[] frames = TlvCodec.mergeChunks(new byte[][]{{1}, {2}, {3}}, new byte[][]{keyA, keyB, keyC});
        byte[] out = new byte[frames.length + 1];
        out[0] = prefix;
        System.arraycopy(frames, 0, out, 1, frames.length);
        return out;
    }
}
