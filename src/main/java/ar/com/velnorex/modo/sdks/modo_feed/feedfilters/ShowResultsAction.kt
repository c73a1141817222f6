/*
 * Acts as a no-argument callback that hands the view model, the navigation controller, the shared
 * filter states and a Context to showResults. Everything is captured at construction, so a button
 * can invoke it with no arguments. Changes made by showResults land in the captured holders.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedfilters

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.CheckboxDataClass
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedFiltersViewModel
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.showResults

class ShowResultsAction(
    private val viewModel: FeedFiltersViewModel,
    private val navController: NavHostController,
    private val selectionsState: MutableState<Map<String, CheckboxDataClass>>,
    private val startDateState: MutableState<String>,
    private val endDateState: MutableState<String>,
    private val showDatesState: MutableState<Boolean>,
    private val radioVisibleState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val resultsState: MutableState<*>,
    private val context: Context,
) : () -> Unit {
    override operator fun invoke() {
        // The arguments are passed in constructor order.
        showResults(
            viewModel,
            navController,
            selectionsState,
            startDateState,
            endDateState,
            showDatesState,
            radioVisibleState,
            errorState,
            resultsState,
            context
        )
    }
}
