/*
 * Builds the gateway connection settings. The builder collects the URL, timeouts and retry values
 * and returns a ConnectionSettings stored under configNameD, which MobileGatewayManager.post reads
 * for its base URL and timeouts.
 */
package com.welrotec.mfs.mwsdk.mobilegateway;

import android.text.TextUtils;

import util.card.json.ConnectionSettings;
import util.card.json.MobileGatewayManager2;

/**
 * Where the Mobile Gateway is and how to reach it: URL, connect and read timeouts, retries.
 * The builder makes a ConnectionSettings.
 */
public abstract class MGConnectionConfiguration implements MGConfiguration {

    @Override
    public String getConfigurationName() {
        return MobileGatewayManager2.configNameD;
    }

    public static class Builder {
        private String url;
        private int connectTimeout;
        private int readTimeout;
        private int retryCount;
        private int retryInterval;

        /**
         * Rejects a null or empty URL at once, while the timeouts are taken as given.
         */
        public Builder setConnectionParameters(String url, int connectTimeout, int readTimeout) {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("Empty connection URL");
            }
            this.url = url;
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * Retry values stay 0 when this setter is never called.
         */
        public Builder setRetryParameters(int retryCount, int retryInterval) {
            this.retryCount = retryCount;
            this.retryInterval = retryInterval;
            return this;
        }

        public MGConnectionConfiguration build() {
            // The URL is checked again so that a build without setConnectionParameters fails.
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("Empty connection URL");
            }
            return new ConnectionSettings(url, connectTimeout, readTimeout, retryCount, retryInterval);
        }
    }
}
