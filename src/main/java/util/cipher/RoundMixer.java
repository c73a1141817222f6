/*
 * Runs roundCount Feistel rounds over two int halves, using tableMix over caller-supplied tables
 * as the round function and the schedule's last two words for whitening, and stores the result in
 * the caller's output array.
 */
package util.cipher;

public final class RoundMixer {

    public static void roundStep(int left, int right, boolean decryptMode, int roundCount, int[] keySchedule, int[][] tables, int[] output) {
        if (!decryptMode) {
            // In encrypt mode the schedule is reversed in place for the rounds and restored
            // afterwards.
            reverseWords(keySchedule);
        }

        int leftValue = left;
        int currentRight = right;

        int index = 0;
        while (index < roundCount) {
            int combined = leftValue ^ keySchedule[index];
            int transformed = tableMix(combined, tables);
            index = 1 + index;
            leftValue = currentRight ^ transformed;
            currentRight = combined;
        }

        // After an encrypt-mode reversal, these last two words are the schedule's original first
        // two.
        int finalRight = keySchedule[keySchedule.length - 2] ^ leftValue;
        int finalLeft = keySchedule[keySchedule.length - 1] ^ currentRight;

        if (!decryptMode) {
            reverseWords(keySchedule);
        }

        output[0] = finalLeft;
        output[1] = finalRight;
    }

    private static void reverseWords(int[] words) {
        for (int i = 0; i < words.length / 2; i++) {
            int tmp = words[i];
            int end = words.length - 1 - i;
            words[i] = words[end];
            words[end] = tmp;
        }
    }

    private static int tableMix(int value, int[][] tables) {
        return (tables[2][value >>> 8 & 255] ^ (tables[0][value >>> 24] + tables[1][value >>> 16 & 255])) + tables[3][value & 255];
    }
}
