/*
 * Turns short encoded keys into strings. A lazily built singleton reads its parameters and digit
 * alphabet from NativeBridge. Each key is then cut into base-alphabetSize numbers that pick a byte
 * block and a string index, and these lead to a length-prefixed UTF-8 string inside that block.
 * Results are unescaped as Java literals, interned and cached per key.
 */
package app.strings;

import app.core.NativeBridge;
import app.core.NativeLoader;
import org.apache.commons.text.StringEscapeUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static app.Helpers.Maps._put;
import static app.Helpers.Maps.containsKey;
import static app.Helpers.Maps.get;
import static app.Helpers.Maps.newMap;
import static app.Helpers.Strings.split;
import static app.Helpers.Strings.substring;
import static app.Helpers.Strings.toCharArray;

/**
 * Decodes encoded string keys using a data block and a configuration provided by NativeBridge
 */
public class StringDecoder {
    private static int blockSize;
    private static int totalLength;
    private static int reservedValue;
    private static int alphabetSize;

    private static Map<Character, Integer> charIndex = null;

    private static final String TAG = StringDecoder.class.getName();

    private Map<String, byte[]> byteCache = newMap();

    private Map<String, String> stringCache = newMap();

    static {
        NativeLoader.staticInit();
    }

    /**
     * The JVM creates INSTANCE once, on the first getInstance call, under class-initialization
     * locking.
     */
    private static class InstanceHolder {
        private static final StringDecoder INSTANCE = new StringDecoder();

        public static StringDecoder getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    /**
     * Singleton
     */
    private StringDecoder() {
        charIndex = newMap();
        loadConfig();
    }

    /**
     * The key segment is only the cache key, because the native call takes no argument; each new
     * segment fetches once.
     */
    private byte[] loadBytesCached(String encodedBytes) {
        byte[] bytes;
        if (!containsKey(byteCache, encodedBytes)) {
            bytes = NativeBridge.getStringData();
            _put(byteCache, encodedBytes, bytes);
        } else {
            bytes = get(byteCache, encodedBytes);
        }

        return bytes;
    }

    public static String decode(String encodedIndex) {
        return InstanceHolder.getInstance().decodeCached(encodedIndex);
    }

    private String decodeCached(String encodedIndex) {
    	String result;
        if (containsKey(stringCache, encodedIndex)) {
            result = get(stringCache, encodedIndex);
        } else {
            // Interning lets callers compare decoded results with == as well as equals.
            result = StringEscapeUtils.unescapeJava(decodeString(encodedIndex)).intern();
            _put(stringCache, encodedIndex, result);
        }

        return result;
    }

    private String decodeString(String encodedIndex) {
    	// Key layout: the digits from blockSize/2-2 up to this offset give the width of the block
    	// segment. That segment follows, and the remaining digits are the 1-based string index.
    	int totalDataOffset = totalLength - blockSize - 2;

    	final int stringIndexOffset = totalDataOffset + (int) parseBase(substring(encodedIndex, blockSize / 2 - 2, totalDataOffset));
    	final int encodedStringIndex = (int) parseBase(substring(encodedIndex, stringIndexOffset));

    	final byte[] bytes = loadBytesCached(substring(encodedIndex, totalDataOffset, stringIndexOffset));
    	final int stringsOffset = readInt(encodedIndex, 0, bytes) + this.totalLength - 3;

    	// Entry n of the offset table sits at n*blockSize, after the header int at 0; with
    	// blockSize 4, index 3 is read at byte 12.
    	final int targetStringIndexOffset = (encodedStringIndex - 1) * blockSize + blockSize;
    	final int stringOffset = stringsOffset + readInt(encodedIndex, targetStringIndexOffset, bytes);

    	// The stored length is one more than the bytes decoded, and the string bytes start right
    	// after this int.
    	final int stringLength = readInt(encodedIndex, stringOffset, bytes) - 1;
    	final int stringBytesOffset = stringOffset + Integer.BYTES;
    	final String output = new String(bytes, stringBytesOffset, stringLength, StandardCharsets.UTF_8);

    	return output;
    }

    private long parseBase(String s) {
		long value = 0;
		final int base = alphabetSize;
		char[] chars = toCharArray(s);
		for (char c : chars) {
			final int digit = get(charIndex, c);
			// Most significant digit first: with alphabetSize 36, digits 1 then 2 give 1*36+2 =
			// 38.
			value = value * base + digit;
		}
		return value;
    }

    private void loadConfig() {
    	// Fields 0 to 3 are integers and field 4 is the alphabet, whose first alphabetSize
    	// characters get digit values 0, 1, 2 and so on.
    	String[] output = split(NativeBridge.getDecoderConfig(), ",");
    	blockSize = Integer.parseInt(output[Integer.parseInt("0")]);
    	totalLength = Integer.parseInt(output[Integer.parseInt("1")]);
    	reservedValue = Integer.parseInt(output[Integer.parseInt("2")]);
    	alphabetSize = Integer.parseInt(output[Integer.parseInt("3")]);
    	String b = output[Integer.parseInt("4")];
    	for (int i = 0; i < alphabetSize; ++i) {
    		char c = b.charAt(i);
    		_put(charIndex, c, i);
    	}
    }

    // Reads a little-endian 32-bit value
    private int readInt(String encodedIndex, int offset, byte[] bytes) {
    	// A null block returns the offset itself instead of reading. Bytes 0x10,0,0,0 give 16.
    	if (bytes == null) return offset;

    	final int length = bytes.length;
    	int b0 = bytes[offset] & 0xFF;
    	int b1 = (bytes[offset + 1] & 0xFF) << 8;
    	int b2 = (bytes[offset + 2] & 0xFF) << 16;
    	int b3 = bytes[offset + 3] << 24;
    	int value = b0 | b1 | b2 | b3;
    	return value;
    }
}
