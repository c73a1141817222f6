package util.h.xy.state;

/**
 * The entries of the SDK's stored configuration that ConfigLoader reads.
 */
public enum ConfigKey {
    HOST, PORT, REGION, TOKEN, SECRET, SALT, MASTER_KEY, PRIMARY, SECONDARY, KEY_A, KEY_B, KEY_C, KEY_D, KEY_E, KEY_F,
    KEY_DATA, ENTRY_A, ENTRY_B, ENTRY_C, ENTRY_D
}
