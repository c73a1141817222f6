/*
 * Builds the bottom layer of the map screen: a full-screen column, drawn above siblings with a
 * lower zIndex, that holds an optional find-me location button above the persistent store-list
 * sheet. It collects the MapViewModel's UI state, selected store and sheet status, and hands their
 * State holders, not just their values, to StoresListContent, BottomSheetStatusLambda and
 * TapGestureHandler, so those helpers can read the current values when they run. When the status
 * is EXPAND, the column gets a dark scrim that handles taps, and the find-me button is hidden.
 * Status changes reported by the sheet go to BottomSheetStatusLambda, which receives the same
 * status holder.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants
import ar.com.velnorex.modo.sdks.modo_mapa.ui.BottomSheetStatusLambda
import ar.com.velnorex.modo.sdks.modo_mapa.ui.FetchUserLocationLambda
import ar.com.velnorex.modo.sdks.modo_mapa.ui.StoresListContent
import ar.com.velnorex.modo.sdks.modo_mapa.ui.TapGestureHandler

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

@Composable
internal fun BottomSheetStoresAndFindMeButton(
    viewModel: MapViewModel,
    analyticsManager: AnalyticsManager,
    showFindMeButton: Boolean = false,
    // Resolved from Koin's root scope when not given
    provider: ThemeProvider = GlobalContext.get().scopeRegistry.rootScope.let { rootScope ->
        remember(null, null) { rootScope.get<ThemeProvider>(ThemeProvider::class, null, null) }
    }
) {
    // The holders are kept as State objects so the helpers built below read the value current at
    // call time rather than a copy taken during this composition.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val selectedStoreHolder = viewModel.selectedStore.collectAsState()
    val persistentSheetStatusHolder = viewModel.persistentSheetStatus.collectAsState()
    // Reading through these delegates subscribes this composable, so any change in store or status
    // recomposes it and rebuilds the scrim, button and sheet.
    val selectedStore by selectedStoreHolder
    val persistentSheetStatus by persistentSheetStatusHolder
    fun validateStatus(previousStatus: PersistentSheetConstants): PersistentSheetConstants =
        when (persistentSheetStatus) {
            PersistentSheetConstants.EXPAND -> {
                if(selectedStore != null) {
                    PersistentSheetConstants.MIDDLE
                } else {
                    PersistentSheetConstants.COLLAPSE
                }
            }

            else -> {
                previousStatus
            }
        }

    fun getCloseBottomSheetEventValue(
        previousStatus: PersistentSheetConstants,
        currentStatus: PersistentSheetConstants
    ) =
        when {
            (previousStatus == PersistentSheetConstants.EXPAND ||
                previousStatus == PersistentSheetConstants.MIDDLE) &&
                    (currentStatus == PersistentSheetConstants.COLLAPSE ||
                        currentStatus == PersistentSheetConstants.MIDDLE) -> {
                StringDecoder.decode("GD2H")
            }

            else -> {
                StringDecoder.decode("GD28")
            }
        }

    // fillMaxSize with Arrangement.Bottom stacks the button and the sheet at the bottom edge, and
    // zIndex(2f) draws the whole column over siblings with a lower zIndex.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(2f)
            .then(
                if (persistentSheetStatus == PersistentSheetConstants.EXPAND) {
                    // The scrim is black at 50% alpha. pointerInput is keyed on Unit, so its
                    // gesture handling is not restarted by recompositions while the scrim stays,
                    // and it reads the status through the holder instead of a captured value.
                    Modifier
                        .background(provider.colors.black.copy(0.5f))
                        .pointerInput(Unit, TapGestureHandler(
                            viewModel = viewModel,
                            analyticsManager = analyticsManager,
                            persistentSheetStatus = persistentSheetStatusHolder))
                } else Modifier
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The button needs both the caller's flag and a non-expanded sheet, so it never sits on
        // top of the scrim.
        if (showFindMeButton && persistentSheetStatus != PersistentSheetConstants.EXPAND) {
            // Aligned to the right end of the column, with only end and bottom padding taken from
            // the theme spacing.
            Box(
                modifier = Modifier.align(Alignment.End).padding(
                    start = 0.dp, top = 0.dp, end = provider.spacing.xxSmall, bottom = provider.spacing.medium
                ),
                contentAlignment = Alignment.TopStart
            ) {
                LocationButton(
                    onLocationRequest = FetchUserLocationLambda(
                        viewModel = viewModel
                    )
                )
            }
        }

        // maxHeight is the screen height less 75dp, so an 800dp-tall screen gives 725dp. 220.dp is
        // passed as miniumSizeReached.
        PersistentSheet(
            currentStatus = persistentSheetStatus,
            maxHeight = LocalConfiguration.current.screenHeightDp.dp - 75.dp,
            miniumSizeReached = 220.dp,
            contentLazyPager = StoresListContent(
                uiState = uiStateHolder,
                store = selectedStoreHolder,
                analyticsManager = analyticsManager,
                viewModel = viewModel
            ),
            onCurrentStatusChange = BottomSheetStatusLambda(
                persistentSheetStatus = persistentSheetStatusHolder,
                selectedStore = selectedStoreHolder,
                analyticsManager = analyticsManager,
                viewModel = viewModel
            )
        )
    }
}
