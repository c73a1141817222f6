/*
 * Models each failure the presentation layer can show as a sealed hierarchy, so a `when` over
 * ErrorState can cover every case exhaustively. Each case carries a message, and its exitParent
 * value is fixed by the subclass rather than passed in by callers.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.error

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel

/**
 * exitParent is false only for the login, offline QR count, certificate, account disabled and
 * account not found offline cases; every other case passes true.
 */
sealed class ErrorState(val exitParent: Boolean) {

    abstract val message: String

    data class NotDebts(override val message: String) : ErrorState(true)

    data class UnpaidDebtPayment(override val message: String) : ErrorState(true)

    data class GenericError(override val message: String) : ErrorState(true)

    data class NoFavoriteAccount(override val message: String) : ErrorState(true)

    /**
     * account is nullable, so consumers must handle its absence; minAmount is a String, not a
     * number.
     */
    data class InsufficientFunds(
        override val message: String,
        val account: AccountModel?,
        val minAmount: String
    ) : ErrorState(true)

    /**
     * Same shape as InsufficientFunds, but with totalDebt in place of minAmount.
     */
    data class DebtPaymentInsufficientFunds(
        override val message: String,
        val account: AccountModel?,
        val totalDebt: String
    ) : ErrorState(true)

    data class LoginTypeError(override val message: String) : ErrorState(false)

    data class OfflineQRCountError(override val message: String) : ErrorState(false)

    data class CertificateExpired(override val message: String) : ErrorState(false)

    data class CertificateDoesNotExist(override val message: String) : ErrorState(false)

    data class AccountNotMatched(override val message: String) : ErrorState(true)

    data class NoAccounts(override val message: String) : ErrorState(true)

    data class AccountDisabled(override val message: String) : ErrorState(false)

    data class AccountNotFoundOffline(override val message: String) : ErrorState(false)

    data class PaymentError(override val message: String) : ErrorState(true)

    data class BalanceNotAvailable(override val message: String) : ErrorState(true)

    data class DebtPaymentPending(override val message: String) : ErrorState(true)
}
