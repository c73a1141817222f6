/*
 * Draws a 26 dp circular bank badge: a Box clipped to a circle with a 1 dp gray03 outline. It
 * holds the simple bank icon at the theme's small icon size, tinted with the default color on a
 * gray03 background.
 */
package ar.com.velnorex.modo.sdks.design_system.paymentmethods

import androidx.compose.foundation.border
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

@Composable
fun BankLogoContent(
    themeProvider: ThemeProvider
) {
    // The modifier chain applies the size, then the circle clip, then the border, and the border
    // uses the same CircleShape as the clip.
    Box(
        modifier = Modifier
            .size(26.dp)
            .clip(CircleShape)
            .border(1.dp, themeProvider.colors.gray03, CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The content description comes from a string resource, so screen readers announce a
        // localized label for the logo.
        Icon(
            iconResId = R.drawable.icon_simple_bank,
            contentDescription = stringResource(id = R.string.a11y_bank_logo),
            width = themeProvider.iconDimension.small, height = themeProvider.iconDimension.small,
            tint = themeProvider.colors.default,
            background = themeProvider.colors.gray03
        )
    }
}
