/*
 * Identifies the bank and payment method for a payment; bankName may be omitted.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.model

data class PaymentDetailData(
    val bankId: String,
    val paymentMethodId: String,
    val bankName: String? = null,
    val bankIconUrl: String,
    val accountName: String
)
