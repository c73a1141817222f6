package app.ssl;

import java.security.Provider;
import java.security.Security;

/**
 * The runtime's entry points to the registered security providers.
 */
public class ProviderRegistry {
    public static void removeProvider(String name) {
        Security.removeProvider(name);
    }

    /** Inserts the provider at the given 1-based position; returns the position it got, or -1 when already there. */
    public static int insertProviderWithOffset(Provider provider, int position) {
        return Security.insertProviderAt(provider, position);
    }
}
