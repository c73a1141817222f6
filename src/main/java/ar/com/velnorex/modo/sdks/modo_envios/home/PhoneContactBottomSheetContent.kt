/*
 * Draws a bottom sheet for a phone contact: a title, the contact's info rows and action buttons,
 * in a box capped at a share of the screen height. Opening the sheet logs an analytics event once.
 * Button actions go through BottomSheetActionHandler, which gets both the event callback and
 * hideSheet, so an action can dispatch a HomeEvent and hide the sheet together. The analytics
 * object is passed to both the logger and the buttons.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.Buttons
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.ItemsInfo
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.ContactBottomSheetAnalytics

@Composable
private fun PhoneContactBottomSheetContent(
    themeProvider: ThemeProvider,
    contact: Contact,
    analytics: ContactBottomSheetAnalytics,
    onAction: (HomeEvent) -> Unit,
    hideSheet: (() -> Unit) -> Unit
) {
    // The sheet may take at most three quarters of the screen height.
    val maxHeight: Double = getScreenHeight().times(0.75)

    // Keyed on Unit, the logger runs once when the sheet enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        ContactBottomSheetLogger(analytics)
    }

    // maxHeight is read as dp; for example, a screen height of 800 gives 800 × 0.75 = 600, so the
    // cap is 600.dp.
    Box(
        modifier =
            Modifier
                .heightIn(max = maxHeight.toFloat().dp),

        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.edit_phone_contact_bottom_sheet_title),
                color = themeProvider.colors.textLight,
                style = themeProvider.typography.h4Bold,
            )

            Spacer(
                modifier = Modifier.height(themeProvider.spacing.small)
            )

            // The contact is passed by position as the second argument.
            ItemsInfo(themeProvider = themeProvider, contact)

            // The handler is remembered with onAction and hideSheet as keys, so Buttons gets the
            // same instance across recompositions until either callback changes.
            Buttons(
                themeProvider = themeProvider,
                contact = contact,
                analytics = analytics,
                onAction = remember(onAction, hideSheet) {
                    BottomSheetActionHandler(onAction, hideSheet)
                }
            )
        }
    }
}
