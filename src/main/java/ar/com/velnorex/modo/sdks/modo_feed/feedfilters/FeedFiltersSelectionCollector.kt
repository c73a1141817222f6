/*
 * Recomputes applyEnabledState from the current checkbox selections and the start and end date
 * strings. Nothing is returned; the flag is written in place.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedfilters

import androidx.compose.runtime.MutableState

import ar.com.velnorex.modo.sdks.design_system.components.checkbox.CheckboxState
import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.CheckboxDataClass
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.validateCustomDate

class FeedFiltersSelectionCollector(
    private val selectionsState: MutableState<Map<String, CheckboxDataClass>>,
    private val startDateState: MutableState<String>,
    private val endDateState: MutableState<String>,
    private val applyEnabledState: MutableState<Boolean>,
) {
    operator fun invoke() {
        // Keeps only entries whose checkbox state is SELECTED. Any other state is treated as not
        // chosen.
        val selections = selectionsState.value.filterValues {
            it.state == CheckboxState.SELECTED
        }
        // Because of &&, validateCustomDate runs only when the filtered map is empty. Otherwise
        // the flag becomes false without the dates being checked.
        applyEnabledState.value = selections.isEmpty() && validateCustomDate(
            startDateState.value,
            endDateState.value
        )
    }
}
