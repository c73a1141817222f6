/*
 * Composes the filter body as a radio list bound to shared states, followed by a pair of date
 * inputs that appear only while showDatesState is true. Building the UI reads the state values.
 * The list and the date inputs receive remembered handler objects that write back into the same
 * MutableState instances. User input therefore flows out through FeedFiltersDateChangeHandler,
 * FromDateChangeHandler and ToDateChangeHandler, and comes back as recomposition.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedfilters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.CheckboxDataClass
import ar.com.velnorex.modo.sdks.design_system.components.radiobuttonlist.RadioButtonList
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.DateHolderContainer

class FeedFiltersContent(
    private val radioVisibleState: MutableState<Boolean>,
    private val selectionsState: MutableState<Map<String, CheckboxDataClass>>,
    private val showDatesState: MutableState<Boolean>,
    private val selectedOptionState: MutableState<String>,
    private val startDateState: MutableState<String>,
    private val endDateState: MutableState<String>,
    private val filtersState: State<Map<String, CheckboxDataClass>>,
) {
    @Composable
    operator fun invoke() {
        // options receives the Boolean in radioVisibleState, and defaultValue receives the
        // selections map. Reading .value here subscribes this composable, so it recomposes when
        // those values change.
        RadioButtonList(
            options = radioVisibleState.value,
            showDivider = false,
            defaultValue = selectionsState.value,
            selectedItemValue = selectedOptionState.value,
            onSelect = remember(
                radioVisibleState,
                selectionsState,
                showDatesState,
                selectedOptionState,
                startDateState,
                endDateState,
                filtersState
            ) {
                FeedFiltersDateChangeHandler(
                    radioVisibleState,
                    selectionsState,
                    showDatesState,
                    selectedOptionState,
                    startDateState,
                    endDateState,
                    filtersState
                )
            }
        )
        // When showDatesState flips to false, the date inputs leave composition on the next
        // recomposition.
        if (showDatesState.value) {
            DateHolderContainer(
                onFromDateChange = remember(startDateState) { FromDateChangeHandler(startDateState) },
                onToDateChange = remember(endDateState) { ToDateChangeHandler(endDateState) },
                initialFromDate = startDateState.value,
                initialToDate = endDateState.value
            )
        }
    }
}
