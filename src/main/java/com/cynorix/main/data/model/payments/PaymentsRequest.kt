package com.cynorix.main.data.model.payments

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.installments.PaymentInstallments

/**
 * Represents a payment request.
 *
 * This data class holds all the information required to initiate a payment,
 * including the merchant QR code, payment amounts and metadata.
 *
 * @property qr QR code payload from the merchant.
 * @property cashout Cashout amount.
 * @property challengeId Challenge ID for payment validation.
 * @property bankPaymentId Identifier for this payment attempt.
 * @property paymentMethod Payment method information.
 * @property installment Installment payment details.
 * @property totalAmount Total payment amount.
 * @property sigDeviceDynamicData Signed device dynamic data.
 * @property currencyCode Currency code.
 */
data class PaymentsRequest(
    @SerializedName("bank_payment_id")
    val bankPaymentId: String,
    @SerializedName("payment_method")
    val paymentMethod: PaymentsMethod,
    @SerializedName("installment")
    val installment: PaymentInstallments?,
    @SerializedName("qr")
    val qr: String,
    @SerializedName("total_amount")
    val totalAmount: Double,
    @SerializedName("cashout")
    val cashout: Double,
    @SerializedName("sig_device_dynamic_data")
    val sigDeviceDynamicData: String? = null,
    @SerializedName("currency_code")
    val currencyCode: String? = null,
    @SerializedName("challenge_id")
    val challengeId: String? = null
)
