package ar.com.velnorex.modo.sdks.transporte.navigation

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel

/**
 * A closed set of navigable destinations, each tying a Route raw value to the model it needs.
 * PaymentConfirmationScreen carries nothing, so it is a single object that navigate matches by
 * equality.
 */
sealed class ScreenParams(val route: String) {
    data object PaymentConfirmationScreen : ScreenParams(Route.PAYMENT_CONFIRMATION.rawValue)

    data class QrScreen(val accountModel: AccountModel) : ScreenParams(Route.QR.rawValue)

    data class OfflineQrScreen(val accountModel: AccountModel) : ScreenParams(Route.OFFLINE_QR.rawValue)

    data class DebtScreen(val debtModel: DebtModel) : ScreenParams(Route.DEBT.rawValue)
}
