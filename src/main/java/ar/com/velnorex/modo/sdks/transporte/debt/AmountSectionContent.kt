/*
 * Lays out the amount block of the debt view as a right-aligned column: a total amount row, a
 * tappable description link and a primary button, separated by theme spacings. The amount and
 * description arrive as ready-made strings, taps on the link go to onClick, and the button runs
 * buttonAction.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRipple
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountVariants
import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountProps
import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountRow
import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountRowType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R

@Composable
internal fun AmountSectionContent(
    themeProvider: ThemeProvider,
    amount: String,
    interactionSource: MutableInteractionSource,
    onClick: (String?) -> Unit,
    description: String,
    buttonAction: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.End,
    ) {
        Spacer(Modifier.height(themeProvider.spacing.xSmall))
        // Always rendered as a non-loading TOTAL row in the light variant. The label comes from
        // resources, and the amount string is shown as given, with no formatting here.
        AmountRow(
            themeProvider = themeProvider,
            description = stringResource(R.string.amount_description),
            type = AmountRowType.TOTAL,
            amountProps = AmountProps(
                amount = amount,
            ),
            isLoading = false,
            variant = AmountVariants.LIGHT,
        )
        // Clickable without a ripple, using the caller's interaction source. Because the padding
        // comes after the click modifier, the bottom padding is part of the tappable area.
        Text(
            modifier = Modifier
                .clickableWithoutRipple(interactionSource) {
                    // Always reports null, so the argument never tells the receiver what was
                    // tapped.
                    onClick(null)
                }
                .padding(bottom = themeProvider.spacing.xxxSmall),
            text = description,
            style = themeProvider.typography.captionLink,
            color = themeProvider.colors.default,
        )
        Spacer(Modifier.height(themeProvider.spacing.medium))
        MainButton(
            text = stringResource(R.string.primary_cta_text),
            onClick = buttonAction,
            type = ButtonType.PRIMARY,
        )
    }
}
