/*
 * Returns one shared FilePasswordStore, created when the DefaultSession holder class is first
 * initialized.
 */
package util.core.secure.vault;

public final class SessionProvider {

    public static SecureStore2 getSession() {
        return DefaultSession.instance;
    }

    static final class DefaultSession {

        public static final SecureStore2 instance = new FilePasswordStore();
    }
}
