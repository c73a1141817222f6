/*
 * Turns throwables into ErrorState values for the UI. mapToErrorState picks a state by exception
 * type, checking each specific CustomException before the catch-all CustomException and any other
 * Throwable. The two wrappers put that state into an initialization event or a UiState.Error. The
 * Throwable extensions let callers skip UI errors for network 503 responses.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.error

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.main.SharedTransportEvent
import ar.com.velnorex.modo.sdks.transporte.utils.formatAmount

object ErrorEventMapper {
  /**
   * Returns true only when skipping is enabled and the throwable is a NetworkException with code
   * 503. Any other type gives false through the null-safe cast.
   */
  fun Throwable.shouldSkipUiError(
    skipEnabled: Boolean = true,
  ): Boolean = skipEnabled && (this as? CustomException.NetworkException)?.code == 503

  fun Throwable.handleOrSkip(
    skipEnabled: Boolean = true,
    onSkip: () -> Unit = {},
    onError: (Throwable) -> Unit,
  ) {
    // Exactly one callback runs: either onSkip, which does nothing by default, or onError, which
    // receives this throwable.
    if (shouldSkipUiError(skipEnabled)) {
      onSkip()
    } else {
      onError(this)
    }
  }

  /**
   * Branch order matters because when takes the first match, so the plain CustomException branch
   * must stay below every subtype. RequiredDataIsMissing maps to AccountNotMatched, just as
   * AccountNotMatchedException does, and only MinRideAmount uses account.
   */
  fun mapToErrorState(
    throwable: Throwable,
    account: AccountModel? = null,
  ): ErrorState =
    when (throwable) {
      is CustomException.AccountNotMatchedException ->
        ErrorState.AccountNotMatched(
          message = throwable.messageError,
        )

      is CustomException.AccountNotFoundOfflineException ->
        ErrorState.AccountNotFoundOffline(
          message = throwable.messageError,
        )

      is CustomException.CertificateDoesNotExistException ->
        ErrorState.CertificateDoesNotExist(
          message = throwable.messageError,
        )

      is CustomException.CertificateExpiredException ->
        ErrorState.CertificateExpired(
          message = throwable.messageError,
        )

      is CustomException.AccountDisabledException ->
        ErrorState.AccountDisabled(
          message = throwable.messageError,
        )

      is CustomException.MinRideAmountException -> {
        // The formatted amount's integerPart and decimalPart are combined with + into
        // minRideAmount.
        val minAmount = throwable.minAmount.formatAmount()
        ErrorState.InsufficientFunds(
          message = throwable.messageError,
          account = account,
          minRideAmount = minAmount.integerPart + minAmount.decimalPart,
        )
      }

      is CustomException.RequiredDataIsMissingException ->
        ErrorState.AccountNotMatched(
          message = throwable.messageError,
        )

      is CustomException.CannotOpenDebtScreenException ->
        ErrorState.NotDebts(
          message = throwable.messageError,
        )

      is CustomException.UnpaidDebtPaymentException ->
        ErrorState.UnpaidDebtPayment(
          message = throwable.messageError,
        )

      is CustomException.BalanceNotAvailableException ->
        ErrorState.BalanceNotAvailable(
          message = throwable.messageError,
        )

      is CustomException.NoAccountsException ->
        ErrorState.NoAccounts(
          message = throwable.messageError,
        )

      is CustomException.NoFavoriteAccountException ->
        ErrorState.NoFavoriteAccount(
          message = throwable.messageError,
        )

      is CustomException ->
        ErrorState.GenericError(
          message = throwable.messageError,
        )

      else ->
        ErrorState.GenericError(
          message = throwable.message ?: "${StringDecoder.decode("GMjy")}",
        )
    }

  /**
   * No account is passed here, so an InsufficientFunds state built on this path has a null
   * account.
   */
  fun mapToInitializationErrorEvent(throwable: Throwable): SharedTransportEvent.InitializationError =
    SharedTransportEvent.InitializationError(
      errorState = mapToErrorState(throwable),
    )

  fun mapToUiStateError(
    throwable: Throwable,
    account: AccountModel? = null,
  ): UiState.Error =
    UiState.Error(
      errorState = mapToErrorState(throwable, account),
    )
}
