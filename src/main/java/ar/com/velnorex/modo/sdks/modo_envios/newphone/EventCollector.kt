/*
 * Bridges the view model's event stream to navigation by handing each event to a
 * NewPhoneEventCollector, which is built with the navigation callback and the view model.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneEventCollector
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneViewModel

class EventCollector(
    private val viewModel: NewPhoneViewModel,
    private val onNavigate: (Screen) -> Unit,
) {
    /**
     * Flow collection suspends until the flow ends or the calling coroutine is cancelled, so call
     * this from a coroutine scope.
     */
    suspend fun collect() {
        viewModel.eventFlow.collect(NewPhoneEventCollector(onNavigate, viewModel))
    }
}
