/*
 * Maps each network failure subtype to the content of the error screen the user sees.
 * toResponseErrorModel checks the runtime type of this exception and returns a ResponseErrorModel
 * built from string resource ids and an illustration value. Flags such as needToClose,
 * openStatusScreen, openHome and isCancellable tell the caller what to do after the screen is
 * shown. The isDeepLink argument affects only two cases: which expired or timeout screen is shown,
 * and whether the invalid QR screen closes. Any type that is not matched gets a general error
 * screen that opens the status screen.
 */
package com.cynorix.main.data.model.response

import com.cynorix.main.R
import com.cynorix.main.data.model.exception.AlreadyCanceledException
import com.cynorix.main.data.model.exception.AlreadyProcessedQrException
import com.cynorix.main.data.model.exception.CancellationWrongQrException
import com.cynorix.main.data.model.exception.ExpiredQrException
import com.cynorix.main.data.model.exception.InvalidOperationTypeErrorMessageAnnulmentException
import com.cynorix.main.data.model.exception.InvalidOperationTypeErrorMessageRefundException
import com.cynorix.main.data.model.exception.InvalidOperationTypeException
import com.cynorix.main.data.model.exception.InvalidPaymentRequestException
import com.cynorix.main.data.model.exception.InvalidQrException
import com.cynorix.main.data.model.exception.LoanCreationFailedException
import com.cynorix.main.data.model.exception.MinimumAmountException
import com.cynorix.main.data.model.exception.NotCurrentCardException
import com.cynorix.main.data.model.exception.NotFoundCvvException
import com.cynorix.main.data.model.exception.NotSupportedException
import com.cynorix.main.data.model.exception.PendingQrException
import com.cynorix.main.data.model.exception.QrParsingFailedException
import com.cynorix.main.data.model.exception.TimeOutException
import com.cynorix.main.data.model.exception.UnAuthorizedException
import com.cynorix.main.data.model.exception.UserDailyLimitExceededException
import com.cynorix.main.presentation.model.ErrorResources
import com.cynorix.main.presentation.model.ResponseErrorModel

/**
 * Open so that the specific exception types checked in toResponseErrorModel can extend it and keep
 * one mapping point.
 */
open class NetworkException : Exception() {
    /**
     * isDeepLink defaults to false, so callers outside a deep link flow can call this with no
     * arguments.
     */
    fun toResponseErrorModel(
        isDeepLink: Boolean = false
    ): ResponseErrorModel {
        // Branches are tested from top to bottom and the first match wins, so if a subtype is
        // listed after a type it extends, its branch is never reached.
        return when (this) {

            is NotSupportedException -> {
                ResponseErrorModel(
                    title = R.string.invalid_operation_type_error_title,
                    subTitle = R.string.invalid_operation_type_error_subtitle,
                    btnTitle = R.string.intentar_con_otro_qr,
                    illustrationType = ErrorResources.QR_ERROR.value
                )
            }

            is MinimumAmountException -> {
                // data carries the formatted minimum amount for the subtitle; for example,
                // currencySymbol "$" and minimumAmount 10 give "$ 10".
                ResponseErrorModel(
                    title = R.string.minimum_amount_error_title,
                    subTitle = R.string.minimum_amount_error_subtitle,
                    btnTitle = R.string.minimum_amount_error_button,
                    data = "${this.currencySymbol} ${this.minimumAmount}",
                    illustrationType = ErrorResources.QR_ALERT.value,
                )
            }

            is UserDailyLimitExceededException -> {
                // This is the only non-deep-link screen that forces the flow to close, because
                // retrying the same operation can't succeed once the daily limit is reached.
                ResponseErrorModel(
                    title = R.string.user_daily_limit_exceed_title,
                    subTitle = R.string.user_daily_limit_exceed_subtitle,
                    btnTitle = R.string.user_daily_limit_exceed_button,
                    needToClose = true,
                    illustrationType = ErrorResources.ERROR_FACE_DEFAULT.value,
                )
            }

            is ExpiredQrException, is TimeOutException -> {
                // Expired and timed-out requests share screens; in a deep link the flow closes and
                // shows the card illustration instead of the QR one.
                if (isDeepLink) {
                    ResponseErrorModel(
                        title = R.string.qr_status_deeplink_expired_title,
                        subTitle = R.string.qr_status_deeplink_expired_subtitle,
                        btnTitle = R.string.qr_status_expired_button,
                        needToClose = true,
                        illustrationType = ErrorResources.CARD_ERROR.value,
                    )
                } else {
                    // Outside a deep link the screen stays open with the QR illustration, so the
                    // user can scan again.
                    ResponseErrorModel(
                        title = R.string.qr_status_expired_title,
                        subTitle = R.string.qr_status_expired_subtitle,
                        btnTitle = R.string.qr_status_expired_button,
                        illustrationType = ErrorResources.QR_ERROR.value,
                    )
                }
            }

            is InvalidQrException, is QrParsingFailedException -> {
                // Unreadable and unparsable QR codes share one screen, and needToClose follows
                // isDeepLink, so only deep-link flows close here.
                ResponseErrorModel(
                    title = R.string.invalid_operation_type_error_title,
                    subTitle = R.string.invalid_qr_subtitle,
                    btnTitle = R.string.invalid_qr_button,
                    illustrationType = ErrorResources.QR_ERROR.value,
                    needToClose = isDeepLink
                )
            }

            is PendingQrException -> {
                // A pending payment routes the user to the status screen rather than offering a
                // retry.
                ResponseErrorModel(
                    title = R.string.pending_qr_title,
                    subTitle = R.string.pending_qr_subtitle,
                    btnTitle = R.string.pending_qr_button,
                    openStatusScreen = true,
                    illustrationType = ErrorResources.PENDING_PAYMENT.value,
                )
            }

            is CancellationWrongQrException -> {
                // Despite its name, this exception shows the refund strings and the QR alert
                // illustration.
                ResponseErrorModel(
                    title = R.string.invalid_operation_type_error_message_refund_title,
                    subTitle = R.string.invalid_operation_type_error_message_refund_subtitle,
                    btnTitle = R.string.invalid_operation_type_error_message_refund_button,
                    illustrationType = ErrorResources.QR_ALERT.value,
                )
            }

            is InvalidOperationTypeException, is InvalidOperationTypeErrorMessageRefundException,
            is InvalidOperationTypeErrorMessageAnnulmentException -> {
                // All three invalid operation types, the refund one included, show the annulment
                // strings with the retry-with-another-QR button.
                ResponseErrorModel(
                    title = R.string.invalid_operation_type_error_message_annulment_title,
                    subTitle = R.string.invalid_operation_type_error_message_annulment_subtitle,
                    btnTitle = R.string.intentar_con_otro_qr,
                    illustrationType = ErrorResources.QR_ERROR.value,
                )
            }

            is NotCurrentCardException -> {
                // This is the only branch that sets isCancellable, so the user may dismiss the
                // card error and pick another payment method.
                ResponseErrorModel(
                    title = R.string.NOT_CURRENT_CARD_HEADER,
                    subTitle = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                    btnTitle = R.string.retry_other_payment_method,
                    illustrationType = ErrorResources.CARD_ERROR.value,
                    isCancellable = true
                )
            }

            is AlreadyCanceledException -> {
                // This is the only branch that sets openHome; it also closes the flow and opens
                // the status screen, so the user can check the already canceled payment.
                ResponseErrorModel(
                    title = R.string.paymenyt_already_canceled,
                    subTitle = R.string.check_your_activity,
                    btnTitle = R.string.payment_error_button_try_again,
                    illustrationType = ErrorResources.POS_ALERT.value,
                    needToClose = true,
                    openStatusScreen = true,
                    openHome = true
                )
            }

            is UnAuthorizedException, is NotFoundCvvException -> {
                // These use the same general text as the fallback, but they close the flow instead
                // of opening the status screen.
                ResponseErrorModel(
                    title = R.string.general_error_title,
                    subTitle = R.string.general_error_subtitle,
                    btnTitle = R.string.payment_error_button_try_again,
                    needToClose = true,
                    illustrationType = ErrorResources.ERROR_FACE_DEFAULT.value,
                )
            }

            is LoanCreationFailedException, is InvalidPaymentRequestException -> {
                // Loan creation and invalid payment request failures share the
                // create-payment-failed screen with the card illustration.
                ResponseErrorModel(
                    title = R.string.create_payment_failed_title,
                    subTitle = R.string.create_payment_failed_subtitle,
                    btnTitle = R.string.create_payment_failed_button,
                    illustrationType = ErrorResources.CARD_ERROR.value,
                )
            }

            is AlreadyProcessedQrException -> {
                // An already processed QR shows its own screen with the QR error illustration and
                // sets no flags.
                ResponseErrorModel(
                    title = R.string.qr_already_processed_title,
                    subTitle = R.string.qr_already_processed_subtitle,
                    btnTitle = R.string.qr_already_processed_button,
                    illustrationType = ErrorResources.QR_ERROR.value,
                )
            }

            else -> {
                // This is the fallback for any other type, including a plain NetworkException; it
                // shows the general error and opens the status screen.
                ResponseErrorModel(
                    title = R.string.general_error_title,
                    subTitle = R.string.general_error_subtitle,
                    btnTitle = R.string.payment_error_button_try_again,
                    openStatusScreen = true,
                    illustrationType = ErrorResources.ERROR_FACE_DEFAULT.value,
                )
            }
        }
    }
}
