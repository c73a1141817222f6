/*
 * Keeps one process-wide holder of an application Context that saves byte arrays as hex text under
 * ErrorMessages.PREF_KEY through SecurePrefs. read decodes hex from SecurePrefs.getToken, and
 * exists reports SecurePrefs.hasFlag. getInstance builds the holder on first use with the given
 * context. clear drops the cache, removes the preference and resets the singleton. load returns
 * the cached array if one is set; otherwise it writes the placeholder {0, 0} when exists() is
 * false, then caches and returns a new empty array.
 */
package util.device.id;

import android.content.Context;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import util.prefs.SecurePrefs;
import util.strings.ErrorMessages;
import util.strings.HexCodec;

public final class SecureStorage {
    private static SecureStorage instance;
    private static int counter = 1;
    private static int seed;
    /**
     * null means load has not yet set a value, and after one load this holds an empty array, so
     * later loads take the cached branch.
     */
    private byte[] cachedBytes = null;
    private Context appContext;

    static {
        // 1 + 0x5f = 96, which is even, so class initialisation does not throw.
        int next = (1 ^ 0x5f) + ((1 & 0x5f) << 1);
        seed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private SecureStorage(Context context) {
        this.appContext = context;
    }

    private boolean hasCachedBytes() {
        int padding = 2 % 2;
        int next = seed + 111;
        int state = next % 128;
        counter = state;
        int parity = next % 2;
        boolean cached;
        if (this.cachedBytes != null) {
            int step = state + 77;
            seed = step % 128;
            int stepParity = step % 2;
            cached = true;
        } else {
            int step = state + 75;
            seed = step % 128;
            if (step % 2 != 0) {
                int filler = 4 % 4;
            }
            cached = false;
        }
        // Equals state + 29 through the (a & b) + (a | b) identity.
        int check = (state & 0x1d) + (state | 0x1d);
        seed = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return cached;
    }

    /**
     * Static synchronization means concurrent first calls create only one instance, and the
     * context of any later call is ignored until clear resets the singleton.
     */
    public static synchronized SecureStorage getInstance(Context context) {
        int padding = 2 % 2;
        int next = counter + 61;
        seed = next % 128;
        int parity = next % 2;
        if (instance == null) {
            instance = new SecureStorage(context);
            int current = seed;
            int step = ((current | 0x25) << 1) - (current ^ 0x25);
            counter = step % 128;
            if (step % 2 == 0) {
                int filler = 4 / 5;
            } else {
                int filler = 2 % 2;
            }
        }
        return instance;
    }

    /**
     * Synchronizes on the instance rather than the class, so it does not exclude a concurrent
     * getInstance.
     */
    public synchronized void clear() {
        int padding = 2 % 2;
        int current = seed;
        int next = (current ^ 0x5b) + ((current & 0x5b) << 1);
        counter = next % 128;
        int parity = next % 2;
        this.cachedBytes = null;
        SecurePrefs.removePref(this.appContext, ErrorMessages.PREF_KEY);
        // Holders of the old object keep its context, while the next getInstance builds a fresh
        // object with the context passed then.
        instance = null;
        int step = counter + 55;
        seed = step % 128;
        if (step % 2 == 0) {
            return;
        }
        throw null;
    }

    public void store(byte[] bArr) {
        int padding = 2 % 2;
        int next = seed + 39;
        counter = next % 128;
        if (next % 2 == 0) {
            SecurePrefs.savePref(this.appContext, ErrorMessages.PREF_KEY, HexCodec.toHex(bArr));
            ((Object) null).hashCode();
            throw null;
        }
        // Overwrites any earlier value, because the array is stored as hex text under the single
        // PREF_KEY.
        SecurePrefs.savePref(this.appContext, ErrorMessages.PREF_KEY, HexCodec.toHex(bArr));
        int current = counter;
        int step = (current & 0x65) + (current | 0x65);
        seed = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public byte[] load() throws InternalComponentException {
        int padding = 2 % 2;
        int next = seed + 115;
        counter = next % 128;
        if (next % 2 == 0) {
            hasCachedBytes();
            throw null;
        }
        if (hasCachedBytes()) {
            int step = seed + 41;
            counter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return this.cachedBytes;
        }
        // The placeholder is written only when SecurePrefs.hasFlag reports false.
        if (!exists()) {
            int current = counter;
            int step = (current ^ 0x21) + ((current & 0x21) << 1);
            seed = step % 128;
            int parity = step % 2;
            store(new byte[]{0, 0});
        }
        byte[] bArr = this.cachedBytes = new byte[0];
        int current = counter;
        int step = (current ^ 0x53) + ((current & 0x53) << 1);
        seed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return bArr;
    }

    public byte[] read() {
        int padding = 2 % 2;
        int next = counter + 95;
        seed = next % 128;
        int parity = next % 2;
        String token = SecurePrefs.getToken(this.appContext);
        if (parity != 0) {
            HexCodec.fromHex(token);
            throw null;
        }
        // Bypasses cachedBytes and decodes whatever hex SecurePrefs.getToken returns on each call.
        return HexCodec.fromHex(token);
    }

    public boolean exists() {
        int padding = 2 % 2;
        int next = counter + 87;
        seed = next % 128;
        int parity = next % 2;
        // Checks the flag in SecurePrefs, not cachedBytes, so the result does not depend on
        // whether load has run.
        boolean flagged = SecurePrefs.hasFlag(this.appContext);
        int step = seed + 121;
        counter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return flagged;
    }
}
