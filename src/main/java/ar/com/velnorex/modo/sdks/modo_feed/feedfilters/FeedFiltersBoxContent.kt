/*
 * Builds the feed filter panel as a composable lambda that runs inside a BoxWithConstraints, so
 * the layout can size itself from the available width. A full-height column holds a scrolling area
 * above a fixed row of bottom buttons. The scrolling area has a collapsed dropdown wrapping
 * FeedFiltersContent and a category checkbox list. The same MutableState instances from the
 * constructor are shared by the dropdown content, the selection handler and the show-results and
 * reset actions, so all of them see one set of filter state.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedfilters

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.components.dropdown.Dropdown
import ar.com.velnorex.modo.sdks.design_system.components.dropdown.DropdownStatus
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedFiltersViewModel
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.bottomEnabled
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.BottomButtons
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.CheckBoxContainer
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.currentConfig
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.isExpanded
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.optionsMap

import app.strings.StringDecoder

/**
 * Holds no state of its own; each field is passed on as-is to child composables or action objects
 * on every composition.
 */
internal class FeedFiltersBoxContent(
    private val themeProvider: ThemeProvider,
    private val optionsState: MutableState<*>,
    private val radioVisibleState: MutableState<*>,
    private val selectionsState: MutableState<*>,
    private val showDatesState: MutableState<*>,
    private val selectedOptionState: MutableState<*>,
    private val startDateState: MutableState<*>,
    private val endDateState: MutableState<*>,
    private val filtersState: State<*>,
    private val expandedState: MutableState<*>,
    private val enabledState: MutableState<*>,
    private val viewModel: FeedFiltersViewModel,
    private val navController: NavHostController,
    private val context: Context,
    private val parameters: FeedFiltersParameters
) : @Composable BoxWithConstraintsScope.() -> Unit {

    /**
     * Implements the receiver-style composable function type by taking the scope as an explicit
     * parameter, so an instance can stand in for a BoxWithConstraints content lambda.
     */
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val maxWidth = scope.maxWidth
        // The gutter is derived from the measured width, and the same value goes to BottomButtons
        // so the buttons line up with the padded content above.
        val gridSpacing = maxWidth.getGridSpacing(themeProvider)
        // Background is applied before padding, so the light colour also fills the horizontal
        // gutters; vertical padding is zero.
        Column(
            modifier = Modifier
                .background(themeProvider.colors.backgroundLight)
                .padding(horizontal = gridSpacing, vertical = 0.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this scrolling column all the height BottomButtons leaves over, so
            // the buttons stay pinned at the bottom while long filter lists scroll.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Starts collapsed with a transparent background so the outer column's colour
                // shows through; its title comes from StringDecoder.
                Dropdown(
                    status = DropdownStatus.ACTIVE,
                    title = StringDecoder.decode("GDCD"),
                    isExpanded = false,
                    backgroundColor = Color.Transparent,
                    content = FeedFiltersContent(
                        radioVisibleState = radioVisibleState,
                        selectionsState = selectionsState,
                        showDatesState = showDatesState,
                        selectedOptionState = selectedOptionState,
                        startDateState = startDateState,
                        endDateState = endDateState,
                        filtersState = filtersState
                    )
                )

                val optionsMap = optionsMap(optionsState)
                // A null anywhere along the config, filters or category chain yields false, so the
                // category list counts as disabled until a config with that flag set to true is
                // present.
                val categoryEnabled = currentConfig(filtersState)?.filters?.category?.enabled == true
                // remember keyed on optionsState keeps one selection handler across recompositions
                // and builds a new one only when a different state object is passed.
                CheckBoxContainer(
                    optionsMap = optionsMap,
                    categoryEnabled = categoryEnabled,
                    isExpanded = isExpanded(expandedState),
                    onSelectionChanged = remember(optionsState) { FeedFiltersSelectionHandler(optionsState = optionsState) }
                )
            }
            // Both click actions are new objects on each composition, and they receive the shared
            // state holders themselves rather than values read from them.
            BottomButtons(
                gridSpacing = gridSpacing,
                enabled = bottomEnabled(enabledState),
                onShowResultsClick = ShowResultsAction(
                    viewModel = viewModel,
                    navController = navController,
                    enabledState = enabledState,
                    selectedOptionState = selectedOptionState,
                    radioVisibleState = radioVisibleState,
                    expandedState = expandedState,
                    optionsState = optionsState,
                    startDateState = startDateState,
                    endDateState = endDateState,
                    context = context
                ),
                onResetClick = ResetFiltersAction(
                    filtersState = filtersState,
                    optionsState = optionsState,
                    parameters = parameters,
                    context = context,
                    showDatesState = showDatesState,
                    selectionsState = selectionsState,
                    selectedOptionState = selectedOptionState,
                    startDateState = startDateState,
                    endDateState = endDateState
                )
            )
        }
    }
}
