/*
 * Builds encrypting engines for an AlgorithmId after checking the requested mode against the id's
 * key size. The constructor fixes the mode. createCipher then returns a SignedCipher when the
 * helper reports an auth mode for the id, and a plain CipherBase otherwise. CipherBase generates a
 * key through the outer ArrayCopier, derives parameters from it, initialises the engine, and
 * exposes the parameters, a spec and a stream wrapper. SignedCipher also buffers its wrapped
 * stream in a ChunkOutputStream so the written bytes can be read back. Static counters are shared
 * by all instances, and many methods advance them, keeping each result modulo 128.
 */
package util.security.cipher;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import util.chars.Offsets;
import util.chars.Range;
import util.chars.Token;
import util.security.crypto.aead.AidEntry;
import util.chunkio.CryptoException;
import util.security.crypto.catalog.CatalogIds;
import util.security.crypto.engine.AlgorithmSpec;
import util.io.encode.ChunkOutputStream;
import util.io.encode.CipherEngine;
import util.io.encode.Evaluator;
import util.security.crypto.engine.Evaluators;
import util.security.crypto.engine.KeyBytesSource;
import util.security.crypto.ident.AlgorithmId;
import util.security.crypto.io.CipherStreams;
import util.security.crypto.keygen.GeneratedKey;
import util.crypto.result.ByteSlice;
import util.security.crypto.params.AlgorithmParams;
import util.security.crypto.registry.RegistryIds;
import util.security.crypto.stream.EncryptingStream;

public final class SecureCipher {
    /**
     * Shared step counters. Methods add fixed amounts to them, store the sum modulo 128, and some
     * branch on the sum's parity.
     */
    private static int opCounter = 1;
    private static int stateCounter;
    private static int encodeCounter = 1;
    private static int decodeCounter;
    /**
     * Maps an AlgorithmId to an int. The constructor uses that int as the default mode and as the
     * mode accepted in place of the fixed key size.
     */
    private static final Evaluator stringDecoder;

    /**
     * Filled by initTables and read only by decryptString: keyChars is the substitution grid, and
     * xorMask yields the grid width.
     */
    private static char[] keyChars;
    private static char xorMask;

    private final int mode;
    private final AlgorithmId config;
    private ArrayCopier helper = new ArrayCopier();
    private SecureRandom random;

    static {
        // Runs before stringDecoder is assigned, so the decode tables exist before any constructor
        // can call decryptString.
        initTables();

        stringDecoder = Evaluators.DEFAULT;
        int next = opCounter + 73;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 6 / 0;
        }
    }

    public SecureCipher(AlgorithmId config) {
        // Uses the evaluator's own value as the mode. If the evaluator returns the same value on
        // each call, the constructor's mode checks accept it.
        this(config, stringDecoder.evaluate(config));
    }

    /**
     * Rules: for the 168-bit id, mode must be 168 or the evaluator value, and 168 is stored. For
     * the 56-bit id the same applies with 56. For any other id, a positive evaluator value must
     * equal mode, while a value of zero or below accepts any mode as given. Example: 56-bit id,
     * check 64: mode 64 stores 56, and mode 128 throws IllegalArgumentException.
     */
    public SecureCipher(AlgorithmId config, int mode) {
        try {
            this.config = config;
            int check = stringDecoder.evaluate(config);
            boolean tripleKey = config.matches(RegistryIds.KEY_SIZE_168_ID);
            String methodName = StringDecoder.decode("");
            String className = StringDecoder.decode("");
            String message = StringDecoder.decode("");
            Integer zero = 0;
            Throwable failure;
            // The labelled block is left by break only when the reflective call fails. The code
            // after it then rethrows that failure.
            lookup: {
                int allowed;
                if (tripleKey) {
                    allowed = 168;
                    if (mode != 168 && mode != check) {
                        int value;
                        try {
                            Object[] args = {zero};
                            // Calls a static int method by reflection with argument 0. Its result
                            // only sets the length of the decoded error message.
                            value = (Integer) Class.forName(className).getMethod(methodName, int.class).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break lookup;
                        }
                        byte shift = (byte) (123 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        Object[] errorMessage = new Object[1];
                        // The length is (value + 20 >> 6) + 54. For value 0 this is 20 >> 6 = 0,
                        // giving 54 characters.
                        decryptString(message, (value + 20 >> 6) + 54, shift, errorMessage);
                        String text = ((String) errorMessage[0]).intern();
                        throw new IllegalArgumentException(text);
                    }
                } else {
                    if (!config.matches(CatalogIds.KEY_SIZE_56_ID)) {
                        if (check > 0 && check != mode) {
                            int value;
                            try {
                                Object[] args = {zero};
                                value = (Integer) Class.forName(className).getMethod(methodName, int.class).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break lookup;
                            }
                            byte shift = (byte) (TextUtils.indexOf(StringDecoder.decode(""), '0') + 124);
                            Object[] errorMessage = new Object[1];
                            decryptString(message, (value + 20 >> 6) + 54, shift, errorMessage);
                            String text = ((String) errorMessage[0]).intern();
                            throw new IllegalArgumentException(text);
                        }
                        // Ids other than the two fixed sizes keep the caller's mode exactly as
                        // passed.
                        this.mode = mode;
                        return;
                    }
                    allowed = 56;
                    if (mode != 56 && mode != check) {
                        float minVolume = AudioTrack.getMinVolume();
                        // The length is 54 minus the sign of the minimum volume: 54 for 0.0, 53
                        // for a positive value, 55 for a negative one.
                        int length = 54 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        byte shift = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 123);
                        Object[] errorMessage = new Object[1];
                        decryptString(message, length, shift, errorMessage);
                        String text = ((String) errorMessage[0]).intern();
                        throw new IllegalArgumentException(text);
                    }
                }
                // Stores the fixed key size, not the caller's mode, even when mode matched the
                // evaluator value.
                this.mode = allowed;
                return;
            }
            // A reflective failure that wraps a cause, such as an invocation exception, is
            // unwrapped so the caller sees the underlying throwable.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            // Every throwable, checked or not, leaves the constructor unwrapped through rethrow.
            throw rethrow(e);
        }
    }

    // Pairwise table substitution over the encoded characters, followed by a fixed XOR.
    private static void decryptString(String text, int length, byte shift, Object[] result) {
        int zero = 2 % 2;
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        Token token = new Token();
        char[] table = keyChars;
        // Each table entry is XORed with the long constant. The (char)(int) casts keep only the
        // low 16 bits of the result.
        if (table != null) {
            int next = decodeCounter + 15;
            encodeCounter = next % 128;
            int parity = next % 2;
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            for (int index = 0; index < tableLength; index++) {
                decodedTable[index] = (char) (int) (table[index] ^ 0xdc3d96e35dfea2aeL);
            }
            table = decodedTable;
        }
        // The width is the side of the square grid that the table is read as. A cell sits at row *
        // width + column.
        char width = (char) (int) (0xdc3d96e35dfea2aeL ^ xorMask);
        char[] output = new char[length];
        int pairLength;
        // For an odd length, the last character is handled on its own and pairs cover the rest.
        // Example: length 5 gives pairLength 4, and output[4] is set from chars[4] and shift.
        if (length % 2 != 0) {
            int next = decodeCounter + 71;
            encodeCounter = next % 128;
            if (next % 2 == 0) {
                pairLength = length + 51;
                output[pairLength] = (char) (chars[pairLength] * shift);
            } else {
                pairLength = length - 1;
                output[pairLength] = (char) (chars[pairLength] - shift);
            }
        } else {
            pairLength = length;
        }
        if (pairLength > 1) {
            token.index = 0;
            while (token.index < pairLength) {
                token.first = chars[token.index];
                token.second = chars[token.index + 1];
                // A pair of identical characters has no grid move; both are simply shifted down by
                // shift.
                if (token.first == token.second) {
                    output[token.index] = (char) (token.first - shift);
                    output[token.index + 1] = (char) (token.second - shift);
                } else {
                    token.firstRow = token.first / width;
                    token.firstColumn = token.first % width;
                    token.secondRow = token.second / width;
                    token.secondColumn = token.second % width;
                    // Same column: each row moves up one with wraparound, since (row + width - 1)
                    // % width turns row 0 into width - 1.
                    if (token.firstColumn == token.secondColumn) {
                        int next = encodeCounter + 123;
                        decodeCounter = next % 128;
                        int parity = next % 2;
                        token.firstRow = (token.firstRow + width - 1) % width;
                        token.secondRow = (token.secondRow + width - 1) % width;
                        int firstIndex = token.firstRow * width + token.firstColumn;
                        int secondIndex = token.secondRow * width + token.secondColumn;
                        output[token.index] = table[firstIndex];
                        output[token.index + 1] = table[secondIndex];
                    } else if (token.firstRow == token.secondRow) {
                        int next = encodeCounter + 45;
                        decodeCounter = next % 128;
                        int parity = next % 2;
                        token.firstColumn = (token.firstColumn + width - 1) % width;
                        token.secondColumn = (token.secondColumn + width - 1) % width;
                        int firstIndex = token.firstRow * width + token.firstColumn;
                        int secondIndex = token.secondRow * width + token.secondColumn;
                        output[token.index] = table[firstIndex];
                        output[token.index + 1] = table[secondIndex];
                    } else {
                        int firstIndex = token.firstRow * width + token.secondColumn;
                        int secondIndex = token.secondRow * width + token.firstColumn;
                        output[token.index] = table[firstIndex];
                        output[token.index + 1] = table[secondIndex];
                    }
                }
                token.index += 2;
            }
        }
        // The final XOR covers every output character, including the odd tail character set before
        // the pair loop.
        for (int index = 0; index < length; index++) {
            output[index] ^= 0x359a;
        }
        result[0] = new String(output);
    }

    /**
     * Gives the inner engine classes access to the outer instance's ArrayCopier. It also advances
     * the shared counters.
     */
    static ArrayCopier getHelper(SecureCipher cipher) {
        int zero = 2 % 2;
        int next = opCounter + 115;
        int state = stateCounter = next % 128;
        int parity = next % 2;
        ArrayCopier result = cipher.helper;
        int following = state + 111;
        opCounter = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Sets the decode state read by decryptString. The static initializer calls it first.
     */
    static void initTables() {
        keyChars = new char[]{};
        xorMask = '\ua2ab';
    }

    /**
     * Each call builds a new engine with a freshly generated key. CipherBase replaces a null
     * random with an instance created by reflection.
     */
    public CipherEngine createCipher() throws CryptoException {
        int zero = 2 % 2;
        int next = stateCounter + 97;
        opCounter = next % 128;
        int parity = next % 2;
        // Whether the helper treats the id as an auth mode decides between the buffering
        // SignedCipher and the plain CipherBase.
        if (helper.isAuthMode(config)) {
            SignedCipher createSigned = new SignedCipher(config, mode, random);
            int following = opCounter + 99;
            stateCounter = following % 128;
            if (following % 2 != 0) {
                throw null;
            }
            return createSigned;
        }
        return new CipherBase(config, mode, random);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape undeclared. The RuntimeException
        // return type allows callers to write throw rethrow(e) so the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Engine that must wrap an AidEntry. It keeps a reference to the chunked buffer it writes
     * through, so getKeyBytes can return those bytes.
     */
    final class SignedCipher extends CipherBase implements KeyBytesSource {
        /**
         * These statics are a separate counter set that shadows the outer class's counters of the
         * same names.
         */
        private static int decodeCounter;
        private static long mask = 924266142030528703L;
        private ChunkOutputStream streamBuffer;
        private static int encodeCounter = 1;
        private static int opCounter = 1;
        private static int stateCounter;
        /**
         * Runs after the CipherBase constructor, so engine is already set. A non-AidEntry engine
         * makes construction fail with IllegalArgumentException.
         */
        private AidEntry cipherState = resolveState();

        SignedCipher(final AlgorithmId config, final int n, final SecureRandom secureRandom) throws CryptoException {
            super(config, n, secureRandom);
        }

        // Each character is XORed with its index times the key and a fixed mask.
        private static void decodeString(String text, int key, Object[] result) {
            Object original = text;
            int zero = 2 % 2;
            int next = encodeCounter + 111;
            decodeCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            char[] chars = (char[]) (text != null ? text.toCharArray() : original);
            Offsets offsets = new Offsets();
            offsets.offsetB = key;
            int length = chars.length;
            long[] values = new long[length];
            offsets.offsetA = 0;
            while (offsets.offsetA < chars.length) {
                int step = decodeCounter + 109;
                encodeCounter = step % 128;
                int parity = step % 2;
                // Index i contributes i * key XOR the constant mask ^ 0x7518866514724ad5L. At
                // index 0 only the mask term remains.
                values[offsets.offsetA] = chars[offsets.offsetA] ^ (long) offsets.offsetA * offsets.offsetB ^ (mask ^ 0x7518866514724ad5L);
                offsets.offsetA++;
            }
            char[] decoded = new char[length];
            offsets.offsetA = 0;
            while (offsets.offsetA < chars.length) {
                // Each long is cut to its low 16 bits by the (char)(int) casts.
                decoded[offsets.offsetA] = (char) (int) values[offsets.offsetA];
                offsets.offsetA++;
            }
            result[0] = new String(decoded);
        }

        private AidEntry resolveState() {
            int zero = 2 % 2;
            int next = opCounter + 81;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                boolean isEntry = engine instanceof AidEntry;
                throw null;
            }
            // Returns the engine itself, viewed as an AidEntry, for use by wrapOutputStream.
            if (engine instanceof AidEntry) {
                AidEntry entry = (AidEntry) engine;
                int following = opCounter + 95;
                stateCounter = following % 128;
                if (following % 2 != 0) {
                    int trap = 54 / 0;
                }
                return entry;
            }
            int key = AndroidCharacter.getMirror('0') + 593;
            Object[] array = new Object[1];
            decodeString(StringDecoder.decode(""), key, array);
            String message = ((String) array[0]).intern();
            throw new IllegalArgumentException(message);
        }

        @Override
        public byte[] getKeyBytes() {
            int zero = 2 % 2;
            int next = opCounter + 43;
            stateCounter = next % 128;
            int parity = next % 2;
            // Precondition: wrapOutputStream must have run first, because streamBuffer is assigned
            // only there and is otherwise null.
            byte[] bytes = streamBuffer.getBytes();
            int following = opCounter + 19;
            stateCounter = following % 128;
            if (following % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return bytes;
        }

        @Override
        public OutputStream wrapOutputStream(final OutputStream outputStream) {
            int zero = 2 % 2;
            // The chunk size equals the length of the AidEntry data. Each call replaces
            // streamBuffer, so getKeyBytes reflects the most recent wrap.
            EncryptingStream ek = CipherStreams.wrap(streamBuffer = new ChunkOutputStream(outputStream, cipherState.getData().length), engine);
            int next = stateCounter + 53;
            opCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return ek;
        }
    }

    /**
     * Base engine: the constructor runs key generation, parameter derivation and engine
     * initialisation in order, and the getters then read the stored results.
     */
    class CipherBase implements CipherEngine {
        /**
         * Assigned once, by ArrayCopier.initCipher, at the end of construction.
         */
        protected Object engine;
        private static int counter;
        private static int opCounter = 1;
        private static char[] keyChars = {};
        private static int seed = 585484297;
        private AlgorithmParams parameters;
        private ByteSlice byteSlice;

        private static boolean useBytes = true;
        private static boolean useChars = true;

        CipherBase(final AlgorithmId config, final int n, SecureRandom secureRandom) throws CryptoException {
            try {
                // A null random is replaced by a no-argument instance of a class whose name is
                // decoded here. The offset is 127, 128 or 129, depending on the sign of the zoom
                // timeout.
                if (secureRandom == null) {
                    try {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int offset = 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        Object[] className = new Object[1];
                        decryptBytes(null, offset, null,
                                "",
                                className);
                        secureRandom = (SecureRandom) Class.forName((String) className[0]).getDeclaredConstructor((Class<?>[]) null)
                                .newInstance((Object[]) null);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                }
                // Order matters: the key bytes are wrapped in byteSlice, the parameters are
                // derived from byteSlice, and the engine needs both.
                final GeneratedKey key = SecureCipher.getHelper(SecureCipher.this).generateKey(config, n, secureRandom);
                byteSlice = new ByteSlice(key.generateBytes());
                parameters = SecureCipher.getHelper(SecureCipher.this).createParameters(config, byteSlice, secureRandom);
                engine = ArrayCopier.initCipher(true, byteSlice, parameters);
            } catch (Throwable e) {
                // Checked exceptions other than the declared CryptoException also pass through
                // unwrapped.
                throw rethrow(e);
            }
        }

        // Looks characters up in the key table, walking the input from its end.
        private static void decryptBytes(String s, int n, int[] codes, String encoded, Object[] array) throws UnsupportedEncodingException {
            // The encoded text is turned into bytes with a decoded charset name. This throws
            // UnsupportedEncodingException if that charset is not supported.
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes(StringDecoder.decode("")) : encoded);
            char[] chars = (char[]) (s != null ? s.toCharArray() : s);
            Range range = new Range();
            char[] keys = keyChars;
            if (keys != null) {
                int keyLength = keys.length;
                char[] decoded = new char[keyLength];
                for (int idx = 0; idx < keyLength; idx++) {
                    decoded[idx] = (char) (int) (keys[idx] ^ 0x1d264df622e5c874L);
                }
                keys = decoded;
            }
            // Only the low 32 bits of the XOR with seed become the key subtracted from each table
            // entry.
            int decodeKey = (int) (0x1d264df622e5c874L ^ seed);
            // The byte path reads the input from its end and adds n. Example: bytes {3, 7} with n
            // 128 give output[0] from keys[135] and output[1] from keys[131].
            if (useBytes) {
                range.start = bytes.length;
                char[] output = new char[range.start];
                range.end = 0;
                while (range.end < range.start) {
                    output[range.end] = (char) (keys[bytes[range.start - 1 - range.end] + n] - decodeKey);
                    range.end++;
                }
                array[0] = new String(output);
                return;
            }
            // The char and int-array paths also walk from the end, but subtract n from each code
            // instead of adding it.
            if (useChars) {
                range.start = chars.length;
                char[] output = new char[range.start];
                range.end = 0;
                while (range.end < range.start) {
                    output[range.end] = (char) (keys[chars[range.start - 1 - range.end] - n] - decodeKey);
                    range.end++;
                }
                array[0] = new String(output);
                return;
            }
            range.start = codes.length;
            char[] output = new char[range.start];
            range.end = 0;
            while (range.end < range.start) {
                output[range.end] = (char) (keys[codes[range.start - 1 - range.end] - n] - decodeKey);
                range.end++;
            }
            array[0] = new String(output);
        }

        @Override
        public AlgorithmParams getParameters() {
            int zero = 2 % 2;
            int current = counter;
            int next = current + 73;
            opCounter = next % 128;
            int parity = next % 2;
            AlgorithmParams result = parameters;
            // (current ^ 0x35) + ((current & 0x35) << 1) equals current + 53. For current 1 it
            // gives 52 + 2 = 54.
            int following = (current ^ 0x35) + ((current & 0x35) << 1);
            opCounter = following % 128;
            int parity2 = following % 2;
            return result;
        }

        @Override
        public OutputStream wrapOutputStream(final OutputStream outputStream) {
            int zero = 2 % 2;
            int next = counter + 89;
            opCounter = next % 128;
            int parity = next % 2;
            // Wraps the caller's stream directly, with no buffer kept, unlike SignedCipher.
            EncryptingStream wrapped = CipherStreams.wrap(outputStream, engine);
            int following = counter + 67;
            opCounter = following % 128;
            int parity2 = following % 2;
            return wrapped;
        }

        @Override
        public AlgorithmSpec getSpec() {
            int zero = 2 % 2;
            // A new AlgorithmSpec is built on each call from the stored parameters and key bytes.
            AlgorithmSpec spec = new AlgorithmSpec(parameters, byteSlice.getBytes());
            int current = opCounter;
            // (current & 0x3f) + (current | 0x3f) equals current + 63. For current 1 it gives 1 +
            // 63 = 64.
            int next = (current & 0x3f) + (current | 0x3f);
            counter = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return spec;
        }

        // Throws any throwable without declaring it.
        private <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
            throw (T) t;
        }
    }
}
