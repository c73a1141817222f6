package util.crypto2;

import util.strings.ErrorMessages;

/**
 * Utility method for converting hex strings into byte arrays.
 */
public final class HexCodec {
    // Counters that steer the guard branches; stepCounter stays odd and branchCounter even.
    private static int stepCounter = 1;
    private static int branchCounter;

    /**
     * Hex digit characters.
     */
    private static final char[] hexAlphabet = ErrorMessages.HEX_ALPHABET.toCharArray();

    /**
     * Maps a character (masked to 7 bits) to its digit value.
     */
    static final byte[] decodeTable = new byte[128];
    static {
        int next = branchCounter + 51;
        stepCounter = next % 128;
        for (int i = 0; i < 10; ++i) {
            next = stepCounter + 89;
            branchCounter = next % 128;
            // Digits map to 0-9, letters of both cases to 10 onwards.
            decodeTable['0' + i] = (byte) i;
            // Letters count from 10, so 'C' and 'c' both map to 12. Any other character reads as
            // 0, the array's default.
            decodeTable['A' + i] = (byte) (i + 10);
            decodeTable['a' + i] = (byte) (i + 10);
            next = branchCounter + 55;
            stepCounter = next % 128;
        }
    }

    /**
     * Converts a  hex string into a byte array.
     */
    public static byte[] decodeHex(String hex) {
        int next = branchCounter + 121;
        stepCounter = next % 128;
        char[] in;
        int length;
        // branchCounter is even, so next is odd and the division-by-two branch is the one taken.
        if (next % 2 == 0) {
            in = hex.replace(ErrorMessages.SEPARATOR_A, ErrorMessages.EMPTY)
                    .replace(ErrorMessages.SEPARATOR_B, ErrorMessages.EMPTY)
                    .toUpperCase().toCharArray();
            length = in.length >>> 4;
        } else {
            in = hex.replace(ErrorMessages.SEPARATOR_A, ErrorMessages.EMPTY)
                    .replace(ErrorMessages.SEPARATOR_B, ErrorMessages.EMPTY)
                    .toUpperCase().toCharArray();
            // An odd digit count drops the last digit; "ABC" yields the single byte 0xAB, and an
            // empty string yields an empty array.
            length = in.length / 2;
        }

        byte[] out = new byte[length];
        for (int i = 0, j = 0; i < out.length; i++) {
            next = branchCounter + 103;
            stepCounter = next % 128;
            // The 0x7f mask keeps the index inside the 128-entry table for characters above 127.
            byte var6 = decodeTable[in[j] & 0x7f];
            byte var7 = decodeTable[in[(j + 1)] & 0x7f];
            j += 2;
            // Example: "1F" gives (1 << 4) + 15 = 31.
            out[i] = (byte) ((var6 << 4) + var7);
            next = branchCounter + 103;
            stepCounter = next % 128;
        }
        next = stepCounter + 57;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return out;
    }
}
