/*
 * Draws a radio button's indicator from theme values, taking the ThemeProvider from Koin unless
 * one is passed in. RadioButtonCheckIcon chooses between a filled circle with a white check mark
 * (CheckImage) and a gray outline icon. Both states fill a square of iconDimension.medium, so
 * toggling does not change the layout size.
 */
package ar.com.velnorex.modo.sdks.design_system.components.radiobuttoncheckicon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

@Composable
fun CheckImage(
    provider: ThemeProvider = get(),
) {
    Box(
        modifier = Modifier.size(provider.iconDimension.medium),
        contentAlignment = Alignment.Center,
    ) {
        // A filled circle in the default color, sized by spacing.small rather than the icon
        // dimension; the outer Box centers it, and the check Icon below is drawn on top of it.
        Box(
            modifier = Modifier
                .background(provider.colors.default, CircleShape)
                .clip(CircleShape)
                .size(provider.spacing.small),
        )
        Icon(
            iconResId = R.drawable.icon_simple_radio_button_check,
            contentDescription = stringResource(R.string.a11y_success_icon),
            width = 9.dp,
            height = 10.dp,
            tint = provider.colors.white,
        )
    }
}

@Composable
fun RadioButtonCheckIcon(
    checked: Boolean = false,
    provider: ThemeProvider = get(),
) {
    val iconSize = provider.iconDimension.medium
    if (checked) {
        // Passes its own provider so the check mark uses the same theme instead of resolving
        // another one through Koin.
        CheckImage(provider)
    } else {
        Icon(
            iconResId = R.drawable.icon_simple_radiobutton_default,
            contentDescription = stringResource(R.string.a11y_radiobutton_circle),
            width = iconSize,
            height = iconSize,
            tint = provider.colors.gray20,
        )
    }
}
