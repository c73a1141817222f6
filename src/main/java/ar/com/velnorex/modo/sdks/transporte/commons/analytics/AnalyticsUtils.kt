/*
 * Central analytics vocabulary: error-type labels, property keys and fixed values, each produced
 * at runtime by StringDecoder. It also holds the bank name used as the app source.
 */
package ar.com.velnorex.modo.sdks.transporte.commons.analytics

import ar.com.velnorex.modo.sdks.transporte.bankname.BankNameProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import app.strings.StringDecoder

internal object AnalyticsUtils {

  /**
   * Resolved on first access through BankNameProvider.instance() and cached after that. Lazy's
   * default mode synchronizes that first computation across threads.
   */
  val appSourceValue by lazy { BankNameProvider.instance() }

  /**
   * Maps each ErrorState to a label. As a when expression without an else branch, it must stay
   * exhaustive, so a new ErrorState subtype fails to compile until a branch is added for it.
   * UnpaidDebtPayment and PaymentError pass the same argument to StringDecoder.decode.
   */
  internal fun getErrorType(errorState: ErrorState): String = when (errorState) {
    is ErrorState.InsufficientFunds -> StringDecoder.decode("GjatZ")
    is ErrorState.GenericError -> StringDecoder.decode("Gjatm")
    is ErrorState.NoFavoriteAccount -> StringDecoder.decode("Gjatj")
    is ErrorState.NoAccounts -> StringDecoder.decode("GjatE")
    is ErrorState.AccountNotMatched -> StringDecoder.decode("GjatD")
    is ErrorState.AccountNotFoundOffline -> StringDecoder.decode("GjatM")
    is ErrorState.NotDebts -> StringDecoder.decode("GjatY")
    is ErrorState.UnpaidDebtPayment -> StringDecoder.decode("Gjatz")
    is ErrorState.DebtPaymentPending -> StringDecoder.decode("GjatC")
    is ErrorState.PaymentError -> StringDecoder.decode("Gjatz")
    is ErrorState.AccountDisabled -> StringDecoder.decode("GjatR")
    is ErrorState.CertificateExpired -> StringDecoder.decode("Gjat0")
    is ErrorState.LoginTypeError -> StringDecoder.decode("Gjats")
    is ErrorState.OfflineQRCountError -> StringDecoder.decode("Gjatd")
    is ErrorState.CertificateDoesNotExist -> StringDecoder.decode("GjatI")
    is ErrorState.BalanceNotAvailable -> StringDecoder.decode("Gjatv")
    is ErrorState.DebtPaymentInsufficientFunds -> StringDecoder.decode("Gjatr")
  }

  object AnalyticsProperty {
    @JvmField val PAYMENT_RESULT_STATUS: String = StringDecoder.decode("GjaS")
    @JvmField val DEBT_RECOVERY_PAYMENT_FLOW: String = StringDecoder.decode("GjaC")
    @JvmField val PAYMENT_FLOW: String = StringDecoder.decode("Gjar")
    @JvmField val QR_FLOW: String = StringDecoder.decode("Gjao")
    @JvmField val SOURCE: String = StringDecoder.decode("Gjab")
    @JvmField val BANK_NAME: String = StringDecoder.decode("GjaE")
    @JvmField val BANK_PAYMENT_ID: String = StringDecoder.decode("GjaD")
    @JvmField val ACCOUNT_ID: String = StringDecoder.decode("GjaG")
    @JvmField val ACCOUNT_TYPE: String = StringDecoder.decode("GjaT")
    @JvmField val BALANCE: String = StringDecoder.decode("Gjam")
    @JvmField val AMOUNT: String = StringDecoder.decode("Gjau")
    @JvmField val CURRENCY_CODE: String = StringDecoder.decode("Gjaz")
    @JvmField val NAVIGATION_TYPE: String = StringDecoder.decode("Gjav")
    @JvmField val ERROR_MESSAGE: String = StringDecoder.decode("GjaR")
    @JvmField val ERROR_TYPE: String = StringDecoder.decode("Gja0")
    @JvmField val TRIP_COUNTS: String = StringDecoder.decode("GjaH")
    @JvmField val TOTAL_AMOUNT: String = StringDecoder.decode("Gja8")
    @JvmField val COUNTS_QR: String = StringDecoder.decode("GjaY")
    @JvmField val IS_FAVOURITE: String = StringDecoder.decode("GjaI")
    @JvmField val BUTTON_TAPPED_FROM: String = StringDecoder.decode("GjaM")
    @JvmField val BANK_ID: String = StringDecoder.decode("Gjaj")
    @JvmField val APP_SOURCE: String = StringDecoder.decode("GjaZ")
    @JvmField val SHOW_QR_ON_APPEAR: String = StringDecoder.decode("Gja5")
    @JvmField val GO_BACK_TO_ROUTE_ID: String = StringDecoder.decode("Gjad")
    @JvmField val GO_BACK_FROM: String = StringDecoder.decode("Gjas")
  }

  /**
   * Fixed property values, set up the same way as the keys above when this object is first
   * touched.
   */
  object AnalyticsValue {
    @JvmField val QR_SOURCE: String = StringDecoder.decode("GjaX")
    @JvmField val DEBT_SOURCE: String = StringDecoder.decode("GjaQ")
    @JvmField val NAVIGATION_EXTERNAL: String = StringDecoder.decode("Gjaa")
    @JvmField val REGENERATE_FROM_BUTTON: String = StringDecoder.decode("Gja3")
    @JvmField val REGENERATE_FROM_ICON: String = StringDecoder.decode("GjaO")
    @JvmField val ONLINE: String = StringDecoder.decode("GjaF")
    @JvmField val OFFLINE: String = StringDecoder.decode("Gjay")
  }
}
