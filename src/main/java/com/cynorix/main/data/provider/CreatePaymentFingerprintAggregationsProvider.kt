package com.cynorix.main.data.provider

import com.cynorix.main.data.model.payments.CreatePaymentFingerprintAggregations

/**
 * Provider class responsible for creating and encoding payment fingerprint aggregations.
 *
 * This class converts the provided login type and optional two-factor authentication challenge into a Base64 string.
 *
 * @param loginType The type of login used.
 * @param twoFAChallenge Optional two-factor challenge, defaults to null if not provided.
 * @see CreatePaymentFingerprintAggregations
 */
class CreatePaymentFingerprintAggregationsProvider(
    private val loginType: String,
    private val twoFAChallenge: String? = null,
) {

    /**
     * Encodes the payment fingerprint information into a Base64 string.
     *
     * @return A Base64 string representing the payment fingerprint data.
     */
    fun provide(): String {
        // A null twoFAChallenge is passed through unchanged. Each call builds and encodes again
        // from the stored values; the resulting string is not cached.
        return CreatePaymentFingerprintAggregations(
            loginType,
            twoFAChallenge
        ).toBase64()
    }
}
