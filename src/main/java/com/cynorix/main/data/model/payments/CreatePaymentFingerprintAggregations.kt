/*
 * Carries the login type and optional two-factor challenge under their JSON keys.
 */
package com.cynorix.main.data.model.payments

import android.util.Base64

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.nio.charset.Charset

class CreatePaymentFingerprintAggregations(
    @SerializedName("login_type") val loginType: String,
    @SerializedName("2fa_challenge") val twoFAChallenge: String? = null,
) {
    /**
     * Gson skips null fields by default, so a null twoFAChallenge is omitted before the
     * single-line Base64 encoding.
     */
    fun toBase64(): String = Base64.encodeToString(
        Gson().toJson(this).toByteArray(Charset.defaultCharset()),

        Base64.NO_WRAP
    )
}
