/*
 * Draws one selectable row for a bank contact, with an avatar, the nickname, the contact's bank
 * and an options button on the right. Tapping the row body reports the contact through onSelect,
 * and the button reports it through onAction. Colors, spacing and typography all come from a
 * ThemeProvider, which Koin supplies by default.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRippleAndTransparent
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButton
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonShape
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonSize
import ar.com.velnorex.modo.sdks.design_system.components.useravatar.UserAvatar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * The provider parameter falls back to Koin's get(), so callers and previews can pass their own
 * theme. The same contact instance is handed unchanged to both callbacks.
 */
@Composable
fun BankContactRow(
    provider: ThemeProvider = get(),
    contact: BankContact,
    onSelect: (contact: BankContact) -> Unit,
    onAction: (contact: BankContact) -> Unit
) {
    // Remembering the interaction source keeps one instance across recompositions, so the click
    // modifier is not rebuilt with a new source each time.
    val interactionSource = remember { MutableInteractionSource() }
    // The row is fixed at 70dp high and fills the width, and a click anywhere on it calls onSelect
    // with the contact.
    val rowModifier =
        Modifier
            .height(70.dp)
            .fillMaxWidth()
            .background(provider.colors.backgroundLight).clickableWithoutRippleAndTransparent(
                interactionSource
            ) { onSelect(contact) }
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        UserAvatar(
            imageUrl = contact.image,
            initials = contact.userInitials,
            size = AvatarSize.XSMALL
        )
        // The weights 6f here and 1f on the spacer split the width left after the avatar and
        // button in a 6:1 ratio. For example, 280dp left over gives this column 240dp and the
        // spacer 40dp.
        Column(
            modifier = Modifier
                .weight(6f)
                .padding(
                    start = provider.spacing.xSmall, top = provider.spacing.xxSmall
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A long nickname is cut to one line and ends with an ellipsis.
            Text(
                text = contact.nickname,
                color = provider.colors.textLight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = provider.typography.captionMedium
            )
            Box(
                modifier = Modifier.padding(provider.spacing.xxxSmall),
                contentAlignment = Alignment.TopStart
            ) {
                // A fresh Bank is built from the account's bank name and image URL. When the URL
                // is null, a string decoded at runtime is used in its place.
                BankNameRow(bank = Bank(contact.account.bank.name,
                    contact.account.bank.imageUrl
                        ?: StringDecoder.decode("GmDH")))
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // The button's click reports the contact through onAction rather than onSelect.
        IconButton(
            size = IconButtonSize.SMALL,
            shape = IconButtonShape.CIRCLE,
            iconRes = R.drawable.icon_navigation_optionscenter,
            color = provider.colors.gray60,
            onClick = { onAction(contact) }
        )
    }
}
