/*
 * Client for ApiConstants.PATH_DEVICE whose default headers are assembled by
 * PayloadCodec.collectFields from this client, the token from setToken and the constructor's flag,
 * and whose extra headers carry a user-agent value. The token field starts as null, so it has to
 * be set before headers are built to be included.
 */
package util.provisioning;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import util.h.xy.callback.CryptoException;
import util.sdk.core.config.ApiConstants;
import util.h.xy.connectivity.NetworkSecurityUtil;

import java.util.HashMap;
import java.util.Map;

public final class DeviceTokenRequest extends ApiClient {
    private static int sCounterA = 1;
    private static int sCounterB;
    boolean enabled;
    private String token;

    /**
     * Constructor.
     * @param encode flag used when building the default headers
     */
    public DeviceTokenRequest(final boolean encode) {
        super(ApiConstants.PATH_DEVICE);
        // Package-visible, and passed to PayloadCodec.collectFields on every default-header build.
        enabled = encode;
    }

    /**
     * Builds the default headers.
     * @return map of headers
     */
    @Override
    protected Map<String, String> getDefaultHeaders() throws CryptoException, InternalComponentException {
        int zero = 2 % 2;
        // A fresh map is handed to collectFields on each call, so nothing from an earlier build is
        // reused through it.
        final HashMap<String, String> json = new HashMap<>();
        Map<String, String> headers = PayloadCodec.collectFields(this, token, enabled, json);
        int next = sCounterB + 1;
        sCounterA = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return headers;
    }

    /**
     * Sets the token.
     * @param token the token
     */
    public void setToken(final String token) {
        int zero = 2 % 2;
        int counter = sCounterB;
        int next = (counter & 0x5f) + (counter | 0x5f);
        sCounterA = next % 128;
        if (next % 2 == 0) {
            this.token = token;
            ((Object) null).hashCode();
            throw null;
        }
        this.token = token;
    }

    /**
     * Returns the extra headers.
     * @return the map of headers
     */
    @Override
    protected Map<String, String> getExtraHeaders() throws InternalComponentException {
        int zero = 2 % 2;
        final Map<String, String> headers = new HashMap<>();
        // The user-agent value is fetched from NetworkSecurityUtil on each call and placed in a
        // new map under ApiConstants.USER_AGENT_HEADER.
        final String userAgent = NetworkSecurityUtil.getSecretString();

        headers.put(ApiConstants.USER_AGENT_HEADER, userAgent);
        int next = sCounterA + 5;
        sCounterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return headers;
    }
}
