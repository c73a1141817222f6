/*
 * Holds a wallet id and optional secondary parameters, and gives each of them as UTF-8 bytes.
 */
package util.card.json;

import com.welrotec.mfs.mwsdk.mobilegateway.MGWalletConfiguration;

import java.nio.charset.StandardCharsets;

/**
 * The wallet configuration that MGWalletConfiguration.Builder builds: the wallet id and optional secondary parameters.
 */
public final class WalletConfig extends MGWalletConfiguration {
    private final String walletId;
    private final String secondary;

    public WalletConfig(String walletId, String secondary) {
        this.walletId = walletId;
        this.secondary = secondary;
    }

    public String getWalletId() {
        return walletId;
    }

    public String getSecondaryParameters() {
        return secondary;
    }

    public byte[] getConfigId() {
        return walletId.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A null secondary gives null, not an empty array, so callers must check the result. A null
     * wallet id makes getConfigId throw NullPointerException.
     */
    public byte[] getConfigExtra() {
        return secondary == null ? null : secondary.getBytes(StandardCharsets.UTF_8);
    }
}
