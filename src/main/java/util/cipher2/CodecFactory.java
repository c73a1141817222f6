/*
 * Builds a CryptoSession for a requested CodecType and key. A null or empty key, or a null type,
 * is rejected with a CryptoException whose message comes from the private decodeText routine. Each
 * of the three listed types maps to its own session class, and any other type value yields null.
 */
package util.cipher2;

import android.view.ViewConfiguration;

import app.strings.StringDecoder;
import util.chars.Bits;
import util.chunkio.CodecType;
import util.chunkio.CryptoException;
import util.chunkio.CryptoSession;

public final class CodecFactory {

    /**
     * Mixed with the same 64-bit constant in decodeText, it serves both as the permutation key and
     * as the per-position multiplier.
     */
    private static long seed = 5368330908398895341L;

    private static void decodeText(String input, int offset, Object[] result) {
        char[] text = input != null ? input.toCharArray() : null;

        Bits bits = new Bits();

        char[] buffer = Bits.permute2(seed ^ 0xed025ea1d8387e4fL, text, offset);
        // the first four chars act as the key for the rest
        for (bits.high = 4; bits.high < buffer.length; bits.high++) {
            bits.low = bits.high - 4;
            // For example, at position 6 low is 2, so the char is XORed with buffer[2] and with 2
            // times the mixed seed, cut to 16 bits.
            buffer[bits.high] = (char) (int) (buffer[bits.high] ^ buffer[bits.high % 4] ^ (bits.low * (seed ^ 0xed025ea1d8387e4fL)));
        }

        // The four key chars are dropped, so the message is four chars shorter than the permuted
        // buffer.
        result[0] = new String(buffer, 4, buffer.length - 4);
    }

    public CryptoSession create(CodecType type, String key) throws CryptoException {
        if (key == null || key.length() == 0 || type == null) {
            int k = ViewConfiguration.getFadingEdgeLength() >> 16;
            String encoded = StringDecoder.decode("Gryj");
            Object[] res = new Object[1];
            decodeText(encoded, k, res);
            // The decoded message is interned and paired with the fixed error code 10310.
            throw new CryptoException(((String)res[0]).intern(), 10310);
        }

        switch (type) {
            case STANDARD:
                return new StandardStore(key);
            case TEA:
                return new TeaCipher(key);
            case CHAR_STREAM:
                return new CharStreamCipher(key);
            default:
                return null;
        }
    }
}
