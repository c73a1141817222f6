/*
 * Builds a disposable-effect body that watches a boolean flow while it is in composition. On each
 * false value it tells the map view model the filters are closed and, if the category flag is set,
 * sends a filter analytics event. It then clears the changed flag and resets the variables via
 * changeVariablesWhenFiltersChanges. Collection runs in the stored coroutine scope, not the effect
 * scope parameter, and is cancelled on dispose.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEvents
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.changeVariablesWhenFiltersChanges

import app.strings.StringDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class FiltersDisposableEffect(
    private val filtersFlow: MutableStateFlow<Boolean>,
    private val scope: CoroutineScope,
    private val mapViewModel: MapViewModel,
    private val analyticsManager: AnalyticsManager,
    private val categoryState: MutableState<Boolean>,
    private val expandedState: State<Boolean>,
    private val changedState: MutableState<Boolean>,
    private val variablesState: MutableState<*>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The returned Job is kept so disposal can cancel it. As a StateFlow, filtersFlow delivers
        // its current value first, so a flow already at false runs the closing path at once.
        // Repeated equal values are not re-emitted, and true values do nothing.
        val disposeEffect = filtersFlow
            .onEach { isOpen ->
                if (!isOpen) {
                    mapViewModel.updateIsFiltersOpen(false)

                    // The event is sent only while the category flag is true. Its label is one of
                    // two decoded strings, chosen by changedState, and it also carries the
                    // expanded flag and the current variables.
                    if (categoryState.value) {
                        AmplitudeEvents.sendFilterEvent(
                            analyticsManager,
                            expandedState.value,
                            if (changedState.value) StringDecoder.decode(
                                "GmFu"
                            ) else StringDecoder.decode(
                                "GmFZ"
                            ),
                            variablesState.value
                        )
                    }

                    // This reset comes after the event, so the event still reports the changed
                    // flag and the variables as they were before the reset.
                    changedState.value = false
                    changeVariablesWhenFiltersChanges(
                        variablesState,
                        categoryState,
                        false,
                        false
                    )
                }
            }
            .launchIn(this.scope)

        // Stops collecting the filters flow when the effect leaves the composition.
        return scope.onDispose { disposeEffect.cancel() }
    }
}
