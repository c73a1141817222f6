/*
 * Singleton that wipes the current session. It releases the cached key record, clears the secure
 * store and calls verifyPassword with nulls, then resets the saved string and session id and
 * refreshes the configuration. Invalidation is synchronized on the instance, so concurrent callers
 * run the wipe one at a time.
 */
package util.h.xy.state;

import app.strings.StringDecoder;

import util.h.xy.callback.BuildFlags;
import util.keystore2.IdType;
import util.keystore2.KeyRegistry;
import util.h.xy.keystore2.KeyRegistryException;
import util.core.secure.prefs.SessionStore;
import util.h.xy.storage.SecureStore2;
import util.core.secure.vault.SessionProvider;
import util.strings.ErrorMessages;

public final class SessionManager2 {

    private static final String TAG = StringDecoder.decode("GrdD");
    /**
     * Created eagerly when the class loads; the private constructor means this is the only
     * instance.
     */
    private static final SessionManager2 INSTANCE = new SessionManager2();

    private boolean active = false;

    private SessionManager2() {
    }

    /**
     * Clears the stored session state.
     *
     * @throws SessionException
     *             if the key registry reports an error.
     */
    private void clearSession() throws SessionException {
        // A KeyRegistryException from any of these steps is rethrown as a SessionException
        // carrying ErrorMessages.MESSAGE.
        try {
            KeyRegistry.getCachedRecord().release();
            final SecureStore2 objStore = SessionProvider.getSession();
            objStore.clear();
            objStore.verifyPassword(null, null);
        } catch (final KeyRegistryException e) {
            throw new SessionException(ErrorMessages.MESSAGE);
        } finally {
            // The finally block runs even when the registry step throws, so the stored values are
            // reset to null and IdType.DEFAULT either way.
            SessionStore.saveString(null);
            SessionStore.saveSession(IdType.DEFAULT);
            ConfigLoader.getInstance().refresh();
        }
        // Reached only when nothing escaped the try block.
        BuildFlags.instance.verify();
    }

    /**
     * Returns the singleton instance of the session manager.
     */
    public static SessionManager2 getInstance() {
        return SessionManager2.INSTANCE;
    }

    public synchronized void invalidate() throws SessionException {
        clearSession();
    }
}
