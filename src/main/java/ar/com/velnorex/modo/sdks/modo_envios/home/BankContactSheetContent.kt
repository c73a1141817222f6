/*
 * Builds the content of a bottom sheet showing one bank contact's details with its validated alias
 * or CBU. A height-capped box holds a scrolling column with a title, the ItemsInfo rows and the
 * Buttons row. Both of those receive the same contact, cbu and onItemSelect callback. An event is
 * logged once when the sheet first appears.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getScreenHeight
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.Buttons
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.ItemsInfo
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.ContactBottomSheetAnalytics

/**
 * contact and cbu go unchanged to both ItemsInfo and Buttons, while viewModel, context and
 * analytics reach only Buttons.
 */
@Composable
fun BankContactSheetContent(
    analytics: ContactBottomSheetAnalytics,
    themeProvider: ThemeProvider,
    contact: BankContact,
    cbu: ValidatedAliasCBU,
    onSelect: (BankContact) -> Unit,
    viewModel: HomeViewModel,
    context: Context,
    onItemSelect: (Int) -> Unit
) {
    // The sheet may take up to three quarters of the screen height
    val contentMaxHeight = getScreenHeight() * 0.75
    // Keyed on Unit, this effect runs once when the sheet enters composition and is not repeated
    // on recomposition; it runs again only if the sheet leaves and re-enters.
    LaunchedEffect(Unit) {
        ar.com.velnorex.modo.sdks.modo_envios.home.LogBottomSheetEvent()
    }
    // The scaled height is read as dp, so a screen height of 800 gives max 600.dp; heightIn sets
    // only an upper bound, so shorter content keeps its own height.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.heightIn(
            max = contentMaxHeight.toFloat().dp
        )
    ) {
        // Scrolling keeps content taller than the cap reachable instead of clipped by the box.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                stringResource(R.string.destinatary_details_bottom_sheet_title),
                color = themeProvider.colors.textLight,
                style = themeProvider.typography.h4Bold,
            )
            Spacer(modifier = Modifier.height(themeProvider.spacing.small))
            ItemsInfo(
                themeProvider = themeProvider,
                contact = contact,
                cbu = cbu,
                onItemSelect = onItemSelect,
                onSelectContact = onSelect
            )
            // Keyed on onSelect, the wrapper is rebuilt only when a new callback arrives, so
            // Buttons gets the same instance across recompositions; ItemsInfo takes onSelect
            // directly.
            val onContactSelected = remember(onSelect) {
                { selected: BankContact -> onSelect(selected) }
            }
            Buttons(
                themeProvider = themeProvider,
                contact = contact,
                cbu = cbu,
                analytics = analytics,
                viewModel = viewModel,
                context = context,
                onItemSelect = onItemSelect,
                onSelectContact = onContactSelected
            )
        }
    }
}
