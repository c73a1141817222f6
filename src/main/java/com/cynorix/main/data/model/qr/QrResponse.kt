/*
 * Holds the server's answer for a scanned QR code as one Gson-mapped data class: merchant and
 * terminal details, amount limits, currency, payment options, installments, cashout, loyalty and
 * tip settings. Each property is bound to its JSON key by @SerializedName, so renaming a Kotlin
 * property is harmless but changing a key string breaks parsing. The class has no methods and
 * shares no state with other code. Nested objects such as installments, payment methods, original
 * payment, cashout metadata and loyalty benefits are parsed into their own model types.
 */
package com.cynorix.main.data.model.qr

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.payments.CashoutMetadata
import com.cynorix.main.data.model.qr.loyalty.LoyaltyBenefits

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * Gson uses it, so keys missing from the JSON keep these defaults. A key sent as explicit null
 * still writes null by reflection, even into non-null String fields. Numeric and Boolean fields
 * default to 0 or false, so absent and zero look the same, while nullable fields can tell absent
 * from given. String defaults come from StringDecoder.decode at construction. Only totalAmount is
 * a var and can change after parsing.
 */
data class QrResponse(
    @SerializedName("merchant_name") val merchantName: String = StringDecoder.decode("GzPq"),
    @SerializedName("merchant_tax_id") val merchantTaxId: String = StringDecoder.decode("GzPq"),
    @SerializedName("terminal_id") val terminalId: String = StringDecoder.decode("GzPq"),
    @SerializedName("merchant_logo") val merchantLogo: String = StringDecoder.decode("GzPq"),
    @SerializedName("status") val status: String = StringDecoder.decode("GzPq"),
    @SerializedName("retry_delay_in_seconds") val retryDelayInSeconds: Int = 0,
    @SerializedName("min_amount") val minAmount: Float = 0f,
    @SerializedName("max_amount") val maxAmount: Float = 0f,
    @SerializedName("installments") val installments: QrInstallments? = null,
    @SerializedName("supported_payment_types") val supportedPaymentTypes: List<String>? = null,
    @SerializedName("supported_payment_methods") val supportedPaymentMethods: List<QrPaymentMethod>? = null,
    @SerializedName("unsupported_payment_methods") val unsupportedPaymentMethods: List<UnsupportedPaymentMethod>? = null,
    @SerializedName("currency") val currency: String = StringDecoder.decode("GzPP"),
    @SerializedName("currency_code") val currencyCode: String? = null,
    @SerializedName("currency_symbol") val currencySymbol: String = StringDecoder.decode("GzPl"),
    @SerializedName("currency_name_singular") val currencyNameSingular: String? = null,
    @SerializedName("currency_name_plural") val currencyNamePlural: String? = null,
    @SerializedName("total_amount") var totalAmount: Double = 0.0,
    @SerializedName("user_available_limit") val userAvailableLimit: Double = 0.0,
    @SerializedName("exceed_user_available_limit") val exceedUserAvailableLimit: Boolean = false,
    @SerializedName("installments_financing_enable") val installmentsFinancingEnable: Boolean = false,
    @SerializedName("select_payment_method") val selectPaymentMethod: Boolean = false,
    @SerializedName("may_doubled") val mayDoubled: Boolean = false,
    @SerializedName("operation_type") val operationType: String = StringDecoder.decode("GzPq"),
    @SerializedName("acquirer") val acquirer: String = StringDecoder.decode("GzPq"),
    @SerializedName("internal_code") val internalCode: String? = null,
    @SerializedName("original_payment") val originalPayment: OriginalPayment? = null,
    @SerializedName("cashout") val cashout: Double = 0.0,
    @SerializedName("cashout_metadata") val cashoutMetadata: CashoutMetadata? = null,
    @SerializedName("payment_flow") val paymentFlow: String? = null,
    @SerializedName("loyalty_benefits") val loyaltyBenefits: LoyaltyBenefits? = null,
    @SerializedName("reference_label") val referenceLabel: String = StringDecoder.decode("GzPq"),
    @SerializedName("subscription_payment_method_change") val isSubscriptionPaymentMethodChange: Boolean = false,
    @SerializedName("enable_tip_feature") val enableTipFeature: Boolean? = null,
    @SerializedName("max_tip_tooltip_display_count") val maxTipTooltipDisplayCount: Int? = null,
    @SerializedName("max_tip_bottomsheet_display_count") val maxTipBottomsheetDisplayCount: Int? = null,
    @SerializedName("update_payment_method") val updatePaymentMethod: Boolean? = null,
    @SerializedName("mcc") val mcc: String? = null
)
