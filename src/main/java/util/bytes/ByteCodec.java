/*
 * Converts between byte arrays, hex text, packed two-digits-per-byte decimal and big-endian
 * integers, and formats or parses dates in a fixed time zone. Each literal the class needs, such
 * as the hex digit table, date patterns, zone id and error messages, is kept encoded and rebuilt
 * at run time by decryptString or decryptBlocks. Both decoders read keyWords and keySeed, so
 * initConstants must run before any decode; the static initializer does this before it builds
 * hexDigits. Most methods are pure conversions, while zeroFill and zeroFillAll overwrite their
 * arguments in place.
 */
package util.bytes;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import util.chars.Offsets;
import util.chars.SBox;
import util.annotation.MethodAnnotation;
import util.strings.HexCodec;
import util.helper.common.transform.ByteTransformer;

/**
 * Holds only static members, and the private constructor keeps it from being instantiated.
 */
public final class ByteCodec {

    /**
     * Lookup table indexed by a nibble value 0 to 15 in bytesToHex, so the decoded string must
     * supply at least 16 chars.
     */
    private static final char[] hexDigits;
    private static final String className = ByteCodec.class.getName();

    private ByteCodec() {}

    static {
        // Must come before decryptString below, because decryptString mixes keySeed into every
        // char it decodes.
        initConstants();
        int key = 42450 - TextUtils.lastIndexOf(StringDecoder.decode("GvFt"), '0');
        Object[] decoded = new Object[1];
        decryptString(StringDecoder.decode("GvFG"), key, decoded);
        // toCharArray gives this class its own array, so later changes to the interned string
        // cannot reach the table.
        hexDigits = ((String) decoded[0]).intern().toCharArray();
    }

    public static String bytesToHex(byte[] data) {
        // Null and empty input both return a decoded constant instead of running the loop.
        if (data == null || data.length == 0) {
            return StringDecoder.decode("GvFZ");
        }
        char[] hex = new char[data.length * 2];
        int index = 0;
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xff turns a negative byte into 0 to 255, so both table indexes stay in
            // range; for example 0xA7 gives 167, then indexes 10 and 7.
            int val = data[i] & 0xff;
            hex[index++] = hexDigits[val >>> 4];
            hex[index++] = hexDigits[val & 0x0f];
        }
        return new String(hex);
    }

    public static byte[] hexToBytes(String hex) {
        // A single char gets a decoded prefix put in front of it before parsing, so it still forms
        // a full pair.
        if (hex.length() == 1) {
            int key = MotionEvent.axisFromString(StringDecoder.decode("GvFm")) + 33318;
            Object[] decoded = new Object[1];
            decryptString(StringDecoder.decode("GvFj"), key, decoded);
            hex = ((String) decoded[0]).intern() + hex;
        }
        // Rounds up, so a length of 5 gives 3 bytes; each byte comes from the pair at i*2.
        int byteLen = (hex.length() + 1) / 2;
        byte[] bytes = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            int hi = Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            // The cast keeps the low 8 bits, so the pair "ff" gives (byte) -1.
            bytes[i] = (byte) hi;
        }
        return bytes;
    }

    /**
     * Decodes a hex string into a string with one char per hex pair.
     */
    public static String fromHex(String hex) {
        // The builder starts with decoded text, and each parsed pair is appended after it as a
        // char with a value from 0 to 255.
        StringBuilder builder = new StringBuilder(StringDecoder.decode("GvFT"));
        for (int i = 0; i < hex.length(); i += 2) {
            builder.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return builder.toString();
    }

    public static String decimalToHex(String decimal) {
        // "255" gives "ff"; a negative input gives its 64-bit two's-complement form, so "-1" gives
        // sixteen f's.
        return Long.toHexString(Long.parseLong(decimal));
    }

    /**
     * Packs the decimal digits of a value two per byte, most significant byte first.
     */
    public static byte[] longToDigitBytes(long value) {

        // Counts decimal digits; zero has none and yields an empty array.
        int digitCount = 0;
        long temp = value;
        while (temp != 0) { temp /= 10; digitCount++; }

        // Two digits share a byte, rounded up. For 12345 there are 5 digits, so byteLength is 3
        // and oddDigits is true.
        int byteLength = (digitCount + 1) / 2;
        boolean oddDigits = (digitCount % 2) != 0;
        byte[] bytes = new byte[byteLength];

        // Digits are taken least significant first, with digit i going to byte i/2. For 12345 this
        // gives bytes[0]=0x45, bytes[1]=0x23 and bytes[2]=0x01.
        for (int i = 0; i < digitCount; i++) {
            byte digit = (byte) (value % 10);
            int byteIndex = (i % 2 == 0) ? i / 2 : i / 2;

            // When the count is odd, the final, most significant digit sits alone in the low
            // nibble of the last byte.
            if (i == digitCount - 1 && oddDigits) {
                bytes[byteIndex] = digit;
            } else if (i % 2 == 0) {
                bytes[byteIndex] = digit;
            } else {
                // An odd-position digit goes into the high nibble, ORed with the low nibble
                // already stored by the previous step.
                bytes[byteIndex] = (byte) ((byte) (digit << 4) | bytes[byteIndex]);
            }
            value /= 10;
        }

        // Reverses the bytes so the most significant pair comes first, turning the 12345 example
        // into {0x01, 0x23, 0x45}.
        for (int i = 0; i < byteLength / 2; i++) {
            byte tmp = bytes[i];
            bytes[i] = bytes[byteLength - i - 1];
            bytes[byteLength - i - 1] = tmp;
        }

        return bytes;
    }

    public static byte[] longTo6Bytes(long value) {
        // Right-aligns the packed digits into 6 bytes with leading zeros, so 12345 gives
        // {0,0,0,0x01,0x23,0x45}. A value with more than 12 digits makes arraycopy throw.
        byte[] tmp = longToDigitBytes(value);
        byte[] out = new byte[6];
        System.arraycopy(tmp, 0, out, out.length - tmp.length, tmp.length);
        return out;
    }

    public static byte[] concatBytes(byte[]... arrays) {
        int totalLen = 0;
        // A null varargs array yields an empty result.
        if (arrays == null) {
            return new byte[0];
        }
        if (arrays.length == 1) {
            // A single argument is returned as the same array reference, not a copy, even if it is
            // null.
            return arrays[0];
        }
        for (byte[] arr : arrays) {
            // Null elements are skipped in both passes, so they add nothing; {1,2}, null, {3}
            // gives {1,2,3}.
            if (arr != null) totalLen += arr.length;
        }
        byte[] out = new byte[totalLen];
        int pos = 0;
        for (byte[] arr : arrays) {
            if (arr != null) {
                System.arraycopy(arr, 0, out, pos, arr.length);
                pos += arr.length;
            }
        }
        return out;
    }

    public static void zeroFill(byte[] buf) {
        // Overwrites the caller's array in place; null or empty input is ignored.
        if (buf == null || buf.length == 0) return;
        for (int i = 0; i < buf.length; i++) {
            buf[i] = 0;
        }
    }

    public static void zeroFillAll(byte[]... bufs) {
        if (bufs == null || bufs.length <= 0) return;
        for (byte[] b : bufs) {
            zeroFill(b);
        }
    }

    @MethodAnnotation
    public static byte[] xorWithKey(byte[] mp, byte[] key) {
        // A null input returns null, and a null key throws with a decoded message.
        if (mp == null) return null;
        if (key == null) {
            int decodeKey = 38593 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] decoded = new Object[1];
            decryptString(StringDecoder.decode("GvF0"), decodeKey, decoded);
            throw new IllegalArgumentException(((String) decoded[0]).intern());
        }

        byte[] output = new byte[mp.length];
        // k, osi and osj always move together, so each byte is XORed with key[k % key.length]. For
        // example, {1,2,3} with key {0xFF,0x0F} gives {1^0xFF, 2^0x0F, 3^0xFF}. An empty key with
        // non-empty input throws ArithmeticException from the modulo.
        for (int k = 0, osi = 0, osj = 0; k < mp.length; k++, osi++, osj++) {
            output[osi] = (byte) (mp[osi] ^ key[osj % key.length]);
        }
        return output;
    }

    /**
     * XORs the longer array with the shorter one repeated over its length.
     */
    public static byte[] xorBytes(byte[] first, byte[] second) {
        // Any null or empty argument yields an empty array. The copies leave both inputs
        // untouched, and when the lengths are equal either array may act as the shorter one.
        if (first != null && first.length != 0 && second != null && second.length != 0) {
            int firstLen = first.length;
            int secondLen = second.length;
            byte[] longer;
            byte[] shorter;
            if (firstLen > secondLen) {
                longer = new byte[firstLen];
                shorter = new byte[secondLen];
                System.arraycopy(first, 0, longer, 0, firstLen);
                System.arraycopy(second, 0, shorter, 0, secondLen);
            } else {
                longer = new byte[secondLen];
                shorter = new byte[firstLen];
                System.arraycopy(first, 0, shorter, 0, firstLen);
                System.arraycopy(second, 0, longer, 0, secondLen);
            }
            byte[] out = new byte[longer.length];
            for (int i = 0; i < longer.length; i++) {
                // For example, {1,2,3,4} with {0xF0} gives {0xF1,0xF2,0xF3,0xF4}.
                out[i] = (byte) (longer[i] ^ shorter[i % shorter.length]);
            }
            return out;
        }
        return new byte[0];
    }

    public static long parseTimestamp(String timestamp) throws ParseException {
        long uptimeMillis = SystemClock.uptimeMillis();
        // The key is 4 minus the sign of the uptime. It is used as the count of chars kept from
        // the two-int block, which decodes to 4 chars.
        int zoneKey = 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] zone = new Object[1];
        decryptBlocks(new int[]{-736842676, 895534172}, zoneKey, zone);
        TimeZone tz = TimeZone.getTimeZone(((String) zone[0]).intern());

        // Color.red(0) is 0, so patternKey is 33851.
        int patternKey = 33851 - Color.red(0);
        Object[] pattern = new Object[1];
        decryptString(StringDecoder.decode("GvFR"), patternKey, pattern);
        // Locale.US keeps month and day names independent of the device locale. parse throws
        // ParseException when the text does not match, and getTime returns epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat(((String) pattern[0]).intern(), Locale.US);

        sdf.setTimeZone(tz);

        return sdf.parse(timestamp).getTime();
    }

    public static String currentDateTime() {
        long threadMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never below -1, so this key is 3.
        int zoneKey = 4 - (threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1);
        Object[] zone = new Object[1];
        decryptBlocks(new int[]{-736842676, 895534172}, zoneKey, zone);
        TimeZone tz = TimeZone.getTimeZone(((String) zone[0]).intern());
        Object[] pattern = new Object[1];
        // Twelve ints decode to 24 chars, and Color.blue(0) is 0, so the first 21 are kept as the
        // pattern.
        decryptBlocks(new int[]{8485767, 1053709141, -453681920, -812507139, -1333856992, -493161883, -160281485,
                1746675784, 1398115815, 164926451, 911715036, 535369021}, Color.blue(0) + 21, pattern);
        DateFormat sdf = new SimpleDateFormat(((String) pattern[0]).intern(), Locale.US);
        sdf.setTimeZone(tz);
        return sdf.format(new Date());
    }

    public static String currentTimestamp() {
        // '0' has no mirror, so getMirror returns it unchanged (48) and the key is 3.
        int zoneKey = 51 - AndroidCharacter.getMirror('0');
        Object[] zone = new Object[1];
        decryptBlocks(new int[]{-736842676, 895534172}, zoneKey, zone);
        TimeZone tz = TimeZone.getTimeZone(((String) zone[0]).intern());
        // View.getDefaultSize(0, 0) returns 0 here, so the key matches the one in parseTimestamp
        // while decoding a different encoded string.
        int patternKey = 33851 - View.getDefaultSize(0, 0);
        Object[] pattern = new Object[1];
        decryptString(StringDecoder.decode("GvFz"), patternKey, pattern);
        SimpleDateFormat sdf = new SimpleDateFormat(((String) pattern[0]).intern(), Locale.US);
        sdf.setTimeZone(tz);
        Date nowUtc = new Date();
        sdf.format(nowUtc);
        return sdf.format(nowUtc);
    }

    public static String currentDateTag() {
        float length = PointF.length(0.0F, 0.0F);
        // The length of a zero vector is 0, so zoneKey is 3.
        int zoneKey = 3 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] zone = new Object[1];
        decryptBlocks(new int[]{-736842676, 895534172}, zoneKey, zone);
        TimeZone tz = TimeZone.getTimeZone(((String) zone[0]).intern());
        // Four ints decode to 8 chars. The shift is 0 for any repeat timeout below 65536 ms, which
        // keeps 6 chars.
        int patternKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
        Object[] pattern = new Object[1];
        decryptBlocks(new int[]{2042991362, -940644616, 2117600180, -33729554}, patternKey, pattern);
        SimpleDateFormat sdf = new SimpleDateFormat(((String) pattern[0]).intern(), Locale.US);
        sdf.setTimeZone(tz);
        Date nowUtc = new Date();
        sdf.format(nowUtc);
        return sdf.format(nowUtc);
    }

    public static Date parseDate(String dateStr) {
        Date date = null;
        try {
            Object[] pattern = new Object[1];
            // Decodes the same blocks as currentDateTag with a length of 6, since Color.alpha(0)
            // is 0. Unlike that method, it uses the default locale and time zone.
            decryptBlocks(new int[]{2042991362, -940644616, 2117600180, -33729554}, Color.alpha(0) + 6, pattern);
            SimpleDateFormat sdf = new SimpleDateFormat(((String) pattern[0]).intern());
            date = sdf.parse(dateStr);
        } catch(ParseException  e) {
            // On a parse failure the stack trace is printed and null is returned.
            e.printStackTrace();
        }

        return date;
    }

    public static String normalizeHex(byte[] input) {
        // Each byte becomes one char with the same value, after fromHex's decoded prefix; for
        // example {0x41} gives "41" and then 'A'.
        return fromHex(bytesToHex(input));
    }

    public static boolean isAllZero(byte[] a) {
        // Null and empty arrays both count as all zero.
        if (a == null) return true;
        for (byte b : a) {
            if (b != 0) return false;
        }
        return true;
    }

    public static byte[] toBytes(String message) {
        // Uses the platform default charset, so the bytes depend on that setting.
        return message.getBytes();
    }

    public static String bytesToHexUpper(byte[] bytes) {
        // Null returns a decoded constant; an empty array gives an empty string.
        if (bytes == null) return StringDecoder.decode("GvFY");
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The shift sign-extends negative bytes, and nibbleToHexChar masks the result back to
            // 0 to 15. For example, 0xA7 is -89, and -89 >> 4 is -6, whose low nibble is 10,
            // giving "a7" and then "A7".
            sb.append(nibbleToHexChar((bytes[i] >> 4)));
            sb.append(nibbleToHexChar((bytes[i] & 0x0f)));
        }
        return sb.toString().toUpperCase();
    }

    private static char nibbleToHexChar(int nibble) {
        int n = nibble & 0xf;
        return (n < 10) ? (char) ('0' + n) : (char) ('a' + n - 10);
    }

    public static String describeBytes(byte[] data) {
        String seed = StringDecoder.decode("GvFu");
        int tagKey = TextUtils.indexOf(seed, seed, 0, 0) + 10;
        Object[] decoded = new Object[1];
        decryptBlocks(new int[]{-1093214346, -2065850218, 214608836, 1881620563, -196817180, -752383785}, tagKey, decoded);
        String result = ((String) decoded[0]).intern();

        // Null or empty data returns the decoded tag alone. Otherwise the tag is followed by up to
        // the first four bytes in uppercase hex, then the hex of ByteTransformer's output for the
        // whole array.
        if (data != null && data.length > 0) {
            byte[] first = data.length >= 4 ? Arrays.copyOfRange(data, 0, 4) : Arrays.copyOfRange(data, 0, data.length);
            result += bytesToHexUpper(first);
            byte[] hash = ByteTransformer.transformBytes(data);
            result += HexCodec.toHex(hash);
        }

        return result;
    }

    public static String padHex(int n, int length) {
        StringBuffer sb = new StringBuffer(intToHex(n));
        // intToHex already pads to an even length. For n=255 and length 4, "FF" needs two inserts
        // of the decoded string at the front.
        if (sb.length() == length) return sb.toString();
        if (sb.length() < length) {
            int pad = length - sb.length();
            for (int i = 0; i < pad; i++) {
                int key = TextUtils.getCapsMode(StringDecoder.decode("GvFD"), 0, 0) + 33317;
                Object[] decoded = new Object[1];
                decryptString(StringDecoder.decode("GvFM"), key, decoded);
                sb.insert(0, ((String) decoded[0]).intern());
            }
            return sb.toString();
        } else {
            // Longer text is cut at the end, keeping its leading chars, so 0x12345 becomes
            // "012345" and then "0123".
            return sb.substring(0, length);
        }
    }

    public static String byteToBinary(byte b) {
        Object[] prefix = new Object[1];
        // Color.red(0) is 0, so 3 chars are kept from the decoded prefix block.
        decryptBlocks(new int[]{-2057369686, -264963098}, 3 - Color.red(0), prefix);
        String tag = ((String) prefix[0]).intern();
        int key = View.resolveSizeAndState(0, 0, 0) + 21799;
        Object[] pattern = new Object[1];
        decryptString(StringDecoder.decode("GvFE"), key, pattern);
        // b & 0xFF makes negative bytes read as unsigned. The padded output of the decoded format
        // pattern has its spaces replaced with '0'.
        return tag + String.format(((String) pattern[0]).intern(), Integer.toBinaryString(b & 0xFF)).replace(' ', '0');
    }

    public static String intToHex(int i) {
        StringBuffer sb = new StringBuffer();

        sb.append(Integer.toHexString(i).toUpperCase(Locale.getDefault()));
        // Pads to whole bytes, so 0xABC gives "0ABC". Negative values already give 8 digits, for
        // example -1 gives "FFFFFFFF".
        if (sb.length() % 2 != 0) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    public static boolean isEvenHex(String hexString) {
        // Checks only for a non-zero even length, not whether the chars are hex digits.
        return hexString != null && hexString.length() > 0 && (hexString.length() % 2 == 0);
    }

    public static byte[] intToBytesBE(int x) {
        // Always returns 4 bytes, so 0x01020304 gives {1,2,3,4}.
        return intToBytesFlag(x, false);
    }

    public static byte[] intToBytesFlag(int x, boolean sizeFlag) {
        byte[] result;
        if (sizeFlag) {
            // With the flag set, the smallest width that holds the value is chosen. Any negative x
            // passes the first test and keeps only its low byte, so -1 gives {(byte)0xFF}.
            if (x <= 0xFF)
                result = new byte[1];
            else if (x <= 0xFFFF)
                result = new byte[2];
            else if (x <= 0xFFFFFF)
                result = new byte[3];
            else
                result = new byte[4];
        } else {
            result = new byte[4];
        }
        int n = result.length;
        for (int i = 0; i < n; i++) {
            // Byte i takes the bits shifted down by 8*(n-1-i), most significant first; 0x1234 with
            // the flag set gives {0x12, 0x34}.
            result[i] = (byte) (x >> (8 * (n - 1 - i)));
        }

        return result;
    }

    /**
     * Writes a non-negative value big-endian into exactly {@code length} bytes (1 to 4);
     * returns an empty array if the value does not fit or the length is unsupported.
     */
    public static byte[] intToFixedBytes(int value, int length) {
        // Stays empty unless a branch below finds that the value fits the requested length; a
        // length of 0 also yields an empty array.
        byte[] result = new byte[0];
        if (value >= 0 && length >= 0) {
            if (length == 1) {
                if (value <= 0xFF) {
                    result = new byte[length];
                }
            } else if (length == 2) {
                if (value <= 0xFFFF) {
                    result = new byte[length];
                }
            } else if (length == 3) {
                if (value <= 0xFFFFFF) {
                    result = new byte[length];
                }
            } else if (length == 4) {
                result = new byte[length];
            } else {
                result = new byte[0];
            }
            // The length match doubles as the "value fits" test. For example, 0x1234 with length 3
            // gives {0x00,0x12,0x34}, while length 1 returns an empty array.
            if (result.length == length) {
                for (int i = 0; i < length; i++) {
                    result[i] = (byte) (value >> (length - 1 - i) * 8);
                }
            }
            return result;
        }
        // A negative value or length throws with a decoded message.
        int key = 4127 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] decoded = new Object[1];
        decryptString(StringDecoder.decode("GvFC"), key, decoded);
        throw new IllegalArgumentException(((String) decoded[0]).intern());
    }

    public static int bytesToIntBE(byte[] bytes) {
        int value = 0;
        // At most the first four bytes are read. For arrays of 1 to 4 bytes, the shift by the
        // distance from the array's end gives the big-endian value, so {0x12,0x34} gives 0x1234;
        // an empty array gives 0.
        int n = 4 <= bytes.length ? 4 : bytes.length;
        for (int i = 0; i < n; i++) {
            value |= (bytes[i] & 0xFF) << 8 * (bytes.length - i - 1);
        }
        return value;
    }

    public static byte[] copyBytes(byte[] src) {
        if (src == null) return null;
        // Shallow copies; null stays null.
        return Arrays.copyOf(src, src.length);
    }

    public static String[] copyStrings(String[] src) {
        if (src == null) return null;
        return Arrays.copyOf(src, src.length);
    }

    public static int parseDecimalDigits(byte[] bcd) {
        int result = 0;
        for(int i=0; i<bcd.length; i++) {
            // Each byte is read as an ASCII digit, so {'1','2','3'} gives 123. Values past the int
            // range wrap around.
            result = result * 10 + (bcd[i] - 0x30);
        }
        return result;
    }

    public static byte[] decimalPairsToBytes(String digits) {
        // The input must have an even length, or charAt(i + 1) throws on the last char; "1234"
        // gives {0x12, 0x34}.
        byte[] out = new byte[digits.length() / 2];
        for (int i = 0; i < digits.length(); ) {
            out[i / 2] = (byte) (((digits.charAt(i) - '0') << 4) | (digits.charAt(i + 1) - '0'));
            i += 2;
        }
        return out;
    }

    public static byte[] charToBytes(char ch) {
        byte[] chBytes = new byte[2];
        // Packs the decimal digits of the char code, so 'A' (65) gives {0x65}, which is
        // right-aligned to {0x00, 0x65}. A code of 10000 or more packs into 3 bytes and makes
        // arraycopy throw.
        byte[] chBytesRaw = longToDigitBytes((long)ch);
        System.arraycopy(chBytesRaw, 0, chBytes, 2-chBytesRaw.length, chBytesRaw.length);

        return chBytes;
    }
    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    public static int bytesToInt(byte[] bytes) {
        // Reads exactly the first four bytes, big-endian, and throws on arrays shorter than four.
        return bytes[3] & 0xFF | (bytes[2] & 0xFF) << 8 | (bytes[1] & 0xFF) << 16 | (bytes[0] & 0xFF) << 24;
    }

    public static int bcdToInt(byte b) {
        // The mask after the shift removes sign extension, so 0x99 (-103) gives 9*10+9=99, and
        // 0x45 gives 45.
        return (((b >> 4) & 0xF) * 10) + (b & 0xF);
    }

    public static int getBit(byte value, int bit) {
        // Bit 0 is the least significant. The byte is sign-extended first, so any bit of 7 or
        // above returns the sign bit.
        return value >> bit & 1;
    }

    public static byte setBit(byte value, int bit) {
        byteToBinary(value);
        // Setting bit 7 on 0x01 gives (byte)0x81, which is -127.
        byte result = (byte) (value |= (1 << bit));
        byteToBinary(result);
        return result;
    }

    /**
     * Eighteen subkeys for decryptBlocks: indexes 0 to 15 feed the rounds, and 16 and 17 are XORed
     * in after them. Both fields stay unset until initConstants runs.
     */
    private static int[] keyWords;
    private static long keySeed;

    static void initConstants() {
            keyWords = new int[] {
                264648730, 1172240321, -1188824014,
                -155060853, -1434695037, 1828705059,
                1762350771, -176619717, 1754314790,
                -1259171673, 137808289, -895355631,
                -741554400, 967235587, -1290981969,
                1410867490, 1588571665, -1202422785
            };
            keySeed = -4742264801626045237L;
    }

    /**
     * Decodes a string packed as pairs of ints with a 16-round Feistel network;
     * the first {@code outLen} chars are stored in {@code extra[0]}.
     */
    private static void decryptBlocks(int[] dataBlocks, int outLen, Object[] extra) {
        final int blockSize = 4;
        SBox state = new SBox();
        char[] B = new char[blockSize];

        char[] plaintext = new char[dataBlocks.length*2];

        int[] subkeysForDecryption = new int[keyWords.length];
        int[] tmp = new int[keyWords.length];
        for(int i=0;i<keyWords.length;i++) {
            // The int is widened to long before the XOR and then cast back, so only the low 32
            // bits of the constant affect each subkey.
            tmp[i] = (int) (keyWords[i] ^ 0xf370ee40a1065688L);
        }
        System.arraycopy(tmp,0,subkeysForDecryption,0,keyWords.length);

        // Each pass reads two ints as one 64-bit block and writes four chars at middle*2, so
        // dataBlocks needs an even length.
        for (state.middle = 0; state.middle < dataBlocks.length; state.middle+=2) {
            B[0] = (char) (dataBlocks[state.middle] >> 16);
            B[1] = (char) (dataBlocks[state.middle]);
            B[2] = (char) (dataBlocks[state.middle + 1] >> 16);
            B[3] = (char) (dataBlocks[state.middle + 1]);

            state.left = ((int) B[0] << 16) + (int) B[1];
            state.right = ((int) B[2] << 16) + (int) B[3];

            SBox.reverse(subkeysForDecryption);

            // Each round XORs the left half with a subkey, mixes SBox.substitute of it into the
            // right half, then swaps the halves.
            for (int i=0; i<16;i++) {

                state.left = state.left ^ subkeysForDecryption[i];
                state.right = SBox.substitute(state.left) ^ state.right;

                int tmpp = state.left;
                state.left = state.right;
                state.right = tmpp;
            }

            // Undoes the last round's swap before the two remaining subkeys are XORed in.
            int tmpp = state.left;
            state.left = state.right;
            state.right = tmpp;

            state.right = state.right ^ subkeysForDecryption[16];
            state.left = state.left ^ subkeysForDecryption[17];

            int tL = state.left;
            int tR = state.right;

            // Each 32-bit half is split into two 16-bit chars, high half first.
            B[0] = (char) (state.left >>> 16);
            B[1] = (char) state.left;
            B[2] = (char) (state.right >>> 16);
            B[3] = (char) (state.right);

            SBox.reverse(subkeysForDecryption);

            plaintext[state.middle*2+0] = B[0];
            plaintext[state.middle*2+1] = B[1];
            plaintext[state.middle*2+2] = B[2];
            plaintext[state.middle*2+3] = B[3];
        }

        // Only the first outLen chars are kept, so two ints (4 chars) with outLen 3 give three
        // chars. An outLen larger than the decoded length makes the String constructor throw.
        String s = new String(plaintext, 0, outLen);
        extra[0] = s;
    }

    /**
     * Decodes a string by XORing each char with a position-dependent key; the result is stored in {@code extra[0]}.
     */
    private static void decryptString(String encoded, int keyParam, Object[] extra) {
        // offsetA serves as the char index and offsetB holds the key.
        Offsets p = new Offsets();
        p.offsetB = keyParam;
        p.offsetA = 0;

        // encoded must not be null, because the next line reads its length.
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        long[] tmp = new long[encodedChars.length];
        p.offsetA = 0;
        while (p.offsetA < encodedChars.length) {
            // Each char is XORed with its index times the key and with a mix of keySeed and a
            // constant. At index 0 the index term is 0, so only the seed mix applies.
            tmp[p.offsetA] = (encodedChars[p.offsetA]) ^ (p.offsetA * (long) p.offsetB) ^ (keySeed ^ 0x7518866514724ad5L);
            p.offsetA++;
        }
        char[] chars = new char[tmp.length];
        p.offsetA = 0;
        while (p.offsetA < encodedChars.length) {
            // The cast keeps the low 16 bits, so only those bits of the key terms affect the
            // result.
            chars[p.offsetA] = (char) tmp[p.offsetA];
            p.offsetA++;
        }
        extra[0] = new String(chars);
    }
}
