/*
 * Reads connection, credential and site-path settings once from a properties asset and hands them
 * out as WalletConfig, ConnectionSettings and EncodedHistoryConfig objects. The first
 * getInstance() call builds the single instance, whose constructor takes a Context from
 * MainThreadPoster and runs loadProperties, and later calls return that same object.
 * loadProperties trims each value, strips one trailing slash from the base URL and site path, and
 * parses the four numbers over their defaults. The create methods read these fields and return
 * null when their key field is empty, so callers must handle a missing setting.
 */
package util.config;

import android.content.Context;
import android.content.res.AssetManager;

import app.strings.StringDecoder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import util.card.json.EncodedHistoryConfig;
import util.card.json.ConnectionSettings;
import util.card.json.WalletConfig;
import util.crypto2.MainThreadPoster;
import util.strings.ErrorMessages;

/**
 * Loads configuration from a properties file in the assets folder.
 * Implements singleton pattern - one instance for the entire application.
 * Properties are loaded when the instance is created on the first getInstance() call.
 */
public class ConfigLoader {

    // Singleton instance
    private static ConfigLoader instance;
    private static final String encodedKey = StringDecoder.decode("GvPt");

    // Configuration values
    private String clientId;
    private String clientSecret;
    private String baseUrl;
    private String sitePath;
    /**
     * Defaults that stay in place when the matching property is absent or empty.
     */
    private int connectTimeout = 30000;
    private int readTimeout = 30000;
    private int retryCount = 3;
    private int retryDelay = 10000;

    /**
     * Gets the singleton instance of ConfigLoader.
     * Loads properties on first call.
     *
     * @return ConfigLoader instance
     */
    public static synchronized ConfigLoader getInstance() {
        // The method is synchronized on the class, so concurrent first callers still get one
        // instance and the asset is read only once.
        if (instance == null) {
            instance = new ConfigLoader();
        }
        return instance;
    }

    /**
     * Private constructor for singleton pattern.
     * Loads the properties using the context held by MainThreadPoster.
     */
    private ConfigLoader() {
        // MainThreadPoster must already hold a usable Context here, and because the instance is
        // built only once, a failed load is never retried.
        loadProperties(MainThreadPoster.getInstance().getContext());
    }

    /**
     * Loads properties from the properties file in the assets folder.
     *
     * @param ctx context used to access the assets
     */
    private void loadProperties(Context ctx) {
        InputStream inputStream = null;

        try {
            AssetManager assetManager = ctx.getAssets();
            Properties properties = new Properties();

            inputStream = assetManager.open(ErrorMessages.PROPERTIES_FILE);
            properties.load(inputStream);

            // Load all properties
            String baseUrl = trimValue(properties.getProperty(ErrorMessages.KEY_BASE_URL));
            // trimValue keeps null for a missing key, and the later checks treat null and empty
            // strings alike.
            String connectTimeout = trimValue(properties.getProperty(ErrorMessages.KEY_CONNECT_TIMEOUT));
            String readTimeout = trimValue(properties.getProperty(ErrorMessages.KEY_READ_TIMEOUT));
            String retryCount = trimValue(properties.getProperty(ErrorMessages.KEY_RETRY_COUNT));
            String retryDelay = trimValue(properties.getProperty(ErrorMessages.KEY_RETRY_DELAY));
            String clientId = trimValue(properties.getProperty(ErrorMessages.KEY_CLIENT_ID));
            String clientSecret = trimValue(properties.getProperty(ErrorMessages.KEY_CLIENT_SECRET));
            String sitePath = trimValue(properties.getProperty(ErrorMessages.KEY_SITE_PATH));

            // Remove trailing slash from baseUrl if present
            if (baseUrl != null && baseUrl.length() > 0 && baseUrl.charAt(baseUrl.length() - 1) == '/') {
                // Only one slash is removed, so "a/b//" becomes "a/b/".
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }

            // Remove trailing slash from sitePath if present
            if (sitePath != null && sitePath.length() > 0 && sitePath.charAt(sitePath.length() - 1) == '/') {
                sitePath = sitePath.substring(0, sitePath.length() - 1);
            }

            // Stored before any parsing, so a NumberFormatException below leaves baseUrl set and
            // the numbers parsed so far applied, while clientId, clientSecret and sitePath stay
            // null.
            this.baseUrl = baseUrl;

            // Parse numeric values
            if (connectTimeout != null && connectTimeout.length() > 0) {
                // Integer.parseInt throws on a value such as "30s", which ends up in the generic
                // Exception handler below.
                this.connectTimeout = Integer.parseInt(connectTimeout);
            }
            if (readTimeout != null && readTimeout.length() > 0) {
                this.readTimeout = Integer.parseInt(readTimeout);
            }
            if (retryCount != null && retryCount.length() > 0) {
                this.retryCount = Integer.parseInt(retryCount);
            }
            if (retryDelay != null && retryDelay.length() > 0) {
                this.retryDelay = Integer.parseInt(retryDelay);
            }

            // Assigned only once all numeric values parsed without error
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            this.sitePath = sitePath;

        } catch (FileNotFoundException e) {
            // Every failure is caught and its message discarded, so a missing or unreadable file
            // leaves all strings null and the numeric defaults in place, and callers see it only
            // as null from the create methods.
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (inputStream != null) {
                try {
                    // The stream is closed whether loading succeeded or not, and a close failure
                    // is dropped so it cannot replace the load outcome.
                    inputStream.close();
                } catch (IOException e) {
                    // Ignore close exception
                }
            }
        }
    }

    /**
     * Trims whitespace from property value.
     *
     * @param value property value
     * @return trimmed value or null
     */
    private static String trimValue(String value) {
        // Empty strings come back unchanged, and a value of only spaces such as "   " trims to "",
        // which the callers' length checks treat as missing.
        return (value != null && value.length() != 0) ? value.trim() : value;
    }

    /**
     * Creates WalletConfig from loaded configuration.
     *
     * @return WalletConfig instance with values from properties file, or null if no client id is set
     */
    public WalletConfig createCredentials() {
        // clientSecret is passed on without its own check and may be null or empty.
        if ((clientId != null && clientId.length() > 0)) {
            return new WalletConfig(clientId, clientSecret);
        }
        return null;
    }

    /**
     * Creates ConnectionSettings from loaded configuration.
     *
     * @return ConnectionSettings instance with values from properties file, or null if no base URL is set
     */
    public ConnectionSettings createServiceConfig() {
        // The numeric values are passed as loaded, or as their defaults when the properties were
        // missing.
        if ((baseUrl != null && baseUrl.length() > 0)) {
            return new ConnectionSettings(baseUrl, connectTimeout, readTimeout, retryCount, retryDelay);
        }
        return null;
    }

    /**
     * Creates EncodedHistoryConfig from loaded configuration.
     *
     * @return EncodedHistoryConfig instance with values from properties file, or null if no site path is set
     */
    public EncodedHistoryConfig createPathConfig() {
        if ((sitePath != null && sitePath.length() > 0)) {
            return new EncodedHistoryConfig(sitePath);
        }
        return null;
    }
}
