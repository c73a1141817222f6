/*
 * Turns the new-phone screen's events into navigation. As a FlowCollector it is handed to a flow
 * of NewPhoneEvent, and each value it receives goes one of two ways: to the transfer flow for the
 * found contact, or through ErrorHelper. The view model is used only to set the error tooltip.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.TransferNavigation
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorHelper

import kotlinx.coroutines.flow.FlowCollector

class NewPhoneEventCollector(
onEvent: (Screen) -> Unit,
val viewModel: NewPhoneViewModel,
) : FlowCollector<NewPhoneEvent> {
    /**
     * Set once in init from the constructor's onEvent, so both branches of emit navigate through
     * the caller's callback.
     */
    val onNavigate: (Screen) -> Unit

    override suspend fun emit(value: NewPhoneEvent) {
        when (value) {
            is NewPhoneEvent.NavigateToNextScreenEvent -> onNavigate(
                TransferNavigation.initialize(
                    contact = value.contact,
                    includeContactName = false,
                    extras = emptyMap(),
                ),
            )
            is NewPhoneEvent.NavigateToErrorScreenEvent -> {
                // No retry action is offered. ErrorHelper gets both a tooltip callback and a
                // navigation callback, so either result stays tied to this screen's view model and
                // navigation.
                ErrorHelper.handleServiceError(
                    error = value.error,
                    retryAction = null,
                    updateTooltip = { viewModel.setTooltip(Tooltip.Error) },
                    navigateToError = { onNavigate(it) },
                )
            }
        }
    }

    init {
        onNavigate = onEvent
    }
}
