/*
 * Immutable payment settings made by the builder, where -1 marks a value the app did not give.
 * SDKInitializer stores the key validity period only when it is above zero.
 */
package com.welrotec.mfs.mwsdk.payment;

/**
 * The app's settings for the payment engine: transit without cardholder verification, how long a device
 * verification stays valid (seconds) and the domestic currency.
 */
public class CustomConfiguration {
    private final boolean supportTransitWithoutCDCVM;
    private final int keyValidityPeriod;
    private final int domesticCurrencyCode;

    /**
     * Package-private, so outside code gets instances only through the Builder.
     */
    CustomConfiguration(boolean supportTransitWithoutCDCVM, int keyValidityPeriod, int domesticCurrencyCode) {
        this.supportTransitWithoutCDCVM = supportTransitWithoutCDCVM;
        this.keyValidityPeriod = keyValidityPeriod;
        this.domesticCurrencyCode = domesticCurrencyCode;
    }

    public boolean isSupportTransitWithoutCDCVM() {
        return supportTransitWithoutCDCVM;
    }

    /** Seconds; -1 when the app gave none. */
    public int getKeyValidityPeriod() {
        return keyValidityPeriod;
    }

    /** ISO 4217 numeric code; -1 when the app gave none. */
    public int getDomesticCurrencyCode() {
        return domesticCurrencyCode;
    }

    public static class Builder {
        private boolean supportTransitWithoutCDCVM;
        /**
         * -1 remains when the setter is never called, since the setter rejects anything below 1.
         */
        private int keyValidityPeriod = -1;
        private int domesticCurrencyCode = -1;

        public Builder supportTransitWithoutCDCVM(boolean support) {
            this.supportTransitWithoutCDCVM = support;
            return this;
        }

        public Builder keyValidityPeriod(int seconds) {
            // Zero and negative values throw, so -1 can only mean unset.
            if (seconds <= 0) {
                throw new IllegalArgumentException("Key validity period must be positive");
            }
            this.keyValidityPeriod = seconds;
            return this;
        }

        public Builder domesticCurrencyCode(int code) {
            // Accepts numeric codes 1 to 999: 978 passes, while 0 and 1000 throw.
            if (code <= 0 || code > 999) {
                throw new IllegalArgumentException("Invalid currency code");
            }
            this.domesticCurrencyCode = code;
            return this;
        }

        /**
         * Never fails: unset values keep their defaults, and transit support stays false.
         */
        public CustomConfiguration build() {
            return new CustomConfiguration(supportTransitWithoutCDCVM, keyValidityPeriod, domesticCurrencyCode);
        }
    }
}
