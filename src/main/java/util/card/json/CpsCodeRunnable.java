/*
 * Delivers a CPS activation code and its data to the flow's listener after logging a decoded tag
 * and message. `writeOff` reverses a digraph grid cipher. It takes chars in pairs, finds each
 * char's row and column in a square grid whose side comes from unmasking `_key2`, and maps the
 * pair back through the unmasked `_key` table. Equal pairs and an odd trailing char are only
 * shifted down by the offset. Every resulting char is then XORed with 0x359a. The static counters
 * are shared by all instances and rewritten on each call.
 */
package util.card.json;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;
import util.log.SecureLogManager;
import util.chars.Token;

final class CpsCodeRunnable implements Runnable {
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int runCounter;
    private static int runSeed = 1;
    // Masked substitution grid (placeholder values)
    private static char[] _key = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * `_key2` is XORed with the 64-bit mask and cast to char in `writeOff` to give the grid side.
     * Only the low 16 bits of the mask affect it.
     */
    private static char _key2 = 41642;
    final CodeRequestFlow codeRequestFlow;
    /**
     * `cpsCode` and `cpsData` are handed to the listener unchanged.
     */
    final String cpsCode;
    final byte[] cpsData;

    CpsCodeRunnable(CodeRequestFlow codeRequestFlow, String cpsCode, byte[] cpsData) {
        this.codeRequestFlow = codeRequestFlow;
        this.cpsCode = cpsCode;
        this.cpsData = cpsData;
    }

    // Decodes input pairwise through the substitution grid and stores the result in result[0].
    private static void writeOff(String input, int length, byte offset, Object[] result) {
        Object source = input;
        int zero = 2 % 2;
        int step = decodeCounter + 125;
        decodeSeed = step % 128;
        if (step % 2 == 0) {
            int unused = 59 / 0;
            if (input != null) {
                source = input.toCharArray();
            }
        } else if (input != null) {
            source = input.toCharArray();
        }
        // If `input` is null, `chars` stays null, so only a `length` of 0 finishes without reading
        // it.
        char[] chars = (char[]) source;
        Token token = new Token();
        char[] table = _key;
        if (table != null) {
            int tableLength = table.length;
            char[] unmasked = new char[tableLength];
            int k = 0;
            while (k < tableLength) {
                int counter = decodeCounter;
                int nextStep = counter + 33;
                decodeSeed = nextStep % 128;
                int parity = nextStep % 2;
                // Each grid entry is unmasked with the low 16 bits of the same constant used for
                // the grid side.
                unmasked[k] = (char) (int) (table[k] ^ 0xdc3d96e35dfea2aeL);
                k++;
                int afterStep = counter + 97;
                decodeSeed = afterStep % 128;
                int afterParity = afterStep % 2;
            }
            table = unmasked;
        }
        char gridSize = (char) (int) (0xdc3d96e35dfea2aeL ^ _key2);
        // `table` must hold `gridSize * gridSize` entries, because the largest position read is
        // `(gridSize - 1) * gridSize + (gridSize - 1)`.
        char[] decoded = new char[length];
        int pairedLength;
        // With an odd length the last char is decoded on its own by subtracting `offset`. For
        // example, length 5 pairs indexes 0–3 and shifts index 4.
        if (length % 2 != 0) {
            pairedLength = length - 1;
            decoded[pairedLength] = (char) (chars[pairedLength] - offset);
        } else {
            pairedLength = length;
        }
        // A paired length of 0 skips the grid loop entirely, and the XOR pass below still runs.
        if (pairedLength > 1) {
            token.index = 0;
            while (token.index < pairedLength) {
                token.first = chars[token.index];
                token.second = chars[token.index + 1];
                // Two identical chars cannot be placed as a grid pair, so they are handled by
                // subtracting `offset` instead of a table lookup.
                if (token.first == token.second) {
                    int pairStep = decodeSeed + 7;
                    decodeCounter = pairStep % 128;
                    if (pairStep % 2 != 0) {
                        decoded[token.index] = (char) (token.first - offset);
                        decoded[token.index << 1] = (char) (token.second - offset);
                    } else {
                        decoded[token.index] = (char) (token.first - offset);
                        decoded[token.index + 1] = (char) (token.second - offset);
                    }
                } else {
                    // A char's value is read as a grid position: row = value / side and col =
                    // value % side. With side 4, char 9 is row 2, col 1.
                    token.firstRow = token.first / gridSize;
                    token.firstCol = token.first % gridSize;
                    token.secondRow = token.second / gridSize;
                    token.secondCol = token.second % gridSize;
                    // When both chars share a column, each moves up one row, wrapping around.
                    // Adding `gridSize - 1` instead of subtracting 1 keeps the modulus
                    // non-negative: row 0 with side 4 gives (0+3)%4 = 3.
                    if (token.firstCol == token.secondCol) {
                        int colStep = decodeSeed + 105;
                        decodeCounter = colStep % 128;
                        int colParity = colStep % 2;
                        token.firstRow = (token.firstRow + gridSize - 1) % gridSize;
                        token.secondRow = (token.secondRow + gridSize - 1) % gridSize;
                        int firstPos = token.firstRow * gridSize + token.firstCol;
                        int secondPos = token.secondRow * gridSize + token.secondCol;
                        decoded[token.index] = table[firstPos];
                        decoded[token.index + 1] = table[secondPos];
                    } else if (token.firstRow == token.secondRow) {
                        int rowStep = decodeSeed + 49;
                        decodeCounter = rowStep % 128;
                        int rowParity = rowStep % 2;
                        token.firstCol = (token.firstCol + gridSize - 1) % gridSize;
                        token.secondCol = (token.secondCol + gridSize - 1) % gridSize;
                        int firstPos = token.firstRow * gridSize + token.firstCol;
                        int secondPos = token.secondRow * gridSize + token.secondCol;
                        decoded[token.index] = table[firstPos];
                        decoded[token.index + 1] = table[secondPos];
                    } else {
                        int firstPos = token.firstRow * gridSize + token.secondCol;
                        int secondPos = token.secondRow * gridSize + token.firstCol;
                        decoded[token.index] = table[firstPos];
                        decoded[token.index + 1] = table[secondPos];
                    }
                }
                token.index += 2;
            }
        }
        // The XOR is applied to all `length` chars after decoding, including those that were only
        // shifted.
        for (int k = 0; k < length; k++) {
            decoded[k] ^= 0x359a;
        }
        result[0] = new String(decoded);
    }

    @Override
    public void run() {
        int zero = 2 % 2;
        int step = runSeed + 21;
        runCounter = step % 128;
        int parity = step % 2;
        // A fade duration below 65536 shifts to 0, which makes the tag length 4.
        int tagLength = 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        byte tagOffset = (byte) (Color.blue(0) + 114);
        Object[] tagResult = new Object[1];
        writeOff(StringDecoder.decode("GvqZm"), tagLength, tagOffset, tagResult);
        String tag = ((String) tagResult[0]).intern();
        // The length is 12 minus the low byte of the modifier meta-state mask, read as a signed
        // byte.
        int messageLength = 12 - (byte) KeyEvent.getModifierMetaStateMask();
        byte messageOffset = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 72);
        Object[] messageResult = new Object[1];
        writeOff(StringDecoder.decode("GvqZj"), messageLength, messageOffset, messageResult);
        SecureLogManager.logDebug(tag, ((String) messageResult[0]).intern());
        // The listener is called only after logging and receives the code and data exactly as the
        // constructor stored them.
        this.codeRequestFlow.listener.onCPSActivationCodeAcquired(this.cpsCode, this.cpsData);
        int endStep = runSeed + 33;
        runCounter = endStep % 128;
        if (endStep % 2 != 0) {
            int unused = 58 / 0;
        }
    }
}
