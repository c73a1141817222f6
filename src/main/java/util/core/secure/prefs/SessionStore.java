/*
 * Stores an IdType session, and separately a plain string, in private SharedPreferences. Each
 * method gets the app Context from ConfigLoader and builds the preference file name and entry key
 * at run time with decodeString. It then reads through SharedPrefsHelper, or writes through an
 * editor and commits. decodeString relies on xorKey, which the static block sets before any method
 * runs.
 */
package util.core.secure.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.bundle.SharedPrefsHelper;
import app.strings.StringDecoder;

import util.keystore2.IdType;
import util.h.xy.state.ConfigLoader;
import util.chars.Offsets;

public final class SessionStore {

    /**
     * Mixed into every decoded character.
     */
    private static long xorKey;

    static {
        initXorKey();
    }

    private static final String className = SessionStore.class.getName();

    private SessionStore() {
        super();
    }

    public static IdType loadSession() {
        Context context = ConfigLoader.getInstance().getAppContext();
        Object[] nameOut = new Object[1];
        // The timeout shifted right by 16 is 0 for any value below 65536, so the decode key is
        // 19913.
        decodeString(StringDecoder.decode("GrHt"), 19913 - (ViewConfiguration.getJumpTapTimeout() >> 16), nameOut);
        String name = (String) nameOut[0];
        byte mode = 0;
        SharedPreferences prefs = context.getSharedPreferences(name.intern(), mode);
        Object[] keyOut = new Object[1];
        decodeString(StringDecoder.decode("GrHG"), View.resolveSizeAndState(0, 0, 0) + 46681, keyOut);
        String key = (String) keyOut[0];
        String stored = SharedPrefsHelper.getString(prefs, key.intern(), null);
        IdType result = IdType.DEFAULT;
        // A missing entry returns DEFAULT, and a parse failure also returns DEFAULT instead of
        // throwing.
        if (stored != null) {
            try {
                result = IdType.parse(stored);
            } catch (Exception e) {
                return IdType.DEFAULT;
            }
        }
        return result;
    }

    public static void saveSession(IdType session) {
        String encodedName = StringDecoder.decode("GrHT");
        SharedPreferences.Editor editor;
        Context context = ConfigLoader.getInstance().getAppContext();
        Object[] nameOut = new Object[1];
        decodeString(encodedName, KeyEvent.normalizeMetaState(0) + 19913, nameOut);
        String name = (String) nameOut[0];
        byte mode = 0;
        editor = context.getSharedPreferences(name.intern(), mode).edit();
        // A null session is stored as DEFAULT's serialized form.
        if (session == null) {
            session = IdType.DEFAULT;
        }
        int priority;
        try {
            Object[] args = new Object[]{0};
            // Reads the thread priority through reflection. On failure, the invocation's cause (or
            // else the throwable itself) is rethrown unchecked.
            priority = (Integer) Class.forName("android.os.Process").getMethod("getThreadPriority", int.class)
                    .invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        Object[] keyOut = new Object[1];
        // Priorities span -20 to 19, so (priority + 20) >> 6 is 0 and the key is 46681.
        decodeString(StringDecoder.decode("GrHu"), 46681 - (priority + 20 >> 6), keyOut);
        String key = (String) keyOut[0];
        editor.putString(key.intern(), session.serialize());
        editor.commit();
    }

    public static void saveString(String value) {
        Context context = ConfigLoader.getInstance().getAppContext();
        Object[] nameOut = new Object[1];
        // The scroll bar size shifted right by 8 is 0 for sizes under 256, giving key 19913.
        decodeString(StringDecoder.decode("GrHZ"), (ViewConfiguration.getScrollBarSize() >> 8) + 19913, nameOut);
        String name = (String) nameOut[0];
        byte mode = 0;
        SharedPreferences.Editor editor = context.getSharedPreferences(name.intern(), mode).edit();
        Object[] keyOut = new Object[1];
        // Key codes stay far below 65536, so the shifted term is 0 and the key is 30449.
        decodeString(StringDecoder.decode("GrHm"), (KeyEvent.getMaxKeyCode() >> 16) + 30449, keyOut);
        String key = (String) keyOut[0];
        editor.putString(key.intern(), value);
        editor.commit();
    }

    // Decodes an obfuscated string with the given key and stores the result in out[0].
    private static void decodeString(String encoded, int key, Object[] out) {
        char[] chars;
        if (encoded != null) {
            chars = encoded.toCharArray();
        } else {
            chars = null;
        }

        // offsetB holds the key and offsetA the running index for both loops.
        Offsets offsets = new Offsets();
        offsets.offsetB = key;
        long[] mixed = new long[chars.length];
        offsets.offsetA = 0;

        while (offsets.offsetA < chars.length) {
            // XORs each character with its index times the key and with a fixed 64-bit mask. At
            // index 0 the index term vanishes, so only the mask applies.
            mixed[offsets.offsetA] = chars[offsets.offsetA] ^ (long) offsets.offsetA * offsets.offsetB ^ (xorKey ^ 0x7518866514724ad5L);
            ++offsets.offsetA;
        }

        char[] decoded = new char[mixed.length];

        for (offsets.offsetA = 0; offsets.offsetA < chars.length; offsets.offsetA++) {
            // Narrowing to char keeps the low 16 bits, and the output has as many characters as
            // the input.
            decoded[offsets.offsetA] = (char) ((int) mixed[offsets.offsetA]);
        }

        encoded = new String(decoded);
        out[0] = encoded;
    }

    static void initXorKey() {
        xorKey = 1217348076373728273L;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as is. The return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
