/*
 * Turns QR scan responses, network exceptions and session state into ResponseErrorModel values
 * that describe an error screen: title, description, button label, pictogram and an optional
 * redirect. The entry point buildResponseErrorModelFromQrScan prefers a response over an
 * exception. buildErrorModelFromQrResponse then checks, in order, an internal error code, a
 * non-empty status, the refund flag and finally the operation type. A null result means that path
 * needs no error screen. Several builders read the shared MODOPagosSource.session to pick wording
 * or hide the main button, so that session must be set before they are called.
 */
package com.cynorix.main.presentation.helper

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager

import com.cynorix.main.R
import com.cynorix.main.data.model.exception.MinimumAmountException
import com.cynorix.main.data.model.exception.parseErrorCode
import com.cynorix.main.data.model.payments.Currency
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.payments.PaymentStatusEnum
import com.cynorix.main.data.model.qr.QrPaymentMethod
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.model.ErrorResources
import com.cynorix.main.presentation.model.PaymentOperationError
import com.cynorix.main.presentation.model.QrResponseGeneralData
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.utils.FormatUtils

import app.strings.StringDecoder

object ErrorHelper {

    /**
     * Both limits are shared by validateMinimumAmount and
     * buildErrorModelFromMinimumAmountException, so the check and the message always agree. For
     * example, an ARS total of 4.99 is below 5.0 and is rejected.
     */
    private const val ARS_MIN_AMOUNT = 5.0
    private const val FOREIGN_CURRENCY_MIN_AMOUNT = 0.01
    private val PENDING_PRISMA_V2_ERROR = StringDecoder.decode("GsOq")
    private val SVG_IMAGES_PATH = StringDecoder.decode("GsOP")

    /**
     * The exception builds its own model, and isDeepLink is passed straight through to it with a
     * default of false.
     */
    fun buildErrorModelFromException(
        exception: NetworkException,
        isDeepLink: Boolean = false
    ): ResponseErrorModel = exception.toResponseErrorModel(isDeepLink)

    /**
     * Order decides the result. An internalCode wins even when a status is also present. The
     * refund branch is reached only when status is empty. For example, internalCode null, status
     * "" and isRefund true leads to buildErrorModelFromRefund.
     */
    internal fun buildErrorModelFromQrResponse(
        response: QrResponseGeneralData,
        payment: Payment? = null,
        isRefund: Boolean = false
    ): ResponseErrorModel? = when {
        // The code is first parsed into a NetworkException so the exception mapping can be reused.
        response.internalCode != null -> buildErrorModelFromException(parseErrorCode(response.internalCode))
        response.status.isNotEmpty() -> buildErrorModelFromStatus(response, payment, isRefund)
        isRefund -> buildErrorModelFromRefund(response)
        else -> buildErrorModelFromOperationType(response, payment)
    }

    fun buildAuthenticationFailedErrorModel(): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.identity_validation_fallback_title,
            description = R.string.identity_validation_fallback_subtitle,
            primaryButtonLabel = R.string.identity_validation_fallback_button,
            pictogram = ErrorResources.FACE_ID_DEFAULT.value
        )
    }

    fun buildDefaultErrorModel(): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.error_default_title,
            description = R.string.error_default_title_subtitle,
            primaryButtonLabel = R.string.payment_error_button_try_again,
            pictogram = ErrorResources.ERROR_FACE_DEFAULT.value
        )
    }

    internal fun buildDuplicatedQrErrorModel(): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.duplicated_qr_error_title,
            description = R.string.duplicated_qr_error_subtitle,
            primaryButtonLabel = R.string.duplicated_qr_error_button,
            redirectUrl = StringDecoder.decode("GsOl"),
            pictogram = ErrorResources.ALERT_DEFAULT.value
        )
    }

    /**
     * The screen shows the required limit, not the scanned amount. A foreign currency uses the
     * response's own currencySymbol with formatMoney(0.01). Any other currency uses the ARS symbol
     * with formatMoney(5.0).
     */
    internal fun buildErrorModelFromMinimumAmountException(qrResponse: QrResponseGeneralData): ResponseErrorModel {
        val isForeignCurrency = Currency.isForeignCurrency(qrResponse.currencyCode)
        val currencySymbol = if (isForeignCurrency) {
            qrResponse.currencySymbol
        } else {
            Currency.ARS.currencySymbol
        }
        val amount = if (isForeignCurrency) {
            FOREIGN_CURRENCY_MIN_AMOUNT
        } else {
            ARS_MIN_AMOUNT
        }
        val minimumAmountException = MinimumAmountException(currencySymbol, FormatUtils.formatMoney(amount))
        return minimumAmountException.toResponseErrorModel()
    }

    /**
     * Only the two cancellation operation types can produce a model here, and every other type
     * yields null. For a cancellation, the original payment's status decides the result. APPROVED
     * with a non-null payment returns null, and without a payment it returns the general error.
     * ANNULED or REFUNDED means already cancelled, and PENDING or IN_PROCESS means pending.
     */
    internal fun buildErrorModelFromOperationType(
        response: QrResponseGeneralData,
        payment: Payment?
    ): ResponseErrorModel? {
        val isCancellation =
            response.operationType == StringDecoder.decode("GsO9") || response.operationType == StringDecoder.decode(
                "GsOw"
            )

        return if (isCancellation) {
            // Statuses are compared as enum names in strings. A null originalPayment makes the
            // subject null, so it falls through to the general error.
            when (response.originalPayment?.status) {
                PaymentStatusEnum.APPROVED.name ->
                    if (payment == null) buildGeneralErrorModel() else null

                PaymentStatusEnum.ANNULED.name,
                PaymentStatusEnum.REFUNDED.name ->
                    buildErrorModelFromQrResponseStatusAlreadyCancelled()
                PaymentStatusEnum.PENDING.name,
                PaymentStatusEnum.IN_PROCESS.name ->
                    buildErrorModelFromPaymentStatusPendingForCancellation()
                else ->
                    buildGeneralErrorModel()
            }
        } else {
            null
        }
    }

    /**
     * Unlike most builders, this one hides the main button, sets variation and does not make the
     * secondary button primary.
     */
    internal fun buildErrorModelFromPaymentStatusPendingForCancellation(): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.cancellation_original_payment_pending_title,
            description = R.string.cancellation_original_payment_pending_subtitle,
            primaryButtonLabel = R.string.payment_error_button_try_again,
            hideMainButton = true,
            isSecondaryButtonPrimary = false,
            variation = true,
            pictogram = ErrorResources.POS_ALERT.value
        )
    }

    /**
     * This uses the same refund title and subtitle as the non-paying branch of
     * buildTransactionErrorModel.
     */
    internal fun buildErrorModelFromQrCancellationResponseOperationTypePurchase(): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.status_refund_error_title,
            description = R.string.status_refund_error_subtitle,
            primaryButtonLabel = R.string.payment_error_button_try_again,
            pictogram = ErrorResources.POS_ERROR.value
        )
    }

    /**
     * This is the refund-side counterpart of the pending-QR model, chosen by
     * buildErrorModelFromStatus when isRefund is true.
     */
    internal fun buildErrorModelFromQrCancellationResponseStatusPending(): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.cancellation_pending_qr_title,
            description = R.string.cancellation_pending_qr_subtitle,
            primaryButtonLabel = R.string.pending_qr_button,
            redirectUrl = StringDecoder.decode("GsOU"),
            isSecondaryButtonPrimary = true,
            pictogram = ErrorResources.PENDING_PAYMENT.value,
        )
    }

    internal fun buildErrorModelFromQrResponseStatusAlreadyCancelled(): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.paymenyt_already_canceled,
            description = R.string.check_your_activity,
            primaryButtonLabel = R.string.payment_error_button_try_again,
            isSecondaryButtonPrimary = true,
            pictogram = ErrorResources.POS_ALERT.value
        )
    }

    internal fun buildErrorModelFromQrResponseStatusAlreadyProcessed(): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.qr_already_processed_title,
            description = R.string.qr_already_processed_subtitle,
            primaryButtonLabel = R.string.qr_already_processed_button,
            redirectUrl = StringDecoder.decode("GsOx"),
            pictogram = ErrorResources.QR_ERROR.value
        )
    }

    /**
     * This shares its title and subtitle with the purchase-cancellation model but adds a redirect
     * and uses the ERROR_DEFAULT pictogram.
     */
    internal fun buildErrorModelFromQrResponseStatusCancellationFailed(): ResponseErrorModel =
        ResponseErrorModel(
            title = R.string.status_refund_error_title,
            description = R.string.status_refund_error_subtitle,
            primaryButtonLabel = R.string.payment_error_button_try_again,
            redirectUrl = StringDecoder.decode("GsOV"),
            pictogram = ErrorResources.ERROR_DEFAULT.value
        )

    /**
     * The common checks run before the operation type is examined, whatever that type is. The
     * purchase path uses their result only when the amount meets the minimum. The annulment or
     * refund path uses it only for an approved original payment when a payment is present. Any
     * other operation type gets the general error.
     */
    internal fun buildErrorModelFromQrResponseStatusClosed(
        response: QrResponseGeneralData,
        payment: Payment?
    ): ResponseErrorModel? {
        val commonModel = checkCommonErrorsQrClosed(response)
        return when (response.operationType) {
            StringDecoder.decode("GsOA") -> handlePurchaseClosed(response, commonModel)
            StringDecoder.decode("GsOB"), StringDecoder.decode("GsOJ") -> handleAnnulmentOrRefundClosed(response, payment, commonModel)
            else -> buildGeneralErrorModel()
        }
    }

    /**
     * redirectUrl receives the raw status string passed in, not a decoded constant.
     */
    internal fun buildErrorModelFromQrResponseStatusExpired(responseStatus: String): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.qr_status_expired_title,
            description = R.string.qr_status_expired_subtitle,
            primaryButtonLabel = R.string.qr_status_expired_button,
            redirectUrl = responseStatus,
            pictogram = ErrorResources.QR_ERROR.value
        )
    }

    internal fun buildErrorModelFromQrResponseStatusInvalid(): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.invalid_qr_title,
            description = R.string.invalid_qr_subtitle,
            primaryButtonLabel = R.string.invalid_qr_button,
            redirectUrl = StringDecoder.decode("GsOk"),
            pictogram = ErrorResources.QR_ERROR.value
        )
    }

    /**
     * Null is returned for exactly one operation type. Any other type with this status becomes the
     * general error.
     */
    internal fun buildErrorModelFromQrResponseStatusOpen(responseOperationType: String): ResponseErrorModel? {
        return if (responseOperationType != StringDecoder.decode("GsOL")) {
            buildGeneralErrorModel()
        } else {
            null
        }
    }

    internal fun buildErrorModelFromQrResponseStatusPending(): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.pending_qr_title,
            description = R.string.pending_qr_subtitle,
            primaryButtonLabel = R.string.pending_qr_button,
            redirectUrl = StringDecoder.decode("GsOh"),
            isSecondaryButtonPrimary = true,
            pictogram = ErrorResources.PENDING_PAYMENT.value
        )
    }

    /**
     * As in the expired model, the status string itself is stored as redirectUrl.
     */
    internal fun buildErrorModelFromQrResponseStatusUnsupported(responseStatus: String): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.invalid_operation_type_error_title,
            description = R.string.invalid_operation_type_error_subtitle,
            primaryButtonLabel = R.string.intentar_con_otro_qr,
            redirectUrl = responseStatus,
            pictogram = ErrorResources.QR_ERROR.value
        )
    }

    /**
     * Two operation types need no screen and return null. A third maps to the
     * purchase-cancellation model, and anything else gets the general error.
     */
    internal fun buildErrorModelFromRefund(
        response: QrResponseGeneralData,
    ): ResponseErrorModel? {
        return when (response.operationType) {
            StringDecoder.decode("GsOtf") -> null
            StringDecoder.decode("GsOg") -> null
            StringDecoder.decode("GsOK") -> buildErrorModelFromQrCancellationResponseOperationTypePurchase()
            else -> buildGeneralErrorModel()
        }
    }

    /**
     * The status is matched against decoded constants. Two different statuses lead to the expired
     * model and two lead to the unsupported model. Any non-empty status not listed gets the
     * general error.
     */
    internal fun buildErrorModelFromStatus(
        response: QrResponseGeneralData,
        payment: Payment?,
        isRefund: Boolean
    ): ResponseErrorModel? {
        return when (response.status) {
            StringDecoder.decode("GsOtD") -> buildErrorModelFromQrResponseStatusUnsupported(response.status)
            StringDecoder.decode("GsOtE") -> buildErrorModelFromQrResponseStatusExpired(response.status)
            StringDecoder.decode("GsOtM") -> buildErrorModelFromQrResponseStatusInvalid()
            StringDecoder.decode("GsOtY") -> buildErrorModelFromQrResponseStatusAlreadyProcessed()
            StringDecoder.decode("GsOtj") -> buildErrorModelFromQrResponseStatusOpen(response.operationType)
            // The same status maps to different pending models depending on whether this is a
            // refund flow.
            StringDecoder.decode("GsOtm") -> {
                if (!isRefund) {
                    buildErrorModelFromQrResponseStatusPending()
                } else {
                    buildErrorModelFromQrCancellationResponseStatusPending()
                }
            }

            StringDecoder.decode("GsOtZ") -> buildErrorModelFromQrResponseStatusAlreadyCancelled()
            StringDecoder.decode("GsOtu") -> buildErrorModelFromQrResponseStatusCancellationFailed()
            // Only a closed status runs the duplicate, limit and minimum-amount checks.
            StringDecoder.decode("GsOtT") -> buildErrorModelFromQrResponseStatusClosed(
                response,
                payment
            )

            StringDecoder.decode("GsOtG") -> buildErrorModelFromQrResponseStatusExpired(response.status)
            StringDecoder.decode("GsOtz") -> buildErrorModelFromQrResponseStatusUnsupported(response.status)
            else -> buildGeneralErrorModel()
        }
    }

    /**
     * This uses an exact comparison with 0.0. A limit of exactly 0.0 shows the daily-limit model
     * with the main button hidden. Any other value, including a negative one, shows the
     * payment-limit model with a redirect.
     */
    internal fun buildExceedUserLimitErrorModel(userAvailableLimit: Double): ResponseErrorModel {
        return if (userAvailableLimit == 0.0) {
            ResponseErrorModel(
                title = R.string.user_daily_limit_exceed_title,
                description = R.string.user_daily_limit_exceed_subtitle,
                primaryButtonLabel = R.string.user_daily_limit_exceed_button,
                hideMainButton = true,
                pictogram = ErrorResources.ERROR_FACE_DEFAULT.value
            )
        } else {
            ResponseErrorModel(
                title = R.string.payment_daily_limit_exceed_title,
                description = R.string.payment_daily_limit_exceed_subtitle,
                primaryButtonLabel = R.string.payment_daily_limit_exceed_button,
                redirectUrl = StringDecoder.decode("GsOtC"),
                pictogram = ErrorResources.ALERT_DEFAULT.value
            )
        }
    }

    /**
     * A null argument falls back to shouldHideMainButton, which reads the session's process type.
     * Passing false keeps the button visible even in deep-link, refund or subscription flows.
     */
    fun buildGeneralErrorModel(hideMainButton: Boolean? = null): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.general_error_title,
            description = R.string.general_error_subtitle,
            primaryButtonLabel = R.string.payment_error_button_try_again,
            hideMainButton = hideMainButton ?: shouldHideMainButton(),
            pictogram = ErrorResources.ERROR_FACE_DEFAULT.value
        )
    }

    /**
     * The label is 0 instead of a string resource, and it is paired with hideMainButton = true.
     */
    fun buildNoPaymentMethodsErrorModel(): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.no_payment_methods_error_title,
            description = R.string.no_payment_methods_error_subtitle,
            primaryButtonLabel = 0,
            hideMainButton = true,
            pictogram = ErrorResources.ILUSTRA_CASHOUT_WITHOUT_PMS.value
        )
    }

    fun buildPrismaV2ErrorModel(): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.payment_prisma_v2_title_error,
            description = R.string.payment_prisma_v2_title_subtitle_error,
            primaryButtonLabel = R.string.payment_prisma_v2_error_button,
            redirectUrl = StringDecoder.decode("GsOtR"),
            pictogram = ErrorResources.POS_ERROR.value
        )
    }

    fun buildResponseErrorModelFromPaymentOperationError(
        operationError: String,
        paymentMethod: QrPaymentMethod?
    ): ResponseErrorModel? {
        return PaymentOperationError.getResponseErrorModel(operationError, paymentMethod)
    }

    /**
     * A response takes precedence over an exception, and null is returned when both are null. The
     * exception path always uses isDeepLink = false here.
     */
    fun buildResponseErrorModelFromQrScan(
        response: QrResponseGeneralData? = null,
        exception: NetworkException? = null,
        payment: Payment? = null,
        isRefund: Boolean = false
    ): ResponseErrorModel? {
        var responseErrorModel: ResponseErrorModel? = null
        if (response != null) {
            responseErrorModel = buildErrorModelFromQrResponse(response, payment, isRefund)
        } else if (exception != null) {
            responseErrorModel = buildErrorModelFromException(exception)
        }
        return responseErrorModel
    }

    /**
     * session.isPaying selects payment or cancellation wording. Both variants hide the main button
     * and share the same pictogram.
     */
    fun buildTimeOutResponseErrorModel(): ResponseErrorModel {
        return if (MODOPagosSource.session.isPaying) {
            ResponseErrorModel(
                title = R.string.status_timeout_title,
                description = R.string.status_timeout_subtitle,
                primaryButtonLabel = R.string.payment_error_button_try_again,
                hideMainButton = true,
                pictogram = ErrorResources.REFUND_DEFAULT.value
            )
        } else {
            ResponseErrorModel(
                title = R.string.status_timeout_title_cancellation,
                description = R.string.status_timeout_subtitle_cancellation,
                primaryButtonLabel = R.string.payment_error_button_try_again,
                hideMainButton = true,
                pictogram = ErrorResources.REFUND_DEFAULT.value
            )
        }
    }

    /**
     * While paying, the secondary button is turned off and a card pictogram is used. Otherwise the
     * refund-error texts are shown.
     */
    fun buildTransactionErrorModel(): ResponseErrorModel {
        return if (MODOPagosSource.session.isPaying) {
            ResponseErrorModel(
                title = R.string.tu_pago_no_pudo_ser_realizado,
                description = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                primaryButtonLabel = R.string.payment_error_button_try_again,
                showSecondaryButton = false,
                pictogram = ErrorResources.CARD_ERROR.value
            )
        } else {
            ResponseErrorModel(
                title = R.string.status_refund_error_title,
                description = R.string.status_refund_error_subtitle,
                primaryButtonLabel = R.string.payment_error_button_try_again,
                pictogram = ErrorResources.POS_ERROR.value
            )
        }
    }

    /**
     * mayDoubled is checked first, so a QR that is both possibly duplicated and over the limit
     * shows the duplicated model.
     */
    internal fun checkCommonErrorsQrClosed(qrResponse: QrResponseGeneralData): ResponseErrorModel? {
        return when {
            qrResponse.mayDoubled -> buildDuplicatedQrErrorModel()
            qrResponse.exceedUserAvailableLimit -> buildExceedUserLimitErrorModel(qrResponse.userAvailableLimit)
            else -> null
        }
    }

    /**
     * No separator is added in this method, so baseAssetsUrl and the decoded segment must carry
     * any needed slashes. SVG names get the extra segment before the file name. Other names are
     * appended directly to the base URL.
     */
    fun getImageResourceUrl(environmentManager: EnvironmentManager, imageResource: String): String {
        val isSVG = isSvgImage(imageResource)
        return if (isSVG) {
            environmentManager.baseAssetsUrl + StringDecoder.decode("GsOtv") + imageResource
        } else {
            environmentManager.baseAssetsUrl + imageResource
        }
    }

    internal fun handleAnnulmentOrRefundClosed(
        response: QrResponseGeneralData,
        payment: Payment?,
        errorModel: ResponseErrorModel?
    ): ResponseErrorModel? {
        return when (response.originalPayment?.status) {
            // payment?.let returns errorModel, which may itself be null, and a null there also
            // falls to the general error. So a non-null payment with no common error yields the
            // general error, unlike the cancellation path in buildErrorModelFromOperationType,
            // which returns null.
            PaymentStatusEnum.APPROVED.name -> payment?.let { errorModel } ?: buildGeneralErrorModel()
            PaymentStatusEnum.REFUNDED.name,
            PaymentStatusEnum.ANNULED.name ->
                buildErrorModelFromQrResponseStatusAlreadyCancelled()

            PaymentStatusEnum.PENDING.name,
            PaymentStatusEnum.IN_PROCESS.name ->
                buildErrorModelFromPaymentStatusPendingForCancellation()
            else ->
                buildGeneralErrorModel()
        }
    }

    /**
     * When the amount meets the minimum, the common-check result is returned as is, possibly null.
     */
    internal fun handlePurchaseClosed(
        response: QrResponseGeneralData,
        errorModel: ResponseErrorModel?
    ): ResponseErrorModel? {
        return if (validateMinimumAmount(response.currencyCode, response.totalAmount)) {
            buildErrorModelFromMinimumAmountException(response)
        } else {
            errorModel
        }
    }

    internal fun isSvgImage(imageResource: String): Boolean {
        // endsWith is case-sensitive here, so a name whose suffix differs only in letter case is
        // not treated as SVG.
        return imageResource.endsWith(StringDecoder.decode("GsOt5"))
    }

    internal fun shouldHideMainButton(): Boolean {
        // The result depends on the current session, so it can change between calls within the
        // same flow.
        return MODOPagosSource.session.processType in setOf(
            LaunchParams.ProcessTypes.DEEP_LINK,
            LaunchParams.ProcessTypes.REFUND,
            LaunchParams.ProcessTypes.SUBSCRIPTION
        )
    }

    /**
     * Returns true when the amount is too small. Because the comparison is strictly less-than, an
     * amount equal to the limit passes. For example, a foreign 0.01 gives false and a foreign 0.0
     * gives true.
     */
    internal fun validateMinimumAmount(currencyCode: String?, amount: Double): Boolean {
        val isForeignCurrency = Currency.isForeignCurrency(currencyCode = currencyCode)
        val minAmount = if (isForeignCurrency) {
            FOREIGN_CURRENCY_MIN_AMOUNT
        } else {
            ARS_MIN_AMOUNT
        }
        return amount < minAmount
    }
}
