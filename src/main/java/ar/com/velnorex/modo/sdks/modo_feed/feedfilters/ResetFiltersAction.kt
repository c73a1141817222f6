/*
 * Acts as a no-argument callback that passes the filter, selection, date, visibility and error
 * states to resetFiltersState, along with parameters and a Context. The states are captured at
 * construction, so a button can hold this object as its click handler. Whatever resetFiltersState
 * writes goes into the same holders the filter UI reads.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedfilters

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.CheckboxDataClass
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.resetFiltersState

class ResetFiltersAction(
    private val filtersState: State<Map<String, CheckboxDataClass>>,
    private val selectionsState: MutableState<Map<String, CheckboxDataClass>>,
    private val parameters: FeedFiltersParameters,
    private val context: Context,
    private val startDateState: MutableState<String>,
    private val endDateState: MutableState<String>,
    private val showDatesState: MutableState<Boolean>,
    private val radioVisibleState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
) : () -> Unit {
    /**
     * The argument order follows the constructor, which must match resetFiltersState's parameter
     * list.
     */
    override operator fun invoke() {
        resetFiltersState(
            filtersState,
            selectionsState,
            parameters,
            context,
            startDateState,
            endDateState,
            showDatesState,
            radioVisibleState,
            errorState
        )
    }
}
