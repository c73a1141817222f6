/*
 * Draws one contact as a 70dp-high row: an avatar, a column with the name, optional bank and phone
 * number, and a trailing action. ContactRow handles taps and passes its two optional callbacks
 * down to Actions, which uses them to choose the trailing control. The texts in ContactDetail are
 * hidden from accessibility services, and the row itself gives the name or phone number as its
 * content description. One ThemeProvider, taken from Koin by default, supplies colors, spacing and
 * typography to every child.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRippleAndTransparent
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButton
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonShape
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonSize
import ar.com.velnorex.modo.sdks.design_system.components.useravatar.UserAvatar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * Picks the trailing control from which callbacks are set: if only the primary callback is set, a
 * chevron; if the secondary callback is set, an options button whether or not the primary is set;
 * if neither is set, nothing is drawn.
 */
@Composable
fun Actions(
    provider: ThemeProvider,
    contact: Contact,
    onPrimaryAction: ((Contact) -> Unit)? = null,
    onSecondaryAction: ((Contact) -> Unit)? = null,
) {
    // chevron only when the row is clickable and has no options menu
    if (onPrimaryAction != null && onSecondaryAction == null) {
        Icon(
            iconResId = R.drawable.icon_simple_chevronright,
            tint = provider.colors.gray20,
        )
    }
    if (onSecondaryAction != null) {
        // The click handler passes the contact given to Actions, so the secondary callback
        // receives this row's contact.
        IconButton(
            size = IconButtonSize.SMALL,
            shape = IconButtonShape.CIRCLE,
            iconRes = R.drawable.icon_navigation_optionscenter,
            color = provider.colors.gray60,
            onClick = { onSecondaryAction(contact) },
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ContactDetail(modifier: Modifier, contact: Contact, provider: ThemeProvider) {
    Column(modifier = modifier) {
        // Shows one line, cut with an ellipsis, and falls back to the StringDecoder result when
        // deviceFormattedName is null; the row's own content description stands in for it with
        // screen readers.
        Text(
            text = contact.deviceFormattedName ?: StringDecoder.decode("GmDy"),
            modifier = Modifier.semantics { invisibleToUser() },
            color = provider.colors.textLight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = provider.typography.captionMedium,
        )
        Row(
            modifier = Modifier
                .semantics { invisibleToUser() }
                .padding(provider.spacing.xxxSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val account = contact.account
            // The bank name and the dot separator appear only when the contact has an account;
            // otherwise the line holds just the phone number.
            if (account != null) {
                BankNameRow(bank = account.bank)
                // separator between bank name and phone number
                Text(
                    text = "\u00b7",
                    modifier = Modifier
                        .padding(horizontal = provider.spacing.xxxSmall)
                        .semantics { invisibleToUser() },
                    color = provider.colors.gray60,
                    style = provider.typography.overLineLRegular,
                )
            }
            Text(
                text = contact.phoneNumber,
                modifier = Modifier.semantics { invisibleToUser() },
                color = provider.colors.gray60,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = provider.typography.overLineLRegular,
            )
        }
    }
}

/**
 * The provider default is resolved through Koin's get() when the composable runs, unless a caller
 * passes one in.
 */
@Composable
@Suppress("LongMethod")
fun ContactRow(provider: ThemeProvider = get(), contact: Contact, onClick: ((Contact) -> Unit)? = null, onSelected: ((Contact) -> Unit)? = null) {
    // remember keeps one interaction source across recompositions, so the click modifier is not
    // handed a new one on each redraw.
    val interactionSource = remember { MutableInteractionSource() }
    // Both flags must be true to use the badge as the avatar placeholder; if either is false the
    // placeholder is null.
    val shouldShowBadge = contact.isOnboarded && contact.hasLinkedAccounts
    Row(
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                // Uses the same name as ContactDetail but falls back to the phone number instead
                // of the decoded string.
                contentDescription = contact.deviceFormattedName ?: contact.phoneNumber
            }
            .height(70.dp)
            .fillMaxWidth()
            .background(provider.colors.backgroundLight)
            .clickableWithoutRippleAndTransparent(interactionSource, onClick = fun() {
                // The row stays clickable when onClick is null; a tap just returns without doing
                // anything.
                if (onClick == null) return
                onClick.invoke(contact)
            }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // avatar
        UserAvatar(
            size = AvatarSize.XSMALL,
            initials = contact.deviceInitials ?: contact.userInitials,
            imageUrl = contact.image,
            placeHolder = if (shouldShowBadge) R.drawable.icon_simple_modo else null
        )

        // Row measures the avatar and Actions first, then splits the rest 6:1 between this column
        // and the spacer; with 210dp left, the column gets 180dp and the spacer 30dp.
        ContactDetail(
            modifier = Modifier
                .weight(6f)
                .padding(
                    start = provider.spacing.xSmall,
                    top = provider.spacing.xxSmall
                ),
            contact = contact,
            provider = provider,
        )
        Spacer(Modifier.weight(1f))
        // onClick becomes the primary action and onSelected the secondary one, so the chevron
        // appears only for clickable rows that have no options callback.
        Actions(
            provider = provider,
            contact = contact,
            onPrimaryAction = onClick,
            onSecondaryAction = onSelected,
        )
    }
}
