/*
 * Holds the details of one payment as read from JSON, with each property bound to a snake_case key
 * through SerializedName so Kotlin names can differ, such as id mapped to paymentId. Nested
 * objects for the QR payment method, installments, loan and partner banner are parsed into their
 * own model types.
 */
package com.cynorix.main.data.model.payments

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.installments.PaymentInstallments
import com.cynorix.main.data.model.qr.QrPaymentMethod
import com.cynorix.main.data.model.subscriptions.PartnerBannerDetails

/**
 * Gson fills fields by reflection, so a key missing from the payload can leave a non-null property
 * such as status null, and the default for isAuthInApp applies only when the constructor itself
 * runs; totalAmount is a Float while cashout is a Double.
 */
data class PaymentsDetailsResponse(
    @SerializedName("bank_payment_id")
    val bankPaymentId: String,
    @SerializedName("id")
    val paymentId: String,
    @SerializedName("payment_method")
    val paymentMethod: QrPaymentMethod,
    @SerializedName("reference_id")
    val referenceId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("merchant_name")
    val merchantName: String,
    @SerializedName("total_amount")
    val totalAmount: Float,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("operation_error")
    val operationError: String?,
    @SerializedName("installments")
    val installments: PaymentInstallments?,
    @SerializedName("terminal_id")
    val terminalId: String,
    @SerializedName("qr_acquirer_name")
    val qrAcquirerName: String,
    @SerializedName("loan_id")
    val loanId: String?,
    @SerializedName("loan")
    val loan: LoanPaymentResponse?,
    @SerializedName("retry_binding")
    val retryBinding: Boolean?,
    @SerializedName("cashout")
    val cashout: Double?,
    @SerializedName("partner_banner_details")
    val partnerBannerDetails: PartnerBannerDetails?,
    @SerializedName("has_liability_shift")
    val hasLiabilityShift: Boolean?,
    @SerializedName("is_tokenized_payment")
    val isTokenizedPayment: Boolean?,
    @SerializedName("merchant_id")
    val merchantId: String?,
    @SerializedName("is_authorizable_in_app")
    val isAuthInApp: Boolean? = null
)
