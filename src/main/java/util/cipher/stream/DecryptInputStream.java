/*
 * Decrypts a stream in 8-byte blocks with a keyed Feistel round function. Each block is read
 * through fillBuffer, which keeps one byte of lookahead so the last block can be found, decrypts
 * it and trims its padding. The read methods then serve bytes from that block. When mode is 3,
 * each decrypted block is XORed with the previous ciphertext block, as in CBC decryption. An
 * optional counter gate can leave some blocks undecrypted. Error messages are rebuilt at run time
 * by decodeString from encoded text and a static grid table.
 */
package util.cipher.stream;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import util.chars.Token;

/**
 * Mark is not supported, and skip works by reading byte by byte, so every byte passes through the
 * block pipeline.
 */
public final class DecryptInputStream extends FilterInputStream {

    /**
     * The product is about 40503.47. It is cast to int 40503, then to short, which wraps it to
     * -25033.
     */
    private static final short DELTA16 = (short) (int) ((Math.sqrt(5.0) - 1.0) * Math.pow(2.0, 15.0));

    /**
     * Only decodeString reads these. They are set once by initTables in the static initializer.
     */
    private static char[] tableChars;
    private static char keyChar;
    static { initTables(); }

    private int rounds;
    private int mode;

    /**
     * Holds the ciphertext of the current block, which is decrypted in place. The read methods
     * then serve plaintext from it.
     */
    private byte[] block = new byte[8];
    // Copy of the last ciphertext block, chained into the next one in mode 3
    private byte[] ivBlock = new byte[8];
    /**
     * Holds the IV at first, then the previous block's ciphertext.
     */
    private byte[] prevBlock = new byte[8];

    private int xorKey3;
    private int xorKey0;
    private int xorKey1;
    private int xorKey2;

    /**
     * A bufPos of 8 marks the block as used up, so the first read triggers a fill.
     */
    private int bufPos = 8;
    private int bufLimit = 8;
    // Byte read ahead so that the final block can be recognised
    private int peekedByte = Integer.MAX_VALUE;
    /**
     * Cycles from 1 up to thresholdB and back to 1. It counts blocks only when the thresholds
     * differ.
     */
    private int blockCounter = 1;

    private final int thresholdA;
    private final int thresholdB;

    /**
     * Rebuilds text by pairs on a square grid whose side is keyByte_int. Input must be non-null
     * and hold at least length chars. For a pair of unequal chars, the same column means each
     * moves up one row, wrapping. The same row means each moves left one column. Otherwise the two
     * swap columns. Equal chars in a pair, and an odd final char, are only reduced by keyByte.
     */
    private static String decodeString(String input, int length, byte keyByte) {
        char[] encodedInput = input != null ? input.toCharArray() : null;
        Token token = new Token();
        char[] tableLocal = tableChars;

        if (tableLocal != null) {
            char[] decodedTable = new char[tableLocal.length];
            for (int i = 0; i < tableLocal.length; i++) {
                // XORing a char with a long gives a long, so after the char cast only the low 16
                // bits of the constant matter.
                decodedTable[i] = (char) (tableLocal[i] ^ 0xDC3D96E35DFEA2AEL);
            }
            tableLocal = decodedTable;
        }

        char keyByte_int = (char) (0xDC3D96E35DFEA2AEL ^ keyChar);
        char[] dec = new char[length];

        // An odd trailing character is only shifted; the rest is decoded in pairs over a square grid
        int pairLimit;
        if (length % 2 != 0) {
            pairLimit = length - 1;
            dec[pairLimit] = (char) (encodedInput[pairLimit] - keyByte);
        } else {
            pairLimit = length;
        }

        if (pairLimit > 1) {
            token.index = 0;
            while (token.index < pairLimit) {
                token.first = encodedInput[token.index];
                token.second = encodedInput[token.index + 1];
                if (token.first == token.second) {
                    dec[token.index] = (char) (token.first - keyByte);
                    dec[token.index + 1] = (char) (token.second - keyByte);
                } else {
                    token.firstRow = token.first / keyByte_int;
                    token.firstColumn = token.first % keyByte_int;
                    token.secondRow = token.second / keyByte_int;
                    token.secondColumn = token.second % keyByte_int;
                    if (token.firstColumn == token.secondColumn) {
                        token.firstRow = (token.firstRow + keyByte_int - 1) % keyByte_int;
                        token.secondRow = (token.secondRow + keyByte_int - 1) % keyByte_int;
                        int firstIndex = token.firstRow * keyByte_int + token.firstColumn;
                        int secondIndex = token.secondRow * keyByte_int + token.secondColumn;
                        dec[token.index] = tableLocal[firstIndex];
                        dec[token.index + 1] = tableLocal[secondIndex];
                    } else if (token.firstRow == token.secondRow) {
                        token.firstColumn = (token.firstColumn + keyByte_int - 1) % keyByte_int;
                        token.secondColumn = (token.secondColumn + keyByte_int - 1) % keyByte_int;
                        int firstIndex = token.firstRow * keyByte_int + token.firstColumn;
                        int secondIndex = token.secondRow * keyByte_int + token.secondColumn;
                        dec[token.index] = tableLocal[firstIndex];
                        dec[token.index + 1] = tableLocal[secondIndex];
                    } else {
                        int firstIndex = token.firstRow * keyByte_int + token.secondColumn;
                        int secondIndex = token.secondRow * keyByte_int + token.firstColumn;
                        dec[token.index] = tableLocal[firstIndex];
                        dec[token.index + 1] = tableLocal[secondIndex];
                    }
                }
                token.index += 2;
            }
        }
        for (int p1 = 0; p1 < length; p1++) {
            // Every output char, including those that were only shifted, gets a final XOR with one
            // fixed mask.
            dec[p1] = (char) ((char) dec[p1] ^ 0x359a);
        }
        return new String(dec);
    }

    public DecryptInputStream(final InputStream decrypt, final int[] keys, final int decVal,
                              final byte[] iv, final int rounds, final int mode) throws IOException {
        // The thresholds are equal, so every block is decrypted.
        this(decrypt, keys, decVal, iv, rounds, mode,
                100, 100);
    }

    public DecryptInputStream(final InputStream decrypt, final int[] keys, final int decVal,
                              final byte[] iv, final int rounds, final int mode,
                              final int thresholdA, final int thresholdB) throws IOException {
        super(new BufferedInputStream(decrypt, 4096));
        // Rounds are clamped to the range 5 to 16. For example, 3 becomes 5 and 20 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;

        if (mode == 3) {
            System.arraycopy(iv, 0, prevBlock, 0, 8);
        }

        // keys[0] supplies the high 32 bits and keys[1] the low 32.
        long k = (keys[0] & 0xFFFFFFFFL) << 32 | keys[1] & 0xFFFFFFFFL;
        initKeys(k, decVal);
        this.thresholdA = thresholdA;
        this.thresholdB = thresholdB;
    }

    private void initKeys(final long k, final int decVal) {
        // When decVal is nonzero, the low word, its product and XOR with decVal, and the high word
        // become the four round keys. When decVal is 0, splitKey derives them instead.
        if (decVal != 0) {
            xorKey0 = (int) k;
            xorKey2 = xorKey0 * decVal;
            xorKey1 = xorKey0 ^ decVal;
            xorKey3 = (int) (k >> 32);
        } else {
            splitKey(k);
        }
    }

    private void advanceGate() {
        if (blockCounter < thresholdB) {
            blockCounter++;
        } else {
            blockCounter = 1;
        }
    }

    /**
     * Loads the two halves big-endian and runs the rounds. With 5 rounds, the delta multipliers
     * are 5, 4, 3, 2 and 1. Each round undoes v1 first, then v0.
     */
    private void decryptBlock() {
        if (mode == 3) {
            // The ciphertext must be saved before it is overwritten, because it becomes the
            // chaining value for the next block.
            System.arraycopy(block, 0, ivBlock, 0, block.length);
        }
        int v0 = (int) ((block[0] & 0xFF) << 24) + ((block[1] & 0xFF) << 16) + ((block[2] & 0xFF) << 8) + (block[3] & 0xFF);
        int v1 = (int) ((block[4] & 0xFF) << 24) + ((block[5] & 0xFF) << 16) + ((block[6] & 0xFF) << 8) + (block[7] & 0xFF);

        for (int i = 0; i < rounds; i++) {
            v1 -= ((((v0 << 4) + xorKey1) ^ (v0 + DELTA16 * (rounds - i))) ^ ((v0 >>> 5) + xorKey3));
            v0 -= ((((v1 << 4) + xorKey0) ^ (v1 + DELTA16 * (rounds - i))) ^ ((v1 >>> 5) + xorKey2));
        }
        block[0] = (byte) (v0 >> 24);
        block[1] = (byte) (v0 >> 16);
        block[2] = (byte) (v0 >> 8);
        block[3] = (byte) v0;
        block[4] = (byte) (v1 >> 24);
        block[5] = (byte) (v1 >> 16);
        block[6] = (byte) (v1 >> 8);
        block[7] = (byte) v1;
        if (mode == 3) {
            xorBlocks();
            // Must run after xorBlocks, or the current block would be XORed with its own
            // ciphertext.
            System.arraycopy(ivBlock, 0, prevBlock, 0, ivBlock.length);
        }
    }

    @Override
    public int read() throws IOException {
        if (fillBuffer() > 0 && bufPos < bufLimit) {
            return block[bufPos++] & 0xFF;
        }
        return -1;
    }

    @Override
    public int read(final byte[] buf, final int offset, final int length)
            throws IOException {
        for (int i = offset; i < offset + length; i++) {
            if (fillBuffer() <= 0 || bufPos >= bufLimit) {
                // Returns the count copied, which equals i - offset. For example, with offset 2,
                // length 5 and a stop at i = 4, it returns 2.
                return i == offset ? -1 : length - (offset + length - i);
            }
            buf[i] = block[bufPos++];
        }
        return length;
    }

    @Override
    public long skip(final long n) throws IOException {
        long i;
        for (i = 0; i < n; i++) {
            if (read() == -1) {
                break;
            }
        }
        return i;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int available() throws IOException {
        // This can read and decrypt a new block, so it may block or throw at end of stream.
        fillBuffer();
        return bufLimit - bufPos;
    }

    private int fillBuffer() throws IOException {
        // Integer.MAX_VALUE is the marker for a byte not yet read ahead.
        if (peekedByte == Integer.MAX_VALUE) {
            peekedByte = in.read();
        }
        if (bufPos == 8) {
            int localRead;
            block[0] = (byte) peekedByte;
            String encoded = StringDecoder.decode("Grnt");
            if (peekedByte < 0) {
                throw new IllegalStateException(decodeString(encoded,
                        21 - Color.alpha(0),
                        (byte) (35 - (KeyEvent.getMaxKeyCode() >> 16))).intern());
            }
            int tempLen = 1;
            // A single read may return fewer bytes, so the loop runs until the block holds 8 bytes
            // or the input ends.
            do {
                localRead = in.read(block, tempLen, 8 - tempLen);
                if (localRead <= 0) {
                    break;
                }
                tempLen += localRead;
            } while (tempLen < 8);
            if (tempLen < 8) {
                throw new IllegalStateException(decodeString(encoded, 21 - KeyEvent.normalizeMetaState(0),
                        (byte) (35 + (ViewConfiguration.getPressedStateDuration() >> 16))).intern());
            }
            if (thresholdA == thresholdB) {
                decryptBlock();
            } else {
                // With thresholdA 2 and thresholdB 4, counters 1 and 2 decrypt, while counters 3
                // and 4 pass the block through unchanged. The counter then resets to 1.
                if (((blockCounter <= thresholdA) ? 50 : 63) == 50) {
                    decryptBlock();
                }
                advanceGate();
            }
            // In the final block the last byte holds the padding length
            if ((peekedByte = in.read()) < 0) {
                // For example, a final byte of 3 leaves 5 readable bytes.
                bufLimit = 8 - (block[7] & 0xFF);
            } else
                bufLimit = 8;
            bufPos = 0;
        }
        return bufLimit;
    }

    private void xorBlocks() {
        for (int i = 0; i < ivBlock.length; i++) {
            block[i] ^= prevBlock[i];
        }
    }

    private void splitKey(final long k) {
        xorKey0 = (int) k;
        // Shifting k right by 3 and scaling it by DELTA16 gives a derived key. Only the upper bits
        // of the product are kept.
        xorKey2 = (int) (((k >> 3) * DELTA16) >> 32);
        xorKey1 = (int) (k >> 32);
        xorKey3 = (int) ((k >> 3) + DELTA16);
    }

    private static void initTables() {
        tableChars = new char[]{'\u974e', '\u9747', '\u974c', '\u9757', '\u975b', '\u975d', '\u975a', '\u9758',
                '\u9756', '\u9750', '\u975f', '\u9740', '\u9714', '\u9751', '\u9744', '\u9741'};
        keyChar = '\ua2aa';
    }
}
