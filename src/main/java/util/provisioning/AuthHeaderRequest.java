/*
 * Client for ApiConstants.PATH_AUTH that adds the stored token to the base client's default
 * headers under ApiConstants.TOKEN_HEADER. setToken has to run before headers are built, since the
 * token field stays null until then and that null is what would be put.
 */
package util.provisioning;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import util.h.xy.callback.CryptoException;
import util.sdk.core.config.ApiConstants;

import java.util.Map;

/**
 * Authorization client.
 */
public final class AuthHeaderRequest extends ApiClient {
    private static int sCounterA;
    private static int sCounterB = 1;
    private String token;

    /**
     * Constructor.
     */
    public AuthHeaderRequest() {
        super(ApiConstants.PATH_AUTH);
    }

    /**
     * Returns the default headers.
     * @return the headers map
     */
    @Override
    protected Map<String, String> getDefaultHeaders() throws CryptoException, InternalComponentException {
        int zero = 2 % 2;
        int next = sCounterB + 49;
        sCounterA = next % 128;
        if (next % 2 != 0) {
            super.getDefaultHeaders().put(ApiConstants.TOKEN_HEADER, token);
            ((Object) null).hashCode();
            throw null;
        }
        // The base map is fetched once, given the token entry and returned as the same object, so
        // the base client's other default headers remain.
        Map<String, String> headers = super.getDefaultHeaders();
        headers.put(ApiConstants.TOKEN_HEADER, token);
        int step = sCounterA + 105;
        sCounterB = step % 128;
        int parity = step % 2;
        return headers;
    }

    /**
     * Sets the authorization token.
     * @param token the authorization token
     */
    public void setToken(final String token) {
        int zero = 2 % 2;
        int counter = sCounterB;
        int next = counter + 71;
        sCounterA = next % 128;
        int parity = next % 2;
        // Replaces any earlier token; only later getDefaultHeaders calls see it.
        this.token = token;
        int step = ((counter | 0x35) << 1) - (counter ^ 0x35);
        sCounterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
}
