/*
 * Defines a closed set of failures for the transport feature as a sealed exception hierarchy, and
 * maps each one to a text for display. Most subclasses only mark a kind of failure; just
 * NetworkException and MinRideAmountException carry data. getMessageError picks the text by
 * subclass and pulls each fixed string from StringDecoder by key, so no message literals live
 * here.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.service

import app.strings.StringDecoder

/**
 * Exception() is called with no message, so getMessage stays null and getMessageError is where the
 * display text comes from.
 */
sealed class CustomException : Exception() {
    internal class AccountNotMatchedException : CustomException()
    internal class AccountNotFoundOfflineException : CustomException()
    internal class CannotOpenDebtScreenException : CustomException()
    internal class DuplicatedDebtsByBankException : CustomException()
    internal class RequiredDataIsMissingException : CustomException()
    /**
     * Holds the HTTP status code and the raw error body, and both are folded into the message
     * text.
     */
    internal class NetworkException(
        val code: Int,
        val messageBody: String
    ) : CustomException()

    internal class AccountCertificateDoesNotExistException : CustomException()
    /**
     * minAmount is not part of getMessageError's output, so it can only be read through this
     * field.
     */
    internal class MinRideAmountException(val minAmount: Double) : CustomException()
    internal class NoDebtToPayException : CustomException()
    internal class VoucherShareException : CustomException()
    internal class UnknownDebtRecoveryStatusException : CustomException()
    internal class UnpaidDebtPaymentException : CustomException()
    internal class AccountDisabledException : CustomException()
    internal class CertificateDoesNotExistException : CustomException()
    internal class CertificateExpiredException : CustomException()
    internal class BalanceNotAvailableException : CustomException()
    internal class QRConfigurationException : CustomException()
    internal class NoFavoriteAccountException : CustomException()
    internal class NoAccountsException : CustomException()

    fun getMessageError(): String {
        /**
         * CustomException is sealed and this when is a returned expression, so it must cover every
         * subclass, and adding a subclass without a branch here fails compilation. For
         * NetworkException the decoded prefix, the code and the body are joined with no separator:
         * code 404 with body "x" yields the prefix followed by "404x".
         */
        return when (this) {
            is AccountNotMatchedException -> StringDecoder.decode("GjLu")
            is AccountNotFoundOfflineException -> StringDecoder.decode("GjLZ")
            is DuplicatedDebtsByBankException -> StringDecoder.decode("GjLm")
            is RequiredDataIsMissingException -> StringDecoder.decode("GjLj")
            is CannotOpenDebtScreenException -> StringDecoder.decode("GjLE")
            is NetworkException -> StringBuilder(StringDecoder.decode("GjLD")).append(code)
                .append(messageBody).toString()

            is AccountCertificateDoesNotExistException -> StringDecoder.decode("GjLM")
            is MinRideAmountException -> StringDecoder.decode("GjLY")
            is NoDebtToPayException -> StringDecoder.decode("GjLz")
            is VoucherShareException -> StringDecoder.decode("GjLC")
            is UnknownDebtRecoveryStatusException -> StringDecoder.decode("GjLR")
            is UnpaidDebtPaymentException -> StringDecoder.decode("GjL0")
            is AccountDisabledException -> StringDecoder.decode("GjLs")
            is CertificateDoesNotExistException -> StringDecoder.decode("GjLd")
            is CertificateExpiredException -> StringDecoder.decode("GjLI")
            is BalanceNotAvailableException -> StringDecoder.decode("GjLv")
            is QRConfigurationException -> StringDecoder.decode("GjLr")
            is NoFavoriteAccountException -> StringDecoder.decode("GjLS")
            is NoAccountsException -> StringDecoder.decode("GjLo")
        }
    }
}
