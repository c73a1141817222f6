/*
 * Builds the contact detail bottom sheet, a themed sheet that logs an analytics event once when
 * shown. It lists the contact's name, nickname, phone and favourite bank as info rows, then shows
 * a transfer-history action, an info snackbar and a transfer button. The theme provider and
 * analytics object come from Koin by default and are passed down to the helper composables. Both
 * action handlers receive the same onDismiss callback. A null contact leaves the info section
 * empty, while the actions still render and receive the null contact.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.BottomSheetResponse
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.bottomSheet
import ar.com.velnorex.modo.sdks.design_system.components.listaction.ListAction
import ar.com.velnorex.modo.sdks.design_system.components.listinfodescription.ListInfoDescription
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBar
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBarVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.ListInfoDescriptionModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.ContactBottomSheetAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.home.OpenTransferHistoryLambda
import ar.com.velnorex.modo.sdks.modo_envios.home.ContactSelectAction
import ar.com.velnorex.modo.sdks.modo_envios.home.ListInfoSemantics

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * Calls setUser(true) on the analytics object before sending the contact-detail-opened event, so
 * the flag is set first.
 */
fun logEvent(analytics: ContactBottomSheetAnalytics) {
    analytics.setUser(true)
    analytics.sendEvent(Event.CONTACT_DETAIL_OPENED)
}

/**
 * Returns the design-system sheet response built from the content lambda. The same provider themes
 * the sheet and supplies every spacing value inside it.
 */
@Composable
fun PhoneContactDetailsBottomSheet(
    provider: ThemeProvider = get(),
    analytics: ContactBottomSheetAnalytics = get(),
    contact: Contact?,
    onDismiss: (Screen) -> Unit,
): BottomSheetResponse = bottomSheet(themeProvider = provider) {
    // Keyed on Unit, the effect runs once when the sheet content enters composition and not again
    // on recomposition, so the opened event is sent once per showing.
    LaunchedEffect(Unit) { logEvent(analytics) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = provider.spacing.regular),
        horizontalAlignment = Alignment.Start,
    ) {
        // Regular spacing at the top, matched by the spacer at the bottom, so the content is
        // framed evenly inside the sheet.
        Spacer(
            Modifier
                .height(provider.spacing.regular),
        )
        // Info rows come first, then the action block; both get the same provider, so their
        // spacing and colours match.
        ItemsInfo(
            contact = contact,
            provider = provider,
        )
        Buttons(
            contact = contact,
            provider = provider,
            onDismiss = onDismiss,
            analytics = analytics,
        )
        Spacer(
            Modifier
                .height(provider.spacing.regular),
        )
    }
}

/**
 * Renders nothing when contact is null; otherwise it shows four rows in a fixed order: name,
 * nickname, phone and favourite bank.
 */
@Composable
fun ItemsInfo(provider: ThemeProvider, contact: Contact?) {
    contact?.let {
        // The titles are read up front because stringResource is composable and cannot be called
        // inside the remember calculation below.
        val nameTitle = stringResource(id = ar.com.velnorex.modo.sdks.modo_envios.R.string.list_info_description_name)
        val nicknameTitle = stringResource(id = ar.com.velnorex.modo.sdks.modo_envios.R.string.list_info_description_nickname)
        val phoneTitle = stringResource(id = ar.com.velnorex.modo.sdks.modo_envios.R.string.list_info_description_phone)
        val favouriteAccountsTitle = stringResource(id = ar.com.velnorex.modo.sdks.modo_envios.R.string.list_info_description_favourite_account)
        // Remembered without keys, so the list is computed on first composition and reused
        // unchanged on recomposition. All four models passed to listOfNotNull are non-null, so all
        // four rows appear. A null name or nickname falls back to a decoded constant string.
        val items = remember { listOfNotNull(
            ListInfoDescriptionModel(
                leftIcon = R.drawable.icon_simple_profile,
                title = nameTitle,
                description = contact.formattedName ?: StringDecoder.decode("Gmjtb"),
                contentDescription = nameTitle + contact.formattedName,
            ),
            ListInfoDescriptionModel(
                leftIcon = R.drawable.icon_simple_facehappy,
                title = nicknameTitle,
                description = contact.deviceFormattedName ?: StringDecoder.decode("Gmjtb"),
                contentDescription = nicknameTitle + contact.deviceFormattedName,
            ),
            ListInfoDescriptionModel(
                leftIcon = R.drawable.icon_simple_cel_phone,
                title = phoneTitle,
                description = contact.phoneNumber,
                contentDescription = phoneTitle + contact.phoneNumber,
            ),
            ListInfoDescriptionModel(
                leftIcon = R.drawable.icon_simple_bank,
                title = favouriteAccountsTitle,
                description = contact.account?.bank?.name.toString(),
                contentDescription = contact.account?.bank?.name.toString(),
            ),
        ) }

        // Each row is a column that merges its children into one accessibility node. Its
        // properties come from ListInfoSemantics, remembered per item so they are rebuilt only
        // when the item changes.
        items.forEach { item ->
            Column(
                modifier = Modifier
                    .padding(PaddingValues(top = provider.spacing.regular))
                    .semantics(
                true,
                remember(item) { ListInfoSemantics(item = item) },
            ),
            ) {
                // Only the row content is inset by the xxSmall spacing; the divider below sits
                // outside this box and so is not indented.
                Box(
                    modifier = Modifier.padding(start = provider.spacing.xxSmall),
                ) {
                    ListInfoDescription(
                        iconRes = item.leftIcon,
                        title = item.title,
                        caption = item.description,
                    )
                }
                // A 1dp divider in the theme's gray08 colour follows every row, including the
                // last.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(top = provider.spacing.small)
                        .height(1.dp),
                    color = provider.colors.gray08,
                )
            }
        }
    }
}

/**
 * Stacks the transfer-history action, an info snackbar and the primary transfer button. Both click
 * handlers are built here from the contact and onDismiss, and only the transfer button's handler
 * also receives analytics.
 */
@Composable
fun Buttons(
    provider: ThemeProvider,
    contact: Contact?,
    analytics: ContactBottomSheetAnalytics,
    onDismiss: (Screen) -> Unit,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // This xxSmall gap adds to the regular top padding of the last info row's divider,
        // separating the info list from the actions.
        Spacer(modifier = Modifier.height(provider.spacing.xxSmall))
        Box(
            modifier = Modifier.padding(start = provider.spacing.xxSmall),
            contentAlignment = Alignment.TopStart,
        ) {
            // The top divider is turned off because the last info row already ends with a divider.
            ListAction(
                iconRes = R.drawable.icon_simple_clock,
                text = stringResource(ar.com.velnorex.modo.sdks.modo_envios.R.string.transfer_history),
                textColor = provider.colors.textLight,
                backgroundColor = provider.colors.textLight,
                showTopDivider = false,
                onClick = OpenTransferHistoryLambda(contact = contact, onDismiss = onDismiss),
            )
        }
        Spacer(modifier = Modifier.height(provider.spacing.small))
        // An informational snackbar placed inline in the column between the two actions, using the
        // edit-contact alert text.
        SnackBar(
            message = stringResource(id = ar.com.velnorex.modo.sdks.modo_envios.R.string.edit_phone_contact_bottom_sheet_alert),
            variant = SnackBarVariants.Info,
        )
        Spacer(modifier = Modifier.height(provider.spacing.small))
        // The primary button passes the contact, analytics and dismiss callback to
        // ContactSelectAction, which runs on click.
        MainButton(
            onClick = ContactSelectAction(
                contact = contact,
                analytics = analytics,
                onDismiss = onDismiss,
            ),
            text = stringResource(id = ar.com.velnorex.modo.sdks.modo_envios.R.string.transfer),
            type = ButtonType.PRIMARY,
        )
    }
}
