/*
 * Renders the filter panel as a composable that takes a dismiss callback. It shows a header with
 * the title and an optional reset link, then a category dropdown, then bank and promo-day
 * dropdowns when filters are enabled, and finally an optional footer button. The state holders and
 * both view models are captured at construction and shared by the reset action, the three dropdown
 * contents and the dismiss callback, so they all read and write the same selection state. The
 * plain Boolean, Int and String fields are fixed per instance, so a new value needs a new
 * instance.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.dropdown.Dropdown
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.R
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Category
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.FiltersViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.FullWidthHorizontalDividerWithShadow

/**
 * showReset controls both the reset link and the footer button, and showFilters controls the bank
 * and promo-day sections. promoDays drives the button's loading state, while promoDaysState goes
 * only to the dismiss callback.
 */
class FiltersSectionLambda(
    private val themeProvider: ThemeProvider,
    private val showFilters: Boolean,
    private val showReset: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val filtersViewModel: FiltersViewModel,
    private val mapViewModel: MapViewModel,
    private val selectedBanksState: MutableState<Map<String, Boolean>>,
    private val selectedCategoryState: MutableState<Category?>,
    private val selectedCategoryId: State<Int>,
    private val banksExpanded: State<Boolean>,
    private val promoDays: Int?,
    private val promoDaysState: MutableState<Int?>,
    private val buttonLabel: String,
    private val buttonEnabled: Boolean,
) : @Composable (dismiss: (Boolean) -> Unit) -> Unit {
    @Composable
    override fun invoke(dismiss: (Boolean) -> Unit) {
        // SpaceBetween pushes the reset link to the opposite end from the title, and Top alignment
        // lines up the two texts by their top edges even though their styles differ.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = themeProvider.spacing.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.filters_title),
                style = themeProvider.typography.h4Bold,
            )
            if (showReset) {
                // The shared interaction source together with indication = null makes the reset
                // text clickable without a ripple. A new ResetFiltersAction over both view models
                // and the bank and category states is built on every recomposition.
                Box(
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = ResetFiltersAction(filtersViewModel, mapViewModel, selectedBanksState, selectedCategoryState),
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = stringResource(R.string.filters_reset),
                        color = themeProvider.colors.default,
                        style = themeProvider.typography.captionMedium,
                    )
                }
            }
        }
        // The category dropdown is always shown and starts collapsed. Its content gets the same
        // five state and view-model arguments as the other two dropdowns.
        Dropdown(
            title = stringResource(R.string.filters_category_title),
            expanded = false,
        ) {
            CategoriesDropdownContent(
                selectedBanksState = selectedBanksState,
                selectedCategoryState = selectedCategoryState,
                selectedCategoryId = selectedCategoryId,
                filtersViewModel = filtersViewModel,
                mapViewModel = mapViewModel
            )
        }
        // When showFilters is false, only the header, the category dropdown and the optional
        // footer appear.
        if (showFilters) {
            // banksExpanded is read as State here, so a change to it recomposes this section and
            // adds or removes the whole banks dropdown. The dropdown's own expanded argument stays
            // false either way.
            if (banksExpanded.value) {
                Dropdown(
                    title = stringResource(R.string.filters_banks_title),
                    expanded = false,
                ) {
                    BanksDropdownContent(
                        selectedBanksState = selectedBanksState,
                        selectedCategoryState = selectedCategoryState,
                        selectedCategoryId = selectedCategoryId,
                        filtersViewModel = filtersViewModel,
                        mapViewModel = mapViewModel
                    )
                }
            }
            // The promo-day dropdown appears whenever showFilters is true, whatever the value of
            // banksExpanded.
            Dropdown(
                title = stringResource(R.string.filters_days_of_promo_title),
                expanded = false,
            ) {
                DaysOfPromoDropdownContent(
                    selectedBanksState = selectedBanksState,
                    selectedCategoryState = selectedCategoryState,
                    selectedCategoryId = selectedCategoryId,
                    filtersViewModel = filtersViewModel,
                    mapViewModel = mapViewModel
                )
            }
        }
        // The footer appears only together with the reset link. It is a shadowed divider given 80
        // dp, followed by an 80 dp tall box with the home-section background that holds the main
        // button.
        if (showReset) {
            FullWidthHorizontalDividerWithShadow(80.dp)
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .background(themeProvider.colors.backgroundHomeSection)
                        .padding(vertical = themeProvider.spacing.xSmall),
                contentAlignment = Alignment.TopStart,
            ) {
                // isLoading is true only when promoDays is exactly 0, so null or any other count
                // shows the normal button. The click handler is remembered with dismiss and
                // promoDaysState as keys, so the same FiltersDismissCallback instance survives
                // recompositions until either key changes.
                MainButton(
                    text = buttonLabel,
                    isEnabled = buttonEnabled,
                    isLoading = promoDays == 0,
                    type = ButtonType.PRIMARY,
                    onClick = remember(dismiss, promoDaysState) { FiltersDismissCallback(dismiss, promoDaysState) },
                )
            }
        }
    }
}
