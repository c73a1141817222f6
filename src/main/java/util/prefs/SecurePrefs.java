/*
 * Stores, reads and removes string values in Android SharedPreferences opened in private mode, and
 * keeps every file name, key name and error message as encoded data that is turned back into text
 * at runtime. The public wrappers decode a fixed preferences-file name and a key name, then hand
 * off to savePrefTo, readPrefFrom or removePrefFrom. Those three check the context and key and
 * throw IllegalArgumentException with a decoded message when a check fails. Both decoders read
 * static tables that initTables fills from the static initializer, so it must run before either
 * decoder is used. The static counters seqB, seqC, cursorA and cursorB are shared by all methods
 * and rewritten on nearly every call.
 */
package util.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.bundle.SharedPrefsHelper;
import app.strings.StringDecoder;

import util.chars.Range;
import util.chars.SBox;

public class SecurePrefs {

    /**
     * Assigned once in the static initializer, after initTables has filled the decoder tables.
     */
    public static final String PREFS_NAME;

    // Counters stepped on every call; their parity picks branches.
    private static int seqB;
    private static int seqC = 1;

    /**
     * Every write to these two takes its value modulo 128, so both stay in 0..127; decodeWithTable
     * reads cursorA to choose how each table entry is transformed.
     */
    private static int cursorA;
    private static int cursorB = 1;

    static {
        // Must come first: both decoders read encKeys, charTable, keyOffset and the mode flags
        // that this call sets.
        initTables();
        PREFS_NAME = StringDecoder.decode("GvNt");
        // seqB still holds its default 0 here, so sum is 85, which is odd; the branch is skipped
        // and seqC ends as 85.
        int sum = seqB + 85;
        seqC = sum % 128;
        if (sum % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes encrypted blocks with the key schedule and keeps the first charCount chars.
    private static void decodeString(int[] blockInts, int charCount, Object[] out) {
        SBox box = new SBox();
        char[] buf = new char[4];
        char[] raw = new char[blockInts.length * 2];

        // The cast back to int keeps only the low 32 bits, so each key word is XORed with the
        // constant's low 32 bits only.
        int[] keySchedule = encKeys;
        if (keySchedule != null) {
            int[] transformed = new int[keySchedule.length];
            for (int i = 0; i < transformed.length; i++) {
                transformed[i] = (int)(keySchedule[i] ^ 0xf370ee40a1065688L);
            }
            keySchedule = transformed;
        }
        // keySchedule supplies only the length here; the working copy is rebuilt from encKeys with
        // the same XOR.
        int[] workKeys = new int[keySchedule.length];
        int[] working = encKeys;
        if (working != null) {
            int[] transformed = new int[working.length];
            cursorA = (cursorB + 93) % 128;
            for (int i = 0; i < transformed.length; i++) {
                transformed[i] = (int)(working[i] ^ 0xf370ee40a1065688L);
            }
            working = transformed;
        }
        System.arraycopy(working, 0, workKeys, 0, workKeys.length);

        box.middle = 0;
        // Each pass takes two ints (one 64-bit block) and writes four chars, so blockInts needs an
        // even length and raw is exactly twice its length; an 8-int block yields 16 chars before
        // trimming.
        while (box.middle < blockInts.length) {
            buf[0] = (char)(blockInts[box.middle] >> 16);
            buf[1] = (char)(blockInts[box.middle]);
            buf[2] = (char)(blockInts[box.middle + 1] >> 16);
            buf[3] = (char)(blockInts[box.middle + 1]);

            // The chars are zero-extended before the shift and add, so each rebuilt word has the
            // same bit pattern as the int it came from.
            box.left = (buf[0] << 16) + buf[1];
            box.right = (buf[2] << 16) + buf[3];

            SBox.reverse(workKeys);
            // Sixteen rounds follow one pattern: left is XORed with a round key, right takes in
            // SBox.substitute of the new left, and the two halves swap.
            for (int i = 0; i < 16; i++) {
                cursorB = (cursorA + 101) % 128;
                box.left ^= workKeys[i];
                box.right ^= SBox.substitute(box.left);
                int temp = box.left;
                box.left = box.right;
                box.right = temp;
            }
            // Reverses the swap from the last round before the closing XOR with workKeys[16] and
            // workKeys[17], which is why the key array holds 18 words.
            int temp = box.left;
            box.left = box.right;
            box.right = temp;

            box.right ^= workKeys[16];
            box.left ^= workKeys[17];
            int finalLeft = box.left;
            int finalRight = box.right;
            // The char cast keeps only the low 16 bits, so the unsigned shift here and the signed
            // shift used when reading give the same halves.
            buf[0] = (char)(finalLeft >>> 16);
            buf[1] = (char)(finalLeft);
            buf[2] = (char)(finalRight >>> 16);
            buf[3] = (char)(finalRight);

            SBox.reverse(workKeys);
            raw[box.middle * 2] = buf[0];
            raw[box.middle * 2 + 1] = buf[1];
            raw[box.middle * 2 + 2] = buf[2];
            raw[box.middle * 2 + 3] = buf[3];

            box.middle += 2;
        }
        // charCount must be at most raw.length or the String constructor throws; chars past it are
        // padding and are dropped. Example: 6 ints give 12 chars, and a count of 11 keeps the
        // first 11.
        String result = new String(raw, 0, charCount);
        cursorB = (cursorA + 93) % 128;
        // Callers pass a one-element array and read the decoded text back from slot 0.
        out[0] = result;
    }

    /**
     * Sixteen round keys followed by the two closing keys, stored XOR-masked and unmasked on each
     * decode.
     */
    private static int[] encKeys;

    /**
     * Only the static initializer calls this, so the tables are set before any public method runs.
     */
    static void initTables() {
        encKeys = new int[]{
            -252864505, 1883498093, 1320133165, 1286949523,
            -318283963, 2079599074, 646818302, -726450656,
            2102262013, 1100241547, 1382478282, -1264022225,
            199871710, 623414042, -690563321, -1248698008,
            195741115, 32768397
        };
        charTable = new char[]{
            '\uC902', '\uC9F6', '\uC9F5', '\uC9F3',
            '\uC90C', '\uC9FF', '\uC947', '\uC908',
            '\uC9F2', '\uC9FC', '\uC90B', '\uC90A',
            '\uC9F8', '\uC9F4', '\uC9F7', '\uC9FD',
            '\uC900', '\uC903', '\uC90D', '\uC937'
        };
        keyOffset = 585484647;
        // decodeWithTable tests byteMode before reverseMode, so with both true it takes the byte
        // path.
        reverseMode = true;
        byteMode = true;
    }

    // Decodes a string by mapping its characters backwards through the character table.
    private static void decodeWithTable(String input, int shift, int[] charCodes, String byteStr, Object[] out) {
        try {
            // The charset name is decoded too, so getBytes can throw an
            // UnsupportedEncodingException; the catch below passes it on.
            byte[] src = byteStr != null ? byteStr.getBytes(StringDecoder.decode("GvNG")) : null;
            char[] chars = null;
            if (input != null) {
                cursorB = (cursorA + 125) % 128;
                chars = input.toCharArray();
                cursorB = (cursorA + 31) % 128;
            }
            Range range = new Range();

            char[] table = charTable;
            if (table != null) {
                char[] decTable = new char[table.length];
                int i = 0;
                while (i < decTable.length) {
                    int sum = cursorA + 101;
                    cursorB = sum % 128;
                    if (sum % 2 == 0) {
                        decTable[i] = (char)(int)(table[i] * 2100451995757693044L);
                        continue;
                    }
                    // Only the low 16 bits of the XOR survive the char cast, so each entry is
                    // changed by the constant's low 16 bits.
                    decTable[i] = (char)(table[i] ^ 0x1d264df622e5c874L);
                    i++;
                }
                table = decTable;
            }
            // The same constant unmasks keyOffset, cut down to its low 32 bits by the int cast.
            int offset = (int)(keyOffset ^ 0x1d264df622e5c874L);

            if (byteMode) {
                // src must not be null here; a null byteStr would make src.length throw
                // NullPointerException.
                range.start = src.length;
                char[] raw = new char[range.start];
                range.end = 0;
                while (range.end < range.start) {
                    int sum = cursorA + 125;
                    cursorB = sum % 128;
                    int next;
                    if (sum % 2 == 0) {
                        raw[range.end] = (char)(table[(src[(range.start / range.end)]) << shift] + offset);
                        next = range.end;
                    } else {
                        // Output slot k reads input byte length-1-k, so the text is produced in
                        // reverse order. For 3 bytes, raw[0] uses src[2] and raw[2] uses src[0].
                        // Each byte plus shift picks a table entry, and offset is then subtracted
                        // from it.
                        raw[range.end] = (char)(table[(src[(range.start - 1 - range.end)]) + shift] - offset);
                        next = range.end + 1;
                    }
                    range.end = next;
                }
                out[0] = new String(raw);
                return;
            }
            if (reverseMode) {
                range.start = chars.length;
                char[] raw = new char[range.start];
                for (range.end = 0; range.end < range.start; range.end++) {
                    // Same reversed walk as the byte path, indexed by the input chars minus shift.
                    raw[range.end] = (char)(table[(chars[(range.start - 1 - range.end)]) - shift] - offset);
                }
                out[0] = new String(raw);
                return;
            }
            range.start = charCodes.length;
            char[] raw = new char[range.start];
            for (range.end = 0; range.end < range.start; range.end++) {
                raw[range.end] = (char)(table[(charCodes[(range.start - 1 - range.end)]) - shift] - offset);
            }
            out[0] = new String(raw);
        } catch (Throwable t) {
            // Any failure, checked or not, reaches the caller unchanged and is not wrapped.
            throw sneakyThrow(t);
        }
    }

    private static char[] charTable;
    private static int keyOffset;

    private static boolean reverseMode;
    private static boolean byteMode;

    /**
     * Checks run in the order context, key, value, and each has its own decoded message: a null
     * context, a null or empty key, and a null or empty value all raise IllegalArgumentException.
     */
    public static void savePrefTo(Context context, String prefsName, String key, String value) throws IllegalArgumentException {
        int sum = seqC + 67;
        seqB = sum % 128;
        if (sum % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // defaultName is never stored; it only feeds the TextUtils and MotionEvent calls that
        // produce decoder arguments below.
        String defaultName = StringDecoder.decode("GvNY");
        if (context != null) {
            if (key != null) {
                if (!key.isEmpty()) {
                    if (value != null) {
                        if (!value.isEmpty()) {
                            SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                            editor.putString(key, value);
                            // apply queues the write and the commit that follows writes
                            // synchronously, so the value is persisted by the time the method
                            // returns; commit's boolean result is ignored.
                            editor.apply();
                            editor.commit();
                            seqB = (seqC + 95) % 128;
                            return;
                        }
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Object[] out = new Object[1];
                        // currentThreadTimeMillis is never negative, so the sign term is 0 or 1
                        // and shift is 126 at zero thread time and 127 otherwise.
                        decodeWithTable(null, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126, null, StringDecoder.decode("GvNz"), out);
                        throw new IllegalArgumentException(((String) out[0]).intern());
                    }
                    Object[] out = new Object[1];
                    // getCapsMode with requested modes 0 returns 0, so 13 of the 16 decoded chars
                    // are kept.
                    decodeString(new int[]{538948753, -1563434015, -1667576184, 995484503, -207412801, -1756553128, -1391040240, 561750400}, 13 - TextUtils.getCapsMode(defaultName, 0, 0), out);
                    throw new IllegalArgumentException(((String) out[0]).intern());
                }
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] out = new Object[1];
                // getMaxVolume is positive, so the sign term is 1 and shift is 127.
                decodeWithTable(null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null, StringDecoder.decode("GvNC"), out);
                throw new IllegalArgumentException(((String) out[0]).intern());
            }
            Object[] out = new Object[1];
            // Searching the empty range 0..0 returns -1, so charCount is 11 of the 12 decoded
            // chars.
            decodeString(new int[]{693008215, -1166118737, -285495100, -431671751, -1235265096, -379134869}, TextUtils.lastIndexOf(defaultName, '0', 0, 0) + 12, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }
        Object[] out = new Object[1];
        // axisFromString returns -1 for a name that is not an axis label, which gives a shift of
        // 127.
        decodeWithTable(null, 126 - MotionEvent.axisFromString(defaultName), null, StringDecoder.decode("GvNR"), out);
        throw new IllegalArgumentException(((String) out[0]).intern());
    }

    public static void savePref(Context context, String key, String value) throws IllegalArgumentException {
        seqC = (seqB + 71) % 128;
        String probe = StringDecoder.decode("GvNj");
        Object[] out = new Object[1];
        // The same six-int block is decoded by readPref, removePref and clearPrefs, so all of them
        // address one preferences file.
        decodeString(new int[]{-1460811045, 800375321, 2095232016, 1419488678, 1425857463, -1289759047}, TextUtils.indexOf(probe, probe, 0, 0) + 12, out);
        savePrefTo(context, ((String) out[0]).intern(), key, value);
        int sum = seqB + 5;
        seqC = sum % 128;
        if (sum % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Never returns null: a missing or empty stored value is replaced by a decoded default string.
     */
    public static String getToken(Context context) {
        int sum = seqB + 91;
        seqC = sum % 128;
        String token;
        if (sum % 2 == 0) {
            Object[] out = new Object[1];
            decodeString(new int[]{1154765067, 922042328, 1289693007, 1754074347}, 50 - (KeyEvent.getMaxKeyCode() >> 84), out);
            token = readPref(context, ((String) out[0]).intern());
            if (token == null) {
                Object[] fallback = new Object[1];
                decodeWithTable(null, 127 - (ViewConfiguration.getTouchSlop() >> 8), null, StringDecoder.decode("GvNT"), fallback);
                return ((String) fallback[0]).intern();
            }
        } else {
            Object[] out = new Object[1];
            // getMaxKeyCode is far below 65536, so the shift gives 0 and 7 of the 8 decoded chars
            // form the key.
            decodeString(new int[]{1154765067, 922042328, 1289693007, 1754074347}, 7 - (KeyEvent.getMaxKeyCode() >> 16), out);
            token = readPref(context, ((String) out[0]).intern());
            if (token == null) {
                Object[] fallback = new Object[1];
                // The static getTouchSlop value is below 256, so shifting by 8 gives 0 and shift
                // is 127.
                decodeWithTable(null, 127 - (ViewConfiguration.getTouchSlop() >> 8), null, StringDecoder.decode("GvNT"), fallback);
                return ((String) fallback[0]).intern();
            }
        }
        // An empty stored string counts as absent and also falls through to the default below.
        if (token.length() != 0) {
            seqB = (seqC + 33) % 128;
            return token;
        }
        Object[] fallback = new Object[1];
        decodeWithTable(null, 127 - (ViewConfiguration.getTouchSlop() >> 8), null, StringDecoder.decode("GvNT"), fallback);
        return ((String) fallback[0]).intern();
    }

    public static String getSessionId(Context context) {
        // A child packed position has its top bit set, so the value is negative, the sign term is
        // -1 and shift is 126 + 1 = 127.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] out = new Object[1];
        decodeWithTable(null, 126 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), null, StringDecoder.decode("GvNu"), out);
        String sessionId = readPref(context, ((String) out[0]).intern());
        if (sessionId != null) {
            seqC = (seqB + 123) % 128;
            if (sessionId.length() != 0) {
                int sum = seqC + 19;
                seqB = sum % 128;
                if (sum % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return sessionId;
            }
        }
        // Reached for both a missing and an empty stored value.
        return StringDecoder.decode("GvNZ");
    }

    public static String readPref(Context context, String key) throws IllegalArgumentException {
        seqB = (seqC + 77) % 128;
        Object[] out = new Object[1];
        // getMaximumDrawingCacheSize is well below 2^24, so the shift gives 0 and charCount is 12,
        // the full file name.
        decodeString(new int[]{-1460811045, 800375321, 2095232016, 1419488678, 1425857463, -1289759047}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12, out);
        String result = readPrefFrom(context, ((String) out[0]).intern(), key);
        seqC = (seqB + 99) % 128;
        return result;
    }

    public static void removePref(Context context, String key) {
        int sum = seqB + 65;
        seqC = sum % 128;
        Object prefsFile;
        if (sum % 2 == 0) {
            Object[] out = new Object[1];
            decodeString(new int[]{-1460811045, 800375321, 2095232016, 1419488678, 1425857463, -1289759047}, 88 >> ExpandableListView.getPackedPositionChild(0L), out);
            prefsFile = out[0];
        } else {
            Object[] out = new Object[1];
            // Position 0 is packed as a group, so getPackedPositionChild returns -1 and charCount
            // is 12.
            decodeString(new int[]{-1460811045, 800375321, 2095232016, 1419488678, 1425857463, -1289759047}, ExpandableListView.getPackedPositionChild(0L) + 13, out);
            prefsFile = out[0];
        }
        removePrefFrom(context, ((String) prefsFile).intern(), key);
        seqB = (seqC + 35) % 128;
    }

    public static boolean hasPref(Context context) {
        boolean result = false;
        Object[] out = new Object[1];
        // combineMeasuredStates(0, 0) is 0, so shift is 127. A stored empty string still counts as
        // present, because only null is tested.
        decodeWithTable(null, 127 - View.combineMeasuredStates(0, 0), null, StringDecoder.decode("GvNE"), out);
        if (readPref(context, ((String) out[0]).intern()) != null) {
            seqC = (seqB + 53) % 128;
            result = true;
        } else {
            seqB = (seqC + 3) % 128;
        }
        int sum = seqC + 7;
        seqB = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return result;
    }

    public static boolean hasStoredKey(Context context) {
        int sum = seqB + 39;
        seqC = sum % 128;
        boolean hasKey = true;
        if (sum % 2 == 0) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 1);
            Object[] out = new Object[1];
            decodeString(new int[]{1876496262, -503822259, 696718024, -1890526457, -842862163, 209990598, 2143348130, 1565904926}, 111 >> (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), out);
            if (readPref(context, ((String) out[0]).intern()) == null) {
                return false;
            }
        } else {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] out = new Object[1];
            // The packed child position is negative, so charCount is -1 + 17 = 16, keeping all 16
            // chars from the 8 ints.
            decodeString(new int[]{1876496262, -503822259, 696718024, -1890526457, -842862163, 209990598, 2143348130, 1565904926}, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 17, out);
            if (readPref(context, ((String) out[0]).intern()) == null) {
                return false;
            }
        }
        seqC = (seqB + 47) % 128;
        seqB = (seqC + 63) % 128;
        return hasKey;
    }

    public static boolean hasDefault(Context context) {
        boolean hasDef = true;
        Object[] out = new Object[1];
        // getScrollDefaultDelay is below 65536, so the shift term is 0 and shift is 127; an empty
        // stored value still returns true.
        decodeWithTable(null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null, StringDecoder.decode("GvNv"), out);
        if (readPref(context, ((String) out[0]).intern()) != null) {
            seqB = (seqC + 107) % 128;
        } else {
            seqC = (seqB + 35) % 128;
            hasDef = false;
        }
        return hasDef;
    }

    public static void clearPrefs(Context context) {
        try {
            if (context != null) {
                Object[] out = new Object[1];
                // getKeyRepeatTimeout is below 65536, so charCount is 12, the same file name that
                // readPref uses.
                decodeString(new int[]{-1460811045, 800375321, 2095232016, 1419488678, 1425857463, -1289759047}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12, out);
                SharedPreferences.Editor editor = context.getSharedPreferences(((String) out[0]).intern(), Context.MODE_PRIVATE).edit();
                // clear removes every key in the file, not just the keys this class names.
                editor.clear();
                editor.apply();
                editor.commit();
                return;
            }
            int priority;
            try {
                // Reflection reaches Process.getThreadPriority; a thread id of 0 means the calling
                // thread.
                priority = (Integer) Class.forName("android.os.Process").getMethod("getThreadPriority", int.class)
                        .invoke(null, 0);
            } catch (Throwable e) {
                // Unwraps the InvocationTargetException so the exception thrown by the target
                // itself is rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object[] out = new Object[1];
            // Thread priorities run from -20 to 19, so priority + 20 lies in 0..39, the shift by 6
            // gives 0 and shift is 127.
            decodeWithTable(null, (priority + 20 >> 6) + 127, null, StringDecoder.decode("GvNm"), out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static boolean hasFlag(Context context) {
        seqC = (seqB + 49) % 128;
        String probe = StringDecoder.decode("GvN0");
        boolean hasFlag = false;
        Object[] out = new Object[1];
        // Searching the empty range returns -1, so 7 of 8 chars are kept: the same key getToken
        // reads.
        decodeString(new int[]{1154765067, 922042328, 1289693007, 1754074347}, TextUtils.lastIndexOf(probe, '0', 0, 0) + 8, out);
        if (readPref(context, ((String) out[0]).intern()) != null) {
            int sum = seqB + 121;
            seqC = sum % 128;
            if (sum % 2 != 0) {
                hasFlag = true;
            }
        } else {
            seqB = (seqC + 105) % 128;
        }
        return hasFlag;
    }

    /**
     * Checks context first, then key: a null context, a null key or an empty key each raise
     * IllegalArgumentException; a key that is already absent is not an error.
     */
    public static void removePrefFrom(Context context, String prefsName, String keyName) {
        int sum = seqB + 29;
        seqC = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        if (context != null) {
            if (keyName != null) {
                if (!keyName.isEmpty()) {
                    SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                    editor.remove(keyName);
                    editor.apply();
                    editor.commit();
                    seqB = (seqC + 107) % 128;
                    return;
                }
                Object[] out = new Object[1];
                // normalizeMetaState(0) is 0, so shift is 127.
                decodeWithTable(null, 127 - KeyEvent.normalizeMetaState(0), null, StringDecoder.decode("GvNs"), out);
                throw new IllegalArgumentException(((String) out[0]).intern());
            }
            Object[] out = new Object[1];
            decodeString(new int[]{693008215, -1166118737, -285495100, -431671751, -1235265096, -379134869}, TextUtils.lastIndexOf(StringDecoder.decode("GvNd"), '0', 0) + 12, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }
        Object[] out = new Object[1];
        // getPackedPositionChild(0L) is -1 for a group position, so shift is 127.
        decodeWithTable(null, 126 - ExpandableListView.getPackedPositionChild(0L), null, StringDecoder.decode("GvNI"), out);
        throw new IllegalArgumentException(((String) out[0]).intern());
    }

    public static String readPrefFrom(Context context, String prefsName, String keyName) throws IllegalArgumentException {
        int sum = seqB + 125;
        seqC = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        if (context != null) {
            if (keyName != null) {
                if (!keyName.isEmpty()) {
                    // A missing key is asked for with a null default, so callers can tell absent
                    // (null) apart from stored empty text.
                    String value = SharedPrefsHelper.getString(context.getSharedPreferences(prefsName, Context.MODE_PRIVATE), keyName, null);
                    seqC = (seqB + 11) % 128;
                    return value;
                }
                Object[] out = new Object[1];
                // getJumpTapTimeout is below 65536, so the shift gives 0, shift is 127 here and
                // charCount is 11 in the next branch.
                decodeWithTable(null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, StringDecoder.decode("GvND"), out);
                throw new IllegalArgumentException(((String) out[0]).intern());
            }
            Object[] out = new Object[1];
            decodeString(new int[]{693008215, -1166118737, -285495100, -431671751, -1235265096, -379134869}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 11, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }
        Object[] out = new Object[1];
        // getDeadChar(0, 0) is 0, so shift is 127.
        decodeWithTable(null, KeyEvent.getDeadChar(0, 0) + 127, null, StringDecoder.decode("GvNM"), out);
        throw new IllegalArgumentException(((String) out[0]).intern());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(t) and end the branch.
        throw (T) thrown;
    }

}
