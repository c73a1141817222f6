/*
 * Holds a day list and a change callback. When invoked during composition, it renders the
 * promotion-days filter with both values unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.DaysOfPromoFilter

internal class DaysOfPromoFilterContent(
    private val days: List<*>,
    private val onDaysChanged: (List<*>) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DaysOfPromoFilter(days, onDaysChanged)
    }
}
