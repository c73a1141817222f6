/*
 * Provides a suspend effect body that copies the given days into the selected-days state. It
 * ignores the coroutine scope it receives.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal class DaysOfPromoSideEffect(
    private val days: List<*>,
    private val selectedDaysState: MutableState<List<*>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces whatever selection the state held each time the effect runs.
        selectedDaysState.value = days
    }
}
