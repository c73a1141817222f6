/*
 * Turns a configuration change pushed by the gateway into gateway configurations and stores them
 * in the MobileGatewayManager2 singleton. parse takes a JSON object and lets JSONException and
 * MGException reach the caller, while parseRaw builds a JSON object from key=value lines and
 * swallows failures. Both go through apply, which falls back to the stored connection
 * configuration for each connection key the change leaves out. reset clears every stored
 * configuration, keys included, because it passes keepKeys as false.
 */
package util.card.json;

import com.welrotec.mfs.mwsdk.mobilegateway.MGConnectionConfiguration;
import com.welrotec.mfs.mwsdk.mobilegateway.MGTransactionHistoryConfiguration;
import com.welrotec.mfs.mwsdk.mobilegateway.MGWalletConfiguration;
import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies a configuration change that the gateway pushed (MGConfigurationChangeService): a JSON object or raw
 * "key=value" lines with url, connectTimeout, readTimeout, retryCount, retryInterval, walletId and historyUrl;
 * the keys given replace those of the stored configuration.
 */
public final class ConfigParser {
    public static final ConfigParser instance = new ConfigParser();

    private ConfigParser() {
    }

    public void parse(String json) throws JSONException, MGException {
        apply(new JSONObject(json));
    }

    public void parseRaw(String raw) {
        JSONObject json = new JSONObject();
        // Lines are split on newlines or semicolons, so "url=a;readTimeout=5" gives two entries. A
        // line with no '=' is skipped, and so is one that starts with '=' (eq is 0, giving an
        // empty key). Only the first '=' splits, so a value may itself contain '='. A repeated key
        // keeps its last value, and values stay strings, which optInt in apply still reads as
        // numbers.
        for (String line : raw.split("[\\n;]")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                try {
                    json.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                } catch (JSONException ignored) {
                    // a key that org.json refuses is skipped
                }
            }
        }
        try {
            apply(json);
        } catch (MGException ignored) {
            // an incomplete raw change leaves the stored configuration as it is
        }
    }

    public void reset() {
        MobileGatewayManager2.getInstance().resetSecureStorage(null, false, null);
    }

    private void apply(JSONObject json) throws MGException {
        MobileGatewayManager2 manager = MobileGatewayManager2.getInstance();
        ConnectionSettings connection = (ConnectionSettings) manager.getConfiguration(MobileGatewayManager2.configNameD);
        // A change without url keeps the stored URL, decoded from the connection's key bytes with
        // the platform charset. With no stored connection the default is empty, and the change is
        // refused.
        String url = json.optString("url", connection == null ? "" : new String(connection.getKeyBytes()));
        // This check comes before any put, so a refused change leaves every stored configuration
        // untouched.
        if (url.isEmpty()) {
            throw new MGException("No connection URL");
        }
        // Each connection field missing from the change keeps its stored value, or 0 when no
        // connection is stored. retryInterval falls back to the stored getMaxSize value.
        manager.putConfiguration(new MGConnectionConfiguration.Builder()
                .setConnectionParameters(url,
                        json.optInt("connectTimeout", connection == null ? 0 : connection.getConnectTimeout()),
                        json.optInt("readTimeout", connection == null ? 0 : connection.getReadTimeout()))
                .setRetryParameters(json.optInt("retryCount", connection == null ? 0 : connection.getRetryCount()),
                        json.optInt("retryInterval", connection == null ? 0 : connection.getMaxSize()))
                .build());
        // Wallet and history configurations are replaced only when their key is present; otherwise
        // the stored ones stay.
        if (json.has("walletId")) {
            manager.putConfiguration(new MGWalletConfiguration.Builder().setWalletParameters(json.optString("walletId")).build());
        }
        if (json.has("historyUrl")) {
            manager.putConfiguration(new MGTransactionHistoryConfiguration.Builder()
                    .setConnectionParameters(json.optString("historyUrl")).build());
        }
    }
}
