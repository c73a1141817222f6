/*
 * Debt screen events; the one case names the payment confirmation screen to open.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.debt

import ar.com.velnorex.modo.sdks.transporte.navigation.ScreenParams

sealed interface DebtEvent {
  data class NavigateToPaymentConfirmation(
    val screen: ScreenParams,
  ) : DebtEvent
}
