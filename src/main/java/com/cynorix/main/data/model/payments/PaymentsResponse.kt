package com.cynorix.main.data.model.payments

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Represents the response from a payment request.
 *
 * This data class contains the information about a processed payment,
 * including transaction amounts, payment status, merchant details, and any
 * additional challenge requirements.
 *
 * @property cardId Payment card the user used to pay.
 * @property bankPaymentId Identifier for this payment attempt.
 * @property paymentId Payment identifier.
 * @property referenceId Reference ID of the payment.
 * @property paymentMethod Payment method information.
 * @property merchantName Name of the merchant receiving the payment.
 * @property tipType Type of the tip.
 * @property status Current status of the payment transaction.
 * @property tip Tip value for the payment.
 * @property transactionAmount Total amount charged.
 * @property transactionCurrency Currency used for the transaction.
 * @property installments Number of installments for the payment.
 * @property installmentsAmount Amount charged per installment.
 * @property challengeRequired Optional challenge required for the payment.
 */
data class PaymentsResponse(
    @SerializedName("card_id")
    val cardId: String,

    @SerializedName("bank_payment_id")
    val bankPaymentId: String? = StringDecoder.decode("GzqS"),

    @SerializedName("id")
    val paymentId: String,

    @SerializedName("reference_id")
    val referenceId: String,

    @SerializedName("merchant_name")
    val merchantName: String,

    @SerializedName("tip_type")
    val tipType: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("tip")
    val tip: Int,

    @SerializedName("transaction_amount")
    val transactionAmount: Float,

    @SerializedName("transaction_currency")
    val transactionCurrency: String,

    @SerializedName("installments")
    val installments: Int,

    @SerializedName("installments_amount")
    val installmentsAmount: Float,

    @SerializedName("payment_method")
    val paymentMethod: PaymentsMethod? = null,

    @SerializedName("challenge_required")
    val challengeRequired: ChallengeRequiredData? = null,
)
