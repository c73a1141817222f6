/*
 * Keeps one configuration per name in a process-wide singleton map, keyed by each configuration's
 * own getConfigurationName, so putting a second configuration with the same name replaces the
 * first. isConfigured requires both the connection and the wallet entries. resetSecureStorage
 * empties the map and can keep the keys entry.
 */
package util.card.json;

import android.content.Context;

import com.welrotec.mfs.mwsdk.mobilegateway.MGConfiguration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the Mobile Gateway's configurations by name (wallet, history, connection, keys) once
 * MobileGatewayManager.configure stored them.
 */
public final class MobileGatewayManager2 {
    public static final String CONFIG_NAME = "MG_KEYS";
    public static final String configNameB = "MG_WALLET";
    public static final String configNameC = "MG_HISTORY";
    public static final String configNameD = "MG_CONNECTION";

    private static final MobileGatewayManager2 INSTANCE = new MobileGatewayManager2();

    /**
     * A ConcurrentHashMap, so lookups and puts may come from different threads. It rejects null
     * keys, so a configuration whose name is null cannot be stored.
     */
    private final Map<String, MGConfiguration> configurations = new ConcurrentHashMap<>();

    private MobileGatewayManager2() {
    }

    public static MobileGatewayManager2 getInstance() {
        return INSTANCE;
    }

    public MGConfiguration getConfiguration(String name) {
        return configurations.get(name);
    }

    public void putConfiguration(MGConfiguration configuration) {
        configurations.put(configuration.getConfigurationName(), configuration);
    }

    public boolean isConfigured() {
        return configurations.containsKey(configNameD) && configurations.containsKey(configNameB);
    }

    /** Forgets the stored configurations (the wallet's storage is reset). */
    public void resetSecureStorage(String reason, boolean keepKeys, Context context) {
        // The keys entry is read before clear because clear would drop it; it is put back only
        // when keepKeys is true and an entry existed.
        MGConfiguration keys = configurations.get(CONFIG_NAME);
        configurations.clear();
        if (keepKeys && keys != null) {
            configurations.put(CONFIG_NAME, keys);
        }
    }
}
