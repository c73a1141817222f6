/*
 * Carries a payment flow's closing status with an optional bank payment id, navigation target and
 * two optional flags, and is Serializable so it can be passed whole.
 */
package com.cynorix.main.launcher.model

import app.strings.StringDecoder
import java.io.Serializable

internal data class CynoRixClosureData(
    val status: String,
    val bankPaymentId: String?,
    val navigate: String? = null,
    val isTokenizedPayment: Boolean? = null,
    val hasLiabilityShift: Boolean? = null,
) : Serializable {
    /**
     * Each field follows its own decoded fragment, so null fields still appear as "null" instead
     * of being left out.
     */
    override fun toString(): String = StringDecoder.decode("GsDz") +
            status + StringDecoder.decode("GsDC") +
            bankPaymentId + StringDecoder.decode("GsDR") +
            navigate + StringDecoder.decode("GsD0") +
            isTokenizedPayment + StringDecoder.decode("GsDs") +
            hasLiabilityShift +
            ")"
}
