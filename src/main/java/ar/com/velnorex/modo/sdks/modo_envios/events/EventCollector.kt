/*
 * Collects the alias/CBU view model's event flow and hands each event to an AliasCBUEventCollector
 * built from the same callback, state and view model.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUEventCollector
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspending function type with a CoroutineScope parameter, which is the same shape
 * as the block a coroutine launcher such as LaunchedEffect takes.
 */
class EventCollector(
    val viewModel: AliasCBUViewModel,
    val onEvent: (Screen?) -> Unit,
    val uiState: State<AliasCBUState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends while the flow is active, so this call returns only when the flow
        // completes or the calling coroutine is cancelled.
        viewModel.eventFlow.collect(AliasCBUEventCollector(onEvent, uiState, viewModel))
    }
}
