/*
 * Builds the top area of the map screen: an app bar holding the search field and an optional
 * filters action, with a centered promo checkbox below it. The search text is read from the
 * MapViewModel as Compose state, and the view model also receives user actions: opening filters
 * and toggling the promo filter. The checkbox does not keep its own state. It shows the `checked`
 * value the caller passes in, so that value must change for the box to update. The whole column is
 * blurred through applyBlurIfExpanded, based on the current sheet status.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.checkboxbutton.CheckboxButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.applyBlurIfExpanded

import org.koin.androidx.compose.get

@Suppress("ktlint:standard:function-signature", "ktlint:standard:function-naming")
@Composable
fun NavBarSection(sheetStatus: PersistentSheetConstants, model: MapViewModel, checked: Boolean, onBackClick: () -> Unit, focusManager: FocusManager, showFiltersAction: Boolean = false, themeProvider: ThemeProvider = get()) {
  // Collecting the flow here makes each new search value recompose this section and reach
  // NavBarSearchBar.
  val searchValue by model.searchValue.collectAsState()

  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier.applyBlurIfExpanded(sheetStatus)
  ) {
    Box(
      modifier =
      Modifier.wrapContentHeight().padding(
        horizontal = themeProvider.spacing.small,
        vertical = themeProvider.spacing.xxxSmall
      )
    ) {
      TopAppBarMap(
        onBackClick = onBackClick,
        actionProps = if (showFiltersAction) {
          TopAppBarActionProps(
            iconResId = R.drawable.icon_simple_equalizer,
            onClick = { model.openFilters() }
          )
        } else {
          null
        },
        inputChip = { NavBarSearchBar(themeProvider, searchValue, model, focusManager) }
      )
    }
    Box(
      Modifier.align(Alignment.CenterHorizontally)
    ) {
      // A tap only reports the new value to the view model; the visible state changes only when
      // the caller recomposes with a new `checked`.
      CheckboxButton(
        icon = R.drawable.icon_simple_diamondpromo,
        text = stringResource(ar.com.velnorex.modo.sdks.modo_mapa.R.string.promo_filter_text),
        checked = checked,
        onCheckedChange = { isChecked -> model.onPromoFilterChecked(isChecked) }
      )
    }
  }
}
