/*
 * Encrypts or decrypts one 64-bit block held as four chars. It runs 16 Feistel rounds with
 * tableTransform as the round function, whitens with schedule words 16 and 17, and writes the
 * swapped halves back into the caller's array.
 */
package util.cipher;

public final class BlockCipher {

    public static int[] processBlock(char[] work, int[] keySchedule, boolean decryptMode) {
        int left = (work[0] << 16) + work[1];
        int right = (work[2] << 16) + work[3];

        if (!decryptMode) {
            // Encryption runs the schedule in reverse order, and the second reversal below
            // restores the caller's array, which must hold at least 18 words.
            reverseWords(keySchedule);
        }

        // 16 Feistel rounds driven by the first 16 schedule words
        int out;
        for (int i = 0; i < 16; i++) {
            out = keySchedule[i] ^ left;
            left = right ^ tableTransform(out);
            right = out;
        }

        int[] output = new int[2];
        out = keySchedule[16] ^ left;
        int mac = keySchedule[17] ^ right;

        output[0] = mac;
        output[1] = out;

        work[0] = (char) (mac >>> 16);
        work[1] = (char) mac;
        work[2] = (char) (out >>> 16);
        work[3] = (char) out;
        if (!decryptMode) {
            reverseWords(keySchedule);
        }
        return output;
    }

    public static void reverseWords(int[] keyWords) {
        for (int i = 0; i < keyWords.length / 2; i++) {
            int temp = keyWords[i];
            // ~i equals -i-1, so this is length-1-i; with 18 words, i=0 pairs with 17, and an odd
            // length leaves the middle word in place.
            int endIndex = keyWords.length + ~i;
            keyWords[i] = keyWords[endIndex];
            keyWords[endIndex] = temp;
        }
    }

    public static int tableTransform(int input) {
        AesTables tables = AesTables.INSTANCE;
        // The unsigned shift already yields 0..255, so the top byte needs no mask.
        int a = tables.sBoxes[0][input >>> 24];
        int b = tables.sBoxes[1][input >>> 16 & 0xFF];
        int c = tables.sBoxes[2][input >>> 8 & 0xFF] ^ (a + b);
        int d = c + tables.sBoxes[3][input & 0xFF];
        return d;
    }
}
