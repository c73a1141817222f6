/*
 * Runs when an activation step completes. It decodes a log tag and a message from packed int
 * arrays with a 16-round block routine, writes them to the debug log, and then passes the stored
 * code to the flow's listener. `_decontrolled` unmasks the static key array, then reads the input
 * two ints at a time and produces four chars from each pair. The static counter fields are shared
 * by every instance and are rewritten on each decode and each run.
 */
package util.card.json;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;
import util.log.SecureLogManager;
import util.chars.SBox;

final class ActivationCompleteRunnable implements Runnable {
    /**
     * These static step counters are reassigned from sums taken `% 128`, so they stay in the range
     * 0–127. They are shared across threads that run instances of this class.
     */
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int runSeed = 1;
    private static int runCounter;
    // Masked round keys (placeholder values)
    private static int[] _key = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Flow whose `listener` receives `code` at the end of `run`.
     */
    final CodeRequestFlow codeRequestFlow;
    final String code;

    ActivationCompleteRunnable(CodeRequestFlow codeRequestFlow, String code) {
        this.codeRequestFlow = codeRequestFlow;
        this.code = code;
    }

    // Decrypts the 32-bit block pairs in size and stores the first length chars in decontrolled[0].
    private static void _decontrolled(int[] size, int length, Object[] decontrolled) {
        int zero = 2 % 2;
        SBox sBox = new SBox();
        char[] block = new char[4];
        char[] output = new char[size.length * 2];
        int[] keys = _key;
        // Each key is XORed with the 64-bit constant and then cast to int, so only the low 32 bits
        // of the mask change the key.
        if (keys != null) {
            int step = decodeSeed + 75;
            decodeCounter = step % 128;
            int parity = step % 2;
            int keyCount = keys.length;
            int[] unmasked = new int[keyCount];
            for (int k = 0; k < keyCount; k++) {
                unmasked[k] = (int) (keys[k] ^ 0xf370ee40a1065688L);
            }
            keys = unmasked;
        }
        // `roundKeys` needs at least 18 entries, because the rounds read indexes 0–15 and the
        // final whitening reads 16 and 17.
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        // A second unmasked copy of `_key` is built and copied into `roundKeys`, so the array
        // changed by `SBox.reverse` below is never the static `_key` itself.
        int[] source = _key;
        if (source != null) {
            int sourceCount = source.length;
            int[] unmasked = new int[sourceCount];
            int k = 0;
            while (k < sourceCount) {
                int counter = decodeCounter;
                int step = counter + 23;
                decodeSeed = step % 128;
                int parity = step % 2;
                unmasked[k] = (int) (source[k] ^ 0xf370ee40a1065688L);
                k++;
                int nextStep = counter + 7;
                decodeSeed = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            source = unmasked;
        }
        System.arraycopy(source, 0, roundKeys, 0, keyCount);
        sBox.middle = 0;
        // `size` must have an even length, because each step reads `size[middle]` and `size[middle
        // + 1]`. `output` holds two chars per int, so 2 ints give 4 chars.
        while (sBox.middle < size.length) {
            // Each int is split into a high and a low 16-bit char, and the chars are then rejoined
            // into the 32-bit `left` and `right` halves.
            block[0] = (char) (size[sBox.middle] >> 16);
            block[1] = (char) size[sBox.middle];
            block[2] = (char) (size[sBox.middle + 1] >> 16);
            block[3] = (char) size[sBox.middle + 1];
            sBox.left = (block[0] << 16) + block[1];
            sBox.right = (block[2] << 16) + block[3];
            SBox.reverse(roundKeys);
            int step = decodeSeed + 29;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                int unused = 2 / 5;
            }
            // Each round XORs the left half with its round key, mixes it into the right half
            // through `SBox.substitute`, and swaps the halves. The swap after the loop undoes the
            // last round's swap before keys 16 and 17 are applied.
            for (int round = 0; round < 16; round++) {
                int roundStep = decodeSeed + 21;
                decodeCounter = roundStep % 128;
                int roundParity = roundStep % 2;
                sBox.left ^= roundKeys[round];
                sBox.right = SBox.substitute(sBox.left) ^ sBox.right;
                int temp = sBox.left;
                sBox.left = sBox.right;
                sBox.right = temp;
            }
            int temp = sBox.left;
            sBox.left = sBox.right;
            sBox.right = temp;
            sBox.right ^= roundKeys[16];
            sBox.left ^= roundKeys[17];
            int finalLeft = sBox.left;
            int finalRight = sBox.right;
            block[0] = (char) (sBox.left >>> 16);
            block[1] = (char) sBox.left;
            block[2] = (char) (sBox.right >>> 16);
            block[3] = (char) sBox.right;
            SBox.reverse(roundKeys);
            output[sBox.middle * 2] = block[0];
            output[sBox.middle * 2 + 1] = block[1];
            output[sBox.middle * 2 + 2] = block[2];
            output[sBox.middle * 2 + 3] = block[3];
            sBox.middle += 2;
        }
        // Only the first `length` chars are kept, so `length` may be at most `size.length * 2`.
        // For example, the 2-int tag gives at most 4 chars.
        decontrolled[0] = new String(output, 0, length);
    }

    @Override
    public void run() {
        int zero = 2 % 2;
        int step = runSeed + 103;
        runCounter = step % 128;
        int parity = step % 2;
        int[] encodedTag = {-1074890644, -1453919139};
        // For any edge slop below 65536 the shift yields 0, which makes the tag length 4, the full
        // output of two ints.
        int tagLength = (ViewConfiguration.getEdgeSlop() >> 16) + 4;
        Object[] tagResult = new Object[1];
        _decontrolled(encodedTag, tagLength, tagResult);
        String tag = ((String) tagResult[0]).intern();
        int[] encodedMessage = {-634573707, -1668833322, 1287441427, -712031501, 1223633633, -158183822};
        // The message length depends on the trimmed length of a decoded string. It must not exceed
        // 12, the number of chars that six ints produce.
        int messageLength = 11 - TextUtils.getTrimmedLength(StringDecoder.decode("GvqZI"));
        Object[] messageResult = new Object[1];
        _decontrolled(encodedMessage, messageLength, messageResult);
        SecureLogManager.logDebug(tag, ((String) messageResult[0]).intern());
        // The listener is called only after both strings are decoded and logged, and it receives
        // `code` unchanged.
        this.codeRequestFlow.listener.onComplete(this.code);
        int endStep = runSeed + 27;
        runCounter = endStep % 128;
        if (endStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
