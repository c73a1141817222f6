/*
 * Wraps the composable handleEvents call with its view model and callback, so it can be invoked
 * later without arguments.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.handleEvents

class HandleEventsLambda(
    val viewModel: AliasCBUViewModel,
    val onEvent: (Screen?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Because invoke is composable, it must be called from composition.
        handleEvents(viewModel, onEvent)
    }
}
