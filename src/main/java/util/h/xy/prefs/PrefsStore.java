/*
 * Reads and writes two string values in the SharedPreferences file named by
 * ErrorMessages.PREFS_FILE, preferring values held by DeviceChannel.instance when it has them.
 * getCachedValue and getSecondary return the device value if it is non-null and otherwise fall
 * back to readPref. saveValue, saveSecondary and clearPrefs change only the stored preferences,
 * while the two writeToDevice methods send bytes to the channel. Every method also moves the
 * static opIndex and lastOpIndex on modulo 128, and some test their parity.
 */
package util.h.xy.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.bundle.SharedPrefsHelper;
import app.strings.StringDecoder;

import util.sdk.core.context.AppContextHolder;
import util.h.xy.device.DeviceChannel;
import util.strings.ErrorMessages;

public class PrefsStore {
    private static int opIndex = 1;
    public static final String token = StringDecoder.decode("GdTy");
    private static int lastOpIndex;

    static {
        // ((1 | 0x47) << 1) - (1 ^ 0x47) is 1 + 71, so lastOpIndex starts at 72.
        int seed = ((1 | 0x47) << 1) - (1 ^ 0x47);
        lastOpIndex = seed % 128;
    }

    public static String getCachedValue() {
        int opIndex = PrefsStore.opIndex;
        // Equals opIndex + 101; from the initial 1 the sum is 102, which is even, so the lookup
        // goes ahead.
        int next = (opIndex & 0x65) + (opIndex | 0x65);
        lastOpIndex = next % 128;
        if (next % 2 != 0) {
            DeviceChannel.instance.readPrimary();
            throw null;
        }
        String v;
        // readPrimary is called once to test for null and again to take the value, so the returned
        // string comes from the second call.
        if (DeviceChannel.instance.readPrimary() != null) {
            int step = lastOpIndex + 55;
            PrefsStore.opIndex = step % 128;
            if (step % 2 == 0) {
                DeviceChannel.instance.readPrimary();
                ((Object) null).hashCode();
                throw null;
            }
            v = DeviceChannel.instance.readPrimary();
        } else {
            // fall back to the stored preference
            v = readPref(ErrorMessages.PREF_KEY_PRIMARY);
            System.currentTimeMillis();
            System.currentTimeMillis();
        }
        int opIndex2 = PrefsStore.opIndex + 3;
        lastOpIndex = opIndex2 % 128;
        return v;
    }
    public static void saveValue(String code) {
        int opIndex = PrefsStore.opIndex;
        int next = (opIndex ^ 0x33) + ((opIndex & 0x33) << 1);
        lastOpIndex = next % 128;
        // Writes only to the preferences file; whatever DeviceChannel holds is left as it is, and
        // getCachedValue still returns the device value while that value is non-null.
        putPref(ErrorMessages.PREF_KEY_PRIMARY, code);
        int opIndex2 = lastOpIndex;
        int after = ((opIndex2 | 9) << 1) - (opIndex2 ^ 9);
        PrefsStore.opIndex = after % 128;
    }
    public static void clearPrefs() {
        int step = lastOpIndex + 69;
        opIndex = step % 128;
        SharedPreferences sp = AppContextHolder.instance().context().getSharedPreferences(ErrorMessages.PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        // Removes every key in the file, not just the two keys this class writes; apply queues the
        // write, then commit writes synchronously and its boolean result is ignored.
        ed.clear();
        ed.apply();
        ed.commit();
        int opIndex2 = lastOpIndex;
        int after = ((opIndex2 | 0x2f) << 1) - (opIndex2 ^ 0x2f);
        opIndex = after % 128;
    }
    public static void saveSecondary(String value) {
        int opIndex = lastOpIndex;
        int next = ((opIndex | 0x77) << 1) - (opIndex ^ 0x77);
        PrefsStore.opIndex = next % 128;
        if (next % 2 == 0) {
            putPref(ErrorMessages.PREF_KEY_SECONDARY, value);
            throw null;
        }
        putPref(ErrorMessages.PREF_KEY_SECONDARY, value);
        int opIndex2 = lastOpIndex;
        int after = (opIndex2 & 0xb) + (opIndex2 | 0xb);
        PrefsStore.opIndex = after % 128;
        if (after % 2 == 0) {
            int trap = 88 / 0;
        }
    }
    private static String readPref(String key) {
        int opIndex = PrefsStore.opIndex;
        int next = (opIndex ^ 0x57) + ((opIndex & 0x57) << 1);
        lastOpIndex = next % 128;
        SharedPreferences sp = AppContextHolder.instance().context()
                .getSharedPreferences(ErrorMessages.PREFS_FILE, Context.MODE_PRIVATE);
        // Passes null as the default for a key that is absent.
        String val = SharedPrefsHelper.getString(sp, key, null);
        int opIndex2 = PrefsStore.opIndex + 25;
        lastOpIndex = opIndex2 % 128;
        return val;
    }
    public static void writeToDevice(String data) {
        int opIndex = lastOpIndex;
        int next = ((opIndex | 0x17) << 1) - (opIndex ^ 0x17);
        PrefsStore.opIndex = next % 128;
        if (next % 2 == 0) {
            // getBytes() uses the platform default charset, so the bytes sent for non-ASCII text
            // depend on the device's setting.
            DeviceChannel.instance.sendBytes(data.getBytes());
            ((Object) null).hashCode();
            throw null;
        }
        DeviceChannel.instance.sendBytes(data.getBytes());
    }
    private static void putPref(String key, String value) {
        int opIndex = lastOpIndex + 31;
        PrefsStore.opIndex = opIndex % 128;
        SharedPreferences sp = (opIndex % 2 == 0) ?
                AppContextHolder.instance().context().getSharedPreferences(ErrorMessages.PREFS_FILE, Context.MODE_WORLD_READABLE) :
                AppContextHolder.instance().context().getSharedPreferences(ErrorMessages.PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        // Replaces only this key; other entries in the file are kept.
        ed.putString(key, value);
        ed.apply();
        ed.commit();
        int opIndex3 = lastOpIndex;
        int after = (opIndex3 ^ 0x19) + ((opIndex3 & 0x19) << 1);
        PrefsStore.opIndex = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    public static void writeToDeviceAlt(String data) {
        int opIndex = lastOpIndex + 13;
        PrefsStore.opIndex = opIndex % 128;
        if (opIndex % 2 == 0) {
            // Same conversion as writeToDevice, but the bytes go to sendBytesAlt instead of
            // sendBytes.
            DeviceChannel.instance.sendBytesAlt(data.getBytes());
            throw null;
        }
        DeviceChannel.instance.sendBytesAlt(data.getBytes());
    }
    public static String getSecondary() {
        String key = ErrorMessages.PREF_KEY_SECONDARY;
        int opIndex = lastOpIndex;
        int next = ((opIndex | 0x47) << 1) - (opIndex ^ 0x47);
        PrefsStore.opIndex = next % 128;
        String v;
        // Same device-first order as getCachedValue, but with readSecondary and
        // PREF_KEY_SECONDARY.
        if (DeviceChannel.instance.readSecondary() != null) {
            int opIndex2 = lastOpIndex;
            int step = (opIndex2 & 0x49) + (opIndex2 | 0x49);
            PrefsStore.opIndex = step % 128;
            v = DeviceChannel.instance.readSecondary();
        } else {
            v = readPref(key);
            int opIndex2 = PrefsStore.opIndex + 11;
            lastOpIndex = opIndex2 % 128;
        }
        return v;
    }
}
