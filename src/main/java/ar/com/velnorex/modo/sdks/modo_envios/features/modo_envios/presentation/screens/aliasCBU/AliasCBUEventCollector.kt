/*
 * Turns one-shot events from the alias/CBU view model into navigation or error handling. A
 * navigation event opens the data-verification screen with the current UI state. A service-error
 * event is handed to ErrorHelper, together with callbacks built from onNavigate and the view
 * model.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU

import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.modo_envios.events.DefaultErrorCallback
import ar.com.velnorex.modo.sdks.modo_envios.events.HelperTextUpdater
import ar.com.velnorex.modo.sdks.modo_envios.events.NullableScreenCallback
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorHelper

import kotlinx.coroutines.flow.FlowCollector

class AliasCBUEventCollector(
    private val onNavigate: (Screen?) -> Unit,
    private val uiState: State<AliasCBUState>,
    private val viewModel: AliasCBUViewModel
) : FlowCollector<AliasCBUEvent> {
    override suspend fun emit(value: AliasCBUEvent) {
        when (value) {
            is AliasCBUEvent.NavigateToNextScreenEvent -> {
                // Reads uiState when the event arrives, so the next screen receives whatever state
                // the Compose State holds at that moment, including any stored aliasCBU result.
                onNavigate.invoke(Screen.VerifyData(uiState.value))
            }

            is AliasCBUEvent.HandleServiceError -> {
                // No custom message is passed. The view model is wrapped in a HelperTextUpdater so
                // the error handling can reach it.
                ErrorHelper.handleServiceError(
                    error = value.error,
                    errorMessage = null,
                    onDismiss = DefaultErrorCallback.INSTANCE,
                    onNavigate = NullableScreenCallback(onNavigate),
                    helperTextUpdater = HelperTextUpdater(viewModel)
                )
            }
        }
    }
}
