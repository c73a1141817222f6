/*
 * An unchecked exception that carries an integer error code and a detail string, and that decodes
 * a default detail text whenever it is built. Each constructor passes a character key, a key
 * offset and three encoded strings to decodeChars, then runs that result through decodeText; only
 * the no-argument constructor keeps the decoded text. The static counters are shared by every
 * instance and call, so each construction or getDetail call advances them. The static initializer
 * calls initKeys first, because decodeChars XORs the three mask fields into every output char.
 */
package util.list;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import util.cipher.BitPermuter;
import util.chars.Pair2;

public final class AidEntry extends RuntimeException {

    // Counters that only steer the opaque branches below.
    private static int charRound;
    private static int charStep = 1;
    private static char maskChar;
    private static int maskInt;
    private static int textRound = 1;
    private static long maskLong;
    private static int textSeed;
    private static int textState;
    private static long textKey;
    private static int textStep;

    private String detail;
    /**
     * Defaults to 100 and is kept by the no-argument constructor; ResourceLoader passes 103 when
     * its context is null.
     */
    private int errorCode = 100;

    static {
        initKeys();
        textSeed = 0;
        textState = 1;
        textKey = 2500450181784712692L;
        // textRound is still 1 here, so i is 32, textStep becomes 32, and the even parity skips
        // the throwing branch.
        int i = textRound + 31;
        textStep = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void initKeys() {
        maskLong = 7325909611759656108L;
        maskInt = 1099816108;
        maskChar = '\uc299';
    }

    public String getDetail() {
        int zero = 2 % 2;
        int step = textStep + 31;
        int roundValue = textRound = step % 128;
        int stepParity = step % 2;
        int nextStep = roundValue + 69;
        textStep = nextStep % 128;
        int nextParity = nextStep % 2;
        int seed = textSeed;
        // (seed | 0x5d) * 2 minus (seed ^ 0x5d) equals seed + 0x5d, and the next line adds the two
        // parts back together, so sum is seed + 93; textSeed stays 0 in this class, so textState
        // becomes 93.
        int doubled = (seed | 0x5d) << 1;
        int negated = -(seed ^ 0x5d);
        int sum = (doubled & negated) + (doubled | negated);
        textState = sum % 128;
        int sumParity = sum % 2;
        String result = detail;
        int tail = (seed & 0xf) + (seed | 0xf);
        textState = tail % 128;
        int tailParity = tail % 2;
        return result;
    }

    public AidEntry(int errorCode, String detail) {
        // For a pressed-state duration below 65536 the shift gives 0, so keyChar is 2605, which is
        // also the value the no-argument constructor derives.
        char keyChar = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 2605);
        int keyOffset = 1852802821 - View.resolveSizeAndState(0, 0, 0);
        Object[] result = new Object[1];
        decodeChars(StringDecoder.decode("Grmd"), StringDecoder.decode("GrmI"), keyChar, keyOffset,
                StringDecoder.decode("Grmv"), result);
        // The decoded text is interned and dropped, so the caller's detail, not the decoded one,
        // is what gets stored.
        decodeText(((String) result[0]).intern()).intern();
        this.errorCode = errorCode;
        this.detail = detail;
    }

    public AidEntry() {
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Zero quarter seconds convert to 0.0 degrees, so the sign term is 0 and keyChar is 2605.
        char keyChar = (char) (2605 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
        int keyOffset = TextUtils.indexOf(StringDecoder.decode("GrmC"), '0', 0) + 1852802822;
        Object[] result = new Object[1];
        decodeChars(StringDecoder.decode("GrmR"), StringDecoder.decode("Grm0"), keyChar, keyOffset,
                StringDecoder.decode("Grms"), result);
        detail = decodeText(((String) result[0]).intern()).intern();
    }

    // Decodes cipherText with a rolling key built from keyText and stateText; stores the result in result[0].
    private static void decodeChars(String keyText, String stateText, char keyChar, int keyOffset, String cipherText,
            Object[] result) {
        int zero = 2 % 2;
        Object source;
        if (cipherText != null) {
            int step = charStep + 93;
            charRound = step % 128;
            if (step % 2 != 0) {
                source = cipherText.toCharArray();
                int trap = 82 / 0;
            } else {
                source = cipherText.toCharArray();
            }
            int afterStep = charStep + 99;
            charRound = afterStep % 128;
            int afterParity = afterStep % 2;
        } else {
            source = cipherText;
        }
        char[] cipher = (char[]) source;
        char[] state = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        Pair2 pair = new Pair2();
        // key and state need at least four chars each, because the loop indexes both copies modulo
        // 4 and stateCopy[2] is adjusted below.
        int keyLength = key.length;
        char[] keyCopy = new char[keyLength];
        int stateLength = state.length;
        char[] stateCopy = new char[stateLength];
        System.arraycopy(key, 0, keyCopy, 0, keyLength);
        System.arraycopy(state, 0, stateCopy, 0, stateLength);
        keyCopy[0] ^= keyChar;
        stateCopy[2] += (char) keyOffset;
        int length = cipher.length;
        char[] plain = new char[length];
        pair.index = 0;
        int loopStep = charStep + 47;
        charRound = loopStep % 128;
        int loopParity = loopStep % 2;
        while (pair.index < length) {
            int roundStep = charRound + 63;
            charStep = roundStep % 128;
            int roundParity = roundStep % 2;
            // For index i, the step reads stateCopy at (i + 2) % 4 and writes slot (i + 3) % 4; at
            // i = 0 it reads slot 2, writes slot 3, and uses keyCopy[0] as the multiplier input.
            int next = (pair.index + 2) % 4;
            int target = (pair.index + 3) % 4;
            // This is a multiply-with-carry step: the remainder mod 65535 becomes the new key
            // char, and the quotient is stored in stateCopy as the next carry.
            pair.value = (char) ((keyCopy[pair.index % 4] * 32718 + stateCopy[next]) % 65535);
            stateCopy[target] = (char) ((keyCopy[target] * 32718 + stateCopy[next]) / 65535);
            keyCopy[target] = pair.value;
            int position = pair.index;
            char cipherChar = cipher[pair.index];
            // Each output char is the cipher char XOR the fresh key char XOR the low 16 bits of
            // the three masked constants, which are the same at every position.
            plain[position] = (char) (int) (keyCopy[target] ^ cipherChar ^ (maskLong ^ 0x65aadbfa418ddcacL)
                    ^ (int) (maskInt ^ 0x65aadbfa418ddcacL)
                    ^ (char) (int) (maskChar ^ 0x65aadbfa418ddcacL));
            pair.index++;
        }
        result[0] = new String(plain);
    }

    private static String decodeText(String encodedText) {
        Object fallback = encodedText;
        int zero = 2 % 2;
        int step = textStep + 19;
        textRound = step % 128;
        // With textSeed fixed at 0, neither branch throws: the even branch tests -47 * 2, and the
        // odd branch tests 109.
        if (step % 2 == 0) {
            int seed = textSeed;
            textState = seed + 23803;
            if ((seed - 47) * 2 == 0) {
                ((AidEntry) null).superHashCode();
                throw null;
            }
        } else {
            int seed = textSeed + 109;
            textState = seed % 128;
            if (seed % 2 == 0) {
                ((AidEntry) null).superHashCode();
                throw null;
            }
        }
        char[] chars = (char[]) (encodedText != null ? encodedText.toCharArray() : fallback);
        char[] permutedBytes = BitPermuter.scramble(textKey, chars);
        int afterStep = textRound + 65;
        textStep = afterStep % 128;
        int afterParity = afterStep % 2;
        int seedStep = textSeed + 27;
        textState = seedStep % 128;
        int seedParity = seedStep % 2;
        // The first four chars are a header and are skipped in the output.
        int index = 4;
        while (index < permutedBytes.length) {
            int roundStep = textRound + 5;
            int roundValue = roundStep % 128;
            textStep = roundValue;
            int roundParity = roundStep % 2;
            // textSeed is never changed from 0, so stateStep is always 93 and odd; the branch that
            // jumps 14 chars never runs, and every char from index 4 on takes the plain path.
            int stateStep = textSeed + 93;
            textState = stateStep % 128;
            if (stateStep % 2 == 0) {
                roundValue += 97;
                textRound = roundValue % 128;
                if (roundValue % 2 != 0) {
                    permutedBytes[index] = (char) (int) ((permutedBytes[index] ^ permutedBytes[index >>> 2])
                            & (index << 5 ^ textKey));
                    index += 14;
                    continue;
                }
            } else {
                roundValue += 53;
                textRound = roundValue % 128;
                int stepParity = roundValue % 2;
            }
            int offset = index - 4;
            // Each char is XORed with one of the four header chars, which the loop never rewrites,
            // and with the low 16 bits of its offset times textKey; at index 4 the offset is 0.
            permutedBytes[index] = (char) (int) (permutedBytes[index] ^ permutedBytes[index % 4] ^ offset * textKey);
            index++;
        }
        // Input shorter than four chars skips the loop and gives a negative length, so the String
        // constructor throws IndexOutOfBoundsException.
        return new String(permutedBytes, 4, permutedBytes.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
