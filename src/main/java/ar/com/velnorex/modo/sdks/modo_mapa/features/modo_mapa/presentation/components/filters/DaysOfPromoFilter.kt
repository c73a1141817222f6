/*
 * Shows a multi-select button list of promotion days, keeping a local selection that starts from,
 * and then follows, the list passed in by the caller. Each tap updates that local selection first
 * and then reports the new list to the caller.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ar.com.velnorex.modo.sdks.design_system.components.multiselectorbuttonlist.MultiSelectButtonList
import app.strings.StringDecoder

/**
 * Each option pairs a decoded string with itself, so the label shown and the value reported on
 * selection are always identical.
 */
val DAYS_OPTIONS = listOf(
    StringDecoder.decode("GD4z").let { it to it },
    StringDecoder.decode("GD4C").let { it to it },
    StringDecoder.decode("GD4R").let { it to it },
    StringDecoder.decode("GD40").let { it to it },
    StringDecoder.decode("GD4s").let { it to it },
    StringDecoder.decode("GD4d").let { it to it },
    StringDecoder.decode("GD4I").let { it to it },
)

@Composable
fun DaysOfPromoFilter(
    daysOfPromoFromStore: List<String> = emptyList(),
    onDaysOfPromoChange: (List<String>) -> Unit
) {
    // remember keeps only the first value it is given, so without the effect below a later list
    // from the caller would never reach the buttons.
    val daysOfPromoFilter = remember { mutableStateOf(daysOfPromoFromStore) }

    // Keeps the local selection in sync with the days coming from the store
    LaunchedEffect(daysOfPromoFromStore) {
        daysOfPromoFilter.value = daysOfPromoFromStore
    }

    MultiSelectButtonList(
        components = DAYS_OPTIONS,
        selectedComponents = daysOfPromoFilter.value,
        onSelectionChanged = { selectedDays ->
            daysOfPromoFilter.value = selectedDays
            onDaysOfPromoChange(selectedDays)
        }
    )
}
