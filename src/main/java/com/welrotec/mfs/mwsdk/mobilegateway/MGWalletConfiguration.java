/*
 * Builds wallet configurations for the mobile gateway. Callers set wallet parameters on a Builder,
 * optionally paired with secondary parameters, and then call build, which checks the primary
 * parameters again and returns a WalletConfig made from both values. Each setter rejects empty
 * input with IllegalArgumentException before storing anything, and each Builder method returns the
 * same Builder so calls can be chained. Most methods also advance a pair of static counters, and
 * several throw on a parity test of them. The Builder keeps its own counter pair, separate from
 * the outer class's pair that getConfigurationName uses.
 */
package com.welrotec.mfs.mwsdk.mobilegateway;

import android.app.Notification;
import android.text.TextUtils;

import app.strings.StringDecoder;

import util.log.SecureLogManager;
import util.strings.ErrorMessages;
import util.core.sdk.validation.ValidationMessages;
import util.card.json.MobileGatewayManager2;
import util.card.json.WalletConfig;

/**
 * The <code>MGWalletConfiguration</code> class
 * provides the wallet configuration for the mobile gateway;
 * instances are created through its {@link Builder}.
 */
public class MGWalletConfiguration implements MGConfiguration {
    public static final String TAG;
    private static int stateCounter;
    private static int stateSeed;

    static {
        stateSeed = 1;
        TAG = StringDecoder.decode("GCAQ");
        // The seed becomes 71, and 71 is odd, so the throwing branch below is skipped and class
        // initialisation finishes normally.
        stateSeed = 71 % 128;
        if (71 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Holds the parameters until build is called. Its counters are static, so every Builder
     * instance and every thread shares them rather than each builder having its own.
     */
    public static class Builder {
        private static int stateCounter = 1;
        private static int stateSeed = 0;
        private String walletParameters;
        /**
         * Stays null unless the two-argument setter is used; build passes it through as it is.
         */
        private String secondaryParameters = null;

        public MGWalletConfiguration build() {
            int stateChainMixer = 2 % 2;
            SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.BUILDER_PREFIX + ErrorMessages.BUILD);
            // Checked again here because the single-argument setter may never have been called, so
            // a builder that was never set fails with the empty-wallet message.
            if (TextUtils.isEmpty(this.walletParameters)) {
                throw new IllegalArgumentException(ValidationMessages.EMPTY_WALLET_PARAMETERS);
            }
            MGWalletConfiguration mGWalletConfiguration = new WalletConfig(this.walletParameters, this.secondaryParameters);
            // With the Builder's seed still at its initial 0 the sum is 75, which is odd, so the
            // configuration is returned; an even sum throws instead.
            int stateTransformA = stateSeed + 75;
            stateCounter = stateTransformA % 128;
            if (stateTransformA % 2 == 0) {
                throw null;
            }
            return mGWalletConfiguration;
        }

        /**
         * Ignores the notification argument and only advances the counters.
         */
        public Builder setNotification(Notification notification) {
            int stateChainMixer = 2 % 2;
            int stateResult = stateCounter;
            // (a | b) << 1 minus a ^ b equals a + b, so this is counter + 23. From the initial
            // counter 1 that gives 24, which is even and passes, and the seed becomes 24.
            int stateTransformB = (stateResult | 23) << 1;
            int stateTransformA = stateTransformB - (stateResult ^ 23);
            stateSeed = stateTransformA % 128;
            if (stateTransformA % 2 != 0) {
                throw null;
            }
            // The same identity gives counter + 49, which is 50 from the initial counter. An odd
            // value makes the division below raise ArithmeticException.
            int stateTransformC = (stateResult | 49) << 1;
            int stateTransformA2 = stateTransformC - (stateResult ^ 49);
            stateSeed = stateTransformA2 % 128;
            if (stateTransformA2 % 2 != 0) {
                int i = 29 / 0;
            }
            return this;
        }

        public Builder setWalletParameters(String walletParameters) {
            int stateChainMixer = 2 % 2;
            SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.BUILDER_PREFIX + ErrorMessages.SET_WALLET_PARAMETERS);
            if (TextUtils.isEmpty(walletParameters)) {
                throw new IllegalArgumentException(ValidationMessages.EMPTY_WALLET_PARAMETERS);
            }
            this.walletParameters = walletParameters;
            String str = TAG;
            int stateResult = stateSeed;
            // This equals seed + 83 by the xor-plus-shifted-and identity. An even result raises
            // ArithmeticException, though the parameters have already been stored by then.
            int stateTransformB = (stateResult ^ 83) + ((stateResult & 83) << 1);
            stateCounter = stateTransformB % 128;
            if (stateTransformB % 2 == 0) {
                int i = 37 / 0;
            }
            return this;
        }

        public Builder setWalletParameters(String walletParameters, String secondaryParameters) {
            int stateChainMixer = 2 % 2;
            SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.BUILDER_PREFIX + ErrorMessages.SET_WALLET_PARAMETERS_PAIR);
            if (TextUtils.isEmpty(walletParameters)) {
                throw new IllegalArgumentException(ValidationMessages.EMPTY_WALLET_PARAMETERS);
            } else if (TextUtils.isEmpty(secondaryParameters)) {
                throw new IllegalArgumentException(ValidationMessages.EMPTY_SECONDARY_PARAMETERS);
            } else {
                this.walletParameters = walletParameters;
                this.secondaryParameters = secondaryParameters;
                String str = TAG;
                int stateResult = stateCounter;
                int stateTransformA = stateResult + 73;
                stateSeed = stateTransformA % 128;
                int stateTransformB = stateTransformA % 2;
                return this;
            }
        }
    }

    /**
     * Returns the shared MobileGatewayManager2.configNameB value, which is the same for every
     * instance. It is not stored in this object.
     */
    @Override // com.welrotec.mfs.mwsdk.mobilegateway.MGConfiguration
    public String getConfigurationName() {
        int stateChainMixer = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.CONFIGURATION_PREFIX + ErrorMessages.GET_CONFIGURATION_NAME);
        String str = MobileGatewayManager2.configNameB;
        // Updates the counter only; it never throws and has no effect on the returned name.
        int stateResult = stateSeed;
        int stateTransformA = stateResult + 65;
        stateCounter = stateTransformA % 128;
        int stateTransformB = stateTransformA % 2;
        return str;
    }
}
