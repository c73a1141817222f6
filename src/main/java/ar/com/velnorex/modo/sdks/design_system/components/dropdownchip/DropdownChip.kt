/*
 * Draws a tappable chip row: a label, a hint and a downward chevron icon, laid out left to right
 * and centred vertically. Every colour, corner radius, spacing, text style and icon size comes
 * from the ThemeProvider, so the chip follows whatever theme that provider holds. A tap anywhere
 * on the row calls onClick through clickableWithoutRippleAndTransparent, which uses a remembered
 * interaction source.
 */
package ar.com.velnorex.modo.sdks.design_system.components.dropdownchip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRippleAndTransparent
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

/**
 * The caller supplies label, hint and onClick, and gets no click state back.
 */
@Composable
fun DropdownChip(
    // Resolved from the Koin root scope when not supplied
    provider: ThemeProvider = get(),
    label: String,
    hint: String,
    onClick: () -> Unit,
) {
    // remember keeps one interaction source across recompositions instead of making a new one each
    // time.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding comes last in the chain, so it insets the three children inside the border and
    // background rather than pushing the border inward.
    Row(
        modifier = Modifier
            .clickableWithoutRippleAndTransparent(onClick = { onClick() }, interactionSource = interactionSource)
            .border(
                width = 1.dp,
                color = provider.colors.gray20,
                shape = RoundedCornerShape(provider.radius.large),
            ).background(
                color = provider.colors.backgroundLight,
            ).padding(
                start = provider.spacing.xSmall,
                end = provider.spacing.xxxSmall,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = provider.colors.textLight,
            style = provider.typography.captionMedium,
        )
        // This is the only gap in the row, so the icon sits directly after the hint.
        Spacer(modifier = Modifier.width(provider.spacing.xxxSmall))
        Text(
            text = hint,
            color = provider.colors.default,
            style = provider.typography.captionMedium,
        )
        // The chevron shares the hint's tint and gets a generic accessibility string, not one
        // built from label or hint.
        Icon(
            iconResId = R.drawable.icon_simple_chevrondown,
            contentDescription = stringResource(R.string.a11y_generic_icon),
            width = provider.iconDimension.regular,
            height = provider.iconDimension.regular,
            tint = provider.colors.default,
        )
    }
}
