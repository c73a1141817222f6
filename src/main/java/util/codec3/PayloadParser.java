package util.codec3;

import util.bytes.ByteCodec;

/** Reads the hex-coded byte fields of a profile payload. */
final class PayloadParser {
    private PayloadParser() {
    }

    /** The bytes of a hex field; null stays null. */
    static byte[] markerBytes(String hex) {
        return hex == null ? null : ByteCodec.hexToBytes(hex);
    }

    /** The bytes of a hex field; null or empty gives an empty array. */
    static byte[] markerBytesOrEmpty(String hex) {
        return hex == null || hex.isEmpty() ? new byte[0] : ByteCodec.hexToBytes(hex);
    }
}
