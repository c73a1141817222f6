/*
 * Turns each value collected from a flow of nullable AmountEvent into a side effect for the amount
 * screen. A confirm event is reported through the analytics object and then navigates to the
 * confirm-transfer screen with the event's transfer state. An error event passes its error and
 * transfer state to ErrorHelper, along with the error callback wrapped in TooltipUpdateForwarder
 * and the navigator wrapped in ScreenNavigationLambda. Null and any other event are ignored.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount

import ar.com.velnorex.modo.sdks.modo_envios.amount.ScreenNavigationLambda
import ar.com.velnorex.modo.sdks.modo_envios.amount.TooltipUpdateForwarder
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorHelper

import kotlinx.coroutines.flow.FlowCollector

internal class AmountEventCollector(
        private val analytics: AmountAnalytics,
        private val navigator: (Screen) -> Unit,
        private val errorAction: Function2<*, *, *>,
    ) : FlowCollector<AmountEvent?> {

        override suspend fun emit(value: AmountEvent?) {
            when (value) {
                is AmountEvent.NavigateToConfirmScreenEvent -> {
                    val transferState = value.transferState

                    // The transfer state is read once from the event, and the analytics call runs
                    // before the navigator call.
                    trackConfirmEvent(analytics, transferState)
                    navigator(Screen.ConfirmTransfer(transferState))
                }
                is AmountEvent.NavigateToErrorScreenEvent -> {
                    ErrorHelper.handleServiceError(
                        error = value.error,
                        transferState = value.transferState,
                        tooltipUpdate = TooltipUpdateForwarder(errorAction),
                        navigation = ScreenNavigationLambda(navigator)
                    )
                }

                else -> {}
            }
        }
    }
