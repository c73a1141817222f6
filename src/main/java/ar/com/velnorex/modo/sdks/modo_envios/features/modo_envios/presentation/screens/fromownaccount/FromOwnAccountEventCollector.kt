/*
 * Receives FromOwnAccountEvent values as a flow collector and hands error-navigation events to
 * ErrorHelper.handleServiceError, wrapping the constructor's onNavigate lambda in a
 * ScreenNavigationCallback so the helper is given the caller's navigation function.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas.NoOpTooltipAction
import ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas.ScreenNavigationCallback

import kotlinx.coroutines.flow.FlowCollector

class FromOwnAccountEventCollector(private val onNavigate: (Screen) -> Unit) :
    FlowCollector<FromOwnAccountEvent> {
    override suspend fun emit(value: FromOwnAccountEvent) {
        when (value) {
            is FromOwnAccountEvent.NavigateToErrorScreenEvent -> {
                // No forbidden-action handler is passed and tooltips get the no-op action, so the
                // screen callback is the only caller-supplied behavior the helper receives.
                ErrorHelper.handleServiceError(
                    serviceError = value.error,
                    onForbiddenAction = null,
                    tooltipAction = NoOpTooltipAction,
                    screenCallback = ScreenNavigationCallback(onNavigate),
                )
            }
        }
    }
}
