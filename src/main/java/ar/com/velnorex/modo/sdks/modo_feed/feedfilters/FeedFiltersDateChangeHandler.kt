/*
 * Adapts the radio list's onSelect callback, which takes a selection map and an option name, into
 * a call to onDateChange. The seven states are captured at construction, so the list does not need
 * to know about them. The shared states are handed on unchanged, which means every update
 * onDateChange makes lands in the same holders FeedFiltersContent reads.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedfilters

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.CheckboxDataClass
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.onDateChange

class FeedFiltersDateChangeHandler(
    private val radioVisibleState: MutableState<Boolean>,
    private val selectionsState: MutableState<Map<String, CheckboxDataClass>>,
    private val showDatesState: MutableState<Boolean>,
    private val selectedOptionState: MutableState<String>,
    private val startDateState: MutableState<String>,
    private val endDateState: MutableState<String>,
    private val filtersState: State<Map<String, CheckboxDataClass>>,
) : (Map<String, CheckboxDataClass>, String) -> Unit {
    /**
     * The captured states come first, in constructor order, followed by the incoming selections
     * and optionName. This ordering must match onDateChange's parameter list.
     */
    override operator fun invoke(selections: Map<String, CheckboxDataClass>, optionName: String) {
        onDateChange(
            radioVisibleState,
            selectionsState,
            showDatesState,
            selectedOptionState,
            startDateState,
            endDateState,
            filtersState,
            selections,
            optionName
        )
    }
}
