/*
 * Renders the store map screen from MapViewModel state flows, stacking map content, filters, the
 * store bottom sheet, the nav bar and an error toast in one full-size Box once a user location
 * exists. Each collected flow recomposes the screen when the view model emits. Three
 * LaunchedEffects pass analytics and toast triggers back through the view model, keyed on screen
 * entry, on the error and on the store list. A translucent overlay with a spinner is drawn while
 * stores load or the location is null, so during a reload it sits over the map. Dependencies
 * default to Koin lookups and can be passed in by callers.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.design_system.components.toast.Toast
import ar.com.velnorex.modo.sdks.design_system.components.toast.ToastVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.R
import ar.com.velnorex.modo.sdks.modo_mapa.compose.EmptyStoresToastEffect
import ar.com.velnorex.modo.sdks.modo_mapa.compose.FetchUserLocationAction
import ar.com.velnorex.modo.sdks.modo_mapa.compose.MapContent
import ar.com.velnorex.modo.sdks.modo_mapa.compose.MapOpenedEffect
import ar.com.velnorex.modo.sdks.modo_mapa.compose.StoresErrorToastEffect
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.ErrorToastConstants
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.applyBlurIfExpanded
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.BottomSheetStoresAndFindMeButton
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.ClearFocusBox
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.LocationButton
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.NavBarSection
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.FiltersContainer
import ar.com.velnorex.modo.sdks.modo_mapa.main.MapSource
import app.strings.StringDecoder
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun MapView(
    themeProvider: ThemeProvider = get(),
    analyticsManager: AnalyticsManager = get(),
    viewModel: MapViewModel = koinViewModel(),
    onNavigateBack: () -> Unit
) {
    // uiState drives almost every branch below, and each new emission recomposes the whole
    // function.
    val uiState by viewModel.uiState.collectAsState()
    val selectedStore by viewModel.selectedStore.collectAsState()
    val persistentSheetStatus by viewModel.persistentSheetStatus.collectAsState()
    val focusManager = LocalFocusManager.current
    val showError by viewModel.showErrorToast.collectAsState()
    val typeError by viewModel.typeErrorToast.collectAsState()
    // remember keeps this value across recompositions but resets it to false whenever MapView
    // leaves and re-enters composition.
    var flagMapReady by remember { mutableStateOf(false) }
    // Read as a plain value rather than collected state, so a change to it does not trigger
    // recomposition on its own.
    val showFiltersAndFindMe = MapSource.withFiltersAndFindMe
    // Both messages are resolved during composition so the toast below can pick one by typeError
    // without further resource lookups.
    val noStoresMessage = stringResource(R.string.no_stores_toast_message)
    val getStoresErrorMessage = stringResource(R.string.get_stores_error)

    //analytics
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition and not on
        // later recompositions.
        MapOpenedEffect(
            isFirstTimeInScreen = flagMapReady,
            analyticsManager = analyticsManager
        )
    }

    //get stores error
    LaunchedEffect(key1 = uiState.error) {
        // Relaunches only when uiState.error changes by equality; an emission carrying an equal
        // error value does not restart it.
        StoresErrorToastEffect(viewModel, uiState)
    }

    //stores empty
    LaunchedEffect(key1 = uiState.stores) {
        // Relaunches when the stores list changes by equality, so replacing an empty list with
        // another empty list does not fire it again.
        EmptyStoresToastEffect(viewModel, uiState)
    }

    // The map stack is built only after a location exists; until then only the loading overlay at
    // the end of this function is shown.
    if (uiState.userLocation != null) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            //Map UI content
            Box(
                modifier = Modifier.fillMaxSize().applyBlurIfExpanded(persistentSheetStatus),
                contentAlignment = Alignment.TopStart,
            ) {
                // The blur is applied to this inner Box only, so the siblings declared after it
                // (filters, sheet, nav bar, toast) stay sharp and are drawn above the map in
                // declaration order.
                MapContent(uiState, selectedStore, analyticsManager, viewModel)
            }
            // Declared after the map, so it is stacked above the map and below every control that
            // follows.
            ClearFocusBox(focusManager)
            if (showFiltersAndFindMe) {
                FiltersContainer(
                    isFiltersOpen = uiState.isFiltersOpen,
                    viewModel = viewModel,
                    storesCount = uiState.stores.size,
                    isLoadingStores = uiState.isLoadingStores,
                    isPromoFilterActive = uiState.isPromoFilterActive,
                    analyticsManager = analyticsManager
                )
            }
            // With zero stores, for example after a filter leaves no results, the sheet and its
            // find-me button are not composed at all.
            if (!uiState.stores.isEmpty())
                BottomSheetStoresAndFindMeButton(
                    viewModel = viewModel,
                    analyticsManager = analyticsManager,
                    showFiltersAndFindMe = showFiltersAndFindMe
                )
            // Declared after the sheet so it is drawn on top of it and of the filters.
            NavBarSection(
                persistentSheetStatus,
                viewModel,
                uiState.isPromoFilterActive,
                onNavigateBack,
                focusManager,
                showFiltersAndFindMe
            )

            // The column is aligned to the bottom center of the outer Box, putting the location
            // button above the toast.
            if (showError) {
                // Error Toast with Location button
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Location button at the top of the column
                    Row(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = themeProvider.spacing.xxSmall,
                                bottom = themeProvider.spacing.medium
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Lets the user retry fetching location from the error state, through the
                        // view model.
                        LocationButton(onClick = FetchUserLocationAction(viewModel))
                    }

                    // Error Toast below the location button
                    Box(
                        modifier = Modifier.padding(
                            start = themeProvider.spacing.xSmall,
                            top = 0.dp,
                            end = themeProvider.spacing.xSmall,
                            bottom = themeProvider.spacing.small
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Toast(
                            text = when (typeError) {
                                // typeError picks the message: the two known constants map to the
                                // resolved resources, and any other value falls back to a decoded
                                // string.
                                ErrorToastConstants.GET_STORES_ERROR -> getStoresErrorMessage
                                ErrorToastConstants.EMPTY_STORES -> noStoresMessage
                                else -> StringDecoder.decode("GDPu")
                            },
                            variant = ToastVariants.DefaultDark
                        )
                    }
                }
            }
        }
    }
    // This check is separate from the map branch, so with a location present and stores loading,
    // the map renders and this overlay covers it.
    if (uiState.isLoadingStores || uiState.userLocation == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(themeProvider.colors.opacityWhite02),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Centered by the column's vertical arrangement and horizontal alignment, over the
                // translucent background.
                CircularProgressIndicator(color = themeProvider.colors.gray20)
            }
        }
    }
}
