/*
 * Wraps a days-change callback so that each new day list is stored in the shared state first and
 * only then reported to the callback.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.MutableState

internal class DaysOfPromoChangeListener(
    private val onDaysChanged: (List<*>) -> Unit,
    private val selectedDaysState: MutableState<List<*>>
) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        selectedDaysState.value = it
        onDaysChanged(it)
    }
}
