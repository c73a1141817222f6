/*
 * Builds the history server's URL into an EncodedHistoryConfig stored under configNameC. post uses
 * it in place of the gateway URL for history calls and falls back to the gateway URL when it is
 * absent.
 */
package com.welrotec.mfs.mwsdk.mobilegateway;

import android.text.TextUtils;

import util.card.json.EncodedHistoryConfig;
import util.card.json.MobileGatewayManager2;

/**
 * Where the transaction history is served. The builder makes an EncodedHistoryConfig.
 */
public abstract class MGTransactionHistoryConfiguration implements MGConfiguration {

    @Override
    public String getConfigurationName() {
        return MobileGatewayManager2.configNameC;
    }

    public static class Builder {
        private String url;

        public Builder setConnectionParameters(String url) {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("Empty history URL");
            }
            this.url = url;
            return this;
        }

        public MGTransactionHistoryConfiguration build() {
            // Checked again so that a builder whose URL was never set fails here.
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("Empty history URL");
            }
            return new EncodedHistoryConfig(url);
        }
    }
}
