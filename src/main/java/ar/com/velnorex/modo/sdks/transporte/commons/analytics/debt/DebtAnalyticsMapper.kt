/*
 * Builds the property maps sent with debt and payment analytics events: each function takes
 * account, payment or error models and returns an insertion-ordered Map<String, Any?>. Most keys
 * and fixed values are produced by StringDecoder.decode on each call, while two keys are plain
 * literals. The functions keep no state and can be called in any order.
 */
package ar.com.velnorex.modo.sdks.transporte.commons.analytics.debt

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsUtils
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.PaymentDetailData
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState

/**
 * Maps debt-related analytics events to their properties.
 */
internal object DebtAnalyticsMapper {

    /**
     * Copies six account fields plus the caller-formatted total; accountType contributes its enum
     * name, so renaming an enum constant changes the reported value.
     */
    fun mapDebtScreenDisplayed(account: AccountModel, totalAmount: String): Map<String, Any?> =
        mapOf(
            StringDecoder.decode("GjyY") to account.bankName,
            StringDecoder.decode("Gjyz") to account.bankId,
            StringDecoder.decode("GjyC") to account.currencyCode,
            StringDecoder.decode("GjyR") to account.accountType.name,
            StringDecoder.decode("Gjy0") to account.accountId,
            StringDecoder.decode("Gjys") to account.isFavourite,
            "total amount" to totalAmount)

    /**
     * The type is computed by AnalyticsUtils.getErrorType rather than read from the state, so
     * changing it alters this event, mapPaymentRejectedShowed and the QR generation error event
     * together.
     */
    fun mapDebtErrorScreenShowed(errorState: ErrorState): Map<String, Any?> = mapOf(
        StringDecoder.decode("GjyE") to errorState.message,
        StringDecoder.decode("GjyD") to AnalyticsUtils.getErrorType(errorState),
    )

    fun mapDebtButtonTapped(account: AccountModel): Map<String, Any?> = mapOf(
        StringDecoder.decode("GjyG") to account.bankName,
        StringDecoder.decode("GjyT") to account.bankId,
        StringDecoder.decode("Gjyu") to account.accountType.name,
        StringDecoder.decode("GjyZ") to account.accountId,
        StringDecoder.decode("Gjym") to account.isFavourite,
    )

    fun mapDebtBottomSheetDisplayed(trips: Int): Map<String, Any?> =
        mapOf("trip counts" to trips)

    /**
     * A null bankName is replaced by a decoded fallback string, and the last entry pairs two
     * decoded constants, so it never varies with the arguments.
     */
    fun mapPaymentConfirmationShowed(paymentDetail: PaymentDetailData, amount: String): Map<String, Any?> =
        mapOf(
            StringDecoder.decode("GjyI") to amount,
            StringDecoder.decode("Gjyr") to (paymentDetail.bankName ?: StringDecoder.decode("Gjyv")),
            StringDecoder.decode("GjyS") to paymentDetail.paymentMethodId,
            StringDecoder.decode("Gjyo") to StringDecoder.decode("Gjy5"))

    fun mapPaymentSucceededShowed(amount: String, bankPaymentId: String): Map<String, Any?> =
        mapOf(
            StringDecoder.decode("Gjyn") to amount,
            StringDecoder.decode("GjyP") to bankPaymentId,
            StringDecoder.decode("Gjyl") to StringDecoder.decode("Gjy2"))


    /**
     * Has the same shape as mapPaymentConfirmationShowed but decodes its own keys and fallback
     * instead of sharing them.
     */
    fun mapPaymentConfirmed(paymentDetail: PaymentDetailData, amount: String): Map<String, Any?> =
        mapOf(
            StringDecoder.decode("Gjy8") to amount,
            StringDecoder.decode("GjyQ") to (paymentDetail.bankName ?: StringDecoder.decode("GjyH")),
            StringDecoder.decode("Gjya") to paymentDetail.paymentMethodId,
            StringDecoder.decode("Gjyy") to StringDecoder.decode("GjyF"))

    fun mapPaymentRejectedShowed(errorState: ErrorState): Map<String, Any?> = mapOf(
        StringDecoder.decode("Gjy3") to StringDecoder.decode("GjyO"),
        StringDecoder.decode("Gjyp") to errorState.message,
        StringDecoder.decode("GjyN") to AnalyticsUtils.getErrorType(errorState))
}
