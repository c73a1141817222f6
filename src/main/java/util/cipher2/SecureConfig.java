/*
 * Holds config bytes, a fallback ConfigOptions and a key/value map, assembled once through the
 * nested Builder. Builder collects values and defaults the fallback to MEDIUM. build2 creates the
 * SecureConfig from the builder's state and then clears that state, so any later builder call
 * throws IllegalStateException. Both the constructor and getData throw IllegalArgumentException
 * when HostCheck.check() returns true. The messages for these exceptions come from two private
 * char-level decoders.
 */
package util.cipher2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;
import util.core.text.chars.BlockState;
import util.chars.Pair2;
import util.chunkio.ConfigOptions;
import util.chunkio.SessionFactory;
import util.codec.HostCheck;

import java.util.HashMap;
import java.util.Map;

public final class SecureConfig extends SessionFactory {

    /**
     * In decodeString, each of these three masks is XORed with the same 64-bit constant and folded
     * into every output char.
     */
    private static char xorChar = '\ud87d';
    private static int xorInt = 1099816108;
    private static long xorLong = 7325909611759656108L;

    /**
     * Kept as the builder's array reference, and getData hands out that same array.
     */
    private final byte[] data;
    private final ConfigOptions fallback;
    private final Map<String, Object> values;

    /**
     * Throws IllegalArgumentException before any field is set whenever HostCheck.check()
     * returns true.
     */
    private SecureConfig(Builder builder) {
        boolean checkHost = HostCheck.check();

        if (checkHost) {
            // c and i become the interval and bias arguments of decodeString.
            char c = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2673);
            int i = View.resolveSizeAndState(0, 0, 0);
            String decode = StringDecoder.decode("Gryt");
            String decode2 = StringDecoder.decode("GryG");
            String decode3 = StringDecoder.decode("GryT");
            Object[] objArr = new Object[1];
            decodeString(decode, decode2, c, i, decode3, objArr);
            throw new IllegalArgumentException(((String)objArr[0]).intern());
        }

        this.data = builder.data;
        this.fallback = builder.fallback;

        // Copies into a fresh map so that build2 clearing the builder's map afterwards leaves this
        // config's values intact.
        this.values = new HashMap<>(builder.values.size());
        for (Map.Entry<String, Object> entry: builder.values.entrySet()) {
            this.values.put(entry.getKey(), entry.getValue());
        }
    }

    /*-------------------------------------------------[ Getters ]---------------------------------------------------*/

    public ConfigOptions getFallback() {
        return fallback;
    }

    public byte[] getData() {
        if (HostCheck.check()) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // c is 2674 minus the sign of the timeout: 2673 when positive, 2674 when zero and 2675
            // when negative. i below follows the same pattern from 1, giving 0, 1 or 2.
            char c = (char) (2674 - (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1)));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i = 1 - (globalActionKeyTimeout < 0 ? -1 : (globalActionKeyTimeout == 0 ? 0 : 1));
            String decode = StringDecoder.decode("Gryu");
            String decode2 = StringDecoder.decode("GryZ");
            String decode3 = StringDecoder.decode("Grym");
            Object[] objArr = new Object[1];
            decodeString(decode, decode2, c, i, decode3, objArr);
            throw new IllegalArgumentException(((String)objArr[0]).intern());
        }

        return data;
    }

    public Object getValue(String key) {
        // Returns null both for an absent key and for a key stored with a null value.
        return values.get(key);
    }

    /**
     * Decodes {@code mixer} with a keystream derived from {@code data} and {@code pivot}.
     */
    private static void decodeString(String data, String pivot, char interval, int bias, String mixer, Object[] output) {
        char[] mixerChars = mixer != null ? mixer.toCharArray() : null;
        char[] pivotChars = pivot != null ? pivot.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;

        Pair2 state = new Pair2();

        // data and pivot need at least four chars, because slots 0 to 3 of both copies are read
        // and written.
        char[] copyA = new char[dataChars.length];
        char[] copyB = new char[pivotChars.length];

        System.arraycopy(dataChars, 0, copyA, 0, dataChars.length);
        System.arraycopy(pivotChars, 0, copyB, 0, pivotChars.length);

        copyA[0] ^= interval;
        copyB[2] += (char) bias;

        char[] decodedChars = new char[mixerChars.length];
        for (state.index = 0; state.index < mixerChars.length; state.index++) {
            // For example, at index 0, idx0 is 2 and idx1 is 3, so copyA[0] and copyB[2] produce
            // the value stored in slot 3.
            int idx0 = (state.index + 2) % 4;
            int idx1 = (state.index + 3) % 4;

            // The new value is (a * 32718 + carry) mod 65535. The quotient of the same kind of sum
            // becomes the next carry.
            state.current = (char) ((copyA[state.index % 4] * 32718 + copyB[idx0]) % 65535);
            // This must run before the next line, because it reads the old copyA[idx1] that the
            // next line overwrites.
            copyB[idx1] = (char) ((copyA[idx1] * 32718 + copyB[idx0]) / 65535);
            copyA[idx1] = state.current;

            // The three mask terms do not change within a call, so each output char is keystream
            // XOR input char XOR one fixed value, truncated to 16 bits.
            decodedChars[state.index] = (char) (int) (copyA[idx1] ^ mixerChars[state.index]
                    ^ (xorLong ^ 0x65aadbfa418ddcacL)
                    ^ (int) (xorInt ^ 0x65aadbfa418ddcacL)
                    ^ (char) (int) (xorChar ^ 0x65aadbfa418ddcacL));
        }

        output[0] = new String(decodedChars);
    }

    /*-------------------------------------------------[ Config Builder ]--------------------------------------------*/

    public static final class Builder implements SessionFactory.SessionBuilder  {

        /**
         * Each key is XORed with a 64-bit constant and cut to its low 16 bits to give one of the
         * four round key words used in decryptString.
         */
        private static char teaKey1 = '\u6d74';
        private static char teaKey3 = '\u4723';
        private static char teaKey0 = '\u91d4';
        private static char teaKey2 = '\uc5e9';

        private final byte[] data;
        private ConfigOptions fallback;
        private Map<String, Object> values;

        /**
         * Set only by build2 and never reset, so each builder yields at most one config.
         */
        private boolean built = false;

        /**
         * Create an instance of the builder class
         *
         * @param data  secure config data
         */
        public Builder(byte[] data) {
            this.data = data;
            this.fallback = ConfigOptions.MEDIUM;
            this.values = new HashMap<>();
        }

        private void ensureNotBuilt() {

            if (built) {
                String decode = StringDecoder.decode("Gryx");
                // length is 50 minus the index found in the decoded text, and it sets how many
                // decrypted chars form the message.
                int length = 50 - TextUtils.indexOf(decode, '0', 0, 0);
                Object[] objArr = new Object[1];
                decryptString(StringDecoder.decode("GryV"), length, objArr);
                throw new IllegalStateException(((String)objArr[0]).intern());
            }
        }

        public Builder withValue(String key, Object value) {
            ensureNotBuilt();
            values.put(key, value);
            return this;
        }

        public Builder withFallback(ConfigOptions fallback) {
            ensureNotBuilt();
            // A null fallback keeps the current one, so fallback starts at MEDIUM and stays
            // non-null until build.
            if (fallback != null) {
                this.fallback = fallback;
            }
            return this;
        }

        public SecureConfig build2() {
            ensureNotBuilt();

            // The config is constructed before built is set, so if the constructor throws, the
            // builder stays usable.
            SecureConfig config = new SecureConfig(this);
            this.built = true;

            this.fallback = null;

            // Replacing values through keySet does not change the map's structure, so the loop
            // does not trigger a ConcurrentModificationException.
            for (String key: this.values.keySet()) {
                this.values.put(key, null);
            }
            this.values = null;

            return config;
        }

        @Override
        public SessionFactory build() {
            // Forwards to build2, so the same single-use rule applies through the SessionFactory
            // interface.
            return build2();
        }

        @Override
        public SessionFactory.SessionBuilder withFilter(ConfigOptions options) {
            // A null options value is ignored here as well, because withFallback keeps the current
            // fallback.
            return withFallback(options);
        }

        @Override
        public SessionFactory.SessionBuilder withParam(String key, Object value) {
            return withValue(key, value);
        }

        /**
         * Decrypts {@code input} in two-char blocks with 16 TEA-style rounds and keeps the first {@code length} chars.
         */
        private static void decryptString(String input, int length, Object[] output) {
            // input needs an even length, since each step reads the char at index + 1. length must
            // not exceed input's length.
            char[] inputChars = input != null ? input.toCharArray() : null;

            BlockState state = new BlockState();

            char[] decodedChars = new char[inputChars.length];
            state.index = 0;
            char[] block = new char[2];
            while (state.index < inputChars.length) {
                block[0] = inputChars[state.index];
                block[1] = inputChars[state.index + 1];
                // sum starts at 58224 and drops by 40503 each round in int arithmetic, ending at
                // 58224 - 16 * 40503 = -589824.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // As in TEA decryption, the second half is undone first from the first half.
                    // The first half is then undone from the new second half, each step
                    // subtracting a mix of the other half, sum and two key words.
                    char newRight = (char) (right - ((left + sum)
                            ^ ((left << 4) + (char) (int) (teaKey2 ^ 0xbb8c6dbe1fb6b16aL))
                            ^ ((left >>> 5) + (char) (int) (teaKey3 ^ 0xbb8c6dbe1fb6b16aL))));
                    block[1] = newRight;
                    int mixed = (newRight + sum) ^ ((newRight << 4) + (char) (int) (teaKey0 ^ 0xbb8c6dbe1fb6b16aL));
                    block[0] = (char) (left - (((newRight >>> 5) + (char) (int) (teaKey1 ^ 0xbb8c6dbe1fb6b16aL)) ^ mixed));
                    sum -= 40503;
                }
                decodedChars[state.index] = block[0];
                decodedChars[state.index + 1] = block[1];
                state.index += 2;
            }

            // Only the first length chars are kept, so trailing chars from the last block beyond
            // length are dropped.
            output[0] = new String(decodedChars, 0, length);
        }
    }
}
