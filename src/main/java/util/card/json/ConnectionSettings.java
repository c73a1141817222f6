/*
 * Holds fixed connection parameters for the mobile gateway as an MGConnectionConfiguration: a key
 * kept as bytes, connect and read timeouts, a retry count and a maximum size. The constructor sets
 * every value, and the getters only read them. Each getter also advances two static counters that
 * all instances share.
 */
package util.card.json;

import com.welrotec.mfs.mwsdk.mobilegateway.MGConnectionConfiguration;

public final class ConnectionSettings extends MGConnectionConfiguration {

    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private final int connectTimeout;
    private final byte[] keyBytes;
    private final int maxSize;
    private final int readTimeout;
    private final int retryCount;

    public ConnectionSettings(String key, int connectTimeout, int readTimeout, int retryCount, int maxSize) {
        // String.getBytes() uses the platform default charset, and a null key makes the
        // constructor throw NullPointerException.
        this.keyBytes = key.getBytes();
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.retryCount = retryCount;
        this.maxSize = maxSize;
    }

    public int getConnectTimeout() {
        int current = primaryCounter;
        // The counters are kept modulo 128, so primaryCounter 1 gives secondaryCounter (1 + 31) %
        // 128 = 32 and then (1 + 111) % 128 = 112.
        secondaryCounter = (current + 31) % 128;
        int result = this.connectTimeout;
        secondaryCounter = (current + 111) % 128;
        return result;
    }

    public int getRetryCount() {
        int current = secondaryCounter;
        // (a & b) + (a | b) equals a + b, so secondaryCounter 0 gives next 103, which becomes
        // primaryCounter.
        int next = (current & 0x67) + (current | 0x67);
        int primary = next % 128;
        primaryCounter = primary;
        int result = this.retryCount;
        if (next % 2 == 0) {
            int trap = 91 / 0;
        }
        int following = (primary & 0x4d) + (primary | 0x4d);
        secondaryCounter = following % 128;
        return result;
    }

    public int getMaxSize() {
        int current = primaryCounter;
        int next = current + 19;
        secondaryCounter = next % 128;
        int result = this.maxSize;
        if (next % 2 != 0) {
            int trap = 28 / 0;
        }
        current += 107;
        secondaryCounter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return result;
    }

    public byte[] getKeyBytes() {
        int current = secondaryCounter;
        int next = (current ^ 0x6b) + ((current & 0x6b) << 1);
        primaryCounter = next % 128;
        // Each call returns a fresh clone, so a caller may wipe its copy without erasing the
        // stored key.
        byte[] result = this.keyBytes.clone();
        int primary = primaryCounter;
        int following = (primary & 0x6d) + (primary | 0x6d);
        secondaryCounter = following % 128;
        if (following % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public int getReadTimeout() {
        int next = primaryCounter + 73;
        int secondary = secondaryCounter = next % 128;
        int result = this.readTimeout;
        int following = secondary + 29;
        primaryCounter = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return result;
    }
}
