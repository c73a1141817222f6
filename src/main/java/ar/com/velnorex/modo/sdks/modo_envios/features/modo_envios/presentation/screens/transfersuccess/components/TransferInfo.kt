/*
 * Renders the transfer-success summary as one vertical column: a recipient block, a total amount
 * row, and, when present, the sender's message in a bubble. The recipient block takes one of two
 * layouts chosen by transferType, so callers must fill the parameters that the chosen layout
 * reads. Spacing comes from the ThemeProvider, which Koin injects unless one is passed, and the
 * same provider is handed to AmountRow. Every child uses its SUCCESS variant.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountVariants
import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountProps
import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountRow
import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountRowType
import ar.com.velnorex.modo.sdks.design_system.components.messagebubble.MessageBubble
import ar.com.velnorex.modo.sdks.design_system.components.messagebubble.MessageBubbleVariants
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.RecipientDescription
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.RecipientDescriptionVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import org.koin.androidx.compose.get

@Suppress("LongMethod", "LongParameterList")
@Composable
internal fun TransferInfo(
    modifier: Modifier = Modifier,
    provider: ThemeProvider = get(),
    title: String? = null,
    subtitle: String? = null,
    accountName: String? = null,
    accountNumber: String? = null,
    fromAccount: String,
    toAccount: String,
    reference: String,
    props: AmountProps,
    date: String? = null,
    description: String? = null,
    message: String? = null,
    transferType: TransferType?
) {

    Column(
        verticalArrangement = Arrangement.spacedBy(provider.spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        // A null transferType fails this check and takes the else layout, just like any other type
        // that is not an own-account transfer.
        if (transferType == TransferType.BETWEEN_ACCOUNTS) {
            // In this layout title and toAccount are not read. The subtitle is the heading,
            // fromAccount is the medium overline, and a fixed "to own account" string replaces the
            // destination.
            RecipientDescription(
                title = subtitle,
                avatarName = accountName,
                overlineRegular = accountNumber,
                icon = R.drawable.icon_simple_user,
                overlineMedium = fromAccount,
                subtitleAltPointer = stringResource(ar.com.velnorex.modo.sdks.modo_envios.R.string.to_own_account),
                secondAvatarName = date,
                description = description,
                variant = RecipientDescriptionVariants.SUCCESS
            )
        } else {
            // In this layout subtitle, accountName and fromAccount are not read. A fixed "sent to"
            // string is the medium overline and toAccount follows it, while date and description
            // fill the same slots as in the own-account layout.
            RecipientDescription(
                title = title,
                overlineRegular = accountNumber,
                icon = R.drawable.icon_simple_user,
                overlineMedium = stringResource(ar.com.velnorex.modo.sdks.modo_envios.R.string.sent_to),
                subtitleAltPointer = toAccount,
                secondAvatarName = date,
                description = description,
                variant = RecipientDescriptionVariants.SUCCESS
            )
        }

        // This row is always shown. It uses reference as its label and props for the amount, and
        // is drawn bold as a TOTAL row.
        AmountRow(
            themeProvider = provider,
            description = reference,
            type = AmountRowType.TOTAL,
            amountProps = props,
            isBold = true,
            variant = AmountVariants.SUCCESS
        )
        // Both a null and an empty message skip the bubble, so only a message with at least one
        // character is rendered.
        if (message?.isNotEmpty() == true) {
            // Arrangement.End on a full-width row pushes the bubble to the trailing edge.
            Row(
                modifier = Modifier.fillMaxWidth().apply { semantics { contentDescription = message } },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                MessageBubble(
                    text = message,
                    variants = MessageBubbleVariants.SUCCESS
                )
            }
        }
    }
}
